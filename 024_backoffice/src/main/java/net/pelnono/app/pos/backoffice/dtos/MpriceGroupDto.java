/*
 * Holds a named price group and its two one-to-many links, to customers and to group prices. Both
 * lists start as OppositeDtoList views that the mapping context fills lazily with the dtos whose
 * foreign id matches this dto's id. The public add and remove calls leave the lists alone and only
 * set or clear the group on the other dto. The internal add and remove methods change a list and
 * fire a "customers" or "prices" event carrying a copy of the old contents. List mutators throw
 * once the dto is disposed.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class MpriceGroupDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {

	@DomainKey
	private String name;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<McustomerDto> customers;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<MgroupPriceDto> prices;

	public MpriceGroupDto() {
		// Runs on every construction, so both lists exist as lazy opposite lists before any getter
		// is called.
		installLazyCollections();
	}

	/**
	 * Installs the opposite lists, resolved lazily through the id of this dto.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Passing a supplier instead of the id means getId() is called only when the list asks for
		// it. The intersection cast makes the lambda serializable along with the dto. Customers
		// match when their price_group.id equals that id.
		this.customers = new OppositeDtoList<McustomerDto>(MappingContext.getCurrent(), McustomerDto.class, "price_group.id", (Supplier<Object> & Serializable) () -> {return getId();}, this);
		// Uses the same scheme for group prices, matched on pgroup.id.
		this.prices = new OppositeDtoList<MgroupPriceDto>(MappingContext.getCurrent(), MgroupPriceDto.class, "pgroup.id", (Supplier<Object> & Serializable) () -> {return getId();}, this);
	}

	private void checkDisposed() {
		// Guards only the addTo, removeFrom and set list methods; setName and the internal methods
		// do not call it.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
    public void dispose(){
		// A second call returns here, so super.dispose() is not reached again once isDisposed
		// reports true.
		if (isDisposed()) {
      		return;
		}
		super.dispose();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		String oldName = this.name;
		this.name = name;
		this.firePropertyChange("name", oldName, name);
	}

	public List<McustomerDto> getCustomers() {
		// Read-only view; changes go through addToCustomers and removeFromCustomers.
		return Collections.unmodifiableList(internalGetCustomers());
	}

	public List<McustomerDto> internalGetCustomers() {
		// If the field is null, a plain empty ArrayList takes its place; it holds only what is
		// added through this dto and loads nothing.
		if (this.customers == null) {
			this.customers = new ArrayList<McustomerDto>();
		}
		return this.customers;
	}

	public void addToCustomers(McustomerDto mcustomerDto) {
		checkDisposed();
		// Assigns this group on the customer dto and leaves the customers list untouched here; a
		// null argument throws NullPointerException.
		mcustomerDto.setPrice_group(this);
	}

	public void removeFromCustomers(McustomerDto mcustomerDto) {
		checkDisposed();
		mcustomerDto.setPrice_group(null);
	}

	public void internalAddToCustomers(McustomerDto mcustomerDto) {
		// The add and its change event happen only outside mapping mode; in mapping mode this
		// method does nothing.
		if (!MappingContext.isMappingMode()) {
			List<McustomerDto> oldList = null;
			Object oldValue;
			// The snapshot is taken before the add so the event's old value differs from the live
			// list passed as the new value.
			if(internalGetCustomers() instanceof AbstractOppositeDtoList<?>) {
			  oldValue = ((AbstractOppositeDtoList<McustomerDto>)internalGetCustomers()).copy();
			} else {
			   oldValue = new ArrayList(internalGetCustomers());
		    }
			internalGetCustomers().add(mcustomerDto);
			this.firePropertyChange("customers", oldValue, internalGetCustomers());
		}
	}

	public void internalRemoveFromCustomers(McustomerDto mcustomerDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerDto> oldList = null;
			Object oldValue;
			if(internalGetCustomers() instanceof AbstractOppositeDtoList<?>) {
			  oldValue = ((AbstractOppositeDtoList<McustomerDto>)internalGetCustomers()).copy();
			} else {
			   oldValue = new ArrayList(internalGetCustomers());
		    }			
			internalGetCustomers().remove(mcustomerDto);
			this.firePropertyChange("customers", oldValue, internalGetCustomers());
		} else {
			// In mapping mode the customer is removed without an event.
			internalGetCustomers().remove(mcustomerDto);
		}
	}

	public void setCustomers(List<McustomerDto> customers) {
		checkDisposed();
		// internalGetCustomers() runs before the array size is read, so this.customers is non-null
		// here. Iterating over an array snapshot keeps the loop unaffected if removals change the
		// list.
		for (McustomerDto dto : internalGetCustomers().toArray(
				new McustomerDto[this.customers.size()])) {
			removeFromCustomers(dto);
		}
		// A null argument only clears the links. Example: with customers a and b and an argument
		// holding c, a and b get a null group, then c gets this group.
		if (customers == null)
			return;
		for (McustomerDto dto : customers) {
			addToCustomers(dto);
		}
	}

	public List<MgroupPriceDto> getPrices() {
		return Collections.unmodifiableList(internalGetPrices());
	}

	public List<MgroupPriceDto> internalGetPrices() {
		if (this.prices == null) {
			this.prices = new ArrayList<MgroupPriceDto>();
		}
		return this.prices;
	}

	public void addToPrices(MgroupPriceDto mgroupPriceDto) {
		checkDisposed();
		// Sets this group on the price dto rather than adding to prices directly.
		mgroupPriceDto.setPgroup(this);
	}

	public void removeFromPrices(MgroupPriceDto mgroupPriceDto) {
		checkDisposed();
		mgroupPriceDto.setPgroup(null);
	}

	public void internalAddToPrices(MgroupPriceDto mgroupPriceDto) {
		if (!MappingContext.isMappingMode()) {
			List<MgroupPriceDto> oldList = null;
			Object oldValue;
			if(internalGetPrices() instanceof AbstractOppositeDtoList<?>) {
			  oldValue = ((AbstractOppositeDtoList<MgroupPriceDto>)internalGetPrices()).copy();
			} else {
			   oldValue = new ArrayList(internalGetPrices());
		    }
			internalGetPrices().add(mgroupPriceDto);
			this.firePropertyChange("prices", oldValue, internalGetPrices());
		}
	}

	public void internalRemoveFromPrices(MgroupPriceDto mgroupPriceDto) {
		if (!MappingContext.isMappingMode()) {
			List<MgroupPriceDto> oldList = null;
			Object oldValue;
			if(internalGetPrices() instanceof AbstractOppositeDtoList<?>) {
			  oldValue = ((AbstractOppositeDtoList<MgroupPriceDto>)internalGetPrices()).copy();
			} else {
			   oldValue = new ArrayList(internalGetPrices());
		    }			
			internalGetPrices().remove(mgroupPriceDto);
			this.firePropertyChange("prices", oldValue, internalGetPrices());
		} else {
			internalGetPrices().remove(mgroupPriceDto);
		}
	}

	public void setPrices(List<MgroupPriceDto> prices) {
		checkDisposed();
		// Clears and re-adds the same way setCustomers does.
		for (MgroupPriceDto dto : internalGetPrices().toArray(
				new MgroupPriceDto[this.prices.size()])) {
			removeFromPrices(dto);
		}
		if (prices == null)
			return;
		for (MgroupPriceDto dto : prices) {
			addToPrices(dto);
		}
	}

	public void propertyChange(final PropertyChangeEvent event) {
		final Object source = event.getSource();
		// Every event goes unchanged to the superclass.
		super.propertyChange(event);
	}
}
