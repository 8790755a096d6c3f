/*
 * Process kinds: sales receipt, order, or any other process.
 */
package net.pelnono.app.pos.common.dtos;

public enum TSEProcessType {
	TSE_PROCESS_SALES_RECEIPT,
	TSE_PROCESS_ORDER,
	TSE_PROCESS_OTHER
}
