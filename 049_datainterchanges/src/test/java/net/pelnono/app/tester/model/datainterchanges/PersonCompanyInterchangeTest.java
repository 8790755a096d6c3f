/*
 * Runs the person and company data interchanges on the calling thread, importing XML files into
 * the mariadb persistence unit and exporting the stored rows back to XML. setUp runs once per
 * class. It registers the persistence and interchange services on the shared Platform, writes a
 * properties file naming each interchange's import and export file in a temp folder, and points
 * the configuration system property at that folder. Each test writes an input file, runs the
 * worker through run, queries the stored entities through stored, and reads the export file. Rows
 * carry a random TAG so queries find only this run's data in a database that may hold earlier
 * rows.
 */
package net.pelnono.app.tester.model.datainterchanges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import javax.persistence.EntityManager;

import net.pelnono.app.tester.model.entities.MariadbCompany;
import net.pelnono.app.tester.model.entities.MariadbPerson;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.standin.InterchangeServices;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.junit.BeforeClass;
import org.junit.Test;

/** The person and company interchanges as the trigger view's buttons run them, on the "mariadb" unit. */
public class PersonCompanyInterchangeTest {
	/**
	 * The temp folder holding the configuration file and every import and export file; set once in
	 * setUp.
	 */
	private static Path dir;
	/**
	 * Eight characters of a random UUID, used as the last name or company name that marks this
	 * run's rows.
	 */
	private static final String TAG = UUID.randomUUID().toString().substring(0, 8);

	@BeforeClass
	public static void setUp() throws Exception {
		Platform platform = Platform.get();
		// An existing persistence service is kept, so a Platform shared with other test classes
		// keeps using the one registered first.
		if (platform.service(IPersistenceService.class) == null) {
			platform.register(IPersistenceService.class, new PersistenceService());
		}
		InterchangeServices.register(platform);
		dir = Files.createTempDirectory("interchange");
		Properties config = new Properties();
		for (String name : new String[] { "Person", "Company" }) {
			// The keys are the interchange name plus -import or -export; for Person this gives
			// Person-import pointing at person-in.xml in the temp folder.
			config.put(name + "-import", dir.resolve(name.toLowerCase() + "-in.xml").toString());
			config.put(name + "-export", dir.resolve(name.toLowerCase() + "-out.xml").toString());
		}
		try (OutputStream out = new FileOutputStream(dir.resolve("personTestConfig.xml").toFile())) {
			config.storeToXML(out, null);
		}
		// The interchange looks for its configuration in the folder this property names, so it
		// must be set before any worker runs.
		System.setProperty("osbp.datainterchange.configuration", dir.toString());
	}

	/**
	 * Wires one worker with the Platform's services, runs it synchronously and asserts it finished
	 * without failure.
	 */
	private static void run(WorkerThreadRunnable worker, WorkerThreadRunnable.Direction direction) {
		Platform platform = Platform.get();
		worker.setPersistenceService(platform.service(IPersistenceService.class));
		worker.setDataInterchange(platform.service(IDataInterchange.class));
		// Each run gets a fresh random name so two runs never share one.
		worker.setName(UUID.randomUUID().toString());
		worker.setDirection(direction);
		worker.run();
		assertTrue(worker.isExecutionDone());
		assertFalse(worker.isExecutionFailed());
	}

	/**
	 * Queries by the entity's simple class name and one attribute through a new EntityManager that
	 * is closed even when the query fails.
	 */
	private static <T> List<T> stored(Class<T> type, String attribute, String value) {
		EntityManager em = Platform.get().service(IPersistenceService.class).getEntityManagerFactory("mariadb").createEntityManager();
		try {
			return em.createQuery("select e from " + type.getSimpleName() + " e where e." + attribute + " = :v", type).setParameter("v", value).getResultList();
		} finally {
			em.close();
		}
	}

