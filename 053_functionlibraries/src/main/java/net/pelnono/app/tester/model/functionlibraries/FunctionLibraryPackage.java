/*
 * Empty class registered as an OSGi declarative-services component under the
 * IFunctionLibraryPackage service, with no members of its own.
 */
package net.pelnono.app.tester.model.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@Component(service = IFunctionLibraryPackage.class)
public final class FunctionLibraryPackage implements IFunctionLibraryPackage{ //NOSONAR

}
