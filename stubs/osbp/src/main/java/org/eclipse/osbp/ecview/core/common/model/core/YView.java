// Stand-in for the ECView UI model's view: its content, the focused element and the view context of its rendering.
package org.eclipse.osbp.ecview.core.common.model.core;

import org.eclipse.osbp.ecview.core.common.context.IViewContext;

public class YView implements YElement {
	private YEmbeddable content;
	private YFocusable currentFocus;
	private IViewContext context;

	public void setContent(YEmbeddable content) {
		content.setView(this);
		this.content = content;
	}

	public YFocusable getCurrentFocus() {
		return currentFocus;
	}

	public void setCurrentFocus(YFocusable currentFocus) {
		this.currentFocus = currentFocus;
	}

	public IViewContext getContext() {
		return context;
	}

	public void setContext(IViewContext context) {
		this.context = context;
	}
}
