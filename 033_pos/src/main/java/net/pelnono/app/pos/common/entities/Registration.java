/*
 * Persists a registration record in REGISTRATION. It holds a location, an IP address, a
 * web-service host and port, and three image fields with Blob display properties. Every public
 * getter and setter rejects a disposed instance and then goes through a
 * _persistence_get/_persistence_set pair. That pair runs the fetch-group check and reports the
 * change, with old and new values, before the field is written. The entity has no relationships,
 * so preRemove has nothing to detach. The generic _persistence_get/_persistence_set dispatch reads
 * or writes raw fields by attribute name without tracking.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "REGISTRATION", indexes = { @Index(name = "REGISTRATIONENTRANCE_IP_INDEX", columnList = "IP", unique = true) })
@SuppressWarnings("all")
public class Registration extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
  @Column(name = "LOCATION")
  @Filter
  private String location;
  
  @Column(name = "IP")
  @Filter
  private String ip;
  
  @Column(name = "WS_HOST")
  private String wsHost;
  
  // Primitive int, so a port that was never set reads as 0, not null.
  @Column(name = "WS_PORT")
  private int wsPort;
  
  @Column(name = "COMPANYLOGO")
  @Properties(properties = { @Property(key = "Blob", value = "2") })
  private String companylogo;
  
  @Column(name = "WELCOME_IMAGE")
  @Properties(properties = { @Property(key = "Blob", value = "2") })
  private String welcomeImage;
  
  @Column(name = "PELNONO_IMAGE")
  @Properties(properties = { @Property(key = "Blob", value = "2") })
  private String pelnonoImage;
  
  static final long serialVersionUID = -3813412343475734428L;
  
  public Registration() {
  }
  
  // Every public accessor calls this first; after dispose it throws a RuntimeException that names
  // the object.
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // A second dispose call returns here, so a repeated call does nothing.
    if (isDisposed()) {
      return;
    }
    
    super.dispose();
  }
  
  public String getLocation() {
    checkDisposed();
    return this._persistence_get_location();
  }
  
  public void setLocation(final String location) {
    checkDisposed();
    this._persistence_set_location(location);
  }
  
  public String getIp() {
    checkDisposed();
    return this._persistence_get_ip();
  }
  
  public void setIp(final String ip) {
    checkDisposed();
    this._persistence_set_ip(ip);
  }
  
  public String getWsHost() {
    checkDisposed();
    return this._persistence_get_wsHost();
  }
  
  public void setWsHost(final String wsHost) {
    checkDisposed();
    this._persistence_set_wsHost(wsHost);
  }
  
  public int getWsPort() {
    checkDisposed();
    return this._persistence_get_wsPort();
  }
  
  public void setWsPort(final int wsPort) {
    checkDisposed();
    this._persistence_set_wsPort(wsPort);
  }
  
  public String getCompanylogo() {
    checkDisposed();
    return this._persistence_get_companylogo();
  }
  
  public void setCompanylogo(final String companylogo) {
    checkDisposed();
    this._persistence_set_companylogo(companylogo);
  }
  
  public String getWelcomeImage() {
    checkDisposed();
    return this._persistence_get_welcomeImage();
  }
  
  public void setWelcomeImage(final String welcomeImage) {
    checkDisposed();
    this._persistence_set_welcomeImage(welcomeImage);
  }
  
  public String getPelnonoImage() {
    checkDisposed();
    return this._persistence_get_pelnonoImage();
  }
  
  public void setPelnonoImage(final String pelnonoImage) {
    checkDisposed();
    this._persistence_set_pelnonoImage(pelnonoImage);
  }
  
  // Left empty because the entity holds no collections or references that need detaching before
  // deletion.
  @Override
  @PreRemove
  protected void preRemove() {
  }
  
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    // Clearing these fields keeps the clone from being bound to the source object's session,
    // listener, fetch group or key.
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(final PersistenceObject object) {
    return new Registration(object);
  }
  
  public Registration(final PersistenceObject object) {
    super(object);
  }
  
  @Override
  public Object _persistence_get(final String s) {
    // attribute names are interned, so they are compared by identity
    if (s == "welcomeImage") {
      return welcomeImage;
    }
    if (s == "pelnonoImage") {
      return pelnonoImage;
    }
    if (s == "wsHost") {
      return wsHost;
    }
    if (s == "companylogo") {
      return companylogo;
    }
    if (s == "wsPort") {
      // The int is autoboxed to an Integer for this Object-returning method.
      return wsPort;
    }
    if (s == "ip") {
      return ip;
    }
    if (s == "location") {
      return location;
    }
    return super._persistence_get(s);
  }
  
  @Override
  public void _persistence_set(final String s, final Object o) {
    if (s == "welcomeImage") {
      welcomeImage = (String) o;
      return;
    }
    if (s == "pelnonoImage") {
      pelnonoImage = (String) o;
      return;
    }
    if (s == "wsHost") {
      wsHost = (String) o;
      return;
    }
    if (s == "companylogo") {
      companylogo = (String) o;
      return;
    }
    if (s == "wsPort") {
      // The value is unboxed from Integer, so passing null throws NullPointerException rather than
      // clearing the port.
      wsPort = (Integer) o;
      return;
    }
    if (s == "ip") {
      ip = (String) o;
      return;
    }
    if (s == "location") {
      location = (String) o;
      return;
    }
    super._persistence_set(s, o);
  }
  
  public String _persistence_get_welcomeImage() {
    _persistence_checkFetched("welcomeImage");
    return welcomeImage;
  }
  
  public void _persistence_set_welcomeImage(final String welcomeImage) {
    _persistence_checkFetchedForSet("welcomeImage");
    // The change is reported with the old and new values before the assignment, so the event still
    // sees the previous image.
    _persistence_propertyChange("welcomeImage", this.welcomeImage, welcomeImage);
    this.welcomeImage = welcomeImage;
  }
  
  public String _persistence_get_pelnonoImage() {
    _persistence_checkFetched("pelnonoImage");
    return pelnonoImage;
  }
  
  public void _persistence_set_pelnonoImage(final String pelnonoImage) {
    _persistence_checkFetchedForSet("pelnonoImage");
    _persistence_propertyChange("pelnonoImage", this.pelnonoImage, pelnonoImage);
    this.pelnonoImage = pelnonoImage;
  }
  
  public String _persistence_get_wsHost() {
    _persistence_checkFetched("wsHost");
    return wsHost;
  }
  
  public void _persistence_set_wsHost(final String wsHost) {
    _persistence_checkFetchedForSet("wsHost");
    _persistence_propertyChange("wsHost", this.wsHost, wsHost);
    this.wsHost = wsHost;
  }
  
  public String _persistence_get_companylogo() {
    _persistence_checkFetched("companylogo");
    return companylogo;
  }
  
  public void _persistence_set_companylogo(final String companylogo) {
    _persistence_checkFetchedForSet("companylogo");
    _persistence_propertyChange("companylogo", this.companylogo, companylogo);
    this.companylogo = companylogo;
  }
  
  public int _persistence_get_wsPort() {
    _persistence_checkFetched("wsPort");
    return wsPort;
  }
  
  public void _persistence_set_wsPort(final int wsPort) {
    _persistence_checkFetchedForSet("wsPort");
    // Both ports are boxed because the change event takes objects, and the old value is read
    // before the field is overwritten.
    _persistence_propertyChange("wsPort", new Integer(this.wsPort), new Integer(wsPort));
    this.wsPort = wsPort;
  }
  
  public String _persistence_get_ip() {
    _persistence_checkFetched("ip");
    return ip;
  }
  
  public void _persistence_set_ip(final String ip) {
    _persistence_checkFetchedForSet("ip");
    // The new IP is only recorded and reported here; uniqueness is enforced by the database when
    // the row is written.
    _persistence_propertyChange("ip", this.ip, ip);
    this.ip = ip;
  }
  
  public String _persistence_get_location() {
    _persistence_checkFetched("location");
    return location;
  }
  
  public void _persistence_set_location(final String location) {
    _persistence_checkFetchedForSet("location");
    _persistence_propertyChange("location", this.location, location);
    this.location = location;
  }
}
