/*
 * Holds a filename, a timestamp, an integer number, a firmaNr string, a row count and a reference
 * to a CashSlipDto, as a transfer object mapped to the ExportAccounting entity with support for
 * property-change listeners. Plain values are read directly. Their getters only log at debug level
 * after dispose, while every setter throws. The slip reference is fetched lazily through
 * LazyManyToOneResolver from the detached entity, and $$slipResolved records that either that
 * lookup or setSlip has settled it. Each setter keeps the old value, assigns the new one and fires
 * a change event through inherited support.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.validation.Valid;

import net.pelnono.app.pos.common.entities.ExportAccounting;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class ExportAccountingDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

  private static Logger log = LoggerFactory.getLogger(ExportAccountingDto.class);
  
  
  private String filename;
  
  
  @Valid
  private Date timeOf;
  
  
  private int num;
  
  
  private String firmaNr;
  
  
  private int nofRows;
  
  @DomainReference
  @FilterDepth(depth=0)
  private CashSlipDto slip;
  
  /**
   * Becomes true after a successful lookup or any call to setSlip. While it is false and slip is
   * null, getSlip may attempt a lookup again.
   */
  @Hidden
  private boolean $$slipResolved;
  
  
  

	/**
	 * Returns a new single-entry list naming this class, so callers may change it freely.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result= new ArrayList<String>();
		
		
		result.add("net.pelnono.app.pos.common.dtos.ExportAccountingDto");
		return result;
	}
  
  public ExportAccountingDto() {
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
   * Only the setters and getSlip call this; the plain getters log instead of throwing.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose		
  public void dispose() {
    // Repeated calls after dispose end here without calling the superclass again.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  @Override
  public Class<?> getEntityClass() {
    return ExportAccounting.class;
  }
  
  public String getFilename() {
    // Access after dispose is allowed here and only logged, so the filename can still be read.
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
		// This compares Date references: a different Date instance with the same time still writes
		// the trace line.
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
		if (this.num != num) {
			log.trace("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", hashCode(), this.num, num,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    final int oldValue = this.num;
    this.num = num; 
    firePropertyChange("num", oldValue, this.num);
  }
  
  public String getFirmaNr() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return firmaNr;
  }
  
  public void setFirmaNr(final String firmaNr) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		if (this.firmaNr != firmaNr) {
			log.trace("firePropertyChange(\"firmaNr\", {}, {}, {} ) to {} listeners", hashCode(), this.firmaNr,
					firmaNr, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    final String oldValue = this.firmaNr;
    this.firmaNr = firmaNr; 
    firePropertyChange("firmaNr", oldValue, this.firmaNr);
  }
  
  public int getNofRows() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return nofRows;
  }
  
  public void setNofRows(final int nofRows) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		// Compares the int values: setting 3 over 3 logs nothing, while setting 4 over 3 logs. The
		// event is fired either way.
		if (this.nofRows != nofRows) {
			log.trace("firePropertyChange(\"nofRows\", {}, {}, {} ) to {} listeners", hashCode(), this.nofRows, nofRows,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    final int oldValue = this.nofRows;
    this.nofRows = nofRows; 
    firePropertyChange("nofRows", oldValue, this.nofRows);
  }
  
  public CashSlipDto getSlip() {
    checkDisposed();	
    // A lookup runs only when no value is settled, the field is null, a detached entity exists and
    // the mapping context is not mapping toward the entity. If it cannot run, null is returned and
    // the flag stays false, so a later call retries.
    if(!$$slipResolved) {
      if (slip == null) {
				if (!$$slipResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()) {
					// The resolver is given the property name "slip" and expects a CashSlipDto
					// back, which is cast before it is stored.
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CashSlipDto.class, "slip");
					this.slip = (CashSlipDto) resolver.resolve();
					this.$$slipResolved = true;
				}
			}
    }
    return slip;
  }
  
  public void setSlip(final CashSlipDto slip) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		if (this.slip != slip) {
			log.trace("firePropertyChange(\"slip\", {}, {}, {} ) to {} listeners", hashCode(), this.slip, slip,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    // The old value is captured before the assignment so listeners receive both the previous and
    // the new slip.
    final CashSlipDto oldValue = this.slip;
    this.slip = slip; 
    firePropertyChange("slip", oldValue, this.slip);
    // After an explicit set, even of null, getSlip returns the stored value and never asks the
    // resolver again.
    $$slipResolved = true;
  }
  
  public boolean is$$slipResolved() {
    return $$slipResolved;
  }
    
  /**
   * Incoming change events are forwarded unchanged to the superclass handler.
   */
  @Override
  public void propertyChange(PropertyChangeEvent event) {
    final Object source = event.getSource();
    super.propertyChange(event);
  }
}
