/*
 * JPA entity for a company row in DERBYMEMORY_COMPANY, keyed through BaseID, with a name, a
 * subtitle and the inverse side of the person-to-company link. The people list is created on first
 * use. Outside callers get it only as a read-only view. Additions and removals go through the
 * person's setCompany, and the internal methods change only this list.
 */
package net.pelnono.app.tester.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;

@Entity
@Table(name="DERBYMEMORY_COMPANY")
public class DerbymemoryCompany extends BaseID implements IEntity {
	
	public  DerbymemoryCompany() {
		super();
	}
	
	@Column(name="CNAME")
	@UIGroup(name="entityAttributes")
	private String cname;

	@Column(name="SUB_TITLE")
	@UIGroup(name="entityAttributes")
	private String subTitle;

	@OneToMany(mappedBy="company")
	@JoinColumn(name="PEOPLE_ID")
	private List<DerbymemoryPerson> people;

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getCname() {
		checkDisposed();
		return cname;
	}

	public void setCname(String cname) {
		checkDisposed();
		this.cname = cname;
	}

	public String getSubTitle() {
		checkDisposed();
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		checkDisposed();
		this.subTitle = subTitle;
	}

	/**
	 * Read-only view over the live list; changes must go through addToPeople or removeFromPeople.
	 */
	public List<DerbymemoryPerson> getPeople() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPeople());
	}

	public void setPeople(List<DerbymemoryPerson> people) {
		// Iterates a copy because each removal shrinks the live list, which would break iteration
		// over it; people must be non-null.
		for(DerbymemoryPerson oldElement : new ArrayList<DerbymemoryPerson>(internalGetPeople())) {
			removeFromPeople(oldElement);
		}
		for(DerbymemoryPerson newElement : people) {
			addToPeople(newElement);
		}
	}

	/**
	 * Creates the list lazily so a new or freshly loaded company never yields null.
	 */
	public List<DerbymemoryPerson> internalGetPeople() {
		if(this.people == null) {
			this.people = new ArrayList<DerbymemoryPerson>();
		}
		return this.people;
	}
	/**
	 * Delegates to the person so the link is set from the owning side.
	 */
	public void addToPeople(DerbymemoryPerson derbymemoryPerson) {
		checkDisposed();
		derbymemoryPerson.setCompany(this);
	}

	public void removeFromPeople(DerbymemoryPerson derbymemoryPerson) {
		checkDisposed();
		derbymemoryPerson.setCompany(null);
	}

	/**
	 * Null is ignored so a cleared link adds nothing.
	 */
	public void internalAddToPeople(DerbymemoryPerson derbymemoryPerson) {
		if(derbymemoryPerson == null)
			return;
		internalGetPeople().add(derbymemoryPerson);
	}

	public void internalRemoveFromPeople(DerbymemoryPerson derbymemoryPerson) {
		internalGetPeople().remove(derbymemoryPerson);
	}

	 /**
	  * Display key joins name and subtitle with a space, e.g. "Acme" and "Ltd" give "Acme Ltd".
	  */
	 @PrePersist
	 @PostLoad
	public void prepersist() {
		setDomkey(cname+" "+subTitle);
	}

	 @Override
	 @PreRemove
	 protected void preRemove() {
		// Detaches every person before the company is removed, iterating a copy for the same
		// reason as setPeople.
		for(DerbymemoryPerson oldElement : new ArrayList<DerbymemoryPerson>(internalGetPeople())) {
			removeFromPeople(oldElement);
		}
	   	}

} // DerbymemoryCompany
