/*
 * A data transfer object for a selection type. It holds a name (its domain key), a description, a
 * boolean showme flag and four lists of child DTOs: items, reasons, position supplements and
 * product supplements. Setters and the public list methods throw once the object is disposed, and
 * changes are announced through the inherited firePropertyChange. For each list, the public addTo
 * and removeFrom methods only set or clear the child's selType back-reference. The list itself is
 * changed only by the matching internal methods, which also snapshot the old contents for the
 * change event.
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
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The DTO keeps its UUID identity, disposal state and property change support in BaseUUIDDto, and
 * registers itself as a listener for property changes.
 */
@IsDto
public class SelectionTypeDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Static and shared by all instances; it is used only for debug messages about disposed access
	 * and fired changes.
	 */
	private static Logger log = LoggerFactory.getLogger(SelectionTypeDto.class);

	/**
	 * The lists are installed at construction, so they exist before any getter or add method runs.
	 */
	public SelectionTypeDto() {
		installLazyCollections();
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void installLazyCollections() {
		// The base class installs its own collections first. Each list here is then bound to the
		// "selType.id" path on its child type and to a supplier of this DTO's id. Because of the
		// supplier, the id is read when the list needs it rather than captured now. The
		// intersection cast to Supplier and Serializable makes each lambda serializable, which
		// matches this DTO being Serializable.
		super.installLazyCollections();
		items = new OppositeDtoList<SelectionTypeItemDto>(getMappingContext(), SelectionTypeItemDto.class, "selType.id",
				(Supplier & Serializable) () -> getId(), this);
		reasons = new OppositeDtoList<ChangeReasonDto>(getMappingContext(), ChangeReasonDto.class, "selType.id",
				(Supplier & Serializable) () -> getId(), this);
		supplements = new OppositeDtoList<PositionSupplementTypeDto>(getMappingContext(),
				PositionSupplementTypeDto.class, "selType.id", (Supplier & Serializable) () -> getId(), this);
		productSupplements = new OppositeDtoList<ProductSupplementTypeDto>(getMappingContext(),
				ProductSupplementTypeDto.class, "selType.id", (Supplier & Serializable) () -> getId(), this);
	}

	/**
	 * This guard is used by every setter, every public list getter and every add and remove
	 * method. The plain field getters only log a debug message instead of throwing.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Returns early when the object is already disposed, so a second call does not run the base
	 * disposal again.
	 */
	@Dispose
	@Override
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	/**
	 * Rank 0 marks name as the first, and here the only, domain key field.
	 */
	@DomainKey(rank = 0)
	private String name;
	
	/**
	 * Reading from a disposed object is allowed; it only leaves a debug trace.
	 */
	public String getName() {

		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.name;
	}

	public void setName(final String name) {
		checkDisposed();

		// The != compares references, so two equal strings held in different instances still
		// produce the debug line. The string-building work is skipped unless debug logging is on.
		if (log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(),
					this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// The old value must be read before the field is overwritten so that the event can carry
		// both the old and the new value.
		String oldName = this.name;

		this.name = name;

		firePropertyChange("name", oldName, name);
		
	}

	
	private String description;
	
	public String getDescription() {

		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.description;
	}

	public void setDescription(final String description) {
		checkDisposed();

		if (log.isDebugEnabled() && this.description != description) {
			log.debug("firePropertyChange(\"description\", {}, {}, {} ) to {} listeners", hashCode(),
					this.description, description, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		String oldDescription = this.description;

		this.description = description;

		firePropertyChange("description", oldDescription, description);
		
	}

	
	/**
	 * Filter depth 0 and the domain reference mark this list as references to other DTOs.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<SelectionTypeItemDto> items;

	/**
	 * Callers get a read-only view and must change membership through addToItems and
	 * removeFromItems.
	 */
	public List<SelectionTypeItemDto> getItems() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetItems());
	}

	/**
	 * Returns the mutable backing list itself, replacing a null field with an empty ArrayList.
	 * This is the path the internal mutators use.
	 */
	public List<SelectionTypeItemDto> internalGetItems() {
		if (this.items == null) {
			this.items =  new ArrayList<SelectionTypeItemDto>();
		}
		return this.items;
	}

	/**
	 * Only sets the child's selType to this DTO; nothing is added to this list here.
	 */
	public void addToItems(final SelectionTypeItemDto selectionTypeItemDto) {
		checkDisposed();
		selectionTypeItemDto.setSelType(this);
	}

	public void removeFromItems(final SelectionTypeItemDto selectionTypeItemDto) {
		checkDisposed();
		selectionTypeItemDto.setSelType(null);
	}

	/**
	 * In mapping mode this does nothing, so the item is not added. Outside mapping mode it adds
	 * the item and fires "items".
	 */
	public void internalAddToItems(final SelectionTypeItemDto selectionTypeItemDto) {
		if (!MappingContext.isMappingMode()) {
			List<SelectionTypeItemDto> oldList = null;
			Object oldValue;
			// The old value is a snapshot, either the opposite list's own copy or a new ArrayList.
			// Listeners therefore see the contents from before the add, while the new value passed
			// afterwards is the live list.
			if (internalGetItems() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<SelectionTypeItemDto>) internalGetItems()).copy();
			} else {
				oldValue = new ArrayList<SelectionTypeItemDto>(internalGetItems());
			}
			this.internalGetItems().add(selectionTypeItemDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"items\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetItems(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("items", oldValue, internalGetItems());
		}

	}

	/**
	 * Unlike the add variant, this removes in mapping mode too; the mode only decides whether an
	 * "items" event is fired.
	 */
	public void internalRemoveFromItems(final SelectionTypeItemDto selectionTypeItemDto) {
		if (!MappingContext.isMappingMode()) {
			List<SelectionTypeItemDto> oldList = null;
			Object oldValue;
			if (internalGetItems() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<SelectionTypeItemDto>) internalGetItems()).copy();
			} else {
				oldValue = new ArrayList<SelectionTypeItemDto>(internalGetItems());
			}
			this.internalGetItems().remove(selectionTypeItemDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"items\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetItems(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("items", oldValue, internalGetItems());
		}else{
			this.internalGetItems().remove(selectionTypeItemDto);
		}
		 

	}

	/**
	 * The current items are first copied into an array and each is detached. The loop is therefore
	 * unaffected if detaching changes the backing list. internalGetItems() runs before
	 * this.items.size() in that expression, so the field is non-null when its size is read.
	 * Example: with items [a, b] and the argument [c], a and b get a null selType and c gets this
	 * DTO. A null argument just detaches everything.
	 */
	public void setItems(final List<SelectionTypeItemDto> items) {
		checkDisposed();
		for (SelectionTypeItemDto dto : this.internalGetItems().toArray(new SelectionTypeItemDto[this.items.size()])) {
			removeFromItems(dto);
		}
		if (items == null) {
			return;
		}
		for (SelectionTypeItemDto dto : items) {
			addToItems(dto);
		}
	}
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<ChangeReasonDto> reasons;

	/**
	 * Read-only view; use addToReasons and removeFromReasons to change membership.
	 */
	public List<ChangeReasonDto> getReasons() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetReasons());
	}

	/**
	 * Same lazy fallback as internalGetItems, for the reasons list.
	 */
	public List<ChangeReasonDto> internalGetReasons() {
		if (this.reasons == null) {
			this.reasons =  new ArrayList<ChangeReasonDto>();
		}
		return this.reasons;
	}

	/**
	 * Only points the reason back at this DTO via setSelType; the list itself is not touched here.
	 */
	public void addToReasons(final ChangeReasonDto changeReasonDto) {
		checkDisposed();
		changeReasonDto.setSelType(this);
	}

	public void removeFromReasons(final ChangeReasonDto changeReasonDto) {
		checkDisposed();
		changeReasonDto.setSelType(null);
	}

	/**
	 * Skipped entirely in mapping mode. Otherwise the reason is added after an old-value snapshot
	 * is taken, and "reasons" is fired.
	 */
	public void internalAddToReasons(final ChangeReasonDto changeReasonDto) {
		if (!MappingContext.isMappingMode()) {
			List<ChangeReasonDto> oldList = null;
			Object oldValue;
			if (internalGetReasons() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<ChangeReasonDto>) internalGetReasons()).copy();
			} else {
				oldValue = new ArrayList<ChangeReasonDto>(internalGetReasons());
			}
			this.internalGetReasons().add(changeReasonDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"reasons\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetReasons(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("reasons", oldValue, internalGetReasons());
		}

	}

	/**
	 * Always removes the reason; the "reasons" event with its old-value snapshot is fired only
	 * outside mapping mode.
	 */
	public void internalRemoveFromReasons(final ChangeReasonDto changeReasonDto) {
		if (!MappingContext.isMappingMode()) {
			List<ChangeReasonDto> oldList = null;
			Object oldValue;
			if (internalGetReasons() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<ChangeReasonDto>) internalGetReasons()).copy();
			} else {
				oldValue = new ArrayList<ChangeReasonDto>(internalGetReasons());
			}
			this.internalGetReasons().remove(changeReasonDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"reasons\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetReasons(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("reasons", oldValue, internalGetReasons());
		}else{
			this.internalGetReasons().remove(changeReasonDto);
		}

	}

	/**
	 * Same replace sequence as setItems: detach every current reason from an array copy, return on
	 * null, then attach each new one.
	 */
	public void setReasons(final List<ChangeReasonDto> reasons) {
		checkDisposed();
		for (ChangeReasonDto dto : this.internalGetReasons().toArray(new ChangeReasonDto[this.reasons.size()])) {
			removeFromReasons(dto);
		}
		if (reasons == null) {
			return;
		}
		for (ChangeReasonDto dto : reasons) {
			addToReasons(dto);
		}
	}
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<PositionSupplementTypeDto> supplements;
	
	/**
	 * Read-only view of the position supplements.
	 */
	public List<PositionSupplementTypeDto> getSupplements() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplements());
	}

	public List<PositionSupplementTypeDto> internalGetSupplements() {
		if (this.supplements == null) {
			this.supplements =  new ArrayList<PositionSupplementTypeDto>();
		}
		return this.supplements;
	}

	/**
	 * Sets only the supplement's back-reference to this DTO.
	 */
	public void addToSupplements(final PositionSupplementTypeDto positionSupplementTypeDto) {
		checkDisposed();
		positionSupplementTypeDto.setSelType(this);
	}

	public void removeFromSupplements(final PositionSupplementTypeDto positionSupplementTypeDto) {
		checkDisposed();
		positionSupplementTypeDto.setSelType(null);
	}

	/**
	 * Adds and fires "supplements" only when not in mapping mode.
	 */
	public void internalAddToSupplements(final PositionSupplementTypeDto positionSupplementTypeDto) {
		if (!MappingContext.isMappingMode()) {
			List<PositionSupplementTypeDto> oldList = null;
			Object oldValue;
			if (internalGetSupplements() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<PositionSupplementTypeDto>) internalGetSupplements()).copy();
			} else {
				oldValue = new ArrayList<PositionSupplementTypeDto>(internalGetSupplements());
			}
			this.internalGetSupplements().add(positionSupplementTypeDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"supplements\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetSupplements(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("supplements", oldValue, internalGetSupplements());
		}
	}

	/**
	 * Removes in either mode; the event is fired only outside mapping mode.
	 */
	public void internalRemoveFromSupplements(final PositionSupplementTypeDto positionSupplementTypeDto) {
		if (!MappingContext.isMappingMode()) {
			List<PositionSupplementTypeDto> oldList = null;
			Object oldValue;
			if (internalGetSupplements() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<PositionSupplementTypeDto>) internalGetSupplements()).copy();
			} else {
				oldValue = new ArrayList<PositionSupplementTypeDto>(internalGetSupplements());
			}
			this.internalGetSupplements().remove(positionSupplementTypeDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"supplements\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetSupplements(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("supplements", oldValue, internalGetSupplements());
		}else{
			this.internalGetSupplements().remove(positionSupplementTypeDto);
		}

	}

	/**
	 * Detaches all current supplements from an array snapshot, then attaches the given ones unless
	 * the argument is null.
	 */
	public void setSupplements(final List<PositionSupplementTypeDto> supplements) {
		checkDisposed();
		for (PositionSupplementTypeDto dto : this.internalGetSupplements().toArray(new PositionSupplementTypeDto[this.supplements.size()])) {
			removeFromSupplements(dto);
		}
		if (supplements == null) {
			return;
		}
		for (PositionSupplementTypeDto dto : supplements) {
			addToSupplements(dto);
		}
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private List<ProductSupplementTypeDto> productSupplements;
	
	/**
	 * Read-only view of the product supplements.
	 */
	public List<ProductSupplementTypeDto> getProductSupplements() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProductSupplements());
	}

	public List<ProductSupplementTypeDto> internalGetProductSupplements() {
		if (this.productSupplements == null) {
			this.productSupplements =  new ArrayList<ProductSupplementTypeDto>();
		}
		return this.productSupplements;
	}

	/**
	 * Sets only the product supplement's back-reference to this DTO.
	 */
	public void addToProductSupplements(final ProductSupplementTypeDto productSupplementTypeDto) {
		checkDisposed();
		productSupplementTypeDto.setSelType(this);
	}

	public void removeFromProductSupplements(final ProductSupplementTypeDto productSupplementTypeDto) {
		checkDisposed();
		productSupplementTypeDto.setSelType(null);
	}

	/**
	 * In mapping mode the product supplement is not added. Otherwise it is appended and
	 * "productSupplements" is fired with a snapshot of the old contents.
	 */
	public void internalAddToProductSupplements(final ProductSupplementTypeDto productSupplementTypeDto) {
		if (!MappingContext.isMappingMode()) {
			List<ProductSupplementTypeDto> oldList = null;
			Object oldValue;
			if (internalGetProductSupplements() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<ProductSupplementTypeDto>) internalGetProductSupplements()).copy();
			} else {
				oldValue = new ArrayList<ProductSupplementTypeDto>(internalGetProductSupplements());
			}
			this.internalGetProductSupplements().add(productSupplementTypeDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"productSupplements\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetProductSupplements(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("productSupplements", oldValue, internalGetProductSupplements());
		}
	}

	/**
	 * The remove happens in both branches; only the non-mapping branch snapshots and notifies.
	 */
	public void internalRemoveFromProductSupplements(final ProductSupplementTypeDto productSupplementTypeDto) {
		if (!MappingContext.isMappingMode()) {
			List<ProductSupplementTypeDto> oldList = null;
			Object oldValue;
			if (internalGetProductSupplements() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<ProductSupplementTypeDto>) internalGetProductSupplements()).copy();
			} else {
				oldValue = new ArrayList<ProductSupplementTypeDto>(internalGetProductSupplements());
			}
			this.internalGetProductSupplements().remove(productSupplementTypeDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"productSupplements\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetProductSupplements(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("productSupplements", oldValue, internalGetProductSupplements());
		}else{
			this.internalGetProductSupplements().remove(productSupplementTypeDto);
		}

	}

	/**
	 * Same detach-then-attach sequence as the other list setters, driven by the array copy of the
	 * current product supplements.
	 */
	public void setProductSupplements(final List<ProductSupplementTypeDto> productSupplements) {
		checkDisposed();
		for (ProductSupplementTypeDto dto : this.internalGetProductSupplements().toArray(new ProductSupplementTypeDto[this.productSupplements.size()])) {
			removeFromProductSupplements(dto);
		}
		if (productSupplements == null) {
			return;
		}
		for (ProductSupplementTypeDto dto : productSupplements) {
			addToProductSupplements(dto);
		}
	}
	
	/**
	 * A primitive flag, so it reads false until set.
	 */
	private boolean showme;
	
	public boolean getShowme() {

		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.showme;
	}

	public void setShowme(final boolean showme) {
		checkDisposed();

		if (log.isDebugEnabled() && this.showme != showme) {
			log.debug("firePropertyChange(\"showme\", {}, {}, {} ) to {} listeners", hashCode(),
					this.showme, showme, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// Boxed so it can be passed as the old value of the event.
		Boolean oldShowme = this.showme;

		this.showme = showme;

		firePropertyChange("showme", oldShowme, showme);
		
	}

	
	/**
	 * Every received event is handed on to the inherited handler; the return value of getSource()
	 * is not used.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
