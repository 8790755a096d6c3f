/*
 * Maps the link between a product and a mandatory supplement group, which here carries two single
 * references and no scalar fields. Each direction registers the target in the MappingContext
 * first, lets the UUID-based superclass run, then resolves product and sgroup. Toward the DTO, a
 * DTO already registered for the referenced entity is reused, and otherwise a new one is built a
 * level deeper. Toward the entity, the lookup goes to the context, then the entity manager by id,
 * then a freshly mapped entity.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.MandatorySupplementGroupDto;
import net.pelnono.app.pos.backoffice.dtos.MproductDto;
import net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto;
import net.pelnono.app.pos.backoffice.entities.MandatorySupplementGroup;
import net.pelnono.app.pos.backoffice.entities.Mproduct;
import net.pelnono.app.pos.backoffice.entities.ProductsMandatoryGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ProductsMandatoryGroupDtoMapper<DTO extends ProductsMandatoryGroupDto, ENTITY extends ProductsMandatoryGroup>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {


	@Override
	public ProductsMandatoryGroup createEntity() {
		return new ProductsMandatoryGroup();
	}

	@Override
	public ProductsMandatoryGroupDto createDto() {
		return new ProductsMandatoryGroupDto();
	}
	
	@Override
	public void mapToDTO(ProductsMandatoryGroupDto dto, ProductsMandatoryGroup entity, MappingContext context) {
	    if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// This DTO is registered before the references are resolved, so a product or group that
		// leads back to this link reuses it.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);

		dto.setProduct(toDto_product(entity, context));
		dto.setSgroup(toDto_sgroup(entity, context));

	}

	@Override
	public void mapToEntity(ProductsMandatoryGroupDto dto, ProductsMandatoryGroup entity, final MappingContext context) {
	    if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		context.register(createEntityHash(dto), entity);
		// The entity and the DTO as mapping root are registered before super, so nested reference
		// mapping can resolve this link.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		

		// product is resolved before sgroup, so anything the product mapping registers in the
		// context is visible while the group is resolved.
		entity.setProduct(toEntity_product(dto, entity, context));
		entity.setSgroup(toEntity_sgroup(dto, entity, context));
		
	}

	
	/**
	 * A null product gives a null DTO reference. Otherwise the mapper is chosen by the product's
	 * runtime class, and a missing mapper throws IllegalStateException.
	 */
	protected MproductDto toDto_product(ProductsMandatoryGroup in, MappingContext context){
		// manyToOne or OneToOne
		if (in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper = getToDtoMapper(MproductDto.class, in.getProduct().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// check if already mapped
			MproductDto dto = null;
			// A DTO already in the context is returned as is, unless the context is in refresh
			// mode, in which case it is re-filled from the entity first.
			dto = (MproductDto)context.get(mapper.createDtoHash(in.getProduct()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getProduct(), context);
				}
				return dto;
			}
			// A new product DTO is built and filled with the context level raised by one, and the
			// level is lowered again before the DTO is returned.
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getProduct(), context); 
			context.decreaseLevel();
			return dto;
		}
		return null;
	}

	/**
	 * A null product on the DTO sets the entity reference to null.
	 */
	protected Mproduct toEntity_product(ProductsMandatoryGroupDto in, ProductsMandatoryGroup parentEntity, MappingContext context){
		// manyToOne or OneToOne
		if (in.getProduct() != null) {
    		final IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
    		if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
    		Mproduct entity = null;
    		// check whether mapped or not
    		entity = (Mproduct)context.get(mapper.createEntityHash(in.getProduct()));
    		if(entity != null) {
    			return entity;
    		}
    		// Next, the stored product with the DTO's id is used and registered. Only when it is
    		// absent is a new Mproduct created and filled from the DTO.
    		entity = context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
    		if(entity != null) {
    			context.register(mapper.createEntityHash(in.getProduct()), entity);
    			return entity;
    		}
    		// map new !!
    		entity = mapper.createEntity();
    		mapper.mapToEntity(in.getProduct(), entity, context); 
    		return entity;
    	}
		return null;
	}

	/**
	 * Same reference pattern as product, for the supplement group: reuse a registered DTO, re-fill
	 * it in refresh mode, or build one a level deeper.
	 */
	protected MandatorySupplementGroupDto toDto_sgroup(ProductsMandatoryGroup in, MappingContext context){
		// manyToOne or OneToOne
		if (in.getSgroup() != null) {
			IMapper<MandatorySupplementGroupDto, MandatorySupplementGroup> mapper = getToDtoMapper(MandatorySupplementGroupDto.class, in.getSgroup().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// check if already mapped
			MandatorySupplementGroupDto dto = null;
			dto = (MandatorySupplementGroupDto)context.get(mapper.createDtoHash(in.getSgroup()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getSgroup(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getSgroup(), context); 
			context.decreaseLevel();
			return dto;
		}
		return null;
	}

	/**
	 * Same three-step lookup as toEntity_product: context first, then the entity manager by the
	 * DTO's id, then a new entity mapped from the DTO.
	 */
	protected MandatorySupplementGroup toEntity_sgroup(ProductsMandatoryGroupDto in, ProductsMandatoryGroup parentEntity, MappingContext context){
		// manyToOne or OneToOne
		if (in.getSgroup() != null) {
    		final IMapper<MandatorySupplementGroupDto, MandatorySupplementGroup> mapper = getToEntityMapper(in.getSgroup().getClass(), MandatorySupplementGroup.class);
    		if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
    		MandatorySupplementGroup entity = null;
    		// check whether mapped or not
    		entity = (MandatorySupplementGroup)context.get(mapper.createEntityHash(in.getSgroup()));
    		if(entity != null) {
    			return entity;
    		}
    		entity = context.findEntityByEntityManager(MandatorySupplementGroup.class, in.getSgroup().getId());
    		if(entity != null) {
    			context.register(mapper.createEntityHash(in.getSgroup()), entity);
    			return entity;
    		}
    		// map new !!
    		entity = mapper.createEntity();
    		mapper.mapToEntity(in.getSgroup(), entity, context); 
    		return entity;
    	}
		return null;
	}


	/**
	 * The key uses ProductsMandatoryGroupDto.class and is built from the entity that mapToDTO
	 * passes in.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(ProductsMandatoryGroupDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(ProductsMandatoryGroup.class, in);
	}
}
