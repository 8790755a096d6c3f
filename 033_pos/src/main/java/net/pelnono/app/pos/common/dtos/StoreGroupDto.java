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

/**
 * DTO for a store group. It holds an optional master group, the groups that name it as master, and
 * its stores, prices and rebates. To-many lists are loaded lazily from the opposite side, and
 * changes are reported as property change events.
 */
@IsDto
public class StoreGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener  {

	/** The logger. */
	private static Logger log = LoggerFactory.getLogger(StoreGroupDto.class);
	
	@DomainKey(rank = 0)
	private java.lang.String name;
	
	private java.lang.String grouping;
	
	private java.lang.String groupId;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private StoreGroupDto master;
	
	@Hidden
	private boolean $$masterResolved;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<StoreGroupDto> members;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<MstoreDto> stores;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<McustomerPriceDto> prices;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<MgroupRebateDto> rebates;
	
	
	public StoreGroupDto() {
		installLazyCollections();
	}
	
	protected void installLazyCollections()
	{
		// The base class installs its own lazy collections first; this runs from the constructor,
		// so subclasses overriding it see fields not yet initialised.
		super.installLazyCollections();
		// Each opposite list selects the rows whose back reference matches this group's id. The id
		// is passed as a supplier, so the current id is read whenever the list calls it, not the
		// value at construction time. The intersection cast makes the lambda serializable along
		// with this DTO.
		this.members = new OppositeDtoList<StoreGroupDto>(getMappingContext(), 
				StoreGroupDto.class, "master.id", 
				(Supplier<Object> & Serializable) () -> this.getId(), 
							this);
		this.stores = new OppositeDtoList<MstoreDto>(getMappingContext(), 
				MstoreDto.class, "store_group.id", 
				(Supplier<Object> & Serializable) () -> this.getId(), 
							this);
		// Prices and rebates both point back through a property named store, matching their
		// setStore calls in addToPrices and addToRebates.
		this.prices = new OppositeDtoList<McustomerPriceDto>(getMappingContext(), 
				McustomerPriceDto.class, "store.id", 
				(Supplier<Object> & Serializable) () -> this.getId(), 
							this);
		this.rebates = new OppositeDtoList<MgroupRebateDto>(getMappingContext(), 
				MgroupRebateDto.class, "store.id", 
				(Supplier<Object> & Serializable) () -> this.getId(), 
							this);
	}
	
