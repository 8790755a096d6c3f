/*
 * Persists a company with a name, a subtitle and a list of people. The list is the inverse side of
 * DerbylocalfilePerson.company, through mappedBy. The public add and remove methods only call
 * setCompany on the person; the list itself changes only through the internal methods. Before
 * insert and after load, the inherited domain key is rebuilt from the name and subtitle, and
 * removal first detaches every person.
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
@Table(name = "DERBYLOCALFILE_COMPANY")
@SuppressWarnings("all")
public class DerbylocalfileCompany extends BaseID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
  @Column(name = "CNAME")
  @UIGroup(name = "entityAttributes")
  private String cname;
  
  @Column(name = "SUB_TITLE")
  @UIGroup(name = "entityAttributes")
  private String subTitle;
  
  /**
   * mappedBy makes the person's company field own the foreign key, so changing only this list
   * writes nothing.
   */
  @JoinColumn(name = "PEOPLE_ID")
  @OneToMany(mappedBy = "company")
  private List<DerbylocalfilePerson> people;
  
  static final long serialVersionUID = 1173356544721456707L;
  
  public DerbylocalfileCompany() {
    super();
  }
  
  /**
   * Private copy of the base guard, so BaseID's own checks are not affected.
   */
  private void checkDisposed() {
    boolean _isDisposed = isDisposed();
    if (_isDisposed) {
      String _plus = ("Object already disposed: " + this);
      throw new RuntimeException(_plus);
    }
  }
  
  /**
   * Skips the call to super once already disposed.
   */
  @Dispose
  public void dispose() {
    boolean _isDisposed = isDisposed();
    if (_isDisposed) {
      return;
    }
    super.dispose();
  }
  
  public String getCname() {
    checkDisposed();
    return _persistence_get_cname();

  }
  
  public void setCname(final String cname) {
    checkDisposed();
    _persistence_set_cname(cname);
  }
  
  public String getSubTitle() {
    checkDisposed();
    return _persistence_get_subTitle();

  }
  
  public void setSubTitle(final String subTitle) {
    checkDisposed();
    _persistence_set_subTitle(subTitle);
  }
  
  /**
   * Read-only view: callers must use addToPeople/removeFromPeople, and mutating the view throws
   * UnsupportedOperationException.
   */
  public List<DerbylocalfilePerson> getPeople() {
    checkDisposed();
    return Collections.<DerbylocalfilePerson>unmodifiableList(internalGetPeople());
  }
  
  /**
   * Iterates a copy so the loop is not disturbed if a removal changes the backing list. A null
   * argument throws NullPointerException after the old people are already detached.
   */
  public void setPeople(final List<DerbylocalfilePerson> people) {
    for (final DerbylocalfilePerson oldElement : new ArrayList<DerbylocalfilePerson>(internalGetPeople())) {
      this.removeFromPeople(oldElement);
    }
    for (final DerbylocalfilePerson newElement : people) {
      this.addToPeople(newElement);
    }
  }
  
  /**
   * Creates and stores an empty list on first use, so callers never get null.
   */
  public List<DerbylocalfilePerson> internalGetPeople() {
    if (_persistence_get_people() == null) {
      List<DerbylocalfilePerson> _arrayList = new ArrayList<DerbylocalfilePerson>();
      _persistence_set_people(_arrayList);
    }
    return _persistence_get_people();
  }
  
  /**
   * Sets only the person's company; whether this list then gains the person depends on
   * DerbylocalfilePerson.setCompany.
   */
  public void addToPeople(final DerbylocalfilePerson derbylocalfilePerson) {
    checkDisposed();
    derbylocalfilePerson.setCompany(this);
  }
  
  public void removeFromPeople(final DerbylocalfilePerson derbylocalfilePerson) {
    checkDisposed();
    derbylocalfilePerson.setCompany(null);
  }
  
  /**
   * Null is ignored, but duplicates are not checked, so adding the same person twice lists them
   * twice.
   */
  public void internalAddToPeople(final DerbylocalfilePerson derbylocalfilePerson) {
    if ((derbylocalfilePerson == null)) {
      return;
    }
    this.internalGetPeople().add(derbylocalfilePerson);
  }
  
  /**
   * Removes the first matching element, using BaseID.equals (same id and version).
   */
  public void internalRemoveFromPeople(final DerbylocalfilePerson derbylocalfilePerson) {
    this.internalGetPeople().remove(derbylocalfilePerson);
  }
  
  @PrePersist
  @PostLoad
  public void prepersist() {
    // String concatenation turns nulls into "null": cname "Acme" with subTitle "Ltd" gives "Acme
    // Ltd", and with no subtitle gives "Acme null".
    String _dkey = (_persistence_get_cname() + " ") + _persistence_get_subTitle();
    this.setDomkey(_dkey);
  }
  
  /**
   * callback-method called by JPA
   */
  @PreRemove
  protected void preRemove() {
    // Works on a copy of the list and unlinks each person through setCompany(null) before the
    // company row is deleted.
    for (final DerbylocalfilePerson oldElement : new ArrayList<DerbylocalfilePerson>(internalGetPeople())) {
      this.removeFromPeople(oldElement);
    }
  }

  /**
   * Runs the base reset, then clears the same fields again.
   */
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }

  public Object _persistence_new(PersistenceObject thisClone) {
    return new DerbylocalfileCompany(thisClone);
  }

  public DerbylocalfileCompany(PersistenceObject thisClone) {
    super(thisClone);
  }

  /**
   * Handles this class's attributes and passes any other name to BaseID.
   */
  public Object _persistence_get(String attribute) {
    if (attribute == "subTitle") {
      return this.subTitle;
    } else if (attribute == "cname") {
      return this.cname;
    } else if (attribute == "people") {
      return this.people;
    }
    return super._persistence_get(attribute);
  }

  /**
   * Names not matched here fall through to BaseID's setter, which ignores unknown names.
   */
  public void _persistence_set(String attribute, Object value) {
    if (attribute == "subTitle") {
      this.subTitle = (String) value;
    } else if (attribute == "cname") {
      this.cname = (String) value;
    } else if (attribute == "people") {
      this.people = (List) value;
    } else {
      super._persistence_set(attribute, value);
    }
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

  /**
   * Fires the change event before the field is replaced, so the listener sees the old and new
   * lists.
   */
  public void _persistence_set_people(List people) {
    _persistence_checkFetchedForSet("people");
    _persistence_propertyChange("people", this.people, people);
    this.people = people;
  }
}
