/*
 * Copies an advertising slide between its entity and its DTO in both directions. Each direction
 * checks the MappingContext, registers the target under a hash, and lets the superclass map the
 * inherited fields. It then copies slide, showFrom, showUntil and image directly. The company
 * reference goes through a mapper found at runtime, and the context serves as a cache so that one
 * company maps to a single object within a mapping run.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.AdvertisingSlideDto;
import net.pelnono.app.pos.backoffice.dtos.McompanyDto;
import net.pelnono.app.pos.backoffice.entities.AdvertisingSlide;
import net.pelnono.app.pos.backoffice.entities.Mcompany;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class AdvertisingSlideDtoMapper<DTO extends AdvertisingSlideDto, ENTITY extends AdvertisingSlide> extends net.pelnono.app.pos.backoffice.dtos.mapper.BaseUUIDDtoMapper<DTO, ENTITY> implements IMapper<DTO, ENTITY> {
	
	@Override
	public AdvertisingSlide createEntity() {
		return new AdvertisingSlide();
	}	
	
	@Override
	public AdvertisingSlideDto createDto() {
	    return new AdvertisingSlideDto();
	}
	
	public void mapToDTO(AdvertisingSlideDto dto, AdvertisingSlide entity, MappingContext context) {
	    if (context == null) {
	      throw new IllegalArgumentException("Please pass a context!");
	    }
	    // The DTO is registered under a hash of the entity before the children are mapped, so a
	    // nested mapping that reaches this slide again finds this DTO through context.get.
	    context.register(createDtoHash(entity), dto);	
	    // The superclass maps the inherited fields before the slide-specific ones below.
	    super.mapToDTO(dto, entity, context);
				
		dto.setSlide(toDto_slide(entity, context));
		dto.setShowFrom(toDto_showFrom(entity, context));
		dto.setShowUntil(toDto_showUntil(entity, context));
		dto.setImage(toDto_image(entity, context));
		dto.setCompany(toDto_company(entity, context));
		
	}
	
	public void mapToEntity(AdvertisingSlideDto dto, AdvertisingSlide entity, MappingContext context) {
	    if (context == null) {
	      throw new IllegalArgumentException("Please pass a context!");
	    }
	    // Registers the entity and the mapping root under the DTO's hash before the children are
	    // mapped.
	    context.register(createEntityHash(dto), entity);
	    context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setSlide(toEntity_slide(dto, entity, context));
		entity.setShowFrom(toEntity_showFrom(dto, entity, context));
		entity.setShowUntil(toEntity_showUntil(dto, entity, context));
		entity.setImage(toEntity_image(dto, entity, context));
		entity.setCompany(toEntity_company(dto, entity, context));
		
	}
	  
	protected String toDto_slide(AdvertisingSlide in, MappingContext context){
		 return in.getSlide();
	}
	
	protected String toEntity_slide(AdvertisingSlideDto in, AdvertisingSlide parentEntity, MappingContext context){
		 return in.getSlide();
	}
		
	protected java.util.Date toDto_showFrom(AdvertisingSlide in, MappingContext context){
		 return in.getShowFrom();
	}
	
	protected java.util.Date toEntity_showFrom(AdvertisingSlideDto in, AdvertisingSlide parentEntity, MappingContext context){
		 return in.getShowFrom();
	}
		
	protected java.util.Date toDto_showUntil(AdvertisingSlide in, MappingContext context){
		 return in.getShowUntil();
	}
	
	protected java.util.Date toEntity_showUntil(AdvertisingSlideDto in, AdvertisingSlide parentEntity, MappingContext context){
		 return in.getShowUntil();
	}
		
	protected String toDto_image(AdvertisingSlide in, MappingContext context){
		 return in.getImage();
	}
	
	protected String toEntity_image(AdvertisingSlideDto in, AdvertisingSlide parentEntity, MappingContext context){
		 return in.getImage();
	}
		
	protected McompanyDto toDto_company(AdvertisingSlide in, MappingContext context){
		if(in.getCompany() != null) {
			// The mapper is chosen by the company's runtime class, so a subclass of Mcompany can
			// have its own mapper.
			IMapper<McompanyDto, Mcompany> mapper = getToDtoMapper(net.pelnono.app.pos.backoffice.dtos.McompanyDto.class, (Class<Mcompany>) in.getCompany().getClass());
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.dtos.McompanyDto dto = null;
        	
			// On a cache hit the existing DTO is returned; in refresh mode it is first re-mapped
			// from the entity.
			dto = (net.pelnono.app.pos.backoffice.dtos.McompanyDto) context.get(mapper.createDtoHash(in.getCompany()));
			if(dto != null){
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getCompany(), context);
				}
				return dto;
			}else{
				// The nesting level is raised only around a fresh nested mapping and lowered right
				// after it.
				context.increaseLevel();
				dto = (net.pelnono.app.pos.backoffice.dtos.McompanyDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getCompany(), context);
				context.decreaseLevel();
				return dto;
			}
		}
		// A slide without a company maps to a null company.
		return null;
	}
	
	
	protected Mcompany toEntity_company(AdvertisingSlideDto in, AdvertisingSlide parentEntity, MappingContext context){
		if(in.getCompany() != null) {
			IMapper<McompanyDto, Mcompany> mapper = getToEntityMapper((Class<McompanyDto>) in.getCompany().getClass(), net.pelnono.app.pos.backoffice.entities.Mcompany.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.entities.Mcompany  entity = null;
			// The entity is resolved in order: the context cache, then the EntityManager by the
			// DTO's id, then a new entity mapped from the DTO.
			entity = (net.pelnono.app.pos.backoffice.entities.Mcompany) context.get(mapper.createEntityHash(in.getCompany()));
			if (entity != null) {
				return entity;
			} 
			entity = (net.pelnono.app.pos.backoffice.entities.Mcompany) context.findEntityByEntityManager( net.pelnono.app.pos.backoffice.entities.Mcompany.class, in.getCompany().getId());
			if(entity != null){
			   // A company loaded by the EntityManager is cached and linked as loaded; the DTO's
			   // company fields are not written onto it.
			   context.register(mapper.createEntityHash(in.getCompany()), entity);
			   return entity;
			}
	
			// Only when neither the cache nor the database has the company are the DTO's fields
			// mapped onto a new entity.
			entity = (net.pelnono.app.pos.backoffice.entities.Mcompany) mapper.createEntity();
			mapper.mapToEntity(in.getCompany(), entity, context);
			return entity;
		}
		return null;
	}
	
	@Override
	public String createDtoHash(Object in) {
		// mapToDTO calls this with the entity, so the key pairs the slide DTO class with the given
		// object.
		return HashUtil.createObjectWithIdHash(AdvertisingSlideDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(AdvertisingSlide.class, in);
	}
}
