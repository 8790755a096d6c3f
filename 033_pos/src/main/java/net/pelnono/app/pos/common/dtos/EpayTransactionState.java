/*
 * Four transaction states; EpayTransactionDto stores one in its status field.
 */
package net.pelnono.app.pos.common.dtos;

public enum EpayTransactionState {
	NEW,
	COMPLETED,
	CANCELLED, ERROR
}
