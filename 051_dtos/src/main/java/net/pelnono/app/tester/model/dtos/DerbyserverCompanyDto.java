/*
 * Holds a company's name, subtitle and list of person DTOs as a bean that reports each change
 * through firePropertyChange. The company–person link has two sides, and the person side controls
 * list membership. addToPeople, removeFromPeople and setPeople only call
 * DerbyserverPersonDto.setCompany. That method then calls internalRemoveFromPeople on the old
 * company and internalAddToPeople on the new one. The people list is created in the constructor as
 * an OppositeDtoList tied to "company.id" and this DTO's id. After dispose, the set and add/remove
 * methods throw, while getters still return values and only log.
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
public class DerbyserverCompanyDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
  static private Logger log = LoggerFactory.getLogger(DerbyserverCompanyDto.class);
  
  @UIGroup(name = "entityAttributes")
  private String cname;
  
  @UIGroup(name = "entityAttributes")
  private String subTitle;
  
  /**
   * Persons whose company is this DTO. The list is filled and emptied through the person's
   * setCompany, and getPeople exposes it only read-only.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<DerbyserverPersonDto> people;
  
  public DerbyserverCompanyDto() {
    // Binds the people list at construction, so it exists before any add or remove call reaches
    // internalGetPeople.
    installLazyCollections();
  }
  
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The id supplier is a lambda, so it calls getId() each time it is invoked rather than
    // capturing the id now. The intersection cast makes the lambda serializable along with this
    // DTO.
    people = new OppositeDtoList(MappingContext.getCurrent(),DerbyserverPersonDto.class,"company.id",(Supplier & Serializable)() -> getId(),this);
  }
  
  /**
   * Guard for mutators: once disposed, a write fails with a RuntimeException instead of changing
   * state.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // When isDisposed() is already true, super.dispose() is not called again.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getCname() {
    // Reads stay allowed after dispose and only leave a debug trace, unlike setters, which throw.
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.cname;
  }
  
  public void setCname(final String cname) {
    checkDisposed();
    
    // != compares references, so two equal but distinct strings still produce this debug line. The
    // event below is fired whether or not this condition holds.
    if(log.isDebugEnabled() && this.cname != cname ) {
    	log.debug("firePropertyChange(\"cname\", {}, {}, {} ) to {} listeners",this.hashCode(), this.cname, cname,this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    // The previous value is captured before assignment so listeners receive both old and new
    // values.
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
  
  public List<DerbyserverPersonDto> getPeople() {
    // Callers get a read-only view. Changes must go through addToPeople, removeFromPeople or
    // setPeople so each person's company field stays in step.
    return Collections.unmodifiableList(internalGetPeople());
  }
  
  public List<DerbyserverPersonDto> internalGetPeople() {
    // Falls back to an empty ArrayList when the field is null, so callers never receive null.
    if(this.people == null) {
      this.people = new ArrayList<DerbyserverPersonDto>();
      
    }
    return this.people;
  }
  
  public void addToPeople(final DerbyserverPersonDto derbyserverPersonDto) {
    checkDisposed();
    
    // Delegates to the person. setCompany first detaches it from its previous company, then calls
    // internalAddToPeople here. A null argument throws NullPointerException.
    derbyserverPersonDto.setCompany(this);
  }
  
  public void removeFromPeople(final DerbyserverPersonDto derbyserverPersonDto) {
    checkDisposed();
    
    // Clearing the person's company calls internalRemoveFromPeople on whatever company the person
    // currently references. That is this one only when both sides agree.
    derbyserverPersonDto.setCompany(null);
  }
  
  public void internalAddToPeople(final DerbyserverPersonDto derbyserverPersonDto) {
    // In mapping mode nothing is added and no event fires.
    if(!MappingContext.isMappingMode()) {
      
      List<DerbyserverPersonDto> oldList = null;
      Object oldPeople;
      // The list is copied before mutating so the event's old value is a separate object from the
      // live list passed as the new value.
      if(internalGetPeople() instanceof AbstractOppositeDtoList) {
      	oldPeople = ((AbstractOppositeDtoList)internalGetPeople()).copy();
      } else {
      	oldPeople = new ArrayList<DerbyserverPersonDto>(internalGetPeople());
      }
      internalGetPeople().add(derbyserverPersonDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners",this.hashCode(), oldPeople, internalGetPeople(),this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("people", oldPeople, internalGetPeople());
      
    }
  }
  
  public void internalRemoveFromPeople(final DerbyserverPersonDto derbyserverPersonDto) {
    // Unlike internalAddToPeople, the else branch still removes the person in mapping mode, only
    // without an event.
    if(!MappingContext.isMappingMode()) {
      
      List<DerbyserverPersonDto> oldList = null;
      Object oldPeople;
      if(internalGetPeople() instanceof AbstractOppositeDtoList) {
      	oldPeople = ((AbstractOppositeDtoList)internalGetPeople()).copy();
      } else {
      	oldPeople = new ArrayList<DerbyserverPersonDto>(internalGetPeople());
      }
      internalGetPeople().remove(derbyserverPersonDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners",this.hashCode(), oldPeople, internalGetPeople(),this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("people", oldPeople, internalGetPeople());
      
    } else
    	internalGetPeople().remove(derbyserverPersonDto);
  }
  
  public void setPeople(final List<DerbyserverPersonDto> people) {
    checkDisposed();
    
    // we simply remove all objects from our internal list and add the given one
    for(DerbyserverPersonDto dto: internalGetPeople().toArray(new DerbyserverPersonDto[this.people.size()])) {
      // Each removal shrinks the internal list through setCompany(null), so the loop walks a
      // toArray snapshot instead of the changing list.
      removeFromPeople(dto);
    }
    
    // A null argument leaves the list cleared. For example, setPeople(null) on a company with two
    // people detaches both and adds none.
    if(people == null) {
      return;
    }
    
    for (DerbyserverPersonDto dto : people) {
      addToPeople(dto);
    }
  }
  
  /**
   * Runs when this DTO is registered as a listener on another bean, and leaves all handling to the
   * base class.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    final Object source = event.getSource();
    
    // bubble event up
    super.propertyChange(event);
  }
}
