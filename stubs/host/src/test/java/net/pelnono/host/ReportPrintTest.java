package net.pelnono.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Iterator;

import net.pelnono.app.tester.model.reports.h2memoryPersonReport;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.standin.Platform;
import org.junit.Test;

import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.VerticalLayout;

public class ReportPrintTest {

	private static Button button(HasComponents layout, String caption) {
		for (Iterator<Component> it = layout.iterator(); it.hasNext();) {
			Component component = it.next();
			Button found = component instanceof Button && caption.equals(component.getCaption()) ? (Button) component
					: component instanceof HasComponents ? button((HasComponents) component, caption) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String text(File pdf) throws Exception {
		try (PDDocument document = PDDocument.load(pdf)) {
			return new PDFTextStripper().getText(document);
		}
	}

	@Test
	public void printOnTheReportsToolbarPrintsItsPdfOnTheServersPrinter() throws Exception {
		Path printer = Files.createTempDirectory("printer");
		System.setProperty("osbp.printer.dir", printer.toString());
		Host host = Host.start();
		try (Connection connection = Platform.get().service(IPersistenceService.class).getPersistenceUnitConnection("h2memory");
				Statement statement = connection.createStatement()) {
			statement.execute("insert into H2MEMORY_COMMON (ID, DISC, STRING_LEN1_ATTRIBUTE) values ('print0', 'H2MEMORY_COMPANY', 'x'), "
					+ "('print1', 'H2MEMORY_PERSON', 'x')");
			statement.execute("insert into H2MEMORY_COMPANY (ID, CNAME) values ('print0', 'Analytical Engines')");
			statement.execute("insert into H2MEMORY_PERSON (ID, LAST_NAME, BIRTHDATE, ANOTHER_DATE, COMPANY_ID) "
					+ "values ('print1', 'Lovelace', DATE '1815-12-10', DATE '1900-01-01', 'print0')");
		}
		VerticalLayout parent = new VerticalLayout();
		host.open(h2memoryPersonReport.class, parent);
		button(parent, "Print").click();

		File[] jobs = printer.toFile().listFiles();
		assertEquals(1, jobs.length);
		String printed = text(jobs[0]);
		assertTrue(printed, printed.contains("h2memoryPerson") && printed.contains("Lovelace") && printed.contains("1815-12-10"));
	}
}
