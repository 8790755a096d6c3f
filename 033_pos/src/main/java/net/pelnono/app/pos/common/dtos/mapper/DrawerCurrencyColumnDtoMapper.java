/*
 * Maps DrawerCurrencyColumn between entity and DTO form, extending BaseUUIDDtoMapper. Toward the
 * DTO, it copies ordering, title and description after the inherited fields. Toward the entity, it
 * copies the same three values. Then, only for references the DTO marks as resolved, it sets the
 * owning DrawerCurrencyColumns header and the Mstore. Both reference lookups follow the same
 * order: an instance already registered in the MappingContext, then one loaded by id through the
 * entity manager, then a new entity mapped by the referenced type's mapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto;
import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnsDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.entities.DrawerCurrencyColumn;
import net.pelnono.app.pos.common.entities.DrawerCurrencyColumns;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DrawerCurrencyColumnDtoMapper<DTO extends DrawerCurrencyColumnDto, ENTITY extends DrawerCurrencyColumn>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public DrawerCurrencyColumn createEntity() {
		return new DrawerCurrencyColumn();
	}

	@Override
	public DrawerCurrencyColumnDto createDto() {
		return new DrawerCurrencyColumnDto();
	}

	@Override
	public void mapToDTO(DrawerCurrencyColumnDto dto, DrawerCurrencyColumn entity, MappingContext context) {
		// A null context is rejected before the DTO or the entity is touched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// Registered under the DTO hash before anything else is mapped, so a lookup of this entity
		// later in the same pass returns this dto.
		context.register(createDtoHash(entity), dto);

		// mapping inherited properties
		super.mapToDTO(dto, entity, context);

		// begin mapping own properties
		dto.setOrdering(toDto_ordering(entity, context));
		dto.setTitle(toDto_title(entity, context));
		dto.setDescription(toDto_description(entity, context));
	}

	@Override
	public void mapToEntity(DrawerCurrencyColumnDto dto, DrawerCurrencyColumn entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		context.register(createEntityHash(dto), entity);
		// Marks the DTO as root under the same entity-class key used by the register call just
		// above.
		context.registerMappingRoot(createEntityHash(dto), dto);

		// mapping inherited properties
		super.mapToEntity(dto, entity, context);

		// begin mapping own properties
		entity.setOrdering(toEntity_ordering(dto, entity, context));
		entity.setTitle(toEntity_title(dto, entity, context));
		entity.setDescription(toEntity_description(dto, entity, context));
		// The header is set only when resolved; an unresolved header leaves the entity's current
		// sethead in place, while a resolved null clears it.
		if (dto.is$$setheadResolved()) {
			entity.setSethead(toEntity_sethead(dto, entity, context));
		}
		// Same rule for the store: skipped unless resolved, cleared if resolved but null.
		if (dto.is$$storeResolved()) {
			entity.setStore(toEntity_store(dto, entity, context));
		}
	}

	protected int toDto_ordering(DrawerCurrencyColumn in, MappingContext context) {

		// Starts at 0 and is overwritten by the entity's ordering; because ret is an int, the
		// result is never null.
		int ret = 0;
		ret = in.getOrdering();
		return ret;
	}

	protected int toEntity_ordering(DrawerCurrencyColumnDto in, DrawerCurrencyColumn parentEntity,
			MappingContext context) {

		int ret = 0;
		ret = in.getOrdering();
		return ret;
	}

	protected String toDto_title(DrawerCurrencyColumn in, MappingContext context) {

		String ret = null;
		ret = in.getTitle();
		return ret;
	}

	protected String toEntity_title(DrawerCurrencyColumnDto in, DrawerCurrencyColumn parentEntity,
			MappingContext context) {

		String ret = null;
		ret = in.getTitle();
		return ret;
	}

	protected String toDto_description(DrawerCurrencyColumn in, MappingContext context) {

		String ret = null;
		ret = in.getDescription();
		return ret;
	}

	protected String toEntity_description(DrawerCurrencyColumnDto in, DrawerCurrencyColumn parentEntity,
			MappingContext context) {

		String ret = null;
		ret = in.getDescription();
		return ret;
	}

	protected DrawerCurrencyColumns toEntity_sethead(DrawerCurrencyColumnDto in, DrawerCurrencyColumn parentEntity,
			MappingContext context) {

		if (in.getSethead() != null) {

			// The mapper is chosen by the runtime class of the header DTO, so a subclass gets its
			// own mapper; none found throws IllegalStateException.
			IMapper<DrawerCurrencyColumnsDto, DrawerCurrencyColumns> mapper = (IMapper<DrawerCurrencyColumnsDto, DrawerCurrencyColumns>) getToEntityMapper(
					((Object) in.getSethead()).getClass(), DrawerCurrencyColumns.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			DrawerCurrencyColumns entity = null;
			// Example: if the header is being mapped as the parent of this column, the header
			// mapper has already registered it under this hash, so the same instance comes back
			// instead of a load or a new object.
			entity = (DrawerCurrencyColumns) context.get(mapper.createEntityHash((DrawerCurrencyColumnsDto) in.getSethead()));
			if (entity != null) {
				return entity;
			}
			// Not in the context: fetch by id and register the result so later references in this
			// pass reuse it.
			entity = (DrawerCurrencyColumns) context.findEntityByEntityManager(DrawerCurrencyColumns.class,
					((DrawerCurrencyColumnsDto) in.getSethead()).getId());
			if (entity != null) {
				context.register(mapper.createEntityHash((DrawerCurrencyColumnsDto) in.getSethead()), entity);
				return entity;
			}

			// Neither found: a new header entity is created and mapped by its own mapper; this
			// method does not register it.
			entity = (DrawerCurrencyColumns) mapper.createEntity();
			mapper.mapToEntity((DrawerCurrencyColumnsDto) in.getSethead(), entity, context);
			return entity;
		}
		// A null header on the DTO returns null.
		return null;
	}

	protected Mstore toEntity_store(DrawerCurrencyColumnDto in, DrawerCurrencyColumn parentEntity,
			MappingContext context) {

		// Same three-step resolution as the header, applied to the store.
		if (in.getStore() != null) {

			IMapper<MstoreDto, Mstore> mapper = (IMapper<MstoreDto, Mstore>) getToEntityMapper(
					((Object) in.getStore()).getClass(), Mstore.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Mstore entity = null;
			entity = (Mstore) context.get(mapper.createEntityHash((MstoreDto) in.getStore()));
			if (entity != null) {
				return entity;
			}
			entity = (Mstore) context.findEntityByEntityManager(Mstore.class, ((MstoreDto) in.getStore()).getId());
			if (entity != null) {
				context.register(mapper.createEntityHash((MstoreDto) in.getStore()), entity);
				return entity;
			}

			entity = (Mstore) mapper.createEntity();
			mapper.mapToEntity((MstoreDto) in.getStore(), entity, context);
			return entity;
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DrawerCurrencyColumnDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DrawerCurrencyColumn.class, in);
	}

}
