/*
 * OSGi bundle activator that keeps the running instance and its BundleContext in static fields, so
 * other code can reach them through INSTANCE and getContext. start fills both fields and logs;
 * stop removes this activator as a bundle listener, clears both fields and logs.
 */
package net.pelnono.app.pos.backoffice.strategy;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Activator implements BundleActivator, BundleListener {

	public static final String PLUGIN_ID = "OSStrategyDSLPlugin";
	private final static Logger LOGGER = LoggerFactory.getLogger("activator");
	/**
	 * Null before start and after stop, so callers of getContext must handle null.
	 */
	private static BundleContext context;
	public static Activator INSTANCE;

	public static BundleContext getContext() {
		return context;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.
	 * BundleContext)
	 */
	@Override
	public void start(BundleContext bundleContext) throws Exception {
		INSTANCE = this;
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
		bundleContext.removeBundleListener(this);
		INSTANCE = null;
		context = null;
		LOGGER.info(Activator.class.getCanonicalName() + ": stopped");
	}

	public void setupDB() {
	}

	@Override
	public void bundleChanged(BundleEvent arg0) {
	}
}
