/*
 * Maps a currency record between entity and transfer object on top of BaseIDDtoMapper. mapToDTO
 * copies conversion_ratio, currencyDate and the currency_name reference; mapToEntity copies the
 * same and then merges the expenses child list into the entity through add and remove callbacks.
 * The currency_name reference is reused from the MappingContext or the entity manager where
 * possible and only otherwise built anew. A non-null MappingContext is required in both
 * directions.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.McurrencyDto;
import net.pelnono.app.pos.backoffice.dtos.McurrencyNamesDto;
import net.pelnono.app.pos.backoffice.dtos.Mexpense_factDto;
import net.pelnono.app.pos.backoffice.entities.Mcurrency;
import net.pelnono.app.pos.backoffice.entities.McurrencyNames;
import net.pelnono.app.pos.backoffice.entities.Mexpense_fact;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class McurrencyDtoMapper<DTO extends McurrencyDto, ENTITY extends Mcurrency> extends BaseIDDtoMapper<DTO, ENTITY> {
	
	@Override
	public Mcurrency createEntity() {
		return new Mcurrency();
	}
	
	@Override
	public McurrencyDto createDto() {
		return new McurrencyDto();
	}
	
	
	@Override
	public void mapToDTO(McurrencyDto dto, Mcurrency entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The dto is registered under the entity's hash before any field is filled, so a nested
		// mapping reaching this currency again through the context gets this dto.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		
		dto.setConversion_ratio(toDto_conversion_ratio(entity, context));
		dto.setCurrencyDate(toDto_currencyDate(entity, context));
		dto.setCurrency_name(toDto_currency_name(entity, context));
	}
	
	@Override
	public void mapToEntity(McurrencyDto dto, Mcurrency entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Entity and mapping root are registered before currency_name and expenses are resolved,
		// because both use this same context.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);	
		// conversion_ratio is a double and copies with no null case; currencyDate and
		// currency_name may be null.
		entity.setConversion_ratio(toEntity_conversion_ratio(dto, entity, context));
		entity.setCurrencyDate(toEntity_currencyDate(dto, entity, context));
		entity.setCurrency_name(toEntity_currency_name(dto, entity, context));
		toEntity_expenses(dto, entity, context);
	}
	
	protected double toDto_conversion_ratio(Mcurrency in, MappingContext context){
		return in.getConversion_ratio();
	}
	
	protected double toEntity_conversion_ratio(McurrencyDto in, Mcurrency parentEntity, MappingContext context){
		return in.getConversion_ratio();
	}
	
	protected Date toDto_currencyDate(Mcurrency in, MappingContext context){
		return in.getCurrencyDate();
	}
	
	protected Date toEntity_currencyDate(McurrencyDto in, Mcurrency parentEntity, MappingContext context){
		return in.getCurrencyDate();
	}
	
	/**
	 * Resolves the currency name dto: null gives null; a dto already in the context is reused and
	 * remapped only in refresh mode; otherwise a new dto is created and filled one level deeper.
	 * For example, with refresh off, a second currency pointing to an already mapped name gets the
	 * cached dto unchanged.
	 */
	protected McurrencyNamesDto toDto_currency_name(Mcurrency in, MappingContext context) {
		
		if (in.getCurrency_name() != null) {
			IMapper<McurrencyNamesDto, McurrencyNames> mapper = getToDtoMapper(McurrencyNamesDto.class , in.getCurrency_name().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			McurrencyNamesDto dto = null;

			// check if this object is in the map.
			dto = context.get(mapper.createDtoHash(in.getCurrency_name()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCurrency_name(), context);
				}
			} else {
				context.increaseLevel();
				dto = mapper.createDto();
				mapper.mapToDTO(dto, in.getCurrency_name(), context);
				context.decreaseLevel();				
			}

			return dto;
		}

		return null;
	}
	
	/**
	 * Finds the currency name entity by context hash, then by the dto's id through the entity
	 * manager, then by building a new one. For example, a name with an id absent from the context
	 * but stored in the database is loaded, registered and returned as stored, so edits on the
	 * nested dto are not applied.
	 */
	protected McurrencyNames toEntity_currency_name(McurrencyDto in, Mcurrency parentEntity, MappingContext context) {
		
		if (in.getCurrency_name() != null) {
			IMapper<McurrencyNamesDto, McurrencyNames> mapper = getToEntityMapper(in.getCurrency_name().getClass(), McurrencyNames.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			McurrencyNames entity = null;

			// check if this object is in the map.
			entity = context.get(mapper.createEntityHash(in.getCurrency_name()));
			if(entity != null) {
				return entity;
			}

			entity = context.findEntityByEntityManager(McurrencyNames.class, in.getCurrency_name().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getCurrency_name()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCurrency_name(), entity, context);

			return entity;
		}

		return null;
	}
	
	protected List<Mexpense_factDto> toDto_expenses(Mcurrency in, MappingContext context) {
		return null;		
	}
		
	/**
	 * Merges the expenses list with one mapper for the declared Mexpense_factDto and Mexpense_fact
	 * pair; internalGetExpenses must return an IEntityMappingList or the cast throws. Additions go
	 * through addToExpenses and removals through internalRemoveFromExpenses; the null return is
	 * discarded by mapToEntity.
	 */
	protected List<Mexpense_fact> toEntity_expenses(McurrencyDto in, Mcurrency parentEntity, MappingContext context) {
				IMapper<Mexpense_factDto, Mexpense_fact> mapper = getToEntityMapper(Mexpense_factDto.class, Mexpense_fact.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
	IEntityMappingList<Mexpense_factDto> childsList = (IEntityMappingList<Mexpense_factDto>) in.internalGetExpenses();
	childsList.mapToEntity(mapper, 
		child -> parentEntity.addToExpenses((Mexpense_fact)child), 
		child -> parentEntity.internalRemoveFromExpenses((Mexpense_fact)child));
	return null;
}
	
	
	/**
	 * Dto hashes always use McurrencyDto.class and entity hashes Mcurrency.class, whatever object
	 * is passed in.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(McurrencyDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {		
		return HashUtil.createObjectWithIdHash(Mcurrency.class, in);
	}
}
