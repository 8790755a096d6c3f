/*
 * Holds two int properties for one detached record and reports each change to property listeners.
 * Each setter first calls checkDisposed, then logs at debug level when the value differs, stores
 * the new value and calls firePropertyChange with the old value boxed. Getters only log after
 * disposal and still return the stored value.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class Memployee_closureDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(Memployee_closureDto.class);

	private int supervisor_id;

	private int distance;

	public Memployee_closureDto() {
		super();
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Only the setters call this check, so a write after disposal throws a RuntimeException while
	 * a read after disposal still succeeds.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A call made after disposal returns here without calling super.dispose again.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	/**
	 * Getter of the property <tt>supervisor_id</tt>
	 *
	 *
	 * @return  int supervisor_id
	 */
	public int getSupervisor_id() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return supervisor_id;
	}

	/**
	 * Setter of the property <tt>supervisor_id</tt>
	 *
	 * @param  supervisor_id int
	 */
	public void setSupervisor_id(int supervisor_id) {
		checkDisposed();

		// debugging
		if (log.isDebugEnabled()) {
			// This comparison decides only whether the debug line is written; the event below is
			// fired even when the value is unchanged.
			if(this.supervisor_id!=supervisor_id)
				log.debug("firePropertyChange(\"supervisor_id\", {}, {}, {} ) to {} listeners", hashCode(), this.supervisor_id, supervisor_id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// assigns value to member variable
		Integer oldSupervisor_id = this.supervisor_id;
		// The old value is captured before this overwrite so the event can carry both values:
		// setting 3 and then 7 fires ("supervisor_id", 3, 7).
		this.supervisor_id = supervisor_id;
		

		// fires PropertyChangeEvent
		firePropertyChange("supervisor_id", oldSupervisor_id, supervisor_id);
	}

	/**
	 * Getter of the property <tt>distance</tt>
	 *
	 *
	 * @return  int distance
	 */
	public int getDistance() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return distance;
	}

	/**
	 * Setter of the property <tt>distance</tt>
	 *
	 * @param  distance int
	 */
	public void setDistance(int distance) {
		checkDisposed();

		// debugging
		if (log.isDebugEnabled()) {
			if(this.distance!=distance)
				log.debug("firePropertyChange(\"distance\", {}, {}, {} ) to {} listeners", hashCode(), this.distance, distance,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// assigns value to member variable
		Integer oldDistance = this.distance;
		this.distance = distance;
		

		// fires PropertyChangeEvent
		firePropertyChange("distance", oldDistance, distance);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		// Events from observed objects are handed to the base class's propertyChange unchanged.
		super.propertyChange(event);
	}

}
