// Stand-in start of the host platform's function library and scheduler services: the host calls register before
// Platform.start, so that binders, activators and the scheduler jobs find the services.
package org.eclipse.osbp.standin;

import org.eclipse.osbp.system.scheduler.api.ISchedulerService;
import org.eclipse.osbp.system.scheduler.api.SchedulerService;
import org.eclipse.osbp.system.scheduler.api.SchedulerServiceBinder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryService;
import org.eclipse.osbp.xtext.functionlibrary.FunctionLibraryService;

public final class FunctionLibraryServices {

	private FunctionLibraryServices() {
	}

	public static void register(Platform platform) {
		if (platform.service(IFunctionLibraryService.class) == null) {
			platform.register(IFunctionLibraryService.class, new FunctionLibraryService());
		}
		ISchedulerService scheduler = platform.service(ISchedulerService.class);
		if (scheduler == null) {
			scheduler = new SchedulerService();
			platform.register(ISchedulerService.class, scheduler);
		}
		new SchedulerServiceBinder().bindSchedulerService(scheduler);
	}
}
