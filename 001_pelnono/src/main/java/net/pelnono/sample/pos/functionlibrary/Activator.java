/*
 * Bundle lifecycle hook that keeps the OSGi BundleContext in a static field between start and stop
 * and logs each transition.
 */
package net.pelnono.sample.pos.functionlibrary;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Activator implements BundleActivator
{
	private static BundleContext context;
	private static final Logger LOGGER = LoggerFactory.getLogger("activator");

	/**
	 * Returns null before start and after stop, so callers in this package must handle that case.
	 */
	static BundleContext getContext()
	{
		return context;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception
	{
		Activator.context = bundleContext;
		LOGGER.info(Activator.class.getCanonicalName() + ": started");

	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception
	{
		Activator.context = null;
		LOGGER.info(Activator.class.getCanonicalName() + ": stopped");
	}

}
