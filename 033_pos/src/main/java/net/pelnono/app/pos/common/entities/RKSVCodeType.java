/*
 * Enumerates three code type constants, QR, OCR and LINK.
 */
package net.pelnono.app.pos.common.entities;

public enum RKSVCodeType {
	QR, OCR, LINK;
}
