package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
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

// Accessors, setters and service operations for the mystore and safedrawertbl data,
// and the DTO name map setup in init.
public class SafeDepositDataControl extends AbstractDataProvider {

	/**
	 * The logger name begins with "datacontrol.", so log levels for this class are configured
	 * under that name rather than the class name.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

	/**
	 * Maps a DTO class name to a single name. It is filled in init, where later puts replace
	 * earlier ones for the same class.
	 */
	private Map<String, String> dtoList = new HashMap<>();

	private MstoreDto mystore;

	public String getMystoreBioControl() {
		// When no store is set, all mystore getters return null and all mystore setters only log
		// at debug level, so the value written is dropped.
		if (this.mystore != null) {
			return this.mystore.getBioControl();
		} else {
			return null;
		}
	}

	public void setMystoreBioControl(String bioControl) {
		if (this.mystore != null) {
			this.mystore.setBioControl(bioControl);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreVerterinaryControlNo() {
		if (this.mystore != null) {
			return this.mystore.getVerterinaryControlNo();
		} else {
			return null;
		}
	}

	public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
		if (this.mystore != null) {
			this.mystore.setVerterinaryControlNo(verterinaryControlNo);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreAuthorizedExporter() {
		if (this.mystore != null) {
			return this.mystore.getAuthorizedExporter();
		} else {
			return null;
		}
	}

	public void setMystoreAuthorizedExporter(String authorizedExporter) {
		if (this.mystore != null) {
			this.mystore.setAuthorizedExporter(authorizedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreCertifiedExporter() {
		if (this.mystore != null) {
			return this.mystore.getCertifiedExporter();
		} else {
			return null;
		}
	}

	public void setMystoreCertifiedExporter(String certifiedExporter) {
		if (this.mystore != null) {
			this.mystore.setCertifiedExporter(certifiedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_logo() {
		if (this.mystore != null) {
			return this.mystore.getStore_logo();
		} else {
			return null;
		}
	}

	public void setMystoreStore_logo(String store_logo) {
		if (this.mystore != null) {
			this.mystore.setStore_logo(store_logo);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_footer() {
		if (this.mystore != null) {
			return this.mystore.getStore_footer();
		} else {
			return null;
		}
	}

	public void setMystoreStore_footer(String store_footer) {
		if (this.mystore != null) {
			this.mystore.setStore_footer(store_footer);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_ustid() {
		if (this.mystore != null) {
			return this.mystore.getStore_ustid();
		} else {
			return null;
		}
	}

	public void setMystoreStore_ustid(String store_ustid) {
		if (this.mystore != null) {
			this.mystore.setStore_ustid(store_ustid);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_managing_director() {
		if (this.mystore != null) {
			return this.mystore.getStore_managing_director();
		} else {
			return null;
		}
	}

	public void setMystoreStore_managing_director(String store_managing_director) {
		if (this.mystore != null) {
			this.mystore.setStore_managing_director(store_managing_director);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_hrb() {
		if (this.mystore != null) {
			return this.mystore.getStore_hrb();
		} else {
			return null;
		}
	}

	public void setMystoreStore_hrb(String store_hrb) {
		if (this.mystore != null) {
			this.mystore.setStore_hrb(store_hrb);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_street_address() {
		if (this.mystore != null) {
			return this.mystore.getStore_street_address();
		} else {
			return null;
		}
	}

	public void setMystoreStore_street_address(String store_street_address) {
		if (this.mystore != null) {
			this.mystore.setStore_street_address(store_street_address);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_postal_code() {
		if (this.mystore != null) {
			return this.mystore.getStore_postal_code();
		} else {
			return null;
		}
	}

	public void setMystoreStore_postal_code(String store_postal_code) {
		if (this.mystore != null) {
			this.mystore.setStore_postal_code(store_postal_code);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_city() {
		if (this.mystore != null) {
			return this.mystore.getStore_city();
		} else {
			return null;
		}
	}

	public void setMystoreStore_city(String store_city) {
		if (this.mystore != null) {
			this.mystore.setStore_city(store_city);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_state() {
		if (this.mystore != null) {
			return this.mystore.getStore_state();
		} else {
			return null;
		}
	}

	public void setMystoreStore_state(String store_state) {
		if (this.mystore != null) {
			this.mystore.setStore_state(store_state);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_country() {
		if (this.mystore != null) {
			return this.mystore.getStore_country();
		} else {
			return null;
		}
	}

	public void setMystoreStore_country(String store_country) {
		if (this.mystore != null) {
			this.mystore.setStore_country(store_country);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * The collection helpers have no null check. They require mystore to be set and the argument
	 * to be a CashRegisterDto or CashDrawerDto, otherwise the cast throws.
	 */
	public void addToMystoreRegisters(IDto registers) {
		this.mystore.addToRegisters((CashRegisterDto) registers);
	}

	public void removeFromMystoreRegisters(IDto registers) {
		this.mystore.removeFromRegisters((CashRegisterDto) registers);
	}

	public void addToMystoreDrawers(IDto drawers) {
		this.mystore.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromMystoreDrawers(IDto drawers) {
		this.mystore.removeFromDrawers((CashDrawerDto) drawers);
	}

	public void setMystore(IDto mystore) {
		log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto) mystore);
		MstoreDto old = this.mystore;
		this.mystore = (MstoreDto) mystore;
		// Same capture rule as for safedrawertbl. The queued runnable reports the old and new
		// store from this call, not the current field. Unlike setSafedrawertbl, this setter never
		// sends an event to the statemachine.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("mystore", old, mystore);
				log.debug("firePropertyChange(\"mystore\",{},{} - done ", old, mystore);
			}
		};
		// Asynchronous mode only queues the notification. In synchronous mode a listener exception
		// is logged and ignored, and the new store stays assigned.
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
	 * The DTO is written and then reloaded, and the field takes the reloaded instance. Listeners
	 * are notified through setMystore.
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
	 * Deleting leaves the mystore field unchanged, so it still refers to the deleted DTO until it
	 * is set again.
	 */
	public void deleteMystore(IDto mystore) throws DtoServiceException {
		((IDTOService) dtoServices.get("mystore")).delete((MstoreDto) mystore);
	}

	private CashDrawerDto safedrawertbl;

	public IDto getSafedrawertbl() {
		return this.safedrawertbl;
	}

	/**
	 * Unlike the other getters, this one requires safedrawertbl to be set.
	 */
	public String getSafedrawertblId() {
		return this.safedrawertbl.getId();
	}

	public String getSafedrawertblDrawerNumber() {
		// When no drawer is set, the getters return null and the setters only log at debug level,
		// dropping the value.
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getDrawerNumber();
		} else {
			return null;
		}
	}

	public void setSafedrawertblDrawerNumber(String drawerNumber) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public String getSafedrawertblDrawerDescription() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getDrawerDescription();
		} else {
			return null;
		}
	}

	public void setSafedrawertblDrawerDescription(String drawerDescription) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public String getSafedrawertblBarcode() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getBarcode();
		} else {
			return null;
		}
	}

	public void setSafedrawertblBarcode(String barcode) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setBarcode(barcode);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Requires safedrawertbl to be set. The argument must be an MstoreDto.
	 */
	public void setSafedrawertblStore(IDto store) {
		this.safedrawertbl.setStore((MstoreDto) store);
	}

	/**
	 * Requires safedrawertbl to be set. The argument must be a CashierDto.
	 */
	public void setSafedrawertblCasheer(IDto casheer) {
		this.safedrawertbl.setCasheer((CashierDto) casheer);
	}

	public String getSafedrawertblCurrentRegister() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getCurrentRegister();
		} else {
			return null;
		}
	}

	public void setSafedrawertblCurrentRegister(String currentRegister) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public Date getSafedrawertblCurrentBusinessDay() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getCurrentBusinessDay();
		} else {
			return null;
		}
	}

	public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * The boolean getters report false when no drawer is set, so false cannot tell "flag off"
	 * apart from "no drawer".
	 */
	public boolean getSafedrawertblSafe() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getSafe();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setSafedrawertblSafe(boolean safe) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setSafe(safe);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblUnrelatable() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getUnrelatable();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setSafedrawertblUnrelatable(boolean unrelatable) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblAutoAdaptionDay() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getAutoAdaptionDay();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblDeviationInClose() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getDeviationInClose();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Requires safedrawertbl to be set. Days must be CashDrawerDayDto and owners must be
	 * CashierDto.
	 */
	public void addToSafedrawertblDays(IDto days) {
		this.safedrawertbl.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromSafedrawertblDays(IDto days) {
		this.safedrawertbl.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToSafedrawertblOwners(IDto owners) {
		this.safedrawertbl.addToOwners((CashierDto) owners);
	}

	public void removeFromSafedrawertblOwners(IDto owners) {
		this.safedrawertbl.removeFromOwners((CashierDto) owners);
	}

	public String getSafedrawertblDkname() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getDkname();
		} else {
			return null;
		}
	}

	public void setSafedrawertblDkname(String dkname) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setDkname(dkname);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public void setSafedrawertbl(IDto safedrawertbl) {
		// The onSelection trigger is sent only when a statemachine is attached, at least one of
		// the old and new drawer is non-null, and the drawer actually changes. Setting the same
		// (equal) drawer again, or null over null, raises no event. Clearing a set drawer to null
		// does raise it.
		if ((this.statemachine != null) && ((this.safedrawertbl != null) || (safedrawertbl != null))
				&& ((this.safedrawertbl == null)
						|| (!this.safedrawertbl.equals((CashDrawerDto) safedrawertbl)))) {
			// The event is processed before the field is reassigned, so at this point the getters
			// still return the previous drawer.
			this.statemachine.processEvent(this.statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl,
				(CashDrawerDto) safedrawertbl);
		CashDrawerDto old = this.safedrawertbl;
		this.safedrawertbl = (CashDrawerDto) safedrawertbl;
		// The runnable captures the old value and the parameter rather than the field. A queued
		// notification therefore reports the values from this call even if the field changes again
		// before the queue runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("safedrawertbl", old, safedrawertbl);
				log.debug("firePropertyChange(\"safedrawertbl\",{},{} - done ", old, safedrawertbl);
			}
		};
		// With fireAsync the change is only queued and listeners run later. Otherwise they run
		// here, and any exception they throw is logged and swallowed so that the field update
		// still stands.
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
	 * The DTO is written first and then reloaded, so the field ends up holding the reloaded
	 * instance, not the argument. Setting it goes through setSafedrawertbl, which means the
	 * onSelection check runs against the reloaded DTO.
	 */
	public void updateSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
		((IDTOService) dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl"))
				.reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto);
	}

	/**
	 * Reloading replaces the field with the service's copy and runs the same change check and
	 * notification as a direct set.
	 */
	public void reloadSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl"))
				.reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto);
	}

	/**
	 * Deleting leaves the safedrawertbl field and its listeners unchanged.
	 */
	public void deleteSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
		((IDTOService) dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
	}

	public void init(String host, int port) {
		// Reads the async flag from configuration and defaults to true, which means property
		// changes are queued unless configured otherwise.
		fireAsync = ConfigurationServiceBinder.getConfigurationBoolean("ApplicationContext",
				"statemachineFireAsync-SafeDepositDataControl", true);

		// A HashMap keeps one value per key, so each repeated class name below overwrites the
		// earlier entry and the last put wins. For example, CashSlipDto is put eight times and
		// ends up mapped to "cashslippayd", CurrencyDto ends at "currencytbl", and CashierDto ends
		// at "cashierdto".
		dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "product");
		dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "sysprodtype");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregister");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslip");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipTaxDto", "cashsliptax");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpayment");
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
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipparked");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashposiupdate");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashsliprevers");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashier");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashierdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "stores");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawer");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "cashregisterdrawers");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto",
				"cashregisterdrawerssafe");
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
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto",
				"cashdrawerinoutcurrency");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto", "cashdrawercoininout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto", "cashdrawerbillinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawerclosedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawercurrencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "cashdrawersuminout");
		dtoList.put("net.pelnono.app.pos.common.dtos.ChangeReasonDto", "reasonsinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "selectiontype");
		dtoList.put("net.pelnono.app.pos.common.dtos.DescriptionSelectionDto", "descriptionsinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.DescriptionSelectionDto",
				"descriptionsinoutdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawersafeclosedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto",
				"cashdrawersafeinoutcurrencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto",
				"cashdrawersafecurrencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto",
				"cashdrawersafesuminout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawersafedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersafesumdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutDto", "cashdrawersafeinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslippayd");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");

		// These two puts must stay last. They overwrite the earlier "stores" and "cashdrawerchk"
		// entries, so MstoreDto maps to "mystore" and CashDrawerDto maps to "safedrawertbl".
		// Moving them up would let a later put replace them.
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");

	}

}
