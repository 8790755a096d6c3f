/*
 * JPA entity for a person row in DERBYLOCALFILE_PERSON, keyed through BaseUUID, holding names, two
 * dates, two rich-text fields and a lazily fetched many-to-one link to a DerbylocalfileCompany.
 * Every getter and setter first calls checkDisposed, so any access after dispose fails with a
 * RuntimeException. setCompany keeps both sides of the company link in step by updating the old
 * and new company's people lists. The same lifecycle callback runs before insert and after load to
 * rebuild the display key from the names.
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
import javax.validation.Valid;
import javax.validation.constraints.Past;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.SideKick;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.validation.ErrorSeverity;

@Entity
@Table(name="DERBYLOCALFILE_PERSON")
public class DerbylocalfilePerson extends BaseUUID implements IEntity {
	
	public  DerbylocalfilePerson() {
		super();
	}
	
	@Column(name="FIRST_NAME")
	@UIGroup(name="entityAttributes")
	private String firstName;

	@Column(name="LAST_NAME")
	@UIGroup(name="entityAttributes")
	private String lastName;

	@Column(name="BIRTHDATE")
	@Temporal(TemporalType.DATE)
	@UIGroup(name="entityAttributes")
	@Properties(properties={@Property(key="Date", value="DAY")})
	@Valid
	@Past(payload=ErrorSeverity.class)
	private Date birthdate;
	
	@Column(name="ANOTHER_DATE")
	@Temporal(TemporalType.DATE)
	@UIGroup(name="entityAttributes")
	@Valid
	private Date anotherDate;

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="COMPANY_ID")
	@SideKick
	private DerbylocalfileCompany company;
	
	
	@Column(name="RT_ATTRIBUTE")
	@UIGroup(name="rtAttributeTest")
	@Properties(properties={@Property(key="type", value="richTextArea")})
	private String rtAttribute;
	
	@Column(name="RTSHORT_ATTRIBUTE")
	@UIGroup(name="rtAttributeTest")
	@Properties(properties={	@Property(key="type", value="richTextArea"),
								@Property(key="length", value="1024"),
								@Property(key="height", value="2")
							})
	private String rtshortAttribute;

	/**
	 * Guard shared by all accessors: after dispose() any read or write throws instead of touching
	 * stale state.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	@Override
	@Dispose
	public void dispose() {
		// Early return makes repeated dispose calls a no-op, so the superclass dispose runs at
		// most once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getFirstName() {
		checkDisposed();
		return firstName;
	}

	public void setFirstName(String firstName) {
		checkDisposed();
		this.firstName = firstName;
	}

	public String getLastName() {
		checkDisposed();
		return lastName;
	}

	public void setLastName(String lastName) {
		checkDisposed();
		this.lastName = lastName;
	}

	public Date getBirthdate() {
		checkDisposed();
		return birthdate;
	}

	public void setBirthdate(Date birthdate) {
		checkDisposed();
		this.birthdate = birthdate;
	}
	
	public Date getAnotherDate() {
		checkDisposed();
		return anotherDate;
	}

	public void setAnotherDate(Date anotherDate) {
		checkDisposed();
		this.anotherDate = anotherDate;
	}

	public DerbylocalfileCompany getCompany() {
		checkDisposed();
		return company;
	}

	/**
	 * Order matters: the person leaves the old company's list before the field changes, then joins
	 * the new company's list, so neither list keeps a stale entry. Passing null only detaches the
	 * person.
	 */
	public void setCompany(DerbylocalfileCompany company) {
		checkDisposed();
		if(this.company != null)
			this.company.internalRemoveFromPeople(this);
		internalSetCompany(company);
		if(this.company != null)
			this.company.internalAddToPeople(this);
	}

	/**
	 * Sets only this side of the link, with no disposal check and no update of the company's list;
	 * a caller that uses it directly must keep the company's list consistent itself.
	 */
	public void internalSetCompany(DerbylocalfileCompany company) {
		this.company = company;
	}

	public String getRtAttribute() {
		checkDisposed();
		return rtAttribute;
	}

	public void setRtAttribute(String rtAttribute) {
		checkDisposed();
		this.rtAttribute = rtAttribute;
	}
	
	public String getRtshortAttribute() {
		checkDisposed();
		return rtshortAttribute;
	}

	public void setRtshortAttribute(String rtshortAttribute) {
		checkDisposed();
		this.rtshortAttribute = rtshortAttribute;
	}

	 /**
	  * Runs both before insert and after each load, so the key always reflects the current names;
	  * for lastName "Smith" and firstName "Anna" the key becomes "Smith, Anna".
	  */
	 @PrePersist
	 @PostLoad
	public void prepersist() {
		setDomkey(lastName+", "+firstName);
		setReadonlyAttribute("readonly");
	}

	 /**
	  * Empty override: removing a person does not detach it from its company here.
	  */
	 @Override
	 @PreRemove
	 protected void preRemove() {
	}

} // DerbylocalfilePerson
