/*
 * Lists the four kinds of reference that DSFin_ReferenceDto stores in its referencyType field.
 */
package net.pelnono.app.pos.common.dtos;

public enum DSFin_ReferenceType {
	ExternalInvoice,
	ExternalDeliveryNote,
	Transaction,
	ExternalOther
}
