package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the close-drawer state machine. It exposes two MstoreDto instances, mystore
 * and storetbl, as flat properties. Field setters do nothing but log at debug level while the DTO
 * is null. Field getters then return null, 0, false or 0.0.
 */
public class CloseDataControl extends AbstractDataProvider { 

	/**
	 * The logger name is a fixed string with a "datacontrol." prefix rather than the class, so its
	 * level is set under that name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");

	/**
	 * Replaced through setMystore, updateMystore or reloadMystore, each of which fires a "mystore"
	 * property change.
	 */
	private MstoreDto mystore;
	/**
	 * Replaced only through setStoretbl, which may also raise "onStoreSelection" on the state
	 * machine.
	 */
	private MstoreDto storetbl;

	
		/**
		 * Returns null both when no store is set and when the field itself is null.
		 */
		public String getMystoreCertifiedExporter() {
			if(mystore!= null) {
				return mystore.getCertifiedExporter();
			}
			return null;
		}
	
		/**
		 * When mystore is null the value is dropped without an error.
		 */
		public void setMystoreCertifiedExporter(String certifiedExporter) {
			if(mystore!= null) {
				mystore.setCertifiedExporter(certifiedExporter);
			} else {
				log.debug("mystoreService is null!");
			}
	 	}
		public String getMystoreStore_logo() {
			if(mystore!= null) {
				return mystore.getStore_logo();
			}
			return null;
		}
	
		public void setMystoreStore_logo(String store_logo) {
			if(mystore!= null) {
				mystore.setStore_logo(store_logo);
			} else {
				log.debug("mystoreService is null!");
			}
	 	}
		public String getMystoreStore_ustid() {
			if(mystore!= null) {
				return mystore.getStore_ustid();
			}
			return null;
		}
	
		public void setMystoreStore_ustid(String store_ustid) {
			if(mystore!= null) {
				mystore.setStore_ustid(store_ustid);
			} else {
				log.debug("mystoreService is null!");
			}
	 	}
		public String getMystoreStore_managing_director() {
			if(mystore!= null) {
				return mystore.getStore_managing_director();
			}
			return null;
		}
	
		public void setMystoreStore_managing_director(String store_managing_director) {
			if(mystore!= null) {
				mystore.setStore_managing_director(store_managing_director);
			} else {
				log.debug("mystoreService is null!");
			}
	 	}
		public String getMystoreStore_hrb() {
			if(mystore!= null) {
				return mystore.getStore_hrb();
			}
			return null;
		}
	
