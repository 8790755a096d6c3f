/*
 * Copies a supplier record between the BID_Supplier entity and BID_SupplierDto in both directions,
 * using one toDto_ or toEntity_ helper per field. Each mapping call uses a MappingContext that
 * caches mapped objects by hash. mapToEntity copies the scalar fields, converts the change type
 * enum by name and resolves the head entry. It looks for the head in the context, then through the
 * entity manager, and only then maps a new one. mapToDTO copies the same scalars but never assigns
 * a head entry. Mapping a head needs bindMapperAccess to have run first, because the head's mapper
 * is fetched through that access object.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_Supplier;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds let this mapper be declared for subclasses of the DTO and entity, while the
 * mapping methods themselves take the base types.
 */
public class BID_SupplierDtoMapper<DTO extends BID_SupplierDto, ENTITY extends BID_Supplier> implements IMapper<DTO, ENTITY> {
	/**
	 * Lookup for mappers of related types. It stays null until bindMapperAccess runs and is set
	 * back to null by unbindMapperAccess.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Delegates to the bound access object, so a call made while nothing is bound dereferences a
	 * null field.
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
	 * Clears the field whatever argument is passed, so unbinding with a different instance still
	 * drops the current one.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_Supplier createEntity() {
		return new BID_Supplier();
	}

	public BID_SupplierDto createDto() {
		return new BID_SupplierDto();
	}

	public void mapToDTO(BID_SupplierDto dto, BID_Supplier entity, MappingContext context) {

		// A null context is rejected at once because every step below registers objects in it or
		// looks them up.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// The DTO is registered under a hash of the source entity before any field is filled, so a
		// lookup by that hash in the same context returns this instance.
		context.register(createDtoHash(entity), dto);

		dto.setId(toDto_id(entity, context));

		dto.setVersion(toDto_version(entity, context));

		dto.setCreationDate(toDto_creationDate(entity, context));

		dto.setCreationTime(toDto_creationTime(entity, context));

		dto.setSeq(toDto_seq(entity, context));

		dto.setCcid(toDto_ccid(entity, context));

		dto.setProcessed(toDto_processed(entity, context));

		dto.setChangeType(toDto_changeType(entity, context));

		dto.setSupplierId(toDto_supplierId(entity, context));

		dto.setSupplierGLN(toDto_supplierGLN(entity, context));

		dto.setName1(toDto_name1(entity, context));

		dto.setName2(toDto_name2(entity, context));

		dto.setStreet(toDto_street(entity, context));

		dto.setPoBox(toDto_poBox(entity, context));

		dto.setCountryCode(toDto_countryCode(entity, context));

		dto.setPostalCode(toDto_postalCode(entity, context));

		dto.setPostalCodePoBox(toDto_postalCodePoBox(entity, context));

		dto.setCity(toDto_city(entity, context));

		// This is the last field; this direction never assigns the head entry, unlike mapToEntity.
		dto.setOrderableFlag(toDto_orderableFlag(entity, context));
	}

	public void mapToEntity(BID_SupplierDto dto, BID_Supplier entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// The entity is registered under createEntityHash of the DTO before its fields are copied,
		// so a lookup in this context for the same DTO returns this entity instead of building a
		// second one.
		context.register(createEntityHash(dto), entity);

		// The DTO is recorded as the mapping root under the same key that was just used for the
		// entity.
		context.registerMappingRoot(createEntityHash(dto), dto);

		entity.setId(toEntity_id(dto, entity, context));

		entity.setVersion(toEntity_version(dto, entity, context));

		entity.setCreationDate(toEntity_creationDate(dto, entity, context));

		entity.setCreationTime(toEntity_creationTime(dto, entity, context));

		entity.setSeq(toEntity_seq(dto, entity, context));

		entity.setCcid(toEntity_ccid(dto, entity, context));

		entity.setProcessed(toEntity_processed(dto, entity, context));

		entity.setChangeType(toEntity_changeType(dto, entity, context));

		// The head is only written when the DTO reports it resolved, so otherwise the entity keeps
		// its current head. A resolved but null head clears it, because toEntity_headEntry then
		// returns null.
		if (dto.is$$headEntryResolved()) {
		entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}

		entity.setSupplierId(toEntity_supplierId(dto, entity, context));

		entity.setSupplierGLN(toEntity_supplierGLN(dto, entity, context));

		entity.setName1(toEntity_name1(dto, entity, context));

		entity.setName2(toEntity_name2(dto, entity, context));

		entity.setStreet(toEntity_street(dto, entity, context));

		entity.setPoBox(toEntity_poBox(dto, entity, context));

		entity.setCountryCode(toEntity_countryCode(dto, entity, context));

		entity.setPostalCode(toEntity_postalCode(dto, entity, context));

		entity.setPostalCodePoBox(toEntity_postalCodePoBox(dto, entity, context));

		entity.setCity(toEntity_city(dto, entity, context));

		entity.setOrderableFlag(toEntity_orderableFlag(dto, entity, context));
	}

	/**
	 * Like the other plain helpers, this returns the getter's value unchanged. Because it is
	 * protected, a subclass can override one field's conversion without touching mapToDTO or
	 * mapToEntity.
	 */
	protected String toDto_id(BID_Supplier in, MappingContext context) {
		String result = in.getId();
		return result;
	}

	/**
	 * The plain copies ignore parentEntity; an override can use it to see the entity being filled.
	 */
	protected String toEntity_id(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		String result = in.getId();
		return result;
	}

	protected int toDto_version(BID_Supplier in, MappingContext context) {
		int result = in.getVersion();
		return result;
	}

	protected int toEntity_version(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		int result = in.getVersion();
		return result;
	}

