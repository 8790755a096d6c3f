/*
 * Persistent lookup entity for system product types, identified by a name the table index keeps
 * unique, with a description and optional price-type and selection-type references. It is the
 * inverse side of a one-to-many whose owning field is Systemproduct.type. The public add and
 * remove methods change that field on the product through setType. The internal methods only edit
 * the local list, which is created lazily. Before the row is deleted, preRemove clears the type on
 * every linked product, so no product keeps pointing at a removed type.
 */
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
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;

@Entity
@Table(name = "SYSTEMPRODUCT_TYPE", indexes = { @Index(name = "SYSTEMPRODUCT_TYPET_NAME", columnList = "NAME", unique = true) })
@SuppressWarnings("all")
public class SystemproductType extends BaseUUID implements IEntity {
  static final long serialVersionUID = 1329260806937359754L;
  
  /**
   * Type identifier. Unique!
   */
  @Column(name = "NAME")
  private String name;
  
  /**
   * Checks whether the object is disposed.
   * @throws RuntimeException if the object is disposed.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getName() {
    checkDisposed();
    return this.name;
  }
  
  public void setName(final String name) {
    checkDisposed();
    this.name = name;
  }
  
  /**
   * Detailed description.
   */
  @Column(name = "DESCRIPTION")
  @DomainDescription
  private String description;
  
  public String getDescription() {
    checkDisposed();
    return this.description;
  }
  
  public void setDescription(final String description) {
    checkDisposed();
    this.description = description;
  }
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "PRICE_TYPE_ID")
  private PriceType priceType;
  
  public PriceType getPriceType() {
    checkDisposed();
    return this.priceType;
  }
  
  public void setPriceType(final PriceType priceType) {
    checkDisposed();
    this.priceType = priceType;
  }
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "SEL_TYPE_ID")
  private SelectionType selType;
  
  public SelectionType getSelType() {
    checkDisposed();
    return this.selType;
  }
  
  public void setSelType(final SelectionType selType) {
    checkDisposed();
    this.selType = selType;
  }
  
  // Mapped by Systemproduct.type, so the persisted link lives on the product side; this list is an
  // in-memory mirror.
  @OneToMany(mappedBy = "type")
  @JoinColumn(name = "SYSTEMPRODUCT_ID")
  private List<Systemproduct> systemproduct;
  
  public List<Systemproduct> getSystemproduct() {
    checkDisposed();
    // Read-only view; callers must go through addToSystemproduct or removeFromSystemproduct so the
    // product's own field changes too.
    return Collections.unmodifiableList(internalGetSystemproduct());
  }
  
  public void setSystemproduct(final List<Systemproduct> systemproduct) {
    // Iterates over a copy, because removing a product may edit the backing list and would
    // otherwise break the loop.
    List<Systemproduct> toBeRemoved = new ArrayList(internalGetSystemproduct());
    for (Systemproduct oldSystemproduct:toBeRemoved) {
      this.removeFromSystemproduct(oldSystemproduct);
    }
    for (Systemproduct newSystemproduct:systemproduct) {
      this.addToSystemproduct(newSystemproduct);
    }
  }
  
  // Creates the list on first use, so callers never receive null, even for an entity loaded
  // without the collection filled.
  public List<Systemproduct> internalGetSystemproduct() {
    if (this.systemproduct == null) {
      this.systemproduct = new ArrayList<Systemproduct>();
    }
    return this.systemproduct;
  }
  
  public void addToSystemproduct(final Systemproduct systemproduct) {
    checkDisposed();
    // Does not touch the local list itself; the list is updated only through the internal methods.
    systemproduct.setType(this);
  }
  
  public void removeFromSystemproduct(final Systemproduct systemproduct) {
    checkDisposed();
    systemproduct.setType(null);
  }
  
  public void internalAddToSystemproduct(final Systemproduct systemproduct) {
    // Null is ignored here; a null product passed to addToSystemproduct instead fails on the
    // setType call.
    if (systemproduct == null) {
      return;
    }
    
    internalGetSystemproduct().add(systemproduct);
  }
  
  public void internalRemoveFromSystemproduct(final Systemproduct systemproduct) {
    this.internalGetSystemproduct().remove(systemproduct);
  }
  
  @PreRemove
  protected void preRemove() {
    // Works on a copy for the same reason as setSystemproduct; each product's type is set to null
    // before this type is deleted.
    List<Systemproduct> toBeRemoved = new ArrayList(internalGetSystemproduct());
    for (Systemproduct oldSystemproduct:toBeRemoved) {
      this.removeFromSystemproduct(oldSystemproduct);
    }
  }
}
