/*
 * Registers an OSGi declarative-services component that provides the BPM functions inherited from
 * AbstractBlipBPMFunctionProvider, adding no logic of its own.
 */
package net.pelnono.app.pos.backoffice.blips;

import org.eclipse.osbp.bpm.AbstractBlipBPMFunctionProvider;
import org.eclipse.osbp.bpm.api.IBlipBPMFunctionProvider;
import org.osgi.service.component.ComponentContext;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The component is published only under the IBlipBPMFunctionProvider interface.
 */
@Component(service = IBlipBPMFunctionProvider.class)
public class BlipsController extends AbstractBlipBPMFunctionProvider {

	private static Logger log = LoggerFactory.getLogger("blip");
	

	/**
	 * Declarative services needs this public no-argument constructor to instantiate the component.
	 */
	public BlipsController() {


	}

	/**
	 * The runtime calls this on activation; it does nothing here.
	 */
	@Activate
	protected void activate(ComponentContext componentContext) {
	}


	

}
