// Stand-in for the TSE client library's kinds of TSE device.
package net.pelnono.pos.tse.common.dtos;

public enum TSEType {
	CRYPTOVISION, DIEBOLD_NIXDORF
}
