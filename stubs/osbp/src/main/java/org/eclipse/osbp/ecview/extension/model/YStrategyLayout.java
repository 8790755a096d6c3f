// Stand-in for the ECView strategy layout: the suggested elements, the content that a layouting strategy made of them, and the focusing strategies.
package org.eclipse.osbp.ecview.extension.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;

public class YStrategyLayout extends YLayout {
	private final List<YEmbeddable> suggestedElements = new ArrayList<>();
	private final List<YDelegatingFocusingStrategy> focusingStrategies = new ArrayList<>();

	public List<YEmbeddable> getSuggestedElements() {
		return suggestedElements;
	}

	public List<YDelegatingFocusingStrategy> getFocusingStrategies() {
		return focusingStrategies;
	}
}
