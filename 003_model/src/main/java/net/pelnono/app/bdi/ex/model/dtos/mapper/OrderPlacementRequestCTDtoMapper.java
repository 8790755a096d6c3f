/*
 * Copies every field of an order placement request between the entity and its DTO in either
 * direction, one field per pair of hook methods. mapToDTO and mapToEntity each check for a
 * MappingContext, then call the target's initialize with the entity, then register the target in
 * the context under a key from createDtoHash or createEntityHash, and only then copy the fields.
 * Each field value comes from a protected toDto_ or toEntity_ method, so a subclass can change how
 * one field is mapped without touching the others. The only instance state is the IMapperAccess
 * reference, which bindMapperAccess sets and unbindMapperAccess clears; the copying code never
 * reads it.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.OrderPlacementRequestCTDto;
import net.pelnono.app.bdi.ex.model.entities.OrderPlacementRequestCT;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Although the class declares DTO and ENTITY type parameters, every method below is written
 * against the concrete OrderPlacementRequestCTDto and OrderPlacementRequestCT types.
 */
public class OrderPlacementRequestCTDtoMapper<DTO extends OrderPlacementRequestCTDto, ENTITY extends OrderPlacementRequestCT> implements IMapper<DTO, ENTITY> {
	/**
	 * Set only through bindMapperAccess and reset to null by unbindMapperAccess; the two lookup
	 * methods below read it, the field-copying methods do not.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Forwards the lookup unchanged, so it works only while an IMapperAccess is bound; with the
	 * field null the call throws NullPointerException.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is ignored: whatever instance is passed, the field is cleared to null.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	
	/**
	 * Returns a new, unpopulated entity on every call; fields are set later by mapToEntity.
	 */
	@Override
	public OrderPlacementRequestCT createEntity() {
		return new OrderPlacementRequestCT();
	}
	
	@Override
	public OrderPlacementRequestCTDto createDto() {
		return new OrderPlacementRequestCTDto();
	}
	
