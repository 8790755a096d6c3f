package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * Owner side of SystemproductDto.type. Membership in the systemproduct list changes only through
 * SystemproductDto.setType.
 */
@SuppressWarnings("all")
public class SystemproductTypeDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private String name;
  
  @DomainDescription
  private String description;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<SystemproductDto> systemproduct;
  
  /**
   * Constructor
   */
  public SystemproductTypeDto() {
    installLazyCollections();
    
  }
  
  /**
   * LazyCollection store the object graph
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The path "type.id" names SystemproductDto's type field. The serializable supplier reads this
    // DTO's id when asked, not at construction.
    systemproduct = new OppositeDtoList(MappingContext.getCurrent(), SystemproductDto.class, "type.id", (Supplier<Object> & Serializable) ()-> { return getId(); }, this);
  }
  
  /**
   * Check disposed. Throws a RuntimeException if the state is disposed!
   */
  private void checkDisposed() {
    // Only the public mutators call this; the internal methods skip it.
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
    
  }
  
  /**
   * Dispose can be called to cut all relations to other objects. Prepare the
   * instance to be garbage collected.
   */
  @Dispose
  public void dispose() {
    // Makes dispose idempotent.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  /**
   * Returns name.
   * 
   * @return name
   */
  public String getName() {
    return name;
  }
  
  /**
   * Sets name.
   * 
   * @param name
   *            the new value of name
   */
  public void setName(final String name) {
    String oldName = this.name;
    this.name = name;
    firePropertyChange("name", oldName, name);
  }
  
  /**
   * Returns description.
   * 
   * @return description
   */
  public String getDescription() {
    return description;
  }
  
  /**
   * Sets description.
   * 
   * @param description
   *            the new value of description
   */
  public void setDescription(final String description) {
    String oldDescription = this.description;
    this.description = description;
    firePropertyChange("description", oldDescription, description);
  }
  
  /**
   * Returns the list of systemproduct.
   * 
   * @return systemproduct
   */
  public List<SystemproductDto> getSystemproduct() {
    // Read-only view; use addToSystemproduct and removeFromSystemproduct instead.
    return Collections.unmodifiableList(internalGetSystemproduct());
  }
  
  public List<SystemproductDto> internalGetSystemproduct() {
     if (this.systemproduct == null) {
       // Fallback when the field is null; the snapshot code below handles both list kinds.
       this.systemproduct = new ArrayList<SystemproductDto>();
     }
    return this.systemproduct;
  }
  
  /**
   * Adds a Systemproduct DTO to the systemproduct list.
   * 
   * @param systemproduct
   *            the DTO to be added
   */
  public void addToSystemproduct(final SystemproductDto systemproduct) {
    checkDisposed();
    // setType removes the product from any previous type's list and then calls
    // internalAddToSystemproduct here. Outside mapping mode, adding it twice leaves one entry. A
    // null argument throws NullPointerException.
    systemproduct.setType(this);
  }
  
  /**
   * Removes a Systemproduct DTO from the systemproduct list.
   * 
   * @param systemproduct
   *            the DTO to be removed
   */
  public void removeFromSystemproduct(final SystemproductDto systemproduct) {
    checkDisposed();
    // Detaches the product from whichever type holds it, not necessarily this one.
    systemproduct.setType(null);
  }
  
  /**
   * Adds a Systemproduct DTO to the systemproduct list.
   * <p>
   * INFO: This method is for internal use only. Please use
   * addToSystemproduct to ensure the consistency of the
   * DTO graph!
   * 
   * @param systemproduct
   *            the DTO to be added
   */
  public void internalAddToSystemproduct(final SystemproductDto systemproduct) {
    // While mapping, adds are skipped with no event.
    if(MappingContext.isMappingMode()) {
      return;
    }
    List<SystemproductDto> oldList = null;
    Object oldValue;
    // The snapshot is taken before the change so listeners get a separate before-state.
    if(internalGetSystemproduct() instanceof AbstractOppositeDtoList) {
      oldValue = ((AbstractOppositeDtoList)internalGetSystemproduct()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetSystemproduct());
    }
    internalGetSystemproduct().add(systemproduct);
    firePropertyChange("systemproduct", oldValue, internalGetSystemproduct());
  }
  
  /**
   * Removes a Systemproduct DTO from the systemproduct list.
   * <p>
   * INFO: This method is for internal use only. Please use
   * removeFromSystemproduct to ensure the consistency of the
   * DTO graph!
   * 
   * @param systemproduct
   *            the DTO to be removed
   */
  public void internalRemoveFromSystemproduct(final SystemproductDto systemproduct) {
    // Removal still applies in mapping mode, only without an event.
    if(MappingContext.isMappingMode()) {
      internalGetSystemproduct().remove(systemproduct);
      return;
    }
    List<SystemproductDto> oldList = null;
    Object oldValue;
    if(internalGetSystemproduct() instanceof AbstractOppositeDtoList) {
      oldValue = ((AbstractOppositeDtoList)internalGetSystemproduct()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetSystemproduct());
    }
    internalGetSystemproduct().remove(systemproduct);
    firePropertyChange("systemproduct", oldValue, internalGetSystemproduct());
  }
  
  /**
   * Replaces the content of the systemproduct list with the given Systemproduct DTOs.
   * 
   * @param systemproduct
   *            the list of systemproduct
   */
  public void setSystemproduct(final List<SystemproductDto> systemproduct) {
    checkDisposed();
    // Iterates over an array copy because each removal shrinks the live list through
    // SystemproductDto.setType.
    for (SystemproductDto dto : internalGetSystemproduct().toArray(new SystemproductDto[this.systemproduct.size()])) {
      removeFromSystemproduct(dto);
    }
    // A null argument just empties the list.
    if (systemproduct == null) {
      return;
    }
    for (SystemproductDto dto : systemproduct) {
      addToSystemproduct(dto);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
