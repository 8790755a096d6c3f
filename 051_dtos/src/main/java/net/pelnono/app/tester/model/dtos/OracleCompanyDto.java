/*
 * Holds a company's name, subtitle and linked people, firing a change event through the base class
 * on each update. The people list is built in installLazyCollections as an OppositeDtoList tied to
 * the person side's company.id and this DTO's id, and outside callers only get a read-only view of
 * it. Membership is driven from the person side: addToPeople and removeFromPeople call
 * OraclePersonDto.setCompany, which calls internalAddToPeople or internalRemoveFromPeople here to
 * change the list and fire a people event.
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
public class OracleCompanyDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * The logger.
   */
  private static Logger log = LoggerFactory.getLogger(OracleCompanyDto.class);
  
  @UIGroup(name = "entityAttributes")
  private String cname;
  
  @UIGroup(name = "entityAttributes")
  private String subTitle;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<OraclePersonDto> people;
  
  public OracleCompanyDto() {
    /* mandatory! */
    this.installLazyCollections();
  }
  
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
    // people has no field initializer, so this assignment made during the constructor survives.
    // The id supplier is cast to a serializable lambda so the list can be serialized with the DTO,
    // and it calls getId() each time, so an id set after construction is still seen.
    people = new OppositeDtoList(MappingContext.getCurrent(), OraclePersonDto.class, "company.id", (Supplier<Object> & Serializable)() -> {
       return this.getId();
    }, this);
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    
    super.dispose();
    
  }
  
  public String getCname() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return cname;
  }
  
  public void setCname(final String cname) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.cname != cname)) {
      log.debug("firePropertyChange(\"cname\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cname, cname, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldValue = this.cname;
    this.cname = cname;
    firePropertyChange("cname", oldValue, this.cname);
  }
  
  public String getSubTitle() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return subTitle;
  }
  
  public void setSubTitle(final String subTitle) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.subTitle != subTitle)) {
      log.debug("firePropertyChange(\"subTitle\", {}, {}, {} ) to {} listeners", this.hashCode(), this.subTitle, subTitle, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldValue = this.subTitle;
    this.subTitle = subTitle;
    firePropertyChange("subTitle", oldValue, this.subTitle);
  }
  
  public List<OraclePersonDto> getPeople() {
    // Read-only view; changes have to go through addToPeople, removeFromPeople or setPeople.
    return Collections.unmodifiableList(internalGetPeople());
  }
  
  public List<OraclePersonDto> internalGetPeople() {
    // Falls back to an empty ArrayList if the field is null.
    if (people == null) {
      this.people = new ArrayList<OraclePersonDto>();
    }
    return people;
  }
  
  public void addToPeople(final OraclePersonDto oraclePersonDto) {
    checkDisposed();
    // Example: for person p in company A, p.setCompany(this) removes p from A, sets its company to
    // this one and then calls internalAddToPeople(p) here.
    oraclePersonDto.setCompany(this);
  }
  
  public void removeFromPeople(final OraclePersonDto oraclePersonDto) {
    checkDisposed();
    // Detaches the person from whatever company it currently holds and leaves its company null.
    oraclePersonDto.setCompany(null);
  }
  
  public void internalAddToPeople(final OraclePersonDto oraclePersonDto) {
    // In mapping mode nothing is added. Otherwise the list is copied first so the event's old
    // value is a separate list from the live one passed as the new value.
    if (!MappingContext.isMappingMode()) {
      List<OraclePersonDto> oldList = null;
      if (internalGetPeople() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList<OraclePersonDto>)internalGetPeople()).copy();
      } else {
        oldList = new ArrayList<OraclePersonDto>(internalGetPeople());
      }
      internalGetPeople().add(oraclePersonDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("people", oldList, internalGetPeople());
    }
  }
  
  public void internalRemoveFromPeople(final OraclePersonDto oraclePersonDto) {
    if (!MappingContext.isMappingMode()) {
      List<OraclePersonDto> oldList = null;
      if (internalGetPeople() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList<OraclePersonDto>)internalGetPeople()).copy();
      } else {
        oldList = new ArrayList<OraclePersonDto>(internalGetPeople());
      }
      internalGetPeople().remove(oraclePersonDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("people", oldList, internalGetPeople());
    } else {
       internalGetPeople().remove(oraclePersonDto);
    }
    
  }
  
  public void setPeople(final List<OraclePersonDto> people) {
    checkDisposed();
    // Walks an array copy, since each removeFromPeople leads back to internalRemoveFromPeople,
    // which shrinks the live list. Example: replacing [p1, p2] with [p3] detaches p1, then p2,
    // each with its own events, then adds p3.
    for (final OraclePersonDto dtoForPeople : internalGetPeople().toArray(new OraclePersonDto[this.people.size()])) {
      removeFromPeople(dtoForPeople);
    }
    // A null argument leaves the company with no people.
    if (people == null) {
      return;
    }
    for (final OraclePersonDto dtoForPeople : people) {
      addToPeople(dtoForPeople);
    }
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
