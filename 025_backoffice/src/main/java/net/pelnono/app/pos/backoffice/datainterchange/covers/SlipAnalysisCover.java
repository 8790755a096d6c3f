/*
 * Wraps a SlipAnalysis entity for data interchange, delegating access to its store reference,
 * business day, slips list and identity fields. Setters write through and flag the field as
 * written. Only addToSlips registers the child cover in referencedEntityCovers, and
 * extendEntityToCoverMap walks those covers before mapping this entity to this cover. getStore and
 * getSlips build new covers on each call, and their constructors may send creation notices when a
 * data-interchange service is bound.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.AnalizedSlip;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.SlipAnalysis;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SlipAnalysisCover implements IEntityCover<SlipAnalysis> {
  /**
   * Starts from a fresh SlipAnalysis and notifies under the literal type name when a service is
   * available.
   */
  public SlipAnalysisCover() {
    SlipAnalysisCover.log.debug("instantiated");
    setEntity(new SlipAnalysis());
    referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange _dataInterchangeService = this.getDataInterchangeService();
    boolean _tripleNotEquals = (_dataInterchangeService != null);
    if (_tripleNotEquals) {
      _dataInterchangeService.notifyOfEntityCreation("SlipAnalysis");
    }
  }
  
  /**
   * Keeps the caller's entity, so writes through this cover change that object; a null entity
   * makes later accessor calls throw NullPointerException.
   */
  public SlipAnalysisCover(final SlipAnalysis entity) {
    SlipAnalysisCover.log.debug("instantiated");
    setEntity(entity);
    referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange _dataInterchangeService = this.getDataInterchangeService();
    boolean _tripleNotEquals = (_dataInterchangeService != null);
    if (_tripleNotEquals) {
      _dataInterchangeService.notifyOfEntityCreation("SlipAnalysis");
    }
  }
  
  private final static Logger log = LoggerFactory.getLogger(SlipAnalysisCover.class);
  
  protected SlipAnalysis entity;
  
  @SuppressWarnings("rawtypes")
  protected ArrayList<IEntityCover> referencedEntityCovers;
  
  protected Boolean idChanged;
  
  protected Boolean versionChanged;
  
  /**
   * Flags start as null and are only ever set to true by the setters.
   */
  protected Boolean storeChanged;
  
  protected Boolean businessDayChanged;
  
  protected Boolean slipsChanged;
  
  protected void finalize() {
    referencedEntityCovers.clear();
    SlipAnalysisCover.log.debug("finalize called");
  }
  
  public void setEntity(final SlipAnalysis entity) {
    this.entity = entity;
  }
  
  public SlipAnalysis getEntity() {
    return this.entity;
  }
  
  public IDataInterchange getDataInterchangeService() {
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }
  
  /**
   * Takes the cover's entity only, so the MstoreCover is not registered and the map walk does not
   * reach it. A null cover throws NullPointerException here.
   */
  public void setStoreFromCover(final MstoreCover store) {
    this.entity.setStore(store.entity);
    this.storeChanged = true;
  }
  
  public void setStore(final Mstore store) {
    this.entity.setStore(store);
    this.storeChanged = true;
  }
  
  /**
   * Returns null when no store is set. Otherwise it returns a new MstoreCover each time, whose
   * constructor may send a creation notice.
   */
  public MstoreCover getStore() {
    if ((this.entity.getStore() != null)) {
      return new MstoreCover(this.entity.getStore());
    }
    return null;
  }
  
  /**
   * Passes the Date object to the entity and marks businessDay as written, even for null.
   */
  public void setBusinessDay(final Date businessDay) {
    this.entity.setBusinessDay(businessDay);
    this.businessDayChanged = true;
  }
  
  public Date getBusinessDay() {
    return this.entity.getBusinessDay();
  }
  
  /**
   * Builds a new list of the covers' entities, keeping order, which replaces the slips. The covers
   * are not registered, and a null list or null element throws NullPointerException.
   */
  public void setSlipsFromCover(final List<AnalizedSlipCover> slips) {
    List<AnalizedSlip> _reflist = new ArrayList<AnalizedSlip>();
    for (final AnalizedSlipCover e : slips) {
      _reflist.add(e.entity);
    }
    this.entity.setSlips(_reflist);
    this.slipsChanged = true;
  }
  
  public void setSlips(final List<AnalizedSlip> slips) {
    this.entity.setSlips(slips);
    this.slipsChanged = true;
  }
  
  /**
   * Appends the slip entity and registers its cover; this is the only way a slip cover reaches
   * extendEntityToCoverMap.
   */
  public void addToSlips(final AnalizedSlipCover refCover) {
    this.entity.addToSlips(refCover.entity);
    referencedEntityCovers.add(refCover);
    this.slipsChanged = true;
  }
  
  /**
   * Entity-only append: slipsChanged is not touched and no cover is registered.
   */
  public void addToSlipsFromEntity(final AnalizedSlip ref) {
    this.entity.addToSlips(ref);
  }
  
  /**
   * Wraps each current slip in a new AnalizedSlipCover per call; two slips give two new covers and
   * up to two notices.
   */
  public List<AnalizedSlipCover> getSlips() {
    List<AnalizedSlipCover> _coverlist = new ArrayList<AnalizedSlipCover>();
    for (final AnalizedSlip e : this.entity.getSlips()) {
      _coverlist.add(new AnalizedSlipCover(e));
    }
    return _coverlist;
  }
  
  public void setId(final String id) {
    this.entity.setId(id);
    this.idChanged = true;
  }
  
  public String getId() {
    return this.entity.getId();
  }
  
  public void setVersion(final Integer version) {
    this.entity.setVersion(version);
  }
  
  public Integer getVersion() {
    return this.entity.getVersion();
  }
  
  public Boolean getIdChanged() {
    return this.idChanged;
  }
  
  public Boolean getVersionChanged() {
    return this.versionChanged;
  }
  
  public Boolean getStoreChanged() {
    return this.storeChanged;
  }
  
  public Boolean getBusinessDayChanged() {
    return this.businessDayChanged;
  }
  
  public Boolean getSlipsChanged() {
    return this.slipsChanged;
  }
  
  /**
   * Lets each registered slip cover add its entries first, in the order added, then puts this
   * entity. Map.put makes this cover replace any earlier entry under an equal key.
   */
  public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
    @SuppressWarnings("rawtypes")
    Iterator<IEntityCover> _iterator = this.referencedEntityCovers.iterator();
    boolean _hasNext = _iterator.hasNext();
    boolean _while = _hasNext;
    while (_while) {
      @SuppressWarnings("rawtypes")
      IEntityCover refCover = _iterator.next();
      refCover.extendEntityToCoverMap(entityToCoverMap);
      _hasNext = _iterator.hasNext();
      _while = _hasNext;
    }
    entityToCoverMap.put(this.entity, this);
  }
  
  public String toString() {
    StringBuilder result = new StringBuilder();
    return result.toString();
  }
}
