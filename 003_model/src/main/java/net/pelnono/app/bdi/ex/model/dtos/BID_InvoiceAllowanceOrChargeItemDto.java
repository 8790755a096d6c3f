/*
 * Holds one allowance-or-charge line of an invoice as a bean whose setters report every change to
 * PropertyChangeSupport listeners. Public setters and the two reference getters throw once
 * dispose() has run, while plain getters only log. The invoice and invoiceItem references are
 * loaded lazily from the entity given to initialize, through LazyManyToOneResolver and the mapping
 * context held or found by getMappingContext. Their public setters keep the other side's
 * allowance-or-charge collections in step by calling its internal remove and add methods around
 * the field change.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceAllowanceOrChargeItem;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class BID_InvoiceAllowanceOrChargeItemDto implements IDto , Serializable, PropertyChangeListener {

/**
 * Shared by all instances; the trace calls below are wrapped in isTraceEnabled so the listener
 * array is only built when trace output is on.
 */
private static Logger log  = LoggerFactory.getLogger(BID_InvoiceAllowanceOrChargeItemDto.class);

/**
 * Uses this object as the event source; every setter and dispose() publish through it via
 * firePropertyChange.
 */
protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Once true, checkDisposed makes setters and the reference getters throw, while the plain
	 * getters still return their values after a debug log.
	 */
	@Dispose
	private boolean disposed;
	
	/**
	 * Transient, so a deserialized copy starts with dirty false whatever the original held.
	 */
	@Dirty
	private transient boolean dirty;
	/**
	 * Captured in the constructor and reused by getMappingContext, which the lazy reference
	 * getters consult before resolving.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	/**
	 * Set only by initialize; a non-null value marks the object as persisted and is the source the
	 * lazy resolvers read the references from.
	 */
	@Hidden
	protected Object entityDetached;
	
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Builds a new single-element list holding only this class's own name on each call.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceAllowanceOrChargeItemDto");
		return result;
	} 
	/**
	 * Filled with a random UUID at construction, so a new object has an id before any entity
	 * exists; setId may replace it.
	 */
	@Id
	private String id = UUID.randomUUID().toString();
	@Version
	private int version;
	@Valid
	private Date creationDate;
	private int creationTime;
	@Hidden
	private int seq;

	private long ccid;

	private boolean processed;
	private EALCCode alcCode;

	private String alcText;

	@Valid
	private BigDecimal calculationSequence;

	/**
	 * In DecimalFormat pattern syntax this shows two to four fraction digits with grouping, e.g.
	 * 1234.5 as "1,234.50" and 0.123456 as "0.1235".
	 */
	@Properties(properties = {@Property(key = "decimalformat", value = "#,###,###,##0.00##")})
	@Valid
	private BigDecimal alcBaseAmount;

	/**
	 * Exactly two fraction digits with grouping, e.g. 19 shows as "19.00".
	 */
	@Properties(properties = {@Property(key = "decimalformat", value = "##,##0.00")})
	@Valid
	private BigDecimal alcPercentage;

	@Properties(properties = {@Property(key = "decimalformat", value = "#,###,###,##0.00##")})
	@Valid
	private BigDecimal alcAmount;

	@Properties(properties = {@Property(key = "decimalformat", value = "##,##0.00")})
	@Valid
	private BigDecimal taxRate;

	private String taxFreeType;

	@DomainReference
	@FilterDepth(depth = 0)
	private BID_InvoiceDto invoice;

	/**
	 * Becomes true after a lazy load or any explicit set, so a reference that resolved to null is
	 * not looked up again.
	 */
	@Hidden
	private boolean $$invoiceResolved;
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_InvoiceItemDto invoiceItem;

	@Hidden
	private boolean $$invoiceItemResolved;
	
public BID_InvoiceAllowanceOrChargeItemDto() {
	installLazyCollections();
}

/**
 * If the thread's current context is mapping toward an entity, it is taken off the thread and a
 * fresh context is made current in its place, since the reference getters skip resolution under a
 * to-entity context.
 */
protected void installLazyCollections() {
	$$mappingContext = MappingContext.getCurrent();
	if($$mappingContext != null && $$mappingContext.isToEntityMapping()){
		MappingContext.getCurrent().unmakeCurrent();
		$$mappingContext = new MappingContext();
		$$mappingContext.makeCurrent();
		log.warn("recreated invalid context");
	}
}

public boolean isDisposed() {
	return disposed;
}

