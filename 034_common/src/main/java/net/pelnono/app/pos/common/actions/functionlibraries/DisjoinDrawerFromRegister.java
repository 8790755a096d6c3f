/*
 * Two function-library entries act on a cash drawer held as the view's "main" bean: disjoinEnabled
 * decides whether a drawer may be unlinked from its register, and disjoinCashregister does the
 * unlinking.
 */
package net.pelnono.app.pos.common.actions.functionlibraries;

import com.google.common.base.Objects;

import net.pelnono.app.pos.common.dtos.CashDrawerDto;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.user.IUser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class DisjoinDrawerFromRegister implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + DisjoinDrawerFromRegister.class.getName()));
  
  /**
   * True only when the context user is a superuser and the drawer still has a current register.
   * Needs an IViewContext and an IUser in the context, and a CashDrawerDto as "main".
   */
  public static final Boolean disjoinEnabled(final IEclipseContext context) {
    final IViewContext viewContext = context.<IViewContext>get(IViewContext.class);
    final IUser user = context.<IUser>get(IUser.class);
    Object _bean = viewContext.getBean("main");
    final CashDrawerDto drawer = ((CashDrawerDto) _bean);
    return Boolean.valueOf((user.isSuperuser() && (!Objects.equal(drawer.getCurrentRegister(), null))));
  }
  
  public static final Boolean disjoinCashregister(final IEclipseContext context) {
    final IViewContext viewContext = context.<IViewContext>get(IViewContext.class);
    Object _bean = viewContext.getBean("main");
    final CashDrawerDto drawer = ((CashDrawerDto) _bean);
    // The result is always true, even when no register was linked before.
    drawer.setCurrentRegister(null);
    viewContext.setBean("main", drawer);
    return Boolean.valueOf(true);
  }
}
