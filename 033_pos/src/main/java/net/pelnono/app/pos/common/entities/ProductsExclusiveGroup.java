/*
 * Links one product to one exclusive product group as a row of PRODUCTS_EXCLUSIVE_GROUP, with both
 * ends held as lazily loaded many-to-one references. The public setters keep the other side in
 * step: they remove this row from the old product's or group's collection, change the reference,
 * then add the row to the new side's collection. Each public getter and setter first rejects use
 * after dispose. Each reference is read and written through its own value holder, which is the
 * source of the value: a read copies the holder's value into the field, and a write updates field
 * and holder together after raising a change event.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "PRODUCTS_EXCLUSIVE_GROUP")
public class ProductsExclusiveGroup
 extends net.pelnono.app.pos.common.entities.BaseUUID
 implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
 		PersistenceWeavedChangeTracking
 {

	/**
	 * Lazy reference stored in the PRODUCT_ID column; read it only through the accessors, because
	 * the field is only refreshed from its value holder when one of them runs.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private net.pelnono.app.pos.common.entities.Mproduct product;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EGROUP_ID")
	private net.pelnono.app.pos.common.entities.ExclusiveProductGroup egroup;

	/**
	 * Called by every public getter and setter, so any use of the object after dispose() fails
	 * with a RuntimeException that names the object.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
	public void dispose() {
		// Makes a repeated dispose() call a no-op, so the superclass dispose runs at most once per
		// object.
		if(isDisposed()) {
			return;
		}
		
		super.dispose();
	}

	static final long serialVersionUID = 790263350465875786L;

	/**
	 * Holds the group reference for lazy access; marked transient and XML-transient, so it is
	 * neither a mapped column nor part of XML output.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_egroup_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;

	/**
	 * @return the {@link Mproduct}
	 */
	public Mproduct getProduct() {
		checkDisposed();
	return _persistence_get_product();
	}

	/**
 	 * Sets the {@link Mproduct} value for the referenced attribute product.
	 * @param product
	 */
	public void setProduct(Mproduct product) {
		checkDisposed();
		// Detach from the current product first so its exclusives collection drops this row;
		// passing null leaves the row attached to no product.
		if(this._persistence_get_product() != null) {
			this._persistence_get_product().internalRemoveFromExclusives(this);
		}
		
		this.internalSetProduct(product);
		// Reads the value back through the getter instead of using the argument, then registers
		// this row in the new product's exclusives collection.
		if(this._persistence_get_product() != null) {
			this._persistence_get_product().internalAddToExclusives(this);
		}
	}

	/**
 	 * Internal method to set the {@link Mproduct} value for the referenced attribute product.
	 * @param product
	 */
	public void internalSetProduct(Mproduct product) {
		// Changes only this side; the product's exclusives collection is not touched, so a caller
		// using this method must keep that side in step itself.
		this._persistence_set_product(product);
	}

	/**
	 * @return the {@link ExclusiveProductGroup}
	 */
	public ExclusiveProductGroup getEgroup() {
		checkDisposed();
	return _persistence_get_egroup();
	}

	/**
 	 * Sets the {@link ExclusiveProductGroup} value for the referenced attribute egroup.
	 * @param egroup
	 */
	public void setEgroup(ExclusiveProductGroup egroup) {
		checkDisposed();
		// Same three steps as setProduct, against the group's products collection: leave the old
		// group, set the reference, join the new group.
		if(this._persistence_get_egroup() != null) {
			this._persistence_get_egroup().internalRemoveFromProducts(this);
		}
		
		this.internalSetEgroup(egroup);
		if(this._persistence_get_egroup() != null) {
			this._persistence_get_egroup().internalAddToProducts(this);
		}
	}

	/**
 	 * Internal method to set the {@link ExclusiveProductGroup} value for the referenced attribute egroup.
	 * @param egroup
	 */
	public void internalSetEgroup(ExclusiveProductGroup egroup) {
		this._persistence_set_egroup(egroup);
	}

	@Override
	@PreRemove
	protected void preRemove() {
			
	}


