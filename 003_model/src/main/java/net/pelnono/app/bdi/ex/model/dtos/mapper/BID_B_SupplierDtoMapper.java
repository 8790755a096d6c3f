/*
 * Copies the two long fields partnerId and partnerILN between a BID_B_Supplier entity and its DTO,
 * in either direction. mapToDTO and mapToEntity each require a non-null MappingContext and call
 * dto.initialize(entity) first. They then set each field through a protected toDto_ or toEntity_
 * hook that a subclass can override. Unlike the mappers for types with an id, this one registers
 * nothing in the context, and both hash methods always throw.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_B_SupplierDto;
import net.pelnono.app.bdi.ex.model.entities.BID_B_Supplier;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;

public class BID_B_SupplierDtoMapper<DTO extends BID_B_SupplierDto, ENTITY extends BID_B_Supplier> implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess. getToDtoMapper and getToEntityMapper dereference this field, so an
	 * access must be bound before either is called. unbindMapperAccess sets it to null whatever
	 * argument it is given.
	 */
	private IMapperAccess mapperAccess;
	
	protected <D,E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
		
	protected <D,E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	public BID_B_Supplier createEntity() {
		return new BID_B_Supplier();
	}
	
	public BID_B_SupplierDto createDto() {
		return new BID_B_SupplierDto();
	}
	
	public void mapToDTO(BID_B_SupplierDto dto, BID_B_Supplier entity, MappingContext context) {
		if(context == null) {	
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		dto.setPartnerId( toDto_partnerId(entity, context));
		dto.setPartnerILN( toDto_partnerILN(entity, context));
	}
	
	public void mapToEntity(BID_B_SupplierDto dto, BID_B_Supplier entity, MappingContext context) {
		if(context == null) {	
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		entity.setPartnerId( toEntity_partnerId(dto, entity, context));
		entity.setPartnerILN( toEntity_partnerILN(dto, entity, context));
	}
	
	protected long toDto_partnerId(BID_B_Supplier in, MappingContext context){
		return in.getPartnerId();
	}
	protected long toEntity_partnerId(BID_B_SupplierDto in, BID_B_Supplier parentEntity, MappingContext context){
		return in.getPartnerId();
	}
	protected long toDto_partnerILN(BID_B_Supplier in, MappingContext context){
		return in.getPartnerILN();
	}
	protected long toEntity_partnerILN(BID_B_SupplierDto in, BID_B_Supplier parentEntity, MappingContext context){
		return in.getPartnerILN();
	}
		
	/**
	 * Always throws because the supplier has no id attribute to hash. That is why neither mapToDTO
	 * nor mapToEntity calls context.register.
	 */
	public String createDtoHash(Object in) {
		throw new UnsupportedOperationException("No id attribute available");
	}
	
	public String createEntityHash(Object in) {
		throw new UnsupportedOperationException("No id attribute available");
	}
	
}
