/*
 * Holds a filename, a timestamp, an integer number and a versionId string as a transfer object
 * mapped to the ImportInvoice entity, with support for property-change listeners. It has no lazily
 * loaded references, so every getter simply returns its field, logging at debug level if the
 * object is already disposed. Each setter first throws if the object is disposed, then keeps the
 * old value, assigns the new one and fires a change event through inherited support.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.validation.Valid;

import net.pelnono.app.pos.common.entities.ImportInvoice;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class ImportInvoiceDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

  private static Logger log = LoggerFactory.getLogger(ImportInvoiceDto.class);
  
  
  private String filename;
  
  
  /**
   * Marks the timestamp for cascaded Bean Validation when this object is validated.
   */
  @Valid
  private Date timeOf;
  
  
  private int num;
  
  
  private String versionId;
  
  
  

	/**
	 * A new list is built on each call, holding only this class's name.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result= new ArrayList<String>();
		
		
		result.add("net.pelnono.app.pos.common.dtos.ImportInvoiceDto");
		return result;
	}
  
  public ImportInvoiceDto() {
    installLazyCollections();
  }
  	
  /** 
   * This method installs mechanisms to stay informed about changes of members of
   * type list.
   */
  @Override
  protected void installLazyCollections() {
  super.installLazyCollections();
    
  }
  
  /**
   * Called at the start of every setter, so writing to a disposed object fails with a
   * RuntimeException before any field changes.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose		
  public void dispose() {
    // Stops repeated dispose calls here once isDisposed reports true.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  @Override
  public Class<?> getEntityClass() {
    return ImportInvoice.class;
  }
  
  public String getFilename() {
    // After dispose the getter still returns the field and only writes a debug line.
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return filename;
  }
  
  public void setFilename(final String filename) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		if (this.filename != filename) {
			log.trace("firePropertyChange(\"filename\", {}, {}, {} ) to {} listeners", hashCode(), this.filename,
					filename, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    final String oldValue = this.filename;
    this.filename = filename; 
    firePropertyChange("filename", oldValue, this.filename);
  }
  
  public Date getTimeOf() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return timeOf;
  }
  
  public void setTimeOf(final Date timeOf) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		// Compares Date references, so an equal time held in another Date instance still writes a
		// trace line.
		if (this.timeOf != timeOf) {
			log.trace("firePropertyChange(\"timeOf\", {}, {}, {} ) to {} listeners", hashCode(), this.timeOf, timeOf,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    final Date oldValue = this.timeOf;
    this.timeOf = timeOf; 
    firePropertyChange("timeOf", oldValue, this.timeOf);
  }
  
  public int getNum() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return num;
  }
  
  public void setNum(final int num) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		// The int values are compared: 12 over 12 writes nothing and 13 over 12 writes a line. The
		// event is fired regardless.
		if (this.num != num) {
			log.trace("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", hashCode(), this.num, num,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    final int oldValue = this.num;
    this.num = num; 
    firePropertyChange("num", oldValue, this.num);
  }
  
  public String getVersionId() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return versionId;
  }
  
  public void setVersionId(final String versionId) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		if (this.versionId != versionId) {
			log.trace("firePropertyChange(\"versionId\", {}, {}, {} ) to {} listeners", hashCode(), this.versionId,
					versionId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    // The previous versionId is kept so the event reports both the old and the new value.
    final String oldValue = this.versionId;
    this.versionId = versionId; 
    firePropertyChange("versionId", oldValue, this.versionId);
  }
    
  /**
   * Event handling is left entirely to the superclass.
   */
  @Override
  public void propertyChange(PropertyChangeEvent event) {
    final Object source = event.getSource();
    super.propertyChange(event);
  }
}
