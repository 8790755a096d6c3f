/*
 * Lets data interchange code read and write a CashPaymentReceiptLine through a wrapper that
 * records which fields were set. Each setter writes straight into the wrapped entity and sets that
 * field's Boolean flag to true. The flag getters return null for fields never set, because nothing
 * initialises the flags. Both constructors bind an entity and, when the worker thread's data
 * interchange service is returned, tell it that a CashPaymentReceiptLine cover was created.
 * extendEntityToCoverMap adds this cover to a map shared across covers, after the covers in
 * referencedEntityCovers.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashPaymentReceiptLine;
import net.pelnono.app.pos.common.entities.CashPaymentTermData;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashPaymentReceiptLineCover implements IEntityCover<CashPaymentReceiptLine> {

  private static final Logger log = LoggerFactory
      .getLogger(CashPaymentReceiptLineCover.class);

  @Override
  protected void finalize() {
    // Runs only when the garbage collector finalizes the cover; it empties the list of referenced
    // covers and leaves the wrapped entity untouched.
    referencedEntityCovers.clear();
    log.debug("finalize called");
  }

  public CashPaymentReceiptLineCover() {
    log.debug("instantiated");
    // The no-argument constructor starts from a fresh CashPaymentReceiptLine, so every getter
    // works at once, while all change flags stay null.
    setEntity(new CashPaymentReceiptLine());
    referencedEntityCovers = new ArrayList<IEntityCover>();
    
    // here we notify the data interchange API on a new cover creation for the
    // base entity
    IDataInterchange datainterchange = getDataInterchangeService();
    // A null service means nothing is bound to this thread; the notification is then skipped and
    // the cover is still fully usable.
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("CashPaymentReceiptLine");
    }
  }

  public CashPaymentReceiptLineCover(CashPaymentReceiptLine entity) {
    log.debug("instantiated");
    // The given entity is wrapped as is, without a copy, so setters here change the caller's
    // object; a null entity makes every later field access throw NullPointerException.
    setEntity(entity);
    referencedEntityCovers = new ArrayList<IEntityCover>();
    
    // here we notify the data interchange API on a new cover creation for the
    // base entity
    IDataInterchange datainterchange = getDataInterchangeService();
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("CashPaymentReceiptLine");
    }
  }

  // the entity that is encovered by the current cover
  protected CashPaymentReceiptLine entity;

  // list of covers that referenced by the encovered entity
  protected ArrayList<IEntityCover> referencedEntityCovers;


	/**
	 * Change flags are Boolean objects: null until the matching setter runs, then true, and never
	 * reset to false by this class.
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean receiptChanged;

	protected Boolean lineNumberChanged;

	protected Boolean lineChanged;

	protected Boolean linTypeChanged;


  @Override
  public void setEntity(CashPaymentReceiptLine entity) {
    this.entity = entity;
  }

  @Override
  public CashPaymentReceiptLine getEntity() {
    return entity;
  }

  // the data interchange service bound to the current worker thread
  public IDataInterchange getDataInterchangeService() {
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }

  // ~~~~~~~~~~~~~~~~~~~~ receipt ~~~~~~~~~~~~~~~~~~~~ //
  
  public void setReceiptFromCover(CashPaymentTermDataCover receipt) {
    // Reads the other cover's entity field directly; a null cover throws NullPointerException.
    entity.setReceipt(receipt.entity);
    receiptChanged = true;
  }

  public void setReceipt(CashPaymentTermData receipt) {
    entity.setReceipt(receipt);
    receiptChanged = true;
  }
 
  public CashPaymentTermDataCover getReceipt() {
     // Each call builds a new CashPaymentTermDataCover, and each construction notifies the data
     // interchange service again, so two calls return two distinct covers over the same receipt
     // entity; null when no receipt is set.
     if (entity.getReceipt() != null) {
         return new CashPaymentTermDataCover(entity.getReceipt());
       }
      return null;     
  }

  // ~~~~~~~~~~~~~~~~~~~~ lineNumber ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setLineNumber(Integer lineNumber) {
    entity.setLineNumber(lineNumber);
    lineNumberChanged = true;
  }

  public Integer getLineNumber() {
    return entity.getLineNumber();
  }

  // ~~~~~~~~~~~~~~~~~~~~ line ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setLine(String line) {
    entity.setLine(line);
    lineChanged = true;
  }

  public String getLine() {
    return entity.getLine();
  }

  // ~~~~~~~~~~~~~~~~~~~~ linType ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setLinType(Integer linType) {
    entity.setLinType(linType);
    linTypeChanged = true;
  }

  public Integer getLinType() {
    return entity.getLinType();
  }

  // ~~~~~~~~~~~~~~~~~~~~ id ~~~~~~~~~~~~~~~~~~~ //
  public void setId(String id) {
    entity.setId(id);
    idChanged = true;
  }
  
  public String getId() {
    return entity.getId();
  }

  // ~~~~~~~~~~~~~~~~~~~~ version ~~~~~~~~~~~~~~~~~~~ //
  public void setVersion(Integer version) {
    entity.setVersion(version);
  }

  public Integer getVersion() {
    return entity.getVersion();
  }
  
// ~~~~~~~~~~~~~~~~~~~~ idChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getIdChanged() {
    return idChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ versionChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getVersionChanged() {
    return versionChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ receiptChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getReceiptChanged() {
    return receiptChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ lineNumberChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getLineNumberChanged() {
    return lineNumberChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ lineChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getLineChanged() {
    return lineChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ linTypeChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getLinTypeChanged() {
    return linTypeChanged;
  }
  
  
  @Override
  public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
    // Referenced covers register first, then this one; because the map is keyed by entity, this
    // put replaces any cover already stored for the same entity.
    for (@SuppressWarnings("rawtypes") IEntityCover refCover : referencedEntityCovers) {
      refCover.extendEntityToCoverMap(entityToCoverMap);
    }
    entityToCoverMap.put(entity, this);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    return result.toString();
  }
}
