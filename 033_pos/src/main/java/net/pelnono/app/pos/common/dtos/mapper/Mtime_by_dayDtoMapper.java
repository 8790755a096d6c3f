/*
 * Copies a calendar-day record between the Mtime_by_day entity and its DTO inside a shared
 * MappingContext. mapToDTO and mapToEntity both check the context first and register the target
 * object under a class-qualified hash. They then delegate to BaseIDDtoMapper and copy the nine
 * scalar fields, each through its own protected hook. Only mapToEntity goes on to the inventory,
 * expense and sales facts. For each of these it looks up a child mapper and lets the DTO's tracked
 * list push additions and removals into the entity through callbacks.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.Mexpense_factDto;
import net.pelnono.app.pos.common.dtos.Minventory_factDto;
import net.pelnono.app.pos.common.dtos.Msales_factDto;
import net.pelnono.app.pos.common.dtos.Mtime_by_dayDto;
import net.pelnono.app.pos.common.entities.Mexpense_fact;
import net.pelnono.app.pos.common.entities.Minventory_fact;
import net.pelnono.app.pos.common.entities.Msales_fact;
import net.pelnono.app.pos.common.entities.Mtime_by_day;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps calendar-day rows between entity and DTO. The scalar fields are copied in both directions.
 * The three fact collections are written only into the entity, from the DTO's tracked lists.
 */
