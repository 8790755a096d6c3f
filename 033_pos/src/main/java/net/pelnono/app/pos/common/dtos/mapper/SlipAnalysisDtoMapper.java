/*
 * Converts slip analysis records between entity and DTO form, building on BaseUUIDDtoMapper for
 * the inherited fields. Each direction first registers the target object in the shared
 * MappingContext. It then calls the base mapping and copies the business day. Going to the entity,
 * it also resolves the store reference and passes the slip children to their mapping list. Because
 * the store lookup checks the context before the entity manager, mapping a whole object graph
 * needs one context passed through every nested call.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.AnalizedSlipDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SlipAnalysisDto;
import net.pelnono.app.pos.common.entities.AnalizedSlip;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.SlipAnalysis;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class SlipAnalysisDtoMapper<DTO extends SlipAnalysisDto, ENTITY extends SlipAnalysis> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public SlipAnalysis createEntity() {
		return new SlipAnalysis();
	}

	@Override
	public SlipAnalysisDto createDto() {
		return new SlipAnalysisDto();
	}

	@Override
	public void mapToDTO(SlipAnalysisDto dto, SlipAnalysis entity, MappingContext context) {
		// A null context is rejected before the DTO is touched, because registration and every
		// nested lookup depend on it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered before the base and field mapping run, so any nested mapping that
		// computes the same hash finds this instance instead of building another one. Note that
		// the key is built from the entity, paired with the DTO class.
		context.register(createDtoHash(entity), dto);

		// Beyond the base fields, this direction copies only the business day; the store and the
		// slips are not set on the DTO here.
		super.mapToDTO(dto, entity, context);
		dto.setBusinessDay(this.toDto_businessDay(entity, context));
	}

	@Override
	public void mapToEntity(SlipAnalysisDto dto, SlipAnalysis entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered under a hash built from the DTO, and the DTO is recorded as the
		// mapping root, before any reference or child is resolved.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		// The store is written only when the DTO reports it as resolved; otherwise the entity
		// keeps whatever store it already had.
		if( dto.is$$storeResolved() ) {
			entity.setStore(this.toEntity_store(dto, entity, context));
		}
		entity.setBusinessDay(this.toEntity_businessDay(dto, entity, context));
		// The slips are not assigned through a setter. The child list adds or removes entries on
		// the parent through the callbacks passed to it.
		this.toEntity_slips(dto, entity, context);

	}

	/**
	 * This resolves the DTO's store to an entity in three tiers: the object already registered in
	 * the context under the store's hash, then the row found by id through the entity manager, and
	 * only then a new entity filled by the store mapper. A null store gives null.
	 */
	protected Mstore toEntity_store(SlipAnalysisDto in, SlipAnalysis parentEntity, MappingContext context) {
		if (in.getStore() != null) {
			// The mapper is chosen by the runtime class of the store DTO, so a DTO subclass gets
			// the mapper registered for that class. If no mapper is found, an
			// IllegalStateException is thrown.
			@SuppressWarnings("unchecked")
			IMapper<MstoreDto, Mstore> mapper = (IMapper<MstoreDto, Mstore>) getToEntityMapper(in.getStore().getClass(),
					Mstore.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mstore entity = null;
			// try to get from the mapping context first.
			entity = (Mstore) context.get(mapper.createEntityHash(in.getStore()));
			if (entity != null) {
				return entity;
			}
			// try to find by id in the db.
			entity = (Mstore) context.findEntityByEntityManager(Mstore.class, in.getStore().getId());
			if (entity != null) {
				// A store loaded from the database is registered under its hash, so later
				// references to it in the same context stop at the first tier.
				context.register(mapper.createEntityHash(in.getStore()), entity);
				return entity;
			}
			entity = (Mstore) mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);
			return entity;
		}
		return null;
	}

	protected Date toDto_businessDay(SlipAnalysis in, MappingContext context) {
		return in.getBusinessDay();
	}

	protected Date toEntity_businessDay(SlipAnalysisDto in, SlipAnalysis parentEntity, MappingContext context) {
		return in.getBusinessDay();
	}

	protected List<AnalizedSlipDto> toDto_slips(SlipAnalysis in, MappingContext context) {
		return null;
	}

	@SuppressWarnings("unchecked") protected List<AnalizedSlip> toEntity_slips(SlipAnalysisDto in, SlipAnalysis parentEntity,
			MappingContext context) {

		// Child mappers are looked up by the declared AnalizedSlipDto class, not by the runtime
		// class of each element.
		IMapper<AnalizedSlipDto, AnalizedSlip> mapper = (IMapper<AnalizedSlipDto, AnalizedSlip>) getToEntityMapper(AnalizedSlipDto.class,
				AnalizedSlip.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<AnalizedSlipDto> childsList = (IEntityMappingList) in.internalGetSlips();
		if (childsList != null) {
			// Each callback casts the child to AnalizedSlip and adds it to, or removes it from,
			// the parent entity's slips.
			childsList.mapToEntity(mapper, child -> parentEntity.addToSlips((AnalizedSlip) child), child -> parentEntity.internalRemoveFromSlips((AnalizedSlip) child));
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// The key comes from HashUtil, built from the SlipAnalysisDto class and the given object.
		return HashUtil.createObjectWithIdHash(SlipAnalysisDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(SlipAnalysis.class, in);
	}
}
