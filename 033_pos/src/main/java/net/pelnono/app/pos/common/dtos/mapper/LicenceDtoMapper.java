/*
 * Maps a licence between its entity and DTO forms. The DTO direction registers the DTO in the
 * MappingContext and copies only the amount after the base mapper runs. The entity direction
 * registers the entity and its DTO root, then resolves the cash position, fraction and fee
 * references, each only when its DTO flag says it is resolved, and finally copies the amount. Each
 * reference is looked up first in the context, then through the entity manager by id, and is
 * created only when neither holds it.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.LicenceDto;
import net.pelnono.app.pos.common.dtos.LicenceFeeDto;
import net.pelnono.app.pos.common.dtos.LicenceFractionDto;
import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.Licence;
import net.pelnono.app.pos.common.entities.LicenceFee;
import net.pelnono.app.pos.common.entities.LicenceFraction;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class LicenceDtoMapper<DTO extends LicenceDto, ENTITY extends Licence> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	@Override
	public Licence createEntity() {
		return new Licence();
	}
	
	@Override
	public LicenceDto createDto() {
		return new LicenceDto();
	}
	
	@Override
	public void mapToDTO(LicenceDto dto, Licence entity, MappingContext context) {
		// A null context fails fast, because the context is needed for the registrations that
		// follow.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// Registering before the base mapper runs lets any lookup for this entity during the rest
		// of the mapping return this DTO.
		context.register(createDtoHash(entity), dto);
		 
		super.mapToDTO(dto, entity, context);
		
		// propagate entity state to dto
		dto.setAmount(toDto_amount(entity, context));
	}
	
	@Override
	public void mapToEntity(LicenceDto dto, Licence entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// Entity and DTO root are registered under the same entity hash before the references are
		// resolved, so a reference chain that leads back to this licence resolves to this entity.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		
		// propagate dto state to entity
		if(dto.is$$positionResolved()){
			entity.setPosition(toEntity_position(dto, entity, context));
		}
		if(dto.is$$fractionResolved()){
			entity.setFraction(toEntity_fraction(dto, entity, context));
		}
		if(dto.is$$feeResolved()){
			entity.setFee(toEntity_fee(dto, entity, context));
		}
		entity.setAmount(toEntity_amount(dto, entity, context));
		
	}
	
	// Mapping position
	protected CashPosition toEntity_position(LicenceDto in, Licence parentEntity, MappingContext context) {
		// A cached entity in the context wins over a database lookup, so changes made earlier in
		// this mapping run are not replaced by a freshly loaded copy.
		if ( in.getPosition() != null ) {
			// The mapper is selected by the runtime DTO class; if it is missing, an
			// IllegalStateException is thrown instead of the reference being skipped.
			IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(in.getPosition().getClass(), CashPosition.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashPosition entity = null;
			
			// find mapped entity
			entity = (CashPosition) context.get(mapper.createEntityHash(in.getPosition()));
			if(entity != null) {
				return entity;
			}
			
			// find by id and register in context
			entity = (CashPosition) context.findEntityByEntityManager(CashPosition.class, in.getPosition().getId());
			if (entity != null) {
				// A cash position loaded by id is registered so repeated references within one
				// context share this instance.
				context.register(mapper.createEntityHash(in.getPosition()), entity);
				return entity;
			}
			
			// create and map entity
			entity = (CashPosition) mapper.createEntity();
			mapper.mapToEntity(in.getPosition(), entity, context);
			return entity;
		}
		return null;
	}
	
	// Mapping fraction
	protected LicenceFraction toEntity_fraction(LicenceDto in, Licence parentEntity, MappingContext context) {
		// Same resolution order as the position: the context, then the entity manager by id, then
		// a new entity mapped from the DTO; null gives null.
		if ( in.getFraction() != null ) {
			IMapper<LicenceFractionDto, LicenceFraction> mapper = getToEntityMapper(in.getFraction().getClass(), LicenceFraction.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			LicenceFraction entity = null;
			
			// find mapped entity
			entity = (LicenceFraction) context.get(mapper.createEntityHash(in.getFraction()));
			if(entity != null) {
				return entity;
			}
			
			// find by id and register in context
			entity = (LicenceFraction) context.findEntityByEntityManager(LicenceFraction.class, in.getFraction().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getFraction()), entity);
				return entity;
			}
			
			// create and map entity
			entity = (LicenceFraction) mapper.createEntity();
			mapper.mapToEntity(in.getFraction(), entity, context);
			return entity;
		}
		return null;
	}
	
	// Mapping fee
	protected LicenceFee toEntity_fee(LicenceDto in, Licence parentEntity, MappingContext context) {
		// Resolves the fee the same way; a new LicenceFee is fully mapped by its own mapper before
		// being returned.
		if ( in.getFee() != null ) {
			IMapper<LicenceFeeDto, LicenceFee> mapper = getToEntityMapper(in.getFee().getClass(), LicenceFee.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			LicenceFee entity = null;
			
			// find mapped entity
			entity = (LicenceFee) context.get(mapper.createEntityHash(in.getFee()));
			if(entity != null) {
				return entity;
			}
			
			// find by id and register in context
			entity = (LicenceFee) context.findEntityByEntityManager(LicenceFee.class, in.getFee().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getFee()), entity);
				return entity;
			}
			
			// create and map entity
			entity = (LicenceFee) mapper.createEntity();
			mapper.mapToEntity(in.getFee(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * The amount is a primitive double on both sides.
	 */
	protected double toDto_amount(Licence in, MappingContext context){
		return in.getAmount();
	}
	
	
	
	protected double toEntity_amount(LicenceDto in, Licence parentEntity, MappingContext context){
		return  in.getAmount();
	}
	
	
	@Override
	public String createDtoHash(Object in) {
		// Keyed by LicenceDto.class so that DTO registrations do not share keys with the entity
		// registrations made by createEntityHash.
		return HashUtil.createObjectWithIdHash(LicenceDto.class,  in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Licence.class,  in);
	}
}
