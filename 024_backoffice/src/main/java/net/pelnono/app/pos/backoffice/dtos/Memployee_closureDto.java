package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

/**
 * Holds two int values and no references, so no opposite lists need updating and none of the
 * setters checks for disposal.
 */
public class Memployee_closureDto extends BaseUUIDDto implements IDto , Serializable, PropertyChangeListener {
	
	/**
	 * Both ints are 0 until set, and each setter fires a change event with the boxed old and new
	 * value.
	 */
	private int supervisor_id;
	
	private int distance;
	
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}
	
	public Memployee_closureDto (){
		installLazyCollections();
	}
	


	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Override
	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		super.dispose();
	}

	
	/**
	 * Returns the value of the supervisor_id.
	 *
	 * @return the value of supervisor_id
	 */
	public int  getSupervisor_id() {
		return supervisor_id;
	}
	
	/**
	 * Sets a new value for the supervisor_id.
	 */
	public void setSupervisor_id(final int supervisor_id) {
	   	final Integer _old = this.supervisor_id;
	   	this.supervisor_id = supervisor_id;
	   	firePropertyChange("supervisor_id", _old, supervisor_id);
	}
	
	
	/**
	 * Returns the value of the distance.
	 *
	 * @return the value of distance
	 */
	public int  getDistance() {
		return distance;
	}
	
	/**
	 * Sets a new value for the distance.
	 */
	public void setDistance(final int distance) {
	   	final Integer _old = this.distance;
	   	this.distance = distance;
	   	firePropertyChange("distance", _old, distance);
	}
	

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
