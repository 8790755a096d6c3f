/*
 * Maps one product row of the MPRODUCT table as a JPA entity with plain fields, many-to-one
 * references and one-to-many child lists. Nearly every public accessor first calls checkDisposed,
 * so a disposed instance fails fast instead of reading or changing stale state. Product class,
 * department, product group and tax code are kept two-sided: their setters update the old and new
 * referenced object's product lists through that object's internal methods. Each child list is
 * owned by the child's product field, so addTo and removeFrom only call the child's setProduct,
 * and the internal methods here change only this side's list. Lifecycle callbacks fill the display
 * key after loading, refresh the lower-case search columns before insert and update, and detach
 * every child before removal.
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
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.annotations.UniqueEntry;
import org.eclipse.osbp.runtime.common.validation.InfoSeverity;

/**
 * The SKU index is unique, so two products with the same SKU cannot both be stored, while PLU, the
 * SNAME plus SBRAND pair and DKNAME get non-unique lookup indexes. SNAME and SBRAND are filled by
 * fillSearchCols and DKNAME by blank_function, so those three indexes depend on the lifecycle
 * callbacks having run.
 */
@Entity
@Table(name = "MPRODUCT", indexes = { @Index(name = "MPRODUCTSKU_INDEX", columnList = "SKU", unique = true),
		@Index(name = "MPRODUCTPLU_INDEX", columnList = "PLU", unique = false),
		@Index(name = "MPRODUCTSUPERINDEX", columnList = "SNAME, SBRAND", unique = false),
		@Index(name = "MPRODUCTI1", columnList = "DKNAME", unique = false) })
public class Mproduct extends BaseUUID implements IEntity {

	// Primitive flag, so a new product starts with false; its accessors sit near the end of the
	// class.
	@Column(name = "NO_INVERSION")
	private boolean noInversion;

	// Loaded lazily, and unlike the other many-to-one references here, setOwner only assigns this
	// field and updates no list on the Owner side.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OWNER_ID")
	private Owner owner;

	static final long serialVersionUID = -6098046047903093895L;

	// Guard used by the accessors and by the addTo and removeFrom methods; the message includes
	// this object's toString so the log shows which instance was used after disposal.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// A second call returns at once, so the base class dispose runs at most once per instance and
	// repeated cleanup calls stay harmless.
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	// persistent property sku //

	@Column(name = "SKU")
	@UniqueEntry
	@UIGroup(name = "ProductInformation")
	@NotNull(payload = InfoSeverity.class)
	private String sku;

	// The SKU is the unique business key (unique index, @UniqueEntry) and is declared @NotNull
	// with an InfoSeverity payload, so a missing SKU is reported at info severity by validation;
	// after loading, a null SKU is replaced with a single space by blank_function.
	public String getSku() {
		checkDisposed();
		return sku;

	}

	public void setSku(final String sku) {
		checkDisposed();

		this.sku = sku;

	}

	// persistent property product_name //

	@Column(name = "PRODUCT_NAME")
	@DomainDescription
	@UIGroup(name = "ProductInformation")
	private String product_name;

	// Product name takes part in the domain description and, after loading, in dkname; a null
	// value read from the database becomes a single space.
	public String getProduct_name() {
		checkDisposed();
		return product_name;

	}

	public void setProduct_name(final String product_name) {
		checkDisposed();

		this.product_name = product_name;

	}

	// persistent property nameForPrint //
	
	@Column(name = "NAME_FOR_PRINT")
	@UIGroup(name = "ProductInformation")
	private String nameForPrint;

	// Separate print name, stored as given with no fallback to product_name.
	public String getNameForPrint() {
		checkDisposed();
		return nameForPrint;

	}

	public void setNameForPrint(final String nameForPrint) {
		checkDisposed();

		this.nameForPrint = nameForPrint;

	}	

	// persistent property brand_name //

	@Column(name = "BRAND_NAME")
	@UIGroup(name = "ProductInformation")
	private String brand_name;

	// Brand name is copied in lower case into sbrand before each insert or update, so callers need
	// not fill the search column themselves.
	public String getBrand_name() {
		checkDisposed();
		return brand_name;

	}

	public void setBrand_name(final String brand_name) {
		checkDisposed();

		this.brand_name = brand_name;

	}

	// persistent property product_class //

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_CLASS_ID")
	private Mproduct_class product_class;

	public Mproduct_class getProduct_class() {
		checkDisposed();
		return product_class;

	}

	// Order matters: the product is first taken out of the old class's list, then the field is
	// set, then it is added to the new class's list. Swapping the first two steps would remove it
	// from the new class instead and leave a stale entry in the old one. Passing null only
	// removes. Setting the same class again removes and re-adds it, so it moves to the end of that
	// class's list.
	public void setProduct_class(final Mproduct_class product_class) {
		checkDisposed();
		if (this.product_class != null) {
			this.product_class.internalRemoveFromProducts(this);
		}
		internalSetProduct_class(product_class);
		if (this.product_class != null) {
			this.product_class.internalAddToProducts(this);
		}
	}

	// Sets only this side, with no disposal check and no call to the other side, so the other
	// side's bookkeeping can call it without starting a loop back into setProduct_class.
	public void internalSetProduct_class(final Mproduct_class product_class) {
		this.product_class = product_class;
	}
	
	// persistent property department //

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DEPARTMENT_ID")
	private Department department;

	public Department getDepartment() {
		checkDisposed();
		return department;

	}

	// Same three steps as setProduct_class: leave the old department's list, assign, then join the
	// new department's list; null just detaches.
	public void setDepartment(final Department department) {
		checkDisposed();
		if (this.department != null) {
			this.department.internalRemoveFromProducts(this);
		}
		internalSetDepartment(department);
		if (this.department != null) {
			this.department.internalAddToProducts(this);
		}
	}

	// One-sided assignment with no disposal check, for use by Department when it changes the link
	// from its own side.
	public void internalSetDepartment(final Department department) {
		this.department = department;
	}
	
	// persistent property productGroup //

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_GROUP_ID")
	private ProductGroup productGroup;

	public ProductGroup getProductGroup() {
		checkDisposed();
		return productGroup;

	}

	// Keeps ProductGroup's product list in step: removal from the old group happens before the
	// field changes, addition to the new group after.
	public void setProductGroup(final ProductGroup productGroup) {
		checkDisposed();
		if (this.productGroup != null) {
			this.productGroup.internalRemoveFromProducts(this);
		}
		internalSetProductGroup(productGroup);
		if (this.productGroup != null) {
			this.productGroup.internalAddToProducts(this);
		}
	}

