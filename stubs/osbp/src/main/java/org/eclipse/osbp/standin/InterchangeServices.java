// Stand-in for the host platform's start of the data interchange layer: registers the data interchange,
// configuration and scheduler services and binds their static binders, before the application starts.
package org.eclipse.osbp.standin;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.system.configuration.api.IConfigurationService;
import org.eclipse.osbp.system.scheduler.api.ISchedulerService;
import org.eclipse.osbp.system.scheduler.api.SchedulerService;
import org.eclipse.osbp.system.scheduler.api.SchedulerServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;

public final class InterchangeServices {

	private InterchangeServices() {
	}

	public static void register(Platform platform) {
		if (platform.service(IConfigurationService.class) == null) {
			platform.register(IConfigurationService.class, new ConfigurationService());
		}
		if (platform.service(IDataInterchange.class) == null) {
			platform.register(IDataInterchange.class, new DataInterchange());
		}
		if (platform.service(ISchedulerService.class) == null) {
			platform.register(ISchedulerService.class, new SchedulerService());
		}
		try {
			platform.bind(new ConfigurationServiceBinder());
			platform.bind(new WorkerThreadServiceBinder());
			platform.bind(new SchedulerServiceBinder());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
