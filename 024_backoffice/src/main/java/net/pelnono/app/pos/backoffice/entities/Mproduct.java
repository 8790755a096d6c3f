/*
 * Defines the persisted product record for the MPRODUCT table: scalar columns, two many-to-one
 * links (product class and tax code), and eleven one-to-many child collections, each owned on the
 * child side by its product field. To-one links are kept two-sided: setProduct_class and
 * setTaxcode first detach this product from the old target's list, store the new reference, then
 * attach to the new target through its internal methods. Each collection is changed only by
 * handing the link to the child's setProduct; the internalAddTo and internalRemoveFrom methods are
 * the raw list hooks for this side. Public accessors refuse to work once the object is disposed,
 * and the JPA callbacks blank missing text after load and unlink all children before deletion.
 */
package net.pelnono.app.pos.backoffice.entities;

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
import javax.validation.constraints.NotNull;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UniqueEntry;
import org.eclipse.osbp.runtime.common.validation.InfoSeverity;
import org.eclipse.persistence.annotations.Noncacheable;

/**
 * Product
 */
@Entity
@Table(name="MPRODUCT"
	, indexes={ @Index(name = "SKU_INDEX", columnList="SKU", unique = true)
, @Index(name = "PLU_INDEX", columnList="PLU", unique = false) }
	
)

public class Mproduct extends BaseID implements IEntity{
    
    
	// Business key of the product; SKU_INDEX makes the column unique in the table, and the
	// not-null constraint carries an InfoSeverity payload rather than the default.
	@DomainKey
	@Column(name="SKU")
	@UniqueEntry
	@NotNull(payload={InfoSeverity.class})
	private String sku;
    
	// Text used to describe the entity; blank_function replaces a null value with a single space
	// after each load.
	@DomainDescription
	@Column(name="PRODUCT_NAME")
	private String product_name;
    
	@Column(name="BRAND_NAME")
	private String brand_name;
	
	@Column(name="SRP")
	private double srp;
	
	// The key type with value suggestion is a property hint read by the framework; unlike sku,
	// this column has a non-unique index (PLU_INDEX), so several products may share one value.
	@Properties(properties={@Property(key="type",value="suggestion")})
	@Column(name="PLU")
	private String plu;
	

	
	@Column(name="PLU_LABEL")
	private String pluLabel;

	
	// Lazily loaded owning side of the link to the product class; set it through setProduct_class
	// so the class's product list stays in step.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PRODUCT_CLASS_ID")
	private Mproduct_class product_class;

	
	// Inverse side of the relation: mappedBy means the child's product field owns the foreign key.
	// Persist and merge cascade to the children, but remove does not, and orphanRemoval is false,
	// so a child unlinked from this list stays in the database with no product. Noncacheable keeps
	// this relationship out of EclipseLink's shared cache, so it is read again rather than served
	// from there.
	@JoinColumn(name="CASH_POSITIONS_ID")
	@OneToMany(mappedBy="product",cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE},orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private List<CashPosition> cashPositions;
	
	
	// Lazily loaded link to the tax code; change it only through setTaxcode so the tax code's
	// product list is updated on both ends.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="TAXCODE_ID")
	private SalesTaxCode taxcode;
	

	
	// Plain int columns such as this one default to 0 and are stored without checks; no setter
	// here bounds their range.
	@Column(name="FSK")
	private int fsk;

	
	@Column(name="LAST_SALE")
	private int last_sale;
	

	
	@Column(name="MANUAL_CHANGE")
	private int manual_change;
	
	
	@Column(name="F_WEIGHT")
	private int f_weight;
	
	
	@Column(name="DECIMAL_DIGITS")
	private int decimal_digits;
	
	
	// Boolean flags default to false for a new product until a setter runs.
	@Column(name="NO_REBATE")
	private boolean noRebate;	
	
	
	@Column(name="NO_MERGE")
	private boolean noMerge;
	
