// Stand-in for the platform's binder of the report registrations: keeps them by report name for the views that download a report.
package org.eclipse.osbp.xtext.report.runtime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReportRegistrationServiceBinder {
	private static final Map<String, IReportRegistration> REGISTRATIONS = new ConcurrentHashMap<>();

	/** The registration of the report of that name; null when no such report is bound. */
	public static IReportRegistration getReportRegistrationService(String reportName) {
		return REGISTRATIONS.get(reportName);
	}

	public void bindReportRegistration(IReportRegistration registration) {
		REGISTRATIONS.put(registration.getName(), registration);
	}
}
