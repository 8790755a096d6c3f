/*
 * Publishes an empty marker class as an OSGi declarative service under the function library
 * package interface.
 */
package net.pelnono.app.pos.entrance.model.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@Component(service = IFunctionLibraryPackage.class)
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {

}
