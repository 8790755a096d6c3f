/*
 * Maps one despatch advice line to table WS56 in persistence unit "BID". It holds product
 * identifiers, a delivery quantity, two prices, a lazily loaded parent message and three eagerly
 * loaded child lists. Every public getter and setter first rejects a disposed object and then goes
 * through a matching _persistence_ accessor, which runs the inherited fetch check before touching
 * the field. Child lists change only through the child's own setter, and the internal add and
 * remove methods keep this side's list in step; setMessage does the same toward the parent. Before
 * the first insert, prePersistHook stamps the creation date and time and resets processed, and
 * dispose tears down the children before the base object.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS56")
public class BID_DESADVDespatchAdviceItem extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject,
        PersistenceWeavedFetchGroups, PersistenceWeavedLazy {

	/**
	 * Static, so all instances share one logger; prePersistHook uses it to record exceptions
	 * before rethrowing them.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_DESADVDespatchAdviceItem.class);

	/**
	 * Static so callers can find the persistence unit for this entity class without creating an
	 * instance.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	private static IPersistenceService persistenceService;

	/**
	 * Guard called first by every public getter, setter and add/remove method, so any of them used
	 * after dispose() throws a RuntimeException instead of reading or changing a torn-down object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes the children before the item itself. A second call returns at once, so disposing
	 * twice does no harm. Each non-null child list has every element disposed, and the list
	 * reference is then set to null. The base disposal sits in finally, so this object is still
	 * marked disposed even if disposing a child throws. The raw _persistence_ accessors are used
	 * here rather than the public getters because the getters call checkDisposed and return
	 * read-only views.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		try {
			if (_persistence_get_orderTextItems() != null) {
				for (BID_DESADVOrderTextItem obj : (List<BID_DESADVOrderTextItem>) _persistence_get_orderTextItems()) {
					obj.dispose();
				}
				_persistence_set_orderTextItems(null);
			}

			if (_persistence_get_objectIdentityItems() != null) {
				for (BID_DESADVObjectIdentityItem obj : (List<BID_DESADVObjectIdentityItem>) _persistence_get_objectIdentityItems()) {
					obj.dispose();
				}
				_persistence_set_objectIdentityItems(null);
			}

			if (_persistence_get_referenceItems() != null) {
				for (BID_DESADVReferenceListItem obj : (List<BID_DESADVReferenceListItem>) _persistence_get_referenceItems()) {
					obj.dispose();
				}
				_persistence_set_referenceItems(null);
			}

		} finally {
			super.dispose();
		}
	}

	/**
	 * Generated key drawn from sequence WS56_SEQ. With allocationSize 1, each insert takes exactly
	 * one sequence value and no block of numbers is reserved ahead.
	 */
	@SequenceGenerator(name = "WS56_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS56_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	@Column(name = "ITEM_NUMBER")
	private long itemNumber;

	@Column(name = "SUPERIOR_ITEM_NUMBER")
	private long superiorItemNumber;

	@Column(name = "SUPPLIER_PRODUCT_ID")
	private String supplierProductId;

	@Column(name = "SELLER_PRODUCT_ID")
	private String sellerProductId;

	@Column(name = "PRODUCT_DESCRIPTION1")
	private String productDescription1;

	@Column(name = "PRODUCT_DESCRIPTION2")
	private String productDescription2;

	@Column(name = "CPC")
	private String cpc;

	@Column(name = "EAN_CODE")
	private String eanCode;

	@Column(name = "MANUFACTURER_PRODUCT_CODE")
	private String manufacturerProductCode;

	@Column(name = "DELIVERY_QUANTITY")
	@Valid
	private BigDecimal deliveryQuantity;

	@Column(name = "UNIT_CODE")
	private String unitCode;

	/**
	 * Stored as a decimal with 14 digits in total and 4 after the point, so at most 10 digits
	 * remain before it. The display format shows two to four decimals with grouping: 1234.5
	 * appears as "1,234.50" and 7 as "7.00".
	 */
	@Column(precision = 14, scale = 4, name = "NET_PRICE")
	@Properties(properties = { @Property(key = "decimalformat", value = "#,###,###,##0.00##") })
	@Valid
	private BigDecimal netPrice;

	/**
	 * Same column shape and display format as netPrice: 14 digits in total, 4 of them after the
	 * point.
	 */
	@Column(precision = 14, scale = 4, name = "PRICERSP")
	@Properties(properties = { @Property(key = "decimalformat", value = "#,###,###,##0.00##") })
	@Valid
	private BigDecimal priceRSP;

	@Column(name = "BONUS_CODE")
	private String bonusCode;

	/**
	 * Lazy link to the parent message. The field is only a cache: reads and writes go through
	 * _persistence_message_vh, so the message row is loaded on first access rather than with the
	 * item.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MESSAGE_ID")
	private BID_DESADVMessage message;

	/**
	 * The child's despatchAdviceItem property holds the link. Deleting this item also deletes its
	 * order texts, and an element dropped from the list is deleted as an orphan. The list is
	 * loaded together with the item.
	 */
	@JoinColumn(name = "ORDER_TEXT_ITEMS_ID")
	@OneToMany(mappedBy = "despatchAdviceItem", cascade = { CascadeType.REMOVE }, orphanRemoval = true, fetch = FetchType.EAGER)
	private List<BID_DESADVOrderTextItem> orderTextItems;

	/**
	 * Same ownership and removal rules as orderTextItems. The child-side property is again
	 * despatchAdviceItem.
	 */
	@JoinColumn(name = "OBJECT_IDENTITY_ITEMS_ID")
	@OneToMany(mappedBy = "despatchAdviceItem", cascade = { CascadeType.REMOVE }, orphanRemoval = true, fetch = FetchType.EAGER)
	private List<BID_DESADVObjectIdentityItem> objectIdentityItems;

	/**
	 * Same rules as the other two lists, but here the child-side property is adviceItem, which is
	 * why the add and remove methods below call setAdviceItem.
	 */
	@JoinColumn(name = "REFERENCE_ITEMS_ID")
	@OneToMany(mappedBy = "adviceItem", cascade = { CascadeType.REMOVE }, orphanRemoval = true, fetch = FetchType.EAGER)
	private List<BID_DESADVReferenceListItem> referenceItems;

	static final long serialVersionUID = -3523212938610168420L;

	/**
	 * Holds the lazily resolved message. It is transient and excluded from XML, so it is neither
	 * stored as a column nor serialized with the entity.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_message_vh;

	public BID_DESADVDespatchAdviceItem() {
		super();
	}

	public int getSeq() {
		checkDisposed();
		return this._persistence_get_seq();
	}

	public void setSeq(final int seq) {
		checkDisposed();
		this._persistence_set_seq(seq);
	}

	public long getCcid() {
		checkDisposed();
		return this._persistence_get_ccid();
	}

	public void setCcid(final long ccid) {
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}

	public boolean getProcessed() {
		checkDisposed();
		return this._persistence_get_processed();
	}

	public void setProcessed(final boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);
	}

	public long getItemNumber() {
		checkDisposed();
		return this._persistence_get_itemNumber();
	}

	public void setItemNumber(final long itemNumber) {
		checkDisposed();
		this._persistence_set_itemNumber(itemNumber);
	}

	public long getSuperiorItemNumber() {
		checkDisposed();
		return this._persistence_get_superiorItemNumber();
	}

	public void setSuperiorItemNumber(final long superiorItemNumber) {
		checkDisposed();
		this._persistence_set_superiorItemNumber(superiorItemNumber);
	}

	public String getSupplierProductId() {
		checkDisposed();
		return this._persistence_get_supplierProductId();
	}

	public void setSupplierProductId(final String supplierProductId) {
		checkDisposed();
		this._persistence_set_supplierProductId(supplierProductId);
	}

	public String getSellerProductId() {
		checkDisposed();
		return this._persistence_get_sellerProductId();
	}

	public void setSellerProductId(final String sellerProductId) {
		checkDisposed();
		this._persistence_set_sellerProductId(sellerProductId);
	}

	public String getProductDescription1() {
		checkDisposed();
		return this._persistence_get_productDescription1();
	}

	public void setProductDescription1(final String productDescription1) {
		checkDisposed();
		this._persistence_set_productDescription1(productDescription1);
	}

	public String getProductDescription2() {
		checkDisposed();
		return this._persistence_get_productDescription2();
	}

	public void setProductDescription2(final String productDescription2) {
		checkDisposed();
		this._persistence_set_productDescription2(productDescription2);
	}

	public String getCpc() {
		checkDisposed();
		return this._persistence_get_cpc();
	}

	public void setCpc(final String cpc) {
		checkDisposed();
		this._persistence_set_cpc(cpc);
	}

	public String getEanCode() {
		checkDisposed();
		return this._persistence_get_eanCode();
	}

	public void setEanCode(final String eanCode) {
		checkDisposed();
		this._persistence_set_eanCode(eanCode);
	}

	public String getManufacturerProductCode() {
		checkDisposed();
		return this._persistence_get_manufacturerProductCode();
	}

	public void setManufacturerProductCode(final String manufacturerProductCode) {
		checkDisposed();
		this._persistence_set_manufacturerProductCode(manufacturerProductCode);
	}

	public BigDecimal getDeliveryQuantity() {
		checkDisposed();
		return this._persistence_get_deliveryQuantity();
	}

	public void setDeliveryQuantity(final BigDecimal deliveryQuantity) {
		checkDisposed();
		this._persistence_set_deliveryQuantity(deliveryQuantity);
	}

	public String getUnitCode() {
		checkDisposed();
		return this._persistence_get_unitCode();
	}

	public void setUnitCode(final String unitCode) {
		checkDisposed();
		this._persistence_set_unitCode(unitCode);
	}

	public BigDecimal getNetPrice() {
		checkDisposed();
		return this._persistence_get_netPrice();
	}

	public void setNetPrice(final BigDecimal netPrice) {
		checkDisposed();
		this._persistence_set_netPrice(netPrice);
	}

	public BigDecimal getPriceRSP() {
		checkDisposed();
		return this._persistence_get_priceRSP();
	}

	public void setPriceRSP(final BigDecimal priceRSP) {
		checkDisposed();
		this._persistence_set_priceRSP(priceRSP);
	}

	public String getBonusCode() {
		checkDisposed();
		return this._persistence_get_bonusCode();
	}

	public void setBonusCode(final String bonusCode) {
		checkDisposed();
		this._persistence_set_bonusCode(bonusCode);
	}

	/**
	 * Returns the message through the value holder, which loads it on first access if it was
	 * fetched lazily.
	 */
	public BID_DESADVMessage getMessage() {
		checkDisposed();
		return this._persistence_get_message();
	}

	/**
	 * Keeps both sides of the link consistent in three steps: detach from the old message's list,
	 * store the new reference, then attach to the new message's list. For example, moving an item
	 * from message A to message B calls A.internalRemoveFromDespatchAdviceItems(this) and then
	 * B.internalAddToDespatchAdviceItems(this). Passing null only detaches. The order matters,
	 * because the old message can only be reached before the field is overwritten.
	 */
	public void setMessage(final BID_DESADVMessage message) {
		checkDisposed();
		if (this._persistence_get_message() != null) {
			this._persistence_get_message().internalRemoveFromDespatchAdviceItems(this);
		}
		this.internalSetMessage(message);
		if (this._persistence_get_message() != null) {
			this._persistence_get_message().internalAddToDespatchAdviceItems(this);
		}
	}

	/**
	 * Sets only this side of the link, with no disposal check and no change to any message's list.
	 * The parent side uses it so that the two sides can update each other without calling each
	 * other back in a loop.
	 */
	public void internalSetMessage(final BID_DESADVMessage message) {
		this._persistence_set_message(message);
	}

	/**
	 * Returns a read-only view of the live list. Changes made through add/remove show up in the
	 * view, but calling add on the view throws UnsupportedOperationException.
	 */
	public List<BID_DESADVOrderTextItem> getOrderTextItems() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetOrderTextItems());
	}

	/**
	 * Replaces the whole collection through the same path as single add and remove calls. The loop
	 * walks a copy of the current list, so any removal that reaches
	 * internalRemoveFromOrderTextItems during the loop cannot disturb the iteration. A null
	 * argument throws NullPointerException only after the old elements have already been detached.
	 */
	public void setOrderTextItems(final List<BID_DESADVOrderTextItem> orderTextItems) {
		for (BID_DESADVOrderTextItem oldElement : new ArrayList<>(this.internalGetOrderTextItems())) {
			this.removeFromOrderTextItems(oldElement);
		}
		for (BID_DESADVOrderTextItem newElement : orderTextItems) {
			this.addToOrderTextItems(newElement);
		}
	}

	/**
	 * Creates an empty list on first use, so callers never get null here, including after dispose
	 * has set the field to null.
	 */
	public List<BID_DESADVOrderTextItem> internalGetOrderTextItems() {
		if (this._persistence_get_orderTextItems() == null) {
			this._persistence_set_orderTextItems(new ArrayList<BID_DESADVOrderTextItem>());
		}
		return this._persistence_get_orderTextItems();
	}

	/**
	 * Never touches orderTextItems directly. It hands the link to the child's setter; only
	 * internalAddToOrderTextItems and internalRemoveFromOrderTextItems change this list.
	 */
	public void addToOrderTextItems(final BID_DESADVOrderTextItem bID_DESADVOrderTextItem) {
		checkDisposed();
		bID_DESADVOrderTextItem.setDespatchAdviceItem(this);
	}

	public void removeFromOrderTextItems(final BID_DESADVOrderTextItem bID_DESADVOrderTextItem) {
		checkDisposed();
		bID_DESADVOrderTextItem.setDespatchAdviceItem(null);
	}

	/**
	 * Silently ignores null. The element is not checked for duplicates, so adding the same child
	 * twice leaves two entries.
	 */
	public void internalAddToOrderTextItems(final BID_DESADVOrderTextItem bID_DESADVOrderTextItem) {
		if (bID_DESADVOrderTextItem == null) {
			return;
		}
		this.internalGetOrderTextItems().add(bID_DESADVOrderTextItem);
	}

	/**
	 * Removes only the first matching entry. An element that is not in the list leaves it
	 * unchanged.
	 */
	public void internalRemoveFromOrderTextItems(final BID_DESADVOrderTextItem bID_DESADVOrderTextItem) {
		this.internalGetOrderTextItems().remove(bID_DESADVOrderTextItem);
	}

	/**
	 * Read-only view of the live list; as with order texts, make changes through the add and
	 * remove methods.
	 */
	public List<BID_DESADVObjectIdentityItem> getObjectIdentityItems() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetObjectIdentityItems());
	}

	/**
	 * Walks a snapshot of the current list so that removals can reach the live list safely. A null
	 * argument fails only after the old elements are detached.
	 */
	public void setObjectIdentityItems(final List<BID_DESADVObjectIdentityItem> objectIdentityItems) {
		for (BID_DESADVObjectIdentityItem oldElement : new ArrayList<>(this.internalGetObjectIdentityItems())) {
			this.removeFromObjectIdentityItems(oldElement);
		}
		for (BID_DESADVObjectIdentityItem newElement : objectIdentityItems) {
			this.addToObjectIdentityItems(newElement);
		}
	}

	/**
	 * Lazily swaps a null field for an empty list, so the public view and the internal methods
	 * never see null.
	 */
	public List<BID_DESADVObjectIdentityItem> internalGetObjectIdentityItems() {
		if (this._persistence_get_objectIdentityItems() == null) {
			this._persistence_set_objectIdentityItems(new ArrayList<BID_DESADVObjectIdentityItem>());
		}
		return this._persistence_get_objectIdentityItems();
	}

	/**
	 * The link is set on the child, not on this list; this list changes only through
	 * internalAddToObjectIdentityItems and internalRemoveFromObjectIdentityItems.
	 */
	public void addToObjectIdentityItems(final BID_DESADVObjectIdentityItem bID_DESADVObjectIdentityItem) {
		checkDisposed();
		bID_DESADVObjectIdentityItem.setDespatchAdviceItem(this);
	}

	public void removeFromObjectIdentityItems(final BID_DESADVObjectIdentityItem bID_DESADVObjectIdentityItem) {
		checkDisposed();
		bID_DESADVObjectIdentityItem.setDespatchAdviceItem(null);
	}

	/**
	 * Null is ignored; duplicates are not filtered.
	 */
	public void internalAddToObjectIdentityItems(final BID_DESADVObjectIdentityItem bID_DESADVObjectIdentityItem) {
		if (bID_DESADVObjectIdentityItem == null) {
			return;
		}
		this.internalGetObjectIdentityItems().add(bID_DESADVObjectIdentityItem);
	}

	public void internalRemoveFromObjectIdentityItems(final BID_DESADVObjectIdentityItem bID_DESADVObjectIdentityItem) {
		this.internalGetObjectIdentityItems().remove(bID_DESADVObjectIdentityItem);
	}

	/**
	 * Read-only view of the live reference list.
	 */
	public List<BID_DESADVReferenceListItem> getReferenceItems() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetReferenceItems());
	}

	/**
	 * Same snapshot-then-rebuild pattern as setOrderTextItems, with the same failure on a null
	 * argument after the old elements are cleared.
	 */
	public void setReferenceItems(final List<BID_DESADVReferenceListItem> referenceItems) {
		for (BID_DESADVReferenceListItem oldElement : new ArrayList<>(this.internalGetReferenceItems())) {
			this.removeFromReferenceItems(oldElement);
		}
		for (BID_DESADVReferenceListItem newElement : referenceItems) {
			this.addToReferenceItems(newElement);
		}
	}

	/**
	 * Lazily replaces a null field with an empty list.
	 */
	public List<BID_DESADVReferenceListItem> internalGetReferenceItems() {
		if (this._persistence_get_referenceItems() == null) {
			this._persistence_set_referenceItems(new ArrayList<BID_DESADVReferenceListItem>());
		}
		return this._persistence_get_referenceItems();
	}

	/**
	 * Unlike the other two child types, this one links back through setAdviceItem, matching the
	 * mappedBy value on referenceItems.
	 */
	public void addToReferenceItems(final BID_DESADVReferenceListItem bID_DESADVReferenceListItem) {
		checkDisposed();
		bID_DESADVReferenceListItem.setAdviceItem(this);
	}

	public void removeFromReferenceItems(final BID_DESADVReferenceListItem bID_DESADVReferenceListItem) {
		checkDisposed();
		bID_DESADVReferenceListItem.setAdviceItem(null);
	}

	/**
	 * Null is ignored; duplicates are not filtered.
	 */
	public void internalAddToReferenceItems(final BID_DESADVReferenceListItem bID_DESADVReferenceListItem) {
		if (bID_DESADVReferenceListItem == null) {
			return;
		}
		this.internalGetReferenceItems().add(bID_DESADVReferenceListItem);
	}

	public void internalRemoveFromReferenceItems(final BID_DESADVReferenceListItem bID_DESADVReferenceListItem) {
		this.internalGetReferenceItems().remove(bID_DESADVReferenceListItem);
	}

	/**
	 * Sets the defaults for a new row: the creation date becomes the current moment, and the
	 * creation time is derived from that same stored date, so the two values agree. processed is
	 * reset to false through the raw accessor, so an item flagged true before its first persist is
	 * still saved as unprocessed.
	 */
	public void fillContent() {
		final Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		_persistence_set_processed(false);

	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * This entity has no superindex entities, so a fresh empty list is returned; callers may
	 * change it without affecting anything else.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;
	}

	/**
	 * Nothing to update, since getSuperindexEntities reports none.
	 */
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	/**
	 * Always false, matching the empty fullyRebuildSuperindexes.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * Runs before the first insert so the creation stamp and processed flag are set before any
	 * values are written. A failure is logged and then rethrown unchanged, so the persist fails
	 * instead of storing an incomplete row.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}

	}

	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}

	/**
	 * After a shallow copy, gives the clone its own copy of the message value holder so that the
	 * two objects do not share lazy-loading state. It then clears the inherited fetch group,
	 * session and primary key, so the clone is not tied to the source's session or identity.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_message_vh != null) {
			_persistence_message_vh = (WeavedAttributeValueHolderInterface) _persistence_message_vh.clone();
		}
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Factory used by the persistence layer; the argument is ignored and a fresh, empty instance
	 * is returned.
	 */
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new BID_DESADVDespatchAdviceItem();
	}

	/**
	 * Reads a field by attribute name without going through the fetch check. Primitive fields come
	 * back boxed, for example itemNumber as a Long. Names not listed here go to the base class.
	 */
	@Override
	public Object _persistence_get(String name) {
		if (name == "itemNumber") {
			return itemNumber;
		}
		if (name == "objectIdentityItems") {
			return objectIdentityItems;
		}
		if (name == "netPrice") {
			return netPrice;
		}
		if (name == "productDescription2") {
			return productDescription2;
		}
		if (name == "productDescription1") {
			return productDescription1;
		}
		if (name == "sellerProductId") {
			return sellerProductId;
		}
		if (name == "manufacturerProductCode") {
			return manufacturerProductCode;
		}
		if (name == "ccid") {
			return ccid;
		}
		if (name == "eanCode") {
			return eanCode;
		}
		if (name == "cpc") {
			return cpc;
		}
		if (name == "unitCode") {
			return unitCode;
		}
		if (name == "deliveryQuantity") {
			return deliveryQuantity;
		}
		if (name == "seq") {
			return seq;
		}
		if (name == "priceRSP") {
			return priceRSP;
		}
		if (name == "orderTextItems") {
			return orderTextItems;
		}
		if (name == "supplierProductId") {
			return supplierProductId;
		}
		if (name == "message") {
			return message;
		}
		if (name == "processed") {
			return processed;
		}
		if (name == "superiorItemNumber") {
			return superiorItemNumber;
		}
		if (name == "bonusCode") {
			return bonusCode;
		}
		if (name == "referenceItems") {
			return referenceItems;
		}
		return super._persistence_get(name);
	}

	/**
	 * Writes a field by attribute name, again bypassing the fetch check. Values for primitive
	 * fields are unboxed after the cast, so null for itemNumber, ccid, seq, processed or
	 * superiorItemNumber throws NullPointerException. A value of the wrong type throws
	 * ClassCastException. Unlisted names go to the base class.
	 */
	@Override
	public void _persistence_set(String name, Object value) {
		if (name == "itemNumber") {
			itemNumber = (Long) value;
			return;
		}
		if (name == "objectIdentityItems") {
			objectIdentityItems = (List) value;
			return;
		}
		if (name == "netPrice") {
			netPrice = (BigDecimal) value;
			return;
		}
		if (name == "productDescription2") {
			productDescription2 = (String) value;
			return;
		}
		if (name == "productDescription1") {
			productDescription1 = (String) value;
			return;
		}
		if (name == "sellerProductId") {
			sellerProductId = (String) value;
			return;
		}
		if (name == "manufacturerProductCode") {
			manufacturerProductCode = (String) value;
			return;
		}
		if (name == "ccid") {
			ccid = (Long) value;
			return;
		}
		if (name == "eanCode") {
			eanCode = (String) value;
			return;
		}
		if (name == "cpc") {
			cpc = (String) value;
			return;
		}
		if (name == "unitCode") {
			unitCode = (String) value;
			return;
		}
		if (name == "deliveryQuantity") {
			deliveryQuantity = (BigDecimal) value;
			return;
		}
		if (name == "seq") {
			seq = (Integer) value;
			return;
		}
		if (name == "priceRSP") {
			priceRSP = (BigDecimal) value;
			return;
		}
		if (name == "orderTextItems") {
			orderTextItems = (java.util.List) value;
			return;
		}
		if (name == "supplierProductId") {
			supplierProductId = (String) value;
			return;
		}
		if (name == "message") {
			message = (BID_DESADVMessage) value;
			return;
		}
		if (name == "processed") {
			processed = (Boolean) value;
			return;
		}
		if (name == "superiorItemNumber") {
			superiorItemNumber = (Long) value;
			return;
		}
		if (name == "bonusCode") {
			bonusCode = (String) value;
			return;
		}
		if (name == "referenceItems") {
			referenceItems = (java.util.List) value;
			return;
		}
		super._persistence_set(name, value);
	}

	/**
	 * Each _persistence_get_ accessor runs the inherited fetch check for its attribute before
	 * returning the field, and each _persistence_set_ accessor runs the set-side check before
	 * assigning. The public getters and setters rely on this pair.
	 */
	public long _persistence_get_itemNumber() {
		_persistence_checkFetched("itemNumber");
		return itemNumber;
	}

	public void _persistence_set_itemNumber(long itemNumber) {
		_persistence_checkFetchedForSet("itemNumber");
		this.itemNumber = itemNumber;
	}

	/**
	 * Returns the raw list, which may be null; the public getter goes through
	 * internalGetObjectIdentityItems to avoid that.
	 */
	public java.util.List _persistence_get_objectIdentityItems() {
		_persistence_checkFetched("objectIdentityItems");
		return objectIdentityItems;
	}

	public void _persistence_set_objectIdentityItems(java.util.List objectIdentityItems) {
		_persistence_checkFetchedForSet("objectIdentityItems");
		this.objectIdentityItems = objectIdentityItems;
	}

	public java.math.BigDecimal _persistence_get_netPrice() {
		_persistence_checkFetched("netPrice");
		return netPrice;
	}

	public void _persistence_set_netPrice(java.math.BigDecimal netPrice) {
		_persistence_checkFetchedForSet("netPrice");
		this.netPrice = netPrice;
	}

	public String _persistence_get_productDescription2() {
		_persistence_checkFetched("productDescription2");
		return productDescription2;
	}

	public void _persistence_set_productDescription2(String productDescription2) {
		_persistence_checkFetchedForSet("productDescription2");
		this.productDescription2 = productDescription2;
	}

	public String _persistence_get_productDescription1() {
		_persistence_checkFetched("productDescription1");
		return productDescription1;
	}

	public void _persistence_set_productDescription1(String productDescription1) {
		_persistence_checkFetchedForSet("productDescription1");
		this.productDescription1 = productDescription1;
	}

	public String _persistence_get_sellerProductId() {
		_persistence_checkFetched("sellerProductId");
		return sellerProductId;
	}

	public void _persistence_set_sellerProductId(String sellerProductId) {
		_persistence_checkFetchedForSet("sellerProductId");
		this.sellerProductId = sellerProductId;
	}

	public String _persistence_get_manufacturerProductCode() {
		_persistence_checkFetched("manufacturerProductCode");
		return manufacturerProductCode;
	}

	public void _persistence_set_manufacturerProductCode(String manufacturerProductCode) {
		_persistence_checkFetchedForSet("manufacturerProductCode");
		this.manufacturerProductCode = manufacturerProductCode;
	}

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		this.ccid = ccid;
	}

	public String _persistence_get_eanCode() {
		_persistence_checkFetched("eanCode");
		return eanCode;
	}

	public void _persistence_set_eanCode(String eanCode) {
		_persistence_checkFetchedForSet("eanCode");
		this.eanCode = eanCode;
	}

	public String _persistence_get_cpc() {
		_persistence_checkFetched("cpc");
		return cpc;
	}

	public void _persistence_set_cpc(String cpc) {
		_persistence_checkFetchedForSet("cpc");
		this.cpc = cpc;
	}

	public String _persistence_get_unitCode() {
		_persistence_checkFetched("unitCode");
		return unitCode;
	}

	public void _persistence_set_unitCode(String unitCode) {
		_persistence_checkFetchedForSet("unitCode");
		this.unitCode = unitCode;
	}

	public java.math.BigDecimal _persistence_get_deliveryQuantity() {
		_persistence_checkFetched("deliveryQuantity");
		return deliveryQuantity;
	}

	public void _persistence_set_deliveryQuantity(java.math.BigDecimal deliveryQuantity) {
		_persistence_checkFetchedForSet("deliveryQuantity");
		this.deliveryQuantity = deliveryQuantity;
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		this.seq = seq;
	}

	public java.math.BigDecimal _persistence_get_priceRSP() {
		_persistence_checkFetched("priceRSP");
		return priceRSP;
	}

	public void _persistence_set_priceRSP(java.math.BigDecimal priceRSP) {
		_persistence_checkFetchedForSet("priceRSP");
		this.priceRSP = priceRSP;
	}

	/**
	 * Raw access that can return null. dispose relies on this to skip lists that were never
	 * created.
	 */
	public java.util.List _persistence_get_orderTextItems() {
		_persistence_checkFetched("orderTextItems");
		return orderTextItems;
	}

	public void _persistence_set_orderTextItems(java.util.List orderTextItems) {
		_persistence_checkFetchedForSet("orderTextItems");
		this.orderTextItems = orderTextItems;
	}

	public String _persistence_get_supplierProductId() {
		_persistence_checkFetched("supplierProductId");
		return supplierProductId;
	}

	public void _persistence_set_supplierProductId(String supplierProductId) {
		_persistence_checkFetchedForSet("supplierProductId");
		this.supplierProductId = supplierProductId;
	}

	/**
	 * Creates the holder on first use, seeding it with whatever the message field already holds
	 * and marking it as newly created, so that _persistence_get_message_vh knows to sync it with
	 * the field.
	 */
	protected void _persistence_initialize_message_vh() {
		if (this._persistence_message_vh == null) {
			this._persistence_message_vh = new ValueHolder(this.message);
			this._persistence_message_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Before handing out the holder, resyncs it with the field when the two are meant to stay
	 * coordinated or the holder was just created. A differing value is written back through
	 * _persistence_set_message, so the persistence layer never sees a stale holder.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_message_vh() {
		_persistence_initialize_message_vh();
		if (_persistence_message_vh.isCoordinatedWithProperty() || _persistence_message_vh.isNewlyWeavedValueHolder()) {
			BID_DESADVMessage message = _persistence_get_message();
			if (message != _persistence_message_vh.getValue()) {
				_persistence_set_message(message);
			}
		}
		return _persistence_message_vh;
	}

	/**
	 * Installs a holder supplied by the persistence layer. If that holder is already loaded, its
	 * value is copied into the field. If not, the field is cleared, so the next read goes through
	 * the holder and triggers the lazy load.
	 */
	public void _persistence_set_message_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_message_vh = value;
		if (value.isInstantiated()) {
			BID_DESADVMessage message = _persistence_get_message();
			Object newValue = value.getValue();
			if (message != newValue) {
				_persistence_set_message((BID_DESADVMessage) newValue);
			}
		} else {
			this.message = null;
		}
	}

	/**
	 * Reads through the value holder rather than the field, which is what makes the lazy load
	 * happen. The result is stored back into the field as a cache.
	 */
	public BID_DESADVMessage _persistence_get_message() {
		_persistence_checkFetched("message");
		_persistence_initialize_message_vh();
		message = (BID_DESADVMessage) _persistence_message_vh.getValue();
		return message;
	}

	/**
	 * Updates both the field and the holder, so later reads through either one return the same
	 * message.
	 */
	public void _persistence_set_message(BID_DESADVMessage message) {
		_persistence_checkFetchedForSet("message");
		_persistence_initialize_message_vh();
		this.message = (BID_DESADVMessage) _persistence_message_vh.getValue();
		this.message = message;
		_persistence_message_vh.setValue(message);
	}

	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}

	/**
	 * Also called by fillContent during prePersist, which resets the flag to false before the
	 * first insert.
	 */
	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		this.processed = processed;
	}

	public long _persistence_get_superiorItemNumber() {
		_persistence_checkFetched("superiorItemNumber");
		return superiorItemNumber;
	}

	public void _persistence_set_superiorItemNumber(long superiorItemNumber) {
		_persistence_checkFetchedForSet("superiorItemNumber");
		this.superiorItemNumber = superiorItemNumber;
	}

	public String _persistence_get_bonusCode() {
		_persistence_checkFetched("bonusCode");
		return bonusCode;
	}

	public void _persistence_set_bonusCode(String bonusCode) {
		_persistence_checkFetchedForSet("bonusCode");
		this.bonusCode = bonusCode;
	}

	public java.util.List _persistence_get_referenceItems() {
		_persistence_checkFetched("referenceItems");
		return referenceItems;
	}

	/**
	 * Raw write used by dispose to drop the list. Nulling it here is safe for later reads because
	 * internalGetReferenceItems recreates an empty list on demand.
	 */
	public void _persistence_set_referenceItems(java.util.List referenceItems) {
		_persistence_checkFetchedForSet("referenceItems");
		this.referenceItems = referenceItems;
	}

}
