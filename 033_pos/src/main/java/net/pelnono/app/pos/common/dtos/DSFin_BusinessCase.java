package net.pelnono.app.pos.common.dtos;

/**
 * Business case kinds for cash transactions. ordinal() and values() follow declaration order, so
 * inserting or reordering constants shifts the ordinal of every later constant and the order
 * callers iterate in.
 */
@SuppressWarnings("all")
public enum DSFin_BusinessCase {
  /**
   * Umsatz
   */
  turnover,
  
  deposit,
  
  depositReturn,
  
  /**
   * Rabatt
   */
  discount,
  
  /**
   * Aufschlag
   */
  premium,
  
  /**
   * Warenbezogener Naturalrabatt
   */
  benefitGenuine,
  
  /**
   * Nicht-warenbezogener Naturalrabatt
   */
  benefitNotGenuine,
  
  /**
   * Trinkgeld, das vom Unternehmer an
   * den Mitarbeiter ausgezahlt wird. Umsatz
   * oder Auslage (d.h. Einlage, Entnahmen) in
   * Unternehmersicht sind nicht betroffen,
   * da es sich um einen lohnsteuerlichen
   * Vorgang handelt
   */
  tipEmployer,
  
  /**
   * Trinkgeld, das durch Kunden an andere
   * Mitarbeiter als den Schichtverantwortlichen
   * gegeben wird. Umsatz oder Auslage (d.h.
   * Einlage, Entnahmen) in Unternehmersicht
   * sind nicht betroffen, da es sich um
   * einen lohnsteuerlichen Vorgang handelt
   */
  tipWorker,
  
  /**
   * Kauf Wertgutschein für
   * einmaligen Verwendungszweck
   * (Single Purpose Voucher SPV)
   */
  onePurposeCouponPurchase,
  
  /**
   * Einlösen Wertgutschein für einmaligen
   * Verwendungszweck (Single Purpose
   * Voucher SPV)
   */
  onePurposeCouponPaying,
  
  /**
   * Kauf Wertgutschein für
   * mehrmaligen Verwendungszweck
   * (Mutli Purpose Voucher MPV)
   */
  multiPurposeCouponPurchase,
  
  /**
   * Einlösen Wertgutschein für mehrmaligen
   * Verwendungszweck (Multi Purpose
   * Voucher MPV)
   */
  multiPurposeCouponPaying,
  
  /**
   * Accrual and dissolution cases stand next to each other for demand and for partial payment;
   * keep each pair adjacent when adding cases.
   */
  demandAccrual,
  
  demandDissolution,
  
  partialPaymentAccrual,
  
  partialPaymentDissolution,
  
  /**
   * Anfangsbestand
   */
  openingBalance,
  
  /**
   * Privatentnahme für private Zwecke
   */
  privateDraw,
  
  /**
   * Privateinlage für private Zwecke
   */
  privateContribution,
  
  moneyTransition,
  
  /**
   * Lohnzahlung
   */
  wagePayment,
  
  /**
   * Sonstige Einzahlungen
   */
  otherPaymentIn,
  
  /**
   * Sonstige Auszahlungen
   */
  otherPaymentOut,
  
  /**
   * Differenzen Soll zu Ist Werten
   */
  differenceExpectedToActual
}
