/*
 * Holds two action hooks, canexecute and postImport, that ignore the Eclipse context they receive
 * and each return Boolean true unconditionally.
 */
package net.pelnono.app.pos.backoffice.sample.functionlibraries;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SampleAction implements IFunctionLibraryGroup {

  /**
   * The logger category is the class name prefixed with "functiongroup.".
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup." + SampleAction.class.getName());

  public static final Boolean canexecute(IEclipseContext context) {
    return true;
  }

  public static final Boolean postImport(IEclipseContext context) {
    return true;
  }

}
