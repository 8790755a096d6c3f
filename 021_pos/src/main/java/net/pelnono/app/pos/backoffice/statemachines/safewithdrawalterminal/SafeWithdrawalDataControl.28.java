package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SafeWithdrawalDataControl extends AbstractDataProvider {
  /**
   * The category name is fixed, so logging for this class is configured under this string rather
   * than the class object.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");
  
  /**
   * Maps a DTO class name to its data name. Only one data name survives per class, whichever put
   * ran last in init.
   */
  private Map<String, String> dtoList = new HashMap<String, String>();

  /**
   * The store being worked on. It may be null until setMystore or reloadMystore has run.
   */
  private MstoreDto mystore;

  /**
   * The drawer currently selected on the terminal. Every change goes through setSafedrawertbl so
   * the state machine and listeners stay in step.
   */
  private CashDrawerDto safedrawertbl;

  /* EntityDto store */
  public void setMystoreVerterinaryControlNo(final String verterinaryControlNo) {
    // Setting a field with no store loaded only logs at debug level. The value is lost and no
    // listener hears of it.
    if (mystore != null)
    	mystore.setVerterinaryControlNo(verterinaryControlNo);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreAuthorizedExporter() {
    // Every store getter returns null when no store is loaded.
    if (mystore != null) {
    	return mystore.getAuthorizedExporter();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreAuthorizedExporter(final String authorizedExporter) {
    if (mystore != null)
    	mystore.setAuthorizedExporter(authorizedExporter);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreCertifiedExporter() {
    if (mystore != null) {
    	return mystore.getCertifiedExporter();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreCertifiedExporter(final String certifiedExporter) {
    if (mystore != null)
    	mystore.setCertifiedExporter(certifiedExporter);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_logo() {
    if (mystore != null) {
    	return mystore.getStore_logo();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_logo(final String store_logo) {
    if (mystore != null)
    	mystore.setStore_logo(store_logo);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_footer() {
    if (mystore != null) {
    	return mystore.getStore_footer();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_footer(final String store_footer) {
    if (mystore != null)
    	mystore.setStore_footer(store_footer);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_ustid() {
    if (mystore != null) {
    	return mystore.getStore_ustid();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_ustid(final String store_ustid) {
    if (mystore != null)
    	mystore.setStore_ustid(store_ustid);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_managing_director() {
    if (mystore != null) {
    	return mystore.getStore_managing_director();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_managing_director(final String store_managing_director) {
    if (mystore != null)
    	mystore.setStore_managing_director(store_managing_director);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_hrb() {
    if (mystore != null) {
    	return mystore.getStore_hrb();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_hrb(final String store_hrb) {
    if (mystore != null)
    	mystore.setStore_hrb(store_hrb);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_street_address() {
    if (mystore != null) {
    	return mystore.getStore_street_address();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_street_address(final String store_street_address) {
    if (mystore != null)
    	mystore.setStore_street_address(store_street_address);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_postal_code() {
    if (mystore != null) {
    	return mystore.getStore_postal_code();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_postal_code(final String store_postal_code) {
    if (mystore != null)
    	mystore.setStore_postal_code(store_postal_code);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_city() {
    if (mystore != null) {
    	return mystore.getStore_city();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_city(final String store_city) {
    if (mystore != null)
    	mystore.setStore_city(store_city);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_state() {
    if (mystore != null) {
    	return mystore.getStore_state();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_state(final String store_state) {
    if (mystore != null)
    	mystore.setStore_state(store_state);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_country() {
    if (mystore != null) {
    	return mystore.getStore_country();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_country(final String store_country) {
    if (mystore != null)
    	mystore.setStore_country(store_country);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public void addToMystoreRegisters(final IDto registers) {
      // The store must be set first. The argument has to be a CashRegisterDto or the cast fails.
      mystore.addToRegisters((CashRegisterDto) registers);
  }
  
  /* EntityDto store */
  public void removeFromMystoreRegisters(final IDto registers) {
      mystore.removeFromRegisters((CashRegisterDto) registers);
  }
  
  /* EntityDto store */
  public void addToMystoreDrawers(final IDto drawers) {
      mystore.addToDrawers((CashDrawerDto) drawers);
  }
  
  /* EntityDto store */
  public void removeFromMystoreDrawers(final IDto drawers) {
      mystore.removeFromDrawers((CashDrawerDto) drawers);
  }

  /* EntityDto mystore */
  public void setMystore(IDto mystore) {
  	// This reassignment never triggers the state machine, unlike setSafedrawertbl. Only property
  	// listeners are told.
  	log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto) mystore);
    MstoreDto old = this.mystore;
    this.mystore =  (MstoreDto) mystore;
    
	// The old and new values are captured here, so a queued notification reports this change even
	// if the field changes again before it runs.
	Runnable r = new Runnable() {
		@Override
		public void run() {
			pcs.firePropertyChange("mystore", old, mystore);
			log.debug("firePropertyChange(\"mystore\",{},{} - done ", old, mystore);
		}
	};
	// When queued, any exception thrown by a listener is not caught here. Inline runs log it and
	// carry on, so the field keeps its new value either way.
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
   * Reloads after the update so listeners receive the stored state rather than the caller's copy.
   * This needs a service registered under "mystore".
   */
  public void updateMystore(IDto mystore) throws DtoServiceException {
    ((IDTOService<MstoreDto>)this.dtoServices.get("mystore")).update((MstoreDto) mystore);
    MstoreDto dto = ((IDTOService<MstoreDto>)this.dtoServices.get("mystore")).reload((MstoreDto) mystore);
    setMystore(dto);
  }

  /* EntityDto mystore */
  public void reloadMystore(IDto mystore) throws DtoServiceException {
    // The reloaded instance replaces the current one and notifies listeners even when nothing
    // changed.
    MstoreDto dto = ((IDTOService<MstoreDto>)this.dtoServices.get("mystore")).reload((MstoreDto) mystore);
    setMystore(dto);
  }

  /* EntityDto mystore */
  public void deleteMystore(IDto mystore) throws DtoServiceException {
   ((IDTOService<MstoreDto>)this.dtoServices.get("mystore")).delete((MstoreDto) mystore);
  }

  /* EntityDto safedrawertbl */
  public IDto getSafedrawertbl() {
    return safedrawertbl;
  }

  /* EntityDto safedrawertbl */
  public String getSafedrawertblId() {
    // Unlike the other getters there is no null check, so calling this with no drawer selected
    // throws NullPointerException.
    return this.safedrawertbl.getId();
  }

  /* EntityDto safedrawertbl */
  public String getSafedrawertblDrawerNumber() {
    // Returns null when no drawer is selected. The caller cannot tell that apart from a drawer
    // with no number.
    if (safedrawertbl != null) {
    	return safedrawertbl.getDrawerNumber();
    }
    return null;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblDrawerNumber(final String drawerNumber) {
    // With no drawer selected the value is dropped and only a debug line is written.
    if (safedrawertbl != null)
    	safedrawertbl.setDrawerNumber(drawerNumber);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public String getSafedrawertblDrawerDescription() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getDrawerDescription();
    }
    return null;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblDrawerDescription(final String drawerDescription) {
    if (safedrawertbl != null)
    	safedrawertbl.setDrawerDescription(drawerDescription);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public String getSafedrawertblBarcode() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getBarcode();
    }
    return null;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblBarcode(final String barcode) {
    if (safedrawertbl != null)
    	safedrawertbl.setBarcode(barcode);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public void setSafedrawertblStore(final IDto store) {
    // No null check here. With no drawer selected this throws NullPointerException, and a DTO of
    // another type fails the cast with ClassCastException.
    safedrawertbl.setStore((MstoreDto) store);
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblCasheer(final IDto casheer) {
    safedrawertbl.setCasheer((CashierDto) casheer);
  }

  /* EntityDto safedrawertbl */
  public String getSafedrawertblCurrentRegister() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getCurrentRegister();
    }
    return null;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblCurrentRegister(final String currentRegister) {
    if (safedrawertbl != null)
    	safedrawertbl.setCurrentRegister(currentRegister);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public Date getSafedrawertblCurrentBusinessDay() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getCurrentBusinessDay();
    }
    return null;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblCurrentBusinessDay(final Date currentBusinessDay) {
    if (safedrawertbl != null)
    	safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public boolean getSafedrawertblSafe() {
    // Gives false when no drawer is selected, the same as a drawer whose flag is false.
    if (safedrawertbl != null) {
    	return safedrawertbl.getSafe();
    }
    return Boolean.FALSE;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblSafe(final boolean safe) {
    if (safedrawertbl != null)
    	safedrawertbl.setSafe(safe);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public boolean getSafedrawertblUnrelatable() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getUnrelatable();
    }
    return Boolean.FALSE;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblUnrelatable(final boolean unrelatable) {
    if (safedrawertbl != null)
    	safedrawertbl.setUnrelatable(unrelatable);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public boolean getSafedrawertblAutoAdaptionDay() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getAutoAdaptionDay();
    }
    return Boolean.FALSE;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblAutoAdaptionDay(final boolean autoAdaptionDay) {
    if (safedrawertbl != null)
    	safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public boolean getSafedrawertblDeviationInClose() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getDeviationInClose();
    }
    return Boolean.FALSE;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblDeviationInClose(final boolean deviationInClose) {
    if (safedrawertbl != null)
    	safedrawertbl.setDeviationInClose(deviationInClose);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public void addToSafedrawertblDays(final IDto days) {
      // The collection adders and removers need a selected drawer and a CashDrawerDayDto or
      // CashierDto argument. Otherwise they throw.
      safedrawertbl.addToDays((CashDrawerDayDto) days);
  }
  
  /* EntityDto safedrawertbl */
  public void removeFromSafedrawertblDays(final IDto days) {
      safedrawertbl.removeFromDays((CashDrawerDayDto) days);
  }
  
  /* EntityDto safedrawertbl */
  public void addToSafedrawertblOwners(final IDto owners) {
      safedrawertbl.addToOwners((CashierDto) owners);
  }
  
  /* EntityDto safedrawertbl */
  public void removeFromSafedrawertblOwners(final IDto owners) {
      safedrawertbl.removeFromOwners((CashierDto) owners);
  }
  
  /* EntityDto safedrawertbl */
  public String getSafedrawertblDkname() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getDkname();
    }
    return null;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblDkname(final String dkname) {
    if (safedrawertbl != null)
    	safedrawertbl.setDkname(dkname);
  	else
  		log.debug("safedrawertblService is null!");
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertbl(IDto safedrawertbl) {
  	// The state machine gets the "onSelection" trigger before the field is reassigned, so it runs
  	// while this data control still holds the previous drawer. No trigger fires when both the old
  	// and new drawers are null, or when the new drawer equals the current one. Clearing a selected
  	// drawer to null does fire it.
  	if (this.statemachine != null && (this.safedrawertbl != null || safedrawertbl != null)) {
  		if (this.safedrawertbl == null || !this.safedrawertbl.equals((CashDrawerDto) safedrawertbl)) {
  			statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
  		}
  	}
  	log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl, (CashDrawerDto) safedrawertbl);
    // The old value is read after the state machine has been triggered. If event processing calls
    // this setter again, the notification may report that nested value as old.
    CashDrawerDto old = this.safedrawertbl;
    this.safedrawertbl =  (CashDrawerDto) safedrawertbl;
    
	Runnable r = new Runnable() {
		@Override
		public void run() {
			pcs.firePropertyChange("safedrawertbl", old, safedrawertbl);
			log.debug("firePropertyChange(\"safedrawertbl\",{},{} - done ", old, safedrawertbl);
		}
	};
	// The same dispatch as in setMystore applies: queued when fireAsync is set, otherwise run
	// inline with listener exceptions logged and ignored.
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
   * Goes through the setter after reloading, so a successful update can also send "onSelection" if
   * the reloaded DTO is not equal to the current one.
   */
  public void updateSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
    ((IDTOService<CashDrawerDto>)this.dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>)this.dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
    setSafedrawertbl(dto);
  }

  /* EntityDto safedrawertbl */
  public void reloadSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
    // Reloading passes through the setter, so it can trigger "onSelection" as well.
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>)this.dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
    setSafedrawertbl(dto);
  }

  /* EntityDto safedrawertbl */
  public void deleteSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
   ((IDTOService<CashDrawerDto>)this.dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
  }

  /**
   * Must run before any setter fires notifications, because it decides whether they are queued or
   * run inline. The host and port are not used here.
   */
  public void init(String host, int port) {
  	// Defaults to true when the configuration has no entry. Notifications are then queued rather
  	// than fired on the caller's thread.
  	this.fireAsync = ConfigurationServiceBinder.getConfigurationBoolean("ApplicationContext",
		"statemachineFireAsync-SafeWithdrawalDataControl", true);	
    // map dto class names to their data names
    
    dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "product");
    dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "sysprodtype");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregister");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslip");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipTaxDto", "cashsliptax");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpayment");
    // Later puts for the same class name replace earlier ones, because the map is keyed by class
    // name. CashPaymentDto ends up mapped to "cashpay".
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpaymentdto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashposition");
    dtoList.put("net.pelnono.app.pos.common.dtos.SalesTaxDto", "salestax");
    dtoList.put("net.pelnono.app.pos.common.dtos.CurrencyDto", "currencydto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CurrencyDto", "loccurrency");
    dtoList.put("net.pelnono.app.pos.common.dtos.CountryDto", "country");
    dtoList.put("net.pelnono.app.pos.common.dtos.Mproduct_classDto", "productclass");
    dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customer");
    dtoList.put("net.pelnono.app.pos.common.dtos.McustomerPriceDto", "customerprice");
    dtoList.put("net.pelnono.app.pos.common.dtos.MgroupPriceDto", "groupprice");
    // CashSlipDto is put eight times, and the last put, "cashslippayd", is the value that remains.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipparked");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashposiupdate");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashsliprevers");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashier");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashierdto");
    // MstoreDto finally maps to "mystore", not "stores".
    dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "stores");
    // CashDrawerDto is overwritten four times, finally with "safedrawertbl".
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawer");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "cashregisterdrawers");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "cashregisterdrawerssafe");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "cashdrawerday");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawercurrency");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawerclose");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawertbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCoinDto", "cashdrawercoin");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerBillDto", "cashdrawerbill");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersum");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpay");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipchk");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipdto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipsafedto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "cashpaymentmethod");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "cashpaymentmethoddto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CurrencyDto", "currencytbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersumdto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslippayed");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslippayd");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutDto", "cashdrawerinout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto", "cashdrawerinoutcurrency");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto", "cashdrawercoininout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto", "cashdrawerbillinout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawerclosedto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawercurrencydto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "cashdrawersuminout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "borderoes");
    dtoList.put("net.pelnono.app.pos.common.dtos.ChangeReasonDto", "reasonsinout");
    dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "selectiontype");
    dtoList.put("net.pelnono.app.pos.common.dtos.DescriptionSelectionDto", "descriptionsinout");
    dtoList.put("net.pelnono.app.pos.common.dtos.DescriptionSelectionDto", "descriptionsinoutdto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawersafeclosedto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto", "cashdrawersafeinoutcurrencydto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawersafecurrencydto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "cashdrawersafesuminout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawersafedto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersafesumdto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutDto", "cashdrawersafeinout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
    dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
    
  }
}
