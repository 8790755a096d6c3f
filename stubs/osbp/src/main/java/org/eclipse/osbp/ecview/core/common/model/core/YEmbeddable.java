// Stand-in for the ECView UI model's embeddable element: an element placed in a layout or as a view's content.
package org.eclipse.osbp.ecview.core.common.model.core;

public class YEmbeddable implements YElement {
	private YEmbeddable parent;
	private YView view;

	/** The view that holds this element, directly or through its layouts. */
	public YView getView() {
		return view != null ? view : parent != null ? parent.getView() : null;
	}

	void setView(YView view) {
		this.view = view;
	}

	void setParent(YEmbeddable parent) {
		this.parent = parent;
	}
}
