package net.pelnono.app.pos.common.price.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

/**
 * Registered as an OSGi service under IFunctionLibraryPackage; the class has no members.
 */
@Component(service = IFunctionLibraryPackage.class)
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {
}
