/*
 * Layouting strategy that stacks the elements of a strategy layout from top to bottom.
 * createContentLayout supplies a vertical layout as the container, and addElement appends each
 * element in the order the base class passes it in, giving each focusable element the next layout
 * index as it is added.
 */
package net.pelnono.app.it.model.strategies;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.ExtensionModelFactory;
import org.eclipse.osbp.ecview.extension.strategy.AbstractLayoutingStrategy;

public class GenVerticalLayoutingStrategy extends AbstractLayoutingStrategy {

	private int index;

	public GenVerticalLayoutingStrategy() {
		super(null);
	}
	
	@Override
	protected YLayout createContentLayout() {
		return ExtensionModelFactory.eINSTANCE.createYVerticalLayout();
	}

	@Override
	protected void addElement(YLayout layout, YEmbeddable element) {
		layout.addElement(element);
		index++;

		// set the layout index of the focusables so that the focusing strategies
		// may be optimized
		if (element instanceof YFocusable)
			applyNextLayoutingIndex((YFocusable)element);
	}

}
