/*
 * Maps a company row with a name, a subtitle and a list of people, and keeps that list in step
 * with each person's own company link. Public getters, setters and add/remove helpers check that
 * the instance isn't disposed, then go through the _persistence_ accessors. Those accessors check
 * the attribute is fetched and report a property change before writing the field. Adding or
 * removing a person goes through MariadbPerson.setCompany, which calls back into
 * internalAddToPeople and internalRemoveFromPeople, so the person side drives both ends of the
 * link. Before insert and after load, a display key is rebuilt from the name and subtitle.
 */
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

@Cacheable(false)
@Entity
@Table(name = "MARIADB_COMPANY")
@SuppressWarnings("all")
public class MariadbCompany extends BaseID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
  @Column(name = "CNAME")
  @UIGroup(name = "entityAttributes")
  private String cname;

  @Column(name = "SUB_TITLE")
  @UIGroup(name = "entityAttributes")
  private String subTitle;

  /**
   * A company may have many people connected with it.
   */
  @OneToMany(mappedBy = "company")
  @JoinColumn(name = "PEOPLE_ID")
  private List<MariadbPerson> people;

  static final long serialVersionUID = 6643381007413491851L;

  /**
   * Creates an empty instance of {@link MariadbCompany}.
   */
  public MariadbCompany() {
  }

  /**
   * Public getters, setters and add/remove helpers call this first, so a disposed company fails
   * fast with a RuntimeException naming the object.
   */
  private void checkDisposed() {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: "+this);
  }

  @Override
  @Dispose
  public void dispose() {
    // Returning early keeps the parent dispose from running again on an instance already disposed,
    // and a second dispose call returns quietly instead of throwing like the accessors do.
    if(isDisposed())
    return;
    super.dispose();
  }

  /**
   * Gets the cname.
   * @return the cname
   */
  public String getCname() {
    checkDisposed();
    return _persistence_get_cname();
  }

  /**
   * Sets the cname.
   * @param cname the cname to set
   */
  public void setCname(final String cname) {
    checkDisposed();
    _persistence_set_cname(cname);
  }

  /**
   * Gets the subTitle.
   * @return the subTitle
   */
  public String getSubTitle() {
    checkDisposed();
    return _persistence_get_subTitle();
  }

  /**
   * Sets the subTitle.
   * @param subTitle the subTitle to set
   */
  public void setSubTitle(final String subTitle) {
    checkDisposed();
    _persistence_set_subTitle(subTitle);
  }

  /**
   * A company may have many people connected with it.
   * @return the people
   */
  public List<MariadbPerson> getPeople() {
    checkDisposed();
    // Callers get a read-only view, so changes must go through addToPeople, removeFromPeople or
    // setPeople, which keeps each person's company link in step with this list.
    return Collections.unmodifiableList(internalGetPeople());
  }

  /**
   * A company may have many people connected with it.
   * @param people the people to set
   */
  public void setPeople(final List<MariadbPerson> people) {
    // The loop walks a copy because each removeFromPeople ends in internalRemoveFromPeople, which
    // edits the live list. A null argument throws NullPointerException in the second loop, after
    // the old people have already been detached.
    List<MariadbPerson> _people= internalGetPeople();
    for (MariadbPerson _oldPeople : new ArrayList<MariadbPerson>(_people)) {
      this.removeFromPeople(_oldPeople);
    }
    
    for (MariadbPerson _newPeople : people) {
      this.addToPeople(_newPeople);
    }
  }

  public List<MariadbPerson> internalGetPeople() {
    // The list is created lazily on first use, so callers never see null. The creation goes
    // through the setter and is reported as a property change.
    if (_persistence_get_people() == null) {
      _persistence_set_people(new ArrayList<MariadbPerson>());
    }
    return _persistence_get_people();
  }

  public void addToPeople(final MariadbPerson mariadbPerson) {
    checkDisposed();
    // Delegates to the person: setCompany drops the person from its old company's list, sets the
    // link, then calls internalAddToPeople here. Example: adding a person already in this list
    // first removes it and then appends it again, so it appears once.
    mariadbPerson.setCompany(this);
  }

  public void removeFromPeople(final MariadbPerson mariadbPerson) {
    checkDisposed();
    mariadbPerson.setCompany(null);
  }

  public void internalAddToPeople(final MariadbPerson mariadbPerson) {
    // Ignores null so the list never holds a null entry.
    if (mariadbPerson == null) {
      return;
    }
    this.internalGetPeople().add(mariadbPerson);
  }

  public void internalRemoveFromPeople(final MariadbPerson mariadbPerson) {
    this.internalGetPeople().remove(mariadbPerson);
  }

  @PrePersist
  @PostLoad
  public void prepersist() {
    // Both fields are read raw and joined with one space, e.g. cname North and subTitle Ltd give
    // "North Ltd"; a null field shows as the text null.
    setDomkey( _persistence_get_cname() + " " + _persistence_get_subTitle());
  }

  @Override
  @PreRemove
  protected void preRemove() {
    // Detaches every person before the company row is removed, leaving each with a null company;
    // the copy is needed for the same reason as in setPeople.
    List<MariadbPerson> _people= internalGetPeople();
    for (MariadbPerson _oldPeople : new ArrayList<MariadbPerson>(_people)) {
      this.removeFromPeople(_oldPeople);
    }
  }

  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    // Clears session-bound state so the copy isn't tied to the original's listener, fetch group,
    // session or primary key.
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }

  @Override
  public Object _persistence_new(PersistenceObject object) {
    return new MariadbCompany(object);
  }

  public MariadbCompany(PersistenceObject object) {
    super(object);
  }

  // Attribute names are compared by identity, as the persistence layer passes interned names.
  @Override
  public Object _persistence_get(String attribute) {
    if (attribute == "subTitle") {
      return subTitle;
    }
    if (attribute == "cname") {
      return cname;
    }
    if (attribute == "people") {
      return people;
    }
    // Names not matched here fall through to the parent class.
    return super._persistence_get(attribute);
  }

  @Override
  public void _persistence_set(String attribute, Object value) {
    // Assigns raw fields by name, skipping the fetch check and change report that the
    // _persistence_set_ methods perform, and leaving the person side untouched.
    if (attribute == "subTitle") {
      subTitle = (String) value;
      return;
    }
    if (attribute == "cname") {
      cname = (String) value;
      return;
    }
    if (attribute == "people") {
      people = (List) value;
      return;
    }
    super._persistence_set(attribute, value);
  }

  public String _persistence_get_subTitle() {
    _persistence_checkFetched("subTitle");
    return subTitle;
  }

  public void _persistence_set_subTitle(String subTitle) {
    _persistence_checkFetchedForSet("subTitle");
    // Old and new values are reported before the field is overwritten, so the change tracker still
    // sees the previous value.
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
}
