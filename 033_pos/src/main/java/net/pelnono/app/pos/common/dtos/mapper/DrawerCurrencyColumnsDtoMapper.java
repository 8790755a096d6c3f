/*
 * Maps the DrawerCurrencyColumns header between entity and DTO form on top of BaseUUIDDtoMapper.
 * Toward the DTO, only inherited fields are mapped. Toward the entity, it registers the header
 * first and then merges two child lists, columns and close. Each list goes through the mapper
 * registered for that child pair and the parent entity's add and remove methods. The early
 * registration lets a column whose sethead points back at this header find the instance already in
 * the MappingContext.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto;
import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnsDto;
import net.pelnono.app.pos.common.entities.CashDrawerClose;
import net.pelnono.app.pos.common.entities.DrawerCurrencyColumn;
import net.pelnono.app.pos.common.entities.DrawerCurrencyColumns;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DrawerCurrencyColumnsDtoMapper<DTO extends DrawerCurrencyColumnsDto, ENTITY extends DrawerCurrencyColumns>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public DrawerCurrencyColumns createEntity() {
		return new DrawerCurrencyColumns();
	}

	@Override
	public DrawerCurrencyColumnsDto createDto() {
		return new DrawerCurrencyColumnsDto();
	}

	@Override
	public void mapToDTO(DrawerCurrencyColumnsDto dto, DrawerCurrencyColumns entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// Registered before the inherited mapping, so a lookup under the same DTO hash during this
		// pass returns this dto.
		context.register(createDtoHash(entity), dto);

		// mapping inherited properties
		super.mapToDTO(dto, entity, context);
	}

	@Override
	public void mapToEntity(DrawerCurrencyColumnsDto dto, DrawerCurrencyColumns entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		context.register(createEntityHash(dto), entity);
		// Registered under the entity-class key before the children are mapped, which is what lets
		// the column mapper resolve its sethead from the context.
		context.registerMappingRoot(createEntityHash(dto), dto);

		// mapping inherited properties
		super.mapToEntity(dto, entity, context);

		// begin mapping own properties
		toEntity_columns(dto, entity, context);
		// Columns are merged before close entries; both calls work by changing the entity, and
		// their returned lists are not used.
		toEntity_close(dto, entity, context);
	}

	protected List<DrawerCurrencyColumnDto> toDto_columns(DrawerCurrencyColumns in, MappingContext context) {

		return null;
	}

	protected List<DrawerCurrencyColumn> toEntity_columns(DrawerCurrencyColumnsDto in, DrawerCurrencyColumns parentEntity,
			MappingContext context) {

		IMapper<DrawerCurrencyColumnDto, DrawerCurrencyColumn> mapper = (IMapper<DrawerCurrencyColumnDto, DrawerCurrencyColumn>) getToEntityMapper(
				DrawerCurrencyColumnDto.class, DrawerCurrencyColumn.class);
		if (mapper == null) {
			// A missing column mapper aborts with IllegalStateException before any column is
			// touched.
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<DrawerCurrencyColumnDto> childsList = (IEntityMappingList<DrawerCurrencyColumnDto>) in
				.internalGetColumns();
		// A null list leaves the entity's columns as they are; otherwise each child is added via
		// addToColumns or removed via internalRemoveFromColumns.
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToColumns((DrawerCurrencyColumn) child),
					child -> parentEntity.internalRemoveFromColumns((DrawerCurrencyColumn) child));
		}

		return null;
	}

	protected List<CashDrawerCloseDto> toDto_close(DrawerCurrencyColumns in, MappingContext context) {

		return null;
	}

	protected List<CashDrawerClose> toEntity_close(DrawerCurrencyColumnsDto in, DrawerCurrencyColumns parentEntity,
			MappingContext context) {

		// Same lookup and failure rule as for the columns, here for CashDrawerClose children.
		IMapper<CashDrawerCloseDto, CashDrawerClose> mapper = (IMapper<CashDrawerCloseDto, CashDrawerClose>) getToEntityMapper(
				CashDrawerCloseDto.class, CashDrawerClose.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashDrawerCloseDto> childsList = (IEntityMappingList<CashDrawerCloseDto>) in.internalGetClose();
		// Each close child is added via addToClose or removed via internalRemoveFromClose on the
		// parent; a null list changes nothing.
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToClose((CashDrawerClose) child),
					child -> parentEntity.internalRemoveFromClose((CashDrawerClose) child));
		}

		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// The key is built from the DTO class and the given object; mapToDTO registers the new dto
		// under it.
		return HashUtil.createObjectWithIdHash(DrawerCurrencyColumnsDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DrawerCurrencyColumns.class, in);
	}

}
