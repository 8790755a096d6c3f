/*
 * Holds one payment terminal record as a bean. Each setter reports its change through the
 * inherited firePropertyChange, and the receipt lines form a one-to-many link to
 * CashPaymentReceiptLineDto. Every setter first calls checkDisposed, so a write after dispose
 * throws, while most getters only log a debug line and still return the stored value. The receipt
 * lines are an OppositeDtoList installed at construction, keyed by "receipt.id" and by a supplier
 * that reads this object's id. Public add and remove calls hand the link to the line's own
 * setReceipt, while the internal add and remove methods change the list itself and fire a
 * "receiptLines" event with a snapshot of the old contents.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Also registers as a PropertyChangeListener, but propertyChange only forwards each event to the
 * superclass, so any reaction to events comes from BaseUUIDDto.
 */
@IsDto
public class CashPaymentTermDataDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * One static logger is shared by all instances; setters test isDebugEnabled before building
	 * their argument arrays, so nothing is allocated for logging when debug is off.
	 */
	private static Logger log = LoggerFactory.getLogger(CashPaymentTermDataDto.class);

	private String payment_ID;

	private String traceNumber;

	private String originalTraceNumber;

	private String transactionTime;

	private String transactionDate;

	private String expiry;

	private int cardSequence;

	private PaymentType paymentType;

	private String pan_efid;

	private String terminalId;

	private String authorisation;

	private int currency;

	private String blockedGroups;

	private int cardType;

	private int cardTypeID;

	private String geldKarte;

	private String contractNumber;

	private String authorizationParameter;

	private String additionalText;

	private String resultCodeAS;

	private String turnoverNumber;

	private String cardName;

	private String tlv;

	private String receipt;

	/**
	 * Carries a decimal format pattern as a property; under java.text.DecimalFormat rules this
	 * pattern renders 1234.5 as "1,234.50" and 0.5 as "0.50". The field is a boxed Double, so it
	 * can be null, unlike the primitive fields that default to zero.
	 */
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double amount;

	private String receiptLineDump;

	/**
	 * The list object here is replaced by installLazyCollections at construction and rebuilt as an
	 * empty ArrayList by internalGetReceiptLines if it is ever null.
	 */
	@DomainReference @FilterDepth(depth=0)
	private List<CashPaymentReceiptLineDto> receiptLines;

	private boolean approved;

	private AuthorisationMethod authMethod;

	private double sign;

	private int trsYear;


	/**
	 * Calls installLazyCollections after super() so that receiptLines is already an
	 * OppositeDtoList when the first caller reads it.
	 */
	public CashPaymentTermDataDto() {
		super();
		installLazyCollections();
	}

	/**
	 * installs the receipt lines as a lazy list of opposite dtos
	 */
	protected void installLazyCollections() {
		// The superclass collections are installed first, and this class then adds its own receipt
		// line list on top.
		super.installLazyCollections();
		// The intersection cast makes the lambda Serializable, which matters because this class is
		// Serializable and holds the list. The lambda calls getId() each time it runs, not once at
		// construction, so an id assigned later is still seen.
		receiptLines = new OppositeDtoList<>(getMappingContext(), CashPaymentReceiptLineDto.class, "receipt.id", (Supplier<Object> & Serializable) () -> {
			return getId();
		}, this);
	}

	/**
	 * Guards every mutator. The exception message includes this object's toString, so the log
	 * shows which instance was used after disposal.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * If the object is already disposed, the method returns without calling super.dispose a second
	 * time.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Every plain getter follows this pattern: after disposal it logs at debug level but still
	 * returns the stored field instead of throwing.
	 */
	public String getPayment_ID() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return payment_ID;
	}

	@SuppressWarnings("unused")
	public void setPayment_ID(String payment_ID) {
		checkDisposed();
		// The old value is read before assignment so that the event can carry both the old and the
		// new value.
		String oldValue = this.payment_ID;
		// The != test compares references for Strings, so the debug line is skipped only when old
		// and new are the same object. It is also skipped for equal but distinct strings.
		if (log.isDebugEnabled() && !(oldValue == payment_ID)) {
			log.debug("firePropertyChange(\"payment_ID\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, payment_ID, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.payment_ID = payment_ID;

		// The field is assigned before the event fires, so any listener that reads the getter sees
		// the new value.
		firePropertyChange("payment_ID", oldValue, payment_ID);
	}

	public String getTraceNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return traceNumber;
	}

	@SuppressWarnings("unused")
	public void setTraceNumber(String traceNumber) {
		checkDisposed();
		String oldValue = this.traceNumber;
		if (log.isDebugEnabled() && !(oldValue == traceNumber)) {
			log.debug("firePropertyChange(\"traceNumber\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, traceNumber, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.traceNumber = traceNumber;

		firePropertyChange("traceNumber", oldValue, traceNumber);
	}

	public String getOriginalTraceNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return originalTraceNumber;
	}

	@SuppressWarnings("unused")
	public void setOriginalTraceNumber(String originalTraceNumber) {
		checkDisposed();
		String oldValue = this.originalTraceNumber;
		if (log.isDebugEnabled() && !(oldValue == originalTraceNumber)) {
			log.debug("firePropertyChange(\"originalTraceNumber\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, originalTraceNumber, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.originalTraceNumber = originalTraceNumber;

		firePropertyChange("originalTraceNumber", oldValue, originalTraceNumber);
	}

	public String getTransactionTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return transactionTime;
	}

	@SuppressWarnings("unused")
	public void setTransactionTime(String transactionTime) {
		checkDisposed();
		String oldValue = this.transactionTime;
		if (log.isDebugEnabled() && !(oldValue == transactionTime)) {
			log.debug("firePropertyChange(\"transactionTime\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, transactionTime, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.transactionTime = transactionTime;

		firePropertyChange("transactionTime", oldValue, transactionTime);
	}

	public String getTransactionDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return transactionDate;
	}

	@SuppressWarnings("unused")
	public void setTransactionDate(String transactionDate) {
		checkDisposed();
		String oldValue = this.transactionDate;
		if (log.isDebugEnabled() && !(oldValue == transactionDate)) {
			log.debug("firePropertyChange(\"transactionDate\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, transactionDate, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.transactionDate = transactionDate;

		firePropertyChange("transactionDate", oldValue, transactionDate);
	}

	public String getExpiry() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return expiry;
	}

	@SuppressWarnings("unused")
	public void setExpiry(String expiry) {
		checkDisposed();
		String oldValue = this.expiry;
		if (log.isDebugEnabled() && !(oldValue == expiry)) {
			log.debug("firePropertyChange(\"expiry\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, expiry, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.expiry = expiry;

		firePropertyChange("expiry", oldValue, expiry);
	}

	public int getCardSequence() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cardSequence;
	}

	@SuppressWarnings("unused")
	public void setCardSequence(int cardSequence) {
		checkDisposed();
		// Boxing the old int into an Integer gives firePropertyChange an Object. The == against
		// the int parameter unboxes, so here the debug test compares numeric values, e.g. 3 and 3
		// skip the log.
		Integer oldValue = this.cardSequence;
		if (log.isDebugEnabled() && !(oldValue == cardSequence)) {
			log.debug("firePropertyChange(\"cardSequence\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, cardSequence, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.cardSequence = cardSequence;

		firePropertyChange("cardSequence", oldValue, cardSequence);
	}

	public PaymentType getPaymentType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return paymentType;
	}

	@SuppressWarnings("unused")
	public void setPaymentType(PaymentType paymentType) {
		checkDisposed();
		PaymentType oldValue = this.paymentType;
		if (log.isDebugEnabled() && !(oldValue == paymentType)) {
			log.debug("firePropertyChange(\"paymentType\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, paymentType, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.paymentType = paymentType;

		firePropertyChange("paymentType", oldValue, paymentType);
	}

	public String getPan_efid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pan_efid;
	}

	@SuppressWarnings("unused")
	public void setPan_efid(String pan_efid) {
		checkDisposed();
		String oldValue = this.pan_efid;
		if (log.isDebugEnabled() && !(oldValue == pan_efid)) {
			log.debug("firePropertyChange(\"pan_efid\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, pan_efid, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.pan_efid = pan_efid;

		firePropertyChange("pan_efid", oldValue, pan_efid);
	}

	public String getTerminalId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return terminalId;
	}

	@SuppressWarnings("unused")
	public void setTerminalId(String terminalId) {
		checkDisposed();
		String oldValue = this.terminalId;
		if (log.isDebugEnabled() && !(oldValue == terminalId)) {
			log.debug("firePropertyChange(\"terminalId\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, terminalId, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.terminalId = terminalId;

		firePropertyChange("terminalId", oldValue, terminalId);
	}

	public String getAuthorisation() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return authorisation;
	}

	@SuppressWarnings("unused")
	public void setAuthorisation(String authorisation) {
		checkDisposed();
		String oldValue = this.authorisation;
		if (log.isDebugEnabled() && !(oldValue == authorisation)) {
			log.debug("firePropertyChange(\"authorisation\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, authorisation, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.authorisation = authorisation;

		firePropertyChange("authorisation", oldValue, authorisation);
	}

	public int getCurrency() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return currency;
	}

	@SuppressWarnings("unused")
	public void setCurrency(int currency) {
		checkDisposed();
		Integer oldValue = this.currency;
		if (log.isDebugEnabled() && !(oldValue == currency)) {
			log.debug("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, currency, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.currency = currency;

		firePropertyChange("currency", oldValue, currency);
	}

	public String getBlockedGroups() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return blockedGroups;
	}

	@SuppressWarnings("unused")
	public void setBlockedGroups(String blockedGroups) {
		checkDisposed();
		String oldValue = this.blockedGroups;
		if (log.isDebugEnabled() && !(oldValue == blockedGroups)) {
			log.debug("firePropertyChange(\"blockedGroups\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, blockedGroups, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.blockedGroups = blockedGroups;

		firePropertyChange("blockedGroups", oldValue, blockedGroups);
	}

	public int getCardType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cardType;
	}

	@SuppressWarnings("unused")
	public void setCardType(int cardType) {
		checkDisposed();
		Integer oldValue = this.cardType;
		if (log.isDebugEnabled() && !(oldValue == cardType)) {
			log.debug("firePropertyChange(\"cardType\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, cardType, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.cardType = cardType;

		firePropertyChange("cardType", oldValue, cardType);
	}

	public int getCardTypeID() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cardTypeID;
	}

	@SuppressWarnings("unused")
	public void setCardTypeID(int cardTypeID) {
		checkDisposed();
		Integer oldValue = this.cardTypeID;
		if (log.isDebugEnabled() && !(oldValue == cardTypeID)) {
			log.debug("firePropertyChange(\"cardTypeID\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, cardTypeID, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.cardTypeID = cardTypeID;

		firePropertyChange("cardTypeID", oldValue, cardTypeID);
	}

	public String getGeldKarte() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return geldKarte;
	}

	@SuppressWarnings("unused")
	public void setGeldKarte(String geldKarte) {
		checkDisposed();
		String oldValue = this.geldKarte;
		if (log.isDebugEnabled() && !(oldValue == geldKarte)) {
			log.debug("firePropertyChange(\"geldKarte\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, geldKarte, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.geldKarte = geldKarte;

		firePropertyChange("geldKarte", oldValue, geldKarte);
	}

	public String getContractNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return contractNumber;
	}

	@SuppressWarnings("unused")
	public void setContractNumber(String contractNumber) {
		checkDisposed();
		String oldValue = this.contractNumber;
		if (log.isDebugEnabled() && !(oldValue == contractNumber)) {
			log.debug("firePropertyChange(\"contractNumber\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, contractNumber, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.contractNumber = contractNumber;

		firePropertyChange("contractNumber", oldValue, contractNumber);
	}

	public String getAuthorizationParameter() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return authorizationParameter;
	}

	@SuppressWarnings("unused")
	public void setAuthorizationParameter(String authorizationParameter) {
		checkDisposed();
		String oldValue = this.authorizationParameter;
		if (log.isDebugEnabled() && !(oldValue == authorizationParameter)) {
			log.debug("firePropertyChange(\"authorizationParameter\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, authorizationParameter, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.authorizationParameter = authorizationParameter;

		firePropertyChange("authorizationParameter", oldValue, authorizationParameter);
	}

	public String getAdditionalText() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return additionalText;
	}

	@SuppressWarnings("unused")
	public void setAdditionalText(String additionalText) {
		checkDisposed();
		String oldValue = this.additionalText;
		if (log.isDebugEnabled() && !(oldValue == additionalText)) {
			log.debug("firePropertyChange(\"additionalText\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, additionalText, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.additionalText = additionalText;

		firePropertyChange("additionalText", oldValue, additionalText);
	}

	public String getResultCodeAS() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return resultCodeAS;
	}

	@SuppressWarnings("unused")
	public void setResultCodeAS(String resultCodeAS) {
		checkDisposed();
		String oldValue = this.resultCodeAS;
		if (log.isDebugEnabled() && !(oldValue == resultCodeAS)) {
			log.debug("firePropertyChange(\"resultCodeAS\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, resultCodeAS, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.resultCodeAS = resultCodeAS;

		firePropertyChange("resultCodeAS", oldValue, resultCodeAS);
	}

	public String getTurnoverNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return turnoverNumber;
	}

	@SuppressWarnings("unused")
	public void setTurnoverNumber(String turnoverNumber) {
		checkDisposed();
		String oldValue = this.turnoverNumber;
		if (log.isDebugEnabled() && !(oldValue == turnoverNumber)) {
			log.debug("firePropertyChange(\"turnoverNumber\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, turnoverNumber, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.turnoverNumber = turnoverNumber;

		firePropertyChange("turnoverNumber", oldValue, turnoverNumber);
	}

	public String getCardName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cardName;
	}

	@SuppressWarnings("unused")
	public void setCardName(String cardName) {
		checkDisposed();
		String oldValue = this.cardName;
		if (log.isDebugEnabled() && !(oldValue == cardName)) {
			log.debug("firePropertyChange(\"cardName\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, cardName, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.cardName = cardName;

		firePropertyChange("cardName", oldValue, cardName);
	}

	public String getTlv() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return tlv;
	}

	@SuppressWarnings("unused")
	public void setTlv(String tlv) {
		checkDisposed();
		String oldValue = this.tlv;
		if (log.isDebugEnabled() && !(oldValue == tlv)) {
			log.debug("firePropertyChange(\"tlv\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, tlv, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.tlv = tlv;

		firePropertyChange("tlv", oldValue, tlv);
	}

	public String getReceipt() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return receipt;
	}

	@SuppressWarnings("unused")
	public void setReceipt(String receipt) {
		checkDisposed();
		String oldValue = this.receipt;
		if (log.isDebugEnabled() && !(oldValue == receipt)) {
			log.debug("firePropertyChange(\"receipt\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, receipt, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.receipt = receipt;

		firePropertyChange("receipt", oldValue, receipt);
	}

	public Double getAmount() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return amount;
	}

	@SuppressWarnings("unused")
	public void setAmount(Double amount) {
		checkDisposed();
		// Both sides are Double objects, so the == in the debug test compares references, not
		// numeric values.
		Double oldValue = this.amount;
		if (log.isDebugEnabled() && !(oldValue == amount)) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, amount, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.amount = amount;

		firePropertyChange("amount", oldValue, amount);
	}

	public String getReceiptLineDump() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return receiptLineDump;
	}

	@SuppressWarnings("unused")
	public void setReceiptLineDump(String receiptLineDump) {
		checkDisposed();
		String oldValue = this.receiptLineDump;
		if (log.isDebugEnabled() && !(oldValue == receiptLineDump)) {
			log.debug("firePropertyChange(\"receiptLineDump\", {}, {}, {} ) to {} listeners", new Object[] {
					hashCode(), oldValue, receiptLineDump, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		this.receiptLineDump = receiptLineDump;

		firePropertyChange("receiptLineDump", oldValue, receiptLineDump);
	}

	/**
	 * Returns a read-only view of the live list, so callers must change links through
	 * addToReceiptLines and removeFromReceiptLines. Unlike the field getters, this method throws
	 * once the object is disposed.
	 */
	@SuppressWarnings("unchecked")
	public List<CashPaymentReceiptLineDto> getReceiptLines() {
		checkDisposed();
		return (List) Collections.unmodifiableList(internalGetReceiptLines());
	}

	/**
	 * Returns the live list itself, not a copy, so changes made through it skip checkDisposed and
	 * fire no event. If the field is null, it is first replaced by an empty ArrayList, so callers
	 * never get null.
	 */
	@SuppressWarnings("unchecked")
	public List<CashPaymentReceiptLineDto> internalGetReceiptLines() {
		if (this.receiptLines == null) {
			this.receiptLines = (List) new ArrayList<CashPaymentReceiptLineDto>();
		}
		return this.receiptLines;
	}

	/**
	 * This method does not modify receiptLines itself; it sets this object as the line's receipt
	 * through the line's own setter.
	 */
	public void addToReceiptLines(CashPaymentReceiptLineDto cashPaymentReceiptLineDto) {
		checkDisposed();
		cashPaymentReceiptLineDto.setReceipt(this);
	}

	/**
	 * Clears the line's receipt reference rather than editing receiptLines directly.
	 */
	public void removeFromReceiptLines(CashPaymentReceiptLineDto cashPaymentReceiptLineDto) {
		checkDisposed();
		cashPaymentReceiptLineDto.setReceipt(null);
	}

	@SuppressWarnings("unchecked")
	public void internalAddToReceiptLines(CashPaymentReceiptLineDto cashPaymentReceiptLineDto) {
		// Outside mapping mode, the change is recorded and an event fires. In mapping mode this
		// method makes no change at all.
		if (!MappingContext.isMappingMode()) {
			List<CashPaymentReceiptLineDto> oldList = null;
			Object oldCopy = null;
			// A copy of the old contents is taken before the add, because the list is changed in
			// place. Passing the live list as the old value would make old and new the same object
			// in the event.
			if (this.internalGetReceiptLines() instanceof AbstractOppositeDtoList) {
				oldCopy = ((AbstractOppositeDtoList<CashPaymentReceiptLineDto>) this
						.internalGetReceiptLines()).copy();
			} else {
				oldCopy = ((List<CashPaymentReceiptLineDto>) new ArrayList<CashPaymentReceiptLineDto>(
						this.internalGetReceiptLines()));
			}
			// The add goes to the live list, so the unmodifiable view from getReceiptLines
			// reflects it immediately.
			this.internalGetReceiptLines().add(cashPaymentReceiptLineDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"receiptLines\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), oldCopy, this.internalGetReceiptLines(),
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			// The event carries the pre-add snapshot as the old value and the live list as the new
			// value.
			firePropertyChange("receiptLines", oldCopy, this.internalGetReceiptLines());
		}
	}

	@SuppressWarnings("unchecked")
	public void internalRemoveFromReceiptLines(CashPaymentReceiptLineDto cashPaymentReceiptLineDto) {
		// Mirrors internalAddToReceiptLines: it snapshots the old contents, removes the line, then
		// fires "receiptLines" with the old copy and the live list.
		if (!MappingContext.isMappingMode()) {
			List<CashPaymentReceiptLineDto> oldList = null;
			Object oldCopy = null;
			if (this.internalGetReceiptLines() instanceof AbstractOppositeDtoList) {
				oldCopy = ((AbstractOppositeDtoList<CashPaymentReceiptLineDto>) this
						.internalGetReceiptLines()).copy();
			} else {
				oldCopy = ((List<CashPaymentReceiptLineDto>) new ArrayList<CashPaymentReceiptLineDto>(
						this.internalGetReceiptLines()));
			}
			this.internalGetReceiptLines().remove(cashPaymentReceiptLineDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"receiptLines\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), oldCopy, this.internalGetReceiptLines(),
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("receiptLines", oldCopy, this.internalGetReceiptLines());
		} else {
			// In mapping mode the line is still removed from the list, but no snapshot is taken
			// and no event fires.
			this.internalGetReceiptLines().remove(cashPaymentReceiptLineDto);
		}
	}

	/**
	 * Replaces all links: each current line is unlinked, then each line in the argument is linked.
	 * Passing null only clears the existing lines, and an empty list has the same effect.
	 */
	public void setReceiptLines(List<CashPaymentReceiptLineDto> receiptLines) {
		checkDisposed();
		// internalGetReceiptLines runs before the size argument is evaluated, so receiptLines is
		// non-null there. Copying to an array first keeps the loop stable if unlinking a line
		// changes the backing list during iteration.
		for (CashPaymentReceiptLineDto dto : internalGetReceiptLines()
				.toArray(new CashPaymentReceiptLineDto[this.receiptLines.size()])) {
			removeFromReceiptLines(dto);
		}
		if (receiptLines == null) {
			return;
		}
		for (CashPaymentReceiptLineDto dto : receiptLines) {
			addToReceiptLines(dto);
		}
	}

	/**
	 * Unlike the earlier getters, this one and the three after it neither check nor log disposal;
	 * they return the field directly.
	 */
	public boolean getApproved() {
		return approved;
	}

	public void setApproved(boolean approved) {
		checkDisposed();
		// The old boolean is boxed so it can be passed as an Object. These last four setters fire
		// their event without the debug log line used by the earlier setters.
		Boolean oldApproved = this.approved;
		this.approved = approved;
		firePropertyChange("approved", oldApproved, approved);
	}

	public AuthorisationMethod getAuthMethod() {
		return authMethod;
	}

	public void setAuthMethod(AuthorisationMethod authMethod) {
		checkDisposed();
		AuthorisationMethod oldAuthMethod = this.authMethod;
		this.authMethod = authMethod;
		firePropertyChange("authMethod", oldAuthMethod, authMethod);
	}

	public double getSign() {
		return sign;
	}

	public void setSign(double sign) {
		checkDisposed();
		// The old double is boxed to a Double before assignment, so the event gets the previous
		// value, e.g. old 1.0 and new -1.0.
		Double oldSign = this.sign;
		this.sign = sign;
		firePropertyChange("sign", oldSign, sign);
	}

	public int getTrsYear() {
		return trsYear;
	}

	public void setTrsYear(int trsYear) {
		checkDisposed();
		// As with sign, the previous year is captured and boxed before the field is overwritten,
		// so the event reports both values.
		Integer oldTrsYear = this.trsYear;
		this.trsYear = trsYear;
		firePropertyChange("trsYear", oldTrsYear, trsYear);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object src = event.getSource();

		super.propertyChange(event);
	}
}
