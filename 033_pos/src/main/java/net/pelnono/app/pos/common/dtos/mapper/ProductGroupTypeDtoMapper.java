/*
 * Maps ProductGroupType entities to ProductGroupTypeDto objects and back through a shared
 * MappingContext. It copies a name and five boolean flags. No reference or collection is mapped in
 * either direction. Each direction rejects a null context, initializes the DTO from the entity,
 * and registers its target under a class-and-id hash. It then calls the base mapper before copying
 * the fields.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.ProductGroupTypeDto;
import net.pelnono.app.pos.common.entities.ProductGroupType;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ProductGroupTypeDtoMapper<DTO extends ProductGroupTypeDto, ENTITY extends ProductGroupType>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public ProductGroupType createEntity() {
		return new ProductGroupType();
	}

	@Override
	public ProductGroupTypeDto createDto() {
		return new ProductGroupTypeDto();
	}

	@Override
	public void mapToDTO(ProductGroupTypeDto dto, ProductGroupType entity, MappingContext context) {
		// A null context is refused before the DTO is touched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered under a hash of the entity before the base mapper and field
		// copies, so the context knows it for the rest of the call.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);

		// Each field goes through its own protected converter, so a subclass can change one
		// field's mapping by overriding just that converter.
		dto.setName(toDto_name(entity, context));
		dto.setGroupRebate(toDto_groupRebate(entity, context));
		dto.setLicence(toDto_licence(entity, context));
		dto.setLicenceSettlement(toDto_licenceSettlement(entity, context));
		dto.setFreightFee(toDto_freightFee(entity, context));
		dto.setGeneralRebate(toDto_generalRebate(entity, context));

	}

	@Override
	public void mapToEntity(ProductGroupTypeDto dto, ProductGroupType entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered and the DTO recorded as mapping root under the same hash,
		// computed from the DTO.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);

		// All six fields are copied on every call with no resolved-flag guard, so each one on the
		// entity is overwritten with the DTO's value.
		entity.setName(toEntity_name(dto, entity, context));
		entity.setGroupRebate(toEntity_groupRebate(dto, entity, context));
		entity.setLicence(toEntity_licence(dto, entity, context));
		entity.setLicenceSettlement(toEntity_licenceSettlement(dto, entity, context));
		entity.setFreightFee(toEntity_freightFee(dto, entity, context));
		entity.setGeneralRebate(toEntity_generalRebate(dto, entity, context));

	}

	protected String toDto_name(ProductGroupType in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(ProductGroupTypeDto in, ProductGroupType parentEntity, MappingContext context) {
		return in.getName();
	}

	/**
	 * The flags are primitive booleans, so each direction copies a plain true or false with no
	 * null case.
	 */
	protected boolean toDto_groupRebate(ProductGroupType in, MappingContext context) {
		return in.getGroupRebate();
	}

	protected boolean toEntity_groupRebate(ProductGroupTypeDto in, ProductGroupType parentEntity,
			MappingContext context) {
		return in.getGroupRebate();
	}

	protected boolean toDto_licence(ProductGroupType in, MappingContext context) {
		return in.getLicence();
	}

	protected boolean toEntity_licence(ProductGroupTypeDto in, ProductGroupType parentEntity, MappingContext context) {
		return in.getLicence();
	}

	protected boolean toDto_licenceSettlement(ProductGroupType in, MappingContext context) {
		return in.getLicenceSettlement();
	}

	protected boolean toEntity_licenceSettlement(ProductGroupTypeDto in, ProductGroupType parentEntity,
			MappingContext context) {
		return in.getLicenceSettlement();
	}

	protected boolean toDto_freightFee(ProductGroupType in, MappingContext context) {
		return in.getFreightFee();
	}

	protected boolean toEntity_freightFee(ProductGroupTypeDto in, ProductGroupType parentEntity,
			MappingContext context) {
		return in.getFreightFee();
	}

	protected boolean toDto_generalRebate(ProductGroupType in, MappingContext context) {
		return in.getGeneralRebate();
	}

	protected boolean toEntity_generalRebate(ProductGroupTypeDto in, ProductGroupType parentEntity,
			MappingContext context) {
		return in.getGeneralRebate();
	}

	@Override
	public String createDtoHash(Object in) {
		// The DTO class is part of the hash, so a DTO and an entity with the same id get different
		// keys.
		return HashUtil.createObjectWithIdHash(ProductGroupTypeDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(ProductGroupType.class, in);
	}

}
