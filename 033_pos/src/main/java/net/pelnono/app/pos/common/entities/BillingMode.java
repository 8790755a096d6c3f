/*
 * Billing modes for the POS; UNSPECIFIED is marked as the default literal.
 */
package net.pelnono.app.pos.common.entities;

import org.eclipse.osbp.runtime.common.annotations.EnumDefaultLiteral;

@EnumDefaultLiteral(literalName = "UNSPECIFIED")
public enum BillingMode {

	CUSTOMER,
	IMMEDIATE,
	DELAYED,
	UNSPECIFIED
}
