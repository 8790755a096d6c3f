/*
 * Publishes the Alt+Enter forward strategy as an OSGi focusing provider with id
 * "cxAltEnterForward". Each request gets a new strategy instance.
 */
package net.pelnono.app.pos.backoffice.strategies;

import org.eclipse.osbp.ecview.extension.api.IFocusingStrategy;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = IFocusingStrategyProvider.class, property = {
		"ecview.focusing.id=" + GenAltEnterForwardFocusingStrategyProvider.ID })
@SuppressWarnings("restriction")
public class GenAltEnterForwardFocusingStrategyProvider implements IFocusingStrategyProvider {
	static final String ID = "cxAltEnterForward";

	@Override
	public IFocusingStrategy getStrategy() {
		return new GenAltEnterForwardFocusingStrategy();
	}
}
