// Stand-in for the host platform's product preferences: read from system properties, set by the start or a test.
package org.eclipse.osbp.preferences;

import java.io.File;

public final class ProductConfiguration {

	private ProductConfiguration() {
	}

	/** The data interchange configuration file, or the folder of the configuration files ("osbp.datainterchange.configuration"). */
	public static String getDatainterchangeConfiguration() {
		return System.getProperty("osbp.datainterchange.configuration", "");
	}

	/** The signal (watcher and scheduler) configuration file or folder ("osbp.signal.configuration"). */
	public static String getSignalConfiguration() {
		return System.getProperty("osbp.signal.configuration", "");
	}

	/** Whether the data interchange configuration files are written at start ("osbp.datainterchange.generate"). */
	public static boolean generateInterchangeConfiguration() {
		return Boolean.getBoolean("osbp.datainterchange.generate");
	}

	/** Whether the signal configuration files are written at start ("osbp.signal.generate"). */
	public static boolean generateSignalConfiguration() {
		return Boolean.getBoolean("osbp.signal.generate");
	}

	/** The product's configuration folder, ending in a separator ("osbp.configuration.path", else ~/.pelnono/). */
	public static String getConfigurationFilePath() {
		String path = System.getProperty("osbp.configuration.path", System.getProperty("user.home") + File.separator + ".pelnono" + File.separator);
		return path.endsWith("/") || path.endsWith("\\") ? path : path + File.separator;
	}
}
