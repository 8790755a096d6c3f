/*
 * Validates a register group before it is saved: the group name may contain only letters, digits
 * and hyphens, and the serial check value must pass DSFinManager.checkSerial. On a failure it
 * shows a translated humanized notification in the user's locale and returns false to reject the
 * save.
 */
package net.pelnono.app.pos.backoffice.securitydevice.functionlibraries;

import net.pelnono.app.pos.common.dtos.RegisterGroupDto;
import net.pelnono.app.pos.common.functionlibrary.dsfinvk.DSFinManager;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RegisterGroup implements IFunctionLibraryGroup {

  private static Logger log = LoggerFactory.getLogger("functiongroup." + RegisterGroup.class.getName());

  public static final boolean registerGroupPreSave(Object clazz, IEclipseContext context) {
    RegisterGroupDto registerGroupDto = (RegisterGroupDto) clazz;
    IViewContext ctx = (IViewContext) context.get(IViewContext.class);
    IUser user = (IUser) ctx.getService(IUser.class.getName());

    
    // check the characters of this RegisterGroup Name
    if (registerGroupDto.getGroupName() != null) {
      // Example: "Store-1" passes, while "Store 1" fails at the space. Character.isLetterOrDigit
      // is Unicode-aware, so accented letters also pass.
      for (int i = 0; i < registerGroupDto.getGroupName().length(); i++) {
        if (!Character.isLetterOrDigit(registerGroupDto.getGroupName().charAt(i))) {
          // "-" is allowed as well
          if(Character.toString(registerGroupDto.getGroupName().charAt(i)).equals("-")) {
            continue;
          }
          String message = DSFinManager.getMetadataService().translate(user.getLocale().toLanguageTag(),
              "registerGroupForbiddenCharacters");
          OurNotification.show(message, OurNotification.Type.HUMANIZED_MESSAGE);
          return false;
        }
      }
    }else {
      return true;
    }
    // validate the serial check value
    Boolean checkValueOk = DSFinManager.checkSerial(registerGroupDto, user);
    // This is reached only for a non-null name made solely of allowed characters, so a bad name is
    // reported before a bad serial.
    if (checkValueOk == false) {
      String message = DSFinManager.getMetadataService().translate(user.getLocale().toLanguageTag(),
          "serialCheckValueWrong");
      OurNotification.show(message, OurNotification.Type.HUMANIZED_MESSAGE);
      return false;
    }
    return true;
  }

}
