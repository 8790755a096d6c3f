package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.InvoicePositionDto;
import net.pelnono.app.pos.common.entities.InvoicePosition;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipSelectionDto;
import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CashPositionSelection;
import net.pelnono.app.pos.common.entities.CashSlipSelection;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * A mapper for transforming CashPositionSelectionEntity to dto and vice versa.
 */
public class CashPositionSelectionDtoMapper<DTO extends CashPositionSelectionDto, ENTITY extends CashPositionSelection>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashPositionSelection createEntity() {
		return new CashPositionSelection();
	}

	@Override
	public CashPositionSelectionDto createDto() {
		return new CashPositionSelectionDto();
	}

	@Override
	public void mapToDTO(CashPositionSelectionDto dto, CashPositionSelection in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		// register mapped bean for cycle resolving.
		context.register(createDtoHash(in), dto);

		super.mapToDTO(dto, in, context);

		dto.setQuantity(toDto_quantity(in, context));
		dto.setAmount(toDto_amount(in, context));
	}

	/**
	 * References are written only when the dto reports them resolved. An unresolved reference
	 * leaves the entity's current value untouched instead of overwriting it with null. Quantity
	 * and amount are always copied.
	 */
	@Override
	public void mapToEntity(CashPositionSelectionDto dto, CashPositionSelection in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		// register mapped bean for cycle resolving.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, in, context);
		if (dto.is$$invoiceResolved()) {
			in.setInvoice(toEntity_invoice(dto, in, context));
		}

		if (dto.is$$slipselectionResolved()) {			
			in.setSlipselection(toEntity_slipselection(dto, in, context));
		}
		if (dto.is$$cashpositionResolved()) {			
			in.setCashposition(toEntity_cashposition(dto, in, context));
		}
		in.setQuantity(toEntity_quantity(dto, in, context));
		in.setAmount(toEntity_amount(dto, in, context));
		if (dto.is$$targetResolved()) {			
			in.setTarget(toEntity_target(dto, in, context));
		}
	}

	/**
	 * Resolves the referenced selection in three steps. It first uses an instance already mapped
	 * in this context, then the persisted entity with the dto's id, and only then a new entity
	 * filled from the dto. A null reference returns null and so clears the entity's reference once
	 * it is resolved. The mapper is chosen by the dto's runtime class, so a subclass dto is mapped
	 * by its own mapper.
	 */
	protected CashSlipSelection toEntity_slipselection(CashPositionSelectionDto in, CashPositionSelection parentEntity, MappingContext context) {
		if(in.getSlipselection() != null) {
			IMapper<CashSlipSelectionDto, CashSlipSelection> mapper = getToEntityMapper(in.getSlipselection().getClass(), CashSlipSelection.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashSlipSelection entity = null;
			// do we have already a mapped instance?
			entity = (CashSlipSelection) context.get(mapper.createEntityHash(in.getSlipselection()));
			if (entity != null) {
				return entity;
			}
	
			// find the entity by the dto's id.
			entity = context.findEntityByEntityManager(CashSlipSelection.class, in.getSlipselection().getId());
			if (entity != null) {
				// register the found entity for later mapping of cyclic dtos.
				context.register(mapper.createEntityHash(in.getSlipselection()), entity);
				return entity;
			}
	
			// Reached only when neither the context nor the entity manager knows the id. The
			// nested mapToEntity call fills the new entity from the referenced dto.
			entity = mapper.createEntity();
			// if the entity not found in db, call the mapper to create
			// a new entity instance.
			mapper.mapToEntity(in.getSlipselection(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * Same lookup order as toEntity_slipselection, applied to the cash position reference.
	 */
	protected CashPosition toEntity_cashposition(CashPositionSelectionDto in, CashPositionSelection parentEntity, MappingContext context) {
		if(in.getCashposition() != null) {
			IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(in.getCashposition().getClass(), CashPosition.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashPosition entity = null;
			// do we have already a mapped instance?
			entity = (CashPosition) context.get(mapper.createEntityHash(in.getCashposition()));
			if (entity != null) {
				return entity;
			}
	
			// find the entity by the dto's id.
			entity = context.findEntityByEntityManager(CashPosition.class, in.getCashposition().getId());
			if (entity != null) {
				// register the found entity for later mapping of cyclic dtos.
				context.register(mapper.createEntityHash(in.getCashposition()), entity);
				return entity;
			}
	
			entity = mapper.createEntity();
			// if the entity not found in db, call the mapper to create
			// a new entity instance.
			mapper.mapToEntity(in.getCashposition(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected double toDto_quantity(CashPositionSelection in, MappingContext context) {
		return in.getQuantity();
	}
	
	protected double toEntity_quantity(CashPositionSelectionDto in, CashPositionSelection parentEntity, MappingContext context) {
		return in.getQuantity();
	}
	
	protected Double toDto_amount(CashPositionSelection in, MappingContext context) {
		return in.getAmount();
	}
	
	protected Double toEntity_amount(CashPositionSelectionDto in, CashPositionSelection parentEntity, MappingContext context) {
		return in.getAmount();
	}
	
	/**
	 * Same lookup order as toEntity_cashposition, applied to the target reference. Each lookup
	 * consults the context first, so an instance registered during this mapping is returned
	 * instead of a second one.
	 */
	protected CashPosition toEntity_target(CashPositionSelectionDto in, CashPositionSelection parentEntity, MappingContext context) {
		if(in.getTarget() != null) {
			IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(in.getTarget().getClass(), CashPosition.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashPosition entity = null;
			// do we have already a mapped instance?
			entity = (CashPosition) context.get(mapper.createEntityHash(in.getTarget()));
			if (entity != null) {
				return entity;
			}
	
			// find the entity by the dto's id.
			entity = context.findEntityByEntityManager(CashPosition.class, in.getTarget().getId());
			if (entity != null) {
				// register the found entity for later mapping of cyclic dtos.
				context.register(mapper.createEntityHash(in.getTarget()), entity);
				return entity;
			}
	
			entity = mapper.createEntity();
			// if the entity not found in db, call the mapper to create
			// a new entity instance.
			mapper.mapToEntity(in.getTarget(), entity, context);
			return entity;
		}
		return null;
	}

	
	protected InvoicePosition toEntity_invoice(CashPositionSelectionDto in, CashPositionSelection parentEntity, MappingContext context) {
		if (in.getInvoice() != null) {
			IMapper<InvoicePositionDto, InvoicePosition> mapper = getToEntityMapper(in.getInvoice().getClass(), InvoicePosition.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			InvoicePosition entity = (InvoicePosition) context.get(mapper.createEntityHash(in.getInvoice()));
			if (entity != null) {
				return entity;
			}
			entity = (InvoicePosition) context.findEntityByEntityManager(InvoicePosition.class, in.getInvoice().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getInvoice()), entity);
				return entity;
			}
			entity = (InvoicePosition) mapper.createEntity();
			mapper.mapToEntity(in.getInvoice(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * The key combines the dto class with the given object, so it does not collide with the entity
	 * key built from CashPositionSelection.class.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashPositionSelectionDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashPositionSelection.class, in);
	}

}
