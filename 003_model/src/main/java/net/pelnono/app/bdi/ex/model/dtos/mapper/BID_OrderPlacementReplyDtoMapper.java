/*
 * Copies an order placement reply between its persistence entity and its DTO, for a mapping
 * framework that supplies other mappers through an injected IMapperAccess. Both mapping directions
 * require a MappingContext and register the target object under an id-based hash before copying
 * fields, so later lookups of that hash in the same run can find it. Scalar fields pass through
 * one protected hook per field in each direction. Toward the entity, the head entry reference is
 * resolved from the context, then the entity manager, and only then mapped fresh, while feedback
 * item children are synchronised through the DTO's mapping list. The mapper access must be bound
 * before any mapping that reaches the head entry or feedback items.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementFeedbackAreaDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyDto;
import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters only bound the reply types; the overridden methods take the concrete DTO and
 * entity classes directly.
 */
public class BID_OrderPlacementReplyDtoMapper<DTO extends BID_OrderPlacementReplyDto, ENTITY extends BID_OrderPlacementReply> implements IMapper<DTO, ENTITY> {
	/**
	 * Null until bindMapperAccess runs and again after unbindMapperAccess, and calling either
	 * getter while it is null throws NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return this.mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return this.mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Clears the field whatever instance is passed, so a stale unbind after a newer bind still
	 * removes the access.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply createEntity() {
		return new net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply();
	}

	@Override
	public net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyDto createDto() {
		return new net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyDto();
	}

	@Override
	public void mapToDTO(BID_OrderPlacementReplyDto dto, BID_OrderPlacementReply in, MappingContext context) {

		// Both directions need the context for registration and lookups, so a null one is rejected
		// before anything on the DTO or entity is touched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		// Registering before the fields are copied means a lookup of this hash made while the
		// fields are being filled already finds this DTO.
		context.register(createDtoHash(in), dto);
		// Only scalar fields are set toward the DTO; the head entry and feedback items are not
		// assigned in this direction.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setCustomerGLN(toDto_customerGLN(in, context));
		dto.setSupplierId(toDto_supplierId(in, context));
		dto.setCustomerOrderNumber(toDto_customerOrderNumber(in, context));
		dto.setCustomerItemNumber(toDto_customerItemNumber(in, context));
		dto.setSupplierProductId(toDto_supplierProductId(in, context));
		dto.setOrderQuantity(toDto_orderQuantity(in, context));
		dto.setConfirmedQuantity(toDto_confirmedQuantity(in, context));
		dto.setExpectedDeliveryDate(toDto_expectedDeliveryDate(in, context));
	}

	@Override
	public void mapToEntity(BID_OrderPlacementReplyDto dto, BID_OrderPlacementReply in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// The entity is keyed by createEntityHash of the DTO, and the DTO is recorded as the
		// mapping root under that same key.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		in.setId(toEntity_id(dto, in, context));
		in.setVersion(toEntity_version(dto, in, context));
		in.setCreationDate(toEntity_creationDate(dto, in, context));
		in.setCreationTime(toEntity_creationTime(dto, in, context));
		in.setSeq(toEntity_seq(dto, in, context));
		in.setCcid(toEntity_ccid(dto, in, context));
		in.setProcessed(toEntity_processed(dto, in, context));
		in.setCustomerGLN(toEntity_customerGLN(dto, in, context));
		in.setSupplierId(toEntity_supplierId(dto, in, context));
		in.setCustomerOrderNumber(toEntity_customerOrderNumber(dto, in, context));
		in.setCustomerItemNumber(toEntity_customerItemNumber(dto, in, context));
		in.setSupplierProductId(toEntity_supplierProductId(dto, in, context));
		in.setOrderQuantity(toEntity_orderQuantity(dto, in, context));
		in.setConfirmedQuantity(toEntity_confirmedQuantity(dto, in, context));
		in.setExpectedDeliveryDate(toEntity_expectedDeliveryDate(dto, in, context));
		// When the flag is false the entity keeps whatever head entry it already had; when true, a
		// null head entry on the DTO clears it.
		if (dto.is$$headEntryResolved()) {
			in.setHeadEntry(toEntity_headEntry(dto, in, context));
		}
		// Runs after all scalar fields are set; its return value is discarded because the children
		// are applied to the entity through callbacks.
		toEntity_feedbackItems(dto, in, context);
	}

	/**
	 * Each scalar hook returns the source getter's value unchanged; parentEntity and context go
	 * unused, and subclasses can override a single hook to convert one field.
	 */
	protected String toDto_id(BID_OrderPlacementReply in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(BID_OrderPlacementReplyDto in, BID_OrderPlacementReply parentEntity,
			MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(BID_OrderPlacementReply in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(BID_OrderPlacementReplyDto in, BID_OrderPlacementReply parentEntity,
			MappingContext context) {
		return in.getVersion();
	}

	protected java.util.Date toDto_creationDate(BID_OrderPlacementReply in, MappingContext context) {
		return in.getCreationDate();
	}

	protected java.util.Date toEntity_creationDate(BID_OrderPlacementReplyDto in, BID_OrderPlacementReply parentEntity,
			MappingContext context) {
		return in.getCreationDate();
	}

	protected int toDto_creationTime(BID_OrderPlacementReply in, MappingContext context) {
		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_OrderPlacementReplyDto in, BID_OrderPlacementReply parentEntity,
			MappingContext context) {
		return in.getCreationTime();
	}

	protected int toDto_seq(BID_OrderPlacementReply in, MappingContext context) {
		return in.getSeq();
	}

	protected int toEntity_seq(BID_OrderPlacementReplyDto in, BID_OrderPlacementReply parentEntity,
			MappingContext context) {
		return in.getSeq();
	}

	protected long toDto_ccid(BID_OrderPlacementReply in, MappingContext context) {
		return in.getCcid();
	}

	protected long toEntity_ccid(BID_OrderPlacementReplyDto in, BID_OrderPlacementReply parentEntity,
			MappingContext context) {
		return in.getCcid();
	}

	protected boolean toDto_processed(BID_OrderPlacementReply in, MappingContext context) {
		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_OrderPlacementReplyDto in, BID_OrderPlacementReply parentEntity,
			MappingContext context) {
		return in.getProcessed();
	}

	protected long toDto_customerGLN(BID_OrderPlacementReply in, MappingContext context) {
		return in.getCustomerGLN();
	}

	protected long toEntity_customerGLN(BID_OrderPlacementReplyDto in, BID_OrderPlacementReply parentEntity,
			MappingContext context) {
		return in.getCustomerGLN();
	}

	protected long toDto_supplierId(BID_OrderPlacementReply in, MappingContext context) {
		return in.getSupplierId();
	}

	protected long toEntity_supplierId(BID_OrderPlacementReplyDto in, BID_OrderPlacementReply parentEntity,
			MappingContext context) {
		return in.getSupplierId();
	}

	protected String toDto_customerOrderNumber(BID_OrderPlacementReply in, MappingContext context) {
		return in.getCustomerOrderNumber();
	}

	protected String toEntity_customerOrderNumber(BID_OrderPlacementReplyDto in, BID_OrderPlacementReply parentEntity,
			MappingContext context) {
		return in.getCustomerOrderNumber();
	}

	protected long toDto_customerItemNumber(BID_OrderPlacementReply in, MappingContext context) {
		return in.getCustomerItemNumber();
	}

	protected long toEntity_customerItemNumber(BID_OrderPlacementReplyDto in, BID_OrderPlacementReply parentEntity,
			MappingContext context) {
		return in.getCustomerItemNumber();
	}

	protected String toDto_supplierProductId(BID_OrderPlacementReply in, MappingContext context) {
		return in.getSupplierProductId();
	}

	protected String toEntity_supplierProductId(BID_OrderPlacementReplyDto in, BID_OrderPlacementReply parentEntity,
			MappingContext context) {
		return in.getSupplierProductId();
	}

	protected java.math.BigDecimal toDto_orderQuantity(BID_OrderPlacementReply in, MappingContext context) {
		return in.getOrderQuantity();
	}

	protected java.math.BigDecimal toEntity_orderQuantity(BID_OrderPlacementReplyDto in,
			BID_OrderPlacementReply parentEntity, MappingContext context) {
		return in.getOrderQuantity();
	}

	protected java.math.BigDecimal toDto_confirmedQuantity(BID_OrderPlacementReply in, MappingContext context) {
		return in.getConfirmedQuantity();
	}

	protected java.math.BigDecimal toEntity_confirmedQuantity(BID_OrderPlacementReplyDto in,
			BID_OrderPlacementReply parentEntity, MappingContext context) {
		return in.getConfirmedQuantity();
	}

	protected java.util.Date toDto_expectedDeliveryDate(BID_OrderPlacementReply in, MappingContext context) {
		return in.getExpectedDeliveryDate();
	}

	protected java.util.Date toEntity_expectedDeliveryDate(BID_OrderPlacementReplyDto in,
			BID_OrderPlacementReply parentEntity, MappingContext context) {
		return in.getExpectedDeliveryDate();
	}

	/**
	 * Resolves the head reference in three steps, cheapest first: an instance already mapped in
	 * this context, then one loaded through the entity manager by the DTO's id, and only then a
	 * newly created entity mapped from the DTO.
	 */
	@SuppressWarnings("unchecked")
	protected net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead toEntity_headEntry(BID_OrderPlacementReplyDto in,
			BID_OrderPlacementReply parentEntity, MappingContext context) {
		if (in.getHeadEntry() != null) {
			// The mapper is looked up by the runtime class of the head DTO, so a DTO subclass gets
			// the mapper registered for that subclass.
			IMapper<net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto, net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead> mapper = getToEntityMapper(
					(Class<net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto>) in.getHeadEntry().getClass(),
					net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class);
			if (mapper == null) {
				// A missing mapper throws IllegalStateException rather than leaving the reference
				// unresolved.
				throw new IllegalStateException("Mapper must not be null!");
			}

			// Context handling: check if target is already within the
			// context.
			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead entity = null;
			entity = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) context
					.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) entity;
			}

			entity = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) context.findEntityByEntityManager(
					net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class, in.getHeadEntry().getId());
			if (entity != null) {
				// Registering the loaded entity lets later references to the same head in this run
				// reuse it without another entity manager query.
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) entity;
			}

