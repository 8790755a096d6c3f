/*
 * Registers this empty class with OSGi declarative services as a provider of the
 * IFunctionLibraryPackage service.
 */
package net.pelnono.app.pos.common.paymethod.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@Component(service = {IFunctionLibraryPackage.class})
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {
}
