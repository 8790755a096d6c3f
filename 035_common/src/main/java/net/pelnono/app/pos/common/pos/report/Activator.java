/*
 * Tracks the running plugin instance for getDefault and registers a one-shot bundle listener that
 * unregisters itself once this bundle reports STARTED; stop clears the instance, removes the
 * listener and then delegates to the superclass.
 */
package net.pelnono.app.pos.common.pos.report;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Activator extends Plugin {
	public static final String PLUGIN_ID = "FoodMartReportDSLPlugin";
	private static final Logger LOGGER = LoggerFactory.getLogger("activator");

	private static Activator plugin;

	private BundleListener bundleListener;

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);

		bundleListener = new BundleListener() {

			@Override
			public void bundleChanged(BundleEvent event) {
				// Events arrive for every bundle in the framework, so only this bundle's own
				// events are acted on.
				if (event.getBundle() == getBundle()) {
					if (event.getType() == BundleEvent.STARTED) {
						context.removeBundleListener(this);
					}
				}
			}

		};

		context.addBundleListener(bundleListener);
		plugin = this;
		LOGGER.info(Activator.class.getCanonicalName() + ": started");
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		// The finally makes super.stop run even if removing the listener throws.
		try {
			if (bundleListener != null) {
				context.removeBundleListener(bundleListener);
			}
		} finally {
			super.stop(context);
		}
		LOGGER.info(Activator.class.getCanonicalName() + ": stopped");
	}

	/**
	 * Return the instance of the activator.
	 *
	 * @return the activator
	 */
	public static Activator getDefault() {
		// Null before start has finished and after stop.
		return plugin;
	}

}
