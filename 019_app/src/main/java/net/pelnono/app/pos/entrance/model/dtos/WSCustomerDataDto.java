/*
 * Carries a customer record (name, street, postcode, location, two email addresses, a contact
 * person, the value named handy and an integer response) as a data object that reports changes to
 * registered listeners. Each setter first rejects a disposed instance through checkDisposed, then
 * swaps the field and passes the old and new values to firePropertyChange, which forwards them to
 * the shared PropertyChangeSupport. Getters never throw after dispose; they only write a debug
 * line. The constructor binds the object to the current MappingContext, and initialize links it to
 * an entity, which is the only thing isPersisted looks at.
 */
package net.pelnono.app.pos.entrance.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class WSCustomerDataDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(WSCustomerDataDto.class);

  /**
   * Listener registry whose event source is this dto. Every add, remove and fire call in the class
   * goes through it.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

  /**
   * Set once by dispose and never cleared. While it is true, every setter and setDirty throws
   * through checkDisposed.
   */
  @Dispose
  private boolean disposed;

  /**
   * Transient, so it is not serialized and a deserialized copy starts out false.
   */
  @Dirty
  private transient boolean dirty;

  /**
   * Context taken over in the constructor and preferred by getMappingContext. It stays null when
   * no context was current at construction.
   */
  @Hidden
  protected MappingContext $$mappingContext;

  /**
   * Entity reference set by initialize. A non-null value is what makes isPersisted return true.
   */
  @Hidden
  protected Object entityDetached;

  private String name;

  private String street;

  private String postcode;

  private String location;

  private String email;

  private String contactperson;

  private String emailContactperson;

  private String handy;

  /**
   * Plain int, so it starts at 0, and its change events carry boxed Integer values.
   */
  private int response;

  /**
   * Returns true if the dto is marked as persisted
   */
  @Override
  public boolean isPersisted() {
    // Example: a fresh dto returns false; after initialize with an entity it returns true, and
    // initialize(null) turns it back to false.
    if ((this.entityDetached != null)) {
      return true;
    }
    return false;
  }

  public WSCustomerDataDto() {
    installLazyCollections();
  }

  /**
   * Takes over the current mapping context; an entity mapping context is replaced by a new one.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if (($$mappingContext != null)) {
      // A context that maps towards entities is not reused. It is removed as current, and a fresh
      // context is created, made current and kept, so later code asking for the current context
      // gets the new one as well.
      if ($$mappingContext.isToEntityMapping()) {
        MappingContext.getCurrent().unmakeCurrent();
        $$mappingContext = new MappingContext();
        $$mappingContext.makeCurrent();
        log.warn("recreated invalid context");
      }
    }
  }

  /**
   * Returns true if the object is disposed and may not be used anymore.
   */
  @Override
  public boolean isDisposed() {
    return this.disposed;
  }

  /**
   * Adds a new PropertyChangeListener to the dto.
   */
  @Override
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    WSCustomerDataDto.log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
  }

  /**
   * Adds a new PropertyChangeListener to the dto for a specific property.
   */
  @Override
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    WSCustomerDataDto.log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }

  /**
   * Removes a PropertyChangeListener to the dto.
   */
  @Override
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    WSCustomerDataDto.log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
  }

  /**
   * Removes a PropertyChangeListener to the dto for a specific property.
   */
  @Override
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    WSCustomerDataDto.log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }

  /**
   * Fires a new event to all listeners.
   */
  @Override
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    // PropertyChangeSupport drops the event when old and new values are equal and non-null, so the
    // setters need no equality check of their own. It still fires when both values are null.
    if ((this.propertyChangeSupport != null)) {
      this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }

  /**
   * Returns true if any property was modified.
   */
  @Override
  public boolean isDirty() {
    return this.dirty;
  }

  /**
   * Sets the new dirty value and fires a DIRTY event.
   */
  @Override
  public void setDirty(final boolean dirty) {
    // The disposed check comes before the equality test, so a disposed dto throws even when the
    // flag would not change.
    this.checkDisposed();
    // An unchanged flag returns early, so no dirty event is fired for a state the dto already has.
    if ((this.dirty == dirty)) {
      return;
    }
    if (log.isTraceEnabled()) {
      Object _hashCode = this.hashCode();
      log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", _hashCode, this.dirty, dirty,
      	this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is boxed before the field is overwritten. For example, false to true fires
    // "dirty" with old false and new true.
    Boolean b = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", b, dirty);
  }

  /**
   * Initializes the dto with the entity reference.
   */
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }

  public MappingContext getMappingContext() {
    MappingContext temp = null;
    // Order of preference: first the stored context, then the current one, which is returned
    // without being stored. Only when neither exists is a new context created; it is stored but
    // not made current, so later calls return that same instance.
    if (($$mappingContext != null)) {
      temp = $$mappingContext;
    } else {
      if ((MappingContext.getCurrent() != null)) {
        temp = MappingContext.getCurrent();
      } else {
        $$mappingContext = new MappingContext();
        temp = $$mappingContext;
      }
    }
    return temp;
  }

  /**
   * Asserts that the object is not disposed.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      // The message embeds this dto's toString. The class does not override toString, so the
      // message shows the class name and hash code.
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }

  /**
   * Disposes the object.
   */
  @Dispose
  public void dispose() {
    // A second call returns here, so the "disposed" event fires only once, from false to true.
    if (isDisposed()) {
      return;
    }
    Boolean b = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", b, true);
  }

  /**
   * No entity class is associated with this dto.
   */
  public Class<?> getEntityClass() {
    return null;
  }

  public String getName() {
    // Reading after dispose is allowed. It only logs at debug level and still returns the stored
    // value, unlike the setters, which throw.
    if (isDisposed()) {
      WSCustomerDataDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return name;
  }

  public void setName(final String name) {
    this.checkDisposed();
    // The trace message is built only when trace is enabled. The guard compares references, so two
    // equal but distinct strings are logged as a change, although PropertyChangeSupport will not
    // fire for them.
    if (log.isTraceEnabled()) {
      if ((this.name != name)) {
        Object _hashCode = this.hashCode();
        log.trace("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", _hashCode, this.name, name,
        	this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    // The old value is captured before the overwrite so the event can carry it. For example, "A"
    // to "B" fires name with old "A" and new "B"; "A" to "A" fires nothing, while null to null
    // still fires.
    String name1 = this.name;
    this.name = name;
    firePropertyChange("name", name1, name);
  }

  public String getStreet() {
    if (isDisposed()) {
      WSCustomerDataDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return street;
  }

  public void setStreet(final String street) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.street != street)) {
        Object _hashCode = this.hashCode();
        log.trace("firePropertyChange(\"street\", {}, {}, {} ) to {} listeners", _hashCode, this.street, street,
        	this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String street1 = this.street;
    this.street = street;
    firePropertyChange("street", street1, street);
  }

  public String getPostcode() {
    if (isDisposed()) {
      WSCustomerDataDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return postcode;
  }

  public void setPostcode(final String postcode) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.postcode != postcode)) {
        Object _hashCode = this.hashCode();
        log.trace("firePropertyChange(\"postcode\", {}, {}, {} ) to {} listeners", _hashCode, this.postcode, postcode,
        	this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String postcode1 = this.postcode;
    this.postcode = postcode;
    firePropertyChange("postcode", postcode1, postcode);
  }

  public String getLocation() {
    if (isDisposed()) {
      WSCustomerDataDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return location;
  }

  public void setLocation(final String location) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.location != location)) {
        Object _hashCode = this.hashCode();
        log.trace("firePropertyChange(\"location\", {}, {}, {} ) to {} listeners", _hashCode, this.location, location,
        	this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String location1 = this.location;
    this.location = location;
    firePropertyChange("location", location1, location);
  }

  public String getEmail() {
    if (isDisposed()) {
      WSCustomerDataDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return email;
  }

  public void setEmail(final String email) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.email != email)) {
        Object _hashCode = this.hashCode();
        log.trace("firePropertyChange(\"email\", {}, {}, {} ) to {} listeners", _hashCode, this.email, email,
        	this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String email1 = this.email;
    this.email = email;
    firePropertyChange("email", email1, email);
  }

  public String getContactperson() {
    if (isDisposed()) {
      WSCustomerDataDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return contactperson;
  }

  public void setContactperson(final String contactperson) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.contactperson != contactperson)) {
        Object _hashCode = this.hashCode();
        log.trace("firePropertyChange(\"contactperson\", {}, {}, {} ) to {} listeners", _hashCode, this.contactperson, contactperson,
        	this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String contactperson1 = this.contactperson;
    this.contactperson = contactperson;
    firePropertyChange("contactperson", contactperson1, contactperson);
  }

  public String getEmailContactperson() {
    if (isDisposed()) {
      WSCustomerDataDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return emailContactperson;
  }

  public void setEmailContactperson(final String emailContactperson) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.emailContactperson != emailContactperson)) {
        Object _hashCode = this.hashCode();
        log.trace("firePropertyChange(\"emailContactperson\", {}, {}, {} ) to {} listeners", _hashCode, this.emailContactperson, emailContactperson,
        	this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String emailContactperson1 = this.emailContactperson;
    this.emailContactperson = emailContactperson;
    firePropertyChange("emailContactperson", emailContactperson1, emailContactperson);
  }

  public String getHandy() {
    if (isDisposed()) {
      WSCustomerDataDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return handy;
  }

  public void setHandy(final String handy) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.handy != handy)) {
        Object _hashCode = this.hashCode();
        log.trace("firePropertyChange(\"handy\", {}, {}, {} ) to {} listeners", _hashCode, this.handy, handy,
        	this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String handy1 = this.handy;
    this.handy = handy;
    firePropertyChange("handy", handy1, handy);
  }

  public int getResponse() {
    if (isDisposed()) {
      WSCustomerDataDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return response;
  }

  public void setResponse(final int response) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.response != response)) {
        Object _hashCode = this.hashCode();
        log.trace("firePropertyChange(\"response\", {}, {}, {} ) to {} listeners", _hashCode, this.response, response,
        	this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    // Boxing into Integer lets PropertyChangeSupport compare the values with equals. Setting 5
    // when the value is already 5 fires nothing, while 0 to 5 fires old 0 and new 5.
    Integer integer = this.response;
    this.response = response;
    firePropertyChange("response", integer, response);
  }

  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
  }
}
