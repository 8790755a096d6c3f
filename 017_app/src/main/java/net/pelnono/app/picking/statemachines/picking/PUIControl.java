/*
 * Holds the values shown on a picking screen, with an on/off flag for each, as observable
 * properties that other code writes and listeners follow. Each setter logs the old and new value,
 * stores the new value and then fires a property change through the inherited pcs, so a listener
 * that reads the getter sees the new value. There are eight data fields, each with its own enabled
 * flag, plus four flags for groups. init first runs the base init, then sets every flag to false
 * and announces each change, so the screen starts with everything disabled.
 */
package net.pelnono.app.picking.statemachines.picking;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Only the twelve enabled flags get a starting value, in init. The data fields stay null until a
 * setter is called.
 */
public class PUIControl extends AbstractEventSource {
  /**
   * The logger name is a fixed string under a "datacontrol." prefix, not the class object, so log
   * settings must match that exact name.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.picking.statemachines.picking.PUIControl");

  private String gtin;
  /**
   * The flags are boxed Booleans, so each one reads null, not false, until init or its setter
   * assigns it.
   */
  private Boolean gtinEnabled;
  private String orderno;
  private Boolean ordernoEnabled;
  private String recipient;
  private Boolean recipientEnabled;
  private java.util.Date comdate;
  private Boolean comdateEnabled;
  private String product;
  private Boolean productEnabled;
  /**
   * quantity is a boxed Double, so null is a valid value and means no quantity has been set.
   */
  private Double quantity;
  private Boolean quantityEnabled;
  private String abschlstyle;
  private Boolean abschlstyleEnabled;
  private String message;
  private Boolean messageEnabled;
  /**
   * These four group flags have no matching data field and are only switched by their setters and
   * by init.
   */
  private Boolean headGrpEnabled;
  private Boolean posGrpEnabled;
  private Boolean messGrpEnabled;
  private Boolean succGrpEnabled;

  public String getGtin() {
    return gtin;
  }

  public void setGtin(String gtin) {
    // The log call runs before the assignment, so its first placeholder shows the value being
    // replaced.
    log.debug("firePropertyChange(gtin,{},{}", this.gtin, gtin);
    // The old value must be kept before the field is overwritten, because the event reports both
    // values.
    String oldGtin = this.gtin;
    this.gtin = gtin;
    // firePropertyChange is called even when the old and new values are equal. Whether listeners
    // are told in that case depends on the inherited pcs.
    pcs.firePropertyChange("gtin", oldGtin, gtin);
  }

  public Boolean getGtinEnabled() {
    return gtinEnabled;
  }

  public void setGtinEnabled(Boolean gtinEnabled) {
    log.debug("firePropertyChange(\"gtinEnabled\",{},{}", this.gtinEnabled, gtinEnabled);
    Boolean oldGtinEnabled = this.gtinEnabled;
    this.gtinEnabled = gtinEnabled;
    pcs.firePropertyChange("gtinEnabled", oldGtinEnabled, gtinEnabled);
  }

  public String getOrderno() {
    return orderno;
  }

  public void setOrderno(String orderno) {
    log.debug("firePropertyChange(orderno,{},{}", this.orderno, orderno);
    String oldOrderno = this.orderno;
    this.orderno = orderno;
    pcs.firePropertyChange("orderno", oldOrderno, orderno);
  }

  public Boolean getOrdernoEnabled() {
    return ordernoEnabled;
  }

  public void setOrdernoEnabled(Boolean ordernoEnabled) {
    log.debug("firePropertyChange(\"ordernoEnabled\",{},{}", this.ordernoEnabled, ordernoEnabled);
    Boolean oldOrdernoEnabled = this.ordernoEnabled;
    this.ordernoEnabled = ordernoEnabled;
    pcs.firePropertyChange("ordernoEnabled", oldOrdernoEnabled, ordernoEnabled);
  }

  public String getRecipient() {
    return recipient;
  }

  public void setRecipient(String recipient) {
    log.debug("firePropertyChange(recipient,{},{}", this.recipient, recipient);
    String oldRecipient = this.recipient;
    this.recipient = recipient;
    pcs.firePropertyChange("recipient", oldRecipient, recipient);
  }

  public Boolean getRecipientEnabled() {
    return recipientEnabled;
  }

  public void setRecipientEnabled(Boolean recipientEnabled) {
    log.debug("firePropertyChange(\"recipientEnabled\",{},{}", this.recipientEnabled, recipientEnabled);
    Boolean oldRecipientEnabled = this.recipientEnabled;
    this.recipientEnabled = recipientEnabled;
    pcs.firePropertyChange("recipientEnabled", oldRecipientEnabled, recipientEnabled);
  }

  public java.util.Date getComdate() {
    return comdate;
  }

