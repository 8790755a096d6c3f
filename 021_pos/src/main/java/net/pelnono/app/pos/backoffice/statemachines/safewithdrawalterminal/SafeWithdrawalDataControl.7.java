package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the customer, customer price, group price and parked cash slip for this state machine and
 * exposes their fields as flat accessors. When the relevant object is not held, scalar getters
 * return false, 0 or null and scalar setters only log at debug level. Reference setters,
 * collection add and remove methods and the Id getters have no such guard and need the object to
 * be held.
 */
@SuppressWarnings("all")
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger(
		"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	private McustomerDto customer;

	private McustomerPriceDto customerprice;

	private MgroupPriceDto groupprice;

	private CashSlipDto cashslipparked;

	public String getCustomerMandateReference() {
		if (customer != null) {
			return customer.getMandateReference();
		}
		return null;
	}

	/**
	 * When no customer is held, the value is dropped and only logged at debug level. A caller
	 * cannot tell this apart from a successful set.
	 */
	public void setCustomerMandateReference(String mandateReference) {
		if (customer != null) {
			customer.setMandateReference(mandateReference);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerGrossflag() {
		if (customer != null) {
			return customer.getGrossflag();
		}
		// Boolean.FALSE is unboxed to false. This fallback means an unset customer reads the same
		// as a customer with the flag cleared.
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerGrossflag(boolean grossflag) {
		if (customer != null) {
			customer.setGrossflag(grossflag);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerTaxexempt() {
		if (customer != null) {
			return customer.getTaxexempt();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerTaxexempt(boolean taxexempt) {
		if (customer != null) {
			customer.setTaxexempt(taxexempt);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * A customer must be held. The argument must be a CashPaymentMethodDto, otherwise a
	 * ClassCastException is thrown.
	 */
	public void setCustomerStandardPayMethod(IDto standardPayMethod) {
		customer.setStandardPayMethod((CashPaymentMethodDto) standardPayMethod);
	}

	public boolean getCustomerCheckCredit() {
		if (customer != null) {
			return customer.getCheckCredit();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerCheckCredit(boolean checkCredit) {
		if (customer != null) {
			customer.setCheckCredit(checkCredit);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerNoDeliveryCosts() {
		if (customer != null) {
			return customer.getNoDeliveryCosts();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customer != null) {
			customer.setNoDeliveryCosts(noDeliveryCosts);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerPrintDeliveryNote() {
		if (customer != null) {
			return customer.getPrintDeliveryNote();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerPrintDeliveryNote(boolean printDeliveryNote) {
		if (customer != null) {
			customer.setPrintDeliveryNote(printDeliveryNote);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerBarred() {
		if (customer != null) {
			return customer.getBarred();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerBarred(boolean barred) {
		if (customer != null) {
			customer.setBarred(barred);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerPersonalAssortment() {
		if (customer != null) {
			return customer.getPersonalAssortment();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerPersonalAssortment(boolean personalAssortment) {
		if (customer != null) {
			customer.setPersonalAssortment(personalAssortment);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * The fallback 0.0 cannot be told apart from a customer whose rebate is 0.
	 */
	public double getCustomerRebate() {
		if (customer != null) {
			return customer.getRebate();
		}
		return 0.0d;
	}

	public void setCustomerRebate(double rebate) {
		if (customer != null) {
			customer.setRebate(rebate);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerPriceleadIsFallback() {
		if (customer != null) {
			return customer.getPriceleadIsFallback();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customer != null) {
			customer.setPriceleadIsFallback(priceleadIsFallback);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * A customer must be held. The argument must be an McustomerDto.
	 */
	public void setCustomerPricelead(IDto pricelead) {
		customer.setPricelead((McustomerDto) pricelead);
	}

	public boolean getCustomerRestrictedLicenceSettlement() {
		if (customer != null) {
			return customer.getRestrictedLicenceSettlement();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if (customer != null) {
			customer.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerAwardProgram() {
		if (customer != null) {
			return customer.getAwardProgram();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerAwardProgram(boolean awardProgram) {
		if (customer != null) {
			customer.setAwardProgram(awardProgram);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * A customer must be held. The argument must be an McustomerDto.
	 */
	public void setCustomerBillRecipient(IDto billRecipient) {
		customer.setBillRecipient((McustomerDto) billRecipient);
	}

	/**
	 * This method and the add and remove methods below forward to the held customer's collections.
	 * Each needs a customer set and an argument of the cast type.
	 */
	public void addToCustomerClients(IDto clients) {
		customer.addToClients((McustomerDto) clients);
	}

	public void removeFromCustomerClients(IDto clients) {
		customer.removeFromClients((McustomerDto) clients);
	}

	public void addToCustomerCustomers(IDto customers) {
		customer.addToCustomers((McustomerDto) customers);
	}

	public void removeFromCustomerCustomers(IDto customers) {
		customer.removeFromCustomers((McustomerDto) customers);
	}

	public void addToCustomerPrices(IDto prices) {
		customer.addToPrices((McustomerPriceDto) prices);
	}

	public void removeFromCustomerPrices(IDto prices) {
		customer.removeFromPrices((McustomerPriceDto) prices);
	}

	public void addToCustomerStores(IDto stores) {
		customer.addToStores((MstoreDto) stores);
	}

	public void removeFromCustomerStores(IDto stores) {
		customer.removeFromStores((MstoreDto) stores);
	}

	public void addToCustomerOfStore(IDto ofStore) {
		customer.addToOfStore((MstoreDto) ofStore);
	}

	public void removeFromCustomerOfStore(IDto ofStore) {
		customer.removeFromOfStore((MstoreDto) ofStore);
	}

	public String getCustomerDkname() {
		if (customer != null) {
			return customer.getDkname();
		}
		return null;
	}

	public void setCustomerDkname(String dkname) {
		if (customer != null) {
			customer.setDkname(dkname);
		} else {
			log.debug("customerService is null!");
		}
	}

	public String getCustomerSname() {
		if (customer != null) {
			return customer.getSname();
		}
		return null;
	}

	public void setCustomerSname(String sname) {
		if (customer != null) {
			customer.setSname(sname);
		} else {
			log.debug("customerService is null!");
		}
	}

	public void setCustomer(final IDto oCustomer) {
		// The cast in this log call runs before the field is assigned, so an argument of the wrong
		// type throws ClassCastException and leaves the held customer unchanged.
		log.debug("firePropertyChange(\"customer\",{},{}", this.customer, (McustomerDto) oCustomer);
		// The previous value is captured before the assignment so listeners receive the real old
		// and new pair. Reading the field inside the runnable would show the new value for both.
		final McustomerDto old = this.customer;
		this.customer = (McustomerDto) oCustomer;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("customer", old, oCustomer);
				log.debug("firePropertyChange(\"customer\",{},{} - done ", old, oCustomer);
			}
		};
		// In async mode the field is already replaced when the event is only queued. A listener
		// run later may therefore see a field that has changed again since. Exceptions from a
		// queued runnable are not caught here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// Listener exceptions are logged and dropped so that a failing listener cannot undo or
			// block the assignment above.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The stored customer is reloaded after the update and then set, so the field and the
	 * listeners get the persisted state rather than the argument as passed. This relies on a
	 * service registered under the key "customer".
	 */
	public void updateCustomer(IDto customer) throws DtoServiceException {
		((IDTOService<McustomerDto>) this.dtoServices.get("customer")).update((McustomerDto) customer);
		// an update gave a new state
		McustomerDto dto = ((IDTOService<McustomerDto>) this.dtoServices.get("customer"))
				.reload((McustomerDto) customer);
		setCustomer(dto);
	}

	public void reloadCustomer(IDto customer) throws DtoServiceException {
		McustomerDto dto = ((IDTOService<McustomerDto>) this.dtoServices.get("customer"))
				.reload((McustomerDto) customer);
		setCustomer(dto);
	}

	/**
	 * Only the stored record is deleted. The held customer field keeps its value until setCustomer
	 * is called.
	 */
	public void deleteCustomer(IDto customer) throws DtoServiceException {
		((IDTOService<McustomerDto>) this.dtoServices.get("customer")).delete((McustomerDto) customer);
	}

	public IDto getCustomerprice() {
		return customerprice;
	}

	/**
	 * A customer price must be held, because there is no null fallback here.
	 */
	public String getCustomerpriceId() {
		return customerprice.getId();
	}

	/**
	 * A customer price must be held. The argument must be an McustomerDto.
	 */
	public void setCustomerpriceCustomer(IDto customer) {
		customerprice.setCustomer((McustomerDto) customer);
	}

	public void setCustomerpriceProduct(IDto product) {
		customerprice.setProduct((MproductDto) product);
	}

	public double getCustomerpriceQuantity() {
		if (customerprice != null) {
			return customerprice.getQuantity();
		}
		return 0.0d;
	}

	public void setCustomerpriceQuantity(double quantity) {
		if (customerprice != null) {
			customerprice.setQuantity(quantity);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public Date getCustomerpriceValid_from() {
		if (customerprice != null) {
			return customerprice.getValid_from();
		}
		return null;
	}

	public void setCustomerpriceValid_from(Date valid_from) {
		if (customerprice != null) {
			customerprice.setValid_from(valid_from);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public Date getCustomerpriceValid_to() {
		if (customerprice != null) {
			return customerprice.getValid_to();
		}
		return null;
	}

	public void setCustomerpriceValid_to(Date valid_to) {
		if (customerprice != null) {
			customerprice.setValid_to(valid_to);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * The return type is boxed, so the 0.0 fallback is autoboxed when no customer price is held.
	 */
	public Double getCustomerpricePrice() {
		if (customerprice != null) {
			return customerprice.getPrice();
		}
		return 0.0d;
	}

	public void setCustomerpricePrice(Double price) {
		if (customerprice != null) {
			customerprice.setPrice(price);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpriceTax() {
		if (customerprice != null) {
			return customerprice.getTax();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerpriceTax(boolean tax) {
		if (customerprice != null) {
			customerprice.setTax(tax);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpriceCheck_dep() {
		if (customerprice != null) {
			return customerprice.getCheck_dep();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerpriceCheck_dep(boolean check_dep) {
		if (customerprice != null) {
			customerprice.setCheck_dep(check_dep);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpricePromotion() {
		if (customerprice != null) {
			return customerprice.getPromotion();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerpricePromotion(boolean promotion) {
		if (customerprice != null) {
			customerprice.setPromotion(promotion);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * The fallback 0 cannot be told apart from a stored rebate control of 0.
	 */
	public int getCustomerpriceRebateControl() {
		if (customerprice != null) {
			return customerprice.getRebateControl();
		}
		return 0;
	}

	public void setCustomerpriceRebateControl(int rebateControl) {
		if (customerprice != null) {
			customerprice.setRebateControl(rebateControl);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpriceExcluding() {
		if (customerprice != null) {
			return customerprice.getExcluding();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerpriceExcluding(boolean excluding) {
		if (customerprice != null) {
			customerprice.setExcluding(excluding);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public String getCustomerpriceSource() {
		if (customerprice != null) {
			return customerprice.getSource();
		}
		return null;
	}

	public void setCustomerpriceSource(String source) {
		if (customerprice != null) {
			customerprice.setSource(source);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public void setCustomerprice(final IDto oCustomerprice) {
		// The cast here also runs before the assignment, so a wrong type leaves the held customer
		// price unchanged.
		log.debug("firePropertyChange(\"customerprice\",{},{}", this.customerprice, (McustomerPriceDto) oCustomerprice);
		// The old value is captured before the assignment, as in setCustomer.
		final McustomerPriceDto old = this.customerprice;
		this.customerprice = (McustomerPriceDto) oCustomerprice;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("customerprice", old, oCustomerprice);
				log.debug("firePropertyChange(\"customerprice\",{},{} - done ", old, oCustomerprice);
			}
		};
		// As in setCustomer, a queued notification runs after the field has already changed.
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
	 * The record is updated, then reloaded through the "customerprice" service, so the held value
	 * reflects the persisted state.
	 */
	public void updateCustomerprice(IDto customerprice) throws DtoServiceException {
		((IDTOService<McustomerPriceDto>) this.dtoServices.get("customerprice")).update((McustomerPriceDto) customerprice);
		// an update gave a new state
		McustomerPriceDto dto = ((IDTOService<McustomerPriceDto>) this.dtoServices.get("customerprice"))
				.reload((McustomerPriceDto) customerprice);
		setCustomerprice(dto);
	}

	public void reloadCustomerprice(IDto customerprice) throws DtoServiceException {
		McustomerPriceDto dto = ((IDTOService<McustomerPriceDto>) this.dtoServices.get("customerprice"))
				.reload((McustomerPriceDto) customerprice);
		setCustomerprice(dto);
	}

	/**
	 * The held customer price is left as it is after the delete.
	 */
	public void deleteCustomerprice(IDto customerprice) throws DtoServiceException {
		((IDTOService<McustomerPriceDto>) this.dtoServices.get("customerprice")).delete((McustomerPriceDto) customerprice);
	}

	public IDto getGroupprice() {
		return groupprice;
	}

	/**
	 * A group price must be held, because there is no null fallback here.
	 */
	public String getGrouppriceId() {
		return groupprice.getId();
	}

	/**
	 * A group price must be held. The argument must be an MproductDto.
	 */
	public void setGrouppriceProduct(IDto product) {
		groupprice.setProduct((MproductDto) product);
	}

	public double getGrouppriceQuantity() {
		if (groupprice != null) {
			return groupprice.getQuantity();
		}
		return 0.0d;
	}

	public void setGrouppriceQuantity(double quantity) {
		if (groupprice != null) {
			groupprice.setQuantity(quantity);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public Date getGrouppriceValid_from() {
		if (groupprice != null) {
			return groupprice.getValid_from();
		}
		return null;
	}

	public void setGrouppriceValid_from(Date valid_from) {
		if (groupprice != null) {
			groupprice.setValid_from(valid_from);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public Date getGrouppriceValid_to() {
		if (groupprice != null) {
			return groupprice.getValid_to();
		}
		return null;
	}

	public void setGrouppriceValid_to(Date valid_to) {
		if (groupprice != null) {
			groupprice.setValid_to(valid_to);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public double getGrouppricePrice() {
		if (groupprice != null) {
			return groupprice.getPrice();
		}
		return 0.0d;
	}

	public void setGrouppricePrice(double price) {
		if (groupprice != null) {
			groupprice.setPrice(price);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public boolean getGrouppriceTax() {
		if (groupprice != null) {
			return groupprice.getTax();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setGrouppriceTax(boolean tax) {
		if (groupprice != null) {
			groupprice.setTax(tax);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public boolean getGrouppriceCheck_dep() {
		if (groupprice != null) {
			return groupprice.getCheck_dep();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setGrouppriceCheck_dep(boolean check_dep) {
		if (groupprice != null) {
			groupprice.setCheck_dep(check_dep);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public int getGrouppriceRebateControl() {
		if (groupprice != null) {
			return groupprice.getRebateControl();
		}
		return 0;
	}

	public void setGrouppriceRebateControl(int rebateControl) {
		if (groupprice != null) {
			groupprice.setRebateControl(rebateControl);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public void setGroupprice(final IDto oGroupprice) {
		// The cast in this log call fails before the field is touched.
		log.debug("firePropertyChange(\"groupprice\",{},{}", this.groupprice, (MgroupPriceDto) oGroupprice);
		// The old value is captured before the assignment so the event carries the correct old and
		// new pair.
		final MgroupPriceDto old = this.groupprice;
		this.groupprice = (MgroupPriceDto) oGroupprice;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("groupprice", old, oGroupprice);
				log.debug("firePropertyChange(\"groupprice\",{},{} - done ", old, oGroupprice);
			}
		};
		// As in setCustomer, async mode only queues the event and does not catch listener
		// exceptions at this point.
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
	 * The record is updated, then reloaded through the "groupprice" service, and the reloaded copy
	 * replaces the held value.
	 */
	public void updateGroupprice(IDto groupprice) throws DtoServiceException {
		((IDTOService<MgroupPriceDto>) this.dtoServices.get("groupprice")).update((MgroupPriceDto) groupprice);
		// an update gave a new state
		MgroupPriceDto dto = ((IDTOService<MgroupPriceDto>) this.dtoServices.get("groupprice"))
				.reload((MgroupPriceDto) groupprice);
		setGroupprice(dto);
	}

	public void reloadGroupprice(IDto groupprice) throws DtoServiceException {
		MgroupPriceDto dto = ((IDTOService<MgroupPriceDto>) this.dtoServices.get("groupprice"))
				.reload((MgroupPriceDto) groupprice);
		setGroupprice(dto);
	}

	/**
	 * The held group price is left as it is after the delete.
	 */
	public void deleteGroupprice(IDto groupprice) throws DtoServiceException {
		((IDTOService<MgroupPriceDto>) this.dtoServices.get("groupprice")).delete((MgroupPriceDto) groupprice);
	}

	public IDto getCashslipparked() {
		return cashslipparked;
	}

	/**
	 * A parked slip must be held, because there is no null fallback here.
	 */
	public String getCashslipparkedId() {
		return cashslipparked.getId();
	}

	public String getCashslipparkedCurrentDay() {
		if (cashslipparked != null) {
			return cashslipparked.getCurrentDay();
		}
		return null;
	}

	public void setCashslipparkedCurrentDay(String currentDay) {
		if (cashslipparked != null) {
			cashslipparked.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public DateTime getCashslipparkedNow() {
		if (cashslipparked != null) {
			// The slip's java.util.Date is wrapped in a Joda DateTime. Joda treats a null argument
			// as the current instant, so a null date comes back as now and not as null.
			return new DateTime(cashslipparked.getNow());
		}
		return null;
	}

	public void setCashslipparkedNow(DateTime now) {
		if (cashslipparked != null) {
			// The Joda value is converted back to java.util.Date for the DTO. A null argument
			// throws here when a slip is held.
			cashslipparked.setNow(now.toDate());
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedCashier() {
		if (cashslipparked != null) {
			return cashslipparked.getCashier();
		}
		return null;
	}

	public void setCashslipparkedCashier(String cashier) {
		if (cashslipparked != null) {
			cashslipparked.setCashier(cashier);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * The return type is boxed, so the 0.0 fallback is autoboxed when no slip is held.
	 */
	public Double getCashslipparkedTotal() {
		if (cashslipparked != null) {
			return cashslipparked.getTotal();
		}
		return 0.0d;
	}

	public void setCashslipparkedTotal(Double total) {
		if (cashslipparked != null) {
			cashslipparked.setTotal(total);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public double getCashslipparkedWeight() {
		if (cashslipparked != null) {
			return cashslipparked.getWeight();
		}
		return 0.0d;
	}

	public void setCashslipparkedWeight(double weight) {
		if (cashslipparked != null) {
			cashslipparked.setWeight(weight);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * The fallback 0 cannot be told apart from a stored serial of 0.
	 */
	public long getCashslipparkedSerial() {
		if (cashslipparked != null) {
			return cashslipparked.getSerial();
		}
		return 0;
	}

	public void setCashslipparkedSerial(long serial) {
		if (cashslipparked != null) {
			cashslipparked.setSerial(serial);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public boolean getCashslipparkedPayed() {
		if (cashslipparked != null) {
			return cashslipparked.getPayed();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCashslipparkedPayed(boolean payed) {
		if (cashslipparked != null) {
			cashslipparked.setPayed(payed);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public boolean getCashslipparkedPrinted() {
		if (cashslipparked != null) {
			return cashslipparked.getPrinted();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCashslipparkedPrinted(boolean printed) {
		if (cashslipparked != null) {
			cashslipparked.setPrinted(printed);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public boolean getCashslipparkedExported() {
		if (cashslipparked != null) {
			return cashslipparked.getExported();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCashslipparkedExported(boolean exported) {
		if (cashslipparked != null) {
			cashslipparked.setExported(exported);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public boolean getCashslipparkedAccounting() {
		if (cashslipparked != null) {
			return cashslipparked.getAccounting();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCashslipparkedAccounting(boolean accounting) {
		if (cashslipparked != null) {
			cashslipparked.setAccounting(accounting);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
}
