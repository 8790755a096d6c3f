/*
 * Places form elements into one CSS layout in the order they arrive. The framework calls
 * createContentLayout to build the container and then addElement once per element. Each focusable
 * element is also passed to the inherited applyNextLayoutingIndex.
 */
package net.pelnono.app.pos.backoffice.strategies;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.ExtensionModelFactory;
import org.eclipse.osbp.ecview.core.extension.model.extension.YCssLayout;
import org.eclipse.osbp.ecview.extension.strategy.AbstractLayoutingStrategy;

public class CssLayoutingStrategy extends AbstractLayoutingStrategy {

	private int index;

	public CssLayoutingStrategy() {
		super(null);
	}

	@Override
	protected YLayout createContentLayout() {
		YCssLayout layout = ExtensionModelFactory.eINSTANCE.createYCssLayout();
		return layout;
	}

	@Override
	protected void addElement(YLayout layout, YEmbeddable element) {
		layout.addElement(element);
		index++;
		// Only YFocusable elements take part in layout indexing; the focusing strategies in this
		// package navigate by each focusable's layout index.
		if (element instanceof YFocusable) {
			applyNextLayoutingIndex((YFocusable) element);
		}
	}

}
