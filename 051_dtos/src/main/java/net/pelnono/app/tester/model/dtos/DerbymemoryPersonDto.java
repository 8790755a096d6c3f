/*
 * Keeps a person's names, two dates, two rich-text strings and a DerbymemoryCompanyDto reference,
 * firing a property change from each setter. The setters throw once the object is disposed; most
 * getters only log. setCompany drives the two-sided update, calling internalRemoveFromPeople on
 * the previous company and internalAddToPeople on the new one around internalSetCompany. The
 * company's addToPeople, removeFromPeople and setPeople all route through this same method. The
 * field annotations provide UI grouping and validation metadata that this class itself never
 * reads.
 */
package net.pelnono.app.tester.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;
import javax.validation.constraints.Past;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.SideKick;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.validation.ErrorSeverity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class DerbymemoryPersonDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * The Logger for this class.
	 */
	private static Logger log = LoggerFactory.getLogger(DerbymemoryPersonDto.class);

	@UIGroup(name = "entityAttributes")
	private String firstName;
	@UIGroup(name = "entityAttributes")
	private String lastName;
	@Properties(properties = {
		@Property(key = "Date", value = "DAY")
	})
	@Valid
	@UIGroup(name = "entityAttributes")
	@Past(payload = ErrorSeverity.class)
	private Date birthdate;
	@Valid
	@UIGroup(name = "entityAttributes")
	private Date anotherDate;
	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "entityAttributes")
	@SideKick
	private DerbymemoryCompanyDto company;
	@Properties(properties = {
		@Property(key = "type", value = "richTextArea")
	})
	@UIGroup(name = "rtAttributeTest")
	private String rtAttribute;
	/**
	 * Carries length and height entries in addition to the rich-text type; the setter does not
	 * check either of them.
	 */
	@Properties(properties = {
		@Property(key = "type", value = "richTextArea"),
		@Property(key = "length", value = "1024"),
		@Property(key = "height", value = "2")
	})
	@UIGroup(name = "rtAttributeTest")
	private String rtshortAttribute;

	/**
	 * The constructor calls installLazyCollections after super(); in this class that adds nothing
	 * beyond the inherited setup.
	 */
	public DerbymemoryPersonDto() {
		super();
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Shared by the setX methods: writing to a disposed instance raises a RuntimeException naming
	 * the object.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// An already disposed instance returns at once, so repeated calls do not reach
		// super.dispose again.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getFirstName() {
		// Reading after dispose is allowed: the value is returned and only a debug line is
		// written.
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return firstName;
	}

	public void setFirstName(String firstName) {
		checkDisposed();
		// The reference comparison only decides whether to log; the value is stored and the event
		// fired even when old and new are identical.
		if(log.isDebugEnabled() && this.firstName != firstName) {
			log.debug("firePropertyChange(\"firstName\", {}, {}, {} ) to {} listeners", hashCode(), this.firstName, firstName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The previous value is saved first so listeners get both; e.g. a lastName going from null
		// to "Lee" fires old null and new "Lee".
		String oldFirstName = this.firstName;
		this.firstName = firstName;
		firePropertyChange("firstName", oldFirstName, firstName);
	}

	public String getLastName() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return lastName;
	}

	public void setLastName(String lastName) {
		checkDisposed();
		if(log.isDebugEnabled() && this.lastName != lastName) {
			log.debug("firePropertyChange(\"lastName\", {}, {}, {} ) to {} listeners", hashCode(), this.lastName, lastName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldLastName = this.lastName;
		this.lastName = lastName;
		firePropertyChange("lastName", oldLastName, lastName);
	}

	public Date getBirthdate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return birthdate;
	}

	public void setBirthdate(Date birthdate) {
		checkDisposed();
		if(log.isDebugEnabled() && this.birthdate != birthdate) {
			log.debug("firePropertyChange(\"birthdate\", {}, {}, {} ) to {} listeners", hashCode(), this.birthdate, birthdate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldBirthdate = this.birthdate;
		this.birthdate = birthdate;
		firePropertyChange("birthdate", oldBirthdate, birthdate);
	}

	public Date getAnotherDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return anotherDate;
	}

	public void setAnotherDate(Date anotherDate) {
		checkDisposed();
		if(log.isDebugEnabled() && this.anotherDate != anotherDate) {
			log.debug("firePropertyChange(\"anotherDate\", {}, {}, {} ) to {} listeners", hashCode(), this.anotherDate, anotherDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldAnotherDate = this.anotherDate;
		this.anotherDate = anotherDate;
		firePropertyChange("anotherDate", oldAnotherDate, anotherDate);
	}

	/**
	 * Unlike the other getters, this one returns without a disposal check or debug log.
	 */
	public DerbymemoryCompanyDto getCompany() {
		return company;
	}

	/**
	 * Moving a person from company X to Y runs X.internalRemoveFromPeople(this), then
	 * internalSetCompany(Y) fires "company", then Y.internalAddToPeople(this) fires "people" on Y.
	 */
	public void setCompany(DerbymemoryCompanyDto company) {
		checkDisposed();
		// The old company must be notified before the field is replaced; DerbymemoryCompanyDto
		// removes the person even in mapping mode but fires an event only outside it.
		if(this.company != null) {
			this.company.internalRemoveFromPeople(this);
		}
		internalSetCompany(company);
		// The field now holds the argument, so null skips this step; in mapping mode the company's
		// internalAddToPeople does nothing, so the new list is not extended from here.
		if(this.company != null){
			this.company.internalAddToPeople(this);
		}
	}

	/**
	 * Has no disposal check and leaves the company's list alone, so outside setCompany the two
	 * sides can drift apart.
	 */
	public void internalSetCompany(DerbymemoryCompanyDto company) {
		if(log.isDebugEnabled() && this.company != company) {
			log.debug("firePropertyChange(\"company\", {}, {}, {} ) to {} listeners", hashCode(), this.company, company, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		DerbymemoryCompanyDto oldCompany = this.company;
		this.company = company;
		firePropertyChange("company", oldCompany, company);
	}

	public String getRtAttribute() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rtAttribute;
	}

	public void setRtAttribute(String rtAttribute) {
		checkDisposed();
		if(log.isDebugEnabled() && this.rtAttribute != rtAttribute) {
			log.debug("firePropertyChange(\"rtAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.rtAttribute, rtAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldRtAttribute = this.rtAttribute;
		this.rtAttribute = rtAttribute;
		firePropertyChange("rtAttribute", oldRtAttribute, rtAttribute);
	}

	public String getRtshortAttribute() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rtshortAttribute;
	}

	public void setRtshortAttribute(String rtshortAttribute) {
		checkDisposed();
		if(log.isDebugEnabled() && this.rtshortAttribute != rtshortAttribute) {
			log.debug("firePropertyChange(\"rtshortAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.rtshortAttribute, rtshortAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldRtshortAttribute = this.rtshortAttribute;
		this.rtshortAttribute = rtshortAttribute;
		firePropertyChange("rtshortAttribute", oldRtshortAttribute, rtshortAttribute);
	}

	/**
	 * Every event is passed on unchanged to the inherited handler.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		super.propertyChange(event);
	}
}
