/*
 * Runs once when the OSGi component starts. On a background thread it waits for the persistence
 * service, then walks eleven groups of data interchange entries in a fixed order. For each group
 * it resolves an XML properties file from the product preferences, loads it if it exists, and
 * fills any missing export or import path with a fixed path under an Export or Import directory on
 * drive C. For every entry it then builds a DataInterchangeConfiguration holding the bare file
 * names and passes the parent directories as base paths in group DATAINTERCHANGE, all through
 * ConfigurationServiceBinder. Everything runs inside one try block, sharing one url and one
 * Properties variable that each later group reassigns.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.eclipse.osbp.core.api.persistence.PersistenceServiceBinder;
import org.eclipse.osbp.preferences.ProductConfiguration;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.system.configuration.api.DataInterchangeConfiguration;
import org.eclipse.osbp.xtext.datainterchange.common.DataInterchangeCommonData;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class DataInterchangeConfigurations migrates the data interchange file
 * settings to the system configuration group DATAINTERCHANGE.
 */
@Component(immediate = true)
public class DataInterchangeConfigurations extends DataInterchangeCommonData {

	/** The logger for this class */
	private static Logger log = LoggerFactory.getLogger(DataInterchangeConfigurations.class.getCanonicalName());
	
	/**
	 * Activates the bundle component.
	 */
	@Activate
	public static void activate() {
		// The real work sits in this Runnable so that component activation is not held up. The
		// OSGi runtime calls activate on its own thread, and everything inside run happens later
		// on a separate thread.
		Runnable r = new Runnable() {
			public void run() {
				// Must stay first. Every ConfigurationServiceBinder call in
				// createOrUpdateConfigurationFile runs only after this returns. Calling
				// createOrUpdateConfigurationFile straight from activate, or swapping these two
				// lines, would let those calls start before it returns.
				PersistenceServiceBinder.waitForPersistenceService();
				createOrUpdateConfigurationFile();
			}
		};

		// The thread is started and no reference to it is kept, so nothing joins it. activate
		// returns at once and the settings arrive some time later. An exception outside the four
		// types caught in createOrUpdateConfigurationFile ends this thread, and only the JVM's
		// default uncaught handler reports it.
		new Thread(r).start();
	}
	
