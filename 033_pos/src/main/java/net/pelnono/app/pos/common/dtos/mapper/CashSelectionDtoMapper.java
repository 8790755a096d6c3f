/*
 * Converts a cash selection between its entity and its DTO. The DTO side carries only the
 * quantity. The entity side also gets the owning register and the slip and claim child lists. The
 * same MappingContext has to be passed through, because entities registered in it are reused when
 * nested mappings refer back to them, rather than being created again.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipSelectionDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.CashSelection;
import net.pelnono.app.pos.common.entities.CashSlipSelection;
import net.pelnono.app.pos.common.entities.ClaimSelection;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;

public class CashSelectionDtoMapper<DTO extends CashSelectionDto, ENTITY extends CashSelection> 
	extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public CashSelection createEntity() {
		return new CashSelection();
	}
		
	public CashSelectionDto createDto() {
		return new CashSelectionDto();
	}

	/**
	 * The only field copied here is quantity: register, slips and claims are not placed on the DTO
	 * by this method.
	 */
	public void mapToDTO(CashSelectionDto dto, CashSelection entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException(
				"Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setQuantity(toDto_quantity(entity, context));
	}

	public void mapToEntity(CashSelectionDto dto, CashSelection entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException(
				"Please pass a context!");
		}
		dto.initialize(entity);
		// Registering this entity before its children are mapped lets a nested mapping that looks
		// up this DTO's hash reuse the same instance.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);

		// The register is replaced only when the DTO marks it resolved. An unresolved DTO keeps
		// whatever register the entity already holds.
		if(dto.is$$registerResolved()) {
			// register is resolved
			entity.setRegister(toEntity_register(dto, entity, context));
		}
		// Slips are merged before claims. Both helpers act through callbacks on the entity and
		// return null, so their results are not used.
		toEntity_slips(dto, entity, context);
		toEntity_claims(dto, entity, context);

		// Quantity is a double and is copied as-is, after the collections are merged.
		entity.setQuantity(toEntity_quantity(dto, entity, context));
	}

	/**
	 * Looks up the register in the context first, then through the entity manager by id, which
	 * registers the hit in the context, and otherwise maps a new entity. A null register on the
	 * DTO yields null.
	 */
	protected CashRegister toEntity_register(CashSelectionDto in, CashSelection parentEntity, MappingContext context) {
		if(in.getRegister() != null) {
			IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(in.getRegister().getClass(),
				CashRegister.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");			
			}
			CashRegister entity = null;
			// try to find instance in context first
			entity = (CashRegister) context.get(mapper.createEntityHash(in.getRegister()));
			if(entity != null) {
				return entity;
			}
			// lookup entity manager if necessary
			entity = (CashRegister) context.findEntityByEntityManager(CashRegister.class, in.getRegister().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getRegister()), entity);
				return entity;
			}
			entity = (CashRegister) mapper.createEntity();
			mapper.mapToEntity(in.getRegister(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected List<CashSlipSelectionDto> toDto_slips(
		CashSelection in, 
		MappingContext context) {

		return null;
	}
	
	protected List<CashSlipSelection> toEntity_slips(
		CashSelectionDto in, 
		CashSelection parentEntity, 
		MappingContext context) {

		IMapper<CashSlipSelectionDto, CashSlipSelection> mapper =	
			getToEntityMapper(	
				CashSlipSelectionDto.class, 	
				CashSlipSelection.class);	
		if(mapper == null) {	
			throw new IllegalStateException("Mapper must not be null!");			
		}	

		// A null internal slip list leaves the entity's slips unchanged. Otherwise each child is
		// added through addToSlips or removed through internalRemoveFromSlips as the list decides.
		IEntityMappingList<CashSlipSelectionDto> childsList = (IEntityMappingList<CashSlipSelectionDto>)in.internalGetSlips();

		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> 
				parentEntity.addToSlips(child),	
					child -> parentEntity.internalRemoveFromSlips(child));
		}
		
		return null;
	}
	
	protected List<ClaimSelectionDto> toDto_claims(
		CashSelection in, 
		MappingContext context) {

		return null;
	}
	
	protected List<ClaimSelection> toEntity_claims(
		CashSelectionDto in, 
		CashSelection parentEntity, 
		MappingContext context) {

		IMapper<ClaimSelectionDto, ClaimSelection> mapper =	
			getToEntityMapper(	
				ClaimSelectionDto.class, 	
				ClaimSelection.class);	
		// The claim mapper is looked up before the list is checked, so a missing mapper fails even
		// when the DTO has no claims.
		if(mapper == null) {	
			throw new IllegalStateException("Mapper must not be null!");			
		}	

		IEntityMappingList<ClaimSelectionDto> childsList = (IEntityMappingList<ClaimSelectionDto>)in.internalGetClaims();

		// Claims follow the same merge pattern as slips, using addToClaims and
		// internalRemoveFromClaims on the parent entity.
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> 
				parentEntity.addToClaims(child),	
					child -> parentEntity.internalRemoveFromClaims(child));
		}
		
		return null;
	}
	
	protected double toDto_quantity(CashSelection in, MappingContext context) {
		return in.getQuantity();
	}
	
	protected double toEntity_quantity(CashSelectionDto in, CashSelection parentEntity, MappingContext context) {
		return in.getQuantity();
	}
	
	/**
	 * The hash is keyed by the DTO class and the given object, so the DTO and its entity are
	 * registered under different keys.
	 */
	public String createDtoHash(Object in) {
		return org.eclipse.osbp.runtime.common.hash.HashUtil.createObjectWithIdHash(CashSelectionDto.class, in);
	}
	
	public String createEntityHash(Object in) {
		return org.eclipse.osbp.runtime.common.hash.HashUtil.createObjectWithIdHash(CashSelection.class, in);
	}

}
