package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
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
 * Holds one customer, one customer price, one group price and one parked cash slip for the safe
 * deposit terminal state machine. Most accessors pass straight through to whichever of these DTOs
 * is held at the moment.
 */
public class SafeDepositDataControl extends AbstractDataProvider {

	/**
	 * The "datacontrol." prefix gives this class its own logger category, apart from its package
	 * name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

	/**
	 * Any of these four may be null. Guarded getters then return a default (null, false or 0), and
	 * guarded setters drop the value and only write a debug line.
	 */
	private McustomerDto customer;
	private McustomerPriceDto customerprice;
	private MgroupPriceDto groupprice;
	private CashSlipDto cashslipparked;

	/**
	 * Returns null when no customer is held, so callers cannot tell an unset customer from an
	 * empty field.
	 */
	public String getCustomerHrb() {
		if (customer != null) {
			return customer.getHrb();
		}
		return null;
	}

	/**
	 * With no customer held the new value is lost. The debug text says "Service", but the check is
	 * on the held DTO.
	 */
	public void setCustomerHrb(String hrb) {
		if (customer != null)
			customer.setHrb(hrb);
		else
			log.debug("customerService is null!");
	}

	public String getCustomerExternalAccount() {
		if (customer != null) {
			return customer.getExternalAccount();
		}
		return null;
	}

	public void setCustomerExternalAccount(String externalAccount) {
		if (customer != null)
			customer.setExternalAccount(externalAccount);
		else
			log.debug("customerService is null!");
	}

	/**
	 * Boolean.FALSE unboxes to false, so without a customer every flag getter reads false.
	 */
	public boolean getCustomerDelayedBilling() {
		if (customer != null) {
			return customer.getDelayedBilling();
		}
		return Boolean.FALSE;
	}

