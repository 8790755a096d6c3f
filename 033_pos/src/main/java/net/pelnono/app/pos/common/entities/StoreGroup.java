package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;

/**
 * A store group that can nest under a master group and holds stores, customer prices and group
 * rebates. Every list here is the inverse side of its relation, so it changes only through the
 * other entity's setter.
 */
@Entity
@Table(name="STORE_GROUP",indexes = {@Index(name="STORE_GROUPI1",columnList="NAME") })
@SuppressWarnings("all")
public class StoreGroup extends BaseUUID implements IEntity {
  // The name is the domain key and is indexed as STORE_GROUPI1.
  @DomainKey(rank=0)
  @Column(name="NAME")
  private String name;
  
  @Column(name="GROUPING")
  private String grouping;
  
  @Column(name="GROUP_ID")
  private String groupId;
  
  // This field owns the self-relation; members below only mirrors it through mappedBy="master".
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name="MASTER_ID")
  private StoreGroup master;
  
  @JoinColumn(name="MEMBERS_ID")
  @OneToMany(mappedBy="master")
  private List<StoreGroup> members;
  
  @JoinColumn(name="STORES_ID")
  @OneToMany(mappedBy="store_group")
  private List<Mstore> stores;
  
  @JoinColumn(name="PRICES_ID")
  @OneToMany(mappedBy="store")
  private List<McustomerPrice> prices;
  
  @JoinColumn(name="REBATES_ID")
  @OneToMany(mappedBy="store")
  private List<MgroupRebate> rebates;
  
  /**
   * The constructor of the StoreGroup entity
   */
  public StoreGroup() {
    super();
  }
  
  private void checkDisposed() {
    // Every public getter and setter calls this, so any access after dispose throws a
    // RuntimeException.
    if(this.isDisposed())
      throw new RuntimeException("Object already disposed: " + this);
  }
  
  /**
   * Disposes the current instance.
   * 
   */
  @Override
  @Dispose
  public void dispose() {
    // Returning early makes a second dispose a no-op.
    if(this.isDisposed()) return;
    
    super.dispose();
  }
  
  /**
   * Returns the name
   * 
   */
  public String getName() {
    checkDisposed();
    
    return this.name;
  }
  
  /**
   * Sets the name
   * 
   */
  public void setName(final String name) {
    checkDisposed();
    
    this.name = name;
  }
  
  /**
   * Returns the grouping
   * 
   */
  public String getGrouping() {
    checkDisposed();
    
    return this.grouping;
  }
  
  /**
   * Sets the grouping
   * 
   */
  public void setGrouping(final String grouping) {
    checkDisposed();
    
    this.grouping = grouping;
  }
  
  /**
   * Returns the groupId
   * 
   */
  public String getGroupId() {
    checkDisposed();
    
    return this.groupId;
  }
  
  /**
   * Sets the groupId
   * 
   */
  public void setGroupId(final String groupId) {
    checkDisposed();
    
    this.groupId = groupId;
  }
  
  /**
   * Returns the master
   * 
   */
  public StoreGroup getMaster() {
    checkDisposed();
    
    return this.master;
  }
  
  /**
   * Sets the master
   * 
   * @param master
   */
  public void setMaster(final StoreGroup master) {
    checkDisposed();
    
    // The old master must drop this group before the field is overwritten, otherwise its members
    // list keeps a stale entry. Passing the current master again removes and re-adds it, so no
    // duplicate appears. Passing null only detaches.
    if(this.master != null) {
      this.master.internalRemoveFromMembers(this);
    } 
    internalSetMaster(master);
    if(this.master != null) {
      this.master.internalAddToMembers(this);
    } 
  }
  
  public void internalSetMaster(final StoreGroup master) {
    this.master = master;
  }
  
  /**
   * Returns the members
   * 
   */
  public List<StoreGroup> getMembers() {
    checkDisposed();
    
    // Read-only view; use addToMembers or removeFromMembers so both ends stay in step.
    return Collections.unmodifiableList(internalGetMembers());
  }
  
  /**
   * Sets the members
   * 
   * @param members
   */
  public void setMembers(final List<StoreGroup> members) {
    // Iterate a copy, since each removal shrinks the live list and would otherwise raise
    // ConcurrentModificationException. A null argument throws NullPointerException only after all
    // current members are detached.
    for (StoreGroup _storeGroup: new ArrayList<StoreGroup>(internalGetMembers())) {
      removeFromMembers(_storeGroup);
    }
    for (StoreGroup _storeGroup: members) {
      addToMembers(_storeGroup);
    }
  }
  
  public List<StoreGroup> internalGetMembers() {
    // Created lazily so callers never get null.
    if (this.members == null) {
      this.members = new java.util.ArrayList<StoreGroup>();
    }
    return this.members;
  }
  
  /**
   * Adds the given element to members
   * 
   * @param storeGroup
   */
  public void addToMembers(final StoreGroup storeGroup) {
    checkDisposed();
    
    // Delegates to the member's setMaster, which also takes it out of any previous master's list.
    storeGroup.setMaster(this);
  }
  
  /**
   * Removes the given element from members
   * 
   * @param storeGroup
   */
  public void removeFromMembers(final StoreGroup storeGroup) {
    checkDisposed();
    
    storeGroup.setMaster(null);
  }
  
  /**
   * for internal use only
   * 
   * @param storeGroup
   */
  public void internalAddToMembers(final StoreGroup storeGroup) {
    // Null is ignored, and duplicates are not checked here; setMaster keeps them out. The internal
    // methods skip checkDisposed.
    if (storeGroup == null) {
      return;
    }
    
    internalGetMembers().add(storeGroup);
  }
  
  /**
   * for internal use only
   * 
   * @param storeGroup
   */
  public void internalRemoveFromMembers(final StoreGroup storeGroup) {
    internalGetMembers().remove(storeGroup);
  }
  
  /**
   * Returns the stores
   * 
   */
  public List<Mstore> getStores() {
    checkDisposed();
    
    return Collections.unmodifiableList(internalGetStores());
  }
  
  /**
   * Sets the stores
   * 
   * @param stores
   */
  public void setStores(final List<Mstore> stores) {
    for (Mstore _mstore: new ArrayList<Mstore>(internalGetStores())) {
      removeFromStores(_mstore);
    }
    for (Mstore _mstore: stores) {
      addToStores(_mstore);
    }
  }
  
  public List<Mstore> internalGetStores() {
    if (this.stores == null) {
      this.stores = new java.util.ArrayList<Mstore>();
    }
    return this.stores;
  }
  
  /**
   * Adds the given element to stores
   * 
   * @param mstore
   */
  public void addToStores(final Mstore mstore) {
    checkDisposed();
    
    // Mstore owns this relation through mappedBy="store_group", so the link is set on its side.
    mstore.setStore_group(this);
  }
  
  /**
   * Removes the given element from stores
   * 
   * @param mstore
   */
  public void removeFromStores(final Mstore mstore) {
    checkDisposed();
    
    mstore.setStore_group(null);
  }
  
  /**
   * for internal use only
   * 
   * @param mstore
   */
  public void internalAddToStores(final Mstore mstore) {
    if (mstore == null) {
      return;
    }
    
    internalGetStores().add(mstore);
  }
  
  /**
   * for internal use only
   * 
   * @param mstore
   */
  public void internalRemoveFromStores(final Mstore mstore) {
    internalGetStores().remove(mstore);
  }
  
  /**
   * Returns the prices
   * 
   */
  public List<McustomerPrice> getPrices() {
    checkDisposed();
    
    return Collections.unmodifiableList(internalGetPrices());
  }
  
  /**
   * Sets the prices
   * 
   * @param prices
   */
  public void setPrices(final List<McustomerPrice> prices) {
    for (McustomerPrice _mcustomerPrice: new ArrayList<McustomerPrice>(internalGetPrices())) {
      removeFromPrices(_mcustomerPrice);
    }
    for (McustomerPrice _mcustomerPrice: prices) {
      addToPrices(_mcustomerPrice);
    }
  }
  
  public List<McustomerPrice> internalGetPrices() {
    if (this.prices == null) {
      this.prices = new java.util.ArrayList<McustomerPrice>();
    }
    return this.prices;
  }
  
  /**
   * Adds the given element to prices
   * 
   * @param mcustomerPrice
   */
  public void addToPrices(final McustomerPrice mcustomerPrice) {
    checkDisposed();
    
    // McustomerPrice refers to this group through its field named store.
    mcustomerPrice.setStore(this);
  }
  
  /**
   * Removes the given element from prices
   * 
   * @param mcustomerPrice
   */
  public void removeFromPrices(final McustomerPrice mcustomerPrice) {
    checkDisposed();
    
    mcustomerPrice.setStore(null);
  }
  
  /**
   * for internal use only
   * 
   * @param mcustomerPrice
   */
  public void internalAddToPrices(final McustomerPrice mcustomerPrice) {
    if (mcustomerPrice == null) {
      return;
    }
    
    internalGetPrices().add(mcustomerPrice);
  }
  
  /**
   * for internal use only
   * 
   * @param mcustomerPrice
   */
  public void internalRemoveFromPrices(final McustomerPrice mcustomerPrice) {
    internalGetPrices().remove(mcustomerPrice);
  }
  
  /**
   * Returns the rebates
   * 
   */
  public List<MgroupRebate> getRebates() {
    checkDisposed();
    
    return Collections.unmodifiableList(internalGetRebates());
  }
  
  /**
   * Sets the rebates
   * 
   * @param rebates
   */
  public void setRebates(final List<MgroupRebate> rebates) {
    for (MgroupRebate _mgroupRebate: new ArrayList<MgroupRebate>(internalGetRebates())) {
      removeFromRebates(_mgroupRebate);
    }
    for (MgroupRebate _mgroupRebate: rebates) {
      addToRebates(_mgroupRebate);
    }
  }
  
  public List<MgroupRebate> internalGetRebates() {
    if (this.rebates == null) {
      this.rebates = new java.util.ArrayList<MgroupRebate>();
    }
    return this.rebates;
  }
  
  /**
   * Adds the given element to rebates
   * 
   * @param mgroupRebate
   */
  public void addToRebates(final MgroupRebate mgroupRebate) {
    checkDisposed();
    
    // MgroupRebate also refers to this group through a field named store.
    mgroupRebate.setStore(this);
  }
  
  /**
   * Removes the given element from rebates
   * 
   * @param mgroupRebate
   */
  public void removeFromRebates(final MgroupRebate mgroupRebate) {
    checkDisposed();
    
    mgroupRebate.setStore(null);
  }
  
  /**
   * for internal use only
   * 
   * @param mgroupRebate
   */
  public void internalAddToRebates(final MgroupRebate mgroupRebate) {
    if (mgroupRebate == null) {
      return;
    }
    
    internalGetRebates().add(mgroupRebate);
  }
  
  /**
   * for internal use only
   * 
   * @param mgroupRebate
   */
  public void internalRemoveFromRebates(final MgroupRebate mgroupRebate) {
    internalGetRebates().remove(mgroupRebate);
  }
  
  /** 
   * For internal use only.
   * Used by JPA to perform life cycle events.
   * Detaches all related elements before the entity is removed.
   * 
   */
  @Override
  @PreRemove
  protected void preRemove() {
    // Detach every member, store, price and rebate before deletion so none still points to the
    // removed row. Each loop iterates a copy because the removals edit the live list. Each removal
    // calls checkDisposed, so this throws on a disposed instance that still has children.
    for (StoreGroup _storeGroup: new ArrayList<StoreGroup>(internalGetMembers())) {
      removeFromMembers(_storeGroup);
    }
    for (Mstore _mstore: new ArrayList<Mstore>(internalGetStores())) {
      removeFromStores(_mstore);
    }
    for (McustomerPrice _mcustomerPrice: new ArrayList<McustomerPrice>(internalGetPrices())) {
      removeFromPrices(_mcustomerPrice);
    }
    for (MgroupRebate _mgroupRebate: new ArrayList<MgroupRebate>(internalGetRebates())) {
      removeFromRebates(_mgroupRebate);
    }
  }
}
