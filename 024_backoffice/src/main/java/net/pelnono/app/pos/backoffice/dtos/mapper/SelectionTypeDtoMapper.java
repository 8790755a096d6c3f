/*
 * Converts SelectionType entities to and from DTOs within a shared MappingContext that must not be
 * null. Toward the DTO, base-class fields, name and description are copied. Toward the entity, the
 * same fields are copied back. Then three child collections are synced in a fixed order: items,
 * reasons, supplements. Each sync fetches the child mapper from the base class and lets the DTO's
 * mapping list drive it, with callbacks that add or remove children on the parent entity.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.ChangeReasonDto;
import net.pelnono.app.pos.backoffice.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.backoffice.dtos.SelectionTypeDto;
import net.pelnono.app.pos.backoffice.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.backoffice.entities.ChangeReason;
import net.pelnono.app.pos.backoffice.entities.PositionSupplementType;
import net.pelnono.app.pos.backoffice.entities.SelectionType;
import net.pelnono.app.pos.backoffice.entities.SelectionTypeItem;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class SelectionTypeDtoMapper<DTO extends SelectionTypeDto, ENTITY extends SelectionType> extends BaseUUIDDtoMapper<DTO, ENTITY> {


	public SelectionType createEntity() {
		return new SelectionType();
	}

	public SelectionTypeDto createDto() {
		return new SelectionTypeDto();
	}

	@Override
	public void mapToDTO(SelectionTypeDto dto, SelectionType entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registered before super so that any nested mapping reaching this entity again gets this
		// DTO from the context instead of recursing.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);			
		dto.setName(toDto_name(entity, context));
		dto.setDescription(toDto_description(entity, context));
		
	}

	@Override
	public void mapToEntity(SelectionTypeDto dto, SelectionType entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is keyed by the DTO's hash and the DTO recorded as mapping root before the
		// child syncs, so children that point back at this selection type resolve to this
		// instance.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		entity.setDescription(toEntity_description(dto, entity, context));
		// All three syncs receive the same parent, which already carries name and description. A
		// missing mapper for any child type throws IllegalStateException, and the syncs after it
		// do not run.
		toEntity_items(dto, entity, context); 
				toEntity_reasons(dto, entity, context); 
				toEntity_supplements(dto, entity, context); 
	}

	protected String toDto_name(SelectionType in, MappingContext context){
		
		return in.getName();
	}
	
	protected String toEntity_name(SelectionTypeDto in, SelectionType parentEntity, MappingContext context){
		return in.getName();
		
	}
	protected String toDto_description(SelectionType in, MappingContext context){
		
		return in.getDescription();
	}
	
	protected String toEntity_description(SelectionTypeDto in, SelectionType parentEntity, MappingContext context){
		return in.getDescription();
		
	}
	protected List<SelectionTypeItemDto> toDto_items(SelectionType in, MappingContext context){
		return null;
		
	}
	
	protected List<SelectionTypeItem> toEntity_items(SelectionTypeDto in, SelectionType parentEntity, MappingContext context){
		IMapper<SelectionTypeItemDto, SelectionTypeItem> mapper = getToEntityMapper(SelectionTypeItemDto.class, SelectionTypeItem.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		

		// add and update 
 		IEntityMappingList<SelectionTypeItemDto> childsList = (IEntityMappingList<SelectionTypeItemDto>)in.internalGetItems();
		// Items are mapped with the SelectionTypeItem mapper; addToItems attaches each child to
		// the parent and internalRemoveFromItems detaches one.
		childsList.mapToEntity(mapper, child -> parentEntity.addToItems(child), child -> parentEntity.internalRemoveFromItems(child));
		


		return null;

	}
	protected List<ChangeReasonDto> toDto_reasons(SelectionType in, MappingContext context){
		return null;
		
	}
	
	protected List<ChangeReason> toEntity_reasons(SelectionTypeDto in, SelectionType parentEntity, MappingContext context){
		IMapper<ChangeReasonDto, ChangeReason> mapper = getToEntityMapper(ChangeReasonDto.class, ChangeReason.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		

		// add and update 
 		IEntityMappingList<ChangeReasonDto> childsList = (IEntityMappingList<ChangeReasonDto>)in.internalGetReasons();
		// Reasons follow the same pattern with the ChangeReason mapper and the reasons add and
		// remove callbacks.
		childsList.mapToEntity(mapper, child -> parentEntity.addToReasons(child), child -> parentEntity.internalRemoveFromReasons(child));
		


		return null;

	}
	protected List<PositionSupplementTypeDto> toDto_supplements(SelectionType in, MappingContext context){
		return null;
		
	}
	
	protected List<PositionSupplementType> toEntity_supplements(SelectionTypeDto in, SelectionType parentEntity, MappingContext context){
		IMapper<PositionSupplementTypeDto, PositionSupplementType> mapper = getToEntityMapper(PositionSupplementTypeDto.class, PositionSupplementType.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		

		// add and update 
 		IEntityMappingList<PositionSupplementTypeDto> childsList = (IEntityMappingList<PositionSupplementTypeDto>)in.internalGetSupplements();
		// Supplements use the PositionSupplementType mapper and are attached or detached through
		// the supplements callbacks.
		childsList.mapToEntity(mapper, child -> parentEntity.addToSupplements(child), child -> parentEntity.internalRemoveFromSupplements(child));
		


		return null;

	}
	
	/**
	 * mapToDTO passes the entity here; mapToEntity uses createEntityHash with the DTO, so each
	 * direction keys its cache by the source object.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(SelectionTypeDto.class, in);
	}
	
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(SelectionType.class, in);
	}
}
