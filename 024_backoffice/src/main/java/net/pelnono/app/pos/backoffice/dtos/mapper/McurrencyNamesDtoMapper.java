/*
 * Copies a currency-name record between its entity and DTO forms, using a MappingContext shared
 * across one mapping run. Each direction first registers the target object in the context under a
 * hash, lets the base ID mapper copy the inherited fields, and then copies iso code, name and
 * countries as plain strings. Only the entity direction touches the currency-rate children. It
 * hands the DTO's child list to the Mcurrency mapper, which applies adds and removals to the
 * parent entity. A null context is rejected with IllegalArgumentException before anything is
 * copied.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.McurrencyDto;
import net.pelnono.app.pos.backoffice.dtos.McurrencyNamesDto;
import net.pelnono.app.pos.backoffice.entities.Mcurrency;
import net.pelnono.app.pos.backoffice.entities.McurrencyNames;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class McurrencyNamesDtoMapper<DTO extends McurrencyNamesDto, ENTITY extends McurrencyNames>
		extends BaseIDDtoMapper<DTO, ENTITY> {

	@Override
	public McurrencyNames createEntity() {
		return new McurrencyNames();
	}

	@Override
	public McurrencyNamesDto createDto() {
		return new McurrencyNamesDto();
	}

	@Override
	public void mapToDTO(McurrencyNamesDto dto, McurrencyNames entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering the DTO before its fields are filled lets nested mappings in the same run
		// find it by hash, instead of building a second DTO for the same entity.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setIsoCode(toDto_isoCode(entity, context));
		dto.setName(toDto_name(entity, context));
		dto.setCountries(toDto_countries(entity, context));

	}

	@Override
	public void mapToEntity(McurrencyNamesDto dto, McurrencyNames entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		context.register(createEntityHash(dto), entity);
		// Both keys are built from the DTO, so the entity and the mapping root share one hash for
		// this record.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);
		entity.setIsoCode(toEntity_isoCode(dto, entity, context));
		entity.setName(toEntity_name(dto, entity, context));
		entity.setCountries(toEntity_countries(dto, entity, context));
		// The currency-rate collection is changed through the callbacks inside this call, so its
		// return value is not used.
		toEntity_currencyRates(dto, entity, context);

	}

	protected String toDto_isoCode(McurrencyNames in, MappingContext context) {
	
		return in.getIsoCode();
	}

	protected String toEntity_isoCode(McurrencyNamesDto in, McurrencyNames parentEntity, MappingContext context) {
		
		return in.getIsoCode();
	}

	protected String toDto_name(McurrencyNames in, MappingContext context) {
	
		return in.getName();
	}

	protected String toEntity_name(McurrencyNamesDto in, McurrencyNames parentEntity, MappingContext context) {
		
		return in.getName();
	}

	protected String toDto_countries(McurrencyNames in, MappingContext context) {
	
		return in.getCountries();
	}

	protected String toEntity_countries(McurrencyNamesDto in, McurrencyNames parentEntity, MappingContext context) {
		
		return in.getCountries();
	}

	protected List<McurrencyDto> toDto_currencyRates(McurrencyNames in, MappingContext context) {

		return null;
	}

	protected List<Mcurrency> toEntity_currencyRates(McurrencyNamesDto in, McurrencyNames parentEntity,
			MappingContext context) {

		// The child mapper is chosen by fixed DTO and entity classes. If none is registered, the
		// whole entity mapping aborts with IllegalStateException.
		IMapper<McurrencyDto, Mcurrency> mapper = getToEntityMapper(McurrencyDto.class, Mcurrency.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The cast requires the DTO to hold its currency rates in an IEntityMappingList. The list
		// gets the child mapper and two callbacks: one adds a mapped child to the parent entity,
		// the other removes it through the internal remover.
		IEntityMappingList<McurrencyDto> childsList = (IEntityMappingList<McurrencyDto>) in.internalGetCurrencyRates();
		childsList.mapToEntity(mapper, child -> parentEntity.addToCurrencyRates((Mcurrency) child),
				child -> parentEntity.internalRemoveFromCurrencyRates((Mcurrency) child));

		return null;

	}

	@Override
	public String createDtoHash(Object in) {
		// DTO and entity hashes are tagged with different classes, so a DTO and an entity of the
		// same record get separate keys in the context.
		return HashUtil.createObjectWithIdHash(McurrencyNamesDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(McurrencyNames.class, in);
	}
}
