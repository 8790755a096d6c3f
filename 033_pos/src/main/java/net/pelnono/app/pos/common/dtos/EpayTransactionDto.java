/*
 * Holds the data of one electronic payment transaction as a bindable bean: identifiers, card and
 * terminal data, two amounts, a result code and text, a state from EpayTransactionState, and raw
 * receipt bytes. Every setter first refuses to work on a disposed object. It then logs the change
 * at debug level with the listener count, keeps the old value, stores the new one and fires a
 * property change carrying both, so bound listeners see each update. Getters never throw: on a
 * disposed object they only log, and they still return the stored value. Disposal, change events
 * and listener support come from the inherited base class.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class also registers as a PropertyChangeListener, and its propertyChange hands each event on
 * to the base class.
 */
@SuppressWarnings("all")
@IsDto
public class EpayTransactionDto extends BaseUUIDDto implements IDto, java.io.Serializable, PropertyChangeListener {

	// Members
	private static Logger log = LoggerFactory.getLogger(EpayTransactionDto.class);
	private java.lang.String positionId;
	@javax.validation.Valid
	private Date transactionTime;
	private java.lang.String type;
	private java.lang.String transactionId;
	private java.lang.String terminalId;
	private java.lang.String ean;
	private java.lang.String pan;
	/**
	 * Primitive, so it starts at 0.0 and cannot hold null; the setter boxes it to Double for the
	 * change event.
	 */
	private double amount;
	private java.lang.String currency;
	/**
	 * Starts at 0 until set; like amount, it is boxed for the change event.
	 */
	private int resultCode;
	private java.lang.String resultText;
	private java.lang.String aid;
	/**
	 * The setter masks this value in the debug log but still passes it to listeners unmasked.
	 */
	private java.lang.String pin;
	private java.lang.String serialNumber;
	private double newAmount;
	/**
	 * Null until set, so a new instance has no state at all rather than NEW.
	 */
	private EpayTransactionState status;
	/**
	 * The richTextArea type property is metadata read through the annotation, not by code in this
	 * class.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
		@org.eclipse.osbp.runtime.common.annotations.Property(
			key = "type",
			value = "richTextArea")
	})
	@javax.validation.Valid
	private byte[] receiptLines;

	public EpayTransactionDto() {
		// Called from the constructor so that collections exist before any setter runs; here it
		// reaches only the base class version.
		installLazyCollections();
	}

	/**
	 * This method initializes the lazy collections
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Every setter uses this guard, while getters use a log-only check, so reads after dispose
	 * still succeed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Makes repeated dispose calls no-ops, so the base class is disposed only once.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	// bean methods
	public java.lang.String getPositionId() {
		// Reading a disposed DTO is allowed and only reported at debug level; each getter below
		// repeats this pattern.
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.positionId;
	}

	public void setPositionId(java.lang.String positionId) {
		// Throws before anything changes, so a disposed DTO keeps its last values and fires no
		// event.
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.positionId != positionId) {
			log.debug("firePropertyChange(\"positionId\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.positionId, positionId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value must be read before the assignment, otherwise the event would report the
		// new value twice.
		java.lang.String oldPositionId = this.positionId;
		this.positionId = positionId;

		// Fired after the field is updated, so a listener that calls the getter already sees the
		// new value.
		firePropertyChange("positionId", oldPositionId, positionId);
	}

	public Date getTransactionTime() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.transactionTime;
	}

	/**
	 * The Date is stored as passed, so a caller that later mutates that same Date object changes
	 * this field without any event.
	 */
	public void setTransactionTime(Date transactionTime) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.transactionTime != transactionTime) {
			log.debug("firePropertyChange(\"transactionTime\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.transactionTime, transactionTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldTransactionTime = this.transactionTime;
		this.transactionTime = transactionTime;

		firePropertyChange("transactionTime", oldTransactionTime, transactionTime);
	}

	public java.lang.String getType() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.type;
	}

	public void setType(java.lang.String type) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.type != type) {
			log.debug("firePropertyChange(\"type\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.type, type, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldType = this.type;
		this.type = type;

		firePropertyChange("type", oldType, type);
	}

	public java.lang.String getTransactionId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.transactionId;
	}

	public void setTransactionId(java.lang.String transactionId) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.transactionId != transactionId) {
			log.debug("firePropertyChange(\"transactionId\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.transactionId, transactionId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldTransactionId = this.transactionId;
		this.transactionId = transactionId;

		firePropertyChange("transactionId", oldTransactionId, transactionId);
	}

	public java.lang.String getTerminalId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.terminalId;
	}

	public void setTerminalId(java.lang.String terminalId) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.terminalId != terminalId) {
			log.debug("firePropertyChange(\"terminalId\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.terminalId, terminalId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldTerminalId = this.terminalId;
		this.terminalId = terminalId;

		firePropertyChange("terminalId", oldTerminalId, terminalId);
	}

	public java.lang.String getEan() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ean;
	}

	public void setEan(java.lang.String ean) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.ean != ean) {
			log.debug("firePropertyChange(\"ean\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.ean, ean, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldEan = this.ean;
		this.ean = ean;

		firePropertyChange("ean", oldEan, ean);
	}

	public java.lang.String getPan() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.pan;
	}

	public void setPan(java.lang.String pan) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.pan != pan) {
			log.debug("firePropertyChange(\"pan\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.pan, pan, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldPan = this.pan;
		this.pan = pan;

		firePropertyChange("pan", oldPan, pan);
	}

	public double getAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.amount;
	}

	public void setAmount(double amount) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.amount != amount) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.amount, amount, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxing yields the Object that firePropertyChange takes. A first set from the default 0.0
		// to 12.5 reports old 0.0 and new 12.5.
		Double oldAmount = this.amount;
		this.amount = amount;

		firePropertyChange("amount", oldAmount, amount);
	}

	public java.lang.String getCurrency() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.currency;
	}

	public void setCurrency(java.lang.String currency) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.currency != currency) {
			log.debug("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.currency, currency, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldCurrency = this.currency;
		this.currency = currency;

		firePropertyChange("currency", oldCurrency, currency);
	}

	public int getResultCode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.resultCode;
	}

	public void setResultCode(int resultCode) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.resultCode != resultCode) {
			log.debug("firePropertyChange(\"resultCode\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.resultCode, resultCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed like amount, so an unset code reports 0 as the old value.
		Integer oldResultCode = this.resultCode;
		this.resultCode = resultCode;

		firePropertyChange("resultCode", oldResultCode, resultCode);
	}

	public java.lang.String getResultText() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.resultText;
	}

	public void setResultText(java.lang.String resultText) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.resultText != resultText) {
			log.debug("firePropertyChange(\"resultText\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.resultText, resultText, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldResultText = this.resultText;
		this.resultText = resultText;

		firePropertyChange("resultText", oldResultText, resultText);
	}

	public java.lang.String getAid() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.aid;
	}

	public void setAid(java.lang.String aid) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.aid != aid) {
			log.debug("firePropertyChange(\"aid\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.aid, aid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldAid = this.aid;
		this.aid = aid;

		firePropertyChange("aid", oldAid, aid);
	}

	public java.lang.String getPin() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.pin;
	}

	public void setPin(java.lang.String pin) {
		checkDisposed();
		// fire property change; the PIN values themselves are masked in the log
		if (log.isDebugEnabled() && this.pin != pin) {
			log.debug("firePropertyChange(\"pin\", {}, {}, {} ) to {} listeners", 
				hashCode(), "***", "***", propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldPin = this.pin;
		this.pin = pin;

		// Listeners receive the real old and new PIN; only the log line above hides them.
		firePropertyChange("pin", oldPin, pin);
	}

	public java.lang.String getSerialNumber() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.serialNumber;
	}

	public void setSerialNumber(java.lang.String serialNumber) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.serialNumber != serialNumber) {
			log.debug("firePropertyChange(\"serialNumber\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.serialNumber, serialNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldSerialNumber = this.serialNumber;
		this.serialNumber = serialNumber;

		firePropertyChange("serialNumber", oldSerialNumber, serialNumber);
	}

	public double getNewAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.newAmount;
	}

	public void setNewAmount(double newAmount) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.newAmount != newAmount) {
			log.debug("firePropertyChange(\"newAmount\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.newAmount, newAmount, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldNewAmount = this.newAmount;
		this.newAmount = newAmount;

		firePropertyChange("newAmount", oldNewAmount, newAmount);
	}

	public EpayTransactionState getStatus() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.status;
	}

	public void setStatus(EpayTransactionState status) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.status != status) {
			log.debug("firePropertyChange(\"status\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.status, status, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		EpayTransactionState oldStatus = this.status;
		this.status = status;

		firePropertyChange("status", oldStatus, status);
	}
	/**
	 * Returns the stored array itself, so changing its bytes alters this DTO without any property
	 * change event.
	 */
	public byte[] getReceiptLines() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.receiptLines;
	}

	public void setReceiptLines(byte[] receiptLines) {
		checkDisposed();
		// fire property change
		if (log.isDebugEnabled() && this.receiptLines != receiptLines) {
			log.debug("firePropertyChange(\"receiptLines\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.receiptLines, receiptLines, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		byte[] oldReceiptLines = this.receiptLines;
		this.receiptLines = receiptLines;

		firePropertyChange("receiptLines", oldReceiptLines, receiptLines);
	}

	/**
	 * Events received as a listener are handed to the base class unchanged.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}
}
