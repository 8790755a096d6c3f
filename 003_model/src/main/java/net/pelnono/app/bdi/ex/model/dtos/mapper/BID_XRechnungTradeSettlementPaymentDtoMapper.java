/*
 * Copies the fields of an XRechnung trade-settlement payment between its entity and DTO forms, in
 * both directions, using a shared MappingContext. mapToDTO and mapToEntity each register their
 * target in the context before filling it, and then call one protected toDto_/toEntity_ method per
 * field. Only the entity direction handles the link to the parent invoice, and only when the DTO
 * reports that link as resolved. That link is resolved through a mapper obtained from the bound
 * IMapperAccess, so bindMapperAccess must run before any reference is mapped.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementPaymentDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlementPayment;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_XRechnungTradeSettlementPaymentDtoMapper<DTO extends BID_XRechnungTradeSettlementPaymentDto, ENTITY extends BID_XRechnungTradeSettlementPayment> implements IMapper<DTO, ENTITY> {
  /**
   * Supplies the mappers for related types. It stays null until bindMapperAccess runs and becomes
   * null again after unbindMapperAccess.
   */
  private IMapperAccess mapperAccess;
  
  /**
   * Delegates to the bound access object; if none is bound, mapperAccess is null and this call
   * throws NullPointerException.
   */
  protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.getToDtoMapper(dtoClass, entityClass);
  }
  
  protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.getToEntityMapper(dtoClass, entityClass);
  }
  
  protected void bindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  /**
   * Clears the field whatever argument is passed; it does not compare that argument with the bound
   * instance.
   */
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  /**
   * Returns a new, empty entity for callers such as another mapper's reference resolution, which
   * fills it through mapToEntity.
   */
  public BID_XRechnungTradeSettlementPayment createEntity() {
    return new net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlementPayment();
  }
  
  public BID_XRechnungTradeSettlementPaymentDto createDto() {
    return new net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementPaymentDto();
  }
  
  /**
   * Fills an existing DTO from an entity; a null context is rejected with IllegalArgumentException
   * before anything is touched. The invoice reference is not copied in this direction.
   */
  public void mapToDTO(final BID_XRechnungTradeSettlementPaymentDto dto, final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    // Registers the DTO under the entity's hash before the fields are set, so a lookup with the
    // same key during this mapping finds this instance.
    context.register(createDtoHash(in), dto);
    
    dto.setId(toDto_id(in, context));
    dto.setVersion(toDto_version(in, context));
    dto.setCreationDate(toDto_creationDate(in, context));
    dto.setCreationTime(toDto_creationTime(in, context));
    dto.setSeq(toDto_seq(in, context));
    dto.setCcid(toDto_ccid(in, context));
    dto.setProcessed(toDto_processed(in, context));
    dto.setOwnPaymentInfoText(toDto_ownPaymentInfoText(in, context));
    dto.setOwnBIC(toDto_ownBIC(in, context));
    dto.setOwnIBAN(toDto_ownIBAN(in, context));
    dto.setAccountName(toDto_accountName(in, context));
    dto.setSettlementXml(toDto_settlementXml(in, context));
  }
  
  /**
   * Fills an existing entity from a DTO; like mapToDTO, a null context is rejected first.
   */
  public void mapToEntity(final BID_XRechnungTradeSettlementPaymentDto dto, final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
  	if(context == null) {
  		throw new IllegalArgumentException("Please pass a context!");
  	}
  	
  	dto.initialize(in);
  	// The entity and the DTO are registered under the same key: the entity in the cache that
  	// reference resolution queries with context.get, and the DTO as the mapping root.
  	context.register(createEntityHash(dto), in);
  	context.registerMappingRoot(createEntityHash(dto), dto);
    
    in.setId(toEntity_id(dto, in, context));
    in.setVersion(toEntity_version(dto, in, context));
    in.setCreationDate(toEntity_creationDate(dto, in, context));
    in.setCreationTime(toEntity_creationTime(dto, in, context));
    in.setSeq(toEntity_seq(dto, in, context));
    in.setCcid(toEntity_ccid(dto, in, context));
    in.setProcessed(toEntity_processed(dto, in, context));
    in.setOwnPaymentInfoText(toEntity_ownPaymentInfoText(dto, in, context));
    in.setOwnBIC(toEntity_ownBIC(dto, in, context));
    in.setOwnIBAN(toEntity_ownIBAN(dto, in, context));
    in.setAccountName(toEntity_accountName(dto, in, context));
    in.setSettlementXml(toEntity_settlementXml(dto, in, context));
    // When the flag is false, the entity's existing invoice link is left untouched. When it is
    // true and the DTO holds no invoice, toEntity_xRechnung returns null and the link is cleared.
    if(dto.is$$xRechnungResolved()) {
      in.setXRechnung(toEntity_xRechnung(dto, in, context));
    }
  }
  
  /**
   * Each per-field converter from here on reads one getter and returns its value; the context and
   * parentEntity parameters go unused. Because these methods are protected, a subclass can change
   * how one field is converted without rewriting mapToDTO or mapToEntity.
   */
  protected String toDto_id(final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
    String result_id = null;
    result_id = in.getId();
    
    return result_id;
  }
  
  protected String toEntity_id(final BID_XRechnungTradeSettlementPaymentDto in, final BID_XRechnungTradeSettlementPayment parentEntity, final MappingContext context) {
    String result_id = null;
    result_id = in.getId();
    
    return result_id;
  }
  
  /**
   * The initial 0 is always overwritten by the getter's value, so a primitive field can never come
   * out as a missing value.
   */
  protected int toDto_version(final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
    int result_version = 0;
    result_version = in.getVersion();
    
    return result_version;
  }
  
  protected int toEntity_version(final BID_XRechnungTradeSettlementPaymentDto in, final BID_XRechnungTradeSettlementPayment parentEntity, final MappingContext context) {
    int result_version = 0;
    result_version = in.getVersion();
    
    return result_version;
  }
  
  protected Date toDto_creationDate(final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
    Date result_creationDate = null;
    result_creationDate = in.getCreationDate();
    
    return result_creationDate;
  }
  
  protected Date toEntity_creationDate(final BID_XRechnungTradeSettlementPaymentDto in, final BID_XRechnungTradeSettlementPayment parentEntity, final MappingContext context) {
    Date result_creationDate = null;
    result_creationDate = in.getCreationDate();
    
    return result_creationDate;
  }
  
  protected int toDto_creationTime(final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
    int result_creationTime = 0;
    result_creationTime = in.getCreationTime();
    
    return result_creationTime;
  }
  
  protected int toEntity_creationTime(final BID_XRechnungTradeSettlementPaymentDto in, final BID_XRechnungTradeSettlementPayment parentEntity, final MappingContext context) {
    int result_creationTime = 0;
    result_creationTime = in.getCreationTime();
    
    return result_creationTime;
  }
  
  protected int toDto_seq(final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
    int result_seq = 0;
    result_seq = in.getSeq();
    
    return result_seq;
  }
  
  protected int toEntity_seq(final BID_XRechnungTradeSettlementPaymentDto in, final BID_XRechnungTradeSettlementPayment parentEntity, final MappingContext context) {
    int result_seq = 0;
    result_seq = in.getSeq();
    
    return result_seq;
  }
  
  /**
   * ccid is a long in both directions, so no narrowing takes place.
   */
  protected long toDto_ccid(final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
    long result_ccid = 0;
    result_ccid = in.getCcid();
    
    return result_ccid;
  }
  
  protected long toEntity_ccid(final BID_XRechnungTradeSettlementPaymentDto in, final BID_XRechnungTradeSettlementPayment parentEntity, final MappingContext context) {
    long result_ccid = 0;
    result_ccid = in.getCcid();
    
    return result_ccid;
  }
  
  protected boolean toDto_processed(final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
    boolean result_processed = false;
    result_processed = in.getProcessed();
    
    return result_processed;
  }
  
  protected boolean toEntity_processed(final BID_XRechnungTradeSettlementPaymentDto in, final BID_XRechnungTradeSettlementPayment parentEntity, final MappingContext context) {
    boolean result_processed = false;
    result_processed = in.getProcessed();
    
    return result_processed;
  }
  
  protected String toDto_ownPaymentInfoText(final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
    String result_ownPaymentInfoText = null;
    result_ownPaymentInfoText = in.getOwnPaymentInfoText();
    
    return result_ownPaymentInfoText;
  }
  
  protected String toEntity_ownPaymentInfoText(final BID_XRechnungTradeSettlementPaymentDto in, final BID_XRechnungTradeSettlementPayment parentEntity, final MappingContext context) {
    String result_ownPaymentInfoText = null;
    result_ownPaymentInfoText = in.getOwnPaymentInfoText();
    
    return result_ownPaymentInfoText;
  }
  
  protected String toDto_ownBIC(final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
    String result_ownBIC = null;
    result_ownBIC = in.getOwnBIC();
    
    return result_ownBIC;
  }
  
  protected String toEntity_ownBIC(final BID_XRechnungTradeSettlementPaymentDto in, final BID_XRechnungTradeSettlementPayment parentEntity, final MappingContext context) {
    String result_ownBIC = null;
    result_ownBIC = in.getOwnBIC();
    
    return result_ownBIC;
  }
  
  protected String toDto_ownIBAN(final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
    String result_ownIBAN = null;
    result_ownIBAN = in.getOwnIBAN();
    
    return result_ownIBAN;
  }
  
  protected String toEntity_ownIBAN(final BID_XRechnungTradeSettlementPaymentDto in, final BID_XRechnungTradeSettlementPayment parentEntity, final MappingContext context) {
    String result_ownIBAN = null;
    result_ownIBAN = in.getOwnIBAN();
    
    return result_ownIBAN;
  }
  
  protected String toDto_accountName(final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
    String result_accountName = null;
    result_accountName = in.getAccountName();
    
    return result_accountName;
  }
  
  protected String toEntity_accountName(final BID_XRechnungTradeSettlementPaymentDto in, final BID_XRechnungTradeSettlementPayment parentEntity, final MappingContext context) {
    String result_accountName = null;
    result_accountName = in.getAccountName();
    
    return result_accountName;
  }
  
  protected String toDto_settlementXml(final BID_XRechnungTradeSettlementPayment in, final MappingContext context) {
    String result_settlementXml = null;
    result_settlementXml = in.getSettlementXml();
    
    return result_settlementXml;
  }
  
  protected String toEntity_settlementXml(final BID_XRechnungTradeSettlementPaymentDto in, final BID_XRechnungTradeSettlementPayment parentEntity, final MappingContext context) {
    String result_settlementXml = null;
    result_settlementXml = in.getSettlementXml();
    
    return result_settlementXml;
  }
  
  /**
   * Resolves the DTO's invoice to an entity in three steps: an instance already in the context,
   * then one loaded by id through the entity manager, then a new entity filled by the invoice
   * mapper.
   */
  protected BID_XRechnung toEntity_xRechnung(final BID_XRechnungTradeSettlementPaymentDto in, final BID_XRechnungTradeSettlementPayment parentEntity, final MappingContext context) {
    BID_XRechnung result_xRechnung = null;
    
    if(in.getXRechnung() != null){
      // The mapper is looked up by the DTO's runtime class, so a DTO subclass gets the mapper
      // registered for that subclass.
      IMapper<BID_XRechnungDto, BID_XRechnung> basicMapper = getToEntityMapper((Class<BID_XRechnungDto>) in.getXRechnung().getClass(), net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.class);
      if(basicMapper == null) {
      	throw new IllegalStateException("Mapper must not be null!");
      }
      BID_XRechnung cachedResult_xRechnung = null;
      // If the invoice was already mapped in this context, for example earlier in the same call
      // tree, the same instance is returned and no database lookup happens.
      cachedResult_xRechnung = (BID_XRechnung)context.get(basicMapper.createEntityHash(in.getXRechnung()));
      if (cachedResult_xRechnung != null) {
        return cachedResult_xRechnung;
      }
      // Looks up a persisted invoice by the DTO's id when the context has none.
      cachedResult_xRechnung = context.findEntityByEntityManager(net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.class, in.getXRechnung().getId());
      if (cachedResult_xRechnung != null) {
        // Caches the loaded entity so that later references to the same invoice in this context
        // reuse it. The loaded entity is returned as is; the DTO's invoice fields are not copied
        // onto it.
        context.register(basicMapper.createEntityHash(in.getXRechnung()), cachedResult_xRechnung);
        return cachedResult_xRechnung;
      }
      result_xRechnung = basicMapper.createEntity();
      // Maps the invoice recursively with the same context. The child mapper registers the new
      // entity itself, so further references to it hit the cache.
      basicMapper.mapToEntity(in.getXRechnung(), result_xRechnung, context);
    }
    
    // Stays null only when the DTO holds no invoice.
    return result_xRechnung;
  }
  
  /**
   * Builds the context key from the DTO class and the given object; createEntityHash does the same
   * with the entity class.
   */
  public String createDtoHash(final Object in){
    return HashUtil.createObjectWithIdHash(BID_XRechnungTradeSettlementPaymentDto.class, in);
  }
  
  public String createEntityHash(final Object in){
    return HashUtil.createObjectWithIdHash(BID_XRechnungTradeSettlementPayment.class, in);
  }
}
