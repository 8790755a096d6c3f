/*
 * Publishes this class, which has no members, as an OSGi declarative service under the
 * IFunctionLibraryPackage interface.
 */
package net.pelnono.app.pos.common.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@SuppressWarnings("all")
@Component(service = IFunctionLibraryPackage.class)
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {
}
