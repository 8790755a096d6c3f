/*
 * Opens the IT devices table the way the workbench does, in an e4 context under a UI set as
 * current, clicks its CSV export button and reads the file it hands to the page. The test first
 * fixes a temporary data folder, registers persistence and view services, starts the bundle and
 * inserts one firm and one device, all before the table is made, so that the table's first query
 * finds that row. The UI's page is replaced by one that collects opened resources into downloads
 * instead of sending them to a browser.
 */
package net.pelnono.app.it.model.tables;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.PersistenceUnits;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.standin.ViewServices;
import org.junit.Test;

import com.vaadin.server.Page;
import com.vaadin.server.Resource;
import com.vaadin.server.StreamResource;
import com.vaadin.server.VaadinRequest;
import com.vaadin.shared.ui.ui.PageState;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

/** The IT devices table, opened as the workbench opens it, exported to CSV from its toolbar. */
public class DevicesTableTest {
	/**
	 * Every resource the page is asked to open, in order; the test expects exactly one.
	 */
	private final List<StreamResource> downloads = new ArrayList<>();

	/** The browser page: keeps what the application hands it to download. */
	private final UI ui = new UI() {
		// Each resource is cast to StreamResource, so opening any other kind of resource here
		// throws ClassCastException.
		private final Page page = new Page(this, new PageState()) {
			@Override
			public void open(Resource resource, String windowName, boolean tryToOpenAsPopup) {
				downloads.add((StreamResource) resource);
			}
		};

		// Left empty because the UI is never attached to a request; it only has to exist as the
		// current UI.
		@Override
		protected void init(VaadinRequest request) {
		}

		@Override
		public Page getPage() {
			return page;
		}
	};

	/**
	 * Searches the component tree depth first and returns the first Button whose id ends with
	 * idSuffix, or null when none matches; nested containers are searched before later siblings.
	 */
	private static Button button(HasComponents layout, String idSuffix) {
		for (Iterator<Component> it = layout.iterator(); it.hasNext();) {
			Component component = it.next();
			Button found = component instanceof Button && component.getId().endsWith(idSuffix) ? (Button) component
					: component instanceof HasComponents ? button((HasComponents) component, idSuffix) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void theCsvExportDownloadsTheShownColumns() throws Exception {
		System.setProperty(PersistenceUnits.DATA_DIR_PROPERTY, Files.createTempDirectory("devices").toString());
		PersistenceService persistence = new PersistenceService();
		Platform.get().register(IPersistenceService.class, persistence);
		// Opened and closed at once, before the inserts below, which write into FIRM and DEVICES
		// without creating those tables here.
		persistence.getEntityManagerFactory("businessdata").createEntityManager().close();
		ViewServices.register(Platform.get());
		Platform.get().start("net.pelnono.app.it.model.datamarts");
		try (Connection connection = persistence.getPersistenceUnitConnection("businessdata");
				Statement statement = connection.createStatement()) {
			statement.execute("insert into FIRM (ID, FIRM_NAME) values ('f1', 'Acme')");
			statement.execute("insert into DEVICES (ID, INVENTORY_NR, DEVICE_NAME, IP_ADDRESS, FIRM_ID) values ('d1', 'INV-1', 'printer', '10.1.1.5', 'f1')");
		}
		// The table reaches the page through the current UI, so it has to be set before the table
		// is made.
		UI.setCurrent(ui);
		IEclipseContext application = EclipseContextFactory.create("application");
		application.set(MApplication.class, MApplicationFactory.INSTANCE.createApplication());
		// The table's own context is a child of the application context, so it can find the
		// MApplication through it.
		IEclipseContext context = application.createChild("devices");
		VerticalLayout parent = new VerticalLayout();
		context.set(VerticalLayout.class, parent);
		ViewServices.prepare(context, "it", DevicesTable.class.getName());
		// Creates the table with injection from the prepared context; it builds its components
		// into parent, where button looks for the export button.
		ContextInjectionFactory.make(DevicesTable.class, context);

		// If no button id ends with ".EXPORT_CSV", button returns null and click throws
		// NullPointerException.
		button(parent, ".EXPORT_CSV").click();

		assertEquals(1, downloads.size());
		assertEquals("text/csv", downloads.get(0).getMIMEType());
		try (InputStream in = downloads.get(0).getStreamSource().getStream()) {
			// The export separates lines with CRLF and fields with semicolons; columns with no
			// value in the row come out as empty fields.
			List<String> lines = Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\r\n"));
			// the columns in the datamart's order, the collapsed id columns left out
			assertEquals(List.of("inventoryNr;deviceName;modelNr;ipAddress;status;checkStatus;checkSpace;firm",
					"INV-1;printer;;10.1.1.5;;;;Acme"), lines);
		}
	}
}
