/*
 * Holds a ship-to partner's id and ILN plus six address strings as an embeddable JPA value with
 * EclipseLink change tracking and fetch groups. Public accessors reject a disposed object and then
 * delegate to _persistence_get_ and _persistence_set_ methods. Those methods check the fetch group
 * and, for setters, notify the PropertyChangeListener with old and new values before assigning.
 * The untyped _persistence_get and _persistence_set reach all eight fields by name without any of
 * those steps. Cloning is a field-by-field Object.clone followed by _persistence_post_clone, which
 * drops the copy's listener, fetch group and session.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Embeddable;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IBean;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Embeddable
public class BID_B_ShipTo implements Serializable, IBean, Cloneable, PersistenceWeaved, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest{
	static private Logger log = LoggerFactory.getLogger(BID_B_ShipTo.class);
	static private IPersistenceService persistenceService;

	@Transient
	@Dispose
	private boolean disposed;
	/**
	 * Kept out of serialization and changed only through setDirty; none of the eight setters sets
	 * it.
	 */
	@Dirty
	private transient boolean dirty;
	@Basic
	private long partnerId;
	@Basic
	private long partnerILN;
	/**
	 * name1 through city are Strings that start as null, while partnerId and partnerILN above are
	 * primitives that start at 0.
	 */
	@Basic
	private String name1;
	@Basic
	private String name2;
	@Basic
	private String street;
	@Basic
	private String countryCode;
	@Basic
	private String postalCode;
	@Basic
	private String city;

	@Dispose
	public boolean isDisposed(){
		return disposed;
	}
	
	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	/**
	 * Guard at the top of every public accessor; it throws before any fetch check, event or
	 * assignment, so a disposed object stays unchanged.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Idempotent: a repeated call returns early. It only sets the flag and leaves fields, listener
	 * and session in place.
	 */
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
	
		disposed = true;
	}
	
	
	
	

	/**
	 * Pins the serialized form; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	static final long serialVersionUID = 949364810214874513L;

	public BID_B_ShipTo() {
		super();
	}

	public long getPartnerId() {
		checkDisposed();
		
		return this._persistence_get_partnerId();
	}

	public void setPartnerId(long partnerId) {
		checkDisposed();
		this._persistence_set_partnerId(partnerId);
	}

	public long getPartnerILN() {
		checkDisposed();
		
		return this._persistence_get_partnerILN();
	}

	public void setPartnerILN(long partnerILN) {
		checkDisposed();
		this._persistence_set_partnerILN(partnerILN);
	}

	public String getName1() {
		checkDisposed();
		
		// Reading through _persistence_get_name1 runs the fetch-group check before the field value
		// is returned.
		return this._persistence_get_name1();
	}

	public void setName1(String name1) {
		checkDisposed();
		// Disposed check first, then, inside _persistence_set_name1, the fetch check, change event
		// and assignment in that order.
		this._persistence_set_name1(name1);
	}

	public String getName2() {
		checkDisposed();
		
		return this._persistence_get_name2();
	}

	public void setName2(String name2) {
		checkDisposed();
		this._persistence_set_name2(name2);
	}

	public String getStreet() {
		checkDisposed();
		
		return this._persistence_get_street();
	}

	public void setStreet(String street) {
		checkDisposed();
		this._persistence_set_street(street);
	}

	public String getCountryCode() {
		checkDisposed();
		
		return this._persistence_get_countryCode();
	}

	public void setCountryCode(String countryCode) {
		checkDisposed();
		this._persistence_set_countryCode(countryCode);
	}

	public String getPostalCode() {
		checkDisposed();
		
		return this._persistence_get_postalCode();
	}

	public void setPostalCode(String postalCode) {
		checkDisposed();
		this._persistence_set_postalCode(postalCode);
	}

	public String getCity() {
		checkDisposed();
		
		return this._persistence_get_city();
	}

	public void setCity(String city) {
		checkDisposed();
		this._persistence_set_city(city);
	}




	// Persistence Weaved Methods.
    protected transient PropertyChangeListener _persistence_listener;

    /**
     * Excluded from the database and XML by its annotations, but, unlike its Java-transient
     * neighbours, it is kept when the object is serialized.
     */
    @javax.persistence.Transient
    @XmlTransient
    protected FetchGroup _persistence_fetchGroup;
    protected transient boolean _persistence_shouldRefreshFetchGroup;
    protected transient org.eclipse.persistence.sessions.Session _persistence_session;
    protected transient java.util.List _persistence_relationshipInfo;
    protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_href;

    protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_links;
    /**
     * Resets only listener, fetch group and session; relationship info, href and links keep
     * whatever the shallow copy carried over. Returns this for chaining after
     * _persistence_shallow_clone.
     */
    public Object _persistence_post_clone() {
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        return this;
    }
    
    public Object _persistence_shallow_clone() {
        try {
            // The class implements Cloneable, so Object.clone copies every field, listener and
            // session included, without running the constructor.
            return super.clone();
        } catch (java.lang.CloneNotSupportedException exception) {
            throw rethrow(exception);
        }
    }
    
	/**
	 * Ignores source and returns a fresh instance with ids at 0, null strings and no listener,
	 * fetch group or session.
	 */
	public Object _persistence_new(PersistenceObject source) {
		return new BID_B_ShipTo();
	}
	
	/**
	 * Names are tested in a fixed order with ==, by reference, so only the same String instance as
	 * the literal matches; unknown names return null, and the two long fields come back as boxed
	 * Longs.
	 */
	public Object _persistence_get(String fieldName) {
	    if (fieldName == "partnerILN") {
			return this.partnerILN;
		}
	    if (fieldName == "city") {
			return this.city;
		}
	    if (fieldName == "street") {
			return this.street;
		}
	    if (fieldName == "countryCode") {
			return this.countryCode;
		}
	    if (fieldName == "postalCode") {
			return this.postalCode;
		}
	    if (fieldName == "partnerId") {
			return this.partnerId;
		}
	    if (fieldName == "name2") {
			return this.name2;
		}
	    if (fieldName == "name1") {
			return this.name1;
		}
	    return null;
	}
	
	/**
	 * Assigns straight to the field with no disposed check, fetch check or event. String fields
	 * accept null; the two long branches unbox, so null there throws NullPointerException and a
	 * wrong type throws ClassCastException. Unknown names change nothing.
	 */
	public void _persistence_set(String fieldName, Object value) {
	    if (fieldName == "partnerILN") {
			this.partnerILN = (long)value;
			return;
		}
	    if (fieldName == "city") {
			this.city = (String)value;
			return;
		}
	    if (fieldName == "street") {
			this.street = (String)value;
			return;
		}
	    if (fieldName == "countryCode") {
			this.countryCode = (String)value;
			return;
		}
	    if (fieldName == "postalCode") {
			this.postalCode = (String)value;
			return;
		}
	    if (fieldName == "partnerId") {
			this.partnerId = (long)value;
			return;
		}
	    if (fieldName == "name2") {
			this.name2 = (String)value;
			return;
		}
	    if (fieldName == "name1") {
			this.name1 = (String)value;
			return;
		}
	}
	
	
	public long _persistence_get_partnerILN() {
        _persistence_checkFetched("partnerILN");
        return partnerILN;
    }

	public void _persistence_set_partnerILN(long partnerILN) {
        _persistence_checkFetchedForSet("partnerILN");
        // Both values are boxed with new Long, giving two distinct objects, so the reference test
        // in _persistence_propertyChange always passes and an event is sent even for an unchanged
        // value.
        _persistence_propertyChange("partnerILN", new Long(this.partnerILN), new Long(partnerILN));
        this.partnerILN = partnerILN;
    }


	
	public String _persistence_get_city() {
        _persistence_checkFetched("city");
        return city;
    }

	public void _persistence_set_city(String city) {
        _persistence_checkFetchedForSet("city");
        // Strings are passed as they are, so setting the same instance again, or null over null,
        // sends no event, while an equal but separate String does.
        _persistence_propertyChange("city", this.city, city);
        this.city = city;
    }


	
	public String _persistence_get_street() {
        _persistence_checkFetched("street");
        return street;
    }

	public void _persistence_set_street(String street) {
        _persistence_checkFetchedForSet("street");
        _persistence_propertyChange("street", this.street, street);
        this.street = street;
    }


	
	public String _persistence_get_countryCode() {
        _persistence_checkFetched("countryCode");
        return countryCode;
    }

	public void _persistence_set_countryCode(String countryCode) {
        _persistence_checkFetchedForSet("countryCode");
        _persistence_propertyChange("countryCode", this.countryCode, countryCode);
        this.countryCode = countryCode;
    }


	
	public String _persistence_get_postalCode() {
        _persistence_checkFetched("postalCode");
        return postalCode;
    }

	public void _persistence_set_postalCode(String postalCode) {
        _persistence_checkFetchedForSet("postalCode");
        _persistence_propertyChange("postalCode", this.postalCode, postalCode);
        this.postalCode = postalCode;
    }


	
	public long _persistence_get_partnerId() {
        _persistence_checkFetched("partnerId");
        return partnerId;
    }

	public void _persistence_set_partnerId(long partnerId) {
        _persistence_checkFetchedForSet("partnerId");
        _persistence_propertyChange("partnerId", new Long(this.partnerId), new Long(partnerId));
        this.partnerId = partnerId;
    }


	
	public String _persistence_get_name2() {
        _persistence_checkFetched("name2");
        return name2;
    }

	public void _persistence_set_name2(String name2) {
        _persistence_checkFetchedForSet("name2");
        _persistence_propertyChange("name2", this.name2, name2);
        this.name2 = name2;
    }


	
	public String _persistence_get_name1() {
        _persistence_checkFetched("name1");
        return name1;
    }

	public void _persistence_set_name1(String name1) {
        _persistence_checkFetchedForSet("name1");
        _persistence_propertyChange("name1", this.name1, name1);
        this.name1 = name1;
    }


    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return _persistence_listener;
    }

    public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
        _persistence_listener = listener;
    }

    /**
     * Requires a listener; the event's source is this object, and old and new values are compared
     * by reference, never with equals.
     */
    public void _persistence_propertyChange(String attributeName, Object oldValue, Object newValue) {
        if (_persistence_listener != null) {
            if (oldValue != newValue) {
                _persistence_listener.propertyChange(new PropertyChangeEvent(this, attributeName, oldValue, newValue));
            }
        }
    }

    public org.eclipse.persistence.sessions.Session _persistence_getSession() {
        return _persistence_session;
    }

    /**
     * Plain holder; _persistence_post_clone nulls it, so a copy is not tied to the original's
     * session.
     */
    public void _persistence_setSession(org.eclipse.persistence.sessions.Session session) {
        _persistence_session = session;
    }

    public org.eclipse.persistence.queries.FetchGroup _persistence_getFetchGroup() {
        return _persistence_fetchGroup;
    }
    
    public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
        _persistence_fetchGroup = fetchGroup;
    }

    public boolean _persistence_shouldRefreshFetchGroup() {
        return _persistence_shouldRefreshFetchGroup;
    }

    public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
        _persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
    }

    public void _persistence_resetFetchGroup() {
    } 

    public boolean _persistence_isAttributeFetched(String attribute) {
        // A null fetch group treats every attribute as loaded; with a group holding only name1 and
        // city, street reports false.
        return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute);
    }

    public void _persistence_checkFetched(String attribute) {
        if(!_persistence_isAttributeFetched(attribute)) {
             // For an unfetched attribute, this object and the attribute name are handed to
             // EntityManagerImpl.processUnfetchedAttribute before the getter reads the field.
             org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttribute((FetchGroupTracker)this, attribute);
         }
     }

    public void _persistence_checkFetchedForSet(String attribute) {
        if(!_persistence_isAttributeFetched(attribute)) {
             // Same test as _persistence_checkFetched, but it calls
             // processUnfetchedAttributeForSet, the handler used on the write path.
             org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttributeForSet((FetchGroupTracker)this, attribute);
         }
     }

	public java.util.List _persistence_getRelationships() {
		return _persistence_relationshipInfo;
	}

	public void _persistence_setRelationships(java.util.List relationships) {
		_persistence_relationshipInfo = relationships;
	} 
	
    public org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_getHref() {
		return _persistence_href;
	}

	public void _persistence_setHref(org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_href) {
		this._persistence_href = _persistence_href;
	}
	
	public org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}

	public void _persistence_setLinks(org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_links) {
		this._persistence_links = _persistence_links;
	}

	// Rethrows any throwable unchanged, without wrapping checked exceptions.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the caught exception propagates unchanged; declaring a
		// RuntimeException return only lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
