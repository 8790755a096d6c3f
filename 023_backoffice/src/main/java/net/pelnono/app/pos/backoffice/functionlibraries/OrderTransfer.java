/*
 * Exports orders through the Orders data interchange when a state machine triggers the selected
 * function, then marks them exported through Orderui and returns its result. If the export throws,
 * the user gets a refusal message, true is returned and nothing is marked.
 */
package net.pelnono.app.pos.backoffice.functionlibraries;

import net.pelnono.app.pos.backoffice.datainterchanges.Orders;
import net.pelnono.app.pos.common.order.functionlibraries.Orderui;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class OrderTransfer
  implements IFunctionLibraryGroup
{
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(OrderTransfer.class.getName()));
  
  public static final boolean selected(IStateMachine sm)
  {
    try
    {
      Orders diOrders = new Orders();
      // The direction must be set before run so the interchange exports instead of importing.
      diOrders.setDirection(IDataInterchange.Direction.EXPORT);
      diOrders.run();
    } catch (Exception e) {
    	PosBase.refusal(sm, "export not successful");
    	return true;
    }
    
    return (Orderui.setExported(sm));
  }
}
