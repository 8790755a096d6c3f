/*
 * Maps an invoice tax list item between entity and DTO, copying identity, bookkeeping and the tax
 * rate, taxable amount, tax amount and tax-free type fields. Each direction first checks the
 * MappingContext, registers its target under a hash, and then fills the fields through per-field
 * protected hooks. Only mapToEntity touches the owning invoice, and only when the DTO marks it as
 * resolved. The invoice is found through a mapper taken from the bound IMapperAccess, so the
 * access must be bound first.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceTaxListItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_Invoice;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceTaxListItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_InvoiceTaxListItemDtoMapper<DTO extends BID_InvoiceTaxListItemDto, ENTITY extends BID_InvoiceTaxListItem> implements IMapper<DTO, ENTITY> {

	/**
	 * Null until bindMapperAccess runs and again after unbindMapperAccess. The two getters
	 * dereference it without a check.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is ignored, and the field is simply set to null.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	public BID_InvoiceTaxListItemDtoMapper() {
	}

	@Override
	public BID_InvoiceTaxListItem createEntity() {
		return new BID_InvoiceTaxListItem();
	}

	@Override
	public BID_InvoiceTaxListItemDto createDto() {
		return new BID_InvoiceTaxListItemDto();
	}

	@Override
	public void mapToDTO(BID_InvoiceTaxListItemDto dto, BID_InvoiceTaxListItem in, final MappingContext context) {
	
		// A null context throws here, before the dto is initialized or registered.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);

		// set target to context
		context.register(createDtoHash(in), dto);

		// The dto is registered first, so any lookup of its key while the fields are copied finds
		// it. The fields are then set in a fixed order, one hook each.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		// The three BigDecimal values and the tax-free type pass through as the getters return
		// them. No rounding or scale change happens here.
		dto.setTaxRate(toDto_taxRate(in, context));
		dto.setTaxableAmount(toDto_taxableAmount(in, context));
		dto.setTaxAmount(toDto_taxAmount(in, context));
		dto.setTaxFreeType(toDto_taxFreeType(in, context));
	}

	@Override
	public void mapToEntity(BID_InvoiceTaxListItemDto dto, BID_InvoiceTaxListItem in, final MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);

		// set target to context
		context.register(createEntityHash(dto), in);

		// The same entity hash key that registered the entity also records the dto as the mapping
		// root.
		context.registerMappingRoot(createEntityHash(dto), dto);

		in.setId(toEntity_id(dto, in, context));
		in.setVersion(toEntity_version(dto, in, context));
		in.setCreationDate(toEntity_creationDate(dto, in, context));
		in.setCreationTime(toEntity_creationTime(dto, in, context));
		in.setSeq(toEntity_seq(dto, in, context));
		in.setCcid(toEntity_ccid(dto, in, context));
		in.setProcessed(toEntity_processed(dto, in, context));
		in.setTaxRate(toEntity_taxRate(dto, in, context));
		in.setTaxableAmount(toEntity_taxableAmount(dto, in, context));
		in.setTaxAmount(toEntity_taxAmount(dto, in, context));
		in.setTaxFreeType(toEntity_taxFreeType(dto, in, context));
		// When the dto does not mark the invoice as resolved, the entity's current invoice is
		// kept. This is why a partially loaded dto does not drop the link.
		if (dto.is$$invoiceResolved()) {
			in.setInvoice(toEntity_invoice(dto, in, context));
		}
	}

	// ID
	protected String toDto_id(BID_InvoiceTaxListItem in, final MappingContext context) {
		return in.getId();
	}
	
	// ID
	protected String toEntity_id(BID_InvoiceTaxListItemDto in, BID_InvoiceTaxListItem parentEntity, final MappingContext context) {
		return in.getId();
	}
	
	// Version
	protected int toDto_version(BID_InvoiceTaxListItem in, final MappingContext context) {
		return in.getVersion();
	}
	
	// Version
	protected int toEntity_version(BID_InvoiceTaxListItemDto in, BID_InvoiceTaxListItem parentEntity, final MappingContext context) {
		return in.getVersion();
	}
	
	// CreationDate
	protected Date toDto_creationDate(BID_InvoiceTaxListItem in, final MappingContext context) {
		return in.getCreationDate();
	}
	
	// CreationDate
	protected Date toEntity_creationDate(BID_InvoiceTaxListItemDto in, BID_InvoiceTaxListItem parentEntity, final MappingContext context) {
		return in.getCreationDate();
	}
	
	// CreationTime
	protected int toDto_creationTime(BID_InvoiceTaxListItem in, final MappingContext context) {
		return in.getCreationTime();
	}
	
	// CreationTime
	protected int toEntity_creationTime(BID_InvoiceTaxListItemDto in, BID_InvoiceTaxListItem parentEntity, final MappingContext context) {
		return in.getCreationTime();
	}
	
	// Seq
	protected int toDto_seq(BID_InvoiceTaxListItem in, final MappingContext context) {
		return in.getSeq();
	}
	
	// Seq
	protected int toEntity_seq(BID_InvoiceTaxListItemDto in, BID_InvoiceTaxListItem parentEntity, final MappingContext context) {
		return in.getSeq();
	}
	
	// CCID
	protected long toDto_ccid(BID_InvoiceTaxListItem in, final MappingContext context) {
		return in.getCcid();
	}
	
	// CCID
	protected long toEntity_ccid(BID_InvoiceTaxListItemDto in, BID_InvoiceTaxListItem parentEntity, final MappingContext context) {
		return in.getCcid();
	}
	
	// Processed
	protected boolean toDto_processed(BID_InvoiceTaxListItem in, final MappingContext context) {
		return in.getProcessed();
	}
	
	// Processed
	protected boolean toEntity_processed(BID_InvoiceTaxListItemDto in, BID_InvoiceTaxListItem parentEntity, final MappingContext context) {
		return in.getProcessed();
	}
	
	// TaxRate
	protected BigDecimal toDto_taxRate(BID_InvoiceTaxListItem in, final MappingContext context) {
		return in.getTaxRate();
	}
	
	// TaxRate
	protected BigDecimal toEntity_taxRate(BID_InvoiceTaxListItemDto in, BID_InvoiceTaxListItem parentEntity, final MappingContext context) {
		return in.getTaxRate();
	}
	
	// TaxableAmount
	protected BigDecimal toDto_taxableAmount(BID_InvoiceTaxListItem in, final MappingContext context) {
		return in.getTaxableAmount();
	}
	
	// TaxableAmount
	protected BigDecimal toEntity_taxableAmount(BID_InvoiceTaxListItemDto in, BID_InvoiceTaxListItem parentEntity, final MappingContext context) {
		return in.getTaxableAmount();
	}
	
	// TaxAmount
	protected BigDecimal toDto_taxAmount(BID_InvoiceTaxListItem in, final MappingContext context) {
		return in.getTaxAmount();
	}
	
	// TaxAmount
	protected BigDecimal toEntity_taxAmount(BID_InvoiceTaxListItemDto in, BID_InvoiceTaxListItem parentEntity, final MappingContext context) {
		return in.getTaxAmount();
	}
	
	// TaxFreeType
	protected String toDto_taxFreeType(BID_InvoiceTaxListItem in, final MappingContext context) {
		return in.getTaxFreeType();
	}
	
	// TaxFreeType
	protected String toEntity_taxFreeType(BID_InvoiceTaxListItemDto in, BID_InvoiceTaxListItem parentEntity, final MappingContext context) {
		return in.getTaxFreeType();
	}

	/**
	 * Three sources are tried in order: the context under the invoice mapper's hash, the entity
	 * manager by the dto's id, and finally a newly created entity mapped from the dto. A null dto
	 * invoice yields null, and the caller stores that null.
	 */
	protected BID_Invoice toEntity_invoice(BID_InvoiceTaxListItemDto in, BID_InvoiceTaxListItem parentEntity, final MappingContext context) {
		if (in.getInvoice() != null) {
			// The mapper is chosen by the invoice dto's actual class. A missing mapper raises
			// IllegalStateException rather than returning null.
			IMapper<BID_InvoiceDto, BID_Invoice> mapper = (IMapper<BID_InvoiceDto, BID_Invoice>) getToEntityMapper(in.getInvoice().getClass(), BID_Invoice.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_Invoice entity = null;
			entity = (BID_Invoice) context.get(mapper.createEntityHash(in.getInvoice()));
			if (entity != null) {
				return entity;
			}
			// This is reached only on a context miss. A hit is registered so that repeated
			// references within this mapping reuse one instance.
			entity = (BID_Invoice) context.findEntityByEntityManager(BID_Invoice.class, in.getInvoice().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getInvoice()), entity);
				return entity;
			}
			// The new entity is filled by the invoice mapper with the shared context, so its own
			// registrations land in the same context.
			entity = (BID_Invoice) mapper.createEntity();
			mapper.mapToEntity(in.getInvoice(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * The key combines the DTO class with the object. createEntityHash below uses the entity class
	 * for the entity side.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_InvoiceTaxListItemDto.class, in);
	}

	@Override 
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_InvoiceTaxListItem.class, in);
	}
}
