/*
 * Links one product to one mandatory supplement group as a row of PRODUCTS_MANDATORY_GROUP, with a
 * conditional flag and an ordering number stored as plain columns. The product and group ends are
 * lazily loaded many-to-one references whose public setters keep both sides in step: the row
 * leaves the old side's collection, the reference changes, and the row joins the new side's
 * collection. Each public getter and setter first rejects use after dispose. The references are
 * read and written through per-attribute value holders that the fields are refreshed from, while
 * the flag and the ordering are read and written directly; each write raises a change event with
 * the old and new values.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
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
public class ProductsMandatoryGroup
 extends net.pelnono.app.pos.common.entities.BaseUUID
 implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
 		PersistenceWeavedChangeTracking
 {

	@Dispose
	@Override
	public void dispose() {
		// A repeated dispose() call returns here, so the superclass dispose runs at most once.
		if(isDisposed()) {
			return;
		}
		
		super.dispose();
	}

	/**
	 * Lazy reference stored in PRODUCT_ID; use the accessors, because the field is only refreshed
	 * from its value holder when they run.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private net.pelnono.app.pos.common.entities.Mproduct product;

	/**
	 * Lazy reference stored in SGROUP_ID, kept in step with the group's products collection by
	 * setSgroup.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SGROUP_ID")
	private net.pelnono.app.pos.common.entities.MandatorySupplementGroup sgroup;

	/**
	 * Primitive column, so an object that is never set holds false.
	 */
	@Column(name = "CONDITIONAL")
	private boolean conditional;

	/**
	 * Called by every public getter and setter, so any use after dispose() fails with a
	 * RuntimeException naming the object.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Primitive column that defaults to 0 until set; nothing here checks its range.
	 */
	@Column(name = "ORDERING")
	private int ordering;

	static final long serialVersionUID = -1313170468179213785L;

	/**
	 * Value holders are transient and XML-transient: they carry the lazy references but are
	 * neither mapped columns nor XML data.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_sgroup_vh;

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
		// Detach from the current product first so its mandatories collection drops this row; a
		// null argument leaves the row with no product.
		if(this._persistence_get_product() != null) {
			this._persistence_get_product().internalRemoveFromMandatories(this);
		}
		
		this.internalSetProduct(product);
		// Uses the value read back through the getter, then adds this row to the new product's
		// mandatories collection.
		if(this._persistence_get_product() != null) {
			this._persistence_get_product().internalAddToMandatories(this);
		}
	}

	/**
 	 * Internal method to set the {@link Mproduct} value for the referenced attribute product.
	 * @param product
	 */
	public void internalSetProduct(Mproduct product) {
		// Sets only this side; the product's mandatories collection is left unchanged, so the
		// caller must update it.
		this._persistence_set_product(product);
	}

	/**
	 * @return the {@link MandatorySupplementGroup}
	 */
	public MandatorySupplementGroup getSgroup() {
		checkDisposed();
	return _persistence_get_sgroup();
	}

	/**
 	 * Sets the {@link MandatorySupplementGroup} value for the referenced attribute sgroup.
	 * @param sgroup
	 */
	public void setSgroup(MandatorySupplementGroup sgroup) {
		checkDisposed();
		// Mirrors setProduct against the supplement group's products collection: remove from the
		// old group, set, add to the new one.
		if(this._persistence_get_sgroup() != null) {
			this._persistence_get_sgroup().internalRemoveFromProducts(this);
		}
		
		this.internalSetSgroup(sgroup);
		if(this._persistence_get_sgroup() != null) {
			this._persistence_get_sgroup().internalAddToProducts(this);
		}
	}

	/**
 	 * Internal method to set the {@link MandatorySupplementGroup} value for the referenced attribute sgroup.
	 * @param sgroup
	 */
	public void internalSetSgroup(MandatorySupplementGroup sgroup) {
		// One-sided write; the group's products collection is not updated.
		this._persistence_set_sgroup(sgroup);
	}

	/**
	 * @return the {@link boolean}
	 */
	public boolean getConditional() {
		checkDisposed();
	return _persistence_get_conditional();
	}

	/**
 	 * Sets the {@link boolean} value for the attribute conditional.
	 * @param conditional
	 */
	public void setConditional(boolean conditional) {
		checkDisposed();
		// Goes through the persistence setter so the change is reported before the field changes,
		// unlike a direct field write.
		_persistence_set_conditional(conditional);
	}

	public int getOrdering() {
		checkDisposed();
		return _persistence_get_ordering();
	}

	public void setOrdering(final int ordering) {
		checkDisposed();
		_persistence_set_ordering(ordering);
	}

	@Override
	@PreRemove
	protected void preRemove() {
			
	}


