/*
 * The OSGi runtime calls bind with the function library service when it activates the component
 * and unbind when the service goes away. In between, the state machines of this package read the
 * service through the static getter. The reference is mandatory and static, so the component is
 * only activated once a service exists. A replaced service means the component is deactivated and
 * bound again, not swapped in place.
 */
package net.pelnono.app.pos.common.order.statemachines;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryService;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OSGi component that copies its injected services into static fields, so the state machines of
 * this package, which are not components, can reach them through the static getters.
 */
@Component
public class StatemachinesServiceBinder {

	/**
	 * The "servicebinder." prefix puts every binder's messages under one logger category.
	 */
	private static Logger log = LoggerFactory
			.getLogger("servicebinder." + StatemachinesServiceBinder.class.getName());

	/**
	 * The field is shared by every instance and every caller in this package. It is null before
	 * the first bind and after unbind, so users of the getter must handle null.
	 */
	private static IFunctionLibraryService functionLibraryService;

	public static IFunctionLibraryService getFunctionLibraryService() {
		return functionLibraryService;
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindFunctionLibraryService(
			IFunctionLibraryService functionLibraryService) {
		StatemachinesServiceBinder.functionLibraryService = functionLibraryService;
		log.debug("Statemachine FunctionLibraryService bound");
	}

	/**
	 * Clears the field whichever service instance is passed in.
	 */
	public synchronized void unbindFunctionLibraryService(
			IFunctionLibraryService functionLibraryService) {
		StatemachinesServiceBinder.functionLibraryService = null;
		log.debug("Statemachine FunctionLibraryService unbound");
	}
}
