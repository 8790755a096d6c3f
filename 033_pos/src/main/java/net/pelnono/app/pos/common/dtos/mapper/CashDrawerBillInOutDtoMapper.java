/*
 * Converts between the CashDrawerBillInOut entity and its DTO. Name, factor, ordering and amount
 * are copied in both directions, and the drawer reference is resolved only toward the entity. Both
 * mapping methods need a non-null MappingContext, and they register their target in it under a
 * hash before the base mapper runs. The drawer is resolved in a fixed order: first the context,
 * then the entity manager by id, and only then a new entity built by the mapper for the drawer
 * DTO's runtime class.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.entities.CashDrawerBillInOut;
import net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CashDrawerBillInOutDtoMapper<DTO extends CashDrawerBillInOutDto, ENTITY extends CashDrawerBillInOut> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  @Override public CashDrawerBillInOut createEntity() {
  	return new net.pelnono.app.pos.common.entities.CashDrawerBillInOut();
  }
  
  @Override public CashDrawerBillInOutDto createDto() {
  	return new net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto();
  }
  
  /**
   * Fills an existing DTO from the entity: dto.initialize runs first, then the DTO is registered
   * under createDtoHash of the entity, then the base mapper copies inherited fields before the
   * four scalar fields here. The drawer is not copied in this direction.
   */
  @Override public void mapToDTO(final CashDrawerBillInOutDto dto, final CashDrawerBillInOut in, final MappingContext context) {
  	if(context == null) {
  		throw new IllegalArgumentException("Please pass a context!");
  	}
  	dto.initialize(in);
  	context.register(createDtoHash(in), dto);
  	
  	super.mapToDTO(dto, in, context);
  	
  				dto.setName(toDto_name(in, context));
  				dto.setFactor(toDto_factor(in, context));
  				dto.setOrdering(toDto_ordering(in, context));
  				dto.setAmount(toDto_amount(in, context));
  			}
  
  @Override public void mapToEntity(final CashDrawerBillInOutDto dto, final CashDrawerBillInOut in, final MappingContext context) {
  	if(context == null) {
  		throw new IllegalArgumentException("Please pass a context!");
  	}
  	dto.initialize(in);
  	// The key is createEntityHash of the DTO, the same form toEntity_* methods build with
  	// mapper.createEntityHash on a child DTO, so a later reference to this DTO in the same pass
  	// can be answered from the context with this entity.
  	context.register(createEntityHash(dto), in);
  	context.registerMappingRoot(createEntityHash(dto), dto);
  	
  	super.mapToEntity(dto, in, context);
  	
  				// The drawer is written only when the DTO flags it as resolved; otherwise the
  				// entity keeps its current drawer. A resolved but null drawer makes
  				// toEntity_drawer return null and so clears it.
  				if (dto.is$$drawerResolved()) {
  					in.setDrawer(toEntity_drawer(dto, in, context));
  				}
  				in.setName(toEntity_name(dto, in, context));
  				in.setFactor(toEntity_factor(dto, in, context));
  				in.setOrdering(toEntity_ordering(dto, in, context));
  				in.setAmount(toEntity_amount(dto, in, context));
  			}
  
  /**
   * Returns the entity for the DTO's drawer, or null when the DTO has none. The mapper is chosen
   * by the drawer DTO's runtime class, and a missing mapper throws IllegalStateException.
   */
  protected CashDrawerInOutCurrency toEntity_drawer(final CashDrawerBillInOutDto in, final CashDrawerBillInOut parentEntity, final MappingContext context) {
  	if (in.getDrawer() != null) {
  		IMapper<CashDrawerInOutCurrencyDto, CashDrawerInOutCurrency> mapper =
  		getToEntityMapper(in.getDrawer().getClass(), CashDrawerInOutCurrency.class);
  		if(mapper == null) {
  			throw new IllegalStateException("Mapper must not be null!");
  		}

  		CashDrawerInOutCurrency entity = null;
  		entity = context.get(mapper.createEntityHash(in.getDrawer()));
  		if (entity != null)
  		{
  			return entity;
  		}
  		
  		entity = context.findEntityByEntityManager(CashDrawerInOutCurrency.class, in.getDrawer().getId());
  		if (entity != null)
  		{
  			// An entity found through the entity manager is registered so the next reference to
  			// the same drawer in this pass comes straight from the context.
  			context.register(mapper.createEntityHash(in.getDrawer()), entity);
  			return entity;
  		}
  		
  		// Neither lookup found it, so a new entity is created and filled by the child mapper; this
  		// method does not register that entity itself.
  		entity = (CashDrawerInOutCurrency) mapper.createEntity();
  		mapper.mapToEntity(in.getDrawer(), entity, context);
  		return entity;
  		}
  	return null;
  	}
  
  protected String toDto_name(final CashDrawerBillInOut in, final MappingContext context) {
    return in.getName();
  }
  
  protected String toEntity_name(final CashDrawerBillInOutDto in, final CashDrawerBillInOut parentEntity, final MappingContext context) {
    return in.getName();
  }
  
  protected double toDto_factor(final CashDrawerBillInOut in, final MappingContext context) {
    return in.getFactor();
  }
  
  protected double toEntity_factor(final CashDrawerBillInOutDto in, final CashDrawerBillInOut parentEntity, final MappingContext context) {
    return in.getFactor();
  }
  
  protected int toDto_ordering(final CashDrawerBillInOut in, final MappingContext context) {
    return in.getOrdering();
  }
  
  protected int toEntity_ordering(final CashDrawerBillInOutDto in, final CashDrawerBillInOut parentEntity, final MappingContext context) {
    return in.getOrdering();
  }
  
  protected int toDto_amount(final CashDrawerBillInOut in, final MappingContext context) {
    return in.getAmount();
  }
  
  protected int toEntity_amount(final CashDrawerBillInOutDto in, final CashDrawerBillInOut parentEntity, final MappingContext context) {
    return in.getAmount();
  }
  
  /**
   * Both keys come from HashUtil.createObjectWithIdHash on the object passed in, scoped by the DTO
   * class or by the entity class.
   */
  @Override public String createDtoHash(final Object object) {
    return HashUtil.createObjectWithIdHash(CashDrawerBillInOutDto.class, object);
  }
  
  @Override public String createEntityHash(final Object object) {
    return HashUtil.createObjectWithIdHash(CashDrawerBillInOut.class, object);
  }
}
