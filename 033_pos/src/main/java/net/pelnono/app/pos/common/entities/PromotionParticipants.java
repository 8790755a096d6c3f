/*
 * Maps one row of PROMOTION_PARTICIPANTS, linking a PointPromotion to a ProductGroup, a StoreGroup
 * and a date range from valid_from to valid_to. The public getters and setters first call
 * checkDisposed, then delegate to the _persistence_get_ and _persistence_set_ accessors. Those
 * accessors keep each lazy many-to-one field in step with a ValueHolder: a read loads the relation
 * through the holder, and a write reports the old and new value through
 * _persistence_propertyChange before storing it. setPromotion also updates the participant
 * collections of both the old and the new promotion. The superindex and lifecycle hook methods do
 * no work.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entity of the "businessdata" unit named by getPersistenceUnit. The dispose state and the
 * _persistence_listener, _persistence_session, _persistence_fetchGroup and _persistence_primaryKey
 * fields it uses are inherited.
 */
@Entity
@Table(name = "PROMOTION_PARTICIPANTS", //
		indexes = { @Index(name = "PROMOTON_PRTCPNTSPRODUCT_NDX", columnList = "PRODUCT_ID") })
public class PromotionParticipants extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// /////////////////////////////////////////////////////////////////
	// logging and the persistence service
	// /////////////////////////////////////////////////////////////////

	private static Logger log = LoggerFactory.getLogger(PromotionParticipants.class);

	private static IPersistenceService persistenceService;

	// /////////////////////////////////////////////////////////////////
	// Promotion Participant Attributes and their getters / setters
	// /////////////////////////////////////////////////////////////////

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROMOTION_ID")
	private PointPromotion promotion;

	// Lazy, so read it through _persistence_get_product rather than the field. Otherwise the value
	// may not have been loaded from its holder yet.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private ProductGroup product;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	private StoreGroup store;

	// TemporalType.DATE stores only the calendar date, so any time of day on the Date is not
	// persisted.
	@Column(name = "VALID_FROM")
	@Temporal(value = TemporalType.DATE)
	@Valid
	private Date valid_from;

	@Column(name = "VALID_TO")
	@Temporal(value = TemporalType.DATE)
	@Valid
	private Date valid_to;

	// Static, so callers can look up the unit without an instance.
	public static String getPersistenceUnit() {
		return "businessdata";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	// //////////////////////////////////////////////////////////////
	// clean up if object lifecycle is disposed
	// //////////////////////////////////////////////////////////////

	private void checkDisposed() {
		// Every public getter and setter runs this first. Touching a disposed participant fails
		// with a RuntimeException that includes toString().
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// The early return makes repeated dispose calls harmless, because super.dispose runs only
		// on the first call.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	public PointPromotion getPromotion() {
		checkDisposed();
		return _persistence_get_promotion();
	}

	public void setPromotion(PointPromotion promotion) {
		checkDisposed();
		// Detaching from the old promotion before replacing the reference keeps that promotion's
		// participant list from still holding this object.
		if (this._persistence_get_promotion() != null) {
			this._persistence_get_promotion().internalRemoveFromParticipants(this);
		}
		internalSetPromotion(promotion);
		// Passing null only detaches. Passing the current promotion removes this object and then
		// adds it back.
		if (this._persistence_get_promotion() != null) {
			this._persistence_get_promotion().internalAddToParticipants(this);
		}
	}

	// Changes only this side of the link and skips the dispose check. Use setPromotion to keep
	// both sides consistent.
	public void internalSetPromotion(PointPromotion promotion) {
		_persistence_set_promotion(promotion);
	}

	public ProductGroup getProduct() {
		checkDisposed();
		return _persistence_get_product();
	}

	public void setProduct(ProductGroup product) {
		checkDisposed();
		// Unlike setPromotion, no collection on the ProductGroup is updated here.
		_persistence_set_product(product);
	}

	public StoreGroup getStore() {
		checkDisposed();
		return _persistence_get_store();
	}

	public void setStore(StoreGroup store) {
		checkDisposed();
		// Like setProduct, no collection on the StoreGroup side is touched.
		_persistence_set_store(store);
	}

	public Date getValid_from() {
		checkDisposed();
		return _persistence_get_valid_from();
	}

	public void setValid_from(Date valid_from) {
		checkDisposed();
		_persistence_set_valid_from(valid_from);
	}

	public Date getValid_to() {
		checkDisposed();
		return _persistence_get_valid_to();
	}

	public void setValid_to(Date valid_to) {
		checkDisposed();
		_persistence_set_valid_to(valid_to);
	}

	// Overrides the removal callback with no action, so removing a participant leaves the
	// promotion's participant list as it is.
	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list is built on each call, so this entity reports no superindex entities.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;

	}

	@Override
	public void updateSuperindexes(EntityManager em, PersistenceMode mode) {

	}

	public static void fullyRebuildSuperindexes(EntityManager em) {

	}

	// Always false, so callers never need to run the empty fullyRebuildSuperindexes for this
	// entity.
	public static boolean needsFullySuperindexRebuild() {
		return false;

	}

	@PostPersist
	protected void postPersistHook() {

	}

	@PostUpdate
	protected void postUpdateHook() {

	}

	/**
	 * <p>
	 * the serialVersionUID is used to control class versions.
	 */
	static final long serialVersionUID = -4008960556001386234L;

	/* Start of weaved code. DO NOT REMOVE! */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_product_vh;

	// Transient and XmlTransient, so the holder is neither mapped to a column nor written to XML.
	// It only carries the lazily loaded store.
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_store_vh;

	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_promotion_vh;

	// The no-argument constructor is what JPA and _persistence_new use to create blank instances.
	public PromotionParticipants() {
		super();
	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Each existing holder is cloned so the copy does not share lazy state with its source.
		if (_persistence_product_vh != null) {
			_persistence_product_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_product_vh
					.clone();
		}
		if (_persistence_store_vh != null) {
			_persistence_store_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_store_vh
					.clone();
		}
		if (_persistence_promotion_vh != null) {
			_persistence_promotion_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_promotion_vh
					.clone();
		}
		// Clearing the listener, fetch group, session and primary key leaves the clone detached
		// from the source's session and identity.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;

		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject original) {
		// The original is ignored, and a blank instance is returned for the caller to fill.
		return new PromotionParticipants();

	}

	@Override
	public Object _persistence_get(String attributeName) {
		// Returns the raw field without going through the holder, so an unloaded lazy relation may
		// come back as null. Names not listed here go to the superclass.
		if (attributeName == "product") {
			return product;
		}
		if (attributeName == "valid_to") {
			return valid_to;
		}
		if (attributeName == "valid_from") {
			return valid_from;
		}
		if (attributeName == "store") {
			return store;
		}
		if (attributeName == "promotion") {
			return promotion;
		}
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Assigns the raw field without a property-change event or a holder update, unlike the
		// _persistence_set_ accessors.
		if (attributeName == "product") {
			product = (ProductGroup) value;
			return;
		}
		if (attributeName == "valid_to") {
			valid_to = (Date) value;
			return;
		}
		if (attributeName == "valid_from") {
			valid_from = (Date) value;
			return;
		}
		if (attributeName == "store") {
			store = (StoreGroup) value;
			return;
		}
		if (attributeName == "promotion") {
			promotion = (PointPromotion) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	protected void _persistence_initialize_product_vh() {
		// The holder is created only when first needed. It wraps the current field value and is
		// flagged as newly created so the next _persistence_get_product_vh call resynchronises it.
		if (_persistence_product_vh == null) {
			_persistence_product_vh = new org.eclipse.persistence.indirection.ValueHolder(product);
			((org.eclipse.persistence.indirection.ValueHolder) _persistence_product_vh).setIsNewlyWeavedValueHolder(true);
		}
	}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		// For a coordinated or newly created holder, reading through the getter forces the load.
		// The setter then realigns field and holder if they differ.
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			// this will force the product to be loaded
			ProductGroup tmp = this._persistence_get_product();
			if (tmp != _persistence_product_vh.getValue()) {
				this._persistence_set_product(tmp);
			}
		}
		return _persistence_product_vh;
	}

	public void _persistence_set_product_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_product_vh) {
		this._persistence_product_vh = _persistence_product_vh;
		// An instantiated holder's value is copied into the field through the setter, so the
		// change is reported. Otherwise the field is cleared, and the next read loads it from the
		// holder.
		if (_persistence_product_vh.isInstantiated()) {
			ProductGroup tmp = this._persistence_get_product();
			Object _persistence_new_product = _persistence_product_vh.getValue();
			if (tmp != _persistence_new_product) {
				this._persistence_set_product((ProductGroup) _persistence_new_product);
			}
		} else {
			product = null;
		}
	}

	public ProductGroup _persistence_get_product() {
		// Fails first if "product" was not part of the fetched data. The field is then overwritten
		// from the holder on every read, so the holder is the source of truth.
		this._persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		product = (ProductGroup) _persistence_product_vh.getValue();
		return product;

	}

	public void _persistence_set_product(ProductGroup _persistence_v_product) {
		this._persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		// The field is refreshed from the holder first, so propertyChange receives the real old
		// value rather than a stale one. The holder is updated last.
		product = (ProductGroup) _persistence_product_vh.getValue();
		this._persistence_propertyChange("product", this.product, _persistence_v_product);
		product = _persistence_v_product;
		_persistence_product_vh.setValue(product);
	}

	public Date _persistence_get_valid_to() {
		this._persistence_checkFetched("valid_to");
		return valid_to;

	}

	public void _persistence_set_valid_to(Date _persistence_v_valid_to) {
		this._persistence_checkFetchedForSet("valid_to");
		// A plain date with no holder, so only the fetch check and the change event come before
		// assignment.
		this._persistence_propertyChange("valid_to", this.valid_to, _persistence_v_valid_to);
		valid_to = _persistence_v_valid_to;
	}

	public Date _persistence_get_valid_from() {
		this._persistence_checkFetched("valid_from");
		return valid_from;

	}

	public void _persistence_set_valid_from(Date _persistence_v_valid_from) {
		this._persistence_checkFetchedForSet("valid_from");
		// Same order as valid_to: check the fetch, report the change, then assign.
		this._persistence_propertyChange("valid_from", this.valid_from, _persistence_v_valid_from);
		valid_from = _persistence_v_valid_from;
	}

	protected void _persistence_initialize_store_vh() {
		if (_persistence_store_vh == null) {
			_persistence_store_vh = new org.eclipse.persistence.indirection.ValueHolder(store);
			((org.eclipse.persistence.indirection.ValueHolder) _persistence_store_vh).setIsNewlyWeavedValueHolder(true);
		}
	}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
		// Same resynchronisation as the product holder. Reading through _persistence_get_store
		// loads a lazy store before the holder is returned.
		if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			// this will force the store to be loaded
			StoreGroup tmp = this._persistence_get_store();
			if (tmp != _persistence_store_vh.getValue()) {
				this._persistence_set_store(tmp);
			}
		}
		return _persistence_store_vh;
	}

	public void _persistence_set_store_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_store_vh) {
		this._persistence_store_vh = _persistence_store_vh;
		// Example: if an instantiated holder carries store B while the field holds A,
		// _persistence_set_store(B) reports A to B and updates field and holder.
		if (_persistence_store_vh.isInstantiated()) {
			StoreGroup tmp = this._persistence_get_store();
			Object _persistence_new_store = _persistence_store_vh.getValue();
			if (tmp != _persistence_new_store) {
				this._persistence_set_store((StoreGroup) _persistence_new_store);
			}
		} else {
			store = null;
		}
	}

	public StoreGroup _persistence_get_store() {
		this._persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		// As with product, every read replaces the field with the holder's current value.
		store = (StoreGroup) _persistence_store_vh.getValue();
		return store;

	}

	public void _persistence_set_store(StoreGroup _persistence_v_store) {
		this._persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		// Refreshing from the holder first gives propertyChange the true previous store.
		store = (StoreGroup) _persistence_store_vh.getValue();
		this._persistence_propertyChange("store", this.store, _persistence_v_store);
		store = _persistence_v_store;
		_persistence_store_vh.setValue(store);
	}

	protected void _persistence_initialize_promotion_vh() {
		if (_persistence_promotion_vh == null) {
			_persistence_promotion_vh = new org.eclipse.persistence.indirection.ValueHolder(promotion);
			((org.eclipse.persistence.indirection.ValueHolder) _persistence_promotion_vh).setIsNewlyWeavedValueHolder(true);
		}
	}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_promotion_vh() {
		_persistence_initialize_promotion_vh();
		// Either flag triggers a load, so a newly created holder is filled from the field before
		// it is handed out.
		if (_persistence_promotion_vh.isCoordinatedWithProperty()
				|| _persistence_promotion_vh.isNewlyWeavedValueHolder()) {
			// this will force the promotion to be loaded
			PointPromotion tmp = this._persistence_get_promotion();
			if (tmp != _persistence_promotion_vh.getValue()) {
				this._persistence_set_promotion(tmp);
			}
		}
		return _persistence_promotion_vh;
	}

	public void _persistence_set_promotion_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_promotion_vh) {
		this._persistence_promotion_vh = _persistence_promotion_vh;
		// Uses _persistence_set_promotion, not setPromotion, so the promotion's participant list
		// is not changed here.
		if (_persistence_promotion_vh.isInstantiated()) {
			PointPromotion tmp = this._persistence_get_promotion();
			Object _persistence_new_promotion = _persistence_promotion_vh.getValue();
			if (tmp != _persistence_new_promotion) {
				this._persistence_set_promotion((PointPromotion) _persistence_new_promotion);
			}
		} else {
			promotion = null;
		}
	}

	public PointPromotion _persistence_get_promotion() {
		this._persistence_checkFetched("promotion");
		_persistence_initialize_promotion_vh();
		// setPromotion relies on this read to find the promotion it must detach from.
		promotion = (PointPromotion) _persistence_promotion_vh.getValue();
		return promotion;

	}

	public void _persistence_set_promotion(PointPromotion _persistence_v_promotion) {
		this._persistence_checkFetchedForSet("promotion");
		_persistence_initialize_promotion_vh();
		// The old value comes from the holder, so the change event is correct even when the field
		// has not been loaded yet.
		promotion = (PointPromotion) _persistence_promotion_vh.getValue();
		this._persistence_propertyChange("promotion", this.promotion, _persistence_v_promotion);
		promotion = _persistence_v_promotion;
		_persistence_promotion_vh.setValue(promotion);
	}

}