	protected java.util.Date toDto_creationDate(BID_Supplier in, MappingContext context) {
		java.util.Date result = in.getCreationDate();
		return result;
	}

	protected java.util.Date toEntity_creationDate(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		java.util.Date result = in.getCreationDate();
		return result;
	}

	protected int toDto_creationTime(BID_Supplier in, MappingContext context) {
		int result = in.getCreationTime();
		return result;
	}

	protected int toEntity_creationTime(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		int result = in.getCreationTime();
		return result;
	}

	protected int toDto_seq(BID_Supplier in, MappingContext context) {
		int result = in.getSeq();
		return result;
	}

	protected int toEntity_seq(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		int result = in.getSeq();
		return result;
	}

	protected long toDto_ccid(BID_Supplier in, MappingContext context) {
		long result = in.getCcid();
		return result;
	}

	protected long toEntity_ccid(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		long result = in.getCcid();
		return result;
	}

	protected boolean toDto_processed(BID_Supplier in, MappingContext context) {
		boolean result = in.getProcessed();
		return result;
	}

	protected boolean toEntity_processed(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		boolean result = in.getProcessed();
		return result;
	}

	/**
	 * Converts the entity-side enum to the DTO-side EChangeType by constant name: an entity
	 * constant named X becomes the DTO constant named X. valueOf throws IllegalArgumentException
	 * if the DTO enum has no such name, and a null change type maps to null.
	 */
	protected EChangeType toDto_changeType(BID_Supplier in, MappingContext context) {
		if(in.getChangeType() != null) {
			EChangeType result = EChangeType.valueOf(in.getChangeType().name());
			return result;
		}
		return null;
	}

	/**
	 * Mirror of toDto_changeType, with the entity enum written out in full because the imported
	 * EChangeType is the DTO one.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		if(in.getChangeType() != null) {
			net.pelnono.app.bdi.ex.model.entities.EChangeType result = net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
			return result;
		}
		return null;
	}

	/**
	 * Resolves the head in three steps so that one head DTO yields one entity object per context.
	 * First it checks the context cache under the head mapper's entity hash. Next it asks the
	 * entity manager by the head's id and registers a hit so later lookups stop at the first step.
	 * Only then does it build a new entity; a null head returns null.
	 */
	@SuppressWarnings("unchecked")
	protected OSInterchangeHead toEntity_headEntry(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		if (in.getHeadEntry() != null) {
			// The mapper is chosen by the head DTO's runtime class; the unchecked cast on that
			// class is what the method's suppression covers.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;
			}
	
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}
	
			// No cached or stored head was found, so a new entity is created and filled by the
			// head's own mapper in the same context.
			entity = (OSInterchangeHead) mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}

	protected long toDto_supplierId(BID_Supplier in, MappingContext context) {
		long result = in.getSupplierId();
		return result;
	}

	protected long toEntity_supplierId(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		long result = in.getSupplierId();
		return result;
	}

	protected long toDto_supplierGLN(BID_Supplier in, MappingContext context) {
		long result = in.getSupplierGLN();
		return result;
	}

	protected long toEntity_supplierGLN(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		long result = in.getSupplierGLN();
		return result;
	}

	protected String toDto_name1(BID_Supplier in, MappingContext context) {
		String result = in.getName1();
		return result;
	}

	protected String toEntity_name1(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		String result = in.getName1();
		return result;
	}

	protected String toDto_name2(BID_Supplier in, MappingContext context) {
		String result = in.getName2();
		return result;
	}

	protected String toEntity_name2(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		String result = in.getName2();
		return result;
	}

	protected String toDto_street(BID_Supplier in, MappingContext context) {
		String result = in.getStreet();
		return result;
	}

	protected String toEntity_street(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		String result = in.getStreet();
		return result;
	}

	protected String toDto_poBox(BID_Supplier in, MappingContext context) {
		String result = in.getPoBox();
		return result;
	}

	protected String toEntity_poBox(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		String result = in.getPoBox();
		return result;
	}

	protected String toDto_countryCode(BID_Supplier in, MappingContext context) {
		String result = in.getCountryCode();
		return result;
	}

	protected String toEntity_countryCode(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		String result = in.getCountryCode();
		return result;
	}

	protected String toDto_postalCode(BID_Supplier in, MappingContext context) {
		String result = in.getPostalCode();
		return result;
	}

	protected String toEntity_postalCode(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		String result = in.getPostalCode();
		return result;
	}

	protected String toDto_postalCodePoBox(BID_Supplier in, MappingContext context) {
		String result = in.getPostalCodePoBox();
		return result;
	}

	protected String toEntity_postalCodePoBox(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		String result = in.getPostalCodePoBox();
		return result;
	}

	protected String toDto_city(BID_Supplier in, MappingContext context) {
		String result = in.getCity();
		return result;
	}

	protected String toEntity_city(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		String result = in.getCity();
		return result;
	}

	protected String toDto_orderableFlag(BID_Supplier in, MappingContext context) {
		String result = in.getOrderableFlag();
		return result;
	}

	protected String toEntity_orderableFlag(BID_SupplierDto in, BID_Supplier parentEntity, MappingContext context) {
		String result = in.getOrderableFlag();
		return result;
	}

	/**
	 * The key is built from BID_SupplierDto.class and the passed object; mapToDTO passes the
	 * entity here.
	 */
	public String createDtoHash(Object in) {
		String hash = HashUtil.createObjectWithIdHash(BID_SupplierDto.class, in);
		return hash;
	}

	/**
	 * The key is built from BID_Supplier.class and the passed object; mapToEntity passes the DTO
	 * here, as the head lookup does for its own type.
	 */
	public String createEntityHash(Object in) {
		String hash = HashUtil.createObjectWithIdHash(BID_Supplier.class, in);
		return hash;
	}
}
