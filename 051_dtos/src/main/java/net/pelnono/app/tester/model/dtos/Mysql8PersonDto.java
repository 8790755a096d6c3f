/*
 * Holds a person's names, two dates, two rich-text strings and the Mysql8CompanyDto they belong
 * to, and every setter fires a property change event. setCompany keeps the company link consistent
 * on both sides. It asks the current company to drop this person, assigns the new company through
 * internalSetCompany, then asks the new company to add the person. Mysql8CompanyDto.addToPeople
 * and removeFromPeople delegate to setCompany, so both sides follow the same sequence. Once the
 * DTO is disposed, the setters throw, while most getters log and still return the value.
 */
package net.pelnono.app.tester.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.SideKick;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * getId, isDisposed, firePropertyChange and the propertyChangeSupport field are not declared here;
 * they come from the inherited types.
 */
@IsDto 
@SuppressWarnings("all")
public class Mysql8PersonDto extends BaseUUIDDto implements IDto,Serializable, PropertyChangeListener {
	
	private static Logger log = LoggerFactory.getLogger(Mysql8PersonDto.class);
	
	
	@UIGroup(name="entityAttributes")
	private String firstName;
	
	@UIGroup(name="entityAttributes")
	private String lastName;
	
	@Properties(properties = {
		 @Property ( key = "Date", value = "DAY")	 
		
	})
	@javax.validation.Valid
	@UIGroup(name="entityAttributes")
	@javax.validation.constraints.Past(payload = {
		 org.eclipse.osbp.runtime.common.validation.ErrorSeverity.class
	})
	private java.util.Date birthdate;
	
	@javax.validation.Valid
	@UIGroup(name="entityAttributes")
	private java.util.Date anotherDate;
	
	/**
	 * Usually changed through setCompany. internalSetCompany writes it without touching either
	 * company's people list.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	@UIGroup(name="entityAttributes")
	@SideKick
	private Mysql8CompanyDto company;
	
	@Properties(properties = {
		 @Property ( key = "type", value = "richTextArea")	 
		
	})
	@UIGroup(name="rtAttributeTest")
	private String rtAttribute;
	
	/**
	 * The key/value properties are annotation metadata only; the field is a plain String with no
	 * length check in this class.
	 */
	@Properties(properties = {
		 @Property ( key = "type", value = "richTextArea")	 
		,@Property ( key = "length", value = "1024")	 
		,@Property ( key = "height", value = "2")	 
		
	})
	@UIGroup(name="rtAttributeTest")
	private String rtshortAttribute;
	

	/**
	 * REGION #APIS
	 * This region contains the public API.
	 */
	
