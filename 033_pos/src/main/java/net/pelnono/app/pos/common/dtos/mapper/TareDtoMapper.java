/*
 * Maps a tare between its DTO and entity forms: weight goes both ways, and the product reference
 * is written only toward the entity. Each direction checks for a context, registers the target
 * object under its hash key, hands the inherited fields to BaseUUIDDtoMapper, then sets weight.
 * The product is looked up first in the context, then through the entity manager by id, and only
 * then built new by the product mapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.TareDto;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.Tare;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class TareDtoMapper<DTO extends TareDto, ENTITY extends Tare> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	@Override
	public Tare createEntity() {
		return new Tare();
	}
	
	@Override
	public TareDto createDto() {
		return new TareDto();
	}
	
	@Override
	public void mapToDTO(TareDto dto, Tare in, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);
		// register mapped <-> dto instance
		context.register(createDtoHash(in), dto);
		
		// The DTO was registered just above, so lookups made during the superclass mapping already
		// find it.
		super.mapToDTO(dto, in, context);
		dto.setWeight(toDto_weight(in, context));
	}
	
	@Override
	public void mapToEntity(TareDto in, Tare entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		in.initialize(entity);
		// register mapped <-> dto instance
		context.register(createEntityHash(in), entity);
		// The entity is keyed by a hash built from the DTO with the entity class, and the DTO is
		// recorded as mapping root under that same key.
		context.registerMappingRoot(createEntityHash(in), in);
		
		super.mapToEntity(in, entity, context);
		// The product is set only when the DTO marks it resolved; otherwise the entity's existing
		// product is left as it is.
		if(in.is$$productResolved()) {
			entity.setProduct(toEntity_product(in, entity, context));
		}
		entity.setWeight(toEntity_weight(in, entity, context));
	}
	
	/**
	 * Returns null for a DTO without a product. Otherwise it reuses a Mproduct already in the
	 * context or persisted with the DTO's id, before creating one through the mapper for the DTO's
	 * runtime class.
	 */
	protected Mproduct toEntity_product(TareDto in, Tare parentEntity, MappingContext context) {
		if(in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
			// A missing mapper for the product DTO's class is treated as a setup error and stops
			// the mapping.
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mproduct _entity = null;
			Mproduct tmpentity = (Mproduct)context.get(mapper.createEntityHash(in.getProduct()));
			if(tmpentity != null) {
				return tmpentity;
			}
			tmpentity = (Mproduct)context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
			if(tmpentity != null) {
				context.register(mapper.createEntityHash(in.getProduct()), tmpentity);
				return tmpentity;
			}
			_entity = mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), _entity, context);
			return _entity;
		}
		return null;
	}
	protected Double toDto_weight(Tare in, MappingContext context) {
		return in.getWeight();
	}
	
	protected Double toEntity_weight(TareDto in, Tare parentEntity, MappingContext context) {
		return in.getWeight();
	}
	
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(TareDto.class, in);
	}
	
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Tare.class, in);
	}
	
	
}
