/*
 * Copies an invoice between its Invoice entity and InvoiceDto form inside a shared MappingContext.
 * Both directions reject a null context, call dto.initialize, register the target under this
 * mapper's hash and let BaseUUIDDtoMapper map the inherited fields before the per-field hooks run.
 * The fifteen scalar fields, from customer and account text through the amounts to the staff and
 * imported flags, are copied unchanged in both directions. Only mapToEntity goes on to claims and
 * positions: it takes the DTO's child lists as IEntityMappingList and has them map each child with
 * the matching mapper, adding to or removing from the invoice through callbacks.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.InvoiceDto;
import net.pelnono.app.pos.common.dtos.InvoicePositionDto;
import net.pelnono.app.pos.common.entities.Claim;
import net.pelnono.app.pos.common.entities.Invoice;
import net.pelnono.app.pos.common.entities.InvoicePosition;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DtoMapper for InvoiceDto
 * 
 */
public class InvoiceDtoMapper<DTO extends InvoiceDto, ENTITY extends Invoice> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Invoice createEntity() {
		return new Invoice();
	}

	@Override
	public InvoiceDto createDto() {
		return new InvoiceDto();
	}

	@Override
	public void mapToDTO(InvoiceDto dto, Invoice entity, MappingContext context) {

		// Every later step registers into the context, so a missing one fails fast with
		// IllegalArgumentException.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// Registering before super.mapToDTO means a lookup by the same hash during the rest of the
		// mapping returns this DTO.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);

		dto.setCustomer(toDto_customer(entity, context));
		dto.setAccount(toDto_account(entity, context));
		dto.setTotal(toDto_total(entity, context));
		dto.setTax(toDto_tax(entity, context));
		dto.setTaxDate(toDto_taxDate(entity, context));
		dto.setVatAmount(toDto_vatAmount(entity, context));
		dto.setNetAmount(toDto_netAmount(entity, context));
		dto.setPayment(toDto_payment(entity, context));
		dto.setInvoiceNumber(toDto_invoiceNumber(entity, context));
		dto.setDiscount(toDto_discount(entity, context));
		dto.setStore(toDto_store(entity, context));
		dto.setPaymentOnAccount(toDto_paymentOnAccount(entity, context));
		dto.setDocType(toDto_docType(entity, context));
		dto.setStaff(toDto_staff(entity, context));
		dto.setImported(toDto_imported(entity, context));
	}

	@Override
	public void mapToEntity(InvoiceDto dto, Invoice entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// The invoice is registered, and the DTO recorded as mapping root, before the children are
		// mapped, so any lookup under this key while claims and positions are mapped returns this
		// same invoice rather than a new one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);

		entity.setCustomer(toEntity_customer(dto, entity, context));
		entity.setAccount(toEntity_account(dto, entity, context));
		entity.setTotal(toEntity_total(dto, entity, context));
		entity.setTax(toEntity_tax(dto, entity, context));
		entity.setTaxDate(toEntity_taxDate(dto, entity, context));
		entity.setVatAmount(toEntity_vatAmount(dto, entity, context));
		entity.setNetAmount(toEntity_netAmount(dto, entity, context));
		entity.setPayment(toEntity_payment(dto, entity, context));
		entity.setInvoiceNumber(toEntity_invoiceNumber(dto, entity, context));
		entity.setDiscount(toEntity_discount(dto, entity, context));
		entity.setStore(toEntity_store(dto, entity, context));
		entity.setPaymentOnAccount(toEntity_paymentOnAccount(dto, entity, context));
		entity.setDocType(toEntity_docType(dto, entity, context));
		entity.setStaff(toEntity_staff(dto, entity, context));
		entity.setImported(toEntity_imported(dto, entity, context));
		// Claims and positions come last and their return values are ignored; they change the
		// invoice only through its add and remove callbacks.
		toEntity_claims(dto, entity, context);
		toEntity_positions(dto, entity, context);
	}

	/**
	 * customer, account, store and docType are plain Strings here, not references to other
	 * entities, so they are copied without any mapper or context lookup.
	 */
	protected String toDto_customer(Invoice in, MappingContext context) {
		return in.getCustomer();
	}

	protected String toEntity_customer(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getCustomer();
	}
	protected String toDto_account(Invoice in, MappingContext context) {
		return in.getAccount();
	}

	protected String toEntity_account(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getAccount();
	}
	/**
	 * total and the other amounts are boxed Double in these hooks, so they can carry null, whereas
	 * tax, staff and imported are primitives and always carry a value.
	 */
	protected Double toDto_total(Invoice in, MappingContext context) {
		return in.getTotal();
	}

	protected Double toEntity_total(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getTotal();
	}
	protected double toDto_tax(Invoice in, MappingContext context) {
		return in.getTax();
	}

	protected double toEntity_tax(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getTax();
	}
	/**
	 * taxDate is a String in both forms, so it keeps whatever format the source holds.
	 */
	protected String toDto_taxDate(Invoice in, MappingContext context) {
		return in.getTaxDate();
	}

	protected String toEntity_taxDate(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getTaxDate();
	}
	protected Double toDto_vatAmount(Invoice in, MappingContext context) {
		return in.getVatAmount();
	}

	protected Double toEntity_vatAmount(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getVatAmount();
	}
	protected Double toDto_netAmount(Invoice in, MappingContext context) {
		return in.getNetAmount();
	}

	protected Double toEntity_netAmount(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getNetAmount();
	}
	protected Double toDto_payment(Invoice in, MappingContext context) {
		return in.getPayment();
	}

	protected Double toEntity_payment(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getPayment();
	}
	protected String toDto_invoiceNumber(Invoice in, MappingContext context) {
		return in.getInvoiceNumber();
	}

	protected String toEntity_invoiceNumber(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getInvoiceNumber();
	}
	protected Double toDto_discount(Invoice in, MappingContext context) {
		return in.getDiscount();
	}

	protected Double toEntity_discount(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getDiscount();
	}
	protected String toDto_store(Invoice in, MappingContext context) {
		return in.getStore();
	}

	protected String toEntity_store(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getStore();
	}
	protected Double toDto_paymentOnAccount(Invoice in, MappingContext context) {
		return in.getPaymentOnAccount();
	}

	protected Double toEntity_paymentOnAccount(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getPaymentOnAccount();
	}
	protected String toDto_docType(Invoice in, MappingContext context) {
		return in.getDocType();
	}

	protected String toEntity_docType(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getDocType();
	}
	protected boolean toDto_staff(Invoice in, MappingContext context) {
		return in.getStaff();
	}

	protected boolean toEntity_staff(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getStaff();
	}
	protected boolean toDto_imported(Invoice in, MappingContext context) {
		return in.getImported();
	}

	protected boolean toEntity_imported(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		return in.getImported();
	}

	protected List<ClaimDto> toDto_claims(Invoice in, MappingContext context) {
		return null;
	}
	
	/**
	 * The mapper is fixed to ClaimDto and Claim rather than picked by each child's runtime class;
	 * if none is found the call throws IllegalStateException even when the DTO holds no claims,
	 * because this check runs before the null-list check.
	 */
	protected List<Claim> toEntity_claims(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		
		final IMapper<ClaimDto, Claim> mapper = getToEntityMapper(ClaimDto.class, Claim.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// The DTO's internal claims list is cast to IEntityMappingList, which does the per-child
		// work; a null list skips the step and leaves the invoice's claims untouched.
		IEntityMappingList<ClaimDto> childsList = (IEntityMappingList<ClaimDto>) in.internalGetClaims();
		if (childsList != null) {
			// Mapped children reach the invoice through addToClaims and leave through
			// internalRemoveFromClaims, so additions and removals go through the invoice's own
			// methods rather than a list assignment.
			childsList.mapToEntity(mapper, (child)->parentEntity.addToClaims((Claim)child), (child)->parentEntity.internalRemoveFromClaims((Claim)child));
		}
		
		// The result is always null; the work is done by the callbacks above.
		return null;
	}
	protected List<InvoicePositionDto> toDto_positions(Invoice in, MappingContext context) {
		return null;
	}
	
	/**
	 * Works as toEntity_claims does, with InvoicePosition and the addToPositions and
	 * internalRemoveFromPositions callbacks; a missing mapper still throws before the null-list
	 * check.
	 */
	protected List<InvoicePosition> toEntity_positions(final InvoiceDto in, final Invoice 	parentEntity, MappingContext context) {
		
		final IMapper<InvoicePositionDto, InvoicePosition> mapper = getToEntityMapper(InvoicePositionDto.class, InvoicePosition.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<InvoicePositionDto> childsList = (IEntityMappingList<InvoicePositionDto>) in.internalGetPositions();
		if (childsList != null) {
			childsList.mapToEntity(mapper, (child)->parentEntity.addToPositions((InvoicePosition)child), (child)->parentEntity.internalRemoveFromPositions((InvoicePosition)child));
		}
		
		return null;
	}

	/**
	 * Keys use InvoiceDto.class for DTO entries and Invoice.class for entity entries, matching
	 * what mapToDTO and mapToEntity register.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(InvoiceDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Invoice.class, in);
	}

}
