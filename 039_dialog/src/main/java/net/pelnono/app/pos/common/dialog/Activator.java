/*
 * Serves as the OSGi bundle activator: the framework calls start and stop, which store and then
 * clear the bundle context and the running activator in static fields, so other code can reach
 * them while the bundle is active.
 */
package net.pelnono.app.pos.common.dialog;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Activator implements BundleActivator, BundleListener {
	public static final String PLUGIN_ID = "FoodMartDialogDSLPlugin";
	private static final Logger LOGGER = LoggerFactory.getLogger("activator");

	/**
	 * Null before start and after stop, so callers of getContext must expect null outside the
	 * active period.
	 */
	private static BundleContext context;
	public static Activator INSTANCE = null;

	public static BundleContext getContext() {
		return context;
	}

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		this.INSTANCE = this;
		Activator.context = bundleContext;
		LOGGER.info(Activator.class.getCanonicalName() + ": started");
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		bundleContext.removeBundleListener(this);
		this.INSTANCE = null;
		Activator.context = null;
		LOGGER.info(Activator.class.getCanonicalName() + ": stopped");
	}

	@Override
	public void bundleChanged(BundleEvent event) {
	}

	public void setupDB() {

	}

}
