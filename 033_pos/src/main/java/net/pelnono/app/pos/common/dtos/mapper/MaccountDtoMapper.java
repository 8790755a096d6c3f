/*
 * Copies Maccount data between entity and DTO through a shared MappingContext. Five account fields
 * are copied in both directions after the base mapping. mapToEntity also syncs the expenses child
 * collection through add and remove callbacks on the entity. Both directions register their target
 * in the context before copying, so nested mappings in the same context can reuse it.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.MaccountDto;
import net.pelnono.app.pos.common.dtos.Mexpense_factDto;
import net.pelnono.app.pos.common.entities.Maccount;
import net.pelnono.app.pos.common.entities.Mexpense_fact;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class MaccountDtoMapper <DTO extends MaccountDto, ENTITY extends Maccount>  extends BaseUUIDDtoMapper<DTO, ENTITY>  {
	
	
	@Override
	public Maccount createEntity() {
		return new Maccount();
	}
	
	@Override
	public MaccountDto createDto() {
		return new MaccountDto();
	}
	
	@Override
	public void mapToDTO(MaccountDto dto, Maccount entity, MappingContext context) {
		
		// All later steps use the context, so a missing one fails before the DTO is changed.
		if( context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// Registered before the base mapping, so anything reaching this entity again in the same
		// context gets this DTO.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		
		// account_parent is a boxed Integer, so a missing parent passes through as null on both
		// sides without unboxing.
		dto.setAccount_parent(toDto_account_parent(entity, context));
		
		dto.setAccount_description(toDto_account_description(entity, context));
		
		dto.setAccount_type(toDto_account_type(entity, context));
		
		dto.setAccount_rollup(toDto_account_rollup(entity, context));
		
		dto.setCustom_members(toDto_custom_members(entity, context));
	}
	
	@Override
	public void mapToEntity(MaccountDto dto, Maccount entity, MappingContext context) {
		
		if( context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The entity is keyed by a hash computed from the DTO, letting references to this DTO in
		// the same context resolve to this entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto); 
		
		super.mapToEntity(dto, entity, context);
		
		entity.setAccount_parent(toEntity_account_parent(dto, entity, context));
		
		entity.setAccount_description(toEntity_account_description(dto, entity, context));
		
		entity.setAccount_type(toEntity_account_type(dto, entity, context));
		
		entity.setAccount_rollup(toEntity_account_rollup(dto, entity, context));
		
		entity.setCustom_members(toEntity_custom_members(dto, entity, context));
		
		// Expenses are synced last and only toward the entity; mapToDTO does not fill them.
		toEntity_expenses(dto, entity, context);
	}
	
	protected Integer toDto_account_parent(final Maccount in, final MappingContext context) {
		return in.getAccount_parent();
	}
	
	protected Integer toEntity_account_parent(final MaccountDto in, final Maccount parentEntity, final MappingContext context) {
		return in.getAccount_parent();
	}
	
	/**
	 * The String fields are passed through unchanged in both directions, nulls included, with no
	 * checks.
	 */
	protected String toDto_account_description(final Maccount in, final MappingContext context) {
		return in.getAccount_description();
	}
	
	protected String toEntity_account_description(final MaccountDto in, final Maccount parentEntity, final MappingContext context) {
		return in.getAccount_description();
	}
	
	protected String toDto_account_type(final Maccount in, final MappingContext context) {
		return in.getAccount_type();
	}
	
	protected String toEntity_account_type(final MaccountDto in, final Maccount parentEntity, final MappingContext context) {
		return in.getAccount_type();
	}
	
	protected String toDto_account_rollup(final Maccount in, final MappingContext context) {
		return in.getAccount_rollup();
	}
	
	protected String toEntity_account_rollup(final MaccountDto in, final Maccount parentEntity, final MappingContext context) {
		return in.getAccount_rollup();
	}
	
	protected String toDto_custom_members(final Maccount in, final MappingContext context) {
		return in.getCustom_members();
	}
	
	protected String toEntity_custom_members(final MaccountDto in, final Maccount parentEntity, final MappingContext context) {
		return in.getCustom_members();
	}
	
	
	protected List<Mexpense_factDto> toDto_expenses(final Maccount in, final MappingContext context) {
		return null;
	}
	
	/**
	 * Looks up the mapper for the declared Mexpense_factDto class, and throws if none is
	 * registered. The DTO's expenses must be an IEntityMappingList; when they are null, nothing
	 * changes. Otherwise the list applies its items through addToExpenses and
	 * internalRemoveFromExpenses on the parent. The return value is always null.
	 */
	protected List<Mexpense_fact> toEntity_expenses(final MaccountDto in, final Maccount parentEntity, final MappingContext context) {
		final IMapper<Mexpense_factDto, Mexpense_fact> mapper = getToEntityMapper(Mexpense_factDto.class, Mexpense_fact.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		final IEntityMappingList<Mexpense_factDto> childsList = (IEntityMappingList<Mexpense_factDto>)in.internalGetExpenses();
		if(childsList != null) {
			childsList.mapToEntity(mapper,
					   item -> parentEntity.addToExpenses(item), 
					   item -> parentEntity.internalRemoveFromExpenses(item));
		}
		return null;
	}
	
	@Override
	public String createDtoHash(Object in) {
		// Both hashes combine the passed object with a fixed class, so DTO keys and entity keys
		// for the same account stay distinct in one context.
		return HashUtil.createObjectWithIdHash(MaccountDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Maccount.class, in);
	}
}
