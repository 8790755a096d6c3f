// Stand-in for the platform's selection store: the ids selected in the views of a perspective, kept in the perspective, so that a selection in one view filters another.
package org.eclipse.osbp.runtime.common.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.e4.ui.model.application.ui.MElementContainer;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SelectionStore {
	private static final Logger LOGGER = LoggerFactory.getLogger(SelectionStore.class);
	private static final String KEY = SelectionStore.class.getName();

	private SelectionStore() {
	}

	/** The selections of the part's perspective (of the part itself when it is in none). */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> store(MPart part) {
		MElementContainer<?> container = part.getParent();
		while (container != null && !(container instanceof MPerspective)) {
			container = container.getParent();
		}
		MPerspective perspective = (MPerspective) container;
		if (perspective == null && part.getContext() != null) {
			perspective = part.getContext().get(MPerspective.class);
		}
		Map<String, Object> data = perspective != null ? perspective.getTransientData() : part.getTransientData();
		synchronized (data) {
			return (Map<String, Object>) data.computeIfAbsent(KEY, key -> new HashMap<String, Object>());
		}
	}

	public static Object getSelectionFromPerspectiveContext(MPart part, String key) {
		if (part == null) {
			return null;
		}
		Map<String, Object> store = store(part);
		synchronized (store) {
			return store.get(key);
		}
	}

	public static void putSelectionToPerspectiveContext(MPart part, String key, Object value) {
		if (part == null) {
			return;
		}
		Map<String, Object> store = store(part);
		synchronized (store) {
			store.put(key, value);
		}
	}

	/** Adds the value to the values selected under the key. */
	@SuppressWarnings("unchecked")
	public static void addSelectionToPerspectiveContext(MPart part, String key, Object value) {
		if (part == null) {
			return;
		}
		Map<String, Object> store = store(part);
		synchronized (store) {
			Object current = store.get(key);
			List<Object> values = current instanceof List ? (List<Object>) current : new ArrayList<>();
			if (!values.contains(value)) {
				values.add(value);
			}
			store.put(key, values);
		}
	}

	/** Removes the value from the values selected under the key; a null value removes the key. */
	public static void removeSelectionFromPerspectiveContext(MPart part, String key, Object value) {
		if (part == null) {
			return;
		}
		Map<String, Object> store = store(part);
		synchronized (store) {
			Object current = store.get(key);
			if (value == null || value.equals(current)) {
				store.remove(key);
			} else if (current instanceof List) {
				((List<?>) current).remove(value);
			}
		}
	}

	public static void dumpSelectionOfPerspective(MPart part) {
		if (part != null && LOGGER.isDebugEnabled()) {
			LOGGER.debug("selection of {}: {}", part.getElementId(), store(part));
		}
	}
}
