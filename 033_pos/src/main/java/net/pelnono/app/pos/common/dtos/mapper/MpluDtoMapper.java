/*
 * Converts a PLU between its entity and DTO forms in both directions. The grp and plu numbers are
 * copied directly, and the product and bundle references are resolved through their own mappers.
 * Each direction first registers the object being filled in the shared MappingContext, then runs
 * the base mapper, then sets each field. That order means a nested mapping that reaches this PLU
 * again finds the registered instance. Toward the DTO, a reference is reused from the context or
 * freshly built; toward the entity, it comes from the context, then from the entity manager by id,
 * and only then from a new entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MpluDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.Mplu;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps a PLU entity and its DTO, including the product and bundle references.
 */
public class MpluDtoMapper<DTO extends MpluDto, ENTITY extends Mplu> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Mplu createEntity() {
		return new Mplu();
	}
	
	@Override
	public MpluDto createDto() {
		return new MpluDto();
	}
		
	@Override
	public void mapToDTO(MpluDto dto, Mplu entity, MappingContext context) {
		// A context is required because references are looked up and registered in it.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// This DTO is registered before references are mapped, so a cycle back to this PLU yields
		// this DTO.
		context.register(createDtoHash(entity), dto);
		// The base mapper runs after registration, so any lookup it triggers for this PLU already
		// finds this DTO.
		super.mapToDTO(dto, entity, context);
					
		dto.setGrp(toDto_grp(entity, context));
		dto.setPlu(toDto_plu(entity, context));
		// Product and bundle are resolved last. Each call may recurse into another mapper that
		// shares this context.
		dto.setProduct(toDto_product(entity, context));
		dto.setBundle(toDto_bundle(entity, context));
	}

	
	@Override
	public void mapToEntity(MpluDto dto, Mplu entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is registered under the DTO-derived key before super and the references run.
		context.register(createEntityHash(dto), entity);
		// The DTO is recorded as mapping root under the same Mplu-class key that was used for the
		// entity just above.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
					
		entity.setGrp(toEntity_grp(dto, entity, context));
		entity.setPlu(toEntity_plu(dto, entity, context));
		// A null product on the DTO yields null here, so the entity's product is cleared rather
		// than left as it was.
		entity.setProduct(toEntity_product(dto, entity, context));
		entity.setBundle(toEntity_bundle(dto, entity, context));
	}
	
	/**
	 * grp and plu are copied as plain ints in both directions.
	 */
	protected int toDto_grp(Mplu in, MappingContext context) {			
		return in.getGrp();
	}
		
	protected int toEntity_grp(MpluDto in, Mplu parentEntity, MappingContext context) {
		return in.getGrp();
	}
	
	protected int toDto_plu(Mplu in, MappingContext context) {			
		return in.getPlu();
	}
		
	protected int toEntity_plu(MpluDto in, Mplu parentEntity, MappingContext context) {
		return in.getPlu();
	}
	
	/**
	 * Returns null when there is no product. The mapper is looked up by the runtime class, and a
	 * missing mapper raises IllegalStateException.
	 */
	protected MproductDto toDto_product(Mplu in, MappingContext context) {
		if(in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper = getToDtoMapper(MproductDto.class,
					in.getProduct().getClass());
		
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			MproductDto dto = null;
			// The key comes from the product mapper's own createDtoHash, so it is the key that
			// mapper's registration would use.
			dto = (MproductDto) context.get(mapper
					.createDtoHash(in.getProduct()));
			// An already-mapped DTO is reused, and its fields are re-copied only in refresh mode.
			if (dto != null) {
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getProduct(),context);
				}
				return dto;
			}
	
			// The level is raised only while a new product DTO is being built.
			context.increaseLevel();
			dto = (MproductDto) mapper.createDto();
			// Anything this new DTO refers to is mapped inside the raised level and shares this
			// context.
			mapper.mapToDTO(dto, in.getProduct(), context);
	
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	
	/**
	 * Checks the context first, then the stored product by id, and only then builds a new entity
	 * from the DTO.
	 */
	protected Mproduct toEntity_product(MpluDto in, Mplu parentEntity, MappingContext context) {
		if(in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper =
			 getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
	
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			Mproduct entity = null;
			// The key is built by the product mapper from the DTO. Mappers here register an entity
			// under createEntityHash(dto), so the keys match.
			entity = (Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
			if (entity != null) {
				return entity;
			}
	
			// Example: two PLU DTOs point to the product with the same id. The first call loads it
			// here and registers it, and the second call returns it from the context check above.
			entity = (Mproduct) context.findEntityByEntityManager(Mproduct.class,
					in.getProduct().getId());
			if (entity != null) {
				// Registering the loaded entity lets other references to this product in the same
				// context reuse it.
				context.register(mapper.createEntityHash(in.getProduct()),
						entity);
				return entity;
			}
			
			// Nothing with this id was found in the context or through the entity manager, so a
			// fresh entity is filled from the product DTO.
			entity = (Mproduct) mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * Follows the same steps as toDto_product, applied to the bundle.
	 */
	protected MbundleDto toDto_bundle(Mplu in, MappingContext context) {
		if(in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper = getToDtoMapper(MbundleDto.class,
					in.getBundle().getClass());
		
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			MbundleDto dto = null;
			dto = (MbundleDto) context.get(mapper
					.createDtoHash(in.getBundle()));
			if (dto != null) {
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getBundle(),context);
				}
				return dto;
			}
	
			// As for the product, the level rises only while a new bundle DTO is built, not when
			// one is reused from the context.
			context.increaseLevel();
			dto = (MbundleDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getBundle(), context);
	
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	
	/**
	 * Follows the same lookup order as toEntity_product, applied to the bundle.
	 */
	protected Mbundle toEntity_bundle(MpluDto in, Mplu parentEntity, MappingContext context) {
		if(in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper =
			 getToEntityMapper(in.getBundle().getClass(), Mbundle.class);
	
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			Mbundle entity = null;
			// The bundle key is built by the bundle mapper from the bundle DTO, which is the same
			// order and rule as for the product.
			entity = (Mbundle) context.get(mapper.createEntityHash(in.getBundle()));
			if (entity != null) {
				return entity;
			}
	
			entity = (Mbundle) context.findEntityByEntityManager(Mbundle.class,
					in.getBundle().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getBundle()),
						entity);
				return entity;
			}
			
			// A bundle found neither in the context nor through the entity manager is created and
			// filled from its DTO.
			entity = (Mbundle) mapper.createEntity();
			mapper.mapToEntity(in.getBundle(), entity, context);
			return entity;
		}
		return null;
	}
	


	/**
	 * Keys use the DTO class; all lookups of a PLU DTO must go through this method.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(MpluDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// Built from Mplu.class rather than the DTO class, so the entity key differs from the DTO
		// key even for the same id. mapToEntity passes the DTO here, so the key uses the DTO's id.
		return HashUtil.createObjectWithIdHash(Mplu.class, in);		
	}

}
