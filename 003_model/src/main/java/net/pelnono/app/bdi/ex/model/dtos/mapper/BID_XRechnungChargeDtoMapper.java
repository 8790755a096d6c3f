/*
 * Copies the fields of a charge entity to its DTO and back, registering each target in a
 * MappingContext before filling it, so that later lookups under the same hash key in that mapping
 * run find the object already made. Both mapToDTO and mapToEntity reject a null context, call
 * dto.initialize(in), register the target, then set one field at a time through a protected helper
 * per field. Only the DTO-to-entity direction sets the parent invoice reference, and only when the
 * DTO reports it as resolved; that step asks the bound IMapperAccess for the invoice mapper, so
 * bindMapperAccess must have run before mapping.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCharge;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_XRechnungChargeDtoMapper<DTO extends BID_XRechnungChargeDto, ENTITY extends BID_XRechnungCharge> implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess; both lookup methods below use it
	 * without a null check, so a lookup while unbound throws NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Returns whatever mapper the bound registry holds for the given DTO and entity classes; it
	 * may be null, and callers must check.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is ignored; the field is always set to null, whichever instance is passed in.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	/**
	 * Gives an empty, unfilled entity; other mappers call this on their last-resort path, as
	 * toEntity_xRechnung does for its own nested mapper.
	 */
	@Override
	public BID_XRechnungCharge createEntity() {
		return new BID_XRechnungCharge();
	}

	@Override
	public BID_XRechnungChargeDto createDto() {
		return new BID_XRechnungChargeDto();
	}

	/** 
	* Maps BID_XRechnungCharge to BID_XRechnungChargeDto using mapping registry.
	* In order to work properly a context must be available.
	*/
	@Override
	public void mapToDTO(final BID_XRechnungChargeDto dto, final BID_XRechnungCharge in, final MappingContext context) {
		// The context is used right away to register the DTO, so a missing one is rejected here
		// with a clear message.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// The DTO is registered before any field is copied, under a key built from the DTO class
		// and the entity, so that anything reached later in this run that asks the context for
		// that key gets this same DTO.
		context.register(createDtoHash(in), dto);
		
		// Each field passes through its own protected helper so a subclass can change one
		// conversion; every helper in this class returns the source value with no conversion.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setAmount(toDto_amount(in, context));
		dto.setBaseAmount(toDto_baseAmount(in, context));
		dto.setPercent(toDto_percent(in, context));
		dto.setMultiplierFactor(toDto_multiplierFactor(in, context));
		dto.setReasonCode(toDto_reasonCode(in, context));
		dto.setReason(toDto_reason(in, context));
		dto.setTaxPercent(toDto_taxPercent(in, context));
		dto.setCategoryCode(toDto_categoryCode(in, context));
		dto.setTaxCategoryId(toDto_taxCategoryId(in, context));
		// No parent invoice reference is set on the DTO in this direction; only the scalar fields
		// above are copied.
		dto.setTaxSchemeId(toDto_taxSchemeId(in, context));
		
	}

	/** 
	* Maps BID_XRechnungChargeDto to BID_XRechnungCharge using mapping registry.
	* In order to work properly a context must be available.
	*/
	@Override
	public void mapToEntity(final BID_XRechnungChargeDto dto, final BID_XRechnungCharge in, final MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// The entity is registered under a key built from the entity class and the DTO before its
		// fields are set, so a nested mapping in the same run that computes this key reuses this
		// instance.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		// Id and version come from the DTO, so the entity takes whatever version value the DTO
		// carries.
		in.setId(toEntity_id(dto, in, context));
		in.setVersion(toEntity_version(dto, in, context));
		in.setCreationDate(toEntity_creationDate(dto, in, context));
		in.setCreationTime(toEntity_creationTime(dto, in, context));
		in.setSeq(toEntity_seq(dto, in, context));
		in.setCcid(toEntity_ccid(dto, in, context));
		in.setProcessed(toEntity_processed(dto, in, context));
		in.setAmount(toEntity_amount(dto, in, context));
		in.setBaseAmount(toEntity_baseAmount(dto, in, context));
		in.setPercent(toEntity_percent(dto, in, context));
		in.setMultiplierFactor(toEntity_multiplierFactor(dto, in, context));
		in.setReasonCode(toEntity_reasonCode(dto, in, context));
		in.setReason(toEntity_reason(dto, in, context));
		in.setTaxPercent(toEntity_taxPercent(dto, in, context));
		in.setCategoryCode(toEntity_categoryCode(dto, in, context));
		in.setTaxCategoryId(toEntity_taxCategoryId(dto, in, context));
		in.setTaxSchemeId(toEntity_taxSchemeId(dto, in, context));
		// The invoice link is written only when the DTO marks it resolved; if not, the entity's
		// current link is left as it is rather than being set to null.
		if(dto.is$$xRechnungResolved())
			in.setXRechnung(toEntity_xRechnung(dto, in, context));
		
	}

	protected String toDto_id(BID_XRechnungCharge in, MappingContext context){
		String result = in.getId();
		return result;
	}

	protected String toEntity_id(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		String result = in.getId();
		return result;
	}

	protected int toDto_version(BID_XRechnungCharge in, MappingContext context){
		int result = in.getVersion();
		return result;
	}

	protected int toEntity_version(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		int result = in.getVersion();
		return result;
	}

	protected Date toDto_creationDate(BID_XRechnungCharge in, MappingContext context){
		Date result = in.getCreationDate();
		return result;
	}

	protected Date toEntity_creationDate(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		Date result = in.getCreationDate();
		return result;
	}

	protected int toDto_creationTime(BID_XRechnungCharge in, MappingContext context){
		int result = in.getCreationTime();
		return result;
	}

	protected int toEntity_creationTime(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		int result = in.getCreationTime();
		return result;
	}

	protected int toDto_seq(BID_XRechnungCharge in, MappingContext context){
		int result = in.getSeq();
		return result;
	}

	protected int toEntity_seq(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		int result = in.getSeq();
		return result;
	}

	protected long toDto_ccid(BID_XRechnungCharge in, MappingContext context){
		long result = in.getCcid();
		return result;
	}

	protected long toEntity_ccid(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		long result = in.getCcid();
		return result;
	}

	protected boolean toDto_processed(BID_XRechnungCharge in, MappingContext context){
		boolean result = in.getProcessed();
		return result;
	}

	protected boolean toEntity_processed(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		boolean result = in.getProcessed();
		return result;
	}

	protected BigDecimal toDto_amount(BID_XRechnungCharge in, MappingContext context){
		BigDecimal result = in.getAmount();
		return result;
	}

	protected BigDecimal toEntity_amount(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		BigDecimal result = in.getAmount();
		return result;
	}

	protected BigDecimal toDto_baseAmount(BID_XRechnungCharge in, MappingContext context){
		BigDecimal result = in.getBaseAmount();
		return result;
	}

	protected BigDecimal toEntity_baseAmount(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		BigDecimal result = in.getBaseAmount();
		return result;
	}

	protected BigDecimal toDto_percent(BID_XRechnungCharge in, MappingContext context){
		BigDecimal result = in.getPercent();
		return result;
	}

	protected BigDecimal toEntity_percent(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		BigDecimal result = in.getPercent();
		return result;
	}

	protected BigDecimal toDto_multiplierFactor(BID_XRechnungCharge in, MappingContext context){
		BigDecimal result = in.getMultiplierFactor();
		return result;
	}

	protected BigDecimal toEntity_multiplierFactor(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		BigDecimal result = in.getMultiplierFactor();
		return result;
	}

	protected String toDto_reasonCode(BID_XRechnungCharge in, MappingContext context){
		String result = in.getReasonCode();
		return result;
	}

	protected String toEntity_reasonCode(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		String result = in.getReasonCode();
		return result;
	}

	protected String toDto_reason(BID_XRechnungCharge in, MappingContext context){
		String result = in.getReason();
		return result;
	}

	protected String toEntity_reason(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		String result = in.getReason();
		return result;
	}

	protected BigDecimal toDto_taxPercent(BID_XRechnungCharge in, MappingContext context){
		BigDecimal result = in.getTaxPercent();
		return result;
	}

	protected BigDecimal toEntity_taxPercent(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		BigDecimal result = in.getTaxPercent();
		return result;
	}

	protected String toDto_categoryCode(BID_XRechnungCharge in, MappingContext context){
		String result = in.getCategoryCode();
		return result;
	}

	protected String toEntity_categoryCode(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		String result = in.getCategoryCode();
		return result;
	}

	protected String toDto_taxCategoryId(BID_XRechnungCharge in, MappingContext context){
		String result = in.getTaxCategoryId();
		return result;
	}

	protected String toEntity_taxCategoryId(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		String result = in.getTaxCategoryId();
		return result;
	}

	protected String toDto_taxSchemeId(BID_XRechnungCharge in, MappingContext context){
		String result = in.getTaxSchemeId();
		return result;
	}

	protected String toEntity_taxSchemeId(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		String result = in.getTaxSchemeId();
		return result;
	}

	/**
	 * Finds the invoice entity for the DTO's invoice in three steps: the context, then the entity
	 * manager by id, then a new entity mapped from the DTO. For example, if two charges of one
	 * mapping run point to the same invoice DTO, the first charge's lookup stores or builds the
	 * entity and the second charge finds it through the context. A null invoice DTO returns null,
	 * which clears the link when the DTO marked it resolved.
	 */
	protected BID_XRechnung toEntity_xRechnung(final BID_XRechnungChargeDto in, final BID_XRechnungCharge parentEntity, final MappingContext context) {
		if (in.getXRechnung() != null) {
		// The mapper is chosen by the runtime class of the nested DTO, so a DTO subclass gets the
		// mapper registered for that subclass.
		final IMapper<BID_XRechnungDto, BID_XRechnung> mapper = getToEntityMapper((Class<BID_XRechnungDto>) in.getXRechnung().getClass(), BID_XRechnung.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		BID_XRechnung result = null;
		// A hit means the invoice was already fetched or built earlier in this mapping run.
		result = (BID_XRechnung)context.get(mapper.createEntityHash(in.getXRechnung()));
		if(result != null){
			return result;
		}
		
		// On an entity manager hit the entity is registered in the context, so a later reference
		// in the same run finds it at the first step and skips the query.
		result = (BID_XRechnung)context.findEntityByEntityManager(BID_XRechnung.class, in.getXRechnung().getId());
		if(result != null){
			context.register(mapper.createEntityHash(in.getXRechnung()), result);
			return result;
		}
			
		// Neither the context nor the entity manager knows the invoice, so a new entity is made
		// and filled by the nested mapper with the same context.
		result = (BID_XRechnung)mapper.createEntity();
		mapper.mapToEntity(in.getXRechnung(), result, context);
		return result;
		}
		return null;
		
	}

	/** 
	* Creates a unique HashKey for the given object
	*/
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungChargeDto.class, in);
	} 

	/** 
	* Creates a unique HashKey for the given DTO object
	*/
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungCharge.class, in);
	} 

}
