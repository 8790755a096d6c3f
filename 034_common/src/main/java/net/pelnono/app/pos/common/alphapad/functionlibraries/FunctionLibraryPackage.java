/*
 * Provides this package's IFunctionLibraryPackage service through an empty implementation that is
 * declared as an OSGi component.
 */
package net.pelnono.app.pos.common.alphapad.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@SuppressWarnings("all")
@Component(service = IFunctionLibraryPackage.class)
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {
}