	// One-sided assignment with no disposal check, for use by ProductGroup when it changes the
	// link from its own side.
	public void internalSetProductGroup(final ProductGroup productGroup) {
		this.productGroup = productGroup;
	}	
	

	// persistent property taxcode //

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TAXCODE_ID")
	private SalesTaxCode taxcode;

	public SalesTaxCode getTaxcode() {
		checkDisposed();
		return taxcode;

	}

	// Moves this product from the old tax code's product list to the new one's; with null it ends
	// up in no tax code's list.
	public void setTaxcode(final SalesTaxCode taxcode) {
		checkDisposed();
		if (this.taxcode != null) {
			this.taxcode.internalRemoveFromProducts(this);
		}
		internalSetTaxcode(taxcode);
		if (this.taxcode != null) {
			this.taxcode.internalAddToProducts(this);
		}
	}

	// One-sided assignment with no disposal check, for use by SalesTaxCode when it changes the
	// link from its own side.
	public void internalSetTaxcode(final SalesTaxCode taxcode) {
		this.taxcode = taxcode;
	}

	// persistent property decimal_digits //

	@Column(name = "DECIMAL_DIGITS")
	@UIGroup(name = "ProductSettings")
	private int decimal_digits;

	// Primitive int, so an unset value reads as 0 rather than null.
	public int getDecimal_digits() {
		checkDisposed();
		return decimal_digits;

	}

	public void setDecimal_digits(final int decimal_digits) {
		checkDisposed();

		this.decimal_digits = decimal_digits;

	}

	// persistent property f_weight //

	@Column(name = "F_WEIGHT")
	@UIGroup(name = "ProductSettings")
	private TypeFWeight f_weight;

	// Enum-typed column; the stored form depends on the provider's default enum mapping, since no
	// @Enumerated is given.
	public TypeFWeight getF_weight() {
		checkDisposed();
		return f_weight;

	}

	public void setF_weight(final TypeFWeight f_weight) {
		checkDisposed();

		this.f_weight = f_weight;

	}

	// persistent property fsk //

	@Column(name = "FSK")
	@UIGroup(name = "ProductSettings")
	private int fsk;

	// Primitive int, defaulting to 0 for a new product.
	public int getFsk() {
		checkDisposed();
		return fsk;

	}

	public void setFsk(final int fsk) {
		checkDisposed();

		this.fsk = fsk;

	}

	// persistent property last_sale //

	@Column(name = "LAST_SALE")
	@UIGroup(name = "ProductSettings")
	private int last_sale;

	// Primitive int, defaulting to 0 for a new product.
	public int getLast_sale() {
		checkDisposed();
		return last_sale;

	}

	public void setLast_sale(final int last_sale) {
		checkDisposed();

		this.last_sale = last_sale;

	}

	// persistent property manual_price //

	@Column(name = "MANUAL_PRICE")
	@UIGroup(name = "ProductSettings")
	private boolean manual_price;

	public boolean getManual_price() {
		checkDisposed();
		return manual_price;

	}

	public void setManual_price(final boolean manual_price) {
		checkDisposed();

		this.manual_price = manual_price;

	}

	// persistent property manual_rebate //

	@Column(name = "MANUAL_REBATE")
	@UIGroup(name = "ProductSettings")
	private boolean manual_rebate;

	public boolean getManual_rebate() {
		checkDisposed();
		return manual_rebate;

	}

	public void setManual_rebate(final boolean manual_rebate) {
		checkDisposed();

		this.manual_rebate = manual_rebate;

	}

	// persistent property no_manual_amount //

	@Column(name = "NO_MANUAL_AMOUNT")
	@UIGroup(name = "ProductSettings")
	private boolean no_manual_amount;

	public boolean getNo_manual_amount() {
		checkDisposed();
		return no_manual_amount;

	}

	public void setNo_manual_amount(final boolean no_manual_amount) {
		checkDisposed();

		this.no_manual_amount = no_manual_amount;

	}

	// persistent property no_manual_discount //

	@Column(name = "NO_MANUAL_DISCOUNT")
	@UIGroup(name = "ProductSettings")
	private boolean no_manual_discount;

	public boolean getNo_manual_discount() {
		checkDisposed();
		return no_manual_discount;

	}

	public void setNo_manual_discount(final boolean no_manual_discount) {
		checkDisposed();

		this.no_manual_discount = no_manual_discount;

	}

	// persistent property plu //

	@Column(name = "PLU")
	@UIGroup(name = "ProductPLU")
	@Properties(properties = { @Property(key = "type", value = "suggestion") })
	private String plu;

	// PLU lookups are indexed but not unique, so several products may share one PLU; the
	// "type=suggestion" property is UI metadata carried by the annotation.
	public String getPlu() {
		checkDisposed();
		return plu;

	}

	public void setPlu(final String plu) {
		checkDisposed();

		this.plu = plu;

	}

	// persistent property pluLabel //

	@Column(name = "PLU_LABEL")
	@UIGroup(name = "ProductPLU")
	private String pluLabel;

	public String getPluLabel() {
		checkDisposed();
		return pluLabel;

	}

	public void setPluLabel(final String pluLabel) {
		checkDisposed();

		this.pluLabel = pluLabel;

	}

	// persistent property pluImage //

	@Column(name = "PLU_IMAGE")
	@UIGroup(name = "ProductPLU")
	private String pluImage;

	public String getPluImage() {
		checkDisposed();
		return pluImage;

	}

	public void setPluImage(final String pluImage) {
		checkDisposed();

		this.pluImage = pluImage;

	}

	// persistent property srp //

	@Column(name = "SRP")
	@UIGroup(name = "ProductSRP")
	private double srp;

	// Stored as a double, so values carry binary floating-point rounding; new products start at
	// 0.0.
	public double getSrp() {
		checkDisposed();
		return srp;

	}

	public void setSrp(final double srp) {
		checkDisposed();

		this.srp = srp;

	}

	// persistent property grossWeight //

	@Column(name = "GROSS_WEIGHT")
	@UIGroup(name = "features")
	private double grossWeight;

	public double getGrossWeight() {
		checkDisposed();
		return grossWeight;

	}

	public void setGrossWeight(final double grossWeight) {
		checkDisposed();

		this.grossWeight = grossWeight;

	}

	// persistent property taxUnit //

	@Column(name = "TAX_UNIT")
	@UIGroup(name = "features")
	private double taxUnit;

	public double getTaxUnit() {
		checkDisposed();
		return taxUnit;

	}

	public void setTaxUnit(final double taxUnit) {
		checkDisposed();

		this.taxUnit = taxUnit;

	}

	// persistent property checkMandatories //

