/*
 * Enumerates the kinds of link a DSFin_Reference can record.
 */
package net.pelnono.app.pos.common.entities;

public enum DSFin_ReferenceType {
	
	ExternalInvoice,

	
	ExternalDeliveryNote,

	
	Transaction,

	
	ExternalOther;
}
