// Stand-in for the platform's base of a view in an e4 part: builds the view into the part's layout and renders its data.
package org.eclipse.osbp.osgi.hybrid.api;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;

import com.vaadin.ui.VerticalLayout;

public abstract class AbstractHybridVaaclipseView {
	private final VerticalLayout parent;
	private final IEclipseContext context;
	private final MApplication application;

	public AbstractHybridVaaclipseView(VerticalLayout parent, IEclipseContext context, MApplication application) {
		this.parent = parent;
		this.context = context;
		this.application = application;
	}

	/** Builds the view into the parent layout and renders its data. */
	public void initView() {
		createView(parent);
		renderData();
	}

	/** Takes the view out of the parent layout. */
	public void destroyView() {
		parent.removeAllComponents();
	}

	public abstract void createView(VerticalLayout parent);

	public abstract void createComponents();

	/** Renders the data anew. */
	public void renderData() {
		createComponents();
	}

	public VerticalLayout getParent() {
		return parent;
	}

	public IEclipseContext getContext() {
		return context;
	}

	public MApplication getApplication() {
		return application;
	}

	public MPart getPart() {
		return context.get(MPart.class);
	}

	public MPerspective getPerspective() {
		return context.get(MPerspective.class);
	}
}
