/*
 * Registers an OSGi layouting strategy provider under id "GenForm2LayoutingStrategy" that returns
 * a new GenForm2LayoutingStrategy each time.
 */
package net.pelnono.app.it.model.strategies;

import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategyProvider;
import org.osgi.service.component.annotations.Component;

/**
 * This provider registers the strategy with the ECView framework.
 */
@Component(immediate = true, service = ILayoutingStrategyProvider.class, property = "ecview.layouting.id=GenForm2LayoutingStrategy")
public class GenForm2LayoutingStrategyProvider implements ILayoutingStrategyProvider {
	/**
	 * Holds the same value as the ecview.layouting.id component property.
	 */
	private static final String ID = "GenForm2LayoutingStrategy";

	@Override
	public ILayoutingStrategy getStrategy() {
		// A fresh instance per call gives each layout its own counter and form layout list.
		return new GenForm2LayoutingStrategy();
	}

}
