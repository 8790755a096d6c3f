// Stand-in for the action DSL's e4 helper: the part after (or before) the active one among the rendered
// parts of its window or perspective, for moving the focus from part to part.
package org.eclipse.osbp.xtext.action.common;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.ui.model.application.ui.MElementContainer;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;

public final class E4Helper {
	private E4Helper() {
	}

	/** The next (or previous) part of the active one; at the end, the first (last) one when cycling, else null. */
	public static MUIElement getPart(boolean next, MUIElement activePart, boolean cycle) {
		if (activePart == null) {
			return null;
		}
		MUIElement top = activePart;
		while (top.getParent() != null) {
			top = top.getParent();
		}
		List<MPart> parts = new ArrayList<>();
		collect(top, parts);
		int index = parts.indexOf(activePart);
		if (index < 0 || parts.size() < 2) {
			return null;
		}
		int target = index + (next ? 1 : -1);
		if (target < 0 || target >= parts.size()) {
			if (!cycle) {
				return null;
			}
			target = (target + parts.size()) % parts.size();
		}
		return parts.get(target);
	}

	private static void collect(MUIElement element, List<MPart> parts) {
		if (!element.isToBeRendered()) {
			return;
		}
		if (element instanceof MPart) {
			parts.add((MPart) element);
		}
		if (element instanceof MElementContainer) {
			for (Object child : ((MElementContainer<?>) element).getChildren()) {
				collect((MUIElement) child, parts);
			}
		}
	}
}
