package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungLogisticsServiceChargeDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungLogisticsServiceCharge;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps one logistics service charge between its dto and entity forms. Both directions register
 * their result in the MappingContext under a hash, so that while a graph is mapped the context
 * holds one instance per object. The mapper access is bound through OSGi and must be bound before
 * any nested mapper is looked up.
 */
@SuppressWarnings("all")
public class BID_XRechnungLogisticsServiceChargeDtoMapper<DTO extends  BID_XRechnungLogisticsServiceChargeDto, ENTITY extends  BID_XRechnungLogisticsServiceCharge> implements IMapper<DTO, ENTITY> {
	
	private IMapperAccess mapperAccess;
	
	/**
	 * Gets mappper for the given dto and entity classes.
	 * 
	 */
	
	protected <D,E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass){
		// mapperAccess is null before bind and after unbind, so a call at those times throws
		// NullPointerException.
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	/**
	 * Gets mappper for the given entity and dto classes.
	 * 
	 */
	
	protected <D,E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass){
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	/**
	 * The OSGi-method to bind the dto-mapper access on activation.
	 * 
	 */
	
	protected void bindMapperAccess(IMapperAccess mapperAccess){
		this.mapperAccess = mapperAccess;
	}
	
	
	/**
	 * The OSGi-method to unbind the dto-mapper access on deactivation.
	 * 
	 */
	
	protected void unbindMapperAccess(IMapperAccess mapperAccess){
		// The argument is ignored, and the field is cleared whichever instance is passed.
		this.mapperAccess = null;
	}
	
	/**
	 * Creates an instance of the entity.
	 * 
	 */
	
	public  BID_XRechnungLogisticsServiceCharge createEntity(){
		return new  BID_XRechnungLogisticsServiceCharge();
	}
	
	/**
	 * Creates an instance of the dto.
	 * 
	 */
	
	public  BID_XRechnungLogisticsServiceChargeDto createDto(){
		return new  BID_XRechnungLogisticsServiceChargeDto();
	}
	
	/**
	 * Maps the entity to the dto
	 * 
	 */
	
	public void mapToDTO(BID_XRechnungLogisticsServiceChargeDto dto,  BID_XRechnungLogisticsServiceCharge in, MappingContext context) {
		// This is checked first, so a missing context fails before the dto is touched or anything
		// is registered.
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}

		// dto attribute mapping
		dto.initialize(in);
		// The entity is hashed under the dto class. Registering before the properties are copied
		// lets a lookup of this hash in the same context return this dto.
		context.register(createDtoHash(in), dto);

		// dto online property mapping
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setAmount(toDto_amount(in, context));
		dto.setBaseAmount(toDto_baseAmount(in, context));
		dto.setPercent(toDto_percent(in, context));
		dto.setMultiplierFactor(toDto_multiplierFactor(in, context));
		dto.setReasonCode(toDto_reasonCode(in, context));
		dto.setReason(toDto_reason(in, context));
		dto.setTaxPercent(toDto_taxPercent(in, context));
		dto.setCategoryCode(toDto_categoryCode(in, context));
		dto.setCharge(toDto_charge(in, context));
	}
	
	/**
	 * Maps the dto to the entity
	 * 
	 */
	
	public void mapToEntity(BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge out, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}

	
		// entity attribute mapping
		in.initialize(out);
		// The dto is hashed under the entity class, the same way toEntity_xRechnung hashes a dto
		// before looking up an entity. Registering out before its properties and its xRechnung are
		// mapped means a nested lookup of this hash during this call gets out back instead of a
		// second entity.
		context.register(createEntityHash(in), out);
		// The incoming dto is recorded as the root of this mapping under the same key.
		context.registerMappingRoot(createEntityHash(in), in);
		
		// entity property mapping
		out.setId(toEntity_id(in, out, context));
		// The entity takes the dto's version as it stands.
		out.setVersion(toEntity_version(in, out, context));
		out.setCreationDate(toEntity_creationDate(in, out, context));
		out.setCreationTime(toEntity_creationTime(in, out, context));
		out.setSeq(toEntity_seq(in, out, context));
		out.setCcid(toEntity_ccid(in, out, context));
		out.setProcessed(toEntity_processed(in, out, context));
		out.setAmount(toEntity_amount(in, out, context));
		out.setBaseAmount(toEntity_baseAmount(in, out, context));
		out.setPercent(toEntity_percent(in, out, context));
		out.setMultiplierFactor(toEntity_multiplierFactor(in, out, context));
		out.setReasonCode(toEntity_reasonCode(in, out, context));
		out.setReason(toEntity_reason(in, out, context));
		out.setTaxPercent(toEntity_taxPercent(in, out, context));
		out.setCategoryCode(toEntity_categoryCode(in, out, context));
		out.setCharge(toEntity_charge(in, out, context));
		// Only a resolved reference is written. When the dto never loaded its xRechnung, the
		// entity keeps its current one rather than losing it to null.
		if(in.is$$xRechnungResolved()){
			out.setXRechnung(
				toEntity_xRechnung(in, out, context));
		}
	}
	
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::id to the dto.
	 * 
	 */
	
	protected String toDto_id( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getId();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::id to entity.
	 * 
	 */
	
	protected String toEntity_id( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getId();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::version to the dto.
	 * 
	 */
	
	protected int toDto_version( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getVersion();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::version to entity.
	 * 
	 */
	
	protected int toEntity_version( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getVersion();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::creationDate to the dto.
	 * 
	 */
	
	protected Date toDto_creationDate( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getCreationDate();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::creationDate to entity.
	 * 
	 */
	
	protected Date toEntity_creationDate( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getCreationDate();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::creationTime to the dto.
	 * 
	 */
	
	protected int toDto_creationTime( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getCreationTime();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::creationTime to entity.
	 * 
	 */
	
	protected int toEntity_creationTime( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getCreationTime();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::seq to the dto.
	 * 
	 */
	
	protected int toDto_seq( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getSeq();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::seq to entity.
	 * 
	 */
	
	protected int toEntity_seq( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getSeq();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::ccid to the dto.
	 * 
	 */
	
	protected long toDto_ccid( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getCcid();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::ccid to entity.
	 * 
	 */
	
	protected long toEntity_ccid( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getCcid();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::processed to the dto.
	 * 
	 */
	
	protected boolean toDto_processed( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getProcessed();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::processed to entity.
	 * 
	 */
	
	protected boolean toEntity_processed( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getProcessed();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::amount to the dto.
	 * 
	 */
	
	protected BigDecimal toDto_amount( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getAmount();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::amount to entity.
	 * 
	 */
	
	protected BigDecimal toEntity_amount( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getAmount();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::baseAmount to the dto.
	 * 
	 */
	
	protected BigDecimal toDto_baseAmount( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getBaseAmount();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::baseAmount to entity.
	 * 
	 */
	
	protected BigDecimal toEntity_baseAmount( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getBaseAmount();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::percent to the dto.
	 * 
	 */
	
	protected BigDecimal toDto_percent( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getPercent();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::percent to entity.
	 * 
	 */
	
	protected BigDecimal toEntity_percent( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getPercent();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::multiplierFactor to the dto.
	 * 
	 */
	
	protected BigDecimal toDto_multiplierFactor( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getMultiplierFactor();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::multiplierFactor to entity.
	 * 
	 */
	
	protected BigDecimal toEntity_multiplierFactor( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getMultiplierFactor();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::reasonCode to the dto.
	 * 
	 */
	
	protected String toDto_reasonCode( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getReasonCode();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::reasonCode to entity.
	 * 
	 */
	
	protected String toEntity_reasonCode( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getReasonCode();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::reason to the dto.
	 * 
	 */
	
	protected String toDto_reason( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getReason();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::reason to entity.
	 * 
	 */
	
	protected String toEntity_reason( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getReason();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::taxPercent to the dto.
	 * 
	 */
	
	protected BigDecimal toDto_taxPercent( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getTaxPercent();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::taxPercent to entity.
	 * 
	 */
	
	protected BigDecimal toEntity_taxPercent( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getTaxPercent();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::categoryCode to the dto.
	 * 
	 */
	
	protected String toDto_categoryCode( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getCategoryCode();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::categoryCode to entity.
	 * 
	 */
	
	protected String toEntity_categoryCode( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getCategoryCode();
	}
	
	/**
	 * Maps entity property BID_XRechnungLogisticsServiceCharge::charge to the dto.
	 * 
	 */
	
	protected boolean toDto_charge( BID_XRechnungLogisticsServiceCharge in, MappingContext context){

		return in.getCharge();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::charge to entity.
	 * 
	 */
	
	protected boolean toEntity_charge( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		return in.getCharge();
	}
	
	/**
	 * Maps dto property BID_XRechnungLogisticsServiceCharge::xRechnung to entity.
	 * 
	 */

	protected BID_XRechnung toEntity_xRechnung( BID_XRechnungLogisticsServiceChargeDto in,  BID_XRechnungLogisticsServiceCharge parentEntity, MappingContext context){

		// A null reference maps to null. With the resolved flag set, this clears the entity's
		// xRechnung.
		if(in.getXRechnung() != null){
			// The runtime class of the dto selects the mapper, so a subclass of BID_XRechnungDto
			// gets the mapper registered for that subclass.
			IMapper<BID_XRechnungDto, BID_XRechnung> mapper  = getToEntityMapper((Class<BID_XRechnungDto>) in.getXRechnung().getClass(), BID_XRechnung.class);
			if(mapper == null){
				// A missing mapper for that dto class fails here instead of leaving the reference
				// unset.
				throw new IllegalStateException("Mapper must not be null!");
			}

			BID_XRechnung entity = null;
			// The lookup order is this context, then the entity manager by id, then a new entity.
			// This first step returns an instance already registered in this context, including
			// one still being filled further up the call chain.
			entity = (BID_XRechnung) context.get(mapper.createEntityHash(in.getXRechnung()));
			if (entity != null) {
				return entity;
			}

			entity = (BID_XRechnung) context.findEntityByEntityManager(BID_XRechnung.class, in.getXRechnung().getId());
			if(entity != null){
				// The loaded instance is registered so that later references to the same object in
				// this context reuse it without another query.
				context.register(mapper.createEntityHash(in.getXRechnung()), entity);
				return entity;
			}

			// The object is neither in the context nor in the store, so a new entity is built from
			// the dto. mapToEntity registers it before copying its properties.
			entity = (BID_XRechnung)mapper.createEntity();
			mapper.mapToEntity(in.getXRechnung(), entity, context);
			return entity;
		}
		else {
			return null;
		}
	}
	
	public String createDtoHash(Object in) {
		// This is the key for the dto side of the context. createEntityHash uses the entity class
		// instead.
		return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungLogisticsServiceChargeDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungLogisticsServiceCharge.class, in);
	}
}
