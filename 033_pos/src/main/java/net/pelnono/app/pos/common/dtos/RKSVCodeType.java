/*
 * Lists the three code types QR, OCR and LINK as a fixed enum.
 */
package net.pelnono.app.pos.common.dtos;

public enum RKSVCodeType {
	QR, OCR, LINK
}
