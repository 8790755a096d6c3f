/*
 * Copies the fields of a blacklist entry between its entity and its DTO, in both directions,
 * within a shared MappingContext. Both directions register the target object in the context first
 * and then copy each field through a protected hook. Most hooks return the value unchanged; the
 * change type is instead converted by constant name between two separate enum types. Only
 * mapToEntity handles the head-entry reference, only when the DTO flags it as resolved, and it
 * uses a mapper obtained from the bound IMapperAccess.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_EbayBlacklistEntryDto;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Methods take the concrete blacklist-entry types; DTO and ENTITY serve only to satisfy the
 * IMapper signature.
 */
public class BID_EbayBlacklistEntryDtoMapper<DTO extends BID_EbayBlacklistEntryDto, ENTITY extends BID_EbayBlacklistEntry> implements IMapper<DTO, ENTITY> {
	
	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess; getToEntityMapper throws
	 * NullPointerException if toEntity_headEntry reaches it while this field is null.
	 */
	private IMapperAccess mapperAccess;
	
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	/**
	 * Must run before any mapToEntity call whose DTO carries a resolved, non-null head entry.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	/**
	 * Drops the current access unconditionally, ignoring which instance is passed.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}


	@Override
	public BID_EbayBlacklistEntry createEntity() {
		return new BID_EbayBlacklistEntry();
	}
	
	@Override
	public BID_EbayBlacklistEntryDto createDto() {
		return new BID_EbayBlacklistEntryDto();
	}


	@Override
	public void mapToDTO(BID_EbayBlacklistEntryDto dto, BID_EbayBlacklistEntry entity, MappingContext context) {
		// The check comes first because both register calls below would otherwise fail on a null
		// context.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The dto is stored under a key built from the entity, before any field is copied, so the
		// context holds it for the whole copy.
		context.register(createDtoHash(entity), dto);	
			
		// Ignoriere serialVersionUID
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setChangeType(toDto_changeType(entity, context));
		dto.setCpc(toDto_cpc(entity, context));
		dto.setMarke(toDto_marke(entity, context));
		dto.setProduktname(toDto_produktname(entity, context));
		dto.setVertriebslinienschluessel(toDto_vertriebslinienschluessel(entity, context));
		dto.setVertriebslinienbezeichner(toDto_vertriebslinienbezeichner(entity, context));
	}
	
	@Override
	public void mapToEntity(BID_EbayBlacklistEntryDto dto, BID_EbayBlacklistEntry entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The entity and, on the next line, the dto as mapping root share one key derived from the
		// dto.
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
		// The head entry is written between change type and cpc. When the flag is false the
		// entity's current head entry is left untouched; when it is true, a null head entry in the
		// DTO clears it.
		if(dto.is$$headEntryResolved()) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}
		entity.setCpc(toEntity_cpc(dto, entity, context));
		entity.setMarke(toEntity_marke(dto, entity, context));
		entity.setProduktname(toEntity_produktname(dto, entity, context));
		entity.setVertriebslinienschluessel(toEntity_vertriebslinienschluessel(dto, entity, context));
		entity.setVertriebslinienbezeichner(toEntity_vertriebslinienbezeichner(dto, entity, context));
	}
	
	
	/**
	 * This hook and the other scalar hooks return their source field as is; overriding one in a
	 * subclass changes a single field's conversion only.
	 */
	protected String toDto_id(BID_EbayBlacklistEntry in, MappingContext context) {
		String out;

		out = in.getId();

		return out;
	}
	
	protected String toEntity_id(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		String out;


		out = in.getId();

		return out;
	}
	
	protected int toDto_version(BID_EbayBlacklistEntry in, MappingContext context) {
		int out;

		out = in.getVersion();

		return out;
	}
	
	protected int toEntity_version(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		int out;


		out = in.getVersion();

		return out;
	}
	
	protected java.util.Date toDto_creationDate(BID_EbayBlacklistEntry in, MappingContext context) {
		java.util.Date out;

		out = in.getCreationDate();

		return out;
	}
	
	protected java.util.Date toEntity_creationDate(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		java.util.Date out;


		out = in.getCreationDate();

		return out;
	}
	
	protected int toDto_creationTime(BID_EbayBlacklistEntry in, MappingContext context) {
		int out;

		out = in.getCreationTime();

		return out;
	}
	
	protected int toEntity_creationTime(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		int out;


		out = in.getCreationTime();

		return out;
	}
	
	protected int toDto_seq(BID_EbayBlacklistEntry in, MappingContext context) {
		int out;

		out = in.getSeq();

		return out;
	}
	
