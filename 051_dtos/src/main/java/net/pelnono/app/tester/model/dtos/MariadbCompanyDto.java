/*
 * Represents a company with a name, a subtitle and a list of people, built on the id-based base
 * DTO and its inherited listener support. The people list is kept in step with MariadbPersonDto.
 * The public add and remove calls only change the person's company reference, and the person then
 * calls back into internalAddToPeople or internalRemoveFromPeople, which update the list and fire
 * a "people" event. Readers get an unmodifiable view, so changes must take that route to keep both
 * sides consistent.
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
public class MariadbCompanyDto extends BaseIDDto  implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(MariadbCompanyDto.class);

	/**
	 * Constructor
	 */
	public MariadbCompanyDto() {
		super();
		installLazyCollections();
	}

	/**
	 * Installs the list implementations for lazy collections.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();

		// Replaces the list with an OppositeDtoList of person DTOs linked through "company.id".
		// The intersection cast makes the lambda serializable along with this DTO, and the lambda
		// calls getId() on each use, so later id changes are seen.
		people = new OppositeDtoList(MappingContext.getCurrent(), MariadbPersonDto.class,"company.id", 
											
											(Supplier & Serializable) () -> getId()
										, this);
	}
	
	
	/**
	 * Private copy of the disposal guard; it relies on the inherited isDisposed.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}
	
	/**
	 * Dispose this object.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		
		// Already-disposed objects return above, so the base dispose runs once per instance.
		super.dispose();
	}

	
	

				
					@UIGroup(name = "entityAttributes")
					private String cname;
				

	public String getCname() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return cname;
	}
	
	public void setCname(String cname) {
		checkDisposed();
		if (log.isDebugEnabled() && this.cname!=cname) {
			log.debug(
					"firePropertyChange(\"cname\", {}, {}, {} ) to {} listeners",
					this.hashCode(),this.cname,cname,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCname = this.cname;
		this.cname = cname;
		firePropertyChange("cname", oldCname, cname);
	}
	
	
					@UIGroup(name = "entityAttributes")
					private String subTitle;
				

	public String getSubTitle() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return subTitle;
	}
	
	public void setSubTitle(String subTitle) {
		checkDisposed();
		if (log.isDebugEnabled() && this.subTitle!=subTitle) {
			log.debug(
					"firePropertyChange(\"subTitle\", {}, {}, {} ) to {} listeners",
					this.hashCode(),this.subTitle,subTitle,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSubTitle = this.subTitle;
		this.subTitle = subTitle;
		firePropertyChange("subTitle", oldSubTitle, subTitle);
	}
	
	
	
	/**
	 * Holds either the OppositeDtoList from installLazyCollections or a plain ArrayList that
	 * internalGetPeople creates when the field is null.
	 */
	@DomainReference
	
			@FilterDepth(depth = 0)
		
	private List<MariadbPersonDto> people;
	
	public List<MariadbPersonDto> getPeople() {
		// Wraps the live list without copying, so later changes show through the view, but callers
		// cannot modify it.
		return Collections.unmodifiableList(internalGetPeople());
	}
	
	public List<MariadbPersonDto> internalGetPeople() {
		if(people == null) {
			people = new ArrayList<>();
		}
		return people;
	}
	
	/**
	 * Add a new instance to people.
	 *
	 * @param mariadbPersonDto 
	 */
	public void addToPeople(MariadbPersonDto mariadbPersonDto) {
		checkDisposed();
					
		// Adds nothing directly: the person's setCompany detaches it from any previous company and
		// then calls internalAddToPeople here. A person in company A added to B fires "people" on
		// A, "company" on the person, then "people" on B.
		mariadbPersonDto.setCompany(this);
						
		
	}

	/**
	 * Remove an instance from people.
	 *
	 * @param mariadbPersonDto
	 */
	public void removeFromPeople(MariadbPersonDto mariadbPersonDto) {
		checkDisposed();
		
		// Setting the person's company to null removes the person from whichever company currently
		// holds it, normally this one.
		mariadbPersonDto.setCompany(null);
						
	}
	
	
	public void internalAddToPeople(MariadbPersonDto mariadbPersonDto) {
		// In mapping mode this method leaves the list untouched and fires nothing.
		if (!MappingContext.isMappingMode()) {
			List<MariadbPersonDto> oldList = null;
			Object oldValue;
			// The old contents are copied first; passing the same list as both old and new would
			// make PropertyChangeSupport see equal values and drop the event.
			if (internalGetPeople() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetPeople()).copy();
			} else {
				oldValue = new ArrayList<MariadbPersonDto>(internalGetPeople());
			}
			
			internalGetPeople().add(mariadbPersonDto);
			if (log.isDebugEnabled()) {
				log.debug(
						"firePropertyChange(\"people\", {}, {}, {} ) to {} listeners",
						this.hashCode(),oldValue,internalGetPeople(),propertyChangeSupport.getPropertyChangeListeners().length);
			
				}
			firePropertyChange("people", oldValue, internalGetPeople());
		}		
	}
	
 	
	public void internalRemoveFromPeople(MariadbPersonDto mariadbPersonDto) {
		if (!MappingContext.isMappingMode()) {
			List<MariadbPersonDto> oldList = null;
			Object oldValue;
			if (internalGetPeople() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetPeople()).copy();
			} else {
				oldValue = new ArrayList<MariadbPersonDto>(internalGetPeople());
			}
			
			internalGetPeople().remove(mariadbPersonDto);
			if (log.isDebugEnabled()) {
				log.debug(
					"firePropertyChange(\"people\", {}, {}, {} ) to {} listeners",
						this.hashCode(),oldValue,internalGetPeople(),propertyChangeSupport.getPropertyChangeListeners().length);
			
			}
			firePropertyChange("people", oldValue, internalGetPeople());			
		} else  {
			// In mapping mode the removal still happens, only without an event.
			internalGetPeople().remove(mariadbPersonDto);
		}
	}
	

	/**
	 * Set the values for the list people.
	 *
	 * @param people
	 */
	public void setPeople(List<MariadbPersonDto> people) {
		checkDisposed();
		
		// Iterates over an array snapshot because each removal calls back into
		// internalRemoveFromPeople and shrinks the list being walked.
		for (MariadbPersonDto dto : internalGetPeople().toArray(new MariadbPersonDto[this.people.size()])) {
			removeFromPeople(dto);
		}
		// A null argument leaves the company with no people.
		if (people == null) {
			return;
		}		
		// Each person is attached through addToPeople, so a person taken from another company is
		// moved and both companies fire "people" events.
		for (MariadbPersonDto dto : people) {
			addToPeople(dto);
		}
	}
	

	

	
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		// Events are passed on to the base class unchanged.
		super.propertyChange(event);
	}
}
