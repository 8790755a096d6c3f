/*
 * When the product configuration enables it, writes three XML property files that map entity names
 * with an -export or -import suffix to CSV file paths. Each file is created if it is absent and
 * merged into if it exists. The three passes run one after another in this one method and reuse
 * the same local variables. Each pass derives its target path the same way, loads any existing
 * entries, overwrites only its own keys and stores the result. Any I/O, argument, null or security
 * exception stops the remaining passes and is logged with its stack trace.
 */
package net.pelnono.app.it.model.datainterchanges;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import org.eclipse.osbp.preferences.ProductConfiguration;
import org.eclipse.osbp.xtext.datainterchange.common.DataInterchangeCommonData;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates or updates the data interchange configuration files when the
 * component is activated.
 */
@Component(immediate = true)
public class DataInterchangeConfigurations extends DataInterchangeCommonData {

	// Get LOGGER
	private static Logger log = LoggerFactory.getLogger("dataInterchange");;

	/**
	 * Adds the new DSL configuration entries to the main configuration file.
	 */
	@Activate
	public static void createOrUpdateConfigurationFile() {
		try {

			// Nothing is written unless the product configuration enables generation; the closing
			// info log runs either way.
			if (ProductConfiguration.generateInterchangeConfiguration()) {

				// check the folder
				File dir = new File(System.getProperty("user.home") + "/.pelnono");
				// mkdir creates only the last folder, so the user home must already exist; its
				// result is not used, and a missing folder shows up later as an IOException from
				// createNewFile on the default path.
				if (!dir.exists()) {
					dir.mkdir();
				}

				String url;
				File file;
				boolean missing;
				Properties properties;
				FileInputStream fileInput;
				FileOutputStream fileOutput;

				url = ProductConfiguration.getDatainterchangeConfiguration();
				// An empty or absent setting falls back to a default file inside the folder
				// prepared above.
				if ((url == null) || url.isEmpty()) {
					url = System.getProperty("user.home") + "/.pelnono/" + "DevicesConfig.xml";
				}

				// A value not ending in .xml is taken as a folder: e.g. /opt/conf becomes
				// /opt/conf plus the separator plus DevicesConfig.xml, while /opt/conf/ gets no
				// extra separator. A value ending in .xml is used as is, so all three passes then
				// read and write that one file, and because each pass loads before it stores,
				// their entries accumulate in it.
				if (!url.endsWith(".xml")) {
					if (!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "DevicesConfig.xml";
				}

				file = new File(url);
				// Write permission is removed for all users, then granted to the owner only.
				file.setWritable(false, false);
				// Both permission calls act only on a file that already exists, so they apply to a
				// file from an earlier run, not to one created below.
				file.setWritable(true, true);
				// missing selects between creating an empty file and loading the existing XML
				// entries, and later picks the created or updated wording of the debug log.
				missing = ((file != null) && !file.exists());
				properties = new Properties();
				if (missing) {
					file.createNewFile();
				} else {
					fileInput = new FileInputStream(file);
					// loadFromXML expects the Properties XML format that storeToXML writes; any
					// other content throws an IOException subclass and aborts all remaining
					// passes.
					properties.loadFromXML(fileInput);
					fileInput.close();
				}

				// put replaces any existing value for the same key, so changes to these keys in
				// the file are overwritten on every activation, while other keys loaded above are
				// kept.
				properties.put("Devices-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devices.csv");

				properties.put("Devices-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devices.csv");

				properties.put("User2-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/user2.csv");

				properties.put("User2-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/user2.csv");

				properties.put("DeviceType-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devicetype.csv");

				properties.put("DeviceType-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devicetype.csv");

				properties.put("Supplier-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/supplier.csv");

				properties.put("Supplier-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/supplier.csv");

				properties.put("Manufacturer-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/manufacturer.csv");

				properties.put("Manufacturer-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/manufacturer.csv");

				// FileOutputStream truncates the file, so the whole merged set is rewritten rather
				// than appended.
				fileOutput = new FileOutputStream(file);
				properties.storeToXML(fileOutput, "DataInterchange DSL Configuration File");
				fileOutput.close();

				if (log.isDebugEnabled()) {
					log.debug("Datainterchange DSL Configuration File " + file
							+ " successfuly " + ((!missing) ? "updated" : "created."));
				}

				// Second pass: same path derivation with MeasurementConfig.xml as the default
				// name, holding only the timeline, measure and measurement keys.
				url = ProductConfiguration.getDatainterchangeConfiguration();
				if ((url == null) || url.isEmpty()) {
					url = System.getProperty("user.home") + "/.pelnono/" + "MeasurementConfig.xml";
				}

				if (!url.endsWith(".xml")) {
					if (!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "MeasurementConfig.xml";
				}

				file = new File(url);
				file.setWritable(false, false);
				file.setWritable(true, true);
				missing = ((file != null) && !file.exists());
				properties = new Properties();
				if (missing) {
					file.createNewFile();
				} else {
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}

				properties.put("Timeline-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/timeline.csv");

				properties.put("Timeline-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/timeline.csv");

				properties.put("Measure-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measure.csv");

				properties.put("Measure-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measure.csv");

				properties.put("Measurement-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measurement.csv");

				properties.put("Measurement-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measurement.csv");

				fileOutput = new FileOutputStream(file);
				properties.storeToXML(fileOutput, "DataInterchange DSL Configuration File");
				fileOutput.close();

				if (log.isDebugEnabled()) {
					log.debug("Datainterchange DSL Configuration File " + file
							+ " successfuly " + ((!missing) ? "updated" : "created."));
				}

				// Third pass: DataInterchangeConfig.xml receives the union of the keys written by
				// the first two passes.
				url = ProductConfiguration.getDatainterchangeConfiguration();
				if ((url == null) || url.isEmpty()) {
					url = System.getProperty("user.home") + "/.pelnono/" + "DataInterchangeConfig.xml";
				}

				if (!url.endsWith(".xml")) {
					if (!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "DataInterchangeConfig.xml";
				}

				file = new File(url);
				file.setWritable(false, false);
				file.setWritable(true, true);
				missing = ((file != null) && !file.exists());
				properties = new Properties();
				if (missing) {
					file.createNewFile();
				} else {
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}

				properties.put("Devices-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devices.csv");

				properties.put("Devices-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devices.csv");

				properties.put("User2-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/user2.csv");

				properties.put("User2-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/user2.csv");

				properties.put("DeviceType-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devicetype.csv");

				properties.put("DeviceType-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devicetype.csv");

				properties.put("Supplier-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/supplier.csv");

				properties.put("Supplier-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/supplier.csv");

				properties.put("Manufacturer-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/manufacturer.csv");

				properties.put("Manufacturer-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/manufacturer.csv");

				properties.put("Timeline-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/timeline.csv");

				properties.put("Timeline-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/timeline.csv");

				properties.put("Measure-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measure.csv");

				properties.put("Measure-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measure.csv");

				properties.put("Measurement-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measurement.csv");

				properties.put("Measurement-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measurement.csv");

				fileOutput = new FileOutputStream(file);
				properties.storeToXML(fileOutput, "DataInterchange DSL Configuration File");
				fileOutput.close();

				if (log.isDebugEnabled()) {
					log.debug("Datainterchange DSL Configuration File " + file
							+ " successfuly " + ((!missing) ? "updated" : "created."));
				}

				// Only the third file is reported here, because file now refers to it.
				log.info("Actual Datainterchange Configuration File: " + file);

			}

			log.info("DataInterchange DSL Configuration DONE");

		} catch (IOException | IllegalArgumentException | NullPointerException | SecurityException e) {
			// Any listed exception ends the method at once, skipping later passes and the DONE
			// log; the stack trace is captured as a string so it goes into a single log entry.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error("createOrUpdateConfigurationFile: Error during the creation of configuration file ... {}", sw.toString());
		}
	}

}
