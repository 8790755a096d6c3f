/*
 * Publishes an empty final class as an OSGi declarative-services component providing the
 * IFunctionLibraryPackage service.
 */
package net.pelnono.app.pos.position.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@Component(service=IFunctionLibraryPackage.class)
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {
}
