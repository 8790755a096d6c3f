/*
 * Registers an empty implementation of IFunctionLibraryPackage as an OSGi declarative-services
 * component.
 */
package net.pelnono.app.pos.backoffice.cashrecycler.functions;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@Component(service = IFunctionLibraryPackage.class)
@SuppressWarnings("all")
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {
}
