/*
 * Holds one tax line of a cash slip as a change-notifying DTO: a link to its slip, a link to a
 * sales tax and four Double amounts formatted as "###,##0.00". Both links are loaded lazily from
 * the detached entity on first read and then marked resolved. setSlip keeps the slip's taxes
 * collection in step on both sides, while setSalestax changes only this object. Setters and link
 * getters throw after dispose, while amount getters only log.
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

@IsDto
@SuppressWarnings("all")
public class CashSlipTaxDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CashSlipTaxDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashSlipDto slip;
  
  @Hidden
  private boolean $$slipResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private SalesTaxDto salestax;
  
  @Hidden
  private boolean $$salestaxResolved;
  
  /**
   * By that pattern, 1234.5 is shown as 1,234.50 and 0.456 as 0.46.
   */
  @Properties(properties = {
    @Property(key = "decimalformat", value = "###,##0.00")
  })
  private Double tax;
  
  @Properties(properties = {
    @Property(key = "decimalformat", value = "###,##0.00")
  })
  private Double amount;
  
  @Properties(properties = {
    @Property(key = "decimalformat", value = "###,##0.00")
  })
  private Double rebatebase;
  
  @Properties(properties = {
    @Property(key = "decimalformat", value = "###,##0.00")
  })
  private Double calcTax;
  
  public CashSlipTaxDto() {
    installLazyCollections();
  }
  
  /**
   * There are no collections to install here; the call only runs the superclass setup.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    };
  }
  
  @Dispose
  public void dispose() {
    // Makes dispose idempotent, so a second call does not reach super.dispose again.
    if(isDisposed()) return;
    super.dispose();
  }
  
  public CashSlipDto getSlip() {
    checkDisposed();
    if(!$$slipResolved && this.slip == null ) {
      // A load happens only when a detached entity exists and the mapping is not toward the
      // entity. Otherwise the flag stays unset and the null field is returned.
      if (!$$slipResolved && entityDetached != null && ! getMappingContext().isToEntityMapping()) {
        $$slipResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),entityDetached, getClass(), CashSlipDto.class,"slip");
        this.slip = (CashSlipDto) resolver.resolve();
        		
      }
      return this.slip;
    } else {
      return this.slip;
    }
  }
  
  public void setSlip(final CashSlipDto slip) {
    checkDisposed();
    // Clearing an unresolved slip first loads the current slip, so it can remove this tax from its
    // taxes collection below.
    if(slip == null && ! $$slipResolved) {
      getSlip();
    }
    if(this.slip != null){
      this.slip.internalRemoveFromTaxes(this);
    }
    // Leaves the old slip's taxes, switches the field, then joins the new slip's taxes; the order
    // keeps the two collections from both holding this object.
    internalSetSlip(slip);
    if(this.slip != null){
      this.slip.internalAddToTaxes(this);
    }
  }
  
  /**
   * Back-link-free setter for the slip side. It marks the link resolved, so a later getSlip keeps
   * the value set here.
   */
  public void internalSetSlip(final CashSlipDto slip) {
    $$slipResolved = true;
    if (log.isDebugEnabled() && this.slip != slip) {
    	log.debug("firePropertyChange(\"slip\", {}, {}, {} ) to {} listeners",hashCode(),this.slip,slip, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CashSlipDto oldSlip = this.slip;
    this.slip = slip;
    firePropertyChange("slip", oldSlip, slip);
  }
  
  /**
   * only for internal use. Checks, wheather this value resolved
   */
  public boolean is$$slipResolved() {
    return $$slipResolved;
  }
  
  public SalesTaxDto getSalestax() {
    checkDisposed();
    if(!$$salestaxResolved && this.salestax == null ) {
      if (!$$salestaxResolved && entityDetached != null && ! getMappingContext().isToEntityMapping()) {
        $$salestaxResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),entityDetached, getClass(), SalesTaxDto.class,"salestax");
        this.salestax = (SalesTaxDto) resolver.resolve();
        		
      }
      return this.salestax;
    } else {
      return this.salestax;
    }
  }
  
  public void setSalestax(final SalesTaxDto salestax) {
    checkDisposed();
    // Unlike setSlip, no opposite collection is updated. Marking the link resolved stops a later
    // getSalestax from loading a different value over this one.
    $$salestaxResolved = true;
    if (log.isDebugEnabled() && this.salestax != salestax) {
    	log.debug("firePropertyChange(\"salestax\", {}, {}, {} ) to {} listeners",hashCode(),this.salestax,salestax, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    SalesTaxDto oldSalestax = this.salestax;
    this.salestax = salestax;
    firePropertyChange("salestax", oldSalestax, salestax);
  }
  
  /**
   * only for internal use. Checks, wheather this value resolved
   */
  public boolean is$$salestaxResolved() {
    return $$salestaxResolved;
  }
  
  public Double getTax() {
    // A disposed object can still be read; this only logs at debug level.
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.tax;
  }
  
  public void setTax(final Double tax) {
    checkDisposed();
    // The comparison checks references, so the debug line can also appear when an equal Double
    // value is set.
    if (log.isDebugEnabled() && this.tax != tax) {
    	log.debug("firePropertyChange(\"tax\", {}, {}, {} ) to {} listeners",hashCode(),this.tax,tax, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldTax = this.tax;
    this.tax = tax;
    firePropertyChange("tax", oldTax, tax);
  }
  
  public Double getAmount() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.amount;
  }
  
  public void setAmount(final Double amount) {
    checkDisposed();
    if (log.isDebugEnabled() && this.amount != amount) {
    	log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners",hashCode(),this.amount,amount, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldAmount = this.amount;
    this.amount = amount;
    firePropertyChange("amount", oldAmount, amount);
  }
  
  public Double getRebatebase() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.rebatebase;
  }
  
  public void setRebatebase(final Double rebatebase) {
    checkDisposed();
    if (log.isDebugEnabled() && this.rebatebase != rebatebase) {
    	log.debug("firePropertyChange(\"rebatebase\", {}, {}, {} ) to {} listeners",hashCode(),this.rebatebase,rebatebase, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldRebatebase = this.rebatebase;
    this.rebatebase = rebatebase;
    firePropertyChange("rebatebase", oldRebatebase, rebatebase);
  }
  
  public Double getCalcTax() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.calcTax;
  }
  
  /**
   * Like the other amount setters, this one accepts null and fires the change with the old value
   * kept above.
   */
  public void setCalcTax(final Double calcTax) {
    checkDisposed();
    if (log.isDebugEnabled() && this.calcTax != calcTax) {
    	log.debug("firePropertyChange(\"calcTax\", {}, {}, {} ) to {} listeners",hashCode(),this.calcTax,calcTax, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldCalcTax = this.calcTax;
    this.calcTax = calcTax;
    firePropertyChange("calcTax", oldCalcTax, calcTax);
  }
  
  /**
   * fires property change events inside dto by events
   * that are fired by refereced Dto
   */
  public void propertyChange(final PropertyChangeEvent event) {
    
    Object source = event.getSource();
    // Events from referenced DTOs are handed unchanged to the superclass.
    super.propertyChange(event);
  }
}
