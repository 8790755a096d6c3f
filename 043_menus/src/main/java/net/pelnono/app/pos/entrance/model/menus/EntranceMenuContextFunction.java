/*
 * Registered as an OSGi IContextFunction for the context key "Menu"; when that key is looked up,
 * compute builds an EntranceMenu by injection into the application context, stores it there as the
 * IUserMenuProvider, and returns it.
 */
package net.pelnono.app.pos.entrance.model.menus;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.osbp.ui.api.contextfunction.IUserMenuProvider;
import org.osgi.service.component.annotations.Component;

@SuppressWarnings("all")
@Component(service = IContextFunction.class, property = "service.context.key=Menu")
public class EntranceMenuContextFunction implements IContextFunction {

  public Object compute(final IEclipseContext context, final String contextKey) {
    final MApplication application = context.<MApplication>get(MApplication.class);
    IEclipseContext appCtx = application.getContext();
    IUserMenuProvider provider = ContextInjectionFactory.<EntranceMenu>make(EntranceMenu.class, appCtx);
    appCtx.set(IUserMenuProvider.class, provider);
    return provider;
  }
}
