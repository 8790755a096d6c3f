/*
 * Holds a claim against a customer: reference, document date, amount, reduction, paid flag, an
 * optional cash slip, and the claim selections that point back to it. The customer and slip
 * setters detach this claim from the old owner's collection, store the new reference with a
 * property-change event, and then attach it to the new owner. The targets list is driven from the
 * other end. addToTargets calls ClaimSelectionDto.setClaim, which calls back into
 * internalRemoveFromTargets on the old claim and internalAddToTargets on the new one, so this list
 * changes only in those two methods. Mutating reference and collection calls throw once the DTO is
 * disposed.
 */
package net.pelnono.app.pos.backoffice.dtos;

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
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

@SuppressWarnings("all")
public class ClaimDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainReference
  @FilterDepth(depth = 0)
  private McustomerDto customer;
  
  private String reference;
  
  @Valid
  private Date dateOfDocument;
  
  /**
   * The pattern, read as a DecimalFormat pattern, groups thousands and keeps two decimals, so
   * 1234.5 shows as 1,234.50 and 0 as 0.00.
   */
  @Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
  private Double amount;
  
  @Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
  private Double reduction;
  
  private boolean payed;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashSlipDto slip;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<ClaimSelectionDto> targets;
  
  public ClaimDto() {
    installLazyCollections();
  }
  
  /**
   * initialize lazy collections
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The lambda returns the current id each time the list asks for it, so the list follows this
    // claim's id through its claim.id path.
    this.targets = new OppositeDtoList(MappingContext.getCurrent(), ClaimSelectionDto.class, "claim.id", (Supplier<String> & Serializable)(() -> this.getId()), this);
  }
  
  /**
   * Guards setCustomer, setSlip and the target mutators; the plain value setters skip it.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      		 throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Calling dispose again returns at once and never reaches the superclass a second time.
    if (isDisposed()) {
      return;
    } 
    super.dispose();
    
  }
  
  public McustomerDto getCustomer() {
    return customer;
  }
  
  public void setCustomer(final McustomerDto customer) {
    checkDisposed();
    		 if (this.customer != null) {
      			 // The old customer is told first, while the field still points to it; once
      			 // internalSetCustomer runs, it can no longer be reached.
      			 this.customer.internalRemoveFromClaims(this);
    }
    internalSetCustomer(customer);
    if (this.customer != null) {
      			 this.customer.internalAddToClaims(this);
    }
  }
  /**
   * Updates only this side of the link. setCustomer supplies the removal from and addition to the
   * customer's claims.
   */
  public void internalSetCustomer(final McustomerDto customer) {
    McustomerDto oldCustomer = this.customer;
    this.customer = customer;
    firePropertyChange("customer", oldCustomer, customer);
  }
  
  public String getReference() {
    return reference;
  }
  
  public void setReference(final String reference) {
    String oldReference = this.reference;
    this.reference = reference;
    firePropertyChange("reference", oldReference, reference);
  }
  
  public Date getDateOfDocument() {
    return dateOfDocument;
  }
  
  public void setDateOfDocument(final Date dateOfDocument) {
    Date oldDateOfDocument = this.dateOfDocument;
    this.dateOfDocument = dateOfDocument;
    firePropertyChange("dateOfDocument", oldDateOfDocument, dateOfDocument);
  }
  
  public Double getAmount() {
    return amount;
  }
  
  public void setAmount(final Double amount) {
    Double oldAmount = this.amount;
    this.amount = amount;
    firePropertyChange("amount", oldAmount, amount);
  }
  
  public Double getReduction() {
    return reduction;
  }
  
  public void setReduction(final Double reduction) {
    Double oldReduction = this.reduction;
    this.reduction = reduction;
    firePropertyChange("reduction", oldReduction, reduction);
  }
  
  public boolean getPayed() {
    return payed;
  }
  
  public void setPayed(final boolean payed) {
    // The old primitive is boxed to Boolean so the event gets objects for both the old and new
    // value.
    Boolean oldPayed = this.payed;
    this.payed = payed;
    firePropertyChange("payed", oldPayed, payed);
  }
  
  public CashSlipDto getSlip() {
    return slip;
  }
  
  public void setSlip(final CashSlipDto slip) {
    checkDisposed();
    		 if (this.slip != null) {
      			 // On the slip side the claim lives in a collection named bills, so a slip change
      			 // moves the claim from one slip's bills to the other's.
      			 this.slip.internalRemoveFromBills(this);
    }
    internalSetSlip(slip);
    if (this.slip != null) {
      			 this.slip.internalAddToBills(this);
    }
  }
  public void internalSetSlip(final CashSlipDto slip) {
    CashSlipDto oldSlip = this.slip;
    this.slip = slip;
    firePropertyChange("slip", oldSlip, slip);
  }
  
  public List<ClaimSelectionDto> getTargets() {
    List<ClaimSelectionDto> _new;
    // The view is read-only, so callers must use addToTargets, removeFromTargets or setTargets.
    _new = Collections.unmodifiableList(internalGetTargets());
    return _new;
  }
  
  public List<ClaimSelectionDto> internalGetTargets() {
    if (this.targets == null) {
      			 this.targets = new ArrayList<ClaimSelectionDto>();
    }
    return this.targets;
  }
  
  public void addToTargets(ClaimSelectionDto claimSelectionDto) {
    checkDisposed();
    // Trace for selection S moving from claim A to this claim B: S.setClaim(B) calls
    // A.internalRemoveFromTargets(S), sets S's claim to B, then calls B.internalAddToTargets(S).
    claimSelectionDto.setClaim(this);
  }
  
  public void removeFromTargets(ClaimSelectionDto claimSelectionDto) {
    checkDisposed();
    claimSelectionDto.setClaim(null);
  }
  
  public void internalAddToTargets(ClaimSelectionDto claimSelectionDto) {
    // In mapping mode adds are dropped with no list change, while the remove method below still
    // removes without firing.
    if(!MappingContext.isMappingMode()) {
      List<ClaimSelectionDto> oldList = null;
      // Before the add, the list is copied through the opposite list's copy() or a new ArrayList,
      // so listeners see the contents as they were before.
      oldList = (internalGetTargets() instanceof AbstractOppositeDtoList<?> ? ((AbstractOppositeDtoList<ClaimSelectionDto>)internalGetTargets()).copy() : new ArrayList<ClaimSelectionDto>(internalGetTargets()));
      this.internalGetTargets().add(claimSelectionDto);
      firePropertyChange("targets", oldList, this.internalGetTargets());
    }
  }
  
  public void internalRemoveFromTargets(ClaimSelectionDto claimSelectionDto) {
    if(!MappingContext.isMappingMode()) {
      List<ClaimSelectionDto> oldList = null;
      oldList = (internalGetTargets() instanceof AbstractOppositeDtoList<?> ? ((AbstractOppositeDtoList<ClaimSelectionDto>)internalGetTargets()).copy() : new ArrayList<ClaimSelectionDto>(internalGetTargets()));
      this.internalGetTargets().remove(claimSelectionDto);
      firePropertyChange("targets", oldList, this.internalGetTargets());
    } else {
      // In mapping mode the element is still removed, but quietly, with no targets event.
      this.internalGetTargets().remove(claimSelectionDto);
    }
  }
  
  public void setTargets(final List<ClaimSelectionDto> targets) {
    checkDisposed();
    // Iterates an array copy because each removeFromTargets ends in internalRemoveFromTargets,
    // which shrinks this same list during the loop.
    for ( ClaimSelectionDto item : this.internalGetTargets().toArray(new ClaimSelectionDto[this.targets.size()])) {
      removeFromTargets(item);
    }
    // After the clear, a null argument leaves the claim with no targets.
    if(targets == null) return;
    for ( ClaimSelectionDto item : targets) {
      addToTargets(item);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
