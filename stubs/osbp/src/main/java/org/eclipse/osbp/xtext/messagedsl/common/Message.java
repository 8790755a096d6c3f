/* Stand-in for the host platform's message: a log and a show template whose %%name%% placeholders are filled from key/value pairs. */
package org.eclipse.osbp.xtext.messagedsl.common;

import org.slf4j.Logger;

public class Message {
	private final String logMessage;
	private final String showMessage;

	public Message(String logTemplate, String showTemplate, Object[] keysAndValues) {
		logMessage = fill(logTemplate, keysAndValues);
		showMessage = fill(showTemplate, keysAndValues);
	}

	public Message(Logger logger, String logTemplate, String showTemplate, Object[] keysAndValues) {
		this(logTemplate, showTemplate, keysAndValues);
		logger.info(logMessage);
	}

	private static String fill(String template, Object[] keysAndValues) {
		String text = template;
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			text = text.replace("%%" + keysAndValues[i] + "%%", String.valueOf(keysAndValues[i + 1]));
		}
		return text;
	}

	public String getLogMessage() {
		return logMessage;
	}

	public String getShowMessage() {
		return showMessage;
	}

	@Override
	public String toString() {
		return showMessage;
	}
}
