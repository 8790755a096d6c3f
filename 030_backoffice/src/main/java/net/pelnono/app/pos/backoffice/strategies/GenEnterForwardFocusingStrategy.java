/*
 * Moves focus forward on a plain Enter key stroke. This strategy is registered as
 * "cxEnterForward", the first delegate id set by both focusing enhancers. focus maps the focused
 * widget to its model element through the widget associations service, then picks the element
 * under the next layout index. It wraps to index 0 at the end and passes over fields that are
 * read-only, disabled or hidden. When the widget has no model element, the enclosing custom
 * component decides the target.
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
 * Moves the focus to the next focusable element on Enter.
 */
public class GenEnterForwardFocusingStrategy implements IFocusingStrategy {

	/**
	 * Switches the search to stepping by column count instead of by one; it starts false, so the
	 * one-step branch runs.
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

		// A null model element sends the search to the widget's parent chain; otherwise navigation
		// starts from the mapped element.
		YEmbeddable yCurrentFocus = (YEmbeddable) service.getModelElement(target);
		if (yCurrentFocus == null) {
			findNextFocusableForCustomComponents(yView, target, service);
		} else {
			YEmbeddable yNextFocus = findElementToFocus(yCurrentFocus, service);
			// The result may be null if every candidate was skipped; it goes to the view
			// unchanged.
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
		// A new visited set per search keeps one key press's skipped fields from affecting the
		// next.
		return findElementToFocus(yElement, service, new HashSet<YEmbeddable>());
	}

	/**
	 * Follows layout indexes from yElement and recurses past fields that cannot take input. Gives
	 * null when yElement is null or not YFocusable, or when an unusable field repeats.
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
					// Example: index 3 with 3 columns looks at 6. If nothing is registered there,
					// the search uses findNextFocusableColumnIdx plus one.
					idx += ((YFocusable) yElement).getLayoutColumns();
					nextFocusElement = (YEmbeddable) service.getModelElement(idx);
					if (nextFocusElement == null) {
						nextFocusElement = (YEmbeddable) service
								.getModelElement(findNextFocusableColumnIdx((YFocusable) yElement) + 1);
					}
				} else {
					// Example: from index 2 the candidate is the element under 3. If that is
					// missing, focus wraps to the element under 0.
					idx++;
					nextFocusElement = (YEmbeddable) service.getModelElement(idx);
					if (nextFocusElement == null) {
						nextFocusElement = (YEmbeddable) service.getModelElement(0);
					}
				}
				// Non-field focusables are returned without checking whether they are editable,
				// enabled or visible.
				if (nextFocusElement instanceof YField) {
					YField field = (YField) nextFocusElement;
					// enable only a field, this is not a readonly, disabled or
					// invisble field
					if (!field.isEditable() || !field.isEnabled() || !field.isVisible()) {
						// Recursion continues from the skipped field. Meeting it a second time
						// returns null, so the search ends when every field in the cycle is
						// unusable.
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
		// Enter key without modifiers
		int[] modifierKeys = {  };
		KeyStrokeDefinition def = new KeyStrokeDefinition("", 13, modifierKeys);
		return def;
	}

	private int findNextFocusableColumnIdx(YFocusable focusable) {
		return findNextColumnIdx(focusable.getLayoutIdx(), focusable.getLayoutColumns());
	}

	/**
	 * Reduces idx to its column position, for example 5 with 2 columns gives 1. A zero column
	 * count makes the modulo throw.
	 */
	private int findNextColumnIdx(int idx, int columns) {
		if (idx % columns > columns) {
			return findNextColumnIdx(idx % columns, columns);
		}
		return (idx % columns);
	}

	/**
	 * Searches upward from the focused widget for an ICustomComponentFocusable. The search stops
	 * at a non-Component container or at the top, and focus is left unchanged if no parent
	 * remains.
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
			// When the widget is the custom component's last focusable part, focus continues to
			// the element after the component. Otherwise it returns to the component's own model
			// element.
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
