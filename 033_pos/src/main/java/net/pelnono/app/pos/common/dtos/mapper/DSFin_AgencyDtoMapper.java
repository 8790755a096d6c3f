/*
 * Maps DSFin_Agency between entity and DTO through a MappingContext, on top of
 * DSFin_BaseDtoMapper. The DTO receives the base fields and agencyID. The entity receives agencyID
 * and, when the DTO reports it resolved, its address. The address is taken from the context if
 * already registered, otherwise from the entity manager by id, otherwise built by the address
 * mapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Unlike the other mappers here, this one extends DSFin_BaseDtoMapper, so the super calls map
 * whatever that base class defines before agencyID.
 */
public class DSFin_AgencyDtoMapper<DTO extends net.pelnono.app.pos.common.dtos.DSFin_AgencyDto, ENTITY extends net.pelnono.app.pos.common.entities.DSFin_Agency>
		extends net.pelnono.app.pos.common.dtos.mapper.DSFin_BaseDtoMapper<DTO, ENTITY> {

	@Override
	public net.pelnono.app.pos.common.entities.DSFin_Agency createEntity() {
		return new net.pelnono.app.pos.common.entities.DSFin_Agency();
	}

	@Override
	public net.pelnono.app.pos.common.dtos.DSFin_AgencyDto createDto() {
		return new net.pelnono.app.pos.common.dtos.DSFin_AgencyDto();
	}

	/**
	 * A null context throws IllegalArgumentException. The address is not put on the DTO here; only
	 * agencyID is added to the base fields.
	 */
	@Override
	public void mapToDTO(net.pelnono.app.pos.common.dtos.DSFin_AgencyDto dto, net.pelnono.app.pos.common.entities.DSFin_Agency entity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);

		// map super's features
		super.mapToDTO(dto, entity, context);
		dto.setAgencyID(toDto_agencyID(entity, context));

	}

	@Override
	public void mapToEntity(net.pelnono.app.pos.common.dtos.DSFin_AgencyDto dto, net.pelnono.app.pos.common.entities.DSFin_Agency entity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering the entity before the address is resolved lets a reference back to this
		// agency reuse it.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		// map super's features
		super.mapToEntity(dto, entity, context);

		entity.setAgencyID(toEntity_agencyID(dto, entity, context));
		// An unresolved address leaves the entity's current address untouched; a resolved null
		// address clears it.
		if(dto.is$$addressResolved()){
	 		entity.setAddress(toEntity_address(dto, entity, context));
		}

	}

	// methods for mapping one to one relations
	protected net.pelnono.app.pos.common.entities.DSFin_Address toEntity_address(net.pelnono.app.pos.common.dtos.DSFin_AgencyDto in, net.pelnono.app.pos.common.entities.DSFin_Agency parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(in.getAddress() != null){
			// A missing mapper for the address DTO's runtime class aborts the mapping with
			// IllegalStateException.
			org.eclipse.osbp.dsl.dto.lib.IMapper<net.pelnono.app.pos.common.dtos.DSFin_AddressDto, net.pelnono.app.pos.common.entities.DSFin_Address> mapper = getToEntityMapper(in.getAddress().getClass(), net.pelnono.app.pos.common.entities.DSFin_Address.class);
			if(mapper == null){ 
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.common.entities.DSFin_Address entity = null;
				
			// try first to find an existing registered entity not to overwrite existing object graphs
			entity = (net.pelnono.app.pos.common.entities.DSFin_Address)context.get(mapper.createEntityHash(in.getAddress()));
			if(entity != null) {
				return entity;
			}
			// This step is reached only when the context does not already hold the address; a
			// persisted match is registered so later lookups stop at context.get.
			entity = (net.pelnono.app.pos.common.entities.DSFin_Address)context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.DSFin_Address.class, in.getAddress().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getAddress()), entity);
				return entity;
			}
			// This path is reached only when neither lookup finds an entity for the id; the
			// address mapper fills it and, as DSFin_AddressDtoMapper shows, registers it in the
			// context.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getAddress(), entity, context);

			return entity;
		}
		return null;
	}
	// methods for mapping direct features
	protected int toDto_agencyID(net.pelnono.app.pos.common.entities.DSFin_Agency in, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getAgencyID();
	}

	protected int toEntity_agencyID(net.pelnono.app.pos.common.dtos.DSFin_AgencyDto in, net.pelnono.app.pos.common.entities.DSFin_Agency parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getAgencyID();
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.dtos.DSFin_AgencyDto.class, in);
	}

	/**
	 * Keys are built from the agency entity class and the given object, matching what relation
	 * mappers compute for an agency DTO.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.entities.DSFin_Agency.class, in);
	}

}
