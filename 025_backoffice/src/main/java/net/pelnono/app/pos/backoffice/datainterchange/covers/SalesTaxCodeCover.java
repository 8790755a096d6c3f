/*
 * Wraps a SalesTaxCode entity for data interchange. Every read goes straight to the wrapped
 * entity, and most writes also set a Boolean change flag for that property. The rates, products
 * and locals collections accept either entities or other cover objects. Only the addTo methods
 * that take a cover also remember that cover, so that extendEntityToCoverMap can later walk it and
 * register its entity. Every accessor dereferences the wrapped entity, so it must not be null.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.SalesTax;
import net.pelnono.app.pos.common.entities.SalesTaxCode;
import net.pelnono.app.pos.common.entities.TaxIdRKSV;
import net.pelnono.app.pos.common.entities.TaxIdTSE;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SalesTaxCodeCover implements IEntityCover<SalesTaxCode> {
  private final static Logger log = LoggerFactory.getLogger(SalesTaxCodeCover.class);
  
  /**
   * The wrapped entity, shared rather than copied: writes through this cover change the caller's
   * object.
   */
  protected SalesTaxCode entity;
  
  /**
   * Child covers collected by addToRates, addToProducts and addToLocals, so that
   * extendEntityToCoverMap can recurse into them. The setXFromCover methods unwrap their covers
   * without adding them here.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers;
  
  /**
   * The change flags start as null, and this class only ever assigns true. A getter therefore
   * returns null, not false, for a property that has not been written.
   */
  protected Boolean idChanged;
  
  protected Boolean versionChanged;
  
  protected Boolean nameChanged;
  
  protected Boolean acronymChanged;
  
  protected Boolean externChanged;
  
  protected Boolean idRKSVChanged;
  
  protected Boolean idTSEChanged;
  
  protected Boolean ratesChanged;
  
  protected Boolean productsChanged;
  
  protected Boolean localsChanged;
  
  /**
   * Builds a cover around a fresh SalesTaxCode. The creation notice below is sent for every cover
   * constructed, including the throwaway covers that getters such as SalesTaxCover.getCode build.
   */
  public SalesTaxCodeCover() {
    log.debug("instantiated");
    setEntity(new SalesTaxCode());
    this.referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange datainterchange = this.getDataInterchangeService();
    // If the binder has no service, the cover is still built; only the creation notice is skipped.
    if(datainterchange  != null) {
    	datainterchange.notifyOfEntityCreation("SalesTaxCode");
    }
  }
  
  /**
   * Stores the given entity as is. With a null argument, every later accessor throws
   * NullPointerException.
   */
  public SalesTaxCodeCover(final SalesTaxCode entity) {
    log.debug("instantiated");
    setEntity(entity);
    this.referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange datainterchange = this.getDataInterchangeService();
    if(datainterchange  != null) {
    	datainterchange.notifyOfEntityCreation("SalesTaxCode");
    }
  }
  
  @Override
  protected void finalize() {
    // Runs only if the garbage collector finalizes this cover; it drops the references to child
    // covers.
    referencedEntityCovers.clear();
    log.debug("finalize called");
  }
  
  @Override
  public void setEntity(final SalesTaxCode entity) {
    this.entity = entity;
  }
  
  @Override
  public SalesTaxCode getEntity() {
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
  
  public void setAcronym(final String acronym) {
    entity.setAcronym(acronym);
    acronymChanged = true;
  }
  
  public String getAcronym() {
    return entity.getAcronym();
  }
  
  public void setExtern(final String extern) {
    entity.setExtern(extern);
    externChanged = true;
  }
  
  public String getExtern() {
    return entity.getExtern();
  }
  
  public void setIdRKSV(final TaxIdRKSV idRKSV) {
    entity.setIdRKSV(idRKSV);
    idRKSVChanged = true;
  }
  
  public TaxIdRKSV getIdRKSV() {
    return entity.getIdRKSV();
  }
  
  public void setIdTSE(final TaxIdTSE idTSE) {
    entity.setIdTSE(idTSE);
    idTSEChanged = true;
  }
  
  public TaxIdTSE getIdTSE() {
    return entity.getIdTSE();
  }
  
  /**
   * Replaces the rates with the entities unwrapped from the covers, in list order. The covers are
   * not recorded, so extendEntityToCoverMap will not reach them.
   */
  public void setRatesFromCover(final List<SalesTaxCover> rates) {
    List<SalesTax> reflist = new ArrayList<net.pelnono.app.pos.common.entities.SalesTax>();
    for (SalesTaxCover e : rates) {
      reflist.add(e.entity);
    }
    entity.setRates(reflist);
    ratesChanged = true;
    
  }
  
  public void setRates(final List<SalesTax> rates) {
    entity.setRates(rates);
    ratesChanged = true;
  }
  
  /**
   * Links the entity and records the cover. Example: two calls with distinct covers leave two
   * children, and extendEntityToCoverMap then puts three entries (both rates plus this code),
   * assuming the children have no children of their own.
   */
  public void addToRates(final SalesTaxCover refCover) {
    entity.addToRates(refCover.entity);
    this.referencedEntityCovers.add(refCover);
    ratesChanged = true;
  }
  
  /**
   * Links the entity without setting ratesChanged and without recording a cover.
   */
  public void addToRatesFromEntity(final SalesTax ref) {
    entity.addToRates(ref);
  }
  
  /**
   * Builds a new cover per rate on every call, each sending its own creation notice. Writes
   * through a returned cover reach the shared SalesTax entity.
   */
  public List<SalesTaxCover> getRates() {
  	List<SalesTaxCover> coverlist = new ArrayList<SalesTaxCover>();
  	for(SalesTax e:entity.getRates()) {
  	  coverlist.add(new SalesTaxCover(e));
  	}
  	return coverlist;
  }
  
  /**
   * Same pattern as setRatesFromCover, applied to products.
   */
  public void setProductsFromCover(final List<MproductCover> products) {
    List<Mproduct> reflist = new ArrayList<net.pelnono.app.pos.common.entities.Mproduct>();
    for (MproductCover e : products) {
      reflist.add(e.entity);
    }
    entity.setProducts(reflist);
    productsChanged = true;
    
  }
  
  public void setProducts(final List<Mproduct> products) {
    entity.setProducts(products);
    productsChanged = true;
  }
  
  /**
   * Records refCover so its entity, and anything it references, is mapped later.
   */
  public void addToProducts(final MproductCover refCover) {
    entity.addToProducts(refCover.entity);
    this.referencedEntityCovers.add(refCover);
    productsChanged = true;
  }
  
  /**
   * Unlike addToProducts, this sets no flag and records no cover.
   */
  public void addToProductsFromEntity(final Mproduct ref) {
    entity.addToProducts(ref);
  }
  
  public List<MproductCover> getProducts() {
  	List<MproductCover> coverlist = new ArrayList<MproductCover>();
  	for(Mproduct e:entity.getProducts()) {
  	  coverlist.add(new MproductCover(e));
  	}
  	return coverlist;
  }
  
  /**
   * Same unwrap-and-replace pattern for locals; covers are not kept.
   */
  public void setLocalsFromCover(final List<SalesTaxCover> locals) {
    List<SalesTax> reflist = new ArrayList<net.pelnono.app.pos.common.entities.SalesTax>();
    for (SalesTaxCover e : locals) {
      reflist.add(e.entity);
    }
    entity.setLocals(reflist);
    localsChanged = true;
    
  }
  
  public void setLocals(final List<SalesTax> locals) {
    entity.setLocals(locals);
    localsChanged = true;
  }
  
  /**
   * Records the cover so that extendEntityToCoverMap reaches this local SalesTax.
   */
  public void addToLocals(final SalesTaxCover refCover) {
    entity.addToLocals(refCover.entity);
    this.referencedEntityCovers.add(refCover);
    localsChanged = true;
  }
  
  public void addToLocalsFromEntity(final SalesTax ref) {
    entity.addToLocals(ref);
  }
  
  /**
   * Each call returns new wrappers and triggers one creation notice per local.
   */
  public List<SalesTaxCover> getLocals() {
  	List<SalesTaxCover> coverlist = new ArrayList<SalesTaxCover>();
  	for(SalesTax e:entity.getLocals()) {
  	  coverlist.add(new SalesTaxCover(e));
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
   * No method in this class assigns versionChanged, so getVersionChanged keeps its initial null
   * after this call.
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
  
  public Boolean getAcronymChanged() {
    return acronymChanged;
  }
  
  public Boolean getExternChanged() {
    return externChanged;
  }
  
  public Boolean getIdRKSVChanged() {
    return idRKSVChanged;
  }
  
  public Boolean getIdTSEChanged() {
    return idTSEChanged;
  }
  
  public Boolean getRatesChanged() {
    return ratesChanged;
  }
  
  public Boolean getProductsChanged() {
    return productsChanged;
  }
  
  public Boolean getLocalsChanged() {
    return localsChanged;
  }
  
  @Override
  public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
    // Depth-first: children register their entities, and their own children, first. This cover's
    // entry is put last, so it replaces any mapping a child made for the same entity.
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
