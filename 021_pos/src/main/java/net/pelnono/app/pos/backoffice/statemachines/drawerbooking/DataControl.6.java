package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the DTOs the drawer booking state machine works on and exposes their fields one by one.
 * Field getters return 0, 0. or null while the DTO is unset, and field setters then only log and
 * drop the value.
 */
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	private CashSlipTaxDto cashsliptax;

	/**
	 * The three CashPaymentDto fields are independent. Each has its own service key and property
	 * name, and only cashpayment drives the state machine.
	 */
	private CashPaymentDto cashpayment;

	private CashPaymentDto cashpaymentdto;

	private CashPaymentDto cashpaymentsafedto;

	private CashPositionDto cashposition;

	// ------------------------------------------------------------
	// cash slip tax
	// ------------------------------------------------------------

	public void setCashsliptaxSalestax(IDto param) {
		this.cashsliptax.setSalestax((SalesTaxDto) param);
	}

	/**
	 * A missing tax record and a stored zero both come back as 0., so callers cannot tell them
	 * apart.
	 */
	public Double getCashsliptaxTax() {
		if (cashsliptax != null) {
			return cashsliptax.getTax();
		} else {
			return 0.;
		}
	}

	public void setCashsliptaxTax(Double tax) {
		if (cashsliptax != null) {
			cashsliptax.setTax(tax);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	public Double getCashsliptaxAmount() {
		if (cashsliptax != null) {
			return cashsliptax.getAmount();
		} else {
			return 0.;
		}
	}

	public void setCashsliptaxAmount(Double amount) {
		if (cashsliptax != null) {
			cashsliptax.setAmount(amount);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	public Double getCashsliptaxRebatebase() {
		if (cashsliptax != null) {
			return cashsliptax.getRebatebase();
		} else {
			return 0.;
		}
	}

	public void setCashsliptaxRebatebase(Double rebatebase) {
		if (cashsliptax != null) {
			cashsliptax.setRebatebase(rebatebase);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	public Double getCashsliptaxCalcTax() {
		if (cashsliptax != null) {
			return cashsliptax.getCalcTax();
		} else {
			return 0.;
		}
	}

	public void setCashsliptaxCalcTax(Double calcTax) {
		if (cashsliptax != null) {
			cashsliptax.setCalcTax(calcTax);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	public void setCashsliptax(IDto dto) {
		// The cast in this log call runs before the field is touched. A DTO of the wrong type
		// throws here and leaves the old value in place.
		log.debug("firePropertyChange(\"cashsliptax\",{},{}", this.cashsliptax, (CashSlipTaxDto) dto);
		final CashSlipTaxDto old = this.cashsliptax;
		this.cashsliptax = (CashSlipTaxDto) dto;
		// The notification reuses the uncast dto, so listeners get the same object that was
		// stored.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashsliptax", old, dto);
				log.debug("firePropertyChange(\"cashsliptax\",{},{} - done ", old, dto);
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
	 * If update throws, no reload happens and the held DTO stays unchanged.
	 */
	public void updateCashsliptax(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashsliptax")).update((CashSlipTaxDto) param);
		// Reloading after the update means the held DTO reflects what the service stored, not the
		// caller's copy. Setting it also notifies listeners.
		CashSlipTaxDto dto = (CashSlipTaxDto) ((IDTOService) this.dtoServices.get("cashsliptax")).reload((CashSlipTaxDto) param);
		this.setCashsliptax(dto);
	}

	public void reloadCashsliptax(IDto param) throws DtoServiceException {
		CashSlipTaxDto dto = (CashSlipTaxDto) ((IDTOService) this.dtoServices.get("cashsliptax")).reload((CashSlipTaxDto) param);
		this.setCashsliptax(dto);
	}

	/**
	 * Deleting does not clear the held DTO or fire a change. The field keeps pointing at the
	 * deleted record until it is set again.
	 */
	public void deleteCashsliptax(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashsliptax")).delete((CashSlipTaxDto) param);
	}

	// ------------------------------------------------------------
	// cash payment
	// ------------------------------------------------------------

	public IDto getCashpayment() {
		return cashpayment;
	}

	/**
	 * A payment must be set before calling this; there is no fallback like the field getters have.
	 */
	public String getCashpaymentId() {
		return this.cashpayment.getId();
	}

	public DateTime getCashpaymentNow() {
		if (cashpayment != null) {
			// A null date from the DTO becomes the current instant in Joda, not null. Only a
			// missing DTO yields null.
			return new DateTime(cashpayment.getNow());
		} else {
			return null;
		}
	}

	/**
	 * now must not be null, because toDate is called on it whenever a payment is held.
	 */
	public void setCashpaymentNow(DateTime now) {
		if (cashpayment != null) {
			cashpayment.setNow(now.toDate());
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public Double getCashpaymentAmount() {
		if (cashpayment != null) {
			return cashpayment.getAmount();
		} else {
			return 0.;
		}
	}

	public void setCashpaymentAmount(Double amount) {
		if (cashpayment != null) {
			cashpayment.setAmount(amount);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public String getCashpaymentReceipt() {
		if (cashpayment != null) {
			return cashpayment.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpaymentReceipt(String receipt) {
		if (cashpayment != null) {
			cashpayment.setReceipt(receipt);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * The int return means an absent payment reads as card type 0.
	 */
	public int getCashpaymentCardTypeID() {
		if (cashpayment != null) {
			return cashpayment.getCardTypeID();
		} else {
			return 0;
		}
	}

	public void setCashpaymentCardTypeID(int cardTypeID) {
		if (cashpayment != null) {
			cashpayment.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public String getCashpaymentRegisterdrawer() {
		if (cashpayment != null) {
			return cashpayment.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpaymentRegisterdrawer(String registerdrawer) {
		if (cashpayment != null) {
			cashpayment.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * A payment must be set before calling this. Unlike the plain field setters, the reference
	 * setters do not log and skip.
	 */
	public void setCashpaymentSlip(IDto param) {
		this.cashpayment.setSlip((CashSlipDto) param);
	}

	public void setCashpaymentMethodOfPayment(IDto param) {
		this.cashpayment.setMethodOfPayment((CashPaymentMethodDto) param);
	}

	public void setCashpaymentDrawer(IDto param) {
		this.cashpayment.setDrawer((CashRegisterDrawersDto) param);
	}

	public void setCashpaymentCurency(IDto param) {
		this.cashpayment.setCurency((CurrencyDto) param);
	}

	public String getCashpaymentSignatureBitmap() {
		if (cashpayment != null) {
			return cashpayment.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaymentSignatureBitmap(String signatureBitmap) {
		if (cashpayment != null) {
			cashpayment.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public void setCashpaymentClose(IDto param) {
		this.cashpayment.setClose((CashDrawerSumDto) param);
	}

	/**
	 * Adds one drawer sum to the held payment's closecount collection; removeFrom takes it out
	 * again.
	 */
	public void addToCashpaymentClosecount(IDto param) {
		this.cashpayment.addToClosecount((CashDrawerSumDto) param);
	}

	public void removeFromCashpaymentClosecount(IDto param) {
		this.cashpayment.removeFromClosecount((CashDrawerSumDto) param);
	}

	/**
	 * The selection trigger is sent only when a state machine is attached and the payment really
	 * changes. Examples: null to null sends nothing, null to a DTO sends it, and a DTO to an equal
	 * DTO sends nothing.
	 */
	public void setCashpayment(IDto dto) {
		// This check must run before the field is overwritten, because it compares against the
		// current payment.
		if (this.statemachine != null
				&& ((this.cashpayment != null || (CashPaymentDto) dto != null) && (this.cashpayment == null
						|| this.cashpayment.equals((CashPaymentDto) dto) == false))) {
			// The event is processed before the new value is stored and before the property change
			// fires. Anything it reads from this provider still sees the old payment.
			this.statemachine.processEvent(this.statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onPaymentSelection"));
		}
		log.debug("firePropertyChange(\"cashpayment\",{},{}", this.cashpayment, (CashPaymentDto) dto);
		// The old value is captured here so that a queued notification still reports the pair from
		// this call, even if later calls replace the field first.
		final CashPaymentDto old = this.cashpayment;
		this.cashpayment = (CashPaymentDto) dto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashpayment", old, dto);
				log.debug("firePropertyChange(\"cashpayment\",{},{} - done ", old, dto);
			}
		};
		// With fireAsync the field is already updated but listeners hear of it only when the queue
		// runs. Code that reads the field right after this call sees the new DTO before any
		// listener has reacted.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A failing listener is logged and ignored, so the assignment above stands and the
			// caller sees no exception.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Unlike the other update methods, this one goes through setCashpayment, so a changed payment
	 * also sends onPaymentSelection to the state machine.
	 */
	public void updateCashpayment(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashpayment")).update((CashPaymentDto) param);
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) this.dtoServices.get("cashpayment")).reload((CashPaymentDto) param);
		this.setCashpayment(dto);
	}

	public void reloadCashpayment(IDto param) throws DtoServiceException {
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) this.dtoServices.get("cashpayment")).reload((CashPaymentDto) param);
		// Reloading a payment that differs from the held one counts as a new selection and sends
		// the trigger.
		this.setCashpayment(dto);
	}

	public void deleteCashpayment(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashpayment")).delete((CashPaymentDto) param);
	}

	// ------------------------------------------------------------
	// cash payment dto
	// ------------------------------------------------------------

	public IDto getCashpaymentdto() {
		return cashpaymentdto;
	}

	public String getCashpaymentdtoId() {
		return this.cashpaymentdto.getId();
	}

	public DateTime getCashpaymentdtoNow() {
		if (cashpaymentdto != null) {
			return new DateTime(cashpaymentdto.getNow());
		} else {
			return null;
		}
	}

	public void setCashpaymentdtoNow(DateTime now) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setNow(now.toDate());
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	public Double getCashpaymentdtoAmount() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getAmount();
		} else {
			return 0.;
		}
	}

	public void setCashpaymentdtoAmount(Double amount) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setAmount(amount);
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	public String getCashpaymentdtoReceipt() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpaymentdtoReceipt(String receipt) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setReceipt(receipt);
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	public int getCashpaymentdtoCardTypeID() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getCardTypeID();
		} else {
			return 0;
		}
	}

	public void setCashpaymentdtoCardTypeID(int cardTypeID) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	public String getCashpaymentdtoRegisterdrawer() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpaymentdtoRegisterdrawer(String registerdrawer) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	public void setCashpaymentdtoSlip(IDto param) {
		this.cashpaymentdto.setSlip((CashSlipDto) param);
	}

	public void setCashpaymentdtoMethodOfPayment(IDto param) {
		this.cashpaymentdto.setMethodOfPayment((CashPaymentMethodDto) param);
	}

	public void setCashpaymentdtoDrawer(IDto param) {
		this.cashpaymentdto.setDrawer((CashRegisterDrawersDto) param);
	}

	public void setCashpaymentdtoCurency(IDto param) {
		this.cashpaymentdto.setCurency((CurrencyDto) param);
	}

	public String getCashpaymentdtoSignatureBitmap() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaymentdtoSignatureBitmap(String signatureBitmap) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	public void setCashpaymentdtoClose(IDto param) {
		this.cashpaymentdto.setClose((CashDrawerSumDto) param);
	}

	public void addToCashpaymentdtoClosecount(IDto param) {
		this.cashpaymentdto.addToClosecount((CashDrawerSumDto) param);
	}

	public void removeFromCashpaymentdtoClosecount(IDto param) {
		this.cashpaymentdto.removeFromClosecount((CashDrawerSumDto) param);
	}

	/**
	 * Unlike setCashpayment, this setter sends no state machine event; it only notifies listeners.
	 */
	public void setCashpaymentdto(IDto dto) {
		log.debug("firePropertyChange(\"cashpaymentdto\",{},{}", this.cashpaymentdto, (CashPaymentDto) dto);
		final CashPaymentDto old = this.cashpaymentdto;
		this.cashpaymentdto = (CashPaymentDto) dto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashpaymentdto", old, dto);
				log.debug("firePropertyChange(\"cashpaymentdto\",{},{} - done ", old, dto);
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

	public void updateCashpaymentdto(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashpaymentdto")).update((CashPaymentDto) param);
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) this.dtoServices.get("cashpaymentdto")).reload((CashPaymentDto) param);
		this.setCashpaymentdto(dto);
	}

	public void reloadCashpaymentdto(IDto param) throws DtoServiceException {
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) this.dtoServices.get("cashpaymentdto")).reload((CashPaymentDto) param);
		this.setCashpaymentdto(dto);
	}

	public void deleteCashpaymentdto(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashpaymentdto")).delete((CashPaymentDto) param);
	}

	// ------------------------------------------------------------
	// cash payment safe dto
	// ------------------------------------------------------------

	public IDto getCashpaymentsafedto() {
		return cashpaymentsafedto;
	}

	public String getCashpaymentsafedtoId() {
		return this.cashpaymentsafedto.getId();
	}

	public DateTime getCashpaymentsafedtoNow() {
		if (cashpaymentsafedto != null) {
			return new DateTime(cashpaymentsafedto.getNow());
		} else {
			return null;
		}
	}

	public void setCashpaymentsafedtoNow(DateTime now) {
		if (cashpaymentsafedto != null) {
			cashpaymentsafedto.setNow(now.toDate());
		} else {
			log.debug("cashpaymentsafedtoService is null!");
		}
	}

	public Double getCashpaymentsafedtoAmount() {
		if (cashpaymentsafedto != null) {
			return cashpaymentsafedto.getAmount();
		} else {
			return 0.;
		}
	}

	public void setCashpaymentsafedtoAmount(Double amount) {
		if (cashpaymentsafedto != null) {
			cashpaymentsafedto.setAmount(amount);
		} else {
			log.debug("cashpaymentsafedtoService is null!");
		}
	}

	public String getCashpaymentsafedtoReceipt() {
		if (cashpaymentsafedto != null) {
			return cashpaymentsafedto.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpaymentsafedtoReceipt(String receipt) {
		if (cashpaymentsafedto != null) {
			cashpaymentsafedto.setReceipt(receipt);
		} else {
			log.debug("cashpaymentsafedtoService is null!");
		}
	}

	public int getCashpaymentsafedtoCardTypeID() {
		if (cashpaymentsafedto != null) {
			return cashpaymentsafedto.getCardTypeID();
		} else {
			return 0;
		}
	}

	public void setCashpaymentsafedtoCardTypeID(int cardTypeID) {
		if (cashpaymentsafedto != null) {
			cashpaymentsafedto.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpaymentsafedtoService is null!");
		}
	}

	public String getCashpaymentsafedtoRegisterdrawer() {
		if (cashpaymentsafedto != null) {
			return cashpaymentsafedto.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpaymentsafedtoRegisterdrawer(String registerdrawer) {
		if (cashpaymentsafedto != null) {
			cashpaymentsafedto.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpaymentsafedtoService is null!");
		}
	}

	public void setCashpaymentsafedtoSlip(IDto param) {
		this.cashpaymentsafedto.setSlip((CashSlipDto) param);
	}

	public void setCashpaymentsafedtoMethodOfPayment(IDto param) {
		this.cashpaymentsafedto.setMethodOfPayment((CashPaymentMethodDto) param);
	}

	public void setCashpaymentsafedtoDrawer(IDto param) {
		this.cashpaymentsafedto.setDrawer((CashRegisterDrawersDto) param);
	}

	public void setCashpaymentsafedtoCurency(IDto param) {
		this.cashpaymentsafedto.setCurency((CurrencyDto) param);
	}

	public String getCashpaymentsafedtoSignatureBitmap() {
		if (cashpaymentsafedto != null) {
			return cashpaymentsafedto.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaymentsafedtoSignatureBitmap(String signatureBitmap) {
		if (cashpaymentsafedto != null) {
			cashpaymentsafedto.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpaymentsafedtoService is null!");
		}
	}

	public void setCashpaymentsafedtoClose(IDto param) {
		this.cashpaymentsafedto.setClose((CashDrawerSumDto) param);
	}

	public void addToCashpaymentsafedtoClosecount(IDto param) {
		this.cashpaymentsafedto.addToClosecount((CashDrawerSumDto) param);
	}

	public void removeFromCashpaymentsafedtoClosecount(IDto param) {
		this.cashpaymentsafedto.removeFromClosecount((CashDrawerSumDto) param);
	}

	/**
	 * Same notification pattern as the other setters, under the property name cashpaymentsafedto.
	 */
	public void setCashpaymentsafedto(IDto dto) {
		log.debug("firePropertyChange(\"cashpaymentsafedto\",{},{}", this.cashpaymentsafedto,
				(CashPaymentDto) dto);
		final CashPaymentDto old = this.cashpaymentsafedto;
		this.cashpaymentsafedto = (CashPaymentDto) dto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashpaymentsafedto", old, dto);
				log.debug("firePropertyChange(\"cashpaymentsafedto\",{},{} - done ", old,
						dto);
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

	public void updateCashpaymentsafedto(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashpaymentsafedto")).update((CashPaymentDto) param);
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) this.dtoServices.get("cashpaymentsafedto")).reload((CashPaymentDto) param);
		this.setCashpaymentsafedto(dto);
	}

	public void reloadCashpaymentsafedto(IDto param) throws DtoServiceException {
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) this.dtoServices.get("cashpaymentsafedto")).reload((CashPaymentDto) param);
		this.setCashpaymentsafedto(dto);
	}

	public void deleteCashpaymentsafedto(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashpaymentsafedto")).delete((CashPaymentDto) param);
	}

	// ------------------------------------------------------------
	// cash position
	// ------------------------------------------------------------

	public IDto getCashposition() {
		return cashposition;
	}

	/**
	 * A position must be set before calling this.
	 */
	public String getCashpositionId() {
		return this.cashposition.getId();
	}

	/**
	 * An absent position reads as number 0, which is indistinguishable from a stored 0.
	 */
	public int getCashpositionNum() {
		if (cashposition != null) {
			return cashposition.getNum();
		} else {
			return 0;
		}
	}

	public void setCashpositionNum(int num) {
		if (cashposition != null) {
			cashposition.setNum(num);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public DateTime getCashpositionNow() {
		if (cashposition != null) {
			// As with payments, a null date on a held position yields the current instant.
			return new DateTime(cashposition.getNow());
		} else {
			return null;
		}
	}

	/**
	 * now must be non-null whenever a position is held.
	 */
	public void setCashpositionNow(DateTime now) {
		if (cashposition != null) {
			cashposition.setNow(now.toDate());
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionQuantity() {
		if (cashposition != null) {
			return cashposition.getQuantity();
		} else {
			return 0.;
		}
	}

	public void setCashpositionQuantity(Double quantity) {
		if (cashposition != null) {
			cashposition.setQuantity(quantity);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionPrice() {
		if (cashposition != null) {
			return cashposition.getPrice();
		} else {
			return 0.;
		}
	}

}
