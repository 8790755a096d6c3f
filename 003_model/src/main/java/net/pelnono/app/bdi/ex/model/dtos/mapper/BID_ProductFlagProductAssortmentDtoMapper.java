/*
 * Copies product flag product assortment records between the entity and its DTO, sharing one
 * MappingContext with the other mappers in the same pass. mapToDTO registers the DTO and copies
 * scalar fields only. mapToEntity registers the entity, copies the same scalars, then resolves two
 * single references, head entry and product. Each reference is resolved only when the DTO marks it
 * resolved, and both use one lookup: context first, then the entity manager by id, then a new
 * entity filled by a mapper found through IMapperAccess. Every field has its own protected
 * conversion method that a subclass can override.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductAssortmentDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProductAssortment;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_ProductFlagProductAssortmentDtoMapper<DTO extends BID_ProductFlagProductAssortmentDto, ENTITY extends BID_ProductFlagProductAssortment> implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess. It is only read when mapToEntity
	 * resolves a non-null head entry or product; mapToDTO and scalar copying never touch it. A
	 * null value at that point throws NullPointerException.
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
	
	public BID_ProductFlagProductAssortmentDtoMapper() {
	}

	@Override
	public BID_ProductFlagProductAssortment createEntity() {
		return new BID_ProductFlagProductAssortment();
	}
	
	@Override
	public BID_ProductFlagProductAssortmentDto createDto() {
		return new BID_ProductFlagProductAssortmentDto();
	}

	@Override
	public void mapToDTO(final BID_ProductFlagProductAssortmentDto dto, final BID_ProductFlagProductAssortment in, final MappingContext context){
		// A null context fails here, before the DTO is initialized or registered.
		if(context == null) {
		   throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
				
		// Registering before the fields are copied makes this DTO retrievable from the context
		// under the DTO hash of the entity while the rest of the pass runs.
		context.register(this.createDtoHash(in), dto);
		// Only scalar fields and changeType are copied in this direction; no head entry or product
		// is set on the DTO.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setChangeType(toDto_changeType(in, context));
		dto.setCpc(toDto_cpc(in, context));
		dto.setCustomerGLN(toDto_customerGLN(in, context));
		dto.setSupplierId(toDto_supplierId(in, context));
		dto.setType(toDto_type(in, context));
		dto.setCode(toDto_code(in, context));
	}
	
	@Override
	public void mapToEntity(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment out, final MappingContext context) {
		if(context == null) {
		   throw new IllegalArgumentException("Please pass a context!");
		}
		in.initialize(out);
		
		// The entity, and the DTO as mapping root, share one key and are registered before either
		// reference is resolved. When mapping the head entry or product leads back to this
		// assortment in the same pass, context.get returns this entity instead of creating
		// another.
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
		// The head entry is set only when the DTO reports it resolved. An unresolved reference
		// leaves the entity's current head entry unchanged rather than clearing it.
		if(in.is$$headEntryResolved()) {
		 	out.setHeadEntry(toEntity_headEntry(in, out, context));
		}
		out.setCpc(toEntity_cpc(in, out, context));
		out.setCustomerGLN(toEntity_customerGLN(in, out, context));
		out.setSupplierId(toEntity_supplierId(in, out, context));
		out.setType(toEntity_type(in, out, context));
		out.setCode(toEntity_code(in, out, context));
		// The same rule holds for product: unresolved means the entity keeps its current product,
		// while resolved-but-null sets it to null.
		if(in.is$$productResolved()) {
			out.setProduct(toEntity_product(in, out, context));
		}
	}

	protected String toDto_id(final BID_ProductFlagProductAssortment in, final MappingContext context){
		return  in.getId();
	}
	
	protected String toEntity_id(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		return  in.getId();
	}
	
	protected int toDto_version(final BID_ProductFlagProductAssortment in, final MappingContext context){
		return  in.getVersion();
	}
	
	protected int toEntity_version(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		return  in.getVersion();
	}
	
	protected Date toDto_creationDate(final BID_ProductFlagProductAssortment in, final MappingContext context){
		return  in.getCreationDate();
	}
	
	protected Date toEntity_creationDate(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		return  in.getCreationDate();
	}
	
	protected int toDto_creationTime(final BID_ProductFlagProductAssortment in, final MappingContext context){
		return  in.getCreationTime();
	}
	
	protected int toEntity_creationTime(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		return  in.getCreationTime();
	}
	
	protected int toDto_seq(final BID_ProductFlagProductAssortment in, final MappingContext context){
		return  in.getSeq();
	}
	
	protected int toEntity_seq(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		return  in.getSeq();
	}
	
	protected long toDto_ccid(final BID_ProductFlagProductAssortment in, final MappingContext context){
		return  in.getCcid();
	}
	
	protected long toEntity_ccid(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		return  in.getCcid();
	}
	
	protected boolean toDto_processed(final BID_ProductFlagProductAssortment in, final MappingContext context){
		return  in.getProcessed();
	}
	
	protected boolean toEntity_processed(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		return  in.getProcessed();
	}
	
	/**
	 * Converts by constant name between the entity-side and DTO-side EChangeType. Entity constant
	 * X becomes DTO constant X, and null stays null. A name missing from the DTO enum makes
	 * valueOf throw IllegalArgumentException.
	 */
	protected EChangeType toDto_changeType(final BID_ProductFlagProductAssortment in, final MappingContext context){
		if(in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}else{
			return null;
		}
	}
	
	/**
	 * The reverse by-name conversion, with the same null and missing-name behaviour.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		if(in.getChangeType() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}else{
			return null;
		}
	}
	
	/**
	 * Lookup order: registered entity in the context, then entity manager by id (registering the
	 * hit), then a new entity mapped by the head mapper. For example, if two assortments in one
	 * pass share a head DTO, the first call finds or creates the entity and registers it. The
	 * second call returns that instance from context.get, so only one entity is used. The mapper
	 * is chosen by the DTO's runtime class.
	 */
	protected OSInterchangeHead toEntity_headEntry(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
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
	 * This and the following toDto_ and toEntity_ pairs copy one value unchanged. supplierId is a
	 * primitive long, so it can never be null on either side.
	 */
	protected String toDto_cpc(final BID_ProductFlagProductAssortment in, final MappingContext context){
		return  in.getCpc();
	}
	
	protected String toEntity_cpc(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		return  in.getCpc();
	}
	
	protected String toDto_customerGLN(final BID_ProductFlagProductAssortment in, final MappingContext context){
		return  in.getCustomerGLN();
	}
	
	protected String toEntity_customerGLN(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		return  in.getCustomerGLN();
	}
	
	protected long toDto_supplierId(final BID_ProductFlagProductAssortment in, final MappingContext context){
		return  in.getSupplierId();
	}
	
	protected long toEntity_supplierId(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		return  in.getSupplierId();
	}
	
	protected String toDto_type(final BID_ProductFlagProductAssortment in, final MappingContext context){
		return  in.getType();
	}
	
	protected String toEntity_type(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		return  in.getType();
	}
	
	protected String toDto_code(final BID_ProductFlagProductAssortment in, final MappingContext context){
		return  in.getCode();
	}
	
	protected String toEntity_code(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		return  in.getCode();
	}
	
	/**
	 * Resolves the product DTO with the same three-step lookup as the head entry. The mapper is
	 * picked by the runtime class of the product DTO, so a DTO subclass uses the mapper registered
	 * for that class. A new product is filled by that mapper in this same context, so references
	 * it resolves are shared with the rest of the pass.
	 */
	protected BID_ProductFlagProduct toEntity_product(final BID_ProductFlagProductAssortmentDto in, final BID_ProductFlagProductAssortment parentEntity, final MappingContext context) {
		if(in.getProduct() != null) {
			IMapper<BID_ProductFlagProductDto, BID_ProductFlagProduct> mapper =
				getToEntityMapper((Class<BID_ProductFlagProductDto>) in.getProduct().getClass(), BID_ProductFlagProduct.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_ProductFlagProduct entity = null;
			entity = (BID_ProductFlagProduct) context
					.get(mapper.createEntityHash(in.getProduct()));
			if (entity != null) {
				return entity;
			} 

			entity = (BID_ProductFlagProduct) context.findEntityByEntityManager(
					BID_ProductFlagProduct.class, in.getProduct().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getProduct()),
						entity);
				return entity;
			}

			// create entity and map, register is done by mapper
			entity = (BID_ProductFlagProduct) mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), entity, context);
			return entity;
		}else{
			return null;
		}
	}

	/**
	 * Passes BID_ProductFlagProductAssortmentDto.class where createEntityHash passes the entity
	 * class. mapToDTO calls it with the entity.
	 */
	public String createDtoHash(final Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductFlagProductAssortmentDto.class, in);
	}
	
	/**
	 * Every call in this file passes a DTO, both for this assortment in mapToEntity and, through
	 * the other mappers, for the head entry and product lookups.
	 */
	@Override
	public String createEntityHash(final Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductFlagProductAssortment.class, in);
	}
}
