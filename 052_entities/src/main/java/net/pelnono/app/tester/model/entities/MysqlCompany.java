package net.pelnono.app.tester.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Cacheable;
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
 * Not cacheable, so instances are kept out of the shared entity cache.
 */
@Entity
@Table(name = "MYSQL_COMPANY")
@Cacheable(value = false)
public class MysqlCompany extends BaseID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = -7443736901862039581L;
	/**Default-Constructor.*/
	public MysqlCompany() {
		super();
	}

	@Column(name = "CNAME")
	@UIGroup(name = "entityAttributes")
	private String cname;

	@Column(name = "SUB_TITLE")
	@UIGroup(name = "entityAttributes")
	private String subTitle;

	@SuppressWarnings("unchecked")
	@OneToMany(mappedBy = "company")
	@JoinColumn(name = "PEOPLE_ID")
	private List<MysqlPerson> people;

	// checks if this object instance is disposed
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


	/**Getter for cname.*/
	public String getCname() {
		checkDisposed();
		return this._persistence_get_cname();
	}
	
	/**Setter for cname.*/
	public void setCname(String cname) {
		checkDisposed();
		this._persistence_set_cname(cname);
	}
	/**Getter for subTitle.*/
	public String getSubTitle() {
		checkDisposed();
		return this._persistence_get_subTitle();
	}
	
	/**Setter for subTitle.*/
	public void setSubTitle(String subTitle) {
		checkDisposed();
		this._persistence_set_subTitle(subTitle);
	}
	/** 
	 Getter for ready only people.
	  
	  @returns Collections.unmodifiableList(internalGetPeople())
	 */
	public List<MysqlPerson> getPeople() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPeople());
	}
	
	/** 
	  * Setter for People.
	  *
	  * @param people
	  *           The list to replace.
	  */
	public void setPeople(List<MysqlPerson> people) {
		// Iterates over a copy because each removeFromPeople ends in internalRemoveFromPeople on
		// this same list, and changing a list while iterating it directly throws a
		// ConcurrentModificationException.
		for(MysqlPerson oldElement : new ArrayList<>(internalGetPeople())) {
			removeFromPeople(oldElement);
		}
		// A null argument throws here, after the old people have already been detached.
		for(MysqlPerson newElement : people) {
			addToPeople(newElement);
		}
	}
	
	/** 
	  * Getter for People.
	  *
	  * @return Returns the modifiable people list, creating it if absent.
	  */
	public List<MysqlPerson> internalGetPeople() {
		// Created lazily, so a company without people still returns an empty, modifiable list. The
		// assignment goes through the setter so change tracking sees it.
		if(this._persistence_get_people() == null) {
			this._persistence_set_people(new java.util.ArrayList<MysqlPerson>());
		}
	
		return this._persistence_get_people();
	}
	
	/** 
	 * Adds the <code>MysqlPerson</code> element to the people list.
	 *
	 * @param mysqlPerson
	 *           The element to add.
	 */
	public void addToPeople(MysqlPerson mysqlPerson) {
		checkDisposed();
		// The person side owns the link. setCompany drops the person from its previous company's
		// list and then calls internalAddToPeople here, so adding a current member moves it to the
		// end instead of duplicating it. A null argument throws.
		mysqlPerson.setCompany(this);
	}
	
	/** 
	 * Removes the <code>MysqlPerson</code> element from the people list.
	 *
	 * @param mysqlPerson
	 *           The element to remove.
	 */
	public void removeFromPeople(MysqlPerson mysqlPerson) {
		checkDisposed();
		mysqlPerson.setCompany(null);
	}
	
	/** 
	 * Adds the <code>MysqlPerson</code> element to the people list.
	 * In opposite to "addToPeople(MysqlPerson)", this method does not
	 * set the new list element's parent generic entity to this generic entity.
	 *
	 * @param mysqlPerson
	 *           The element to add.
	 */
	public void internalAddToPeople(MysqlPerson mysqlPerson) {
		if(mysqlPerson == null) {
			return;
		}
		this.internalGetPeople().add(mysqlPerson);
	}
	
	/** 
	 * Removes the <code>MysqlPerson</code> element from the people list.
	 * In opposite to "removeFromPeople(MysqlPerson)", this method does not
	 * set the removed old list element's parent generic entity to null.
	 *
	 * @param mysqlPerson
	 *           The element to remove.
	 */
	public void internalRemoveFromPeople(MysqlPerson mysqlPerson) {
		// Removes only the first equal entry. A person not in the list is ignored.
		this.internalGetPeople().remove(mysqlPerson);
	}
	

	/**Enhanced prepersist handling.*/
	@PrePersist
	@PostLoad
	 public void prepersist() {
    	
	    // Runs before insert and after every load. A null part prints as "null": cname "A" with no
	    // subTitle gives "A null".
	    this.setDomkey(this._persistence_get_cname() + " " + this._persistence_get_subTitle());
	}


	/**Entity callback handling.*/
	@Override
	@PreRemove
	protected void preRemove() {
		/*begin-user-code*/
		for(MysqlPerson oldElement : new ArrayList<>(internalGetPeople())) {
			// Detaches every person before the delete, iterating over a copy for the same reason
			// as in setPeople.
			removeFromPeople(oldElement);
		}
		/*end-user-code*/
	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The copy must not stay bound to the original's change listener, fetch group, session or
		// cached primary key.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new MysqlCompany(object);
	}

	public MysqlCompany(PersistenceObject object) {
		super(object);
	}

	/**Attribute names are interned by the weaver, so they are compared by identity.*/
	@Override
	public Object _persistence_get(String s) {
		// A name that is equal but not the same instance falls through to the superclass.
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
		// The old value is read from the field before it is overwritten, so these two lines must
		// stay in this order.
		_persistence_propertyChange("people", this.people, people);
		this.people = people;
	}

}