  /**
   * Date is mutable, and only a call to this setter fires an event. Changing the held Date object
   * in place notifies no one.
   */
  public void setComdate(java.util.Date comdate) {
    log.debug("firePropertyChange(comdate,{},{}", this.comdate, comdate);
    java.util.Date oldComdate = this.comdate;
    this.comdate = comdate;
    pcs.firePropertyChange("comdate", oldComdate, comdate);
  }

  public Boolean getComdateEnabled() {
    return comdateEnabled;
  }

  public void setComdateEnabled(Boolean comdateEnabled) {
    log.debug("firePropertyChange(\"comdateEnabled\",{},{}", this.comdateEnabled, comdateEnabled);
    Boolean oldComdateEnabled = this.comdateEnabled;
    this.comdateEnabled = comdateEnabled;
    pcs.firePropertyChange("comdateEnabled", oldComdateEnabled, comdateEnabled);
  }

  public String getProduct() {
    return product;
  }

  public void setProduct(String product) {
    log.debug("firePropertyChange(product,{},{}", this.product, product);
    String oldProduct = this.product;
    this.product = product;
    pcs.firePropertyChange("product", oldProduct, product);
  }

  public Boolean getProductEnabled() {
    return productEnabled;
  }

  public void setProductEnabled(Boolean productEnabled) {
    log.debug("firePropertyChange(\"productEnabled\",{},{}", this.productEnabled, productEnabled);
    Boolean oldProductEnabled = this.productEnabled;
    this.productEnabled = productEnabled;
    pcs.firePropertyChange("productEnabled", oldProductEnabled, productEnabled);
  }

  public Double getQuantity() {
    return quantity;
  }

  /**
   * A null quantity is stored and announced like any other value, and no range is checked here.
   */
  public void setQuantity(Double quantity) {
    log.debug("firePropertyChange(quantity,{},{}", this.quantity, quantity);
    Double oldQuantity = this.quantity;
    this.quantity = quantity;
    pcs.firePropertyChange("quantity", oldQuantity, quantity);
  }

  public Boolean getQuantityEnabled() {
    return quantityEnabled;
  }

  public void setQuantityEnabled(Boolean quantityEnabled) {
    log.debug("firePropertyChange(\"quantityEnabled\",{},{}", this.quantityEnabled, quantityEnabled);
    Boolean oldQuantityEnabled = this.quantityEnabled;
    this.quantityEnabled = quantityEnabled;
    pcs.firePropertyChange("quantityEnabled", oldQuantityEnabled, quantityEnabled);
  }

  public String getAbschlstyle() {
    return abschlstyle;
  }

  public void setAbschlstyle(String abschlstyle) {
    log.debug("firePropertyChange(abschlstyle,{},{}", this.abschlstyle, abschlstyle);
    String oldAbschlstyle = this.abschlstyle;
    this.abschlstyle = abschlstyle;
    pcs.firePropertyChange("abschlstyle", oldAbschlstyle, abschlstyle);
  }

  public Boolean getAbschlstyleEnabled() {
    return abschlstyleEnabled;
  }

  public void setAbschlstyleEnabled(Boolean abschlstyleEnabled) {
    log.debug("firePropertyChange(\"abschlstyleEnabled\",{},{}", this.abschlstyleEnabled, abschlstyleEnabled);
    Boolean oldAbschlstyleEnabled = this.abschlstyleEnabled;
    this.abschlstyleEnabled = abschlstyleEnabled;
    pcs.firePropertyChange("abschlstyleEnabled", oldAbschlstyleEnabled, abschlstyleEnabled);
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    log.debug("firePropertyChange(message,{},{}", this.message, message);
    String oldMessage = this.message;
    this.message = message;
    pcs.firePropertyChange("message", oldMessage, message);
  }

  public Boolean getMessageEnabled() {
    return messageEnabled;
  }

  public void setMessageEnabled(Boolean messageEnabled) {
    log.debug("firePropertyChange(\"messageEnabled\",{},{}", this.messageEnabled, messageEnabled);
    Boolean oldMessageEnabled = this.messageEnabled;
    this.messageEnabled = messageEnabled;
    pcs.firePropertyChange("messageEnabled", oldMessageEnabled, messageEnabled);
  }

  public Boolean getHeadGrpEnabled() {
    return headGrpEnabled;
  }

  /**
   * headGrpEnabled, like the other group flags, follows the same log, store and fire order as the
   * field setters.
   */
  public void setHeadGrpEnabled(Boolean headGrpEnabled) {
    log.debug("firePropertyChange(\"headGrpEnabled\",{},{}", this.headGrpEnabled, headGrpEnabled);
    Boolean oldHeadGrpEnabled = this.headGrpEnabled;
    this.headGrpEnabled = headGrpEnabled;
    pcs.firePropertyChange("headGrpEnabled", oldHeadGrpEnabled, headGrpEnabled);
  }

  public Boolean getPosGrpEnabled() {
    return posGrpEnabled;
  }

