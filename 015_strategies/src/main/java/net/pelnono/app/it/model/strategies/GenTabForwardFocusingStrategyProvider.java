/*
 * OSGi component, activated immediately, that registers the Tab-forward focusing strategy under
 * the ecview.focusing.id property; getStrategy returns a new instance on each call, so each caller
 * gets its own direction flag.
 */
package net.pelnono.app.it.model.strategies;

import org.eclipse.osbp.ecview.extension.api.IFocusingStrategy;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = IFocusingStrategyProvider.class,
property = "ecview.focusing.id=" + GenTabForwardFocusingStrategyProvider.ID)
public class GenTabForwardFocusingStrategyProvider implements IFocusingStrategyProvider {

	static final String ID = "cxEnTabForward";

	public IFocusingStrategy getStrategy() {
		return new GenTabForwardFocusingStrategy();
	}
}
