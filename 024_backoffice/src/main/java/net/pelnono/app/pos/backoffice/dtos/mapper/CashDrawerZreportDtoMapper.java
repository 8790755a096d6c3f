/*
 * Converts cash drawer Z-report rows between entity and DTO form, using the shared MappingContext
 * to reuse objects already converted. Each map method registers its target under a hash key, lets
 * the base mapper copy inherited state, then sets each declared field from a protected
 * toDto_/toEntity_ method. The one reference, drawer, points at a cash drawer day and is resolved
 * through a nested mapper. The remaining fields are copied unchanged as int or String values.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawerDay;
import net.pelnono.app.pos.backoffice.entities.CashDrawerZreport;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("unused")
public class CashDrawerZreportDtoMapper<DTO extends CashDrawerZreportDto, ENTITY extends CashDrawerZreport>
	extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public CashDrawerZreport createEntity() {
		return new net.pelnono.app.pos.backoffice.entities.CashDrawerZreport();
	}
	public CashDrawerZreportDto createDto() {
		return new net.pelnono.app.pos.backoffice.dtos.CashDrawerZreportDto();

	}

	/**
	 * A null context is refused with IllegalArgumentException; otherwise the DTO is registered
	 * under the entity's hash before any field is set, so a cycle back to this report finds this
	 * DTO.
	 */
	public void mapToDTO(CashDrawerZreportDto dto, CashDrawerZreport in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createDtoHash(in), dto);
		// Inherited fields are mapped by the base mapper before the report's own fields.
		super.mapToDTO(dto, in, context);
		dto.setDrawer(toDto_drawer(in, context));
dto.setNum(toDto_num(in, context));
dto.setWat(toDto_wat(in, context));
dto.setIndented(toDto_indented(in, context));
dto.setValu(toDto_valu(in, context));
dto.setPsum(toDto_psum(in, context));
dto.setMode(toDto_mode(in, context));
	}
	
	/**
	 * The key derived from the DTO is bound to the entity, and to the DTO as mapping root, before
	 * fields are copied, so nested lookups with the same DTO reach this entity.
	 */
	public void mapToEntity(CashDrawerZreportDto in, CashDrawerZreport entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		context.register(createEntityHash(in), entity);
		context.registerMappingRoot(createEntityHash(in), in);
		
		
		super.mapToEntity(in, entity, context);
		entity.setDrawer(toEntity_drawer(in, entity, context));
		entity.setNum(toEntity_num(in, entity, context));
		entity.setWat(toEntity_wat(in, entity, context));
		entity.setIndented(toEntity_indented(in, entity, context));
		entity.setValu(toEntity_valu(in, entity, context));
		entity.setPsum(toEntity_psum(in, entity, context));
		entity.setMode(toEntity_mode(in, entity, context));

	}
	
	/**
	 * The drawer day DTO comes from the context when present and is refreshed only in refresh
	 * mode. Otherwise it is built one level deeper by the mapper found for the entity's runtime
	 * class. A missing mapper raises IllegalStateException.
	 */
	protected CashDrawerDayDto toDto_drawer(CashDrawerZreport in, MappingContext context){
		
		if(in.getDrawer() != null) {
			IMapper<CashDrawerDayDto, CashDrawerDay> mapper = getToDtoMapper(CashDrawerDayDto.class, in.getDrawer().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashDrawerDayDto dto = null;
			dto = context.get(mapper.createDtoHash(in.getDrawer()));
			if(dto != null) {
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getDrawer(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getDrawer(), context);
			context.decreaseLevel();			
			
			return dto;
		}
		return null;
	}
	
	
	/**
	 * Resolution order is a context hit, then the stored day found by the DTO's id (registered for
	 * reuse), then a new entity mapped from the DTO. So several reports that reference the same
	 * stored day in one context share a single CashDrawerDay instance.
	 */
	protected CashDrawerDay toEntity_drawer(CashDrawerZreportDto in, CashDrawerZreport parentEntity, MappingContext context){
		
		if(in.getDrawer() != null) {
			IMapper<CashDrawerDayDto, CashDrawerDay> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerDay.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.entities.CashDrawerDay entity= null;
			
			entity = context.get(mapper.createEntityHash(in.getDrawer()));
			if(entity != null) {
				return entity;
			}
			
			entity = context.findEntityByEntityManager(net.pelnono.app.pos.backoffice.entities.CashDrawerDay.class, in.getDrawer().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getDrawer()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getDrawer(), entity, context);
			return entity;
		}
		return null;

	}
	
	
	/**
	 * num and mode are primitive int on both sides; the String fields between them are passed
	 * through unchanged, null included.
	 */
	protected int toDto_num(CashDrawerZreport in, MappingContext context){
		return in.getNum();
	}
	
	
	protected int toEntity_num(CashDrawerZreportDto in, CashDrawerZreport parentEntity, MappingContext context){
		return in.getNum();
	}
	
	protected String toDto_wat(CashDrawerZreport in, MappingContext context){
		return in.getWat();
	}
	
	
	protected String toEntity_wat(CashDrawerZreportDto in, CashDrawerZreport parentEntity, MappingContext context){
		return in.getWat();
	}
	
	protected String toDto_indented(CashDrawerZreport in, MappingContext context){
		return in.getIndented();
	}
	
	
	protected String toEntity_indented(CashDrawerZreportDto in, CashDrawerZreport parentEntity, MappingContext context){
		return in.getIndented();
	}
	
	protected String toDto_valu(CashDrawerZreport in, MappingContext context){
		return in.getValu();
	}
	
	
	protected String toEntity_valu(CashDrawerZreportDto in, CashDrawerZreport parentEntity, MappingContext context){
		return in.getValu();
	}
	
	protected String toDto_psum(CashDrawerZreport in, MappingContext context){
		return in.getPsum();
	}
	
	
	protected String toEntity_psum(CashDrawerZreportDto in, CashDrawerZreport parentEntity, MappingContext context){
		return in.getPsum();
	}
	
	protected int toDto_mode(CashDrawerZreport in, MappingContext context){
		return in.getMode();
	}
	
	
	protected int toEntity_mode(CashDrawerZreportDto in, CashDrawerZreport parentEntity, MappingContext context){
		return in.getMode();
	}
	

	/**
	 * DTO-side key from the DTO class and the given object; mapToDTO calls it with the entity.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashDrawerZreportDto.class, in);
	}

	/**
	 * Entity-side key from the entity class; mapToEntity calls it with the DTO.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashDrawerZreport.class, in);
	}

}
