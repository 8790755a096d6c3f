/*
 * Maps a row of table MBUNDLE to a JPA entity with a lazy product, an optional pricelead bundle
 * and an optional constituent bundle, plus nine inverse lists of linked records. Public getters
 * and setters first call checkDisposed and then use the typed _persistence_* accessors, which
 * check the fetch group and report each change to EclipseLink before writing the field. The three
 * many-to-one references are read and written through value holders so they can load on demand.
 * The addTo/removeFrom methods delegate to the other side's setter, while
 * internalAddTo/internalRemoveFrom only edit this side's list. computeAttributes derives the
 * domain key after load, and preRemove unlinks all children before deletion.
 */
package net.pelnono.app.pos.common.entities;

import com.google.common.base.Objects;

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
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The class implements EclipseLink's persistence interfaces itself, so the persistence layer
 * reaches every field through _persistence_get, _persistence_set and the typed _persistence_*
 * accessors at the end of the class.
 */
@Entity
@Table(name = "MBUNDLE", indexes = { @Index(name = "MBUNDLEI1", columnList = "NAME") })
@SuppressWarnings("all")
public class Mbundle extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  // Owning product, loaded lazily; its real value lives in _persistence_product_vh, and this field
  // is a cache that _persistence_get_product refreshes on each read.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "PRODUCT_ID")
  private Mproduct product;
  
  @Column(name = "NAME")
  private String name;
  
  @Column(name = "CONTENT")
  private double content;
  
  @Column(name = "GROSS_WEIGHT")
  private double grossWeight;
  
  // One-way link to another bundle; setPricelead updates no list on the target.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "PRICELEAD_ID")
  private Mbundle pricelead;
  
  @Column(name = "TAX_UNIT")
  private double taxUnit;
  
  @Column(name = "USER_FLAG")
  private boolean userFlag;
  
  // Inverse side of the bundle reference held by each Mplu; the list is created on first use by
  // internalGetPlupages and may be null until then.
  @JoinColumn(name = "PLUPAGES_ID")
  @OneToMany(mappedBy = "bundle")
  private List<Mplu> plupages;
  
  @JoinColumn(name = "DEPENDENTS_ID")
  @OneToMany(mappedBy = "bundle")
  @Properties(properties = @Property(key = "table", value = ""))
  private List<Mdependent> dependents;
  
  @JoinColumn(name = "CASHPOSITIONS_ID")
  @OneToMany(mappedBy = "bundle")
  private List<CashPosition> cashpositions;
  
  @JoinColumn(name = "PRICES_ID")
  @OneToMany(mappedBy = "bundle")
  private List<McustomerPrice> prices;
  
  @JoinColumn(name = "GROUPPRICES_ID")
  @OneToMany(mappedBy = "bundle")
  private List<MgroupPrice> groupprices;
  
  @JoinColumn(name = "REBATES_ID")
  @OneToMany(mappedBy = "bundle")
  private List<MgroupRebate> rebates;
  
  @JoinColumn(name = "BPRICES_ID")
  @OneToMany(mappedBy = "bundle")
  private List<MbundlePrice> bprices;
  
  @JoinColumn(name = "GTINS_ID")
  @OneToMany(mappedBy = "bundle")
  private List<Mgtin> gtins;
  
  // Domain key, hidden from display; when it is still null after load, computeAttributes fills it.
  @Hidden
  @DomainKey(rank = 0)
  @Column(name = "DKNAME")
  private String dkname;
  
  // Bundle this one is made of; containers on that bundle is the inverse list, kept in step by
  // setConstituent. getUnit and getBase walk this link upward.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CONSTITUENT_ID")
  private Mbundle constituent;
  
  // Every bundle whose constituent is this one; entries change only through
  // internalAddToContainers and internalRemoveFromContainers.
  @JoinColumn(name = "CONTAINERS_ID")
  @OneToMany(mappedBy = "constituent")
  private List<Mbundle> containers;
  
	@Column(name = "SUFFIX")
	private String suffix;

  static final long serialVersionUID = 3105028818484191020L;
  
  // Holder for the lazy product reference; it is transient and hidden from XML binding, and it is
  // the value that _persistence_get_product copies into the field.
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_product_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_pricelead_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_constituent_vh;
  
  public Mbundle() {
  }
  
  // Guard used by the public getters, setters and addTo/removeFrom methods; once disposed, every
  // guarded call throws a RuntimeException whose message includes this object's toString.
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // Returning early makes a repeated dispose a no-op, so super.dispose runs once at most.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public Mproduct getProduct() {
    checkDisposed();
    return _persistence_get_product();
  }
  
  // Keeps both sides in step: the old product drops this bundle before the reference changes and
  // the new product adds it afterwards; reversing the steps would edit the wrong product's list.
  // Passing null only unlinks from the old product.
  public void setProduct(final Mproduct product) {
    checkDisposed();
    
    if (_persistence_get_product() != null) {
      _persistence_get_product().internalRemoveFromBundles(this);
    }
    internalSetProduct(product);
    if (_persistence_get_product() != null) {
      _persistence_get_product().internalAddToBundles(this);
    }
  }
  
  // Changes the reference alone, without touching any product's bundle list.
  public void internalSetProduct(final Mproduct product) {
    _persistence_set_product(product);
  }
  
  public String getName() {
    checkDisposed();
    return _persistence_get_name();
  }
  
  public void setName(final String name) {
    checkDisposed();
    _persistence_set_name(name);
  }
  
  public double getContent() {
    checkDisposed();
    return _persistence_get_content();
  }
  
  public void setContent(final double content) {
    checkDisposed();
    _persistence_set_content(content);
  }
  
  public double getGrossWeight() {
    checkDisposed();
    return _persistence_get_grossWeight();
  }
  
  public void setGrossWeight(final double grossWeight) {
    checkDisposed();
    _persistence_set_grossWeight(grossWeight);
  }
  
  public Mbundle getPricelead() {
    checkDisposed();
    return _persistence_get_pricelead();
  }
  
  // The pricelead link has no inverse list, so only the field and its holder change.
  public void setPricelead(final Mbundle pricelead) {
    checkDisposed();
    _persistence_set_pricelead(pricelead);
  }
  
  public double getTaxUnit() {
    checkDisposed();
    return _persistence_get_taxUnit();
  }
  
  public void setTaxUnit(final double taxUnit) {
    checkDisposed();
    _persistence_set_taxUnit(taxUnit);
  }
  
  public boolean getUserFlag() {
    checkDisposed();
    return _persistence_get_userFlag();
  }
  
  public void setUserFlag(final boolean userFlag) {
    checkDisposed();
    _persistence_set_userFlag(userFlag);
  }
  
  // Returns a read-only view of the live list, so callers must change it through addToPlupages or
  // removeFromPlupages; the view shows later changes.
  public List<Mplu> getPlupages() {
    checkDisposed();
    return Collections.<Mplu>unmodifiableList(internalGetPlupages());
  }
  
  // Unlinks each current element, then links each new one. The current list is copied first
  // because unlinking goes through the element's setBundle and may shrink this list while it is
  // iterated. The argument must be non-null; an empty list just unlinks everything.
  public void setPlupages(final List<Mplu> plupages) {
    for (Mplu oldElement : new ArrayList<Mplu>(internalGetPlupages())) {
    	removeFromPlupages(oldElement);
    }
    for (Mplu newElement : plupages) {
    	addToPlupages(newElement);
    }
  }
  
  // Creates and stores an empty ArrayList when the field is null, so callers never get null;
  // storing it goes through _persistence_set_plupages and is therefore reported as a property
  // change.
  public List<Mplu> internalGetPlupages() {
    if(_persistence_get_plupages() == null) {
       _persistence_set_plupages(new ArrayList<Mplu>());
    }
    return _persistence_get_plupages();
  }
  
  // Links by setting the element's bundle to this; this side's list is not edited here.
  public void addToPlupages(final Mplu mplu) {
    checkDisposed();
    mplu.setBundle(this);
  }
  
  public void removeFromPlupages(final Mplu mplu) {
    checkDisposed();
    mplu.setBundle(null);
  }
  
  // Mirrors a link on this side only; null is ignored and there is no duplicate check, so adding
  // the same element twice lists it twice.
  public void internalAddToPlupages(final Mplu mplu) {
    if(mplu == null) {
      return;
    }
    internalGetPlupages().add(mplu);
  }
  
  // Removes the first equal entry; an element that is not listed leaves the list unchanged.
  public void internalRemoveFromPlupages(final Mplu mplu) {
    internalGetPlupages().remove(mplu);
  }
  
  public List<Mdependent> getDependents() {
    checkDisposed();
    return Collections.<Mdependent>unmodifiableList(internalGetDependents());
  }
  
  // Same unlink-then-link steps as setPlupages, iterating a copy of the current dependents.
  public void setDependents(final List<Mdependent> dependents) {
    for (Mdependent oldElement : new ArrayList<Mdependent>(internalGetDependents())) {
    	removeFromDependents(oldElement);
    }
    for (Mdependent newElement : dependents) {
    	addToDependents(newElement);
    }
  }
  
  public List<Mdependent> internalGetDependents() {
    if(_persistence_get_dependents() == null) {
       _persistence_set_dependents(new ArrayList<Mdependent>());
    }
    return _persistence_get_dependents();
  }
  
  public void addToDependents(final Mdependent mdependent) {
    checkDisposed();
    mdependent.setBundle(this);
  }
  
  public void removeFromDependents(final Mdependent mdependent) {
    checkDisposed();
    mdependent.setBundle(null);
  }
  
  // Null is ignored here, as in every internalAddTo method of this class.
  public void internalAddToDependents(final Mdependent mdependent) {
    if(mdependent == null) {
      return;
    }
    internalGetDependents().add(mdependent);
  }
  
  public void internalRemoveFromDependents(final Mdependent mdependent) {
    internalGetDependents().remove(mdependent);
  }
  
  public List<CashPosition> getCashpositions() {
    checkDisposed();
    return Collections.<CashPosition>unmodifiableList(internalGetCashpositions());
  }
  
  // Same steps as setPlupages; each CashPosition is unlinked through setBundle(null) before the
  // new ones are linked.
  public void setCashpositions(final List<CashPosition> cashpositions) {
    for (CashPosition oldElement : new ArrayList<CashPosition>(internalGetCashpositions())) {
    	removeFromCashpositions(oldElement);
    }
    for (CashPosition newElement : cashpositions) {
    	addToCashpositions(newElement);
    }
  }
  
  public List<CashPosition> internalGetCashpositions() {
    if(_persistence_get_cashpositions() == null) {
       _persistence_set_cashpositions(new ArrayList<CashPosition>());
    }
    return _persistence_get_cashpositions();
  }
  
  public void addToCashpositions(final CashPosition cashPosition) {
    checkDisposed();
    cashPosition.setBundle(this);
  }
  
  public void removeFromCashpositions(final CashPosition cashPosition) {
    checkDisposed();
    cashPosition.setBundle(null);
  }
  
  public void internalAddToCashpositions(final CashPosition cashPosition) {
    if(cashPosition == null) {
      return;
    }
    internalGetCashpositions().add(cashPosition);
  }
  
  public void internalRemoveFromCashpositions(final CashPosition cashPosition) {
    internalGetCashpositions().remove(cashPosition);
  }
  
  public List<McustomerPrice> getPrices() {
    checkDisposed();
    return Collections.<McustomerPrice>unmodifiableList(internalGetPrices());
  }
  
  // Same steps as setPlupages for the McustomerPrice list.
  public void setPrices(final List<McustomerPrice> prices) {
    for (McustomerPrice oldElement : new ArrayList<McustomerPrice>(internalGetPrices())) {
    	removeFromPrices(oldElement);
    }
    for (McustomerPrice newElement : prices) {
    	addToPrices(newElement);
    }
  }
  
  public List<McustomerPrice> internalGetPrices() {
    if(_persistence_get_prices() == null) {
       _persistence_set_prices(new ArrayList<McustomerPrice>());
    }
    return _persistence_get_prices();
  }
  
  public void addToPrices(final McustomerPrice mcustomerPrice) {
    checkDisposed();
    mcustomerPrice.setBundle(this);
  }
  
  public void removeFromPrices(final McustomerPrice mcustomerPrice) {
    checkDisposed();
    mcustomerPrice.setBundle(null);
  }
  
  public void internalAddToPrices(final McustomerPrice mcustomerPrice) {
    if(mcustomerPrice == null) {
      return;
    }
    internalGetPrices().add(mcustomerPrice);
  }
  
  public void internalRemoveFromPrices(final McustomerPrice mcustomerPrice) {
    internalGetPrices().remove(mcustomerPrice);
  }
  
  public List<MgroupPrice> getGroupprices() {
    checkDisposed();
    return Collections.<MgroupPrice>unmodifiableList(internalGetGroupprices());
  }
  
  // Same steps as setPlupages for the MgroupPrice list.
  public void setGroupprices(final List<MgroupPrice> groupprices) {
    for (MgroupPrice oldElement : new ArrayList<MgroupPrice>(internalGetGroupprices())) {
    	removeFromGroupprices(oldElement);
    }
    for (MgroupPrice newElement : groupprices) {
    	addToGroupprices(newElement);
    }
  }
  
  public List<MgroupPrice> internalGetGroupprices() {
    if(_persistence_get_groupprices() == null) {
       _persistence_set_groupprices(new ArrayList<MgroupPrice>());
    }
    return _persistence_get_groupprices();
  }
  
  public void addToGroupprices(final MgroupPrice mgroupPrice) {
    checkDisposed();
    mgroupPrice.setBundle(this);
  }
  
  public void removeFromGroupprices(final MgroupPrice mgroupPrice) {
    checkDisposed();
    mgroupPrice.setBundle(null);
  }
  
  public void internalAddToGroupprices(final MgroupPrice mgroupPrice) {
    if(mgroupPrice == null) {
      return;
    }
    internalGetGroupprices().add(mgroupPrice);
  }
  
  public void internalRemoveFromGroupprices(final MgroupPrice mgroupPrice) {
    internalGetGroupprices().remove(mgroupPrice);
  }
  
  public List<MgroupRebate> getRebates() {
    checkDisposed();
    return Collections.<MgroupRebate>unmodifiableList(internalGetRebates());
  }
  
  // Same steps as setPlupages for the MgroupRebate list.
  public void setRebates(final List<MgroupRebate> rebates) {
    for (MgroupRebate oldElement : new ArrayList<MgroupRebate>(internalGetRebates())) {
    	removeFromRebates(oldElement);
    }
    for (MgroupRebate newElement : rebates) {
    	addToRebates(newElement);
    }
  }
  
  public List<MgroupRebate> internalGetRebates() {
    if(_persistence_get_rebates() == null) {
       _persistence_set_rebates(new ArrayList<MgroupRebate>());
    }
    return _persistence_get_rebates();
  }
  
  public void addToRebates(final MgroupRebate mgroupRebate) {
    checkDisposed();
    mgroupRebate.setBundle(this);
  }
  
  public void removeFromRebates(final MgroupRebate mgroupRebate) {
    checkDisposed();
    mgroupRebate.setBundle(null);
  }
  
  public void internalAddToRebates(final MgroupRebate mgroupRebate) {
    if(mgroupRebate == null) {
      return;
    }
    internalGetRebates().add(mgroupRebate);
  }
  
  public void internalRemoveFromRebates(final MgroupRebate mgroupRebate) {
    internalGetRebates().remove(mgroupRebate);
  }
  
  public List<MbundlePrice> getBprices() {
    checkDisposed();
    return Collections.<MbundlePrice>unmodifiableList(internalGetBprices());
  }
  
  // Same steps as setPlupages for the MbundlePrice list.
  public void setBprices(final List<MbundlePrice> bprices) {
    for (MbundlePrice oldElement : new ArrayList<MbundlePrice>(internalGetBprices())) {
    	removeFromBprices(oldElement);
    }
    for (MbundlePrice newElement : bprices) {
    	addToBprices(newElement);
    }
  }
  
  public List<MbundlePrice> internalGetBprices() {
    if(_persistence_get_bprices() == null) {
       _persistence_set_bprices(new ArrayList<MbundlePrice>());
    }
    return _persistence_get_bprices();
  }
  
  public void addToBprices(final MbundlePrice mbundlePrice) {
    checkDisposed();
    mbundlePrice.setBundle(this);
  }
  
  public void removeFromBprices(final MbundlePrice mbundlePrice) {
    checkDisposed();
    mbundlePrice.setBundle(null);
  }
  
  public void internalAddToBprices(final MbundlePrice mbundlePrice) {
    if(mbundlePrice == null) {
      return;
    }
    internalGetBprices().add(mbundlePrice);
  }
  
  public void internalRemoveFromBprices(final MbundlePrice mbundlePrice) {
    internalGetBprices().remove(mbundlePrice);
  }
  
  public List<Mgtin> getGtins() {
    checkDisposed();
    return Collections.<Mgtin>unmodifiableList(internalGetGtins());
  }
  
  // Same steps as setPlupages for the Mgtin list.
  public void setGtins(final List<Mgtin> gtins) {
    for (Mgtin oldElement : new ArrayList<Mgtin>(internalGetGtins())) {
    	removeFromGtins(oldElement);
    }
    for (Mgtin newElement : gtins) {
    	addToGtins(newElement);
    }
  }
  
  public List<Mgtin> internalGetGtins() {
    if(_persistence_get_gtins() == null) {
       _persistence_set_gtins(new ArrayList<Mgtin>());
    }
    return _persistence_get_gtins();
  }
  
  public void addToGtins(final Mgtin mgtin) {
    checkDisposed();
    mgtin.setBundle(this);
  }
  
  public void removeFromGtins(final Mgtin mgtin) {
    checkDisposed();
    mgtin.setBundle(null);
  }
  
  public void internalAddToGtins(final Mgtin mgtin) {
    if(mgtin == null) {
      return;
    }
    internalGetGtins().add(mgtin);
  }
  
  public void internalRemoveFromGtins(final Mgtin mgtin) {
    internalGetGtins().remove(mgtin);
  }
  
  public String getDkname() {
    checkDisposed();
    return _persistence_get_dkname();
  }
  
  public void setDkname(final String dkname) {
    checkDisposed();
    _persistence_set_dkname(dkname);
  }
  
  // Builds a unit label from this bundle and its constituent chain. With a constituent the result
  // is name, " a ", content and the constituent's own unit, so a bundle "Box" with content 12.0
  // over a bundle "Piece" with content 0.0 and no constituent gives "Box a 12.0 Piece".
  public String getUnit() {
    if ((_persistence_get_constituent() != null)) {
      String _unit = _persistence_get_constituent().getUnit();
      return (((_persistence_get_name() + " a ") + Double.valueOf(_persistence_get_content())) + " ") + _unit;
    } else {
      // Content is tested as text: "0.0" and "1.0" return the bare name, anything else gives for
      // example "Box a 6.0". Double.toString(-0.0) is "-0.0", so negative zero takes the " a "
      // branch.
      String _string = Double.valueOf(_persistence_get_content()).toString();
      boolean _equals = Objects.equal(_string, "0.0");
      if (_equals) {
        return _persistence_get_name();
      }
      boolean _equals_1 = Objects.equal(_string, "1.0");
      if (_equals_1) {
        return _persistence_get_name();
      }
      return (_persistence_get_name() + " a ") + Double.valueOf(_persistence_get_content());
    }
  }
  
  // Follows constituent links to the bundle that has none and returns its name; for "Box" over
  // "Piece" it returns "Piece".
  public String getBase() {
    Mbundle _constituent = _persistence_get_constituent();
    boolean _tripleEquals = (_constituent == null);
    if (_tripleEquals) {
      return _persistence_get_name();
    }
    return _persistence_get_constituent().getBase();
  }
  
  public Mbundle getConstituent() {
    checkDisposed();
    return _persistence_get_constituent();
  }
  
  // Same ordering as setProduct, for the self-reference: the old constituent's containers list
  // drops this before the change, and the new constituent's list gains it afterwards.
  public void setConstituent(final Mbundle constituent) {
    checkDisposed();
    
    if (_persistence_get_constituent() != null) {
      _persistence_get_constituent().internalRemoveFromContainers(this);
    }
    internalSetConstituent(constituent);
    if (_persistence_get_constituent() != null) {
      _persistence_get_constituent().internalAddToContainers(this);
    }
  }
  
  // Changes the reference alone, leaving every containers list as it is.
  public void internalSetConstituent(final Mbundle constituent) {
    _persistence_set_constituent(constituent);
  }
  
  public List<Mbundle> getContainers() {
    checkDisposed();
    return Collections.<Mbundle>unmodifiableList(internalGetContainers());
  }
  
  // Unlinks each current container, then links each new one; the copy is needed because
  // removeFromContainers ends in internalRemoveFromContainers on this same list.
  public void setContainers(final List<Mbundle> containers) {
    for (Mbundle oldElement : new ArrayList<Mbundle>(internalGetContainers())) {
    	removeFromContainers(oldElement);
    }
    for (Mbundle newElement : containers) {
    	addToContainers(newElement);
    }
  }
  
  public List<Mbundle> internalGetContainers() {
    if(_persistence_get_containers() == null) {
       _persistence_set_containers(new ArrayList<Mbundle>());
    }
    return _persistence_get_containers();
  }
  
  // Trace: a.addToContainers(b) calls b.setConstituent(a), which removes b from its previous
  // constituent's containers, sets b's constituent to a and then calls
  // a.internalAddToContainers(b).
  public void addToContainers(final Mbundle mbundle) {
    checkDisposed();
    mbundle.setConstituent(this);
  }
  
  // Setting the container's constituent to null removes it from this list via setConstituent and
  // adds it nowhere.
  public void removeFromContainers(final Mbundle mbundle) {
    checkDisposed();
    mbundle.setConstituent(null);
  }
  
  public void internalAddToContainers(final Mbundle mbundle) {
    if(mbundle == null) {
      return;
    }
    internalGetContainers().add(mbundle);
  }
  
  public void internalRemoveFromContainers(final Mbundle mbundle) {
    internalGetContainers().remove(mbundle);
  }
  
  /**
   * <p>
   * Builds the domain key from the name, the content and the product's name and SKU
   * when it is not set yet.
   * </p>
   */
  @PostLoad
  public void computeAttributes() {
    // Runs after each load but only while dkname is null, so a stored key is never recomputed.
    String _dkname = _persistence_get_dkname();
    boolean _tripleEquals = (_dkname == null);
    if (_tripleEquals) {
      Mproduct _product = _persistence_get_product();
      boolean _tripleEquals_1 = (_product == null);
      // Without a product the key is just the name, which may itself be null.
      if (_tripleEquals_1) {
        _persistence_set_dkname(_persistence_get_name());
      } else {
        // With content "0.0", name "Case", product name "Cola" and SKU "4711" the key is "Case
        // Cola 4711"; with content 6.0 it is "Case a 6.0 Cola 4711". A null part turns into the
        // text "null" through string concatenation.
        boolean _equals = Objects.equal(Double.valueOf(_persistence_get_content()).toString(), "0.0");
        if (_equals) {
          String _product_name = _persistence_get_product().getProduct_name();
          String _plus = ((_persistence_get_name() + " ") + _product_name);
          String _plus_1 = (_plus + " ");
          String _sku = _persistence_get_product().getSku();
          String _plus_2 = (_plus_1 + _sku);
          // Set through the persistence setter, so the derived key is reported as a change like
          // any other assignment.
          _persistence_set_dkname(_plus_2);
        } else {
          String _product_name_1 = _persistence_get_product().getProduct_name();
          String _plus_3 = ((((_persistence_get_name() + " a ") + Double.valueOf(_persistence_get_content())) + " ") + _product_name_1);
          String _plus_4 = (_plus_3 + " ");
          String _sku_1 = _persistence_get_product().getSku();
          String _plus_5 = (_plus_4 + _sku_1);
          _persistence_set_dkname(_plus_5);
        }
      }
    }
  }
  
	public String getSuffix() {
		checkDisposed();
		return _persistence_get_suffix();
	}

	// Suffix is a plain column with no derived use in this class.
	public void setSuffix(final String suffix) {
		checkDisposed();
		_persistence_set_suffix(suffix);
	}

  // Before deletion, unlinks every child in the nine one-to-many lists, containers included, by
  // setting its back-reference to null; each list is copied first because unlinking may shrink it.
  // product, pricelead and constituent stay set.
  @Override
  @PreRemove
  protected void preRemove() {
    for (Mplu oldElement : new ArrayList<Mplu>(internalGetPlupages())) {
    	removeFromPlupages(oldElement);
    }
    for (Mdependent oldElement : new ArrayList<Mdependent>(internalGetDependents())) {
    	removeFromDependents(oldElement);
    }
    for (CashPosition oldElement : new ArrayList<CashPosition>(internalGetCashpositions())) {
    	removeFromCashpositions(oldElement);
    }
    for (McustomerPrice oldElement : new ArrayList<McustomerPrice>(internalGetPrices())) {
    	removeFromPrices(oldElement);
    }
    for (MgroupPrice oldElement : new ArrayList<MgroupPrice>(internalGetGroupprices())) {
    	removeFromGroupprices(oldElement);
    }
    for (MgroupRebate oldElement : new ArrayList<MgroupRebate>(internalGetRebates())) {
    	removeFromRebates(oldElement);
    }
    for (MbundlePrice oldElement : new ArrayList<MbundlePrice>(internalGetBprices())) {
    	removeFromBprices(oldElement);
    }
    for (Mgtin oldElement : new ArrayList<Mgtin>(internalGetGtins())) {
    	removeFromGtins(oldElement);
    }
    for (Mbundle oldElement : new ArrayList<Mbundle>(internalGetContainers())) {
    	removeFromContainers(oldElement);
    }
  }
  
  // Called on a copy after cloning: each non-null value holder is cloned so the copy and the
  // original stop sharing lazy-reference state, and listener, fetch group, session and primary key
  // are cleared so the copy carries none of the original's persistence context. Returns the copy
  // itself.
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (_persistence_product_vh != null) {
      _persistence_product_vh = (WeavedAttributeValueHolderInterface) _persistence_product_vh.clone();
    }
    if (_persistence_pricelead_vh != null) {
      _persistence_pricelead_vh = (WeavedAttributeValueHolderInterface) _persistence_pricelead_vh.clone();
    }
    if (_persistence_constituent_vh != null) {
      _persistence_constituent_vh = (WeavedAttributeValueHolderInterface) _persistence_constituent_vh.clone();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(final PersistenceObject object) {
    return new Mbundle(object);
  }
  
  public Mbundle(final PersistenceObject object) {
    super(object);
  }
  
  // attribute names arrive interned, so identity comparison is used
  @Override
  public Object _persistence_get(final String s) {
    // Primitive fields come back boxed, for example userFlag as a Boolean and content as a Double.
    if (s == "userFlag") {
      return userFlag;
    }
    if (s == "gtins") {
      return gtins;
    }
    if (s == "product") {
      return product;
    }
    if (s == "rebates") {
      return rebates;
    }
    if (s == "plupages") {
      return plupages;
    }
    if (s == "dkname") {
      return dkname;
    }
    if (s == "content") {
      return content;
    }
    if (s == "grossWeight") {
      return grossWeight;
    }
    if (s == "taxUnit") {
      return taxUnit;
    }
    if (s == "pricelead") {
      return pricelead;
    }
    if (s == "constituent") {
      return constituent;
    }
    if (s == "bprices") {
      return bprices;
    }
    if (s == "groupprices") {
      return groupprices;
    }
    if (s == "name") {
      return name;
    }
    if (s == "dependents") {
      return dependents;
    }
    if (s == "cashpositions") {
      return cashpositions;
    }
    if (s == "containers") {
      return containers;
    }
    if (s == "prices") {
      return prices;
    }
		if (s == "suffix") {
			return suffix;
		}
    // Names not matched above are handled by the superclass.
    return super._persistence_get(s);
  }
  
  @Override
  public void _persistence_set(final String s, final Object o) {
    // The value is cast to the field's type; for userFlag, content, grossWeight and taxUnit it
    // must be a Boolean or Double, which is then unboxed.
    if (s == "userFlag") {
      userFlag = (Boolean) o;
      return;
    }
    if (s == "gtins") {
      gtins = (List) o;
      return;
    }
    if (s == "product") {
      product = (Mproduct) o;
      return;
    }
    if (s == "rebates") {
      rebates = (List) o;
      return;
    }
    if (s == "plupages") {
      plupages = (List) o;
      return;
    }
    if (s == "dkname") {
      dkname = (String) o;
      return;
    }
    if (s == "content") {
      content = (Double) o;
      return;
    }
    if (s == "grossWeight") {
      grossWeight = (Double) o;
      return;
    }
    if (s == "taxUnit") {
      taxUnit = (Double) o;
      return;
    }
    if (s == "pricelead") {
      pricelead = (Mbundle) o;
      return;
    }
    if (s == "constituent") {
      constituent = (Mbundle) o;
      return;
    }
    if (s == "bprices") {
      bprices = (List) o;
      return;
    }
    if (s == "groupprices") {
      groupprices = (List) o;
      return;
    }
    if (s == "name") {
      name = (String) o;
      return;
    }
    if (s == "dependents") {
      dependents = (List) o;
      return;
    }
    if (s == "cashpositions") {
      cashpositions = (List) o;
      return;
    }
    if (s == "containers") {
      containers = (List) o;
      return;
    }
    if (s == "prices") {
      prices = (List) o;
      return;
    }
		if (s == "suffix") {
			suffix = (String) o;
			return;
		}
    // Names not matched above are passed to the superclass.
    super._persistence_set(s, o);
  }
  
  // Each typed _persistence_get_* first calls _persistence_checkFetched with the attribute name,
  // so EclipseLink can load an attribute that the current fetch group left out before it is read.
  public boolean _persistence_get_userFlag() {
    _persistence_checkFetched("userFlag");
    return userFlag;
  }
  
  // The old and new values are boxed and reported to the change listener before the field is
  // overwritten; assigning first would report the new value as the old one.
  public void _persistence_set_userFlag(final boolean userFlag) {
    _persistence_checkFetchedForSet("userFlag");
    _persistence_propertyChange("userFlag", new Boolean(this.userFlag), new Boolean(userFlag));
    this.userFlag = userFlag;
  }
  
  // List accessors report the list object itself; adding to or removing from the list does not
  // pass through here.
  public List _persistence_get_gtins() {
    _persistence_checkFetched("gtins");
    return gtins;
  }
  
  public void _persistence_set_gtins(final List gtins) {
    _persistence_checkFetchedForSet("gtins");
    _persistence_propertyChange("gtins", this.gtins, gtins);
    this.gtins = gtins;
  }
  
  // Wraps the current field value in a plain ValueHolder on first use and marks it newly created,
  // which makes _persistence_get_product_vh re-sync it with the field.
  protected void _persistence_initialize_product_vh() {
    if (_persistence_product_vh == null) {
      _persistence_product_vh = new ValueHolder(product);
      _persistence_product_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  // Hands the holder to the persistence layer. When it is coordinated with the field or newly
  // created, the field's value is compared by identity with the holder's, and a difference is
  // written back through _persistence_set_product so that the holder and the listener agree.
  public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
    _persistence_initialize_product_vh();
    if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
      Mproduct mproduct = _persistence_get_product();
      if (mproduct != _persistence_product_vh.getValue()) {
        _persistence_set_product(mproduct);
      }
    }
    return _persistence_product_vh;
  }
  
  // Installs a holder supplied by the persistence layer. An instantiated holder's value is copied
  // in through the setter when it differs; an uninstantiated one leaves the field null so the next
  // _persistence_get_product reads through the holder.
  public void _persistence_set_product_vh(final WeavedAttributeValueHolderInterface wavhi) {
    _persistence_product_vh = wavhi;
    if (wavhi.isInstantiated()) {
      Mproduct mproduct = _persistence_get_product();
      Object value = wavhi.getValue();
      if (mproduct != value) {
        _persistence_set_product((Mproduct) value);
      }
    } else {
      product = null;
    }
  }
  
  // The holder is the source of truth: its value, loaded on demand, overwrites the field on every
  // call.
  public Mproduct _persistence_get_product() {
    _persistence_checkFetched("product");
    _persistence_initialize_product_vh();
    product = (Mproduct) _persistence_product_vh.getValue();
    return product;
  }
  
  // The field is refreshed from the holder first so the change event carries the real old value,
  // then both field and holder take the new one; with product A loaded and B passed, the listener
  // sees A replaced by B.
  public void _persistence_set_product(final Mproduct product) {
    _persistence_checkFetchedForSet("product");
    _persistence_initialize_product_vh();
    this.product = (Mproduct) _persistence_product_vh.getValue();
    _persistence_propertyChange("product", this.product, product);
    this.product = product;
    _persistence_product_vh.setValue(product);
  }
  
  public List _persistence_get_rebates() {
    _persistence_checkFetched("rebates");
    return rebates;
  }
  
  public void _persistence_set_rebates(final List rebates) {
    _persistence_checkFetchedForSet("rebates");
    _persistence_propertyChange("rebates", this.rebates, rebates);
    this.rebates = rebates;
  }
  
  public List _persistence_get_plupages() {
    _persistence_checkFetched("plupages");
    return plupages;
  }
  
  public void _persistence_set_plupages(final List plupages) {
    _persistence_checkFetchedForSet("plupages");
    _persistence_propertyChange("plupages", this.plupages, plupages);
    this.plupages = plupages;
  }
  
  public String _persistence_get_dkname() {
    _persistence_checkFetched("dkname");
    return dkname;
  }
  
  // Also called by computeAttributes, so a key derived after load shows up as a change.
  public void _persistence_set_dkname(final String dkname) {
    _persistence_checkFetchedForSet("dkname");
    _persistence_propertyChange("dkname", this.dkname, dkname);
    this.dkname = dkname;
  }
  
  public double _persistence_get_content() {
    _persistence_checkFetched("content");
    return content;
  }
  
  // getUnit and computeAttributes compare Double.toString of this value with "0.0" and "1.0", so
  // how it prints decides their branches.
  public void _persistence_set_content(final double content) {
    _persistence_checkFetchedForSet("content");
    _persistence_propertyChange("content", new Double(this.content), new Double(content));
    this.content = content;
  }
  
  public double _persistence_get_grossWeight() {
    _persistence_checkFetched("grossWeight");
    return grossWeight;
  }
  
  public void _persistence_set_grossWeight(final double grossWeight) {
    _persistence_checkFetchedForSet("grossWeight");
    _persistence_propertyChange("grossWeight", new Double(this.grossWeight), new Double(grossWeight));
    this.grossWeight = grossWeight;
  }
  
  public double _persistence_get_taxUnit() {
    _persistence_checkFetched("taxUnit");
    return taxUnit;
  }
  
  public void _persistence_set_taxUnit(final double taxUnit) {
    _persistence_checkFetchedForSet("taxUnit");
    _persistence_propertyChange("taxUnit", new Double(this.taxUnit), new Double(taxUnit));
    this.taxUnit = taxUnit;
  }
  
  // Same lazy holder setup as for product, here for the pricelead reference.
  protected void _persistence_initialize_pricelead_vh() {
    if (_persistence_pricelead_vh == null) {
      _persistence_pricelead_vh = new ValueHolder(pricelead);
      _persistence_pricelead_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_pricelead_vh() {
    _persistence_initialize_pricelead_vh();
    if (_persistence_pricelead_vh.isCoordinatedWithProperty()
        || _persistence_pricelead_vh.isNewlyWeavedValueHolder()) {
      Mbundle mbundle = _persistence_get_pricelead();
      if (mbundle != _persistence_pricelead_vh.getValue()) {
        _persistence_set_pricelead(mbundle);
      }
    }
    return _persistence_pricelead_vh;
  }
  
  // Same rules as _persistence_set_product_vh: an uninstantiated holder leaves pricelead null
  // until it is next read.
  public void _persistence_set_pricelead_vh(final WeavedAttributeValueHolderInterface wavhi) {
    _persistence_pricelead_vh = wavhi;
    if (wavhi.isInstantiated()) {
      Mbundle mbundle = _persistence_get_pricelead();
      Object value = wavhi.getValue();
      if (mbundle != value) {
        _persistence_set_pricelead((Mbundle) value);
      }
    } else {
      pricelead = null;
    }
  }
  
  public Mbundle _persistence_get_pricelead() {
    _persistence_checkFetched("pricelead");
    _persistence_initialize_pricelead_vh();
    pricelead = (Mbundle) _persistence_pricelead_vh.getValue();
    return pricelead;
  }
  
  // Refreshes the field from the holder before reporting, so the event's old value is the loaded
  // pricelead rather than a stale cache.
  public void _persistence_set_pricelead(final Mbundle pricelead) {
    _persistence_checkFetchedForSet("pricelead");
    _persistence_initialize_pricelead_vh();
    this.pricelead = (Mbundle) _persistence_pricelead_vh.getValue();
    _persistence_propertyChange("pricelead", this.pricelead, pricelead);
    this.pricelead = pricelead;
    _persistence_pricelead_vh.setValue(pricelead);
  }
  
  // Same lazy holder setup as for product, here for the constituent reference.
  protected void _persistence_initialize_constituent_vh() {
    if (_persistence_constituent_vh == null) {
      _persistence_constituent_vh = new ValueHolder(constituent);
      _persistence_constituent_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_constituent_vh() {
    _persistence_initialize_constituent_vh();
    if (_persistence_constituent_vh.isCoordinatedWithProperty()
        || _persistence_constituent_vh.isNewlyWeavedValueHolder()) {
      Mbundle mbundle = _persistence_get_constituent();
      if (mbundle != _persistence_constituent_vh.getValue()) {
        _persistence_set_constituent(mbundle);
      }
    }
    return _persistence_constituent_vh;
  }
  
  public void _persistence_set_constituent_vh(final WeavedAttributeValueHolderInterface wavhi) {
    _persistence_constituent_vh = wavhi;
    if (wavhi.isInstantiated()) {
      Mbundle mbundle = _persistence_get_constituent();
      Object value = wavhi.getValue();
      if (mbundle != value) {
        _persistence_set_constituent((Mbundle) value);
      }
    } else {
      constituent = null;
    }
  }
  
  // getUnit and getBase call this once for each level of the chain, so each step may load the next
  // bundle through its holder.
  public Mbundle _persistence_get_constituent() {
    _persistence_checkFetched("constituent");
    _persistence_initialize_constituent_vh();
    constituent = (Mbundle) _persistence_constituent_vh.getValue();
    return constituent;
  }
  
  // Same order as _persistence_set_product: refresh from the holder, report the old and new
  // values, then update both the field and the holder.
  public void _persistence_set_constituent(final Mbundle constituent) {
    _persistence_checkFetchedForSet("constituent");
    _persistence_initialize_constituent_vh();
    this.constituent = (Mbundle) _persistence_constituent_vh.getValue();
    _persistence_propertyChange("constituent", this.constituent, constituent);
    this.constituent = constituent;
    _persistence_constituent_vh.setValue(constituent);
  }
  
  public List _persistence_get_bprices() {
    _persistence_checkFetched("bprices");
    return bprices;
  }
  
  public void _persistence_set_bprices(final List bprices) {
    _persistence_checkFetchedForSet("bprices");
    _persistence_propertyChange("bprices", this.bprices, bprices);
    this.bprices = bprices;
  }
  
  public List _persistence_get_groupprices() {
    _persistence_checkFetched("groupprices");
    return groupprices;
  }
  
  public void _persistence_set_groupprices(final List groupprices) {
    _persistence_checkFetchedForSet("groupprices");
    _persistence_propertyChange("groupprices", this.groupprices, groupprices);
    this.groupprices = groupprices;
  }
  
  public String _persistence_get_name() {
    _persistence_checkFetched("name");
    return name;
  }
  
  public void _persistence_set_name(final String name) {
    _persistence_checkFetchedForSet("name");
    _persistence_propertyChange("name", this.name, name);
    this.name = name;
  }
  
  public List _persistence_get_dependents() {
    _persistence_checkFetched("dependents");
    return dependents;
  }
  
  public void _persistence_set_dependents(final List dependents) {
    _persistence_checkFetchedForSet("dependents");
    _persistence_propertyChange("dependents", this.dependents, dependents);
    this.dependents = dependents;
  }
  
  public List _persistence_get_cashpositions() {
    _persistence_checkFetched("cashpositions");
    return cashpositions;
  }
  
  public void _persistence_set_cashpositions(final List cashpositions) {
    _persistence_checkFetchedForSet("cashpositions");
    _persistence_propertyChange("cashpositions", this.cashpositions, cashpositions);
    this.cashpositions = cashpositions;
  }
  
  public List _persistence_get_containers() {
    _persistence_checkFetched("containers");
    return containers;
  }
  
  // Replacing the whole containers list here bypasses setConstituent, so the constituent
  // references of the listed bundles are not changed.
  public void _persistence_set_containers(final List containers) {
    _persistence_checkFetchedForSet("containers");
    _persistence_propertyChange("containers", this.containers, containers);
    this.containers = containers;
  }
  
  public List _persistence_get_prices() {
    _persistence_checkFetched("prices");
    return prices;
  }
  
  public void _persistence_set_prices(final List prices) {
    _persistence_checkFetchedForSet("prices");
    _persistence_propertyChange("prices", this.prices, prices);
    this.prices = prices;
  }

	public String _persistence_get_suffix() {
		_persistence_checkFetched("suffix");
		return suffix;
	}

	// Same order as the other setters: the change is reported before the field is assigned.
	public void _persistence_set_suffix(String suffix) {
		_persistence_checkFetchedForSet("suffix");
		_persistence_propertyChange("suffix", this.suffix, suffix);
		this.suffix = suffix;
	}
}
