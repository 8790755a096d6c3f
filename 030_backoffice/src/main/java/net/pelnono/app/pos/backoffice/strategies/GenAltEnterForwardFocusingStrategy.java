/*
 * Reacts to the key stroke given by getKeyStrokeDefinition. focus resolves the focused widget to
 * its model element through the view's widget associations service. It then steps to the element
 * registered under the next layout index, wrapping to index 0 when there is none and skipping
 * fields that are read-only, disabled or hidden. A widget without a model element of its own is
 * handled through its enclosing custom component. The provider registers this strategy as
 * "cxAltEnterForward".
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

/**
 * Moves the focus to the next focusable element on Alt+Enter.
 */
public class GenAltEnterForwardFocusingStrategy implements IFocusingStrategy {

	/**
	 * When true, the search steps by the element's column count rather than by one; as
	 * initialised, the one-step branch runs.
	 */
	private boolean down = false;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.osbp.ecview.extension.api.IFocusingStrategy#focus(java.
	 * lang.Object, java.lang.Object,
	 * org.eclipse.osbp.ecview.extension.model.YStrategyLayout)
	 */
	@Override
	public void focus(Object source, Object target, YStrategyLayout yLayout) {
		YView yView = yLayout.getView();
		IViewContext context = ModelUtil.getViewContext(yView);
		IWidgetAssocationsService<Object, ? extends YElement> service = context
				.getService(IWidgetAssocationsService.ID);

		// The target is the widget that holds focus; when the service has no model element for it,
		// the search moves to the widget's parents instead.
		YEmbeddable yCurrentFocus = (YEmbeddable) service.getModelElement(target);
		if (yCurrentFocus == null) {
			findNextFocusableForCustomComponents(yView, target, service);
		} else {
			YEmbeddable yNextFocus = findElementToFocus(yCurrentFocus, service);
			// The result can be null when the search ends without a usable element, and it is
			// passed to the view as is.
			yView.setCurrentFocus((YFocusable) yNextFocus);
		}

	}

	/**
	 * Find an element which represents an element that can take the focus.
	 * 
	 * @param yElement
	 *            The start point to search for the next element
	 * 
	 * @return the next element.
	 */
	protected YEmbeddable findElementToFocus(YEmbeddable yElement,
			IWidgetAssocationsService<Object, ? extends YElement> service) {
		// Every key press starts with an empty visited set, so fields skipped during an earlier
		// search do not cut this one short.
		return findElementToFocus(yElement, service, new HashSet<YEmbeddable>());
	}

	/**
	 * Returns the element after yElement in layout-index order, recursing past fields that cannot
	 * take input. Returns null when yElement is null or not YFocusable, or when a skipped field
	 * comes up a second time.
	 */
	private YEmbeddable findElementToFocus(YEmbeddable yElement,
			IWidgetAssocationsService<Object, ? extends YElement> service, Set<YEmbeddable> visited) {
		if (yElement == null) {
			return null;
		} else {
			if (yElement instanceof YFocusable) {
				// next component to be focused in case we have to
				// modify
				YEmbeddable nextFocusElement = null;
				int idx = ((YFocusable) yElement).getLayoutIdx();
				if (down) {
					// Column step: from index 4 with 2 columns the candidate is 6. If nothing is
					// registered there, it falls back to the column position from
					// findNextFocusableColumnIdx plus one.
					idx += ((YFocusable) yElement).getLayoutColumns();
					nextFocusElement = (YEmbeddable) service.getModelElement(idx);
					if (nextFocusElement == null) {
						nextFocusElement = (YEmbeddable) service
								.getModelElement(findNextFocusableColumnIdx((YFocusable) yElement) + 1);
					}
				} else {
					// Sequential step: from index 4 the candidate is whatever the service holds
					// under 5. If nothing is there, focus wraps to the element under 0.
					idx++;
					nextFocusElement = (YEmbeddable) service.getModelElement(idx);
					if (nextFocusElement == null) {
						nextFocusElement = (YEmbeddable) service.getModelElement(0);
					}
				}
				// Only YField candidates are checked for usability; any other focusable element is
				// returned as found.
				if (nextFocusElement instanceof YField) {
					YField field = (YField) nextFocusElement;
					// enable only a field, this is not a readonly, disabled or
					// invisble field
					if (!field.isEditable() || !field.isEnabled() || !field.isVisible()) {
						// Set.add returns false for a field already seen, so a cycle of unusable
						// fields ends with null instead of recursing without end.
						return visited.add(nextFocusElement) ? findElementToFocus(nextFocusElement, service, visited) : null;
					}
				}

				return nextFocusElement;
			}
		}
		return null;
	}

	@Override
	public KeyStrokeDefinition getKeyStrokeDefinition() {
		// Alt modifier with the Enter key
		int[] modifierKeys = { 18 };
		KeyStrokeDefinition def = new KeyStrokeDefinition("", 13, modifierKeys);
		return def;
	}

	private int findNextFocusableColumnIdx(YFocusable focusable) {
		return findNextColumnIdx(focusable.getLayoutIdx(), focusable.getLayoutColumns());
	}

	/**
	 * Returns the column position of idx, for example 7 with 3 columns gives 1. columns must not
	 * be zero, or the modulo throws ArithmeticException.
	 */
	private int findNextColumnIdx(int idx, int columns) {
		if (idx % columns > columns) {
			return findNextColumnIdx(idx % columns, columns);
		}
		return (idx % columns);
	}

	/**
	 * Walks up the Vaadin parent chain from the focused widget until it meets an
	 * ICustomComponentFocusable, a non-Component container or the top. Nothing changes when the
	 * walk reaches the top.
	 */
	private void findNextFocusableForCustomComponents(YView yView, Object currentComponent,
			IWidgetAssocationsService<Object, ? extends YElement> service) {
		HasComponents parent = ((Component) currentComponent).getParent();
		while (parent != null) {
			if (parent instanceof ICustomComponentFocusable) {
				break;
			}

			if (parent instanceof Component) {
				parent = ((Component) parent).getParent();
			} else {
				break;
			}
		}

		if (parent != null) {
			// From the custom component's last focusable part, focus moves past the component to
			// the next element after it. From any other part, focus goes to the component's own
			// model element.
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
