// Stand-in for the PopupButton Vaadin add-on: a button that shows its content in a popup window while it is open.
package org.vaadin.hene.popupbutton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.Window;

public class PopupButton extends Button {
	private static final long serialVersionUID = 1L;

	private final List<PopupVisibilityListener> listeners = new ArrayList<>();
	private Component content;
	private Window popup;
	private boolean popupVisible;

	public PopupButton(String caption) {
		super(caption);
		addClickListener(event -> setPopupVisible(!popupVisible));
	}

	public void setContent(Component content) {
		this.content = content;
	}

	public boolean isPopupVisible() {
		return popupVisible;
	}

	/** Opens or closes the popup and tells the listeners. */
	public void setPopupVisible(boolean visible) {
		if (visible == popupVisible) {
			return;
		}
		popupVisible = visible;
		if (visible && getUI() != null) {
			// The popup is a Vaadin Window added to the UI, with its own close button. The
			// PopupButton add-on shows the content in an overlay beside the button instead.
			popup = new Window(null, content);
			// content of relative size (e.g. a full-size menu) gets a window of relative size, else it collapses
			if (content.getHeightUnits() == Unit.PERCENTAGE) {
				popup.setHeight("80%");
			}
			if (content.getWidthUnits() == Unit.PERCENTAGE) {
				popup.setWidth("50%");
			}
			popup.addCloseListener(event -> setPopupVisible(false));
			getUI().addWindow(popup);
		} else if (!visible && popup != null) {
			Window open = popup;
			popup = null;
			open.setContent(null);
			open.close();
		}
		PopupVisibilityEvent event = new PopupVisibilityEvent(this);
		for (PopupVisibilityListener listener : new ArrayList<>(listeners)) {
			listener.popupVisibilityChange(event);
		}
	}

	public void addPopupVisibilityListener(PopupVisibilityListener listener) {
		listeners.add(listener);
	}

	public static class PopupVisibilityEvent extends Component.Event {
		private static final long serialVersionUID = 1L;

		public PopupVisibilityEvent(PopupButton source) {
			super(source);
		}

		public PopupButton getPopupButton() {
			return (PopupButton) getSource();
		}

		public boolean isPopupVisible() {
			return getPopupButton().isPopupVisible();
		}
	}

	public interface PopupVisibilityListener extends Serializable {
		void popupVisibilityChange(PopupVisibilityEvent event);
	}
}
