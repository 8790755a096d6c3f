/*
 * Runs a DSFinVK export of a register group's closings into a zip blob from two save hooks of the
 * export dialog, and stores the blob mapping and export time on the export DTO. Both hooks default
 * the closing range the same way: start 0 becomes 1, and end 0 becomes the group's last closing
 * number. They then run DSFinExporter while a ProgressMessage runs on a separate thread, which a
 * finally block stops. The pre-save hook edits the in-memory "main" bean; the post-save hook
 * reloads the DTO, persists the defaulted range, exports, and updates the DTO again.
 */
package net.pelnono.app.pos.backoffice.securitydevice.functionlibraries;

import com.vaadin.ui.UI;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;

import net.pelnono.app.pos.common.dtos.DSFin_CloseDto;
import net.pelnono.app.pos.common.dtos.DSFin_ExportsDto;
import net.pelnono.app.pos.common.dtos.RegisterGroupDto;
import net.pelnono.app.pos.common.functionlibrary.dsfinvk.DSFinExporter;
import net.pelnono.app.pos.common.functionlibrary.dsfinvk.DSFinManager;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.blob.service.BlobService;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.web.vaadin.common.progress.ProgressMessage;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DSFinExportDialog implements IFunctionLibraryGroup {

  private static Logger log = LoggerFactory.getLogger("functiongroup." + DSFinExportDialog.class.getName());

  /**
   * Changes go directly onto the view's "main" bean; nothing is reloaded or written through a DTO
   * service here.
   */
  public static final boolean exportDialogPreSave(Object clazz, IEclipseContext context) {
    DSFin_ExportsDto exportParams;
    RegisterGroupDto registerGroupDto;
    
    BlobService blobService = new BlobService();
    if (blobService == null) {
      // return if there is no blob service.
      return false;
    }
    IViewContext ctx = (IViewContext) context.get(IViewContext.class);
    exportParams = (DSFin_ExportsDto) ctx.getBean("main");
    IUser user = (IUser) ctx.getService(IUser.class.getName());

    //register group to export
    registerGroupDto = exportParams.getRegisterGroup();
    
    //test if closingNumberstart is set  
    boolean isClosingStartNumber=(exportParams.getClosingNumberStart()==0);
    // Zero counts as unset: start 0 and end 0 become the range 1 to the group's last closing
    // number, e.g. 1 to 42 if closing 42 is the latest.
    if(isClosingStartNumber) {
      exportParams.setClosingNumberStart(1);
    }  
    
    //test if closingNumberEnd is set 
    boolean isClosingEndNumber=(exportParams.getClosingNumberEnd()==0);
    if(isClosingEndNumber) {
      //if no endNumber set, get the last closing from this Registergroup
      DSFin_CloseDto lastClosingDto;
      lastClosingDto = DSFinManager.getLastClosing(registerGroupDto);
      // If the group has no closing, the end stays 0 and the export still runs with that range.
      if(lastClosingDto != null) {
        exportParams.setClosingNumberEnd(lastClosingDto.getClosingNumber());
      }
    }
    
    // show the export progress
    DSFinExporter dsfe = new DSFinExporter();
    IDSLMetadataService dataService = DSFinManager.getMetadataService();
    UI ui=UI.getCurrent();
    // The progress message runs on its own thread while the export runs on this thread. It is
    // stopped once the blob has been stored or the export or storing has failed.
    ProgressMessage pm = new ProgressMessage(dataService, user,ui);
    pm.setRefreshInterval(1000);
    dsfe.setProgressMessage(pm);
    Thread pmThread = new Thread(pm);
    pmThread.start();
    try {
      // The export blocks this thread until the zip bytes return; if it throws, no blob or export
      // file is set, but the finally block still stops the progress message.
      byte[] exportData = dsfe.runDSFinVKExport(null,registerGroupDto,exportParams.getClosingNumberStart(),exportParams.getClosingNumberEnd());

      // The export time is set once, and the same Date names the file to the minute, so two
      // exports within one minute get the same file name.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
      exportParams.setExportTime(Date.from(Instant.now()));
      String dateString = sdf.format(exportParams.getExportTime());
      ByteArrayInputStream bs = new ByteArrayInputStream(exportData);
      // The string returned by the blob service, not the bytes, is stored as the export file.
      String mappedFile = ((IBlobService) blobService).createBlobMapping(bs, "dsfinvk_export_" + dateString + ".zip", null, true);
      exportParams.setExportFile(mappedFile);
    } finally {
      pm.stop();
    }
    return true;
  }

  /**
   * Unlike the pre-save hook, this works on a freshly reloaded DTO and writes it twice: once with
   * the defaulted range, and once with the export time and file.
   */
  public static final boolean exportDialogPostSave(Object clazz, IEclipseContext context) {
    try {
      DSFin_ExportsDto exportParams;
      RegisterGroupDto registerGroupDto;
      
      BlobService blobService = new BlobService();
      if (blobService == null) {
        // return if there is no blob service.
        return false;
      }
      IViewContext ctx = (IViewContext) context.get(IViewContext.class);
      IDTOService<DSFin_ExportsDto> dtoService = DtoServiceAccess.getService(DSFin_ExportsDto.class);
      exportParams = dtoService.reload((DSFin_ExportsDto) ctx.getBean("main"));
      IUser user = (IUser) ctx.getService(IUser.class.getName());

      //register group to export
      registerGroupDto = exportParams.getRegisterGroup();
      
      //test if closingNumberstart is set  
      boolean isClosingStartNumber=(exportParams.getClosingNumberStart()==0);
      if(isClosingStartNumber) {
        exportParams.setClosingNumberStart(1);
      }  
      
      //test if closingNumberEnd is set 
      boolean isClosingEndNumber=(exportParams.getClosingNumberEnd()==0);
      if(isClosingEndNumber) {
        //if no endNumber set, get the last closing from this Registergroup
        DSFin_CloseDto lastClosingDto;
        lastClosingDto = DSFinManager.getLastClosing(registerGroupDto);
        if(lastClosingDto != null) {
          exportParams.setClosingNumberEnd(lastClosingDto.getClosingNumber());
        }
      }
      
      // update and reload exportParams to save params
      exportParams = dtoService.updateAndReload(exportParams);
      
      // show the export progress
      DSFinExporter dsfe = new DSFinExporter();
      IDSLMetadataService dataService = DSFinManager.getMetadataService();
      UI ui=UI.getCurrent();
      ProgressMessage pm = new ProgressMessage(dataService, user,ui);
      pm.setRefreshInterval(1000);
      dsfe.setProgressMessage(pm);
      Thread pmThread = new Thread(pm);
      pmThread.start();
      try {
        byte[] exportData = dsfe.runDSFinVKExport(null,registerGroupDto,exportParams.getClosingNumberStart(),exportParams.getClosingNumberEnd());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        exportParams.setExportTime(Date.from(Instant.now()));
        String dateString = sdf.format(exportParams.getExportTime());
        ByteArrayInputStream bs = new ByteArrayInputStream(exportData);
        String mappedFile = ((IBlobService) blobService).createBlobMapping(bs, "dsfinvk_export_" + dateString + ".zip", null, true);
        exportParams.setExportFile(mappedFile);
      } finally {
        pm.stop();
      }
      // This second write stores the export time and file; it is not reached when the export
      // throws.
      dtoService.update(exportParams);
      return true;
    } catch (Throwable e) {
      // sneakyThrow rethrows the original throwable unchanged, without a throws declaration.
      throw Exceptions.sneakyThrow(e);
    }
  }

}