public ProductsExclusiveGroup() {
	super();
}

	// Persistence weaving support

	@Override
	public Object _persistence_post_clone() {
		// The superclass resets its own state first; then the copy gets its own value holders, so
		// later loads or writes on the clone do not change the original's references.
		super._persistence_post_clone();
		if(_persistence_egroup_vh != null) {
			_persistence_egroup_vh = (WeavedAttributeValueHolderInterface) _persistence_egroup_vh.clone();
		}
		if(_persistence_product_vh != null) {
			_persistence_product_vh = (WeavedAttributeValueHolderInterface) _persistence_product_vh.clone();
		}
		// The copy starts with no change listener, fetch group, session or primary key, so it is
		// not bound to the original's persistence context.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Factory used by the persistence layer; it builds instances through the PersistenceObject
		// constructor rather than the public no-argument one.
		return new ProductsExclusiveGroup(object);
	}

	public ProductsExclusiveGroup(PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String s) {
		// Name-keyed access for the persistence layer: returns the raw field without going through
		// the value holder, and passes any other name to the superclass.
		if(s == "egroup") {
			return egroup;
		}
		if(s == "product") {
			return product;
		}
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(String s, Object o) {
		// Writes the raw field with no change event and no value holder update; any other name
		// goes to the superclass.
		if(s == "egroup") {
			egroup = (ExclusiveProductGroup) o;
			return;
		}
		if(s == "product") {
			product = (Mproduct) o;
			return;
		}
		super._persistence_set(s, o);
	}

	protected void _persistence_initialize_egroup_vh() {
		// Created at most once, wrapping whatever the field holds at that moment, possibly null,
		// and flagged as new so the holder getter below reconciles it with the field.
		if(_persistence_egroup_vh == null) {
			_persistence_egroup_vh = new ValueHolder(egroup);
			_persistence_egroup_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_egroup_vh() {
		_persistence_initialize_egroup_vh();
		// For a new or coordinated holder, the current value is pushed back through the setter
		// when it differs from the holder's, so holder and field agree before the holder is
		// returned.
		if(_persistence_egroup_vh.isCoordinatedWithProperty() || _persistence_egroup_vh.isNewlyWeavedValueHolder()) {
			ExclusiveProductGroup group = _persistence_get_egroup();
			if(group != _persistence_egroup_vh.getValue()) {
				_persistence_set_egroup(group);
			}
		}
		return _persistence_egroup_vh;
	}

	public void _persistence_set_egroup_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_egroup_vh = wavhi;
		// An instantiated holder already carries its value, which is copied into the field through
		// the setter when it differs; otherwise the field is cleared and the value comes from the
		// holder on the next read.
		if(wavhi.isInstantiated()) {
			ExclusiveProductGroup group = _persistence_get_egroup();
			Object value = wavhi.getValue();
			if(group != value) {
				_persistence_set_egroup((ExclusiveProductGroup) value);
			}
		} else {
			egroup = null;
		}
	}

	public ExclusiveProductGroup _persistence_get_egroup() {
		// Fails if the attribute is outside the loaded fetch group; the holder, not the field,
		// supplies the result, and the field is overwritten with it.
		_persistence_checkFetched("egroup");
		_persistence_initialize_egroup_vh();
		egroup = (ExclusiveProductGroup) _persistence_egroup_vh.getValue();
		return egroup;
	}

	public void _persistence_set_egroup(ExclusiveProductGroup egroup) {
		_persistence_checkFetchedForSet("egroup");
		_persistence_initialize_egroup_vh();
		// Refresh the field from the holder before raising the change event, so the event reports
		// the real old value: with the field stale at null and the holder holding group A, the
		// event goes from A to the new group.
		this.egroup = (ExclusiveProductGroup) _persistence_egroup_vh.getValue();
		_persistence_propertyChange("egroup", this.egroup, egroup);
		this.egroup = egroup;
		_persistence_egroup_vh.setValue(egroup);
	}

	protected void _persistence_initialize_product_vh() {
		if(_persistence_product_vh == null) {
			_persistence_product_vh = new ValueHolder(product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		if(_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			Mproduct mproduct = _persistence_get_product();
			if(mproduct != _persistence_product_vh.getValue()) {
				_persistence_set_product(mproduct);
			}
		}
		return _persistence_product_vh;
	}

	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_product_vh = wavhi;
		if(wavhi.isInstantiated()) {
			Mproduct mproduct = _persistence_get_product();
			Object value = wavhi.getValue();
			if(mproduct != value) {
				_persistence_set_product((Mproduct) value);
			}
		} else {
			product = null;
		}
	}

	public Mproduct _persistence_get_product() {
		// Same steps as the group getter: fetch check, lazy holder creation, then the holder's
		// value replaces the field.
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		product = (Mproduct) _persistence_product_vh.getValue();
		return product;
	}

	public void _persistence_set_product(Mproduct product) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		// Old value comes from the holder, not the possibly stale field, so the change event and
		// the holder's new value stay consistent.
		this.product = (Mproduct) _persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, product);
		this.product = product;
		_persistence_product_vh.setValue(product);
	}

 }