	@Column(name = "CHECK_MANDATORIES")
	@UIGroup(name = "ProductFlags")
	private boolean checkMandatories;

	public boolean getCheckMandatories() {
		checkDisposed();
		return checkMandatories;

	}

	public void setCheckMandatories(final boolean checkMandatories) {
		checkDisposed();

		this.checkMandatories = checkMandatories;

	}

	// persistent property noMerge //

	@Column(name = "NO_MERGE")
	@UIGroup(name = "ProductFlags")
	private boolean noMerge;

	public boolean getNoMerge() {
		checkDisposed();
		return noMerge;

	}

	public void setNoMerge(final boolean noMerge) {
		checkDisposed();

		this.noMerge = noMerge;

	}

	// persistent property noRebate //

	@Column(name = "NO_REBATE")
	@UIGroup(name = "ProductFlags")
	private boolean noRebate;

	public boolean getNoRebate() {
		checkDisposed();
		return noRebate;

	}

	public void setNoRebate(final boolean noRebate) {
		checkDisposed();

		this.noRebate = noRebate;

	}

	// persistent property blocked //

	@Column(name = "BLOCKED")
	@UIGroup(name = "ProductFlags")
	private boolean blocked;

	// Primitive flag, false for a new product.
	public boolean getBlocked() {
		checkDisposed();
		return blocked;

	}

	public void setBlocked(final boolean blocked) {
		checkDisposed();

		this.blocked = blocked;

	}

	// persistent property checkToGo //

	@Column(name = "CHECK_TO_GO")
	@UIGroup(name = "ProductFlags")
	private boolean checkToGo;

	public boolean getCheckToGo() {
		checkDisposed();
		return checkToGo;

	}

	public void setCheckToGo(final boolean checkToGo) {
		checkDisposed();

		this.checkToGo = checkToGo;

	}

	// persistent property exclusive //

	@Column(name = "EXCLUSIVE")
	@UIGroup(name = "ProductFlags")
	private boolean exclusive;

	public boolean getExclusive() {
		checkDisposed();
		return exclusive;

	}

	public void setExclusive(final boolean exclusive) {
		checkDisposed();

		this.exclusive = exclusive;

	}

	// persistent property weighingQty //

	@Column(name = "WEIGHING_QTY")
	@UIGroup(name = "ProductFlags")
	private boolean weighingQty;

	public boolean getWeighingQty() {
		checkDisposed();
		return weighingQty;

	}

	public void setWeighingQty(final boolean weighingQty) {
		checkDisposed();

		this.weighingQty = weighingQty;

	}

	// persistent property weighingMulti //

	@Column(name = "WEIGHING_MULTI")
	@UIGroup(name = "ProductFlags")
	private boolean weighingMulti;

	public boolean getWeighingMulti() {
		checkDisposed();
		return weighingMulti;

	}

	public void setWeighingMulti(final boolean weighingMulti) {
		checkDisposed();

		this.weighingMulti = weighingMulti;

	}

	// persistent property epayType //

	@Column(name = "EPAY_TYPE")
	@UIGroup(name = "ProductFlags")
	private EpayType epayType;

	// Enum-typed column with the provider's default enum mapping.
	public EpayType getEpayType() {
		checkDisposed();
		return epayType;

	}

	public void setEpayType(final EpayType epayType) {
		checkDisposed();

		this.epayType = epayType;

	}

	// persistent property posSupplementMode //

	@Column(name = "POS_SUPPLEMENT_MODE")
	@UIGroup(name = "ProductFlags")
	private PositionSupplementMode posSupplementMode;

	// Enum-typed column with the provider's default enum mapping.
	public PositionSupplementMode getPosSupplementMode() {
		checkDisposed();
		return posSupplementMode;

	}

	public void setPosSupplementMode(final PositionSupplementMode posSupplementMode) {
		checkDisposed();

		this.posSupplementMode = posSupplementMode;

	}

	// persistent property pricelead //

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRICELEAD_ID")
	private Mproduct pricelead;

	// Lazy self-reference to another product row.
	public Mproduct getPricelead() {
		checkDisposed();
		return pricelead;

	}

	// Plain assignment: no list is kept on the referenced product, so the link is visible only
	// from this side.
	public void setPricelead(final Mproduct pricelead) {
		checkDisposed();

		this.pricelead = pricelead;

	}

	// persistent property cashPositions //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "CASH_POSITIONS_ID")
	private List<CashPosition> cashPositions;

