/*
 * Wraps a SecurityDevice entity for data interchange, forwarding reads to it and setting a Boolean
 * flag on most writes. The registers collection takes either CashRegister entities or
 * CashRegisterCover objects. Only addToRegisters records the cover, which lets
 * extendEntityToCoverMap later register that register's entity alongside this device.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.SecurityDevice;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SecurityDeviceCover implements IEntityCover<SecurityDevice> {
  private final static Logger log = LoggerFactory.getLogger(SecurityDeviceCover.class);
  
  protected SecurityDevice entity;
  
  /**
   * Holds covers added through addToRegisters; setRegistersFromCover does not add to it.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers;
  
  /**
   * Null until the matching setter runs, and only ever set to true in this class.
   */
  protected Boolean idChanged;
  
  protected Boolean versionChanged;
  
  protected Boolean nameChanged;
  
  protected Boolean registersChanged;
  
  /**
   * Creates a new SecurityDevice and sends a creation notice if a data interchange service is
   * bound.
   */
  public SecurityDeviceCover() {
    log.debug("instantiated");
    setEntity(new SecurityDevice());
    this.referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange datainterchange = this.getDataInterchangeService();
    if(datainterchange  != null) {
    	datainterchange.notifyOfEntityCreation("SecurityDevice");
    }
  }
  
  /**
   * Stores the given entity without copying; a null entity makes every accessor throw
   * NullPointerException.
   */
  public SecurityDeviceCover(final SecurityDevice entity) {
    log.debug("instantiated");
    setEntity(entity);
    this.referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange datainterchange = this.getDataInterchangeService();
    if(datainterchange  != null) {
    	datainterchange.notifyOfEntityCreation("SecurityDevice");
    }
  }
  
  @Override
  protected void finalize() {
    referencedEntityCovers.clear();
    log.debug("finalize called");
  }
  
  @Override
  public void setEntity(final SecurityDevice entity) {
    this.entity = entity;
  }
  
  @Override
  public SecurityDevice getEntity() {
    return entity;
  }
  
  public IDataInterchange getDataInterchangeService(){
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }
  
  public void setName(final String name) {
    entity.setName(name);
    nameChanged = true;
  }
  
  public String getName() {
    return entity.getName();
  }
  
  /**
   * Unwraps each cover's CashRegister in list order and replaces the whole collection.
   */
  public void setRegistersFromCover(final List<CashRegisterCover> registers) {
    List<CashRegister> reflist = new ArrayList<net.pelnono.app.pos.common.entities.CashRegister>();
    for (CashRegisterCover e : registers) {
      reflist.add(e.entity);
    }
    entity.setRegisters(reflist);
    registersChanged = true;
    
  }
  
  public void setRegisters(final List<CashRegister> registers) {
    entity.setRegisters(registers);
    registersChanged = true;
  }
  
  /**
   * Links the register and records its cover so that it is mapped later.
   */
  public void addToRegisters(final CashRegisterCover refCover) {
    entity.addToRegisters(refCover.entity);
    this.referencedEntityCovers.add(refCover);
    registersChanged = true;
  }
  
  /**
   * Sets no flag and records no cover.
   */
  public void addToRegistersFromEntity(final CashRegister ref) {
    entity.addToRegisters(ref);
  }
  
  /**
   * Creates a new CashRegisterCover for every register on each call, with one creation notice per
   * register.
   */
  public List<CashRegisterCover> getRegisters() {
  	List<CashRegisterCover> coverlist = new ArrayList<CashRegisterCover>();
  	for(CashRegister e:entity.getRegisters()) {
  	  coverlist.add(new CashRegisterCover(e));
  	}
  	return coverlist;
  }
  
  public void setId(final String id) {
    entity.setId(id);
    idChanged = true;
  }
  
  public String getId() {
    return entity.getId();
  }
  
  /**
   * versionChanged is not assigned by any method of this class, so its getter stays null.
   */
  public void setVersion(final Integer version) {
    entity.setVersion(version);
    
  }
  
  public Integer getVersion() {
    return entity.getVersion();
  }
  
  public Boolean getIdChanged() {
    return idChanged;
  }
  
  public Boolean getVersionChanged() {
    return versionChanged;
  }
  
  public Boolean getNameChanged() {
    return nameChanged;
  }
  
  public Boolean getRegistersChanged() {
    return registersChanged;
  }
  
  @Override
  public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
    // Children are mapped first and this device last, so this cover owns the entry for its own
    // entity.
    for (IEntityCover refCover : referencedEntityCovers) {
    	refCover.extendEntityToCoverMap(entityToCoverMap);
    }
    entityToCoverMap.put(this.entity, this);
  }
  
  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    return result.toString();
  }
}
