// Stand-in for the TSE client library's transaction types; the names match the POS model's.
package net.pelnono.pos.tse.common.dtos;

public enum TSETransactionType {
	TSE_TRANSACTION_RECEIPT, TSE_TRANSACTION_TRANSFER, TSE_TRANSACTION_ORDER, TSE_TRANSACTION_TRAINING,
	TSE_TRANSACTION_CANCELLATION, TSE_TRANSACTION_ABORTION, TSE_TRANSACTION_REFERENCE, TSE_TRANSACTION_OTHER
}
