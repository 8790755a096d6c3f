/*
 * Registers, as an immediate OSGi component, the provider of the tab-forward focusing strategy
 * under focusing id cxEnTabForward; each getStrategy call creates a fresh strategy, so its down
 * flag is never shared.
 */
package net.pelnono.app.pos.backoffice.strategies;

import org.eclipse.osbp.ecview.extension.api.IFocusingStrategy;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = IFocusingStrategyProvider.class, property = "ecview.focusing.id=cxEnTabForward")
public class GenTabForwardFocusingStrategyProvider implements
		IFocusingStrategyProvider {
	private static final String ID = "cxEnTabForward";

	@Override
	public IFocusingStrategy getStrategy() {
		return new GenTabForwardFocusingStrategy();
	}

}
