/*
 * Registers an OSGi focusing strategy provider under id "cxAltEnterForward" that hands out a new
 * GenAltEnterForwardFocusingStrategy on each request.
 */
package net.pelnono.app.it.model.strategies;

import org.eclipse.osbp.ecview.extension.api.IFocusingStrategy;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = IFocusingStrategyProvider.class, property = "ecview.focusing.id=cxAltEnterForward")
public class GenAltEnterForwardFocusingStrategyProvider implements IFocusingStrategyProvider {
	/**
	 * Holds the same value as the ecview.focusing.id component property.
	 */
	private static final String ID = "cxAltEnterForward";

	@Override
	public IFocusingStrategy getStrategy() {
		// A new instance per call keeps strategy state apart between callers.
		return new GenAltEnterForwardFocusingStrategy();
	}

}
