/*
 * Converts Systemproduct entities and DTOs in both directions through a shared MappingContext,
 * which caches objects already mapped and gives access to the entity manager. Each direction
 * checks the context, calls dto.initialize(in), registers the target under a hash tagged with a
 * class, lets BaseUUIDDtoMapper map the base fields, and then copies this type's scalar fields.
 * When mapping to the entity, the product, type, possuppl and salestax references are written only
 * if the DTO marks them resolved. Each one is resolved from the context cache, then from the
 * database by id, and otherwise as a new entity filled by that type's mapper. The reasons list is
 * merged into the entity through add and remove callbacks.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductReasonDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.PositionSupplementType;
import net.pelnono.app.pos.common.entities.SalesTax;
import net.pelnono.app.pos.common.entities.Systemproduct;
import net.pelnono.app.pos.common.entities.SystemproductReason;
import net.pelnono.app.pos.common.entities.SystemproductType;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Dto mapper for DTO for {@link Systemproduct}.
 */
@SuppressWarnings("all")
public class SystemproductDtoMapper<DTO extends SystemproductDto, ENTITY extends Systemproduct> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Systemproduct createEntity() {
		return new Systemproduct();
	}

	@Override
	public SystemproductDto createDto() {
		return new SystemproductDto();
	}
	
	/**
	 * Copies the base fields, buttonCaption, buttonIndex, declaration, selectable and dkname from
	 * the entity into dto. This method sets none of the reference fields and not the reasons list.
	 */
	@Override
	public void mapToDTO(SystemproductDto dto, Systemproduct in, MappingContext context) {
		
		// A null context fails at once, before the DTO is initialized or anything is registered.
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		
		// The DTO is registered before any field is mapped, so any context lookup under this hash
		// during the rest of the mapping returns this same DTO.
		context.register(createDtoHash(in), dto);

		super.mapToDTO(dto, in, context);
		dto.setButtonCaption(toDto_buttonCaption(in, context));
		dto.setButtonIndex(toDto_buttonIndex(in, context));
		dto.setDeclaration(toDto_declaration(in, context));
		
		// bean: selectable
		dto.setSelectable(toDto_selectable(in, context));
		
		// bean: dkname
		dto.setDkname(toDto_dkname(in, context));

	}

	/**
	 * Writes the DTO's state into the entity the caller passes in. That entity may be fresh from
	 * createEntity or one already loaded.
	 */
	@Override
	public void mapToEntity(SystemproductDto dto, Systemproduct in, MappingContext context) {
		
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		
		// The entity is registered under the DTO's hash, tagged with the Systemproduct class,
		// before any relation is walked. SystemproductReasonDtoMapper.toEntity_systemproduct calls
		// context.get with this same kind of key. So when a reason in the list points back to this
		// product, it gets this instance and does not build a second Systemproduct, which ends the
		// cycle.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);

		// The base mapper runs before the own fields, so the values set below replace anything it
		// may have written to the same properties.
		super.mapToEntity(dto, in, context);
		in.setButtonCaption(toEntity_buttonCaption(dto, in, context));
		in.setButtonIndex(toEntity_buttonIndex(dto, in, context));
		in.setDeclaration(toEntity_declaration(dto, in, context));
		
		// check resolved flags
		if (dto.is$$productResolved()){
			// bean: product
			in.setProduct(toEntity_product(dto, in, context));
		}
		// As with product, each reference is written only when its resolved flag is true. If the
		// flag is false, the entity keeps the link it already had, so a reference the DTO never
		// loaded does not clear it.
		if (dto.is$$typeResolved()){
			// bean: type
			in.setType(toEntity_type(dto, in, context));
		}
		if (dto.is$$possupplResolved()){
			// bean: possuppl
			in.setPossuppl(toEntity_possuppl(dto, in, context));
		}
		// bean: selectable
		in.setSelectable(toEntity_selectable(dto, in, context));
		
		if (dto.is$$salestaxResolved()){
			// bean: salestax
			in.setSalestax(toEntity_salestax(dto, in, context));
		}
		// list: reasons
		toEntity_reasons(dto, in, context);
		
		// bean: dkname
		in.setDkname(toEntity_dkname(dto, in, context));

	}

	
	/**
	 * Resolves the DTO's product in three steps. First it takes the entity cached in the context
	 * under the child mapper's hash. Next it loads the row by id through the entity manager and
	 * caches it under that hash. Last it builds a new entity filled by the child mapper. A null
	 * product returns null, and the caller then clears the link, because it only calls this method
	 * when the flag is resolved.
	 */
	protected Mproduct toEntity_product(
			final SystemproductDto in, 
			final Systemproduct parentEntity, 
			final MappingContext context) {
		
		if(in.getProduct() != null) {
			// The mapper is looked up by the runtime class of the product DTO rather than by
			// MproductDto itself. If none is found, an IllegalStateException is thrown.
			IMapper<MproductDto, Mproduct> mapper = getToEntityMapper((Class<MproductDto>)in.getProduct().getClass(),Mproduct.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mproduct entity = null;
			
			// try to get cached entity
			entity = context.get(mapper.createEntityHash(in.getProduct()));
			if(entity != null) {
				return entity;
			}
			
			// try to get entity from db by id
			entity = context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
			if(entity != null) {
				// Caching the loaded entity means a second reference to the same DTO in this
				// mapping skips the database query.
				context.register(mapper.createEntityHash(in.getProduct()), entity);
				return entity;
			}
			
			// create new entity
			entity = mapper.createEntity();
			// Nothing is registered here. Registration is left to the child mapper's mapToEntity,
			// which is where this class registers its own entity.
			mapper.mapToEntity(in.getProduct(), entity, context);
			return entity;
			
		} else {
			return null;
		}

	}
	
	/**
	 * Resolves the type reference with the same cache, then database, then create sequence as
	 * toEntity_product.
	 */
	protected SystemproductType toEntity_type(
			final SystemproductDto in, 
			final Systemproduct parentEntity, 
			final MappingContext context) {
		
		if(in.getType() != null) {
			IMapper<SystemproductTypeDto, SystemproductType> mapper = getToEntityMapper((Class<SystemproductTypeDto>)in.getType().getClass(),SystemproductType.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			SystemproductType entity = null;
			
			// try to get cached entity
			entity = context.get(mapper.createEntityHash(in.getType()));
			if(entity != null) {
				return entity;
			}
			
			// try to get entity from db by id
			entity = context.findEntityByEntityManager(SystemproductType.class, in.getType().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getType()), entity);
				return entity;
			}
			
			// create new entity
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getType(), entity, context);
			return entity;
			
		} else {
			return null;
		}

	}
	
	/**
	 * Resolves possuppl with the same cache, then database, then create sequence as
	 * toEntity_product.
	 */
	protected PositionSupplementType toEntity_possuppl(
			final SystemproductDto in, 
			final Systemproduct parentEntity, 
			final MappingContext context) {
		
		if(in.getPossuppl() != null) {
			IMapper<PositionSupplementTypeDto, PositionSupplementType> mapper = getToEntityMapper((Class<PositionSupplementTypeDto>)in.getPossuppl().getClass(),PositionSupplementType.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			PositionSupplementType entity = null;
			
			// try to get cached entity
			entity = context.get(mapper.createEntityHash(in.getPossuppl()));
			if(entity != null) {
				return entity;
			}
			
			// try to get entity from db by id
			entity = context.findEntityByEntityManager(PositionSupplementType.class, in.getPossuppl().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getPossuppl()), entity);
				return entity;
			}
			
			// create new entity
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPossuppl(), entity, context);
			return entity;
			
		} else {
			return null;
		}

	}
	
	protected boolean toDto_selectable(final Systemproduct in, final MappingContext context){
		return in.getSelectable();
	}
	
	protected boolean toEntity_selectable(final SystemproductDto in, final Systemproduct parentEntity, final MappingContext context){
		return in.getSelectable();
	}
	
	/**
	 * Resolves salestax with the same cache, then database, then create sequence as
	 * toEntity_product.
	 */
	protected SalesTax toEntity_salestax(
			final SystemproductDto in, 
			final Systemproduct parentEntity, 
			final MappingContext context) {
		
		if(in.getSalestax() != null) {
			IMapper<SalesTaxDto, SalesTax> mapper = getToEntityMapper((Class<SalesTaxDto>)in.getSalestax().getClass(),SalesTax.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			SalesTax entity = null;
			
			// try to get cached entity
			entity = context.get(mapper.createEntityHash(in.getSalestax()));
			if(entity != null) {
				return entity;
			}
			
			// try to get entity from db by id
			entity = context.findEntityByEntityManager(SalesTax.class, in.getSalestax().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getSalestax()), entity);
				return entity;
			}
			
			// create new entity
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getSalestax(), entity, context);
			return entity;
			
		} else {
			return null;
		}

	}
	
	
	protected List<SystemproductReasonDto> toDto_reasons(final Systemproduct in, final MappingContext context){
		return null;
	}
	
	/**
	 * Merges the DTO's reasons into parentEntity. There is one mapper for all elements, looked up
	 * by the declared SystemproductReasonDto class rather than by each element's class. The
	 * mapping list decides which elements change. Additions go through addToReasons and removals
	 * through internalRemoveFromReasons on the parent.
	 */
	protected List<SystemproductReason> toEntity_reasons(final SystemproductDto in, final Systemproduct parentEntity, final MappingContext context) {
		IMapper<SystemproductReasonDto, SystemproductReason> mapper = getToEntityMapper((Class<SystemproductReasonDto>)(Class<?>)SystemproductReasonDto.class,SystemproductReason.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<SystemproductReasonDto> childsList = (IEntityMappingList<SystemproductReasonDto>) in.internalGetReasons();
		// If the internal list is null, the entity's reasons are left untouched. Unlike the
		// references, the list is not gated by a resolved flag.
		if(childsList != null){
			childsList.mapToEntity(
				mapper,
				(e) -> parentEntity.addToReasons((SystemproductReason) e),
				(e) -> parentEntity.internalRemoveFromReasons((SystemproductReason) e)
			);
		}
		// Always returns null; mapToEntity ignores the result and relies on the changes made to
		// parentEntity.
		return null;
	}
	
	
	protected String toDto_dkname(final Systemproduct in, final MappingContext context){
		return in.getDkname();
	}
	
	protected String toEntity_dkname(final SystemproductDto in, final Systemproduct parentEntity, final MappingContext context){
		return in.getDkname();
	}
	
	protected String toDto_buttonCaption(Systemproduct in, MappingContext context) {
		return in.getButtonCaption();
	}

	protected String toEntity_buttonCaption(SystemproductDto in, Systemproduct parentEntity, MappingContext context) {
		return in.getButtonCaption();
	}

	protected int toDto_buttonIndex(Systemproduct in, MappingContext context) {
		return in.getButtonIndex();
	}

	protected int toEntity_buttonIndex(SystemproductDto in, Systemproduct parentEntity, MappingContext context) {
		return in.getButtonIndex();
	}

	protected String toDto_declaration(Systemproduct in, MappingContext context) {
		return in.getDeclaration();
	}

	protected String toEntity_declaration(SystemproductDto in, Systemproduct parentEntity, MappingContext context) {
		return in.getDeclaration();
	}

	/**
	 * The DTO-side key combines the SystemproductDto class with the object passed in. mapToDTO
	 * passes the entity here.
	 */
	@Override
	public String createDtoHash(Object e) {
		return HashUtil.createObjectWithIdHash(SystemproductDto.class, e);
	}

	/**
	 * The entity-side key is tagged with the Systemproduct class and built from the DTO. Both this
	 * class and SystemproductReasonDtoMapper call it with the DTO, so the same DTO yields the same
	 * key in both places.
	 */
	@Override
	public String createEntityHash(Object e) {
		return HashUtil.createObjectWithIdHash(Systemproduct.class, e);
	}



}
