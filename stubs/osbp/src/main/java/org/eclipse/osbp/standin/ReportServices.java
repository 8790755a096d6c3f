/*
 * Stand-in for the start of the report bundles: binds the registration of every report of the application (its bean)
 * to the report registration binder, and registers the e4 event broker the report views get injected.
 */
package org.eclipse.osbp.standin;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.osbp.xtext.report.runtime.IReportRegistration;
import org.eclipse.osbp.xtext.report.runtime.ReportRegistrationServiceBinder;
import org.eclipse.osbp.xtext.reportdsl.common.AbstractReportBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReportServices {
	/** The packages of the application's reports. */
	private static final String APPLICATION = "net.pelnono";
	private static final Logger LOGGER = LoggerFactory.getLogger(ReportServices.class);

	private ReportServices() {
	}

	/** Registers the event broker where none is, and binds the registration of each report of the application. */
	public static void register(Platform platform) {
		if (platform.service(IEventBroker.class) == null) {
			platform.register(IEventBroker.class, new EventBroker());
		}
		ReportRegistrationServiceBinder binder = new ReportRegistrationServiceBinder();
		ClassLoader loader = ReportServices.class.getClassLoader();
		for (String name : Platform.classNames(APPLICATION)) {
			if (loader.getResource(name.replace('.', '/') + "$Bean.class") == null) {
				continue;
			}
			try {
				Class<?> bean = Class.forName(name + "$Bean", true, loader);
				if (AbstractReportBean.class.isAssignableFrom(bean)) {
					binder.bindReportRegistration((IReportRegistration) bean.getDeclaredConstructor().newInstance());
				}
			} catch (ReflectiveOperationException | LinkageError e) {
				LOGGER.warn("report {} can't be registered: {}", name, e.toString());
			}
		}
	}

	/** Puts the event broker into the application context, where the report views get it injected. */
	public static void contribute(IEclipseContext context) {
		context.set(IEventBroker.class, Platform.get().service(IEventBroker.class));
	}
}
