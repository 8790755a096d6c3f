// Stand-in for the ECView view context: the services of one rendered view, by id.
package org.eclipse.osbp.ecview.core.common.context;

public interface IViewContext {
	<S> S getService(String selector);

	/** The bean bound to the view under the selector, e.g. "main". */
	Object getBean(String selector);

	void setBean(String selector, Object bean);
}