	// Returns a read-only view over the live list, not a copy, so later additions show up in it
	// but any change through it throws; changes go through addToCashPositions and
	// removeFromCashPositions.
	public List<CashPosition> getCashPositions() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCashPositions());
	}

	// Iterates a snapshot of the current list so the loop stays valid if removeFromCashPositions
	// shrinks the live list along the way. All old elements are detached before the new ones are
	// added; a null argument throws NullPointerException only after the old ones are already
	// detached.
	public void setCashPositions(final List<CashPosition> cashPositions) {
		for (CashPosition oldElement : new ArrayList<>(internalGetCashPositions())) {
			removeFromCashPositions(oldElement);
		}
		for (CashPosition newElement : cashPositions) {
			addToCashPositions(newElement);
		}
	}

	// Creates the list on first use, so callers never see null even on a freshly constructed
	// product; once loaded, the field may already hold the provider's own list.
	public List<CashPosition> internalGetCashPositions() {
		if (this.cashPositions == null) {
			this.cashPositions = new ArrayList<>();
		}
		return this.cashPositions;
	}

	// The child side owns the foreign key (mappedBy product), so the link is made by setting the
	// child's product rather than by adding to this list; a null argument throws
	// NullPointerException.
	public void addToCashPositions(final CashPosition cashPosition) {
		checkDisposed();
		cashPosition.setProduct(this);
	}

	// Unlinks by clearing the child's product; the child stays in the persistence context and is
	// not deleted here.
	public void removeFromCashPositions(final CashPosition cashPosition) {
		checkDisposed();
		cashPosition.setProduct(null);
	}

	// Null is ignored, but there is no duplicate check: adding the same element twice stores it
	// twice.
	public void internalAddToCashPositions(final CashPosition cashPosition) {
		if (cashPosition == null) {
			return;
		}
		internalGetCashPositions().add(cashPosition);
	}

	// ArrayList.remove(Object) drops only the first equal element and does nothing when the
	// element is absent or null.
	public void internalRemoveFromCashPositions(final CashPosition cashPosition) {
		internalGetCashPositions().remove(cashPosition);
	}

	// persistent property prices //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "PRICES_ID")
	private List<McustomerPrice> prices;

	// Read-only view over the live customer price list; modify it through addToPrices and
	// removeFromPrices.
	public List<McustomerPrice> getPrices() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPrices());
	}

	// Snapshot loop first detaches every existing price, then each new one is linked through its
	// own setProduct.
	public void setPrices(final List<McustomerPrice> prices) {
		for (McustomerPrice oldElement : new ArrayList<>(internalGetPrices())) {
			removeFromPrices(oldElement);
		}
		for (McustomerPrice newElement : prices) {
			addToPrices(newElement);
		}
	}

	// Lazily creates the list so it is never null.
	public List<McustomerPrice> internalGetPrices() {
		if (this.prices == null) {
			this.prices = new ArrayList<>();
		}
		return this.prices;
	}

	// Links by setting the customer price's product, the owning side of the relation.
	public void addToPrices(final McustomerPrice mcustomerPrice) {
		checkDisposed();
		mcustomerPrice.setProduct(this);
	}

	public void removeFromPrices(final McustomerPrice mcustomerPrice) {
		checkDisposed();
		mcustomerPrice.setProduct(null);
	}

	// Skips null; repeated calls with the same price add repeated entries.
	public void internalAddToPrices(final McustomerPrice mcustomerPrice) {
		if (mcustomerPrice == null) {
			return;
		}
		internalGetPrices().add(mcustomerPrice);
	}

	public void internalRemoveFromPrices(final McustomerPrice mcustomerPrice) {
		internalGetPrices().remove(mcustomerPrice);
	}

	// persistent property groupprices //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "GROUPPRICES_ID")
	private List<MgroupPrice> groupprices;

	// Read-only view over the live group price list.
	public List<MgroupPrice> getGroupprices() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGroupprices());
	}

	// Replaces all group prices: old ones are unlinked from a snapshot, then each new one is
	// linked.
	public void setGroupprices(final List<MgroupPrice> groupprices) {
		for (MgroupPrice oldElement : new ArrayList<>(internalGetGroupprices())) {
			removeFromGroupprices(oldElement);
		}
		for (MgroupPrice newElement : groupprices) {
			addToGroupprices(newElement);
		}
	}

	public List<MgroupPrice> internalGetGroupprices() {
		if (this.groupprices == null) {
			this.groupprices = new ArrayList<>();
		}
		return this.groupprices;
	}

	// Links by setting the group price's product; null input throws NullPointerException.
	public void addToGroupprices(final MgroupPrice mgroupPrice) {
		checkDisposed();
		mgroupPrice.setProduct(this);
	}

	public void removeFromGroupprices(final MgroupPrice mgroupPrice) {
		checkDisposed();
		mgroupPrice.setProduct(null);
	}

	// Skips null and does not check for duplicates.
	public void internalAddToGroupprices(final MgroupPrice mgroupPrice) {
		if (mgroupPrice == null) {
			return;
		}
		internalGetGroupprices().add(mgroupPrice);
	}

	public void internalRemoveFromGroupprices(final MgroupPrice mgroupPrice) {
		internalGetGroupprices().remove(mgroupPrice);
	}

	// persistent property gtins //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "GTINS_ID")
	private List<Mgtin> gtins;

	// Read-only view over the live GTIN list.
	public List<Mgtin> getGtins() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGtins());
	}

	// Detaches every current GTIN via a snapshot before linking the new ones, so an element in
	// both lists ends up linked once more after being unlinked.
	public void setGtins(final List<Mgtin> gtins) {
		for (Mgtin oldElement : new ArrayList<>(internalGetGtins())) {
			removeFromGtins(oldElement);
		}
		for (Mgtin newElement : gtins) {
			addToGtins(newElement);
		}
	}

	public List<Mgtin> internalGetGtins() {
		if (this.gtins == null) {
			this.gtins = new ArrayList<>();
		}
		return this.gtins;
	}

	// The GTIN's product field is the owning side, so that is what gets set.
	public void addToGtins(final Mgtin mgtin) {
		checkDisposed();
		mgtin.setProduct(this);
	}

	public void removeFromGtins(final Mgtin mgtin) {
		checkDisposed();
		mgtin.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToGtins(final Mgtin mgtin) {
		if (mgtin == null) {
			return;
		}
		internalGetGtins().add(mgtin);
	}

	public void internalRemoveFromGtins(final Mgtin mgtin) {
		internalGetGtins().remove(mgtin);
	}

	// persistent property plupages //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "PLUPAGES_ID")
	private List<Mplu> plupages;

	// Read-only view over the live PLU page list.
	public List<Mplu> getPlupages() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPlupages());
	}

	// Snapshot-then-replace, as for the other child lists.
	public void setPlupages(final List<Mplu> plupages) {
		for (Mplu oldElement : new ArrayList<>(internalGetPlupages())) {
			removeFromPlupages(oldElement);
		}
		for (Mplu newElement : plupages) {
			addToPlupages(newElement);
		}
	}

	public List<Mplu> internalGetPlupages() {
		if (this.plupages == null) {
			this.plupages = new ArrayList<>();
		}
		return this.plupages;
	}

	// Links by setting the PLU entry's product.
	public void addToPlupages(final Mplu mplu) {
		checkDisposed();
		mplu.setProduct(this);
	}

	public void removeFromPlupages(final Mplu mplu) {
		checkDisposed();
		mplu.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToPlupages(final Mplu mplu) {
		if (mplu == null) {
			return;
		}
		internalGetPlupages().add(mplu);
	}

	public void internalRemoveFromPlupages(final Mplu mplu) {
		internalGetPlupages().remove(mplu);
	}

	// persistent property emptypages //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "EMPTYPAGES_ID")
	private List<Mempty> emptypages;

	// Read-only view over the live empty page list.
	public List<Mempty> getEmptypages() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetEmptypages());
	}

	// Snapshot-then-replace over Mempty children.
	public void setEmptypages(final List<Mempty> emptypages) {
		for (Mempty oldElement : new ArrayList<>(internalGetEmptypages())) {
			removeFromEmptypages(oldElement);
		}
		for (Mempty newElement : emptypages) {
			addToEmptypages(newElement);
		}
	}

	public List<Mempty> internalGetEmptypages() {
		if (this.emptypages == null) {
			this.emptypages = new ArrayList<>();
		}
		return this.emptypages;
	}

	// Links by setting the Mempty entry's product.
	public void addToEmptypages(final Mempty mempty) {
		checkDisposed();
		mempty.setProduct(this);
	}

	public void removeFromEmptypages(final Mempty mempty) {
		checkDisposed();
		mempty.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToEmptypages(final Mempty mempty) {
		if (mempty == null) {
			return;
		}
		internalGetEmptypages().add(mempty);
	}

	public void internalRemoveFromEmptypages(final Mempty mempty) {
		internalGetEmptypages().remove(mempty);
	}

	// persistent property systemproduct //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "SYSTEMPRODUCT_ID")
	private List<Systemproduct> systemproduct;

	// Read-only view over the live Systemproduct list.
	public List<Systemproduct> getSystemproduct() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSystemproduct());
	}

	// Snapshot-then-replace over Systemproduct children.
	public void setSystemproduct(final List<Systemproduct> systemproduct) {
		for (Systemproduct oldElement : new ArrayList<>(internalGetSystemproduct())) {
			removeFromSystemproduct(oldElement);
		}
		for (Systemproduct newElement : systemproduct) {
			addToSystemproduct(newElement);
		}
	}

	public List<Systemproduct> internalGetSystemproduct() {
		if (this.systemproduct == null) {
			this.systemproduct = new ArrayList<>();
		}
		return this.systemproduct;
	}

	// Links by setting the Systemproduct's product.
	public void addToSystemproduct(final Systemproduct systemproduct) {
		checkDisposed();
		systemproduct.setProduct(this);
	}

	public void removeFromSystemproduct(final Systemproduct systemproduct) {
		checkDisposed();
		systemproduct.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToSystemproduct(final Systemproduct systemproduct) {
		if (systemproduct == null) {
			return;
		}
		internalGetSystemproduct().add(systemproduct);
	}

	public void internalRemoveFromSystemproduct(final Systemproduct systemproduct) {
		internalGetSystemproduct().remove(systemproduct);
	}

	// persistent property bundles //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "BUNDLES_ID")
	private List<Mbundle> bundles;

	// Read-only view over the live bundle list.
	public List<Mbundle> getBundles() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetBundles());
	}

	// Snapshot-then-replace over bundle children.
	public void setBundles(final List<Mbundle> bundles) {
		for (Mbundle oldElement : new ArrayList<>(internalGetBundles())) {
			removeFromBundles(oldElement);
		}
		for (Mbundle newElement : bundles) {
			addToBundles(newElement);
		}
	}

	public List<Mbundle> internalGetBundles() {
		if (this.bundles == null) {
			this.bundles = new ArrayList<>();
		}
		return this.bundles;
	}

	// Links by setting the bundle's product.
	public void addToBundles(final Mbundle mbundle) {
		checkDisposed();
		mbundle.setProduct(this);
	}

	public void removeFromBundles(final Mbundle mbundle) {
		checkDisposed();
		mbundle.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToBundles(final Mbundle mbundle) {
		if (mbundle == null) {
			return;
		}
		internalGetBundles().add(mbundle);
	}

	public void internalRemoveFromBundles(final Mbundle mbundle) {
		internalGetBundles().remove(mbundle);
	}

	// persistent property isDependent //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "IS_DEPENDENT_ID")
	private List<Mdependent> isDependent;

	// Read-only view over the live isDependent list; it holds Mdependent rows mapped by the same
	// product field as hasDependent.
	public List<Mdependent> getIsDependent() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetIsDependent());
	}

	// Snapshot-then-replace; adding goes through the same mdependent.setProduct call that
	// addToHasDependent uses.
	public void setIsDependent(final List<Mdependent> isDependent) {
		for (Mdependent oldElement : new ArrayList<>(internalGetIsDependent())) {
			removeFromIsDependent(oldElement);
		}
		for (Mdependent newElement : isDependent) {
			addToIsDependent(newElement);
		}
	}

	public List<Mdependent> internalGetIsDependent() {
		if (this.isDependent == null) {
			this.isDependent = new ArrayList<>();
		}
		return this.isDependent;
	}

	// Links by setting the Mdependent's product, exactly as addToHasDependent does.
	public void addToIsDependent(final Mdependent mdependent) {
		checkDisposed();
		mdependent.setProduct(this);
	}

	public void removeFromIsDependent(final Mdependent mdependent) {
		checkDisposed();
		mdependent.setProduct(null);
	}

	// Null-tolerant, no duplicate check; changes only the isDependent list.
	public void internalAddToIsDependent(final Mdependent mdependent) {
		if (mdependent == null) {
			return;
		}
		internalGetIsDependent().add(mdependent);
	}

	public void internalRemoveFromIsDependent(final Mdependent mdependent) {
		internalGetIsDependent().remove(mdependent);
	}

	// persistent property hasDependent //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "HAS_DEPENDENT_ID")
	private List<Mdependent> hasDependent;

	// Read-only view over the live hasDependent list.
	public List<Mdependent> getHasDependent() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetHasDependent());
	}

	// Snapshot-then-replace over the hasDependent list.
	public void setHasDependent(final List<Mdependent> hasDependent) {
		for (Mdependent oldElement : new ArrayList<>(internalGetHasDependent())) {
			removeFromHasDependent(oldElement);
		}
		for (Mdependent newElement : hasDependent) {
			addToHasDependent(newElement);
		}
	}

	public List<Mdependent> internalGetHasDependent() {
		if (this.hasDependent == null) {
			this.hasDependent = new ArrayList<>();
		}
		return this.hasDependent;
	}

	// Links by setting the Mdependent's product, the same call as addToIsDependent.
	public void addToHasDependent(final Mdependent mdependent) {
		checkDisposed();
		mdependent.setProduct(this);
	}

	public void removeFromHasDependent(final Mdependent mdependent) {
		checkDisposed();
		mdependent.setProduct(null);
	}

	// Null-tolerant, no duplicate check; changes only the hasDependent list.
	public void internalAddToHasDependent(final Mdependent mdependent) {
		if (mdependent == null) {
			return;
		}
		internalGetHasDependent().add(mdependent);
	}

	public void internalRemoveFromHasDependent(final Mdependent mdependent) {
		internalGetHasDependent().remove(mdependent);
	}

	// persistent property rebates //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "REBATES_ID")
	private List<MgroupRebate> rebates;

	// Read-only view over the live group rebate list.
	public List<MgroupRebate> getRebates() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetRebates());
	}

	// Snapshot-then-replace over group rebates.
	public void setRebates(final List<MgroupRebate> rebates) {
		for (MgroupRebate oldElement : new ArrayList<>(internalGetRebates())) {
			removeFromRebates(oldElement);
		}
		for (MgroupRebate newElement : rebates) {
			addToRebates(newElement);
		}
	}

	public List<MgroupRebate> internalGetRebates() {
		if (this.rebates == null) {
			this.rebates = new ArrayList<>();
		}
		return this.rebates;
	}

	// Links by setting the rebate's product.
	public void addToRebates(final MgroupRebate mgroupRebate) {
		checkDisposed();
		mgroupRebate.setProduct(this);
	}

	public void removeFromRebates(final MgroupRebate mgroupRebate) {
		checkDisposed();
		mgroupRebate.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToRebates(final MgroupRebate mgroupRebate) {
		if (mgroupRebate == null) {
			return;
		}
		internalGetRebates().add(mgroupRebate);
	}

	public void internalRemoveFromRebates(final MgroupRebate mgroupRebate) {
		internalGetRebates().remove(mgroupRebate);
	}

	// persistent property mandatories //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "MANDATORIES_ID")
	private List<ProductsMandatoryGroup> mandatories;

	// Read-only view over the live mandatory group list.
	public List<ProductsMandatoryGroup> getMandatories() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetMandatories());
	}

	// Snapshot-then-replace over mandatory groups.
	public void setMandatories(final List<ProductsMandatoryGroup> mandatories) {
		for (ProductsMandatoryGroup oldElement : new ArrayList<>(internalGetMandatories())) {
			removeFromMandatories(oldElement);
		}
		for (ProductsMandatoryGroup newElement : mandatories) {
			addToMandatories(newElement);
		}
	}

	public List<ProductsMandatoryGroup> internalGetMandatories() {
		if (this.mandatories == null) {
			this.mandatories = new ArrayList<>();
		}
		return this.mandatories;
	}

	// Links by setting the mandatory group's product.
	public void addToMandatories(final ProductsMandatoryGroup productsMandatoryGroup) {
		checkDisposed();
		productsMandatoryGroup.setProduct(this);
	}

	public void removeFromMandatories(final ProductsMandatoryGroup productsMandatoryGroup) {
		checkDisposed();
		productsMandatoryGroup.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToMandatories(final ProductsMandatoryGroup productsMandatoryGroup) {
		if (productsMandatoryGroup == null) {
			return;
		}
		internalGetMandatories().add(productsMandatoryGroup);
	}

	public void internalRemoveFromMandatories(final ProductsMandatoryGroup productsMandatoryGroup) {
		internalGetMandatories().remove(productsMandatoryGroup);
	}

	// persistent property exclusives //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "EXCLUSIVES_ID")
	private List<ProductsExclusiveGroup> exclusives;

	// Read-only view over the live exclusive group list.
	public List<ProductsExclusiveGroup> getExclusives() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExclusives());
	}

	// Snapshot-then-replace over exclusive groups.
	public void setExclusives(final List<ProductsExclusiveGroup> exclusives) {
		for (ProductsExclusiveGroup oldElement : new ArrayList<>(internalGetExclusives())) {
			removeFromExclusives(oldElement);
		}
		for (ProductsExclusiveGroup newElement : exclusives) {
			addToExclusives(newElement);
		}
	}

	public List<ProductsExclusiveGroup> internalGetExclusives() {
		if (this.exclusives == null) {
			this.exclusives = new ArrayList<>();
		}
		return this.exclusives;
	}

	// Links by setting the exclusive group's product.
	public void addToExclusives(final ProductsExclusiveGroup productsExclusiveGroup) {
		checkDisposed();
		productsExclusiveGroup.setProduct(this);
	}

	public void removeFromExclusives(final ProductsExclusiveGroup productsExclusiveGroup) {
		checkDisposed();
		productsExclusiveGroup.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToExclusives(final ProductsExclusiveGroup productsExclusiveGroup) {
		if (productsExclusiveGroup == null) {
			return;
		}
		internalGetExclusives().add(productsExclusiveGroup);
	}

	public void internalRemoveFromExclusives(final ProductsExclusiveGroup productsExclusiveGroup) {
		internalGetExclusives().remove(productsExclusiveGroup);
	}

	// persistent property suppliers //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "SUPPLIERS_ID")
	private List<SupplierProduct> suppliers;

	// Read-only view over the live supplier link list.
	public List<SupplierProduct> getSuppliers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSuppliers());
	}

	// Snapshot-then-replace over supplier links.
	public void setSuppliers(final List<SupplierProduct> suppliers) {
		for (SupplierProduct oldElement : new ArrayList<>(internalGetSuppliers())) {
			removeFromSuppliers(oldElement);
		}
		for (SupplierProduct newElement : suppliers) {
			addToSuppliers(newElement);
		}
	}

	public List<SupplierProduct> internalGetSuppliers() {
		if (this.suppliers == null) {
			this.suppliers = new ArrayList<>();
		}
		return this.suppliers;
	}

	// Links by setting the supplier link's product.
	public void addToSuppliers(final SupplierProduct supplierProduct) {
		checkDisposed();
		supplierProduct.setProduct(this);
	}

	public void removeFromSuppliers(final SupplierProduct supplierProduct) {
		checkDisposed();
		supplierProduct.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToSuppliers(final SupplierProduct supplierProduct) {
		if (supplierProduct == null) {
			return;
		}
		internalGetSuppliers().add(supplierProduct);
	}

	public void internalRemoveFromSuppliers(final SupplierProduct supplierProduct) {
		internalGetSuppliers().remove(supplierProduct);
	}

	// persistent property tarecon //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "TARECON_ID")
	private List<TareContribution> tarecon;

	// Read-only view over the live tare contribution list.
	public List<TareContribution> getTarecon() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTarecon());
	}

	// Snapshot-then-replace over tare contributions.
	public void setTarecon(final List<TareContribution> tarecon) {
		for (TareContribution oldElement : new ArrayList<>(internalGetTarecon())) {
			removeFromTarecon(oldElement);
		}
		for (TareContribution newElement : tarecon) {
			addToTarecon(newElement);
		}
	}

	public List<TareContribution> internalGetTarecon() {
		if (this.tarecon == null) {
			this.tarecon = new ArrayList<>();
		}
		return this.tarecon;
	}

	// Links by setting the tare contribution's product.
	public void addToTarecon(final TareContribution tareContribution) {
		checkDisposed();
		tareContribution.setProduct(this);
	}

	public void removeFromTarecon(final TareContribution tareContribution) {
		checkDisposed();
		tareContribution.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToTarecon(final TareContribution tareContribution) {
		if (tareContribution == null) {
			return;
		}
		internalGetTarecon().add(tareContribution);
	}

	public void internalRemoveFromTarecon(final TareContribution tareContribution) {
		internalGetTarecon().remove(tareContribution);
	}

	// persistent property tare //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "TARE_ID")
	private List<Tare> tare;

	// Read-only view over the live tare list.
	public List<Tare> getTare() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTare());
	}

	// Snapshot-then-replace over tare children.
	public void setTare(final List<Tare> tare) {
		for (Tare oldElement : new ArrayList<>(internalGetTare())) {
			removeFromTare(oldElement);
		}
		for (Tare newElement : tare) {
			addToTare(newElement);
		}
	}

	public List<Tare> internalGetTare() {
		if (this.tare == null) {
			this.tare = new ArrayList<>();
		}
		return this.tare;
	}

	// Links by setting the tare's product.
	public void addToTare(final Tare tare) {
		checkDisposed();
		tare.setProduct(this);
	}

	public void removeFromTare(final Tare tare) {
		checkDisposed();
		tare.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToTare(final Tare tare) {
		if (tare == null) {
			return;
		}
		internalGetTare().add(tare);
	}

	public void internalRemoveFromTare(final Tare tare) {
		internalGetTare().remove(tare);
	}

	// persistent property licences //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "LICENCES_ID")
	private List<LicenceFraction> licences;

	// Read-only view over the live licence fraction list.
	public List<LicenceFraction> getLicences() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetLicences());
	}

	// Snapshot-then-replace over licence fractions.
	public void setLicences(final List<LicenceFraction> licences) {
		for (LicenceFraction oldElement : new ArrayList<>(internalGetLicences())) {
			removeFromLicences(oldElement);
		}
		for (LicenceFraction newElement : licences) {
			addToLicences(newElement);
		}
	}

	public List<LicenceFraction> internalGetLicences() {
		if (this.licences == null) {
			this.licences = new ArrayList<>();
		}
		return this.licences;
	}

	// Links by setting the licence fraction's product.
	public void addToLicences(final LicenceFraction licenceFraction) {
		checkDisposed();
		licenceFraction.setProduct(this);
	}

	public void removeFromLicences(final LicenceFraction licenceFraction) {
		checkDisposed();
		licenceFraction.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToLicences(final LicenceFraction licenceFraction) {
		if (licenceFraction == null) {
			return;
		}
		internalGetLicences().add(licenceFraction);
	}

	public void internalRemoveFromLicences(final LicenceFraction licenceFraction) {
		internalGetLicences().remove(licenceFraction);
	}

	// persistent property groupHeads //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "GROUP_HEADS_ID")
	private List<ProductGroupHead> groupHeads;

	// Read-only view over the live group head list.
	public List<ProductGroupHead> getGroupHeads() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGroupHeads());
	}

	// Snapshot-then-replace over group heads.
	public void setGroupHeads(final List<ProductGroupHead> groupHeads) {
		for (ProductGroupHead oldElement : new ArrayList<>(internalGetGroupHeads())) {
			removeFromGroupHeads(oldElement);
		}
		for (ProductGroupHead newElement : groupHeads) {
			addToGroupHeads(newElement);
		}
	}

	public List<ProductGroupHead> internalGetGroupHeads() {
		if (this.groupHeads == null) {
			this.groupHeads = new ArrayList<>();
		}
		return this.groupHeads;
	}

	// Links by setting the group head's product.
	public void addToGroupHeads(final ProductGroupHead productGroupHead) {
		checkDisposed();
		productGroupHead.setProduct(this);
	}

	public void removeFromGroupHeads(final ProductGroupHead productGroupHead) {
		checkDisposed();
		productGroupHead.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToGroupHeads(final ProductGroupHead productGroupHead) {
		if (productGroupHead == null) {
			return;
		}
		internalGetGroupHeads().add(productGroupHead);
	}

	public void internalRemoveFromGroupHeads(final ProductGroupHead productGroupHead) {
		internalGetGroupHeads().remove(productGroupHead);
	}

	// persistent property customers //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "CUSTOMERS_ID")
	private List<CustomerAssortment> customers;

	// Read-only view over the live customer assortment list.
	public List<CustomerAssortment> getCustomers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCustomers());
	}

	// Snapshot-then-replace over customer assortments.
	public void setCustomers(final List<CustomerAssortment> customers) {
		for (CustomerAssortment oldElement : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}
		for (CustomerAssortment newElement : customers) {
			addToCustomers(newElement);
		}
	}

	public List<CustomerAssortment> internalGetCustomers() {
		if (this.customers == null) {
			this.customers = new ArrayList<>();
		}
		return this.customers;
	}

	// Links by setting the assortment's product.
	public void addToCustomers(final CustomerAssortment customerAssortment) {
		checkDisposed();
		customerAssortment.setProduct(this);
	}

	public void removeFromCustomers(final CustomerAssortment customerAssortment) {
		checkDisposed();
		customerAssortment.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToCustomers(final CustomerAssortment customerAssortment) {
		if (customerAssortment == null) {
			return;
		}
		internalGetCustomers().add(customerAssortment);
	}

	public void internalRemoveFromCustomers(final CustomerAssortment customerAssortment) {
		internalGetCustomers().remove(customerAssortment);
	}

	// persistent property supplements //

	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "SUPPLEMENTS_ID")
	private List<ProductSupplement> supplements;

	// Read-only view over the live supplement list.
	public List<ProductSupplement> getSupplements() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplements());
	}

	// Snapshot-then-replace over supplements.
	public void setSupplements(final List<ProductSupplement> supplements) {
		for (ProductSupplement oldElement : new ArrayList<>(internalGetSupplements())) {
			removeFromSupplements(oldElement);
		}
		for (ProductSupplement newElement : supplements) {
			addToSupplements(newElement);
		}
	}

	public List<ProductSupplement> internalGetSupplements() {
		if (this.supplements == null) {
			this.supplements = new ArrayList<>();
		}
		return this.supplements;
	}

	// Links by setting the supplement's product.
	public void addToSupplements(final ProductSupplement productSupplement) {
		checkDisposed();
		productSupplement.setProduct(this);
	}

	public void removeFromSupplements(final ProductSupplement productSupplement) {
		checkDisposed();
		productSupplement.setProduct(null);
	}

	// Null-tolerant, no duplicate check.
	public void internalAddToSupplements(final ProductSupplement productSupplement) {
		if (productSupplement == null) {
			return;
		}
		internalGetSupplements().add(productSupplement);
	}

	public void internalRemoveFromSupplements(final ProductSupplement productSupplement) {
		internalGetSupplements().remove(productSupplement);
	}

	// persistent property dkname //

	@Column(name = "DKNAME")
	@DomainKey(rank = 0)
	@Hidden
	private String dkname;

	// Rank-0 domain key, hidden from the UI and indexed; its value is rebuilt from sku and
	// product_name each time the entity is loaded, so a value set here lasts only until the next
	// load.
	public String getDkname() {
		checkDisposed();
		return dkname;

	}

	public void setDkname(final String dkname) {
		checkDisposed();

		this.dkname = dkname;

	}

	// persistent property sname //

	@Column(name = "SNAME")
	@Hidden
	private String sname;

	// Hidden search column holding the lower-cased product name; fillSearchCols overwrites it
	// before every insert and update.
	public String getSname() {
		checkDisposed();
		return sname;

	}

	public void setSname(final String sname) {
		checkDisposed();

		this.sname = sname;

	}

	// persistent property sbrand //

	@Column(name = "SBRAND")
	@Hidden
	private String sbrand;

	// Hidden search column holding the lower-cased brand name; fillSearchCols overwrites it before
	// every insert and update.
	public String getSbrand() {
		checkDisposed();
		return sbrand;

	}

	public void setSbrand(final String sbrand) {
		checkDisposed();

		this.sbrand = sbrand;

	}

	// Runs after each load. It first replaces a null sku or product_name with a single space, then
	// sets dkname to sku, " - " and product_name and returns that text. Example: sku "A1" and name
	// "Cola" give "A1 - Cola"; sku "A1" with a null name gives "A1 - " followed by the substituted
	// space.
	@PostLoad
	public String blank_function() {
		 
		String blockResult = null;

		// Filling the blanks before the concatenation keeps "null" out of dkname.
		if (sku == null) {
			sku = new String(" ");
		}
	
		if (product_name == null) {
			product_name = new String(" ");
		}
	
	
	{
			String ifResult = null;
	
			// Both fields are non-null by now, so the combined form is the one taken.
			if (sku != null && product_name != null) {
	
			{
				String description = sku + " - " + product_name;
					this.dkname = description;
					ifResult = description;
				}
	
			} else { 
			{
				String description = sku;
					this.dkname = description;
					ifResult = description;
				}
	
	}
			// The returned string equals the new dkname; the provider ignores the return value of
			// a callback.
			blockResult = ifResult;
	}
		return blockResult;
	
	}

	// Runs before each insert and update, so sname and sbrand always mirror the current name and
	// brand in lower case, giving case-insensitive searches over the SNAME and SBRAND index.
	// Example: "Cola Zero" and "ACME" become "cola zero" and "acme"; a null name or brand is
	// stored as a single space. toLowerCase uses the JVM's default locale.
	@PrePersist
	@PreUpdate
	public String fillSearchCols() {
		 
		String blockResult = null;

		if (product_name == null) {
			this.sname = " ";

		} else {
			this.sname = product_name.toLowerCase();
		}
	
	{
			String ifResult = null;
	
			if (brand_name == null) {
				this.sbrand = " ";
				ifResult = " ";
			} else {

				String brand = brand_name.toLowerCase();
				this.sbrand = brand;
				ifResult = brand;
			}
			blockResult = ifResult;
	}
		// Returns the value written to sbrand.
		return blockResult;
	
	}

	// Flag without a UI group annotation, read and written under the disposal guard.
	public boolean getNoInversion() {
		checkDisposed();
		return this.noInversion;
	}

	public void setNoInversion(final boolean noInversion) {
		checkDisposed();
		this.noInversion = noInversion;
	}

	// Returns the lazily loaded owner; accessing it outside an open persistence context may not
	// load it.
	public Owner getOwner() {
		checkDisposed();
		return this.owner;
	}

	// Only assigns the field; no list on the Owner side is updated.
	public void setOwner(final Owner owner) {
		checkDisposed();
		this.owner = owner;
	}

	// Runs just before the entity is removed and unlinks every child in every one-to-many list by
	// clearing its product, each over a snapshot so the live lists may shrink during the loop. The
	// children themselves are not deleted, and the many-to-one references (class, department,
	// group, tax code, owner, price lead) are left as they are. Because the removeFrom methods
	// check disposal, removing a disposed product throws here.
	@PreRemove
	protected void preRemove() {

		for (CashPosition oldElement : new ArrayList<>(internalGetCashPositions())) {
			removeFromCashPositions(oldElement);
		}

		for (McustomerPrice oldElement : new ArrayList<>(internalGetPrices())) {
			removeFromPrices(oldElement);
		}

		for (MgroupPrice oldElement : new ArrayList<>(internalGetGroupprices())) {
			removeFromGroupprices(oldElement);
		}

		for (Mgtin oldElement : new ArrayList<>(internalGetGtins())) {
			removeFromGtins(oldElement);
		}

		for (Mplu oldElement : new ArrayList<>(internalGetPlupages())) {
			removeFromPlupages(oldElement);
		}

		for (Mempty oldElement : new ArrayList<>(internalGetEmptypages())) {
			removeFromEmptypages(oldElement);
		}

		for (Systemproduct oldElement : new ArrayList<>(internalGetSystemproduct())) {
			removeFromSystemproduct(oldElement);
		}

		for (Mbundle oldElement : new ArrayList<>(internalGetBundles())) {
			removeFromBundles(oldElement);
		}

		for (Mdependent oldElement : new ArrayList<>(internalGetIsDependent())) {
			removeFromIsDependent(oldElement);
		}

		for (Mdependent oldElement : new ArrayList<>(internalGetHasDependent())) {
			removeFromHasDependent(oldElement);
		}

		for (MgroupRebate oldElement : new ArrayList<>(internalGetRebates())) {
			removeFromRebates(oldElement);
		}

		for (ProductsMandatoryGroup oldElement : new ArrayList<>(internalGetMandatories())) {
			removeFromMandatories(oldElement);
		}

		for (ProductsExclusiveGroup oldElement : new ArrayList<>(internalGetExclusives())) {
			removeFromExclusives(oldElement);
		}

		for (SupplierProduct oldElement : new ArrayList<>(internalGetSuppliers())) {
			removeFromSuppliers(oldElement);
		}

		for (TareContribution oldElement : new ArrayList<>(internalGetTarecon())) {
			removeFromTarecon(oldElement);
		}

		for (Tare oldElement : new ArrayList<>(internalGetTare())) {
			removeFromTare(oldElement);
		}

		for (LicenceFraction oldElement : new ArrayList<>(internalGetLicences())) {
			removeFromLicences(oldElement);
		}

		for (ProductGroupHead oldElement : new ArrayList<>(internalGetGroupHeads())) {
			removeFromGroupHeads(oldElement);
		}

		for (CustomerAssortment oldElement : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}

		for (ProductSupplement oldElement : new ArrayList<>(internalGetSupplements())) {
			removeFromSupplements(oldElement);
		}

	}

}
