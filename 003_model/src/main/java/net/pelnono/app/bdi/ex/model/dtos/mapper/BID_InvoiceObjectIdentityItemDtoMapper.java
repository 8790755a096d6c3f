/*
 * Converts invoice object identity items between their persistent entity form and their DTO form,
 * copying a fixed set of scalar fields in both directions. Both directions register the object in
 * a shared MappingContext before copying fields, so later lookups with the same hash find the
 * already-mapped instance. Going to an entity, the linked invoice item is resolved only when the
 * DTO marks it resolved: first from the context, then by id through the entity manager, else by
 * creating a new entity and mapping it with the mapper found through the bound IMapperAccess.
 * bindMapperAccess must run before any entity mapping that has to resolve that link.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceObjectIdentityItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceObjectIdentityItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;

public class BID_InvoiceObjectIdentityItemDtoMapper<DTO extends BID_InvoiceObjectIdentityItemDto, ENTITY extends BID_InvoiceObjectIdentityItem> implements IMapper<DTO, ENTITY> {

	// get the mapper access to be able to access the other mappers
	private IMapperAccess mapperAccess;

	/**
	 * Casts the mapper returned by the bound access to the requested generic types; if
	 * bindMapperAccess has not run, mapperAccess is null and this throws NullPointerException.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return (IMapper<D, E>) mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return (IMapper<D, E>) mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	// Sets the mapper access, which is then able to resolve the mappers.
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	// Unsets the mapper access.
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		// The argument is ignored and the field is cleared unconditionally, so nested mappers
		// cannot be resolved until access is bound again.
		this.mapperAccess = null;
	}

	@Override
	public BID_InvoiceObjectIdentityItem createEntity() {
		return new BID_InvoiceObjectIdentityItem();
	}

	@Override
	public BID_InvoiceObjectIdentityItemDto createDto(){
		return new BID_InvoiceObjectIdentityItemDto();
	}

	@Override
	public void mapToDTO(BID_InvoiceObjectIdentityItemDto dto, BID_InvoiceObjectIdentityItem in, MappingContext context) {
		// A context is mandatory because both the registration below and nested reference lookups
		// depend on it.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);
		// Registering before the fields are copied lets any nested lookup using the same hash
		// return this DTO instead of building a second one.
		context.register(createDtoHash(in), dto);
		
		// Only scalar fields are copied into the DTO here; the invoice item link is not set by
		// this method.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setIdentityQualifier(toDto_identityQualifier(in, context));
		dto.setIdentityNumber(toDto_identityNumber(in, context));
	}

	@Override
	public void mapToEntity(BID_InvoiceObjectIdentityItemDto in, BID_InvoiceObjectIdentityItem parentEntity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		in.initialize(parentEntity);
		// The entity is registered under this mapper's entity hash of the DTO, which is the same
		// key a nested mapper would compute for this DTO, so a reference cycle resolves to this
		// instance rather than recursing.
		context.register(createEntityHash(in), parentEntity);
		context.registerMappingRoot(createEntityHash(in), in);
		
		// Id and version are copied from the DTO as well, so the entity takes on the DTO's
		// identity and version values.
		parentEntity.setId(toEntity_id(in, parentEntity, context));
		parentEntity.setVersion(toEntity_version(in, parentEntity, context));
		parentEntity.setCreationDate(toEntity_creationDate(in, parentEntity, context));
		parentEntity.setCreationTime(toEntity_creationTime(in, parentEntity, context));
		parentEntity.setSeq(toEntity_seq(in, parentEntity, context));
		parentEntity.setCcid(toEntity_ccid(in, parentEntity, context));
		parentEntity.setProcessed(toEntity_processed(in, parentEntity, context));
		parentEntity.setIdentityQualifier(toEntity_identityQualifier(in, parentEntity, context));
		parentEntity.setIdentityNumber(toEntity_identityNumber(in, parentEntity, context));

		// When the DTO does not report the link as resolved, the setter is skipped and the entity
		// keeps whatever invoice item it already had.
		if(in.is$$invoiceItemResolved()) {
			parentEntity.setInvoiceItem(toEntity_invoiceItem(in, parentEntity, context));
		}
	}

	protected String toDto_id(BID_InvoiceObjectIdentityItem in, MappingContext context){
		return in.getId();
	}

	protected String toEntity_id(BID_InvoiceObjectIdentityItemDto in, BID_InvoiceObjectIdentityItem parentEntity, MappingContext context){
		return in.getId();
	}
	
	protected int toDto_version(BID_InvoiceObjectIdentityItem in, MappingContext context){
		return in.getVersion();
	}

	protected int toEntity_version(BID_InvoiceObjectIdentityItemDto in, BID_InvoiceObjectIdentityItem parentEntity, MappingContext context){
		return in.getVersion();
	}
	
	protected Date toDto_creationDate(BID_InvoiceObjectIdentityItem in, MappingContext context){
		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_InvoiceObjectIdentityItemDto in, BID_InvoiceObjectIdentityItem parentEntity, MappingContext context){
		return in.getCreationDate();
	}
	
	protected int toDto_creationTime(BID_InvoiceObjectIdentityItem in, MappingContext context){
 		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_InvoiceObjectIdentityItemDto in, BID_InvoiceObjectIdentityItem parentEntity, MappingContext context){
 		return in.getCreationTime();
	}
	
	protected int toDto_seq(BID_InvoiceObjectIdentityItem in, MappingContext context){
 		return in.getSeq();
	}

	protected int toEntity_seq(BID_InvoiceObjectIdentityItemDto in, BID_InvoiceObjectIdentityItem parentEntity, MappingContext context){
 		return in.getSeq();
	}
	
	protected long toDto_ccid(BID_InvoiceObjectIdentityItem in, MappingContext context){
 		return in.getCcid();
	}

	protected long toEntity_ccid(BID_InvoiceObjectIdentityItemDto in, BID_InvoiceObjectIdentityItem parentEntity, MappingContext context){
 		return in.getCcid();
	}
	
	protected boolean toDto_processed(BID_InvoiceObjectIdentityItem in, MappingContext context){
 		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_InvoiceObjectIdentityItemDto in, BID_InvoiceObjectIdentityItem parentEntity, MappingContext context){
 		return in.getProcessed();
	}
	
	protected String toDto_identityQualifier(BID_InvoiceObjectIdentityItem in, MappingContext context){
		return in.getIdentityQualifier();
	}

	protected String toEntity_identityQualifier(BID_InvoiceObjectIdentityItemDto in, BID_InvoiceObjectIdentityItem parentEntity, MappingContext context){
		return in.getIdentityQualifier();
	}
	
	protected String toDto_identityNumber(BID_InvoiceObjectIdentityItem in, MappingContext context){
		return in.getIdentityNumber();
	}

	protected String toEntity_identityNumber(BID_InvoiceObjectIdentityItemDto in, BID_InvoiceObjectIdentityItem parentEntity, MappingContext context){
		return in.getIdentityNumber();
	}
	
	
	/**
	 * Turns the DTO's invoice item into an entity in three ordered steps: reuse one already mapped
	 * in this context, else load it by id from the entity manager, else create a new entity and
	 * map it fully.
	 */
	protected BID_InvoiceItem toEntity_invoiceItem(BID_InvoiceObjectIdentityItemDto in, BID_InvoiceObjectIdentityItem parentEntity, MappingContext context)
	{
		// A null DTO reference yields null, and the caller then sets the entity's invoice item to
		// null.
		if(in.getInvoiceItem() != null) {
			// The runtime class of the DTO selects the mapper, so a subclass DTO gets the mapper
			// registered for that subclass.
			IMapper<BID_InvoiceItemDto, BID_InvoiceItem> mapper = getToEntityMapper((Class<BID_InvoiceItemDto>) in.getInvoiceItem().getClass(),
					BID_InvoiceItem.class);
			if (mapper == null) {
				// A missing mapper is treated as a configuration error rather than silently
				// dropping the link.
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
				// This lookup needs the DTO's id, so it only finds rows whose id matches exactly.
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
				// The new entity is created and filled by the other mapper within the same
				// context, so that mapper's own registrations apply to it.
				result = (BID_InvoiceItem) mapper.createEntity();
				// map the entity
				mapper.mapToEntity(in.getInvoiceItem(), result, context);
			}
			return result;
		}
		return null;
	}
	
	public String createDtoHash(Object in){
		// The key combines the DTO class with the given object, so the same object produces
		// different keys for DTO and entity registrations.
		return org.eclipse.osbp.runtime.common.hash.HashUtil.createObjectWithIdHash(BID_InvoiceObjectIdentityItemDto.class, in);
	}

	@Override
	public String createEntityHash(Object in){
		// This key is used both to register entities in mapToEntity and by other mappers looking
		// up this type.
		return org.eclipse.osbp.runtime.common.hash.HashUtil.createObjectWithIdHash(BID_InvoiceObjectIdentityItem.class, in);
	}
	
	
}
