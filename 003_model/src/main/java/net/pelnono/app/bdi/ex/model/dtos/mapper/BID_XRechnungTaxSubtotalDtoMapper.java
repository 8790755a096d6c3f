/*
 * Maps one tax subtotal between its entity and DTO forms in both directions, copying scalar fields
 * one to one through small protected per-field methods. Both entry points need a MappingContext,
 * and each registers its target object there under a hash key before copying, so nested mappings
 * in the same context can find it again. Entity mapping also resolves the taxTotal reference in a
 * fixed order: first the context, then the entity manager by id, and only then a new entity built
 * by the TaxTotal mapper. That mapper comes from the bound IMapperAccess, which must be bound
 * before any reference is mapped.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxSubtotalDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxTotalDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxSubtotal;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_XRechnungTaxSubtotalDtoMapper<DTO extends BID_XRechnungTaxSubtotalDto, ENTITY extends BID_XRechnungTaxSubtotal> implements IMapper<DTO, ENTITY> {
	/**
	 * Source of mappers for related types. It is null until bindMapperAccess is called and again
	 * after unbindMapperAccess; while it is null, the two getters below fail with a
	 * NullPointerException.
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
	
	/**
	 * Clears the field whatever instance is passed in; the argument is not compared with the bound
	 * one.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	public BID_XRechnungTaxSubtotal createEntity(){
		return new net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxSubtotal();
	}
	
	public BID_XRechnungTaxSubtotalDto createDto(){
		return new net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxSubtotalDto();
	}
	
	public void mapToDTO(BID_XRechnungTaxSubtotalDto dto, BID_XRechnungTaxSubtotal in, MappingContext context) {
		// The context is checked first, so a null context throws before the DTO is touched or
		// registered.
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The DTO is registered before any field is copied, under the key that createDtoHash
		// computes from the source entity.
		dto.initialize(in);
		context.register(createDtoHash(in), dto);
		
		// Only scalar fields are copied in this direction; the taxTotal reference is not set on
		// the DTO here.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setTaxableAmount(toDto_taxableAmount(in, context));
		dto.setTaxAmount(toDto_taxAmount(in, context));
		dto.setPercent(toDto_percent(in, context));
		dto.setTaxCategoryId(toDto_taxCategoryId(in, context));
		dto.setTaxSchemeId(toDto_taxSchemeId(in, context));
		dto.setExcemptionReason(toDto_excemptionReason(in, context));
		dto.setExcemptionReasonCode(toDto_excemptionReasonCode(in, context));
	}
	
	public void mapToEntity(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The entity is registered under a key computed from the DTO, and the DTO is recorded as
		// mapping root under the same key, before any field or reference is mapped. A nested
		// mapping that comes back to this subtotal can then get this entity from the context
		// instead of creating a second one.
		in.initialize(parentEntity);
		context.register(createEntityHash(in), parentEntity);
		context.registerMappingRoot(createEntityHash(in), in);
		
		parentEntity.setId(toEntity_id(in, parentEntity, context));
		parentEntity.setVersion(toEntity_version(in, parentEntity, context));
		parentEntity.setCreationDate(toEntity_creationDate(in, parentEntity, context));
		parentEntity.setCreationTime(toEntity_creationTime(in, parentEntity, context));
		parentEntity.setSeq(toEntity_seq(in, parentEntity, context));
		parentEntity.setCcid(toEntity_ccid(in, parentEntity, context));
		parentEntity.setProcessed(toEntity_processed(in, parentEntity, context));
		parentEntity.setTaxableAmount(toEntity_taxableAmount(in, parentEntity, context));
		parentEntity.setTaxAmount(toEntity_taxAmount(in, parentEntity, context));
		parentEntity.setPercent(toEntity_percent(in, parentEntity, context));
		parentEntity.setTaxCategoryId(toEntity_taxCategoryId(in, parentEntity, context));
		parentEntity.setTaxSchemeId(toEntity_taxSchemeId(in, parentEntity, context));
		parentEntity.setExcemptionReason(toEntity_excemptionReason(in, parentEntity, context));
		parentEntity.setExcemptionReasonCode(toEntity_excemptionReasonCode(in, parentEntity, context));
		// The reference is written only when the DTO reports it as resolved; otherwise setTaxTotal
		// is not called and the entity keeps whatever taxTotal it had. When it is resolved and the
		// DTO's taxTotal is null, toEntity_taxTotal returns null and the reference is cleared.
		if(in.is$$taxTotalResolved()) {
			parentEntity.setTaxTotal(toEntity_taxTotal(in, parentEntity, context));
		}
	}
	
	/**
	 * Each toDto_ and toEntity_ pair below returns the source getter's value unchanged and ignores
	 * the context and parent entity. Being protected, each is a point where a subclass can
	 * override the conversion of a single field.
	 */
	protected String toDto_id(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getId();
	}
	
	protected String toEntity_id(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getId();
	}
	
	protected int toDto_version(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getVersion();
	}
	
	protected int toEntity_version(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getVersion();
	}
	
	protected Date toDto_creationDate(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getCreationDate();
	}
	
	protected Date toEntity_creationDate(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getCreationDate();
	}
	
	protected int toDto_creationTime(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getCreationTime();
	}
	
	protected int toEntity_creationTime(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getCreationTime();
	}
	
	protected int toDto_seq(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getSeq();
	}
	
	protected int toEntity_seq(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getSeq();
	}
	
	protected long toDto_ccid(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getCcid();
	}
	
	protected long toEntity_ccid(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getCcid();
	}
	
	protected boolean toDto_processed(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getProcessed();
	}
	
	protected boolean toEntity_processed(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getProcessed();
	}
	
	protected BigDecimal toDto_taxableAmount(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getTaxableAmount();
	}
	
	protected BigDecimal toEntity_taxableAmount(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getTaxableAmount();
	}
	
	protected BigDecimal toDto_taxAmount(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getTaxAmount();
	}
	
	protected BigDecimal toEntity_taxAmount(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getTaxAmount();
	}
	
	protected BigDecimal toDto_percent(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getPercent();
	}
	
	protected BigDecimal toEntity_percent(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getPercent();
	}
	
	protected String toDto_taxCategoryId(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getTaxCategoryId();
	}
	
	protected String toEntity_taxCategoryId(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getTaxCategoryId();
	}
	
	protected String toDto_taxSchemeId(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getTaxSchemeId();
	}
	
	protected String toEntity_taxSchemeId(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getTaxSchemeId();
	}
	
	protected String toDto_excemptionReason(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getExcemptionReason();
	}
	
	protected String toEntity_excemptionReason(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getExcemptionReason();
	}
	
	protected String toDto_excemptionReasonCode(BID_XRechnungTaxSubtotal in, MappingContext context){
		 return in.getExcemptionReasonCode();
	}
	
	protected String toEntity_excemptionReasonCode(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {	
		 return in.getExcemptionReasonCode();
	}
	
	/**
	 * Resolves the DTO's taxTotal to an entity and stops at the first hit. Example: for a taxTotal
	 * DTO with id T1, the context is searched under the TaxTotal mapper's entity hash, which finds
	 * an entity if that tax total is already being mapped in this context. On a miss, the entity
	 * manager is asked for T1. Only if both miss is a new entity created and fully mapped.
	 */
	protected BID_XRechnungTaxTotal toEntity_taxTotal(BID_XRechnungTaxSubtotalDto in, BID_XRechnungTaxSubtotal parentEntity, MappingContext context) {
		if(in.getTaxTotal() != null){
			// The mapper is chosen by the runtime class of the nested DTO, so a subclass DTO gets
			// the mapper registered for it; if no mapper is registered, an IllegalStateException
			// is thrown.
			@SuppressWarnings("unchecked")
			IMapper<BID_XRechnungTaxTotalDto , BID_XRechnungTaxTotal> mapper = (IMapper<BID_XRechnungTaxTotalDto , BID_XRechnungTaxTotal>)getToEntityMapper(in.getTaxTotal().getClass(), BID_XRechnungTaxTotal.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_XRechnungTaxTotal entity = null;
			
			entity = (BID_XRechnungTaxTotal) context.get(mapper.createEntityHash(in.getTaxTotal()));
			if(entity != null) {
				return entity;
			}
			
			entity = (BID_XRechnungTaxTotal) context.findEntityByEntityManager(BID_XRechnungTaxTotal.class, in.getTaxTotal().getId());
			if(entity != null) {
				// Registering the loaded entity lets later references to the same tax total in
				// this context hit the first lookup.
				context.register(mapper.createEntityHash(in.getTaxTotal()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			// The TaxTotal mapper's mapToEntity registers the new entity itself before mapping its
			// own reference and subtotals.
			mapper.mapToEntity(in.getTaxTotal(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * Key for DTO registrations; it differs from createEntityHash only in the class passed to
	 * HashUtil, and mapToDTO passes the entity, not the DTO, as the object.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungTaxSubtotalDto.class, in);
	}
	
	/**
	 * mapToEntity computes this key from the DTO, the same kind of object that related mappers
	 * pass when they compute lookup keys for their reference DTOs; this is what lets context.get
	 * find an entity registered earlier.
	 */
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungTaxSubtotal.class, in);
	}
}
