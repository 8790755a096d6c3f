/*
 * Enumerates three epay kinds, named in lower camel case, unlike EpayTransactionState.
 */
package net.pelnono.app.pos.common.entities;

public enum EpayType {

	prepaidCard, externalGiftcard, internalGiftcard
}
