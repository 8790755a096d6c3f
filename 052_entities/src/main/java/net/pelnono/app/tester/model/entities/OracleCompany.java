/*
 * Maps a company row of ORACLE_COMPANY with a name, a subtitle and the list of OraclePerson rows
 * that point to it. mappedBy makes the person's company field the owning side. addToPeople and
 * removeFromPeople change only that field, through OraclePerson.setCompany. The list itself is
 * changed only by the internal add and remove methods. The public accessors reject a disposed
 * instance, and prepersist derives the domain key from the name and subtitle.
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
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/* 
* ID primary key specialization for OracleCompany
 */
@Entity // net.pelnono.app.tester.model.entities.OracleCompany
@Table(name = "ORACLE_COMPANY")
public class OracleCompany extends BaseID implements IEntity, PersistenceWeaved,
		PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedChangeTracking {

	@Column(name = "CNAME")
	@UIGroup(name = "entityAttributes")
	private String cname;

	@Column(name = "SUB_TITLE")
	@UIGroup(name = "entityAttributes")
	private String subTitle;

	@OneToMany(mappedBy = "company")
	@JoinColumn(name = "PEOPLE_ID")
	private List<OraclePerson> people;

	public OracleCompany() {
		super();
	}

	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// do nothing if instance has already been disposed
		if (this.isDisposed()) {
			return;
		}
		super.dispose();

	}

	public String getCname() {
		checkDisposed();
		return this._persistence_get_cname();
	}

	public void setCname(String cname) {
		checkDisposed();
		this._persistence_set_cname(cname);
	}

	public String getSubTitle() {
		checkDisposed();
		return this._persistence_get_subTitle();
	}

	public void setSubTitle(String subTitle) {
		checkDisposed();
		this._persistence_set_subTitle(subTitle);
	}

	/**
	 * Returns a read-only view of the live list, which is created empty on first call, so callers
	 * must change membership through addToPeople and removeFromPeople.
	 */
	public List<OraclePerson> getPeople() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPeople());
	}

	/**
	 * Walks a copy of the current list so that changes to the live list during removal cannot
	 * disturb the loop. A null argument fails with NullPointerException after the old people are
	 * detached, and there is no disposal check at this level.
	 */
	public void setPeople(List<OraclePerson> people) {
		for (OraclePerson oldPeople : new ArrayList<OraclePerson>(
				internalGetPeople())) {
			removeFromPeople(oldPeople);
		}
		for (OraclePerson newPeople : people) {
			addToPeople(newPeople);
		}
	}

	/**
	 * Replaces a null list with an empty one through the setter, which reports it as a change, so
	 * callers never receive null.
	 */
	public List<OraclePerson> internalGetPeople() {
		if (this._persistence_get_people() == null) {
			this._persistence_set_people(new ArrayList<OraclePerson>());
		}
		return this._persistence_get_people();
	}

	public void addToPeople(OraclePerson oraclePerson) {
		checkDisposed();
		oraclePerson.setCompany(this);
	}

	public void removeFromPeople(OraclePerson oraclePerson) {
		checkDisposed();
		oraclePerson.setCompany(null);
	}

	/**
	 * Null is ignored, but a duplicate is not checked and would be appended a second time.
	 */
	public void internalAddToPeople(OraclePerson oraclePerson) {
		if (oraclePerson == null) {
			return;
		}
		internalGetPeople().add(oraclePerson);
	}

	/**
	 * Removes the first equal entry; a person not in the list leaves it unchanged.
	 */
	public void internalRemoveFromPeople(OraclePerson oraclePerson) {
		internalGetPeople().remove(oraclePerson);
	}

	/**
	 * Runs before insert and after load. Name "North" and subtitle "Works" give the key "North
	 * Works", and a null part appears as "null".
	 */
	@PrePersist
	@PostLoad
	public void prepersist() {
		setDomkey(_persistence_get_cname() + " " + _persistence_get_subTitle());
	}

	/**
	 * Before deletion, every person is detached through setCompany(null), over a copy of the list,
	 * so none still points at the removed company.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		for (OraclePerson oldPeople : new ArrayList<OraclePerson>(
				internalGetPeople())) {
			removeFromPeople(oldPeople);
		}
	}

	static final long serialVersionUID = 7246243706175175733L;

	/**
	 * Drops the listener, fetch group, session and primary key copied from the source, so the
	 * clone starts without them.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new OracleCompany(object);
	}

	public OracleCompany(PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String name) {
		if (name == "subTitle") {
			return this.subTitle;
		}
		if (name == "cname") {
			return this.cname;
		}
		if (name == "people") {
			return this.people;
		}
		return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(String name, Object value) {
		if (name == "subTitle") {
			this.subTitle = (String) value;
			return;
		}
		if (name == "cname") {
			this.cname = (String) value;
			return;
		}
		if (name == "people") {
			this.people = (List) value;
			return;
		}
		super._persistence_set(name, value);
	}

	public String _persistence_get_subTitle() {
		this._persistence_checkFetched("subTitle");
		return this.subTitle;
	}

	public void _persistence_set_subTitle(String subTitle) {
		this._persistence_checkFetchedForSet("subTitle");
		this._persistence_propertyChange("subTitle", this.subTitle, subTitle);
		this.subTitle = subTitle;
	}

	public String _persistence_get_cname() {
		this._persistence_checkFetched("cname");
		return this.cname;
	}

	public void _persistence_set_cname(String cname) {
		this._persistence_checkFetchedForSet("cname");
		this._persistence_propertyChange("cname", this.cname, cname);
		this.cname = cname;
	}

	public List _persistence_get_people() {
		this._persistence_checkFetched("people");
		return this.people;
	}

	public void _persistence_set_people(List people) {
		this._persistence_checkFetchedForSet("people");
		this._persistence_propertyChange("people", this.people, people);
		this.people = people;
	}

}
