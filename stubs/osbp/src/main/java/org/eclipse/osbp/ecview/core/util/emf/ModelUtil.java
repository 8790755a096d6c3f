// Stand-in for the ECView model utilities.
package org.eclipse.osbp.ecview.core.util.emf;

import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.ecview.core.common.model.core.YView;

public final class ModelUtil {
	private ModelUtil() {
	}

	/** The context of the view's rendering, or null while it is not rendered. */
	public static IViewContext getViewContext(YView yView) {
		return yView.getContext();
	}
}
