/*
 * Opens the entrance's registration table the way a workbench view is built: services are
 * registered, the datamarts bundle is started, and two registrations are inserted with plain SQL.
 * The view is then made by injection into a child context that holds a layout. The test searches
 * that layout for the filter table and checks that the values in the column headed "ip" are the
 * two addresses stored.
 */
package net.pelnono.app.pos.entrance.model.tables;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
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
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.junit.Test;

import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.VerticalLayout;

/** The entrance's registration table, opened as the workbench opens it, on registrations stored here. */
public class RegistrationTableTest {

	/**
	 * A depth-first search over nested HasComponents. It returns the first CellSetFilterTable in
	 * iteration order, or null when there is none.
	 */
	private static CellSetFilterTable table(HasComponents layout) {
		for (Iterator<Component> it = layout.iterator(); it.hasNext();) {
			Component component = it.next();
			CellSetFilterTable found = component instanceof CellSetFilterTable ? (CellSetFilterTable) component
					: component instanceof HasComponents ? table((HasComponents) component) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void showsTheRegistrations() throws Exception {
		// the file databases of this run
		System.setProperty(PersistenceUnits.DATA_DIR_PROPERTY, Files.createTempDirectory("registration").toString());
		PersistenceService persistence = new PersistenceService();
		Platform.get().register(IPersistenceService.class, persistence);
		// Creating and closing an entity manager opens the businessdata factory before any SQL
		// runs. The inserts below write to a REGISTRATION table that this test never creates.
		persistence.getEntityManagerFactory("businessdata").createEntityManager().close();
		ViewServices.register(Platform.get());
		Platform.get().start("net.pelnono.app.pos.entrance.model.datamarts");
		try (Connection connection = persistence.getPersistenceUnitConnection("businessdata");
				Statement statement = connection.createStatement()) {
			// Only ID and IP are given, so any other columns of the row keep their defaults.
			statement.execute("insert into REGISTRATION (ID, IP) values ('r1', '10.0.0.7')");
			statement.execute("insert into REGISTRATION (ID, IP) values ('r2', '10.0.0.9')");
		}
		IEclipseContext application = EclipseContextFactory.create("application");
		application.set(MApplication.class, MApplicationFactory.INSTANCE.createApplication());
		// The view's context is a child, so lookups it cannot answer itself, such as MApplication,
		// fall through to the application context.
		IEclipseContext context = application.createChild("registration");
		VerticalLayout parent = new VerticalLayout();
		// The view builds its components into this layout, and the search for the table starts
		// here.
		context.set(VerticalLayout.class, parent);
		// The context is prepared before make, because make injects the view from what the context
		// holds at that moment.
		ViewServices.prepare(context, "entrance", RegistrationTableTable.class.getName());
		ContextInjectionFactory.make(RegistrationTableTable.class, context);

		CellSetFilterTable table = table(parent);
		List<String> ips = new ArrayList<>();
		for (Object row : table.getItemIds()) {
			for (Object column : table.getVisibleColumns()) {
				// The column is found by its header text "ip", not by its id.
				if ("ip".equals(table.getColumnHeader(column))) {
					ips.add(String.valueOf(table.getContainerProperty(row, column).getValue()));
				}
			}
		}
		// Only the set of addresses is checked, so they are sorted before comparing.
		Collections.sort(ips);
		assertEquals(List.of("10.0.0.7", "10.0.0.9"), ips);
	}
}
