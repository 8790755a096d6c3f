package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the three DTOs that the drawer state machine reads and edits, and exposes each DTO
 * attribute as a flat get/set pair. Any of the fields may be null. The attribute accessors allow
 * for that; the Id getters and the relation add/remove methods do not.
 */
public class DrawerDataControl extends AbstractDataProvider {
	
	// logger
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.drawer.statemachines.relatedrawer.DrawerDataControl");
	
	
	// data objects --> cluster
    private CashPaymentMethodDto cashpaymentmethod;
    /**
     * Replaced only through setCashdrawerchk and its update and reload methods, each of which
     * fires a "cashdrawerchk" change event.
     */
    private CashDrawerDto cashdrawerchk;
    /**
     * The mystore attribute setters below change the held object in place and fire no property
     * change.
     */
    private MstoreDto mystore;
	
    // ************************************************************************************
    // ************* accessors for data attributes, relations & features	*************
    // ************************************************************************************
    
    //cashpaymentmethod
    
    
    public void setCashpaymentmethodNeedsDrawer(boolean needsDrawer) {

		// Writes change the held DTO in memory only; nothing is sent to the DTO service here.
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setNeedsDrawer(needsDrawer);
		} else {
			// With no DTO held, the value is discarded rather than remembered, so setting the DTO
			// afterwards will not apply it. Every attribute setter in this class follows this
			// rule.
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    

    
    
    /**
     * An absent DTO reads as false, so callers cannot tell "no payment method" from "flag off".
     * All boolean getters below behave the same way.
     */
    public boolean getCashpaymentmethodOpenDrawer() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getOpenDrawer();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodOpenDrawer(boolean openDrawer) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setOpenDrawer(openDrawer);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodUseCashRecycler() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getUseCashRecycler();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodUseCashRecycler(boolean useCashRecycler) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setUseCashRecycler(useCashRecycler);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodPaymentTerminal() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getPaymentTerminal();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodPaymentTerminal(boolean paymentTerminal) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setPaymentTerminal(paymentTerminal);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodEpayGiftcards() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getEpayGiftcards();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodEpayGiftcards(boolean epayGiftcards) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setEpayGiftcards(epayGiftcards);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodChangeA() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getChangeA();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodChangeA(boolean changeA) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setChangeA(changeA);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodClosing_show() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getClosing_show();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodClosing_show(boolean closing_show) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setClosing_show(closing_show);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodClosing_count() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getClosing_count();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodClosing_count(boolean closing_count) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setClosing_count(closing_count);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodInout_show() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getInout_show();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodInout_show(boolean inout_show) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setInout_show(inout_show);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodInout_count() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getInout_count();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodInout_count(boolean inout_count) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setInout_count(inout_count);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodBill() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getBill();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodBill(boolean bill) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setBill(bill);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodForward() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getForward();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodForward(boolean forward) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setForward(forward);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodDeposit() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDeposit();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodDeposit(boolean deposit) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDeposit(deposit);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public DSFinV_PaymentTypes getCashpaymentmethodDsfinvPaymentType() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDsfinvPaymentType();
		}

