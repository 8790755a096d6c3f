/*
 * Attaches a lazy file downloader to the toolbar button of the current tool item; the file is
 * produced on demand by a DSFinExportFileSupplier bound to the given part.
 */
package net.pelnono.app.pos.backoffice.securitydevice.functionlibraries;

import com.vaadin.ui.Button;

import net.pelnono.app.pos.common.functionlibrary.dsfinvk.DSFinExportFileSupplier;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.osbp.blob.component.LazyFileDownloader;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ExportFunctions implements IFunctionLibraryGroup {

  private static Logger log = LoggerFactory.getLogger("functiongroup." + ExportFunctions.class.getName());

  public static final LazyFileDownloader prepareDownloader(IEclipseContext context, MPart part) {
    // toolItem
    MHandledToolItem toolItem = (MHandledToolItem) context.get(MHandledToolItem.class);
    // The tool item's widget must be a Vaadin Button; any other widget makes the cast below throw
    // ClassCastException.
    Object item = toolItem.getWidget();
    Button button = (Button) item;

    DSFinExportFileSupplier fileSupplier = new DSFinExportFileSupplier(part);
    LazyFileDownloader lazyDownloader = new LazyFileDownloader(fileSupplier);
    // The downloader is returned so the caller can keep it; ExportSelection stores it in the
    // context so the button is not extended again.
    lazyDownloader.extend(button);
    return lazyDownloader;
  }

}
