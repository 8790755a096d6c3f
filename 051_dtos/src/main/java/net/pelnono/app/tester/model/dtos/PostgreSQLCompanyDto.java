/*
 * Keeps a company's name, subtitle and list of person DTOs in a bean whose setters report each
 * change through firePropertyChange. The list has two sides. addToPeople and removeFromPeople only
 * call the person's setCompany, which then calls internalRemoveFromPeople on the old company and
 * internalAddToPeople on the new one, so both ends change together. After disposal, setters and
 * the add and remove methods throw, while getters log and still return the field.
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
public class PostgreSQLCompanyDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {

    private static Logger log = org.slf4j.LoggerFactory.getLogger(PostgreSQLCompanyDto.class);
	   
	public PostgreSQLCompanyDto(){
		installLazyCollections();
	}

	@UIGroup(name = "entityAttributes")
	private String cname;
	
	@UIGroup(name = "entityAttributes")
	private String subTitle;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<PostgreSQLPersonDto> people;
	
	
	/**
	 * Replaces people with a list bound to this company. The id lambda is cast to an intersection
	 * with Serializable so it can be serialized with the DTO. It calls getId() each time it runs,
	 * so an id assigned after construction is still used.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		
		// people are resolved lazily through the owning company's id
		people = new OppositeDtoList<PostgreSQLPersonDto>(MappingContext.getCurrent(), PostgreSQLPersonDto.class, "company.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}
	
	/**
	 * Guard called at the start of every mutator; the exception message carries this object's
	 * toString to show which DTO was used after disposal.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(
				new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}
		
	/**
	 * Returns at once on later calls, so the superclass disposal runs at most once per instance.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();

	}
	
	
	/**
	 * Reading a disposed DTO is not an error here: it writes a debug line and still returns the
	 * stored value.
	 */
	public String getCname() {
	    if(isDisposed()) {
		    log.debug("!!!!{} isDisposed!!!", this);
    		}
		return cname;
	}
	public void setCname(String val) {
		checkDisposed();

		// The != test compares references and only decides whether the debug line is written;
		// firePropertyChange below is called even when the value is unchanged.
		if (log.isDebugEnabled() && this.cname != val) {
			log.debug("firePropertyChange(\"cname\", {}, {}, {} ) to {} listeners", hashCode(), this.cname, val, propertyChangeSupport.getPropertyChangeListeners().length); 	
	    	}

		String oldValue = this.cname;
		this.cname = val;
		firePropertyChange("cname", oldValue, val);
	}
	
	public String getSubTitle() {
	    if(isDisposed()) {
		    log.debug("!!!!{} isDisposed!!!", this);
    		}
		return subTitle;
	}
	public void setSubTitle(String val) {
		checkDisposed();

		if (log.isDebugEnabled() && this.subTitle != val) {
			log.debug("firePropertyChange(\"subTitle\", {}, {}, {} ) to {} listeners", hashCode(), this.subTitle, val, propertyChangeSupport.getPropertyChangeListeners().length); 	
	    	}

		String oldValue = this.subTitle;
		this.subTitle = val;
		firePropertyChange("subTitle", oldValue, val);
	}
	
	/**
	 * Read-only view of the live list; writing through it throws UnsupportedOperationException, so
	 * changes must go through addToPeople or removeFromPeople.
	 */
	public List<PostgreSQLPersonDto> getPeople() {
		return Collections.unmodifiableList(internalGetPeople());
	}

	public List<PostgreSQLPersonDto> internalGetPeople() {

        if (people == null) {
            people = new ArrayList<PostgreSQLPersonDto>();
        }

		return people;
	}
	
	/**
	 * Leaves the list alone: person.setCompany(this) detaches the person from any earlier company,
	 * then calls internalAddToPeople here. A null argument throws NullPointerException.
	 */
	public void addToPeople(PostgreSQLPersonDto postgreSQLPersonDto) {
		checkDisposed();
		postgreSQLPersonDto.setCompany(this);
	}
	
	public void removeFromPeople(PostgreSQLPersonDto postgreSQLPersonDto) {
		checkDisposed();
		postgreSQLPersonDto.setCompany(null);
	}
	
	/**
	 * Callback from the person's setCompany. Outside mapping mode it copies the list, adds the
	 * person and fires "people" with the copy as old value and the live list as new value. In
	 * mapping mode it does nothing.
	 */
	public void internalAddToPeople(PostgreSQLPersonDto postgreSQLPersonDto) {
		if (!MappingContext.isMappingMode()) {
			List<PostgreSQLPersonDto> oldList = null;			
			Object oldValue;
			if(internalGetPeople() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetPeople()).copy();						
			} else {
				oldValue = new ArrayList<>(internalGetPeople());
			}			
			internalGetPeople().add(postgreSQLPersonDto);		
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length); 	
			}
			firePropertyChange("people", oldValue, internalGetPeople());		
		}
	}
	
	/**
	 * Same steps as internalAddToPeople, but in mapping mode the person is still removed, only
	 * without an event.
	 */
	public void internalRemoveFromPeople(PostgreSQLPersonDto postgreSQLPersonDto) {
		if (!MappingContext.isMappingMode()) {
			List<PostgreSQLPersonDto> oldList = null;			
			Object oldValue;
			if(internalGetPeople() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetPeople()).copy();						
			} else {
				oldValue = new ArrayList<>(internalGetPeople());
			}			
			internalGetPeople().remove(postgreSQLPersonDto);	
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length); 	
			}
			firePropertyChange("people", oldValue, internalGetPeople());
		} else {
			internalGetPeople().remove(postgreSQLPersonDto);
		}
	}
	
	/**
	 * Example: with people [a, b] and argument [b, c], a and b are detached first, then b and c
	 * are attached, ending with [b, c]. A null argument leaves the list empty.
	 */
	public void setPeople(List<PostgreSQLPersonDto> people) {
		checkDisposed();

        // Loops over an array copy because each removeFromPeople call shrinks this same list
        // through internalRemoveFromPeople.
        for (PostgreSQLPersonDto dtoElement : internalGetPeople().toArray(new PostgreSQLPersonDto[this.people.size()])) {
			removeFromPeople(dtoElement);

        }
        if (people == null) {
            return;
        }
        for (PostgreSQLPersonDto entityElement : people) {
			addToPeople(entityElement);

        }
	}	
	
	@Override
	public void propertyChange(java.beans.PropertyChangeEvent event) {
		Object source = event.getSource();
		
		super.propertyChange(event);
		
	}

}
