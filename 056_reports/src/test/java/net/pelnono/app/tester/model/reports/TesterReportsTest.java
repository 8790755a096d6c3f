/*
 * Prepares one shared h2memory database per class: it registers persistence, view and report
 * services, starts the datamarts bundle and inserts one company and three persons with plain SQL.
 * Each test opens the person report in a fresh context, then searches the Vaadin component tree it
 * built. The first test reads the HTML label, the second changes a combo box filter, and the third
 * takes the PDF resource from the toolbar's download button and reads it back with PDFBox. All
 * tests share the inserted rows.
 */
package net.pelnono.app.tester.model.reports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.standin.ReportServices;
import org.eclipse.osbp.standin.ViewServices;
import org.junit.BeforeClass;
import org.junit.Test;

import com.vaadin.server.Extension;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.shared.ui.label.ContentMode;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.Label;
import com.vaadin.ui.VerticalLayout;

/** The tester's h2memory person report, opened as the workbench opens it, on persons stored here. */
public class TesterReportsTest {

	@BeforeClass
	public static void start() throws SQLException {
		PersistenceService persistence = new PersistenceService();
		Platform.get().register(IPersistenceService.class, persistence);
		// An entity manager is opened and closed before any insert, so the unit is set up before
		// the raw SQL below writes into its tables.
		persistence.getEntityManagerFactory("h2memory").createEntityManager().close();
		ViewServices.register(Platform.get());
		ReportServices.register(Platform.get());
		Platform.get().start("net.pelnono.app.tester.model.datamarts");
		try (Connection connection = persistence.getPersistenceUnitConnection("h2memory");
				Statement statement = connection.createStatement()) {
			// Each entity is two rows with the same ID: a common row whose DISC names the subtype,
			// then the subtype's own row; every person points at company c1.
			statement.execute("insert into H2MEMORY_COMMON (ID, DISC, STRING_LEN1_ATTRIBUTE) values ('c1', 'H2MEMORY_COMPANY', 'x')");
			statement.execute("insert into H2MEMORY_COMPANY (ID, CNAME) values ('c1', 'Analytical Engines')");
			// Entries are id:lastName:anotherDate; Lovelace and Babbage share 1900-01-01 and
			// Hopper alone has 1900-07-01, the two dates the filter test chooses between, while
			// BIRTHDATE is always 1890-05-05.
			for (String person : new String[] { "p1:Lovelace:1900-01-01", "p2:Babbage:1900-01-01", "p3:Hopper:1900-07-01" }) {
				String[] p = person.split(":");
				statement.execute("insert into H2MEMORY_COMMON (ID, DISC, STRING_LEN1_ATTRIBUTE) values ('" + p[0] + "', 'H2MEMORY_PERSON', 'x')");
				statement.execute("insert into H2MEMORY_PERSON (ID, LAST_NAME, BIRTHDATE, ANOTHER_DATE, COMPANY_ID) values ('" + p[0] + "', '" + p[1]
						+ "', DATE '1890-05-05', DATE '" + p[2] + "', 'c1')");
			}
		}
	}

	/** Opens the report as the workbench opens a part: injected into its context with the parent layout and the services. */
	private static VerticalLayout open(Class<?> report) {
		// A new application context per call keeps the report services contributed here from
		// carrying over between tests; the report's child context reaches them through its parent.
		IEclipseContext application = EclipseContextFactory.create("application");
		application.set(MApplication.class, MApplicationFactory.INSTANCE.createApplication());
		ReportServices.contribute(application);
		IEclipseContext context = application.createChild(report.getSimpleName());
		VerticalLayout parent = new VerticalLayout();
		context.set(VerticalLayout.class, parent);
		ViewServices.prepare(context, "h2memory", report.getName());
		// The report is built by injection and is expected to add its components to parent, which
		// is why parent, not the report object, is returned.
		ContextInjectionFactory.make(report, context);
		return parent;
	}

	/**
	 * Walks depth first; a component that matches and also holds children is both added and
	 * searched, so nested matches follow their container in the list.
	 */
	private static <T extends Component> List<T> find(HasComponents layout, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Iterator<Component> it = layout.iterator(); it.hasNext();) {
			Component component = it.next();
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof HasComponents) {
				found.addAll(find((HasComponents) component, type));
			}
		}
		return found;
	}

	/**
	 * Returns the first label in HTML mode, or null when there is none, in which case the callers
	 * fail on the null.
	 */
	private static String html(VerticalLayout view) {
		for (Label label : find(view, Label.class)) {
			if (label.getContentMode() == ContentMode.HTML) {
				return label.getValue();
			}
		}
		return null;
	}

	@Test
	public void thePersonsFromTheFirstDateOnAreRenderedAsHtml() {
		String html = html(open(h2memoryPersonReport.class));
		// Expected columns in order: company name, last name, one empty cell, birthdate 1890-05-05
		// and another date 1900-01-01.
		assertTrue(html, html.contains("<td>Analytical Engines</td><td>Lovelace</td><td></td><td>1890-05-05</td><td>1900-01-01</td>"));
		assertTrue(html, html.contains("<td>Babbage</td>") && html.contains("<td>Hopper</td>"));
		assertFalse("no id column", html.contains("__H2memoryPerson__ID__"));
	}

	@Test
	public void anotherDateChosenInTheFilterRendersItsPersons() {
		VerticalLayout view = open(h2memoryPersonReport.class);
		// The first combo box is taken as the another-date filter; selecting its second item
		// should re-render the HTML with Hopper, the only person dated 1900-07-01, and without
		// Lovelace.
		ComboBox anotherDate = find(view, ComboBox.class).get(0);
		anotherDate.setValue(new ArrayList<>(anotherDate.getItemIds()).get(1));
		String html = html(view);
		assertTrue(html, html.contains("<td>Hopper</td>"));
		assertFalse(html, html.contains("Lovelace"));
	}

	@Test
	public void theToolbarsDownloadButtonHandsOverThePdf() throws IOException {
		VerticalLayout view = open(h2memoryPersonReport.class);
		StreamResource pdf = null;
		// Scans every button's extensions; if several carry a FileDownloader the last one wins,
		// and if none does pdf stays null and the next line throws.
		for (Button button : find(view, Button.class)) {
			for (Extension extension : button.getExtensions()) {
				if (extension instanceof FileDownloader) {
					pdf = (StreamResource) ((FileDownloader) extension).getFileDownloadResource();
				}
			}
		}
		assertTrue(pdf.getFilename().equals("h2memoryPerson.pdf"));
		// The PDF is produced through the resource's stream source, and PDFBox extracts its text
		// so the three last names can be checked.
		try (InputStream in = pdf.getStreamSource().getStream(); PDDocument document = PDDocument.load(in)) {
			String text = new PDFTextStripper().getText(document);
			assertTrue(text, text.contains("Lovelace") && text.contains("Babbage") && text.contains("Hopper"));
		}
	}
}
