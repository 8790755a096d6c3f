/*
 * Provides a connection test for the cash recycler in the current view. go takes the "main" bean
 * from the view context; if that bean is a CashRecyclerDto, it opens the matching cash changer
 * service with the recycler's URL, id and credentials, closes it again on success, and shows a
 * Vaadin notification with the result. canEx always allows the action.
 */
package net.pelnono.app.pos.backoffice.cashrecycler.functions;

import com.vaadin.ui.Notification;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashRecyclerDto;
import net.pelnono.app.pos.common.dtos.EnumCashRecyclerType;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.abstractstatemachine.POSServiceBinder;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.pos.ICashChangerService;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class TestPM implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(TestPM.class.getName()));
  
  public static final Boolean canEx(final IEclipseContext ctx) {
    return Boolean.valueOf(true);
  }
  
  /**
   * Returns whether the open succeeded; a bean that is not a CashRecyclerDto gives false and no
   * notification.
   */
  public static final Boolean go(final IEclipseContext ctx) {
    boolean _xblockexpression = false;
    {
      final IViewContext vctx = ctx.<IViewContext>get(IViewContext.class);
      final IUser iuser = vctx.<IUser>getService(IUser.class.getName());
      Object _bean = vctx.getBean("main");
      final Object module = _bean;
      boolean opened = false;
      if ((module instanceof CashRecyclerDto)) {
        final String url = ((CashRecyclerDto)module).getUrl();
        final String uuid = ((CashRecyclerDto)module).getId();
        final String username = ((CashRecyclerDto)module).getLoginname();
        final String password = ((CashRecyclerDto)module).getPassword();
        // Only the two checked enum constants are mapped to the state machine's recycler type; any
        // other value leaves crType null, and that null is passed to getCashChangerService.
        IStateMachine.CashRecyclerType crType = null;
        EnumCashRecyclerType _recyclerType = ((CashRecyclerDto)module).getRecyclerType();
        boolean _equals = (_recyclerType == EnumCashRecyclerType.PERFECTMONEY);
        if (_equals) {
          crType = IStateMachine.CashRecyclerType.PERFECTMONEY;
        }
        _recyclerType = ((CashRecyclerDto)module).getRecyclerType();
        boolean _equals_1 = (_recyclerType == EnumCashRecyclerType.DEMO);
        if (_equals_1) {
          crType = IStateMachine.CashRecyclerType.DEMO;
        }
        final String name = ((CashRecyclerDto)module).getName();
        String msg = (name + " tested. Test result: ");
        try {
          // close is called only after a successful open.
          final ICashChangerService ccs = POSServiceBinder.getCashChangerService(crType);
          opened = ccs.open(url, uuid, username, password);
          if (opened) {
            ccs.close(url);
          }
        } catch (final Throwable _t) {
          // Exceptions are added to the message as stack frames, with the commas of the list's
          // text replaced by line breaks, and the result is reported as failed; other Throwables
          // are rethrown unchecked.
          if (_t instanceof Exception) {
            final Exception ex = (Exception)_t;
            String _replaceAll = ((List<Object>)Conversions.doWrapArray(ex.getStackTrace())).toString().replaceAll(",", "\n");
            String _plus = ((msg + "\n") + _replaceAll);
            String _plus_1 = (_plus + "\n");
            msg = _plus_1;
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
        // Success shows a tray notification; failure, including a caught exception, shows an error
        // message.
        if (opened) {
          String _plus_3 = (msg + "success");
          msg = _plus_3;
          Notification.show(msg, Notification.Type.TRAY_NOTIFICATION);
        } else {
          String _plus_4 = (msg + "failed");
          msg = _plus_4;
          Notification.show(msg, Notification.Type.ERROR_MESSAGE);
        }
      }
      _xblockexpression = opened;
    }
    return Boolean.valueOf(_xblockexpression);
  }
}
