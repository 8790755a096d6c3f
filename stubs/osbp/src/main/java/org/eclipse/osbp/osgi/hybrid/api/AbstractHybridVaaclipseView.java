// Stand-in for the platform's base of a view in an e4 part: builds the view into the part's layout and renders its data.
package org.eclipse.osbp.osgi.hybrid.api;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.osbp.bpm.api.BPMServiceBinder;
import org.eclipse.osbp.bpm.api.BPMTaskSummary;
import org.eclipse.osbp.bpm.api.IBlipBPMWorkloadModifiableItem;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.session.ISession;

import com.vaadin.ui.ComponentContainer;
import com.vaadin.ui.Label;
import com.vaadin.ui.VerticalLayout;

public abstract class AbstractHybridVaaclipseView {
	private final VerticalLayout parent;
	private final IEclipseContext context;
	private final MApplication application;
	private long lastRefresh;

	public AbstractHybridVaaclipseView(VerticalLayout parent, IEclipseContext context, MApplication application) {
		this.parent = parent;
		this.context = context;
		this.application = application;
	}

	/** Called by the workbench once the view is injected; views build themselves here. */
	public void activate() {
	}

	/** Called by the workbench before the view is disposed. */
	public void deactivate() {
	}

	/** When the view's data was last read, in milliseconds. */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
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

	public ISession getSession() {
		return context.get(ISession.class);
	}

	/** A value the part was opened with, such as the task a view works on; null when the part has none. */
	public Object getTransientDataVariable(String key) {
		MPart part = getPart();
		return part != null ? part.getTransientData().get(key) : null;
	}

	/** The class of the DTOs the task the view is opened for works on; null outside a task. */
	public Class<?> getTaskOperativeDtoClass() {
		Object item = getTransientDataVariable("taskStartInfo");
		return item instanceof IBlipBPMWorkloadModifiableItem ? ((IBlipBPMWorkloadModifiableItem) item).getOperativeDtoClass() : null;
	}

	public String getTaskOperativeDtoFqn() {
		Class<?> type = getTaskOperativeDtoClass();
		return type != null ? type.getName() : null;
	}

	/** The DTOs in the workload of the task the view is opened for; null outside a task. */
	public List<IDto> getTaskInitialOperativeDtos() {
		Object item = getTransientDataVariable("taskStartInfo");
		Object task = getTransientDataVariable("taskSummary");
		if (item instanceof IBlipBPMWorkloadModifiableItem && task instanceof BPMTaskSummary && BPMServiceBinder.getTaskClient() != null) {
			IDto workload = BPMServiceBinder.getTaskClient().getWorkloadDto((BPMTaskSummary) task);
			return new ArrayList<>(((IBlipBPMWorkloadModifiableItem) item).getOperativeDtos(workload));
		}
		return null;
	}

	/** Shows the message in place of the data the user may not see. */
	public void promptSecurityMessage(String message, ComponentContainer layout) {
		layout.removeAllComponents();
		layout.addComponent(new Label(message));
	}
}
