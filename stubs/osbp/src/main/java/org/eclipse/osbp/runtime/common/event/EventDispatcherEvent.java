// Stand-in for the platform's dispatched event: a command on a topic from a sender in a perspective, with tagged data.
package org.eclipse.osbp.runtime.common.event;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;

public class EventDispatcherEvent {
	public enum EventDispatcherCommand {
		SELECT, REFRESH, SAVE, DELETE, CLOSE, ACTION, FINISHED
	}

	public enum EventDispatcherDataTag {
		ID, DTO, BUTTON_ID, STRING, LIST, TASK_ID
	}

	private final MPerspective perspective;
	private final EventDispatcherCommand command;
	private final String topic;
	private final String sender;
	@SuppressWarnings("rawtypes")
	private final Map<Enum, Object> data = new LinkedHashMap<>();

	public EventDispatcherEvent(MPerspective perspective, EventDispatcherCommand command, String topic, String sender) {
		this.perspective = perspective;
		this.command = command;
		this.topic = topic;
		this.sender = sender;
	}

	public void addItem(EventDispatcherDataTag tag, Object item) {
		data.put(tag, item);
	}

	/** Adds the selected rows as the event's list. */
	public void addData(List<?> list) {
		data.put(EventDispatcherDataTag.LIST, list);
	}

	/** The data by its tag; callers read it as a map of their tag type. */
	@SuppressWarnings("rawtypes")
	public Map getData() {
		return data;
	}

	public MPerspective getPerspective() {
		return perspective;
	}

	public EventDispatcherCommand getCommand() {
		return command;
	}

	public String getTopic() {
		return topic;
	}

	public String getSender() {
		return sender;
	}
}
