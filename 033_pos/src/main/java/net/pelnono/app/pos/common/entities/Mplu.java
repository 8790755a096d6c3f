/*
 * Maps a PLU entry: a group number and a PLU number, unique as a pair, with lazy links to a
 * product and to a bundle. Public accessors check for dispose and call _persistence_ accessors,
 * which run the fetch-group check and fire change events. Each link is kept in a field and in a
 * value holder. Reads refresh the field from the holder, and writes set the field and then the
 * holder. setProduct and setBundle also keep the other side's plupages in step.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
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

/**
 * The index makes each (GRP, PLU) pair unique, so a second row with the same group and PLU number
 * is rejected by the database when it is written.
 */
@Entity
@Table(name = "MPLU", indexes = @Index(name = "MPLIDX", unique = true, columnList = "GRP, PLU"))
public class Mplu extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	/**
	 * Primitive ints, so a new entry starts at grp 0 and plu 0. Two such entries written unchanged
	 * would clash on the (GRP, PLU) index.
	 */
	@Column(name = "GRP")
	private int grp;

	@Column(name = "PLU")
	private int plu;

	/**
	 * Lazy link. The field can be null while the product is unloaded, so code should read it
	 * through getProduct.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	/**
	 * Independent of product. Nothing in this class stops an entry from holding a product, a
	 * bundle, both or neither.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BUNDLE_ID")
	private Mbundle bundle;

	static final long serialVersionUID = 6606522510742497089L;

	public Mplu() {
		super();
	}

	/**
	 * Every public getter and setter below calls this, so any access after dispose() throws
	 * instead of returning stale state.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * This can be called more than once; every call after the first returns at once.
	 */
	@Dispose
	public void dispose() {
		// do not dispose twice
		if (this.isDisposed())
			return;
		super.dispose();

	}

	/**
	 * The braces only scope the check. The value returns through the fetch-group check in
	 * _persistence_get_grp.
	 */
	public int getGrp() {
		{
			checkDisposed();
		}
		return this._persistence_get_grp();
	}

	/**
	 * No uniqueness check is made in memory when grp changes.
	 */
	public void setGrp(int grp) {
		{
			checkDisposed();
		}
		this._persistence_set_grp(grp);
	}

	public int getPlu() {
		{
			checkDisposed();
		}
		return this._persistence_get_plu();
	}

	public void setPlu(int plu) {
		{
			checkDisposed();
		}
		this._persistence_set_plu(plu);
	}

	/**
	 * Reads through the product holder, so the call can load the product.
	 */
	public Mproduct getProduct() {
		{
			checkDisposed();
		}
		return this._persistence_get_product();
	}

	/**
	 * The old product drops this entry from its plupages before the field changes, and the new
	 * product adds it afterwards, so both sides stay consistent. A null argument only detaches
	 * this entry from the old product.
	 */
	public void setProduct(Mproduct product) {
		{
			checkDisposed();
		}
		if ((this._persistence_get_product() != null)) {
			this._persistence_get_product().internalRemoveFromPlupages(this);
		}
		internalSetProduct(product);
		if ((this._persistence_get_product() != null)) {
			this._persistence_get_product().internalAddToPlupages(this);
		}
	}

	/**
	 * This sets the field only. It skips the disposed check and leaves the product's plupages
	 * untouched, so it suits a caller that is already maintaining the other side.
	 */
	public void internalSetProduct(Mproduct product) {
		this._persistence_set_product(product);
	}

	public Mbundle getBundle() {
		{
			checkDisposed();
		}
		return this._persistence_get_bundle();
	}

	/**
	 * This follows the same remove-then-set-then-add order as setProduct, against the bundle's
	 * plupages.
	 */
	public void setBundle(Mbundle bundle) {
		{
			checkDisposed();
		}
		if ((this._persistence_get_bundle() != null)) {
			this._persistence_get_bundle().internalRemoveFromPlupages(this);
		}
		internalSetBundle(bundle);
		if ((this._persistence_get_bundle() != null)) {
			this._persistence_get_bundle().internalAddToPlupages(this);
		}
	}

	/**
	 * Sets the field and the holder only. It skips the disposed check and the bundle's plupages.
	 */
	public void internalSetBundle(Mbundle bundle) {
		this._persistence_set_bundle(bundle);
	}

	/**
	 * Empty, so removing the entry does not detach it from its product's or its bundle's plupages.
	 */
	@PreRemove
	protected void preRemove() {
		{
		}

	}

	/**
	 * Transient and left out of XML. It stays null until the matching initialize method first
	 * wraps the field.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_bundle_vh;

	/**
	 * The value holders are cloned so the copy does not share lazy-loading state with the
	 * original. Listener, fetch group, session and primary key are cleared so the copy is not
	 * tracked as the same persistent row.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// A holder that was never created stays null and is built from the field later.
		if (this._persistence_product_vh != null) {
			this._persistence_product_vh = (WeavedAttributeValueHolderInterface) this._persistence_product_vh.clone();
		}
		if (this._persistence_bundle_vh != null) {
			this._persistence_bundle_vh = (WeavedAttributeValueHolderInterface) this._persistence_bundle_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;

		this._persistence_primaryKey = null;

		return this;
	}

	/**
	 * Returns another Mplu made by the PersistenceObject constructor.
	 */
	public Object _persistence_new(PersistenceObject obj) {
		return new Mplu(obj);
	}

	/**
	 * Hands the object to BaseUUID only. grp, plu and both links keep their defaults.
	 */
	public Mplu(PersistenceObject persistenceObj) {
		super(persistenceObj);
	}

	/**
	 * Names are matched by reference. Only the interned literal matches; an equal but distinct
	 * String falls through to the superclass.
	 */
	public Object _persistence_get(String persistence_attr) {
		if (persistence_attr == "product") {
			// Returns the field directly, not through the holder, so a product that is not loaded
			// yet reads as null.
			return product;
		}
		if (persistence_attr == "grp") {
			// grp and plu come back boxed. A grp of 3 is returned as Integer 3.
			return grp;
		}
		if (persistence_attr == "plu") {
			return plu;
		}
		if (persistence_attr == "bundle") {
			return bundle;
		}
		return super._persistence_get(persistence_attr);
	}

	public void _persistence_set(String persistence_attr, Object persistence_new) {
		if (persistence_attr == "product") {
			// Links are set on the field only. Holders and plupages are left untouched.
			this.product = (Mproduct) persistence_new;
			return;
		}
		if (persistence_attr == "grp") {
			// Unboxing means a null value for grp or plu throws NullPointerException.
			this.grp = (Integer) persistence_new;
			return;
		}
		if (persistence_attr == "plu") {
			this.plu = (Integer) persistence_new;
			return;
		}
		if (persistence_attr == "bundle") {
			this.bundle = (Mbundle) persistence_new;
			return;
		}
		super._persistence_set(persistence_attr, persistence_new);
	}

	/**
	 * This wraps the current field value and marks the holder as newly created, so the first
	 * _persistence_get_product_vh call copies the field into it.
	 */
	protected void _persistence_initialize_product_vh() {
		if (_persistence_product_vh == null) {
			_persistence_product_vh = new ValueHolder(product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		// The holder is resynced only when it tracks the field or is newly created. Otherwise it
		// is returned as it is.
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			Mproduct persistence_new_product = _persistence_get_product();
			// The check is by identity, so a distinct but equal product still counts as different
			// and is written into the holder.
			if (persistence_new_product != _persistence_product_vh.getValue()) {
				_persistence_set_product(persistence_new_product);
			}
		}
		return _persistence_product_vh;
	}

	/**
	 * An instantiated holder wins: the field is set to its value. If the holder is not
	 * instantiated, the field is cleared so the next read loads through the holder.
	 */
	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface persistence_product_vh) {
		_persistence_product_vh = persistence_product_vh;
		if (persistence_product_vh.isInstantiated()) {
			Mproduct persistence_new_product = (Mproduct) _persistence_get_product();
			Object persistence_old_product = persistence_product_vh.getValue();
			if (persistence_new_product != persistence_old_product) {
				_persistence_set_product((Mproduct) persistence_old_product);
			}
		} else {
			product = null;
		}
	}

	public Mproduct _persistence_get_product() {
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		// Every read overwrites the field with the holder's value, which can load the product from
		// the database.
		product = (Mproduct) _persistence_product_vh.getValue();
		return product;
	}

	/**
	 * The field is refreshed from the holder first, so the change event reports the holder's
	 * current value as the old value. Field and holder are then both set so they agree.
	 */
	public void _persistence_set_product(Mproduct persistence_product) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		product = (Mproduct) _persistence_product_vh.getValue();

		_persistence_propertyChange("product", this.product, persistence_product);
		this.product = persistence_product;

		// The holder is set last. Reads take their value from it, so this step is what makes the
		// assignment stick.
		_persistence_product_vh.setValue(persistence_product);
	}

	public int _persistence_get_grp() {
		_persistence_checkFetched("grp");
		return grp;
	}

	public void _persistence_set_grp(int persistence_grp) {
		_persistence_checkFetchedForSet("grp");

		// The change event fires before assignment, so listeners receive the previous value.
		_persistence_propertyChange("grp", new Integer(this.grp), new Integer(persistence_grp));
		this.grp = persistence_grp;

	}

	public int _persistence_get_plu() {
		_persistence_checkFetched("plu");
		return plu;
	}

	public void _persistence_set_plu(int persistence_plu) {
		_persistence_checkFetchedForSet("plu");

		// The old value is reported first. Moving plu from 100 to 101 reports Integer 100, then
		// Integer 101.
		_persistence_propertyChange("plu", new Integer(this.plu), new Integer(persistence_plu));
		this.plu = persistence_plu;

	}

	/**
	 * Builds the bundle holder from the current field and flags it as new, as is done for the
	 * product.
	 */
	protected void _persistence_initialize_bundle_vh() {
		if (_persistence_bundle_vh == null) {
			_persistence_bundle_vh = new ValueHolder(bundle);
			_persistence_bundle_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Bundle counterpart of _persistence_get_product_vh, with the same resync rule and identity
	 * check.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_bundle_vh() {
		_persistence_initialize_bundle_vh();
		if (_persistence_bundle_vh.isCoordinatedWithProperty() || _persistence_bundle_vh.isNewlyWeavedValueHolder()) {
			Mbundle persistence_new_bundle = _persistence_get_bundle();
			if (persistence_new_bundle != _persistence_bundle_vh.getValue()) {
				_persistence_set_bundle(persistence_new_bundle);
			}
		}
		return _persistence_bundle_vh;
	}

	/**
	 * The holder must not be null. A holder that is not instantiated clears bundle, so the next
	 * read goes through the holder.
	 */
	public void _persistence_set_bundle_vh(WeavedAttributeValueHolderInterface persistence_bundle_vh) {
		_persistence_bundle_vh = persistence_bundle_vh;
		if (persistence_bundle_vh.isInstantiated()) {
			Mbundle persistence_new_bundle = (Mbundle) _persistence_get_bundle();
			Object persistence_old_bundle = persistence_bundle_vh.getValue();
			if (persistence_new_bundle != persistence_old_bundle) {
				_persistence_set_bundle((Mbundle) persistence_old_bundle);
			}
		} else {
			bundle = null;
		}
	}

	public Mbundle _persistence_get_bundle() {
		_persistence_checkFetched("bundle");
		_persistence_initialize_bundle_vh();
		// Overwrites the bundle field with the holder's value on every read.
		bundle = (Mbundle) _persistence_bundle_vh.getValue();
		return bundle;
	}

	/**
	 * Refreshes the field from the holder, fires the event with the old and new bundle, then sets
	 * the field and the holder.
	 */
	public void _persistence_set_bundle(Mbundle persistence_bundle) {
		_persistence_checkFetchedForSet("bundle");
		_persistence_initialize_bundle_vh();
		bundle = (Mbundle) _persistence_bundle_vh.getValue();

		_persistence_propertyChange("bundle", this.bundle, persistence_bundle);
		this.bundle = persistence_bundle;

		_persistence_bundle_vh.setValue(persistence_bundle);
	}

}
