/*
 * Holds one product record as a change-notifying data object: every setter captures the old value,
 * stores the new one and hands both to firePropertyChange, and setters throw once the object is
 * disposed. Six single references (class, department, group, tax code, price lead, owner) are
 * loaded on first read from the detached entity through LazyManyToOneResolver, each guarded by its
 * own resolved flag. Four of those setters also keep the referenced object's products list in step
 * by removing this product from the old target and adding it to the new one. Twenty child lists
 * start as OppositeDtoList instances filtered on "product.id" and this object's id. Callers change
 * membership only through the child's setProduct, while the internalAddTo and internalRemoveFrom
 * methods edit a list and fire an event carrying a pre-change copy.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.constraints.NotNull;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.annotations.UniqueEntry;
import org.eclipse.osbp.runtime.common.validation.InfoSeverity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements PropertyChangeListener as well as IDto and Serializable; propertyChange at the end of
 * the class hands every received event to the base class unchanged.
 */
@IsDto
public class MproductDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Every log call in this class is a debug message, and most are wrapped in isDebugEnabled so
	 * the argument boxing and listener counting cost nothing when debug output is off.
	 */
	private static Logger log = LoggerFactory.getLogger(MproductDto.class);

	@UniqueEntry
    @UIGroup(name = "ProductInformation")
    @NotNull(payload = InfoSeverity.class)
    private String sku;
    /**
     * Marked as the descriptive field of the record; setProduct_name does not touch nameForPrint,
     * sname or any other name field.
     */
    @DomainDescription
	@UIGroup(name = "ProductInformation")
    private String product_name;
	/**
	 * Stored on its own; no method in this class fills it from product_name or the other way
	 * round.
	 */
	@UIGroup(name = "ProductInformation")
    private String nameForPrint;
	/**
	 * Independent of the hidden sbrand field below; setting one never changes the other.
	 */
	@UIGroup(name = "ProductInformation")
    private String brand_name;
    /**
     * Null here means either "no class" or "not loaded yet"; $$product_classResolved tells the two
     * apart, and getProduct_class is the only place that loads it.
     */
    @DomainReference()
    @FilterDepth(depth = 0)
	@UIGroup(name = "ProductInformation")
    private Mproduct_classDto product_class;
    /**
     * Turned true by the first load attempt or by any assignment and never reset in this class, so
     * once a load has yielded null the getter returns null without asking again.
     */
    @Hidden
    private boolean $$product_classResolved;
    /**
     * Read through getDepartment, which may load it; setDepartment also keeps the department's
     * products list in step.
     */
    @DomainReference()
    @FilterDepth(depth = 0)
	@UIGroup(name = "ProductInformation")
    private DepartmentDto department;
    /**
     * Same role as $$product_classResolved, for department: true after one load attempt or any
     * assignment, never cleared.
     */
    @Hidden
    private boolean $$departmentResolved;
    /**
     * Loaded on demand by getProductGroup; null with its flag still false means the value has not
     * been looked up.
     */
    @DomainReference()
    @FilterDepth(depth = 0)
	@UIGroup(name = "ProductInformation")
    private ProductGroupDto productGroup;
    /**
     * Guards the single lazy lookup of productGroup; internalSetProductGroup sets it too, so a
     * value pushed in from outside is never overwritten by a later load.
     */
    @Hidden
    private boolean $$productGroupResolved;
    /**
     * Tax code reference, lazily loaded by getTaxcode and kept bidirectional by setTaxcode.
     */
    @DomainReference()
    @FilterDepth(depth = 0)
	@UIGroup(name = "ProductSettings")
    private SalesTaxCodeDto taxcode;
    /**
     * Once true, getTaxcode returns the field as it stands, even if it is null.
     */
    @Hidden
    private boolean $$taxcodeResolved;
	/**
	 * Primitive int, so an unset record reads 0 rather than null.
	 */
	@UIGroup(name = "ProductSettings")
    private int decimal_digits;
	/**
	 * Enum-typed, so it stays null until setF_weight is called.
	 */
	@UIGroup(name = "ProductSettings")
    private TypeFWeight f_weight;
	/**
	 * Primitive int with default 0; the class places no range on it.
	 */
	@UIGroup(name = "ProductSettings")
    private int fsk;
	/**
	 * Primitive int with default 0; any int is accepted by setLast_sale.
	 */
	@UIGroup(name = "ProductSettings")
    private int last_sale;
	/**
	 * This and the three flags below default to false and are plain stored values with no logic
	 * attached in this class.
	 */
	@UIGroup(name = "ProductSettings")
    private boolean manual_price;
	@UIGroup(name = "ProductSettings")
    private boolean manual_rebate;
	@UIGroup(name = "ProductSettings")
    private boolean no_manual_amount;
	@UIGroup(name = "ProductSettings")
    private boolean no_manual_discount;
    /**
     * Carries a type=suggestion property for whatever reads the annotations; the setter treats plu
     * as an ordinary string.
     */
    @Properties(properties = {
    	@Property(key = "type", value = "suggestion")
    })
	@UIGroup(name = "ProductPLU")
    private String plu;
	/**
	 * Plain string in the same UI group as plu; nothing here ties its value to plu.
	 */
	@UIGroup(name = "ProductPLU")
    private String pluLabel;
	/**
	 * Stored as a string; this class does not load or check what it refers to.
	 */
	@UIGroup(name = "ProductPLU")
    private String pluImage;
    /**
     * Primitive double, default 0.0; setSrp accepts any double, negative values included.
     */
    @UIGroup(name = "ProductSRP")
    private double srp;
	/**
	 * Primitive double with default 0.0, in the "features" group together with taxUnit.
	 */
	@UIGroup(name = "features")
    private double grossWeight;
	/**
	 * Primitive double with default 0.0; no rounding or range check is applied when it is set.
	 */
	@UIGroup(name = "features")
    private double taxUnit;
	/**
	 * The flags from here through weighingMulti are primitive booleans defaulting to false, each
	 * with a getter that only logs when disposed and a setter that throws when disposed.
	 */
	@UIGroup(name = "ProductFlags")
    private boolean checkMandatories;
	@UIGroup(name = "ProductFlags")
    private boolean noMerge;
	@UIGroup(name = "ProductFlags")
    private boolean noRebate;
	@UIGroup(name = "ProductFlags")
    private boolean blocked;
	@UIGroup(name = "ProductFlags")
    private boolean checkToGo;
	@UIGroup(name = "ProductFlags")
    private boolean exclusive;
	@UIGroup(name = "ProductFlags")
    private boolean weighingQty;
	@UIGroup(name = "ProductFlags")
    private boolean weighingMulti;
	/**
	 * Enum reference, null until assigned.
	 */
	@UIGroup(name = "ProductFlags")
    private EpayType epayType;
	/**
	 * Enum reference, null until assigned; no default mode is chosen here.
	 */
	@UIGroup(name = "ProductFlags")
    private PositionSupplementMode posSupplementMode;
    /**
     * A reference to another product of the same type; unlike the four references above, its
     * setter does not update any list on the target.
     */
    @DomainReference()
    @FilterDepth(depth = 0)
	@UIGroup(name = "ProductSRP")
    private MproductDto pricelead;
    /**
     * Guards the one-time lazy lookup of pricelead.
     */
    @Hidden
    private boolean $$priceleadResolved;
    /**
     * Replaced by an OppositeDtoList in installLazyCollections; internalGetCashPositions falls
     * back to a plain ArrayList only if the field is found null.
     */
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<CashPositionDto> cashPositions;
    /**
     * Each list field from here to supplements follows the same scheme: built as an
     * OppositeDtoList in installLazyCollections, read through a read-only view, and changed only
     * through the child's setProduct.
     */
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<McustomerPriceDto> prices;
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<MgroupPriceDto> groupprices;
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<MgtinDto> gtins;
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<MpluDto> plupages;
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<MemptyDto> emptypages;
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<SystemproductDto> systemproduct;
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<MbundleDto> bundles;
    /**
     * This list and hasDependent below both hold MdependentDto, both are built with the
     * "product.id" key, and both add and remove methods call the child's setProduct.
     */
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<MdependentDto> isDependent;
    /**
     * Filled by the same mechanism and the same filter key as isDependent above.
     */
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<MdependentDto> hasDependent;
    /**
     * Group rebate records for this product, maintained through MgroupRebateDto.setProduct.
     */
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<MgroupRebateDto> rebates;
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<ProductsMandatoryGroupDto> mandatories;
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<ProductsExclusiveGroupDto> exclusives;
    /**
     * Supplier links, added and removed through SupplierProductDto.setProduct.
     */
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<SupplierProductDto> suppliers;
    /**
     * List of TareContributionDto, distinct from the tare list below, with its own event name
     * "tarecon".
     */
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<TareContributionDto> tarecon;
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<TareDto> tare;
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<LicenceFractionDto> licences;
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<ProductGroupHeadDto> groupHeads;
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<CustomerAssortmentDto> customers;
    /**
     * The last of the twenty lists set up in installLazyCollections.
     */
    @DomainReference()
    @FilterDepth(depth = 0)
    private List<ProductSupplementDto> supplements;
    /**
     * Marked as the rank-0 domain key and hidden; setDkname is an ordinary setter and does not
     * check uniqueness.
     */
    @DomainKey(rank = 0)
    @Hidden
    private String dkname;
    /**
     * Hidden string, set only through setSname; no method here derives it from product_name.
     */
    @Hidden
    private String sname;
    /**
     * Hidden string, set only through setSbrand and not linked to brand_name.
     */
    @Hidden
    private String sbrand;

	/**
	 * Has no annotations, and its getter skips the disposed-state debug message the other plain
	 * getters write.
	 */
	private boolean noInversion;

	/**
	 * Owner reference, loaded lazily by getOwner; setOwner does not update any list on the owner
	 * side.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private OwnerDto owner;

	/**
	 * Lets getOwner tell "owner is null" apart from "owner not looked up yet".
	 */
	@Hidden
	private boolean $$ownerResolved;


	/**
	 * Calls installLazyCollections after the field initializers have run; the list fields have no
	 * initializers, so nothing later in construction replaces the lists built there.
	 */
	public MproductDto() {
		this.installLazyCollections();
	}

    /**
     * Calls the base class first, then gives each of the twenty child lists an OppositeDtoList
     * bound to this object's mapping context, its element class, the filter path "product.id" and
     * a supplier of this object's id.
     */
    @Override
    protected void installLazyCollections() {
    	// Runs the base class setup before the lists are built, since every list below reads
    	// getMappingContext().
    	super.installLazyCollections();
		// The intersection cast makes the lambda Serializable, which this Serializable object
		// needs for its lists; the lambda calls getId() when it is invoked, so it yields the id
		// current at that moment rather than the id at construction.
		cashPositions = new OppositeDtoList<CashPositionDto>(this.getMappingContext(), CashPositionDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		prices = new OppositeDtoList<McustomerPriceDto>(this.getMappingContext(), McustomerPriceDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		groupprices = new OppositeDtoList<MgroupPriceDto>(this.getMappingContext(), MgroupPriceDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		gtins = new OppositeDtoList<MgtinDto>(this.getMappingContext(), MgtinDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		plupages = new OppositeDtoList<MpluDto>(this.getMappingContext(), MpluDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		emptypages = new OppositeDtoList<MemptyDto>(this.getMappingContext(), MemptyDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		systemproduct = new OppositeDtoList<SystemproductDto>(this.getMappingContext(), SystemproductDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		bundles = new OppositeDtoList<MbundleDto>(this.getMappingContext(), MbundleDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		// Built with exactly the same arguments as hasDependent on the next line: element class
		// MdependentDto, path "product.id" and this object's id.
		isDependent = new OppositeDtoList<MdependentDto>(this.getMappingContext(), MdependentDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		hasDependent = new OppositeDtoList<MdependentDto>(this.getMappingContext(), MdependentDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		rebates = new OppositeDtoList<MgroupRebateDto>(this.getMappingContext(), MgroupRebateDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		mandatories = new OppositeDtoList<ProductsMandatoryGroupDto>(this.getMappingContext(), ProductsMandatoryGroupDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		exclusives = new OppositeDtoList<ProductsExclusiveGroupDto>(this.getMappingContext(), ProductsExclusiveGroupDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		suppliers = new OppositeDtoList<SupplierProductDto>(this.getMappingContext(), SupplierProductDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		tarecon = new OppositeDtoList<TareContributionDto>(this.getMappingContext(), TareContributionDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		tare = new OppositeDtoList<TareDto>(this.getMappingContext(), TareDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		licences = new OppositeDtoList<LicenceFractionDto>(this.getMappingContext(), LicenceFractionDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		groupHeads = new OppositeDtoList<ProductGroupHeadDto>(this.getMappingContext(), ProductGroupHeadDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		customers = new OppositeDtoList<CustomerAssortmentDto>(this.getMappingContext(), CustomerAssortmentDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
		// Passing this as the last argument gives each list a back-reference to the owning
		// product.
		supplements = new OppositeDtoList<ProductSupplementDto>(this.getMappingContext(), ProductSupplementDto.class, "product.id", (Supplier<Object> & Serializable)() -> this.getId(), this);
    }

    /**
     * Used by every setter and by the reference getters; the plain getters call isDisposed
     * themselves and only log instead of throwing.
     */
    private void checkDisposed() {
    	if(isDisposed()) {
    		// The message includes this object's toString, so the failing instance can be
    		// identified in the trace.
    		throw new RuntimeException("Object already disposed: " + this);
    	}
    }

	/**
	 * Safe to call more than once: a second call returns at once, so the base class dispose runs
	 * only on the first call.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Skipping here keeps super.dispose() from running twice on one instance.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * A read on a disposed object still returns the stored value; it only writes a debug line,
	 * whereas setSku throws in the same state.
	 */
	public String getSku() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return sku;
	}

	/**
	 * Refuses to run on a disposed object, then swaps the value and fires "sku" with old and new
	 * values.
	 */
	public void setSku(String sku) {
		checkDisposed();
		// The != is a reference comparison and only decides whether the debug message is written;
		// firePropertyChange below is called whether or not the value changed.
		if (log.isDebugEnabled() &&this.sku != sku) {
			log.debug("firePropertyChange(\"sku\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.sku,
				sku,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// The old value must be read before the assignment, otherwise the event would carry the
		// new value twice.
		String oldSku = this.sku;
		this.sku = sku;
		// Whether an unchanged value reaches listeners depends on the base class
		// firePropertyChange; this method always calls it.
		firePropertyChange("sku", oldSku, sku);
	}

	/**
	 * Like getSku: returns the field even after dispose, logging at debug level.
	 */
	public String getProduct_name() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return product_name;
	}

	/**
	 * Same swap-and-fire sequence as setSku, under the event name "product_name".
	 */
	public void setProduct_name(String product_name) {
		checkDisposed();
		// Reference inequality: two equal strings from different sources still produce the debug
		// line.
		if (log.isDebugEnabled() &&this.product_name != product_name) {
			log.debug("firePropertyChange(\"product_name\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.product_name,
				product_name,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Captured first so the event can report the pre-change value.
		String oldProduct_name = this.product_name;
		this.product_name = product_name;
		firePropertyChange("product_name", oldProduct_name, product_name);
	}

	/**
	 * Returns the field even when disposed; only the debug log records that case.
	 */
	public String getNameForPrint() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return nameForPrint;
	}

	/**
	 * Throws if disposed, otherwise stores the value and fires "nameForPrint".
	 */
	public void setNameForPrint(String nameForPrint) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.nameForPrint != nameForPrint) {
			log.debug("firePropertyChange(\"nameForPrint\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.nameForPrint,
				nameForPrint,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old value saved ahead of the assignment for the event.
		String oldNameForPrint = this.nameForPrint;
		this.nameForPrint = nameForPrint;
		firePropertyChange("nameForPrint", oldNameForPrint, nameForPrint);
	}

	/**
	 * Disposed reads are tolerated and logged, not rejected.
	 */
	public String getBrand_name() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return brand_name;
	}

	/**
	 * Fires "brand_name"; sbrand is not touched.
	 */
	public void setBrand_name(String brand_name) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.brand_name != brand_name) {
			log.debug("firePropertyChange(\"brand_name\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.brand_name,
				brand_name,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Saved before the swap so listeners get both old and new values.
		String oldBrand_name = this.brand_name;
		this.brand_name = brand_name;
		firePropertyChange("brand_name", oldBrand_name, brand_name);
	}

	/**
	 * Loads the class reference at most once. Trace: on a product read from storage, with
	 * entityDetached set and the mapping context not mapping to an entity, the first call flips
	 * the flag and asks LazyManyToOneResolver for the "product_class" value; every later call
	 * returns the stored field, even if that load gave null.
	 */
	public Mproduct_classDto getProduct_class() {
		// Unlike the plain getters, reference getters throw on a disposed object, because a
		// disposed object must not start a load.
		checkDisposed();
		// A non-null field counts as loaded even if the flag is false, so a value set through the
		// constructor path is never replaced by a load.
		if(!this.$$product_classResolved && this.product_class == null) {
			// Without a detached entity, or while mapping toward an entity, nothing is loaded and
			// the flag stays false, so a later call can still try once the entity is present.
			if(!this.$$product_classResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolving, so a re-entrant call during resolve returns
				// the still-null field instead of starting a second load, and a failed or empty
				// load is not repeated.
				this.$$product_classResolved = true;
				// The resolver reads the "product_class" attribute of entityDetached and maps it
				// to an Mproduct_classDto in this object's mapping context.
				LazyManyToOneResolver<net.pelnono.app.pos.common.dtos.MproductDto, net.pelnono.app.pos.common.dtos.Mproduct_classDto> resolver = new LazyManyToOneResolver<>(getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.Mproduct_classDto.class, "product_class");
				this.product_class = resolver.resolve();
			}
			return this.product_class;
		} else {
			return this.product_class;
		}
	}

	/**
	 * Keeps both sides in step: the old class loses this product from its products list, the field
	 * changes and fires an event, then the new class gains this product.
	 */
	public void setProduct_class(Mproduct_classDto product_class) {
		checkDisposed();
		// Clearing a reference that was never loaded would leave the field null and skip the
		// removal below; loading it first lets the old class drop this product.
		if(product_class == null && !this.$$product_classResolved) {
			// Called only for its side effect of filling this.product_class; the return value is
			// not needed.
			getProduct_class(); // lazy resolve
		}
		// Must run before the field changes, since afterwards the old target is no longer
		// reachable from this object.
		if(this.product_class != null) {
			this.product_class.internalRemoveFromProducts(this);
		}
		// Marks the reference resolved and fires "product_class", so a later getProduct_class will
		// not overwrite the new value with a load.
		internalSetProduct_class(product_class);
		// Reads the field again after the swap; when the argument was null, nothing is added
		// anywhere.
		if(this.product_class != null) {
			this.product_class.internalAddToProducts(this);
		}
	}

	/**
	 * Sets the field without the disposed check and without touching any products list, which
	 * makes it the variant to call when the opposite side is already being maintained.
	 */
	public void internalSetProduct_class(Mproduct_classDto product_class) {
		// Even a null assignment counts as resolved, so no later load replaces an explicit null.
		this.$$product_classResolved = true;
		if (log.isDebugEnabled() &&this.product_class != product_class) {
			log.debug("firePropertyChange(\"product_class\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.product_class,
				product_class,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Captured before assignment so the event carries the previous class.
		Mproduct_classDto oldProduct_class = this.product_class;
		this.product_class = product_class;
		firePropertyChange("product_class", oldProduct_class, product_class);
		
	}

	/**
	 * Lets callers see whether product_class has been loaded or assigned without triggering a load
	 * the way getProduct_class can.
	 */
	public boolean is$$product_classResolved() {
		return this.$$product_classResolved;
	}

	/**
	 * Same lazy rule as getProduct_class, for the "department" attribute: one load attempt at
	 * most, and only when a detached entity exists and the context is not mapping to an entity.
	 */
	public DepartmentDto getDepartment() {
		// A disposed product throws here rather than starting a load.
		checkDisposed();
		if(!this.$$departmentResolved && this.department == null) {
			// If entityDetached is null the flag stays false and null is returned, so the next
			// call may try again.
			if(!this.$$departmentResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// Flag first, then resolve: a null result sticks and a recursive call cannot
				// trigger a second resolve.
				this.$$departmentResolved = true;
				LazyManyToOneResolver<net.pelnono.app.pos.common.dtos.MproductDto, net.pelnono.app.pos.common.dtos.DepartmentDto> resolver = new LazyManyToOneResolver<>(getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.DepartmentDto.class, "department");
				this.department = resolver.resolve();
			}
			return this.department;
		} else {
			return this.department;
		}
	}

	/**
	 * Example: on a loaded product whose department D has not been read, setDepartment(null) first
	 * loads D, calls D.internalRemoveFromProducts(this), sets the field to null and fires
	 * "department"; nothing is added because the new value is null.
	 */
	public void setDepartment(DepartmentDto department) {
		checkDisposed();
		// The lazy load is needed only for clearing; a non-null argument goes straight to the
		// removal step with whatever the field already holds.
		if(department == null && !this.$$departmentResolved) {
			getDepartment(); // lazy resolve
		}
		// The old department must be told before the field is overwritten.
		if(this.department != null) {
			this.department.internalRemoveFromProducts(this);
		}
		// Assigns, marks resolved and fires the event in one place shared with callers of
		// internalSetDepartment.
		internalSetDepartment(department);
		// Registers this product with the new department only after the field already points to
		// it.
		if(this.department != null) {
			this.department.internalAddToProducts(this);
		}
	}

	/**
	 * Skips checkDisposed and both products-list calls; it only assigns, sets the resolved flag
	 * and fires "department".
	 */
	public void internalSetDepartment(DepartmentDto department) {
		// Setting the flag here means an assignment of null will not be undone by a later lazy
		// load.
		this.$$departmentResolved = true;
		if (log.isDebugEnabled() &&this.department != department) {
			log.debug("firePropertyChange(\"department\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.department,
				department,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old value held for the change event.
		DepartmentDto oldDepartment = this.department;
		this.department = department;
		firePropertyChange("department", oldDepartment, department);
		
	}

	/**
	 * Reads the flag only; unlike getDepartment it never starts a load and never throws on a
	 * disposed object.
	 */
	public boolean is$$departmentResolved() {
		return this.$$departmentResolved;
	}

	/**
	 * Lazily loads the "productGroup" attribute once, under the same conditions as the other
	 * reference getters.
	 */
	public ProductGroupDto getProductGroup() {
		checkDisposed();
		if(!this.$$productGroupResolved && this.productGroup == null) {
			// Both the detached entity and a non-to-entity mapping direction are required before
			// any lookup starts.
			if(!this.$$productGroupResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// Flag raised before the resolve call so a null outcome is final for this object.
				this.$$productGroupResolved = true;
				LazyManyToOneResolver<net.pelnono.app.pos.common.dtos.MproductDto, net.pelnono.app.pos.common.dtos.ProductGroupDto> resolver = new LazyManyToOneResolver<>(getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.ProductGroupDto.class, "productGroup");
				this.productGroup = resolver.resolve();
			}
			return this.productGroup;
		} else {
			return this.productGroup;
		}
	}

	/**
	 * Moves this product from the old group's products list to the new group's, with the field
	 * change and event in between.
	 */
	public void setProductGroup(ProductGroupDto productGroup) {
		checkDisposed();
		// Loads the current group first when clearing an unread reference, so its products list
		// can be updated.
		if(productGroup == null && !this.$$productGroupResolved) {
			getProductGroup(); // lazy resolve
		}
		// Detach from the previous group before replacing the field.
		if(this.productGroup != null) {
			this.productGroup.internalRemoveFromProducts(this);
		}
		internalSetProductGroup(productGroup);
		// Attach to the new group only when one was given.
		if(this.productGroup != null) {
			this.productGroup.internalAddToProducts(this);
		}
	}

	/**
	 * Assigns without disposed check or list maintenance; also marks productGroup as resolved.
	 */
	public void internalSetProductGroup(ProductGroupDto productGroup) {
		this.$$productGroupResolved = true;
		if (log.isDebugEnabled() &&this.productGroup != productGroup) {
			log.debug("firePropertyChange(\"productGroup\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.productGroup,
				productGroup,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Previous group captured for the event.
		ProductGroupDto oldProductGroup = this.productGroup;
		this.productGroup = productGroup;
		firePropertyChange("productGroup", oldProductGroup, productGroup);
		
	}

	/**
	 * Pure flag read; never triggers a load.
	 */
	public boolean is$$productGroupResolved() {
		return this.$$productGroupResolved;
	}

	/**
	 * Lazily loads the "taxcode" attribute once; later calls return whatever is stored, including
	 * null.
	 */
	public SalesTaxCodeDto getTaxcode() {
		checkDisposed();
		if(!this.$$taxcodeResolved && this.taxcode == null) {
			// No lookup happens without a detached entity or while mapping toward an entity.
			if(!this.$$taxcodeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is raised first, so the resolver runs at most once per object.
				this.$$taxcodeResolved = true;
				LazyManyToOneResolver<net.pelnono.app.pos.common.dtos.MproductDto, net.pelnono.app.pos.common.dtos.SalesTaxCodeDto> resolver = new LazyManyToOneResolver<>(getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SalesTaxCodeDto.class, "taxcode");
				this.taxcode = resolver.resolve();
			}
			return this.taxcode;
		} else {
			return this.taxcode;
		}
	}

	/**
	 * Keeps the tax code's products list in step: remove from the old code, assign and fire, add
	 * to the new code.
	 */
	public void setTaxcode(SalesTaxCodeDto taxcode) {
		checkDisposed();
		// Clearing an unloaded reference loads it first so the old tax code can drop this product.
		if(taxcode == null && !this.$$taxcodeResolved) {
			getTaxcode(); // lazy resolve
		}
		// Must happen while the field still points to the old tax code.
		if(this.taxcode != null) {
			this.taxcode.internalRemoveFromProducts(this);
		}
		internalSetTaxcode(taxcode);
		// Only a non-null new tax code gets this product added.
		if(this.taxcode != null) {
			this.taxcode.internalAddToProducts(this);
		}
	}

	/**
	 * Low-level assignment used without disposed check and without any products-list update; marks
	 * the reference resolved.
	 */
	public void internalSetTaxcode(SalesTaxCodeDto taxcode) {
		this.$$taxcodeResolved = true;
		if (log.isDebugEnabled() &&this.taxcode != taxcode) {
			log.debug("firePropertyChange(\"taxcode\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.taxcode,
				taxcode,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old tax code saved so listeners receive both values.
		SalesTaxCodeDto oldTaxcode = this.taxcode;
		this.taxcode = taxcode;
		firePropertyChange("taxcode", oldTaxcode, taxcode);
		
	}

	/**
	 * Reports the flag only; no lookup, no disposed check.
	 */
	public boolean is$$taxcodeResolved() {
		return this.$$taxcodeResolved;
	}

	/**
	 * Primitive getter: a never-set value reads 0, and a disposed object still returns the stored
	 * number.
	 */
	public int getDecimal_digits() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return decimal_digits;
	}

	/**
	 * Example: changing 2 to 3 logs at debug level, then fires "decimal_digits" with boxed Integer
	 * 2 and Integer 3.
	 */
	public void setDecimal_digits(int decimal_digits) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.decimal_digits != decimal_digits) {
			log.debug("firePropertyChange(\"decimal_digits\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.decimal_digits,
				decimal_digits,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Boxed to Integer because firePropertyChange receives objects; the new int is autoboxed
		// at the call below.
		Integer oldDecimal_digits = this.decimal_digits;
		this.decimal_digits = decimal_digits;
		firePropertyChange("decimal_digits", oldDecimal_digits, decimal_digits);
	}

	/**
	 * Returns null until an enum value has been set.
	 */
	public TypeFWeight getF_weight() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return f_weight;
	}

	/**
	 * Enum constants are singletons, so the != in the debug check is a real value comparison here.
	 */
	public void setF_weight(TypeFWeight f_weight) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.f_weight != f_weight) {
			log.debug("firePropertyChange(\"f_weight\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.f_weight,
				f_weight,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old enum value kept for the event.
		TypeFWeight oldF_weight = this.f_weight;
		this.f_weight = f_weight;
		firePropertyChange("f_weight", oldF_weight, f_weight);
	}

	/**
	 * Reads 0 until set; no range is enforced.
	 */
	public int getFsk() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return fsk;
	}

	/**
	 * Any int is accepted; the value is only checked for the disposed state.
	 */
	public void setFsk(int fsk) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.fsk != fsk) {
			log.debug("firePropertyChange(\"fsk\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.fsk,
				fsk,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Boxed old value for the event; the new value is autoboxed when passed.
		Integer oldFsk = this.fsk;
		this.fsk = fsk;
		firePropertyChange("fsk", oldFsk, fsk);
	}

	/**
	 * Primitive read, tolerated after dispose with a debug line.
	 */
	public int getLast_sale() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return last_sale;
	}

	/**
	 * Stores any int and fires "last_sale".
	 */
	public void setLast_sale(int last_sale) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.last_sale != last_sale) {
			log.debug("firePropertyChange(\"last_sale\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.last_sale,
				last_sale,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Integer box of the previous value, taken before the write.
		Integer oldLast_sale = this.last_sale;
		this.last_sale = last_sale;
		firePropertyChange("last_sale", oldLast_sale, last_sale);
	}

	/**
	 * Defaults to false; disposed reads are logged, not rejected.
	 */
	public boolean getManual_price() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return manual_price;
	}

	/**
	 * Example: false to true fires "manual_price" with Boolean.FALSE and Boolean.TRUE.
	 */
	public void setManual_price(boolean manual_price) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.manual_price != manual_price) {
			log.debug("firePropertyChange(\"manual_price\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.manual_price,
				manual_price,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Boxed to Boolean for the event call.
		Boolean oldManual_price = this.manual_price;
		this.manual_price = manual_price;
		firePropertyChange("manual_price", oldManual_price, manual_price);
	}

	/**
	 * Plain read of a false-by-default flag.
	 */
	public boolean getManual_rebate() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return manual_rebate;
	}

	/**
	 * Throws if disposed, otherwise stores and fires "manual_rebate".
	 */
	public void setManual_rebate(boolean manual_rebate) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.manual_rebate != manual_rebate) {
			log.debug("firePropertyChange(\"manual_rebate\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.manual_rebate,
				manual_rebate,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Previous flag boxed before the assignment.
		Boolean oldManual_rebate = this.manual_rebate;
		this.manual_rebate = manual_rebate;
		firePropertyChange("manual_rebate", oldManual_rebate, manual_rebate);
	}

	/**
	 * False until set.
	 */
	public boolean getNo_manual_amount() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return no_manual_amount;
	}

	/**
	 * Disposed check, store, fire "no_manual_amount".
	 */
	public void setNo_manual_amount(boolean no_manual_amount) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.no_manual_amount != no_manual_amount) {
			log.debug("firePropertyChange(\"no_manual_amount\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.no_manual_amount,
				no_manual_amount,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Boxed old value for listeners.
		Boolean oldNo_manual_amount = this.no_manual_amount;
		this.no_manual_amount = no_manual_amount;
		firePropertyChange("no_manual_amount", oldNo_manual_amount, no_manual_amount);
	}

	/**
	 * False until set; read allowed after dispose.
	 */
	public boolean getNo_manual_discount() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return no_manual_discount;
	}

	/**
	 * Fires "no_manual_discount" even when the new value equals the old one; the base class
	 * decides what listeners see.
	 */
	public void setNo_manual_discount(boolean no_manual_discount) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.no_manual_discount != no_manual_discount) {
			log.debug("firePropertyChange(\"no_manual_discount\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.no_manual_discount,
				no_manual_discount,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old value captured before the write.
		Boolean oldNo_manual_discount = this.no_manual_discount;
		this.no_manual_discount = no_manual_discount;
		firePropertyChange("no_manual_discount", oldNo_manual_discount, no_manual_discount);
	}

	/**
	 * Returns the stored string, null if never set.
	 */
	public String getPlu() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return plu;
	}

	/**
	 * Stores the string unchanged; no trimming or format check is applied.
	 */
	public void setPlu(String plu) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.plu != plu) {
			log.debug("firePropertyChange(\"plu\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.plu,
				plu,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old value captured ahead of the swap.
		String oldPlu = this.plu;
		this.plu = plu;
		firePropertyChange("plu", oldPlu, plu);
	}

	/**
	 * Read tolerated after dispose.
	 */
	public String getPluLabel() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pluLabel;
	}

	/**
	 * Stores and fires "pluLabel"; plu itself is not touched.
	 */
	public void setPluLabel(String pluLabel) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.pluLabel != pluLabel) {
			log.debug("firePropertyChange(\"pluLabel\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.pluLabel,
				pluLabel,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Previous label kept for the event.
		String oldPluLabel = this.pluLabel;
		this.pluLabel = pluLabel;
		firePropertyChange("pluLabel", oldPluLabel, pluLabel);
	}

	/**
	 * Returns the stored string without resolving anything.
	 */
	public String getPluImage() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pluImage;
	}

	/**
	 * Fires "pluImage" after storing the new string.
	 */
	public void setPluImage(String pluImage) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.pluImage != pluImage) {
			log.debug("firePropertyChange(\"pluImage\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.pluImage,
				pluImage,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old value saved for the event.
		String oldPluImage = this.pluImage;
		this.pluImage = pluImage;
		firePropertyChange("pluImage", oldPluImage, pluImage);
	}

	/**
	 * Reads 0.0 until set.
	 */
	public double getSrp() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return srp;
	}

	/**
	 * For doubles != compares values, so 0.0 to 0.0 writes no debug line, though the event is
	 * still fired.
	 */
	public void setSrp(double srp) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.srp != srp) {
			log.debug("firePropertyChange(\"srp\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.srp,
				srp,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Boxed to Double for the change event.
		Double oldSrp = this.srp;
		this.srp = srp;
		firePropertyChange("srp", oldSrp, srp);
	}

	/**
	 * Primitive read with default 0.0.
	 */
	public double getGrossWeight() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return grossWeight;
	}

	/**
	 * Accepts any double and fires "grossWeight".
	 */
	public void setGrossWeight(double grossWeight) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.grossWeight != grossWeight) {
			log.debug("firePropertyChange(\"grossWeight\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.grossWeight,
				grossWeight,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Boxed old weight for the event.
		Double oldGrossWeight = this.grossWeight;
		this.grossWeight = grossWeight;
		firePropertyChange("grossWeight", oldGrossWeight, grossWeight);
	}

	/**
	 * Default 0.0; read allowed after dispose.
	 */
	public double getTaxUnit() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return taxUnit;
	}

	/**
	 * No rounding is done before storing.
	 */
	public void setTaxUnit(double taxUnit) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.taxUnit != taxUnit) {
			log.debug("firePropertyChange(\"taxUnit\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.taxUnit,
				taxUnit,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old value boxed ahead of the assignment.
		Double oldTaxUnit = this.taxUnit;
		this.taxUnit = taxUnit;
		firePropertyChange("taxUnit", oldTaxUnit, taxUnit);
	}

	/**
	 * False until set; disposed reads only log.
	 */
	public boolean getCheckMandatories() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return checkMandatories;
	}

	/**
	 * Stores the flag and fires "checkMandatories"; the mandatories list is not consulted.
	 */
	public void setCheckMandatories(boolean checkMandatories) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.checkMandatories != checkMandatories) {
			log.debug("firePropertyChange(\"checkMandatories\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.checkMandatories,
				checkMandatories,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Previous flag boxed for listeners.
		Boolean oldCheckMandatories = this.checkMandatories;
		this.checkMandatories = checkMandatories;
		firePropertyChange("checkMandatories", oldCheckMandatories, checkMandatories);
	}

	/**
	 * Default false.
	 */
	public boolean getNoMerge() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return noMerge;
	}

	/**
	 * Disposed check, store, fire "noMerge".
	 */
	public void setNoMerge(boolean noMerge) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.noMerge != noMerge) {
			log.debug("firePropertyChange(\"noMerge\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.noMerge,
				noMerge,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Captured before the write.
		Boolean oldNoMerge = this.noMerge;
		this.noMerge = noMerge;
		firePropertyChange("noMerge", oldNoMerge, noMerge);
	}

	/**
	 * Default false; no link to the rebates list.
	 */
	public boolean getNoRebate() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return noRebate;
	}

	/**
	 * Fires "noRebate"; the rebates list is left as it is.
	 */
	public void setNoRebate(boolean noRebate) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.noRebate != noRebate) {
			log.debug("firePropertyChange(\"noRebate\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.noRebate,
				noRebate,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old flag for the event.
		Boolean oldNoRebate = this.noRebate;
		this.noRebate = noRebate;
		firePropertyChange("noRebate", oldNoRebate, noRebate);
	}

	/**
	 * Default false.
	 */
	public boolean getBlocked() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return blocked;
	}

	/**
	 * Stores and announces "blocked"; no other field reacts to it here.
	 */
	public void setBlocked(boolean blocked) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.blocked != blocked) {
			log.debug("firePropertyChange(\"blocked\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.blocked,
				blocked,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Previous value boxed before overwriting.
		Boolean oldBlocked = this.blocked;
		this.blocked = blocked;
		firePropertyChange("blocked", oldBlocked, blocked);
	}

	/**
	 * Default false.
	 */
	public boolean getCheckToGo() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return checkToGo;
	}

	/**
	 * Fires "checkToGo" after storing.
	 */
	public void setCheckToGo(boolean checkToGo) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.checkToGo != checkToGo) {
			log.debug("firePropertyChange(\"checkToGo\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.checkToGo,
				checkToGo,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old flag captured for the event.
		Boolean oldCheckToGo = this.checkToGo;
		this.checkToGo = checkToGo;
		firePropertyChange("checkToGo", oldCheckToGo, checkToGo);
	}

	/**
	 * Default false; the exclusives list is separate state.
	 */
	public boolean getExclusive() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return exclusive;
	}

	/**
	 * Changes only this flag; the exclusives list is not touched.
	 */
	public void setExclusive(boolean exclusive) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.exclusive != exclusive) {
			log.debug("firePropertyChange(\"exclusive\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.exclusive,
				exclusive,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old value boxed for listeners.
		Boolean oldExclusive = this.exclusive;
		this.exclusive = exclusive;
		firePropertyChange("exclusive", oldExclusive, exclusive);
	}

	/**
	 * Default false.
	 */
	public boolean getWeighingQty() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return weighingQty;
	}

	/**
	 * Stores and fires "weighingQty"; weighingMulti is independent.
	 */
	public void setWeighingQty(boolean weighingQty) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.weighingQty != weighingQty) {
			log.debug("firePropertyChange(\"weighingQty\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.weighingQty,
				weighingQty,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Captured before assignment.
		Boolean oldWeighingQty = this.weighingQty;
		this.weighingQty = weighingQty;
		firePropertyChange("weighingQty", oldWeighingQty, weighingQty);
	}

	/**
	 * Default false.
	 */
	public boolean getWeighingMulti() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return weighingMulti;
	}

	/**
	 * Fires "weighingMulti" after storing.
	 */
	public void setWeighingMulti(boolean weighingMulti) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.weighingMulti != weighingMulti) {
			log.debug("firePropertyChange(\"weighingMulti\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.weighingMulti,
				weighingMulti,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old flag for the event.
		Boolean oldWeighingMulti = this.weighingMulti;
		this.weighingMulti = weighingMulti;
		firePropertyChange("weighingMulti", oldWeighingMulti, weighingMulti);
	}

	/**
	 * Null until assigned.
	 */
	public EpayType getEpayType() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return epayType;
	}

	/**
	 * Enum identity makes the debug != check an exact comparison.
	 */
	public void setEpayType(EpayType epayType) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.epayType != epayType) {
			log.debug("firePropertyChange(\"epayType\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.epayType,
				epayType,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Previous enum value kept for the event.
		EpayType oldEpayType = this.epayType;
		this.epayType = epayType;
		firePropertyChange("epayType", oldEpayType, epayType);
	}

	/**
	 * Null until assigned; no default mode is chosen here.
	 */
	public PositionSupplementMode getPosSupplementMode() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return posSupplementMode;
	}

	/**
	 * Stores the mode and fires "posSupplementMode".
	 */
	public void setPosSupplementMode(PositionSupplementMode posSupplementMode) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.posSupplementMode != posSupplementMode) {
			log.debug("firePropertyChange(\"posSupplementMode\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.posSupplementMode,
				posSupplementMode,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old mode captured before the write.
		PositionSupplementMode oldPosSupplementMode = this.posSupplementMode;
		this.posSupplementMode = posSupplementMode;
		firePropertyChange("posSupplementMode", oldPosSupplementMode, posSupplementMode);
	}

	/**
	 * Lazily loads the "pricelead" attribute once, with the same guards as the other reference
	 * getters; the result is another MproductDto.
	 */
	public MproductDto getPricelead() {
		checkDisposed();
		if(!this.$$priceleadResolved && this.pricelead == null) {
			// Requires a detached entity and a mapping direction other than to-entity.
			if(!this.$$priceleadResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// Raised before resolving, so one attempt per object and no nested second resolve.
				this.$$priceleadResolved = true;
				LazyManyToOneResolver<net.pelnono.app.pos.common.dtos.MproductDto, net.pelnono.app.pos.common.dtos.MproductDto> resolver = new LazyManyToOneResolver<>(getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.MproductDto.class, "pricelead");
				this.pricelead = resolver.resolve();
			}
			return this.pricelead;
		} else {
			return this.pricelead;
		}
	}

	/**
	 * Unlike setDepartment it does no lazy load and no back-list update; it marks the reference
	 * resolved, assigns and fires "pricelead".
	 */
	public void setPricelead(MproductDto pricelead) {
		checkDisposed();
		// Set even for null, so a later getPricelead returns null instead of loading from the
		// entity.
		this.$$priceleadResolved = true;
		if (log.isDebugEnabled() &&this.pricelead != pricelead) {
			log.debug("firePropertyChange(\"pricelead\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.pricelead,
				pricelead,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old price lead held for the event.
		MproductDto oldPricelead = this.pricelead;
		this.pricelead = pricelead;
		firePropertyChange("pricelead", oldPricelead, pricelead);
	}

	/**
	 * Flag read only; never triggers a load.
	 */
	public boolean is$$priceleadResolved() {
		return this.$$priceleadResolved;
	}

	/**
	 * Returns a read-only view over the live list: later additions show through it, and writing to
	 * it throws UnsupportedOperationException. Mutations go through addToCashPositions or the
	 * child's setProduct.
	 */
	public List<CashPositionDto> getCashPositions() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCashPositions());
	}

	/**
	 * Returns the mutable backing list with no disposed check, creating an empty ArrayList if the
	 * field is null so callers never get null.
	 */
	public List<CashPositionDto> internalGetCashPositions() {
		if (cashPositions == null) {
			cashPositions = new ArrayList<>();
		}
		return this.cashPositions;
	}

	/**
	 * Does not touch the list itself; it sets the child's product to this object and leaves any
	 * list update to that call.
	 */
	public void addToCashPositions(CashPositionDto cashPositionDto) {
		checkDisposed();
		cashPositionDto.setProduct(this);
	}

	/**
	 * Detaches by setting the child's product to null; the list is not edited here.
	 */
	public void removeFromCashPositions(CashPositionDto cashPositionDto) {
		checkDisposed();
		cashPositionDto.setProduct(null);
	}

	/**
	 * Appends one element and fires "cashPositions" with a copy of the list from before the append
	 * as the old value and the live list as the new value.
	 */
	public void internalAddToCashPositions(CashPositionDto cashPositionDto) {
        // In mapping mode this method leaves the list untouched and fires nothing.
        if (!MappingContext.isMappingMode()) {
        	List<CashPositionDto> oldList = null;
			Object oldItems = null;
			// A separate before-copy is needed because the live list is about to change; an
			// OppositeDtoList supplies its own copy(), any other list is copied into a new
			// ArrayList.
			if(internalGetCashPositions() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<CashPositionDto>)internalGetCashPositions()).copy();
			} else {
				oldItems = new ArrayList<CashPositionDto>(internalGetCashPositions());
			}
			// No check for an element already present is made here.
			internalGetCashPositions().add(cashPositionDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"cashPositions\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetCashPositions(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			// Example: with [a] and adding b, listeners receive old [a] and new [a, b], the new
			// value being the live list itself.
			firePropertyChange("cashPositions", oldItems, internalGetCashPositions());
        }
	}

	/**
	 * Removes one element, firing "cashPositions" with a before-copy outside mapping mode; inside
	 * mapping mode it removes without an event.
	 */
	public void internalRemoveFromCashPositions(CashPositionDto cashPositionDto) {
        if (!MappingContext.isMappingMode()) {
			List<CashPositionDto> oldList = null;
			Object oldItems = null;
			if(internalGetCashPositions() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<CashPositionDto>)internalGetCashPositions()).copy();
			} else {
				oldItems = new ArrayList<CashPositionDto>(internalGetCashPositions());
			}
			// List.remove drops the first equal element; if the element is absent nothing changes,
			// yet the event is still fired.
			internalGetCashPositions().remove(cashPositionDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"cashPositions\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetCashPositions(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("cashPositions", oldItems, internalGetCashPositions());
        } else {
			// During mapping the element is still removed, only silently.
			internalGetCashPositions().remove(cashPositionDto);
        }
	}

	/**
	 * Replaces the whole membership: every current element is detached through
	 * removeFromCashPositions, then each given element is attached through addToCashPositions.
	 */
	public void setCashPositions(List<CashPositionDto> cashPositions) {
		checkDisposed();
		// Java evaluates internalGetCashPositions() before the array argument, so the field is
		// non-null when size() is read; iterating an array copy keeps removals during the loop
		// from disturbing the iteration.
		for(CashPositionDto dto : internalGetCashPositions().toArray(new CashPositionDto[this.cashPositions.size()])) {
			removeFromCashPositions(dto);
		}
		// A null argument leaves the product with no cash positions attached.
		if(cashPositions == null) {
			return;
		}
		// Example: current [a, b], argument [b, c]: a and b get setProduct(null), then b and c get
		// setProduct(this), so b ends up attached again.
		for(CashPositionDto dto : cashPositions) {
			addToCashPositions(dto);
		}
	}

	/**
	 * Read-only live view of the price list; throws on a disposed object.
	 */
	public List<McustomerPriceDto> getPrices() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPrices());
	}

	/**
	 * Backing list, created empty on demand; no disposed check.
	 */
	public List<McustomerPriceDto> internalGetPrices() {
		if (prices == null) {
			prices = new ArrayList<>();
		}
		return this.prices;
	}

	/**
	 * Membership is changed on the child: its product becomes this object.
	 */
	public void addToPrices(McustomerPriceDto mcustomerPriceDto) {
		checkDisposed();
		mcustomerPriceDto.setProduct(this);
	}

	/**
	 * Sets the child's product to null; the list is not edited here.
	 */
	public void removeFromPrices(McustomerPriceDto mcustomerPriceDto) {
		checkDisposed();
		mcustomerPriceDto.setProduct(null);
	}

	/**
	 * Outside mapping mode: before-copy, append, then fire "prices"; in mapping mode nothing
	 * happens.
	 */
	public void internalAddToPrices(McustomerPriceDto mcustomerPriceDto) {
        if (!MappingContext.isMappingMode()) {
        	List<McustomerPriceDto> oldList = null;
			Object oldItems = null;
			// OppositeDtoList provides copy(); a plain list is copied with new ArrayList.
			if(internalGetPrices() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<McustomerPriceDto>)internalGetPrices()).copy();
			} else {
				oldItems = new ArrayList<McustomerPriceDto>(internalGetPrices());
			}
			internalGetPrices().add(mcustomerPriceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"prices\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetPrices(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			// Old value is the snapshot, new value is the live list.
			firePropertyChange("prices", oldItems, internalGetPrices());
        }
	}

	/**
	 * Removes the price record; the event "prices" fires only outside mapping mode.
	 */
	public void internalRemoveFromPrices(McustomerPriceDto mcustomerPriceDto) {
        if (!MappingContext.isMappingMode()) {
			List<McustomerPriceDto> oldList = null;
			Object oldItems = null;
			if(internalGetPrices() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<McustomerPriceDto>)internalGetPrices()).copy();
			} else {
				oldItems = new ArrayList<McustomerPriceDto>(internalGetPrices());
			}
			// Removes the first equal element; an absent one leaves the list unchanged.
			internalGetPrices().remove(mcustomerPriceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"prices\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetPrices(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("prices", oldItems, internalGetPrices());
        } else {
			// Mapping-mode removal happens without notification.
			internalGetPrices().remove(mcustomerPriceDto);
        }
	}

	/**
	 * Detaches all current prices, then attaches the given ones; null means "clear".
	 */
	public void setPrices(List<McustomerPriceDto> prices) {
		checkDisposed();
		// Array snapshot taken first so the removal loop does not iterate over a list that may
		// shrink under it.
		for(McustomerPriceDto dto : internalGetPrices().toArray(new McustomerPriceDto[this.prices.size()])) {
			removeFromPrices(dto);
		}
		// After the clearing loop, null stops here with an empty relationship.
		if(prices == null) {
			return;
		}
		for(McustomerPriceDto dto : prices) {
			addToPrices(dto);
		}
	}

	/**
	 * Read-only view over the live group price list.
	 */
	public List<MgroupPriceDto> getGroupprices() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGroupprices());
	}

	/**
	 * Lazily supplies an empty ArrayList if the field is null.
	 */
	public List<MgroupPriceDto> internalGetGroupprices() {
		if (groupprices == null) {
			groupprices = new ArrayList<>();
		}
		return this.groupprices;
	}

	/**
	 * Delegates to MgroupPriceDto.setProduct(this).
	 */
	public void addToGroupprices(MgroupPriceDto mgroupPriceDto) {
		checkDisposed();
		mgroupPriceDto.setProduct(this);
	}

	/**
	 * Delegates to MgroupPriceDto.setProduct(null).
	 */
	public void removeFromGroupprices(MgroupPriceDto mgroupPriceDto) {
		checkDisposed();
		mgroupPriceDto.setProduct(null);
	}

	/**
	 * Adds and fires "groupprices" with a before-copy, but only when not in mapping mode.
	 */
	public void internalAddToGroupprices(MgroupPriceDto mgroupPriceDto) {
        if (!MappingContext.isMappingMode()) {
        	List<MgroupPriceDto> oldList = null;
			Object oldItems = null;
			// Copy made before the add so the event's old value differs from the live list.
			if(internalGetGroupprices() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MgroupPriceDto>)internalGetGroupprices()).copy();
			} else {
				oldItems = new ArrayList<MgroupPriceDto>(internalGetGroupprices());
			}
			internalGetGroupprices().add(mgroupPriceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"groupprices\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetGroupprices(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("groupprices", oldItems, internalGetGroupprices());
        }
	}

	/**
	 * Outside mapping mode the removal is announced; inside it is silent.
	 */
	public void internalRemoveFromGroupprices(MgroupPriceDto mgroupPriceDto) {
        if (!MappingContext.isMappingMode()) {
			List<MgroupPriceDto> oldList = null;
			Object oldItems = null;
			if(internalGetGroupprices() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MgroupPriceDto>)internalGetGroupprices()).copy();
			} else {
				oldItems = new ArrayList<MgroupPriceDto>(internalGetGroupprices());
			}
			// remove drops only the first equal element.
			internalGetGroupprices().remove(mgroupPriceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"groupprices\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetGroupprices(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("groupprices", oldItems, internalGetGroupprices());
        } else {
			internalGetGroupprices().remove(mgroupPriceDto);
        }
	}

	/**
	 * Example: current [g1], argument empty list: g1 is detached and nothing is added, leaving no
	 * group prices.
	 */
	public void setGroupprices(List<MgroupPriceDto> groupprices) {
		checkDisposed();
		// internalGetGroupprices() runs before this.groupprices.size() is read, so a null field
		// has already been replaced.
		for(MgroupPriceDto dto : internalGetGroupprices().toArray(new MgroupPriceDto[this.groupprices.size()])) {
			removeFromGroupprices(dto);
		}
		if(groupprices == null) {
			return;
		}
		for(MgroupPriceDto dto : groupprices) {
			addToGroupprices(dto);
		}
	}

	/**
	 * Live read-only view of the GTIN list.
	 */
	public List<MgtinDto> getGtins() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGtins());
	}

	/**
	 * Creates the list on first use if it is null.
	 */
	public List<MgtinDto> internalGetGtins() {
		if (gtins == null) {
			gtins = new ArrayList<>();
		}
		return this.gtins;
	}

	/**
	 * Sets the GTIN's product to this product.
	 */
	public void addToGtins(MgtinDto mgtinDto) {
		checkDisposed();
		mgtinDto.setProduct(this);
	}

	/**
	 * Clears the GTIN's product reference.
	 */
	public void removeFromGtins(MgtinDto mgtinDto) {
		checkDisposed();
		mgtinDto.setProduct(null);
	}

	/**
	 * Appends and announces "gtins" outside mapping mode only.
	 */
	public void internalAddToGtins(MgtinDto mgtinDto) {
        if (!MappingContext.isMappingMode()) {
        	List<MgtinDto> oldList = null;
			Object oldItems = null;
			// Before-copy taken through copy() or a new ArrayList, depending on the list type.
			if(internalGetGtins() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MgtinDto>)internalGetGtins()).copy();
			} else {
				oldItems = new ArrayList<MgtinDto>(internalGetGtins());
			}
			internalGetGtins().add(mgtinDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"gtins\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetGtins(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("gtins", oldItems, internalGetGtins());
        }
	}

	/**
	 * Removes the GTIN; notification only outside mapping mode.
	 */
	public void internalRemoveFromGtins(MgtinDto mgtinDto) {
        if (!MappingContext.isMappingMode()) {
			List<MgtinDto> oldList = null;
			Object oldItems = null;
			if(internalGetGtins() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MgtinDto>)internalGetGtins()).copy();
			} else {
				oldItems = new ArrayList<MgtinDto>(internalGetGtins());
			}
			internalGetGtins().remove(mgtinDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"gtins\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetGtins(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("gtins", oldItems, internalGetGtins());
        } else {
			// Silent removal during mapping.
			internalGetGtins().remove(mgtinDto);
        }
	}

	/**
	 * Replaces all GTIN links: detach every current one, then attach each given one.
	 */
	public void setGtins(List<MgtinDto> gtins) {
		checkDisposed();
		// Iterates a copied array so detaching does not disturb the loop.
		for(MgtinDto dto : internalGetGtins().toArray(new MgtinDto[this.gtins.size()])) {
			removeFromGtins(dto);
		}
		if(gtins == null) {
			return;
		}
		for(MgtinDto dto : gtins) {
			addToGtins(dto);
		}
	}

	/**
	 * Read-only live view of the PLU page list.
	 */
	public List<MpluDto> getPlupages() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPlupages());
	}

	/**
	 * Supplies an empty ArrayList if the field is null.
	 */
	public List<MpluDto> internalGetPlupages() {
		if (plupages == null) {
			plupages = new ArrayList<>();
		}
		return this.plupages;
	}

	/**
	 * Sets the page's product to this product.
	 */
	public void addToPlupages(MpluDto mpluDto) {
		checkDisposed();
		mpluDto.setProduct(this);
	}

	/**
	 * Sets the page's product to null.
	 */
	public void removeFromPlupages(MpluDto mpluDto) {
		checkDisposed();
		mpluDto.setProduct(null);
	}

	/**
	 * Outside mapping mode: snapshot, append, fire "plupages".
	 */
	public void internalAddToPlupages(MpluDto mpluDto) {
        if (!MappingContext.isMappingMode()) {
        	List<MpluDto> oldList = null;
			Object oldItems = null;
			if(internalGetPlupages() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MpluDto>)internalGetPlupages()).copy();
			} else {
				oldItems = new ArrayList<MpluDto>(internalGetPlupages());
			}
			internalGetPlupages().add(mpluDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"plupages\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetPlupages(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("plupages", oldItems, internalGetPlupages());
        }
	}

	/**
	 * Removes a page; the event fires only outside mapping mode.
	 */
	public void internalRemoveFromPlupages(MpluDto mpluDto) {
        if (!MappingContext.isMappingMode()) {
			List<MpluDto> oldList = null;
			Object oldItems = null;
			if(internalGetPlupages() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MpluDto>)internalGetPlupages()).copy();
			} else {
				oldItems = new ArrayList<MpluDto>(internalGetPlupages());
			}
			internalGetPlupages().remove(mpluDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"plupages\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetPlupages(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("plupages", oldItems, internalGetPlupages());
        } else {
			internalGetPlupages().remove(mpluDto);
        }
	}

	/**
	 * Detach all, return on null, then attach each given page in order.
	 */
	public void setPlupages(List<MpluDto> plupages) {
		checkDisposed();
		// The size is read after internalGetPlupages() has ensured the field is non-null.
		for(MpluDto dto : internalGetPlupages().toArray(new MpluDto[this.plupages.size()])) {
			removeFromPlupages(dto);
		}
		if(plupages == null) {
			return;
		}
		for(MpluDto dto : plupages) {
			addToPlupages(dto);
		}
	}

	/**
	 * Read-only view over the empty page list.
	 */
	public List<MemptyDto> getEmptypages() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetEmptypages());
	}

	/**
	 * On-demand empty ArrayList when the field is null.
	 */
	public List<MemptyDto> internalGetEmptypages() {
		if (emptypages == null) {
			emptypages = new ArrayList<>();
		}
		return this.emptypages;
	}

	/**
	 * Membership goes through MemptyDto.setProduct(this).
	 */
	public void addToEmptypages(MemptyDto memptyDto) {
		checkDisposed();
		memptyDto.setProduct(this);
	}

	/**
	 * MemptyDto.setProduct(null) detaches it.
	 */
	public void removeFromEmptypages(MemptyDto memptyDto) {
		checkDisposed();
		memptyDto.setProduct(null);
	}

	/**
	 * Adds and fires "emptypages" with a before-copy; no effect in mapping mode.
	 */
	public void internalAddToEmptypages(MemptyDto memptyDto) {
        if (!MappingContext.isMappingMode()) {
        	List<MemptyDto> oldList = null;
			Object oldItems = null;
			if(internalGetEmptypages() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MemptyDto>)internalGetEmptypages()).copy();
			} else {
				oldItems = new ArrayList<MemptyDto>(internalGetEmptypages());
			}
			internalGetEmptypages().add(memptyDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"emptypages\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetEmptypages(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("emptypages", oldItems, internalGetEmptypages());
        }
	}

	/**
	 * Removes with notification, or silently during mapping.
	 */
	public void internalRemoveFromEmptypages(MemptyDto memptyDto) {
        if (!MappingContext.isMappingMode()) {
			List<MemptyDto> oldList = null;
			Object oldItems = null;
			if(internalGetEmptypages() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MemptyDto>)internalGetEmptypages()).copy();
			} else {
				oldItems = new ArrayList<MemptyDto>(internalGetEmptypages());
			}
			internalGetEmptypages().remove(memptyDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"emptypages\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetEmptypages(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("emptypages", oldItems, internalGetEmptypages());
        } else {
			internalGetEmptypages().remove(memptyDto);
        }
	}

	/**
	 * Example: argument null with two current pages: both are detached, then the method returns.
	 */
	public void setEmptypages(List<MemptyDto> emptypages) {
		checkDisposed();
		for(MemptyDto dto : internalGetEmptypages().toArray(new MemptyDto[this.emptypages.size()])) {
			removeFromEmptypages(dto);
		}
		if(emptypages == null) {
			return;
		}
		for(MemptyDto dto : emptypages) {
			addToEmptypages(dto);
		}
	}

	/**
	 * Read-only view over the system product list.
	 */
	public List<SystemproductDto> getSystemproduct() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSystemproduct());
	}

	/**
	 * Creates an empty list on demand.
	 */
	public List<SystemproductDto> internalGetSystemproduct() {
		if (systemproduct == null) {
			systemproduct = new ArrayList<>();
		}
		return this.systemproduct;
	}

	/**
	 * Sets the system product's product to this object.
	 */
	public void addToSystemproduct(SystemproductDto systemproductDto) {
		checkDisposed();
		systemproductDto.setProduct(this);
	}

	/**
	 * Sets the system product's product to null.
	 */
	public void removeFromSystemproduct(SystemproductDto systemproductDto) {
		checkDisposed();
		systemproductDto.setProduct(null);
	}

	/**
	 * Outside mapping mode: copy, add, fire "systemproduct".
	 */
	public void internalAddToSystemproduct(SystemproductDto systemproductDto) {
        if (!MappingContext.isMappingMode()) {
        	List<SystemproductDto> oldList = null;
			Object oldItems = null;
			if(internalGetSystemproduct() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<SystemproductDto>)internalGetSystemproduct()).copy();
			} else {
				oldItems = new ArrayList<SystemproductDto>(internalGetSystemproduct());
			}
			internalGetSystemproduct().add(systemproductDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"systemproduct\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetSystemproduct(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("systemproduct", oldItems, internalGetSystemproduct());
        }
	}

	/**
	 * Removes; notification only outside mapping mode.
	 */
	public void internalRemoveFromSystemproduct(SystemproductDto systemproductDto) {
        if (!MappingContext.isMappingMode()) {
			List<SystemproductDto> oldList = null;
			Object oldItems = null;
			if(internalGetSystemproduct() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<SystemproductDto>)internalGetSystemproduct()).copy();
			} else {
				oldItems = new ArrayList<SystemproductDto>(internalGetSystemproduct());
			}
			internalGetSystemproduct().remove(systemproductDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"systemproduct\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetSystemproduct(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("systemproduct", oldItems, internalGetSystemproduct());
        } else {
			internalGetSystemproduct().remove(systemproductDto);
        }
	}

	/**
	 * Clears current links through removeFromSystemproduct, then adds each element of the
	 * argument.
	 */
	public void setSystemproduct(List<SystemproductDto> systemproduct) {
		checkDisposed();
		// The array copy keeps the loop stable while the list is being emptied.
		for(SystemproductDto dto : internalGetSystemproduct().toArray(new SystemproductDto[this.systemproduct.size()])) {
			removeFromSystemproduct(dto);
		}
		if(systemproduct == null) {
			return;
		}
		for(SystemproductDto dto : systemproduct) {
			addToSystemproduct(dto);
		}
	}

	/**
	 * Read-only live view of the bundle list.
	 */
	public List<MbundleDto> getBundles() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetBundles());
	}

	/**
	 * Returns the backing list, creating it if it is null.
	 */
	public List<MbundleDto> internalGetBundles() {
		if (bundles == null) {
			bundles = new ArrayList<>();
		}
		return this.bundles;
	}

	/**
	 * Delegates to MbundleDto.setProduct(this).
	 */
	public void addToBundles(MbundleDto mbundleDto) {
		checkDisposed();
		mbundleDto.setProduct(this);
	}

	/**
	 * Delegates to MbundleDto.setProduct(null).
	 */
	public void removeFromBundles(MbundleDto mbundleDto) {
		checkDisposed();
		mbundleDto.setProduct(null);
	}

	/**
	 * Appends and fires "bundles" with the pre-change copy, except in mapping mode.
	 */
	public void internalAddToBundles(MbundleDto mbundleDto) {
        if (!MappingContext.isMappingMode()) {
        	List<MbundleDto> oldList = null;
			Object oldItems = null;
			if(internalGetBundles() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MbundleDto>)internalGetBundles()).copy();
			} else {
				oldItems = new ArrayList<MbundleDto>(internalGetBundles());
			}
			internalGetBundles().add(mbundleDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"bundles\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetBundles(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("bundles", oldItems, internalGetBundles());
        }
	}

	/**
	 * Removes the bundle, firing only when not mapping.
	 */
	public void internalRemoveFromBundles(MbundleDto mbundleDto) {
        if (!MappingContext.isMappingMode()) {
			List<MbundleDto> oldList = null;
			Object oldItems = null;
			if(internalGetBundles() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MbundleDto>)internalGetBundles()).copy();
			} else {
				oldItems = new ArrayList<MbundleDto>(internalGetBundles());
			}
			internalGetBundles().remove(mbundleDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"bundles\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetBundles(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("bundles", oldItems, internalGetBundles());
        } else {
			internalGetBundles().remove(mbundleDto);
        }
	}

	/**
	 * Replaces all bundle links: detach all, then attach each element given.
	 */
	public void setBundles(List<MbundleDto> bundles) {
		checkDisposed();
		for(MbundleDto dto : internalGetBundles().toArray(new MbundleDto[this.bundles.size()])) {
			removeFromBundles(dto);
		}
		if(bundles == null) {
			return;
		}
		for(MbundleDto dto : bundles) {
			addToBundles(dto);
		}
	}

	/**
	 * Read-only live view of isDependent.
	 */
	public List<MdependentDto> getIsDependent() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetIsDependent());
	}

	/**
	 * Empty list created on demand.
	 */
	public List<MdependentDto> internalGetIsDependent() {
		if (isDependent == null) {
			isDependent = new ArrayList<>();
		}
		return this.isDependent;
	}

	/**
	 * Sets the dependent record's product to this object, exactly as addToHasDependent does.
	 */
	public void addToIsDependent(MdependentDto mdependentDto) {
		checkDisposed();
		mdependentDto.setProduct(this);
	}

	/**
	 * Sets the record's product to null, exactly as removeFromHasDependent does.
	 */
	public void removeFromIsDependent(MdependentDto mdependentDto) {
		checkDisposed();
		mdependentDto.setProduct(null);
	}

	/**
	 * Appends and fires "isDependent" with a before-copy outside mapping mode.
	 */
	public void internalAddToIsDependent(MdependentDto mdependentDto) {
        if (!MappingContext.isMappingMode()) {
        	List<MdependentDto> oldList = null;
			Object oldItems = null;
			if(internalGetIsDependent() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MdependentDto>)internalGetIsDependent()).copy();
			} else {
				oldItems = new ArrayList<MdependentDto>(internalGetIsDependent());
			}
			internalGetIsDependent().add(mdependentDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"isDependent\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetIsDependent(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("isDependent", oldItems, internalGetIsDependent());
        }
	}

	/**
	 * Removes; event "isDependent" only outside mapping mode.
	 */
	public void internalRemoveFromIsDependent(MdependentDto mdependentDto) {
        if (!MappingContext.isMappingMode()) {
			List<MdependentDto> oldList = null;
			Object oldItems = null;
			if(internalGetIsDependent() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MdependentDto>)internalGetIsDependent()).copy();
			} else {
				oldItems = new ArrayList<MdependentDto>(internalGetIsDependent());
			}
			internalGetIsDependent().remove(mdependentDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"isDependent\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetIsDependent(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("isDependent", oldItems, internalGetIsDependent());
        } else {
			internalGetIsDependent().remove(mdependentDto);
        }
	}

	/**
	 * Detach every current element, then attach each given one; null just clears.
	 */
	public void setIsDependent(List<MdependentDto> isDependent) {
		checkDisposed();
		for(MdependentDto dto : internalGetIsDependent().toArray(new MdependentDto[this.isDependent.size()])) {
			removeFromIsDependent(dto);
		}
		if(isDependent == null) {
			return;
		}
		for(MdependentDto dto : isDependent) {
			addToIsDependent(dto);
		}
	}

	/**
	 * Read-only live view of hasDependent.
	 */
	public List<MdependentDto> getHasDependent() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetHasDependent());
	}

	/**
	 * Creates the list if the field is null.
	 */
	public List<MdependentDto> internalGetHasDependent() {
		if (hasDependent == null) {
			hasDependent = new ArrayList<>();
		}
		return this.hasDependent;
	}

	/**
	 * Calls setProduct(this) on the dependent record, the same call addToIsDependent makes.
	 */
	public void addToHasDependent(MdependentDto mdependentDto) {
		checkDisposed();
		mdependentDto.setProduct(this);
	}

	/**
	 * Calls setProduct(null) on the dependent record.
	 */
	public void removeFromHasDependent(MdependentDto mdependentDto) {
		checkDisposed();
		mdependentDto.setProduct(null);
	}

	/**
	 * Adds and fires "hasDependent"; nothing happens in mapping mode.
	 */
	public void internalAddToHasDependent(MdependentDto mdependentDto) {
        if (!MappingContext.isMappingMode()) {
        	List<MdependentDto> oldList = null;
			Object oldItems = null;
			if(internalGetHasDependent() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MdependentDto>)internalGetHasDependent()).copy();
			} else {
				oldItems = new ArrayList<MdependentDto>(internalGetHasDependent());
			}
			internalGetHasDependent().add(mdependentDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"hasDependent\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetHasDependent(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("hasDependent", oldItems, internalGetHasDependent());
        }
	}

	/**
	 * Removes; the event fires only outside mapping mode.
	 */
	public void internalRemoveFromHasDependent(MdependentDto mdependentDto) {
        if (!MappingContext.isMappingMode()) {
			List<MdependentDto> oldList = null;
			Object oldItems = null;
			if(internalGetHasDependent() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MdependentDto>)internalGetHasDependent()).copy();
			} else {
				oldItems = new ArrayList<MdependentDto>(internalGetHasDependent());
			}
			internalGetHasDependent().remove(mdependentDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"hasDependent\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetHasDependent(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("hasDependent", oldItems, internalGetHasDependent());
        } else {
			internalGetHasDependent().remove(mdependentDto);
        }
	}

	/**
	 * Same clear-then-add sequence as setIsDependent, through the hasDependent methods.
	 */
	public void setHasDependent(List<MdependentDto> hasDependent) {
		checkDisposed();
		for(MdependentDto dto : internalGetHasDependent().toArray(new MdependentDto[this.hasDependent.size()])) {
			removeFromHasDependent(dto);
		}
		if(hasDependent == null) {
			return;
		}
		for(MdependentDto dto : hasDependent) {
			addToHasDependent(dto);
		}
	}

	/**
	 * Read-only live view of the rebate list.
	 */
	public List<MgroupRebateDto> getRebates() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetRebates());
	}

	/**
	 * Empty ArrayList on demand.
	 */
	public List<MgroupRebateDto> internalGetRebates() {
		if (rebates == null) {
			rebates = new ArrayList<>();
		}
		return this.rebates;
	}

	/**
	 * Sets the rebate's product to this object.
	 */
	public void addToRebates(MgroupRebateDto mgroupRebateDto) {
		checkDisposed();
		mgroupRebateDto.setProduct(this);
	}

	/**
	 * Sets the rebate's product to null.
	 */
	public void removeFromRebates(MgroupRebateDto mgroupRebateDto) {
		checkDisposed();
		mgroupRebateDto.setProduct(null);
	}

	/**
	 * Snapshot, append and fire "rebates" when not mapping.
	 */
	public void internalAddToRebates(MgroupRebateDto mgroupRebateDto) {
        if (!MappingContext.isMappingMode()) {
        	List<MgroupRebateDto> oldList = null;
			Object oldItems = null;
			if(internalGetRebates() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MgroupRebateDto>)internalGetRebates()).copy();
			} else {
				oldItems = new ArrayList<MgroupRebateDto>(internalGetRebates());
			}
			internalGetRebates().add(mgroupRebateDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"rebates\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetRebates(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("rebates", oldItems, internalGetRebates());
        }
	}

	/**
	 * Removal with event outside mapping mode, silent inside it.
	 */
	public void internalRemoveFromRebates(MgroupRebateDto mgroupRebateDto) {
        if (!MappingContext.isMappingMode()) {
			List<MgroupRebateDto> oldList = null;
			Object oldItems = null;
			if(internalGetRebates() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<MgroupRebateDto>)internalGetRebates()).copy();
			} else {
				oldItems = new ArrayList<MgroupRebateDto>(internalGetRebates());
			}
			internalGetRebates().remove(mgroupRebateDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"rebates\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetRebates(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("rebates", oldItems, internalGetRebates());
        } else {
			internalGetRebates().remove(mgroupRebateDto);
        }
	}

	/**
	 * Example: current [r1, r2], argument [r3]: r1 and r2 are detached and r3 attached.
	 */
	public void setRebates(List<MgroupRebateDto> rebates) {
		checkDisposed();
		for(MgroupRebateDto dto : internalGetRebates().toArray(new MgroupRebateDto[this.rebates.size()])) {
			removeFromRebates(dto);
		}
		if(rebates == null) {
			return;
		}
		for(MgroupRebateDto dto : rebates) {
			addToRebates(dto);
		}
	}

	/**
	 * Read-only live view of mandatory group links.
	 */
	public List<ProductsMandatoryGroupDto> getMandatories() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetMandatories());
	}

	/**
	 * Backing list, created empty if the field is null.
	 */
	public List<ProductsMandatoryGroupDto> internalGetMandatories() {
		if (mandatories == null) {
			mandatories = new ArrayList<>();
		}
		return this.mandatories;
	}

	/**
	 * Sets the link's product to this object.
	 */
	public void addToMandatories(ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		checkDisposed();
		productsMandatoryGroupDto.setProduct(this);
	}

	/**
	 * Sets the link's product to null.
	 */
	public void removeFromMandatories(ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		checkDisposed();
		productsMandatoryGroupDto.setProduct(null);
	}

	/**
	 * Adds and fires "mandatories" outside mapping mode.
	 */
	public void internalAddToMandatories(ProductsMandatoryGroupDto productsMandatoryGroupDto) {
        if (!MappingContext.isMappingMode()) {
        	List<ProductsMandatoryGroupDto> oldList = null;
			Object oldItems = null;
			if(internalGetMandatories() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<ProductsMandatoryGroupDto>)internalGetMandatories()).copy();
			} else {
				oldItems = new ArrayList<ProductsMandatoryGroupDto>(internalGetMandatories());
			}
			internalGetMandatories().add(productsMandatoryGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"mandatories\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetMandatories(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("mandatories", oldItems, internalGetMandatories());
        }
	}

	/**
	 * Removes; notification only outside mapping mode.
	 */
	public void internalRemoveFromMandatories(ProductsMandatoryGroupDto productsMandatoryGroupDto) {
        if (!MappingContext.isMappingMode()) {
			List<ProductsMandatoryGroupDto> oldList = null;
			Object oldItems = null;
			if(internalGetMandatories() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<ProductsMandatoryGroupDto>)internalGetMandatories()).copy();
			} else {
				oldItems = new ArrayList<ProductsMandatoryGroupDto>(internalGetMandatories());
			}
			internalGetMandatories().remove(productsMandatoryGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"mandatories\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetMandatories(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("mandatories", oldItems, internalGetMandatories());
        } else {
			internalGetMandatories().remove(productsMandatoryGroupDto);
        }
	}

	/**
	 * Detach all current links, then attach each given one; checkMandatories is not changed.
	 */
	public void setMandatories(List<ProductsMandatoryGroupDto> mandatories) {
		checkDisposed();
		for(ProductsMandatoryGroupDto dto : internalGetMandatories().toArray(new ProductsMandatoryGroupDto[this.mandatories.size()])) {
			removeFromMandatories(dto);
		}
		if(mandatories == null) {
			return;
		}
		for(ProductsMandatoryGroupDto dto : mandatories) {
			addToMandatories(dto);
		}
	}

	/**
	 * Read-only view of exclusive group links.
	 */
	public List<ProductsExclusiveGroupDto> getExclusives() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExclusives());
	}

	/**
	 * Creates the list on demand.
	 */
	public List<ProductsExclusiveGroupDto> internalGetExclusives() {
		if (exclusives == null) {
			exclusives = new ArrayList<>();
		}
		return this.exclusives;
	}

	/**
	 * Sets the link's product to this object.
	 */
	public void addToExclusives(ProductsExclusiveGroupDto productsExclusiveGroupDto) {
		checkDisposed();
		productsExclusiveGroupDto.setProduct(this);
	}

	/**
	 * Sets the link's product to null.
	 */
	public void removeFromExclusives(ProductsExclusiveGroupDto productsExclusiveGroupDto) {
		checkDisposed();
		productsExclusiveGroupDto.setProduct(null);
	}

	/**
	 * Before-copy, append and fire "exclusives" unless mapping.
	 */
	public void internalAddToExclusives(ProductsExclusiveGroupDto productsExclusiveGroupDto) {
        if (!MappingContext.isMappingMode()) {
        	List<ProductsExclusiveGroupDto> oldList = null;
			Object oldItems = null;
			if(internalGetExclusives() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<ProductsExclusiveGroupDto>)internalGetExclusives()).copy();
			} else {
				oldItems = new ArrayList<ProductsExclusiveGroupDto>(internalGetExclusives());
			}
			internalGetExclusives().add(productsExclusiveGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"exclusives\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetExclusives(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("exclusives", oldItems, internalGetExclusives());
        }
	}

	/**
	 * Removes, announcing it only outside mapping mode.
	 */
	public void internalRemoveFromExclusives(ProductsExclusiveGroupDto productsExclusiveGroupDto) {
        if (!MappingContext.isMappingMode()) {
			List<ProductsExclusiveGroupDto> oldList = null;
			Object oldItems = null;
			if(internalGetExclusives() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<ProductsExclusiveGroupDto>)internalGetExclusives()).copy();
			} else {
				oldItems = new ArrayList<ProductsExclusiveGroupDto>(internalGetExclusives());
			}
			internalGetExclusives().remove(productsExclusiveGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"exclusives\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetExclusives(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("exclusives", oldItems, internalGetExclusives());
        } else {
			internalGetExclusives().remove(productsExclusiveGroupDto);
        }
	}

	/**
	 * Replaces all exclusive group links; the exclusive flag is left alone.
	 */
	public void setExclusives(List<ProductsExclusiveGroupDto> exclusives) {
		checkDisposed();
		for(ProductsExclusiveGroupDto dto : internalGetExclusives().toArray(new ProductsExclusiveGroupDto[this.exclusives.size()])) {
			removeFromExclusives(dto);
		}
		if(exclusives == null) {
			return;
		}
		for(ProductsExclusiveGroupDto dto : exclusives) {
			addToExclusives(dto);
		}
	}

	/**
	 * Read-only live view of supplier links.
	 */
	public List<SupplierProductDto> getSuppliers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSuppliers());
	}

	/**
	 * Empty list on demand.
	 */
	public List<SupplierProductDto> internalGetSuppliers() {
		if (suppliers == null) {
			suppliers = new ArrayList<>();
		}
		return this.suppliers;
	}

	/**
	 * Sets the supplier link's product to this object.
	 */
	public void addToSuppliers(SupplierProductDto supplierProductDto) {
		checkDisposed();
		supplierProductDto.setProduct(this);
	}

	/**
	 * Sets the supplier link's product to null.
	 */
	public void removeFromSuppliers(SupplierProductDto supplierProductDto) {
		checkDisposed();
		supplierProductDto.setProduct(null);
	}

	/**
	 * Adds and fires "suppliers" outside mapping mode.
	 */
	public void internalAddToSuppliers(SupplierProductDto supplierProductDto) {
        if (!MappingContext.isMappingMode()) {
        	List<SupplierProductDto> oldList = null;
			Object oldItems = null;
			if(internalGetSuppliers() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<SupplierProductDto>)internalGetSuppliers()).copy();
			} else {
				oldItems = new ArrayList<SupplierProductDto>(internalGetSuppliers());
			}
			internalGetSuppliers().add(supplierProductDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"suppliers\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetSuppliers(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("suppliers", oldItems, internalGetSuppliers());
        }
	}

	/**
	 * Removes; event only outside mapping mode.
	 */
	public void internalRemoveFromSuppliers(SupplierProductDto supplierProductDto) {
        if (!MappingContext.isMappingMode()) {
			List<SupplierProductDto> oldList = null;
			Object oldItems = null;
			if(internalGetSuppliers() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<SupplierProductDto>)internalGetSuppliers()).copy();
			} else {
				oldItems = new ArrayList<SupplierProductDto>(internalGetSuppliers());
			}
			internalGetSuppliers().remove(supplierProductDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"suppliers\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetSuppliers(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("suppliers", oldItems, internalGetSuppliers());
        } else {
			internalGetSuppliers().remove(supplierProductDto);
        }
	}

	/**
	 * Clear-then-add replacement of supplier links; null leaves none.
	 */
	public void setSuppliers(List<SupplierProductDto> suppliers) {
		checkDisposed();
		for(SupplierProductDto dto : internalGetSuppliers().toArray(new SupplierProductDto[this.suppliers.size()])) {
			removeFromSuppliers(dto);
		}
		if(suppliers == null) {
			return;
		}
		for(SupplierProductDto dto : suppliers) {
			addToSuppliers(dto);
		}
	}

	/**
	 * Read-only live view of tare contributions.
	 */
	public List<TareContributionDto> getTarecon() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTarecon());
	}

	/**
	 * Creates the list if it is null.
	 */
	public List<TareContributionDto> internalGetTarecon() {
		if (tarecon == null) {
			tarecon = new ArrayList<>();
		}
		return this.tarecon;
	}

	/**
	 * Sets the contribution's product to this object.
	 */
	public void addToTarecon(TareContributionDto tareContributionDto) {
		checkDisposed();
		tareContributionDto.setProduct(this);
	}

	/**
	 * Sets the contribution's product to null.
	 */
	public void removeFromTarecon(TareContributionDto tareContributionDto) {
		checkDisposed();
		tareContributionDto.setProduct(null);
	}

	/**
	 * Snapshot, append, fire "tarecon" outside mapping mode.
	 */
	public void internalAddToTarecon(TareContributionDto tareContributionDto) {
        if (!MappingContext.isMappingMode()) {
        	List<TareContributionDto> oldList = null;
			Object oldItems = null;
			if(internalGetTarecon() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<TareContributionDto>)internalGetTarecon()).copy();
			} else {
				oldItems = new ArrayList<TareContributionDto>(internalGetTarecon());
			}
			internalGetTarecon().add(tareContributionDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"tarecon\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetTarecon(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("tarecon", oldItems, internalGetTarecon());
        }
	}

	/**
	 * Removes; the "tarecon" event fires only when not mapping.
	 */
	public void internalRemoveFromTarecon(TareContributionDto tareContributionDto) {
        if (!MappingContext.isMappingMode()) {
			List<TareContributionDto> oldList = null;
			Object oldItems = null;
			if(internalGetTarecon() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<TareContributionDto>)internalGetTarecon()).copy();
			} else {
				oldItems = new ArrayList<TareContributionDto>(internalGetTarecon());
			}
			internalGetTarecon().remove(tareContributionDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"tarecon\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetTarecon(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("tarecon", oldItems, internalGetTarecon());
        } else {
			internalGetTarecon().remove(tareContributionDto);
        }
	}

	/**
	 * Detach all contributions, then attach each given one.
	 */
	public void setTarecon(List<TareContributionDto> tarecon) {
		checkDisposed();
		for(TareContributionDto dto : internalGetTarecon().toArray(new TareContributionDto[this.tarecon.size()])) {
			removeFromTarecon(dto);
		}
		if(tarecon == null) {
			return;
		}
		for(TareContributionDto dto : tarecon) {
			addToTarecon(dto);
		}
	}

	/**
	 * Read-only live view of the tare list.
	 */
	public List<TareDto> getTare() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTare());
	}

	/**
	 * Empty ArrayList supplied on demand.
	 */
	public List<TareDto> internalGetTare() {
		if (tare == null) {
			tare = new ArrayList<>();
		}
		return this.tare;
	}

	/**
	 * Sets the tare record's product to this object.
	 */
	public void addToTare(TareDto tareDto) {
		checkDisposed();
		tareDto.setProduct(this);
	}

	/**
	 * Sets the tare record's product to null.
	 */
	public void removeFromTare(TareDto tareDto) {
		checkDisposed();
		tareDto.setProduct(null);
	}

	/**
	 * Adds and fires "tare" with the before-copy, unless mapping.
	 */
	public void internalAddToTare(TareDto tareDto) {
        if (!MappingContext.isMappingMode()) {
        	List<TareDto> oldList = null;
			Object oldItems = null;
			if(internalGetTare() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<TareDto>)internalGetTare()).copy();
			} else {
				oldItems = new ArrayList<TareDto>(internalGetTare());
			}
			internalGetTare().add(tareDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"tare\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetTare(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("tare", oldItems, internalGetTare());
        }
	}

	/**
	 * Removes; silent in mapping mode.
	 */
	public void internalRemoveFromTare(TareDto tareDto) {
        if (!MappingContext.isMappingMode()) {
			List<TareDto> oldList = null;
			Object oldItems = null;
			if(internalGetTare() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<TareDto>)internalGetTare()).copy();
			} else {
				oldItems = new ArrayList<TareDto>(internalGetTare());
			}
			internalGetTare().remove(tareDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"tare\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetTare(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("tare", oldItems, internalGetTare());
        } else {
			internalGetTare().remove(tareDto);
        }
	}

	/**
	 * Replaces all tare links; the tarecon list is unaffected.
	 */
	public void setTare(List<TareDto> tare) {
		checkDisposed();
		for(TareDto dto : internalGetTare().toArray(new TareDto[this.tare.size()])) {
			removeFromTare(dto);
		}
		if(tare == null) {
			return;
		}
		for(TareDto dto : tare) {
			addToTare(dto);
		}
	}

	/**
	 * Read-only live view of licence fractions.
	 */
	public List<LicenceFractionDto> getLicences() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetLicences());
	}

	/**
	 * Creates the list if the field is null.
	 */
	public List<LicenceFractionDto> internalGetLicences() {
		if (licences == null) {
			licences = new ArrayList<>();
		}
		return this.licences;
	}

	/**
	 * Sets the fraction's product to this object.
	 */
	public void addToLicences(LicenceFractionDto licenceFractionDto) {
		checkDisposed();
		licenceFractionDto.setProduct(this);
	}

	/**
	 * Sets the fraction's product to null.
	 */
	public void removeFromLicences(LicenceFractionDto licenceFractionDto) {
		checkDisposed();
		licenceFractionDto.setProduct(null);
	}

	/**
	 * Adds and fires "licences" outside mapping mode.
	 */
	public void internalAddToLicences(LicenceFractionDto licenceFractionDto) {
        if (!MappingContext.isMappingMode()) {
        	List<LicenceFractionDto> oldList = null;
			Object oldItems = null;
			if(internalGetLicences() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<LicenceFractionDto>)internalGetLicences()).copy();
			} else {
				oldItems = new ArrayList<LicenceFractionDto>(internalGetLicences());
			}
			internalGetLicences().add(licenceFractionDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"licences\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetLicences(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("licences", oldItems, internalGetLicences());
        }
	}

	/**
	 * Removes; notification only outside mapping mode.
	 */
	public void internalRemoveFromLicences(LicenceFractionDto licenceFractionDto) {
        if (!MappingContext.isMappingMode()) {
			List<LicenceFractionDto> oldList = null;
			Object oldItems = null;
			if(internalGetLicences() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<LicenceFractionDto>)internalGetLicences()).copy();
			} else {
				oldItems = new ArrayList<LicenceFractionDto>(internalGetLicences());
			}
			internalGetLicences().remove(licenceFractionDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"licences\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetLicences(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("licences", oldItems, internalGetLicences());
        } else {
			internalGetLicences().remove(licenceFractionDto);
        }
	}

	/**
	 * Detach every current fraction, then attach each given one.
	 */
	public void setLicences(List<LicenceFractionDto> licences) {
		checkDisposed();
		for(LicenceFractionDto dto : internalGetLicences().toArray(new LicenceFractionDto[this.licences.size()])) {
			removeFromLicences(dto);
		}
		if(licences == null) {
			return;
		}
		for(LicenceFractionDto dto : licences) {
			addToLicences(dto);
		}
	}

	/**
	 * Read-only live view of group heads.
	 */
	public List<ProductGroupHeadDto> getGroupHeads() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGroupHeads());
	}

	/**
	 * Empty list on demand.
	 */
	public List<ProductGroupHeadDto> internalGetGroupHeads() {
		if (groupHeads == null) {
			groupHeads = new ArrayList<>();
		}
		return this.groupHeads;
	}

	/**
	 * Sets the group head's product to this object.
	 */
	public void addToGroupHeads(ProductGroupHeadDto productGroupHeadDto) {
		checkDisposed();
		productGroupHeadDto.setProduct(this);
	}

	/**
	 * Sets the group head's product to null.
	 */
	public void removeFromGroupHeads(ProductGroupHeadDto productGroupHeadDto) {
		checkDisposed();
		productGroupHeadDto.setProduct(null);
	}

	/**
	 * Snapshot, append and fire "groupHeads" when not mapping.
	 */
	public void internalAddToGroupHeads(ProductGroupHeadDto productGroupHeadDto) {
        if (!MappingContext.isMappingMode()) {
        	List<ProductGroupHeadDto> oldList = null;
			Object oldItems = null;
			if(internalGetGroupHeads() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<ProductGroupHeadDto>)internalGetGroupHeads()).copy();
			} else {
				oldItems = new ArrayList<ProductGroupHeadDto>(internalGetGroupHeads());
			}
			internalGetGroupHeads().add(productGroupHeadDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"groupHeads\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetGroupHeads(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("groupHeads", oldItems, internalGetGroupHeads());
        }
	}

	/**
	 * Removes; event only outside mapping mode.
	 */
	public void internalRemoveFromGroupHeads(ProductGroupHeadDto productGroupHeadDto) {
        if (!MappingContext.isMappingMode()) {
			List<ProductGroupHeadDto> oldList = null;
			Object oldItems = null;
			if(internalGetGroupHeads() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<ProductGroupHeadDto>)internalGetGroupHeads()).copy();
			} else {
				oldItems = new ArrayList<ProductGroupHeadDto>(internalGetGroupHeads());
			}
			internalGetGroupHeads().remove(productGroupHeadDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"groupHeads\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetGroupHeads(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("groupHeads", oldItems, internalGetGroupHeads());
        } else {
			internalGetGroupHeads().remove(productGroupHeadDto);
        }
	}

	/**
	 * Clear-then-add replacement of group heads.
	 */
	public void setGroupHeads(List<ProductGroupHeadDto> groupHeads) {
		checkDisposed();
		for(ProductGroupHeadDto dto : internalGetGroupHeads().toArray(new ProductGroupHeadDto[this.groupHeads.size()])) {
			removeFromGroupHeads(dto);
		}
		if(groupHeads == null) {
			return;
		}
		for(ProductGroupHeadDto dto : groupHeads) {
			addToGroupHeads(dto);
		}
	}

	/**
	 * Read-only live view of customer assortment entries.
	 */
	public List<CustomerAssortmentDto> getCustomers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCustomers());
	}

	/**
	 * Creates the list if it is null.
	 */
	public List<CustomerAssortmentDto> internalGetCustomers() {
		if (customers == null) {
			customers = new ArrayList<>();
		}
		return this.customers;
	}

	/**
	 * Sets the entry's product to this object.
	 */
	public void addToCustomers(CustomerAssortmentDto customerAssortmentDto) {
		checkDisposed();
		customerAssortmentDto.setProduct(this);
	}

	/**
	 * Sets the entry's product to null.
	 */
	public void removeFromCustomers(CustomerAssortmentDto customerAssortmentDto) {
		checkDisposed();
		customerAssortmentDto.setProduct(null);
	}

	/**
	 * Adds and fires "customers" outside mapping mode.
	 */
	public void internalAddToCustomers(CustomerAssortmentDto customerAssortmentDto) {
        if (!MappingContext.isMappingMode()) {
        	List<CustomerAssortmentDto> oldList = null;
			Object oldItems = null;
			if(internalGetCustomers() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<CustomerAssortmentDto>)internalGetCustomers()).copy();
			} else {
				oldItems = new ArrayList<CustomerAssortmentDto>(internalGetCustomers());
			}
			internalGetCustomers().add(customerAssortmentDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetCustomers(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("customers", oldItems, internalGetCustomers());
        }
	}

	/**
	 * Removes; silent during mapping.
	 */
	public void internalRemoveFromCustomers(CustomerAssortmentDto customerAssortmentDto) {
        if (!MappingContext.isMappingMode()) {
			List<CustomerAssortmentDto> oldList = null;
			Object oldItems = null;
			if(internalGetCustomers() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<CustomerAssortmentDto>)internalGetCustomers()).copy();
			} else {
				oldItems = new ArrayList<CustomerAssortmentDto>(internalGetCustomers());
			}
			internalGetCustomers().remove(customerAssortmentDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetCustomers(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("customers", oldItems, internalGetCustomers());
        } else {
			internalGetCustomers().remove(customerAssortmentDto);
        }
	}

	/**
	 * Detach all customer entries, then attach each given one.
	 */
	public void setCustomers(List<CustomerAssortmentDto> customers) {
		checkDisposed();
		for(CustomerAssortmentDto dto : internalGetCustomers().toArray(new CustomerAssortmentDto[this.customers.size()])) {
			removeFromCustomers(dto);
		}
		if(customers == null) {
			return;
		}
		for(CustomerAssortmentDto dto : customers) {
			addToCustomers(dto);
		}
	}

	/**
	 * Read-only live view of supplements; posSupplementMode is separate state.
	 */
	public List<ProductSupplementDto> getSupplements() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplements());
	}

	/**
	 * Empty ArrayList on demand.
	 */
	public List<ProductSupplementDto> internalGetSupplements() {
		if (supplements == null) {
			supplements = new ArrayList<>();
		}
		return this.supplements;
	}

	/**
	 * Sets the supplement's product to this object.
	 */
	public void addToSupplements(ProductSupplementDto productSupplementDto) {
		checkDisposed();
		productSupplementDto.setProduct(this);
	}

	/**
	 * Sets the supplement's product to null.
	 */
	public void removeFromSupplements(ProductSupplementDto productSupplementDto) {
		checkDisposed();
		productSupplementDto.setProduct(null);
	}

	/**
	 * Snapshot, append and fire "supplements" outside mapping mode.
	 */
	public void internalAddToSupplements(ProductSupplementDto productSupplementDto) {
        if (!MappingContext.isMappingMode()) {
        	List<ProductSupplementDto> oldList = null;
			Object oldItems = null;
			if(internalGetSupplements() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<ProductSupplementDto>)internalGetSupplements()).copy();
			} else {
				oldItems = new ArrayList<ProductSupplementDto>(internalGetSupplements());
			}
			internalGetSupplements().add(productSupplementDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"supplements\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetSupplements(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("supplements", oldItems, internalGetSupplements());
        }
	}

	/**
	 * Removes; the event fires only when not mapping.
	 */
	public void internalRemoveFromSupplements(ProductSupplementDto productSupplementDto) {
        if (!MappingContext.isMappingMode()) {
			List<ProductSupplementDto> oldList = null;
			Object oldItems = null;
			if(internalGetSupplements() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<ProductSupplementDto>)internalGetSupplements()).copy();
			} else {
				oldItems = new ArrayList<ProductSupplementDto>(internalGetSupplements());
			}
			internalGetSupplements().remove(productSupplementDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"supplements\", {}, {}, {} ) to {} listeners",
					Integer.valueOf(this.hashCode()),
					oldItems,
					internalGetSupplements(),
					Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
			}
			firePropertyChange("supplements", oldItems, internalGetSupplements());
        } else {
			internalGetSupplements().remove(productSupplementDto);
        }
	}

	/**
	 * Replaces all supplement links by detaching every current one and attaching each given one.
	 */
	public void setSupplements(List<ProductSupplementDto> supplements) {
		checkDisposed();
		for(ProductSupplementDto dto : internalGetSupplements().toArray(new ProductSupplementDto[this.supplements.size()])) {
			removeFromSupplements(dto);
		}
		if(supplements == null) {
			return;
		}
		for(ProductSupplementDto dto : supplements) {
			addToSupplements(dto);
		}
	}

	/**
	 * Returns the domain key string even after dispose, logging the read at debug level.
	 */
	public String getDkname() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return dkname;
	}

	/**
	 * Stores and fires "dkname"; uniqueness of the key is not checked here.
	 */
	public void setDkname(String dkname) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.dkname != dkname) {
			log.debug("firePropertyChange(\"dkname\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.dkname,
				dkname,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old key captured for the event.
		String oldDkname = this.dkname;
		this.dkname = dkname;
		firePropertyChange("dkname", oldDkname, dkname);
	}

	/**
	 * Hidden field read, tolerated after dispose.
	 */
	public String getSname() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return sname;
	}

	/**
	 * Stores and fires "sname"; product_name is unaffected.
	 */
	public void setSname(String sname) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.sname != sname) {
			log.debug("firePropertyChange(\"sname\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.sname,
				sname,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Previous value kept for listeners.
		String oldSname = this.sname;
		this.sname = sname;
		firePropertyChange("sname", oldSname, sname);
	}

	/**
	 * Hidden field read, tolerated after dispose.
	 */
	public String getSbrand() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return sbrand;
	}

	/**
	 * Stores and fires "sbrand"; brand_name is unaffected.
	 */
	public void setSbrand(String sbrand) {
		checkDisposed();
		if (log.isDebugEnabled() &&this.sbrand != sbrand) {
			log.debug("firePropertyChange(\"sbrand\", {}, {}, {} ) to {} listeners",
				Integer.valueOf(this.hashCode()),
				this.sbrand,
				sbrand,
				Integer.valueOf(propertyChangeSupport.getPropertyChangeListeners().length));
		}
		// Old value captured before the swap.
		String oldSbrand = this.sbrand;
		this.sbrand = sbrand;
		firePropertyChange("sbrand", oldSbrand, sbrand);
	}

	/**
	 * Unlike the other plain getters it neither checks nor logs the disposed state.
	 */
	public boolean getNoInversion() {
		return noInversion;
	}

	/**
	 * Still refuses a disposed object, but writes no debug line before firing "noInversion".
	 */
	public void setNoInversion(boolean noInversion) {
		checkDisposed();
		// Boxed old flag for the event.
		Boolean oldNoInversion = this.noInversion;
		this.noInversion = noInversion;
		firePropertyChange("noInversion", oldNoInversion, noInversion);
	}

	/**
	 * Loads the "owner" attribute once under the usual guards; a load that yields null leaves the
	 * flag true, so null is returned from then on.
	 */
	public OwnerDto getOwner() {
		checkDisposed();
		if (!$$ownerResolved && owner == null) {
			// Needs a detached entity and a direction other than to-entity mapping; otherwise the
			// flag stays false and a later call can retry.
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// Raised before the resolver runs so a nested getOwner call cannot start a second
				// load.
				$$ownerResolved = true;
				// Uses the resolver without type arguments, so the result is cast to OwnerDto.
				owner = (OwnerDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						OwnerDto.class,
						"owner").resolve();
			}
		}
		return this.owner;
	}

	/**
	 * Assigns and fires "owner" with no lazy load first and no update on the owner side.
	 */
	public void setOwner(OwnerDto owner) {
		checkDisposed();
		// Marked resolved so a later getOwner keeps this assignment, even a null one.
		$$ownerResolved = true;
		OwnerDto oldOwner = this.owner;
		this.owner = owner;
		firePropertyChange("owner", oldOwner, owner);
	}

	/**
	 * Flag read only; never loads the owner.
	 */
	public boolean is$$ownerResolved() {
		return $$ownerResolved;
	}

	/**
	 * Reads the event source and then forwards the whole event to the base class, which does any
	 * handling.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object origin = event.getSource();
        super.propertyChange(event);
	}

}
