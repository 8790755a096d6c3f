/*
 * OSGi declarative-services component, activated immediately, that publishes the vertical
 * layouting strategy under the ecview.layouting.id property; each getStrategy call builds a new
 * strategy instance, so no layouting state is shared between callers.
 */
package net.pelnono.app.it.model.strategies;

import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = ILayoutingStrategyProvider.class, 
property = "ecview.layouting.id=" + GenVerticalLayoutingStrategyProvider.ID)
public class GenVerticalLayoutingStrategyProvider  implements ILayoutingStrategyProvider {

	static final String ID = "GenVerticalLayoutingStrategy";

	public ILayoutingStrategy getStrategy() {
		return new GenVerticalLayoutingStrategy();
	}
}
