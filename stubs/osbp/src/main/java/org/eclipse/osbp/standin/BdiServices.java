// Registers the stand-in services the business data interchange binds: configuration and monitoring.
package org.eclipse.osbp.standin;

import org.eclipse.osbp.system.configuration.api.IConfigurationService;
import org.eclipse.osbp.system.monitoring.api.IMonitoringService;

public final class BdiServices {
	private BdiServices() {
	}

	public static void register(Platform platform) {
		if (platform.service(IConfigurationService.class) == null) {
			platform.register(IConfigurationService.class, new ConfigurationService());
		}
		if (platform.service(IMonitoringService.class) == null) {
			platform.register(IMonitoringService.class, new MonitoringService());
		}
	}
}
