// Stand-in for the host platform's monitoring service: logs each job state it is told of.
package org.eclipse.osbp.standin;

import java.util.List;

import org.eclipse.osbp.system.monitoring.api.IMonitoringService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MonitoringService implements IMonitoringService {
	private static final Logger LOGGER = LoggerFactory.getLogger(MonitoringService.class);

	@Override
	public void updateMonitor(String component, String mainCategory, String subCategory, String detail, MonitorStatus status, List<String> values) {
		LOGGER.info("{}/{}/{}/{}: {} {}", component, mainCategory, subCategory, detail, status, values);
	}
}
