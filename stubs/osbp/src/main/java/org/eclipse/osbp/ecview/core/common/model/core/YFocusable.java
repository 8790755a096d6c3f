// Stand-in for the ECView UI model's focusable element: its place in the focus order of its layout.
package org.eclipse.osbp.ecview.core.common.model.core;

public interface YFocusable extends YElement {
	int getLayoutIdx();

	void setLayoutIdx(int layoutIdx);

	int getLayoutColumns();
}
