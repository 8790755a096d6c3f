/*
 * Publishes an empty class as an OSGi component providing the IFunctionLibraryPackage service; it
 * has no members of its own.
 */
package net.pelnono.app.pos.backoffice.securitydevice.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@Component(service = IFunctionLibraryPackage.class)
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {
}
