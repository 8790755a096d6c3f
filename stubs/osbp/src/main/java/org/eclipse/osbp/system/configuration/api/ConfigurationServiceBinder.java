// Stand-in for the host platform's static access to the configuration service: a value not yet stored takes the given default, which is stored.
package org.eclipse.osbp.system.configuration.api;

public class ConfigurationServiceBinder {
	private static IConfigurationService configurationService;

	public static IConfigurationService getConfigurationService() {
		return configurationService;
	}

	public synchronized void bindConfigurationService(IConfigurationService service) {
		configurationService = service;
	}

	/** The stored value; an absent one becomes the default (when there is one). */
	public static String getConfigurationString(String group, String key, String defaultValue) {
		if (configurationService == null) {
			return defaultValue;
		}
		String value = configurationService.getConfigurationString(group, key, null);
		if (value == null && defaultValue != null) {
			configurationService.setConfigurationString(group, key, defaultValue);
			value = defaultValue;
		}
		return value;
	}

	public static Boolean getConfigurationBoolean(String group, String key, boolean defaultValue) {
		return Boolean.parseBoolean(getConfigurationString(group, key, Boolean.toString(defaultValue)));
	}

	/**
	 * The stored settings of the interchange; absent ones become the given configuration (when
	 * there is one). Stored under group DATAINTERCHANGE, keys "NAME.property".
	 */
	public static DataInterchangeConfiguration getInterchangeConfiguration(String name, DataInterchangeConfiguration defaultConfiguration) {
		DataInterchangeConfiguration defaults = defaultConfiguration == null ? new DataInterchangeConfiguration() : defaultConfiguration;
		String importFilename = getConfigurationString("DATAINTERCHANGE", name + ".importFilename", defaultConfiguration == null ? null : defaults.getImportFilename());
		String exportFilename = getConfigurationString("DATAINTERCHANGE", name + ".exportFilename", defaultConfiguration == null ? null : defaults.getExportFilename());
		if (importFilename == null && exportFilename == null) {
			return null;
		}
		DataInterchangeConfiguration configuration = new DataInterchangeConfiguration();
		configuration.setImportFilename(importFilename);
		configuration.setExportFilename(exportFilename);
		configuration.setImportBlocksize(Integer.parseInt(getConfigurationString("DATAINTERCHANGE", name + ".importBlocksize", Integer.toString(defaults.getImportBlocksize()))));
		configuration.setExportBlocksize(Integer.parseInt(getConfigurationString("DATAINTERCHANGE", name + ".exportBlocksize", Integer.toString(defaults.getExportBlocksize()))));
		configuration.setOmitSuperindex(Boolean.parseBoolean(getConfigurationString("DATAINTERCHANGE", name + ".omitSuperindex", Boolean.toString(defaults.isOmitSuperindex()))));
		configuration.setReportFileLocation(getConfigurationString("DATAINTERCHANGE", name + ".reportFileLocation", defaults.getReportFileLocation()));
		return configuration;
	}
}
