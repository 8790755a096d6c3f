// Stand-in for the OSGi framework's bundle class loader: it loads the application's classes from the
// class path itself and, as a bundle's loader does, reads a resource name with a leading "/" from the
// bundle's root. The JVM takes it as its system class loader (-Djava.system.class.loader), or a main
// class starts itself again in it (launch).
package org.eclipse.osbp.standin;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;

public class BundleClassLoader extends URLClassLoader {
	static {
		registerAsParallelCapable();
	}

	/** The system class loader: the class path is the bundle's, the JVM's given loader is passed by. */
	public BundleClassLoader(ClassLoader parent) {
		super(classPath(), parent.getParent());
	}

	private BundleClassLoader(URL[] urls) {
		super(urls, ClassLoader.getPlatformClassLoader());
	}

	/**
	 * Runs the main class's main in a bundle class loader over the class path it was loaded from,
	 * unless it already runs in one; true when it ran there.
	 */
	public static boolean launch(Class<?> main, String[] args) throws Exception {
		ClassLoader loader = main.getClassLoader();
		if (loader.getClass().getName().equals(BundleClassLoader.class.getName())) {
			return false;
		}
		URL[] urls = loader instanceof URLClassLoader ? ((URLClassLoader) loader).getURLs() : classPath();
		BundleClassLoader bundle = new BundleClassLoader(urls);
		Thread.currentThread().setContextClassLoader(bundle);
		bundle.loadClass(main.getName()).getMethod("main", String[].class).invoke(null, (Object) args);
		return true;
	}

	@Override
	public URL getResource(String name) {
		return super.getResource(bundlePath(name));
	}

	@Override
	public Enumeration<URL> getResources(String name) throws IOException {
		return super.getResources(bundlePath(name));
	}

	private static String bundlePath(String name) {
		return name.length() > 1 && name.charAt(0) == '/' ? name.substring(1) : name;
	}

	private static URL[] classPath() {
		String[] entries = System.getProperty("java.class.path").split(File.pathSeparator);
		URL[] urls = new URL[entries.length];
		for (int i = 0; i < entries.length; i++) {
			try {
				urls[i] = new File(entries[i]).toURI().toURL();
			} catch (MalformedURLException e) {
				throw new IllegalStateException(e);
			}
		}
		return urls;
	}
}
