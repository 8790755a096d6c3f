/*
 * Sets up two companies and three persons in h2memory once per class, then opens the companies and
 * persons tables, each injected into a child of its own application context. The first test
 * selects a company row and expects the perspective's selection store to hold its id and the
 * persons view to be replaced by a table showing only that company's persons. The second test
 * opens the persons table under the filters perspective, sets its two date fields and expects the
 * rows to be queried anew. The static helpers search the Vaadin component trees for tables,
 * columns and fields.
 */
package net.pelnono.app.tester.model.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.sql.Connection;
import java.sql.SQLException;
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
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.standin.ViewServices;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.junit.BeforeClass;
import org.junit.Test;

import com.vaadin.ui.Component;
import com.vaadin.ui.DateField;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.VerticalLayout;

/** The tester's tables, opened as the workbench opens them, on rows stored here. */
public class TesterTablesTest {

	@BeforeClass
	public static void start() throws SQLException {
		PersistenceService persistence = new PersistenceService();
		Platform.get().register(IPersistenceService.class, persistence);
		persistence.getEntityManagerFactory("h2memory").createEntityManager().close();
		ViewServices.register(Platform.get());
		Platform.get().start("net.pelnono.app.tester.model.datamarts");
		try (Connection connection = persistence.getPersistenceUnitConnection("h2memory");
				Statement statement = connection.createStatement()) {
			// Entries are id:name; c2 "Compilers" is the company the selection test picks.
			for (String company : new String[] { "c1:Analytical Engines", "c2:Compilers" }) {
				String[] idName = company.split(":");
				statement.execute("insert into H2MEMORY_COMMON (ID, DISC, STRING_LEN1_ATTRIBUTE) values ('" + idName[0] + "', 'H2MEMORY_COMPANY', 'x')");
				statement.execute("insert into H2MEMORY_COMPANY (ID, CNAME) values ('" + idName[0] + "', '" + idName[1] + "')");
			}
			// Entries are id:lastName:companyId:birthYear, and each birthdate is June 1 of that
			// year (Lovelace 1815-06-01, Babbage 1791-06-01, Hopper 1906-06-01); Hopper is the
			// only person of c2.
			for (String person : new String[] { "p1:Lovelace:c1:1815", "p2:Babbage:c1:1791", "p3:Hopper:c2:1906" }) {
				String[] p = person.split(":");
				statement.execute("insert into H2MEMORY_COMMON (ID, DISC, STRING_LEN1_ATTRIBUTE) values ('" + p[0] + "', 'H2MEMORY_PERSON', 'x')");
				statement.execute("insert into H2MEMORY_PERSON (ID, LAST_NAME, BIRTHDATE, ANOTHER_DATE, COMPANY_ID) values ('" + p[0]
						+ "', '" + p[1] + "', DATE '" + p[3] + "-06-01', DATE '1900-01-01', '" + p[2] + "')");
			}
		}
	}

	/** Opens the view in the perspective as the workbench does: injected into its part's context. */
	static VerticalLayout open(Class<?> view, String perspective) {
		IEclipseContext application = EclipseContextFactory.create("application");
		application.set(MApplication.class, MApplicationFactory.INSTANCE.createApplication());
		IEclipseContext context = application.createChild(view.getSimpleName());
		VerticalLayout parent = new VerticalLayout();
		context.set(VerticalLayout.class, parent);
		// The context is kept on the layout so the test can later fetch the part's MPart from the
		// returned view.
		parent.setData(context);
		// The perspective id comes from the caller: "h2memory" in the selection test, "filters" in
		// the range test.
		ViewServices.prepare(context, perspective, view.getName());
		ContextInjectionFactory.make(view, context);
		return parent;
	}

	/**
	 * Returns the first CellSetFilterTable in depth-first order, or null; a subtree that holds a
	 * table is searched twice, once to test and once to return it.
	 */
	static CellSetFilterTable table(HasComponents layout) {
		for (Iterator<Component> it = layout.iterator(); it.hasNext();) {
			Component component = it.next();
			if (component instanceof CellSetFilterTable) {
				return (CellSetFilterTable) component;
			} else if (component instanceof HasComponents && table((HasComponents) component) != null) {
				return table((HasComponents) component);
			}
		}
		return null;
	}

	/** The values of the column with the header, sorted. */
	static List<String> column(CellSetFilterTable table, String header) {
		List<String> values = new ArrayList<>();
		for (Object column : table.getVisibleColumns()) {
			if (header.equals(table.getColumnHeader(column))) {
				for (Object row : table.getItemIds()) {
					values.add(String.valueOf(table.getContainerProperty(row, column).getValue()));
				}
			}
		}
		Collections.sort(values);
		return values;
	}

	@Test
	public void aCompanySelectedInItsTableReachesThePersonsTableOfThePerspective() {
		VerticalLayout companiesView = open(h2memoryCompaniesTable.class, "h2memory");
		VerticalLayout personsView = open(h2memoryPersonsTable.class, "h2memory");
		CellSetFilterTable companies = table(companiesView);
		CellSetFilterTable persons = table(personsView);
		assertEquals(List.of("Analytical Engines", "Compilers"), column(companies, "cname"));
		assertEquals(List.of("Babbage", "Hopper", "Lovelace"), column(persons, "lastName"));

		// Selects the row whose item text mentions "Compilers", that is company c2.
		for (Object row : companies.getItemIds()) {
			if (companies.getItem(row).toString().contains("Compilers")) {
				companies.setValue(row);
			}
		}
		// the persons table took the selection from the perspective and shows the company's persons only
		MPart personsPart = ((IEclipseContext) personsView.getData()).get(MPart.class);
		// The selection is read back from the perspective context under the company id key and
		// must be c2.
		assertEquals("c2", SelectionStore.getSelectionFromPerspectiveContext(personsPart, "net.pelnono.app.tester.model.entities.H2memoryCompany.id"));
		// The persons view is expected to build a new table for the selection rather than filter
		// the old one, so the table is looked up again.
		assertNotSame(persons, table(personsView));
		assertEquals(List.of("Hopper"), column(table(personsView), "lastName"));
	}

	@Test
	public void aBirthdateRangeChosenInTheFilterQueriesThePersonsAnew() {
		// Under the "filters" perspective the persons view is expected to show exactly two date
		// fields, the range start and end.
		VerticalLayout personsView = open(h2memoryPersonsTable.class, "filters");
		List<DateField> range = new ArrayList<>();
		collect(personsView, DateField.class, range);
		assertEquals(2, range.size());
		// 1700-01-01 to 1899-12-31 covers the births of 1791 and 1815 but not 1906, giving Babbage
		// and Lovelace in sorted order.
		range.get(0).setValue(java.sql.Date.valueOf("1700-01-01"));
		range.get(1).setValue(java.sql.Date.valueOf("1899-12-31"));
		assertEquals(List.of("Babbage", "Lovelace"), column(table(personsView), "lastName"));
	}

	/**
	 * Unlike table, this does not descend into a component that already matches, and it appends to
	 * the caller's list.
	 */
	static <T> void collect(HasComponents layout, Class<T> type, List<T> found) {
		for (Component component : layout) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			} else if (component instanceof HasComponents) {
				collect((HasComponents) component, type, found);
			}
		}
	}
}
