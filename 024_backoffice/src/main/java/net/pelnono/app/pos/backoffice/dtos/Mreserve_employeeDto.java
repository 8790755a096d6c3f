/*
 * Holds one employee record as a bean whose setters each save the previous value and announce the
 * change through the object's own PropertyChangeSupport, so bound listeners can follow edits one
 * property at a time. Most setters only replace a field. setStore also keeps the link two-sided by
 * asking the old store to drop this object and the new store to take it. dispose sets a one-way
 * flag that makes later setStore calls throw. equalVersions compares two objects by employee_id
 * alone.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Id;

@SuppressWarnings("all")
public class Mreserve_employeeDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Created per instance with this object as the event source; every firePropertyChange call in
   * this class goes through it, and it is serialized together with the object.
   */
  private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Set only by dispose and never cleared in this class; checkDisposed turns a true value into a
   * RuntimeException.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so a deserialized copy starts with dirty false whatever it was when written.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Zero is the unset default, and equalVersions treats two zero ids as different versions.
   */
  @Id
  private int employee_id;
  
  @DomainKey
  private String full_name;
  
  private String first_name;
  
  private String last_name;
  
  private String position_title;
  
  @Valid
  private Date birth_date;
  
  @Valid
  private Date hire_date;
  
  @Valid
  private Date end_date;
  
  private double salary;
  
  /**
   * A plain number; no link to another employee object is kept or checked here.
   */
  private int supervisor_id;
  
  private String education_level;
  
  private String marital_status;
  
  private String gender;
  
  /**
   * Changed through setStore so the store side stays in step; internalSetStore changes only this
   * side.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private MstoreDto store;
  
  public Mreserve_employeeDto() {
    
    // The method is empty in this class; it runs here and again after each setEmployee_id, so an
    // override would run at both points.
    installLazyCollections();
  }
  
  /**
   * installLazyCollections()
   * 
   */
  protected void installLazyCollections() {
    
  }
  
  /**
   * disposed?
   * 
   */
  public boolean isDisposed() {
    return disposed;
  }
  
  /**
   * add propertyChangeListener
   * 
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  /**
   * add propertyChangeListener
   * 
   */
  public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  /**
   * remove propertyChangeListener
   * 
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * remove propertyChangeListener
   * 
   */
  public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * fire propertyChange
   * 
   */
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
  
  /**
   * is dirty?
   * 
   */
  public boolean isDirty() {
    return dirty;
  }
  
  /**
   * set dirty
   * 
   */
  public void setDirty(final boolean dirty) {
    // The boolean is boxed so PropertyChangeSupport can compare old and new values. It fires no
    // event when they are equal and non-null, so setDirty(false) on a clean object notifies
    // nobody.
    Boolean old = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", old, dirty);
  }
  
  /**
   * check disposed
   * 
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * dispose
   * 
   */
  @Dispose
  public void dispose() {
    // A second call returns here, so the disposed event fires at most once.
    if(isDisposed()) {
      return;
    }
    Boolean old = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", old, this.disposed);
  }
  
  /**
   * getEmployee_id
   * 
   */
  public int getEmployee_id() {
    return employee_id;
  }
  
  /**
   * setEmployee_id
   * 
   */
  public void setEmployee_id(final int employee_id) {
    Integer old = this.employee_id;
    this.employee_id = employee_id;
    firePropertyChange("employee_id", old, this.employee_id);
    
    // Runs even when the id did not change: setEmployee_id(5) on an id of 5 fires no event but
    // still reaches this call.
    installLazyCollections();
  }
  
  /**
   * getFull_name
   * 
   */
  public String getFull_name() {
    return full_name;
  }
  
  /**
   * setFull_name
   * 
   */
  public void setFull_name(final String full_name) {
    // Null over null still fires an event, because PropertyChangeSupport only skips equal pairs
    // that are both non-null.
    String old = this.full_name;
    this.full_name = full_name;
    firePropertyChange("full_name", old, this.full_name);
  }
  
  /**
   * getFirst_name
   * 
   */
  public String getFirst_name() {
    return first_name;
  }
  
  /**
   * setFirst_name
   * 
   */
  public void setFirst_name(final String first_name) {
    String old = this.first_name;
    this.first_name = first_name;
    firePropertyChange("first_name", old, this.first_name);
  }
  
  /**
   * getLast_name
   * 
   */
  public String getLast_name() {
    return last_name;
  }
  
  /**
   * setLast_name
   * 
   */
  public void setLast_name(final String last_name) {
    String old = this.last_name;
    this.last_name = last_name;
    firePropertyChange("last_name", old, this.last_name);
  }
  
  /**
   * getPosition_title
   * 
   */
  public String getPosition_title() {
    return position_title;
  }
  
  /**
   * setPosition_title
   * 
   */
  public void setPosition_title(final String position_title) {
    String old = this.position_title;
    this.position_title = position_title;
    firePropertyChange("position_title", old, this.position_title);
  }
  
  /**
   * getBirth_date
   * 
   */
  public Date getBirth_date() {
    return birth_date;
  }
  
  /**
   * setBirth_date
   * 
   */
  public void setBirth_date(final Date birth_date) {
    // The Date is kept by reference, so mutating it in place after this call changes the field
    // without any event.
    Date old = this.birth_date;
    this.birth_date = birth_date;
    firePropertyChange("birth_date", old, this.birth_date);
  }
  
  /**
   * getHire_date
   * 
   */
  public Date getHire_date() {
    return hire_date;
  }
  
  /**
   * setHire_date
   * 
   */
  public void setHire_date(final Date hire_date) {
    Date old = this.hire_date;
    this.hire_date = hire_date;
    firePropertyChange("hire_date", old, this.hire_date);
  }
  
  /**
   * getEnd_date
   * 
   */
  public Date getEnd_date() {
    return end_date;
  }
  
  /**
   * setEnd_date
   * 
   */
  public void setEnd_date(final Date end_date) {
    Date old = this.end_date;
    this.end_date = end_date;
    firePropertyChange("end_date", old, this.end_date);
  }
  
  /**
   * getSalary
   * 
   */
  public double getSalary() {
    return salary;
  }
  
  /**
   * setSalary
   * 
   */
  public void setSalary(final double salary) {
    // Boxed Double values compare by bit pattern, so 0.0 to -0.0 fires an event while NaN to NaN
    // does not.
    Double old = this.salary;
    this.salary = salary;
    firePropertyChange("salary", old, this.salary);
  }
  
  /**
   * getSupervisor_id
   * 
   */
  public int getSupervisor_id() {
    return supervisor_id;
  }
  
  /**
   * setSupervisor_id
   * 
   */
  public void setSupervisor_id(final int supervisor_id) {
    Integer old = this.supervisor_id;
    this.supervisor_id = supervisor_id;
    firePropertyChange("supervisor_id", old, this.supervisor_id);
  }
  
  /**
   * getEducation_level
   * 
   */
  public String getEducation_level() {
    return education_level;
  }
  
  /**
   * setEducation_level
   * 
   */
  public void setEducation_level(final String education_level) {
    String old = this.education_level;
    this.education_level = education_level;
    firePropertyChange("education_level", old, this.education_level);
  }
  
  /**
   * getMarital_status
   * 
   */
  public String getMarital_status() {
    return marital_status;
  }
  
  /**
   * setMarital_status
   * 
   */
  public void setMarital_status(final String marital_status) {
    String old = this.marital_status;
    this.marital_status = marital_status;
    firePropertyChange("marital_status", old, this.marital_status);
  }
  
  /**
   * getGender
   * 
   */
  public String getGender() {
    return gender;
  }
  
  /**
   * setGender
   * 
   */
  public void setGender(final String gender) {
    String old = this.gender;
    this.gender = gender;
    firePropertyChange("gender", old, this.gender);
  }
  
  /**
   * getStore
   * 
   */
  public MstoreDto getStore() {
    return store;
  }
  
  /**
   * setStore
   * 
   */
  public void setStore(final MstoreDto store) {
    // Throws before either store is touched, so a disposed object leaves both sides as they were.
    checkDisposed();
    // Must run before internalSetStore, because after that call this.store already points at the
    // new store.
    if(this.store != null) {
      this.store.internalRemoveFromReserve_employees(this);
    }
    
    // Passing the current store again removes this object from that store and then adds it back.
    this.internalSetStore(store);
    if(this.store != null) {
      this.store.internalAddToReserve_employees(this);
    }
    
  }
  
  /**
   * internalSetstore
   * 
   */
  public void internalSetStore(final MstoreDto store) {
    MstoreDto old = this.store;
    this.store = store;
    firePropertyChange("store", old, this.store);
  }
  
  /**
   * equals by cascadable primitive values
   * 
   */
  public boolean equalVersions(Object o) {
    // Reference identity is checked first, so an object matches itself even while its id is still
    // zero.
    if (this == o) return true;
    if (o == null) return false;
    if (getClass() != o.getClass()) return false;
    final Mreserve_employeeDto other = (Mreserve_employeeDto) o;
    // Example: ids 7 and 7 give true, 7 and 8 give false, and 0 and 0 give false because an unset
    // id proves nothing.
    if(this.employee_id != other.employee_id || (other.employee_id == 0 && this.employee_id == 0)) return false;
    
    return true;
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    final Object source = event.getSource();
    
  }
}
