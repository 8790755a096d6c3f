// Stand-in for the platform's git info logger: logs the git.properties a bundle carries, if any.
package org.eclipse.osbp.gitinfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Loginfo {
	private static final Logger LOGGER = LoggerFactory.getLogger(Loginfo.class);

	public void print(String name, ClassLoader loader) {
		Properties properties = new Properties();
		try (InputStream in = loader.getResourceAsStream("git.properties")) {
			if (in != null) {
				properties.load(in);
			}
		} catch (IOException e) {
			LOGGER.debug("git.properties of {} unreadable", name, e);
		}
		LOGGER.info("{} started {}", name, properties);
	}
}
