// Stand-in for the ECView base layouting strategy: builds the content layout and adds the suggested elements, numbering the focusables.
package org.eclipse.osbp.ecview.extension.strategy;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;

public abstract class AbstractLayoutingStrategy implements ILayoutingStrategy {
	private int nextLayoutingIndex;

	/** @param properties the strategy's settings; the callers give none. */
	protected AbstractLayoutingStrategy(Object properties) {
	}

	/** Replaces the layout's content with a new content layout holding its suggested elements. */
	@Override
	public void layout(YStrategyLayout yLayout) {
		nextLayoutingIndex = 0;
		YLayout content = createContentLayout();
		for (YEmbeddable element : yLayout.getSuggestedElements()) {
			addElement(content, element);
		}
		yLayout.getElements().clear();
		yLayout.addElement(content);
	}

	protected abstract YLayout createContentLayout();

	protected abstract void addElement(YLayout layout, YEmbeddable element);

	protected void applyNextLayoutingIndex(YFocusable element) {
		element.setLayoutIdx(nextLayoutingIndex++);
	}
}
