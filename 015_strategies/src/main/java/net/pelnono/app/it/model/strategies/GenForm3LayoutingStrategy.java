/*
 * Spreads a view's elements over three form layouts placed side by side in a horizontal layout,
 * filling them in turn. createContentLayout builds the three form layouts and stores them in
 * formLayoutList, so it must run before addElement, which reads that list. A per-instance counter
 * chooses the column for each element, and each focusable element also gets a layouting index from
 * the base class.
 */
package net.pelnono.app.it.model.strategies;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.ExtensionModelFactory;
import org.eclipse.osbp.ecview.core.extension.model.extension.YFormLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.YHorizontalLayout;
import org.eclipse.osbp.ecview.extension.strategy.AbstractLayoutingStrategy;

/**
 * The layouting strategy to support 3 column layouting.
 */
public class GenForm3LayoutingStrategy extends AbstractLayoutingStrategy {
	/**
	 * Counts every added element, focusable or not; its value modulo 3 picks the column.
	 */
	private int index;

	/**
	 * Filled by createContentLayout; addElement only ever reads entries 0, 1 and 2.
	 */
	private List<YFormLayout> formLayoutList;

	/**
	 * Constructor
	 */
	public GenForm3LayoutingStrategy() {
		super(null);
		formLayoutList = new ArrayList<YFormLayout>();
	}

	/**
	 * Creates a horizontal layout that contains three form layouts
	 * containing the elements of the view.
	 */
	@Override
	protected YLayout createContentLayout() {
		YHorizontalLayout layout = ExtensionModelFactory.eINSTANCE.createYHorizontalLayout();
		formLayoutList.add(ExtensionModelFactory.eINSTANCE.createYFormLayout());
		formLayoutList.add(ExtensionModelFactory.eINSTANCE.createYFormLayout());
		formLayoutList.add(ExtensionModelFactory.eINSTANCE.createYFormLayout());
		for (YFormLayout formLayoutListItem : formLayoutList) {
			layout.addElement(formLayoutListItem);
		}
		return layout;
	}

	/**
	 * Adds the element to the form layouts in turn.
	 */
	@Override
	protected void addElement(YLayout layout, YEmbeddable element) {
		// Elements added as the first through fifth get index 0 to 4, so idx is 0, 1, 2, 0, 1: the
		// fourth element starts a new row in the left column.
		int idx = index % 3;
		if (idx == 0) {
			formLayoutList.get(0).addElement(element);
		} else
			formLayoutList.get(idx).addElement(element);

		index++;
		if (element instanceof YFocusable) {
			// Non-focusable elements still advance index but receive no layouting index.
			applyNextLayoutingIndex(((YFocusable) element));
		}
	}

}
