/*
 * Holds the OSGi bundle context in a static field while the bundle is active, and logs each start
 * and stop under the logger named activator.
 */
package net.pelnono.app.pos.backoffice.message;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Activator implements BundleActivator {

	private static BundleContext context;

	private static final Logger LOGGER = LoggerFactory.getLogger("activator");

	/**
	 * Returns null before start has run and again after stop has cleared it, so callers in this
	 * package must check for null.
	 */
	static BundleContext getContext() {
		return context;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext
	 * )
	 */
	public void start(BundleContext bundleContext) throws Exception {
		Activator.context = bundleContext;
		LOGGER.info(Activator.class.getCanonicalName() + ": started");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		Activator.context = null;
		LOGGER.info(Activator.class.getCanonicalName() + ": stopped");
	}

}
