/*
 * Holds one point promotion as a detached, observable transfer object for the PointPromotion
 * entity: scalar fields for dates, times, points and amounts, plus a one-to-many list of
 * PromotionParticipantsDto. Each scalar setter first rejects use after disposal through
 * checkDisposed, then stores the value and reports the old and new value through the inherited
 * firePropertyChange. Getters do not throw when disposed; they only log. The participants list is
 * built in installLazyCollections and linked to this DTO's id. The public add and remove methods
 * only change the participant's promotion reference, while the internal add and remove methods
 * edit the list itself and fire an event carrying a snapshot of the previous contents.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.pos.common.entities.PointPromotion;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class PointPromotionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(PointPromotionDto.class);
	private int promotionId;	
	private String description;	
	@Valid
	private Date valid_from;	
	@Valid
	private Date valid_to;	
	private int startTime;	
	private int endTime;	
	private int points;	
	private int equivalent;	
	private double bonus;	
	private double threshold;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<PromotionParticipantsDto> participants;
	
	
	/**
	 * Builds a new list on every call, holding only this class's fully qualified name, so a caller
	 * may change the returned list without affecting later calls.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.pos.common.dtos.PointPromotionDto");
		return result;
	}
	public PointPromotionDto() {
		super();
		// Runs after super() so that the participants list is in place before any accessor is
		// used.
		installLazyCollections();
	}
	
	protected void installLazyCollections() {
		super.installLazyCollections();
		
		// The supplier reads getId() each time it is called instead of capturing the id now, so a
		// list created before the id is assigned still follows the current id. The intersection
		// cast with Serializable makes the lambda serializable together with the DTO.
		this.participants = new OppositeDtoList<net.pelnono.app.pos.common.dtos.PromotionParticipantsDto>(
									getMappingContext(), net.pelnono.app.pos.common.dtos.PromotionParticipantsDto.class, "promotion.id", (Supplier<Object> & Serializable) (() -> { return this.getId(); }) , this);
		
	}
	
	private void checkDisposed() {
		if (isDisposed()) {
			// Setters and the participants methods call this, so any write after disposal fails
			// fast with an unchecked exception.
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	public void dispose(){
		// A second dispose on an already disposed DTO returns here without calling super.dispose
		// again.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public Class<?> getEntityClass() {
		return PointPromotion.class;
	}
	
		
	public int getPromotionId() {
		// Unlike the setters, getters do not throw on a disposed DTO; they log at debug level and
		// still return the last stored value.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return promotionId;
	}
	
	public void setPromotionId(int promotionId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.promotionId != promotionId) {
			log.trace(
					"firePropertyChange(\"promotionId\", {}, {}, {} ) to {} listeners",
					hashCode(), this.promotionId, promotionId,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is captured before the assignment so the event carries both values. For
		// example, changing promotionId from 5 to 7 fires ("promotionId", 5, 7), with both ints
		// boxed to Integer.
		Integer oldPromotionId = this.promotionId;
		this.promotionId = promotionId;
		firePropertyChange("promotionId", oldPromotionId, promotionId);
	}
				
		
	public String getDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return description;
	}
	
	public void setDescription(String description) {
		checkDisposed();
		if (log.isTraceEnabled() && this.description != description) {
			log.trace(
					"firePropertyChange(\"description\", {}, {}, {} ) to {} listeners",
					hashCode(), this.description, description,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Only the reference is stored; the same pattern of capturing the old value, assigning,
		// then firing is used by every scalar setter in this class.
		String oldDescription = this.description;
		this.description = description;
		firePropertyChange("description", oldDescription, description);
	}
				
		
	public Date getValid_from() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return valid_from;
	}
	
	public void setValid_from(Date valid_from) {
		checkDisposed();
		if (log.isTraceEnabled() && this.valid_from != valid_from) {
			log.trace(
					"firePropertyChange(\"valid_from\", {}, {}, {} ) to {} listeners",
					hashCode(), this.valid_from, valid_from,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldValidFrom = this.valid_from;
		this.valid_from = valid_from;
		firePropertyChange("valid_from", oldValidFrom, valid_from);
	}
				
		
	public Date getValid_to() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return valid_to;
	}
	
	public void setValid_to(Date valid_to) {
		checkDisposed();
		if (log.isTraceEnabled() && this.valid_to != valid_to) {
			log.trace(
					"firePropertyChange(\"valid_to\", {}, {}, {} ) to {} listeners",
					hashCode(), this.valid_to, valid_to,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldValidTo = this.valid_to;
		this.valid_to = valid_to;
		firePropertyChange("valid_to", oldValidTo, valid_to);
	}
				
		
	public int getStartTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return startTime;
	}
	
	public void setStartTime(int startTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.startTime != startTime) {
			log.trace(
					"firePropertyChange(\"startTime\", {}, {}, {} ) to {} listeners",
					hashCode(), this.startTime, startTime,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldStartTime = this.startTime;
		this.startTime = startTime;
		firePropertyChange("startTime", oldStartTime, startTime);
	}
				
		
	public int getEndTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return endTime;
	}
	
	public void setEndTime(int endTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.endTime != endTime) {
			log.trace(
					"firePropertyChange(\"endTime\", {}, {}, {} ) to {} listeners",
					hashCode(), this.endTime, endTime,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldEndTime = this.endTime;
		this.endTime = endTime;
		firePropertyChange("endTime", oldEndTime, endTime);
	}
				
		
	public int getPoints() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return points;
	}
	
	public void setPoints(int points) {
		checkDisposed();
		if (log.isTraceEnabled() && this.points != points) {
			log.trace(
					"firePropertyChange(\"points\", {}, {}, {} ) to {} listeners",
					hashCode(), this.points, points,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldPoints = this.points;
		this.points = points;
		firePropertyChange("points", oldPoints, points);
	}
				
		
	public int getEquivalent() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return equivalent;
	}
	
	public void setEquivalent(int equivalent) {
		checkDisposed();
		if (log.isTraceEnabled() && this.equivalent != equivalent) {
			log.trace(
					"firePropertyChange(\"equivalent\", {}, {}, {} ) to {} listeners",
					hashCode(), this.equivalent, equivalent,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldEquivalent = this.equivalent;
		this.equivalent = equivalent;
		firePropertyChange("equivalent", oldEquivalent, equivalent);
	}
				
		
	public double getBonus() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return bonus;
	}
	
	public void setBonus(double bonus) {
		checkDisposed();
		if (log.isTraceEnabled() && this.bonus != bonus) {
			log.trace(
					"firePropertyChange(\"bonus\", {}, {}, {} ) to {} listeners",
					hashCode(), this.bonus, bonus,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The primitive double is boxed to Double so it can be passed as an Object old value to
		// firePropertyChange.
		Double oldBonus = this.bonus;
		this.bonus = bonus;
		firePropertyChange("bonus", oldBonus, bonus);
	}
				
		
	public double getThreshold() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return threshold;
	}
	
	public void setThreshold(double threshold) {
		checkDisposed();
		if (log.isTraceEnabled() && this.threshold != threshold) {
			log.trace(
					"firePropertyChange(\"threshold\", {}, {}, {} ) to {} listeners",
					hashCode(), this.threshold, threshold,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldThreshold = this.threshold;
		this.threshold = threshold;
		firePropertyChange("threshold", oldThreshold, threshold);
	}
		
		
	
	/**
	 * Returns an unmodifiable list of 
	 * {@link PromotionParticipantsDto PromotionParticipants}.
	 * 
	 * @return participants
	 */
	public List<PromotionParticipantsDto> getParticipants() {
		// The unmodifiable wrapper is a view of the live list, so it reflects later additions and
		// removals, but any write through it throws. Changes must go through addToParticipants or
		// removeFromParticipants.
		checkDisposed();
		return Collections.<PromotionParticipantsDto> unmodifiableList(internalGetParticipants());
	}
	

	/**
	 * Returns a list of type {@link PromotionParticipantsDto} which can be modified.
	 * 
	 * The returned list is returned by reference.<br/>
	 * 
	 * @return participants
	 */
	public List<PromotionParticipantsDto> internalGetParticipants() {
		// Falls back to a plain ArrayList when the field is null, so callers never receive null.
		// In that case the internal add and remove methods take the ArrayList copy branch instead
		// of the AbstractOppositeDtoList one.
		if (participants == null) {
			participants = new ArrayList<PromotionParticipantsDto>();
		}
		return this.participants;
	}
	

    /**
	 * 
	 * Adds the given PromotionParticipantsDto to this DTO by setting this DTO as its promotion.
	 * 
	 * @param promotionParticipantsDto {@link PromotionParticipantsDto PromotionParticipants} to add
	 */
    public void addToParticipants(final PromotionParticipantsDto promotionParticipantsDto) {
		checkDisposed();
		// The list is not edited here; only the participant's promotion reference is set to this
		// DTO.
		promotionParticipantsDto.setPromotion(this);
	}
	
	/**
	 * 
	 * Removes the given PromotionParticipantsDto from this DTO by clearing its promotion.
	 * 
	 * @param promotionParticipantsDto
	 *            {@link PromotionParticipantsDto PromotionParticipants} to remove
	 */
	public void removeFromParticipants(PromotionParticipantsDto promotionParticipantsDto) {
		checkDisposed();
		// Passing null as the promotion detaches the participant; again the list itself is not
		// touched here.
		promotionParticipantsDto.setPromotion(null);
	}
	
    /**
	 * This method actually adds the given PromotionParticipantsDto to the list and fires a
	 * {@link PropertyChangeEvent PropertyChangeEvent} with a copy of the original list.
	 * Does nothing in mapping mode.
	 * 
	 * @param promotionParticipantsDto
	 * 		The PromotionParticipantsDto DTO to add to the list
	 */
    public void internalAddToParticipants(PromotionParticipantsDto promotionParticipantsDto) {
		// In mapping mode an add is skipped completely, with no element added and no event fired.
		if (MappingContext.isMappingMode()) {
			return;
		}
		
		// This local startTime shadows the field of the same name; it is used only to time the
		// steps in debug logs.
		long startTime = System.currentTimeMillis();
		List<PromotionParticipantsDto> copy=null;
		List<PromotionParticipantsDto> cur = internalGetParticipants();
		// The snapshot is taken before the mutation so that the event's old value differs from the
		// new list. AbstractOppositeDtoList supplies its own copy; any other list is copied with
		// the ArrayList copy constructor.
		if(cur instanceof AbstractOppositeDtoList) {
			copy = (List<PromotionParticipantsDto>) ((AbstractOppositeDtoList)cur).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) participants time {}ms", endTime - startTime);
				startTime = endTime;			
			}
		} else {
			copy = new ArrayList<PromotionParticipantsDto>(cur);
		}
		// cur is the field's own list, not a copy, so this adds the element to the DTO in place.
		cur.add(promotionParticipantsDto);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
			startTime = endTime;			
		}
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"participants\", {}, {}, {} ) to {} listeners",
					hashCode(), copy, cur,
					propertyChangeSupport.getPropertyChangeListeners().length);		
		}
		IDTOService dtoService = DtoServiceAccess.getService(promotionParticipantsDto.getClass());
		// The event is fired when no DTO service is registered for the participant's class, or
		// when that service has event notifications enabled. Otherwise the list changes without
		// any event.
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace(
						"firePropertyChange(\"participants\", {}, {}, {} ) to {} listeners",
						hashCode(), copy, internalGetParticipants(),
						propertyChangeSupport.getPropertyChangeListeners().length);		
			}
			// The old value is the snapshot and the new value is the live list, so listeners see
			// the list as it was before and after the add.
			firePropertyChange("participants", copy, cur);
		}
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) participants time {}ms", endTime - startTime);
		}
	}
	
	/**
	 * This method actually removes the given PromotionParticipants from the list and fires a
	 * {@link PropertyChangeEvent PropertyChangeEvent} with a copy of the original list.
	 * In mapping mode it only removes the element.
	 * 
	 * @param promotionParticipantsDto
	 *            The PromotionParticipantsDto DTO to remove from the list
	 */
	public void internalRemoveFromParticipants(PromotionParticipantsDto promotionParticipantsDto) {
		// Outside mapping mode a removal takes a snapshot, removes the element and may fire an
		// event. In mapping mode only the element is removed, unlike the add, which does nothing
		// at all in mapping mode.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<PromotionParticipantsDto> copy=null;
			if(internalGetParticipants() instanceof AbstractOppositeDtoList) {
				copy = (List<PromotionParticipantsDto>) ((AbstractOppositeDtoList)internalGetParticipants()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;			
				}
			} else {
				copy = new ArrayList<PromotionParticipantsDto>(internalGetParticipants());
			}
			// remove(Object) drops the first element equal to the argument. If the element is
			// absent the list stays the same, but the event below is still fired when
			// notifications are allowed.
			internalGetParticipants().remove(promotionParticipantsDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;			
			}
			IDTOService dtoService = DtoServiceAccess.getService(promotionParticipantsDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"participants\", {}, {}, {} ) to {} listeners",
							hashCode(), copy, internalGetParticipants(),
							propertyChangeSupport.getPropertyChangeListeners().length);		
				}
				firePropertyChange("participants", copy, internalGetParticipants());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove participants (after remove) -> end) time {}ms", endTime - startTime);
			}
		} else {
			internalGetParticipants().remove(promotionParticipantsDto);
		}
	}
	
	/**
	 * Set the given list of PromotionParticipants, replacing all current ones.
	 * 
	 * @param participants
	 * 		The new participants.
	 */
	public void setParticipants(List<PromotionParticipantsDto> participants) {
		checkDisposed();
		//remove all elements
		for (PromotionParticipantsDto dto : internalGetParticipants().toArray(new PromotionParticipantsDto[this.participants.size()])) {
			removeFromParticipants(dto);
		}
		
		// A null argument therefore just clears the current participants.
		if (participants == null) {
			return;
		}
		
		//add new elements
		for (PromotionParticipantsDto dto : participants) {
			addToParticipants(dto);
		}
	} 	
			

	/**
	 * Forwards received property change events to the base class handler.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
