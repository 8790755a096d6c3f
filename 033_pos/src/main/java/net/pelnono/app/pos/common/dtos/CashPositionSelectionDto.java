/*
 * Holds one selected cash position as a change-notifying data object with four many-to-one links
 * (slip selection, cash position, target, invoice) plus a quantity and an amount. Each link is
 * loaded on first read from the detached entity through LazyManyToOneResolver, and a per-link
 * "resolved" flag stops later reads from loading it again. Setters for slip selection, cash
 * position and target also keep the other side's collection in step: they remove this object from
 * the old owner, store the new value, then add it to the new owner. Every setter reports the
 * change through firePropertyChange, and disposal makes setters and reference getters throw.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class CashPositionSelectionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * One logger for the class; it only writes debug traces of property changes and of reads made
   * after disposal.
   */
  private static Logger log = LoggerFactory.getLogger(CashPositionSelectionDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashSlipSelectionDto slipselection;
  
  /**
   * True once the slip selection has been loaded or set, so a null field then means "no slip
   * selection" rather than "not loaded yet".
   */
  @Hidden
  private boolean $$slipselectionResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPositionDto cashposition;
  
  @Hidden
  private boolean $$cashpositionResolved;
  
  private double quantity;
  
  /**
   * The decimalformat key carries a DecimalFormat pattern: grouped thousands and always two
   * decimals, so 1234.5 becomes 1,234.50. Unlike quantity, this field is a boxed Double and may be
   * null.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double amount;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPositionDto target;
  
  @Hidden
  private boolean $$targetResolved;

	/**
	 * Loads lazily like the other references, but setInvoice touches no collection on the invoice
	 * position.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private InvoicePositionDto invoice;

	@Hidden
	private boolean $$invoiceResolved;

  
  /**
   * installLazyCollections runs in the constructor; this class has no collections of its own, so
   * it only runs the base class setup.
   */
  public CashPositionSelectionDto() {
    super();
    this.installLazyCollections();
  }
  
  /**
   * Installs all lazy collections if they are not initialized.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Guard for setters and reference getters: once disposed they throw instead of reading or
   * changing state.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * A second call returns at once, so disposing twice does not reach the base dispose again.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    
    super.dispose();
  }
  
  public CashSlipSelectionDto getSlipselection() {
    checkDisposed();
    // A value already set or loaded is returned without asking the resolver.
    if ($$slipselectionResolved || (this.slipselection != null)) {
      return this.slipselection;
    }
    if (!$$slipselectionResolved) {
      // Loading needs a detached entity and a mapping context that is not mapping to entities. If
      // either is missing, null is returned and the flag stays false, so a later call may still
      // load.
      if ((this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
        // The flag is set before resolving, so even a null result is cached as "no slip
        // selection".
        this.$$slipselectionResolved = true;
        LazyManyToOneResolver _resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), CashSlipSelectionDto.class, "slipselection");
        this.slipselection = ((CashSlipSelectionDto) _resolver.resolve());
      }
    }
    return this.slipselection;
  }
  
  public void setSlipselection(final CashSlipSelectionDto slipselection) {
    checkDisposed();
    // Clearing an unloaded link loads it first. Example: the entity links to slip S, but nothing
    // has been read yet. setSlipselection(null) loads S, removes this from S's positions, stores
    // null and fires the change from S to null.
    if ((slipselection == null) && !$$slipselectionResolved) {
      getSlipselection();
    }
    if (this.slipselection != null) {
      // The old owner must drop this object before the field is overwritten, or it would still
      // list this object.
      this.slipselection.internalRemoveFromPositions(this);
    }
    internalSetSlipselection(slipselection);
    if (this.slipselection != null) {
      // Registered only after the field holds the new value, so the new owner sees a fully linked
      // object.
      this.slipselection.internalAddToPositions(this);
    }
  }
  
  /**
   * This method should not be called from outside. It is for purpose of internal
   * lazy loading mechanism. Connect the given object
   * {@link #slipselection}.
   */
  public void internalSetSlipselection(final CashSlipSelectionDto slipselection) {
    // Setting the flag here stops a later getSlipselection from replacing this value with one
    // loaded from the entity.
    this.$$slipselectionResolved = true;
    
    if (log.isDebugEnabled() && (this.slipselection != slipselection)) {
      log.debug("firePropertyChange(\"slipselection\", {}, {}, {} ) to {} listeners", this.hashCode(), this.slipselection, slipselection, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    CashSlipSelectionDto oldSlipselection = this.slipselection;
    this.slipselection = slipselection;
    firePropertyChange("slipselection", oldSlipselection, slipselection);
  }
  
  public boolean is$$slipselectionResolved() {
    return $$slipselectionResolved;
  }
  
  public CashPositionDto getCashposition() {
    checkDisposed();
    // Same lazy load as getSlipselection, here for the cash position link.
    if ($$cashpositionResolved || (this.cashposition != null)) {
      return this.cashposition;
    }
    if (!$$cashpositionResolved) {
      if ((this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
        this.$$cashpositionResolved = true;
        LazyManyToOneResolver _resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), CashPositionDto.class, "cashposition");
        this.cashposition = ((CashPositionDto) _resolver.resolve());
      }
    }
    return this.cashposition;
  }
  
  public void setCashposition(final CashPositionDto cashposition) {
    checkDisposed();
    if ((cashposition == null) && !$$cashpositionResolved) {
      getCashposition();
    }
    if (this.cashposition != null) {
      // The cash position keeps this object in its targets collection; this leaves the old one
      // before the switch.
      this.cashposition.internalRemoveFromTargets(this);
    }
    internalSetCashposition(cashposition);
    if (this.cashposition != null) {
      this.cashposition.internalAddToTargets(this);
    }
  }
  
  /**
   * This method should not be called from outside. It is for purpose of internal
   * lazy loading mechanism. Connect the given object
   * {@link #cashposition}.
   */
  public void internalSetCashposition(final CashPositionDto cashposition) {
    this.$$cashpositionResolved = true;
    
    if (log.isDebugEnabled() && (this.cashposition != cashposition)) {
      log.debug("firePropertyChange(\"cashposition\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cashposition, cashposition, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    CashPositionDto oldCashposition = this.cashposition;
    this.cashposition = cashposition;
    firePropertyChange("cashposition", oldCashposition, cashposition);
  }
  
  public boolean is$$cashpositionResolved() {
    return $$cashpositionResolved;
  }
  
  public double getQuantity() {
    // Plain value getters only log after disposal and still return the field; the setters throw.
    if (isDisposed()) {
      CashPositionSelectionDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.quantity;
  }
  
  public void setQuantity(final double quantity) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.quantity != quantity)) {
      log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", this.hashCode(), this.quantity, quantity, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    // The primitive old value is boxed into a Double so it can be passed as an Object to
    // firePropertyChange.
    Double oldQuantity = this.quantity;
    this.quantity = quantity;
    firePropertyChange("quantity", oldQuantity, quantity);
  }
  
  public Double getAmount() {
    if (isDisposed()) {
      CashPositionSelectionDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.amount;
  }
  
  public void setAmount(final Double amount) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.amount != amount)) {
      log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", this.hashCode(), this.amount, amount, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    Double oldAmount = this.amount;
    this.amount = amount;
    firePropertyChange("amount", oldAmount, amount);
  }
  
  public CashPositionDto getTarget() {
    checkDisposed();
    // Same lazy load for the target link, which also points to a CashPositionDto.
    if ($$targetResolved || (this.target != null)) {
      return this.target;
    }
    if (!$$targetResolved) {
      if ((this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
        this.$$targetResolved = true;
        LazyManyToOneResolver _resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), CashPositionDto.class, "target");
        this.target = ((CashPositionDto) _resolver.resolve());
      }
    }
    return this.target;
  }
  
  public void setTarget(final CashPositionDto target) {
    checkDisposed();
    if ((target == null) && !$$targetResolved) {
      getTarget();
    }
    if (this.target != null) {
      // On the target side, this object sits in the target's source collection, not in targets.
      this.target.internalRemoveFromSource(this);
    }
    internalSetTarget(target);
    if (this.target != null) {
      this.target.internalAddToSource(this);
    }
  }
  
  /**
   * This method should not be called from outside. It is for purpose of internal
   * lazy loading mechanism. Connect the given object
   * {@link #target}.
   */
  public void internalSetTarget(final CashPositionDto target) {
    this.$$targetResolved = true;
    
    if (log.isDebugEnabled() && (this.target != target)) {
      log.debug("firePropertyChange(\"target\", {}, {}, {} ) to {} listeners", this.hashCode(), this.target, target, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    CashPositionDto oldTarget = this.target;
    this.target = target;
    firePropertyChange("target", oldTarget, target);
  }
  
  public boolean is$$targetResolved() {
    return $$targetResolved;
  }
  
	public InvoicePositionDto getInvoice() {
		checkDisposed();
		// Loads only when the invoice is both unresolved and null, the same test the other getters
		// make.
		if (!$$invoiceResolved && invoice == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$invoiceResolved = true;
				invoice = (InvoicePositionDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						InvoicePositionDto.class,
						"invoice").resolve();
			}
		}
		return this.invoice;
	}

	public void setInvoice(InvoicePositionDto invoice) {
		checkDisposed();
		// Marking the link resolved first keeps a later getInvoice from overwriting the value set
		// here.
		$$invoiceResolved = true;
		InvoicePositionDto oldInvoice = this.invoice;
		this.invoice = invoice;
		firePropertyChange("invoice", oldInvoice, invoice);
	}

	public boolean is$$invoiceResolved() {
		return $$invoiceResolved;
	}

  /**
   * Passes every event on to the base class handler.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
