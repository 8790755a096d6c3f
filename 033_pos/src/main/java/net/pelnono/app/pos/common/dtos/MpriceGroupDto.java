/*
 * Holds a price group's name plus two linked collections, customers and group prices, as a DTO
 * that reports its changes to property-change listeners. The constructor installs both collections
 * as OppositeDtoList instances tied to this group's id and to the property path on the other class
 * that points back here. The public addTo/removeFrom methods do not edit the lists. Instead they
 * set the back-reference on the other DTO, while the internal* methods mutate a list and fire a
 * "customers" or "prices" event carrying a copy of the earlier contents. Every setter and
 * collection method calls checkDisposed first, so a disposed instance rejects changes but still
 * answers the name getter.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class MpriceGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(MpriceGroupDto.class);
	/**
	 * The name is the domain key with rank 0 and is the only key field declared in this class.
	 */
	@DomainKey(rank = 0)
	private String name;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<McustomerDto> customers;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<MgroupPriceDto> prices;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public MpriceGroupDto() {
		super();
		installLazyCollections();
	}

	protected void installLazyCollections() {
		super.installLazyCollections();
		// Each list gets the element class, the back-reference path on that class and a supplier
		// that calls getId() each time it is used, so an id assigned after construction is still
		// seen. The intersection cast makes the lambda serializable along with the DTO.
		this.customers = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList(getMappingContext(), McustomerDto.class,
				"price_group.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		this.prices = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList(getMappingContext(), MgroupPriceDto.class,
				"pgroup.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
	}

	/**
	 * Guards every setter and collection method by throwing, instead of letting a disposed DTO be
	 * changed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// The early return keeps a second dispose call from reaching super.dispose() again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getName() {
		// Reads on a disposed instance only log at debug level and still return the stored value,
		// unlike the setters, which throw.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.name;
	}

	public void setName(final String name) {
		checkDisposed();
		// The reference comparison only decides whether to log; the event below is passed to
		// firePropertyChange either way.
		if (log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name, name,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	public List<McustomerDto> getCustomers() {
		checkDisposed();
		// Callers get a read-only view, so edits must go through addToCustomers,
		// removeFromCustomers or setCustomers.
		return java.util.Collections.unmodifiableList(internalGetCustomers());
	}

	public List<McustomerDto> internalGetCustomers() {
		// Falls back to a plain ArrayList if no lazy list was installed, so callers of this method
		// never receive null.
		if (this.customers == null) {
			this.customers = new ArrayList<McustomerDto>();
		}
		return this.customers;
	}

	/**
	 * Points the customer's back-reference at this group; this method itself leaves the customers
	 * list unchanged.
	 */
	public void addToCustomers(final McustomerDto mcustomerDto) {
		checkDisposed();
		mcustomerDto.setPrice_group((MpriceGroupDto) this);
	}

	public void removeFromCustomers(final McustomerDto mcustomerDto) {
		checkDisposed();
		mcustomerDto.setPrice_group((MpriceGroupDto) null);
	}

	public void internalAddToCustomers(final McustomerDto mcustomerDto) {
		// In mapping mode the add is skipped entirely and no event fires. Outside it, the list
		// grows and a "customers" event is raised.
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		List<McustomerDto> oldList = null;
		Object oldValue;
		// The old value is copied before the add so listeners receive the earlier contents;
		// passing the live list would make the old and new values the same object.
		if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<McustomerDto>) this.internalGetCustomers()).copy();
		} else {
			oldValue = new ArrayList<McustomerDto>((java.util.Collection<McustomerDto>) this.internalGetCustomers());
		}
		this.internalGetCustomers().add(mcustomerDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetCustomers(),
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("customers", oldValue, internalGetCustomers());
		}
	}

	public void internalRemoveFromCustomers(final McustomerDto mcustomerDto) {
		// Unlike the add path, mapping mode here still removes the element (see the else branch),
		// just without firing an event.
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		List<McustomerDto> oldList = null;
		Object oldValue;
		if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<McustomerDto>) this.internalGetCustomers()).copy();
		} else {
			oldValue = new ArrayList<McustomerDto>((java.util.Collection<McustomerDto>) this.internalGetCustomers());
		}
		this.internalGetCustomers().remove(mcustomerDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetCustomers(),
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("customers", oldValue, internalGetCustomers());
		} else {
			this.internalGetCustomers().remove(mcustomerDto);	
		}
	}

	public void setCustomers(final List<McustomerDto> customers) {
		checkDisposed();
		// The receiver call runs first and creates the list if it was null, so the size read in
		// the argument does not hit a null. Looping over an array copy lets each unlink change the
		// list without disturbing the iteration.
		for (McustomerDto toDelete : internalGetCustomers().toArray(new McustomerDto[this.customers.size()])) {
			removeFromCustomers((McustomerDto) toDelete);
		}
		// A null argument just empties the group. With current [a, b] and new [b, c], the method
		// unlinks a and b, then links b and c.
		if (customers == null)
			return;
		for (McustomerDto mcustomerDto : customers) {
			addToCustomers((McustomerDto) mcustomerDto);
		}
	}

	public List<MgroupPriceDto> getPrices() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetPrices());
	}

	public List<MgroupPriceDto> internalGetPrices() {
		if (this.prices == null) {
			this.prices = new ArrayList<MgroupPriceDto>();
		}
		return this.prices;
	}

	public void addToPrices(final MgroupPriceDto mgroupPriceDto) {
		checkDisposed();
		// Mirrors addToCustomers: it sets the price's pgroup back-reference and leaves list
		// changes to internalAddToPrices.
		mgroupPriceDto.setPgroup((MpriceGroupDto) this);
	}

	public void removeFromPrices(final MgroupPriceDto mgroupPriceDto) {
		checkDisposed();
		mgroupPriceDto.setPgroup((MpriceGroupDto) null);
	}

	public void internalAddToPrices(final MgroupPriceDto mgroupPriceDto) {
		// Same mapping-mode rule as for customers: adds are skipped while mapping, and removals
		// below still happen silently.
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		List<MgroupPriceDto> oldList = null;
		Object oldValue;
		if (internalGetPrices() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<MgroupPriceDto>) this.internalGetPrices()).copy();
		} else {
			oldValue = new ArrayList<MgroupPriceDto>((java.util.Collection<MgroupPriceDto>) this.internalGetPrices());
		}
		this.internalGetPrices().add(mgroupPriceDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"prices\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetPrices(),
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("prices", oldValue, internalGetPrices());
		}
	}

	public void internalRemoveFromPrices(final MgroupPriceDto mgroupPriceDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		List<MgroupPriceDto> oldList = null;
		Object oldValue;
		if (internalGetPrices() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<MgroupPriceDto>) this.internalGetPrices()).copy();
		} else {
			oldValue = new ArrayList<MgroupPriceDto>((java.util.Collection<MgroupPriceDto>) this.internalGetPrices());
		}
		this.internalGetPrices().remove(mgroupPriceDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"prices\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetPrices(),
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("prices", oldValue, internalGetPrices());
		} else {
			this.internalGetPrices().remove(mgroupPriceDto);	
		}
	}

	public void setPrices(final List<MgroupPriceDto> prices) {
		checkDisposed();
		// Same copy, unlink-all, then link-each sequence as setCustomers, applied to the prices
		// list.
		for (MgroupPriceDto toDelete : internalGetPrices().toArray(new MgroupPriceDto[this.prices.size()])) {
			removeFromPrices((MgroupPriceDto) toDelete);
		}
		if (prices == null)
			return;
		for (MgroupPriceDto mgroupPriceDto : prices) {
			addToPrices((MgroupPriceDto) mgroupPriceDto);
		}
	}

	/**
	 * Hands every received event to the base class handler.
	 */
	public void propertyChange(final PropertyChangeEvent event) {
		final Object source = event.getSource();
		super.propertyChange(event);
	}

}
