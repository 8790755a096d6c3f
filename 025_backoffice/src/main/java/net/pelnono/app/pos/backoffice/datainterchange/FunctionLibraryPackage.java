/*
 * Registers an empty IFunctionLibraryPackage implementation as an OSGi declarative services
 * component; it declares no members of its own.
 */
package net.pelnono.app.pos.backoffice.datainterchange;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@SuppressWarnings("all")
@Component(service = IFunctionLibraryPackage.class)
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {
}
