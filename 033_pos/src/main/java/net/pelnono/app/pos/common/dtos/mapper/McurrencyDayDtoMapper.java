/*
 * Converts between the McurrencyDay entity and its DTO. mapToDTO copies only ratingDate after the
 * superclass mapping, while mapToEntity also merges the currencyRates child list into the entity.
 * Both directions need a non-null context and register the target in it before the superclass
 * runs.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.McurrencyDayDto;
import net.pelnono.app.pos.common.dtos.McurrencyDto;
import net.pelnono.app.pos.common.entities.Mcurrency;
import net.pelnono.app.pos.common.entities.McurrencyDay;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class McurrencyDayDtoMapper<DTO extends McurrencyDayDto, ENTITY extends McurrencyDay> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	@Override
	public McurrencyDay createEntity() {
		return new net.pelnono.app.pos.common.entities.McurrencyDay();
	}
	
	@Override
	public McurrencyDayDto createDto() {
		return new net.pelnono.app.pos.common.dtos.McurrencyDayDto();
	}
	
	@Override
	public void mapToDTO(McurrencyDayDto dto, McurrencyDay entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setRatingDate(toDto_ratingDate(entity, context));
	}
	
	@Override
	public void mapToEntity(McurrencyDayDto dto, McurrencyDay entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering first lets a nested context.get for this DTO's key, such as from a rate
		// pointing back to its day, return this entity rather than a new one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setRatingDate(toEntity_ratingDate(dto, entity, context));
		// The rates are merged by side effect on the entity; the helper's return value is not
		// used.
		toEntity_currencyRates(dto, entity, context);
	}
	
	protected Date toDto_ratingDate(final McurrencyDay in, final MappingContext context) {
		return in.getRatingDate();
	}
		
	protected Date toEntity_ratingDate(final McurrencyDayDto in, final McurrencyDay parentEntity, final MappingContext context) {
		return in.getRatingDate();
	}
	
	
	/**
	 * mapToDTO does not call this, so the DTO's rates are not filled by this class.
	 */
	protected List<McurrencyDto> toDto_currencyRates(final McurrencyDay in, final MappingContext context) {
		return null;
	}
	
	/**
	 * Looks up the Mcurrency mapper by the declared McurrencyDto class and throws if none exists,
	 * even when the DTO has no list. A non-null list is then mapped with addToCurrencyRates and
	 * internalRemoveFromCurrencyRates as the callbacks that change the entity's collection; a null
	 * list leaves it untouched.
	 */
	protected List<Mcurrency> toEntity_currencyRates(final McurrencyDayDto in, final McurrencyDay parentEntity, final MappingContext context) {
			IMapper<McurrencyDto, Mcurrency> mapper = getToEntityMapper(
							McurrencyDto.class,
				Mcurrency.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			@SuppressWarnings("unchecked")
			IEntityMappingList<McurrencyDto> childsList = (IEntityMappingList<McurrencyDto>) in.internalGetCurrencyRates();
			if(childsList != null) {
				childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToCurrencyRates((Mcurrency) child),
					child -> parentEntity.internalRemoveFromCurrencyRates((net.pelnono.app.pos.common.entities.Mcurrency) child)
				);
			}
		return null;
	}	
	
	@Override
	public String createDtoHash(final Object in) {
		// mapToDTO passes the entity here, so the key is built from an entity but tagged with the
		// DTO class; createEntityHash uses the entity class for the DTO side.
		return HashUtil.createObjectWithIdHash(McurrencyDayDto.class, in);
	}
	
	@Override
	public String createEntityHash(final Object in) {
		return HashUtil.createObjectWithIdHash(McurrencyDay.class, in);
	}
}
