/*
 * Holds a company's name, subtitle and list of MysqlPersonDto as a bindable DTO whose setters fire
 * property change events. The public addToPeople and removeFromPeople do not touch the list; they
 * set or clear the person's company reference. The list changes only through internalAddToPeople
 * and internalRemoveFromPeople, which nothing in this class calls. Those internal methods copy the
 * old contents, change the list and fire a "people" event, except in mapping mode. After disposal
 * the public setters and mutators throw, while getters only log.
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
public class MysqlCompanyDto extends BaseIDDto implements IDto,Serializable, PropertyChangeListener {
	
	private static Logger log = LoggerFactory.getLogger(MysqlCompanyDto.class);
	
	
	@UIGroup(name="entityAttributes")
	private String cname;
	
	@UIGroup(name="entityAttributes")
	private String subTitle;
	
	/**
	 * Starts as the OppositeDtoList built in installLazyCollections. internalGetPeople substitutes
	 * an empty ArrayList if the field is ever null, so both list kinds are handled below.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private List<MysqlPersonDto> people;
	

	/**
	 * REGION #APIS
	 * This region contains the public API.
	 */
	
	public MysqlCompanyDto() {
		// The override below calls the base version first and then creates the people list, so the
		// list is ready before any accessor runs.
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The intersection cast makes the lambda serializable along with the DTO. The lambda calls
		// getId() on each use, so it reports the id current at that time.
		people = new OppositeDtoList<MysqlPersonDto>(MappingContext.getCurrent(), MysqlPersonDto.class, "company.id", (Serializable & Supplier<Object>) () -> getId(), this);
	}

	/**
	 * Each public mutator calls this first, so a disposed DTO rejects changes with a
	 * RuntimeException.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	@Override
	@Dispose
	public void dispose() {
		// A repeated call returns here once isDisposed reports true.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	public String getCname() {
		// A disposed DTO can still be read; this is only logged at debug level.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cname;
	}

	public void setCname(String cname) {
		checkDisposed();
		// The reference comparison only gates the debug line; the field is assigned and the event
		// fired even when nothing changed.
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

	public List<MysqlPersonDto> getPeople() {
		// Returns a read-only view, so callers cannot add or remove people through this list.
		return Collections.unmodifiableList(internalGetPeople());
	}
	
	//
	// internal people collection handling
	//
	public List<MysqlPersonDto> internalGetPeople() {
		if(people==null){
			people = new ArrayList<MysqlPersonDto>();
		}
		return people;
	}
	
	public void addToPeople(MysqlPersonDto mysqlPersonDto) {
		checkDisposed();
		// Delegates to the person's setCompany and does not add to this list here; a null argument
		// throws NullPointerException.
		mysqlPersonDto.setCompany(this);
	}
	
	public void removeFromPeople(MysqlPersonDto mysqlPersonDto) {
		checkDisposed();
		// Only clears the person's company reference; this method does not remove anything from
		// the list itself.
		mysqlPersonDto.setCompany(null);
	}
	
	public void internalAddToPeople(MysqlPersonDto mysqlPersonDto) {
		// In mapping mode nothing is added and no event is fired.
		if(MappingContext.isMappingMode()) {
			return;
		}
		List<MysqlPersonDto> oldList = null;
		// A copy is needed because the new value passed to firePropertyChange is this same live
		// list. Without the copy, old and new would show identical contents.
		if(internalGetPeople() instanceof AbstractOppositeDtoList){
			oldList = ( (AbstractOppositeDtoList<MysqlPersonDto>) internalGetPeople()).copy();
		} else{
			oldList = new ArrayList<MysqlPersonDto>(internalGetPeople());
		}

		internalGetPeople().add(mysqlPersonDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("people", oldList, internalGetPeople());
	}
	
	public void internalRemoveFromPeople(MysqlPersonDto mysqlPersonDto) {
		// Outside mapping mode the removal is wrapped in a snapshot and event. In mapping mode the
		// else branch removes silently.
		if(!MappingContext.isMappingMode()){					
			List<MysqlPersonDto> oldList = null;
			if (internalGetPeople() instanceof AbstractOppositeDtoList){
				oldList = ((AbstractOppositeDtoList<MysqlPersonDto>) internalGetPeople()).copy();
			} else{
				oldList = new ArrayList<MysqlPersonDto>(internalGetPeople());
			}
			
			internalGetPeople().remove(mysqlPersonDto);		
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("people", oldList, internalGetPeople());	
		}else{
			internalGetPeople().remove(mysqlPersonDto);
		}
	}
	
	public void setPeople(List<MysqlPersonDto> people) {
		checkDisposed();
		// remove the old items
		for(MysqlPersonDto dto: internalGetPeople().toArray(new MysqlPersonDto[this.people.size()])) {
			removeFromPeople(dto);
		}
		// nothing to add?
		if(people == null) {
			return;
		}	
		// add the new items
		for(MysqlPersonDto dto: people) {
			addToPeople(dto);
		}
	}

	@Override
	public void propertyChange(final PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
