/*
 * Persists one reference entry of a despatch advice as a row of table WS55, linked to one message
 * and one advice item through lazily loaded many-to-one links. Public accessors first reject
 * disposed objects and then delegate to the _persistence_ accessors. Those accessors report each
 * change with old and new values and keep the two links in value holders that stay in step with
 * their fields. The relationship setters also update the reference item collections on the other
 * side, while the internalSet methods change only this side. Before each insert the prePersist
 * hook stamps creation date and time, derives referenceTime from referenceDate and resets
 * processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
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
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS55")
public class BID_DESADVReferenceListItem extends BaseSEQ implements IEntity,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Used only by prePersistHook, to log a failure before rethrowing it.
	 */
	private static Logger log = LoggerFactory
			.getLogger(BID_DESADVReferenceListItem.class);

	private static IPersistenceService persistenceService;

	/**
	 * With allocationSize 1 each new row draws a single value from WS55_SEQ, so no block of values
	 * is reserved ahead.
	 */
	@SequenceGenerator(name = "WS55_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS55_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	@Column(name = "REFERENCE_CODE")
	private String referenceCode;

	@Column(name = "REFERENCE_NUMBER")
	private String referenceNumber;

	/**
	 * Stored as a date column; fillContent derives referenceTime from this value whenever it is
	 * set.
	 */
	@Column(name = "REFERENCE_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(properties = { @Property(key = "date_time", value = "SECOND") })
	@Valid
	private Date referenceDate;

	/**
	 * Callers need not set this before insert: fillContent overwrites it from referenceDate when
	 * that is non-null, and with a null referenceDate it keeps its current value, e.g. 0 on a new
	 * item.
	 */
	@Column(name = "REFERENCE_TIME")
	private int referenceTime;

	@Column(name = "ITEM_NUMBER")
	private long itemNumber;

	/**
	 * Loaded lazily through MESSAGE_ID and mirrored by _persistence_message_vh; read it through
	 * getMessage or _persistence_get_message, which refresh the field from the holder.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MESSAGE_ID")
	private BID_DESADVMessage message;

	/**
	 * Same lazy pattern as message, joined through ADVICE_ITEM_ID and mirrored by
	 * _persistence_adviceItem_vh.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ADVICE_ITEM_ID")
	private BID_DESADVDespatchAdviceItem adviceItem;

	static final long serialVersionUID = -1086266752557087768L;

	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Guard at the start of every public property getter and setter, though not of the internalSet
	 * methods; the exception text includes this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder(
					"Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose is a no-op because of this early return, so only the first call reaches
		// super.dispose; accessors then throw whenever isDisposed reports true.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}

	public void setSeq(int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}

	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}

	public void setCcid(long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}

	/**
	*    flag shows message processed 
	*/
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}

	/**
	* this is the reference reference code
	*/
	public String getReferenceCode() {
		checkDisposed();
		return _persistence_get_referenceCode();
	}

	public void setReferenceCode(String referenceCode) {
		checkDisposed();
		_persistence_set_referenceCode(referenceCode);
	}

	/**
	*    this is the reference reference number 
	*/
	public String getReferenceNumber() {
		checkDisposed();
		return _persistence_get_referenceNumber();
	}

	public void setReferenceNumber(String referenceNumber) {
		checkDisposed();
		_persistence_set_referenceNumber(referenceNumber);
	}

	/**
	*    this is the reference reference date 
	*/
	public Date getReferenceDate() {
		checkDisposed();
		return _persistence_get_referenceDate();
	}

	public void setReferenceDate(Date referenceDate) {
		checkDisposed();
		_persistence_set_referenceDate(referenceDate);
	}

	/**
	*    this is the reference reference time 
	*/
	public int getReferenceTime() {
		checkDisposed();
		return _persistence_get_referenceTime();
	}

	public void setReferenceTime(int referenceTime) {
		checkDisposed();
		_persistence_set_referenceTime(referenceTime);
	}

	/**
	* this is the identification of the line item
	*/
	public long getItemNumber() {
		checkDisposed();
		return _persistence_get_itemNumber();
	}

	public void setItemNumber(long itemNumber) {
		checkDisposed();
		_persistence_set_itemNumber(itemNumber);
	}

	public BID_DESADVMessage getMessage() {
		checkDisposed();
		return _persistence_get_message();
	}

	/**
	* Sets the message and keeps the opposite side's reference items in sync.
	*/
	public void setMessage(BID_DESADVMessage message) {
		checkDisposed();
		// Order matters: the item leaves the old message's reference items, the field switches,
		// then it joins the new one; moving from message A to B calls
		// A.internalRemoveFromReferenceItems(this) and then B.internalAddToReferenceItems(this),
		// while passing null only removes it from A.
		if (this._persistence_get_message() != null) {
			this._persistence_get_message().internalRemoveFromReferenceItems(
					this);
		}
		internalSetMessage(message);
		if (this._persistence_get_message() != null) {
			this._persistence_get_message().internalAddToReferenceItems(this);
		}
	}

	/**
	 * Changes only this side's reference; unlike setMessage it skips the disposed check and leaves
	 * the message's reference items untouched.
	 */
	public void internalSetMessage(BID_DESADVMessage message) {
		_persistence_set_message(message);
	}

	public BID_DESADVDespatchAdviceItem getAdviceItem() {
		checkDisposed();
		return _persistence_get_adviceItem();
	}

	/**
	* Sets the advice item and keeps the opposite side's reference items in sync.
	*/
	public void setAdviceItem(BID_DESADVDespatchAdviceItem adviceItem) {
		checkDisposed();
		// Same remove, switch, add order as setMessage, applied to the advice item's reference
		// items; null only detaches from the old advice item.
		if (this._persistence_get_adviceItem() != null) {
			this._persistence_get_adviceItem()
					.internalRemoveFromReferenceItems(this);
		}
		internalSetAdviceItem(adviceItem);
		if (this._persistence_get_adviceItem() != null) {
			this._persistence_get_adviceItem().internalAddToReferenceItems(
					this);
		}
	}

	/**
	 * Writes field and holder only, with no disposed check and no update of the advice item's
	 * collection.
	 */
	public void internalSetAdviceItem(BID_DESADVDespatchAdviceItem adviceItem) {
		_persistence_set_adviceItem(adviceItem);
	}

	public void fillContent() {

		// Called from prePersistHook before each insert; one Date feeds both creation fields so
		// date and time describe the same instant.
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		// referenceTime is recomputed only when referenceDate is set; a null date leaves the
		// stored time as it is.
		if (_persistence_get_referenceDate() != null) {
			_persistence_set_referenceTime(DateHelper
					.getTime(_persistence_get_referenceDate()));
		}
		// Every insert starts unprocessed: a true value set before persisting is reset to false
		// here.
		_persistence_set_processed(false);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// Returns a new empty list on each call; with no superindexes, updateSuperindexes and
		// fullyRebuildSuperindexes do nothing.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager,
			PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {

	}

	public static boolean needsFullySuperindexRebuild() {
		// Always false, so no full superindex rebuild is requested for this entity.
		return false;
	}

	@PrePersist
	protected void prePersistHook() {
		// An exception from fillContent is logged and rethrown, so the persist fails instead of
		// inserting a row with incomplete content; since fillContent declares no checked
		// exceptions, the rethrow compiles as an unchecked throw.
		try {
			this.fillContent();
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
	 * Holds the lazily loaded advice item; created on demand by
	 * _persistence_initialize_adviceItem_vh and kept in step with the adviceItem field.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_adviceItem_vh;

	/**
	 * Holds the lazily loaded message, handled exactly as the advice item holder.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_message_vh;

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Each holder is replaced by its clone, so the copy does not share the same holder object
		// with the source.
		if (_persistence_adviceItem_vh != null) {
			_persistence_adviceItem_vh = (WeavedAttributeValueHolderInterface) _persistence_adviceItem_vh
					.clone();
		}
		if (_persistence_message_vh != null) {
			_persistence_message_vh = (WeavedAttributeValueHolderInterface) _persistence_message_vh
					.clone();
		}
		// The copy starts without the source's listener, fetch group, session and primary key.
		_persistence_listener = null;

		_persistence_fetchGroup = null;

		_persistence_session = null;

		_persistence_primaryKey = null;

		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Returns a fresh empty instance; the argument is not used.
		return new BID_DESADVReferenceListItem();
	}

	@Override
	public Object _persistence_get(String attribute) {
		// Dispatches on the attribute name and returns primitives boxed, e.g. itemNumber as a Long
		// and processed as a Boolean; any other name falls through to the base class.
		if (attribute == "itemNumber") {
			return this.itemNumber;
		}

		if (attribute == "adviceItem") {
			return this.adviceItem;
		}

		if (attribute == "message") {
			return this.message;
		}

		if (attribute == "processed") {
			return this.processed;
		}

		if (attribute == "referenceTime") {
			return this.referenceTime;
		}
		if (attribute == "ccid") {
			return this.ccid;
		}

		if (attribute == "referenceNumber") {
			return this.referenceNumber;
		}

		if (attribute == "referenceCode") {
			return this.referenceCode;
		}

		if (attribute == "referenceDate") {
			return this.referenceDate;
		}

		if (attribute == "seq") {
			return this.seq;
		}

		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		// Each value is cast to its wrapper type and unboxed, so it must be non-null and of that
		// type, e.g. a Long for itemNumber, or a ClassCastException or NullPointerException
		// follows. These assignments write fields directly, with no change event and, for the two
		// links, no update of the value holders.
		if (attribute == "itemNumber") {
			this.itemNumber = (Long) value;
			return;
		}

		if (attribute == "adviceItem") {
			this.adviceItem = (BID_DESADVDespatchAdviceItem) value;
			return;
		}

		if (attribute == "message") {
			this.message = (BID_DESADVMessage) value;
			return;
		}

		if (attribute == "processed") {
			this.processed = (Boolean) value;
			return;
		}

		if (attribute == "referenceTime") {
			this.referenceTime = (Integer) value;
			return;
		}
		if (attribute == "ccid") {
			this.ccid = (Long) value;
			return;
		}

		if (attribute == "referenceNumber") {
			this.referenceNumber = (String) value;
			return;
		}

		if (attribute == "referenceCode") {
			this.referenceCode = (String) value;
			return;
		}

		if (attribute == "referenceDate") {
			this.referenceDate = (Date) value;
			return;
		}

		if (attribute == "seq") {
			this.seq = (Integer) value;
			return;
		}

		super._persistence_set(attribute, value);
	}

	/**
	 *    the line item sequence number 
	 */
	public long _persistence_get_itemNumber() {
		// Runs the base fetch check for this attribute name before returning the plain field.
		_persistence_checkFetched("itemNumber");
		return itemNumber;
	}

	public void _persistence_set_itemNumber(long itemNumber) {
		_persistence_checkFetchedForSet("itemNumber");
		// The old value is boxed and passed before the field is overwritten; every scalar setter
		// below keeps this check, notify, assign order.
		_persistence_propertyChange("itemNumber", new Long(this.itemNumber),
				new Long(itemNumber));
		this.itemNumber = itemNumber;
	}

	protected void _persistence_initialize_adviceItem_vh() {
		// Created only once, wrapping whatever the field holds at that moment, and flagged as
		// newly created so _persistence_get_adviceItem_vh resynchronises it.
		if (_persistence_adviceItem_vh == null) {
			_persistence_adviceItem_vh = new ValueHolder(adviceItem);
			_persistence_adviceItem_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_adviceItem_vh() {
		_persistence_initialize_adviceItem_vh();
		// For a holder just created here or one coordinated with the property, the value read
		// through the getter is written back through the setter when it differs from the holder's,
		// keeping field, holder and change events consistent.
		if (_persistence_adviceItem_vh.isCoordinatedWithProperty()
				|| _persistence_adviceItem_vh.isNewlyWeavedValueHolder()) {
			// re-sync the value holder with the current attribute value
			BID_DESADVDespatchAdviceItem adviceItemInner = _persistence_get_adviceItem();
			if (adviceItemInner != _persistence_adviceItem_vh.getValue()) {
				_persistence_set_adviceItem(adviceItemInner);
			}
		}
		return _persistence_adviceItem_vh;
	}

	public void _persistence_set_adviceItem_vh(
			WeavedAttributeValueHolderInterface adviceItem_vh) {
		_persistence_adviceItem_vh = adviceItem_vh;
		// An instantiated holder brings its value into the field through the setter, which records
		// a change when the field differed; otherwise the field is cleared to null and the value
		// stays unloaded in the holder.
		if (_persistence_adviceItem_vh.isInstantiated()) {
			BID_DESADVDespatchAdviceItem adviceItemInner = _persistence_get_adviceItem();
			Object originalAdviceItemVH = _persistence_adviceItem_vh
					.getValue();
			if (adviceItemInner != originalAdviceItemVH) {
				_persistence_set_adviceItem((BID_DESADVDespatchAdviceItem) originalAdviceItemVH);
			}
		} else {
			this.adviceItem = null;
		}
	}

	public BID_DESADVDespatchAdviceItem _persistence_get_adviceItem() {
		_persistence_checkFetched("adviceItem");
		_persistence_initialize_adviceItem_vh();
		// The holder is the source of truth: every read overwrites the field with the holder's
		// value.
		this.adviceItem = (BID_DESADVDespatchAdviceItem) _persistence_adviceItem_vh
				.getValue();
		return this.adviceItem;
	}

	public void _persistence_set_adviceItem(
			BID_DESADVDespatchAdviceItem adviceItem) {
		_persistence_checkFetchedForSet("adviceItem");
		_persistence_initialize_adviceItem_vh();
		// Refreshing the field from the holder first makes the change event report the holder's
		// current value as the old one; field and holder then both receive the new value.
		this.adviceItem = (BID_DESADVDespatchAdviceItem) _persistence_adviceItem_vh
				.getValue();
		_persistence_propertyChange("adviceItem", this.adviceItem, adviceItem);
		this.adviceItem = adviceItem;
		_persistence_adviceItem_vh.setValue(adviceItem);
	}

	protected void _persistence_initialize_message_vh() {
		// Same one-time creation as the advice item holder, wrapping the current message field.
		if (_persistence_message_vh == null) {
			_persistence_message_vh = new ValueHolder(message);
			_persistence_message_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_message_vh() {
		_persistence_initialize_message_vh();
		// Same resynchronisation as _persistence_get_adviceItem_vh, applied to the message.
		if (_persistence_message_vh.isCoordinatedWithProperty()
				|| _persistence_message_vh.isNewlyWeavedValueHolder()) {
			// re-sync the value holder with the current attribute value
			BID_DESADVMessage messageInner = _persistence_get_message();
			if (messageInner != _persistence_message_vh.getValue()) {
				_persistence_set_message(messageInner);
			}
		}
		return _persistence_message_vh;
	}

	public void _persistence_set_message_vh(
			WeavedAttributeValueHolderInterface message_vh) {
		_persistence_message_vh = message_vh;
		// Same rule as for the advice item: an instantiated holder sets the field through the
		// setter, otherwise the field becomes null.
		if (_persistence_message_vh.isInstantiated()) {
			BID_DESADVMessage messageInner = _persistence_get_message();
			Object originalMessageVH = _persistence_message_vh.getValue();
			if (messageInner != originalMessageVH) {
				_persistence_set_message((BID_DESADVMessage) originalMessageVH);
			}
		} else {
			this.message = null;
		}
	}

	public BID_DESADVMessage _persistence_get_message() {
		_persistence_checkFetched("message");
		_persistence_initialize_message_vh();
		// As with the advice item, each read takes the message from the holder and overwrites the
		// field.
		this.message = (BID_DESADVMessage) _persistence_message_vh.getValue();
		return this.message;
	}

	public void _persistence_set_message(BID_DESADVMessage message) {
		_persistence_checkFetchedForSet("message");
		_persistence_initialize_message_vh();
		// The field is refreshed from the holder so the change event carries the holder's old
		// message before both are updated.
		this.message = (BID_DESADVMessage) _persistence_message_vh.getValue();
		_persistence_propertyChange("message", this.message, message);
		this.message = message;
		_persistence_message_vh.setValue(message);
	}

	/**
	 *    flag shows message processed 
	 */
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}

	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		// Boolean wrappers carry old and new values to the change event, as the Long and Integer
		// wrappers do for the numeric fields.
		_persistence_propertyChange("processed", new Boolean(this.processed),
				new Boolean(processed));
		this.processed = processed;
	}

	/**
	 *    this is the reference reference time 
	 */
	public int _persistence_get_referenceTime() {
		_persistence_checkFetched("referenceTime");
		return referenceTime;
	}

	public void _persistence_set_referenceTime(int referenceTime) {
		_persistence_checkFetchedForSet("referenceTime");
		_persistence_propertyChange("referenceTime", new Integer(
				this.referenceTime), new Integer(referenceTime));
		this.referenceTime = referenceTime;
	}

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}

	/**
	 *    this is the reference reference number 
	 */
	public String _persistence_get_referenceNumber() {
		_persistence_checkFetched("referenceNumber");
		return referenceNumber;
	}

	public void _persistence_set_referenceNumber(String referenceNumber) {
		_persistence_checkFetchedForSet("referenceNumber");
		_persistence_propertyChange("referenceNumber", this.referenceNumber,
				referenceNumber);
		this.referenceNumber = referenceNumber;
	}

	/**
	 *    this is the reference reference code 
	 */
	public String _persistence_get_referenceCode() {
		_persistence_checkFetched("referenceCode");
		return referenceCode;
	}

	public void _persistence_set_referenceCode(String referenceCode) {
		_persistence_checkFetchedForSet("referenceCode");
		_persistence_propertyChange("referenceCode", this.referenceCode,
				referenceCode);
		this.referenceCode = referenceCode;
	}

	/**
	 *    this is the reference reference date 
	 */
	public Date _persistence_get_referenceDate() {
		_persistence_checkFetched("referenceDate");
		return referenceDate;
	}

	public void _persistence_set_referenceDate(Date referenceDate) {
		_persistence_checkFetchedForSet("referenceDate");
		_persistence_propertyChange("referenceDate", this.referenceDate,
				referenceDate);
		this.referenceDate = referenceDate;
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(
				seq));
		this.seq = seq;
	}
}