		public void setMystoreStore_hrb(String store_hrb) {
			if(mystore!= null) {
				mystore.setStore_hrb(store_hrb);
			} else {
				log.debug("mystoreService is null!");
			}
	 	}
		/**
		 * Precondition: mystore is set, otherwise NullPointerException. The argument must be a
		 * CashRegisterDto or the cast throws ClassCastException. The same holds for the drawer and
		 * close-column methods below, with their own DTO types.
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
		
		public void addToMystoreCloseColumns(IDto closeColumns) {
			mystore.addToCloseColumns((DrawerCurrencyColumnDto) closeColumns);
		}
		
		public void removeFromMystoreCloseColumns(IDto closeColumns) {
			mystore.removeFromCloseColumns((DrawerCurrencyColumnDto) closeColumns);
		}
		
		public void setMystore(IDto mystore) {
			// The cast here runs first, so an argument that is not an MstoreDto throws
			// ClassCastException before the field or any listener is touched.
			log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto) mystore);
			// Arguments are evaluated left to right, so the old value is read before the
			// assignment inside the third argument stores the new one.
			pcs.firePropertyChange("mystore", this.mystore, this.mystore = (MstoreDto) mystore);
		}
		
		/**
		 * Saves the given DTO, then reloads it from the same service and publishes the reloaded
		 * instance, so the field holds what the service returns rather than the caller's object.
		 */
		public void updateMystore(IDto mystore) {
			((IDTOService) dtoServices.get("mystore")).update((MstoreDto) mystore);
			// Reload must come after update; reversing them would publish the state from before
			// the save.
			MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto) mystore);
			setMystore(dto);
		}
		
		/**
		 * Replaces the field with the service's copy, so unsaved edits made through the setters
		 * below are not kept unless the reload returns them.
		 */
		public void reloadMystore(IDto mystore) {
			MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto) mystore);
			setMystore(dto);
		}
		
		/**
		 * Only deletes through the service; the mystore field keeps its current value and no
		 * property change is fired.
		 */
		public void deleteMystore(IDto mystore) {
			((IDTOService) dtoServices.get("mystore")).delete((MstoreDto) mystore);
		}
		
	/**
	 * Returns the field itself, so changes made through it are changes to the selected store.
	 */
	public IDto getStoretbl() {
		return storetbl;
	}

	/**
	 * Precondition: storetbl is set; this method has no null check.
	 */
	public String getStoretblId() {
		return storetbl.getId();
	}

		/**
		 * Returns 0 when no store is selected, which cannot be told apart from a stored store
		 * number of 0.
		 */
		public int getStoretblStore_number() {
			if(storetbl!= null) {
				return storetbl.getStore_number();
			}
			return 0;
		}
	
		/**
		 * Without a selected store the number is dropped and only a debug line is written.
		 */
		public void setStoretblStore_number(int store_number) {
			if(storetbl!= null) {
				storetbl.setStore_number(store_number);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_type() {
			if(storetbl!= null) {
				return storetbl.getStore_type();
			}
			return null;
		}
	
		public void setStoretblStore_type(String store_type) {
			if(storetbl!= null) {
				storetbl.setStore_type(store_type);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_name() {
			if(storetbl!= null) {
				return storetbl.getStore_name();
			}
			return null;
		}
	
		public void setStoretblStore_name(String store_name) {
			if(storetbl!= null) {
				storetbl.setStore_name(store_name);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_street_address() {
			if(storetbl!= null) {
				return storetbl.getStore_street_address();
			}
			return null;
		}
	
		public void setStoretblStore_street_address(String store_street_address) {
			if(storetbl!= null) {
				storetbl.setStore_street_address(store_street_address);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_postal_code() {
			if(storetbl!= null) {
				return storetbl.getStore_postal_code();
			}
			return null;
		}
	
		public void setStoretblStore_postal_code(String store_postal_code) {
			if(storetbl!= null) {
				storetbl.setStore_postal_code(store_postal_code);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_city() {
			if(storetbl!= null) {
				return storetbl.getStore_city();
			}
			return null;
		}
	
		public void setStoretblStore_city(String store_city) {
			if(storetbl!= null) {
				storetbl.setStore_city(store_city);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_state() {
			if(storetbl!= null) {
				return storetbl.getStore_state();
			}
			return null;
		}
	
		public void setStoretblStore_state(String store_state) {
			if(storetbl!= null) {
				storetbl.setStore_state(store_state);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_country() {
			if(storetbl!= null) {
				return storetbl.getStore_country();
			}
			return null;
		}
	
		public void setStoretblStore_country(String store_country) {
			if(storetbl!= null) {
				storetbl.setStore_country(store_country);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_phone() {
			if(storetbl!= null) {
				return storetbl.getStore_phone();
			}
			return null;
		}
	
		public void setStoretblStore_phone(String store_phone) {
			if(storetbl!= null) {
				storetbl.setStore_phone(store_phone);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_fax() {
			if(storetbl!= null) {
				return storetbl.getStore_fax();
			}
			return null;
		}
	
		public void setStoretblStore_fax(String store_fax) {
			if(storetbl!= null) {
				storetbl.setStore_fax(store_fax);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_mail() {
			if(storetbl!= null) {
				return storetbl.getStore_mail();
			}
			return null;
		}
	
		public void setStoretblStore_mail(String store_mail) {
			if(storetbl!= null) {
				storetbl.setStore_mail(store_mail);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_url() {
			if(storetbl!= null) {
				return storetbl.getStore_url();
			}
			return null;
		}
	
		public void setStoretblStore_url(String store_url) {
			if(storetbl!= null) {
				storetbl.setStore_url(store_url);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_manager() {
			if(storetbl!= null) {
				return storetbl.getStore_manager();
			}
			return null;
		}
	
		public void setStoretblStore_manager(String store_manager) {
			if(storetbl!= null) {
				storetbl.setStore_manager(store_manager);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_bearbeiter() {
			if(storetbl!= null) {
				return storetbl.getStore_bearbeiter();
			}
			return null;
		}
	
		public void setStoretblStore_bearbeiter(String store_bearbeiter) {
			if(storetbl!= null) {
				storetbl.setStore_bearbeiter(store_bearbeiter);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_bank() {
			if(storetbl!= null) {
				return storetbl.getStore_bank();
			}
			return null;
		}
	
		public void setStoretblStore_bank(String store_bank) {
			if(storetbl!= null) {
				storetbl.setStore_bank(store_bank);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_bic() {
			if(storetbl!= null) {
				return storetbl.getStore_bic();
			}
			return null;
		}
	
		public void setStoretblStore_bic(String store_bic) {
			if(storetbl!= null) {
				storetbl.setStore_bic(store_bic);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_blz() {
			if(storetbl!= null) {
				return storetbl.getStore_blz();
			}
			return null;
		}
	
		public void setStoretblStore_blz(String store_blz) {
			if(storetbl!= null) {
				storetbl.setStore_blz(store_blz);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_iban() {
			if(storetbl!= null) {
				return storetbl.getStore_iban();
			}
			return null;
		}
	
		public void setStoretblStore_iban(String store_iban) {
			if(storetbl!= null) {
				storetbl.setStore_iban(store_iban);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_konto() {
			if(storetbl!= null) {
				return storetbl.getStore_konto();
			}
			return null;
		}
	
		public void setStoretblStore_konto(String store_konto) {
			if(storetbl!= null) {
				storetbl.setStore_konto(store_konto);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblWs_Host() {
			if(storetbl!= null) {
				return storetbl.getWs_Host();
			}
			return null;
		}
	
		public void setStoretblWs_Host(String ws_Host) {
			if(storetbl!= null) {
				storetbl.setWs_Host(ws_Host);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * 0 without a selected store, the same result as a stored port of 0.
		 */
		public int getStoretblWs_Port() {
			if(storetbl!= null) {
				return storetbl.getWs_Port();
			}
			return 0;
		}
	
		public void setStoretblWs_Port(int ws_Port) {
			if(storetbl!= null) {
				storetbl.setWs_Port(ws_Port);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblWs_Service() {
			if(storetbl!= null) {
				return storetbl.getWs_Service();
			}
			return null;
		}
	
		public void setStoretblWs_Service(String ws_Service) {
			if(storetbl!= null) {
				storetbl.setWs_Service(ws_Service);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblWs_Separator() {
			if(storetbl!= null) {
				return storetbl.getWs_Separator();
			}
			return null;
		}
	
		public void setStoretblWs_Separator(String ws_Separator) {
			if(storetbl!= null) {
				storetbl.setWs_Separator(ws_Separator);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Unlike the other storetbl setters this one has no null check, so it needs a selected
		 * store. A non-CurrencyDto argument throws ClassCastException.
		 */
		public void setStoretblCurrency(IDto currency) {
			storetbl.setCurrency((CurrencyDto) currency);
		}
		/**
		 * This and the next two day values read 0 when no store is selected.
		 */
		public int getStoretblEarliestAutoSwitchDay() {
			if(storetbl!= null) {
				return storetbl.getEarliestAutoSwitchDay();
			}
			return 0;
		}
	
		public void setStoretblEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
			if(storetbl!= null) {
				storetbl.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public int getStoretblNextDaysEarliestStart() {
			if(storetbl!= null) {
				return storetbl.getNextDaysEarliestStart();
			}
			return 0;
		}
	
		public void setStoretblNextDaysEarliestStart(int nextDaysEarliestStart) {
			if(storetbl!= null) {
				storetbl.setNextDaysEarliestStart(nextDaysEarliestStart);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public int getStoretblPreviousDaysLatestEnd() {
			if(storetbl!= null) {
				return storetbl.getPreviousDaysLatestEnd();
			}
			return 0;
		}
	
		public void setStoretblPreviousDaysLatestEnd(int previousDaysLatestEnd) {
			if(storetbl!= null) {
				storetbl.setPreviousDaysLatestEnd(previousDaysLatestEnd);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Boolean settings read false without a selected store, so an unset store looks like one
		 * with the option turned off.
		 */
		public boolean getStoretblBundlePricesScale() {
			if(storetbl!= null) {
				return storetbl.getBundlePricesScale();
			}
			return false;
		}
	
		public void setStoretblBundlePricesScale(boolean bundlePricesScale) {
			if(storetbl!= null) {
				storetbl.setBundlePricesScale(bundlePricesScale);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public boolean getStoretblRebateScanPerItem() {
			if(storetbl!= null) {
				return storetbl.getRebateScanPerItem();
			}
			return false;
		}
	
		public void setStoretblRebateScanPerItem(boolean rebateScanPerItem) {
			if(storetbl!= null) {
				storetbl.setRebateScanPerItem(rebateScanPerItem);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public boolean getStoretblCheck_BBD() {
			if(storetbl!= null) {
				return storetbl.getCheck_BBD();
			}
			return false;
		}
	
		public void setStoretblCheck_BBD(boolean check_BBD) {
			if(storetbl!= null) {
				storetbl.setCheck_BBD(check_BBD);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public boolean getStoretblLicenceConfirmation() {
			if(storetbl!= null) {
				return storetbl.getLicenceConfirmation();
			}
			return false;
		}
	
		public void setStoretblLicenceConfirmation(boolean licenceConfirmation) {
			if(storetbl!= null) {
				storetbl.setLicenceConfirmation(licenceConfirmation);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public boolean getStoretblExternalArchive() {
			if(storetbl!= null) {
				return storetbl.getExternalArchive();
			}
			return false;
		}
	
		public void setStoretblExternalArchive(boolean externalArchive) {
			if(storetbl!= null) {
				storetbl.setExternalArchive(externalArchive);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblArchive() {
			if(storetbl!= null) {
				return storetbl.getArchive();
			}
			return null;
		}
	
		public void setStoretblArchive(String archive) {
			if(storetbl!= null) {
				storetbl.setArchive(archive);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * The fallback 0.0 is autoboxed, so callers get a non-null Double when no store is
		 * selected.
		 */
		public Double getStoretblMaxDepositForStaff() {
			if(storetbl!= null) {
				return storetbl.getMaxDepositForStaff();
			}
			return 0.0;
		}
	
		/**
		 * Accepts null and passes it to the DTO unchanged when a store is selected.
		 */
		public void setStoretblMaxDepositForStaff(Double maxDepositForStaff) {
			if(storetbl!= null) {
				storetbl.setMaxDepositForStaff(maxDepositForStaff);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStoresalutation() {
			if(storetbl!= null) {
				return storetbl.getStoresalutation();
			}
			return null;
		}
	
		public void setStoretblStoresalutation(String storesalutation) {
			if(storetbl!= null) {
				storetbl.setStoresalutation(storesalutation);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStorepayement() {
			if(storetbl!= null) {
				return storetbl.getStorepayement();
			}
			return null;
		}
	
		public void setStoretblStorepayement(String storepayement) {
			if(storetbl!= null) {
				storetbl.setStorepayement(storepayement);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblIfsNumber() {
			if(storetbl!= null) {
				return storetbl.getIfsNumber();
			}
			return null;
		}
	
		public void setStoretblIfsNumber(String ifsNumber) {
			if(storetbl!= null) {
				storetbl.setIfsNumber(ifsNumber);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblBioControl() {
			if(storetbl!= null) {
				return storetbl.getBioControl();
			}
			return null;
		}
	
		public void setStoretblBioControl(String bioControl) {
			if(storetbl!= null) {
				storetbl.setBioControl(bioControl);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblVerterinaryControlNo() {
			if(storetbl!= null) {
				return storetbl.getVerterinaryControlNo();
			}
			return null;
		}
	
		public void setStoretblVerterinaryControlNo(String verterinaryControlNo) {
			if(storetbl!= null) {
				storetbl.setVerterinaryControlNo(verterinaryControlNo);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblAuthorizedExporter() {
			if(storetbl!= null) {
				return storetbl.getAuthorizedExporter();
			}
			return null;
		}
	
		public void setStoretblAuthorizedExporter(String authorizedExporter) {
			if(storetbl!= null) {
				storetbl.setAuthorizedExporter(authorizedExporter);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblCertifiedExporter() {
			if(storetbl!= null) {
				return storetbl.getCertifiedExporter();
			}
			return null;
		}
	
		public void setStoretblCertifiedExporter(String certifiedExporter) {
			if(storetbl!= null) {
				storetbl.setCertifiedExporter(certifiedExporter);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_logo() {
			if(storetbl!= null) {
				return storetbl.getStore_logo();
			}
			return null;
		}
	
		public void setStoretblStore_logo(String store_logo) {
			if(storetbl!= null) {
				storetbl.setStore_logo(store_logo);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_ustid() {
			if(storetbl!= null) {
				return storetbl.getStore_ustid();
			}
			return null;
		}
	
		public void setStoretblStore_ustid(String store_ustid) {
			if(storetbl!= null) {
				storetbl.setStore_ustid(store_ustid);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_managing_director() {
			if(storetbl!= null) {
				return storetbl.getStore_managing_director();
			}
			return null;
		}
	
		public void setStoretblStore_managing_director(String store_managing_director) {
			if(storetbl!= null) {
				storetbl.setStore_managing_director(store_managing_director);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		public String getStoretblStore_hrb() {
			if(storetbl!= null) {
				return storetbl.getStore_hrb();
			}
			return null;
		}
	
		public void setStoretblStore_hrb(String store_hrb) {
			if(storetbl!= null) {
				storetbl.setStore_hrb(store_hrb);
			} else {
				log.debug("storetblService is null!");
			}
	 	}
		/**
		 * Precondition: storetbl is set, and the argument must be a CashRegisterDto. The drawer
		 * and close-column methods below follow the same rules with their own DTO types.
		 */
		public void addToStoretblRegisters(IDto registers) {
			storetbl.addToRegisters((CashRegisterDto) registers);
		}
		
		public void removeFromStoretblRegisters(IDto registers) {
			storetbl.removeFromRegisters((CashRegisterDto) registers);
		}
		
		public void addToStoretblDrawers(IDto drawers) {
			storetbl.addToDrawers((CashDrawerDto) drawers);
		}
		
		public void removeFromStoretblDrawers(IDto drawers) {
			storetbl.removeFromDrawers((CashDrawerDto) drawers);
		}
		
		public void addToStoretblCloseColumns(IDto closeColumns) {
			storetbl.addToCloseColumns((DrawerCurrencyColumnDto) closeColumns);
		}
		
		public void removeFromStoretblCloseColumns(IDto closeColumns) {
			storetbl.removeFromCloseColumns((DrawerCurrencyColumnDto) closeColumns);
		}
		
		/**
		 * The argument must be an MstoreDto or null; any other IDto throws ClassCastException in
		 * the comparison or cast before the field changes.
		 */
		public void setStoretbl(IDto storetbl) {
			// A selection event goes to the state machine only when one is attached, the two
			// values are not both null, and the old value is null or not equal to the new one.
			// Setting the same store again sends nothing, while clearing a selected store sends
			// the event. The event is sent before the field changes and before property listeners
			// are told.
			if(statemachine != null && (this.storetbl != null || storetbl != null) && (this.storetbl==null || !this.storetbl.equals(((MstoreDto) storetbl)))) { 
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onStoreSelection"));
			}
			log.debug("firePropertyChange(\"storetbl\",{},{}", this.storetbl, (MstoreDto) storetbl);
			// The old value is captured before the assignment inside the argument list replaces
			// it.
			pcs.firePropertyChange("storetbl", this.storetbl, this.storetbl = (MstoreDto) storetbl);
		}
		
}
