/*
 * Arranges form elements in two side-by-side form columns inside a horizontal layout, filling them
 * alternately. createContentLayout must run before addElement, because addElement takes its
 * columns from formLayoutList and fails on an empty list.
 */
package net.pelnono.app.pos.backoffice.strategies;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.ExtensionModelFactory;
import org.eclipse.osbp.ecview.core.extension.model.extension.YFormLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.YHorizontalLayout;
import org.eclipse.osbp.ecview.extension.strategy.AbstractLayoutingStrategy;

public class DefaultLayoutingStrategy extends AbstractLayoutingStrategy {

	private int index;
	/**
	 * Column form layouts in left-to-right order, filled by createContentLayout and read by
	 * addElement.
	 */
	private List<YFormLayout> formLayoutList = new ArrayList<YFormLayout>();

	public DefaultLayoutingStrategy() {
		super(null);
	}

	@Override
	protected YLayout createContentLayout() {
		YHorizontalLayout layout = ExtensionModelFactory.eINSTANCE.createYHorizontalLayout();

		// Two columns; this count must match the modulus 2 in addElement, which indexes this list
		// directly.
		formLayoutList.add(ExtensionModelFactory.eINSTANCE.createYFormLayout());
		formLayoutList.add(ExtensionModelFactory.eINSTANCE.createYFormLayout());
		for (YFormLayout formLayoutListItem : formLayoutList) {
			layout.addElement(formLayoutListItem);
		}

		return layout;
	}

	@Override
	protected void addElement(YLayout layout, YEmbeddable element) {
		// Round-robin column choice from the running count: elements 0, 1, 2, 3 go to columns 0,
		// 1, 0, 1, so with an odd count the left column holds one more element.
		int idx = index % 2;
		if (idx == 0) {
			formLayoutList.get(0).addElement(element);
		} else {
			formLayoutList.get(idx).addElement(element);
		}

		// Incremented after placing, so the first element lands in column 0.
		index++;

		if (element instanceof YFocusable) {
			applyNextLayoutingIndex((YFocusable) element);
		}
	}

}
