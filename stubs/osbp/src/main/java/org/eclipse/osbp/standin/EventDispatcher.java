// Stand-in for the platform's event dispatcher service: delivers every event to every receiver, in the sender's thread.
package org.eclipse.osbp.standin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;

public class EventDispatcher implements IEventDispatcher {
	private final List<Receiver> receivers = new CopyOnWriteArrayList<>();

	@Override
	public void addEventReceiver(Receiver receiver) {
		if (!receivers.contains(receiver)) {
			receivers.add(receiver);
		}
	}

	@Override
	public void removeEventReceiver(Receiver receiver) {
		receivers.remove(receiver);
	}

	@Override
	public void sendEvent(EventDispatcherEvent event) {
		for (Receiver receiver : receivers) {
			receiver.receiveEvent(event);
		}
	}
}
