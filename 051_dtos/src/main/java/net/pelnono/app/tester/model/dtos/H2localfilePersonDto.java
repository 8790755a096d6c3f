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

/**
 * Person data transfer object that fires a change event for each attribute. Writes to a disposed
 * instance throw, reads only log at debug level, and the company link is kept on both sides
 * through setCompany.
 */
@IsDto
public class H2localfilePersonDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * The Constant log.
	 */
	private static Logger log = LoggerFactory.getLogger(H2localfilePersonDto.class);

	/**
	 * The constructor calls an overridable hook, so an override runs before the subclass's own
	 * field initializers have run.
	 */
	public H2localfilePersonDto() {
		installLazyCollections();
	}

	/**
	 * This is a hook invoked within the constructor. This method is typically
	 * overridden to install the lazy collections.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Every setter calls this first, so a disposed object is neither changed nor fires events.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Makes dispose idempotent: a second call returns here without reaching the base class
		// again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * The firstName.
	 */
	@UIGroup(name = "entityAttributes")
	private String firstName;

	/**
	 * The gets the firstName.
	 *
	 * @return the firstName
	 */
	public String getFirstName() {
		// A disposed object still returns its last value here; only the debug log records the
		// access.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return firstName;
	}

	/**
	 * Sets the firstName.
	 *
	 * @param firstName
	 *            the firstName to set
	 */
	public void setFirstName(String firstName) {
		checkDisposed();
		// This compares references, not equals, so two distinct but equal strings still produce
		// this log line. firePropertyChange below is called either way; only the log depends on
		// this check.
		if( log.isDebugEnabled() && this.firstName != firstName) {
			log.debug("firePropertyChange(\"firstName\", {}, {}, {} ) to {} listeners", hashCode(), this.firstName, firstName, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldFirstName = this.firstName;
		this.firstName = firstName;
		this.firePropertyChange("firstName", oldFirstName, firstName);
	}

	/**
	 * The lastName.
	 */
	@UIGroup(name = "entityAttributes")
	private String lastName;

	/**
	 * The gets the lastName.
	 *
	 * @return the lastName
	 */
	public String getLastName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return lastName;
	}

	/**
	 * Sets the lastName.
	 *
	 * @param lastName
	 *            the lastName to set
	 */
	public void setLastName(String lastName) {
		checkDisposed();
		if( log.isDebugEnabled() && this.lastName != lastName) {
			log.debug("firePropertyChange(\"lastName\", {}, {}, {} ) to {} listeners", hashCode(), this.lastName, lastName, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldLastName = this.lastName;
		this.lastName = lastName;
		this.firePropertyChange("lastName", oldLastName, lastName);
	}

	/**
	 * The birthdate.
	 */
	@Properties(properties={@Property(key="Date",value="DAY")})
	@Valid
	@UIGroup(name = "entityAttributes")
	@Past(payload = ErrorSeverity.class)
	private Date birthdate;

	/**
	 * The gets the birthdate.
	 *
	 * @return the birthdate
	 */
	public Date getBirthdate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return birthdate;
	}

	/**
	 * Sets the birthdate.
	 *
	 * @param birthdate
	 *            the birthdate to set
	 */
	public void setBirthdate(Date birthdate) {
		checkDisposed();
		if( log.isDebugEnabled() && this.birthdate != birthdate) {
			log.debug("firePropertyChange(\"birthdate\", {}, {}, {} ) to {} listeners", hashCode(), this.birthdate, birthdate, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldBirthdate = this.birthdate;
		this.birthdate = birthdate;
		this.firePropertyChange("birthdate", oldBirthdate, birthdate);
	}

	/**
	 * The anotherDate.
	 */
	@Valid
	@UIGroup(name = "entityAttributes")
	private Date anotherDate;

	/**
	 * The gets the anotherDate.
	 *
	 * @return the anotherDate
	 */
	public Date getAnotherDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return anotherDate;
	}

	/**
	 * Sets the anotherDate.
	 *
	 * @param anotherDate
	 *            the anotherDate to set
	 */
	public void setAnotherDate(Date anotherDate) {
		checkDisposed();
		if( log.isDebugEnabled() && this.anotherDate != anotherDate) {
			log.debug("firePropertyChange(\"anotherDate\", {}, {}, {} ) to {} listeners", hashCode(), this.anotherDate, anotherDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldAnotherDate = this.anotherDate;
		this.anotherDate = anotherDate;
		this.firePropertyChange("anotherDate", oldAnotherDate, anotherDate);
	}

	/**
	 * The company.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "entityAttributes")
	@SideKick
	private H2localfileCompanyDto company;

	/**
	 * The gets the company.
	 *
	 * @return the company
	 */
	public H2localfileCompanyDto getCompany() {
		// Unlike the other getters, this one does not log access after disposal.
		return company;
	}

	/**
	 * Sets the company.
	 *
	 * @param company
	 *            the company to set
	 */
	public void setCompany(H2localfileCompanyDto company) {
		// The old company must drop this person before the field is overwritten, because
		// afterwards the old reference is gone. Passing the current company removes and re-adds
		// this person; passing null only detaches it.
		checkDisposed();
		if (this.company != null) {
			this.company.internalRemoveFromPeople(this);
		}
		internalSetCompany(company);
		if (this.company != null) {
			this.company.internalAddToPeople(this);
		}				
	}

	/**
	 * Sets the company without back reference handling.
	 *
	 * @param company
	 *            the company to set without back reference handling
	 */
	public void internalSetCompany(H2localfileCompanyDto company) {
		// This changes only this side of the link and does not check disposal, so the caller has
		// to keep the company's people in step.
		if( log.isDebugEnabled() && this.company != company) {
			log.debug("firePropertyChange(\"company\", {}, {}, {} ) to {} listeners", hashCode(), this.company, company, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		H2localfileCompanyDto oldCompany = this.company;
		this.company = company;
		this.firePropertyChange("company", oldCompany, company);
	}

	/**
	 * The rtAttribute.
	 */
	@Properties(properties={@Property(key="type",value="richTextArea")})
	@UIGroup(name = "rtAttributeTest")
	private String rtAttribute;

	/**
	 * The gets the rtAttribute.
	 *
	 * @return the rtAttribute
	 */
	public String getRtAttribute() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rtAttribute;
	}

	/**
	 * Sets the rtAttribute.
	 *
	 * @param rtAttribute
	 *            the rtAttribute to set
	 */
	public void setRtAttribute(String rtAttribute) {
		checkDisposed();
		if( log.isDebugEnabled() && this.rtAttribute != rtAttribute) {
			log.debug("firePropertyChange(\"rtAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.rtAttribute, rtAttribute, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldRtAttribute = this.rtAttribute;
		this.rtAttribute = rtAttribute;
		this.firePropertyChange("rtAttribute", oldRtAttribute, rtAttribute);
	}

	/**
	 * The rtshortAttribute.
	 */
	@Properties(properties={@Property(key="type",value="richTextArea"),@Property(key="length",value="1024"),@Property(key="height",value="2")})
	@UIGroup(name = "rtAttributeTest")
	private String rtshortAttribute;

	/**
	 * The gets the rtshortAttribute.
	 *
	 * @return the rtshortAttribute
	 */
	public String getRtshortAttribute() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rtshortAttribute;
	}

	/**
	 * Sets the rtshortAttribute.
	 *
	 * @param rtshortAttribute
	 *            the rtshortAttribute to set
	 */
	public void setRtshortAttribute(String rtshortAttribute) {
		checkDisposed();
		if( log.isDebugEnabled() && this.rtshortAttribute != rtshortAttribute) {
			log.debug("firePropertyChange(\"rtshortAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.rtshortAttribute, rtshortAttribute, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldRtshortAttribute = this.rtshortAttribute;
		this.rtshortAttribute = rtshortAttribute;
		this.firePropertyChange("rtshortAttribute", oldRtshortAttribute, rtshortAttribute);
	}

	/**
	 * Events are passed to the base class unchanged.
	 */
	@Override
	public void propertyChange(final PropertyChangeEvent event) {
		Object obj = event.getSource();
		super.propertyChange(event);
	}

}
