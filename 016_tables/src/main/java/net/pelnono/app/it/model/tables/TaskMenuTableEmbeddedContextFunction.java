/*
 * Registers an OSGi context function for the key TaskMenu that builds a TaskMenuTableEmbedded by
 * injection from the application context and stores it there as the IViewEmbeddedProvider.
 */
package net.pelnono.app.it.model.tables;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.osbp.ui.api.contextfunction.IViewEmbeddedProvider;
import org.osgi.service.component.annotations.Component;

@Component(service = IContextFunction.class, property = "service.context.key=TaskMenu")
public class TaskMenuTableEmbeddedContextFunction implements IContextFunction {
public TaskMenuTableEmbeddedContextFunction() {
}
@Override
public Object compute(IEclipseContext eclipseContext, String contextKey) {
	MApplication application = (MApplication) eclipseContext.get(MApplication.class);
	IEclipseContext appCtx = application.getContext();
	// Injection uses the application's context, not the requesting one, so the provider's
	// dependencies resolve application-wide.
	IViewEmbeddedProvider provider = ContextInjectionFactory.make(TaskMenuTableEmbedded.class, appCtx);
	// Each compute call makes a new provider and overwrites the one stored before.
	appCtx.set(IViewEmbeddedProvider.class, provider);
	return provider;
}
}
