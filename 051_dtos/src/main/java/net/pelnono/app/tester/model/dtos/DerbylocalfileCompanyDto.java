/*
 * Company DTO that adds name and subtitle fields and a people list derived from persons whose
 * "company.id" matches this DTO's id. addToPeople and removeFromPeople never touch the list; they
 * set or clear the person's company reference. The internalAdd and internalRemove methods are the
 * ones that change the list and fire a "people" event, and they do so only outside mapping mode.
 * setPeople removes every current member and then adds each new one through those public methods.
 */
package net.pelnono.app.tester.model.dtos;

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
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class DerbylocalfileCompanyDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(DerbylocalfileCompanyDto.class);

	@UIGroup(name = "entityAttributes")
	private String cname;

	@UIGroup(name = "entityAttributes")
	private String subTitle;

	/**
	 * Replaced with a new OppositeDtoList on every installLazyCollections call, including each
	 * setId.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<DerbylocalfilePersonDto> people;

	/**
	 * The constructor of the dto.
	 */
	public DerbylocalfileCompanyDto() {
		super();
		// super() has already run the override once. This second call rebuilds the list, so the
		// constructor creates it twice.
		installLazyCollections();
	}

	/**
	 * Installs the lazy loaded people list.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The supplier is evaluated lazily, so the list always sees the current id. The
		// intersection cast with Serializable makes the lambda serializable, so the DTO stays
		// Serializable. The MappingContext is the one current when the list is created.
		people = new OppositeDtoList<>(
			MappingContext.getCurrent(),
			DerbylocalfilePersonDto.class,
			"company.id",
			(Supplier<Object> & Serializable)()-> getId(),
			this
		);
	}
	/**
	 * Private copy of the base check, which this class cannot reach because it is private there.
	 */
	private void checkDisposed() {
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: "+this);
		}
	}
	@Override
	@Dispose
	public void dispose() {
		if(isDisposed()){
			return;
		}
		
		super.dispose();
	}

	public String getCname() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.cname;
	}

	public void setCname(String cname) {
		checkDisposed();
		if(log.isDebugEnabled()){
			if(this.cname != cname){
				log.debug("firePropertyChange(\"cname\", {}, {}, {} ) to {} listeners", hashCode(), this.cname, cname, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		String oldCname = this.cname;
				
		this.cname = cname;
		firePropertyChange("cname", oldCname, this.cname);
	}

	public String getSubTitle() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.subTitle;
	}

	public void setSubTitle(String subTitle) {
		checkDisposed();
		if(log.isDebugEnabled()){
			if(this.subTitle != subTitle){
				log.debug("firePropertyChange(\"subTitle\", {}, {}, {} ) to {} listeners", hashCode(), this.subTitle, subTitle, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		String oldSubTitle = this.subTitle;
				
		this.subTitle = subTitle;
		firePropertyChange("subTitle", oldSubTitle, this.subTitle);
	}

	/** 
	 * @return an unmodifiable view of the people list
	 */
	public List<DerbylocalfilePersonDto> getPeople() {
		// Callers get a read-only view; add or remove on it throws UnsupportedOperationException,
		// so changes must go through the add/remove methods.
		return Collections.unmodifiableList(internalGetPeople());
	}

	/** 
	 * @return list of people
	 */
	public List<DerbylocalfilePersonDto> internalGetPeople() {
		// Falls back to a plain ArrayList only if people was never installed or was nulled.
		if(this.people == null) {
			this.people = new ArrayList<DerbylocalfilePersonDto>();
		}
		return this.people;
	}

	/** 
	 * add to people list
	 * @param derbylocalfilePersonDto the dto for list
	 */
	public void addToPeople(DerbylocalfilePersonDto derbylocalfilePersonDto) {
		checkDisposed();
		derbylocalfilePersonDto.setCompany(this);
	}

	/** 
	 * remove from people list
	 * @param derbylocalfilePersonDto the dto for list
	 */
	public void removeFromPeople(DerbylocalfilePersonDto derbylocalfilePersonDto) {
		checkDisposed();
		derbylocalfilePersonDto.setCompany(null);
	}

	/** 
	 * internally used to add to the list; notifies listeners outside of mapping mode
	 * @param derbylocalfilePersonDto the dto for be added
	 */
	public void internalAddToPeople(DerbylocalfilePersonDto derbylocalfilePersonDto) {
		// In mapping mode the add is skipped entirely, so the person is not appended to the list.
		if(!MappingContext.isMappingMode()) {
			List<DerbylocalfilePersonDto> oldList = null;
			// The old list must be a separate copy: if it were the same reference as the changed
			// list, the two values would compare equal and no event would fire.
			if(internalGetPeople() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<DerbylocalfilePersonDto>)internalGetPeople()).copy();
			} else {
				oldList = new ArrayList<>(internalGetPeople());
			}
			internalGetPeople().add(derbylocalfilePersonDto);
			if(log.isDebugEnabled()){
				log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("people", oldList, internalGetPeople());
		}
	}

	/** 
	 * internally used to delete from the list; notifies listeners outside of mapping mode
	 * @param derbylocalfilePersonDto the dto for be deleted
	 */
	public void internalRemoveFromPeople(DerbylocalfilePersonDto derbylocalfilePersonDto) {
		if(!MappingContext.isMappingMode()) {
			List<DerbylocalfilePersonDto> oldList = null;
			if(internalGetPeople() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<DerbylocalfilePersonDto>)internalGetPeople()).copy();
			} else {
				oldList = new ArrayList<>(internalGetPeople());
			}
			// If the person was not in the list, old and new compare equal after this call, so no
			// "people" event is delivered.
			internalGetPeople().remove(derbylocalfilePersonDto);
			if(log.isDebugEnabled()){
				log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("people", oldList, internalGetPeople());
		} else {
			// during mapping, mappers work with mapped collections,
			// which differ from the opposite lists.
			// Therefor the dto must be manually removed from the
			// internal list.
			internalGetPeople().remove(derbylocalfilePersonDto);
		}
	}

	/** 
	 * replaces the people list
	 * @param people to set the list
	*/
	public void setPeople(List<DerbylocalfilePersonDto> people) {
		checkDisposed();
		// internalGetPeople() runs before the array size argument is evaluated, so this.people is
		// non-null there. The loop walks an array snapshot, so removals made during the loop
		// cannot disturb iteration.
		for (DerbylocalfilePersonDto dto : internalGetPeople().toArray(new DerbylocalfilePersonDto[this.people.size()])) {
			removeFromPeople(dto);
		}
		// A null argument just clears the current members.
		if(people == null) {
			return;
		}
		// Each new member goes through addToPeople, which sets its company to this DTO.
		for (DerbylocalfilePersonDto dto : people) {
			addToPeople(dto);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Delegates to the base handler after reading the source.
		Object source = event.getSource();
		super.propertyChange(event);
	}

}
