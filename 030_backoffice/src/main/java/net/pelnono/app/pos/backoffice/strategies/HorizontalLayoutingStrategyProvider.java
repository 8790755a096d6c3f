/*
 * Publishes, as an immediate OSGi component, the layouting strategy provider with id
 * HorizontalLayoutingStrategy; each getStrategy call builds a new HorizontalLayoutingStrategy, so
 * its index counter starts at zero.
 */
package net.pelnono.app.pos.backoffice.strategies;

import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = ILayoutingStrategyProvider.class, property = "ecview.layouting.id=HorizontalLayoutingStrategy")
public class HorizontalLayoutingStrategyProvider implements ILayoutingStrategyProvider {
	private static final String ID = "HorizontalLayoutingStrategy";

	@Override
	public ILayoutingStrategy getStrategy() {
		return new HorizontalLayoutingStrategy();
	}

}
