/*
 * Stand-in for the host's workbench page: the applications' menus, the list of the application's views,
 * state machines and processes, and the view or perspective that is open, created as the host would.
 */
package net.pelnono.host;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.standin.StateMachineForm;
import org.eclipse.osbp.ui.api.contextfunction.IUserMenuProvider;
import org.eclipse.osbp.ui.api.user.IUser;
import org.vaadin.hene.popupbutton.PopupButton;

import com.vaadin.annotations.Theme;
import com.vaadin.server.ThemeResource;
import com.vaadin.server.VaadinRequest;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.HorizontalSplitPanel;
import com.vaadin.ui.Label;
import com.vaadin.ui.Panel;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.themes.ValoTheme;

@Theme("valo")
public class HostUI extends UI {
	private static final long serialVersionUID = 1L;
	private Host host;
	private final VerticalLayout content = new VerticalLayout();

	@Override
	protected void init(VaadinRequest request) {
		try {
			host = Host.start();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		getPage().getStyles().add(new ThemeResource("icons.css"));
		content.setMargin(true);
		HorizontalLayout menus = new HorizontalLayout();
		menus.setSpacing(true);
		for (IUserMenuProvider menu : host.menus()) {
			PopupButton button = new PopupButton(menu.getClass().getSimpleName());
			button.setContent(menu.getMenu(button));
			menus.addComponent(button);
		}
		VerticalLayout list = new VerticalLayout();
		list.addComponent(menus);
		for (Class<?> view : Host.views()) {
			list.addComponent(viewButton(view));
		}
		for (Class<? extends AbstractStateMachine> machine : Host.stateMachines()) {
			Button open = new Button(machine.getName().substring(Host.APPLICATION.length() + 1), click -> open(machine, request));
			open.addStyleName(ValoTheme.BUTTON_LINK);
			list.addComponent(open);
		}
		Processes processes = new Processes(host, content, this);
		list.addComponent(processes.tasksButton());
		for (String process : Processes.ids()) {
			list.addComponent(processes.button(process));
		}
		Panel views = new Panel("Views", list);
		views.setSizeFull();
		HorizontalSplitPanel split = new HorizontalSplitPanel(views, content);
		split.setSplitPosition(30);
		setContent(split);
	}

	private Button viewButton(Class<?> view) {
		Button open = new Button(view.getName().substring(Host.APPLICATION.length() + 1), click -> open(view));
		open.addStyleName(ValoTheme.BUTTON_LINK);
		return open;
	}

	/** Opens the view in the content area, as the workbench opens a part. */
	public void open(Class<?> view) {
		content.removeAllComponents();
		content.addComponent(new Label(view.getName()));
		VerticalLayout parent = new VerticalLayout();
		// the part has the size of its place, the content area
		content.setSizeFull();
		parent.setSizeFull();
		content.addComponent(parent);
		content.setExpandRatio(parent, 1);
		try {
			host.open(view, parent);
		} catch (RuntimeException e) {
			showError(content, e);
		}
	}

	/** Opens a state machine as the host does for a cash register: for the user, on this client's host. */
	private void open(Class<? extends AbstractStateMachine> machine, VaadinRequest request) {
		show(content, machine.getName());
		try {
			content.addComponent(StateMachineForm.open(machine, Platform.get().service(IUser.class), request.getRemoteHost(),
					Integer.parseInt(host.setting("host.port"))));
		} catch (RuntimeException | ReflectiveOperationException e) {
			showError(content, e);
		}
	}

	/**
	 * Opens a perspective that a menu picks: its dialog where it holds one, else its own class where there is one,
	 * and the views of its application model to choose from.
	 */
	public void openPerspective(String perspectiveId) {
		Component dialog = host.openDialog(perspectiveId);
		if (dialog != null) {
			show(content, "Perspective " + perspectiveId);
			content.addComponent(dialog);
			return;
		}
		Class<?> perspective = null;
		for (Class<?> view : Host.views()) {
			if (view.getName().equals(perspectiveId) || view.getName().equals(perspectiveId + "Perspective")) {
				perspective = view;
			}
		}
		if (perspective != null) {
			open(perspective);
			content.addComponent(new Label("Perspective " + perspectiveId));
		} else {
			show(content, "Perspective " + perspectiveId);
		}
		String model = perspectiveId.substring(0, perspectiveId.lastIndexOf('.'));
		model = model.substring(0, model.lastIndexOf('.') + 1);
		for (Class<?> view : Host.views()) {
			if (view.getName().startsWith(model) && view != perspective) {
				content.addComponent(viewButton(view));
			}
		}
	}

	/** Empties the content area for a new page, headed by its title. */
	static void show(VerticalLayout content, String title) {
		content.removeAllComponents();
		content.setHeightUndefined();
		content.addComponent(new Label(title));
	}

	/** Shows, below what the content area holds, what failed with its stack trace. */
	static void showError(VerticalLayout content, Exception e) {
		StringWriter trace = new StringWriter();
		e.printStackTrace(new PrintWriter(trace));
		content.addComponent(new Label(trace.toString()));
	}
}