	/**
	 * Guards mutators and lazy resolution; fails fast on any use after dispose.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	/**
	 * Dispose.
	 */
	@Dispose
	public void dispose() {
		// Disposing twice is a no-op.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}


	/** 
	 * Gets the name.
	 *
	 * @return the name
	 */
	public java.lang.String getName(){
		// Reading a disposed object is only logged, while every setter throws through
		// checkDisposed.
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.name;
	}

	/** 
	 * Sets the name.
	 *
	 * @param name the new name
	*/
	public void setName(java.lang.String name){
		checkDisposed();
		java.lang.String old;
		// The reference comparison only decides whether to log; the change event is fired in every
		// case.
		if(log.isDebugEnabled() && (this.name != name)) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		old = this.name;
		this.name = name;
		firePropertyChange("name", old, name);
	}

	/** 
	 * Gets the grouping.
	 *
	 * @return the grouping
	 */
	public java.lang.String getGrouping(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.grouping;
	}

	/** 
	 * Sets the grouping.
	 *
	 * @param grouping the new grouping
	*/
	public void setGrouping(java.lang.String grouping){
		checkDisposed();
		java.lang.String old;
		if(log.isDebugEnabled() && (this.grouping != grouping)) {
			log.debug("firePropertyChange(\"grouping\", {}, {}, {} ) to {} listeners", this.hashCode(), this.grouping, grouping, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		old = this.grouping;
		this.grouping = grouping;
		firePropertyChange("grouping", old, grouping);
	}

	/** 
	 * Gets the groupId.
	 *
	 * @return the groupId
	 */
	public java.lang.String getGroupId(){
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.groupId;
	}

	/** 
	 * Sets the groupId.
	 *
	 * @param groupId the new groupId
	*/
	public void setGroupId(java.lang.String groupId){
		checkDisposed();
		java.lang.String old;
		if(log.isDebugEnabled() && (this.groupId != groupId)) {
			log.debug("firePropertyChange(\"groupId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.groupId, groupId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		old = this.groupId;
		this.groupId = groupId;
		firePropertyChange("groupId", old, groupId);
	}

	/** 
	 * Gets the master.
	 *
	 * @return the master
	 */
	public StoreGroupDto getMaster() {
		checkDisposed();
		// The lookup runs at most once: the flag is set before resolving, so a null result is not
		// retried. It is skipped when there is no detached entity or while mapping toward the
		// entity.
		if (!$$masterResolved && master == null) {
			if (!$$masterResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$masterResolved = true;
				this.master = new LazyManyToOneResolver<>(
				getMappingContext(), 
				entityDetached, 
				this.getClass(),
				StoreGroupDto.class, 
				"master").resolve();
			}
		}
		return master; 
	}

	/** 
	 * Sets the master.
	 *
	 * @param master the new master
	*/
	public void setMaster(StoreGroupDto master){
		checkDisposed();
		// Fault in the current master before clearing it, so the old master is known and can drop
		// this group from its members; without this a lazy master would keep a stale member.
		if(master == null && !$$masterResolved) {
			// fault in the master
			this.getMaster();
		}
		// Order matters: leave the old master's members, then set the field, then join the new
		// master's members, so both sides of the relation agree afterwards.
		if(this.master != null) {
			((StoreGroupDto)this.master).internalRemoveFromMembers((StoreGroupDto) this);
		}
		internalSetMaster(master);
		if(this.master != null) {
			((StoreGroupDto)this.master).internalAddToMembers((StoreGroupDto)this);
		}
	}

	/** 
	 * Internal set the master.
	 *
	 * @param master the new master
	*/
	public void internalSetMaster(StoreGroupDto master){
		// Marking the reference resolved stops a later getMaster from replacing an explicitly set
		// value, including null, with the lazily loaded one.
		$$masterResolved = true;
		StoreGroupDto old;
		if(log.isDebugEnabled() && (this.master != master)) {
			log.debug("firePropertyChange(\"master\", {}, {}, {} ) to {} listeners", this.hashCode(), this.master, master, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		old = this.master;
		this.master = master;
		firePropertyChange("master", old, master);
	}

	/**
	 * Checks if is $$master resolved.
	 *
	 * @return true, if is $$master resolved
	*/
	public boolean is$$masterResolved(){
		// Exposes whether the master reference has been resolved or set, so the lazy lookup in
		// getMaster will no longer run.
		return this.$$masterResolved;
	}

	/** 
	 * Gets the members in an unmodifiable list.
	 *
	 * @return the members
	 */
	public List<StoreGroupDto> getMembers(){
		checkDisposed();
		// Callers get a read-only view; changes must go through addToMembers and removeFromMembers
		// so the opposite reference stays consistent.
		return Collections.unmodifiableList(internalGetMembers());
	}

	/** 
	 * Returns a list of members in order to support opposite/containment reference.
	 *
	 * @return the members
	 */
	public List<StoreGroupDto> internalGetMembers(){
		// Falls back to a plain list when the field is null, so callers never receive null.
		if(members == null) {
			members = new ArrayList<StoreGroupDto>();
		}
		return members;
	}

	/** 
	 * API to add members.
	 * During runtime an opposite reference 
	 * it will be added automatically
	 *
	 * @param members the member to add
	 */
	public void addToMembers(StoreGroupDto members) {
		checkDisposed();
		// Adding goes through the member's own setMaster, which keeps both sides in step. A member
		// already in another group is first removed from that group's list. A null member throws
		// NullPointerException.
		members.setMaster((this));
	}

	/** 
	 * API to remove members.
	 * During runtime an opposite reference 
	 * it will be removed automatically
	 *
	 * @param members the member to remove
	 */
	public void removeFromMembers(StoreGroupDto members) {
		checkDisposed();
		members.setMaster(null);
	}

	/** 
	 * Internal adder for members.
	 *
	 * @param members the member to add
	*/
	public void internalAddToMembers(StoreGroupDto members){
		// In mapping mode the add is skipped entirely and no event fires. Removal below still
		// changes the list in that mode, only silently.
		if(!MappingContext.isMappingMode()) {
			List<StoreGroupDto> oldList = null;
            // A copy taken before the add gives listeners a distinct old value; passing the live
            // list as both old and new would make them equal.
            if(internalGetMembers() instanceof AbstractOppositeDtoList<?>) {
                oldList = (List<StoreGroupDto>)((AbstractOppositeDtoList<?>)internalGetMembers()).copy();            
            } else {
                oldList = new ArrayList<StoreGroupDto>(internalGetMembers());            
            }
			internalGetMembers().add(members);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"members\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetMembers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("members", oldList, internalGetMembers());
		}
	}

	/** 
	 * Internal remove for members.
	 *
	 * @param members the member to remove
	*/
	public void internalRemoveFromMembers(StoreGroupDto members){
		if(!MappingContext.isMappingMode()) {
	        List<StoreGroupDto> oldList = null;
			if(internalGetMembers() instanceof AbstractOppositeDtoList<?>) {
			    oldList = (List<StoreGroupDto>)((AbstractOppositeDtoList<?>)internalGetMembers()).copy();            
			} else {
			    oldList = new ArrayList<StoreGroupDto>(internalGetMembers());            
			}
		internalGetMembers().remove(members);
		if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"members\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetMembers(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("members", oldList, internalGetMembers());
		} else {
			this.internalGetMembers().remove(members);
		}
	}

	/** 
	 * Setter for members to satisfy the generic DTO mapper.
	 *
	 * @param members as a whole
	 */
	public void setMembers(List<StoreGroupDto> members){
		checkDisposed();
		// The receiver is evaluated first, so internalGetMembers has already replaced a null field
		// before this.members.size() runs. Iterating over an array copy is required because each
		// removal calls back into internalRemoveFromMembers and shrinks the live list.
		for(StoreGroupDto dto : internalGetMembers().toArray(new StoreGroupDto[this.members.size()])) {
			removeFromMembers(dto);
		}
		// A null argument just leaves the collection empty.
		if(members == null) {
			return;
		}
		for(StoreGroupDto dto : members) {
			addToMembers(dto);
		}
	}

	/** 
	 * Gets the stores in an unmodifiable list.
	 *
	 * @return the stores
	 */
	public List<MstoreDto> getStores(){
		checkDisposed();
		return Collections.unmodifiableList(internalGetStores());
	}

	/** 
	 * Returns a list of stores in order to support opposite/containment reference.
	 *
	 * @return the stores
	 */
	public List<MstoreDto> internalGetStores(){
		if(stores == null) {
			stores = new ArrayList<MstoreDto>();
		}
		return stores;
	}

	/** 
	 * API to add stores.
	 * During runtime an opposite reference 
	 * it will be added automatically
	 *
	 * @param stores the store to add
	 */
	public void addToStores(MstoreDto stores) {
		checkDisposed();
		// The store's setter maintains this group's stores list through the internal adder and
		// remover.
		stores.setStore_group((this));
	}

	/** 
	 * API to remove stores.
	 * During runtime an opposite reference 
	 * it will be removed automatically
	 *
	 * @param stores the store to remove
	 */
	public void removeFromStores(MstoreDto stores) {
		checkDisposed();
		stores.setStore_group(null);
	}

	/** 
	 * Internal adder for stores.
	 *
	 * @param stores the store to add
	*/
	public void internalAddToStores(MstoreDto stores){
		if(!MappingContext.isMappingMode()) {
			List<MstoreDto> oldList = null;
            if(internalGetStores() instanceof AbstractOppositeDtoList<?>) {
                oldList = (List<MstoreDto>)((AbstractOppositeDtoList<?>)internalGetStores()).copy();            
            } else {
                oldList = new ArrayList<MstoreDto>(internalGetStores());            
            }
			internalGetStores().add(stores);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"stores\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetStores(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("stores", oldList, internalGetStores());
		}
	}

	/** 
	 * Internal remove for stores.
	 *
	 * @param stores the store to remove
	*/
	public void internalRemoveFromStores(MstoreDto stores){
		if(!MappingContext.isMappingMode()) {
	        List<MstoreDto> oldList = null;
			if(internalGetStores() instanceof AbstractOppositeDtoList<?>) {
			    oldList = (List<MstoreDto>)((AbstractOppositeDtoList<?>)internalGetStores()).copy();            
			} else {
			    oldList = new ArrayList<MstoreDto>(internalGetStores());            
			}
		internalGetStores().remove(stores);
		if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"stores\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetStores(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("stores", oldList, internalGetStores());
		} else {
			this.internalGetStores().remove(stores);
		}
	}

	/** 
	 * Setter for stores to satisfy the generic DTO mapper.
	 *
	 * @param stores as a whole
	 */
	public void setStores(List<MstoreDto> stores){
		checkDisposed();
		// Same pattern as setMembers: copy first, because each removal mutates the live list.
		for(MstoreDto dto : internalGetStores().toArray(new MstoreDto[this.stores.size()])) {
			removeFromStores(dto);
		}
		if(stores == null) {
			return;
		}
		for(MstoreDto dto : stores) {
			addToStores(dto);
		}
	}

	/** 
	 * Gets the prices in an unmodifiable list.
	 *
	 * @return the prices
	 */
	public List<McustomerPriceDto> getPrices(){
		checkDisposed();
		return Collections.unmodifiableList(internalGetPrices());
	}

	/** 
	 * Returns a list of prices in order to support opposite/containment reference.
	 *
	 * @return the prices
	 */
	public List<McustomerPriceDto> internalGetPrices(){
		if(prices == null) {
			prices = new ArrayList<McustomerPriceDto>();
		}
		return prices;
	}

	/** 
	 * API to add prices.
	 * During runtime an opposite reference 
	 * it will be added automatically
	 *
	 * @param prices the price to add
	 */
	public void addToPrices(McustomerPriceDto prices) {
		checkDisposed();
		prices.setStore((this));
	}

	/** 
	 * API to remove prices.
	 * During runtime an opposite reference 
	 * it will be removed automatically
	 *
	 * @param prices the price to remove
	 */
	public void removeFromPrices(McustomerPriceDto prices) {
		checkDisposed();
		prices.setStore(null);
	}

	/** 
	 * Internal adder for prices.
	 *
	 * @param prices the price to add
	*/
	public void internalAddToPrices(McustomerPriceDto prices){
		if(!MappingContext.isMappingMode()) {
			List<McustomerPriceDto> oldList = null;
            if(internalGetPrices() instanceof AbstractOppositeDtoList<?>) {
                oldList = (List<McustomerPriceDto>)((AbstractOppositeDtoList<?>)internalGetPrices()).copy();            
            } else {
                oldList = new ArrayList<McustomerPriceDto>(internalGetPrices());            
            }
			internalGetPrices().add(prices);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"prices\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetPrices(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("prices", oldList, internalGetPrices());
		}
	}

	/** 
	 * Internal remove for prices.
	 *
	 * @param prices the price to remove
	*/
	public void internalRemoveFromPrices(McustomerPriceDto prices){
		if(!MappingContext.isMappingMode()) {
	        List<McustomerPriceDto> oldList = null;
			if(internalGetPrices() instanceof AbstractOppositeDtoList<?>) {
			    oldList = (List<McustomerPriceDto>)((AbstractOppositeDtoList<?>)internalGetPrices()).copy();            
			} else {
			    oldList = new ArrayList<McustomerPriceDto>(internalGetPrices());            
			}
		internalGetPrices().remove(prices);
		if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"prices\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetPrices(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("prices", oldList, internalGetPrices());
		} else {
			this.internalGetPrices().remove(prices);
		}
	}

	/** 
	 * Setter for prices to satisfy the generic DTO mapper.
	 *
	 * @param prices as a whole
	 */
	public void setPrices(List<McustomerPriceDto> prices){
		checkDisposed();
		// Same pattern as setMembers: copy first, because each removal mutates the live list.
		for(McustomerPriceDto dto : internalGetPrices().toArray(new McustomerPriceDto[this.prices.size()])) {
			removeFromPrices(dto);
		}
		if(prices == null) {
			return;
		}
		for(McustomerPriceDto dto : prices) {
			addToPrices(dto);
		}
	}

	/** 
	 * Gets the rebates in an unmodifiable list.
	 *
	 * @return the rebates
	 */
	public List<MgroupRebateDto> getRebates(){
		checkDisposed();
		return Collections.unmodifiableList(internalGetRebates());
	}

	/** 
	 * Returns a list of rebates in order to support opposite/containment reference.
	 *
	 * @return the rebates
	 */
	public List<MgroupRebateDto> internalGetRebates(){
		if(rebates == null) {
			rebates = new ArrayList<MgroupRebateDto>();
		}
		return rebates;
	}

	/** 
	 * API to add rebates.
	 * During runtime an opposite reference 
	 * it will be added automatically
	 *
	 * @param rebates the rebate to add
	 */
	public void addToRebates(MgroupRebateDto rebates) {
		checkDisposed();
		rebates.setStore((this));
	}

	/** 
	 * API to remove rebates.
	 * During runtime an opposite reference 
	 * it will be removed automatically
	 *
	 * @param rebates the rebate to remove
	 */
	public void removeFromRebates(MgroupRebateDto rebates) {
		checkDisposed();
		rebates.setStore(null);
	}

	/** 
	 * Internal adder for rebates.
	 *
	 * @param rebates the rebate to add
	*/
	public void internalAddToRebates(MgroupRebateDto rebates){
		if(!MappingContext.isMappingMode()) {
			List<MgroupRebateDto> oldList = null;
            if(internalGetRebates() instanceof AbstractOppositeDtoList<?>) {
                oldList = (List<MgroupRebateDto>)((AbstractOppositeDtoList<?>)internalGetRebates()).copy();            
            } else {
                oldList = new ArrayList<MgroupRebateDto>(internalGetRebates());            
            }
			internalGetRebates().add(rebates);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"rebates\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetRebates(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("rebates", oldList, internalGetRebates());
		}
	}

	/** 
	 * Internal remove for rebates.
	 *
	 * @param rebates the rebate to remove
	*/
	public void internalRemoveFromRebates(MgroupRebateDto rebates){
		if(!MappingContext.isMappingMode()) {
	        List<MgroupRebateDto> oldList = null;
			if(internalGetRebates() instanceof AbstractOppositeDtoList<?>) {
			    oldList = (List<MgroupRebateDto>)((AbstractOppositeDtoList<?>)internalGetRebates()).copy();            
			} else {
			    oldList = new ArrayList<MgroupRebateDto>(internalGetRebates());            
			}
		internalGetRebates().remove(rebates);
		if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"rebates\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetRebates(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("rebates", oldList, internalGetRebates());
		} else {
			this.internalGetRebates().remove(rebates);
		}
	}

	/** 
	 * Setter for rebates to satisfy the generic DTO mapper.
	 *
	 * @param rebates as a whole
	 */
	public void setRebates(List<MgroupRebateDto> rebates){
		checkDisposed();
		// Same pattern as setMembers: copy first, because each removal mutates the live list.
		for(MgroupRebateDto dto : internalGetRebates().toArray(new MgroupRebateDto[this.rebates.size()])) {
			removeFromRebates(dto);
		}
		if(rebates == null) {
			return;
		}
		for(MgroupRebateDto dto : rebates) {
			addToRebates(dto);
		}
	}





	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

	
}
