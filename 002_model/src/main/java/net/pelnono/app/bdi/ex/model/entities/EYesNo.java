/*
 * A two-constant enum, Y and N, for yes/no values.
 */
package net.pelnono.app.bdi.ex.model.entities;

public enum EYesNo {
	Y, N
}
