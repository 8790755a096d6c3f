/*
 * Keeps the OSGi bundle context in a static field between start and stop, logging each transition,
 * so classes in this package can reach it through getContext.
 */
package net.pelnono.app.pos.backoffice.perspective;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Activator implements BundleActivator {

	
	private static BundleContext context;
    
	private static final Logger LOGGER = LoggerFactory.getLogger("activator");

	
    static BundleContext getContext() {
    	return context;
    }

    public void start(BundleContext bundleContext) throws Exception {
    	context = bundleContext;
		LOGGER.info(Activator.class.getCanonicalName()+": started");
    }

    public void stop(BundleContext bundleContext) throws Exception {
    	// Cleared here, so getContext returns null once the bundle has stopped.
    	context = null;
		LOGGER.info(Activator.class.getCanonicalName()+": stopped");
    }

}
