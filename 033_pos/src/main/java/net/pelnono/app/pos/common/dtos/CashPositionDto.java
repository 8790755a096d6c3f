/*
 * Holds one cash position as a bean whose every setter call is announced as a property-change
 * event, and keeps its links to related DTOs consistent on both sides. Setters refuse to run after
 * disposal, capture the old value and fire a change. To-one references are loaded lazily from the
 * detached entity on first read; a per-reference resolved flag stops further loading once a load
 * has been tried or a value set. Slip, shop, product, bundle and pricechange also move this
 * position between the parents' collections. The six child lists are built in the constructor and
 * are changed through the child's own back-reference setter.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Marked as a DTO for the runtime. It extends the UUID base DTO for id, disposal, mapping context
 * and change support, and implements PropertyChangeListener so it can be handed to its child lists
 * as their listener.
 */
@IsDto
public class CashPositionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances and used only for debug output. Each setter checks isDebugEnabled
	 * before building its message, so the listener count and the hashCode are computed only when
	 * debug logging is on.
	 */
	private static Logger log = LoggerFactory.getLogger(CashPositionDto.class);

	private int num;

	@Properties(properties = { @Property(key = "DATE_TIME", value = "SECOND") })
	@Valid
	private Date now;

	/**
	 * Boxed, so it can be null until a quantity is entered. In DecimalFormat syntax "#0.###" keeps
	 * at most three fraction digits and drops trailing zeros: 2.5 shows as 2.5, 3.0 as 3, and
	 * 0.12345 as 0.123.
	 */
	@Properties(properties = { @Property(key = "decimalformat", value = "#0.###") })
	private Double quantity;

	/**
	 * In DecimalFormat syntax "###,##0.000" groups thousands and always shows three decimals, so
	 * 1234.5 renders as 1,234.500.
	 */
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.000") })
	private Double price;

	/**
	 * Primitive, so it starts at 0.0 and can never be null, unlike the boxed amount fields. Its
	 * setter boxes the old value to Double before firing the event.
	 */
	private double rebate;

	private int points;

	private int pointsNeeded;

	private double licenceFee;

	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private Double amount;

	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private Double tax;

	/**
	 * Set to true as soon as the slip has been lazily loaded or explicitly set. From then on
	 * getSlip returns the field as is, even when it is null.
	 */
	@Hidden
	private boolean $$slipResolved;
	/**
	 * Parent slip. setSlip keeps this position in the slip's positions collection via
	 * internalRemoveFromPositions and internalAddToPositions. FilterDepth 0 limits how deep this
	 * reference is followed.
	 */
	@DomainReference

	@FilterDepth(depth = 0)
	private CashSlipDto slip;

	/**
	 * Typed as CashSlipDto like slip, but tied to a different collection on the slip. setShop
	 * maintains it through internalAddToPassedon and internalRemoveFromPassedon, so the two
	 * references never share a list.
	 */
	@Hidden
	private boolean $$shopResolved;
	@DomainReference

	@FilterDepth(depth = 0)
	private CashSlipDto shop;

	@Hidden
	private boolean $$productResolved;
	@DomainReference

	@FilterDepth(depth = 0)
	private MproductDto product;

	@Hidden
	private boolean $$systemResolved;
	@DomainReference

	@FilterDepth(depth = 0)
	private SystemproductDto system;

	@Hidden
	private boolean $$salestaxResolved;
	@DomainReference

	@FilterDepth(depth = 0)
	private SalesTaxDto salestax;

	/**
	 * Child list filled through each CashPositionSelectionDto's cashposition back-reference. Both
	 * this list and source hold CashPositionSelectionDto; they differ only in which reference of
	 * the child points here.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashPositionSelectionDto> targets;
	/**
	 * Holds the CashPositionSelectionDto entries whose target reference points at this position.
	 * It is the second view of the same child type, next to targets.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashPositionSelectionDto> source;
	/**
	 * Holds the ClaimSelectionDto children whose targep reference points at this position. It is
	 * built in installLazyCollections with the path "targep.id".
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<ClaimSelectionDto> sources;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<WeighingPositionDto> weighings;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashPositionSupplDto> supplements;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<LicenceDto> licences;

	private int kind;

	private boolean taxIncluded;

	@Hidden
	private boolean $$bundleResolved;
	@DomainReference

	@FilterDepth(depth = 0)
	private MbundleDto bundle;

	private String rebatecode;

	private double coderebate;

	private String payfree_id;

	@Hidden
	private boolean $$pricechangeResolved;
	@DomainReference

	@FilterDepth(depth = 0)
	private ChangeReasonDto pricechange;

	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private Double sliprebate;

	@Hidden
	private boolean $$priceTypeResolved;
	@DomainReference

	@FilterDepth(depth = 0)
	private PriceTypeDto priceType;

	private int rebateControl;

	private boolean noRebate;

	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private Double gesamtbetrag;

	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private Double netAmount;

	private String reference;

	private String description;

	private String voucher;

	private String unit;

	/**
	 * Hidden from generated presentation. The field is plain state with an eventing setter, and
	 * nothing in this class derives it.
	 */
	@Hidden
	private String claimSelectionsReference;

	@Hidden
	private String claimSelectionsTargetProductId;

	private String claimSelectionsClaimId;

	private int scoreScale;

	private int scored;


	/**
	 * The base constructor runs first, so getMappingContext and the id supplier are available when
	 * the lists are built in installLazyCollections.
	 */
	public CashPositionDto() {
		super();
		installLazyCollections();
	}

	/**
	 * Replaces every child list with a lazy list that knows the child type, this parent, the
	 * child's property path back to the parent, and a supplier of this DTO's id. The superclass
	 * version is called first so base-class collections exist before these are created.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
		final Supplier<Object> Id_supplier = Id_supplier();
		// The last constructor argument is this instance again, in its role as
		// PropertyChangeListener. Each list gets its own supplier, although every supplier reads
		// the same id.
		targets = new OppositeContainmentDtoList(getMappingContext(), CashPositionSelectionDto.class, this,
				"cashposition.id", Id_supplier, this);

		final Supplier<Object> Id_supplier0 = Id_supplier();
		source = new OppositeContainmentDtoList(getMappingContext(), CashPositionSelectionDto.class, this,
				"target.id", Id_supplier0, this);

		final Supplier<Object> Id_supplier1 = Id_supplier();
		sources = new OppositeContainmentDtoList(getMappingContext(), ClaimSelectionDto.class, this, "targep.id",
				Id_supplier1, this);

		final Supplier<Object> Id_supplier2 = Id_supplier();
		weighings = new OppositeContainmentDtoList(getMappingContext(), WeighingPositionDto.class, this, "position.id",
				Id_supplier2, this);

		final Supplier<Object> Id_supplier3 = Id_supplier();
		licences = new OppositeContainmentDtoList(getMappingContext(), LicenceDto.class, this, "position.id",
				Id_supplier3, this);

		// Same shape as the lists above. Here the supplier is created inline, which gives the same
		// behaviour as the named locals.
		supplements = new OppositeContainmentDtoList(getMappingContext(), CashPositionSupplDto.class, this, "position.id",
				Id_supplier(), this);
	}

	/**
	 * The intersection cast makes the lambda Serializable, so lists that keep the supplier can be
	 * serialized together with the DTO. The id is read at each call, not captured, so an id
	 * assigned after construction is still seen.
	 */
	private Supplier<Object> Id_supplier() {
		final Supplier<Object> Id_supplier = (Supplier<Object> & Serializable) () -> this.getId();
		return Id_supplier;
	}

	/**
	 * Guards every setter and the reference and collection getters. A disposed instance throws a
	 * RuntimeException whose message includes its toString.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Makes disposal idempotent: a second call returns before super.dispose runs again.
	 */
	@Dispose
	public void dispose() {
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	// property num -----------------------------------------------------------------

	public int getNum() {
		// Plain-value getters only log when the object is disposed and still return the stored
		// value. The reference and collection getters throw instead, through checkDisposed.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return num;
	}

	/**
	 * Pattern used by every scalar setter: reject a disposed object, optionally log the
	 * transition, remember the old value, assign, then fire. The order matters, because the event
	 * must carry the value from before the assignment.
	 */
	public void setNum(int num) {
		checkDisposed();
		// The message is written only when debug is on and the value differs. Primitives are
		// compared by value here and objects by reference; this check affects only logging, not
		// whether the event is fired.
		if (log.isDebugEnabled()) {
			if (this.num != num) {
				log.debug("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", this.hashCode(), this.num, num,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		// Boxing the old int lets it be passed as an Object old value, next to the new int that is
		// autoboxed in the fire call.
		Integer oldVal = (Integer) this.num;

		this.num = num;
		// Fired on every call, even when the value is unchanged. Whether listeners hear about an
		// equal value depends on the base-class firePropertyChange.
		firePropertyChange("num", oldVal, num);
	}

	// property now -----------------------------------------------------------------

	public Date getNow() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return now;
	}

	/**
	 * Stores the caller's Date object itself. A later mutation of that Date changes this field
	 * without any event.
	 */
	public void setNow(Date now) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.now != now) {
				log.debug("firePropertyChange(\"now\", {}, {}, {} ) to {} listeners", this.hashCode(), this.now, now,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Date oldVal = (Date) this.now;

		this.now = now;
		firePropertyChange("now", oldVal, now);
	}

	// property quantity -----------------------------------------------------------------

	public Double getQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return quantity;
	}

	/**
	 * Accepts null, which clears the quantity. The old value may also be null, so the event can
	 * carry null on either side.
	 */
	public void setQuantity(Double quantity) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.quantity != quantity) {
				log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.quantity, quantity, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Double oldVal = (Double) this.quantity;

		this.quantity = quantity;
		firePropertyChange("quantity", oldVal, quantity);
	}

	// property price -----------------------------------------------------------------

	public Double getPrice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return price;
	}

	public void setPrice(Double price) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.price != price) {
				log.debug("firePropertyChange(\"price\", {}, {}, {} ) to {} listeners", this.hashCode(), this.price,
						price, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Double oldVal = (Double) this.price;

		this.price = price;
		firePropertyChange("price", oldVal, price);
	}

	// property rebate -----------------------------------------------------------------

	public double getRebate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rebate;
	}

	/**
	 * The primitive old value is boxed to Double for the event. For example, 0.0 becomes Double
	 * 0.0 and a new 5.0 is passed as Double 5.0.
	 */
	public void setRebate(double rebate) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.rebate != rebate) {
				log.debug("firePropertyChange(\"rebate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.rebate,
						rebate, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Double oldVal = (Double) this.rebate;

		this.rebate = rebate;
		firePropertyChange("rebate", oldVal, rebate);
	}

	// property points -----------------------------------------------------------------

	public int getPoints() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return points;
	}

	public void setPoints(int points) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.points != points) {
				log.debug("firePropertyChange(\"points\", {}, {}, {} ) to {} listeners", this.hashCode(), this.points,
						points, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Integer oldVal = (Integer) this.points;

		this.points = points;
		firePropertyChange("points", oldVal, points);
	}

	// property pointsNeeded -----------------------------------------------------------------

	public int getPointsNeeded() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pointsNeeded;
	}

	public void setPointsNeeded(int pointsNeeded) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.pointsNeeded != pointsNeeded) {
				log.debug("firePropertyChange(\"pointsNeeded\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.pointsNeeded, pointsNeeded,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Integer oldVal = (Integer) this.pointsNeeded;

		this.pointsNeeded = pointsNeeded;
		firePropertyChange("pointsNeeded", oldVal, pointsNeeded);
	}

	// property licenceFee -----------------------------------------------------------------

	public double getLicenceFee() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return licenceFee;
	}

	public void setLicenceFee(double licenceFee) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.licenceFee != licenceFee) {
				log.debug("firePropertyChange(\"licenceFee\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.licenceFee, licenceFee, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Double oldVal = (Double) this.licenceFee;

		this.licenceFee = licenceFee;
		firePropertyChange("licenceFee", oldVal, licenceFee);
	}

	// property amount -----------------------------------------------------------------

	public Double getAmount() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return amount;
	}

	/**
	 * Same flow as the other boxed setters. A null amount is stored and fired as is, with no
	 * default applied.
	 */
	public void setAmount(Double amount) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.amount != amount) {
				log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", this.hashCode(), this.amount,
						amount, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Double oldVal = (Double) this.amount;

		this.amount = amount;
		firePropertyChange("amount", oldVal, amount);
	}

	// property tax -----------------------------------------------------------------

	public Double getTax() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return tax;
	}

	public void setTax(Double tax) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.tax != tax) {
				log.debug("firePropertyChange(\"tax\", {}, {}, {} ) to {} listeners", this.hashCode(), this.tax, tax,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Double oldVal = (Double) this.tax;

		this.tax = tax;
		firePropertyChange("tax", oldVal, tax);
	}

	// property slip -----------------------------------------------------------------

	public CashSlipDto getSlip() {
		// Unlike the scalar getters, reading a reference on a disposed object throws.
		checkDisposed();
		// Lazy loading runs only once, and only when nothing is set yet, a detached entity exists,
		// and the mapping context is not currently mapping toward the entity. The flag is set
		// before resolving, so a resolver that returns null is not asked again.
		if (!$$slipResolved) {
			if (!$$slipResolved && this.slip == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$slipResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						getClass(), CashSlipDto.class, "slip");
				this.slip = (CashSlipDto) resolver.resolve();
			}
		}
		return slip;
	}

	/**
	 * Keeps both sides consistent: this position leaves the old slip's positions collection and
	 * joins the new one. Setting the same slip again removes it and adds it back.
	 */
	public void setSlip(CashSlipDto slip) {
		checkDisposed();
		// When clearing an unresolved reference, the old slip is loaded first. Without this,
		// this.slip would still be null and the previous slip would keep this position in its
		// collection.
		if (slip == null && !$$slipResolved) {
			getSlip();
		}

		// detach from the previous slip
		if (this.slip != null) {
			// Detaching must happen before internalSetSlip overwrites the field, because
			// afterwards the previous slip can no longer be reached.
			this.slip.internalRemoveFromPositions(this);
		}

		// Assigns the field, marks it resolved and fires the "slip" change. Only after that is
		// this.slip the new value that the attach step below uses.
		internalSetSlip(slip);

		// attach to the new slip
		if (this.slip != null) {
			// Skipped when the new slip is null, so clearing only detaches.
			this.slip.internalAddToPositions(this);
		}
	}

	/**
	 * One-sided assignment that leaves the slip's collection alone. It is public so the slip side
	 * can update this reference while maintaining its own list. It also marks the reference
	 * resolved so no later read overwrites it.
	 */
	public void internalSetSlip(CashSlipDto slip) {
		// Without this, a following getSlip could find a null field and replace an explicit null
		// with the value loaded from the entity.
		$$slipResolved = true; // prevents from lazy loading
		if (log.isDebugEnabled()) {
			if (this.slip != slip) {
				log.debug("firePropertyChange(\"slip\", {}, {}, {} ) to {} listeners", this.hashCode(), this.slip, slip,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		CashSlipDto oldVal = this.slip;

		this.slip = slip;
		firePropertyChange("slip", oldVal, slip);
	}

	/**
	 * Tells callers whether reading getSlip could still trigger a load from the detached entity.
	 */
	public boolean is$$slipResolved() {
		return $$slipResolved;
	}
	// property shop -----------------------------------------------------------------

	public CashSlipDto getShop() {
		checkDisposed();
		if (!$$shopResolved) {
			if (!$$shopResolved && this.shop == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$shopResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						getClass(), CashSlipDto.class, "shop");
				this.shop = (CashSlipDto) resolver.resolve();
			}
		}
		return shop;
	}

	/**
	 * Same detach-then-attach order as setSlip, working on the slip's passedon collection instead
	 * of positions.
	 */
	public void setShop(CashSlipDto shop) {
		checkDisposed();
		if (shop == null && !$$shopResolved) {
			getShop();
		}

		// detach from the previous shop
		if (this.shop != null) {
			// Removal goes through the internal method on the old shop slip, which is expected not
			// to call back into setShop.
			this.shop.internalRemoveFromPassedon(this);
		}

		internalSetShop(shop);

		// attach to the new shop
		if (this.shop != null) {
			this.shop.internalAddToPassedon(this);
		}
	}

	public void internalSetShop(CashSlipDto shop) {
		$$shopResolved = true; // prevents from lazy loading
		if (log.isDebugEnabled()) {
			if (this.shop != shop) {
				log.debug("firePropertyChange(\"shop\", {}, {}, {} ) to {} listeners", this.hashCode(), this.shop, shop,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		CashSlipDto oldVal = this.shop;

		this.shop = shop;
		firePropertyChange("shop", oldVal, shop);
	}

	public boolean is$$shopResolved() {
		return $$shopResolved;
	}
	// property product -----------------------------------------------------------------

	public MproductDto getProduct() {
		// Same one-time lazy load as getSlip, resolving the "product" property as an MproductDto.
		checkDisposed();
		if (!$$productResolved) {
			if (!$$productResolved && this.product == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$productResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						getClass(), MproductDto.class, "product");
				this.product = (MproductDto) resolver.resolve();
			}
		}
		return product;
	}

	/**
	 * Moves this position between products' cash-position collections. Passing null loads the
	 * unresolved old product first, so it can be detached.
	 */
	public void setProduct(MproductDto product) {
		checkDisposed();
		if (product == null && !$$productResolved) {
			getProduct();
		}

		// detach from the previous product
		if (this.product != null) {
			this.product.internalRemoveFromCashPositions(this);
		}

		internalSetProduct(product);

		// attach to the new product
		if (this.product != null) {
			this.product.internalAddToCashPositions(this);
		}
	}

	public void internalSetProduct(MproductDto product) {
		$$productResolved = true; // prevents from lazy loading
		if (log.isDebugEnabled()) {
			if (this.product != product) {
				log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", this.hashCode(), this.product,
						product, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		MproductDto oldVal = this.product;

		this.product = product;
		firePropertyChange("product", oldVal, product);
	}

	public boolean is$$productResolved() {
		return $$productResolved;
	}
	// property system -----------------------------------------------------------------

	public SystemproductDto getSystem() {
		checkDisposed();
		if (!$$systemResolved) {
			if (!$$systemResolved && this.system == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$systemResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						getClass(), SystemproductDto.class, "system");
				this.system = (SystemproductDto) resolver.resolve();
			}
		}
		return system;
	}

	/**
	 * Unidirectional: only this field changes, and no collection on the system product is touched.
	 * Setting a value also stops any later lazy load.
	 */
	public void setSystem(SystemproductDto system) {
		checkDisposed();
		// Marked before assigning, so even a null set here counts as resolved, and getSystem will
		// not load over it.
		this.$$systemResolved = true; // prevents from lazy loading
		if (log.isDebugEnabled()) {
			if (this.system != system) {
				log.debug("firePropertyChange(\"system\", {}, {}, {} ) to {} listeners", this.hashCode(), this.system,
						system, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		SystemproductDto oldVal = (SystemproductDto) this.system;

		this.system = system;
		firePropertyChange("system", oldVal, system);
	}

	public boolean is$$systemResolved() {
		return $$systemResolved;
	}
	// property salestax -----------------------------------------------------------------

	public SalesTaxDto getSalestax() {
		checkDisposed();
		if (!$$salestaxResolved) {
			if (!$$salestaxResolved && this.salestax == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$salestaxResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						getClass(), SalesTaxDto.class, "salestax");
				this.salestax = (SalesTaxDto) resolver.resolve();
			}
		}
		return salestax;
	}

	/**
	 * Like setSystem: only the field and the event change, and no opposite side is maintained.
	 */
	public void setSalestax(SalesTaxDto salestax) {
		checkDisposed();
		this.$$salestaxResolved = true; // prevents from lazy loading
		if (log.isDebugEnabled()) {
			if (this.salestax != salestax) {
				log.debug("firePropertyChange(\"salestax\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.salestax, salestax,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		SalesTaxDto oldVal = (SalesTaxDto) this.salestax;

		this.salestax = salestax;
		firePropertyChange("salestax", oldVal, salestax);
	}

	public boolean is$$salestaxResolved() {
		return $$salestaxResolved;
	}
	/**
	 * Callers get a read-only view, so changes must go through addToTargets, removeFromTargets or
	 * setTargets. The view reflects later changes to the underlying list.
	 */
	public List<CashPositionSelectionDto> getTargets() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTargets());
	}

	/**
	 * Returns the live list, which the internal methods mutate directly. The ArrayList fallback
	 * covers a null field, for example when the lazy list was never installed.
	 */
	public List<CashPositionSelectionDto> internalGetTargets() {
		if (targets == null) {
			targets = new ArrayList<>();
		}
		return targets;
	}

	/**
	 * Membership is changed through the child's setCashposition rather than by touching the list
	 * here. That keeps the child's reference and this collection consistent.
	 */
	public void addToTargets(CashPositionSelectionDto cashPositionSelectionDto) {
		checkDisposed();
		cashPositionSelectionDto.setCashposition(this);
	}

	/**
	 * Clears the child's back-reference to this position, which is how the child leaves this list.
	 */
	public void removeFromTargets(CashPositionSelectionDto cashPositionSelectionDto) {
		checkDisposed();
		cashPositionSelectionDto.setCashposition(null);
	}

	/**
	 * Called from the child side when its back-reference is set. In mapping mode nothing is added
	 * and no event is fired; the list contents are left to the mapping step.
	 */
	public void internalAddToTargets(CashPositionSelectionDto cashPositionSelectionDto) {
		// in mapping mode the list is left untouched
		if(MappingContext.isMappingMode()) { 
			return;
		}
		List<CashPositionSelectionDto> oldList = null;
		Object oldListHash;
		// The old value is copied before the change so the event carries two distinct states. An
		// opposite DTO list supplies its own copy, and any other list is copied into a new
		// ArrayList.
		if (this.internalGetTargets() instanceof AbstractOppositeDtoList) {
			oldListHash = ((AbstractOppositeDtoList) this.internalGetTargets()).copy();
		} else {
			oldListHash = new ArrayList<>(this.internalGetTargets());
		}
		((List) this.internalGetTargets()).add(cashPositionSelectionDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"targets\", {}, {}, {} ) to {} listeners", this.hashCode(), oldListHash,
					this.internalGetTargets(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The new value is the live list itself, not a snapshot, so listeners that keep it see
		// later changes too.
		firePropertyChange("targets", oldListHash, this.internalGetTargets());
	}

	/**
	 * Mirror of internalAddToTargets. In mapping mode, however, the element is still removed,
	 * silently.
	 */
	public void internalRemoveFromTargets(CashPositionSelectionDto cashPositionSelectionDto) {
		// in mapping mode the element is removed without firing an event
		if(MappingContext.isMappingMode()) { 
			// Removal uses List.remove(Object), so it removes one matching entry if present and
			// does nothing if absent.
			internalGetTargets().remove(cashPositionSelectionDto);
			return;
		}
		List<CashPositionSelectionDto> oldList = null;
		Object oldListHash;
		if (this.internalGetTargets() instanceof AbstractOppositeDtoList) {
			oldListHash = ((AbstractOppositeDtoList) this.internalGetTargets()).copy();
		} else {
			oldListHash = new ArrayList<>(this.internalGetTargets());
		}
		((List) this.internalGetTargets()).remove(cashPositionSelectionDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"targets\", {}, {}, {} ) to {} listeners", this.hashCode(), oldListHash,
					this.internalGetTargets(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("targets", oldListHash, this.internalGetTargets());
	}

	/**
	 * Replaces the whole membership: every current child is detached, then each child in the
	 * argument is attached. For example, with current [a, b] and argument [c], a and b get a null
	 * cashposition and c gets this position.
	 */
	public void setTargets(List<CashPositionSelectionDto> targets) {
		checkDisposed();

		// Iterates over an array copy, because detaching each child can change this list during
		// the loop.
		for (CashPositionSelectionDto e : internalGetTargets().toArray(new CashPositionSelectionDto[this.targets.size()])) {
			removeFromTargets(e);
		}

		// A null argument clears the collection without adding anything.
		if (targets == null) {
			return;
		}

		// The argument list is only read; the children it holds are re-pointed at this position
		// one by one.
		for (CashPositionSelectionDto e : targets) {
			addToTargets(e);
		}
	}
	/**
	 * Read-only view of the children whose target is this position.
	 */
	public List<CashPositionSelectionDto> getSource() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSource());
	}

	public List<CashPositionSelectionDto> internalGetSource() {
		if (source == null) {
			source = new ArrayList<>();
		}
		return source;
	}

	/**
	 * Attaches through the child's setTarget, the back-reference behind the source list.
	 */
	public void addToSource(CashPositionSelectionDto cashPositionSelectionDto) {
		checkDisposed();
		cashPositionSelectionDto.setTarget(this);
	}

	public void removeFromSource(CashPositionSelectionDto cashPositionSelectionDto) {
		checkDisposed();
		cashPositionSelectionDto.setTarget(null);
	}

	public void internalAddToSource(CashPositionSelectionDto cashPositionSelectionDto) {
		// in mapping mode the list is left untouched
		if(MappingContext.isMappingMode()) { 
			return;
		}
		List<CashPositionSelectionDto> oldList = null;
		Object oldListHash;
		if (this.internalGetSource() instanceof AbstractOppositeDtoList) {
			oldListHash = ((AbstractOppositeDtoList) this.internalGetSource()).copy();
		} else {
			oldListHash = new ArrayList<>(this.internalGetSource());
		}
		((List) this.internalGetSource()).add(cashPositionSelectionDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"source\", {}, {}, {} ) to {} listeners", this.hashCode(), oldListHash,
					this.internalGetSource(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("source", oldListHash, this.internalGetSource());
	}

	public void internalRemoveFromSource(CashPositionSelectionDto cashPositionSelectionDto) {
		// in mapping mode the element is removed without firing an event
		if(MappingContext.isMappingMode()) { 
			internalGetSource().remove(cashPositionSelectionDto);
			return;
		}
		List<CashPositionSelectionDto> oldList = null;
		Object oldListHash;
		if (this.internalGetSource() instanceof AbstractOppositeDtoList) {
			oldListHash = ((AbstractOppositeDtoList) this.internalGetSource()).copy();
		} else {
			oldListHash = new ArrayList<>(this.internalGetSource());
		}
		((List) this.internalGetSource()).remove(cashPositionSelectionDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"source\", {}, {}, {} ) to {} listeners", this.hashCode(), oldListHash,
					this.internalGetSource(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("source", oldListHash, this.internalGetSource());
	}

	/**
	 * Same replace semantics as setTargets: detach all current entries from an array snapshot,
	 * then attach the new ones; null leaves the list empty.
	 */
	public void setSource(List<CashPositionSelectionDto> source) {
		checkDisposed();

		for (CashPositionSelectionDto e : internalGetSource().toArray(new CashPositionSelectionDto[this.source.size()])) {
			removeFromSource(e);
		}

		if (source == null) {
			return;
		}

		for (CashPositionSelectionDto e : source) {
			addToSource(e);
		}
	}
	/**
	 * Read-only view of the claim selections whose targep reference points here.
	 */
	public List<ClaimSelectionDto> getSources() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSources());
	}

	public List<ClaimSelectionDto> internalGetSources() {
		if (sources == null) {
			sources = new ArrayList<>();
		}
		return sources;
	}

	/**
	 * The child's setTargep is the single point that changes this membership, in both directions.
	 */
	public void addToSources(ClaimSelectionDto claimSelectionDto) {
		checkDisposed();
		claimSelectionDto.setTargep(this);
	}

	public void removeFromSources(ClaimSelectionDto claimSelectionDto) {
		checkDisposed();
		claimSelectionDto.setTargep(null);
	}

	public void internalAddToSources(ClaimSelectionDto claimSelectionDto) {
		// in mapping mode the list is left untouched
		if(MappingContext.isMappingMode()) { 
			return;
		}
		List<ClaimSelectionDto> oldList = null;
		Object oldListHash;
		if (this.internalGetSources() instanceof AbstractOppositeDtoList) {
			oldListHash = ((AbstractOppositeDtoList) this.internalGetSources()).copy();
		} else {
			oldListHash = new ArrayList<>(this.internalGetSources());
		}
		((List) this.internalGetSources()).add(claimSelectionDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"sources\", {}, {}, {} ) to {} listeners", this.hashCode(), oldListHash,
					this.internalGetSources(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("sources", oldListHash, this.internalGetSources());
	}

	public void internalRemoveFromSources(ClaimSelectionDto claimSelectionDto) {
		// in mapping mode the element is removed without firing an event
		if(MappingContext.isMappingMode()) { 
			internalGetSources().remove(claimSelectionDto);
			return;
		}
		List<ClaimSelectionDto> oldList = null;
		Object oldListHash;
		if (this.internalGetSources() instanceof AbstractOppositeDtoList) {
			oldListHash = ((AbstractOppositeDtoList) this.internalGetSources()).copy();
		} else {
			oldListHash = new ArrayList<>(this.internalGetSources());
		}
		((List) this.internalGetSources()).remove(claimSelectionDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"sources\", {}, {}, {} ) to {} listeners", this.hashCode(), oldListHash,
					this.internalGetSources(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("sources", oldListHash, this.internalGetSources());
	}

	public void setSources(List<ClaimSelectionDto> sources) {
		checkDisposed();

		for (ClaimSelectionDto e : internalGetSources().toArray(new ClaimSelectionDto[this.sources.size()])) {
			removeFromSources(e);
		}

		if (sources == null) {
			return;
		}

		for (ClaimSelectionDto e : sources) {
			addToSources(e);
		}
	}
	/**
	 * Read-only view of the weighing positions linked to this position.
	 */
	public List<WeighingPositionDto> getWeighings() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetWeighings());
	}

	public List<WeighingPositionDto> internalGetWeighings() {
		if (weighings == null) {
			weighings = new ArrayList<>();
		}
		return weighings;
	}

	/**
	 * The weighing position's setPosition is what moves it into or out of this list.
	 */
	public void addToWeighings(WeighingPositionDto weighingPositionDto) {
		checkDisposed();
		weighingPositionDto.setPosition(this);
	}

	public void removeFromWeighings(WeighingPositionDto weighingPositionDto) {
		checkDisposed();
		weighingPositionDto.setPosition(null);
	}

	public void internalAddToWeighings(WeighingPositionDto weighingPositionDto) {
		// in mapping mode the list is left untouched
		if(MappingContext.isMappingMode()) { 
			return;
		}
		List<WeighingPositionDto> oldList = null;
		Object oldListHash;
		if (this.internalGetWeighings() instanceof AbstractOppositeDtoList) {
			oldListHash = ((AbstractOppositeDtoList) this.internalGetWeighings()).copy();
		} else {
			oldListHash = new ArrayList<>(this.internalGetWeighings());
		}
		((List) this.internalGetWeighings()).add(weighingPositionDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"weighings\", {}, {}, {} ) to {} listeners", this.hashCode(), oldListHash,
					this.internalGetWeighings(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("weighings", oldListHash, this.internalGetWeighings());
	}

	public void internalRemoveFromWeighings(WeighingPositionDto weighingPositionDto) {
		// in mapping mode the element is removed without firing an event
		if(MappingContext.isMappingMode()) { 
			internalGetWeighings().remove(weighingPositionDto);
			return;
		}
		List<WeighingPositionDto> oldList = null;
		Object oldListHash;
		if (this.internalGetWeighings() instanceof AbstractOppositeDtoList) {
			oldListHash = ((AbstractOppositeDtoList) this.internalGetWeighings()).copy();
		} else {
			oldListHash = new ArrayList<>(this.internalGetWeighings());
		}
		((List) this.internalGetWeighings()).remove(weighingPositionDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"weighings\", {}, {}, {} ) to {} listeners", this.hashCode(), oldListHash,
					this.internalGetWeighings(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("weighings", oldListHash, this.internalGetWeighings());
	}

	/**
	 * Clears all weighings first, then attaches the given ones. Passing an empty list or null both
	 * leave none attached.
	 */
	public void setWeighings(List<WeighingPositionDto> weighings) {
		checkDisposed();

		for (WeighingPositionDto e : internalGetWeighings().toArray(new WeighingPositionDto[this.weighings.size()])) {
			removeFromWeighings(e);
		}

		if (weighings == null) {
			return;
		}

		for (WeighingPositionDto e : weighings) {
			addToWeighings(e);
		}
	}
	/**
	 * Read-only view of the supplement children linked by their position reference.
	 */
	public List<CashPositionSupplDto> getSupplements() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplements());
	}

	public List<CashPositionSupplDto> internalGetSupplements() {
		if (supplements == null) {
			supplements = new ArrayList<>();
		}
		return supplements;
	}

	/**
	 * Delegates to the supplement's setPosition, which keeps both sides in step.
	 */
	public void addToSupplements(CashPositionSupplDto cashPositionSupplDto) {
		checkDisposed();
		cashPositionSupplDto.setPosition(this);
	}

	public void removeFromSupplements(CashPositionSupplDto cashPositionSupplDto) {
		checkDisposed();
		cashPositionSupplDto.setPosition(null);
	}

	public void internalAddToSupplements(CashPositionSupplDto cashPositionSupplDto) {
		// in mapping mode the list is left untouched
		if(MappingContext.isMappingMode()) { 
			return;
		}
		List<CashPositionSupplDto> oldList = null;
		Object oldListHash;
		if (this.internalGetSupplements() instanceof AbstractOppositeDtoList) {
			oldListHash = ((AbstractOppositeDtoList) this.internalGetSupplements()).copy();
		} else {
			oldListHash = new ArrayList<>(this.internalGetSupplements());
		}
		((List) this.internalGetSupplements()).add(cashPositionSupplDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"supplements\", {}, {}, {} ) to {} listeners", this.hashCode(), oldListHash,
					this.internalGetSupplements(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("supplements", oldListHash, this.internalGetSupplements());
	}

	public void internalRemoveFromSupplements(CashPositionSupplDto cashPositionSupplDto) {
		// in mapping mode the element is removed without firing an event
		if(MappingContext.isMappingMode()) { 
			internalGetSupplements().remove(cashPositionSupplDto);
			return;
		}
		List<CashPositionSupplDto> oldList = null;
		Object oldListHash;
		if (this.internalGetSupplements() instanceof AbstractOppositeDtoList) {
			oldListHash = ((AbstractOppositeDtoList) this.internalGetSupplements()).copy();
		} else {
			oldListHash = new ArrayList<>(this.internalGetSupplements());
		}
		((List) this.internalGetSupplements()).remove(cashPositionSupplDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"supplements\", {}, {}, {} ) to {} listeners", this.hashCode(), oldListHash,
					this.internalGetSupplements(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("supplements", oldListHash, this.internalGetSupplements());
	}

	/**
	 * Same clear-then-attach flow as the other collection setters, applied to supplements.
	 */
	public void setSupplements(List<CashPositionSupplDto> supplements) {
		checkDisposed();

		for (CashPositionSupplDto e : internalGetSupplements().toArray(new CashPositionSupplDto[this.supplements.size()])) {
			removeFromSupplements(e);
		}

		if (supplements == null) {
			return;
		}

		for (CashPositionSupplDto e : supplements) {
			addToSupplements(e);
		}
	}
	/**
	 * Read-only view of the licences whose position reference points at this DTO.
	 */
	public List<LicenceDto> getLicences() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetLicences());
	}

	public List<LicenceDto> internalGetLicences() {
		if (licences == null) {
			licences = new ArrayList<>();
		}
		return licences;
	}

	/**
	 * Attaches through the licence's setPosition rather than by adding to the list directly.
	 */
	public void addToLicences(LicenceDto licenceDto) {
		checkDisposed();
		licenceDto.setPosition(this);
	}

	public void removeFromLicences(LicenceDto licenceDto) {
		checkDisposed();
		licenceDto.setPosition(null);
	}

	public void internalAddToLicences(LicenceDto licenceDto) {
		// in mapping mode the list is left untouched
		if(MappingContext.isMappingMode()) { 
			return;
		}
		List<LicenceDto> oldList = null;
		Object oldListHash;
		if (this.internalGetLicences() instanceof AbstractOppositeDtoList) {
			oldListHash = ((AbstractOppositeDtoList) this.internalGetLicences()).copy();
		} else {
			oldListHash = new ArrayList<>(this.internalGetLicences());
		}
		((List) this.internalGetLicences()).add(licenceDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"licences\", {}, {}, {} ) to {} listeners", this.hashCode(), oldListHash,
					this.internalGetLicences(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("licences", oldListHash, this.internalGetLicences());
	}

	public void internalRemoveFromLicences(LicenceDto licenceDto) {
		// in mapping mode the element is removed without firing an event
		if(MappingContext.isMappingMode()) { 
			internalGetLicences().remove(licenceDto);
			return;
		}
		List<LicenceDto> oldList = null;
		Object oldListHash;
		if (this.internalGetLicences() instanceof AbstractOppositeDtoList) {
			oldListHash = ((AbstractOppositeDtoList) this.internalGetLicences()).copy();
		} else {
			oldListHash = new ArrayList<>(this.internalGetLicences());
		}
		((List) this.internalGetLicences()).remove(licenceDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"licences\", {}, {}, {} ) to {} listeners", this.hashCode(), oldListHash,
					this.internalGetLicences(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("licences", oldListHash, this.internalGetLicences());
	}

	/**
	 * Replaces the licences: every current licence gets a null position, then each given licence
	 * is pointed here.
	 */
	public void setLicences(List<LicenceDto> licences) {
		checkDisposed();

		for (LicenceDto e : internalGetLicences().toArray(new LicenceDto[this.licences.size()])) {
			removeFromLicences(e);
		}

		if (licences == null) {
			return;
		}

		for (LicenceDto e : licences) {
			addToLicences(e);
		}
	}
	// property kind -----------------------------------------------------------------

	public int getKind() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return kind;
	}

	/**
	 * Primitive int property with the standard eventing setter; the old value is boxed to Integer
	 * for the event.
	 */
	public void setKind(int kind) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.kind != kind) {
				log.debug("firePropertyChange(\"kind\", {}, {}, {} ) to {} listeners", this.hashCode(), this.kind, kind,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Integer oldVal = (Integer) this.kind;

		this.kind = kind;
		firePropertyChange("kind", oldVal, kind);
	}

	// property taxIncluded -----------------------------------------------------------------

	public boolean getTaxIncluded() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return taxIncluded;
	}

	/**
	 * Boolean flag; the old value is boxed to Boolean so it can travel in the event.
	 */
	public void setTaxIncluded(boolean taxIncluded) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.taxIncluded != taxIncluded) {
				log.debug("firePropertyChange(\"taxIncluded\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.taxIncluded, taxIncluded, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Boolean oldVal = (Boolean) this.taxIncluded;

		this.taxIncluded = taxIncluded;
		firePropertyChange("taxIncluded", oldVal, taxIncluded);
	}

	// property bundle -----------------------------------------------------------------

	public MbundleDto getBundle() {
		// One-time lazy load of the "bundle" reference, with the same conditions as the other
		// to-one getters.
		checkDisposed();
		if (!$$bundleResolved) {
			if (!$$bundleResolved && this.bundle == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$bundleResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						getClass(), MbundleDto.class, "bundle");
				this.bundle = (MbundleDto) resolver.resolve();
			}
		}
		return bundle;
	}

	/**
	 * Moves this position between bundles' cash-position collections. A null argument on an
	 * unresolved bundle first loads the current one, so it can be detached.
	 */
	public void setBundle(MbundleDto bundle) {
		checkDisposed();
		if (bundle == null && !$$bundleResolved) {
			getBundle();
		}

		// detach from the previous bundle
		if (this.bundle != null) {
			this.bundle.internalRemoveFromCashpositions(this);
		}

		// set the new bundle and attach to it
		internalSetBundle(bundle);
		if (this.bundle != null) {
			this.bundle.internalAddToCashpositions(this);
		}
	}

	/**
	 * One-sided assignment used by the bundle side. It marks the reference resolved and fires
	 * "bundle" without touching any collection.
	 */
	public void internalSetBundle(MbundleDto bundle) {
		this.$$bundleResolved = true; // prevents from lazy loading
		if (log.isDebugEnabled()) {
			if (this.bundle != bundle) {
				log.debug("firePropertyChange(\"bundle\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bundle,
						bundle,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		MbundleDto oldVal = (MbundleDto) this.bundle;

		this.bundle = bundle;
		firePropertyChange("bundle", oldVal, bundle);
	}

	public boolean is$$bundleResolved() {
		return $$bundleResolved;
	}
	// property rebatecode -----------------------------------------------------------------

	public String getRebatecode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rebatecode;
	}

	/**
	 * Strings are compared by reference only for the debug message; the assignment and the event
	 * happen regardless.
	 */
	public void setRebatecode(String rebatecode) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.rebatecode != rebatecode) {
				log.debug("firePropertyChange(\"rebatecode\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.rebatecode, rebatecode, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String oldVal = (String) this.rebatecode;

		this.rebatecode = rebatecode;
		firePropertyChange("rebatecode", oldVal, rebatecode);
	}

	// property coderebate -----------------------------------------------------------------

	public double getCoderebate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return coderebate;
	}

	/**
	 * Primitive double with the standard flow; the old value is boxed to Double for the event.
	 */
	public void setCoderebate(double coderebate) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.coderebate != coderebate) {
				log.debug("firePropertyChange(\"coderebate\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.coderebate, coderebate, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Double oldVal = (Double) this.coderebate;

		this.coderebate = coderebate;
		firePropertyChange("coderebate", oldVal, coderebate);
	}

	// property payfree_id -----------------------------------------------------------------

	public String getPayfree_id() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return payfree_id;
	}

	public void setPayfree_id(String payfree_id) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.payfree_id != payfree_id) {
				log.debug("firePropertyChange(\"payfree_id\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.payfree_id, payfree_id, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String oldVal = (String) this.payfree_id;

		this.payfree_id = payfree_id;
		firePropertyChange("payfree_id", oldVal, payfree_id);
	}

	// property pricechange -----------------------------------------------------------------

	public ChangeReasonDto getPricechange() {
		// One-time lazy load of the "pricechange" reason, under the same four conditions as the
		// other references.
		checkDisposed();
		if (!$$pricechangeResolved) {
			if (!$$pricechangeResolved && this.pricechange == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$pricechangeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						getClass(), ChangeReasonDto.class, "pricechange");
				this.pricechange = (ChangeReasonDto) resolver.resolve();
			}
		}
		return pricechange;
	}

	/**
	 * Keeps the change reason's positions collection in step: detach from the previous reason,
	 * assign, then attach to the new one. A null argument loads the unresolved old reason first.
	 */
	public void setPricechange(ChangeReasonDto pricechange) {
		checkDisposed();
		if (pricechange == null && !$$pricechangeResolved) {
			getPricechange();
		}

		// detach from the previous change reason
		if (this.pricechange != null) {
			this.pricechange.internalRemoveFromPositions(this);
		}

		internalSetPricechange(pricechange);

		// attach to the new change reason
		if (this.pricechange != null) {
			this.pricechange.internalAddToPositions(this);
		}
	}

	/**
	 * Assignment without collection upkeep, used when the change-reason side drives the link. It
	 * marks the reference resolved before firing.
	 */
	public void internalSetPricechange(ChangeReasonDto pricechange) {
		$$pricechangeResolved = true; // prevents from lazy loading
		if (log.isDebugEnabled()) {
			if (this.pricechange != pricechange) {
				log.debug("firePropertyChange(\"pricechange\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.pricechange, pricechange,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		ChangeReasonDto oldVal = this.pricechange;

		this.pricechange = pricechange;
		firePropertyChange("pricechange", oldVal, pricechange);
	}

	public boolean is$$pricechangeResolved() {
		return $$pricechangeResolved;
	}
	// property sliprebate -----------------------------------------------------------------

	public Double getSliprebate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return sliprebate;
	}

	/**
	 * Boxed, so null is a valid value and is stored and fired unchanged.
	 */
	public void setSliprebate(Double sliprebate) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.sliprebate != sliprebate) {
				log.debug("firePropertyChange(\"sliprebate\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.sliprebate, sliprebate, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Double oldVal = (Double) this.sliprebate;

		this.sliprebate = sliprebate;
		firePropertyChange("sliprebate", oldVal, sliprebate);
	}

	// property priceType -----------------------------------------------------------------

	public PriceTypeDto getPriceType() {
		// One-time lazy load of the "priceType" reference.
		checkDisposed();
		if (!$$priceTypeResolved) {
			if (!$$priceTypeResolved && this.priceType == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$priceTypeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						getClass(), PriceTypeDto.class, "priceType");
				this.priceType = (PriceTypeDto) resolver.resolve();
			}
		}
		return priceType;
	}

	/**
	 * Unidirectional like setSystem. Marking the reference resolved means a null set here also
	 * blocks later loading.
	 */
	public void setPriceType(PriceTypeDto priceType) {
		checkDisposed();
		this.$$priceTypeResolved = true; // prevents from lazy loading
		if (log.isDebugEnabled()) {
			if (this.priceType != priceType) {
				log.debug("firePropertyChange(\"priceType\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.priceType, priceType,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		PriceTypeDto oldVal = (PriceTypeDto) this.priceType;

		this.priceType = priceType;
		firePropertyChange("priceType", oldVal, priceType);
	}

	public boolean is$$priceTypeResolved() {
		return $$priceTypeResolved;
	}
	// property rebateControl -----------------------------------------------------------------

	public int getRebateControl() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rebateControl;
	}

	/**
	 * Int property with the standard eventing setter.
	 */
	public void setRebateControl(int rebateControl) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.rebateControl != rebateControl) {
				log.debug("firePropertyChange(\"rebateControl\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.rebateControl, rebateControl, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Integer oldVal = (Integer) this.rebateControl;

		this.rebateControl = rebateControl;
		firePropertyChange("rebateControl", oldVal, rebateControl);
	}

	// property noRebate -----------------------------------------------------------------

	public boolean getNoRebate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return noRebate;
	}

	/**
	 * Boolean flag, boxed for the event like taxIncluded.
	 */
	public void setNoRebate(boolean noRebate) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.noRebate != noRebate) {
				log.debug("firePropertyChange(\"noRebate\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.noRebate, noRebate, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Boolean oldVal = (Boolean) this.noRebate;

		this.noRebate = noRebate;
		firePropertyChange("noRebate", oldVal, noRebate);
	}

	// property gesamtbetrag -----------------------------------------------------------------

	public Double getGesamtbetrag() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return gesamtbetrag;
	}

	/**
	 * Boxed amount property, and null is allowed.
	 */
	public void setGesamtbetrag(Double gesamtbetrag) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.gesamtbetrag != gesamtbetrag) {
				log.debug("firePropertyChange(\"gesamtbetrag\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.gesamtbetrag, gesamtbetrag, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Double oldVal = (Double) this.gesamtbetrag;

		this.gesamtbetrag = gesamtbetrag;
		firePropertyChange("gesamtbetrag", oldVal, gesamtbetrag);
	}

	// property netAmount -----------------------------------------------------------------

	public Double getNetAmount() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return netAmount;
	}

	/**
	 * Boxed amount property, and null is allowed.
	 */
	public void setNetAmount(Double netAmount) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.netAmount != netAmount) {
				log.debug("firePropertyChange(\"netAmount\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.netAmount, netAmount, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		Double oldVal = (Double) this.netAmount;

		this.netAmount = netAmount;
		firePropertyChange("netAmount", oldVal, netAmount);
	}

	// property reference -----------------------------------------------------------------

	public String getReference() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return reference;
	}

	/**
	 * String property; the value is stored as given.
	 */
	public void setReference(String reference) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.reference != reference) {
				log.debug("firePropertyChange(\"reference\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.reference, reference, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String oldVal = (String) this.reference;

		this.reference = reference;
		firePropertyChange("reference", oldVal, reference);
	}

	// property description -----------------------------------------------------------------

	public String getDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return description;
	}

	public void setDescription(String description) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.description != description) {
				log.debug("firePropertyChange(\"description\", {}, {}, {} ) to {} listeners", this.hashCode(),
						this.description, description, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String oldVal = (String) this.description;

		this.description = description;
		firePropertyChange("description", oldVal, description);
	}

	// property voucher -----------------------------------------------------------------

	public String getVoucher() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return voucher;
	}

	public void setVoucher(String voucher) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.voucher != voucher) {
				log.debug("firePropertyChange(\"voucher\", {}, {}, {} ) to {} listeners", this.hashCode(), this.voucher,
						voucher, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String oldVal = (String) this.voucher;

		this.voucher = voucher;
		firePropertyChange("voucher", oldVal, voucher);
	}

	// property unit -----------------------------------------------------------------

	public String getUnit() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return unit;
	}

	public void setUnit(String unit) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.unit != unit) {
				log.debug("firePropertyChange(\"unit\", {}, {}, {} ) to {} listeners", this.hashCode(), this.unit, unit,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String oldVal = (String) this.unit;

		this.unit = unit;
		firePropertyChange("unit", oldVal, unit);
	}

	// property claimSelectionsReference -----------------------------------------------------------------

	public String getClaimSelectionsReference() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return claimSelectionsReference;
	}

	/**
	 * Hidden string property with the standard eventing setter.
	 */
	public void setClaimSelectionsReference(String claimSelectionsReference) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.claimSelectionsReference != claimSelectionsReference) {
				log.debug("firePropertyChange(\"claimSelectionsReference\", {}, {}, {} ) to {} listeners",
						this.hashCode(), this.claimSelectionsReference, claimSelectionsReference,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String oldVal = (String) this.claimSelectionsReference;

		this.claimSelectionsReference = claimSelectionsReference;
		firePropertyChange("claimSelectionsReference", oldVal, claimSelectionsReference);
	}

	// property claimSelectionsTargetProductId -----------------------------------------------------------------

	public String getClaimSelectionsTargetProductId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return claimSelectionsTargetProductId;
	}

	/**
	 * Hidden string property with the standard eventing setter.
	 */
	public void setClaimSelectionsTargetProductId(String claimSelectionsTargetProductId) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.claimSelectionsTargetProductId != claimSelectionsTargetProductId) {
				log.debug("firePropertyChange(\"claimSelectionsTargetProductId\", {}, {}, {} ) to {} listeners",
						this.hashCode(), this.claimSelectionsTargetProductId, claimSelectionsTargetProductId,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		String oldVal = (String) this.claimSelectionsTargetProductId;

		this.claimSelectionsTargetProductId = claimSelectionsTargetProductId;
		firePropertyChange("claimSelectionsTargetProductId", oldVal, claimSelectionsTargetProductId);
	}


	/**
	 * Unlike the other plain getters, this one neither checks nor logs disposal; it just returns
	 * the field.
	 */
	public String getClaimSelectionsClaimId() {
		return claimSelectionsClaimId;
	}

	/**
	 * Shorter setter form without debug logging. It still refuses a disposed object and fires the
	 * old and new values.
	 */
	public void setClaimSelectionsClaimId(String claimSelectionsClaimId) {
		checkDisposed();
		String oldClaimSelectionsClaimId = this.claimSelectionsClaimId;
		this.claimSelectionsClaimId = claimSelectionsClaimId;
		firePropertyChange("claimSelectionsClaimId", oldClaimSelectionsClaimId, claimSelectionsClaimId);
	}

	/**
	 * Returns the field without any disposal check.
	 */
	public int getScoreScale() {
		return scoreScale;
	}

	/**
	 * Boxes the old int for the event; there is no debug logging in this setter.
	 */
	public void setScoreScale(int scoreScale) {
		checkDisposed();
		Integer oldScoreScale = this.scoreScale;
		this.scoreScale = scoreScale;
		firePropertyChange("scoreScale", oldScoreScale, scoreScale);
	}

	/**
	 * Returns the field without any disposal check.
	 */
	public int getScored() {
		return scored;
	}

	/**
	 * Same short setter form as setScoreScale, firing "scored" with the boxed old value.
	 */
	public void setScored(int scored) {
		checkDisposed();
		Integer oldScored = this.scored;
		this.scored = scored;
		firePropertyChange("scored", oldScored, scored);
	}

	/**
	 * Receives events from the child lists that were given this instance as listener. The handling
	 * itself is left to the base class.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();

		// The base class decides how the event is processed.
		super.propertyChange(event);
	}

}
