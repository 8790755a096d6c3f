/*
 * Publishes a BPM function provider as an OSGi service. All provider behaviour comes from the
 * abstract base; this class adds only a logger and an activation hook.
 */
package net.pelnono.app.bdi.ex.model.blips;

import org.eclipse.osbp.bpm.AbstractBlipBPMFunctionProvider;
import org.eclipse.osbp.bpm.api.IBlipBPMFunctionProvider;
import org.osgi.service.component.ComponentContext;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declarative Services creates this instance and registers it under the provider interface, so
 * consumers look it up by that interface.
 */
@Component(service = IBlipBPMFunctionProvider.class)
public class BlipsController extends AbstractBlipBPMFunctionProvider {

	/**
	 * Keyed by the fixed name "blip" rather than the class, so its output is configured under that
	 * category.
	 */
	static private Logger log = LoggerFactory.getLogger("blip");

	/**
	 * Declarative Services calls this on activation; the context is ignored.
	 */
	@Activate
	protected void activate(ComponentContext context) {

	}
}
