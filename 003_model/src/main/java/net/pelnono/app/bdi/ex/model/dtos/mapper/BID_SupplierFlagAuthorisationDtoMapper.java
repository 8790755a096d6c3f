/*
 * Copies a supplier flag authorisation record between the BID_SupplierFlagAuthorisation entity and
 * its DTO in both directions. Besides the common bookkeeping fields, the record carries customer
 * and supplier ids, a customer GLN held as a String, and two flag code strings. Per-field
 * protected helpers do the copying, and a shared MappingContext caches mapped objects by hash.
 * mapToEntity also converts the change type by name and resolves the head entry through the
 * context, the entity manager or a fresh nested mapping. mapToDTO leaves the head out, and head
 * mapping needs a bound IMapperAccess.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters only narrow what callers may declare; the mapping methods work on the base
 * DTO and entity types.
 */
public class BID_SupplierFlagAuthorisationDtoMapper<DTO extends BID_SupplierFlagAuthorisationDto, ENTITY extends BID_SupplierFlagAuthorisation> implements IMapper<DTO, ENTITY> {
	/**
	 * Set by bindMapperAccess and reset to null by unbindMapperAccess; any head lookup before a
	 * bind hits a null field.
	 */
	private IMapperAccess mapperAccess;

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
	 * Drops the current access object regardless of which instance is passed in.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_SupplierFlagAuthorisation createEntity() {
		return new BID_SupplierFlagAuthorisation();
	}

	public BID_SupplierFlagAuthorisationDto createDto() {
		return new BID_SupplierFlagAuthorisationDto();
	}

	public void mapToDTO(BID_SupplierFlagAuthorisationDto dto, BID_SupplierFlagAuthorisation entity, MappingContext context) {

		// Every later step reads or writes the context, so a missing context fails here before
		// anything is copied.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// The DTO is registered under a hash of the entity it comes from, before its fields are
		// set.
		context.register(createDtoHash(entity), dto);

		dto.setId(toDto_id(entity, context));

		dto.setVersion(toDto_version(entity, context));

		dto.setCreationDate(toDto_creationDate(entity, context));

		dto.setCreationTime(toDto_creationTime(entity, context));

		dto.setSeq(toDto_seq(entity, context));

		dto.setCcid(toDto_ccid(entity, context));

		dto.setProcessed(toDto_processed(entity, context));

		dto.setChangeType(toDto_changeType(entity, context));

		dto.setCustomerId(toDto_customerId(entity, context));

		dto.setCustomerGLN(toDto_customerGLN(entity, context));

		dto.setSupplierId(toDto_supplierId(entity, context));

		dto.setSupplierFlagCode(toDto_supplierFlagCode(entity, context));

		// The last field copied; the head entry has no step in this direction.
		dto.setFlagTypeCode(toDto_flagTypeCode(entity, context));
	}

	public void mapToEntity(BID_SupplierFlagAuthorisationDto dto, BID_SupplierFlagAuthorisation entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// Registering the entity first, keyed by the DTO, lets any lookup in this context for the
		// same DTO find this entity even while it is only partly filled.
		context.register(createEntityHash(dto), entity);

		// Marks the DTO as the root of this mapping under the same key.
		context.registerMappingRoot(createEntityHash(dto), dto);

		entity.setId(toEntity_id(dto, entity, context));

		entity.setVersion(toEntity_version(dto, entity, context));

		entity.setCreationDate(toEntity_creationDate(dto, entity, context));

		entity.setCreationTime(toEntity_creationTime(dto, entity, context));

		entity.setSeq(toEntity_seq(dto, entity, context));

		entity.setCcid(toEntity_ccid(dto, entity, context));

		entity.setProcessed(toEntity_processed(dto, entity, context));

		entity.setChangeType(toEntity_changeType(dto, entity, context));

		// An unresolved head leaves the entity's current head as it is; a resolved null head
		// clears it.
		if (dto.is$$headEntryResolved()) {
		entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}

		entity.setCustomerId(toEntity_customerId(dto, entity, context));

		entity.setCustomerGLN(toEntity_customerGLN(dto, entity, context));

		entity.setSupplierId(toEntity_supplierId(dto, entity, context));

		entity.setSupplierFlagCode(toEntity_supplierFlagCode(dto, entity, context));

		entity.setFlagTypeCode(toEntity_flagTypeCode(dto, entity, context));
	}

	/**
	 * Returns the getter's value as is; overriding one such helper changes a single field's
	 * mapping.
	 */
	protected String toDto_id(BID_SupplierFlagAuthorisation in, MappingContext context) {
		String result = in.getId();
		return result;
	}

	protected String toEntity_id(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		String result = in.getId();
		return result;
	}

	protected int toDto_version(BID_SupplierFlagAuthorisation in, MappingContext context) {
		int result = in.getVersion();
		return result;
	}

	protected int toEntity_version(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		int result = in.getVersion();
		return result;
	}

