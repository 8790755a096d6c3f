/*
 * A data object for a product supplement type: it holds a name, a mode, a lazily loaded link to
 * one selection type, and two collections of position supplement types and product supplements
 * that point back to it. Most setters and accessors first refuse a disposed object, then fire a
 * property-change event through the inherited support. The selection-type link is loaded once from
 * the detached entity, and setSelType keeps the selection type's own list in step by removing this
 * object from the old one and adding it to the new one. The public add/remove methods for the
 * collections only change the child's reference back to this object. The internal add/remove
 * methods are the ones that change the lists and fire the list events.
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
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class ProductSupplementTypeDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/** The log. */
	private static Logger log = LoggerFactory.getLogger(ProductSupplementTypeDto.class);

	@DomainKey(rank = 0)
	private String name;

	@DomainReference
	@FilterDepth(depth = 0)
	private SelectionTypeDto selType;

	/**
	 * True once a lazy load has been tried or a value has been set. getSelType then stops asking
	 * the resolver again, even when the stored result is null.
	 */
	@Hidden
	private boolean $$selTypeResolved;

	private TypePosSupp mode;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<PositionSupplementTypeDto> positions;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<ProductSupplementDto> supplements;

	/**
	 * Installs the collections at construction, so both lists exist before any getter or setter
	 * runs.
	 */
	public ProductSupplementTypeDto() {
		installLazyCollections();
	}

	protected void installLazyCollections() {
		super.installLazyCollections();
		// The supplier is cast to a Serializable intersection so the list can be serialized along
		// with this object. It calls getId() at each use, so an id assigned after construction is
		// still the one that is matched. "product.id" is the child's path back to this object,
		// paired with the setProduct call in addToPositions.
		positions = new OppositeDtoList<PositionSupplementTypeDto>(getMappingContext(),
				PositionSupplementTypeDto.class, "product.id", (Supplier<Object> & Serializable) () -> getId(), this);
		// Same setup as positions, matched on the child's "prType.id" path, which pairs with
		// setPrType in addToSupplements.
		supplements = new OppositeDtoList<ProductSupplementDto>(getMappingContext(), ProductSupplementDto.class,
				"prType.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}

	/**
	 * Used by the setters and collection accessors. getName and getMode only log a debug line for
	 * a disposed object and still return the value.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
		}
	}

	@Dispose
	public void dispose() {
		// A second dispose returns here, so super.dispose() runs only once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.name;
	}

	// log level DEBUG
	public void setName(String name) {
		checkDisposed();
		// The != test compares references and only decides whether the debug line is written. The
		// event below is fired in every case.
		if (log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.name, name,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);

	}

	public SelectionTypeDto getSelType() {
		checkDisposed();
		// Loads only when all of these hold: not yet resolved, no value stored, a detached entity
		// present, and the context not mapping toward an entity. If entityDetached is null, the
		// flag stays false, so a later call can still load the value.
		if (!$$selTypeResolved && this.selType == null) {
			if (!$$selTypeResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolving, so a null result is kept and no later call
				// resolves again.
				$$selTypeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,
						this.getClass(), SelectionTypeDto.class, "selType");
				this.selType = (SelectionTypeDto) resolver.resolve();
			}
		} else {
			return this.selType;
		}
		return this.selType;
	}

	public void setSelType(SelectionTypeDto selType) {
		checkDisposed();
		// Clearing before a load has happened first loads the current value. Without that, the old
		// selection type would not learn that this object left its list.
		if (selType == null && !$$selTypeResolved) {
			getSelType();
		}
		if (this.selType != null) {
			// The removal runs before the field changes and the add after it. Moving from
			// selection type S1 to S2 takes this object out of S1's list and puts it into S2's
			// list.
			this.selType.internalRemoveFromProductSupplements(this);
		}
		internalSetSelType(selType);
		if (this.selType != null) {
			this.selType.internalAddToProductSupplements(this);
		}
	}

	/**
	 * Changes only this side and marks the link resolved, so a later getSelType will not overwrite
	 * the value with a lazily loaded one.
	 */
	public void internalSetSelType(SelectionTypeDto selType) {
		$$selTypeResolved = true;
		// log level DEBUG
		if (log.isDebugEnabled() && this.selType != selType) {
			log.debug("firePropertyChange(\"selType\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.selType, selType,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		SelectionTypeDto oldSelType = this.selType;
		this.selType = selType;
		firePropertyChange("selType", oldSelType, selType);

	}

	public boolean is$$selTypeResolved() {
		return $$selTypeResolved;
	}

	public TypePosSupp getMode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.mode;
	}

	// log level DEBUG
	public void setMode(TypePosSupp mode) {
		checkDisposed();
		if (log.isDebugEnabled() && this.mode != mode) {
			log.debug("firePropertyChange(\"mode\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.mode, mode,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		TypePosSupp oldMode = this.mode;
		this.mode = mode;
		firePropertyChange("mode", oldMode, mode);

	}

	/**
	 * Returns a read-only view. Changes go through addToPositions/removeFromPositions.
	 */
	public List<PositionSupplementTypeDto> getPositions() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPositions());
	}

	/**
	 * Falls back to a plain ArrayList if the field is null. Later calls then return that same
	 * list.
	 */
	public List<PositionSupplementTypeDto> internalGetPositions() {
		if (this.positions == null)
			this.positions = new ArrayList<PositionSupplementTypeDto>();
		return this.positions;
	}

	public void addToPositions(PositionSupplementTypeDto positionSupplementTypeDto) {
		checkDisposed();
		// Sets the child's reference to this object and does not touch the list here itself.
		positionSupplementTypeDto.setProduct(this);
	}

	public void removeFromPositions(PositionSupplementTypeDto positionSupplementTypeDto) {
		checkDisposed();
		positionSupplementTypeDto.setProduct(null);
	}

	// log level DEBUG
	public void internalAddToPositions(PositionSupplementTypeDto positionSupplementTypeDto) {
		// In mapping mode nothing is added here and no event is fired.
		if (!MappingContext.isMappingMode()) {
			List<PositionSupplementTypeDto> oldList = null;
			Object oldValue;
			// The old value is copied before the change, so the event's old and new values are
			// different objects. An opposite list is copied with its own copy().
			if (internalGetPositions() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetPositions()).copy();
			} else {
				oldValue = new ArrayList<PositionSupplementTypeDto>(internalGetPositions());
			}
			internalGetPositions().add(positionSupplementTypeDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), oldValue, internalGetPositions(),
								this.propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("positions", oldValue, internalGetPositions());
		}
	}

	// log level DEBUG
	public void internalRemoveFromPositions(PositionSupplementTypeDto positionSupplementTypeDto) {
		if (!MappingContext.isMappingMode()) {
			List<PositionSupplementTypeDto> oldList = null;
			Object oldValue;
			if (internalGetPositions() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetPositions()).copy();
			} else {
				oldValue = new ArrayList<PositionSupplementTypeDto>(internalGetPositions());
			}
			internalGetPositions().remove(positionSupplementTypeDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), oldValue, internalGetPositions(),
								this.propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("positions", oldValue, internalGetPositions());
		} else {
			// In mapping mode the element is still removed, but silently.
			internalGetPositions().remove(positionSupplementTypeDto);
		}
	}

	/**
	 * Removes every current element, using an array snapshot because each removal may change the
	 * list being walked, then adds the given ones. A null argument just clears the list. For
	 * example, current [A, B] and new [B, C] detaches A and B, then attaches B and C.
	 */
	public void setPositions(List<PositionSupplementTypeDto> positions) {
		checkDisposed();
		// first remove all
		for (PositionSupplementTypeDto dto : internalGetPositions()
				.toArray(new PositionSupplementTypeDto[this.positions.size()])) {
			removeFromPositions(dto);
		}
		if (positions == null) {
			return;
		}
		// then add all new
		for (PositionSupplementTypeDto dto : positions) {
			addToPositions(dto);
		}
	}

	public List<ProductSupplementDto> getSupplements() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplements());
	}

	public List<ProductSupplementDto> internalGetSupplements() {
		if (this.supplements == null)
			this.supplements = new ArrayList<ProductSupplementDto>();
		return this.supplements;
	}

	public void addToSupplements(ProductSupplementDto productSupplementDto) {
		checkDisposed();
		// Sets the child's reference to this object. The list here changes only through
		// internalAddToSupplements.
		productSupplementDto.setPrType(this);
	}

	public void removeFromSupplements(ProductSupplementDto productSupplementDto) {
		checkDisposed();
		productSupplementDto.setPrType(null);
	}

	// log level DEBUG
	public void internalAddToSupplements(ProductSupplementDto productSupplementDto) {
		// Same snapshot-then-add-then-fire steps as internalAddToPositions, skipped in mapping
		// mode.
		if (!MappingContext.isMappingMode()) {
			List<ProductSupplementDto> oldList = null;
			Object oldValue;
			if (internalGetSupplements() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetSupplements()).copy();
			} else {
				oldValue = new ArrayList<ProductSupplementDto>(internalGetSupplements());
			}
			internalGetSupplements().add(productSupplementDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"supplements\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), oldValue, internalGetSupplements(),
								this.propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("supplements", oldValue, internalGetSupplements());
		}
	}

	// log level DEBUG
	public void internalRemoveFromSupplements(ProductSupplementDto productSupplementDto) {
		if (!MappingContext.isMappingMode()) {
			List<ProductSupplementDto> oldList = null;
			Object oldValue;
			if (internalGetSupplements() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetSupplements()).copy();
			} else {
				oldValue = new ArrayList<ProductSupplementDto>(internalGetSupplements());
			}
			internalGetSupplements().remove(productSupplementDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"supplements\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), oldValue, internalGetSupplements(),
								this.propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("supplements", oldValue, internalGetSupplements());
		} else {
			// Mapping mode removes without firing an event.
			internalGetSupplements().remove(productSupplementDto);
		}
	}

	/**
	 * Same clear-then-add order as setPositions. A null argument leaves the list cleared.
	 */
	public void setSupplements(List<ProductSupplementDto> supplements) {
		checkDisposed();
		// first remove all
		for (ProductSupplementDto dto : internalGetSupplements()
				.toArray(new ProductSupplementDto[this.supplements.size()])) {
			removeFromSupplements(dto);
		}
		if (supplements == null) {
			return;
		}
		// then add all new
		for (ProductSupplementDto dto : supplements) {
			addToSupplements(dto);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		// Forwards change events to the base class handling.
		super.propertyChange(event);
	}

}
