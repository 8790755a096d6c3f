// Stand-in for the host platform's binder that hands the data interchange service to the covers and workers.
package org.eclipse.osbp.xtext.datainterchange.common;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;

/**
 * Keeps three services in static fields that the instance bind methods set and the static getters
 * read; each getter gives null until its service is bound.
 */
public class WorkerThreadServiceBinder {
	private static IDataInterchange dataInterchangeService;
	private static IPersistenceService persistenceService;
	private static IEventDispatcher eventDispatcher;

	public static IDataInterchange getDataInterchangeService() {
		return dataInterchangeService;
	}

	public static IPersistenceService getPersistenceService() {
		return persistenceService;
	}

	public static IEventDispatcher getEventDispatcher() {
		return eventDispatcher;
	}

	public synchronized void bindDataInterchangeService(IDataInterchange service) {
		dataInterchangeService = service;
	}

	public synchronized void bindPersistenceService(IPersistenceService service) {
		persistenceService = service;
	}

	public synchronized void bindEventDispatcher(IEventDispatcher dispatcher) {
		eventDispatcher = dispatcher;
	}
}
