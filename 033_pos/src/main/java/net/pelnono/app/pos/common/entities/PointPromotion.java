/*
 * Maps a POINT_PROMOTION row with an id, a description, a date range, two int time values, two int
 * and two double figures, and a one-to-many list of PromotionParticipants. Scalar accessors follow
 * the same path as the other entities: a dispose check, then a _persistence_ accessor that checks
 * fetch state and reports changes. The participant list is the inverse side of the relation, so
 * the public add and remove calls set or clear the participant's promotion, while the internal add
 * and remove methods edit this list directly. Before the promotion is removed, preRemove detaches
 * every participant.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name="POINT_PROMOTION")
public class PointPromotion extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	private static Logger log = LoggerFactory.getLogger(PointPromotion.class);
	
	
	
	
	private static IPersistenceService persistenceService;
	 public static String getPersistenceUnit() {
		 return "businessdata";
	}
	
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	
	
	
	@Column(name="PROMOTION_ID")
	private int promotionId;
	@Column(name="DESCRIPTION")
	private String description;
	/**
	 * DATE keeps only the calendar day in VALID_FROM and VALID_TO, dropping any time of day.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name="VALID_FROM")
	@Valid
	private Date valid_from;
	@Temporal(TemporalType.DATE)
	@Column(name="VALID_TO")
	@Valid
	private Date valid_to;
	/**
	 * startTime and endTime are plain ints; nothing in this class checks their range or their
	 * order against each other.
	 */
	@Column(name="START_TIME")
	private int startTime;
	@Column(name="END_TIME")
	private int endTime;
	@Column(name="POINTS")
	private int points;
	@Column(name="EQUIVALENT")
	private int equivalent;
	@Column(name="BONUS")
	private double bonus;
	@Column(name="THRESHOLD")
	private double threshold;
	
	/**
	 * mappedBy makes PromotionParticipants.promotion the owning side, so the database link is
	 * written from the participant and this list reflects it.
	 */
	@OneToMany(mappedBy="promotion")
	@JoinColumn(name="PARTICIPANTS_ID")
	private List<PromotionParticipants>  participants;	
	static final long serialVersionUID = 4538267077021441002L;
	
	public PointPromotion() {
		super();
	}
	
	/**
	 * Guards the scalar accessors and the public add and remove calls: after dispose they throw a
	 * RuntimeException.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Returns at once if already disposed, so super.dispose is not reached again.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		super.dispose();
	}
		
	public int getPromotionId() {
		checkDisposed();
		return this._persistence_get_promotionId();
	}
	
	@SuppressWarnings("all")
	public void setPromotionId(final int promotionId) {
		checkDisposed();
		this._persistence_set_promotionId(promotionId);
	}
	
	public String getDescription() {
		checkDisposed();
		return this._persistence_get_description();
	}
	
	@SuppressWarnings("all")
	public void setDescription(final String description) {
		checkDisposed();
		this._persistence_set_description(description);
	}
	
	public Date getValid_from() {
		checkDisposed();
		return this._persistence_get_valid_from();
	}
	
	@SuppressWarnings("all")
	public void setValid_from(final Date valid_from) {
		checkDisposed();
		this._persistence_set_valid_from(valid_from);
	}
	
	public Date getValid_to() {
		checkDisposed();
		return this._persistence_get_valid_to();
	}
	
	@SuppressWarnings("all")
	public void setValid_to(final Date valid_to) {
		checkDisposed();
		this._persistence_set_valid_to(valid_to);
	}
	
	public int getStartTime() {
		checkDisposed();
		return this._persistence_get_startTime();
	}
	
	@SuppressWarnings("all")
	public void setStartTime(final int startTime) {
		checkDisposed();
		this._persistence_set_startTime(startTime);
	}
	
	public int getEndTime() {
		checkDisposed();
		return this._persistence_get_endTime();
	}
	
	@SuppressWarnings("all")
	public void setEndTime(final int endTime) {
		checkDisposed();
		this._persistence_set_endTime(endTime);
	}
	
	public int getPoints() {
		checkDisposed();
		return this._persistence_get_points();
	}
	
	@SuppressWarnings("all")
	public void setPoints(final int points) {
		checkDisposed();
		this._persistence_set_points(points);
	}
	
	public int getEquivalent() {
		checkDisposed();
		return this._persistence_get_equivalent();
	}
	
	@SuppressWarnings("all")
	public void setEquivalent(final int equivalent) {
		checkDisposed();
		this._persistence_set_equivalent(equivalent);
	}
	
	public double getBonus() {
		checkDisposed();
		return this._persistence_get_bonus();
	}
	
	@SuppressWarnings("all")
	public void setBonus(final double bonus) {
		checkDisposed();
		this._persistence_set_bonus(bonus);
	}
	
	public double getThreshold() {
		checkDisposed();
		return this._persistence_get_threshold();
	}
	
	@SuppressWarnings("all")
	public void setThreshold(final double threshold) {
		checkDisposed();
		this._persistence_set_threshold(threshold);
	}
	
	/**
	 * Returns a read-only view over the live list, so callers see later changes but must use
	 * addToParticipants or removeFromParticipants to change membership; a null list is replaced by
	 * an empty one first.
	 */
	public List<PromotionParticipants> getParticipants() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetParticipants());
	} 
	
	/**
	 * Detaches the current participants, then attaches the given ones. The loop walks an array
	 * copy, so changes to the backing list during removal do not disturb it. A null argument
	 * throws NullPointerException after the old participants have already been detached.
	 */
	@SuppressWarnings("all")
	public void setParticipants(final List<PromotionParticipants> participants) {
		for(PromotionParticipants oldElement : internalGetParticipants().toArray(new PromotionParticipants[0])) {
			removeFromParticipants(oldElement);
		}
		for(PromotionParticipants newElement : participants) {
			addToParticipants(newElement);
		}
	}
	
	/**
	 * The first time the list is null, creates and stores an empty ArrayList, which also fires a
	 * change event from null to that list. It then returns the stored list itself, not a copy.
	 */
	public List<PromotionParticipants> internalGetParticipants() {
		if (this._persistence_get_participants() == null) {
			this._persistence_set_participants(new ArrayList<PromotionParticipants>());
		}
		return this._persistence_get_participants();
	}
	
	/**
	 * Adds nothing to the list here and hands the link to the participant's setPromotion instead;
	 * a null argument throws NullPointerException.
	 */
	@SuppressWarnings("all")
	public void addToParticipants(final PromotionParticipants promotionParticipants) {
		checkDisposed();
		promotionParticipants.setPromotion(this);
	}
	
	/**
	 * Clears the participant's link with setPromotion(null) rather than editing this list.
	 */
	@SuppressWarnings("all")
	public void removeFromParticipants(final PromotionParticipants promotionParticipants) {
		checkDisposed();
		promotionParticipants.setPromotion(null);
	}
	
	/**
	 * Ignores null and otherwise appends without checking for duplicates, so adding the same
	 * participant twice leaves two entries.
	 */
	@SuppressWarnings("all")
	public void internalAddToParticipants(final PromotionParticipants promotionParticipants) {
		if (promotionParticipants == null)
			return;
		internalGetParticipants().add(promotionParticipants);
	}
	
	/**
	 * Removes the first equal element, if there is one; an absent participant leaves the list
	 * unchanged.
	 */
	@SuppressWarnings("all")
	public void internalRemoveFromParticipants(final PromotionParticipants promotionParticipants) {
		internalGetParticipants().remove(promotionParticipants);
	}
		
	/**
	 * Runs before the promotion is deleted and detaches every participant over an array copy, so
	 * none still points at it. Any exception is logged and rethrown, so the failure reaches the
	 * caller that started the removal.
	 */
	@PreRemove
	protected void preRemove() {
		try {
			for(final PromotionParticipants toBeDeleted : internalGetParticipants().toArray(new PromotionParticipants[0])) {
				removeFromParticipants(toBeDeleted);
			}
		} catch(final Exception e) {
			log.error("exception in preRemove: ", e);
			throw e;
		}
	}
	
	/**
	 * Returns a new empty list on each call, so PointPromotion lists no superindex entities.
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		java.util.List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}
	
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
	@PostPersist
	protected void postPersistHook() {
	}
	
	@PostUpdate
	protected void postUpdateHook() {
	}
	
	
	/**
	 * Clears the inherited listener, fetch group, session and primary key on the copy, so the
	 * clone is detached from its source's tracking state and identity.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	public Object _persistence_new(
			PersistenceObject sourceObject){
		return new PointPromotion();
	}
	
	/**
	 * Name-keyed read that skips the fetch check; the int and double fields come back boxed,
	 * participants comes back as the raw list or null, and other names go to BaseUUID.
	 */
	public Object _persistence_get(java.lang.String attribute) {
		if (attribute == "equivalent") {
			return (Object) equivalent;
		}
		if (attribute == "bonus") {
			return (Object) bonus;
		}
		if (attribute == "description") {
			return (Object) description;
		}
		if (attribute == "valid_from") {
			return (Object) valid_from;
		}
		if (attribute == "threshold") {
			return (Object) threshold;
		}
		if (attribute == "promotionId") {
			return (Object) promotionId;
		}
		if (attribute == "points") {
			return (Object) points;
		}
		if (attribute == "valid_to") {
			return (Object) valid_to;
		}
		if (attribute == "startTime") {
			return (Object) startTime;
		}
		if (attribute == "endTime") {
			return (Object) endTime;
		}
		if (attribute == "participants") {
			return (Object) participants;
		}
		return super._persistence_get(attribute);
	}
	
	/**
	 * Casts each value to the field's boxed type before assigning it, so a null for an int or
	 * double field throws NullPointerException on unboxing; the participants cast is unchecked.
	 */
	public void _persistence_set(java.lang.String attribute, Object value) {
		if (attribute == "equivalent") {
			this.equivalent = (java.lang.Integer)value;
			return;
		}
		if (attribute == "bonus") {
			this.bonus = (java.lang.Double)value;
			return;
		}
		if (attribute == "description") {
			this.description = (java.lang.String)value;
			return;
		}
		if (attribute == "valid_from") {
			this.valid_from = (java.util.Date)value;
			return;
		}
		if (attribute == "threshold") {
			this.threshold = (java.lang.Double)value;
			return;
		}
		if (attribute == "promotionId") {
			this.promotionId = (java.lang.Integer)value;
			return;
		}
		if (attribute == "points") {
			this.points = (java.lang.Integer)value;
			return;
		}
		if (attribute == "valid_to") {
			this.valid_to = (java.util.Date)value;
			return;
		}
		if (attribute == "startTime") {
			this.startTime = (java.lang.Integer)value;
			return;
		}
		if (attribute == "endTime") {
			this.endTime = (java.lang.Integer)value;
			return;
		}
		if (attribute == "participants") {
			this.participants = (java.util.List)value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	public int _persistence_get_equivalent() {
		this._persistence_checkFetched("equivalent");
		return this.equivalent;
	}
	
	public void _persistence_set_equivalent(int equivalent) {
		this._persistence_checkFetchedForSet("equivalent");
		// Boxes both values for the change event before storing; changing equivalent from 10 to 12
		// reports 10 and 12, then writes 12.
		this._persistence_propertyChange("equivalent",new Integer(this.equivalent),new Integer(equivalent));
		this.equivalent = equivalent;
	}
	
	public double _persistence_get_bonus() {
		this._persistence_checkFetched("bonus");
		return this.bonus;
	}
	
	public void _persistence_set_bonus(double bonus) {
		this._persistence_checkFetchedForSet("bonus");
		// Follows the same order with Double boxes: a change from 0.5 to 1.5 reports 0.5 and 1.5
		// before the field is overwritten.
		this._persistence_propertyChange("bonus",new Double(this.bonus),new Double(bonus));
		this.bonus = bonus;
	}
	
	public String _persistence_get_description() {
		this._persistence_checkFetched("description");
		return this.description;
	}
	
	public void _persistence_set_description(String description) {
		this._persistence_checkFetchedForSet("description");
		this._persistence_propertyChange("description",this.description,description);
		this.description = description;
	}
	
	public Date _persistence_get_valid_from() {
		this._persistence_checkFetched("valid_from");
		return this.valid_from;
	}
	
	public void _persistence_set_valid_from(Date valid_from) {
		this._persistence_checkFetchedForSet("valid_from");
		this._persistence_propertyChange("valid_from",this.valid_from,valid_from);
		this.valid_from = valid_from;
	}
	
	public double _persistence_get_threshold() {
		this._persistence_checkFetched("threshold");
		return this.threshold;
	}
	
	public void _persistence_set_threshold(double threshold) {
		this._persistence_checkFetchedForSet("threshold");
		this._persistence_propertyChange("threshold",new Double(this.threshold),new Double(threshold));
		this.threshold = threshold;
	}
	
	public int _persistence_get_promotionId() {
		this._persistence_checkFetched("promotionId");
		return this.promotionId;
	}
	
	public void _persistence_set_promotionId(int promotionId) {
		this._persistence_checkFetchedForSet("promotionId");
		this._persistence_propertyChange("promotionId",new Integer(this.promotionId),new Integer(promotionId));
		this.promotionId = promotionId;
	}
	
	public int _persistence_get_points() {
		this._persistence_checkFetched("points");
		return this.points;
	}
	
	public void _persistence_set_points(int points) {
		this._persistence_checkFetchedForSet("points");
		this._persistence_propertyChange("points",new Integer(this.points),new Integer(points));
		this.points = points;
	}
	
	public Date _persistence_get_valid_to() {
		this._persistence_checkFetched("valid_to");
		return this.valid_to;
	}
	
	public void _persistence_set_valid_to(Date valid_to) {
		this._persistence_checkFetchedForSet("valid_to");
		this._persistence_propertyChange("valid_to",this.valid_to,valid_to);
		this.valid_to = valid_to;
	}
	
	public int _persistence_get_startTime() {
		this._persistence_checkFetched("startTime");
		return this.startTime;
	}
	
	public void _persistence_set_startTime(int startTime) {
		this._persistence_checkFetchedForSet("startTime");
		this._persistence_propertyChange("startTime",new Integer(this.startTime),new Integer(startTime));
		this.startTime = startTime;
	}
	
	public int _persistence_get_endTime() {
		this._persistence_checkFetched("endTime");
		return this.endTime;
	}
	
	public void _persistence_set_endTime(int endTime) {
		this._persistence_checkFetchedForSet("endTime");
		this._persistence_propertyChange("endTime",new Integer(this.endTime),new Integer(endTime));
		this.endTime = endTime;
	}
	
	/**
	 * Returns the field as it stands, possibly null; internalGetParticipants is the path that
	 * guarantees a list.
	 */
	public List _persistence_get_participants() {
		this._persistence_checkFetched("participants");
		return this.participants;
	}
	
	public void _persistence_set_participants(List participants) {
		this._persistence_checkFetchedForSet("participants");
		// Reports the old and new list objects only, so replacing the list does not report the
		// individual elements.
		this._persistence_propertyChange("participants",this.participants,participants);
		this.participants = participants;
	}
}
