/*
 * JPA entity stored in table WS53. Each row holds one feedback entry (ccid, customer order number,
 * return code and message text) and links many-to-one to a BID_OrderPlacementReplyCT. The public
 * getters and setters first reject use after dispose, then pass to the
 * _persistence_get_/_persistence_set_ accessors. Those accessors check fetch state, report old and
 * new values to the change listener, and then store the value. The reply is kept both in the reply
 * field and in a value holder, and the accessors keep the two in step for lazy loading. setReply
 * also updates the reply's feedbackItems collection so that both sides of the link agree.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * BID FeedbackArea entity.
 */
@Entity
@Table(name = "WS53")
public class BID_FeedbackAreaCT extends BaseSEQ implements IEntity,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Called first by each public accessor of a mapped field; once dispose has run it throws an
	 * unchecked RuntimeException, so a disposed entity can no longer be read or changed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
	public void dispose() {
		// Returns early when already disposed, so super.dispose is not reached a second time.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public BID_FeedbackAreaCT() {
		super();
	}

	/**
	 * seq
	 * 
	 */
	@SequenceGenerator(name = "WS53_SEQ")
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS53_SEQ")
	@Column(name = "SEQ")
	@Hidden
	private int seq;

	/**
	 * ccid
	 * 
	 */
	@Column(name = "CCID")
	private long ccid;

	/**
	 * customerOrderNumber
	 * 
	 */
	@Column(name = "CUSTOMER_ORDER_NUMBER")
	private int customerOrderNumber;

	/**
	 * messageReturnCode
	 * 
	 */
	@Column(name = "MESSAGE_RETURN_CODE")
	private String messageReturnCode;

	/**
	 * messageText
	 * 
	 */
	@Column(name = "MESSAGE_TEXT")
	private String messageText;

	/**
	 * reply
	 * 
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REPLY_ID")
	private BID_OrderPlacementReplyCT reply;

	@Override
	@PreRemove
	protected void preRemove() {

	}

	/**
	 * Getter delegate. 
	 */
	public int getSeq() {
		// Every public getter and setter below starts with this guard before touching persistence
		// state.
		checkDisposed();
		return _persistence_get_seq();
	}

	/**
	 * Setter delegate. 
	 */
	public void setSeq(int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}

	/**
	 * Getter delegate. 
	 */
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}

	/**
	 * Setter delegate. 
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}

	/**
	 * Getter delegate. 
	 */
	public int getCustomerOrderNumber() {
		checkDisposed();
		return _persistence_get_customerOrderNumber();
	}

	/**
	 * Setter delegate. 
	 */
	public void setCustomerOrderNumber(int customerOrderNumber) {
		checkDisposed();
		_persistence_set_customerOrderNumber(customerOrderNumber);
	}

	/**
	 * Getter delegate. 
	 */
	public String getMessageReturnCode() {
		checkDisposed();
		return _persistence_get_messageReturnCode();
	}

	/**
	 * Setter delegate. 
	 */
	public void setMessageReturnCode(String messageReturnCode) {
		checkDisposed();
		_persistence_set_messageReturnCode(messageReturnCode);
	}

	/**
	 * Getter delegate. 
	 */
	public String getMessageText() {
		checkDisposed();
		return _persistence_get_messageText();
	}

	/**
	 * Setter delegate. 
	 */
	public void setMessageText(String messageText) {
		checkDisposed();
		_persistence_set_messageText(messageText);
	}

	/**
	 * Getter delegate. 
	 */
	public BID_OrderPlacementReplyCT getReply() {
		checkDisposed();
		// Reads through the value holder, so with lazy fetching the first call may have to load
		// the reply.
		return _persistence_get_reply();
	}

	/**
	 * Setter delegate. 
	 */
	public void setReply(BID_OrderPlacementReplyCT reply) {
		checkDisposed();
		// Detach from the previous reply's feedbackItems first, otherwise the old reply would
		// still list this item after the move.
		if (_persistence_get_reply() != null) {
			_persistence_get_reply().internalRemoveFromFeedbackItems(this);
		}
		// internalSetReply changes only this side, so the collection updates around it keep both
		// sides consistent; e.g. moving from reply A to reply B removes this item from A's
		// collection and adds it to B's.
		internalSetReply(reply);
		// With a null argument this is skipped, leaving the item attached to no reply.
		if (_persistence_get_reply() != null) {
			_persistence_get_reply().internalAddToFeedbackItems(this);
		}
	}

	/**
	 * Sets only this side of the link, with no dispose check and no change to any feedbackItems
	 * collection, so calling it alone leaves the reply side out of step.
	 */
	public void internalSetReply(BID_OrderPlacementReplyCT reply) {
		_persistence_set_reply(reply);
	}

	/**
	 * Serialization version id; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	static final long serialVersionUID = -5633536270277777420L;

	/**
	 * Holder that owns the lazily loaded reply; it is transient and excluded from XML binding, so
	 * it is neither mapped to a column nor marshalled.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_reply_vh;

	/**
	  * {@inheritDoc}
	  * 
	  */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// the clone gets its own value holder
		if (_persistence_reply_vh != null) {
			_persistence_reply_vh = (WeavedAttributeValueHolderInterface) _persistence_reply_vh.clone();
		}
		// After cloning, the copy starts with no change listener, fetch group, session or cached
		// primary key.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	  * {@inheritDoc}
	  * 
	  */
	@Override
	public Object _persistence_new(PersistenceObject parameter) {
		 // Factory the persistence layer uses to get a fresh instance through the
		 // PersistenceObject constructor.
		 return new BID_FeedbackAreaCT(parameter);
	}

	/**
	 * Constructor used for weaving.
	 */
	public BID_FeedbackAreaCT(PersistenceObject parameter) {
		super(parameter);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		// Reads a field by attribute name without reflection, and unknown names fall through to
		// the superclass; reply returns the raw field directly, without going through the value
		// holder.
		if (attributeName == "messageText") {
			return messageText;
		}
		if (attributeName == "customerOrderNumber") {
			return customerOrderNumber;
		}
		if (attributeName == "messageReturnCode") {
			return messageReturnCode;
		}
		if (attributeName == "ccid") {
			return ccid;
		}
		if (attributeName == "reply") {
			return reply;
		}
		if (attributeName == "seq") {
			return seq;
		}
		return super._persistence_get(attributeName);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void _persistence_set(String attributeName, Object parameter) {
		// Writes a field by attribute name; the primitive fields are unboxed from Integer or Long
		// casts, so a null or wrongly typed parameter for customerOrderNumber, ccid or seq throws.
		if (attributeName == "messageText") {
			this.messageText = (String) parameter;
		} else if (attributeName == "customerOrderNumber") {
			this.customerOrderNumber = (Integer) parameter;
		} else if (attributeName == "messageReturnCode") {
			this.messageReturnCode = (String) parameter;
		} else if (attributeName == "ccid") {
			this.ccid = (Long) parameter;
		} else if (attributeName == "reply") {
			this.reply = (BID_OrderPlacementReplyCT) parameter;
		} else if (attributeName == "seq") {
			this.seq = (Integer) parameter;
		} else {
			super._persistence_set(attributeName, parameter);
		}
	}

	public String _persistence_get_messageText() {
		// Checks the fetch state of messageText before returning the field.
		_persistence_checkFetched("messageText");
		return messageText;
	}

	public void _persistence_set_messageText(String messageText) {
		_persistence_checkFetchedForSet("messageText");
		// The listener must see the old value, so the change is reported before the field is
		// overwritten.
		_persistence_propertyChange("messageText", this.messageText, messageText);
		this.messageText = messageText;
	}

	public int _persistence_get_customerOrderNumber() {
		_persistence_checkFetched("customerOrderNumber");
		return customerOrderNumber;
	}

	public void _persistence_set_customerOrderNumber(int customerOrderNumber) {
		_persistence_checkFetchedForSet("customerOrderNumber");
		// Primitives are boxed so the listener receives objects; e.g. changing 7 to 9 reports
		// Integer 7 and Integer 9.
		_persistence_propertyChange("customerOrderNumber", new Integer(this.customerOrderNumber), new Integer(customerOrderNumber));
		this.customerOrderNumber = customerOrderNumber;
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

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		// Same pattern as the int fields, boxing the long values as Long for the change event.
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}

	/**
	 * the weaver sets this code
	 */
	protected void _persistence_initialize_reply_vh() {
		// Creates the holder only once, wrapping the current field value and flagging it as new so
		// the holder getter syncs it on first access.
		if (_persistence_reply_vh == null) {
			_persistence_reply_vh = new ValueHolder(reply);
			_persistence_reply_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * the weaver sets this code
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_reply_vh() {
		_persistence_initialize_reply_vh();
		// When the holder mirrors the property or is newly created, re-read the reply and push it
		// into the holder if they differ, so callers get a holder with the current value.
		if (_persistence_reply_vh.isCoordinatedWithProperty() || _persistence_reply_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT new_reply = (net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT)_persistence_get_reply();
			if (new_reply != _persistence_reply_vh.getValue()) {
				_persistence_set_reply(new_reply);
			}
		}
		return _persistence_reply_vh;
	}

	/**
	 * the weaver sets this code
	 */
	public void _persistence_set_reply_vh(WeavedAttributeValueHolderInterface reply_vh) {
		_persistence_reply_vh = reply_vh;
		// An instantiated holder already carries its reply, so the field is synced to it;
		// otherwise the field is cleared and the value comes from the holder on the next read.
		if (_persistence_reply_vh.isInstantiated()) {
			net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT new_reply = (net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT)_persistence_get_reply();
			Object new_reply_vh_value = reply_vh.getValue();
			if (new_reply != new_reply_vh_value) {
				_persistence_set_reply((net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT) new_reply_vh_value);
			}
		} else {
			reply = null;
		}
	}

	public BID_OrderPlacementReplyCT _persistence_get_reply() {
		_persistence_checkFetched("reply");
		_persistence_initialize_reply_vh();
		// Reading through the holder may trigger the lazy load, and it also refreshes the field.
		reply = (BID_OrderPlacementReplyCT)_persistence_reply_vh.getValue();
		return reply;
	}

	public void _persistence_set_reply(BID_OrderPlacementReplyCT reply) {
		_persistence_checkFetchedForSet("reply");
		_persistence_initialize_reply_vh();
		// Refresh the field from the holder first, so the change event reports the real old reply
		// rather than a stale field value.
		this.reply = (BID_OrderPlacementReplyCT)_persistence_reply_vh.getValue();
		_persistence_propertyChange("reply", this.reply, reply);
		this.reply = reply;
		// Field and holder now both carry the new reply.
		_persistence_reply_vh.setValue(reply);
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
}
