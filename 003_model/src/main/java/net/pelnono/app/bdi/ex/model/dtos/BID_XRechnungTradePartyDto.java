package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeParty;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The DTO BID_XRechnungTradePartyDto.
 * 
 */
@IsDto
public class BID_XRechnungTradePartyDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * private static Logger log.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungTradePartyDto.class);

	/**
	 * protected PropertyChangeSupport propertyChangeSupport.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * private boolean disposed.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * private boolean dirty.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * The mapping context used by this dto.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * The object this dto was detached from.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Determines whether this dto is persisted, meaning it has been
	 * initialized from an entity.
	 * 
	 * @return true, if is persisted
	 */
	public boolean isPersisted() {
		// True once initialize has stored a non-null entity. Calling initialize(null) makes it
		// false again.
		if (entityDetached != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Gets the subtypes.
	 * 
	 * @return the subtypes
	 */
	public ArrayList<String> getSubtypes() {
		// A new list is built on every call and holds only this class's name, so callers may
		// change it without affecting other calls.
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto");

		return result;
	}

	@Id
	private String id = UUID.randomUUID().toString();
	/**
	 * The version.
	 */
	@Version
	private int version;
	/**
	 * Feld creationDate
	 */
	@Valid
	private Date creationDate;
	/**
	 * Feld creationTime
	 */
	private int creationTime;
	/**
	 * Feld seq
	 */
	@Hidden
	private int seq;
	/**
	 * Feld ccid
	 */
	private long ccid;
	/**
	 * Feld processed
	 */
	private boolean processed;
	/**
	 * Feld additionalAddress
	 */
	private String additionalAddress;
	/**
	 * Feld additionalAddressExtension
	 */
	private String additionalAddressExtension;
	/**
	 * Feld country
	 */
	private String country;
	/**
	 * Feld email
	 */
	private String email;
	/**
	 * Feld globalId
	 */
	private String globalId;
	/**
	 * Feld globalIdScheme
	 */
	private String globalIdScheme;
	/**
	 * Feld tpId
	 */
	private String tpId;
	/**
	 * Feld schemeId
	 */
	private String schemeId;
	/**
	 * Feld location
	 */
	private String location;
	/**
	 * Feld name
	 */
	private String name;
	/**
	 * Feld street
	 */
	private String street;
	/**
	 * Feld street2
	 */
	private String street2;
	/**
	 * Feld street3
	 */
	private String street3;
	/**
	 * Feld taxId
	 */
	private String taxId;
	/**
	 * Feld uriUcId
	 */
	private String uriUcId;
	/**
	 * Feld uriUcIdScheme
	 */
	private String uriUcIdScheme;
	/**
	 * Feld vatId
	 */
	private String vatId;
	/**
	 * Feld vatId2
	 */
	private String vatId2;
	/**
	 * Feld zip
	 */
	private String zip;
	/**
	 * Feld pleCompanyId
	 */
	private String pleCompanyId;
	/**
	 * Feld pleCompanyLegalForm
	 */
	private String pleCompanyLegalForm;
	/**
	 * Feld pleCompanyRegistrationName
	 */
	private String pleCompanyRegistrationName;
	/**
	 * Feld pleCompanySchemeId
	 */
	private String pleCompanySchemeId;
	/**
	 * Feld cAdditionalAddress
	 */
	private String cAdditionalAddress;
	/**
	 * Feld cCountry
	 */
	private String cCountry;
	/**
	 * Feld cEmail
	 */
	private String cEmail;
	/**
	 * Feld cFax
	 */
	private String cFax;
	/**
	 * Feld cId
	 */
	private String cId;
	/**
	 * Feld cLocation
	 */
	private String cLocation;
	/**
	 * Feld cName
	 */
	private String cName;
	/**
	 * Feld cPhone
	 */
	private String cPhone;
	/**
	 * Feld cStreet
	 */
	private String cStreet;
	/**
	 * Feld cVatId
	 */
	private String cVatId;
	/**
	 * Feld cZip
	 */
	private String cZip;
	/**
	 * Feld taxSchemes
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungTradePartyTaxSchemeDto> taxSchemes;

	/**
	 * Field initializers run before this body, so id already holds a random UUID and
	 * propertyChangeSupport already exists when the lazy list is installed.
	 */
	public BID_XRechnungTradePartyDto() {

		// set lazy collections
		installLazyCollections();
	}

	/**
	 * installLazyCollections installs lazy collections.
	 */
	protected void installLazyCollections() {
		// A current context that is set up for mapping toward entities is swapped for a fresh one
		// that is made current. This keeps the lazy list from being bound to that context, and the
		// warning marks the swap. The list then reads the id through a Serializable supplier when
		// it loads, not when it is built, so a later setId is seen. The intersection cast lets the
		// lambda be serialized along with this DTO.
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null) {
			if ($$mappingContext.isToEntityMapping()) {
				// The old context stops being current before the new one is made current, so only
				// the fresh context is current afterwards.
				MappingContext.getCurrent().unmakeCurrent();
				$$mappingContext = new MappingContext();
				$$mappingContext.makeCurrent();
				log.warn("recreated invalid context");
			}
		}
		// install lazyCollections
		taxSchemes = new OppositeContainmentDtoList(getMappingContext(), BID_XRechnungTradePartyTaxSchemeDto.class,
				this, "tradeParty.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}

	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * This method adds an event listener from type PropertyChangeListener to
	 * this dtos property change listeners.
	 * 
	 * @param listener
	 *            the listener
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Adds the property change listener.
	 * 
	 * @param propertyName
	 *            the property name
	 * @param listener
	 *            the listener
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * This method removes an event listener from type PropertyChangeListener
	 * from this dtos property change listeners.
	 * 
	 * @param listener
	 *            the listener
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Removes the property change listener.
	 * 
	 * @param propertyName
	 *            the property name
	 * @param listener
	 *            the listener
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * This method triggers the event in all registered event listeners of type
	 * PropertyChangeListener.
	 * 
	 * @param propertyName
	 *            the property name
	 * @param oldValue
	 *            the old value
	 * @param newValue
	 *            the new value
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// When the support object is null, firing is a no-op instead of throwing.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	/**
	 * isDirty returns true, if this Entity is dirty.
	 * 
	 * @return true, if is dirty
	 */
	public boolean isDirty() {
		// The dirty field is transient, so a deserialized DTO reads as not dirty. The flag is
		// separate from any persistence state.
		return dirty;
	}

	/**
	 * Sets the dirty state to indicate the snapshot state of this Entity. Note
	 * that this is no persistence API related state.
	 *
	 * @param dirty
	 *            the new dirty
	 */
	public void setDirty(boolean dirty) {
		// A disposed DTO throws even when the value would not change. Setting the current value
		// returns before any event or trace output.
		checkDisposed();
		if (this.dirty == dirty)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed because firePropertyChange takes Objects. For example, true to
		// false sends Boolean.TRUE and Boolean.FALSE.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Only the entity reference is stored; no field values are read from it.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Preference order is this DTO's own context, then the current one, else a new context. A
	 * current context found here is returned but not stored, so later calls may see a different
	 * one. A newly created context is stored in this DTO but not made current.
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
	 * Check disposed.
	 */
	private void checkDisposed() {
		// The exception message includes this DTO's toString.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Calling dispose more than once is harmless: later calls return at once and fire nothing.
	 * After disposal every setter and the taxSchemes methods throw through checkDisposed, while
	 * plain getters only log at debug level and still return the value.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		// Listeners receive "disposed" changing from false to true exactly once per DTO.
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return BID_XRechnungTradeParty.class;
	}

	/**
	 * Getters on a disposed DTO only log at debug level; they never throw.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	/**
	 * Sets the id.
	 *
	 * @param id
	 *            the new id
	 */
	public void setId(String id) {
		// Unlike setVersion, this setter has no early return; the event is always handed on.
		// PropertyChangeSupport drops it when old and new ids are equal and non-null. A null id is
		// accepted, and equalVersions treats two null ids as equal.
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.id != id) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldId = this.id;
		this.id = id;

		// The old id is passed as the old value, so listeners see both ids of the change.
		firePropertyChange("id", oldId, id);
	}

	/**
	 * Returns the version.
	 * 
	 * @return the version
	 */
	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}

	/**
	 * Sets the version.
	 * 
	 * @param version
	 *            the new version
	 */
	public void setVersion(int version) {
		// An unchanged version returns before any trace output or event.
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed to Integer for firePropertyChange. For example, 3 to 4 sends
		// Integer 3 and Integer 4.
		Integer oldVersion = this.version;
		this.version = version;

		firePropertyChange("version", oldVersion, version);
	}

	/**
	 * returns the creationDate
	 * 
	 * @return the value
	 */
	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		// The stored Date instance itself is returned, not a copy.
		return creationDate;
	}

	/**
	 * sets the creationDate
	 * 
	 * @param creationDate
	 *            the value to set
	 */
	public void setCreationDate(Date creationDate) {
		// The Date is stored by reference. Changes made later through another holder of the same
		// instance fire no event here.
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.creationDate != creationDate) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(),
						this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;

		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	/**
	 * returns the creationTime
	 * 
	 * @return the value
	 */
	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}

	/**
	 * sets the creationTime
	 * 
	 * @param creationTime
	 *            the value to set
	 */
	public void setCreationTime(int creationTime) {
		// An unchanged primitive is boxed to two equal Integers, so PropertyChangeSupport sends no
		// event even though firePropertyChange is called.
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.creationTime != creationTime) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(),
						this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;

		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	/**
	 * returns the seq
	 * 
	 * @return the value
	 */
	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}

	/**
	 * sets the seq
	 * 
	 * @param seq
	 *            the value to set
	 */
	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.seq != seq) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Integer oldSeq = this.seq;
		this.seq = seq;

		firePropertyChange("seq", oldSeq, seq);
	}

	/**
	 * returns the ccid
	 * 
	 * @return the value
	 */
	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}

	/**
	 * sets the ccid
	 * 
	 * @param ccid
	 *            the value to set
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.ccid != ccid) {
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// ccid is a long, so the old value is boxed as Long rather than Integer.
		Long oldCcid = this.ccid;
		this.ccid = ccid;

		firePropertyChange("ccid", oldCcid, ccid);
	}

	/**
	 * returns the processed
	 * 
	 * @return the value
	 */
	public boolean getProcessed() {
		// This boolean property uses a get prefix instead of is.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}

	/**
	 * sets the processed
	 * 
	 * @param processed
	 *            the value to set
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.processed != processed) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed,
						processed, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// As with the other primitives, an unchanged value boxes to equal Booleans, and no event
		// reaches listeners.
		Boolean oldProcessed = this.processed;
		this.processed = processed;

		firePropertyChange("processed", oldProcessed, processed);
	}

	/**
	 * returns the additionalAddress
	 * 
	 * @return the value
	 */
	public String getAdditionalAddress() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return additionalAddress;
	}

	/**
	 * sets the additionalAddress
	 * 
	 * @param additionalAddress
	 *            the value to set
	 */
	public void setAdditionalAddress(String additionalAddress) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.additionalAddress != additionalAddress) {
				log.trace("firePropertyChange(\"additionalAddress\", {}, {}, {} ) to {} listeners", hashCode(),
						this.additionalAddress, additionalAddress,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// String setters follow the same rule: the event is always requested, and
		// PropertyChangeSupport drops it when old and new strings are equal and non-null. Null is
		// accepted and fires when the old value was non-null.
		String oldAdditionalAddress = this.additionalAddress;
		this.additionalAddress = additionalAddress;

		firePropertyChange("additionalAddress", oldAdditionalAddress, additionalAddress);
	}

	/**
	 * returns the additionalAddressExtension
	 * 
	 * @return the value
	 */
	public String getAdditionalAddressExtension() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return additionalAddressExtension;
	}

	/**
	 * sets the additionalAddressExtension
	 * 
	 * @param additionalAddressExtension
	 *            the value to set
	 */
	public void setAdditionalAddressExtension(String additionalAddressExtension) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.additionalAddressExtension != additionalAddressExtension) {
				log.trace("firePropertyChange(\"additionalAddressExtension\", {}, {}, {} ) to {} listeners",
						hashCode(), this.additionalAddressExtension, additionalAddressExtension,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldAdditionalAddressExtension = this.additionalAddressExtension;
		this.additionalAddressExtension = additionalAddressExtension;

		firePropertyChange("additionalAddressExtension", oldAdditionalAddressExtension, additionalAddressExtension);
	}

	/**
	 * returns the country
	 * 
	 * @return the value
	 */
	public String getCountry() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return country;
	}

	/**
	 * sets the country
	 * 
	 * @param country
	 *            the value to set
	 */
	public void setCountry(String country) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.country != country) {
				log.trace("firePropertyChange(\"country\", {}, {}, {} ) to {} listeners", hashCode(), this.country,
						country, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCountry = this.country;
		this.country = country;

		firePropertyChange("country", oldCountry, country);
	}

	/**
	 * returns the email
	 * 
	 * @return the value
	 */
	public String getEmail() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return email;
	}

	/**
	 * sets the email
	 * 
	 * @param email
	 *            the value to set
	 */
	public void setEmail(String email) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.email != email) {
				log.trace("firePropertyChange(\"email\", {}, {}, {} ) to {} listeners", hashCode(), this.email, email,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldEmail = this.email;
		this.email = email;

		firePropertyChange("email", oldEmail, email);
	}

	/**
	 * returns the globalId
	 * 
	 * @return the value
	 */
	public String getGlobalId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return globalId;
	}

	/**
	 * sets the globalId
	 * 
	 * @param globalId
	 *            the value to set
	 */
	public void setGlobalId(String globalId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.globalId != globalId) {
				log.trace("firePropertyChange(\"globalId\", {}, {}, {} ) to {} listeners", hashCode(), this.globalId,
						globalId, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldGlobalId = this.globalId;
		this.globalId = globalId;

		firePropertyChange("globalId", oldGlobalId, globalId);
	}

	/**
	 * returns the globalIdScheme
	 * 
	 * @return the value
	 */
	public String getGlobalIdScheme() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return globalIdScheme;
	}

	/**
	 * sets the globalIdScheme
	 * 
	 * @param globalIdScheme
	 *            the value to set
	 */
	public void setGlobalIdScheme(String globalIdScheme) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.globalIdScheme != globalIdScheme) {
				log.trace("firePropertyChange(\"globalIdScheme\", {}, {}, {} ) to {} listeners", hashCode(),
						this.globalIdScheme, globalIdScheme,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldGlobalIdScheme = this.globalIdScheme;
		this.globalIdScheme = globalIdScheme;

		firePropertyChange("globalIdScheme", oldGlobalIdScheme, globalIdScheme);
	}

	/**
	 * returns the tpId
	 * 
	 * @return the value
	 */
	public String getTpId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return tpId;
	}

	/**
	 * sets the tpId
	 * 
	 * @param tpId
	 *            the value to set
	 */
	public void setTpId(String tpId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.tpId != tpId) {
				log.trace("firePropertyChange(\"tpId\", {}, {}, {} ) to {} listeners", hashCode(), this.tpId, tpId,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldTpId = this.tpId;
		this.tpId = tpId;

		firePropertyChange("tpId", oldTpId, tpId);
	}

	/**
	 * returns the schemeId
	 * 
	 * @return the value
	 */
	public String getSchemeId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return schemeId;
	}

	/**
	 * sets the schemeId
	 * 
	 * @param schemeId
	 *            the value to set
	 */
	public void setSchemeId(String schemeId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.schemeId != schemeId) {
				log.trace("firePropertyChange(\"schemeId\", {}, {}, {} ) to {} listeners", hashCode(), this.schemeId,
						schemeId, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldSchemeId = this.schemeId;
		this.schemeId = schemeId;

		firePropertyChange("schemeId", oldSchemeId, schemeId);
	}

	/**
	 * returns the location
	 * 
	 * @return the value
	 */
	public String getLocation() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return location;
	}

	/**
	 * sets the location
	 * 
	 * @param location
	 *            the value to set
	 */
	public void setLocation(String location) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.location != location) {
				log.trace("firePropertyChange(\"location\", {}, {}, {} ) to {} listeners", hashCode(), this.location,
						location, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldLocation = this.location;
		this.location = location;

		firePropertyChange("location", oldLocation, location);
	}

	/**
	 * returns the name
	 * 
	 * @return the value
	 */
	public String getName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	/**
	 * sets the name
	 * 
	 * @param name
	 *            the value to set
	 */
	public void setName(String name) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.name != name) {
				log.trace("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name, name,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldName = this.name;
		this.name = name;

		firePropertyChange("name", oldName, name);
	}

	/**
	 * returns the street
	 * 
	 * @return the value
	 */
	public String getStreet() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return street;
	}

	/**
	 * sets the street
	 * 
	 * @param street
	 *            the value to set
	 */
	public void setStreet(String street) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.street != street) {
				log.trace("firePropertyChange(\"street\", {}, {}, {} ) to {} listeners", hashCode(), this.street,
						street, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldStreet = this.street;
		this.street = street;

		firePropertyChange("street", oldStreet, street);
	}

	/**
	 * returns the street2
	 * 
	 * @return the value
	 */
	public String getStreet2() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return street2;
	}

	/**
	 * sets the street2
	 * 
	 * @param street2
	 *            the value to set
	 */
	public void setStreet2(String street2) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.street2 != street2) {
				log.trace("firePropertyChange(\"street2\", {}, {}, {} ) to {} listeners", hashCode(), this.street2,
						street2, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldStreet2 = this.street2;
		this.street2 = street2;

		firePropertyChange("street2", oldStreet2, street2);
	}

	/**
	 * returns the street3
	 * 
	 * @return the value
	 */
	public String getStreet3() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return street3;
	}

	/**
	 * sets the street3
	 * 
	 * @param street3
	 *            the value to set
	 */
	public void setStreet3(String street3) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.street3 != street3) {
				log.trace("firePropertyChange(\"street3\", {}, {}, {} ) to {} listeners", hashCode(), this.street3,
						street3, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldStreet3 = this.street3;
		this.street3 = street3;

		firePropertyChange("street3", oldStreet3, street3);
	}

	/**
	 * returns the taxId
	 * 
	 * @return the value
	 */
	public String getTaxId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return taxId;
	}

	/**
	 * sets the taxId
	 * 
	 * @param taxId
	 *            the value to set
	 */
	public void setTaxId(String taxId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.taxId != taxId) {
				log.trace("firePropertyChange(\"taxId\", {}, {}, {} ) to {} listeners", hashCode(), this.taxId, taxId,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldTaxId = this.taxId;
		this.taxId = taxId;

		firePropertyChange("taxId", oldTaxId, taxId);
	}

	/**
	 * returns the uriUcId
	 * 
	 * @return the value
	 */
	public String getUriUcId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return uriUcId;
	}

	/**
	 * sets the uriUcId
	 * 
	 * @param uriUcId
	 *            the value to set
	 */
	public void setUriUcId(String uriUcId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.uriUcId != uriUcId) {
				log.trace("firePropertyChange(\"uriUcId\", {}, {}, {} ) to {} listeners", hashCode(), this.uriUcId,
						uriUcId, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldUriUcId = this.uriUcId;
		this.uriUcId = uriUcId;

		firePropertyChange("uriUcId", oldUriUcId, uriUcId);
	}

	/**
	 * returns the uriUcIdScheme
	 * 
	 * @return the value
	 */
	public String getUriUcIdScheme() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return uriUcIdScheme;
	}

	/**
	 * sets the uriUcIdScheme
	 * 
	 * @param uriUcIdScheme
	 *            the value to set
	 */
	public void setUriUcIdScheme(String uriUcIdScheme) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.uriUcIdScheme != uriUcIdScheme) {
				log.trace("firePropertyChange(\"uriUcIdScheme\", {}, {}, {} ) to {} listeners", hashCode(),
						this.uriUcIdScheme, uriUcIdScheme, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldUriUcIdScheme = this.uriUcIdScheme;
		this.uriUcIdScheme = uriUcIdScheme;

		firePropertyChange("uriUcIdScheme", oldUriUcIdScheme, uriUcIdScheme);
	}

	/**
	 * returns the vatId
	 * 
	 * @return the value
	 */
	public String getVatId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return vatId;
	}

	/**
	 * sets the vatId
	 * 
	 * @param vatId
	 *            the value to set
	 */
	public void setVatId(String vatId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.vatId != vatId) {
				log.trace("firePropertyChange(\"vatId\", {}, {}, {} ) to {} listeners", hashCode(), this.vatId, vatId,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldVatId = this.vatId;
		this.vatId = vatId;

		firePropertyChange("vatId", oldVatId, vatId);
	}

	/**
	 * returns the vatId2
	 * 
	 * @return the value
	 */
	public String getVatId2() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return vatId2;
	}

	/**
	 * sets the vatId2
	 * 
	 * @param vatId2
	 *            the value to set
	 */
	public void setVatId2(String vatId2) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.vatId2 != vatId2) {
				log.trace("firePropertyChange(\"vatId2\", {}, {}, {} ) to {} listeners", hashCode(), this.vatId2, vatId2,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldVatId2 = this.vatId2;
		this.vatId2 = vatId2;

		firePropertyChange("vatId2", oldVatId2, vatId2);
	}

	/**
	 * returns the zip
	 * 
	 * @return the value
	 */
	public String getZip() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return zip;
	}

	/**
	 * sets the zip
	 * 
	 * @param zip
	 *            the value to set
	 */
	public void setZip(String zip) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.zip != zip) {
				log.trace("firePropertyChange(\"zip\", {}, {}, {} ) to {} listeners", hashCode(), this.zip, zip,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldZip = this.zip;
		this.zip = zip;

		firePropertyChange("zip", oldZip, zip);
	}

	/**
	 * returns the pleCompanyId
	 * 
	 * @return the value
	 */
	public String getPleCompanyId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pleCompanyId;
	}

	/**
	 * sets the pleCompanyId
	 * 
	 * @param pleCompanyId
	 *            the value to set
	 */
	public void setPleCompanyId(String pleCompanyId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.pleCompanyId != pleCompanyId) {
				log.trace("firePropertyChange(\"pleCompanyId\", {}, {}, {} ) to {} listeners", hashCode(),
						this.pleCompanyId, pleCompanyId, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldPleCompanyId = this.pleCompanyId;
		this.pleCompanyId = pleCompanyId;

		firePropertyChange("pleCompanyId", oldPleCompanyId, pleCompanyId);
	}

	/**
	 * returns the pleCompanyLegalForm
	 * 
	 * @return the value
	 */
	public String getPleCompanyLegalForm() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pleCompanyLegalForm;
	}

	/**
	 * sets the pleCompanyLegalForm
	 * 
	 * @param pleCompanyLegalForm
	 *            the value to set
	 */
	public void setPleCompanyLegalForm(String pleCompanyLegalForm) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.pleCompanyLegalForm != pleCompanyLegalForm) {
				log.trace("firePropertyChange(\"pleCompanyLegalForm\", {}, {}, {} ) to {} listeners", hashCode(),
						this.pleCompanyLegalForm, pleCompanyLegalForm,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldPleCompanyLegalForm = this.pleCompanyLegalForm;
		this.pleCompanyLegalForm = pleCompanyLegalForm;

		firePropertyChange("pleCompanyLegalForm", oldPleCompanyLegalForm, pleCompanyLegalForm);
	}

	/**
	 * returns the pleCompanyRegistrationName
	 * 
	 * @return the value
	 */
	public String getPleCompanyRegistrationName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pleCompanyRegistrationName;
	}

	/**
	 * sets the pleCompanyRegistrationName
	 * 
	 * @param pleCompanyRegistrationName
	 *            the value to set
	 */
	public void setPleCompanyRegistrationName(String pleCompanyRegistrationName) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.pleCompanyRegistrationName != pleCompanyRegistrationName) {
				log.trace("firePropertyChange(\"pleCompanyRegistrationName\", {}, {}, {} ) to {} listeners",
						hashCode(), this.pleCompanyRegistrationName, pleCompanyRegistrationName,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldPleCompanyRegistrationName = this.pleCompanyRegistrationName;
		this.pleCompanyRegistrationName = pleCompanyRegistrationName;

		firePropertyChange("pleCompanyRegistrationName", oldPleCompanyRegistrationName, pleCompanyRegistrationName);
	}

	/**
	 * returns the pleCompanySchemeId
	 * 
	 * @return the value
	 */
	public String getPleCompanySchemeId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pleCompanySchemeId;
	}

	/**
	 * sets the pleCompanySchemeId
	 * 
	 * @param pleCompanySchemeId
	 *            the value to set
	 */
	public void setPleCompanySchemeId(String pleCompanySchemeId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.pleCompanySchemeId != pleCompanySchemeId) {
				log.trace("firePropertyChange(\"pleCompanySchemeId\", {}, {}, {} ) to {} listeners", hashCode(),
						this.pleCompanySchemeId, pleCompanySchemeId,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldPleCompanySchemeId = this.pleCompanySchemeId;
		this.pleCompanySchemeId = pleCompanySchemeId;

		firePropertyChange("pleCompanySchemeId", oldPleCompanySchemeId, pleCompanySchemeId);
	}

	/**
	 * returns the cAdditionalAddress
	 * 
	 * @return the value
	 */
	public String getCAdditionalAddress() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cAdditionalAddress;
	}

	/**
	 * sets the cAdditionalAddress
	 * 
	 * @param cAdditionalAddress
	 *            the value to set
	 */
	public void setCAdditionalAddress(String cAdditionalAddress) {
		// Nothing in this class copies values between the c-prefixed fields and their unprefixed
		// counterparts; each is set and announced on its own.
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.cAdditionalAddress != cAdditionalAddress) {
				log.trace("firePropertyChange(\"cAdditionalAddress\", {}, {}, {} ) to {} listeners", hashCode(),
						this.cAdditionalAddress, cAdditionalAddress,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCAdditionalAddress = this.cAdditionalAddress;
		this.cAdditionalAddress = cAdditionalAddress;

		firePropertyChange("cAdditionalAddress", oldCAdditionalAddress, cAdditionalAddress);
	}

	/**
	 * returns the cCountry
	 * 
	 * @return the value
	 */
	public String getCCountry() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cCountry;
	}

	/**
	 * sets the cCountry
	 * 
	 * @param cCountry
	 *            the value to set
	 */
	public void setCCountry(String cCountry) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.cCountry != cCountry) {
				log.trace("firePropertyChange(\"cCountry\", {}, {}, {} ) to {} listeners", hashCode(), this.cCountry,
						cCountry, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCCountry = this.cCountry;
		this.cCountry = cCountry;

		firePropertyChange("cCountry", oldCCountry, cCountry);
	}

	/**
	 * returns the cEmail
	 * 
	 * @return the value
	 */
	public String getCEmail() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cEmail;
	}

	/**
	 * sets the cEmail
	 * 
	 * @param cEmail
	 *            the value to set
	 */
	public void setCEmail(String cEmail) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.cEmail != cEmail) {
				log.trace("firePropertyChange(\"cEmail\", {}, {}, {} ) to {} listeners", hashCode(), this.cEmail,
						cEmail, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCEmail = this.cEmail;
		this.cEmail = cEmail;

		firePropertyChange("cEmail", oldCEmail, cEmail);
	}

	/**
	 * returns the cFax
	 * 
	 * @return the value
	 */
	public String getCFax() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cFax;
	}

	/**
	 * sets the cFax
	 * 
	 * @param cFax
	 *            the value to set
	 */
	public void setCFax(String cFax) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.cFax != cFax) {
				log.trace("firePropertyChange(\"cFax\", {}, {}, {} ) to {} listeners", hashCode(), this.cFax, cFax,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCFax = this.cFax;
		this.cFax = cFax;

		firePropertyChange("cFax", oldCFax, cFax);
	}

	/**
	 * returns the cId
	 * 
	 * @return the value
	 */
	public String getCId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cId;
	}

	/**
	 * sets the cId
	 * 
	 * @param cId
	 *            the value to set
	 */
	public void setCId(String cId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.cId != cId) {
				log.trace("firePropertyChange(\"cId\", {}, {}, {} ) to {} listeners", hashCode(), this.cId, cId,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCId = this.cId;
		this.cId = cId;

		firePropertyChange("cId", oldCId, cId);
	}

	/**
	 * returns the cLocation
	 * 
	 * @return the value
	 */
	public String getCLocation() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cLocation;
	}

	/**
	 * sets the cLocation
	 * 
	 * @param cLocation
	 *            the value to set
	 */
	public void setCLocation(String cLocation) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.cLocation != cLocation) {
				log.trace("firePropertyChange(\"cLocation\", {}, {}, {} ) to {} listeners", hashCode(), this.cLocation,
						cLocation, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCLocation = this.cLocation;
		this.cLocation = cLocation;

		firePropertyChange("cLocation", oldCLocation, cLocation);
	}

	/**
	 * returns the cName
	 * 
	 * @return the value
	 */
	public String getCName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cName;
	}

	/**
	 * sets the cName
	 * 
	 * @param cName
	 *            the value to set
	 */
	public void setCName(String cName) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.cName != cName) {
				log.trace("firePropertyChange(\"cName\", {}, {}, {} ) to {} listeners", hashCode(), this.cName, cName,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCName = this.cName;
		this.cName = cName;

		firePropertyChange("cName", oldCName, cName);
	}

	/**
	 * returns the cPhone
	 * 
	 * @return the value
	 */
	public String getCPhone() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cPhone;
	}

	/**
	 * sets the cPhone
	 * 
	 * @param cPhone
	 *            the value to set
	 */
	public void setCPhone(String cPhone) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.cPhone != cPhone) {
				log.trace("firePropertyChange(\"cPhone\", {}, {}, {} ) to {} listeners", hashCode(), this.cPhone, cPhone,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCPhone = this.cPhone;
		this.cPhone = cPhone;

		firePropertyChange("cPhone", oldCPhone, cPhone);
	}

	/**
	 * returns the cStreet
	 * 
	 * @return the value
	 */
	public String getCStreet() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cStreet;
	}

	/**
	 * sets the cStreet
	 * 
	 * @param cStreet
	 *            the value to set
	 */
	public void setCStreet(String cStreet) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.cStreet != cStreet) {
				log.trace("firePropertyChange(\"cStreet\", {}, {}, {} ) to {} listeners", hashCode(), this.cStreet,
						cStreet, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCStreet = this.cStreet;
		this.cStreet = cStreet;

		firePropertyChange("cStreet", oldCStreet, cStreet);
	}

	/**
	 * returns the cVatId
	 * 
	 * @return the value
	 */
	public String getCVatId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cVatId;
	}

	/**
	 * sets the cVatId
	 * 
	 * @param cVatId
	 *            the value to set
	 */
	public void setCVatId(String cVatId) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.cVatId != cVatId) {
				log.trace("firePropertyChange(\"cVatId\", {}, {}, {} ) to {} listeners", hashCode(), this.cVatId, cVatId,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCVatId = this.cVatId;
		this.cVatId = cVatId;

		firePropertyChange("cVatId", oldCVatId, cVatId);
	}

	/**
	 * returns the cZip
	 * 
	 * @return the value
	 */
	public String getCZip() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cZip;
	}

	/**
	 * sets the cZip
	 * 
	 * @param cZip
	 *            the value to set
	 */
	public void setCZip(String cZip) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.cZip != cZip) {
				log.trace("firePropertyChange(\"cZip\", {}, {}, {} ) to {} listeners", hashCode(), this.cZip, cZip,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCZip = this.cZip;
		this.cZip = cZip;

		firePropertyChange("cZip", oldCZip, cZip);
	}

	/**
	 * returns the taxSchemes
	 * 
	 * @return the value
	 */
	public List<BID_XRechnungTradePartyTaxSchemeDto> getTaxSchemes() {
		checkDisposed();
		// The view cannot be modified through the caller, but it reflects later changes to the
		// underlying list; use addToTaxSchemes and removeFromTaxSchemes to change it. Unlike the
		// plain getters, this throws on a disposed DTO.
		return Collections.unmodifiableList(internalGetTaxSchemes());

	}

	/**
	 * internalGetTaxSchemes returns the internal List without no more checks
	 * for DTO-object. TaxSchemes.
	 *
	 * @return the List<BID_XRechnungTradePartyTaxSchemeDto>
	 */
	public List<BID_XRechnungTradePartyTaxSchemeDto> internalGetTaxSchemes() {
		// When the field is null, a plain ArrayList is installed. It does no lazy loading, and the
		// internal add and remove methods snapshot it through the ArrayList branch.
		if (this.taxSchemes == null) {
			this.taxSchemes = new ArrayList<BID_XRechnungTradePartyTaxSchemeDto>();
		}
		return this.taxSchemes;
	}

	/**
	 * adds the value to taxSchemes
	 * 
	 * @param BID_XRechnungTradePartyTaxSchemeDto
	 *            the value to add
	 */
	public void addToTaxSchemes(BID_XRechnungTradePartyTaxSchemeDto bID_XRechnungTradePartyTaxSchemeDto) {
		checkDisposed();
		// The list is not edited here. Membership is set only by assigning this DTO as the child's
		// trade party. A null argument throws NullPointerException after the disposed check.
		bID_XRechnungTradePartyTaxSchemeDto.setTradeParty(this);

	}

	/**
	 * removes the value from taxSchemes
	 * 
	 * @param BID_XRechnungTradePartyTaxSchemeDto
	 *            the value to remove
	 */
	public void removeFromTaxSchemes(BID_XRechnungTradePartyTaxSchemeDto bID_XRechnungTradePartyTaxSchemeDto) {
		checkDisposed();
		// Removal is done only by clearing the child's trade party, not by editing this list.
		bID_XRechnungTradePartyTaxSchemeDto.setTradeParty(null);

	}

	/**
	 * internalAddToTaxSchemes adds the value without any checks to taxSchemes.
	 *
	 * @param BID_XRechnungTradePartyTaxSchemeDto
	 *            the value to add
	 */
	public void internalAddToTaxSchemes(BID_XRechnungTradePartyTaxSchemeDto bID_XRechnungTradePartyTaxSchemeDto) {
		// In mapping mode the element is not added and no event fires. The remove counterpart
		// still removes in that mode, so add and remove do not behave the same while mapping.
		if (MappingContext.isMappingMode()) {
			return;
		}
		// startTime is reset after each debug message, so each message covers one phase only. For
		// example, if the copy ends 5 ms after start and the add ends at 7 ms, the messages report
		// 5 ms and then 2 ms.
		long startTime = System.currentTimeMillis();
		List<BID_XRechnungTradePartyTaxSchemeDto> previousList = null;
		List<BID_XRechnungTradePartyTaxSchemeDto> currentList = internalGetTaxSchemes();
		// An AbstractOppositeDtoList is snapshotted through its own copy(), any other list through
		// a new ArrayList. In both cases the snapshot has to be taken before the add, so that it
		// holds the contents as they were.
		if (currentList instanceof AbstractOppositeDtoList) {
			previousList = (List<BID_XRechnungTradePartyTaxSchemeDto>) ((AbstractOppositeDtoList<BID_XRechnungTradePartyTaxSchemeDto>) currentList)
					.copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) taxSchemes time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			previousList = new ArrayList<BID_XRechnungTradePartyTaxSchemeDto>(currentList);
		}
		currentList.add(bID_XRechnungTradePartyTaxSchemeDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"taxSchemes\", {}, {}, {} ) to {} listeners", hashCode(), previousList,
					currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// The service is looked up by the runtime class of the element being added, not by the
		// declared list type.
		IDTOService dtoService = DtoServiceAccess
				.getService(bID_XRechnungTradePartyTaxSchemeDto.getClass());
		// Events fire only when no DTO service is registered for the element's runtime class, or
		// when that service has event notifications switched on. With notifications off, the list
		// still changes but nothing is announced.
		if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"taxSchemes\", {}, {}, {} ) to {} listeners", hashCode(), previousList,
						internalGetTaxSchemes(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// PropertyChangeSupport drops an event whose old and new values are equal and
			// non-null. Passing the same list instance twice would therefore notify nobody. The
			// snapshot taken before the add is what makes old and new differ: listeners get the
			// prior contents as old value and the live list as new value.
			firePropertyChange("taxSchemes", previousList, currentList);
		}
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) taxSchemes time {}ms", (endTime - startTime));
		}

	}

	/**
	 * removes the value from taxSchemes
	 * 
	 * @param BID_XRechnungTradePartyTaxSchemeDto
	 *            the value to remove list
	 */
	public void internalRemoveFromTaxSchemes(BID_XRechnungTradePartyTaxSchemeDto bID_XRechnungTradePartyTaxSchemeDto) {
		// In mapping mode the element is removed from the list directly, with no snapshot, timing
		// or event.
		if (MappingContext.isMappingMode()) {
			internalGetTaxSchemes().remove(bID_XRechnungTradePartyTaxSchemeDto);
			return;
		}
		long startTime = System.currentTimeMillis();
		List<BID_XRechnungTradePartyTaxSchemeDto> previousList = null;
		// As in the add path, the snapshot must be taken before the remove so that listeners can
		// tell old from new.
		if (internalGetTaxSchemes() instanceof AbstractOppositeDtoList) {
			previousList = (List<BID_XRechnungTradePartyTaxSchemeDto>) ((AbstractOppositeDtoList<BID_XRechnungTradePartyTaxSchemeDto>) internalGetTaxSchemes())
					.copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			previousList = new ArrayList<BID_XRechnungTradePartyTaxSchemeDto>(internalGetTaxSchemes());
		}
		internalGetTaxSchemes().remove(bID_XRechnungTradePartyTaxSchemeDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}

		// The same lookup as in the add path decides whether the remove is announced.
		IDTOService dtoService = DtoServiceAccess
				.getService(bID_XRechnungTradePartyTaxSchemeDto.getClass());
		if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"taxSchemes\", {}, {}, {} ) to {} listeners", hashCode(), previousList,
						internalGetTaxSchemes(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The new value is the live list after removal. If the element was not in a plain
			// ArrayList, the copy equals the unchanged list, so PropertyChangeSupport sends no
			// event.
			firePropertyChange("taxSchemes", previousList, internalGetTaxSchemes());
		}
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove taxSchemes (after remove) -> end) time {}ms", (endTime - startTime));
		}

	}

	/**
	 * sets the value to taxSchemes
	 * 
	 * @param java.util.List<BID_XRechnungTradePartyTaxSchemeDto>
	 *            the value to set
	 */
	public void setTaxSchemes(List<BID_XRechnungTradePartyTaxSchemeDto> taxSchemes) {
		// Current elements are first copied into an array, so the removals run over a fixed
		// snapshot rather than the live list. internalGetTaxSchemes() is evaluated before the
		// array-size argument, so this.taxSchemes is non-null when size() is read.
		checkDisposed();
		// remove all current elements
		for (BID_XRechnungTradePartyTaxSchemeDto dto : internalGetTaxSchemes()
				.toArray(new BID_XRechnungTradePartyTaxSchemeDto[this.taxSchemes.size()])) {
			removeFromTaxSchemes(dto);
		}

		// A null argument only clears the relation, with the same result as an empty list.
		if (taxSchemes == null) {
			return;
		}

		// Elements are added in the given order, one addToTaxSchemes call each.
		for (BID_XRechnungTradePartyTaxSchemeDto dto : taxSchemes) {
			addToTaxSchemes(dto);
		}
	}

	/**
	 * Equals versions.
	 *
	 * @param obj
	 *            the obj
	 * @return true, if successful
	 */
	public boolean equalVersions(Object obj) {
		// Two DTOs match only when they are of exactly the same class, their ids are equal (two
		// null ids count as equal), and their version numbers match. A subclass instance never
		// matches, and no other field is compared.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BID_XRechnungTradePartyDto other = (BID_XRechnungTradePartyDto) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		if (other.version != version) {
			return false;
		}
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
	}
}
