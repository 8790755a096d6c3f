/*
 * Four status values stored in the STATUS column of EpayTransaction records.
 */
package net.pelnono.app.pos.common.entities;

public enum EpayTransactionState {

	NEW, COMPLETED, CANCELLED, ERROR
}
