// Stand-in for the platform theme's CSS style names.
package org.eclipse.osbp.ui.api.themes;

public enum EnumCssClass {
	HAS_FOCUS("has-focus");

	private final String styleName;

	EnumCssClass(String styleName) {
		this.styleName = styleName;
	}

	public String styleName() {
		return styleName;
	}
}
