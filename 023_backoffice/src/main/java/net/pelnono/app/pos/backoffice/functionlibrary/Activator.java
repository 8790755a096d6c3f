/*
 * Bundle activator that keeps the bundle context in a static field for package access. On start it
 * installs this bundle's security device synchronizer into the shared wrapper field and begins
 * registering scheduled jobs. Stop only clears the context.
 */
package net.pelnono.app.pos.backoffice.functionlibrary;

import net.pelnono.pos.rksv.ui.SecurityDeviceConfigSynchronizerWrapper;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Activator implements BundleActivator {

	private static BundleContext context;
    private final static Logger LOGGER = LoggerFactory.getLogger("activator");

	static BundleContext getContext() {
		return context;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		Activator.context = bundleContext;
	    LOGGER.info(Activator.class.getCanonicalName()+": started");
	    
		SecurityDeviceConfigSynchronizerWrapper.synchronizer = new SecurityDeviceConfigSynchronizer();
		// Returns at once, because registration waits for the scheduler on its own thread and so
		// does not block bundle start.
		AllJobs.createSchedulerJobs();
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		// After stop, getContext returns null.
		Activator.context = null;
	    LOGGER.info(Activator.class.getCanonicalName()+": stopped");
	}

}
