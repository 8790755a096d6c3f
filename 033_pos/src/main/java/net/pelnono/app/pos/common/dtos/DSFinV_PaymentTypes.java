/*
 * Lists payment type literals; the annotation marks DSFIN_NOTSET as the default literal.
 */
package net.pelnono.app.pos.common.dtos;

import org.eclipse.osbp.runtime.common.annotations.EnumDefaultLiteral;

@EnumDefaultLiteral(literalName="DSFIN_NOTSET")
public enum  DSFinV_PaymentTypes{
	DSFIN_CASH, DSFIN_NONCASH, DSFIN_NO_PAYMENT, DSFIN_DEBIT, DSFIN_CREDIT, DSFIN_PAYMENT_SERVICE, DSFIN_PREPAID,DSFIN_NOTSET
}
