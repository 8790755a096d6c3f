/*
 * Same shape as a coin line but attached to a CashDrawerInOutCurrencyDto, whose inoutcoins list
 * setDrawer keeps in step. It carries a name, factor, ordering and amount, and each setter fires a
 * property change with the old and new value.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

public class CashDrawerCoinInOutDto extends BaseUUIDDto implements IDto, java.io.Serializable, PropertyChangeListener {

	public CashDrawerCoinInOutDto() {
		super();
		installLazyCollections();
	}
	protected void installLazyCollections(){
		super.installLazyCollections();
	}
	/**
	 * Throws once the object is disposed; only setDrawer calls it, so the plain field setters
	 * still work after dispose.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// A second dispose returns at once.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private CashDrawerInOutCurrencyDto drawer;

	
	public CashDrawerInOutCurrencyDto getDrawer() {
		return drawer;
	}

	/**
	 * Detaches from the old currency's inoutcoins, stores the new value with an event, and then
	 * attaches to the new one; passing null only detaches. Example: moving from X to Y calls
	 * X.internalRemoveFromInoutcoins(this) and then Y.internalAddToInoutcoins(this).
	 */
	public void setDrawer(CashDrawerInOutCurrencyDto drawer) {
		checkDisposed();

		if(this.drawer != null) {
			this.drawer.internalRemoveFromInoutcoins(this);
		}
		
		internalSetDrawer(drawer);

		if(this.drawer != null) {
			this.drawer.internalAddToInoutcoins(this);
		}
	}

	public void internalSetDrawer(CashDrawerInOutCurrencyDto drawer) {
		CashDrawerInOutCurrencyDto oldDrawer = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", oldDrawer, drawer);
	}

	private String name;

	
	public String getName() {
		return name;
	}


	public void setName(String name) {
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	private double factor;

	
	public double getFactor() {
		return factor;
	}


	public void setFactor(double factor) {
		Double oldFactor = this.factor;
		this.factor = factor;
		firePropertyChange("factor", oldFactor, factor);
	}

	private int ordering;

	
	public int getOrdering() {
		return ordering;
	}


	public void setOrdering(int ordering) {
		Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", oldOrdering, ordering);
	}

	private int amount;

	
	public int getAmount() {
		return amount;
	}


	/**
	 * amount is an int, so it is boxed to Integer for the event.
	 */
	public void setAmount(int amount) {
		Integer oldAmount = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldAmount, amount);
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		Object source = e.getSource();
		
		super.propertyChange(e);
	}
}
