/*
 * Holds a set of string, int and PaymentType values linked to one CashPaymentDto, as a bean-style
 * data transfer object. Each setter stores its value and reports the change through the inherited
 * firePropertyChange with the old and new value. The payment link is kept on both sides:
 * setPayment detaches this record from the previous payment's term data and attaches it to the new
 * one, while internalSetPayment changes only this object. Disposal is guarded, so a second dispose
 * does nothing and setPayment refuses to run afterwards.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashPaymentTermDataDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Back-reference to the owning payment. Only setPayment and internalSetPayment change it, and it
   * is null while this record is not attached.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPaymentDto payment;
  
  private String traceNumber;
  
  private String originalTraceNumber;
  
  /**
   * Date and time are kept as plain strings, and nothing in this class parses or checks their
   * format.
   */
  private String transactionTime;
  
  private String transactionDate;
  
  private String expiry;
  
  /**
   * Primitive int fields start at 0, so the first setter call on one of them reports an old value
   * of 0 rather than null.
   */
  private int cardSequence;
  
  private PaymentType paymentType;
  
  private String pan_efid;
  
  private String terminalId;
  
  private String authorization;
  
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
  
  /**
   * Runs the lazy-collection setup during construction. The override below only delegates, because
   * this class declares no collections of its own.
   */
  public CashPaymentTermDataDto() {
    this.installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Throws a RuntimeException whose message ends with this object's toString. It is called only
   * from setPayment, before the payment link is touched.
   */
  private void checkDisposed() {
    if(this.isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  @Dispose
  public void dispose() {
    // Once isDisposed reports true, further calls return here without calling super.dispose again.
    if(this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public CashPaymentDto getPayment() {
    return this.payment;
  }
  
  public void setPayment(final CashPaymentDto payment) {
    // Fails before any change when disposed, so neither the old nor the new payment's term data is
    // touched.
    this.checkDisposed();
    // The old payment is told to drop this record before the link moves, so it does not keep
    // listing a record that now points elsewhere.
    if(this.payment != null) {
      this.payment.internalRemoveFromTermData(this);
    }
    // The field is updated and the event fired before the new payment is told. Moving from A to B
    // therefore runs A.internalRemoveFromTermData, then the field changes from A to B with its
    // event, then B.internalAddToTermData. Passing null only detaches.
    this.internalSetPayment(payment);
    if(this.payment != null) {
      this.payment.internalAddToTermData(this);
    }
  }
  
  /**
   * Changes only this side of the link and fires the event. It neither checks disposal nor touches
   * any payment's term data, so a caller using it directly must keep the payment side in step
   * itself.
   */
  public void internalSetPayment(final CashPaymentDto payment) {
    CashPaymentDto old = this.payment;
    this.payment = payment;
    firePropertyChange("payment", old, payment);
  }
  
  public String getTraceNumber() {
    return this.traceNumber;
  }
  
  /**
   * Like each of the scalar setters below, this one has no disposal check, so it still stores and
   * fires after dispose.
   */
  public void setTraceNumber(final String traceNumber) {
    String old = this.traceNumber;
    this.traceNumber = traceNumber;
    firePropertyChange("traceNumber", old, traceNumber);
  }
  
  public String getOriginalTraceNumber() {
    return this.originalTraceNumber;
  }
  
  public void setOriginalTraceNumber(final String originalTraceNumber) {
    String old = this.originalTraceNumber;
    this.originalTraceNumber = originalTraceNumber;
    firePropertyChange("originalTraceNumber", old, originalTraceNumber);
  }
  
  public String getTransactionTime() {
    return this.transactionTime;
  }
  
  public void setTransactionTime(final String transactionTime) {
    String old = this.transactionTime;
    this.transactionTime = transactionTime;
    firePropertyChange("transactionTime", old, transactionTime);
  }
  
  public String getTransactionDate() {
    return this.transactionDate;
  }
  
  public void setTransactionDate(final String transactionDate) {
    String old = this.transactionDate;
    this.transactionDate = transactionDate;
    firePropertyChange("transactionDate", old, transactionDate);
  }
  
  public String getExpiry() {
    return this.expiry;
  }
  
  public void setExpiry(final String expiry) {
    String old = this.expiry;
    this.expiry = expiry;
    firePropertyChange("expiry", old, expiry);
  }
  
  public int getCardSequence() {
    return this.cardSequence;
  }
  
  public void setCardSequence(final int cardSequence) {
    // The old int is boxed to Integer so it can be passed as an object. For example, changing 0 to
    // 2 fires cardSequence with old 0 and new 2.
    Integer old = this.cardSequence;
    this.cardSequence = cardSequence;
    firePropertyChange("cardSequence", old, cardSequence);
  }
  
  public PaymentType getPaymentType() {
    return this.paymentType;
  }
  
  public void setPaymentType(final PaymentType paymentType) {
    PaymentType old = this.paymentType;
    this.paymentType = paymentType;
    firePropertyChange("paymentType", old, paymentType);
  }
  
  public String getPan_efid() {
    return this.pan_efid;
  }
  
  public void setPan_efid(final String pan_efid) {
    String old = this.pan_efid;
    this.pan_efid = pan_efid;
    firePropertyChange("pan_efid", old, pan_efid);
  }
  
  public String getTerminalId() {
    return this.terminalId;
  }
  
  public void setTerminalId(final String terminalId) {
    String old = this.terminalId;
    this.terminalId = terminalId;
    firePropertyChange("terminalId", old, terminalId);
  }
  
  public String getAuthorization() {
    return this.authorization;
  }
  
  public void setAuthorization(final String authorization) {
    String old = this.authorization;
    this.authorization = authorization;
    firePropertyChange("authorization", old, authorization);
  }
  
  public int getCurrency() {
    return this.currency;
  }
  
  public void setCurrency(final int currency) {
    // Uses the same boxing as setCardSequence. The value is stored exactly as given, with no range
    // check.
    Integer old = this.currency;
    this.currency = currency;
    firePropertyChange("currency", old, currency);
  }
  
  public String getBlockedGroups() {
    return this.blockedGroups;
  }
  
  public void setBlockedGroups(final String blockedGroups) {
    String old = this.blockedGroups;
    this.blockedGroups = blockedGroups;
    firePropertyChange("blockedGroups", old, blockedGroups);
  }
  
  public int getCardType() {
    return this.cardType;
  }
  
  public void setCardType(final int cardType) {
    Integer old = this.cardType;
    this.cardType = cardType;
    firePropertyChange("cardType", old, cardType);
  }
  
  public int getCardTypeID() {
    return this.cardTypeID;
  }
  
  public void setCardTypeID(final int cardTypeID) {
    Integer old = this.cardTypeID;
    this.cardTypeID = cardTypeID;
    firePropertyChange("cardTypeID", old, cardTypeID);
  }
  
  public String getGeldKarte() {
    return this.geldKarte;
  }
  
  public void setGeldKarte(final String geldKarte) {
    String old = this.geldKarte;
    this.geldKarte = geldKarte;
    firePropertyChange("geldKarte", old, geldKarte);
  }
  
  public String getContractNumber() {
    return this.contractNumber;
  }
  
  public void setContractNumber(final String contractNumber) {
    String old = this.contractNumber;
    this.contractNumber = contractNumber;
    firePropertyChange("contractNumber", old, contractNumber);
  }
  
  public String getAuthorizationParameter() {
    return this.authorizationParameter;
  }
  
  public void setAuthorizationParameter(final String authorizationParameter) {
    String old = this.authorizationParameter;
    this.authorizationParameter = authorizationParameter;
    firePropertyChange("authorizationParameter", old, authorizationParameter);
  }
  
  public String getAdditionalText() {
    return this.additionalText;
  }
  
  public void setAdditionalText(final String additionalText) {
    String old = this.additionalText;
    this.additionalText = additionalText;
    firePropertyChange("additionalText", old, additionalText);
  }
  
  public String getResultCodeAS() {
    return this.resultCodeAS;
  }
  
  public void setResultCodeAS(final String resultCodeAS) {
    String old = this.resultCodeAS;
    this.resultCodeAS = resultCodeAS;
    firePropertyChange("resultCodeAS", old, resultCodeAS);
  }
  
  public String getTurnoverNumber() {
    return this.turnoverNumber;
  }
  
  public void setTurnoverNumber(final String turnoverNumber) {
    String old = this.turnoverNumber;
    this.turnoverNumber = turnoverNumber;
    firePropertyChange("turnoverNumber", old, turnoverNumber);
  }
  
  public String getCardName() {
    return this.cardName;
  }
  
  public void setCardName(final String cardName) {
    String old = this.cardName;
    this.cardName = cardName;
    firePropertyChange("cardName", old, cardName);
  }
  
  public String getTlv() {
    return this.tlv;
  }
  
  /**
   * Stored as one string with no parsing or length limit here.
   */
  public void setTlv(final String tlv) {
    String old = this.tlv;
    this.tlv = tlv;
    firePropertyChange("tlv", old, tlv);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object obj = event.getSource();
    super.propertyChange(event);
  }
}
