// Stand-in for the e4 event broker service: delivers each event to the handlers subscribed to its topic, in the sender's thread.
package org.eclipse.osbp.standin;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.e4.core.services.events.IEventBroker;
import org.osgi.framework.Filter;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class EventBroker implements IEventBroker {
	private static final class Subscription {
		private final String topic;
		private final Filter filter;

		Subscription(String topic, Filter filter) {
			this.topic = topic;
			this.filter = filter;
		}

		/** A topic matches itself, and a topic ending in "*" every topic that starts as it does. */
		boolean matches(Event event) {
			boolean topicMatches = topic.endsWith("*") ? event.getTopic().startsWith(topic.substring(0, topic.length() - 1))
					: event.getTopic().equals(topic);
			return topicMatches && (filter == null || event.matches(filter));
		}
	}

	private final Map<EventHandler, Subscription> handlers = new ConcurrentHashMap<>();

	@Override
	public boolean send(String topic, Object data) {
		Event event = data instanceof Map ? new Event(topic, castMap(data)) : new Event(topic, Collections.singletonMap(DATA, data));
		for (Map.Entry<EventHandler, Subscription> entry : handlers.entrySet()) {
			if (entry.getValue().matches(event)) {
				entry.getKey().handleEvent(event);
			}
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, ?> castMap(Object data) {
		return (Map<String, ?>) data;
	}

	@Override
	public boolean post(String topic, Object data) {
		// Unlike the e4 broker, whose post delivers asynchronously, this stub's post runs the
		// handlers at once in the caller's thread, as send does.
		return send(topic, data);
	}

	@Override
	public boolean subscribe(String topic, EventHandler eventHandler) {
		return subscribe(topic, null, eventHandler, false);
	}

	@Override
	public boolean subscribe(String topic, String filter, EventHandler eventHandler, boolean headless) {
		try {
			// The headless flag is ignored, so handlers never run on the UI thread as e4 arranges
			// for non-headless subscriptions. Subscribing one handler again replaces its earlier
			// topic, where e4 keeps both.
			handlers.put(eventHandler, new Subscription(topic, filter == null ? null : FrameworkUtil.createFilter(filter)));
			return true;
		} catch (InvalidSyntaxException e) {
			return false;
		}
	}

	@Override
	public boolean unsubscribe(EventHandler eventHandler) {
		return handlers.remove(eventHandler) != null;
	}
}
