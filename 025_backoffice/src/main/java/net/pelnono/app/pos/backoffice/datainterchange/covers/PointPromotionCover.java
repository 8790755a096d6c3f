/*
 * Wraps a PointPromotion entity for data-interchange code. It exposes the promotion id,
 * description, validity dates, start and end times, points, equivalent, bonus, threshold and
 * participants, and records which setters were called. Each setter delegates to the entity and
 * then marks its Boolean flag. Participant covers added one at a time are kept so that
 * extendEntityToCoverMap can walk into them. Both constructors announce the new PointPromotion
 * cover to the data-interchange service when WorkerThreadServiceBinder provides one.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.PointPromotion;
import net.pelnono.app.pos.common.entities.PromotionParticipants;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")

public class PointPromotionCover implements IEntityCover<PointPromotion> {
	/**
	 * Creates a fresh PointPromotion and sends the creation notice only if a service is returned.
	 */
	public PointPromotionCover() {
		log.debug("instantiated");
		setEntity(new PointPromotion());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("PointPromotion");
		}
	}

	/**
	 * Wraps an existing entity without copying it, so changes made through this cover are seen by
	 * every other holder of that entity. A null entity makes later accessors throw
	 * NullPointerException.
	 */
	public PointPromotionCover(PointPromotion entity) {
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("PointPromotion");
		}
	}

	private final static Logger log = LoggerFactory.getLogger(PointPromotionCover.class);

	protected PointPromotion entity;
	/**
	 * Collects only the participant covers passed to addToParticipants; extendEntityToCoverMap
	 * recurses through them.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * These flags are Boolean objects, so a caller sees null for "never set" and true once the
	 * setter ran; none is assigned false here.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean promotionIdChanged;
	protected Boolean descriptionChanged;
	protected Boolean valid_fromChanged;
	protected Boolean valid_toChanged;
	protected Boolean startTimeChanged;
	protected Boolean endTimeChanged;

	protected Boolean pointsChanged;
	protected Boolean equivalentChanged;
	protected Boolean bonusChanged;
	protected Boolean thresholdChanged;
	protected Boolean participantsChanged;

	@Override
	protected void finalize() {
		// Releases the child cover references during finalization; it does not touch the wrapped
		// entity.
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(PointPromotion entity) {
		this.entity = entity;
	}

	@Override
	public PointPromotion getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setPromotionId(Integer promotionId) {

		entity.setPromotionId(promotionId);
		this.promotionIdChanged = true;

	}

	public Integer getPromotionId() {
		return entity.getPromotionId();

	}

	public void setDescription(String description) {

		entity.setDescription(description);
		this.descriptionChanged = true;

	}

	public String getDescription() {
		return entity.getDescription();

	}

	public void setValid_from(Date valid_from) {

		entity.setValid_from(valid_from);
		this.valid_fromChanged = true;

	}

	public Date getValid_from() {
		return entity.getValid_from();

	}

	public void setValid_to(Date valid_to) {

		entity.setValid_to(valid_to);
		this.valid_toChanged = true;

	}

	public Date getValid_to() {
		return entity.getValid_to();

	}

	public void setStartTime(Integer startTime) {

		entity.setStartTime(startTime);
		this.startTimeChanged = true;

	}

	public Integer getStartTime() {
		return entity.getStartTime();

	}

	public void setEndTime(Integer endTime) {

		entity.setEndTime(endTime);
		this.endTimeChanged = true;

	}

	public Integer getEndTime() {
		return entity.getEndTime();

	}

	public void setPoints(Integer points) {

		entity.setPoints(points);
		this.pointsChanged = true;

	}

	public Integer getPoints() {
		return entity.getPoints();

	}

	public void setEquivalent(Integer equivalent) {

		entity.setEquivalent(equivalent);
		this.equivalentChanged = true;

	}

	public Integer getEquivalent() {
		return entity.getEquivalent();

	}

	/**
	 * Takes a primitive double, so a null bonus cannot be passed in through this cover.
	 */
	public void setBonus(double bonus) {

		entity.setBonus(bonus);
		this.bonusChanged = true;

	}

	public double getBonus() {
		return entity.getBonus();

	}

	/**
	 * Like setBonus, this takes a primitive; getThreshold likewise returns a primitive double.
	 */
	public void setThreshold(double threshold) {

		entity.setThreshold(threshold);
		this.thresholdChanged = true;

	}

	public double getThreshold() {
		return entity.getThreshold();

	}

	/**
	 * Unwraps each cover's entity into a new list and hands it to the entity, replacing its
	 * participants. The covers are not kept, so they are absent from the map built later. A null
	 * argument fails in the loop.
	 */
	public void setParticipantsFromCover(List<PromotionParticipantsCover> participants) {
		List<PromotionParticipants> reflist = new ArrayList<PromotionParticipants>();
		for (PromotionParticipantsCover e : participants) {
			reflist.add(e.entity);
		}
		entity.setParticipants(reflist);
		this.participantsChanged = true;
	}

	public void setParticipants(List<PromotionParticipants> participants) {
		entity.setParticipants(participants);
		this.participantsChanged = true;
	}

	/**
	 * Adds the entity and also keeps the cover, so that extendEntityToCoverMap includes this
	 * participant and anything it references.
	 */
	public void addToParticipants(PromotionParticipantsCover refCover) {
		entity.addToParticipants(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.participantsChanged = true;
	}

	/**
	 * Entity-only variant: it sets no participantsChanged flag and records no cover.
	 */
	public void addToParticipantsFromEntity(PromotionParticipants ref) {
		entity.addToParticipants(ref);
	}

	/**
	 * Wraps every participant in a new cover on each call, and each of these constructions sends a
	 * creation notice. With three participants, one call produces three covers and three notices.
	 */
	public List<PromotionParticipantsCover> getParticipants() {
		List<PromotionParticipantsCover> coverlist = new ArrayList<PromotionParticipantsCover>();
		for (PromotionParticipants e : entity.getParticipants()) {
			coverlist.add(new PromotionParticipantsCover(e));
		}
		return coverlist;

	}

	public void setId(String id) {

		entity.setId(id);
		this.idChanged = true;

	}

	public String getId() {
		return entity.getId();

	}

	public void setVersion(Integer version) {

		entity.setVersion(version);

	}

	public Integer getVersion() {
		return entity.getVersion();

	}

	/**
	 * Each flag getter returns its field as stored, so callers must treat null as unset rather
	 * than unboxing it directly.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getPromotionIdChanged() {
		return promotionIdChanged;
	}

	public Boolean getDescriptionChanged() {
		return descriptionChanged;
	}

	public Boolean getValid_fromChanged() {
		return valid_fromChanged;
	}

	public Boolean getValid_toChanged() {
		return valid_toChanged;
	}

	public Boolean getStartTimeChanged() {
		return startTimeChanged;
	}

	public Boolean getEndTimeChanged() {
		return endTimeChanged;
	}

	public Boolean getPointsChanged() {
		return pointsChanged;
	}

	public Boolean getEquivalentChanged() {
		return equivalentChanged;
	}

	public Boolean getBonusChanged() {
		return bonusChanged;
	}

	public Boolean getThresholdChanged() {
		return thresholdChanged;
	}

	public Boolean getParticipantsChanged() {
		return participantsChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// The depth-first walk puts children in the map before this cover. A later put for the
		// same entity key replaces an earlier one, so this cover ends up mapped to its own entity.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();

		return result.toString();
	}

}
