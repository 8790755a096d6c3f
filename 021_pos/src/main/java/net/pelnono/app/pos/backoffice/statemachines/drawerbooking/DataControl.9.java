package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MproductDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds accessors, setters and service calls for the customer price, group
 * price and parked cash slip data used by the drawer booking state machine.
 */
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	/**
	 * Each holder is null until its setter is called. All accessors below read and write this
	 * single instance, so a new setCustomerprice redirects them to the new dto.
	 */
	private McustomerPriceDto customerprice;
	private MgroupPriceDto groupprice;
	private CashSlipDto cashslipparked;

	// Methods for mcustomerprice container

	public IDto getCustomerprice() {
		return customerprice;
	}

	/**
	 * Unlike the field getters below, this has no null check and throws NullPointerException when
	 * no customer price is held.
	 */
	public String getCustomerpriceId() {
		return customerprice.getId();
	}

	/**
	 * A customer price must be held. The argument must be an McustomerDto or the cast throws
	 * ClassCastException.
	 */
	public void setCustomerpriceCustomer(IDto customer) {
		customerprice.setCustomer((McustomerDto)customer);
	}

	public void setCustomerpriceProduct(IDto product) {
		customerprice.setProduct((MproductDto)product);
	}

	/**
	 * When no customer price is held, each field getter returns a default (0.0, false, 0 or null).
	 * A zero or false result therefore does not show that the field was ever set.
	 */
	public double getCustomerpriceQuantity() {
		if (customerprice != null)
			return customerprice.getQuantity();
		else
			return 0.0;
	}

	/**
	 * When no customer price is held, each field setter does nothing except write a debug log
	 * line. The value is not kept for a later holder.
	 */
	public void setCustomerpriceQuantity(double quantity) {
		if (customerprice != null)
			customerprice.setQuantity(quantity);
		else
			log.debug("customerpriceService is null!");
	}

	public Date getCustomerpriceValid_from() {
		if (customerprice != null)
			return customerprice.getValid_from();
		else
			return null;
	}

	public void setCustomerpriceValid_from(Date valid_from) {
		if (customerprice != null)
			customerprice.setValid_from(valid_from);
		else
			log.debug("customerpriceService is null!");
	}

	public Date getCustomerpriceValid_to() {
		if (customerprice != null)
			return customerprice.getValid_to();
		else
			return null;
	}

	public void setCustomerpriceValid_to(Date valid_to) {
		if (customerprice != null)
			customerprice.setValid_to(valid_to);
		else
			log.debug("customerpriceService is null!");
	}

	public Double getCustomerpricePrice() {
		if (customerprice != null)
			return customerprice.getPrice();
		else
			return 0.0;
	}

	public void setCustomerpricePrice(Double price) {
		if (customerprice != null)
			customerprice.setPrice(price);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpriceTax() {
		if (customerprice != null)
			return customerprice.getTax();
		else
			return Boolean.FALSE;
	}

	public void setCustomerpriceTax(boolean tax) {
		if (customerprice != null)
			customerprice.setTax(tax);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpriceCheck_dep() {
		if (customerprice != null)
			return customerprice.getCheck_dep();
		else
			return Boolean.FALSE;
	}

	public void setCustomerpriceCheck_dep(boolean check_dep) {
		if (customerprice != null)
			customerprice.setCheck_dep(check_dep);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpricePromotion() {
		if (customerprice != null)
			return customerprice.getPromotion();
		else
			return Boolean.FALSE;
	}

	public void setCustomerpricePromotion(boolean promotion) {
		if (customerprice != null)
			customerprice.setPromotion(promotion);
		else
			log.debug("customerpriceService is null!");
	}

	public int getCustomerpriceRebateControl() {
		if (customerprice != null)
			return customerprice.getRebateControl();
		else
			return 0;
	}

	public void setCustomerpriceRebateControl(int rebateControl) {
		if (customerprice != null)
			customerprice.setRebateControl(rebateControl);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpriceExcluding() {
		if (customerprice != null)
			return customerprice.getExcluding();
		else
			return Boolean.FALSE;
	}

	public void setCustomerpriceExcluding(boolean excluding) {
		if (customerprice != null)
			customerprice.setExcluding(excluding);
		else
			log.debug("customerpriceService is null!");
	}

	public String getCustomerpriceSource() {
		if (customerprice != null)
			return customerprice.getSource();
		else
			return null;
	}

	public void setCustomerpriceSource(String source) {
		if (customerprice != null)
			customerprice.setSource(source);
		else
			log.debug("customerpriceService is null!");
	}

	public void setCustomerprice(IDto customerprice) {

		log.debug("firePropertyChange(\"customerprice\",{},{}", this.customerprice, (McustomerPriceDto)customerprice);

		// This is logged before the field changes, so the old and new values reach the log even if
		// the notification later fails.
		final McustomerPriceDto old = this.customerprice;
		this.customerprice = (McustomerPriceDto)customerprice;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The event carries the argument, not the field. A queued event still reports the
				// value given to this call even if a later call has replaced the field.
				pcs.firePropertyChange("customerprice", old, customerprice);
				log.debug("firePropertyChange(\"customerprice\",{},{} - done ", old, customerprice);
			}

		};
		// With fireAsync the notification is only queued, so listeners see it after this method
		// returns. Otherwise listeners run on this thread, and any exception they throw is logged
		// and dropped, leaving the new value set.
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
	 * The dto is written through the "customerprice" service and then reloaded, so the held value
	 * and the change event match what the service stored rather than the caller's copy. If update
	 * throws, no reload or notification happens and the held value is unchanged.
	 */
	public void updateCustomerprice(IDto customerprice) throws DtoServiceException {

		((IDTOService)dtoServices.get("customerprice")).update((McustomerPriceDto)customerprice);
		McustomerPriceDto dto = (McustomerPriceDto)((IDTOService)dtoServices.get("customerprice")).reload((McustomerPriceDto)customerprice);
		setCustomerprice(dto);
	}

	/**
	 * Replaces the held value with the service's copy and notifies listeners the same way
	 * setCustomerprice does.
	 */
	public void reloadCustomerprice(IDto customerprice) throws DtoServiceException {
		McustomerPriceDto dto = (McustomerPriceDto)((IDTOService)dtoServices.get("customerprice")).reload((McustomerPriceDto)customerprice);
		setCustomerprice(dto);
	}

	/**
	 * This only deletes through the service. The held customerprice is not changed and no event is
	 * fired.
	 */
	public void deleteCustomerprice(IDto customerprice) throws DtoServiceException {
		((IDTOService)dtoServices.get("customerprice")).delete((McustomerPriceDto)customerprice);
	}

	// Methods for mgroupprice container

	public IDto getGroupprice() {
		return groupprice;
	}

	/**
	 * This has no null check and throws NullPointerException when no group price is held.
	 */
	public String getGrouppriceId() {
		return groupprice.getId();
	}

	/**
	 * A group price must be held, and the argument must be an MproductDto.
	 */
	public void setGrouppriceProduct(IDto product) {
		groupprice.setProduct((MproductDto)product);
	}

	/**
	 * Same defaults as the customer price getters when no group price is held: 0.0, false, 0 or
	 * null.
	 */
	public double getGrouppriceQuantity() {
		if (groupprice != null)
			return groupprice.getQuantity();
		else
			return 0.0;
	}

	public void setGrouppriceQuantity(double quantity) {
		if (groupprice != null)
			groupprice.setQuantity(quantity);
		else
			log.debug("grouppriceService is null!");
	}

	public Date getGrouppriceValid_from() {
		if (groupprice != null)
			return groupprice.getValid_from();
		else
			return null;
	}

	public void setGrouppriceValid_from(Date valid_from) {
		if (groupprice != null)
			groupprice.setValid_from(valid_from);
		else
			log.debug("grouppriceService is null!");
	}

	public Date getGrouppriceValid_to() {
		if (groupprice != null)
			return groupprice.getValid_to();
		else
			return null;
	}

	public void setGrouppriceValid_to(Date valid_to) {
		if (groupprice != null)
			groupprice.setValid_to(valid_to);
		else
			log.debug("grouppriceService is null!");
	}

	public double getGrouppricePrice() {
		if (groupprice != null)
			return groupprice.getPrice();
		else
			return 0.0;
	}

	public void setGrouppricePrice(double price) {
		if (groupprice != null)
			groupprice.setPrice(price);
		else
			log.debug("grouppriceService is null!");
	}

	public boolean getGrouppriceTax() {
		if (groupprice != null)
			return groupprice.getTax();
		else
			return Boolean.FALSE;
	}

	public void setGrouppriceTax(boolean tax) {
		if (groupprice != null)
			groupprice.setTax(tax);
		else
			log.debug("grouppriceService is null!");
	}

	public boolean getGrouppriceCheck_dep() {
		if (groupprice != null)
			return groupprice.getCheck_dep();
		else
			return Boolean.FALSE;
	}

	public void setGrouppriceCheck_dep(boolean check_dep) {
		if (groupprice != null)
			groupprice.setCheck_dep(check_dep);
		else
			log.debug("grouppriceService is null!");
	}

	public int getGrouppriceRebateControl() {
		if (groupprice != null)
			return groupprice.getRebateControl();
		else
			return 0;
	}

	public void setGrouppriceRebateControl(int rebateControl) {
		if (groupprice != null)
			groupprice.setRebateControl(rebateControl);
		else
			log.debug("grouppriceService is null!");
	}

	/**
	 * Same notification rules as setCustomerprice. The old value is captured first, the event
	 * carries the argument, and listener exceptions are dropped when firing synchronously.
	 */
	public void setGroupprice(IDto groupprice) {

		log.debug("firePropertyChange(\"groupprice\",{},{}", this.groupprice, (MgroupPriceDto)groupprice);

		final MgroupPriceDto old = this.groupprice;
		this.groupprice = (MgroupPriceDto)groupprice;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("groupprice", old, groupprice);
				log.debug("firePropertyChange(\"groupprice\",{},{} - done ", old, groupprice);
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
	 * Update is followed by a reload from the "groupprice" service, so listeners receive the
	 * stored state. A failed update leaves the held value unchanged.
	 */
	public void updateGroupprice(IDto groupprice) throws DtoServiceException {

		((IDTOService)dtoServices.get("groupprice")).update((MgroupPriceDto)groupprice);
		MgroupPriceDto dto = (MgroupPriceDto)((IDTOService)dtoServices.get("groupprice")).reload((MgroupPriceDto)groupprice);
		setGroupprice(dto);
	}

	public void reloadGroupprice(IDto groupprice) throws DtoServiceException {
		MgroupPriceDto dto = (MgroupPriceDto)((IDTOService)dtoServices.get("groupprice")).reload((MgroupPriceDto)groupprice);
		setGroupprice(dto);
	}

	/**
	 * Deletes through the service only. The held groupprice is neither cleared nor announced.
	 */
	public void deleteGroupprice(IDto groupprice) throws DtoServiceException {
		((IDTOService)dtoServices.get("groupprice")).delete((MgroupPriceDto)groupprice);
	}

	// Methods for cashslip container

	public IDto getCashslipparked() {
		return cashslipparked;
	}

	/**
	 * This has no null check and throws NullPointerException when no parked slip is held.
	 */
	public String getCashslipparkedId() {
		return cashslipparked.getId();
	}

	/**
	 * When no parked slip is held, the field getters for the slip return 0.0, 0, false or null.
	 * The setters only log.
	 */
	public String getCashslipparkedCurrentDay() {
		if (cashslipparked != null)
			return cashslipparked.getCurrentDay();
		else
			return null;
	}

	public void setCashslipparkedCurrentDay(String currentDay) {
		if (cashslipparked != null)
			cashslipparked.setCurrentDay(currentDay);
		else
			log.debug("cashslipparkedService is null!");
	}

	/**
	 * If the slip's getNow() returns null, Joda's DateTime constructor treats null as the current
	 * instant. In that case this returns the current time, not null.
	 */
	public DateTime getCashslipparkedNow() {
		if (cashslipparked != null)
			return new DateTime(cashslipparked.getNow());
		else
			return null;
	}

	/**
	 * When a slip is held, now must not be null, because toDate() is called on it without a check.
	 */
	public void setCashslipparkedNow(DateTime now) {
		if (cashslipparked != null)
			cashslipparked.setNow(now.toDate());
		else
			log.debug("cashslipparkedService is null!");
	}

	public String getCashslipparkedCashier() {
		if (cashslipparked != null)
			return cashslipparked.getCashier();
		else
			return null;
	}

	public void setCashslipparkedCashier(String cashier) {
		if (cashslipparked != null)
			cashslipparked.setCashier(cashier);
		else
			log.debug("cashslipparkedService is null!");
	}

	/**
	 * The boxed getters return 0.0 when no slip is held. Whatever the slip itself returns is
	 * passed through unchanged.
	 */
	public Double getCashslipparkedTotal() {
		if (cashslipparked != null)
			return cashslipparked.getTotal();
		else
			return 0.0;
	}

	public void setCashslipparkedTotal(Double total) {
		if (cashslipparked != null)
			cashslipparked.setTotal(total);
		else
			log.debug("cashslipparkedService is null!");
	}

	public double getCashslipparkedWeight() {
		if (cashslipparked != null)
			return cashslipparked.getWeight();
		else
			return 0.0;
	}

	public void setCashslipparkedWeight(double weight) {
		if (cashslipparked != null)
			cashslipparked.setWeight(weight);
		else
			log.debug("cashslipparkedService is null!");
	}

	public long getCashslipparkedSerial() {
		if (cashslipparked != null)
			return cashslipparked.getSerial();
		else
			return 0;
	}

	public void setCashslipparkedSerial(long serial) {
		if (cashslipparked != null)
			cashslipparked.setSerial(serial);
		else
			log.debug("cashslipparkedService is null!");
	}

	public boolean getCashslipparkedPayed() {
		if (cashslipparked != null)
			return cashslipparked.getPayed();
		else
			return Boolean.FALSE;
	}

	public void setCashslipparkedPayed(boolean payed) {
		if (cashslipparked != null)
			cashslipparked.setPayed(payed);
		else
			log.debug("cashslipparkedService is null!");
	}

	public boolean getCashslipparkedPrinted() {
		if (cashslipparked != null)
			return cashslipparked.getPrinted();
		else
			return Boolean.FALSE;
	}

	public void setCashslipparkedPrinted(boolean printed) {
		if (cashslipparked != null)
			cashslipparked.setPrinted(printed);
		else
			log.debug("cashslipparkedService is null!");
	}

	public boolean getCashslipparkedExported() {
		if (cashslipparked != null)
			return cashslipparked.getExported();
		else
			return Boolean.FALSE;
	}

	public void setCashslipparkedExported(boolean exported) {
		if (cashslipparked != null)
			cashslipparked.setExported(exported);
		else
			log.debug("cashslipparkedService is null!");
	}

	public boolean getCashslipparkedAccounting() {
		if (cashslipparked != null)
			return cashslipparked.getAccounting();
		else
			return Boolean.FALSE;
	}

	public void setCashslipparkedAccounting(boolean accounting) {
		if (cashslipparked != null)
			cashslipparked.setAccounting(accounting);
		else
			log.debug("cashslipparkedService is null!");
	}

	public boolean getCashslipparkedTaxIncluded() {
		if (cashslipparked != null)
			return cashslipparked.getTaxIncluded();
		else
			return Boolean.FALSE;
	}

	public void setCashslipparkedTaxIncluded(boolean taxIncluded) {
		if (cashslipparked != null)
			cashslipparked.setTaxIncluded(taxIncluded);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedRebate() {
		if (cashslipparked != null)
			return cashslipparked.getRebate();
		else
			return 0.0;
	}

	public void setCashslipparkedRebate(Double rebate) {
		if (cashslipparked != null)
			cashslipparked.setRebate(rebate);
		else
			log.debug("cashslipparkedService is null!");
	}

	/**
	 * The add and remove methods for the slip's collections have no null check and need a held
	 * slip. Each argument is cast to the collection's dto type, so passing a different dto throws
	 * ClassCastException.
	 */
	public void addToCashslipparkedPassedon(IDto passedon) {
		cashslipparked.addToPassedon((CashPositionDto)passedon);
	}

	public void removeFromCashslipparkedPassedon(IDto passedon) {
		cashslipparked.removeFromPassedon((CashPositionDto)passedon);
	}

	public void addToCashslipparkedPositions(IDto positions) {
		cashslipparked.addToPositions((CashPositionDto)positions);
	}

	public void removeFromCashslipparkedPositions(IDto positions) {
		cashslipparked.removeFromPositions((CashPositionDto)positions);
	}

	/**
	 * A parked slip must be held. The customer, register and drawer setters below cast their
	 * argument to the matching dto type.
	 */
	public void setCashslipparkedCustomer(IDto customer) {
		cashslipparked.setCustomer((McustomerDto)customer);
	}

	public void setCashslipparkedRegister(IDto register) {
		cashslipparked.setRegister((CashRegisterDto)register);
	}

	public void setCashslipparkedDrawer(IDto drawer) {
		cashslipparked.setDrawer((CashRegisterDrawersDto)drawer);
	}

	public void addToCashslipparkedPayments(IDto payments) {
		cashslipparked.addToPayments((CashPaymentDto)payments);
	}

	public void removeFromCashslipparkedPayments(IDto payments) {
		cashslipparked.removeFromPayments((CashPaymentDto)payments);
	}

	public void addToCashslipparkedTaxes(IDto taxes) {
		cashslipparked.addToTaxes((CashSlipTaxDto)taxes);
	}

	public void removeFromCashslipparkedTaxes(IDto taxes) {
		cashslipparked.removeFromTaxes((CashSlipTaxDto)taxes);
	}

	public Date getCashslipparkedTaxDate() {
		if (cashslipparked != null)
			return cashslipparked.getTaxDate();
		else
			return null;
	}

	public void setCashslipparkedTaxDate(Date taxDate) {
		if (cashslipparked != null)
			cashslipparked.setTaxDate(taxDate);
		else
			log.debug("cashslipparkedService is null!");
	}

	public CashSlipState getCashslipparkedStatus() {
		if (cashslipparked != null)
			return cashslipparked.getStatus();
		else
			return null;
	}

	public void setCashslipparkedStatus(CashSlipState status) {
		if (cashslipparked != null)
			cashslipparked.setStatus(status);
		else
			log.debug("cashslipparkedService is null!");
	}

	public int getCashslipparkedReceipt() {
		if (cashslipparked != null)
			return cashslipparked.getReceipt();
		else
			return 0;
	}

	public void setCashslipparkedReceipt(int receipt) {
		if (cashslipparked != null)
			cashslipparked.setReceipt(receipt);
		else
			log.debug("cashslipparkedService is null!");
	}

	public int getCashslipparkedTransferState() {
		if (cashslipparked != null)
			return cashslipparked.getTransferState();
		else
			return 0;
	}

	public void setCashslipparkedTransferState(int transferState) {
		if (cashslipparked != null)
			cashslipparked.setTransferState(transferState);
		else
			log.debug("cashslipparkedService is null!");
	}

	public boolean getCashslipparkedChargeLicences() {
		if (cashslipparked != null)
			return cashslipparked.getChargeLicences();
		else
			return Boolean.FALSE;
	}

	public void setCashslipparkedChargeLicences(boolean chargeLicences) {
		if (cashslipparked != null)
			cashslipparked.setChargeLicences(chargeLicences);
		else
			log.debug("cashslipparkedService is null!");
	}

	public String getCashslipparkedExtClass() {
		if (cashslipparked != null)
			return cashslipparked.getExtClass();
		else
			return null;
	}

	public void setCashslipparkedExtClass(String extClass) {
		if (cashslipparked != null)
			cashslipparked.setExtClass(extClass);
		else
			log.debug("cashslipparkedService is null!");
	}

	public double getCashslipparkedTaxRate_1() {
		if (cashslipparked != null)
			return cashslipparked.getTaxRate_1();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxRate_1(double taxRate_1) {
		if (cashslipparked != null)
			cashslipparked.setTaxRate_1(taxRate_1);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedTaxTax_1() {
		if (cashslipparked != null)
			return cashslipparked.getTaxTax_1();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxTax_1(Double taxTax_1) {
		if (cashslipparked != null)
			cashslipparked.setTaxTax_1(taxTax_1);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedTaxSum_1() {
		if (cashslipparked != null)
			return cashslipparked.getTaxSum_1();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxSum_1(Double taxSum_1) {
		if (cashslipparked != null)
			cashslipparked.setTaxSum_1(taxSum_1);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedTaxNet_1() {
		if (cashslipparked != null)
			return cashslipparked.getTaxNet_1();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxNet_1(Double taxNet_1) {
		if (cashslipparked != null)
			cashslipparked.setTaxNet_1(taxNet_1);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedTaxTot_1() {
		if (cashslipparked != null)
			return cashslipparked.getTaxTot_1();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxTot_1(Double taxTot_1) {
		if (cashslipparked != null)
			cashslipparked.setTaxTot_1(taxTot_1);
		else
			log.debug("cashslipparkedService is null!");
	}

	public double getCashslipparkedTaxRate_2() {
		if (cashslipparked != null)
			return cashslipparked.getTaxRate_2();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxRate_2(double taxRate_2) {
		if (cashslipparked != null)
			cashslipparked.setTaxRate_2(taxRate_2);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedTaxSum_2() {
		if (cashslipparked != null)
			return cashslipparked.getTaxSum_2();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxSum_2(Double taxSum_2) {
		if (cashslipparked != null)
			cashslipparked.setTaxSum_2(taxSum_2);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedTaxTax_2() {
		if (cashslipparked != null)
			return cashslipparked.getTaxTax_2();
		else
			return 0.0;
	}

	public Double getCashslipparkedTaxNet_2() {
		if (cashslipparked != null)
			return cashslipparked.getTaxNet_2();
		else
			return 0.0;
	}

}
