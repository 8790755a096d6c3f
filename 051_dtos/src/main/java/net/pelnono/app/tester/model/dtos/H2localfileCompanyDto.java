/*
 * Keeps a company's name, subtitle and list of H2localfilePersonDto entries as a bean, raising a
 * property-change event for each change, on a UUID-based base class. List membership is decided by
 * the person: addToPeople, removeFromPeople and setPeople call H2localfilePersonDto.setCompany.
 * That method calls back internalRemoveFromPeople and internalAddToPeople here. The people list is
 * set up in the constructor as an OppositeDtoList tied to "company.id" and this DTO's id. Once
 * disposed, the set and add/remove methods throw, while getters still answer and log.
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
@SuppressWarnings("all")
public class H2localfileCompanyDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  static private Logger log = LoggerFactory.getLogger(H2localfileCompanyDto.class);
  
  @UIGroup(name = "entityAttributes")
  private String cname;
  
  @UIGroup(name = "entityAttributes")
  private String subTitle;
  
  /**
   * Persons referencing this company. They are only changed via the person's setCompany and are
   * exposed read-only.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<H2localfilePersonDto> people;
  
  public H2localfileCompanyDto() {
    // Creates the people list before any caller can add to or remove from it.
    installLazyCollections();
  }
  
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The lambda calls getId() each time it is invoked, so it reflects the current id, not the one
    // at construction. The intersection cast lets the lambda be serialized with this DTO.
    people = new OppositeDtoList(MappingContext.getCurrent(),H2localfilePersonDto.class,"company.id",(Supplier & Serializable)() -> getId(),this);
  }
  
  /**
   * Mutators call this first, so a disposed DTO fails with a RuntimeException instead of being
   * changed.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // If isDisposed() is already true, super.dispose() is skipped.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getCname() {
    // Getters still return values after dispose, leaving only a debug message.
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.cname;
  }
  
  public void setCname(final String cname) {
    checkDisposed();
    
    // The != check is by reference, so equal but distinct strings still log. The event is fired
    // regardless.
    if(log.isDebugEnabled() && this.cname != cname ) {
    	log.debug("firePropertyChange(\"cname\", {}, {}, {} ) to {} listeners",this.hashCode(), this.cname, cname,this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    // The old value is saved before the assignment so the event has both values.
    String oldCname = this.cname;
    
    this.cname = cname;
    
    firePropertyChange("cname", oldCname, cname);
    
  }
  
  public String getSubTitle() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.subTitle;
  }
  
  public void setSubTitle(final String subTitle) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.subTitle != subTitle ) {
    	log.debug("firePropertyChange(\"subTitle\", {}, {}, {} ) to {} listeners",this.hashCode(), this.subTitle, subTitle,this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    String oldSubTitle = this.subTitle;
    
    this.subTitle = subTitle;
    
    firePropertyChange("subTitle", oldSubTitle, subTitle);
    
  }
  
  public List<H2localfilePersonDto> getPeople() {
    // Returns an unmodifiable view, so membership can only change through the methods that also
    // update the person's company.
    return Collections.unmodifiableList(internalGetPeople());
  }
  
  public List<H2localfilePersonDto> internalGetPeople() {
    // Substitutes an empty ArrayList for a null field, so the result is never null.
    if(this.people == null) {
      this.people = new ArrayList<H2localfilePersonDto>();
      
    }
    return this.people;
  }
  
  public void addToPeople(final H2localfilePersonDto h2localfilePersonDto) {
    checkDisposed();
    
    // The person drives the link: setCompany detaches it from any previous company and then calls
    // internalAddToPeople here. A null argument throws NullPointerException.
    h2localfilePersonDto.setCompany(this);
  }
  
  public void removeFromPeople(final H2localfilePersonDto h2localfilePersonDto) {
    checkDisposed();
    
    // Clearing the company calls internalRemoveFromPeople on the company the person currently
    // references, which is this one when both sides agree.
    h2localfilePersonDto.setCompany(null);
  }
  
  public void internalAddToPeople(final H2localfilePersonDto h2localfilePersonDto) {
    // In mapping mode the person is not added and no event fires.
    if(!MappingContext.isMappingMode()) {
      
      List<H2localfilePersonDto> oldList = null;
      Object oldPeople;
      // The old contents are copied first so the event's old value is not the same live list as
      // its new value.
      if(internalGetPeople() instanceof AbstractOppositeDtoList) {
      	oldPeople = ((AbstractOppositeDtoList)internalGetPeople()).copy();
      } else {
      	oldPeople = new ArrayList<H2localfilePersonDto>(internalGetPeople());
      }
      internalGetPeople().add(h2localfilePersonDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners",this.hashCode(), oldPeople, internalGetPeople(),this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("people", oldPeople, internalGetPeople());
      
    }
  }
  
  public void internalRemoveFromPeople(final H2localfilePersonDto h2localfilePersonDto) {
    // In mapping mode the else branch still removes the person, but fires no event, unlike
    // internalAddToPeople.
    if(!MappingContext.isMappingMode()) {
      
      List<H2localfilePersonDto> oldList = null;
      Object oldPeople;
      if(internalGetPeople() instanceof AbstractOppositeDtoList) {
      	oldPeople = ((AbstractOppositeDtoList)internalGetPeople()).copy();
      } else {
      	oldPeople = new ArrayList<H2localfilePersonDto>(internalGetPeople());
      }
      internalGetPeople().remove(h2localfilePersonDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners",this.hashCode(), oldPeople, internalGetPeople(),this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("people", oldPeople, internalGetPeople());
      
    } else
    	internalGetPeople().remove(h2localfilePersonDto);
  }
  
  public void setPeople(final List<H2localfilePersonDto> people) {
    checkDisposed();
    
    // we simply remove all objects from our internal list and add the given one
    for(H2localfilePersonDto dto: internalGetPeople().toArray(new H2localfilePersonDto[this.people.size()])) {
      // Each call shrinks the internal list through setCompany(null), which is why the loop
      // iterates a toArray snapshot.
      removeFromPeople(dto);
    }
    
    // A null argument only clears. For example, a company with three people ends with none.
    if(people == null) {
      return;
    }
    
    for (H2localfilePersonDto dto : people) {
      addToPeople(dto);
    }
  }
  
  /**
   * Runs when this DTO is registered as a listener, delegating all handling to the base class.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    final Object source = event.getSource();
    
    // bubble event up
    super.propertyChange(event);
  }
}
