/*
 * Persists one row of table CASH_PAYMENT_TERM_DATA. The row is mostly String and int values
 * describing a card payment transaction, plus a one-to-many list of CashPaymentReceiptLine
 * entities. Every public getter and setter first rejects use after disposal through checkDisposed.
 * Each one then delegates to a matching _persistence_get_/_persistence_set_ accessor, which asks
 * the persistence layer to load the attribute and reports the old and new value before assigning.
 * The name-keyed _persistence_get/_persistence_set pair gives the provider the same fields by
 * attribute name and falls back to the superclass for names it does not list. Receipt-line
 * membership is driven from the line's side through setReceipt, and preRemove detaches every line
 * before this row is deleted.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * The index on PAYMENT_ID is the only secondary index declared for this table. The EclipseLink
 * Persistence* interfaces oblige the class to expose the _persistence_ accessors, the clone hook
 * and the name-keyed get/set further down, which the provider calls in place of the public
 * getters.
 */
@Table(name = "CASH_PAYMENT_TERM_DATA", indexes = {
		@Index(name = "CASH_PAYMENT_TERM_DATAIDX_PAY", columnList = "PAYMENT_ID") })
@Entity
public class CashPaymentTermData extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	// This is the column covered by the table index, so queries filtering on payment_ID can use
	// it.
	@Column(name = "PAYMENT_ID")
	private String payment_ID;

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

	// This is a primitive, so a new instance holds 0 until set, and the name-keyed setter cannot
	// store null here.
	@Column(name = "CARD_SEQUENCE")
	private int cardSequence;

	@Column(name = "PAYMENT_TYPE")
	private PaymentType paymentType;

	@Column(name = "PAN_EFID")
	private String pan_efid;

	@Column(name = "TERMINAL_ID")
	private String terminalId;

	@Column(name = "AUTHORISATION")
	private String authorisation;

	// This is a primitive int, so it defaults to 0 and is reported to change tracking as a boxed
	// Integer.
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

	// The length of 512 sets the declared column size, while the other String columns keep the
	// provider's default length.
	@Column(name = "TLV", length = 512)
	private String tlv;

	// This plain String column is unrelated to the "receipt" named in mappedBy on receiptLines,
	// which refers to an attribute of CashPaymentReceiptLine.
	@Column(name = "RECEIPT")
	private String receipt;

	// Boxed Double, so unlike sign it can be null. The decimalformat pattern ###,##0.00 groups
	// thousands and forces two decimals, so 1234.5 is shown as 1,234.50 and 0.5 as 0.50.
	@Column(name = "AMOUNT")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	private Double amount;

	@Column(name = "RECEIPT_LINE_DUMP")
	private String receiptLineDump;

	// This is the inverse side of the relation, and CashPaymentReceiptLine's receipt attribute
	// owns the foreign key. The field can be null until internalGetReceiptLines creates the list.
	@JoinColumn(name = "RECEIPT_LINES_ID")
	@OneToMany(mappedBy = "receipt")
	private List<CashPaymentReceiptLine> receiptLines;

	// Primitive flags and numbers below default to false, 0.0 and 0 on a new instance, never null.
	@Column(name = "APPROVED")
	private boolean approved;

	@Column(name = "AUTH_METHOD")
	private AuthorisationMethod authMethod;

	@Column(name = "SIGN")
	private double sign;

	@Column(name = "TRS_YEAR")
	private int trsYear;

	// Fixed so that the serialized form of the class keeps the same identifier unless this value
	// is changed.
	static final long serialVersionUID = -1677482224991863613L;

	// JPA needs a no-argument constructor so that the provider can instantiate rows it reads.
	public CashPaymentTermData() {
		super();
	}

	// Every public accessor except internalGetReceiptLines and the two internal add/remove methods
	// calls this first, so a disposed entity fails fast. The thrown message includes this object's
	// toString.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// Disposal is idempotent. A second call returns early and never reaches super.dispose, so
	// superclass cleanup runs at most once.
	@java.lang.Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	// The public getters here and below all follow one pattern: they check disposal, then read
	// through the matching _persistence_get_ accessor so that a fetch-group load can happen first.
	public String getPayment_ID() {
		checkDisposed();
		return this._persistence_get_payment_ID();
	}

	// The public setters here and below check disposal, then write through _persistence_set_,
	// which fires the property change before storing the new value.
	public void setPayment_ID(String payment_ID) {
		checkDisposed();
		this._persistence_set_payment_ID(payment_ID);
	}

	public String getTraceNumber() {
		checkDisposed();
		return this._persistence_get_traceNumber();
	}

	public void setTraceNumber(String traceNumber) {
		checkDisposed();
		this._persistence_set_traceNumber(traceNumber);
	}

	public String getOriginalTraceNumber() {
		checkDisposed();
		return this._persistence_get_originalTraceNumber();
	}

	public void setOriginalTraceNumber(String originalTraceNumber) {
		checkDisposed();
		this._persistence_set_originalTraceNumber(originalTraceNumber);
	}

	public String getTransactionTime() {
		checkDisposed();
		return this._persistence_get_transactionTime();
	}

	public void setTransactionTime(String transactionTime) {
		checkDisposed();
		this._persistence_set_transactionTime(transactionTime);
	}

	public String getTransactionDate() {
		checkDisposed();
		return this._persistence_get_transactionDate();
	}

	public void setTransactionDate(String transactionDate) {
		checkDisposed();
		this._persistence_set_transactionDate(transactionDate);
	}

	public String getExpiry() {
		checkDisposed();
		return this._persistence_get_expiry();
	}

	public void setExpiry(String expiry) {
		checkDisposed();
		this._persistence_set_expiry(expiry);
	}

	// Returns the primitive field, so an unset card sequence reads as 0 rather than null.
	public int getCardSequence() {
		checkDisposed();
		return this._persistence_get_cardSequence();
	}

	public void setCardSequence(int cardSequence) {
		checkDisposed();
		this._persistence_set_cardSequence(cardSequence);
	}

	public PaymentType getPaymentType() {
		checkDisposed();
		return this._persistence_get_paymentType();
	}

	public void setPaymentType(PaymentType paymentType) {
		checkDisposed();
		this._persistence_set_paymentType(paymentType);
	}

	public String getPan_efid() {
		checkDisposed();
		return this._persistence_get_pan_efid();
	}

	public void setPan_efid(String pan_efid) {
		checkDisposed();
		this._persistence_set_pan_efid(pan_efid);
	}

	public String getTerminalId() {
		checkDisposed();
		return this._persistence_get_terminalId();
	}

	public void setTerminalId(String terminalId) {
		checkDisposed();
		this._persistence_set_terminalId(terminalId);
	}

	public String getAuthorisation() {
		checkDisposed();
		return this._persistence_get_authorisation();
	}

	public void setAuthorisation(String authorisation) {
		checkDisposed();
		this._persistence_set_authorisation(authorisation);
	}

	// Currency is an int and reads as 0 when never set.
	public int getCurrency() {
		checkDisposed();
		return this._persistence_get_currency();
	}

	public void setCurrency(int currency) {
		checkDisposed();
		this._persistence_set_currency(currency);
	}

	public String getBlockedGroups() {
		checkDisposed();
		return this._persistence_get_blockedGroups();
	}

	public void setBlockedGroups(String blockedGroups) {
		checkDisposed();
		this._persistence_set_blockedGroups(blockedGroups);
	}

	public int getCardType() {
		checkDisposed();
		return this._persistence_get_cardType();
	}

	public void setCardType(int cardType) {
		checkDisposed();
		this._persistence_set_cardType(cardType);
	}

	public int getCardTypeID() {
		checkDisposed();
		return this._persistence_get_cardTypeID();
	}

	public void setCardTypeID(int cardTypeID) {
		checkDisposed();
		this._persistence_set_cardTypeID(cardTypeID);
	}

	public String getGeldKarte() {
		checkDisposed();
		return this._persistence_get_geldKarte();
	}

	public void setGeldKarte(String geldKarte) {
		checkDisposed();
		this._persistence_set_geldKarte(geldKarte);
	}

	public String getContractNumber() {
		checkDisposed();
		return this._persistence_get_contractNumber();
	}

	public void setContractNumber(String contractNumber) {
		checkDisposed();
		this._persistence_set_contractNumber(contractNumber);
	}

	public String getAuthorizationParameter() {
		checkDisposed();
		return this._persistence_get_authorizationParameter();
	}

	public void setAuthorizationParameter(String authorizationParameter) {
		checkDisposed();
		this._persistence_set_authorizationParameter(authorizationParameter);
	}

	public String getAdditionalText() {
		checkDisposed();
		return this._persistence_get_additionalText();
	}

	public void setAdditionalText(String additionalText) {
		checkDisposed();
		this._persistence_set_additionalText(additionalText);
	}

	public String getResultCodeAS() {
		checkDisposed();
		return this._persistence_get_resultCodeAS();
	}

	public void setResultCodeAS(String resultCodeAS) {
		checkDisposed();
		this._persistence_set_resultCodeAS(resultCodeAS);
	}

	public String getTurnoverNumber() {
		checkDisposed();
		return this._persistence_get_turnoverNumber();
	}

	public void setTurnoverNumber(String turnoverNumber) {
		checkDisposed();
		this._persistence_set_turnoverNumber(turnoverNumber);
	}

	public String getCardName() {
		checkDisposed();
		return this._persistence_get_cardName();
	}

	public void setCardName(String cardName) {
		checkDisposed();
		this._persistence_set_cardName(cardName);
	}

	public String getTlv() {
		checkDisposed();
		return this._persistence_get_tlv();
	}

	public void setTlv(String tlv) {
		checkDisposed();
		this._persistence_set_tlv(tlv);
	}

	public String getReceipt() {
		checkDisposed();
		return this._persistence_get_receipt();
	}

	public void setReceipt(String receipt) {
		checkDisposed();
		this._persistence_set_receipt(receipt);
	}

	// It may return null, because the field is a boxed Double with no default.
	public Double getAmount() {
		checkDisposed();
		return this._persistence_get_amount();
	}

	public void setAmount(Double amount) {
		checkDisposed();
		this._persistence_set_amount(amount);
	}

	public String getReceiptLineDump() {
		checkDisposed();
		return this._persistence_get_receiptLineDump();
	}

	public void setReceiptLineDump(String receiptLineDump) {
		checkDisposed();
		this._persistence_set_receiptLineDump(receiptLineDump);
	}

	/**
	 * The user can not modify this list. Use "add/remove" to change the content
	 * of this list.
	 */
	public List<CashPaymentReceiptLine> getReceiptLines() {
		checkDisposed();
		// The backing list is created on demand, so this never returns null. An empty entity
		// yields an empty view, and any attempt to modify the view throws
		// UnsupportedOperationException.
		return Collections.unmodifiableList(internalGetReceiptLines());
	}

	/**
	 * This method sets the whole list in one turn.
	 */
	public void setReceiptLines(List<CashPaymentReceiptLine> receiptLines) {
		// The loop runs over a snapshot copy so that the iteration is unaffected if a removal
		// changes the backing list. The removals all happen before the new list is read, so
		// passing null clears the old lines and then throws NullPointerException in the second
		// loop.
		List<CashPaymentReceiptLine> _receiptLinesList = new ArrayList<CashPaymentReceiptLine>(
				internalGetReceiptLines());
		for (CashPaymentReceiptLine _oldCashPaymentReceiptLine : _receiptLinesList) {
			removeFromReceiptLines(_oldCashPaymentReceiptLine);
		}
		// Each new line is attached through addToReceiptLines, which calls checkDisposed. A
		// disposed entity therefore throws on the first element here, or earlier on the first
		// removal.
		for (CashPaymentReceiptLine _newCashPaymentReceiptLine : receiptLines) {
			addToReceiptLines(_newCashPaymentReceiptLine);
		}
	}

	/**
	 * Returns the backing list, creating it lazily.
	 */
	public List<CashPaymentReceiptLine> internalGetReceiptLines() {
		// The first access replaces a null list with an empty ArrayList through the tracked
		// setter, which reports a null-to-empty change. Later calls return that same list
		// instance.
		if (this._persistence_get_receiptLines() == null) {
			this._persistence_set_receiptLines(new ArrayList<CashPaymentReceiptLine>());
		}
		return this._persistence_get_receiptLines();
	}

	// Membership is set through the line's setReceipt rather than by adding to this entity's list
	// here. A null argument throws NullPointerException after the disposal check.
	public void addToReceiptLines(CashPaymentReceiptLine cashPaymentReceiptLine) {
		checkDisposed();
		// Hint: containment function in the entity of the containee
		cashPaymentReceiptLine.setReceipt(this);
	}

	// The line is detached by setting its receipt to null. This method does not touch the backing
	// list itself.
	public void removeFromReceiptLines(CashPaymentReceiptLine cashPaymentReceiptLine) {
		checkDisposed();
		// Hint: containment function in the entity of the containee
		cashPaymentReceiptLine.setReceipt(null);
	}

	// This updates only the backing list, with no disposal check and no call to the line's
	// setReceipt. A null argument is ignored. A line already present is added again, because
	// ArrayList accepts duplicates.
	public void internalAddToReceiptLines(CashPaymentReceiptLine cashPaymentReceiptLine) {
		if (cashPaymentReceiptLine == null) {
			return;
		}
		this.internalGetReceiptLines().add(cashPaymentReceiptLine);
	}

	// ArrayList.remove(Object) drops only the first equal element. If the element is absent,
	// nothing changes.
	public void internalRemoveFromReceiptLines(CashPaymentReceiptLine cashPaymentReceiptLine) {
		this.internalGetReceiptLines().remove(cashPaymentReceiptLine);
	}

	// The boolean defaults to false, so an entity that was never set reads as not approved.
	public boolean getApproved() {
		checkDisposed();
		return _persistence_get_approved();
	}

	public void setApproved(final boolean approved) {
		checkDisposed();
		_persistence_set_approved(approved);
	}

	public AuthorisationMethod getAuthMethod() {
		checkDisposed();
		return _persistence_get_authMethod();
	}

	public void setAuthMethod(final AuthorisationMethod authMethod) {
		checkDisposed();
		_persistence_set_authMethod(authMethod);
	}

	// Sign is a primitive double and reads as 0.0 when never set.
	public double getSign() {
		checkDisposed();
		return _persistence_get_sign();
	}

	public void setSign(final double sign) {
		checkDisposed();
		_persistence_set_sign(sign);
	}

	// The primitive int reads as 0 until a year is stored.
	public int getTrsYear() {
		checkDisposed();
		return _persistence_get_trsYear();
	}

	public void setTrsYear(final int trsYear) {
		checkDisposed();
		_persistence_set_trsYear(trsYear);
	}

	// Before deletion, every contained line is detached so that none keeps a reference to this
	// row. The loop walks a copy of the list so that removal through the line cannot disturb the
	// iteration.
	@Override
	@PreRemove
	protected void preRemove() {
		// remove all contained objects first
		for (CashPaymentReceiptLine _oldElement : new ArrayList<>(internalGetReceiptLines())) {
			// containment takes place in the entity CashPaymentReceiptLine
			removeFromReceiptLines(_oldElement);
		}

	}

	// After the superclass copy, the listener, fetch group, session and primary key are cleared so
	// the clone is not bound to the original's session or identity.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	// The provider calls this to make a fresh instance. It passes the original to the constructor
	// below, which only forwards it to BaseUUID.
	@Override
	public Object _persistence_new(PersistenceObject original) {
		return new CashPaymentTermData(original);
	}

	// This forwards the original object to the superclass constructor and sets no fields of this
	// class.
	public CashPaymentTermData(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		super(original);
	}

	// -- INTERFACE: PersistenceWeaved(Getter) ----------------------------
	@Override
	public Object _persistence_get(String attribute) {
		// Matching uses ==, which compares references. A name matches only when the caller passes
		// the same String instance as these literals, such as an interned attribute name. Any
		// other name or instance falls through to super._persistence_get.
		if (attribute == "pan_efid") {
			return this.pan_efid;
		}
		if (attribute == "receiptLines") {
			return this.receiptLines;
		}
		if (attribute == "traceNumber") {
			return this.traceNumber;
		}
		if (attribute == "cardName") {
			return this.cardName;
		}
		if (attribute == "turnoverNumber") {
			return this.turnoverNumber;
		}
		if (attribute == "additionalText") {
			return this.additionalText;
		}
		if (attribute == "terminalId") {
			return this.terminalId;
		}
		if (attribute == "transactionTime") {
			return this.transactionTime;
		}
		if (attribute == "blockedGroups") {
			return this.blockedGroups;
		}
		if (attribute == "paymentType") {
			return this.paymentType;
		}
		if (attribute == "resultCodeAS") {
			return this.resultCodeAS;
		}
		if (attribute == "payment_ID") {
			return this.payment_ID;
		}
		if (attribute == "authorisation") {
			return this.authorisation;
		}
		// Primitive fields such as currency come back autoboxed, so an int value of 5 is returned
		// as Integer 5.
		if (attribute == "currency") {
			return this.currency;
		}
		if (attribute == "expiry") {
			return this.expiry;
		}
		if (attribute == "amount") {
			return this.amount;
		}
		if (attribute == "cardSequence") {
			return this.cardSequence;
		}
		if (attribute == "geldKarte") {
			return this.geldKarte;
		}
		if (attribute == "cardType") {
			return this.cardType;
		}
		if (attribute == "contractNumber") {
			return this.contractNumber;
		}
		if (attribute == "authorizationParameter") {
			return this.authorizationParameter;
		}
		if (attribute == "transactionDate") {
			return this.transactionDate;
		}
		if (attribute == "receiptLineDump") {
			return this.receiptLineDump;
		}
		if (attribute == "originalTraceNumber") {
			return this.originalTraceNumber;
		}
		if (attribute == "receipt") {
			return this.receipt;
		}
		if (attribute == "cardTypeID") {
			return this.cardTypeID;
		}
		if (attribute == "tlv") {
			return this.tlv;
		}
		// The boolean, double and int fields below are autoboxed to Boolean, Double and Integer on
		// return.
		if (attribute == "approved") {
			return approved;
		}
		if (attribute == "authMethod") {
			return authMethod;
		}
		if (attribute == "sign") {
			return sign;
		}
		if (attribute == "trsYear") {
			return trsYear;
		}
		// Names not declared in this class, such as those of BaseUUID, are resolved by the
		// superclass.
		return super._persistence_get(attribute);

	}

	// -- INTERFACE: PersistenceWeaved(Setter) ----------------------------
	@Override
	public void _persistence_set(String attribute, Object value) {
		// Name matching works as in _persistence_get. This path assigns the field directly,
		// without the fetch check or property-change notification that the _persistence_set_
		// accessors perform.
		if (attribute == "pan_efid") {
			this.pan_efid = (java.lang.String) value;
			return;
		}
		if (attribute == "receiptLines") {
			// This is an unchecked cast to a raw List, so a list holding other element types is
			// not rejected here.
			this.receiptLines = (java.util.List) value;
			return;
		}
		if (attribute == "traceNumber") {
			this.traceNumber = (java.lang.String) value;
			return;
		}
		if (attribute == "cardName") {
			this.cardName = (java.lang.String) value;
			return;
		}
		if (attribute == "turnoverNumber") {
			this.turnoverNumber = (java.lang.String) value;
			return;
		}
		if (attribute == "additionalText") {
			this.additionalText = (java.lang.String) value;
			return;
		}
		if (attribute == "terminalId") {
			this.terminalId = (java.lang.String) value;
			return;
		}
		if (attribute == "transactionTime") {
			this.transactionTime = (java.lang.String) value;
			return;
		}
		if (attribute == "blockedGroups") {
			this.blockedGroups = (java.lang.String) value;
			return;
		}
		if (attribute == "paymentType") {
			this.paymentType = (net.pelnono.app.pos.common.entities.PaymentType) value;
			return;
		}
		if (attribute == "resultCodeAS") {
			this.resultCodeAS = (java.lang.String) value;
			return;
		}
		if (attribute == "payment_ID") {
			this.payment_ID = (java.lang.String) value;
			return;
		}
		if (attribute == "authorisation") {
			this.authorisation = (java.lang.String) value;
			return;
		}
		if (attribute == "currency") {
			// Casting to Integer and then unboxing means a null value throws NullPointerException,
			// and a value of any other type throws ClassCastException. The same applies to every
			// int, boolean and double field below.
			this.currency = (java.lang.Integer) value;
			return;
		}
		if (attribute == "expiry") {
			this.expiry = (java.lang.String) value;
			return;
		}
		if (attribute == "amount") {
			this.amount = (java.lang.Double) value;
			return;
		}
		if (attribute == "cardSequence") {
			this.cardSequence = (java.lang.Integer) value;
			return;
		}
		if (attribute == "geldKarte") {
			this.geldKarte = (java.lang.String) value;
			return;
		}
		if (attribute == "cardType") {
			this.cardType = (java.lang.Integer) value;
			return;
		}
		if (attribute == "contractNumber") {
			this.contractNumber = (java.lang.String) value;
			return;
		}
		if (attribute == "authorizationParameter") {
			this.authorizationParameter = (java.lang.String) value;
			return;
		}
		if (attribute == "transactionDate") {
			this.transactionDate = (java.lang.String) value;
			return;
		}
		if (attribute == "receiptLineDump") {
			this.receiptLineDump = (java.lang.String) value;
			return;
		}
		if (attribute == "originalTraceNumber") {
			this.originalTraceNumber = (java.lang.String) value;
			return;
		}
		if (attribute == "receipt") {
			this.receipt = (java.lang.String) value;
			return;
		}
		if (attribute == "cardTypeID") {
			this.cardTypeID = (java.lang.Integer) value;
			return;
		}
		if (attribute == "tlv") {
			this.tlv = (java.lang.String) value;
			return;
		}
		if (attribute == "approved") {
			approved = (Boolean) value;
			return;
		}
		if (attribute == "authMethod") {
			authMethod = (AuthorisationMethod) value;
			return;
		}
		if (attribute == "sign") {
			sign = (Double) value;
			return;
		}
		if (attribute == "trsYear") {
			trsYear = (Integer) value;
			return;
		}
		// Unlisted names are passed to BaseUUID's implementation.
		super._persistence_set(attribute, value);

	}

	// -- GETTER/SETTER: pan_efid ----------------------------
	public String _persistence_get_pan_efid() {
		// Each accessor first asks the persistence layer to make sure the attribute is loaded, so
		// that a partially fetched row is completed before the field is read.
		this._persistence_checkFetched("pan_efid");
		return this.pan_efid;
	}

	public void _persistence_set_pan_efid(String value) {
		// The order is fixed: load check, then the change event carrying the still-current old
		// value, then the assignment. Assigning first would report the new value as both old and
		// new.
		this._persistence_checkFetchedForSet("pan_efid");
		this._persistence_propertyChange("pan_efid", this.pan_efid, value);
		this.pan_efid = value;
	}

	// -- GETTER/SETTER: receiptLines ----------------------------
	public List _persistence_get_receiptLines() {
		// internalGetReceiptLines calls this twice per access, so the load check also runs twice.
		this._persistence_checkFetched("receiptLines");
		return this.receiptLines;
	}

	public void _persistence_set_receiptLines(List value) {
		this._persistence_checkFetchedForSet("receiptLines");
		this._persistence_propertyChange("receiptLines", this.receiptLines, value);
		this.receiptLines = value;
	}

	// -- GETTER/SETTER: traceNumber ----------------------------
	public String _persistence_get_traceNumber() {
		this._persistence_checkFetched("traceNumber");
		return this.traceNumber;
	}

	public void _persistence_set_traceNumber(String value) {
		this._persistence_checkFetchedForSet("traceNumber");
		this._persistence_propertyChange("traceNumber", this.traceNumber, value);
		this.traceNumber = value;
	}

	// -- GETTER/SETTER: cardName ----------------------------
	public String _persistence_get_cardName() {
		this._persistence_checkFetched("cardName");
		return this.cardName;
	}

	public void _persistence_set_cardName(String value) {
		this._persistence_checkFetchedForSet("cardName");
		this._persistence_propertyChange("cardName", this.cardName, value);
		this.cardName = value;
	}

	// -- GETTER/SETTER: turnoverNumber ----------------------------
	public String _persistence_get_turnoverNumber() {
		this._persistence_checkFetched("turnoverNumber");
		return this.turnoverNumber;
	}

	public void _persistence_set_turnoverNumber(String value) {
		this._persistence_checkFetchedForSet("turnoverNumber");
		this._persistence_propertyChange("turnoverNumber", this.turnoverNumber, value);
		this.turnoverNumber = value;
	}

	// -- GETTER/SETTER: additionalText ----------------------------
	public String _persistence_get_additionalText() {
		this._persistence_checkFetched("additionalText");
		return this.additionalText;
	}

	public void _persistence_set_additionalText(String value) {
		this._persistence_checkFetchedForSet("additionalText");
		this._persistence_propertyChange("additionalText", this.additionalText, value);
		this.additionalText = value;
	}

	// -- GETTER/SETTER: terminalId ----------------------------
	public String _persistence_get_terminalId() {
		this._persistence_checkFetched("terminalId");
		return this.terminalId;
	}

	public void _persistence_set_terminalId(String value) {
		this._persistence_checkFetchedForSet("terminalId");
		this._persistence_propertyChange("terminalId", this.terminalId, value);
		this.terminalId = value;
	}

	// -- GETTER/SETTER: transactionTime ----------------------------
	public String _persistence_get_transactionTime() {
		this._persistence_checkFetched("transactionTime");
		return this.transactionTime;
	}

	public void _persistence_set_transactionTime(String value) {
		this._persistence_checkFetchedForSet("transactionTime");
		this._persistence_propertyChange("transactionTime", this.transactionTime, value);
		this.transactionTime = value;
	}

	// -- GETTER/SETTER: blockedGroups ----------------------------
	public String _persistence_get_blockedGroups() {
		this._persistence_checkFetched("blockedGroups");
		return this.blockedGroups;
	}

	public void _persistence_set_blockedGroups(String value) {
		this._persistence_checkFetchedForSet("blockedGroups");
		this._persistence_propertyChange("blockedGroups", this.blockedGroups, value);
		this.blockedGroups = value;
	}

	// -- GETTER/SETTER: paymentType ----------------------------
	public PaymentType _persistence_get_paymentType() {
		this._persistence_checkFetched("paymentType");
		return this.paymentType;
	}

	public void _persistence_set_paymentType(PaymentType value) {
		this._persistence_checkFetchedForSet("paymentType");
		this._persistence_propertyChange("paymentType", this.paymentType, value);
		this.paymentType = value;
	}

	// -- GETTER/SETTER: resultCodeAS ----------------------------
	public String _persistence_get_resultCodeAS() {
		this._persistence_checkFetched("resultCodeAS");
		return this.resultCodeAS;
	}

	public void _persistence_set_resultCodeAS(String value) {
		this._persistence_checkFetchedForSet("resultCodeAS");
		this._persistence_propertyChange("resultCodeAS", this.resultCodeAS, value);
		this.resultCodeAS = value;
	}

	// -- GETTER/SETTER: payment_ID ----------------------------
	public String _persistence_get_payment_ID() {
		this._persistence_checkFetched("payment_ID");
		return this.payment_ID;
	}

	public void _persistence_set_payment_ID(String value) {
		this._persistence_checkFetchedForSet("payment_ID");
		this._persistence_propertyChange("payment_ID", this.payment_ID, value);
		this.payment_ID = value;
	}

	// -- GETTER/SETTER: authorisation ----------------------------
	public String _persistence_get_authorisation() {
		this._persistence_checkFetched("authorisation");
		return this.authorisation;
	}

	public void _persistence_set_authorisation(String value) {
		this._persistence_checkFetchedForSet("authorisation");
		this._persistence_propertyChange("authorisation", this.authorisation, value);
		this.authorisation = value;
	}

	// -- GETTER/SETTER: currency ----------------------------
	public int _persistence_get_currency() {
		this._persistence_checkFetched("currency");
		return this.currency;
	}

	public void _persistence_set_currency(int value) {
		this._persistence_checkFetchedForSet("currency");
		// The primitive old and new values are boxed for the event. Changing currency from 5 to 7
		// reports Integer 5 and Integer 7.
		this._persistence_propertyChange("currency", new Integer(this.currency), new Integer(value));
		this.currency = value;
	}

	// -- GETTER/SETTER: expiry ----------------------------
	public String _persistence_get_expiry() {
		this._persistence_checkFetched("expiry");
		return this.expiry;
	}

	public void _persistence_set_expiry(String value) {
		this._persistence_checkFetchedForSet("expiry");
		this._persistence_propertyChange("expiry", this.expiry, value);
		this.expiry = value;
	}

	// -- GETTER/SETTER: amount ----------------------------
	public Double _persistence_get_amount() {
		this._persistence_checkFetched("amount");
		return this.amount;
	}

	public void _persistence_set_amount(Double value) {
		this._persistence_checkFetchedForSet("amount");
		this._persistence_propertyChange("amount", this.amount, value);
		this.amount = value;
	}

	// -- GETTER/SETTER: cardSequence ----------------------------
	public int _persistence_get_cardSequence() {
		this._persistence_checkFetched("cardSequence");
		return this.cardSequence;
	}

	public void _persistence_set_cardSequence(int value) {
		this._persistence_checkFetchedForSet("cardSequence");
		// This follows the same boxing as currency, so a first set to 2 reports Integer 0 and
		// Integer 2.
		this._persistence_propertyChange("cardSequence", new Integer(this.cardSequence),
				new Integer(value));
		this.cardSequence = value;
	}

	// -- GETTER/SETTER: geldKarte ----------------------------
	public String _persistence_get_geldKarte() {
		this._persistence_checkFetched("geldKarte");
		return this.geldKarte;
	}

	public void _persistence_set_geldKarte(String value) {
		this._persistence_checkFetchedForSet("geldKarte");
		this._persistence_propertyChange("geldKarte", this.geldKarte, value);
		this.geldKarte = value;
	}

	// -- GETTER/SETTER: cardType ----------------------------
	public int _persistence_get_cardType() {
		this._persistence_checkFetched("cardType");
		return this.cardType;
	}

	public void _persistence_set_cardType(int value) {
		this._persistence_checkFetchedForSet("cardType");
		this._persistence_propertyChange("cardType", new Integer(this.cardType), new Integer(value));
		this.cardType = value;
	}

	// -- GETTER/SETTER: contractNumber ----------------------------
	public String _persistence_get_contractNumber() {
		this._persistence_checkFetched("contractNumber");
		return this.contractNumber;
	}

	public void _persistence_set_contractNumber(String value) {
		this._persistence_checkFetchedForSet("contractNumber");
		this._persistence_propertyChange("contractNumber", this.contractNumber, value);
		this.contractNumber = value;
	}

	// -- GETTER/SETTER: authorizationParameter ----------------------------
	public String _persistence_get_authorizationParameter() {
		this._persistence_checkFetched("authorizationParameter");
		return this.authorizationParameter;
	}

	public void _persistence_set_authorizationParameter(String value) {
		this._persistence_checkFetchedForSet("authorizationParameter");
		this._persistence_propertyChange("authorizationParameter", this.authorizationParameter, value);
		this.authorizationParameter = value;
	}

	// -- GETTER/SETTER: transactionDate ----------------------------
	public String _persistence_get_transactionDate() {
		this._persistence_checkFetched("transactionDate");
		return this.transactionDate;
	}

	public void _persistence_set_transactionDate(String value) {
		this._persistence_checkFetchedForSet("transactionDate");
		this._persistence_propertyChange("transactionDate", this.transactionDate, value);
		this.transactionDate = value;
	}

	// -- GETTER/SETTER: receiptLineDump ----------------------------
	public String _persistence_get_receiptLineDump() {
		this._persistence_checkFetched("receiptLineDump");
		return this.receiptLineDump;
	}

	public void _persistence_set_receiptLineDump(String value) {
		this._persistence_checkFetchedForSet("receiptLineDump");
		this._persistence_propertyChange("receiptLineDump", this.receiptLineDump, value);
		this.receiptLineDump = value;
	}

	// -- GETTER/SETTER: originalTraceNumber ----------------------------
	public String _persistence_get_originalTraceNumber() {
		this._persistence_checkFetched("originalTraceNumber");
		return this.originalTraceNumber;
	}

	public void _persistence_set_originalTraceNumber(String value) {
		this._persistence_checkFetchedForSet("originalTraceNumber");
		this._persistence_propertyChange("originalTraceNumber", this.originalTraceNumber, value);
		this.originalTraceNumber = value;
	}

	// -- GETTER/SETTER: receipt ----------------------------
	public String _persistence_get_receipt() {
		this._persistence_checkFetched("receipt");
		return this.receipt;
	}

	public void _persistence_set_receipt(String value) {
		this._persistence_checkFetchedForSet("receipt");
		this._persistence_propertyChange("receipt", this.receipt, value);
		this.receipt = value;
	}

	// -- GETTER/SETTER: cardTypeID ----------------------------
	public int _persistence_get_cardTypeID() {
		this._persistence_checkFetched("cardTypeID");
		return this.cardTypeID;
	}

	public void _persistence_set_cardTypeID(int value) {
		this._persistence_checkFetchedForSet("cardTypeID");
		// The previous value is boxed before the field is overwritten, so the event keeps the real
		// old value.
		this._persistence_propertyChange("cardTypeID", new Integer(this.cardTypeID), new Integer(value));
		this.cardTypeID = value;
	}

	// -- GETTER/SETTER: tlv ----------------------------
	public String _persistence_get_tlv() {
		this._persistence_checkFetched("tlv");
		return this.tlv;
	}

	public void _persistence_set_tlv(String value) {
		this._persistence_checkFetchedForSet("tlv");
		this._persistence_propertyChange("tlv", this.tlv, value);
		this.tlv = value;
	}

	public boolean _persistence_get_approved() {
		_persistence_checkFetched("approved");
		return approved;
	}

	public void _persistence_set_approved(boolean approved) {
		_persistence_checkFetchedForSet("approved");
		// Both booleans are wrapped for the event. Setting true on a new entity reports false to
		// true.
		_persistence_propertyChange("approved", new Boolean(this.approved), new Boolean(approved));
		this.approved = approved;
	}

	public AuthorisationMethod _persistence_get_authMethod() {
		_persistence_checkFetched("authMethod");
		return authMethod;
	}

	public void _persistence_set_authMethod(AuthorisationMethod authMethod) {
		_persistence_checkFetchedForSet("authMethod");
		_persistence_propertyChange("authMethod", this.authMethod, authMethod);
		this.authMethod = authMethod;
	}

	public double _persistence_get_sign() {
		_persistence_checkFetched("sign");
		return sign;
	}

	public void _persistence_set_sign(double sign) {
		_persistence_checkFetchedForSet("sign");
		// The old and new doubles are boxed as Double for the event. For example, going from 0.0
		// to -1.0 reports 0.0 and -1.0.
		_persistence_propertyChange("sign", new Double(this.sign), new Double(sign));
		this.sign = sign;
	}

	public int _persistence_get_trsYear() {
		_persistence_checkFetched("trsYear");
		return trsYear;
	}

	public void _persistence_set_trsYear(int trsYear) {
		_persistence_checkFetchedForSet("trsYear");
		// The int year is boxed for the change event before the field is updated.
		_persistence_propertyChange("trsYear", new Integer(this.trsYear), new Integer(trsYear));
		this.trsYear = trsYear;
	}
}
