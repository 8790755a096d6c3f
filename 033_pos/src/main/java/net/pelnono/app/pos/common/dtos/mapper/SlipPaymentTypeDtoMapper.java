/*
 * Copies the fields of a slip payment type (number, name, barcode format, trailer flag and remark)
 * between entity and DTO, on top of BaseIDDtoMapper rather than the UUID base used by the sibling
 * mappers. Both directions check the context, register the target object under a hash, call the
 * base mapping, and then copy the five fields through small per-field methods that a subclass can
 * override. There are no references or child collections, so no other mappers are consulted.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.SlipPaymentTypeDto;
import net.pelnono.app.pos.common.entities.SlipPaymentType;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class SlipPaymentTypeDtoMapper<DTO extends SlipPaymentTypeDto, ENTITY extends SlipPaymentType> extends BaseIDDtoMapper<DTO, ENTITY> {

	@Override
	public SlipPaymentType createEntity() {
		return new SlipPaymentType();
	}

	@Override
	public SlipPaymentTypeDto createDto() {
		return new SlipPaymentTypeDto();
	}

	@Override
	public void mapToDTO(SlipPaymentTypeDto dto, SlipPaymentType entity, MappingContext context) {
		// A null context fails fast with an IllegalArgumentException, before initialize or
		// register touch anything.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registration happens before the base mapping, so a nested lookup under the same hash
		// during that call gets this DTO.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setPrintPaymentTrailer(toDto_printPaymentTrailer(entity, context));
		dto.setRemark(toDto_remark(entity, context));
		dto.setTypeNo(this.toDto_typeNo(entity, context));
		dto.setName(this.toDto_name(entity, context));
		dto.setFormatForBarcode(this.toDto_formatForBarcode(entity, context));
	}

	@Override
	public void mapToEntity(SlipPaymentTypeDto dto, SlipPaymentType entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity registered here, and the DTO recorded as the mapping root, are both keyed by
		// the hash built from the DTO.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		// The trailer flag and the remark are copied first, then the type number, name and barcode
		// format; each copy is an independent setter, so the order has no effect on the result.
		entity.setPrintPaymentTrailer(toEntity_printPaymentTrailer(dto, entity, context));
		entity.setRemark(toEntity_remark(dto, entity, context));
		entity.setTypeNo(this.toEntity_typeNo(dto, entity, context));
		entity.setName(this.toEntity_name(dto, entity, context));
		entity.setFormatForBarcode(this.toEntity_formatForBarcode(dto, entity, context));

	}

	/**
	 * The type number is a primitive int, so this copy can never carry a null.
	 */
	protected int toDto_typeNo(SlipPaymentType in, MappingContext context) {
		return in.getTypeNo();
	}

	protected int toEntity_typeNo(SlipPaymentTypeDto in, SlipPaymentType parentEntity, MappingContext context) {
		return in.getTypeNo();
	}

	protected String toDto_name(SlipPaymentType in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(SlipPaymentTypeDto in, SlipPaymentType parentEntity, MappingContext context) {
		return in.getName();
	}

	protected String toDto_formatForBarcode(SlipPaymentType in, MappingContext context) {
		return in.getFormatForBarcode();
	}

	protected String toEntity_formatForBarcode(SlipPaymentTypeDto in, SlipPaymentType parentEntity,
			MappingContext context) {
		return in.getFormatForBarcode();
	}

	/**
	 * The trailer flag is a primitive boolean, so it always has a value to copy in either
	 * direction.
	 */
	protected boolean toDto_printPaymentTrailer(SlipPaymentType in, MappingContext context) {
		return in.getPrintPaymentTrailer();
	}

	protected boolean toEntity_printPaymentTrailer(SlipPaymentTypeDto in, SlipPaymentType parentEntity, MappingContext context) {
		return in.getPrintPaymentTrailer();
	}

	protected String toDto_remark(SlipPaymentType in, MappingContext context) {
		return in.getRemark();
	}

	protected String toEntity_remark(SlipPaymentTypeDto in, SlipPaymentType parentEntity, MappingContext context) {
		return in.getRemark();
	}

	@Override
	public String createDtoHash(Object in) {
		// Both hash methods pass their own class to HashUtil along with the object, so DTO keys
		// and entity keys are built from different classes.
		return HashUtil.createObjectWithIdHash(SlipPaymentTypeDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(SlipPaymentType.class, in);
	}
}
