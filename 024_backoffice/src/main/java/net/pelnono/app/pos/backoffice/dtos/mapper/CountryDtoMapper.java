/*
 * Maps a Country between entity and DTO. The name is copied both ways, while the rates collection
 * of SalesTax children flows only from DTO to entity. mapToEntity registers the entity in the
 * shared MappingContext before it syncs children. toEntity_rates applies the child list through
 * callbacks on the parent and does not return a list.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CountryDto;
import net.pelnono.app.pos.backoffice.dtos.SalesTaxDto;
import net.pelnono.app.pos.backoffice.entities.Country;
import net.pelnono.app.pos.backoffice.entities.SalesTax;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CountryDtoMapper<DTO extends CountryDto, ENTITY extends Country> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	public Country createEntity() {
		return new net.pelnono.app.pos.backoffice.entities.Country();
	}

	public CountryDto createDto() {
		return new net.pelnono.app.pos.backoffice.dtos.CountryDto();
	}

	public void mapToDTO(CountryDto dto, Country entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// Registered before super.mapToDTO, so a nested lookup of this same entity gets this DTO
		// back.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));

	}

	public void mapToEntity(CountryDto dto, Country entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		toEntity_rates(dto, entity, context);
	}

	protected String toDto_name(Country in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(CountryDto in, Country parentEntity, MappingContext context) {
		return in.getName();
	}

	protected List<SalesTaxDto> toDto_rates(Country in, MappingContext context) {
		// collection is not mapped to the DTO
		return null;
	}

	/**
	 * Always returns null, and mapToEntity ignores the result. The mapper is looked up by the
	 * declared SalesTax classes and checked before the list is touched, so a missing mapper throws
	 * even when the list is empty. The DTO's rates list must be an IEntityMappingList, or the cast
	 * throws ClassCastException.
	 */
	protected List<SalesTax> toEntity_rates(CountryDto in, Country parentEntity, MappingContext context) {

		IMapper<SalesTaxDto, SalesTax> mapper = getToEntityMapper(SalesTaxDto.class, SalesTax.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<SalesTaxDto> childsList = (IEntityMappingList<SalesTaxDto>) in.internalGetRates();
		// Entities the list adds are attached with addToRates, and entities it removes are
		// detached with internalRemoveFromRates on the parent.
		childsList.mapToEntity(mapper, (SalesTax t) -> {
			parentEntity.addToRates(t);
		}, (SalesTax t) -> {
			parentEntity.internalRemoveFromRates(t);
		});

		return null;
	}

	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.dtos.CountryDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.entities.Country.class, in);
	}

}
