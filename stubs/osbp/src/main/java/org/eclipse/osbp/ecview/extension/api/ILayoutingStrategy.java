// Stand-in for the ECView layouting strategy: lays out the suggested elements of a strategy layout.
package org.eclipse.osbp.ecview.extension.api;

import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;

public interface ILayoutingStrategy {
	void layout(YStrategyLayout yLayout);
}
