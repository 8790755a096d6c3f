/*
 * Moves keyboard focus to the next element of a view's strategy layout when tab is pressed. focus
 * maps the target widget to its model element through the widget-association service. A widget
 * with no model element is resolved by climbing its Vaadin parents to an
 * ICustomComponentFocusable. findElementToFocus then looks up the element at the next layout
 * index, wrapping to index 0, and recurses past fields that are not editable, enabled or visible.
 * The down flag selects a row step instead of a one-step move, and nothing in this class changes
 * it from false.
 */
package net.pelnono.app.pos.backoffice.strategies;

import java.util.HashSet;
import java.util.Set;

import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;

import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.ecview.core.common.model.core.YElement;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YField;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YView;
import org.eclipse.osbp.ecview.core.common.services.IWidgetAssocationsService;
import org.eclipse.osbp.ecview.core.util.emf.ModelUtil;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategy;
import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;
import org.eclipse.osbp.runtime.common.keystroke.KeyStrokeDefinition;
import org.eclipse.osbp.ui.api.customfields.ICustomComponentFocusable;

@SuppressWarnings("unchecked")
public class GenTabForwardFocusingStrategy implements IFocusingStrategy {

	/**
	 * When true, the step is the element's column count, which moves one grid row down; when
	 * false, the step is one.
	 */
	private boolean down = false;

	public void focus(Object source, Object target, YStrategyLayout yLayout) {
		final YView yView = yLayout.getView();
		final IViewContext context = ModelUtil.getViewContext(yView);
		final IWidgetAssocationsService<Object, ? extends YElement> service = context.getService(IWidgetAssocationsService.ID);
		YEmbeddable yCurrentFocus = (YEmbeddable) service.getModelElement(target);
		// A null model element means the target widget is not mapped itself, so the enclosing
		// custom focusable component is used instead.
		if (yCurrentFocus == null) {
			findNextFocusableForCustomComponents(yView, target, service);
		} else {
			YEmbeddable yNextFocus = findElementToFocus(yCurrentFocus, service);
			yView.setCurrentFocus((YFocusable) yNextFocus);
		}
	}

	protected YEmbeddable findElementToFocus(YEmbeddable yElement, IWidgetAssocationsService<Object, ? extends YElement> service) {
		return findElementToFocus(yElement, service, new HashSet<YEmbeddable>());
	}

	/**
	 * The visited set collects skipped fields; Set.add returns false when a field comes round
	 * again, which ends the search with null instead of recursing forever.
	 */
	private YEmbeddable findElementToFocus(YEmbeddable yElement, IWidgetAssocationsService<Object, ? extends YElement> service, Set<YEmbeddable> visited) {
		if (yElement == null) {
			return null;
		}
		if (yElement instanceof YFocusable) {
			YEmbeddable nextFocusElement = null;
			int idx = ((YFocusable) yElement).getLayoutIdx();
			if (down) {
				idx = idx + ((YFocusable) yElement).getLayoutColumns();
				nextFocusElement = (YEmbeddable) service.getModelElement(idx);
				if (nextFocusElement == null) {
					// Fallback when nothing lies a row below: with idx 7 and 3 columns, 7 % 3 = 1,
					// so index 2 is tried.
					nextFocusElement = (YEmbeddable) service.getModelElement(findNextFocusableColumnIdx(((YFocusable) yElement)) + 1);
				}
			} else {
				idx = idx + 1;
				nextFocusElement = (YEmbeddable) service.getModelElement(idx);
				if (nextFocusElement == null) {
					// Past the last index the lookup returns null and focus wraps to 0: with
					// elements at 0 to 4, tab on 4 tries 5, then 0.
					nextFocusElement = (YEmbeddable) service.getModelElement(0);
				}
			}
			if (nextFocusElement instanceof YField) {
				YField field = (YField) nextFocusElement;
				if (!field.isEditable() || !field.isEnabled() || !field.isVisible()) {
					nextFocusElement = visited.add(nextFocusElement) ? findElementToFocus(nextFocusElement, service, visited) : null;
				}
			}
			return nextFocusElement;

		}
		return null;
	}

	public KeyStrokeDefinition getKeyStrokeDefinition() {
		int[] modifierKeys = {};
		// 9 is the key code of the tab key
		KeyStrokeDefinition def = new KeyStrokeDefinition("", 9, modifierKeys);
		return def;
	}

	private int findNextFocusableColumnIdx(YFocusable focusable) {
		return findNextColumnIdx(focusable.getLayoutIdx(), focusable.getLayoutColumns());
	}

	private int findNextColumnIdx(int idx, int columns) {
		// Returns idx modulo columns, so 7 and 3 give 1; a columns value of 0 throws
		// ArithmeticException.
		if ((idx % columns) > columns) {
			return findNextColumnIdx((idx % columns), columns);
		} else {
			return (idx % columns);
		}
	}

	private void findNextFocusableForCustomComponents(YView yView, Object currentComponent, IWidgetAssocationsService<Object, ? extends YElement> service) {
		HasComponents parent = ((Component) currentComponent).getParent();
		while (parent != null && !(parent instanceof ICustomComponentFocusable) && parent instanceof Component) {
			parent = ((Component) parent).getParent();
		}
		if (parent != null) {
			// On the last inner focusable, focus moves on to the element after the custom
			// component; otherwise it goes to the custom component's own model element.
			if (((ICustomComponentFocusable) parent).isLastFocusable(currentComponent)) {
				YEmbeddable yCurrentFocus = (YEmbeddable) service.getModelElement(parent);
				YEmbeddable yNextFocus = findElementToFocus(yCurrentFocus, service);
				yView.setCurrentFocus((YFocusable) yNextFocus);
			} else {
				YEmbeddable yCurrentFocus = (YEmbeddable) service.getModelElement(parent);
				yView.setCurrentFocus((YFocusable) yCurrentFocus);
			}
		}
	}
}