public ProductsMandatoryGroup() {
	super();
}

	// Persistence weaving support

	@Override
	public Object _persistence_post_clone() {
		// The superclass resets first; the copy then gets its own value holders so changes on the
		// clone do not reach the original's references.
		super._persistence_post_clone();
		if(_persistence_product_vh != null) {
			_persistence_product_vh = (WeavedAttributeValueHolderInterface) _persistence_product_vh.clone();
		}
		if(_persistence_sgroup_vh != null) {
			_persistence_sgroup_vh = (WeavedAttributeValueHolderInterface) _persistence_sgroup_vh.clone();
		}
		// The clone starts detached: no listener, fetch group, session or primary key.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Factory the persistence layer uses to build instances through the PersistenceObject
		// constructor.
		return new ProductsMandatoryGroup(object);
	}

	public ProductsMandatoryGroup(PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String s) {
		// Name-keyed raw field access; the two primitives are returned boxed, and any other name
		// is passed to the superclass.
		if(s == "product") {
			return product;
		}
		if(s == "sgroup") {
			return sgroup;
		}
		if(s == "conditional") {
			return conditional;
		}
		if (s == "ordering") {
			return ordering;
		}
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(String s, Object o) {
		// Writes raw fields only, with no change event and no value holder update.
		if(s == "product") {
			product = (Mproduct) o;
			return;
		}
		if(s == "sgroup") {
			sgroup = (MandatorySupplementGroup) o;
			return;
		}
		if(s == "conditional") {
			// Unboxing a null value for conditional or ordering throws NullPointerException
			// instead of storing a default.
			conditional = (Boolean) o;
			return;
		}
		if (s == "ordering") {
			ordering = (Integer) o;
			return;
		}
		super._persistence_set(s, o);
	}

	protected void _persistence_initialize_product_vh() {
		// Created once from the field's current value and flagged new, so the holder getter
		// reconciles the holder and the field.
		if(_persistence_product_vh == null) {
			_persistence_product_vh = new ValueHolder(product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		// A new or coordinated holder is brought in line with the current value through the setter
		// before it is returned.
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
		// An instantiated holder's value is copied into the field when it differs; otherwise the
		// field is cleared and the holder supplies the value on the next read.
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
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		// The holder is the source of truth; the field is overwritten with its value on every read
		// after the fetch-group check.
		product = (Mproduct) _persistence_product_vh.getValue();
		return product;
	}

	public void _persistence_set_product(Mproduct product) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		// Reload the old value from the holder so the change event shows the real previous product
		// even if the field was stale.
		this.product = (Mproduct) _persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, product);
		this.product = product;
		_persistence_product_vh.setValue(product);
	}

	protected void _persistence_initialize_sgroup_vh() {
		if(_persistence_sgroup_vh == null) {
			_persistence_sgroup_vh = new ValueHolder(sgroup);
			_persistence_sgroup_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_sgroup_vh() {
		_persistence_initialize_sgroup_vh();
		if(_persistence_sgroup_vh.isCoordinatedWithProperty() || _persistence_sgroup_vh.isNewlyWeavedValueHolder()) {
			MandatorySupplementGroup group = _persistence_get_sgroup();
			if(group != _persistence_sgroup_vh.getValue()) {
				_persistence_set_sgroup(group);
			}
		}
		return _persistence_sgroup_vh;
	}

	public void _persistence_set_sgroup_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_sgroup_vh = wavhi;
		if(wavhi.isInstantiated()) {
			MandatorySupplementGroup group = _persistence_get_sgroup();
			Object value = wavhi.getValue();
			if(group != value) {
				_persistence_set_sgroup((MandatorySupplementGroup) value);
			}
		} else {
			sgroup = null;
		}
	}

	public MandatorySupplementGroup _persistence_get_sgroup() {
		_persistence_checkFetched("sgroup");
		_persistence_initialize_sgroup_vh();
		// As with the product, the holder's value replaces the field on each read.
		sgroup = (MandatorySupplementGroup) _persistence_sgroup_vh.getValue();
		return sgroup;
	}

	public void _persistence_set_sgroup(MandatorySupplementGroup sgroup) {
		_persistence_checkFetchedForSet("sgroup");
		_persistence_initialize_sgroup_vh();
		// Old value is taken from the holder before the event is raised; then field and holder
		// both receive the new group.
		this.sgroup = (MandatorySupplementGroup) _persistence_sgroup_vh.getValue();
		_persistence_propertyChange("sgroup", this.sgroup, sgroup);
		this.sgroup = sgroup;
		_persistence_sgroup_vh.setValue(sgroup);
	}

	public boolean _persistence_get_conditional() {
		// Plain column read: only the fetch-group check, with no value holder involved.
		_persistence_checkFetched("conditional");
		return conditional;
	}

	public void _persistence_set_conditional(boolean conditional) {
		_persistence_checkFetchedForSet("conditional");
		// The event receives boxed old and new values, e.g. false to true, and is raised before
		// the field changes.
		_persistence_propertyChange("conditional", new Boolean(this.conditional), new Boolean(conditional));
		this.conditional = conditional;
	}

 

	public int _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return ordering;
	}

	public void _persistence_set_ordering(int ordering) {
		_persistence_checkFetchedForSet("ordering");
		// Same order as the flag: boxed old and new values are reported, e.g. 0 to 3, then the
		// field is assigned.
		_persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(ordering));
		this.ordering = ordering;
	}
}
