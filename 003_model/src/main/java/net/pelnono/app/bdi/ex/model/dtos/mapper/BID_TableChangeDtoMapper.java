/*
 * Copies a table change record between its persistence entity and its DTO, in both directions, one
 * field at a time. Each direction checks for a MappingContext, registers the target under a hash,
 * and sets the fields from per-field protected helpers that a subclass can override. The change
 * type is translated between two separate EChangeType enums by constant name. The head entry is
 * resolved only toward the entity, through a mapper taken from the bound IMapperAccess, so binding
 * must happen before that path runs.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_TableChangeDto;
import net.pelnono.app.bdi.ex.model.entities.BID_TableChange;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_TableChangeDtoMapper<DTO extends BID_TableChangeDto, ENTITY extends BID_TableChange>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Written only by bindMapperAccess and unbindMapperAccess. While it is null, both getters fail
	 * with a NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	@SuppressWarnings("unchecked")
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	@SuppressWarnings("unchecked")
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		// The argument is ignored; the field is cleared regardless of which instance is passed.
		this.mapperAccess = null;
	}

	public BID_TableChangeDtoMapper() {
	}

	@Override
	public BID_TableChange createEntity() {
		return new BID_TableChange();
	}

	@Override
	public BID_TableChangeDto createDto() {
		return new BID_TableChangeDto();
	}

	/**
	 * maps the given entity to the given DTO
	 *
	 */
	@Override
	public void mapToDTO(final BID_TableChangeDto dto, final BID_TableChange in, final MappingContext context) {

		// Rejects a missing context before the DTO is touched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// The DTO is initialised with the entity and registered under the DTO-class hash of that
		// entity before any field is set, so a lookup in the same context can already see it.
		dto.initialize(in);
		context.register(createDtoHash(in), dto);

		dto.setId(toDto_id(in, context));

		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setChangeType(toDto_changeType(in, context));
		// The table name is the last field copied; this direction does not map the head entry at
		// all.
		dto.setTableName_field(toDto_tableName_field(in, context));
	}

	/**
	 * maps the given DTO to the given entity
	 *
	 */
	@Override
	public void mapToEntity(final BID_TableChangeDto dto, final BID_TableChange in, final MappingContext context) {

		// As in mapToDTO, a null context fails before the entity is changed.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		// register mappings
		context.register(createEntityHash(dto), in);
		// One key, built from the entity class and the DTO, registers both the entity and the DTO
		// as the mapping root.
		context.registerMappingRoot(createEntityHash(dto), dto);

		in.setId(toEntity_id(dto, in, context));

		in.setVersion(toEntity_version(dto, in, context));
		in.setCreationDate(toEntity_creationDate(dto, in, context));
		in.setCreationTime(toEntity_creationTime(dto, in, context));
		in.setSeq(toEntity_seq(dto, in, context));
		in.setCcid(toEntity_ccid(dto, in, context));
		in.setProcessed(toEntity_processed(dto, in, context));
		in.setChangeType(toEntity_changeType(dto, in, context));
		// The head entry is set only if the DTO reports it as resolved. Otherwise the entity's
		// current head entry stays, and no nested mapper is needed.
		if (dto.is$$headEntryResolved()) {
			in.setHeadEntry(toEntity_headEntry(dto, in, context));
		}

		in.setTableName_field(toEntity_tableName_field(dto, in, context));
	}

	protected String toDto_id(BID_TableChange in, MappingContext context) {

		String result = in.getId();
		return result;
	}

	protected String toEntity_id(BID_TableChangeDto in, final BID_TableChange entity,
			final MappingContext context) {
		String result = in.getId();
		return result;
	}
	protected int toDto_version(BID_TableChange in, MappingContext context) {

		int result = in.getVersion();
		return result;
	}

	protected int toEntity_version(BID_TableChangeDto in, final BID_TableChange entity,
			final MappingContext context) {
		int result = in.getVersion();
		return result;
	}
	protected Date toDto_creationDate(BID_TableChange in, MappingContext context) {

		Date result = in.getCreationDate();
		return result;
	}

	protected Date toEntity_creationDate(BID_TableChangeDto in, final BID_TableChange entity,
			final MappingContext context) {
		Date result = in.getCreationDate();
		return result;
	}
	protected int toDto_creationTime(BID_TableChange in, MappingContext context) {

		int result = in.getCreationTime();
		return result;
	}

	protected int toEntity_creationTime(BID_TableChangeDto in, final BID_TableChange entity,
			final MappingContext context) {
		int result = in.getCreationTime();
		return result;
	}
	protected int toDto_seq(BID_TableChange in, MappingContext context) {

		int result = in.getSeq();
		return result;
	}

	protected int toEntity_seq(BID_TableChangeDto in, final BID_TableChange entity,
			final MappingContext context) {
		int result = in.getSeq();
		return result;
	}
	protected long toDto_ccid(BID_TableChange in, MappingContext context) {

		long result = in.getCcid();
		return result;
	}

	protected long toEntity_ccid(BID_TableChangeDto in, final BID_TableChange entity,
			final MappingContext context) {
		long result = in.getCcid();
		return result;
	}
	protected boolean toDto_processed(BID_TableChange in, MappingContext context) {

		boolean result = in.getProcessed();
		return result;
	}

	protected boolean toEntity_processed(BID_TableChangeDto in, final BID_TableChange entity,
			final MappingContext context) {
		boolean result = in.getProcessed();
		return result;
	}
	/**
	 * Translates by name, for example a constant X in the entity enum becomes X in the DTO enum.
	 * Null stays null, and a name absent from the target enum makes valueOf throw
	 * IllegalArgumentException.
	 */
	protected net.pelnono.app.bdi.ex.model.dtos.EChangeType toDto_changeType(BID_TableChange in, MappingContext context) {

		net.pelnono.app.bdi.ex.model.dtos.EChangeType result = null;
		if (in.getChangeType() != null) {
			result = net.pelnono.app.bdi.ex.model.dtos.EChangeType.valueOf(in.getChangeType().name());
		}
		return result;
	}

	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_TableChangeDto in,
			final BID_TableChange entity, final MappingContext context) {
		net.pelnono.app.bdi.ex.model.entities.EChangeType result = null;
		if (in.getChangeType() != null) {
			result = net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return result;
	}

	/**
	 * Returns null when the DTO has no head entry. Otherwise it picks the nested mapper by the
	 * head entry DTO's runtime class.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead toEntity_headEntry(
			BID_TableChangeDto in, final BID_TableChange entity, final MappingContext context) {

		if (in.getHeadEntry() != null) {
			IMapper<net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto, net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead> mapper = getToEntityMapper(
					(Class<net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto>) ((Object) in.getHeadEntry()).getClass(), net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead result = null;

			// check cycle
			result = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) context
					.get(mapper.createEntityHash(in.getHeadEntry()));
			if (result != null) {
				return result;
			}

			// Falls back to the persisted entity with the same id and registers it so later
			// lookups hit the context first.
			result = context.findEntityByEntityManager(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class,
					in.getHeadEntry().getId());
			if (result != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), result);
				return result;
			}

			// Only when neither source has the entity is a fresh one created and filled by the
			// nested mapper, sharing this context.
			result = mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), result, context);
			return result;
		} else {
			return null;
		}
	}

	protected String toDto_tableName_field(BID_TableChange in, MappingContext context) {

		// The table name string is returned unchanged in both directions.
		String result = in.getTableName_field();
		return result;
	}

	protected String toEntity_tableName_field(BID_TableChangeDto in, final BID_TableChange entity,
			final MappingContext context) {
		String result = in.getTableName_field();
		return result;
	}

	public String createDtoHash(Object in) {
		// The DTO-side key combines the DTO class with the given object, which is the entity when
		// called from mapToDTO.
		return HashUtil.createObjectWithIdHash(BID_TableChangeDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// The entity-side key combines the entity class with the given object, which is the DTO
		// when called from mapToEntity.
		return HashUtil.createObjectWithIdHash(BID_TableChange.class, in);
	}

}
