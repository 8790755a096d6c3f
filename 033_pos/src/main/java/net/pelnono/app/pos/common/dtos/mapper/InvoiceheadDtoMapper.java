/*
 * Converts invoice headers between the Invoicehead entity and InvoiceheadDto in both directions,
 * using one MappingContext per pass as a cache of mapped objects keyed by string hashes. mapToDTO
 * and mapToEntity first register the target object. They then let the base mapper handle inherited
 * fields and copy each scalar field through its own protected toDto_ or toEntity_ hook. In the
 * entity direction the mapper also resolves the reported ImportInvoice reference, reusing a cached
 * or stored entity before creating one. It also applies the claims and positions child lists to
 * the entity through add and remove callbacks. Both directions throw if the context is null.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.ImportInvoiceDto;
import net.pelnono.app.pos.common.dtos.InvoicePositionDto;
import net.pelnono.app.pos.common.dtos.InvoiceheadDto;
import net.pelnono.app.pos.common.entities.Claim;
import net.pelnono.app.pos.common.entities.ImportInvoice;
import net.pelnono.app.pos.common.entities.InvoicePosition;
import net.pelnono.app.pos.common.entities.Invoicehead;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The overridden methods take the base InvoiceheadDto and Invoicehead types rather than DTO and
 * ENTITY, so every subtype goes through the same field copies.
 */
