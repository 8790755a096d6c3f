// Stand-in for the ECView view context: the services of one rendered view, by id.
package org.eclipse.osbp.ecview.core.common.context;

public interface IViewContext {
	<S> S getService(String selector);
}
