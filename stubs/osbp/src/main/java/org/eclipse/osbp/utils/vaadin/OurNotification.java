// Stand-in for the host platform's notification helper: shows a Vaadin notification in the current UI, else logs it.
package org.eclipse.osbp.utils.vaadin;

import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.vaadin.server.Page;
import com.vaadin.ui.Notification;

public final class OurNotification {
	private static final Logger LOGGER = LoggerFactory.getLogger(OurNotification.class);

	public enum Type {
		HUMANIZED_MESSAGE, WARNING_MESSAGE, ERROR_MESSAGE, TRAY_NOTIFICATION, EXCEPTION
	}

	private OurNotification() {
	}

	public static void show(String caption, Type type) {
		show(caption, null, type);
	}

	/** Shows the caption and description; the description's {0}, {1}, ... are filled with the parameters. */
	public static void show(String caption, String description, Type type, String... parameters) {
		String text = description == null || parameters.length == 0 ? description : MessageFormat.format(description, (Object[]) parameters);
		if (Page.getCurrent() == null) {
			LOGGER.info("{}: {} {}", type, caption, text == null ? "" : text);
			return;
		}
		Notification.Type vaadinType;
		switch (type) {
		case WARNING_MESSAGE:
			vaadinType = Notification.Type.WARNING_MESSAGE;
			break;
		case ERROR_MESSAGE:
		case EXCEPTION:
			vaadinType = Notification.Type.ERROR_MESSAGE;
			break;
		case TRAY_NOTIFICATION:
			vaadinType = Notification.Type.TRAY_NOTIFICATION;
			break;
		default:
			vaadinType = Notification.Type.HUMANIZED_MESSAGE;
		}
		new Notification(caption, text, vaadinType).show(Page.getCurrent());
	}
}
