/*
 * Stand-in for the parts of the web workbench that menus, views and processes use: the executor
 * that runs the menus' "always" runnables after every poll of their UI, the theme's images, the
 * event dispatcher, the BPM engine with its task client, and the user filter and report printer
 * dialogs that menus inject by name (plain stand-ins: a caption only).
 */
package org.eclipse.osbp.standin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.bpm.api.BPMServiceBinder;
import org.eclipse.osbp.bpm.api.IBPMEngine;
import org.eclipse.osbp.bpm.api.IBPMTaskClient;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.contextfunction.IVaadinDialogProvider;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.vaaclipse.api.VaadinExecutorService;

import com.vaadin.event.UIEvents;
import com.vaadin.server.ThemeResource;
import com.vaadin.ui.Label;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

public final class WorkbenchServices {
	private WorkbenchServices() {
	}

	/** Registers the services; the event dispatcher only where none is registered yet. */
	public static void register(Platform platform) {
		platform.register(VaadinExecutorService.class, new Executor());
		platform.register(IThemeResourceService.class, (name, type) -> new ThemeResource("icons/" + name + ".png"));
		if (platform.service(IEventDispatcher.class) == null) {
			platform.register(IEventDispatcher.class, new EventDispatcher());
		}
		BpmEngine engine = new BpmEngine();
		platform.register(IBPMEngine.class, engine);
		platform.register(IBPMTaskClient.class, engine);
		BPMServiceBinder binder = new BPMServiceBinder();
		binder.bindBpmEngine(engine);
		binder.bindTaskClient(engine);
		platform.service(IEventDispatcher.class).addEventReceiver(engine);
	}

	/** Puts these services and the dialogs that menus inject by name into the application context. */
	public static void contribute(IEclipseContext context) {
		Platform platform = Platform.get();
		context.set(VaadinExecutorService.class, platform.service(VaadinExecutorService.class));
		context.set(IThemeResourceService.class, platform.service(IThemeResourceService.class));
		context.set(IEventDispatcher.class, platform.service(IEventDispatcher.class));
		context.set(IBPMEngine.class, platform.service(IBPMEngine.class));
		context.set(IBPMTaskClient.class, platform.service(IBPMTaskClient.class));
		context.set("UserFilter", new Dialog("User filter"));
		context.set("ReportPrinterDialog", new Dialog("Report printer"));
	}

	/** Runs each runnable after every poll of the UI that was current when it was handed in. */
	public static class Executor implements VaadinExecutorService {
		private static final int POLL_MILLIS = 1000;
		private final Map<Runnable, UIEvents.PollListener> listeners = new HashMap<>();
		private final Map<Runnable, UI> uis = new HashMap<>();

		@Override
		public synchronized void invokeLaterAlways(Runnable runnable) {
			UI ui = UI.getCurrent();
			UIEvents.PollListener listener = event -> runnable.run();
			listeners.put(runnable, listener);
			if (ui != null) {
				uis.put(runnable, ui);
				if (ui.getPollInterval() < 0) {
					ui.setPollInterval(POLL_MILLIS);
				}
				ui.addPollListener(listener);
			}
		}

		@Override
		public synchronized void removeAlwaysRunnable(Runnable runnable) {
			UIEvents.PollListener listener = listeners.remove(runnable);
			UI ui = uis.remove(runnable);
			if (ui != null) {
				ui.removePollListener(listener);
			}
		}
	}

	/** A dialog drawn as its caption into the caller's layout. */
	public static class Dialog implements IVaadinDialogProvider {
		private final Label view;

		public Dialog(String caption) {
			view = new Label(caption);
		}

		@Override
		public void createView(VerticalLayout parent) {
			parent.addComponent(view);
		}

		@Override
		public void destroyView() {
			if (view.getParent() instanceof VerticalLayout) {
				((VerticalLayout) view.getParent()).removeComponent(view);
			}
		}
	}
}
