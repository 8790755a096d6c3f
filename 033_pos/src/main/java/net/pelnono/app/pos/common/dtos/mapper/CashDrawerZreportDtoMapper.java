/*
 * Converts CashDrawerZreport entities to DTOs and back, following the same context-driven pattern
 * as the other mappers in this package. The DTO direction registers the DTO, runs the base mapper
 * and copies the scalar fields only. The entity direction registers the entity and the root DTO
 * first, then resolves the drawer and currency references only when their resolved flags are set.
 * Each reference is looked up in the context, then through the entity manager, and only then built
 * new.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.entities.CashDrawerDay;
import net.pelnono.app.pos.common.entities.CashDrawerZreport;
import net.pelnono.app.pos.common.entities.Currency;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The overrides below work on the concrete CashDrawerZreport and CashDrawerZreportDto classes; the
 * generic bounds only constrain the base mapper.
 */
@SuppressWarnings("serial")
public class CashDrawerZreportDtoMapper<DTO extends CashDrawerZreportDto, ENTITY extends CashDrawerZreport> extends BaseUUIDDtoMapper<DTO, ENTITY>{

    @Override
	public CashDrawerZreport createEntity() {
		return new CashDrawerZreport();
	}
	
	public CashDrawerZreportDto createDto() {
		return new CashDrawerZreportDto();
	}
		
	/**
	 * Fails fast on a null context. Registration happens before the base mapper and field copies
	 * so nested lookups of this entity's DTO hash get this instance; drawer and currency are not
	 * copied in this direction.
	 */
	@Override
	public void mapToDTO(CashDrawerZreportDto dto, CashDrawerZreport entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setNum(toDto_num(entity, context));
		dto.setWat(toDto_wat(entity, context));
		dto.setIndented(toDto_indented(entity, context));
		dto.setValu(toDto_valu(entity, context));
		dto.setPsum(toDto_psum(entity, context));
		dto.setRowtype(toDto_rowtype(entity, context));
		dto.setContent(toDto_content(entity, context));
	}

	/**
	 * Registers the entity and marks the DTO as mapping root before anything else, so
	 * back-references met while resolving drawer or currency reuse this entity.
	 */
	@Override
	public void mapToEntity(CashDrawerZreportDto dto, CashDrawerZreport entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// An unresolved drawer flag leaves the entity's existing drawer alone, while a resolved
		// null clears it.
		if(dto.is$$drawerResolved()) {
		{
			entity.setDrawer(toEntity_drawer(dto, entity, context));
		}
		}
		entity.setNum(toEntity_num(dto, entity, context));
		entity.setWat(toEntity_wat(dto, entity, context));
		entity.setIndented(toEntity_indented(dto, entity, context));
		entity.setValu(toEntity_valu(dto, entity, context));
		entity.setPsum(toEntity_psum(dto, entity, context));
		entity.setRowtype(toEntity_rowtype(dto, entity, context));
		entity.setContent(toEntity_content(dto, entity, context));
		 // The currency is written only when the DTO marks it as resolved, so an unresolved
		 // currency keeps the entity's current value.
		 if(dto.is$$currencyResolved()) {
			{
				entity.setCurrency(toEntity_currency(dto, entity, context));
			}
		}
	}
	
	
		
	/**
	 * Resolution order is context, then entity manager by id, then a new CashDrawerDay mapped with
	 * the same context. An entity manager hit is registered and returned without applying the
	 * DTO's fields.
	 */
	protected CashDrawerDay toEntity_drawer(final CashDrawerZreportDto in, final CashDrawerZreport  parentEntity, final MappingContext context) {
		if (in.getDrawer() != null) {
			IMapper<CashDrawerDayDto, CashDrawerDay> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerDay.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashDrawerDay entity = null;
			// try to find the CashDrawerDay in the context
			entity = (CashDrawerDay) context.get(mapper.createEntityHash(in.getDrawer()));
			if (entity != null) {
				return entity;
			}
			
			// try to find the CashDrawerDay by using the entity manager
			entity = (CashDrawerDay) context.findEntityByEntityManager(CashDrawerDay.class, in.getDrawer().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getDrawer()), entity);
				return entity;
			}

