/*
 * A JPA entity stored in table CASH_POSITION that holds quantity, price, rebate, amount and tax
 * figures plus lazy links to a slip, product, sales, sales tax, bundle, price change and price
 * type, and three lists of selection rows. Public accessors first check disposal, then go through
 * the _persistence_ accessors, which run EclipseLink's fetch checks, fire property-change events
 * and, for the lazy links, keep a value holder and the plain field in step. Link setters keep both
 * sides consistent by detaching this from the old partner before attaching it to the new one. The
 * selection lists are owned by the selection side: this class only delegates to the selection's
 * setter, exposes read-only views, and unlinks every selection before removal. getGesamtbetrag
 * derives a combined figure from amount, tax and the taxIncluded flag.
 */
package net.pelnono.app.pos.backoffice.entities;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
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
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;

/**
 * Every public getter and setter below calls checkDisposed first, so use after dispose throws; the
 * _persistence_ accessors and the internal* helpers make no such check.
 */
@Entity
@Table(name="CASH_POSITION")
   public  class CashPosition extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking{
  
  /**
   * Primitive column, so it reads 0 on a new object and can never be null, unlike the Double
   * columns.
   */
  @Column(name="NUM")
  
  private int num;
  
  /**
   * Stored as a full timestamp; the DATE_TIME property is metadata only, since this class never
   * reads it.
   */
  @Column(name="NOW")
  @Temporal(TemporalType.TIMESTAMP)
  @Properties(
  	properties = {
  	@Property(key="DATE_TIME" , value="SECOND")
  	})
  	@Valid
  	
  	private Date now;
  
  /**
   * Primitive, so an unset quantity reads 0.0; _persistence_set expects a Double for it and
   * unboxes it.
   */
  @Column(name="QUANTITY")
  
  	private double quantity;
  
  /**
   * Nullable wrapper, so a missing price stays null rather than 0.0; the display pattern property
   * keeps two decimal places and is not used by this class.
   */
  @Column(name="PRICE")
  
  @Properties(
  	properties = {
  	@Property(key="decimalformat" , value="###,##0.00")
  	})
  	private Double price;
  
  /**
   * Primitive like quantity, so it can't express a missing rebate and defaults to 0.0.
   */
  @Column(name="REBATE")
  
  	private double rebate;
  
  /**
   * Nullable; getGesamtbetrag returns null whenever this is null.
   */
  @Column(name="AMOUNT")
  
  @Properties(
  	properties = {
  	@Property(key="decimalformat" , value="###,##0.00")
  	})
  	private Double amount;
  
  /**
   * Nullable; getGesamtbetrag adds it to amount only when taxIncluded is false and both values are
   * set.
   */
  @Column(name="TAX")
  
  @Properties(
  	properties = {
  	@Property(key="decimalformat" , value="###,##0.00")
  	})
  	private Double tax;
  
  /**
   * Lazy link: the field can lag behind _persistence_slip_vh, and _persistence_get_slip copies the
   * holder's value back into it on each read.
   */
  @ManyToOne(fetch = FetchType.LAZY )
  @JoinColumn(name="SLIP_ID" )
  
  	private CashSlip slip;
  
  /**
   * Lazy link kept in step with the product's cash position list by setProduct.
   */
  @ManyToOne(fetch = FetchType.LAZY )
  @JoinColumn(name="PRODUCT_ID" )
  
  	private Mproduct product;
  
  /**
   * Lazy link kept in step with the sales object's cash position list by setSales.
   */
  @ManyToOne(fetch = FetchType.LAZY )
  @JoinColumn(name="SALES_ID" )
  
  	private Msales_fact sales;
  
  /**
   * Lazy link kept in step with the sales tax's cash position list by setSalestax.
   */
  @ManyToOne(fetch = FetchType.LAZY )
  @JoinColumn(name="SALESTAX_ID" )
  
  	private SalesTax salestax;
  
  /**
   * Inverse side of the selection's cashposition link (mappedBy), so JPA writes the relation from
   * the selection row, not from this list. Persist and merge cascade to the selections;
   * orphanRemoval is off, so a selection dropped from the list is not deleted.
   */
  @JoinColumn(name="TARGETS_ID" )
  @OneToMany(cascade ={CascadeType.PERSIST,CascadeType.MERGE} , orphanRemoval = false , fetch = FetchType.LAZY , mappedBy = "cashposition" )
  @Noncacheable
  
  	private List<CashPositionSelection> targets;
  
  /**
   * Inverse side of the selection's target link; same cascade and orphan rules as targets.
   */
  @JoinColumn(name="SOURCE_ID" )
  @OneToMany(cascade ={CascadeType.PERSIST,CascadeType.MERGE} , orphanRemoval = false , fetch = FetchType.LAZY , mappedBy = "target" )
  @Noncacheable
  
  	private List<CashPositionSelection> source;
  
  /**
   * Inverse side of ClaimSelection's targep link; same cascade and orphan rules as targets.
   */
  @JoinColumn(name="SOURCES_ID" )
  @OneToMany(cascade ={CascadeType.PERSIST,CascadeType.MERGE} , orphanRemoval = false , fetch = FetchType.LAZY , mappedBy = "targep" )
  @Noncacheable
  
  	private List<ClaimSelection> sources;
  
  @Column(name="KIND")
  
  	private int kind;
  
  /**
   * Chooses the branch in getGesamtbetrag: when true, amount alone is returned as the total.
   */
  @Column(name="TAX_INCLUDED")
  
  	private boolean taxIncluded;
  
  /**
   * Lazy link kept in step with the bundle's cash position list by setBundle.
   */
  @ManyToOne(fetch = FetchType.LAZY )
  @JoinColumn(name="BUNDLE_ID" )
  
  	private Mbundle bundle;
  
  @Column(name="REBATECODE")
  
  	private String rebatecode;
  
  @Column(name="PAYFREE_ID")
  
  	private String payfree_id;
  
  /**
   * Not persisted and absent from _persistence_get and _persistence_set; its accessors read and
   * write the field directly with no change event.
   */
  @Transient
  
  	private double temp;
  
  /**
   * Lazy link kept in step with the change reason's positions list by setPricechange.
   */
  @ManyToOne(fetch = FetchType.LAZY )
  @JoinColumn(name="PRICECHANGE_ID" )
  
  	private ChangeReason pricechange;
  
  /**
   * Nullable amount column with the same two-decimal display pattern as price; nothing in this
   * class reads it besides its accessors.
   */
  @Column(name="SLIPREBATE")
  
  @Properties(
  	properties = {
  	@Property(key="decimalformat" , value="###,##0.00")
  	})
  	private Double sliprebate;
  
  /**
   * Lazy link kept in step with the price type's positions list by setPriceType.
   */
  @ManyToOne(fetch = FetchType.LAZY )
  @JoinColumn(name="PRICE_TYPE_ID" )
  
  	private PriceType priceType;
  
  @Column(name="NO_REBATE")
  
  	private boolean noRebate;
  

	
	/**
	 * Guards the public accessors; isDisposed comes from the superclass, and the message includes
	 * this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Disposes this object.
	 */
	@Override
	@Dispose
	public void dispose() {
	    // The early return makes dispose safe to call twice: the second call neither throws nor
	    // reaches super.dispose again.
	    if(isDisposed()) {
	    	return;
	    }
		
		super.dispose();
	}
    
  
	/**
	 * Simple attributes all follow this shape: disposal check, then the _persistence_ accessor so
	 * fetch checks and change events apply.
	 */
	public int getNum() {
		checkDisposed();		return _persistence_get_num();
	}
	public void setNum(int num) {
		checkDisposed();
		_persistence_set_num(num);
	}
	
	/**
	 * The same Date instance is stored and returned; changing it in place does not pass through
	 * _persistence_set_now and fires no change.
	 */
	public Date getNow() {
		checkDisposed();		return _persistence_get_now();
	}
	public void setNow(Date now) {
		checkDisposed();
		_persistence_set_now(now);
	}
	
	public double getQuantity() {
		checkDisposed();		return _persistence_get_quantity();
	}
	/**
	 * Primitive argument, so the stored value can't become null through this setter.
	 */
	public void setQuantity(double quantity) {
		checkDisposed();
		_persistence_set_quantity(quantity);
	}
	
	public Double getPrice() {
		checkDisposed();		return _persistence_get_price();
	}
	/**
	 * Null is accepted and stored, which makes getGesamtbetrag unaffected but leaves price absent.
	 */
	public void setPrice(Double price) {
		checkDisposed();
		_persistence_set_price(price);
	}
	
	public double getRebate() {
		checkDisposed();		return _persistence_get_rebate();
	}
	/**
	 * Boxed to Double only for the change event inside _persistence_set_rebate.
	 */
	public void setRebate(double rebate) {
		checkDisposed();
		_persistence_set_rebate(rebate);
	}
	
	public Double getAmount() {
		checkDisposed();		return _persistence_get_amount();
	}
	/**
	 * Setting null here makes getGesamtbetrag return null on both branches.
	 */
	public void setAmount(Double amount) {
		checkDisposed();
		_persistence_set_amount(amount);
	}
	
	public Double getTax() {
		checkDisposed();		return _persistence_get_tax();
	}
	/**
	 * Null is stored as is; getGesamtbetrag then returns null unless taxIncluded is true and
	 * amount is set.
	 */
	public void setTax(Double tax) {
		checkDisposed();
		_persistence_set_tax(tax);
	}
	
	public CashSlip getSlip() {
		checkDisposed();		return _persistence_get_slip();
	}
	
	/**
	 * Order matters: the old slip is told to drop this position before the field is overwritten,
	 * because afterwards no reference to it remains; then the new slip adds it. Example: moving
	 * from slip A to B calls A.internalRemoveFromPositions, sets the field to B, then
	 * B.internalAddToPositions. Passing null only detaches; passing the same slip removes and
	 * re-adds it.
	 */
	public void setSlip(CashSlip slip) {
		 checkDisposed(); 		if (_persistence_get_slip() != null) {			_persistence_get_slip().internalRemoveFromPositions(this);		}		internalSetSlip(slip);		if (_persistence_get_slip() != null) {			_persistence_get_slip().internalAddToPositions(this);		}
	}
	
	/**
	 * Sets only this side, with no disposal check and no call on the slip, so used alone it leaves
	 * the slip's list unchanged.
	 */
	public void internalSetSlip(CashSlip slip) {		_persistence_set_slip(slip);	}
	
	public Mproduct getProduct() {
		checkDisposed();		return _persistence_get_product();
	}
	
	/**
	 * Same detach-then-attach order as setSlip, against the product's cash position list.
	 */
	public void setProduct(Mproduct product) {
		 checkDisposed(); 		if (_persistence_get_product() != null) {			_persistence_get_product().internalRemoveFromCashPositions(this);		}		internalSetProduct(product);		if (_persistence_get_product() != null) {			_persistence_get_product().internalAddToCashPositions(this);		}
	}
	
	/**
	 * One-sided assignment like internalSetSlip.
	 */
	public void internalSetProduct(Mproduct product) {		_persistence_set_product(product);	}
	
	public Msales_fact getSales() {
		checkDisposed();		return _persistence_get_sales();
	}
	
	/**
	 * Same detach-then-attach order as setSlip, against the sales object's cash position list.
	 */
	public void setSales(Msales_fact sales) {
		 checkDisposed(); 		if (_persistence_get_sales() != null) {			_persistence_get_sales().internalRemoveFromCashPositions(this);		}		internalSetSales(sales);		if (_persistence_get_sales() != null) {			_persistence_get_sales().internalAddToCashPositions(this);		}
	}
	
	public void internalSetSales(Msales_fact sales) {		_persistence_set_sales(sales);	}
	
	public SalesTax getSalestax() {
		checkDisposed();		return _persistence_get_salestax();
	}
	
	/**
	 * Same detach-then-attach order as setSlip, against the sales tax's cash position list.
	 */
	public void setSalestax(SalesTax salestax) {
		 checkDisposed(); 		if (_persistence_get_salestax() != null) {			_persistence_get_salestax().internalRemoveFromCashpositions(this);		}		internalSetSalestax(salestax);		if (_persistence_get_salestax() != null) {			_persistence_get_salestax().internalAddToCashpositions(this);		}
	}
	
	public void internalSetSalestax(SalesTax salestax) {		_persistence_set_salestax(salestax);	}
	
	/**
	 * Read-only view over the live list: later changes show through it, but add or remove on the
	 * view throws UnsupportedOperationException; use addToTargets and removeFromTargets instead.
	 */
	public List<CashPositionSelection> getTargets() {
		checkDisposed();		return Collections.unmodifiableList(internalGetTargets());
	}

	/**
	 * Detaches every current selection, then attaches each given one. The current list is copied
	 * first so that changes made to it during removal cannot disturb the loop. A null argument
	 * throws NullPointerException only after the old selections are already detached.
	 */
	public void setTargets(final List<CashPositionSelection>targets) {
		for (CashPositionSelection oldElement:new ArrayList<CashPositionSelection>(internalGetTargets())){
			removeFromTargets(oldElement);
		}
		for(CashPositionSelection newElement:targets){
			addToTargets(newElement);
		}
	}

	/**
	 * Creates and stores an empty ArrayList on first use through the persistence setter, so
	 * callers never get null; on a fresh object that first call also fires a change event for
	 * targets.
	 */
	public List<CashPositionSelection> internalGetTargets() {		if(_persistence_get_targets() == null){			_persistence_set_targets(new java.util.ArrayList<CashPositionSelection>());		}		return _persistence_get_targets();	}

	/**
	 * Does not touch the list here; it sets the selection's cashposition to this, and within this
	 * class the list grows only through internalAddToTargets. A null argument throws
	 * NullPointerException.
	 */
	public void addToTargets(CashPositionSelection cashPositionSelection) {
		 checkDisposed(); 		 cashPositionSelection.setCashposition(this);
	}
	/**
	 * Clears the selection's cashposition; the selection row itself stays, as orphanRemoval is
	 * off.
	 */
	public void removeFromTargets(CashPositionSelection cashPositionSelection) {
		 checkDisposed(); 		 cashPositionSelection.setCashposition(null);
	}
	
	/**
	 * Ignores null and does not check for duplicates, so adding the same selection twice lists it
	 * twice.
	 */
	public void internalAddToTargets(CashPositionSelection cashPositionSelection) {		if (cashPositionSelection == null) {			return;		}		internalGetTargets().add(cashPositionSelection);	}
	
	/**
	 * List.remove drops the first equal element and does nothing when the element is absent.
	 */
	public void internalRemoveFromTargets(CashPositionSelection cashPositionSelection) {		internalGetTargets().remove(cashPositionSelection);	}
	
	/**
	 * Read-only view over the live source list, with the same rules as getTargets.
	 */
	public List<CashPositionSelection> getSource() {
		checkDisposed();		return Collections.unmodifiableList(internalGetSource());
	}

	/**
	 * Same copy-then-detach, then attach sequence as setTargets, driven through the selection's
	 * target link.
	 */
	public void setSource(final List<CashPositionSelection>source) {
		for (CashPositionSelection oldElement:new ArrayList<CashPositionSelection>(internalGetSource())){
			removeFromSource(oldElement);
		}
		for(CashPositionSelection newElement:source){
			addToSource(newElement);
		}
	}

	/**
	 * Null-safe access to source, created empty on first use like internalGetTargets.
	 */
	public List<CashPositionSelection> internalGetSource() {		if(_persistence_get_source() == null){			_persistence_set_source(new java.util.ArrayList<CashPositionSelection>());		}		return _persistence_get_source();	}

	/**
	 * Sets the selection's target to this rather than changing the source list here.
	 */
	public void addToSource(CashPositionSelection cashPositionSelection) {
		 checkDisposed(); 		 cashPositionSelection.setTarget(this);
	}
	public void removeFromSource(CashPositionSelection cashPositionSelection) {
		 checkDisposed(); 		 cashPositionSelection.setTarget(null);
	}
	
	/**
	 * Ignores null; duplicates are not filtered.
	 */
	public void internalAddToSource(CashPositionSelection cashPositionSelection) {		if (cashPositionSelection == null) {			return;		}		internalGetSource().add(cashPositionSelection);	}
	
	public void internalRemoveFromSource(CashPositionSelection cashPositionSelection) {		internalGetSource().remove(cashPositionSelection);	}
	
	/**
	 * Read-only view over the live ClaimSelection list.
	 */
	public List<ClaimSelection> getSources() {
		checkDisposed();		return Collections.unmodifiableList(internalGetSources());
	}

	/**
	 * Same copy-then-detach, then attach sequence as setTargets, driven through the claim
	 * selection's targep link.
	 */
	public void setSources(final List<ClaimSelection>sources) {
		for (ClaimSelection oldElement:new ArrayList<ClaimSelection>(internalGetSources())){
			removeFromSources(oldElement);
		}
		for(ClaimSelection newElement:sources){
			addToSources(newElement);
		}
	}

	/**
	 * Null-safe access to sources, created empty on first use.
	 */
	public List<ClaimSelection> internalGetSources() {		if(_persistence_get_sources() == null){			_persistence_set_sources(new java.util.ArrayList<ClaimSelection>());		}		return _persistence_get_sources();	}

	/**
	 * Sets the claim selection's targep to this rather than changing the sources list here.
	 */
	public void addToSources(ClaimSelection claimSelection) {
		 checkDisposed(); 		 claimSelection.setTargep(this);
	}
	public void removeFromSources(ClaimSelection claimSelection) {
		 checkDisposed(); 		 claimSelection.setTargep(null);
	}
	
	/**
	 * Ignores null; duplicates are not filtered.
	 */
	public void internalAddToSources(ClaimSelection claimSelection) {		if (claimSelection == null) {			return;		}		internalGetSources().add(claimSelection);	}
	
	public void internalRemoveFromSources(ClaimSelection claimSelection) {		internalGetSources().remove(claimSelection);	}
	
	public int getKind() {
		checkDisposed();		return _persistence_get_kind();
	}
	public void setKind(int kind) {
		checkDisposed();
		_persistence_set_kind(kind);
	}
	
	public boolean getTaxIncluded() {
		checkDisposed();		return _persistence_get_taxIncluded();
	}
	public void setTaxIncluded(boolean taxIncluded) {
		checkDisposed();
		_persistence_set_taxIncluded(taxIncluded);
	}
	
	public Mbundle getBundle() {
		checkDisposed();		return _persistence_get_bundle();
	}
	
	public void setBundle(Mbundle bundle) {
		 // Same detach-then-attach order as setSlip, against the bundle's cash position list.
		 checkDisposed(); 		if (_persistence_get_bundle() != null) {			_persistence_get_bundle().internalRemoveFromCashpositions(this);		}		internalSetBundle(bundle);		if (_persistence_get_bundle() != null) {			_persistence_get_bundle().internalAddToCashpositions(this);		}
	}
	
	public void internalSetBundle(Mbundle bundle) {		_persistence_set_bundle(bundle);	}
	
	public String getRebatecode() {
		checkDisposed();		return _persistence_get_rebatecode();
	}
	public void setRebatecode(String rebatecode) {
		checkDisposed();
		_persistence_set_rebatecode(rebatecode);
	}
	
	public String getPayfree_id() {
		checkDisposed();		return _persistence_get_payfree_id();
	}
	public void setPayfree_id(String payfree_id) {
		checkDisposed();
		_persistence_set_payfree_id(payfree_id);
	}
	
	/**
	 * Reads the transient field directly, bypassing fetch checks and change events.
	 */
	public double getTemp() {
		checkDisposed();		return temp;
	}
	public void setTemp(double temp) {
		checkDisposed();
		this.temp = temp;
	}
	
	public ChangeReason getPricechange() {
		checkDisposed();		return _persistence_get_pricechange();
	}
	
	public void setPricechange(ChangeReason pricechange) {
		 // Same detach-then-attach order as setSlip, against the change reason's positions list.
		 checkDisposed(); 		if (_persistence_get_pricechange() != null) {			_persistence_get_pricechange().internalRemoveFromPositions(this);		}		internalSetPricechange(pricechange);		if (_persistence_get_pricechange() != null) {			_persistence_get_pricechange().internalAddToPositions(this);		}
	}
	
	public void internalSetPricechange(ChangeReason pricechange) {		_persistence_set_pricechange(pricechange);	}
	
	public Double getSliprebate() {
		checkDisposed();		return _persistence_get_sliprebate();
	}
	public void setSliprebate(Double sliprebate) {
		checkDisposed();
		_persistence_set_sliprebate(sliprebate);
	}
	
	public PriceType getPriceType() {
		checkDisposed();		return _persistence_get_priceType();
	}
	
	public void setPriceType(PriceType priceType) {
		 // Same detach-then-attach order as setSlip, against the price type's positions list.
		 checkDisposed(); 		if (_persistence_get_priceType() != null) {			_persistence_get_priceType().internalRemoveFromPositions(this);		}		internalSetPriceType(priceType);		if (_persistence_get_priceType() != null) {			_persistence_get_priceType().internalAddToPositions(this);		}
	}
	
	public void internalSetPriceType(PriceType priceType) {		_persistence_set_priceType(priceType);	}
	
	public boolean getNoRebate() {
		checkDisposed();		return _persistence_get_noRebate();
	}
	public void setNoRebate(boolean noRebate) {
		checkDisposed();
		_persistence_set_noRebate(noRebate);
	}
	
	/**
	 * Derived, never stored. With taxIncluded true and amount 10.0 it returns 10.0; with
	 * taxIncluded false, amount 10.0 and tax 1.9 it returns 11.9; a missing amount, or a missing
	 * tax on the second branch, yields null. Reads go through the _persistence_ accessors, but no
	 * disposal check is made.
	 */
	public Double getGesamtbetrag() {
		Double result = null;
		// The first branch also needs amount set; with taxIncluded true and amount null, control
		// falls to the else branch, which then also yields null because amount is null.
		if(((_persistence_get_taxIncluded() == true) && (!Objects.equal(_persistence_get_amount(), null))))
		{
			result = _persistence_get_amount();
		}
		else
		{
			if(((!Objects.equal(_persistence_get_amount(), null)) && (!Objects.equal(_persistence_get_tax(), null))))
			{
				// operator_plus unboxes both operands, and the null checks just above keep that
				// from throwing.
				result = DoubleExtensions.operator_plus(_persistence_get_amount(), _persistence_get_tax());
			}
		}
		return result;
	}
	
	
	
	
	
	/**
	 * JPA calls this before the entity is removed. Each selection on all three lists is unlinked
	 * by nulling its back-reference; with orphanRemoval off, those rows stay in the database
	 * without this position. Each loop walks a copy so the list can change underneath it, and a
	 * disposed object throws here through checkDisposed.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		for (CashPositionSelection oldElement:new ArrayList<CashPositionSelection>(internalGetTargets())){
			removeFromTargets(oldElement);
		}
		for (CashPositionSelection oldElement:new ArrayList<CashPositionSelection>(internalGetSource())){
			removeFromSource(oldElement);
		}
		for (ClaimSelection oldElement:new ArrayList<ClaimSelection>(internalGetSources())){
			removeFromSources(oldElement);
		}
	}
	
	/**
	 * Public no-argument constructor, which JPA needs to create instances and _persistence_new
	 * uses; links start null and the lists are created on first use.
	 */
	public CashPosition() {
		super();
	}
	
	/**
	 * Fixes the serialization identifier so serialized instances stay readable while it is
	 * unchanged.
	 */
	static final long serialVersionUID = -4721993469145241850L;
	
	
	/**
	 * Holder for the lazily loaded sales link, hidden from JPA mapping and JAXB; null until
	 * _persistence_initialize_sales_vh first wraps the field.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_sales_vh;
	
	/**
	 * When the holder is newly created or coordinated with the field, the field's value is pushed
	 * into it through _persistence_set_sales if the two differ, so the persistence layer sees what
	 * the object shows.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_sales_vh() {		_persistence_initialize_sales_vh();		if (_persistence_sales_vh.isCoordinatedWithProperty() || _persistence_sales_vh.isNewlyWeavedValueHolder()) {			Msales_fact localsales = _persistence_get_sales();			if (localsales != _persistence_sales_vh.getValue()) {				_persistence_set_sales(localsales);			}		}		return _persistence_sales_vh;	}
	
	/**
	 * Installs a holder from the persistence layer. If it is already instantiated, its value is
	 * copied into the field through _persistence_set_sales, firing a change, when they differ;
	 * otherwise the field is cleared so the next read resolves through the holder.
	 */
	public void _persistence_set_sales_vh(WeavedAttributeValueHolderInterface sales_vh) {		_persistence_sales_vh = sales_vh;				if(_persistence_sales_vh.isInstantiated()) {			Msales_fact localsales = _persistence_get_sales();			Object value = sales_vh.getValue();			if (localsales != value) {				_persistence_set_sales((Msales_fact) value);			}		} else {			sales = null;		}	}
	
	
	/**
	 * Holder for the lazy bundle link, same rules as _persistence_sales_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_bundle_vh;
	
	/**
	 * Same field-to-holder sync as _persistence_get_sales_vh, for bundle.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_bundle_vh() {		_persistence_initialize_bundle_vh();		if (_persistence_bundle_vh.isCoordinatedWithProperty() || _persistence_bundle_vh.isNewlyWeavedValueHolder()) {			Mbundle localbundle = _persistence_get_bundle();			if (localbundle != _persistence_bundle_vh.getValue()) {				_persistence_set_bundle(localbundle);			}		}		return _persistence_bundle_vh;	}
	
	/**
	 * Same install-and-sync rules as _persistence_set_sales_vh, for bundle.
	 */
	public void _persistence_set_bundle_vh(WeavedAttributeValueHolderInterface bundle_vh) {		_persistence_bundle_vh = bundle_vh;				if(_persistence_bundle_vh.isInstantiated()) {			Mbundle localbundle = _persistence_get_bundle();			Object value = bundle_vh.getValue();			if (localbundle != value) {				_persistence_set_bundle((Mbundle) value);			}		} else {			bundle = null;		}	}
	
	
	/**
	 * Holder for the lazy product link, same rules as _persistence_sales_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;
	
	/**
	 * Same field-to-holder sync as _persistence_get_sales_vh, for product.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {		_persistence_initialize_product_vh();		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {			Mproduct localproduct = _persistence_get_product();			if (localproduct != _persistence_product_vh.getValue()) {				_persistence_set_product(localproduct);			}		}		return _persistence_product_vh;	}
	
	/**
	 * Same install-and-sync rules as _persistence_set_sales_vh, for product.
	 */
	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface product_vh) {		_persistence_product_vh = product_vh;				if(_persistence_product_vh.isInstantiated()) {			Mproduct localproduct = _persistence_get_product();			Object value = product_vh.getValue();			if (localproduct != value) {				_persistence_set_product((Mproduct) value);			}		} else {			product = null;		}	}
	
	
	/**
	 * Holder for the lazy price type link, same rules as _persistence_sales_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_priceType_vh;
	
	/**
	 * Same field-to-holder sync as _persistence_get_sales_vh, for priceType.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_priceType_vh() {		_persistence_initialize_priceType_vh();		if (_persistence_priceType_vh.isCoordinatedWithProperty() || _persistence_priceType_vh.isNewlyWeavedValueHolder()) {			PriceType localpriceType = _persistence_get_priceType();			if (localpriceType != _persistence_priceType_vh.getValue()) {				_persistence_set_priceType(localpriceType);			}		}		return _persistence_priceType_vh;	}
	
	/**
	 * Same install-and-sync rules as _persistence_set_sales_vh, for priceType.
	 */
	public void _persistence_set_priceType_vh(WeavedAttributeValueHolderInterface priceType_vh) {		_persistence_priceType_vh = priceType_vh;				if(_persistence_priceType_vh.isInstantiated()) {			PriceType localpriceType = _persistence_get_priceType();			Object value = priceType_vh.getValue();			if (localpriceType != value) {				_persistence_set_priceType((PriceType) value);			}		} else {			priceType = null;		}	}
	
	
	/**
	 * Holder for the lazy sales tax link, same rules as _persistence_sales_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_salestax_vh;
	
	/**
	 * Same field-to-holder sync as _persistence_get_sales_vh, for salestax.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_salestax_vh() {		_persistence_initialize_salestax_vh();		if (_persistence_salestax_vh.isCoordinatedWithProperty() || _persistence_salestax_vh.isNewlyWeavedValueHolder()) {			SalesTax localsalestax = _persistence_get_salestax();			if (localsalestax != _persistence_salestax_vh.getValue()) {				_persistence_set_salestax(localsalestax);			}		}		return _persistence_salestax_vh;	}
	
	/**
	 * Same install-and-sync rules as _persistence_set_sales_vh, for salestax.
	 */
	public void _persistence_set_salestax_vh(WeavedAttributeValueHolderInterface salestax_vh) {		_persistence_salestax_vh = salestax_vh;				if(_persistence_salestax_vh.isInstantiated()) {			SalesTax localsalestax = _persistence_get_salestax();			Object value = salestax_vh.getValue();			if (localsalestax != value) {				_persistence_set_salestax((SalesTax) value);			}		} else {			salestax = null;		}	}
	
	
	/**
	 * Holder for the lazy price change link, same rules as _persistence_sales_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_pricechange_vh;
	
	/**
	 * Same field-to-holder sync as _persistence_get_sales_vh, for pricechange.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_pricechange_vh() {		_persistence_initialize_pricechange_vh();		if (_persistence_pricechange_vh.isCoordinatedWithProperty() || _persistence_pricechange_vh.isNewlyWeavedValueHolder()) {			ChangeReason localpricechange = _persistence_get_pricechange();			if (localpricechange != _persistence_pricechange_vh.getValue()) {				_persistence_set_pricechange(localpricechange);			}		}		return _persistence_pricechange_vh;	}
	
	/**
	 * Same install-and-sync rules as _persistence_set_sales_vh, for pricechange.
	 */
	public void _persistence_set_pricechange_vh(WeavedAttributeValueHolderInterface pricechange_vh) {		_persistence_pricechange_vh = pricechange_vh;				if(_persistence_pricechange_vh.isInstantiated()) {			ChangeReason localpricechange = _persistence_get_pricechange();			Object value = pricechange_vh.getValue();			if (localpricechange != value) {				_persistence_set_pricechange((ChangeReason) value);			}		} else {			pricechange = null;		}	}
	
	
	/**
	 * Holder for the lazy slip link, same rules as _persistence_sales_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slip_vh;
	
	/**
	 * Same field-to-holder sync as _persistence_get_sales_vh, for slip.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {		_persistence_initialize_slip_vh();		if (_persistence_slip_vh.isCoordinatedWithProperty() || _persistence_slip_vh.isNewlyWeavedValueHolder()) {			CashSlip localslip = _persistence_get_slip();			if (localslip != _persistence_slip_vh.getValue()) {				_persistence_set_slip(localslip);			}		}		return _persistence_slip_vh;	}
	
	/**
	 * Same install-and-sync rules as _persistence_set_sales_vh, for slip.
	 */
	public void _persistence_set_slip_vh(WeavedAttributeValueHolderInterface slip_vh) {		_persistence_slip_vh = slip_vh;				if(_persistence_slip_vh.isInstantiated()) {			CashSlip localslip = _persistence_get_slip();			Object value = slip_vh.getValue();			if (localslip != value) {				_persistence_set_slip((CashSlip) value);			}		} else {			slip = null;		}	}
	
	
	/**
	 * Ignores its argument and returns a fresh, empty CashPosition.
	 */
	@Override
	public Object _persistence_new(PersistenceObject object) {        return new CashPosition();    }

	/**
	 * Returns raw field values by attribute name with no fetch check, holder access or change
	 * event; primitives come back boxed. For lazy links it returns the field, which can be null
	 * while the holder has the value. Names not listed go to the superclass.
	 */
	@Override
	public Object _persistence_get(String attributeName) {	    if (attributeName == "taxIncluded") {	    	return taxIncluded;	    }	    if (attributeName == "rebatecode") {	    	return rebatecode;	    }	    if (attributeName == "sources") {	    	return sources;	    }	    if (attributeName == "num") {	    	return num;	    }	    if (attributeName == "source") {	    	return source;	    }	    if (attributeName == "targets") {	    	return targets;	    }	    if (attributeName == "sales") {	    	return sales;	    }	    if (attributeName == "sliprebate") {	    	return sliprebate;	    }	    if (attributeName == "price") {	    	return price;	    }	    if (attributeName == "now") {	    	return now;	    }	    if (attributeName == "bundle") {	    	return bundle;	    }	    if (attributeName == "amount") {	    	return amount;	    }	    if (attributeName == "product") {	    	return product;	    }	    if (attributeName == "quantity") {	    	return quantity;	    }	    if (attributeName == "rebate") {	    	return rebate;	    }	    if (attributeName == "kind") {	    	return kind;	    }	    if (attributeName == "payfree_id") {	    	return payfree_id;	    }	    if (attributeName == "priceType") {	    	return priceType;	    }	    if (attributeName == "tax") {	    	return tax;	    }	    if (attributeName == "salestax") {	    	return salestax;	    }	    if (attributeName == "pricechange") {	    	return pricechange;	    }	    if (attributeName == "slip") {	    	return slip;	    }	    if (attributeName == "noRebate") {	    	return noRebate;	    }	    return super._persistence_get(attributeName);	}

	/**
	 * Assigns fields directly, with no change event and no holder update. Types must match:
	 * quantity and rebate need Double, num and kind Integer, the two flags Boolean; null for any
	 * of these primitives throws NullPointerException on unboxing, and a wrong type throws
	 * ClassCastException.
	 */
	@Override
	public void _persistence_set(String attributeName, Object object) {	    if (attributeName == "taxIncluded") {	    	taxIncluded = (Boolean)object;	    } else 	    if (attributeName == "rebatecode") {	    	rebatecode = (String)object;	    } else 	    if (attributeName == "sources") {	    	sources = (List)object;	    } else 	    if (attributeName == "num") {	    	num = (Integer)object;	    } else 	    if (attributeName == "source") {	    	source = (List)object;	    } else 	    if (attributeName == "targets") {	    	targets = (List)object;	    } else 	    if (attributeName == "sales") {	    	sales = (Msales_fact)object;	    } else 	    if (attributeName == "sliprebate") {	    	sliprebate = (Double)object;	    } else 	    if (attributeName == "price") {	    	price = (Double)object;	    } else 	    if (attributeName == "now") {	    	now = (Date)object;	    } else 	    if (attributeName == "bundle") {	    	bundle = (Mbundle)object;	    } else 	    if (attributeName == "amount") {	    	amount = (Double)object;	    } else 	    if (attributeName == "product") {	    	product = (Mproduct)object;	    } else 	    if (attributeName == "quantity") {	    	quantity = (Double)object;	    } else 	    if (attributeName == "rebate") {	    	rebate = (Double)object;	    } else 	    if (attributeName == "kind") {	    	kind = (Integer)object;	    } else 	    if (attributeName == "payfree_id") {	    	payfree_id = (String)object;	    } else 	    if (attributeName == "priceType") {	    	priceType = (PriceType)object;	    } else 	    if (attributeName == "tax") {	    	tax = (Double)object;	    } else 	    if (attributeName == "salestax") {	    	salestax = (SalesTax)object;	    } else 	    if (attributeName == "pricechange") {	    	pricechange = (ChangeReason)object;	    } else 	    if (attributeName == "slip") {	    	slip = (CashSlip)object;	    } else 	    if (attributeName == "noRebate") {	    	noRebate = (Boolean)object;	    } else {	    	super._persistence_set(attributeName, object);	    }	}

	/**
	 * The inherited fetch check runs before the field is read, so an attribute left out of a
	 * partial load is handled first.
	 */
	public boolean _persistence_get_taxIncluded() {		_persistence_checkFetched("taxIncluded");		return taxIncluded;	}

	/**
	 * Fetch check for writing, then the change event while the field still holds the old value,
	 * then the assignment; swapping the last two would report the new value as the old one. The
	 * flags are boxed only for the event.
	 */
	public void _persistence_set_taxIncluded(boolean taxIncluded) {		_persistence_checkFetchedForSet("taxIncluded");		_persistence_propertyChange("taxIncluded", new Boolean(this.taxIncluded), new Boolean(taxIncluded));		this.taxIncluded = taxIncluded;	}

	public String _persistence_get_rebatecode() {		_persistence_checkFetched("rebatecode");		return rebatecode;	}

	public void _persistence_set_rebatecode(String rebatecode) {		_persistence_checkFetchedForSet("rebatecode");		_persistence_propertyChange("rebatecode", this.rebatecode, rebatecode);		this.rebatecode = rebatecode;	}

	/**
	 * Returns the raw list, which can be null; internalGetSources is the null-safe path.
	 */
	public List _persistence_get_sources() {		_persistence_checkFetched("sources");		return sources;	}

	/**
	 * Replaces the whole list reference, and the event carries the old and new list objects rather
	 * than element changes.
	 */
	public void _persistence_set_sources(List sources) {		_persistence_checkFetchedForSet("sources");		_persistence_propertyChange("sources", this.sources, sources);		this.sources = sources;	}

	public int _persistence_get_num() {		_persistence_checkFetched("num");		return num;	}

	/**
	 * Same check, event, assign order as the taxIncluded setter, with int boxed for the event.
	 */
	public void _persistence_set_num(int num) {		_persistence_checkFetchedForSet("num");		_persistence_propertyChange("num", new Integer(this.num), new Integer(num));		this.num = num;	}

	public List _persistence_get_source() {		_persistence_checkFetched("source");		return source;	}

	public void _persistence_set_source(List source) {		_persistence_checkFetchedForSet("source");		_persistence_propertyChange("source", this.source, source);		this.source = source;	}

	public List _persistence_get_targets() {		_persistence_checkFetched("targets");		return targets;	}

	public void _persistence_set_targets(List targets) {		_persistence_checkFetchedForSet("targets");		_persistence_propertyChange("targets", this.targets, targets);		this.targets = targets;	}

	/**
	 * Creates the holder only once, seeded with the current field, and flags it as newly created
	 * so _persistence_get_sales_vh will sync it.
	 */
	protected void _persistence_initialize_sales_vh() {		if (_persistence_sales_vh == null) {			_persistence_sales_vh = new org.eclipse.persistence.indirection.ValueHolder(sales);			_persistence_sales_vh.setIsNewlyWeavedValueHolder(true);		}	}

	/**
	 * The holder is the source of truth: each read copies its value into the field before
	 * returning it.
	 */
	public Msales_fact _persistence_get_sales() {		_persistence_checkFetched("sales");		_persistence_initialize_sales_vh();		sales = (Msales_fact)_persistence_sales_vh.getValue();		return sales;	}

	/**
	 * The field is first refreshed from the holder so the change event gets the real old value
	 * even if the field lagged; then both the field and the holder take the new value.
	 */
	public void _persistence_set_sales(Msales_fact sales) {		_persistence_checkFetchedForSet("sales");		_persistence_initialize_sales_vh();		this.sales = (Msales_fact)_persistence_sales_vh.getValue();		_persistence_propertyChange("sales", this.sales, sales);		this.sales = sales;		_persistence_sales_vh.setValue(sales);	}

	public Double _persistence_get_sliprebate() {		_persistence_checkFetched("sliprebate");		return sliprebate;	}

	public void _persistence_set_sliprebate(Double sliprebate) {		_persistence_checkFetchedForSet("sliprebate");		_persistence_propertyChange("sliprebate", this.sliprebate, sliprebate);		this.sliprebate = sliprebate;	}

	public Double _persistence_get_price() {		_persistence_checkFetched("price");		return price;	}

	public void _persistence_set_price(Double price) {		_persistence_checkFetchedForSet("price");		_persistence_propertyChange("price", this.price, price);		this.price = price;	}

	public Date _persistence_get_now() {		_persistence_checkFetched("now");		return now;	}

	public void _persistence_set_now(Date now) {		_persistence_checkFetchedForSet("now");		_persistence_propertyChange("now", this.now, now);		this.now = now;	}

	/**
	 * Creates the bundle holder once, seeded from the field and flagged as new.
	 */
	protected void _persistence_initialize_bundle_vh() {		if (_persistence_bundle_vh == null) {			_persistence_bundle_vh = new org.eclipse.persistence.indirection.ValueHolder(bundle);			_persistence_bundle_vh.setIsNewlyWeavedValueHolder(true);		}	}

	/**
	 * Refreshes the bundle field from its holder on each read.
	 */
	public Mbundle _persistence_get_bundle() {		_persistence_checkFetched("bundle");		_persistence_initialize_bundle_vh();		bundle = (Mbundle)_persistence_bundle_vh.getValue();		return bundle;	}

	/**
	 * Refresh-from-holder, event, then field and holder update, as in _persistence_set_sales.
	 */
	public void _persistence_set_bundle(Mbundle bundle) {		_persistence_checkFetchedForSet("bundle");		_persistence_initialize_bundle_vh();		this.bundle = (Mbundle)_persistence_bundle_vh.getValue();		_persistence_propertyChange("bundle", this.bundle, bundle);		this.bundle = bundle;		_persistence_bundle_vh.setValue(bundle);	}

	public Double _persistence_get_amount() {		_persistence_checkFetched("amount");		return amount;	}

	public void _persistence_set_amount(Double amount) {		_persistence_checkFetchedForSet("amount");		_persistence_propertyChange("amount", this.amount, amount);		this.amount = amount;	}

	/**
	 * Creates the product holder once, seeded from the field and flagged as new.
	 */
	protected void _persistence_initialize_product_vh() {		if (_persistence_product_vh == null) {			_persistence_product_vh = new org.eclipse.persistence.indirection.ValueHolder(product);			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);		}	}

	public Mproduct _persistence_get_product() {		_persistence_checkFetched("product");		_persistence_initialize_product_vh();		product = (Mproduct)_persistence_product_vh.getValue();		return product;	}

	/**
	 * Refresh-from-holder, event, then field and holder update, as in _persistence_set_sales.
	 */
	public void _persistence_set_product(Mproduct product) {		_persistence_checkFetchedForSet("product");		_persistence_initialize_product_vh();		this.product = (Mproduct)_persistence_product_vh.getValue();		_persistence_propertyChange("product", this.product, product);		this.product = product;		_persistence_product_vh.setValue(product);	}

	public double _persistence_get_quantity() {		_persistence_checkFetched("quantity");		return quantity;	}

	/**
	 * Boxes old and new quantities only for the change event; the stored field stays primitive.
	 */
	public void _persistence_set_quantity(double quantity) {		_persistence_checkFetchedForSet("quantity");		_persistence_propertyChange("quantity", new Double(this.quantity), new Double(quantity));		this.quantity = quantity;	}

	public double _persistence_get_rebate() {		_persistence_checkFetched("rebate");		return rebate;	}

	public void _persistence_set_rebate(double rebate) {		_persistence_checkFetchedForSet("rebate");		_persistence_propertyChange("rebate", new Double(this.rebate), new Double(rebate));		this.rebate = rebate;	}

	public int _persistence_get_kind() {		_persistence_checkFetched("kind");		return kind;	}

	public void _persistence_set_kind(int kind) {		_persistence_checkFetchedForSet("kind");		_persistence_propertyChange("kind", new Integer(this.kind), new Integer(kind));		this.kind = kind;	}

	public String _persistence_get_payfree_id() {		_persistence_checkFetched("payfree_id");		return payfree_id;	}

	public void _persistence_set_payfree_id(String payfree_id) {		_persistence_checkFetchedForSet("payfree_id");		_persistence_propertyChange("payfree_id", this.payfree_id, payfree_id);		this.payfree_id = payfree_id;	}

	/**
	 * Creates the price type holder once, seeded from the field and flagged as new.
	 */
	protected void _persistence_initialize_priceType_vh() {		if (_persistence_priceType_vh == null) {			_persistence_priceType_vh = new org.eclipse.persistence.indirection.ValueHolder(priceType);			_persistence_priceType_vh.setIsNewlyWeavedValueHolder(true);		}	}

	public PriceType _persistence_get_priceType() {		_persistence_checkFetched("priceType");		_persistence_initialize_priceType_vh();		priceType = (PriceType)_persistence_priceType_vh.getValue();		return priceType;	}

	/**
	 * Refresh-from-holder, event, then field and holder update, as in _persistence_set_sales.
	 */
	public void _persistence_set_priceType(PriceType priceType) {		_persistence_checkFetchedForSet("priceType");		_persistence_initialize_priceType_vh();		this.priceType = (PriceType)_persistence_priceType_vh.getValue();		_persistence_propertyChange("priceType", this.priceType, priceType);		this.priceType = priceType;		_persistence_priceType_vh.setValue(priceType);	}

	public Double _persistence_get_tax() {		_persistence_checkFetched("tax");		return tax;	}

	public void _persistence_set_tax(Double tax) {		_persistence_checkFetchedForSet("tax");		_persistence_propertyChange("tax", this.tax, tax);		this.tax = tax;	}

	/**
	 * Creates the sales tax holder once, seeded from the field and flagged as new.
	 */
	protected void _persistence_initialize_salestax_vh() {		if (_persistence_salestax_vh == null) {			_persistence_salestax_vh = new org.eclipse.persistence.indirection.ValueHolder(salestax);			_persistence_salestax_vh.setIsNewlyWeavedValueHolder(true);		}	}

	public SalesTax _persistence_get_salestax() {		_persistence_checkFetched("salestax");		_persistence_initialize_salestax_vh();		salestax = (SalesTax)_persistence_salestax_vh.getValue();		return salestax;	}

	/**
	 * Refresh-from-holder, event, then field and holder update, as in _persistence_set_sales.
	 */
	public void _persistence_set_salestax(SalesTax salestax) {		_persistence_checkFetchedForSet("salestax");		_persistence_initialize_salestax_vh();		this.salestax = (SalesTax)_persistence_salestax_vh.getValue();		_persistence_propertyChange("salestax", this.salestax, salestax);		this.salestax = salestax;		_persistence_salestax_vh.setValue(salestax);	}

	/**
	 * Creates the price change holder once, seeded from the field and flagged as new.
	 */
	protected void _persistence_initialize_pricechange_vh() {		if (_persistence_pricechange_vh == null) {			_persistence_pricechange_vh = new org.eclipse.persistence.indirection.ValueHolder(pricechange);			_persistence_pricechange_vh.setIsNewlyWeavedValueHolder(true);		}	}

	public ChangeReason _persistence_get_pricechange() {		_persistence_checkFetched("pricechange");		_persistence_initialize_pricechange_vh();		pricechange = (ChangeReason)_persistence_pricechange_vh.getValue();		return pricechange;	}

	/**
	 * Refresh-from-holder, event, then field and holder update, as in _persistence_set_sales.
	 */
	public void _persistence_set_pricechange(ChangeReason pricechange) {		_persistence_checkFetchedForSet("pricechange");		_persistence_initialize_pricechange_vh();		this.pricechange = (ChangeReason)_persistence_pricechange_vh.getValue();		_persistence_propertyChange("pricechange", this.pricechange, pricechange);		this.pricechange = pricechange;		_persistence_pricechange_vh.setValue(pricechange);	}

	/**
	 * Creates the slip holder once, seeded from the field and flagged as new.
	 */
	protected void _persistence_initialize_slip_vh() {		if (_persistence_slip_vh == null) {			_persistence_slip_vh = new org.eclipse.persistence.indirection.ValueHolder(slip);			_persistence_slip_vh.setIsNewlyWeavedValueHolder(true);		}	}

	public CashSlip _persistence_get_slip() {		_persistence_checkFetched("slip");		_persistence_initialize_slip_vh();		slip = (CashSlip)_persistence_slip_vh.getValue();		return slip;	}

	/**
	 * Refresh-from-holder, event, then field and holder update, as in _persistence_set_sales.
	 */
	public void _persistence_set_slip(CashSlip slip) {		_persistence_checkFetchedForSet("slip");		_persistence_initialize_slip_vh();		this.slip = (CashSlip)_persistence_slip_vh.getValue();		_persistence_propertyChange("slip", this.slip, slip);		this.slip = slip;		_persistence_slip_vh.setValue(slip);	}

	public boolean _persistence_get_noRebate() {		_persistence_checkFetched("noRebate");		return noRebate;	}

	public void _persistence_set_noRebate(boolean noRebate) {		_persistence_checkFetchedForSet("noRebate");		_persistence_propertyChange("noRebate", new Boolean(this.noRebate), new Boolean(noRebate));		this.noRebate = noRebate;	}
	
	/**
	 * Runs on an object just cloned: each existing holder is cloned so this object no longer
	 * shares one with its source, then the change listener, fetch group, session and primary key
	 * are cleared, and this object is returned. Holders that are still null stay null and are
	 * created on first access.
	 */
	@Override
	public Object _persistence_post_clone() {        super._persistence_post_clone();        if (_persistence_sales_vh != null) {        	_persistence_sales_vh = (WeavedAttributeValueHolderInterface) _persistence_sales_vh.clone();        }        if (_persistence_bundle_vh != null) {        	_persistence_bundle_vh = (WeavedAttributeValueHolderInterface) _persistence_bundle_vh.clone();        }        if (_persistence_product_vh != null) {        	_persistence_product_vh = (WeavedAttributeValueHolderInterface) _persistence_product_vh.clone();        }        if (_persistence_priceType_vh != null) {        	_persistence_priceType_vh = (WeavedAttributeValueHolderInterface) _persistence_priceType_vh.clone();        }        if (_persistence_salestax_vh != null) {        	_persistence_salestax_vh = (WeavedAttributeValueHolderInterface) _persistence_salestax_vh.clone();        }        if (_persistence_pricechange_vh != null) {        	_persistence_pricechange_vh = (WeavedAttributeValueHolderInterface) _persistence_pricechange_vh.clone();        }        if (_persistence_slip_vh != null) {        	_persistence_slip_vh = (WeavedAttributeValueHolderInterface) _persistence_slip_vh.clone();        }        _persistence_listener = null;        _persistence_fetchGroup = null;        _persistence_session = null;        _persistence_primaryKey = null;        return this;	}	
}
