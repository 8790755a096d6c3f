/*
 * Enumerates the named layouting strategies a caller can pick from; it holds no logic.
 */
package net.pelnono.app.pos.common.datatypes;

public enum LayoutingStrategies {
	Form2,
	Form3,
	Horizontal,
	Vertical,
	Grid,
	Css
}
