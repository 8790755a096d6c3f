/*
 * JPA entity stored in the H2MEMORY_COMPANY table as the H2MEMORY_COMPANY subtype of
 * H2memoryCommon, holding name, subtitle, timestamp, numeric and password-typed columns plus a
 * one-to-many list of persons. Every public accessor except setPeople and the internal* methods
 * first calls checkDisposed, so a disposed instance rejects reads and writes. The people
 * association is owned by the person's company field, so addToPeople and removeFromPeople act on
 * the person, while internalAddToPeople and internalRemoveFromPeople change only the local list. A
 * domain key built from cname and subTitle is set before insert and after load.
 */
package net.pelnono.app.tester.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;

@Entity
@Table(name = "H2MEMORY_COMPANY")
@DiscriminatorValue("H2MEMORY_COMPANY")
public class H2memoryCompany extends H2memoryCommon implements IEntity {
	static final long serialVersionUID = 7000759502192056869L;

	public H2memoryCompany() {
		super();
	}

	/**
	 * Throws a RuntimeException as soon as isDisposed reports true.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A repeated call returns here without reaching super.dispose.
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	@Column(name = "CNAME")
	@UIGroup(name = "entityAttributes")
	private String cname;

	public String getCname() {
		checkDisposed();
		return this.cname;
	}

	public void setCname(final String cname) {
		checkDisposed();
		this.cname = cname;
	}

	
	@Column(name = "SUB_TITLE")
	@UIGroup(name = "entityAttributes")
	private String subTitle;

	public String getSubTitle() {
		checkDisposed();
		return this.subTitle;
	}

	public void setSubTitle(final String subTitle) {
		checkDisposed();
		this.subTitle = subTitle;
	}

	
	@Column(name = "ENTITY_DATETIME_ATT")
	@Temporal(TemporalType.TIMESTAMP)
	@UIGroup(name = "entityAttributes")
	@Properties(properties = @Property(key = "date_time", value = "MINUTE"))
	@Valid
	private Date entityDatetimeAtt;

	public Date getEntityDatetimeAtt() {
		checkDisposed();
		return this.entityDatetimeAtt;
	}

	public void setEntityDatetimeAtt(final Date entityDatetimeAtt) {
		checkDisposed();
		this.entityDatetimeAtt = entityDatetimeAtt;
	}

	
	@Column(name = "ENTITY_DOUBLE_ATT")
	@UIGroup(name = "entityAttributes")
	private Double entityDoubleAtt;

	public Double getEntityDoubleAtt() {
		checkDisposed();
		return this.entityDoubleAtt;
	}

	public void setEntityDoubleAtt(final Double entityDoubleAtt) {
		checkDisposed();
		this.entityDoubleAtt = entityDoubleAtt;
	}

	
	@Column(name = "ENTITY_FLOAT_ATT")
	@UIGroup(name = "entityAttributes")
	private Float entityFloatAtt;

	public Float getEntityFloatAtt() {
		checkDisposed();
		return this.entityFloatAtt;
	}

	public void setEntityFloatAtt(final Float entityFloatAtt) {
		checkDisposed();
		this.entityFloatAtt = entityFloatAtt;
	}

	
	@Column(name = "ENTITY_PASSWORD_ATT")
	@UIGroup(name = "entityAttributes")
	@Properties(properties = @Property(key = "type", value = "password"))
	private String entityPasswordAtt;

	public String getEntityPasswordAtt() {
		checkDisposed();
		return this.entityPasswordAtt;
	}

	public void setEntityPasswordAtt(final String entityPasswordAtt) {
		checkDisposed();
		this.entityPasswordAtt = entityPasswordAtt;
	}

	
	@OneToMany(mappedBy = "company")
	@JoinColumn(name = "PEOPLE_ID")
	private List<H2memoryPerson> people;

	public List<H2memoryPerson> getPeople() {
		checkDisposed();
		// Returns a read-only view over the live backing list, so later internal changes show
		// through but callers cannot modify it.
		return Collections.unmodifiableList(this.internalGetPeople());
	}

	public void setPeople(final List<H2memoryPerson> people) {
		// Iterates over a copy so the loop stays valid if the backing list changes while each
		// person is detached; a null argument throws at the next loop, after the old people are
		// already removed.
		for (H2memoryPerson obj : new ArrayList<>(internalGetPeople())) {
			removeFromPeople(obj);
		}
		for (H2memoryPerson obj : people) {
			addToPeople(obj);
		}
	}

	public List<H2memoryPerson> internalGetPeople() {
		// Lazy creation means this never returns null.
		if (this.people == null) {
			this.people = new ArrayList<H2memoryPerson>();
		}
		return this.people;
	}

	public void addToPeople(final H2memoryPerson newPeople) {
		checkDisposed();
		// The mapping is mappedBy "company", so the link is set on the person; a null argument
		// throws NullPointerException.
		newPeople.setCompany(this);
	}

	public void removeFromPeople(final H2memoryPerson newPeople) {
		checkDisposed();
		newPeople.setCompany(null);
	}

	public void internalAddToPeople(final H2memoryPerson newPeople) {
		// Null is ignored, but duplicates are not checked, so the same person can be added twice.
		if(newPeople == null){
			return;
		}
		internalGetPeople().add(newPeople);
	}

	public void internalRemoveFromPeople(final H2memoryPerson newPeople) {
		// Removes the first equal element and does nothing if the person is absent.
		internalGetPeople().remove(newPeople);
	}

	@PrePersist
	@PostLoad
	public void prepersist() {
	
		// String concatenation renders a null field as "null", so cname "Main" with a null
		// subTitle gives the key "Main null".
		this.setDomkey(this.cname + " " + this.subTitle);
	
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Detaches each person before the company is removed, iterating over a copy for the same
		// reason as setPeople.
		for (H2memoryPerson obj : new ArrayList<>(internalGetPeople())) {
			removeFromPeople(obj);
		}
	}

}
