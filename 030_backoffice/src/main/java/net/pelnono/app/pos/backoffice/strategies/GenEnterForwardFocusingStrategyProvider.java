/*
 * Publishes the Enter forward strategy as an OSGi focusing provider with id "cxEnterForward", the
 * id both enhancers delegate to. Each request gets a new instance.
 */
package net.pelnono.app.pos.backoffice.strategies;

import org.eclipse.osbp.ecview.extension.api.IFocusingStrategy;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = IFocusingStrategyProvider.class, property = {
		"ecview.focusing.id=" + GenEnterForwardFocusingStrategyProvider.ID })
@SuppressWarnings("restriction")
public class GenEnterForwardFocusingStrategyProvider implements IFocusingStrategyProvider {
	static final String ID = "cxEnterForward";

	@Override
	public IFocusingStrategy getStrategy() {
		return new GenEnterForwardFocusingStrategy();
	}
}
