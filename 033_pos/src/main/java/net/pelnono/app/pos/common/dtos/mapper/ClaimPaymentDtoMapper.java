/*
 * Converts between ClaimPayment entities and ClaimPaymentDto objects, with one MappingContext
 * shared by every nested step. mapToDTO copies only amount and reference after the base class has
 * run. mapToEntity also sets the slip and claim references when the DTO marks them resolved. Each
 * reference is taken from the context cache if present, else loaded from the entity manager by id,
 * else created new and filled by the child mapper. A non-null context is required.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.AnalizedSlipDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.ClaimPaymentDto;
import net.pelnono.app.pos.common.entities.AnalizedSlip;
import net.pelnono.app.pos.common.entities.Claim;
import net.pelnono.app.pos.common.entities.ClaimPayment;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class ClaimPaymentDtoMapper<DTO extends ClaimPaymentDto, ENTITY extends ClaimPayment> extends BaseUUIDDtoMapper<DTO, ENTITY> {

  @Override
  public ClaimPayment createEntity() {
    return new ClaimPayment();
  }
  
  @Override
  public ClaimPaymentDto createDto() {
    return new ClaimPaymentDto();
  }
  
  @Override
  public void mapToDTO(ClaimPaymentDto dto, ClaimPayment entity, MappingContext context) {
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(entity);
    // The DTO is registered under the entity's key before super.mapToDTO, so later lookups in this
    // call find it.
    context.register(createDtoHash(entity), dto);
    
    super.mapToDTO(dto, entity, context);
    
    dto.setAmount(toDto_amount(entity, context));
    // Neither slip nor claim is copied to the DTO by this method.
    dto.setReference(toDto_reference(entity, context));
    
  }
  
  @Override
   public void mapToEntity(ClaimPaymentDto dto, ClaimPayment entity, MappingContext context) {
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(entity);
    context.register(createEntityHash(dto), entity);
    // This entity is registered before its references are mapped, so nested mappings that look up
    // this payment's DTO key in the context get this instance rather than a new one.
    context.registerMappingRoot(createEntityHash(dto), dto);
    
    super.mapToEntity(dto, entity, context);
    
    // An unresolved slip leaves the entity's current slip untouched; a resolved null slip sets it
    // to null.
    if (dto.is$$slipResolved()) {
        entity.setSlip( this.toEntity_slip(dto, entity, context));
    }
    
    if (dto.is$$claimResolved()) {
        entity.setClaim( this.toEntity_claim(dto, entity, context));
    }
    
    entity.setAmount( this.toEntity_amount(dto, entity, context));
    
    entity.setReference( this.toEntity_reference(dto, entity, context));
    
  }
  
  protected AnalizedSlip toEntity_slip(final ClaimPaymentDto  in, final ClaimPayment parentEntity, final MappingContext context) {
    
    if (in.getSlip() != null) {
      // The mapper is picked by the slip DTO's runtime class; a missing mapper throws
      // IllegalStateException rather than skipping the reference.
      IMapper<AnalizedSlipDto, AnalizedSlip> mapper = getToEntityMapper(((Object)in.getSlip()).getClass(), AnalizedSlip.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      AnalizedSlip entity = null;
      // The context is checked before the entity manager, so repeated references to the same slip
      // DTO in one mapping run share one AnalizedSlip.
      entity = (AnalizedSlip) context.get(mapper.createEntityHash(in.getSlip())); 
      if(entity != null) {
        return entity;  
      }
      entity = (AnalizedSlip)context.findEntityByEntityManager(AnalizedSlip.class, in.getSlip().getId());
      if(entity != null) {
        context.register(mapper.createEntityHash(in.getSlip()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getSlip(), entity, context);
      return entity;
    }
    return null;
    
  }
  
  
  protected Claim toEntity_claim(final ClaimPaymentDto  in, final ClaimPayment parentEntity, final MappingContext context) {
    
    if (in.getClaim() != null) {
      // Same three-step lookup as toEntity_slip for the Claim reference; a new Claim is filled by
      // the child mapper with the shared context, so its nested references resolve through the
      // same cache.
      IMapper<ClaimDto, Claim> mapper = getToEntityMapper(((Object)in.getClaim()).getClass(), Claim.class);
      if(mapper == null) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      Claim entity = null;
      entity = (Claim) context.get(mapper.createEntityHash(in.getClaim())); 
      if(entity != null) {
        return entity;  
      }
      entity = (Claim)context.findEntityByEntityManager(Claim.class, in.getClaim().getId());
      if(entity != null) {
        context.register(mapper.createEntityHash(in.getClaim()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getClaim(), entity, context);
      return entity;
    }
    return null;
    
  }
  
  // BASIC, ENUM -BEGIN
  
  protected double toDto_amount(final ClaimPayment in, final MappingContext context) {
    // amount is a primitive double here, unlike the nullable Double amounts used for Claim.
    return in.getAmount();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected double toEntity_amount(final ClaimPaymentDto in, final ClaimPayment parentEntity, final MappingContext context) {
    return in.getAmount();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected String toDto_reference(final ClaimPayment in, final MappingContext context) {
    return in.getReference();
  }
  
  // BASIC, ENUM -END
  
  
  // BASIC, ENUM -BEGIN
  
  protected String toEntity_reference(final ClaimPaymentDto in, final ClaimPayment parentEntity, final MappingContext context) {
    return in.getReference();
  }
  
  // BASIC, ENUM -END
  
  
  
  @Override
  public String createDtoHash(Object in) {
    // The key is built from ClaimPaymentDto.class and the passed object, which is the entity when
    // called from mapToDTO.
    return HashUtil.createObjectWithIdHash(ClaimPaymentDto.class, in);
  }
  
  @Override
  public String createEntityHash(Object in) {
    // The key is built from ClaimPayment.class and the passed object, which is the DTO when called
    // from mapToEntity.
    return HashUtil.createObjectWithIdHash(ClaimPayment.class, in);
  }
}
