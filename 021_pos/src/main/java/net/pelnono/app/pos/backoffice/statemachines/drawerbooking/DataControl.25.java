package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the three dtos the drawer booking state machine works on: a payment method, a currency and
 * a drawer sum. Each is exposed through per-field accessors. Replacing a whole dto fires a
 * property change named after its field, either at once or through the queue.
 */
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");
	
	/**
	 * Null until a setter or reload installs a dto. Only the scalar getters and setters check for
	 * that.
	 */
	private CashPaymentMethodDto cashpaymentmethoddto ;
	private CurrencyDto currencytbl ;
	private CashDrawerSumDto cashdrawersumdto ;

	
	/**************** CashPaymentMethodDto.abreviation ****************/

	public void setCashpaymentmethoddtoAbreviation(String abreviation) {
		// A scalar setter on an unset dto is dropped with just a debug line, so a value written
		// before the dto is set is lost.
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setAbreviation(abreviation);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.imageName ****************/

	public String getCashpaymentmethoddtoImageName() {
		// A scalar getter returns a default (null, 0, 0.0 or false) when no dto is set, so callers
		// cannot tell an unset dto from a stored default.
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getImageName();
		}
		return null;
	}

	public void setCashpaymentmethoddtoImageName(String imageName) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setImageName(imageName);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.ordering ****************/

	public int getCashpaymentmethoddtoOrdering() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getOrdering();
		}
		return 0;
	}

	public void setCashpaymentmethoddtoOrdering(int ordering) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setOrdering(ordering);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.lowerLimit ****************/

	public double getCashpaymentmethoddtoLowerLimit() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getLowerLimit();
		}
		return 0.0;
	}

	public void setCashpaymentmethoddtoLowerLimit(double lowerLimit) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setLowerLimit(lowerLimit);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.needsDrawer ****************/

	public boolean getCashpaymentmethoddtoNeedsDrawer() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getNeedsDrawer();
		}
		// Boolean.FALSE is unboxed to the primitive false here.
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoNeedsDrawer(boolean needsDrawer) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setNeedsDrawer(needsDrawer);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.openDrawer ****************/

	public boolean getCashpaymentmethoddtoOpenDrawer() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getOpenDrawer();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoOpenDrawer(boolean openDrawer) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setOpenDrawer(openDrawer);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.useCashRecycler ****************/

	public boolean getCashpaymentmethoddtoUseCashRecycler() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getUseCashRecycler();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoUseCashRecycler(boolean useCashRecycler) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setUseCashRecycler(useCashRecycler);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.paymentTerminal ****************/

	public boolean getCashpaymentmethoddtoPaymentTerminal() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getPaymentTerminal();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoPaymentTerminal(boolean paymentTerminal) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setPaymentTerminal(paymentTerminal);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.epayGiftcards ****************/

	public boolean getCashpaymentmethoddtoEpayGiftcards() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getEpayGiftcards();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoEpayGiftcards(boolean epayGiftcards) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setEpayGiftcards(epayGiftcards);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.customers ****************/

	public void addToCashpaymentmethoddtoCustomers(IDto customers) {
		// No null check here, unlike the scalar setters. Calling this before a payment method is
		// set throws NullPointerException, and an argument that is not an McustomerDto throws
		// ClassCastException.
		cashpaymentmethoddto.addToCustomers((McustomerDto) customers);
	}

	public void removeFromCashpaymentmethoddtoCustomers(IDto customers) {
		cashpaymentmethoddto.removeFromCustomers((McustomerDto) customers);
	}

	/**************** CashPaymentMethodDto.changeA ****************/

	public boolean getCashpaymentmethoddtoChangeA() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getChangeA();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoChangeA(boolean changeA) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setChangeA(changeA);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.closing_show ****************/

	public boolean getCashpaymentmethoddtoClosing_show() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getClosing_show();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoClosing_show(boolean closing_show) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setClosing_show(closing_show);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.closing_count ****************/

	public boolean getCashpaymentmethoddtoClosing_count() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getClosing_count();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoClosing_count(boolean closing_count) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setClosing_count(closing_count);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.inout_show ****************/

	public boolean getCashpaymentmethoddtoInout_show() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getInout_show();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoInout_show(boolean inout_show) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setInout_show(inout_show);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.inout_count ****************/

	public boolean getCashpaymentmethoddtoInout_count() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getInout_count();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoInout_count(boolean inout_count) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setInout_count(inout_count);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.bill ****************/

	public boolean getCashpaymentmethoddtoBill() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getBill();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoBill(boolean bill) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setBill(bill);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.forward ****************/

	public boolean getCashpaymentmethoddtoForward() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getForward();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoForward(boolean forward) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setForward(forward);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.deposit ****************/

	public boolean getCashpaymentmethoddtoDeposit() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDeposit();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoDeposit(boolean deposit) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDeposit(deposit);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.dsfinvPaymentType ****************/

	public DSFinV_PaymentTypes getCashpaymentmethoddtoDsfinvPaymentType() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDsfinvPaymentType();
		}
		return null;
	}

	public void setCashpaymentmethoddtoDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDsfinvPaymentType(dsfinvPaymentType);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.signaturePad ****************/

	public boolean getCashpaymentmethoddtoSignaturePad() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getSignaturePad();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoSignaturePad(boolean signaturePad) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setSignaturePad(signaturePad);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.billingMode ****************/

	public BillingMode getCashpaymentmethoddtoBillingMode() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getBillingMode();
		}
		return null;
	}

	public void setCashpaymentmethoddtoBillingMode(BillingMode billingMode) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setBillingMode(billingMode);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.geldKarte ****************/

	public boolean getCashpaymentmethoddtoGeldKarte() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getGeldKarte();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoGeldKarte(boolean geldKarte) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setGeldKarte(geldKarte);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.checkonline ****************/

	public boolean getCashpaymentmethoddtoCheckonline() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getCheckonline();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoCheckonline(boolean checkonline) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setCheckonline(checkonline);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.ptDecision ****************/

	public boolean getCashpaymentmethoddtoPtDecision() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getPtDecision();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoPtDecision(boolean ptDecision) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setPtDecision(ptDecision);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.usePin ****************/

	public boolean getCashpaymentmethoddtoUsePin() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getUsePin();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoUsePin(boolean usePin) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setUsePin(usePin);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.sums ****************/

	public void addToCashpaymentmethoddtoSums(IDto sums) {
		// Needs a payment method to be set, and the argument must be a CashDrawerSumDto, otherwise
		// this throws.
		cashpaymentmethoddto.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashpaymentmethoddtoSums(IDto sums) {
		cashpaymentmethoddto.removeFromSums((CashDrawerSumDto) sums);
	}

	/**************** CashPaymentMethodDto.suminout ****************/

	public void addToCashpaymentmethoddtoSuminout(IDto suminout) {
		// Needs a payment method to be set, and the argument must be a CashDrawerSumInOutDto,
		// otherwise this throws.
		cashpaymentmethoddto.addToSuminout((CashDrawerSumInOutDto) suminout);
	}

	public void removeFromCashpaymentmethoddtoSuminout(IDto suminout) {
		cashpaymentmethoddto.removeFromSuminout((CashDrawerSumInOutDto) suminout);
	}

	/**************** CashPaymentMethodDto.dkname ****************/

	public String getCashpaymentmethoddtoDkname() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDkname();
		}
		return null;
	}

	public void setCashpaymentmethoddtoDkname(String dkname) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDkname(dkname);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}


	/**************** CashPaymentMethodDto ****************/

	public void setCashpaymentmethoddto(IDto cashpaymentmethoddto) {
		// Unlike the currency, replacing the payment method never sends a state machine event,
		// only the property change.
		log.debug("firePropertyChange(\"cashpaymentmethoddto\",{},{}",
			this.cashpaymentmethoddto, (CashPaymentMethodDto) cashpaymentmethoddto);
		// old must be captured before the assignment below. Reading this.cashpaymentmethoddto
		// after it would report the new dto as both old and new.
		final CashPaymentMethodDto old = this.cashpaymentmethoddto;
		this.cashpaymentmethoddto = (CashPaymentMethodDto) cashpaymentmethoddto;
		Runnable r = new Runnable() {
			public void run() {
				// Here cashpaymentmethoddto is the parameter, so each notification reports the
				// value of its own call.
				pcs.firePropertyChange("cashpaymentmethoddto", old, cashpaymentmethoddto);
				log.debug("firePropertyChange(\"cashpaymentmethoddto\",{},{} - done ",
					old, cashpaymentmethoddto);
			}
		};
		// With fireAsync the change is only queued. The field is already updated, so readers can
		// see the new dto before any listener is told.
		if ( fireAsync ) {
			queue.add(r);
		}
		else {
			// Listener exceptions are logged and dropped. The field keeps the new value either
			// way, so a failing listener cannot undo the change.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	/******************* CashPaymentMethodDto *********************/
	
	public void updateCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>)dtoServices.get("cashpaymentmethoddto")).update((CashPaymentMethodDto) cashpaymentmethoddto);
		// After saving, the dto is read back and installed through the setter. The held copy and
		// the listeners then get the reloaded state rather than the argument passed in.
		CashPaymentMethodDto dto = ((IDTOService<CashPaymentMethodDto>)dtoServices.get("cashpaymentmethoddto")).reload((CashPaymentMethodDto) cashpaymentmethoddto);
		setCashpaymentmethoddto(dto);
	}
	
	/**
	 * Replaces the held dto with the reloaded one and notifies listeners, even if nothing changed.
	 */
	public void reloadCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		CashPaymentMethodDto dto = ((IDTOService<CashPaymentMethodDto>)dtoServices.get("cashpaymentmethoddto")).reload((CashPaymentMethodDto) cashpaymentmethoddto);
		setCashpaymentmethoddto(dto);
	}
	
	/**
	 * Only deletes through the service. The held dto stays in place and no change is fired.
	 */
	public void deleteCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>)dtoServices.get("cashpaymentmethoddto")).delete((CashPaymentMethodDto) cashpaymentmethoddto);
	}
	

	/**************** CurrencyTbl ****************/

	public IDto getCurrencytbl() {
		// Returns the held dto itself, so changes made through it bypass the property change.
		return currencytbl;
	}

	/**************** CurrencyTbl.id ****************/

	public String getCurrencytblId() {
		// Unlike getCurrencytblName, this throws NullPointerException when no currency is set.
		return currencytbl.getId();
	}

	/**************** CurrencyTbl.name ****************/

	public String getCurrencytblName() {
		if ( currencytbl != null) {
			return currencytbl.getName();
		}
		return null;
	}

	public void setCurrencytblName(String name) {
		if (currencytbl != null) {
			currencytbl.setName(name);
		} else {
			log.debug("currencytblService is null!");
		}
	}

	/**************** CurrencyTbl.symbol ****************/

	public String getCurrencytblSymbol() {
		if ( currencytbl != null) {
			return currencytbl.getSymbol();
		}
		return null;
	}

	public void setCurrencytblSymbol(String symbol) {
		if (currencytbl != null) {
			currencytbl.setSymbol(symbol);
		} else {
			log.debug("currencytblService is null!");
		}
	}

	/**************** CurrencyTbl.stores ****************/

	public void addToCurrencytblStores(IDto stores) {
		// Needs a currency to be set, and the argument must be an MstoreDto, otherwise this
		// throws.
		currencytbl.addToStores((MstoreDto) stores);
	}

	public void removeFromCurrencytblStores(IDto stores) {
		currencytbl.removeFromStores((MstoreDto) stores);
	}


	/**************** CurrencyTbl ****************/

	public void setCurrencytbl(IDto currencytbl) {
		// Raises onCurrencySelection only when a state machine is attached and the currency
		// actually changes: from null to a value, from a value to null, or to a dto that is not
		// equal to the held one. Setting null over null, or a dto equal to the held one, sends no
		// event.
		if( statemachine != null && 
				( this.currencytbl != null || currencytbl != null ) &&
				( this.currencytbl == null || ! this.currencytbl.equals( (CurrencyDto) currencytbl)
					)
		  ) {
			// The event is raised before the new value is stored, so this.currencytbl still holds
			// the previous currency when processEvent is called.
			statemachine.processEvent(statemachine, 
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onCurrencySelection"));
		}
		// This log line runs whether or not the event above was raised.
		log.debug("firePropertyChange(\"currencytbl\",{},{}",
			this.currencytbl, (CurrencyDto) currencytbl);
		final CurrencyDto old = this.currencytbl;
		this.currencytbl = (CurrencyDto) currencytbl;
		Runnable r = new Runnable() {
			public void run() {
				// Here currencytbl is the method parameter, not the field. The notification
				// carries the value passed to this call, even if the field has been set again
				// before a queued runnable runs.
				pcs.firePropertyChange("currencytbl", old, currencytbl);
				log.debug("firePropertyChange(\"currencytbl\",{},{} - done ",
					old, currencytbl);
			}
		};
		if ( fireAsync ) {
			queue.add(r);
		}
		else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	/******************* CurrencyTbl *********************/
	
	public void updateCurrencytbl(IDto currencytbl) throws DtoServiceException {
		((IDTOService<CurrencyDto>)dtoServices.get("currencytbl")).update((CurrencyDto) currencytbl);
		// This goes through setCurrencytbl, so a reloaded currency that is not equal to the held
		// one also raises onCurrencySelection.
		CurrencyDto dto = ((IDTOService<CurrencyDto>)dtoServices.get("currencytbl")).reload((CurrencyDto) currencytbl);
		setCurrencytbl(dto);
	}
	
	/**
	 * Goes through setCurrencytbl, so the selection event follows the same equality rule as a
	 * direct set.
	 */
	public void reloadCurrencytbl(IDto currencytbl) throws DtoServiceException {
		CurrencyDto dto = ((IDTOService<CurrencyDto>)dtoServices.get("currencytbl")).reload((CurrencyDto) currencytbl);
		setCurrencytbl(dto);
	}
	
	/**
	 * Only deletes through the service. The held currency is kept, and neither an event nor a
	 * property change is raised.
	 */
	public void deleteCurrencytbl(IDto currencytbl) throws DtoServiceException {
		((IDTOService<CurrencyDto>)dtoServices.get("currencytbl")).delete((CurrencyDto) currencytbl);
	}
	

	/**************** CashDrawerSumDto ****************/

	public IDto getCashdrawersumdto() {
		// Returns the held dto itself. Changes made through it fire no property change.
		return cashdrawersumdto;
	}

	/**************** CashDrawerSumDto.id ****************/

	public String getCashdrawersumdtoId() {
		// Throws NullPointerException when no drawer sum is set. Check getCashdrawersumdto first.
		return cashdrawersumdto.getId();
	}

	/**************** CashDrawerSumDto.drawer ****************/

	public void setCashdrawersumdtoDrawer(IDto drawer) {
		// Needs a drawer sum to be set. The argument must be a CashDrawerCurrencyDto.
		cashdrawersumdto.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	/**************** CashDrawerSumDto.method ****************/

	public void setCashdrawersumdtoMethod(IDto method) {
		// Needs a drawer sum to be set. The argument must be a CashPaymentMethodDto. This does not
		// change the payment method held by this class.
		cashdrawersumdto.setMethod((CashPaymentMethodDto) method);
	}

	/**************** CashDrawerSumDto.name ****************/

	public String getCashdrawersumdtoName() {
		if ( cashdrawersumdto != null) {
			return cashdrawersumdto.getName();
		}
		return null;
	}

	public void setCashdrawersumdtoName(String name) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setName(name);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	/**************** CashDrawerSumDto.ordering ****************/

	public int getCashdrawersumdtoOrdering() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getOrdering();
		}
		return 0;
	}

	public void setCashdrawersumdtoOrdering(int ordering) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setOrdering(ordering);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	/**************** CashDrawerSumDto.amount ****************/

	public Double getCashdrawersumdtoAmount() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getAmount();
		}
		// The 0.0 for an unset dto is boxed to a Double. When a dto is set, its own value is
		// passed through as it is.
		return 0.0;
	}

	public void setCashdrawersumdtoAmount(Double amount) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setAmount(amount);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	/**************** CashDrawerSumDto.payments ****************/

	public void addToCashdrawersumdtoPayments(IDto payments) {
		// Needs a drawer sum to be set, and the argument must be a CashPaymentDto.
		cashdrawersumdto.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashdrawersumdtoPayments(IDto payments) {
		cashdrawersumdto.removeFromPayments((CashPaymentDto) payments);
	}

	/**************** CashDrawerSumDto.locked ****************/

	public boolean getCashdrawersumdtoLocked() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getLocked();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersumdtoLocked(boolean locked) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setLocked(locked);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	/**************** CashDrawerSumDto.difference ****************/

	public void setCashdrawersumdtoDifference(IDto difference) {
		// Needs a drawer sum to be set, and the argument must be a CashPaymentDto.
		cashdrawersumdto.setDifference((CashPaymentDto) difference);
	}


	/**************** CashDrawerSumDto ****************/

	public void setCashdrawersumdto(IDto cashdrawersumdto) {
		// Unlike the currency, replacing the drawer sum never sends a state machine event, only
		// the property change.
		log.debug("firePropertyChange(\"cashdrawersumdto\",{},{}",
			this.cashdrawersumdto, (CashDrawerSumDto) cashdrawersumdto);
		final CashDrawerSumDto old = this.cashdrawersumdto;
		this.cashdrawersumdto = (CashDrawerSumDto) cashdrawersumdto;
		Runnable r = new Runnable() {
			public void run() {
				// Here cashdrawersumdto is the parameter, so each notification reports the value
				// of its own call.
				pcs.firePropertyChange("cashdrawersumdto", old, cashdrawersumdto);
				log.debug("firePropertyChange(\"cashdrawersumdto\",{},{} - done ",
					old, cashdrawersumdto);
			}
		};
		if ( fireAsync ) {
			queue.add(r);
		}
		else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}

}
