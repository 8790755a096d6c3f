/*
 * Stand-in for the e4 workbench's command and handler services: hands the application model to every
 * commands provider at start, and runs a command's handler as e4 does, created once from its
 * contribution URI by e4 DI, asked through its @CanExecute method and run through its @Execute method.
 */
package org.eclipse.osbp.standin;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.InjectionException;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.commands.MBindingContext;
import org.eclipse.e4.ui.model.application.commands.MBindingTable;
import org.eclipse.e4.ui.model.application.commands.MHandler;
import org.eclipse.e4.ui.model.application.commands.impl.CommandsFactoryImpl;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.eclipse.osbp.ui.api.contextfunction.ICommandsProvider;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.vaadin.ui.Button;

public final class ActionServices {
	private static final Logger LOGGER = LoggerFactory.getLogger(ActionServices.class);

	private ActionServices() {
	}

	/** Registers the user access service for the stand-in user, where none is registered yet. */
	public static void register(Platform platform) {
		if (platform.service(IUserAccessService.class) == null && platform.service(IUser.class) != null) {
			platform.register(IUserAccessService.class, new UserAccessService(platform.service(IUser.class)));
		}
	}

	/**
	 * Gives the application model the window's binding table, as the workbench's model has it, and
	 * hands the model to every commands provider that the platform started.
	 */
	public static void init(MApplication application) {
		if (application.getBindingTables().isEmpty()) {
			MBindingContext bindingContext = CommandsFactoryImpl.eINSTANCE.createBindingContext();
			bindingContext.setElementId("org.eclipse.ui.contexts.window");
			bindingContext.setName("In Windows");
			application.getRootContext().add(bindingContext);
			MBindingTable bindingTable = CommandsFactoryImpl.eINSTANCE.createBindingTable();
			bindingTable.setElementId("org.eclipse.ui.contexts.window.bindings");
			bindingTable.setBindingContext(bindingContext);
			application.getBindingTables().add(bindingTable);
		}
		for (ICommandsProvider provider : Platform.get().components(ICommandsProvider.class)) {
			provider.init(application);
		}
	}

	/** The application's handler of the command, or null (also where there is no application). */
	public static MHandler handler(MApplication application, String commandId) {
		if (application == null) {
			return null;
		}
		for (MHandler handler : application.getHandlers()) {
			if (handler.getCommand() != null && commandId.equals(handler.getCommand().getElementId())) {
				return handler;
			}
		}
		return null;
	}

	/** Whether the command's handler may run in the context; false where it has no handler or its arguments are not in the context. */
	public static boolean canExecute(MApplication application, String commandId, IEclipseContext context) {
		Object handler = handlerObject(application, commandId, context);
		if (handler == null) {
			return false;
		}
		try {
			return (Boolean) ContextInjectionFactory.invoke(handler, CanExecute.class, context, Boolean.TRUE);
		} catch (InjectionException e) {
			LOGGER.debug("{} can't execute: {}", commandId, e.toString());
			return false;
		}
	}

	/** Runs the command's handler in the context where it may run; whether it ran. */
	public static boolean execute(MApplication application, String commandId, IEclipseContext context) {
		if (!canExecute(application, commandId, context)) {
			return false;
		}
		ContextInjectionFactory.invoke(handlerObject(application, commandId, context), Execute.class, context);
		return true;
	}

	/**
	 * A tool item of the command as the workbench renders it: a button that runs the command in a
	 * child of the context that holds the item (whose widget the button is); the handler is asked
	 * once as the toolbar is drawn, as e4 asks it for the item's enablement.
	 */
	public static Button commandButton(MApplication application, String commandId, String caption, IEclipseContext context) {
		Button button = new Button(caption);
		MHandledToolItem item = MMenuFactory.INSTANCE.createHandledToolItem();
		item.setElementId(commandId + ".toolitem");
		item.setWidget(button);
		IEclipseContext itemContext = context.createChild(item.getElementId());
		itemContext.set(MHandledToolItem.class, item);
		canExecute(application, commandId, itemContext);
		button.addClickListener(e -> execute(application, commandId, itemContext));
		return button;
	}

	private static Object handlerObject(MApplication application, String commandId, IEclipseContext context) {
		MHandler handler = handler(application, commandId);
		if (handler == null) {
			return null;
		}
		if (handler.getObject() == null) {
			String uri = handler.getContributionURI();
			try {
				// Only the class name after the last slash of the contribution URI is used, and it
				// is loaded through this class's own loader. e4 instead loads the class from the
				// bundle that a bundleclass URI names.
				Class<?> type = Class.forName(uri.substring(uri.lastIndexOf('/') + 1), true, ActionServices.class.getClassLoader());
				IEclipseContext modelContext = application.getContext() != null ? application.getContext() : context;
				handler.setObject(ContextInjectionFactory.make(type, modelContext));
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException("handler class of " + commandId + " not found: " + uri, e);
			}
		}
		return handler.getObject();
	}
}
