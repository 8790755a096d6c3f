/*
 * Persistent sales line of a cash slip, mapped to the CASH_POSITION table. It holds quantity,
 * price, rebates, tax and amounts, links to product, bundle, slip and price data, and owns lists
 * of selection, claim, weighing, licence and supplement records. Public getters and setters first
 * reject a disposed object, then go through the _persistence_get_/_persistence_set_ accessors,
 * which ask EclipseLink to fetch a missing attribute and report each change with its old and new
 * value. Single-valued references are read through lazily created value holders that must stay in
 * step with their fields, and some setters also update the collection on the other side. Derived
 * getters compute totals, net amount, description and unit from the stored fields, and dispose
 * releases the child lists before marking the object disposed.
 */
package net.pelnono.app.pos.common.entities;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;

/**
 * The index on SLIP_ID serves lookups of all positions of one slip. The EclipseLink interfaces
 * implemented here let the persistence layer read and write attributes by name, track changes,
 * apply fetch groups and build new instances through the methods near the end of the class.
 */
@Entity
@Table(name = "CASH_POSITION", indexes = @Index(name="CASH_POSITIONSLIP_INDEX", columnList = "SLIP_ID"))
public class CashPosition  extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
  
	/**
	 * Plain int column; it defaults to 0 until set and is never null.
	 */
	@Column(name = "NUM")
	private  int num;
  
	@Column(name = "NOW")
	@Temporal(TemporalType.TIMESTAMP)
	@Properties(properties={@Property(key="DATE_TIME", value="SECOND")})
	@Valid
	private  Date now;
  
	/**
	 * Boxed, so null is a possible value and callers must check before unboxing; read as a
	 * DecimalFormat pattern, #0.### shows 2.5 as 2.5 and 3.0 as 3, with at most three decimals.
	 */
	@Column(name = "QUANTITY")
	@Properties(properties={@Property(key="decimalformat", value= "#0.###")})
	private  Double quantity;
  
	/**
	 * Boxed and nullable; the pattern ###,##0.000 shows 1234.5 as 1,234.500, always with three
	 * decimals.
	 */
	@Column(name = "PRICE")
	@Properties(properties={@Property(key="decimalformat", value= "###,##0.000")})
	private  Double price;
  
	/**
	 * Primitive, so an unset rebate reads as 0.0 rather than null, unlike sliprebate.
	 */
	@Column(name = "REBATE")
	
	private  double rebate;
  
	@Column(name = "POINTS")
	
	private  int points;
  
	@Column(name = "POINTS_NEEDED")
	
	private  int pointsNeeded;
	
	@Column(name = "LICENCE_FEE")
	
	private  double licenceFee;
  
	/**
	 * Whether this already contains tax is decided by taxIncluded; getGesamtbetrag and
	 * getNetAmount derive the other figure from it. The pattern shows 1234.5 as 1,234.50.
	 */
	@Column(name = "AMOUNT")
	@Properties(properties={@Property(key="decimalformat", value= "###,##0.00")})
	private  Double amount;
  
	/**
	 * Read as an absolute amount, not a rate: the derived getters add it to or subtract it from
	 * amount.
	 */
	@Column(name = "TAX")
	@Properties(properties={@Property(key="decimalformat", value= "###,##0.00")})
	private  Double tax;
  
	/**
	 * Lazy reference to the owning slip through SLIP_ID; setSlip keeps the slip's positions
	 * collection in step with it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="SLIP_ID")  
	private  CashSlip slip;
  
	/**
	 * A second CashSlip reference through SHOP_ID; setShop maintains the passedon collection of
	 * that slip, not its positions.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="SHOP_ID")  
	private  CashSlip shop;
  
	/**
	 * Lazy product reference; setProduct updates the product's cashPositions collection, and
	 * getDescription and getUnit read the product.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="PRODUCT_ID")  
	private  Mproduct product;
  
	/**
	 * Unlike slip or product, setSystem changes only this side; no collection on the referenced
	 * object is touched.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="SYSTEM_ID")  
	private  Systemproduct system;
  
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="SALESTAX_ID")  
	private  SalesTax salestax;
  
	/**
	 * Inverse side owned by the cashposition field of CashPositionSelection. Merge and persist
	 * cascade, but removal does not and orphanRemoval is off, so taking an element out of this
	 * list leaves its row in place.
	 */
	@JoinColumn(name = "TARGETS_ID")
	@OneToMany(mappedBy = "cashposition", cascade = {CascadeType.MERGE, CascadeType.PERSIST}, orphanRemoval = false, fetch = FetchType.LAZY)
	private  List<CashPositionSelection> targets;
  
	/**
	 * Also made of CashPositionSelection rows, but owned by their target field, so one selection
	 * can point at one position as cashposition and at another as target.
	 */
	@JoinColumn(name = "SOURCE_ID")
	@OneToMany(mappedBy = "target", cascade = {CascadeType.MERGE, CascadeType.PERSIST}, orphanRemoval = false, fetch = FetchType.LAZY)
	private  List<CashPositionSelection> source;
  
	/**
	 * Owned by the targep field of ClaimSelection; only the first element feeds
	 * getClaimSelectionsReference and getClaimSelectionsTargetProductId.
	 */
	@JoinColumn(name = "SOURCES_ID")
	@OneToMany(mappedBy = "targep", cascade = {CascadeType.MERGE, CascadeType.PERSIST}, orphanRemoval = false, fetch = FetchType.LAZY)
	private  List<ClaimSelection> sources;
  
	/**
	 * Owned by the position field of WeighingPosition; same cascade rules as targets, and disposed
	 * together with this object.
	 */
	@JoinColumn(name = "WEIGHINGS_ID")
	@OneToMany(mappedBy = "position", cascade = {CascadeType.MERGE, CascadeType.PERSIST}, orphanRemoval = false, fetch = FetchType.LAZY)
	private  List<WeighingPosition> weighings;
  
	/**
	 * Owned by the position field of Licence; its elements are disposed in dispose just like the
	 * other child lists.
	 */
	@JoinColumn(name = "LICENCES_ID")
	@OneToMany(mappedBy = "position", cascade = {CascadeType.MERGE, CascadeType.PERSIST}, orphanRemoval = false, fetch = FetchType.LAZY)
	private  List<Licence> licences;
  
	@Column(name = "KIND")
	
	private  int kind;
  
	/**
	 * When true, amount already includes tax; when false, tax comes on top. Defaults to false for
	 * a new object.
	 */
	@Column(name = "TAX_INCLUDED")
	
	private  boolean taxIncluded;
  
	/**
	 * Read by getUnit; setBundle keeps the bundle's cashpositions collection in step.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="BUNDLE_ID")  
	private  Mbundle bundle;
  
	@Column(name = "REBATECODE")
	
	private  String rebatecode;
  
	@Column(name = "CODEREBATE")
	
	private  double coderebate;
  
	@Column(name = "PAYFREE_ID")
	
	private  String payfree_id;
  
	/**
	 * Reference to a ChangeReason whose positions collection setPricechange maintains.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="PRICECHANGE_ID")  
	private  ChangeReason pricechange;
  
	/**
	 * Boxed and nullable, unlike the primitive rebate and coderebate fields.
	 */
	@Column(name = "SLIPREBATE")
	@Properties(properties={@Property(key="decimalformat", value= "###,##0.00")})
	private  Double sliprebate;
  
	/**
	 * Set without any back-reference update, like system and salestax.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="PRICE_TYPE_ID")  
	private  PriceType priceType;
  
	@Column(name = "REBATE_CONTROL")
	
	private  int rebateControl;
  
	@Column(name = "NO_REBATE")
	
	private  boolean noRebate;
  
	@Column(name = "REFERENCE")
	
	private  String reference;
  
	@Column(name = "VOUCHER")
	
	private  String voucher;
	/**
	 * A stored column with its own accessors; it is not computed from sources, so it can differ
	 * from what the first ClaimSelection holds.
	 */
	@Column(name = "CLAIM_SELECTIONS_CLAIM_ID")
	private String claimSelectionsClaimId;

	@Column(name = "SCORE_SCALE")
	private int scoreScale;

	@Column(name = "SCORED")
	private int scored;

	/**
	 * Owned by the position field of CashPositionSuppl; the first child list that dispose
	 * releases.
	 */
	@JoinColumn(name = "SUPPLEMENTS_ID")
	@OneToMany(mappedBy = "position", cascade = { CascadeType.MERGE, CascadeType.PERSIST }, orphanRemoval = false, fetch = FetchType.LAZY)
	private List<CashPositionSuppl> supplements;

	static final long serialVersionUID = -6114651014288770027L;
	
	/**
	 * Value holder behind shop. It is not mapped by JPA and is skipped in XML, is created on first
	 * use, and each clone gets its own copy in _persistence_post_clone. Each of the eight
	 * references declared with FetchType.LAZY has such a holder.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_shop_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_bundle_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_priceType_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_salestax_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_pricechange_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_system_vh;
	/**
	 * Value holder behind slip; setSlip and getSlip reach the slip only through it, via
	 * _persistence_get_slip and _persistence_set_slip.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slip_vh;
  
  	/**
  	 * No-argument constructor JPA needs to create instances when loading rows.
  	 */
  	public	CashPosition() {
		super();
	}

	/**
	 * Guard that the public accessors call first. The internal* methods, the derived getters such
	 * as getNetAmount and the _persistence_ accessors skip it and keep working after dispose.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes every owned child list, then the object itself. Single-valued references such as
	 * slip or product are neither disposed nor cleared.
	 */
	@Override
	@Dispose
	public void dispose() {
		// A second call returns here, so children are not disposed twice.
		if (isDisposed()) {
			return;
		}
		try {

			// Each list is replaced with null after its elements are disposed, which also fires a
			// property change for that attribute.
			if (_persistence_get_supplements() != null) {
				for (CashPositionSuppl e : (List<CashPositionSuppl>) _persistence_get_supplements()) {
					e.dispose();
				}
				_persistence_set_supplements(null);
			}
			if (_persistence_get_targets() != null) {
				for (CashPositionSelection e : (List<CashPositionSelection>) _persistence_get_targets()) {
					e.dispose();
				}
				_persistence_set_targets(null);
			}
			if (_persistence_get_source() != null) {
				for (CashPositionSelection e : (List<CashPositionSelection>) _persistence_get_source()) {
					e.dispose();
				}
				_persistence_set_source(null);
			}
			if (_persistence_get_sources() != null) {
				for (ClaimSelection e : (List<ClaimSelection>) _persistence_get_sources()) {
					e.dispose();
				}
				_persistence_set_sources(null);
			}
			if (_persistence_get_weighings() != null) {
				for (WeighingPosition e : (List<WeighingPosition>) _persistence_get_weighings()) {
					e.dispose();
				}
				_persistence_set_weighings(null);
			}
			if (_persistence_get_licences() != null) {
				for (Licence e : (List<Licence>) _persistence_get_licences()) {
					e.dispose();
				}
				_persistence_set_licences(null);
			}
		} finally {
			// Runs even if a child's dispose throws, so this object still ends up disposed and
			// later checked calls fail.
			super.dispose();
		}
	}
  
	/**
	 * The plain getter and setter pairs below share one pattern: reject a disposed object, then
	 * use the _persistence_ accessor so a missing attribute is fetched and a change is reported.
	 */
	public	int getNum(){
		checkDisposed();
		return _persistence_get_num();
	}
	
	public	void setNum(int num) {
		checkDisposed();
		_persistence_set_num(num);
	}
	
	public	Date getNow(){
		checkDisposed();
		return _persistence_get_now();
	}
	
	public	void setNow(Date now) {
		checkDisposed();
		_persistence_set_now(now);
	}
	
	public	Double getQuantity(){
		checkDisposed();
		return _persistence_get_quantity();
	}
	
	public	void setQuantity(Double quantity) {
		checkDisposed();
		_persistence_set_quantity(quantity);
	}
	
	public	Double getPrice(){
		checkDisposed();
		return _persistence_get_price();
	}
	
	public	void setPrice(Double price) {
		checkDisposed();
		_persistence_set_price(price);
	}
	
	public	double getRebate(){
		checkDisposed();
		return _persistence_get_rebate();
	}
	
	public	void setRebate(double rebate) {
		checkDisposed();
		_persistence_set_rebate(rebate);
	}
	
	public	int getPoints(){
		checkDisposed();
		return _persistence_get_points();
	}
	
	public	void setPoints(int points) {
		checkDisposed();
		_persistence_set_points(points);
	}
	
	public	int getPointsNeeded(){
		checkDisposed();
		return _persistence_get_pointsNeeded();
	}
	
	public	void setPointsNeeded(int pointsNeeded) {
		checkDisposed();
		_persistence_set_pointsNeeded(pointsNeeded);
	}
	
	public	double getLicenceFee(){
		checkDisposed();
		return _persistence_get_licenceFee();
	}
	
	public	void setLicenceFee(double licenceFee) {
		checkDisposed();
		_persistence_set_licenceFee(licenceFee);
	}
	
	public	Double getAmount(){
		checkDisposed();
		return _persistence_get_amount();
	}
	
	public	void setAmount(Double amount) {
		checkDisposed();
		_persistence_set_amount(amount);
	}
	
	public	Double getTax(){
		checkDisposed();
		return _persistence_get_tax();
	}
	
	public	void setTax(Double tax) {
		checkDisposed();
		_persistence_set_tax(tax);
	}
	
	public	CashSlip getSlip(){
		checkDisposed();
		return _persistence_get_slip();
	}
	
	/**
	 * Keeps both sides consistent: the current slip drops this position from its positions
	 * collection before the reference is replaced, then the new slip adds it. Swapping the steps
	 * would make the old slip keep listing this position; passing null only detaches.
	 */
	public	void setSlip(CashSlip slip) {
			checkDisposed();
		if (this._persistence_get_slip() != null) {
			_persistence_get_slip().internalRemoveFromPositions(this);
		}
		internalSetSlip(slip);
		if (_persistence_get_slip() != null) {
			_persistence_get_slip().internalAddToPositions(this);
		}
	}
	
	/**
	 * Sets only this side, with no disposed check and no change to any slip collection; setSlip
	 * calls it between the remove and add steps.
	 */
	public	void internalSetSlip(CashSlip slip) {
		_persistence_set_slip(slip);
	}
	
	public	CashSlip getShop(){
		checkDisposed();
		return _persistence_get_shop();
	}
	
	/**
	 * Same three steps as setSlip, but against the passedon collection of the CashSlip held in
	 * shop.
	 */
	public	void setShop(CashSlip shop) {
			checkDisposed();
		if (this._persistence_get_shop() != null) {
			_persistence_get_shop().internalRemoveFromPassedon(this);
		}
		internalSetShop(shop);
		if (_persistence_get_shop() != null) {
			_persistence_get_shop().internalAddToPassedon(this);
		}
	}
	
	public	void internalSetShop(CashSlip shop) {
		_persistence_set_shop(shop);
	}
	
	public	Mproduct getProduct(){
		checkDisposed();
		return _persistence_get_product();
	}
	
	/**
	 * Same detach, set and attach order, using the product's cashPositions collection.
	 */
	public	void setProduct(Mproduct product) {
			checkDisposed();
		if (this._persistence_get_product() != null) {
			_persistence_get_product().internalRemoveFromCashPositions(this);
		}
		internalSetProduct(product);
		if (_persistence_get_product() != null) {
			_persistence_get_product().internalAddToCashPositions(this);
		}
	}
	
	public	void internalSetProduct(Mproduct product) {
		_persistence_set_product(product);
	}
	
	public	Systemproduct getSystem(){
		checkDisposed();
		return _persistence_get_system();
	}
	
	/**
	 * Only this side changes; nothing on the Systemproduct is updated.
	 */
	public	void setSystem(Systemproduct system) {
			checkDisposed();
		_persistence_set_system(system);
	}
	
	public	SalesTax getSalestax(){
		checkDisposed();
		return _persistence_get_salestax();
	}
	
	public	void setSalestax(SalesTax salestax) {
			checkDisposed();
		_persistence_set_salestax(salestax);
	}
	
	/**
	 * Returns a read-only view over the live list, so later changes show through it; the first
	 * call may create and store an empty list.
	 */
	public	List<CashPositionSelection> getTargets(){
		checkDisposed();
		return Collections.unmodifiableList(internalGetTargets());
	}
	
	/**
	 * Iterates over a copy of the current list so that removals reaching back into this list do
	 * not disturb the loop. With an old list and a new list both empty, no disposed check runs; a
	 * null argument throws NullPointerException once the old elements are gone.
	 */
	public	void setTargets(List<CashPositionSelection> targets) {
		for (CashPositionSelection oldElement : new ArrayList<CashPositionSelection>(internalGetTargets())) {
			removeFromTargets(oldElement);
		}
		for (CashPositionSelection newElement : targets) {
			addToTargets(newElement);
		}
	}
	
	/**
	 * Lazily creates the list on first use; storing it goes through _persistence_set_targets and
	 * so fires a change from null to the empty list.
	 */
	public	List<CashPositionSelection> internalGetTargets() {
		if (this._persistence_get_targets() == null) {
			this._persistence_set_targets(new ArrayList<CashPositionSelection>());
		}
		return this._persistence_get_targets();
	}
	
	/**
	 * Membership is set from the selection side by making this its cashposition; a null argument
	 * throws NullPointerException.
	 */
	public	void addToTargets(CashPositionSelection cashPositionSelection) {
		checkDisposed();
		cashPositionSelection.setCashposition(this);
	}
	
	public	void removeFromTargets(CashPositionSelection cashPositionSelection) {
		checkDisposed();
		cashPositionSelection.setCashposition(null);
	}
	
	/**
	 * Touches only this list: null is ignored and duplicates are not checked, so adding the same
	 * selection twice stores it twice.
	 */
	public	void internalAddToTargets(CashPositionSelection cashPositionSelection) {
		if(cashPositionSelection==null) {
			return;
		}
		internalGetTargets().add(cashPositionSelection);
	}
	
	/**
	 * Removes the first equal element; an absent element leaves the list unchanged.
	 */
	public	void internalRemoveFromTargets(CashPositionSelection cashPositionSelection) {
		internalGetTargets().remove(cashPositionSelection);
	}
	
	public	List<CashPositionSelection> getSource(){
		checkDisposed();
		return Collections.unmodifiableList(internalGetSource());
	}
	
	/**
	 * Same copy-then-replace approach as setTargets, working through removeFromSource and
	 * addToSource.
	 */
	public	void setSource(List<CashPositionSelection> source) {
		for (CashPositionSelection oldElement : new ArrayList<CashPositionSelection>(internalGetSource())) {
			removeFromSource(oldElement);
		}
		for (CashPositionSelection newElement : source) {
			addToSource(newElement);
		}
	}
	
	public	List<CashPositionSelection> internalGetSource() {
		if (this._persistence_get_source() == null) {
			this._persistence_set_source(new ArrayList<CashPositionSelection>());
		}
		return this._persistence_get_source();
	}
	
	/**
	 * Links by making this position the selection's target, not its cashposition; that is what
	 * separates source from targets.
	 */
	public	void addToSource(CashPositionSelection cashPositionSelection) {
		checkDisposed();
		cashPositionSelection.setTarget(this);
	}
	
	public	void removeFromSource(CashPositionSelection cashPositionSelection) {
		checkDisposed();
		cashPositionSelection.setTarget(null);
	}
	
	/**
	 * Ignores null and allows duplicates, like internalAddToTargets.
	 */
	public	void internalAddToSource(CashPositionSelection cashPositionSelection) {
		if(cashPositionSelection==null) {
			return;
		}
		internalGetSource().add(cashPositionSelection);
	}
	
	public	void internalRemoveFromSource(CashPositionSelection cashPositionSelection) {
		internalGetSource().remove(cashPositionSelection);
	}
	
	public	List<ClaimSelection> getSources(){
		checkDisposed();
		return Collections.unmodifiableList(internalGetSources());
	}
	
	/**
	 * Replaces the claim selections by first clearing each one's targep, then setting it on every
	 * new element, iterating over a copy.
	 */
	public	void setSources(List<ClaimSelection> sources) {
		for (ClaimSelection oldElement : new ArrayList<ClaimSelection>(internalGetSources())) {
			removeFromSources(oldElement);
		}
		for (ClaimSelection newElement : sources) {
			addToSources(newElement);
		}
	}
	
	public	List<ClaimSelection> internalGetSources() {
		if (this._persistence_get_sources() == null) {
			this._persistence_set_sources(new ArrayList<ClaimSelection>());
		}
		return this._persistence_get_sources();
	}
	
	/**
	 * The ClaimSelection side holds the link, so this position gains the element through
	 * setTargep.
	 */
	public	void addToSources(ClaimSelection claimSelection) {
		checkDisposed();
		claimSelection.setTargep(this);
	}
	
	public	void removeFromSources(ClaimSelection claimSelection) {
		checkDisposed();
		claimSelection.setTargep(null);
	}
	
	/**
	 * Only this list is touched; null is ignored.
	 */
	public	void internalAddToSources(ClaimSelection claimSelection) {
		if(claimSelection==null) {
			return;
		}
		internalGetSources().add(claimSelection);
	}
	
	public	void internalRemoveFromSources(ClaimSelection claimSelection) {
		internalGetSources().remove(claimSelection);
	}
	
	public	List<WeighingPosition> getWeighings(){
		checkDisposed();
		return Collections.unmodifiableList(internalGetWeighings());
	}
	
	/**
	 * Clears the position of each current weighing over a copy, then attaches each new one.
	 */
	public	void setWeighings(List<WeighingPosition> weighings) {
		for (WeighingPosition oldElement : new ArrayList<WeighingPosition>(internalGetWeighings())) {
			removeFromWeighings(oldElement);
		}
		for (WeighingPosition newElement : weighings) {
			addToWeighings(newElement);
		}
	}
	
	public	List<WeighingPosition> internalGetWeighings() {
		if (this._persistence_get_weighings() == null) {
			this._persistence_set_weighings(new ArrayList<WeighingPosition>());
		}
		return this._persistence_get_weighings();
	}
	
	/**
	 * A weighing joins this list by having its position set to this object.
	 */
	public	void addToWeighings(WeighingPosition weighingPosition) {
		checkDisposed();
		weighingPosition.setPosition(this);
	}
	
	public	void removeFromWeighings(WeighingPosition weighingPosition) {
		checkDisposed();
		weighingPosition.setPosition(null);
	}
	
	/**
	 * Only this list is touched; null is ignored and duplicates are kept.
	 */
	public	void internalAddToWeighings(WeighingPosition weighingPosition) {
		if(weighingPosition==null) {
			return;
		}
		internalGetWeighings().add(weighingPosition);
	}
	
	public	void internalRemoveFromWeighings(WeighingPosition weighingPosition) {
		internalGetWeighings().remove(weighingPosition);
	}
	
	public	List<Licence> getLicences(){
		checkDisposed();
		return Collections.unmodifiableList(internalGetLicences());
	}
	
	/**
	 * Same replace pattern for licences; a null list fails after the old licences are detached.
	 */
	public	void setLicences(List<Licence> licences) {
		for (Licence oldElement : new ArrayList<Licence>(internalGetLicences())) {
			removeFromLicences(oldElement);
		}
		for (Licence newElement : licences) {
			addToLicences(newElement);
		}
	}
	
	public	List<Licence> internalGetLicences() {
		if (this._persistence_get_licences() == null) {
			this._persistence_set_licences(new ArrayList<Licence>());
		}
		return this._persistence_get_licences();
	}
	
	/**
	 * A licence joins this list through its own position setter.
	 */
	public	void addToLicences(Licence licence) {
		checkDisposed();
		licence.setPosition(this);
	}
	
	public	void removeFromLicences(Licence licence) {
		checkDisposed();
		licence.setPosition(null);
	}
	
	/**
	 * Only this list is touched; null is ignored.
	 */
	public	void internalAddToLicences(Licence licence) {
		if(licence==null) {
			return;
		}
		internalGetLicences().add(licence);
	}
	
	public	void internalRemoveFromLicences(Licence licence) {
		internalGetLicences().remove(licence);
	}
	
	public	int getKind(){
		checkDisposed();
		return _persistence_get_kind();
	}
	
	public	void setKind(int kind) {
		checkDisposed();
		_persistence_set_kind(kind);
	}
	
	public	boolean getTaxIncluded(){
		checkDisposed();
		return _persistence_get_taxIncluded();
	}
	
	public	void setTaxIncluded(boolean taxIncluded) {
		checkDisposed();
		_persistence_set_taxIncluded(taxIncluded);
	}
	
	public	Mbundle getBundle(){
		checkDisposed();
		return _persistence_get_bundle();
	}
	
	/**
	 * Detach from the current bundle's cashpositions, set, then attach to the new bundle, in that
	 * order.
	 */
	public	void setBundle(Mbundle bundle) {
			checkDisposed();
		if (this._persistence_get_bundle() != null) {
			_persistence_get_bundle().internalRemoveFromCashpositions(this);
		}
		internalSetBundle(bundle);
		if (_persistence_get_bundle() != null) {
			_persistence_get_bundle().internalAddToCashpositions(this);
		}
	}
	
	public	void internalSetBundle(Mbundle bundle) {
		_persistence_set_bundle(bundle);
	}
	
	public	String getRebatecode(){
		checkDisposed();
		return _persistence_get_rebatecode();
	}
	
	public	void setRebatecode(String rebatecode) {
		checkDisposed();
		_persistence_set_rebatecode(rebatecode);
	}
	
	public	double getCoderebate(){
		checkDisposed();
		return _persistence_get_coderebate();
	}
	
	public	void setCoderebate(double coderebate) {
		checkDisposed();
		_persistence_set_coderebate(coderebate);
	}
	
	public	String getPayfree_id(){
		checkDisposed();
		return _persistence_get_payfree_id();
	}
	
	public	void setPayfree_id(String payfree_id) {
		checkDisposed();
		_persistence_set_payfree_id(payfree_id);
	}
	
	public	ChangeReason getPricechange(){
		checkDisposed();
		return _persistence_get_pricechange();
	}
	
	/**
	 * Same order as setSlip, against the positions collection of the ChangeReason.
	 */
	public	void setPricechange(ChangeReason pricechange) {
			checkDisposed();
		if (this._persistence_get_pricechange() != null) {
			_persistence_get_pricechange().internalRemoveFromPositions(this);
		}
		internalSetPricechange(pricechange);
		if (_persistence_get_pricechange() != null) {
			_persistence_get_pricechange().internalAddToPositions(this);
		}
	}
	
	public	void internalSetPricechange(ChangeReason pricechange) {
		_persistence_set_pricechange(pricechange);
	}
	
	public	Double getSliprebate(){
		checkDisposed();
		return _persistence_get_sliprebate();
	}
	
	public	void setSliprebate(Double sliprebate) {
		checkDisposed();
		_persistence_set_sliprebate(sliprebate);
	}
	
	public	PriceType getPriceType(){
		checkDisposed();
		return _persistence_get_priceType();
	}
	
	/**
	 * Only this side changes; the PriceType is not updated.
	 */
	public	void setPriceType(PriceType priceType) {
		checkDisposed();
		_persistence_set_priceType(priceType);
	}
	
	public	int getRebateControl(){
		checkDisposed();
		return _persistence_get_rebateControl();
	}
	
	public	void setRebateControl(int rebateControl) {
		checkDisposed();
		_persistence_set_rebateControl(rebateControl);
	}
	
	public	boolean getNoRebate(){
		checkDisposed();
		return _persistence_get_noRebate();
	}
	
	public	void setNoRebate(boolean noRebate) {
		checkDisposed();
		_persistence_set_noRebate(noRebate);
	}
	
	/**
	 * Gross total without a disposed check. With taxIncluded false, amount 10.0 and tax 1.9 it
	 * returns 11.9; with taxIncluded true or tax null it returns amount unchanged, which may be
	 * null.
	 */
	public	Double getGesamtbetrag() {
		if (!_persistence_get_taxIncluded() && _persistence_get_tax() != null) {
			// With tax not included and no amount, the tax alone is returned, e.g. 1.9.
			if(_persistence_get_amount()==null) {
				return _persistence_get_tax();
			}else {
				return DoubleExtensions.operator_plus(_persistence_get_amount(), _persistence_get_tax());
			}
		}
		return _persistence_get_amount();
	}
  	
	/**
	 * Net total without a disposed check. With taxIncluded true, amount 11.9 and tax 1.9 it
	 * returns 10.0; with taxIncluded false or tax null it returns amount as stored.
	 */
	public	Double getNetAmount() {
		if (_persistence_get_taxIncluded()) {
			if( _persistence_get_tax()==null) {
				return _persistence_get_amount();
			}else {
				if( _persistence_get_amount()==null) {
					// The one-argument operator_minus negates, so amount null and tax 1.9 give
					// -1.9.
					return DoubleExtensions.operator_minus(_persistence_get_tax());
				}else {
					return DoubleExtensions.operator_minus(_persistence_get_amount(), _persistence_get_tax());
				}
			}
		} else {
			return _persistence_get_amount();
		}
	}
  	
	public	String getReference(){
		checkDisposed();
		return _persistence_get_reference();
	}
	
	public	void setReference(String reference) {
		checkDisposed();
		_persistence_set_reference(reference);
	}
  	
	/**
	 * Joins product name and reference with one space, e.g. Milk and R7 give Milk R7. With only
	 * one of the two set, that one is returned; with neither, the empty string.
	 */
	public	String getDescription() {
		if (_persistence_get_reference() == null) {
			if (_persistence_get_product() == null) {
				return "";
			} else {
				return _persistence_get_product().getProduct_name();
			}
		} else {
			if (_persistence_get_product() == null) {
				return _persistence_get_reference();
			} else {
				String _product_name = _persistence_get_product().getProduct_name();
				// String.valueOf turns a null product name into the text null rather than failing.
				String _plus = String.valueOf(_product_name)+String.valueOf(" ");
				String _plus_1 = String.valueOf(_plus)+String.valueOf(_persistence_get_reference());
				return String.valueOf(_plus_1);
			}
		}
	}
  	
	public	String getVoucher(){
		checkDisposed();
		return _persistence_get_voucher();
	}
	
	public	void setVoucher(String voucher) {
		checkDisposed();
		_persistence_set_voucher(voucher);
	}
  	
	/**
	 * Returns the empty string when there is no bundle. Otherwise the product's weight type
	 * chooses: anything other than FWEIGHT, or FWEIGHT with no constituent bundle, yields the
	 * bundle's unit alone.
	 */
	public	String getUnit() {
		if (_persistence_get_bundle() == null) {
			return "";
		} else {
			TypeFWeight _f_weight = _persistence_get_product().getF_weight();
			// Guava's Objects.equal is null-tolerant, so a null weight type counts as not FWEIGHT
			// and takes the plain-unit branch.
			boolean _notEquals = (!Objects.equal(_f_weight, TypeFWeight.FWEIGHT));
			if (_notEquals) {
				return _persistence_get_bundle().getUnit();
			} else {
				Mbundle _constituent = _persistence_get_bundle().getConstituent();
				boolean _tripleEquals = (_constituent == null);
				if (_tripleEquals) {
					return _persistence_get_bundle().getUnit();
				} else {
					// With FWEIGHT and a constituent, base and unit are joined, e.g. base kg and
					// unit Box give kg in Box.
					String _base = _persistence_get_bundle().getBase();
					String _plus = String.valueOf(_base)+String.valueOf(" in ");
					String _unit = _persistence_get_bundle().getUnit();
					String _plus_1 = String.valueOf(_plus)+String.valueOf(_unit);
					return String.valueOf(_plus_1);
				}
			}
		}
	}
  	
	/**
	 * Reads only the first ClaimSelection; null list, empty list, null element or null claim all
	 * end in null.
	 */
	public	String getClaimSelectionsReference() {
		boolean _isEmpty = _persistence_get_sources() == null || _persistence_get_sources().isEmpty();
		if (_isEmpty) {
			return null;
		} else {
			// Reading element 0 is safe here because the empty case returned above.
			ClaimSelection _head = (ClaimSelection) _persistence_get_sources().get(0); //read in property sources.claim
			Claim _claim = null;
			if (_head!=null) {
				_claim=_head.getClaim();
			}
			String _reference = null;
			if (_claim!=null) {
				_reference=_claim.getReference();
			}
			return _reference;
		}
	}
  	
	/**
	 * Returns the id of the first ClaimSelection's targep; since sources is mapped by targep, that
	 * is normally a position this list belongs to. Null at any step yields null.
	 */
	public	String getClaimSelectionsTargetProductId() {
		boolean _isEmpty = _persistence_get_sources() == null || _persistence_get_sources().isEmpty();
		if (_isEmpty) {
			return null;
		} else {
			ClaimSelection _head = (ClaimSelection) _persistence_get_sources().get(0); //read in property sources.targep
			CashPosition _targep = null;
			if (_head!=null) {
				_targep=_head.getTargep();
			}
			String _id = null;
			if (_targep!=null) {
				_id=_targep.getId();
			}
			return _id;
		}
	}
	
	/**
	 * Stored value, not derived from sources; see getClaimSelectionsReference for the computed
	 * counterpart.
	 */
	public String getClaimSelectionsClaimId() {
		checkDisposed();
		return _persistence_get_claimSelectionsClaimId();
	}

	public void setClaimSelectionsClaimId(final String claimSelectionsClaimId) {
		checkDisposed();
		_persistence_set_claimSelectionsClaimId(claimSelectionsClaimId);
	}

	public int getScoreScale() {
		checkDisposed();
		return _persistence_get_scoreScale();
	}

	public void setScoreScale(final int scoreScale) {
		checkDisposed();
		_persistence_set_scoreScale(scoreScale);
	}

	public int getScored() {
		checkDisposed();
		return _persistence_get_scored();
	}

	public void setScored(final int scored) {
		checkDisposed();
		_persistence_set_scored(scored);
	}

	/**
	 * The view is read-only; changes must go through addToSupplements and removeFromSupplements.
	 */
	public List<CashPositionSuppl> getSupplements() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplements());
	}

	/**
	 * Clears every current supplement over a copy, then attaches each new one through
	 * addToSupplements.
	 */
	public void setSupplements(List<CashPositionSuppl> supplements) {
		for (CashPositionSuppl oldElement : new ArrayList<CashPositionSuppl>(this.internalGetSupplements())) {
			this.removeFromSupplements(oldElement);
		}
		for (CashPositionSuppl newElement : supplements) {
			this.addToSupplements(newElement);
		}
	}

	/**
	 * Lazily creates the list; storing it fires a property change from null to the empty list.
	 */
	public List<CashPositionSuppl> internalGetSupplements() {
		if (this._persistence_get_supplements() == null) {
			this._persistence_set_supplements(new ArrayList<CashPositionSuppl>());
		}
		return this._persistence_get_supplements();
	}

	/**
	 * Membership is changed only through the supplement's own setter.
	 */
	public void addToSupplements(CashPositionSuppl cashPositionSuppl) {
		checkDisposed();
		cashPositionSuppl.setPosition(this);
	}

	/**
	 * Clears the supplement's position, which removes it from this position's list from the other
	 * side.
	 */
	public void removeFromSupplements(CashPositionSuppl cashPositionSuppl) {
		checkDisposed();
		cashPositionSuppl.setPosition(null);
	}

	/**
	 * Only this list is touched; null is ignored and duplicates are kept.
	 */
	public void internalAddToSupplements(CashPositionSuppl cashPositionSuppl) {
		if (cashPositionSuppl == null) {
			return;
		}
		internalGetSupplements().add(cashPositionSuppl);
	}

	public void internalRemoveFromSupplements(CashPositionSuppl cashPositionSuppl) {
		internalGetSupplements().remove(cashPositionSuppl);
	}

	@Override
  	@PreRemove
	protected void preRemove() {
	}
	
	/**
	 * Gives the clone its own copy of every value holder so loading or setting a reference on one
	 * object does not change the other, then drops the change listener, fetch group, session and
	 * primary key so the copy is not tied to the original's persistence state.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_shop_vh != null) {
			this._persistence_shop_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_shop_vh.clone();
		}
		if (_persistence_bundle_vh != null) {
			this._persistence_bundle_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_bundle_vh.clone();
		}
		if (_persistence_product_vh != null) {
			this._persistence_product_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_product_vh.clone();
		}
		if (_persistence_priceType_vh != null) {
			this._persistence_priceType_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_priceType_vh.clone();
		}
		if (_persistence_salestax_vh != null) {
			this._persistence_salestax_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_salestax_vh.clone();
		}
		if (_persistence_pricechange_vh != null) {
			this._persistence_pricechange_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_pricechange_vh.clone();
		}
		if (_persistence_system_vh != null) {
			this._persistence_system_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_system_vh.clone();
		}
		if (_persistence_slip_vh != null) {
			this._persistence_slip_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_slip_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * Factory EclipseLink calls to create a fresh instance of this class from an existing
	 * persistence object.
	 */
	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject newInstance) {
		  return new CashPosition(newInstance);
	}
	
	/**
	 * Constructor used only by _persistence_new; it passes the instance to BaseUUID and skips the
	 * default setup.
	 */
	public CashPosition(org.eclipse.persistence.internal.descriptors.PersistenceObject newInstance) {
		super(newInstance);
	}
	
	/**
	 * Raw read by attribute name, with no fetch check and no disposed check. Names are compared by
	 * identity, so the caller must pass the same interned strings these literals are.
	 */
	@Override
	public Object _persistence_get(String attribute) {
		  if (attribute == "taxIncluded") {
		  	return this.taxIncluded;
		  }
		  if (attribute == "rebatecode") {
		  	return this.rebatecode;
		  }
		  if (attribute == "shop") {
		  	return this.shop;
		  }
		  if (attribute == "sources") {
		  	return this.sources;
		  }
		  if (attribute == "voucher") {
		  	return this.voucher;
		  }
		  if (attribute == "num") {
		  	return this.num;
		  }
		  if (attribute == "source") {
		  	return this.source;
		  }
		  if (attribute == "targets") {
		  	return this.targets;
		  }
		  if (attribute == "pointsNeeded") {
		  	return this.pointsNeeded;
		  }
		  if (attribute == "points") {
		  	return this.points;
		  }
		  if (attribute == "weighings") {
		  	return this.weighings;
		  }
		  if (attribute == "reference") {
		  	return this.reference;
		  }
		  if (attribute == "sliprebate") {
		  	return this.sliprebate;
		  }
		  if (attribute == "price") {
		  	return this.price;
		  }
		  if (attribute == "now") {
		  	return this.now;
		  }
		  if (attribute == "bundle") {
		  	return this.bundle;
		  }
		  if (attribute == "licences") {
		  	return this.licences;
		  }
		  if (attribute == "amount") {
		  	return this.amount;
		  }
		  if (attribute == "rebateControl") {
		  	return this.rebateControl;
		  }
		  if (attribute == "product") {
		  	return this.product;
		  }
		  if (attribute == "quantity") {
		  	return this.quantity;
		  }
		  if (attribute == "rebate") {
		  	return this.rebate;
		  }
		  if (attribute == "kind") {
		  	return this.kind;
		  }
		  if (attribute == "payfree_id") {
		  	return this.payfree_id;
		  }
		  if (attribute == "priceType") {
		  	return this.priceType;
		  }
		  if (attribute == "tax") {
		  	return this.tax;
		  }
		  if (attribute == "salestax") {
		  	return this.salestax;
		  }
		  if (attribute == "pricechange") {
		  	return this.pricechange;
		  }
		  if (attribute == "coderebate") {
		  	return this.coderebate;
		  }
		  if (attribute == "system") {
		  	return this.system;
		  }
		  if (attribute == "slip") {
		  	return this.slip;
		  }
		  if (attribute == "licenceFee") {
		  	return this.licenceFee;
		  }
		  if (attribute == "noRebate") {
		  	return this.noRebate;
		  }
		if (attribute == "claimSelectionsClaimId") {
			return claimSelectionsClaimId;
		}
		if (attribute == "scoreScale") {
			return scoreScale;
		}
		if (attribute == "scored") {
			return scored;
		}
		if (attribute == "supplements") {
			return supplements;
		}
		  // Attributes not declared in this class, such as those of BaseUUID, are resolved by the
		  // superclass.
		  return super._persistence_get(attribute);
	}
	
	/**
	 * Raw write by attribute name: no fetch check, no change event and no back-reference update.
	 * Primitive attributes unbox the value, so passing null for one of them throws
	 * NullPointerException.
	 */
	@Override
	public void _persistence_set(String attribute, Object value) {
	  if (attribute == "taxIncluded") {
	  	this.taxIncluded = (boolean)value;
	  	return;
	  }
	  if (attribute == "rebatecode") {
	  	this.rebatecode = (String)value;
	  	return;
	  }
	  if (attribute == "shop") {
	  	this.shop = (CashSlip)value;
	  	return;
	  }
	  if (attribute == "sources") {
	  	this.sources = (List)value;
	  	return;
	  }
	  if (attribute == "voucher") {
	  	this.voucher = (String)value;
	  	return;
	  }
	  if (attribute == "num") {
	  	this.num = (int)value;
	  	return;
	  }
	  if (attribute == "source") {
	  	this.source = (List)value;
	  	return;
	  }
	  if (attribute == "targets") {
	  	this.targets = (List)value;
	  	return;
	  }
	  if (attribute == "pointsNeeded") {
	  	this.pointsNeeded = (int)value;
	  	return;
	  }
	  if (attribute == "points") {
	  	this.points = (int)value;
	  	return;
	  }
	  if (attribute == "weighings") {
	  	this.weighings = (List)value;
	  	return;
	  }
	  if (attribute == "reference") {
	  	this.reference = (String)value;
	  	return;
	  }
	  if (attribute == "sliprebate") {
	  	this.sliprebate = (Double)value;
	  	return;
	  }
	  if (attribute == "price") {
	  	this.price = (Double)value;
	  	return;
	  }
	  if (attribute == "now") {
	  	this.now = (Date)value;
	  	return;
	  }
	  if (attribute == "bundle") {
	  	this.bundle = (Mbundle)value;
	  	return;
	  }
	  if (attribute == "licences") {
	  	this.licences = (List)value;
	  	return;
	  }
	  if (attribute == "amount") {
	  	this.amount = (Double)value;
	  	return;
	  }
	  if (attribute == "rebateControl") {
	  	this.rebateControl = (int)value;
	  	return;
	  }
	  if (attribute == "product") {
	  	this.product = (Mproduct)value;
	  	return;
	  }
	  if (attribute == "quantity") {
	  	this.quantity = (Double)value;
	  	return;
	  }
	  if (attribute == "rebate") {
	  	this.rebate = (double)value;
	  	return;
	  }
	  if (attribute == "kind") {
	  	this.kind = (int)value;
	  	return;
	  }
	  if (attribute == "payfree_id") {
	  	this.payfree_id = (String)value;
	  	return;
	  }
	  if (attribute == "priceType") {
	  	this.priceType = (PriceType)value;
	  	return;
	  }
	  if (attribute == "tax") {
	  	this.tax = (Double)value;
	  	return;
	  }
	  if (attribute == "salestax") {
	  	this.salestax = (SalesTax)value;
	  	return;
	  }
	  if (attribute == "pricechange") {
	  	this.pricechange = (ChangeReason)value;
	  	return;
	  }
	  if (attribute == "coderebate") {
	  	this.coderebate = (double)value;
	  	return;
	  }
	  if (attribute == "system") {
	  	this.system = (Systemproduct)value;
	  	return;
	  }
	  if (attribute == "slip") {
	  	this.slip = (CashSlip)value;
	  	return;
	  }
	  if (attribute == "licenceFee") {
	  	this.licenceFee = (double)value;
	  	return;
	  }
	  if (attribute == "noRebate") {
	  	this.noRebate = (boolean)value;
	  	return;
	  }
		if (attribute == "claimSelectionsClaimId") {
			claimSelectionsClaimId = (String) value;
			return;
		}
		if (attribute == "scoreScale") {
			// Casting to Integer and then unboxing has the same result as the int casts used
			// above.
			scoreScale = (Integer) value;
			return;
		}
		if (attribute == "scored") {
			scored = (Integer) value;
			return;
		}
		if (attribute == "supplements") {
			supplements = (List) value;
			return;
		}
	  // Attribute names not matched above are written by the superclass.
	  super._persistence_set(attribute, value);
	}
	
	/**
	 * Each plain accessor first asks for the attribute to be fetched, so an instance loaded with a
	 * partial fetch group loads the value before it is read.
	 */
	public boolean _persistence_get_taxIncluded() {
		  this._persistence_checkFetched("taxIncluded");
		  return this.taxIncluded;
	}
	
	/**
	 * The change event needs the old value, so it fires before the assignment; primitives are
	 * boxed first, e.g. false to true is reported as two Boolean objects.
	 */
	public void _persistence_set_taxIncluded(boolean value) {
		  this._persistence_checkFetchedForSet("taxIncluded");
		  _persistence_propertyChange("taxIncluded", new Boolean(this.taxIncluded), new Boolean(value));
		  this.taxIncluded = value;
	}
	
	public String _persistence_get_rebatecode() {
		  this._persistence_checkFetched("rebatecode");
		  return this.rebatecode;
	}
	
	public void _persistence_set_rebatecode(String value) {
		  this._persistence_checkFetchedForSet("rebatecode");
		  _persistence_propertyChange("rebatecode", this.rebatecode, value);
		  this.rebatecode = value;
	}
	/**
	 * Creates the holder on first use, wrapping whatever shop currently holds and marking it as
	 * newly created.
	 */
	protected void _persistence_initialize_shop_vh() {
		if (_persistence_shop_vh == null) {
			_persistence_shop_vh = new org.eclipse.persistence.indirection.ValueHolder(shop);
			_persistence_shop_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	/**
	 * If the holder is new or coordinated with the field and the field has changed, the field is
	 * pushed back into the holder through the setter before it is returned.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_shop_vh() {
		_persistence_initialize_shop_vh();
		if (_persistence_shop_vh.isCoordinatedWithProperty() || _persistence_shop_vh.isNewlyWeavedValueHolder()) {
			CashSlip shop = this._persistence_get_shop();
			if (shop != _persistence_shop_vh.getValue()) {
				this._persistence_set_shop(shop);
			}
		}
		return _persistence_shop_vh;
	}
	/**
	 * Installs a holder from the persistence layer. An instantiated holder's value is copied into
	 * the field through the setter; otherwise the field is cleared so the next read goes through
	 * the holder.
	 */
	public void _persistence_set_shop_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_vh) {
		_persistence_shop_vh = _persistence_vh;
		if (_persistence_shop_vh.isInstantiated()) {
			CashSlip shop = this._persistence_get_shop();
			if (shop != _persistence_shop_vh.getValue()) {
				this._persistence_set_shop((CashSlip) _persistence_shop_vh.getValue());
			}
		} else {
			shop = null;
		}
	}
	/**
	 * Reading the holder can load the lazy reference; the result is stored in shop and then
	 * returned, so field and holder agree.
	 */
	public CashSlip _persistence_get_shop() {
		  this._persistence_checkFetched("shop");
		  _persistence_initialize_shop_vh();
		  shop = (CashSlip) _persistence_shop_vh.getValue();
		  return this.shop;
	}
	
	/**
	 * The field is refreshed from the holder first so the change event reports the real previous
	 * value even if it was not loaded yet; then field and holder both take the new value.
	 */
	public void _persistence_set_shop(CashSlip value) {
		  this._persistence_checkFetchedForSet("shop");
		  _persistence_initialize_shop_vh();
		  this.shop = (CashSlip) _persistence_shop_vh.getValue();
		  _persistence_propertyChange("shop", this.shop, value);
		  this.shop = value;
		  _persistence_shop_vh.setValue(value);
	}
	
	/**
	 * Collection attributes have no value holder here; the list is returned after the fetch check
	 * and may be null until created.
	 */
	public List _persistence_get_sources() {
		  this._persistence_checkFetched("sources");
		  return this.sources;
	}
	
	public void _persistence_set_sources(List value) {
		  this._persistence_checkFetchedForSet("sources");
		  _persistence_propertyChange("sources", this.sources, value);
		  this.sources = value;
	}
	
	public String _persistence_get_voucher() {
		  this._persistence_checkFetched("voucher");
		  return this.voucher;
	}
	
	public void _persistence_set_voucher(String value) {
		  this._persistence_checkFetchedForSet("voucher");
		  _persistence_propertyChange("voucher", this.voucher, value);
		  this.voucher = value;
	}
	
	public int _persistence_get_num() {
		  this._persistence_checkFetched("num");
		  return this.num;
	}
	
	public void _persistence_set_num(int value) {
		  this._persistence_checkFetchedForSet("num");
		  // Boxing lets the change event compare old and new, e.g. 3 to 4 is reported as two
		  // Integer objects.
		  _persistence_propertyChange("num", new Integer(this.num), new Integer(value));
		  this.num = value;
	}
	
	public List _persistence_get_source() {
		  this._persistence_checkFetched("source");
		  return this.source;
	}
	
	public void _persistence_set_source(List value) {
		  this._persistence_checkFetchedForSet("source");
		  _persistence_propertyChange("source", this.source, value);
		  this.source = value;
	}
	
	public List _persistence_get_targets() {
		  this._persistence_checkFetched("targets");
		  return this.targets;
	}
	
	public void _persistence_set_targets(List value) {
		  this._persistence_checkFetchedForSet("targets");
		  _persistence_propertyChange("targets", this.targets, value);
		  this.targets = value;
	}
	
	public int _persistence_get_pointsNeeded() {
		  this._persistence_checkFetched("pointsNeeded");
		  return this.pointsNeeded;
	}
	
	public void _persistence_set_pointsNeeded(int value) {
		  this._persistence_checkFetchedForSet("pointsNeeded");
		  _persistence_propertyChange("pointsNeeded", new Integer(this.pointsNeeded), new Integer(value));
		  this.pointsNeeded = value;
	}
	
	public int _persistence_get_points() {
		  this._persistence_checkFetched("points");
		  return this.points;
	}
	
	public void _persistence_set_points(int value) {
		  this._persistence_checkFetchedForSet("points");
		  _persistence_propertyChange("points", new Integer(this.points), new Integer(value));
		  this.points = value;
	}
	
	public List _persistence_get_weighings() {
		  this._persistence_checkFetched("weighings");
		  return this.weighings;
	}
	
	public void _persistence_set_weighings(List value) {
		  this._persistence_checkFetchedForSet("weighings");
		  _persistence_propertyChange("weighings", this.weighings, value);
		  this.weighings = value;
	}
	
	public String _persistence_get_reference() {
		  this._persistence_checkFetched("reference");
		  return this.reference;
	}
	
	public void _persistence_set_reference(String value) {
		  this._persistence_checkFetchedForSet("reference");
		  _persistence_propertyChange("reference", this.reference, value);
		  this.reference = value;
	}
	
	public Double _persistence_get_sliprebate() {
		  this._persistence_checkFetched("sliprebate");
		  return this.sliprebate;
	}
	
	public void _persistence_set_sliprebate(Double value) {
		  this._persistence_checkFetchedForSet("sliprebate");
		  _persistence_propertyChange("sliprebate", this.sliprebate, value);
		  this.sliprebate = value;
	}
	
	public Double _persistence_get_price() {
		  this._persistence_checkFetched("price");
		  return this.price;
	}
	
	public void _persistence_set_price(Double value) {
		  this._persistence_checkFetchedForSet("price");
		  _persistence_propertyChange("price", this.price, value);
		  this.price = value;
	}
	
	public Date _persistence_get_now() {
		  this._persistence_checkFetched("now");
		  return this.now;
	}
	
	public void _persistence_set_now(Date value) {
		  this._persistence_checkFetchedForSet("now");
		  _persistence_propertyChange("now", this.now, value);
		  this.now = value;
	}
	/**
	 * Holder for bundle, created on first use like the one for shop.
	 */
	protected void _persistence_initialize_bundle_vh() {
		if (_persistence_bundle_vh == null) {
			_persistence_bundle_vh = new org.eclipse.persistence.indirection.ValueHolder(bundle);
			_persistence_bundle_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	/**
	 * Pushes a changed bundle field back into a new or coordinated holder before returning it.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_bundle_vh() {
		_persistence_initialize_bundle_vh();
		if (_persistence_bundle_vh.isCoordinatedWithProperty() || _persistence_bundle_vh.isNewlyWeavedValueHolder()) {
			Mbundle bundle = this._persistence_get_bundle();
			if (bundle != _persistence_bundle_vh.getValue()) {
				this._persistence_set_bundle(bundle);
			}
		}
		return _persistence_bundle_vh;
	}
	/**
	 * An instantiated holder overwrites the field through the setter; an uninstantiated one clears
	 * the field.
	 */
	public void _persistence_set_bundle_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_vh) {
		_persistence_bundle_vh = _persistence_vh;
		if (_persistence_bundle_vh.isInstantiated()) {
			Mbundle bundle = this._persistence_get_bundle();
			if (bundle != _persistence_bundle_vh.getValue()) {
				this._persistence_set_bundle((Mbundle) _persistence_bundle_vh.getValue());
			}
		} else {
			bundle = null;
		}
	}
	/**
	 * May load the bundle through the holder and caches it in the field before returning.
	 */
	public Mbundle _persistence_get_bundle() {
		  this._persistence_checkFetched("bundle");
		  _persistence_initialize_bundle_vh();
		  bundle = (Mbundle) _persistence_bundle_vh.getValue();
		  return this.bundle;
	}
	
	/**
	 * Old value is taken from the holder before the event fires; field and holder then both hold
	 * the new bundle.
	 */
	public void _persistence_set_bundle(Mbundle value) {
		  this._persistence_checkFetchedForSet("bundle");
		  _persistence_initialize_bundle_vh();
		  this.bundle = (Mbundle) _persistence_bundle_vh.getValue();
		  _persistence_propertyChange("bundle", this.bundle, value);
		  this.bundle = value;
		  _persistence_bundle_vh.setValue(value);
	}
	
	public List _persistence_get_licences() {
		  this._persistence_checkFetched("licences");
		  return this.licences;
	}
	
	public void _persistence_set_licences(List value) {
		  this._persistence_checkFetchedForSet("licences");
		  _persistence_propertyChange("licences", this.licences, value);
		  this.licences = value;
	}
	
	public Double _persistence_get_amount() {
		  this._persistence_checkFetched("amount");
		  return this.amount;
	}
	
	public void _persistence_set_amount(Double value) {
		  this._persistence_checkFetchedForSet("amount");
		  _persistence_propertyChange("amount", this.amount, value);
		  this.amount = value;
	}
	
	public int _persistence_get_rebateControl() {
		  this._persistence_checkFetched("rebateControl");
		  return this.rebateControl;
	}
	
	public void _persistence_set_rebateControl(int value) {
		  this._persistence_checkFetchedForSet("rebateControl");
		  _persistence_propertyChange("rebateControl", new Integer(this.rebateControl), new Integer(value));
		  this.rebateControl = value;
	}
	/**
	 * Holder for product, created on first use around the current field value.
	 */
	protected void _persistence_initialize_product_vh() {
		if (_persistence_product_vh == null) {
			_persistence_product_vh = new org.eclipse.persistence.indirection.ValueHolder(product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	/**
	 * Keeps a new or coordinated holder in step with the product field before handing it out.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			Mproduct product = this._persistence_get_product();
			if (product != _persistence_product_vh.getValue()) {
				this._persistence_set_product(product);
			}
		}
		return _persistence_product_vh;
	}
	/**
	 * Takes the holder's value into the field only once it is instantiated; otherwise clears
	 * product.
	 */
	public void _persistence_set_product_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_vh) {
		_persistence_product_vh = _persistence_vh;
		if (_persistence_product_vh.isInstantiated()) {
			Mproduct product = this._persistence_get_product();
			if (product != _persistence_product_vh.getValue()) {
				this._persistence_set_product((Mproduct) _persistence_product_vh.getValue());
			}
		} else {
			product = null;
		}
	}
	/**
	 * getDescription and getUnit reach the product through here, so they may load it.
	 */
	public Mproduct _persistence_get_product() {
		  this._persistence_checkFetched("product");
		  _persistence_initialize_product_vh();
		  product = (Mproduct) _persistence_product_vh.getValue();
		  return this.product;
	}
	
	/**
	 * Same old-value refresh, event, and dual assignment as the shop setter.
	 */
	public void _persistence_set_product(Mproduct value) {
		  this._persistence_checkFetchedForSet("product");
		  _persistence_initialize_product_vh();
		  this.product = (Mproduct) _persistence_product_vh.getValue();
		  _persistence_propertyChange("product", this.product, value);
		  this.product = value;
		  _persistence_product_vh.setValue(value);
	}
	
	public Double _persistence_get_quantity() {
		  this._persistence_checkFetched("quantity");
		  return this.quantity;
	}
	
	public void _persistence_set_quantity(Double value) {
		  this._persistence_checkFetchedForSet("quantity");
		  _persistence_propertyChange("quantity", this.quantity, value);
		  this.quantity = value;
	}
	
	public double _persistence_get_rebate() {
		  this._persistence_checkFetched("rebate");
		  return this.rebate;
	}
	
	public void _persistence_set_rebate(double value) {
		  this._persistence_checkFetchedForSet("rebate");
		  _persistence_propertyChange("rebate", new Double(this.rebate), new Double(value));
		  this.rebate = value;
	}
	
	public int _persistence_get_kind() {
		  this._persistence_checkFetched("kind");
		  return this.kind;
	}
	
	public void _persistence_set_kind(int value) {
		  this._persistence_checkFetchedForSet("kind");
		  _persistence_propertyChange("kind", new Integer(this.kind), new Integer(value));
		  this.kind = value;
	}
	
	public String _persistence_get_payfree_id() {
		  this._persistence_checkFetched("payfree_id");
		  return this.payfree_id;
	}
	
	public void _persistence_set_payfree_id(String value) {
		  this._persistence_checkFetchedForSet("payfree_id");
		  _persistence_propertyChange("payfree_id", this.payfree_id, value);
		  this.payfree_id = value;
	}
	/**
	 * Holder for priceType, created on first use.
	 */
	protected void _persistence_initialize_priceType_vh() {
		if (_persistence_priceType_vh == null) {
			_persistence_priceType_vh = new org.eclipse.persistence.indirection.ValueHolder(priceType);
			_persistence_priceType_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	/**
	 * Pushes a changed priceType field into a new or coordinated holder.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_priceType_vh() {
		_persistence_initialize_priceType_vh();
		if (_persistence_priceType_vh.isCoordinatedWithProperty() || _persistence_priceType_vh.isNewlyWeavedValueHolder()) {
			PriceType priceType = this._persistence_get_priceType();
			if (priceType != _persistence_priceType_vh.getValue()) {
				this._persistence_set_priceType(priceType);
			}
		}
		return _persistence_priceType_vh;
	}
	/**
	 * An instantiated holder sets the field through the setter; otherwise the field is cleared.
	 */
	public void _persistence_set_priceType_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_vh) {
		_persistence_priceType_vh = _persistence_vh;
		if (_persistence_priceType_vh.isInstantiated()) {
			PriceType priceType = this._persistence_get_priceType();
			if (priceType != _persistence_priceType_vh.getValue()) {
				this._persistence_set_priceType((PriceType) _persistence_priceType_vh.getValue());
			}
		} else {
			priceType = null;
		}
	}
	/**
	 * Reads through the holder and caches the result in the field.
	 */
	public PriceType _persistence_get_priceType() {
		  this._persistence_checkFetched("priceType");
		  _persistence_initialize_priceType_vh();
		  priceType = (PriceType) _persistence_priceType_vh.getValue();
		  return this.priceType;
	}
	
	/**
	 * Refreshes the old value from the holder, fires the change, then updates field and holder.
	 */
	public void _persistence_set_priceType(PriceType value) {
		  this._persistence_checkFetchedForSet("priceType");
		  _persistence_initialize_priceType_vh();
		  this.priceType = (PriceType) _persistence_priceType_vh.getValue();
		  _persistence_propertyChange("priceType", this.priceType, value);
		  this.priceType = value;
		  _persistence_priceType_vh.setValue(value);
	}
	
	public Double _persistence_get_tax() {
		  this._persistence_checkFetched("tax");
		  return this.tax;
	}
	
	public void _persistence_set_tax(Double value) {
		  this._persistence_checkFetchedForSet("tax");
		  _persistence_propertyChange("tax", this.tax, value);
		  this.tax = value;
	}
	/**
	 * Holder for salestax, created on first use.
	 */
	protected void _persistence_initialize_salestax_vh() {
		if (_persistence_salestax_vh == null) {
			_persistence_salestax_vh = new org.eclipse.persistence.indirection.ValueHolder(salestax);
			_persistence_salestax_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	/**
	 * Brings a new or coordinated holder in line with the salestax field.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_salestax_vh() {
		_persistence_initialize_salestax_vh();
		if (_persistence_salestax_vh.isCoordinatedWithProperty() || _persistence_salestax_vh.isNewlyWeavedValueHolder()) {
			SalesTax salestax = this._persistence_get_salestax();
			if (salestax != _persistence_salestax_vh.getValue()) {
				this._persistence_set_salestax(salestax);
			}
		}
		return _persistence_salestax_vh;
	}
	/**
	 * Copies an instantiated holder's value in through the setter, or clears salestax.
	 */
	public void _persistence_set_salestax_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_vh) {
		_persistence_salestax_vh = _persistence_vh;
		if (_persistence_salestax_vh.isInstantiated()) {
			SalesTax salestax = this._persistence_get_salestax();
			if (salestax != _persistence_salestax_vh.getValue()) {
				this._persistence_set_salestax((SalesTax) _persistence_salestax_vh.getValue());
			}
		} else {
			salestax = null;
		}
	}
	/**
	 * Reads through the holder and caches the result in the field.
	 */
	public SalesTax _persistence_get_salestax() {
		  this._persistence_checkFetched("salestax");
		  _persistence_initialize_salestax_vh();
		  salestax = (SalesTax) _persistence_salestax_vh.getValue();
		  return this.salestax;
	}
	
	/**
	 * Same refresh, event and dual assignment order as the other reference setters.
	 */
	public void _persistence_set_salestax(SalesTax value) {
		  this._persistence_checkFetchedForSet("salestax");
		  _persistence_initialize_salestax_vh();
		  this.salestax = (SalesTax) _persistence_salestax_vh.getValue();
		  _persistence_propertyChange("salestax", this.salestax, value);
		  this.salestax = value;
		  _persistence_salestax_vh.setValue(value);
	}
	/**
	 * Holder for pricechange, created on first use.
	 */
	protected void _persistence_initialize_pricechange_vh() {
		if (_persistence_pricechange_vh == null) {
			_persistence_pricechange_vh = new org.eclipse.persistence.indirection.ValueHolder(pricechange);
			_persistence_pricechange_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	/**
	 * Brings a new or coordinated holder in line with the pricechange field.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_pricechange_vh() {
		_persistence_initialize_pricechange_vh();
		if (_persistence_pricechange_vh.isCoordinatedWithProperty() || _persistence_pricechange_vh.isNewlyWeavedValueHolder()) {
			ChangeReason pricechange = this._persistence_get_pricechange();
			if (pricechange != _persistence_pricechange_vh.getValue()) {
				this._persistence_set_pricechange(pricechange);
			}
		}
		return _persistence_pricechange_vh;
	}
	/**
	 * An instantiated holder sets the field through the setter; otherwise the field is cleared.
	 */
	public void _persistence_set_pricechange_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_vh) {
		_persistence_pricechange_vh = _persistence_vh;
		if (_persistence_pricechange_vh.isInstantiated()) {
			ChangeReason pricechange = this._persistence_get_pricechange();
			if (pricechange != _persistence_pricechange_vh.getValue()) {
				this._persistence_set_pricechange((ChangeReason) _persistence_pricechange_vh.getValue());
			}
		} else {
			pricechange = null;
		}
	}
	/**
	 * Reads through the holder and caches the result in the field.
	 */
	public ChangeReason _persistence_get_pricechange() {
		  this._persistence_checkFetched("pricechange");
		  _persistence_initialize_pricechange_vh();
		  pricechange = (ChangeReason) _persistence_pricechange_vh.getValue();
		  return this.pricechange;
	}
	
	/**
	 * Only the field and holder change here; setPricechange handles the ChangeReason's positions
	 * collection.
	 */
	public void _persistence_set_pricechange(ChangeReason value) {
		  this._persistence_checkFetchedForSet("pricechange");
		  _persistence_initialize_pricechange_vh();
		  this.pricechange = (ChangeReason) _persistence_pricechange_vh.getValue();
		  _persistence_propertyChange("pricechange", this.pricechange, value);
		  this.pricechange = value;
		  _persistence_pricechange_vh.setValue(value);
	}
	
	public double _persistence_get_coderebate() {
		  this._persistence_checkFetched("coderebate");
		  return this.coderebate;
	}
	
	public void _persistence_set_coderebate(double value) {
		  this._persistence_checkFetchedForSet("coderebate");
		  _persistence_propertyChange("coderebate", new Double(this.coderebate), new Double(value));
		  this.coderebate = value;
	}
	/**
	 * Holder for system, created on first use.
	 */
	protected void _persistence_initialize_system_vh() {
		if (_persistence_system_vh == null) {
			_persistence_system_vh = new org.eclipse.persistence.indirection.ValueHolder(system);
			_persistence_system_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	/**
	 * Brings a new or coordinated holder in line with the system field.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_system_vh() {
		_persistence_initialize_system_vh();
		if (_persistence_system_vh.isCoordinatedWithProperty() || _persistence_system_vh.isNewlyWeavedValueHolder()) {
			Systemproduct system = this._persistence_get_system();
			if (system != _persistence_system_vh.getValue()) {
				this._persistence_set_system(system);
			}
		}
		return _persistence_system_vh;
	}
	/**
	 * Copies an instantiated holder's value in through the setter, or clears system.
	 */
	public void _persistence_set_system_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_vh) {
		_persistence_system_vh = _persistence_vh;
		if (_persistence_system_vh.isInstantiated()) {
			Systemproduct system = this._persistence_get_system();
			if (system != _persistence_system_vh.getValue()) {
				this._persistence_set_system((Systemproduct) _persistence_system_vh.getValue());
			}
		} else {
			system = null;
		}
	}
	/**
	 * Reads through the holder and caches the result in the field.
	 */
	public Systemproduct _persistence_get_system() {
		  this._persistence_checkFetched("system");
		  _persistence_initialize_system_vh();
		  system = (Systemproduct) _persistence_system_vh.getValue();
		  return this.system;
	}
	
	/**
	 * Refreshes the old value from the holder, fires the change, then updates field and holder.
	 */
	public void _persistence_set_system(Systemproduct value) {
		  this._persistence_checkFetchedForSet("system");
		  _persistence_initialize_system_vh();
		  this.system = (Systemproduct) _persistence_system_vh.getValue();
		  _persistence_propertyChange("system", this.system, value);
		  this.system = value;
		  _persistence_system_vh.setValue(value);
	}
	/**
	 * Holder for slip, created on first use.
	 */
	protected void _persistence_initialize_slip_vh() {
		if (_persistence_slip_vh == null) {
			_persistence_slip_vh = new org.eclipse.persistence.indirection.ValueHolder(slip);
			_persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	/**
	 * Brings a new or coordinated holder in line with the slip field.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
		_persistence_initialize_slip_vh();
		if (_persistence_slip_vh.isCoordinatedWithProperty() || _persistence_slip_vh.isNewlyWeavedValueHolder()) {
			CashSlip slip = this._persistence_get_slip();
			if (slip != _persistence_slip_vh.getValue()) {
				this._persistence_set_slip(slip);
			}
		}
		return _persistence_slip_vh;
	}
	/**
	 * An instantiated holder sets slip through the setter; otherwise slip is cleared for a later
	 * lazy read.
	 */
	public void _persistence_set_slip_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_vh) {
		_persistence_slip_vh = _persistence_vh;
		if (_persistence_slip_vh.isInstantiated()) {
			CashSlip slip = this._persistence_get_slip();
			if (slip != _persistence_slip_vh.getValue()) {
				this._persistence_set_slip((CashSlip) _persistence_slip_vh.getValue());
			}
		} else {
			this.slip = null;
		}
	}
	/**
	 * setSlip reads the current slip through here, so detaching can load it first.
	 */
	public CashSlip _persistence_get_slip() {
		  this._persistence_checkFetched("slip");
		  _persistence_initialize_slip_vh();
		  slip = (CashSlip) _persistence_slip_vh.getValue();
		  return this.slip;
	}
	
	/**
	 * Only the field and holder change here; setSlip handles the slip's positions collection.
	 */
	public void _persistence_set_slip(CashSlip value) {
		  this._persistence_checkFetchedForSet("slip");
		  _persistence_initialize_slip_vh();
		  this.slip = (CashSlip) _persistence_slip_vh.getValue();
		  _persistence_propertyChange("slip", this.slip, value);
		  this.slip = value;
		  _persistence_slip_vh.setValue(value);
	}
	
	public double _persistence_get_licenceFee() {
		  this._persistence_checkFetched("licenceFee");
		  return this.licenceFee;
	}
	
	public void _persistence_set_licenceFee(double value) {
		  this._persistence_checkFetchedForSet("licenceFee");
		  _persistence_propertyChange("licenceFee", new Double(this.licenceFee), new Double(value));
		  this.licenceFee = value;
	}
	
	public boolean _persistence_get_noRebate() {
		  this._persistence_checkFetched("noRebate");
		  return this.noRebate;
	}
	
	public void _persistence_set_noRebate(boolean value) {
		  this._persistence_checkFetchedForSet("noRebate");
		  _persistence_propertyChange("noRebate", new Boolean(this.noRebate), new Boolean(value));
		  this.noRebate = value;
	}

	/**
	 * Plain accessor pair for a stored string; the fetch check comes first, as for the other
	 * columns.
	 */
	public String _persistence_get_claimSelectionsClaimId() {
		_persistence_checkFetched("claimSelectionsClaimId");
		return claimSelectionsClaimId;
	}

	public void _persistence_set_claimSelectionsClaimId(String claimSelectionsClaimId) {
		_persistence_checkFetchedForSet("claimSelectionsClaimId");
		_persistence_propertyChange("claimSelectionsClaimId", this.claimSelectionsClaimId, claimSelectionsClaimId);
		this.claimSelectionsClaimId = claimSelectionsClaimId;
	}

	public int _persistence_get_scoreScale() {
		_persistence_checkFetched("scoreScale");
		return scoreScale;
	}

	public void _persistence_set_scoreScale(int scoreScale) {
		_persistence_checkFetchedForSet("scoreScale");
		_persistence_propertyChange("scoreScale", new Integer(this.scoreScale), new Integer(scoreScale));
		this.scoreScale = scoreScale;
	}

	public int _persistence_get_scored() {
		_persistence_checkFetched("scored");
		return scored;
	}

	public void _persistence_set_scored(int scored) {
		_persistence_checkFetchedForSet("scored");
		_persistence_propertyChange("scored", new Integer(this.scored), new Integer(scored));
		this.scored = scored;
	}

	/**
	 * Returns the raw list, possibly null; internalGetSupplements is the variant that creates it
	 * on demand.
	 */
	public List _persistence_get_supplements() {
		_persistence_checkFetched("supplements");
		return supplements;
	}

	public void _persistence_set_supplements(List supplements) {
		_persistence_checkFetchedForSet("supplements");
		_persistence_propertyChange("supplements", this.supplements, supplements);
		this.supplements = supplements;
	}
}
