// Stand-in for the SizeReporter Vaadin add-on: an extension whose browser script reports the size of its component.
package com.ejt.vaadin.sizereporter;

import java.util.ArrayList;
import java.util.List;

import com.vaadin.annotations.JavaScript;
import com.vaadin.server.AbstractJavaScriptExtension;
import com.vaadin.ui.AbstractComponent;
import com.vaadin.ui.Component;

@JavaScript("sizereporter.js")
public class SizeReporter extends AbstractJavaScriptExtension {
	private static final long serialVersionUID = 1L;

	private final List<ComponentResizeListener> listeners = new ArrayList<>();

	public SizeReporter(AbstractComponent component) {
		extend(component);
		addFunction("sizeChanged", arguments -> {
			ComponentResizeEvent event = new ComponentResizeEvent((Component) getParent(), (int) arguments.getNumber(0),
					(int) arguments.getNumber(1));
			for (ComponentResizeListener listener : new ArrayList<>(listeners)) {
				listener.sizeChanged(event);
			}
		});
	}

	public void addResizeListener(ComponentResizeListener listener) {
		listeners.add(listener);
	}

	public void removeResizeListener(ComponentResizeListener listener) {
		listeners.remove(listener);
	}
}
