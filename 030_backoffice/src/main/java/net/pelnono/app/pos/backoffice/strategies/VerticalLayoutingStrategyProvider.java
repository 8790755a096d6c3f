/*
 * Publishes, as an immediate OSGi component, the layouting strategy provider with id
 * VerticalLayoutingStrategy; each getStrategy call builds a new VerticalLayoutingStrategy, so its
 * index counter starts at zero.
 */
package net.pelnono.app.pos.backoffice.strategies;

import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = ILayoutingStrategyProvider.class, property = "ecview.layouting.id=VerticalLayoutingStrategy")
public class VerticalLayoutingStrategyProvider implements ILayoutingStrategyProvider {
	private static final String ID = "VerticalLayoutingStrategy";

	@Override
	public ILayoutingStrategy getStrategy() {
		return new VerticalLayoutingStrategy();
	}

}
