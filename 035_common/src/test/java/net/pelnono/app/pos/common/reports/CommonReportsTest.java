/*
 * Checks that the pos reports render PDFs over rows written straight into the businessdata
 * database. start brings up the platform with persistence, view and report services, then inserts
 * one customer, one claim and two orders. context builds an application context that carries the
 * report contributions, plus a child part context that holds the parent layout. Each test builds a
 * report from that part context, either by injection or through the report registration service.
 * frame finds the BrowserFrame the report puts into its layout, and text pulls the PDF's text out
 * with PDFBox so the assertions can look for the inserted values.
 */
package net.pelnono.app.pos.common.reports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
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
import org.eclipse.osbp.standin.ReportServices;
import org.eclipse.osbp.standin.ViewServices;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.report.runtime.ReportRegistrationServiceBinder;
import org.eclipse.osbp.xtext.report.runtime.RuntimeBaseReport;
import org.junit.BeforeClass;
import org.junit.Test;

import com.vaadin.server.StreamResource;
import com.vaadin.ui.BrowserFrame;
import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.VerticalLayout;

/** The pos reports, opened as the workbench opens them and as a table's download asks for them, on rows stored here. */
public class CommonReportsTest {

	@BeforeClass
	public static void start() throws IOException, SQLException {
		// Each run gets a new temporary directory as osbp.data.dir. It is set before any of the
		// services below is created.
		System.setProperty("osbp.data.dir", Files.createTempDirectory("reports").toString());
		PersistenceService persistence = new PersistenceService();
		Platform.get().register(IPersistenceService.class, persistence);
		// Creating and closing one entity manager opens the businessdata unit before the platform
		// starts. The inserts below then go through that unit's JDBC connection.
		persistence.getEntityManagerFactory("businessdata").createEntityManager().close();
		ViewServices.register(Platform.get());
		ReportServices.register(Platform.get());
		// The services must be registered before this start, and the rows are inserted only after
		// it.
		Platform.get().start("net.pelnono.app.pos.common.datamarts");
		// The rows go in as plain SQL, so the reports read exactly these values. The two orders
		// with serials 7001 and 7002 let the selection test tell a filtered report from an
		// unfiltered one.
		try (Connection connection = persistence.getPersistenceUnitConnection("businessdata");
				Statement statement = connection.createStatement()) {
			statement.execute("insert into MCUSTOMER (ID, FULLNAME) values ('cu1', 'Ada Lovelace')");
			statement.execute("insert into CLAIM (ID, REFERENCE, AMOUNT, CUSTOMER_ID) values ('cl1', 'CLAIM-4711', 12.5, 'cu1')");
			statement.execute("insert into C_ORDER (ID, SERIAL, CUSTOMER_ID) values ('o1', 7001, 'cu1'), ('o2', 7002, 'cu1')");
		}
	}

	/** A part's context as the workbench prepares it, with the parent layout and the services. */
	private static IEclipseContext context(String partId, VerticalLayout parent) {
		IEclipseContext application = EclipseContextFactory.create("application");
		// The application model goes on the root context because the selection test reads
		// MApplication from the part context to instantiate the report.
		application.set(MApplication.class, MApplicationFactory.INSTANCE.createApplication());
		ReportServices.contribute(application);
		IEclipseContext context = application.createChild(partId);
		// The parent layout sits on the part context, and the first test searches that same layout
		// for the report's frame.
		context.set(VerticalLayout.class, parent);
		ViewServices.prepare(context, "pos", partId);
		return context;
	}

	/**
	 * Searches nested containers depth first and returns the first BrowserFrame in iteration
	 * order. It returns null when there is none, so frame(parent).getSource() then throws a
	 * NullPointerException.
	 */
	private static BrowserFrame frame(HasComponents layout) {
		for (Iterator<Component> it = layout.iterator(); it.hasNext();) {
			Component component = it.next();
			if (component instanceof BrowserFrame) {
				return (BrowserFrame) component;
			} else if (component instanceof HasComponents && frame((HasComponents) component) != null) {
				return frame((HasComponents) component);
			}
		}
		return null;
	}

	/**
	 * The try block closes both the given stream and the loaded document, even when loading or
	 * stripping throws. The text covers every page.
	 */
	private static String text(InputStream pdf) throws IOException {
		try (InputStream in = pdf; PDDocument document = PDDocument.load(in)) {
			return new PDFTextStripper().getText(document);
		}
	}

	@Test
	public void theCashClaimReportShowsTheClaimsAsPdf() throws IOException {
		VerticalLayout parent = new VerticalLayout();
		// The part id is the report class's name. make builds the report with that part context
		// injected, and the report is expected to add its frame to parent.
		ContextInjectionFactory.make(CashClaimReport.class, context(CashClaimReport.class.getName(), parent));
		StreamResource document = (StreamResource) frame(parent).getSource();
		assertTrue(document.getMIMEType().equals("application/pdf"));
		// the narrow columns of the claim's twenty fields wrap their text
		String text = text(document.getStreamSource().getStream()).replaceAll("\\s", "");
		assertTrue(text, text.contains("CLAIM-4711") && text.contains("AdaLovelace") && text.contains("12.5"));
	}

	@Test
	public void aReportOfTheSelectedOrderIsOnlyPreparedForAnOrderSelectedInThePerspective() throws IOException {
		IEclipseContext context = context("orders", new VerticalLayout());
		RuntimeBaseReport report = ReportRegistrationServiceBinder.getReportRegistrationService("CustomerOrders").instantiateReport(
				new VerticalLayout(), context, context.get(MApplication.class), context.get(IDSLMetadataService.class),
				context.get(IThemeResourceService.class), context.get(IUser.class));
		// With nothing selected in the perspective, resetIdFilters returns false and no report is
		// prepared.
		assertFalse(report.resetIdFilters());

		// Selecting order o2 under the COrder id key makes resetIdFilters succeed. The PDF must
		// then hold serial 7002 and not 7001, which shows the id filter kept only the selected
		// order.
		SelectionStore.putSelectionToPerspectiveContext(context.get(MPart.class), "net.pelnono.app.pos.common.entities.COrder.id", "o2");
		assertTrue(report.resetIdFilters());
		String text = text(report.getPDF());
		assertTrue(text, text.contains("7002") && !text.contains("7001"));
	}
}
