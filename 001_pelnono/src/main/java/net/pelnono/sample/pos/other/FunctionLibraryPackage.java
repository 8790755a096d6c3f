package net.pelnono.sample.pos.other;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

/**
 * This type serves as a marker class in order to register the containing
 * Java-package <em>net.pelnono.sample.pos.other</em> as a package that
 * provides function libraries, see {@link IFunctionLibraryGroup}.
 */
@Component(service = IFunctionLibraryPackage.class)
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {

}
