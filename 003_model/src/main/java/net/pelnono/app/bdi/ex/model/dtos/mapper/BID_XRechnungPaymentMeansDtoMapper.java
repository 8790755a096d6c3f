/*
 * Copies a payment-means record field by field between its DTO and its entity form, in both
 * directions, through a MappingContext that mapToDTO and mapToEntity refuse to run without. Each
 * of those two methods checks the context and lets the DTO initialize against the entity. It then
 * registers the target object in the context under a class-qualified hash and sets each scalar
 * field through a matching toDto_ or toEntity_ helper. Only the entity direction handles the link
 * to the parent XRechnung, and only when the DTO marks it resolved. That step asks the bound
 * IMapperAccess for the XRechnung mapper, so bindMapperAccess must have run before it.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Generic bounds let the same mapper be registered for subclasses of the DTO and entity, but the
 * map methods themselves take the base types.
 */
@SuppressWarnings("all")
public class BID_XRechnungPaymentMeansDtoMapper<DTO extends BID_XRechnungPaymentMeansDto, ENTITY extends BID_XRechnungPaymentMeans> implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess; both lookup helpers dereference
	 * it directly, so calling them while unbound throws a NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Pure delegation to the bound IMapperAccess; nothing in this class calls it, since mapToDTO
	 * copies no references.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * Pure delegation to the bound IMapperAccess; toEntity_xRechnung uses it to find the mapper
	 * for the nested XRechnung DTO.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	/**
	 * Replaces any previously bound access object; the mapper keeps only one at a time.
	 */
	protected void bindMapperAccess(final IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is ignored: the field is cleared whatever instance is passed in.
	 */
	protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	/**
	 * Returns a fresh, empty entity; toEntity_xRechnung in other mappers relies on this plus
	 * mapToEntity to build an entity that is in neither the context nor the database.
	 */
	@Override
	public BID_XRechnungPaymentMeans createEntity() {
		return new net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans();
	}

	@Override
	public BID_XRechnungPaymentMeansDto createDto() {
		return new net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto();
	}

	/**
	 * Entity-to-DTO direction: fills the given dto in place and returns nothing, so the caller
	 * must supply the instance to fill.
	 */
	@Override
	public void mapToDTO(final BID_XRechnungPaymentMeansDto dto, final BID_XRechnungPaymentMeans entity,
			final MappingContext context) {
		// Checked before any work so that a missing context fails early, before the dto is
		// touched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Runs before any setter so the dto is prepared against its source entity before its
		// fields are overwritten below.
		dto.initialize(entity);
		// The key is built from the entity with the DTO class, so a later lookup for the same
		// record as a DTO finds this instance instead of mapping it twice.
		context.register(createDtoHash(entity), dto);
		// Each helper below is a straight getter-to-setter copy; the order of these calls carries
		// no dependency between fields.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setPaymentMeansCode(toDto_paymentMeansCode(entity, context));
		dto.setPaymentMeansCodeName(toDto_paymentMeansCodeName(entity, context));
		dto.setPayeeFinancialAccountId(toDto_payeeFinancialAccountId(entity, context));
		dto.setPaymentID(toDto_paymentID(entity, context));
		dto.setAccountName(toDto_accountName(entity, context));
		dto.setPFinancialInstitutionBranch(toDto_pFinancialInstitutionBranch(entity, context));
		dto.setCaPrimaryAccountNumberId(toDto_caPrimaryAccountNumberId(entity, context));
		dto.setCaNetworkId(toDto_caNetworkId(entity, context));
		dto.setCaHolderName(toDto_caHolderName(entity, context));
		dto.setPaymentMandateId(toDto_paymentMandateId(entity, context));
		// The XRechnung reference is not copied in this direction; only the scalar fields reach
		// the dto.
		dto.setPaymentPFAccountId(toDto_paymentPFAccountId(entity, context));
	}

	/**
	 * DTO-to-entity direction: overwrites the given entity in place, including its id and version,
	 * with the values held by the dto.
	 */
	@Override
	public void mapToEntity(final BID_XRechnungPaymentMeansDto dto, final BID_XRechnungPaymentMeans entity,
			final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Same initialization as in mapToDTO, so the dto is prepared the same way regardless of
		// direction.
		dto.initialize(entity);
		// Registering the entity before mapping the XRechnung link means a nested mapping that
		// leads back to this record can pick up this same entity from the context.
		context.register(createEntityHash(dto), entity);
		// Also records the dto as a mapping root under the same entity hash, alongside the entity
		// registered on the line above.
		context.registerMappingRoot(createEntityHash(dto), dto);
		// Id and version are taken from the dto as they are, so the entity ends up with whatever
		// version the dto carried.
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setPaymentMeansCode(toEntity_paymentMeansCode(dto, entity, context));
		entity.setPaymentMeansCodeName(toEntity_paymentMeansCodeName(dto, entity, context));
		entity.setPayeeFinancialAccountId(toEntity_payeeFinancialAccountId(dto, entity, context));
		entity.setPaymentID(toEntity_paymentID(dto, entity, context));
		entity.setAccountName(toEntity_accountName(dto, entity, context));
		entity.setPFinancialInstitutionBranch(toEntity_pFinancialInstitutionBranch(dto, entity, context));
		entity.setCaPrimaryAccountNumberId(toEntity_caPrimaryAccountNumberId(dto, entity, context));
		entity.setCaNetworkId(toEntity_caNetworkId(dto, entity, context));
		entity.setCaHolderName(toEntity_caHolderName(dto, entity, context));
		entity.setPaymentMandateId(toEntity_paymentMandateId(dto, entity, context));
		entity.setPaymentPFAccountId(toEntity_paymentPFAccountId(dto, entity, context));
		// When the flag is false the entity's current XRechnung is left untouched; when true, a
		// null XRechnung on the dto sets the entity's link to null.
		if (dto.is$$xRechnungResolved()) {
			entity.setXRechnung(toEntity_xRechnung(dto, entity, context));
		}
	}

	/**
	 * Each toDto_ helper reads one property from the entity and each toEntity_ helper reads it
	 * from the dto; the context argument goes unused in these scalar copies.
	 */
	protected String toDto_id(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getId();
	}

	/**
	 * parentEntity is the entity being filled; the scalar toEntity_ helpers accept it but read
	 * only from the dto.
	 */
	protected String toEntity_id(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getVersion();
	}

	protected Date toDto_creationDate(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getCreationDate();
	}

	protected int toDto_creationTime(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getCreationTime();
	}

	protected int toEntity_creationTime(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getCreationTime();
	}

	protected int toDto_seq(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getSeq();
	}

	protected int toEntity_seq(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getSeq();
	}

	/**
	 * ccid is carried as a long in both forms, unlike the int fields such as version and seq.
	 */
	protected long toDto_ccid(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getCcid();
	}

	protected long toEntity_ccid(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getCcid();
	}

	protected boolean toDto_processed(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getProcessed();
	}

	protected boolean toEntity_processed(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getProcessed();
	}

	protected String toDto_paymentMeansCode(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getPaymentMeansCode();
	}

	protected String toEntity_paymentMeansCode(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getPaymentMeansCode();
	}

	protected String toDto_paymentMeansCodeName(
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in, final MappingContext context) {
		return in.getPaymentMeansCodeName();
	}

	protected String toEntity_paymentMeansCodeName(
			final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getPaymentMeansCodeName();
	}

	protected String toDto_payeeFinancialAccountId(
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in, final MappingContext context) {
		return in.getPayeeFinancialAccountId();
	}

	protected String toEntity_payeeFinancialAccountId(
			final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getPayeeFinancialAccountId();
	}

	protected String toDto_paymentID(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getPaymentID();
	}

	protected String toEntity_paymentID(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getPaymentID();
	}

	protected String toDto_accountName(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getAccountName();
	}

	protected String toEntity_accountName(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getAccountName();
	}

	protected String toDto_pFinancialInstitutionBranch(
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in, final MappingContext context) {
		return in.getPFinancialInstitutionBranch();
	}

	protected String toEntity_pFinancialInstitutionBranch(
			final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getPFinancialInstitutionBranch();
	}

	/**
	 * The ca-prefixed account fields and the fields after them are copied as plain strings with no
	 * checks.
	 */
	protected String toDto_caPrimaryAccountNumberId(
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in, final MappingContext context) {
		return in.getCaPrimaryAccountNumberId();
	}

	protected String toEntity_caPrimaryAccountNumberId(
			final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getCaPrimaryAccountNumberId();
	}

	protected String toDto_caNetworkId(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getCaNetworkId();
	}

	protected String toEntity_caNetworkId(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getCaNetworkId();
	}

	protected String toDto_caHolderName(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getCaHolderName();
	}

	protected String toEntity_caHolderName(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getCaHolderName();
	}

	protected String toDto_paymentMandateId(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getPaymentMandateId();
	}

	protected String toEntity_paymentMandateId(final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getPaymentMandateId();
	}

	protected String toDto_paymentPFAccountId(final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans in,
			final MappingContext context) {
		return in.getPaymentPFAccountId();
	}

	protected String toEntity_paymentPFAccountId(
			final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		return in.getPaymentPFAccountId();
	}

	/**
	 * Resolves the dto's XRechnung to an entity by trying, in order, the context, then the entity
	 * manager by id, then a freshly mapped new entity. For example, a second payment means
	 * pointing to the same XRechnung in one mapping run returns the entity found in the context at
	 * the first step, so both share one instance.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.BID_XRechnung toEntity_xRechnung(
			final net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto in,
			final net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans parentEntity,
			final MappingContext context) {
		// A null reference on the dto yields null, which mapToEntity then stores on the entity.
		if (in.getXRechnung() != null) {
			// The mapper is chosen by the runtime class of the nested dto, so a subclass DTO is
			// mapped by the mapper registered for that subclass.
			IMapper<BID_XRechnungDto, BID_XRechnung> mapper = (IMapper<BID_XRechnungDto, BID_XRechnung>) getToEntityMapper(in.getXRechnung().getClass(),
					net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.class);
			// Fails hard instead of dropping the link when no mapper is registered for that class
			// pair.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// reuse an entity already mapped in this context or persisted, else map a new one
			BID_XRechnung entity = null;
			// The hash comes from the nested mapper, so it matches the key that mapper used when
			// it registered the entity itself.
			entity = context.get(mapper.createEntityHash(in.getXRechnung()));
			if (entity != null) {
				return entity;
			}
			// Only reached when the context has no entry; looks the record up by the dto's id.
			entity = context.findEntityByEntityManager(net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.class,
					in.getXRechnung().getId());
			if (entity != null) {
				// Caches the loaded entity so later references in the same context skip the
				// lookup.
				context.register(mapper.createEntityHash(in.getXRechnung()), entity);
				return entity;
			}
			// Neither source has the record, so a new entity is built and filled by the nested
			// mapper using this same context.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getXRechnung(), entity, context);
			return entity;
		}

		return null;
	}

	/**
	 * The key is derived from in together with the DTO class, so DTO and entity entries for one
	 * record do not collide in the context.
	 */
	public String createDtoHash(final Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungPaymentMeansDto.class, in);
	}

	/**
	 * Same scheme with the entity class; mapToEntity passes the dto here, so the key is taken from
	 * the dto's data, not from the entity.
	 */
	@Override
	public String createEntityHash(final Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungPaymentMeans.class, in);
	}
}
