/*
 * Maps GTIN records between MgtinDto and Mgtin using a shared MappingContext. The DTO direction
 * copies the base-class data and the gtin string only. The entity direction also sets the product
 * and bundle references when the DTO flags them as resolved, looking each up in the context, then
 * by id through the entity manager, and only then creating a new mapped entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.Mgtin;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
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
		// A null context is rejected before any DTO state or context registration changes.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		dto.setGtin(toDto_gtin(entity, context));
	}
	
	@Override
	public void mapToEntity(MgtinDto dto, Mgtin entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The entity and mapping root are registered before the base mapping and the references,
		// so nested lookups for this DTO's hash during those steps get this instance.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);
		entity.setGtin(toEntity_gtin(dto, entity, context));
		// With the flag false the entity keeps its current product. With it true and a null
		// product, the reference is cleared.
		if(dto.is$$productResolved()) {
			entity.setProduct(toEntity_product(dto, entity, context));
		}
		if(dto.is$$bundleResolved()) {
			entity.setBundle(toEntity_bundle(dto, entity, context));
		}
	}
	
	protected String toDto_gtin(Mgtin in, MappingContext context) {
		return in.getGtin();
	}
	
	protected String toEntity_gtin(MgtinDto in, Mgtin parentEntity, MappingContext context) {
		return in.getGtin();
	}
	
	/**
	 * Returns the context's entity for the DTO's product if present. Otherwise it uses the one the
	 * entity manager finds by id, registering it first. Failing both, it builds a new one through
	 * the product mapper. A null product yields null, and a missing mapper throws.
	 */
	protected Mproduct toEntity_product(final MgtinDto in, final Mgtin parentEntity, final MappingContext context) {
		if(in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mproduct entity = null;
			entity = context.get(mapper.createEntityHash(in.getProduct()));
			if(entity != null) {
				return entity;
			}
			entity = (Mproduct) context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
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
	 * Same lookup chain as toEntity_product, applied to the bundle reference.
	 */
	protected Mbundle toEntity_bundle(final MgtinDto in, final Mgtin parentEntity, final MappingContext context) {
		if(in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper = getToEntityMapper(in.getBundle().getClass(), Mbundle.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mbundle entity = null;
			entity = context.get(mapper.createEntityHash(in.getBundle()));
			if(entity != null) {
				return entity;
			}
			entity = (Mbundle) context.findEntityByEntityManager(Mbundle.class, in.getBundle().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getBundle()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getBundle(), entity, context);
			
			return entity;
		}
		return null;
	}
	
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(MgtinDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		// Entity keys use Mgtin.class, while createDtoHash above uses MgtinDto.class.
		return HashUtil.createObjectWithIdHash(Mgtin.class, in);
	}
	
}
