/*
 * Keeps a company's name, subtitle and its person DTOs in a bean that reports each setter change
 * as a property-change event. Person membership has two sides. addToPeople and removeFromPeople
 * delegate to the person's setCompany, which calls back internalRemoveFromPeople on the previous
 * company and internalAddToPeople on the next. Setters and the add and remove methods throw once
 * the DTO is disposed, while getters still answer after a debug log line.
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
public class SqlserverCompanyDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {

    private static Logger log = org.slf4j.LoggerFactory.getLogger(SqlserverCompanyDto.class);
	   
	public SqlserverCompanyDto(){
		installLazyCollections();
	}

	@UIGroup(name = "entityAttributes")
	private String cname;
	
	@UIGroup(name = "entityAttributes")
	private String subTitle;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<SqlserverPersonDto> people;
	
	
	/**
	 * Binds people to this company through the "company.id" path. The Serializable intersection
	 * cast lets the id lambda be serialized with the DTO, and the lambda reads getId() when
	 * invoked, not at construction.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		
		// people are resolved lazily through the owning company's id
		people = new OppositeDtoList<SqlserverPersonDto>(MappingContext.getCurrent(), SqlserverPersonDto.class, "company.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}
	
	/**
	 * Shared guard for every mutator; the RuntimeException text includes toString to identify the
	 * disposed DTO.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(
				new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}
		
	/**
	 * Idempotent: only the first call reaches the superclass dispose.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();

	}
	
	
	/**
	 * Disposal is only logged here; the stored value is returned regardless.
	 */
	public String getCname() {
	    if(isDisposed()) {
		    log.debug("!!!!{} isDisposed!!!", this);
    		}
		return cname;
	}
	public void setCname(String val) {
		checkDisposed();

		// The reference comparison gates the debug line only; the event method is called even when
		// the value is unchanged.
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
	 * Returns a read-only view, so callers must use addToPeople or removeFromPeople to change
	 * membership.
	 */
	public List<SqlserverPersonDto> getPeople() {
		return Collections.unmodifiableList(internalGetPeople());
	}

	public List<SqlserverPersonDto> internalGetPeople() {

        // Falls back to an empty ArrayList if people was never set, so callers never get null.
        if (people == null) {
            people = new ArrayList<SqlserverPersonDto>();
        }

		return people;
	}
	
	/**
	 * Membership changes only through the person's setCompany, which removes the person from any
	 * earlier company first. A null person throws NullPointerException.
	 */
	public void addToPeople(SqlserverPersonDto sqlserverPersonDto) {
		checkDisposed();
		sqlserverPersonDto.setCompany(this);
	}
	
	public void removeFromPeople(SqlserverPersonDto sqlserverPersonDto) {
		checkDisposed();
		sqlserverPersonDto.setCompany(null);
	}
	
	/**
	 * When not in mapping mode, it copies the list before adding, then fires "people" with the
	 * copy as old value and the live list as new value. In mapping mode nothing is added.
	 */
	public void internalAddToPeople(SqlserverPersonDto sqlserverPersonDto) {
		if (!MappingContext.isMappingMode()) {
			List<SqlserverPersonDto> oldList = null;			
			Object oldValue;
			if(internalGetPeople() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetPeople()).copy();						
			} else {
				oldValue = new ArrayList<>(internalGetPeople());
			}			
			internalGetPeople().add(sqlserverPersonDto);		
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length); 	
			}
			firePropertyChange("people", oldValue, internalGetPeople());		
		}
	}
	
	/**
	 * Mirrors internalAddToPeople, except that mapping mode still removes the person, just
	 * silently.
	 */
	public void internalRemoveFromPeople(SqlserverPersonDto sqlserverPersonDto) {
		if (!MappingContext.isMappingMode()) {
			List<SqlserverPersonDto> oldList = null;			
			Object oldValue;
			if(internalGetPeople() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetPeople()).copy();						
			} else {
				oldValue = new ArrayList<>(internalGetPeople());
			}			
			internalGetPeople().remove(sqlserverPersonDto);	
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length); 	
			}
			firePropertyChange("people", oldValue, internalGetPeople());
		} else {
			internalGetPeople().remove(sqlserverPersonDto);
		}
	}
	
	/**
	 * Example: current [x] and argument [x, y] detach x, then attach x and y, giving [x, y]. A
	 * null argument leaves the list empty.
	 */
	public void setPeople(List<SqlserverPersonDto> people) {
		checkDisposed();

        // The array copy is needed because each removeFromPeople call shrinks this same list
        // through the person's setCompany.
        for (SqlserverPersonDto dtoElement : internalGetPeople().toArray(new SqlserverPersonDto[this.people.size()])) {
			removeFromPeople(dtoElement);

        }
        if (people == null) {
            return;
        }
        for (SqlserverPersonDto entityElement : people) {
			addToPeople(entityElement);

        }
	}	
	
	@Override
	public void propertyChange(java.beans.PropertyChangeEvent event) {
		Object source = event.getSource();
		
		super.propertyChange(event);
		
	}

}
