/*
 * Registers the two-column form strategy as an OSGi layouting provider with id
 * "Form2ColumnsLayoutingStrategy". It creates a new strategy per request, because each strategy
 * holds its own columns and count.
 */
package net.pelnono.app.pos.backoffice.strategies;

import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = ILayoutingStrategyProvider.class, property = {
		"ecview.layouting.id=" + Form2ColumnsLayoutingStrategyProvider.ID })
@SuppressWarnings("restriction")
public class Form2ColumnsLayoutingStrategyProvider implements ILayoutingStrategyProvider {

	static final String ID = "Form2ColumnsLayoutingStrategy";

	@Override
	public ILayoutingStrategy getStrategy() {
		return new Form2ColumnsLayoutingStrategy();
	}

}
