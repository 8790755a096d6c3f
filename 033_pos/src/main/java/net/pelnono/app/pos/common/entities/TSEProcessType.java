package net.pelnono.app.pos.common.entities;

/**
 * Process type for 'Vorgang'. Three types are defined:
 * TSE_PROCESS_SALES_RECEIPT: Sales receipt
 * TSE_PROCESS_ORDER: Order
 * TSE_PROCESS_OTHER: Other
 * 
 */
public enum TSEProcessType {
  /**
   * Declaration order fixes ordinal() values; reordering changes them.
   */
  TSE_PROCESS_SALES_RECEIPT, TSE_PROCESS_ORDER, TSE_PROCESS_OTHER;
}
