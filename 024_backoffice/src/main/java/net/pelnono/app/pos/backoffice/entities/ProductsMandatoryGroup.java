/*
 * ProductsMandatoryGroup is a JPA entity in table PRODUCTS_MANDATORY_GROUP that links one Mproduct
 * to one MandatorySupplementGroup. Its public setters keep both sides of each link in step: they
 * detach this row from the old owner's collection, store the new reference, then attach it to the
 * new owner's collection. Each reference is lazy. The plain field mirrors an EclipseLink value
 * holder, and the _persistence_get/_persistence_set pairs send every read and write through that
 * holder so the two agree. Getters and setters throw once the object is disposed.
 */
package net.pelnono.app.pos.backoffice.entities;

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
@Table(name = "PRODUCTS_MANDATORY_GROUP")
public class ProductsMandatoryGroup extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	/**
	 * Mirror of the value in _persistence_product_vh, refreshed from the holder on every
	 * _persistence_get_product, so read it through that method rather than directly.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PRODUCT_ID")
	private Mproduct product;
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SGROUP_ID")
	private MandatorySupplementGroup sgroup;
	
	static final long serialVersionUID = 3249666566949960039L;
	
	/**
	 * Lazy holder for product, created on first access by _persistence_initialize_product_vh;
	 * transient and excluded from XML binding.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_sgroup_vh;

	public ProductsMandatoryGroup() {
		super();		
	}
	
	/**
	 * Throws an exception if this object is already disposed.
	 * 
	 */
	private void checkDisposed() {
		// Guard shared by getters and setters so a disposed entity fails fast instead of returning
		// or changing state.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Will be called on dispose of this object 
	 * 
	 */
	@Dispose
	@Override
	public void dispose() {
		// Makes a repeated dispose a no-op, so super.dispose runs at most once.
		if(this.isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public Mproduct getProduct() {
		checkDisposed();
		return this._persistence_get_product();
	}
	
	public void setProduct(final Mproduct product) {
		checkDisposed();
		// Order matters when moving from product A to product B: A's mandatories lose this row,
		// the reference changes, then B's mandatories gain it. Passing null only detaches from A.
		if(_persistence_get_product() != null) {
			_persistence_get_product().internalRemoveFromMandatories(this);
		}
		internalSetProduct(product);
		if(_persistence_get_product() != null) {
			_persistence_get_product().internalAddToMandatories(this);
		}
	}
	
	/**
	 * Sets only this side of the link and leaves the product's mandatories collection untouched,
	 * so the caller must keep that side consistent.
	 */
	public void internalSetProduct(final Mproduct product) {
		this._persistence_set_product(product);
	}
	public MandatorySupplementGroup getSgroup() {
		checkDisposed();
		return this._persistence_get_sgroup();
	}
	
	public void setSgroup(final MandatorySupplementGroup sgroup) {
		checkDisposed();
		// Same detach, set, attach order as setProduct, applied to the group's products
		// collection.
		if(_persistence_get_sgroup() != null) {
			_persistence_get_sgroup().internalRemoveFromProducts(this);
		}
		internalSetSgroup(sgroup);
		if(_persistence_get_sgroup() != null) {
			_persistence_get_sgroup().internalAddToProducts(this);
		}
	}
	
	public void internalSetSgroup(final MandatorySupplementGroup sgroup) {
		this._persistence_set_sgroup(sgroup);
	}
	/**
	 * No links are cleared here on removal, so both references stay set until changed explicitly.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}
	/**
	 * Clones each existing holder so the copy does not share lazy state with the original, then
	 * clears listener, fetch group, session and primary key so the copy carries none of the
	 * original's tracking context.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_product_vh != null) {
			this._persistence_product_vh = (WeavedAttributeValueHolderInterface)this._persistence_product_vh.clone();
		}
		if (this._persistence_sgroup_vh != null) {
			this._persistence_sgroup_vh = (WeavedAttributeValueHolderInterface)this._persistence_sgroup_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	@Override
	public Object _persistence_new(PersistenceObject obj) {
		// Factory used with the PersistenceObject constructor below to build new instances of this
		// exact class.
		return new ProductsMandatoryGroup(obj);
	}
	public ProductsMandatoryGroup(PersistenceObject obj) {
		super(obj);
	}
	@Override
	public Object _persistence_get(String property) {
		// Uses == on strings, so only the identical String instance, such as the interned literal,
		// matches; any other name falls through to the superclass.
		if(property == "product") {
			return product;
		}
		if(property == "sgroup") {
			return sgroup;
		}
		return super._persistence_get(property);
	}
	@Override
	public void _persistence_set(String property, Object value) {
		if(property == "product") {
			product = (Mproduct)value;
			return;
		}
		if(property == "sgroup") {
			sgroup = (MandatorySupplementGroup)value;
			return;
		}
		super._persistence_set(property, value);
	}
	/**
	 * Wraps the current field value in a new ValueHolder flagged as newly created, only when no
	 * holder exists yet.
	 */
	protected void _persistence_initialize_product_vh() {
		if (this._persistence_product_vh == null) {
			this._persistence_product_vh = new ValueHolder(product);
			this._persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		// For a coordinated or newly created holder, it re-reads through _persistence_get_product
		// and writes any differing value back via _persistence_set_product, so the change is
		// tracked before the holder is returned.
		if ((this._persistence_product_vh.isCoordinatedWithProperty() || this._persistence_product_vh.isNewlyWeavedValueHolder())) {
			Mproduct _persistence_new_product = (Mproduct)_persistence_get_product();
			if (_persistence_new_product != this._persistence_product_vh.getValue())  {
				_persistence_set_product(_persistence_new_product);
			}
		}
		return this._persistence_product_vh;
	}
	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_product_vh = valueHolder;
		// If the supplied holder is already loaded, its value is copied into the field, with a
		// change recorded only when it differs. Otherwise the field is cleared so the next read
		// goes through the holder.
		if (valueHolder.isInstantiated()) {
			Mproduct _persistence_old_product = _persistence_get_product();
			Object _persistence_new_value = valueHolder.getValue();
			if (_persistence_old_product != _persistence_new_value) {
				_persistence_set_product((Mproduct)_persistence_new_value);
			}
		} else {
			product = null;
		}
	}
	public Mproduct _persistence_get_product() {
		// Checks the attribute is fetched, ensures a holder exists, and reloads the field from the
		// holder, which can trigger the lazy load.
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		this.product = (Mproduct)this._persistence_product_vh.getValue();
		return product;
		
	}
	public void _persistence_set_product(Mproduct _persistence_value) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		// Reads the old value from the holder, not the possibly stale field, so
		// _persistence_propertyChange gets the real previous value. Field and holder are then both
		// set to the new value.
		product = (Mproduct)this._persistence_product_vh.getValue();
		_persistence_propertyChange("product", product, _persistence_value);
		product = _persistence_value;
		this._persistence_product_vh.setValue(_persistence_value);
	}
	protected void _persistence_initialize_sgroup_vh() {
		if (this._persistence_sgroup_vh == null) {
			this._persistence_sgroup_vh = new ValueHolder(sgroup);
			this._persistence_sgroup_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public WeavedAttributeValueHolderInterface _persistence_get_sgroup_vh() {
		_persistence_initialize_sgroup_vh();
		if ((this._persistence_sgroup_vh.isCoordinatedWithProperty() || this._persistence_sgroup_vh.isNewlyWeavedValueHolder())) {
			// Same coordination as for product: any value that differs from the holder's is
			// written back through _persistence_set_sgroup.
			MandatorySupplementGroup _persistence_new_sgroup = (MandatorySupplementGroup)_persistence_get_sgroup();
			if (_persistence_new_sgroup != this._persistence_sgroup_vh.getValue())  {
				_persistence_set_sgroup(_persistence_new_sgroup);
			}
		}
		return this._persistence_sgroup_vh;
	}
	public void _persistence_set_sgroup_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_sgroup_vh = valueHolder;
		// Loaded holder values are copied into sgroup. An unloaded holder clears the field so the
		// next read loads through it.
		if (valueHolder.isInstantiated()) {
			MandatorySupplementGroup _persistence_old_sgroup = _persistence_get_sgroup();
			Object _persistence_new_value = valueHolder.getValue();
			if (_persistence_old_sgroup != _persistence_new_value) {
				_persistence_set_sgroup((MandatorySupplementGroup)_persistence_new_value);
			}
		} else {
			sgroup = null;
		}
	}
	public MandatorySupplementGroup _persistence_get_sgroup() {
		_persistence_checkFetched("sgroup");
		_persistence_initialize_sgroup_vh();
		this.sgroup = (MandatorySupplementGroup)this._persistence_sgroup_vh.getValue();
		return sgroup;
		
	}
	public void _persistence_set_sgroup(MandatorySupplementGroup _persistence_value) {
		_persistence_checkFetchedForSet("sgroup");
		_persistence_initialize_sgroup_vh();
		// Old value is taken from the holder before the change is reported, then field and holder
		// are updated together.
		sgroup = (MandatorySupplementGroup)this._persistence_sgroup_vh.getValue();
		_persistence_propertyChange("sgroup", sgroup, _persistence_value);
		sgroup = _persistence_value;
		this._persistence_sgroup_vh.setValue(_persistence_value);
	}
}
