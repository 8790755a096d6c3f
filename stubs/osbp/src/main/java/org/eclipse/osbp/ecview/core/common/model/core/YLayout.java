// Stand-in for the ECView UI model's layout: an embeddable that holds other embeddables in order.
package org.eclipse.osbp.ecview.core.common.model.core;

import java.util.ArrayList;
import java.util.List;

public class YLayout extends YEmbeddable {
	private final List<YEmbeddable> elements = new ArrayList<>();

	public void addElement(YEmbeddable element) {
		element.setParent(this);
		elements.add(element);
	}

	/**
	 * Only addElement sets the parent here, so an element added straight to this list is not tied
	 * to this layout or its view; in ECView, where this is an EMF containment list, adding to it
	 * also sets the element's container.
	 */
	public List<YEmbeddable> getElements() {
		return elements;
	}
}
