/*
 * Copies a product component's fields between its entity form and its DTO form, in both
 * directions, and hands the nested head entry to another mapper obtained through an injected
 * mapper-access service. mapToDTO and mapToEntity both require a MappingContext. Each registers
 * its target object there under a hash key, then fills the target field by field through one
 * protected toDto_ or toEntity_ method per field. Most fields are copied unchanged. The change
 * type is converted by constant name between two enum types. The head entry is looked up first in
 * the context, then through the entity manager, and only then created and mapped anew.
 * bindMapperAccess must have run before any head entry can be mapped.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DTO and ENTITY type parameters only bind the generic interface; the overridden methods take
 * and return the concrete BID_ProductComponent types.
 */
public class BID_ProductComponentDtoMapper<DTO extends BID_ProductComponentDto, ENTITY extends BID_ProductComponent> implements IMapper<DTO, ENTITY> {
	
	/**
	 * Set by bindMapperAccess and reset to null by unbindMapperAccess; while it is null, both
	 * mapper lookups below throw a NullPointerException.
	 */
	private IMapperAccess mapperAccess;
	
	/**
	 * Delegates the lookup of a DTO-to-entity-pair mapper to mapperAccess, which must already be
	 * bound.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Clears the field whatever instance is passed in, without checking that it is the one that
	 * was bound.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	
	@Override
	public BID_ProductComponent createEntity() {
		return new BID_ProductComponent();
	}
	

	@Override
	public BID_ProductComponentDto createDto() {
		return new BID_ProductComponentDto();
	}
	
	
	@Override
	public void mapToDTO(BID_ProductComponentDto dto, BID_ProductComponent in, MappingContext context) {
	
		// Fails before the DTO is touched, because registration and every field method rely on a
		// non-null context.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);
		// The DTO is registered under a key built from the entity before any field is copied. The
		// head entry is never set on the DTO in this direction.
		context.register(createDtoHash(in), dto);
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setChangeType(toDto_changeType(in, context));
		dto.setSetcpc(toDto_setcpc(in, context));
		dto.setPosition_field(toDto_position_field(in, context));
		dto.setCpc(toDto_cpc(in, context));
		dto.setQuantity(toDto_quantity(in, context));
		dto.setUnitCode(toDto_unitCode(in, context));
	}
	
	@Override
	public void mapToEntity(BID_ProductComponentDto in, BID_ProductComponent out, MappingContext context) {
		
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The DTO is initialized with the target entity before registration. Both the entity and
		// the DTO as mapping root go under the same key, which is derived from the DTO.
		in.initialize(out);
		context.register(createEntityHash(in), out);
		context.registerMappingRoot(createEntityHash(in), in);
		out.setId(toEntity_id(in, out, context));
		out.setVersion(toEntity_version(in, out, context));
		out.setCreationDate(toEntity_creationDate(in, out, context));
		out.setCreationTime(toEntity_creationTime(in, out, context));
		out.setSeq(toEntity_seq(in, out, context));
		out.setCcid(toEntity_ccid(in, out, context));
		out.setProcessed(toEntity_processed(in, out, context));
		out.setChangeType(toEntity_changeType(in, out, context));
		// The head entry is written only when the DTO reports it as resolved. Otherwise the entity
		// keeps its current head entry instead of having it overwritten with null.
		if(in.is$$headEntryResolved()){
			out.setHeadEntry(toEntity_headEntry(in, out, context));
		}
		out.setSetcpc(toEntity_setcpc(in, out, context));
		out.setPosition_field(toEntity_position_field(in, out, context));
		out.setCpc(toEntity_cpc(in, out, context));
		out.setQuantity(toEntity_quantity(in, out, context));
		out.setUnitCode(toEntity_unitCode(in, out, context));
	}
	
	/**
	 * The id is copied as-is in both directions. Version, dates, seq, ccid, processed, setcpc,
	 * position_field, cpc, quantity and unitCode below follow the same direct-copy pattern.
	 */
	protected String toDto_id(BID_ProductComponent in, MappingContext context) {
		
		
		
		String dtoId;
		dtoId = in.getId();
		return dtoId;
		
		
	}
	
	protected String toEntity_id(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
			
			
			
			String entityId;
	    	entityId = in.getId();
	    	return entityId;
	    	
	    
	}
	
	/**
	 * Primitive int fields such as version copy by value and cannot be null, so they need no null
	 * check.
	 */
	protected int toDto_version(BID_ProductComponent in, MappingContext context) {
		
		
		
		int dtoVersion;
		dtoVersion = in.getVersion();
		return dtoVersion;
		
		
	}
	
	protected int toEntity_version(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
			
			
			
			int entityVersion;
	    	entityVersion = in.getVersion();
	    	return entityVersion;
	    	
	    
	}
	
	/**
	 * The Date reference is passed across as returned by the getter; the method makes no copy of
	 * its own.
	 */
	protected Date toDto_creationDate(BID_ProductComponent in, MappingContext context) {
		
		
		
		Date dtoCreationDate;
		dtoCreationDate = in.getCreationDate();
		return dtoCreationDate;
		
		
	}
	
	protected Date toEntity_creationDate(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
			
			
			
			Date entityCreationDate;
	    	entityCreationDate = in.getCreationDate();
	    	return entityCreationDate;
	    	
	    
	}
	
	protected int toDto_creationTime(BID_ProductComponent in, MappingContext context) {
		
		
		
		int dtoCreationTime;
		dtoCreationTime = in.getCreationTime();
		return dtoCreationTime;
		
		
	}
	
	protected int toEntity_creationTime(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
			
			
			
			int entityCreationTime;
	    	entityCreationTime = in.getCreationTime();
	    	return entityCreationTime;
	    	
	    
	}
	
