/*
 * Keeps the OSGi bundle context in a static field while the bundle is active and logs start and
 * stop. getContext returns null before start and after stop.
 */
package net.pelnono.app.pos.common.functionlibrary;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Activator
 */
public class Activator implements BundleActivator {

	/**
	 * Static, so every caller in this package shares the single context that the framework hands
	 * to start.
	 */
	private static BundleContext context;
	private static final Logger LOGGER = LoggerFactory.getLogger("activator");

	static BundleContext getContext() {
		return context;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		Activator.context = bundleContext;
		LOGGER.info(Activator.class.getCanonicalName() + ": started");
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		// Cleared on stop, so getContext stops returning the context of a bundle that is no longer
		// running.
		Activator.context = null;
		LOGGER.info(Activator.class.getCanonicalName() + ": stopped");
	}

}