	// Same pattern as cashPositions: the child owns the link, persist and merge cascade, removal
	// does not, and the list stays outside the shared cache.
	@JoinColumn(name="PRICES_ID")
	@OneToMany(mappedBy="product",cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE},orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private List<McustomerPrice> prices;
	
	
	@JoinColumn(name="GROUPPRICES_ID")
	@OneToMany(mappedBy="product",cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE},orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private List<MgroupPrice> groupprices;
	
	
	@JoinColumn(name="GTINS_ID")
	@OneToMany(mappedBy="product",cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE},orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private List<Mgtin> gtins;
	
	
	@JoinColumn(name="PLUPAGES_ID")
	@OneToMany(mappedBy="product",cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE},orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private List<Mplu> plupages;
	
	
	@JoinColumn(name="EMPTYPAGES_ID")
	@OneToMany(mappedBy="product",cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE},orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private List<Mempty> emptypages;
	
	
	@JoinColumn(name="SYSTEMPRODUCT_ID")
	@OneToMany(mappedBy="product",cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE},orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private List<Systemproduct> systemproduct;
	
	
	@JoinColumn(name="BUNDLES_ID")
	@OneToMany(mappedBy="product",cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE},orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private List<Mbundle> bundles;
	
	
	@JoinColumn(name="DEPENDENT_ID")
	@OneToMany(mappedBy="product",cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE},orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private List<Mdependent> dependent;
	
	
	@JoinColumn(name="REBATES_ID")
	@OneToMany(mappedBy="product",cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE},orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private List<MgroupRebate> rebates;
	
	@JoinColumn(name="MANDATORIES_ID")
	@OneToMany(mappedBy="product",cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE},orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private List<ProductsMandatoryGroup> mandatories;
	
	// Flag stored alongside the mandatories list; nothing in this class reads it to change how
	// mandatories are handled.
	@Column(name="CHECK_MANDATORIES")
	private boolean checkMandatories;
	
	// Fixed serialization version; changing it makes earlier serialized forms of this class
	// unreadable.
	static final long serialVersionUID = 6065300985387052299L;
	
	
	// No-argument constructor needed by JPA; every field starts at its default and each collection
	// stays null until first touched through its internalGet method.
	public Mproduct() {
		super();
	}
		

		
	// Guard called at the top of every public getter, setter, addTo and removeFrom method, so any
	// use after dispose fails at once with a RuntimeException naming this object.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}
	
