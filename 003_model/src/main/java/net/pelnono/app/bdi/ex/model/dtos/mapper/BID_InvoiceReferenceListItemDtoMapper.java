/*
 * Converts invoice reference list items between their persistent entity form and their DTO form,
 * copying scalar reference fields such as code, number, date, time and position number in both
 * directions. Each direction first registers the target object in a shared MappingContext, so a
 * later lookup with the same hash gets the existing instance. When mapping to an entity, the links
 * to the invoice and to the invoice item are each set only when the DTO marks them resolved. Each
 * link is resolved from the context, then by id through the entity manager, else by creating and
 * mapping a new entity through a mapper from the bound IMapperAccess. bindMapperAccess must
 * therefore run before an entity mapping that follows either link.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceReferenceListItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_Invoice;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceReferenceListItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;

public class BID_InvoiceReferenceListItemDtoMapper<DTO extends BID_InvoiceReferenceListItemDto, ENTITY extends BID_InvoiceReferenceListItem> implements IMapper<DTO, ENTITY> {

	// get the mapper access to be able to access the other mappers
	private IMapperAccess mapperAccess;

	/**
	 * Resolution goes through mapperAccess; calling this before bindMapperAccess throws
	 * NullPointerException because the field is still null.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return (IMapper<D, E>) mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * The unchecked cast trusts the access object to return a mapper that fits the requested DTO
	 * and entity classes.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return (IMapper<D, E>) mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	// Sets the mapper access, which is then able to resolve the mappers.
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	// Unsets the mapper access.
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		// The passed instance is not compared with the bound one; the field is always cleared.
		this.mapperAccess = null;
	}

	@Override
	public BID_InvoiceReferenceListItem createEntity() {
		return new BID_InvoiceReferenceListItem();
	}

	@Override
	public BID_InvoiceReferenceListItemDto createDto(){
		return new BID_InvoiceReferenceListItemDto();
	}

	@Override
	public void mapToDTO(BID_InvoiceReferenceListItemDto dto, BID_InvoiceReferenceListItem in, MappingContext context) {
		// Without a context there is nowhere to register the DTO, so the call fails fast.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);
		// The DTO is registered before its fields are filled, so anything that looks it up during
		// mapping receives this same instance.
		context.register(createDtoHash(in), dto);
		
		// All fields copied here are scalars; neither the invoice nor the invoice item link is set
		// on the DTO by this method.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setReferenceCode(toDto_referenceCode(in, context));
		dto.setReferenceNumber(toDto_referenceNumber(in, context));
		dto.setReferenceDate(toDto_referenceDate(in, context));
		dto.setReferenceTime(toDto_referenceTime(in, context));
		dto.setReferencePosNumber(toDto_referencePosNumber(in, context));
	}

	@Override
	public void mapToEntity(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		in.initialize(parentEntity);
		// The entity hash is computed from the DTO, which matches the key any nested mapper would
		// use for this DTO, so a cycle returns this entity.
		context.register(createEntityHash(in), parentEntity);
		// The DTO is also recorded as a mapping root under the same key, alongside the entity
		// registration on the previous line.
		context.registerMappingRoot(createEntityHash(in), in);
		
		// The DTO's id and version overwrite the entity's own values.
		parentEntity.setId(toEntity_id(in, parentEntity, context));
		parentEntity.setVersion(toEntity_version(in, parentEntity, context));
		parentEntity.setCreationDate(toEntity_creationDate(in, parentEntity, context));
		parentEntity.setCreationTime(toEntity_creationTime(in, parentEntity, context));
		parentEntity.setSeq(toEntity_seq(in, parentEntity, context));
		parentEntity.setCcid(toEntity_ccid(in, parentEntity, context));
		parentEntity.setProcessed(toEntity_processed(in, parentEntity, context));
		parentEntity.setReferenceCode(toEntity_referenceCode(in, parentEntity, context));
		parentEntity.setReferenceNumber(toEntity_referenceNumber(in, parentEntity, context));
		parentEntity.setReferenceDate(toEntity_referenceDate(in, parentEntity, context));
		parentEntity.setReferenceTime(toEntity_referenceTime(in, parentEntity, context));
		// The position number is carried as a long in both directions, so no narrowing happens
		// here.
		parentEntity.setReferencePosNumber(toEntity_referencePosNumber(in, parentEntity, context));

		// Each link is checked separately; an unresolved flag leaves that link on the entity as it
		// was, while a resolved null link clears it.
		if(in.is$$invoiceResolved()) {
			parentEntity.setInvoice(toEntity_invoice(in, parentEntity, context));
		}
		if(in.is$$invoiceItemResolved()) {
			parentEntity.setInvoiceItem(toEntity_invoiceItem(in, parentEntity, context));
		}
	}

	protected String toDto_id(BID_InvoiceReferenceListItem in, MappingContext context){
		return in.getId();
	}

	protected String toEntity_id(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context){
		return in.getId();
	}
	
	protected int toDto_version(BID_InvoiceReferenceListItem in, MappingContext context){
		return in.getVersion();
	}

	protected int toEntity_version(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context){
		return in.getVersion();
	}
	
	protected Date toDto_creationDate(BID_InvoiceReferenceListItem in, MappingContext context){
		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context){
		return in.getCreationDate();
	}
	
	protected int toDto_creationTime(BID_InvoiceReferenceListItem in, MappingContext context){
 		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context){
 		return in.getCreationTime();
	}
	
	protected int toDto_seq(BID_InvoiceReferenceListItem in, MappingContext context){
 		return in.getSeq();
	}

	protected int toEntity_seq(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context){
 		return in.getSeq();
	}
	
	protected long toDto_ccid(BID_InvoiceReferenceListItem in, MappingContext context){
 		return in.getCcid();
	}

	protected long toEntity_ccid(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context){
 		return in.getCcid();
	}
	
	protected boolean toDto_processed(BID_InvoiceReferenceListItem in, MappingContext context){
 		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context){
 		return in.getProcessed();
	}
	
	protected String toDto_referenceCode(BID_InvoiceReferenceListItem in, MappingContext context){
		return in.getReferenceCode();
	}

	protected String toEntity_referenceCode(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context){
		return in.getReferenceCode();
	}
	
	protected String toDto_referenceNumber(BID_InvoiceReferenceListItem in, MappingContext context){
		return in.getReferenceNumber();
	}

	protected String toEntity_referenceNumber(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context){
		return in.getReferenceNumber();
	}
	
	protected Date toDto_referenceDate(BID_InvoiceReferenceListItem in, MappingContext context){
		return in.getReferenceDate();
	}

	protected Date toEntity_referenceDate(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context){
		return in.getReferenceDate();
	}
	
	protected int toDto_referenceTime(BID_InvoiceReferenceListItem in, MappingContext context){
 		return in.getReferenceTime();
	}

	protected int toEntity_referenceTime(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context){
 		return in.getReferenceTime();
	}
	
	protected long toDto_referencePosNumber(BID_InvoiceReferenceListItem in, MappingContext context){
 		return in.getReferencePosNumber();
	}

	protected long toEntity_referencePosNumber(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context){
 		return in.getReferencePosNumber();
	}
	
	
	/**
	 * Finds or builds the invoice entity for the DTO's invoice: a context hit wins, then an entity
	 * manager lookup by id, then a new entity mapped through the invoice mapper.
	 */
	protected BID_Invoice toEntity_invoice(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context)
	{
		if(in.getInvoice() != null) {
			// Uses the runtime class of the invoice DTO, so a DTO subclass is mapped by its own
			// registered mapper.
			IMapper<BID_InvoiceDto, BID_Invoice> mapper = getToEntityMapper((Class<BID_InvoiceDto>) in.getInvoice().getClass(),
					BID_Invoice.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_Invoice result = null;
			// check by context if a mapping between dto and entity already happened
			result = (BID_Invoice) context.get(mapper.createEntityHash(in.getInvoice()));
			if(result != null) {
				return result;
			}
			// check if object is already in database
			if (result == null) {
				result = (BID_Invoice) context.findEntityByEntityManager(BID_Invoice.class,
						in.getInvoice().getId());
				if(result != null) {
					// register found result to prevent mapping of it again
					context.register(mapper.createEntityHash(in.getInvoice()), result);
					return result;
				}
			}
			// create a new object
			if (result == null) {
				// The new invoice is mapped recursively in the same context, which lets its own
				// nested links reuse objects mapped so far.
				result = (BID_Invoice) mapper.createEntity();
				// map the entity
				mapper.mapToEntity(in.getInvoice(), result, context);
			}
			return result;
		}
		return null;
	}
	/**
	 * Same three-step resolution as for the invoice, applied to the invoice item with the invoice
	 * item mapper and entity class.
	 */
	protected BID_InvoiceItem toEntity_invoiceItem(BID_InvoiceReferenceListItemDto in, BID_InvoiceReferenceListItem parentEntity, MappingContext context)
	{
		// A null invoice item DTO returns null, which the caller writes to the entity as an empty
		// link.
		if(in.getInvoiceItem() != null) {
			IMapper<BID_InvoiceItemDto, BID_InvoiceItem> mapper = getToEntityMapper((Class<BID_InvoiceItemDto>) in.getInvoiceItem().getClass(),
					BID_InvoiceItem.class);
			if (mapper == null) {
				// A missing mapper stops the whole mapping with an exception instead of leaving
				// the link half set.
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_InvoiceItem result = null;
			// check by context if a mapping between dto and entity already happened
			result = (BID_InvoiceItem) context.get(mapper.createEntityHash(in.getInvoiceItem()));
			if(result != null) {
				return result;
			}
			// check if object is already in database
			if (result == null) {
				// Looks up an existing row by the DTO's id; a null result falls through to
				// creating a new entity.
				result = (BID_InvoiceItem) context.findEntityByEntityManager(BID_InvoiceItem.class,
						in.getInvoiceItem().getId());
				if(result != null) {
					// register found result to prevent mapping of it again
					context.register(mapper.createEntityHash(in.getInvoiceItem()), result);
					return result;
				}
			}
			// create a new object
			if (result == null) {
				result = (BID_InvoiceItem) mapper.createEntity();
				// map the entity
				mapper.mapToEntity(in.getInvoiceItem(), result, context);
			}
			return result;
		}
		return null;
	}
	
	public String createDtoHash(Object in){
		// Combines the DTO class with the passed object to build the key under which mapToDTO
		// registers DTOs.
		return org.eclipse.osbp.runtime.common.hash.HashUtil.createObjectWithIdHash(BID_InvoiceReferenceListItemDto.class, in);
	}

	@Override
	public String createEntityHash(Object in){
		// Used for the registrations in mapToEntity and by other mappers resolving links to this
		// type.
		return org.eclipse.osbp.runtime.common.hash.HashUtil.createObjectWithIdHash(BID_InvoiceReferenceListItem.class, in);
	}
	
	
}
