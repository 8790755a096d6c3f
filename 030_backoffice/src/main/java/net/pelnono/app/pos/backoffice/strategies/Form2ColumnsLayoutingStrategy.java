/*
 * Lays out form elements in two form columns side by side within a horizontal layout, dealing them
 * out alternately. The strategy keeps the columns and a running element count, so
 * createContentLayout has to be called before any addElement call.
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

public class Form2ColumnsLayoutingStrategy extends AbstractLayoutingStrategy {

	private int index;
	/**
	 * Columns in left-to-right order; empty until createContentLayout fills it.
	 */
	private List<YFormLayout> formLayoutList = new ArrayList<YFormLayout>();

	public Form2ColumnsLayoutingStrategy() {
		super(null);
	}

	@Override
	protected YLayout createContentLayout() {
		YHorizontalLayout layout = ExtensionModelFactory.eINSTANCE.createYHorizontalLayout();
		// The loop bound of 2 must equal the modulus in addElement, or elements would target a
		// missing column.
		for (int i = 0; i < 2; i++) {
			formLayoutList.add(ExtensionModelFactory.eINSTANCE.createYFormLayout());

		}
		for (YFormLayout formLayoutListItem : formLayoutList) {
			layout.addElement(formLayoutListItem);
		}

		return layout;
	}

	@Override
	protected void addElement(YLayout layout, YEmbeddable element) {
		// The count picks the column: elements 0, 1, 2, 3, 4 land in columns 0, 1, 0, 1, 0.
		int idx = index % 2;
		if (idx == 0) {
			formLayoutList.get(0).addElement(element);
		} else {
			formLayoutList.get(idx).addElement(element);
		}

		// Counting after placement keeps the first element in the left column.
		index++;

		if (element instanceof YFocusable) {
			applyNextLayoutingIndex((YFocusable) element);
		}
	}

}
