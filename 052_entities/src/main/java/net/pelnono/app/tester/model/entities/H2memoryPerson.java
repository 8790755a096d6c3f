/*
 * Models a person row in the H2MEMORY_PERSON table as an extension of H2memoryCommon, with names,
 * two dates, rich-text and browser strings, and a lazily loaded many-to-one link to
 * H2memoryCompany. Each public getter and setter first rejects a disposed object. It then calls a
 * _persistence accessor, which has EclipseLink load any unfetched attribute and notify the change
 * listener before the field is touched. The company link is read and written through a value
 * holder, and setCompany keeps that company's people collection in step. Before insert and after
 * load, prepersist rebuilds the domain key from the last and first names.
 */
package net.pelnono.app.tester.model.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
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

@SuppressWarnings("all")
@Entity
@Table(name = "H2MEMORY_PERSON")
@DiscriminatorValue("H2MEMORY_PERSON")
public class H2memoryPerson extends H2memoryCommon implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	public H2memoryPerson() {
	}

	/**
	 * Guards every public accessor: once isDisposed reports true, any read or write throws a
	 * RuntimeException that names the object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * A second dispose does nothing; the first call hands the work to H2memoryCommon.dispose.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	@Column(name = "FIRST_NAME")
	@UIGroup(name = "entityAttributes")
	private String firstName;
	
	public String getFirstName() {
		checkDisposed();
		return _persistence_get_firstName();
	}

	public void setFirstName(String firstName) {
		checkDisposed();
		_persistence_set_firstName(firstName);
	}

	@Column(name = "LAST_NAME")
	@UIGroup(name = "entityAttributes")
	private String lastName;

	public String getLastName() {
		checkDisposed();
		return _persistence_get_lastName();
	}

	public void setLastName(String lastName) {
		checkDisposed();
		_persistence_set_lastName(lastName);
	}

	@Column(name = "BIRTHDATE")
	@Temporal(TemporalType.DATE)
	@UIGroup(name = "entityAttributes")
	@Properties(properties = {
	  @Property(key="Date", value="DAY")
	    	})
	@Valid
	@Past(payload = ErrorSeverity.class)
	private Date birthdate;

	public Date getBirthdate() {
		checkDisposed();
		return _persistence_get_birthdate();
	}

	public void setBirthdate(Date birthdate) {
		checkDisposed();
		_persistence_set_birthdate(birthdate);
	}

	@Column(name = "ANOTHER_DATE")
	@Temporal(TemporalType.DATE)
	@UIGroup(name = "entityAttributes")
	@Valid
	private Date anotherDate;

	public Date getAnotherDate() {
		checkDisposed();
		return _persistence_get_anotherDate();
	}

	public void setAnotherDate(Date anotherDate) {
		checkDisposed();
		_persistence_set_anotherDate(anotherDate);
	}

	/**
	 * Owning side of the company relation, kept in the COMPANY_ID column. The live value sits in
	 * _persistence_company_vh, so this field can lag until _persistence_get_company copies the
	 * holder's value back.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COMPANY_ID")
	@SideKick
	private H2memoryCompany company;

	public H2memoryCompany getCompany() {
		checkDisposed();
		return _persistence_get_company();
	}

	/**
	 * Keeps both sides consistent: this person leaves the old company's people, the link is
	 * replaced, then the person joins the new company. Passing null only detaches. Passing the
	 * current company removes the person and adds it back.
	 */
	public void setCompany(H2memoryCompany company) {
		checkDisposed();
		if(_persistence_get_company() != null) {
			_persistence_get_company().internalRemoveFromPeople(this);
		}
		// set the given entity as the new owner
		internalSetCompany(company);
		// add this entity to the now owning entity collection
		if(_persistence_get_company() != null) {
			_persistence_get_company().internalAddToPeople(this);
		}
	}

	/**
	 * Sets only this side of the relation, leaves every company's people collection untouched and
	 * skips the disposed check.
	 */
	public void internalSetCompany(H2memoryCompany company) {
		_persistence_set_company(company);
	}

	
	@Column(name = "RT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties = {
          @Property(key = "type", value = "richTextArea")
    })
	private String rtAttribute;

	public String getRtAttribute() {
		checkDisposed();
		return _persistence_get_rtAttribute();
	}

	public void setRtAttribute(String rtAttribute) {
		checkDisposed();
		_persistence_set_rtAttribute(rtAttribute);
	}
	
	/**
	 * Same rich-text type as rtAttribute, with length 1024 and height 2 passed as further
	 * properties.
	 */
	@Column(name = "RTSHORT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties = {
          @Property(key = "type", value = "richTextArea"),
          @Property(key = "length", value = "1024"),
          @Property(key = "height", value = "2")
    })
	private String rtshortAttribute;

	public String getRtshortAttribute() {
		checkDisposed();
		return _persistence_get_rtshortAttribute();
	}

	public void setRtshortAttribute(String rtshortAttribute) {
		checkDisposed();
		_persistence_set_rtshortAttribute(rtshortAttribute);
	}

	
	@Column(name = "MY_DEFAULTTEST_BROWSER")
	@Properties(
	properties = {
	@Property(key="browser", value="https://docs.example/documentation/index.php?title=Default_Page_4_Browser_Control&printable=yes")	})
	private String myDefaulttestBrowser;

	public String getMyDefaulttestBrowser() {
		checkDisposed();
		return _persistence_get_myDefaulttestBrowser();
	}

	public void setMyDefaulttestBrowser(String myDefaulttestBrowser) {
		checkDisposed();
		_persistence_set_myDefaulttestBrowser(myDefaulttestBrowser);
	}




	@Column(name = "MY_BROWSER")
	@Properties(
	properties = {
	@Property(key="browser", value="https://docs.example/documentation/index.php?title=Default_Page_4_Browser_Control&printable=yes")	})
	private String myBrowser;

	public String getMyBrowser() {
		checkDisposed();
		return _persistence_get_myBrowser();
	}

	public void setMyBrowser(String myBrowser) {
		checkDisposed();
		_persistence_set_myBrowser(myBrowser);
	}
	


	/**
	 * Runs before the first insert and after each load, so the domain key matches the stored
	 * names. For lastName "Doe" and firstName "Ann" it becomes "Doe, Ann", and a null name shows
	 * up as the text null. The _persistence getters load unfetched names first.
	 */
	@PrePersist
	@PostLoad
	public void prepersist() {
		this.setDomkey(_persistence_get_lastName() + ", " + _persistence_get_firstName());
	}
	


	@PreRemove
	protected void preRemove() {
		
	}
	
	

	/**
	 * Gives a copied person its own company value holder, so a change to one copy's link does not
	 * reach the other. It then clears the listener, fetch group, session and cached primary key,
	 * so the copy keeps none of the original's tracking state.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_company_vh != null) {
			_persistence_company_vh = (WeavedAttributeValueHolderInterface)_persistence_company_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * Builds a new person through the constructor that passes the factory on to H2memoryCommon.
	 */
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject factory) {
		return new H2memoryPerson(factory);
	}
	public H2memoryPerson (org.eclipse.persistence.internal.descriptors.PersistenceObject factory) {
		super(factory);
	}

	/**
	 * Raw field lookup by attribute name, with no fetch check and no change event. Names not
	 * declared here fall through to H2memoryCommon, and company returns the field rather than the
	 * holder's content.
	 */
	public Object _persistence_get(String attributeName) {
		if (attributeName == "firstName") {
			return firstName;
		}
		if (attributeName == "lastName") {
			return lastName;
		}
		if (attributeName == "anotherDate") {
			return anotherDate;
		}
		if (attributeName == "rtAttribute") {
			return rtAttribute;
		}
		if (attributeName == "birthdate") {
			return birthdate;
		}
		if (attributeName == "myDefaulttestBrowser") {
			return myDefaulttestBrowser;
		}
		if (attributeName == "myBrowser") {
			return myBrowser;
		}
		if (attributeName == "company") {
			return company;
		}
		if (attributeName == "rtshortAttribute") {
			return rtshortAttribute;
		}
		return super._persistence_get(attributeName);
	}
	
	/**
	 * Assigns the field directly through a cast, so a value of the wrong type raises
	 * ClassCastException. Names not declared here go to H2memoryCommon.
	 */
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "firstName") {
			this.firstName = (String)value;
			return;
		}
		if (attributeName == "lastName") {
			this.lastName = (String)value;
			return;
		}
		if (attributeName == "anotherDate") {
			this.anotherDate = (Date)value;
			return;
		}
		if (attributeName == "rtAttribute") {
			this.rtAttribute = (String)value;
			return;
		}
		if (attributeName == "birthdate") {
			this.birthdate = (Date)value;
			return;
		}
		if (attributeName == "myDefaulttestBrowser") {
			this.myDefaulttestBrowser = (String)value;
			return;
		}
		if (attributeName == "myBrowser") {
			this.myBrowser = (String)value;
			return;
		}
		if (attributeName == "company") {
			this.company = (H2memoryCompany)value;
			return;
		}
		if (attributeName == "rtshortAttribute") {
			this.rtshortAttribute = (String)value;
			return;
		}
		super._persistence_set(attributeName, value);
	}
	
	/**
	 * Pattern shared by each scalar accessor below: the getter first loads the attribute if the
	 * fetch group left it out. The setter makes the same check, fires a property-change event with
	 * the old and new values, then assigns.
	 */
	public String _persistence_get_firstName() {
		_persistence_checkFetched("firstName");
		return firstName;
	}
	public void _persistence_set_firstName(String firstName) {
		_persistence_checkFetchedForSet("firstName");
		_persistence_propertyChange("firstName", this.firstName, firstName);
		this.firstName = firstName;
	}
	
	public String _persistence_get_lastName() {
		_persistence_checkFetched("lastName");
		return lastName;
	}
	public void _persistence_set_lastName(String lastName) {
		_persistence_checkFetchedForSet("lastName");
		_persistence_propertyChange("lastName", this.lastName, lastName);
		this.lastName = lastName;
	}
	
	public Date _persistence_get_anotherDate() {
		_persistence_checkFetched("anotherDate");
		return anotherDate;
	}
	public void _persistence_set_anotherDate(Date anotherDate) {
		_persistence_checkFetchedForSet("anotherDate");
		_persistence_propertyChange("anotherDate", this.anotherDate, anotherDate);
		this.anotherDate = anotherDate;
	}
	
	public String _persistence_get_rtAttribute() {
		_persistence_checkFetched("rtAttribute");
		return rtAttribute;
	}
	public void _persistence_set_rtAttribute(String rtAttribute) {
		_persistence_checkFetchedForSet("rtAttribute");
		_persistence_propertyChange("rtAttribute", this.rtAttribute, rtAttribute);
		this.rtAttribute = rtAttribute;
	}
	
	public Date _persistence_get_birthdate() {
		_persistence_checkFetched("birthdate");
		return birthdate;
	}
	public void _persistence_set_birthdate(Date birthdate) {
		_persistence_checkFetchedForSet("birthdate");
		_persistence_propertyChange("birthdate", this.birthdate, birthdate);
		this.birthdate = birthdate;
	}
	
	public String _persistence_get_myDefaulttestBrowser() {
		_persistence_checkFetched("myDefaulttestBrowser");
		return myDefaulttestBrowser;
	}
	public void _persistence_set_myDefaulttestBrowser(String myDefaulttestBrowser) {
		_persistence_checkFetchedForSet("myDefaulttestBrowser");
		_persistence_propertyChange("myDefaulttestBrowser", this.myDefaulttestBrowser, myDefaulttestBrowser);
		this.myDefaulttestBrowser = myDefaulttestBrowser;
	}
	
	public String _persistence_get_myBrowser() {
		_persistence_checkFetched("myBrowser");
		return myBrowser;
	}
	public void _persistence_set_myBrowser(String myBrowser) {
		_persistence_checkFetchedForSet("myBrowser");
		_persistence_propertyChange("myBrowser", this.myBrowser, myBrowser);
		this.myBrowser = myBrowser;
	}
	
	
	static final long serialVersionUID = -689741485764249512L;
	/**
	 * Wraps the company reference for lazy loading. It is neither a mapped column nor written to
	 * XML, and it is created on first use.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_company_vh;
	/**
	 * Seeds the holder with the current field value and flags it as newly created, which
	 * _persistence_get_company_vh checks.
	 */
	protected void _persistence_initialize_company_vh() {
		if (_persistence_company_vh == null) {
			_persistence_company_vh = new ValueHolder(company);
			_persistence_company_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	/**
	 * When the holder is coordinated with the property or newly created, reads the company and
	 * re-sets it through _persistence_set_company if it differs from the holder's value. It then
	 * returns the holder.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_company_vh() {
		_persistence_initialize_company_vh();
		if (_persistence_company_vh.isCoordinatedWithProperty() || _persistence_company_vh.isNewlyWeavedValueHolder()) {
			H2memoryCompany company = _persistence_get_company();
			if (company != _persistence_company_vh.getValue()) {
				_persistence_set_company(company);
			}
		}
		return _persistence_company_vh;
	}
	/**
	 * Installs a holder supplied from outside. An already loaded value is copied into the field
	 * through the setter, while an unloaded one clears the field so the next read goes through the
	 * holder.
	 */
	public void _persistence_set_company_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_company_vh = value;
		if (value.isInstantiated()) {
			H2memoryCompany company = _persistence_get_company();
			Object valuesCompany = value.getValue();
			if (company != valuesCompany) {
				_persistence_set_company((H2memoryCompany)valuesCompany);
			}
		} else {
			company = null;
		}
	}
		
	/**
	 * Reading calls the holder's getValue, which may load the company lazily, and stores the
	 * result back into the field.
	 */
	public H2memoryCompany _persistence_get_company() {
		_persistence_checkFetched("company");
		_persistence_initialize_company_vh();
		company = (H2memoryCompany)_persistence_company_vh.getValue();
		return company;
	}
	/**
	 * The field is first refreshed from the holder, so the change event carries the real previous
	 * company. After that, both the field and the holder take the new value.
	 */
	public void _persistence_set_company(H2memoryCompany company) {
		_persistence_checkFetchedForSet("company");
		_persistence_initialize_company_vh();
		this.company = (H2memoryCompany)_persistence_company_vh.getValue();
		_persistence_propertyChange("company", this.company, company);
		this.company = company;
		_persistence_company_vh.setValue(company);
	}
	
	public String _persistence_get_rtshortAttribute() {
		_persistence_checkFetched("rtshortAttribute");
		return rtshortAttribute;
	}
	public void _persistence_set_rtshortAttribute(String rtshortAttribute) {
		_persistence_checkFetchedForSet("rtshortAttribute");
		_persistence_propertyChange("rtshortAttribute", this.rtshortAttribute, rtshortAttribute);
		this.rtshortAttribute = rtshortAttribute;
	}
	


}