	protected int toDto_seq(BID_ProductComponent in, MappingContext context) {
		
		
		
		int dtoSeq;
		dtoSeq = in.getSeq();
		return dtoSeq;
		
		
	}
	
	protected int toEntity_seq(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
			
			
			
			int entitySeq;
	    	entitySeq = in.getSeq();
	    	return entitySeq;
	    	
	    
	}
	
	protected long toDto_ccid(BID_ProductComponent in, MappingContext context) {
		
		
		
		long dtoCcid;
		dtoCcid = in.getCcid();
		return dtoCcid;
		
		
	}
	
	protected long toEntity_ccid(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
			
			
			
			long entityCcid;
	    	entityCcid = in.getCcid();
	    	return entityCcid;
	    	
	    
	}
	
	protected boolean toDto_processed(BID_ProductComponent in, MappingContext context) {
		
		
		
		boolean dtoProcessed;
		dtoProcessed = in.getProcessed();
		return dtoProcessed;
		
		
	}
	
	protected boolean toEntity_processed(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
			
			
			
			boolean entityProcessed;
	    	entityProcessed = in.getProcessed();
	    	return entityProcessed;
	    	
	    
	}
	
	/**
	 * Converts by constant name: an entity constant maps to the DTO constant with the same name.
	 * valueOf throws IllegalArgumentException if the DTO enum has no constant of that name. Null
	 * maps to null.
	 */
	protected EChangeType toDto_changeType(BID_ProductComponent in, MappingContext context) {
		
		
		if(in.getChangeType() != null) {
			return  EChangeType.valueOf(in.getChangeType().name());
		} else {
			return null;	
		}
		
		
	}
	
	/**
	 * Mirror of toDto_changeType into the entity's own EChangeType, with the same name matching
	 * and null handling.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
			
			if(in.getChangeType() != null ){
				return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
			} else {
				return null;
			}
			
	    
	}
	
	/**
	 * Resolves the head entity in three steps: an object already in the context, then the
	 * persisted entity found by the DTO's id, and only as a last resort a new entity mapped from
	 * the DTO.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
	  		
	        if(in.getHeadEntry() != null) {
		        
		        @SuppressWarnings("unchecked")
				IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = (IMapper<OSInterchangeHeadDto, OSInterchangeHead>) getToEntityMapper(in.getHeadEntry().getClass(), OSInterchangeHead.class);
		        if(mapper == null) {
		        	throw new IllegalStateException("Mapper must not be null!");
		        }

				OSInterchangeHead entity = null;
				
				// check if the entity has already been processed
				entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
				if(entity != null) {
					return entity;
				}
				
				// A stored entity found by id is registered so that later lookups in the same pass
				// hit the context. It is returned without the DTO's fields being copied onto it.
				entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class,  in.getHeadEntry().getId());
				if(entity != null) {
					context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
					return entity;
				}
				
			
		        // Only here are the DTO's head fields written, by the nested mapper, which shares
		        // the same context.
		        entity = (OSInterchangeHead) mapper.createEntity();
		        // map the sub-data
		        mapper.mapToEntity(in.getHeadEntry(), entity, context);
		        return entity;
			} else {
				return null;
			}
	    
	}
	
	protected String toDto_setcpc(BID_ProductComponent in, MappingContext context) {
		
		
		
		String dtoSetcpc;
		dtoSetcpc = in.getSetcpc();
		return dtoSetcpc;
		
		
	}
	
	protected String toEntity_setcpc(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
			
			
			
			String entitySetcpc;
	    	entitySetcpc = in.getSetcpc();
	    	return entitySetcpc;
	    	
	    
	}
	
	/**
	 * position_field is copied as a plain int under the same name on both sides.
	 */
	protected int toDto_position_field(BID_ProductComponent in, MappingContext context) {
		
		
		
		int dtoPosition_field;
		dtoPosition_field = in.getPosition_field();
		return dtoPosition_field;
		
		
	}
	
	protected int toEntity_position_field(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
			
			
			
			int entityPosition_field;
	    	entityPosition_field = in.getPosition_field();
	    	return entityPosition_field;
	    	
	    
	}
	
	protected String toDto_cpc(BID_ProductComponent in, MappingContext context) {
		
		
		
		String dtoCpc;
		dtoCpc = in.getCpc();
		return dtoCpc;
		
		
	}
	
	protected String toEntity_cpc(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
			
			
			
			String entityCpc;
	    	entityCpc = in.getCpc();
	    	return entityCpc;
	    	
	    
	}
	
	protected int toDto_quantity(BID_ProductComponent in, MappingContext context) {
		
		
		
		int dtoQuantity;
		dtoQuantity = in.getQuantity();
		return dtoQuantity;
		
		
	}
	
	protected int toEntity_quantity(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
			
			
			
			int entityQuantity;
	    	entityQuantity = in.getQuantity();
	    	return entityQuantity;
	    	
	    
	}
	
	protected String toDto_unitCode(BID_ProductComponent in, MappingContext context) {
		
		
		
		String dtoUnitCode;
		dtoUnitCode = in.getUnitCode();
		return dtoUnitCode;
		
		
	}
	
	/**
	 * unitCode is the last field set in mapToEntity and is copied without conversion.
	 */
	protected String toEntity_unitCode(BID_ProductComponentDto in, BID_ProductComponent parentEntity, MappingContext context) {
	  	
			
			
			
			String entityUnitCode;
	    	entityUnitCode = in.getUnitCode();
	    	return entityUnitCode;
	    	
	    
	}
	
	/**
	 * Keys use the target type's class: mapToDTO passes the entity here but keys it under the DTO
	 * class, and createEntityHash does the reverse.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductComponentDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductComponent.class, in);
	}
}
