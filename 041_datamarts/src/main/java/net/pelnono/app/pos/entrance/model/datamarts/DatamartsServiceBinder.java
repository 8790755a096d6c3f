/*
 * Holds the persistence and user-access services that OSGi Declarative Services injects. They sit
 * in static fields so datamart classes created with new can reach them through static getters.
 * Both references are mandatory with a static policy, so the component activates only once both
 * services exist, and each unbind method sets its field back to null. The BPM engine and task
 * client are not stored here; their getters forward to BPMServiceBinder.
 */
package net.pelnono.app.pos.entrance.model.datamarts;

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
import org.slf4j.LoggerFactory;

@Component
public class DatamartsServiceBinder {

	private static Logger log = LoggerFactory
			.getLogger("servicebinder." + DatamartsServiceBinder.class.getName());
	
	/**
	 * Static, so the value bound through the component instance is seen by every caller of
	 * getPersistenceService, including datamarts that are not components.
	 */
	private static IPersistenceService persistenceService;
	private static IUserAccessService userAccessService;
	
	
	public static IPersistenceService getPersistenceService() {
		return persistenceService;
	}
	public static IBPMEngine getBpmEngine() {
		return BPMServiceBinder.getBpmEngine();
	}
	public static IUserAccessService getUserAccessService() {
		return userAccessService;
	}
	public static IBPMTaskClient getTaskClient() {
		return BPMServiceBinder.getTaskClient();
	}
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindPersistenceMethod(
			IPersistenceService persistenceService) {
		DatamartsServiceBinder.persistenceService = persistenceService;
		log.debug("Datamart PersistenceService bound");
	}
	/**
	 * Paired by name with bindPersistenceMethod; after it runs, getPersistenceService returns null
	 * until the next bind.
	 */
	public synchronized void unbindPersistenceMethod(
			IPersistenceService persistenceService) {
		DatamartsServiceBinder.persistenceService = null;
		log.debug("Datamart PersistenceService unbound");
	}
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindUserAccessMethod(
			IUserAccessService userAccessService) {
		DatamartsServiceBinder.userAccessService = userAccessService;
		log.debug("Datamart UserAccessService bound");
	}
	public synchronized void unbindUserAccessMethod(
			IUserAccessService userAccessService) {
		DatamartsServiceBinder.userAccessService = null;
		log.debug("Datamart UserAccessService unbound");
	}
}
