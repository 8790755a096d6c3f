/*
 * Copies a product-flag product attribute between its entity and its DTO, in both directions. Each
 * mapped object is registered in a MappingContext under a hash key, so that later lookups in the
 * same context find that instance. mapToDTO and mapToEntity each require a context, call
 * dto.initialize, register, and then fill the target through one protected per-field hook per
 * property, which subclasses can override. The hooks pass values through unchanged, except for the
 * change type, which is converted between two separate enums by constant name. The head entry and
 * product references are mapped only toward the entity, through mappers looked up in the bound
 * IMapperAccess, so bindMapperAccess must run before such a mapping.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductAttributeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProductAttribute;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_ProductFlagProductAttributeDtoMapper<DTO extends BID_ProductFlagProductAttributeDto, ENTITY extends BID_ProductFlagProductAttribute>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess; both lookup helpers dereference
	 * it without a check, so they throw NullPointerException while nothing is bound.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Delegates to the bound IMapperAccess; the reference hooks in this class use only the
	 * entity-direction lookup below.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass,
			Class<E> entityClass) {
		return this.mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass,
			Class<E> entityClass) {
		return this.mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is ignored: the field is cleared whatever access object is passed.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public ENTITY createEntity() {
		// Always builds the base entity type and casts it unchecked to ENTITY.
		return (ENTITY) new BID_ProductFlagProductAttribute();
	}

	@Override
	public DTO createDto() {
		return (DTO) new BID_ProductFlagProductAttributeDto();
	}

	@Override
	public void mapToDTO(DTO dto, ENTITY entity, MappingContext context) {
		// A null context is rejected at once because registration below needs one.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered before any field is copied, so a lookup by this key during the
		// rest of the mapping finds this same DTO. Note that the key is built by createDtoHash
		// from the entity, not from the DTO.
		context.register(createDtoHash(entity), dto);

		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setChangeType(toDto_changeType(entity, context));
		
		// The DTO direction copies scalar fields only; it never sets the head entry or product
		// references.
		dto.setCpc(toDto_cpc(entity, context));
		dto.setCustomerGLN(toDto_customerGLN(entity, context));
		dto.setCode(toDto_code(entity, context));
		dto.setName(toDto_name(entity, context));
		dto.setDataType(toDto_dataType(entity, context));
		dto.setValue_field(toDto_value_field(entity, context));

	}

	@Override
	public void mapToEntity(DTO dto, ENTITY entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is stored under a key computed from the DTO, and the DTO is recorded as
		// mapping root under that same key, before the reference hooks run.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setChangeType(toEntity_changeType(dto, entity, context));
		
		// Only resolved references are written, so an unresolved head entry leaves the entity's
		// current value in place instead of overwriting it with null.
		if (dto.is$$headEntryResolved()) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}
		entity.setCpc(toEntity_cpc(dto, entity, context));
		entity.setCustomerGLN(toEntity_customerGLN(dto, entity, context));
		entity.setCode(toEntity_code(dto, entity, context));
		entity.setName(toEntity_name(dto, entity, context));
		entity.setDataType(toEntity_dataType(dto, entity, context));
		entity.setValue_field(toEntity_value_field(dto, entity, context));
		// Same rule as the head entry: an unresolved product reference is left untouched on the
		// entity.
		if (dto.is$$productResolved()) {
			entity.setProduct(toEntity_product(dto, entity, context));
		}

	}

	protected String toDto_id(ENTITY in, MappingContext context) {

		return in.getId();
	}

	protected String toEntity_id(DTO in, ENTITY parentEntity,
			MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(ENTITY in, MappingContext context) {

		return in.getVersion();
	}

	protected int toEntity_version(DTO in, ENTITY parentEntity,
			MappingContext context) {
		return in.getVersion();
	}

	protected Date toDto_creationDate(ENTITY in, MappingContext context) {

		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(DTO in, ENTITY parentEntity,
			MappingContext context) {
		return in.getCreationDate();
	}

	protected int toDto_creationTime(ENTITY in, MappingContext context) {

		return in.getCreationTime();
	}

	protected int toEntity_creationTime(DTO in, ENTITY parentEntity,
			MappingContext context) {
		return in.getCreationTime();
	}

	protected int toDto_seq(ENTITY in, MappingContext context) {

		return in.getSeq();
	}

	protected int toEntity_seq(DTO in, ENTITY parentEntity,
			MappingContext context) {
		return in.getSeq();
	}

	protected long toDto_ccid(ENTITY in, MappingContext context) {

		return in.getCcid();
	}

	protected long toEntity_ccid(DTO in, ENTITY parentEntity,
			MappingContext context) {
		return in.getCcid();
	}

	protected boolean toDto_processed(ENTITY in, MappingContext context) {

		return in.getProcessed();
	}

	protected boolean toEntity_processed(DTO in, ENTITY parentEntity,
			MappingContext context) {
		return in.getProcessed();
	}

	protected EChangeType toDto_changeType(ENTITY in, MappingContext context) {
		// Matches by constant name. A constant named X in the entity enum becomes the DTO constant
		// X, and valueOf throws IllegalArgumentException if the DTO enum has no constant of that
		// name. Null maps to null.
		if (in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}

	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(
			DTO in, ENTITY parentEntity, MappingContext context) {
		// Mirror of toDto_changeType: the DTO constant's name selects the entity enum constant,
		// with the same exception if the name is missing there.
		if (in.getChangeType() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in
					.getChangeType().name());
		}
		return null;
	}

	/**
	 * Resolves the referenced head in three steps: first the context cache keyed by the
	 * sub-mapper's entity hash, then an entity-manager lookup by the DTO's id, and only then a new
	 * entity filled from the DTO.
	 */
	protected OSInterchangeHead toEntity_headEntry(DTO in, ENTITY parentEntity,
			MappingContext context) {
		if (in.getHeadEntry() != null) {
			final IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper(
					(Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			entity = context.get(mapper.createEntityHash(in.getHeadEntry()));
			// A cache hit returns the already-mapped instance without copying the DTO again.
			if (entity != null) {
				return entity;
			}
			entity = (OSInterchangeHead) context.findEntityByEntityManager(
					OSInterchangeHead.class, in.getHeadEntry().getId());
			// A persisted entity is registered for later lookups and returned as loaded; the DTO's
			// field values are not copied onto it.
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()),
						entity);
				return entity;
			} else {
				entity = (OSInterchangeHead) mapper.createEntity();
			}

			// Only a newly created entity gets the DTO's values. The same context is handed on, so
			// nested references share one cache.
			mapper.mapToEntity(in.getHeadEntry(), entity, context);

			return entity;
		}
		return null;

	}

	protected String toDto_cpc(ENTITY in, MappingContext context) {

		return in.getCpc();
	}

	protected String toEntity_cpc(DTO in, ENTITY parentEntity,
			MappingContext context) {
		return in.getCpc();
	}

	protected String toDto_customerGLN(ENTITY in, MappingContext context) {

		return in.getCustomerGLN();
	}

	protected String toEntity_customerGLN(DTO in, ENTITY parentEntity,
			MappingContext context) {
		return in.getCustomerGLN();
	}

	protected String toDto_code(ENTITY in, MappingContext context) {

		return in.getCode();
	}

	protected String toEntity_code(DTO in, ENTITY parentEntity,
			MappingContext context) {
		return in.getCode();
	}

	protected String toDto_name(ENTITY in, MappingContext context) {

		return in.getName();
	}

	protected String toEntity_name(DTO in, ENTITY parentEntity,
			MappingContext context) {
		return in.getName();
	}

	protected String toDto_dataType(ENTITY in, MappingContext context) {

		return in.getDataType();
	}

	protected String toEntity_dataType(DTO in, ENTITY parentEntity,
			MappingContext context) {
		return in.getDataType();
	}

	protected String toDto_value_field(ENTITY in, MappingContext context) {

		return in.getValue_field();
	}

	protected String toEntity_value_field(DTO in, ENTITY parentEntity,
			MappingContext context) {
		return in.getValue_field();
	}

	/**
	 * Same resolution order as toEntity_headEntry: the context cache, then an entity-manager
	 * lookup by id, then a new entity mapped by the product mapper. A null product yields null.
	 */
	protected BID_ProductFlagProduct toEntity_product(DTO in,
			ENTITY parentEntity, MappingContext context) {
		if (in.getProduct() != null) {
			final IMapper<BID_ProductFlagProductDto, BID_ProductFlagProduct> mapper = getToEntityMapper(
					(Class<BID_ProductFlagProductDto>) in.getProduct().getClass(), BID_ProductFlagProduct.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_ProductFlagProduct entity = null;
			entity = context.get(mapper.createEntityHash(in.getProduct()));
			if (entity != null) {
				return entity;
			}
			entity = (BID_ProductFlagProduct) context
					.findEntityByEntityManager(BID_ProductFlagProduct.class, in
							.getProduct().getId());
			// An existing product is registered and returned without copying the DTO's fields onto
			// it.
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getProduct()),
						entity);
				return entity;
			} else {
				entity = (BID_ProductFlagProduct) mapper.createEntity();
			}

			mapper.mapToEntity(in.getProduct(), entity, context);

			return entity;
		}
		return null;

	}

	/**
	 * Passes the DTO class to HashUtil along with the given object. mapToDTO calls it with the
	 * entity being mapped.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(
				BID_ProductFlagProductAttributeDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// Passes the entity class to HashUtil along with the given object. mapToEntity calls it
		// with the DTO, and the reference hooks compare against keys made the same way by the
		// sub-mappers.
		return HashUtil.createObjectWithIdHash(
				BID_ProductFlagProductAttribute.class, in);
	}

}
