/*
 * A serializable data-transfer object that mirrors the BID_XRechnungTradePartyTaxScheme entity and
 * carries its id, version, creation stamps, sequence, ccid, processed flag, company and tax scheme
 * ids, plus a many-to-one link to a BID_XRechnungTradePartyDto. The public setters check disposal
 * first, then store the value and broadcast the old and new value through one shared
 * PropertyChangeSupport. The trade party is loaded lazily from the entity handed to initialize,
 * using the MappingContext held by this object or the current one. Setting the trade party keeps
 * both sides in step by moving this object from the old party's tax scheme collection to the new
 * party's.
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

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme;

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
@SuppressWarnings("all")
public class BID_XRechnungTradePartyTaxSchemeDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(BID_XRechnungTradePartyTaxSchemeDto.class);

	/**
	 * Shared by every setter and by dispose; listeners registered through the add methods below
	 * receive all of their events.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	/**
	 * Once true, checkDisposed makes the setters and getTradeParty throw, while the plain getters
	 * only log.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy always starts as not dirty.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Captured in the constructor; getMappingContext prefers it over the current context, and lazy
	 * resolution of the trade party uses it.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set only by initialize; being non-null both marks the object as persisted and enables lazy
	 * loading of tradeParty.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Depends only on initialize having received a non-null entity, not on the id, which every new
	 * instance already has.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns a new one-element list holding only this class's own name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto");
		return result;
	}

	/**
	 * Defaults to a random UUID string, so even an unsaved instance has a unique id; setId may
	 * replace it.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	/**
	 * Compared together with id by equalVersions.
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

	private String companyId;

	private String taxSchemeId;

	@FilterDepth(depth = 0)
	@DomainReference
	private BID_XRechnungTradePartyDto tradeParty;

	/**
	 * Becomes true after one lazy load attempt or any explicit set, so a null trade party is not
	 * looked up again on every read.
	 */
	@Hidden
	private boolean $$tradePartyResolved;

	public BID_XRechnungTradePartyTaxSchemeDto() {
		installLazyCollections();
	}

	/**
	 * If the current context is mapping toward entities, it is unmade and replaced by a fresh
	 * context that becomes current and is kept, with a warning logged; otherwise the current
	 * context, possibly null, is kept.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}

	public boolean isDisposed() {
		return this.disposed;

	}

	/**
	 * The unnamed variant hears every property; the named variant below only events carrying that
	 * property name.
	 */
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
	 * PropertyChangeSupport drops the event when old and new are equal and non-null, so setSeq(5)
	 * on a seq of 5 boxes both to Integer 5 and notifies nobody, even though setSeq does not
	 * compare first.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// just to make sure, that we do not fire with null
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return this.dirty;
	}

	public void setDirty(boolean dirty) {
		checkDisposed();
		// Returns before logging or firing when the flag is unchanged, so listeners see only real
		// transitions.
		if (this.dirty == dirty)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Must be called before getTradeParty can resolve anything; until then the link stays null
	 * unless set explicitly.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Order of choice: own context, then the current one without storing it, else a new context
	 * that is stored so later calls reuse it.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if (this.$$mappingContext != null) {
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * A second call returns at once, so the "disposed" event fires at most once.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed())
			// do not dispose twice
			return;
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return BID_XRechnungTradePartyTaxScheme.class;
	}

	public String getId() {
		// Reading a disposed object is logged at debug level but not refused; every plain getter
		// below follows this pattern.
		if(this.isDisposed()) {
    		log.debug("!!!!{} isDisposed!!!", this);
    	}
    	
		return this.id;
	}

	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			// The reference comparison only decides whether to trace; the event is fired
			// regardless and equality is left to PropertyChangeSupport.
			if (this.id != id)
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
						this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if(this.isDisposed()) {
    		log.debug("!!!!{} isDisposed!!!", this);
    	}
    	
		return this.version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// Unlike most setters, equal values return early here, before any trace or event.
		if (this.version == version)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// Boxed so it can be passed as the old value to firePropertyChange.
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	public java.util.Date getCreationDate() {
		if(this.isDisposed()) {
    		log.debug("!!!!{} isDisposed!!!", this);
    	}
    	
		return this.creationDate;
	}

	public void setCreationDate(java.util.Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.creationDate != creationDate)
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.creationDate, creationDate,
								this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		java.util.Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if(this.isDisposed()) {
    		log.debug("!!!!{} isDisposed!!!", this);
    	}
    	
		return this.creationTime;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.creationTime != creationTime)
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.creationTime, creationTime,
								this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if(this.isDisposed()) {
    		log.debug("!!!!{} isDisposed!!!", this);
    	}
    	
		return this.seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.seq != seq)
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
						this.seq, seq, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if(this.isDisposed()) {
    		log.debug("!!!!{} isDisposed!!!", this);
    	}
    	
		return this.ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.ccid != ccid)
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
						this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if(this.isDisposed()) {
    		log.debug("!!!!{} isDisposed!!!", this);
    	}
    	
		return this.processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.processed != processed)
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.processed, processed,
								this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public String getCompanyId() {
		if(this.isDisposed()) {
    		log.debug("!!!!{} isDisposed!!!", this);
    	}
    	
		return this.companyId;
	}

	public void setCompanyId(String companyId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.companyId != companyId)
				log.trace("firePropertyChange(\"companyId\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.companyId, companyId,
								this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldCompanyId = this.companyId;
		this.companyId = companyId;
		firePropertyChange("companyId", oldCompanyId, companyId);
	}

	public String getTaxSchemeId() {
		if(this.isDisposed()) {
    		log.debug("!!!!{} isDisposed!!!", this);
    	}
    	
		return this.taxSchemeId;
	}

	public void setTaxSchemeId(String taxSchemeId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.taxSchemeId != taxSchemeId)
				log.trace("firePropertyChange(\"taxSchemeId\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.taxSchemeId, taxSchemeId,
								this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldTaxSchemeId = this.taxSchemeId;
		this.taxSchemeId = taxSchemeId;
		firePropertyChange("taxSchemeId", oldTaxSchemeId, taxSchemeId);
	}

	/**
	 * Resolves the trade party lazily from the detached entity on first access.
	 */
	public BID_XRechnungTradePartyDto getTradeParty() {
		checkDisposed();
		// Resolves only when not yet resolved, the field is still null, an entity was given to
		// initialize and the context is not mapping toward entities; a fresh unsaved DTO therefore
		// returns null and leaves the flag false.
		if (this.$$tradePartyResolved == false && tradeParty == null && this.$$tradePartyResolved == false
				&& this.entityDetached != null && getMappingContext().isToEntityMapping() == false) {
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,
					this.getClass(), BID_XRechnungTradePartyDto.class, "tradeParty");
			this.tradeParty = (BID_XRechnungTradePartyDto) resolver.resolve();
			// Set even when the resolver returns null, so a missing party is not reloaded.
			$$tradePartyResolved = true;
		}

		return tradeParty;
	}

	public void setTradeParty(BID_XRechnungTradePartyDto tradeParty) {
		checkDisposed();
		// Clearing to null before any read first loads the current party, so the old party can
		// still be detached from its collection below.
		if (tradeParty == null && $$tradePartyResolved == false) {
			getTradeParty();
		}
		if (this.tradeParty != null) {
			// Switching from party A to B calls A.internalRemoveFromTaxSchemes(this), stores B,
			// then calls B.internalAddToTaxSchemes(this).
			this.tradeParty.internalRemoveFromTaxSchemes(this);
		}
		internalSetTradeParty(tradeParty);
		if (this.tradeParty != null) {
			this.tradeParty.internalAddToTaxSchemes(this);
		}
	}

	/**
	 * 
	 * pure internal, try not to use it
	 * 
	 */
	public void internalSetTradeParty(BID_XRechnungTradePartyDto tradeParty) {
		// Stores the party without touching either party's tax scheme collection and without a
		// disposal check; marking it resolved stops a later getTradeParty from replacing the value
		// with a lazily loaded one.
		if (log.isTraceEnabled()) {
			if (this.tradeParty != tradeParty)
				log.trace("firePropertyChange(\"tradeParty\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.tradeParty, tradeParty,
								this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		BID_XRechnungTradePartyDto oldTradeParty = this.tradeParty;
		this.tradeParty = tradeParty;
		firePropertyChange("tradeParty", oldTradeParty, tradeParty);
		this.$$tradePartyResolved = true;

	}

	/**
	 * 
	 * pure internal, try not to use it
	 * 
	 */
	public boolean is$$tradePartyResolved() {
		return this.$$tradePartyResolved;
	}

	/**
	 * True for two objects of exactly this class with equal ids, both null counting as equal, and
	 * the same version; ids "x" with versions 3 and 4 give false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_XRechnungTradePartyTaxSchemeDto other = (BID_XRechnungTradePartyTaxSchemeDto) obj;
		if (this.id == null) {
			if (other.id != null)
				return false;
		} else if (!this.id.equals(other.id))
			return false;

		if (other.version != this.version)
			return false;

		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// The event source is read and discarded, so events delivered to this object change none
		// of its state.
		Object source = event.getSource();
	}

}
