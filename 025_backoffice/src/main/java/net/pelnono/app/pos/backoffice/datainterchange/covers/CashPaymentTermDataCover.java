/*
 * Lets data interchange code read and write a CashPaymentTermData entity through a wrapper that
 * tracks which fields were set. Each setter writes through to the entity and marks a per-field
 * Boolean flag true, and the matching get...Changed method reports that flag, or null if the
 * setter never ran. Construction binds a new or given entity and notifies the worker thread's data
 * interchange service, when there is one, of a CashPaymentTermData creation. Receipt lines can be
 * given as entities or as CashPaymentReceiptLineCover objects. Only addToReceiptLines keeps the
 * child cover in referencedEntityCovers, so extendEntityToCoverMap registers that child before
 * this cover in the shared map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.AuthorisationMethod;
import net.pelnono.app.pos.common.entities.CashPaymentReceiptLine;
import net.pelnono.app.pos.common.entities.CashPaymentTermData;
import net.pelnono.app.pos.common.entities.PaymentType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashPaymentTermDataCover implements IEntityCover<CashPaymentTermData> {

  private static final Logger log = LoggerFactory
      .getLogger(CashPaymentTermDataCover.class);

  @Override
  protected void finalize() {
    // Runs only when the garbage collector finalizes the cover; it drops the references to child
    // covers but leaves the entity and its receipt lines as they are.
    referencedEntityCovers.clear();
    log.debug("finalize called");
  }

  public CashPaymentTermDataCover() {
    log.debug("instantiated");
    // Starts from a fresh CashPaymentTermData so getters work immediately; every change flag is
    // still null at this point.
    setEntity(new CashPaymentTermData());
    referencedEntityCovers = new ArrayList<IEntityCover>();
    
    // here we notify the data interchange API on a new cover creation for the
    // base entity
    IDataInterchange datainterchange = getDataInterchangeService();
    // When no service is bound to the current thread the lookup gives null and the notification is
    // skipped; the cover works the same either way.
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("CashPaymentTermData");
    }
  }

  public CashPaymentTermDataCover(CashPaymentTermData entity) {
    log.debug("instantiated");
    // Wraps the caller's entity without copying it, so setters here change that object; a null
    // entity makes later getters and setters throw NullPointerException.
    setEntity(entity);
    referencedEntityCovers = new ArrayList<IEntityCover>();
    
    // here we notify the data interchange API on a new cover creation for the
    // base entity
    IDataInterchange datainterchange = getDataInterchangeService();
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("CashPaymentTermData");
    }
  }

  // the entity that is encovered by the current cover
  protected CashPaymentTermData entity;

  // list of covers that referenced by the encovered entity
  protected ArrayList<IEntityCover> referencedEntityCovers;


	/**
	 * Each flag is null until its setter runs and true afterwards; nothing in this class sets a
	 * flag back to false or null.
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean payment_IDChanged;

	protected Boolean traceNumberChanged;

	protected Boolean originalTraceNumberChanged;

	protected Boolean transactionTimeChanged;

	protected Boolean transactionDateChanged;

	protected Boolean expiryChanged;

	protected Boolean cardSequenceChanged;

	protected Boolean paymentTypeChanged;

	protected Boolean pan_efidChanged;

	protected Boolean terminalIdChanged;

	protected Boolean authorisationChanged;

	protected Boolean currencyChanged;

	protected Boolean blockedGroupsChanged;

	protected Boolean cardTypeChanged;

	protected Boolean cardTypeIDChanged;

	protected Boolean geldKarteChanged;

	protected Boolean contractNumberChanged;

	protected Boolean authorizationParameterChanged;

	protected Boolean additionalTextChanged;

	protected Boolean resultCodeASChanged;

	protected Boolean turnoverNumberChanged;

	protected Boolean cardNameChanged;

	protected Boolean tlvChanged;

	protected Boolean receiptChanged;

	protected Boolean amountChanged;

	protected Boolean receiptLineDumpChanged;

	protected Boolean approvedChanged;

	protected Boolean signChanged;

	protected Boolean trsYearChanged;

	protected Boolean authMethodChanged;

	/**
	 * Set by setReceiptLines, setReceiptLinesFromCover and addToReceiptLines, but not by
	 * addToReceiptLinesFromEntity.
	 */
	protected Boolean receiptLinesChanged;


  @Override
  public void setEntity(CashPaymentTermData entity) {
    this.entity = entity;
  }

  @Override
  public CashPaymentTermData getEntity() {
    return entity;
  }

  // the data interchange service bound to the current worker thread
  public IDataInterchange getDataInterchangeService() {
    // The binder is asked on every call rather than once, so the result depends on the thread that
    // calls, for instance the thread running a constructor.
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }

  // ~~~~~~~~~~~~~~~~~~~~ payment_ID ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setPayment_ID(String payment_ID) {
    // As with every field setter here, the flag becomes true unconditionally, even when the new
    // value is null or equal to the old one; setPayment_ID("A") twice leaves the flag true.
    entity.setPayment_ID(payment_ID);
    payment_IDChanged = true;
  }

  public String getPayment_ID() {
    return entity.getPayment_ID();
  }

  // ~~~~~~~~~~~~~~~~~~~~ traceNumber ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setTraceNumber(String traceNumber) {
    entity.setTraceNumber(traceNumber);
    traceNumberChanged = true;
  }

  public String getTraceNumber() {
    return entity.getTraceNumber();
  }

  // ~~~~~~~~~~~~~~~~~~~~ originalTraceNumber ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setOriginalTraceNumber(String originalTraceNumber) {
    entity.setOriginalTraceNumber(originalTraceNumber);
    originalTraceNumberChanged = true;
  }

  public String getOriginalTraceNumber() {
    return entity.getOriginalTraceNumber();
  }

  // ~~~~~~~~~~~~~~~~~~~~ transactionTime ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setTransactionTime(String transactionTime) {
    entity.setTransactionTime(transactionTime);
    transactionTimeChanged = true;
  }

  public String getTransactionTime() {
    return entity.getTransactionTime();
  }

  // ~~~~~~~~~~~~~~~~~~~~ transactionDate ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setTransactionDate(String transactionDate) {
    entity.setTransactionDate(transactionDate);
    transactionDateChanged = true;
  }

  public String getTransactionDate() {
    return entity.getTransactionDate();
  }

  // ~~~~~~~~~~~~~~~~~~~~ expiry ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setExpiry(String expiry) {
    entity.setExpiry(expiry);
    expiryChanged = true;
  }

  public String getExpiry() {
    return entity.getExpiry();
  }

  // ~~~~~~~~~~~~~~~~~~~~ cardSequence ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setCardSequence(Integer cardSequence) {
    entity.setCardSequence(cardSequence);
    cardSequenceChanged = true;
  }

  public Integer getCardSequence() {
    return entity.getCardSequence();
  }

  // ~~~~~~~~~~~~~~~~~~~~ paymentType ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setPaymentType(PaymentType paymentType) {
    entity.setPaymentType(paymentType);
    paymentTypeChanged = true;
  }

  /**
   * Returns the entity's PaymentType object itself, not a cover around it, unlike receipt lines,
   * which are wrapped.
   */
  public PaymentType getPaymentType() {
    return entity.getPaymentType();
  }

  // ~~~~~~~~~~~~~~~~~~~~ pan_efid ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setPan_efid(String pan_efid) {
    entity.setPan_efid(pan_efid);
    pan_efidChanged = true;
  }

  public String getPan_efid() {
    return entity.getPan_efid();
  }

  // ~~~~~~~~~~~~~~~~~~~~ terminalId ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setTerminalId(String terminalId) {
    entity.setTerminalId(terminalId);
    terminalIdChanged = true;
  }

  public String getTerminalId() {
    return entity.getTerminalId();
  }

  // ~~~~~~~~~~~~~~~~~~~~ authorisation ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setAuthorisation(String authorisation) {
    entity.setAuthorisation(authorisation);
    authorisationChanged = true;
  }

  public String getAuthorisation() {
    return entity.getAuthorisation();
  }

  // ~~~~~~~~~~~~~~~~~~~~ currency ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setCurrency(Integer currency) {
    entity.setCurrency(currency);
    currencyChanged = true;
  }

  public Integer getCurrency() {
    return entity.getCurrency();
  }

  // ~~~~~~~~~~~~~~~~~~~~ blockedGroups ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setBlockedGroups(String blockedGroups) {
    entity.setBlockedGroups(blockedGroups);
    blockedGroupsChanged = true;
  }

  public String getBlockedGroups() {
    return entity.getBlockedGroups();
  }

  // ~~~~~~~~~~~~~~~~~~~~ cardType ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setCardType(Integer cardType) {
    entity.setCardType(cardType);
    cardTypeChanged = true;
  }

  public Integer getCardType() {
    return entity.getCardType();
  }

  // ~~~~~~~~~~~~~~~~~~~~ cardTypeID ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setCardTypeID(Integer cardTypeID) {
    entity.setCardTypeID(cardTypeID);
    cardTypeIDChanged = true;
  }

  public Integer getCardTypeID() {
    return entity.getCardTypeID();
  }

  // ~~~~~~~~~~~~~~~~~~~~ geldKarte ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setGeldKarte(String geldKarte) {
    entity.setGeldKarte(geldKarte);
    geldKarteChanged = true;
  }

  public String getGeldKarte() {
    return entity.getGeldKarte();
  }

  // ~~~~~~~~~~~~~~~~~~~~ contractNumber ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setContractNumber(String contractNumber) {
    entity.setContractNumber(contractNumber);
    contractNumberChanged = true;
  }

  public String getContractNumber() {
    return entity.getContractNumber();
  }

  // ~~~~~~~~~~~~~~~~~~~~ authorizationParameter ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setAuthorizationParameter(String authorizationParameter) {
    entity.setAuthorizationParameter(authorizationParameter);
    authorizationParameterChanged = true;
  }

  public String getAuthorizationParameter() {
    return entity.getAuthorizationParameter();
  }

  // ~~~~~~~~~~~~~~~~~~~~ additionalText ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setAdditionalText(String additionalText) {
    entity.setAdditionalText(additionalText);
    additionalTextChanged = true;
  }

  public String getAdditionalText() {
    return entity.getAdditionalText();
  }

  // ~~~~~~~~~~~~~~~~~~~~ resultCodeAS ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setResultCodeAS(String resultCodeAS) {
    entity.setResultCodeAS(resultCodeAS);
    resultCodeASChanged = true;
  }

  public String getResultCodeAS() {
    return entity.getResultCodeAS();
  }

  // ~~~~~~~~~~~~~~~~~~~~ turnoverNumber ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setTurnoverNumber(String turnoverNumber) {
    entity.setTurnoverNumber(turnoverNumber);
    turnoverNumberChanged = true;
  }

  public String getTurnoverNumber() {
    return entity.getTurnoverNumber();
  }

  // ~~~~~~~~~~~~~~~~~~~~ cardName ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setCardName(String cardName) {
    entity.setCardName(cardName);
    cardNameChanged = true;
  }

  public String getCardName() {
    return entity.getCardName();
  }

  // ~~~~~~~~~~~~~~~~~~~~ tlv ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setTlv(String tlv) {
    entity.setTlv(tlv);
    tlvChanged = true;
  }

  public String getTlv() {
    return entity.getTlv();
  }

  // ~~~~~~~~~~~~~~~~~~~~ receipt ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setReceipt(String receipt) {
    // Here the receipt is a String field of the entity, not a reference to another entity.
    entity.setReceipt(receipt);
    receiptChanged = true;
  }

  public String getReceipt() {
    return entity.getReceipt();
  }

  // ~~~~~~~~~~~~~~~~~~~~ amount ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setAmount(Double amount) {
    entity.setAmount(amount);
    amountChanged = true;
  }

  public Double getAmount() {
    return entity.getAmount();
  }

  // ~~~~~~~~~~~~~~~~~~~~ receiptLineDump ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setReceiptLineDump(String receiptLineDump) {
    entity.setReceiptLineDump(receiptLineDump);
    receiptLineDumpChanged = true;
  }

  public String getReceiptLineDump() {
    return entity.getReceiptLineDump();
  }

  // ~~~~~~~~~~~~~~~~~~~~ approved ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setApproved(boolean approved) {
    // Takes a primitive boolean, so null cannot be passed; setApproved(false) still sets
    // approvedChanged to true.
    entity.setApproved(approved);
    approvedChanged = true;
  }

  public boolean getApproved() {
    return entity.getApproved();
  }

  // ~~~~~~~~~~~~~~~~~~~~ sign ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setSign(double sign) {
    // Takes a primitive double, so null cannot be passed, and the flag is set for any value,
    // including 0.0.
    entity.setSign(sign);
    signChanged = true;
  }

  public double getSign() {
    return entity.getSign();
  }

  // ~~~~~~~~~~~~~~~~~~~~ trsYear ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setTrsYear(Integer trsYear) {
    entity.setTrsYear(trsYear);
    trsYearChanged = true;
  }

  public Integer getTrsYear() {
    return entity.getTrsYear();
  }

  // ~~~~~~~~~~~~~~~~~~~~ authMethod ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setAuthMethod(AuthorisationMethod authMethod) {
    entity.setAuthMethod(authMethod);
    authMethodChanged = true;
  }

  public AuthorisationMethod getAuthMethod() {
    return entity.getAuthMethod();
  }

  // ~~~~~~~~~~~~~~~~~~~~ receiptLines ~~~~~~~~~~~~~~~~~~~~ //
  
 

  public void setReceiptLinesFromCover(List<CashPaymentReceiptLineCover> receiptLines) {
	  // Unwraps each cover's entity into a new list in the given order, e.g. covers A then B give
	  // [A.entity, B.entity]. The covers themselves are not kept in referencedEntityCovers, so
	  // extendEntityToCoverMap does not reach them. A null list throws NullPointerException; an
	  // empty list hands the entity an empty list.
	  List<CashPaymentReceiptLine> reflist = new ArrayList<CashPaymentReceiptLine>();
	  for (CashPaymentReceiptLineCover e : receiptLines) {
		  reflist.add(e.entity);
	  }
    entity.setReceiptLines(reflist);
    
    receiptLinesChanged = true;
  }

  public void setReceiptLines(List<CashPaymentReceiptLine> receiptLines) {
    // Hands the caller's list to the entity as is; no child covers are recorded.
    entity.setReceiptLines(receiptLines);
    receiptLinesChanged = true;
  }

  public void addToReceiptLines(CashPaymentReceiptLineCover refCover) {
    // Adds the child entity and also remembers its cover, which is what lets
    // extendEntityToCoverMap register it later. Adding the same cover twice stores it twice in
    // referencedEntityCovers; the map then just receives the same key and cover twice.
    entity.addToReceiptLines(refCover.entity);
	referencedEntityCovers.add(refCover); 
	receiptLinesChanged = true;
  }

  public void addToReceiptLinesFromEntity(CashPaymentReceiptLine ref) {
    // Adds only the entity: referencedEntityCovers is not extended and receiptLinesChanged is not
    // set, so the line is invisible to both the change flag and extendEntityToCoverMap.
    entity.addToReceiptLines(ref);
  }
 
  public List<CashPaymentReceiptLineCover> getReceiptLines() {
	  // Builds a fresh list of fresh covers on every call, so changing the returned list does not
	  // change the entity's list, while setters on the returned covers do change the shared line
	  // entities. Each new cover notifies the data interchange service, so a term with three lines
	  // triggers three CashPaymentReceiptLine notifications per call. A null list from the entity
	  // throws NullPointerException.
	  List<CashPaymentReceiptLineCover> coverlist = new ArrayList<CashPaymentReceiptLineCover>();
	  for (CashPaymentReceiptLine e : entity.getReceiptLines()) {
		  coverlist.add(new CashPaymentReceiptLineCover(e));
	  }
    return coverlist;     
  }

  // ~~~~~~~~~~~~~~~~~~~~ id ~~~~~~~~~~~~~~~~~~~ //
  public void setId(String id) {
    // Marks idChanged like the other field setters.
    entity.setId(id);
    idChanged = true;
  }
  
  public String getId() {
    return entity.getId();
  }

  // ~~~~~~~~~~~~~~~~~~~~ version ~~~~~~~~~~~~~~~~~~~ //
  public void setVersion(Integer version) {
    entity.setVersion(version);
  }

  public Integer getVersion() {
    return entity.getVersion();
  }
  
