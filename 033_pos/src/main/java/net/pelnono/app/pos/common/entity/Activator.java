/*
 * OSGi bundle activator that publishes the BundleContext and the running plugin instance through
 * static fields while the bundle is active. start registers a listener that removes itself once
 * this bundle's STARTED event arrives. stop clears the instance, removes that listener if it is
 * still registered, and then hands over to the base Plugin.
 */
package net.pelnono.app.pos.common.entity;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;

public class Activator extends Plugin {

	public static final String PLUGIN_ID = "FoodMartEntityDSLPlugin";

	// static access to the BundleContext
	public static BundleContext context;

	// The shared instance
	private static Activator plugin;
	
	private BundleListener bundleListener;
	

	public static BundleContext getContext() {
		return context;
	}

	public void start(BundleContext bundleContext) throws Exception {
		super.start(bundleContext);
		final BundleContext fc = bundleContext;

		context = bundleContext;
		bundleListener = new BundleListener() {
			@Override
			public void bundleChanged(BundleEvent ev) {
				// Reacts only to this bundle reaching STARTED and unregisters itself through the
				// captured context, so it acts once.
				if (ev.getBundle() == Activator.this.getBundle() && ev.getType() == BundleEvent.STARTED) {
					fc.removeBundleListener(this);
				}
			}

		};

		bundleContext.addBundleListener(bundleListener);
		plugin = this;
	}

	public void stop(BundleContext bundleContext) throws Exception {
		plugin = null;
		try {
			if(bundleListener != null) {
				bundleContext.removeBundleListener(bundleListener);
			}
		} finally {
			super.stop(bundleContext);
		}
	}

	public static Activator getDefault() {
		return plugin;
	}

}
