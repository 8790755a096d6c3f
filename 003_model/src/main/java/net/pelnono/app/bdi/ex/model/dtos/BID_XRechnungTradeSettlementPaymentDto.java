/*
 * Holds one trade settlement payment as a data transfer object paired with the
 * BID_XRechnungTradeSettlementPayment entity class: its own payment text, BIC, IBAN, account name
 * and settlement XML, plus id, version, creation, seq, ccid and processed fields. Each setter
 * first rejects a disposed object, assigns the field, then reports old and new values through the
 * shared PropertyChangeSupport, so bound listeners follow every edit. The xRechnung reference is
 * loaded lazily from the entity handed to initialize, at most once, and never while the mapping
 * context is mapping towards the entity. setXRechnung keeps both ends of the link in step by
 * removing this object from the old parent's payment collection and adding it to the new parent's.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlementPayment;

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
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_XRechnungTradeSettlementPaymentDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * One logger shared by all instances; trace messages in setters are built only when trace is
	 * enabled, because they query the listener count.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungTradeSettlementPaymentDto.class);
	/**
	 * Created with this object as event source; every firePropertyChange call below goes through
	 * it to the listeners registered by the add methods.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Once true it never goes back to false; from then on setters and getXRechnung throw through
	 * checkDisposed, while plain getters only log.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * True exactly when initialize has received a non-null entity, so a freshly constructed object
	 * reports false until it is bound to an entity.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns a new list holding only this class's fully qualified name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementPaymentDto");
		return result;
	}

    /**
     * Transient, so it is not serialized and reads false again after deserialization.
     */
    @Dirty
    private transient boolean dirty;
    
    /**
     * Captured in the constructor and preferred over the current context by getMappingContext.
     */
    @Hidden
    protected MappingContext $$mappingContext;
    
    /**
     * Set only by initialize; it is the source object for lazy resolution in getXRechnung.
     */
    @Hidden
    protected Object entityDetached;

 	/**
 	 * Gets a random UUID string at construction, so a new object has an identity before any entity
 	 * exists; setId can replace it.
 	 */
 	@Id 
 	private String id = UUID.randomUUID().toString();
  	/**
  	 * Compared together with id in equalVersions.
  	 */
  	@Version
 	private int version;
 	@Valid
 	private Date creationDate;
 	private int creationTime;
 	@Hidden
 	private int seq;
 	private long ccid;
 	private boolean processed;
 	
 	private String ownPaymentInfoText;
 	
 	private String ownBIC;
 	
 	private String ownIBAN;
 	
 	private String accountName;
 	private String settlementXml;
 	@DomainReference
	@FilterDepth(depth = 0)
 	private BID_XRechnungDto xRechnung;
 	/**
 	 * Marks that the reference was either resolved or set explicitly, so a null xRechnung after
 	 * this is taken as final and not looked up again.
 	 */
 	@Hidden
 	private boolean $$xRechnungResolved;
    
 	
 	public BID_XRechnungTradeSettlementPaymentDto() {
      	installLazyCollections();
 	}
 	
	/**
	 * Takes the current MappingContext; if it is in to-entity mode, it is unmade and a new context
	 * is made current and kept, with a warning. With no current context the field stays null and
	 * getMappingContext decides later.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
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
	 * PropertyChangeSupport skips events whose old and new values are equal and non-null, so
	 * setters without their own equality check still notify nobody on a repeat; for example
	 * setOwnBIC with the same value twice fires only once.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (this.propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
    	return dirty;
    }

	/**
	 * Returns early on an unchanged value, so no event or trace is produced; the old value is
	 * boxed because the event takes objects.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Binding an entity both makes isPersisted true and enables lazy loading of xRechnung.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}
	
	/**
	 * Order of choice: the context kept by this object, then the current context, otherwise a new
	 * one that is stored, so later calls with no current context return that same new instance.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	/**
	 * Used by each setter, dispose-sensitive accessor and getXRechnung; the message includes
	 * toString of this object.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
	}
	
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {  		
		return BID_XRechnungTradeSettlementPayment.class; 
	}

	/**
	 * Getters on a disposed object log at debug level and still return the stored value, unlike
	 * setters, which throw.
	 */
	public String getId() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return id;
	}

	public void setId(String id) { 
		checkDisposed();
		// The trace check compares references, which only decides logging; whether listeners get
		// an event is decided inside PropertyChangeSupport.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return version;
	}

	/**
	 * Equal values return early here, so an unchanged version fires nothing even when trace is
	 * off.
	 */
	public void setVersion(int version) { 
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	public Date getCreationDate() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return creationDate;
	}

	public void setCreationDate(Date creationDate) { 
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldCreationDate = this.creationDate;
		// The caller's Date reference is stored as is, so later changes to that Date object show
		// up here without any event.
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return creationTime;
	}

	public void setCreationTime(int creationTime) { 
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return seq;
	}

	public void setSeq(int seq) { 
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return ccid;
	}

	public void setCcid(long ccid) { 
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed into Long so the primitive can be passed as an event value.
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return processed;
	}

	public void setProcessed(boolean processed) { 
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public String getOwnPaymentInfoText() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return ownPaymentInfoText;
	}

	public void setOwnPaymentInfoText(String ownPaymentInfoText) { 
		checkDisposed();
		if (log.isTraceEnabled() && this.ownPaymentInfoText != ownPaymentInfoText) {
			log.trace("firePropertyChange(\"ownPaymentInfoText\", {}, {}, {} ) to {} listeners", hashCode(), this.ownPaymentInfoText, ownPaymentInfoText, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldOwnPaymentInfoText = this.ownPaymentInfoText;
		this.ownPaymentInfoText = ownPaymentInfoText;
		firePropertyChange("ownPaymentInfoText", oldOwnPaymentInfoText, ownPaymentInfoText);
	}

	public String getOwnBIC() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return ownBIC;
	}

	public void setOwnBIC(String ownBIC) { 
		checkDisposed();
		if (log.isTraceEnabled() && this.ownBIC != ownBIC) {
			log.trace("firePropertyChange(\"ownBIC\", {}, {}, {} ) to {} listeners", hashCode(), this.ownBIC, ownBIC, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldOwnBIC = this.ownBIC;
		this.ownBIC = ownBIC;
		firePropertyChange("ownBIC", oldOwnBIC, ownBIC);
	}

	public String getOwnIBAN() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return ownIBAN;
	}

	public void setOwnIBAN(String ownIBAN) { 
		checkDisposed();
		if (log.isTraceEnabled() && this.ownIBAN != ownIBAN) {
			log.trace("firePropertyChange(\"ownIBAN\", {}, {}, {} ) to {} listeners", hashCode(), this.ownIBAN, ownIBAN, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldOwnIBAN = this.ownIBAN;
		this.ownIBAN = ownIBAN;
		firePropertyChange("ownIBAN", oldOwnIBAN, ownIBAN);
	}

	public String getAccountName() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return accountName;
	}

	public void setAccountName(String accountName) { 
		checkDisposed();
		if (log.isTraceEnabled() && this.accountName != accountName) {
			log.trace("firePropertyChange(\"accountName\", {}, {}, {} ) to {} listeners", hashCode(), this.accountName, accountName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldAccountName = this.accountName;
		this.accountName = accountName;
		firePropertyChange("accountName", oldAccountName, accountName);
	}

	public String getSettlementXml() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return settlementXml;
	}

	public void setSettlementXml(String settlementXml) { 
		checkDisposed();
		if (log.isTraceEnabled() && this.settlementXml != settlementXml) {
			log.trace("firePropertyChange(\"settlementXml\", {}, {}, {} ) to {} listeners", hashCode(), this.settlementXml, settlementXml, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSettlementXml = this.settlementXml;
		this.settlementXml = settlementXml;
		firePropertyChange("settlementXml", oldSettlementXml, settlementXml);
	}

	/**
	 * Throws if disposed. Resolution runs only while unresolved, with a null field, a bound entity
	 * and a mapping context not in to-entity mode; afterwards the flag is set even if the resolver
	 * returns null. Without a bound entity the flag stays false and the check repeats on every
	 * call.
	 */
	public BID_XRechnungDto getXRechnung() {
		checkDisposed();
		if (!$$xRechnungResolved && xRechnung == null) {
			if (!$$xRechnungResolved
					&& entityDetached != null
					&& !getMappingContext().isToEntityMapping()) {
				// getMappingContext is called twice; when it had to create a context, the first
				// call stores it, so both calls get the same instance.
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(), entityDetached, this.getClass(),
						BID_XRechnungDto.class, "xRechnung");
				xRechnung = (BID_XRechnungDto) resolver.resolve();
				$$xRechnungResolved = true;
			}
			return xRechnung;
		} else {
			return xRechnung;
		}
	}

	/**
	 * Throws if disposed. Example: a payment loaded under parent P with the reference still
	 * unresolved; setXRechnung(null) first resolves P, then P drops this payment and the field
	 * becomes null, whereas skipping the resolve would leave this payment in P's collection.
	 */
	public void setXRechnung(BID_XRechnungDto xRechnung) {
		checkDisposed();
		if (xRechnung == null && !$$xRechnungResolved) {
			// if we set this reference to null but its not resolved so far, we resolve it
			getXRechnung();
		}
		if(this.xRechnung != null) {
			this.xRechnung.internalRemoveFromTradeSettlementPayments(this);
		}		
		// The field must change between the removal and the addition, so each call sees the parent
		// it belongs to.
		internalSetXRechnung(xRechnung);
		if(this.xRechnung != null) {
			this.xRechnung.internalAddToTradeSettlementPayments(this);
		}
	}

	/**
	 * Changes only this side of the link: it neither checks disposal nor touches any parent
	 * collection, and it marks the reference resolved so getXRechnung will not overwrite it.
	 */
	public void internalSetXRechnung(BID_XRechnungDto xRechnung) {
		if (log.isTraceEnabled() && this.xRechnung != xRechnung) {
			log.trace("firePropertyChange(\"xRechnung\", {}, {}, {} ) to {} listeners", hashCode(), this.xRechnung, xRechnung, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BID_XRechnungDto oldXRechnung = this.xRechnung;
		this.xRechnung = xRechnung;
		firePropertyChange("xRechnung", oldXRechnung, xRechnung);
		$$xRechnungResolved = true;
	}
	
	public boolean is$$xRechnungResolved() {
		return $$xRechnungResolved;
	}
	

	/**
	 * True for the same instance, or for an object of exactly this class with an equal id (both
	 * null also counts) and the same version; for example equal ids with versions 3 and 4 give
	 * false, and a subclass instance always gives false.
	 */
	public boolean equalVersions(Object obj) {
		// if both are the same, return true
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BID_XRechnungTradeSettlementPaymentDto other = (BID_XRechnungTradeSettlementPaymentDto) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		}
		else if (!id.equals(other.id)) {
			return false;
		}
		if (other.version != version) {
			return false;
		}
		return true;
	}

 	@Override
 	public void propertyChange(PropertyChangeEvent event) {
  		event.getSource();
   	}

}
