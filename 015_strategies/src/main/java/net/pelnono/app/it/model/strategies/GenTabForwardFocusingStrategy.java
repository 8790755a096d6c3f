/*
 * Tab-key focusing strategy that moves the view's focus from the widget that received the key to
 * the next model element. focus resolves the widget to its model element through the view
 * context's widget-association service, and findElementToFocus computes the neighbouring layout
 * index and asks the same service for the element at that index, recursing past fields that are
 * not editable, enabled or visible. A widget with no model element is treated as part of a custom
 * component and handled by walking up the widget tree.
 */
package net.pelnono.app.it.model.strategies;

import java.util.HashSet;
import java.util.Set;

import com.vaadin.event.ShortcutAction.KeyCode;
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

public class GenTabForwardFocusingStrategy implements IFocusingStrategy {

	private boolean down = false;

	public GenTabForwardFocusingStrategy() {
	}
	
	@SuppressWarnings("unchecked")
	public void focus(Object source, Object target, YStrategyLayout yLayout) {
		final YView yView = yLayout.getView();
		final IViewContext context = ModelUtil.getViewContext(yView);
		final IWidgetAssocationsService<Object, ? extends YElement> service = (IWidgetAssocationsService<Object, ? extends YElement>) context.getService(IWidgetAssocationsService.ID);

		// target is the widget that currently has focus; a null lookup means it has no direct
		// model counterpart.
		YEmbeddable yCurrentFocus = (YEmbeddable) service.getModelElement(target);
		if (yCurrentFocus == null) {
			// maybe a part of a custom component
			findNextFocusableForCustomComponents(yView, target, service);
		} else {
			YEmbeddable yNextFocus = findElementToFocus(yCurrentFocus, service);
			yView.setCurrentFocus((YFocusable) yNextFocus);
		}
	}

	/**
	 * Each search starts with a fresh visited set, so elements skipped on an earlier Tab press do
	 * not block this one.
	 */
	protected YEmbeddable findElementToFocus(YEmbeddable yElement, IWidgetAssocationsService<Object, ? extends YElement> service) {
		return findElementToFocus(yElement, service, new HashSet<YEmbeddable>());
	}

	private YEmbeddable findElementToFocus(YEmbeddable yElement, IWidgetAssocationsService<Object, ? extends YElement> service, Set<YEmbeddable> visited) {
		if (yElement == null) {
			return null;
		}
		if (yElement instanceof YFocusable) {
			YEmbeddable nextFocusElement = null;
			int idx = ((YFocusable) yElement).getLayoutIdx();			
			// With down set, the step is one full row: layout index plus column count, e.g. index
			// 7 with 3 columns looks up 10, and if nothing is registered there it falls back to
			// the element at (7 % 3) + 1 = 2.
			if (down) {
				idx = idx + ((YFocusable) yElement).getLayoutColumns();
				nextFocusElement = (YEmbeddable) service.getModelElement(idx);
				if (nextFocusElement == null) {
					nextFocusElement = (YEmbeddable) service.getModelElement(findNextFocusableColumnIdx((YFocusable) yElement) + 1);					
				}
			} else {
				// Otherwise focus advances by one index, e.g. from 3 to 4, and wraps to the
				// element at index 0 when no element is registered at the next index.
				idx++;
				
				nextFocusElement = (YEmbeddable) service.getModelElement(idx);
				if (nextFocusElement == null) {
					nextFocusElement = (YEmbeddable) service.getModelElement(0);
				}
			}
	
			// skip fields that are not editable, not enabled or not visible
			if (nextFocusElement instanceof YField) {
				YField field = (YField) nextFocusElement;
				if (!field.isEditable() || !field.isEnabled() || !field.isVisible()) {
					// The visited set ends the recursion: if the search keeps skipping fields and
					// comes back to one already seen, the result is null instead of an endless
					// loop.
					nextFocusElement = visited.add(nextFocusElement) ? findElementToFocus(nextFocusElement, service, visited) : null;
				}
			} 
			
			return nextFocusElement;
		}
		return null;
	}

	/**
	 * Binds this strategy to the plain Tab key with no modifier keys.
	 */
	public KeyStrokeDefinition getKeyStrokeDefinition() {
		int[] modifierKeys = {};
		KeyStrokeDefinition def = new KeyStrokeDefinition("", KeyCode.TAB, modifierKeys);
		return def;
	}

	private int findNextFocusableColumnIdx(YFocusable focusable) {
		return findNextColumnIdx(focusable.getLayoutIdx(), focusable.getLayoutColumns());
	}

	private int findNextColumnIdx(int idx, int columns) {
		if ((idx % columns) > columns) {
			return findNextColumnIdx(idx % columns, columns);
		}	
		return idx % columns;
	}
	
	/**
	 * Moves the focus for a component that is part of a custom component.
	 */
	private void findNextFocusableForCustomComponents(YView yView, Object currentComponent, IWidgetAssocationsService<Object, ? extends YElement> service) {
		// walk up to the enclosing custom component
		HasComponents parent = ((Component) currentComponent).getParent();
		while (parent != null) {
			if (parent instanceof ICustomComponentFocusable) {
				break;
			}
			if (!(parent instanceof Component)) {
				break;
			}
			Component parentComponent = (Component) parent;
			parent = parentComponent.getParent();
		}
		
		// If the custom component reports this widget as its last inner focusable, focus moves
		// past the whole component from its model element; otherwise focus goes to the custom
		// component's own model element.
		if (parent != null) {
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
