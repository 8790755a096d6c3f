/*
 * Converts CustomerNote entities to DTOs and back, copying the popup flag, note text and display
 * order in both directions. On the entity side it also resolves the owning customer through the
 * customer mapper. Both mapping methods need a non-null MappingContext and register their target
 * in it before any field is copied.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CustomerNoteDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.entities.CustomerNote;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/** 
 * DTO Mapper class that has mapping methods for entity {@link CustomerNote}  and {@link CustomerNoteDto }.
 */
@SuppressWarnings("all")
public class CustomerNoteDtoMapper<DTO extends CustomerNoteDto, ENTITY extends CustomerNote> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  /** 
   * This method creates a new entity instance
   */
  @Override
  public CustomerNote createEntity() {
    return new CustomerNote();
  }
  
  /** 
   * This method creates a new DTO instance
   */
  @Override
  public CustomerNoteDto createDto() {
    return new CustomerNoteDto();
  }
  
  /** 
   * Maps the entity {@link CustomerNote } into the DTO  {@link CustomerNoteDto }.
   */
  @Override
  public void mapToDTO(final CustomerNoteDto dto, final CustomerNote entity, final MappingContext context) {
    // A null context fails with IllegalArgumentException before the DTO is touched.
    if ((context == null)) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    context.register(createDtoHash(entity), dto);
    super.mapToDTO(dto, entity, context);
		// popup and displayOrder are primitives here, so the DTO always receives a concrete value,
		// never null; the customer is not copied to the DTO.
		dto.setPopup(toDto_popup(entity, context));
    dto.setNote(toDto_note(entity, context));
    dto.setDisplayOrder(toDto_displayOrder(entity, context));
  }
  
  /** 
   * Maps the DTO {@link CustomerNoteDto } into the entity {@link CustomerNote }.
   */
  @Override
  public void mapToEntity(final CustomerNoteDto dto, final CustomerNote entity, final MappingContext context) {
    if ((context == null)) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The entity and the mapping root are registered before the customer is resolved, so a
    // customer mapping that leads back to this note can find it in the context.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
		entity.setPopup(toEntity_popup(dto, entity, context));
    // The customer is replaced only when the DTO marks it resolved; otherwise the entity keeps its
    // current customer.
    boolean _is$$customerResolved = dto.is$$customerResolved();
    if (_is$$customerResolved) {
      entity.setCustomer(toEntity_customer(dto, entity, context));
    }
    entity.setNote(toEntity_note(dto, entity, context));
    entity.setDisplayOrder(toEntity_displayOrder(dto, entity, context));
  }
  
  /**
   * Resolution order is the context hash, then the entity manager by the customer DTO's id
   * (registered on a hit), then a new Mcustomer filled by the customer mapper. Found instances are
   * returned without copying the DTO's fields. No mapper for the DTO's runtime class throws
   * IllegalStateException, and a null customer returns null.
   */
  protected Mcustomer toEntity_customer(final CustomerNoteDto in, final CustomerNote parentEntity, final MappingContext context) {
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
  
  protected String toDto_note(final CustomerNote in, final MappingContext context) {
    String _note = in.getNote();
    return _note;
  }
  
  protected String toEntity_note(final CustomerNoteDto in, final CustomerNote parentEntity, final MappingContext context) {
    String _note = in.getNote();
    return _note;
  }
  
  protected int toDto_displayOrder(final CustomerNote in, final MappingContext context) {
    int _displayOrder = in.getDisplayOrder();
    return _displayOrder;
  }
  
  protected int toEntity_displayOrder(final CustomerNoteDto in, final CustomerNote parentEntity, final MappingContext context) {
    int _displayOrder = in.getDisplayOrder();
    return _displayOrder;
  }
  
	/**
	 * This is a direct boolean copy that does not use the context; toEntity_popup mirrors it in
	 * the other direction.
	 */
	protected boolean toDto_popup(CustomerNote in, MappingContext context) {
		return in.getPopup();
	}

	protected boolean toEntity_popup(CustomerNoteDto in, CustomerNote parentEntity, MappingContext context) {
		return in.getPopup();
	}

  @Override
  public String createDtoHash(final Object in) {
    // The key is built from the DTO class and the given object, the entity when called from
    // mapToDTO.
    return HashUtil.createObjectWithIdHash(CustomerNoteDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    // The key is built from the entity class; mapToEntity calls this on the DTO.
    return HashUtil.createObjectWithIdHash(CustomerNote.class, in);
  }
}
