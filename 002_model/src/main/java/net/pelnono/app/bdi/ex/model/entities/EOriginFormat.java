/*
 * Two origin formats, PLAIN and GZIP, typing OSInterchangeHead's originFormat attribute.
 */
package net.pelnono.app.bdi.ex.model.entities;

public enum EOriginFormat {
	PLAIN, GZIP
}
