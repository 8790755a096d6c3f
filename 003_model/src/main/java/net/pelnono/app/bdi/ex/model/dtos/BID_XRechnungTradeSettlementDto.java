/*
 * Holds two XML byte payloads, bookkeeping numbers, a processed flag and a link to a
 * BID_XRechnungDto, as a bean that reports changes to registered listeners through one shared
 * PropertyChangeSupport. Setters first reject use after dispose, then swap the value and fire an
 * event named after the property, while getters only log when disposed. The BID_XRechnungDto link
 * is loaded lazily from the attached entity through the mapping context on first read, and kept in
 * step on both sides when set. Call initialize with an entity before relying on isPersisted or on
 * lazy loading.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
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

@SuppressWarnings("all")
@IsDto
public class BID_XRechnungTradeSettlementDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all listener methods and setters; built with this object, so every event carries
	 * this DTO as its source.
	 */
	protected PropertyChangeSupport propertyChangeSupport =  new PropertyChangeSupport(this);

	private static Logger log = LoggerFactory.getLogger(BID_XRechnungTradeSettlementDto.class);

	/**
	 * Set once by dispose and never cleared; after that, checkDisposed turns every setter call
	 * into a RuntimeException.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy starts with false; changed only through setDirty, which
	 * fires "dirty" events.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Dirty
	private transient boolean dirty;

	/**
	 * Captured at construction by installLazyCollections or created later by getMappingContext; it
	 * is handed to the lazy resolver in getXRechnung.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Hidden
	protected org.eclipse.osbp.dsl.dto.lib.MappingContext $$mappingContext;
	
	/**
	 * The entity passed to initialize; a non-null value marks the DTO as persisted and is the
	 * source the lazy resolver reads xRechnung from.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Hidden
	protected Object entityDetached;
	
	/**
	 * Example: a new DTO returns false until initialize is called with a non-null entity;
	 * initialize(null) makes it false again.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Builds a new list on each call, holding only this class's fully qualified name.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto");
		return result;
	}

	/**
	 * Gets a random UUID string when the object is created, so a new DTO has an id before any
	 * entity exists; setId may replace it.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	
	/**
	 * Compared together with id in equalVersions.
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

	
	@Properties(properties = {
		@Property(key="type", value="richTextArea")})
	@Valid
	private byte[] settlementXml;

	
	@Properties(properties = {
		@Property(key="type", value="richTextArea")})
	@Valid
	private byte[] paymentXml;

	
	/**
	 * Stays null until getXRechnung resolves it or a setter assigns it, so read it through
	 * getXRechnung.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private BID_XRechnungDto xRechnung;
	/**
	 * True once xRechnung has been loaded or assigned; from then on getXRechnung returns the field
	 * as it is, even if null, and never resolves again.
	 */
	@Hidden
	private boolean $$xRechnungResolved;

	public BID_XRechnungTradeSettlementDto() {
		super();
		installLazyCollections();					
	}
	
	/**
	 * Takes the current MappingContext; if it maps toward entities, it is released and a new
	 * context is made current in its place, because getXRechnung skips lazy loading under a
	 * to-entity context.
	 */
	protected void installLazyCollections() {
		$$mappingContext = org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent();
		// make sure there are no to entity mappings
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}		

	}

	
	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}
	
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport sends no event when old and new values are equal and non-null, so
	 * setters that do not compare first still stay quiet for an equal String or Date; byte arrays
	 * compare by identity, so a new array with the same bytes does fire.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (this.propertyChangeSupport != null) {
			this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Returns early when the flag is unchanged, so setting false over false fires nothing and logs
	 * nothing.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean b = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", b, dirty);
	}

	public void initialize(Object entity) {
		this.entityDetached = entity;
	}
	
	/**
	 * Picks this DTO's own context first, then the current one; only when both are absent does it
	 * create a context and store it in the field for later calls, while a current context is used
	 * without being stored.
	 */
	public org.eclipse.osbp.dsl.dto.lib.MappingContext getMappingContext() {
		org.eclipse.osbp.dsl.dto.lib.MappingContext temp = null;
		if(this.$$mappingContext != null) {
			temp = this.$$mappingContext;
		}else if(org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent() != null) {
			temp = org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent();
		}else {
			this.$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
			temp = this.$$mappingContext;
		}		
		return temp;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: a second call returns at once, so "disposed" fires at most once, with old value
	 * false and new value true.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if(isDisposed()){
			return;
		}
		Boolean b = disposed;
		disposed = true;
		firePropertyChange("disposed", b, true);
	}

	public Class<?> getEntityClass() {
		return BID_XRechnungTradeSettlement.class;
	}

	/**
	 * Like the other plain getters, this only logs when disposed and still returns the value;
	 * getXRechnung is the one getter that throws.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}
	
	

	/**
	 * Trace output appears only when the references differ, but the event is always passed on, and
	 * PropertyChangeSupport drops it for an equal id.
	 */
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String id1 = this.id;
		this.id = id;
		firePropertyChange("id", id1, id);
	}
	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}
	
	

	/**
	 * Returns early on an equal number, so neither an event nor trace output is produced.
	 */
	public void setVersion(int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer i = this.version;
		this.version = version;
		firePropertyChange("version", i, version);
	}
	public java.util.Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}
	
	

	public void setCreationDate(java.util.Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date creationDate1 = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", creationDate1, creationDate);
	}
	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}
	
	

	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer i = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", i, creationTime);
	}
	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}
	
	

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer i = this.seq;
		this.seq = seq;
		firePropertyChange("seq", i, seq);
	}
	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}
	
	

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long l = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", l, ccid);
	}
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}
	
	

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean b = this.processed;
		this.processed = processed;
		firePropertyChange("processed", b, processed);
	}
	public byte[] getSettlementXml() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.settlementXml;
	}
	
	

	public void setSettlementXml(byte[] settlementXml) {
		checkDisposed();
		if (log.isTraceEnabled() && this.settlementXml != settlementXml) {
			log.trace("firePropertyChange(\"settlementXml\", {}, {}, {} ) to {} listeners", this.hashCode(), this.settlementXml, settlementXml, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		byte[] settlementXml1 = this.settlementXml;
		this.settlementXml = settlementXml;
		firePropertyChange("settlementXml", settlementXml1, settlementXml);
	}
	public byte[] getPaymentXml() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.paymentXml;
	}
	
	

	public void setPaymentXml(byte[] paymentXml) {
		checkDisposed();
		if (log.isTraceEnabled() && this.paymentXml != paymentXml) {
			log.trace("firePropertyChange(\"paymentXml\", {}, {}, {} ) to {} listeners", this.hashCode(), this.paymentXml, paymentXml, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		byte[] paymentXml1 = this.paymentXml;
		this.paymentXml = paymentXml;
		firePropertyChange("paymentXml", paymentXml1, paymentXml);
	}
	
	
	
	

	/**
	 * Resolves at most once. Only when nothing is loaded yet, an entity is attached and the
	 * context is not a to-entity mapping does the LazyManyToOneResolver read the "xRechnung"
	 * reference from the entity and set the flag. If any condition fails, the flag stays false, so
	 * a later call, for example after initialize, tries again. Unlike the other getters, this
	 * throws when disposed.
	 */
	public BID_XRechnungDto getXRechnung() {
		checkDisposed();
		if (!$$xRechnungResolved && xRechnung == null) {
			if (!$$xRechnungResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), BID_XRechnungDto.class, "xRechnung");
				xRechnung = (BID_XRechnungDto) resolver.resolve();
				$$xRechnungResolved = true;
			}					
			return xRechnung;					 
		} else {
			return xRechnung;
		}				
	}
	
	/**
	 * Keeps both sides in step: the old BID_XRechnungDto drops this DTO from its trade
	 * settlements, the field is replaced, and the new one adds it. When clearing with null before
	 * any load, getXRechnung runs first so the stored reference is known; without that call, the
	 * old BID_XRechnungDto would not be told to drop this DTO.
	 */
	public void setXRechnung(BID_XRechnungDto xRechnung) {
		checkDisposed();
		if(xRechnung == null && !$$xRechnungResolved) {
			getXRechnung();
		}
		if (this.xRechnung != null) {
			this.xRechnung.internalRemoveFromTradeSettlements(this);
		}
		internalSetXRechnung(xRechnung);
		if (this.xRechnung != null) {
			this.xRechnung.internalAddToTradeSettlements(this);
		}
	}
	
	/**
	 * Changes only this side, without touching the other object's collection, and marks the
	 * reference resolved so a later getXRechnung cannot overwrite the assigned value with a lazy
	 * load.
	 */
	public void internalSetXRechnung(BID_XRechnungDto xRechnung) {
		if (log.isTraceEnabled() && this.xRechnung != xRechnung) {
				log.trace("firePropertyChange(\"xRechnung\", {}, {}, {} ) to {} listeners", this.hashCode(), this.xRechnung, xRechnung, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BID_XRechnungDto xRechnung1 = this.xRechnung;
		this.xRechnung = xRechnung;		
		firePropertyChange("xRechnung",xRechnung1, xRechnung);		
		$$xRechnungResolved = true;			
	}
	public boolean is$$xRechnungResolved() {
		return $$xRechnungResolved;
	}
	
	/**
	 * True for objects of the same class with equal ids (two null ids count as equal) and equal
	 * version numbers; no other field is compared. Example: id "a" with versions 3 and 4 gives
	 * false, while id "a" with version 3 on both gives true.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_XRechnungTradeSettlementDto other = (BID_XRechnungTradeSettlementDto) obj;
		if (id == null) {
			if (other.id != null) {
			return false;
			}
		} else if (!id.equals(other.id))
			return false;
		if (other.version != version)
			return false;
		return true;
	}


	@Override	
	public void propertyChange(PropertyChangeEvent evt) {
		@SuppressWarnings("unused")
		Object source = evt.getSource();
	}
	

}
