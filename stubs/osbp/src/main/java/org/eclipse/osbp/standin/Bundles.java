// Stand-in for the OSGi framework's answer to FrameworkUtil.getBundle: every class of the class path
// belongs to the one application bundle of the platform stand-in (found through META-INF/services).
package org.eclipse.osbp.standin;

import java.util.Optional;

import org.osgi.framework.Bundle;
import org.osgi.framework.connect.FrameworkUtilHelper;

public class Bundles implements FrameworkUtilHelper {
	@Override
	public Optional<Bundle> getBundle(Class<?> classFromBundle) {
		// Every class gets this one bundle, JDK classes too, whereas OSGi gives no bundle for a
		// class that no bundle loaded.
		return Optional.ofNullable(Platform.get().getBundleContext().getBundle());
	}
}
