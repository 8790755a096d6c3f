/*
 * Builds strategy layouts as a YGridLayout, appending each element in call order and passing only
 * focusable ones to the inherited applyNextLayoutingIndex.
 */
package net.pelnono.app.pos.backoffice.strategies;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.ExtensionModelFactory;
import org.eclipse.osbp.ecview.extension.strategy.AbstractLayoutingStrategy;

public class GridLayoutingStrategy extends AbstractLayoutingStrategy {
	/**
	 * Counts every added element, focusable or not, and is changed only in addElement.
	 */
	private int index;

	public GridLayoutingStrategy() {
		super(null);
	}

	@Override
	protected YLayout createContentLayout() {
		return ExtensionModelFactory.eINSTANCE.createYGridLayout();
	}

	@Override
	protected void addElement(YLayout layout, YEmbeddable element) {
		layout.addElement(element);
		index++;

		// Non-focusable elements are still added to the layout but get no layouting index.
		if (element instanceof YFocusable) {
			applyNextLayoutingIndex((YFocusable) element);
		}
	}
}
