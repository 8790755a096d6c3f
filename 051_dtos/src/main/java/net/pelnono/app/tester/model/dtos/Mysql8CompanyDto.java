/*
 * Holds a company's name, subtitle and people as a bindable DTO, and every setter fires a property
 * change event. Mysql8PersonDto owns the company–person link. addToPeople and removeFromPeople
 * only call the person's setCompany, which then calls internalRemoveFromPeople on the old company
 * and internalAddToPeople on the new one. Those two internal methods change the list and fire a
 * "people" event carrying a snapshot of the old contents, except while MappingContext reports
 * mapping mode. Once the DTO is disposed, the public setters and mutators throw, while getters
 * only log.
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

/**
 * getId, isDisposed, firePropertyChange and the propertyChangeSupport field are not declared here;
 * they come from the inherited types.
 */
@IsDto 
@SuppressWarnings("all")
public class Mysql8CompanyDto extends BaseIDDto implements IDto,Serializable, PropertyChangeListener {
	
	private static Logger log = LoggerFactory.getLogger(Mysql8CompanyDto.class);
	
	
	@UIGroup(name="entityAttributes")
	private String cname;
	
	@UIGroup(name="entityAttributes")
	private String subTitle;
	
	/**
	 * Starts as the OppositeDtoList built in installLazyCollections. internalGetPeople puts an
	 * empty ArrayList here if the field is ever null, which is why later code checks which kind of
	 * list it holds.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private List<Mysql8PersonDto> people;
	

	/**
	 * REGION #APIS
	 * This region contains the public API.
	 */
	
	public Mysql8CompanyDto() {
		// Runs the override below, which calls the base version first and then creates the people
		// list, so the list exists before any accessor runs.
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The intersection cast makes the lambda serializable along with the DTO. Because the
		// lambda calls getId() each time it is invoked, the list gets the id current at that
		// moment rather than the one at construction.
		people = new OppositeDtoList<Mysql8PersonDto>(MappingContext.getCurrent(), Mysql8PersonDto.class, "company.id", (Serializable & Supplier<Object>) () -> getId(), this);
	}

	/**
	 * Guards each public mutator: changing a disposed DTO fails with a RuntimeException instead of
	 * quietly updating it.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	@Override
	@Dispose
	public void dispose() {
		// Once isDisposed reports true, a second call returns here without reaching the base
		// disposal.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	public String getCname() {
		// Reading a disposed DTO is allowed and only logged at debug level, unlike the setters,
		// which throw.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cname;
	}

	public void setCname(String cname) {
		checkDisposed();
		// The reference comparison only decides whether to write the debug line; the field is
		// still assigned and the event fired when old and new are the same object.
		if (log.isDebugEnabled() && this.cname != cname) {
			log.debug("firePropertyChange(\"cname\", {}, {}, {} ) to {} listeners", hashCode(), this.cname, cname, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCname = this.cname;
		this.cname = cname;
		firePropertyChange("cname", oldCname, cname);
	}

	public String getSubTitle() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		checkDisposed();
		if (log.isDebugEnabled() && this.subTitle != subTitle) {
			log.debug("firePropertyChange(\"subTitle\", {}, {}, {} ) to {} listeners", hashCode(), this.subTitle, subTitle, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSubTitle = this.subTitle;
		this.subTitle = subTitle;
		firePropertyChange("subTitle", oldSubTitle, subTitle);
	}

	public List<Mysql8PersonDto> getPeople() {
		// Callers get a read-only view, so membership changes must go through
		// addToPeople/removeFromPeople, which keep the person's company reference in step.
		return Collections.unmodifiableList(internalGetPeople());
	}
	
	//
	// internal people collection handling
	//
	public List<Mysql8PersonDto> internalGetPeople() {
		if(people==null){
			people = new ArrayList<Mysql8PersonDto>();
		}
		return people;
	}
	
	/**
	 * Does not touch the list itself. The person's setCompany detaches it from its current company
	 * and then calls internalAddToPeople here. A null argument throws NullPointerException.
	 */
	public void addToPeople(Mysql8PersonDto mysql8PersonDto) {
		checkDisposed();
		mysql8PersonDto.setCompany(this);
	}
	
	/**
	 * Clearing the person's company makes setCompany call internalRemoveFromPeople on that
	 * person's current company. If the person belonged to another company, that company's list
	 * changes, not this one.
	 */
	public void removeFromPeople(Mysql8PersonDto mysql8PersonDto) {
		checkDisposed();
		mysql8PersonDto.setCompany(null);
	}
	
	public void internalAddToPeople(Mysql8PersonDto mysql8PersonDto) {
		// In mapping mode the add is skipped completely: the list is not changed and no event is
		// fired.
		if(MappingContext.isMappingMode()) {
			return;
		}
		List<Mysql8PersonDto> oldList = null;
		// The old value must be a separate copy because the new value passed to firePropertyChange
		// is the same live list. Without the copy, listeners would see identical old and new
		// contents.
		if(internalGetPeople() instanceof AbstractOppositeDtoList){
			oldList = ( (AbstractOppositeDtoList<Mysql8PersonDto>) internalGetPeople()).copy();
		} else{
			oldList = new ArrayList<Mysql8PersonDto>(internalGetPeople());
		}

		internalGetPeople().add(mysql8PersonDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("people", oldList, internalGetPeople());
	}
	
	public void internalRemoveFromPeople(Mysql8PersonDto mysql8PersonDto) {
		// Unlike the add, the removal still happens in mapping mode, just without the snapshot and
		// event.
		if(!MappingContext.isMappingMode()){					
			List<Mysql8PersonDto> oldList = null;
			if (internalGetPeople() instanceof AbstractOppositeDtoList){
				oldList = ((AbstractOppositeDtoList<Mysql8PersonDto>) internalGetPeople()).copy();
			} else{
				oldList = new ArrayList<Mysql8PersonDto>(internalGetPeople());
			}
			
			internalGetPeople().remove(mysql8PersonDto);		
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("people", oldList, internalGetPeople());	
		}else{
			internalGetPeople().remove(mysql8PersonDto);
		}
	}
	
	public void setPeople(List<Mysql8PersonDto> people) {
		checkDisposed();
		// remove the old items
		for(Mysql8PersonDto dto: internalGetPeople().toArray(new Mysql8PersonDto[this.people.size()])) {
			removeFromPeople(dto);
		}
		// nothing to add?
		if(people == null) {
			return;
		}	
		// add the new items
		for(Mysql8PersonDto dto: people) {
			addToPeople(dto);
		}
	}

	@Override
	public void propertyChange(final PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
