package net.pelnono.app.it.model.strategies;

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

/**
 * The strategy to focus the next element.
 */
public class GenEnterForwardFocusingStrategy implements IFocusingStrategy {
	private boolean down;

	public GenEnterForwardFocusingStrategy() {
		this.down = false;
	}


	/**
	 * Runs when Enter is pressed and moves focus from the target widget to the next element in
	 * layout order.
	 */
	@Override
	public void focus(Object source, Object target, YStrategyLayout yLayout) {
		YView yView = yLayout.getView();
		IViewContext context = ModelUtil.getViewContext(yView);

		@SuppressWarnings("unchecked")
		IWidgetAssocationsService<Object, ? extends YElement> service = context.getService(IWidgetAssocationsService.ID);

		// Null means the target is not bound to a model element, such as a widget inside a custom
		// component, so the search starts from its enclosing custom component.
		YEmbeddable yCurrentFocus = (YEmbeddable) service.getModelElement(target);
		if (yCurrentFocus == null) {
			findNextFocusableForCustomComponents(yView, target, (IWidgetAssocationsService<Object, ? extends YElement>) service);
		} else {
			YEmbeddable yNextFocus = findElementToFocus(yCurrentFocus, (IWidgetAssocationsService<Object, ? extends YElement>) service);

			// yNextFocus is null when the current element is not focusable.
			yView.setCurrentFocus((YFocusable) yNextFocus);
		}

	}

	/**
	 * returns the next element to focus. this method is called if the current
	 * element is a YFocusable.
	 * 
	 * @param yElement
	 * @return
	 */
	protected YEmbeddable findElementToFocus(YEmbeddable yElement, IWidgetAssocationsService<Object, ? extends YElement> service) {
		return findElementToFocus(yElement, service, new HashSet<YEmbeddable>());
	}

	private YEmbeddable findElementToFocus(YEmbeddable yElement, IWidgetAssocationsService<Object, ? extends YElement> service, Set<YEmbeddable> visited) {
		// Returns null for null input and for elements that are not focusable.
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
					nextFocusElement = (YEmbeddable) service.getModelElement(findNextFocusableColumnIdx((YFocusable) yElement) + 1);
				}
			} else {
				// Steps to the next layout index and wraps to index 0 after the last one. With
				// indexes 0 to 4, Enter on 4 moves to 0.
				idx++;
				nextFocusElement = (YEmbeddable) service.getModelElement(idx);
				if (nextFocusElement == null) {
					nextFocusElement = (YEmbeddable) service.getModelElement(0);
				}
			}

			// A field that is not editable, enabled and visible is skipped by searching again from
			// it; elements that are not fields are taken as found. If the search comes back to a
			// field it already skipped, there is no element to focus and null is returned.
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

	@Override
	public KeyStrokeDefinition getKeyStrokeDefinition() {
		// Enter key (13) without modifiers
		int[] modifierKeys = new int[0];
		KeyStrokeDefinition def = new KeyStrokeDefinition("", 13, modifierKeys);
		return def;
	}

	/**
	 * Returns the column of the next focusable element.
	 * 
	 * @param focusable
	 * @return
	 */
	private int findNextFocusableColumnIdx(YFocusable focusable) {
		int currentColumn = findNextColumnIdx(focusable.getLayoutIdx(), focusable.getLayoutColumns());
		return currentColumn;
	}

	/**
	 * Returns the column of the next focusable element.
	 * 
	 * @param idx
	 * @param columns
	 * @return
	 */
	private int findNextColumnIdx(int idx, int columns) {
		if (idx % columns > columns) {
			return findNextColumnIdx(idx % columns, columns);
		}

		return idx % columns;
	}

	private void findNextFocusableForCustomComponents(YView yView, Object currentComponent, IWidgetAssocationsService<Object, ? extends YElement> service) {
		// Walks up the Vaadin parent chain until it reaches an ICustomComponentFocusable ancestor
		// or runs out of parents.
		HasComponents parent = ((Component) currentComponent).getParent();
		while (parent != null && !(parent instanceof ICustomComponentFocusable) && parent instanceof Component) {
			parent = ((Component) parent).getParent();

		}
		// With no custom ancestor, focus is left unchanged.
		if (parent != null) {
			// Leaving the last inner widget moves focus past the whole custom component; otherwise
			// the custom component itself gets the focus.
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
