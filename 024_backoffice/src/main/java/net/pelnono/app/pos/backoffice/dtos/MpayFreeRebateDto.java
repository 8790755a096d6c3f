package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

/**
 * Pay/free rebate values keyed by price_id as a plain string rather than a reference. Having no
 * references, none of its setters check disposal.
 */
@SuppressWarnings("all")
public class MpayFreeRebateDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
	
	private String price_id;
	
	private double pay;
	
	private double free;
	
	private double ratio;
	
public MpayFreeRebateDto() {
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}
	
	/* Stable utility methods for dto management */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// A repeated dispose returns at once.
		if (isDisposed())  {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the price_id.
	 * 
	 * @return String
	 */
	public String getPrice_id() {
		return price_id;
	}
	/**
	 * Sets a new value for price_id. 
	 * @param new Value price_id
	 *	 
	 */
	public void setPrice_id(String price_id) {
		
		String oldPrice_id = this.price_id;
		this.price_id = price_id;
		firePropertyChange("price_id",oldPrice_id,price_id);
		
	}
	
	
	/**
	 * Returns the pay.
	 * 
	 * @return double
	 */
	public double getPay() {
		return pay;
	}
	/**
	 * Sets a new value for pay. 
	 * @param new Value pay
	 *	 
	 */
	public void setPay(double pay) {
		
		Double oldPay = this.pay;
		this.pay = pay;
		firePropertyChange("pay",oldPay,pay);
		
	}
	
	
	/**
	 * Returns the free.
	 * 
	 * @return double
	 */
	public double getFree() {
		return free;
	}
	/**
	 * Sets a new value for free. 
	 * @param new Value free
	 *	 
	 */
	public void setFree(double free) {
		
		Double oldFree = this.free;
		this.free = free;
		firePropertyChange("free",oldFree,free);
		
	}
	
	
	/**
	 * Returns the ratio.
	 * 
	 * @return double
	 */
	public double getRatio() {
		return ratio;
	}
	/**
	 * Sets a new value for ratio. 
	 * @param new Value ratio
	 *	 
	 */
	public void setRatio(double ratio) {
		
		// The ratio is stored as given; setting pay or free does not recompute it, so the three
		// can disagree unless the caller keeps them in step.
		Double oldRatio = this.ratio;
		this.ratio = ratio;
		firePropertyChange("ratio",oldRatio,ratio);
		
	}
	
	
	public void propertyChange(PropertyChangeEvent event) {
		Object src = event.getSource();
		super.propertyChange(event);
	}
}
