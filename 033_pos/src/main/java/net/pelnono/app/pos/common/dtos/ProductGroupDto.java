/*
 * Holds one product group as a serializable DTO: four scalar fields, a lazily resolved reference
 * to a master group of the same type, and four lists (members, products, licences, heads) that
 * mirror the back references held by the DTOs on the other side. Setters check the disposed state,
 * store the value and fire a property change event with old and new values. Lists are changed only
 * through the other side's setter (setMaster here, setProductGroup or setPgroup on the element
 * types). Those setters call back into the internalAddTo/internalRemoveFrom methods, which
 * snapshot the list and fire an event unless MappingContext is in mapping mode.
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

@SuppressWarnings("all")
@IsDto
public class ProductGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Used only for debug messages that report each property change and its listener count.
	 */
	private static Logger log = LoggerFactory.getLogger(ProductGroupDto.class);

	/**
	 * Marked as the first-ranked domain key of the group.
	 */
	@DomainKey(rank = 0)
	private String name;

	private int num;

	private String grouping;

	private String groupId;

	@DomainReference
	@FilterDepth(depth = 0)
	private ProductGroupDto master;

	/**
	 * Becomes true once the master has been lazily resolved or set through internalSetMaster,
	 * after which getMaster never calls the resolver again.
	 */
	@Hidden
	private boolean $$masterResolved;

	/**
	 * Groups whose master is this group; it is the opposite side of the master reference and is
	 * kept in step by setMaster.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<ProductGroupDto> members;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<MproductDto> products;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<GroupLicenceDto> licences;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<ProductGroupHeadDto> heads;

	/**
	 * Installs the lazy lists at construction, so none of the four list fields is null before
	 * first use.
	 */
	public ProductGroupDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		// The base class's installation runs first; the four lists below are then replaced with
		// opposite-side lists.
		super.installLazyCollections();
		// Each list gets the element type, the path of the element's back reference to this group,
		// and a supplier that reads this group's id when called rather than when the list is
		// built. The intersection cast makes the lambda serializable, matching the Serializable
		// DTO that holds it.
		this.members = new OppositeDtoList<ProductGroupDto>(getMappingContext(), ProductGroupDto.class, "master.id",
				(Supplier<Object> & Serializable) () -> this.getId(), this);
		this.products = new OppositeDtoList<MproductDto>(getMappingContext(), MproductDto.class, "productGroup.id",
				(Supplier<Object> & Serializable) () -> this.getId(), this);
		this.licences = new OppositeDtoList<GroupLicenceDto>(getMappingContext(), GroupLicenceDto.class, "productGroup.id",
				(Supplier<Object> & Serializable) () -> this.getId(), this);
		this.heads = new OppositeDtoList<ProductGroupHeadDto>(getMappingContext(), ProductGroupHeadDto.class, "pgroup.id",
				(Supplier<Object> & Serializable) () -> this.getId(), this);
	}

	/**
	 * Setters, getMaster and the list getters call this and fail fast after disposal; the scalar
	 * getters only log instead.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Makes dispose idempotent: a second call returns without disposing again through the base
		// class.
		if (isDisposed()) {
			// already disposed
			return;
		}
		super.dispose();
	}

	/**
	 * begin property name
	 * 
	 */
	public String getName() {
		// A disposed DTO still returns its stored value here; the state is only reported at debug
		// level.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	public void setName(String name) {
		checkDisposed();
		// The debug line compares references, so it is skipped when the same object is set again;
		// the event below is fired in every case.
		if (log.isDebugEnabled() && this.name != name)
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name, name,
					propertyChangeSupport.getPropertyChangeListeners().length);
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	/**
	 * end property name
	 * 
	 */

	/**
	 * begin property num
	 * 
	 */
	public int getNum() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return num;
	}

	public void setNum(int num) {
		checkDisposed();
		if (log.isDebugEnabled() && this.num != num)
			log.debug("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", this.hashCode(), this.num, num,
					propertyChangeSupport.getPropertyChangeListeners().length);
		// The old primitive is boxed so the event can carry it as an object.
		Integer oldNum = this.num;
		this.num = num;
		firePropertyChange("num", oldNum, num);
	}

	/**
	 * end property num
	 * 
	 */

	/**
	 * begin property grouping
	 * 
	 */
	public String getGrouping() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return grouping;
	}

	public void setGrouping(String grouping) {
		checkDisposed();
		if (log.isDebugEnabled() && this.grouping != grouping)
			log.debug("firePropertyChange(\"grouping\", {}, {}, {} ) to {} listeners", this.hashCode(), this.grouping,
					grouping, propertyChangeSupport.getPropertyChangeListeners().length);
		String oldGrouping = this.grouping;
		this.grouping = grouping;
		firePropertyChange("grouping", oldGrouping, grouping);
	}

	/**
	 * end property grouping
	 * 
	 */

	/**
	 * begin property groupId
	 * 
	 */
	public String getGroupId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return groupId;
	}

	public void setGroupId(String groupId) {
		checkDisposed();
		if (log.isDebugEnabled() && this.groupId != groupId)
			log.debug("firePropertyChange(\"groupId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.groupId,
					groupId, propertyChangeSupport.getPropertyChangeListeners().length);
		String oldGroupId = this.groupId;
		this.groupId = groupId;
		firePropertyChange("groupId", oldGroupId, groupId);
	}

	/**
	 * end property groupId
	 * 
	 */

	/**
	 * begin property master
	 * 
	 */
	public ProductGroupDto getMaster() {
		// Unlike the scalar getters, this throws on a disposed DTO.
		checkDisposed();
		// resolve ref if needed
		if (!$$masterResolved && master == null) {
			// Loads the master only when a detached entity is present and the mapping context is
			// not mapping toward entities. The flag is set before resolving, so a failing or null
			// result is not retried on later calls.
			if (!$$masterResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$masterResolved = true;
				// lazy load
				LazyManyToOneResolver<?, ProductGroupDto> resolver = new LazyManyToOneResolver<>(
						getMappingContext(), entityDetached, this.getClass(), ProductGroupDto.class, "master");
				// call the lazy deref to resolve the ref entity.
				// this sets the resolved entity on the entity refrence attribute
				master = (ProductGroupDto) resolver.resolve();
			}
			// A null master here means either nothing could be resolved or the reference is really
			// empty.
			return master;
		}
		return master;
	}

	/**
	 * Keeps both sides consistent. Example: moving group C from master A to master B removes C
	 * from A's members, sets C.master to B with an event, then adds C to B's members.
	 */
	public void setMaster(ProductGroupDto master) {
		checkDisposed();
		// When clearing an unresolved master, the current one is loaded first so this group can be
		// removed from its members list; without this the old master would keep listing it.
		if (master == null && !$$masterResolved) {
			getMaster();
		}
		if (this.master != null) {
			this.master.internalRemoveFromMembers(this);
		}
		internalSetMaster(master);
		if (this.master != null) {
			this.master.internalAddToMembers(this);
		}

	}

	/**
	 * Sets the reference alone, without touching any members list, and marks it resolved so a
	 * later getMaster cannot overwrite it with a lazy load.
	 */
	public void internalSetMaster(ProductGroupDto master) {
		this.$$masterResolved = true;

		if (log.isDebugEnabled() && this.master != master)
			log.debug("firePropertyChange(\"master\", {}, {}, {} ) to {} listeners", this.hashCode(), this.master,
					master, propertyChangeSupport.getPropertyChangeListeners().length);
		ProductGroupDto oldMaster = this.master;
		this.master = master;
		firePropertyChange("master", oldMaster, master);
	}

	public boolean is$$masterResolved() {
		return $$masterResolved;
	}

	/**
	 * end property master
	 * 
	 */

	/**
	 * begin property members
	 * 
	 */
	public List<ProductGroupDto> getMembers() {
		checkDisposed();

		// Callers get a read-only view and must use addToMembers or removeFromMembers, which
		// update both sides.
		return Collections.unmodifiableList(internalGetMembers());
	}

	public List<ProductGroupDto> internalGetMembers() {
		// If the field is null, a plain ArrayList is created; the snapshot code below handles both
		// list kinds.
		if (this.members == null) {
			this.members = new ArrayList<ProductGroupDto>();
		}
		return this.members;
	}

	public void addToMembers(ProductGroupDto productGroupDto) {
		checkDisposed();
		// Delegates to the member's setMaster, which takes it out of its previous master's list
		// and then calls internalAddToMembers on this group.
		productGroupDto.setMaster(this);
	}

	public void removeFromMembers(ProductGroupDto productGroupDto) {
		checkDisposed();
		// Clears the member's master; the member is removed from whichever group it currently
		// names as master, which is not necessarily this one.
		productGroupDto.setMaster(null);
	}

	public void internalAddToMembers(ProductGroupDto productGroupDto) {
		// In mapping mode nothing is added and no event is fired.
		if (!MappingContext.isMappingMode()) {
			List<ProductGroupDto> oldList = null;
			Object oldValue;
			// The old value is copied before mutation so listeners receive a distinct before-list
			// rather than the live list.
			if (internalGetMembers() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>) internalGetMembers()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetMembers());
			}
			internalGetMembers().add(productGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"members\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetMembers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The new value passed is the live list itself.
			firePropertyChange("members", oldValue, internalGetMembers());
		}
	}

	public void internalRemoveFromMembers(ProductGroupDto productGroupDto) {
		if (!MappingContext.isMappingMode()) {
			List<ProductGroupDto> oldList = null;
			Object oldValue;
			if (internalGetMembers() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>) internalGetMembers()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetMembers());
			}
			internalGetMembers().remove(productGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"members\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetMembers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("members", oldValue, internalGetMembers());
		} else {
			internalGetMembers().remove(productGroupDto);
		}
	}

	public void setMembers(List<ProductGroupDto> members) {
		checkDisposed();
		// remove
		for (ProductGroupDto dto : internalGetMembers().toArray(new ProductGroupDto[this.members.size()])) {
			removeFromMembers(dto);
		}
		if (members == null) {
			return;
		}
		// add
		for (ProductGroupDto dto : members) {
			addToMembers(dto);
		}

	}

	/**
	 * end property members
	 * 
	 */

	/**
	 * begin property products
	 * 
	 */
	public List<MproductDto> getProducts() {
		checkDisposed();

		return Collections.unmodifiableList(internalGetProducts());
	}

	public List<MproductDto> internalGetProducts() {
		if (this.products == null) {
			this.products = new ArrayList<MproductDto>();
		}
		return this.products;
	}

	public void addToProducts(MproductDto mproductDto) {
		checkDisposed();
		// Leaves the bookkeeping to the product's setProductGroup; this list changes only through
		// that setter's call into internalAddToProducts.
		mproductDto.setProductGroup(this);
	}

	public void removeFromProducts(MproductDto mproductDto) {
		checkDisposed();
		// Removal likewise works by clearing the product's back reference.
		mproductDto.setProductGroup(null);
	}

	public void internalAddToProducts(MproductDto mproductDto) {
		// Same pattern as internalAddToMembers: no add and no event while in mapping mode.
		if (!MappingContext.isMappingMode()) {
			List<MproductDto> oldList = null;
			Object oldValue;
			if (internalGetProducts() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>) internalGetProducts()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetProducts());
			}
			internalGetProducts().add(mproductDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("products", oldValue, internalGetProducts());
		}
	}

	public void internalRemoveFromProducts(MproductDto mproductDto) {
		// Outside mapping mode the old list is snapshotted and an event fired; in mapping mode the
		// product is only removed.
		if (!MappingContext.isMappingMode()) {
			List<MproductDto> oldList = null;
			Object oldValue;
			if (internalGetProducts() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>) internalGetProducts()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetProducts());
			}
			internalGetProducts().remove(mproductDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("products", oldValue, internalGetProducts());
		} else {
			internalGetProducts().remove(mproductDto);
		}
	}

	public void setProducts(List<MproductDto> products) {
		checkDisposed();
		// remove
		for (MproductDto dto : internalGetProducts().toArray(new MproductDto[this.products.size()])) {
			removeFromProducts(dto);
		}
		if (products == null) {
			return;
		}
		// add
		for (MproductDto dto : products) {
			addToProducts(dto);
		}

	}

	/**
	 * end property products
	 * 
	 */

	/**
	 * begin property licences
	 * 
	 */
	public List<GroupLicenceDto> getLicences() {
		checkDisposed();

		return Collections.unmodifiableList(internalGetLicences());
	}

	public List<GroupLicenceDto> internalGetLicences() {
		if (this.licences == null) {
			this.licences = new ArrayList<GroupLicenceDto>();
		}
		return this.licences;
	}

	public void addToLicences(GroupLicenceDto groupLicenceDto) {
		checkDisposed();
		// Membership is driven by the licence's setProductGroup, as with products.
		groupLicenceDto.setProductGroup(this);
	}

	public void removeFromLicences(GroupLicenceDto groupLicenceDto) {
		checkDisposed();
		groupLicenceDto.setProductGroup(null);
	}

	public void internalAddToLicences(GroupLicenceDto groupLicenceDto) {
		// Same add pattern as the other lists, guarded by mapping mode.
		if (!MappingContext.isMappingMode()) {
			List<GroupLicenceDto> oldList = null;
			Object oldValue;
			if (internalGetLicences() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>) internalGetLicences()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetLicences());
			}
			internalGetLicences().add(groupLicenceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"licences\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetLicences(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("licences", oldValue, internalGetLicences());
		}
	}

	public void internalRemoveFromLicences(GroupLicenceDto groupLicenceDto) {
		// The remove runs in both modes; only the event depends on mapping mode.
		if (!MappingContext.isMappingMode()) {
			List<GroupLicenceDto> oldList = null;
			Object oldValue;
			if (internalGetLicences() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>) internalGetLicences()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetLicences());
			}
			internalGetLicences().remove(groupLicenceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"licences\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetLicences(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("licences", oldValue, internalGetLicences());
		} else {
			internalGetLicences().remove(groupLicenceDto);
		}
	}

	public void setLicences(List<GroupLicenceDto> licences) {
		checkDisposed();
		// remove
		for (GroupLicenceDto dto : internalGetLicences().toArray(new GroupLicenceDto[this.licences.size()])) {
			removeFromLicences(dto);
		}
		if (licences == null) {
			return;
		}
		// add
		for (GroupLicenceDto dto : licences) {
			addToLicences(dto);
		}

	}

	/**
	 * end property licences
	 * 
	 */

	/**
	 * begin property heads
	 * 
	 */
	public List<ProductGroupHeadDto> getHeads() {
		checkDisposed();

		return Collections.unmodifiableList(internalGetHeads());
	}

	public List<ProductGroupHeadDto> internalGetHeads() {
		if (this.heads == null) {
			this.heads = new ArrayList<ProductGroupHeadDto>();
		}
		return this.heads;
	}

	public void addToHeads(ProductGroupHeadDto productGroupHeadDto) {
		checkDisposed();
		// For heads, the back reference is pgroup, matching the path given when the list was
		// installed.
		productGroupHeadDto.setPgroup(this);
	}

	public void removeFromHeads(ProductGroupHeadDto productGroupHeadDto) {
		checkDisposed();
		productGroupHeadDto.setPgroup(null);
	}

	public void internalAddToHeads(ProductGroupHeadDto productGroupHeadDto) {
		// Same add pattern, keyed on the heads property name for listeners.
		if (!MappingContext.isMappingMode()) {
			List<ProductGroupHeadDto> oldList = null;
			Object oldValue;
			if (internalGetHeads() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>) internalGetHeads()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetHeads());
			}
			internalGetHeads().add(productGroupHeadDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"heads\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetHeads(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("heads", oldValue, internalGetHeads());
		}
	}

	public void internalRemoveFromHeads(ProductGroupHeadDto productGroupHeadDto) {
		// Removes the head in both modes, firing a heads event only outside mapping mode.
		if (!MappingContext.isMappingMode()) {
			List<ProductGroupHeadDto> oldList = null;
			Object oldValue;
			if (internalGetHeads() instanceof AbstractOppositeDtoList<?>) {
				oldValue = ((AbstractOppositeDtoList<?>) internalGetHeads()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetHeads());
			}
			internalGetHeads().remove(productGroupHeadDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"heads\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetHeads(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("heads", oldValue, internalGetHeads());
		} else {
			internalGetHeads().remove(productGroupHeadDto);
		}
	}

	public void setHeads(List<ProductGroupHeadDto> heads) {
		checkDisposed();
		// remove
		for (ProductGroupHeadDto dto : internalGetHeads().toArray(new ProductGroupHeadDto[this.heads.size()])) {
			removeFromHeads(dto);
		}
		if (heads == null) {
			return;
		}
		// add
		for (ProductGroupHeadDto dto : heads) {
			addToHeads(dto);
		}

	}

	/**
	 * end property heads
	 * 
	 */

/**
 * 
 * begin property changes
 *
 */

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object sourceEntity = event.getSource();

		// Event handling is left entirely to the base class.
		super.propertyChange(event);
	}

	/**
	 * end property changes
	 *
	 */


}