	/**
	 * Reads the configuration files (falling back to default paths) and stores
	 * the interchange settings in the system configuration.
	 */
	public static void createOrUpdateConfigurationFile() {
		
		// One try block spans all eleven groups and every entry. The first caught exception, for
		// example a malformed XML file in the second group, therefore skips every later entry in
		// every group. Entries already handed to ConfigurationServiceBinder before the failure
		// stay handed over.
		try {

			// The data interchange preference is tried first, and the signal preference only when
			// the first is null or empty. Example: interchange unset and signal set to D:/cfg
			// gives url D:/cfg, which the block below turns into a file path.
			String url = ProductConfiguration.getDatainterchangeConfiguration();
			if(url == null || url.isEmpty()) {
				url = ProductConfiguration.getSignalConfiguration();
			}
			// A value ending in .xml in any letter case is taken as the exact file and used
			// unchanged; Config.XML matches because the value is lower-cased before the test. Any
			// other non-empty value is treated as a directory. This resolution repeats before
			// every group, so a single .xml path makes all eleven groups read that same file.
			if(url == null || url.isEmpty() || !url.toLowerCase().endsWith(".xml")) {
				if(!(url == null || url.isEmpty())) {
					// The platform separator is added only when neither a slash nor a backslash
					// already ends the value. On Windows, D:/cfg becomes
					// D:/cfg\BasicLoadConfig.xml. D:/cfg/ becomes D:/cfg/BasicLoadConfig.xml, with
					// no doubled separator.
					if(!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "BasicLoadConfig.xml";
				} else {
					// Reached only when both preferences are null or empty. url stays unset, no
					// file is read, and every entry of this group receives its fixed fallback
					// paths.
					log.info("Datainterchange Configuration is not set in preferences! Using configuration from System configuration group DATAINTERCHANGE!");
				}
			}

			// The properties object starts empty for each group. Keys in another group's file are
			// not seen here unless every group resolves to the same .xml path.
			Properties properties = new Properties();
			
			if(!(url == null || url.isEmpty())) {
				File file = new File(url);
				// A newly constructed File is never null, so abort is true exactly when nothing
				// exists at the path. A missing file is skipped without any log line, and the
				// fallback paths apply. An existing directory passes this test but fails when
				// opened, and that failure ends the whole method through the catch at the bottom.
				boolean abort = file != null && !file.exists();
				if(!abort) {
					if (log.isInfoEnabled()) {
						log.info("Using configuration file {} to migrate settings to System configuration group DATAINTERCHANGE!", file.getAbsoluteFile());
					}
					// The two calls work as a pair. The first clears write permission for
					// everybody, and the second grants it back to the owner only, which leaves the
					// file owner-writable. Their boolean results are ignored, so a file whose
					// permissions cannot be changed is still read.
					file.setWritable(false, false);
					file.setWritable(true, true);
					FileInputStream fileInput;
					fileInput = new FileInputStream(file);
					// loadFromXML expects the java.util.Properties XML format, with entry elements
					// carrying a key attribute. Any other content raises
					// InvalidPropertiesFormatException, which is an IOException, and the catch at
					// the end handles it by stopping all remaining work.
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
				
			}
			
			// From here on, every entry follows one pattern. There is a Name-export key and a
			// Name-import key, and each receives a fallback path only when the loaded file lacks
			// it, so a value from the file always wins. Keys are case-sensitive: blimports-export
			// in the file would not match, and the fallback would be used.
			if(!properties.containsKey("BLImports-export")) {
				properties.put("BLImports-export", "C:/OS.pos/Export/BLImports.xml");
			}
			if(!properties.containsKey("BLImports-import")) {
				properties.put("BLImports-import", "C:/OS.pos/Import/BLImports.xml");
			}
			
			// Both keys were filled just above if they were missing, so this condition always
			// holds here. The block runs for every entry regardless of what the file contains.
			if(properties.containsKey("BLImports-export") || properties.containsKey("BLImports-import")) {

				// java.io.File only splits the string here and does not touch the disk. getName
				// keeps the last path segment, and getParent keeps everything before it. For the
				// fallback export path, getName gives BLImports.xml and getParent gives the Export
				// directory, written with backslashes on Windows, where File rewrites forward
				// slashes.
				File expFile = new File((String) properties.get("BLImports-export"));
				File impFile = new File((String) properties.get("BLImports-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				// The export and import block sizes of 5000, the omitted super index and the null
				// report location are fixed and identical in every entry. Changing them for one
				// kind of data means editing only that entry's block.
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				// Only the bare file names go into the configuration object. The directories
				// travel separately, as base paths, two lines further down.
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// The name passed is always the key prefix in upper case, here BLIMPORTS for
				// BLImports. Nothing derives one from the other, so a new entry must keep both
				// spellings in step by hand.
				ConfigurationServiceBinder.getInterchangeConfiguration("BLIMPORTS", configuration);
				// Every entry passes the same two keys, export-Basepath and import-Basepath, in
				// group DATAINTERCHANGE; only the directory value differs. With fallback paths,
				// all entries pass the same Export and Import directories. What repeated calls
				// with the same key leave stored is decided inside ConfigurationServiceBinder.
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				// A bare value such as BLImports.xml with no directory makes getParent return
				// null, and that null is what gets passed as the import base path.
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the CURRENCYNAME entry, read from the same Basic load file as BLImports. The
			// fallback file name currencienames.xml does not follow the key's spelling, so
			// searching for the key will not turn up the file name; edit both strings together.
			if(!properties.containsKey("CurrencyName-export")) {
				properties.put("CurrencyName-export", "C:/OS.pos/Export/currencienames.xml");
			}
			if(!properties.containsKey("CurrencyName-import")) {
				properties.put("CurrencyName-import", "C:/OS.pos/Import/currencienames.xml");
			}
			
			if(properties.containsKey("CurrencyName-export") || properties.containsKey("CurrencyName-import")) {

				File expFile = new File((String) properties.get("CurrencyName-export"));
				File impFile = new File((String) properties.get("CurrencyName-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CURRENCYNAME", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Currency-export")) {
				properties.put("Currency-export", "C:/OS.pos/Export/currencies.xml");
			}
			if(!properties.containsKey("Currency-import")) {
				properties.put("Currency-import", "C:/OS.pos/Import/currencies.xml");
			}
			
			// This is the CURRENCY entry. Suppose the Basic load file supplies only
			// Currency-import, as E:/in/cur.xml. The export side still gets the fallback, so the
			// object receives currencies.xml and cur.xml as names, and E:/in is passed as the
			// import base path.
			if(properties.containsKey("Currency-export") || properties.containsKey("Currency-import")) {

				File expFile = new File((String) properties.get("Currency-export"));
				File impFile = new File((String) properties.get("Currency-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CURRENCY", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Payment-export")) {
				properties.put("Payment-export", "C:/OS.pos/Export/payment.xml");
			}
			if(!properties.containsKey("Payment-import")) {
				properties.put("Payment-import", "C:/OS.pos/Import/payment.xml");
			}
			
			if(properties.containsKey("Payment-export") || properties.containsKey("Payment-import")) {

				File expFile = new File((String) properties.get("Payment-export"));
				File impFile = new File((String) properties.get("Payment-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed under PAYMENT. The separate PAYMENTMETHOD entry in the Base supply group
				// uses its own keys, PaymentMethod-export and PaymentMethod-import, so setting
				// Payment-export in a file does not affect it.
				ConfigurationServiceBinder.getInterchangeConfiguration("PAYMENT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the WEBSERVICE entry. A relative value such as exp/webservice.xml from the
			// file is kept as is: getName gives webservice.xml and getParent gives exp, which is
			// passed unresolved as the export base path.
			if(!properties.containsKey("Webservice-export")) {
				properties.put("Webservice-export", "C:/OS.pos/Export/webservice.xml");
			}
			if(!properties.containsKey("Webservice-import")) {
				properties.put("Webservice-import", "C:/OS.pos/Import/webservice.xml");
			}
			
			if(properties.containsKey("Webservice-export") || properties.containsKey("Webservice-import")) {

				File expFile = new File((String) properties.get("Webservice-export"));
				File impFile = new File((String) properties.get("Webservice-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("WEBSERVICE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("ProductGroupType-export")) {
				properties.put("ProductGroupType-export", "C:/OS.pos/Export/productgrouptype.xml");
			}
			if(!properties.containsKey("ProductGroupType-import")) {
				properties.put("ProductGroupType-import", "C:/OS.pos/Import/productgrouptype.xml");
			}
			
			if(properties.containsKey("ProductGroupType-export") || properties.containsKey("ProductGroupType-import")) {

				File expFile = new File((String) properties.get("ProductGroupType-export"));
				File impFile = new File((String) properties.get("ProductGroupType-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// This is the last entry fed by BasicLoadConfig.xml. When the preference names a
				// directory, url and the properties are reset right after this entry.
				// ProductGroupType keys placed in BaseSupplyConfig.xml are then never read.
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTGROUPTYPE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// Second group. The preference is read again rather than reused, and the directory
			// form gets BaseSupplyConfig.xml appended. The fifty-eight entries that follow, from
			// CustomerType to ProductSupplementType, are all fed by this one file.
			url = ProductConfiguration.getDatainterchangeConfiguration();
			if(url == null || url.isEmpty()) {
				url = ProductConfiguration.getSignalConfiguration();
			}
			if(url == null || url.isEmpty() || !url.toLowerCase().endsWith(".xml")) {
				if(!(url == null || url.isEmpty())) {
					if(!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "BaseSupplyConfig.xml";
				} else {
					// Logged once per group, so with both preferences empty the same message
					// appears eleven times in one run.
					log.info("Datainterchange Configuration is not set in preferences! Using configuration from System configuration group DATAINTERCHANGE!");
				}
			}

			// Replacing the object drops every key loaded from the Basic load file, including the
			// fallbacks filled in above.
			properties = new Properties();
			
			if(!(url == null || url.isEmpty())) {
				File file = new File(url);
				// Same existence rule as in the first group. A missing BaseSupplyConfig.xml leaves
				// all fifty-eight entries on fallback paths, while other groups may still find
				// their own files.
				boolean abort = file != null && !file.exists();
				if(!abort) {
					if (log.isInfoEnabled()) {
						log.info("Using configuration file {} to migrate settings to System configuration group DATAINTERCHANGE!", file.getAbsoluteFile());
					}
					// Permissions on BaseSupplyConfig.xml are adjusted on every run that finds it,
					// even though the file is only read here.
					file.setWritable(false, false);
					file.setWritable(true, true);
					FileInputStream fileInput;
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
			}
			
			// This is the CUSTOMERTYPE entry, the first of the Base supply group. Its keys are
			// looked up in the freshly loaded properties, so a CustomerType-export line in
			// BasicLoadConfig.xml has no effect unless both groups resolve to the same .xml file.
			if(!properties.containsKey("CustomerType-export")) {
				properties.put("CustomerType-export", "C:/OS.pos/Export/customertype.xml");
			}
			if(!properties.containsKey("CustomerType-import")) {
				properties.put("CustomerType-import", "C:/OS.pos/Import/customertype.xml");
			}
			
			if(properties.containsKey("CustomerType-export") || properties.containsKey("CustomerType-import")) {

				File expFile = new File((String) properties.get("CustomerType-export"));
				File impFile = new File((String) properties.get("CustomerType-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERTYPE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("CustomerTypeM-export")) {
				properties.put("CustomerTypeM-export", "C:/OS.pos/Export/customertypem.xml");
			}
			if(!properties.containsKey("CustomerTypeM-import")) {
				properties.put("CustomerTypeM-import", "C:/OS.pos/Import/customertypem.xml");
			}
			
			if(properties.containsKey("CustomerTypeM-export") || properties.containsKey("CustomerTypeM-import")) {

				File expFile = new File((String) properties.get("CustomerTypeM-export"));
				File impFile = new File((String) properties.get("CustomerTypeM-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as CUSTOMERTYPEM. The trailing M appears in the keys and in the fallback
				// customertypem.xml alike, so this entry is separate from CUSTOMERTYPE and needs
				// its own keys in the file.
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERTYPEM", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("PaymentMethod-export")) {
				properties.put("PaymentMethod-export", "C:/OS.pos/Export/paymentmethod.xml");
			}
			if(!properties.containsKey("PaymentMethod-import")) {
				properties.put("PaymentMethod-import", "C:/OS.pos/Import/paymentmethod.xml");
			}
			
			if(properties.containsKey("PaymentMethod-export") || properties.containsKey("PaymentMethod-import")) {

				// With the fallback, the export getName yields paymentmethod.xml. If the file
				// gives C:/data/pay.xml instead, the configuration gets pay.xml as the export
				// name, and C:/data is passed as the export base path.
				File expFile = new File((String) properties.get("PaymentMethod-export"));
				File impFile = new File((String) properties.get("PaymentMethod-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PAYMENTMETHOD", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the PRICEGROUPALL entry. It is distinct from PRICEGROUP, which sits in the
			// POS supply group with keys PriceGroup-export and PriceGroup-import and the fallback
			// pricegroup.xml.
			if(!properties.containsKey("PriceGroupAll-export")) {
				properties.put("PriceGroupAll-export", "C:/OS.pos/Export/pricegroupall.xml");
			}
			if(!properties.containsKey("PriceGroupAll-import")) {
				properties.put("PriceGroupAll-import", "C:/OS.pos/Import/pricegroupall.xml");
			}
			
			if(properties.containsKey("PriceGroupAll-export") || properties.containsKey("PriceGroupAll-import")) {

				File expFile = new File((String) properties.get("PriceGroupAll-export"));
				File impFile = new File((String) properties.get("PriceGroupAll-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRICEGROUPALL", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("RebateGroupAll-export")) {
				properties.put("RebateGroupAll-export", "C:/OS.pos/Export/rebategroupall.xml");
			}
			if(!properties.containsKey("RebateGroupAll-import")) {
				properties.put("RebateGroupAll-import", "C:/OS.pos/Import/rebategroupall.xml");
			}
			
			if(properties.containsKey("RebateGroupAll-export") || properties.containsKey("RebateGroupAll-import")) {

				File expFile = new File((String) properties.get("RebateGroupAll-export"));
				File impFile = new File((String) properties.get("RebateGroupAll-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// REBATEGROUPALL uses rebategroupall.xml. Its counterpart REBATEGROUP is
				// configured in the POS supply group from a different file, so overriding one
				// leaves the other on its own values.
				ConfigurationServiceBinder.getInterchangeConfiguration("REBATEGROUPALL", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the WEIGHTSUPPLEMENT entry. A value ending in a separator, such as
			// /data/exp/, names a directory. File drops the trailing slash, so getName gives exp
			// and getParent gives /data, and those are passed on as file name and base path.
			if(!properties.containsKey("WeightSupplement-export")) {
				properties.put("WeightSupplement-export", "C:/OS.pos/Export/weightsupplement.xml");
			}
			if(!properties.containsKey("WeightSupplement-import")) {
				properties.put("WeightSupplement-import", "C:/OS.pos/Import/weightsupplement.xml");
			}
			
			if(properties.containsKey("WeightSupplement-export") || properties.containsKey("WeightSupplement-import")) {

				File expFile = new File((String) properties.get("WeightSupplement-export"));
				File impFile = new File((String) properties.get("WeightSupplement-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("WEIGHTSUPPLEMENT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("ProcessingType-export")) {
				properties.put("ProcessingType-export", "C:/OS.pos/Export/processingtype.xml");
			}
			if(!properties.containsKey("ProcessingType-import")) {
				properties.put("ProcessingType-import", "C:/OS.pos/Import/processingtype.xml");
			}
			
			if(properties.containsKey("ProcessingType-export") || properties.containsKey("ProcessingType-import")) {

				File expFile = new File((String) properties.get("ProcessingType-export"));
				File impFile = new File((String) properties.get("ProcessingType-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as PROCESSINGTYPE. Each side is checked separately, so setting only
				// ProcessingType-export in the file never suppresses the fallback for
				// ProcessingType-import.
				ConfigurationServiceBinder.getInterchangeConfiguration("PROCESSINGTYPE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the PROCESSOR entry, next to PROCESSINGTYPE but with its own keys and its
			// own fallback, processor.xml. The two share nothing here beyond the Base supply file
			// and the common base path keys.
			if(!properties.containsKey("Processor-export")) {
				properties.put("Processor-export", "C:/OS.pos/Export/processor.xml");
			}
			if(!properties.containsKey("Processor-import")) {
				properties.put("Processor-import", "C:/OS.pos/Import/processor.xml");
			}
			
			if(properties.containsKey("Processor-export") || properties.containsKey("Processor-import")) {

				File expFile = new File((String) properties.get("Processor-export"));
				File impFile = new File((String) properties.get("Processor-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PROCESSOR", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Rating-export")) {
				properties.put("Rating-export", "C:/OS.pos/Export/rating.xml");
			}
			if(!properties.containsKey("Rating-import")) {
				properties.put("Rating-import", "C:/OS.pos/Import/rating.xml");
			}
			
			if(properties.containsKey("Rating-export") || properties.containsKey("Rating-import")) {

				File expFile = new File((String) properties.get("Rating-export"));
				File impFile = new File((String) properties.get("Rating-import"));

				// Each entry builds a fresh DataInterchangeConfiguration, so the RATING object is
				// not shared with the entries before or after it. Only the two base path keys are
				// common to all entries.
				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("RATING", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the FEEGROUP entry, with feegroup.xml as the fallback under both the Export
			// and Import directories. A key spelled FeeGroup-Export, with a capital E, is a
			// different key and leaves the fallback in place.
			if(!properties.containsKey("FeeGroup-export")) {
				properties.put("FeeGroup-export", "C:/OS.pos/Export/feegroup.xml");
			}
			if(!properties.containsKey("FeeGroup-import")) {
				properties.put("FeeGroup-import", "C:/OS.pos/Import/feegroup.xml");
			}
			
			if(properties.containsKey("FeeGroup-export") || properties.containsKey("FeeGroup-import")) {

				File expFile = new File((String) properties.get("FeeGroup-export"));
				File impFile = new File((String) properties.get("FeeGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("FEEGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("LicenceType-export")) {
				properties.put("LicenceType-export", "C:/OS.pos/Export/licencetype.xml");
			}
			if(!properties.containsKey("LicenceType-import")) {
				properties.put("LicenceType-import", "C:/OS.pos/Import/licencetype.xml");
			}
			
			if(properties.containsKey("LicenceType-export") || properties.containsKey("LicenceType-import")) {

				File expFile = new File((String) properties.get("LicenceType-export"));
				File impFile = new File((String) properties.get("LicenceType-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as LICENCETYPE, with the British spelling that the key LicenceType-export
				// also uses. An entry keyed LicenseType in the file would not be picked up, and
				// the fallback would apply.
				ConfigurationServiceBinder.getInterchangeConfiguration("LICENCETYPE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// COMPANYADDRESS comes before COMPANY. Calls to ConfigurationServiceBinder happen in
			// the written order, so moving blocks changes the order in which these names reach it.
			if(!properties.containsKey("CompanyAddress-export")) {
				properties.put("CompanyAddress-export", "C:/OS.pos/Export/companyaddress.xml");
			}
			if(!properties.containsKey("CompanyAddress-import")) {
				properties.put("CompanyAddress-import", "C:/OS.pos/Import/companyaddress.xml");
			}
			
			if(properties.containsKey("CompanyAddress-export") || properties.containsKey("CompanyAddress-import")) {

				File expFile = new File((String) properties.get("CompanyAddress-export"));
				File impFile = new File((String) properties.get("CompanyAddress-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("COMPANYADDRESS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Company-export")) {
				properties.put("Company-export", "C:/OS.pos/Export/company.xml");
			}
			if(!properties.containsKey("Company-import")) {
				properties.put("Company-import", "C:/OS.pos/Import/company.xml");
			}
			
			if(properties.containsKey("Company-export") || properties.containsKey("Company-import")) {

				// With fallback paths, expFile names company.xml and its parent is the Export
				// directory. A file value of just company.xml, with no directory, gives a null
				// parent, and that null is passed on as the export base path.
				File expFile = new File((String) properties.get("Company-export"));
				File impFile = new File((String) properties.get("Company-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("COMPANY", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Department-export")) {
				properties.put("Department-export", "C:/OS.pos/Export/department.xml");
			}
			if(!properties.containsKey("Department-import")) {
				properties.put("Department-import", "C:/OS.pos/Import/department.xml");
			}
			
			if(properties.containsKey("Department-export") || properties.containsKey("Department-import")) {

				File expFile = new File((String) properties.get("Department-export"));
				File impFile = new File((String) properties.get("Department-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// This is the DEPARTMENT entry. Nothing in this block checks that the named file
				// or its directory exists; only the configuration file at the top of the group is
				// tested for existence.
				ConfigurationServiceBinder.getInterchangeConfiguration("DEPARTMENT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// DRAWERCOLUMN keys fall back to closecolumn.xml, a file name unrelated to the key.
			// The stored names are therefore closecolumn.xml in both directions unless the file
			// overrides them.
			if(!properties.containsKey("Drawercolumn-export")) {
				properties.put("Drawercolumn-export", "C:/OS.pos/Export/closecolumn.xml");
			}
			if(!properties.containsKey("Drawercolumn-import")) {
				properties.put("Drawercolumn-import", "C:/OS.pos/Import/closecolumn.xml");
			}
			
			if(properties.containsKey("Drawercolumn-export") || properties.containsKey("Drawercolumn-import")) {

				File expFile = new File((String) properties.get("Drawercolumn-export"));
				File impFile = new File((String) properties.get("Drawercolumn-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DRAWERCOLUMN", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Entrance-export")) {
				properties.put("Entrance-export", "C:/OS.pos/Export/entrance.xml");
			}
			if(!properties.containsKey("Entrance-import")) {
				properties.put("Entrance-import", "C:/OS.pos/Import/entrance.xml");
			}
			
			if(properties.containsKey("Entrance-export") || properties.containsKey("Entrance-import")) {

				File expFile = new File((String) properties.get("Entrance-export"));
				File impFile = new File((String) properties.get("Entrance-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// This is the ENTRANCE entry. Paths in the file may use either slash. On Windows,
				// java.io.File turns forward slashes into backslashes, so C:/x/entrance.xml yields
				// C:\x as the export base path.
				ConfigurationServiceBinder.getInterchangeConfiguration("ENTRANCE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the ADVERTISING entry. As in every entry, export and import may point into
			// different directories, because each side's parent is computed from its own key.
			if(!properties.containsKey("Advertising-export")) {
				properties.put("Advertising-export", "C:/OS.pos/Export/advertising.xml");
			}
			if(!properties.containsKey("Advertising-import")) {
				properties.put("Advertising-import", "C:/OS.pos/Import/advertising.xml");
			}
			
			if(properties.containsKey("Advertising-export") || properties.containsKey("Advertising-import")) {

				File expFile = new File((String) properties.get("Advertising-export"));
				File impFile = new File((String) properties.get("Advertising-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("ADVERTISING", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// CASHSCALES falls back to scales.xml, dropping the Cash prefix of its keys. The
			// stored file names are therefore scales.xml, not cashscales.xml.
			if(!properties.containsKey("CashScales-export")) {
				properties.put("CashScales-export", "C:/OS.pos/Export/scales.xml");
			}
			if(!properties.containsKey("CashScales-import")) {
				properties.put("CashScales-import", "C:/OS.pos/Import/scales.xml");
			}
			
			if(properties.containsKey("CashScales-export") || properties.containsKey("CashScales-import")) {

				File expFile = new File((String) properties.get("CashScales-export"));
				File impFile = new File((String) properties.get("CashScales-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CASHSCALES", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("CashPrinter-export")) {
				properties.put("CashPrinter-export", "C:/OS.pos/Export/printer.xml");
			}
			if(!properties.containsKey("CashPrinter-import")) {
				properties.put("CashPrinter-import", "C:/OS.pos/Import/printer.xml");
			}
			
			if(properties.containsKey("CashPrinter-export") || properties.containsKey("CashPrinter-import")) {

				File expFile = new File((String) properties.get("CashPrinter-export"));
				File impFile = new File((String) properties.get("CashPrinter-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// CASHPRINTER likewise stores printer.xml by fallback, without the Cash prefix of
				// its keys. That name is what getName returns and what the configuration object
				// receives.
				ConfigurationServiceBinder.getInterchangeConfiguration("CASHPRINTER", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Cashier-export")) {
				properties.put("Cashier-export", "C:/OS.pos/Export/cashier.xml");
			}
			if(!properties.containsKey("Cashier-import")) {
				properties.put("Cashier-import", "C:/OS.pos/Import/cashier.xml");
			}
			
			if(properties.containsKey("Cashier-export") || properties.containsKey("Cashier-import")) {

				// The export name is cashier.xml. If only Cashier-export is overridden, to
				// F:/cash/c.xml, F:/cash is passed as the export base path for this entry, while
				// the import side still resolves to the Import directory.
				File expFile = new File((String) properties.get("Cashier-export"));
				File impFile = new File((String) properties.get("Cashier-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CASHIER", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the USERS entry, with key prefix Users and fallback users.xml in both
			// directions. Its block size of 5000 is the same as every other entry's; no entry here
			// sets a different value.
			if(!properties.containsKey("Users-export")) {
				properties.put("Users-export", "C:/OS.pos/Export/users.xml");
			}
			if(!properties.containsKey("Users-import")) {
				properties.put("Users-import", "C:/OS.pos/Import/users.xml");
			}
			
			if(properties.containsKey("Users-export") || properties.containsKey("Users-import")) {

				File expFile = new File((String) properties.get("Users-export"));
				File impFile = new File((String) properties.get("Users-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("USERS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// CASHCUSTOMER falls back to the plural cashcustomers.xml, while the key stays
			// singular. Only CashCustomer-export and CashCustomer-import are consulted.
			if(!properties.containsKey("CashCustomer-export")) {
				properties.put("CashCustomer-export", "C:/OS.pos/Export/cashcustomers.xml");
			}
			if(!properties.containsKey("CashCustomer-import")) {
				properties.put("CashCustomer-import", "C:/OS.pos/Import/cashcustomers.xml");
			}
			
			if(properties.containsKey("CashCustomer-export") || properties.containsKey("CashCustomer-import")) {

				File expFile = new File((String) properties.get("CashCustomer-export"));
				File impFile = new File((String) properties.get("CashCustomer-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CASHCUSTOMER", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("CashCustomerUpd-export")) {
				properties.put("CashCustomerUpd-export", "C:/OS.pos/Export/cashcustomerupd.xml");
			}
			if(!properties.containsKey("CashCustomerUpd-import")) {
				properties.put("CashCustomerUpd-import", "C:/OS.pos/Import/cashcustomerupd.xml");
			}
			
			if(properties.containsKey("CashCustomerUpd-export") || properties.containsKey("CashCustomerUpd-import")) {

				File expFile = new File((String) properties.get("CashCustomerUpd-export"));
				File impFile = new File((String) properties.get("CashCustomerUpd-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// CASHCUSTOMERUPD is a separate entry from CASHCUSTOMER, with fallback
				// cashcustomerupd.xml. Giving both entries the same file path in the configuration
				// file is accepted, since nothing here compares entries with each other.
				ConfigurationServiceBinder.getInterchangeConfiguration("CASHCUSTOMERUPD", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// STOREGROUPALL falls back to storegroup2.xml, a number that does not appear in its
			// key. STOREGROUP3, STOREGROUP5 and STOREGROUP9 below use numbers that match their
			// keys.
			if(!properties.containsKey("StoreGroupAll-export")) {
				properties.put("StoreGroupAll-export", "C:/OS.pos/Export/storegroup2.xml");
			}
			if(!properties.containsKey("StoreGroupAll-import")) {
				properties.put("StoreGroupAll-import", "C:/OS.pos/Import/storegroup2.xml");
			}
			
			if(properties.containsKey("StoreGroupAll-export") || properties.containsKey("StoreGroupAll-import")) {

				File expFile = new File((String) properties.get("StoreGroupAll-export"));
				File impFile = new File((String) properties.get("StoreGroupAll-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("STOREGROUPALL", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("StoreGroup3-export")) {
				properties.put("StoreGroup3-export", "C:/OS.pos/Export/storegroup3.xml");
			}
			if(!properties.containsKey("StoreGroup3-import")) {
				properties.put("StoreGroup3-import", "C:/OS.pos/Import/storegroup3.xml");
			}
			
			if(properties.containsKey("StoreGroup3-export") || properties.containsKey("StoreGroup3-import")) {

				// The numbered store group entries are independent. Overriding the StoreGroup3
				// keys leaves groups 5 and 9 on their own values or fallbacks.
				File expFile = new File((String) properties.get("StoreGroup3-export"));
				File impFile = new File((String) properties.get("StoreGroup3-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("STOREGROUP3", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("StoreGroup5-export")) {
				properties.put("StoreGroup5-export", "C:/OS.pos/Export/storegroup5.xml");
			}
			if(!properties.containsKey("StoreGroup5-import")) {
				properties.put("StoreGroup5-import", "C:/OS.pos/Import/storegroup5.xml");
			}
			
			if(properties.containsKey("StoreGroup5-export") || properties.containsKey("StoreGroup5-import")) {

				File expFile = new File((String) properties.get("StoreGroup5-export"));
				File impFile = new File((String) properties.get("StoreGroup5-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed under STOREGROUP5. The digit is part of the name, and upper-casing the
				// key prefix leaves it unchanged.
				ConfigurationServiceBinder.getInterchangeConfiguration("STOREGROUP5", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the STOREGROUP9 entry. The fallback Export and Import directories are the
			// same for every store group, so their base path calls pass identical values.
			if(!properties.containsKey("StoreGroup9-export")) {
				properties.put("StoreGroup9-export", "C:/OS.pos/Export/storegroup9.xml");
			}
			if(!properties.containsKey("StoreGroup9-import")) {
				properties.put("StoreGroup9-import", "C:/OS.pos/Import/storegroup9.xml");
			}
			
			if(properties.containsKey("StoreGroup9-export") || properties.containsKey("StoreGroup9-import")) {

				File expFile = new File((String) properties.get("StoreGroup9-export"));
				File impFile = new File((String) properties.get("StoreGroup9-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("STOREGROUP9", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Stores-export")) {
				properties.put("Stores-export", "C:/OS.pos/Export/stores.xml");
			}
			if(!properties.containsKey("Stores-import")) {
				properties.put("Stores-import", "C:/OS.pos/Import/stores.xml");
			}
			
			if(properties.containsKey("Stores-export") || properties.containsKey("Stores-import")) {

				// This is the STORES entry, with fallback stores.xml. Its plural key Stores is
				// unrelated to the StoreGroup keys above apart from the name.
				File expFile = new File((String) properties.get("Stores-export"));
				File impFile = new File((String) properties.get("Stores-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("STORES", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("PluGroup-export")) {
				properties.put("PluGroup-export", "C:/OS.pos/Export/plugroup.xml");
			}
			if(!properties.containsKey("PluGroup-import")) {
				properties.put("PluGroup-import", "C:/OS.pos/Import/plugroup.xml");
			}
			
			if(properties.containsKey("PluGroup-export") || properties.containsKey("PluGroup-import")) {

				File expFile = new File((String) properties.get("PluGroup-export"));
				File impFile = new File((String) properties.get("PluGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// This is the PLUGROUP entry. PLU itself is configured later, in the POS supply
				// group, so when the preference is a directory, the group and PLU read their paths
				// from different configuration files.
				ConfigurationServiceBinder.getInterchangeConfiguration("PLUGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the TAX entry, with fallback tax.xml. A file value with another extension,
			// say tax.csv, is accepted as is; only the configuration file path is ever tested for
			// .xml.
			if(!properties.containsKey("Tax-export")) {
				properties.put("Tax-export", "C:/OS.pos/Export/tax.xml");
			}
			if(!properties.containsKey("Tax-import")) {
				properties.put("Tax-import", "C:/OS.pos/Import/tax.xml");
			}
			
			if(properties.containsKey("Tax-export") || properties.containsKey("Tax-import")) {

				File expFile = new File((String) properties.get("Tax-export"));
				File impFile = new File((String) properties.get("Tax-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("TAX", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Terminal-export")) {
				properties.put("Terminal-export", "C:/OS.pos/Export/terminal.xml");
			}
			if(!properties.containsKey("Terminal-import")) {
				properties.put("Terminal-import", "C:/OS.pos/Import/terminal.xml");
			}
			
			if(properties.containsKey("Terminal-export") || properties.containsKey("Terminal-import")) {

				// This is the TERMINAL entry. Its File objects only split the strings into name
				// and parent; getName and getParent do not touch the file system.
				File expFile = new File((String) properties.get("Terminal-export"));
				File impFile = new File((String) properties.get("Terminal-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("TERMINAL", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Register-export")) {
				properties.put("Register-export", "C:/OS.pos/Export/register.xml");
			}
			if(!properties.containsKey("Register-import")) {
				properties.put("Register-import", "C:/OS.pos/Import/register.xml");
			}
			
			if(properties.containsKey("Register-export") || properties.containsKey("Register-import")) {

				File expFile = new File((String) properties.get("Register-export"));
				File impFile = new File((String) properties.get("Register-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// If ConfigurationServiceBinder throws one of the four caught exception types
				// here, REGISTER and every entry after it, in all later groups, are skipped.
				ConfigurationServiceBinder.getInterchangeConfiguration("REGISTER", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the DRAWERS entry. LINKEDDRAWERS, two entries later, has its own keys and
			// its own fallback, linkeddrawers.xml, so the two share a path only if the file sets
			// them equal.
			if(!properties.containsKey("Drawers-export")) {
				properties.put("Drawers-export", "C:/OS.pos/Export/drawers.xml");
			}
			if(!properties.containsKey("Drawers-import")) {
				properties.put("Drawers-import", "C:/OS.pos/Import/drawers.xml");
			}
			
			if(properties.containsKey("Drawers-export") || properties.containsKey("Drawers-import")) {

				File expFile = new File((String) properties.get("Drawers-export"));
				File impFile = new File((String) properties.get("Drawers-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DRAWERS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// COUNTRY falls back to the plural countries.xml, while the key stays Country-export.
			// The configuration object therefore stores countries.xml as both the export and the
			// import file name.
			if(!properties.containsKey("Country-export")) {
				properties.put("Country-export", "C:/OS.pos/Export/countries.xml");
			}
			if(!properties.containsKey("Country-import")) {
				properties.put("Country-import", "C:/OS.pos/Import/countries.xml");
			}
			
			if(properties.containsKey("Country-export") || properties.containsKey("Country-import")) {

				File expFile = new File((String) properties.get("Country-export"));
				File impFile = new File((String) properties.get("Country-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("COUNTRY", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("LinkedDrawers-export")) {
				properties.put("LinkedDrawers-export", "C:/OS.pos/Export/linkeddrawers.xml");
			}
			if(!properties.containsKey("LinkedDrawers-import")) {
				properties.put("LinkedDrawers-import", "C:/OS.pos/Import/linkeddrawers.xml");
			}
			
			if(properties.containsKey("LinkedDrawers-export") || properties.containsKey("LinkedDrawers-import")) {

				File expFile = new File((String) properties.get("LinkedDrawers-export"));
				File impFile = new File((String) properties.get("LinkedDrawers-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as LINKEDDRAWERS. Coming after DRAWERS reflects only the written order of
				// this method, which is also the order in which the binder receives the names.
				ConfigurationServiceBinder.getInterchangeConfiguration("LINKEDDRAWERS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// MANDATORYSUPPLEMENTGROUP comes before MANDATORYSUPPLEMENT. By fallback, both sit in
			// the same directories, as mandatorysupplementgroup.xml and mandatorysupplement.xml.
			if(!properties.containsKey("MandatorySupplementGroup-export")) {
				properties.put("MandatorySupplementGroup-export", "C:/OS.pos/Export/mandatorysupplementgroup.xml");
			}
			if(!properties.containsKey("MandatorySupplementGroup-import")) {
				properties.put("MandatorySupplementGroup-import", "C:/OS.pos/Import/mandatorysupplementgroup.xml");
			}
			
			if(properties.containsKey("MandatorySupplementGroup-export") || properties.containsKey("MandatorySupplementGroup-import")) {

				File expFile = new File((String) properties.get("MandatorySupplementGroup-export"));
				File impFile = new File((String) properties.get("MandatorySupplementGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("MANDATORYSUPPLEMENTGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("MandatorySupplement-export")) {
				properties.put("MandatorySupplement-export", "C:/OS.pos/Export/mandatorysupplement.xml");
			}
			if(!properties.containsKey("MandatorySupplement-import")) {
				properties.put("MandatorySupplement-import", "C:/OS.pos/Import/mandatorysupplement.xml");
			}
			
			if(properties.containsKey("MandatorySupplement-export") || properties.containsKey("MandatorySupplement-import")) {

				// Because the group entry came just before, a file that overrides only the
				// MandatorySupplementGroup keys leaves this entry on mandatorysupplement.xml under
				// the fallback directories.
				File expFile = new File((String) properties.get("MandatorySupplement-export"));
				File impFile = new File((String) properties.get("MandatorySupplement-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("MANDATORYSUPPLEMENT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// CASHSLIPPARAMETER is read from the Base supply file. CASHSLIP itself belongs to the
			// POS unload group at the end of the method, with keys CashSlip-export and
			// CashSlip-import and the fallback cashdata.xml.
			if(!properties.containsKey("CashSlipParameter-export")) {
				properties.put("CashSlipParameter-export", "C:/OS.pos/Export/cashslipparameter.xml");
			}
			if(!properties.containsKey("CashSlipParameter-import")) {
				properties.put("CashSlipParameter-import", "C:/OS.pos/Import/cashslipparameter.xml");
			}
			
			if(properties.containsKey("CashSlipParameter-export") || properties.containsKey("CashSlipParameter-import")) {

				File expFile = new File((String) properties.get("CashSlipParameter-export"));
				File impFile = new File((String) properties.get("CashSlipParameter-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CASHSLIPPARAMETER", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("SelectionType-export")) {
				properties.put("SelectionType-export", "C:/OS.pos/Export/selectiontype.xml");
			}
			if(!properties.containsKey("SelectionType-import")) {
				properties.put("SelectionType-import", "C:/OS.pos/Import/selectiontype.xml");
			}
			
			if(properties.containsKey("SelectionType-export") || properties.containsKey("SelectionType-import")) {

				// This is the SELECTIONTYPE entry. An import path given as G:/sel/in.xml produces
				// in.xml as the import name and G:/sel as the import base path, while export keeps
				// selectiontype.xml.
				File expFile = new File((String) properties.get("SelectionType-export"));
				File impFile = new File((String) properties.get("SelectionType-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("SELECTIONTYPE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("SelectionTypeItem-export")) {
				properties.put("SelectionTypeItem-export", "C:/OS.pos/Export/selectiontypeitem.xml");
			}
			if(!properties.containsKey("SelectionTypeItem-import")) {
				properties.put("SelectionTypeItem-import", "C:/OS.pos/Import/selectiontypeitem.xml");
			}
			
			if(properties.containsKey("SelectionTypeItem-export") || properties.containsKey("SelectionTypeItem-import")) {

				File expFile = new File((String) properties.get("SelectionTypeItem-export"));
				File impFile = new File((String) properties.get("SelectionTypeItem-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as SELECTIONTYPEITEM. The related DELSELTYPEITEM entry in the POS supply
				// group uses the shortened key DelSelTypeItem, so the two cannot share a key.
				ConfigurationServiceBinder.getInterchangeConfiguration("SELECTIONTYPEITEM", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the CHANGEREASON entry. The key prefix ChangeReason becomes CHANGEREASON,
			// and both fallbacks are changereason.xml under the fixed Export and Import
			// directories.
			if(!properties.containsKey("ChangeReason-export")) {
				properties.put("ChangeReason-export", "C:/OS.pos/Export/changereason.xml");
			}
			if(!properties.containsKey("ChangeReason-import")) {
				properties.put("ChangeReason-import", "C:/OS.pos/Import/changereason.xml");
			}
			
			if(properties.containsKey("ChangeReason-export") || properties.containsKey("ChangeReason-import")) {

				File expFile = new File((String) properties.get("ChangeReason-export"));
				File impFile = new File((String) properties.get("ChangeReason-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CHANGEREASON", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("PriceType-export")) {
				properties.put("PriceType-export", "C:/OS.pos/Export/pricetype.xml");
			}
			if(!properties.containsKey("PriceType-import")) {
				properties.put("PriceType-import", "C:/OS.pos/Import/pricetype.xml");
			}
			
			if(properties.containsKey("PriceType-export") || properties.containsKey("PriceType-import")) {

				// This is the PRICETYPE entry. The export and import values are cast to String;
				// values read by loadFromXML or put by the lines above are always strings.
				File expFile = new File((String) properties.get("PriceType-export"));
				File impFile = new File((String) properties.get("PriceType-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRICETYPE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("ReasonSelection-export")) {
				properties.put("ReasonSelection-export", "C:/OS.pos/Export/reasonselection.xml");
			}
			if(!properties.containsKey("ReasonSelection-import")) {
				properties.put("ReasonSelection-import", "C:/OS.pos/Import/reasonselection.xml");
			}
			
			if(properties.containsKey("ReasonSelection-export") || properties.containsKey("ReasonSelection-import")) {

				File expFile = new File((String) properties.get("ReasonSelection-export"));
				File impFile = new File((String) properties.get("ReasonSelection-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as REASONSELECTION. Like the other selection entries, it relies only on
				// keys in BaseSupplyConfig.xml or on its fallbacks.
				ConfigurationServiceBinder.getInterchangeConfiguration("REASONSELECTION", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the DESCRIPTIONSELECTION entry. Its long key DescriptionSelection-export
			// must be written exactly in the XML entry element, because Properties matches keys
			// character for character.
			if(!properties.containsKey("DescriptionSelection-export")) {
				properties.put("DescriptionSelection-export", "C:/OS.pos/Export/descriptionselection.xml");
			}
			if(!properties.containsKey("DescriptionSelection-import")) {
				properties.put("DescriptionSelection-import", "C:/OS.pos/Import/descriptionselection.xml");
			}
			
			if(properties.containsKey("DescriptionSelection-export") || properties.containsKey("DescriptionSelection-import")) {

				File expFile = new File((String) properties.get("DescriptionSelection-export"));
				File impFile = new File((String) properties.get("DescriptionSelection-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DESCRIPTIONSELECTION", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Product-export")) {
				properties.put("Product-export", "C:/OS.pos/Export/product.xml");
			}
			if(!properties.containsKey("Product-import")) {
				properties.put("Product-import", "C:/OS.pos/Import/product.xml");
			}
			
			if(properties.containsKey("Product-export") || properties.containsKey("Product-import")) {

				// This is the singular PRODUCT entry, with fallback product.xml. The plural
				// PRODUCTS entry in the POS supply group falls back to products.xml and is
				// configured independently.
				File expFile = new File((String) properties.get("Product-export"));
				File impFile = new File((String) properties.get("Product-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("PosSuppType-export")) {
				properties.put("PosSuppType-export", "C:/OS.pos/Export/possupptype.xml");
			}
			if(!properties.containsKey("PosSuppType-import")) {
				properties.put("PosSuppType-import", "C:/OS.pos/Import/possupptype.xml");
			}
			
			if(properties.containsKey("PosSuppType-export") || properties.containsKey("PosSuppType-import")) {

				File expFile = new File((String) properties.get("PosSuppType-export"));
				File impFile = new File((String) properties.get("PosSuppType-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as POSSUPPTYPE, built from key prefix PosSuppType. Both fallbacks are
				// possupptype.xml, the key lower-cased.
				ConfigurationServiceBinder.getInterchangeConfiguration("POSSUPPTYPE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// SYSTEMPRODUCTTYPE keys use a lower-case p in Systemproduct, while the next entry
			// uses SystemProduct with a capital P. Copying one key pattern to the other would make
			// the lookup miss.
			if(!properties.containsKey("SystemproductType-export")) {
				properties.put("SystemproductType-export", "C:/OS.pos/Export/systemproducttype.xml");
			}
			if(!properties.containsKey("SystemproductType-import")) {
				properties.put("SystemproductType-import", "C:/OS.pos/Import/systemproducttype.xml");
			}
			
			if(properties.containsKey("SystemproductType-export") || properties.containsKey("SystemproductType-import")) {

				File expFile = new File((String) properties.get("SystemproductType-export"));
				File impFile = new File((String) properties.get("SystemproductType-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("SYSTEMPRODUCTTYPE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("SystemProduct-export")) {
				properties.put("SystemProduct-export", "C:/OS.pos/Export/systemproduct.xml");
			}
			if(!properties.containsKey("SystemProduct-import")) {
				properties.put("SystemProduct-import", "C:/OS.pos/Import/systemproduct.xml");
			}
			
			if(properties.containsKey("SystemProduct-export") || properties.containsKey("SystemProduct-import")) {

				// This is the SYSTEMPRODUCT entry. With fallback paths, getName returns
				// systemproduct.xml on both sides, and the Export and Import directories become
				// the base paths.
				File expFile = new File((String) properties.get("SystemProduct-export"));
				File impFile = new File((String) properties.get("SystemProduct-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("SYSTEMPRODUCT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("CustomerGroupAll-export")) {
				properties.put("CustomerGroupAll-export", "C:/OS.pos/Export/customergroupall.xml");
			}
			if(!properties.containsKey("CustomerGroupAll-import")) {
				properties.put("CustomerGroupAll-import", "C:/OS.pos/Import/customergroupall.xml");
			}
			
			if(properties.containsKey("CustomerGroupAll-export") || properties.containsKey("CustomerGroupAll-import")) {

				File expFile = new File((String) properties.get("CustomerGroupAll-export"));
				File impFile = new File((String) properties.get("CustomerGroupAll-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as CUSTOMERGROUPALL. CUSTOMERGROUP and CUSTOMERGROUPCC follow, and
				// CUSTOMERGROUP2 comes in the POS supply group; each has its own keys and its own
				// fallback file.
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERGROUPALL", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the CUSTOMERGROUP entry. If the file maps its export to a directory name
			// such as /data/cg, getName gives cg and getParent gives /data, and those are passed
			// on unchanged.
			if(!properties.containsKey("CustomerGroup-export")) {
				properties.put("CustomerGroup-export", "C:/OS.pos/Export/customergroup.xml");
			}
			if(!properties.containsKey("CustomerGroup-import")) {
				properties.put("CustomerGroup-import", "C:/OS.pos/Import/customergroup.xml");
			}
			
			if(properties.containsKey("CustomerGroup-export") || properties.containsKey("CustomerGroup-import")) {

				File expFile = new File((String) properties.get("CustomerGroup-export"));
				File impFile = new File((String) properties.get("CustomerGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("CustomerGroupcc-export")) {
				properties.put("CustomerGroupcc-export", "C:/OS.pos/Export/customergroupcc.xml");
			}
			if(!properties.containsKey("CustomerGroupcc-import")) {
				properties.put("CustomerGroupcc-import", "C:/OS.pos/Import/customergroupcc.xml");
			}
			
			if(properties.containsKey("CustomerGroupcc-export") || properties.containsKey("CustomerGroupcc-import")) {

				// This is the CUSTOMERGROUPCC entry. The lower-case cc is kept in the key and in
				// the fallback customergroupcc.xml, and becomes CC only in the name passed to the
				// binder.
				File expFile = new File((String) properties.get("CustomerGroupcc-export"));
				File impFile = new File((String) properties.get("CustomerGroupcc-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERGROUPCC", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("BSImports-export")) {
				properties.put("BSImports-export", "C:/OS.pos/Export/BSImports.xml");
			}
			if(!properties.containsKey("BSImports-import")) {
				properties.put("BSImports-import", "C:/OS.pos/Import/BSImports.xml");
			}
			
			if(properties.containsKey("BSImports-export") || properties.containsKey("BSImports-import")) {

				File expFile = new File((String) properties.get("BSImports-export"));
				File impFile = new File((String) properties.get("BSImports-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as BSIMPORTS. BLIMPORTS was handled in the Basic load group and PSIMPORTS
				// opens the POS supply group, so each of these entries reads its own group's file.
				ConfigurationServiceBinder.getInterchangeConfiguration("BSIMPORTS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the REBATEPRODUCT entry, with fallback rebateproduct.xml, followed by the
			// rebate bundle and rebate value entries.
			if(!properties.containsKey("RebateProduct-export")) {
				properties.put("RebateProduct-export", "C:/OS.pos/Export/rebateproduct.xml");
			}
			if(!properties.containsKey("RebateProduct-import")) {
				properties.put("RebateProduct-import", "C:/OS.pos/Import/rebateproduct.xml");
			}
			
			if(properties.containsKey("RebateProduct-export") || properties.containsKey("RebateProduct-import")) {

				File expFile = new File((String) properties.get("RebateProduct-export"));
				File impFile = new File((String) properties.get("RebateProduct-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("REBATEPRODUCT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("RebateBundle-export")) {
				properties.put("RebateBundle-export", "C:/OS.pos/Export/rebatebundle.xml");
			}
			if(!properties.containsKey("RebateBundle-import")) {
				properties.put("RebateBundle-import", "C:/OS.pos/Import/rebatebundle.xml");
			}
			
			if(properties.containsKey("RebateBundle-export") || properties.containsKey("RebateBundle-import")) {

				// This is the REBATEBUNDLE entry. The DataInterchangeConfiguration built here is
				// handed off at once, and nothing after the call touches it again.
				File expFile = new File((String) properties.get("RebateBundle-export"));
				File impFile = new File((String) properties.get("RebateBundle-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("REBATEBUNDLE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("RebateValue-export")) {
				properties.put("RebateValue-export", "C:/OS.pos/Export/rebatevalue.xml");
			}
			if(!properties.containsKey("RebateValue-import")) {
				properties.put("RebateValue-import", "C:/OS.pos/Import/rebatevalue.xml");
			}
			
			if(properties.containsKey("RebateValue-export") || properties.containsKey("RebateValue-import")) {

				File expFile = new File((String) properties.get("RebateValue-export"));
				File impFile = new File((String) properties.get("RebateValue-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as REBATEVALUE, with fallback rebatevalue.xml in both directions.
				ConfigurationServiceBinder.getInterchangeConfiguration("REBATEVALUE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the CUSTOMERGROUPTYPE entry. Its keys are CustomerGroupType-export and
			// CustomerGroupType-import, distinct from CustomerType, which opened this group.
			if(!properties.containsKey("CustomerGroupType-export")) {
				properties.put("CustomerGroupType-export", "C:/OS.pos/Export/customergrouptype.xml");
			}
			if(!properties.containsKey("CustomerGroupType-import")) {
				properties.put("CustomerGroupType-import", "C:/OS.pos/Import/customergrouptype.xml");
			}
			
			if(properties.containsKey("CustomerGroupType-export") || properties.containsKey("CustomerGroupType-import")) {

				File expFile = new File((String) properties.get("CustomerGroupType-export"));
				File impFile = new File((String) properties.get("CustomerGroupType-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERGROUPTYPE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("CustomerMultiGroupAll-export")) {
				properties.put("CustomerMultiGroupAll-export", "C:/OS.pos/Export/customermultigroupall.xml");
			}
			if(!properties.containsKey("CustomerMultiGroupAll-import")) {
				properties.put("CustomerMultiGroupAll-import", "C:/OS.pos/Import/customermultigroupall.xml");
			}
			
			if(properties.containsKey("CustomerMultiGroupAll-export") || properties.containsKey("CustomerMultiGroupAll-import")) {

				// Passed as CUSTOMERMULTIGROUPALL. CUSTOMERMULTIGROUP and CUSTOMERMULTIGROUPHED
				// are configured in the POS supply group from another file when the preference is
				// a directory.
				File expFile = new File((String) properties.get("CustomerMultiGroupAll-export"));
				File impFile = new File((String) properties.get("CustomerMultiGroupAll-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERMULTIGROUPALL", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("ProductSupplementType-export")) {
				properties.put("ProductSupplementType-export", "C:/OS.pos/Export/productsupplementtype.xml");
			}
			if(!properties.containsKey("ProductSupplementType-import")) {
				properties.put("ProductSupplementType-import", "C:/OS.pos/Import/productsupplementtype.xml");
			}
			
			if(properties.containsKey("ProductSupplementType-export") || properties.containsKey("ProductSupplementType-import")) {

				File expFile = new File((String) properties.get("ProductSupplementType-export"));
				File impFile = new File((String) properties.get("ProductSupplementType-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// This is the last entry of the Base supply group. After it, url is resolved again
				// and the properties are replaced for the POS supply group.
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTSUPPLEMENTTYPE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// Third group. The directory form gets PosSupplyConfig.xml appended. The sixty-nine
			// entries that follow, from PSImports to PromotionParticipants, are all fed by this
			// file.
			url = ProductConfiguration.getDatainterchangeConfiguration();
			if(url == null || url.isEmpty()) {
				url = ProductConfiguration.getSignalConfiguration();
			}
			if(url == null || url.isEmpty() || !url.toLowerCase().endsWith(".xml")) {
				if(!(url == null || url.isEmpty())) {
					if(!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "PosSupplyConfig.xml";
				} else {
					log.info("Datainterchange Configuration is not set in preferences! Using configuration from System configuration group DATAINTERCHANGE!");
				}
			}

			// The new object starts empty, so none of the fifty-eight Base supply keys or their
			// fallbacks carry over.
			properties = new Properties();
			
			if(!(url == null || url.isEmpty())) {
				File file = new File(url);
				// As in earlier groups, a missing PosSupplyConfig.xml is skipped silently, and
				// every one of the sixty-nine entries uses its fallback paths.
				boolean abort = file != null && !file.exists();
				if(!abort) {
					if (log.isInfoEnabled()) {
						log.info("Using configuration file {} to migrate settings to System configuration group DATAINTERCHANGE!", file.getAbsoluteFile());
					}
					file.setWritable(false, false);
					file.setWritable(true, true);
					FileInputStream fileInput;
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
				
			}
			
			// This is the PSIMPORTS entry, first of the POS supply group, with fallback
			// PSImports.xml. The mixed-case file name is kept exactly, since getName does not
			// change case.
			if(!properties.containsKey("PSImports-export")) {
				properties.put("PSImports-export", "C:/OS.pos/Export/PSImports.xml");
			}
			if(!properties.containsKey("PSImports-import")) {
				properties.put("PSImports-import", "C:/OS.pos/Import/PSImports.xml");
			}
			
			if(properties.containsKey("PSImports-export") || properties.containsKey("PSImports-import")) {

				File expFile = new File((String) properties.get("PSImports-export"));
				File impFile = new File((String) properties.get("PSImports-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PSIMPORTS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("CustomerGroup2-export")) {
				properties.put("CustomerGroup2-export", "C:/OS.pos/Export/customergroup2.xml");
			}
			if(!properties.containsKey("CustomerGroup2-import")) {
				properties.put("CustomerGroup2-import", "C:/OS.pos/Import/customergroup2.xml");
			}
			
			if(properties.containsKey("CustomerGroup2-export") || properties.containsKey("CustomerGroup2-import")) {

				// This is the CUSTOMERGROUP2 entry. The digit separates it from CUSTOMERGROUP in
				// the Base supply group, and its fallback customergroup2.xml follows the key.
				File expFile = new File((String) properties.get("CustomerGroup2-export"));
				File impFile = new File((String) properties.get("CustomerGroup2-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERGROUP2", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// The four numbered product group entries start here. ProductGroup1 through
			// ProductGroup4 each have their own pair of keys and fallback files numbered to match.
			if(!properties.containsKey("ProductGroup1-export")) {
				properties.put("ProductGroup1-export", "C:/OS.pos/Export/productgroup1.xml");
			}
			if(!properties.containsKey("ProductGroup1-import")) {
				properties.put("ProductGroup1-import", "C:/OS.pos/Import/productgroup1.xml");
			}
			
			if(properties.containsKey("ProductGroup1-export") || properties.containsKey("ProductGroup1-import")) {

				File expFile = new File((String) properties.get("ProductGroup1-export"));
				File impFile = new File((String) properties.get("ProductGroup1-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTGROUP1", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("ProductGroup2-export")) {
				properties.put("ProductGroup2-export", "C:/OS.pos/Export/productgroup2.xml");
			}
			if(!properties.containsKey("ProductGroup2-import")) {
				properties.put("ProductGroup2-import", "C:/OS.pos/Import/productgroup2.xml");
			}
			
			if(properties.containsKey("ProductGroup2-export") || properties.containsKey("ProductGroup2-import")) {

				// This is ProductGroup2. If the file gives only ProductGroup2-export, as
				// H:/pg/two.xml, the export base path passed is H:/pg, while the import side keeps
				// productgroup2.xml under the Import directory.
				File expFile = new File((String) properties.get("ProductGroup2-export"));
				File impFile = new File((String) properties.get("ProductGroup2-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTGROUP2", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("ProductGroup3-export")) {
				properties.put("ProductGroup3-export", "C:/OS.pos/Export/productgroup3.xml");
			}
			if(!properties.containsKey("ProductGroup3-import")) {
				properties.put("ProductGroup3-import", "C:/OS.pos/Import/productgroup3.xml");
			}
			
			if(properties.containsKey("ProductGroup3-export") || properties.containsKey("ProductGroup3-import")) {

				File expFile = new File((String) properties.get("ProductGroup3-export"));
				File impFile = new File((String) properties.get("ProductGroup3-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as PRODUCTGROUP3. No code links the numbered groups, so they may point
				// into entirely different directories.
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTGROUP3", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the PRODUCTGROUP4 entry, last of the numbered product groups, with fallback
			// productgroup4.xml.
			if(!properties.containsKey("ProductGroup4-export")) {
				properties.put("ProductGroup4-export", "C:/OS.pos/Export/productgroup4.xml");
			}
			if(!properties.containsKey("ProductGroup4-import")) {
				properties.put("ProductGroup4-import", "C:/OS.pos/Import/productgroup4.xml");
			}
			
			if(properties.containsKey("ProductGroup4-export") || properties.containsKey("ProductGroup4-import")) {

				File expFile = new File((String) properties.get("ProductGroup4-export"));
				File impFile = new File((String) properties.get("ProductGroup4-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTGROUP4", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the GROUPREBATE entry. GENERALREBATE follows with its own keys,
			// GeneralRebate-export and GeneralRebate-import, and its own fallback,
			// generalrebate.xml.
			if(!properties.containsKey("GroupRebate-export")) {
				properties.put("GroupRebate-export", "C:/OS.pos/Export/grouprebate.xml");
			}
			if(!properties.containsKey("GroupRebate-import")) {
				properties.put("GroupRebate-import", "C:/OS.pos/Import/grouprebate.xml");
			}
			
			if(properties.containsKey("GroupRebate-export") || properties.containsKey("GroupRebate-import")) {

				File expFile = new File((String) properties.get("GroupRebate-export"));
				File impFile = new File((String) properties.get("GroupRebate-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("GROUPREBATE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("GeneralRebate-export")) {
				properties.put("GeneralRebate-export", "C:/OS.pos/Export/generalrebate.xml");
			}
			if(!properties.containsKey("GeneralRebate-import")) {
				properties.put("GeneralRebate-import", "C:/OS.pos/Import/generalrebate.xml");
			}
			
			if(properties.containsKey("GeneralRebate-export") || properties.containsKey("GeneralRebate-import")) {

				File expFile = new File((String) properties.get("GeneralRebate-export"));
				File impFile = new File((String) properties.get("GeneralRebate-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as GENERALREBATE. Its fallback file generalrebate.xml sits next to
				// grouprebate.xml in the fixed Export and Import directories.
				ConfigurationServiceBinder.getInterchangeConfiguration("GENERALREBATE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the FREIGHTFEE entry, with fallback freightfee.xml. It is unrelated to
			// FEEGROUP in the Base supply group, which uses different keys.
			if(!properties.containsKey("FreightFee-export")) {
				properties.put("FreightFee-export", "C:/OS.pos/Export/freightfee.xml");
			}
			if(!properties.containsKey("FreightFee-import")) {
				properties.put("FreightFee-import", "C:/OS.pos/Import/freightfee.xml");
			}
			
			if(properties.containsKey("FreightFee-export") || properties.containsKey("FreightFee-import")) {

				File expFile = new File((String) properties.get("FreightFee-export"));
				File impFile = new File((String) properties.get("FreightFee-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("FREIGHTFEE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("ProductClass-export")) {
				properties.put("ProductClass-export", "C:/OS.pos/Export/productclass.xml");
			}
			if(!properties.containsKey("ProductClass-import")) {
				properties.put("ProductClass-import", "C:/OS.pos/Import/productclass.xml");
			}
			
			if(properties.containsKey("ProductClass-export") || properties.containsKey("ProductClass-import")) {

				// This is the PRODUCTCLASS entry. With fallbacks, getName returns productclass.xml
				// and getParent the Export or Import directory.
				File expFile = new File((String) properties.get("ProductClass-export"));
				File impFile = new File((String) properties.get("ProductClass-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTCLASS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the PRODUCTS entry, the plural form with fallback products.xml. The singular
			// PRODUCT entry came from BaseSupplyConfig.xml.
			if(!properties.containsKey("Products-export")) {
				properties.put("Products-export", "C:/OS.pos/Export/products.xml");
			}
			if(!properties.containsKey("Products-import")) {
				properties.put("Products-import", "C:/OS.pos/Import/products.xml");
			}
			
			if(properties.containsKey("Products-export") || properties.containsKey("Products-import")) {

				File expFile = new File((String) properties.get("Products-export"));
				File impFile = new File((String) properties.get("Products-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// PLPRODUCTS falls back to productspricelead.xml, a name that spells out more than the
			// PL in its key. A search for plproducts will not find that file name.
			if(!properties.containsKey("PLProducts-export")) {
				properties.put("PLProducts-export", "C:/OS.pos/Export/productspricelead.xml");
			}
			if(!properties.containsKey("PLProducts-import")) {
				properties.put("PLProducts-import", "C:/OS.pos/Import/productspricelead.xml");
			}
			
			if(properties.containsKey("PLProducts-export") || properties.containsKey("PLProducts-import")) {

				File expFile = new File((String) properties.get("PLProducts-export"));
				File impFile = new File((String) properties.get("PLProducts-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PLPRODUCTS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("LicenceFraction-export")) {
				properties.put("LicenceFraction-export", "C:/OS.pos/Export/licencefraction.xml");
			}
			if(!properties.containsKey("LicenceFraction-import")) {
				properties.put("LicenceFraction-import", "C:/OS.pos/Import/licencefraction.xml");
			}
			
			if(properties.containsKey("LicenceFraction-export") || properties.containsKey("LicenceFraction-import")) {

				// This is the LICENCEFRACTION entry, with British spelling in both key and
				// fallback licencefraction.xml.
				File expFile = new File((String) properties.get("LicenceFraction-export"));
				File impFile = new File((String) properties.get("LicenceFraction-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("LICENCEFRACTION", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// DELGROUPLICENCE comes before GROUPLICENCE in the written order, so the binder
			// receives the Del variant first.
			if(!properties.containsKey("DelGroupLicence-export")) {
				properties.put("DelGroupLicence-export", "C:/OS.pos/Export/delgrouplicence.xml");
			}
			if(!properties.containsKey("DelGroupLicence-import")) {
				properties.put("DelGroupLicence-import", "C:/OS.pos/Import/delgrouplicence.xml");
			}
			
			if(properties.containsKey("DelGroupLicence-export") || properties.containsKey("DelGroupLicence-import")) {

				File expFile = new File((String) properties.get("DelGroupLicence-export"));
				File impFile = new File((String) properties.get("DelGroupLicence-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DELGROUPLICENCE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("GroupLicence-export")) {
				properties.put("GroupLicence-export", "C:/OS.pos/Export/grouplicence.xml");
			}
			if(!properties.containsKey("GroupLicence-import")) {
				properties.put("GroupLicence-import", "C:/OS.pos/Import/grouplicence.xml");
			}
			
			if(properties.containsKey("GroupLicence-export") || properties.containsKey("GroupLicence-import")) {

				File expFile = new File((String) properties.get("GroupLicence-export"));
				File impFile = new File((String) properties.get("GroupLicence-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as GROUPLICENCE, with fallback grouplicence.xml; it is a separate entry
				// from the DelGroupLicence one above.
				ConfigurationServiceBinder.getInterchangeConfiguration("GROUPLICENCE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// PRODUCTBUNDLES falls back to the short bundles.xml, and that short name is what the
			// configuration object receives when the file does not override it.
			if(!properties.containsKey("Productbundles-export")) {
				properties.put("Productbundles-export", "C:/OS.pos/Export/bundles.xml");
			}
			if(!properties.containsKey("Productbundles-import")) {
				properties.put("Productbundles-import", "C:/OS.pos/Import/bundles.xml");
			}
			
			if(properties.containsKey("Productbundles-export") || properties.containsKey("Productbundles-import")) {

				File expFile = new File((String) properties.get("Productbundles-export"));
				File impFile = new File((String) properties.get("Productbundles-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTBUNDLES", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// PRODUCTGTINS falls back to gtins.xml. The STOCKGTINS entry in the GTIN supply group
			// uses stgtins.xml, so the two never collide by fallback.
			if(!properties.containsKey("Productgtins-export")) {
				properties.put("Productgtins-export", "C:/OS.pos/Export/gtins.xml");
			}
			if(!properties.containsKey("Productgtins-import")) {
				properties.put("Productgtins-import", "C:/OS.pos/Import/gtins.xml");
			}
			
			if(properties.containsKey("Productgtins-export") || properties.containsKey("Productgtins-import")) {

				File expFile = new File((String) properties.get("Productgtins-export"));
				File impFile = new File((String) properties.get("Productgtins-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTGTINS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// DELMGTIN falls back to delgtins.xml. The key contains an M that the file name does
			// not, so the two do not match by a simple search.
			if(!properties.containsKey("DelMgtin-export")) {
				properties.put("DelMgtin-export", "C:/OS.pos/Export/delgtins.xml");
			}
			if(!properties.containsKey("DelMgtin-import")) {
				properties.put("DelMgtin-import", "C:/OS.pos/Import/delgtins.xml");
			}
			
			if(properties.containsKey("DelMgtin-export") || properties.containsKey("DelMgtin-import")) {

				File expFile = new File((String) properties.get("DelMgtin-export"));
				File impFile = new File((String) properties.get("DelMgtin-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DELMGTIN", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// DELSELTYPEITEM falls back to delseltypeitem.xml, which mirrors the abbreviated key
			// rather than SelectionTypeItem from the Base supply group.
			if(!properties.containsKey("DelSelTypeItem-export")) {
				properties.put("DelSelTypeItem-export", "C:/OS.pos/Export/delseltypeitem.xml");
			}
			if(!properties.containsKey("DelSelTypeItem-import")) {
				properties.put("DelSelTypeItem-import", "C:/OS.pos/Import/delseltypeitem.xml");
			}
			
			if(properties.containsKey("DelSelTypeItem-export") || properties.containsKey("DelSelTypeItem-import")) {

				File expFile = new File((String) properties.get("DelSelTypeItem-export"));
				File impFile = new File((String) properties.get("DelSelTypeItem-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DELSELTYPEITEM", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Tare-export")) {
				properties.put("Tare-export", "C:/OS.pos/Export/tare.xml");
			}
			if(!properties.containsKey("Tare-import")) {
				properties.put("Tare-import", "C:/OS.pos/Import/tare.xml");
			}
			
			if(properties.containsKey("Tare-export") || properties.containsKey("Tare-import")) {

				// This is the TARE entry. A path from the file such as T:/tare.xml puts the file
				// directly at the drive root, and getParent then returns the root itself as the
				// base path.
				File expFile = new File((String) properties.get("Tare-export"));
				File impFile = new File((String) properties.get("Tare-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("TARE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// DELPRODUCTSMANDATORYGROUP comes before PRODUCTSMANDATORYGROUP, the same Del-first
			// order as DELGROUPLICENCE above.
			if(!properties.containsKey("DelProductsMandatoryGroup-export")) {
				properties.put("DelProductsMandatoryGroup-export", "C:/OS.pos/Export/delproductsmandatorygroup.xml");
			}
			if(!properties.containsKey("DelProductsMandatoryGroup-import")) {
				properties.put("DelProductsMandatoryGroup-import", "C:/OS.pos/Import/delproductsmandatorygroup.xml");
			}
			
			if(properties.containsKey("DelProductsMandatoryGroup-export") || properties.containsKey("DelProductsMandatoryGroup-import")) {

				File expFile = new File((String) properties.get("DelProductsMandatoryGroup-export"));
				File impFile = new File((String) properties.get("DelProductsMandatoryGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DELPRODUCTSMANDATORYGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("ProductsMandatoryGroup-export")) {
				properties.put("ProductsMandatoryGroup-export", "C:/OS.pos/Export/productsmandatorygroup.xml");
			}
			if(!properties.containsKey("ProductsMandatoryGroup-import")) {
				properties.put("ProductsMandatoryGroup-import", "C:/OS.pos/Import/productsmandatorygroup.xml");
			}
			
			if(properties.containsKey("ProductsMandatoryGroup-export") || properties.containsKey("ProductsMandatoryGroup-import")) {

				// This is the PRODUCTSMANDATORYGROUP entry, with fallback
				// productsmandatorygroup.xml. It is distinct from the MandatorySupplementGroup
				// entry in the Base supply group.
				File expFile = new File((String) properties.get("ProductsMandatoryGroup-export"));
				File impFile = new File((String) properties.get("ProductsMandatoryGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTSMANDATORYGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the PRICEGROUP entry. PRICEGROUPALL was configured from the Base supply
			// file, so the two may end up with different paths.
			if(!properties.containsKey("PriceGroup-export")) {
				properties.put("PriceGroup-export", "C:/OS.pos/Export/pricegroup.xml");
			}
			if(!properties.containsKey("PriceGroup-import")) {
				properties.put("PriceGroup-import", "C:/OS.pos/Import/pricegroup.xml");
			}
			
			if(properties.containsKey("PriceGroup-export") || properties.containsKey("PriceGroup-import")) {

				File expFile = new File((String) properties.get("PriceGroup-export"));
				File impFile = new File((String) properties.get("PriceGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRICEGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("RebateGroup-export")) {
				properties.put("RebateGroup-export", "C:/OS.pos/Export/rebategroup.xml");
			}
			if(!properties.containsKey("RebateGroup-import")) {
				properties.put("RebateGroup-import", "C:/OS.pos/Import/rebategroup.xml");
			}
			
			if(properties.containsKey("RebateGroup-export") || properties.containsKey("RebateGroup-import")) {

				File expFile = new File((String) properties.get("RebateGroup-export"));
				File impFile = new File((String) properties.get("RebateGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as REBATEGROUP, with fallback rebategroup.xml. REBATEGROUPALL belongs to
				// the Base supply group.
				ConfigurationServiceBinder.getInterchangeConfiguration("REBATEGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// CUSTOMER falls back to the plural customers.xml while the key stays Customer. Any
			// file value replaces it as a whole, directory included.
			if(!properties.containsKey("Customer-export")) {
				properties.put("Customer-export", "C:/OS.pos/Export/customers.xml");
			}
			if(!properties.containsKey("Customer-import")) {
				properties.put("Customer-import", "C:/OS.pos/Import/customers.xml");
			}
			
			if(properties.containsKey("Customer-export") || properties.containsKey("Customer-import")) {

				File expFile = new File((String) properties.get("Customer-export"));
				File impFile = new File((String) properties.get("Customer-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMER", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// PLCUSTOMER falls back to customerpricelead.xml. The key's PL prefix becomes a
			// pricelead suffix in the file name, so key and file name do not match by search.
			if(!properties.containsKey("PLCustomer-export")) {
				properties.put("PLCustomer-export", "C:/OS.pos/Export/customerpricelead.xml");
			}
			if(!properties.containsKey("PLCustomer-import")) {
				properties.put("PLCustomer-import", "C:/OS.pos/Import/customerpricelead.xml");
			}
			
			if(properties.containsKey("PLCustomer-export") || properties.containsKey("PLCustomer-import")) {

				File expFile = new File((String) properties.get("PLCustomer-export"));
				File impFile = new File((String) properties.get("PLCustomer-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PLCUSTOMER", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("CustomerM-export")) {
				properties.put("CustomerM-export", "C:/OS.pos/Export/customersm.xml");
			}
			if(!properties.containsKey("CustomerM-import")) {
				properties.put("CustomerM-import", "C:/OS.pos/Import/customersm.xml");
			}
			
			if(properties.containsKey("CustomerM-export") || properties.containsKey("CustomerM-import")) {

				// This is the CUSTOMERM entry. Its fallback customersm.xml adds both a plural s
				// and the trailing M to the key's base name.
				File expFile = new File((String) properties.get("CustomerM-export"));
				File impFile = new File((String) properties.get("CustomerM-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERM", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// PLCUSTOMERM falls back to customerpriceleadm.xml, which follows the PLCUSTOMER
			// pattern with an m appended.
			if(!properties.containsKey("PLCustomerM-export")) {
				properties.put("PLCustomerM-export", "C:/OS.pos/Export/customerpriceleadm.xml");
			}
			if(!properties.containsKey("PLCustomerM-import")) {
				properties.put("PLCustomerM-import", "C:/OS.pos/Import/customerpriceleadm.xml");
			}
			
			if(properties.containsKey("PLCustomerM-export") || properties.containsKey("PLCustomerM-import")) {

				File expFile = new File((String) properties.get("PLCustomerM-export"));
				File impFile = new File((String) properties.get("PLCustomerM-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PLCUSTOMERM", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("CustomerCard-export")) {
				properties.put("CustomerCard-export", "C:/OS.pos/Export/customercard.xml");
			}
			if(!properties.containsKey("CustomerCard-import")) {
				properties.put("CustomerCard-import", "C:/OS.pos/Import/customercard.xml");
			}
			
			if(properties.containsKey("CustomerCard-export") || properties.containsKey("CustomerCard-import")) {

				// This is the CUSTOMERCARD entry. With a file value of K:/cards/cc.xml, the export
				// name becomes cc.xml and the base path K:/cards, while the import side is decided
				// independently.
				File expFile = new File((String) properties.get("CustomerCard-export"));
				File impFile = new File((String) properties.get("CustomerCard-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERCARD", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the EXCLUDEDLICENCE entry. EXCLUDEDLICENCESINGLE follows with its own keys;
			// the longer key is not matched by the shorter one.
			if(!properties.containsKey("ExcludedLicence-export")) {
				properties.put("ExcludedLicence-export", "C:/OS.pos/Export/excludedlicence.xml");
			}
			if(!properties.containsKey("ExcludedLicence-import")) {
				properties.put("ExcludedLicence-import", "C:/OS.pos/Import/excludedlicence.xml");
			}
			
			if(properties.containsKey("ExcludedLicence-export") || properties.containsKey("ExcludedLicence-import")) {

				File expFile = new File((String) properties.get("ExcludedLicence-export"));
				File impFile = new File((String) properties.get("ExcludedLicence-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("EXCLUDEDLICENCE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("ExcludedLicenceSingle-export")) {
				properties.put("ExcludedLicenceSingle-export", "C:/OS.pos/Export/excludedlicencesingle.xml");
			}
			if(!properties.containsKey("ExcludedLicenceSingle-import")) {
				properties.put("ExcludedLicenceSingle-import", "C:/OS.pos/Import/excludedlicencesingle.xml");
			}
			
			if(properties.containsKey("ExcludedLicenceSingle-export") || properties.containsKey("ExcludedLicenceSingle-import")) {

				// Passed as EXCLUDEDLICENCESINGLE, with fallback excludedlicencesingle.xml.
				File expFile = new File((String) properties.get("ExcludedLicenceSingle-export"));
				File impFile = new File((String) properties.get("ExcludedLicenceSingle-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("EXCLUDEDLICENCESINGLE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the CUSTOMERLICENCESETTLEMENT entry, one of the longest keys here. Its XML
			// entry key must be CustomerLicenceSettlement-export exactly.
			if(!properties.containsKey("CustomerLicenceSettlement-export")) {
				properties.put("CustomerLicenceSettlement-export", "C:/OS.pos/Export/customerlicencesettlement.xml");
			}
			if(!properties.containsKey("CustomerLicenceSettlement-import")) {
				properties.put("CustomerLicenceSettlement-import", "C:/OS.pos/Import/customerlicencesettlement.xml");
			}
			
			if(properties.containsKey("CustomerLicenceSettlement-export") || properties.containsKey("CustomerLicenceSettlement-import")) {

				File expFile = new File((String) properties.get("CustomerLicenceSettlement-export"));
				File impFile = new File((String) properties.get("CustomerLicenceSettlement-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERLICENCESETTLEMENT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Address-export")) {
				properties.put("Address-export", "C:/OS.pos/Export/address.xml");
			}
			if(!properties.containsKey("Address-import")) {
				properties.put("Address-import", "C:/OS.pos/Import/address.xml");
			}
			
			if(properties.containsKey("Address-export") || properties.containsKey("Address-import")) {

				// This is the ADDRESS entry, with fallback address.xml. COMPANYADDRESS in the Base
				// supply group is a separate entry with separate keys.
				File expFile = new File((String) properties.get("Address-export"));
				File impFile = new File((String) properties.get("Address-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("ADDRESS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// DELSALESPRICE comes before SALESPRICE, and both use a lower-case p in Salesprice in
			// their keys.
			if(!properties.containsKey("DelSalesprice-export")) {
				properties.put("DelSalesprice-export", "C:/OS.pos/Export/delsalesprice.xml");
			}
			if(!properties.containsKey("DelSalesprice-import")) {
				properties.put("DelSalesprice-import", "C:/OS.pos/Import/delsalesprice.xml");
			}
			
			if(properties.containsKey("DelSalesprice-export") || properties.containsKey("DelSalesprice-import")) {

				File expFile = new File((String) properties.get("DelSalesprice-export"));
				File impFile = new File((String) properties.get("DelSalesprice-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DELSALESPRICE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Salesprice-export")) {
				properties.put("Salesprice-export", "C:/OS.pos/Export/salesprice.xml");
			}
			if(!properties.containsKey("Salesprice-import")) {
				properties.put("Salesprice-import", "C:/OS.pos/Import/salesprice.xml");
			}
			
			if(properties.containsKey("Salesprice-export") || properties.containsKey("Salesprice-import")) {

				File expFile = new File((String) properties.get("Salesprice-export"));
				File impFile = new File((String) properties.get("Salesprice-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as SALESPRICE, with fallback salesprice.xml. A key written
				// SalesPrice-export with a capital P would be ignored, and the fallback would
				// apply.
				ConfigurationServiceBinder.getInterchangeConfiguration("SALESPRICE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the DEPENDENT entry. Unlike the sales price pair, here the plain entry comes
			// first and DELDEPENDENT follows it.
			if(!properties.containsKey("Dependent-export")) {
				properties.put("Dependent-export", "C:/OS.pos/Export/dependent.xml");
			}
			if(!properties.containsKey("Dependent-import")) {
				properties.put("Dependent-import", "C:/OS.pos/Import/dependent.xml");
			}
			
			if(properties.containsKey("Dependent-export") || properties.containsKey("Dependent-import")) {

				File expFile = new File((String) properties.get("Dependent-export"));
				File impFile = new File((String) properties.get("Dependent-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DEPENDENT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("DelDependent-export")) {
				properties.put("DelDependent-export", "C:/OS.pos/Export/deldependent.xml");
			}
			if(!properties.containsKey("DelDependent-import")) {
				properties.put("DelDependent-import", "C:/OS.pos/Import/deldependent.xml");
			}
			
			if(properties.containsKey("DelDependent-export") || properties.containsKey("DelDependent-import")) {

				// This is the DELDEPENDENT entry, with fallback deldependent.xml, placed after
				// DEPENDENT in the written order.
				File expFile = new File((String) properties.get("DelDependent-export"));
				File impFile = new File((String) properties.get("DelDependent-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DELDEPENDENT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the PLU entry, with fallback plu.xml. PLUGROUP belongs to the Base supply
			// group.
			if(!properties.containsKey("Plu-export")) {
				properties.put("Plu-export", "C:/OS.pos/Export/plu.xml");
			}
			if(!properties.containsKey("Plu-import")) {
				properties.put("Plu-import", "C:/OS.pos/Import/plu.xml");
			}
			
			if(properties.containsKey("Plu-export") || properties.containsKey("Plu-import")) {

				File expFile = new File((String) properties.get("Plu-export"));
				File impFile = new File((String) properties.get("Plu-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PLU", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// DELMPLU falls back to delplus.xml. The key's M is absent from the file name, and the
			// file name adds a plural s.
			if(!properties.containsKey("DelMplu-export")) {
				properties.put("DelMplu-export", "C:/OS.pos/Export/delplus.xml");
			}
			if(!properties.containsKey("DelMplu-import")) {
				properties.put("DelMplu-import", "C:/OS.pos/Import/delplus.xml");
			}
			
			if(properties.containsKey("DelMplu-export") || properties.containsKey("DelMplu-import")) {

				File expFile = new File((String) properties.get("DelMplu-export"));
				File impFile = new File((String) properties.get("DelMplu-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DELMPLU", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// MEMPTY falls back to the bare empty.xml, dropping the key's leading M. getName
			// therefore yields empty.xml as the stored file name.
			if(!properties.containsKey("Mempty-export")) {
				properties.put("Mempty-export", "C:/OS.pos/Export/empty.xml");
			}
			if(!properties.containsKey("Mempty-import")) {
				properties.put("Mempty-import", "C:/OS.pos/Import/empty.xml");
			}
			
			if(properties.containsKey("Mempty-export") || properties.containsKey("Mempty-import")) {

				File expFile = new File((String) properties.get("Mempty-export"));
				File impFile = new File((String) properties.get("Mempty-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("MEMPTY", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// DELMEMPTY falls back to delempties.xml, which is plural and drops the M, so neither
			// the key nor MEMPTY's file name can be found from it by search.
			if(!properties.containsKey("DelMempty-export")) {
				properties.put("DelMempty-export", "C:/OS.pos/Export/delempties.xml");
			}
			if(!properties.containsKey("DelMempty-import")) {
				properties.put("DelMempty-import", "C:/OS.pos/Import/delempties.xml");
			}
			
			if(properties.containsKey("DelMempty-export") || properties.containsKey("DelMempty-import")) {

				File expFile = new File((String) properties.get("DelMempty-export"));
				File impFile = new File((String) properties.get("DelMempty-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DELMEMPTY", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Supplier-export")) {
				properties.put("Supplier-export", "C:/OS.pos/Export/supplier.xml");
			}
			if(!properties.containsKey("Supplier-import")) {
				properties.put("Supplier-import", "C:/OS.pos/Import/supplier.xml");
			}
			
			if(properties.containsKey("Supplier-export") || properties.containsKey("Supplier-import")) {

				// This is the SUPPLIER entry. A value of just supplier.xml in the file gives a
				// null parent, and that null is passed as the export base path.
				File expFile = new File((String) properties.get("Supplier-export"));
				File impFile = new File((String) properties.get("Supplier-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("SUPPLIER", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the EXCLUSIVEPRODUCTGROUP entry, with fallback exclusiveproductgroup.xml.
			// The customer-side exclusive group entries follow.
			if(!properties.containsKey("ExclusiveProductGroup-export")) {
				properties.put("ExclusiveProductGroup-export", "C:/OS.pos/Export/exclusiveproductgroup.xml");
			}
			if(!properties.containsKey("ExclusiveProductGroup-import")) {
				properties.put("ExclusiveProductGroup-import", "C:/OS.pos/Import/exclusiveproductgroup.xml");
			}
			
			if(properties.containsKey("ExclusiveProductGroup-export") || properties.containsKey("ExclusiveProductGroup-import")) {

				File expFile = new File((String) properties.get("ExclusiveProductGroup-export"));
				File impFile = new File((String) properties.get("ExclusiveProductGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("EXCLUSIVEPRODUCTGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("CustomersExclusiveGroup-export")) {
				properties.put("CustomersExclusiveGroup-export", "C:/OS.pos/Export/customersexclusivegroup.xml");
			}
			if(!properties.containsKey("CustomersExclusiveGroup-import")) {
				properties.put("CustomersExclusiveGroup-import", "C:/OS.pos/Import/customersexclusivegroup.xml");
			}
			
			if(properties.containsKey("CustomersExclusiveGroup-export") || properties.containsKey("CustomersExclusiveGroup-import")) {

				// Passed as CUSTOMERSEXCLUSIVEGROUP. The plural Customers in the key is kept in
				// the fallback customersexclusivegroup.xml.
				File expFile = new File((String) properties.get("CustomersExclusiveGroup-export"));
				File impFile = new File((String) properties.get("CustomersExclusiveGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERSEXCLUSIVEGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// DELCUSTEXCLUSIVEGROUP keys use the short form DelCust, while the fallback is
			// delcustomersexeclusivegroup.xml. That file name differs from
			// customersexclusivegroup.xml by more than the del prefix, so copy it exactly when
			// matching files on disk.
			if(!properties.containsKey("DelCustExclusiveGroup-export")) {
				properties.put("DelCustExclusiveGroup-export", "C:/OS.pos/Export/delcustomersexeclusivegroup.xml");
			}
			if(!properties.containsKey("DelCustExclusiveGroup-import")) {
				properties.put("DelCustExclusiveGroup-import", "C:/OS.pos/Import/delcustomersexeclusivegroup.xml");
			}
			
			if(properties.containsKey("DelCustExclusiveGroup-export") || properties.containsKey("DelCustExclusiveGroup-import")) {

				File expFile = new File((String) properties.get("DelCustExclusiveGroup-export"));
				File impFile = new File((String) properties.get("DelCustExclusiveGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DELCUSTEXCLUSIVEGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("CustomersMandatoryGroup-export")) {
				properties.put("CustomersMandatoryGroup-export", "C:/OS.pos/Export/customersmandatorygroup.xml");
			}
			if(!properties.containsKey("CustomersMandatoryGroup-import")) {
				properties.put("CustomersMandatoryGroup-import", "C:/OS.pos/Import/customersmandatorygroup.xml");
			}
			
			if(properties.containsKey("CustomersMandatoryGroup-export") || properties.containsKey("CustomersMandatoryGroup-import")) {

				// This is the CUSTOMERSMANDATORYGROUP entry, with fallback
				// customersmandatorygroup.xml. Its Del counterpart follows immediately.
				File expFile = new File((String) properties.get("CustomersMandatoryGroup-export"));
				File impFile = new File((String) properties.get("CustomersMandatoryGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERSMANDATORYGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// DELCUSTOMERSMANDATORYGROUP spells Customers out in full in its key, unlike
			// DELCUSTEXCLUSIVEGROUP above, so the two Del entries follow different key patterns.
			if(!properties.containsKey("DelCustomersMandatoryGroup-export")) {
				properties.put("DelCustomersMandatoryGroup-export", "C:/OS.pos/Export/delcustomersmandatorygroup.xml");
			}
			if(!properties.containsKey("DelCustomersMandatoryGroup-import")) {
				properties.put("DelCustomersMandatoryGroup-import", "C:/OS.pos/Import/delcustomersmandatorygroup.xml");
			}
			
			if(properties.containsKey("DelCustomersMandatoryGroup-export") || properties.containsKey("DelCustomersMandatoryGroup-import")) {

				File expFile = new File((String) properties.get("DelCustomersMandatoryGroup-export"));
				File impFile = new File((String) properties.get("DelCustomersMandatoryGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DELCUSTOMERSMANDATORYGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("ExcludedPayMethods-export")) {
				properties.put("ExcludedPayMethods-export", "C:/OS.pos/Export/excludedpaymethods.xml");
			}
			if(!properties.containsKey("ExcludedPayMethods-import")) {
				properties.put("ExcludedPayMethods-import", "C:/OS.pos/Import/excludedpaymethods.xml");
			}
			
			if(properties.containsKey("ExcludedPayMethods-export") || properties.containsKey("ExcludedPayMethods-import")) {

				// This is the EXCLUDEDPAYMETHODS entry. Note the shortened PayMethods, which
				// differs from PaymentMethod in the Base supply group.
				File expFile = new File((String) properties.get("ExcludedPayMethods-export"));
				File impFile = new File((String) properties.get("ExcludedPayMethods-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("EXCLUDEDPAYMETHODS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// DELEXCLUDEDPAYMETHODS follows its base entry, with fallback
			// delexcludedpaymethods.xml.
			if(!properties.containsKey("DelExcludedPayMethods-export")) {
				properties.put("DelExcludedPayMethods-export", "C:/OS.pos/Export/delexcludedpaymethods.xml");
			}
			if(!properties.containsKey("DelExcludedPayMethods-import")) {
				properties.put("DelExcludedPayMethods-import", "C:/OS.pos/Import/delexcludedpaymethods.xml");
			}
			
			if(properties.containsKey("DelExcludedPayMethods-export") || properties.containsKey("DelExcludedPayMethods-import")) {

				File expFile = new File((String) properties.get("DelExcludedPayMethods-export"));
				File impFile = new File((String) properties.get("DelExcludedPayMethods-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DELEXCLUDEDPAYMETHODS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("CustomerCredit-export")) {
				properties.put("CustomerCredit-export", "C:/OS.pos/Export/customercredit.xml");
			}
			if(!properties.containsKey("CustomerCredit-import")) {
				properties.put("CustomerCredit-import", "C:/OS.pos/Import/customercredit.xml");
			}
			
			if(properties.containsKey("CustomerCredit-export") || properties.containsKey("CustomerCredit-import")) {

				// This is the CUSTOMERCREDIT entry. With fallback paths, both names are
				// customercredit.xml, and the common Export and Import directories are passed
				// again as base paths.
				File expFile = new File((String) properties.get("CustomerCredit-export"));
				File impFile = new File((String) properties.get("CustomerCredit-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERCREDIT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the CUSTOMERDEPOSIT entry, with fallback customerdeposit.xml. CUSTDEPOSIT in
			// the Deposit supply group is different, with keys CustDeposit-export and
			// CustDeposit-import and fallback customerdepositim.xml.
			if(!properties.containsKey("CustomerDeposit-export")) {
				properties.put("CustomerDeposit-export", "C:/OS.pos/Export/customerdeposit.xml");
			}
			if(!properties.containsKey("CustomerDeposit-import")) {
				properties.put("CustomerDeposit-import", "C:/OS.pos/Import/customerdeposit.xml");
			}
			
			if(properties.containsKey("CustomerDeposit-export") || properties.containsKey("CustomerDeposit-import")) {

				File expFile = new File((String) properties.get("CustomerDeposit-export"));
				File impFile = new File((String) properties.get("CustomerDeposit-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERDEPOSIT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("DepositCharge-export")) {
				properties.put("DepositCharge-export", "C:/OS.pos/Export/depositcharge.xml");
			}
			if(!properties.containsKey("DepositCharge-import")) {
				properties.put("DepositCharge-import", "C:/OS.pos/Import/depositcharge.xml");
			}
			
			if(properties.containsKey("DepositCharge-export") || properties.containsKey("DepositCharge-import")) {

				// Passed as DEPOSITCHARGE, with fallback depositcharge.xml in both directions.
				File expFile = new File((String) properties.get("DepositCharge-export"));
				File impFile = new File((String) properties.get("DepositCharge-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DEPOSITCHARGE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the CUSTOMERNOTE entry. DELCUSTOMERNOTE follows, keeping the plain-then-Del
			// order used for the assortment pair below.
			if(!properties.containsKey("CustomerNote-export")) {
				properties.put("CustomerNote-export", "C:/OS.pos/Export/customernote.xml");
			}
			if(!properties.containsKey("CustomerNote-import")) {
				properties.put("CustomerNote-import", "C:/OS.pos/Import/customernote.xml");
			}
			
			if(properties.containsKey("CustomerNote-export") || properties.containsKey("CustomerNote-import")) {

				File expFile = new File((String) properties.get("CustomerNote-export"));
				File impFile = new File((String) properties.get("CustomerNote-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERNOTE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("DelCustomerNote-export")) {
				properties.put("DelCustomerNote-export", "C:/OS.pos/Export/delcustomernote.xml");
			}
			if(!properties.containsKey("DelCustomerNote-import")) {
				properties.put("DelCustomerNote-import", "C:/OS.pos/Import/delcustomernote.xml");
			}
			
			if(properties.containsKey("DelCustomerNote-export") || properties.containsKey("DelCustomerNote-import")) {

				// This is the DELCUSTOMERNOTE entry, with fallback delcustomernote.xml.
				File expFile = new File((String) properties.get("DelCustomerNote-export"));
				File impFile = new File((String) properties.get("DelCustomerNote-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DELCUSTOMERNOTE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the CUSTOMERASSORTMENT entry. Overriding only its import key leaves the
			// export on customerassortment.xml under the Export directory.
			if(!properties.containsKey("CustomerAssortment-export")) {
				properties.put("CustomerAssortment-export", "C:/OS.pos/Export/customerassortment.xml");
			}
			if(!properties.containsKey("CustomerAssortment-import")) {
				properties.put("CustomerAssortment-import", "C:/OS.pos/Import/customerassortment.xml");
			}
			
			if(properties.containsKey("CustomerAssortment-export") || properties.containsKey("CustomerAssortment-import")) {

				File expFile = new File((String) properties.get("CustomerAssortment-export"));
				File impFile = new File((String) properties.get("CustomerAssortment-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERASSORTMENT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("DelCustomerAssortment-export")) {
				properties.put("DelCustomerAssortment-export", "C:/OS.pos/Export/delcustomerassortment.xml");
			}
			if(!properties.containsKey("DelCustomerAssortment-import")) {
				properties.put("DelCustomerAssortment-import", "C:/OS.pos/Import/delcustomerassortment.xml");
			}
			
			if(properties.containsKey("DelCustomerAssortment-export") || properties.containsKey("DelCustomerAssortment-import")) {

				// Passed as DELCUSTOMERASSORTMENT, with fallback delcustomerassortment.xml.
				File expFile = new File((String) properties.get("DelCustomerAssortment-export"));
				File impFile = new File((String) properties.get("DelCustomerAssortment-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("DELCUSTOMERASSORTMENT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the CUSTOMERMULTIGROUP entry. CUSTOMERMULTIGROUPALL came from the Base
			// supply file, so the two are configured from different files when the preference is a
			// directory.
			if(!properties.containsKey("CustomerMultiGroup-export")) {
				properties.put("CustomerMultiGroup-export", "C:/OS.pos/Export/customermultigroup.xml");
			}
			if(!properties.containsKey("CustomerMultiGroup-import")) {
				properties.put("CustomerMultiGroup-import", "C:/OS.pos/Import/customermultigroup.xml");
			}
			
			if(properties.containsKey("CustomerMultiGroup-export") || properties.containsKey("CustomerMultiGroup-import")) {

				File expFile = new File((String) properties.get("CustomerMultiGroup-export"));
				File impFile = new File((String) properties.get("CustomerMultiGroup-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERMULTIGROUP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// CUSTOMERMULTIGROUPHED spells Hed, not Head, in its keys and in the fallback
			// customermultigrouphed.xml. CUSTOMERGROUPHEAD below uses Head, so the two patterns
			// must not be mixed.
			if(!properties.containsKey("CustomerMultiGroupHed-export")) {
				properties.put("CustomerMultiGroupHed-export", "C:/OS.pos/Export/customermultigrouphed.xml");
			}
			if(!properties.containsKey("CustomerMultiGroupHed-import")) {
				properties.put("CustomerMultiGroupHed-import", "C:/OS.pos/Import/customermultigrouphed.xml");
			}
			
			if(properties.containsKey("CustomerMultiGroupHed-export") || properties.containsKey("CustomerMultiGroupHed-import")) {

				File expFile = new File((String) properties.get("CustomerMultiGroupHed-export"));
				File impFile = new File((String) properties.get("CustomerMultiGroupHed-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERMULTIGROUPHED", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("CustomerGroupMember-export")) {
				properties.put("CustomerGroupMember-export", "C:/OS.pos/Export/customergroupmember.xml");
			}
			if(!properties.containsKey("CustomerGroupMember-import")) {
				properties.put("CustomerGroupMember-import", "C:/OS.pos/Import/customergroupmember.xml");
			}
			
			if(properties.containsKey("CustomerGroupMember-export") || properties.containsKey("CustomerGroupMember-import")) {

				// This is the CUSTOMERGROUPMEMBER entry, with fallback customergroupmember.xml.
				File expFile = new File((String) properties.get("CustomerGroupMember-export"));
				File impFile = new File((String) properties.get("CustomerGroupMember-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERGROUPMEMBER", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// CUSTOMERGROUPHEAD uses the full word Head, unlike CUSTOMERMULTIGROUPHED above.
			if(!properties.containsKey("CustomerGroupHead-export")) {
				properties.put("CustomerGroupHead-export", "C:/OS.pos/Export/customergrouphead.xml");
			}
			if(!properties.containsKey("CustomerGroupHead-import")) {
				properties.put("CustomerGroupHead-import", "C:/OS.pos/Import/customergrouphead.xml");
			}
			
			if(properties.containsKey("CustomerGroupHead-export") || properties.containsKey("CustomerGroupHead-import")) {

				File expFile = new File((String) properties.get("CustomerGroupHead-export"));
				File impFile = new File((String) properties.get("CustomerGroupHead-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERGROUPHEAD", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("SystemproductReason-export")) {
				properties.put("SystemproductReason-export", "C:/OS.pos/Export/systemproductreason.xml");
			}
			if(!properties.containsKey("SystemproductReason-import")) {
				properties.put("SystemproductReason-import", "C:/OS.pos/Import/systemproductreason.xml");
			}
			
			if(properties.containsKey("SystemproductReason-export") || properties.containsKey("SystemproductReason-import")) {

				// This is the SYSTEMPRODUCTREASON entry. Its key keeps the lower-case p of
				// Systemproduct, like SYSTEMPRODUCTTYPE in the Base supply group.
				File expFile = new File((String) properties.get("SystemproductReason-export"));
				File impFile = new File((String) properties.get("SystemproductReason-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("SYSTEMPRODUCTREASON", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the PRODUCTSUPPLEMENT entry. PRODUCTSUPPLEMENTTYPE was the last entry of the
			// Base supply group and reads another file.
			if(!properties.containsKey("ProductSupplement-export")) {
				properties.put("ProductSupplement-export", "C:/OS.pos/Export/productsupplement.xml");
			}
			if(!properties.containsKey("ProductSupplement-import")) {
				properties.put("ProductSupplement-import", "C:/OS.pos/Import/productsupplement.xml");
			}
			
			if(properties.containsKey("ProductSupplement-export") || properties.containsKey("ProductSupplement-import")) {

				File expFile = new File((String) properties.get("ProductSupplement-export"));
				File impFile = new File((String) properties.get("ProductSupplement-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTSUPPLEMENT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("ProductGroupHead-export")) {
				properties.put("ProductGroupHead-export", "C:/OS.pos/Export/productgrouphead.xml");
			}
			if(!properties.containsKey("ProductGroupHead-import")) {
				properties.put("ProductGroupHead-import", "C:/OS.pos/Import/productgrouphead.xml");
			}
			
			if(properties.containsKey("ProductGroupHead-export") || properties.containsKey("ProductGroupHead-import")) {

				// This is the PRODUCTGROUPHEAD entry, with fallback productgrouphead.xml,
				// unrelated to the numbered ProductGroup entries apart from the name.
				File expFile = new File((String) properties.get("ProductGroupHead-export"));
				File impFile = new File((String) properties.get("ProductGroupHead-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTGROUPHEAD", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the CLAIM entry, with fallback claim.xml. CLAIMIM in the Claim supply group
			// is separate, with keys Claimim-export and Claimim-import.
			if(!properties.containsKey("Claim-export")) {
				properties.put("Claim-export", "C:/OS.pos/Export/claim.xml");
			}
			if(!properties.containsKey("Claim-import")) {
				properties.put("Claim-import", "C:/OS.pos/Import/claim.xml");
			}
			
			if(properties.containsKey("Claim-export") || properties.containsKey("Claim-import")) {

				File expFile = new File((String) properties.get("Claim-export"));
				File impFile = new File((String) properties.get("Claim-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("CLAIM", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("Account-export")) {
				properties.put("Account-export", "C:/OS.pos/Export/account.xml");
			}
			if(!properties.containsKey("Account-import")) {
				properties.put("Account-import", "C:/OS.pos/Import/account.xml");
			}
			
			if(properties.containsKey("Account-export") || properties.containsKey("Account-import")) {

				// This is the ACCOUNT entry, with fallback account.xml. ACCOUNTING, in the POS
				// unload group at the very end, is separate.
				File expFile = new File((String) properties.get("Account-export"));
				File impFile = new File((String) properties.get("Account-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("ACCOUNT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the AWARDPROGRAM entry. The bonus point and promotion entries follow in the
			// same group.
			if(!properties.containsKey("AwardProgram-export")) {
				properties.put("AwardProgram-export", "C:/OS.pos/Export/awardprogram.xml");
			}
			if(!properties.containsKey("AwardProgram-import")) {
				properties.put("AwardProgram-import", "C:/OS.pos/Import/awardprogram.xml");
			}
			
			if(properties.containsKey("AwardProgram-export") || properties.containsKey("AwardProgram-import")) {

				File expFile = new File((String) properties.get("AwardProgram-export"));
				File impFile = new File((String) properties.get("AwardProgram-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("AWARDPROGRAM", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("BonusPoints-export")) {
				properties.put("BonusPoints-export", "C:/OS.pos/Export/bonuspoints.xml");
			}
			if(!properties.containsKey("BonusPoints-import")) {
				properties.put("BonusPoints-import", "C:/OS.pos/Import/bonuspoints.xml");
			}
			
			if(properties.containsKey("BonusPoints-export") || properties.containsKey("BonusPoints-import")) {

				// Passed as BONUSPOINTS, with fallback bonuspoints.xml. POINTSCORE, in the Point
				// supply group, uses its own file.
				File expFile = new File((String) properties.get("BonusPoints-export"));
				File impFile = new File((String) properties.get("BonusPoints-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("BONUSPOINTS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the POINTPROMOTION entry, with fallback pointpromotion.xml.
			if(!properties.containsKey("PointPromotion-export")) {
				properties.put("PointPromotion-export", "C:/OS.pos/Export/pointpromotion.xml");
			}
			if(!properties.containsKey("PointPromotion-import")) {
				properties.put("PointPromotion-import", "C:/OS.pos/Import/pointpromotion.xml");
			}
			
			if(properties.containsKey("PointPromotion-export") || properties.containsKey("PointPromotion-import")) {

				File expFile = new File((String) properties.get("PointPromotion-export"));
				File impFile = new File((String) properties.get("PointPromotion-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("POINTPROMOTION", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			if(!properties.containsKey("PromotionParticipants-export")) {
				properties.put("PromotionParticipants-export", "C:/OS.pos/Export/promotionparticipants.xml");
			}
			if(!properties.containsKey("PromotionParticipants-import")) {
				properties.put("PromotionParticipants-import", "C:/OS.pos/Import/promotionparticipants.xml");
			}
			
			if(properties.containsKey("PromotionParticipants-export") || properties.containsKey("PromotionParticipants-import")) {

				// This is the last entry fed by PosSupplyConfig.xml. From here each remaining
				// group resolves its own file and, except for the final one, configures a single
				// entry.
				File expFile = new File((String) properties.get("PromotionParticipants-export"));
				File impFile = new File((String) properties.get("PromotionParticipants-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				ConfigurationServiceBinder.getInterchangeConfiguration("PROMOTIONPARTICIPANTS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// Fourth group. The directory form gets GtinSupplyConfig.xml appended, and the whole
			// file is read for just one entry, STOCKGTINS.
			url = ProductConfiguration.getDatainterchangeConfiguration();
			if(url == null || url.isEmpty()) {
				url = ProductConfiguration.getSignalConfiguration();
			}
			if(url == null || url.isEmpty() || !url.toLowerCase().endsWith(".xml")) {
				if(!(url == null || url.isEmpty())) {
					if(!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "GtinSupplyConfig.xml";
				} else {
					log.info("Datainterchange Configuration is not set in preferences! Using configuration from System configuration group DATAINTERCHANGE!");
				}
			}

			// Only the Stockgtins keys are read from this object. Any other keys in
			// GtinSupplyConfig.xml are loaded and then ignored.
			properties = new Properties();
			
			if(!(url == null || url.isEmpty())) {
				File file = new File(url);
				// A missing GtinSupplyConfig.xml leaves STOCKGTINS on the stgtins.xml fallbacks
				// without any log line.
				boolean abort = file != null && !file.exists();
				if(!abort) {
					if (log.isInfoEnabled()) {
						log.info("Using configuration file {} to migrate settings to System configuration group DATAINTERCHANGE!", file.getAbsoluteFile());
					}
					file.setWritable(false, false);
					file.setWritable(true, true);
					FileInputStream fileInput;
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
			}
			
			// STOCKGTINS falls back to stgtins.xml, shortening Stock to st. That keeps it apart
			// from gtins.xml, used by PRODUCTGTINS.
			if(!properties.containsKey("Stockgtins-export")) {
				properties.put("Stockgtins-export", "C:/OS.pos/Export/stgtins.xml");
			}
			if(!properties.containsKey("Stockgtins-import")) {
				properties.put("Stockgtins-import", "C:/OS.pos/Import/stgtins.xml");
			}
			
			if(properties.containsKey("Stockgtins-export") || properties.containsKey("Stockgtins-import")) {

				File expFile = new File((String) properties.get("Stockgtins-export"));
				File impFile = new File((String) properties.get("Stockgtins-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as STOCKGTINS. This group's base path calls again pass the
				// export-Basepath and import-Basepath keys, with this entry's directories as
				// values.
				ConfigurationServiceBinder.getInterchangeConfiguration("STOCKGTINS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// Fifth group, for a single entry. A directory preference gets InvoiceSupplyConfig.xml
			// appended; an .xml preference is read again unchanged.
			url = ProductConfiguration.getDatainterchangeConfiguration();
			if(url == null || url.isEmpty()) {
				url = ProductConfiguration.getSignalConfiguration();
			}
			if(url == null || url.isEmpty() || !url.toLowerCase().endsWith(".xml")) {
				if(!(url == null || url.isEmpty())) {
					if(!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "InvoiceSupplyConfig.xml";
				} else {
					log.info("Datainterchange Configuration is not set in preferences! Using configuration from System configuration group DATAINTERCHANGE!");
				}
			}

			// The fresh object keeps Stockgtins keys from leaking into the invoice lookup below.
			properties = new Properties();
			
			if(!(url == null || url.isEmpty())) {
				File file = new File(url);
				boolean abort = file != null && !file.exists();
				if(!abort) {
					if (log.isInfoEnabled()) {
						log.info("Using configuration file {} to migrate settings to System configuration group DATAINTERCHANGE!", file.getAbsoluteFile());
					}
					file.setWritable(false, false);
					file.setWritable(true, true);
					FileInputStream fileInput;
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
			}
			
			// This is the INVOICE entry, with fallback invoice.xml. An override such as
			// I:/inv/out.xml yields out.xml as the export name and I:/inv as the export base path.
			if(!properties.containsKey("Invoice-export")) {
				properties.put("Invoice-export", "C:/OS.pos/Export/invoice.xml");
			}
			if(!properties.containsKey("Invoice-import")) {
				properties.put("Invoice-import", "C:/OS.pos/Import/invoice.xml");
			}
			
			if(properties.containsKey("Invoice-export") || properties.containsKey("Invoice-import")) {

				File expFile = new File((String) properties.get("Invoice-export"));
				File impFile = new File((String) properties.get("Invoice-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as INVOICE. A caught exception raised here skips the point, claim,
				// deposit, voucher, orders and POS unload groups that follow.
				ConfigurationServiceBinder.getInterchangeConfiguration("INVOICE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// Sixth group. The directory form gets PointSupplyConfig.xml appended, and the file
			// serves only POINTSCORE.
			url = ProductConfiguration.getDatainterchangeConfiguration();
			if(url == null || url.isEmpty()) {
				url = ProductConfiguration.getSignalConfiguration();
			}
			if(url == null || url.isEmpty() || !url.toLowerCase().endsWith(".xml")) {
				if(!(url == null || url.isEmpty())) {
					if(!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "PointSupplyConfig.xml";
				} else {
					log.info("Datainterchange Configuration is not set in preferences! Using configuration from System configuration group DATAINTERCHANGE!");
				}
			}

			properties = new Properties();
			
			if(!(url == null || url.isEmpty())) {
				File file = new File(url);
				// Same existence test again. Each group checks its own file, so one missing file
				// does not stop the others from being read.
				boolean abort = file != null && !file.exists();
				if(!abort) {
					if (log.isInfoEnabled()) {
						log.info("Using configuration file {} to migrate settings to System configuration group DATAINTERCHANGE!", file.getAbsoluteFile());
					}
					file.setWritable(false, false);
					file.setWritable(true, true);
					FileInputStream fileInput;
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
			}
			
			// This is the POINTSCORE entry, with fallback pointscore.xml in both directions.
			if(!properties.containsKey("Pointscore-export")) {
				properties.put("Pointscore-export", "C:/OS.pos/Export/pointscore.xml");
			}
			if(!properties.containsKey("Pointscore-import")) {
				properties.put("Pointscore-import", "C:/OS.pos/Import/pointscore.xml");
			}
			
			if(properties.containsKey("Pointscore-export") || properties.containsKey("Pointscore-import")) {

				File expFile = new File((String) properties.get("Pointscore-export"));
				File impFile = new File((String) properties.get("Pointscore-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as POINTSCORE. Like every entry, it keeps the fixed block size and the
				// null report location.
				ConfigurationServiceBinder.getInterchangeConfiguration("POINTSCORE", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// Seventh group. The directory form gets ClaimSupplyConfig.xml appended, and the file
			// serves only CLAIMIM.
			url = ProductConfiguration.getDatainterchangeConfiguration();
			if(url == null || url.isEmpty()) {
				url = ProductConfiguration.getSignalConfiguration();
			}
			if(url == null || url.isEmpty() || !url.toLowerCase().endsWith(".xml")) {
				if(!(url == null || url.isEmpty())) {
					if(!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "ClaimSupplyConfig.xml";
				} else {
					log.info("Datainterchange Configuration is not set in preferences! Using configuration from System configuration group DATAINTERCHANGE!");
				}
			}

			// The fresh properties mean a Claim-export key, which belongs to the POS supply group,
			// is not consulted here; only the Claimim keys are.
			properties = new Properties();
			
			if(!(url == null || url.isEmpty())) {
				File file = new File(url);
				boolean abort = file != null && !file.exists();
				if(!abort) {
					if (log.isInfoEnabled()) {
						log.info("Using configuration file {} to migrate settings to System configuration group DATAINTERCHANGE!", file.getAbsoluteFile());
					}
					file.setWritable(false, false);
					file.setWritable(true, true);
					FileInputStream fileInput;
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
			}
			
			// CLAIMIM falls back to claimim.xml, keeping the im suffix of its key and staying
			// apart from claim.xml.
			if(!properties.containsKey("Claimim-export")) {
				properties.put("Claimim-export", "C:/OS.pos/Export/claimim.xml");
			}
			if(!properties.containsKey("Claimim-import")) {
				properties.put("Claimim-import", "C:/OS.pos/Import/claimim.xml");
			}
			
			if(properties.containsKey("Claimim-export") || properties.containsKey("Claimim-import")) {

				File expFile = new File((String) properties.get("Claimim-export"));
				File impFile = new File((String) properties.get("Claimim-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as CLAIMIM, distinct from the CLAIM name passed earlier in the POS supply
				// group.
				ConfigurationServiceBinder.getInterchangeConfiguration("CLAIMIM", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// Eighth group. The directory form gets DepositSupplyConfig.xml appended, and the file
			// serves only CUSTDEPOSIT.
			url = ProductConfiguration.getDatainterchangeConfiguration();
			if(url == null || url.isEmpty()) {
				url = ProductConfiguration.getSignalConfiguration();
			}
			if(url == null || url.isEmpty() || !url.toLowerCase().endsWith(".xml")) {
				if(!(url == null || url.isEmpty())) {
					if(!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "DepositSupplyConfig.xml";
				} else {
					log.info("Datainterchange Configuration is not set in preferences! Using configuration from System configuration group DATAINTERCHANGE!");
				}
			}

			// Properties start empty again, so a CustomerDeposit key from another group's file
			// does not reach this entry.
			properties = new Properties();
			
			if(!(url == null || url.isEmpty())) {
				File file = new File(url);
				boolean abort = file != null && !file.exists();
				if(!abort) {
					if (log.isInfoEnabled()) {
						log.info("Using configuration file {} to migrate settings to System configuration group DATAINTERCHANGE!", file.getAbsoluteFile());
					}
					file.setWritable(false, false);
					file.setWritable(true, true);
					FileInputStream fileInput;
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
			}
			
			// CUSTDEPOSIT falls back to customerdepositim.xml. It is spelled out in full while the
			// key is abbreviated to Cust, and it differs from customerdeposit.xml used by
			// CUSTOMERDEPOSIT.
			if(!properties.containsKey("CustDeposit-export")) {
				properties.put("CustDeposit-export", "C:/OS.pos/Export/customerdepositim.xml");
			}
			if(!properties.containsKey("CustDeposit-import")) {
				properties.put("CustDeposit-import", "C:/OS.pos/Import/customerdepositim.xml");
			}
			
			if(properties.containsKey("CustDeposit-export") || properties.containsKey("CustDeposit-import")) {

				File expFile = new File((String) properties.get("CustDeposit-export"));
				File impFile = new File((String) properties.get("CustDeposit-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as CUSTDEPOSIT, the abbreviated key prefix upper-cased.
				ConfigurationServiceBinder.getInterchangeConfiguration("CUSTDEPOSIT", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// Ninth group. The directory form gets VoucherSupplyConfig.xml appended, and the file
			// serves only VOUCHER.
			url = ProductConfiguration.getDatainterchangeConfiguration();
			if(url == null || url.isEmpty()) {
				url = ProductConfiguration.getSignalConfiguration();
			}
			if(url == null || url.isEmpty() || !url.toLowerCase().endsWith(".xml")) {
				if(!(url == null || url.isEmpty())) {
					if(!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "VoucherSupplyConfig.xml";
				} else {
					log.info("Datainterchange Configuration is not set in preferences! Using configuration from System configuration group DATAINTERCHANGE!");
				}
			}

			properties = new Properties();
			
			if(!(url == null || url.isEmpty())) {
				File file = new File(url);
				// A missing VoucherSupplyConfig.xml leaves VOUCHER on voucher.xml under the fixed
				// Export and Import directories.
				boolean abort = file != null && !file.exists();
				if(!abort) {
					if (log.isInfoEnabled()) {
						log.info("Using configuration file {} to migrate settings to System configuration group DATAINTERCHANGE!", file.getAbsoluteFile());
					}
					file.setWritable(false, false);
					file.setWritable(true, true);
					FileInputStream fileInput;
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
			}
			
			if(!properties.containsKey("Voucher-export")) {
				properties.put("Voucher-export", "C:/OS.pos/Export/voucher.xml");
			}
			if(!properties.containsKey("Voucher-import")) {
				properties.put("Voucher-import", "C:/OS.pos/Import/voucher.xml");
			}
			
			if(properties.containsKey("Voucher-export") || properties.containsKey("Voucher-import")) {

				File expFile = new File((String) properties.get("Voucher-export"));
				File impFile = new File((String) properties.get("Voucher-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as VOUCHER, the last entry from a Supply group file; the remaining two
				// groups use Unload files.
				ConfigurationServiceBinder.getInterchangeConfiguration("VOUCHER", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// Tenth group. The directory form gets OrdersUnloadConfig.xml appended, and the file
			// serves only ORDERS.
			url = ProductConfiguration.getDatainterchangeConfiguration();
			if(url == null || url.isEmpty()) {
				url = ProductConfiguration.getSignalConfiguration();
			}
			if(url == null || url.isEmpty() || !url.toLowerCase().endsWith(".xml")) {
				if(!(url == null || url.isEmpty())) {
					if(!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "OrdersUnloadConfig.xml";
				} else {
					log.info("Datainterchange Configuration is not set in preferences! Using configuration from System configuration group DATAINTERCHANGE!");
				}
			}

			// The fresh object means only this group's Orders keys or their fallbacks are used
			// below.
			properties = new Properties();
			
			if(!(url == null || url.isEmpty())) {
				File file = new File(url);
				boolean abort = file != null && !file.exists();
				if(!abort) {
					if (log.isInfoEnabled()) {
						log.info("Using configuration file {} to migrate settings to System configuration group DATAINTERCHANGE!", file.getAbsoluteFile());
					}
					file.setWritable(false, false);
					file.setWritable(true, true);
					FileInputStream fileInput;
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
			}
			
			// This is the ORDERS entry, with fallback orders.xml in both directions.
			if(!properties.containsKey("Orders-export")) {
				properties.put("Orders-export", "C:/OS.pos/Export/orders.xml");
			}
			if(!properties.containsKey("Orders-import")) {
				properties.put("Orders-import", "C:/OS.pos/Import/orders.xml");
			}
			
			if(properties.containsKey("Orders-export") || properties.containsKey("Orders-import")) {

				File expFile = new File((String) properties.get("Orders-export"));
				File impFile = new File((String) properties.get("Orders-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as ORDERS. Any caught exception here skips only the final POS unload
				// group.
				ConfigurationServiceBinder.getInterchangeConfiguration("ORDERS", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// Eleventh and last group. The directory form gets PosUnloadConfig.xml appended, and
			// the file serves CASHSLIP and ACCOUNTING.
			url = ProductConfiguration.getDatainterchangeConfiguration();
			if(url == null || url.isEmpty()) {
				url = ProductConfiguration.getSignalConfiguration();
			}
			if(url == null || url.isEmpty() || !url.toLowerCase().endsWith(".xml")) {
				if(!(url == null || url.isEmpty())) {
					if(!url.endsWith("/") && !url.endsWith("\\")) {
						url += File.separator;
					}
					url += "PosUnloadConfig.xml";
				} else {
					log.info("Datainterchange Configuration is not set in preferences! Using configuration from System configuration group DATAINTERCHANGE!");
				}
			}

			// Both remaining entries read their keys from this one object, so PosUnloadConfig.xml
			// can override either or both.
			properties = new Properties();
			
			if(!(url == null || url.isEmpty())) {
				File file = new File(url);
				// As elsewhere, a missing PosUnloadConfig.xml is skipped silently and both entries
				// use their fallbacks.
				boolean abort = file != null && !file.exists();
				if(!abort) {
					if (log.isInfoEnabled()) {
						log.info("Using configuration file {} to migrate settings to System configuration group DATAINTERCHANGE!", file.getAbsoluteFile());
					}
					file.setWritable(false, false);
					file.setWritable(true, true);
					FileInputStream fileInput;
					fileInput = new FileInputStream(file);
					properties.loadFromXML(fileInput);
					fileInput.close();
				}
			}
			
			// CASHSLIP falls back to cashdata.xml, a name unrelated to its key. CASHSLIPPARAMETER,
			// from the Base supply group, uses cashslipparameter.xml.
			if(!properties.containsKey("CashSlip-export")) {
				properties.put("CashSlip-export", "C:/OS.pos/Export/cashdata.xml");
			}
			if(!properties.containsKey("CashSlip-import")) {
				properties.put("CashSlip-import", "C:/OS.pos/Import/cashdata.xml");
			}
			
			if(properties.containsKey("CashSlip-export") || properties.containsKey("CashSlip-import")) {

				File expFile = new File((String) properties.get("CashSlip-export"));
				File impFile = new File((String) properties.get("CashSlip-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as CASHSLIP. Its export and import base paths are passed with the same
				// two keys used by every earlier entry.
				ConfigurationServiceBinder.getInterchangeConfiguration("CASHSLIP", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// This is the ACCOUNTING entry, the final one, with fallback accounting.xml. It is
			// separate from ACCOUNT in the POS supply group.
			if(!properties.containsKey("Accounting-export")) {
				properties.put("Accounting-export", "C:/OS.pos/Export/accounting.xml");
			}
			if(!properties.containsKey("Accounting-import")) {
				properties.put("Accounting-import", "C:/OS.pos/Import/accounting.xml");
			}
			
			if(properties.containsKey("Accounting-export") || properties.containsKey("Accounting-import")) {

				File expFile = new File((String) properties.get("Accounting-export"));
				File impFile = new File((String) properties.get("Accounting-import"));

				DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
				configuration.setExportBlocksize(5000);
				configuration.setImportBlocksize(5000);
				configuration.setOmitSuperindex(true);
				configuration.setReportFileLocation(null);
				configuration.setExportFilename(expFile.getName());
				configuration.setImportFilename(impFile.getName());
				// Passed as ACCOUNTING. This is the last interchange configuration handed to
				// ConfigurationServiceBinder in a run.
				ConfigurationServiceBinder.getInterchangeConfiguration("ACCOUNTING", configuration);
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", expFile.getParent());
				ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", impFile.getParent());
			}
			// Logged only when all eleven groups finished without a caught exception. A run that
			// stopped early reaches the error log below instead and never prints this line.
			log.info("DataInterchange DSL Configuration DONE");
		} catch (IOException | IllegalArgumentException | NullPointerException | SecurityException e) {
			// Any of the four caught types ends the run here, and the thread then finishes
			// normally. Nothing in this method retries the skipped entries; a new attempt needs
			// another call, such as a later activation.
			log.error("createOrUpdateConfigurationFile: Error during the creation of configuration file ... {}", e);
		}
	}
}
