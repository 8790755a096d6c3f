/*
 * Copies an Mgtin entity into an MgtinDto and back: the gtin string directly, and the product and
 * bundle references through the mappers found for their classes. Each direction first registers
 * the object being filled in the MappingContext, then lets super map the inherited fields, then
 * maps its own fields. Every reference method checks the context first under the hash from the
 * referenced type's mapper, so an object already reached in the same run is reused instead of
 * mapped again. Toward entities, a reference not found in the context is next looked up by id
 * through the context's entity manager, and is built fresh from its DTO only when that finds
 * nothing.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.MbundleDto;
import net.pelnono.app.pos.backoffice.dtos.MgtinDto;
import net.pelnono.app.pos.backoffice.dtos.MproductDto;
import net.pelnono.app.pos.backoffice.entities.Mbundle;
import net.pelnono.app.pos.backoffice.entities.Mgtin;
import net.pelnono.app.pos.backoffice.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class MgtinDtoMapper<DTO extends MgtinDto, ENTITY extends Mgtin> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Mgtin createEntity() {
		return new Mgtin();
	}
	
	@Override
	public MgtinDto createDto() {
		return new MgtinDto();
	}
		
	@Override
	public void mapToDTO(MgtinDto dto, Mgtin entity, MappingContext context) {
		// A context is required because registration and every reference lookup go through it; a
		// null context fails at once with IllegalArgumentException.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registered before super and the reference methods run, so a nested mapping that reaches
		// this same entity and asks the context for its hash gets this DTO back instead of
		// starting another one.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
					
		dto.setGtin(toDto_gtin(entity, context));
		dto.setProduct(toDto_product(entity, context));
		dto.setBundle(toDto_bundle(entity, context));
	}

	
	@Override
	public void mapToEntity(MgtinDto dto, Mgtin entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity key is computed from the DTO, just as toEntity_product and toEntity_bundle
		// compute their keys from the referenced DTOs, so registration and lookup use the same
		// key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
					
		entity.setGtin(toEntity_gtin(dto, entity, context));
		entity.setProduct(toEntity_product(dto, entity, context));
		entity.setBundle(toEntity_bundle(dto, entity, context));
	}
	
	protected String toDto_gtin(Mgtin in, MappingContext context) {			
		return in.getGtin();
	}
		
	protected String toEntity_gtin(MgtinDto in, Mgtin parentEntity, MappingContext context) {
		return in.getGtin();
	}
	
	protected MproductDto toDto_product(Mgtin in, MappingContext context) {
		// A null product stays null in the DTO, and no mapper is looked up.
		if(in.getProduct() != null) {
			// The mapper is chosen by the entity's runtime class, so a subclass of Mproduct can be
			// served by its own mapper; finding none throws IllegalStateException.
			IMapper<MproductDto, Mproduct> mapper = getToDtoMapper(MproductDto.class,
					in.getProduct().getClass());
		
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			MproductDto dto = null;
			dto = (MproductDto) context.get(mapper
					.createDtoHash(in.getProduct()));
			// On a context hit the existing DTO is returned as is, and it is filled again from the
			// entity only when the context is in refresh mode.
			if (dto != null) {
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getProduct(),context);
				}
				return dto;
			}
	
			// A new DTO is mapped one nesting level deeper, and the level is lowered again once
			// its mapping returns.
			context.increaseLevel();
			dto = (MproductDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getProduct(), context);
	
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	
	protected Mproduct toEntity_product(MgtinDto in, Mgtin parentEntity, MappingContext context) {
		if(in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper =
			 getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
	
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			// Lookup order is the objects already mapped in this run, then the entity manager by
			// the DTO's id, then a new entity built from the DTO.
			Mproduct entity = null;
			entity = (Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
			if (entity != null) {
				return entity;
			}
	
			entity = (Mproduct) context.findEntityByEntityManager(Mproduct.class,
					in.getProduct().getId());
			if (entity != null) {
				// Registered so that later references to the same product in this run take the
				// context path instead of querying the entity manager again.
				context.register(mapper.createEntityHash(in.getProduct()),
						entity);
				return entity;
			}
			
			// Nothing matched in the context or by id, so a new entity is created and filled from
			// the product DTO.
			entity = (Mproduct) mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected MbundleDto toDto_bundle(Mgtin in, MappingContext context) {
		// Same steps as toDto_product, with MbundleDto and Mbundle in place of the product types.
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
	
			context.increaseLevel();
			dto = (MbundleDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getBundle(), context);
	
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	
	protected Mbundle toEntity_bundle(MgtinDto in, Mgtin parentEntity, MappingContext context) {
		// Same lookup order as toEntity_product: the context, then the entity manager by id, then
		// a new Mbundle.
		if(in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper =
			 getToEntityMapper(in.getBundle().getClass(), Mbundle.class);
	
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			Mbundle entity = null;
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
			
			entity = (Mbundle) mapper.createEntity();
			mapper.mapToEntity(in.getBundle(), entity, context);
			return entity;
		}
		return null;
	}
	


	@Override
	public String createDtoHash(Object in) {
		// The DTO key uses MgtinDto and the entity key below uses Mgtin, so a DTO and an entity
		// for the same record are held under different keys in the context.
		return HashUtil.createObjectWithIdHash(MgtinDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Mgtin.class, in);		
	}

}