	public Mysql8PersonDto() {
		// This class has no collections to create; the override below only delegates to the base
		// version.
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Guards each public setter: changing a disposed DTO fails with a RuntimeException.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	@Override
	@Dispose
	public void dispose() {
		// Once isDisposed reports true, repeated calls return here without reaching the base
		// disposal.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	public String getFirstName() {
		// Reading after disposal is allowed and only logged at debug level, unlike the setters,
		// which throw.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return firstName;
	}

	public void setFirstName(String firstName) {
		checkDisposed();
		// The reference comparison only gates the debug line; the assignment and event happen even
		// when both values are the same object.
		if (log.isDebugEnabled() && this.firstName != firstName) {
			log.debug("firePropertyChange(\"firstName\", {}, {}, {} ) to {} listeners", hashCode(), this.firstName, firstName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldFirstName = this.firstName;
		this.firstName = firstName;
		firePropertyChange("firstName", oldFirstName, firstName);
	}

	public String getLastName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return lastName;
	}

	public void setLastName(String lastName) {
		checkDisposed();
		if (log.isDebugEnabled() && this.lastName != lastName) {
			log.debug("firePropertyChange(\"lastName\", {}, {}, {} ) to {} listeners", hashCode(), this.lastName, lastName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldLastName = this.lastName;
		this.lastName = lastName;
		firePropertyChange("lastName", oldLastName, lastName);
	}

	public java.util.Date getBirthdate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return birthdate;
	}

	public void setBirthdate(java.util.Date birthdate) {
		checkDisposed();
		if (log.isDebugEnabled() && this.birthdate != birthdate) {
			log.debug("firePropertyChange(\"birthdate\", {}, {}, {} ) to {} listeners", hashCode(), this.birthdate, birthdate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date oldBirthdate = this.birthdate;
		// Stores the caller's Date reference, not a copy, so later changes made to that Date
		// object show up here without any event.
		this.birthdate = birthdate;
		firePropertyChange("birthdate", oldBirthdate, birthdate);
	}

	public java.util.Date getAnotherDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return anotherDate;
	}

	public void setAnotherDate(java.util.Date anotherDate) {
		checkDisposed();
		if (log.isDebugEnabled() && this.anotherDate != anotherDate) {
			log.debug("firePropertyChange(\"anotherDate\", {}, {}, {} ) to {} listeners", hashCode(), this.anotherDate, anotherDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date oldAnotherDate = this.anotherDate;
		this.anotherDate = anotherDate;
		firePropertyChange("anotherDate", oldAnotherDate, anotherDate);
	}

	//
	// owner getter & setter
	//
	public Mysql8CompanyDto getCompany() {
		// Unlike the other getters, this one neither checks disposal nor logs.
		return this.company;
	}
	
	/**
	 * Moving a person from company A to B runs three steps. A.internalRemoveFromPeople fires
	 * "people" on A, internalSetCompany fires "company" here, and B.internalAddToPeople fires
	 * "people" on B. Passing null skips the third step.
	 */
	public void setCompany(Mysql8CompanyDto company) {
		checkDisposed();
		// The detach must use the old company, so it runs before internalSetCompany overwrites the
		// field. Setting the same company again removes the person and then re-adds them.
		if(this.company != null) {
			this.company.internalRemoveFromPeople(this);
		}
		internalSetCompany(company);
		// Re-reads the field, which now holds the new company, and adds this person to its list;
		// skipped when clearing to null.
		if(this.company != null) {
			this.company.internalAddToPeople(this);
		}
	}

	//
	// internal setter
	//
	public void internalSetCompany(Mysql8CompanyDto company) {
		// Has no disposal check. Calling it directly changes only this side of the link and leaves
		// both companies' lists as they were.
		if (log.isDebugEnabled() && this.company != company) {
			log.debug("firePropertyChange(\"company\", {}, {}, {} ) to {} listeners", hashCode(), this.company, company, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is captured before assignment so the event carries both values; clearing a
		// person from company A fires "company" with A as old and null as new.
		Mysql8CompanyDto oldCompany = this.company;
		this.company = company;
		firePropertyChange("company", oldCompany, company);
	}

	public String getRtAttribute() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rtAttribute;
	}

	public void setRtAttribute(String rtAttribute) {
		checkDisposed();
		if (log.isDebugEnabled() && this.rtAttribute != rtAttribute) {
			log.debug("firePropertyChange(\"rtAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.rtAttribute, rtAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldRtAttribute = this.rtAttribute;
		this.rtAttribute = rtAttribute;
		firePropertyChange("rtAttribute", oldRtAttribute, rtAttribute);
	}

	public String getRtshortAttribute() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rtshortAttribute;
	}

	public void setRtshortAttribute(String rtshortAttribute) {
		checkDisposed();
		if (log.isDebugEnabled() && this.rtshortAttribute != rtshortAttribute) {
			log.debug("firePropertyChange(\"rtshortAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.rtshortAttribute, rtshortAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldRtshortAttribute = this.rtshortAttribute;
		this.rtshortAttribute = rtshortAttribute;
		firePropertyChange("rtshortAttribute", oldRtshortAttribute, rtshortAttribute);
	}

	@Override
	public void propertyChange(final PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
