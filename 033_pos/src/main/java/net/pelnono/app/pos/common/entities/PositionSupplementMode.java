/*
 * Enumerates three supplement modes: per position, per quantity, quantity change forbidden.
 */
package net.pelnono.app.pos.common.entities;

public enum PositionSupplementMode {

	perPosition,

	perQuantity,

	quantityChangeForbidden;
}
