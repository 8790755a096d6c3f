/*
 * Holds one position of a cash slip as a bean whose setters save the old value, assign the new one
 * and fire a property-change event named after the field. Single references (slip, product, sales
 * unit, sales tax, bundle, change reason, price type) go through public setters that take this
 * position out of the old owner's collection and then add it to the new owner's. The internalSet
 * methods only assign and fire. The three lists are changed from the other side: addTo and
 * removeFrom call a setter on the selection object, which calls back internalAddTo or
 * internalRemoveFrom here.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

/**
 * Besides extending BaseUUIDDto, the class is itself a PropertyChangeListener; propertyChange at
 * the end passes each event on to the base class.
 */
@SuppressWarnings("all")
public class CashPositionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * Laufende Auftragsposition
	*/
	private int num;
	
	/**
	 * Datum				Jetzt
	*/
	@Properties(properties = {@Property(key = "DATE_TIME", value = "SECOND")})
	@Valid
	private Date now;
	
	/**
	 * Anzahl Stück
	*/
	private double quantity;
	
	/**
	 * Preis pro Stk
	*/
	@Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
	private Double price;
	
	/**
	 * Rabatt
	*/
	private double rebate;
	
	/**
	 * Boxed, so unlike the primitive quantity and rebate it can be null when unset; the pattern
	 * ###,##0.00 groups thousands and keeps two decimals, so 1234.5 shows as 1,234.50.
	 */
	@Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
	private Double amount;
	
	/**
	 * Nullable Double with the same two-decimal pattern as amount.
	 */
	@Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
	private Double tax;
	
	/**
	 *  - cashslip
	*/
	@DomainReference
	@FilterDepth(depth=0)
	private CashSlipDto slip;
	
	/**
	 *  - product
	*/
	@DomainReference
	@FilterDepth(depth=0)
	private MproductDto product;
	
	/**
	 * Bestell-Einheit
	*/
	@DomainReference
	@FilterDepth(depth=0)
	private Msales_factDto sales;
	
	/**
	 * SalesTax Konfiguration
	*/
	@DomainReference
	@FilterDepth(depth=0)
	private SalesTaxDto salestax;
	
	/**
	 * CashPositionSelection	Zielpositionen
	*/
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashPositionSelectionDto> targets;
	
	/**
	 * CashPositionSelection	Quellpositionen
	*/
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashPositionSelectionDto> source;
	
	/**
	 * ClaimSelection	Quellpositionen
	*/
	@DomainReference
	@FilterDepth(depth=0)
	private List<ClaimSelectionDto> sources;
	
	/**
	 * kind of CashPosition
	*/
	private int kind;
	
	/**
	 * Primitive flag that is false until setTaxIncluded changes it and fires a taxIncluded event.
	 */
	private boolean taxIncluded;
	
	/**
	 * the bundle - if exists
	*/
	@DomainReference
	@FilterDepth(depth=0)
	private MbundleDto bundle;
	
	/**
	 * rebate-code
	*/
	private String rebatecode;
	
	private String payfree_id;
	
	/**
	 * temporary field
	*/
	private double temp;
	
	/**
	 * ChangeReason - preisänderung
	*/
	@DomainReference
	@FilterDepth(depth=0)
	private ChangeReasonDto pricechange;
	
	/**
	 * Rabatt
	*/
	@Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
	private Double sliprebate;
	
	/**
	 * Set through setPriceType, which keeps the positions collection of PriceTypeDto in step with
	 * this reference.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private PriceTypeDto priceType;
	
	/**
	 * no sliprebate to be applied
	*/
	private boolean noRebate;
	
	/**
	 * Nullable Double shown with the same two-decimal pattern as amount and tax.
	 */
	@Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
	private Double gesamtbetrag;
	

	/**
	 * Installs the three relation lists right after the base constructor, so targets, source and
	 * sources are not null when first used.
	 */
	public CashPositionDto() {
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Each OppositeDtoList is bound to the current MappingContext and to the property path on
		// the opposite type that points back here, which for targets is cashposition.id on
		// CashPositionSelectionDto. The id comes through a supplier, so it is read when the list
		// needs it rather than fixed now. The intersection cast makes the lambda Serializable,
		// matching the DTO.
		this.targets = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<CashPositionSelectionDto>(org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent(), CashPositionSelectionDto.class, "cashposition.id", (java.io.Serializable & java.util.function.Supplier<Object>) () -> getId(),
		    this);
		// source collects the selections whose target field refers to this position.
		this.source = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<CashPositionSelectionDto>(org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent(), CashPositionSelectionDto.class, "target.id", (java.io.Serializable & java.util.function.Supplier<Object>) () -> getId(),
		    this);
		// sources collects ClaimSelectionDto entries matched by the targep path, the field that
		// setTargep sets.
		this.sources = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<ClaimSelectionDto>(org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent(), ClaimSelectionDto.class, "targep.id", (java.io.Serializable & java.util.function.Supplier<Object>) () -> getId(),
		    this);
	}

	/**
	 * Guard called by the public reference setters and by the add, remove and set list methods; on
	 * a disposed position it throws a RuntimeException whose message includes this object's
	 * toString.
	 */
	private void checkDisposed()
	{
		if(this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
	public void dispose() {
		// A second call returns early, so the base dispose runs at most once per object.
		if(this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	public int getNum() {
		return this.num;
	}

	public void setNum(final int num) {
	// The old value is boxed before the field is overwritten, so the event carries both the
	// previous and the new number; the other scalar setters work the same way.
	Integer oldNum = this.num;
		this.num = num;
		firePropertyChange("num", oldNum, num);
	}

	public Date getNow() {
		return this.now;
	}

	public void setNow(final Date now) {
	Date oldNow = this.now;
		this.now = now;
		firePropertyChange("now", oldNow, now);
	}

	public double getQuantity() {
		return this.quantity;
	}

	public void setQuantity(final double quantity) {
	Double oldQuantity = this.quantity;
		this.quantity = quantity;
		firePropertyChange("quantity", oldQuantity, quantity);
	}

	public Double getPrice() {
		return this.price;
	}

	public void setPrice(final Double price) {
	Double oldPrice = this.price;
		this.price = price;
		firePropertyChange("price", oldPrice, price);
	}

	public double getRebate() {
		return this.rebate;
	}

	public void setRebate(final double rebate) {
	Double oldRebate = this.rebate;
		this.rebate = rebate;
		firePropertyChange("rebate", oldRebate, rebate);
	}

	public Double getAmount() {
		return this.amount;
	}

	public void setAmount(final Double amount) {
	Double oldAmount = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldAmount, amount);
	}

	public Double getTax() {
		return this.tax;
	}

	public void setTax(final Double tax) {
	Double oldTax = this.tax;
		this.tax = tax;
		firePropertyChange("tax", oldTax, tax);
	}

	public CashSlipDto getSlip() {
		return this.slip;
	}

	/**
	 * sets the cashslip. removes itself from the old cashslip positions and adds itself to the new ones.
	 */
	public void setSlip(final CashSlipDto slip) {
		// Order matters: the old slip drops this position before the field changes, and the new
		// slip adds it afterwards. Moving from slip A to slip B runs
		// A.internalRemoveFromPositions, fires slip A to B, then runs B.internalAddToPositions.
		// Passing null only detaches.
		checkDisposed();
		if (this.slip != null) {
			this.slip.internalRemoveFromPositions(this);
		}
		internalSetSlip(slip);
		if (this.slip != null) {
			this.slip.internalAddToPositions(this);
		}
	}
	
	/**
	 * Assigns and fires without touching any slip's positions list, so calling it alone leaves the
	 * slip side out of step.
	 */
	public void internalSetSlip(final CashSlipDto slip) {
	CashSlipDto oldSlip = this.slip;
		this.slip = slip;
		firePropertyChange("slip", oldSlip, slip);
	}

	public MproductDto getProduct() {
		return this.product;
	}

	/**
	 * sets the product. removes itself from the old products cashpositions and adds itself to the new ones.
	 */
	public void setProduct(final MproductDto product) {
		// Same detach, assign, attach sequence as setSlip, against the product's cash positions
		// collection.
		checkDisposed();
		if (this.product != null) {
			this.product.internalRemoveFromCashPositions(this);
		}
		internalSetProduct(product);
		if (this.product != null) {
			this.product.internalAddToCashPositions(this);
		}
	}
	
	public void internalSetProduct(final MproductDto product) {
	MproductDto oldProduct = this.product;
		this.product = product;
		firePropertyChange("product", oldProduct, product);
	}

	public Msales_factDto getSales() {
		return this.sales;
	}

	/**
	 * sets the sales unit. removes itself from the old sales unit cashpositions and adds itself to the new ones.
	 */
	public void setSales(final Msales_factDto sales) {
		// Same sequence against the sales unit's cash positions collection.
		checkDisposed();
		if (this.sales != null) {
			this.sales.internalRemoveFromCashPositions(this);
		}
		internalSetSales(sales);
		if (this.sales != null) {
			this.sales.internalAddToCashPositions(this);
		}
	}
	
	public void internalSetSales(final Msales_factDto sales) {
	Msales_factDto oldSales = this.sales;
		this.sales = sales;
		firePropertyChange("sales", oldSales, sales);
	}

	public SalesTaxDto getSalestax() {
		return this.salestax;
	}

	/**
	 * sets the salestax. removes itself from the old salestax cashpositions and adds itself to the new ones.
	 */
	public void setSalestax(final SalesTaxDto salestax) {
		// Same sequence, using SalesTaxDto's internalRemoveFromCashpositions and
		// internalAddToCashpositions.
		checkDisposed();
		if (this.salestax != null) {
			this.salestax.internalRemoveFromCashpositions(this);
		}
		internalSetSalestax(salestax);
		if (this.salestax != null) {
			this.salestax.internalAddToCashpositions(this);
		}
	}
	
	public void internalSetSalestax(final SalesTaxDto salestax) {
	SalesTaxDto oldSalestax = this.salestax;
		this.salestax = salestax;
		firePropertyChange("salestax", oldSalestax, salestax);
	}

	/**
	 * Returns an unmodifiable view of the internal backing List.
	 */
	public List<CashPositionSelectionDto> getTargets() {
		// The returned view cannot be modified; membership changes only through addToTargets,
		// removeFromTargets or setTargets, which work through the selection's setter.
		return java.util.Collections.unmodifiableList(internalGetTargets());
	}
	
	public List<CashPositionSelectionDto> internalGetTargets() {
		// Falls back to a plain ArrayList if the field is null, so callers never receive null.
		if (this.targets == null) {
			this.targets = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.CashPositionSelectionDto>();
		}
		return this.targets;
	}
	
	/**
	 * adds a new CashPositionSelection to the targets.
	 */
	public void addToTargets(final CashPositionSelectionDto cashPositionSelectionDto)
	{
		checkDisposed();
		// Delegates to the selection. setCashposition removes it from its previous position's
		// targets, points its back reference here and then calls internalAddToTargets on this
		// object. On this path a selection moves between positions rather than appearing in two.
		cashPositionSelectionDto.setCashposition(this);
	}
	
	/**
	 * removes an existing CashPositionSelection from the targets.
	 */
	public void removeFromTargets(final CashPositionSelectionDto cashPositionSelectionDto)
	{
		checkDisposed();
		// Clearing the back reference makes the selection call internalRemoveFromTargets here.
		cashPositionSelectionDto.setCashposition(null);
	}
	
	public void internalAddToTargets(final CashPositionSelectionDto cashPositionSelectionDto)
	{
		// In mapping mode nothing is added and no event fires.
		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			List<CashPositionSelectionDto> oldList = null;
			// The old list is copied before the add because the same list object is passed as the
			// new value; without the copy, listeners would get identical old and new lists. An
			// AbstractOppositeDtoList supplies its own copy, and any other list is copied into an
			// ArrayList.
			if (this.internalGetTargets() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<CashPositionSelectionDto>) this.internalGetTargets()).copy();
			} else
			{
				oldList = new ArrayList<CashPositionSelectionDto>(this.internalGetTargets());
			}
			this.internalGetTargets().add(cashPositionSelectionDto);
			firePropertyChange("targets", oldList, this.internalGetTargets());
		}
	}
	
	public void internalRemoveFromTargets(final CashPositionSelectionDto cashPositionSelectionDto)
	{
		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			List<CashPositionSelectionDto> oldList = null;
			if (this.internalGetTargets() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<CashPositionSelectionDto>) this.internalGetTargets()).copy();
			} else
			{	
				oldList = new ArrayList<CashPositionSelectionDto>(this.internalGetTargets());
			}
			this.internalGetTargets().remove(cashPositionSelectionDto);
			firePropertyChange("targets", oldList, this.internalGetTargets());
		} else
		{
			// In mapping mode the element is still removed, only without firing a targets event.
			this.internalGetTargets().remove(cashPositionSelectionDto);
		}
	}
	
	public void setTargets(final List<CashPositionSelectionDto> targets)
	{
		checkDisposed();
		// Loops over an array copy because each removeFromTargets call ends in
		// internalRemoveFromTargets, which shrinks the live list under the loop.
		// internalGetTargets runs before the array size is read, so this.targets is not null
		// there. Example: with current [a, b] and argument [c], a and b lose their cashposition
		// and c is then attached.
		for(CashPositionSelectionDto dto : this.internalGetTargets().toArray(new CashPositionSelectionDto[this.targets.size()])) {
			removeFromTargets(dto);
		}
		// A null argument only clears the list.
		if(targets == null) {
			return;
		}
		for(CashPositionSelectionDto dto : targets) {
			addToTargets(dto);
		}
	}

	/**
	 * Returns an unmodifiable view of the internal backing List.
	 */
	public List<CashPositionSelectionDto> getSource() {
		// Unmodifiable like getTargets; changes go through the selection's setTarget.
		return java.util.Collections.unmodifiableList(internalGetSource());
	}
	
	public List<CashPositionSelectionDto> internalGetSource() {
		if (this.source == null) {
			this.source = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.CashPositionSelectionDto>();
		}
		return this.source;
	}
	
	/**
	 * adds a new CashPositionSelection to the source.
	 */
	public void addToSource(final CashPositionSelectionDto cashPositionSelectionDto)
	{
		checkDisposed();
		// Here the selection's target field is used, so setTarget calls internalAddToSource on
		// this position.
		cashPositionSelectionDto.setTarget(this);
	}
	
	/**
	 * removes an existing CashPositionSelection from the source.
	 */
	public void removeFromSource(final CashPositionSelectionDto cashPositionSelectionDto)
	{
		checkDisposed();
		cashPositionSelectionDto.setTarget(null);
	}
	
	public void internalAddToSource(final CashPositionSelectionDto cashPositionSelectionDto)
	{
		// Mirrors internalAddToTargets for the source list and its source event, including the
		// copy before the add.
		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			List<CashPositionSelectionDto> oldList = null;
			if (this.internalGetSource() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<CashPositionSelectionDto>) this.internalGetSource()).copy();
			} else
			{
				oldList = new ArrayList<CashPositionSelectionDto>(this.internalGetSource());
			}
			this.internalGetSource().add(cashPositionSelectionDto);
			firePropertyChange("source", oldList, this.internalGetSource());
		}
	}
	
	public void internalRemoveFromSource(final CashPositionSelectionDto cashPositionSelectionDto)
	{
		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			List<CashPositionSelectionDto> oldList = null;
			if (this.internalGetSource() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<CashPositionSelectionDto>) this.internalGetSource()).copy();
			} else
			{	
				oldList = new ArrayList<CashPositionSelectionDto>(this.internalGetSource());
			}
			this.internalGetSource().remove(cashPositionSelectionDto);
			firePropertyChange("source", oldList, this.internalGetSource());
		} else
		{
			this.internalGetSource().remove(cashPositionSelectionDto);
		}
	}
	
	public void setSource(final List<CashPositionSelectionDto> source)
	{
		checkDisposed();
		// Same array copy as setTargets, since removeFromSource reaches internalRemoveFromSource
		// and shrinks the list.
		for(CashPositionSelectionDto dto : this.internalGetSource().toArray(new CashPositionSelectionDto[this.source.size()])) {
			removeFromSource(dto);
		}
		if(source == null) {
			return;
		}
		for(CashPositionSelectionDto dto : source) {
			addToSource(dto);
		}
	}

	/**
	 * Returns an unmodifiable view of the internal backing List.
	 */
	public List<ClaimSelectionDto> getSources() {
		return java.util.Collections.unmodifiableList(internalGetSources());
	}
	
	public List<ClaimSelectionDto> internalGetSources() {
		if (this.sources == null) {
			this.sources = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.ClaimSelectionDto>();
		}
		return this.sources;
	}
	
	/**
	 * adds a new ClaimSelection to the sources.
	 */
	public void addToSources(final ClaimSelectionDto claimSelectionDto)
	{
		checkDisposed();
		// Only the claim selection's targep is set to this position; this method does not touch
		// the list itself.
		claimSelectionDto.setTargep(this);
	}
	
	/**
	 * removes an existing ClaimSelection from the sources.
	 */
	public void removeFromSources(final ClaimSelectionDto claimSelectionDto)
	{
		checkDisposed();
		claimSelectionDto.setTargep(null);
	}
	
	public void internalAddToSources(final ClaimSelectionDto claimSelectionDto)
	{
		// Same copy-then-add sequence as internalAddToTargets, firing a sources event.
		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			List<ClaimSelectionDto> oldList = null;
			if (this.internalGetSources() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<ClaimSelectionDto>) this.internalGetSources()).copy();
			} else
			{
				oldList = new ArrayList<ClaimSelectionDto>(this.internalGetSources());
			}
			this.internalGetSources().add(claimSelectionDto);
			firePropertyChange("sources", oldList, this.internalGetSources());
		}
	}
	
	public void internalRemoveFromSources(final ClaimSelectionDto claimSelectionDto)
	{
		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			List<ClaimSelectionDto> oldList = null;
			if (this.internalGetSources() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<ClaimSelectionDto>) this.internalGetSources()).copy();
			} else
			{	
				oldList = new ArrayList<ClaimSelectionDto>(this.internalGetSources());
			}
			this.internalGetSources().remove(claimSelectionDto);
			firePropertyChange("sources", oldList, this.internalGetSources());
		} else
		{
			this.internalGetSources().remove(claimSelectionDto);
		}
	}
	
	public void setSources(final List<ClaimSelectionDto> sources)
	{
		checkDisposed();
		// Array copy again, for the same reason as in setTargets.
		for(ClaimSelectionDto dto : this.internalGetSources().toArray(new ClaimSelectionDto[this.sources.size()])) {
			removeFromSources(dto);
		}
		if(sources == null) {
			return;
		}
		for(ClaimSelectionDto dto : sources) {
			addToSources(dto);
		}
	}

	public int getKind() {
		return this.kind;
	}

	public void setKind(final int kind) {
	Integer oldKind = this.kind;
		this.kind = kind;
		firePropertyChange("kind", oldKind, kind);
	}

	public boolean getTaxIncluded() {
		return this.taxIncluded;
	}

	public void setTaxIncluded(final boolean taxIncluded) {
	Boolean oldTaxIncluded = this.taxIncluded;
		this.taxIncluded = taxIncluded;
		firePropertyChange("taxIncluded", oldTaxIncluded, taxIncluded);
	}

	public MbundleDto getBundle() {
		return this.bundle;
	}

	/**
	 * sets the bundle. removes itself from the old bundles cashposition list and adds itself to the new one.
	 */
	public void setBundle(final MbundleDto bundle) {
		// Same detach, assign, attach sequence, against the bundle's cash positions collection.
		checkDisposed();
		if (this.bundle != null) {
			this.bundle.internalRemoveFromCashpositions(this);
		}
		internalSetBundle(bundle);
		if (this.bundle != null) {
			this.bundle.internalAddToCashpositions(this);
		}
	}
	
	public void internalSetBundle(final MbundleDto bundle) {
	MbundleDto oldBundle = this.bundle;
		this.bundle = bundle;
		firePropertyChange("bundle", oldBundle, bundle);
	}

	public String getRebatecode() {
		return this.rebatecode;
	}

	public void setRebatecode(final String rebatecode) {
	String oldRebatecode = this.rebatecode;
		this.rebatecode = rebatecode;
		firePropertyChange("rebatecode", oldRebatecode, rebatecode);
	}

	public String getPayfree_id() {
		return this.payfree_id;
	}

	public void setPayfree_id(final String payfree_id) {
	String oldPayfree_id = this.payfree_id;
		this.payfree_id = payfree_id;
		firePropertyChange("payfree_id", oldPayfree_id, payfree_id);
	}

	public double getTemp() {
		return this.temp;
	}

	public void setTemp(final double temp) {
	Double oldTemp = this.temp;
		this.temp = temp;
		firePropertyChange("temp", oldTemp, temp);
	}

	public ChangeReasonDto getPricechange() {
		return this.pricechange;
	}

	/**
	 * sets the ChangeReason
	 */
	public void setPricechange(final ChangeReasonDto pricechange) {
		// Same sequence against the change reason's positions collection.
		checkDisposed();
		if (this.pricechange != null) {
			this.pricechange.internalRemoveFromPositions(this);
		}
		internalSetPricechange(pricechange);
		if (this.pricechange != null) {
			this.pricechange.internalAddToPositions(this);
		}
	}
	
	public void internalSetPricechange(final ChangeReasonDto pricechange) {
	ChangeReasonDto oldPricechange = this.pricechange;
		this.pricechange = pricechange;
		firePropertyChange("pricechange", oldPricechange, pricechange);
	}

	public Double getSliprebate() {
		return this.sliprebate;
	}

	public void setSliprebate(final Double sliprebate) {
	Double oldSliprebate = this.sliprebate;
		this.sliprebate = sliprebate;
		firePropertyChange("sliprebate", oldSliprebate, sliprebate);
	}

	public PriceTypeDto getPriceType() {
		return this.priceType;
	}

	public void setPriceType(final PriceTypeDto priceType) {
		// Same sequence against the price type's positions collection.
		checkDisposed();
		if (this.priceType != null) {
			this.priceType.internalRemoveFromPositions(this);
		}
		internalSetPriceType(priceType);
		if (this.priceType != null) {
			this.priceType.internalAddToPositions(this);
		}
	}
	
	public void internalSetPriceType(final PriceTypeDto priceType) {
	PriceTypeDto oldPriceType = this.priceType;
		this.priceType = priceType;
		firePropertyChange("priceType", oldPriceType, priceType);
	}

	public boolean getNoRebate() {
		return this.noRebate;
	}

	public void setNoRebate(final boolean noRebate) {
	Boolean oldNoRebate = this.noRebate;
		this.noRebate = noRebate;
		firePropertyChange("noRebate", oldNoRebate, noRebate);
	}

	public Double getGesamtbetrag() {
		return this.gesamtbetrag;
	}

	public void setGesamtbetrag(final Double gesamtbetrag) {
	Double oldGesamtbetrag = this.gesamtbetrag;
		this.gesamtbetrag = gesamtbetrag;
		firePropertyChange("gesamtbetrag", oldGesamtbetrag, gesamtbetrag);
	}


	/** 
	 * forwards the change to the base class.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		Object source = evt.getSource();
		// Hands the event to BaseUUIDDto unchanged.
		super.propertyChange(evt);
	}
	

}
