/*
 * Holds one customer record as a bean that reports field changes to registered listeners through a
 * shared PropertyChangeSupport. Each setter first rejects use after dispose, optionally traces the
 * change, stores the new value and fires an event carrying the old and new values; getters only
 * log when the object is already disposed. The head entry reference is loaded lazily from the
 * detached entity passed to initialize, using the mapping context taken over at construction.
 * Changes to it are passed to both the old and the new head entry. Disposal is one-way: afterwards
 * every method named set... and getHeadEntry throw.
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

import net.pelnono.app.bdi.ex.model.entities.BID_Customer;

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
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_CustomerDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances; the trace branches in the setters check its level first, so the
	 * listener count is only computed when tracing is on.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_CustomerDto.class);

	/**
	 * Single event hub for every property; firePropertyChange still checks it for null because the
	 * field is protected and a subclass could clear it.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Set only by dispose and never reset; checkDisposed reads it through isDisposed.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy always starts clean (false) whatever the sender's flag
	 * was.
	 */
	@Dirty
	private transient boolean dirty;

	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Non-null only after initialize; it decides isPersisted and is the source for the lazy head
	 * entry lookup.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Returns true exactly when initialize was called with a non-null entity, so a freshly
	 * constructed DTO reports false.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new one-element list holding this class's fully qualified name on each call, so
	 * callers may modify it freely.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_CustomerDto");

		return result;
	}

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

	@ReadOnly
	private EChangeType changeType;

	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;

	@Hidden
	private boolean $$headEntryResolved;

	private long customerId;

	private long customerGLN;

	private String name1;

	private String name2;

	private String street;

	private String poBox;

	private String countryCode;

	private String postalCode;

	private String postalCodePoBox;

	private String city;

	/**
	 * Constructor.
	 * Initializes the mapping context.
	 *
	 */
	public BID_CustomerDto() {
		super();
		// Runs before any field can be read, so the mapping context is fixed as soon as the object
		// exists.
		installLazyCollections();
	}

	/**
	 * Takes over the current mapping context; if it is a to-entity mapping,
	 * a new mapping context is created and made current instead.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		// A current context that maps toward entities is set aside here: it is released as
		// current, and a fresh context is created, stored and made current in its place.
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}

	
	/**
	 * Standard getter for the disposed flag.
	 * If true the dto has been disposed.
	 * @return true if disposed
	 */
	public boolean isDisposed() {
		return disposed;
	}

	
	/**
	 * Standard add method for property change listener.
	 * @param listener the listener to be added
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Standard remove method for property change listener.
	 *
	 * @param listener the listener to be removed
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Standard fire event method for property change listener.
	 * The method fires the given values to the attached listeners.
	 *
	 * @param propertyName the name of the property
	 * @param oldValue the old value
	 * @param newValue the new value
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	
	/**
	 * This getter is used for the field dirty.
	 * @return the property value of dirty
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * This setter is used for the field dirty.
	 * @param dirty
	 *        the new value of dirty
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		// Returns early on an unchanged value, so setting the same flag twice fires no event.
		if (this.dirty == dirty)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed because firePropertyChange takes Objects; the old value must be captured before
		// the field is overwritten.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	
	/**
	 * Stores the entity without checking it; passing null makes isPersisted false again and stops
	 * getHeadEntry from resolving.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Resolution order: the context stored on this DTO, then the current context, then a new one.
	 * Only the new one is stored in the field; a current context is returned but not kept, so
	 * later calls may see a different one.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if ($$mappingContext!= null) {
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
			// The message embeds this object's toString, which helps identify which DTO was reused
			// after disposal.
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Repeated calls are no-ops, so the disposed event fires at most once per instance.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		// Listeners are told before anything else happens; after this returns, setters throw but
		// getters still return the old values.
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return BID_Customer.class;
	}
	
	public String getId() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.id;
	}

	public void setId(String id) {
		checkDisposed();
		// The reference comparison only decides whether to trace; the event below is fired
		// regardless, and PropertyChangeSupport itself drops it when old and new are equal and
		// non-null.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldId = this.id;
		this.id = id;
		// Example: changing id from "a" to a different String object with the same text "a" fires
		// nothing, because the two values are equal; null to null does fire.
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// Unlike most setters here, an unchanged version returns before any event, so
		// setVersion(3) on version 3 is silent.
		if (this.version == version)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	} 
	
	public Date getCreationDate() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.creationDate;
	}

	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		// The Date is stored as passed, so later changes made through the caller's reference also
		// change this field and are not reported as events.
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.creationTime;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Primitive ints are boxed so the old and new values can be compared with equals; 5 to 5
		// produces no event.
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	} 
	
	public int getSeq() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	} 
	
	public long getCcid() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	} 
	
	public boolean getProcessed() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		// Booleans box to equal objects for equal values, so setting false when already false
		// fires nothing.
		firePropertyChange("processed", oldProcessed, processed);
	} 
	
	public EChangeType getChangeType() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.changeType;
	}

	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled() && this.changeType != changeType) {
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.changeType, changeType,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		// changeType is marked read-only for the UI layer, but this setter still accepts and
		// reports any value, including null.
		firePropertyChange("changeType", oldChangeType, changeType);
		
	}
	
	public OSInterchangeHeadDto getHeadEntry() {
		// Unlike the plain getters, this one throws after dispose instead of only logging.
		checkDisposed();
		// Resolution is tried only while nothing has been loaded or set yet; once the flag is
		// true, a null headEntry is treated as the real answer.
		if (!$$headEntryResolved && headEntry == null) {
			// Needs a detached entity and a context that is not mapping toward entities; if either
			// is missing the flag stays false, so a later call after initialize can still resolve.
			if (!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),
						OSInterchangeHeadDto.class, "headEntry");
				headEntry = (OSInterchangeHeadDto) resolver.resolve();
				// Set even when the resolver returns null, so a missing head entry is looked up
				// only once.
				$$headEntryResolved = true;
			}
		}
		return headEntry;		
	}

	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// Passing null first forces the lazy lookup, so an existing but not yet loaded head entry
		// is found and informed below. Example: a loaded DTO whose head H is unresolved gets
		// setHeadEntry(null), which loads H, calls H.internalRemoveFromCustomers(this), then
		// stores null.
		if (headEntry == null && !$$headEntryResolved) {
			getHeadEntry();
		}
		// Order matters: the old head entry is told before the field changes, the new one after,
		// so each side sees this DTO at the right moment.
		if (this.headEntry != null) {
			this.headEntry.internalRemoveFromCustomers(this);
		}
		internalSetHeadEntry(headEntry);
		if (this.headEntry != null) {
			this.headEntry.internalAddToCustomers(this);
		}
	}

	/**
	 * Changes only this side: it neither checks disposal nor calls back into the head entry, and
	 * it marks the reference as resolved so getHeadEntry will not overwrite it with a lookup.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", this.hashCode(), this.headEntry, headEntry,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		// Set after the event, so a listener that calls getHeadEntry during notification sees the
		// new value already stored, with the flag still at its old state.
		$$headEntryResolved = true;
	}
	
	/**
	 * Lets callers see whether the head entry has been loaded or set, without triggering the
	 * lookup that getHeadEntry would do.
	 */
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}
	
	public long getCustomerId() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.customerId;
	}

	public void setCustomerId(long customerId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customerId != customerId) {
			log.trace("firePropertyChange(\"customerId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customerId, customerId,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCustomerId = this.customerId;
		this.customerId = customerId;
		// Longs box the same way; 0 to 0 fires nothing, which is also the starting value of this
		// field.
		firePropertyChange("customerId", oldCustomerId, customerId);
	} 
	
	public long getCustomerGLN() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.customerGLN;
	}

	public void setCustomerGLN(long customerGLN) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customerGLN != customerGLN) {
			log.trace("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customerGLN, customerGLN,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCustomerGLN = this.customerGLN;
		this.customerGLN = customerGLN;
		// customerGLN is a plain long with no range check, so any value including negatives is
		// stored and reported.
		firePropertyChange("customerGLN", oldCustomerGLN, customerGLN);
	} 
	
	public String getName1() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.name1;
	}

	public void setName1(String name1) {
		checkDisposed();
		if (log.isTraceEnabled() && this.name1 != name1) {
			log.trace("firePropertyChange(\"name1\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name1, name1,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldName1 = this.name1;
		this.name1 = name1;
		// Strings are compared by equals inside PropertyChangeSupport, so setting the same text
		// again fires no event even though the trace above may log it.
		firePropertyChange("name1", oldName1, name1);
	} 
	
	public String getName2() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.name2;
	}

	public void setName2(String name2) {
		checkDisposed();
		if (log.isTraceEnabled() && this.name2 != name2) {
			log.trace("firePropertyChange(\"name2\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name2, name2,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldName2 = this.name2;
		this.name2 = name2;
		firePropertyChange("name2", oldName2, name2);
	} 
	
	public String getStreet() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.street;
	}

	public void setStreet(String street) {
		checkDisposed();
		if (log.isTraceEnabled() && this.street != street) {
			log.trace("firePropertyChange(\"street\", {}, {}, {} ) to {} listeners", this.hashCode(), this.street, street,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldStreet = this.street;
		this.street = street;
		firePropertyChange("street", oldStreet, street);
	} 
	
	public String getPoBox() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.poBox;
	}

	public void setPoBox(String poBox) {
		checkDisposed();
		if (log.isTraceEnabled() && this.poBox != poBox) {
			log.trace("firePropertyChange(\"poBox\", {}, {}, {} ) to {} listeners", this.hashCode(), this.poBox, poBox,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldPoBox = this.poBox;
		this.poBox = poBox;
		firePropertyChange("poBox", oldPoBox, poBox);
	} 
	
	public String getCountryCode() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.countryCode;
	}

	public void setCountryCode(String countryCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.countryCode != countryCode) {
			log.trace("firePropertyChange(\"countryCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.countryCode, countryCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldCountryCode = this.countryCode;
		this.countryCode = countryCode;
		// No format or length rule is applied; validation, if any, happens outside this class.
		firePropertyChange("countryCode", oldCountryCode, countryCode);
	} 
	
	public String getPostalCode() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.postalCode;
	}

	public void setPostalCode(String postalCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.postalCode != postalCode) {
			log.trace("firePropertyChange(\"postalCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.postalCode, postalCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldPostalCode = this.postalCode;
		this.postalCode = postalCode;
		firePropertyChange("postalCode", oldPostalCode, postalCode);
	} 
	
	public String getPostalCodePoBox() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.postalCodePoBox;
	}

	public void setPostalCodePoBox(String postalCodePoBox) {
		checkDisposed();
		if (log.isTraceEnabled() && this.postalCodePoBox != postalCodePoBox) {
			log.trace("firePropertyChange(\"postalCodePoBox\", {}, {}, {} ) to {} listeners", this.hashCode(), this.postalCodePoBox, postalCodePoBox,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldPostalCodePoBox = this.postalCodePoBox;
		this.postalCodePoBox = postalCodePoBox;
		firePropertyChange("postalCodePoBox", oldPostalCodePoBox, postalCodePoBox);
	} 
	
	public String getCity() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return this.city;
	}

	public void setCity(String city) {
		checkDisposed();
		if (log.isTraceEnabled() && this.city != city) {
			log.trace("firePropertyChange(\"city\", {}, {}, {} ) to {} listeners", this.hashCode(), this.city, city,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldCity = this.city;
		this.city = city;
		firePropertyChange("city", oldCity, city);
	} 
	
	
	/**
	 * Compares identity and version only, not the address or name fields. Example: two DTOs with
	 * id "x" and versions 3 and 4 give false; with versions 3 and 3 they give true even if every
	 * other field differs.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so an instance of a subclass never counts as equal to a plain
		// instance.
		if (getClass() != obj.getClass())
	    	return false;
		BID_CustomerDto other = (BID_CustomerDto) obj;
		// Two DTOs whose ids are both null count as matching ids; a null id against a non-null one
		// does not.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (other.version != this.version)
	    	return false;
		return true;
	}

	/**
	 * Implements the listener interface; the event's source is read and nothing else is done with
	 * it.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
	}	
}
