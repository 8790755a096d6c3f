/*
 * Converts a BID_CRDATAAvailableModule entity into its DTO and back, with each field routed
 * through a protected toDto_/toEntity_ hook. Both directions reject a null MappingContext and
 * register the target object before copying fields, so nested mappings in the same run can find
 * it. The location reference is handled only toward the entity. It is resolved with a mapper
 * fetched through the bound IMapperAccess, first by context lookup, then by an entity-manager load
 * by id, and only then by creating and mapping a new BID_CRDATALocation. The validity dates,
 * module name and block fields are copied unchanged.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAAvailableModuleDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Apart from mapperAccess the mapper keeps no state between calls; all per-run state lives in the
 * MappingContext argument.
 */
public class BID_CRDATAAvailableModuleDtoMapper<DTO extends BID_CRDATAAvailableModuleDto, ENTITY extends BID_CRDATAAvailableModule> implements IMapper<DTO, ENTITY> {
	/**
	 * Must be bound before a location is mapped to an entity, because toEntity_location looks up
	 * its child mapper through it.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Delegates to mapperAccess with no null check, so it throws a NullPointerException after
	 * unbindMapperAccess.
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
	 * The argument is ignored; the field is cleared unconditionally.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public BID_CRDATAAvailableModule createEntity() {
		return new BID_CRDATAAvailableModule();
	}

	@Override
	public BID_CRDATAAvailableModuleDto createDto() {
		return new BID_CRDATAAvailableModuleDto();
	}
	
	@Override
	public void mapToDTO(BID_CRDATAAvailableModuleDto dto, BID_CRDATAAvailableModule entity, MappingContext context) {
		// Fails before any registration, so a missing context leaves both the DTO and the context
		// untouched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered under a key derived from the DTO class and the entity, ahead of
		// the field copies.
		context.register(createDtoHash(entity), dto);
		
		// Plain field copies; location is not carried into the DTO by this method.
		dto.setId(toDto_id(entity, context));

		dto.setVersion(toDto_version(entity, context));

		dto.setCreationDate(toDto_creationDate(entity, context));

		dto.setCreationTime(toDto_creationTime(entity, context));

		dto.setSeq(toDto_seq(entity, context));

		dto.setCcid(toDto_ccid(entity, context));

		dto.setProcessed(toDto_processed(entity, context));

		dto.setSupplierId(toDto_supplierId(entity, context));

		dto.setModuleName(toDto_moduleName(entity, context));

		dto.setValidFrom(toDto_validFrom(entity, context));

		dto.setValidTo(toDto_validTo(entity, context));

		dto.setCr_block(toDto_cr_block(entity, context));

		dto.setCreditBlock(toDto_creditBlock(entity, context));

		dto.setInitialPlacement(toDto_initialPlacement(entity, context));

	}
	
	@Override
	public void mapToEntity(BID_CRDATAAvailableModuleDto dto, BID_CRDATAAvailableModule entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering the entity first means that if the location mapping leads back to this
		// module through the context, context.get returns this same instance.
		context.register(createEntityHash(dto), entity);
		// The DTO is also recorded as the mapping root under the same entity key.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		entity.setId(toEntity_id(dto, entity, context));
		
		entity.setVersion(toEntity_version(dto, entity, context));
		
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		
		entity.setSeq(toEntity_seq(dto, entity, context));
		
		entity.setCcid(toEntity_ccid(dto, entity, context));
		
		entity.setProcessed(toEntity_processed(dto, entity, context));
		
		// Business fields are copied as is: supplierId is a primitive long, so it is always
		// written, while null Strings and Dates are written as null.
		entity.setSupplierId(toEntity_supplierId(dto, entity, context));
		
		entity.setModuleName(toEntity_moduleName(dto, entity, context));
		
		entity.setValidFrom(toEntity_validFrom(dto, entity, context));
		
		entity.setValidTo(toEntity_validTo(dto, entity, context));
		
		entity.setCr_block(toEntity_cr_block(dto, entity, context));
		
		entity.setCreditBlock(toEntity_creditBlock(dto, entity, context));
		
		entity.setInitialPlacement(toEntity_initialPlacement(dto, entity, context));
		
		// Only a DTO flagged as having a resolved location overwrites the entity's location; an
		// unresolved one leaves the current value, while a resolved null clears it.
		if(dto.is$$locationResolved()) {
		entity.setLocation(toEntity_location(dto, entity, context));
		}
		
	}

	/**
	 * Each pair below returns the source getter unchanged, so changing a field's conversion means
	 * editing only its hook.
	 */
	protected String toDto_id(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getId();
	}	
	protected String toEntity_id(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getId();
	}
	protected int toDto_version(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getVersion();
	}	
	protected int toEntity_version(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getVersion();
	}
	protected Date toDto_creationDate(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getCreationDate();
	}	
	protected Date toEntity_creationDate(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getCreationDate();
	}
	protected int toDto_creationTime(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getCreationTime();
	}	
	protected int toEntity_creationTime(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getCreationTime();
	}
	protected int toDto_seq(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getSeq();
	}	
	protected int toEntity_seq(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getSeq();
	}
	protected long toDto_ccid(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getCcid();
	}	
	protected long toEntity_ccid(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getCcid();
	}
	protected boolean toDto_processed(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getProcessed();
	}	
	protected boolean toEntity_processed(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getProcessed();
	}
	protected long toDto_supplierId(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getSupplierId();
	}	
	protected long toEntity_supplierId(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getSupplierId();
	}
	protected String toDto_moduleName(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getModuleName();
	}	
	protected String toEntity_moduleName(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getModuleName();
	}
	protected Date toDto_validFrom(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getValidFrom();
	}	
	protected Date toEntity_validFrom(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getValidFrom();
	}
	protected Date toDto_validTo(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getValidTo();
	}	
	protected Date toEntity_validTo(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getValidTo();
	}
	/**
	 * cr_block and creditBlock are separate String fields, each copied on its own.
	 */
	protected String toDto_cr_block(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getCr_block();
	}	
	protected String toEntity_cr_block(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getCr_block();
	}
	protected String toDto_creditBlock(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getCreditBlock();
	}	
	protected String toEntity_creditBlock(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getCreditBlock();
	}
	protected String toDto_initialPlacement(BID_CRDATAAvailableModule in, MappingContext context){
		return in.getInitialPlacement();
	}	
	protected String toEntity_initialPlacement(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		return in.getInitialPlacement();
	}
	/**
	 * Returns null for a null location. Otherwise it reuses a BID_CRDATALocation already
	 * registered in the context, or one the entity manager finds by the DTO's id (registering it
	 * for later lookups), or as a last resort creates a new one and maps it.
	 */
	@SuppressWarnings("unchecked")
	protected BID_CRDATALocation toEntity_location(BID_CRDATAAvailableModuleDto in, BID_CRDATAAvailableModule parentEntity, MappingContext context){
		if (in.getLocation() != null){	
			// The mapper is looked up by the DTO's actual runtime class; the unchecked cast only
			// satisfies the generic signature.
			IMapper<BID_CRDATALocationDto,BID_CRDATALocation> mapper =  getToEntityMapper((Class<BID_CRDATALocationDto>) in.getLocation().getClass(), BID_CRDATALocation.class);
			// No registered mapper for that class is treated as a setup error and stops the whole
			// mapping with IllegalStateException.
			if (mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_CRDATALocation entity = null;
			// Find in context
			entity = (BID_CRDATALocation) context.get(mapper.createEntityHash(in.getLocation()));
			if (entity != null) {
				return entity;			
			}
			// find by id		
			entity = (BID_CRDATALocation) context.findEntityByEntityManager(BID_CRDATALocation.class, in.getLocation().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getLocation()), entity);
				return entity;			
			}
			// A fresh location is created only when neither lookup found one; the child mapper
			// fills it and handles its own registration in the context.
			entity = (BID_CRDATALocation)mapper.createEntity();
			mapper.mapToEntity(in.getLocation(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * DTO-side key, built from BID_CRDATAAvailableModuleDto.class and the given object.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_CRDATAAvailableModuleDto.class, in);
	}
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_CRDATAAvailableModule.class, in);	
	}
}
