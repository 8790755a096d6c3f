/*
 * Copies Mbundle entities to MbundleDto and back through a shared MappingContext that caches
 * mapped objects by hash key. Toward the DTO it maps the base fields, then the product reference,
 * then name and content. Toward the entity it does the same in reverse and then synchronizes eight
 * child collections. Each collection is handed to the DTO's internal mapping list together with a
 * child mapper and callbacks that add or remove entities on the bundle. Every child mapper is
 * looked up at run time, and an IllegalStateException is thrown when none is found.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashPositionDto;
import net.pelnono.app.pos.backoffice.dtos.MbundleDto;
import net.pelnono.app.pos.backoffice.dtos.MbundlePriceDto;
import net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto;
import net.pelnono.app.pos.backoffice.dtos.MdependentDto;
import net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto;
import net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto;
import net.pelnono.app.pos.backoffice.dtos.MgtinDto;
import net.pelnono.app.pos.backoffice.dtos.MpluDto;
import net.pelnono.app.pos.backoffice.dtos.MproductDto;
import net.pelnono.app.pos.backoffice.entities.CashPosition;
import net.pelnono.app.pos.backoffice.entities.Mbundle;
import net.pelnono.app.pos.backoffice.entities.MbundlePrice;
import net.pelnono.app.pos.backoffice.entities.McustomerPrice;
import net.pelnono.app.pos.backoffice.entities.Mdependent;
import net.pelnono.app.pos.backoffice.entities.MgroupPrice;
import net.pelnono.app.pos.backoffice.entities.MgroupRebate;
import net.pelnono.app.pos.backoffice.entities.Mgtin;
import net.pelnono.app.pos.backoffice.entities.Mplu;
import net.pelnono.app.pos.backoffice.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class MbundleDtoMapper<DTO extends MbundleDto, ENTITY extends Mbundle> extends BaseUUIDDtoMapper<DTO, ENTITY>  {

	public MbundleDtoMapper() {
		super();
	}



	@Override
	public Mbundle createEntity() {
		return new Mbundle();
	}

	@Override
	public MbundleDto createDto() {
		return new MbundleDto();
	}
	
	@Override
	public void mapToDTO(MbundleDto dto, Mbundle entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Registering the DTO before the product is mapped lets a nested mapping that asks the
		// context for this bundle's hash receive this same DTO.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);

		// mapping references

		dto.setProduct(toDto_product(entity, context));

		// mapping attributes
		dto.setName(toDto_name(entity, context));

		dto.setContent(toDto_content(entity, context));

	}
	

	@Override
	public void mapToEntity(MbundleDto dto, Mbundle entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Both the entity and the mapping root are registered under the DTO's hash before anything
		// nested is mapped, so child mappers called below can resolve this bundle from the
		// context.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
	
		// mapping references
		entity.setProduct(toEntity_product(dto, entity, context));

		// mapping attributes
		entity.setName(toEntity_name(dto, entity, context));

		entity.setContent(toEntity_content(dto, entity, context));

		// mapping child collections
		toEntity_plupages(dto, entity, context);
		// The collections are synchronized after the product, name and content have been set, one
		// collection at a time in this fixed order, each with its own child mapper lookup; their
		// return values are ignored.
		toEntity_dependents(dto, entity, context);
		toEntity_cashpositions(dto, entity, context);
		toEntity_prices(dto, entity, context);
		toEntity_groupprices(dto, entity, context);
		toEntity_rebates(dto, entity, context);
		toEntity_bprices(dto, entity, context);
		toEntity_gtins(dto, entity, context);	
	}
	
	
	protected MproductDto toDto_product(Mbundle in, MappingContext context) {
		if (in.getProduct() != null) {
			// The mapper is chosen by the product's runtime class rather than the declared type,
			// so a subclass of Mproduct is mapped by the mapper registered for that subclass.
			IMapper<MproductDto, Mproduct> mapper = getToDtoMapper(MproductDto.class, in.getProduct().getClass());
			
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			// check, if the context already contains the mapped dto
			MproductDto dto = null;
			// This is a cache lookup keyed by the product mapper's DTO hash. For example, when two
			// bundles referencing the same product are mapped with one context, the first call
			// creates and registers the MproductDto, and the second call finds it here, so both
			// bundle DTOs share a single product DTO instance.
			dto = (MproductDto) context.get(mapper.createDtoHash(in.getProduct()));
			
			if (dto != null) {
				// A cached DTO is normally returned unchanged. Only a refresh context copies the
				// entity's current state into that same instance again.
				if(context.isRefresh()) {
					// map the entity to the context registered dto instance
					mapper.mapToDTO(dto, in.getProduct(), context);	
				}
				return dto;
			} 

				
			// The nesting level is raised around the nested mapping of a new product DTO and
			// lowered again once it has been filled.
			context.increaseLevel();
			
			// context does not contain mapped dto
			dto = (MproductDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getProduct(), context);
			context.decreaseLevel();
			return dto;
		} else {
			return null;
		}
	}
	

	protected Mproduct toEntity_product(
		MbundleDto in, 
		Mbundle parentEntity, 
		MappingContext context) {
			// lookup the entities mapping
			if (in.getProduct() != null) {
				// The mapper is looked up by the runtime class of the product DTO, with Mproduct
				// as the target type.
				IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
				if (mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
				}
				Mproduct retval = null;
	
				// check if this mapping has been processed before
				retval =  (Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
				// The lookups run in a fixed order: first the context cache, then the entity
				// manager by the DTO's id, and only if both miss is a fresh entity created and
				// filled.
				if(retval != null) {
					return retval;
				}
	
				// check if this entity is in the context
				retval = (Mproduct) context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
				
	
				// if the entity is in the context, we need to map to the very entity
				if(retval != null) {
					// An entity found through the entity manager is registered under the DTO hash
					// and returned without copying the DTO's fields onto it, so later references
					// in the same pass reuse it.
					context.register(mapper.createEntityHash(in.getProduct()), retval);
					return retval;
				}			
				// map to a new reference
				retval = mapper.createEntity();
				// A new product entity is filled from the DTO by the product mapper; it is not
				// registered here.
				mapper.mapToEntity(in.getProduct(), retval, context);
	
				return retval;
			} else {
				return null;
			}
		}
		

	protected String toDto_name(Mbundle in, MappingContext context) {
		return in.getName();
	}
	
	protected String toEntity_name(MbundleDto in, Mbundle parentEntity, MappingContext context) {
			return in.getName();
	}
		

	/**
	 * The content is passed through as a primitive double in both directions, with no conversion.
	 */
	protected double toDto_content(Mbundle in, MappingContext context) {
		return in.getContent();
	}
	
	protected double toEntity_content(MbundleDto in, Mbundle parentEntity, MappingContext context) {
			return in.getContent();
	}
		
	
	
	protected List<MpluDto> toDto_plupages(Mbundle in, MappingContext context) {
		
		return null;
	}
	
	protected List<Mplu> toEntity_plupages(
		MbundleDto in, 
		Mbundle parentEntity, 
		MappingContext context) {
		// lookup the entities mapping
		IMapper<MpluDto, Mplu> mapper = getToEntityMapper(MpluDto.class, Mplu.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// The DTO's plupages list must be an IEntityMappingList or the cast throws. The list
		// receives the plu mapper and callbacks that add each mapped entity to the bundle's
		// plupages or remove it. The remaining collection methods below follow the same pattern,
		// each with its own child type and callbacks.
		IEntityMappingList<MpluDto> childsList = (IEntityMappingList<MpluDto>) in.internalGetPlupages();
		childsList.mapToEntity(mapper, 
			item -> parentEntity.addToPlupages((Mplu) item),
			item -> parentEntity.internalRemoveFromPlupages((Mplu) item));
		
		return null;
	}
	


	protected List<MdependentDto> toDto_dependents(Mbundle in, MappingContext context) {
		
		return null;
	}
	
	protected List<Mdependent> toEntity_dependents(
		MbundleDto in, 
		Mbundle parentEntity, 
		MappingContext context) {
		// lookup the entities mapping
		IMapper<MdependentDto, Mdependent> mapper = getToEntityMapper(MdependentDto.class, Mdependent.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<MdependentDto> childsList = (IEntityMappingList<MdependentDto>) in.internalGetDependents();
		childsList.mapToEntity(mapper, 
			item -> parentEntity.addToDependents((Mdependent) item),
			item -> parentEntity.internalRemoveFromDependents((Mdependent) item));
		
		return null;
	}
	


	protected List<CashPositionDto> toDto_cashpositions(Mbundle in, MappingContext context) {
		
		return null;
	}
	
	protected List<CashPosition> toEntity_cashpositions(
		MbundleDto in, 
		Mbundle parentEntity, 
		MappingContext context) {
		// lookup the entities mapping
		IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(CashPositionDto.class, CashPosition.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<CashPositionDto> childsList = (IEntityMappingList<CashPositionDto>) in.internalGetCashpositions();
		childsList.mapToEntity(mapper, 
			item -> parentEntity.addToCashpositions((CashPosition) item),
			item -> parentEntity.internalRemoveFromCashpositions((CashPosition) item));
		
		return null;
	}
	


	protected List<McustomerPriceDto> toDto_prices(Mbundle in, MappingContext context) {
		
		return null;
	}
	
	protected List<McustomerPrice> toEntity_prices(
		MbundleDto in, 
		Mbundle parentEntity, 
		MappingContext context) {
		// lookup the entities mapping
		IMapper<McustomerPriceDto, McustomerPrice> mapper = getToEntityMapper(McustomerPriceDto.class, McustomerPrice.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<McustomerPriceDto> childsList = (IEntityMappingList<McustomerPriceDto>) in.internalGetPrices();
		childsList.mapToEntity(mapper, 
			item -> parentEntity.addToPrices((McustomerPrice) item),
			item -> parentEntity.internalRemoveFromPrices((McustomerPrice) item));
		
		return null;
	}
	


	protected List<MgroupPriceDto> toDto_groupprices(Mbundle in, MappingContext context) {
		
		return null;
	}
	
	protected List<MgroupPrice> toEntity_groupprices(
		MbundleDto in, 
		Mbundle parentEntity, 
		MappingContext context) {
		// lookup the entities mapping
		IMapper<MgroupPriceDto, MgroupPrice> mapper = getToEntityMapper(MgroupPriceDto.class, MgroupPrice.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<MgroupPriceDto> childsList = (IEntityMappingList<MgroupPriceDto>) in.internalGetGroupprices();
		childsList.mapToEntity(mapper, 
			item -> parentEntity.addToGroupprices((MgroupPrice) item),
			item -> parentEntity.internalRemoveFromGroupprices((MgroupPrice) item));
		
		return null;
	}
	


	protected List<MgroupRebateDto> toDto_rebates(Mbundle in, MappingContext context) {
		
		return null;
	}
	
	protected List<MgroupRebate> toEntity_rebates(
		MbundleDto in, 
		Mbundle parentEntity, 
		MappingContext context) {
		// lookup the entities mapping
		IMapper<MgroupRebateDto, MgroupRebate> mapper = getToEntityMapper(MgroupRebateDto.class, MgroupRebate.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<MgroupRebateDto> childsList = (IEntityMappingList<MgroupRebateDto>) in.internalGetRebates();
		childsList.mapToEntity(mapper, 
			item -> parentEntity.addToRebates((MgroupRebate) item),
			item -> parentEntity.internalRemoveFromRebates((MgroupRebate) item));
		
		return null;
	}
	


	protected List<MbundlePriceDto> toDto_bprices(Mbundle in, MappingContext context) {
		
		return null;
	}
	
	protected List<MbundlePrice> toEntity_bprices(
		MbundleDto in, 
		Mbundle parentEntity, 
		MappingContext context) {
		// lookup the entities mapping
		IMapper<MbundlePriceDto, MbundlePrice> mapper = getToEntityMapper(MbundlePriceDto.class, MbundlePrice.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<MbundlePriceDto> childsList = (IEntityMappingList<MbundlePriceDto>) in.internalGetBprices();
		childsList.mapToEntity(mapper, 
			item -> parentEntity.addToBprices((MbundlePrice) item),
			item -> parentEntity.internalRemoveFromBprices((MbundlePrice) item));
		
		return null;
	}
	


	protected List<MgtinDto> toDto_gtins(Mbundle in, MappingContext context) {
		
		return null;
	}
	
	protected List<Mgtin> toEntity_gtins(
		MbundleDto in, 
		Mbundle parentEntity, 
		MappingContext context) {
		// lookup the entities mapping
		IMapper<MgtinDto, Mgtin> mapper = getToEntityMapper(MgtinDto.class, Mgtin.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<MgtinDto> childsList = (IEntityMappingList<MgtinDto>) in.internalGetGtins();
		childsList.mapToEntity(mapper, 
			item -> parentEntity.addToGtins((Mgtin) item),
			item -> parentEntity.internalRemoveFromGtins((Mgtin) item));
		
		return null;
	}
	

	// create DTO hash
	@Override
	public String createDtoHash(Object in) {		
		// The DTO key is built from MbundleDto.class and the given object; mapToDTO passes the
		// entity here, and the same key is what a lookup for this bundle's DTO must use.
		return HashUtil.createObjectWithIdHash(MbundleDto.class, in);
	}
	
	// create Entity hash
	@Override
	public String createEntityHash(Object in) {		
		return HashUtil.createObjectWithIdHash(Mbundle.class, in);
	}
	
}