			entity = (CashDrawerDay) mapper.createEntity();
			mapper.mapToEntity(in.getDrawer(), entity, context);
			return entity;
		}
		return null;
	}
			
	/**
	 * These pairs copy each scalar field through unchanged; num, rowtype and content are primitive
	 * int in both directions.
	 */
	protected int toDto_num(CashDrawerZreport in, MappingContext context) {
	    return in.getNum();
	}
	protected int toEntity_num(final CashDrawerZreportDto in, final CashDrawerZreport  parentEntity, final MappingContext context) {
		return in.getNum();
	}
					
	protected String toDto_wat(CashDrawerZreport in, MappingContext context) {
	    return in.getWat();
	}
	protected String toEntity_wat(final CashDrawerZreportDto in, final CashDrawerZreport  parentEntity, final MappingContext context) {
		return in.getWat();
	}
					
	protected String toDto_indented(CashDrawerZreport in, MappingContext context) {
	    return in.getIndented();
	}
	protected String toEntity_indented(final CashDrawerZreportDto in, final CashDrawerZreport  parentEntity, final MappingContext context) {
		return in.getIndented();
	}
					
	protected String toDto_valu(CashDrawerZreport in, MappingContext context) {
	    return in.getValu();
	}
	protected String toEntity_valu(final CashDrawerZreportDto in, final CashDrawerZreport  parentEntity, final MappingContext context) {
		return in.getValu();
	}
					
	protected String toDto_psum(CashDrawerZreport in, MappingContext context) {
	    return in.getPsum();
	}
	protected String toEntity_psum(final CashDrawerZreportDto in, final CashDrawerZreport  parentEntity, final MappingContext context) {
		return in.getPsum();
	}
					
	protected int toDto_rowtype(CashDrawerZreport in, MappingContext context) {
	    return in.getRowtype();
	}
	protected int toEntity_rowtype(final CashDrawerZreportDto in, final CashDrawerZreport  parentEntity, final MappingContext context) {
		return in.getRowtype();
	}
					
	protected int toDto_content(CashDrawerZreport in, MappingContext context) {
	    return in.getContent();
	}
	protected int toEntity_content(final CashDrawerZreportDto in, final CashDrawerZreport  parentEntity, final MappingContext context) {
		return in.getContent();
	}
					
	/**
	 * Same three-step resolution as toEntity_drawer, for the Currency reference; a missing mapper
	 * for the DTO's runtime class throws IllegalStateException.
	 */
	protected Currency toEntity_currency(final CashDrawerZreportDto in, final CashDrawerZreport  parentEntity, final MappingContext context) {
		if (in.getCurrency() != null) {
			IMapper<CurrencyDto, Currency> mapper = getToEntityMapper(in.getCurrency().getClass(), Currency.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Currency entity = null;
			// try to find the Currency in the context
			entity = (Currency) context.get(mapper.createEntityHash(in.getCurrency()));
			if (entity != null) {
				return entity;
			}
			
			// try to find the Currency by using the entity manager
			entity = (Currency) context.findEntityByEntityManager(Currency.class, in.getCurrency().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getCurrency()), entity);
				return entity;
			}

			entity = (Currency) mapper.createEntity();
			mapper.mapToEntity(in.getCurrency(), entity, context);
			return entity;
		}
		return null;
	}
	

	/**
	 * The key is built from the DTO class together with the object passed in, so it never collides
	 * with the entity-class key for the same id.
	 */
	public String createDtoHash(Object in) {
        return HashUtil.createObjectWithIdHash(CashDrawerZreportDto.class, in);
    }
    public String createEntityHash(Object in) {
        return HashUtil.createObjectWithIdHash(CashDrawerZreport.class, in);
    }

	

}
