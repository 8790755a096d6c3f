// Stand-in for the ECView UI model's view: its content, the view context of its rendering, which focuses the widget of the focused element.
package org.eclipse.osbp.ecview.core.common.model.core;

import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.ecview.core.common.services.IWidgetAssocationsService;

import com.vaadin.ui.Component.Focusable;

public class YView implements YElement {
	private YEmbeddable content;
	private IViewContext context;

	public void setContent(YEmbeddable content) {
		content.setView(this);
		this.content = content;
	}

	/** Moves the focus to the widget that renders the element, as the rendering of the view does. */
	public void setCurrentFocus(YFocusable currentFocus) {
		IWidgetAssocationsService<?, YEmbeddable> widgets = context != null ? context.getService(IWidgetAssocationsService.ID) : null;
		Object widget = widgets != null && currentFocus instanceof YEmbeddable ? widgets.getWidget((YEmbeddable) currentFocus) : null;
		if (widget instanceof Focusable) {
			((Focusable) widget).focus();
		}
	}

	public IViewContext getContext() {
		return context;
	}

	public void setContext(IViewContext context) {
		this.context = context;
	}
}
