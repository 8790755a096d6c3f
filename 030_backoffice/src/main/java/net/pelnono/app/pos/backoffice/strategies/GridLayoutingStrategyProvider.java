/*
 * Publishes, as an immediate OSGi component, the layouting strategy provider with id
 * GridLayoutingStrategy; each getStrategy call builds a new GridLayoutingStrategy, so its index
 * counter starts at zero.
 */
package net.pelnono.app.pos.backoffice.strategies;

import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = ILayoutingStrategyProvider.class, property = "ecview.layouting.id=GridLayoutingStrategy")
public class GridLayoutingStrategyProvider implements ILayoutingStrategyProvider {
	private static final String ID = "GridLayoutingStrategy";

	@Override
	public ILayoutingStrategy getStrategy() {
		return new GridLayoutingStrategy();
	}

}
