/*
 * Copies a ChangeReason between its entity and dto forms inside a MappingContext. mapToDTO
 * registers the dto, runs the base mapper, resolves the selection-type reference and copies the
 * reason text. mapToEntity registers the entity and mapping root, resolves the selection type
 * through the context cache, then the entity manager, then a new entity. It also applies the dto's
 * added and removed positions onto the entity. A null context or a missing child mapper throws.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashPositionDto;
import net.pelnono.app.pos.backoffice.dtos.ChangeReasonDto;
import net.pelnono.app.pos.backoffice.dtos.SelectionTypeDto;
import net.pelnono.app.pos.backoffice.entities.CashPosition;
import net.pelnono.app.pos.backoffice.entities.ChangeReason;
import net.pelnono.app.pos.backoffice.entities.SelectionType;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ChangeReasonDtoMapper<DTO extends ChangeReasonDto, ENTITY extends ChangeReason>
		 extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public ChangeReason createEntity() {
		return new ChangeReason();
	}

	@Override
	public ChangeReasonDto createDto() {
		return new ChangeReasonDto();
	}

	@Override
	public void mapToDTO(ChangeReasonDto dto, ChangeReason entity, MappingContext context) {

		if (context == null)
			throw new IllegalArgumentException("Please pass a context!");

		// Registered before the fields are mapped, so a nested lookup for this reason under the
		// same hash returns this dto.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);

		dto.setSelType(toDto_selType(entity, context));
		dto.setReason(toDto_reason(entity, context));
	}

	@Override
	public void mapToEntity(ChangeReasonDto dto, ChangeReason entity, MappingContext context) {

		if (context == null)
			throw new IllegalArgumentException("Please pass a context!");

		context.register(createEntityHash(dto), entity);
		// The entity and the mapping root share the key computed from the dto.
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);

		entity.setSelType(toEntity_selType(dto, entity, context));
		entity.setReason(toEntity_reason(dto, entity, context));
		// Runs only on the entity side; toDto_positions is not called by mapToDTO.
		toEntity_positions(dto, entity, context);
	}

	/**
	 * Returns null without a selection type. Otherwise it reuses the dto already in the context,
	 * mapping into it again when refresh is on, or maps a new one between increaseLevel and
	 * decreaseLevel.
	 */
	protected SelectionTypeDto toDto_selType(ChangeReason in,
			MappingContext context) {

		SelectionTypeDto dto = null;

		if (in.getSelType() != null) {
			IMapper<SelectionTypeDto, SelectionType> mapper = getToDtoMapper(
					SelectionTypeDto.class, in.getSelType().getClass());
			if (mapper != null) {

				dto = (SelectionTypeDto) context.get(mapper.createDtoHash(in
						.getSelType()));

				if (dto != null) {
					if (context.isRefresh()) {
						// map into existing dto
						mapper.mapToDTO(dto, in.getSelType(), context);
					}

					return dto;
				}
				context.increaseLevel();
				dto = mapper.createDto();
				mapper.mapToDTO(dto, in.getSelType(), context);
				context.decreaseLevel();
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}

		}

		return dto;
	}

	/**
	 * Lookup order is context cache, then the entity manager by the dto's id, then a newly created
	 * entity filled by the child mapper.
	 */
	protected SelectionType toEntity_selType(ChangeReasonDto in,
			ChangeReason parentEntity, MappingContext context) {

		SelectionType entity = null;

		if (in.getSelType() != null) {
			IMapper<SelectionTypeDto, SelectionType> mapper = getToEntityMapper(
					in.getSelType().getClass(), SelectionType.class);
			if (mapper != null) {

				entity = (SelectionType) context.get(mapper.createEntityHash(in
						.getSelType()));

				if (entity != null) {
					return entity;
				}

				// A found entity is registered and returned without copying the dto's fields onto
				// it.
				entity = (SelectionType) context.findEntityByEntityManager(
						SelectionType.class, in.getSelType().getId());

				if (entity != null) {
					context.register(mapper.createEntityHash(in.getSelType()),
							entity);
					return entity;
				}

				entity = mapper.createEntity();
				mapper.mapToEntity(in.getSelType(), entity, context);

			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}

		}

		return entity;
	}

	protected String toDto_reason(ChangeReason in, MappingContext context) {

		String _reason = in.getReason();
		return _reason;
	}

	protected String toEntity_reason(ChangeReasonDto in, ChangeReason parentEntity,
			MappingContext context) {

		String _reason = in.getReason();
		return _reason;
	}

	/**
	 * Always returns null: positions are not turned into dtos here.
	 */
	protected List<CashPositionDto> toDto_positions(ChangeReason in,
			MappingContext context) {

		// containment reference (internalObjects)
		// -> do not create Dtos
		return null;
	}

	/**
	 * Casts the dto's positions to IEntityMappingList and applies its changes through
	 * addToPositions and internalRemoveFromPositions. The cast throws if the list is of another
	 * type.
	 */
	protected List<CashPosition> toEntity_positions(ChangeReasonDto in,
			ChangeReason parentEntity, MappingContext context) {

		// mapper of my entity
		IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(
				CashPositionDto.class, CashPosition.class);
		if (mapper != null) {

			IEntityMappingList<CashPositionDto> childsList = (IEntityMappingList<CashPositionDto>) in
					.internalGetPositions();

			// applies added and removed children to the parent entity

			childsList
					.mapToEntity(
							mapper,
							child -> parentEntity.addToPositions((CashPosition) child),
							child -> parentEntity
									.internalRemoveFromPositions((CashPosition) child));

		} else {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// The list is changed in place, so the caller ignores this null.
		return null; // the list itself is not needed
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(ChangeReasonDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(ChangeReason.class, in);
	}
}
