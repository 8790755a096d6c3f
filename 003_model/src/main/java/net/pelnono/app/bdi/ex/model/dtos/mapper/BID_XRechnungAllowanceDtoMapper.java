/*
 * Copies an XRechnung allowance between its persistence entity and its DTO form, field by field in
 * both directions, inside a shared MappingContext. Both mapToDTO and mapToEntity require a
 * context, register their target object in it first, and then fill each field through a protected
 * one-line toDto_/toEntity_ helper. Only the entity direction also handles the parent
 * BID_XRechnung reference. To build that reference, it looks up the mapper for the invoice's DTO
 * class through the bound IMapperAccess. It then reuses an instance already in the context or the
 * entity manager before creating a new one.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungAllowanceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungAllowance;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters only narrow the IMapper contract; every mapping method works on the base
 * allowance DTO and entity types.
 */
public class BID_XRechnungAllowanceDtoMapper<DTO extends BID_XRechnungAllowanceDto, ENTITY extends BID_XRechnungAllowance>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess; while it is null, both mapper
	 * lookups below throw NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Delegates to the bound IMapperAccess and returns whatever it returns, so callers must check
	 * for null themselves, as toEntity_xRechnung does.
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
	 * The argument is ignored; the field is cleared whichever instance is passed.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_XRechnungAllowance createEntity() {
		return new BID_XRechnungAllowance();
	}

	public BID_XRechnungAllowanceDto createDto() {
		return new BID_XRechnungAllowanceDto();
	}

	/**
	 * Fills an existing DTO from the entity; the parent xRechnung reference is not copied in this
	 * direction.
	 */
	public void mapToDTO(BID_XRechnungAllowanceDto dto, BID_XRechnungAllowance entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
			// initialize runs before any field is set, so the setters below write over whatever it
			// prepared.
			dto.initialize(entity);
		// The DTO is registered under a key built from the entity before any field is copied, so a
		// lookup made later in the same context finds this DTO.
		context.register(createDtoHash(entity), dto);

		dto.setId(this.toDto_id(entity, context));
		dto.setVersion(this.toDto_version(entity, context));
		dto.setCreationDate(this.toDto_creationDate(entity, context));
		dto.setCreationTime(this.toDto_creationTime(entity, context));
		dto.setSeq(this.toDto_seq(entity, context));
		dto.setCcid(this.toDto_ccid(entity, context));
		dto.setProcessed(this.toDto_processed(entity, context));
		dto.setAmount(this.toDto_amount(entity, context));
		dto.setBaseAmount(this.toDto_baseAmount(entity, context));
		dto.setPercent(this.toDto_percent(entity, context));
		dto.setMultiplierFactor(this.toDto_multiplierFactor(entity, context));
		dto.setReasonCode(this.toDto_reasonCode(entity, context));
		dto.setReason(this.toDto_reason(entity, context));
		dto.setTaxPercent(this.toDto_taxPercent(entity, context));
		dto.setCategoryCode(this.toDto_categoryCode(entity, context));
		dto.setTaxCategoryId(this.toDto_taxCategoryId(entity, context));
		dto.setTaxSchemeId(this.toDto_taxSchemeId(entity, context));
}

	/**
	 * Fills an existing entity from the DTO; the context must be shared with any nested mapping so
	 * that repeated invoices resolve to one instance.
	 */
	public void mapToEntity(BID_XRechnungAllowanceDto dto, BID_XRechnungAllowance entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
			dto.initialize(entity);
		// The entity and the DTO as mapping root are both stored under the same key, which is
		// derived from the DTO.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(this.toEntity_id(dto, entity, context));
		entity.setVersion(this.toEntity_version(dto, entity, context));
		entity.setCreationDate(this.toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(this.toEntity_creationTime(dto, entity, context));
		entity.setSeq(this.toEntity_seq(dto, entity, context));
		entity.setCcid(this.toEntity_ccid(dto, entity, context));
		entity.setProcessed(this.toEntity_processed(dto, entity, context));
		entity.setAmount(this.toEntity_amount(dto, entity, context));
		entity.setBaseAmount(this.toEntity_baseAmount(dto, entity, context));
		entity.setPercent(this.toEntity_percent(dto, entity, context));
		entity.setMultiplierFactor(this.toEntity_multiplierFactor(dto, entity, context));
		entity.setReasonCode(this.toEntity_reasonCode(dto, entity, context));
		entity.setReason(this.toEntity_reason(dto, entity, context));
		entity.setTaxPercent(this.toEntity_taxPercent(dto, entity, context));
		entity.setCategoryCode(this.toEntity_categoryCode(dto, entity, context));
		entity.setTaxCategoryId(this.toEntity_taxCategoryId(dto, entity, context));
		entity.setTaxSchemeId(this.toEntity_taxSchemeId(dto, entity, context));
		// When the flag is false, setXRechnung is not called and the entity keeps its current
		// invoice reference. When it is true and the DTO holds null, the reference is set to null.
		if(dto.is$$xRechnungResolved()) {
			entity.setXRechnung(this.toEntity_xRechnung(dto, entity, context));
		}

}


	/**
	 * Each toDto_/toEntity_ pair below returns the source getter's value unchanged. parentEntity
	 * and context go unused, so an override can change a single field without touching the map
	 * methods.
	 */
	protected String toDto_id(BID_XRechnungAllowance in, MappingContext context){
		return in.getId();
	}

	protected String toEntity_id(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getId();
	}


	protected int toDto_version(BID_XRechnungAllowance in, MappingContext context){
		return in.getVersion();
	}

	protected int toEntity_version(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getVersion();
	}


	protected Date toDto_creationDate(BID_XRechnungAllowance in, MappingContext context){
		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getCreationDate();
	}


	protected int toDto_creationTime(BID_XRechnungAllowance in, MappingContext context){
		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getCreationTime();
	}


	protected int toDto_seq(BID_XRechnungAllowance in, MappingContext context){
		return in.getSeq();
	}

	protected int toEntity_seq(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getSeq();
	}


	protected long toDto_ccid(BID_XRechnungAllowance in, MappingContext context){
		return in.getCcid();
	}

	protected long toEntity_ccid(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getCcid();
	}


	protected boolean toDto_processed(BID_XRechnungAllowance in, MappingContext context){
		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getProcessed();
	}


	protected BigDecimal toDto_amount(BID_XRechnungAllowance in, MappingContext context){
		return in.getAmount();
	}

	protected BigDecimal toEntity_amount(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getAmount();
	}


	protected BigDecimal toDto_baseAmount(BID_XRechnungAllowance in, MappingContext context){
		return in.getBaseAmount();
	}

	protected BigDecimal toEntity_baseAmount(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getBaseAmount();
	}


	protected BigDecimal toDto_percent(BID_XRechnungAllowance in, MappingContext context){
		return in.getPercent();
	}

	protected BigDecimal toEntity_percent(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getPercent();
	}


	protected BigDecimal toDto_multiplierFactor(BID_XRechnungAllowance in, MappingContext context){
		return in.getMultiplierFactor();
	}

	protected BigDecimal toEntity_multiplierFactor(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getMultiplierFactor();
	}


	protected String toDto_reasonCode(BID_XRechnungAllowance in, MappingContext context){
		return in.getReasonCode();
	}

	protected String toEntity_reasonCode(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getReasonCode();
	}


	protected String toDto_reason(BID_XRechnungAllowance in, MappingContext context){
		return in.getReason();
	}

	protected String toEntity_reason(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getReason();
	}


	protected BigDecimal toDto_taxPercent(BID_XRechnungAllowance in, MappingContext context){
		return in.getTaxPercent();
	}

	protected BigDecimal toEntity_taxPercent(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getTaxPercent();
	}


	protected String toDto_categoryCode(BID_XRechnungAllowance in, MappingContext context){
		return in.getCategoryCode();
	}

	protected String toEntity_categoryCode(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getCategoryCode();
	}


	protected String toDto_taxCategoryId(BID_XRechnungAllowance in, MappingContext context){
		return in.getTaxCategoryId();
	}

	protected String toEntity_taxCategoryId(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getTaxCategoryId();
	}


	protected String toDto_taxSchemeId(BID_XRechnungAllowance in, MappingContext context){
		return in.getTaxSchemeId();
	}

	protected String toEntity_taxSchemeId(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context){
		return in.getTaxSchemeId();
	}



	/**
	 * Resolves the invoice in three steps, and the first hit wins: the context cache by hash, then
	 * the entity manager by the DTO's id, then a new entity mapped from the DTO. For example, if
	 * two allowances in one mapping run point to the same invoice DTO, the second call returns the
	 * instance the first one produced.
	 */
	@SuppressWarnings("unchecked")
	protected BID_XRechnung toEntity_xRechnung(BID_XRechnungAllowanceDto in, BID_XRechnungAllowance parentEntity, MappingContext context) {
		if(in.getXRechnung() != null) {
   		    // The mapper is looked up by the runtime class of the invoice DTO, so a DTO subclass
   		    // gets its own mapper if one is registered.
   		    IMapper<BID_XRechnungDto, BID_XRechnung> mapper = getToEntityMapper((Class<BID_XRechnungDto>) in.getXRechnung().getClass(), BID_XRechnung.class);
			if (mapper == null) {
				// Fails fast when no mapper is registered for that DTO class, instead of leaving
				// the reference silently unset.
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_XRechnung entity = null;
			entity = (BID_XRechnung) context.get(mapper.createEntityHash(in.getXRechnung()));
			if (entity != null) {
				return entity;
			}
			entity = (BID_XRechnung) context.findEntityByEntityManager(BID_XRechnung.class, in.getXRechnung().getId());
			if (entity != null) {
				// Caches the entity found by the entity manager under the DTO's hash, so the next
				// lookup in this context stops at the first step.
				context.register(mapper.createEntityHash(in.getXRechnung()), entity);
				return entity;
			}
			entity = (BID_XRechnung) mapper.createEntity();
			// The new invoice entity is filled by the invoice mapper with the same context, so
			// invoice fields are mapped through this one recursive call.
			mapper.mapToEntity(in.getXRechnung(), entity, context);
			return entity;
		}
		return null;
	}



	/**
	 * Keys are built with this mapper's DTO class, while createEntityHash uses the entity class.
	 * This class argument is the only difference between the two calls, so keys for the same id
	 * can differ by type. mapToDTO passes the entity here, and mapToEntity passes the DTO to
	 * createEntityHash.
	 */
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_XRechnungAllowanceDto.class, in);
	}
	
	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_XRechnungAllowance.class, in);
	}

}
