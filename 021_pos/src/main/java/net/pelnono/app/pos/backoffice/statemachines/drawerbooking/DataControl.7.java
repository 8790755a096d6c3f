package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	private CashPositionDto cashposition;
	private SalesTaxDto salestax;
	private CurrencyDto currencydto;
	private CurrencyDto loccurrency;
	private CountryDto country;

	/**
	 * With no position selected the value is dropped and only a debug line is logged. All field
	 * setters in this class follow this pattern.
	 */
	public void setCashpositionPrice(Double price) {
		if (cashposition != null ) {
			cashposition.setPrice(price);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * With no position selected this returns 0, which callers cannot tell apart from a real zero
	 * rebate. The other numeric getters behave the same way.
	 */
	public double getCashpositionRebate() {
		if (cashposition != null ) {
			return cashposition.getRebate();
		} 
		return 0;
	}

	public void setCashpositionRebate(double rebate) {
		if (cashposition != null ) {
			cashposition.setRebate(rebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionPoints() {
		if (cashposition != null ) {
			return cashposition.getPoints();
		} 
		return 0;
	}

	public void setCashpositionPoints(int points) {
		if (cashposition != null ) {
			cashposition.setPoints(points);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionPointsNeeded() {
		if (cashposition != null ) {
			return cashposition.getPointsNeeded();
		} 
		return 0;
	}

	public void setCashpositionPointsNeeded(int pointsNeeded) {
		if (cashposition != null ) {
			cashposition.setPointsNeeded(pointsNeeded);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionScored() {
		if (cashposition != null ) {
			return cashposition.getScored();
		} 
		return 0;
	}

	public void setCashpositionScored(int scored) {
		if (cashposition != null ) {
			cashposition.setScored(scored);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionScoreScale() {
		if (cashposition != null ) {
			return cashposition.getScoreScale();
		} 
		return 0;
	}

	public void setCashpositionScoreScale(int scoreScale) {
		if (cashposition != null ) {
			cashposition.setScoreScale(scoreScale);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public double getCashpositionLicenceFee() {
		if (cashposition != null ) {
			return cashposition.getLicenceFee();
		} 
		return 0;
	}

	public void setCashpositionLicenceFee(double licenceFee) {
		if (cashposition != null ) {
			cashposition.setLicenceFee(licenceFee);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Returns 0d rather than null when no position is selected, so callers can unbox it without a
	 * null check. A null stored in the DTO itself is still passed through.
	 */
	public Double getCashpositionAmount() {
		if (cashposition != null ) {
			return cashposition.getAmount();
		} 
		return 0d;
	}

	public void setCashpositionAmount(Double amount) {
		if (cashposition != null ) {
			cashposition.setAmount(amount);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionTax() {
		if (cashposition != null ) {
			return cashposition.getTax();
		} 
		return 0d;
	}

	public void setCashpositionTax(Double tax) {
		if (cashposition != null ) {
			cashposition.setTax(tax);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Unlike the field setters, this has no null guard, so a position must be selected first. The
	 * argument must be a CashSlipDto or the cast fails.
	 */
	public void setCashpositionSlip(IDto slip) {
		cashposition.setSlip((CashSlipDto)slip);
	}

	/**
	 * Requires a selected position. The argument is cast to CashSlipDto, so any other DTO type
	 * throws ClassCastException.
	 */
	public void setCashpositionShop(IDto shop) {
		cashposition.setShop((CashSlipDto)shop);
	}

	/**
	 * Requires a selected position and an MproductDto argument.
	 */
	public void setCashpositionProduct(IDto product) {
		cashposition.setProduct((MproductDto)product);
	}

	/**
	 * Requires a selected position. The parameter shadows the salestax field, so the field is
	 * never used here.
	 */
	public void setCashpositionSalestax(IDto salestax) {
		cashposition.setSalestax((SalesTaxDto)salestax);
	}

	public int getCashpositionKind() {
		if (cashposition != null ) {
			return cashposition.getKind();
		} 
		return 0;
	}

	public void setCashpositionKind(int kind) {
		if (cashposition != null ) {
			cashposition.setKind(kind);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Returns false when no position is selected, the same as an explicit false.
	 */
	public boolean getCashpositionTaxIncluded() {
		if (cashposition != null ) {
			return cashposition.getTaxIncluded();
		} 
		return Boolean.FALSE;
	}

	public void setCashpositionTaxIncluded(boolean taxIncluded) {
		if (cashposition != null ) {
			cashposition.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Returns null both when no position is selected and when the code is unset.
	 */
	public String getCashpositionRebatecode() {
		if (cashposition != null ) {
			return cashposition.getRebatecode();
		} 
		return null;
	}

	public void setCashpositionRebatecode(String rebatecode) {
		if (cashposition != null ) {
			cashposition.setRebatecode(rebatecode);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public double getCashpositionCoderebate() {
		if (cashposition != null ) {
			return cashposition.getCoderebate();
		} 
		return 0;
	}

	public void setCashpositionCoderebate(double coderebate) {
		if (cashposition != null ) {
			cashposition.setCoderebate(coderebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionPayfree_id() {
		if (cashposition != null ) {
			return cashposition.getPayfree_id();
		} 
		return null;
	}

	public void setCashpositionPayfree_id(String payfree_id) {
		if (cashposition != null ) {
			cashposition.setPayfree_id(payfree_id);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionSliprebate() {
		if (cashposition != null ) {
			return cashposition.getSliprebate();
		} 
		return 0d;
	}

	public void setCashpositionSliprebate(Double sliprebate) {
		if (cashposition != null ) {
			cashposition.setSliprebate(sliprebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionRebateControl() {
		if (cashposition != null ) {
			return cashposition.getRebateControl();
		} 
		return 0;
	}

	public void setCashpositionRebateControl(int rebateControl) {
		if (cashposition != null ) {
			cashposition.setRebateControl(rebateControl);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public boolean getCashpositionNoRebate() {
		if (cashposition != null ) {
			return cashposition.getNoRebate();
		} 
		return Boolean.FALSE;
	}

	public void setCashpositionNoRebate(boolean noRebate) {
		if (cashposition != null ) {
			cashposition.setNoRebate(noRebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionGesamtbetrag() {
		if (cashposition != null ) {
			return cashposition.getGesamtbetrag();
		} 
		return 0d;
	}

	public void setCashpositionGesamtbetrag(Double gesamtbetrag) {
		if (cashposition != null ) {
			cashposition.setGesamtbetrag(gesamtbetrag);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionNetAmount() {
		if (cashposition != null ) {
			return cashposition.getNetAmount();
		} 
		return 0d;
	}

	public void setCashpositionNetAmount(Double netAmount) {
		if (cashposition != null ) {
			cashposition.setNetAmount(netAmount);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionReference() {
		if (cashposition != null ) {
			return cashposition.getReference();
		} 
		return null;
	}

	public void setCashpositionReference(String reference) {
		if (cashposition != null ) {
			cashposition.setReference(reference);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionDescription() {
		if (cashposition != null ) {
			return cashposition.getDescription();
		} 
		return null;
	}

	public void setCashpositionDescription(String description) {
		if (cashposition != null ) {
			cashposition.setDescription(description);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionVoucher() {
		if (cashposition != null ) {
			return cashposition.getVoucher();
		} 
		return null;
	}

	public void setCashpositionVoucher(String voucher) {
		if (cashposition != null ) {
			cashposition.setVoucher(voucher);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionUnit() {
		if (cashposition != null ) {
			return cashposition.getUnit();
		} 
		return null;
	}

	public void setCashpositionUnit(String unit) {
		if (cashposition != null ) {
			cashposition.setUnit(unit);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionClaimSelectionsReference() {
		if (cashposition != null ) {
			return cashposition.getClaimSelectionsReference();
		} 
		return null;
	}

	public void setCashpositionClaimSelectionsReference(String claimSelectionsReference) {
		if (cashposition != null ) {
			cashposition.setClaimSelectionsReference(claimSelectionsReference);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionClaimSelectionsClaimId() {
		if (cashposition != null ) {
			return cashposition.getClaimSelectionsClaimId();
		} 
		return null;
	}

	public void setCashpositionClaimSelectionsClaimId(String claimSelectionsClaimId) {
		if (cashposition != null ) {
			cashposition.setClaimSelectionsClaimId(claimSelectionsClaimId);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionClaimSelectionsTargetProductId() {
		if (cashposition != null ) {
			return cashposition.getClaimSelectionsTargetProductId();
		} 
		return null;
	}

	public void setCashpositionClaimSelectionsTargetProductId(String claimSelectionsTargetProductId) {
		if (cashposition != null ) {
			cashposition.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
		} else {
			log.debug("cashpositionService is null!");
		}
	}


	public void setCashposition(IDto cashposition) {
		if (statemachine != null && 
			((this.cashposition != null || cashposition != null) && 
			(this.cashposition == null || !this.cashposition.equals((CashPositionDto)cashposition)))) {
			
			// Fires only when the selection really changes. Both null means no event, and null to
			// non-null, non-null to null, or a non-equal object all trigger it. The event is sent
			// before the field is replaced, so if the state machine handles it at once it still
			// reads the previous position.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPositionSelection"));
		}
		
		log.debug("firePropertyChange(\"cashposition\",{},{}", this.cashposition, (CashPositionDto)cashposition);
		CashPositionDto old = this.cashposition;
		// Casting a non-CashPositionDto here throws ClassCastException after the trigger above has
		// already been sent. Null passes the cast and clears the selection.
		this.cashposition = (CashPositionDto)cashposition;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Uses the captured parameter and old value, not the field, so a queued
				// notification reports this change even if the field is replaced again before it
				// runs.
				DataControl.this.pcs.firePropertyChange("cashposition",old ,cashposition);
				log.debug("firePropertyChange(\"cashposition\",{},{} - done ", old ,cashposition);
			}
		};
		// With fireAsync the listener call is only queued and runs later, outside the try below.
		// Exceptions from it are not handled here.
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				// In synchronous mode a failing listener is logged and swallowed, so the new value
				// stays assigned even when notification fails.
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists first, then reloads, so the stored and announced value is what the service returns,
	 * not the passed instance. If update throws, nothing is reloaded and the selection stays
	 * unchanged.
	 */
	public void updateCashposition(IDto cashposition) throws DtoServiceException {
		((IDTOService<CashPositionDto>)dtoServices.get("cashposition")).update((CashPositionDto)cashposition);
		CashPositionDto dto = ((IDTOService<CashPositionDto>)dtoServices.get("cashposition")).reload((CashPositionDto)cashposition);
		setCashposition(dto);
	}

	/**
	 * Replaces the current position with the service's stored state and fires the same trigger and
	 * property change as a direct selection when it differs.
	 */
	public void reloadCashposition(IDto cashposition) throws DtoServiceException {
		CashPositionDto dto = ((IDTOService<CashPositionDto>)dtoServices.get("cashposition")).reload((CashPositionDto)cashposition);
		setCashposition(dto);
	}

	/**
	 * Only removes the record through the service. The current selection is neither cleared nor
	 * notified, so getters may still return the deleted position.
	 */
	public void deleteCashposition(IDto cashposition) throws DtoServiceException {
		((IDTOService<CashPositionDto>)dtoServices.get("cashposition")).delete((CashPositionDto)cashposition);
	}

	public IDto getSalestax() {
		return salestax;
	}

	/**
	 * Requires a selected sales tax. Unlike the field getters there is no null guard.
	 */
	public String getSalestaxId() {
		return salestax.getId();
	}


	/**
	 * Requires a selected sales tax and a CountryDto argument.
	 */
	public void setSalestaxCountry(IDto country) {
		salestax.setCountry((CountryDto)country);
	} 
	/**
	 * Returns null when no sales tax is selected.
	 */
	public Date getSalestaxValid_from() {
		if (salestax != null ) {
			return salestax.getValid_from();
		} 
		return null;
	}

	public void setSalestaxValid_from(Date valid_from) {
		if (salestax != null ) {
			salestax.setValid_from(valid_from);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Returns 0 when no sales tax is selected, which reads the same as a zero rate.
	 */
	public double getSalestaxRate() {
		if (salestax != null ) {
			return salestax.getRate();
		} 
		return 0;
	}

	public void setSalestaxRate(double rate) {
		if (salestax != null ) {
			salestax.setRate(rate);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public int getSalestaxIdDSFinvK() {
		if (salestax != null ) {
			return salestax.getIdDSFinvK();
		} 
		return 0;
	}

	public void setSalestaxIdDSFinvK(int idDSFinvK) {
		if (salestax != null ) {
			salestax.setIdDSFinvK(idDSFinvK);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdRate() {
		if (salestax != null ) {
			return salestax.getIdRate();
		} 
		return null;
	}

	public void setSalestaxIdRate(String idRate) {
		if (salestax != null ) {
			salestax.setIdRate(idRate);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdRateIn() {
		if (salestax != null ) {
			return salestax.getIdRateIn();
		} 
		return null;
	}

	public void setSalestaxIdRateIn(String idRateIn) {
		if (salestax != null ) {
			salestax.setIdRateIn(idRateIn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdRateOut() {
		if (salestax != null ) {
			return salestax.getIdRateOut();
		} 
		return null;
	}

	public void setSalestaxIdRateOut(String idRateOut) {
		if (salestax != null ) {
			salestax.setIdRateOut(idRateOut);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdIn() {
		if (salestax != null ) {
			return salestax.getIdIn();
		} 
		return null;
	}

	public void setSalestaxIdIn(String idIn) {
		if (salestax != null ) {
			salestax.setIdIn(idIn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdOut() {
		if (salestax != null ) {
			return salestax.getIdOut();
		} 
		return null;
	}

	public void setSalestaxIdOut(String idOut) {
		if (salestax != null ) {
			salestax.setIdOut(idOut);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxDescriptn() {
		if (salestax != null ) {
			return salestax.getDescriptn();
		} 
		return null;
	}

	public void setSalestaxDescriptn(String descriptn) {
		if (salestax != null ) {
			salestax.setDescriptn(descriptn);
		} else {
			log.debug("salestaxService is null!");
		}
	}


	/**
	 * Unlike setCashposition and setCurrencydto, this sends no state machine event. Only the
	 * property change is fired.
	 */
	public void setSalestax(IDto salestax) {
		
		log.debug("firePropertyChange(\"salestax\",{},{}", this.salestax, (SalesTaxDto)salestax);
		SalesTaxDto old = this.salestax;
		this.salestax = (SalesTaxDto)salestax;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				DataControl.this.pcs.firePropertyChange("salestax",old ,salestax);
				log.debug("firePropertyChange(\"salestax\",{},{} - done ", old ,salestax);
			}
		};
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Same update-then-reload order as for the cash position, using the service registered under
	 * "salestax".
	 */
	public void updateSalestax(IDto salestax) throws DtoServiceException {
		((IDTOService<SalesTaxDto>)dtoServices.get("salestax")).update((SalesTaxDto)salestax);
		SalesTaxDto dto = ((IDTOService<SalesTaxDto>)dtoServices.get("salestax")).reload((SalesTaxDto)salestax);
		setSalestax(dto);
	}

	public void reloadSalestax(IDto salestax) throws DtoServiceException {
		SalesTaxDto dto = ((IDTOService<SalesTaxDto>)dtoServices.get("salestax")).reload((SalesTaxDto)salestax);
		setSalestax(dto);
	}

	public void deleteSalestax(IDto salestax) throws DtoServiceException {
		((IDTOService<SalesTaxDto>)dtoServices.get("salestax")).delete((SalesTaxDto)salestax);
	}

	public IDto getCurrencydto() {
		return currencydto;
	}

	/**
	 * Requires a selected currency, with no null guard.
	 */
	public String getCurrencydtoId() {
		return currencydto.getId();
	}

	public String getCurrencydtoName() {
		if (currencydto != null ) {
			return currencydto.getName();
		} 
		return null;
	}

	public void setCurrencydtoName(String name) {
		if (currencydto != null ) {
			currencydto.setName(name);
		} else {
			log.debug("currencydtoService is null!");
		}
	}

	public String getCurrencydtoSymbol() {
		if (currencydto != null ) {
			return currencydto.getSymbol();
		} 
		return null;
	}

	public void setCurrencydtoSymbol(String symbol) {
		if (currencydto != null ) {
			currencydto.setSymbol(symbol);
		} else {
			log.debug("currencydtoService is null!");
		}
	}

	/**
	 * Requires a selected currency and an MstoreDto argument. Changes the DTO in place and fires
	 * no property change.
	 */
	public void addToCurrencydtoStores(IDto stores) {
		currencydto.addToStores((MstoreDto)stores);
	}

	public void removeFromCurrencydtoStores(IDto stores) {
		currencydto.removeFromStores((MstoreDto)stores);
	}

	public void setCurrencydto(IDto currencydto) {
		if (statemachine != null && 
			((this.currencydto != null || currencydto != null) && 
			(this.currencydto == null || !this.currencydto.equals((CurrencyDto)currencydto)))) {
			
			// Same change test as for the cash position, but sends the currency selection trigger.
			// It is raised before the field is replaced.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onlocCurrencyInSelection"));
		}
		
		log.debug("firePropertyChange(\"currencydto\",{},{}", this.currencydto, (CurrencyDto)currencydto);
		CurrencyDto old = this.currencydto;
		this.currencydto = (CurrencyDto)currencydto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				DataControl.this.pcs.firePropertyChange("currencydto",old ,currencydto);
				log.debug("firePropertyChange(\"currencydto\",{},{} - done ", old ,currencydto);
			}
		};
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Uses the service registered under "currencydto", and the reloaded result goes through
	 * setCurrencydto, so it may raise the selection trigger.
	 */
	public void updateCurrencydto(IDto currencydto) throws DtoServiceException {
		((IDTOService<CurrencyDto>)dtoServices.get("currencydto")).update((CurrencyDto)currencydto);
		CurrencyDto dto = ((IDTOService<CurrencyDto>)dtoServices.get("currencydto")).reload((CurrencyDto)currencydto);
		setCurrencydto(dto);
	}

	public void reloadCurrencydto(IDto currencydto) throws DtoServiceException {
		CurrencyDto dto = ((IDTOService<CurrencyDto>)dtoServices.get("currencydto")).reload((CurrencyDto)currencydto);
		setCurrencydto(dto);
	}

	public void deleteCurrencydto(IDto currencydto) throws DtoServiceException {
		((IDTOService<CurrencyDto>)dtoServices.get("currencydto")).delete((CurrencyDto)currencydto);
	}

	public IDto getLoccurrency() {
		return loccurrency;
	}

	/**
	 * Requires a selected local currency, with no null guard.
	 */
	public String getLoccurrencyId() {
		return loccurrency.getId();
	}

	public String getLoccurrencyName() {
		if (loccurrency != null ) {
			return loccurrency.getName();
		} 
		return null;
	}

	public void setLoccurrencyName(String name) {
		if (loccurrency != null ) {
			loccurrency.setName(name);
		} else {
			log.debug("loccurrencyService is null!");
		}
	}

	public String getLoccurrencySymbol() {
		if (loccurrency != null ) {
			return loccurrency.getSymbol();
		} 
		return null;
	}

	public void setLoccurrencySymbol(String symbol) {
		if (loccurrency != null ) {
			loccurrency.setSymbol(symbol);
		} else {
			log.debug("loccurrencyService is null!");
		}
	}

	/**
	 * Requires a selected local currency and an MstoreDto argument. No property change is fired.
	 */
	public void addToLoccurrencyStores(IDto stores) {
		loccurrency.addToStores((MstoreDto)stores);
	}

	public void removeFromLoccurrencyStores(IDto stores) {
		loccurrency.removeFromStores((MstoreDto)stores);
	}

	/**
	 * No state machine event is sent for this currency. Listeners only get the property change.
	 */
	public void setLoccurrency(IDto loccurrency) {
		
		log.debug("firePropertyChange(\"loccurrency\",{},{}", this.loccurrency, (CurrencyDto)loccurrency);
		CurrencyDto old = this.loccurrency;
		this.loccurrency = (CurrencyDto)loccurrency;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				DataControl.this.pcs.firePropertyChange("loccurrency",old ,loccurrency);
				log.debug("firePropertyChange(\"loccurrency\",{},{} - done ", old ,loccurrency);
			}
		};
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The service key "loccurrency" is separate from "currencydto", even though both hold
	 * CurrencyDto.
	 */
	public void updateLoccurrency(IDto loccurrency) throws DtoServiceException {
		((IDTOService<CurrencyDto>)dtoServices.get("loccurrency")).update((CurrencyDto)loccurrency);
		CurrencyDto dto = ((IDTOService<CurrencyDto>)dtoServices.get("loccurrency")).reload((CurrencyDto)loccurrency);
		setLoccurrency(dto);
	}

	public void reloadLoccurrency(IDto loccurrency) throws DtoServiceException {
		CurrencyDto dto = ((IDTOService<CurrencyDto>)dtoServices.get("loccurrency")).reload((CurrencyDto)loccurrency);
		setLoccurrency(dto);
	}

	public void deleteLoccurrency(IDto loccurrency) throws DtoServiceException {
		((IDTOService<CurrencyDto>)dtoServices.get("loccurrency")).delete((CurrencyDto)loccurrency);
	}

	public IDto getCountry() {
		return country;
	}

	/**
	 * Requires a selected country, with no null guard.
	 */
	public String getCountryId() {
		return country.getId();
	}

	/**
	 * Returns null when no country is selected.
	 */
	public String getCountryName() {
		if (country != null ) {
			return country.getName();
		} 
		return null;
	}

	/**
	 * Changes the name on the selected country in place. With no country it only logs.
	 */
	public void setCountryName(String name) {
		if (country != null ) {
			country.setName(name);
		} else {
			log.debug("countryService is null!");
		}
	}

}
