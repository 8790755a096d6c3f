/*
 * Converts position records between the persistence entity and its DTO in both directions, using
 * one MappingContext as a registry of objects already mapped in a call chain. mapToDTO copies the
 * scalar and enum fields. mapToEntity also resolves the head slip and merges the referenced-data
 * child list. Each direction registers its target under a class-qualified hash before it fills any
 * fields. The head resolver checks that registry first, then the entity manager, and only then
 * builds a new slip, so a slip that is already registered in the context is reused rather than
 * created again.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.DSFin_BusinessCase;
import net.pelnono.app.pos.common.dtos.DSFin_PositionDto;
import net.pelnono.app.pos.common.dtos.DSFin_ReferenceDto;
import net.pelnono.app.pos.common.dtos.DSFin_SlipDto;
import net.pelnono.app.pos.common.entities.DSFin_Position;
import net.pelnono.app.pos.common.entities.DSFin_Reference;
import net.pelnono.app.pos.common.entities.DSFin_Slip;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters let subclasses narrow the DTO and entity types. Each field has its own
 * protected toDto_/toEntity_ hook, so a subclass can override one conversion without touching the
 * rest.
 */
@SuppressWarnings("all")
public class DSFin_PositionDtoMapper<DTO extends DSFin_PositionDto, ENTITY extends DSFin_Position> extends BaseUUIDDtoMapper<DTO, ENTITY>  { 
	/**
	 * Factory that resolvers in other mappers call through getToEntityMapper when neither the
	 * context nor the entity manager has the position, as the referencing-position resolver in
	 * this document does; it returns a new, empty instance.
	 */
	public DSFin_Position createEntity() {
		return new DSFin_Position();
	}
	
	public DSFin_PositionDto createDto() {
		return new DSFin_PositionDto();
	}
	
	/**
	 * The null-context check runs before anything else, so a missing context throws
	 * IllegalArgumentException and leaves both objects untouched. The DTO is registered under the
	 * entity-derived hash before its fields are filled, so a later lookup of that key in the same
	 * context returns this instance. This method does not set head or referenced data.
	 */
	public void mapToDTO(DSFin_PositionDto dto, DSFin_Position in, MappingContext context) {
	   	if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		context.register(createDtoHash(in), dto);
			
		super.mapToDTO(dto, in, context);
		dto.setOriginalPositionId(toDto_originalPositionId(in, context));
		dto.setBusinessCase(toDto_businessCase(in, context));
		dto.setBusinessCaseAddition(toDto_businessCaseAddition(in, context));
		dto.setAgencyID(toDto_agencyID(in, context));
		dto.setProductNumber(toDto_productNumber(in, context));
		dto.setProductName(toDto_productName(in, context));
		dto.setGtin(toDto_gtin(in, context));
		dto.setProductClassID(toDto_productClassID(in, context));
		dto.setProductClassName(toDto_productClassName(in, context));
		dto.setBundleUnit(toDto_bundleUnit(in, context));
		dto.setBundleContent(toDto_bundleContent(in, context));
		}

