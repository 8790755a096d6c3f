package net.pelnono.app.it.model.strategies;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.ExtensionModelFactory;
import org.eclipse.osbp.ecview.extension.strategy.AbstractLayoutingStrategy;

/**
 * The layouting strategy to support a grid.
 */
public class GenGridLayoutingStrategy extends AbstractLayoutingStrategy {
	/**
	 * Counts added elements; placement is left entirely to the grid layout.
	 */
	private int index;

	/**
	 * Constructor
	 */
	public GenGridLayoutingStrategy() {
		super(null);
	}

	/**
	 * Creates a grid layout for the elements of the view.
	 */
	@Override
	protected YLayout createContentLayout() {
		YLayout layout = ExtensionModelFactory.eINSTANCE.createYGridLayout();
		return layout;
	}

	/**
	 * Adds the element to the layout.
	 */
	@Override
	protected void addElement(YLayout layout, YEmbeddable element) {
		// Every element goes straight into the single grid layout, in the order added.
		layout.addElement(element);

		index++;
		// Only focusable elements receive the next layouting index.
		if (element instanceof YFocusable) {
			applyNextLayoutingIndex(((YFocusable) element));
		}
	}

}
