/*
 * Copies product flag records between the entity and its DTO in both directions, sharing one
 * MappingContext with the other mappers that run in the same mapping pass. mapToDTO registers the
 * new DTO and copies the scalar fields. mapToEntity registers the entity and copies the scalar
 * fields. It then resolves the head entry through the context, the entity manager or a freshly
 * mapped entity, and hands the productFlagProducts children to a child mapper obtained through the
 * bound IMapperAccess. Each field goes through its own protected toDto_ or toEntity_ method, so a
 * subclass can change one field's conversion by overriding only that method.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_ProductFlagDtoMapper<DTO extends BID_ProductFlagDto, ENTITY extends BID_ProductFlag> implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess. While it is null, getToDtoMapper
	 * and getToEntityMapper throw NullPointerException. mapToEntity always reaches
	 * toEntity_productFlagProducts, so it needs the binding first; mapToDTO never uses it.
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
	 * The argument is ignored; the field is cleared whatever instance is passed.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	public BID_ProductFlagDtoMapper() {
	}

	@Override
	public BID_ProductFlag createEntity() {
		return new BID_ProductFlag();
	}
	
	@Override
	public BID_ProductFlagDto createDto() {
		return new BID_ProductFlagDto();
	}

	@Override
	public void mapToDTO(final BID_ProductFlagDto dto, final BID_ProductFlag in, final MappingContext context){
		// A null context fails here, before the DTO is initialized or any field is copied.
		if(context == null) {
		   throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
				
		// Registering before the fields are copied makes this DTO retrievable from the context
		// under the DTO hash of the entity for the rest of the mapping pass.
		context.register(this.createDtoHash(in), dto);
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setChangeType(toDto_changeType(in, context));
		dto.setCreationDate_field(toDto_creationDate_field(in, context));
		dto.setCustomerId(toDto_customerId(in, context));
		dto.setCustomerGLN(toDto_customerGLN(in, context));
	}
	
	@Override
	public void mapToEntity(final BID_ProductFlagDto in, final BID_ProductFlag out, final MappingContext context) {
		if(context == null) {
		   throw new IllegalArgumentException("Please pass a context!");
		}
		in.initialize(out);
		
		// The entity, and the DTO as mapping root, are stored under the same key, and this happens
		// before any reference is resolved. Reference lookups use
		// context.get(mapper.createEntityHash(dto)), so a reference that leads back to this flag
		// in the same pass gets this entity instead of a second copy.
		context.register(this.createEntityHash(in), out);
		context.registerMappingRoot(this.createEntityHash(in), in);
		out.setId(toEntity_id(in, out, context));
		out.setVersion(toEntity_version(in, out, context));
		out.setCreationDate(toEntity_creationDate(in, out, context));
		out.setCreationTime(toEntity_creationTime(in, out, context));
		out.setSeq(toEntity_seq(in, out, context));
		out.setCcid(toEntity_ccid(in, out, context));
		out.setProcessed(toEntity_processed(in, out, context));
		out.setChangeType(toEntity_changeType(in, out, context));
		// The head entry is assigned only when the DTO reports it resolved. Otherwise the entity
		// keeps its current head entry, so an unloaded reference never clears it.
		if(in.is$$headEntryResolved()) {
		 	out.setHeadEntry(toEntity_headEntry(in, out, context));
		}
		out.setCreationDate_field(toEntity_creationDate_field(in, out, context));
		out.setCustomerId(toEntity_customerId(in, out, context));
		out.setCustomerGLN(toEntity_customerGLN(in, out, context));
		// Called for its side effects only: the children are applied to out through callbacks, and
		// the null return value is discarded.
		toEntity_productFlagProducts(in, out, context);
	}

	protected String toDto_id(final BID_ProductFlag in, final MappingContext context){
		return  in.getId();
	}
	
	protected String toEntity_id(final BID_ProductFlagDto in, final BID_ProductFlag parentEntity, final MappingContext context) {
		return  in.getId();
	}
	
	protected int toDto_version(final BID_ProductFlag in, final MappingContext context){
		return  in.getVersion();
	}
	
	protected int toEntity_version(final BID_ProductFlagDto in, final BID_ProductFlag parentEntity, final MappingContext context) {
		return  in.getVersion();
	}
	
	protected Date toDto_creationDate(final BID_ProductFlag in, final MappingContext context){
		return  in.getCreationDate();
	}
	
	protected Date toEntity_creationDate(final BID_ProductFlagDto in, final BID_ProductFlag parentEntity, final MappingContext context) {
		return  in.getCreationDate();
	}
	
	protected int toDto_creationTime(final BID_ProductFlag in, final MappingContext context){
		return  in.getCreationTime();
	}
	
	protected int toEntity_creationTime(final BID_ProductFlagDto in, final BID_ProductFlag parentEntity, final MappingContext context) {
		return  in.getCreationTime();
	}
	
	protected int toDto_seq(final BID_ProductFlag in, final MappingContext context){
		return  in.getSeq();
	}
	
	protected int toEntity_seq(final BID_ProductFlagDto in, final BID_ProductFlag parentEntity, final MappingContext context) {
		return  in.getSeq();
	}
	
	protected long toDto_ccid(final BID_ProductFlag in, final MappingContext context){
		return  in.getCcid();
	}
	
	protected long toEntity_ccid(final BID_ProductFlagDto in, final BID_ProductFlag parentEntity, final MappingContext context) {
		return  in.getCcid();
	}
	
	protected boolean toDto_processed(final BID_ProductFlag in, final MappingContext context){
		return  in.getProcessed();
	}
	
	protected boolean toEntity_processed(final BID_ProductFlagDto in, final BID_ProductFlag parentEntity, final MappingContext context) {
		return  in.getProcessed();
	}
	
	/**
	 * Converts between the two separate EChangeType enums by constant name. An entity constant
	 * named X becomes the DTO constant named X, and null stays null. A name that the DTO enum
	 * lacks makes valueOf throw IllegalArgumentException.
	 */
	protected EChangeType toDto_changeType(final BID_ProductFlag in, final MappingContext context){
		if(in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}else{
			return null;
		}
	}
	
	/**
	 * The same by-name conversion in the other direction. A DTO constant without a matching entity
	 * constant throws IllegalArgumentException.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(final BID_ProductFlagDto in, final BID_ProductFlag parentEntity, final MappingContext context) {
		if(in.getChangeType() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}else{
			return null;
		}
	}
	
	protected String toDto_creationDate_field(final BID_ProductFlag in, final MappingContext context){
		return  in.getCreationDate_field();
	}
	
	protected String toEntity_creationDate_field(final BID_ProductFlagDto in, final BID_ProductFlag parentEntity, final MappingContext context) {
		return  in.getCreationDate_field();
	}
	
	protected long toDto_customerId(final BID_ProductFlag in, final MappingContext context){
		return  in.getCustomerId();
	}
	
	protected long toEntity_customerId(final BID_ProductFlagDto in, final BID_ProductFlag parentEntity, final MappingContext context) {
		return  in.getCustomerId();
	}
	
	protected String toDto_customerGLN(final BID_ProductFlag in, final MappingContext context){
		return  in.getCustomerGLN();
	}
	
	protected String toEntity_customerGLN(final BID_ProductFlagDto in, final BID_ProductFlag parentEntity, final MappingContext context) {
		return  in.getCustomerGLN();
	}
	
	/**
	 * mapToDTO does not call this method, so a DTO filled by this mapper gets no
	 * productFlagProducts from it.
	 */
	protected List<BID_ProductFlagProductDto> toDto_productFlagProducts(final BID_ProductFlag in, final MappingContext context){
		// the child collection is not mapped to the dto
		return null;
	}
	
	protected List<BID_ProductFlagProduct> toEntity_productFlagProducts(final BID_ProductFlagDto in, final BID_ProductFlag parentEntity, final MappingContext context) {
		// The child mapper is looked up by the declared BID_ProductFlagProductDto class, not by
		// each child's runtime class. If no mapper is found, the method fails with
		// IllegalStateException even when the DTO holds no children.
		IMapper<BID_ProductFlagProductDto, BID_ProductFlagProduct> mapper =
			getToEntityMapper(net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductDto.class, net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The internal list is cast to IEntityMappingList without a check. A null list leaves the
		// children of parentEntity untouched. Otherwise, the add and internal-remove methods of
		// the parent are the callbacks the list uses to apply its entries to parentEntity.
		IEntityMappingList<BID_ProductFlagProductDto> childsList = (IEntityMappingList<BID_ProductFlagProductDto>) in.internalGetProductFlagProducts();
		if(childsList != null){
			childsList.mapToEntity(mapper, parentEntity::addToProductFlagProducts, parentEntity::internalRemoveFromProductFlagProducts);
		}
			
		return null;
	}
	
	/**
	 * Resolves the head entry DTO in three steps and stops at the first hit. First it checks for
	 * an entity already registered in the context under the mapper's hash. Next it asks the entity
	 * manager by id and registers what it finds. Last, it creates a new entity that the mapper
	 * fills and registers. The mapper is chosen by the DTO's runtime class; a null head entry
	 * returns null.
	 */
	protected OSInterchangeHead toEntity_headEntry(final BID_ProductFlagDto in, final BID_ProductFlag parentEntity, final MappingContext context) {
		if(in.getHeadEntry() != null) {
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper =
				getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			entity = (OSInterchangeHead) context
					.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;
			} 

			entity = (OSInterchangeHead) context.findEntityByEntityManager(
					OSInterchangeHead.class, in.getHeadEntry().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()),
						entity);
				return entity;
			}

			// create entity and map, register is done by mapper
			entity = (OSInterchangeHead) mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}else{
			return null;
		}
	}

	/**
	 * Passes BID_ProductFlagDto.class where createEntityHash passes BID_ProductFlag.class.
	 * mapToDTO calls it with the entity.
	 */
	public String createDtoHash(final Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductFlagDto.class, in);
	}
	
	@Override
	public String createEntityHash(final Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductFlag.class, in);
	}
}
