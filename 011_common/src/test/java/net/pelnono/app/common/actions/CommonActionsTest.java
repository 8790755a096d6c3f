/*
 * Runs the common toolbar actions the way the host does. A process-wide Platform is started once
 * with an event dispatcher, a user and the action services; each test then builds a fresh
 * application context and a child view context holding a dialog, a view context with a main bean,
 * the dispatcher, the access service and a toolbar id. Tests run actions by id through
 * ActionServices.execute, read its boolean result as whether the action was allowed, and inspect
 * the events delivered into received. Dialog answers the handlers' state questions through
 * annotated methods whose results the tests flip through its fields.
 */
package net.pelnono.app.common.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.runtime.common.annotations.IsDirty;
import org.eclipse.osbp.runtime.common.annotations.IsNew;
import org.eclipse.osbp.runtime.common.annotations.IsPositioned;
import org.eclipse.osbp.runtime.common.annotations.IsValid;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.standin.ActionServices;
import org.eclipse.osbp.standin.EcviewServices;
import org.eclipse.osbp.standin.EventDispatcher;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.standin.UserAccessService;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.useraccess.AbstractAuthorization;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.user.User;
import org.eclipse.osbp.xtext.action.DialogActionEnum;
import org.junit.Before;
import org.junit.Test;

public class CommonActionsTest {
	private static final String PREFIX = "net.pelnono.app.common.actions.";

	/** A dialog as the handlers ask it, through its annotated methods. */
	public static class Dialog implements IE4Dialog {
		boolean dirty;
		boolean isNew;

		@IsDirty
		public boolean isDirty() {
			return dirty;
		}

		@IsValid
		public boolean isValid() {
			return true;
		}

		@IsNew
		public boolean isNew() {
			return isNew;
		}

		/**
		 * Always positioned, so in these tests only isNew decides whether a bean counts as stored.
		 */
		@IsPositioned
		public boolean isPositioned() {
			return true;
		}
	}

	private final List<EventDispatcherEvent> received = new ArrayList<>();
	private final Dialog dialog = new Dialog();
	private MApplication application;
	private IEclipseContext view;

	@Before
	public void startAsTheHost() {
		Platform platform = Platform.get();
		// The registered dispatcher marks the platform as already set up, so later tests and the
		// nested call in aSecondUsersSessionAsksForItsOwnRights skip straight to the per-test
		// setup.
		if (platform.service(IEventDispatcher.class) == null) {
			platform.register(IEventDispatcher.class, new EventDispatcher());
			platform.register(IUser.class, new User("admin"));
			ActionServices.register(platform);
			platform.start("net.pelnono.app.common");
		}
		// Each call adds another receiver to the shared dispatcher, so running this method twice
		// in one test can put duplicate events into received; assertions read only its last
		// entries.
		platform.service(IEventDispatcher.class).addEventReceiver(received::add);
		application = MApplicationFactory.INSTANCE.createApplication();
		application.setContext(EclipseContextFactory.create("application"));
		ActionServices.init(application);

		view = application.getContext().createChild("view");
		EcviewServices.ViewContext viewContext = new EcviewServices.ViewContext();
		// The main bean is a String, not an IDto, so delete rights rest on the DTO check for
		// java.lang.String alone.
		viewContext.setBean("main", "a customer");
		view.set(IViewContext.class, viewContext);
		view.set(IE4Dialog.class, dialog);
		view.set(IEventDispatcher.class, platform.service(IEventDispatcher.class));
		view.set(IUserAccessService.class, platform.service(IUserAccessService.class));
		view.set("TOOLBAR_UUID", "toolbar-1");
	}

	@Test
	public void newItemReachesTheDialogsToolbarTopic() {
		assertTrue(ActionServices.execute(application, PREFIX + "newItem", view));

		EventDispatcherEvent event = received.get(received.size() - 1);
		assertEquals(EventDispatcherCommand.ACTION, event.getCommand());
		assertEquals("toolbar-1", event.getTopic());
		assertEquals(DialogActionEnum.DIALOG_ACTION_NEW, event.getData().get(EventDispatcherDataTag.BUTTON_ID));
	}

	@Test
	public void unsavedChangesBlockNewButAllowSaveAndCancel() {
		dialog.dirty = true;
		assertFalse(ActionServices.execute(application, PREFIX + "newItem", view));
		assertTrue(ActionServices.execute(application, PREFIX + "saveItem", view));
		assertTrue(ActionServices.execute(application, PREFIX + "cancelItem", view));
		// Save ran before cancel, so their events are the second-to-last and last entries in
		// received.
		assertEquals(DialogActionEnum.DIALOG_ACTION_SAVE, received.get(received.size() - 2).getData().get(EventDispatcherDataTag.BUTTON_ID));
		assertEquals(DialogActionEnum.DIALOG_ACTION_CANCEL, received.get(received.size() - 1).getData().get(EventDispatcherDataTag.BUTTON_ID));
	}

	@Test
	public void onlyAStoredBeanCanBeDeleted() {
		// With isNew set, canExecute refuses before any rights are asked, and the run returns
		// false.
		dialog.isNew = true;
		assertFalse(ActionServices.execute(application, PREFIX + "deleteItem", view));
		dialog.isNew = false;
		assertTrue(ActionServices.execute(application, PREFIX + "deleteItem", view));
		assertEquals(DialogActionEnum.DIALOG_ACTION_DELETE, received.get(received.size() - 1).getData().get(EventDispatcherDataTag.BUTTON_ID));
	}

	@Test
	public void aSecondUsersSessionAsksForItsOwnRights() {
		assertTrue(ActionServices.execute(application, PREFIX + "deleteItem", view));
		// another user signs in, with a session and handlers of its own, and may delete nothing
		startAsTheHost();
		// This service refuses every right; the assertion below holds only if the delete check
		// asks it instead of reusing the answer given for java.lang.String in the earlier run.
		view.set(IUserAccessService.class, new UserAccessService(new User("clerk")) {
			@Override
			public boolean isGranted(AbstractAuthorization.Group group, AbstractAuthorization.Action action, String className) {
				return false;
			}
		});
		assertFalse(ActionServices.execute(application, PREFIX + "deleteItem", view));
	}

	@Test
	public void withoutADialogNoDialogActionRuns() {
		// Without an IE4Dialog in the view, save is refused and the test expects the dispatcher to
		// have delivered no event at all.
		view.remove(IE4Dialog.class);
		assertFalse(ActionServices.execute(application, PREFIX + "saveItem", view));
		assertTrue(received.isEmpty());
	}
}
