/*
 * Links a CashPositionDto to another position as a selection record. cashposition is the position
 * sold from and puts this record into its targets list. target puts the record into that
 * position's source list, and slipselection ties it to a slip selection's positions. Each
 * reference setter removes the record from the old owner, assigns, then adds it to the new owner,
 * and it refuses to run once the object is disposed.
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
public class CashPositionSelectionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 *  - slip
	*/
	@DomainReference
	@FilterDepth(depth=0)
	private CashSlipSelectionDto slipselection;
	
	/**
	 * die Position, von der verkauft wird
	*/
	@DomainReference
	@FilterDepth(depth=0)
	private CashPositionDto cashposition;
	
	private double quantity;
	
	@Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
	private Double amount;
	
	/**
	 * Matched by the target.id path that CashPositionDto uses for its source list.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private CashPositionDto target;
	

	public CashPositionSelectionDto() {
		super();
		installLazyCollections();
	}
	
	/**
	 * There are no lists of its own to install; only the base setup runs.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Thrown by the three reference setters once the object is disposed.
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
		// A repeated dispose returns early, so the base dispose runs once.
		if(this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	public CashSlipSelectionDto getSlipselection() {
		return this.slipselection;
	}

	/**
	 * sets the slip. add/remove itself to the slips positions.
	 */
	public void setSlipselection(final CashSlipSelectionDto slipselection) {
		// The old slip selection drops this record before the field changes, and the new one adds
		// it afterwards.
		checkDisposed();
		if (this.slipselection != null) {
			this.slipselection.internalRemoveFromPositions(this);
		}
		internalSetSlipselection(slipselection);
		if (this.slipselection != null) {
			this.slipselection.internalAddToPositions(this);
		}
	}
	
	public void internalSetSlipselection(final CashSlipSelectionDto slipselection) {
	CashSlipSelectionDto oldSlipselection = this.slipselection;
		this.slipselection = slipselection;
		firePropertyChange("slipselection", oldSlipselection, slipselection);
	}

	public CashPositionDto getCashposition() {
		return this.cashposition;
	}

	/**
	 * sets the cashposition add/remove itself to the cashposition targets
	 */
	public void setCashposition(final CashPositionDto cashposition) {
		// Example: moving from position P to Q calls P.internalRemoveFromTargets, fires
		// cashposition P to Q, then calls Q.internalAddToTargets; null only detaches.
		// CashPositionDto.addToTargets and removeFromTargets both arrive here.
		checkDisposed();
		if (this.cashposition != null) {
			this.cashposition.internalRemoveFromTargets(this);
		}
		internalSetCashposition(cashposition);
		if (this.cashposition != null) {
			this.cashposition.internalAddToTargets(this);
		}
	}
	
	/**
	 * Changes only this side and fires; the position's targets list is not updated.
	 */
	public void internalSetCashposition(final CashPositionDto cashposition) {
	CashPositionDto oldCashposition = this.cashposition;
		this.cashposition = cashposition;
		firePropertyChange("cashposition", oldCashposition, cashposition);
	}

	public double getQuantity() {
		return this.quantity;
	}

	public void setQuantity(final double quantity) {
	Double oldQuantity = this.quantity;
		this.quantity = quantity;
		firePropertyChange("quantity", oldQuantity, quantity);
	}

	public Double getAmount() {
		return this.amount;
	}

	public void setAmount(final Double amount) {
	Double oldAmount = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldAmount, amount);
	}

	public CashPositionDto getTarget() {
		return this.target;
	}

	/**
	 * sets the target add/remove itself to the target's source
	 */
	public void setTarget(final CashPositionDto target) {
		// Same sequence against the target's source list, reached from CashPositionDto.addToSource
		// and removeFromSource.
		checkDisposed();
		if (this.target != null) {
			this.target.internalRemoveFromSource(this);
		}
		internalSetTarget(target);
		if (this.target != null) {
			this.target.internalAddToSource(this);
		}
	}
	
	public void internalSetTarget(final CashPositionDto target) {
	CashPositionDto oldTarget = this.target;
		this.target = target;
		firePropertyChange("target", oldTarget, target);
	}


	/** 
	 * forwards the change to the base class.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		Object source = evt.getSource();
		// Passes the event to the base class unchanged.
		super.propertyChange(evt);
	}
	

}
