/*
 * Copies a DSFin_Address, made of seven plain strings, between entity and DTO through a
 * MappingContext. There are no references to resolve: each map method checks the context,
 * registers its target under a key from the matching hash method, runs the base mapper and then
 * copies company, street, postalCode, city, country, taxNumber and ustid. The entity-side key is
 * the one DSFin_AgencyDtoMapper looks for when it resolves an agency's address, so an address
 * mapped here can be reused by the agency mapping that shares the context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DSFin_AddressDtoMapper<DTO extends net.pelnono.app.pos.common.dtos.DSFin_AddressDto, ENTITY extends net.pelnono.app.pos.common.entities.DSFin_Address>
		extends net.pelnono.app.pos.common.dtos.mapper.BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public net.pelnono.app.pos.common.entities.DSFin_Address createEntity() {
		return new net.pelnono.app.pos.common.entities.DSFin_Address();
	}

	@Override
	public net.pelnono.app.pos.common.dtos.DSFin_AddressDto createDto() {
		return new net.pelnono.app.pos.common.dtos.DSFin_AddressDto();
	}

	/**
	 * A null context throws IllegalArgumentException before anything is registered or copied.
	 */
	@Override
	public void mapToDTO(net.pelnono.app.pos.common.dtos.DSFin_AddressDto dto, net.pelnono.app.pos.common.entities.DSFin_Address entity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering first makes this DTO available from the context while the base mapper runs.
		context.register(createDtoHash(entity), dto);

		// map super's features
		super.mapToDTO(dto, entity, context);
		// The strings are set from the entity getters with no trimming, formatting or check.
		dto.setCompany(toDto_company(entity, context));
		dto.setStreet(toDto_street(entity, context));
		dto.setPostalCode(toDto_postalCode(entity, context));
		dto.setCity(toDto_city(entity, context));
		dto.setCountry(toDto_country(entity, context));
		dto.setTaxNumber(toDto_taxNumber(entity, context));
		dto.setUstid(toDto_ustid(entity, context));

	}

	@Override
	public void mapToEntity(net.pelnono.app.pos.common.dtos.DSFin_AddressDto dto, net.pelnono.app.pos.common.entities.DSFin_Address entity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The address entity is registered before its fields are filled, so a relation lookup
		// through context.get during the same mapping finds this instance.
		context.register(createEntityHash(dto), entity);
		// The DTO is recorded as the mapping root under the same key.
		context.registerMappingRoot(createEntityHash(dto), dto);

		// map super's features
		super.mapToEntity(dto, entity, context);

		// Each value comes from the DTO getter as is; a null in the DTO becomes a null on the
		// entity.
		entity.setCompany(toEntity_company(dto, entity, context));
		entity.setStreet(toEntity_street(dto, entity, context));
		entity.setPostalCode(toEntity_postalCode(dto, entity, context));
		entity.setCity(toEntity_city(dto, entity, context));
		entity.setCountry(toEntity_country(dto, entity, context));
		entity.setTaxNumber(toEntity_taxNumber(dto, entity, context));
		entity.setUstid(toEntity_ustid(dto, entity, context));

	}

	// methods for mapping direct features
	protected String toDto_company(net.pelnono.app.pos.common.entities.DSFin_Address in, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getCompany();
	}

	protected String toEntity_company(net.pelnono.app.pos.common.dtos.DSFin_AddressDto in, net.pelnono.app.pos.common.entities.DSFin_Address parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getCompany();
	}
	protected String toDto_street(net.pelnono.app.pos.common.entities.DSFin_Address in, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getStreet();
	}

	protected String toEntity_street(net.pelnono.app.pos.common.dtos.DSFin_AddressDto in, net.pelnono.app.pos.common.entities.DSFin_Address parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getStreet();
	}
	protected String toDto_postalCode(net.pelnono.app.pos.common.entities.DSFin_Address in, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getPostalCode();
	}

	protected String toEntity_postalCode(net.pelnono.app.pos.common.dtos.DSFin_AddressDto in, net.pelnono.app.pos.common.entities.DSFin_Address parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getPostalCode();
	}
	protected String toDto_city(net.pelnono.app.pos.common.entities.DSFin_Address in, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getCity();
	}

	protected String toEntity_city(net.pelnono.app.pos.common.dtos.DSFin_AddressDto in, net.pelnono.app.pos.common.entities.DSFin_Address parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getCity();
	}
	protected String toDto_country(net.pelnono.app.pos.common.entities.DSFin_Address in, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getCountry();
	}

	protected String toEntity_country(net.pelnono.app.pos.common.dtos.DSFin_AddressDto in, net.pelnono.app.pos.common.entities.DSFin_Address parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getCountry();
	}
	/**
	 * taxNumber and ustid are separate fields in both directions, and neither is validated here.
	 */
	protected String toDto_taxNumber(net.pelnono.app.pos.common.entities.DSFin_Address in, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getTaxNumber();
	}

	protected String toEntity_taxNumber(net.pelnono.app.pos.common.dtos.DSFin_AddressDto in, net.pelnono.app.pos.common.entities.DSFin_Address parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getTaxNumber();
	}
	protected String toDto_ustid(net.pelnono.app.pos.common.entities.DSFin_Address in, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getUstid();
	}

	protected String toEntity_ustid(net.pelnono.app.pos.common.dtos.DSFin_AddressDto in, net.pelnono.app.pos.common.entities.DSFin_Address parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getUstid();
	}

	/**
	 * DSFin_AgencyDtoMapper calls createEntityHash on the mapper it gets for an address DTO, so
	 * the entity-side key built by this class is what lets an address registered by this class be
	 * found again in a shared context.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.dtos.DSFin_AddressDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.entities.DSFin_Address.class, in);
	}

}