	public void setCustomerDelayedBilling(boolean delayedBilling) {
		if (customer != null)
			customer.setDelayedBilling(delayedBilling);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerDirectDebiting() {
		if (customer != null) {
			return customer.getDirectDebiting();
		}
		return Boolean.FALSE;
	}

	public void setCustomerDirectDebiting(boolean directDebiting) {
		if (customer != null)
			customer.setDirectDebiting(directDebiting);
		else
			log.debug("customerService is null!");
	}

	public String getCustomerGracePeriod() {
		if (customer != null) {
			return customer.getGracePeriod();
		}
		return null;
	}

	public void setCustomerGracePeriod(String gracePeriod) {
		if (customer != null)
			customer.setGracePeriod(gracePeriod);
		else
			log.debug("customerService is null!");
	}

	public String getCustomerMandateReference() {
		if (customer != null) {
			return customer.getMandateReference();
		}
		return null;
	}

	public void setCustomerMandateReference(String mandateReference) {
		if (customer != null)
			customer.setMandateReference(mandateReference);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerGrossflag() {
		if (customer != null) {
			return customer.getGrossflag();
		}
		return Boolean.FALSE;
	}

	public void setCustomerGrossflag(boolean grossflag) {
		if (customer != null)
			customer.setGrossflag(grossflag);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerTaxexempt() {
		if (customer != null) {
			return customer.getTaxexempt();
		}
		return Boolean.FALSE;
	}

	public void setCustomerTaxexempt(boolean taxexempt) {
		if (customer != null)
			customer.setTaxexempt(taxexempt);
		else
			log.debug("customerService is null!");
	}

	/**
	 * This one has no null guard. A customer must be held, and the argument must be a
	 * CashPaymentMethodDto, or the cast throws ClassCastException.
	 */
	public void setCustomerStandardPayMethod(IDto standardPayMethod) {
		customer.setStandardPayMethod((CashPaymentMethodDto) standardPayMethod);
	}

	public boolean getCustomerCheckCredit() {
		if (customer != null) {
			return customer.getCheckCredit();
		}
		return Boolean.FALSE;
	}

	public void setCustomerCheckCredit(boolean checkCredit) {
		if (customer != null)
			customer.setCheckCredit(checkCredit);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerNoDeliveryCosts() {
		if (customer != null) {
			return customer.getNoDeliveryCosts();
		}
		return Boolean.FALSE;
	}

	public void setCustomerNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customer != null)
			customer.setNoDeliveryCosts(noDeliveryCosts);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerPrintDeliveryNote() {
		if (customer != null) {
			return customer.getPrintDeliveryNote();
		}
		return Boolean.FALSE;
	}

	public void setCustomerPrintDeliveryNote(boolean printDeliveryNote) {
		if (customer != null)
			customer.setPrintDeliveryNote(printDeliveryNote);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerBarred() {
		if (customer != null) {
			return customer.getBarred();
		}
		return Boolean.FALSE;
	}

	public void setCustomerBarred(boolean barred) {
		if (customer != null)
			customer.setBarred(barred);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerPersonalAssortment() {
		if (customer != null) {
			return customer.getPersonalAssortment();
		}
		return Boolean.FALSE;
	}

	public void setCustomerPersonalAssortment(boolean personalAssortment) {
		if (customer != null)
			customer.setPersonalAssortment(personalAssortment);
		else
			log.debug("customerService is null!");
	}

	public double getCustomerRebate() {
		if (customer != null) {
			return customer.getRebate();
		}
		return 0;
	}

	public void setCustomerRebate(double rebate) {
		if (customer != null)
			customer.setRebate(rebate);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerPriceleadIsFallback() {
		if (customer != null) {
			return customer.getPriceleadIsFallback();
		}
		return Boolean.FALSE;
	}

	public void setCustomerPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customer != null)
			customer.setPriceleadIsFallback(priceleadIsFallback);
		else
			log.debug("customerService is null!");
	}

	/**
	 * Like the other relation setters and the add/remove methods below, this has no null guard. It
	 * needs a held customer and an argument of the cast type.
	 */
	public void setCustomerPricelead(IDto pricelead) {
		customer.setPricelead((McustomerDto) pricelead);
	}

	public boolean getCustomerRestrictedLicenceSettlement() {
		if (customer != null) {
			return customer.getRestrictedLicenceSettlement();
		}
		return Boolean.FALSE;
	}

	public void setCustomerRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if (customer != null)
			customer.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerAwardProgram() {
		if (customer != null) {
			return customer.getAwardProgram();
		}
		return Boolean.FALSE;
	}

	public void setCustomerAwardProgram(boolean awardProgram) {
		if (customer != null)
			customer.setAwardProgram(awardProgram);
		else
			log.debug("customerService is null!");
	}

	public void setCustomerBillRecipient(IDto billRecipient) {
		customer.setBillRecipient((McustomerDto) billRecipient);
	}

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
		if (customer != null)
			customer.setDkname(dkname);
		else
			log.debug("customerService is null!");
	}

	public String getCustomerSname() {
		if (customer != null) {
			return customer.getSname();
		}
		return null;
	}

	public void setCustomerSname(String sname) {
		if (customer != null)
			customer.setSname(sname);
		else
			log.debug("customerService is null!");
	}

	/**
	 * Swaps the held customer and tells listeners about it. The field changes at once, even when
	 * the notice is queued.
	 */
	public void setCustomer(IDto customer) {
		log.debug("firePropertyChange(\"customer\",{},{}", this.customer, (McustomerDto) customer);
		// Old must be captured before the field is overwritten. Otherwise listeners would receive
		// the new value as both old and new.
		McustomerDto old = this.customer;
		this.customer = (McustomerDto) customer;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Here customer is the method parameter, not the field. It is the same object the
				// field now holds, since the cast keeps identity.
				pcs.firePropertyChange("customer", old, customer);
				log.debug("firePropertyChange(\"customer\",{},{} - done ", old, customer);
			}
		};
		// When fireAsync is set the notice only goes onto the queue. Readers may then see the new
		// customer before any listener is told, and this method does not catch exceptions from
		// that later run.
		if (fireAsync) {
			queue.add(r);
		} else {
			// On the synchronous path a failing listener is logged and ignored, so the new value
			// stays set.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The DTO service is looked up by the name "customer". The cast is unchecked, so a service of
	 * another type registered under that key fails only when it is called.
	 */
	public void updateCustomer(IDto customer) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices.get("customer")).update((McustomerDto) customer);
		// The customer is reloaded after the update so that the held instance and listeners
		// reflect the stored state, not the object passed in.
		McustomerDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices.get("customer")).reload((McustomerDto) customer);
		// The field ends up holding the reloaded instance, not the argument. Edits made to the
		// argument after this call are not seen here.
		setCustomer(dto);
	}

