// Stand-in for the platform's event dispatcher: hands each event to every registered receiver.
package org.eclipse.osbp.runtime.common.event;

public interface IEventDispatcher {
	interface Receiver {
		void receiveEvent(EventDispatcherEvent event);
	}

	/** A receiver of the events of the views. */
	interface EventReceiver extends Receiver {
	}

	/** A receiver that gets its events within the lock of its UI session. */
	interface SynchronizingReceiver extends EventReceiver {
		/** The UI session whose lock the events are delivered in. */
		org.eclipse.osbp.runtime.common.session.ISession getSession();
	}

	void addEventReceiver(Receiver receiver);

	void removeEventReceiver(Receiver receiver);

	void sendEvent(EventDispatcherEvent event);
}
