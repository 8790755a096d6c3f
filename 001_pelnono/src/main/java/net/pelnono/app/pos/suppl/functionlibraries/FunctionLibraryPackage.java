/*
 * Registers this bundle's function-library package as an OSGi component, under the
 * IFunctionLibraryPackage service interface.
 */
package net.pelnono.app.pos.suppl.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@Component(service = IFunctionLibraryPackage.class)
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {

}
