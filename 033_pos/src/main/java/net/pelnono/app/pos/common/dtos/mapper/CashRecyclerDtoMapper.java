/*
 * Converts a CashRecycler entity and its CashRecyclerDto into each other inside a required
 * MappingContext. Toward the DTO it copies the name, url, login name and password, and translates
 * the recycler type between the entity and DTO enums by constant name. Toward the entity it does
 * the same and also syncs the drawers child list. That sync goes through the DTO's mapping list,
 * which adds children to or removes them from the entity by callbacks.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRecyclerDto;
import net.pelnono.app.pos.common.dtos.EnumCashRecyclerType;
import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashRecycler;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("restriction")
public class CashRecyclerDtoMapper<DTO extends CashRecyclerDto, ENTITY extends CashRecycler>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	/**
	 * Creates a new instance of {@link CashRecycler}
	 */
	public CashRecycler createEntity() {
		return new CashRecycler();
	}
	
	/**
	 * Creates a new instance of {@link CashRecyclerDto}
	 */
	public CashRecyclerDto createDto() {
		return new CashRecyclerDto();
	}
	
	/**
	 * Maps the entity {@link CashRecycler} to the dto {@link CashRecyclerDto}.
	 */
	public void mapToDTO(CashRecyclerDto dto, CashRecycler entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered before any field is mapped, so a lookup under this hash during the
		// rest of the mapping returns this DTO.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
		dto.setRecyclerType(toDto_recyclerType(entity, context));
		dto.setUrl(toDto_url(entity, context));
		dto.setLoginname(toDto_loginname(entity, context));
		dto.setPassword(toDto_password(entity, context));
	}
	
	/**
	 * Maps the dto {@link CashRecyclerDto} to the entity {@link CashRecycler}.
	 */
	public void mapToEntity(CashRecyclerDto dto, CashRecycler entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// The entity is registered before the drawers are mapped. A drawer mapping that leads back
		// to this recycler through the same hash then finds this instance.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		entity.setRecyclerType(toEntity_recyclerType(dto, entity, context));
		entity.setUrl(toEntity_url(dto, entity, context));
		entity.setLoginname(toEntity_loginname(dto, entity, context));
		entity.setPassword(toEntity_password(dto, entity, context));
		// The drawers are synced last, after all plain fields are set on the parent entity. The
		// return value is not used.
		toEntity_drawers(dto, entity, context);
	}
	
	protected String toDto_name(CashRecycler in, MappingContext context){
		return in.getName();
	}
	
	protected String toEntity_name(CashRecyclerDto in, CashRecycler parentEntity, MappingContext context){
		return in.getName();
	}
	
	protected EnumCashRecyclerType toDto_recyclerType(CashRecycler in, MappingContext context){
		if(in.getRecyclerType() != null) {
			// The constant is translated by name into the DTO enum. For example, an entity
			// constant named X becomes the DTO constant X, and valueOf throws
			// IllegalArgumentException if the DTO enum has no such name. A null type stays null.
			return EnumCashRecyclerType.valueOf(in.getRecyclerType().name());
		}
		return null;
	}
	
	protected net.pelnono.app.pos.common.entities.EnumCashRecyclerType toEntity_recyclerType(CashRecyclerDto in, CashRecycler parentEntity, MappingContext context){
		if(in.getRecyclerType() != null) {
			// The reverse translation uses the fully qualified entity enum because the imported
			// EnumCashRecyclerType is the DTO one. An unknown name throws IllegalArgumentException
			// here as well.
			return net.pelnono.app.pos.common.entities.EnumCashRecyclerType.valueOf(in.getRecyclerType().name());
		}
		return null;
	}
	
	protected String toDto_url(CashRecycler in, MappingContext context){
		return in.getUrl();
	}
	
	protected String toEntity_url(CashRecyclerDto in, CashRecycler parentEntity, MappingContext context){
		return in.getUrl();
	}
	
	protected String toDto_loginname(CashRecycler in, MappingContext context){
		return in.getLoginname();
	}
	
	protected String toEntity_loginname(CashRecyclerDto in, CashRecycler parentEntity, MappingContext context){
		return in.getLoginname();
	}
	
	protected String toDto_password(CashRecycler in, MappingContext context){
		return in.getPassword();
	}
	
	protected String toEntity_password(CashRecyclerDto in, CashRecycler parentEntity, MappingContext context){
		return in.getPassword();
	}
	
	protected List<CashDrawerDto> toDto_drawers(CashRecycler in, MappingContext context){
		return null;
	}
	
	protected List<CashDrawer> toEntity_drawers(CashRecyclerDto in, CashRecycler parentEntity, MappingContext context){
		// The mapper is fetched by the fixed CashDrawerDto class before the list is checked, so a
		// missing mapper throws even when the DTO has no drawer list.
		IMapper<CashDrawerDto, CashDrawer> mapper = getToEntityMapper(CashDrawerDto.class, CashDrawer.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The raw internal list is cast to IEntityMappingList; a null list means the drawers are
		// left as they are on the entity.
		IEntityMappingList<CashDrawerDto> childsList = (IEntityMappingList<CashDrawerDto>) in.internalGetDrawers();
		if(childsList != null) {
			// Adds go through addToDrawers and removals through internalRemoveFromDrawers on the
			// parent entity, so changes are applied to the entity this method was given.
			childsList.mapToEntity(mapper,
					child -> parentEntity.addToDrawers((CashDrawer) child),
					child -> parentEntity.internalRemoveFromDrawers((CashDrawer) child)
				);
		}
		// Always returns null; the result is only the change made on parentEntity through the
		// callbacks.
		return null;
	}
	
	@Override
	public String createDtoHash(Object in) {
		// DTO-side hash keyed by CashRecyclerDto.class; createEntityHash below uses
		// CashRecycler.class.
		return HashUtil.createObjectWithIdHash(CashRecyclerDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashRecycler.class, in);
	}
}
