package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_FlagTypeDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_FlagType;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * MAPPER (SERVICE) - Holder for mapper methods for 4-way-mapping:
 * 
 * <pre>
 * ENTITY               &lt;-&gt; DTO
 * ENTITY               &lt;-   DTO
 * createableENTITY     &lt;-   DTO
 * updateableENTITY     &lt;-   DTO
 * BASEENTITY           &lt;-   DTO
 * BASIC_ENTITY         &lt;-   DTO
 * createableENTITY     &lt;-   BASIC_DTO
 * updateableENTITY     &lt;-   BASIC_DTO
 * BASEENTITY           &lt;-   BASIC_DTO
 * BASIC_ENTITY         &lt;-   BASIC_DTO
 * own attributes       &lt;-   BASIC_DTO
 * </pre>
 * 
 */

public class BID_FlagTypeDtoMapper<DTO extends BID_FlagTypeDto, ENTITY extends BID_FlagType> implements IMapper<DTO, ENTITY> {

	/**
	 * Set only through bindMapperAccess. Until a service is bound, and again after unbind, both
	 * lookup helpers throw NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Returns a mapper instance used for mapping ENTITY to DTO and vice versa.
	 * The mapper is determined by looking up the dto in the IMapperAccess
	 * service.
	 *
	 * @param dtoClass
	 * @param entityClass
	 * @return mapper
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * Returns a mapper instance used for mapping DTO to ENTITY and vice versa.
	 * The mapper is determined by looking up the entity in the IMapperAccess
	 * service.
	 *
	 * @param dtoClass
	 * @param entityClass
	 * @return mapper
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	/**
	 * Binds a mapper access service. The service is later used to determine
	 * mappers for ENTITY <-> DTO conversions.
	 *
	 * @param mapperAccess
	 *            service
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Unbinds a mapper access service.
	 *
	 * @param mapperAccess
	 *            service
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		// The reference is cleared whatever service is passed in. Any nested mapping after this
		// point fails on the mapper lookup until a new service is bound.
		this.mapperAccess = null;
	}

	@Override
	public BID_FlagType createEntity() {
		return new BID_FlagType();
	}

	@Override
	public BID_FlagTypeDto createDto() {
		return new BID_FlagTypeDto();
	}

	@Override
	public void mapToDTO(BID_FlagTypeDto dto, BID_FlagType in, MappingContext context) {

		// The context is checked before the DTO is touched, so a missing context leaves the target
		// unchanged.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);

		// register mapped dto in context
		context.register(createDtoHash(in), dto);

		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setChangeType(toDto_changeType(in, context));
		dto.setFlagTypeCode(toDto_flagTypeCode(in, context));
		dto.setFlagTypeDescription(toDto_flagTypeDescription(in, context));
	}

	@Override
	public void mapToEntity(BID_FlagTypeDto in, BID_FlagType out, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is registered under its hash before any field or the head entry is mapped. A
		// nested lookup that computes the same hash then gets this instance back instead of
		// building a second one.
		in.initialize(out);

		// register mapped entity in context
		context.register(createEntityHash(in), out);
		context.registerMappingRoot(createEntityHash(in), in);

		out.setId(toEntity_id(in, out, context));
		out.setVersion(toEntity_version(in, out, context));
		out.setCreationDate(toEntity_creationDate(in, out, context));
		out.setCreationTime(toEntity_creationTime(in, out, context));
		out.setSeq(toEntity_seq(in, out, context));
		out.setCcid(toEntity_ccid(in, out, context));
		out.setProcessed(toEntity_processed(in, out, context));
		out.setChangeType(toEntity_changeType(in, out, context));
		// The head entry is written only when the DTO marks it resolved. Otherwise the entity
		// keeps whatever head it already holds, including null.
		if (in.is$$headEntryResolved()) {
			out.setHeadEntry(toEntity_headEntry(in, out, context));
		}
		out.setFlagTypeCode(toEntity_flagTypeCode(in, out, context));
		out.setFlagTypeDescription(toEntity_flagTypeDescription(in, out, context));
	}

	protected String toDto_id(BID_FlagType in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(BID_FlagTypeDto in, BID_FlagType parentEntity, MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(BID_FlagType in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(BID_FlagTypeDto in, BID_FlagType parentEntity, MappingContext context) {
		return in.getVersion();
	}

	protected Date toDto_creationDate(BID_FlagType in, MappingContext context) {
		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_FlagTypeDto in, BID_FlagType parentEntity, MappingContext context) {
		return in.getCreationDate();
	}

	protected int toDto_creationTime(BID_FlagType in, MappingContext context) {
		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_FlagTypeDto in, BID_FlagType parentEntity, MappingContext context) {
		return in.getCreationTime();
	}

	protected int toDto_seq(BID_FlagType in, MappingContext context) {
		return in.getSeq();
	}

	protected int toEntity_seq(BID_FlagTypeDto in, BID_FlagType parentEntity, MappingContext context) {
		return in.getSeq();
	}

	protected long toDto_ccid(BID_FlagType in, MappingContext context) {
		return in.getCcid();
	}

	protected long toEntity_ccid(BID_FlagTypeDto in, BID_FlagType parentEntity, MappingContext context) {
		return in.getCcid();
	}

	protected boolean toDto_processed(BID_FlagType in, MappingContext context) {
		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_FlagTypeDto in, BID_FlagType parentEntity, MappingContext context) {
		return in.getProcessed();
	}

	protected EChangeType toDto_changeType(BID_FlagType in, MappingContext context) {
		if (in.getChangeType() != null) {
			// The DTO and entity enums are separate types matched by constant name. A name missing
			// from the target enum makes valueOf throw IllegalArgumentException, and null maps to
			// null.
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}

	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_FlagTypeDto in,
			BID_FlagType parentEntity, MappingContext context) {
		if (in.getChangeType() != null) {
			// This is the same name-based conversion in the other direction, with the same
			// exception for an unknown name.
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	protected OSInterchangeHead toEntity_headEntry(BID_FlagTypeDto in, BID_FlagType parentEntity,
			MappingContext context) {
		if (in.getHeadEntry() != null) {
			// The mapper is chosen by the runtime class of the head DTO, so a DTO subclass is
			// mapped by whatever mapper is registered for that subclass.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper(
					(Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);

			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			// The lookup order matters. An instance already mapped in this context wins, then the
			// stored entity with the DTO's id, and only then a new one. This keeps repeated
			// references to one head from turning into duplicate entities.
			OSInterchangeHead entity = null;

			// first try to find the entity in the context
			entity = context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;
			}

			// find the entity in the database
			entity = context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			// Registering the database hit lets later references in the same context reuse this
			// instance without another query.
			if (entity != null) {
				// register found entity in context
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}

			// finally if no entity is found we need to create one
			entity = mapper.createEntity();
			// Unlike the database case, nothing is registered here. The new entity is handed
			// straight to the nested mapper's mapToEntity.
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}

	protected String toDto_flagTypeCode(BID_FlagType in, MappingContext context) {
		return in.getFlagTypeCode();
	}

	protected String toEntity_flagTypeCode(BID_FlagTypeDto in, BID_FlagType parentEntity, MappingContext context) {
		return in.getFlagTypeCode();
	}

	protected String toDto_flagTypeDescription(BID_FlagType in, MappingContext context) {
		return in.getFlagTypeDescription();
	}

	protected String toEntity_flagTypeDescription(BID_FlagTypeDto in, BID_FlagType parentEntity,
			MappingContext context) {
		return in.getFlagTypeDescription();
	}

	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_FlagTypeDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// The class is fixed to the entity type whatever object is passed. mapToEntity passes the
		// DTO here, so the key is built from the DTO side.
		return HashUtil.createObjectWithIdHash(BID_FlagType.class, in);
	}
}
