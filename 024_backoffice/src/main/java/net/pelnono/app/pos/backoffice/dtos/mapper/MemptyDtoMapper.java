/*
 * Maps a Mempty entity to and from its DTO: the int ordering is copied directly, while the product
 * reference is converted by the mapper registered for the product's runtime class. One
 * MappingContext is shared by every nested call and holds the objects already mapped in this pass,
 * keyed by class-and-object hashes, so a product reached twice yields a single object. Towards the
 * DTO, a cached product is reused and is only remapped when the context asks for a refresh.
 * Towards the entity, the context cache is tried first, then the entity manager by the product
 * DTO's id, and only then is a new entity built.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.MemptyDto;
import net.pelnono.app.pos.backoffice.dtos.MproductDto;
import net.pelnono.app.pos.backoffice.entities.Mempty;
import net.pelnono.app.pos.backoffice.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class MemptyDtoMapper<DTO extends MemptyDto, ENTITY extends Mempty>
		extends BaseIDDtoMapper<DTO, ENTITY> {

	@Override
	public Mempty createEntity() {
		return new Mempty();
	}

	@Override
	public MemptyDto createDto() {
		return new MemptyDto();
	}

	@Override
	public void mapToDTO(MemptyDto dto, Mempty entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Registering before super.mapToDTO means nested mappings that reach this entity again get
		// back this dto.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);

		dto.setOrdering(toDto_ordering(entity, context));
		dto.setProduct(toDto_product(entity, context));
		
	}

	@Override
	public void mapToEntity(MemptyDto dto, Mempty entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);

		entity.setOrdering(toEntity_ordering(dto, entity, context));
		entity.setProduct(toEntity_product(dto, entity, context));
		
	}

	/**
	 * 
	 * targetToDTO-Target-Property ordering
	 * ordering -> this as object as that
	 */
	protected int toDto_ordering(
			Mempty in, MappingContext context) {

		return in.getOrdering();
	}

	protected int toEntity_ordering(
			final MemptyDto in, final Mempty parentEntity, MappingContext context) {

		return in.getOrdering();
	}

	
	
	/**
	 * 
	 * targetToDTO-Target-Property product
	 * product -> this as object as that
	 */
	protected MproductDto toDto_product(
			Mempty in, MappingContext context) {
		
		if (in.getProduct() != null) {
			// The lookup uses the product's runtime class, so a subclass gets its own registered
			// mapper. A missing mapper throws rather than yielding a null product.
			IMapper<MproductDto, Mproduct> mapper = getToDtoMapper(MproductDto.class, in.getProduct().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			MproductDto dto = null;
			
			// Check within context which is already mapped if the refresh is false and we fetch only objects that are already mapped
			dto = context.get(mapper.createDtoHash(in.getProduct()));
			if (dto != null) {
				if(context.isRefresh()) { // If refresh is true we remap the data from the entity
					mapper.mapToDTO(dto, in.getProduct(), context);
				}				
				return dto;
			}
			
			// The level is raised only around a fresh mapping; a cached dto returned above leaves
			// it unchanged.
			context.increaseLevel();
			dto = (MproductDto)mapper.createDto();
			mapper.mapToDTO(dto, in.getProduct(), context);
			context.decreaseLevel();
			return dto;
			
		}

		return null;
	}

	protected Mproduct toEntity_product(
			final MemptyDto in, final Mempty parentEntity, MappingContext context) {

		if (in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(
				in.getProduct().getClass(), Mproduct.class);
			if(mapper==null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mproduct entity = null;
			
			// Fetch from context first if the entity was already created.
			entity = context.get(mapper.createEntityHash(in.getProduct()));
			if(entity != null) {
				return entity;
			}
			
			// A product that is persisted but not yet in this context is loaded by id and
			// registered, so later references in the same pass hit the context cache above.
			entity = (Mproduct) context
					.findEntityByEntityManager(Mproduct.class,
							in.getProduct().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getProduct()),
						entity);
				return entity;
			}
			// Reached only when neither the context nor the entity manager knows the product; the
			// product's own mapper fills the new entity from the product DTO.
			entity = (Mproduct)mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), entity, context);
			return entity;
		}

		return null;
	}

	
	

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(MemptyDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Mempty.class, in);
	}

}
