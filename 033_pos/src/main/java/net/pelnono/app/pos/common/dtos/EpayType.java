/*
 * Three constants distinguishing a prepaid card from external and internal gift cards.
 */
package net.pelnono.app.pos.common.dtos;

public enum EpayType {
	prepaidCard,
	externalGiftcard,
	internalGiftcard
}
