package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.ScalesStartMode;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Backs the drawerbooking state machine with two CashRegisterDto instances and exposes their
 * fields as flat get/set pairs. Only replacing the whole cashregister DTO fires a property change;
 * the per-field setters of both DTOs change the held object without notifying anyone.
 */
public class DataControl extends AbstractDataProvider {

	/**
	 * The "datacontrol." prefix groups these loggers under one name, so logging for them can be
	 * configured separately from the plain class name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol." + DataControl.class.getName());
	/**
	 * May be null. Every cashregister accessor below then falls back to a default instead of
	 * throwing.
	 */
	private CashRegisterDto cashregister;
	/**
	 * May be null. Most registerchk accessors guard for this, but getRegisterchkId,
	 * setRegisterchkStore and setRegisterchkPermanentDrawer do not.
	 */
	private CashRegisterDto registerchk;

	/**
	 * While no DTO is held, the value is dropped with only a debug log line. It is not buffered
	 * for a DTO set later.
	 */
	public void setCashregisterNoOfRep(int noOfRep) {
		if (cashregister != null) {
			cashregister.setNoOfRep(noOfRep);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Returns 0 when no DTO is held, so a missing register reads the same as a configured 0.
	 */
	public int getCashregisterNoOfDelRep() {
		if (cashregister != null) {
			return cashregister.getNoOfDelRep();
		} else {
			return 0;
		}
	}

	public void setCashregisterNoOfDelRep(int noOfDelRep) {
		if (cashregister != null) {
			cashregister.setNoOfDelRep(noOfDelRep);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Boolean.FALSE unboxes to false, so a missing DTO reads as a disabled flag.
	 */
	public boolean getCashregisterPluAlphabetic() {
		if (cashregister != null) {
			return cashregister.getPluAlphabetic();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPluAlphabetic(boolean pluAlphabetic) {
		if (cashregister != null) {
			cashregister.setPluAlphabetic(pluAlphabetic);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterAddressInPayview() {
		if (cashregister != null) {
			return cashregister.getAddressInPayview();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterAddressInPayview(boolean addressInPayview) {
		if (cashregister != null) {
			cashregister.setAddressInPayview(addressInPayview);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterLargeShopSelection() {
		if (cashregister != null) {
			return cashregister.getLargeShopSelection();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterLargeShopSelection(boolean largeShopSelection) {
		if (cashregister != null) {
			cashregister.setLargeShopSelection(largeShopSelection);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public int getCashregisterFieldCaptionType() {
		if (cashregister != null) {
			return cashregister.getFieldCaptionType();
		} else {
			return 0;
		}
	}

	public void setCashregisterFieldCaptionType(int fieldCaptionType) {
		if (cashregister != null) {
			cashregister.setFieldCaptionType(fieldCaptionType);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public int getCashregisterWidthPositionList() {
		if (cashregister != null) {
			return cashregister.getWidthPositionList();
		} else {
			return 0;
		}
	}

	public void setCashregisterWidthPositionList(int widthPositionList) {
		if (cashregister != null) {
			cashregister.setWidthPositionList(widthPositionList);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public int getCashregisterWidthCustomerList() {
		if (cashregister != null) {
			return cashregister.getWidthCustomerList();
		} else {
			return 0;
		}
	}

	public void setCashregisterWidthCustomerList(int widthCustomerList) {
		if (cashregister != null) {
			cashregister.setWidthCustomerList(widthCustomerList);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public int getCashregisterWidthProductList() {
		if (cashregister != null) {
			return cashregister.getWidthProductList();
		} else {
			return 0;
		}
	}

	public void setCashregisterWidthProductList(int widthProductList) {
		if (cashregister != null) {
			cashregister.setWidthProductList(widthProductList);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSmallCustomerNotes() {
		if (cashregister != null) {
			return cashregister.getSmallCustomerNotes();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterSmallCustomerNotes(boolean smallCustomerNotes) {
		if (cashregister != null) {
			cashregister.setSmallCustomerNotes(smallCustomerNotes);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterHorizontalAlignedPreview() {
		if (cashregister != null) {
			return cashregister.getHorizontalAlignedPreview();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterHorizontalAlignedPreview(boolean horizontalAlignedPreview) {
		if (cashregister != null) {
			cashregister.setHorizontalAlignedPreview(horizontalAlignedPreview);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Returns null when no DTO is held. Callers must handle null here even if the stored name is
	 * never null.
	 */
	public String getCashregisterNameOnBill() {
		if (cashregister != null) {
			return cashregister.getNameOnBill();
		} else {
			return null;
		}
	}

	public void setCashregisterNameOnBill(String nameOnBill) {
		if (cashregister != null) {
			cashregister.setNameOnBill(nameOnBill);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterNameOnDelivery() {
		if (cashregister != null) {
			return cashregister.getNameOnDelivery();
		} else {
			return null;
		}
	}

	public void setCashregisterNameOnDelivery(String nameOnDelivery) {
		if (cashregister != null) {
			cashregister.setNameOnDelivery(nameOnDelivery);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterCurrentDay() {
		if (cashregister != null) {
			return cashregister.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashregisterCurrentDay(String currentDay) {
		if (cashregister != null) {
			cashregister.setCurrentDay(currentDay);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonShops() {
		if (cashregister != null) {
			return cashregister.getButtonShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonShops(boolean buttonShops) {
		if (cashregister != null) {
			cashregister.setButtonShops(buttonShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonEmpties() {
		if (cashregister != null) {
			return cashregister.getButtonEmpties();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonEmpties(boolean buttonEmpties) {
		if (cashregister != null) {
			cashregister.setButtonEmpties(buttonEmpties);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonReturns() {
		if (cashregister != null) {
			return cashregister.getButtonReturns();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonReturns(boolean buttonReturns) {
		if (cashregister != null) {
			cashregister.setButtonReturns(buttonReturns);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonSpezials() {
		if (cashregister != null) {
			return cashregister.getButtonSpezials();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonSpezials(boolean buttonSpezials) {
		if (cashregister != null) {
			cashregister.setButtonSpezials(buttonSpezials);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonAllShops() {
		if (cashregister != null) {
			return cashregister.getButtonAllShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonAllShops(boolean buttonAllShops) {
		if (cashregister != null) {
			cashregister.setButtonAllShops(buttonAllShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonSwap() {
		if (cashregister != null) {
			return cashregister.getButtonSwap();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonSwap(boolean buttonSwap) {
		if (cashregister != null) {
			cashregister.setButtonSwap(buttonSwap);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonClaims() {
		if (cashregister != null) {
			return cashregister.getButtonClaims();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonClaims(boolean buttonClaims) {
		if (cashregister != null) {
			cashregister.setButtonClaims(buttonClaims);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonBigTab() {
		if (cashregister != null) {
			return cashregister.getButtonBigTab();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonBigTab(boolean buttonBigTab) {
		if (cashregister != null) {
			cashregister.setButtonBigTab(buttonBigTab);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterDkname() {
		if (cashregister != null) {
			return cashregister.getDkname();
		} else {
			return null;
		}
	}

	public void setCashregisterDkname(String dkname) {
		if (cashregister != null) {
			cashregister.setDkname(dkname);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Accepts any IDto but casts it to CashRegisterDto, so another DTO type throws
	 * ClassCastException before the field changes. Null passes the cast and clears the field,
	 * after which all cashregister getters return their defaults.
	 */
	public void setCashregister(final IDto cashregister) {
		log.debug("firePropertyChange(\"cashregister\",{},{}", this.cashregister, (CashRegisterDto) cashregister);
		// Capture the previous DTO before overwriting it, so listeners receive the real old value.
		final CashRegisterDto old = this.cashregister;
		this.cashregister = (CashRegisterDto) cashregister;
		// The runnable captures the argument, not the field. A queued notification therefore
		// reports this call's DTO even if the field is replaced again before it runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashregister", old, cashregister);
				log.debug("firePropertyChange(\"cashregister\",{},{} - done ", old, cashregister);

			}
		};
		// fireAsync and queue come from AbstractDataProvider. When async, the event is only queued
		// here, so listeners may not have run when this method returns.
		if (fireAsync) {
			queue.add(r);
		} else {
			// When sync, a listener exception is logged and swallowed. The new DTO stays assigned
			// and the caller continues.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Order matters: persist first, then reload, then publish. If update throws
	 * DtoServiceException, nothing is reloaded, the field is left as it was and no event fires.
	 * The service is looked up under the key "cashregister" and must be registered there.
	 */
	public void updateCashregister(final IDto cashregister) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregister")).update((CashRegisterDto) cashregister);
		// Reloading makes the held DTO reflect what the service stored rather than the instance
		// that was passed in.
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("cashregister")).reload((CashRegisterDto) cashregister);
		// Goes through setCashregister so listeners see the persisted state, including the
		// async/sync rules above.
		setCashregister(dto);
	}

	/**
	 * Discards unsaved field changes on the held DTO by replacing it with the stored state, and
	 * fires a change event.
	 */
	public void reloadCashregister(final IDto cashregister) throws DtoServiceException {
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("cashregister")).reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Deletes through the service only. The held DTO and listeners are left untouched, so the
	 * getters still return the deleted register's values.
	 */
	public void deleteCashregister(final IDto cashregister) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregister")).delete((CashRegisterDto) cashregister);
	}

	/**
	 * Returns the raw field typed as IDto; the result is null when no registerchk DTO is held.
	 */
	public IDto getRegisterchk() {
		return this.registerchk;
	}

	/**
	 * Requires registerchk to be non-null. Unlike the other registerchk getters, it has no
	 * fallback.
	 */
	public String getRegisterchkId() {
		return registerchk.getId();
	}

	/**
	 * Returns null when no DTO is held, the same as an unset number.
	 */
	public String getRegisterchkNum() {
		if (registerchk != null) {
			return registerchk.getNum();
		} else {
			return null;
		}
	}

	/**
	 * Writes into the held DTO only. Nothing is persisted or announced until the DTO goes through
	 * the data service.
	 */
	public void setRegisterchkNum(String num) {
		if (registerchk != null) {
			registerchk.setNum(num);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkLocation() {
		if (registerchk != null) {
			return registerchk.getLocation();
		} else {
			return null;
		}
	}

	public void setRegisterchkLocation(String location) {
		if (registerchk != null) {
			registerchk.setLocation(location);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkIp() {
		if (registerchk != null) {
			return registerchk.getIp();
		} else {
			return null;
		}
	}

	public void setRegisterchkIp(String ip) {
		if (registerchk != null) {
			registerchk.setIp(ip);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkAcronym() {
		if (registerchk != null) {
			return registerchk.getAcronym();
		} else {
			return null;
		}
	}

	public void setRegisterchkAcronym(String acronym) {
		if (registerchk != null) {
			registerchk.setAcronym(acronym);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkWholesale() {
		if (registerchk != null) {
			return registerchk.getWholesale();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkWholesale(boolean wholesale) {
		if (registerchk != null) {
			registerchk.setWholesale(wholesale);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkShopinshop() {
		if (registerchk != null) {
			return registerchk.getShopinshop();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkShopinshop(boolean shopinshop) {
		if (registerchk != null) {
			registerchk.setShopinshop(shopinshop);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkBackoffice() {
		if (registerchk != null) {
			return registerchk.getBackoffice();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkBackoffice(boolean backoffice) {
		if (registerchk != null) {
			registerchk.setBackoffice(backoffice);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkSelfCheck() {
		if (registerchk != null) {
			return registerchk.getSelfCheck();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkSelfCheck(boolean selfCheck) {
		if (registerchk != null) {
			registerchk.setSelfCheck(selfCheck);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Requires registerchk to be non-null. The argument is cast to MstoreDto, so another IDto type
	 * throws ClassCastException; null passes the cast.
	 */
	public void setRegisterchkStore(IDto store) {
		this.registerchk.setStore((MstoreDto) store);
	}

	public boolean getRegisterchkDrawer() {
		if (registerchk != null) {
			return registerchk.getDrawer();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkDrawer(boolean drawer) {
		if (registerchk != null) {
			registerchk.setDrawer(drawer);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkSignaturePad() {
		if (registerchk != null) {
			return registerchk.getSignaturePad();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkSignaturePad(boolean signaturePad) {
		if (registerchk != null) {
			registerchk.setSignaturePad(signaturePad);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkEpayTerminalId() {
		if (registerchk != null) {
			return registerchk.getEpayTerminalId();
		} else {
			return null;
		}
	}

	public void setRegisterchkEpayTerminalId(String epayTerminalId) {
		if (registerchk != null) {
			registerchk.setEpayTerminalId(epayTerminalId);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Requires registerchk to be non-null. The argument is cast to CashDrawerDto, so another IDto
	 * type throws ClassCastException.
	 */
	public void setRegisterchkPermanentDrawer(IDto permanentDrawer) {
		this.registerchk.setPermanentDrawer((CashDrawerDto) permanentDrawer);
	}

	public boolean getRegisterchkForwardedFirst() {
		if (registerchk != null) {
			return registerchk.getForwardedFirst();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkForwardedFirst(boolean forwardedFirst) {
		if (registerchk != null) {
			registerchk.setForwardedFirst(forwardedFirst);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkShopsFirst() {
		if (registerchk != null) {
			return registerchk.getShopsFirst();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkShopsFirst(boolean shopsFirst) {
		if (registerchk != null) {
			registerchk.setShopsFirst(shopsFirst);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkEmptiesFirst() {
		if (registerchk != null) {
			return registerchk.getEmptiesFirst();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkEmptiesFirst(boolean emptiesFirst) {
		if (registerchk != null) {
			registerchk.setEmptiesFirst(emptiesFirst);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkRemindOpenShops() {
		if (registerchk != null) {
			return registerchk.getRemindOpenShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkRemindOpenShops(boolean remindOpenShops) {
		if (registerchk != null) {
			registerchk.setRemindOpenShops(remindOpenShops);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkRemarkOpenShops() {
		if (registerchk != null) {
			return registerchk.getRemarkOpenShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkRemarkOpenShops(boolean remarkOpenShops) {
		if (registerchk != null) {
			registerchk.setRemarkOpenShops(remarkOpenShops);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Returns 0.00 when no DTO is held, which cannot be told apart from a stored 0.00.
	 */
	public double getRegisterchkAskChangeUsage() {
		if (registerchk != null) {
			return registerchk.getAskChangeUsage();
		} else {
			return 0.00;
		}
	}

	public void setRegisterchkAskChangeUsage(double askChangeUsage) {
		if (registerchk != null) {
			registerchk.setAskChangeUsage(askChangeUsage);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkSkipPrintView() {
		if (registerchk != null) {
			return registerchk.getSkipPrintView();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkSkipPrintView(boolean skipPrintView) {
		if (registerchk != null) {
			registerchk.setSkipPrintView(skipPrintView);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkOpenDrawerOnExit() {
		if (registerchk != null) {
			return registerchk.getOpenDrawerOnExit();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkOpenDrawerOnExit(boolean openDrawerOnExit) {
		if (registerchk != null) {
			registerchk.setOpenDrawerOnExit(openDrawerOnExit);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkOpenDrawerOnStart() {
		if (registerchk != null) {
			return registerchk.getOpenDrawerOnStart();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkOpenDrawerOnStart(boolean openDrawerOnStart) {
		if (registerchk != null) {
			registerchk.setOpenDrawerOnStart(openDrawerOnStart);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkCheckToGo() {
		if (registerchk != null) {
			return registerchk.getCheckToGo();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkCheckToGo(boolean checkToGo) {
		if (registerchk != null) {
			registerchk.setCheckToGo(checkToGo);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkWeighTotal() {
		if (registerchk != null) {
			return registerchk.getWeighTotal();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkWeighTotal(boolean weighTotal) {
		if (registerchk != null) {
			registerchk.setWeighTotal(weighTotal);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Returns null when no DTO is held, so callers switching on the mode must check for null
	 * first.
	 */
	public ScalesStartMode getRegisterchkScalesStartMode() {
		if (registerchk != null) {
			return registerchk.getScalesStartMode();
		} else {
			return null;
		}
	}

	public void setRegisterchkScalesStartMode(ScalesStartMode scalesStartMode) {
		if (registerchk != null) {
			registerchk.setScalesStartMode(scalesStartMode);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkAskArchiveId() {
		if (registerchk != null) {
			return registerchk.getAskArchiveId();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkAskArchiveId(boolean askArchiveId) {
		if (registerchk != null) {
			registerchk.setAskArchiveId(askArchiveId);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPrintOnOpenDrawer() {
		if (registerchk != null) {
			return registerchk.getPrintOnOpenDrawer();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkPrintOnOpenDrawer(boolean printOnOpenDrawer) {
		if (registerchk != null) {
			registerchk.setPrintOnOpenDrawer(printOnOpenDrawer);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkCloseOnLockout() {
		if (registerchk != null) {
			return registerchk.getCloseOnLockout();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkCloseOnLockout(boolean closeOnLockout) {
		if (registerchk != null) {
			registerchk.setCloseOnLockout(closeOnLockout);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkNegateOfPositions() {
		if (registerchk != null) {
			return registerchk.getNegateOfPositions();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkNegateOfPositions(boolean negateOfPositions) {
		if (registerchk != null) {
			registerchk.setNegateOfPositions(negateOfPositions);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkDeleteOfPositions() {
		if (registerchk != null) {
			return registerchk.getDeleteOfPositions();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkDeleteOfPositions(boolean deleteOfPositions) {
		if (registerchk != null) {
			registerchk.setDeleteOfPositions(deleteOfPositions);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Returns 0.00 when no DTO is held. A check against this limit then sees a maximum of zero,
	 * not "no limit".
	 */
	public double getRegisterchkMaxPrice() {
		if (registerchk != null) {
			return registerchk.getMaxPrice();
		} else {
			return 0.00;
		}
	}

	public void setRegisterchkMaxPrice(double maxPrice) {
		if (registerchk != null) {
			registerchk.setMaxPrice(maxPrice);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public double getRegisterchkMaxQuantity() {
		if (registerchk != null) {
			return registerchk.getMaxQuantity();
		} else {
			return 0.00;
		}
	}

}
