/*
 * Stand-in for the host platform's OSGi service registry and declarative services: holds the
 * stand-in services, finds the application's activators, service binders and components on the
 * class path and starts and binds them, as the platform did at start.
 */
package org.eclipse.osbp.standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Platform {
	private static final Logger LOGGER = LoggerFactory.getLogger(Platform.class);
	private static final byte[] COMPONENT = "Lorg/osgi/service/component/annotations/Component;".getBytes(StandardCharsets.US_ASCII);
	private static final Platform INSTANCE = new Platform();

	private final Map<Class<?>, Object> services = new LinkedHashMap<>();
	private final List<Object> components = new ArrayList<>();
	private final List<BundleActivator> activators = new ArrayList<>();
	private final BundleContext bundleContext = (BundleContext) proxy(BundleContext.class);

	private Platform() {
	}

	public static Platform get() {
		return INSTANCE;
	}

	/** Registers a service under its type; binders and components get it through their bind methods. */
	public synchronized <T> void register(Class<T> type, T service) {
		services.put(type, service);
	}

	/** The service registered under the type, or the first one or component that is one. */
	public synchronized <T> T service(Class<T> type) {
		Object found = services.get(type);
		if (found == null) {
			for (Object candidate : services.values()) {
				if (type.isInstance(candidate)) {
					found = candidate;
					break;
				}
			}
		}
		if (found == null) {
			for (Object component : components) {
				if (type.isInstance(component)) {
					found = component;
					break;
				}
			}
		}
		return type.cast(found);
	}

	/** Every registered service by its type. */
	public synchronized Map<Class<?>, Object> services() {
		return new LinkedHashMap<>(services);
	}

	/** Every started component that is of the type. */
	public synchronized <T> List<T> components(Class<T> type) {
		List<T> result = new ArrayList<>();
		for (Object component : components) {
			if (type.isInstance(component)) {
				result.add(type.cast(component));
			}
		}
		return result;
	}

	public BundleContext getBundleContext() {
		return bundleContext;
	}

	/**
	 * Starts every bundle activator, binds every service binder and creates and binds every
	 * component found on the class path below the package.
	 */
	public synchronized void start(String packagePrefix) {
		for (String name : classNames(packagePrefix)) {
			Class<?> type;
			try {
				type = Class.forName(name, false, Platform.class.getClassLoader());
			} catch (Throwable e) {
				LOGGER.warn("{} can't be loaded: {}", name, e.toString());
				continue;
			}
			if (type.isInterface() || Modifier.isAbstract(type.getModifiers()) || !Modifier.isPublic(type.getModifiers())) {
				continue;
			}
			try {
				if (BundleActivator.class.isAssignableFrom(type)) {
					BundleActivator activator = (BundleActivator) newInstance(type);
					activator.start(bundleContext);
					activators.add(activator);
				} else if (type.getSimpleName().endsWith("ServiceBinder") || isComponent(type)) {
					Object component = newInstance(type);
					bind(component);
					if (isComponent(type)) {
						components.add(component);
					}
				}
			} catch (Throwable e) {
				LOGGER.warn("{} can't be started: {}", name, e.toString());
			}
		}
	}

	/** Calls each one-argument bind or set method of the object for which a service is registered. */
	public void bind(Object component) throws ReflectiveOperationException {
		for (Method method : component.getClass().getMethods()) {
			if (method.getParameterCount() == 1 && (method.getName().startsWith("bind") || method.getName().startsWith("set"))) {
				Object service = service(method.getParameterTypes()[0]);
				if (service != null) {
					method.invoke(component, service);
				}
			}
		}
		// Only parameterless activate methods are called here; declarative services would also
		// call one that takes a component context, bundle context or property map.
		for (Method method : component.getClass().getDeclaredMethods()) {
			// the activation methods of the application's components (their @Activate is not kept at run time)
			if ((method.getName().equals("activate") || method.getName().equals("createOrUpdateConfigurationFile"))
					&& method.getParameterCount() == 0) {
				method.setAccessible(true);
				method.invoke(component);
			}
		}
	}

	public synchronized List<BundleActivator> getActivators() {
		return new ArrayList<>(activators);
	}

	private static Object newInstance(Class<?> type) throws ReflectiveOperationException {
		Constructor<?> constructor = type.getDeclaredConstructor();
		constructor.setAccessible(true);
		return constructor.newInstance();
	}

	private static boolean isComponent(Class<?> type) {
		try (InputStream in = type.getClassLoader().getResourceAsStream(type.getName().replace('.', '/') + ".class")) {
			byte[] bytes = in.readAllBytes();
			outer: for (int i = 0; i + COMPONENT.length <= bytes.length; i++) {
				for (int j = 0; j < COMPONENT.length; j++) {
					if (bytes[i + j] != COMPONENT[j]) {
						continue outer;
					}
				}
				return true;
			}
		} catch (IOException | NullPointerException e) {
			return false;
		}
		return false;
	}

	/** The names of the top-level classes below the package, in every folder and jar of the class path. */
	public static TreeSet<String> classNames(String packagePrefix) {
		TreeSet<String> names = new TreeSet<>();
		String path = packagePrefix.replace('.', '/');
		try {
			Enumeration<URL> roots = Platform.class.getClassLoader().getResources(path);
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				if ("jar".equals(root.getProtocol())) {
					try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
						Enumeration<JarEntry> entries = jar.entries();
						while (entries.hasMoreElements()) {
							String entry = entries.nextElement().getName();
							if (entry.startsWith(path) && entry.endsWith(".class") && !entry.contains("$")) {
								names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
							}
						}
					}
				} else {
					File dir = new File(URLDecoder.decode(root.getPath(), StandardCharsets.UTF_8));
					collect(dir, packagePrefix, names);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return names;
	}

	private static void collect(File dir, String prefix, TreeSet<String> names) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				collect(file, prefix + "." + file.getName(), names);
			} else if (file.getName().endsWith(".class") && !file.getName().contains("$")) {
				names.add(prefix + "." + file.getName().substring(0, file.getName().length() - 6));
			}
		}
	}

	/** A plain stand-in for an OSGi framework object: answers with defaults and records nothing. */
	private static Object proxy(Class<?> type) {
		return Proxy.newProxyInstance(Platform.class.getClassLoader(), new Class<?>[] { type }, (self, method, args) -> {
			switch (method.getName()) {
			case "getBundle":
				return proxy(Bundle.class);
			case "getBundleContext":
				return get().bundleContext;
			case "getSymbolicName":
				return "net.pelnono.app";
			case "getState":
				return Bundle.ACTIVE;
			case "toString":
				return type.getSimpleName() + " stand-in";
			case "hashCode":
				return System.identityHashCode(self);
			case "equals":
				return self == args[0];
			// OSGi's getService takes a ServiceReference, but only a Class argument finds a
			// service here; getServiceReference answers null through the default branch, so a
			// lookup by reference yields null.
			case "getService":
				return args[0] instanceof Class ? get().service((Class<?>) args[0]) : null;
			// Any other call, such as registerService or addServiceListener, registers nothing and
			// returns false, zero or null, where OSGi would record it and hand back a
			// registration.
			default:
				Class<?> result = method.getReturnType();
				if (result == boolean.class) {
					return false;
				} else if (result == int.class || result == long.class) {
					return result == int.class ? (Object) 0 : (Object) 0L;
				}
				return null;
			}
		});
	}
}
