/*
 * Registers this package with the OSGi runtime as an IFunctionLibraryPackage service; the class
 * itself has no members.
 */
package net.pelnono.app.pos.backoffice.safewithdrawal.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@Component(service = IFunctionLibraryPackage.class)
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {
}
