/*
 * Maps a Country between entity and DTO. Name and isoCode are copied in both directions, while the
 * rates and addresses child lists are synchronised only in the direction of the entity.
 * mapToEntity registers the entity in the MappingContext before any child is mapped. Each child
 * list is then mapped with the SalesTax or Maddress mapper using that same context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.entities.Country;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.SalesTax;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CountryDtoMapper<DTO extends CountryDto, ENTITY extends Country>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Country createEntity() {
		return new Country();
	}

	@Override
	public CountryDto createDto() {
		return new CountryDto();
	}

	@Override
	public void mapToDTO(CountryDto dto, Country entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// This registration happens before the base class maps its fields, so nested mapping in
		// the same context can find this dto.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
		dto.setIsoCode(toDto_isoCode(entity, context));
	}

	@Override
	public void mapToEntity(CountryDto dto, Country entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The entity is registered before the child lists are mapped, so a child that refers back
		// to this country can resolve it from the context.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		entity.setIsoCode(toEntity_isoCode(dto, entity, context));
		// These two calls run for their side effects on the entity; each returns null, and the
		// result is ignored.
		toEntity_rates(dto, entity, context);
		toEntity_addresses(dto, entity, context);
	}

	protected String toDto_name(Country in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(final CountryDto in, final Country parentEntity, final MappingContext context) {
		return in.getName();
	}

	protected String toDto_isoCode(Country in, MappingContext context) {
		return in.getIsoCode();
	}

	protected String toEntity_isoCode(final CountryDto in, final Country parentEntity, final MappingContext context) {
		return in.getIsoCode();
	}

	protected List<SalesTaxDto> toDto_rates(Country in, MappingContext context) {
		return null;
	}

	protected List<SalesTax> toEntity_rates(final CountryDto in, final Country parentEntity,
			final MappingContext context) {
		// The mapper is looked up by the static dto class. If it is missing, this throws even when
		// the dto holds no rates list.
		IMapper<SalesTaxDto, SalesTax> mapper = getToEntityMapper(SalesTaxDto.class, SalesTax.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// A null list leaves the entity's rates untouched rather than emptying them.
		IEntityMappingList<SalesTaxDto> childsList = (IEntityMappingList<SalesTaxDto>) in.internalGetRates();
		if(childsList != null) {
			// The list's own mapping passes entities to the first callback, which adds them
			// through addToRates, and to the second, which removes them through
			// internalRemoveFromRates.
			childsList.mapToEntity(mapper, item -> {
				parentEntity.addToRates((SalesTax) item);
			}, item -> {
				parentEntity.internalRemoveFromRates((SalesTax) item);
			});
		}
		return null;
	}

	protected List<MaddressDto> toDto_addresses(Country in, MappingContext context) {
		return null;
	}

	protected List<Maddress> toEntity_addresses(final CountryDto in, final Country parentEntity,
			final MappingContext context) {
		// Addresses follow the same rule as rates: a missing mapper throws, a null list changes
		// nothing, and adds and removes go through the entity's own methods.
		IMapper<MaddressDto, Maddress> mapper = getToEntityMapper(MaddressDto.class, Maddress.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<MaddressDto> childsList = (IEntityMappingList<MaddressDto>) in.internalGetAddresses();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> {
				parentEntity.addToAddresses((Maddress) item);
			}, item -> {
				parentEntity.internalRemoveFromAddresses((Maddress) item);
			});
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CountryDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Country.class, in);
	}
}
