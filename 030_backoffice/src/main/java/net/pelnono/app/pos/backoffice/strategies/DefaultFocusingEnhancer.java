/*
 * Clears a strategy layout's focusing strategies and adds two delegating ones, referring to ids
 * "cxEnterForward" and then "cxEnTabForward". Its component property marks it as the default
 * focusing enhancer. GenEnterTabFocusingEnhancer performs the same steps under its own id.
 */
package net.pelnono.app.pos.backoffice.strategies;

import org.eclipse.osbp.ecview.extension.api.IFocusingEnhancer;
import org.eclipse.osbp.ecview.extension.model.YDelegatingFocusingStrategy;
import org.eclipse.osbp.ecview.extension.model.YECviewFactory;
import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;
import org.osgi.service.component.annotations.Component;

/**
 * Enhances a layout by given focusing behavior.
 */
@Component(property = {"ecview.focusing.enhancer.id=DefaultFocusingEnhancer",
		"ecview.focusing.enhancer.default=true" })
public class DefaultFocusingEnhancer implements IFocusingEnhancer {

	@Override
	public void enhanceFocusing(YStrategyLayout yLayout) {
		// Clearing before adding means a second call leaves the same two delegates rather than
		// four.
		yLayout.getFocusingStrategies().clear();

		YDelegatingFocusingStrategy yStgy1 = YECviewFactory.eINSTANCE.createYDelegatingFocusingStrategy();
		// Matches the id under which GenEnterForwardFocusingStrategyProvider registers the plain
		// Enter strategy.
		yStgy1.setDelegateStrategyId("cxEnterForward");
		yLayout.getFocusingStrategies().add(yStgy1);

		YDelegatingFocusingStrategy yStgy2 = YECviewFactory.eINSTANCE.createYDelegatingFocusingStrategy();
		yStgy2.setDelegateStrategyId("cxEnTabForward");
		yLayout.getFocusingStrategies().add(yStgy2);
	}

}
