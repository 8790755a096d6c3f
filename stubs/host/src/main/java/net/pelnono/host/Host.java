/*
 * Stand-in for the host program (OSGi framework, e4 workbench and Vaadin runtime): opens the
 * persistence units, creates the stand-in services, starts and binds the application's bundles
 * and components and serves the application's page on Jetty.
 */
package net.pelnono.host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Predicate;

import javax.annotation.PostConstruct;
import javax.inject.Inject;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.BusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.standin.ActionServices;
import org.eclipse.osbp.standin.BdiServices;
import org.eclipse.osbp.standin.BundleClassLoader;
import org.eclipse.osbp.standin.DtoDialog;
import org.eclipse.osbp.standin.EntityMockServices;
import org.eclipse.osbp.standin.FunctionLibraryServices;
import org.eclipse.osbp.standin.InterchangeServices;
import org.eclipse.osbp.standin.ModelServices;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.standin.ReportServices;
import org.eclipse.osbp.standin.ViewServices;
import org.eclipse.osbp.standin.WorkbenchServices;
import org.eclipse.osbp.system.monitoring.api.MonitoringServiceBinder;
import org.eclipse.osbp.ui.api.contextfunction.IUserMenuProvider;
import org.eclipse.osbp.ui.api.perspective.IPerspectiveProvider;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.servlet.ServletContainer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.vaadin.server.VaadinServlet;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

public final class Host {
	private static final Logger LOGGER = LoggerFactory.getLogger(Host.class);
	/** The packages of the application. */
	public static final String APPLICATION = "net.pelnono";

	private static Host instance;

	private final Properties settings = new Properties();
	private final MApplication application = MApplicationFactory.INSTANCE.createApplication();
	private final IEclipseContext context = EclipseContextFactory.create("host");

	private Host() throws IOException {
		try (InputStream in = Host.class.getResourceAsStream("/host.properties")) {
			settings.load(in);
		}
		settings.putAll(System.getProperties());
		application.setContext(context);
		context.set(MApplication.class, application);
	}

	/** Creates the services and starts and binds the application, once. */
	public static synchronized Host start() throws IOException {
		if (instance == null) {
			instance = new Host();
			instance.startPlatform();
		}
		return instance;
	}

