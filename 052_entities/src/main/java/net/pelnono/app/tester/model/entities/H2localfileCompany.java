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

@Entity
@Table(name = "H2LOCALFILE_COMPANY")
public class H2localfileCompany extends BaseUUID implements IEntity,
		PersistenceWeaved,
		PersistenceObject,
		PersistenceWeavedFetchGroups,
		PersistenceWeavedChangeTracking {

	@Column(name = "CNAME")
	@UIGroup(name = "entityAttributes")
	private String cname;

	@Column(name = "SUB_TITLE")
	@UIGroup(name = "entityAttributes")
	private String subTitle;

	/**
	 * Inverse side of the person's company link. The person side holds the column that is actually
	 * written.
	 */
	@JoinColumn(name = "PEOPLE_ID")
	@OneToMany(mappedBy = "company")
	private List<H2localfilePerson> people;
	static final long serialVersionUID = -4731721121292750082L;

	// default constructor
	public H2localfileCompany() {
		super();
	}

	/**
	 * checks an object if it already disposed. Disposed entities can no longer
	 * be used.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new java.lang.RuntimeException(
					"Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this instance. A disposed entity can no longer be used.
	 */

	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	/**
	 * returns the cname of this entity.
	 * 
	 */
	public String getCname() {
		checkDisposed();
		return _persistence_get_cname();
	}

	/**
	 * sets the cname of this entity.
	 * 
	 */
	public void setCname(String cname) {
		checkDisposed();
		this._persistence_set_cname(cname);
	}

	/**
	 * returns the subTitle of this entity.
	 * 
	 */
	public String getSubTitle() {
		checkDisposed();
		return _persistence_get_subTitle();
	}

	/**
	 * sets the subTitle of this entity.
	 * 
	 */
	public void setSubTitle(String subTitle) {
		checkDisposed();
		this._persistence_set_subTitle(subTitle);
	}

	/**
	 * returns an unmodifiable list of people of this entity. To modify the
	 * relation, use the corresponding method of the opposite entity.
	 * 
	 */
	public List<H2localfilePerson> getPeople() {
		checkDisposed();
		// A read-only view over the live list. Changes are made through the person's setCompany.
		return Collections.unmodifiableList(internalGetPeople());
	}

	/**
	 * clears the existing the people of this entity and adds the given list
	 * {@link #addToPeople(H2localfilePerson)} to this relation. the getter
	 * method never returns null.
	 */
	public void setPeople(List<H2localfilePerson> people) {
		// Iterates a copy because each removal goes through the person and may shrink the live
		// list mid-loop. A null argument throws NullPointerException in the second loop, after the
		// old people are already detached.
		for (H2localfilePerson oldElement : new ArrayList<>(
				internalGetPeople())) {
			this.removeFromPeople(oldElement);
		}
		for (H2localfilePerson newElement : people) {
			this.addToPeople(newElement);
		}
	}

	/**
	 * returns the internal people field of this entity. <em>Never use this
	 * method, for internal purpose only!</em>
	 */
	public List<H2localfilePerson> internalGetPeople() {
		// Never returns null. A missing list is replaced by an empty one, which also fires a
		// change event for "people".
		if (_persistence_get_people() == null) {
			_persistence_set_people(new ArrayList<>());
		}
		return _persistence_get_people();
	}

	/**
	 * adds the given person to this entity via
	 * {@link H2localfilePerson#setCompany(H2localfileCompany)}.
	 */
	public void addToPeople(H2localfilePerson h2localfilePerson) {
		checkDisposed();
		// Goes through the person, so the relation is changed from the side that holds the link.
		h2localfilePerson.setCompany(this);
	}

	/**
	 * removes the given person from this entity via
	 * {@link H2localfilePerson#setCompany(H2localfileCompany)}.
	 */
	public void removeFromPeople(H2localfilePerson h2localfilePerson) {
		checkDisposed();
		h2localfilePerson.setCompany(null);
	}

	/**
	 * internal add to the relation of this entity. *
	 */
	public void internalAddToPeople(H2localfilePerson h2localfilePerson) {
		// Null is ignored. Duplicates are not checked, so adding the same person twice lists it
		// twice.
		if (h2localfilePerson == null) {
			return;
		}
		internalGetPeople().add(h2localfilePerson);
	}

	/**
	 * internal remove from the relation of this entity. *
	 */
	public void internalRemoveFromPeople(H2localfilePerson h2localfilePerson) {
		internalGetPeople().remove(h2localfilePerson);
	}

	@PrePersist
	@PostLoad
	public void prepersist() {
		// Rebuilt before insert and after load. For example, cname "Alpha" and subTitle "East"
		// give "Alpha East". A null part shows as "null".
		setDomkey(_persistence_get_cname() + " " + _persistence_get_subTitle());
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Detaches every person before the company is deleted, so no person still refers to it.
		// Iterates a copy for the same reason as setPeople.
		for (H2localfilePerson oldElement : new ArrayList<>(
				internalGetPeople())) {
			this.removeFromPeople(oldElement);
		}
	}

	public Object _persistence_post_clone() {
		// There is no value holder to copy here. Only session-bound state is cleared, so the clone
		// is detached from the original's session and identity.
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	public Object _persistence_new(PersistenceObject obj) {
		return new H2localfileCompany(obj);
	}

	public H2localfileCompany(PersistenceObject obj) {
		super(obj);
	}

	public Object _persistence_get(String attribute) {
		// Identity comparison on names, as in the person entity. Unknown names go to the
		// superclass.
		if (attribute == "cname") {
			return this.cname;
		}
		if (attribute == "subTitle") {
			return this.subTitle;
		}
		if (attribute == "people") {
			return this.people;
		}
		return super._persistence_get(attribute);
	}

	public void _persistence_set(String attribute, Object value) {
		if (attribute == "cname") {
			this.cname = (String) value;
			return;
		}
		if (attribute == "subTitle") {
			this.subTitle = (String) value;
			return;
		}
		if (attribute == "people") {
			this.people = (List) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	public String _persistence_get_cname() {
		this._persistence_checkFetched("cname");
		return (String) this.cname;
	}

	public void _persistence_set_cname(String cname) {
		this._persistence_checkFetchedForSet("cname");
		_persistence_propertyChange("cname", this.cname, cname);
		this.cname = (String) cname;
	}

	public String _persistence_get_subTitle() {
		this._persistence_checkFetched("subTitle");
		return (String) this.subTitle;
	}

	public void _persistence_set_subTitle(String subTitle) {
		this._persistence_checkFetchedForSet("subTitle");
		_persistence_propertyChange("subTitle", this.subTitle, subTitle);
		this.subTitle = (String) subTitle;
	}

	public List _persistence_get_people() {
		this._persistence_checkFetched("people");
		return (List) this.people;
	}

	public void _persistence_set_people(List people) {
		this._persistence_checkFetchedForSet("people");
		// The event fires before the field changes, so listeners see the old list.
		_persistence_propertyChange("people", this.people, people);
		this.people = (List) people;
	}
}
