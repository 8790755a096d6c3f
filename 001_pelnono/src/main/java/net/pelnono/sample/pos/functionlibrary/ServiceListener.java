/*
 * Declarative Services component that receives optional, dynamically bound configuration and
 * monitoring services. It exposes them through static getters for code that has no component
 * reference of its own. The framework calls the bind and unbind methods, and each getter returns
 * null while its service is absent.
 */
package net.pelnono.sample.pos.functionlibrary;

import org.eclipse.osbp.system.configuration.api.IConfigurationService;
import org.eclipse.osbp.system.monitoring.api.IMonitoringService;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class ServiceListener
{

	private static Logger log = LoggerFactory.getLogger(ServiceListener.class.getName());

	private static IConfigurationService configurationService = null;
	private static IMonitoringService monitoringService;

	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	public synchronized void bindConfigurationService(IConfigurationService service)
	{
		configurationService = service;
		log.debug("ConfigurationService bound");
	}

	public synchronized void unbindConfigurationService(IConfigurationService service)
	{
		// Clearing the field only when the same instance leaves keeps a replacement that was bound
		// before the old service was unbound.
		if (configurationService == service) configurationService = null;
		log.debug("ConfigurationService unbound");
	}

	/**
	 * Not synchronized, so it returns whatever reference the last bind or unbind left, which may
	 * be null.
	 */
	public static IConfigurationService getConfigurationService()
	{
		return configurationService;
	}

	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	public synchronized void bindMonitoringService(IMonitoringService service)
	{
		monitoringService = service;
	}

	public synchronized void unbindMonitoringService(IMonitoringService service)
	{
		// Same identity check as for the configuration service, so a newer binding is not lost.
		if (monitoringService == service) monitoringService = null;
	}

	public static IMonitoringService getMonitoringService()
	{
		return monitoringService;
	}
}
