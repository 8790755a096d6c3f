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
 * Person DTO. It holds the company reference, and setCompany keeps that company's people list in
 * step.
 */
@IsDto
public class H2memoryPersonDto extends H2memoryCommonDto implements IDto, Serializable, PropertyChangeListener{
	
	private static Logger log = LoggerFactory.getLogger(H2memoryPersonDto.class);
	
	// ---------------- attributs ----------------

    @UIGroup(name = "entityAttributes")
	private String firstName;

    @UIGroup(name = "entityAttributes")
	private String lastName;

	/**
	 * Birthdate must lie in the past, and the payload marks a violation with ErrorSeverity. The
	 * Date property asks for day precision.
	 */
	@Properties(properties = { 
		@Property(key = "Date", value = "DAY")
		
	})
	@Valid
    @UIGroup(name = "entityAttributes")
    @Past(payload=ErrorSeverity.class)
	private Date birthdate;

	@Valid
    @UIGroup(name = "entityAttributes")
	private Date anotherDate;


	// ---------------- references ----------------

	@DomainReference
	@FilterDepth(depth = 0)
    @UIGroup(name = "entityAttributes")
	@SideKick
	private H2memoryCompanyDto company;


	// ---------------- attributes ----------------

	@Properties(properties = { 
		@Property(key = "type", value = "richTextArea")
		
	})
    @UIGroup(name = "rtAttributeTest")
	private String rtAttribute;

	/**
	 * Rich-text field whose length and height hints are given as strings.
	 */
	@Properties(properties = { 
		@Property(key = "type", value = "richTextArea"), 
		@Property(key = "length", value = "1024"), 
		@Property(key = "height", value = "2")
		
	})
    @UIGroup(name = "rtAttributeTest")
	private String rtshortAttribute;

	@Properties(properties = { 
		@Property(key = "browser", value = "https://docs.example/documentation/index.php?title=Default_Page_4_Browser_Control&printable=yes")
		
	})
	private String myDefaulttestBrowser;

	@Properties(properties = { 
		@Property(key = "browser", value = "https://docs.example/documentation/index.php?title=Default_Page_4_Browser_Control&printable=yes")
		
	})
	private String myBrowser;


	// ---------------- getter/setter ----------------

	protected void installLazyCollections() {
		// There are no collections of its own, so only the parent's are installed.
		super.installLazyCollections();		
	}

