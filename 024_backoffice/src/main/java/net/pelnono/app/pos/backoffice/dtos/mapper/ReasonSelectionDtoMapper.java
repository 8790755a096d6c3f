/*
 * Copies ReasonSelection entities to and from their DTOs inside a shared MappingContext, which
 * both directions require to be non-null. mapToDTO lets the base class copy its fields and then
 * copies the name. mapToEntity does the same in reverse and then syncs the sums children through
 * toEntity_sums. That method fetches the child mapper from the base class and hands it, with add
 * and remove callbacks on the parent entity, to the DTO's own mapping list.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.backoffice.dtos.ReasonSelectionDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.backoffice.entities.ReasonSelection;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ReasonSelectionDtoMapper<DTO extends ReasonSelectionDto, ENTITY extends ReasonSelection> extends BaseUUIDDtoMapper<DTO, ENTITY> {


	public ReasonSelection createEntity() {
		return new ReasonSelection();
	}

	public ReasonSelectionDto createDto() {
		return new ReasonSelectionDto();
	}

	@Override
	public void mapToDTO(ReasonSelectionDto dto, ReasonSelection entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The DTO is registered under the entity's hash before super or any nested mapping runs. A
		// back-reference to this same entity, met while mapping related objects, then finds this
		// DTO in the context instead of starting a second copy.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);			
		dto.setName(toDto_name(entity, context));
		
	}

	@Override
	public void mapToEntity(ReasonSelectionDto dto, ReasonSelection entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is keyed by the DTO's hash and the DTO is recorded as mapping root before the
		// base class and the child sync run, so nested lookups with the same key resolve to this
		// entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		// Only the entity direction touches sums; mapToDTO copies the name and nothing else.
		toEntity_sums(dto, entity, context); 
	}

	protected String toDto_name(ReasonSelection in, MappingContext context){
		
		return in.getName();
	}
	
	protected String toEntity_name(ReasonSelectionDto in, ReasonSelection parentEntity, MappingContext context){
		return in.getName();
		
	}
	protected List<CashDrawerSumInOutDto> toDto_sums(ReasonSelection in, MappingContext context){
		return null;
		
	}
	
	protected List<CashDrawerSumInOut> toEntity_sums(ReasonSelectionDto in, ReasonSelection parentEntity, MappingContext context){
		IMapper<CashDrawerSumInOutDto, CashDrawerSumInOut> mapper = getToEntityMapper(CashDrawerSumInOutDto.class, CashDrawerSumInOut.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		

		// add and update 
 		IEntityMappingList<CashDrawerSumInOutDto> childsList = (IEntityMappingList<CashDrawerSumInOutDto>)in.internalGetSums();
		// The mapping list drives the child mapper itself; the lambdas are its only way to attach
		// a child to this parent (addToSums) or detach one (internalRemoveFromSums).
		childsList.mapToEntity(mapper, child -> parentEntity.addToSums(child), child -> parentEntity.internalRemoveFromSums(child));
		


		return null;

	}
	
	/**
	 * The key pairs ReasonSelectionDto.class with the given object; mapToDTO passes the entity
	 * here, so the key matches what other mappers look up for this entity.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(ReasonSelectionDto.class, in);
	}
	
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(ReasonSelection.class, in);
	}
}