	/**
	 * The entity is registered under a hash computed from the DTO. That is the same key the
	 * resolvers compute with createEntityHash, so a position reached again later in this context
	 * resolves to this instance. The DTO is also recorded as the mapping root under that key.
	 */
	public void mapToEntity(DSFin_PositionDto dto, DSFin_Position in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
				
		dto.initialize(in);
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
		
		// Head is written only when the DTO marks it resolved; otherwise the entity keeps its
		// current head. A resolved but null head clears it, because toEntity_head then returns
		// null.
		if(dto.is$$headResolved()) {
			in.setHead(toEntity_head(dto, in, context));
		}
		
		in.setOriginalPositionId(toEntity_originalPositionId(dto, in, context));
		// Called only for its effect on the entity's referenced-data collection; it returns null
		// and the result is discarded.
		toEntity_referencedData(dto, in, context);
		in.setBusinessCase(toEntity_businessCase(dto, in, context));
		in.setBusinessCaseAddition(toEntity_businessCaseAddition(dto, in, context));
		in.setAgencyID(toEntity_agencyID(dto, in, context));
		in.setProductNumber(toEntity_productNumber(dto, in, context));
		in.setProductName(toEntity_productName(dto, in, context));
		in.setGtin(toEntity_gtin(dto, in, context));
		in.setProductClassID(toEntity_productClassID(dto, in, context));
		in.setProductClassName(toEntity_productClassName(dto, in, context));
		in.setBundleUnit(toEntity_bundleUnit(dto, in, context));
		in.setBundleContent(toEntity_bundleContent(dto, in, context));
		}
	/**
	 * Resolves the head slip in three steps: the context registry, then the entity manager by the
	 * slip DTO's id, then a new entity mapped recursively. The mapper is chosen by the head DTO's
	 * runtime class, and a missing mapper throws IllegalStateException.
	 */
	protected DSFin_Slip toEntity_head(final DSFin_PositionDto in, final DSFin_Position parentEntity, final MappingContext context) {
		if (in.getHead() != null) {
			final IMapper<DSFin_SlipDto, DSFin_Slip> mapper = getToEntityMapper(in.getHead().getClass(), DSFin_Slip.class);
			if (mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			DSFin_Slip entity = null;
			// check for entity in registry
			entity = (DSFin_Slip) context.get(mapper.createEntityHash(in.getHead()));
			if (entity != null) {
				return entity;
			}
			
			// check for entity in persistence layer
			entity = (DSFin_Slip) context.findEntityByEntityManager(DSFin_Slip.class, in.getHead().getId());
			// A slip found in the entity manager is registered but not overwritten with DTO
			// values. Only a newly created slip takes its fields from the DTO.
			if(entity != null) {		
				context.register(mapper.createEntityHash(in.getHead()), entity);
			}else {
				entity = (DSFin_Slip) mapper.createEntity();
				mapper.mapToEntity(in.getHead(), entity, context);
			}
			
			return entity;
		}
		return null;
	}
		
	protected String toDto_originalPositionId(final DSFin_Position in, final MappingContext context) {
		return in.getOriginalPositionId();
	}
	
	protected String toEntity_originalPositionId(final DSFin_PositionDto in, final DSFin_Position parentEntity, final MappingContext context) {
		return in.getOriginalPositionId();
	}
		
	/**
	 * Returns null, so this hook produces no reference DTOs from an entity.
	 */
	protected List<DSFin_ReferenceDto> toDto_referencedData(final DSFin_Position in, final MappingContext context) {
		return null;
	}
	
	/**
	 * Merges the DTO's referenced-data list into the parent entity through two callbacks. The
	 * list's own mapToEntity decides, for each child, whether to call addToReferencedData or
	 * internalRemoveFromReferencedData. The reference mapper is looked up by the fixed
	 * DSFin_ReferenceDto class and must exist even when the list turns out to be null.
	 */
	protected List<DSFin_Reference> toEntity_referencedData(final DSFin_PositionDto in, final DSFin_Position parentEntity, final MappingContext context) {
		
		final IMapper<DSFin_ReferenceDto, DSFin_Reference> mapper = getToEntityMapper(DSFin_ReferenceDto.class, DSFin_Reference.class);
		if (mapper == null){
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		final IEntityMappingList<DSFin_ReferenceDto> childsList = (IEntityMappingList<DSFin_ReferenceDto>) in.internalGetReferencedData();
		// A null internal list means nothing is merged, and the entity's collection stays as it
		// was.
		if (childsList != null) {
			
			childsList.mapToEntity(
					mapper,
					reference -> parentEntity.addToReferencedData((DSFin_Reference) reference),
					reference -> parentEntity.internalRemoveFromReferencedData((DSFin_Reference) reference)
			);
				}
		return null;
	}
	
		
	/**
	 * Converts between the DTO and entity enums by constant name, so a constant named X becomes
	 * the other enum's X. valueOf throws IllegalArgumentException if that name is missing in the
	 * target enum; null stays null.
	 */
	protected DSFin_BusinessCase toDto_businessCase(final DSFin_Position in, final MappingContext context) {
		if(in.getBusinessCase() != null) {
			return DSFin_BusinessCase.valueOf(in.getBusinessCase().name());
		}
		return null;
	}
	
	protected net.pelnono.app.pos.common.entities.DSFin_BusinessCase toEntity_businessCase(final DSFin_PositionDto in, final DSFin_Position parentEntity, final MappingContext context) {
		if(in.getBusinessCase() != null) {
			return net.pelnono.app.pos.common.entities.DSFin_BusinessCase.valueOf(in.getBusinessCase().name());
		}
		return null;
	}
		
	protected String toDto_businessCaseAddition(final DSFin_Position in, final MappingContext context) {
		return in.getBusinessCaseAddition();
	}
	
	protected String toEntity_businessCaseAddition(final DSFin_PositionDto in, final DSFin_Position parentEntity, final MappingContext context) {
		return in.getBusinessCaseAddition();
	}
		
	/**
	 * agencyID is a primitive int, so there is no null case and 0 is copied like any other value.
	 */
	protected int toDto_agencyID(final DSFin_Position in, final MappingContext context) {
		return in.getAgencyID();
	}
	
	protected int toEntity_agencyID(final DSFin_PositionDto in, final DSFin_Position parentEntity, final MappingContext context) {
		return in.getAgencyID();
	}
		
	protected String toDto_productNumber(final DSFin_Position in, final MappingContext context) {
		return in.getProductNumber();
	}
	
	protected String toEntity_productNumber(final DSFin_PositionDto in, final DSFin_Position parentEntity, final MappingContext context) {
		return in.getProductNumber();
	}
		
	protected String toDto_productName(final DSFin_Position in, final MappingContext context) {
		return in.getProductName();
	}
	
	protected String toEntity_productName(final DSFin_PositionDto in, final DSFin_Position parentEntity, final MappingContext context) {
		return in.getProductName();
	}
		
	protected String toDto_gtin(final DSFin_Position in, final MappingContext context) {
		return in.getGtin();
	}
	
	protected String toEntity_gtin(final DSFin_PositionDto in, final DSFin_Position parentEntity, final MappingContext context) {
		return in.getGtin();
	}
		
	protected String toDto_productClassID(final DSFin_Position in, final MappingContext context) {
		return in.getProductClassID();
	}
	
	protected String toEntity_productClassID(final DSFin_PositionDto in, final DSFin_Position parentEntity, final MappingContext context) {
		return in.getProductClassID();
	}
		
	protected String toDto_productClassName(final DSFin_Position in, final MappingContext context) {
		return in.getProductClassName();
	}
	
	protected String toEntity_productClassName(final DSFin_PositionDto in, final DSFin_Position parentEntity, final MappingContext context) {
		return in.getProductClassName();
	}
		
	protected String toDto_bundleUnit(final DSFin_Position in, final MappingContext context) {
		return in.getBundleUnit();
	}
	
	protected String toEntity_bundleUnit(final DSFin_PositionDto in, final DSFin_Position parentEntity, final MappingContext context) {
		return in.getBundleUnit();
	}
		
	/**
	 * bundleContent is copied as a double with no rounding or unit conversion.
	 */
	protected double toDto_bundleContent(final DSFin_Position in, final MappingContext context) {
		return in.getBundleContent();
	}
	
	protected double toEntity_bundleContent(final DSFin_PositionDto in, final DSFin_Position parentEntity, final MappingContext context) {
		return in.getBundleContent();
	}
		

	/**
	 * Key under which mapToDTO registers the DTO, built by HashUtil from the DTO class and the
	 * given object.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_PositionDto.class, in);
	}
	
	/**
	 * Entity registry key, built with the entity class. Both mapToEntity and the resolvers in
	 * other mappers compute it from the DTO, which is what lets a resolver find an entity
	 * registered earlier in the same context.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_Position.class, in);
	}
}
