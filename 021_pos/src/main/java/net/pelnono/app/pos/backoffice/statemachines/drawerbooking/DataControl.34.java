package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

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

/**
 * Holds the mystore and safedrawertbl DTOs for the drawer-booking state machine. Each change to
 * either field is published to property listeners under the field's name.
 */
@SuppressWarnings("all")
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");
	
	/**
	 * Maps a DTO class name to a service name. Keys repeat below, and HashMap keeps only the last
	 * value put, so the order of the puts in init decides which name a class resolves to.
	 */
	private Map<String,String> dtoList = new HashMap<String,String>();

	private MstoreDto mystore;
	private CashDrawerDto safedrawertbl;

	// accessor methods ---------------------------

	public String getMystoreStore_footer() {
		// The field getters return null when no store is set, so callers must expect null rather
		// than an exception.
		if (mystore != null) {
			return mystore.getStore_footer();
		}
		return null;
	}

	/**
	 * Field setters do nothing but log when no store is set, so values written before setMystore
	 * are lost.
	 */
	public void setMystoreStore_footer(String store_footer) {
		if (mystore != null) {
			mystore.setStore_footer(store_footer);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_ustid() {
		if (mystore != null) {
			return mystore.getStore_ustid();
		}
		return null;
	}

	public void setMystoreStore_ustid(String store_ustid) {
		if (mystore != null) {
			mystore.setStore_ustid(store_ustid);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_managing_director() {
		if (mystore != null) {
			return mystore.getStore_managing_director();
		}
		return null;
	}

	public void setMystoreStore_managing_director(String store_managing_director) {
		if (mystore != null) {
			mystore.setStore_managing_director(store_managing_director);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_hrb() {
		if (mystore != null) {
			return mystore.getStore_hrb();
		}
		return null;
	}

	public void setMystoreStore_hrb(String store_hrb) {
		if (mystore != null) {
			mystore.setStore_hrb(store_hrb);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_street_address() {
		if (mystore != null) {
			return mystore.getStore_street_address();
		}
		return null;
	}

	public void setMystoreStore_street_address(String store_street_address) {
		if (mystore != null) {
			mystore.setStore_street_address(store_street_address);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_postal_code() {
		if (mystore != null) {
			return mystore.getStore_postal_code();
		}
		return null;
	}

	public void setMystoreStore_postal_code(String store_postal_code) {
		if (mystore != null) {
			mystore.setStore_postal_code(store_postal_code);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_city() {
		if (mystore != null) {
			return mystore.getStore_city();
		}
		return null;
	}

	public void setMystoreStore_city(String store_city) {
		if (mystore != null) {
			mystore.setStore_city(store_city);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_state() {
		if (mystore != null) {
			return mystore.getStore_state();
		}
		return null;
	}

	public void setMystoreStore_state(String store_state) {
		if (mystore != null) {
			mystore.setStore_state(store_state);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_country() {
		if (mystore != null) {
			return mystore.getStore_country();
		}
		return null;
	}

	public void setMystoreStore_country(String store_country) {
		if (mystore != null) {
			mystore.setStore_country(store_country);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * Unlike the field accessors, the collection methods have no null check. They need mystore set
	 * and a CashRegisterDto or CashDrawerDto argument, or they throw.
	 */
	public void addToMystoreRegisters(IDto registers) {
		mystore.addToRegisters((CashRegisterDto) registers);
	}

	public void removeFromMystoreRegisters(IDto registers) {
		mystore.removeFromRegisters((CashRegisterDto) registers);
	}

	public void addToMystoreDrawers(IDto drawers) {
		mystore.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromMystoreDrawers(IDto drawers) {
		mystore.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Swaps the held store and notifies listeners. Unlike setSafedrawertbl, it never sends an
	 * event to the state machine.
	 */
	public void setMystore(IDto mystore) {
		log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto) mystore);
		final MstoreDto old = this.mystore;
		this.mystore = (MstoreDto) mystore;
		// Captures the old value and the argument now, so a queued notification reports this
		// change even if the field changes again before the queue runs.
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("mystore", old, mystore);
				log.debug("firePropertyChange(\"mystore\",{},{} - done ", old, mystore);
			}
		};
		// In async mode the notification only runs when the queue is drained, and its exceptions
		// are not caught here. In sync mode they are logged and swallowed so the caller still
		// completes.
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
	 * Reloads after the update and passes the reloaded instance to setMystore, so listeners see
	 * the persisted state rather than the caller's copy.
	 */
	public void updateMystore(IDto mystore) throws DtoServiceException {
		((IDTOService) dtoServices.get("mystore")).update((MstoreDto) mystore);
		MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		setMystore(dto);
	}

	public void reloadMystore(IDto mystore) throws DtoServiceException {
		MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		setMystore(dto);
	}

	/**
	 * Leaves the held mystore untouched, so after a delete the field can still point at the
	 * removed DTO until setMystore is called.
	 */
	public void deleteMystore(IDto mystore) throws DtoServiceException {
		((IDTOService) dtoServices.get("mystore")).delete((MstoreDto) mystore);
	}

	public IDto getSafedrawertbl() {
		return safedrawertbl;
	}

	/**
	 * Has no null check, unlike the other safedrawertbl getters, so it throws when no drawer is
	 * selected.
	 */
	public String getSafedrawertblId() {
		return safedrawertbl.getId();
	}

	public String getSafedrawertblDrawerNumber() {
		if (safedrawertbl != null) {
			return safedrawertbl.getDrawerNumber();
		}
		return null;
	}

	public void setSafedrawertblDrawerNumber(String drawerNumber) {
		if (safedrawertbl != null) {
			safedrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public String getSafedrawertblDrawerDescription() {
		if (safedrawertbl != null) {
			return safedrawertbl.getDrawerDescription();
		}
		return null;
	}

	public void setSafedrawertblDrawerDescription(String drawerDescription) {
		if (safedrawertbl != null) {
			safedrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public String getSafedrawertblBarcode() {
		if (safedrawertbl != null) {
			return safedrawertbl.getBarcode();
		}
		return null;
	}

	public void setSafedrawertblBarcode(String barcode) {
		if (safedrawertbl != null) {
			safedrawertbl.setBarcode(barcode);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Needs safedrawertbl set and a MstoreDto argument; otherwise it throws.
	 * setSafedrawertblCasheer has the same rule with a CashierDto.
	 */
	public void setSafedrawertblStore(IDto store) {
		safedrawertbl.setStore((MstoreDto) store);
	}

	public void setSafedrawertblCasheer(IDto casheer) {
		safedrawertbl.setCasheer((CashierDto) casheer);
	}

	public String getSafedrawertblCurrentRegister() {
		if (safedrawertbl != null) {
			return safedrawertbl.getCurrentRegister();
		}
		return null;
	}

	public void setSafedrawertblCurrentRegister(String currentRegister) {
		if (safedrawertbl != null) {
			safedrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public Date getSafedrawertblCurrentBusinessDay() {
		if (safedrawertbl != null) {
			return safedrawertbl.getCurrentBusinessDay();
		}
		return null;
	}

	public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if (safedrawertbl != null) {
			safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Returns false instead of null when no drawer is set, because the return type is primitive.
	 */
	public boolean getSafedrawertblSafe() {
		if (safedrawertbl != null) {
			return safedrawertbl.getSafe();
		}
		return Boolean.FALSE;
	}

	public void setSafedrawertblSafe(boolean safe) {
		if (safedrawertbl != null) {
			safedrawertbl.setSafe(safe);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblUnrelatable() {
		if (safedrawertbl != null) {
			return safedrawertbl.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	public void setSafedrawertblUnrelatable(boolean unrelatable) {
		if (safedrawertbl != null) {
			safedrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblAutoAdaptionDay() {
		if (safedrawertbl != null) {
			return safedrawertbl.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (safedrawertbl != null) {
			safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblDeviationInClose() {
		if (safedrawertbl != null) {
			return safedrawertbl.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
		if (safedrawertbl != null) {
			safedrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * The days and owners methods dereference safedrawertbl directly and cast to CashDrawerDayDto
	 * or CashierDto, so both must hold.
	 */
	public void addToSafedrawertblDays(IDto days) {
		safedrawertbl.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromSafedrawertblDays(IDto days) {
		safedrawertbl.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToSafedrawertblOwners(IDto owners) {
		safedrawertbl.addToOwners((CashierDto) owners);
	}

	public void removeFromSafedrawertblOwners(IDto owners) {
		safedrawertbl.removeFromOwners((CashierDto) owners);
	}

	public String getSafedrawertblDkname() {
		if (safedrawertbl != null) {
			return safedrawertbl.getDkname();
		}
		return null;
	}

	public void setSafedrawertblDkname(String dkname) {
		if (safedrawertbl != null) {
			safedrawertbl.setDkname(dkname);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Besides notifying listeners, a real change of the selected drawer also sends the state
	 * machine an onSelection trigger.
	 */
	public void setSafedrawertbl(IDto safedrawertbl) {
		// The trigger fires only when a state machine is attached, the old and new values are not
		// both null, and equals says they differ. Null to a drawer fires, and so does a drawer to
		// null. Setting the same drawer again does not.
		if(statemachine!=null && (this.safedrawertbl!=null || safedrawertbl!=null) && (this.safedrawertbl==null || !this.safedrawertbl.equals((CashDrawerDto) safedrawertbl))) {
			// The event is processed before the field is reassigned, so state machine code run by
			// it still sees the previous drawer here.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl, (CashDrawerDto) safedrawertbl);
		final CashDrawerDto old = this.safedrawertbl;
		this.safedrawertbl = (CashDrawerDto) safedrawertbl;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("safedrawertbl", old, safedrawertbl);
				log.debug("firePropertyChange(\"safedrawertbl\",{},{} - done ", old, safedrawertbl);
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
	 * Same update-then-reload order as updateMystore. The reloaded drawer goes through
	 * setSafedrawertbl, so onSelection fires if the reload yields an instance that equals the held
	 * one does not match.
	 */
	public void updateSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
		((IDTOService) dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto);
	}

	/**
	 * A reload that returns an object equal to the held drawer causes no onSelection trigger, only
	 * a property change.
	 */
	public void reloadSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto);
	}

	/**
	 * Does not clear the held safedrawertbl.
	 */
	public void deleteSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
		((IDTOService) dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
	}


	// init method -------------------------------

	public void init(String host, int port) {
		// Notification mode is read once per init and defaults to asynchronous when the
		// configuration has no entry.
		fireAsync = ConfigurationServiceBinder.getConfigurationBoolean("ApplicationContext","statemachineFireAsync-DataControl", true);

		// After this block each class keeps only its last name. For example, CashDrawerDto ends as
		// safedrawertbl, CashierDto as cashierassigned, CashSlipDto as cashslippayd,
		// CashPaymentDto as cashpay, CurrencyDto as currencytbl and MstoreDto as mystore.
		dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "product");
		dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "sysprodtype");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregister");
		// This overwrites cashregister from the line above.
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "registerchk");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslip");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipTaxDto", "cashsliptax");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpayment");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpaymentdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpaymentsafedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashposition");
		dtoList.put("net.pelnono.app.pos.common.dtos.SalesTaxDto", "salestax");
		dtoList.put("net.pelnono.app.pos.common.dtos.CurrencyDto", "currencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CurrencyDto", "loccurrency");
		dtoList.put("net.pelnono.app.pos.common.dtos.CountryDto", "country");
		dtoList.put("net.pelnono.app.pos.common.dtos.Mproduct_classDto", "productclass");
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customer");
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerPriceDto", "customerprice");
		dtoList.put("net.pelnono.app.pos.common.dtos.MgroupPriceDto", "groupprice");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipparked");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashposiupdate");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashsliprevers");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashier");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashierdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashiertbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashierassigned");
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "stores");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawersel");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawer");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawernotsafed");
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
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutDto", "cashdrawerinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto", "cashdrawerinoutcurrency");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto", "cashdrawercoininout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto", "cashdrawerbillinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawerclosedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawercurrencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "cashdrawersuminout");
		dtoList.put("net.pelnono.app.pos.common.dtos.DescriptionSelectionDto", "descriptionsinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.DescriptionSelectionDto", "descriptionsinoutdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawersafeclosedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto", "cashdrawersafeinoutcurrencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawersafecurrencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "cashdrawersafesuminout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawersafedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersafesumdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutDto", "cashdrawersafeinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslippayd");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
		// Must stay after the stores entry, or MstoreDto would resolve to stores instead of
		// mystore.
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
		// Must stay the last CashDrawerDto entry, or the class would resolve to another name
		// instead of safedrawertbl.
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
	}

}
