/*
 * Two-valued flag with constants Y for yes and N for no.
 */
package net.pelnono.app.bdi.ex.model.dtos;

public enum EYesNo {

	Y,
	N
}
