/*
 * Stand-in for the part of the web workbench that opens the application's views (tables, grids): registers the services
 * the views get injected, and prepares a view's context as the workbench does for a part: the part, active, in its
 * perspective, whose views share the event dispatcher and the selection store.
 */
package org.eclipse.osbp.standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.ui.advanced.MAdvancedFactory;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.infogrid.api.IGridSourceFacade;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.types.ITypeProviderService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.user.User;
import org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper;

import com.vaadin.server.ThemeResource;

public final class ViewServices {
	private static final Class<?>[] SERVICES = { IUser.class, IEventDispatcher.class, IDSLMetadataService.class, IBlobService.class,
			IThemeResourceService.class, IPresentationEngine.class, IGridSourceFacade.class, IECViewSessionHelper.class,
			ITypeProviderService.class, IUserAccessService.class };
	private static final Map<String, MPerspective> PERSPECTIVES = new ConcurrentHashMap<>();

	private ViewServices() {
	}

	/** Registers the services the views get injected, each only where none is registered yet. */
	public static void register(Platform platform) {
		registerIfAbsent(platform, IUser.class, new User("admin"));
		registerIfAbsent(platform, IEventDispatcher.class, new EventDispatcher());
		registerIfAbsent(platform, IDSLMetadataService.class, new DSLMetadataService());
		registerIfAbsent(platform, IThemeResourceService.class, (name, type) -> new ThemeResource("icons/" + name + ".png"));
		registerIfAbsent(platform, IBlobService.class, new IBlobService() {
		});
		registerIfAbsent(platform, IPresentationEngine.class, new PresentationEngine());
		registerIfAbsent(platform, IGridSourceFacade.class, new GridSourceFacade());
		registerIfAbsent(platform, IECViewSessionHelper.class, new IECViewSessionHelper() {
		});
		registerIfAbsent(platform, ITypeProviderService.class, new ITypeProviderService() {
		});
	}

	private static <T> void registerIfAbsent(Platform platform, Class<T> type, T service) {
		if (platform.service(type) == null) {
			platform.register(type, service);
		}
	}

	/** Prepares the context of a view of the perspective: its services, and its part, active in the perspective. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static MPart prepare(IEclipseContext context, String perspectiveId, String partId) {
		for (Class type : SERVICES) {
			if (context.get(type) == null && Platform.get().service(type) != null) {
				context.set(type, Platform.get().service(type));
			}
		}
		// Unlike the e4 workbench, whose renderer gives each part a child context and keeps
		// perspectives in a window's perspective stack, here the caller's context becomes the
		// part's own, and the perspective, kept per id for the process, belongs to no window, so
		// each call adds one more part to it.
		MPerspective perspective = PERSPECTIVES.computeIfAbsent(perspectiveId, id -> {
			MPerspective created = MAdvancedFactory.INSTANCE.createPerspective();
			created.setElementId(id);
			return created;
		});
		MPart part = MBasicFactory.INSTANCE.createPart();
		part.setElementId(partId);
		part.setContext(context);
		perspective.getChildren().add(part);
		context.set(MPerspective.class, perspective);
		context.set(MPart.class, part);
		context.activate();
		return part;
	}
}
