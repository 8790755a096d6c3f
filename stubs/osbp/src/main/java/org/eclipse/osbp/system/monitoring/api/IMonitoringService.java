// Stand-in for the host platform's monitoring service API: the state of running jobs by component and category.
package org.eclipse.osbp.system.monitoring.api;

import java.util.List;

public interface IMonitoringService {

	enum MonitorStatus {
		STARTING, INPROGRESS, FINISHED, ERROR
	}

	void updateMonitor(String component, String mainCategory, String subCategory, String detail, MonitorStatus status, List<String> values);
}