  public void setPosGrpEnabled(Boolean posGrpEnabled) {
    log.debug("firePropertyChange(\"posGrpEnabled\",{},{}", this.posGrpEnabled, posGrpEnabled);
    Boolean oldPosGrpEnabled = this.posGrpEnabled;
    this.posGrpEnabled = posGrpEnabled;
    pcs.firePropertyChange("posGrpEnabled", oldPosGrpEnabled, posGrpEnabled);
  }

  public Boolean getMessGrpEnabled() {
    return messGrpEnabled;
  }

  public void setMessGrpEnabled(Boolean messGrpEnabled) {
    log.debug("firePropertyChange(\"messGrpEnabled\",{},{}", this.messGrpEnabled, messGrpEnabled);
    Boolean oldMessGrpEnabled = this.messGrpEnabled;
    this.messGrpEnabled = messGrpEnabled;
    pcs.firePropertyChange("messGrpEnabled", oldMessGrpEnabled, messGrpEnabled);
  }

  public Boolean getSuccGrpEnabled() {
    return succGrpEnabled;
  }

  public void setSuccGrpEnabled(Boolean succGrpEnabled) {
    log.debug("firePropertyChange(\"succGrpEnabled\",{},{}", this.succGrpEnabled, succGrpEnabled);
    Boolean oldSuccGrpEnabled = this.succGrpEnabled;
    this.succGrpEnabled = succGrpEnabled;
    pcs.firePropertyChange("succGrpEnabled", oldSuccGrpEnabled, succGrpEnabled);
  }

  /**
   * Any caller must pass the interrupt address and port. The base init gets them before any flag
   * events are fired here.
   */
  @Override
  public void init(String interruptIP, int interruptPort) {
    super.init(interruptIP, interruptPort);

    // Both placeholders show the flag's value from before the reset, because the assignment
    // happens only in the next line.
    log.debug("firePropertyChange(\"gtinEnabled\",{},{}", gtinEnabled, gtinEnabled);
    // Java evaluates arguments left to right, so the second argument reads the current flag and
    // the third assigns false and yields false. On a first init the event carries null to false.
    // On a later init a flag that is already false carries false to false.
    pcs.firePropertyChange("gtinEnabled", gtinEnabled, gtinEnabled = false);
    log.debug("firePropertyChange(\"ordernoEnabled\",{},{}", ordernoEnabled, ordernoEnabled);
    pcs.firePropertyChange("ordernoEnabled", ordernoEnabled, ordernoEnabled = false);
    log.debug("firePropertyChange(\"recipientEnabled\",{},{}", recipientEnabled, recipientEnabled);
    pcs.firePropertyChange("recipientEnabled", recipientEnabled, recipientEnabled = false);
    log.debug("firePropertyChange(\"comdateEnabled\",{},{}", comdateEnabled, comdateEnabled);
    pcs.firePropertyChange("comdateEnabled", comdateEnabled, comdateEnabled = false);
    log.debug("firePropertyChange(\"productEnabled\",{},{}", productEnabled, productEnabled);
    pcs.firePropertyChange("productEnabled", productEnabled, productEnabled = false);
    log.debug("firePropertyChange(\"quantityEnabled\",{},{}", quantityEnabled, quantityEnabled);
    pcs.firePropertyChange("quantityEnabled", quantityEnabled, quantityEnabled = false);
    log.debug("firePropertyChange(\"abschlstyleEnabled\",{},{}", abschlstyleEnabled, abschlstyleEnabled);
    pcs.firePropertyChange("abschlstyleEnabled", abschlstyleEnabled, abschlstyleEnabled = false);
    log.debug("firePropertyChange(\"messageEnabled\",{},{}", messageEnabled, messageEnabled);
    pcs.firePropertyChange("messageEnabled", messageEnabled, messageEnabled = false);
    log.debug("firePropertyChange(\"headGrpEnabled\",{},{}", headGrpEnabled, headGrpEnabled);
    pcs.firePropertyChange("headGrpEnabled", headGrpEnabled, headGrpEnabled = false);
    log.debug("firePropertyChange(\"posGrpEnabled\",{},{}", posGrpEnabled, posGrpEnabled);
    pcs.firePropertyChange("posGrpEnabled", posGrpEnabled, posGrpEnabled = false);
    log.debug("firePropertyChange(\"messGrpEnabled\",{},{}", messGrpEnabled, messGrpEnabled);
    pcs.firePropertyChange("messGrpEnabled", messGrpEnabled, messGrpEnabled = false);
    log.debug("firePropertyChange(\"succGrpEnabled\",{},{}", succGrpEnabled, succGrpEnabled);
    // After this line all twelve flags are false. The data fields keep whatever values they held
    // before init.
    pcs.firePropertyChange("succGrpEnabled", succGrpEnabled, succGrpEnabled = false);
  }

}
