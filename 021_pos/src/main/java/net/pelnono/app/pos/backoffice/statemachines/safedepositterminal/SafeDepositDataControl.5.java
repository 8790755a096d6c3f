package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the safe deposit terminal state machine, holding one cash payment, a second
 * cash payment under the name cashpaymentdto, one cash position and one sales tax. Only the
 * whole-object setters notify listeners; the field accessors change the held DTO in place and fire
 * nothing.
 */
public class SafeDepositDataControl extends AbstractDataProvider {
	
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

    private CashPaymentDto cashpayment;
    private CashPaymentDto cashpaymentdto;
    private CashPositionDto cashposition;
    private SalesTaxDto salestax;

	public void setCashpayment(IDto cashpayment) {
		// The cast in this log call runs before the field is assigned. An argument of another IDto
		// type throws ClassCastException and leaves the current value unchanged, while null passes
		// the cast and clears the field.
		log.debug("firePropertyChange(\"cashpayment\",{},{}", this.cashpayment, (CashPaymentDto) cashpayment);
		// Capture the previous value before overwriting so listeners receive the real old/new
		// pair.
		CashPaymentDto old = this.cashpayment;
		this.cashpayment = (CashPaymentDto) cashpayment;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The runnable fires the method argument, not the field, because the parameter
				// shadows it. A queued notification therefore still reports this call's value even
				// if the field is reassigned before the queue runs.
				pcs.firePropertyChange("cashpayment", old, cashpayment);
				log.debug("firePropertyChange(\"cashpayment\",{},{} - done ", old, cashpayment);
			}
		};
		// With fireAsync the notification is only queued, and its exceptions are not caught here.
		// On the synchronous path a failing listener is logged and ignored, and the new value
		// stays set.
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
	 * Persists the given payment, then reloads it and publishes the reloaded instance, so
	 * listeners see the stored state rather than the caller's object. The update must run before
	 * the reload, or the reload would return the state before the update. If update throws,
	 * nothing is reloaded or fired.
	 */
	public void updateCashpayment(IDto cashpayment) throws DtoServiceException {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment")).update((CashPaymentDto) cashpayment);
		// reload the new entity and fire the new data. 
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment")).reload((CashPaymentDto) cashpayment);
		setCashpayment(dto);
	}

	/**
	 * Publishes a reloaded copy of the given payment without saving any pending changes on it.
	 */
	public void reloadCashpayment(IDto cashpayment) throws DtoServiceException {
		// reload the new entity and fire the new data. 
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment")).reload((CashPaymentDto) cashpayment);
		setCashpayment(dto);
	}
	
	/**
	 * Deletes through the service only; the held cashpayment is not cleared and no change is
	 * fired.
	 */
	public void deleteCashpayment(IDto cashpayment) throws DtoServiceException {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment")).delete((CashPaymentDto) cashpayment);
	}

	public IDto getCashpaymentdto() {
		return this.cashpaymentdto;
	}
	/**
	 * Requires cashpaymentdto to be set; unlike the guarded accessors, this dereferences it
	 * directly and throws NullPointerException when it is null.
	 */
	public String getCashpaymentdtoId() {
		return cashpaymentdto.getId();
	}
	/**
	 * Converts the stored java.util.Date to a Joda DateTime. Joda treats a null argument as the
	 * current time, so a payment without a date reports now; only a missing DTO yields null.
	 */
	public DateTime getCashpaymentdtoNow() { 
		if (cashpaymentdto != null) {
			return new DateTime((cashpaymentdto.getNow()));
		} 
		return null; 
	}
	/**
	 * now must not be null while a DTO is held, since toDate() is called on it.
	 */
	public void setCashpaymentdtoNow(DateTime now) { 
		if (cashpaymentdto != null) {
			cashpaymentdto.setNow(now.toDate()); 
		} else {
			// Logged when the held DTO is null; no service is involved despite the wording. Every
			// guarded setter drops the value silently in that case.
			log.debug("cashpaymentdtoService is null!");
		}
	}
	/**
	 * Returns 0 when no DTO is held, so a missing payment cannot be told apart from a zero amount.
	 * The same fallback of 0, false or null applies to every guarded getter in this class.
	 */
	public Double getCashpaymentdtoAmount() { 
		if (cashpaymentdto != null) {
			return (cashpaymentdto.getAmount()); 
		} 
		return Double.valueOf(0); 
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
		} 
		return null; 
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
		} 
		return Integer.valueOf(0); 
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
		} 
		return null; 
	}
	public void setCashpaymentdtoRegisterdrawer(String registerdrawer) { 
		if (cashpaymentdto != null) {
			cashpaymentdto.setRegisterdrawer(registerdrawer); 
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}
	/**
	 * These reference setters have no null guard and need cashpaymentdto to be set. The argument
	 * must be of the cast DTO type, or ClassCastException is thrown.
	 */
	public void setCashpaymentdtoSlip(IDto slip) { 
		this.cashpaymentdto.setSlip((CashSlipDto)slip); 
	}
	public void setCashpaymentdtoMethodOfPayment(IDto methodOfPayment) { 
		this.cashpaymentdto.setMethodOfPayment((CashPaymentMethodDto)methodOfPayment); 
	}
	public void setCashpaymentdtoDrawer(IDto drawer) { 
		this.cashpaymentdto.setDrawer((CashRegisterDrawersDto)drawer); 
	}
	public void setCashpaymentdtoCurency(IDto curency) { 
		this.cashpaymentdto.setCurency((CurrencyDto)curency); 
	}
	public String getCashpaymentdtoSignatureBitmap() { 
		if (cashpaymentdto != null) {
			return cashpaymentdto.getSignatureBitmap(); 
		} 
		return null; 
	}
	public void setCashpaymentdtoSignatureBitmap(String signatureBitmap) { 
		if (cashpaymentdto != null) {
			cashpaymentdto.setSignatureBitmap(signatureBitmap); 
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}
	public void setCashpaymentdtoClose(IDto close) { 
		this.cashpaymentdto.setClose((CashDrawerSumDto)close); 
	}
	/**
	 * Adds to the closecount collection of the held DTO; needs cashpaymentdto to be set.
	 */
	public void addToCashpaymentdtoClosecount(IDto closecount) { 
		this.cashpaymentdto.addToClosecount((CashDrawerSumDto)closecount); 
	}
	public void removeFromCashpaymentdtoClosecount(IDto closecount) { 
		this.cashpaymentdto.removeFromClosecount((CashDrawerSumDto)closecount); 
	}

	/**
	 * Same notification rules as setCashpayment, for the cashpaymentdto property.
	 */
	public void setCashpaymentdto(IDto cashpaymentdto) {
		log.debug("firePropertyChange(\"cashpaymentdto\",{},{}", this.cashpaymentdto, (CashPaymentDto) cashpaymentdto);
		CashPaymentDto old = this.cashpaymentdto;
		this.cashpaymentdto = (CashPaymentDto) cashpaymentdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashpaymentdto", old, cashpaymentdto);
				log.debug("firePropertyChange(\"cashpaymentdto\",{},{} - done ", old, cashpaymentdto);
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
	 * Uses the service registered under "cashpaymentdto", not the one under "cashpayment", even
	 * though both handle CashPaymentDto.
	 */
	public void updateCashpaymentdto(IDto cashpaymentdto) throws DtoServiceException {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpaymentdto")).update((CashPaymentDto) cashpaymentdto);
		// reload the new entity and fire the new data. 
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpaymentdto")).reload((CashPaymentDto) cashpaymentdto);
		setCashpaymentdto(dto);
	}

	public void reloadCashpaymentdto(IDto cashpaymentdto) throws DtoServiceException {
		// reload the new entity and fire the new data. 
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpaymentdto")).reload((CashPaymentDto) cashpaymentdto);
		setCashpaymentdto(dto);
	}
	
	public void deleteCashpaymentdto(IDto cashpaymentdto) throws DtoServiceException {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpaymentdto")).delete((CashPaymentDto) cashpaymentdto);
	}

	public IDto getCashposition() {
		return this.cashposition;
	}
	/**
	 * Requires cashposition to be set; throws NullPointerException otherwise.
	 */
	public String getCashpositionId() {
		return cashposition.getId();
	}
	public int getCashpositionNum() { 
		if (cashposition != null) {
			return cashposition.getNum(); 
		} 
		return Integer.valueOf(0); 
	}
	public void setCashpositionNum(int num) { 
		if (cashposition != null) {
			cashposition.setNum(num); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	/**
	 * Same null-date behaviour as getCashpaymentdtoNow.
	 */
	public DateTime getCashpositionNow() { 
		if (cashposition != null) {
			return new DateTime((cashposition.getNow()));
		} 
		return null; 
	}
	public void setCashpositionNow(DateTime now) { 
		if (cashposition != null) {
			cashposition.setNow(now.toDate()); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public Double getCashpositionQuantity() { 
		if (cashposition != null) {
			return (cashposition.getQuantity()); 
		} 
		return Double.valueOf(0); 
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
			return (cashposition.getPrice()); 
		} 
		return Double.valueOf(0); 
	}
	public void setCashpositionPrice(Double price) { 
		if (cashposition != null) {
			cashposition.setPrice(price); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	/**
	 * The primitive return type unboxes the Double fallback to 0.0.
	 */
	public double getCashpositionRebate() { 
		if (cashposition != null) {
			return (cashposition.getRebate()); 
		} 
		return Double.valueOf(0); 
	}
	public void setCashpositionRebate(double rebate) { 
		if (cashposition != null) {
			cashposition.setRebate(rebate); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public int getCashpositionPoints() { 
		if (cashposition != null) {
			return cashposition.getPoints(); 
		} 
		return Integer.valueOf(0); 
	}
	public void setCashpositionPoints(int points) { 
		if (cashposition != null) {
			cashposition.setPoints(points); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public int getCashpositionPointsNeeded() { 
		if (cashposition != null) {
			return cashposition.getPointsNeeded(); 
		} 
		return Integer.valueOf(0); 
	}
	public void setCashpositionPointsNeeded(int pointsNeeded) { 
		if (cashposition != null) {
			cashposition.setPointsNeeded(pointsNeeded); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public int getCashpositionScored() { 
		if (cashposition != null) {
			return cashposition.getScored(); 
		} 
		return Integer.valueOf(0); 
	}
	public void setCashpositionScored(int scored) { 
		if (cashposition != null) {
			cashposition.setScored(scored); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public int getCashpositionScoreScale() { 
		if (cashposition != null) {
			return cashposition.getScoreScale(); 
		} 
		return Integer.valueOf(0); 
	}
	public void setCashpositionScoreScale(int scoreScale) { 
		if (cashposition != null) {
			cashposition.setScoreScale(scoreScale); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public double getCashpositionLicenceFee() { 
		if (cashposition != null) {
			return (cashposition.getLicenceFee()); 
		} 
		return Double.valueOf(0); 
	}
	public void setCashpositionLicenceFee(double licenceFee) { 
		if (cashposition != null) {
			cashposition.setLicenceFee(licenceFee); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public Double getCashpositionAmount() { 
		if (cashposition != null) {
			return (cashposition.getAmount()); 
		} 
		return Double.valueOf(0); 
	}
	public void setCashpositionAmount(Double amount) { 
		if (cashposition != null) {
			cashposition.setAmount(amount); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public Double getCashpositionTax() { 
		if (cashposition != null) {
			return (cashposition.getTax()); 
		} 
		return Double.valueOf(0); 
	}
	public void setCashpositionTax(Double tax) { 
		if (cashposition != null) {
			cashposition.setTax(tax); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	/**
	 * These reference setters need cashposition to be set; there is no null guard.
	 */
	public void setCashpositionSlip(IDto slip) { 
		this.cashposition.setSlip((CashSlipDto)slip); 
	}
	public void setCashpositionShop(IDto shop) { 
		this.cashposition.setShop((CashSlipDto)shop); 
	}
	public void setCashpositionProduct(IDto product) { 
		this.cashposition.setProduct((MproductDto)product); 
	}
	public void setCashpositionSalestax(IDto salestax) { 
		this.cashposition.setSalestax((SalesTaxDto)salestax); 
	}
	public int getCashpositionKind() { 
		if (cashposition != null) {
			return cashposition.getKind(); 
		} 
		return Integer.valueOf(0); 
	}
	public void setCashpositionKind(int kind) { 
		if (cashposition != null) {
			cashposition.setKind(kind); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public boolean getCashpositionTaxIncluded() { 
		if (cashposition != null) {
			return cashposition.getTaxIncluded(); 
		} 
		return Boolean.FALSE; 
	}
	public void setCashpositionTaxIncluded(boolean taxIncluded) { 
		if (cashposition != null) {
			cashposition.setTaxIncluded(taxIncluded); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public String getCashpositionRebatecode() { 
		if (cashposition != null) {
			return cashposition.getRebatecode(); 
		} 
		return null; 
	}
	public void setCashpositionRebatecode(String rebatecode) { 
		if (cashposition != null) {
			cashposition.setRebatecode(rebatecode); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public double getCashpositionCoderebate() { 
		if (cashposition != null) {
			return (cashposition.getCoderebate()); 
		} 
		return Double.valueOf(0); 
	}
	public void setCashpositionCoderebate(double coderebate) { 
		if (cashposition != null) {
			cashposition.setCoderebate(coderebate); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public String getCashpositionPayfree_id() { 
		if (cashposition != null) {
			return cashposition.getPayfree_id(); 
		} 
		return null; 
	}
	public void setCashpositionPayfree_id(String payfree_id) { 
		if (cashposition != null) {
			cashposition.setPayfree_id(payfree_id); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public void setCashpositionPricechange(IDto pricechange) { 
		this.cashposition.setPricechange((ChangeReasonDto)pricechange); 
	}
	public Double getCashpositionSliprebate() { 
		if (cashposition != null) {
			return (cashposition.getSliprebate()); 
		} 
		return Double.valueOf(0); 
	}
	public void setCashpositionSliprebate(Double sliprebate) { 
		if (cashposition != null) {
			cashposition.setSliprebate(sliprebate); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public int getCashpositionRebateControl() { 
		if (cashposition != null) {
			return cashposition.getRebateControl(); 
		} 
		return Integer.valueOf(0); 
	}
	public void setCashpositionRebateControl(int rebateControl) { 
		if (cashposition != null) {
			cashposition.setRebateControl(rebateControl); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public boolean getCashpositionNoRebate() { 
		if (cashposition != null) {
			return cashposition.getNoRebate(); 
		} 
		return Boolean.FALSE; 
	}
	public void setCashpositionNoRebate(boolean noRebate) { 
		if (cashposition != null) {
			cashposition.setNoRebate(noRebate); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public Double getCashpositionGesamtbetrag() { 
		if (cashposition != null) {
			return (cashposition.getGesamtbetrag()); 
		} 
		return Double.valueOf(0); 
	}
	public void setCashpositionGesamtbetrag(Double gesamtbetrag) { 
		if (cashposition != null) {
			cashposition.setGesamtbetrag(gesamtbetrag); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public Double getCashpositionNetAmount() { 
		if (cashposition != null) {
			return (cashposition.getNetAmount()); 
		} 
		return Double.valueOf(0); 
	}
	public void setCashpositionNetAmount(Double netAmount) { 
		if (cashposition != null) {
			cashposition.setNetAmount(netAmount); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public String getCashpositionReference() { 
		if (cashposition != null) {
			return cashposition.getReference(); 
		} 
		return null; 
	}
	public void setCashpositionReference(String reference) { 
		if (cashposition != null) {
			cashposition.setReference(reference); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public String getCashpositionDescription() { 
		if (cashposition != null) {
			return cashposition.getDescription(); 
		} 
		return null; 
	}
	public void setCashpositionDescription(String description) { 
		if (cashposition != null) {
			cashposition.setDescription(description); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public String getCashpositionVoucher() { 
		if (cashposition != null) {
			return cashposition.getVoucher(); 
		} 
		return null; 
	}
	public void setCashpositionVoucher(String voucher) { 
		if (cashposition != null) {
			cashposition.setVoucher(voucher); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public String getCashpositionUnit() { 
		if (cashposition != null) {
			return cashposition.getUnit(); 
		} 
		return null; 
	}
	public void setCashpositionUnit(String unit) { 
		if (cashposition != null) {
			cashposition.setUnit(unit); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public String getCashpositionClaimSelectionsReference() { 
		if (cashposition != null) {
			return cashposition.getClaimSelectionsReference(); 
		} 
		return null; 
	}
	public void setCashpositionClaimSelectionsReference(String claimSelectionsReference) { 
		if (cashposition != null) {
			cashposition.setClaimSelectionsReference(claimSelectionsReference); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public String getCashpositionClaimSelectionsClaimId() { 
		if (cashposition != null) {
			return cashposition.getClaimSelectionsClaimId(); 
		} 
		return null; 
	}
	public void setCashpositionClaimSelectionsClaimId(String claimSelectionsClaimId) { 
		if (cashposition != null) {
			cashposition.setClaimSelectionsClaimId(claimSelectionsClaimId); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public String getCashpositionClaimSelectionsTargetProductId() { 
		if (cashposition != null) {
			return cashposition.getClaimSelectionsTargetProductId(); 
		} 
		return null; 
	}
	public void setCashpositionClaimSelectionsTargetProductId(String claimSelectionsTargetProductId) { 
		if (cashposition != null) {
			cashposition.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Same notification rules as setCashpayment, for the cashposition property.
	 */
	public void setCashposition(IDto cashposition) {
		log.debug("firePropertyChange(\"cashposition\",{},{}", this.cashposition, (CashPositionDto) cashposition);
		CashPositionDto old = this.cashposition;
		this.cashposition = (CashPositionDto) cashposition;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashposition", old, cashposition);
				log.debug("firePropertyChange(\"cashposition\",{},{} - done ", old, cashposition);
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
	 * Update, then reload and publish the reloaded position, in the same order as
	 * updateCashpayment.
	 */
	public void updateCashposition(IDto cashposition) throws DtoServiceException {
		((IDTOService<CashPositionDto>) dtoServices.get("cashposition")).update((CashPositionDto) cashposition);
		// reload the new entity and fire the new data. 
		CashPositionDto dto = ((IDTOService<CashPositionDto>) dtoServices.get("cashposition")).reload((CashPositionDto) cashposition);
		setCashposition(dto);
	}

	public void reloadCashposition(IDto cashposition) throws DtoServiceException {
		// reload the new entity and fire the new data. 
		CashPositionDto dto = ((IDTOService<CashPositionDto>) dtoServices.get("cashposition")).reload((CashPositionDto) cashposition);
		setCashposition(dto);
	}
	
	/**
	 * Does not clear the held cashposition or fire a change.
	 */
	public void deleteCashposition(IDto cashposition) throws DtoServiceException {
		((IDTOService<CashPositionDto>) dtoServices.get("cashposition")).delete((CashPositionDto) cashposition);
	}

	public IDto getSalestax() {
		return this.salestax;
	}
	/**
	 * Requires salestax to be set; throws NullPointerException otherwise.
	 */
	public String getSalestaxId() {
		return salestax.getId();
	}
	/**
	 * No null guard; needs salestax to be set.
	 */
	public void setSalestaxCountry(IDto country) { 
		this.salestax.setCountry((CountryDto)country); 
	}
	public Date getSalestaxValid_from() { 
		if (salestax != null) {
			return salestax.getValid_from(); 
		} 
		return null; 
	}
	public void setSalestaxValid_from(Date valid_from) { 
		if (salestax != null) {
			salestax.setValid_from(valid_from); 
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public double getSalestaxRate() { 
		if (salestax != null) {
			return (salestax.getRate()); 
		} 
		return Double.valueOf(0); 
	}
	public void setSalestaxRate(double rate) { 
		if (salestax != null) {
			salestax.setRate(rate); 
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public int getSalestaxIdDSFinvK() { 
		if (salestax != null) {
			return salestax.getIdDSFinvK(); 
		} 
		return Integer.valueOf(0); 
	}
	public void setSalestaxIdDSFinvK(int idDSFinvK) { 
		if (salestax != null) {
			salestax.setIdDSFinvK(idDSFinvK); 
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public String getSalestaxIdRate() { 
		if (salestax != null) {
			return salestax.getIdRate(); 
		} 
		return null; 
	}
}
