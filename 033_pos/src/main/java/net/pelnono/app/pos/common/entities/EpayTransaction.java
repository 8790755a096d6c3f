package net.pelnono.app.pos.common.entities;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.Lob;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * Persistent record of one epay transaction. Every public accessor stops working once the object
 * is disposed, and all field access goes through the _persistence_ accessors so fetch checks and
 * change notification see each read and write.
 */
@Entity
@Table(name = "EPAY_TRANSACTION", indexes = { @Index(name = "EPAY_TRANSACTIONPOS_INDEX", columnList = "POSITION_ID") })
public class EpayTransaction extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	// Runs first in every public getter and setter, so a disposed instance throws instead of
	// returning stale or default values.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
	public void dispose() {
		// Disposing twice does nothing. The entity owns no contained objects, so only the base
		// state is released.
		if (isDisposed()) {
			return;
		}
		// --- nothing to do here! all containment relations need to be considered here!

		super.dispose();
	}

	// Covered by EPAY_TRANSACTIONPOS_INDEX, so lookups by position ID do not have to scan the
	// table.
	@Column(name = "POSITION_ID")
	private String positionId;

	// Mapped as TIMESTAMP, so the time of day is kept as well as the date.
	@Column(name = "TRANSACTION_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private Date transactionTime;

	@Column(name = "TYPE")
	private String type;

	@Column(name = "TRANSACTION_ID")
	private String transactionId;

	@Column(name = "TERMINAL_ID")
	private String terminalId;

	@Column(name = "EAN")
	private String ean;

	@Column(name = "PAN")
	private String pan;

	// Primitive double, so an amount that was never set reads as 0.0, never null, and cannot be
	// told apart from a real zero.
	@Column(name = "AMOUNT")
	private double amount;

	@Column(name = "CURRENCY")
	private String currency;

	// Primitive int, so a transaction with no result yet reports 0.
	@Column(name = "RESULT_CODE")
	private int resultCode;

	@Column(name = "RESULT_TEXT")
	private String resultText;

	@Column(name = "AID")
	private String aid;

	@Column(name = "PIN")
	private String pin;

	@Column(name = "SERIAL_NUMBER")
	private String serialNumber;

	// Like amount, an unset value reads as 0.0.
	@Column(name = "NEW_AMOUNT")
	private double newAmount;

	// No @Enumerated is given, so the JPA default ORDINAL mapping applies and the column holds the
	// constant's position in EpayTransactionState.
	@Column(name = "STATUS")
	private EpayTransactionState status;

	// Loaded eagerly with the row even though it is a LOB. The getter returns the stored array
	// itself, so editing its bytes in place skips the setter and its change notification; pass a
	// new array to setReceiptLines instead.
	@Column(name = "RECEIPT_LINES")
	@Lob
	@Basic(fetch = FetchType.EAGER)
	@Properties(properties = @Property(key = "type", value="richTextArea"  ))
	@Valid
	private byte[] receiptLines;

	/**
	 * Returns the positionId of this epay transaction.
	 * 
	 * @return the positionId
	 */
	public String getPositionId() {
		checkDisposed();
		return _persistence_get_positionId();
	}

	/**
	 * Sets the positionId of this epay transaction.
	 * 
	 * @param positionId
	 *            the new positionId
	 */
	public void setPositionId(String positionId) {
		checkDisposed();
		// Routed through the tracking setter so the change is reported while the old value is
		// still in the field.
		_persistence_set_positionId(positionId);
	}

	/**
	 * Returns the transactionTime of this epay transaction.
	 * 
	 * @return the transactionTime
	 */
	public Date getTransactionTime() {
		checkDisposed();
		return _persistence_get_transactionTime();
	}

	/**
	 * Sets the transactionTime of this epay transaction.
	 * 
	 * @param transactionTime
	 *            the new transactionTime
	 */
	public void setTransactionTime(Date transactionTime) {
		checkDisposed();
		_persistence_set_transactionTime(transactionTime);
	}

	/**
	 * Returns the type of this epay transaction.
	 * 
	 * @return the type
	 */
	public String getType() {
		checkDisposed();
		return _persistence_get_type();
	}

	/**
	 * Sets the type of this epay transaction.
	 * 
	 * @param type
	 *            the new type
	 */
	public void setType(String type) {
		checkDisposed();
		_persistence_set_type(type);
	}

	/**
	 * Returns the transactionId of this epay transaction.
	 * 
	 * @return the transactionId
	 */
	public String getTransactionId() {
		checkDisposed();
		return _persistence_get_transactionId();
	}

	/**
	 * Sets the transactionId of this epay transaction.
	 * 
	 * @param transactionId
	 *            the new transactionId
	 */
	public void setTransactionId(String transactionId) {
		checkDisposed();
		_persistence_set_transactionId(transactionId);
	}

	/**
	 * Returns the terminalId of this epay transaction.
	 * 
	 * @return the terminalId
	 */
	public String getTerminalId() {
		checkDisposed();
		return _persistence_get_terminalId();
	}

	/**
	 * Sets the terminalId of this epay transaction.
	 * 
	 * @param terminalId
	 *            the new terminalId
	 */
	public void setTerminalId(String terminalId) {
		checkDisposed();
		_persistence_set_terminalId(terminalId);
	}

	/**
	 * Returns the ean of this epay transaction.
	 * 
	 * @return the ean
	 */
	public String getEan() {
		checkDisposed();
		return _persistence_get_ean();
	}

	/**
	 * Sets the ean of this epay transaction.
	 * 
	 * @param ean
	 *            the new ean
	 */
	public void setEan(String ean) {
		checkDisposed();
		_persistence_set_ean(ean);
	}

	/**
	 * Returns the pan of this epay transaction.
	 * 
	 * @return the pan
	 */
	public String getPan() {
		checkDisposed();
		return _persistence_get_pan();
	}

	/**
	 * Sets the pan of this epay transaction.
	 * 
	 * @param pan
	 *            the new pan
	 */
	public void setPan(String pan) {
		checkDisposed();
		_persistence_set_pan(pan);
	}

	/**
	 * Returns the amount of this epay transaction.
	 * 
	 * @return the amount
	 */
	public double getAmount() {
		checkDisposed();
		return _persistence_get_amount();
	}

	/**
	 * Sets the amount of this epay transaction.
	 * 
	 * @param amount
	 *            the new amount
	 */
	public void setAmount(double amount) {
		checkDisposed();
		_persistence_set_amount(amount);
	}

	/**
	 * Returns the currency of this epay transaction.
	 * 
	 * @return the currency
	 */
	public String getCurrency() {
		checkDisposed();
		return _persistence_get_currency();
	}

	/**
	 * Sets the currency of this epay transaction.
	 * 
	 * @param currency
	 *            the new currency
	 */
	public void setCurrency(String currency) {
		checkDisposed();
		_persistence_set_currency(currency);
	}

	/**
	 * Returns the resultCode of this epay transaction.
	 * 
	 * @return the resultCode
	 */
	public int getResultCode() {
		checkDisposed();
		return _persistence_get_resultCode();
	}

	/**
	 * Sets the resultCode of this epay transaction.
	 * 
	 * @param resultCode
	 *            the new resultCode
	 */
	public void setResultCode(int resultCode) {
		checkDisposed();
		_persistence_set_resultCode(resultCode);
	}

	/**
	 * Returns the resultText of this epay transaction.
	 * 
	 * @return the resultText
	 */
	public String getResultText() {
		checkDisposed();
		return _persistence_get_resultText();
	}

	/**
	 * Sets the resultText of this epay transaction.
	 * 
	 * @param resultText
	 *            the new resultText
	 */
	public void setResultText(String resultText) {
		checkDisposed();
		_persistence_set_resultText(resultText);
	}

	/**
	 * Returns the aid of this epay transaction.
	 * 
	 * @return the aid
	 */
	public String getAid() {
		checkDisposed();
		return _persistence_get_aid();
	}

	/**
	 * Sets the aid of this epay transaction.
	 * 
	 * @param aid
	 *            the new aid
	 */
	public void setAid(String aid) {
		checkDisposed();
		_persistence_set_aid(aid);
	}

	/**
	 * Returns the pin of this epay transaction.
	 * 
	 * @return the pin
	 */
	public String getPin() {
		checkDisposed();
		return _persistence_get_pin();
	}

	/**
	 * Sets the pin of this epay transaction.
	 * 
	 * @param pin
	 *            the new pin
	 */
	public void setPin(String pin) {
		checkDisposed();
		_persistence_set_pin(pin);
	}

	/**
	 * Returns the serialNumber of this epay transaction.
	 * 
	 * @return the serialNumber
	 */
	public String getSerialNumber() {
		checkDisposed();
		return _persistence_get_serialNumber();
	}

	/**
	 * Sets the serialNumber of this epay transaction.
	 * 
	 * @param serialNumber
	 *            the new serialNumber
	 */
	public void setSerialNumber(String serialNumber) {
		checkDisposed();
		_persistence_set_serialNumber(serialNumber);
	}

	/**
	 * Returns the newAmount of this epay transaction.
	 * 
	 * @return the newAmount
	 */
	public double getNewAmount() {
		checkDisposed();
		return _persistence_get_newAmount();
	}

	/**
	 * Sets the newAmount of this epay transaction.
	 * 
	 * @param newAmount
	 *            the new newAmount
	 */
	public void setNewAmount(double newAmount) {
		checkDisposed();
		_persistence_set_newAmount(newAmount);
	}

	/**
	 * Returns the status of this epay transaction.
	 * 
	 * @return the status
	 */
	public EpayTransactionState getStatus() {
		checkDisposed();
		return _persistence_get_status();
	}

	/**
	 * Sets the status of this epay transaction.
	 * 
	 * @param status
	 *            the new status
	 */
	public void setStatus(EpayTransactionState status) {
		checkDisposed();
		_persistence_set_status(status);
	}

	/**
	 * Returns the receiptLines of this epay transaction.
	 * 
	 * @return the receiptLines
	 */
	public byte[] getReceiptLines() {
		checkDisposed();
		return _persistence_get_receiptLines();
	}

	/**
	 * Sets the receiptLines of this epay transaction.
	 * 
	 * @param receiptLines
	 *            the new receiptLines
	 */
	public void setReceiptLines(byte[] receiptLines) {
		checkDisposed();
		// The caller's array is stored as is, so changes the caller makes to it later also change
		// this entity, with no notification.
		_persistence_set_receiptLines(receiptLines);
	}

	// --- method is called, when the containing entity is removed
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * The serial version UID for this class.
	 */
	static final long serialVersionUID = 5415810062031212879L;

	// Clears tracking state after the base copy so the clone is not tied to the original's
	// listener, fetch group, session or primary key.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;

		return this;
	}

	@Override
	public Object _persistence_new(
			PersistenceObject original) {
		// Overriding keeps the runtime type EpayTransaction for the new instance rather than the
		// base class.
		return new EpayTransaction(original);
	}

	public EpayTransaction(
			PersistenceObject original) {
		super(original);
	}

	// No-argument constructor, which JPA requires for instances it builds from rows.
	public EpayTransaction() {
		super();
	}

	// Read by attribute name. Primitive fields come back boxed as Double or Integer. Names not
	// listed here fall through to BaseUUID.
	@Override
	public Object _persistence_get(String attribute) {
		if (attribute == "resultText") {
			return this.resultText;
		}
		if (attribute == "amount") {
			return this.amount;
		}
		if (attribute == "serialNumber") {
			return this.serialNumber;
		}
		if (attribute == "receiptLines") {
			return this.receiptLines;
		}
		if (attribute == "resultCode") {
			return this.resultCode;
		}
		if (attribute == "terminalId") {
			return this.terminalId;
		}
		if (attribute == "transactionTime") {
			return this.transactionTime;
		}
		if (attribute == "type") {
			return this.type;
		}
		if (attribute == "transactionId") {
			return this.transactionId;
		}
		if (attribute == "ean") {
			return this.ean;
		}
		if (attribute == "positionId") {
			return this.positionId;
		}
		if (attribute == "pin") {
			return this.pin;
		}
		if (attribute == "currency") {
			return this.currency;
		}
		if (attribute == "newAmount") {
			return this.newAmount;
		}
		if (attribute == "pan") {
			return this.pan;
		}
		if (attribute == "aid") {
			return this.aid;
		}
		if (attribute == "status") {
			return this.status;
		}
		return super._persistence_get(attribute);
	}

	// Write by attribute name that sets the field directly, with no change notification. The casts
	// unbox primitives, so null or a wrong wrapper type for amount, resultCode or newAmount
	// throws.
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "resultText") {
			this.resultText = (String) value;
			return;
		}
		if (attribute == "amount") {
			this.amount = (double) value;
			return;
		}
		if (attribute == "serialNumber") {
			this.serialNumber = (String) value;
			return;
		}
		if (attribute == "receiptLines") {
			this.receiptLines = (byte[]) value;
			return;
		}
		if (attribute == "resultCode") {
			this.resultCode = (int) value;
			return;
		}
		if (attribute == "terminalId") {
			this.terminalId = (String) value;
			return;
		}
		if (attribute == "transactionTime") {
			this.transactionTime = (Date) value;
			return;
		}
		if (attribute == "type") {
			this.type = (String) value;
			return;
		}
		if (attribute == "transactionId") {
			this.transactionId = (String) value;
			return;
		}
		if (attribute == "ean") {
			this.ean = (String) value;
			return;
		}
		if (attribute == "positionId") {
			this.positionId = (String) value;
			return;
		}
		if (attribute == "pin") {
			this.pin = (String) value;
			return;
		}
		if (attribute == "currency") {
			this.currency = (String) value;
			return;
		}
		if (attribute == "newAmount") {
			this.newAmount = (double) value;
			return;
		}
		if (attribute == "pan") {
			this.pan = (String) value;
			return;
		}
		if (attribute == "aid") {
			this.aid = (String) value;
			return;
		}
		if (attribute == "status") {
			this.status = (EpayTransactionState) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	// Each tracked read first runs the fetch check for its own attribute name.
	public String _persistence_get_resultText() {
		_persistence_checkFetched("resultText");
		return this.resultText;
	}

	public void _persistence_set_resultText(String resultText) {
		// The fetch check comes first. The change is then reported while the field still holds the
		// old value; assigning before _persistence_propertyChange would report the new value as
		// the old one.
		_persistence_checkFetchedForSet("resultText");
		_persistence_propertyChange("resultText", this.resultText,
				resultText);
		this.resultText = resultText;
	}

	public double _persistence_get_amount() {
		_persistence_checkFetched("amount");
		return this.amount;
	}

	public void _persistence_set_amount(double amount) {
		_persistence_checkFetchedForSet("amount");
		// Primitives are boxed because the change notification takes objects.
		_persistence_propertyChange("amount", Double.valueOf(this.amount),
				Double.valueOf(amount));
		this.amount = amount;
	}

	public String _persistence_get_serialNumber() {
		_persistence_checkFetched("serialNumber");
		return this.serialNumber;
	}

	public void _persistence_set_serialNumber(String serialNumber) {
		_persistence_checkFetchedForSet("serialNumber");
		_persistence_propertyChange("serialNumber", this.serialNumber,
				serialNumber);
		this.serialNumber = serialNumber;
	}

	public byte[] _persistence_get_receiptLines() {
		_persistence_checkFetched("receiptLines");
		return this.receiptLines;
	}

	public void _persistence_set_receiptLines(byte[] receiptLines) {
		_persistence_checkFetchedForSet("receiptLines");
		_persistence_propertyChange("receiptLines", this.receiptLines,
				receiptLines);
		this.receiptLines = receiptLines;
	}

	public int _persistence_get_resultCode() {
		_persistence_checkFetched("resultCode");
		return this.resultCode;
	}

	public void _persistence_set_resultCode(int resultCode) {
		_persistence_checkFetchedForSet("resultCode");
		_persistence_propertyChange("resultCode", new Integer(this.resultCode),
				new Integer(resultCode));
		this.resultCode = resultCode;
	}

	public String _persistence_get_terminalId() {
		_persistence_checkFetched("terminalId");
		return this.terminalId;
	}

	public void _persistence_set_terminalId(String terminalId) {
		_persistence_checkFetchedForSet("terminalId");
		_persistence_propertyChange("terminalId", this.terminalId,
				terminalId);
		this.terminalId = terminalId;
	}

	public Date _persistence_get_transactionTime() {
		_persistence_checkFetched("transactionTime");
		return this.transactionTime;
	}

	public void _persistence_set_transactionTime(Date transactionTime) {
		_persistence_checkFetchedForSet("transactionTime");
		_persistence_propertyChange("transactionTime", this.transactionTime,
				transactionTime);
		this.transactionTime = transactionTime;
	}

	public String _persistence_get_type() {
		_persistence_checkFetched("type");
		return this.type;
	}

	public void _persistence_set_type(String type) {
		_persistence_checkFetchedForSet("type");
		_persistence_propertyChange("type", this.type, type);
		this.type = type;
	}

	public String _persistence_get_transactionId() {
		_persistence_checkFetched("transactionId");
		return this.transactionId;
	}

	public void _persistence_set_transactionId(String transactionId) {
		_persistence_checkFetchedForSet("transactionId");
		_persistence_propertyChange("transactionId", this.transactionId,
				transactionId);
		this.transactionId = transactionId;
	}

	public String _persistence_get_ean() {
		_persistence_checkFetched("ean");
		return this.ean;
	}

	public void _persistence_set_ean(String ean) {
		_persistence_checkFetchedForSet("ean");
		_persistence_propertyChange("ean", this.ean, ean);
		this.ean = ean;
	}

	public String _persistence_get_positionId() {
		_persistence_checkFetched("positionId");
		return this.positionId;
	}

	public void _persistence_set_positionId(String positionId) {
		_persistence_checkFetchedForSet("positionId");
		_persistence_propertyChange("positionId", this.positionId,
				positionId);
		this.positionId = positionId;
	}

	public String _persistence_get_pin() {
		_persistence_checkFetched("pin");
		return this.pin;
	}

	public void _persistence_set_pin(String pin) {
		_persistence_checkFetchedForSet("pin");
		_persistence_propertyChange("pin", this.pin, pin);
		this.pin = pin;
	}

	public String _persistence_get_currency() {
		_persistence_checkFetched("currency");
		return this.currency;
	}

	public void _persistence_set_currency(String currency) {
		_persistence_checkFetchedForSet("currency");
		_persistence_propertyChange("currency", this.currency,
				currency);
		this.currency = currency;
	}

	public double _persistence_get_newAmount() {
		_persistence_checkFetched("newAmount");
		return this.newAmount;
	}

	public void _persistence_set_newAmount(double newAmount) {
		_persistence_checkFetchedForSet("newAmount");
		_persistence_propertyChange("newAmount", Double.valueOf(this.newAmount),
				Double.valueOf(newAmount));
		this.newAmount = newAmount;
	}

	public String _persistence_get_pan() {
		_persistence_checkFetched("pan");
		return this.pan;
	}

	public void _persistence_set_pan(String pan) {
		_persistence_checkFetchedForSet("pan");
		_persistence_propertyChange("pan", this.pan, pan);
		this.pan = pan;
	}

	public String _persistence_get_aid() {
		_persistence_checkFetched("aid");
		return this.aid;
	}

	public void _persistence_set_aid(String aid) {
		_persistence_checkFetchedForSet("aid");
		_persistence_propertyChange("aid", this.aid, aid);
		this.aid = aid;
	}

	public EpayTransactionState _persistence_get_status() {
		_persistence_checkFetched("status");
		return this.status;
	}

	public void _persistence_set_status(EpayTransactionState status) {
		_persistence_checkFetchedForSet("status");
		_persistence_propertyChange("status", this.status, status);
		this.status = status;
	}
}
