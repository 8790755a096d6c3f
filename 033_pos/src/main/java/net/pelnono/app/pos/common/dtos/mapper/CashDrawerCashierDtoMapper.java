/*
 * Maps the CashDrawerCashier entity and its DTO. Toward the DTO, only the now timestamp is copied.
 * Toward the entity, now is copied, and the drawer, cashier and close references are also
 * resolved. Each reference is resolved through the same three-step chain: an entity already
 * registered in the MappingContext, then one loaded by id through the entity manager, then a new
 * one filled by the child's mapper. Registering this object in the context before any child is
 * resolved lets a reference back to this cashier row, met during the same pass, reuse the instance
 * being built.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.CashDrawerCashierDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.entities.CashDrawerCashier;
import net.pelnono.app.pos.common.entities.CashDrawerClose;
import net.pelnono.app.pos.common.entities.CashDrawerDay;
import net.pelnono.app.pos.common.entities.Cashier;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CashDrawerCashierDtoMapper<DTO extends CashDrawerCashierDto, ENTITY extends CashDrawerCashier> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  @Override public CashDrawerCashier createEntity() {
  	return new net.pelnono.app.pos.common.entities.CashDrawerCashier();
  }
  
  @Override public CashDrawerCashierDto createDto() {
  	return new net.pelnono.app.pos.common.dtos.CashDrawerCashierDto();
  }
  
  /**
   * Needs a context, otherwise IllegalArgumentException. Order is initialize, register under
   * createDtoHash of the entity, base mapping, then now; the three references are left out of the
   * DTO.
   */
  @Override public void mapToDTO(final CashDrawerCashierDto dto, final CashDrawerCashier in, final MappingContext context) {
  	if(context == null) {
  		throw new IllegalArgumentException("Please pass a context!");
  	}
  	dto.initialize(in);
  	context.register(createDtoHash(in), dto);
  	
  	super.mapToDTO(dto, in, context);
  	
  				dto.setNow(toDto_now(in, context));
  			}
  
  /**
   * The entity is registered, and the DTO recorded as mapping root, under createEntityHash of the
   * DTO before the base mapper and the reference resolvers run.
   */
  @Override public void mapToEntity(final CashDrawerCashierDto dto, final CashDrawerCashier in, final MappingContext context) {
  	if(context == null) {
  		throw new IllegalArgumentException("Please pass a context!");
  	}
  	dto.initialize(in);
  	context.register(createEntityHash(dto), in);
  	context.registerMappingRoot(createEntityHash(dto), dto);
  	
  	super.mapToEntity(dto, in, context);
  	
  				// Each reference is replaced only when its resolved flag is set on the DTO;
  				// unresolved references leave the entity's current value untouched, while a
  				// resolved null sets it to null.
  				if (dto.is$$drawerResolved()) {
  					in.setDrawer(toEntity_drawer(dto, in, context));
  				}
  				if (dto.is$$cashierResolved()) {
  					in.setCashier(toEntity_cashier(dto, in, context));
  				}
  				in.setNow(toEntity_now(dto, in, context));
  				if (dto.is$$closeResolved()) {
  					in.setClose(toEntity_close(dto, in, context));
  				}
  			}
  
  /**
   * Resolves the drawer day: a null drawer gives null; otherwise context hit, then entity manager
   * by the DTO's id (registered on success), then a newly created and mapped CashDrawerDay. A
   * missing mapper for the DTO's runtime class throws IllegalStateException.
   */
  protected CashDrawerDay toEntity_drawer(final CashDrawerCashierDto in, final CashDrawerCashier parentEntity, final MappingContext context) {
  	if (in.getDrawer() != null) {
  		IMapper<CashDrawerDayDto, CashDrawerDay> mapper =
  		getToEntityMapper(in.getDrawer().getClass(), CashDrawerDay.class);
  		if(mapper == null) {
  			throw new IllegalStateException("Mapper must not be null!");
  		}

  		CashDrawerDay entity = null;
  		entity = context.get(mapper.createEntityHash(in.getDrawer()));
  		if (entity != null)
  		{
  			return entity;
  		}
  		
  		entity = context.findEntityByEntityManager(CashDrawerDay.class, in.getDrawer().getId());
  		if (entity != null)
  		{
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
   * Same lookup chain as toEntity_drawer, for the cashier; the hash used for both the context
   * lookup and the registration is the cashier mapper's createEntityHash of the cashier DTO.
   */
  protected Cashier toEntity_cashier(final CashDrawerCashierDto in, final CashDrawerCashier parentEntity, final MappingContext context) {
  	if (in.getCashier() != null) {
  		IMapper<CashierDto, Cashier> mapper =
  		getToEntityMapper(in.getCashier().getClass(), Cashier.class);
  		if(mapper == null) {
  			throw new IllegalStateException("Mapper must not be null!");
  		}

  		Cashier entity = null;
  		entity = context.get(mapper.createEntityHash(in.getCashier()));
  		if (entity != null)
  		{
  			return entity;
  		}
  		
  		entity = context.findEntityByEntityManager(Cashier.class, in.getCashier().getId());
  		if (entity != null)
  		{
  			context.register(mapper.createEntityHash(in.getCashier()), entity);
  			return entity;
  		}
  		
  		entity = (Cashier) mapper.createEntity();
  		mapper.mapToEntity(in.getCashier(), entity, context);
  		return entity;
  		}
  	return null;
  	}
  
  protected Date toDto_now(final CashDrawerCashier in, final MappingContext context) {
    return in.getNow();
  }
  
  protected Date toEntity_now(final CashDrawerCashierDto in, final CashDrawerCashier parentEntity, final MappingContext context) {
    return in.getNow();
  }
  	
  /**
   * Same lookup chain for the close record. Here the mapper is picked by the runtime class of the
   * close DTO, and a new CashDrawerClose is filled through that mapper's mapToEntity.
   */
  protected CashDrawerClose toEntity_close(final CashDrawerCashierDto in, final CashDrawerCashier parentEntity, final MappingContext context) {
  	if (in.getClose() != null) {
  		IMapper<CashDrawerCloseDto, CashDrawerClose> mapper =
  		getToEntityMapper(in.getClose().getClass(), CashDrawerClose.class);
  		if(mapper == null) {
  			throw new IllegalStateException("Mapper must not be null!");
  		}

  		CashDrawerClose entity = null;
  		entity = context.get(mapper.createEntityHash(in.getClose()));
  		if (entity != null)
  		{
  			return entity;
  		}
  		
  		entity = context.findEntityByEntityManager(CashDrawerClose.class, in.getClose().getId());
  		if (entity != null)
  		{
  			context.register(mapper.createEntityHash(in.getClose()), entity);
  			return entity;
  		}
  		
  		entity = (CashDrawerClose) mapper.createEntity();
  		mapper.mapToEntity(in.getClose(), entity, context);
  		return entity;
  		}
  	return null;
  	}
  
  /**
   * Keys are scoped by class through HashUtil: the DTO class for DTO registrations, the entity
   * class for entity registrations.
   */
  @Override public String createDtoHash(final Object object) {
    return HashUtil.createObjectWithIdHash(CashDrawerCashierDto.class, object);
  }
  
  @Override public String createEntityHash(final Object object) {
    return HashUtil.createObjectWithIdHash(CashDrawerCashier.class, object);
  }
}
