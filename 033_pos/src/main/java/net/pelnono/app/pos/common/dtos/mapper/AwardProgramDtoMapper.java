/*
 * Converts award programs between entity and DTO forms within a shared MappingContext. The DTO
 * direction copies the active flag and the points needed. The entity direction also resolves the
 * product and store references, each only when the DTO marks it as resolved. Reference resolution
 * looks first in the context cache, then in the entity manager by id, and only then builds a new
 * entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.AwardProgramDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.StoreGroupDto;
import net.pelnono.app.pos.common.entities.AwardProgram;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds are declared, but the overrides work with the concrete AwardProgram types.
 */
public class AwardProgramDtoMapper<DTO extends AwardProgramDto, ENTITY extends AwardProgram> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public AwardProgram createEntity() {
		return new AwardProgram();
	}

	@Override
	public AwardProgramDto createDto() {
		return new AwardProgramDto();
	}

	@Override
	public void mapToDTO(AwardProgramDto dto, AwardProgram entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setActive(toDto_active(entity, context));
		dto.setPointsNeeded(toDto_pointsNeeded(entity, context));
	}

	@Override
	public void mapToEntity(AwardProgramDto dto, AwardProgram entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// The entity is registered under the DTO's key before the references are resolved, so a
		// nested mapper that reaches this DTO again gets this entity back instead of recursing.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// When a resolved flag is false, the entity's existing product or store is left untouched.
		if(dto.is$$productResolved()) {
			entity.setProduct(toEntity_product(dto, entity, context));
		}
		if(dto.is$$storeResolved()) {
			entity.setStore(toEntity_store(dto, entity, context));
		}
		entity.setActive(toEntity_active(dto, entity, context));
		entity.setPointsNeeded(toEntity_pointsNeeded(dto, entity, context));
	}

	protected boolean toDto_active(AwardProgram in, MappingContext context) {
		return in.getActive();
	}

	protected boolean toEntity_active(AwardProgramDto in, AwardProgram parentEntity, MappingContext context) {
		return in.getActive();
	}

	protected int toDto_pointsNeeded(AwardProgram in, MappingContext context) {
		return in.getPointsNeeded();
	}

	protected int toEntity_pointsNeeded(AwardProgramDto in, AwardProgram parentEntity, MappingContext context) {
		return in.getPointsNeeded();
	}

	/**
	 * A product that is already cached is returned as is. One found by id in the entity manager is
	 * registered for later lookups in the same context. Otherwise a new Mproduct is built and
	 * filled by the nested mapper.
	 */
	protected Mproduct toEntity_product(AwardProgramDto in, AwardProgram parentEntity, MappingContext context) {
		if(in.getProduct() != null) {  
			// A missing mapper for the DTO's runtime class stops mapping with
			// IllegalStateException.
			IMapper<MproductDto, Mproduct> mapper =  getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mproduct entity = null;
			entity = (Mproduct)context.get(mapper.createEntityHash(in.getProduct()));
			if(entity != null) {
				return entity;
			}
			entity = (Mproduct)context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getProduct()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Same lookup order for the store reference. A null store DTO returns null, which clears the
	 * entity's store when the resolved flag is set.
	 */
	protected StoreGroup toEntity_store(AwardProgramDto in, AwardProgram parentEntity, MappingContext context) {
		if(in.getStore() != null) {  
			IMapper<StoreGroupDto, StoreGroup> mapper =  getToEntityMapper(in.getStore().getClass(), StoreGroup.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			StoreGroup entity = null;
			entity = (StoreGroup)context.get(mapper.createEntityHash(in.getStore()));
			if(entity != null) {
				return entity;
			}
			entity = (StoreGroup)context.findEntityByEntityManager(StoreGroup.class, in.getStore().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getStore()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);
			return entity;
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// The DTO key is built from the DTO class and the object passed in, which is the entity
		// when mapToDTO calls it.
		return HashUtil.createObjectWithIdHash(AwardProgramDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(AwardProgram.class, in);
	}


}
