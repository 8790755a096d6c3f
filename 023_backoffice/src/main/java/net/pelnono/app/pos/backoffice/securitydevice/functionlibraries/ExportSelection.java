/*
 * Decides whether the export action is enabled and makes sure the download extension exists first.
 * The allowed check creates the downloader once per context, then enables export only when a
 * closing record id is selected in the perspective. exportSelection itself just returns true.
 */
package net.pelnono.app.pos.backoffice.securitydevice.functionlibraries;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.osbp.blob.component.LazyFileDownloader;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ExportSelection implements IFunctionLibraryGroup {

  private static Logger log = LoggerFactory.getLogger("functiongroup." + ExportSelection.class.getName());

  public static final Boolean exportSelectionAllowed(IEclipseContext context) {
    String currentlySelectedId;
    MPart part = (MPart) context.get(MPart.class);

    LazyFileDownloader lazyDownloader = (LazyFileDownloader) context.get(LazyFileDownloader.class);
    // Creating the downloader only when it is absent, and storing it in the context, keeps
    // repeated enablement checks from attaching a new downloader each time.
    if (lazyDownloader == null) {
      lazyDownloader = ExportFunctions.prepareDownloader(context, part);
      context.set(LazyFileDownloader.class, lazyDownloader);
    }

    currentlySelectedId = (String) SelectionStore.getSelectionFromPerspectiveContext(part,
        "net.pelnono.app.pos.common.entities.DSFin_Close.id");

    if (currentlySelectedId != null && !currentlySelectedId.equals("xxx")) {
      return true;
    }
    return false;
  }

  public static final Boolean exportSelection(IEclipseContext context) {
    return true;
  }

}
