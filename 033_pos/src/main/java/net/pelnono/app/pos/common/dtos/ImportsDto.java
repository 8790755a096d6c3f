/*
 * Holds one import record as a DTO: import time, file name, record count, file size, an adid
 * value, process name, success flag and error text. Each setter first rejects a disposed object
 * and logs the change at debug level if that is enabled. It then stores the value and passes the
 * old and new value, under the property's name, to the inherited firePropertyChange. Getters never
 * throw; on a disposed object they only log and still return the stored value. Construction,
 * disposal and incoming change events are handed on to BaseUUIDDto.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class ImportsDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by all instances and used only for debug output from the getters and setters.
   */
  private static Logger log = LoggerFactory.getLogger(ImportsDto.class);
  
  private String importtime;
  
  private String importfile;
  
  private int importedrecords;
  
  private long filesize;
  
  private long adid;
  
  private String importprocess;
  
  private boolean success;
  
  private String errors;
  
  public ImportsDto() {
    // Runs during construction, before any setter can be called; this class adds no collections of
    // its own and only defers to the base class.
    installLazyCollections();
  }
  
  /**
   * PostConstruct the Lazy Collections of this and all contained DTOs
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Guard used by every setter: once the object is disposed, any write throws a RuntimeException
   * whose message includes this object's toString.
   */
  private void checkDisposed() {
    if(isDisposed()) {
    	throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  @Dispose
  public void dispose() {
    // A call on an object that already reports itself disposed returns here without calling
    // super.dispose again.
    if (isDisposed()) {
      return;
    }
    
    super.dispose();
  }
  
  public String getImporttime() {
    // Reading a disposed object is tolerated: it is logged at debug level and the last stored
    // value is returned.
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return importtime;
  }
  
  public void setImporttime(final String importtime) {
    checkDisposed();
    // The comparison and listener count are evaluated only when debug logging is on;
    // firePropertyChange below is called whether or not the value actually differs.
    if (log.isDebugEnabled() && this.importtime != importtime) {
      log.debug("firePropertyChange(\"importtime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.importtime, importtime, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is captured before the field is overwritten so the event carries both, e.g.
    // changing from "a" to "b" reports importtime with old "a" and new "b".
    String oldImporttime = this.importtime;
    this.importtime = importtime;
    firePropertyChange("importtime", oldImporttime, importtime);
  }
  
  public String getImportfile() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return importfile;
  }
  
  public void setImportfile(final String importfile) {
    checkDisposed();
    if (log.isDebugEnabled() && this.importfile != importfile) {
      log.debug("firePropertyChange(\"importfile\", {}, {}, {} ) to {} listeners", this.hashCode(), this.importfile, importfile, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldImportfile = this.importfile;
    this.importfile = importfile;
    firePropertyChange("importfile", oldImportfile, importfile);
  }
  
  public int getImportedrecords() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return importedrecords;
  }
  
  public void setImportedrecords(final int importedrecords) {
    // Same disposed check as the other setters, so a disposed object rejects a new record count.
    checkDisposed();
    if (log.isDebugEnabled() && this.importedrecords != importedrecords) {
      log.debug("firePropertyChange(\"importedrecords\", {}, {}, {} ) to {} listeners", this.hashCode(), this.importedrecords, importedrecords, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The primitive old value is boxed to Integer so it can be passed as an object; e.g. going
    // from 5 to 7 reports old 5 and new 7.
    Integer oldImportedrecords = this.importedrecords;
    this.importedrecords = importedrecords;
    firePropertyChange("importedrecords", oldImportedrecords, importedrecords);
  }
  
  public long getFilesize() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return filesize;
  }
  
  public void setFilesize(final long filesize) {
    checkDisposed();
    if (log.isDebugEnabled() && this.filesize != filesize) {
      log.debug("firePropertyChange(\"filesize\", {}, {}, {} ) to {} listeners", this.hashCode(), this.filesize, filesize, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed to Long for the same reason as the record count; a change from 0 to 2048 reports old 0
    // and new 2048.
    Long oldFilesize = this.filesize;
    this.filesize = filesize;
    firePropertyChange("filesize", oldFilesize, filesize);
  }
  
  public long getAdid() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return adid;
  }
  
  public void setAdid(final long adid) {
    checkDisposed();
    if (log.isDebugEnabled() && this.adid != adid) {
      log.debug("firePropertyChange(\"adid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.adid, adid, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Same capture-then-overwrite order as the other setters, so the reported old value is the one
    // stored before this call.
    Long oldAdid = this.adid;
    this.adid = adid;
    firePropertyChange("adid", oldAdid, adid);
  }
  
  public String getImportprocess() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return importprocess;
  }
  
  public void setImportprocess(final String importprocess) {
    checkDisposed();
    if (log.isDebugEnabled() && this.importprocess != importprocess) {
      log.debug("firePropertyChange(\"importprocess\", {}, {}, {} ) to {} listeners", this.hashCode(), this.importprocess, importprocess, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldImportprocess = this.importprocess;
    this.importprocess = importprocess;
    firePropertyChange("importprocess", oldImportprocess, importprocess);
  }
  
  public boolean getSuccess() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return success;
  }
  
  public void setSuccess(final boolean success) {
    checkDisposed();
    if (log.isDebugEnabled() && this.success != success) {
      log.debug("firePropertyChange(\"success\", {}, {}, {} ) to {} listeners", this.hashCode(), this.success, success, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed to Boolean; switching from false to true reports old false and new true.
    Boolean oldSuccess = this.success;
    this.success = success;
    firePropertyChange("success", oldSuccess, success);
  }
  
  public String getErrors() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return errors;
  }
  
  public void setErrors(final String errors) {
    checkDisposed();
    if (log.isDebugEnabled() && this.errors != errors) {
      log.debug("firePropertyChange(\"errors\", {}, {}, {} ) to {} listeners", this.hashCode(), this.errors, errors, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Captured before the overwrite so listeners receive both the previous and the new error text,
    // including null for either.
    String oldErrors = this.errors;
    this.errors = errors;
    firePropertyChange("errors", oldErrors, errors);
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    // Incoming change events are passed unchanged to the base class handler.
    super.propertyChange(event);
  }
}
