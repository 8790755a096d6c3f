// Stand-in for the host platform's static access to the monitoring service; the start binds the service.
package org.eclipse.osbp.system.monitoring.api;

import java.util.List;

public class MonitoringServiceBinder {
	private static IMonitoringService monitoringService;

	public synchronized void bindMonitoringService(IMonitoringService service) {
		monitoringService = service;
	}

	/** Hands the entry to the bound monitoring service; without one it is dropped. */
	public static void updateMonitor(String component, String mainCategory, String subCategory, String detail,
			IMonitoringService.MonitorStatus status, List<String> values) {
		IMonitoringService service = monitoringService;
		if (service != null) {
			service.updateMonitor(component, mainCategory, subCategory, detail, status, values);
		}
	}
}
