// Stand-in for the ECView focusing strategy: moves the focus of a strategy layout's view on its key stroke.
package org.eclipse.osbp.ecview.extension.api;

import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;
import org.eclipse.osbp.runtime.common.keystroke.KeyStrokeDefinition;

public interface IFocusingStrategy {
	void focus(Object source, Object target, YStrategyLayout yLayout);

	KeyStrokeDefinition getKeyStrokeDefinition();
}
