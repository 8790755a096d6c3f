// Stand-in for the RKSV client library's kinds of receipt (Austrian cash register security regulation).
package net.pelnono.pos.rksv.common.constants.entities;

public enum RKSVReceiptType {
	RKSV_StandardReceipt, RKSV_StartReceipt, RKSV_MonthlyReceipt, RKSV_CollectiveReceipt
}
