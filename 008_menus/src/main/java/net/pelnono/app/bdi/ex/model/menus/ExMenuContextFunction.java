/*
 * Builds the user menu provider on demand when the Eclipse context is asked for the "Menu" key,
 * creating an injected ExMenu in the application context and returning it.
 */
package net.pelnono.app.bdi.ex.model.menus;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.osbp.ui.api.contextfunction.IUserMenuProvider;
import org.osgi.service.component.annotations.Component;

@Component(service = IContextFunction.class, property = "service.context.key=Menu")
public class ExMenuContextFunction implements IContextFunction {

	@Override
	public Object compute(IEclipseContext context, String contextKey) {
		MApplication app = context.get(MApplication.class);
		IEclipseContext appCtx = app.getContext();
		// Injection uses the application context rather than the requesting one; the cast throws
		// ClassCastException if ExMenu is not an IUserMenuProvider.
		IUserMenuProvider userMenuProvider = (IUserMenuProvider) ContextInjectionFactory.make(ExMenu.class, appCtx);
		// Later lookups of IUserMenuProvider in the application context get this same instance.
		appCtx.set(IUserMenuProvider.class, userMenuProvider);
		return userMenuProvider;
	}
}
