/*
 * Holds the IBusinessDataInterchange service injected by OSGi Declarative Services in a static
 * field, so code that is not a component can reach it through getService().
 */
package net.pelnono.app.bdi.ex.webservice;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

// Manager für IBusinessDataInterchange-Service
@Component
public class BIDManager {

	private static IBusinessDataInterchange service;

	public static IBusinessDataInterchange getService() {
		return service;
	}

	private static void setService(IBusinessDataInterchange service) {
		BIDManager.service = service;
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindBIDService(IBusinessDataInterchange service) {
		setService(service);
	}

	/**
	 * Clears the field whatever instance is passed, so callers of getService() must handle null
	 * after unbinding.
	 */
	public synchronized void unbindBIDService(IBusinessDataInterchange service) {
		setService(null);
	}

}
