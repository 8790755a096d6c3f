// Stand-in for the host platform's configuration service API: typed settings by group and key, and e-mail templates.
package org.eclipse.osbp.system.configuration.api;

public interface IConfigurationService {

	int getConfigurationInteger(String group, String key, int defaultValue);

	String getConfigurationString(String group, String key, String defaultValue);

	/** Stores the value. */
	void setConfigurationString(String group, String key, String value);

	/** The stored content of the key, e.g. an image as Base64 text; null when none is stored. */
	String getConfigurationBlob(String group, String key);

	/** The stored template of the name, else the given default. */
	EmailTemplate getEmailTemplateConfiguration(String templateName, EmailTemplate defaultTemplate);
}
