/*
 * Holds one person's names, two dates, two rich-text strings and a link to a
 * DerbylocalfileCompanyDto, and reports each change by calling the inherited firePropertyChange.
 * Every setX method calls checkDisposed first, so writes fail once the object is disposed. Most
 * getters only log at debug level in that case and still return the value. setCompany keeps both
 * sides of the link in step: it asks the current company to drop this person, stores the new
 * company through internalSetCompany, then asks the new company to add it. The field annotations
 * carry UI grouping, display and validation metadata; no code in this class reads them.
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
public class DerbylocalfilePersonDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * The Logger for this class.
	 */
	private static Logger log = LoggerFactory.getLogger(DerbylocalfilePersonDto.class);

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
	private DerbylocalfileCompanyDto company;
	@Properties(properties = {
		@Property(key = "type", value = "richTextArea")
	})
	@UIGroup(name = "rtAttributeTest")
	private String rtAttribute;
	/**
	 * Unlike rtAttribute, this field also lists length and height entries, but this class enforces
	 * neither value when the setter runs.
	 */
	@Properties(properties = {
		@Property(key = "type", value = "richTextArea"),
		@Property(key = "length", value = "1024"),
		@Property(key = "height", value = "2")
	})
	@UIGroup(name = "rtAttributeTest")
	private String rtshortAttribute;

	/**
	 * installLazyCollections runs after super() returns; here it adds nothing to the inherited
	 * version, because this side of the company link is a single reference, not a list.
	 */
	public DerbylocalfilePersonDto() {
		super();
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Called first by each setX method: a disposed instance throws a RuntimeException, with its
	 * toString in the message, instead of accepting the write.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Second and later calls return here, so super.dispose runs at most once per instance
		// through this method.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getFirstName() {
		// Reading a disposed object is still allowed and only logged at debug level, while the
		// setters throw.
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return firstName;
	}

	public void setFirstName(String firstName) {
		checkDisposed();
		// Logging only: the check compares references, so an equal but distinct String still logs,
		// and the assignment and event below happen either way.
		if(log.isDebugEnabled() && this.firstName != firstName) {
			log.debug("firePropertyChange(\"firstName\", {}, {}, {} ) to {} listeners", hashCode(), this.firstName, firstName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is captured before the overwrite so the event carries both states; e.g.
		// changing "Ann" to "Bo" fires firstName with old "Ann" and new "Bo".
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
	 * Unlike the other getters, this one returns the company without checking disposal or logging.
	 */
	public DerbylocalfileCompanyDto getCompany() {
		return company;
	}

	/**
	 * Repointing the link takes three ordered steps; e.g. moving from company X to Y:
	 * X.internalRemoveFromPeople(this), then the field becomes Y and a company event fires, then
	 * Y.internalAddToPeople(this). Passing null stops after the first two steps.
	 */
	public void setCompany(DerbylocalfileCompanyDto company) {
		checkDisposed();
		// This must run before internalSetCompany overwrites this.company, because the field is
		// the only place the old company is still reachable.
		if(this.company != null) {
			this.company.internalRemoveFromPeople(this);
		}
		internalSetCompany(company);
		// Reads the field that was just written, so a null argument skips the add.
		if(this.company != null){
			this.company.internalAddToPeople(this);
		}
	}

	/**
	 * Public but unguarded: it neither checks disposal nor touches the company side, so calling it
	 * on its own leaves the company's people list out of step with this field.
	 */
	public void internalSetCompany(DerbylocalfileCompanyDto company) {
		if(log.isDebugEnabled() && this.company != company) {
			log.debug("firePropertyChange(\"company\", {}, {}, {} ) to {} listeners", hashCode(), this.company, company, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		DerbylocalfileCompanyDto oldCompany = this.company;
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
	 * Forwards each received event unchanged to the inherited propertyChange.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		super.propertyChange(event);
	}
}
