/*
 * Links one cash selection, one claim and one cash position (targep), plus an amount. It has no
 * collections of its own. Each reference setter detaches this DTO from the old object's collection
 * before overwriting the field. It then stores the new value with a property-change event and adds
 * itself to the new object's collection. Passing null only detaches. These setters throw once the
 * DTO is disposed, while setAmount does not check.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

@SuppressWarnings("all")
public class ClaimSelectionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainReference
  @FilterDepth(depth = 0)
  private CashSelectionDto selection;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private ClaimDto claim;
  
  /**
   * Shown with grouping and two decimals, so 1234.5 appears as 1,234.50.
   */
  @Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
  private Double amount;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPositionDto targep;
  
  public ClaimSelectionDto() {
    installLazyCollections();
  }
  
  /**
   * initialize lazy collections
   */
  protected void installLazyCollections() {
    // There are no lazy collections here, so only the superclass setup runs.
    super.installLazyCollections();
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
      		 throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    } 
    super.dispose();
    
  }
  
  public CashSelectionDto getSelection() {
    return selection;
  }
  
  public void setSelection(final CashSelectionDto selection) {
    checkDisposed();
    		 // The selection side keeps this DTO in a collection named claims, so moving
    		 // selections updates both the old and the new selection's claims.
    		 if (this.selection != null) {
      			 this.selection.internalRemoveFromClaims(this);
    }
    internalSetSelection(selection);
    if (this.selection != null) {
      			 this.selection.internalAddToClaims(this);
    }
  }
  public void internalSetSelection(final CashSelectionDto selection) {
    CashSelectionDto oldSelection = this.selection;
    this.selection = selection;
    firePropertyChange("selection", oldSelection, selection);
  }
  
  public ClaimDto getClaim() {
    return claim;
  }
  
  public void setClaim(final ClaimDto claim) {
    checkDisposed();
    		 if (this.claim != null) {
      			 // ClaimDto.internalRemoveFromTargets removes this DTO from the old claim's
      			 // targets and fires a targets event unless mapping mode is on.
      			 this.claim.internalRemoveFromTargets(this);
    }
    internalSetClaim(claim);
    if (this.claim != null) {
      			 this.claim.internalAddToTargets(this);
    }
  }
  /**
   * Changes only this side and fires a claim event; setClaim handles the matching updates on the
   * claims' targets lists.
   */
  public void internalSetClaim(final ClaimDto claim) {
    ClaimDto oldClaim = this.claim;
    this.claim = claim;
    firePropertyChange("claim", oldClaim, claim);
  }
  
  public Double getAmount() {
    return amount;
  }
  
  public void setAmount(final Double amount) {
    Double oldAmount = this.amount;
    this.amount = amount;
    firePropertyChange("amount", oldAmount, amount);
  }
  
  public CashPositionDto getTargep() {
    return targep;
  }
  
  public void setTargep(final CashPositionDto targep) {
    checkDisposed();
    		 if (this.targep != null) {
      			 // On the cash position this DTO sits in a collection named sources, so the old
      			 // position's sources lose it before the new one gains it.
      			 this.targep.internalRemoveFromSources(this);
    }
    internalSetTargep(targep);
    if (this.targep != null) {
      			 this.targep.internalAddToSources(this);
    }
  }
  public void internalSetTargep(final CashPositionDto targep) {
    CashPositionDto oldTargep = this.targep;
    this.targep = targep;
    firePropertyChange("targep", oldTargep, targep);
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
