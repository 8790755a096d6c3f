/*
 * Enumerates request kinds: complete, delta, and delta without complete.
 */
package net.pelnono.app.bdi.ex.model.dtos;

public enum ERequestType {

	COMPLETE,
	DELTA,
	DELTA_WITHOUT_COMPLETE
}
