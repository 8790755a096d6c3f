package net.pelnono.app.pos.common.posbase.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

/**
 * The {@link FunctionLibraryPackage} defines a marker implementation for the required OSGi DS
 * "functionLibraryPackage" reference.
 * 
 * Sample call: functionLibraryPackage=net.pelnono.app.pos.common.posbase.functionlibraries.FunctionLibraryPackage
 *
 */
@Component(
		service = IFunctionLibraryPackage.class
)
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {
}
