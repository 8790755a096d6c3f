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

/**
 * Entity mapped to DERBYSERVER_COMPANY. Through mappedBy it is the inverse side of the
 * person-to-company relation, so the list is changed through the person side.
 */
@Entity
@Table(name = "DERBYSERVER_COMPANY")
public class DerbyserverCompany extends BaseID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	public DerbyserverCompany() {
		super();
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes the current instance.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	@Column(name = "CNAME")
	@UIGroup(name = "entityAttributes")
	private String cname;

	@Column(name = "SUB_TITLE")
	@UIGroup(name = "entityAttributes")
	private String subTitle;

	/**
	 * Returns the cname.
	 * 
	 * @return the cname.
	 */
	public String getCname() {
		checkDisposed();
		return _persistence_get_cname();
	}

	/**
	 * Sets a new value for the cname.
	 * 
	 * @param cname
	 *            the cname.
	 */
	public void setCname(String cname) {
		checkDisposed();
		_persistence_set_cname(cname);
	}

	/**
	 * Returns the subTitle.
	 * 
	 * @return the subTitle.
	 */
	public String getSubTitle() {
		checkDisposed();
		return _persistence_get_subTitle();
	}

	/**
	 * Sets a new value for the subTitle.
	 * 
	 * @param subTitle
	 *            the subTitle.
	 */
	public void setSubTitle(String subTitle) {
		checkDisposed();
		_persistence_set_subTitle(subTitle);
	}

	@JoinColumn(name = "PEOPLE_ID")
	@OneToMany(mappedBy = "company")
	private List<DerbyserverPerson> people;

	/**
	 * Returns the people.
	 * 
	 * The returned collection is unmodifiable, to be changed through the class'
	 * interface, only.
	 * 
	 * @return the people.
	 */
	public List<DerbyserverPerson> getPeople() {
		checkDisposed();
		// A read-only view over the internal list, not a copy, so it reflects later changes.
		return Collections.unmodifiableList(internalGetPeople());
	}

	/**
	 * Sets a new value for the people. Old elements of the property will be
	 * removed, implicitly.
	 * 
	 * For each entry in the collection the back reference will be set
	 * automatically.
	 */
	public void setPeople(List<DerbyserverPerson> people) {
		// Loops over a snapshot so removals cannot disturb the iteration. A null argument throws
		// only after the old elements have been removed.
		for (DerbyserverPerson oldElement : new ArrayList<>(internalGetPeople())) {
			removeFromPeople(oldElement);
		}
		for (DerbyserverPerson newElement : people) {
			addToPeople(newElement);
		}
	}

	/**
	 * Returns the internal list of {@link DerbyserverPerson}, creating it if absent.
	 * 
	 * This method is for internal purposes and should not be used in clients.
	 */
	public List<DerbyserverPerson> internalGetPeople() {
		// Created on demand, so callers never get null.
		if(_persistence_get_people() == null){
			_persistence_set_people(new ArrayList<>());
		}
		return _persistence_get_people();
	}

	/**
	 * Adds the given element {@link DerbyserverPerson} to the people property.
	 * 
	 */
	public void addToPeople(DerbyserverPerson derbyserverPerson) {
		checkDisposed();
		// Adding and removing delegate to the person's setCompany. The person side owns the
		// relation, and the list follows through the internal methods.
		derbyserverPerson.setCompany(this);
	}

	/**
	 * Removes the given element {@link DerbyserverPerson} from the people
	 * property.
	 * 
	 */
	public void removeFromPeople(DerbyserverPerson derbyserverPerson) {
		checkDisposed();
		derbyserverPerson.setCompany(null);

	}

	public void internalAddToPeople(DerbyserverPerson derbyserverPerson) {
		// A null element is ignored.
		if (derbyserverPerson == null) {
			return;
		}
		// No duplicate check is made, so adding one person twice lists it twice.
		internalGetPeople().add(derbyserverPerson);
	}

	public void internalRemoveFromPeople(DerbyserverPerson derbyserverPerson) {
		// Removes the first occurrence only; an element that is not in the list is ignored.
		internalGetPeople().remove(derbyserverPerson);
	}

	@PrePersist
	@PostLoad
	public void prepersist() {
		// The domain key is "cname subTitle". For example, cname "North" with no subtitle gives
		// "North null".
		setDomkey(new StringBuilder(String.valueOf(_persistence_get_cname())).append(" ").append(_persistence_get_subTitle()).toString());
	}

	@PreRemove
	protected void preRemove() {
		// Before removal, every person is detached so none keeps a reference to this company.
		for (DerbyserverPerson oldElement : new ArrayList<>(internalGetPeople())) {
			removeFromPeople(oldElement);
		}
	}
	
	static final long serialVersionUID = 6184562858000910451L;

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new DerbyserverCompany(object);
	}

	public DerbyserverCompany(PersistenceObject object) {
		super(object);
	}

	// Attribute names are compared by identity, callers pass interned names.
	@Override
	public Object _persistence_get(String s) {
		if (s == "subTitle") {
			return subTitle;
		}
		if (s == "cname") {
			return cname;
		}
		if (s == "people") {
			return people;
		}
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(String s, Object o) {
		if (s == "subTitle") {
			subTitle = (String) o;
			return;
		}
		if (s == "cname") {
			cname = (String) o;
			return;
		}
		if (s == "people") {
			// The given list is assigned as it is.
			people = (List) o;
			return;
		}
		super._persistence_set(s, o);
	}

	public String _persistence_get_subTitle() {
		_persistence_checkFetched("subTitle");
		return subTitle;
	}

	public void _persistence_set_subTitle(String subTitle) {
		_persistence_checkFetchedForSet("subTitle");
		_persistence_propertyChange("subTitle", this.subTitle, subTitle);
		this.subTitle = subTitle;
	}

	public String _persistence_get_cname() {
		_persistence_checkFetched("cname");
		return cname;
	}

	public void _persistence_set_cname(String cname) {
		_persistence_checkFetchedForSet("cname");
		_persistence_propertyChange("cname", this.cname, cname);
		this.cname = cname;
	}

	public List _persistence_get_people() {
		_persistence_checkFetched("people");
		return people;
	}

	public void _persistence_set_people(List people) {
		_persistence_checkFetchedForSet("people");
		_persistence_propertyChange("people", this.people, people);
		this.people = people;
	}
} //DerbyserverCompany
