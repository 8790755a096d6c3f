// Stand-in for the host platform's configuration service: settings from the properties file named
// by the system property "osbp.configuration" (keys "group.key"), else the callers' defaults.
package org.eclipse.osbp.standin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.eclipse.osbp.system.configuration.api.EmailTemplate;
import org.eclipse.osbp.system.configuration.api.IConfigurationService;

public class ConfigurationService implements IConfigurationService {
	private final Properties settings = new Properties();

	public ConfigurationService() {
		String file = System.getProperty("osbp.configuration");
		if (file != null && Files.isReadable(Paths.get(file))) {
			try (InputStream in = Files.newInputStream(Paths.get(file))) {
				settings.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("Can't read " + file, e);
			}
		}
	}

	public void put(String group, String key, String value) {
		settings.setProperty(group + "." + key, value);
	}

	@Override
	public void setConfigurationString(String group, String key, String value) {
		put(group, key, value);
	}

	@Override
	public int getConfigurationInteger(String group, String key, int defaultValue) {
		String value = settings.getProperty(group + "." + key);
		return value == null ? defaultValue : Integer.parseInt(value.trim());
	}

	@Override
	public String getConfigurationString(String group, String key, String defaultValue) {
		return settings.getProperty(group + "." + key, defaultValue);
	}

	@Override
	public String getConfigurationBlob(String group, String key) {
		return settings.getProperty(group + "." + key);
	}

	@Override
	public EmailTemplate getEmailTemplateConfiguration(String templateName, EmailTemplate defaultTemplate) {
		String subject = settings.getProperty("EmailTemplate." + templateName + ".subject");
		String body = settings.getProperty("EmailTemplate." + templateName + ".body");
		if (subject == null && body == null) {
			return defaultTemplate;
		}
		EmailTemplate template = new EmailTemplate();
		template.setLocaleTag(defaultTemplate.getLocaleTag());
		template.setSubject(subject == null ? defaultTemplate.getSubject() : subject);
		template.setBody(body == null ? defaultTemplate.getBody() : body);
		return template;
	}
}
