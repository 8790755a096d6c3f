package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each accessor reads or writes through one of the three held dtos, and notifications go out only
 * when a whole dto is replaced through setStores or setCashdrawer. Changing a single field does
 * not notify.
 */
public class SafeDepositDataControl extends AbstractDataProvider {

  /**
   * The "datacontrol." prefix groups these loggers under one category, so their debug output can
   * be switched on together.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol."
      + SafeDepositDataControl.class.getName());

  private MstoreDto stores;
  private CashDrawerDto cashdrawer;
  private CashRegisterDrawersDto cashregisterdrawers;

  /**
   * Every setter in this pattern drops the value when no store is held and leaves only a debug
   * line, so callers get no error.
   */
  public void setStoresEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
    if (stores != null) {
      stores.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
    } else {
      log.debug("storesService is null!");
    }
  }

  /**
   * With no store held this returns 0, which cannot be told apart from a stored 0.
   */
  public int getStoresNextDaysEarliestStart() {
    if (stores != null) {
      return stores.getNextDaysEarliestStart();
    }
    return 0;
  }

  public void setStoresNextDaysEarliestStart(int nextDaysEarliestStart) {
    if (stores != null) {
      stores.setNextDaysEarliestStart(nextDaysEarliestStart);
    } else {
      log.debug("storesService is null!");
    }
  }

  public int getStoresPreviousDaysLatestEnd() {
    if (stores != null) {
      return stores.getPreviousDaysLatestEnd();
    }
    return 0;
  }

  public void setStoresPreviousDaysLatestEnd(int previousDaysLatestEnd) {
    if (stores != null) {
      stores.setPreviousDaysLatestEnd(previousDaysLatestEnd);
    } else {
      log.debug("storesService is null!");
    }
  }

  /**
   * Boolean.FALSE is unboxed to false, so a missing store reads the same as a stored false.
   */
  public boolean getStoresBundlePricesScale() {
    if (stores != null) {
      return stores.getBundlePricesScale();
    }
    return Boolean.FALSE;
  }

  public void setStoresBundlePricesScale(boolean bundlePricesScale) {
    if (stores != null) {
      stores.setBundlePricesScale(bundlePricesScale);
    } else {
      log.debug("storesService is null!");
    }
  }

  public boolean getStoresScaleBundlePrice() {
    if (stores != null) {
      return stores.getScaleBundlePrice();
    }
    return Boolean.FALSE;
  }

  public void setStoresScaleBundlePrice(boolean scaleBundlePrice) {
    if (stores != null) {
      stores.setScaleBundlePrice(scaleBundlePrice);
    } else {
      log.debug("storesService is null!");
    }
  }

  public boolean getStoresRebateScanPerItem() {
    if (stores != null) {
      return stores.getRebateScanPerItem();
    }
    return Boolean.FALSE;
  }

  public void setStoresRebateScanPerItem(boolean rebateScanPerItem) {
    if (stores != null) {
      stores.setRebateScanPerItem(rebateScanPerItem);
    } else {
      log.debug("storesService is null!");
    }
  }

  public boolean getStoresCheck_BBD() {
    if (stores != null) {
      return stores.getCheck_BBD();
    }
    return Boolean.FALSE;
  }

  public void setStoresCheck_BBD(boolean check_BBD) {
    if (stores != null) {
      stores.setCheck_BBD(check_BBD);
    } else {
      log.debug("storesService is null!");
    }
  }

  public boolean getStoresLicenceConfirmation() {
    if (stores != null) {
      return stores.getLicenceConfirmation();
    }
    return Boolean.FALSE;
  }

  public void setStoresLicenceConfirmation(boolean licenceConfirmation) {
    if (stores != null) {
      stores.setLicenceConfirmation(licenceConfirmation);
    } else {
      log.debug("storesService is null!");
    }
  }

  public boolean getStoresExternalArchive() {
    if (stores != null) {
      return stores.getExternalArchive();
    }
    return Boolean.FALSE;
  }

  public void setStoresExternalArchive(boolean externalArchive) {
    if (stores != null) {
      stores.setExternalArchive(externalArchive);
    } else {
      log.debug("storesService is null!");
    }
  }

  /**
   * null means either no store is held or the store's value is null.
   */
  public String getStoresArchive() {
    if (stores != null) {
      return stores.getArchive();
    }
    return null;
  }

  public void setStoresArchive(String archive) {
    if (stores != null) {
      stores.setArchive(archive);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresArchiveDescription() {
    if (stores != null) {
      return stores.getArchiveDescription();
    }
    return null;
  }

  public void setStoresArchiveDescription(String archiveDescription) {
    if (stores != null) {
      stores.setArchiveDescription(archiveDescription);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresExportAccounting() {
    if (stores != null) {
      return stores.getExportAccounting();
    }
    return null;
  }

  public void setStoresExportAccounting(String exportAccounting) {
    if (stores != null) {
      stores.setExportAccounting(exportAccounting);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresImportInvoice() {
    if (stores != null) {
      return stores.getImportInvoice();
    }
    return null;
  }

  public void setStoresImportInvoice(String importInvoice) {
    if (stores != null) {
      stores.setImportInvoice(importInvoice);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresImportShop() {
    if (stores != null) {
      return stores.getImportShop();
    }
    return null;
  }

  public void setStoresImportShop(String importShop) {
    if (stores != null) {
      stores.setImportShop(importShop);
    } else {
      log.debug("storesService is null!");
    }
  }

  /**
   * A missing store reads as 0.0. A null is returned only when a store is held and its own value
   * is null.
   */
  public Double getStoresMaxDepositForStaff() {
    if (stores != null) {
      return stores.getMaxDepositForStaff();
    }
    return 0.0;
  }

  public void setStoresMaxDepositForStaff(Double maxDepositForStaff) {
    if (stores != null) {
      stores.setMaxDepositForStaff(maxDepositForStaff);
    } else {
      log.debug("storesService is null!");
    }
  }

  public Date getStoresTotalizeWithdrawalsUntil() {
    if (stores != null) {
      return stores.getTotalizeWithdrawalsUntil();
    }
    return null;
  }

  public void setStoresTotalizeWithdrawalsUntil(Date totalizeWithdrawalsUntil) {
    if (stores != null) {
      stores.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresStoresalutation() {
    if (stores != null) {
      return stores.getStoresalutation();
    }
    return null;
  }

  public void setStoresStoresalutation(String storesalutation) {
    if (stores != null) {
      stores.setStoresalutation(storesalutation);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresStorepayement() {
    if (stores != null) {
      return stores.getStorepayement();
    }
    return null;
  }

  public void setStoresStorepayement(String storepayement) {
    if (stores != null) {
      stores.setStorepayement(storepayement);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresIfsNumber() {
    if (stores != null) {
      return stores.getIfsNumber();
    }
    return null;
  }

  public void setStoresIfsNumber(String ifsNumber) {
    if (stores != null) {
      stores.setIfsNumber(ifsNumber);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresBioControl() {
    if (stores != null) {
      return stores.getBioControl();
    }
    return null;
  }

  public void setStoresBioControl(String bioControl) {
    if (stores != null) {
      stores.setBioControl(bioControl);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresVerterinaryControlNo() {
    if (stores != null) {
      return stores.getVerterinaryControlNo();
    }
    return null;
  }

  public void setStoresVerterinaryControlNo(String verterinaryControlNo) {
    if (stores != null) {
      stores.setVerterinaryControlNo(verterinaryControlNo);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresAuthorizedExporter() {
    if (stores != null) {
      return stores.getAuthorizedExporter();
    }
    return null;
  }

  public void setStoresAuthorizedExporter(String authorizedExporter) {
    if (stores != null) {
      stores.setAuthorizedExporter(authorizedExporter);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresCertifiedExporter() {
    if (stores != null) {
      return stores.getCertifiedExporter();
    }
    return null;
  }

  public void setStoresCertifiedExporter(String certifiedExporter) {
    if (stores != null) {
      stores.setCertifiedExporter(certifiedExporter);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresStore_logo() {
    if (stores != null) {
      return stores.getStore_logo();
    }
    return null;
  }

  public void setStoresStore_logo(String store_logo) {
    if (stores != null) {
      stores.setStore_logo(store_logo);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresStore_footer() {
    if (stores != null) {
      return stores.getStore_footer();
    }
    return null;
  }

  public void setStoresStore_footer(String store_footer) {
    if (stores != null) {
      stores.setStore_footer(store_footer);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresStore_ustid() {
    if (stores != null) {
      return stores.getStore_ustid();
    }
    return null;
  }

  public void setStoresStore_ustid(String store_ustid) {
    if (stores != null) {
      stores.setStore_ustid(store_ustid);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresStore_managing_director() {
    if (stores != null) {
      return stores.getStore_managing_director();
    }
    return null;
  }

  public void setStoresStore_managing_director(String store_managing_director) {
    if (stores != null) {
      stores.setStore_managing_director(store_managing_director);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresStore_hrb() {
    if (stores != null) {
      return stores.getStore_hrb();
    }
    return null;
  }

  public void setStoresStore_hrb(String store_hrb) {
    if (stores != null) {
      stores.setStore_hrb(store_hrb);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresStore_street_address() {
    if (stores != null) {
      return stores.getStore_street_address();
    }
    return null;
  }

  public void setStoresStore_street_address(String store_street_address) {
    if (stores != null) {
      stores.setStore_street_address(store_street_address);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresStore_postal_code() {
    if (stores != null) {
      return stores.getStore_postal_code();
    }
    return null;
  }

  public void setStoresStore_postal_code(String store_postal_code) {
    if (stores != null) {
      stores.setStore_postal_code(store_postal_code);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresStore_city() {
    if (stores != null) {
      return stores.getStore_city();
    }
    return null;
  }

  public void setStoresStore_city(String store_city) {
    if (stores != null) {
      stores.setStore_city(store_city);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresStore_state() {
    if (stores != null) {
      return stores.getStore_state();
    }
    return null;
  }

  public void setStoresStore_state(String store_state) {
    if (stores != null) {
      stores.setStore_state(store_state);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresStore_country() {
    if (stores != null) {
      return stores.getStore_country();
    }
    return null;
  }

  public void setStoresStore_country(String store_country) {
    if (stores != null) {
      stores.setStore_country(store_country);
    } else {
      log.debug("storesService is null!");
    }
  }

  /**
   * Unlike the field accessors, this has no null guard: it throws NullPointerException when no
   * store is set, and ClassCastException for a dto that is not a CashRegisterDto.
   */
  public void addToStoresRegisters(IDto registers) {
    stores.addToRegisters((CashRegisterDto) registers);
  }

  public void removeFromStoresRegisters(IDto registers) {
    stores.removeFromRegisters((CashRegisterDto) registers);
  }

  public void addToStoresDrawers(IDto drawers) {
    stores.addToDrawers((CashDrawerDto) drawers);
  }

  public void removeFromStoresDrawers(IDto drawers) {
    stores.removeFromDrawers((CashDrawerDto) drawers);
  }

  /**
   * The old value is captured before the field is overwritten, so listeners get the real previous
   * dto even when the runnable runs later from the queue.
   */
  public void setStores(IDto stores) {
    // This logs before the swap; the matching "done" line is logged only after listeners have run,
    // which may be much later when firing async.
    log.debug("firePropertyChange(\"stores\",{},{}", this.stores, (MstoreDto) stores);
    final MstoreDto old = this.stores;
    this.stores = (MstoreDto) stores;
    Runnable r = new Runnable() {
      public void run() {
        // This fires with the parameter, not this.stores. A queued notification therefore reports
        // the dto from this call even if a later setStores has already replaced the field.
        pcs.firePropertyChange("stores", old, stores);
        log.debug("firePropertyChange(\"stores\",{},{} - done ", old, stores);
      }
    };
    // When async, the runnable is only queued here and any exception surfaces wherever the queue
    // is drained. Only the synchronous path catches and logs listener exceptions, so a failing
    // listener never aborts setStores.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }

  /**
   * The order is update, then reload, then set, so bindings see the persisted state. If update or
   * reload throws, the exception propagates and the held dto and listeners stay as they were. The
   * "stores" key must be registered in dtoServices; otherwise the lookup yields null and the call
   * fails with a NullPointerException.
   */
  public void updateStores(IDto stores) throws DtoServiceException {
    ((IDTOService<MstoreDto>) dtoServices.get("stores")).update((MstoreDto) stores);
    MstoreDto dto =
        ((IDTOService<MstoreDto>) dtoServices.get("stores")).reload((MstoreDto) stores);
    setStores(dto);
  }

  /**
   * This replaces the held dto with the reloaded one and notifies, even if nothing changed in
   * storage.
   */
  public void reloadStores(IDto stores) throws DtoServiceException {
    MstoreDto dto =
        ((IDTOService<MstoreDto>) dtoServices.get("stores")).reload((MstoreDto) stores);
    setStores(dto);
  }

  /**
   * This only deletes in storage. The held dto, if it is the same one, stays in place and no
   * change is fired.
   */
  public void deleteStores(IDto stores) throws DtoServiceException {
    ((IDTOService<MstoreDto>) dtoServices.get("stores")).delete((MstoreDto) stores);
  }

  /**
   * This may return null; getCashdrawerId below does not guard against that.
   */
  public IDto getCashdrawer() {
    return cashdrawer;
  }

  /**
   * This throws NullPointerException when no cash drawer is set, unlike the guarded field getters.
   */
  public String getCashdrawerId() {
    return cashdrawer.getId();
  }

  public String getCashdrawerDrawerNumber() {
    if (cashdrawer != null) {
      return cashdrawer.getDrawerNumber();
    }
    return null;
  }

  public void setCashdrawerDrawerNumber(String drawerNumber) {
    if (cashdrawer != null) {
      cashdrawer.setDrawerNumber(drawerNumber);
    } else {
      log.debug("cashdrawerService is null!");
    }
  }

  public String getCashdrawerDrawerDescription() {
    if (cashdrawer != null) {
      return cashdrawer.getDrawerDescription();
    }
    return null;
  }

  public void setCashdrawerDrawerDescription(String drawerDescription) {
    if (cashdrawer != null) {
      cashdrawer.setDrawerDescription(drawerDescription);
    } else {
      log.debug("cashdrawerService is null!");
    }
  }

  public String getCashdrawerBarcode() {
    if (cashdrawer != null) {
      return cashdrawer.getBarcode();
    }
    return null;
  }

  public void setCashdrawerBarcode(String barcode) {
    if (cashdrawer != null) {
      cashdrawer.setBarcode(barcode);
    } else {
      log.debug("cashdrawerService is null!");
    }
  }

  /**
   * There is no null guard, so this throws when no cash drawer is set. A dto of another type fails
   * the cast with ClassCastException.
   */
  public void setCashdrawerStore(IDto store) {
    cashdrawer.setStore((MstoreDto) store);
  }

  public void setCashdrawerCasheer(IDto casheer) {
    cashdrawer.setCasheer((CashierDto) casheer);
  }

  public String getCashdrawerCurrentRegister() {
    if (cashdrawer != null) {
      return cashdrawer.getCurrentRegister();
    }
    return null;
  }

  public void setCashdrawerCurrentRegister(String currentRegister) {
    if (cashdrawer != null) {
      cashdrawer.setCurrentRegister(currentRegister);
    } else {
      log.debug("cashdrawerService is null!");
    }
  }

  public Date getCashdrawerCurrentBusinessDay() {
    if (cashdrawer != null) {
      return cashdrawer.getCurrentBusinessDay();
    }
    return null;
  }

  public void setCashdrawerCurrentBusinessDay(Date currentBusinessDay) {
    if (cashdrawer != null) {
      cashdrawer.setCurrentBusinessDay(currentBusinessDay);
    } else {
      log.debug("cashdrawerService is null!");
    }
  }

  public boolean getCashdrawerSafe() {
    if (cashdrawer != null) {
      return cashdrawer.getSafe();
    }
    return Boolean.FALSE;
  }

  public void setCashdrawerSafe(boolean safe) {
    if (cashdrawer != null) {
      cashdrawer.setSafe(safe);
    } else {
      log.debug("cashdrawerService is null!");
    }
  }

  public boolean getCashdrawerUnrelatable() {
    if (cashdrawer != null) {
      return cashdrawer.getUnrelatable();
    }
    return Boolean.FALSE;
  }

  public void setCashdrawerUnrelatable(boolean unrelatable) {
    if (cashdrawer != null) {
      cashdrawer.setUnrelatable(unrelatable);
    } else {
      log.debug("cashdrawerService is null!");
    }
  }

  public boolean getCashdrawerAutoAdaptionDay() {
    if (cashdrawer != null) {
      return cashdrawer.getAutoAdaptionDay();
    }
    return Boolean.FALSE;
  }

  public void setCashdrawerAutoAdaptionDay(boolean autoAdaptionDay) {
    if (cashdrawer != null) {
      cashdrawer.setAutoAdaptionDay(autoAdaptionDay);
    } else {
      log.debug("cashdrawerService is null!");
    }
  }

  public boolean getCashdrawerDeviationInClose() {
    if (cashdrawer != null) {
      return cashdrawer.getDeviationInClose();
    }
    return Boolean.FALSE;
  }

  public void setCashdrawerDeviationInClose(boolean deviationInClose) {
    if (cashdrawer != null) {
      cashdrawer.setDeviationInClose(deviationInClose);
    } else {
      log.debug("cashdrawerService is null!");
    }
  }

  /**
   * The collection helpers assume a cash drawer is held and that the argument has the matching dto
   * type.
   */
  public void addToCashdrawerDays(IDto days) {
    cashdrawer.addToDays((CashDrawerDayDto) days);
  }

  public void removeFromCashdrawerDays(IDto days) {
    cashdrawer.removeFromDays((CashDrawerDayDto) days);
  }

  public void addToCashdrawerOwners(IDto owners) {
    cashdrawer.addToOwners((CashierDto) owners);
  }

  public void removeFromCashdrawerOwners(IDto owners) {
    cashdrawer.removeFromOwners((CashierDto) owners);
  }

  public String getCashdrawerDkname() {
    if (cashdrawer != null) {
      return cashdrawer.getDkname();
    }
    return null;
  }

  public void setCashdrawerDkname(String dkname) {
    if (cashdrawer != null) {
      cashdrawer.setDkname(dkname);
    } else {
      log.debug("cashdrawerService is null!");
    }
  }

  /**
   * This follows the same notification rules as setStores: old is captured first, the parameter is
   * fired, and only the synchronous path swallows listener exceptions.
   */
  public void setCashdrawer(IDto cashdrawer) {
    log.debug("firePropertyChange(\"cashdrawer\",{},{}", this.cashdrawer, (CashDrawerDto) cashdrawer);
    final CashDrawerDto old = this.cashdrawer;
    this.cashdrawer = (CashDrawerDto) cashdrawer;
    Runnable r = new Runnable() {
      public void run() {
        pcs.firePropertyChange("cashdrawer", old, cashdrawer);
        log.debug("firePropertyChange(\"cashdrawer\",{},{} - done ", old, cashdrawer);
      }
    };
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }

  /**
   * The sequence is update, reload, then set, under the "cashdrawer" service key. A failure leaves
   * the held drawer unchanged.
   */
  public void updateCashdrawer(IDto cashdrawer) throws DtoServiceException {
    ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer")).update((CashDrawerDto) cashdrawer);
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer"))
        .reload((CashDrawerDto) cashdrawer);
    setCashdrawer(dto);
  }

  public void reloadCashdrawer(IDto cashdrawer) throws DtoServiceException {
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer"))
        .reload((CashDrawerDto) cashdrawer);
    setCashdrawer(dto);
  }

  /**
   * This removes the drawer from storage only; the held reference and listeners are untouched.
   */
  public void deleteCashdrawer(IDto cashdrawer) throws DtoServiceException {
    ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer")).delete((CashDrawerDto) cashdrawer);
  }

  public IDto getCashregisterdrawers() {
    return cashregisterdrawers;
  }

  /**
   * This is not null-guarded and throws when cashregisterdrawers is unset.
   */
  public String getCashregisterdrawersId() {
    return cashregisterdrawers.getId();
  }

  public Date getCashregisterdrawersBusinessDay() {
    if (cashregisterdrawers != null) {
      return cashregisterdrawers.getBusinessDay();
    }
    return null;
  }

  public void setCashregisterdrawersBusinessDay(Date businessDay) {
    if (cashregisterdrawers != null) {
      cashregisterdrawers.setBusinessDay(businessDay);
    } else {
      log.debug("cashregisterdrawersService is null!");
    }
  }

  /**
   * The stored value is a java.util.Date wrapped in a Joda DateTime, so each call returns a new
   * object. If getNow() is null, Joda's DateTime(Object) constructor gives the current instant
   * rather than null.
   */
  public DateTime getCashregisterdrawersNow() {
    if (cashregisterdrawers != null) {
      return new DateTime(cashregisterdrawers.getNow());
    }
    return null;
  }

  /**
   * A null argument throws NullPointerException on toDate() once a dto is held. With no dto held,
   * the value is dropped and only logged.
   */
  public void setCashregisterdrawersNow(DateTime now) {
    if (cashregisterdrawers != null) {
      cashregisterdrawers.setNow(now.toDate());
    } else {
      log.debug("cashregisterdrawersService is null!");
    }
  }

  /**
   * This has no null guard, so it throws when no cashregisterdrawers dto is set.
   */
  public void setCashregisterdrawersCashier(IDto cashier) {
    cashregisterdrawers.setCashier((CashierDto) cashier);
  }

  public boolean getCashregisterdrawersClosed() {
    if (cashregisterdrawers != null) {
      return cashregisterdrawers.getClosed();
    }
    return Boolean.FALSE;
  }

  public void setCashregisterdrawersClosed(boolean closed) {
    if (cashregisterdrawers != null) {
      cashregisterdrawers.setClosed(closed);
    } else {
      log.debug("cashregisterdrawersService is null!");
    }
  }

  public boolean getCashregisterdrawersTransit() {
    if (cashregisterdrawers != null) {
      return cashregisterdrawers.getTransit();
    }
    return Boolean.FALSE;
  }
}
