/*
 * Registers an empty marker class as an OSGi component providing IFunctionLibraryPackage for the
 * picking package.
 */
package net.pelnono.app.pos.backoffice.picking.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@Component(service=IFunctionLibraryPackage.class)
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {
}
