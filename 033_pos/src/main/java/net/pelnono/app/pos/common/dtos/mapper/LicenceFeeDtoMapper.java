/*
 * Maps a licence fee between its entity and DTO forms. The DTO direction copies only scalar fields
 * after the base mapper runs. The entity direction registers the entity, resolves the licence type
 * and fee group references when they are flagged as resolved, copies the scalars, and then
 * synchronises the entity's list of licences from the DTO's list. Single references are looked up
 * in the context first, then by id through the entity manager, and are created only when neither
 * holds them. The licence list is updated through add and remove callbacks on the parent entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.FeeGroupDto;
import net.pelnono.app.pos.common.dtos.LicenceDto;
import net.pelnono.app.pos.common.dtos.LicenceFeeDto;
import net.pelnono.app.pos.common.dtos.LicenceTypeDto;
import net.pelnono.app.pos.common.entities.FeeGroup;
import net.pelnono.app.pos.common.entities.Licence;
import net.pelnono.app.pos.common.entities.LicenceFee;
import net.pelnono.app.pos.common.entities.LicenceType;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class LicenceFeeDtoMapper<DTO extends LicenceFeeDto, ENTITY extends LicenceFee> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	@Override
	public LicenceFee createEntity() {
		return new LicenceFee();
	}
	
	@Override
	public LicenceFeeDto createDto() {
		return new LicenceFeeDto();
	}
	
	@Override
	public void mapToDTO(LicenceFeeDto dto, LicenceFee entity, MappingContext context) {
		// The context is required for the registrations and lookups below, so a null context is
		// rejected up front.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The DTO is registered under the entity's hash before the base mapper runs, so later
		// lookups in this context for the same entity return this DTO.
		context.register(createDtoHash(entity), dto);
		 
		super.mapToDTO(dto, entity, context);
		
		// propagate entity state to dto
		dto.setValidFrom(toDto_validFrom(entity, context));
		dto.setAmount(toDto_amount(entity, context));
		dto.setScale(toDto_scale(entity, context));
		dto.setDeduction(toDto_deduction(entity, context));
		dto.setAbsolute(toDto_absolute(entity, context));
		dto.setAbsolut(toDto_absolut(entity, context));
		dto.setPrice(toDto_price(entity, context));
	}
	
	@Override
	public void mapToEntity(LicenceFeeDto dto, LicenceFee entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		
		// resolve mappedby attributes
		if (dto.is$$licenceResolved()) {
			entity.setLicence(toEntity_licence(dto, entity, context));
		}
		if(dto.is$$feeResolved()){
			entity.setFee(toEntity_fee(dto, entity, context));
		}
		// propagate dto state to entity
		
		entity.setValidFrom(toEntity_validFrom(dto, entity, context));
		entity.setAmount(toEntity_amount(dto, entity, context));
		entity.setScale(toEntity_scale(dto, entity, context));
		entity.setDeduction(toEntity_deduction(dto, entity, context));
		entity.setAbsolute(toEntity_absolute(dto, entity, context));
		entity.setAbsolut(toEntity_absolut(dto, entity, context));
		entity.setPrice(toEntity_price(dto, entity, context));
		
		
		// lists of mapped entity opposites (One-/ManyToMany)
		toEntity_licences(dto, entity, context);
		
	}
	
	// Mapping licence
	protected LicenceType toEntity_licence(LicenceFeeDto in, LicenceFee parentEntity, MappingContext context) {
		// Returns a LicenceType looked up by the runtime DTO class's mapper: first the context
		// entry for its hash, then the stored entity by id, otherwise a new entity mapped from the
		// DTO.
		if ( in.getLicence() != null ) {
			IMapper<LicenceTypeDto, LicenceType> mapper = getToEntityMapper(in.getLicence().getClass(), LicenceType.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			LicenceType entity = null;
			
			// find mapped entity
			entity = (LicenceType) context.get(mapper.createEntityHash(in.getLicence()));
			if(entity != null) {
				return entity;
			}
			
			// find by id and register in context
			entity = (LicenceType) context.findEntityByEntityManager(LicenceType.class, in.getLicence().getId());
			if (entity != null) {
				// Registering the loaded type lets other fees mapped in the same context reuse
				// this instance instead of loading it again.
				context.register(mapper.createEntityHash(in.getLicence()), entity);
				return entity;
			}
			
			// create and map entity
			entity = (LicenceType) mapper.createEntity();
			mapper.mapToEntity(in.getLicence(), entity, context);
			return entity;
		}
		return null;
	}
	
	// Mapping fee
	protected FeeGroup toEntity_fee(LicenceFeeDto in, LicenceFee parentEntity, MappingContext context) {
		// Resolves the fee group in the same three steps; a missing mapper raises an
		// IllegalStateException, and a null group yields null.
		if ( in.getFee() != null ) {
			IMapper<FeeGroupDto, FeeGroup> mapper = getToEntityMapper(in.getFee().getClass(), FeeGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			FeeGroup entity = null;
			
			// find mapped entity
			entity = (FeeGroup) context.get(mapper.createEntityHash(in.getFee()));
			if(entity != null) {
				return entity;
			}
			
			// find by id and register in context
			entity = (FeeGroup) context.findEntityByEntityManager(FeeGroup.class, in.getFee().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getFee()), entity);
				return entity;
			}
			
			// create and map entity
			entity = (FeeGroup) mapper.createEntity();
			mapper.mapToEntity(in.getFee(), entity, context);
			return entity;
		}
		return null;
	}
	
	
	/**
	 * The Date is passed on as the same reference in both directions, so the DTO and the entity
	 * share one mutable Date object.
	 */
	protected Date toDto_validFrom(LicenceFee in, MappingContext context){
		return in.getValidFrom();
	}
	
	
	
	protected Date toEntity_validFrom(LicenceFeeDto in, LicenceFee parentEntity, MappingContext context){
		return  in.getValidFrom();
	}
	
	protected double toDto_amount(LicenceFee in, MappingContext context){
		return in.getAmount();
	}
	
	
	
	protected double toEntity_amount(LicenceFeeDto in, LicenceFee parentEntity, MappingContext context){
		return  in.getAmount();
	}
	
	protected double toDto_scale(LicenceFee in, MappingContext context){
		return in.getScale();
	}
	
	
	
	protected double toEntity_scale(LicenceFeeDto in, LicenceFee parentEntity, MappingContext context){
		return  in.getScale();
	}
	
	protected boolean toDto_deduction(LicenceFee in, MappingContext context){
		return in.getDeduction();
	}
	
	
	
	protected boolean toEntity_deduction(LicenceFeeDto in, LicenceFee parentEntity, MappingContext context){
		return  in.getDeduction();
	}
	
	protected boolean toDto_absolute(LicenceFee in, MappingContext context){
		return in.getAbsolute();
	}
	
	
	
	protected boolean toEntity_absolute(LicenceFeeDto in, LicenceFee parentEntity, MappingContext context){
		return  in.getAbsolute();
	}
	
	protected boolean toDto_absolut(LicenceFee in, MappingContext context){
		return in.getAbsolut();
	}
	
	
	
	protected boolean toEntity_absolut(LicenceFeeDto in, LicenceFee parentEntity, MappingContext context){
		return  in.getAbsolut();
	}
	
	protected boolean toDto_price(LicenceFee in, MappingContext context){
		return in.getPrice();
	}
	
	
	
	protected boolean toEntity_price(LicenceFeeDto in, LicenceFee parentEntity, MappingContext context){
		return  in.getPrice();
	}
	
	
	/**
	 * Always returns null, so the licence list is never filled on the DTO side by this hook.
	 */
	protected List<LicenceDto> toDto_licences(LicenceFee in, MappingContext context) {
		// NO-OP: mapping from dto to entity is only allowed
		return null;
	}
	
	protected List<Licence> toEntity_licences(LicenceFeeDto in, LicenceFee parentEntity, MappingContext context) {
		// Unlike the single references, the mapper is fetched for the fixed classes LicenceDto and
		// Licence. If it is missing, the method throws even when the DTO has no list.
		IMapper<LicenceDto, Licence> mapper = getToEntityMapper(LicenceDto.class, Licence.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// create entity list with dto list
		IEntityMappingList<LicenceDto> childsList = (IEntityMappingList<LicenceDto>) in.internalGetLicences();
		if(childsList != null) {
			// Which licences are added or removed is decided by the mapping list; this method
			// supplies the parent's addToLicences and internalRemoveFromLicences as the operations
			// to apply.
			childsList.mapToEntity(
				mapper, 
				licence -> parentEntity.addToLicences((Licence)licence),
				licence -> parentEntity.internalRemoveFromLicences((Licence)licence));
		}
		// Always null; the result reaches the entity only through the callbacks above.
		return null;
	}
	
	
	@Override
	public String createDtoHash(Object in) {
		// Uses the DTO class as key prefix, which keeps these keys apart from the entity keys that
		// createEntityHash builds from the same id.
		return HashUtil.createObjectWithIdHash(LicenceFeeDto.class,  in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(LicenceFee.class,  in);
	}
}
