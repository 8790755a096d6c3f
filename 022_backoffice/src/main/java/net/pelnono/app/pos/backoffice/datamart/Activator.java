/*
 * Keeps the OSGi bundle context in a static field from bundle start until bundle stop and logs
 * each change, so that classes in this package can reach the context through getContext.
 */
package net.pelnono.app.pos.backoffice.datamart;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Activator implements BundleActivator {

	private static BundleContext context;
	private static final Logger LOGGER = LoggerFactory.getLogger("activator");

	/**
	 * Package-private, and returns null before start has run and again after stop.
	 */
	static BundleContext getContext() {
		return context;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext bundleContext) throws Exception {
		Activator.context = bundleContext;
		LOGGER.info(Activator.class.getCanonicalName() + ": started");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.
	 * BundleContext)
	 */
	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		Activator.context = null;
		LOGGER.info(Activator.class.getCanonicalName() + ": stopped");
	}

}
