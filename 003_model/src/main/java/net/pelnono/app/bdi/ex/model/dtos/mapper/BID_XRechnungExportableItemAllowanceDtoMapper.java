/*
 * Copies the fields of an item allowance entity to its DTO and back, registering each target in a
 * MappingContext under a hash key before filling it, so that later lookups of that key in the same
 * run get the same object. Both directions reject a null context, call dto.initialize(in),
 * register, then set each field through its own protected helper, the boolean charge flag among
 * them. Only the DTO-to-entity direction sets the parent exportable item, and only when the DTO
 * marks it resolved; that lookup goes through the IMapperAccess supplied by bindMapperAccess,
 * which must be bound before mapping.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemAllowanceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemAllowance;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_XRechnungExportableItemAllowanceDtoMapper<DTO extends BID_XRechnungExportableItemAllowanceDto, ENTITY extends BID_XRechnungExportableItemAllowance> implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and nulled by unbindMapperAccess; the lookup methods dereference it
	 * without a check, so they throw NullPointerException while it is unbound.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * May return null when no mapper is registered for the pair; toEntity_exportableItem turns
	 * that into an IllegalStateException.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The passed instance is not compared with the bound one; the field is cleared in every case.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	/**
	 * Returns an empty entity; a mapper for a parent or related type can call this as its last
	 * resort when nothing is found in the context or the entity manager.
	 */
	@Override
	public BID_XRechnungExportableItemAllowance createEntity() {
		return new BID_XRechnungExportableItemAllowance();
	}

	@Override
	public BID_XRechnungExportableItemAllowanceDto createDto() {
		return new BID_XRechnungExportableItemAllowanceDto();
	}

	/** 
	* Maps BID_XRechnungExportableItemAllowance to BID_XRechnungExportableItemAllowanceDto using mapping registry.
	* In order to work properly a context must be available.
	*/
	@Override
	public void mapToDTO(final BID_XRechnungExportableItemAllowanceDto dto, final BID_XRechnungExportableItemAllowance in, final MappingContext context) {
		// Checked before use because the next steps register objects in the context.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// Registered before fields are copied, under a key from the DTO class and the entity, so a
		// nested mapping that computes this key in the same run gets this DTO and does not build a
		// second one.
		context.register(createDtoHash(in), dto);
		
		// Every helper used here hands the source value through unchanged; overriding one helper
		// in a subclass changes only that field.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setPercent(toDto_percent(in, context));
		dto.setReason(toDto_reason(in, context));
		dto.setTaxPercent(toDto_taxPercent(in, context));
		dto.setCategoryCode(toDto_categoryCode(in, context));
		// The parent exportable item is not set on the DTO; this direction copies only the scalar
		// fields above.
		dto.setCharge(toDto_charge(in, context));
		
	}

	/** 
	* Maps BID_XRechnungExportableItemAllowanceDto to BID_XRechnungExportableItemAllowance using mapping registry.
	* In order to work properly a context must be available.
	*/
	@Override
	public void mapToEntity(final BID_XRechnungExportableItemAllowanceDto dto, final BID_XRechnungExportableItemAllowance in, final MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// The entity is registered under a key from the entity class and the DTO before its fields
		// are set, so a later lookup of that key in this run returns this instance.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		// Id and version are taken from the DTO, so the entity ends up with the DTO's version
		// value.
		in.setId(toEntity_id(dto, in, context));
		in.setVersion(toEntity_version(dto, in, context));
		in.setCreationDate(toEntity_creationDate(dto, in, context));
		in.setCreationTime(toEntity_creationTime(dto, in, context));
		in.setSeq(toEntity_seq(dto, in, context));
		in.setCcid(toEntity_ccid(dto, in, context));
		in.setProcessed(toEntity_processed(dto, in, context));
		in.setPercent(toEntity_percent(dto, in, context));
		in.setReason(toEntity_reason(dto, in, context));
		in.setTaxPercent(toEntity_taxPercent(dto, in, context));
		in.setCategoryCode(toEntity_categoryCode(dto, in, context));
		in.setCharge(toEntity_charge(dto, in, context));
		// Only a resolved reference is written; an unresolved one leaves the entity's current
		// exportable item unchanged instead of setting it to null.
		if(dto.is$$exportableItemResolved())
			in.setExportableItem(toEntity_exportableItem(dto, in, context));
		
	}

	protected String toDto_id(BID_XRechnungExportableItemAllowance in, MappingContext context){
		String result = in.getId();
		return result;
	}

	protected String toEntity_id(final BID_XRechnungExportableItemAllowanceDto in, final BID_XRechnungExportableItemAllowance parentEntity, final MappingContext context) {
		String result = in.getId();
		return result;
	}

	protected int toDto_version(BID_XRechnungExportableItemAllowance in, MappingContext context){
		int result = in.getVersion();
		return result;
	}

	protected int toEntity_version(final BID_XRechnungExportableItemAllowanceDto in, final BID_XRechnungExportableItemAllowance parentEntity, final MappingContext context) {
		int result = in.getVersion();
		return result;
	}

	protected Date toDto_creationDate(BID_XRechnungExportableItemAllowance in, MappingContext context){
		Date result = in.getCreationDate();
		return result;
	}

	protected Date toEntity_creationDate(final BID_XRechnungExportableItemAllowanceDto in, final BID_XRechnungExportableItemAllowance parentEntity, final MappingContext context) {
		Date result = in.getCreationDate();
		return result;
	}

	protected int toDto_creationTime(BID_XRechnungExportableItemAllowance in, MappingContext context){
		int result = in.getCreationTime();
		return result;
	}

	protected int toEntity_creationTime(final BID_XRechnungExportableItemAllowanceDto in, final BID_XRechnungExportableItemAllowance parentEntity, final MappingContext context) {
		int result = in.getCreationTime();
		return result;
	}

	protected int toDto_seq(BID_XRechnungExportableItemAllowance in, MappingContext context){
		int result = in.getSeq();
		return result;
	}

	protected int toEntity_seq(final BID_XRechnungExportableItemAllowanceDto in, final BID_XRechnungExportableItemAllowance parentEntity, final MappingContext context) {
		int result = in.getSeq();
		return result;
	}

	protected long toDto_ccid(BID_XRechnungExportableItemAllowance in, MappingContext context){
		long result = in.getCcid();
		return result;
	}

	protected long toEntity_ccid(final BID_XRechnungExportableItemAllowanceDto in, final BID_XRechnungExportableItemAllowance parentEntity, final MappingContext context) {
		long result = in.getCcid();
		return result;
	}

	protected boolean toDto_processed(BID_XRechnungExportableItemAllowance in, MappingContext context){
		boolean result = in.getProcessed();
		return result;
	}

	protected boolean toEntity_processed(final BID_XRechnungExportableItemAllowanceDto in, final BID_XRechnungExportableItemAllowance parentEntity, final MappingContext context) {
		boolean result = in.getProcessed();
		return result;
	}

	protected BigDecimal toDto_percent(BID_XRechnungExportableItemAllowance in, MappingContext context){
		BigDecimal result = in.getPercent();
		return result;
	}

	protected BigDecimal toEntity_percent(final BID_XRechnungExportableItemAllowanceDto in, final BID_XRechnungExportableItemAllowance parentEntity, final MappingContext context) {
		BigDecimal result = in.getPercent();
		return result;
	}

	protected String toDto_reason(BID_XRechnungExportableItemAllowance in, MappingContext context){
		String result = in.getReason();
		return result;
	}

	protected String toEntity_reason(final BID_XRechnungExportableItemAllowanceDto in, final BID_XRechnungExportableItemAllowance parentEntity, final MappingContext context) {
		String result = in.getReason();
		return result;
	}

	protected BigDecimal toDto_taxPercent(BID_XRechnungExportableItemAllowance in, MappingContext context){
		BigDecimal result = in.getTaxPercent();
		return result;
	}

	protected BigDecimal toEntity_taxPercent(final BID_XRechnungExportableItemAllowanceDto in, final BID_XRechnungExportableItemAllowance parentEntity, final MappingContext context) {
		BigDecimal result = in.getTaxPercent();
		return result;
	}

	protected String toDto_categoryCode(BID_XRechnungExportableItemAllowance in, MappingContext context){
		String result = in.getCategoryCode();
		return result;
	}

	protected String toEntity_categoryCode(final BID_XRechnungExportableItemAllowanceDto in, final BID_XRechnungExportableItemAllowance parentEntity, final MappingContext context) {
		String result = in.getCategoryCode();
		return result;
	}

	protected boolean toDto_charge(BID_XRechnungExportableItemAllowance in, MappingContext context){
		boolean result = in.getCharge();
		return result;
	}

	protected boolean toEntity_charge(final BID_XRechnungExportableItemAllowanceDto in, final BID_XRechnungExportableItemAllowance parentEntity, final MappingContext context) {
		boolean result = in.getCharge();
		return result;
	}

	/**
	 * Resolves the parent item in order: the context, then the entity manager by the nested DTO's
	 * id, then a new entity filled by the item mapper. For example, ten allowances mapped in one
	 * run that all point to the same item DTO cause at most one entity manager query or one new
	 * entity; the other nine get it from the context. A null nested DTO gives null.
	 */
	protected BID_XRechnungExportableItem toEntity_exportableItem(final BID_XRechnungExportableItemAllowanceDto in, final BID_XRechnungExportableItemAllowance parentEntity, final MappingContext context) {
		if (in.getExportableItem() != null) {
		// The mapper is looked up by the nested DTO's runtime class, so a subclass DTO uses its
		// own registered mapper.
		final IMapper<BID_XRechnungExportableItemDto, BID_XRechnungExportableItem> mapper = getToEntityMapper((Class<BID_XRechnungExportableItemDto>) in.getExportableItem().getClass(), BID_XRechnungExportableItem.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		BID_XRechnungExportableItem result = null;
		result = (BID_XRechnungExportableItem)context.get(mapper.createEntityHash(in.getExportableItem()));
		if(result != null){
			return result;
		}
		
		// The entity manager is only asked after the context misses; a found entity is registered
		// so later references in this run skip the query.
		result = (BID_XRechnungExportableItem)context.findEntityByEntityManager(BID_XRechnungExportableItem.class, in.getExportableItem().getId());
		if(result != null){
			context.register(mapper.createEntityHash(in.getExportableItem()), result);
			return result;
		}
			
		// Nothing is known for this id, so a new entity is made and the item mapper fills it with
		// the same context.
		result = (BID_XRechnungExportableItem)mapper.createEntity();
		mapper.mapToEntity(in.getExportableItem(), result, context);
		return result;
		}
		return null;
		
	}

	/** 
	* Creates a unique HashKey for the given object
	*/
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungExportableItemAllowanceDto.class, in);
	} 

	/** 
	* Creates a unique HashKey for the given DTO object
	*/
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungExportableItemAllowance.class, in);
	} 

}
