/*
 * Models a named sales tax code with the tax rates and products that refer to it, as a transfer
 * object that fires property change events. Both lists are owned from the child side: addToRates
 * and removeFromRates only call SalesTaxDto.setCode, which calls internalRemoveFromRates on the
 * old code and internalAddToRates on the new one, so the list and the rate's back-reference change
 * together. The internal methods copy the list, change it and fire an event named after the list
 * unless MappingContext is in mapping mode. The public add, remove and list setters first reject a
 * disposed object with a RuntimeException.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

public class SalesTaxCodeDto extends BaseUUIDDto implements IDto , Serializable, PropertyChangeListener {					

	/**
	 * Domain key of the code; setName fires a "name" event carrying the previous and the new
	 * value.
	 */
	@DomainKey
	private java.lang.String name;
    
    /**
     * Rates whose code.id equals this object's id, filled by the list installed in
     * installLazyCollections; products below are matched the same way on their taxcode.id.
     */
    @Properties(properties={@Property(key="table", value="")})
	@FilterDepth(depth = 0)
	@DomainReference
	private java.util.List<net.pelnono.app.pos.backoffice.dtos.SalesTaxDto> rates;
	@FilterDepth(depth = 0)
	@DomainReference
	private java.util.List<net.pelnono.app.pos.backoffice.dtos.MproductDto> products;
	
	public SalesTaxCodeDto() {
		installLazyCollections();
 	}
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
											// The id is passed as a Serializable supplier, so each
											// lookup uses the id the object has when the list is
											// read, not the id at construction, and the lambda can
											// be serialized with the DTO.
											rates = new OppositeDtoList(MappingContext.getCurrent(), SalesTaxDto.class, "code.id", (Supplier<Object> & Serializable)(() -> this.getId()),this);				products = new OppositeDtoList(MappingContext.getCurrent(), MproductDto.class, "taxcode.id", (Supplier<Object> & Serializable)(() -> this.getId()),this);			}		
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
		
	@Dispose
	@Override
	public void dispose() {
		// An object already marked disposed returns here without calling the base dispose.
		if(isDisposed()) {
			return;
		}
		
		
		super.dispose();
	}

	
	public java.lang.String getName() {
		return name;
	}
	
	public void setName(final java.lang.String name) {
			java.lang.String oldName= this.name;
			this.name = name;
			firePropertyChange("name",oldName, name);
		
	}
	
	public java.util.List<net.pelnono.app.pos.backoffice.dtos.SalesTaxDto> getRates() {
		// Read-only view of the live list: it shows later changes, but a write through it throws
		// UnsupportedOperationException, so changes go through addToRates and removeFromRates.
		return Collections.unmodifiableList(internalGetRates());
	}
	
		
	public java.util.List<net.pelnono.app.pos.backoffice.dtos.SalesTaxDto> internalGetRates() {
		// Fallback for a null field, giving a plain ArrayList instead of the lazy list the
		// constructor installs.
		if (rates == null) {
			rates = new ArrayList<net.pelnono.app.pos.backoffice.dtos.SalesTaxDto>();
		}
		
		return rates;
	}
	
	public void addToRates(final net.pelnono.app.pos.backoffice.dtos.SalesTaxDto salesTaxDto) {
		// Does not touch the list itself: setCode detaches the rate from its previous code and
		// then calls internalAddToRates here, so a rate already under this code is removed and
		// appended again. A null argument throws NullPointerException.
		checkDisposed();
		
		// sync inverses
		salesTaxDto.setCode(this);	
	}
	
	public void removeFromRates(final net.pelnono.app.pos.backoffice.dtos.SalesTaxDto salesTaxDto) {
		checkDisposed();
		
		// setCode(null) makes this code call internalRemoveFromRates and leaves the rate without a
		// code.
		salesTaxDto.setCode(null);	
	}
	
	public void internalAddToRates(final net.pelnono.app.pos.backoffice.dtos.SalesTaxDto salesTaxDto) {
		// In mapping mode nothing is added and no event fires, whereas internalRemoveFromRates
		// still removes in that mode.
		if (!MappingContext.isMappingMode()) {
		
		// oldValue
		java.util.List<net.pelnono.app.pos.backoffice.dtos.SalesTaxDto> oldList = null;
		
		java.util.List<net.pelnono.app.pos.backoffice.dtos.SalesTaxDto> oldValue;
		// The same list object is passed as the new value, so the old value must be a separate
		// copy; otherwise old and new would be identical.
		if (internalGetRates() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.SalesTaxDto>) internalGetRates()).copy();
		} else {
			oldValue = new ArrayList<net.pelnono.app.pos.backoffice.dtos.SalesTaxDto>(internalGetRates());
		}
		
		// add
		internalGetRates().add(salesTaxDto);
		
		firePropertyChange("rates", oldValue, internalGetRates());
		}
	}

	public void internalRemoveFromRates(final net.pelnono.app.pos.backoffice.dtos.SalesTaxDto salesTaxDto) {
		if (!MappingContext.isMappingMode()) {
	
		// oldValue
		java.util.List<net.pelnono.app.pos.backoffice.dtos.SalesTaxDto> oldList = null;

		java.util.List<net.pelnono.app.pos.backoffice.dtos.SalesTaxDto> oldValue;
		if (internalGetRates() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.SalesTaxDto>) internalGetRates()).copy();
		} else {
			oldValue = new ArrayList<net.pelnono.app.pos.backoffice.dtos.SalesTaxDto>(internalGetRates());
		}
		
		// remove
		internalGetRates().remove(salesTaxDto);
		
		firePropertyChange("rates", oldValue, internalGetRates());
		} else {
			// Mapping mode: the rate is removed without an event.
			internalGetRates().remove(salesTaxDto);
		}
	}

	public void setRates(java.util.List<net.pelnono.app.pos.backoffice.dtos.SalesTaxDto> rates) {	
		// Iterates over an array copy because each removeFromRates shrinks the live list through
		// setCode(null). Example: with rates [A, B] and argument [B, C], A and B are detached,
		// then B and C are attached, leaving [B, C] with both pointing here. Passing this object's
		// own getRates() view ends empty, since that view is emptied before the add loop.
		checkDisposed();

		
		// process remove incoming
		for (final net.pelnono.app.pos.backoffice.dtos.SalesTaxDto dto : internalGetRates().toArray(new net.pelnono.app.pos.backoffice.dtos.SalesTaxDto[this.rates.size()])) {
			removeFromRates(dto);
		}

		// A null argument just clears: every current rate has already been detached.
		if (rates == null) {
			return;
		}

		// process add incoming
		for (final net.pelnono.app.pos.backoffice.dtos.SalesTaxDto dto : rates) {
			addToRates(dto);
		}

	}
	
	public java.util.List<net.pelnono.app.pos.backoffice.dtos.MproductDto> getProducts() {
		return Collections.unmodifiableList(internalGetProducts());
	}
	
		
	public java.util.List<net.pelnono.app.pos.backoffice.dtos.MproductDto> internalGetProducts() {
		if (products == null) {
			products = new ArrayList<net.pelnono.app.pos.backoffice.dtos.MproductDto>();
		}
		
		return products;
	}
	
	/**
	 * Same pattern as rates through MproductDto.setTaxcode; this list changes only if that setter
	 * calls back into internalAddToProducts or internalRemoveFromProducts.
	 */
	public void addToProducts(final net.pelnono.app.pos.backoffice.dtos.MproductDto mproductDto) {
		checkDisposed();
		
		// sync inverses
		mproductDto.setTaxcode(this);	
	}
	
	public void removeFromProducts(final net.pelnono.app.pos.backoffice.dtos.MproductDto mproductDto) {
		checkDisposed();
		
		mproductDto.setTaxcode(null);	
	}
	
	public void internalAddToProducts(final net.pelnono.app.pos.backoffice.dtos.MproductDto mproductDto) {
		if (!MappingContext.isMappingMode()) {
		
		// oldValue
		java.util.List<net.pelnono.app.pos.backoffice.dtos.MproductDto> oldList = null;
		
		java.util.List<net.pelnono.app.pos.backoffice.dtos.MproductDto> oldValue;
		if (internalGetProducts() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MproductDto>) internalGetProducts()).copy();
		} else {
			oldValue = new ArrayList<net.pelnono.app.pos.backoffice.dtos.MproductDto>(internalGetProducts());
		}
		
		// add
		internalGetProducts().add(mproductDto);
		
		firePropertyChange("products", oldValue, internalGetProducts());
		}
	}

	public void internalRemoveFromProducts(final net.pelnono.app.pos.backoffice.dtos.MproductDto mproductDto) {
		if (!MappingContext.isMappingMode()) {
	
		// oldValue
		java.util.List<net.pelnono.app.pos.backoffice.dtos.MproductDto> oldList = null;

		java.util.List<net.pelnono.app.pos.backoffice.dtos.MproductDto> oldValue;
		if (internalGetProducts() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MproductDto>) internalGetProducts()).copy();
		} else {
			oldValue = new ArrayList<net.pelnono.app.pos.backoffice.dtos.MproductDto>(internalGetProducts());
		}
		
		// remove
		internalGetProducts().remove(mproductDto);
		
		firePropertyChange("products", oldValue, internalGetProducts());
		} else {
			internalGetProducts().remove(mproductDto);
		}
	}

	public void setProducts(java.util.List<net.pelnono.app.pos.backoffice.dtos.MproductDto> products) {	
		// Detaches every current product, then attaches each given one; with null the loop above
		// is the whole effect, relying on setTaxcode to call back here.
		checkDisposed();

		
		// process remove incoming
		for (final net.pelnono.app.pos.backoffice.dtos.MproductDto dto : internalGetProducts().toArray(new net.pelnono.app.pos.backoffice.dtos.MproductDto[this.products.size()])) {
			removeFromProducts(dto);
		}

		if (products == null) {
			return;
		}

		// process add incoming
		for (final net.pelnono.app.pos.backoffice.dtos.MproductDto dto : products) {
			addToProducts(dto);
		}

	}
	
	
	
	@Override
	public void propertyChange(final PropertyChangeEvent event) {
		Object source = event.getSource();
				
		
		// Every received event goes to the base handler unchanged.
		super.propertyChange(event);				
	}
}
