/*
 * Maps Maccount entities to MaccountDto and back. Unlike the other mappers in this package, it
 * extends BaseIDDtoMapper rather than BaseUUIDDtoMapper. Five plain fields are copied in both
 * directions: parent, description, type, rollup and custom members. The expenses collection of
 * Mexpense_fact children is reconciled only when mapping to the entity. Each direction checks the
 * context, registers the target under its type-and-id hash, runs the base mapping, then sets
 * fields in a fixed order.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.MaccountDto;
import net.pelnono.app.pos.backoffice.dtos.Mexpense_factDto;
import net.pelnono.app.pos.backoffice.entities.Maccount;
import net.pelnono.app.pos.backoffice.entities.Mexpense_fact;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class MaccountDtoMapper<DTO extends MaccountDto, ENTITY extends Maccount> extends BaseIDDtoMapper<DTO, ENTITY> {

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
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
        // The dto is registered before super and the field mapping, so a reference back to this
        // account during mapping resolves to this same dto.
        context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setAccount_parent(toDto_account_parent(entity, context));
		dto.setAccount_description(toDto_account_description(entity, context));
		dto.setAccount_type(toDto_account_type(entity, context));
		dto.setAccount_rollup(toDto_account_rollup(entity, context));
		dto.setCustom_members(toDto_custom_members(entity, context));
	}

	@Override
	public void mapToEntity(MaccountDto dto, Maccount entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
        context.register(createEntityHash(dto), entity);
        // The dto is recorded as mapping root under the entity hash of the dto, the same key the
        // entity was just registered with.
        context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		entity.setAccount_parent(toEntity_account_parent(dto, entity, context));
		entity.setAccount_description(toEntity_account_description(dto, entity, context));
		entity.setAccount_type(toEntity_account_type(dto, entity, context));
		entity.setAccount_rollup(toEntity_account_rollup(dto, entity, context));
		entity.setCustom_members(toEntity_custom_members(dto, entity, context));
		// Called last with its result ignored. It edits the entity's expenses in place, so all
		// plain fields are already set when child expenses are mapped.
		toEntity_expenses(dto, entity, context);
	}

	protected Integer toDto_account_parent(Maccount in, MappingContext context){

		// The parent is carried as a nullable Integer, so an account with no parent passes null
		// through in both directions.
		return 	in.getAccount_parent();
	}

	protected Integer toEntity_account_parent(MaccountDto in, Maccount parentEntity, MappingContext context){

		return 	in.getAccount_parent();
	}

	protected String toDto_account_description(Maccount in, MappingContext context){

		return 	in.getAccount_description();
	}

	protected String toEntity_account_description(MaccountDto in, Maccount parentEntity, MappingContext context){

		return 	in.getAccount_description();
	}

	protected String toDto_account_type(Maccount in, MappingContext context){

		return 	in.getAccount_type();
	}

	protected String toEntity_account_type(MaccountDto in, Maccount parentEntity, MappingContext context){

		return 	in.getAccount_type();
	}

	protected String toDto_account_rollup(Maccount in, MappingContext context){

		return 	in.getAccount_rollup();
	}

	protected String toEntity_account_rollup(MaccountDto in, Maccount parentEntity, MappingContext context){

		return 	in.getAccount_rollup();
	}

	protected String toDto_custom_members(Maccount in, MappingContext context){

		return 	in.getCustom_members();
	}

	protected String toEntity_custom_members(MaccountDto in, Maccount parentEntity, MappingContext context){

		return 	in.getCustom_members();
	}

	protected List<Mexpense_factDto> toDto_expenses(Maccount in, MappingContext context){

		// unmapped eireq dto type 'Mexpense_factDto' 
		return null;
	}

	protected List<Mexpense_fact> toEntity_expenses(MaccountDto in, Maccount parentEntity, MappingContext context){

		// collection
		
		IMapper<Mexpense_factDto, Mexpense_fact> mapper = getToEntityMapper(Mexpense_factDto.class, Mexpense_fact.class);
		// Throws before the expenses list is touched if no Mexpense_fact mapper is registered.
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// Requires the dto's internal expenses list to be an IEntityMappingList. Children are
		// mapped with the expense mapper and applied through addToExpenses or
		// internalRemoveFromExpenses on the parent, never by replacing the entity's list.
		IEntityMappingList<Mexpense_factDto> childsList = (IEntityMappingList<Mexpense_factDto>) in.internalGetExpenses();
		childsList.mapToEntity(mapper, child -> parentEntity.addToExpenses((Mexpense_fact) child), child -> parentEntity.internalRemoveFromExpenses((Mexpense_fact) child));
		return null;
	}

	/**
	* A DTO should always have an hash based on its id and type for caching purpose.
	* The hash is an string that is unique across all DTO and Entity classes.
	*/
    @Override
    public String createDtoHash(Object in){
        // The dto key uses MaccountDto.class while the entity key uses Maccount.class, so a dto
        // and an entity with the same id sit under different keys.
        return HashUtil.createObjectWithIdHash(MaccountDto.class, in);
    } 
    
	/**
	* Hashes are used for caching, so that object identity persists also for not yet persisted objects of the same persistent class.
	*/
    @Override
    public String createEntityHash(Object in){
        return HashUtil.createObjectWithIdHash(Maccount.class, in);
    }

}