	@Test
	public void importsPersonsFromXmlAndExportsThemAgain() throws Exception {
		Files.write(dir.resolve("person-in.xml"), ("<MariadbPersonList>"
				+ "<MariadbPerson><firstName>Anna</firstName><lastName>" + TAG + "</lastName><birthdate>1980-05-01T00:00:00</birthdate>"
				+ "<intAttribute>42</intAttribute><bigdecimalAttribute>12</bigdecimalAttribute><boolAttribute>true</boolAttribute><stringLen1Attribute>a</stringLen1Attribute></MariadbPerson>"
				+ "<MariadbPerson><firstName>B&amp;rt</firstName><lastName>" + TAG + "</lastName><stringLen1Attribute>b</stringLen1Attribute></MariadbPerson>"
				+ "</MariadbPersonList>").getBytes(StandardCharsets.UTF_8));
		run(new Person(), WorkerThreadRunnable.Direction.IMPORT);

		List<MariadbPerson> persons = stored(MariadbPerson.class, "lastName", TAG);
		assertEquals(2, persons.size());
		// The query has no order by, so the row for Anna is picked by first name rather than by
		// position.
		MariadbPerson anna = persons.get(0).getFirstName().equals("Anna") ? persons.get(0) : persons.get(1);
		assertEquals(Integer.valueOf(42), anna.getIntAttribute());
		// compareTo ignores scale, so 12 matches a stored value such as 12.00 where equals would
		// not.
		assertEquals(0, new java.math.BigDecimal("12").compareTo(anna.getBigdecimalAttribute()));

		run(new Person(), WorkerThreadRunnable.Direction.EXPORT);
		String exported = new String(Files.readAllBytes(dir.resolve("person-out.xml")), StandardCharsets.UTF_8);
		assertTrue(exported.startsWith("<?xml"));
		assertTrue(exported.contains("<firstName>B&amp;rt</firstName>"));
		assertTrue(exported.contains("<birthdate>1980-05-01T00:00:00</birthdate>"));
		// The export writes to a file ending in tmp and must not leave it behind once done.
		assertFalse(Files.exists(dir.resolve("person-out.xmltmp")));
	}

	@Test
	public void importsCompaniesFromXmlAndExportsThemAgain() throws Exception {
		Files.write(dir.resolve("company-in.xml"), ("<MariadbCompanyList><MariadbCompany><cname>" + TAG + "</cname><subTitle>GmbH</subTitle></MariadbCompany>"
				+ "</MariadbCompanyList>").getBytes(StandardCharsets.UTF_8));
		run(new Company(), WorkerThreadRunnable.Direction.IMPORT);
		List<MariadbCompany> companies = stored(MariadbCompany.class, "cname", TAG);
		assertEquals(1, companies.size());
		assertEquals("GmbH", companies.get(0).getSubTitle());

		run(new Company(), WorkerThreadRunnable.Direction.EXPORT);
		String exported = new String(Files.readAllBytes(dir.resolve("company-out.xml")), StandardCharsets.UTF_8);
		assertTrue(exported.contains("<cname>" + TAG + "</cname>"));
	}

	@Test
	public void aMissingImportFileSkipsTheRun() throws Exception {
		String configured = System.getProperty("osbp.datainterchange.configuration");
		// An empty folder has no configuration file, so the worker has no import file to read.
		System.setProperty("osbp.datainterchange.configuration", Files.createTempDirectory("noconfig").toString());
		Person person = new Person();
		person.setPersistenceService(Platform.get().service(IPersistenceService.class));
		person.setDataInterchange(Platform.get().service(IDataInterchange.class));
		person.setDirection(WorkerThreadRunnable.Direction.IMPORT);
		try {
			person.run();
		} finally {
			// The original folder is restored in finally so a failing run cannot break the tests
			// that follow.
			System.setProperty("osbp.datainterchange.configuration", configured);
		}
		// Skipping the run leaves the done flag false, unlike a run that completes.
		assertFalse(person.isExecutionDone());
	}
}
