/*
 * Copies a referenced-document record between its persistence entity and its DTO, in both
 * directions, within one shared MappingContext. Both mapToDTO and mapToEntity register the target
 * object in the context under an id-based hash before copying anything. They then pass each field
 * through a protected toDto_ or toEntity_ method. Only the entity direction also sets the link to
 * the owning exportable item, and only when the DTO marks that link as resolved. That step gets
 * the item's mapper through the IMapperAccess, so bindMapperAccess must have run before such a
 * mapping.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemReferencedDocumentDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemReferencedDocument;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_XRechnungExportableItemReferencedDocumentDtoMapper<DTO extends BID_XRechnungExportableItemReferencedDocumentDto, ENTITY extends BID_XRechnungExportableItemReferencedDocument>
		implements IMapper<DTO, ENTITY> {
	
	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess. While it is null, both lookup
	 * helpers below throw a NullPointerException, so any mapping that reaches
	 * toEntity_exportableItem needs it bound.
	 */
	private IMapperAccess mapperAccess;
	
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass,Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass,Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	/**
	 * The argument is ignored; the field is cleared whichever instance is passed.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	// create a new entity
	@Override
	public BID_XRechnungExportableItemReferencedDocument createEntity() {
		return new BID_XRechnungExportableItemReferencedDocument();
	}

	// create a new DTO
	@Override
	public BID_XRechnungExportableItemReferencedDocumentDto createDto() {
		return new BID_XRechnungExportableItemReferencedDocumentDto();
	}

	// map the entity to the dto
	@Override
	public void mapToDTO(final BID_XRechnungExportableItemReferencedDocumentDto dto,
			final BID_XRechnungExportableItemReferencedDocument entity, final MappingContext context) {

		// The target is registered in the context and nested references are looked up there, so a
		// null context is rejected before any field is copied.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		
		// Registering before the fields are copied lets a nested mapping that reaches this object
		// again in the same context find this instance by its hash, instead of building a second
		// one.
		context.register(createDtoHash(entity), dto);

		// BEAN mappings
		dto.setId(toDto_id(entity, context));
		// Every converter here returns the source value unchanged. A subclass can override one of
		// them to change a single field. This direction copies only plain values and never sets
		// the DTO's exportable-item link.
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setIssuerAssignedId(toDto_issuerAssignedId(entity, context));
		dto.setTypeCode(toDto_typeCode(entity, context));
		dto.setReferenceTypeCode(toDto_referenceTypeCode(entity, context));

		
	}

	// map the dto to the entity
	@Override
	public void mapToEntity(final BID_XRechnungExportableItemReferencedDocumentDto dto,
		final BID_XRechnungExportableItemReferencedDocument entity, final MappingContext context) {

		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		
		// The entity is stored under a key built from the DTO, and the DTO is recorded as the
		// mapping root under that same key. Both happen before the fields and the reference are
		// mapped, so a cyclic path back to this DTO finds the entity already registered.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);


		// BEAN mappings
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setIssuerAssignedId(toEntity_issuerAssignedId(dto, entity, context));
		entity.setTypeCode(toEntity_typeCode(dto, entity, context));
		entity.setReferenceTypeCode(toEntity_referenceTypeCode(dto, entity, context));

		// reference mappings
		if (dto.is$$exportableItemResolved()) {
			entity.setExportableItem(toEntity_exportableItem(dto, entity, context));
		}

	}

	protected String toDto_id(final BID_XRechnungExportableItemReferencedDocument in,
			final MappingContext context) {

		return in.getId();
	}




	/**
	 * The parentEntity and context parameters go unused by these pass-through converters. They are
	 * in the signature so an override can consult the target entity or the mapping state.
	 */
	protected String toEntity_id(final BID_XRechnungExportableItemReferencedDocumentDto in,
		final BID_XRechnungExportableItemReferencedDocument parentEntity, final MappingContext context) {

		return in.getId();
	}


	protected int toDto_version(final BID_XRechnungExportableItemReferencedDocument in,
			final MappingContext context) {

		return in.getVersion();
	}




	protected int toEntity_version(final BID_XRechnungExportableItemReferencedDocumentDto in,
		final BID_XRechnungExportableItemReferencedDocument parentEntity, final MappingContext context) {

		return in.getVersion();
	}


	protected Date toDto_creationDate(final BID_XRechnungExportableItemReferencedDocument in,
			final MappingContext context) {

		return in.getCreationDate();
	}




	protected Date toEntity_creationDate(final BID_XRechnungExportableItemReferencedDocumentDto in,
		final BID_XRechnungExportableItemReferencedDocument parentEntity, final MappingContext context) {

		return in.getCreationDate();
	}


	protected int toDto_creationTime(final BID_XRechnungExportableItemReferencedDocument in,
			final MappingContext context) {

		return in.getCreationTime();
	}




	protected int toEntity_creationTime(final BID_XRechnungExportableItemReferencedDocumentDto in,
		final BID_XRechnungExportableItemReferencedDocument parentEntity, final MappingContext context) {

		return in.getCreationTime();
	}


	protected int toDto_seq(final BID_XRechnungExportableItemReferencedDocument in,
			final MappingContext context) {

		return in.getSeq();
	}




	protected int toEntity_seq(final BID_XRechnungExportableItemReferencedDocumentDto in,
		final BID_XRechnungExportableItemReferencedDocument parentEntity, final MappingContext context) {

		return in.getSeq();
	}


	protected long toDto_ccid(final BID_XRechnungExportableItemReferencedDocument in,
			final MappingContext context) {

		return in.getCcid();
	}




	protected long toEntity_ccid(final BID_XRechnungExportableItemReferencedDocumentDto in,
		final BID_XRechnungExportableItemReferencedDocument parentEntity, final MappingContext context) {

		return in.getCcid();
	}


	protected boolean toDto_processed(final BID_XRechnungExportableItemReferencedDocument in,
			final MappingContext context) {

		return in.getProcessed();
	}




	protected boolean toEntity_processed(final BID_XRechnungExportableItemReferencedDocumentDto in,
		final BID_XRechnungExportableItemReferencedDocument parentEntity, final MappingContext context) {

		return in.getProcessed();
	}


	protected String toDto_issuerAssignedId(final BID_XRechnungExportableItemReferencedDocument in,
			final MappingContext context) {

		return in.getIssuerAssignedId();
	}




	protected String toEntity_issuerAssignedId(final BID_XRechnungExportableItemReferencedDocumentDto in,
		final BID_XRechnungExportableItemReferencedDocument parentEntity, final MappingContext context) {

		return in.getIssuerAssignedId();
	}


	protected String toDto_typeCode(final BID_XRechnungExportableItemReferencedDocument in,
			final MappingContext context) {

		return in.getTypeCode();
	}




	protected String toEntity_typeCode(final BID_XRechnungExportableItemReferencedDocumentDto in,
		final BID_XRechnungExportableItemReferencedDocument parentEntity, final MappingContext context) {

		return in.getTypeCode();
	}


	protected String toDto_referenceTypeCode(final BID_XRechnungExportableItemReferencedDocument in,
			final MappingContext context) {

		return in.getReferenceTypeCode();
	}




	protected String toEntity_referenceTypeCode(final BID_XRechnungExportableItemReferencedDocumentDto in,
		final BID_XRechnungExportableItemReferencedDocument parentEntity, final MappingContext context) {

		return in.getReferenceTypeCode();
	}


	/**
	 * Resolves the referenced item in three steps and stops at the first hit: an instance already
	 * mapped in this context, then a stored entity found by the item DTO's id, then a new entity
	 * filled from the DTO. For example, two referenced documents pointing to the same item DTO
	 * within one context get the same entity object, because the second call hits the context
	 * cache.
	 */
	protected BID_XRechnungExportableItem toEntity_exportableItem(final BID_XRechnungExportableItemReferencedDocumentDto in,
	 final BID_XRechnungExportableItemReferencedDocument parentEntity, final MappingContext context) {

		if (in.getExportableItem() != null) {
		
				// The mapper is chosen by the runtime class of the referenced DTO, so a DTO
				// subclass gets the mapper registered for that subclass. No registered mapper
				// stops the whole mapping with an exception.
				IMapper<BID_XRechnungExportableItemDto, BID_XRechnungExportableItem> mapper = getToEntityMapper((Class<BID_XRechnungExportableItemDto>) in.getExportableItem().getClass(), BID_XRechnungExportableItem.class);
				if (mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
				}
				BID_XRechnungExportableItem entity = null;
				// if it was mapped before, use the mapped instance (could be managed or not)
				entity = (BID_XRechnungExportableItem) context.get(mapper.createEntityHash(in.getExportableItem()));
				if(entity != null) {
					return entity;
				}
				
				// look the entity up by its id through the entity manager
				entity = (BID_XRechnungExportableItem) context.findEntityByEntityManager(BID_XRechnungExportableItem.class, in.getExportableItem().getId());
				if(entity != null) {
					// Caching the found entity lets later references to the same item in this
					// context skip the entity-manager lookup.
					context.register(mapper.createEntityHash(in.getExportableItem()), entity);
					return entity;
				}
				
				// otherwise create a new entity and map the referenced dto into it
				entity = mapper.createEntity();
				mapper.mapToEntity(in.getExportableItem(), entity, context);
				return entity;
			}
		return null;
	}

	/**
	 * <pre>
	 * This will create a dto hash based on the Identifier of that object.
	 * </pre>
	 */
	public String createDtoHash(Object in) {
		// mapToDTO passes the entity here, so a DTO is registered under the DTO class combined
		// with the entity's identifier.
		return HashUtil.createObjectWithIdHash(BID_XRechnungExportableItemReferencedDocumentDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// mapToEntity passes the DTO here, so the key comes from the DTO's identifier. Lookups
		// that hash the same DTO therefore meet the entity registered for it.
		return HashUtil.createObjectWithIdHash(BID_XRechnungExportableItemReferencedDocument.class, in);
	}

}
