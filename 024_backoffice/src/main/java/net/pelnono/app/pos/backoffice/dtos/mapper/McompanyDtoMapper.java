/*
 * Maps a company record between entity and transfer object on top of BaseUUIDDtoMapper. mapToDTO
 * copies the company name, the two image strings and slideDelay; mapToEntity copies the same
 * fields and then merges the slides and stores child lists into the entity. Each merge runs the
 * dto's IEntityMappingList through a child mapper with add and remove callbacks on the parent
 * entity, so changes reach the entity through its own add and remove methods. Both directions
 * require a non-null MappingContext.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.AdvertisingSlideDto;
import net.pelnono.app.pos.backoffice.dtos.McompanyDto;
import net.pelnono.app.pos.backoffice.dtos.MstoreDto;
import net.pelnono.app.pos.backoffice.entities.AdvertisingSlide;
import net.pelnono.app.pos.backoffice.entities.Mcompany;
import net.pelnono.app.pos.backoffice.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class McompanyDtoMapper<DTO extends McompanyDto, ENTITY extends Mcompany> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	@Override
	public Mcompany createEntity() {
		return new Mcompany();
	}
	
	@Override
	public McompanyDto createDto() {
		return new McompanyDto();
	}
	
	
	@Override
	public void mapToDTO(McompanyDto dto, Mcompany entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering the dto under the entity's hash before copying lets nested mappings that
		// reach this company through the context find this dto.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		
		dto.setCompanyName(toDto_companyName(entity, context));
		dto.setSigningImage(toDto_signingImage(entity, context));
		dto.setCompanyImage(toDto_companyImage(entity, context));
		dto.setSlideDelay(toDto_slideDelay(entity, context));
	}
	
	@Override
	public void mapToEntity(McompanyDto dto, Mcompany entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The entity and mapping root are registered before the child lists are merged, since the
		// children are mapped against this same context.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);	
		entity.setCompanyName(toEntity_companyName(dto, entity, context));
		entity.setSigningImage(toEntity_signingImage(dto, entity, context));
		entity.setCompanyImage(toEntity_companyImage(dto, entity, context));
		entity.setSlideDelay(toEntity_slideDelay(dto, entity, context));
		// The list helpers act on the entity through callbacks; their return value is null and is
		// discarded. They run after the scalar fields are set.
		toEntity_slides(dto, entity, context);
		toEntity_stores(dto, entity, context);
	}
	
	/**
	 * String fields are passed through unchanged in both directions, null included.
	 */
	protected String toDto_companyName(Mcompany in, MappingContext context){
		return in.getCompanyName();
	}
	
	protected String toEntity_companyName(McompanyDto in, Mcompany parentEntity, MappingContext context){
		return in.getCompanyName();
	}
	
	protected String toDto_signingImage(Mcompany in, MappingContext context){
		return in.getSigningImage();
	}
	
	protected String toEntity_signingImage(McompanyDto in, Mcompany parentEntity, MappingContext context){
		return in.getSigningImage();
	}
	
	protected String toDto_companyImage(Mcompany in, MappingContext context){
		return in.getCompanyImage();
	}
	
	protected String toEntity_companyImage(McompanyDto in, Mcompany parentEntity, MappingContext context){
		return in.getCompanyImage();
	}
	
	/**
	 * slideDelay is an int, copied directly with no null case.
	 */
	protected int toDto_slideDelay(Mcompany in, MappingContext context){
		return in.getSlideDelay();
	}
	
	protected int toEntity_slideDelay(McompanyDto in, Mcompany parentEntity, MappingContext context){
		return in.getSlideDelay();
	}
		
	protected List<AdvertisingSlideDto> toDto_slides(Mcompany in, MappingContext context) {
		return null;		
	}
		
	/**
	 * Uses one mapper for the declared AdvertisingSlideDto and AdvertisingSlide pair, not one per
	 * child runtime class, and fails if none is registered. The cast requires internalGetSlides to
	 * return an IEntityMappingList, else a ClassCastException is thrown; additions go through
	 * addToSlides and removals through internalRemoveFromSlides.
	 */
	protected List<AdvertisingSlide> toEntity_slides(McompanyDto in, Mcompany parentEntity, MappingContext context) {
				IMapper<AdvertisingSlideDto, AdvertisingSlide> mapper = getToEntityMapper(AdvertisingSlideDto.class, AdvertisingSlide.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
	IEntityMappingList<AdvertisingSlideDto> childsList = (IEntityMappingList<AdvertisingSlideDto>) in.internalGetSlides();
	childsList.mapToEntity(mapper, 
		child -> parentEntity.addToSlides((AdvertisingSlide)child), 
		child -> parentEntity.internalRemoveFromSlides((AdvertisingSlide)child));
	return null;
}
	
	protected List<MstoreDto> toDto_stores(Mcompany in, MappingContext context) {
		return null;		
	}
		
	/**
	 * Same merge as toEntity_slides for stores, with addToStores and internalRemoveFromStores as
	 * the callbacks.
	 */
	protected List<Mstore> toEntity_stores(McompanyDto in, Mcompany parentEntity, MappingContext context) {
				IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(MstoreDto.class, Mstore.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
	IEntityMappingList<MstoreDto> childsList = (IEntityMappingList<MstoreDto>) in.internalGetStores();
	childsList.mapToEntity(mapper, 
		child -> parentEntity.addToStores((Mstore)child), 
		child -> parentEntity.internalRemoveFromStores((Mstore)child));
	return null;
}
	
	
	/**
	 * Both hashes use a fixed class argument, McompanyDto.class for dtos and Mcompany.class for
	 * entities, regardless of the object passed in.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(McompanyDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {		
		return HashUtil.createObjectWithIdHash(Mcompany.class, in);
	}
}
