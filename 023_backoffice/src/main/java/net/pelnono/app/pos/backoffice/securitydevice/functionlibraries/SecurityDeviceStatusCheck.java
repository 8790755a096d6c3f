/*
 * Backs a status check action for security devices. The allowed check enables it whenever the view
 * has a main bean. The action queries a TSE device over its configured web service and stores the
 * status text on the DTO. Non-TSE devices are left untouched, and a failed query is reported as a
 * translated error notification instead of propagating.
 */
package net.pelnono.app.pos.backoffice.securitydevice.functionlibraries;

import java.util.Base64;

import net.pelnono.app.pos.common.dtos.SecurityDeviceDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceTseDto;
import net.pelnono.app.pos.common.functionlibrary.dsfinvk.DSFinManager;
import net.pelnono.pos.tse.client.ITSEClient;
import net.pelnono.pos.tse.client.TSEClientService;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.vaaclipse.addons.softwarefactory.utils.DialogHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SecurityDeviceStatusCheck implements IFunctionLibraryGroup {

  private static Logger log = LoggerFactory.getLogger("functiongroup." + SecurityDeviceStatusCheck.class.getName());

  public static final Boolean securityDeviceStatusCheckAllowed(IEclipseContext context) {
    IViewContext ctx = (IViewContext) context.get(IViewContext.class);
    Object selectedEntity;
    selectedEntity = ctx.getBean("main");
    // is there something selected ? 
    if(selectedEntity!=null) {
      return true;
    }else {
      return false;
    }
  }

  public static final Boolean securityDeviceStatusCheck(IEclipseContext context) {
    // Takes the main DTO through DialogHelper rather than the view context; because of the
    // instanceof check below, any non-TSE device simply returns true.
    SecurityDeviceDto entity = (SecurityDeviceDto) DialogHelper.getMainDtoFromEclipseContext(context);
    if (entity instanceof SecurityDeviceTseDto) {
      ITSEClient client = TSEClientService
          .createTSEClient(((SecurityDeviceTseDto) entity).getTseType(),
              ((SecurityDeviceTseDto) entity).getWebserviceHost(),
              ((SecurityDeviceTseDto) entity).getWebservicePort());
      try {
        // Get getStatusInformation from the TSE
        String status = client.getStatusInformation(((SecurityDeviceTseDto) entity).getAdminPin(),
            ((SecurityDeviceTseDto) entity).getAdminPuk(), ((SecurityDeviceTseDto) entity).getTimePin(),
            ((SecurityDeviceTseDto) entity).getTimePuk());
        // CRLF pairs become HTML line breaks, e.g. "a\r\nb" becomes "a<br/>b"; a lone \n is left
        // as is.
        status = status.replaceAll("\r\n", "<br/>");
        // place the status information into the dto as byte[]
        ((SecurityDeviceTseDto) entity).setStatusInformation(Base64.getEncoder().encode(status.getBytes()));
      } catch (Exception e) {
        IViewContext ctx = (IViewContext) context.get(IViewContext.class);
        IUser user = (IUser) ctx.getService(IUser.class.getName());
        String message = DSFinManager.getMetadataService().translate(user.getLocale().toLanguageTag(), "TseDoesNotRespond");
        OurNotification.show(message, OurNotification.Type.ERROR_MESSAGE);
      }
    }
    return true;
  }

}
