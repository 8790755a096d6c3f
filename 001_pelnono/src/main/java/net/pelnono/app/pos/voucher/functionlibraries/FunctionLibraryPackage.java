/*
 * Publishes an empty final class as an OSGi component that provides the IFunctionLibraryPackage
 * service for the package holding Voucher.
 */
package net.pelnono.app.pos.voucher.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.osgi.service.component.annotations.Component;

@Component(service = {IFunctionLibraryPackage.class})
@SuppressWarnings("all")
public final class FunctionLibraryPackage implements IFunctionLibraryPackage {
}
