/*
 * A transfer object for one item-level allowance (percent, reason, tax percent, category code and
 * charge flag) plus bookkeeping fields, mapped to the BID_XRechnungExportableItemAllowance entity
 * returned by getEntityClass. The setters other than internalSetExportableItem reject calls after
 * dispose, store the value and fire a PropertyChangeEvent through one shared
 * PropertyChangeSupport. Getters only log after disposal and still return the value. The link to
 * the owning exportable item is loaded on first access from the detached entity through a
 * LazyManyToOneResolver and a MappingContext. setExportableItem keeps the item's allowance list in
 * step with this side.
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

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemAllowance;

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
public class BID_XRechnungExportableItemAllowanceDto implements IDto, Serializable, PropertyChangeListener{
	
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungExportableItemAllowanceDto.class);
	/**
	 * Every setter event goes out through this support object, with this DTO as the event source;
	 * firePropertyChange still checks it for null before use.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	/**
	 * Set only by dispose and never reset, so once true every setter and getExportableItem throw.
	 */
	@Dispose
	private boolean disposed;
	/**
	 * Being transient, the dirty state is not serialized and reads as false after deserialization.
	 */
	@Dirty
	private transient boolean dirty;
	
	/**
	 * Captured at construction by installLazyCollections, or filled later by getMappingContext
	 * when it is still null.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Non-null only after initialize, and it is then the source the lazy exportableItem lookup
	 * reads from.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * True exactly when initialize was given a non-null entity; a freshly constructed DTO reports
	 * false.
	 */
	public boolean isPersisted() {
		if (this.entityDetached != null) {
			return true;
		}
		return false;
	}

	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new java.util.ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemAllowanceDto");
		return result;
	}
	
	public BID_XRechnungExportableItemAllowanceDto() {
		super();
		installLazyCollections();
	}

	/**
	 * A current context meant for DTO-to-entity mapping is unsuitable for lazy loading, so it is
	 * replaced by a fresh current context and a warning is logged. Otherwise the current context,
	 * possibly null, is kept as is.
	 */
	protected void installLazyCollections() {
		// replace the current context with a new one if it is meant for mapping to entities
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext!=null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}
	
	public boolean isDisposed() {
		return this.disposed;
	}


	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName,listener);
		this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName,listener);
		this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (this.propertyChangeSupport != null) {
			this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return this.dirty;
	}

	/**
	 * Sets the dirty state of this DTO. If the state really changes, a
	 * PropertyChangeEvent is fired.
	 *
	 * @param dirty the new dirty state
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		// Equal values return early, so no event fires and the trace is skipped.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	
	}
	
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}
		
	
	/**
	 * The context is chosen in this order: this DTO's own context, then the current context (used
	 * but not stored), and only when neither exists a new context, which is then kept in the field
	 * for later calls.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if (this.$$mappingContext != null) {
			temp = this.$$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = this.$$mappingContext;
		}
		return temp;
	}

	/**
	 * All setters call this before changing state, so writing to a disposed DTO fails with a
	 * RuntimeException naming the object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// dispose can be called more than once; only the first call fires the "disposed" event
		// from false to true.
		if (isDisposed())
			return;
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	
	}
	public Class<?> getEntityClass() {
		return BID_XRechnungExportableItemAllowance.class;
	}
	/**
	 * Each new DTO starts with its own random UUID string, so unsaved instances already have
	 * distinct ids for equalVersions.
	 */
	@Id
	private java.lang.String id = UUID.randomUUID().toString();

	/**
	 * Compared together with id in equalVersions to tell whether two instances show the same
	 * stored state.
	 */
	@Version
	private int version;

	@Valid
	private java.util.Date creationDate;

			
	private int creationTime;

			
	@Hidden
	private int seq;

			
	private long ccid;

			
	private boolean processed;

	/**
	 * With this decimal pattern a value of 1234.5 is formatted as "1,234.50".
	 */
	@Properties(properties={@Property(key="decimalformat", value="###,##0.00")})
	@Valid
	private java.math.BigDecimal percent;

			
	private java.lang.String reason;

	@Properties(properties={@Property(key="decimalformat", value="###,##0.00")})
	@Valid
	private java.math.BigDecimal taxPercent;

			
	private java.lang.String categoryCode;

			
	private boolean charge;

	@DomainReference
	@FilterDepth(depth=0)
	private net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto exportableItem;
	
	/**
	 * Records that the exportableItem lookup has been done (or an item was set), so a null result
	 * is not looked up again.
	 */
	@Hidden
	private boolean $$exportableItemResolved;
	
	/**
	 * Like every getter here, this one only logs at debug level when disposed and still returns
	 * the stored value.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.id;
	}

	
	/**
	 * Unlike setVersion there is no equality check here, but PropertyChangeSupport itself sends no
	 * event when old and new values are equal and non-null.
	 */
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			// This check compares references, so two equal but distinct strings still produce a
			// trace line.
			if (this.id != id)
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	
	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.version;
	}

	
	public void setVersion(int version) {
		checkDisposed();
		// Identical versions return early, so no event and no trace are produced.
		if (this.version == version)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed because the event carries Objects; the same pattern is used for
		// the other primitive fields.
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	
	}

	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.creationDate;
	}

	
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.creationDate != creationDate)
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	
	}

	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.creationTime;
	}

	
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.creationTime != creationTime)
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	
	}

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.seq;
	}

	
	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.seq != seq)
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	
	}

	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.ccid;
	}

	
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.ccid != ccid)
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	
	}

	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.processed;
	}

	
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.processed != processed)
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	
	}

	public BigDecimal getPercent() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.percent;
	}

	
	public void setPercent(BigDecimal percent) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.percent != percent)
				log.trace("firePropertyChange(\"percent\", {}, {}, {} ) to {} listeners", this.hashCode(), this.percent,
						percent, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldPercent = this.percent;
		this.percent = percent;
		firePropertyChange("percent", oldPercent, percent);
	
	}

	public String getReason() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.reason;
	}

	
	public void setReason(String reason) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.reason != reason)
				log.trace("firePropertyChange(\"reason\", {}, {}, {} ) to {} listeners", this.hashCode(), this.reason,
						reason, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldReason = this.reason;
		this.reason = reason;
		firePropertyChange("reason", oldReason, reason);
	
	}

	public BigDecimal getTaxPercent() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.taxPercent;
	}

	
	public void setTaxPercent(BigDecimal taxPercent) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.taxPercent != taxPercent)
				log.trace("firePropertyChange(\"taxPercent\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.taxPercent, taxPercent, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldTaxPercent = this.taxPercent;
		this.taxPercent = taxPercent;
		firePropertyChange("taxPercent", oldTaxPercent, taxPercent);
	
	}

	public String getCategoryCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.categoryCode;
	}

	
	public void setCategoryCode(String categoryCode) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.categoryCode != categoryCode)
				log.trace("firePropertyChange(\"categoryCode\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.categoryCode, categoryCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCategoryCode = this.categoryCode;
		this.categoryCode = categoryCode;
		firePropertyChange("categoryCode", oldCategoryCode, categoryCode);
	
	}

	public boolean getCharge() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.charge;
	}

	
	public void setCharge(boolean charge) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.charge != charge)
				log.trace("firePropertyChange(\"charge\", {}, {}, {} ) to {} listeners", this.hashCode(), this.charge,
						charge, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldCharge = this.charge;
		this.charge = charge;
		firePropertyChange("charge", oldCharge, charge);
	
	}

	
	
	/**
	 * Resolves the owning item at most once. A cached value or the resolved flag returns at once;
	 * otherwise the lookup needs a detached entity and a context not meant for entity mapping.
	 */
	public net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto getExportableItem() {
		checkDisposed();
		if($$exportableItemResolved || this.exportableItem != null) {
			return this.exportableItem;
		}
		if(!$$exportableItemResolved) {
			// Without a detached entity the method returns null but leaves the flag false, so a
			// call after initialize can still resolve the item.
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(),
						this.entityDetached, this.getClass(),
						net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto.class, "exportableItem");
				this.exportableItem = (net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto) resolver.resolve();
				this.$$exportableItemResolved = true;
			}
		}
		return this.exportableItem;
	}

	
	/**
	 * Moving this allowance from item A to item B runs A.internalRemoveFromItemAllowances(this),
	 * then stores B, then B.internalAddToItemAllowances(this), so both items' lists match the
	 * field.
	 */
	public void setExportableItem(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto exportableItem) {
		checkDisposed();
		// make sure to initialize exportableItem
		if (exportableItem == null && !this.$$exportableItemResolved) {
			getExportableItem();
		}
		if (this.exportableItem != null) {
			this.exportableItem.internalRemoveFromItemAllowances(this);
		}
		internalSetExportableItem(exportableItem);
		if (this.exportableItem != null) {
			this.exportableItem.internalAddToItemAllowances(this);
		}
		
	}

	/**
	 * Sets the field without a disposal check and without touching either item's allowance list;
	 * setExportableItem and the item side use it to avoid calling each other in a loop.
	 */
	public void internalSetExportableItem(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto exportableItem) {
		if (log.isTraceEnabled()) {
			if (this.exportableItem != exportableItem)
				log.trace("firePropertyChange(\"exportableItem\", {}, {}, {} ) to {} listeners", this.hashCode(), this.exportableItem,
						exportableItem, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto oldExportableItem = this.exportableItem;
		this.exportableItem = exportableItem;
		firePropertyChange("exportableItem", oldExportableItem, exportableItem);
		// Marking resolved even for null stops a later getExportableItem from overwriting the
		// value set here with the resolver's result.
		this.$$exportableItemResolved = true;
	}
	
	public boolean is$$exportableItemResolved() {
		return this.$$exportableItemResolved;
	}

	
	/**
	 * Two DTOs match only when they are of the same class, have equal ids (two null ids also count
	 * as equal) and equal versions. For example, two DTOs with the same id and versions 3 and 4
	 * give false.
	 */
	public boolean equalVersions(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BID_XRechnungExportableItemAllowanceDto other = (BID_XRechnungExportableItemAllowanceDto) obj;
		if (this.id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!this.id.equals(other.id)) {
			return false;
		}
		if (other.version != version) {
			return false;
		}
		return true;
	}

	/**
	 * Reading the source is the only action, so events received as a listener leave this DTO
	 * unchanged.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
	
	}

}