public void addPropertyChangeListener(PropertyChangeListener listener) {
	log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
	propertyChangeSupport.addPropertyChangeListener(listener);
}

public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
	log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
	propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
}

public void removePropertyChangeListener(PropertyChangeListener listener) {
	log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
	propertyChangeSupport.removePropertyChangeListener(listener);
}

public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
	log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
	propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
}

/**
 * PropertyChangeSupport drops the event when old and new values are equal and non-null, e.g.
 * setting alcText "x" over "x" notifies nobody, while BigDecimal 1.0 over 1.00 still notifies
 * because equals compares scale.
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	if (propertyChangeSupport != null) {
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}
}

public boolean isDirty() {
	return dirty;
}

/**
 * Unlike most setters here it returns early when unchanged, so no event and no trace line are
 * produced for a repeated value.
 */
public void setDirty(boolean dirty) {
	this.checkDisposed();
	if (this.dirty == dirty) return;
	if(log.isTraceEnabled()){
		log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
	}
	Boolean b = this.dirty;
	this.dirty = dirty;
	firePropertyChange("dirty", b, dirty);
}

/**
 * Stores the entity as given; this is what makes isPersisted true and enables lazy reference
 * loading.
 */
public void initialize(Object entity) {
	entityDetached =  entity;
}
	
/**
 * Prefers this object's own context, then the thread's current one without storing it, and only as
 * a last step creates a new context and keeps it in the field.
 */
public MappingContext getMappingContext() {
	MappingContext temp = null;
	
	if($$mappingContext != null) {
		temp = $$mappingContext;
	} else if(MappingContext.getCurrent() != null) {
		temp = MappingContext.getCurrent();
	} else {
		$$mappingContext = new MappingContext();
		temp = $$mappingContext;
	}
	
	return temp;
}

private void checkDisposed() {
	if(this.isDisposed()) {
		throw new RuntimeException("Object already disposed: " + this);
	}
}

/**
 * Repeated calls return early, so the false-to-true "disposed" event fires once; listeners and
 * references are left in place.
 */
@Dispose
public void dispose() {
	if(this.isDisposed()) return;
	
	Boolean b = this.disposed; 
	this.disposed = true;
	firePropertyChange("disposed", b, true);
}

