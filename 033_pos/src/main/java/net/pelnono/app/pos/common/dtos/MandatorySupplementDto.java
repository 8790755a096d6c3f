/*
 * Holds one mandatory supplement entry: an int ordering plus two many-to-one references, a group
 * and a supplement type. Each reference can be loaded lazily from the detached entity on first
 * read. A per-reference resolved flag limits that lazy load to one attempt and stops it from
 * overwriting a value that was set explicitly. Setters keep both ends in step: the old target
 * drops this object from its members or groups list, the new value is stored with a change event,
 * and then the new target adds it.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
 public class MandatorySupplementDto extends BaseUUIDDto implements IDto, java.io.Serializable , PropertyChangeListener  {
	
	private static Logger log = LoggerFactory.getLogger(MandatorySupplementDto.class);

	/**
	 * Primitive, so it defaults to 0 and can never be null.
	 */
	private int ordering;

	

	public MandatorySupplementDto() {
		// initialize non-persisted opposite lists
		installLazyCollections();
	}
	@Override 
	protected void installLazyCollections() {
		super.installLazyCollections();
		}
	
	@org.eclipse.osbp.runtime.common.annotations.DomainReference
	@org.eclipse.osbp.runtime.common.annotations.FilterDepth(depth=0)
	private
	
	net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto sgroup;
	
	/**
	 * Set once the group is loaded or set explicitly. While it is false and the group is null,
	 * getSgroup may still try a lazy load.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Hidden
	private boolean $$sgroupResolved;
	@org.eclipse.osbp.runtime.common.annotations.DomainReference
	@org.eclipse.osbp.runtime.common.annotations.FilterDepth(depth=0)
	private
	
	net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto supplement;
	
	@org.eclipse.osbp.runtime.common.annotations.Hidden
	private boolean $$supplementResolved;

	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	
	
	
	public net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto getSgroup(){
		checkDisposed();
		// The lazy path runs only when nothing is loaded yet. A DTO built from an entity reads the
		// group on the first call. One without entityDetached keeps returning null and retries on
		// later calls, because the flag stays false.
		if (!$$sgroupResolved && sgroup == null) {
		   if(!$$sgroupResolved && entityDetached !=null && !getMappingContext().isToEntityMapping()) {
			// The flag is set before resolving, so a null result is not fetched again. No lazy
			// load happens during to-entity mapping.
			$$sgroupResolved = true;
			LazyManyToOneResolver<?, net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto> resolver = new LazyManyToOneResolver<>(getMappingContext(),entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto.class, "sgroup");
			sgroup = (net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto) resolver.resolve();
		   }
		return sgroup;
		} else {
		return sgroup;
		}
	}
	
	public void setSgroup(net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto sgroup){
		checkDisposed();
		// Loads the previous group first when clearing; otherwise an unloaded old group would not
		// be told to drop this object.
		if(sgroup == null && !$$sgroupResolved) {
			getSgroup(); // make sure previous sgroup is available, in case it is lazy
		}
		// The old group removes this object from its members before the field changes, and the new
		// group adds it afterwards, so each group's list matches the reference.
		if(this.sgroup != null) {
			this.sgroup.internalRemoveFromMembers(this);
		}
		
		internalSetSgroup(sgroup);
		
		if(this.sgroup != null) {
			this.sgroup.internalAddToMembers(this);
		}
		
	}
	
	public void internalSetSgroup(net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto sgroup){
		// Marks the reference resolved, so a later getSgroup never replaces this explicit value
		// with a lazy load, even when the value is null.
		$$sgroupResolved = true;
		if (log.isDebugEnabled()) {
			if (this.sgroup != sgroup)
				log.debug("firePropertyChange(\"sgroup\", {}, {}, {} ) to {} listeners", hashCode(), this.sgroup, sgroup, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto oldValue = this.sgroup;
		this.sgroup = sgroup;
		firePropertyChange("sgroup", oldValue, this.sgroup);
	}
	
	public boolean is$$sgroupResolved(){
		return $$sgroupResolved;
	}
	
	
	
	
	public net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto getSupplement(){
		checkDisposed();
		if (!$$supplementResolved && supplement == null) {
		   if(!$$supplementResolved && entityDetached !=null && !getMappingContext().isToEntityMapping()) {
			$$supplementResolved = true;
			LazyManyToOneResolver<?, net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto> resolver = new LazyManyToOneResolver<>(getMappingContext(),entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto.class, "supplement");
			supplement = (net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto) resolver.resolve();
		   }
		return supplement;
		} else {
		return supplement;
		}
	}
	
	public void setSupplement(net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto supplement){
		checkDisposed();
		// Same load-before-clear step as for sgroup, so the old supplement type can drop this
		// object from its groups.
		if(supplement == null && !$$supplementResolved) {
			getSupplement(); // make sure previous supplement is available, in case it is lazy
		}
		if(this.supplement != null) {
			this.supplement.internalRemoveFromGroups(this);
		}
		
		internalSetSupplement(supplement);
		
		if(this.supplement != null) {
			this.supplement.internalAddToGroups(this);
		}
		
	}
	
	public void internalSetSupplement(net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto supplement){
		// As for sgroup, an explicit value, including null, blocks later lazy loading.
		$$supplementResolved = true;
		if (log.isDebugEnabled()) {
			if (this.supplement != supplement)
				log.debug("firePropertyChange(\"supplement\", {}, {}, {} ) to {} listeners", hashCode(), this.supplement, supplement, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto oldValue = this.supplement;
		this.supplement = supplement;
		firePropertyChange("supplement", oldValue, this.supplement);
	}
	
	public boolean is$$supplementResolved(){
		return $$supplementResolved;
	}
	

	/**
	 * Readable even after dispose, unlike the reference getters.
	 */
	public int getOrdering() {
		return ordering;
	}

	public void setOrdering(int ordering) {
		checkDisposed();
		// Boxed so the event carries objects; setting 3 over 0 fires "ordering" with 0 and 3.
		Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", oldOrdering, ordering);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		super.propertyChange(evt); 
	}
}
