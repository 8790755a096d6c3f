/*
 * Maps a rebate group between entity and DTO. Toward the DTO, only the base fields and the name
 * are copied. Toward the entity, the name is set, and then the DTO's customers and rebates lists
 * are applied to the entity's collections through add and remove callbacks, each with the mapper
 * for its child type. Both directions throw IllegalArgumentException on a null context before
 * registering anything. Entity mapping throws IllegalStateException when a child mapper is
 * missing.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MrebateGroupDto;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.MgroupRebate;
import net.pelnono.app.pos.common.entities.MrebateGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps MrebateGroup and its DTO. Only the name is mapped toward the DTO; customers and rebates are
 * written only toward the entity.
 */
@SuppressWarnings("all")
public class MrebateGroupDtoMapper<DTO extends MrebateGroupDto, ENTITY extends MrebateGroup> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	
	/**
	 * Builds the base MrebateGroup and MrebateGroupDto regardless of the DTO and ENTITY bounds.
	 */
	@Override
	public MrebateGroup createEntity() {
		return new net.pelnono.app.pos.common.entities.MrebateGroup();
	}
	
	@Override
	public MrebateGroupDto createDto() {
		return new net.pelnono.app.pos.common.dtos.MrebateGroupDto();
	}
	
	
	@Override
	public void mapToDTO(MrebateGroupDto dto, MrebateGroup entity, MappingContext context) {
		if(context == null) {
			throw new java.lang.IllegalArgumentException("Please pass a context!");
		}
		// The DTO is registered first so that lookups during nested mapping find this instance.
		context.register(createDtoHash(entity), dto);
		// begin property mapping
		
		super.mapToDTO(dto, entity, context);
		// name is the only field set here beyond what the base mapper handles.
		dto.setName(toDto_name(entity, context));
		
		
		
		
		
		
		// end property mapping
		
	}
	
	@Override
	public void mapToEntity(MrebateGroupDto dto, MrebateGroup entity, MappingContext context) {
		if(context == null) {
			throw new java.lang.IllegalArgumentException("Please pass a context!");
		}
		// Both the entity and the DTO root are registered under the same hash before any child
		// collection is mapped.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		// begin property mapping
		
		super.mapToEntity(dto, entity, context);
		// name is set before the collections, and a null name on the DTO clears the entity's name.
		entity.setName(toEntity_name(dto, entity, context));
		// Both collection helpers return null. They are called for their effect on the entity's
		// collections.
		toEntity_customers(dto, entity, context);
		toEntity_rebates(dto, entity, context);
		
		// end property mapping
		
	}
	
	
	
	
	
	
	
	
	
	protected String toDto_name(MrebateGroup in, MappingContext context){
		return in.getName();
	}
	
	protected String toEntity_name(MrebateGroupDto in, MrebateGroup parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getName();
	}
	
	
	
	/**
	 * Returns null and is not called from mapToDTO, so customers stay unmapped on the DTO.
	 */
	protected java.util.List<McustomerDto> toDto_customers(MrebateGroup in, MappingContext context){
		return null;
	}
	
	protected java.util.List<Mcustomer> toEntity_customers(MrebateGroupDto in, MrebateGroup parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		// The mapper is chosen by the fixed base classes McustomerDto and Mcustomer, so every
		// customer in the list goes through the same mapper.
		IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(McustomerDto.class, Mcustomer.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// This raw cast throws if internalGetCustomers does not return an IEntityMappingList.
		org.eclipse.osbp.dsl.dto.lib.IEntityMappingList<McustomerDto> childsList = (org.eclipse.osbp.dsl.dto.lib.IEntityMappingList)in.internalGetCustomers();
		// Removals use the internal remove method, while additions use the public addToCustomers.
		childsList.mapToEntity(mapper, child -> parentEntity.addToCustomers((Mcustomer) child),
				child -> parentEntity.internalRemoveFromCustomers((Mcustomer) child));
		
		return null;
		
	}
	
	
	
	/**
	 * Returns null and is not called from mapToDTO, so rebates stay unmapped on the DTO.
	 */
	protected java.util.List<MgroupRebateDto> toDto_rebates(MrebateGroup in, MappingContext context){
		return null;
	}
	
	protected java.util.List<MgroupRebate> toEntity_rebates(MrebateGroupDto in, MrebateGroup parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		// Fails with IllegalStateException before the rebates list is read if no rebate mapper is
		// available.
		IMapper<MgroupRebateDto, MgroupRebate> mapper = getToEntityMapper(MgroupRebateDto.class, MgroupRebate.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The same cast rule applies as for customers. The list must be an IEntityMappingList.
		org.eclipse.osbp.dsl.dto.lib.IEntityMappingList<MgroupRebateDto> childsList = (org.eclipse.osbp.dsl.dto.lib.IEntityMappingList)in.internalGetRebates();
		// Added rebates use addToRebates and removed ones use internalRemoveFromRebates, the same
		// split as for customers.
		childsList.mapToEntity(mapper, child -> parentEntity.addToRebates((MgroupRebate) child),
				child -> parentEntity.internalRemoveFromRebates((MgroupRebate) child));
		
		return null;
		
	}
	
	
	
	
	
	
	@Override
	public String createDtoHash(Object in) {
		// Keys combine MrebateGroupDto.class with the object's id, so lookups for this DTO must
		// use this method to match what mapToDTO registers.
		return HashUtil.createObjectWithIdHash(MrebateGroupDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		// mapToEntity passes the DTO here, so the entity key pairs MrebateGroup.class with the
		// DTO's id.
		return HashUtil.createObjectWithIdHash(MrebateGroup.class, in);
	}
}
