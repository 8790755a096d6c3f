/*
 * JPA entity for one feedback record attached to an order placement reply, stored in table WS53,
 * holding the customer order and item numbers, a message return code and text, and a processed
 * flag. Each public accessor first rejects use after dispose, then goes through a
 * `_persistence_get_`/`_persistence_set_` pair that checks fetch groups and reports changes to
 * EclipseLink before touching the field. The many-to-one `reply` is lazy, so its field is kept in
 * step with a value holder on every read and write. `setReply` also updates the reply's side of
 * the link, and the pre-persist hook stamps the creation date and time.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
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
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS53")
public class BID_OrderPlacementFeedbackArea extends BaseSEQ
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {
	private static org.slf4j.Logger log = LoggerFactory.getLogger(BID_OrderPlacementFeedbackArea.class);

	private static org.eclipse.osbp.core.api.persistence.IPersistenceService persistenceService;

	static final long serialVersionUID = -1536766809815358582L;

	/**
	 * Name of the persistence unit this entity is mapped in.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Guard called first by every public getter and setter, so a disposed instance fails fast with
	 * a RuntimeException instead of reading or writing stale state.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: a second call returns early, so the superclass disposal runs at most once.
	 */
	@Dispose
	@Override
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Key taken from sequence WS53_SEQ; allocationSize 1 means each insert fetches exactly one new
	 * value rather than a cached block.
	 */
	@SequenceGenerator(name = "WS53_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS53_SEQ")
	@Column(name = "SEQ")
	@Hidden
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	@Column(name = "CUSTOMER_ORDER_NUMBER")
	private String customerOrderNumber;

	@Column(name = "CUSTOMER_ITEM_NUMBER")
	private long customerItemNumber;

	@Column(name = "MESSAGE_RETURN_CODE")
	private String messageReturnCode;

	@Column(name = "MESSAGE_TEXT")
	private String messageText;

	/**
	 * Owning side of the link to the reply; loaded lazily through `_persistence_reply_vh` rather
	 * than read directly.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REPLY_ID")
	private net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply reply;

	public BID_OrderPlacementFeedbackArea() {
		super();
	}

	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}

	public void setSeq(int seq) {
		checkDisposed();
		this._persistence_set_seq(seq);
	}

	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}

	public void setCcid(long ccid) {
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}

	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);
	}

	public String getCustomerOrderNumber() {
		checkDisposed();
		return _persistence_get_customerOrderNumber();
	}

	public void setCustomerOrderNumber(String customerOrderNumber) {
		checkDisposed();
		this._persistence_set_customerOrderNumber(customerOrderNumber);
	}

	public long getCustomerItemNumber() {
		checkDisposed();
		return _persistence_get_customerItemNumber();
	}

	public void setCustomerItemNumber(long customerItemNumber) {
		checkDisposed();
		this._persistence_set_customerItemNumber(customerItemNumber);
	}

	public String getMessageReturnCode() {
		checkDisposed();
		return _persistence_get_messageReturnCode();
	}

	public void setMessageReturnCode(String messageReturnCode) {
		checkDisposed();
		this._persistence_set_messageReturnCode(messageReturnCode);
	}

	public String getMessageText() {
		checkDisposed();
		return _persistence_get_messageText();
	}

	public void setMessageText(String messageText) {
		checkDisposed();
		this._persistence_set_messageText(messageText);
	}

	public net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply getReply() {
		checkDisposed();
		return this._persistence_get_reply();
	}

	/**
	 * Keeps both sides of the link consistent: detaches this item from the old reply's feedback
	 * items, stores the new reply, then registers with it. Passing null only detaches.
	 */
	public void setReply(net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply reply) {
		checkDisposed();
		if (this._persistence_get_reply() != null) {
			this._persistence_get_reply().internalRemoveFromFeedbackItems(this);
		}
		internalSetReply(reply);
		if (this._persistence_get_reply() != null) {
			this._persistence_get_reply().internalAddToFeedbackItems(this);
		}
	}

	/**
	 * Sets the reply without updating the reply's feedback items. Use the
	 * setter instead.
	 */
	public void internalSetReply(net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply reply) {
		this._persistence_set_reply(reply);
	}

	/**
	 * Called from the pre-persist hook, so every insert gets the current date and time as its
	 * creation stamp. `processed` is forced to false, which means a value of true set before the
	 * first persist does not survive the insert.
	 */
	public void fillContent() {
		Date _date = new Date();
		/*
		 * fill base attributes
		 */
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		/*
		 * Fill initial attributes
		 */
		this._persistence_set_processed(false);
	}

	@PreRemove
	@Override
	protected void preRemove() {
	}

	/**
	 * Returns a new empty list on each call; this entity has no superindex entities.
	 */
	public java.util.List<java.lang.Class<? extends IEntity>> getSuperindexEntities() {
		java.util.ArrayList<java.lang.Class<? extends IEntity>> superindexes = new java.util.ArrayList<java.lang.Class<? extends IEntity>>();
		return superindexes;
	}

	public void updateSuperindexes(javax.persistence.EntityManager entityManager,
			org.eclipse.osbp.dsl.common.datatypes.PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(javax.persistence.EntityManager entityManager) {
	}

	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * Runs before insert; a failure in `fillContent` is logged and then rethrown, so the persist
	 * still aborts.
	 */
	@PrePersist
	protected void prePersistHook() {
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
	 * Gives the clone its own copy of the lazy reply holder, so loading or setting the reply on
	 * one copy does not affect the other. It also clears listener, fetch group, session and
	 * primary key so the clone is detached from the original's change tracking.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();

		if (null != this._persistence_reply_vh) {
			_persistence_reply_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_reply_vh
					.clone();
		}

		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;

		return this;
	}

	/***************************************************************************************
	 * PersistenceObject implementation
	 **************************************************************************************/

	@Override
	public Object _persistence_new(PersistenceObject original) {
		// Factory the persistence layer uses to create empty instances; the original is not
		// consulted.
		return new BID_OrderPlacementFeedbackArea();
	}

	/**
	 * Reflective read by attribute name. The `==` checks compare references, so a match needs the
	 * same string instance as the literal; any other name falls through to the superclass.
	 */
	@Override
	public Object _persistence_get(String attribute) {
		if (attribute == "processed") {
			return this.processed;
		}
		if (attribute == "messageText") {
			return this.messageText;
		}
		if (attribute == "ccid") {
			return this.ccid;
		}
		if (attribute == "customerItemNumber") {
			return this.customerItemNumber;
		}
		if (attribute == "reply") {
			return this.reply;
		}
		if (attribute == "customerOrderNumber") {
			return this.customerOrderNumber;
		}
		if (attribute == "seq") {
			return this.seq;
		}
		if (attribute == "messageReturnCode") {
			return this.messageReturnCode;
		}
		return super._persistence_get(attribute);
	}

	/**
	 * Reflective write by attribute name. Primitive fields are unboxed, so a null value for
	 * processed, ccid, customerItemNumber or seq throws NullPointerException. Unmatched names are
	 * passed to the superclass.
	 */
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "processed") {
			this.processed = ((Boolean) value).booleanValue();
			return;
		}
		if (attribute == "messageText") {
			this.messageText = ((String) value);
			return;
		}
		if (attribute == "ccid") {
			this.ccid = ((Long) value).longValue();
			return;
		}
		if (attribute == "customerItemNumber") {
			this.customerItemNumber = ((Long) value).longValue();
			return;
		}
		if (attribute == "reply") {
			this.reply = ((net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply) value);
			return;
		}
		if (attribute == "customerOrderNumber") {
			this.customerOrderNumber = ((String) value);
			return;
		}
		if (attribute == "seq") {
			this.seq = ((Integer) value).intValue();
			return;
		}
		if (attribute == "messageReturnCode") {
			this.messageReturnCode = ((String) value);
			return;
		}
		super._persistence_set(attribute, value);
	}

	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}

	/**
	 * Change is reported with old and new values before assignment; reversing the order would hand
	 * the listener the new value as the old one.
	 */
	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = (boolean) processed;
	}

	public String _persistence_get_messageText() {
		_persistence_checkFetched("messageText");
		return messageText;
	}

	public void _persistence_set_messageText(String messageText) {
		_persistence_checkFetchedForSet("messageText");
		_persistence_propertyChange("messageText", this.messageText, messageText);
		this.messageText = messageText;
	}

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = (long) ccid;
	}

	public long _persistence_get_customerItemNumber() {
		_persistence_checkFetched("customerItemNumber");
		return customerItemNumber;
	}

	public void _persistence_set_customerItemNumber(long customerItemNumber) {
		_persistence_checkFetchedForSet("customerItemNumber");
		_persistence_propertyChange("customerItemNumber", new Long(this.customerItemNumber),
				new Long(customerItemNumber));
		this.customerItemNumber = (long) customerItemNumber;
	}

	/**
	 * Holder that loads and caches the reply; excluded from both the database mapping and XML
	 * binding.
	 */
	@XmlTransient
	@Transient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_reply_vh;

	/**
	 * Creates the holder on first need, wrapping whatever is currently in the field, and marks it
	 * newly created so `_persistence_get_reply_vh` will synchronise it.
	 */
	protected void _persistence_initialize_reply_vh() {
		if (_persistence_reply_vh == null) {
			_persistence_reply_vh = new org.eclipse.persistence.indirection.ValueHolder(this.reply);
			_persistence_reply_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * When the holder is coordinated with the field or newly created, the current reply is read
	 * and written back if it differs from the holder's value, so callers get a holder that matches
	 * the field.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_reply_vh() {
		_persistence_initialize_reply_vh();
		if (_persistence_reply_vh.isCoordinatedWithProperty()
				|| _persistence_reply_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply reply = this._persistence_get_reply();
			if (reply != _persistence_reply_vh.getValue()) {
				_persistence_set_reply(reply);
			}
		}
		return _persistence_reply_vh;
	}

	/**
	 * An instantiated holder supplies the reply value, which is copied into the field when it
	 * differs. An uninstantiated one leaves the field null until the holder is read.
	 */
	public void _persistence_set_reply_vh(
			org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface reply_vh) {
		_persistence_reply_vh = reply_vh;
		if (_persistence_reply_vh.isInstantiated()) {
			net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply reply = this._persistence_get_reply();
			Object value = _persistence_reply_vh.getValue();
			if (reply != value) {
				_persistence_set_reply(
						(net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply) _persistence_reply_vh.getValue());
			}
		} else {
			this.reply = null;
		}
	}

	/**
	 * Every read goes through the holder, which may load the reply, and overwrites the field with
	 * the result; the field alone is not authoritative.
	 */
	public net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply _persistence_get_reply() {
		_persistence_checkFetched("reply");
		_persistence_initialize_reply_vh();
		this.reply = (net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply) _persistence_reply_vh.getValue();
		return (net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply) this.reply;
	}

	/**
	 * The field is refreshed from the holder first so the change event reports the real previous
	 * reply, not a stale field value. The new reply is then stored in both the field and the
	 * holder.
	 */
	public void _persistence_set_reply(net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply reply) {
		_persistence_checkFetchedForSet("reply");
		_persistence_initialize_reply_vh();
		this.reply = (net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply) _persistence_reply_vh.getValue();
		_persistence_propertyChange("reply", this.reply, reply);
		this.reply = (net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply) reply;
		_persistence_reply_vh.setValue(reply);
	}

	public String _persistence_get_customerOrderNumber() {
		_persistence_checkFetched("customerOrderNumber");
		return customerOrderNumber;
	}

	public void _persistence_set_customerOrderNumber(String customerOrderNumber) {
		_persistence_checkFetchedForSet("customerOrderNumber");
		_persistence_propertyChange("customerOrderNumber", this.customerOrderNumber, customerOrderNumber);
		this.customerOrderNumber = customerOrderNumber;
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = (int) seq;
	}

	public String _persistence_get_messageReturnCode() {
		_persistence_checkFetched("messageReturnCode");
		return messageReturnCode;
	}

	public void _persistence_set_messageReturnCode(String messageReturnCode) {
		_persistence_checkFetchedForSet("messageReturnCode");
		_persistence_propertyChange("messageReturnCode", this.messageReturnCode, messageReturnCode);
		this.messageReturnCode = messageReturnCode;
	}

}
