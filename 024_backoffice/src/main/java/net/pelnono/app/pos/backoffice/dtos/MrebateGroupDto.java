/*
 * Holds a named rebate group and its links to customers and to group rebates. Each list starts as
 * an OppositeDtoList that the mapping context loads lazily, matching the other dto's foreign id
 * with this dto's id. Public add and remove only assign or clear the group on the customer or
 * rebate dto and leave the lists unchanged. The internal add and remove methods mutate a list and
 * fire a "customers" or "rebates" event whose old value is a copy made before the change. After
 * disposal the list mutators throw.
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
public class MrebateGroupDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {

	@DomainKey
	private String name;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<McustomerDto> customers;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<MgroupRebateDto> rebates;

	public MrebateGroupDto() {
		// Every new instance gets its lazy lists at once, so getters never see a null field on a
		// fresh dto.
		installLazyCollections();
	}

	/**
	 * Installs the opposite lists, resolved lazily through the id of this dto.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The id comes from a serializable supplier, so getId() is read when the list needs it
		// rather than at construction. Customers match on rebate_group.id.
		this.customers = new OppositeDtoList<McustomerDto>(MappingContext.getCurrent(), McustomerDto.class, "rebate_group.id", (Supplier<Object> & Serializable) () -> {return getId();}, this);
		// Group rebates match on rgroup.id.
		this.rebates = new OppositeDtoList<MgroupRebateDto>(MappingContext.getCurrent(), MgroupRebateDto.class, "rgroup.id", (Supplier<Object> & Serializable) () -> {return getId();}, this);
	}

	private void checkDisposed() {
		// Only the addTo, removeFrom and set list methods call this; setName and the internal
		// methods skip the check.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
    public void dispose(){
		// Makes dispose idempotent: a disposed dto returns before super.dispose().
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
		// Unmodifiable wrapper; membership is changed with addToCustomers and removeFromCustomers.
		return Collections.unmodifiableList(internalGetCustomers());
	}

	public List<McustomerDto> internalGetCustomers() {
		// A null field is replaced by an empty ArrayList, which holds only what is added through
		// this dto and loads nothing.
		if (this.customers == null) {
			this.customers = new ArrayList<McustomerDto>();
		}
		return this.customers;
	}

	public void addToCustomers(McustomerDto mcustomerDto) {
		checkDisposed();
		// Puts this group on the customer dto and leaves the customers list unchanged here; null
		// input throws NullPointerException.
		mcustomerDto.setRebate_group(this);
	}

	public void removeFromCustomers(McustomerDto mcustomerDto) {
		checkDisposed();
		mcustomerDto.setRebate_group(null);
	}

	public void internalAddToCustomers(McustomerDto mcustomerDto) {
		// Skipped in mapping mode: then nothing is added and no event fires.
		if (!MappingContext.isMappingMode()) {
			List<McustomerDto> oldList = null;
			Object oldValue;
			// Old contents are copied before the add, since the event's new value is the same live
			// list.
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
			// During mapping the customer is removed with no event.
			internalGetCustomers().remove(mcustomerDto);
		}
	}

	public void setCustomers(List<McustomerDto> customers) {
		checkDisposed();
		// internalGetCustomers() is evaluated before this.customers.size(), which rules out a null
		// field here. The array copy keeps the loop stable while removals may shrink the list.
		for (McustomerDto dto : internalGetCustomers().toArray(
				new McustomerDto[this.customers.size()])) {
			removeFromCustomers(dto);
		}
		// Null just clears. Example: current customers x and y, argument [z]: x and y lose this
		// group, then z gains it.
		if (customers == null)
			return;
		for (McustomerDto dto : customers) {
			addToCustomers(dto);
		}
	}

	public List<MgroupRebateDto> getRebates() {
		return Collections.unmodifiableList(internalGetRebates());
	}

	public List<MgroupRebateDto> internalGetRebates() {
		if (this.rebates == null) {
			this.rebates = new ArrayList<MgroupRebateDto>();
		}
		return this.rebates;
	}

	public void addToRebates(MgroupRebateDto mgroupRebateDto) {
		checkDisposed();
		// Assigns this group on the rebate dto rather than inserting into rebates.
		mgroupRebateDto.setRgroup(this);
	}

	public void removeFromRebates(MgroupRebateDto mgroupRebateDto) {
		checkDisposed();
		mgroupRebateDto.setRgroup(null);
	}

	public void internalAddToRebates(MgroupRebateDto mgroupRebateDto) {
		if (!MappingContext.isMappingMode()) {
			List<MgroupRebateDto> oldList = null;
			Object oldValue;
			if(internalGetRebates() instanceof AbstractOppositeDtoList<?>) {
			  oldValue = ((AbstractOppositeDtoList<MgroupRebateDto>)internalGetRebates()).copy();
			} else {
			   oldValue = new ArrayList(internalGetRebates());
		    }
			internalGetRebates().add(mgroupRebateDto);
			this.firePropertyChange("rebates", oldValue, internalGetRebates());
		}
	}

	public void internalRemoveFromRebates(MgroupRebateDto mgroupRebateDto) {
		if (!MappingContext.isMappingMode()) {
			List<MgroupRebateDto> oldList = null;
			Object oldValue;
			if(internalGetRebates() instanceof AbstractOppositeDtoList<?>) {
			  oldValue = ((AbstractOppositeDtoList<MgroupRebateDto>)internalGetRebates()).copy();
			} else {
			   oldValue = new ArrayList(internalGetRebates());
		    }			
			internalGetRebates().remove(mgroupRebateDto);
			this.firePropertyChange("rebates", oldValue, internalGetRebates());
		} else {
			internalGetRebates().remove(mgroupRebateDto);
		}
	}

	public void setRebates(List<MgroupRebateDto> rebates) {
		checkDisposed();
		// Clears then re-adds as in setCustomers.
		for (MgroupRebateDto dto : internalGetRebates().toArray(
				new MgroupRebateDto[this.rebates.size()])) {
			removeFromRebates(dto);
		}
		if (rebates == null)
			return;
		for (MgroupRebateDto dto : rebates) {
			addToRebates(dto);
		}
	}

	public void propertyChange(final PropertyChangeEvent event) {
		final Object source = event.getSource();
		// Passes each event to the superclass unchanged.
		super.propertyChange(event);
	}
}
