/*
 * Defines the fixed set of billing modes a value can take.
 */
package net.pelnono.app.pos.common.dtos;

import org.eclipse.osbp.runtime.common.annotations.EnumDefaultLiteral;

/**
 * The annotation names UNSPECIFIED as this enum's default literal.
 */
@EnumDefaultLiteral(literalName = "UNSPECIFIED")
public enum BillingMode {

	CUSTOMER, IMMEDIATE, DELAYED, UNSPECIFIED;

}
