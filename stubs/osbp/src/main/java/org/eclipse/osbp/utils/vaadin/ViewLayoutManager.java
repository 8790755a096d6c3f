// Stand-in for the platform's standard view layout: a title label above the view's data area.
package org.eclipse.osbp.utils.vaadin;

import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;

import com.vaadin.ui.Label;
import com.vaadin.ui.VerticalLayout;

public class ViewLayoutManager implements IViewLayoutManager {
	private final Label label = new Label();
	private final VerticalLayout dataArea = new VerticalLayout();

	/** Lays the title and the data area into the view's parent. */
	public void init(VerticalLayout parent) {
		dataArea.setSizeFull();
		parent.addComponent(label);
		parent.addComponent(dataArea);
		parent.setExpandRatio(dataArea, 1);
	}

	public VerticalLayout getDataArea() {
		return dataArea;
	}

	public void setLabelValue(String value) {
		label.setValue(value);
	}

	public String getCaption() {
		return label.getValue();
	}
}
