/*
 * Drives the Supplier and Devices interchange workers end to end against a real persistence
 * service. setUp builds a temporary directory, registers the platform services and writes a
 * DevicesConfig.xml that maps each worker's import and export file. The test first writes CSV
 * files and imports them. It then reads the rows back with JPQL through stored, exports both
 * tables and checks the text that was written. run wires each worker to the platform's services
 * and runs it on the calling thread.
 */
package net.pelnono.app.it.model.datainterchanges;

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

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.standin.InterchangeServices;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.junit.BeforeClass;
import org.junit.Test;

/** The IT suppliers and devices moved between CSV files and the database, as the devices view's buttons run them. */
public class SupplierDevicesInterchangeTest {
	/**
	 * Shared by setUp and the test; it holds the CSV inputs, the database directory and the out
	 * folder for exports.
	 */
	private static Path dir;

	@BeforeClass
	public static void setUp() throws Exception {
		dir = Files.createTempDirectory("itinterchange");
		// The database lives inside the temporary directory, so each test run starts from a fresh
		// store.
		System.setProperty("osbp.data.dir", dir.resolve("db").toString());
		Platform platform = Platform.get();
		// A persistence service is registered only if none exists, so a service already on the
		// shared platform, for example one put there by another test class in the same JVM, is
		// kept.
		if (platform.service(IPersistenceService.class) == null) {
			platform.register(IPersistenceService.class, new PersistenceService());
		}
		InterchangeServices.register(platform);
		Properties config = new Properties();
		for (String name : new String[] { "Supplier", "Devices" }) {
			// Example: for Supplier this gives the key Supplier-import pointing to
			// dir/supplier.csv, and the key Supplier-export pointing to dir/out/supplier.csv.
			config.put(name + "-import", dir.resolve(name.toLowerCase() + ".csv").toString());
			config.put(name + "-export", dir.resolve("out").resolve(name.toLowerCase() + ".csv").toString());
		}
		try (OutputStream out = new FileOutputStream(dir.resolve("DevicesConfig.xml").toFile())) {
			config.storeToXML(out, null);
		}
		// Points the interchange configuration at the directory that now holds DevicesConfig.xml.
		System.setProperty("osbp.datainterchange.configuration", dir.toString());
	}

	private static void run(WorkerThreadRunnable worker, IDataInterchange.Direction direction) {
		Platform platform = Platform.get();
		worker.setPersistenceService(platform.service(IPersistenceService.class));
		worker.setDataInterchange(platform.service(IDataInterchange.class));
		// A fresh random name keeps each run distinct.
		worker.setName(UUID.randomUUID().toString());
		worker.setDirection(direction);
		// Called directly rather than on a new thread, so the worker has finished by the time its
		// done and failed flags are checked.
		worker.run();
		assertTrue(worker.isExecutionDone());
		assertFalse(worker.isExecutionFailed());
	}

	private static <T> List<T> stored(Class<T> type, String attribute, Object value) {
		// A new EntityManager on the businessdata unit, closed in finally. The returned entities
		// are detached, but their plain columns can still be read.
		EntityManager em = Platform.get().service(IPersistenceService.class).getEntityManagerFactory("businessdata").createEntityManager();
		try {
			// The entity name comes from the metamodel because the Supplier entity is named
			// ItSupplier. Example: Supplier with id gives select e from ItSupplier e where e.id =
			// :v.
			return em.createQuery("select e from " + em.getMetamodel().entity(type).getName() + " e where e." + attribute + " = :v", type).setParameter("v", value)
					.getResultList();
		} finally {
			em.close();
		}
	}

	@Test
	public void importsSuppliersAndDevicesFromCsvAndExportsThemAgain() throws Exception {
		// The 8-character random tag makes the ids and names unique to this run, so the lookups
		// find only the rows written here.
		String tag = UUID.randomUUID().toString().substring(0, 8);
		// The supplier value contains the separator ; and so is quoted; the assert below proves it
		// is read as one field.
		Files.write(dir.resolve("supplier.csv"), ("id;version;supplier\n" + tag + "-s1;0;\"ACME; Ltd " + tag + "\"\n")
				.getBytes(StandardCharsets.UTF_8));
		run(new Supplier(), IDataInterchange.Direction.IMPORT);
		assertEquals("ACME; Ltd " + tag, stored(net.pelnono.app.it.model.entities.Supplier.class, "id", tag + "-s1").get(0).getSupplier());

		Files.write(dir.resolve("devices.csv"), ("id;version;inventoryNr;deviceName;modelNr;ipAddress;status;checkStatus;checkSpace\n"
				+ tag + "-d1;0;INV-" + tag + ";router;RT-1;127.0.0.2;up;true;false\n").getBytes(StandardCharsets.UTF_8));
		run(new Devices(), IDataInterchange.Direction.IMPORT);
		net.pelnono.app.it.model.entities.Devices device = stored(net.pelnono.app.it.model.entities.Devices.class, "inventoryNr", "INV-" + tag).get(0);
		assertEquals("router", device.getDeviceName());
		assertTrue(device.getCheckStatus());

		run(new Supplier(), IDataInterchange.Direction.EXPORT);
		run(new Devices(), IDataInterchange.Direction.EXPORT);
		String suppliers = new String(Files.readAllBytes(dir.resolve("out").resolve("supplier.csv")), StandardCharsets.UTF_8);
		assertTrue(suppliers.startsWith("id;version;supplier"));
		// On export, ids and text are quoted and the version is not. The version reads 1 where the
		// imported row had 0.
		assertTrue(suppliers.contains("\"" + tag + "-s1\";1;\"ACME; Ltd " + tag + "\""));
		String devices = new String(Files.readAllBytes(dir.resolve("out").resolve("devices.csv")), StandardCharsets.UTF_8);
		// Only the quoted device name is checked, with the separators on both sides.
		assertTrue(devices.contains(";\"router\";"));
	}
}
