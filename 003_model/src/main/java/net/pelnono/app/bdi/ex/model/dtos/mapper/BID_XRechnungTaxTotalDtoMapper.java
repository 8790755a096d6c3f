/*
 * Maps a tax total between its entity and DTO forms, copying its scalar fields one to one. On the
 * entity side it also resolves the parent XRechnung reference and merges the list of tax
 * subtotals. Each entry point needs a MappingContext and registers its target there before
 * copying. Because of this, the subtotal mapper, called for each child, can find this same tax
 * total entity when it resolves its taxTotal reference instead of creating a new one. Related
 * mappers come from the IMapperAccess set by bindMapperAccess, which must be bound before entity
 * mapping reaches the reference or the subtotal list.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxSubtotalDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxTotalDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxSubtotal;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_XRechnungTaxTotalDtoMapper<DTO extends BID_XRechnungTaxTotalDto, ENTITY extends BID_XRechnungTaxTotal> implements IMapper<DTO, ENTITY> {
	/**
	 * Set by bindMapperAccess and nulled by unbindMapperAccess; both getters dereference it
	 * without a check.
	 */
	private IMapperAccess mapperAccess;
	
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass){
		return mapperAccess.<D, E> getToDtoMapper(dtoClass, entityClass);
	}
	
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass){
		return mapperAccess.<D, E> getToEntityMapper(dtoClass, entityClass);
	}
	
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	public BID_XRechnungTaxTotal createEntity(){
		return new net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal();
	}
	
	public BID_XRechnungTaxTotalDto createDto(){
		return new net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxTotalDto();
	}
	
	public void mapToDTO(BID_XRechnungTaxTotalDto dto, BID_XRechnungTaxTotal in, MappingContext context) {
		// A null context throws IllegalArgumentException before anything is initialized or
		// registered.
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);
		context.register(createDtoHash(in), dto);
		
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		// The DTO receives only the scalar fields; neither the XRechnung reference nor the
		// subtotals are mapped in this direction.
		dto.setTaxAmount(toDto_taxAmount(in, context));
		dto.setCurrencyId(toDto_currencyId(in, context));
	}
	
	public void mapToEntity(BID_XRechnungTaxTotalDto in, BID_XRechnungTaxTotal parentEntity, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		in.initialize(parentEntity);
		// Registering the entity before the subtotals are mapped at the end is what lets each
		// child's taxTotal lookup return this entity from the context.
		context.register(createEntityHash(in), parentEntity);
		context.registerMappingRoot(createEntityHash(in), in);
		
		parentEntity.setId(toEntity_id(in, parentEntity, context));
		parentEntity.setVersion(toEntity_version(in, parentEntity, context));
		parentEntity.setCreationDate(toEntity_creationDate(in, parentEntity, context));
		parentEntity.setCreationTime(toEntity_creationTime(in, parentEntity, context));
		parentEntity.setSeq(toEntity_seq(in, parentEntity, context));
		parentEntity.setCcid(toEntity_ccid(in, parentEntity, context));
		parentEntity.setProcessed(toEntity_processed(in, parentEntity, context));
		parentEntity.setTaxAmount(toEntity_taxAmount(in, parentEntity, context));
		parentEntity.setCurrencyId(toEntity_currencyId(in, parentEntity, context));
		// Skipped unless the DTO marks the reference as resolved, which leaves the entity's
		// XRechnung untouched; a resolved null reference sets it to null.
		if(in.is$$xRechnungResolved()) {
			parentEntity.setXRechnung(toEntity_xRechnung(in, parentEntity, context));
		}
		
		// Unlike the reference above, the subtotals are always processed; this runs after every
		// scalar field and the reference are set, and its return value is discarded.
		toEntity_taxSubtotals(in, parentEntity, context);
	}
	
	/**
	 * These per-field methods pass values across unchanged; a subclass can override one to convert
	 * a single field.
	 */
	protected String toDto_id(BID_XRechnungTaxTotal in, MappingContext context){
		 return in.getId();
	}
	
	protected String toEntity_id(BID_XRechnungTaxTotalDto in, BID_XRechnungTaxTotal parentEntity, MappingContext context) {	
		 return in.getId();
	}
	
	protected int toDto_version(BID_XRechnungTaxTotal in, MappingContext context){
		 return in.getVersion();
	}
	
	protected int toEntity_version(BID_XRechnungTaxTotalDto in, BID_XRechnungTaxTotal parentEntity, MappingContext context) {	
		 return in.getVersion();
	}
	
	protected Date toDto_creationDate(BID_XRechnungTaxTotal in, MappingContext context){
		 return in.getCreationDate();
	}
	
	protected Date toEntity_creationDate(BID_XRechnungTaxTotalDto in, BID_XRechnungTaxTotal parentEntity, MappingContext context) {	
		 return in.getCreationDate();
	}
	
	protected int toDto_creationTime(BID_XRechnungTaxTotal in, MappingContext context){
		 return in.getCreationTime();
	}
	
	protected int toEntity_creationTime(BID_XRechnungTaxTotalDto in, BID_XRechnungTaxTotal parentEntity, MappingContext context) {	
		 return in.getCreationTime();
	}
	
	protected int toDto_seq(BID_XRechnungTaxTotal in, MappingContext context){
		 return in.getSeq();
	}
	
	protected int toEntity_seq(BID_XRechnungTaxTotalDto in, BID_XRechnungTaxTotal parentEntity, MappingContext context) {	
		 return in.getSeq();
	}
	
	protected long toDto_ccid(BID_XRechnungTaxTotal in, MappingContext context){
		 return in.getCcid();
	}
	
	protected long toEntity_ccid(BID_XRechnungTaxTotalDto in, BID_XRechnungTaxTotal parentEntity, MappingContext context) {	
		 return in.getCcid();
	}
	
	protected boolean toDto_processed(BID_XRechnungTaxTotal in, MappingContext context){
		 return in.getProcessed();
	}
	
	protected boolean toEntity_processed(BID_XRechnungTaxTotalDto in, BID_XRechnungTaxTotal parentEntity, MappingContext context) {	
		 return in.getProcessed();
	}
	
	protected BigDecimal toDto_taxAmount(BID_XRechnungTaxTotal in, MappingContext context){
		 return in.getTaxAmount();
	}
	
	protected BigDecimal toEntity_taxAmount(BID_XRechnungTaxTotalDto in, BID_XRechnungTaxTotal parentEntity, MappingContext context) {	
		 return in.getTaxAmount();
	}
	
	protected String toDto_currencyId(BID_XRechnungTaxTotal in, MappingContext context){
		 return in.getCurrencyId();
	}
	
	protected String toEntity_currencyId(BID_XRechnungTaxTotalDto in, BID_XRechnungTaxTotal parentEntity, MappingContext context) {	
		 return in.getCurrencyId();
	}
	
	/**
	 * Looks up the XRechnung for the DTO's reference. It first searches the context by the
	 * mapper's entity hash, then asks the entity manager by the nested DTO's id and registers any
	 * hit. Failing both, it creates a new entity and maps the nested DTO into it. A null reference
	 * returns null.
	 */
	protected BID_XRechnung toEntity_xRechnung(BID_XRechnungTaxTotalDto in, BID_XRechnungTaxTotal parentEntity, MappingContext context) {
		if(in.getXRechnung() != null){
			// The mapper is chosen by the runtime class of the nested DTO; if none is found, an
			// IllegalStateException is thrown.
			@SuppressWarnings("unchecked")
			IMapper<BID_XRechnungDto , BID_XRechnung> mapper = (IMapper<BID_XRechnungDto , BID_XRechnung>)getToEntityMapper(in.getXRechnung().getClass(), BID_XRechnung.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_XRechnung entity = null;
			
			entity = (BID_XRechnung) context.get(mapper.createEntityHash(in.getXRechnung()));
			if(entity != null) {
				return entity;
			}
			
			entity = (BID_XRechnung) context.findEntityByEntityManager(BID_XRechnung.class, in.getXRechnung().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getXRechnung()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getXRechnung(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * Returns null for any input.
	 */
	protected List<BID_XRechnungTaxSubtotalDto> toDto_taxSubtotals(BID_XRechnungTaxTotal in, MappingContext context){
		return null;
	}
	
	protected List<BID_XRechnungTaxSubtotal> toEntity_taxSubtotals(BID_XRechnungTaxTotalDto in, BID_XRechnungTaxTotal parentEntity, MappingContext context){
		// The subtotal mapper is fetched by the declared DTO class rather than a runtime class,
		// and a missing mapper throws even when the DTO has no subtotal list.
		@SuppressWarnings("unchecked")
		IMapper<BID_XRechnungTaxSubtotalDto, BID_XRechnungTaxSubtotal> mapper = (IMapper<BID_XRechnungTaxSubtotalDto, BID_XRechnungTaxSubtotal>) getToEntityMapper(BID_XRechnungTaxSubtotalDto.class, BID_XRechnungTaxSubtotal.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The DTO's internal subtotal list is cast to IEntityMappingList; a null list means there
		// is nothing to merge, and the entity's subtotals are left as they are.
		@SuppressWarnings("unchecked")
		IEntityMappingList<BID_XRechnungTaxSubtotalDto> childsList = (IEntityMappingList<BID_XRechnungTaxSubtotalDto>) in.internalGetTaxSubtotals();
	 	if(childsList != null) {
			// The list does the merge itself. It is given the subtotal mapper, addToTaxSubtotals
			// for entries to add and internalRemoveFromTaxSubtotals for entries to remove, both
			// bound to this parent entity.
			childsList.mapToEntity(mapper, parentEntity::addToTaxSubtotals, parentEntity::internalRemoveFromTaxSubtotals);
	 	}
		// Changes reach parentEntity through the callbacks, so null is returned and mapToEntity
		// ignores the result.
		return null;
	}
	
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungTaxTotalDto.class, in);
	}
	
	/**
	 * mapToEntity passes the DTO here, the same kind of object the subtotal mapper passes to a
	 * TaxTotal mapper's createEntityHash when it looks up its taxTotal in the context.
	 */
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungTaxTotal.class, in);
	}
}
