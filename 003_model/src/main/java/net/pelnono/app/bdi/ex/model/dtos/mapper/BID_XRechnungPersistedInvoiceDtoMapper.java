/*
 * Copies a persisted-invoice record between its DTO and entity forms. It follows the same steps as
 * the payment-means mapper: check the context, initialize the dto, register the target under a
 * class-qualified hash, then copy each scalar field. Besides the common bookkeeping fields it
 * carries an invoice number and a raw byte content. On the way to the entity it also links the
 * parent XRechnung when the DTO marks that link resolved, looking up the XRechnung mapper through
 * the bound IMapperAccess.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Generic bounds let this mapper serve subclasses of the invoice DTO and entity.
 */
@SuppressWarnings("all")
public class BID_XRechnungPersistedInvoiceDtoMapper<DTO extends BID_XRechnungPersistedInvoiceDto, ENTITY extends BID_XRechnungPersistedInvoice> implements IMapper<DTO, ENTITY> {

	/**
	 * Must be bound before mapping an XRechnung link, since getToEntityMapper dereferences it
	 * without a check.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	/**
	 * Keeps only the latest access object passed in.
	 */
	protected void bindMapperAccess(final IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Clears the field whatever argument is passed.
	 */
	protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	/**
	 * Used when a new invoice entity has to be built from a dto that is neither cached nor
	 * persisted.
	 */
	@Override
	public BID_XRechnungPersistedInvoice createEntity() {
		return new net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice();
	}

	@Override
	public BID_XRechnungPersistedInvoiceDto createDto() {
		return new net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto();
	}

	/**
	 * Fills the given dto from the entity; the XRechnung link is not copied in this direction.
	 */
	@Override
	public void mapToDTO(final BID_XRechnungPersistedInvoiceDto dto, final BID_XRechnungPersistedInvoice entity,
			final MappingContext context) {
		// Fails before touching the dto when no context is given.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered under the entity's hash with the DTO class, so repeated mapping of the same
		// record in one context can reuse this dto.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setInvoiceNumber(toDto_invoiceNumber(entity, context));
		dto.setContent(toDto_content(entity, context));
	}

	/**
	 * Overwrites the given entity with the dto's values, including id and version.
	 */
	@Override
	public void mapToEntity(final BID_XRechnungPersistedInvoiceDto dto, final BID_XRechnungPersistedInvoice entity,
			final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered before the XRechnung link is resolved, so a nested mapping that
		// returns to this record finds it in the context.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setInvoiceNumber(toEntity_invoiceNumber(dto, entity, context));
		entity.setContent(toEntity_content(dto, entity, context));
		// An unresolved link leaves the entity's existing XRechnung as it is; a resolved null
		// clears it.
		if (dto.is$$xRechnungResolved()) {
			entity.setXRechnung(toEntity_xRechnung(dto, entity, context));
		}
	}

	/**
	 * Each pair of helpers copies one property unchanged; the context and parentEntity arguments
	 * are not read.
	 */
	protected String toDto_id(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice in,
			final MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice parentEntity,
			final MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice in,
			final MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice parentEntity,
			final MappingContext context) {
		return in.getVersion();
	}

	protected Date toDto_creationDate(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice in,
			final MappingContext context) {
		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice parentEntity,
			final MappingContext context) {
		return in.getCreationDate();
	}

	protected int toDto_creationTime(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice in,
			final MappingContext context) {
		return in.getCreationTime();
	}

	protected int toEntity_creationTime(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice parentEntity,
			final MappingContext context) {
		return in.getCreationTime();
	}

	protected int toDto_seq(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice in,
			final MappingContext context) {
		return in.getSeq();
	}

	protected int toEntity_seq(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice parentEntity,
			final MappingContext context) {
		return in.getSeq();
	}

	protected long toDto_ccid(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice in,
			final MappingContext context) {
		return in.getCcid();
	}

	protected long toEntity_ccid(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice parentEntity,
			final MappingContext context) {
		return in.getCcid();
	}

	protected boolean toDto_processed(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice in,
			final MappingContext context) {
		return in.getProcessed();
	}

	protected boolean toEntity_processed(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice parentEntity,
			final MappingContext context) {
		return in.getProcessed();
	}

	protected String toDto_invoiceNumber(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice in,
			final MappingContext context) {
		return in.getInvoiceNumber();
	}

	protected String toEntity_invoiceNumber(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice parentEntity,
			final MappingContext context) {
		return in.getInvoiceNumber();
	}

	/**
	 * Passes through whatever array the getter returns, without copying it here, so dto and entity
	 * may share one byte array.
	 */
	protected byte[] toDto_content(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice in,
			final MappingContext context) {
		return in.getContent();
	}

	protected byte[] toEntity_content(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice parentEntity,
			final MappingContext context) {
		return in.getContent();
	}

	/**
	 * Looks for the XRechnung first in the context, then through the entity manager by the dto's
	 * id, and otherwise maps a new entity with the nested mapper.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.BID_XRechnung toEntity_xRechnung(
			final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice parentEntity,
			final MappingContext context) {
		if (in.getXRechnung() != null) {
			// The nested mapper is chosen by the dto's runtime class, so a DTO subclass uses its
			// own registered mapper.
			IMapper<BID_XRechnungDto, BID_XRechnung> mapper = (IMapper<BID_XRechnungDto, BID_XRechnung>) getToEntityMapper(in.getXRechnung().getClass(),
					net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.class);
			// No registered mapper is treated as a setup error, not as an absent link.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// reuse an entity already mapped in this context or persisted, else map a new one
			BID_XRechnung entity = null;
			entity = context.get(mapper.createEntityHash(in.getXRechnung()));
			if (entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.class,
					in.getXRechnung().getId());
			if (entity != null) {
				// Caching the loaded entity makes later references in this context resolve without
				// the database.
				context.register(mapper.createEntityHash(in.getXRechnung()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			// The new entity is filled within the same context, so its own registrations are
			// visible to the rest of this mapping run.
			mapper.mapToEntity(in.getXRechnung(), entity, context);
			return entity;
		}

		return null;
	}

	/**
	 * Keyed by the DTO class and in, distinct from entity keys for the same record.
	 */
	public String createDtoHash(final Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungPersistedInvoiceDto.class, in);
	}

	/**
	 * Keyed by the entity class; mapToEntity calls it with the dto.
	 */
	@Override
	public String createEntityHash(final Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungPersistedInvoice.class, in);
	}
}
