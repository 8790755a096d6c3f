/*
 * Creates or updates up to three XML property files when the OSGi component activates, then marks
 * the signal configuration as ready. Each section resolves a path from a product setting, loads
 * the existing file or creates an empty one, and registers default import and export entries
 * through addConfigEntry. It then adds only those defaults whose keys the file lacks and rewrites
 * the whole file. The first two files take their path from the data-interchange setting and the
 * third from the signal setting. Whether or not generation is enabled, the method ends by calling
 * setConfigReady for this package's key and starting watcher job handling; an I/O, argument, null
 * or security exception is logged instead and skips both.
 */
package net.pelnono.app.it.model.datainterchange.signal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import org.eclipse.osbp.preferences.ProductConfiguration;
import org.eclipse.osbp.xtext.signal.common.SignalCommonData;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SignalConfigurations - DataInterchange configuration for Signal DSL.
 */
@Component(immediate = true)
public class SignalConfigurations extends SignalCommonData{

	/**
	 * Static because the activate method is static; it logs under the shared "signal" category.
	 */
	public static Logger log = LoggerFactory.getLogger("signal");

	/**
	 * Activate method: creates or updates the configuration files and then
	 * marks the signal configuration as ready.
	 */
	@Activate
	public static void createOrUpdateConfigurationFile() {
		// These locals are reused by all three sections below, and each section reassigns url,
		// file, missing and properties before using them.
		String url = null;
		File dir = null;
		File file = null;
		boolean exist = false;
		boolean missing = false;
		Properties properties = null;
		FileOutputStream fileOutput = null;
		FileInputStream fileInput = null;

		try {
			// When this product setting is off, no file is read or written, but the readiness flag
			// below is still set.
			if (ProductConfiguration.generateSignalConfiguration()) {
				// Only the ~/.pelnono folder is created here, and only one level deep because
				// mkdir does not create parents. A folder given by the product settings must
				// already exist, or createNewFile below throws an IOException that ends in the
				// catch block.
				dir = new File(System.getProperty("user.home") + "/.pelnono");
				if (!dir.exists()) {
					dir.mkdir();
				}
				// <1> Generate DevicesConfig according to the
				// configured path
				url = ProductConfiguration.getDatainterchangeConfiguration();
				// Empty or null selects the default file in ~/.pelnono. A value ending in ".xml" is
				// used as the file itself; any other value is taken as a folder, for example
				// "/data/cfg" becomes "/data/cfg" + File.separator + "DevicesConfig.xml", and
				// "/data/cfg/" becomes "/data/cfg/DevicesConfig.xml".
				if (url == null || url.isEmpty()) {
					url = System.getProperty("user.home") + "/.pelnono/" + "DevicesConfig.xml";
				}
				if (!url.endsWith(".xml")) {
					if (!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "DevicesConfig.xml";
				}
				file = new File(url);
				// Write permission is removed for all users and then granted to the owner only.
				file.setWritable(false, false);
				file.setWritable(true, true);
				// missing chooses between creating an empty file and parsing the existing one.
				missing = (file != null) && (!file.exists());

				properties = new Properties();

				if (missing) {
					file.createNewFile();

				} else {
					// if Exist then update.
					fileInput = new FileInputStream(file);
					// An existing file must hold Properties XML. Anything else, including an empty
					// file, throws an IOException subtype, so the configuration is never marked
					// ready.
					properties.loadFromXML(fileInput);
					fileInput.close();

				}
				// Default existing Import/Export Configuration
				addConfigEntry("net.pelnono.app.it.model.datainterchange.signal.W5.filemask", "devices.csv");
				addConfigEntry("Devices-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devices.csv");
				addConfigEntry("Devices-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devices.csv");
				addConfigEntry("net.pelnono.app.it.model.datainterchange.signal.W4.filemask", "user2.csv");
				addConfigEntry("User2-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/user2.csv");
				addConfigEntry("User2-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/user2.csv");
				addConfigEntry("net.pelnono.app.it.model.datainterchange.signal.W3.filemask", "devicetype.csv");
				addConfigEntry("DeviceType-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devicetype.csv");
				addConfigEntry("DeviceType-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devicetype.csv");
				addConfigEntry("net.pelnono.app.it.model.datainterchange.signal.W1.filemask", "supplier.csv");
				// W1Watcher reads Supplier-import from a file whose path it resolves exactly as
				// this section does, and registers that value as its watched location. Renaming
				// this key therefore changes what that watcher finds.
				addConfigEntry("Supplier-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/supplier.csv");
				addConfigEntry("Supplier-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/supplier.csv");
				addConfigEntry("net.pelnono.app.it.model.datainterchange.signal.W2.filemask", "manufacturer.csv");
				addConfigEntry("Manufacturer-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/manufacturer.csv");
				addConfigEntry("Manufacturer-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/manufacturer.csv");
				// Only keys absent from the loaded file are added, so values already in the file
				// win. For example, if the file holds Devices-import=/srv/in/devices.csv, that
				// value is kept and the default path is not written.
				for (Object obj : getConfigurationList().keySet()) {
					if (!properties.containsKey(obj)) {
						properties.put(obj, getConfigurationList().get(obj));
					}
				}
				// Opening the stream truncates the file, so the whole property set is rewritten:
				// the loaded entries plus the added defaults.
				fileOutput = new FileOutputStream(file);
				// storeToXML writes UTF-8 XML, and the second argument becomes the file's comment
				// element.
				properties.storeToXML(fileOutput, "DataInterchange And Signal DSL Configuration File");
				fileOutput.close();
				// The guard avoids building the message string when debug logging is off.
				if (log.isDebugEnabled()) {
					log.debug("DataInterchange And Signal DSL Configuration File " + file + " successfuly " + (missing ? "created." : "updated"));
				}
				
				// <2> Generate MeasurementConfiguration according to the
				// configured path
				url = ProductConfiguration.getDatainterchangeConfiguration();
				if (url == null || url.isEmpty()) {
					url = System.getProperty("user.home") + "/.pelnono/" + "MeasurementConfig.xml";
				}
				// If the configured value ends in ".xml", this resolves to the same file as the
				// first section. That file, just written, is then reloaded and the measurement
				// defaults are added to it. Only the empty and folder cases yield a separate
				// MeasurementConfig.xml.
				if (!url.endsWith(".xml")) {
					if (!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "MeasurementConfig.xml";
				}
				file = new File(url);
				file.setWritable(false, false);
				file.setWritable(true, true);
				missing = (file != null) && (!file.exists());

				properties = new Properties();

				if (missing) {
					file.createNewFile();

				} else {
					// if Exist then update.
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();

				}
				// Default existing Import/Export Configuration
				addConfigEntry("net.pelnono.app.it.model.datainterchange.signal.W6.filename", "start.import.txt");
				addConfigEntry("Timeline-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/timeline.csv");
				addConfigEntry("Timeline-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/timeline.csv");
				addConfigEntry("Measure-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measure.csv");
				addConfigEntry("Measure-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measure.csv");
				addConfigEntry("Measurement-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measurement.csv");
				addConfigEntry("Measurement-import","C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measurement.csv");
				
				
				// Same merge rule as above: existing keys keep their values and only missing
				// defaults are written.
				for (Object obj : getConfigurationList().keySet()) {
					if (!properties.containsKey(obj)) {
						properties.put(obj, getConfigurationList().get(obj));
					}
				}
				fileOutput = new FileOutputStream(file);
				properties.storeToXML(fileOutput, "DataInterchange And Signal DSL Configuration File");
				fileOutput.close();
				if (log.isDebugEnabled()) {
					log.debug("DataInterchange And Signal DSL Configuration File " + file + " successfuly " + (missing ? "created." : "updated"));
				
				}
				// <3> Generate SignalDSLConfig according to the
				// configured path
				url = ProductConfiguration.getSignalConfiguration();
				// This path comes from the signal setting rather than the data-interchange one, so
				// it can point somewhere other than the first two files.
				if (url == null || url.isEmpty()) {
					url = System.getProperty("user.home") + "/.pelnono/SignalDSLConfig.xml";
				}
				if (!url.endsWith(".xml")) {
					if (!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "SignalDSLConfig.xml";
				}
				file = new File(url);
				file.setWritable(false, false);
				file.setWritable(true, true);

				missing = (file != null) && (!file.exists());

				properties = new Properties();

				if (missing) {
					file.createNewFile();

				} else {
					// if Exist then update.
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();

				}
				// Default existing Import/Export Configuration
				addConfigEntry("net.pelnono.app.it.model.datainterchange.signal.W5.filemask", "devices.csv");
				addConfigEntry("Devices-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devices.csv");
				addConfigEntry("Devices-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devices.csv");
				addConfigEntry("net.pelnono.app.it.model.datainterchange.signal.W4.filemask", "user2.csv");
				addConfigEntry("User2-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/user2.csv");
				addConfigEntry("User2-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/user2.csv");
				addConfigEntry("net.pelnono.app.it.model.datainterchange.signal.W3.filemask", "devicetype.csv");
				addConfigEntry("DeviceType-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devicetype.csv");
				addConfigEntry("DeviceType-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devicetype.csv");
				addConfigEntry("net.pelnono.app.it.model.datainterchange.signal.W1.filemask", "supplier.csv");
				addConfigEntry("Supplier-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/supplier.csv");
				addConfigEntry("Supplier-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/supplier.csv");
				addConfigEntry("net.pelnono.app.it.model.datainterchange.signal.W2.filemask", "manufacturer.csv");
				addConfigEntry("Manufacturer-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/manufacturer.csv");
				addConfigEntry("Manufacturer-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/manufacturer.csv");

				// Default Measurement Configuration
				addConfigEntry("net.pelnono.app.it.model.datainterchange.signal.W6.filename", "start.import.txt");
				addConfigEntry("Timeline-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/timeline.csv");
				addConfigEntry("Timeline-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/timeline.csv");
				addConfigEntry("Measure-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measure.csv");
				addConfigEntry("Measure-import", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measure.csv");
				addConfigEntry("Measurement-export", "C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measurement.csv");
				addConfigEntry("Measurement-import","C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measurement.csv");

				// Same merge rule again; a user-edited value in SignalDSLConfig.xml survives every
				// activation.
				for (Object obj : getConfigurationList().keySet()) {
					if (!properties.containsKey(obj)) {
						properties.put(obj, getConfigurationList().get(obj));
					}
				}
				fileOutput = new FileOutputStream(file);
				properties.storeToXML(fileOutput, "Signal DSL Configuration File");
				fileOutput.close();
				if (log.isDebugEnabled()) {
					log.debug("Signal DSL Configuration File " + file + " successfuly " + (missing ? "created." : "updated"));
				}

				// Used configuration
				log.info("Actual Signal DSL Configuration File: " + file);
			}
			// Reached whether or not generation ran, but only when no exception was thrown above.
			log.info("Signal DSL Configuration DONE");
			exist = true;
			// W1Watcher.activate loops on isConfigReady with this same key before starting its
			// service. Its thread therefore waits until this call, and keeps waiting if an
			// exception skips it.
			setConfigReady("net.pelnono.app.it.model.datainterchange.signal", exist);
			// Called only after readiness is set, and skipped together with it when any step above
			// throws.
			startWatcherJobsHandling();
		} catch (IOException | IllegalArgumentException | NullPointerException | SecurityException e) {
			// The stack trace is rendered into a string so the whole trace goes into one error
			// entry through the {} placeholder.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error("createOrUpdateConfigurationFile: Error during the creation of configuration file ... {}", sw.toString());
		}
	}
	
}
