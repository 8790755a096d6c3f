/*
 * Empty OSGi component published as the IFunctionLibraryPackage service for the claim function
 * library package.
 */
package net.pelnono.app.pos.claim.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@Component(service = { IFunctionLibraryPackage.class })
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {
}
