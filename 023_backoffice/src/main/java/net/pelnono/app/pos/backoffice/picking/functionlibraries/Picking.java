/*
 * Function library group for picking that defines no functions, only a logger named with the
 * "functiongroup." prefix before the class name.
 */
package net.pelnono.app.pos.backoffice.picking.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Picking
  implements IFunctionLibraryGroup
{
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Picking.class.getName()));
}
