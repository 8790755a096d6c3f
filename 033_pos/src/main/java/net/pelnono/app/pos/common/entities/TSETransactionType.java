package net.pelnono.app.pos.common.entities;

/**
 * Transaction types for 'Vorgangstyp'. Nine types are defined:
 * TSE_TRANSACTION_RECEIPT: Sales receipt
 * TSE_TRANSACTION_TRANSFER: Transfer
 * TSE_TRANSACTION_ORDER: Orders
 * TSE_TRANSACTION_TRAINING: Training use
 * TSE_TRANSACTION_CANCELLATION: Transaction cancellation
 * TSE_TRANSACTION_ABORTION: Transaction abortion
 * TSE_TRANSACTION_REFERENCE: Reference value
 * TSE_TRANSACTION_OTHER: Other types
 * TSE_TRANSACTION_INVOICE: Invoice
 * 
 */
public enum TSETransactionType {
  /**
   * ordinal() follows this order, so inserting or reordering a constant shifts the ordinal of
   * every constant after it.
   */
  TSE_TRANSACTION_RECEIPT, TSE_TRANSACTION_TRANSFER, TSE_TRANSACTION_ORDER, TSE_TRANSACTION_TRAINING, TSE_TRANSACTION_CANCELLATION, TSE_TRANSACTION_ABORTION, TSE_TRANSACTION_REFERENCE, TSE_TRANSACTION_OTHER, TSE_TRANSACTION_INVOICE;
}