public class Mtime_by_dayDtoMapper<DTO extends Mtime_by_dayDto, ENTITY extends Mtime_by_day>
		extends BaseIDDtoMapper<DTO, ENTITY> {


	/**
	 * Each call returns a fresh Mtime_by_day with no fields set. The mapping methods below fill an
	 * instance they are given and never call this themselves.
	 */
	@Override
	public Mtime_by_day createEntity() {
		return new Mtime_by_day();
	}

	/**
	 * Each call returns a fresh Mtime_by_dayDto, which mapToDTO fills later when it is passed in.
	 */
	@Override
	public Mtime_by_dayDto createDto() {
		return new Mtime_by_dayDto();
	}
	
	/**
	 * Fills an existing DTO from the entity in a fixed order: context check, registration,
	 * superclass mapping, then the scalar fields.
	 */
	@Override
	public void mapToDTO(Mtime_by_dayDto dto, Mtime_by_day entity, MappingContext context) {
	    // The context holds the registry of objects already mapped in this run, so mapping without
	    // one is rejected.
	    if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The DTO is registered before super and the field copies, so a nested mapping that
		// reaches back to this entity gets this same instance instead of starting another.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);

		// Each value goes through its own protected toDto_ hook, so a subclass can change how one
		// field is converted by overriding only that hook.
		dto.setThe_date(toDto_the_date(entity, context));
		dto.setThe_day(toDto_the_day(entity, context));
		dto.setThe_month(toDto_the_month(entity, context));
		dto.setThe_year(toDto_the_year(entity, context));
		dto.setDay_of_month(toDto_day_of_month(entity, context));
		dto.setWeek_of_year(toDto_week_of_year(entity, context));
		dto.setMonth_of_year(toDto_month_of_year(entity, context));
		dto.setQuarter(toDto_quarter(entity, context));
		dto.setFiscal_period(toDto_fiscal_period(entity, context));

	}

	/**
	 * Fills an existing entity from the DTO and rebuilds the three fact collections from the DTO's
	 * tracked lists. A null context fails before anything is registered or changed.
	 */
	@Override
	public void mapToEntity(Mtime_by_dayDto dto, Mtime_by_day entity, final MappingContext context) {
	    if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Both registrations happen before super and the child collections run, so children that
		// refer back to this day resolve to this entity.
		context.register(createEntityHash(dto), entity);
		// The DTO is recorded under the same entity hash as the line above, so the entity and its
		// source DTO share one key in the context.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		

		// As in mapToDTO, each field passes through a toEntity_ hook that also receives the parent
		// entity and the context, but the scalar hooks read only the DTO.
		entity.setThe_date(toEntity_the_date(dto, entity, context));
		entity.setThe_day(toEntity_the_day(dto, entity, context));
		entity.setThe_month(toEntity_the_month(dto, entity, context));
		entity.setThe_year(toEntity_the_year(dto, entity, context));
		entity.setDay_of_month(toEntity_day_of_month(dto, entity, context));
		entity.setWeek_of_year(toEntity_week_of_year(dto, entity, context));
		entity.setMonth_of_year(toEntity_month_of_year(dto, entity, context));
		entity.setQuarter(toEntity_quarter(dto, entity, context));
		entity.setFiscal_period(toEntity_fiscal_period(dto, entity, context));
		
		// The collections are mapped after the scalar fields. Each one changes the parent through
		// callbacks, so its return value is not used.
		toEntity_inventories(dto, entity, context);
		toEntity_expenses(dto, entity, context);
		toEntity_sales(dto, entity, context);
	}

	
	/**
	 * The scalar hooks are plain getter calls and do not read the context here. An override
	 * receives it all the same.
	 */
	protected String toDto_the_date(Mtime_by_day in, MappingContext context){
		return in.getThe_date();
	}
		
	/**
	 * The scalar toEntity_ hooks do not read parentEntity. It is used only by the collection hooks
	 * further down.
	 */
	protected String toEntity_the_date(Mtime_by_dayDto in, Mtime_by_day parentEntity, MappingContext context){
		return in.getThe_date();
	}
		
	protected String toDto_the_day(Mtime_by_day in, MappingContext context){
		return in.getThe_day();
	}
		
	protected String toEntity_the_day(Mtime_by_dayDto in, Mtime_by_day parentEntity, MappingContext context){
		return in.getThe_day();
	}
		
	protected String toDto_the_month(Mtime_by_day in, MappingContext context){
		return in.getThe_month();
	}
		
	protected String toEntity_the_month(Mtime_by_dayDto in, Mtime_by_day parentEntity, MappingContext context){
		return in.getThe_month();
	}
		
	protected String toDto_the_year(Mtime_by_day in, MappingContext context){
		return in.getThe_year();
	}
		
	protected String toEntity_the_year(Mtime_by_dayDto in, Mtime_by_day parentEntity, MappingContext context){
		return in.getThe_year();
	}
		
	/**
	 * This is a primitive int, so an unset value arrives as 0, never as null.
	 */
	protected int toDto_day_of_month(Mtime_by_day in, MappingContext context){
		return in.getDay_of_month();
	}
		
	protected int toEntity_day_of_month(Mtime_by_dayDto in, Mtime_by_day parentEntity, MappingContext context){
		return in.getDay_of_month();
	}
		
	protected int toDto_week_of_year(Mtime_by_day in, MappingContext context){
		return in.getWeek_of_year();
	}
		
	protected int toEntity_week_of_year(Mtime_by_dayDto in, Mtime_by_day parentEntity, MappingContext context){
		return in.getWeek_of_year();
	}
		
	protected int toDto_month_of_year(Mtime_by_day in, MappingContext context){
		return in.getMonth_of_year();
	}
		
	protected int toEntity_month_of_year(Mtime_by_dayDto in, Mtime_by_day parentEntity, MappingContext context){
		return in.getMonth_of_year();
	}
		
	protected String toDto_quarter(Mtime_by_day in, MappingContext context){
		return in.getQuarter();
	}
		
	protected String toEntity_quarter(Mtime_by_dayDto in, Mtime_by_day parentEntity, MappingContext context){
		return in.getQuarter();
	}
		
	protected String toDto_fiscal_period(Mtime_by_day in, MappingContext context){
		return in.getFiscal_period();
	}
		
	protected String toEntity_fiscal_period(Mtime_by_dayDto in, Mtime_by_day parentEntity, MappingContext context){
		return in.getFiscal_period();
	}

	protected List<Minventory_factDto> toDto_inventories(Mtime_by_day in, MappingContext context){
		// opposite OneToMany not supported
		return null;
	}
	/**
	 * This always returns null; its effect is the add and remove callbacks on parentEntity. It
	 * throws IllegalStateException when no mapper is registered for the fact type.
	 */
	protected List<Minventory_fact> toEntity_inventories(Mtime_by_dayDto in, Mtime_by_day parentEntity, MappingContext context){

		// The child mapper is looked up by the DTO and entity class pair each time this runs. A
		// missing registration is reported before the DTO's list is touched.
		final IMapper<Minventory_factDto, Minventory_fact> mapper = getToEntityMapper(Minventory_factDto.class, Minventory_fact.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// The DTO's list must be an IEntityMappingList; any other list type fails here with
		// ClassCastException.
		final IEntityMappingList<Minventory_factDto> childsList = (IEntityMappingList<Minventory_factDto>) in.internalGetInventories();
		// The tracked list drives the changes. The first callback adds a mapped child through
		// addToInventories and the second drops one through internalRemoveFromInventories. Each
		// cast narrows the callback argument to the fact entity type, and any other object fails
		// with ClassCastException.
		childsList.mapToEntity(mapper,
				child -> parentEntity.addToInventories((Minventory_fact) child),
				child -> parentEntity.internalRemoveFromInventories((Minventory_fact) child));
		
		return null;
		
	}

	protected List<Mexpense_factDto> toDto_expenses(Mtime_by_day in, MappingContext context){
		// opposite OneToMany not supported
		return null;
	}
	/**
	 * This follows the same pattern as toEntity_inventories, for expense facts, and always returns
	 * null.
	 */
	protected List<Mexpense_fact> toEntity_expenses(Mtime_by_dayDto in, Mtime_by_day parentEntity, MappingContext context){

		// Same lookup as for inventories, keyed by Mexpense_factDto and Mexpense_fact.
		final IMapper<Mexpense_factDto, Mexpense_fact> mapper = getToEntityMapper(Mexpense_factDto.class, Mexpense_fact.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// The cast and callbacks mirror toEntity_inventories, so a list that is not an
		// IEntityMappingList fails here.
		final IEntityMappingList<Mexpense_factDto> childsList = (IEntityMappingList<Mexpense_factDto>) in.internalGetExpenses();
		childsList.mapToEntity(mapper,
				child -> parentEntity.addToExpenses((Mexpense_fact) child),
				child -> parentEntity.internalRemoveFromExpenses((Mexpense_fact) child));
		
		return null;
		
	}

	protected List<Msales_factDto> toDto_sales(Mtime_by_day in, MappingContext context){
		// opposite OneToMany not supported
		return null;
	}
	/**
	 * This follows the same pattern as toEntity_inventories, for sales facts, and always returns
	 * null.
	 */
	protected List<Msales_fact> toEntity_sales(Mtime_by_dayDto in, Mtime_by_day parentEntity, MappingContext context){

		// Sales are mapped last. If no mapper is found here, mapToEntity stops after the inventory
		// and expense changes have already been applied to the entity.
		final IMapper<Msales_factDto, Msales_fact> mapper = getToEntityMapper(Msales_factDto.class, Msales_fact.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		final IEntityMappingList<Msales_factDto> childsList = (IEntityMappingList<Msales_factDto>) in.internalGetSales();
		childsList.mapToEntity(mapper,
				child -> parentEntity.addToSales((Msales_fact) child),
				child -> parentEntity.internalRemoveFromSales((Msales_fact) child));
		
		return null;
		
	}


	/**
	 * The key pairs the DTO class with the passed object, so a DTO and an entity for the same row
	 * never collide in the shared context.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(Mtime_by_dayDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// The key is qualified by the entity class. mapToEntity passes the DTO object in, so this
		// key differs from createDtoHash of the same DTO only in the class it is paired with.
		return HashUtil.createObjectWithIdHash(Mtime_by_day.class, in);
	}
}
