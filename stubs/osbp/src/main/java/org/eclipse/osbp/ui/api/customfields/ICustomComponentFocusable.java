// Stand-in for the platform's custom component that holds several focusable widgets.
package org.eclipse.osbp.ui.api.customfields;

public interface ICustomComponentFocusable {
	/** Whether the widget is the last focusable one inside this component. */
	boolean isLastFocusable(Object widget);
}
