/*
 * OSGi bundle activator that keeps the bundle context and its own instance in static fields for
 * lookup from anywhere. It also registers a listener that unregisters itself when this bundle
 * reports starting. Stop clears the instance and removes the listener.
 */
package net.pelnono.app.pos.backoffice.entity;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;

public class Activator extends Plugin {
	public static final String PLUGIN_ID = "FoodMartEntityDSLPlugin"; //$NON-NLS-1$
	public static BundleContext context = null;
	private static Activator plugin;
	private BundleListener bundleListener;

	public static BundleContext getContext() {
		return context;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		final BundleContext fc = context;
		// Writes the static field, so getContext returns the context from the most recent start.
		this.context = context;
		bundleListener = new BundleListener() {
			@Override
			public void bundleChanged(BundleEvent event) {
				if ((event.getBundle() == getBundle())
						&& (event.getType() == 2 /* BundleEvent.STARTED */)) {
					// The listener removes itself after its first match.
					fc.removeBundleListener(this);

				}

			}
		};
		context.addBundleListener(bundleListener);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		try {
			if (bundleListener != null) {
				context.removeBundleListener(bundleListener);
			}
		} finally {
			// Kept in finally so the superclass stop still runs if removing the listener throws.
			super.stop(context);
		}
	}

	/**
	 * Returns null before start and after stop.
	 */
	public static Activator getDefault() {
		return plugin;
	}
}
