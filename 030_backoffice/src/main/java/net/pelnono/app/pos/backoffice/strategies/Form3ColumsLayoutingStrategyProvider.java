/*
 * Registers the three-column form strategy as an OSGi layouting provider with id
 * "Form3ColumsLayoutingStrategy". Each request gets a new strategy, so column lists and counts are
 * never shared between layouts.
 */
package net.pelnono.app.pos.backoffice.strategies;

import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = ILayoutingStrategyProvider.class, property = {
		"ecview.layouting.id=" + Form3ColumsLayoutingStrategyProvider.ID })
@SuppressWarnings("restriction")
public class Form3ColumsLayoutingStrategyProvider implements ILayoutingStrategyProvider {

	static final String ID = "Form3ColumsLayoutingStrategy";

	@Override
	public ILayoutingStrategy getStrategy() {
		return new Form3ColumsLayoutingStrategy();
	}

}
