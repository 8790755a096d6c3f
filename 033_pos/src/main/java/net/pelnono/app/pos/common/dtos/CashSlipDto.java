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
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class uses members it does not declare, which come from BaseUUIDDto: getId,
 * getMappingContext, entityDetached, isDisposed, propertyChangeSupport and firePropertyChange.
 * Because it implements Serializable, every supplier handed to the lazy lists in
 * installLazyCollections is cast to an intersection type with Serializable, so the lambdas can be
 * serialized together with the lists.
 */
@IsDto
@SuppressWarnings("all")
public class CashSlipDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Static and shared by all instances. Every log call in this class is at debug level, so with
   * debug disabled nothing is written and the getters and setters behave the same.
   */
  private static Logger log = LoggerFactory.getLogger(CashSlipDto.class);
  
  /**
   * Plain text; nothing in this class parses it or checks its format.
   */
  private String currentDay;
  
  @Valid
  private Date now;
  
  private String cashier;
  
  /**
   * The decimalformat value is a java.text.DecimalFormat pattern. With comma grouping and a point
   * as decimal separator, 1234.5 shows as 1,234.50 and 0.456 as 0.46: at least one integer digit
   * and exactly two decimals. The pattern only affects display; the field keeps full double
   * precision.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double total;
  
  /**
   * Primitive, so it starts at 0.0 and cannot be null, unlike the Double total above.
   */
  private double weight;
  
  @Filter
  private long serial;
  
  // flag to indicate all payments have been done
  @Filter
  private boolean payed;
  
  // flag to indicate the slip has been printed
  private boolean printed;
  
  // flag to indicate the slip has been exported
  private boolean exported;
  
  // false indicates to add tax to the net price
  private boolean taxIncluded;
  
  /**
   * A nullable Double like total. No code here relates it to total or netSum; each amount is
   * stored exactly as set.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double rebate;
  
  // positions that are passed on from the selected cash slip into the created credit note
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPositionDto> passedon;
  
  /**
   * Replaced in installLazyCollections by a containment list that finds children through their
   * slip.id. internalGetPositions falls back to a plain ArrayList only if the field has become
   * null.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPositionDto> positions;
  
  /**
   * Many-to-one reference loaded on demand by getCustomer. It carries a Grid property with an
   * empty value and a filter depth of 1, as register does, while the other references here use
   * depth 0.
   */
  @DomainReference
  @Properties(properties = { @Property(key = "Grid", value = "") })
  @FilterDepth(depth = 1)
  private McustomerDto customer;
  
  /**
   * Becomes true once getCustomer has tried a lazy load or once internalSetCustomer has stored a
   * value. While it is false and customer is null, getCustomer may still query the detached
   * entity. Nothing in this class sets it back to false.
   */
  @Hidden
  private boolean $$customerResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CustomerIDDto cid;
  
  /**
   * Same role as $$customerResolved, for cid.
   */
  @Hidden
  private boolean $$cidResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private MaddressDto address;
  
  /**
   * The address, deposit, register and drawer flags follow the same rule: set by the first resolve
   * attempt or by the matching internalSet method, and never reset here.
   */
  @Hidden
  private boolean $$addressResolved;
  
  /**
   * Unlike the other references, the deposit keeps this slip in a list called withdrawals rather
   * than slips; see setDeposit.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CustomerDepositDto deposit;
  
  @Hidden
  private boolean $$depositResolved;
  
  @DomainReference
  @FilterDepth(depth = 1)
  private CashRegisterDto register;
  
  @Hidden
  private boolean $$registerResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashRegisterDrawersDto drawer;
  
  @Hidden
  private boolean $$drawerResolved;
  
  /**
   * payments, taxes, bills, targets, source and vouchers all become containment lists, while
   * passedon and slips use the plain OppositeDtoList; see installLazyCollections.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPaymentDto> payments;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashSlipTaxDto> taxes;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<ClaimDto> bills;
  
  /**
   * A second date beside now; the class keeps the two independent and never derives one from the
   * other.
   */
  @Valid
  private Date taxDate;
  
  /**
   * Defaults to NORMAL for a new DTO, so getStatus returns a non-null value until setStatus is
   * called with null, which it accepts.
   */
  private CashSlipState status = CashSlipState.NORMAL;
  
  private int receipt;
  
  private int transferState;
  
  private boolean chargeLicences;
  
  /**
   * Selections that point at this slip through their cashslip reference. source below holds the
   * selections that point at it through target.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashSlipSelectionDto> targets;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashSlipSelectionDto> source;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<VoucherDto> vouchers;
  
  /**
   * First of five tax groups. Each group has a primitive rate that starts at 0.0 and four Double
   * amounts (tax, sum, net, tot) that start null. The groups differ only by suffix, and no code
   * here fills them from the taxes list or checks that they add up.
   */
  private double taxRate_1;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxTax_1;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxSum_1;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxNet_1;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxTot_1;
  
  private double taxRate_2;
  
  /**
   * Group 2 declares sum before tax; the order of field declarations has no effect on the
   * accessors.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxSum_2;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxTax_2;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxNet_2;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxTot_2;
  
  private double taxRate_3;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxSum_3;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxTax_3;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxNet_3;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxTot_3;
  
  private double taxRate_4;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxSum_4;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxTax_4;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxNet_4;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxTot_4;
  
  private double taxRate_5;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxSum_5;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxTax_5;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxNet_5;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxTot_5;
  
  /**
   * Slip-wide tax and net totals, stored separately from the five groups and set independently of
   * them.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxTax;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double taxNet;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double netSum;
  
  /**
   * sales and claims are plain amounts. In code, claims has no link to the bills list of ClaimDto
   * children.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double sales;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double claims;
  
  /**
   * Three fixed payment slots, each a method string paired with a Double amount. The payments list
   * holds the child records and is not read when these are set.
   */
  private String payMeth_1;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double payTot_1;
  
  private String payMeth_2;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double payTot_2;
  
  private String payMeth_3;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double payTot_3;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double payRet;
  
  /**
   * Marked as Blob content through a framework property; the class stores and returns it as an
   * ordinary String.
   */
  @Properties(properties = { @Property(key = "Blob", value = "2") })
  private String signature;
  
  private String archiveId;
  
  @ReadOnly
  @Properties(properties = { @Property(key = "Blob", value = "BarCode-Code128") })
  private String barcode;
  
  /**
   * A reference with no opposite list. setPaymentType only records the value, without the
   * back-reference updates that setCustomer or setRegister perform.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private SlipPaymentTypeDto paymentType;
  
  @Hidden
  private boolean $$paymentTypeResolved;
  
  /**
   * The sd fields, together with sdQr further down, are plain strings that this class neither
   * parses nor ties to securityDevice.
   */
  private String sdId;
  
  private String sdCode;
  
  private String sdCounter;
  
  private String sdData;
  
  /**
   * Both timestamps are primitive longs that start at 0. Nothing here checks that the end is not
   * before the start.
   */
  private long timestampStartUnixTime;
  
  private long timestampEndUnixTime;
  
  /**
   * Like paymentType, a lazily resolved reference whose setter does no back-reference work.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private SecurityDeviceInternalsDto securityDevice;
  
  @Hidden
  private boolean $$securityDeviceResolved;
  
  /**
   * Analysis records for this slip, installed as a non-containment OppositeDtoList keyed by
   * slip.id.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<AnalizedSlipDto> slips;
  
  /**
   * An int kept beside the status enum; setting one does not update the other.
   */
  private int statusIndex;

	/**
	 * For the fields from here to updcnt, the getters do no disposal check or logging, and the
	 * setters fire events without the debug log. Their setters still reject a disposed DTO through
	 * checkDisposed.
	 */
	private boolean accounting;

	/**
	 * Resolved lazily in the same way as paymentType, with its own $$exportResolved flag below.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private ExportAccountingDto export;

	@Hidden
	private boolean $$exportResolved;

	private String extClass;

	private Double postponed;

	private int score;

	private String sdQr;

	private int updcnt;

  
  /**
   * The lazy collections are installed right after the base constructor, so all nine list fields
   * are non-null on a freshly built instance.
   */
  public CashSlipDto() {
    super();
    installLazyCollections();
  }
  
  /**
   * Calls the base hook first, then replaces each to-many field with a list bound to the mapping
   * context, the child class, the child's foreign-key path and a supplier of this slip's id. Each
   * supplier calls getId when the list invokes it rather than now, so an id assigned after
   * construction is the one the list uses.
   */
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
    
    // passedon holds CashPositionDto like positions, but it is keyed by the child's shop.id and
    // built as a non-containment list. addToPassedon matches this by setting the child's shop.
    passedon = new OppositeDtoList<CashPositionDto>(getMappingContext(), CashPositionDto.class, "shop.id", (Supplier<Object> & java.io.Serializable) () -> getId(),
    		this);
    
    // Containment lists also receive this DTO as a third argument, one that OppositeDtoList is not
    // given.
    positions = new OppositeContainmentDtoList<CashPositionDto>(getMappingContext(), CashPositionDto.class, this, "slip.id",
    		(Supplier<Object> & java.io.Serializable) () -> getId(), this);
    
    payments = new OppositeContainmentDtoList<CashPaymentDto>(getMappingContext(), CashPaymentDto.class, this, "slip.id",
    		(Supplier<Object> & java.io.Serializable) () -> getId(), this);
    
    taxes = new OppositeContainmentDtoList<CashSlipTaxDto>(getMappingContext(), CashSlipTaxDto.class, this, "slip.id",
    		(Supplier<Object> & java.io.Serializable) () -> getId(), this);
    
    bills = new OppositeContainmentDtoList<ClaimDto>(getMappingContext(), ClaimDto.class, this, "slip.id",
    		(Supplier<Object> & java.io.Serializable) () -> getId(), this);
    
    // targets and source both hold CashSlipSelectionDto and differ only in their path: cashslip.id
    // versus target.id.
    targets = new OppositeContainmentDtoList<CashSlipSelectionDto>(getMappingContext(), CashSlipSelectionDto.class, this, "cashslip.id",
    		(Supplier<Object> & java.io.Serializable) () -> getId(), this);
    
    source = new OppositeContainmentDtoList<CashSlipSelectionDto>(getMappingContext(), CashSlipSelectionDto.class, this, "target.id",
    		(Supplier<Object> & java.io.Serializable) () -> getId(), this);
    
    vouchers = new OppositeContainmentDtoList<VoucherDto>(getMappingContext(), VoucherDto.class, this, "slip.id",
    		(Supplier<Object> & java.io.Serializable) () -> getId(), this);
    
    slips = new OppositeDtoList<AnalizedSlipDto>(getMappingContext(), AnalizedSlipDto.class, "slip.id", (Supplier<Object> & java.io.Serializable) () -> getId(),
    		this);
    
  }
  
  /**
   * Guard used by setters, addTo/removeFrom and the reference and collection getters. On a
   * disposed DTO it throws an unchecked RuntimeException whose message includes this object's
   * toString(). Scalar getters use a softer check and only log.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * Returns at once when already disposed, so a second dispose call does not run the base disposal
   * again. Afterwards every method guarded by checkDisposed throws.
   */
  @Dispose
  @Override
  public void dispose() {
  	if (isDisposed()) {
  		return;
  	}
  	super.dispose();
  	
  }
  
  /**
   * Scalar getter pattern used down to statusIndex: a disposed DTO only produces a debug log and
   * the stored value is still returned. Reads after dispose therefore succeed, while writes throw.
   */
  public String getCurrentDay() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.currentDay;
  }
  
  /**
   * Scalar setter pattern: reject a disposed DTO, optionally log, capture the old value, assign,
   * then fire. The old value must be read before the assignment. Firing after the assignment means
   * a listener that calls getCurrentDay already sees the new value.
   */
  public void setCurrentDay(final String currentDay) {
    checkDisposed();
    // For object fields, != compares references, so equal but distinct strings still produce the
    // log line. The check only gates logging; firePropertyChange is called either way.
    if(log.isDebugEnabled() && (this.currentDay != currentDay)) {
    	log.debug("firePropertyChange(\"currentDay\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.currentDay, currentDay,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldCurrentDay = this.currentDay;
    this.currentDay = currentDay;
    this.firePropertyChange("currentDay", oldCurrentDay, currentDay);
  }
  
  public Date getNow() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.now;
  }
  
  /**
   * The Date is stored by reference, not copied. A caller that later mutates the same Date object
   * changes this slip's value without any event.
   */
  public void setNow(final Date now) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.now != now)) {
    	log.debug("firePropertyChange(\"now\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.now, now,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Date oldNow = this.now;
    this.now = now;
    this.firePropertyChange("now", oldNow, now);
  }
  
  public String getCashier() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.cashier;
  }
  
  public void setCashier(final String cashier) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.cashier != cashier)) {
    	log.debug("firePropertyChange(\"cashier\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.cashier, cashier,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldCashier = this.cashier;
    this.cashier = cashier;
    this.firePropertyChange("cashier", oldCashier, cashier);
  }
  
  public Double getTotal() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.total;
  }
  
  /**
   * Accepts null. If total holds 10.0 and a different Double instance of 10.0 is passed, != is
   * true by reference, so the debug line appears even though the value is the same.
   */
  public void setTotal(final Double total) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.total != total)) {
    	log.debug("firePropertyChange(\"total\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.total, total,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTotal = this.total;
    this.total = total;
    this.firePropertyChange("total", oldTotal, total);
  }
  
  public double getWeight() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.weight;
  }
  
  /**
   * Primitive values are boxed for the event. With weight 0.0, setWeight(2.5) calls
   * firePropertyChange("weight", Double 0.0, Double 2.5). The boxed old value is taken before the
   * field is overwritten.
   */
  public void setWeight(final double weight) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.weight != weight)) {
    	log.debug("firePropertyChange(\"weight\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.weight, weight,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldWeight = this.weight;
    this.weight = weight;
    this.firePropertyChange("weight", oldWeight, weight);
  }
  
  public long getSerial() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.serial;
  }
  
  /**
   * The long is boxed into a Long for the event; here the debug comparison is numeric because both
   * sides are primitive.
   */
  public void setSerial(final long serial) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.serial != serial)) {
    	log.debug("firePropertyChange(\"serial\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.serial, serial,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Long oldSerial = this.serial;
    this.serial = serial;
    this.firePropertyChange("serial", oldSerial, serial);
  }
  
  public boolean getPayed() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.payed;
  }
  
  /**
   * Boxed like weight. With payed already false, setPayed(false) still calls firePropertyChange
   * with false and false; the debug log is skipped because the primitives compare equal.
   */
  public void setPayed(final boolean payed) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.payed != payed)) {
    	log.debug("firePropertyChange(\"payed\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.payed, payed,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Boolean oldPayed = this.payed;
    this.payed = payed;
    this.firePropertyChange("payed", oldPayed, payed);
  }
  
  public boolean getPrinted() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.printed;
  }
  
  public void setPrinted(final boolean printed) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.printed != printed)) {
    	log.debug("firePropertyChange(\"printed\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.printed, printed,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Boolean oldPrinted = this.printed;
    this.printed = printed;
    this.firePropertyChange("printed", oldPrinted, printed);
  }
  
  public boolean getExported() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.exported;
  }
  
  public void setExported(final boolean exported) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.exported != exported)) {
    	log.debug("firePropertyChange(\"exported\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.exported, exported,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Boolean oldExported = this.exported;
    this.exported = exported;
    this.firePropertyChange("exported", oldExported, exported);
  }
  
  public boolean getTaxIncluded() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxIncluded;
  }
  
  /**
   * Only the flag is stored; no amount in this DTO is recalculated when it changes.
   */
  public void setTaxIncluded(final boolean taxIncluded) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxIncluded != taxIncluded)) {
    	log.debug("firePropertyChange(\"taxIncluded\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxIncluded, taxIncluded,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Boolean oldTaxIncluded = this.taxIncluded;
    this.taxIncluded = taxIncluded;
    this.firePropertyChange("taxIncluded", oldTaxIncluded, taxIncluded);
  }
  
  public Double getRebate() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.rebate;
  }
  
  public void setRebate(final Double rebate) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.rebate != rebate)) {
    	log.debug("firePropertyChange(\"rebate\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.rebate, rebate,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldRebate = this.rebate;
    this.rebate = rebate;
    this.firePropertyChange("rebate", oldRebate, rebate);
  }
  
  /**
   * Returns a read-only view over the live list, so it reflects later changes but rejects add and
   * remove. Changes go through addToPassedon, removeFromPassedon or setPassedon.
   */
  public List<CashPositionDto>  getPassedon(){
  	checkDisposed();
    return Collections.unmodifiableList(internalGetPassedon());
  }
  
  /**
   * Not guarded by checkDisposed. If the field is null it installs a plain ArrayList, which has no
   * lazy loading; the internal add and remove methods handle both that case and the
   * AbstractOppositeDtoList case.
   */
  public List<CashPositionDto>  internalGetPassedon(){
    if(this.passedon == null) { this.passedon = new ArrayList<CashPositionDto>();}
      return this.passedon;
  }
  
  /**
   * Changes nothing in this DTO directly: it only points the child's shop at this slip. A null
   * argument throws NullPointerException on the call.
   */
  public void addToPassedon(CashPositionDto cashPositionDto){
    checkDisposed();
    cashPositionDto.setShop(this);
  }
  
  /**
   * Clears the child's shop reference. No lookup in the list is done, so the child need not be in
   * it.
   */
  public void removeFromPassedon(CashPositionDto cashPositionDto){
  	checkDisposed();
    cashPositionDto.setShop(null);
  }
  
  /**
   * Adds the child to the list and fires "passedon", with a snapshot taken before the add as old
   * value and the live list as new value.
   */
  public void internalAddToPassedon(CashPositionDto cashPositionDto) {
    // In mapping mode this method does nothing: the child is not added and no event fires.
    // internalRemoveFromPassedon, by contrast, still removes in that mode.
    if(!MappingContext.isMappingMode()) {
      List<CashPositionDto> oldList = null;
      Object oldValue;
      // The snapshot is taken before the add because the new value passed to the event is the same
      // live list; without the copy, old and new would show identical contents. Opposite lists
      // supply copy(), while a plain list is copied into a new ArrayList.
      if(internalGetPassedon() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetPassedon()).copy();
      } else {
      	oldValue = new ArrayList<CashPositionDto>(internalGetPassedon());
      }
      internalGetPassedon().add(cashPositionDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"passedon\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetPassedon(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("passedon", oldValue, internalGetPassedon());
    }
  }
  
  public void internalRemoveFromPassedon(CashPositionDto cashPositionDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashPositionDto> oldList = null;
      Object oldValue;
      if(internalGetPassedon() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetPassedon()).copy();
      } else {
      	oldValue = new ArrayList<CashPositionDto>(internalGetPassedon());
      }
      // List.remove drops the first equal element. If the child is absent the list stays the same,
      // but the event is still fired with equal old and new contents.
      internalGetPassedon().remove(cashPositionDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"passedon\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetPassedon(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("passedon", oldValue, internalGetPassedon());
    } else {
      internalGetPassedon().remove(cashPositionDto);
    }
  }
  
  /**
   * Replaces the contents in two phases: every current child is detached through
   * removeFromPassedon, then each element of the argument is attached through addToPassedon. A
   * null argument, like an empty list, just leaves the list cleared.
   */
  public void setPassedon(List<CashPositionDto> passedon) {
    checkDisposed();
    // Java evaluates internalGetPassedon() before the array argument, so this.passedon is non-null
    // by the time size() runs. Copying to an array lets the loop continue even if detaching a
    // child alters the live list.
    CashPositionDto[] dtos = internalGetPassedon().toArray(new CashPositionDto[this.passedon.size()]);
    for (CashPositionDto dto : dtos) {
      this.removeFromPassedon(dto);
    }
    if (passedon == null){
      return;
    }
    for (CashPositionDto dto : passedon) {
      this.addToPassedon(dto);
    }
  }
  
  /**
   * Read-only view of the positions, guarded against a disposed DTO like the other collection
   * getters.
   */
  public List<CashPositionDto>  getPositions(){
  	checkDisposed();
    return Collections.unmodifiableList(internalGetPositions());
  }
  
  public List<CashPositionDto>  internalGetPositions(){
    if(this.positions == null) { this.positions = new ArrayList<CashPositionDto>();}
      return this.positions;
  }
  
  /**
   * Links the position to this slip through its slip reference, the path the positions list is
   * keyed on; the list itself is not touched here.
   */
  public void addToPositions(CashPositionDto cashPositionDto){
    checkDisposed();
    cashPositionDto.setSlip(this);
  }
  
  public void removeFromPositions(CashPositionDto cashPositionDto){
  	checkDisposed();
    cashPositionDto.setSlip(null);
  }
  
  /**
   * Same snapshot-then-add and mapping-mode behaviour as internalAddToPassedon, reported under the
   * property name "positions".
   */
  public void internalAddToPositions(CashPositionDto cashPositionDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashPositionDto> oldList = null;
      Object oldValue;
      if(internalGetPositions() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetPositions()).copy();
      } else {
      	oldValue = new ArrayList<CashPositionDto>(internalGetPositions());
      }
      internalGetPositions().add(cashPositionDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetPositions(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("positions", oldValue, internalGetPositions());
    }
  }
  
  public void internalRemoveFromPositions(CashPositionDto cashPositionDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashPositionDto> oldList = null;
      Object oldValue;
      if(internalGetPositions() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetPositions()).copy();
      } else {
      	oldValue = new ArrayList<CashPositionDto>(internalGetPositions());
      }
      internalGetPositions().remove(cashPositionDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetPositions(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("positions", oldValue, internalGetPositions());
    } else {
      internalGetPositions().remove(cashPositionDto);
    }
  }
  
  /**
   * With positions [A, B] and the argument [B, C], the calls are removeFromPositions(A),
   * removeFromPositions(B), addToPositions(B), addToPositions(C). B is detached and attached again
   * rather than kept, and a duplicate in the argument is passed to addToPositions once per
   * occurrence.
   */
  public void setPositions(List<CashPositionDto> positions) {
    checkDisposed();
    CashPositionDto[] dtos = internalGetPositions().toArray(new CashPositionDto[this.positions.size()]);
    for (CashPositionDto dto : dtos) {
      this.removeFromPositions(dto);
    }
    if (positions == null){
      return;
    }
    for (CashPositionDto dto : positions) {
      this.addToPositions(dto);
    }
  }
  
  /**
   * Lazy many-to-one read. If the flag is false and customer is null, and the DTO has a detached
   * entity while the mapping context is not mapping to an entity, it sets the flag and asks a
   * LazyManyToOneResolver for the entity's customer property. Otherwise it returns the field
   * unchanged, which may be null.
   */
  public McustomerDto getCustomer() {
  	checkDisposed();
    if(!$$customerResolved && customer == null) {
      if(!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        // The flag is set before resolving, so a resolve that yields null, or throws, is not tried
        // again on later calls. If the inner condition fails the flag stays false, and a later
        // call can retry, for example once entityDetached is present.
        $$customerResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), McustomerDto.class, "customer");
        customer = (McustomerDto) resolver.resolve();
      }
      return customer;
    } else {
      return customer; 
    }
  }
  
  /**
   * Keeps both sides in step. The old customer's slips list loses this slip, the field is set with
   * an event, then the new customer's slips list gains it. Setting the same customer again removes
   * this slip and adds it back.
   */
  public void setCustomer(final McustomerDto customer) {
    checkDisposed();
    // Clearing a reference that was never resolved first loads it. That way the stored customer is
    // known and this slip can be removed from its slips list just below; without this step, that
    // customer's list would keep this slip.
    if(customer==null && !$$customerResolved) {
      getCustomer();
    }
    if (this.customer != null){
      this.customer.internalRemoveFromSlips(this);
    }
    internalSetCustomer(customer);
    if (this.customer != null){
      this.customer.internalAddToSlips(this);
    }
  }
  
  /**
   * Sets the field and fires "customer" without touching either customer's slips list and without
   * the disposal check, so the caller is responsible for the opposite side. Marking the reference
   * resolved means a later getCustomer never replaces an explicitly set value, even null, with a
   * lazily loaded one.
   */
  public void internalSetCustomer(final McustomerDto customer) {
    $$customerResolved = true;
    if(log.isDebugEnabled() && (this.customer != customer)) {
    	log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.customer, customer,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    McustomerDto oldCustomer = this.customer;
    this.customer = customer;
    this.firePropertyChange("customer", oldCustomer, customer);
  }
  
  /**
   * Lets callers tell an unloaded reference from one that is really empty: false together with a
   * null field means no load has been possible yet.
   */
  public boolean is$$customerResolved() {
    return $$customerResolved;
  }
  
  /**
   * Same lazy rule as getCustomer, for the cid property. Like every reference getter here, it
   * throws on a disposed DTO instead of only logging.
   */
  public CustomerIDDto getCid() {
  	checkDisposed();
    if(!$$cidResolved && cid == null) {
      if(!$$cidResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$cidResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CustomerIDDto.class, "cid");
        cid = (CustomerIDDto) resolver.resolve();
      }
      return cid;
    } else {
      return cid; 
    }
  }
  
  /**
   * Same two-sided update as setCustomer; a cid also keeps this slip in its slips list.
   */
  public void setCid(final CustomerIDDto cid) {
    checkDisposed();
    if(cid==null && !$$cidResolved) {
      getCid();
    }
    if (this.cid != null){
      this.cid.internalRemoveFromSlips(this);
    }
    internalSetCid(cid);
    if (this.cid != null){
      this.cid.internalAddToSlips(this);
    }
  }
  
  public void internalSetCid(final CustomerIDDto cid) {
    $$cidResolved = true;
    if(log.isDebugEnabled() && (this.cid != cid)) {
    	log.debug("firePropertyChange(\"cid\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.cid, cid,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    CustomerIDDto oldCid = this.cid;
    this.cid = cid;
    this.firePropertyChange("cid", oldCid, cid);
  }
  
  public boolean is$$cidResolved() {
    return $$cidResolved;
  }
  
  /**
   * Same lazy read for address. A null result with the flag set means either the entity has no
   * address or the resolver found none.
   */
  public MaddressDto getAddress() {
  	checkDisposed();
    if(!$$addressResolved && address == null) {
      if(!$$addressResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$addressResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), MaddressDto.class, "address");
        address = (MaddressDto) resolver.resolve();
      }
      return address;
    } else {
      return address; 
    }
  }
  
  /**
   * Preloads on null, then moves this slip from the old address's slips list to the new one's, as
   * setCustomer does.
   */
  public void setAddress(final MaddressDto address) {
    checkDisposed();
    if(address==null && !$$addressResolved) {
      getAddress();
    }
    if (this.address != null){
      this.address.internalRemoveFromSlips(this);
    }
    internalSetAddress(address);
    if (this.address != null){
      this.address.internalAddToSlips(this);
    }
  }
  
  public void internalSetAddress(final MaddressDto address) {
    $$addressResolved = true;
    if(log.isDebugEnabled() && (this.address != address)) {
    	log.debug("firePropertyChange(\"address\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.address, address,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    MaddressDto oldAddress = this.address;
    this.address = address;
    this.firePropertyChange("address", oldAddress, address);
  }
  
  public boolean is$$addressResolved() {
    return $$addressResolved;
  }
  
  /**
   * Same lazy read for the deposit reference.
   */
  public CustomerDepositDto getDeposit() {
  	checkDisposed();
    if(!$$depositResolved && deposit == null) {
      if(!$$depositResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$depositResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CustomerDepositDto.class, "deposit");
        deposit = (CustomerDepositDto) resolver.resolve();
      }
      return deposit;
    } else {
      return deposit; 
    }
  }
  
  /**
   * The opposite side is the deposit's withdrawals list: this slip is removed from the old
   * deposit's withdrawals and added to the new one's.
   */
  public void setDeposit(final CustomerDepositDto deposit) {
    checkDisposed();
    if(deposit==null && !$$depositResolved) {
      getDeposit();
    }
    if (this.deposit != null){
      this.deposit.internalRemoveFromWithdrawals(this);
    }
    internalSetDeposit(deposit);
    if (this.deposit != null){
      this.deposit.internalAddToWithdrawals(this);
    }
  }
  
  /**
   * Only sets this side and fires "deposit"; the withdrawals lists are left to the caller.
   */
  public void internalSetDeposit(final CustomerDepositDto deposit) {
    $$depositResolved = true;
    if(log.isDebugEnabled() && (this.deposit != deposit)) {
    	log.debug("firePropertyChange(\"deposit\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.deposit, deposit,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    CustomerDepositDto oldDeposit = this.deposit;
    this.deposit = deposit;
    this.firePropertyChange("deposit", oldDeposit, deposit);
  }
  
  public boolean is$$depositResolved() {
    return $$depositResolved;
  }
  
  /**
   * Lazy read for the register, resolved like customer.
   */
  public CashRegisterDto getRegister() {
  	checkDisposed();
    if(!$$registerResolved && register == null) {
      if(!$$registerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$registerResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashRegisterDto.class, "register");
        register = (CashRegisterDto) resolver.resolve();
      }
      return register;
    } else {
      return register; 
    }
  }
  
  /**
   * Moves this slip between the old and new register's slips lists around internalSetRegister.
   */
  public void setRegister(final CashRegisterDto register) {
    checkDisposed();
    if(register==null && !$$registerResolved) {
      getRegister();
    }
    if (this.register != null){
      this.register.internalRemoveFromSlips(this);
    }
    internalSetRegister(register);
    if (this.register != null){
      this.register.internalAddToSlips(this);
    }
  }
  
  public void internalSetRegister(final CashRegisterDto register) {
    $$registerResolved = true;
    if(log.isDebugEnabled() && (this.register != register)) {
    	log.debug("firePropertyChange(\"register\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.register, register,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    CashRegisterDto oldRegister = this.register;
    this.register = register;
    this.firePropertyChange("register", oldRegister, register);
  }
  
  public boolean is$$registerResolved() {
    return $$registerResolved;
  }
  
  /**
   * Lazy read for the drawer, resolved like customer.
   */
  public CashRegisterDrawersDto getDrawer() {
  	checkDisposed();
    if(!$$drawerResolved && drawer == null) {
      if(!$$drawerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$drawerResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashRegisterDrawersDto.class, "drawer");
        drawer = (CashRegisterDrawersDto) resolver.resolve();
      }
      return drawer;
    } else {
      return drawer; 
    }
  }
  
  /**
   * Moves this slip between the old and new drawer's slips lists around internalSetDrawer.
   */
  public void setDrawer(final CashRegisterDrawersDto drawer) {
    checkDisposed();
    if(drawer==null && !$$drawerResolved) {
      getDrawer();
    }
    if (this.drawer != null){
      this.drawer.internalRemoveFromSlips(this);
    }
    internalSetDrawer(drawer);
    if (this.drawer != null){
      this.drawer.internalAddToSlips(this);
    }
  }
  
  public void internalSetDrawer(final CashRegisterDrawersDto drawer) {
    $$drawerResolved = true;
    if(log.isDebugEnabled() && (this.drawer != drawer)) {
    	log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.drawer, drawer,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    CashRegisterDrawersDto oldDrawer = this.drawer;
    this.drawer = drawer;
    this.firePropertyChange("drawer", oldDrawer, drawer);
  }
  
  public boolean is$$drawerResolved() {
    return $$drawerResolved;
  }
  
  /**
   * Read-only view of the payment children; CashPaymentDto records are added or removed through
   * addToPayments and removeFromPayments.
   */
  public List<CashPaymentDto>  getPayments(){
  	checkDisposed();
    return Collections.unmodifiableList(internalGetPayments());
  }
  
  public List<CashPaymentDto>  internalGetPayments(){
    if(this.payments == null) { this.payments = new ArrayList<CashPaymentDto>();}
      return this.payments;
  }
  
  /**
   * Links the payment through its slip reference. The three payMeth/payTot slots are not updated
   * by this.
   */
  public void addToPayments(CashPaymentDto cashPaymentDto){
    checkDisposed();
    cashPaymentDto.setSlip(this);
  }
  
  public void removeFromPayments(CashPaymentDto cashPaymentDto){
  	checkDisposed();
    cashPaymentDto.setSlip(null);
  }
  
  /**
   * Snapshot-then-add as in internalAddToPassedon, reported under "payments"; in mapping mode
   * nothing is added.
   */
  public void internalAddToPayments(CashPaymentDto cashPaymentDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashPaymentDto> oldList = null;
      Object oldValue;
      if(internalGetPayments() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetPayments()).copy();
      } else {
      	oldValue = new ArrayList<CashPaymentDto>(internalGetPayments());
      }
      internalGetPayments().add(cashPaymentDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"payments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetPayments(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("payments", oldValue, internalGetPayments());
    }
  }
  
  public void internalRemoveFromPayments(CashPaymentDto cashPaymentDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashPaymentDto> oldList = null;
      Object oldValue;
      if(internalGetPayments() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetPayments()).copy();
      } else {
      	oldValue = new ArrayList<CashPaymentDto>(internalGetPayments());
      }
      internalGetPayments().remove(cashPaymentDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"payments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetPayments(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("payments", oldValue, internalGetPayments());
    } else {
      internalGetPayments().remove(cashPaymentDto);
    }
  }
  
  /**
   * Clear-then-add replacement as in setPositions, acting on each payment's slip reference.
   */
  public void setPayments(List<CashPaymentDto> payments) {
    checkDisposed();
    CashPaymentDto[] dtos = internalGetPayments().toArray(new CashPaymentDto[this.payments.size()]);
    for (CashPaymentDto dto : dtos) {
      this.removeFromPayments(dto);
    }
    if (payments == null){
      return;
    }
    for (CashPaymentDto dto : payments) {
      this.addToPayments(dto);
    }
  }
  
  /**
   * Tax child records. The five tax groups in the scalar fields are not computed from this list by
   * this class.
   */
  public List<CashSlipTaxDto>  getTaxes(){
  	checkDisposed();
    return Collections.unmodifiableList(internalGetTaxes());
  }
  
  public List<CashSlipTaxDto>  internalGetTaxes(){
    if(this.taxes == null) { this.taxes = new ArrayList<CashSlipTaxDto>();}
      return this.taxes;
  }
  
  /**
   * Links the tax record through its slip reference.
   */
  public void addToTaxes(CashSlipTaxDto cashSlipTaxDto){
    checkDisposed();
    cashSlipTaxDto.setSlip(this);
  }
  
  public void removeFromTaxes(CashSlipTaxDto cashSlipTaxDto){
  	checkDisposed();
    cashSlipTaxDto.setSlip(null);
  }
  
  public void internalAddToTaxes(CashSlipTaxDto cashSlipTaxDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSlipTaxDto> oldList = null;
      Object oldValue;
      if(internalGetTaxes() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetTaxes()).copy();
      } else {
      	oldValue = new ArrayList<CashSlipTaxDto>(internalGetTaxes());
      }
      internalGetTaxes().add(cashSlipTaxDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"taxes\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetTaxes(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("taxes", oldValue, internalGetTaxes());
    }
  }
  
  public void internalRemoveFromTaxes(CashSlipTaxDto cashSlipTaxDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSlipTaxDto> oldList = null;
      Object oldValue;
      if(internalGetTaxes() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetTaxes()).copy();
      } else {
      	oldValue = new ArrayList<CashSlipTaxDto>(internalGetTaxes());
      }
      internalGetTaxes().remove(cashSlipTaxDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"taxes\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetTaxes(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("taxes", oldValue, internalGetTaxes());
    } else {
      internalGetTaxes().remove(cashSlipTaxDto);
    }
  }
  
  /**
   * Clear-then-add replacement as in setPositions; null leaves the taxes cleared.
   */
  public void setTaxes(List<CashSlipTaxDto> taxes) {
    checkDisposed();
    CashSlipTaxDto[] dtos = internalGetTaxes().toArray(new CashSlipTaxDto[this.taxes.size()]);
    for (CashSlipTaxDto dto : dtos) {
      this.removeFromTaxes(dto);
    }
    if (taxes == null){
      return;
    }
    for (CashSlipTaxDto dto : taxes) {
      this.addToTaxes(dto);
    }
  }
  
  /**
   * ClaimDto children linked through their slip reference; the claims amount field is kept
   * separately.
   */
  public List<ClaimDto>  getBills(){
  	checkDisposed();
    return Collections.unmodifiableList(internalGetBills());
  }
  
  public List<ClaimDto>  internalGetBills(){
    if(this.bills == null) { this.bills = new ArrayList<ClaimDto>();}
      return this.bills;
  }
  
  /**
   * Links the claim through its slip reference.
   */
  public void addToBills(ClaimDto claimDto){
    checkDisposed();
    claimDto.setSlip(this);
  }
  
  public void removeFromBills(ClaimDto claimDto){
  	checkDisposed();
    claimDto.setSlip(null);
  }
  
  public void internalAddToBills(ClaimDto claimDto) {
    if(!MappingContext.isMappingMode()) {
      List<ClaimDto> oldList = null;
      Object oldValue;
      if(internalGetBills() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetBills()).copy();
      } else {
      	oldValue = new ArrayList<ClaimDto>(internalGetBills());
      }
      internalGetBills().add(claimDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"bills\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetBills(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("bills", oldValue, internalGetBills());
    }
  }
  
  public void internalRemoveFromBills(ClaimDto claimDto) {
    if(!MappingContext.isMappingMode()) {
      List<ClaimDto> oldList = null;
      Object oldValue;
      if(internalGetBills() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetBills()).copy();
      } else {
      	oldValue = new ArrayList<ClaimDto>(internalGetBills());
      }
      internalGetBills().remove(claimDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"bills\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetBills(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("bills", oldValue, internalGetBills());
    } else {
      internalGetBills().remove(claimDto);
    }
  }
  
  /**
   * Clear-then-add replacement as in setPositions, for bills.
   */
  public void setBills(List<ClaimDto> bills) {
    checkDisposed();
    ClaimDto[] dtos = internalGetBills().toArray(new ClaimDto[this.bills.size()]);
    for (ClaimDto dto : dtos) {
      this.removeFromBills(dto);
    }
    if (bills == null){
      return;
    }
    for (ClaimDto dto : bills) {
      this.addToBills(dto);
    }
  }
  
  public Date getTaxDate() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxDate;
  }
  
  public void setTaxDate(final Date taxDate) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxDate != taxDate)) {
    	log.debug("firePropertyChange(\"taxDate\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxDate, taxDate,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Date oldTaxDate = this.taxDate;
    this.taxDate = taxDate;
    this.firePropertyChange("taxDate", oldTaxDate, taxDate);
  }
  
  /**
   * Starts as NORMAL, so a new DTO never returns null here unless null is set explicitly.
   */
  public CashSlipState getStatus() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.status;
  }
  
  /**
   * The != check compares enum constants, where identity and equality agree. null is accepted and
   * replaces the NORMAL default.
   */
  public void setStatus(final CashSlipState status) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.status != status)) {
    	log.debug("firePropertyChange(\"status\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.status, status,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    CashSlipState oldStatus = this.status;
    this.status = status;
    this.firePropertyChange("status", oldStatus, status);
  }
  
  public int getReceipt() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.receipt;
  }
  
  /**
   * Boxed into an Integer for the event; transferState and statusIndex below are handled the same
   * way.
   */
  public void setReceipt(final int receipt) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.receipt != receipt)) {
    	log.debug("firePropertyChange(\"receipt\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.receipt, receipt,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Integer oldReceipt = this.receipt;
    this.receipt = receipt;
    this.firePropertyChange("receipt", oldReceipt, receipt);
  }
  
  public int getTransferState() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.transferState;
  }
  
  public void setTransferState(final int transferState) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.transferState != transferState)) {
    	log.debug("firePropertyChange(\"transferState\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.transferState, transferState,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Integer oldTransferState = this.transferState;
    this.transferState = transferState;
    this.firePropertyChange("transferState", oldTransferState, transferState);
  }
  
  public boolean getChargeLicences() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.chargeLicences;
  }
  
  /**
   * Only the flag is stored; nothing in this class acts on it.
   */
  public void setChargeLicences(final boolean chargeLicences) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.chargeLicences != chargeLicences)) {
    	log.debug("firePropertyChange(\"chargeLicences\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.chargeLicences, chargeLicences,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Boolean oldChargeLicences = this.chargeLicences;
    this.chargeLicences = chargeLicences;
    this.firePropertyChange("chargeLicences", oldChargeLicences, chargeLicences);
  }
  
  /**
   * Read-only view of the selections whose cashslip is this slip.
   */
  public List<CashSlipSelectionDto>  getTargets(){
  	checkDisposed();
    return Collections.unmodifiableList(internalGetTargets());
  }
  
  public List<CashSlipSelectionDto>  internalGetTargets(){
    if(this.targets == null) { this.targets = new ArrayList<CashSlipSelectionDto>();}
      return this.targets;
  }
  
  /**
   * Links through the child's cashslip reference, the path targets is keyed on.
   */
  public void addToTargets(CashSlipSelectionDto cashSlipSelectionDto){
    checkDisposed();
    cashSlipSelectionDto.setCashslip(this);
  }
  
  public void removeFromTargets(CashSlipSelectionDto cashSlipSelectionDto){
  	checkDisposed();
    cashSlipSelectionDto.setCashslip(null);
  }
  
  public void internalAddToTargets(CashSlipSelectionDto cashSlipSelectionDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSlipSelectionDto> oldList = null;
      Object oldValue;
      if(internalGetTargets() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetTargets()).copy();
      } else {
      	oldValue = new ArrayList<CashSlipSelectionDto>(internalGetTargets());
      }
      internalGetTargets().add(cashSlipSelectionDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"targets\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetTargets(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("targets", oldValue, internalGetTargets());
    }
  }
  
  public void internalRemoveFromTargets(CashSlipSelectionDto cashSlipSelectionDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSlipSelectionDto> oldList = null;
      Object oldValue;
      if(internalGetTargets() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetTargets()).copy();
      } else {
      	oldValue = new ArrayList<CashSlipSelectionDto>(internalGetTargets());
      }
      internalGetTargets().remove(cashSlipSelectionDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"targets\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetTargets(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("targets", oldValue, internalGetTargets());
    } else {
      internalGetTargets().remove(cashSlipSelectionDto);
    }
  }
  
  /**
   * Clear-then-add replacement, detaching through setCashslip(null) and attaching through
   * setCashslip(this).
   */
  public void setTargets(List<CashSlipSelectionDto> targets) {
    checkDisposed();
    CashSlipSelectionDto[] dtos = internalGetTargets().toArray(new CashSlipSelectionDto[this.targets.size()]);
    for (CashSlipSelectionDto dto : dtos) {
      this.removeFromTargets(dto);
    }
    if (targets == null){
      return;
    }
    for (CashSlipSelectionDto dto : targets) {
      this.addToTargets(dto);
    }
  }
  
  /**
   * Read-only view of the selections whose target is this slip.
   */
  public List<CashSlipSelectionDto>  getSource(){
  	checkDisposed();
    return Collections.unmodifiableList(internalGetSource());
  }
  
  public List<CashSlipSelectionDto>  internalGetSource(){
    if(this.source == null) { this.source = new ArrayList<CashSlipSelectionDto>();}
      return this.source;
  }
  
  /**
   * Links through the child's target reference. A selection whose cashslip is slip A and whose
   * target is slip B belongs in A's targets and in B's source.
   */
  public void addToSource(CashSlipSelectionDto cashSlipSelectionDto){
    checkDisposed();
    cashSlipSelectionDto.setTarget(this);
  }
  
  public void removeFromSource(CashSlipSelectionDto cashSlipSelectionDto){
  	checkDisposed();
    cashSlipSelectionDto.setTarget(null);
  }
  
  public void internalAddToSource(CashSlipSelectionDto cashSlipSelectionDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSlipSelectionDto> oldList = null;
      Object oldValue;
      if(internalGetSource() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetSource()).copy();
      } else {
      	oldValue = new ArrayList<CashSlipSelectionDto>(internalGetSource());
      }
      internalGetSource().add(cashSlipSelectionDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"source\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetSource(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("source", oldValue, internalGetSource());
    }
  }
  
  public void internalRemoveFromSource(CashSlipSelectionDto cashSlipSelectionDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashSlipSelectionDto> oldList = null;
      Object oldValue;
      if(internalGetSource() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetSource()).copy();
      } else {
      	oldValue = new ArrayList<CashSlipSelectionDto>(internalGetSource());
      }
      internalGetSource().remove(cashSlipSelectionDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"source\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetSource(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("source", oldValue, internalGetSource());
    } else {
      internalGetSource().remove(cashSlipSelectionDto);
    }
  }
  
  /**
   * Clear-then-add replacement, detaching through setTarget(null) and attaching through
   * setTarget(this).
   */
  public void setSource(List<CashSlipSelectionDto> source) {
    checkDisposed();
    CashSlipSelectionDto[] dtos = internalGetSource().toArray(new CashSlipSelectionDto[this.source.size()]);
    for (CashSlipSelectionDto dto : dtos) {
      this.removeFromSource(dto);
    }
    if (source == null){
      return;
    }
    for (CashSlipSelectionDto dto : source) {
      this.addToSource(dto);
    }
  }
  
  /**
   * Read-only view of the voucher children.
   */
  public List<VoucherDto>  getVouchers(){
  	checkDisposed();
    return Collections.unmodifiableList(internalGetVouchers());
  }
  
  public List<VoucherDto>  internalGetVouchers(){
    if(this.vouchers == null) { this.vouchers = new ArrayList<VoucherDto>();}
      return this.vouchers;
  }
  
  /**
   * Links the voucher through its slip reference.
   */
  public void addToVouchers(VoucherDto voucherDto){
    checkDisposed();
    voucherDto.setSlip(this);
  }
  
  public void removeFromVouchers(VoucherDto voucherDto){
  	checkDisposed();
    voucherDto.setSlip(null);
  }
  
  public void internalAddToVouchers(VoucherDto voucherDto) {
    if(!MappingContext.isMappingMode()) {
      List<VoucherDto> oldList = null;
      Object oldValue;
      if(internalGetVouchers() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetVouchers()).copy();
      } else {
      	oldValue = new ArrayList<VoucherDto>(internalGetVouchers());
      }
      internalGetVouchers().add(voucherDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"vouchers\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetVouchers(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("vouchers", oldValue, internalGetVouchers());
    }
  }
  
  public void internalRemoveFromVouchers(VoucherDto voucherDto) {
    if(!MappingContext.isMappingMode()) {
      List<VoucherDto> oldList = null;
      Object oldValue;
      if(internalGetVouchers() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetVouchers()).copy();
      } else {
      	oldValue = new ArrayList<VoucherDto>(internalGetVouchers());
      }
      internalGetVouchers().remove(voucherDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"vouchers\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetVouchers(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("vouchers", oldValue, internalGetVouchers());
    } else {
      internalGetVouchers().remove(voucherDto);
    }
  }
  
  /**
   * Clear-then-add replacement as in setPositions, for vouchers.
   */
  public void setVouchers(List<VoucherDto> vouchers) {
    checkDisposed();
    VoucherDto[] dtos = internalGetVouchers().toArray(new VoucherDto[this.vouchers.size()]);
    for (VoucherDto dto : dtos) {
      this.removeFromVouchers(dto);
    }
    if (vouchers == null){
      return;
    }
    for (VoucherDto dto : vouchers) {
      this.addToVouchers(dto);
    }
  }
  
  /**
   * The rates are primitive, so getTaxRate_n returns 0.0 when nothing was set, while the tax, sum,
   * net and tot amounts of a group may return null.
   */
  public double getTaxRate_1() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxRate_1;
  }
  
  /**
   * Boxed into a Double for the event; the debug comparison is numeric because the field and the
   * argument are primitive.
   */
  public void setTaxRate_1(final double taxRate_1) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxRate_1 != taxRate_1)) {
    	log.debug("firePropertyChange(\"taxRate_1\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxRate_1, taxRate_1,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxRate_1 = this.taxRate_1;
    this.taxRate_1 = taxRate_1;
    this.firePropertyChange("taxRate_1", oldTaxRate_1, taxRate_1);
  }
  
  public Double getTaxTax_1() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxTax_1;
  }
  
  /**
   * Amount setters accept null and compare by reference only for the debug log. This applies to
   * every Double amount of groups 1 to 5.
   */
  public void setTaxTax_1(final Double taxTax_1) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxTax_1 != taxTax_1)) {
    	log.debug("firePropertyChange(\"taxTax_1\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxTax_1, taxTax_1,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxTax_1 = this.taxTax_1;
    this.taxTax_1 = taxTax_1;
    this.firePropertyChange("taxTax_1", oldTaxTax_1, taxTax_1);
  }
  
  public Double getTaxSum_1() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxSum_1;
  }
  
  public void setTaxSum_1(final Double taxSum_1) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxSum_1 != taxSum_1)) {
    	log.debug("firePropertyChange(\"taxSum_1\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxSum_1, taxSum_1,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxSum_1 = this.taxSum_1;
    this.taxSum_1 = taxSum_1;
    this.firePropertyChange("taxSum_1", oldTaxSum_1, taxSum_1);
  }
  
  public Double getTaxNet_1() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxNet_1;
  }
  
  public void setTaxNet_1(final Double taxNet_1) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxNet_1 != taxNet_1)) {
    	log.debug("firePropertyChange(\"taxNet_1\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxNet_1, taxNet_1,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxNet_1 = this.taxNet_1;
    this.taxNet_1 = taxNet_1;
    this.firePropertyChange("taxNet_1", oldTaxNet_1, taxNet_1);
  }
  
  public Double getTaxTot_1() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxTot_1;
  }
  
  public void setTaxTot_1(final Double taxTot_1) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxTot_1 != taxTot_1)) {
    	log.debug("firePropertyChange(\"taxTot_1\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxTot_1, taxTot_1,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxTot_1 = this.taxTot_1;
    this.taxTot_1 = taxTot_1;
    this.firePropertyChange("taxTot_1", oldTaxTot_1, taxTot_1);
  }
  
  /**
   * Group 2 accessors match group 1 exactly, reading and writing only the _2 fields.
   */
  public double getTaxRate_2() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxRate_2;
  }
  
  public void setTaxRate_2(final double taxRate_2) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxRate_2 != taxRate_2)) {
    	log.debug("firePropertyChange(\"taxRate_2\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxRate_2, taxRate_2,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxRate_2 = this.taxRate_2;
    this.taxRate_2 = taxRate_2;
    this.firePropertyChange("taxRate_2", oldTaxRate_2, taxRate_2);
  }
  
  public Double getTaxSum_2() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxSum_2;
  }
  
  public void setTaxSum_2(final Double taxSum_2) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxSum_2 != taxSum_2)) {
    	log.debug("firePropertyChange(\"taxSum_2\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxSum_2, taxSum_2,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxSum_2 = this.taxSum_2;
    this.taxSum_2 = taxSum_2;
    this.firePropertyChange("taxSum_2", oldTaxSum_2, taxSum_2);
  }
  
  public Double getTaxTax_2() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxTax_2;
  }
  
  public void setTaxTax_2(final Double taxTax_2) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxTax_2 != taxTax_2)) {
    	log.debug("firePropertyChange(\"taxTax_2\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxTax_2, taxTax_2,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxTax_2 = this.taxTax_2;
    this.taxTax_2 = taxTax_2;
    this.firePropertyChange("taxTax_2", oldTaxTax_2, taxTax_2);
  }
  
  public Double getTaxNet_2() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxNet_2;
  }
  
  public void setTaxNet_2(final Double taxNet_2) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxNet_2 != taxNet_2)) {
    	log.debug("firePropertyChange(\"taxNet_2\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxNet_2, taxNet_2,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxNet_2 = this.taxNet_2;
    this.taxNet_2 = taxNet_2;
    this.firePropertyChange("taxNet_2", oldTaxNet_2, taxNet_2);
  }
  
  public Double getTaxTot_2() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxTot_2;
  }
  
  public void setTaxTot_2(final Double taxTot_2) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxTot_2 != taxTot_2)) {
    	log.debug("firePropertyChange(\"taxTot_2\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxTot_2, taxTot_2,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxTot_2 = this.taxTot_2;
    this.taxTot_2 = taxTot_2;
    this.firePropertyChange("taxTot_2", oldTaxTot_2, taxTot_2);
  }
  
  /**
   * Group 3 accessors, reading and writing only the _3 fields.
   */
  public double getTaxRate_3() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxRate_3;
  }
  
  public void setTaxRate_3(final double taxRate_3) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxRate_3 != taxRate_3)) {
    	log.debug("firePropertyChange(\"taxRate_3\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxRate_3, taxRate_3,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxRate_3 = this.taxRate_3;
    this.taxRate_3 = taxRate_3;
    this.firePropertyChange("taxRate_3", oldTaxRate_3, taxRate_3);
  }
  
  public Double getTaxSum_3() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxSum_3;
  }
  
  public void setTaxSum_3(final Double taxSum_3) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxSum_3 != taxSum_3)) {
    	log.debug("firePropertyChange(\"taxSum_3\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxSum_3, taxSum_3,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxSum_3 = this.taxSum_3;
    this.taxSum_3 = taxSum_3;
    this.firePropertyChange("taxSum_3", oldTaxSum_3, taxSum_3);
  }
  
  public Double getTaxTax_3() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxTax_3;
  }
  
  public void setTaxTax_3(final Double taxTax_3) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxTax_3 != taxTax_3)) {
    	log.debug("firePropertyChange(\"taxTax_3\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxTax_3, taxTax_3,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxTax_3 = this.taxTax_3;
    this.taxTax_3 = taxTax_3;
    this.firePropertyChange("taxTax_3", oldTaxTax_3, taxTax_3);
  }
  
  public Double getTaxNet_3() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxNet_3;
  }
  
  public void setTaxNet_3(final Double taxNet_3) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxNet_3 != taxNet_3)) {
    	log.debug("firePropertyChange(\"taxNet_3\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxNet_3, taxNet_3,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxNet_3 = this.taxNet_3;
    this.taxNet_3 = taxNet_3;
    this.firePropertyChange("taxNet_3", oldTaxNet_3, taxNet_3);
  }
  
  public Double getTaxTot_3() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxTot_3;
  }
  
  public void setTaxTot_3(final Double taxTot_3) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxTot_3 != taxTot_3)) {
    	log.debug("firePropertyChange(\"taxTot_3\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxTot_3, taxTot_3,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxTot_3 = this.taxTot_3;
    this.taxTot_3 = taxTot_3;
    this.firePropertyChange("taxTot_3", oldTaxTot_3, taxTot_3);
  }
  
  /**
   * Group 4 accessors, reading and writing only the _4 fields.
   */
  public double getTaxRate_4() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxRate_4;
  }
  
  public void setTaxRate_4(final double taxRate_4) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxRate_4 != taxRate_4)) {
    	log.debug("firePropertyChange(\"taxRate_4\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxRate_4, taxRate_4,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxRate_4 = this.taxRate_4;
    this.taxRate_4 = taxRate_4;
    this.firePropertyChange("taxRate_4", oldTaxRate_4, taxRate_4);
  }
  
  public Double getTaxSum_4() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxSum_4;
  }
  
  public void setTaxSum_4(final Double taxSum_4) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxSum_4 != taxSum_4)) {
    	log.debug("firePropertyChange(\"taxSum_4\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxSum_4, taxSum_4,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxSum_4 = this.taxSum_4;
    this.taxSum_4 = taxSum_4;
    this.firePropertyChange("taxSum_4", oldTaxSum_4, taxSum_4);
  }
  
  public Double getTaxTax_4() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxTax_4;
  }
  
  public void setTaxTax_4(final Double taxTax_4) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxTax_4 != taxTax_4)) {
    	log.debug("firePropertyChange(\"taxTax_4\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxTax_4, taxTax_4,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxTax_4 = this.taxTax_4;
    this.taxTax_4 = taxTax_4;
    this.firePropertyChange("taxTax_4", oldTaxTax_4, taxTax_4);
  }
  
  public Double getTaxNet_4() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxNet_4;
  }
  
  public void setTaxNet_4(final Double taxNet_4) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxNet_4 != taxNet_4)) {
    	log.debug("firePropertyChange(\"taxNet_4\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxNet_4, taxNet_4,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxNet_4 = this.taxNet_4;
    this.taxNet_4 = taxNet_4;
    this.firePropertyChange("taxNet_4", oldTaxNet_4, taxNet_4);
  }
  
  public Double getTaxTot_4() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxTot_4;
  }
  
  public void setTaxTot_4(final Double taxTot_4) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxTot_4 != taxTot_4)) {
    	log.debug("firePropertyChange(\"taxTot_4\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxTot_4, taxTot_4,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxTot_4 = this.taxTot_4;
    this.taxTot_4 = taxTot_4;
    this.firePropertyChange("taxTot_4", oldTaxTot_4, taxTot_4);
  }
  
  /**
   * Group 5 is the last group; the class has no accessors for a sixth.
   */
  public double getTaxRate_5() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxRate_5;
  }
  
  public void setTaxRate_5(final double taxRate_5) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxRate_5 != taxRate_5)) {
    	log.debug("firePropertyChange(\"taxRate_5\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxRate_5, taxRate_5,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxRate_5 = this.taxRate_5;
    this.taxRate_5 = taxRate_5;
    this.firePropertyChange("taxRate_5", oldTaxRate_5, taxRate_5);
  }
  
  public Double getTaxSum_5() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxSum_5;
  }
  
  public void setTaxSum_5(final Double taxSum_5) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxSum_5 != taxSum_5)) {
    	log.debug("firePropertyChange(\"taxSum_5\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxSum_5, taxSum_5,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxSum_5 = this.taxSum_5;
    this.taxSum_5 = taxSum_5;
    this.firePropertyChange("taxSum_5", oldTaxSum_5, taxSum_5);
  }
  
  public Double getTaxTax_5() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxTax_5;
  }
  
  public void setTaxTax_5(final Double taxTax_5) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxTax_5 != taxTax_5)) {
    	log.debug("firePropertyChange(\"taxTax_5\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxTax_5, taxTax_5,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxTax_5 = this.taxTax_5;
    this.taxTax_5 = taxTax_5;
    this.firePropertyChange("taxTax_5", oldTaxTax_5, taxTax_5);
  }
  
  public Double getTaxNet_5() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxNet_5;
  }
  
  public void setTaxNet_5(final Double taxNet_5) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxNet_5 != taxNet_5)) {
    	log.debug("firePropertyChange(\"taxNet_5\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxNet_5, taxNet_5,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxNet_5 = this.taxNet_5;
    this.taxNet_5 = taxNet_5;
    this.firePropertyChange("taxNet_5", oldTaxNet_5, taxNet_5);
  }
  
  public Double getTaxTot_5() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxTot_5;
  }
  
  public void setTaxTot_5(final Double taxTot_5) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxTot_5 != taxTot_5)) {
    	log.debug("firePropertyChange(\"taxTot_5\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxTot_5, taxTot_5,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxTot_5 = this.taxTot_5;
    this.taxTot_5 = taxTot_5;
    this.firePropertyChange("taxTot_5", oldTaxTot_5, taxTot_5);
  }
  
  /**
   * Slip-wide tax total, stored as set and not summed from taxTax_1 to taxTax_5.
   */
  public Double getTaxTax() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxTax;
  }
  
  public void setTaxTax(final Double taxTax) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxTax != taxTax)) {
    	log.debug("firePropertyChange(\"taxTax\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxTax, taxTax,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxTax = this.taxTax;
    this.taxTax = taxTax;
    this.firePropertyChange("taxTax", oldTaxTax, taxTax);
  }
  
  public Double getTaxNet() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxNet;
  }
  
  public void setTaxNet(final Double taxNet) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.taxNet != taxNet)) {
    	log.debug("firePropertyChange(\"taxNet\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.taxNet, taxNet,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldTaxNet = this.taxNet;
    this.taxNet = taxNet;
    this.firePropertyChange("taxNet", oldTaxNet, taxNet);
  }
  
  /**
   * Net sum of the slip, kept independent of taxNet and of the group net amounts.
   */
  public Double getNetSum() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.netSum;
  }
  
  public void setNetSum(final Double netSum) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.netSum != netSum)) {
    	log.debug("firePropertyChange(\"netSum\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.netSum, netSum,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldNetSum = this.netSum;
    this.netSum = netSum;
    this.firePropertyChange("netSum", oldNetSum, netSum);
  }
  
  public Double getSales() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.sales;
  }
  
  public void setSales(final Double sales) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.sales != sales)) {
    	log.debug("firePropertyChange(\"sales\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.sales, sales,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldSales = this.sales;
    this.sales = sales;
    this.firePropertyChange("sales", oldSales, sales);
  }
  
  /**
   * Stored amount with no link in code to the bills list or its ClaimDto children.
   */
  public Double getClaims() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.claims;
  }
  
  public void setClaims(final Double claims) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.claims != claims)) {
    	log.debug("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.claims, claims,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldClaims = this.claims;
    this.claims = claims;
    this.firePropertyChange("claims", oldClaims, claims);
  }
  
  /**
   * First payment method slot, paired with payTot_1. Slots 2 and 3 work the same way, and nothing
   * here requires a filled slot to have an amount.
   */
  public String getPayMeth_1() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.payMeth_1;
  }
  
  public void setPayMeth_1(final String payMeth_1) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.payMeth_1 != payMeth_1)) {
    	log.debug("firePropertyChange(\"payMeth_1\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.payMeth_1, payMeth_1,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldPayMeth_1 = this.payMeth_1;
    this.payMeth_1 = payMeth_1;
    this.firePropertyChange("payMeth_1", oldPayMeth_1, payMeth_1);
  }
  
  public Double getPayTot_1() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.payTot_1;
  }
  
  public void setPayTot_1(final Double payTot_1) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.payTot_1 != payTot_1)) {
    	log.debug("firePropertyChange(\"payTot_1\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.payTot_1, payTot_1,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldPayTot_1 = this.payTot_1;
    this.payTot_1 = payTot_1;
    this.firePropertyChange("payTot_1", oldPayTot_1, payTot_1);
  }
  
  public String getPayMeth_2() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.payMeth_2;
  }
  
  public void setPayMeth_2(final String payMeth_2) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.payMeth_2 != payMeth_2)) {
    	log.debug("firePropertyChange(\"payMeth_2\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.payMeth_2, payMeth_2,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldPayMeth_2 = this.payMeth_2;
    this.payMeth_2 = payMeth_2;
    this.firePropertyChange("payMeth_2", oldPayMeth_2, payMeth_2);
  }
  
  public Double getPayTot_2() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.payTot_2;
  }
  
  public void setPayTot_2(final Double payTot_2) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.payTot_2 != payTot_2)) {
    	log.debug("firePropertyChange(\"payTot_2\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.payTot_2, payTot_2,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldPayTot_2 = this.payTot_2;
    this.payTot_2 = payTot_2;
    this.firePropertyChange("payTot_2", oldPayTot_2, payTot_2);
  }
  
  public String getPayMeth_3() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.payMeth_3;
  }
  
  public void setPayMeth_3(final String payMeth_3) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.payMeth_3 != payMeth_3)) {
    	log.debug("firePropertyChange(\"payMeth_3\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.payMeth_3, payMeth_3,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldPayMeth_3 = this.payMeth_3;
    this.payMeth_3 = payMeth_3;
    this.firePropertyChange("payMeth_3", oldPayMeth_3, payMeth_3);
  }
  
  public Double getPayTot_3() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.payTot_3;
  }
  
  public void setPayTot_3(final Double payTot_3) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.payTot_3 != payTot_3)) {
    	log.debug("firePropertyChange(\"payTot_3\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.payTot_3, payTot_3,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldPayTot_3 = this.payTot_3;
    this.payTot_3 = payTot_3;
    this.firePropertyChange("payTot_3", oldPayTot_3, payTot_3);
  }
  
  /**
   * A further Double amount beside the three payment totals, set independently of them.
   */
  public Double getPayRet() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.payRet;
  }
  
  public void setPayRet(final Double payRet) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.payRet != payRet)) {
    	log.debug("firePropertyChange(\"payRet\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.payRet, payRet,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Double oldPayRet = this.payRet;
    this.payRet = payRet;
    this.firePropertyChange("payRet", oldPayRet, payRet);
  }
  
  /**
   * Returns the stored text as is; the Blob marking on the field is not interpreted here.
   */
  public String getSignature() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.signature;
  }
  
  public void setSignature(final String signature) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.signature != signature)) {
    	log.debug("firePropertyChange(\"signature\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.signature, signature,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldSignature = this.signature;
    this.signature = signature;
    this.firePropertyChange("signature", oldSignature, signature);
  }
  
  public String getArchiveId() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.archiveId;
  }
  
  public void setArchiveId(final String archiveId) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.archiveId != archiveId)) {
    	log.debug("firePropertyChange(\"archiveId\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.archiveId, archiveId,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldArchiveId = this.archiveId;
    this.archiveId = archiveId;
    this.firePropertyChange("archiveId", oldArchiveId, archiveId);
  }
  
  public String getBarcode() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.barcode;
  }
  
  public void setBarcode(final String barcode) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.barcode != barcode)) {
    	log.debug("firePropertyChange(\"barcode\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.barcode, barcode,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldBarcode = this.barcode;
    this.barcode = barcode;
    this.firePropertyChange("barcode", oldBarcode, barcode);
  }
  
  /**
   * Lazy read like getCustomer, using $$paymentTypeResolved.
   */
  public SlipPaymentTypeDto getPaymentType() {
  	checkDisposed();
    if(!$$paymentTypeResolved && paymentType == null) {
      if(!$$paymentTypeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$paymentTypeResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), SlipPaymentTypeDto.class, "paymentType");
        paymentType = (SlipPaymentTypeDto) resolver.resolve();
      }
      return paymentType;
    } else {
      return paymentType; 
    }
  }
  
  /**
   * Marks the reference resolved and fires "paymentType". Unlike setCustomer, it neither preloads
   * on null nor updates any list on the payment type.
   */
  public void setPaymentType(final SlipPaymentTypeDto paymentType) {
    checkDisposed();
    $$paymentTypeResolved = true;
    if(log.isDebugEnabled() && (this.paymentType != paymentType)) {
    	log.debug("firePropertyChange(\"paymentType\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.paymentType, paymentType,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    SlipPaymentTypeDto oldPaymentType = this.paymentType;
    this.paymentType = paymentType;
    this.firePropertyChange("paymentType", oldPaymentType, paymentType);
  }
  
  public boolean is$$paymentTypeResolved() {
    return $$paymentTypeResolved;
  }
  
  /**
   * Plain string property; the four sd strings are set independently of one another.
   */
  public String getSdId() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.sdId;
  }
  
  public void setSdId(final String sdId) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.sdId != sdId)) {
    	log.debug("firePropertyChange(\"sdId\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.sdId, sdId,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldSdId = this.sdId;
    this.sdId = sdId;
    this.firePropertyChange("sdId", oldSdId, sdId);
  }
  
  public String getSdCode() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.sdCode;
  }
  
  public void setSdCode(final String sdCode) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.sdCode != sdCode)) {
    	log.debug("firePropertyChange(\"sdCode\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.sdCode, sdCode,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldSdCode = this.sdCode;
    this.sdCode = sdCode;
    this.firePropertyChange("sdCode", oldSdCode, sdCode);
  }
  
  public String getSdCounter() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.sdCounter;
  }
  
  public void setSdCounter(final String sdCounter) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.sdCounter != sdCounter)) {
    	log.debug("firePropertyChange(\"sdCounter\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.sdCounter, sdCounter,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldSdCounter = this.sdCounter;
    this.sdCounter = sdCounter;
    this.firePropertyChange("sdCounter", oldSdCounter, sdCounter);
  }
  
  public String getSdData() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.sdData;
  }
  
  public void setSdData(final String sdData) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.sdData != sdData)) {
    	log.debug("firePropertyChange(\"sdData\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.sdData, sdData,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldSdData = this.sdData;
    this.sdData = sdData;
    this.firePropertyChange("sdData", oldSdData, sdData);
  }
  
  /**
   * Returns the stored long, 0 until set; the class applies no unit conversion.
   */
  public long getTimestampStartUnixTime() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.timestampStartUnixTime;
  }
  
  public void setTimestampStartUnixTime(final long timestampStartUnixTime) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.timestampStartUnixTime != timestampStartUnixTime)) {
    	log.debug("firePropertyChange(\"timestampStartUnixTime\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.timestampStartUnixTime, timestampStartUnixTime,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Long oldTimestampStartUnixTime = this.timestampStartUnixTime;
    this.timestampStartUnixTime = timestampStartUnixTime;
    this.firePropertyChange("timestampStartUnixTime", oldTimestampStartUnixTime, timestampStartUnixTime);
  }
  
  public long getTimestampEndUnixTime() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.timestampEndUnixTime;
  }
  
  public void setTimestampEndUnixTime(final long timestampEndUnixTime) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.timestampEndUnixTime != timestampEndUnixTime)) {
    	log.debug("firePropertyChange(\"timestampEndUnixTime\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.timestampEndUnixTime, timestampEndUnixTime,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Long oldTimestampEndUnixTime = this.timestampEndUnixTime;
    this.timestampEndUnixTime = timestampEndUnixTime;
    this.firePropertyChange("timestampEndUnixTime", oldTimestampEndUnixTime, timestampEndUnixTime);
  }
  
  /**
   * Lazy read like getCustomer, using $$securityDeviceResolved.
   */
  public SecurityDeviceInternalsDto getSecurityDevice() {
  	checkDisposed();
    if(!$$securityDeviceResolved && securityDevice == null) {
      if(!$$securityDeviceResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$securityDeviceResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), SecurityDeviceInternalsDto.class, "securityDevice");
        securityDevice = (SecurityDeviceInternalsDto) resolver.resolve();
      }
      return securityDevice;
    } else {
      return securityDevice; 
    }
  }
  
  /**
   * Marks the reference resolved and fires "securityDevice", without preloading or back-reference
   * work.
   */
  public void setSecurityDevice(final SecurityDeviceInternalsDto securityDevice) {
    checkDisposed();
    $$securityDeviceResolved = true;
    if(log.isDebugEnabled() && (this.securityDevice != securityDevice)) {
    	log.debug("firePropertyChange(\"securityDevice\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.securityDevice, securityDevice,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    SecurityDeviceInternalsDto oldSecurityDevice = this.securityDevice;
    this.securityDevice = securityDevice;
    this.firePropertyChange("securityDevice", oldSecurityDevice, securityDevice);
  }
  
  public boolean is$$securityDeviceResolved() {
    return $$securityDeviceResolved;
  }
  
  /**
   * Read-only view of the analysis records that point at this slip.
   */
  public List<AnalizedSlipDto>  getSlips(){
  	checkDisposed();
    return Collections.unmodifiableList(internalGetSlips());
  }
  
  public List<AnalizedSlipDto>  internalGetSlips(){
    if(this.slips == null) { this.slips = new ArrayList<AnalizedSlipDto>();}
      return this.slips;
  }
  
  /**
   * Links the record through its slip reference. The internalAddToSlips calls made on customer,
   * cid, address, register and drawer in the setters above belong to those other classes and add
   * this CashSlipDto to their lists; this class's own internalAddToSlips takes an AnalizedSlipDto.
   */
  public void addToSlips(AnalizedSlipDto analizedSlipDto){
    checkDisposed();
    analizedSlipDto.setSlip(this);
  }
  
  public void removeFromSlips(AnalizedSlipDto analizedSlipDto){
  	checkDisposed();
    analizedSlipDto.setSlip(null);
  }
  
  /**
   * Snapshot-then-add as in internalAddToPassedon, reported under "slips"; in mapping mode nothing
   * is added.
   */
  public void internalAddToSlips(AnalizedSlipDto analizedSlipDto) {
    if(!MappingContext.isMappingMode()) {
      List<AnalizedSlipDto> oldList = null;
      Object oldValue;
      if(internalGetSlips() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetSlips()).copy();
      } else {
      	oldValue = new ArrayList<AnalizedSlipDto>(internalGetSlips());
      }
      internalGetSlips().add(analizedSlipDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetSlips(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("slips", oldValue, internalGetSlips());
    }
  }
  
  public void internalRemoveFromSlips(AnalizedSlipDto analizedSlipDto) {
    if(!MappingContext.isMappingMode()) {
      List<AnalizedSlipDto> oldList = null;
      Object oldValue;
      if(internalGetSlips() instanceof AbstractOppositeDtoList) {
      	oldValue = ((AbstractOppositeDtoList)internalGetSlips()).copy();
      } else {
      	oldValue = new ArrayList<AnalizedSlipDto>(internalGetSlips());
      }
      internalGetSlips().remove(analizedSlipDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetSlips(),propertyChangeSupport.getPropertyChangeListeners().length});
      }
      this.firePropertyChange("slips", oldValue, internalGetSlips());
    } else {
      internalGetSlips().remove(analizedSlipDto);
    }
  }
  
  /**
   * Clear-then-add replacement, acting on each record's slip reference.
   */
  public void setSlips(List<AnalizedSlipDto> slips) {
    checkDisposed();
    AnalizedSlipDto[] dtos = internalGetSlips().toArray(new AnalizedSlipDto[this.slips.size()]);
    for (AnalizedSlipDto dto : dtos) {
      this.removeFromSlips(dto);
    }
    if (slips == null){
      return;
    }
    for (AnalizedSlipDto dto : slips) {
      this.addToSlips(dto);
    }
  }
  
  /**
   * Returns the stored int, which is not kept in step with the status enum.
   */
  public int getStatusIndex() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.statusIndex;
  }
  
  public void setStatusIndex(final int statusIndex) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.statusIndex != statusIndex)) {
    	log.debug("firePropertyChange(\"statusIndex\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.statusIndex, statusIndex,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Integer oldStatusIndex = this.statusIndex;
    this.statusIndex = statusIndex;
    this.firePropertyChange("statusIndex", oldStatusIndex, statusIndex);
  }
  
	/**
	 * No disposal check here, so it returns the field even after dispose, without logging.
	 */
	public boolean getAccounting() {
		return accounting;
	}

	/**
	 * Checks disposal, then boxes old and new into Boolean and fires "accounting" with no debug
	 * log.
	 */
	public void setAccounting(boolean accounting) {
		checkDisposed();
		Boolean oldAccounting = this.accounting;
		this.accounting = accounting;
		firePropertyChange("accounting", oldAccounting, accounting);
	}

	/**
	 * Same lazy rule as the other reference getters.
	 */
	public ExportAccountingDto getExport() {
		checkDisposed();
		if (!$$exportResolved && export == null) {
			// The outer test already requires the flag to be false, so this inner test leaves it
			// out and behaves like the others.
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$exportResolved = true;
				export = (ExportAccountingDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						ExportAccountingDto.class,
						"export").resolve();
			}
		}
		return this.export;
	}

	/**
	 * Marks export resolved and fires "export" with no debug log and no opposite-side work. A null
	 * argument is stored as is, without first loading the old value.
	 */
	public void setExport(ExportAccountingDto export) {
		checkDisposed();
		$$exportResolved = true;
		ExportAccountingDto oldExport = this.export;
		this.export = export;
		firePropertyChange("export", oldExport, export);
	}

	public boolean is$$exportResolved() {
		return $$exportResolved;
	}

	/**
	 * Unchecked getter: returns the field even on a disposed DTO.
	 */
	public String getExtClass() {
		return extClass;
	}

	public void setExtClass(String extClass) {
		checkDisposed();
		String oldExtClass = this.extClass;
		this.extClass = extClass;
		firePropertyChange("extClass", oldExtClass, extClass);
	}

	/**
	 * Unchecked getter for a nullable Double; unlike the other amounts, the field has no
	 * decimalformat property.
	 */
	public Double getPostponed() {
		return postponed;
	}

	public void setPostponed(Double postponed) {
		checkDisposed();
		Double oldPostponed = this.postponed;
		this.postponed = postponed;
		firePropertyChange("postponed", oldPostponed, postponed);
	}

	/**
	 * Unchecked getter; a primitive int starting at 0.
	 */
	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		checkDisposed();
		Integer oldScore = this.score;
		this.score = score;
		firePropertyChange("score", oldScore, score);
	}

	/**
	 * Unchecked getter for a plain string, stored apart from the other sd fields.
	 */
	public String getSdQr() {
		return sdQr;
	}

	public void setSdQr(String sdQr) {
		checkDisposed();
		String oldSdQr = this.sdQr;
		this.sdQr = sdQr;
		firePropertyChange("sdQr", oldSdQr, sdQr);
	}

	/**
	 * Unchecked getter; a primitive int starting at 0.
	 */
	public int getUpdcnt() {
		return updcnt;
	}

	/**
	 * Boxes the old and new int into Integer and fires "updcnt". Nothing in this class increments
	 * it on other changes.
	 */
	public void setUpdcnt(int updcnt) {
		checkDisposed();
		Integer oldUpdcnt = this.updcnt;
		this.updcnt = updcnt;
		firePropertyChange("updcnt", oldUpdcnt, updcnt);
	}

  /**
   * Listener entry point required by PropertyChangeListener. This DTO is passed to every lazy list
   * in installLazyCollections, and any event that reaches it is forwarded to the base class's
   * handling.
   */
  @Override
  public void propertyChange(PropertyChangeEvent e) {
    e.getSource();
    super.propertyChange(e);
  }
  
}
