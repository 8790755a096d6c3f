/*
 * Maps point promotions between the PointPromotion entity and PointPromotionDto. Each direction
 * registers the target in the MappingContext, lets the base mapper copy inherited fields, then
 * copies every scalar field through its own protected hook. Only the entity direction also handles
 * the participants list, applying its changes to the entity through add and remove callbacks. A
 * null context is rejected with IllegalArgumentException in both directions.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.PointPromotionDto;
import net.pelnono.app.pos.common.dtos.PromotionParticipantsDto;
import net.pelnono.app.pos.common.entities.PointPromotion;
import net.pelnono.app.pos.common.entities.PromotionParticipants;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class PointPromotionDtoMapper<DTO extends PointPromotionDto, ENTITY extends PointPromotion>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public PointPromotion createEntity() {
		return new PointPromotion();
	}

	@Override
	public PointPromotionDto createDto() {
		return new PointPromotionDto();
	}

	@Override
	public void mapToDTO(PointPromotionDto dto, PointPromotion entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The dto is registered before any field is copied, so a lookup of this key during the
		// rest of the pass returns this same dto.
		context.register(createDtoHash(entity), dto);

		// map entity to dto
		super.mapToDTO(dto, entity, context);
		dto.setPromotionId(toDto_promotionId(entity, context));
		dto.setDescription(toDto_description(entity, context));
		dto.setValid_from(toDto_valid_from(entity, context));
		dto.setValid_to(toDto_valid_to(entity, context));
		dto.setStartTime(toDto_startTime(entity, context));
		dto.setEndTime(toDto_endTime(entity, context));
		dto.setPoints(toDto_points(entity, context));
		dto.setEquivalent(toDto_equivalent(entity, context));
		dto.setBonus(toDto_bonus(entity, context));
		dto.setThreshold(toDto_threshold(entity, context));
	}

	@Override
	public void mapToEntity(PointPromotionDto dto, PointPromotion entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The key is built from the dto with the PointPromotion class, which is what
		// createEntityHash gives for this dto. Later lookups in the context therefore return this
		// entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setPromotionId(toEntity_promotionId(dto, entity, context));
		entity.setDescription(toEntity_description(dto, entity, context));
		entity.setValid_from(toEntity_valid_from(dto, entity, context));
		entity.setValid_to(toEntity_valid_to(dto, entity, context));
		entity.setStartTime(toEntity_startTime(dto, entity, context));
		entity.setEndTime(toEntity_endTime(dto, entity, context));
		entity.setPoints(toEntity_points(dto, entity, context));
		entity.setEquivalent(toEntity_equivalent(dto, entity, context));
		entity.setBonus(toEntity_bonus(dto, entity, context));
		entity.setThreshold(toEntity_threshold(dto, entity, context));

		// Runs after all scalar fields are set. The returned value is ignored because participants
		// are applied to the entity through callbacks.
		toEntity_participants(dto, entity, context);

	}

	protected int toDto_promotionId(PointPromotion in, MappingContext context) {
		return in.getPromotionId();
	}

	protected int toEntity_promotionId(PointPromotionDto in, PointPromotion parentEntity, MappingContext context) {
		return in.getPromotionId();
	}

	protected String toDto_description(PointPromotion in, MappingContext context) {
		return in.getDescription();
	}

	protected String toEntity_description(PointPromotionDto in, PointPromotion parentEntity, MappingContext context) {
		return in.getDescription();
	}

	/**
	 * valid_from and valid_to are Date values, while startTime and endTime are int. The hooks pass
	 * each one through without conversion.
	 */
	protected Date toDto_valid_from(PointPromotion in, MappingContext context) {
		return in.getValid_from();
	}

	protected Date toEntity_valid_from(PointPromotionDto in, PointPromotion parentEntity, MappingContext context) {
		return in.getValid_from();
	}

	protected Date toDto_valid_to(PointPromotion in, MappingContext context) {
		return in.getValid_to();
	}

	protected Date toEntity_valid_to(PointPromotionDto in, PointPromotion parentEntity, MappingContext context) {
		return in.getValid_to();
	}

	protected int toDto_startTime(PointPromotion in, MappingContext context) {
		return in.getStartTime();
	}

	protected int toEntity_startTime(PointPromotionDto in, PointPromotion parentEntity, MappingContext context) {
		return in.getStartTime();
	}

	protected int toDto_endTime(PointPromotion in, MappingContext context) {
		return in.getEndTime();
	}

	protected int toEntity_endTime(PointPromotionDto in, PointPromotion parentEntity, MappingContext context) {
		return in.getEndTime();
	}

	protected int toDto_points(PointPromotion in, MappingContext context) {
		return in.getPoints();
	}

	protected int toEntity_points(PointPromotionDto in, PointPromotion parentEntity, MappingContext context) {
		return in.getPoints();
	}

	protected int toDto_equivalent(PointPromotion in, MappingContext context) {
		return in.getEquivalent();
	}

	protected int toEntity_equivalent(PointPromotionDto in, PointPromotion parentEntity, MappingContext context) {
		return in.getEquivalent();
	}

	/**
	 * bonus and threshold use primitive double and the other counts use int. The hook return types
	 * must match the getters and setters on both sides.
	 */
	protected double toDto_bonus(PointPromotion in, MappingContext context) {
		return in.getBonus();
	}

	protected double toEntity_bonus(PointPromotionDto in, PointPromotion parentEntity, MappingContext context) {
		return in.getBonus();
	}

	protected double toDto_threshold(PointPromotion in, MappingContext context) {
		return in.getThreshold();
	}

	protected double toEntity_threshold(PointPromotionDto in, PointPromotion parentEntity, MappingContext context) {
		return in.getThreshold();
	}

	protected List<PromotionParticipantsDto> toDto_participants(PointPromotion in, MappingContext context) {
		return null;
	}

	/**
	 * Maps the dto's participants list onto the entity. The list must be an IEntityMappingList, or
	 * the cast throws. It adds entries through addToParticipants and removes them through
	 * internalRemoveFromParticipants on the parent. A null list leaves the entity's participants
	 * unchanged. A missing mapper throws IllegalStateException before the list is read. Always
	 * returns null.
	 */
	protected List<PromotionParticipants> toEntity_participants(PointPromotionDto in, PointPromotion parentEntity,
			MappingContext context) {
		IMapper<PromotionParticipantsDto, PromotionParticipants> mapper = getToEntityMapper(PromotionParticipantsDto.class, PromotionParticipants.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// children are added to or removed from the parent entity directly
		IEntityMappingList<PromotionParticipantsDto> childsList = (IEntityMappingList<PromotionParticipantsDto>) in.internalGetParticipants();
		if (childsList != null)
			 childsList.mapToEntity(mapper, parentEntity::addToParticipants,
					parentEntity::internalRemoveFromParticipants);
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// The two hash methods pass different classes to HashUtil. mapToDTO registers under
		// createDtoHash and mapToEntity under createEntityHash.
		return HashUtil.createObjectWithIdHash(PointPromotionDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(PointPromotion.class, in);
	}

}
