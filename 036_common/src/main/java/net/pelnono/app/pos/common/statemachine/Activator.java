package net.pelnono.app.pos.common.statemachine;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "FoodMartEntityDSLPlugin"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;
	
	// The shared bundle context
	public static BundleContext context;

	/**
	 * Returns the shared bundle context
	 * @return bundle context
	 */
	public static BundleContext getContext() {
		// This is null until start has run.
		return context;
	}

	private BundleListener bundleListener;

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		Activator.context = context;

        bundleListener = new BundleListener() {
            public void bundleChanged( BundleEvent event ) {
                if( event.getBundle() == getBundle() ) {
                    if( event.getType() == BundleEvent.STARTED ) {
                        // The listener unregisters itself once this bundle reports STARTED, so it
                        // only watches the bundle's own startup.
                        context.removeBundleListener( this );
                    }
                }
            }
        };
        context.addBundleListener( bundleListener );
        
		plugin = this;
		
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		
		 try {
	            if( bundleListener != null ) {
	                // This covers a stop that comes before the STARTED event, when the listener is
	                // still registered.
	                context.removeBundleListener( bundleListener );
	            }
	        } finally {
	            // The finally block lets the base class stop even if removing the listener throws.
	            super.stop( context );
	        }
		
	}

	/**
	 * Returns the shared instance
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

}
