/*
 * Converts CustomerID entities to DTOs and back. A MappingContext shared across one mapping run
 * serves as a cache keyed by the strings from createDtoHash and createEntityHash. mapToDTO copies
 * only the scalar fields. mapToEntity also resolves the customer reference and merges the slips
 * and addresses collections through mappers obtained from getToEntityMapper. Both public mapping
 * methods require a non-null context and register their target in it before mapping anything else,
 * so later lookups in the same run can find it.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.CustomerID;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/** 
 * DTO Mapper class that has mapping methods for entity {@link CustomerID}  and {@link CustomerIDDto }.
 */
@SuppressWarnings("all")
public class CustomerIDDtoMapper<DTO extends CustomerIDDto, ENTITY extends CustomerID> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  /** 
   * This method creates a new entity instance
   */
  @Override
  public CustomerID createEntity() {
    return new CustomerID();
  }
  
  /** 
   * This method creates a new DTO instance
   */
  @Override
  public CustomerIDDto createDto() {
    return new CustomerIDDto();
  }
  
  /** 
   * Maps the entity {@link CustomerID } into the DTO  {@link CustomerIDDto }.
   */
  @Override
  public void mapToDTO(final CustomerIDDto dto, final CustomerID entity, final MappingContext context) {
    // The context check runs first because every later step reads or writes the context; a null
    // context fails with IllegalArgumentException before the DTO is touched.
    if ((context == null)) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The key is built from the entity with the DTO class, and it is registered before super and
    // the field copies, so a later lookup of this entity's DTO hash in the same run finds this
    // instance.
    context.register(createDtoHash(entity), dto);
    super.mapToDTO(dto, entity, context);
    // Only scalar fields are copied; the entity's customer, slips and addresses are not set on the
    // DTO here.
    dto.setCharseq(toDto_charseq(entity, context));
    dto.setOwner(toDto_owner(entity, context));
    dto.setBlocked(toDto_blocked(entity, context));
    dto.setValid_through(toDto_valid_through(entity, context));
    dto.setConfirm(toDto_confirm(entity, context));
    dto.setPicture(toDto_picture(entity, context));
    dto.setSowner(toDto_sowner(entity, context));
  }
  
  /** 
   * Maps the DTO {@link CustomerIDDto } into the entity {@link CustomerID }.
   */
  @Override
  public void mapToEntity(final CustomerIDDto dto, final CustomerID entity, final MappingContext context) {
    if ((context == null)) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The entity and the DTO as mapping root are registered under the same key before any
    // reference or child is mapped, so a reference that leads back to this CustomerID is found in
    // the context instead of being built again.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
    entity.setCharseq(toEntity_charseq(dto, entity, context));
    // The customer is written only when the DTO flags it as resolved; otherwise the entity keeps
    // its current customer, so a DTO loaded without that reference does not clear it.
    boolean _is$$customerResolved = dto.is$$customerResolved();
    if (_is$$customerResolved) {
      entity.setCustomer(toEntity_customer(dto, entity, context));
    }
    entity.setOwner(toEntity_owner(dto, entity, context));
    entity.setBlocked(toEntity_blocked(dto, entity, context));
    entity.setValid_through(toEntity_valid_through(dto, entity, context));
    entity.setConfirm(toEntity_confirm(dto, entity, context));
    // Slips and addresses change the entity through its add and remove methods, so the return
    // values are ignored.
    toEntity_slips(dto, entity, context);
    entity.setPicture(toEntity_picture(dto, entity, context));
    toEntity_addresses(dto, entity, context);
    entity.setSowner(toEntity_sowner(dto, entity, context));
  }
  
  protected String toDto_charseq(final CustomerID in, final MappingContext context) {
    String _charseq = in.getCharseq();
    return _charseq;
  }
  
  protected String toEntity_charseq(final CustomerIDDto in, final CustomerID parentEntity, final MappingContext context) {
    String _charseq = in.getCharseq();
    return _charseq;
  }
  
  /**
   * Resolution runs in three steps: an instance already registered in this context, then one
   * loaded by id through the entity manager and registered for later lookups, and only then a new
   * entity filled by the customer mapper. A found instance is returned without copying the DTO's
   * fields onto it. The mapper is chosen by the DTO's runtime class, and a missing mapper throws
   * IllegalStateException. A null customer returns null, which clears the link when the resolved
   * flag is set.
   */
  protected Mcustomer toEntity_customer(final CustomerIDDto in, final CustomerID parentEntity, final MappingContext context) {
    if (in.getCustomer() != null) {
      IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(), Mcustomer.class);
      if ((mapper == null)) {
        throw new IllegalStateException("Mapper must not be null!");
      }
      Mcustomer entity = null;
      entity = (Mcustomer) context.get(mapper.createEntityHash(in.getCustomer()));
      if ((entity != null)) {
        return entity;
      }
      entity = (Mcustomer) context.findEntityByEntityManager(Mcustomer.class, in.getCustomer().getId());
      if ((entity != null)) {
        context.register(mapper.createEntityHash(in.getCustomer()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getCustomer(), entity, context);
      return entity;
    }
    return null;
  }
  
  protected String toDto_owner(final CustomerID in, final MappingContext context) {
    String _owner = in.getOwner();
    return _owner;
  }
  
  protected String toEntity_owner(final CustomerIDDto in, final CustomerID parentEntity, final MappingContext context) {
    String _owner = in.getOwner();
    return _owner;
  }
  
  protected boolean toDto_blocked(final CustomerID in, final MappingContext context) {
    boolean _blocked = in.getBlocked();
    return _blocked;
  }
  
  protected boolean toEntity_blocked(final CustomerIDDto in, final CustomerID parentEntity, final MappingContext context) {
    boolean _blocked = in.getBlocked();
    return _blocked;
  }
  
  protected Date toDto_valid_through(final CustomerID in, final MappingContext context) {
    Date _valid_through = in.getValid_through();
    return _valid_through;
  }
  
  protected Date toEntity_valid_through(final CustomerIDDto in, final CustomerID parentEntity, final MappingContext context) {
    Date _valid_through = in.getValid_through();
    return _valid_through;
  }
  
  protected boolean toDto_confirm(final CustomerID in, final MappingContext context) {
    boolean _confirm = in.getConfirm();
    return _confirm;
  }
  
  protected boolean toEntity_confirm(final CustomerIDDto in, final CustomerID parentEntity, final MappingContext context) {
    boolean _confirm = in.getConfirm();
    return _confirm;
  }
  
  protected List<CashSlipDto> toDto_slips(final CustomerID in, final MappingContext context) {
    return null;
  }
  
  /**
   * The CashSlip mapper is looked up by fixed classes before the list is checked, so a missing
   * mapper throws IllegalStateException even when the DTO has no slips. A present internal list
   * receives the mapper and two callbacks, one calling addToSlips and one calling
   * internalRemoveFromSlips. A null list leaves the entity's slips untouched. The method always
   * returns null.
   */
  protected List<CashSlip> toEntity_slips(final CustomerIDDto in, final CustomerID parentEntity, final MappingContext context) {
    IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(CashSlipDto.class, CashSlip.class);
    if ((mapper == null)) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    IEntityMappingList<CashSlipDto> childsList = (IEntityMappingList) in.internalGetSlips();
    if ((childsList != null)) {
      childsList.mapToEntity(mapper, child -> parentEntity.addToSlips((CashSlip) child),
          child -> parentEntity.internalRemoveFromSlips((CashSlip) child));
    }
    return null;
  }
  
  protected String toDto_picture(final CustomerID in, final MappingContext context) {
    String _picture = in.getPicture();
    return _picture;
  }
  
  protected String toEntity_picture(final CustomerIDDto in, final CustomerID parentEntity, final MappingContext context) {
    String _picture = in.getPicture();
    return _picture;
  }
  
  protected List<MaddressDto> toDto_addresses(final CustomerID in, final MappingContext context) {
    return null;
  }
  
  /**
   * This follows the same pattern as the slips: the Maddress mapper must exist, a null internal
   * address list skips the merge, and the result is always null.
   */
  protected List<Maddress> toEntity_addresses(final CustomerIDDto in, final CustomerID parentEntity, final MappingContext context) {
    IMapper<MaddressDto, Maddress> mapper = getToEntityMapper(MaddressDto.class, Maddress.class);
    if ((mapper == null)) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    IEntityMappingList<MaddressDto> childsList = (IEntityMappingList) in.internalGetAddresses();
    if ((childsList != null)) {
      childsList.mapToEntity(mapper, child -> parentEntity.addToAddresses((Maddress) child),
          child -> parentEntity.internalRemoveFromAddresses((Maddress) child));
    }
    return null;
  }
  
  protected String toDto_sowner(final CustomerID in, final MappingContext context) {
    String _sowner = in.getSowner();
    return _sowner;
  }
  
  protected String toEntity_sowner(final CustomerIDDto in, final CustomerID parentEntity, final MappingContext context) {
    String _sowner = in.getSowner();
    return _sowner;
  }
  
  @Override
  public String createDtoHash(final Object in) {
    // The key combines the DTO class with the given object; mapToDTO passes the entity here.
    return HashUtil.createObjectWithIdHash(CustomerIDDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    // The entity class is used, so an entity key and a DTO key for the same object are built from
    // different classes.
    return HashUtil.createObjectWithIdHash(CustomerID.class, in);
  }
}
