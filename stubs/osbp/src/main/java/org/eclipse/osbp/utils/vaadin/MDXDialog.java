// Stand-in for the platform's MDX query dialog: a window to type a query into; the OLAP engine that ran it can't be had here.
package org.eclipse.osbp.utils.vaadin;

import org.eclipse.e4.core.contexts.IEclipseContext;

import com.vaadin.ui.TextArea;
import com.vaadin.ui.Window;

@SuppressWarnings("serial")
public class MDXDialog extends Window {
	public MDXDialog(IEclipseContext eclipseContext) {
		super("MDX query");
		TextArea query = new TextArea();
		query.setSizeFull();
		setContent(query);
		setWidth("600px");
		setHeight("400px");
		center();
	}
}
