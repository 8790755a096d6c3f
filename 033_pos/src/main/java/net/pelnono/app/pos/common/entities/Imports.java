/*
 * Maps an IMPORTS row that records one import run: the time and file name as strings, a record
 * count, the file size, an adid, the process name, a success flag and the error text. Each public
 * getter and setter refuses use after dispose through checkDisposed and then delegates to a
 * _persistence_ accessor. That accessor checks that the attribute is fetched and reports the
 * change before assigning the field. With no relationships there are no value holders, so cloning
 * only clears the listener, fetch group, session and primary key.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "IMPORTS")
public class Imports extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {  
	static final long serialVersionUID = 1633757508973253773L;

  /**
   * The constructor of Imports.
   */
  public Imports() {
    super();
  }

  /**
   * The importtime of Imports.
   */
  @Column(name = "IMPORTTIME")
       
  private String importtime;
    
  /**
   * The importfile of Imports.
   */
  @Column(name = "IMPORTFILE")
       
  private String importfile;
    
  /**
   * The importedrecords of Imports.
   */
  @Column(name = "IMPORTEDRECORDS")
       
  private int importedrecords;
    
  /**
   * The filesize of Imports.
   */
  @Column(name = "FILESIZE")
       
  private long filesize;
    
  /**
   * The adid of Imports.
   */
  @Column(name = "ADID")
       
  private long adid;
    
  /**
   * The importprocess of Imports.
   */
  @Column(name = "IMPORTPROCESS")
       
  private String importprocess;
    
  /**
   * The success of Imports.
   */
  @Column(name = "SUCCESS")
       
  private boolean success;
    
  /**
   * The errors of Imports.
   */
  @Column(name = "ERRORS")
       
  private String errors;

  /**
   * Guard run by every public getter and setter. Once the object is disposed, any access throws a
   * RuntimeException whose message includes this object's toString.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }

  @Override
  @Dispose
  public void dispose() {
    // A second dispose call returns here, so the superclass disposal runs only once.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
    
  /**
   * The importtime of Imports.
   */
  public String getImporttime() {
    checkDisposed();
    return _persistence_get_importtime();
  }
  
  public void setImporttime(String importtime) {
    checkDisposed();
    // Setting a value records a change event with the old and new strings before the field is
    // overwritten.
    _persistence_set_importtime(importtime);
  }
    
  /**
   * The importfile of Imports.
   */
  public String getImportfile() {
    checkDisposed();
    return _persistence_get_importfile();
  }
  
  public void setImportfile(String importfile) {
    checkDisposed();
    _persistence_set_importfile(importfile);
  }
    
  /**
   * The importedrecords of Imports.
   */
  public int getImportedrecords() {
    checkDisposed();
    return _persistence_get_importedrecords();
  }
  
  public void setImportedrecords(int importedrecords) {
    checkDisposed();
    _persistence_set_importedrecords(importedrecords);
  }
    
  /**
   * The filesize of Imports.
   */
  public long getFilesize() {
    checkDisposed();
    return _persistence_get_filesize();
  }
  
  public void setFilesize(long filesize) {
    checkDisposed();
    _persistence_set_filesize(filesize);
  }
    
  /**
   * The adid of Imports.
   */
  public long getAdid() {
    checkDisposed();
    return _persistence_get_adid();
  }
  
  public void setAdid(long adid) {
    checkDisposed();
    _persistence_set_adid(adid);
  }
    
  /**
   * The importprocess of Imports.
   */
  public String getImportprocess() {
    checkDisposed();
    return _persistence_get_importprocess();
  }
  
  public void setImportprocess(String importprocess) {
    checkDisposed();
    _persistence_set_importprocess(importprocess);
  }
    
  /**
   * The success of Imports.
   */
  public boolean getSuccess() {
    checkDisposed();
    return _persistence_get_success();
  }
  
  public void setSuccess(boolean success) {
    checkDisposed();
    _persistence_set_success(success);
  }
    
  /**
   * The errors of Imports.
   */
  public String getErrors() {
    checkDisposed();
    return _persistence_get_errors();
  }
  
  public void setErrors(String errors) {
    checkDisposed();
    _persistence_set_errors(errors);
  }

  /**
   * Empty override of the pre-remove callback; removing an import record runs no extra logic here.
   */
  @Override
  @PreRemove
  protected void preRemove() {
  }

  @Override
  public Object _persistence_post_clone() {
    // With no value holders to copy, only the session-bound state is cleared, so the clone is not
    // tied to the original's listener, fetch group, session or primary key.
    super._persistence_post_clone();
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }

  @Override
  public Object _persistence_new(PersistenceObject object) {
    return new Imports(object);
  }

  public Imports(PersistenceObject object) {
    super(object);
  }

  /**
   * Reads an attribute by name; names are compared by identity as the weaver passes interned literals.
   */
  @Override
  public Object _persistence_get(String s) {
    if (s == "adid") {
      // Primitive fields are returned autoboxed, for example adid as a Long and success as a
      // Boolean.
      return adid;
    }
    if (s == "importfile") {
      return importfile;
    }
    if (s == "success") {
      return success;
    }
    if (s == "importtime") {
      return importtime;
    }
    if (s == "filesize") {
      return filesize;
    }
    if (s == "importedrecords") {
      return importedrecords;
    }
    if (s == "importprocess") {
      return importprocess;
    }
    if (s == "errors") {
      return errors;
    }
    // Names not handled above, such as the inherited attributes, fall through to the superclass.
    return super._persistence_get(s);
  }

  @Override
  public void _persistence_set(String s, Object o) {
    if (s == "adid") {
      // The value must arrive as a Long for adid and filesize, as an Integer for importedrecords
      // and as a Boolean for success. It is then unboxed into the primitive field.
      adid = (Long) o;
      return;
    }
    if (s == "importfile") {
      importfile = (String) o;
      return;
    }
    if (s == "success") {
      success = (Boolean) o;
      return;
    }
    if (s == "importtime") {
      importtime = (String) o;
      return;
    }
    if (s == "filesize") {
      filesize = (Long) o;
      return;
    }
    if (s == "importedrecords") {
      importedrecords = (Integer) o;
      return;
    }
    if (s == "importprocess") {
      importprocess = (String) o;
      return;
    }
    if (s == "errors") {
      errors = (String) o;
      return;
    }
    super._persistence_set(s, o);
  }

  public long _persistence_get_adid() {
    // Checks that adid is part of the fetched attributes before returning the field.
    _persistence_checkFetched("adid");
    return adid;
  }

  public void _persistence_set_adid(long adid) {
    _persistence_checkFetchedForSet("adid");
    // Both values are boxed because change tracking takes objects. The event fires before the
    // assignment, so listeners receive the previous value, for example 0 on a fresh instance.
    _persistence_propertyChange("adid", new Long(this.adid), new Long(adid));
    this.adid = adid;
  }

  public String _persistence_get_importfile() {
    _persistence_checkFetched("importfile");
    return importfile;
  }

  public void _persistence_set_importfile(String importfile) {
    _persistence_checkFetchedForSet("importfile");
    _persistence_propertyChange("importfile", this.importfile, importfile);
    this.importfile = importfile;
  }

  public boolean _persistence_get_success() {
    _persistence_checkFetched("success");
    return success;
  }

  public void _persistence_set_success(boolean success) {
    _persistence_checkFetchedForSet("success");
    // Boxes the old and new flags for the change event before storing the new one.
    _persistence_propertyChange("success", new Boolean(this.success), new Boolean(success));
    this.success = success;
  }

  public String _persistence_get_importtime() {
    _persistence_checkFetched("importtime");
    return importtime;
  }

  public void _persistence_set_importtime(String importtime) {
    _persistence_checkFetchedForSet("importtime");
    _persistence_propertyChange("importtime", this.importtime, importtime);
    this.importtime = importtime;
  }

  public long _persistence_get_filesize() {
    _persistence_checkFetched("filesize");
    return filesize;
  }

  public void _persistence_set_filesize(long filesize) {
    _persistence_checkFetchedForSet("filesize");
    _persistence_propertyChange("filesize", new Long(this.filesize), new Long(filesize));
    this.filesize = filesize;
  }

  public int _persistence_get_importedrecords() {
    _persistence_checkFetched("importedrecords");
    return importedrecords;
  }

  public void _persistence_set_importedrecords(int importedrecords) {
    _persistence_checkFetchedForSet("importedrecords");
    // The old and new counts are boxed as Integer for the change event, and then the field is set.
    _persistence_propertyChange("importedrecords", new Integer(this.importedrecords), new Integer(importedrecords));
    this.importedrecords = importedrecords;
  }

  public String _persistence_get_importprocess() {
    _persistence_checkFetched("importprocess");
    return importprocess;
  }

  public void _persistence_set_importprocess(String importprocess) {
    _persistence_checkFetchedForSet("importprocess");
    _persistence_propertyChange("importprocess", this.importprocess, importprocess);
    this.importprocess = importprocess;
  }

  public String _persistence_get_errors() {
    _persistence_checkFetched("errors");
    return errors;
  }

  public void _persistence_set_errors(String errors) {
    _persistence_checkFetchedForSet("errors");
    // The errors text is stored as given, and any string is accepted.
    _persistence_propertyChange("errors", this.errors, errors);
    this.errors = errors;
  }
  
}
