/*
 * Converts a cash scales record between its persistence entity and its DTO, field by field, with
 * one pair of per-field hook methods for each direction. mapToDTO copies only the scalar fields.
 * mapToEntity also resolves the owning register and merges the weight-input child list. Both
 * directions need a non-null MappingContext, which is shared with nested mappers. Instances are
 * registered in it under the hashes made by createDtoHash and createEntityHash, so a later lookup
 * of the same object returns the instance already built.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashScalesDto;
import net.pelnono.app.pos.common.dtos.CashWeightInputDto;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.CashScales;
import net.pelnono.app.pos.common.entities.CashWeightInput;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;

/**
 * The type parameters bound which DTO and entity subtypes the mapper is registered for, but the
 * mapping methods take the concrete CashScalesDto and CashScales types.
 */
public class CashScalesDtoMapper<DTO extends CashScalesDto, ENTITY extends CashScales> 
	extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public CashScales createEntity() {
		return new CashScales();
	}
		
	public CashScalesDto createDto() {
		return new CashScalesDto();
	}

	/**
	 * Fills the DTO from the entity. Only scalar fields are copied here: the register and
	 * weightinput values are not set on the DTO by this method.
	 */
	public void mapToDTO(CashScalesDto dto, CashScales entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException(
				"Please pass a context!");
		}
		dto.initialize(entity);
		// Registering the DTO before the superclass and field steps means any nested lookup of
		// this entity's DTO hash during those steps finds this instance.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
		dto.setIp(toDto_ip(entity, context));
		dto.setPort(toDto_port(entity, context));
		dto.setPassword(toDto_password(entity, context));
		dto.setConfiguration(toDto_configuration(entity, context));
		dto.setOrdering(toDto_ordering(entity, context));
		dto.setJposEntry(toDto_jposEntry(entity, context));
		dto.setStatus(toDto_status(entity, context));
		dto.setExternalId(toDto_externalId(entity, context));
	}

	/**
	 * Copies DTO values into the given entity, including the register reference and the
	 * weight-input children. A null context is rejected before anything is touched.
	 */
	public void mapToEntity(CashScalesDto dto, CashScales entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException(
				"Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered under the DTO's hash before the children are mapped. A nested
		// lookup such as toEntity_register's context.get then gets this instance back.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);

		entity.setName(toEntity_name(dto, entity, context));
		entity.setIp(toEntity_ip(dto, entity, context));
		entity.setPort(toEntity_port(dto, entity, context));
		entity.setPassword(toEntity_password(dto, entity, context));
		entity.setConfiguration(toEntity_configuration(dto, entity, context));

		// When the register is not marked resolved, the entity's current register is left
		// untouched. When it is resolved and null, toEntity_register returns null, which clears
		// the reference.
		if(dto.is$$registerResolved()) {
			// register is resolved
			entity.setRegister(toEntity_register(dto, entity, context));
		}
		entity.setOrdering(toEntity_ordering(dto, entity, context));
		entity.setJposEntry(toEntity_jposEntry(dto, entity, context));
		entity.setStatus(toEntity_status(dto, entity, context));
		// Called only for its side effect: children are added to or removed from the entity
		// through callbacks, and the null return value is discarded.
		toEntity_weightinput(dto, entity, context);

		entity.setExternalId(toEntity_externalId(dto, entity, context));
	}

	protected String toDto_name(CashScales in, MappingContext context) {
		return in.getName();
	}
	
	protected String toEntity_name(CashScalesDto in, CashScales parentEntity, MappingContext context) {
		return in.getName();
	}
	
	protected String toDto_ip(CashScales in, MappingContext context) {
		return in.getIp();
	}
	
	protected String toEntity_ip(CashScalesDto in, CashScales parentEntity, MappingContext context) {
		return in.getIp();
	}
	
	protected int toDto_port(CashScales in, MappingContext context) {
		return in.getPort();
	}
	
	protected int toEntity_port(CashScalesDto in, CashScales parentEntity, MappingContext context) {
		return in.getPort();
	}
	
	protected String toDto_password(CashScales in, MappingContext context) {
		return in.getPassword();
	}
	
	protected String toEntity_password(CashScalesDto in, CashScales parentEntity, MappingContext context) {
		return in.getPassword();
	}
	
	protected String toDto_configuration(CashScales in, MappingContext context) {
		return in.getConfiguration();
	}
	
	protected String toEntity_configuration(CashScalesDto in, CashScales parentEntity, MappingContext context) {
		return in.getConfiguration();
	}
	
	/**
	 * Resolves the register in three steps: the instance already in the context, then the entity
	 * manager by the DTO's id, and otherwise a new entity mapped from the DTO. The mapper is
	 * chosen by the DTO's runtime class, so a DTO subtype uses its own mapper.
	 */
	protected CashRegister toEntity_register(CashScalesDto in, CashScales parentEntity, MappingContext context) {
		if(in.getRegister() != null) {
			IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(in.getRegister().getClass(),
				CashRegister.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");			
			}
			CashRegister entity = null;
			// try to find instance in context first
			entity = (CashRegister) context.get(mapper.createEntityHash(in.getRegister()));
			if(entity != null) {
				return entity;
			}
			// lookup entity manager if necessary
			entity = (CashRegister) context.findEntityByEntityManager(CashRegister.class, in.getRegister().getId());
			if(entity != null) {
				// Caching the entity-manager hit under the register's hash lets later references
				// to the same register in this mapping skip the database lookup.
				context.register(mapper.createEntityHash(in.getRegister()), entity);
				return entity;
			}
			// Reached only when neither the context nor the entity manager knows the register, so
			// a new entity is created and filled from the DTO.
			entity = (CashRegister) mapper.createEntity();
			mapper.mapToEntity(in.getRegister(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected int toDto_ordering(CashScales in, MappingContext context) {
		return in.getOrdering();
	}
	
	protected int toEntity_ordering(CashScalesDto in, CashScales parentEntity, MappingContext context) {
		return in.getOrdering();
	}
	
	protected String toDto_jposEntry(CashScales in, MappingContext context) {
		return in.getJposEntry();
	}
	
	protected String toEntity_jposEntry(CashScalesDto in, CashScales parentEntity, MappingContext context) {
		return in.getJposEntry();
	}
	
	protected int toDto_status(CashScales in, MappingContext context) {
		return in.getStatus();
	}
	
	protected int toEntity_status(CashScalesDto in, CashScales parentEntity, MappingContext context) {
		return in.getStatus();
	}
	
	protected List<CashWeightInputDto> toDto_weightinput(
		CashScales in, 
		MappingContext context) {

		return null;
	}
	
	protected List<CashWeightInput> toEntity_weightinput(
		CashScalesDto in, 
		CashScales parentEntity, 
		MappingContext context) {

		IMapper<CashWeightInputDto, CashWeightInput> mapper =	
			getToEntityMapper(	
				CashWeightInputDto.class, 	
				CashWeightInput.class);	
		if(mapper == null) {	
			throw new IllegalStateException("Mapper must not be null!");			
		}	

		// The cast assumes the DTO's internal list is a mapping-aware list. A null list means
		// there is nothing to merge, and the entity's children stay as they are.
		IEntityMappingList<CashWeightInputDto> childsList = (IEntityMappingList<CashWeightInputDto>)in.internalGetWeightinput();

		if(childsList != null) {
			// The list drives the merge: each mapped child goes through addToWeightinput and each
			// dropped child through internalRemoveFromWeightinput, so the entity side of the
			// relation is kept in step.
			childsList.mapToEntity(mapper, child -> 
				parentEntity.addToWeightinput(child),	
					child -> parentEntity.internalRemoveFromWeightinput(child));
		}
		
		return null;
	}
	
	protected String toDto_externalId(CashScales in, MappingContext context) {
		return in.getExternalId();
	}
	
	protected String toEntity_externalId(CashScalesDto in, CashScales parentEntity, MappingContext context) {
		return in.getExternalId();
	}
	
	/**
	 * The key combines the DTO class with the given object, so a DTO and an entity built from the
	 * same source are registered under different keys.
	 */
	public String createDtoHash(Object in) {
		return org.eclipse.osbp.runtime.common.hash.HashUtil.createObjectWithIdHash(CashScalesDto.class, in);
	}
	
	public String createEntityHash(Object in) {
		return org.eclipse.osbp.runtime.common.hash.HashUtil.createObjectWithIdHash(CashScales.class, in);
	}

}