	protected java.util.Date toDto_creationDate(BID_SupplierFlagAuthorisation in, MappingContext context) {
		java.util.Date result = in.getCreationDate();
		return result;
	}

	protected java.util.Date toEntity_creationDate(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		java.util.Date result = in.getCreationDate();
		return result;
	}

	protected int toDto_creationTime(BID_SupplierFlagAuthorisation in, MappingContext context) {
		int result = in.getCreationTime();
		return result;
	}

	protected int toEntity_creationTime(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		int result = in.getCreationTime();
		return result;
	}

	protected int toDto_seq(BID_SupplierFlagAuthorisation in, MappingContext context) {
		int result = in.getSeq();
		return result;
	}

	protected int toEntity_seq(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		int result = in.getSeq();
		return result;
	}

	protected long toDto_ccid(BID_SupplierFlagAuthorisation in, MappingContext context) {
		long result = in.getCcid();
		return result;
	}

	protected long toEntity_ccid(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		long result = in.getCcid();
		return result;
	}

	protected boolean toDto_processed(BID_SupplierFlagAuthorisation in, MappingContext context) {
		boolean result = in.getProcessed();
		return result;
	}

	protected boolean toEntity_processed(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		boolean result = in.getProcessed();
		return result;
	}

	/**
	 * Maps by constant name into the DTO enum, so both enums need matching names or valueOf throws
	 * IllegalArgumentException; null stays null.
	 */
	protected EChangeType toDto_changeType(BID_SupplierFlagAuthorisation in, MappingContext context) {
		if(in.getChangeType() != null) {
			EChangeType result = EChangeType.valueOf(in.getChangeType().name());
			return result;
		}
		return null;
	}

	/**
	 * The entity-side enum is named in full here because the imported EChangeType is the DTO type.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		if(in.getChangeType() != null) {
			net.pelnono.app.bdi.ex.model.entities.EChangeType result = net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
			return result;
		}
		return null;
	}

	/**
	 * Looks up the head first in the context, then in the entity manager by id, and creates a new
	 * one last. Each hit is returned at once, and a null head yields null.
	 */
	@SuppressWarnings("unchecked")
	protected OSInterchangeHead toEntity_headEntry(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		if (in.getHeadEntry() != null) {
			// The head DTO's runtime class picks the mapper, so a subclass of OSInterchangeHeadDto
			// gets whichever mapper is registered for it.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			// Without a mapper the head cannot be resolved, so this throws IllegalStateException
			// instead of leaving the head unset.
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			// Finds a head already mapped in this context, such as one shared by several records
			// mapped together.
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;
			}
	
			// A stored head is registered under the mapper's hash, so the next record in this
			// context that points to it stops at the cache lookup.
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}
	
			// Nothing was found in the context or the store, so the head mapper builds and fills a
			// new entity in this context.
			entity = (OSInterchangeHead) mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}

	protected long toDto_customerId(BID_SupplierFlagAuthorisation in, MappingContext context) {
		long result = in.getCustomerId();
		return result;
	}

	protected long toEntity_customerId(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		long result = in.getCustomerId();
		return result;
	}

	/**
	 * Unlike the long customerId, the GLN is carried as a String on both sides.
	 */
	protected String toDto_customerGLN(BID_SupplierFlagAuthorisation in, MappingContext context) {
		String result = in.getCustomerGLN();
		return result;
	}

	protected String toEntity_customerGLN(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		String result = in.getCustomerGLN();
		return result;
	}

	protected long toDto_supplierId(BID_SupplierFlagAuthorisation in, MappingContext context) {
		long result = in.getSupplierId();
		return result;
	}

	protected long toEntity_supplierId(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		long result = in.getSupplierId();
		return result;
	}

	protected String toDto_supplierFlagCode(BID_SupplierFlagAuthorisation in, MappingContext context) {
		String result = in.getSupplierFlagCode();
		return result;
	}

	protected String toEntity_supplierFlagCode(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		String result = in.getSupplierFlagCode();
		return result;
	}

	protected String toDto_flagTypeCode(BID_SupplierFlagAuthorisation in, MappingContext context) {
		String result = in.getFlagTypeCode();
		return result;
	}

	protected String toEntity_flagTypeCode(BID_SupplierFlagAuthorisationDto in, BID_SupplierFlagAuthorisation parentEntity, MappingContext context) {
		String result = in.getFlagTypeCode();
		return result;
	}

	/**
	 * The key is built from the DTO class and the passed object; mapToDTO passes the entity.
	 */
	public String createDtoHash(Object in) {
		String hash = HashUtil.createObjectWithIdHash(BID_SupplierFlagAuthorisationDto.class, in);
		return hash;
	}

	/**
	 * The key is built from the entity class and the passed object; mapToEntity passes the DTO.
	 */
	public String createEntityHash(Object in) {
		String hash = HashUtil.createObjectWithIdHash(BID_SupplierFlagAuthorisation.class, in);
		return hash;
	}
}
