/*
 * Checks that the export-selection action follows the closing selected in a part. The platform
 * starts the actions bundle, and ActionServices is initialised with an application that has its
 * own context. A child context carries the part and a tool item wrapping a Vaadin button. The
 * action must stay disabled with no selection and with "xxx", and must execute once "4711" is
 * selected. Its effect is checked on the button's extensions.
 */
package net.pelnono.app.pos.backoffice.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.e4.ui.model.application.ui.advanced.MAdvancedFactory;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.eclipse.osbp.blob.component.LazyFileDownloader;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.standin.ActionServices;
import org.eclipse.osbp.standin.Platform;
import org.junit.Test;

import com.vaadin.ui.Button;

public class ExportSelectionActionTest {
	/**
	 * Identifier of the action, passed to both canExecute and execute.
	 */
	private static final String EXPORT = "net.pelnono.app.pos.backoffice.actions.exportSelection";
	/**
	 * Key under which the part's selection is stored; only values put under this key change the
	 * outcome of the checks.
	 */
	private static final String CLOSING = "net.pelnono.app.pos.common.entities.DSFin_Close.id";

	@Test
	public void theToolItemDownloadsTheExportOnlyForASelectedClosing() {
		Platform.get().start("net.pelnono.app.pos.backoffice.actions");
		MApplication application = MApplicationFactory.INSTANCE.createApplication();
		application.setContext(EclipseContextFactory.create("application"));
		ActionServices.init(application);

		MPerspective perspective = MAdvancedFactory.INSTANCE.createPerspective();
		MPart closings = MBasicFactory.INSTANCE.createPart();
		perspective.getChildren().add(closings);
		Button button = new Button("DSFinV-K");
		MHandledToolItem toolItem = MMenuFactory.INSTANCE.createHandledToolItem();
		toolItem.setWidget(button);
		// Child of the application context, so lookups missing here continue in the application
		// context.
		IEclipseContext context = application.getContext().createChild("closings");
		context.set(MPart.class, closings);
		context.set(MHandledToolItem.class, toolItem);

		assertFalse(ActionServices.canExecute(application, EXPORT, context));
		SelectionStore.putSelectionToPerspectiveContext(closings, CLOSING, "xxx");
		// The selection "xxx" still leaves the action unable to run; only the later "4711" lets
		// execute succeed.
		assertFalse(ActionServices.canExecute(application, EXPORT, context));
		SelectionStore.putSelectionToPerspectiveContext(closings, CLOSING, "4711");
		assertTrue(ActionServices.execute(application, EXPORT, context));

		// the button was extended once, with the downloader that makes the export when it is asked
		assertEquals(1, button.getExtensions().stream().filter(LazyFileDownloader.class::isInstance).count());
	}
}
