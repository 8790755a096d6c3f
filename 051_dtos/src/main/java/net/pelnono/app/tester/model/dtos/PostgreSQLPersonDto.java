/*
 * Holds one person's names, two dates, two rich-text strings and a link to a company in a bean
 * that calls firePropertyChange on every set. setCompany keeps the link two-sided: it asks the old
 * company to drop this person, stores the new company, then asks the new company to add the
 * person. Both company.addToPeople and company.removeFromPeople end up here. Setters throw after
 * disposal, while most getters only log.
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
public class PostgreSQLPersonDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

    private static Logger log = org.slf4j.LoggerFactory.getLogger(PostgreSQLPersonDto.class);
	   
	public PostgreSQLPersonDto(){
		installLazyCollections();
	}

	@UIGroup(name = "entityAttributes")
	private String firstName;
	
	@UIGroup(name = "entityAttributes")
	private String lastName;
	
	@Properties(properties = {@Property(key="Date", value="DAY")})
	@Valid
	@UIGroup(name = "entityAttributes")
	@Past(payload=ErrorSeverity.class)
	private Date birthdate;
	
	@Valid
	@UIGroup(name = "entityAttributes")
	private Date anotherDate;
	
	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "entityAttributes")
	@SideKick
	private PostgreSQLCompanyDto company;
	
	@Properties(properties = {@Property(key="type", value="richTextArea")})
	@UIGroup(name = "rtAttributeTest")
	private String rtAttribute;
	
	/**
	 * The three key/value pairs are metadata read elsewhere; nothing in this class checks the
	 * string against them.
	 */
	@Properties(properties = {@Property(key="type", value="richTextArea"),
			@Property(key="length", value="1024"),
			@Property(key="height", value="2")})
	@UIGroup(name = "rtAttributeTest")
	private String rtshortAttribute;
	
	
	/**
	 * This DTO owns no collections of its own, so only the superclass setup runs.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
							}
	
	/**
	 * Called first by every setter and by setCompany; the message includes toString so the
	 * disposed object can be identified.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(
				new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}
		
	/**
	 * A second call returns at once, so superclass disposal is not repeated.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();

	}
	
	
	/**
	 * After disposal the value is still returned; a debug line is the only sign of the misuse.
	 */
	public String getFirstName() {
	    if(isDisposed()) {
		    log.debug("!!!!{} isDisposed!!!", this);
    		}
		return firstName;
	}
	public void setFirstName(String val) {
		checkDisposed();

		// Compares references only to decide on the debug line; firePropertyChange is called even
		// when the value did not change.
		if (log.isDebugEnabled() && this.firstName != val) {
			log.debug("firePropertyChange(\"firstName\", {}, {}, {} ) to {} listeners", hashCode(), this.firstName, val, propertyChangeSupport.getPropertyChangeListeners().length); 	
	    	}

		String oldValue = this.firstName;
		this.firstName = val;
		firePropertyChange("firstName", oldValue, val);
	}
	
	public String getLastName() {
	    if(isDisposed()) {
		    log.debug("!!!!{} isDisposed!!!", this);
    		}
		return lastName;
	}
	public void setLastName(String val) {
		checkDisposed();

		if (log.isDebugEnabled() && this.lastName != val) {
			log.debug("firePropertyChange(\"lastName\", {}, {}, {} ) to {} listeners", hashCode(), this.lastName, val, propertyChangeSupport.getPropertyChangeListeners().length); 	
	    	}

		String oldValue = this.lastName;
		this.lastName = val;
		firePropertyChange("lastName", oldValue, val);
	}
	
	public Date getBirthdate() {
	    if(isDisposed()) {
		    log.debug("!!!!{} isDisposed!!!", this);
    		}
		return birthdate;
	}
	public void setBirthdate(Date val) {
		checkDisposed();

		if (log.isDebugEnabled() && this.birthdate != val) {
			log.debug("firePropertyChange(\"birthdate\", {}, {}, {} ) to {} listeners", hashCode(), this.birthdate, val, propertyChangeSupport.getPropertyChangeListeners().length); 	
	    	}

		Date oldValue = this.birthdate;
		this.birthdate = val;
		firePropertyChange("birthdate", oldValue, val);
	}
	
	public Date getAnotherDate() {
	    if(isDisposed()) {
		    log.debug("!!!!{} isDisposed!!!", this);
    		}
		return anotherDate;
	}
	public void setAnotherDate(Date val) {
		checkDisposed();

		if (log.isDebugEnabled() && this.anotherDate != val) {
			log.debug("firePropertyChange(\"anotherDate\", {}, {}, {} ) to {} listeners", hashCode(), this.anotherDate, val, propertyChangeSupport.getPropertyChangeListeners().length); 	
	    	}

		Date oldValue = this.anotherDate;
		this.anotherDate = val;
		firePropertyChange("anotherDate", oldValue, val);
	}
	
	/**
	 * Unlike the other getters, this one neither checks nor logs disposal.
	 */
	public PostgreSQLCompanyDto getCompany() {
		return company;
	}
	
	/**
	 * Sets the company and keeps the opposite people list of the old and new company in sync.
	 */
	public void setCompany(PostgreSQLCompanyDto company) {
		// Runs before any change, so a disposed person leaves both companies untouched.
		checkDisposed();
	
		// Example: moving p from company A to B calls A.internalRemoveFromPeople(p), then
		// internalSetCompany(B) fires "company" from A to B, then B.internalAddToPeople(p).
		// Passing the current company again removes and re-adds the person; passing null only
		// detaches it.
		if(this.company != null) {
			this.company.internalRemoveFromPeople(this);
		}	
		internalSetCompany(company);
		if(this.company != null) {
			this.company.internalAddToPeople(this);
		}		
	}

	/**
	 * Changes only this side of the link and fires "company". Neither company's list is touched,
	 * so a direct caller must keep the lists in step itself.
	 */
	public void internalSetCompany(PostgreSQLCompanyDto company) {
		if (log.isDebugEnabled() && this.company != company) {
			log.debug("firePropertyChange(\"company\", {}, {}, {} ) to {} listeners", hashCode(), this.company, company, propertyChangeSupport.getPropertyChangeListeners().length); 	
	    	}
		
		PostgreSQLCompanyDto oldValue = this.company;
		this.company = company;
		firePropertyChange("company", oldValue, company);			
	}
	
	public String getRtAttribute() {
	    if(isDisposed()) {
		    log.debug("!!!!{} isDisposed!!!", this);
    		}
		return rtAttribute;
	}
	public void setRtAttribute(String val) {
		checkDisposed();

		if (log.isDebugEnabled() && this.rtAttribute != val) {
			log.debug("firePropertyChange(\"rtAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.rtAttribute, val, propertyChangeSupport.getPropertyChangeListeners().length); 	
	    	}

		String oldValue = this.rtAttribute;
		this.rtAttribute = val;
		firePropertyChange("rtAttribute", oldValue, val);
	}
	
	public String getRtshortAttribute() {
	    if(isDisposed()) {
		    log.debug("!!!!{} isDisposed!!!", this);
    		}
		return rtshortAttribute;
	}
	public void setRtshortAttribute(String val) {
		checkDisposed();

		if (log.isDebugEnabled() && this.rtshortAttribute != val) {
			log.debug("firePropertyChange(\"rtshortAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.rtshortAttribute, val, propertyChangeSupport.getPropertyChangeListeners().length); 	
	    	}

		String oldValue = this.rtshortAttribute;
		this.rtshortAttribute = val;
		firePropertyChange("rtshortAttribute", oldValue, val);
	}
	
	/**
	 * Hands every event to the superclass with no handling of its own.
	 */
	@Override
	public void propertyChange(java.beans.PropertyChangeEvent event) {
		Object source = event.getSource();
		
		super.propertyChange(event);
		
	}

}
