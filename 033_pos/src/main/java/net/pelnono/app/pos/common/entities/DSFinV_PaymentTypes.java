package net.pelnono.app.pos.common.entities;

import org.eclipse.osbp.runtime.common.annotations.EnumDefaultLiteral;

/**
 * This enumeration contains predefined DS Finv payment types
 * 
 */
@EnumDefaultLiteral(literalName = "DSFIN_NOTSET")
public enum DSFinV_PaymentTypes {
	/**
	* Payment type for cash financial transactions
	*/
	DSFIN_CASH, 
	
	/**
	* Payment type for non-cash financial transactions
	*/
	DSFIN_NONCASH, 
	
	/**
	* Payment type for transaction without payment
	*/
	DSFIN_NO_PAYMENT, 
	
	/**
	* Payment type for debit financial transactions
	*/
	DSFIN_DEBIT, 
	
	/**
	* Payment type for credit financial transactions
	*/
	DSFIN_CREDIT, 
	
	/**
	* Payment type for payment service financial transactions
	*/
	DSFIN_PAYMENT_SERVICE, 
	
	/**
	* Payment type for prepaid financial transactions
	*/
	DSFIN_PREPAID, 
		
	/**
	 * NOTSET = do not use this!
	 */
	DSFIN_NOTSET
}
