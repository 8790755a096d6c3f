/*
 * JPA entity that links a product group type, a product and a product group, with an ordering
 * number and a useFirst flag. Each public getter and setter first refuses to work on a disposed
 * object, then goes through the `_persistence_` accessors. Those accessors keep each reference in
 * an EclipseLink value holder, load attributes missing from a fetch group, and report every change
 * through `_persistence_propertyChange`. `setProduct` and `setPgroup` also keep the other end of
 * the link in step. They take this head out of the old owner's collection and put it into the new
 * owner's. The `internalSet*` variants change only this end.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The composite index lists TYPE_ID before PRODUCT_ID, so queries that filter by type, or by type
 * and product together, can use it.
 */
@Entity
@Table(name = "PRODUCT_GROUP_HEAD", indexes = { @Index(name = "PRODUCT_GROUP_HEADTYPPRODIDX", columnList = "TYPE_ID, PRODUCT_ID") })
public class ProductGroupHead extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// ##############################################
	// persistent property: type
	// ##############################################

	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "TYPE_ID")
	private ProductGroupType type;

	// ##############################################
	// persistent property: product
	// ##############################################

	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	// ##############################################
	// persistent property: pgroup
	// ##############################################

	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "PGROUP_ID")
	private ProductGroup pgroup;

	// Plain int column: a new instance starts at 0 until `setOrdering` is called.
	@Column(name = "ORDERING")
	private int ordering;

	@Column(name = "USE_FIRST")
	private boolean useFirst;

	static final long serialVersionUID = -6967386897806546763L;

	// ##############################################
	// standard constructors
	// ##############################################

	public ProductGroupHead() {
		super();
	}

	// Every public accessor calls this first, so any read or write after `dispose()` fails with an
	// unchecked RuntimeException that names the object.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Makes `dispose` idempotent: a second call returns here and never reaches the superclass
		// again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	// ##############################################
	// delegate methods for property: type
	// ##############################################

	public ProductGroupType getType() {
		checkDisposed();
		// Reads through the value holder, so the lazy type reference may be loaded at this point.
		return _persistence_get_type();
	}

	public void setType(final ProductGroupType type) {
		checkDisposed();
		_persistence_set_type(type);
	}

	// ##############################################
	// delegate methods for property: product
	// ##############################################

	public Mproduct getProduct() {
		checkDisposed();
		return _persistence_get_product();
	}

	public void setProduct(final Mproduct product) {
		checkDisposed();

		// The order is detach, replace, attach. For example, moving from product A to product B
		// removes this head from A's group heads, stores B, then adds this head to B's group
		// heads. Passing null only detaches.
		if (_persistence_get_product() != null) {

			_persistence_get_product().internalRemoveFromGroupHeads(this);
		}
		internalSetProduct(product);
		// Reads the product back through the getter, which now returns the value just put in the
		// holder, so the new owner is the one that gets attached.
		if (_persistence_get_product() != null) {

			_persistence_get_product().internalAddToGroupHeads(this);
		}

	}

	// Changes only this end of the link. It skips both the disposed check and the update of the
	// product's collection.
	public void internalSetProduct(final Mproduct product) {
		_persistence_set_product(product);
	}

	// ##############################################
	// delegate methods for property: pgroup
	// ##############################################

	public ProductGroup getPgroup() {
		checkDisposed();
		return _persistence_get_pgroup();
	}

	public void setPgroup(final ProductGroup pgroup) {
		checkDisposed();

		// Same detach, replace, attach order as `setProduct`, here against the product group's
		// heads collection.
		if (_persistence_get_pgroup() != null) {

			_persistence_get_pgroup().internalRemoveFromHeads(this);
		}
		internalSetPgroup(pgroup);
		if (_persistence_get_pgroup() != null) {

			_persistence_get_pgroup().internalAddToHeads(this);
		}

	}

	// Sets only this end. The product group's heads collection is left untouched.
	public void internalSetPgroup(final ProductGroup pgroup) {
		_persistence_set_pgroup(pgroup);
	}

	public int getOrdering() {
		checkDisposed();
		// Makes sure the column is loaded when the object was read with a partial fetch group,
		// before the raw field is returned.
		_persistence_checkFetched("ordering");
		return this.ordering;
	}

	public void setOrdering(final int ordering) {
		checkDisposed();
		_persistence_checkFetchedForSet("ordering");
		// The old and new values are reported before the assignment, so change tracking still sees
		// the previous value. Swapping these two lines would report the new value as both old and
		// new.
		_persistence_propertyChange("ordering", this.ordering, ordering);
		this.ordering = ordering;
	}

	public boolean getUseFirst() {
		checkDisposed();
		_persistence_checkFetched("useFirst");
		return this.useFirst;
	}

	public void setUseFirst(final boolean useFirst) {
		checkDisposed();
		_persistence_checkFetchedForSet("useFirst");
		_persistence_propertyChange("useFirst", this.useFirst, useFirst);
		this.useFirst = useFirst;
	}

	// Empty removal hook: nothing needs detaching before this row is deleted.
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * ****************************************
	 * 
	 * persistency logic
	 * 
	 * ****************************************
	 */

	/**
	 * persistency methods
	 */

	@Override
	public Object _persistence_post_clone() {
		// After the superclass copy, the clone would share value holders with the original. Each
		// non-null holder is cloned so the two objects' lazy references change independently. The
		// listener, fetch group, session and primary key are then cleared, so the copy reports no
		// changes and carries no identity of its own.
		super._persistence_post_clone();
		if (_persistence_pgroup_vh != null) {
			_persistence_pgroup_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_pgroup_vh
					.clone();
		}
		if (_persistence_product_vh != null) {
			_persistence_product_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_product_vh
					.clone();
		}
		if (_persistence_type_vh != null) {
			_persistence_type_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_type_vh
					.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new ProductGroupHead(object);
	}

	// Used by `_persistence_new` to build a fresh instance from a given persistence object.
	public ProductGroupHead(PersistenceObject object) {
		super(object);
	}

	@Override
	public java.lang.Object _persistence_get(java.lang.String attributeName) {
		// Names are compared with `==`, so only the same String instance, such as an interned
		// literal, matches. Any other name falls through to the superclass. The raw field is
		// returned, without going through the value holder.
		if (attributeName == "pgroup") {
			return pgroup;
		}
		if (attributeName == "product") {
			return product;
		}
		if (attributeName == "type") {
			return type;
		}
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(java.lang.String attributeName, java.lang.Object value) {
		if (attributeName == "pgroup") {
			// Writes the field directly, with no change event and no holder update. A value of the
			// wrong class throws ClassCastException.
			pgroup = (net.pelnono.app.pos.common.entities.ProductGroup) value;
			return;
		}
		if (attributeName == "product") {
			product = (net.pelnono.app.pos.common.entities.Mproduct) value;
			return;
		}
		if (attributeName == "type") {
			type = (net.pelnono.app.pos.common.entities.ProductGroupType) value;
			return;
		}
		super._persistence_set(attributeName,value);
	}

	/** eclipselink properties **/

	/** eclipselink property pgroup **/

	/** eclipselink lazy initializer pgroup **/
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_pgroup_vh;

	/** eclipselink lazy init method pgroup **/
	protected void _persistence_initialize_pgroup_vh() {
		// On first use, wraps the current field value in a plain ValueHolder and flags it as new,
		// so the next `_persistence_get_pgroup_vh` call resyncs it.
		if(_persistence_pgroup_vh == null){
			_persistence_pgroup_vh = new org.eclipse.persistence.indirection.ValueHolder(this.pgroup);
			_persistence_pgroup_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/** eclipselink getVH method pgroup **/
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_pgroup_vh() {
		_persistence_initialize_pgroup_vh();
		// For a new or coordinated holder, the field value is read back through the getter and
		// pushed into the holder when the two references differ.
		if (_persistence_pgroup_vh.isCoordinatedWithProperty() || _persistence_pgroup_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.ProductGroup l__persistence_pgroup = this._persistence_get_pgroup();
			if (l__persistence_pgroup != _persistence_pgroup_vh.getValue()) {
				this._persistence_set_pgroup(l__persistence_pgroup);
			}
		}
		return _persistence_pgroup_vh;
	}

	/** eclipselink setVH method pgroup **/
	public void _persistence_set_pgroup_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_pgroup_vh) {
		this._persistence_pgroup_vh = _persistence_pgroup_vh;
		// If the incoming holder is already instantiated, its value is copied to the field through
		// the setter, which fires a change event. Otherwise the field is cleared, so the next
		// getter reads from the holder.
		if(_persistence_pgroup_vh.isInstantiated()){
			net.pelnono.app.pos.common.entities.ProductGroup l__persistence_pgroup = this._persistence_get_pgroup();
			Object new_pgroup_vh = _persistence_pgroup_vh.getValue();
			if (l__persistence_pgroup != new_pgroup_vh) {
				this._persistence_set_pgroup((net.pelnono.app.pos.common.entities.ProductGroup) new_pgroup_vh);
			}
		} else {
			pgroup = null;
		}
	}

	/** eclipselink getter pgroup **/
	public net.pelnono.app.pos.common.entities.ProductGroup _persistence_get_pgroup() {
		this._persistence_checkFetched("pgroup");
		_persistence_initialize_pgroup_vh();
		// The field is overwritten from the holder on every read, so the holder, not the field, is
		// the value that counts.
		pgroup = (net.pelnono.app.pos.common.entities.ProductGroup) _persistence_pgroup_vh.getValue();
		return pgroup;
	}

	/** eclipselink setter pgroup **/
	public void _persistence_set_pgroup(net.pelnono.app.pos.common.entities.ProductGroup pgroup) {
		this._persistence_checkFetchedForSet("pgroup");
		this._persistence_initialize_pgroup_vh();
		// Reloads the field from the holder first, so the old value passed to
		// `_persistence_propertyChange` is current. Then the field and the holder are set
		// together.
		this.pgroup = (net.pelnono.app.pos.common.entities.ProductGroup) _persistence_pgroup_vh
				.getValue();
		_persistence_propertyChange("pgroup",this.pgroup, pgroup);
		this.pgroup = pgroup;
		_persistence_pgroup_vh.setValue(pgroup);
	}

	/** --------------------------------------------------- **/

	/** eclipselink property product **/

	/** eclipselink lazy initializer product **/
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_product_vh;

	/** eclipselink lazy init method product **/
	protected void _persistence_initialize_product_vh() {
		if(_persistence_product_vh == null){
			_persistence_product_vh = new org.eclipse.persistence.indirection.ValueHolder(this.product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/** eclipselink getVH method product **/
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		// Same resync as for pgroup: the getter's product replaces the holder value when they
		// differ.
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.Mproduct l__persistence_product = this._persistence_get_product();
			if (l__persistence_product != _persistence_product_vh.getValue()) {
				this._persistence_set_product(l__persistence_product);
			}
		}
		return _persistence_product_vh;
	}

	/** eclipselink setVH method product **/
	public void _persistence_set_product_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_product_vh) {
		this._persistence_product_vh = _persistence_product_vh;
		// An instantiated holder's product is copied in through the setter. An uninstantiated
		// holder clears the field.
		if(_persistence_product_vh.isInstantiated()){
			net.pelnono.app.pos.common.entities.Mproduct l__persistence_product = this._persistence_get_product();
			Object new_product_vh = _persistence_product_vh.getValue();
			if (l__persistence_product != new_product_vh) {
				this._persistence_set_product((net.pelnono.app.pos.common.entities.Mproduct) new_product_vh);
			}
		} else {
			product = null;
		}
	}

	/** eclipselink getter product **/
	public net.pelnono.app.pos.common.entities.Mproduct _persistence_get_product() {
		this._persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		// Product reads always come from the holder, refreshing the field as a side effect.
		product = (net.pelnono.app.pos.common.entities.Mproduct) _persistence_product_vh.getValue();
		return product;
	}

	/** eclipselink setter product **/
	public void _persistence_set_product(net.pelnono.app.pos.common.entities.Mproduct product) {
		// Captures the holder's current product as the old value before reporting and storing the
		// new one.
		this._persistence_checkFetchedForSet("product");
		this._persistence_initialize_product_vh();
		this.product = (net.pelnono.app.pos.common.entities.Mproduct) _persistence_product_vh
				.getValue();
		_persistence_propertyChange("product",this.product, product);
		this.product = product;
		_persistence_product_vh.setValue(product);
	}

	/** --------------------------------------------------- **/

	/** eclipselink property type **/

	/** eclipselink lazy initializer type **/
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_type_vh;

	/** eclipselink lazy init method type **/
	protected void _persistence_initialize_type_vh() {
		if(_persistence_type_vh == null){
			_persistence_type_vh = new org.eclipse.persistence.indirection.ValueHolder(this.type);
			_persistence_type_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/** eclipselink getVH method type **/
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_type_vh() {
		_persistence_initialize_type_vh();
		// Same resync rule for the type holder.
		if (_persistence_type_vh.isCoordinatedWithProperty() || _persistence_type_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.ProductGroupType l__persistence_type = this._persistence_get_type();
			if (l__persistence_type != _persistence_type_vh.getValue()) {
				this._persistence_set_type(l__persistence_type);
			}
		}
		return _persistence_type_vh;
	}

	/** eclipselink setVH method type **/
	public void _persistence_set_type_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_type_vh) {
		this._persistence_type_vh = _persistence_type_vh;
		// Instantiated holders push their type into the field through the setter. Otherwise the
		// field becomes null.
		if(_persistence_type_vh.isInstantiated()){
			net.pelnono.app.pos.common.entities.ProductGroupType l__persistence_type = this._persistence_get_type();
			Object new_type_vh = _persistence_type_vh.getValue();
			if (l__persistence_type != new_type_vh) {
				this._persistence_set_type((net.pelnono.app.pos.common.entities.ProductGroupType) new_type_vh);
			}
		} else {
			type = null;
		}
	}

	/** eclipselink getter type **/
	public net.pelnono.app.pos.common.entities.ProductGroupType _persistence_get_type() {
		this._persistence_checkFetched("type");
		_persistence_initialize_type_vh();
		// The type field is refreshed from the holder on each read.
		type = (net.pelnono.app.pos.common.entities.ProductGroupType) _persistence_type_vh.getValue();
		return type;
	}

	/** eclipselink setter type **/
	public void _persistence_set_type(net.pelnono.app.pos.common.entities.ProductGroupType type) {
		// Fetch check, then holder init, then an old-value reload, so the change event compares
		// the current type with the new one.
		this._persistence_checkFetchedForSet("type");
		this._persistence_initialize_type_vh();
		this.type = (net.pelnono.app.pos.common.entities.ProductGroupType) _persistence_type_vh
				.getValue();
		_persistence_propertyChange("type",this.type, type);
		this.type = type;
		_persistence_type_vh.setValue(type);
	}

	/** --------------------------------------------------- **/
}
