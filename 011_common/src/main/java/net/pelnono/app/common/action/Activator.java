package net.pelnono.app.common.action;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.osbp.gitinfo.Loginfo;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.ServiceReference;
import org.osgi.service.jdbc.DataSourceFactory;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
 * Plug-in activator that tracks DataSourceFactory services and acts as its own tracker customizer,
 * so the tracker hands each added or removed reference back to this class.
 */
public class Activator extends Plugin implements ServiceTrackerCustomizer {
	/** The Constant PLUGIN_ID. */
	// The plug-in ID
	public static final String PLUGIN_ID = "net.pelnono.app.common.authorization"; //$NON-NLS-1$

	/** The plugin. */
	// The shared instance
	private static Activator plugin;
	
	/** The context. */
	private static BundleContext context;
	
	/** The bundle listener. */
	private BundleListener bundleListener;
	
	/** The dsf tracker. */
	private ServiceTracker dsfTracker;

	/**
	 * Returns the bundle context for this activator.
	 * 
	 * @return the corresponding bundle context
	 */
	static BundleContext getContext() {
		return context;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		final BundleContext bundleContext = context;
		// The static context is set before the tracker is opened because addingService reads it;
		// with a null context the service is not fetched and the tracker ignores that reference.
		Activator.context = context;
		dsfTracker = new ServiceTracker(context, DataSourceFactory.class.getName(),
				this);
		dsfTracker.open();

		// besides tracking services, listen for the started-event of this
		// bundle and remove the listener again. The bundleContext is kept in
		// a final local variable so the anonymous inner class can use it.
		bundleListener = new BundleListener() {
			public void bundleChanged(BundleEvent event) {
				// The listener unregisters itself once this bundle reports STARTED; until then it
				// stays registered and stop removes it.
				if (event.getBundle() == getBundle()
						&& event.getType() == BundleEvent.STARTED) {
					// remove the listener from the context of this bundle
					bundleContext.removeBundleListener(this);
				}
			}
		};
		context.addBundleListener(bundleListener);

		// getDefault returns null until the tracker and listener are in place, and again from the
		// start of stop.
		plugin = this;

		// print the git repository information of this bundle
		Loginfo loginfo = new Loginfo();
		loginfo.print(Activator.class.getCanonicalName(), Activator.class
				.getClassLoader());

	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		try {
			if (bundleListener != null) {
				// the listener may already have been removed when the
				// started-event for this bundle was received
				context.removeBundleListener(bundleListener);
			}
		} finally {
			super.stop(context);
			Activator.context = null;
			dsfTracker.close();
		}

	}

	@Override
	public Object addingService(ServiceReference ref) {
		// Returning null tells the ServiceTracker not to track this reference.
		final Object service = context == null ? null : context.getService(ref);
		return (service);

	}

	@Override
	public void modifiedService(ServiceReference ref, Object service) {
		// nothing
	}

	@Override
	public void removedService(ServiceReference ref, Object service) {
		if (context != null) {
			context.ungetService(ref);
		}
	}

	/**
	 * Returns the shared instance.
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}
}
