package net.pelnono.app.common.pos.cube;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "FoodMartCubeDSLPlugin"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;
	private BundleListener bundleListener;

	/**
	 * The constructor
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		final BundleContext bundleContext = context;
		bundleListener = new BundleListener() {
			public void bundleChanged(BundleEvent event) {
				if (event.getBundle() == Activator.this.getBundle() && event.getType() == BundleEvent.STARTED) {
					// Unregisters itself once this bundle reports STARTED, which OSGi fires after
					// start returns, so it acts at most once.
					bundleContext.removeBundleListener(this);
				}
			}
		};
		context.addBundleListener(bundleListener);
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		try {
			// Also removed here in case STARTED never arrived; OSGi ignores removal of an
			// unregistered listener.
			if (bundleListener != null)
				context.removeBundleListener(bundleListener);
		} finally {
			// Runs even if the removal throws.
			super.stop(context);
		}
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		// Null before start and after stop.
		return plugin;
	}

}
