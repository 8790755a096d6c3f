/*
 * Resets a strategy layout's focusing strategies to two delegates, referring to ids
 * "cxEnterForward" and "cxEnTabForward" in that order. It does the same as
 * DefaultFocusingEnhancer, but its component carries only its enhancer id and no default flag.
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
@Component(property = "ecview.focusing.enhancer.id=GenEnterTabFocusingEnhancer")
public class GenEnterTabFocusingEnhancer implements IFocusingEnhancer {

	@Override
	public void enhanceFocusing(YStrategyLayout yLayout) {
		// Clearing first replaces any earlier strategies, so repeated calls leave exactly these
		// two delegates.
		yLayout.getFocusingStrategies().clear();

		YDelegatingFocusingStrategy yStgy1 = YECviewFactory.eINSTANCE.createYDelegatingFocusingStrategy();
		yStgy1.setDelegateStrategyId("cxEnterForward");
		yLayout.getFocusingStrategies().add(yStgy1);

		YDelegatingFocusingStrategy yStgy2 = YECviewFactory.eINSTANCE.createYDelegatingFocusingStrategy();
		yStgy2.setDelegateStrategyId("cxEnTabForward");
		yLayout.getFocusingStrategies().add(yStgy2);
	}

}
