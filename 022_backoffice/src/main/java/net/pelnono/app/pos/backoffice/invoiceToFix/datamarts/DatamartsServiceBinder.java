/*
 * Keeps the persistence and user-access services that OSGi injects into this component in static
 * fields, so code that holds no reference to the component can reach them through static getters.
 * The BPM engine and task client are not stored here; their getters pass straight through to
 * BPMServiceBinder.
 */
package net.pelnono.app.pos.backoffice.invoiceToFix.datamarts;

import org.eclipse.osbp.bpm.api.BPMServiceBinder;
import org.eclipse.osbp.bpm.api.IBPMEngine;
import org.eclipse.osbp.bpm.api.IBPMTaskClient;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;

/**
 * Exposes OSGi-injected services through static getters. Both getters return null before binding
 * and after unbinding.
 */
@Component
public class DatamartsServiceBinder {

	private static Logger log = org.slf4j.LoggerFactory.getLogger("servicebinder."
			+ DatamartsServiceBinder.class.getName());

	/**
	 * Static, so the latest bind or unbind on any instance decides what every caller sees.
	 */
	private static IPersistenceService persistenceService;

	/**
	 * Set and cleared only by the bind and unbind methods below.
	 */
	private static IUserAccessService userAccessService;

	public static IPersistenceService getPersistenceService() {
		return persistenceService;
	}

	/**
	 * Read from BPMServiceBinder on each call, so it does not depend on this component being
	 * active.
	 */
	public static IBPMEngine getBpmEngine() {
		return BPMServiceBinder.getBpmEngine();
	}

	public static IUserAccessService getUserAccessService() {
		return userAccessService;
	}

	/**
	 * Like getBpmEngine, this is a pass-through that holds no state here.
	 */
	public static IBPMTaskClient getTaskClient() {
		return BPMServiceBinder.getTaskClient();
	}


	/**
	 * A mandatory static reference keeps the component inactive until a persistence service
	 * exists. If the service is replaced, the component is deactivated and bound again.
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindPersistenceMethod(IPersistenceService service) {
		persistenceService = service;
		log.debug("Datamart PersistenceService bound");
	}

	/**
	 * Clears the field whichever instance is passed.
	 */
	public synchronized void unbindPersistenceMethod(IPersistenceService service) {
		persistenceService = null;
		log.debug("Datamart PersistenceService unbound");
	}

	/**
	 * Also mandatory and static, so both services are set before the component activates.
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindUserAccessMethod(
			IUserAccessService service) {
		userAccessService = service;
		log.debug("Datamart UserAccessService bound");
	}

	/**
	 * Like unbindPersistenceMethod, this clears the field whichever instance is passed.
	 */
	public synchronized void unbindUserAccessMethod(
			IUserAccessService service) {
		userAccessService = null;
		log.debug("Datamart UserAccessService unbound");
	}

}
