/*
 * Publishes the CSS layout strategy as an OSGi service under layouting id "CssLayoutingStrategy".
 * It returns a new strategy on every request, so separate layouts never share one strategy's
 * element counter.
 */
package net.pelnono.app.pos.backoffice.strategies;

import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = ILayoutingStrategyProvider.class, property = { "ecview.layouting.id=" + CssLayoutingStrategyProvider.ID })
@SuppressWarnings("restriction")
public class CssLayoutingStrategyProvider implements ILayoutingStrategyProvider {
	static final String ID = "CssLayoutingStrategy";

	@Override
	public ILayoutingStrategy getStrategy() {
		return new CssLayoutingStrategy();
	}
}
