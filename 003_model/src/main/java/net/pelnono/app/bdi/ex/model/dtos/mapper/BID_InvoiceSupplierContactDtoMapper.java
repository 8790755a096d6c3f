/*
 * Copies an invoice supplier contact between its entity and DTO forms in both directions, with a
 * MappingContext that records each mapped object under a hash key. mapToDTO and mapToEntity both
 * reject a null context, register their target, and then set one field at a time through a pair of
 * protected hooks per field. Only the entity direction handles the invoice link. That link is
 * resolved through a second mapper, which comes from the bound IMapperAccess, then from the
 * context's cache, then from the entity manager, and is created only as a last resort.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceSupplierContactDto;
import net.pelnono.app.bdi.ex.model.entities.BID_Invoice;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceSupplierContact;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_InvoiceSupplierContactDtoMapper<DTO extends BID_InvoiceSupplierContactDto, ENTITY extends BID_InvoiceSupplierContact> implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess. While it is null, getToDtoMapper
	 * and getToEntityMapper throw NullPointerException, so toEntity_invoice only works between
	 * those two calls.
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
	 * The field is cleared whatever instance is passed in.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	public BID_InvoiceSupplierContactDtoMapper() {
	}

	@Override
	public BID_InvoiceSupplierContact createEntity() {
		return new BID_InvoiceSupplierContact();
	}

	@Override
	public BID_InvoiceSupplierContactDto createDto() {
		return new BID_InvoiceSupplierContactDto();
	}

	@Override
	public void mapToDTO(BID_InvoiceSupplierContactDto dto, BID_InvoiceSupplierContact in, final MappingContext context) {
	
		// The check comes before anything else, so a null context leaves the dto untouched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);

		// set target to context
		context.register(createDtoHash(in), dto);

		// The dto is registered before any field is copied, so a lookup of this key during the
		// copy finds this dto. Each field goes through its own protected hook, which a subclass
		// can override to change one field alone.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setContactDescription(toDto_contactDescription(in, context));
		dto.setPhoneNumber(toDto_phoneNumber(in, context));
		dto.setFaxNumber(toDto_faxNumber(in, context));
		// No invoice step follows: this direction copies only the scalar fields.
		dto.setEMail(toDto_eMail(in, context));
	}

	@Override
	public void mapToEntity(BID_InvoiceSupplierContactDto dto, BID_InvoiceSupplierContact in, final MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);

		// set target to context
		context.register(createEntityHash(dto), in);

		// The dto becomes the mapping root under the same key that registered the entity just
		// above.
		context.registerMappingRoot(createEntityHash(dto), dto);

		in.setId(toEntity_id(dto, in, context));
		in.setVersion(toEntity_version(dto, in, context));
		in.setCreationDate(toEntity_creationDate(dto, in, context));
		in.setCreationTime(toEntity_creationTime(dto, in, context));
		in.setSeq(toEntity_seq(dto, in, context));
		in.setCcid(toEntity_ccid(dto, in, context));
		in.setProcessed(toEntity_processed(dto, in, context));
		in.setContactDescription(toEntity_contactDescription(dto, in, context));
		in.setPhoneNumber(toEntity_phoneNumber(dto, in, context));
		in.setFaxNumber(toEntity_faxNumber(dto, in, context));
		in.setEMail(toEntity_eMail(dto, in, context));
		// The invoice is written only when the dto reports it as resolved. Otherwise the entity
		// keeps the invoice it already had.
		if (dto.is$$invoiceResolved()) {
			in.setInvoice(toEntity_invoice(dto, in, context));
		}
	}

	// ID
	protected String toDto_id(BID_InvoiceSupplierContact in, final MappingContext context) {
		return in.getId();
	}
	
	// ID
	protected String toEntity_id(BID_InvoiceSupplierContactDto in, BID_InvoiceSupplierContact parentEntity, final MappingContext context) {
		return in.getId();
	}
	
	// Version
	protected int toDto_version(BID_InvoiceSupplierContact in, final MappingContext context) {
		return in.getVersion();
	}
	
	// Version
	protected int toEntity_version(BID_InvoiceSupplierContactDto in, BID_InvoiceSupplierContact parentEntity, final MappingContext context) {
		return in.getVersion();
	}
	
	// CreationDate
	protected Date toDto_creationDate(BID_InvoiceSupplierContact in, final MappingContext context) {
		return in.getCreationDate();
	}
	
	// CreationDate
	protected Date toEntity_creationDate(BID_InvoiceSupplierContactDto in, BID_InvoiceSupplierContact parentEntity, final MappingContext context) {
		return in.getCreationDate();
	}
	
	// CreationTime
	protected int toDto_creationTime(BID_InvoiceSupplierContact in, final MappingContext context) {
		return in.getCreationTime();
	}
	
	// CreationTime
	protected int toEntity_creationTime(BID_InvoiceSupplierContactDto in, BID_InvoiceSupplierContact parentEntity, final MappingContext context) {
		return in.getCreationTime();
	}
	
	// Seq
	protected int toDto_seq(BID_InvoiceSupplierContact in, final MappingContext context) {
		return in.getSeq();
	}
	
	// Seq
	protected int toEntity_seq(BID_InvoiceSupplierContactDto in, BID_InvoiceSupplierContact parentEntity, final MappingContext context) {
		return in.getSeq();
	}
	
	// CCID
	protected long toDto_ccid(BID_InvoiceSupplierContact in, final MappingContext context) {
		return in.getCcid();
	}
	
	// CCID
	protected long toEntity_ccid(BID_InvoiceSupplierContactDto in, BID_InvoiceSupplierContact parentEntity, final MappingContext context) {
		return in.getCcid();
	}
	
	// Processed
	protected boolean toDto_processed(BID_InvoiceSupplierContact in, final MappingContext context) {
		return in.getProcessed();
	}
	
	// Processed
	protected boolean toEntity_processed(BID_InvoiceSupplierContactDto in, BID_InvoiceSupplierContact parentEntity, final MappingContext context) {
		return in.getProcessed();
	}
	
	// ContactDescription
	protected String toDto_contactDescription(BID_InvoiceSupplierContact in, final MappingContext context) {
		return in.getContactDescription();
	}
	
	// ContactDescription
	protected String toEntity_contactDescription(BID_InvoiceSupplierContactDto in, BID_InvoiceSupplierContact parentEntity, final MappingContext context) {
		return in.getContactDescription();
	}
	
	// PhoneNumber
	protected String toDto_phoneNumber(BID_InvoiceSupplierContact in, final MappingContext context) {
		return in.getPhoneNumber();
	}
	
	// PhoneNumber
	protected String toEntity_phoneNumber(BID_InvoiceSupplierContactDto in, BID_InvoiceSupplierContact parentEntity, final MappingContext context) {
		return in.getPhoneNumber();
	}
	
	// FaxNumber
	protected String toDto_faxNumber(BID_InvoiceSupplierContact in, final MappingContext context) {
		return in.getFaxNumber();
	}
	
	// FaxNumber
	protected String toEntity_faxNumber(BID_InvoiceSupplierContactDto in, BID_InvoiceSupplierContact parentEntity, final MappingContext context) {
		return in.getFaxNumber();
	}
	
	// EMail
	protected String toDto_eMail(BID_InvoiceSupplierContact in, final MappingContext context) {
		return in.getEMail();
	}
	
	// EMail
	protected String toEntity_eMail(BID_InvoiceSupplierContactDto in, BID_InvoiceSupplierContact parentEntity, final MappingContext context) {
		return in.getEMail();
	}

	/**
	 * Resolves the dto's invoice and stops at the first hit: the context entry under the invoice
	 * mapper's hash, then the entity manager lookup by id, then a new entity. A null invoice
	 * returns null, and mapToEntity then writes that null, which clears the link.
	 */
	protected BID_Invoice toEntity_invoice(BID_InvoiceSupplierContactDto in, BID_InvoiceSupplierContact parentEntity, final MappingContext context) {
		if (in.getInvoice() != null) {
			// The mapper is looked up by the runtime class of the invoice dto, and the cast to the
			// invoice mapper type is unchecked.
			IMapper<BID_InvoiceDto, BID_Invoice> mapper = (IMapper<BID_InvoiceDto, BID_Invoice>) getToEntityMapper(in.getInvoice().getClass(), BID_Invoice.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_Invoice entity = null;
			// Suppose the same invoice was already mapped earlier in this context. This lookup
			// then returns that instance and the entity manager is not queried.
			entity = (BID_Invoice) context.get(mapper.createEntityHash(in.getInvoice()));
			if (entity != null) {
				return entity;
			}
			entity = (BID_Invoice) context.findEntityByEntityManager(BID_Invoice.class, in.getInvoice().getId());
			if (entity != null) {
				// The loaded entity is registered under the same key, so a later reference to this
				// invoice in the same context takes the branch above.
				context.register(mapper.createEntityHash(in.getInvoice()), entity);
				return entity;
			}
			// When neither source has the invoice, a fresh entity is filled by the invoice mapper
			// using this same context.
			entity = (BID_Invoice) mapper.createEntity();
			mapper.mapToEntity(in.getInvoice(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * The key is built from the DTO class and the given object. createEntityHash below uses the
	 * entity class instead.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_InvoiceSupplierContactDto.class, in);
	}

	@Override 
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_InvoiceSupplierContact.class, in);
	}
}
