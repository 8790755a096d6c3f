// Stand-in for the ECView UI model's input field.
package org.eclipse.osbp.ecview.core.common.model.core;

public class YField extends YEmbeddable implements YFocusable {
	private boolean editable = true;
	private boolean enabled = true;
	private boolean visible = true;
	private int layoutIdx = -1;
	private int layoutColumns;

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public int getLayoutIdx() {
		return layoutIdx;
	}

	@Override
	public void setLayoutIdx(int layoutIdx) {
		this.layoutIdx = layoutIdx;
	}

	@Override
	public int getLayoutColumns() {
		return layoutColumns;
	}
}
