/*
 * Defines a JPA mapped superclass for entities that get a random UUID string id at construction.
 * Each entity carries an optimistic-lock version, audit fields and a wide set of typed attributes
 * grouped for display. Public getters and setters first call checkDisposed, then go through that
 * field's _persistence_get_ or _persistence_set_ accessor. Those accessors ask the fetch group
 * whether the attribute is loaded and, on set, report the old and new values to the registered
 * PropertyChangeListener before storing. _persistence_get and _persistence_set give name-keyed
 * field access, while the other _persistence_ members hold per-instance EclipseLink state such as
 * session, cache key, fetch group and REST links. Equality compares class, id and version; the
 * hash uses id alone.
 */
package net.pelnono.app.tester.model.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.EntityListeners;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PreRemove;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;
import javax.validation.Valid;
import javax.validation.constraints.Past;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.jpa.services.listener.EntityInfoListener;
import org.eclipse.osbp.runtime.common.annotations.CreateAt;
import org.eclipse.osbp.runtime.common.annotations.CreateBy;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Range;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.annotations.UpdateAt;
import org.eclipse.osbp.runtime.common.annotations.UpdateBy;
import org.eclipse.osbp.runtime.common.validation.ErrorSeverity;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

/**
 * As a mapped superclass its columns are inherited into each subclass entity's table instead of
 * forming a table of their own, and EntityInfoListener receives the JPA lifecycle callbacks for
 * every such entity.
 */
@MappedSuperclass
@EntityListeners(value = EntityInfoListener.class)
public class BaseUUID implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {
	@Transient
	@Dispose
	private boolean disposed;

    /**
     * Primary key; the no-argument constructor assigns a random UUID string, so a new instance has
     * an id before it is ever persisted.
     */
    @Id
    @Column(name = "ID")
    private String id;

    /**
     * Optimistic-locking counter handled by JPA; it is also compared in equalVersions, so two
     * loaded copies of one row at different versions are not equal.
     */
    @Version
    @Column(name = "VERSION")
    private int version;

    @CreateBy
    @Column(name = "CREATED_BY")
    private String createdBy;

    /**
     * TIMESTAMP keeps date and time; the date_time entry with value MINUTE is metadata read
     * through the osbp Properties annotation, not something JPA applies.
     */
    @CreateAt
    @Column(name = "CREATED")
    @Temporal(TemporalType.TIMESTAMP)
    @Properties(
    	properties = {
    	    @Property(key = "date_time", value = "MINUTE")
    	}
    )
  	@Valid
    private Date created;

    @UpdateBy
    @Column(name = "UPDATED_BY")
    private String updatedBy;

    @UpdateAt
    @Column(name = "UPDATED")
    @Temporal(TemporalType.TIMESTAMP)
    @Properties(
    	properties = {
    	    @Property(key = "date_time", value = "MINUTE")
    	}
    )
  	@Valid
    private Date updated;

    /**
     * Domain key marked read-only and placed in the navigationTest group, while the other
     * attributes below belong to attributeTestBaseUUID.
     */
    @ReadOnly
    @DomainKey
    @Column(name = "DOMKEY")
    @UIGroup(name = "navigationTest")
    private String domkey;

    /**
     * The column name keeps the field's spelling; renaming the field alone would leave the column
     * unchanged but break every _persistence_ string that names the field.
     */
    @Hidden
    @Column(name = "HIDDEN_ATTRIUTE")
    @UIGroup(name = "attributeTestBaseUUID")
   	private String hiddenAttriute;

