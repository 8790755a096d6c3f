/*
 * Copies MandatorySupplementGroup entities to DTOs and back, using a shared MappingContext. Toward
 * the DTO, only the name is copied after the base class has mapped its fields. Toward the entity,
 * the name is copied first. Then the members and products collections are synchronized through the
 * DTO's internal mapping lists, each with the mapper looked up for its child type. In both
 * directions the target is registered in the context before any nested mapping starts, and a null
 * context is rejected with IllegalArgumentException.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.MandatorySupplementDto;
import net.pelnono.app.pos.backoffice.dtos.MandatorySupplementGroupDto;
import net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto;
import net.pelnono.app.pos.backoffice.entities.MandatorySupplement;
import net.pelnono.app.pos.backoffice.entities.MandatorySupplementGroup;
import net.pelnono.app.pos.backoffice.entities.ProductsMandatoryGroup;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class MandatorySupplementGroupDtoMapper<DTO extends MandatorySupplementGroupDto, ENTITY extends MandatorySupplementGroup> extends BaseUUIDDtoMapper<DTO, ENTITY>  {

	public MandatorySupplementGroupDtoMapper() {
		super();
	}



	@Override
	public MandatorySupplementGroup createEntity() {
		return new MandatorySupplementGroup();
	}

	@Override
	public MandatorySupplementGroupDto createDto() {
		return new MandatorySupplementGroupDto();
	}
	
	@Override
	public void mapToDTO(MandatorySupplementGroupDto dto, MandatorySupplementGroup entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The DTO is registered under the entity's hash before the base mapping runs, so any
		// nested mapping that asks the context for this key during the same pass gets this
		// instance back instead of building a second one.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);

		// mapping attributes
		dto.setName(toDto_name(entity, context));
	}
	

	@Override
	public void mapToEntity(MandatorySupplementGroupDto dto, MandatorySupplementGroup entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Both registrations use the hash computed from the DTO and happen before the base mapping
		// and the child collections, so nested child mappers that reach this group resolve it to
		// this entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
	
		// mapping attributes
		entity.setName(toEntity_name(dto, entity, context));

		// The child collections are handled last, after the name, and their return values are not
		// used; the children reach the parent entity only through the callbacks passed to the
		// mapping list.
		toEntity_members(dto, entity, context);
		toEntity_products(dto, entity, context);	
	}
	

	protected String toDto_name(MandatorySupplementGroup in, MappingContext context) {
		return in.getName();
	}
	
	protected String toEntity_name(MandatorySupplementGroupDto in, MandatorySupplementGroup parentEntity, MappingContext context) {
			return in.getName();
	}
		
	
	
	protected List<MandatorySupplementDto> toDto_members(MandatorySupplementGroup in, MappingContext context) {
		
		return null;
	}
	
	protected List<MandatorySupplement> toEntity_members(
		MandatorySupplementGroupDto in, 
		MandatorySupplementGroup parentEntity, 
		MappingContext context) {
		// lookup the entities mapping
		IMapper<MandatorySupplementDto, MandatorySupplement> mapper = getToEntityMapper(MandatorySupplementDto.class, MandatorySupplement.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// The cast requires internalGetMembers to return an IEntityMappingList, otherwise a
		// ClassCastException is thrown. The list gets the child mapper plus one callback that adds
		// a mapped entity to the group's members and one that removes it, and it decides which of
		// the two to invoke for each item.
		IEntityMappingList<MandatorySupplementDto> childsList = (IEntityMappingList<MandatorySupplementDto>) in.internalGetMembers();
		childsList.mapToEntity(mapper, 
			item -> parentEntity.addToMembers((MandatorySupplement) item),
			item -> parentEntity.internalRemoveFromMembers((MandatorySupplement) item));
		
		return null;
	}
	


	protected List<ProductsMandatoryGroupDto> toDto_products(MandatorySupplementGroup in, MappingContext context) {
		
		return null;
	}
	
	protected List<ProductsMandatoryGroup> toEntity_products(
		MandatorySupplementGroupDto in, 
		MandatorySupplementGroup parentEntity, 
		MappingContext context) {
		// lookup the entities mapping
		IMapper<ProductsMandatoryGroupDto, ProductsMandatoryGroup> mapper = getToEntityMapper(ProductsMandatoryGroupDto.class, ProductsMandatoryGroup.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		IEntityMappingList<ProductsMandatoryGroupDto> childsList = (IEntityMappingList<ProductsMandatoryGroupDto>) in.internalGetProducts();
		childsList.mapToEntity(mapper, 
			item -> parentEntity.addToProducts((ProductsMandatoryGroup) item),
			item -> parentEntity.internalRemoveFromProducts((ProductsMandatoryGroup) item));
		
		return null;
	}
	

	// create DTO hash
	@Override
	public String createDtoHash(Object in) {		
		return HashUtil.createObjectWithIdHash(MandatorySupplementGroupDto.class, in);
	}
	
	// create Entity hash
	@Override
	public String createEntityHash(Object in) {		
		return HashUtil.createObjectWithIdHash(MandatorySupplementGroup.class, in);
	}
	
}
