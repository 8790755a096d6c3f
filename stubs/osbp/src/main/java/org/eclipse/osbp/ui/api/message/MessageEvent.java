// Stand-in for the host platform's state machine message: an event type and an id (a trigger name, key or scanned text).
package org.eclipse.osbp.ui.api.message;

public class MessageEvent {

	public enum EventType {
		TRIGGER, FUNCTIONALKEYBOARD, KEYBOARD, ID
	}

	private EventType type;
	private String id;

	public MessageEvent(EventType type, String id) {
		this.type = type;
		this.id = id;
	}

	public EventType getType() {
		return type;
	}

	public void setType(EventType type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return type + ":" + id;
	}
}
