package net.pelnono.app.pos.backoffice.entities;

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
@Table(name = "CASH_PAYMENT_TERM_DATA")
public class CashPaymentTermData extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// many - 1 Relation CashPaymentTermData - Forein
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PAYMENT_ID")
	private CashPayment payment;

	@Column(name = "TRACE_NUMBER")
	private String traceNumber;

	@Column(name = "ORIGINAL_TRACE_NUMBER")
	private String originalTraceNumber;

	@Column(name = "TRANSACTION_TIME")
	private String transactionTime;

	@Column(name = "TRANSACTION_DATE")
	private String transactionDate;

	@Column(name = "EXPIRY")
	private String expiry;

	@Column(name = "CARD_SEQUENCE")
	private int cardSequence;

	@Column(name = "PAYMENT_TYPE")
	private PaymentType paymentType;

	@Column(name = "PAN_EFID")
	private String pan_efid;

	@Column(name = "TERMINAL_ID")
	private String terminalId;

	@Column(name = "AUTHORIZATION")
	private String authorization;

	@Column(name = "CURRENCY")
	private int currency;

	@Column(name = "BLOCKED_GROUPS")
	private String blockedGroups;

	@Column(name = "CARD_TYPE")
	private int cardType;

	@Column(name = "CARD_TYPEID")
	private int cardTypeID;

	@Column(name = "GELD_KARTE")
	private String geldKarte;

	@Column(name = "CONTRACT_NUMBER")
	private String contractNumber;

	@Column(name = "AUTHORIZATION_PARAMETER")
	private String authorizationParameter;

	@Column(name = "ADDITIONAL_TEXT")
	private String additionalText;

	@Column(name = "RESULT_CODEAS")
	private String resultCodeAS;

	@Column(name = "TURNOVER_NUMBER")
	private String turnoverNumber;

	@Column(name = "CARD_NAME")
	private String cardName;

	@Column(name = "TLV")
	private String tlv;

	/* Default-Constructor */
	public CashPaymentTermData() {
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this instance.
	 * 
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Getter for payment.
	 * 
	 * @return the {@link CashPayment}
	 */
	public CashPayment getPayment() {
		checkDisposed();
		return _persistence_get_payment();
	}

	/**
	 * Setter for payment.
	 * 
	 * @param payment
	 *            the new value
	 */
	public void setPayment(CashPayment payment) {
		checkDisposed();
		if (_persistence_get_payment() != null) {
			_persistence_get_payment().internalRemoveFromTermData(this);
		}

		internalSetPayment(payment);

		if (_persistence_get_payment() != null) {
			_persistence_get_payment().internalAddToTermData(this);
		}

	}

	/**
	 * for internal use only. Use {@link #setPayment} or
	 * {@link CashPayment#addToTermData} /
	 * {@link CashPayment#removeFromTermData} for a api compliant handling of
	 * those opposite references.
	 */
	public void internalSetPayment(CashPayment payment) {
		_persistence_set_payment(payment);
	}

	/**
	 * Getter for traceNumber.
	 * 
	 * @return the {@link String}
	 */
	public String getTraceNumber() {
		checkDisposed();
		return _persistence_get_traceNumber();
	}

	/**
	 * Setter for traceNumber.
	 * 
	 * @param traceNumber
	 *            the new value
	 */
	public void setTraceNumber(String traceNumber) {
		checkDisposed();
		_persistence_set_traceNumber(traceNumber);
	}

	/**
	 * Getter for originalTraceNumber.
	 * 
	 * @return the {@link String}
	 */
	public String getOriginalTraceNumber() {
		checkDisposed();
		return _persistence_get_originalTraceNumber();
	}

	/**
	 * Setter for originalTraceNumber.
	 * 
	 * @param originalTraceNumber
	 *            the new value
	 */
	public void setOriginalTraceNumber(String originalTraceNumber) {
		checkDisposed();
		_persistence_set_originalTraceNumber(originalTraceNumber);
	}

	/**
	 * Getter for transactionTime.
	 * 
	 * @return the {@link String}
	 */
	public String getTransactionTime() {
		checkDisposed();
		return _persistence_get_transactionTime();
	}

	/**
	 * Setter for transactionTime.
	 * 
	 * @param transactionTime
	 *            the new value
	 */
	public void setTransactionTime(String transactionTime) {
		checkDisposed();
		_persistence_set_transactionTime(transactionTime);
	}

	/**
	 * Getter for transactionDate.
	 * 
	 * @return the {@link String}
	 */
	public String getTransactionDate() {
		checkDisposed();
		return _persistence_get_transactionDate();
	}

	/**
	 * Setter for transactionDate.
	 * 
	 * @param transactionDate
	 *            the new value
	 */
	public void setTransactionDate(String transactionDate) {
		checkDisposed();
		_persistence_set_transactionDate(transactionDate);
	}

	/**
	 * Getter for expiry.
	 * 
	 * @return the {@link String}
	 */
	public String getExpiry() {
		checkDisposed();
		return _persistence_get_expiry();
	}

	/**
	 * Setter for expiry.
	 * 
	 * @param expiry
	 *            the new value
	 */
	public void setExpiry(String expiry) {
		checkDisposed();
		_persistence_set_expiry(expiry);
	}

	/**
	 * Getter for cardSequence.
	 * 
	 * @return the {@link int}
	 */
	public int getCardSequence() {
		checkDisposed();
		return _persistence_get_cardSequence();
	}

	/**
	 * Setter for cardSequence.
	 * 
	 * @param cardSequence
	 *            the new value
	 */
	public void setCardSequence(int cardSequence) {
		checkDisposed();
		_persistence_set_cardSequence(cardSequence);
	}

	/**
	 * Getter for paymentType.
	 * 
	 * @return the {@link PaymentType}
	 */
	public PaymentType getPaymentType() {
		checkDisposed();
		return _persistence_get_paymentType();
	}

	/**
	 * Setter for paymentType.
	 * 
	 * @param paymentType
	 *            the new value
	 */
	public void setPaymentType(PaymentType paymentType) {
		checkDisposed();
		_persistence_set_paymentType(paymentType);
	}

	/**
	 * Getter for pan_efid.
	 * 
	 * @return the {@link String}
	 */
	public String getPan_efid() {
		checkDisposed();
		return _persistence_get_pan_efid();
	}

	/**
	 * Setter for pan_efid.
	 * 
	 * @param pan_efid
	 *            the new value
	 */
	public void setPan_efid(String pan_efid) {
		checkDisposed();
		_persistence_set_pan_efid(pan_efid);
	}

	/**
	 * Getter for terminalId.
	 * 
	 * @return the {@link String}
	 */
	public String getTerminalId() {
		checkDisposed();
		return _persistence_get_terminalId();
	}

	/**
	 * Setter for terminalId.
	 * 
	 * @param terminalId
	 *            the new value
	 */
	public void setTerminalId(String terminalId) {
		checkDisposed();
		_persistence_set_terminalId(terminalId);
	}

	/**
	 * Getter for authorization.
	 * 
	 * @return the {@link String}
	 */
	public String getAuthorization() {
		checkDisposed();
		return _persistence_get_authorization();
	}

	/**
	 * Setter for authorization.
	 * 
	 * @param authorization
	 *            the new value
	 */
	public void setAuthorization(String authorization) {
		checkDisposed();
		_persistence_set_authorization(authorization);
	}

	/**
	 * Getter for currency.
	 * 
	 * @return the {@link int}
	 */
	public int getCurrency() {
		checkDisposed();
		return _persistence_get_currency();
	}

	/**
	 * Setter for currency.
	 * 
	 * @param currency
	 *            the new value
	 */
	public void setCurrency(int currency) {
		checkDisposed();
		_persistence_set_currency(currency);
	}

	/**
	 * Getter for blockedGroups.
	 * 
	 * @return the {@link String}
	 */
	public String getBlockedGroups() {
		checkDisposed();
		return _persistence_get_blockedGroups();
	}

	/**
	 * Setter for blockedGroups.
	 * 
	 * @param blockedGroups
	 *            the new value
	 */
	public void setBlockedGroups(String blockedGroups) {
		checkDisposed();
		_persistence_set_blockedGroups(blockedGroups);
	}

	/**
	 * Getter for cardType.
	 * 
	 * @return the {@link int}
	 */
	public int getCardType() {
		checkDisposed();
		return _persistence_get_cardType();
	}

	/**
	 * Setter for cardType.
	 * 
	 * @param cardType
	 *            the new value
	 */
	public void setCardType(int cardType) {
		checkDisposed();
		_persistence_set_cardType(cardType);
	}

	/**
	 * Getter for cardTypeID.
	 * 
	 * @return the {@link int}
	 */
	public int getCardTypeID() {
		checkDisposed();
		return _persistence_get_cardTypeID();
	}

	/**
	 * Setter for cardTypeID.
	 * 
	 * @param cardTypeID
	 *            the new value
	 */
	public void setCardTypeID(int cardTypeID) {
		checkDisposed();
		_persistence_set_cardTypeID(cardTypeID);
	}

	/**
	 * Getter for geldKarte.
	 * 
	 * @return the {@link String}
	 */
	public String getGeldKarte() {
		checkDisposed();
		return _persistence_get_geldKarte();
	}

	/**
	 * Setter for geldKarte.
	 * 
	 * @param geldKarte
	 *            the new value
	 */
	public void setGeldKarte(String geldKarte) {
		checkDisposed();
		_persistence_set_geldKarte(geldKarte);
	}

	/**
	 * Getter for contractNumber.
	 * 
	 * @return the {@link String}
	 */
	public String getContractNumber() {
		checkDisposed();
		return _persistence_get_contractNumber();
	}

	/**
	 * Setter for contractNumber.
	 * 
	 * @param contractNumber
	 *            the new value
	 */
	public void setContractNumber(String contractNumber) {
		checkDisposed();
		_persistence_set_contractNumber(contractNumber);
	}

	/**
	 * Getter for authorizationParameter.
	 * 
	 * @return the {@link String}
	 */
	public String getAuthorizationParameter() {
		checkDisposed();
		return _persistence_get_authorizationParameter();
	}

	/**
	 * Setter for authorizationParameter.
	 * 
	 * @param authorizationParameter
	 *            the new value
	 */
	public void setAuthorizationParameter(String authorizationParameter) {
		checkDisposed();
		_persistence_set_authorizationParameter(authorizationParameter);
	}

	/**
	 * Getter for additionalText.
	 * 
	 * @return the {@link String}
	 */
	public String getAdditionalText() {
		checkDisposed();
		return _persistence_get_additionalText();
	}

	/**
	 * Setter for additionalText.
	 * 
	 * @param additionalText
	 *            the new value
	 */
	public void setAdditionalText(String additionalText) {
		checkDisposed();
		_persistence_set_additionalText(additionalText);
	}

	/**
	 * Getter for resultCodeAS.
	 * 
	 * @return the {@link String}
	 */
	public String getResultCodeAS() {
		checkDisposed();
		return _persistence_get_resultCodeAS();
	}

	/**
	 * Setter for resultCodeAS.
	 * 
	 * @param resultCodeAS
	 *            the new value
	 */
	public void setResultCodeAS(String resultCodeAS) {
		checkDisposed();
		_persistence_set_resultCodeAS(resultCodeAS);
	}

	/**
	 * Getter for turnoverNumber.
	 * 
	 * @return the {@link String}
	 */
	public String getTurnoverNumber() {
		checkDisposed();
		return _persistence_get_turnoverNumber();
	}

	/**
	 * Setter for turnoverNumber.
	 * 
	 * @param turnoverNumber
	 *            the new value
	 */
	public void setTurnoverNumber(String turnoverNumber) {
		checkDisposed();
		_persistence_set_turnoverNumber(turnoverNumber);
	}

	/**
	 * Getter for cardName.
	 * 
	 * @return the {@link String}
	 */
	public String getCardName() {
		checkDisposed();
		return _persistence_get_cardName();
	}

	/**
	 * Setter for cardName.
	 * 
	 * @param cardName
	 *            the new value
	 */
	public void setCardName(String cardName) {
		checkDisposed();
		_persistence_set_cardName(cardName);
	}

	/**
	 * Getter for tlv.
	 * 
	 * @return the {@link String}
	 */
	public String getTlv() {
		checkDisposed();
		return _persistence_get_tlv();
	}

	/**
	 * Setter for tlv.
	 * 
	 * @param tlv
	 *            the new value
	 */
	public void setTlv(String tlv) {
		checkDisposed();
		_persistence_set_tlv(tlv);
	}

	/**
	 * PreRemove for cascading delete operations.
	 * 
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	// --------------- EclipseLink generated code: DO NOT EDIT!!!
	// ----------------------

	/**
	@generated
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_payment_vh;

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_payment_vh != null) {
			_persistence_payment_vh = (WeavedAttributeValueHolderInterface) _persistence_payment_vh
					.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	static final long serialVersionUID = -3576017745139924834L;

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CashPaymentTermData(object);
	}

	public CashPaymentTermData(PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String name) {

		if (name == "pan_efid") {
			return pan_efid;
		}

		if (name == "traceNumber") {
			return traceNumber;
		}

		if (name == "cardName") {
			return cardName;
		}

		if (name == "turnoverNumber") {
			return turnoverNumber;
		}

		if (name == "additionalText") {
			return additionalText;
		}

		if (name == "terminalId") {
			return terminalId;
		}

		if (name == "transactionTime") {
			return transactionTime;
		}

		if (name == "blockedGroups") {
			return blockedGroups;
		}

		if (name == "paymentType") {
			return paymentType;
		}

		if (name == "authorization") {
			return authorization;
		}

		if (name == "resultCodeAS") {
			return resultCodeAS;
		}

		if (name == "currency") {
			return currency;
		}

		if (name == "payment") {
			return payment;
		}

		if (name == "expiry") {
			return expiry;
		}

		if (name == "cardSequence") {
			return cardSequence;
		}

		if (name == "geldKarte") {
			return geldKarte;
		}

		if (name == "cardType") {
			return cardType;
		}

		if (name == "contractNumber") {
			return contractNumber;
		}

		if (name == "authorizationParameter") {
			return authorizationParameter;
		}

		if (name == "transactionDate") {
			return transactionDate;
		}

		if (name == "originalTraceNumber") {
			return originalTraceNumber;
		}

		if (name == "cardTypeID") {
			return cardTypeID;
		}

		if (name == "tlv") {
			return tlv;
		}

		return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(String name, Object value) {

		if (name == "pan_efid") {
			pan_efid = (String) value;
			return;
		}

		if (name == "traceNumber") {
			traceNumber = (String) value;
			return;
		}

		if (name == "cardName") {
			cardName = (String) value;
			return;
		}

		if (name == "turnoverNumber") {
			turnoverNumber = (String) value;
			return;
		}

		if (name == "additionalText") {
			additionalText = (String) value;
			return;
		}

		if (name == "terminalId") {
			terminalId = (String) value;
			return;
		}

		if (name == "transactionTime") {
			transactionTime = (String) value;
			return;
		}

		if (name == "blockedGroups") {
			blockedGroups = (String) value;
			return;
		}

		if (name == "paymentType") {
			paymentType = (PaymentType) value;
			return;
		}

		if (name == "authorization") {
			authorization = (String) value;
			return;
		}

		if (name == "resultCodeAS") {
			resultCodeAS = (String) value;
			return;
		}

		if (name == "currency") {
			currency = (Integer) value;
			return;
		}

		if (name == "payment") {
			payment = (CashPayment) value;
			return;
		}

		if (name == "expiry") {
			expiry = (String) value;
			return;
		}

		if (name == "cardSequence") {
			cardSequence = (Integer) value;
			return;
		}

		if (name == "geldKarte") {
			geldKarte = (String) value;
			return;
		}

		if (name == "cardType") {
			cardType = (Integer) value;
			return;
		}

		if (name == "contractNumber") {
			contractNumber = (String) value;
			return;
		}

		if (name == "authorizationParameter") {
			authorizationParameter = (String) value;
			return;
		}

		if (name == "transactionDate") {
			transactionDate = (String) value;
			return;
		}

		if (name == "originalTraceNumber") {
			originalTraceNumber = (String) value;
			return;
		}

		if (name == "cardTypeID") {
			cardTypeID = (Integer) value;
			return;
		}

		if (name == "tlv") {
			tlv = (String) value;
			return;
		}

		super._persistence_set(name, value);
	}

	/**
	@generated
	 */
	public String _persistence_get_pan_efid() {
		_persistence_checkFetched("pan_efid");
		return pan_efid;
	}

	/**
	@generated
	 */
	public void _persistence_set_pan_efid(String pan_efid) {
		_persistence_checkFetchedForSet("pan_efid");
		_persistence_propertyChange("pan_efid", this.pan_efid, pan_efid);
		this.pan_efid = pan_efid;
	}

	/**
	@generated
	 */
	public String _persistence_get_traceNumber() {
		_persistence_checkFetched("traceNumber");
		return traceNumber;
	}

	/**
	@generated
	 */
	public void _persistence_set_traceNumber(String traceNumber) {
		_persistence_checkFetchedForSet("traceNumber");
		_persistence_propertyChange("traceNumber", this.traceNumber,
				traceNumber);
		this.traceNumber = traceNumber;
	}

	/**
	@generated
	 */
	public String _persistence_get_cardName() {
		_persistence_checkFetched("cardName");
		return cardName;
	}

	/**
	@generated
	 */
	public void _persistence_set_cardName(String cardName) {
		_persistence_checkFetchedForSet("cardName");
		_persistence_propertyChange("cardName", this.cardName, cardName);
		this.cardName = cardName;
	}

	/**
	@generated
	 */
	public String _persistence_get_turnoverNumber() {
		_persistence_checkFetched("turnoverNumber");
		return turnoverNumber;
	}

	/**
	@generated
	 */
	public void _persistence_set_turnoverNumber(String turnoverNumber) {
		_persistence_checkFetchedForSet("turnoverNumber");
		_persistence_propertyChange("turnoverNumber", this.turnoverNumber,
				turnoverNumber);
		this.turnoverNumber = turnoverNumber;
	}

	/**
	@generated
	 */
	public String _persistence_get_additionalText() {
		_persistence_checkFetched("additionalText");
		return additionalText;
	}

	/**
	@generated
	 */
	public void _persistence_set_additionalText(String additionalText) {
		_persistence_checkFetchedForSet("additionalText");
		_persistence_propertyChange("additionalText", this.additionalText,
				additionalText);
		this.additionalText = additionalText;
	}

	/**
	@generated
	 */
	public String _persistence_get_terminalId() {
		_persistence_checkFetched("terminalId");
		return terminalId;
	}

	/**
	@generated
	 */
	public void _persistence_set_terminalId(String terminalId) {
		_persistence_checkFetchedForSet("terminalId");
		_persistence_propertyChange("terminalId", this.terminalId, terminalId);
		this.terminalId = terminalId;
	}

	/**
	@generated
	 */
	public String _persistence_get_transactionTime() {
		_persistence_checkFetched("transactionTime");
		return transactionTime;
	}

	/**
	@generated
	 */
	public void _persistence_set_transactionTime(String transactionTime) {
		_persistence_checkFetchedForSet("transactionTime");
		_persistence_propertyChange("transactionTime", this.transactionTime,
				transactionTime);
		this.transactionTime = transactionTime;
	}

	/**
	@generated
	 */
	public String _persistence_get_blockedGroups() {
		_persistence_checkFetched("blockedGroups");
		return blockedGroups;
	}

	/**
	@generated
	 */
	public void _persistence_set_blockedGroups(String blockedGroups) {
		_persistence_checkFetchedForSet("blockedGroups");
		_persistence_propertyChange("blockedGroups", this.blockedGroups,
				blockedGroups);
		this.blockedGroups = blockedGroups;
	}

	/**
	@generated
	 */
	public PaymentType _persistence_get_paymentType() {
		_persistence_checkFetched("paymentType");
		return paymentType;
	}

	/**
	@generated
	 */
	public void _persistence_set_paymentType(PaymentType paymentType) {
		_persistence_checkFetchedForSet("paymentType");
		_persistence_propertyChange("paymentType", this.paymentType,
				paymentType);
		this.paymentType = paymentType;
	}

	/**
	@generated
	 */
	public String _persistence_get_authorization() {
		_persistence_checkFetched("authorization");
		return authorization;
	}

	/**
	@generated
	 */
	public void _persistence_set_authorization(String authorization) {
		_persistence_checkFetchedForSet("authorization");
		_persistence_propertyChange("authorization", this.authorization,
				authorization);
		this.authorization = authorization;
	}

	/**
	@generated
	 */
	public String _persistence_get_resultCodeAS() {
		_persistence_checkFetched("resultCodeAS");
		return resultCodeAS;
	}

	/**
	@generated
	 */
	public void _persistence_set_resultCodeAS(String resultCodeAS) {
		_persistence_checkFetchedForSet("resultCodeAS");
		_persistence_propertyChange("resultCodeAS", this.resultCodeAS,
				resultCodeAS);
		this.resultCodeAS = resultCodeAS;
	}

	/**
	@generated
	 */
	public int _persistence_get_currency() {
		_persistence_checkFetched("currency");
		return currency;
	}

	/**
	@generated
	 */
	public void _persistence_set_currency(int currency) {
		_persistence_checkFetchedForSet("currency");
		_persistence_propertyChange("currency", new Integer(this.currency),
				new Integer(currency));
		this.currency = currency;
	}

	/**
	@generated
	 */
	protected void _persistence_initialize_payment_vh() {
		if (_persistence_payment_vh == null) {
			_persistence_payment_vh = new ValueHolder(payment);
			_persistence_payment_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	@generated
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_payment_vh() {
		_persistence_initialize_payment_vh();
		if (_persistence_payment_vh.isCoordinatedWithProperty()
				|| _persistence_payment_vh.isNewlyWeavedValueHolder()) {
			CashPayment payment = _persistence_get_payment();
			if (payment != _persistence_payment_vh.getValue()) {
				_persistence_set_payment(payment);
			}
		}
		return _persistence_payment_vh;
	}

	/**
	@generated
	 */
	public void _persistence_set_payment_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_payment_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashPayment payment = _persistence_get_payment();
			Object value = valueHolder.getValue();
			if (payment != value) {
				_persistence_set_payment((CashPayment) value);
			}
		} else {
			this.payment = null;
		}
	}

	/**
	@generated
	 */
	public CashPayment _persistence_get_payment() {
		_persistence_checkFetched("payment");
		_persistence_initialize_payment_vh();
		payment = (CashPayment) _persistence_payment_vh.getValue();
		return payment;
	}

	/**
	@generated
	 */
	public void _persistence_set_payment(CashPayment payment) {
		_persistence_checkFetchedForSet("payment");
		_persistence_initialize_payment_vh();
		this.payment = (CashPayment) _persistence_payment_vh.getValue();
		_persistence_propertyChange("payment", this.payment, payment);
		this.payment = payment;
		_persistence_payment_vh.setValue(payment);
	}

	/**
	@generated
	 */
	public String _persistence_get_expiry() {
		_persistence_checkFetched("expiry");
		return expiry;
	}

	/**
	@generated
	 */
	public void _persistence_set_expiry(String expiry) {
		_persistence_checkFetchedForSet("expiry");
		_persistence_propertyChange("expiry", this.expiry, expiry);
		this.expiry = expiry;
	}

	/**
	@generated
	 */
	public int _persistence_get_cardSequence() {
		_persistence_checkFetched("cardSequence");
		return cardSequence;
	}

	/**
	@generated
	 */
	public void _persistence_set_cardSequence(int cardSequence) {
		_persistence_checkFetchedForSet("cardSequence");
		_persistence_propertyChange("cardSequence",
				new Integer(this.cardSequence), new Integer(cardSequence));
		this.cardSequence = cardSequence;
	}

	/**
	@generated
	 */
	public String _persistence_get_geldKarte() {
		_persistence_checkFetched("geldKarte");
		return geldKarte;
	}

	/**
	@generated
	 */
	public void _persistence_set_geldKarte(String geldKarte) {
		_persistence_checkFetchedForSet("geldKarte");
		_persistence_propertyChange("geldKarte", this.geldKarte, geldKarte);
		this.geldKarte = geldKarte;
	}

	/**
	@generated
	 */
	public int _persistence_get_cardType() {
		_persistence_checkFetched("cardType");
		return cardType;
	}

	/**
	@generated
	 */
	public void _persistence_set_cardType(int cardType) {
		_persistence_checkFetchedForSet("cardType");
		_persistence_propertyChange("cardType", new Integer(this.cardType),
				new Integer(cardType));
		this.cardType = cardType;
	}

	/**
	@generated
	 */
	public String _persistence_get_contractNumber() {
		_persistence_checkFetched("contractNumber");
		return contractNumber;
	}

	/**
	@generated
	 */
	public void _persistence_set_contractNumber(String contractNumber) {
		_persistence_checkFetchedForSet("contractNumber");
		_persistence_propertyChange("contractNumber", this.contractNumber,
				contractNumber);
		this.contractNumber = contractNumber;
	}

	/**
	@generated
	 */
	public String _persistence_get_authorizationParameter() {
		_persistence_checkFetched("authorizationParameter");
		return authorizationParameter;
	}

	/**
	@generated
	 */
	public void _persistence_set_authorizationParameter(
			String authorizationParameter) {
		_persistence_checkFetchedForSet("authorizationParameter");
		_persistence_propertyChange("authorizationParameter",
				this.authorizationParameter, authorizationParameter);
		this.authorizationParameter = authorizationParameter;
	}

	/**
	@generated
	 */
	public String _persistence_get_transactionDate() {
		_persistence_checkFetched("transactionDate");
		return transactionDate;
	}

	/**
	@generated
	 */
	public void _persistence_set_transactionDate(String transactionDate) {
		_persistence_checkFetchedForSet("transactionDate");
		_persistence_propertyChange("transactionDate", this.transactionDate,
				transactionDate);
		this.transactionDate = transactionDate;
	}

	/**
	@generated
	 */
	public String _persistence_get_originalTraceNumber() {
		_persistence_checkFetched("originalTraceNumber");
		return originalTraceNumber;
	}

	/**
	@generated
	 */
	public void _persistence_set_originalTraceNumber(String originalTraceNumber) {
		_persistence_checkFetchedForSet("originalTraceNumber");
		_persistence_propertyChange("originalTraceNumber",
				this.originalTraceNumber, originalTraceNumber);
		this.originalTraceNumber = originalTraceNumber;
	}

	/**
	@generated
	 */
	public int _persistence_get_cardTypeID() {
		_persistence_checkFetched("cardTypeID");
		return cardTypeID;
	}

	/**
	@generated
	 */
	public void _persistence_set_cardTypeID(int cardTypeID) {
		_persistence_checkFetchedForSet("cardTypeID");
		_persistence_propertyChange("cardTypeID",
				new Integer(this.cardTypeID), new Integer(cardTypeID));
		this.cardTypeID = cardTypeID;
	}

	/**
	@generated
	 */
	public String _persistence_get_tlv() {
		_persistence_checkFetched("tlv");
		return tlv;
	}

	/**
	@generated
	 */
	public void _persistence_set_tlv(String tlv) {
		_persistence_checkFetchedForSet("tlv");
		_persistence_propertyChange("tlv", this.tlv, tlv);
		this.tlv = tlv;
	}
}
