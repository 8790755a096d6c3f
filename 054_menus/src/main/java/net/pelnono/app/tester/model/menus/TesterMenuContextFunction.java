/*
 * Registers an OSGi context function for the Menu key that builds a TesterMenu by injection from
 * the application context, stores it there as the IUserMenuProvider and returns it.
 */
package net.pelnono.app.tester.model.menus;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.osbp.ui.api.contextfunction.IUserMenuProvider;
import org.osgi.service.component.annotations.Component;

@Component(service = IContextFunction.class, property = { "service.context.key=Menu" })
public class TesterMenuContextFunction implements IContextFunction {

	@Override
	public Object compute(IEclipseContext context, String contextKey) {

		MApplication app = context.get(MApplication.class);

		IEclipseContext applicationContext = app.getContext();
		// Injection uses the application context rather than the calling context, so the menu's
		// dependencies resolve from there.
		IUserMenuProvider retVal = ContextInjectionFactory.make(TesterMenu.class, applicationContext);
		applicationContext.set(IUserMenuProvider.class, retVal);

		return retVal;
	}

}
