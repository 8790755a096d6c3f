/*
 * Holds a person's first and last name, two dates, a link to a company and two rich-text strings
 * as a bindable data object. Each setter refuses to run on a disposed instance, logs at debug
 * level, swaps the field and announces the change through the firePropertyChange and
 * propertyChangeSupport that BaseUUIDDto supplies. The company link is kept in step on both sides.
 * setCompany detaches this person from the old company's people and attaches it to the new one,
 * while internalSetCompany only changes the field and fires the event. Annotations carry UI
 * grouping, validation and display hints for the framework that reads them.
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
public class SqlserverPersonDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * One static logger is shared by all instances and is used only for debug output.
	 */
	private static Logger log = LoggerFactory.getLogger(SqlserverPersonDto.class);

	@UIGroup(name = "entityAttributes")
	private String firstName;

	@UIGroup(name = "entityAttributes")
	private String lastName;

	@Properties(properties = { @Property(key = "Date", value = "DAY") })
	@Valid
	@Past(payload = ErrorSeverity.class)
	@UIGroup(name = "entityAttributes")
	private Date birthdate;

	@Valid
	@UIGroup(name = "entityAttributes")
	private Date anotherDate;

	/**
	 * Points at the owning company; setCompany keeps this field and that company's people in step.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	@SideKick
	@UIGroup(name = "entityAttributes")
	private SqlserverCompanyDto company;

	@UIGroup(name = "rtAttributeTest")
	@Properties(properties = { @Property(key = "type", value = "richTextArea") })
	private String rtAttribute;

	@UIGroup(name = "rtAttributeTest")
	@Properties(properties = { @Property(key = "type", value = "richTextArea"), @Property(key = "length", value = "1024"), @Property(key = "height", value = "2") })
	private String rtshortAttribute;


	/**
	 * The constructor calls an overridable method, so a subclass override runs before that
	 * subclass's own field initializers have run.
	 */
	public SqlserverPersonDto() {
		// lazy loading support for sub classed DTOs
		installLazyCollections();
	}

	/**
	 * Overwrite this method with a concrete initialization of lazy collections.
	 * If all collections shall be installed lazy, than invoke
	 * super.installLazyCollections() at the beginning of the implementing
	 * method.
	 */
	protected void installLazyCollections() {
		// Calls super first so the base class installs its lazy collections before any subclass
		// adds its own.
		super.installLazyCollections();
	}

	/**
	 * Every setter in this class calls this guard except internalSetCompany; once disposed, it
	 * throws a RuntimeException that names this object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Returns early when already disposed, so repeat calls skip super.dispose().
		if (isDisposed())
			return;

		super.dispose();
	}

	public String getFirstName() {
		// A getter on a disposed object only logs at debug level and still returns the stored
		// value, whereas a setter throws.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		checkDisposed();

		if (log.isDebugEnabled()) {
			// The check compares references, so two equal but distinct strings are still logged;
			// this affects only the log, not the event.
			if (this.firstName != firstName) {
				log.debug("firePropertyChange(\"firstName\", {}, {}, {} ) to {} listeners", hashCode(), this.firstName, firstName, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		// The old value is captured before assignment so the event can carry both values;
		// listeners are notified after the field changes, so a getter called from a listener sees
		// the new value.
		String old$firstName = this.firstName;
		this.firstName = firstName;
		firePropertyChange("firstName", old$firstName, firstName);
	}

	public String getLastName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.lastName;
	}

	public void setLastName(String lastName) {
		checkDisposed();

		if (log.isDebugEnabled()) {
			if (this.lastName != lastName) {
				log.debug("firePropertyChange(\"lastName\", {}, {}, {} ) to {} listeners", hashCode(), this.lastName, lastName, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String old$lastName = this.lastName;
		this.lastName = lastName;
		firePropertyChange("lastName", old$lastName, lastName);
	}

	public Date getBirthdate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.birthdate;
	}

	public void setBirthdate(Date birthdate) {
		checkDisposed();

		if (log.isDebugEnabled()) {
			if (this.birthdate != birthdate) {
				log.debug("firePropertyChange(\"birthdate\", {}, {}, {} ) to {} listeners", hashCode(), this.birthdate, birthdate, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Date old$birthdate = this.birthdate;
		this.birthdate = birthdate;
		firePropertyChange("birthdate", old$birthdate, birthdate);
	}

	public Date getAnotherDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.anotherDate;
	}

	public void setAnotherDate(Date anotherDate) {
		checkDisposed();

		if (log.isDebugEnabled()) {
			if (this.anotherDate != anotherDate) {
				log.debug("firePropertyChange(\"anotherDate\", {}, {}, {} ) to {} listeners", hashCode(), this.anotherDate, anotherDate, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Date old$anotherDate = this.anotherDate;
		this.anotherDate = anotherDate;
		firePropertyChange("anotherDate", old$anotherDate, anotherDate);
	}

	public SqlserverCompanyDto getCompany() {
		return this.company;
	}

	/**
	 * Moving person P from company A to company B runs A.internalRemoveFromPeople(P), then sets
	 * the field to B and fires "company", then runs B.internalAddToPeople(P). Passing null only
	 * removes P from A and clears the field.
	 */
	public void setCompany(SqlserverCompanyDto company) {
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
	 * Changes only this side of the link and fires "company". It checks neither disposal nor any
	 * company's people list, so a direct caller must keep the two sides matching.
	 */
	public void internalSetCompany(SqlserverCompanyDto company) {
		if (log.isDebugEnabled()) {
			if (this.company != company) {
				log.debug("firePropertyChange(\"company\", {}, {}, {} ) to {} listeners", hashCode(), this.company, company, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		SqlserverCompanyDto old$company = this.company;
		this.company = company;
		firePropertyChange("company", old$company, company);
	}

	public String getRtAttribute() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.rtAttribute;
	}

	public void setRtAttribute(String rtAttribute) {
		checkDisposed();

		if (log.isDebugEnabled()) {
			if (this.rtAttribute != rtAttribute) {
				log.debug("firePropertyChange(\"rtAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.rtAttribute, rtAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String old$rtAttribute = this.rtAttribute;
		this.rtAttribute = rtAttribute;
		firePropertyChange("rtAttribute", old$rtAttribute, rtAttribute);
	}

	public String getRtshortAttribute() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.rtshortAttribute;
	}

	public void setRtshortAttribute(String rtshortAttribute) {
		checkDisposed();

		if (log.isDebugEnabled()) {
			if (this.rtshortAttribute != rtshortAttribute) {
				log.debug("firePropertyChange(\"rtshortAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.rtshortAttribute, rtshortAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String old$rtshortAttribute = this.rtshortAttribute;
		this.rtshortAttribute = rtshortAttribute;
		firePropertyChange("rtshortAttribute", old$rtshortAttribute, rtshortAttribute);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Forwards every received event unchanged to the base class handler.
		Object source = event.getSource();
		super.propertyChange(event);
	}

}
