/*
 * Stand-in for the ECView runtime that renders strategy layouts: finds the layouting and focusing
 * strategy providers and focusing enhancers that the platform started, by their id, and keeps a
 * rendered view's services and its widget-to-model associations.
 */
package org.eclipse.osbp.standin;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;

public final class EcviewServices {
	private EcviewServices() {
	}

	/**
	 * The started component of the type whose ID constant (as its DS property names it) or else
	 * whose class name is the id; null if there is none.
	 */
	public static <T> T component(Class<T> type, String id) {
		for (T component : Platform.get().components(type)) {
			if (id.equals(idOf(component.getClass()))) {
				return component;
			}
		}
		return null;
	}

	private static String idOf(Class<?> type) {
		try {
			Field field = type.getDeclaredField("ID");
			field.setAccessible(true);
			return String.valueOf(field.get(null));
		} catch (ReflectiveOperationException e) {
			return type.getSimpleName();
		}
	}

	/** The services of one rendered view. */
	public static class ViewContext implements IViewContext {
		private final Map<String, Object> services = new HashMap<>();

		public void registerService(String selector, Object service) {
			services.put(selector, service);
		}

		@SuppressWarnings("unchecked")
		@Override
		public <S> S getService(String selector) {
			return (S) services.get(selector);
		}

		private final Map<String, Object> beans = new HashMap<>();

		@Override
		public Object getBean(String selector) {
			return beans.get(selector);
		}

		@Override
		public void setBean(String selector, Object bean) {
			beans.put(selector, bean);
		}
	}

	/** Which widget renders which model element. */
	public static class WidgetAssociations implements org.eclipse.osbp.ecview.core.common.services.IWidgetAssocationsService<Object, YEmbeddable> {
		private final Map<Object, YEmbeddable> elements = new LinkedHashMap<>();

		public void associate(Object widget, YEmbeddable element) {
			elements.put(widget, element);
		}

		@Override
		public YEmbeddable getModelElement(Object widget) {
			return elements.get(widget);
		}

		@Override
		public Object getWidget(YEmbeddable element) {
			for (Map.Entry<Object, YEmbeddable> entry : elements.entrySet()) {
				if (entry.getValue() == element) {
					return entry.getKey();
				}
			}
			return null;
		}

		@Override
		public YEmbeddable getModelElement(int layoutIdx) {
			for (YEmbeddable element : elements.values()) {
				if (element instanceof YFocusable && ((YFocusable) element).getLayoutIdx() == layoutIdx) {
					return element;
				}
			}
			return null;
		}
	}
}
