/*
 * Converts reference records between the persistence entity and its DTO over a shared
 * MappingContext. mapToDTO copies only the reference type, the description and the process ID.
 * mapToEntity also resolves the referencing slip, the referencing position and the referenced
 * slip, each only when the DTO marks that link as resolved. All three resolvers follow the same
 * order: the context registry, then the entity manager by id, then a new entity filled in by the
 * target's mapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFin_PositionDto;
import net.pelnono.app.pos.common.dtos.DSFin_ReferenceDto;
import net.pelnono.app.pos.common.dtos.DSFin_ReferenceType;
import net.pelnono.app.pos.common.dtos.DSFin_SlipDto;
import net.pelnono.app.pos.common.entities.DSFin_Position;
import net.pelnono.app.pos.common.entities.DSFin_Reference;
import net.pelnono.app.pos.common.entities.DSFin_Slip;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class DSFin_ReferenceDtoMapper<DTO extends DSFin_ReferenceDto, ENTITY extends DSFin_Reference> extends BaseUUIDDtoMapper<DTO, ENTITY>  { 
	public DSFin_Reference createEntity() {
		return new DSFin_Reference();
	}
	
	/**
	 * Returns a new, empty DTO with no fields mapped.
	 */
	public DSFin_ReferenceDto createDto() {
		return new DSFin_ReferenceDto();
	}
	
	/**
	 * The context check comes first, so a null context throws IllegalArgumentException before
	 * anything is registered. The DTO is registered under the entity-derived hash before its
	 * fields are copied. This method does not set the three slip and position links.
	 */
	public void mapToDTO(DSFin_ReferenceDto dto, DSFin_Reference in, MappingContext context) {
	   	if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		context.register(createDtoHash(in), dto);
			
		super.mapToDTO(dto, in, context);
		dto.setReferencyType(toDto_referencyType(in, context));
		dto.setReferenceDescription(toDto_referenceDescription(in, context));
		dto.setReferencedProcessID(toDto_referencedProcessID(in, context));
		}

	/**
	 * The entity is registered under the DTO-derived hash before the link resolvers run. Any
	 * lookup of this key later in the same context, including one during those resolvers,
	 * therefore returns this instance instead of building another.
	 */
	public void mapToEntity(DSFin_ReferenceDto dto, DSFin_Reference in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
				
		dto.initialize(in);
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
		
		in.setReferencyType(toEntity_referencyType(dto, in, context));
		in.setReferenceDescription(toEntity_referenceDescription(dto, in, context));
		// Each link is written only when its resolved flag is set, so an unresolved link keeps the
		// entity's current value.
		if(dto.is$$referencingSlipResolved()) {
			in.setReferencingSlip(toEntity_referencingSlip(dto, in, context));
		}
		if(dto.is$$referencingPositionResolved()) {
			in.setReferencingPosition(toEntity_referencingPosition(dto, in, context));
		}
		if(dto.is$$referencedSlipResolved()) {
			in.setReferencedSlip(toEntity_referencedSlip(dto, in, context));
		}
		in.setReferencedProcessID(toEntity_referencedProcessID(dto, in, context));
		}
	/**
	 * Matches enum constants by name. A name that is missing in the target enum makes valueOf
	 * throw IllegalArgumentException; null maps to null.
	 */
	protected DSFin_ReferenceType toDto_referencyType(final DSFin_Reference in, final MappingContext context) {
		if(in.getReferencyType() != null) {
			return DSFin_ReferenceType.valueOf(in.getReferencyType().name());
		}
		return null;
	}
	
	protected net.pelnono.app.pos.common.entities.DSFin_ReferenceType toEntity_referencyType(final DSFin_ReferenceDto in, final DSFin_Reference parentEntity, final MappingContext context) {
		if(in.getReferencyType() != null) {
			return net.pelnono.app.pos.common.entities.DSFin_ReferenceType.valueOf(in.getReferencyType().name());
		}
		return null;
	}
		
	protected String toDto_referenceDescription(final DSFin_Reference in, final MappingContext context) {
		return in.getReferenceDescription();
	}
	
	protected String toEntity_referenceDescription(final DSFin_ReferenceDto in, final DSFin_Reference parentEntity, final MappingContext context) {
		return in.getReferenceDescription();
	}
		
	/**
	 * A registry hit is returned at once. An entity-manager hit is registered and returned without
	 * copying DTO fields onto it. Only when both miss is a new slip created and mapped from the
	 * DTO. A null link yields null, which clears the entity's link when the resolved flag is set.
	 */
	protected DSFin_Slip toEntity_referencingSlip(final DSFin_ReferenceDto in, final DSFin_Reference parentEntity, final MappingContext context) {
		if (in.getReferencingSlip() != null) {
			final IMapper<DSFin_SlipDto, DSFin_Slip> mapper = getToEntityMapper(in.getReferencingSlip().getClass(), DSFin_Slip.class);
			if (mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			DSFin_Slip entity = null;
			// check for entity in registry
			entity = (DSFin_Slip) context.get(mapper.createEntityHash(in.getReferencingSlip()));
			if (entity != null) {
				return entity;
			}
			
			// check for entity in persistence layer
			entity = (DSFin_Slip) context.findEntityByEntityManager(DSFin_Slip.class, in.getReferencingSlip().getId());
			if(entity != null) {		
				context.register(mapper.createEntityHash(in.getReferencingSlip()), entity);
			}else {
				entity = (DSFin_Slip) mapper.createEntity();
				mapper.mapToEntity(in.getReferencingSlip(), entity, context);
			}
			
			return entity;
		}
		return null;
	}
		
	/**
	 * Same three-step resolution for the referencing position. The mapper is picked by the DTO's
	 * runtime class; when it is DSFin_PositionDtoMapper, its mapToEntity registers the new
	 * position and may in turn resolve that position's head slip and merge its referenced data.
	 */
	protected DSFin_Position toEntity_referencingPosition(final DSFin_ReferenceDto in, final DSFin_Reference parentEntity, final MappingContext context) {
		if (in.getReferencingPosition() != null) {
			final IMapper<DSFin_PositionDto, DSFin_Position> mapper = getToEntityMapper(in.getReferencingPosition().getClass(), DSFin_Position.class);
			if (mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			DSFin_Position entity = null;
			// check for entity in registry
			entity = (DSFin_Position) context.get(mapper.createEntityHash(in.getReferencingPosition()));
			if (entity != null) {
				return entity;
			}
			
			// check for entity in persistence layer
			entity = (DSFin_Position) context.findEntityByEntityManager(DSFin_Position.class, in.getReferencingPosition().getId());
			if(entity != null) {		
				context.register(mapper.createEntityHash(in.getReferencingPosition()), entity);
			}else {
				entity = (DSFin_Position) mapper.createEntity();
				mapper.mapToEntity(in.getReferencingPosition(), entity, context);
			}
			
			return entity;
		}
		return null;
	}
		
	/**
	 * The entity-manager step looks up the referenced slip by the slip DTO's id. A DTO whose id
	 * matches no stored slip therefore falls through to creating and mapping a new slip.
	 */
	protected DSFin_Slip toEntity_referencedSlip(final DSFin_ReferenceDto in, final DSFin_Reference parentEntity, final MappingContext context) {
		if (in.getReferencedSlip() != null) {
			final IMapper<DSFin_SlipDto, DSFin_Slip> mapper = getToEntityMapper(in.getReferencedSlip().getClass(), DSFin_Slip.class);
			if (mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			DSFin_Slip entity = null;
			// check for entity in registry
			entity = (DSFin_Slip) context.get(mapper.createEntityHash(in.getReferencedSlip()));
			if (entity != null) {
				return entity;
			}
			
			// check for entity in persistence layer
			entity = (DSFin_Slip) context.findEntityByEntityManager(DSFin_Slip.class, in.getReferencedSlip().getId());
			if(entity != null) {		
				context.register(mapper.createEntityHash(in.getReferencedSlip()), entity);
			}else {
				entity = (DSFin_Slip) mapper.createEntity();
				mapper.mapToEntity(in.getReferencedSlip(), entity, context);
			}
			
			return entity;
		}
		return null;
	}
		
	/**
	 * The process ID is copied as a plain string in both directions, without any lookup of the
	 * process it names.
	 */
	protected String toDto_referencedProcessID(final DSFin_Reference in, final MappingContext context) {
		return in.getReferencedProcessID();
	}
	
	protected String toEntity_referencedProcessID(final DSFin_ReferenceDto in, final DSFin_Reference parentEntity, final MappingContext context) {
		return in.getReferencedProcessID();
	}
		

	/**
	 * Key under which mapToDTO registers the DTO, built by HashUtil from the DTO class and the
	 * given object.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_ReferenceDto.class, in);
	}
	
	/**
	 * Registry key for reference entities. mapToEntity computes it from the DTO, so any later
	 * lookup made with the same DTO in this context finds the registered entity.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_Reference.class, in);
	}
}
