// Stand-in for the ECView service that sets the focusing strategies of a strategy layout.
package org.eclipse.osbp.ecview.extension.api;

import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;

public interface IFocusingEnhancer {
	void enhanceFocusing(YStrategyLayout yLayout);
}