	/**
	 * Fills dto from the entity in; the dto must already exist, for example one obtained from
	 * createDto.
	 */
	@Override
	public void mapToDTO(OrderPlacementRequestCTDto dto, OrderPlacementRequestCT in, MappingContext context) {
		// Fails before dto or the context is touched, so a null context leaves both unchanged.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		
		// The key is built from the DTO class and the source entity, and the dto is registered
		// before any field is copied, so it is already in the context if a later getter throws.
		context.register(createDtoHash(in), dto);
		
		// Every setter takes the value of exactly one toDto_ hook, so the set of fields copied is
		// exactly this list; a field added to the entity is not carried over until a setter and
		// hook are added here.
		dto.setId(toDto_id(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setCid(toDto_cid(in, context));
		dto.setArchive_cid(toDto_archive_cid(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCustomerGLN(toDto_customerGLN(in, context));
		dto.setSupplierId(toDto_supplierId(in, context));
		dto.setCustomerOrderNumber(toDto_customerOrderNumber(in, context));
		dto.setSalesDate(toDto_salesDate(in, context));
		dto.setOrderComment(toDto_orderComment(in, context));
		dto.setProcessingTypeCode(toDto_processingTypeCode(in, context));
		dto.setCheckOrder(toDto_checkOrder(in, context));
		dto.setName1(toDto_name1(in, context));
		dto.setName2(toDto_name2(in, context));
		dto.setCareOf(toDto_careOf(in, context));
		dto.setStreet(toDto_street(in, context));
		dto.setPostalCode(toDto_postalCode(in, context));
		dto.setCity(toDto_city(in, context));
		dto.setPhone(toDto_phone(in, context));
		dto.setMobile(toDto_mobile(in, context));
		dto.setFax(toDto_fax(in, context));
		dto.setEmail(toDto_email(in, context));
	}

	/**
	 * Fills the entity in from dto, mirroring mapToDTO field by field.
	 */
	@Override
	public void mapToEntity(OrderPlacementRequestCTDto dto, OrderPlacementRequestCT in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		
		// Both registrations use the same key, derived from the entity class and the dto; the
		// entity is registered as the mapped object and the dto as the mapping root.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		// Each toEntity_ hook also receives the entity being filled as parentEntity, but none here
		// reads it; the value always comes from the DTO getter.
		in.setId(toEntity_id(dto, in, context));
		in.setCcid(toEntity_ccid(dto, in, context));
		in.setCid(toEntity_cid(dto, in, context));
		in.setArchive_cid(toEntity_archive_cid(dto, in, context));
		in.setSeq(toEntity_seq(dto, in, context));
		in.setCustomerGLN(toEntity_customerGLN(dto, in, context));
		in.setSupplierId(toEntity_supplierId(dto, in, context));
		in.setCustomerOrderNumber(toEntity_customerOrderNumber(dto, in, context));
		in.setSalesDate(toEntity_salesDate(dto, in, context));
		in.setOrderComment(toEntity_orderComment(dto, in, context));
		in.setProcessingTypeCode(toEntity_processingTypeCode(dto, in, context));
		in.setCheckOrder(toEntity_checkOrder(dto, in, context));
		in.setName1(toEntity_name1(dto, in, context));
		in.setName2(toEntity_name2(dto, in, context));
		in.setCareOf(toEntity_careOf(dto, in, context));
		in.setStreet(toEntity_street(dto, in, context));
		in.setPostalCode(toEntity_postalCode(dto, in, context));
		in.setCity(toEntity_city(dto, in, context));
		in.setPhone(toEntity_phone(dto, in, context));
		in.setMobile(toEntity_mobile(dto, in, context));
		in.setFax(toEntity_fax(dto, in, context));
		in.setEmail(toEntity_email(dto, in, context));
	}

  
	/**
	 * Each toDto_/toEntity_ pair below returns the source getter's value as is; overriding one
	 * method in a subclass changes that single field in one direction only.
	 */
	protected String toDto_id(OrderPlacementRequestCT in, MappingContext context){
		return in.getId();
	}

	protected String toEntity_id(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getId();
	}
  
	/**
	 * The id-like fields ccid, cid, archive_cid and seq are typed as primitives here, so these
	 * hooks can never hand a null to the setters.
	 */
	protected long toDto_ccid(OrderPlacementRequestCT in, MappingContext context){
		return in.getCcid();
	}

	protected long toEntity_ccid(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getCcid();
	}
  
	protected int toDto_cid(OrderPlacementRequestCT in, MappingContext context){
		return in.getCid();
	}

	protected int toEntity_cid(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getCid();
	}
  
	protected int toDto_archive_cid(OrderPlacementRequestCT in, MappingContext context){
		return in.getArchive_cid();
	}

	protected int toEntity_archive_cid(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getArchive_cid();
	}
  
	protected int toDto_seq(OrderPlacementRequestCT in, MappingContext context){
		return in.getSeq();
	}

	protected int toEntity_seq(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getSeq();
	}
  
	/**
	 * BigDecimal and Date values are passed on by returning what the getter returns, with no
	 * conversion or rounding.
	 */
	protected BigDecimal toDto_customerGLN(OrderPlacementRequestCT in, MappingContext context){
		return in.getCustomerGLN();
	}

	protected BigDecimal toEntity_customerGLN(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getCustomerGLN();
	}
  
	protected BigDecimal toDto_supplierId(OrderPlacementRequestCT in, MappingContext context){
		return in.getSupplierId();
	}

	protected BigDecimal toEntity_supplierId(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getSupplierId();
	}
  
	protected String toDto_customerOrderNumber(OrderPlacementRequestCT in, MappingContext context){
		return in.getCustomerOrderNumber();
	}

	protected String toEntity_customerOrderNumber(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getCustomerOrderNumber();
	}
  
	protected Date toDto_salesDate(OrderPlacementRequestCT in, MappingContext context){
		return in.getSalesDate();
	}

	protected Date toEntity_salesDate(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getSalesDate();
	}
  
	protected String toDto_orderComment(OrderPlacementRequestCT in, MappingContext context){
		return in.getOrderComment();
	}

	protected String toEntity_orderComment(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getOrderComment();
	}
  
	protected String toDto_processingTypeCode(OrderPlacementRequestCT in, MappingContext context){
		return in.getProcessingTypeCode();
	}

	protected String toEntity_processingTypeCode(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getProcessingTypeCode();
	}
  
	protected String toDto_checkOrder(OrderPlacementRequestCT in, MappingContext context){
		return in.getCheckOrder();
	}

	protected String toEntity_checkOrder(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getCheckOrder();
	}
  
	protected String toDto_name1(OrderPlacementRequestCT in, MappingContext context){
		return in.getName1();
	}

	protected String toEntity_name1(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getName1();
	}
  
	protected String toDto_name2(OrderPlacementRequestCT in, MappingContext context){
		return in.getName2();
	}

	protected String toEntity_name2(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getName2();
	}
  
	protected String toDto_careOf(OrderPlacementRequestCT in, MappingContext context){
		return in.getCareOf();
	}

	protected String toEntity_careOf(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getCareOf();
	}
  
	protected String toDto_street(OrderPlacementRequestCT in, MappingContext context){
		return in.getStreet();
	}

	protected String toEntity_street(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getStreet();
	}
  
	protected String toDto_postalCode(OrderPlacementRequestCT in, MappingContext context){
		return in.getPostalCode();
	}

	protected String toEntity_postalCode(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getPostalCode();
	}
  
	protected String toDto_city(OrderPlacementRequestCT in, MappingContext context){
		return in.getCity();
	}

	protected String toEntity_city(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getCity();
	}
  
	protected String toDto_phone(OrderPlacementRequestCT in, MappingContext context){
		return in.getPhone();
	}

	protected String toEntity_phone(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getPhone();
	}
  
	protected String toDto_mobile(OrderPlacementRequestCT in, MappingContext context){
		return in.getMobile();
	}

	protected String toEntity_mobile(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getMobile();
	}
  
	protected String toDto_fax(OrderPlacementRequestCT in, MappingContext context){
		return in.getFax();
	}

	protected String toEntity_fax(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getFax();
	}
  
	protected String toDto_email(OrderPlacementRequestCT in, MappingContext context){
		return in.getEmail();
	}

	protected String toEntity_email(OrderPlacementRequestCTDto in, OrderPlacementRequestCT parentEntity, MappingContext context) {
		return in.getEmail();
	}

	
	/**
	 * Keys are built from OrderPlacementRequestCTDto.class together with the given object, so the
	 * DTO key and the entity key for the same object differ by class.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(OrderPlacementRequestCTDto.class, in);
	}

	/**
	 * Called by mapToEntity with the dto as argument, paired with the entity class.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(OrderPlacementRequestCT.class, in);
	}

}
