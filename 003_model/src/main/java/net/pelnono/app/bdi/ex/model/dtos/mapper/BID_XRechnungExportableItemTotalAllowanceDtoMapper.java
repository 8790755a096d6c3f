/*
 * Converts a total-allowance record between its persistence entity and its DTO, field by field,
 * using a MappingContext shared across one mapping run. Each direction first registers the target
 * under a hash of the source's identifier, then fills it through one protected pass-through
 * converter per field. Those fields include two BigDecimal values, a reason, a category code and a
 * charge flag. Going from DTO to entity, the owning exportable item is also attached when the DTO
 * reports that link as resolved. Finding or creating that item needs the IMapperAccess injected
 * through bindMapperAccess.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemTotalAllowanceDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemTotalAllowance;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_XRechnungExportableItemTotalAllowanceDtoMapper<DTO extends BID_XRechnungExportableItemTotalAllowanceDto, ENTITY extends BID_XRechnungExportableItemTotalAllowance>
		implements IMapper<DTO, ENTITY> {
	
	/**
	 * Injected by bindMapperAccess and set back to null by unbindMapperAccess. getToDtoMapper and
	 * getToEntityMapper dereference it directly, so calling them while unbound throws a
	 * NullPointerException.
	 */
	private IMapperAccess mapperAccess;
	
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass,Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass,Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	/**
	 * Clears the field no matter which instance is passed in.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	// create a new entity
	@Override
	public BID_XRechnungExportableItemTotalAllowance createEntity() {
		return new BID_XRechnungExportableItemTotalAllowance();
	}

	// create a new DTO
	@Override
	public BID_XRechnungExportableItemTotalAllowanceDto createDto() {
		return new BID_XRechnungExportableItemTotalAllowanceDto();
	}

	// map the entity to the dto
	@Override
	public void mapToDTO(final BID_XRechnungExportableItemTotalAllowanceDto dto,
			final BID_XRechnungExportableItemTotalAllowance entity, final MappingContext context) {

		// Both registration and reference lookup go through the context, so a missing one is
		// refused up front with an IllegalArgumentException, leaving the target untouched.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		
		// The DTO is registered before any field is set, so a recursive mapping that comes back to
		// the same entity in this context can pick up this DTO from the context.
		context.register(createDtoHash(entity), dto);

		// BEAN mappings
		dto.setId(toDto_id(entity, context));
		// All converters return the source value as is; overriding one in a subclass changes just
		// that field. The exportable-item link is not part of this direction.
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		// The two BigDecimal fields are handed over as the same object references the source
		// returns.
		dto.setPercent(toDto_percent(entity, context));
		dto.setReason(toDto_reason(entity, context));
		dto.setTaxPercent(toDto_taxPercent(entity, context));
		dto.setCategoryCode(toDto_categoryCode(entity, context));
		dto.setCharge(toDto_charge(entity, context));

		
	}

	// map the dto to the entity
	@Override
	public void mapToEntity(final BID_XRechnungExportableItemTotalAllowanceDto dto,
		final BID_XRechnungExportableItemTotalAllowance entity, final MappingContext context) {

		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		
		// Both the entity and the DTO as mapping root go into the context under the DTO-derived
		// key before anything is copied. A cycle that leads back here therefore resolves to this
		// entity rather than to a new one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);


		// BEAN mappings
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setPercent(toEntity_percent(dto, entity, context));
		entity.setReason(toEntity_reason(dto, entity, context));
		entity.setTaxPercent(toEntity_taxPercent(dto, entity, context));
		entity.setCategoryCode(toEntity_categoryCode(dto, entity, context));
		entity.setCharge(toEntity_charge(dto, entity, context));

		// reference mappings
		if (dto.is$$exportableItemResolved()) {
			entity.setExportableItem(toEntity_exportableItem(dto, entity, context));
		}

	}

	protected String toDto_id(final BID_XRechnungExportableItemTotalAllowance in,
			final MappingContext context) {

		return in.getId();
	}




	/**
	 * parentEntity and context are unused by the plain converters; they are available to overrides
	 * that need the target or the context.
	 */
	protected String toEntity_id(final BID_XRechnungExportableItemTotalAllowanceDto in,
		final BID_XRechnungExportableItemTotalAllowance parentEntity, final MappingContext context) {

		return in.getId();
	}


	protected int toDto_version(final BID_XRechnungExportableItemTotalAllowance in,
			final MappingContext context) {

		return in.getVersion();
	}




	protected int toEntity_version(final BID_XRechnungExportableItemTotalAllowanceDto in,
		final BID_XRechnungExportableItemTotalAllowance parentEntity, final MappingContext context) {

		return in.getVersion();
	}


	protected Date toDto_creationDate(final BID_XRechnungExportableItemTotalAllowance in,
			final MappingContext context) {

		return in.getCreationDate();
	}




	protected Date toEntity_creationDate(final BID_XRechnungExportableItemTotalAllowanceDto in,
		final BID_XRechnungExportableItemTotalAllowance parentEntity, final MappingContext context) {

		return in.getCreationDate();
	}


	protected int toDto_creationTime(final BID_XRechnungExportableItemTotalAllowance in,
			final MappingContext context) {

		return in.getCreationTime();
	}




	protected int toEntity_creationTime(final BID_XRechnungExportableItemTotalAllowanceDto in,
		final BID_XRechnungExportableItemTotalAllowance parentEntity, final MappingContext context) {

		return in.getCreationTime();
	}


	protected int toDto_seq(final BID_XRechnungExportableItemTotalAllowance in,
			final MappingContext context) {

		return in.getSeq();
	}




	protected int toEntity_seq(final BID_XRechnungExportableItemTotalAllowanceDto in,
		final BID_XRechnungExportableItemTotalAllowance parentEntity, final MappingContext context) {

		return in.getSeq();
	}


	protected long toDto_ccid(final BID_XRechnungExportableItemTotalAllowance in,
			final MappingContext context) {

		return in.getCcid();
	}




	protected long toEntity_ccid(final BID_XRechnungExportableItemTotalAllowanceDto in,
		final BID_XRechnungExportableItemTotalAllowance parentEntity, final MappingContext context) {

		return in.getCcid();
	}


	protected boolean toDto_processed(final BID_XRechnungExportableItemTotalAllowance in,
			final MappingContext context) {

		return in.getProcessed();
	}




	protected boolean toEntity_processed(final BID_XRechnungExportableItemTotalAllowanceDto in,
		final BID_XRechnungExportableItemTotalAllowance parentEntity, final MappingContext context) {

		return in.getProcessed();
	}


	protected BigDecimal toDto_percent(final BID_XRechnungExportableItemTotalAllowance in,
			final MappingContext context) {

		return in.getPercent();
	}




	protected BigDecimal toEntity_percent(final BID_XRechnungExportableItemTotalAllowanceDto in,
		final BID_XRechnungExportableItemTotalAllowance parentEntity, final MappingContext context) {

		return in.getPercent();
	}


	protected String toDto_reason(final BID_XRechnungExportableItemTotalAllowance in,
			final MappingContext context) {

		return in.getReason();
	}




	protected String toEntity_reason(final BID_XRechnungExportableItemTotalAllowanceDto in,
		final BID_XRechnungExportableItemTotalAllowance parentEntity, final MappingContext context) {

		return in.getReason();
	}


	protected BigDecimal toDto_taxPercent(final BID_XRechnungExportableItemTotalAllowance in,
			final MappingContext context) {

		return in.getTaxPercent();
	}




	protected BigDecimal toEntity_taxPercent(final BID_XRechnungExportableItemTotalAllowanceDto in,
		final BID_XRechnungExportableItemTotalAllowance parentEntity, final MappingContext context) {

		return in.getTaxPercent();
	}


	protected String toDto_categoryCode(final BID_XRechnungExportableItemTotalAllowance in,
			final MappingContext context) {

		return in.getCategoryCode();
	}




	protected String toEntity_categoryCode(final BID_XRechnungExportableItemTotalAllowanceDto in,
		final BID_XRechnungExportableItemTotalAllowance parentEntity, final MappingContext context) {

		return in.getCategoryCode();
	}


	protected boolean toDto_charge(final BID_XRechnungExportableItemTotalAllowance in,
			final MappingContext context) {

		return in.getCharge();
	}




	protected boolean toEntity_charge(final BID_XRechnungExportableItemTotalAllowanceDto in,
		final BID_XRechnungExportableItemTotalAllowance parentEntity, final MappingContext context) {

		return in.getCharge();
	}


	/**
	 * Returns, in order of preference: the item already mapped in this context, the item loaded
	 * through the entity manager by the DTO's id, or a fresh item filled from the DTO. For
	 * example, if an item DTO with id X was mapped earlier in the same run, the first step returns
	 * that instance and no database lookup happens. If X is not cached but stored, the loaded
	 * entity is cached and returned.
	 */
	protected BID_XRechnungExportableItem toEntity_exportableItem(final BID_XRechnungExportableItemTotalAllowanceDto in,
	 final BID_XRechnungExportableItemTotalAllowance parentEntity, final MappingContext context) {

		if (in.getExportableItem() != null) {
		
				// The mapper is looked up by the referenced DTO's runtime class, so a DTO subclass
				// is handled by its own registered mapper. The cast is unchecked. A missing mapper
				// is reported as an IllegalStateException.
				IMapper<BID_XRechnungExportableItemDto, BID_XRechnungExportableItem> mapper = getToEntityMapper((Class<BID_XRechnungExportableItemDto>) in.getExportableItem().getClass(), BID_XRechnungExportableItem.class);
				if (mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
				}
				BID_XRechnungExportableItem entity = null;
				// if it was mapped before, use the mapped instance (could be managed or not)
				entity = (BID_XRechnungExportableItem) context.get(mapper.createEntityHash(in.getExportableItem()));
				if(entity != null) {
					return entity;
				}
				
				// look the entity up by its id through the entity manager
				entity = (BID_XRechnungExportableItem) context.findEntityByEntityManager(BID_XRechnungExportableItem.class, in.getExportableItem().getId());
				if(entity != null) {
					// The loaded entity is registered under the same hash the first step checks,
					// so further references to this item in the run are served from the context.
					context.register(mapper.createEntityHash(in.getExportableItem()), entity);
					return entity;
				}
				
				// otherwise create a new entity and map the referenced dto into it
				entity = mapper.createEntity();
				mapper.mapToEntity(in.getExportableItem(), entity, context);
				return entity;
			}
		// Reached only when the DTO holds no exportable item.
		return null;
	}

	/**
	 * <pre>
	 * This will create a dto hash based on the Identifier of that object.
	 * </pre>
	 */
	public String createDtoHash(Object in) {
		// Callers pass the entity in mapToDTO, so the resulting key pairs the DTO class with the
		// entity's identifier.
		return HashUtil.createObjectWithIdHash(BID_XRechnungExportableItemTotalAllowanceDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// mapToEntity and the reference lookup both pass DTOs here, so the key pairs the entity
		// class with the DTO's identifier. This makes a registration and a later lookup for the
		// same DTO agree.
		return HashUtil.createObjectWithIdHash(BID_XRechnungExportableItemTotalAllowance.class, in);
	}

}
