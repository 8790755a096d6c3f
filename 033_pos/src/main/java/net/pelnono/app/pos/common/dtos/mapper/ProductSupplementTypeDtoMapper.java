/*
 * Converts between ProductSupplementType entities and ProductSupplementTypeDto objects within a
 * shared MappingContext. Name and mode are copied in both directions. Mode is translated between
 * the dto and entity TypePosSupp enums by constant name. Toward the entity, the selection type is
 * resolved through the context, then the entity manager, then a newly mapped entity. The positions
 * and supplements child lists are synchronized through IEntityMappingList, and the parent entity's
 * own add and remove methods make each change.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.ProductSupplementDto;
import net.pelnono.app.pos.common.dtos.ProductSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.TypePosSupp;
import net.pelnono.app.pos.common.entities.PositionSupplementType;
import net.pelnono.app.pos.common.entities.ProductSupplement;
import net.pelnono.app.pos.common.entities.ProductSupplementType;
import net.pelnono.app.pos.common.entities.SelectionType;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ProductSupplementTypeDtoMapper<DTO extends ProductSupplementTypeDto, ENTITY extends ProductSupplementType>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public ProductSupplementType createEntity() {
		return new ProductSupplementType();
	}

	@Override
	public ProductSupplementTypeDto createDto() {
		return new ProductSupplementTypeDto();
	}

	@Override
	public void mapToDTO(ProductSupplementTypeDto dto, ProductSupplementType in, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// register this DTO in context using hash code of entity
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);

		dto.setName(toDto_name(in, context));
		dto.setMode(toDto_mode(in, context));

	}

	@Override
	public void mapToEntity(ProductSupplementTypeDto dto, ProductSupplementType in, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// register this Entity in context using hash code of DTO
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, in, context);

		in.setName(toEntity_name(dto, in, context));

		if (dto.is$$selTypeResolved()) {
			in.setSelType(toEntity_selType(dto, in, context));
		}
		in.setMode(toEntity_mode(dto, in, context));

		toEntity_positions(dto, in, context);

		toEntity_supplements(dto, in, context);

	}

	protected java.lang.String toDto_name(final ProductSupplementType in, final MappingContext context) {
		return in.getName();
	}

	protected java.lang.String toEntity_name(final ProductSupplementTypeDto in,
			final ProductSupplementType parentEntity, final MappingContext context) {
		return in.getName();
	}

	/**
	 * A null selection type gives null. Otherwise the method first looks in the context under the
	 * mapper's entity hash of the dto, then asks the entity manager by id and registers any hit,
	 * and only then creates and maps a new entity. The mapper comes from the dto's runtime class,
	 * and a missing mapper throws IllegalStateException.
	 */
	protected net.pelnono.app.pos.common.entities.SelectionType toEntity_selType(final ProductSupplementTypeDto in,
			final ProductSupplementType parentEntity, final MappingContext context) {
		if (in.getSelType() != null) {
			IMapper<SelectionTypeDto, SelectionType> mapper = (IMapper<SelectionTypeDto, SelectionType>) getToEntityMapper(
					in.getSelType().getClass(), SelectionType.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			SelectionType entity = null;

			entity = (SelectionType) context.get(mapper.createEntityHash(in.getSelType()));
			if (entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(SelectionType.class, in.getSelType().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getSelType()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			mapper.mapToEntity(in.getSelType(), entity, context);

			return entity;
		}
		return null;
	}

	/**
	 * Translates by constant name: the entity constant's name() is passed to the dto enum's
	 * valueOf. valueOf throws IllegalArgumentException if the dto enum has no constant with that
	 * name. A null mode stays null.
	 */
	protected TypePosSupp toDto_mode(final ProductSupplementType in, final MappingContext context) {
		if (in.getMode() != null)
			return TypePosSupp.valueOf(in.getMode().name());
		return null;
	}

	/**
	 * Does the reverse of toDto_mode, with the same name matching and the same exception when the
	 * entity enum lacks the name.
	 */
	protected net.pelnono.app.pos.common.entities.TypePosSupp toEntity_mode(final ProductSupplementTypeDto in,
			final ProductSupplementType parentEntity, final MappingContext context) {
		if (in.getMode() != null)
			return net.pelnono.app.pos.common.entities.TypePosSupp.valueOf(in.getMode().name());
		return null;
	}

	protected List<PositionSupplementTypeDto> toDto_positions(final ProductSupplementType in,
			final MappingContext context) {
		return null;
	}

	protected List<net.pelnono.app.pos.common.entities.PositionSupplementType> toEntity_positions(
			final ProductSupplementTypeDto in, final ProductSupplementType parentEntity,
			final MappingContext context) {
		// The child mapper is looked up once by the static PositionSupplementTypeDto class, not
		// per item. The lookup runs before the null check on the list, so a missing mapper throws
		// IllegalStateException even when there is no list to sync.
		IMapper<PositionSupplementTypeDto, PositionSupplementType> mapper = (IMapper<PositionSupplementTypeDto, PositionSupplementType>) getToEntityMapper(
				PositionSupplementTypeDto.class, PositionSupplementType.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// A null list skips the sync entirely and leaves the parent's positions unchanged.
		IEntityMappingList<PositionSupplementTypeDto> childsList = (IEntityMappingList<PositionSupplementTypeDto>) in
				.internalGetPositions();
		// sync the incoming list of dto children into the parent entity's list of children
		if (childsList != null) {
			// The parent's addToPositions and internalRemoveFromPositions are passed as the two
			// callbacks, and each item is cast to PositionSupplementType before it is handed over.
			childsList.mapToEntity(mapper, item -> parentEntity.addToPositions((PositionSupplementType) item),
					item -> parentEntity.internalRemoveFromPositions((PositionSupplementType) item));
		}

		return null;
	}

	protected List<ProductSupplementDto> toDto_supplements(final ProductSupplementType in,
			final MappingContext context) {
		return null;
	}

	protected List<net.pelnono.app.pos.common.entities.ProductSupplement> toEntity_supplements(
			final ProductSupplementTypeDto in, final ProductSupplementType parentEntity,
			final MappingContext context) {
		// Follows the same pattern as toEntity_positions, applied to supplements. The mapper is
		// fetched up front, a null list skips the sync, and items go through the parent's
		// addToSupplements and internalRemoveFromSupplements.
		IMapper<ProductSupplementDto, ProductSupplement> mapper = (IMapper<ProductSupplementDto, ProductSupplement>) getToEntityMapper(
				ProductSupplementDto.class, ProductSupplement.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<ProductSupplementDto> childsList = (IEntityMappingList<ProductSupplementDto>) in
				.internalGetSupplements();
		// sync the incoming list of dto children into the parent entity's list of children
		if (childsList != null) {
			childsList.mapToEntity(mapper, item -> parentEntity.addToSupplements((ProductSupplement) item),
					item -> parentEntity.internalRemoveFromSupplements((ProductSupplement) item));
		}

		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(ProductSupplementTypeDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// The key is built from ProductSupplementType.class for whatever object is passed.
		// mapToEntity passes the dto here.
		return HashUtil.createObjectWithIdHash(ProductSupplementType.class, in);
	}

}
