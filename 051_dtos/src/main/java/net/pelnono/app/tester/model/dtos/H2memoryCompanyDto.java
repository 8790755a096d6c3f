package net.pelnono.app.tester.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Company DTO. The people list is the inverse side of each person's company reference. Membership
 * changes through the person's setCompany, and this list mirrors it.
 */
@IsDto
public class H2memoryCompanyDto extends H2memoryCommonDto implements IDto, Serializable, PropertyChangeListener{
	
	private static Logger log = LoggerFactory.getLogger(H2memoryCompanyDto.class);
	
	// ---------------- attributs ----------------

    @UIGroup(name = "entityAttributes")
	private String cname;

    @UIGroup(name = "entityAttributes")
	private String subTitle;

	@Properties(properties = { 
		@Property(key = "date_time", value = "MINUTE")
		
	})
	@Valid
    @UIGroup(name = "entityAttributes")
	private Date entityDatetimeAtt;

    @UIGroup(name = "entityAttributes")
	private Double entityDoubleAtt;

    @UIGroup(name = "entityAttributes")
	private Float entityFloatAtt;

	@Properties(properties = { 
		@Property(key = "type", value = "password")
		
	})
    @UIGroup(name = "entityAttributes")
	private String entityPasswordAtt;


	// ---------------- references ----------------

	@DomainReference
	@FilterDepth(depth = 0)
	private List<H2memoryPersonDto> people;


	// ---------------- getter/setter ----------------

	protected void installLazyCollections() {
		// The parent installs its collections first, so this override only adds the people list on
		// top.
		super.installLazyCollections();		
		// The list is bound to the current mapping context and selects people by "company.id". The
		// supplier calls getId() each time it is asked, so an id set after construction is still
		// used. The intersection cast lets the lambda be serialized with the DTO.
		people = new OppositeDtoList<>(
			MappingContext.getCurrent(),
			H2memoryPersonDto.class,
			"company.id",
			(Supplier<Object> & Serializable) () -> getId(),
			this);
	}