// ~~~~~~~~~~~~~~~~~~~~ idChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getIdChanged() {
    // Like every flag getter below, returns null rather than false when the matching setter was
    // never called, so callers comparing with Boolean.TRUE are not caught by unboxing.
    return idChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ versionChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getVersionChanged() {
    return versionChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ payment_IDChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getPayment_IDChanged() {
    return payment_IDChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ traceNumberChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getTraceNumberChanged() {
    return traceNumberChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ originalTraceNumberChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getOriginalTraceNumberChanged() {
    return originalTraceNumberChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ transactionTimeChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getTransactionTimeChanged() {
    return transactionTimeChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ transactionDateChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getTransactionDateChanged() {
    return transactionDateChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ expiryChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getExpiryChanged() {
    return expiryChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ cardSequenceChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getCardSequenceChanged() {
    return cardSequenceChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ paymentTypeChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getPaymentTypeChanged() {
    return paymentTypeChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ pan_efidChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getPan_efidChanged() {
    return pan_efidChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ terminalIdChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getTerminalIdChanged() {
    return terminalIdChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ authorisationChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getAuthorisationChanged() {
    return authorisationChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ currencyChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getCurrencyChanged() {
    return currencyChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ blockedGroupsChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getBlockedGroupsChanged() {
    return blockedGroupsChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ cardTypeChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getCardTypeChanged() {
    return cardTypeChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ cardTypeIDChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getCardTypeIDChanged() {
    return cardTypeIDChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ geldKarteChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getGeldKarteChanged() {
    return geldKarteChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ contractNumberChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getContractNumberChanged() {
    return contractNumberChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ authorizationParameterChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getAuthorizationParameterChanged() {
    return authorizationParameterChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ additionalTextChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getAdditionalTextChanged() {
    return additionalTextChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ resultCodeASChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getResultCodeASChanged() {
    return resultCodeASChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ turnoverNumberChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getTurnoverNumberChanged() {
    return turnoverNumberChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ cardNameChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getCardNameChanged() {
    return cardNameChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ tlvChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getTlvChanged() {
    return tlvChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ receiptChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getReceiptChanged() {
    return receiptChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ amountChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getAmountChanged() {
    return amountChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ receiptLineDumpChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getReceiptLineDumpChanged() {
    return receiptLineDumpChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ approvedChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getApprovedChanged() {
    return approvedChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ signChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getSignChanged() {
    return signChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ trsYearChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getTrsYearChanged() {
    return trsYearChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ authMethodChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getAuthMethodChanged() {
    return authMethodChanged;
  }
  
 // ~~~~~~~~~~~~~~~~~~~~ receiptLinesChanged ~~~~~~~~~~~~~~~~~~~~ //
  
  public Boolean getReceiptLinesChanged() {
    return receiptLinesChanged;
  }
  
  
  @Override
  public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
    // Visits child covers depth-first before registering this one. For example, after
    // addToReceiptLines(a) and addToReceiptLines(b), the map gains a.entity to a, then b.entity to
    // b, then this entity to this cover. Lines set through setReceiptLines,
    // setReceiptLinesFromCover or addToReceiptLinesFromEntity are not visited.
    for (@SuppressWarnings("rawtypes") IEntityCover refCover : referencedEntityCovers) {
      refCover.extendEntityToCoverMap(entityToCoverMap);
    }
    entityToCoverMap.put(entity, this);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    return result.toString();
  }
}
