/*
 * Converts report error items between the persistent entity and its transfer object in both
 * directions. Twelve scalar fields are copied one by one through small protected per-field
 * methods, which subclasses can override. Both directions first register the target object in the
 * shared MappingContext under a hash key and then fill it. Only the entity direction also sets the
 * head reference. It gets the head mapper from the bound IMapperAccess and reuses an entity
 * already in the context or in the entity manager before building a new one. bindMapperAccess must
 * run before any head reference is mapped.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_ReportErrorHeadDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ReportErrorItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead;
import net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_ReportErrorItemDtoMapper<DTO extends BID_ReportErrorItemDto, ENTITY extends BID_ReportErrorItem>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Null until bindMapperAccess runs, and null again after unbindMapperAccess. A lookup through
	 * the getters below while it is null ends in a NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * Returns whatever mapper the bound access holds for this pair. toEntity_headEntry turns a
	 * null result into an IllegalStateException.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is not checked; the field is cleared whichever access is passed.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public BID_ReportErrorItem createEntity() {
		return new BID_ReportErrorItem();
	}

	@Override
	public BID_ReportErrorItemDto createDto() {
		return new BID_ReportErrorItemDto();
	}

	/**
	 * Fills an existing DTO from the entity. Only the scalar fields are copied, so this method
	 * never sets the DTO's head reference. A null context is rejected before the DTO is touched.
	 */
	@Override
	public void mapToDTO(BID_ReportErrorItemDto dto, BID_ReportErrorItem entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// Registering before the fields are copied means any lookup under this key later in the
		// same mapping run already finds this DTO.
		context.register(createDtoHash(entity), dto);

		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setMessageCcid(toDto_messageCcid(entity, context));
		dto.setItemId(toDto_itemId(entity, context));
		dto.setErrorSeverity(toDto_errorSeverity(entity, context));
		dto.setErrorElement(toDto_errorElement(entity, context));
		dto.setErrorText(toDto_errorText(entity, context));
	}

	/**
	 * Fills an existing entity from the DTO in three steps: register, copy the scalar fields, then
	 * the head reference. A null context throws before anything changes.
	 */
	@Override
	public void mapToEntity(BID_ReportErrorItemDto dto, BID_ReportErrorItem entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The key is built from the DTO, which matches how toEntity_headEntry asks a mapper for
		// the key of a referenced DTO. A nested mapping that reaches this DTO again therefore gets
		// this entity back instead of a second copy.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setMessageCcid(toEntity_messageCcid(dto, entity, context));
		entity.setItemId(toEntity_itemId(dto, entity, context));
		entity.setErrorSeverity(toEntity_errorSeverity(dto, entity, context));
		entity.setErrorElement(toEntity_errorElement(dto, entity, context));
		entity.setErrorText(toEntity_errorText(dto, entity, context));
		// The head is written only when the DTO reports it as resolved. Otherwise the entity keeps
		// its current head and no mapper lookup happens, so an unbound mapperAccess is not
		// reached.
		if ((dto.is$$headEntryResolved())) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}
	}

	/**
	 * Each toDto_/toEntity_ pair below returns the source value unchanged. The parentEntity and
	 * context arguments go unused here but let an override see them.
	 */
	protected String toDto_id(BID_ReportErrorItem in, MappingContext context) {

		return in.getId();
	}

	protected String toEntity_id(BID_ReportErrorItemDto in, BID_ReportErrorItem parentEntity,
			MappingContext context) {

		return in.getId();
	}

	protected int toDto_version(BID_ReportErrorItem in, MappingContext context) {

		return in.getVersion();
	}

	protected int toEntity_version(BID_ReportErrorItemDto in, BID_ReportErrorItem parentEntity,
			MappingContext context) {

		return in.getVersion();
	}

	protected Date toDto_creationDate(BID_ReportErrorItem in, MappingContext context) {

		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_ReportErrorItemDto in, BID_ReportErrorItem parentEntity,
			MappingContext context) {

		return in.getCreationDate();
	}

	protected int toDto_creationTime(BID_ReportErrorItem in, MappingContext context) {

		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_ReportErrorItemDto in, BID_ReportErrorItem parentEntity,
			MappingContext context) {

		return in.getCreationTime();
	}

	protected int toDto_seq(BID_ReportErrorItem in, MappingContext context) {

		return in.getSeq();
	}

	protected int toEntity_seq(BID_ReportErrorItemDto in, BID_ReportErrorItem parentEntity, MappingContext context) {

		return in.getSeq();
	}

	protected long toDto_ccid(BID_ReportErrorItem in, MappingContext context) {

		return in.getCcid();
	}

	protected long toEntity_ccid(BID_ReportErrorItemDto in, BID_ReportErrorItem parentEntity, MappingContext context) {

		return in.getCcid();
	}

	protected boolean toDto_processed(BID_ReportErrorItem in, MappingContext context) {

		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_ReportErrorItemDto in, BID_ReportErrorItem parentEntity,
			MappingContext context) {

		return in.getProcessed();
	}

	protected long toDto_messageCcid(BID_ReportErrorItem in, MappingContext context) {

		return in.getMessageCcid();
	}

	protected long toEntity_messageCcid(BID_ReportErrorItemDto in, BID_ReportErrorItem parentEntity,
			MappingContext context) {

		return in.getMessageCcid();
	}

	protected String toDto_itemId(BID_ReportErrorItem in, MappingContext context) {

		return in.getItemId();
	}

	protected String toEntity_itemId(BID_ReportErrorItemDto in, BID_ReportErrorItem parentEntity,
			MappingContext context) {

		return in.getItemId();
	}

	protected String toDto_errorSeverity(BID_ReportErrorItem in, MappingContext context) {

		return in.getErrorSeverity();
	}

	protected String toEntity_errorSeverity(BID_ReportErrorItemDto in, BID_ReportErrorItem parentEntity,
			MappingContext context) {

		return in.getErrorSeverity();
	}

	protected String toDto_errorElement(BID_ReportErrorItem in, MappingContext context) {

		return in.getErrorElement();
	}

	protected String toEntity_errorElement(BID_ReportErrorItemDto in, BID_ReportErrorItem parentEntity,
			MappingContext context) {

		return in.getErrorElement();
	}

	protected String toDto_errorText(BID_ReportErrorItem in, MappingContext context) {

		return in.getErrorText();
	}

	protected String toEntity_errorText(BID_ReportErrorItemDto in, BID_ReportErrorItem parentEntity,
			MappingContext context) {

		return in.getErrorText();
	}

	/**
	 * Returns the first hit of three lookups: an entity registered in the context under the head
	 * DTO's key, then one loaded by the entity manager with the head DTO's id, then a new entity
	 * filled by the head mapper. A null head in the DTO yields null, which mapToEntity then writes
	 * to the entity.
	 */
	protected BID_ReportErrorHead toEntity_headEntry(BID_ReportErrorItemDto in, BID_ReportErrorItem parentEntity,
			MappingContext context) {
		if (in.getHeadEntry() != null) {
			// The mapper is chosen by the runtime class of the head DTO, so a DTO subclass gets
			// the mapper registered for that subclass.
			IMapper<BID_ReportErrorHeadDto, BID_ReportErrorHead> mapper = getToEntityMapper(
					(Class<BID_ReportErrorHeadDto>) in.getHeadEntry().getClass(), BID_ReportErrorHead.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			BID_ReportErrorHead entity = null;
			entity = (BID_ReportErrorHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;
			}

			// An entity found here is registered so that later lookups in this run hit the
			// context, but the head DTO's field values are not copied onto it.
			entity = (BID_ReportErrorHead) context.findEntityByEntityManager(BID_ReportErrorHead.class,
					in.getHeadEntry().getId());

			if (entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}

			// Only a head unknown to both the context and the entity manager gets a fresh entity,
			// filled from the head DTO by the head mapper.
			entity = (BID_ReportErrorHead) mapper.createEntity();

			mapper.mapToEntity(in.getHeadEntry(), entity, context);

			return entity;

		}
		return null;
	}

	/**
	 * Builds the context key from the DTO class and the given object; mapToDTO passes the entity
	 * here.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ReportErrorItemDto.class, in);
	}

	/**
	 * Builds the key from the entity class and the given object. mapToEntity passes the DTO, so
	 * its registrations agree with keys other mappers compute from a DTO.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ReportErrorItem.class, in);
	}

}
