/*
 * Activated as an OSGi component, it writes the data interchange configuration files when the
 * product configuration asks for it. Three XML properties files are handled in turn. Each is
 * located the same way as in Company.init: the configured location, or ~/.pelnono when none is
 * set, with a fixed file name appended when the location does not end in ".xml". Each file is
 * loaded if it exists, then fixed import and export path entries are put into it and it is stored
 * back. The third file receives the union of the entries of the first two.
 */
package net.pelnono.app.tester.model.datainterchanges;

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
 * immediate = true has the framework activate the component as soon as it is resolved, so the
 * files are written at startup rather than on first use.
 */
@Component(immediate = true)
public class DataInterchangeConfigurations extends DataInterchangeCommonData {

	private static Logger log = LoggerFactory.getLogger("dataInterchange");
	
	@Activate
	public static void createOrUpdateConfigurationFile() {
		try {
			// When generation is off, nothing is written and only the DONE message is logged.
			if (ProductConfiguration.generateInterchangeConfiguration()) {
				// mkdir creates only the last directory level, so this needs the user home
				// directory to exist already.
				File dir = new File(System.getProperty("user.home") + "/.pelnono");
				if (!dir.exists()) {
					dir.mkdir();
				}
				String url = ProductConfiguration.getDatainterchangeConfiguration();
				// When the configured location is itself a file ending in ".xml", no name is
				// appended, so all three steps target that one file. For example,
				// "/opt/conf/all.xml" is loaded and rewritten three times, and the last write
				// holds all entries.
				if (url == null || url.isEmpty()) {
					url = System.getProperty("user.home") + "/.pelnono/" + "IdtestConfig.xml";
				}
				if (!url.endsWith(".xml")) {
					if (!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "IdtestConfig.xml";
				}
				File file = new File(url);
				// Grants write access to the owner only. On a file that does not exist yet this has
				// no effect.
				file.setWritable(false, false);
				file.setWritable(true, true);
				boolean missing = (file != null && !file.exists());
				Properties properties = new Properties();
				// A new file is created empty and is then filled through storeToXML. An existing
				// file is loaded first, so any keys other than the ones put below are kept.
				if (missing) {
					file.createNewFile();
				} else {
					FileInputStream fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
				// put replaces these keys if they exist, so values edited by hand for them are
				// overwritten on every activation.
				properties.put("Idtest-export", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/idtest.csv");
				properties.put("Idtest-import", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/idtest.csv");
				properties.put("Uuidtest-export", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/uuidtest.csv");
				properties.put("Uuidtest-import", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/uuidtest.csv");
				// Opening the output stream truncates the file; the loaded properties are
				// rewritten in full from memory.
				FileOutputStream fileOutput = new FileOutputStream(file);
				properties.storeToXML(fileOutput, "DataInterchange DSL Configuration File");
				fileOutput.close();
				if (log.isDebugEnabled()) {
					log.debug("Datainterchange DSL Configuration File " + file + " successfuly " + ((!missing) ? "updated" : "created."));
				}
				// The location is resolved again, this time with the file name used by
				// Company.init for its Company-import and Company-export keys.
				url = ProductConfiguration.getDatainterchangeConfiguration();
				if (url == null || url.isEmpty()) {
					url = System.getProperty("user.home") + "/.pelnono/" + "personTestConfig.xml";
				}
				if (!url.endsWith(".xml")) {
					if (!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "personTestConfig.xml";
				}
				file = new File(url);
				file.setWritable(false, false);
				file.setWritable(true, true);
				missing = (file != null && !file.exists());
				properties = new Properties();
				if (missing) {
					file.createNewFile();
				} else {
					FileInputStream fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
				properties.put("Company-export", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/company.xml");
				properties.put("Company-import", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/company.xml");
				properties.put("Person-export", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/person.xml");
				properties.put("Person-import", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/person.xml");
				fileOutput = new FileOutputStream(file);
				properties.storeToXML(fileOutput, "DataInterchange DSL Configuration File");
				fileOutput.close();
				if (log.isDebugEnabled()) {
					log.debug("Datainterchange DSL Configuration File " + file + " successfuly " + ((!missing) ? "updated" : "created."));
				}
				// The third file uses its own default name and gets every entry written to the two
				// files before it.
				url = ProductConfiguration.getDatainterchangeConfiguration();
				if (url == null || url.isEmpty()) {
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
				missing = (file != null && !file.exists());
				properties = new Properties();
				if (missing) {
					file.createNewFile();
				} else {
					FileInputStream fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
				properties.put("Idtest-export", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/idtest.csv");
				properties.put("Idtest-import", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/idtest.csv");
				properties.put("Uuidtest-export", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/uuidtest.csv");
				properties.put("Uuidtest-import", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/uuidtest.csv");
				properties.put("Company-export", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/company.xml");
				properties.put("Company-import", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/company.xml");
				properties.put("Person-export", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/person.xml");
				properties.put("Person-import", "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/person.xml");
				fileOutput = new FileOutputStream(file);
				properties.storeToXML(fileOutput, "DataInterchange DSL Configuration File");
				fileOutput.close();
				if (log.isDebugEnabled()) {
					log.debug("Datainterchange DSL Configuration File " + file + " successfuly " + ((!missing) ? "updated" : "created."));
				}
				// Only the third file is reported as the actual configuration.
				log.info("Actual Datainterchange Configuration File: " + file);
			}
			log.info("DataInterchange DSL Configuration DONE");
		} catch (IOException | IllegalArgumentException | NullPointerException | SecurityException e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error("createOrUpdateConfigurationFile: Error during the creation of configuration file ... {}", sw.toString());
		}
	}
	
}