	// Marked as the dispose callback; a second call returns early instead of running the base
	// disposal again.
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}		

	// Getter and setter pairs below follow one shape: check disposal, then read or write the field
	// with no conversion or validation.
	public String getSku() {
		checkDisposed();
		return this.sku;
	}
	
	public void setSku(String sku) {
		checkDisposed();
		this.sku = sku;
	}
	
	public String getProduct_name() {
		checkDisposed();
		return this.product_name;
	}
	
	public void setProduct_name(String product_name) {
		checkDisposed();
		this.product_name = product_name;
	}
	
	public String getBrand_name() {
		checkDisposed();
		return this.brand_name;
	}
	
	public void setBrand_name(String brand_name) {
		checkDisposed();
		this.brand_name = brand_name;
	}
	
	public double getSrp() {
		checkDisposed();
		return this.srp;
	}
	
	public void setSrp(double srp) {
		checkDisposed();
		this.srp = srp;
	}
	
	public String getPlu() {
		checkDisposed();
		return this.plu;
	}
	
	public void setPlu(String plu) {
		checkDisposed();
		this.plu = plu;
	}
	
	public String getPluLabel() {
		checkDisposed();
		return this.pluLabel;
	}
	
	public void setPluLabel(String pluLabel) {
		checkDisposed();
		this.pluLabel = pluLabel;
	}
	

	
	public Mproduct_class getProduct_class() {
		checkDisposed();
		return this.product_class;
	}
	
	// Keeps both sides consistent. For example, moving a product from class A to class B removes
	// it from A's list, stores B, and adds it to B's list. Passing null detaches it from A and
	// leaves it in no class.
	public void setProduct_class(Mproduct_class product_class) {
		checkDisposed();
		// The old target must be detached before the field is overwritten, because afterwards the
		// reference to it is gone.
		if (this.product_class != null) {
			this.product_class.internalRemoveFromProducts(this);
		}
		internalSetProduct_class(product_class);
		if (this.product_class != null) {
			this.product_class.internalAddToProducts(this);
		}
	}
	
	// Raw assignment with no disposal check and no list update; meant for the other side of the
	// relation when it maintains its own list.
	public void internalSetProduct_class(Mproduct_class product_class) {
		this.product_class = product_class;
	}
		
	
	
	
	// Returns a read-only view over the live list, so later changes show through it, but adding or
	// removing through the view throws UnsupportedOperationException.
	public List<CashPosition> getCashPositions() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCashPositions());	
	}
	
	// Replaces the whole set of children. For current [a, b] and argument [b, c], a and b are
	// unlinked, then b and c are linked again, so b ends up attached. A null argument fails with a
	// NullPointerException in the second loop, after the old children are already unlinked.
	public void setCashPositions(List<CashPosition> cashPositions) {
		// Iterates over a copy because unlinking a child can shrink the live list while the loop
		// is still walking it.
		for(CashPosition oldElement: new ArrayList<CashPosition>(internalGetCashPositions())){
			removeFromCashPositions(oldElement);
		}
		for(CashPosition newElement: cashPositions){
			addToCashPositions(newElement);
		}
	}
	
	// Creates the list on first use, so callers never receive null even before any child was
	// added.
	public List<CashPosition> internalGetCashPositions() {
		if (this.cashPositions == null) {
			this.cashPositions = new ArrayList<CashPosition>();
		}
		return this.cashPositions;
	}
	
	// Does not change this list directly; it sets the child's product to this one and leaves the
	// list update to the relation's maintenance. A null argument fails with a
	// NullPointerException.
	public void addToCashPositions(CashPosition cashPosition) {
		checkDisposed();
		cashPosition.setProduct(this);
	}
	
	// Unlinks by clearing the child's product reference; the child stays persisted because orphan
	// removal is off.
	public void removeFromCashPositions(CashPosition cashPosition) {
		checkDisposed();
		cashPosition.setProduct(null);
	}
	
	// Null is ignored, but duplicates are not checked, so adding the same child twice stores it
	// twice.
	public void internalAddToCashPositions(CashPosition cashPosition) {
		if(cashPosition==null){
			return;
		}
		internalGetCashPositions().add(cashPosition);
	}
	
	// List.remove drops only the first matching entry, and an absent element leaves the list
	// unchanged without error.
	public void internalRemoveFromCashPositions(CashPosition cashPosition) {
		internalGetCashPositions().remove(cashPosition);
	}
	
	
	
	
	
	public SalesTaxCode getTaxcode() {
		checkDisposed();
		return this.taxcode;
	}
	
	// Same two-sided update as setProduct_class: detach from the old tax code, store the new one,
	// then attach to it, with null meaning no tax code.
	public void setTaxcode(SalesTaxCode taxcode) {
		checkDisposed();
		if (this.taxcode != null) {
			this.taxcode.internalRemoveFromProducts(this);
		}
		internalSetTaxcode(taxcode);
		if (this.taxcode != null) {
			this.taxcode.internalAddToProducts(this);
		}
	}
	
	// Bare field write without disposal check or list upkeep, for use by the tax code side.
	public void internalSetTaxcode(SalesTaxCode taxcode) {
		this.taxcode = taxcode;
	}
		
	
	
	
	public int getFsk() {
		checkDisposed();
		return this.fsk;
	}
	
	public void setFsk(int fsk) {
		checkDisposed();
		this.fsk = fsk;
	}

	public int getLast_sale() {
		checkDisposed();
		return this.last_sale;
	}
	
	public void setLast_sale(int last_sale) {
		checkDisposed();
		this.last_sale = last_sale;
	}
	
	public int getManual_change() {
		checkDisposed();
		return this.manual_change;
	}
	
	public void setManual_change(int manual_change) {
		checkDisposed();
		this.manual_change = manual_change;
	}
	
	public int getF_weight() {
		checkDisposed();
		return this.f_weight;
	}
	
	public void setF_weight(int f_weight) {
		checkDisposed();
		this.f_weight = f_weight;
	}	
	
	public int getDecimal_digits() {
		checkDisposed();
		return this.decimal_digits;
	}
	
	public void setDecimal_digits(int decimal_digits) {
		checkDisposed();
		this.decimal_digits = decimal_digits;
	}
	
	
	public boolean getNoRebate() {
		checkDisposed();
		return this.noRebate;
	}
	
	public void setNoRebate(boolean noRebate) {
		checkDisposed();
		this.noRebate = noRebate;
	}
	
	
	public boolean getNoMerge() {
		checkDisposed();
		return this.noMerge;
	}
	
	public void setNoMerge(boolean noMerge) {
		checkDisposed();
		this.noMerge = noMerge;
	}
	
	
	
	
	
	
	
	// Customer prices follow the same scheme as cash positions: read-only view, copy-then-unlink
	// replacement, and child-owned linking.
	public List<McustomerPrice> getPrices() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPrices());	
	}
	
	// For current prices [p1] and argument [p2, p3], p1 loses its product, then p2 and p3 are
	// pointed at this one.
	public void setPrices(List<McustomerPrice> prices) {
		for(McustomerPrice oldElement: new ArrayList<McustomerPrice>(internalGetPrices())){
			removeFromPrices(oldElement);
		}
		for(McustomerPrice newElement: prices){
			addToPrices(newElement);
		}
	}
	
	public List<McustomerPrice> internalGetPrices() {
		if (this.prices == null) {
			this.prices = new ArrayList<McustomerPrice>();
		}
		return this.prices;
	}
	
	public void addToPrices(McustomerPrice mcustomerPrice) {
		checkDisposed();
		mcustomerPrice.setProduct(this);
	}
	
	public void removeFromPrices(McustomerPrice mcustomerPrice) {
		checkDisposed();
		mcustomerPrice.setProduct(null);
	}
	
	public void internalAddToPrices(McustomerPrice mcustomerPrice) {
		if(mcustomerPrice==null){
			return;
		}
		internalGetPrices().add(mcustomerPrice);
	}
	
	public void internalRemoveFromPrices(McustomerPrice mcustomerPrice) {
		internalGetPrices().remove(mcustomerPrice);
	}
	
	
	
	
	
	
	
	
	
	
	// Group prices use the same accessor set; the child's setProduct is the only route by which a
	// link is made or broken.
	public List<MgroupPrice> getGroupprices() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGroupprices());	
	}
	
	public void setGroupprices(List<MgroupPrice> groupprices) {
		for(MgroupPrice oldElement: new ArrayList<MgroupPrice>(internalGetGroupprices())){
			removeFromGroupprices(oldElement);
		}
		for(MgroupPrice newElement: groupprices){
			addToGroupprices(newElement);
		}
	}
	
	public List<MgroupPrice> internalGetGroupprices() {
		if (this.groupprices == null) {
			this.groupprices = new ArrayList<MgroupPrice>();
		}
		return this.groupprices;
	}
	
	public void addToGroupprices(MgroupPrice mgroupPrice) {
		checkDisposed();
		mgroupPrice.setProduct(this);
	}
	
	public void removeFromGroupprices(MgroupPrice mgroupPrice) {
		checkDisposed();
		mgroupPrice.setProduct(null);
	}
	
	public void internalAddToGroupprices(MgroupPrice mgroupPrice) {
		if(mgroupPrice==null){
			return;
		}
		internalGetGroupprices().add(mgroupPrice);
	}
	
	public void internalRemoveFromGroupprices(MgroupPrice mgroupPrice) {
		internalGetGroupprices().remove(mgroupPrice);
	}
	
	
	
	
	
	
	
	
	
	
	// GTIN children are handled the same way; there is no check against linking the same GTIN
	// twice.
	public List<Mgtin> getGtins() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGtins());	
	}
	
	public void setGtins(List<Mgtin> gtins) {
		for(Mgtin oldElement: new ArrayList<Mgtin>(internalGetGtins())){
			removeFromGtins(oldElement);
		}
		for(Mgtin newElement: gtins){
			addToGtins(newElement);
		}
	}
	
	public List<Mgtin> internalGetGtins() {
		if (this.gtins == null) {
			this.gtins = new ArrayList<Mgtin>();
		}
		return this.gtins;
	}
	
	public void addToGtins(Mgtin mgtin) {
		checkDisposed();
		mgtin.setProduct(this);
	}
	
	public void removeFromGtins(Mgtin mgtin) {
		checkDisposed();
		mgtin.setProduct(null);
	}
	
	public void internalAddToGtins(Mgtin mgtin) {
		if(mgtin==null){
			return;
		}
		internalGetGtins().add(mgtin);
	}
	
	public void internalRemoveFromGtins(Mgtin mgtin) {
		internalGetGtins().remove(mgtin);
	}
	
	
	
	
	
	
	
	
	
	// PLU page entries use the same lazily created list and the same child-driven linking.
	public List<Mplu> getPlupages() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPlupages());	
	}
	
	public void setPlupages(List<Mplu> plupages) {
		for(Mplu oldElement: new ArrayList<Mplu>(internalGetPlupages())){
			removeFromPlupages(oldElement);
		}
		for(Mplu newElement: plupages){
			addToPlupages(newElement);
		}
	}
	
	public List<Mplu> internalGetPlupages() {
		if (this.plupages == null) {
			this.plupages = new ArrayList<Mplu>();
		}
		return this.plupages;
	}
	
	public void addToPlupages(Mplu mplu) {
		checkDisposed();
		mplu.setProduct(this);
	}
	
	public void removeFromPlupages(Mplu mplu) {
		checkDisposed();
		mplu.setProduct(null);
	}
	
	public void internalAddToPlupages(Mplu mplu) {
		if(mplu==null){
			return;
		}
		internalGetPlupages().add(mplu);
	}
	
	public void internalRemoveFromPlupages(Mplu mplu) {
		internalGetPlupages().remove(mplu);
	}
	
	
	
	
	
	
	
	
	
	
	// Entries for empty pages follow the pattern unchanged.
	public List<Mempty> getEmptypages() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetEmptypages());	
	}
	
	public void setEmptypages(List<Mempty> emptypages) {
		for(Mempty oldElement: new ArrayList<Mempty>(internalGetEmptypages())){
			removeFromEmptypages(oldElement);
		}
		for(Mempty newElement: emptypages){
			addToEmptypages(newElement);
		}
	}
	
	public List<Mempty> internalGetEmptypages() {
		if (this.emptypages == null) {
			this.emptypages = new ArrayList<Mempty>();
		}
		return this.emptypages;
	}
	
	public void addToEmptypages(Mempty mempty) {
		checkDisposed();
		mempty.setProduct(this);
	}
	
	public void removeFromEmptypages(Mempty mempty) {
		checkDisposed();
		mempty.setProduct(null);
	}
	
	public void internalAddToEmptypages(Mempty mempty) {
		if(mempty==null){
			return;
		}
		internalGetEmptypages().add(mempty);
	}
	
	public void internalRemoveFromEmptypages(Mempty mempty) {
		internalGetEmptypages().remove(mempty);
	}
	
	
	
	
	
	
	
	
	
	// The systemproduct collection keeps the same accessors despite its singular name; it is a
	// list like the others.
	public List<Systemproduct> getSystemproduct() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSystemproduct());	
	}
	
	public void setSystemproduct(List<Systemproduct> systemproduct) {
		for(Systemproduct oldElement: new ArrayList<Systemproduct>(internalGetSystemproduct())){
			removeFromSystemproduct(oldElement);
		}
		for(Systemproduct newElement: systemproduct){
			addToSystemproduct(newElement);
		}
	}
	
	public List<Systemproduct> internalGetSystemproduct() {
		if (this.systemproduct == null) {
			this.systemproduct = new ArrayList<Systemproduct>();
		}
		return this.systemproduct;
	}
	
	public void addToSystemproduct(Systemproduct systemproduct) {
		checkDisposed();
		systemproduct.setProduct(this);
	}
	
	public void removeFromSystemproduct(Systemproduct systemproduct) {
		checkDisposed();
		systemproduct.setProduct(null);
	}
	
	public void internalAddToSystemproduct(Systemproduct systemproduct) {
		if(systemproduct==null){
			return;
		}
		internalGetSystemproduct().add(systemproduct);
	}
	
	public void internalRemoveFromSystemproduct(Systemproduct systemproduct) {
		internalGetSystemproduct().remove(systemproduct);
	}
	
	
	
	
	
	
	
	
	
	// Bundle entries use the same accessors and rules.
	public List<Mbundle> getBundles() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetBundles());	
	}
	
	public void setBundles(List<Mbundle> bundles) {
		for(Mbundle oldElement: new ArrayList<Mbundle>(internalGetBundles())){
			removeFromBundles(oldElement);
		}
		for(Mbundle newElement: bundles){
			addToBundles(newElement);
		}
	}
	
	public List<Mbundle> internalGetBundles() {
		if (this.bundles == null) {
			this.bundles = new ArrayList<Mbundle>();
		}
		return this.bundles;
	}
	
	public void addToBundles(Mbundle mbundle) {
		checkDisposed();
		mbundle.setProduct(this);
	}
	
	public void removeFromBundles(Mbundle mbundle) {
		checkDisposed();
		mbundle.setProduct(null);
	}
	
	public void internalAddToBundles(Mbundle mbundle) {
		if(mbundle==null){
			return;
		}
		internalGetBundles().add(mbundle);
	}
	
	public void internalRemoveFromBundles(Mbundle mbundle) {
		internalGetBundles().remove(mbundle);
	}
	
	
	
	
	
	
	
	
	// Dependent entries use the same accessors; setDependent again works from a copy of the
	// current list.
	public List<Mdependent> getDependent() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetDependent());	
	}
	
	public void setDependent(List<Mdependent> dependent) {
		for(Mdependent oldElement: new ArrayList<Mdependent>(internalGetDependent())){
			removeFromDependent(oldElement);
		}
		for(Mdependent newElement: dependent){
			addToDependent(newElement);
		}
	}
	
	public List<Mdependent> internalGetDependent() {
		if (this.dependent == null) {
			this.dependent = new ArrayList<Mdependent>();
		}
		return this.dependent;
	}
	
	public void addToDependent(Mdependent mdependent) {
		checkDisposed();
		mdependent.setProduct(this);
	}
	
	public void removeFromDependent(Mdependent mdependent) {
		checkDisposed();
		mdependent.setProduct(null);
	}
	
	public void internalAddToDependent(Mdependent mdependent) {
		if(mdependent==null){
			return;
		}
		internalGetDependent().add(mdependent);
	}
	
	public void internalRemoveFromDependent(Mdependent mdependent) {
		internalGetDependent().remove(mdependent);
	}
	
	
	
	
	
	
	
	
	
	
	
	// Group rebates follow the same scheme; the noRebate flag is a separate column and is not
	// consulted here.
	public List<MgroupRebate> getRebates() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetRebates());	
	}
	
	public void setRebates(List<MgroupRebate> rebates) {
		for(MgroupRebate oldElement: new ArrayList<MgroupRebate>(internalGetRebates())){
			removeFromRebates(oldElement);
		}
		for(MgroupRebate newElement: rebates){
			addToRebates(newElement);
		}
	}
	
	public List<MgroupRebate> internalGetRebates() {
		if (this.rebates == null) {
			this.rebates = new ArrayList<MgroupRebate>();
		}
		return this.rebates;
	}
	
	public void addToRebates(MgroupRebate mgroupRebate) {
		checkDisposed();
		mgroupRebate.setProduct(this);
	}
	
	public void removeFromRebates(MgroupRebate mgroupRebate) {
		checkDisposed();
		mgroupRebate.setProduct(null);
	}
	
	public void internalAddToRebates(MgroupRebate mgroupRebate) {
		if(mgroupRebate==null){
			return;
		}
		internalGetRebates().add(mgroupRebate);
	}
	
	public void internalRemoveFromRebates(MgroupRebate mgroupRebate) {
		internalGetRebates().remove(mgroupRebate);
	}
	
	// Mandatory group links are the last collection and use the same view, copy and delegation
	// rules.
	public List<ProductsMandatoryGroup> getMandatories() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetMandatories());	
	}
	
	public void setMandatories(List<ProductsMandatoryGroup> mandatories) {
		for(ProductsMandatoryGroup oldElement: new ArrayList<ProductsMandatoryGroup>(internalGetMandatories())){
			removeFromMandatories(oldElement);
		}
		for(ProductsMandatoryGroup newElement: mandatories){
			addToMandatories(newElement);
		}
	}
	
	public List<ProductsMandatoryGroup> internalGetMandatories() {
		if (this.mandatories == null) {
			this.mandatories = new ArrayList<ProductsMandatoryGroup>();
		}
		return this.mandatories;
	}
	
	public void addToMandatories(ProductsMandatoryGroup productsMandatoryGroup) {
		checkDisposed();
		productsMandatoryGroup.setProduct(this);
	}
	
	public void removeFromMandatories(ProductsMandatoryGroup productsMandatoryGroup) {
		checkDisposed();
		productsMandatoryGroup.setProduct(null);
	}
	
	public void internalAddToMandatories(ProductsMandatoryGroup productsMandatoryGroup) {
		if(productsMandatoryGroup==null){
			return;
		}
		internalGetMandatories().add(productsMandatoryGroup);
	}
	
	public void internalRemoveFromMandatories(ProductsMandatoryGroup productsMandatoryGroup) {
		internalGetMandatories().remove(productsMandatoryGroup);
	}
	
	// Getter and setter for the checkMandatories flag; both refuse to run on a disposed object.
	public boolean getCheckMandatories() {
		checkDisposed();
		return this.checkMandatories;
	}
	
	public void setCheckMandatories(boolean checkMandatories) {
		checkDisposed();
		this.checkMandatories = checkMandatories;
	}
	

	
	/**
	 * Replaces a missing sku and product name with a blank; returns the blank only
	 * when the product name was replaced, otherwise null.
	 */
	@PostLoad
	public String blank_function() {
		// Runs after each load. For a row with sku null and product name Tea, sku becomes a single
		// space and the method returns null.
		if(sku == null) {
			sku = " ";
		}
		// The result is non-null only when the product name was missing, so a null sku alone still
		// yields null.
		String result = null;
		if(product_name == null) {
			product_name = " ";
			result = " ";
		}
		return result;
	}
	
	
	// Runs before the entity is deleted. Because removal does not cascade, each child is detached
	// here so that it no longer points at the deleted product. Each loop walks a copy because
	// unlinking can shrink the live list.
	@Override
	@PreRemove
	protected void preRemove() {
		// Each removeFrom call checks disposal, so running this on a disposed product throws
		// before any child is unlinked.
		for(CashPosition oldElement: new ArrayList<CashPosition>(internalGetCashPositions())){
			removeFromCashPositions(oldElement);
		}
		for(McustomerPrice oldElement: new ArrayList<McustomerPrice>(internalGetPrices())){
			removeFromPrices(oldElement);
		}
		for(MgroupPrice oldElement: new ArrayList<MgroupPrice>(internalGetGroupprices())){
			removeFromGroupprices(oldElement);
		}
		for(Mgtin oldElement: new ArrayList<Mgtin>(internalGetGtins())){
			removeFromGtins(oldElement);
		}
		for(Mplu oldElement: new ArrayList<Mplu>(internalGetPlupages())){
			removeFromPlupages(oldElement);
		}
		for(Mempty oldElement: new ArrayList<Mempty>(internalGetEmptypages())){
			removeFromEmptypages(oldElement);
		}
		for(Systemproduct oldElement: new ArrayList<Systemproduct>(internalGetSystemproduct())){
			removeFromSystemproduct(oldElement);
		}
		for(Mbundle oldElement: new ArrayList<Mbundle>(internalGetBundles())){
			removeFromBundles(oldElement);
		}
		for(Mdependent oldElement: new ArrayList<Mdependent>(internalGetDependent())){
			removeFromDependent(oldElement);
		}
		for(MgroupRebate oldElement: new ArrayList<MgroupRebate>(internalGetRebates())){
			removeFromRebates(oldElement);
		}
		// The mandatory group links are the last of the eleven collections to be cleared;
		// product_class and taxcode are left unchanged by this callback.
		for(ProductsMandatoryGroup oldElement: new ArrayList<ProductsMandatoryGroup>(internalGetMandatories())){
			removeFromMandatories(oldElement);
		}
	}
	

}
