/*
 * Holds a fee group's name and integer fee id as a bindable data transfer object, together with
 * two relation lists of group licence and licence fee DTOs. Each setter first checks that the
 * object is not disposed, then stores the value and fires a property change with the old and new
 * values. getGroups and getFees hand out read-only views. addTo and removeFrom pass the link to
 * the child's setFee, while the internal add and remove methods change the backing list and
 * announce a snapshot of its prior contents. Reads after disposal are only logged, but writes
 * after disposal throw.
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

@SuppressWarnings("all")
@IsDto
public class FeeGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(FeeGroupDto.class);
	@DomainKey(rank = 0)
	private String name;

	private int feeId;

	/**
	 * The relation lists are installed during construction, so from creation on both relations
	 * hold opposite lists rather than the plain ArrayList fallback.
	 */
	public FeeGroupDto() {
		super();
		installLazyCollections();
	}
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Each list gets the mapping context, the child DTO class, the property path "fee.id" and
		// a supplier that calls getId() each time it is asked, so the current id is read at that
		// point rather than captured here. The intersection cast makes the lambda Serializable, so
		// the list can be serialized along with this DTO.
		groups = new OppositeDtoList(getMappingContext(), GroupLicenceDto.class, "fee.id", (Serializable & Supplier<Object>) () -> getId(), this);
		fees = new OppositeDtoList(getMappingContext(), LicenceFeeDto.class, "fee.id", (Serializable & Supplier<Object>) () -> getId(), this);

	}

	/**
	 * Guard used by the setters and list accessors: once the object reports itself disposed, it
	 * throws a RuntimeException that names the object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}

	}
	@Override
	@Dispose
	public void dispose() {
		// A repeated dispose call returns at once instead of entering the base class cleanup
		// again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Reading after disposal is allowed here; it only writes a debug line and still returns the
	 * stored name.
	 */
	public String getName() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	public void setName(String name) {
		checkDisposed();
		// The != test compares String references, so only a different object is logged; the event
		// below is fired either way.
		if(log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.name;
		this.name = name;
		firePropertyChange("name", oldValue, name);

	}
	public int getFeeId() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return feeId;
	}

	public void setFeeId(int feeId) {
		checkDisposed();
		if(log.isDebugEnabled() && this.feeId != feeId) {
			log.debug("firePropertyChange(\"feeId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.feeId, feeId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The int is boxed so the old value can be passed as an object to firePropertyChange;
		// feeId stays 0 until it is set.
		Integer oldValue = this.feeId;
		this.feeId = feeId;
		firePropertyChange("feeId", oldValue, feeId);

	}
	@DomainReference
	@FilterDepth(depth = 0)
	private List<GroupLicenceDto> groups;


	
	/**
	 * @return
	 * 			unmodifiable list
	 */
	public List<GroupLicenceDto> getGroups() {
		checkDisposed();
		// The unmodifiable view makes callers go through addToGroups and removeFromGroups, yet it
		// still reflects later changes to the backing list.
		return Collections.unmodifiableList(internalGetGroups());
	}
	
	/**
	 * returns the original list to access the collection
	 */
	public List<GroupLicenceDto> internalGetGroups() {
		// Fallback for a null field: an empty ArrayList is created and kept, so callers never
		// receive null.
		if(groups == null) {
			groups = new ArrayList<GroupLicenceDto>();
		}
		return groups;
	}

	public void addToGroups(GroupLicenceDto groupLicenceDto) {
		checkDisposed();
		// The link is set on the child's side; this method does not touch the groups list itself.
		groupLicenceDto.setFee(this);
	}
	
	public void removeFromGroups(GroupLicenceDto groupLicenceDto) {
		checkDisposed();
		// Unlinking also goes through the child, passing null as its fee.
		groupLicenceDto.setFee(null);
	}

	public void internalAddToGroups(GroupLicenceDto groupLicenceDto) {
		// In mapping mode the add is skipped, so neither the list nor the listeners see any
		// change.
		if(!MappingContext.isMappingMode()) {
			List<GroupLicenceDto> oldList = null;
			Object oldValue;
			// The previous contents are copied before the change, using the opposite list's own
			// copy where available, so listeners get a separate old value; the live list as both
			// old and new would give them nothing to compare.
			if (internalGetGroups() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetGroups()).copy();
			} else {
				oldValue = new ArrayList<GroupLicenceDto>(internalGetGroups());
			}
			internalGetGroups().add(groupLicenceDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"groups\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetGroups(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("groups", oldValue, internalGetGroups());
		}
	}
	public void internalRemoveFromGroups(GroupLicenceDto groupLicenceDto) {
		if(!MappingContext.isMappingMode()) {
			List<GroupLicenceDto> oldList = null;
			Object oldValue;
			if (internalGetGroups() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetGroups()).copy();
			} else {
				oldValue = new ArrayList<GroupLicenceDto>(internalGetGroups());
			}
			internalGetGroups().remove(groupLicenceDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"groups\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetGroups(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("groups", oldValue, internalGetGroups());
		} else {
			// In mapping mode the element is still removed, but no event is fired.
			internalGetGroups().remove(groupLicenceDto);
		}
	}
	
	public void setGroups(List<GroupLicenceDto> groups) {
		checkDisposed();
		// The current members are copied into an array first, so removals made through the
		// children cannot disturb this loop. Example: with members A and B, setGroups([C]) calls
		// setFee(null) on A and B, then setFee(this) on C.
		for(GroupLicenceDto dto:internalGetGroups().toArray(new GroupLicenceDto[this.groups.size()])){
			removeFromGroups(dto);
		}
		// A null argument leaves the relation emptied.
		if (groups == null) {
			return;
		}
		for(GroupLicenceDto dto:groups){
			addToGroups(dto);
		}
	}
	
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<LicenceFeeDto> fees;


	
	/**
	 * @return
	 * 			unmodifiable list
	 */
	public List<LicenceFeeDto> getFees() {
		checkDisposed();
		// As with groups, the view is read-only and changes must go through addToFees and
		// removeFromFees.
		return Collections.unmodifiableList(internalGetFees());
	}
	
	/**
	 * returns the original list to access the collection
	 */
	public List<LicenceFeeDto> internalGetFees() {
		if(fees == null) {
			fees = new ArrayList<LicenceFeeDto>();
		}
		return fees;
	}

	public void addToFees(LicenceFeeDto licenceFeeDto) {
		checkDisposed();
		// Linking is delegated to the licence fee's setFee; the fees list is not changed here.
		licenceFeeDto.setFee(this);
	}
	
	public void removeFromFees(LicenceFeeDto licenceFeeDto) {
		checkDisposed();
		licenceFeeDto.setFee(null);
	}

	public void internalAddToFees(LicenceFeeDto licenceFeeDto) {
		// In mapping mode nothing is added and no event fires.
		if(!MappingContext.isMappingMode()) {
			List<LicenceFeeDto> oldList = null;
			Object oldValue;
			// A snapshot of the old contents is taken before the add, so listeners can compare it
			// with the changed list.
			if (internalGetFees() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetFees()).copy();
			} else {
				oldValue = new ArrayList<LicenceFeeDto>(internalGetFees());
			}
			internalGetFees().add(licenceFeeDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"fees\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetFees(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("fees", oldValue, internalGetFees());
		}
	}
	public void internalRemoveFromFees(LicenceFeeDto licenceFeeDto) {
		if(!MappingContext.isMappingMode()) {
			List<LicenceFeeDto> oldList = null;
			Object oldValue;
			if (internalGetFees() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetFees()).copy();
			} else {
				oldValue = new ArrayList<LicenceFeeDto>(internalGetFees());
			}
			internalGetFees().remove(licenceFeeDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"fees\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetFees(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("fees", oldValue, internalGetFees());
		} else {
			// In mapping mode the removal still happens, without an event.
			internalGetFees().remove(licenceFeeDto);
		}
	}
	
	public void setFees(List<LicenceFeeDto> fees) {
		checkDisposed();
		// Iterating over a copied array keeps removals made through the children from affecting
		// the loop.
		for(LicenceFeeDto dto:internalGetFees().toArray(new LicenceFeeDto[this.fees.size()])){
			removeFromFees(dto);
		}
		// With null the fees relation simply ends up cleared.
		if (fees == null) {
			return;
		}
		for(LicenceFeeDto dto:fees){
			addToFees(dto);
		}
	}
	


	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// The source is read and discarded; each event is passed on to the base class listener.
		event.getSource();

		super.propertyChange(event);
	}

}