	private void checkDisposed(){
		if (isDisposed()) {
			// Setters and setCompany refuse to run on a disposed object. Getters only log and
			// still return the field.
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// A second dispose call returns at once, so only the first one reaches the parent.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	/** 
	 * <p>
	 * Returns the String attribute <b>FirstName</b>.
	 *  
	 * @return String
	*/
	public String getFirstName() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return firstName;
	}
	/** 
	 *<p>
	 * Sets the value of the String attribute <b>FirstName</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setFirstName(String firstName) {		
		checkDisposed(); 

		
		// The debug line is written only when the reference changes, but firePropertyChange is
		// called either way.
		if (log.isDebugEnabled() &&  this.firstName != firstName) {
			log.debug("firePropertyChange(\"firstName\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.firstName, firstName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldFirstName = this.firstName;		
		this.firstName = firstName;
		firePropertyChange("firstName", oldFirstName, firstName);	
	}

	/** 
	 * <p>
	 * Returns the String attribute <b>LastName</b>.
	 *  
	 * @return String
	*/
	public String getLastName() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return lastName;
	}
	/** 
	 *<p>
	 * Sets the value of the String attribute <b>LastName</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setLastName(String lastName) {		
		checkDisposed(); 

		if (log.isDebugEnabled() &&  this.lastName != lastName) {
			log.debug("firePropertyChange(\"lastName\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.lastName, lastName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldLastName = this.lastName;		
		this.lastName = lastName;
		firePropertyChange("lastName", oldLastName, lastName);	
	}

	/** 
	 * <p>
	 * Returns the Date attribute <b>Birthdate</b>.
	 *  
	 * @return Date
	*/
	public Date getBirthdate() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return birthdate;
	}
	/** 
	 *<p>
	 * Sets the value of the Date attribute <b>Birthdate</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setBirthdate(Date birthdate) {		
		checkDisposed(); 

		if (log.isDebugEnabled() &&  this.birthdate != birthdate) {
			log.debug("firePropertyChange(\"birthdate\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.birthdate, birthdate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldBirthdate = this.birthdate;		
		this.birthdate = birthdate;
		firePropertyChange("birthdate", oldBirthdate, birthdate);	
	}

	/** 
	 * <p>
	 * Returns the Date attribute <b>AnotherDate</b>.
	 *  
	 * @return Date
	*/
	public Date getAnotherDate() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return anotherDate;
	}
	/** 
	 *<p>
	 * Sets the value of the Date attribute <b>AnotherDate</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setAnotherDate(Date anotherDate) {		
		checkDisposed(); 

		if (log.isDebugEnabled() &&  this.anotherDate != anotherDate) {
			log.debug("firePropertyChange(\"anotherDate\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.anotherDate, anotherDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldAnotherDate = this.anotherDate;		
		this.anotherDate = anotherDate;
		firePropertyChange("anotherDate", oldAnotherDate, anotherDate);	
	}


	/**
	 * Unlike the attribute getters, this one does not log when the object is disposed.
	 */
	public H2memoryCompanyDto getCompany() {
		return this.company;
	}
	
	/**
	 * Order matters here. The old company drops this person before the field changes, and the new
	 * company adds it afterwards, so the person is never listed by two companies. Setting the same
	 * company again removes and re-adds the person, firing two people events on that company and a
	 * company event here. Passing null only detaches.
	 */
	public void setCompany(H2memoryCompanyDto company) {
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
	 * Changes only this side of the link and fires "company". It neither checks disposal nor
	 * touches any company's people list, so a caller other than setCompany must update that list
	 * itself.
	 */
	public void internalSetCompany(H2memoryCompanyDto company) {
		if (log.isDebugEnabled() && this.company != company) {
			log.debug("firePropertyChange(\"company\", {}, {}, {} ) to {} listeners", 
				this.hashCode(), this.company, company, 
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		H2memoryCompanyDto oldCompany = this.company;
		this.company = company;
		// The event fires even when the same company is set again; only the debug line is skipped
		// then.
		firePropertyChange("company", oldCompany, company);
	}
	
	/** 
	 * <p>
	 * Returns the String attribute <b>RtAttribute</b>.
	 *  
	 * @return String
	*/
	public String getRtAttribute() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return rtAttribute;
	}
	/** 
	 *<p>
	 * Sets the value of the String attribute <b>RtAttribute</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setRtAttribute(String rtAttribute) {		
		checkDisposed(); 

		if (log.isDebugEnabled() &&  this.rtAttribute != rtAttribute) {
			log.debug("firePropertyChange(\"rtAttribute\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.rtAttribute, rtAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldRtAttribute = this.rtAttribute;		
		this.rtAttribute = rtAttribute;
		firePropertyChange("rtAttribute", oldRtAttribute, rtAttribute);	
	}

	/** 
	 * <p>
	 * Returns the String attribute <b>RtshortAttribute</b>.
	 *  
	 * @return String
	*/
	public String getRtshortAttribute() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return rtshortAttribute;
	}
	/** 
	 *<p>
	 * Sets the value of the String attribute <b>RtshortAttribute</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setRtshortAttribute(String rtshortAttribute) {		
		checkDisposed(); 

		if (log.isDebugEnabled() &&  this.rtshortAttribute != rtshortAttribute) {
			log.debug("firePropertyChange(\"rtshortAttribute\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.rtshortAttribute, rtshortAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldRtshortAttribute = this.rtshortAttribute;		
		this.rtshortAttribute = rtshortAttribute;
		firePropertyChange("rtshortAttribute", oldRtshortAttribute, rtshortAttribute);	
	}

	/** 
	 * <p>
	 * Returns the String attribute <b>MyDefaulttestBrowser</b>.
	 *  
	 * @return String
	*/
	public String getMyDefaulttestBrowser() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return myDefaulttestBrowser;
	}
	/** 
	 *<p>
	 * Sets the value of the String attribute <b>MyDefaulttestBrowser</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setMyDefaulttestBrowser(String myDefaulttestBrowser) {		
		checkDisposed(); 

		if (log.isDebugEnabled() &&  this.myDefaulttestBrowser != myDefaulttestBrowser) {
			log.debug("firePropertyChange(\"myDefaulttestBrowser\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.myDefaulttestBrowser, myDefaulttestBrowser, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldMyDefaulttestBrowser = this.myDefaulttestBrowser;		
		this.myDefaulttestBrowser = myDefaulttestBrowser;
		firePropertyChange("myDefaulttestBrowser", oldMyDefaulttestBrowser, myDefaulttestBrowser);	
	}

	/** 
	 * <p>
	 * Returns the String attribute <b>MyBrowser</b>.
	 *  
	 * @return String
	*/
	public String getMyBrowser() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return myBrowser;
	}
	/** 
	 *<p>
	 * Sets the value of the String attribute <b>MyBrowser</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setMyBrowser(String myBrowser) {		
		checkDisposed(); 

		if (log.isDebugEnabled() &&  this.myBrowser != myBrowser) {
			log.debug("firePropertyChange(\"myBrowser\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.myBrowser, myBrowser, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldMyBrowser = this.myBrowser;		
		this.myBrowser = myBrowser;
		firePropertyChange("myBrowser", oldMyBrowser, myBrowser);	
	}


	
	/**
	 * Installs lazy collections before any setter can run.
	 */
	public H2memoryPersonDto() {
		installLazyCollections();	
	}
	
	/**
	 * Forwards every event to the parent.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		super.propertyChange(evt);
	}
}
