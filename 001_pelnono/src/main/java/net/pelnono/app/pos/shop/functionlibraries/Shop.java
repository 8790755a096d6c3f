/*
 * Looks up a cash slip by its serial among the shop-in-shop registers of one store. The typed
 * number is parsed first. One query then combines three equality filters: store id, shop-in-shop
 * flag and serial. The first returned slip whose register has no IP is the result.
 */
package net.pelnono.app.pos.shop.functionlibraries;

import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The invoices of a store's invoice shop: its shop-in-shop register without an IP.
 */
@SuppressWarnings("all")
public final class Shop implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Shop.class.getName()));
  
  /**
   * The slip of the store's invoice shop with the number as serial, or null when the store has no
   * invoice shop, the number is no number or no such slip exists.
   */
  public static final CashSlipDto shopInvoice(final IStateMachine sm, final MstoreDto store, final String number) {
    final long serial;
    try {
      // Blanks around the number are trimmed before parsing, so " 42 " gives 42, while "4a" or an
      // empty string ends in the catch and yields null.
      serial = Long.parseLong(number.trim());
    } catch (final NumberFormatException e) {
      Shop.log.debug("shop invoice {} is no number", number);
      return null;
    }
    final LCompare.Equal storeFilter = new LCompare.Equal("register.store.id", store.getId());
    final LCompare.Equal shopFilter = new LCompare.Equal("register.shopinshop", Boolean.valueOf(true));
    final LCompare.Equal serialFilter = new LCompare.Equal("serial", Long.valueOf(serial));
    final IDTOService<CashSlipDto> slipsrv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    // The query already fixes store, shop flag and serial, so only the register's IP is left to
    // check for each slip.
    for (final CashSlipDto slip : slipsrv.find(new Query(new LAnd(storeFilter, shopFilter, serialFilter)))) {
      final CashRegisterDto register = slip.getRegister();
      // A null IP and an empty IP both count as no IP. A slip whose register has any IP text is
      // skipped and the loop goes on.
      if (((register.getIp() == null) || register.getIp().isEmpty())) {
        return slip;
      }
    }
    return null;
  }
}
