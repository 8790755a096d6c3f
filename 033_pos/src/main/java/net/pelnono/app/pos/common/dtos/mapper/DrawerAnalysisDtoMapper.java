/*
 * Maps a DrawerAnalysis between entity and DTO form on top of BaseUUIDDtoMapper. Toward the DTO,
 * only the business day is copied after the inherited fields. Toward the entity, it also resolves
 * the store reference to an Mstore entity, copies the business day and merges the drawers list
 * into the entity. The store lookup tries three sources in order: the MappingContext cache, then
 * the entity manager by id, then a new entity mapped from the DTO. As a result, one store
 * referenced several times in a pass maps to a single instance.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.AnalizedDrawerDto;
import net.pelnono.app.pos.common.dtos.DrawerAnalysisDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.entities.AnalizedDrawer;
import net.pelnono.app.pos.common.entities.DrawerAnalysis;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DrawerAnalysisDtoMapper<DTO extends DrawerAnalysisDto, ENTITY extends DrawerAnalysis>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public DrawerAnalysis createEntity() {
		return new DrawerAnalysis();
	}

	@Override
	public DrawerAnalysisDto createDto() {
		return new DrawerAnalysisDto();
	}

	@Override
	public void mapToDTO(DrawerAnalysisDto dto, DrawerAnalysis entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// Registering before the inherited mapping lets any later lookup of this analysis in the
		// same pass resolve to this dto.
		context.register(createDtoHash(entity), dto);

		// mapping inherited properties
		super.mapToDTO(dto, entity, context);

		// begin mapping own properties
		dto.setBusinessDay(toDto_businessDay(entity, context));
	}

	@Override
	public void mapToEntity(DrawerAnalysisDto dto, DrawerAnalysis entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		// mapping inherited properties
		super.mapToEntity(dto, entity, context);

		// begin mapping own properties
		if (dto.is$$storeResolved()) {
			// Runs only when the DTO flags its store as resolved; otherwise the entity keeps the
			// store it already has.
			entity.setStore(toEntity_store(dto, entity, context));
		}
		entity.setBusinessDay(toEntity_businessDay(dto, entity, context));
		toEntity_drawers(dto, entity, context);
	}

	protected Mstore toEntity_store(DrawerAnalysisDto in, DrawerAnalysis parentEntity, MappingContext context) {

		if (in.getStore() != null) {

			// Looked up by the DTO's runtime class, so a subclass of MstoreDto gets the mapper
			// registered for that subclass.
			IMapper<MstoreDto, Mstore> mapper = (IMapper<MstoreDto, Mstore>) getToEntityMapper(
					((Object) in.getStore()).getClass(), Mstore.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Mstore entity = null;
			// First choice: an Mstore already registered under the same hash earlier in this
			// mapping pass.
			entity = (Mstore) context.get(mapper.createEntityHash((MstoreDto) in.getStore()));
			if (entity != null) {
				return entity;
			}
			// Second choice: load by the DTO's id; a hit is registered so later references in this
			// pass stop at the first check.
			entity = (Mstore) context.findEntityByEntityManager(Mstore.class, ((MstoreDto) in.getStore()).getId());
			if (entity != null) {
				context.register(mapper.createEntityHash((MstoreDto) in.getStore()), entity);
				return entity;
			}

			// Last choice: a fresh Mstore filled by the Mstore mapper; this method does not
			// register it itself.
			entity = (Mstore) mapper.createEntity();
			mapper.mapToEntity((MstoreDto) in.getStore(), entity, context);
			return entity;
		}
		// A null store on the DTO yields null, which clears the entity's store when the resolved
		// flag is set.
		return null;
	}

	protected Date toDto_businessDay(DrawerAnalysis in, MappingContext context) {

		Date ret = null;
		ret = in.getBusinessDay();
		return ret;
	}

	protected Date toEntity_businessDay(DrawerAnalysisDto in, DrawerAnalysis parentEntity, MappingContext context) {

		Date ret = null;
		ret = in.getBusinessDay();
		return ret;
	}

	protected List<AnalizedDrawerDto> toDto_drawers(DrawerAnalysis in, MappingContext context) {

		return null;
	}

	protected List<AnalizedDrawer> toEntity_drawers(DrawerAnalysisDto in, DrawerAnalysis parentEntity,
			MappingContext context) {

		IMapper<AnalizedDrawerDto, AnalizedDrawer> mapper = (IMapper<AnalizedDrawerDto, AnalizedDrawer>) getToEntityMapper(
				AnalizedDrawerDto.class, AnalizedDrawer.class);
		// A missing drawer mapper aborts with IllegalStateException before any drawer is handled.
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<AnalizedDrawerDto> childsList = (IEntityMappingList<AnalizedDrawerDto>) in.internalGetDrawers();
		if (childsList != null) {
			// Each drawer child is attached via addToDrawers or detached via
			// internalRemoveFromDrawers on the parent, and a null list leaves the drawers as they
			// are.
			childsList.mapToEntity(mapper, child -> parentEntity.addToDrawers((AnalizedDrawer) child),
					child -> parentEntity.internalRemoveFromDrawers((AnalizedDrawer) child));
		}

		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DrawerAnalysisDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DrawerAnalysis.class, in);
	}

}
