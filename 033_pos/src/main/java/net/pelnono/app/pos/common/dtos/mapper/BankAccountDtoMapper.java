/*
 * Converts bank-account entities to DTOs and back by copying five string fields after the
 * superclass has mapped its inherited fields. Each direction needs a non-null MappingContext,
 * initializes the DTO from the entity and registers the object it fills under a hash keyed by
 * class and object. A repeated object in one pass can then be found in the context. The type has
 * no references or child lists, so mapping never reaches other mappers.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.BankAccountDto;
import net.pelnono.app.pos.common.entities.BankAccount;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BankAccountDtoMapper<DTO extends BankAccountDto, ENTITY extends BankAccount> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  /**
   * Creates a new entity instance. Don't set any attributes values here.
   * It is best practice to put as much logic as possible into the mapToEntity method .
   */
  public BankAccount createEntity() {
    return new BankAccount();
  }
  
  public BankAccountDto createDto() {
    return new BankAccountDto();
  }
  
  /**
   * Maps the entity to the dto.
   */
  public void mapToDTO(final BankAccountDto dto, final BankAccount entity, final MappingContext context) {
    // The context is checked first because the registration steps that follow all need it.
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The DTO is registered before the superclass maps, so it is already findable in the context
    // while the inherited fields are filled.
    context.register(createDtoHash(entity), dto);
    super.mapToDTO(dto, entity, context);
    dto.setIban(toDto_iban(entity, context));
    dto.setBic(toDto_bic(entity, context));
    dto.setAccount(toDto_account(entity, context));
    dto.setBlz(toDto_blz(entity, context));
    dto.setBank(toDto_bank(entity, context));
  }
  
  /**
   * Maps the dto to the entity.
   */
  public void mapToEntity(final BankAccountDto dto, final BankAccount entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The entity is registered under the DTO's hash, and the DTO is recorded as a mapping root
    // under the same key.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
    // Each field is overwritten unconditionally, so a null in the DTO clears the entity's value.
    entity.setIban(toEntity_iban(dto, entity, context));
    entity.setBic(toEntity_bic(dto, entity, context));
    entity.setAccount(toEntity_account(dto, entity, context));
    entity.setBlz(toEntity_blz(dto, entity, context));
    entity.setBank(toEntity_bank(dto, entity, context));
  }
  
  /**
   * Each string hook returns its value as it is, with no trimming or format check; a subclass can
   * override one hook to change one field in one direction.
   */
  protected String toDto_iban(final BankAccount in, final MappingContext context) {
    return in.getIban();
  }
  
  protected String toEntity_iban(final BankAccountDto in, final BankAccount parentEntity,
      final MappingContext context) {
    return in.getIban();
  }
  
  protected String toDto_bic(final BankAccount in, final MappingContext context) {
    return in.getBic();
  }
  
  protected String toEntity_bic(final BankAccountDto in, final BankAccount parentEntity, final MappingContext context) {
    return in.getBic();
  }
  
  protected String toDto_account(final BankAccount in, final MappingContext context) {
    return in.getAccount();
  }
  
  protected String toEntity_account(final BankAccountDto in, final BankAccount parentEntity, final MappingContext context) {
    return in.getAccount();
  }
  
  protected String toDto_blz(final BankAccount in, final MappingContext context) {
    return in.getBlz();
  }
  
  protected String toEntity_blz(final BankAccountDto in, final BankAccount parentEntity, final MappingContext context) {
    return in.getBlz();
  }
  
  protected String toDto_bank(final BankAccount in, final MappingContext context) {
    return in.getBank();
  }
  
  protected String toEntity_bank(final BankAccountDto in, final BankAccount parentEntity, final MappingContext context) {
    return in.getBank();
  }
  
  /**
   * The DTO class in the key keeps DTO entries apart from entity entries made for the same object
   * in one context.
   */
  public String createDtoHash(final Object in) {
  	return HashUtil.createObjectWithIdHash(BankAccountDto.class, in);
  }
  
  public String createEntityHash(final Object in) {
  	return HashUtil.createObjectWithIdHash(BankAccount.class, in);
  }
}
