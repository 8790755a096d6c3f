/*
 * Represents a person with two names, two dates, a company reference and three rich-text
 * attributes, built on the UUID-based base DTO. Every setter rejects a disposed object, stores the
 * value and fires a property-change event named after the field through the inherited support; the
 * field getters still return values after disposal and only log. The company reference drives the
 * link with MariadbCompanyDto. setCompany removes this person from the old company's list, updates
 * the field, then adds the person to the new company's list.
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
public class MariadbPersonDto extends BaseUUIDDto  implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(MariadbPersonDto.class);

	/**
	 * Constructor
	 */
	public MariadbPersonDto() {
		super();
		installLazyCollections();
	}

	/**
	 * Installs the list implementations for lazy collections.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
	}
	
	
	/**
	 * Guard used by every setter: it throws a RuntimeException naming this object once dispose has
	 * run.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}
	
	/**
	 * Dispose this object.
	 */
	@Dispose
	public void dispose() {
		// A second dispose is ignored, so the base class dispose runs once per instance.
		if (isDisposed())
			return;
		
		super.dispose();
	}

	
	

				
					@UIGroup(name = "entityAttributes")
					private String firstName;
				

	public String getFirstName() {
		// Reading after disposal is allowed; the debug line only records it.
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return firstName;
	}
	
	public void setFirstName(String firstName) {
		checkDisposed();
		// The debug condition compares references, so equal but distinct strings still log;
		// firePropertyChange decides whether listeners are notified.
		if (log.isDebugEnabled() && this.firstName!=firstName) {
			log.debug(
					"firePropertyChange(\"firstName\", {}, {}, {} ) to {} listeners",
					this.hashCode(),this.firstName,firstName,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldFirstName = this.firstName;
		this.firstName = firstName;
		firePropertyChange("firstName", oldFirstName, firstName);
	}
	
	
					@UIGroup(name = "entityAttributes")
					private String lastName;
				

	public String getLastName() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return lastName;
	}
	
	public void setLastName(String lastName) {
		checkDisposed();
		if (log.isDebugEnabled() && this.lastName!=lastName) {
			log.debug(
					"firePropertyChange(\"lastName\", {}, {}, {} ) to {} listeners",
					this.hashCode(),this.lastName,lastName,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldLastName = this.lastName;
		this.lastName = lastName;
		firePropertyChange("lastName", oldLastName, lastName);
	}
	
	
						@Properties(
							properties = {
								@Property(key = "Date", value = "DAY")
						}
						)
					
						@Valid		
					@UIGroup(name = "entityAttributes")
						
			@Past(payload = ErrorSeverity.class)

					private Date birthdate;
				

	public Date getBirthdate() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return birthdate;
	}
	
	public void setBirthdate(Date birthdate) {
		checkDisposed();
		if (log.isDebugEnabled() && this.birthdate!=birthdate) {
			log.debug(
					"firePropertyChange(\"birthdate\", {}, {}, {} ) to {} listeners",
					this.hashCode(),this.birthdate,birthdate,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldBirthdate = this.birthdate;
		this.birthdate = birthdate;
		firePropertyChange("birthdate", oldBirthdate, birthdate);
	}
	
	
						
					@Valid		
					@UIGroup(name = "entityAttributes")
						
				private Date anotherDate;
				

	public Date getAnotherDate() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return anotherDate;
	}
	
	public void setAnotherDate(Date anotherDate) {
		checkDisposed();
		if (log.isDebugEnabled() && this.anotherDate!=anotherDate) {
			log.debug(
					"firePropertyChange(\"anotherDate\", {}, {}, {} ) to {} listeners",
					this.hashCode(),this.anotherDate,anotherDate,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldAnotherDate = this.anotherDate;
		this.anotherDate = anotherDate;
		firePropertyChange("anotherDate", oldAnotherDate, anotherDate);
	}
	
	
	
						
					
					/**
					 * Reference to the owning company; changes should go through setCompany so the
					 * company's people list stays in step.
					 */
					@DomainReference
	
			@FilterDepth(depth = 0)
		@UIGroup(name = "entityAttributes")
	
	@SideKick	
	private MariadbCompanyDto company;
				

	/**
	 * Returns the field even after disposal, without the debug line the other getters write.
	 */
	public MariadbCompanyDto getCompany() {
		return company;
	}
	
	public void setCompany(MariadbCompanyDto company) {
		checkDisposed();
		// Detaches first so the old company's list drops this person before the field changes.
		// Moving from A to B fires "people" on A, "company" here, then "people" on B.
		if(this.company!=null) {
			this.company.internalRemoveFromPeople(this);
		}
		internalSetCompany(company);
		// Reads the field that was just set, so passing null skips the add step and leaves the
		// person in no company list. Setting the same company again still fires a remove and an
		// add on that company.
		if(this.company!=null) {
			this.company.internalAddToPeople(this);
		}
		
	}
	
	/**
	 * Internal set the values for company.
	 */
	public void internalSetCompany(MariadbCompanyDto company) {
		// Updates only this side and skips the disposal check, so it leaves every company's list
		// untouched; setCompany wraps it with the list updates.
		if (log.isDebugEnabled() && this.company != company) {
			log.debug(
					"firePropertyChange(\"company\", {}, {}, {} ) to {} listeners",
					this.hashCode(),this.company,company,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		MariadbCompanyDto oldCompany = this.company;
		this.company = company;
		firePropertyChange("company", oldCompany, company);
	}
	
	
	
				
					/**
					 * Annotated for a rich text area in the "rtAttributeTest" UI group, and stored
					 * as a plain string.
					 */
					@Properties(
							properties = {
								@Property(key = "type", value = "richTextArea")
						}
						)
				@UIGroup(name = "rtAttributeTest")
					private String rtAttribute;
				

	public String getRtAttribute() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return rtAttribute;
	}
	
	public void setRtAttribute(String rtAttribute) {
		checkDisposed();
		if (log.isDebugEnabled() && this.rtAttribute!=rtAttribute) {
			log.debug(
					"firePropertyChange(\"rtAttribute\", {}, {}, {} ) to {} listeners",
					this.hashCode(),this.rtAttribute,rtAttribute,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldRtAttribute = this.rtAttribute;
		this.rtAttribute = rtAttribute;
		firePropertyChange("rtAttribute", oldRtAttribute, rtAttribute);
	}
	
	
						
						/**
						 * Carries the same rich-text marking but is held as a byte array.
						 */
						@Properties(
							properties = {
								@Property(key = "type", value = "richTextArea")
						}
						)
					
						@Valid		
					@UIGroup(name = "rtAttributeTest")
						
				private byte[] rtlongAttribute;
				

	public byte[] getRtlongAttribute() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return rtlongAttribute;
	}
	
	public void setRtlongAttribute(byte[] rtlongAttribute) {
		checkDisposed();
		if (log.isDebugEnabled() && this.rtlongAttribute!=rtlongAttribute) {
			log.debug(
					"firePropertyChange(\"rtlongAttribute\", {}, {}, {} ) to {} listeners",
					this.hashCode(),this.rtlongAttribute,rtlongAttribute,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		byte[] oldRtlongAttribute = this.rtlongAttribute;
		this.rtlongAttribute = rtlongAttribute;
		// Arrays compare by identity under equals, so any new array instance fires an event even
		// when its bytes match the old ones.
		firePropertyChange("rtlongAttribute", oldRtlongAttribute, rtlongAttribute);
	}
	
	
						
						/**
						 * The property annotations give a length of 1024 and a height of 2 for the
						 * UI; the setter itself enforces no length limit.
						 */
						@Properties(
							properties = {
								@Property(key = "type", value = "richTextArea"), 
								@Property(key = "length", value = "1024"),
								@Property(key = "height", value = "2")
						}
						)
					
				@UIGroup(name = "rtAttributeTest")
					private String rtshortAttribute;
				

	public String getRtshortAttribute() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return rtshortAttribute;
	}
	
	public void setRtshortAttribute(String rtshortAttribute) {
		checkDisposed();
		if (log.isDebugEnabled() && this.rtshortAttribute!=rtshortAttribute) {
			log.debug(
					"firePropertyChange(\"rtshortAttribute\", {}, {}, {} ) to {} listeners",
					this.hashCode(),this.rtshortAttribute,rtshortAttribute,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldRtshortAttribute = this.rtshortAttribute;
		this.rtshortAttribute = rtshortAttribute;
		firePropertyChange("rtshortAttribute", oldRtshortAttribute, rtshortAttribute);
	}
	
	
	

	
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		// Forwards every received event to the base class.
		super.propertyChange(event);
	}
}
