/*
 * Lists the financial business cases as plain constants with no fields or methods; since ordinal
 * follows declaration order, inserting a constant shifts the ordinals of every later one.
 */
package net.pelnono.app.pos.common.entities;

@SuppressWarnings("all")
public enum DSFin_BusinessCase {
	turnover, deposit, depositReturn, discount, premium, benefitGenuine, benefitNotGenuine, tipEmployer, 
	tipWorker, onePurposeCouponPurchase, onePurposeCouponPaying, multiPurposeCouponPurchase,
	multiPurposeCouponPaying, demandAccrual, demandDissolution, partialPaymentAccrual, partialPaymentDissolution,
	openingBalance, privateDraw, privateContribution, moneyTransition, wagePayment, otherPaymentIn, otherPaymentOut,
	/*
	 * difference between expected and actual cash content
	 */
	differenceExpectedToActual;
}
