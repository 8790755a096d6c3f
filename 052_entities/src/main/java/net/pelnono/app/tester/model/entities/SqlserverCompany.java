/*
 * Maps one row of table SQLSERVER_COMPANY: a name, a subtitle, and the inverse one-to-many list of
 * SqlserverPerson mapped by the person's company attribute. addToPeople and removeFromPeople only
 * call setCompany on the person. The list itself changes only through internalAddToPeople and
 * internalRemoveFromPeople, and internalGetPeople creates it on first access. prepersist builds
 * the domkey from name and subtitle, and preRemove detaches every person before the company is
 * deleted. The _persistence_ methods give EclipseLink fetch-checked, change-tracked access to each
 * field.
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
@Table(name = "SQLSERVER_COMPANY")
@SuppressWarnings("all")
public class SqlserverCompany extends BaseID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
  @Column(name = "CNAME")
  @UIGroup(name = "entityAttributes")
  private String cname;
  
  @Column(name = "SUB_TITLE")
  @UIGroup(name = "entityAttributes")
  private String subTitle;
  
  @JoinColumn(name = "PEOPLE_ID")
  @OneToMany(mappedBy = "company")
  private List<SqlserverPerson> people;
  
  public SqlserverCompany() {
    super();
    
  }
  
  private void checkDisposed() {
    boolean _disposed = this.isDisposed();
    if (_disposed) {
      throw new RuntimeException(("Object already disposed: " + this));
    }
  }
  
  @Dispose
  public void dispose() {
    boolean _disposed = this.isDisposed();
    if (_disposed) {
      return;
    }
    super.dispose();
    
  }
  
  public String getCname() {
    this.checkDisposed();
    return this._persistence_get_cname();
  }
  
  public void setCname(final String cname) {
    this.checkDisposed();
    this._persistence_set_cname(cname);
  }
  
  public String getSubTitle() {
    this.checkDisposed();
    return this._persistence_get_subTitle();
  }
  
  public void setSubTitle(final String subTitle) {
    this.checkDisposed();
    this._persistence_set_subTitle(subTitle);
  }
  
  /**
   * Returns a read-only view of the live list. Later changes show through it, and any attempt to
   * modify it throws UnsupportedOperationException.
   */
  public List<SqlserverPerson> getPeople() {
    this.checkDisposed();
    return Collections.<SqlserverPerson>unmodifiableList(this.internalGetPeople());
  }
  
  /**
   * The current people are copied first because removing them may shrink the underlying list while
   * it is being iterated. An empty argument simply clears the company. A null argument throws only
   * after every old member has been removed.
   */
  public void setPeople(final List<SqlserverPerson> people) {
    List<SqlserverPerson> _internalGetPeople = this.internalGetPeople();
    ArrayList<SqlserverPerson> _arrayList = new ArrayList<SqlserverPerson>(_internalGetPeople);
    for (final SqlserverPerson oldElement : _arrayList) {
      this.removeFromPeople(oldElement);
    }
    for (final SqlserverPerson newElement : people) {
      this.addToPeople(newElement);
    }
  }
  
  /**
   * Never returns null. A missing list is replaced with a new ArrayList through the setter, which
   * fires a change event.
   */
  public List<SqlserverPerson> internalGetPeople() {
    if ((this._persistence_get_people() == null)) {
      this._persistence_set_people(new ArrayList<SqlserverPerson>());
    }
    return this._persistence_get_people();
  }
  
  /**
   * A null person throws NullPointerException. The list is not touched here.
   */
  public void addToPeople(final SqlserverPerson sqlserverPerson) {
    this.checkDisposed();
    sqlserverPerson.setCompany(this);
  }
  
  public void removeFromPeople(final SqlserverPerson sqlserverPerson) {
    this.checkDisposed();
    sqlserverPerson.setCompany(null);
  }
  
  /**
   * Null is ignored. There is no duplicate check, so a person added twice is stored twice.
   */
  public void internalAddToPeople(final SqlserverPerson sqlserverPerson) {
    if ((sqlserverPerson == null)) {
      return;
    }
    this.internalGetPeople().add(sqlserverPerson);
  }
  
  /**
   * Removes the first equal element. A person not in the list leaves it unchanged.
   */
  public void internalRemoveFromPeople(final SqlserverPerson sqlserverPerson) {
    this.internalGetPeople().remove(sqlserverPerson);
  }
  
  /**
   * Runs before insert and after every load. Example: cname "Acme" with subTitle null gives domkey
   * "Acme null".
   */
  @PrePersist
  @PostLoad
  public void prepersist() {
    String _string = String.valueOf(this._persistence_get_cname());
    String _plus = (_string + " ");
    String _plus_1 = (_plus + this._persistence_get_subTitle());
    this.setDomkey(_plus_1);
  }
  
  /**
   * Iterates over a copy, since detaching each person may change the live list.
   */
  @PreRemove
  protected void preRemove() {
    List<SqlserverPerson> _internalGetPeople = this.internalGetPeople();
    ArrayList<SqlserverPerson> _arrayList = new ArrayList<SqlserverPerson>(_internalGetPeople);
    for (final SqlserverPerson oldElement : _arrayList) {
      this.removeFromPeople(oldElement);
    }
  }
  
  /**
   * This class holds no value holders, so only the listener, fetch group, session and primary key
   * are cleared.
   */
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }
  
  public Object _persistence_new(final PersistenceObject persistenceObject) {
    return new SqlserverCompany(persistenceObject);}
  
  public SqlserverCompany(final PersistenceObject persistenceObject) {
    super(persistenceObject);
    
    
  }
  
  /**
   * Returns raw fields with no fetch check, and names are matched with ==. people may be null here
   * because internalGetPeople has not created it yet.
   */
  public Object _persistence_get(final String attributeName) {
    if (attributeName == "subTitle") {
      return subTitle;
    }
    
    if (attributeName == "cname") {
      return cname;
    }
    
    if (attributeName == "people") {
      return people;
    }
    
    return super._persistence_get(attributeName);
  }
  
  public void _persistence_set(final String attributeName, final Object value) {
    if (attributeName == "subTitle") {
      this.subTitle = (String)value;
      return;
    }
    
    if (attributeName == "cname") {
      this.cname = (String)value;
      return;
    }
    
    if (attributeName == "people") {
      this.people = (List)value;
      return;
    }
    
    super._persistence_set(attributeName, value);
  }
  
  static final long serialVersionUID = 3928158635972516799L;
  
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
}
