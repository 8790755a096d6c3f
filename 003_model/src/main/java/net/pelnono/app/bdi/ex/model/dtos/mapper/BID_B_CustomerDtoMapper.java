/*
 * Copies a customer record's three long fields, partner id, partner ILN and id, between its entity
 * and its DTO in both directions. Neither direction registers anything in the MappingContext. Both
 * hash methods throw UnsupportedOperationException, so objects of this type cannot be found
 * through context lookups by hash.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_B_CustomerDto;
import net.pelnono.app.bdi.ex.model.entities.BID_B_Customer;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;

public class BID_B_CustomerDtoMapper<DTO extends BID_B_CustomerDto, ENTITY extends BID_B_Customer> implements IMapper<DTO, ENTITY> {
	
	// IMapperAccess
	protected <D, E> IMapper<D, E> getToDtoMapper(
	                      Class<D> dtoClass, Class<E> entityClass) {
	      return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	protected <D, E> IMapper<D, E> getToEntityMapper(
	                      Class<D> dtoClass, Class<E> entityClass) {
	      return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
	      this.mapperAccess = mapperAccess;
	}
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
	      this.mapperAccess = null;
	 }
	private IMapperAccess mapperAccess;
	// IMapperAccess
	
	@Override
	public BID_B_Customer createEntity() {
		return new BID_B_Customer();
	}
	
	@Override
	public net.pelnono.app.bdi.ex.model.dtos.BID_B_CustomerDto createDto() {
		return new net.pelnono.app.bdi.ex.model.dtos.BID_B_CustomerDto();
	}
	
	@Override
	public void mapToDTO(net.pelnono.app.bdi.ex.model.dtos.BID_B_CustomerDto dto, BID_B_Customer entity, MappingContext context) {
		// The context must still be non-null, even though this method registers nothing in it.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		
		// Each converter returns the primitive long from the source getter, so there is no null
		// case to handle.
		dto.setPartnerId(toDto_partnerId(entity, context));
		dto.setPartnerILN(toDto_partnerILN(entity, context));
		dto.setId(toDto_id(entity, context));
	}
	
	@Override
	public void mapToEntity(net.pelnono.app.bdi.ex.model.dtos.BID_B_CustomerDto dto, BID_B_Customer entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		
		entity.setPartnerId(toEntity_partnerId(dto, entity, context));
		entity.setPartnerILN(toEntity_partnerILN(dto, entity, context));
		entity.setId(toEntity_id(dto, entity, context));
	}
	
	/**
	 * Plain copies of a long in both directions; the toEntity_ converters read only the DTO.
	 */
	protected long toDto_partnerId(BID_B_Customer in, MappingContext context) {
		
		long out = in.getPartnerId();
		return out;
	}
	
	protected long toEntity_partnerId(net.pelnono.app.bdi.ex.model.dtos.BID_B_CustomerDto in, BID_B_Customer parentEntity , MappingContext context) {
		
		long out = in.getPartnerId();
		return out;
	}
	
	protected long toDto_partnerILN(BID_B_Customer in, MappingContext context) {
		
		long out = in.getPartnerILN();
		return out;
	}
	
	protected long toEntity_partnerILN(net.pelnono.app.bdi.ex.model.dtos.BID_B_CustomerDto in, BID_B_Customer parentEntity , MappingContext context) {
		
		long out = in.getPartnerILN();
		return out;
	}
	
	protected long toDto_id(BID_B_Customer in, MappingContext context) {
		
		long out = in.getId();
		return out;
	}
	
	protected long toEntity_id(net.pelnono.app.bdi.ex.model.dtos.BID_B_CustomerDto in, BID_B_Customer parentEntity , MappingContext context) {
		
		long out = in.getId();
		return out;
	}
	
	/**
	 * Throws on every call. mapToDTO and mapToEntity here never call it, so plain field mapping
	 * still works.
	 */
	public String createDtoHash(Object in) {
		throw new UnsupportedOperationException("No id attribute available");
	}
	@Override
	public String createEntityHash(Object in) {
		// The same holds for entity keys: any code that asks this mapper for a hash, as the
		// head-entry lookup does for its own referenced type, gets this exception.
		throw new UnsupportedOperationException("No id attribute available");
	}	
}
