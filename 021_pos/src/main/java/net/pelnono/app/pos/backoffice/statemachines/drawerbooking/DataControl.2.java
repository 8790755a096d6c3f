package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.ScalesStartMode;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This holds the current product, sysprodtype and cash register DTOs for the drawer booking state
 * machine. It exposes their fields as flat getters and setters for binding. Replacing a whole DTO
 * fires a property change under its name, while editing a single field does not.
 */
public class DataControl extends AbstractDataProvider {

	/**
	 * The logger name carries a "datacontrol." prefix, so its level can be set apart from the
	 * class-named loggers.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	// ----------------------------------------------
	// MProduct
	// ----------------------------------------------

	private MproductDto product;

	public void setProduct(IDto product) {
		// The cast in the log arguments runs before the field is touched, so a DTO of the wrong
		// type throws ClassCastException and leaves the current product and listeners unchanged.
		log.debug("firePropertyChange(\"product\",{},{}", this.product, (MproductDto) product);
		final MproductDto old = this.product;
		this.product = (MproductDto) product;
		// The runnable captures the old value and the parameter rather than the field, so a queued
		// notification still reports this call's pair even if the setter runs again before the
		// queue is processed.
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("product", old, product);
				log.debug("firePropertyChange(\"product\",{},{} - done ", old, product);
			}
		};
		// notify at once, or queue the notification when firing asynchronously
		if (fireAsync) {
			// The field already holds the new value, but listeners only hear of it when this
			// queued runnable is run.
			queue.add(r);
		} else {
			// In synchronous mode a listener failure is logged and swallowed, and the field keeps
			// the new value. In async mode nothing here catches it, because the runnable only runs
			// later from the queue.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The update comes first, then the reload, so the bindings get the persisted state rather than
	 * the edited copy. If the update throws, the field and listeners stay as they were.
	 */
	@SuppressWarnings("unchecked")
	public void updateProduct(IDto product) throws DtoServiceException {
		((IDTOService<MproductDto>) dtoServices.get("product")).update((MproductDto) product);
		// refresh the bindings with the reloaded dto
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("product")).reload((MproductDto) product);
		// Whatever reload returns is installed as is, so a null result clears the current product
		// and notifies listeners with null.
		setProduct(dto);
	}

	/**
	 * This refreshes from the service without writing anything first, so edits made to the held
	 * DTO are replaced by the stored state.
	 */
	@SuppressWarnings("unchecked")
	public void reloadProduct(IDto product) throws DtoServiceException {
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("product")).reload((MproductDto) product);
		setProduct(dto);
	}

	/**
	 * Deleting does not clear the field, so the deleted product stays the current one until
	 * setProduct is called.
	 */
	@SuppressWarnings("unchecked")
	public void deleteProduct(IDto product) throws DtoServiceException {
		((IDTOService<MproductDto>) dtoServices.get("product")).delete((MproductDto) product);
	}

	// ----------------------------------------------
	// SystemproductType
	// ----------------------------------------------

	private SystemproductTypeDto sysprodtype;

	/**
	 * This returns the held DTO itself, or null when none has been set.
	 */
	public IDto getSysprodtype() {
		return sysprodtype;
	}

	/**
	 * Unlike the name and description getters, this has no null check, so a sysprodtype must be
	 * set before it is called.
	 */
	public String getSysprodtypeId() {
		return sysprodtype.getId();
	}

	/**
	 * This returns null when no sysprodtype is set, so callers cannot tell that apart from a
	 * stored null name.
	 */
	public String getSysprodtypeName() {
		if (sysprodtype != null) {
			return sysprodtype.getName();
		} else {
			return null;
		}
	}

	/**
	 * Without a current sysprodtype the new name is dropped and only a debug line is written. No
	 * property change is fired either way.
	 */
	public void setSysprodtypeName(String name) {
		if (sysprodtype != null) {
			// This edits the held DTO in place. It is written back only through updateSysprodtype.
			sysprodtype.setName(name);
		} else {
			log.debug("sysprodtypeService is null!");
		}
	}

	public String getSysprodtypeDescription() {
		if (sysprodtype != null) {
			return sysprodtype.getDescription();
		} else {
			return null;
		}
	}

	public void setSysprodtypeDescription(String description) {
		if (sysprodtype != null) {
			sysprodtype.setDescription(description);
		} else {
			log.debug("sysprodtypeService is null!");
		}
	}

	/**
	 * This follows the same order as setProduct. The cast and field assignment happen before any
	 * notification, and the notification is fired now or queued depending on fireAsync.
	 */
	public void setSysprodtype(IDto sysprodtype) {
		log.debug("firePropertyChange(\"sysprodtype\",{},{}", this.sysprodtype, (SystemproductTypeDto) sysprodtype);
		final SystemproductTypeDto old = this.sysprodtype;
		this.sysprodtype = (SystemproductTypeDto) sysprodtype;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("sysprodtype", old, sysprodtype);
				log.debug("firePropertyChange(\"sysprodtype\",{},{} - done ", old, sysprodtype);
			}
		};
		// notify at once, or queue the notification when firing asynchronously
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
	 * This updates, then reloads and installs the reloaded DTO, just as updateProduct does. A
	 * failed update leaves the field untouched.
	 */
	@SuppressWarnings("unchecked")
	public void updateSysprodtype(IDto sysprodtype) throws DtoServiceException {
		((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.update((SystemproductTypeDto) sysprodtype);
		// refresh the bindings with the reloaded dto
		SystemproductTypeDto dto = ((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadSysprodtype(IDto sysprodtype) throws DtoServiceException {
		SystemproductTypeDto dto = ((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(dto);
	}

	/**
	 * The held sysprodtype is not cleared after a delete.
	 */
	@SuppressWarnings("unchecked")
	public void deleteSysprodtype(IDto sysprodtype) throws DtoServiceException {
		((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype")).delete((SystemproductTypeDto) sysprodtype);
	}

	// ----------------------------------------------
	// CashRegister
	// ----------------------------------------------

	private CashRegisterDto cashregister;

	/**
	 * The live DTO is returned, so changes made through it bypass the null guards and fire no
	 * property change.
	 */
	public IDto getCashregister() {
		return cashregister;
	}

	/**
	 * There is no null check here, so reading the id needs a current cash register.
	 */
	public String getCashregisterId() {
		return cashregister.getId();
	}

	public String getCashregisterNum() {
		if (cashregister != null) {
			return cashregister.getNum();
		} else {
			return null;
		}
	}

	/**
	 * All the cash register field setters follow one rule: with no current cash register the value
	 * is dropped with a debug log, otherwise the DTO is changed in place without a property change
	 * event.
	 */
	public void setCashregisterNum(String num) {
		if (cashregister != null) {
			cashregister.setNum(num);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterLocation() {
		if (cashregister != null) {
			return cashregister.getLocation();
		} else {
			return null;
		}
	}

	public void setCashregisterLocation(String location) {
		if (cashregister != null) {
			cashregister.setLocation(location);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterIp() {
		if (cashregister != null) {
			return cashregister.getIp();
		} else {
			return null;
		}
	}

	public void setCashregisterIp(String ip) {
		if (cashregister != null) {
			cashregister.setIp(ip);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterAcronym() {
		if (cashregister != null) {
			return cashregister.getAcronym();
		} else {
			return null;
		}
	}

	public void setCashregisterAcronym(String acronym) {
		if (cashregister != null) {
			cashregister.setAcronym(acronym);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * With no cash register every boolean getter returns false, so an unset register cannot be
	 * told apart from one whose flag is false.
	 */
	public boolean getCashregisterWholesale() {
		if (cashregister != null) {
			return cashregister.getWholesale();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterWholesale(boolean wholesale) {
		if (cashregister != null) {
			cashregister.setWholesale(wholesale);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterShopinshop() {
		if (cashregister != null) {
			return cashregister.getShopinshop();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterShopinshop(boolean shopinshop) {
		if (cashregister != null) {
			cashregister.setShopinshop(shopinshop);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterBackoffice() {
		if (cashregister != null) {
			return cashregister.getBackoffice();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterBackoffice(boolean backoffice) {
		if (cashregister != null) {
			cashregister.setBackoffice(backoffice);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSelfCheck() {
		if (cashregister != null) {
			return cashregister.getSelfCheck();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterSelfCheck(boolean selfCheck) {
		if (cashregister != null) {
			cashregister.setSelfCheck(selfCheck);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Unlike the other setters, this has no null guard. It needs a current cash register and an
	 * MstoreDto, or it throws.
	 */
	public void setCashregisterStore(IDto store) {
		cashregister.setStore((MstoreDto) store);
	}

	public boolean getCashregisterDrawer() {
		if (cashregister != null) {
			return cashregister.getDrawer();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterDrawer(boolean drawer) {
		if (cashregister != null) {
			cashregister.setDrawer(drawer);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSignaturePad() {
		if (cashregister != null) {
			return cashregister.getSignaturePad();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterSignaturePad(boolean signaturePad) {
		if (cashregister != null) {
			cashregister.setSignaturePad(signaturePad);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterEpayTerminalId() {
		if (cashregister != null) {
			return cashregister.getEpayTerminalId();
		} else {
			return null;
		}
	}

	public void setCashregisterEpayTerminalId(String epayTerminalId) {
		if (cashregister != null) {
			cashregister.setEpayTerminalId(epayTerminalId);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Like setCashregisterStore, this is unguarded and needs a current cash register, and the
	 * argument must be a CashDrawerDto.
	 */
	public void setCashregisterPermanentDrawer(IDto permanentDrawer) {
		cashregister.setPermanentDrawer((CashDrawerDto) permanentDrawer);
	}

	public boolean getCashregisterForwardedFirst() {
		if (cashregister != null) {
			return cashregister.getForwardedFirst();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterForwardedFirst(boolean forwardedFirst) {
		if (cashregister != null) {
			cashregister.setForwardedFirst(forwardedFirst);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterShopsFirst() {
		if (cashregister != null) {
			return cashregister.getShopsFirst();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterShopsFirst(boolean shopsFirst) {
		if (cashregister != null) {
			cashregister.setShopsFirst(shopsFirst);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterEmptiesFirst() {
		if (cashregister != null) {
			return cashregister.getEmptiesFirst();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterEmptiesFirst(boolean emptiesFirst) {
		if (cashregister != null) {
			cashregister.setEmptiesFirst(emptiesFirst);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterRemindOpenShops() {
		if (cashregister != null) {
			return cashregister.getRemindOpenShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterRemindOpenShops(boolean remindOpenShops) {
		if (cashregister != null) {
			cashregister.setRemindOpenShops(remindOpenShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterRemarkOpenShops() {
		if (cashregister != null) {
			return cashregister.getRemarkOpenShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterRemarkOpenShops(boolean remarkOpenShops) {
		if (cashregister != null) {
			cashregister.setRemarkOpenShops(remarkOpenShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * With no cash register the numeric getters return 0, which is indistinguishable from a stored
	 * 0.
	 */
	public double getCashregisterAskChangeUsage() {
		if (cashregister != null) {
			return cashregister.getAskChangeUsage();
		} else {
			return 0;
		}
	}

	public void setCashregisterAskChangeUsage(double askChangeUsage) {
		if (cashregister != null) {
			cashregister.setAskChangeUsage(askChangeUsage);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSkipPrintView() {
		if (cashregister != null) {
			return cashregister.getSkipPrintView();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterSkipPrintView(boolean skipPrintView) {
		if (cashregister != null) {
			cashregister.setSkipPrintView(skipPrintView);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterOpenDrawerOnExit() {
		if (cashregister != null) {
			return cashregister.getOpenDrawerOnExit();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterOpenDrawerOnExit(boolean openDrawerOnExit) {
		if (cashregister != null) {
			cashregister.setOpenDrawerOnExit(openDrawerOnExit);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterOpenDrawerOnStart() {
		if (cashregister != null) {
			return cashregister.getOpenDrawerOnStart();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterOpenDrawerOnStart(boolean openDrawerOnStart) {
		if (cashregister != null) {
			cashregister.setOpenDrawerOnStart(openDrawerOnStart);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCheckToGo() {
		if (cashregister != null) {
			return cashregister.getCheckToGo();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCheckToGo(boolean checkToGo) {
		if (cashregister != null) {
			cashregister.setCheckToGo(checkToGo);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterWeighTotal() {
		if (cashregister != null) {
			return cashregister.getWeighTotal();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterWeighTotal(boolean weighTotal) {
		if (cashregister != null) {
			cashregister.setWeighTotal(weighTotal);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * With no cash register this returns null rather than any ScalesStartMode constant, so callers
	 * must handle null.
	 */
	public ScalesStartMode getCashregisterScalesStartMode() {
		if (cashregister != null) {
			return cashregister.getScalesStartMode();
		} else {
			return null;
		}
	}

	public void setCashregisterScalesStartMode(ScalesStartMode scalesStartMode) {
		if (cashregister != null) {
			cashregister.setScalesStartMode(scalesStartMode);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterAskArchiveId() {
		if (cashregister != null) {
			return cashregister.getAskArchiveId();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterAskArchiveId(boolean askArchiveId) {
		if (cashregister != null) {
			cashregister.setAskArchiveId(askArchiveId);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintOnOpenDrawer() {
		if (cashregister != null) {
			return cashregister.getPrintOnOpenDrawer();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintOnOpenDrawer(boolean printOnOpenDrawer) {
		if (cashregister != null) {
			cashregister.setPrintOnOpenDrawer(printOnOpenDrawer);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCloseOnLockout() {
		if (cashregister != null) {
			return cashregister.getCloseOnLockout();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCloseOnLockout(boolean closeOnLockout) {
		if (cashregister != null) {
			cashregister.setCloseOnLockout(closeOnLockout);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterNegateOfPositions() {
		if (cashregister != null) {
			return cashregister.getNegateOfPositions();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterNegateOfPositions(boolean negateOfPositions) {
		if (cashregister != null) {
			cashregister.setNegateOfPositions(negateOfPositions);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterDeleteOfPositions() {
		if (cashregister != null) {
			return cashregister.getDeleteOfPositions();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterDeleteOfPositions(boolean deleteOfPositions) {
		if (cashregister != null) {
			cashregister.setDeleteOfPositions(deleteOfPositions);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public double getCashregisterMaxPrice() {
		if (cashregister != null) {
			return cashregister.getMaxPrice();
		} else {
			return 0;
		}
	}

	public void setCashregisterMaxPrice(double maxPrice) {
		if (cashregister != null) {
			cashregister.setMaxPrice(maxPrice);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public double getCashregisterMaxQuantity() {
		if (cashregister != null) {
			return cashregister.getMaxQuantity();
		} else {
			return 0;
		}
	}

	public void setCashregisterMaxQuantity(double maxQuantity) {
		if (cashregister != null) {
			cashregister.setMaxQuantity(maxQuantity);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public double getCashregisterInitalQuantity() {
		if (cashregister != null) {
			return cashregister.getInitalQuantity();
		} else {
			return 0;
		}
	}

	public void setCashregisterInitalQuantity(double initalQuantity) {
		if (cashregister != null) {
			cashregister.setInitalQuantity(initalQuantity);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCheckBundleMessage() {
		if (cashregister != null) {
			return cashregister.getCheckBundleMessage();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCheckBundleMessage(boolean checkBundleMessage) {
		if (cashregister != null) {
			cashregister.setCheckBundleMessage(checkBundleMessage);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCleanreceipt() {
		if (cashregister != null) {
			return cashregister.getCleanreceipt();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCleanreceipt(boolean cleanreceipt) {
		if (cashregister != null) {
			cashregister.setCleanreceipt(cleanreceipt);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCleanreceiptdelayed() {
		if (cashregister != null) {
			return cashregister.getCleanreceiptdelayed();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCleanreceiptdelayed(boolean cleanreceiptdelayed) {
		if (cashregister != null) {
			cashregister.setCleanreceiptdelayed(cleanreceiptdelayed);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCheckOutCustomer() {
		if (cashregister != null) {
			return cashregister.getCheckOutCustomer();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCheckOutCustomer(boolean checkOutCustomer) {
		if (cashregister != null) {
			cashregister.setCheckOutCustomer(checkOutCustomer);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSanBy6all5() {
		if (cashregister != null) {
			return cashregister.getSanBy6all5();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterSanBy6all5(boolean sanBy6all5) {
		if (cashregister != null) {
			cashregister.setSanBy6all5(sanBy6all5);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterMixOfPaymentTypes() {
		if (cashregister != null) {
			return cashregister.getMixOfPaymentTypes();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterMixOfPaymentTypes(boolean mixOfPaymentTypes) {
		if (cashregister != null) {
			cashregister.setMixOfPaymentTypes(mixOfPaymentTypes);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintTerminalReceipt() {
		if (cashregister != null) {
			return cashregister.getPrintTerminalReceipt();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintTerminalReceipt(boolean printTerminalReceipt) {
		if (cashregister != null) {
			cashregister.setPrintTerminalReceipt(printTerminalReceipt);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintTerminalTrader() {
		if (cashregister != null) {
			return cashregister.getPrintTerminalTrader();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintTerminalTrader(boolean printTerminalTrader) {
		if (cashregister != null) {
			cashregister.setPrintTerminalTrader(printTerminalTrader);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintIsOptional() {
		if (cashregister != null) {
			return cashregister.getPrintIsOptional();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintIsOptional(boolean printIsOptional) {
		if (cashregister != null) {
			cashregister.setPrintIsOptional(printIsOptional);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintIsLocal() {
		if (cashregister != null) {
			return cashregister.getPrintIsLocal();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintIsLocal(boolean printIsLocal) {
		if (cashregister != null) {
			cashregister.setPrintIsLocal(printIsLocal);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintMainOnly() {
		if (cashregister != null) {
			return cashregister.getPrintMainOnly();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintMainOnly(boolean printMainOnly) {
		if (cashregister != null) {
			cashregister.setPrintMainOnly(printMainOnly);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterOpenDrawerForClose() {
		if (cashregister != null) {
			return cashregister.getOpenDrawerForClose();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterOpenDrawerForClose(boolean openDrawerForClose) {
		if (cashregister != null) {
			cashregister.setOpenDrawerForClose(openDrawerForClose);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * With no cash register this returns 0, which is the same as a stored 0.
	 */
	public int getCashregisterCopyEndOfDay() {
		if (cashregister != null) {
			return cashregister.getCopyEndOfDay();
		} else {
			return 0;
		}
	}

	public void setCashregisterCopyEndOfDay(int copyEndOfDay) {
		if (cashregister != null) {
			cashregister.setCopyEndOfDay(copyEndOfDay);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * With no cash register this returns 0.
	 */
	public int getCashregisterNoOfRep() {
		if (cashregister != null) {
			return cashregister.getNoOfRep();
		} else {
			return 0;
		}
	}

}
