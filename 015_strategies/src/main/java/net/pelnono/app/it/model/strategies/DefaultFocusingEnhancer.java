/*
 * Replaces all focusing strategies of a strategy layout with two delegating strategies,
 * "cxEnterForward" first and "cxEnTabForward" second, each naming its target strategy by id.
 */
package net.pelnono.app.it.model.strategies;

import org.eclipse.osbp.ecview.extension.api.IFocusingEnhancer;
import org.eclipse.osbp.ecview.extension.model.YDelegatingFocusingStrategy;
import org.eclipse.osbp.ecview.extension.model.YECviewFactory;
import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;
import org.osgi.service.component.annotations.Component;

/**
 * Unlike GenEnterTabFocusingEnhancer, which adds the same two strategies, this component also
 * carries the ecview.focusing.enhancer.default=true property.
 */
@Component(property = { "ecview.focusing.enhancer.id=DefaultFocusingEnhancer", "ecview.focusing.enhancer.default=true" })
public class DefaultFocusingEnhancer  implements IFocusingEnhancer {

	/**
	 * Replaces the focusing strategies of the layout.
	 * 
	 * @param yLayout the layout to be enhanced
	 */
	@Override
	public void enhanceFocusing(YStrategyLayout yLayout) {
		// Clearing first drops any strategies already on the layout, so repeated calls still leave
		// exactly two entries.
		yLayout.getFocusingStrategies().clear();
		YDelegatingFocusingStrategy yStgy1 = YECviewFactory.eINSTANCE.createYDelegatingFocusingStrategy();
		// The id must equal the ecview.focusing.id property of a registered provider, as
		// "cxEnterForward" matches GenEnterForwardFocusingStrategyProvider.
		yStgy1.setDelegateStrategyId("cxEnterForward");
		yLayout.getFocusingStrategies().add(yStgy1);
		YDelegatingFocusingStrategy yStgy2 = YECviewFactory.eINSTANCE.createYDelegatingFocusingStrategy();
		yStgy2.setDelegateStrategyId("cxEnTabForward");
		yLayout.getFocusingStrategies().add(yStgy2);
	}

}
