/*
 * A data transfer object for a named group, keyed on its name, that holds two lists of link
 * entries, products and customers, along with a mandatory flag and an integer optionalsSet. Each
 * list starts as an OppositeDtoList that is matched on the entries' "egroup.id" against this DTO's
 * id, which is read through a supplier. The public addTo and removeFrom methods never touch the
 * lists; they only set or clear the entry's egroup. The internalAddTo and internalRemoveFrom
 * methods change the lists and, outside mapping mode, fire a change event that carries a snapshot
 * of the list before the change. Getters return read-only views, and every setter and public
 * collection method throws once the object is disposed.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class ExclusiveProductGroupDto extends BaseUUIDDto implements IDto, Serializable,PropertyChangeListener{

	private static Logger log = LoggerFactory.getLogger(ExclusiveProductGroupDto.class);

	

	/**
	 * Rank 0 makes the name the first domain key of the group.
	 */
	@DomainKey(rank = 0)
	private String name;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<ProductsExclusiveGroupDto> products;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CustomersExclusiveGroupDto> customers;

	private boolean mandatory;

	/**
	 * Stored as a plain int; the only logic on it is the change event in its setter.
	 */
	private int optionalsSet;

	

	public ExclusiveProductGroupDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		
	// The id is read through a lambda, so it is taken when the list needs it rather than now; the
	// intersection cast to Serializable lets the supplier be serialized along with the DTO.
	products = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList(getMappingContext(),ProductsExclusiveGroupDto.class,"egroup.id",(Serializable & Supplier<java.lang.Object>) () -> getId(),this);
	customers = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList(getMappingContext(),CustomersExclusiveGroupDto.class,"egroup.id",(Serializable & Supplier<java.lang.Object>) () -> getId(),this);
	}

	
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		
		super.dispose();
	}
	
	/**
	* @category property
	*/
	public String getName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	/**
	* @category property
	*/
	public void setName(String name) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.name != name)
				log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(),this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String old = this.name;
		this.name = name;
		firePropertyChange("name", old, name);
	}
	
	
	
	
	
	
	
	
	
	
	
	/**
	* external centralized method!
	* @category collection
	*/
	public java.util.List<net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto> getProducts() {
		checkDisposed();
		// Callers get a read-only view, so changes have to go through addToProducts and
		// removeFromProducts.
		return Collections.unmodifiableList(internalGetProducts());
	}
	
	/**
	 * @category internalCollection
	 */
	public java.util.List<net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto> internalGetProducts() {
		// Falls back to an empty ArrayList if the field has been nulled, so callers never receive
		// null.
		if(products==null){
	
	     products = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto>();
		}
		return products;
	}


	/**
	 * @category collection
	 */
	public void addToProducts(net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto productsExclusiveGroupDto) {
		checkDisposed();
		// Adding means pointing the entry's egroup at this group; the list itself is only changed
		// by internalAddToProducts.
		productsExclusiveGroupDto.setEgroup(this);
	}
	
	/**
	 * @category collection
	 */
	public void removeFromProducts(net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto productsExclusiveGroupDto) {
		checkDisposed();
		// Removing means clearing the entry's egroup, which detaches it from whatever group it
		// pointed to.
		productsExclusiveGroupDto.setEgroup(null);
	}
	
	/**
	* @category internalCollection
	*/
	public void internalAddToProducts(net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto productsExclusiveGroupDto) {
		// Only outside mapping mode does this method add the entry and fire an event; during
		// mapping it changes nothing.
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		java.util.List<net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto> oldList = null;
		Object o = null;
			// The old value must be a separate copy; if the live list were passed as both old and
			// new value, listeners could not see any difference.
			if( internalGetProducts() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				o = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetProducts()).copy();
			} else {
				o = new ArrayList<net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto>(internalGetProducts());
			}
		internalGetProducts().add(productsExclusiveGroupDto);
		if(log.isDebugEnabled()) {
		log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", this.hashCode(),o, internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
        }
		// The live list is sent as the new value, so listeners hold a reference that later changes
		// too.
		firePropertyChange("products", o, internalGetProducts());
		}
	}
	
	/**
	* @category internalCollection
	*/
	public void internalRemoveFromProducts(net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto productsExclusiveGroupDto) {
		// Outside mapping mode the removal fires an event with a snapshot of the list, just as the
		// add does; in mapping mode the entry is removed without any event.
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		java.util.List<net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto> oldList = null;
		Object o = null;
			if( internalGetProducts() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				o = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetProducts()).copy();
			} else {
				o = new ArrayList<net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto>(internalGetProducts());
			}
		internalGetProducts().remove(productsExclusiveGroupDto);
		if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", this.hashCode(),o, internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("products", o, internalGetProducts());
		} else {
			internalGetProducts().remove(productsExclusiveGroupDto);
		}
	}


	public void setProducts(java.util.List<net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto> products) {
		checkDisposed();
		// Detaches each current entry from a copied array before adding the new ones; for example,
		// replacing two entries with three gives two removeFromProducts calls followed by three
		// addToProducts calls.
		for( net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto dto: internalGetProducts().toArray(new net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto[this.products.size()]))
			removeFromProducts(dto);
		// A null argument acts as "clear all": the existing entries are already detached at this
		// point.
		if( products == null)
			return;
		for( net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto dto: products)
			addToProducts(dto);
	}
	
	
	
	
	
	
	
	
	
	
	/**
	* external centralized method!
	* @category collection
	*/
	public java.util.List<net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto> getCustomers() {
		checkDisposed();
		// Read-only view, as with getProducts; use addToCustomers and removeFromCustomers to
		// change membership.
		return Collections.unmodifiableList(internalGetCustomers());
	}
	
	/**
	 * @category internalCollection
	 */
	public java.util.List<net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto> internalGetCustomers() {
		if(customers==null){
	
	     customers = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto>();
		}
		return customers;
	}


	/**
	 * @category collection
	 */
	public void addToCustomers(net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto customersExclusiveGroupDto) {
		checkDisposed();
		// As with products, membership is set on the CustomersExclusiveGroupDto entry through its
		// egroup.
		customersExclusiveGroupDto.setEgroup(this);
	}
	
	/**
	 * @category collection
	 */
	public void removeFromCustomers(net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto customersExclusiveGroupDto) {
		checkDisposed();
		customersExclusiveGroupDto.setEgroup(null);
	}
	
	/**
	* @category internalCollection
	*/
	public void internalAddToCustomers(net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto customersExclusiveGroupDto) {
		// Adds the entry and fires a "customers" change with an old snapshot only when not in
		// mapping mode.
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		java.util.List<net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto> oldList = null;
		Object o = null;
			if( internalGetCustomers() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				o = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetCustomers()).copy();
			} else {
				o = new ArrayList<net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto>(internalGetCustomers());
			}
		internalGetCustomers().add(customersExclusiveGroupDto);
		if(log.isDebugEnabled()) {
		log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners", this.hashCode(),o, internalGetCustomers(), propertyChangeSupport.getPropertyChangeListeners().length);
        }
		firePropertyChange("customers", o, internalGetCustomers());
		}
	}
	
	/**
	* @category internalCollection
	*/
	public void internalRemoveFromCustomers(net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto customersExclusiveGroupDto) {
		// Removes the entry in both modes, but fires the change event only outside mapping mode.
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		java.util.List<net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto> oldList = null;
		Object o = null;
			if( internalGetCustomers() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				o = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetCustomers()).copy();
			} else {
				o = new ArrayList<net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto>(internalGetCustomers());
			}
		internalGetCustomers().remove(customersExclusiveGroupDto);
		if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners", this.hashCode(),o, internalGetCustomers(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("customers", o, internalGetCustomers());
		} else {
			internalGetCustomers().remove(customersExclusiveGroupDto);
		}
	}


	public void setCustomers(java.util.List<net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto> customers) {
		checkDisposed();
		// Clears the current entries through removeFromCustomers before adding the new ones;
		// passing null leaves the group with no customers.
		for( net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto dto: internalGetCustomers().toArray(new net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto[this.customers.size()]))
			removeFromCustomers(dto);
		if( customers == null)
			return;
		for( net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto dto: customers)
			addToCustomers(dto);
	}
	
	
	
	
	
	
	
	/**
	 * Unlike the other getters, this one neither checks nor logs a disposed state.
	 */
	public boolean getMandatory() {
		return mandatory;
	}

	/**
	 * The old value is boxed for firePropertyChange; the event is fired even when the value does
	 * not change.
	 */
	public void setMandatory(boolean mandatory) {
		checkDisposed();
		Boolean oldMandatory = this.mandatory;
		this.mandatory = mandatory;
		firePropertyChange("mandatory", oldMandatory, mandatory);
	}

	public int getOptionalsSet() {
		return optionalsSet;
	}

	/**
	 * Same pattern as setMandatory: check disposal, box the old value, assign, then fire
	 * "optionalsSet".
	 */
	public void setOptionalsSet(int optionalsSet) {
		checkDisposed();
		Integer oldOptionalsSet = this.optionalsSet;
		this.optionalsSet = optionalsSet;
		firePropertyChange("optionalsSet", oldOptionalsSet, optionalsSet);
	}

	/**
	 * Only forwards to the base handler; the local source variable plays no part.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt){
		Object source = evt.getSource();
		super.propertyChange(evt);
	}

	
	
}
