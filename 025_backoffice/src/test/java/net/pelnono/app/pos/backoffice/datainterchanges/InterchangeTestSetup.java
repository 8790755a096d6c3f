/*
 * Builds a temporary folder once per JVM, with Import, Export and database subfolders. It writes a
 * settings file naming the BLImports file in both folders, registers persistence and interchange
 * services on the Platform, and lets DataInterchangeConfigurations build the system configuration
 * from that file. Every test class calls start first; write then puts XML into a folder, and
 * stored reads entities back through the businessdata unit.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import javax.persistence.EntityManager;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.core.api.persistence.PersistenceServiceBinder;
import org.eclipse.osbp.standin.InterchangeServices;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.Platform;

/**
 * The start of the POS interchanges as the host makes it, on folders of the test: the settings
 * file names the import and export folders, DataInterchangeConfigurations moves them into the
 * system configuration.
 */
public final class InterchangeTestSetup {
	private static Path dir;

	private InterchangeTestSetup() {
	}

	/**
	 * Synchronized together with the null check, so setup runs only once; every later call just
	 * returns the same folder.
	 */
	public static synchronized Path start() throws Exception {
		if (dir == null) {
			dir = Files.createTempDirectory("posinterchange");
			System.setProperty("osbp.data.dir", dir.resolve("db").toString());
			Properties config = new Properties();
			config.put("BLImports-import", dir.resolve("Import").resolve("BLImports.xml").toString());
			config.put("BLImports-export", dir.resolve("Export").resolve("BLImports.xml").toString());
			Files.createDirectories(dir.resolve("Import"));
			Files.createDirectories(dir.resolve("Export"));
			try (OutputStream out = new FileOutputStream(dir.resolve("DataInterchangeConfig.xml").toFile())) {
				config.storeToXML(out, null);
			}
			System.setProperty("osbp.datainterchange.configuration", dir.resolve("DataInterchangeConfig.xml").toString());
			Platform platform = Platform.get();
			// A persistence service already on the Platform is reused instead of a second one
			// being registered.
			if (platform.service(IPersistenceService.class) == null) {
				platform.register(IPersistenceService.class, new PersistenceService());
			}
			new PersistenceServiceBinder().bindPersistenceService(platform.service(IPersistenceService.class));
			InterchangeServices.register(platform);
			DataInterchangeConfigurations.createOrUpdateConfigurationFile();
		}
		return dir;
	}

	public static void write(String folder, String name, String content) throws Exception {
		// Needs start to have run first; while dir is still null, this throws a
		// NullPointerException.
		Files.write(dir.resolve(folder).resolve(name), content.getBytes(StandardCharsets.UTF_8));
	}

	public static <T> List<T> stored(Class<T> type, String attribute, Object value) {
		EntityManager em = Platform.get().service(IPersistenceService.class).getEntityManagerFactory("businessdata").createEntityManager();
		try {
			// The entity name and attribute are pasted into the JPQL, so the attribute may be a
			// path such as code.name. The value is bound as a parameter and must match the
			// attribute's type, such as a long for a slip serial.
			return em.createQuery("select e from " + type.getSimpleName() + " e where e." + attribute + " = :v", type).setParameter("v", value)
					.getResultList();
		} finally {
			em.close();
		}
	}
}
