/*
 * Holds a product-group type as a DTO: a name annotated as domain key and five boolean switches.
 * It references no other DTOs, so there is no lazy resolution and no link upkeep. Each setter
 * checks disposal, logs at debug level when the value differs, stores the value and fires a
 * property change with old and new values. The getters do not throw after dispose; they log a
 * debug message and still return the stored value.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class ProductGroupTypeDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(ProductGroupTypeDto.class);

	@DomainKey(rank = 0)
	private String name;

	private boolean groupRebate;

	private boolean licence;

	private boolean licenceSettlement;

	private boolean freightFee;

	private boolean generalRebate;
	
	public ProductGroupTypeDto() {
		super();
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections(){
		super.installLazyCollections();
	}

	/**
	 * Throws a RuntimeException naming this object once disposed; only the setters call it, the
	 * getters merely log.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Repeated dispose() calls return early, so the base disposal runs once.
		if (isDisposed()) {
			return;
		}
		super.dispose();

	}

	/**
	 * A disposed object can still be read here; the getter logs at debug level and returns the
	 * last stored name.
	 */
	public String getName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	public void setName(String name) {
		checkDisposed();
		// The debug line is built only when debug is enabled and the new string is a different
		// reference from the current one.
		if(log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			this.name,
			name,
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldName = this.name;
		this.name = name;

		firePropertyChange("name", oldName, name);
	}

	public boolean getGroupRebate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return groupRebate;
	}

	public void setGroupRebate(boolean groupRebate) {
		checkDisposed();
		// Logs only when the flag actually flips, for example from false to true; setting the same
		// value fires the change without logging.
		if(log.isDebugEnabled() && this.groupRebate != groupRebate) {
			log.debug("firePropertyChange(\"groupRebate\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			this.groupRebate,
			groupRebate,
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old primitive is boxed to Boolean so firePropertyChange gets objects for both old
		// and new values.
		Boolean oldGroupRebate = this.groupRebate;
		this.groupRebate = groupRebate;

		firePropertyChange("groupRebate", oldGroupRebate, groupRebate);
	}

	public boolean getLicence() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return licence;
	}

	/**
	 * Follows the same order as the other setters: disposal check, optional debug log, store, then
	 * notify listeners.
	 */
	public void setLicence(boolean licence) {
		checkDisposed();
		if(log.isDebugEnabled() && this.licence != licence) {
			log.debug("firePropertyChange(\"licence\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			this.licence,
			licence,
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldLicence = this.licence;
		this.licence = licence;

		firePropertyChange("licence", oldLicence, licence);
	}

	public boolean getLicenceSettlement() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return licenceSettlement;
	}

	/**
	 * Throws on a disposed object before any log or store, so a failed call leaves the field
	 * unchanged.
	 */
	public void setLicenceSettlement(boolean licenceSettlement) {
		checkDisposed();
		if(log.isDebugEnabled() && this.licenceSettlement != licenceSettlement) {
			log.debug("firePropertyChange(\"licenceSettlement\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			this.licenceSettlement,
			licenceSettlement,
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldLicenceSettlement = this.licenceSettlement;
		this.licenceSettlement = licenceSettlement;

		firePropertyChange("licenceSettlement", oldLicenceSettlement, licenceSettlement);
	}

	public boolean getFreightFee() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return freightFee;
	}

	/**
	 * Listeners are told only after the field is updated, so a listener reading getFreightFee sees
	 * the new value.
	 */
	public void setFreightFee(boolean freightFee) {
		checkDisposed();
		if(log.isDebugEnabled() && this.freightFee != freightFee) {
			log.debug("firePropertyChange(\"freightFee\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			this.freightFee,
			freightFee,
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldFreightFee = this.freightFee;
		this.freightFee = freightFee;

		firePropertyChange("freightFee", oldFreightFee, freightFee);
	}

	public boolean getGeneralRebate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return generalRebate;
	}

	/**
	 * The debug message reports the listener count at call time, taken from the base class's
	 * propertyChangeSupport.
	 */
	public void setGeneralRebate(boolean generalRebate) {
		checkDisposed();
		if(log.isDebugEnabled() && this.generalRebate != generalRebate) {
			log.debug("firePropertyChange(\"generalRebate\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			this.generalRebate,
			generalRebate,
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldGeneralRebate = this.generalRebate;
		this.generalRebate = generalRebate;

		firePropertyChange("generalRebate", oldGeneralRebate, generalRebate);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
