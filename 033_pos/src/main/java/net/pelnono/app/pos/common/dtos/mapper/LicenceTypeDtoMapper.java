/*
 * Copies LicenceType data between entity and DTO through a shared MappingContext. Toward the DTO,
 * only name and type are set after the base mapping. Toward the entity, the same two fields are
 * set, the product reference is resolved when the DTO marks it resolved, and four child
 * collections are synced in order: fractions, groups, fees and exclusions. Each direction
 * registers its target in the context before mapping fields, so references that reach back to this
 * licence type within the same context reuse it. The children are applied through add and remove
 * callbacks on the entity, and their toEntity methods return null.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.ExcludedLicenceDto;
import net.pelnono.app.pos.common.dtos.GroupLicenceDto;
import net.pelnono.app.pos.common.dtos.LicenceFeeDto;
import net.pelnono.app.pos.common.dtos.LicenceFractionDto;
import net.pelnono.app.pos.common.dtos.LicenceTypeDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.entities.ExcludedLicence;
import net.pelnono.app.pos.common.entities.GroupLicence;
import net.pelnono.app.pos.common.entities.LicenceFee;
import net.pelnono.app.pos.common.entities.LicenceFraction;
import net.pelnono.app.pos.common.entities.LicenceType;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class LicenceTypeDtoMapper <DTO extends LicenceTypeDto, ENTITY extends LicenceType>  extends BaseUUIDDtoMapper<DTO, ENTITY>  {
	
	
	@Override
	public LicenceType createEntity() {
		return new LicenceType();
	}
	
	@Override
	public LicenceTypeDto createDto() {
		return new LicenceTypeDto();
	}
	
	@Override
	public void mapToDTO(LicenceTypeDto dto, LicenceType entity, MappingContext context) {
		
		// Every later step registers or looks up objects in the context, so a null context fails
		// before any mapping starts.
		if( context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// Registering first lets any mapping that reaches this entity again in the same context
		// reuse this DTO instead of recursing.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		
		dto.setName(toDto_name(entity, context));
		
		// type is a primitive int, so it always carries a value on both sides; name may be null
		// and is passed through as is.
		dto.setType(toDto_type(entity, context));
	}
	
	@Override
	public void mapToEntity(LicenceTypeDto dto, LicenceType entity, MappingContext context) {
		
		if( context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The key is derived from the DTO, matching the keys other mappers compute when they
		// resolve a reference to this licence type.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto); 
		
		super.mapToEntity(dto, entity, context);
		
		entity.setName(toEntity_name(dto, entity, context));
		
		entity.setType(toEntity_type(dto, entity, context));
		
		// The product is replaced only when the DTO marks it resolved; an unresolved reference
		// leaves the entity's current product alone.
		if(dto.is$$productResolved()) {
			entity.setProduct(toEntity_product(dto, entity, context));
		}
		
		// The four collections are synced one after another. If a child mapper is missing, the
		// IllegalStateException stops the sequence, and the collections already synced stay
		// applied.
		toEntity_fractions(dto, entity, context);
		
		toEntity_groups(dto, entity, context);
		
		toEntity_fees(dto, entity, context);
		
		toEntity_exclusions(dto, entity, context);
	}
	
	protected String toDto_name(final LicenceType in, final MappingContext context) {
		return in.getName();
	}
	
	protected String toEntity_name(final LicenceTypeDto in, final LicenceType parentEntity, final MappingContext context) {
		return in.getName();
	}
	
	protected int toDto_type(final LicenceType in, final MappingContext context) {
		return in.getType();
	}
	
	protected int toEntity_type(final LicenceTypeDto in, final LicenceType parentEntity, final MappingContext context) {
		return in.getType();
	}
	
	/**
	 * The lookup runs in three steps: an entity already in the context under the product's entity
	 * hash, then one loaded by the DTO's id, then a new entity mapped by the product mapper. A
	 * null product returns null, which clears the field.
	 */
	protected Mproduct toEntity_product(final LicenceTypeDto in, final LicenceType parentEntity, final MappingContext context) {
		if(in.getProduct() != null) {
			// The mapper is chosen by the product DTO's runtime class, and having none for it is
			// an error.
			final IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mproduct entity = null;
			entity = (Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
		    if(entity != null) {
		    	return entity;
		    }
		
		    // Reached only when the context holds nothing for this product. The loaded entity is
		    // registered, so later references in the same context skip the entity manager.
		    entity = (Mproduct) context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
		    if(entity != null) {
		    	context.register(mapper.createEntityHash(in.getProduct()), entity);
		    	return entity;
		    }
		
		    // The new entity is mapped with the same context, so its own references share the
		    // cache.
		    entity = (Mproduct) mapper.createEntity();
		    mapper.mapToEntity(in.getProduct(), entity, context);
			return entity;
		}
			return null;
	}
	
	
	protected List<LicenceFractionDto> toDto_fractions(final LicenceType in, final MappingContext context) {
		return null;
	}
	
	/**
	 * Looks up the mapper for the declared LicenceFractionDto class. The DTO's fractions must be
	 * an IEntityMappingList; when they are null, the entity's fractions stay as they are. A
	 * fraction pointing back at this licence type resolves it from the context through the
	 * fraction mapper's toEntity_licence, because this entity was registered at the start of
	 * mapToEntity.
	 */
	protected List<LicenceFraction> toEntity_fractions(final LicenceTypeDto in, final LicenceType parentEntity, final MappingContext context) {
		final IMapper<LicenceFractionDto, LicenceFraction> mapper = getToEntityMapper(LicenceFractionDto.class, LicenceFraction.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		final IEntityMappingList<LicenceFractionDto> childsList = (IEntityMappingList<LicenceFractionDto>)in.internalGetFractions();
		if(childsList != null) {
			childsList.mapToEntity(mapper,
					   item -> parentEntity.addToFractions(item), 
					   item -> parentEntity.internalRemoveFromFractions(item));
		}
		return null;
	}
	
	protected List<GroupLicenceDto> toDto_groups(final LicenceType in, final MappingContext context) {
		return null;
	}
	
	/**
	 * Same pattern as toEntity_fractions for groups, applied through addToGroups and
	 * internalRemoveFromGroups.
	 */
	protected List<GroupLicence> toEntity_groups(final LicenceTypeDto in, final LicenceType parentEntity, final MappingContext context) {
		final IMapper<GroupLicenceDto, GroupLicence> mapper = getToEntityMapper(GroupLicenceDto.class, GroupLicence.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		final IEntityMappingList<GroupLicenceDto> childsList = (IEntityMappingList<GroupLicenceDto>)in.internalGetGroups();
		if(childsList != null) {
			childsList.mapToEntity(mapper,
					   item -> parentEntity.addToGroups(item), 
					   item -> parentEntity.internalRemoveFromGroups(item));
		}
		return null;
	}
	
	protected List<LicenceFeeDto> toDto_fees(final LicenceType in, final MappingContext context) {
		return null;
	}
	
	/**
	 * Same pattern for fees, applied through addToFees and internalRemoveFromFees.
	 */
	protected List<LicenceFee> toEntity_fees(final LicenceTypeDto in, final LicenceType parentEntity, final MappingContext context) {
		final IMapper<LicenceFeeDto, LicenceFee> mapper = getToEntityMapper(LicenceFeeDto.class, LicenceFee.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		final IEntityMappingList<LicenceFeeDto> childsList = (IEntityMappingList<LicenceFeeDto>)in.internalGetFees();
		if(childsList != null) {
			childsList.mapToEntity(mapper,
					   item -> parentEntity.addToFees(item), 
					   item -> parentEntity.internalRemoveFromFees(item));
		}
		return null;
	}
	
	protected List<ExcludedLicenceDto> toDto_exclusions(final LicenceType in, final MappingContext context) {
		return null;
	}
	
	/**
	 * Same pattern for exclusions, applied through addToExclusions and
	 * internalRemoveFromExclusions.
	 */
	protected List<ExcludedLicence> toEntity_exclusions(final LicenceTypeDto in, final LicenceType parentEntity, final MappingContext context) {
		final IMapper<ExcludedLicenceDto, ExcludedLicence> mapper = getToEntityMapper(ExcludedLicenceDto.class, ExcludedLicence.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		final IEntityMappingList<ExcludedLicenceDto> childsList = (IEntityMappingList<ExcludedLicenceDto>)in.internalGetExclusions();
		if(childsList != null) {
			childsList.mapToEntity(mapper,
					   item -> parentEntity.addToExclusions(item), 
					   item -> parentEntity.internalRemoveFromExclusions(item));
		}
		return null;
	}
	
	@Override
	public String createDtoHash(Object in) {
		// createEntityHash receives DTOs in mapToEntity and in other mappers' resolvers; the fixed
		// class keeps DTO keys and entity keys for one object apart in a context.
		return HashUtil.createObjectWithIdHash(LicenceTypeDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(LicenceType.class, in);
	}
}
