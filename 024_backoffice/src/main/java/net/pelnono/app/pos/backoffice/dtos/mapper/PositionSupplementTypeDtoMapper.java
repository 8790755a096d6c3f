/*
 * Maps a position supplement type between its entity and DTO forms on top of the UUID-based base
 * mapper. Each direction first registers the target in the MappingContext under a hash of the
 * source, lets the superclass run, then copies name, mode and the selType reference. For the
 * selType reference, the DTO direction reuses a DTO already in the context or builds one a level
 * deeper. The entity direction tries the context, then the entity manager by id, and only then
 * builds a new entity. Only mapToEntity reconciles the three child lists (supplements,
 * systemproducts and groups) through their child mappers and add/remove callbacks.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.backoffice.dtos.MandatorySupplementDto;
import net.pelnono.app.pos.backoffice.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.backoffice.dtos.SelectionTypeDto;
import net.pelnono.app.pos.backoffice.dtos.SystemproductDto;
import net.pelnono.app.pos.backoffice.entities.CashPositionSuppl;
import net.pelnono.app.pos.backoffice.entities.MandatorySupplement;
import net.pelnono.app.pos.backoffice.entities.PositionSupplementType;
import net.pelnono.app.pos.backoffice.entities.SelectionType;
import net.pelnono.app.pos.backoffice.entities.Systemproduct;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class PositionSupplementTypeDtoMapper<DTO extends PositionSupplementTypeDto, ENTITY extends PositionSupplementType>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {


	@Override
	public PositionSupplementType createEntity() {
		return new PositionSupplementType();
	}

	@Override
	public PositionSupplementTypeDto createDto() {
		return new PositionSupplementTypeDto();
	}
	
	@Override
	public void mapToDTO(PositionSupplementTypeDto dto, PositionSupplementType entity, MappingContext context) {
	    if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering the DTO first lets a cycle back to this entity end at this DTO rather than
		// mapping it again.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);

		dto.setName(toDto_name(entity, context));
		dto.setSelType(toDto_selType(entity, context));
		dto.setMode(toDto_mode(entity, context));

	}

	@Override
	public void mapToEntity(PositionSupplementTypeDto dto, PositionSupplementType entity, final MappingContext context) {
	    if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The entity and the DTO as mapping root share one key, so child mappers below can find
		// this parent while the lists are reconciled.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		

		entity.setName(toEntity_name(dto, entity, context));
		// The order of entity updates is name, supplements, systemproducts, selType, mode, then
		// groups; each list hook changes the parent in place.
		toEntity_supplements(dto, entity, context);
		toEntity_systemproducts(dto, entity, context);
		entity.setSelType(toEntity_selType(dto, entity, context));
		entity.setMode(toEntity_mode(dto, entity, context));
		toEntity_groups(dto, entity, context);
	}

	
	protected String toDto_name(PositionSupplementType in, MappingContext context){
		return in.getName();
	}
		
	protected String toEntity_name(PositionSupplementTypeDto in, PositionSupplementType parentEntity, MappingContext context){
		return in.getName();
	}

	protected List<CashPositionSupplDto> toDto_supplements(PositionSupplementType in, MappingContext context){
		// opposite OneToMany not supported
		return null;
	}
	/**
	 * Fails fast when no CashPositionSuppl mapper exists. It then applies the DTO's supplement
	 * list to the entity through add and remove callbacks, and returns null because the parent is
	 * changed in place.
	 */
	protected List<CashPositionSuppl> toEntity_supplements(PositionSupplementTypeDto in, PositionSupplementType parentEntity, MappingContext context){

		final IMapper<CashPositionSupplDto, CashPositionSuppl> mapper = getToEntityMapper(CashPositionSupplDto.class, CashPositionSuppl.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		final IEntityMappingList<CashPositionSupplDto> childsList = (IEntityMappingList<CashPositionSupplDto>) in.internalGetSupplements();
		childsList.mapToEntity(mapper,
				child -> parentEntity.addToSupplements((CashPositionSuppl) child),
				child -> parentEntity.internalRemoveFromSupplements((CashPositionSuppl) child));
		
		return null;
		
	}

	protected List<SystemproductDto> toDto_systemproducts(PositionSupplementType in, MappingContext context){
		// opposite OneToMany not supported
		return null;
	}
	/**
	 * Same pattern for system products, using addToSystemproducts and
	 * internalRemoveFromSystemproducts.
	 */
	protected List<Systemproduct> toEntity_systemproducts(PositionSupplementTypeDto in, PositionSupplementType parentEntity, MappingContext context){

		final IMapper<SystemproductDto, Systemproduct> mapper = getToEntityMapper(SystemproductDto.class, Systemproduct.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		final IEntityMappingList<SystemproductDto> childsList = (IEntityMappingList<SystemproductDto>) in.internalGetSystemproducts();
		childsList.mapToEntity(mapper,
				child -> parentEntity.addToSystemproducts((Systemproduct) child),
				child -> parentEntity.internalRemoveFromSystemproducts((Systemproduct) child));
		
		return null;
		
	}

	/**
	 * A null selection type maps to null. Otherwise the mapper is looked up by the runtime class
	 * of the referenced entity, so an entity subclass gets the mapper registered for that class.
	 */
	protected SelectionTypeDto toDto_selType(PositionSupplementType in, MappingContext context){
		// manyToOne or OneToOne
		if (in.getSelType() != null) {
			IMapper<SelectionTypeDto, SelectionType> mapper = getToDtoMapper(SelectionTypeDto.class, in.getSelType().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// check if already mapped
			SelectionTypeDto dto = null;
			// A DTO already in the context is returned, and is re-filled only in refresh mode. For
			// example, two supplement types share one SelectionType: the second lookup hits the
			// key the first mapping registered (as the mapToDTO methods here do), so both point to
			// one SelectionTypeDto.
			dto = (SelectionTypeDto)context.get(mapper.createDtoHash(in.getSelType()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getSelType(), context);
				}
				return dto;
			}
			// The nested DTO is built with the context level raised by one, and the level is
			// lowered again once the DTO is filled.
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getSelType(), context); 
			context.decreaseLevel();
			return dto;
		}
		return null;
	}

	/**
	 * Lookup order is an entity already mapped in this context, then a stored entity found by the
	 * DTO's id, then a new entity mapped from the DTO. The first hit wins.
	 */
	protected SelectionType toEntity_selType(PositionSupplementTypeDto in, PositionSupplementType parentEntity, MappingContext context){
		// manyToOne or OneToOne
		if (in.getSelType() != null) {
    		final IMapper<SelectionTypeDto, SelectionType> mapper = getToEntityMapper(in.getSelType().getClass(), SelectionType.class);
    		if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
    		SelectionType entity = null;
    		// check whether mapped or not
    		entity = (SelectionType)context.get(mapper.createEntityHash(in.getSelType()));
    		if(entity != null) {
    			return entity;
    		}
    		// A stored entity is registered so that later references to the same DTO in this run
    		// skip the entity manager. Its fields are not overwritten from the DTO on this path.
    		entity = context.findEntityByEntityManager(SelectionType.class, in.getSelType().getId());
    		if(entity != null) {
    			context.register(mapper.createEntityHash(in.getSelType()), entity);
    			return entity;
    		}
    		// map new !!
    		entity = mapper.createEntity();
    		mapper.mapToEntity(in.getSelType(), entity, context); 
    		return entity;
    	}
		return null;
	}
		
	/**
	 * Mode is an int copied unchanged in both directions.
	 */
	protected int toDto_mode(PositionSupplementType in, MappingContext context){
		return in.getMode();
	}
		
	protected int toEntity_mode(PositionSupplementTypeDto in, PositionSupplementType parentEntity, MappingContext context){
		return in.getMode();
	}

	protected List<MandatorySupplementDto> toDto_groups(PositionSupplementType in, MappingContext context){
		// opposite OneToMany not supported
		return null;
	}
	/**
	 * Same child-list reconciliation for groups. The DTO list drives addToGroups and
	 * internalRemoveFromGroups on the parent.
	 */
	protected List<MandatorySupplement> toEntity_groups(PositionSupplementTypeDto in, PositionSupplementType parentEntity, MappingContext context){

		final IMapper<MandatorySupplementDto, MandatorySupplement> mapper = getToEntityMapper(MandatorySupplementDto.class, MandatorySupplement.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		final IEntityMappingList<MandatorySupplementDto> childsList = (IEntityMappingList<MandatorySupplementDto>) in.internalGetGroups();
		childsList.mapToEntity(mapper,
				child -> parentEntity.addToGroups((MandatorySupplement) child),
				child -> parentEntity.internalRemoveFromGroups((MandatorySupplement) child));
		
		return null;
		
	}


	/**
	 * The key uses PositionSupplementTypeDto.class and is built from the entity passed in by
	 * mapToDTO.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(PositionSupplementTypeDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(PositionSupplementType.class, in);
	}
}