	public void reloadCustomer(IDto customer) throws DtoServiceException {
		McustomerDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices.get("customer")).reload((McustomerDto) customer);
		setCustomer(dto);
	}
	
	/**
	 * Only the stored record is removed. The held customer field keeps pointing at the deleted DTO
	 * until setCustomer is called.
	 */
	public void deleteCustomer(IDto customer) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices.get("customer")).delete((McustomerDto) customer);
	}

	public IDto getCustomerprice() {
		return customerprice;
	}

	/**
	 * This has no null guard and needs a held customer price. The same applies to the customer and
	 * product setters below.
	 */
	public String getCustomerpriceId() {
		return customerprice.getId();
	}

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
		return 0;
	}

	public void setCustomerpriceQuantity(double quantity) {
		if (customerprice != null)
			customerprice.setQuantity(quantity);
		else
			log.debug("customerpriceService is null!");
	}

	public Date getCustomerpriceValid_from() {
		if (customerprice != null) {
			return customerprice.getValid_from();
		}
		return null;
	}

	public void setCustomerpriceValid_from(Date valid_from) {
		if (customerprice != null)
			customerprice.setValid_from(valid_from);
		else
			log.debug("customerpriceService is null!");
	}

	public Date getCustomerpriceValid_to() {
		if (customerprice != null) {
			return customerprice.getValid_to();
		}
		return null;
	}

	public void setCustomerpriceValid_to(Date valid_to) {
		if (customerprice != null)
			customerprice.setValid_to(valid_to);
		else
			log.debug("customerpriceService is null!");
	}

	/**
	 * The getter is boxed, but the fallback when no price is held is 0.0, not null.
	 */
	public Double getCustomerpricePrice() {
		if (customerprice != null) {
			return customerprice.getPrice();
		}
		return 0.0;
	}

	public void setCustomerpricePrice(Double price) {
		if (customerprice != null)
			customerprice.setPrice(price);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpriceTax() {
		if (customerprice != null) {
			return customerprice.getTax();
		}
		return Boolean.FALSE;
	}

	public void setCustomerpriceTax(boolean tax) {
		if (customerprice != null)
			customerprice.setTax(tax);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpriceCheck_dep() {
		if (customerprice != null) {
			return customerprice.getCheck_dep();
		}
		return Boolean.FALSE;
	}

	public void setCustomerpriceCheck_dep(boolean check_dep) {
		if (customerprice != null)
			customerprice.setCheck_dep(check_dep);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpricePromotion() {
		if (customerprice != null) {
			return customerprice.getPromotion();
		}
		return Boolean.FALSE;
	}

	public void setCustomerpricePromotion(boolean promotion) {
		if (customerprice != null)
			customerprice.setPromotion(promotion);
		else
			log.debug("customerpriceService is null!");
	}

	public int getCustomerpriceRebateControl() {
		if (customerprice != null) {
			return customerprice.getRebateControl();
		}
		return 0;
	}

	public void setCustomerpriceRebateControl(int rebateControl) {
		if (customerprice != null)
			customerprice.setRebateControl(rebateControl);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpriceExcluding() {
		if (customerprice != null) {
			return customerprice.getExcluding();
		}
		return Boolean.FALSE;
	}

	public void setCustomerpriceExcluding(boolean excluding) {
		if (customerprice != null)
			customerprice.setExcluding(excluding);
		else
			log.debug("customerpriceService is null!");
	}

	public String getCustomerpriceSource() {
		if (customerprice != null) {
			return customerprice.getSource();
		}
		return null;
	}

	public void setCustomerpriceSource(String source) {
		if (customerprice != null)
			customerprice.setSource(source);
		else
			log.debug("customerpriceService is null!");
	}

	/**
	 * This follows the same notice rules as setCustomer: the field is set first, old is captured
	 * before the overwrite, and listeners are told either queued or at once.
	 */
	public void setCustomerprice(IDto customerprice) {
		log.debug("firePropertyChange(\"customerprice\",{},{}", this.customerprice, (McustomerPriceDto) customerprice);
		McustomerPriceDto old = this.customerprice;
		this.customerprice = (McustomerPriceDto) customerprice;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("customerprice", old, customerprice);
				log.debug("firePropertyChange(\"customerprice\",{},{} - done ", old, customerprice);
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
	 * The update is followed by a reload, so the held price is the stored version after this
	 * returns.
	 */
	public void updateCustomerprice(IDto customerprice) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.McustomerPriceDto>) dtoServices.get("customerprice")).update((McustomerPriceDto) customerprice);
		McustomerPriceDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.McustomerPriceDto>) dtoServices.get("customerprice")).reload((McustomerPriceDto) customerprice);
		setCustomerprice(dto);
	}

	public void reloadCustomerprice(IDto customerprice) throws DtoServiceException {
		McustomerPriceDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.McustomerPriceDto>) dtoServices.get("customerprice")).reload((McustomerPriceDto) customerprice);
		setCustomerprice(dto);
	}
	
	/**
	 * This deletes the stored price only. The held customerprice field is left unchanged.
	 */
	public void deleteCustomerprice(IDto customerprice) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.McustomerPriceDto>) dtoServices.get("customerprice")).delete((McustomerPriceDto) customerprice);
	}

	public IDto getGroupprice() {
		return groupprice;
	}

	/**
	 * This has no null guard and needs a held group price, as does setGrouppriceProduct.
	 */
	public String getGrouppriceId() {
		return groupprice.getId();
	}

	public void setGrouppriceProduct(IDto product) {
		groupprice.setProduct((MproductDto) product);
	}

	public double getGrouppriceQuantity() {
		if (groupprice != null) {
			return groupprice.getQuantity();
		}
		return 0;
	}

	public void setGrouppriceQuantity(double quantity) {
		if (groupprice != null)
			groupprice.setQuantity(quantity);
		else
			log.debug("grouppriceService is null!");
	}

	public Date getGrouppriceValid_from() {
		if (groupprice != null) {
			return groupprice.getValid_from();
		}
		return null;
	}

	public void setGrouppriceValid_from(Date valid_from) {
		if (groupprice != null)
			groupprice.setValid_from(valid_from);
		else
			log.debug("grouppriceService is null!");
	}

	public Date getGrouppriceValid_to() {
		if (groupprice != null) {
			return groupprice.getValid_to();
		}
		return null;
	}

	public void setGrouppriceValid_to(Date valid_to) {
		if (groupprice != null)
			groupprice.setValid_to(valid_to);
		else
			log.debug("grouppriceService is null!");
	}

	public double getGrouppricePrice() {
		if (groupprice != null) {
			return groupprice.getPrice();
		}
		return 0;
	}

	public void setGrouppricePrice(double price) {
		if (groupprice != null)
			groupprice.setPrice(price);
		else
			log.debug("grouppriceService is null!");
	}

	public boolean getGrouppriceTax() {
		if (groupprice != null) {
			return groupprice.getTax();
		}
		return Boolean.FALSE;
	}

	public void setGrouppriceTax(boolean tax) {
		if (groupprice != null)
			groupprice.setTax(tax);
		else
			log.debug("grouppriceService is null!");
	}

	public boolean getGrouppriceCheck_dep() {
		if (groupprice != null) {
			return groupprice.getCheck_dep();
		}
		return Boolean.FALSE;
	}

	public void setGrouppriceCheck_dep(boolean check_dep) {
		if (groupprice != null)
			groupprice.setCheck_dep(check_dep);
		else
			log.debug("grouppriceService is null!");
	}

	public int getGrouppriceRebateControl() {
		if (groupprice != null) {
			return groupprice.getRebateControl();
		}
		return 0;
	}

	public void setGrouppriceRebateControl(int rebateControl) {
		if (groupprice != null)
			groupprice.setRebateControl(rebateControl);
		else
			log.debug("grouppriceService is null!");
	}

	/**
	 * This follows the same notice rules as setCustomer, using the "groupprice" property name.
	 */
	public void setGroupprice(IDto groupprice) {
		log.debug("firePropertyChange(\"groupprice\",{},{}", this.groupprice, (MgroupPriceDto) groupprice);
		MgroupPriceDto old = this.groupprice;
		this.groupprice = (MgroupPriceDto) groupprice;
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
	 * The update is followed by a reload, so the held group price is the stored version after this
	 * returns.
	 */
	public void updateGroupprice(IDto groupprice) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.MgroupPriceDto>) dtoServices.get("groupprice")).update((MgroupPriceDto) groupprice);
		MgroupPriceDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.MgroupPriceDto>) dtoServices.get("groupprice")).reload((MgroupPriceDto) groupprice);
		setGroupprice(dto);
	}

	public void reloadGroupprice(IDto groupprice) throws DtoServiceException {
		MgroupPriceDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.MgroupPriceDto>) dtoServices.get("groupprice")).reload((MgroupPriceDto) groupprice);
		setGroupprice(dto);
	}
	
	public void deleteGroupprice(IDto groupprice) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.MgroupPriceDto>) dtoServices.get("groupprice")).delete((MgroupPriceDto) groupprice);
	}

	public IDto getCashslipparked() {
		return cashslipparked;
	}

	/**
	 * This has no null guard and needs a held parked cash slip.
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
		if (cashslipparked != null)
			cashslipparked.setCurrentDay(currentDay);
		else
			log.debug("cashslipparkedService is null!");
	}

	/**
	 * Converts the slip's java.util.Date to a Joda DateTime. Joda treats a null source as the
	 * current instant, so a slip with no date reads as "now" rather than null.
	 */
	public DateTime getCashslipparkedNow() {
		if (cashslipparked != null) {
			return new DateTime(cashslipparked.getNow());
		}
		return null;
	}

	/**
	 * The argument must not be null even when a slip is held, because toDate() is called on it.
	 */
	public void setCashslipparkedNow(DateTime now) {
		if (cashslipparked != null)
			cashslipparked.setNow(now.toDate());
		else
			log.debug("cashslipparkedService is null!");
	}

	public String getCashslipparkedCashier() {
		if (cashslipparked != null) {
			return cashslipparked.getCashier();
		}
		return null;
	}

	public void setCashslipparkedCashier(String cashier) {
		if (cashslipparked != null)
			cashslipparked.setCashier(cashier);
		else
			log.debug("cashslipparkedService is null!");
	}

	/**
	 * Without a held slip this returns 0, not null, so an unset slip reads the same as a zero
	 * total.
	 */
	public Double getCashslipparkedTotal() {
		if (cashslipparked != null) {
			return cashslipparked.getTotal();
		}
		return 0d;
	}

	public void setCashslipparkedTotal(Double total) {
		if (cashslipparked != null)
			cashslipparked.setTotal(total);
		else
			log.debug("cashslipparkedService is null!");
	}

	public double getCashslipparkedWeight() {
		if (cashslipparked != null) {
			return cashslipparked.getWeight();
		}
		return 0.0;
	}

	public void setCashslipparkedWeight(double weight) {
		if (cashslipparked != null)
			cashslipparked.setWeight(weight);
		else
			log.debug("cashslipparkedService is null!");
	}

}