	protected int toEntity_seq(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		int out;


		out = in.getSeq();

		return out;
	}
	
	protected long toDto_ccid(BID_EbayBlacklistEntry in, MappingContext context) {
		long out;

		out = in.getCcid();

		return out;
	}
	
	protected long toEntity_ccid(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		long out;


		out = in.getCcid();

		return out;
	}
	
	protected boolean toDto_processed(BID_EbayBlacklistEntry in, MappingContext context) {
		boolean out;

		out = in.getProcessed();

		return out;
	}
	
	protected boolean toEntity_processed(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		boolean out;


		out = in.getProcessed();

		return out;
	}
	
	protected net.pelnono.app.bdi.ex.model.dtos.EChangeType toDto_changeType(BID_EbayBlacklistEntry in, MappingContext context) {
		net.pelnono.app.bdi.ex.model.dtos.EChangeType out;

		// The conversion goes by constant name rather than by ordinal. An entity constant maps to
		// the DTO constant with the same name, and valueOf throws IllegalArgumentException if the
		// DTO enum lacks that name. A null change type stays null.
		if(in.getChangeType() != null) {
			out = net.pelnono.app.bdi.ex.model.dtos.EChangeType.valueOf(in.getChangeType().name());
		} else {
			out = null;
		}

		return out;
	}
	
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		net.pelnono.app.bdi.ex.model.entities.EChangeType out;


		// This is the reverse of toDto_changeType: a DTO constant is looked up by name in the
		// entity enum, and null passes through as null.
		if(in.getChangeType() != null) {
			out = net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		} else {
			out = null;
		}

		return out;
	}
	
	/**
	 * Returns null for a missing head entry. Otherwise it returns the entity cached in the
	 * context, or the one the entity manager finds by the DTO's id, or a new entity mapped from
	 * the DTO.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead toEntity_headEntry(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		if(in.getHeadEntry() != null) {
			// The mapper is looked up by the head-entry DTO's runtime class, so subclasses reach
			// their own mapper.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			// This throws when IMapperAccess has no mapper for that DTO class, rather than leaving
			// the reference unmapped.
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			
			// The cache is keyed by the head-entry mapper's createEntityHash, so an entity that
			// mapper registered earlier in this context is reused.
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if(entity != null) {
				return entity;
			}		
			
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());

			if(entity != null) {
				// Registering the entity manager's result means later references to the same head
				// entry in this context are answered from the cache.
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}
			
			// Reached only when neither the cache nor the entity manager has the head entry; the
			// new entity is filled by the head-entry mapper.
			entity = (OSInterchangeHead) mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected String toDto_cpc(BID_EbayBlacklistEntry in, MappingContext context) {
		String out;

		out = in.getCpc();

		return out;
	}
	
	protected String toEntity_cpc(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		String out;


		out = in.getCpc();

		return out;
	}
	
	protected String toDto_marke(BID_EbayBlacklistEntry in, MappingContext context) {
		String out;

		out = in.getMarke();

		return out;
	}
	
	protected String toEntity_marke(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		String out;


		out = in.getMarke();

		return out;
	}
	
	protected String toDto_produktname(BID_EbayBlacklistEntry in, MappingContext context) {
		String out;

		out = in.getProduktname();

		return out;
	}
	
	protected String toEntity_produktname(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		String out;


		out = in.getProduktname();

		return out;
	}
	
	protected String toDto_vertriebslinienschluessel(BID_EbayBlacklistEntry in, MappingContext context) {
		String out;

		out = in.getVertriebslinienschluessel();

		return out;
	}
	
	protected String toEntity_vertriebslinienschluessel(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		String out;


		out = in.getVertriebslinienschluessel();

		return out;
	}
	
	protected String toDto_vertriebslinienbezeichner(BID_EbayBlacklistEntry in, MappingContext context) {
		String out;

		out = in.getVertriebslinienbezeichner();

		return out;
	}
	
	protected String toEntity_vertriebslinienbezeichner(BID_EbayBlacklistEntryDto in, BID_EbayBlacklistEntry parentEntity, MappingContext context) {
		String out;


		out = in.getVertriebslinienbezeichner();

		return out;
	}
	
	/**
	 * mapToDTO passes the entity here, so the key combines the DTO class with the entity instance.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_EbayBlacklistEntryDto.class, in);
	}
	
	/**
	 * mapToEntity passes the dto here, so the key combines the entity class with the DTO instance.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_EbayBlacklistEntry.class, in);
	}
}
