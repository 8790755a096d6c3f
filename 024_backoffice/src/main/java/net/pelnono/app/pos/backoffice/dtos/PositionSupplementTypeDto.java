/*
 * Carries a named, UUID-based DTO with an int mode, one reference to a SelectionTypeDto, and three
 * lists of CashPositionSupplDto, SystemproductDto and MandatorySupplementDto children. The
 * constructor installs each list as an OppositeDtoList linked through the child paths pType.id,
 * possuppl.id or supplement.id and this DTO's id. The public list add and remove methods set or
 * clear the child's back-reference, while the internal methods change the list and fire events
 * except in mapping mode. setSelType keeps both sides in step by taking this DTO out of the old
 * selection type's supplements and adding it to the new one's.
 */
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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class PositionSupplementTypeDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainKey
  private String name;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPositionSupplDto> supplements;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<SystemproductDto> systemproducts;
  
  /**
   * Single reference to the other side. Change it through setSelType so that the selection type's
   * supplements list stays in step.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private SelectionTypeDto selType;
  
  /**
   * Defaults to 0 until setMode is called, and setMode fires a mode event with boxed values.
   */
  private int mode;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<MandatorySupplementDto> groups;
  
  /**
   * Ensures the three lists exist as OppositeDtoList instances from construction on.
   */
  public PositionSupplementTypeDto() {
    installLazyCollections();
  }
  
  /**
   * Each path string matches the setter used by the corresponding addTo method: pType.id goes with
   * setPType, possuppl.id with setPossuppl, and supplement.id with setSupplement.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    supplements = new OppositeDtoList(MappingContext.getCurrent(), CashPositionSupplDto.class, "pType.id", (Supplier<Object> & Serializable) () -> getId(), this);
    systemproducts = new OppositeDtoList(MappingContext.getCurrent(), SystemproductDto.class, "possuppl.id", (Supplier<Object> & Serializable) () -> getId(), this);
    groups = new OppositeDtoList(MappingContext.getCurrent(), MandatorySupplementDto.class, "supplement.id", (Supplier<Object> & Serializable) () -> getId(), this);
  }
  
  /**
   * Guards setSelType and the public list add, remove and set methods; setName and setMode do not
   * call it.
   */
  private void checkDisposed() {
    if(isDisposed())
    	 throw new RuntimeException("Object already disposed: " + this);
    	
  }
  
  /**
   * {@inheritDoc}
   */
  @Dispose
  public void dispose() {
    // A second call on a disposed instance returns here without reaching super.dispose().
    if(this.isDisposed())
    	 return;
    	
    
    super.dispose();
  }
  
  public String getName() {
    return name;
  }
  
  public void setName(final String name) {
    String oldName=this.name;
    this.name = name;
    firePropertyChange("name", oldName, name);
  }
  
  /**
   * Unmodifiable view over the live supplements list that still reflects later changes to it.
   */
  public List<CashPositionSupplDto> getSupplements() {
    return Collections.<CashPositionSupplDto>unmodifiableList(internalGetSupplements());
    
  }
  
  /**
   * Replaces a null field with a plain ArrayList so callers never receive null.
   */
  public List<CashPositionSupplDto> internalGetSupplements() {
    if (supplements == null) {
      supplements = new java.util.ArrayList<CashPositionSupplDto>();
    }
    return supplements;
    
  }
  
  /**
   * Links the child by calling its setPType(this). The list is left as it is here;
   * internalAddToSupplements is the method that adds to it.
   */
  public void addToSupplements(final CashPositionSupplDto cashPositionSupplDto) {
    checkDisposed();
    cashPositionSupplDto.setPType(this);
    return;
    
  }
  
  public void removeFromSupplements(final CashPositionSupplDto cashPositionSupplDto) {
    checkDisposed();
    cashPositionSupplDto.setPType(null);
    return;
    
  }
  
  /**
   * Outside mapping mode, snapshots the list, adds the child and fires supplements; in mapping
   * mode it does nothing.
   */
  public void internalAddToSupplements(final CashPositionSupplDto cashPositionSupplDto) {
    if(!MappingContext.isMappingMode()){
    List<CashPositionSupplDto> oldList = null;
    Object oldValue;
    if(this.internalGetSupplements() instanceof AbstractOppositeDtoList<?>){
    oldValue = ((AbstractOppositeDtoList<CashPositionSupplDto>)internalGetSupplements()).copy();
    } else {
    oldValue = new ArrayList<CashPositionSupplDto>(internalGetSupplements());
    }
    this.internalGetSupplements().add(cashPositionSupplDto);
    firePropertyChange("supplements", oldValue, internalGetSupplements());
    }
    
  }
  
  /**
   * Removes the child in both modes, firing supplements with a prior snapshot only outside mapping
   * mode.
   */
  public void internalRemoveFromSupplements(final CashPositionSupplDto cashPositionSupplDto) {
    if(!MappingContext.isMappingMode()){
    List<CashPositionSupplDto> oldList = null;
    Object oldValue;
    if(this.internalGetSupplements() instanceof AbstractOppositeDtoList<?>){
    oldValue = ((AbstractOppositeDtoList<CashPositionSupplDto>)internalGetSupplements()).copy();
    } else {
    oldValue = new ArrayList<CashPositionSupplDto>(internalGetSupplements());
    }
    this.internalGetSupplements().remove(cashPositionSupplDto);
    firePropertyChange("supplements", oldValue, internalGetSupplements());
    } else {
    internalGetSupplements().remove(cashPositionSupplDto);
    }
    
  }
  
  /**
   * Example: current [a] and argument [b] give setPType(null) on a, then setPType(this) on b. A
   * null argument only unlinks.
   */
  public void setSupplements(final List<CashPositionSupplDto> supplements) {
    checkDisposed();
    // The array copy lets the loop run even if unlinking changes the live list.
    for (CashPositionSupplDto dto : internalGetSupplements().toArray(new CashPositionSupplDto[this.supplements.size()])) {
    removeFromSupplements(dto);
    }
    if(supplements==null){
    return;
    }
    
    for (CashPositionSupplDto dto : supplements) {
    addToSupplements(dto);
    }
    
  }
  
  public List<SystemproductDto> getSystemproducts() {
    return Collections.<SystemproductDto>unmodifiableList(internalGetSystemproducts());
    
  }
  
  public List<SystemproductDto> internalGetSystemproducts() {
    if (systemproducts == null) {
      systemproducts = new java.util.ArrayList<SystemproductDto>();
    }
    return systemproducts;
    
  }
  
  /**
   * Links through the child's setPossuppl; the list is not changed here.
   */
  public void addToSystemproducts(final SystemproductDto systemproductDto) {
    checkDisposed();
    systemproductDto.setPossuppl(this);
    return;
    
  }
  
  public void removeFromSystemproducts(final SystemproductDto systemproductDto) {
    checkDisposed();
    systemproductDto.setPossuppl(null);
    return;
    
  }
  
  /**
   * Snapshots the list with copy() or a new ArrayList before adding, so the systemproducts event
   * has distinct old and new values.
   */
  public void internalAddToSystemproducts(final SystemproductDto systemproductDto) {
    if(!MappingContext.isMappingMode()){
    List<SystemproductDto> oldList = null;
    Object oldValue;
    if(this.internalGetSystemproducts() instanceof AbstractOppositeDtoList<?>){
    oldValue = ((AbstractOppositeDtoList<SystemproductDto>)internalGetSystemproducts()).copy();
    } else {
    oldValue = new ArrayList<SystemproductDto>(internalGetSystemproducts());
    }
    this.internalGetSystemproducts().add(systemproductDto);
    firePropertyChange("systemproducts", oldValue, internalGetSystemproducts());
    }
    
  }
  
  public void internalRemoveFromSystemproducts(final SystemproductDto systemproductDto) {
    if(!MappingContext.isMappingMode()){
    List<SystemproductDto> oldList = null;
    Object oldValue;
    if(this.internalGetSystemproducts() instanceof AbstractOppositeDtoList<?>){
    oldValue = ((AbstractOppositeDtoList<SystemproductDto>)internalGetSystemproducts()).copy();
    } else {
    oldValue = new ArrayList<SystemproductDto>(internalGetSystemproducts());
    }
    this.internalGetSystemproducts().remove(systemproductDto);
    firePropertyChange("systemproducts", oldValue, internalGetSystemproducts());
    } else {
    internalGetSystemproducts().remove(systemproductDto);
    }
    
  }
  
  /**
   * Unlinks every current system product before linking the argument's, so any product missing
   * from the argument ends up unlinked.
   */
  public void setSystemproducts(final List<SystemproductDto> systemproducts) {
    checkDisposed();
    for (SystemproductDto dto : internalGetSystemproducts().toArray(new SystemproductDto[this.systemproducts.size()])) {
    removeFromSystemproducts(dto);
    }
    if(systemproducts==null){
    return;
    }
    
    for (SystemproductDto dto : systemproducts) {
    addToSystemproducts(dto);
    }
    
  }
  
  public SelectionTypeDto getSelType() {
    return selType;
  }
  
  /**
   * The order matters: the old selection type is told to drop this DTO before internalSetSelType
   * overwrites the field, or it could no longer be reached. Example: moving from A to B calls
   * A.internalRemoveFromSupplements(this), sets the field to B with a selType event, then calls
   * B.internalAddToSupplements(this). Passing null only removes, and passing the current value
   * removes and then re-adds.
   */
  public void setSelType(final SelectionTypeDto selType) {
    checkDisposed();
    if(this.selType != null) {
    this.selType.internalRemoveFromSupplements(this);
    }
    internalSetSelType(selType);
    if(this.selType != null) {
    this.selType.internalAddToSupplements(this);
    }
  }
  
  /**
   * Assigns the field and fires selType without touching the selection type's list; setSelType
   * wraps it with that bookkeeping.
   */
  public void internalSetSelType(final SelectionTypeDto selType) {
    SelectionTypeDto oldSelType=this.selType;
    this.selType = selType;
    firePropertyChange("selType", oldSelType, selType);
  }
  
  public int getMode() {
    return mode;
  }
  
  public void setMode(final int mode) {
    Integer oldMode=this.mode;
    this.mode = mode;
    firePropertyChange("mode", oldMode, mode);
  }
  
  /**
   * Read-only view over the live groups list.
   */
  public List<MandatorySupplementDto> getGroups() {
    return Collections.<MandatorySupplementDto>unmodifiableList(internalGetGroups());
    
  }
  
  public List<MandatorySupplementDto> internalGetGroups() {
    if (groups == null) {
      groups = new java.util.ArrayList<MandatorySupplementDto>();
    }
    return groups;
    
  }
  
  /**
   * Links the child by calling its setSupplement(this); the groups list is not changed here.
   */
  public void addToGroups(final MandatorySupplementDto mandatorySupplementDto) {
    checkDisposed();
    mandatorySupplementDto.setSupplement(this);
    return;
    
  }
  
  public void removeFromGroups(final MandatorySupplementDto mandatorySupplementDto) {
    checkDisposed();
    mandatorySupplementDto.setSupplement(null);
    return;
    
  }
  
  /**
   * Adds to the live list and fires groups only outside mapping mode.
   */
  public void internalAddToGroups(final MandatorySupplementDto mandatorySupplementDto) {
    if(!MappingContext.isMappingMode()){
    List<MandatorySupplementDto> oldList = null;
    Object oldValue;
    if(this.internalGetGroups() instanceof AbstractOppositeDtoList<?>){
    oldValue = ((AbstractOppositeDtoList<MandatorySupplementDto>)internalGetGroups()).copy();
    } else {
    oldValue = new ArrayList<MandatorySupplementDto>(internalGetGroups());
    }
    this.internalGetGroups().add(mandatorySupplementDto);
    firePropertyChange("groups", oldValue, internalGetGroups());
    }
    
  }
  
  /**
   * Removes in both modes; the groups event fires only outside mapping mode.
   */
  public void internalRemoveFromGroups(final MandatorySupplementDto mandatorySupplementDto) {
    if(!MappingContext.isMappingMode()){
    List<MandatorySupplementDto> oldList = null;
    Object oldValue;
    if(this.internalGetGroups() instanceof AbstractOppositeDtoList<?>){
    oldValue = ((AbstractOppositeDtoList<MandatorySupplementDto>)internalGetGroups()).copy();
    } else {
    oldValue = new ArrayList<MandatorySupplementDto>(internalGetGroups());
    }
    this.internalGetGroups().remove(mandatorySupplementDto);
    firePropertyChange("groups", oldValue, internalGetGroups());
    } else {
    internalGetGroups().remove(mandatorySupplementDto);
    }
    
  }
  
  /**
   * Unlinks every current group through setSupplement(null), then links each group in the
   * argument.
   */
  public void setGroups(final List<MandatorySupplementDto> groups) {
    checkDisposed();
    for (MandatorySupplementDto dto : internalGetGroups().toArray(new MandatorySupplementDto[this.groups.size()])) {
    removeFromGroups(dto);
    }
    if(groups==null){
    return;
    }
    
    for (MandatorySupplementDto dto : groups) {
    addToGroups(dto);
    }
    
  }
  
  /**
   * Forwards each event received as a listener to the base class handler.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
    
  }
}