		// Enum and String getters return null when no DTO is held.
		return null;
	}
    
    public void setCashpaymentmethodDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDsfinvPaymentType(dsfinvPaymentType);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodSignaturePad() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getSignaturePad();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodSignaturePad(boolean signaturePad) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setSignaturePad(signaturePad);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public BillingMode getCashpaymentmethodBillingMode() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getBillingMode();
		}

		return null;
	}
    
    public void setCashpaymentmethodBillingMode(BillingMode billingMode) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setBillingMode(billingMode);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodGeldKarte() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getGeldKarte();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodGeldKarte(boolean geldKarte) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setGeldKarte(geldKarte);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodCheckonline() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getCheckonline();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodCheckonline(boolean checkonline) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setCheckonline(checkonline);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodPtDecision() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getPtDecision();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodPtDecision(boolean ptDecision) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setPtDecision(ptDecision);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public boolean getCashpaymentmethodUsePin() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getUsePin();
		}

		return Boolean.FALSE;
	}
    
    public void setCashpaymentmethodUsePin(boolean usePin) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setUsePin(usePin);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}
    
    
    public String getCashpaymentmethodDkname() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDkname();
		}

		return null;
	}
    
    public void setCashpaymentmethodDkname(String dkname) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDkname(dkname);
		} else {
			log.debug("cashpaymentmethodService is null!");	
		}

	}

	
	/** change setter */
	public void setCashpaymentmethod(IDto cashpaymentmethod) {
		// The cast in this log call runs before the event is fired. An argument that is not a
		// CashPaymentMethodDto therefore throws ClassCastException and leaves the field unchanged.
		// A null argument is allowed and clears the field.
		log.debug("firePropertyChange(\"cashpaymentmethod\",{},{}",
				this.cashpaymentmethod, (CashPaymentMethodDto) cashpaymentmethod);
		// Java evaluates arguments left to right, so the old value is read before the assignment
		// in the third argument replaces it, and listeners receive (old, new). Moving the
		// assignment out before this call would make both arguments the new value.
		pcs.firePropertyChange("cashpaymentmethod", this.cashpaymentmethod,
				this.cashpaymentmethod = (CashPaymentMethodDto) cashpaymentmethod);
	}/** update method */
	/**
	 * Precondition: dtoServices must hold an IDTOService under "cashpaymentmethod". A missing
	 * entry throws NullPointerException before anything is stored. After the update, the instance
	 * returned by reload becomes the held DTO rather than the caller's argument.
	 */
	public void updateCashpaymentmethod(IDto cashpaymentmethod) {
		((IDTOService) dtoServices.get("cashpaymentmethod"))
				.update((CashPaymentMethodDto) cashpaymentmethod);
		// If update throws, the reload and the change event are skipped and the held DTO stays as
		// it was.
		CashPaymentMethodDto dto = (CashPaymentMethodDto)  ((IDTOService) dtoServices
						.get("cashpaymentmethod"))
						.reload((CashPaymentMethodDto) cashpaymentmethod);
		setCashpaymentmethod(dto);
	}
	/** reload method */
	public void reloadCashpaymentmethod(IDto cashpaymentmethod) {
		// Installs the reloaded instance through setCashpaymentmethod, so listeners are notified
		// as for any other replacement.
		CashPaymentMethodDto dto = (CashPaymentMethodDto)  ((IDTOService) dtoServices
				.get("cashpaymentmethod"))
				.reload((CashPaymentMethodDto) cashpaymentmethod);
		setCashpaymentmethod(dto);
	}
	/** delete method */
	public void deleteCashpaymentmethod(IDto cashpaymentmethod) {
		((IDTOService) dtoServices.get("cashpaymentmethod"))
				.delete((CashPaymentMethodDto) cashpaymentmethod);
	}

	/* relation: payments */
	public void addToCashpaymentmethodPayments(final IDto payments) {
		// Precondition: a payment method must be held. Unlike the attribute setters, this throws
		// NullPointerException when it is null. The argument must be a CashPaymentDto or the cast
		// throws. The remove method and the drawer relation methods below share both rules.
		this.cashpaymentmethod.addToPayments((CashPaymentDto) payments);
	}

	/* relation: payments */
	public void removeFromCashpaymentmethodPayments(final IDto payments) {
		this.cashpaymentmethod
				.removeFromPayments((CashPaymentDto) payments);
	}

	//cashdrawerchk
	/** getter */
	public IDto getCashdrawerchk() {
		return cashdrawerchk;
	}
	 /** getter */
	public String getCashdrawerchkId() {
				
		// Precondition: cashdrawerchk must be set. This getter has no null guard and throws
		// NullPointerException otherwise. getMystoreId has the same requirement.
		return  ((CashDrawerDto) cashdrawerchk)
				.getId(); 
	}
	/** getter */
	public String getCashdrawerchkDrawerNumber() {

		if (cashdrawerchk != null) {
			return cashdrawerchk.getDrawerNumber();
		}

		return null;
	}
    
    public void setCashdrawerchkDrawerNumber(String drawerNumber) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    public String getCashdrawerchkDrawerDescription() {

		if (cashdrawerchk != null) {
			return cashdrawerchk.getDrawerDescription();
		}

		return null;
	}
    
    public void setCashdrawerchkDrawerDescription(String drawerDescription) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    public String getCashdrawerchkBarcode() {

		if (cashdrawerchk != null) {
			return cashdrawerchk.getBarcode();
		}

		return null;
	}
    
    public void setCashdrawerchkBarcode(String barcode) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setBarcode(barcode);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    
	/** change setter */
	public void setCashdrawerchk(IDto cashdrawerchk) {
		// Same ordering rules as setCashpaymentmethod: the cast fails before any event, and the
		// old value is captured before the assignment.
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}",
				this.cashdrawerchk, (CashDrawerDto) cashdrawerchk);
		pcs.firePropertyChange("cashdrawerchk", this.cashdrawerchk,
				this.cashdrawerchk = (CashDrawerDto) cashdrawerchk);
	}/** update method */
	/**
	 * Update, then reload, through the "cashdrawerchk" service. The reloaded instance becomes the
	 * held drawer and fires a change event. A missing service entry throws NullPointerException
	 * before any state changes.
	 */
	public void updateCashdrawerchk(IDto cashdrawerchk) {
		((IDTOService) dtoServices.get("cashdrawerchk"))
				.update((CashDrawerDto) cashdrawerchk);
		CashDrawerDto dto = (CashDrawerDto)  ((IDTOService) dtoServices
						.get("cashdrawerchk"))
						.reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}
	/** reload method */
	public void reloadCashdrawerchk(IDto cashdrawerchk) {
		CashDrawerDto dto = (CashDrawerDto)  ((IDTOService) dtoServices
				.get("cashdrawerchk"))
				.reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}
	/** delete method */
	public void deleteCashdrawerchk(IDto cashdrawerchk) {
		((IDTOService) dtoServices.get("cashdrawerchk"))
				.delete((CashDrawerDto) cashdrawerchk);
	}
	
	/* relation: store */
	/** setter */

	public void setCashdrawerchkStore(IDto store) {
		// Requires a held drawer. The argument is cast to MstoreDto, and the casheer argument
		// below to CashierDto, so passing the wrong IDto type throws ClassCastException.
		this.cashdrawerchk.setStore((MstoreDto) store);
	}
	
	public void setCashdrawerchkCasheer(IDto casheer) {
		this.cashdrawerchk.setCasheer((CashierDto) casheer);
	}
	
	public String getCashdrawerchkCurrentRegister() {

		if (cashdrawerchk != null) {
			return cashdrawerchk.getCurrentRegister();
		}

		return null;
	}
    
    public void setCashdrawerchkCurrentRegister(String currentRegister) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    public Date getCashdrawerchkCurrentBusinessDay() {

		if (cashdrawerchk != null) {
			return cashdrawerchk.getCurrentBusinessDay();
		}

		return null;
	}
    
    public void setCashdrawerchkCurrentBusinessDay(Date currentBusinessDay) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    /**
     * Same false default as the payment-method flags, so a drawer whose safe flag is off looks the
     * same as no drawer at all.
     */
    public boolean getCashdrawerchkSafe() {

		if (cashdrawerchk != null) {
			return cashdrawerchk.getSafe();
		}

		return Boolean.FALSE;
	}
    
    public void setCashdrawerchkSafe(boolean safe) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setSafe(safe);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    public boolean getCashdrawerchkUnrelatable() {

		if (cashdrawerchk != null) {
			return cashdrawerchk.getUnrelatable();
		}

		return Boolean.FALSE;
	}
    
    public void setCashdrawerchkUnrelatable(boolean unrelatable) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    public boolean getCashdrawerchkAutoAdaptionDay() {

		if (cashdrawerchk != null) {
			return cashdrawerchk.getAutoAdaptionDay();
		}

		return Boolean.FALSE;
	}
    
    public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    public boolean getCashdrawerchkDeviationInClose() {

		if (cashdrawerchk != null) {
			return cashdrawerchk.getDeviationInClose();
		}

		return Boolean.FALSE;
	}
    
    public void setCashdrawerchkDeviationInClose(boolean deviationInClose) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}

	/* relation: days */
	public void addToCashdrawerchkDays(final IDto days) {
		// Relation edits change the held drawer's collections in memory only; nothing is sent to
		// the service here.
		this.cashdrawerchk.addToDays((CashDrawerDayDto) days);
	}

	/* relation: days */
	public void removeFromCashdrawerchkDays(final IDto days) {
		this.cashdrawerchk
				.removeFromDays((CashDrawerDayDto) days);
	}

	/* relation: registers */
	public void addToCashdrawerchkRegisters(final IDto registers) {
		this.cashdrawerchk
				.addToRegisters((CashRegisterDrawersDto) registers);
	}

	/* relation: registers */
	public void removeFromCashdrawerchkRegisters(final IDto registers) {
		this.cashdrawerchk
				.removeFromRegisters((CashRegisterDrawersDto) registers);
	}

	/* relation: owners */
	public void addToCashdrawerchkOwners(final IDto owners) {
		this.cashdrawerchk.addToOwners((CashierDto) owners);
	}

	/* relation: owners */
	public void removeFromCashdrawerchkOwners(final IDto owners) {
		this.cashdrawerchk
				.removeFromOwners((CashierDto) owners);
	}

	
	/** getter */
	public String getCashdrawerchkDkname() {

		if (cashdrawerchk != null) {
			return cashdrawerchk.getDkname();
		}

		return null;
	}
    
    public void setCashdrawerchkDkname(String dkname) {

		if (cashdrawerchk != null) {
			cashdrawerchk.setDkname(dkname);
		} else {
			log.debug("cashdrawerchkService is null!");	
		}

	}
    
    
    
    //mystore
    /** getter */
	public IDto getMystore() {
		return mystore;
	}
	 /** getter */
	public String getMystoreId() {
				
		return  ((MstoreDto) mystore)
				.getId(); 
	}
	/** getter */
	public int getMystoreStore_number() {

		// store_number reads 0 when no store is held, so a real store number of 0 cannot be told
		// apart from a missing store.
		if (mystore != null) {
			return mystore.getStore_number();
		}

		return 0;
	}
    
    public void setMystoreStore_number(int store_number) {

		if (mystore != null) {
			mystore.setStore_number(store_number);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_type() {

		if (mystore != null) {
			return mystore.getStore_type();
		}

		return null;
	}
    
    public void setMystoreStore_type(String store_type) {

		if (mystore != null) {
			mystore.setStore_type(store_type);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_name() {

		if (mystore != null) {
			return mystore.getStore_name();
		}

		return null;
	}
    
    public void setMystoreStore_name(String store_name) {

		if (mystore != null) {
			mystore.setStore_name(store_name);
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
    
    
    public String getMystoreStore_phone() {

		if (mystore != null) {
			return mystore.getStore_phone();
		}

		return null;
	}
    
    public void setMystoreStore_phone(String store_phone) {

		if (mystore != null) {
			mystore.setStore_phone(store_phone);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_fax() {

		if (mystore != null) {
			return mystore.getStore_fax();
		}

		return null;
	}
    
    public void setMystoreStore_fax(String store_fax) {

		if (mystore != null) {
			mystore.setStore_fax(store_fax);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_mail() {

		if (mystore != null) {
			return mystore.getStore_mail();
		}

		return null;
	}
    
    public void setMystoreStore_mail(String store_mail) {

		if (mystore != null) {
			mystore.setStore_mail(store_mail);
		} else {
			log.debug("mystoreService is null!");	
		}

	}
    
    
    public String getMystoreStore_url() {

		if (mystore != null) {
			return mystore.getStore_url();
		}

		return null;
	}
    
}