	private void checkDisposed(){
		if (isDisposed()) {
			// Setters and the add and remove methods refuse to run on a disposed object. Getters
			// only log and still return the field.
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// A second dispose call returns at once, so only the first one reaches the parent.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	/** 
	 * <p>
	 * Returns the String attribute <b>Cname</b>.
	 *  
	 * @return String
	*/
	public String getCname() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return cname;
	}
	/** 
	 *<p>
	 * Sets the value of the String attribute <b>Cname</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setCname(String cname) {		
		checkDisposed(); 

		// The debug line is written only when the reference changes, but firePropertyChange is
		// called either way.
		if (log.isDebugEnabled() &&  this.cname != cname) {
			log.debug("firePropertyChange(\"cname\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.cname, cname, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCname = this.cname;		
		this.cname = cname;
		firePropertyChange("cname", oldCname, cname);	
	}

	/** 
	 * <p>
	 * Returns the String attribute <b>SubTitle</b>.
	 *  
	 * @return String
	*/
	public String getSubTitle() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return subTitle;
	}
	/** 
	 *<p>
	 * Sets the value of the String attribute <b>SubTitle</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setSubTitle(String subTitle) {		
		checkDisposed(); 

		if (log.isDebugEnabled() &&  this.subTitle != subTitle) {
			log.debug("firePropertyChange(\"subTitle\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.subTitle, subTitle, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSubTitle = this.subTitle;		
		this.subTitle = subTitle;
		firePropertyChange("subTitle", oldSubTitle, subTitle);	
	}

	/** 
	 * <p>
	 * Returns the Date attribute <b>EntityDatetimeAtt</b>.
	 *  
	 * @return Date
	*/
	public Date getEntityDatetimeAtt() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return entityDatetimeAtt;
	}
	/** 
	 *<p>
	 * Sets the value of the Date attribute <b>EntityDatetimeAtt</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setEntityDatetimeAtt(Date entityDatetimeAtt) {		
		checkDisposed(); 

		if (log.isDebugEnabled() &&  this.entityDatetimeAtt != entityDatetimeAtt) {
			log.debug("firePropertyChange(\"entityDatetimeAtt\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.entityDatetimeAtt, entityDatetimeAtt, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldEntityDatetimeAtt = this.entityDatetimeAtt;		
		this.entityDatetimeAtt = entityDatetimeAtt;
		firePropertyChange("entityDatetimeAtt", oldEntityDatetimeAtt, entityDatetimeAtt);	
	}

	/** 
	 * <p>
	 * Returns the Double attribute <b>EntityDoubleAtt</b>.
	 *  
	 * @return Double
	*/
	public Double getEntityDoubleAtt() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return entityDoubleAtt;
	}
	/** 
	 *<p>
	 * Sets the value of the Double attribute <b>EntityDoubleAtt</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setEntityDoubleAtt(Double entityDoubleAtt) {		
		checkDisposed(); 

		if (log.isDebugEnabled() &&  this.entityDoubleAtt != entityDoubleAtt) {
			log.debug("firePropertyChange(\"entityDoubleAtt\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.entityDoubleAtt, entityDoubleAtt, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldEntityDoubleAtt = this.entityDoubleAtt;		
		this.entityDoubleAtt = entityDoubleAtt;
		firePropertyChange("entityDoubleAtt", oldEntityDoubleAtt, entityDoubleAtt);	
	}

	/** 
	 * <p>
	 * Returns the Float attribute <b>EntityFloatAtt</b>.
	 *  
	 * @return Float
	*/
	public Float getEntityFloatAtt() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return entityFloatAtt;
	}
	/** 
	 *<p>
	 * Sets the value of the Float attribute <b>EntityFloatAtt</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setEntityFloatAtt(Float entityFloatAtt) {		
		checkDisposed(); 

		if (log.isDebugEnabled() &&  this.entityFloatAtt != entityFloatAtt) {
			log.debug("firePropertyChange(\"entityFloatAtt\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.entityFloatAtt, entityFloatAtt, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Float oldEntityFloatAtt = this.entityFloatAtt;		
		this.entityFloatAtt = entityFloatAtt;
		firePropertyChange("entityFloatAtt", oldEntityFloatAtt, entityFloatAtt);	
	}

	/** 
	 * <p>
	 * Returns the String attribute <b>EntityPasswordAtt</b>.
	 *  
	 * @return String
	*/
	public String getEntityPasswordAtt() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!",this);	
		return entityPasswordAtt;
	}
	/** 
	 *<p>
	 * Sets the value of the String attribute <b>EntityPasswordAtt</b>.
	 *  
	 * <p>if the new attribute value is new, then property change event is fired 
	 * to any registered {@link PropertyChangeListener}. 
	*/
	public void setEntityPasswordAtt(String entityPasswordAtt) {		
		checkDisposed(); 

		if (log.isDebugEnabled() &&  this.entityPasswordAtt != entityPasswordAtt) {
			log.debug("firePropertyChange(\"entityPasswordAtt\", {}, {}, {} ) to {} listeners", 
			this.hashCode(), this.entityPasswordAtt, entityPasswordAtt, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldEntityPasswordAtt = this.entityPasswordAtt;		
		this.entityPasswordAtt = entityPasswordAtt;
		firePropertyChange("entityPasswordAtt", oldEntityPasswordAtt, entityPasswordAtt);	
	}


	public java.util.List<H2memoryPersonDto> getPeople() {
		// Callers get a read-only view, so changes must go through addToPeople, removeFromPeople
		// or setPeople.
		return Collections.unmodifiableList(internalGetPeople());
	}
	
	public java.util.List<H2memoryPersonDto> internalGetPeople() {
		// Creates a plain list when none is installed, so callers never receive null.
		if (this.people == null) {
			this.people = new ArrayList<>();
		}
		return this.people;
	}
	
	public void addToPeople(H2memoryPersonDto h2memoryPersonDto) {
		checkDisposed();
		// The person leaves its previous company and then calls internalAddToPeople here, which
		// keeps both sides in step. A null person throws NullPointerException.
		h2memoryPersonDto.setCompany(this);
	}

	public void removeFromPeople(H2memoryPersonDto h2memoryPersonDto) {
		checkDisposed();
		// Clearing the person's company removes it from whichever company currently lists it.
		h2memoryPersonDto.setCompany(null);
	}

	public void internalAddToPeople(H2memoryPersonDto h2memoryPersonDto) {
		// In mapping mode the person is not added and no event fires. internalRemoveFromPeople
		// still removes in that mode.
		if(!MappingContext.isMappingMode()) {
			List<H2memoryPersonDto> oldList = null;
			Object oldPeople;
			if (internalGetPeople() instanceof AbstractOppositeDtoList) {
				// The old list is copied before the change because listeners receive both old and
				// new values. Without the copy, both values would be the same list after the add.
				oldPeople = ((AbstractOppositeDtoList) internalGetPeople()).copy();
			} else {
				oldPeople = new ArrayList<H2memoryPersonDto>(internalGetPeople());
			}
			// No duplicate check is made here.
			internalGetPeople().add(h2memoryPersonDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", 
					this.hashCode(), oldPeople, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("people", oldPeople, internalGetPeople());
		}
	}
	
	
	public void internalRemoveFromPeople(H2memoryPersonDto h2memoryPersonDto) {
		if(!MappingContext.isMappingMode()) {
			List<H2memoryPersonDto> oldList = null;
			Object oldPeople;
			if (internalGetPeople() instanceof AbstractOppositeDtoList) {
				oldPeople = ((AbstractOppositeDtoList) internalGetPeople()).copy();
			} else {
				oldPeople = new ArrayList<H2memoryPersonDto>(internalGetPeople());
			}
			internalGetPeople().remove(h2memoryPersonDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", 
					this.hashCode(), oldPeople, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("people", oldPeople, internalGetPeople());
		} else {
			internalGetPeople().remove(h2memoryPersonDto);
		}
	}
	
	public void setPeople(List<H2memoryPersonDto> people) {
		checkDisposed();
		// The list is copied into an array first because each removeFromPeople ends in
		// internalRemoveFromPeople, which shrinks this same list. Iterating the list itself would
		// fail. internalGetPeople() runs before this.people.size(), so the field is non-null by
		// then.
		for(H2memoryPersonDto dto : internalGetPeople().toArray(new H2memoryPersonDto[this.people.size()])) { 
			removeFromPeople(dto);
		}
		// A null argument only empties the list.
		if(people == null) {
			return;
		}
		// Each person goes through setCompany, so a person taken from another company leaves that
		// company's list. A person given twice ends up listed once, because setCompany removes it
		// before adding it again.
		for(H2memoryPersonDto dto : people) {
			addToPeople(dto);
		}
	}

	
	public H2memoryCompanyDto() {
		installLazyCollections();	
	}
	
	/**
	 * Forwards every event to the parent.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		super.propertyChange(evt);
	}
}