public class InvoiceheadDtoMapper<DTO extends InvoiceheadDto, ENTITY extends Invoicehead> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Invoicehead createEntity() {
		// Returns an empty instance; its fields are only filled by a later mapToEntity call.
		return new Invoicehead();
	}

	@Override
	public InvoiceheadDto createDto() {
		return new InvoiceheadDto();
	}

	@Override
	public void mapToDTO(InvoiceheadDto dto, Invoicehead entity, MappingContext context) {
		// Checked before the dto or entity is touched, so a missing context leaves both unchanged.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The dto is registered under the entity's hash before any field is copied. A lookup of
		// that key later in the same pass therefore returns this dto instead of starting a second
		// one.
		context.register(createDtoHash(entity), dto);

		// map entity to dto
		super.mapToDTO(dto, entity, context);
		// Each field goes through its own protected hook, so a subclass can change one conversion
		// by overriding a single method. Every hook here returns the source value unchanged.
		dto.setCustomer(toDto_customer(entity, context));
		dto.setCashcustomer(toDto_cashcustomer(entity, context));
		dto.setTotal(toDto_total(entity, context));
		dto.setTax(toDto_tax(entity, context));
		dto.setTaxDate(toDto_taxDate(entity, context));
		dto.setVatAmount(toDto_vatAmount(entity, context));
		dto.setNetAmount(toDto_netAmount(entity, context));
		dto.setPayment(toDto_payment(entity, context));
		dto.setSerial(toDto_serial(entity, context));
		dto.setInvoiceNumber(toDto_invoiceNumber(entity, context));
		dto.setCancelled(toDto_cancelled(entity, context));
		dto.setDiscount(toDto_discount(entity, context));
		dto.setStore(toDto_store(entity, context));
		dto.setPaymentOnAccount(toDto_paymentOnAccount(entity, context));
		dto.setDocType(toDto_docType(entity, context));
		dto.setStaff(toDto_staff(entity, context));
		dto.setImported(toDto_imported(entity, context));
		dto.setErrorCode(toDto_errorCode(entity, context));
		dto.setImportedAt(toDto_importedAt(entity, context));
	}

	@Override
	public void mapToEntity(InvoiceheadDto dto, Invoicehead entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The key is built from the dto but with the entity class. toEntity_reported uses the same
		// form, createEntityHash on the referenced dto, when it checks the cache, so an object
		// already mapped in this pass is found rather than created twice.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setCustomer(toEntity_customer(dto, entity, context));
		entity.setCashcustomer(toEntity_cashcustomer(dto, entity, context));
		entity.setTotal(toEntity_total(dto, entity, context));
		entity.setTax(toEntity_tax(dto, entity, context));
		entity.setTaxDate(toEntity_taxDate(dto, entity, context));
		entity.setVatAmount(toEntity_vatAmount(dto, entity, context));
		entity.setNetAmount(toEntity_netAmount(dto, entity, context));
		entity.setPayment(toEntity_payment(dto, entity, context));
		entity.setSerial(toEntity_serial(dto, entity, context));
		entity.setInvoiceNumber(toEntity_invoiceNumber(dto, entity, context));
		entity.setCancelled(toEntity_cancelled(dto, entity, context));
		entity.setDiscount(toEntity_discount(dto, entity, context));
		entity.setStore(toEntity_store(dto, entity, context));
		entity.setPaymentOnAccount(toEntity_paymentOnAccount(dto, entity, context));
		entity.setDocType(toEntity_docType(dto, entity, context));
		entity.setStaff(toEntity_staff(dto, entity, context));
		entity.setImported(toEntity_imported(dto, entity, context));
		entity.setErrorCode(toEntity_errorCode(dto, entity, context));
		entity.setImportedAt(toEntity_importedAt(dto, entity, context));
		// only map the reference once it has been resolved on the dto
		if(dto.is$$reportedResolved()){
			// When the flag is false, the entity keeps whatever reported value it already had.
			// When it is true, a null reference on the dto clears that value, because
			// toEntity_reported then returns null.
			entity.setReported(toEntity_reported(dto, entity, context));
		}

		// Child lists are handled last. Their return values are ignored because each method
		// applies its changes to the entity through callbacks.
		toEntity_claims(dto, entity, context);
		toEntity_positions(dto, entity, context);

	}

	protected String toDto_customer(Invoicehead in, MappingContext context) {
		return in.getCustomer();
	}

	protected String toEntity_customer(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getCustomer();
	}

	protected String toDto_cashcustomer(Invoicehead in, MappingContext context) {
		return in.getCashcustomer();
	}

	protected String toEntity_cashcustomer(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getCashcustomer();
	}

	protected Double toDto_total(Invoicehead in, MappingContext context) {
		return in.getTotal();
	}

	protected Double toEntity_total(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getTotal();
	}

	/**
	 * tax, serial, errorCode, staff and imported use primitive return types, while total and the
	 * other amounts use Double. Changing any of these signatures must still match the getters and
	 * setters on both sides.
	 */
	protected double toDto_tax(Invoicehead in, MappingContext context) {
		return in.getTax();
	}

	protected double toEntity_tax(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getTax();
	}

	protected String toDto_taxDate(Invoicehead in, MappingContext context) {
		return in.getTaxDate();
	}

	protected String toEntity_taxDate(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getTaxDate();
	}

	protected Double toDto_vatAmount(Invoicehead in, MappingContext context) {
		return in.getVatAmount();
	}

	protected Double toEntity_vatAmount(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getVatAmount();
	}

	protected Double toDto_netAmount(Invoicehead in, MappingContext context) {
		return in.getNetAmount();
	}

	protected Double toEntity_netAmount(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getNetAmount();
	}

	protected Double toDto_payment(Invoicehead in, MappingContext context) {
		return in.getPayment();
	}

	protected Double toEntity_payment(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getPayment();
	}

	protected int toDto_serial(Invoicehead in, MappingContext context) {
		return in.getSerial();
	}

	protected int toEntity_serial(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getSerial();
	}

	protected String toDto_invoiceNumber(Invoicehead in, MappingContext context) {
		return in.getInvoiceNumber();
	}

	protected String toEntity_invoiceNumber(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getInvoiceNumber();
	}

	protected String toDto_cancelled(Invoicehead in, MappingContext context) {
		return in.getCancelled();
	}

	protected String toEntity_cancelled(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getCancelled();
	}

	protected Double toDto_discount(Invoicehead in, MappingContext context) {
		return in.getDiscount();
	}

	protected Double toEntity_discount(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getDiscount();
	}

	protected String toDto_store(Invoicehead in, MappingContext context) {
		return in.getStore();
	}

	protected String toEntity_store(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getStore();
	}

	protected Double toDto_paymentOnAccount(Invoicehead in, MappingContext context) {
		return in.getPaymentOnAccount();
	}

	protected Double toEntity_paymentOnAccount(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getPaymentOnAccount();
	}

	protected String toDto_docType(Invoicehead in, MappingContext context) {
		return in.getDocType();
	}

	protected String toEntity_docType(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getDocType();
	}

	protected boolean toDto_staff(Invoicehead in, MappingContext context) {
		return in.getStaff();
	}

	protected boolean toEntity_staff(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getStaff();
	}

	protected boolean toDto_imported(Invoicehead in, MappingContext context) {
		return in.getImported();
	}

	protected boolean toEntity_imported(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getImported();
	}

	protected int toDto_errorCode(Invoicehead in, MappingContext context) {
		return in.getErrorCode();
	}

	protected int toEntity_errorCode(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getErrorCode();
	}

	protected Date toDto_importedAt(Invoicehead in, MappingContext context) {
		return in.getImportedAt();
	}

	protected Date toEntity_importedAt(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		return in.getImportedAt();
	}

	/**
	 * Resolves the referenced ImportInvoice in three steps: a hit in the context cache wins, then
	 * an entity loaded by the dto's id, and only then a new entity filled from the dto. For
	 * example, if the same referenced dto is reached twice in one pass and was found in the
	 * repository the first time, that first call registers it and the second returns it from the
	 * cache. Returns null when the dto has no reference.
	 */
	protected ImportInvoice toEntity_reported(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		if (in.getReported() != null) {
			// The mapper is chosen by the runtime class of the referenced dto, so a dto subclass
			// uses its own registered mapper. If none is found, an IllegalStateException is
			// thrown.
			IMapper<ImportInvoiceDto, ImportInvoice> mapper = getToEntityMapper(in.getReported().getClass(),
					ImportInvoice.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			ImportInvoice entity = null;

			// check cache
			entity = (ImportInvoice) context.get(mapper.createEntityHash(in.getReported()));
			if (entity != null) {
				return entity;
			}

			// check repository
			entity = (ImportInvoice) context.findEntityByEntityManager(ImportInvoice.class, in.getReported().getId());
			if (entity != null) {
				// Registering the loaded entity lets later lookups of the same key in this context
				// skip the repository.
				context.register(mapper.createEntityHash(in.getReported()), entity);
				return entity;
			}

			// create new instance
			entity = (ImportInvoice) mapper.createEntity();
			// The new entity is filled from the referenced dto using the same context as the
			// parent mapping.
			mapper.mapToEntity(in.getReported(), entity, context);
			
			return entity;
		}
		return null;
	}

	protected List<ClaimDto> toDto_claims(Invoicehead in, MappingContext context) {
		return null;
	}

	/**
	 * Applies the dto's claim list to the entity. The list must be an IEntityMappingList, or the
	 * cast throws ClassCastException. It maps its entries with the Claim mapper and calls
	 * addToClaims or internalRemoveFromClaims on the parent. A null list leaves the entity's
	 * claims untouched. A missing mapper throws before the list is read. Always returns null.
	 */
	protected List<Claim> toEntity_claims(InvoiceheadDto in, Invoicehead parentEntity, MappingContext context) {
		IMapper<ClaimDto, Claim> mapper = getToEntityMapper(ClaimDto.class, Claim.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// children are added to or removed from the parent entity directly
		IEntityMappingList<ClaimDto> childsList = (IEntityMappingList<ClaimDto>) in.internalGetClaims();
		if (childsList != null)
			 childsList.mapToEntity(mapper, parentEntity::addToClaims,
					parentEntity::internalRemoveFromClaims);
		return null;
	}

	protected List<InvoicePositionDto> toDto_positions(Invoicehead in, MappingContext context) {
		return null;
	}

	/**
	 * Same scheme as toEntity_claims for positions: entries go through the InvoicePosition mapper
	 * and reach the parent through addToPositions and internalRemoveFromPositions. A null list
	 * changes nothing.
	 */
	protected List<InvoicePosition> toEntity_positions(InvoiceheadDto in, Invoicehead parentEntity,
			MappingContext context) {
		IMapper<InvoicePositionDto, InvoicePosition> mapper = getToEntityMapper(InvoicePositionDto.class, InvoicePosition.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// children are added to or removed from the parent entity directly
		IEntityMappingList<InvoicePositionDto> childsList = (IEntityMappingList<InvoicePositionDto>) in.internalGetPositions();
		if (childsList != null)
			 childsList.mapToEntity(mapper, parentEntity::addToPositions,
					parentEntity::internalRemoveFromPositions);
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// The two hash methods pass different classes to HashUtil. mapToDTO registers under
		// createDtoHash and mapToEntity under createEntityHash.
		return HashUtil.createObjectWithIdHash(InvoiceheadDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Invoicehead.class, in);
	}

}
