// Stand-in for the RKSV client library's forms of the machine readable code on a receipt.
package net.pelnono.pos.rksv.common.constants.entities;

public enum RKSVMachineCodeType {
	QR, OCR, Link
}
