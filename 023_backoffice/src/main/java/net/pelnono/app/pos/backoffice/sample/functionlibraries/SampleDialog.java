/*
 * Supplies sample dialog hooks that all return true. dialogfuntion and canexecute take no
 * arguments, while init, prefocusSample and presave each receive the dialog object and the Eclipse
 * context.
 */
package net.pelnono.app.pos.backoffice.sample.functionlibraries;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.user.IUser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SampleDialog implements IFunctionLibraryGroup {

  /**
   * The logger category is the class name prefixed with "functiongroup.".
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup." + SampleDialog.class.getName());

  public static final boolean dialogfuntion() {
    return true;
  }

  public static final boolean canexecute() {
    return true;
  }

  public static final boolean init(Object clazz, IEclipseContext context) {
    IUser user = (IUser) context.get(IUser.class);
    return true;
  }

  /**
   * Uses the same signature as init and presave: the dialog object first, then the context.
   */
  public static final boolean prefocusSample(Object clazz, IEclipseContext context) {
    IUser user = (IUser) context.get(IUser.class);
    return true;
  }

  public static final boolean presave(Object clazz, IEclipseContext context) {
    IUser user = (IUser) context.get(IUser.class);
    return true;
  }

}
