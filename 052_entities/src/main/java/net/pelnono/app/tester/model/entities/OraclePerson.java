/*
 * Maps the ORACLE_PERSON table to a person entity with first and last name, two dates, two
 * rich-text strings and a lazy many-to-one link to OracleCompany. Public getters and setters first
 * refuse use after disposal, then go through the _persistence_get_ and _persistence_set_
 * accessors, which run a fetch check and report the property change before touching the field. The
 * company link is held in a value holder, and every company read and write passes through it.
 * setCompany also asks the old and new OracleCompany to update their people lists. prepersist runs
 * before insert and after load to build the domain key from the last and first name.
 */
package net.pelnono.app.tester.model.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.validation.constraints.Past;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.SideKick;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.validation.ErrorSeverity;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "ORACLE_PERSON")
public class OraclePerson extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	/**
	 * firstName			
	 */
	@Column(name = "FIRST_NAME")
	@UIGroup(name = "entityAttributes")

	private String firstName;
	
	/**
	 * lastName			
	 */
	@Column(name = "LAST_NAME")
	@UIGroup(name = "entityAttributes")

	private String lastName;
	
	/**
	 * birthdate			
	 */
	@Column(name = "BIRTHDATE")
	@Temporal(TemporalType.DATE)
	@UIGroup(name = "entityAttributes")

	@Properties(properties = @Property(key="Date", value="DAY") )
	@Valid
	@Past(payload={ErrorSeverity.class})

	private Date birthdate;
	
	/**
	 * anotherDate			
	 */
	@Column(name = "ANOTHER_DATE")
	@Temporal(TemporalType.DATE)
	@UIGroup(name = "entityAttributes")

	@Valid

	private Date anotherDate;
	
	/**
	 * company			
	 */
	@ManyToOne(fetch=FetchType.	LAZY)
	@JoinColumn(name = "COMPANY_ID")
	@SideKick
	private OracleCompany company;
	
	/**
	 * rtAttribute			
	 */
	@Column(name = "RT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")

	@Properties(properties = @Property(key="type", value="richTextArea") )
	private String rtAttribute;
	
	/**
	 * rtshortAttribute			
	 */
	@Column(name = "RTSHORT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")

	@Properties(properties = {
			@Property(key="type", value="richTextArea")	,
			@Property(key="length", value="1024"),  
			@Property(key="height", value = "2")
	})
 
	private String rtshortAttribute;
    static final long serialVersionUID = -181271895211099571L; 
	public OraclePerson() {
		super();
	}
	
	/**
	 * Called first by every public getter and setter here; internalSetCompany, prepersist and the
	 * _persistence_ accessors skip it and keep working after disposal.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public String getFirstName() {
		checkDisposed();
		return _persistence_get_firstName();
	}
	
	/**
	 * Like every scalar setter here, it rejects a disposed object and then delegates, so the
	 * change is reported to _persistence_propertyChange before the field is assigned.
	 */
	public void setFirstName(String firstName) {
		checkDisposed();
		this._persistence_set_firstName(firstName);
	}

	public String getLastName() {
		checkDisposed();
		return _persistence_get_lastName();
	}
	
	public void setLastName(String lastName) {
		checkDisposed();
		this._persistence_set_lastName(lastName);
	}

	public Date getBirthdate() {
		checkDisposed();
		return _persistence_get_birthdate();
	}
	
	public void setBirthdate(Date birthdate) {
		checkDisposed();
		this._persistence_set_birthdate(birthdate);
	}

	public Date getAnotherDate() {
		checkDisposed();
		return _persistence_get_anotherDate();
	}
	
	public void setAnotherDate(Date anotherDate) {
		checkDisposed();
		this._persistence_set_anotherDate(anotherDate);
	}

	public OracleCompany getCompany() {
		checkDisposed();
		return _persistence_get_company();
	}
	
	/**
	 * The old company must be asked to drop this person before internalSetCompany runs, because
	 * afterwards _persistence_get_company returns the new value and the old one can no longer be
	 * reached. Passing null only removes this person from the old company; passing the current
	 * company removes and then re-adds it.
	 */
	public void setCompany(OracleCompany company) {
		checkDisposed();
		if(this._persistence_get_company() != null) {
			this._persistence_get_company().internalRemoveFromPeople(this);
		}
		internalSetCompany(company);
		if(this._persistence_get_company() != null) {
			this._persistence_get_company().internalAddToPeople(this);
		}
	}
	
	/**
	 * Sets the link without disposal checks and without telling either company, so the caller must
	 * keep the company's people list in step.
	 */
	public void internalSetCompany(OracleCompany company) {
		this._persistence_set_company(company);
	}

	public String getRtAttribute() {
		checkDisposed();
		return _persistence_get_rtAttribute();
	}
	
	public void setRtAttribute(String rtAttribute) {
		checkDisposed();
		this._persistence_set_rtAttribute(rtAttribute);
	}

	public String getRtshortAttribute() {
		checkDisposed();
		return _persistence_get_rtshortAttribute();
	}
	
	public void setRtshortAttribute(String rtshortAttribute) {
		checkDisposed();
		this._persistence_set_rtshortAttribute(rtshortAttribute);
	}

	@PrePersist	
 	@PostLoad	
	public void prepersist(){
		this.setDomkey(_persistence_get_lastName() + ", " + _persistence_get_firstName());
		this.setReadonlyAttribute("readonly");
	}	
	
	@Override
	@PreRemove	
	protected void preRemove(){
		
	}
    /**
     * Clones the company value holder so the copy does not share it with the source object, then
     * clears listener, fetch group, session and primary key so the copy carries none of them.
     */
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if (_persistence_company_vh != null)
            _persistence_company_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_company_vh.clone();
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
        return new OraclePerson(parent);
    }
    /**
     * Used by _persistence_new to build an empty instance tied to the given parent object.
     */
    public OraclePerson(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
        super(parent);
    }
    /**
     * Reads the raw field for the given attribute name, bypassing fetch checks, change reporting
     * and the company value holder; names not listed fall through to the superclass.
     */
    public Object _persistence_get(String name) {
        if(name  == "lastName") {
            return lastName;
        }
        if(name  == "birthdate") {
            return birthdate;
        }
        if(name  == "company") {
            return company;
        }
        if(name  == "rtshortAttribute") {
            return rtshortAttribute;
        }
        if(name  == "anotherDate") {
            return anotherDate;
        }
        if(name  == "rtAttribute") {
            return rtAttribute;
        }
        if(name  == "firstName") {
            return firstName;
        }
        return super._persistence_get(name);
    }
    /**
     * Writes the raw field with a cast, so a value of the wrong type throws ClassCastException;
     * nothing is reported as a change and the company value holder is not updated.
     */
    public void _persistence_set(String name, Object value) {
        if(name  == "lastName") {
            this.lastName = (String) value;
            return ;
        }
        if(name  == "birthdate") {
            this.birthdate = (Date) value;
            return ;
        }
        if(name  == "company") {
            this.company = (OracleCompany) value;
            return ;
        }
        if(name  == "rtshortAttribute") {
            this.rtshortAttribute = (String) value;
            return ;
        }
        if(name  == "anotherDate") {
            this.anotherDate = (Date) value;
            return ;
        }
        if(name  == "rtAttribute") {
            this.rtAttribute = (String) value;
            return ;
        }
        if(name  == "firstName") {
            this.firstName = (String) value;
            return ;
        }
        super._persistence_set(name, value);
    }
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_company_vh;
    public String _persistence_get_lastName() {
        _persistence_checkFetched("lastName");
        return this.lastName;
    }
    public void _persistence_set_lastName(String lastName) {
        _persistence_checkFetchedForSet("lastName");
        // The change is reported while this.lastName still holds the old value, so the listener
        // receives both old and new; the same order holds in every scalar setter.
        _persistence_propertyChange("lastName", this.lastName, lastName);
        this.lastName = lastName;
    }
    public Date _persistence_get_birthdate() {
        _persistence_checkFetched("birthdate");
        return this.birthdate;
    }
    public void _persistence_set_birthdate(Date birthdate) {
        _persistence_checkFetchedForSet("birthdate");
        _persistence_propertyChange("birthdate", this.birthdate, birthdate);
        this.birthdate = birthdate;
    }

    /** 
     * PersistenceWeavedLazy generated method.
     */
    protected void _persistence_initialize_company_vh() {
        // Creates the holder only once; later calls keep whatever holder is already present,
        // including one installed by _persistence_set_company_vh.
        if (_persistence_company_vh == null) {
            // Allows the value holder to ignore unnecessary updates
            this._persistence_company_vh = new ValueHolder(this.company);
            this._persistence_company_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /** 
     * PersistenceWeavedLazy generated method.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_company_vh() {
        _persistence_initialize_company_vh();
        // If the value is not newly set.
        // Use the property setter to ensure bidirectional relationships get
        // maintained.
        if (_persistence_company_vh.isCoordinatedWithProperty() || _persistence_company_vh.isNewlyWeavedValueHolder()) {
            OracleCompany company = _persistence_get_company();
            if (company != _persistence_company_vh.getValue()) {
                _persistence_set_company(company);
            }
        }
        return _persistence_company_vh;
    }

    /** 
     * PersistenceWeavedLazy generated method.
     */
    public void _persistence_set_company_vh(WeavedAttributeValueHolderInterface company_vh) {
        this._persistence_company_vh = company_vh;
        // An instantiated holder already has a value, which is copied into the field through the
        // setter when it differs. Otherwise the field is nulled, so the next read takes its value
        // from the holder.
        if (company_vh.isInstantiated()) {
            OracleCompany company = _persistence_get_company();
            Object originalCompany = company_vh.getValue();
            if (company != originalCompany) {
                _persistence_set_company((OracleCompany) originalCompany);
            }
        } else {
            // Clear reference to branch lazy if not in lazy mode.
            this.company = null;
        }
    }
    public OracleCompany _persistence_get_company() {
        _persistence_checkFetched("company");
        _persistence_initialize_company_vh();
        // The field is overwritten from the holder on every read, so the holder is the source of
        // truth and the field mirrors it.
        company = (OracleCompany) _persistence_company_vh.getValue();
        return company;
    }
    public void _persistence_set_company(OracleCompany company) {
        _persistence_checkFetchedForSet("company");
        _persistence_initialize_company_vh();
        // Syncing the field from the holder first makes the reported old value the holder's
        // current one, not a stale field; then both field and holder get the new company.
        this.company = (OracleCompany) _persistence_company_vh.getValue();
        _persistence_propertyChange("company", this.company, company);
        this.company = company;
        _persistence_company_vh.setValue(company);
    }
    public String _persistence_get_rtshortAttribute() {
        _persistence_checkFetched("rtshortAttribute");
        return this.rtshortAttribute;
    }
    public void _persistence_set_rtshortAttribute(String rtshortAttribute) {
        _persistence_checkFetchedForSet("rtshortAttribute");
        _persistence_propertyChange("rtshortAttribute", this.rtshortAttribute, rtshortAttribute);
        this.rtshortAttribute = rtshortAttribute;
    }
    public Date _persistence_get_anotherDate() {
        _persistence_checkFetched("anotherDate");
        return this.anotherDate;
    }
    public void _persistence_set_anotherDate(Date anotherDate) {
        _persistence_checkFetchedForSet("anotherDate");
        _persistence_propertyChange("anotherDate", this.anotherDate, anotherDate);
        this.anotherDate = anotherDate;
    }
    public String _persistence_get_rtAttribute() {
        _persistence_checkFetched("rtAttribute");
        return this.rtAttribute;
    }
    public void _persistence_set_rtAttribute(String rtAttribute) {
        _persistence_checkFetchedForSet("rtAttribute");
        _persistence_propertyChange("rtAttribute", this.rtAttribute, rtAttribute);
        this.rtAttribute = rtAttribute;
    }
    public String _persistence_get_firstName() {
        _persistence_checkFetched("firstName");
        return this.firstName;
    }
    public void _persistence_set_firstName(String firstName) {
        _persistence_checkFetchedForSet("firstName");
        _persistence_propertyChange("firstName", this.firstName, firstName);
        this.firstName = firstName;
    }
}
