/*
 * An OSGi component that keeps the configuration and monitoring services in static fields and
 * offers static helpers on top of them. The helpers read BID settings, resolve email templates and
 * report interchange progress to the monitor. The settings readers dereference
 * configurationService directly, so they only work while it is bound. Monitor writes are skipped
 * when no monitoring service is bound. The three writeMonitorEntry overloads turn an exception, a
 * string or a list into a value list for the list overload, which maps the interchange status to a
 * monitor status.
 */
package net.pelnono.app.bdi.ex.webservice;

import java.util.ArrayList;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;

import org.eclipse.osbp.system.configuration.api.EmailTemplate;
import org.eclipse.osbp.system.configuration.api.IConfigurationService;
import org.eclipse.osbp.system.monitoring.api.IMonitoringService;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class SystemService {
	private static final String CONFIGURATION_GROUP_BID = "BID";

	private static Logger log = LoggerFactory.getLogger(SystemService.class.getName());

	private static IConfigurationService configurationService;

	private static IMonitoringService monitoringService;

	/**
	 * These are the component and main category under which every monitor entry from this class is
	 * recorded.
	 */
	public static String MONITOR_COMPONENT_BDI = "BDI";

	public static String MONITOR_MAINCATEGORY_GARMEBEX = "Garmebex";

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindConfigurationService(IConfigurationService service) {
		SystemService.configurationService = service;
		log.debug("Service {} bound", service.getClass().getCanonicalName());
	}

	public synchronized void unbindConfigurationService(IConfigurationService service) {
		SystemService.configurationService = null;
		log.debug("Service {} unbound", service.getClass().getCanonicalName());
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindMonitoringService(IMonitoringService service) {
		SystemService.monitoringService = service;
		log.debug("Service {} bound", service.getClass().getCanonicalName());
	}

	public synchronized void unbindMonitoringService(IMonitoringService service) {
		SystemService.monitoringService = null;
		log.debug("Service {} unbound", service.getClass().getCanonicalName());
	}

	public static IConfigurationService getConfigurationService() {
		return configurationService;
	}

	// Konfiguration - Maximale Payload-Größe
	public static int getMaxPayloadSize() {
		return configurationService.getConfigurationInteger("BID", "Payload-MaxPayloadSize", 0);
	}

	// Größe der Daten-Blöcke für Persist-Vorgang
	public static int getPersistBlockSize() {
		// Clamps the configured block size (requested with default 100) into 1..5000. For example,
		// 0 or -3 gives 1, and 8000 gives 5000.
		int persistBlockSize = configurationService.getConfigurationInteger("BID", "Persist-BlockSize", 100);
		if (persistBlockSize <= 1) {
			persistBlockSize = 1;
		}
		if (persistBlockSize > 5000) {
			persistBlockSize = 5000;
		}
		return persistBlockSize;
	}

	// Garmebex-Local-Directories
	public static String getFTPLocalDir() {
		String result = configurationService.getConfigurationString("BID", "FTPLocalDir", "");
		return result;
	}

	// Aufbewahrungszeit alter Journale je Ergebnistyp
	public static int getKeepTime(String resultType) {
		// The key is "KeepTime" followed by the result type, so "Orders" reads "KeepTimeOrders". A
		// null resultType throws NullPointerException.
		int result = configurationService.getConfigurationInteger("BID", "KeepTime" + resultType.toString(), 0);
		return result;
	}

	/**
	 * Builds a template from the given subject, locale and body and passes it, together with the
	 * name, to the configuration service. The method returns whatever that service yields.
	 */
	public static EmailTemplate getEmailTemplateConfiguration(String templateName, String locale, String subject, String body) {
		EmailTemplate tmplt = new EmailTemplate();
		tmplt.setSubject(subject);
		tmplt.setLocaleTag(locale);
		tmplt.setBody(body);
		EmailTemplate result = configurationService.getEmailTemplateConfiguration(templateName, tmplt);
		return result;
	}

	public static void writeMonitorEntry(String resultType, ERequestType requestType, EInterchangeStatus istatus, Exception e) {
		List<String> values = new ArrayList<String>();

		// The first value is the cause's toString, or else the message, or else the exception
		// itself. One "method(line)" entry per stack frame follows. With no exception the list
		// stays empty, and the list overload then substitutes the status name.
		if (e != null) {
			if (e.getCause() != null) {
				values.add(e.getCause().toString());
			} else if (e.getMessage() != null) {
				values.add(e.getMessage().toString());
			} else {
				values.add(e.toString());
			}
			for (StackTraceElement s : e.getStackTrace()) {
				values.add(s.getMethodName() + "(" + s.getLineNumber() + ")");
			}
		}
		writeMonitorEntry(resultType, requestType, istatus, values);
	}

	public static void writeMonitorEntry(String resultType, ERequestType requestType, EInterchangeStatus istatus, String value) {
		List<String> values = new ArrayList<String>();
		values.add(value);
		writeMonitorEntry(resultType, requestType, istatus, values);
	}

	public static void writeMonitorEntry(String resultType, ERequestType requestType, EInterchangeStatus istatus, List<String> values) {
		IMonitoringService.MonitorStatus status = null;

		// alreadyRunning and needsCompleteDownload count as FINISHED. Any status without a case
		// leaves status null, and that null is passed on to updateMonitor.
		switch (istatus) {
		case headEntryCreating:
			status = IMonitoringService.MonitorStatus.STARTING;
			break;
		case headEntryCreated:
		case rawDataReceiving:
		case rawDataReceived:
		case rawDataPersisting:
		case rawDataPersisted:
		case dataConverting:
		case dataConverted:
		case dataPersisting:
			status = IMonitoringService.MonitorStatus.INPROGRESS;
			break;
		case errorOnHeadCreate:
		case errorOnRawDataReceive:
		case errorOnRawDataPersist:
		case errorOnDataConvert:
		case errorOnDataPersist:
		case unhandledException:
			status = IMonitoringService.MonitorStatus.ERROR;
			break;
		case dataPersisted:
		case alreadyPersisted:
		case alreadyRunning:
		case needsCompleteDownload:
			status = IMonitoringService.MonitorStatus.FINISHED;
			break;
		default:
			break;
		}

		// An empty list gets the status name, so the monitor entry has at least one value. This
		// changes the caller's list.
		if (values.isEmpty()) {
			values.add(istatus.name());
		}

		// requestType must be non-null, since name() is called on it.
		if (monitoringService != null) {
			monitoringService.updateMonitor(
					MONITOR_COMPONENT_BDI, 
					MONITOR_MAINCATEGORY_GARMEBEX, 
					resultType, 
					requestType.name(), 
					status, 
					values
					); 
		}

	}
}
