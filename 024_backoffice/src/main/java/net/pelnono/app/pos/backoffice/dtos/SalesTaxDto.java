/*
 * Models one sales tax rate, a double with a valid-from date, linked to a country and to a
 * SalesTaxCodeDto, plus the cash slip taxes and cash positions that refer to it. setCountry and
 * setCode keep both ends of a link in step: they call internalRemoveFromRates on the old parent,
 * change the field through the internal setter that fires the event, then call internalAddToRates
 * on the new parent. For its own two lists it is the parent: the public add and remove methods
 * delegate to the child's setSalestax, and the internal ones copy the list, change it and fire a
 * list event unless MappingContext is in mapping mode.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

public class SalesTaxDto extends BaseUUIDDto implements IDto , Serializable, PropertyChangeListener {					

				/**
				 * Changed through setCountry so the country's rates list follows;
				 * internalSetCountry changes only this side.
				 */
				@FilterDepth(depth = 0)
	@DomainReference
	private net.pelnono.app.pos.backoffice.dtos.CountryDto country;
				/**
				 * Same rule with setCode and the code's rates list.
				 */
				@FilterDepth(depth = 0)
	@DomainReference
	private net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto code;
				@Valid
	private java.util.Date valid_from;
	/**
	 * Primitive, so an unset rate reads 0.0, never null.
	 */
	private double rate;
	/**
	 * Cash slip taxes whose salestax.id equals this object's id; the cash positions below are
	 * matched the same way.
	 */
	@FilterDepth(depth = 0)
	@DomainReference
	private java.util.List<net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto> cashsliptaxes;
	@FilterDepth(depth = 0)
	@DomainReference
	private java.util.List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> cashpositions;
	
	public SalesTaxDto() {
		installLazyCollections();
 	}
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
							// Lookups read the id through the supplier at query time, so an id
							// assigned after construction is still used; the intersection cast
							// keeps the lambda serializable along with the DTO.
							cashsliptaxes = new OppositeDtoList(MappingContext.getCurrent(), CashSlipTaxDto.class, "salestax.id", (Supplier<Object> & Serializable)(() -> this.getId()),this);				cashpositions = new OppositeDtoList(MappingContext.getCurrent(), CashPositionDto.class, "salestax.id", (Supplier<Object> & Serializable)(() -> this.getId()),this);			}		
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
		
	@Dispose
	@Override
	public void dispose() {
		// Already disposed: returns without calling the base dispose.
		if(isDisposed()) {
			return;
		}
		
		
		super.dispose();
	}

	
	public net.pelnono.app.pos.backoffice.dtos.CountryDto getCountry() { 
		return country;
	} 
	
	public void setCountry(final net.pelnono.app.pos.backoffice.dtos.CountryDto country) {
		// Order matters: the old country is told while this.country still points to it, and the
		// new one only after the field changes. Example: moving from A to B fires a rates event on
		// A, a country event here and a rates event on B; null only detaches from A, and passing
		// the same country removes and re-adds this rate.
		checkDisposed();
		
		if ( this.country != null ) {	
					this.country.internalRemoveFromRates(this);
		}
		
		internalSetCountry(country);
		
		if ( this.country != null ) {	
					this.country.internalAddToRates(this);
		}
    }
    
	
	/**
	 * Changes only this side and fires "country"; a direct caller leaves the country's rates list
	 * unchanged.
	 */
	public void internalSetCountry(final net.pelnono.app.pos.backoffice.dtos.CountryDto country) {
		net.pelnono.app.pos.backoffice.dtos.CountryDto oldCountry = this.country;
		this.country = country;
		firePropertyChange("country", oldCountry, country);
	}
	
	public net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto getCode() { 
		return code;
	} 
	
	/**
	 * Same three steps as setCountry against the code's rates list; SalesTaxCodeDto.addToRates,
	 * removeFromRates and setRates all work through this method.
	 */
	public void setCode(final net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto code) {
		checkDisposed();
		
		if ( this.code != null ) {	
					this.code.internalRemoveFromRates(this);
		}
		
		internalSetCode(code);
		
		if ( this.code != null ) {	
					this.code.internalAddToRates(this);
		}
    }
    
	
	/**
	 * Changes only this side and fires "code".
	 */
	public void internalSetCode(final net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto code) {
		net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto oldCode = this.code;
		this.code = code;
		firePropertyChange("code", oldCode, code);
	}
	
	public java.util.Date getValid_from() {
		return valid_from;
	}
	
	public void setValid_from(final java.util.Date valid_from) {
			// Stores the caller's Date object itself, so later mutation of that Date changes this
			// value with no event.
			java.util.Date oldValid_from= this.valid_from;
			this.valid_from = valid_from;
			firePropertyChange("valid_from",oldValid_from, valid_from);
		
	}
	
	public double getRate() {
		return rate;
	}
	
	public void setRate(final double rate) {
			// Boxed so the old and new rate travel as objects in the change event.
			Double oldRate= this.rate;
			this.rate = rate;
			firePropertyChange("rate",oldRate, rate);
		
	}
	
	public java.util.List<net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto> getCashsliptaxes() {
		// Read-only live view; changes go through the add and remove methods.
		return Collections.unmodifiableList(internalGetCashsliptaxes());
	}
	
		
	public java.util.List<net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto> internalGetCashsliptaxes() {
		if (cashsliptaxes == null) {
			cashsliptaxes = new ArrayList<net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto>();
		}
		
		return cashsliptaxes;
	}
	
	public void addToCashsliptaxes(final net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto cashSlipTaxDto) {
		// Delegates entirely to setSalestax on the cash slip tax; this list changes only if that
		// setter calls internalAddToCashsliptaxes here. A null argument throws
		// NullPointerException.
		checkDisposed();
		
		// sync inverses
		cashSlipTaxDto.setSalestax(this);	
	}
	
	public void removeFromCashsliptaxes(final net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto cashSlipTaxDto) {
		checkDisposed();
		
		cashSlipTaxDto.setSalestax(null);	
	}
	
	public void internalAddToCashsliptaxes(final net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto cashSlipTaxDto) {
		if (!MappingContext.isMappingMode()) {
		
		// oldValue
		java.util.List<net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto> oldList = null;
		
		java.util.List<net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto> oldValue;
		// The new value is the same list object, so the old value has to be a separate copy for
		// listeners to see a difference.
		if (internalGetCashsliptaxes() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto>) internalGetCashsliptaxes()).copy();
		} else {
			oldValue = new ArrayList<net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto>(internalGetCashsliptaxes());
		}
		
		// add
		internalGetCashsliptaxes().add(cashSlipTaxDto);
		
		firePropertyChange("cashsliptaxes", oldValue, internalGetCashsliptaxes());
		}
	}

	public void internalRemoveFromCashsliptaxes(final net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto cashSlipTaxDto) {
		if (!MappingContext.isMappingMode()) {
	
		// oldValue
		java.util.List<net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto> oldList = null;

		java.util.List<net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto> oldValue;
		if (internalGetCashsliptaxes() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto>) internalGetCashsliptaxes()).copy();
		} else {
			oldValue = new ArrayList<net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto>(internalGetCashsliptaxes());
		}
		
		// remove
		internalGetCashsliptaxes().remove(cashSlipTaxDto);
		
		firePropertyChange("cashsliptaxes", oldValue, internalGetCashsliptaxes());
		} else {
			// Mapping mode: removed without an event, while internalAddToCashsliptaxes adds
			// nothing in that mode.
			internalGetCashsliptaxes().remove(cashSlipTaxDto);
		}
	}

	public void setCashsliptaxes(java.util.List<net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto> cashsliptaxes) {	
		// Detaches every current entry, iterating over an array copy because each detach can
		// shrink the live list, then attaches each given one; null stops after the detach loop.
		// Example: current [X, Y] and argument [Y] detach X and Y, then re-attach Y.
		checkDisposed();

		
		// process remove incoming
		for (final net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto dto : internalGetCashsliptaxes().toArray(new net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto[this.cashsliptaxes.size()])) {
			removeFromCashsliptaxes(dto);
		}

		if (cashsliptaxes == null) {
			return;
		}

		// process add incoming
		for (final net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto dto : cashsliptaxes) {
			addToCashsliptaxes(dto);
		}

	}
	
	public java.util.List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> getCashpositions() {
		return Collections.unmodifiableList(internalGetCashpositions());
	}
	
		
	public java.util.List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> internalGetCashpositions() {
		if (cashpositions == null) {
			cashpositions = new ArrayList<net.pelnono.app.pos.backoffice.dtos.CashPositionDto>();
		}
		
		return cashpositions;
	}
	
	public void addToCashpositions(final net.pelnono.app.pos.backoffice.dtos.CashPositionDto cashPositionDto) {
		// Same delegation through setSalestax on the cash position; a null argument throws
		// NullPointerException.
		checkDisposed();
		
		// sync inverses
		cashPositionDto.setSalestax(this);	
	}
	
	public void removeFromCashpositions(final net.pelnono.app.pos.backoffice.dtos.CashPositionDto cashPositionDto) {
		checkDisposed();
		
		cashPositionDto.setSalestax(null);	
	}
	
	public void internalAddToCashpositions(final net.pelnono.app.pos.backoffice.dtos.CashPositionDto cashPositionDto) {
		// Mapping mode skips the add and its event.
		if (!MappingContext.isMappingMode()) {
		
		// oldValue
		java.util.List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> oldList = null;
		
		java.util.List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> oldValue;
		if (internalGetCashpositions() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.CashPositionDto>) internalGetCashpositions()).copy();
		} else {
			oldValue = new ArrayList<net.pelnono.app.pos.backoffice.dtos.CashPositionDto>(internalGetCashpositions());
		}
		
		// add
		internalGetCashpositions().add(cashPositionDto);
		
		firePropertyChange("cashpositions", oldValue, internalGetCashpositions());
		}
	}

	public void internalRemoveFromCashpositions(final net.pelnono.app.pos.backoffice.dtos.CashPositionDto cashPositionDto) {
		if (!MappingContext.isMappingMode()) {
	
		// oldValue
		java.util.List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> oldList = null;

		java.util.List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> oldValue;
		if (internalGetCashpositions() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.CashPositionDto>) internalGetCashpositions()).copy();
		} else {
			oldValue = new ArrayList<net.pelnono.app.pos.backoffice.dtos.CashPositionDto>(internalGetCashpositions());
		}
		
		// remove
		internalGetCashpositions().remove(cashPositionDto);
		
		firePropertyChange("cashpositions", oldValue, internalGetCashpositions());
		} else {
			internalGetCashpositions().remove(cashPositionDto);
		}
	}

	public void setCashpositions(java.util.List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> cashpositions) {	
		// Same replace sequence as setCashsliptaxes: detach all through removeFromCashpositions,
		// return on null, else attach each.
		checkDisposed();

		
		// process remove incoming
		for (final net.pelnono.app.pos.backoffice.dtos.CashPositionDto dto : internalGetCashpositions().toArray(new net.pelnono.app.pos.backoffice.dtos.CashPositionDto[this.cashpositions.size()])) {
			removeFromCashpositions(dto);
		}

		if (cashpositions == null) {
			return;
		}

		// process add incoming
		for (final net.pelnono.app.pos.backoffice.dtos.CashPositionDto dto : cashpositions) {
			addToCashpositions(dto);
		}

	}
	
	
	
	@Override
	public void propertyChange(final PropertyChangeEvent event) { 		Object source = event.getSource();
				
		
		
		
		// Received events go to the base handler unchanged.
		super.propertyChange(event);				
	}
}
