// Stand-in for the ECView service that maps the rendered widgets of a view to their model elements.
package org.eclipse.osbp.ecview.core.common.services;

public interface IWidgetAssocationsService<W, M> {
	String ID = IWidgetAssocationsService.class.getName();

	/** The model element that the widget renders, or null. */
	M getModelElement(Object widget);

	/** The widget that renders the model element, or null. */
	W getWidget(M element);

	/** The focusable model element at the layouting index, or null. */
	M getModelElement(int layoutIdx);
}