	private void startPlatform() {
		Platform platform = Platform.get();
		platform.register(MApplication.class, application);
		platform.register(IEclipseContext.class, context);
		ModelServices.register(platform);
		BdiServices.register(platform);
		platform.register(IBusinessDataInterchange.class, new BusinessDataInterchange());
		InterchangeServices.register(platform);
		FunctionLibraryServices.register(platform);
		ReportServices.register(platform);
		WorkbenchServices.register(platform);
		ViewServices.register(platform);
		ActionServices.register(platform);
		try {
			platform.bind(new MonitoringServiceBinder());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		platform.start(APPLICATION);
		ActionServices.init(application);
		EntityMockServices.fill(platform);
		WorkbenchServices.contribute(context);
		ReportServices.contribute(context);
		// the application context offers the services, as e4's OSGi context does
		for (Map.Entry<Class<?>, Object> service : platform.services().entrySet()) {
			if (context.get(service.getKey().getName()) == null) {
				context.set(service.getKey().getName(), service.getValue());
			}
		}
		context.set(IPerspectiveProvider.class, id -> {
			if (UI.getCurrent() instanceof HostUI) {
				((HostUI) UI.getCurrent()).openPerspective(id);
			}
		});
		LOGGER.info("{} activators started", platform.getActivators().size());
	}

	public String setting(String name) {
		return settings.getProperty(name);
	}

	public IEclipseContext getContext() {
		return context;
	}

	/** The application's state machines. */
	@SuppressWarnings("unchecked")
	public static List<Class<? extends AbstractStateMachine>> stateMachines() {
		List<Class<? extends AbstractStateMachine>> machines = new ArrayList<>();
		for (Class<?> type : classes(AbstractStateMachine.class::isAssignableFrom)) {
			machines.add((Class<? extends AbstractStateMachine>) type);
		}
		return machines;
	}

	/** The applications' menus: the context functions that answer the key "Menu". */
	public List<IUserMenuProvider> menus() {
		return computed("Menu", IUserMenuProvider.class);
	}

	/** What the context functions answer to the key, where it is of the type. */
	<T> List<T> computed(String key, Class<T> type) {
		List<T> answers = new ArrayList<>();
		for (IContextFunction function : Platform.get().components(IContextFunction.class)) {
			Object answer = function.compute(context, key);
			if (type.isInstance(answer)) {
				answers.add(type.cast(answer));
			}
		}
		return answers;
	}

	/**
	 * The application's e4 parts: classes with an injected constructor or a post-construct method;
	 * menus are shown through their context functions instead.
	 */
	public static List<Class<?>> views() {
		return classes(type -> !IUserMenuProvider.class.isAssignableFrom(type) && isPart(type));
	}

	/** The public, concrete classes of the application that pass the test. */
	private static List<Class<?>> classes(Predicate<Class<?>> test) {
		List<Class<?>> classes = new ArrayList<>();
		for (String name : Platform.classNames(APPLICATION)) {
			try {
				Class<?> type = Class.forName(name, false, Host.class.getClassLoader());
				if (Modifier.isPublic(type.getModifiers()) && !Modifier.isAbstract(type.getModifiers()) && !type.isInterface()
						&& test.test(type)) {
					classes.add(type);
				}
			} catch (Throwable e) {
				LOGGER.warn("{} can't be loaded: {}", name, e.toString());
			}
		}
		return classes;
	}

	private static boolean isPart(Class<?> type) {
		for (Constructor<?> constructor : type.getConstructors()) {
			if (constructor.isAnnotationPresent(Inject.class)) {
				return true;
			}
		}
		for (Method method : type.getMethods()) {
			if (method.isAnnotationPresent(PostConstruct.class)) {
				return true;
			}
		}
		return false;
	}

	/** Creates the view as the e4 workbench would: injected into a child context that holds its parent layout. */
	public Object open(Class<?> view, VerticalLayout parent) {
		IEclipseContext child = context.createChild(view.getSimpleName());
		child.set(VerticalLayout.class, parent);
		ViewServices.prepare(child, view.getPackage().getName(), view.getName());
		return ContextInjectionFactory.make(view, child);
	}

	/**
	 * Opens the perspective's dialog where the settings name one (dialog.<perspective id>), as the workbench renders
	 * its dialog model: in a part of the perspective, its toolbar running the commands of the model's actions; else null.
	 */
	public DtoDialog openDialog(String perspectiveId) {
		String dtoClass = setting("dialog." + perspectiveId);
		if (dtoClass == null) {
			return null;
		}
		IEclipseContext child = context.createChild(perspectiveId);
		ViewServices.prepare(child, perspectiveId, dtoClass);
		String model = perspectiveId.substring(0, perspectiveId.lastIndexOf('.'));
		try {
			return new DtoDialog(child, Class.forName(dtoClass, true, Host.class.getClassLoader()),
					model.substring(0, model.lastIndexOf('.') + 1) + "actions.");
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("dialog of " + perspectiveId + ": " + e.getMessage(), e);
		}
	}

	public static void main(String[] args) throws Exception {
		if (BundleClassLoader.launch(Host.class, args)) {
			return;
		}
		Host host = start();
		serve(Integer.parseInt(host.setting("host.port"))).join();
	}

	/** Serves the page and, under /rest/, the business data interchange that the service binders hand out. */
	public static Server serve(int port) throws Exception {
		Server server = new Server(port);
		ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.SESSIONS);
		ServletHolder vaadin = new ServletHolder(new VaadinServlet());
		vaadin.setInitParameter("UI", HostUI.class.getName());
		vaadin.setInitParameter("productionMode", "true");
		handler.addServlet(vaadin, "/*");
		handler.addServlet(new ServletHolder(new ServletContainer(new ResourceConfig().registerInstances(BIDManager.getService()))), "/rest/*");
		server.setHandler(handler);
		server.start();
		LOGGER.info("serving http://localhost:{}/", port);
		return server;
	}
}
