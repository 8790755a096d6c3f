package net.pelnono.app.pos.backoffice.entities;

/**
 * Four payment modes; each constant's ordinal follows its declaration order.
 */
public enum PaymentType {
	OFFLINE, CARDCHECKED_NOAUTHORIZATION, ONLINE, PIN;
}
