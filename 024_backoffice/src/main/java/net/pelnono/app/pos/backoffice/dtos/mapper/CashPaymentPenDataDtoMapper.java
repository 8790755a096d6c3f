/*
 * Maps pen data captured for a cash payment between its entity and its DTO in both directions.
 * Each direction registers the target object in the MappingContext, copies the inherited base
 * fields, copies the five int values (rdy, sw, pressure, x, y), and then resolves the single
 * payment reference through the payment mapper. A null context is rejected, and a missing payment
 * mapper raises IllegalStateException.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.CashPaymentDto;
import net.pelnono.app.pos.backoffice.dtos.CashPaymentPenDataDto;
import net.pelnono.app.pos.backoffice.entities.CashPayment;
import net.pelnono.app.pos.backoffice.entities.CashPaymentPenData;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CashPaymentPenDataDtoMapper<DTO extends CashPaymentPenDataDto, ENTITY extends CashPaymentPenData> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  @Override
  public CashPaymentPenData createEntity() {
    return new CashPaymentPenData();
  }
  
  @Override
  public CashPaymentPenDataDto createDto() {
    return new CashPaymentPenDataDto();
  }
  
  @Override
  public void mapToDTO(final CashPaymentPenDataDto dto, final CashPaymentPenData in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    // The DTO is registered before any field is copied, so a nested payment mapping that looks up
    // this pen data's hash reuses this DTO instead of creating a new one.
    context.register(createDtoHash(in), dto);
    super.mapToDTO(dto, in, context);
    
    dto.setRdy(toDto_rdy(in, context));
    dto.setSw(toDto_sw(in, context));
    dto.setPressure(toDto_pressure(in, context));
    dto.setX(toDto_x(in, context));
    dto.setY(toDto_y(in, context));
    dto.setPayment(toDto_payment(in, context));
    
  }
  
  @Override
  public void mapToEntity(final CashPaymentPenDataDto dto, final CashPaymentPenData in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    // The entity is registered under an entity-class key built from the DTO, and the DTO is
    // recorded as the mapping root under that same key.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, in, context);
    
    // The int values are copied directly, and the DTO's values replace the entity's.
    in.setRdy(toEntity_rdy(dto, in, context));
    in.setSw(toEntity_sw(dto, in, context));
    in.setPressure(toEntity_pressure(dto, in, context));
    in.setX(toEntity_x(dto, in, context));
    in.setY(toEntity_y(dto, in, context));
    in.setPayment(toEntity_payment(dto, in, context));
    
  }
  
  protected int toDto_rdy(final CashPaymentPenData in, final MappingContext context) {
    return in.getRdy();
  }
  
  protected int toEntity_rdy(final CashPaymentPenDataDto in, final CashPaymentPenData parentEntity, final MappingContext context) {
    return in.getRdy();
  }
  
  protected int toDto_sw(final CashPaymentPenData in, final MappingContext context) {
    return in.getSw();
  }
  
  protected int toEntity_sw(final CashPaymentPenDataDto in, final CashPaymentPenData parentEntity, final MappingContext context) {
    return in.getSw();
  }
  
  protected int toDto_pressure(final CashPaymentPenData in, final MappingContext context) {
    return in.getPressure();
  }
  
  protected int toEntity_pressure(final CashPaymentPenDataDto in, final CashPaymentPenData parentEntity, final MappingContext context) {
    return in.getPressure();
  }
  
  protected int toDto_x(final CashPaymentPenData in, final MappingContext context) {
    return in.getX();
  }
  
  protected int toEntity_x(final CashPaymentPenDataDto in, final CashPaymentPenData parentEntity, final MappingContext context) {
    return in.getX();
  }
  
  protected int toDto_y(final CashPaymentPenData in, final MappingContext context) {
    return in.getY();
  }
  
  protected int toEntity_y(final CashPaymentPenDataDto in, final CashPaymentPenData parentEntity, final MappingContext context) {
    return in.getY();
  }
  
  /**
   * Returns null when there is no payment. Otherwise the mapper is picked by the payment's runtime
   * class, and a DTO cached under its hash is returned, remapped only in refresh mode; a new DTO
   * is built one context level deeper.
   */
  protected CashPaymentDto toDto_payment(final CashPaymentPenData in, final MappingContext context) {
    if (in.getPayment() != null) {
    	IMapper<CashPaymentDto, CashPayment> mapper = getToDtoMapper(CashPaymentDto.class, in.getPayment().getClass());
    	if(mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	{
    		CashPaymentDto dto = null;
    		dto = (CashPaymentDto) context.get(mapper.createDtoHash(in.getPayment()));
    		if (dto != null) {
    			if(context.isRefresh()) {
    				mapper.mapToDTO(dto, in.getPayment(), context);
    			}
    			return dto;
    		}
    	}
    	context.increaseLevel();
    	CashPaymentDto dto = (CashPaymentDto) mapper.createDto();
    	mapper.mapToDTO(dto, in.getPayment(), context);
    	context.decreaseLevel();
    	return dto;
    }
    return null;
  }
  
  /**
   * Looks for the payment entity first in the context cache, then by the DTO's id through the
   * entity manager, registering that hit under its hash, and only then creates and maps a new
   * CashPayment. This method does not register the new payment entity in the context itself.
   */
  protected CashPayment toEntity_payment(final CashPaymentPenDataDto in, final CashPaymentPenData parentEntity, final MappingContext context) {
    if (in.getPayment() != null) {
    	IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper(in.getPayment().getClass(), CashPayment.class);
    	if(mapper == null) {
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	{
    		CashPayment entity = null;
    		entity = (CashPayment) context.get(mapper.createEntityHash(in.getPayment()));
    		if (entity != null) {
    			return entity;
    		}
    	}
    	{
    		CashPayment entity = null;
    		entity = (CashPayment) context.findEntityByEntityManager(CashPayment.class, in.getPayment().getId());
    		if (entity != null) {
    			context.register(mapper.createEntityHash(in.getPayment()), entity);
    			return entity;
    		}
    	}
    	CashPayment entity = (CashPayment) mapper.createEntity();
    	mapper.mapToEntity(in.getPayment(), entity, context);
    	return entity;		
    }
    return null;
  }
  
  /**
   * Both hash methods pass their own class tag to HashUtil with the given object; mapToDTO keys by
   * the entity with the DTO class, and mapToEntity keys by the DTO with the entity class.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(CashPaymentPenDataDto.class, in);
  }
  
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(CashPaymentPenData.class, in);
  }
}