    @ReadOnly
    @Column(name = "READONLY_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
   	private String readonlyAttribute;

    @Column(name = "BOOL_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
    private Boolean boolAttribute;

    @Column(name = "BIGDECIMAL_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
  	@Valid
   	private java.math.BigDecimal bigdecimalAttribute;

    @Column(name = "BIRTHDATE_ATTRIBUTE")
    @Temporal(TemporalType.DATE)
    @UIGroup(name = "attributeTestBaseUUID")
    @Properties(
    	properties = {
    	    @Property(key = "Date", value = "DAY")
    	}
    )
  	@Valid
  	@Past(payload = { ErrorSeverity.class })
   	private java.util.Date birthdateAttribute;

    /**
     * Nullable wrapper types are used throughout, so an unset attribute reads back as null rather
     * than zero.
     */
    @Column(name = "BYTE_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
    private Byte byteAttribute;

    @Column(name = "DATE_ATTRIBUTE")
    @Temporal(TemporalType.DATE)
    @UIGroup(name = "attributeTestBaseUUID")
  	@Valid
    private Date dateAttribute;

    @Column(name = "DATEONLY_ATTRIBUTE")
    @Temporal(TemporalType.DATE)
    @UIGroup(name = "attributeTestBaseUUID")
    @Properties(
    	properties = {
    	    @Property(key = "Date", value = "DAY")
    	}
    )
  	@Valid
   	private java.util.Date dateonlyAttribute;

    /**
     * TIMESTAMP with MINUTE metadata, matching created and updated rather than the DATE-only
     * fields above.
     */
    @Column(name = "DATETIME_ATTRIBUTE")
    @Temporal(TemporalType.TIMESTAMP)
    @UIGroup(name = "attributeTestBaseUUID")
    @Properties(
    	properties = {
    	    @Property(key = "date_time", value = "MINUTE")
    	}
    )
  	@Valid
    private Date datetimeAttribute;

    @Column(name = "DOUBLE_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
    private Double doubleAttribute;

    @Column(name = "FLOAT_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
    private Float floatAttribute;

    @Column(name = "INT_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
    private Integer intAttribute;

    @Column(name = "LONG_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
    private Long longAttribute;

    /**
     * The type=password entry is display metadata only; the setter stores the string exactly as
     * given.
     */
    @Column(name = "PASSWORD_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
    @Properties(
    	properties = {
    	    @Property(key = "type", value = "password")
    	}
    )
    private String passwordAttribute;

    /**
     * The decimalformat pattern is display metadata; the stored Double carries no formatting.
     */
    @Column(name = "PRICE_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
    @Properties(
    	properties = {
    	    @Property(key = "decimalformat", value = "###,##0.00 &curren;")
    	}
    )
    private Double priceAttribute;

    @Column(name = "SHORT_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
    private Short shortAttribute;

    @Column(name = "STRING_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
    private String stringAttribute;

    /**
     * The TextArea entry with value 5 is passed along as metadata and does not limit the stored
     * string.
     */
    @Column(name = "TEXT_AREA_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
    @Properties(
    	properties = {
    	    @Property(key = "TextArea", value = "5")
    	}
    )
    private String textAreaAttribute;

    /**
     * TIME keeps only the time-of-day part when the value is written to the column.
     */
    @Column(name = "TIME_ATTRIBUTE")
    @Temporal(TemporalType.TIME)
    @UIGroup(name = "attributeTestBaseUUID")
    @Properties(
    	properties = {
    	    @Property(key = "Time", value = "MINUTE")
    	}
    )
  	@Valid
    private Date timeAttribute;
 
    @Column(name = "RANGE_INT_ATTRIBUTE")
    @Range
    @UIGroup(name = "attributeTestBaseUUID")
    private Integer rangeIntAttribute;

    @Column(name = "FILTER_ATTRIBUTE")
    @Filter
    @UIGroup(name = "attributeTestBaseUUID")
    private String filterAttribute;
 
    /**
     * The type and mask entries describe a masked text input; the field accepts any String, and
     * the mask is not checked here.
     */
    @Column(name = "IBANDE_ATTRIBUTE")
    @UIGroup(name = "attributeTestBaseUUID")
    @Properties(
    	properties = {
    	    @Property(key = "type", value = "maskedText"),
    	    @Property(key = "mask", value = "UU## #### #### #### #### ##")
    	}
    )
  	private String ibandeAttribute;
 
    /**
     * A single Character in its own column, null allowed.
     */
    @Column(name = "SEPERATOR")
    @UIGroup(name = "attributeTestBaseUUID")
    private Character seperator;
    
    /**
     * nullable=false declares the column NOT NULL for schema generation; the setter does not test
     * for null, so a null value is only caught outside this class.
     */
    @Column(name = "STRING_LEN1_ATTRIBUTE", nullable = false)
    @UIGroup(name = "attributeTestBaseUUID")
   	private String stringLen1Attribute;

	/**
	 * Stream version id; the class does not itself declare Serializable, so this matters only if
	 * IEntity or a subclass makes instances serializable.
	 */
	static final long serialVersionUID = -2459555695865173191L;
	/**
	 * Provider-side primary key object, separate from the id field; _persistence_post_clone clears
	 * it.
	 */
	protected transient Object _persistence_primaryKey;
	/**
	 * Cache entry handle set by the provider; Java transient keeps these provider fields out of
	 * Java serialization.
	 */
	protected transient CacheKey _persistence_cacheKey;
	/**
	 * Listener installed through _persistence_setPropertyChangeListener; while it is null, setters
	 * emit no change events.
	 */
	protected transient PropertyChangeListener _persistence_listener;
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.queries.FetchGroup _persistence_fetchGroup;
	/**
	 * Flag that is only stored and returned; no method in this class reads it for its own logic.
	 */
	protected transient boolean _persistence_shouldRefreshFetchGroup;
	/**
	 * Session handle, cleared after cloning so a copy does not point at the source's session.
	 */
	protected transient Session _persistence_session;
	/**
	 * Raw List of relationship info; like href and links below, it is only stored and returned.
	 */
	protected transient List _persistence_relationshipInfo;
	protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_href;
	protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_links;

    /**
     * No-argument constructor for new entities; it writes the id field directly, bypassing
     * _persistence_set_id, so no change event or fetch check happens during construction.
     */
    public BaseUUID() {
		super();
		{
			// UUID.randomUUID gives a random version-4 UUID whose toString is the 36-character
			// hyphenated form, so ids made here have that length.
			id = UUID.randomUUID().toString();
		}
    }

  	/**
  	 * Reads the flag without checkDisposed, so it still works after disposal, unlike the field
  	 * getters below.
  	 */
  	@Dispose
    public boolean isDisposed() {
        return this.disposed;
    }

    /**
     * Guard at the start of every public getter and setter of a mapped field; the message appends
     * this object's toString, which this class does not override.
     */
    private void checkDisposed() {
        if (this.isDisposed()) {
            throw new RuntimeException("Object already disposed: "+this);
        }
    }

  	/**
  	 * Idempotent: a second call returns early. It only sets the flag; field values, listener and
  	 * session stay as they were.
  	 */
  	@Dispose
    public void dispose() {
        if (this.isDisposed()) {
            return;
        }
        this.disposed = true;
    }

    /**
     * Pattern shared by all public getters: fail fast when disposed, then read through the
     * _persistence_get_ accessor so the fetch-group check runs before the field is returned.
     */
    public String getId() {
        checkDisposed();
		return _persistence_get_id();
    }

    /**
     * The change listener sees the old and new id. Because hashCode depends on id, changing it
     * while the object sits in a hash-based collection leaves it filed under its old hash.
     */
    public void setId(String id) {
        checkDisposed();
		_persistence_set_id(id);
    }

    public int getVersion() {
        checkDisposed();
		return _persistence_get_version();
    }

    public void setVersion(int version) {
        checkDisposed();
		_persistence_set_version(version);
    }

    public String getCreatedBy() {
        checkDisposed();
		return _persistence_get_createdBy();
    }

    public void setCreatedBy(String createdBy) {
        checkDisposed();
		_persistence_set_createdBy(createdBy);
    }

    public Date getCreated() {
        checkDisposed();
		return _persistence_get_created();
    }

    public void setCreated(Date created) {
        checkDisposed();
		_persistence_set_created(created);
    }

    public String getUpdatedBy() {
        checkDisposed();
		return _persistence_get_updatedBy();
    }

    public void setUpdatedBy(String updatedBy) {
        checkDisposed();
		_persistence_set_updatedBy(updatedBy);
    }

    public Date getUpdated() {
        checkDisposed();
		return _persistence_get_updated();
    }

    public void setUpdated(Date updated) {
        checkDisposed();
		_persistence_set_updated(updated);
    }

    public String getDomkey() {
        checkDisposed();
		return _persistence_get_domkey();
    }

    public void setDomkey(String domkey) {
        checkDisposed();
		_persistence_set_domkey(domkey);
    }

    public String getHiddenAttriute() {
        checkDisposed();
		return _persistence_get_hiddenAttriute();
    }

    public void setHiddenAttriute(String hiddenAttriute) {
        checkDisposed();
		_persistence_set_hiddenAttriute(hiddenAttriute);
    }

    public String getReadonlyAttribute() {
        checkDisposed();
		return _persistence_get_readonlyAttribute();
    }

    public void setReadonlyAttribute(String readonlyAttribute) {
        checkDisposed();
		_persistence_set_readonlyAttribute(readonlyAttribute);
    }

    public Boolean getBoolAttribute() {
        checkDisposed();
		return _persistence_get_boolAttribute();
    }

    public void setBoolAttribute(Boolean boolAttribute) {
        checkDisposed();
		_persistence_set_boolAttribute(boolAttribute);
    }

    public java.math.BigDecimal getBigdecimalAttribute() {
        checkDisposed();
		return _persistence_get_bigdecimalAttribute();
    }

    public void setBigdecimalAttribute(java.math.BigDecimal bigdecimalAttribute) {
        checkDisposed();
		_persistence_set_bigdecimalAttribute(bigdecimalAttribute);
    }

    public java.util.Date getBirthdateAttribute() {
        checkDisposed();
		return _persistence_get_birthdateAttribute();
    }

    public void setBirthdateAttribute(java.util.Date birthdateAttribute) {
        checkDisposed();
		_persistence_set_birthdateAttribute(birthdateAttribute);
    }

    public Byte getByteAttribute() {
        checkDisposed();
		return _persistence_get_byteAttribute();
    }

    public void setByteAttribute(Byte byteAttribute) {
        checkDisposed();
		_persistence_set_byteAttribute(byteAttribute);
    }

    public Date getDateAttribute() {
        checkDisposed();
		return _persistence_get_dateAttribute();
    }

    public void setDateAttribute(Date dateAttribute) {
        checkDisposed();
		_persistence_set_dateAttribute(dateAttribute);
    }

    public java.util.Date getDateonlyAttribute() {
        checkDisposed();
		return _persistence_get_dateonlyAttribute();
    }

    public void setDateonlyAttribute(java.util.Date dateonlyAttribute) {
        checkDisposed();
		_persistence_set_dateonlyAttribute(dateonlyAttribute);
    }

    public Date getDatetimeAttribute() {
        checkDisposed();
		return _persistence_get_datetimeAttribute();
    }

    public void setDatetimeAttribute(Date datetimeAttribute) {
        checkDisposed();
		_persistence_set_datetimeAttribute(datetimeAttribute);
    }

    public Double getDoubleAttribute() {
        checkDisposed();
		return _persistence_get_doubleAttribute();
    }

    public void setDoubleAttribute(Double doubleAttribute) {
        checkDisposed();
		_persistence_set_doubleAttribute(doubleAttribute);
    }

    public Float getFloatAttribute() {
        checkDisposed();
		return _persistence_get_floatAttribute();
    }

    public void setFloatAttribute(Float floatAttribute) {
        checkDisposed();
		_persistence_set_floatAttribute(floatAttribute);
    }

    public Integer getIntAttribute() {
        checkDisposed();
		return _persistence_get_intAttribute();
    }

    public void setIntAttribute(Integer intAttribute) {
        checkDisposed();
		_persistence_set_intAttribute(intAttribute);
    }

    public Long getLongAttribute() {
        checkDisposed();
		return _persistence_get_longAttribute();
    }

    public void setLongAttribute(Long longAttribute) {
        checkDisposed();
		_persistence_set_longAttribute(longAttribute);
    }

    public String getPasswordAttribute() {
        checkDisposed();
		return _persistence_get_passwordAttribute();
    }

    public void setPasswordAttribute(String passwordAttribute) {
        checkDisposed();
		_persistence_set_passwordAttribute(passwordAttribute);
    }

    public Double getPriceAttribute() {
        checkDisposed();
		return _persistence_get_priceAttribute();
    }

    public void setPriceAttribute(Double priceAttribute) {
        checkDisposed();
		_persistence_set_priceAttribute(priceAttribute);
    }

    public Short getShortAttribute() {
        checkDisposed();
		return _persistence_get_shortAttribute();
    }

    public void setShortAttribute(Short shortAttribute) {
        checkDisposed();
		_persistence_set_shortAttribute(shortAttribute);
    }

    public String getStringAttribute() {
        checkDisposed();
		return _persistence_get_stringAttribute();
    }

    public void setStringAttribute(String stringAttribute) {
        checkDisposed();
		_persistence_set_stringAttribute(stringAttribute);
    }

    public String getTextAreaAttribute() {
        checkDisposed();
		return _persistence_get_textAreaAttribute();
    }

    public void setTextAreaAttribute(String textAreaAttribute) {
        checkDisposed();
		_persistence_set_textAreaAttribute(textAreaAttribute);
    }

    public Date getTimeAttribute() {
        checkDisposed();
		return _persistence_get_timeAttribute();
    }

    public void setTimeAttribute(Date timeAttribute) {
        checkDisposed();
		_persistence_set_timeAttribute(timeAttribute);
    }

    public Integer getRangeIntAttribute() {
        checkDisposed();
		return _persistence_get_rangeIntAttribute();
    }

    public void setRangeIntAttribute(Integer rangeIntAttribute) {
        checkDisposed();
		_persistence_set_rangeIntAttribute(rangeIntAttribute);
    }

    public String getFilterAttribute() {
        checkDisposed();
		return _persistence_get_filterAttribute();
    }

    public void setFilterAttribute(String filterAttribute) {
        checkDisposed();
		_persistence_set_filterAttribute(filterAttribute);
    }

    public String getIbandeAttribute() {
        checkDisposed();
		return _persistence_get_ibandeAttribute();
    }

    public void setIbandeAttribute(String ibandeAttribute) {
        checkDisposed();
		_persistence_set_ibandeAttribute(ibandeAttribute);
    }

    public Character getSeperator() {
        checkDisposed();
		return _persistence_get_seperator();
    }

    public void setSeperator(Character seperator) {
        checkDisposed();
		_persistence_set_seperator(seperator);
    }

    public String getStringLen1Attribute() {
        checkDisposed();
		return _persistence_get_stringLen1Attribute();
    }

    public void setStringLen1Attribute(String stringLen1Attribute) {
        checkDisposed();
		_persistence_set_stringLen1Attribute(stringLen1Attribute);
    }

	/**
	 * Equal when the exact runtime class matches, the ids are equal (both null also counts as
	 * equal), and the versions match. Example: two copies of one id at versions 3 and 4 are
	 * unequal, while at 3 and 3 they are equal. It reads through the _persistence_get_ accessors,
	 * so it skips the disposed check but still runs fetch-group checks.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass means a subclass instance never equals a BaseUUID or an instance of
		// another subclass, even with the same id.
		if (getClass() != obj.getClass())
			return false;
		BaseUUID other = (BaseUUID) obj;
		if (_persistence_get_id() == null) {
			if (other._persistence_get_id() != null)
				return false;
		} else if (!_persistence_get_id().equals(other._persistence_get_id()))
			return false;
		// version is a primitive int, so == compares values and there is no null case.
		if (other._persistence_get_version() !=  _persistence_get_version())
			return false;
		return true;
	}

	/**
	 * Delegates to equalVersions, so equals includes the version while hashCode does not; equal
	 * objects still share a hash, since equal ids give equal hashes.
	 */
	@Override
	public boolean equals(Object obj) {
		return equalVersions(obj);
	}

	/**
	 * Hash from id alone: 31 * 1 + id.hashCode(), or 31 * 1 + 0 = 31 when id is null.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_persistence_get_id() == null) ? 0 : _persistence_get_id().hashCode());
		return result;
	}

    /**
     * JPA pre-remove callback, empty here; being protected, a subclass may override it to act
     * before a remove.
     */
    @PreRemove
    protected void preRemove() {
    }

	/**
	 * Run on a copy after cloning: drops listener, fetch group, session and cached primary key so
	 * the copy shares none of them with its source, then returns this.
	 */
	public Object _persistence_post_clone() {
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Shallow field copy through Object.clone; because the class implements Cloneable,
	 * CloneNotSupportedException does not arise, and rethrow passes any other Throwable on
	 * unchecked.
	 */
	public Object _persistence_shallow_clone() {
		try {
			return super.clone();
		} catch(Throwable exception) {
			// rethrow always throws, so the throw keyword only satisfies Java's rule that this
			// method must end in a return or a throw.
			throw rethrow(exception);
		}
	}

	/**
	 * Provider-side primary key, distinct from getId, which returns the id field.
	 */
	public Object _persistence_getId() {
		return _persistence_primaryKey;
	}

	public void _persistence_setId(Object primaryKey) {
		_persistence_primaryKey = primaryKey;
	}

	/**
	 * Plain holder for the cache key the provider assigns; nothing in this class reads it.
	 */
	public CacheKey _persistence_getCacheKey() {
		return _persistence_cacheKey;
	}

	public void _persistence_setCacheKey(CacheKey cacheKey) {
		_persistence_cacheKey = cacheKey;
	}

	/**
	 * Factory for empty instances; it calls the PersistenceObject constructor, which skips the
	 * UUID assignment.
	 */
	public Object _persistence_new(PersistenceObject object) {
		return new BaseUUID(object);
	}

	/**
	 * Leaves every field at its default, including a null id and version 0; the argument is
	 * ignored.
	 */
	public BaseUUID(PersistenceObject object) {
	}

	/**
	 * Name-keyed read taken straight from the field, with no disposed check or fetch-group check.
	 * Names are compared with ==, so a match needs the very same String instance, such as an
	 * interned literal. An unknown name yields null, just as a known field holding null does.
	 */
	public Object _persistence_get(String attributeName) {
		if (attributeName == "byteAttribute") {
			return byteAttribute;
		}
		if (attributeName == "timeAttribute") {
			return timeAttribute;
		}
		if (attributeName == "hiddenAttriute") {
			return hiddenAttriute;
		}
		if (attributeName == "stringLen1Attribute") {
			return stringLen1Attribute;
		}
		if (attributeName == "rangeIntAttribute") {
			return rangeIntAttribute;
		}
		if (attributeName == "intAttribute") {
			return intAttribute;
		}
		if (attributeName == "filterAttribute") {
			return filterAttribute;
		}
		if (attributeName == "longAttribute") {
			return longAttribute;
		}
		if (attributeName == "id") {
			return id;
		}
		if (attributeName == "stringAttribute") {
			return stringAttribute;
		}
		if (attributeName == "boolAttribute") {
			return boolAttribute;
		}
		if (attributeName == "dateAttribute") {
			return dateAttribute;
		}
		if (attributeName == "updatedBy") {
			return updatedBy;
		}
		if (attributeName == "textAreaAttribute") {
			return textAreaAttribute;
		}
		if (attributeName == "created") {
			return created;
		}
		// The primitive version is boxed to an Integer on return.
		if (attributeName == "version") {
			return version;
		}
		if (attributeName == "domkey") {
			return domkey;
		}
		if (attributeName == "priceAttribute") {
			return priceAttribute;
		}
		if (attributeName == "floatAttribute") {
			return floatAttribute;
		}
		if (attributeName == "createdBy") {
			return createdBy;
		}
		if (attributeName == "doubleAttribute") {
			return doubleAttribute;
		}
		if (attributeName == "passwordAttribute") {
			return passwordAttribute;
		}
		if (attributeName == "datetimeAttribute") {
			return datetimeAttribute;
		}
		if (attributeName == "shortAttribute") {
			return shortAttribute;
		}
		if (attributeName == "ibandeAttribute") {
			return ibandeAttribute;
		}
		if (attributeName == "updated") {
			return updated;
		}
		if (attributeName == "readonlyAttribute") {
			return readonlyAttribute;
		}
		if (attributeName == "bigdecimalAttribute") {
			return bigdecimalAttribute;
		}
		if (attributeName == "birthdateAttribute") {
			return birthdateAttribute;
		}
		if (attributeName == "seperator") {
			return seperator;
		}
		if (attributeName == "dateonlyAttribute") {
			return dateonlyAttribute;
		}
		// Reached for any name not matched above, including an equal but non-identical String.
		return null;
	}

	/**
	 * Name-keyed write straight to the field with no change event, fetch check or disposed check;
	 * an unknown name is silently ignored, and each cast throws ClassCastException if the value
	 * has another type.
	 */
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "byteAttribute") {
			byteAttribute = (Byte)value;
			return;
		}
		if (attributeName == "timeAttribute") {
			timeAttribute = (Date)value;
			return;
		}
		if (attributeName == "hiddenAttriute") {
			hiddenAttriute = (String)value;
			return;
		}
		if (attributeName == "stringLen1Attribute") {
			stringLen1Attribute = (String)value;
			return;
		}
		if (attributeName == "rangeIntAttribute") {
			rangeIntAttribute = (Integer)value;
			return;
		}
		if (attributeName == "intAttribute") {
			intAttribute = (Integer)value;
			return;
		}
		if (attributeName == "filterAttribute") {
			filterAttribute = (String)value;
			return;
		}
		if (attributeName == "longAttribute") {
			longAttribute = (Long)value;
			return;
		}
		if (attributeName == "id") {
			id = (String)value;
			return;
		}
		if (attributeName == "stringAttribute") {
			stringAttribute = (String)value;
			return;
		}
		if (attributeName == "boolAttribute") {
			boolAttribute = (Boolean)value;
			return;
		}
		if (attributeName == "dateAttribute") {
			dateAttribute = (Date)value;
			return;
		}
		if (attributeName == "updatedBy") {
			updatedBy = (String)value;
			return;
		}
		if (attributeName == "textAreaAttribute") {
			textAreaAttribute = (String)value;
			return;
		}
		if (attributeName == "created") {
			created = (Date)value;
			return;
		}
		// Unboxing means a null value throws NullPointerException here, and a value of another
		// type throws ClassCastException.
		if (attributeName == "version") {
			version = (Integer)value;
			return;
		}
		if (attributeName == "domkey") {
			domkey = (String)value;
			return;
		}
		if (attributeName == "priceAttribute") {
			priceAttribute = (Double)value;
			return;
		}
		if (attributeName == "floatAttribute") {
			floatAttribute = (Float)value;
			return;
		}
		if (attributeName == "createdBy") {
			createdBy = (String)value;
			return;
		}
		if (attributeName == "doubleAttribute") {
			doubleAttribute = (Double)value;
			return;
		}
		if (attributeName == "passwordAttribute") {
			passwordAttribute = (String)value;
			return;
		}
		if (attributeName == "datetimeAttribute") {
			datetimeAttribute = (Date)value;
			return;
		}
		if (attributeName == "shortAttribute") {
			shortAttribute = (Short)value;
			return;
		}
		if (attributeName == "ibandeAttribute") {
			ibandeAttribute = (String)value;
			return;
		}
		if (attributeName == "updated") {
			updated = (Date)value;
			return;
		}
		if (attributeName == "readonlyAttribute") {
			readonlyAttribute = (String)value;
			return;
		}
		if (attributeName == "bigdecimalAttribute") {
			bigdecimalAttribute = (java.math.BigDecimal)value;
			return;
		}
		if (attributeName == "birthdateAttribute") {
			birthdateAttribute = (java.util.Date)value;
			return;
		}
		if (attributeName == "seperator") {
			seperator = (Character)value;
			return;
		}
		if (attributeName == "dateonlyAttribute") {
			dateonlyAttribute = (java.util.Date)value;
			return;
		}
	}

	/**
	 * Accessor pattern used for every field: the getter runs the fetch check for its attribute
	 * name before returning the field. The setter runs the for-set check, fires the change event
	 * while the old value is still in place, then stores the new value.
	 */
	public Byte _persistence_get_byteAttribute() {
		this._persistence_checkFetched("byteAttribute");
		return byteAttribute;
	}

	public void _persistence_set_byteAttribute(Byte byteAttribute) {
		this._persistence_checkFetchedForSet("byteAttribute");
		// The event is fired before the assignment; afterwards this.byteAttribute would already
		// hold the new value and the listener would see no change.
		_persistence_propertyChange("byteAttribute", this.byteAttribute, byteAttribute);
		this.byteAttribute = byteAttribute;
	}

	public Date _persistence_get_timeAttribute() {
		this._persistence_checkFetched("timeAttribute");
		return timeAttribute;
	}

	public void _persistence_set_timeAttribute(Date timeAttribute) {
		this._persistence_checkFetchedForSet("timeAttribute");
		_persistence_propertyChange("timeAttribute", this.timeAttribute, timeAttribute);
		this.timeAttribute = timeAttribute;
	}

	public String _persistence_get_hiddenAttriute() {
		this._persistence_checkFetched("hiddenAttriute");
		return hiddenAttriute;
	}

	public void _persistence_set_hiddenAttriute(String hiddenAttriute) {
		this._persistence_checkFetchedForSet("hiddenAttriute");
		_persistence_propertyChange("hiddenAttriute", this.hiddenAttriute, hiddenAttriute);
		this.hiddenAttriute = hiddenAttriute;
	}

	public String _persistence_get_stringLen1Attribute() {
		this._persistence_checkFetched("stringLen1Attribute");
		return stringLen1Attribute;
	}

	public void _persistence_set_stringLen1Attribute(String stringLen1Attribute) {
		this._persistence_checkFetchedForSet("stringLen1Attribute");
		_persistence_propertyChange("stringLen1Attribute", this.stringLen1Attribute, stringLen1Attribute);
		this.stringLen1Attribute = stringLen1Attribute;
	}

	public Integer _persistence_get_rangeIntAttribute() {
		this._persistence_checkFetched("rangeIntAttribute");
		return rangeIntAttribute;
	}

	public void _persistence_set_rangeIntAttribute(Integer rangeIntAttribute) {
		this._persistence_checkFetchedForSet("rangeIntAttribute");
		_persistence_propertyChange("rangeIntAttribute", this.rangeIntAttribute, rangeIntAttribute);
		this.rangeIntAttribute = rangeIntAttribute;
	}

	public Integer _persistence_get_intAttribute() {
		this._persistence_checkFetched("intAttribute");
		return intAttribute;
	}

	public void _persistence_set_intAttribute(Integer intAttribute) {
		this._persistence_checkFetchedForSet("intAttribute");
		_persistence_propertyChange("intAttribute", this.intAttribute, intAttribute);
		this.intAttribute = intAttribute;
	}

	public String _persistence_get_filterAttribute() {
		this._persistence_checkFetched("filterAttribute");
		return filterAttribute;
	}

	public void _persistence_set_filterAttribute(String filterAttribute) {
		this._persistence_checkFetchedForSet("filterAttribute");
		_persistence_propertyChange("filterAttribute", this.filterAttribute, filterAttribute);
		this.filterAttribute = filterAttribute;
	}

	public Long _persistence_get_longAttribute() {
		this._persistence_checkFetched("longAttribute");
		return longAttribute;
	}

	public void _persistence_set_longAttribute(Long longAttribute) {
		this._persistence_checkFetchedForSet("longAttribute");
		_persistence_propertyChange("longAttribute", this.longAttribute, longAttribute);
		this.longAttribute = longAttribute;
	}

	/**
	 * The id accessors back getId and setId and are also what equalVersions and hashCode read.
	 */
	public String _persistence_get_id() {
		this._persistence_checkFetched("id");
		return id;
	}

	public void _persistence_set_id(String id) {
		this._persistence_checkFetchedForSet("id");
		_persistence_propertyChange("id", this.id, id);
		this.id = id;
	}

	public String _persistence_get_stringAttribute() {
		this._persistence_checkFetched("stringAttribute");
		return stringAttribute;
	}

	public void _persistence_set_stringAttribute(String stringAttribute) {
		this._persistence_checkFetchedForSet("stringAttribute");
		_persistence_propertyChange("stringAttribute", this.stringAttribute, stringAttribute);
		this.stringAttribute = stringAttribute;
	}

	public Boolean _persistence_get_boolAttribute() {
		this._persistence_checkFetched("boolAttribute");
		return boolAttribute;
	}

	public void _persistence_set_boolAttribute(Boolean boolAttribute) {
		this._persistence_checkFetchedForSet("boolAttribute");
		_persistence_propertyChange("boolAttribute", this.boolAttribute, boolAttribute);
		this.boolAttribute = boolAttribute;
	}

	public Date _persistence_get_dateAttribute() {
		this._persistence_checkFetched("dateAttribute");
		return dateAttribute;
	}

	public void _persistence_set_dateAttribute(Date dateAttribute) {
		this._persistence_checkFetchedForSet("dateAttribute");
		_persistence_propertyChange("dateAttribute", this.dateAttribute, dateAttribute);
		this.dateAttribute = dateAttribute;
	}

	public String _persistence_get_updatedBy() {
		this._persistence_checkFetched("updatedBy");
		return updatedBy;
	}

	public void _persistence_set_updatedBy(String updatedBy) {
		this._persistence_checkFetchedForSet("updatedBy");
		_persistence_propertyChange("updatedBy", this.updatedBy, updatedBy);
		this.updatedBy = updatedBy;
	}

	public String _persistence_get_textAreaAttribute() {
		this._persistence_checkFetched("textAreaAttribute");
		return textAreaAttribute;
	}

	public void _persistence_set_textAreaAttribute(String textAreaAttribute) {
		this._persistence_checkFetchedForSet("textAreaAttribute");
		_persistence_propertyChange("textAreaAttribute", this.textAreaAttribute, textAreaAttribute);
		this.textAreaAttribute = textAreaAttribute;
	}

	public Date _persistence_get_created() {
		this._persistence_checkFetched("created");
		return created;
	}

	public void _persistence_set_created(Date created) {
		this._persistence_checkFetchedForSet("created");
		_persistence_propertyChange("created", this.created, created);
		this.created = created;
	}

	public int _persistence_get_version() {
		this._persistence_checkFetched("version");
		return version;
	}

	public void _persistence_set_version(int version) {
		this._persistence_checkFetchedForSet("version");
		// The ints are boxed into fresh Integer objects, which are always distinct references, so
		// the != test in _persistence_propertyChange passes and an event fires even when the
		// version is set to its current value.
		_persistence_propertyChange("version", new Integer(this.version), new Integer(version));
		this.version = version;
	}

	public String _persistence_get_domkey() {
		this._persistence_checkFetched("domkey");
		return domkey;
	}

	public void _persistence_set_domkey(String domkey) {
		this._persistence_checkFetchedForSet("domkey");
		_persistence_propertyChange("domkey", this.domkey, domkey);
		this.domkey = domkey;
	}

	public Double _persistence_get_priceAttribute() {
		this._persistence_checkFetched("priceAttribute");
		return priceAttribute;
	}

	public void _persistence_set_priceAttribute(Double priceAttribute) {
		this._persistence_checkFetchedForSet("priceAttribute");
		_persistence_propertyChange("priceAttribute", this.priceAttribute, priceAttribute);
		this.priceAttribute = priceAttribute;
	}

	public Float _persistence_get_floatAttribute() {
		this._persistence_checkFetched("floatAttribute");
		return floatAttribute;
	}

	public void _persistence_set_floatAttribute(Float floatAttribute) {
		this._persistence_checkFetchedForSet("floatAttribute");
		_persistence_propertyChange("floatAttribute", this.floatAttribute, floatAttribute);
		this.floatAttribute = floatAttribute;
	}

	public String _persistence_get_createdBy() {
		this._persistence_checkFetched("createdBy");
		return createdBy;
	}

	public void _persistence_set_createdBy(String createdBy) {
		this._persistence_checkFetchedForSet("createdBy");
		_persistence_propertyChange("createdBy", this.createdBy, createdBy);
		this.createdBy = createdBy;
	}

	public Double _persistence_get_doubleAttribute() {
		this._persistence_checkFetched("doubleAttribute");
		return doubleAttribute;
	}

	public void _persistence_set_doubleAttribute(Double doubleAttribute) {
		this._persistence_checkFetchedForSet("doubleAttribute");
		_persistence_propertyChange("doubleAttribute", this.doubleAttribute, doubleAttribute);
		this.doubleAttribute = doubleAttribute;
	}

	public String _persistence_get_passwordAttribute() {
		this._persistence_checkFetched("passwordAttribute");
		return passwordAttribute;
	}

	public void _persistence_set_passwordAttribute(String passwordAttribute) {
		this._persistence_checkFetchedForSet("passwordAttribute");
		_persistence_propertyChange("passwordAttribute", this.passwordAttribute, passwordAttribute);
		this.passwordAttribute = passwordAttribute;
	}

	public Date _persistence_get_datetimeAttribute() {
		this._persistence_checkFetched("datetimeAttribute");
		return datetimeAttribute;
	}

	public void _persistence_set_datetimeAttribute(Date datetimeAttribute) {
		this._persistence_checkFetchedForSet("datetimeAttribute");
		_persistence_propertyChange("datetimeAttribute", this.datetimeAttribute, datetimeAttribute);
		this.datetimeAttribute = datetimeAttribute;
	}

	public Short _persistence_get_shortAttribute() {
		this._persistence_checkFetched("shortAttribute");
		return shortAttribute;
	}

	public void _persistence_set_shortAttribute(Short shortAttribute) {
		this._persistence_checkFetchedForSet("shortAttribute");
		_persistence_propertyChange("shortAttribute", this.shortAttribute, shortAttribute);
		this.shortAttribute = shortAttribute;
	}

	public String _persistence_get_ibandeAttribute() {
		this._persistence_checkFetched("ibandeAttribute");
		return ibandeAttribute;
	}

	public void _persistence_set_ibandeAttribute(String ibandeAttribute) {
		this._persistence_checkFetchedForSet("ibandeAttribute");
		_persistence_propertyChange("ibandeAttribute", this.ibandeAttribute, ibandeAttribute);
		this.ibandeAttribute = ibandeAttribute;
	}

	public Date _persistence_get_updated() {
		this._persistence_checkFetched("updated");
		return updated;
	}

	public void _persistence_set_updated(Date updated) {
		this._persistence_checkFetchedForSet("updated");
		_persistence_propertyChange("updated", this.updated, updated);
		this.updated = updated;
	}

	public String _persistence_get_readonlyAttribute() {
		this._persistence_checkFetched("readonlyAttribute");
		return readonlyAttribute;
	}

	public void _persistence_set_readonlyAttribute(String readonlyAttribute) {
		this._persistence_checkFetchedForSet("readonlyAttribute");
		_persistence_propertyChange("readonlyAttribute", this.readonlyAttribute, readonlyAttribute);
		this.readonlyAttribute = readonlyAttribute;
	}

	public java.math.BigDecimal _persistence_get_bigdecimalAttribute() {
		this._persistence_checkFetched("bigdecimalAttribute");
		return bigdecimalAttribute;
	}

	public void _persistence_set_bigdecimalAttribute(java.math.BigDecimal bigdecimalAttribute) {
		this._persistence_checkFetchedForSet("bigdecimalAttribute");
		_persistence_propertyChange("bigdecimalAttribute", this.bigdecimalAttribute, bigdecimalAttribute);
		this.bigdecimalAttribute = bigdecimalAttribute;
	}

	public java.util.Date _persistence_get_birthdateAttribute() {
		this._persistence_checkFetched("birthdateAttribute");
		return birthdateAttribute;
	}

	public void _persistence_set_birthdateAttribute(java.util.Date birthdateAttribute) {
		this._persistence_checkFetchedForSet("birthdateAttribute");
		_persistence_propertyChange("birthdateAttribute", this.birthdateAttribute, birthdateAttribute);
		this.birthdateAttribute = birthdateAttribute;
	}

	public Character _persistence_get_seperator() {
		this._persistence_checkFetched("seperator");
		return seperator;
	}

	public void _persistence_set_seperator(Character seperator) {
		this._persistence_checkFetchedForSet("seperator");
		_persistence_propertyChange("seperator", this.seperator, seperator);
		this.seperator = seperator;
	}

	public java.util.Date _persistence_get_dateonlyAttribute() {
		this._persistence_checkFetched("dateonlyAttribute");
		return dateonlyAttribute;
	}

	public void _persistence_set_dateonlyAttribute(java.util.Date dateonlyAttribute) {
		this._persistence_checkFetchedForSet("dateonlyAttribute");
		_persistence_propertyChange("dateonlyAttribute", this.dateonlyAttribute, dateonlyAttribute);
		this.dateonlyAttribute = dateonlyAttribute;
	}

	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return _persistence_listener;
	}

	/**
	 * Installing a listener turns on change events from every _persistence_set_ method; passing
	 * null turns them off.
	 */
	public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
		_persistence_listener = listener;
	}

	/**
	 * Fires only when a listener is set and old and new are different references. Example: setting
	 * stringAttribute from "a" to an equal but separate "a" String still fires, while setting the
	 * same object again, or null over null, does not.
	 */
	public void _persistence_propertyChange(String propertyName, Object oldValue, Object newValue) {
		if (_persistence_listener != null && oldValue != newValue) {
			// The event's source is this entity, and it carries the attribute name exactly as the
			// setter passed it.
			_persistence_listener.propertyChange(new PropertyChangeEvent(this, propertyName, oldValue, newValue));
		}
	}

	public Session _persistence_getSession() {
		return _persistence_session;
	}

	/**
	 * Plain holder for the session; _persistence_post_clone resets it to null on copies.
	 */
	public void _persistence_setSession(Session session) {
		_persistence_session = session;
	}

	public org.eclipse.persistence.queries.FetchGroup _persistence_getFetchGroup() {
		return _persistence_fetchGroup;
	}

	/**
	 * Replacing the group changes which names _persistence_isAttributeFetched accepts; null makes
	 * every attribute count as fetched.
	 */
	public void _persistence_setFetchGroup(org.eclipse.persistence.queries.FetchGroup group) {
		_persistence_fetchGroup = group;
	}

	/**
	 * Returns the stored flag; only the setter below changes it.
	 */
	public boolean _persistence_shouldRefreshFetchGroup() {
		return _persistence_shouldRefreshFetchGroup;
	}

	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefresh) {
		_persistence_shouldRefreshFetchGroup = shouldRefresh;
	}

	/**
	 * Empty: the fetch group reference is left as it is.
	 */
	public void _persistence_resetFetchGroup() {
	}

	/**
	 * A null fetch group counts every name as fetched; otherwise the group's
	 * containsAttributeInternal decides.
	 */
	public boolean _persistence_isAttributeFetched(String attributeName) {
		return (_persistence_fetchGroup == null) ||  _persistence_fetchGroup.containsAttributeInternal(attributeName);
	}

	/**
	 * The tracker and name are handed to EntityManagerImpl.processUnfetchedAttribute only when the
	 * attribute is outside the fetch group; fetched attributes cost just the membership test.
	 */
	public void _persistence_checkFetched(String attributeName) {
		if (!_persistence_isAttributeFetched(attributeName)) {
			org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttribute(((org.eclipse.persistence.queries.FetchGroupTracker)this), attributeName);
		}
	}

	/**
	 * Same test as _persistence_checkFetched, routed to the for-set variant; every
	 * _persistence_set_ method calls it before writing.
	 */
	public void _persistence_checkFetchedForSet(String attributeName) {
		if (!_persistence_isAttributeFetched(attributeName)) {
			org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttributeForSet(((org.eclipse.persistence.queries.FetchGroupTracker)this), attributeName);
		}
	}

	/**
	 * Stored and handed back as is; no method in this class reads the list.
	 */
	public List _persistence_getRelationships() {
		return _persistence_relationshipInfo;
	}

	public void _persistence_setRelationships(List relationships) {
		_persistence_relationshipInfo = relationships;
	}

	/**
	 * Href and links are plain holders, set and read only through these accessors.
	 */
	public org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_getHref() {
		return _persistence_href;
	}

	public void _persistence_setHref(org.eclipse.persistence.internal.jpa.rs.metadata.model.Link href) {
		_persistence_href = href;
	}

	public org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}

	public void _persistence_setLinks(org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks links) {
		_persistence_links = links;
	}

	/**
	 * Generic rethrow: the unchecked cast to T is erased at run time, so any Throwable, checked or
	 * not, leaves the method unchanged without callers having to declare it. The declared
	 * RuntimeException return value is never produced.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
