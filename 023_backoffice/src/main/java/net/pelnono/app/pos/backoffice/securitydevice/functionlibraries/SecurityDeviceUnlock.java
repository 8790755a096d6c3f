/*
 * Unblocks the admin and time-admin PINs of a TSE security device. The allowed check enables the
 * action only when the view's main bean is a TSE device. The action builds a client from that
 * device's type, host and port, and unblocks both PINs using the stored PUKs. It then shows both
 * results in one warning notification with translated labels.
 */
package net.pelnono.app.pos.backoffice.securitydevice.functionlibraries;

import net.pelnono.app.pos.common.dtos.SecurityDeviceTseDto;
import net.pelnono.app.pos.common.functionlibrary.dsfinvk.DSFinManager;
import net.pelnono.pos.tse.client.ITSEClient;
import net.pelnono.pos.tse.client.TSEClientService;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SecurityDeviceUnlock implements IFunctionLibraryGroup {

  private static Logger log = LoggerFactory.getLogger("functiongroup." + SecurityDeviceUnlock.class.getName());

  public static final Boolean securityDeviceUnlockAllowed(IEclipseContext context) {
    IViewContext ctx = (IViewContext) context.get(IViewContext.class);
    Boolean allowed;
    Object selectedEntity;
    selectedEntity = ctx.getBean("main");
    // tse device ?
    allowed= selectedEntity instanceof SecurityDeviceTseDto;
    return allowed;
  }

  public static final Boolean unlockSecurityDevice(IEclipseContext context) {
    try {
      IViewContext ctx = (IViewContext) context.get(IViewContext.class);
      IUser user = (IUser) ctx.getService(IUser.class.getName());

      Object selectedEntity;
      selectedEntity = ctx.getBean("main");

      // tse device ?
      if (selectedEntity instanceof SecurityDeviceTseDto) {
        // client for the TSE configured in this device
        ITSEClient client = TSEClientService.createTSEClient(((SecurityDeviceTseDto) selectedEntity).getTseType(),
            ((SecurityDeviceTseDto) selectedEntity).getWebserviceHost(),
            ((SecurityDeviceTseDto) selectedEntity).getWebservicePort());
        // unblock Pins
        String adminPinUnlockResult = client.unblockAdmin(((SecurityDeviceTseDto) selectedEntity).getAdminPuk(),
            ((SecurityDeviceTseDto) selectedEntity).getAdminPin());
        // The admin PIN is unblocked first, then the time-admin PIN; if the admin call throws, the
        // time-admin PIN is not attempted.
        String timeAdminPinUnlockResult = client.unblockTimeAdmin(((SecurityDeviceTseDto) selectedEntity).getTimePuk(),
            ((SecurityDeviceTseDto) selectedEntity).getTimePin());
        // inform user
        String timePinTranslation = DSFinManager.getMetadataService().translate(user.getLocale().toLanguageTag(),
            "timePin");
        String adminPinTranslation = DSFinManager.getMetadataService().translate(user.getLocale().toLanguageTag(),
            "adminPin");
        String unblockingTranslation = DSFinManager.getMetadataService().translate(user.getLocale().toLanguageTag(),
            "unblocking");
        // Example: with translations Unblocking, Admin PIN and Time PIN and results OK and OK,
        // this gives "Unblocking Admin PIN: OK; Unblocking Time PIN: OK".
        String notificationString = unblockingTranslation + " " + adminPinTranslation + ": " + adminPinUnlockResult
            + "; " + unblockingTranslation + " " + timePinTranslation + ": " + timeAdminPinUnlockResult;
        OurNotification.show(notificationString, OurNotification.Type.WARNING_MESSAGE);
      }
      // Also returns true when the bean is not a TSE device, in which case nothing is done.
      return true;
    } catch (Throwable e) {
      // Any throwable, checked or not, is rethrown as is through sneakyThrow rather than shown to
      // the user.
      throw Exceptions.sneakyThrow(e);
    }
  }

}
