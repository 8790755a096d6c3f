/*
 * Registers an OSGi focusing strategy provider under id "cxEnterForward" that hands out a new
 * GenEnterForwardFocusingStrategy on each request.
 */
package net.pelnono.app.it.model.strategies;

import org.eclipse.osbp.ecview.extension.api.IFocusingStrategy;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategyProvider;
import org.osgi.service.component.annotations.Component;

/**
 * This provider registers the strategy with the ECView framework.
 */
@Component(immediate = true, service = IFocusingStrategyProvider.class, property = "ecview.focusing.id=cxEnterForward")
public class GenEnterForwardFocusingStrategyProvider implements IFocusingStrategyProvider {
	/**
	 * Holds the same value as the ecview.focusing.id component property.
	 */
	private static final String ID = "cxEnterForward";

	@Override
	public IFocusingStrategy getStrategy() {
		// A new instance per call keeps strategy state apart between callers.
		return new GenEnterForwardFocusingStrategy();
	}

}