			// Perform mapping:
			entity = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) mapper.createEntity();
			// Mapping into the same context lets references inside the head resolve against
			// instances already mapped in this run.
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) entity;
			return _headEntry;
		} else {
			return null;
		}
	}

	/**
	 * Returns null for every input, and mapToDTO does not call it.
	 */
	protected java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementFeedbackAreaDto> toDto_feedbackItems(
			BID_OrderPlacementReply in, MappingContext context) {
			return null;
	}

	@SuppressWarnings("unchecked")
	protected java.util.List<net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementFeedbackArea> toEntity_feedbackItems(
			BID_OrderPlacementReplyDto in, BID_OrderPlacementReply parentEntity, MappingContext context) {
		// Unlike the head entry, the child mapper is looked up by the fixed DTO class, not by each
		// item's runtime class.
		IMapper<net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementFeedbackAreaDto, net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementFeedbackArea> mapper = getToEntityMapper(
				net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementFeedbackAreaDto.class,
				net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementFeedbackArea.class);
		// The mapper lookup comes before the null check on the list, so a missing mapper throws
		// even when the DTO holds no feedback items.
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementFeedbackAreaDto> childsList = (IEntityMappingList<BID_OrderPlacementFeedbackAreaDto>) in
				.internalGetFeedbackItems();
		// A null list skips synchronisation entirely, leaving the entity's feedback items as they
		// were.
		if (childsList != null) {
			// The list drives the changes: additions go through addToFeedbackItems and removals
			// through internalRemoveFromFeedbackItems on the parent entity.
			childsList.mapToEntity(mapper, parentEntity::addToFeedbackItems,
					parentEntity::internalRemoveFromFeedbackItems);
		}

		// Returns null in every case; the entity is updated only through the callbacks above.
		return null;
	}

	/**
	 * mapToDTO keys the DTO with this hash, built from the DTO class and the given object, while
	 * createEntityHash below passes the entity class.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.class, in);
	}
}
