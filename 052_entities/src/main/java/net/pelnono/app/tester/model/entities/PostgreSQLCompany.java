/*
 * Maps the POSTGRESQL_COMPANY table to a company with a name, a subtitle and the one-to-many list
 * of PostgreSQLPerson rows whose company attribute points back at it. The list is created lazily
 * as an empty ArrayList and exposed read-only. It changes through add and remove methods that hand
 * the link to each person's setCompany, while the internal add and remove methods edit the list
 * directly. Scalar accessors pass through the _persistence_ methods, which run a fetch check and
 * report the property change before assignment. Before removal every person is detached, and the
 * domain key is rebuilt from name and subtitle on persist and load.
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

@Entity
@Table(name = "POSTGRESQL_COMPANY")
public class PostgreSQLCompany extends BaseID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	/**
	 * cname			
	 */
	@Column(name = "CNAME")
 
	@UIGroup(name = "entityAttributes")
	
 
	private String cname;
	
	/**
	 * subTitle			
	 */
	@Column(name = "SUB_TITLE")
 
	@UIGroup(name = "entityAttributes")
	
 
	private String subTitle;
	
	/**
	 * people			
	 */
	@JoinColumn(name = "PEOPLE_ID")
	@OneToMany(mappedBy = "company")

	private List<PostgreSQLPerson> people;
    static final long serialVersionUID = -8192472040665657857L; 
	public PostgreSQLCompany() {
		super();
	}
	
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
		return _persistence_get_cname();
	}
	
	public void setCname(String cname) {
		checkDisposed();
		this._persistence_set_cname(cname);
	}

	public String getSubTitle() {
		checkDisposed();
		return _persistence_get_subTitle();
	}
	
	public void setSubTitle(String subTitle) {
		checkDisposed();
		this._persistence_set_subTitle(subTitle);
	}

	public List<PostgreSQLPerson> getPeople() {
		checkDisposed();
		// The returned view reflects later changes to the underlying list but throws on any
		// attempt to modify it; an unset list is first replaced by an empty one.
		return Collections.unmodifiableList(internalGetPeople());
	}
	
	public void setPeople(List<PostgreSQLPerson> people) {
		// Iterates over a copy so the loop stays valid if detaching a person shrinks the live
		// list. A null argument throws NullPointerException in the second loop, after the old
		// people are already detached.
		for(PostgreSQLPerson toRemove : new ArrayList<>(internalGetPeople())) {
			this.removeFromPeople(toRemove);
		}
		for(PostgreSQLPerson toAdd : people) {
			this.addToPeople(toAdd);
		}
	}
	
	/**
	 * Replacing a null list with an empty ArrayList goes through _persistence_set_people, so the
	 * first call on an empty company reports a property change.
	 */
	public List<PostgreSQLPerson> internalGetPeople() {
		if (this._persistence_get_people() == null) {
			this._persistence_set_people(new ArrayList<>());
		}
		return this._persistence_get_people();
	}
	
	public void addToPeople(PostgreSQLPerson postgreSQLPerson) {
		checkDisposed();
		// Does not touch the list itself; the person's setCompany decides whether
		// internalAddToPeople is called back.
		postgreSQLPerson.setCompany(this);
	}
	
	public void removeFromPeople(PostgreSQLPerson postgreSQLPerson) {
		checkDisposed();
		postgreSQLPerson.setCompany(null);
	}
	
	/**
	 * Null is ignored, but duplicates are not checked, so adding the same person twice stores it
	 * twice.
	 */
	public void internalAddToPeople(PostgreSQLPerson postgreSQLPerson) {
		if(postgreSQLPerson == null) {
			return;
		}
		internalGetPeople().add(postgreSQLPerson);
	}
	
	public void internalRemoveFromPeople(PostgreSQLPerson postgreSQLPerson) {
		// List.remove drops only the first equal entry, and a person not in the list leaves it
		// unchanged.
		internalGetPeople().remove(postgreSQLPerson);
	}
	
	@PrePersist	
 	@PostLoad	
	public void prepersist(){
		
		// Example: cname "X" and subTitle null give the key "X null", since string concatenation
		// writes a null as "null".
		this.setDomkey(_persistence_get_cname() + " " + _persistence_get_subTitle());
		
	}	
	
	@Override
	@PreRemove	
	protected void preRemove(){
		
		// A copy is walked because each removeFromPeople may shrink the live list through the
		// person's setCompany.
		for(PostgreSQLPerson  _this : new ArrayList<>(this.internalGetPeople())) {
			this.removeFromPeople(_this);
		}
		
	}
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
        return new PostgreSQLCompany(parent);
    }
    public PostgreSQLCompany(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
        super(parent);
    }
    /**
     * Returns raw fields without fetch checks or change reports; unlisted names go to the
     * superclass.
     */
    public Object _persistence_get(String name) {
        if(name  == "subTitle") {
            return subTitle;
        }
        if(name  == "cname") {
            return cname;
        }
        if(name  == "people") {
            return people;
        }
        return super._persistence_get(name);
    }
    public void _persistence_set(String name, Object value) {
        if(name  == "subTitle") {
            this.subTitle = (String) value;
            return ;
        }
        if(name  == "cname") {
            this.cname = (String) value;
            return ;
        }
        if(name  == "people") {
            // The list is stored as given with an unchecked cast, so its elements are not checked
            // to be PostgreSQLPerson.
            this.people = (List) value;
            return ;
        }
        super._persistence_set(name, value);
    }
    public String _persistence_get_subTitle() {
        _persistence_checkFetched("subTitle");
        return this.subTitle;
    }
    public void _persistence_set_subTitle(String subTitle) {
        _persistence_checkFetchedForSet("subTitle");
        _persistence_propertyChange("subTitle", this.subTitle, subTitle);
        this.subTitle = subTitle;
    }
    public String _persistence_get_cname() {
        _persistence_checkFetched("cname");
        return this.cname;
    }
    public void _persistence_set_cname(String cname) {
        _persistence_checkFetchedForSet("cname");
        _persistence_propertyChange("cname", this.cname, cname);
        this.cname = cname;
    }
    public List _persistence_get_people() {
        _persistence_checkFetched("people");
        return this.people;
    }
    public void _persistence_set_people(List people) {
        _persistence_checkFetchedForSet("people");
        // The old list reference is reported before it is replaced, matching the order used by the
        // scalar setters.
        _persistence_propertyChange("people", this.people, people);
        this.people = people;
    }
}
