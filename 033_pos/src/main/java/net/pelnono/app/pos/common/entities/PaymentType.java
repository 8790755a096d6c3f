/*
 * Names four payment modes as constants that carry no data.
 */
package net.pelnono.app.pos.common.entities;

public enum PaymentType {

	OFFLINE(), CARDCHECKED_NOAUTHORIZATION(), ONLINE(), PIN()

}
