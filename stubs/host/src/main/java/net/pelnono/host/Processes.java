/*
 * Stand-in for the workbench's BPM parts on the start page: starts a blip's process for the signed-in
 * user, shows the user's tasks in the application's task list (the view of the context key "TaskMenu",
 * embedded as the user menu embeds it), and opens a task that the user starts there in the select views
 * of its blip's model (with the task in their part) and the application's complete command as the
 * part's tool item.
 */
package net.pelnono.host;

import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.osbp.bpm.AbstractBlipBPMUserTask;
import org.eclipse.osbp.bpm.BlipBPMStartInfo;
import org.eclipse.osbp.bpm.api.BPMServiceBinder;
import org.eclipse.osbp.bpm.api.BPMTaskEventType;
import org.eclipse.osbp.bpm.api.BPMTaskSummary;
import org.eclipse.osbp.bpm.api.BPMTaskUserEvent;
import org.eclipse.osbp.bpm.api.IBPMTaskEventNotification;
import org.eclipse.osbp.bpm.api.IBlipBPMFunctionProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.standin.ActionServices;
import org.eclipse.osbp.standin.BpmEngine;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.standin.ViewServices;
import org.eclipse.osbp.ui.api.contextfunction.IViewEmbeddedProvider;
import org.eclipse.osbp.ui.api.table.ITableRowCheckListener;
import org.eclipse.osbp.ui.api.user.IUser;

import com.vaadin.ui.Button;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.themes.ValoTheme;

final class Processes implements IBPMTaskEventNotification {
	static final String COMPLETE = "net.pelnono.app.common.actions.complete";
	private final Host host;
	private final VerticalLayout content;
	private final UI ui;
	private final VerticalLayout taskList = new VerticalLayout();
	private IViewEmbeddedProvider taskMenu;

	Processes(Host host, VerticalLayout content, UI ui) {
		this.host = host;
		this.content = content;
		this.ui = ui;
		BPMServiceBinder.getTaskClient().subscribeTaskEventNotification(this);
		BPMServiceBinder.getTaskClient().subscribeProcessCompletedEventNotification(this);
		ui.addDetachListener(event -> {
			BPMServiceBinder.getTaskClient().unsubscribeTaskEventNotification(this);
			BPMServiceBinder.getTaskClient().unsubscribeProcessCompletedEventNotification(this);
		});
	}

	/** The ids of the processes that the blips' controllers register. */
	static List<String> ids() {
		return BPMServiceBinder.getBpmEngine().getProcessIds();
	}

	Button button(String processId) {
		Button start = new Button(processId, click -> start(processId));
		start.addStyleName(ValoTheme.BUTTON_LINK);
		return start;
	}

	/** The user menu's entry of the task list. */
	Button tasksButton() {
		Button tasks = new Button("TaskMenu", click -> showTasks("Tasks"));
		tasks.addStyleName(ValoTheme.BUTTON_LINK);
		return tasks;
	}

	/** Starts the process with a new workload of its blip's workload class; its first task or its end shows the task list. */
	void start(String processId) {
		HostUI.show(content, "Process " + processId);
		try {
			for (IBlipBPMFunctionProvider provider : Platform.get().components(IBlipBPMFunctionProvider.class)) {
				BlipBPMStartInfo info = provider.getStartInfos().get(processId);
				if (info != null) {
					BPMServiceBinder.getBpmEngine().startProcess(processId, (IDto) info.getWorkloadDtoClass().getConstructor().newInstance());
				}
			}
		} catch (RuntimeException | ReflectiveOperationException e) {
			HostUI.showError(content, e);
		}
	}

	/** Shows the message and the user's task list, drawn anew. */
	private void showTasks(String message) {
		if (taskMenu == null) {
			// the stand-in can't read a context function's key, so each is asked, as the menus are
			for (IViewEmbeddedProvider view : host.computed("TaskMenu", IViewEmbeddedProvider.class)) {
				taskMenu = view;
				taskMenu.createView(taskList);
			}
		}
		HostUI.show(content, message);
		content.addComponent(taskList);
		taskMenu.createComponents();
	}

	@Override
	public void notifyTaskEvent(BPMTaskEventType type, BPMTaskUserEvent event) {
		if (UI.getCurrent() != ui || type != BPMTaskEventType.Created && type != BPMTaskEventType.Started) {
			return;
		}
		BPMTaskSummary task = BPMServiceBinder.getTaskClient().getUserTask(event.getTaskId(), Platform.get().service(IUser.class));
		if (type == BPMTaskEventType.Created) {
			showTasks("Task " + task.getName() + " of " + task.getProcessId() + " is ready");
		} else {
			open(task);
		}
	}

	@Override
	public void notifyProcessCompletedEvent() {
		if (UI.getCurrent() == ui) {
			showTasks("Process completed");
		}
	}

	/** Opens the started task in the select views of its blip's model, in which its workload's items are picked. */
	private void open(BPMTaskSummary task) {
		AbstractBlipBPMUserTask item = ((BpmEngine) BPMServiceBinder.getTaskClient()).getTaskItem(task.getId());
		String blips = item.getClass().getPackage().getName();
		HostUI.show(content, "Task " + task.getName() + " of " + task.getProcessId());
		for (Class<?> view : Host.views()) {
			if (view.getName().startsWith(blips.substring(0, blips.lastIndexOf('.') + 1))
					&& ITableRowCheckListener.CheckRecipient.class.isAssignableFrom(view)) {
				VerticalLayout parent = new VerticalLayout();
				IEclipseContext context = host.getContext().createChild(view.getSimpleName());
				context.set(VerticalLayout.class, parent);
				context.set(BPMTaskSummary.class, task);
				MPart part = ViewServices.prepare(context, view.getPackage().getName(), view.getName());
				part.getTransientData().put("taskStartInfo", item);
				part.getTransientData().put("taskSummary", task);
				content.addComponent(ActionServices.commandButton(context.get(MApplication.class), COMPLETE, "complete", context));
				content.addComponent(parent);
				ContextInjectionFactory.make(view, context);
			}
		}
	}
}
