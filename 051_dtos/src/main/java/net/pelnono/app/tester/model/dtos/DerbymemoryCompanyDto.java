/*
 * Holds a company's name and subtitle plus the list of DerbymemoryPersonDto that point to it, and
 * fires a property change when a field or the list changes. The list is an OppositeDtoList built
 * at construction and keyed by "company.id" against this company's id. Membership is owned by the
 * person side: addToPeople and removeFromPeople only call the person's setCompany. That method
 * calls back internalRemoveFromPeople on the old company and internalAddToPeople on the new one.
 * Outside callers see the list only through an unmodifiable view.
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
public class DerbymemoryCompanyDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * The Logger for this class.
	 */
	private static Logger log = LoggerFactory.getLogger(DerbymemoryCompanyDto.class);

	@UIGroup(name = "entityAttributes")
	private String cname;
	@UIGroup(name = "entityAttributes")
	private String subTitle;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<DerbymemoryPersonDto> people;

	public DerbymemoryCompanyDto() {
		super();
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// getId is wrapped in a supplier so the id is read each time the supplier is called, not
		// fixed at construction; the intersection cast makes the lambda serializable, in line with
		// this Serializable class.
		people = new OppositeDtoList(MappingContext.getCurrent(), DerbymemoryPersonDto.class, "company.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}

	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getCname() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cname;
	}

	public void setCname(String cname) {
		checkDisposed();
		if(log.isDebugEnabled() && this.cname != cname) {
			log.debug("firePropertyChange(\"cname\", {}, {}, {} ) to {} listeners", hashCode(), this.cname, cname, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCname = this.cname;
		this.cname = cname;
		firePropertyChange("cname", oldCname, cname);
	}

	public String getSubTitle() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		checkDisposed();
		if(log.isDebugEnabled() && this.subTitle != subTitle) {
			log.debug("firePropertyChange(\"subTitle\", {}, {}, {} ) to {} listeners", hashCode(), this.subTitle, subTitle, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSubTitle = this.subTitle;
		this.subTitle = subTitle;
		firePropertyChange("subTitle", oldSubTitle, subTitle);
	}

	public List<DerbymemoryPersonDto> getPeople() {
		// A read-only view over the live list: writes through it throw
		// UnsupportedOperationException, so changes must go through addToPeople, removeFromPeople
		// or setPeople.
		return Collections.unmodifiableList(internalGetPeople());
	}

	public List<DerbymemoryPersonDto> internalGetPeople() {

		// A null field is replaced by an empty ArrayList so callers never receive null.
		if(people == null) {
			people = new ArrayList<DerbymemoryPersonDto>();
		}
		return people;
	}

	public void addToPeople(DerbymemoryPersonDto derbymemoryPersonDto) {
		checkDisposed();
		// Delegates to the person so both sides change together; the person's setCompany ends by
		// calling internalAddToPeople on this company.
		derbymemoryPersonDto.setCompany(this);
	}

	public void removeFromPeople(DerbymemoryPersonDto derbymemoryPersonDto) {
		checkDisposed();
		derbymemoryPersonDto.setCompany(null);
	}

	public void internalAddToPeople(DerbymemoryPersonDto derbymemoryPersonDto) {
		// In mapping mode the add is skipped entirely and no event fires.
		if(!(MappingContext.isMappingMode())) {
			List<DerbymemoryPersonDto> oldList = null;
			Object oldValue;
			// The snapshot is taken before the add, so the event's old and new values are distinct
			// objects rather than the same live list twice.
			if(internalGetPeople() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<?>) internalGetPeople()).copy();
			}
			else {
				oldValue = new ArrayList<>(internalGetPeople());
			}
			internalGetPeople().add(derbymemoryPersonDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("people", oldValue, internalGetPeople());
		}
	}

	public void internalRemoveFromPeople(DerbymemoryPersonDto derbymemoryPersonDto) {
		if(!(MappingContext.isMappingMode())) {
			List<DerbymemoryPersonDto> oldList = null;
			Object oldValue;
			if(internalGetPeople() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<?>) internalGetPeople()).copy();
			}
			else {
				oldValue = new ArrayList<>(internalGetPeople());
			}
			internalGetPeople().remove(derbymemoryPersonDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"people\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetPeople(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("people", oldValue, internalGetPeople());
		}
		else {
			// In mapping mode the person is still removed, but no event fires.
			internalGetPeople().remove(derbymemoryPersonDto);
		}
	}

	public void setPeople(List<DerbymemoryPersonDto> people) {
		checkDisposed();
		// Iterates over an array copy because each removeFromPeople reaches
		// internalRemoveFromPeople and shrinks the live list; e.g. with A and B attached, both get
		// company null before any new person is added.
		for(DerbymemoryPersonDto dto : internalGetPeople().toArray(new DerbymemoryPersonDto[this.people.size()])) {
			removeFromPeople(dto);
		}
		// A null argument leaves the list cleared.
		if(people == null) {
			return;
		}
		for(DerbymemoryPersonDto dto : people) {
			addToPeople(dto);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		super.propertyChange(event);
	}
}
