/*
 * Maps DS_FIN__CASH_REGISTER_VERSION, six string descriptors of a cash register with no
 * relationships and so no value holders. Each public accessor rejects a disposed instance, then
 * delegates to a _persistence_get_ or _persistence_set_ method; the setters check the fetch group
 * and report the old and new string to change tracking before assigning. DSFin_CashRegister refers
 * to instances through masterData and disposes them when it is disposed.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "DS_FIN__CASH_REGISTER_VERSION")

@SuppressWarnings("all")
public class DSFin_CashRegisterVersion extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	/**
	 * The string columns carry no length or format check at this level; null is stored as given.
	 */
	@Column(name = "BRAND")
	private String brand;

	@Column(name = "MODEL")
	private String model;

	@Column(name = "SERIAL_NUMBER")
	private String serialNumber;

	@Column(name = "SOFTWARE_BRAND")
	private String softwareBrand;

	@Column(name = "SOFTWARE_VERSION")
	private String softwareVersion;

	@Column(name = "CURRENCY")
	private String currency;

	static final long serialVersionUID = -1430066196275621506L;

	public DSFin_CashRegisterVersion() {
	}

	/**
	 * Guards every public accessor so that use after dispose fails with a RuntimeException.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * A second call returns at once; with no owned references, disposal is left entirely to the
	 * superclass.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getBrand() {
		checkDisposed();
		return _persistence_get_brand();
	}

	public void setBrand(String brand) {
		checkDisposed();
		_persistence_set_brand(brand);
	}

	public String getModel() {
		checkDisposed();
		return _persistence_get_model();
	}

	public void setModel(String model) {
		checkDisposed();
		_persistence_set_model(model);
	}

	public String getSerialNumber() {
		checkDisposed();
		return _persistence_get_serialNumber();
	}

	public void setSerialNumber(String serialNumber) {
		checkDisposed();
		_persistence_set_serialNumber(serialNumber);
	}

	public String getSoftwareBrand() {
		checkDisposed();
		return _persistence_get_softwareBrand();
	}

	public void setSoftwareBrand(String softwareBrand) {
		checkDisposed();
		_persistence_set_softwareBrand(softwareBrand);
	}

	public String getSoftwareVersion() {
		checkDisposed();
		return _persistence_get_softwareVersion();
	}

	public void setSoftwareVersion(String softwareVersion) {
		checkDisposed();
		_persistence_set_softwareVersion(softwareVersion);
	}

	public String getCurrency() {
		checkDisposed();
		return _persistence_get_currency();
	}

	public void setCurrency(String currency) {
		checkDisposed();
		_persistence_set_currency(currency);
	}

	@PreRemove
	protected void preRemove() {
	}

	/**
	 * With no holders to copy, only clears listener, fetch group, session and primary key so the
	 * clone starts detached from the source's tracking.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	public Object _persistence_new(PersistenceObject obj) {
		return new DSFin_CashRegisterVersion(obj);
	}

	public DSFin_CashRegisterVersion(PersistenceObject obj) {
		super(obj);
	}

	/**
	 * Raw read by name, compared with == so only identical String instances match; there is no
	 * fetch or dispose check, and unknown names fall through to BaseUUID.
	 */
	public Object _persistence_get(String attribute) {

		if (attribute == "softwareBrand") {
			return softwareBrand;
		}

		if (attribute == "serialNumber") {
			return serialNumber;
		}

		if (attribute == "model") {
			return model;
		}

		if (attribute == "currency") {
			return currency;
		}

		if (attribute == "brand") {
			return brand;
		}

		if (attribute == "softwareVersion") {
			return softwareVersion;
		}

		return super._persistence_get(attribute);
	}

	/**
	 * Raw write without a change event; a non-String value throws ClassCastException, while null
	 * is stored as is.
	 */
	public void _persistence_set(String attribute, Object value) {

		if (attribute == "softwareBrand") {
			softwareBrand = (String) value;
			return;
		}

		if (attribute == "serialNumber") {
			serialNumber = (String) value;
			return;
		}

		if (attribute == "model") {
			model = (String) value;
			return;
		}

		if (attribute == "currency") {
			currency = (String) value;
			return;
		}

		if (attribute == "brand") {
			brand = (String) value;
			return;
		}

		if (attribute == "softwareVersion") {
			softwareVersion = (String) value;
			return;
		}

		super._persistence_set(attribute, value);

	}

	/**
	 * Checks that softwareBrand is loaded under the current fetch group before returning it; the
	 * five other getters below follow the same pattern.
	 */
	public String _persistence_get_softwareBrand() {
		_persistence_checkFetched("softwareBrand");
		return softwareBrand;
	}

	/**
	 * Reports old and new values before assigning, so tracking sees, say, a change from null to
	 * the new brand name.
	 */
	public void _persistence_set_softwareBrand(String _persistence_v_softwareBrand) {
		_persistence_checkFetchedForSet("softwareBrand");
		_persistence_propertyChange("softwareBrand", this.softwareBrand, _persistence_v_softwareBrand);
		this.softwareBrand = _persistence_v_softwareBrand;
	}

	public String _persistence_get_serialNumber() {
		_persistence_checkFetched("serialNumber");
		return serialNumber;
	}

	public void _persistence_set_serialNumber(String _persistence_v_serialNumber) {
		_persistence_checkFetchedForSet("serialNumber");
		_persistence_propertyChange("serialNumber", this.serialNumber, _persistence_v_serialNumber);
		this.serialNumber = _persistence_v_serialNumber;
	}

	public String _persistence_get_model() {
		_persistence_checkFetched("model");
		return model;
	}

	public void _persistence_set_model(String _persistence_v_model) {
		_persistence_checkFetchedForSet("model");
		_persistence_propertyChange("model", this.model, _persistence_v_model);
		this.model = _persistence_v_model;
	}

	public String _persistence_get_currency() {
		_persistence_checkFetched("currency");
		return currency;
	}

	/**
	 * Same order as the other setters: fetch check, change event with the previous currency, then
	 * assignment; swapping the last two would report the new value as the old one.
	 */
	public void _persistence_set_currency(String _persistence_v_currency) {
		_persistence_checkFetchedForSet("currency");
		_persistence_propertyChange("currency", this.currency, _persistence_v_currency);
		this.currency = _persistence_v_currency;
	}

	public String _persistence_get_brand() {
		_persistence_checkFetched("brand");
		return brand;
	}

	public void _persistence_set_brand(String _persistence_v_brand) {
		_persistence_checkFetchedForSet("brand");
		_persistence_propertyChange("brand", this.brand, _persistence_v_brand);
		this.brand = _persistence_v_brand;
	}

	public String _persistence_get_softwareVersion() {
		_persistence_checkFetched("softwareVersion");
		return softwareVersion;
	}

	/**
	 * Last of the six setters; any new string column needs matching branches in _persistence_get
	 * and _persistence_set as well as its own accessor pair.
	 */
	public void _persistence_set_softwareVersion(String _persistence_v_softwareVersion) {
		_persistence_checkFetchedForSet("softwareVersion");
		_persistence_propertyChange("softwareVersion", this.softwareVersion, _persistence_v_softwareVersion);
		this.softwareVersion = _persistence_v_softwareVersion;
	}

}