public Class<?> getEntityClass() {
	return BID_InvoiceAllowanceOrChargeItem.class;
}

	/**
	 * Getters like this one only log a debug line when disposed and still return the field.
	 */
	public String getId() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	/**
	 * The identity comparison only decides whether a trace line is written; whether listeners hear
	 * of it follows the equality rule in firePropertyChange.
	 */
	public void setId(String id) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.id == id)) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String id1 = this.id;
		this.id = id;
		firePropertyChange("id", id1, id);
		}

	public int getVersion() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}

	/**
	 * Returns early for an unchanged version, so no event fires, e.g. setting 3 over 3.
	 */
	public void setVersion(int version) {
		this.checkDisposed();
		if (this.version == version) return;
		if(log.isTraceEnabled()){
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer integer = this.version;
		this.version = version;
		firePropertyChange("version", integer, version);
	}

	public Date getCreationDate() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.creationDate == creationDate)) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Date creationDate1 = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", creationDate1, creationDate);
		}

	public int getCreationTime() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}

	public void setCreationTime(int creationTime) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.creationTime == creationTime)) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Integer integer = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", integer, creationTime);
		}

	public int getSeq() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}

	public void setSeq(int seq) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.seq == seq)) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Integer integer = this.seq;
		this.seq = seq;
		firePropertyChange("seq", integer, seq);
		}

	public long getCcid() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}

	public void setCcid(long ccid) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.ccid == ccid)) {
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Long l = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", l, ccid);
		}

	public boolean getProcessed() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}

	public void setProcessed(boolean processed) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.processed == processed)) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Boolean b = this.processed;
		this.processed = processed;
		firePropertyChange("processed", b, processed);
		}

	public EALCCode getAlcCode() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.alcCode;
	}

	public void setAlcCode(EALCCode alcCode) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.alcCode == alcCode)) {
				log.trace("firePropertyChange(\"alcCode\", {}, {}, {} ) to {} listeners", hashCode(), this.alcCode, alcCode, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		EALCCode alcCode1 = this.alcCode;
		this.alcCode = alcCode;
		firePropertyChange("alcCode", alcCode1, alcCode);
		}

	public String getAlcText() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.alcText;
	}

	public void setAlcText(String alcText) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.alcText == alcText)) {
				log.trace("firePropertyChange(\"alcText\", {}, {}, {} ) to {} listeners", hashCode(), this.alcText, alcText, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String alcText1 = this.alcText;
		this.alcText = alcText;
		firePropertyChange("alcText", alcText1, alcText);
		}

	public BigDecimal getCalculationSequence() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.calculationSequence;
	}

	public void setCalculationSequence(BigDecimal calculationSequence) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.calculationSequence == calculationSequence)) {
				log.trace("firePropertyChange(\"calculationSequence\", {}, {}, {} ) to {} listeners", hashCode(), this.calculationSequence, calculationSequence, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		BigDecimal calculationSequence1 = this.calculationSequence;
		this.calculationSequence = calculationSequence;
		firePropertyChange("calculationSequence", calculationSequence1, calculationSequence);
		}

	public BigDecimal getAlcBaseAmount() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.alcBaseAmount;
	}

	public void setAlcBaseAmount(BigDecimal alcBaseAmount) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.alcBaseAmount == alcBaseAmount)) {
				log.trace("firePropertyChange(\"alcBaseAmount\", {}, {}, {} ) to {} listeners", hashCode(), this.alcBaseAmount, alcBaseAmount, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		BigDecimal alcBaseAmount1 = this.alcBaseAmount;
		this.alcBaseAmount = alcBaseAmount;
		firePropertyChange("alcBaseAmount", alcBaseAmount1, alcBaseAmount);
		}

	public BigDecimal getAlcPercentage() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.alcPercentage;
	}

	public void setAlcPercentage(BigDecimal alcPercentage) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.alcPercentage == alcPercentage)) {
				log.trace("firePropertyChange(\"alcPercentage\", {}, {}, {} ) to {} listeners", hashCode(), this.alcPercentage, alcPercentage, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		BigDecimal alcPercentage1 = this.alcPercentage;
		this.alcPercentage = alcPercentage;
		firePropertyChange("alcPercentage", alcPercentage1, alcPercentage);
		}

	public BigDecimal getAlcAmount() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.alcAmount;
	}

	public void setAlcAmount(BigDecimal alcAmount) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.alcAmount == alcAmount)) {
				log.trace("firePropertyChange(\"alcAmount\", {}, {}, {} ) to {} listeners", hashCode(), this.alcAmount, alcAmount, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		BigDecimal alcAmount1 = this.alcAmount;
		this.alcAmount = alcAmount;
		firePropertyChange("alcAmount", alcAmount1, alcAmount);
		}

	public BigDecimal getTaxRate() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.taxRate == taxRate)) {
				log.trace("firePropertyChange(\"taxRate\", {}, {}, {} ) to {} listeners", hashCode(), this.taxRate, taxRate, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		BigDecimal taxRate1 = this.taxRate;
		this.taxRate = taxRate;
		firePropertyChange("taxRate", taxRate1, taxRate);
		}

	public String getTaxFreeType() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.taxFreeType;
	}

	public void setTaxFreeType(String taxFreeType) {
		this.checkDisposed();
		if (log.isTraceEnabled()) {
			if (!(this.taxFreeType == taxFreeType)) {
				log.trace("firePropertyChange(\"taxFreeType\", {}, {}, {} ) to {} listeners", hashCode(), this.taxFreeType, taxFreeType, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String taxFreeType1 = this.taxFreeType;
		this.taxFreeType = taxFreeType;
		firePropertyChange("taxFreeType", taxFreeType1, taxFreeType);
		}

	/**
	 * Resolution happens only when the flag is false, the field is null, an entity was given to
	 * initialize and the context is not mapping toward an entity; if any of these fails, null is
	 * returned without setting the flag, so a later call can still resolve.
	 */
	public BID_InvoiceDto getInvoice() {
		this.checkDisposed();
		
		if (!this.$$invoiceResolved && invoice == null) { //resolve unresolved reference
			if(! this.$$invoiceResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
						entityDetached, this.getClass(), net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto.class, "invoice");	
				// The flag is set after this even when the resolver returns null, which stops
				// further lookups.
				this.invoice = (BID_InvoiceDto) resolver.resolve();
				this.$$invoiceResolved = true;
			}
			return this.invoice;
		}
				
		
		return this.invoice;
		}

	/**
	 * Passing null while unresolved first loads the current invoice, so the old parent can be told
	 * to drop this item below instead of keeping a stale entry.
	 */
	public void setInvoice(BID_InvoiceDto invoice) {
		this.checkDisposed();
		
			//resolve unresolved reference
			if(invoice == null && ! this.$$invoiceResolved){
				getInvoice();
			}
		
		// Runs before the field changes, while this.invoice still refers to the old parent.
		if(this.invoice != null){
			this.invoice.internalRemoveFromAllowanceOrChargeItems(this);
		}
		this.internalSetInvoice(invoice);
		if(this.invoice != null){
			this.invoice.internalAddToAllowanceOrChargeItems(this);
		}
	}

	/**
	 * Changes only this side and skips the disposal check, so it does not touch the invoice's
	 * collection; marking the reference resolved keeps a later getInvoice from overwriting the
	 * value with the entity's.
	 */
	public void internalSetInvoice(BID_InvoiceDto invoice) {
		if (log.isTraceEnabled()) {
			if (!(this.invoice == invoice)) {
				log.trace("firePropertyChange(\"invoice\", {}, {}, {} ) to {} listeners", hashCode(), this.invoice, invoice, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		BID_InvoiceDto invoice1 = this.invoice;
		this.invoice = invoice;
		firePropertyChange("invoice", invoice1, invoice);
		this.$$invoiceResolved = true;

	}

	public boolean is$$invoiceResolved() {
		return $$invoiceResolved;
	}
	/**
	 * Follows the same lazy-resolution conditions as getInvoice, reading the "invoiceItem"
	 * reference from the detached entity.
	 */
	public BID_InvoiceItemDto getInvoiceItem() {
		this.checkDisposed();
		
		if (!this.$$invoiceItemResolved && invoiceItem == null) { //resolve unresolved reference
			if(! this.$$invoiceItemResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
						entityDetached, this.getClass(), net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceItemDto.class, "invoiceItem");	
				this.invoiceItem = (BID_InvoiceItemDto) resolver.resolve();
				this.$$invoiceItemResolved = true;
			}
			return this.invoiceItem;
		}
				
		
		return this.invoiceItem;
		}

	/**
	 * As in setInvoice, a null argument while unresolved loads the old item first so its
	 * collection can drop this line before the new item adds it.
	 */
	public void setInvoiceItem(BID_InvoiceItemDto invoiceItem) {
		this.checkDisposed();
		
			//resolve unresolved reference
			if(invoiceItem == null && ! this.$$invoiceItemResolved){
				getInvoiceItem();
			}
		
		if(this.invoiceItem != null){
			this.invoiceItem.internalRemoveFromAllowanceOrChargeItems(this);
		}
		this.internalSetInvoiceItem(invoiceItem);
		if(this.invoiceItem != null){
			this.invoiceItem.internalAddToAllowanceOrChargeItems(this);
		}
	}

	/**
	 * Updates only this side without a disposal check and marks the reference resolved so lazy
	 * loading will not replace it.
	 */
	public void internalSetInvoiceItem(BID_InvoiceItemDto invoiceItem) {
		if (log.isTraceEnabled()) {
			if (!(this.invoiceItem == invoiceItem)) {
				log.trace("firePropertyChange(\"invoiceItem\", {}, {}, {} ) to {} listeners", hashCode(), this.invoiceItem, invoiceItem, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		BID_InvoiceItemDto invoiceItem1 = this.invoiceItem;
		this.invoiceItem = invoiceItem;
		firePropertyChange("invoiceItem", invoiceItem1, invoiceItem);
		this.$$invoiceItemResolved = true;

	}

	public boolean is$$invoiceItemResolved() {
		return $$invoiceItemResolved;
	}

/**
 * Returns true for the same reference; otherwise requires the exact same runtime class, equal ids
 * (two null ids count as equal) and equal versions, e.g. same id with versions 3 and 4 gives
 * false.
 */
public boolean equalVersions(Object obj) {
	if (this == obj)
		return true;
	if (obj == null)
		return false;
	if (getClass() != obj.getClass())
		return false;
	BID_InvoiceAllowanceOrChargeItemDto other = (BID_InvoiceAllowanceOrChargeItemDto) obj;
	if (id == null){
		if(other.id != null)
			return false;
	} else if (!id.equals(other.id))
		return false;
	if(other.version != version)
		return false;

	return true;
}
	/**
	 * Reads the event source and takes no further action, so events delivered to this object leave
	 * its state unchanged.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object eventSource = event.getSource();
	}
}
