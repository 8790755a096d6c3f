/*
 * Converts an item note between its entity form and its DTO form in both directions, using a
 * shared MappingContext as a registry so each object maps to one counterpart per run. mapToDTO and
 * mapToEntity each register their target first, then copy every scalar field through a protected
 * per-field hook that subclasses can override. Only mapToEntity follows the link to the parent
 * exportable item, and only when the DTO marks it resolved. That lookup uses another mapper
 * obtained through the injected IMapperAccess, so bindMapperAccess must run before such a mapping.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemCharge;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DTO and ENTITY type parameters only bound the IMapper interface; every method here takes the
 * concrete charge classes.
 */
public class BID_XRechnungExportableItemChargeDtoMapper<DTO extends BID_XRechnungExportableItemChargeDto, ENTITY extends BID_XRechnungExportableItemCharge>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Source of mappers for related types, null until bindMapperAccess runs; while it is null the
	 * two lookup methods below throw NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		// Clears the field whatever argument is passed.
		this.mapperAccess = null;
	}

	public BID_XRechnungExportableItemChargeDtoMapper() {
	}

	@Override
	public BID_XRechnungExportableItemCharge createEntity() {
		return new BID_XRechnungExportableItemCharge();
	}

	@Override
	public BID_XRechnungExportableItemChargeDto createDto() {
		return new BID_XRechnungExportableItemChargeDto();
	}

	/**
	 * Maps BID_XRechnungExportableItemCharge to BID_XRechnungExportableItemChargeDto.
	 */
	@Override
	public void mapToDTO(BID_XRechnungExportableItemChargeDto dto, BID_XRechnungExportableItemCharge in, MappingContext context) {
		// The check comes first, so a missing context leaves the DTO untouched and nothing is
		// registered.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);
		// The key comes from createDtoHash, which pairs the DTO class with the entity passed in,
		// so later lookups by that key in this context return this same DTO.
		context.register(createDtoHash(in), dto);
		
		// map attributes
		dto.setId(toDto_id(in, context));
		// Each hook only reads its source getter and never the context, so the order of these
		// copies does not matter; no reference to the exportable item is set in this direction.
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
		dto.setCharge(toDto_charge(in, context));
	}

	/**
	 * Maps BID_XRechnungExportableItemChargeDto to BID_XRechnungExportableItemCharge.
	 */
	@Override
	public void mapToEntity(BID_XRechnungExportableItemChargeDto dto, BID_XRechnungExportableItemCharge in, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);
		// Registering the entity before its reference is resolved means a lookup by this DTO's
		// hash during the nested mapping below returns this same entity rather than a new one.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		// map attributes 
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
		
		// map references if haven't been mapped yet
		if(dto.is$$exportableItemResolved()){
			// Reached only when the DTO flags the reference as resolved; otherwise the entity
			// keeps its current exportable item, while a resolved but null reference clears it.
			in.setExportableItem(toEntity_exportableItem(dto, in, context));
		}
	}
	
	/**
	 * Per-field hooks: each returns the source getter's value unchanged, and the entity-side ones
	 * ignore parentEntity and context.
	 */
	protected String toDto_id(BID_XRechnungExportableItemCharge in, MappingContext context){
		return in.getId();
	}

	protected String toEntity_id(BID_XRechnungExportableItemChargeDto in, BID_XRechnungExportableItemCharge parentEntity, MappingContext context){
		return in.getId();
	}
	protected int toDto_version(BID_XRechnungExportableItemCharge in, MappingContext context){
		return in.getVersion();
	}

	protected int toEntity_version(BID_XRechnungExportableItemChargeDto in, BID_XRechnungExportableItemCharge parentEntity, MappingContext context){
		return in.getVersion();
	}
	protected Date toDto_creationDate(BID_XRechnungExportableItemCharge in, MappingContext context){
		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_XRechnungExportableItemChargeDto in, BID_XRechnungExportableItemCharge parentEntity, MappingContext context){
		return in.getCreationDate();
	}
	protected int toDto_creationTime(BID_XRechnungExportableItemCharge in, MappingContext context){
		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_XRechnungExportableItemChargeDto in, BID_XRechnungExportableItemCharge parentEntity, MappingContext context){
		return in.getCreationTime();
	}
	protected int toDto_seq(BID_XRechnungExportableItemCharge in, MappingContext context){
		return in.getSeq();
	}

	protected int toEntity_seq(BID_XRechnungExportableItemChargeDto in, BID_XRechnungExportableItemCharge parentEntity, MappingContext context){
		return in.getSeq();
	}
	protected long toDto_ccid(BID_XRechnungExportableItemCharge in, MappingContext context){
		return in.getCcid();
	}

	protected long toEntity_ccid(BID_XRechnungExportableItemChargeDto in, BID_XRechnungExportableItemCharge parentEntity, MappingContext context){
		return in.getCcid();
	}
	protected boolean toDto_processed(BID_XRechnungExportableItemCharge in, MappingContext context){
		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_XRechnungExportableItemChargeDto in, BID_XRechnungExportableItemCharge parentEntity, MappingContext context){
		return in.getProcessed();
	}
	protected BigDecimal toDto_percent(BID_XRechnungExportableItemCharge in, MappingContext context){
		return in.getPercent();
	}

	protected BigDecimal toEntity_percent(BID_XRechnungExportableItemChargeDto in, BID_XRechnungExportableItemCharge parentEntity, MappingContext context){
		return in.getPercent();
	}
	protected String toDto_reason(BID_XRechnungExportableItemCharge in, MappingContext context){
		return in.getReason();
	}

	protected String toEntity_reason(BID_XRechnungExportableItemChargeDto in, BID_XRechnungExportableItemCharge parentEntity, MappingContext context){
		return in.getReason();
	}
	protected BigDecimal toDto_taxPercent(BID_XRechnungExportableItemCharge in, MappingContext context){
		return in.getTaxPercent();
	}

	protected BigDecimal toEntity_taxPercent(BID_XRechnungExportableItemChargeDto in, BID_XRechnungExportableItemCharge parentEntity, MappingContext context){
		return in.getTaxPercent();
	}
	protected String toDto_categoryCode(BID_XRechnungExportableItemCharge in, MappingContext context){
		return in.getCategoryCode();
	}

	protected String toEntity_categoryCode(BID_XRechnungExportableItemChargeDto in, BID_XRechnungExportableItemCharge parentEntity, MappingContext context){
		return in.getCategoryCode();
	}
	protected boolean toDto_charge(BID_XRechnungExportableItemCharge in, MappingContext context){
		return in.getCharge();
	}

	protected boolean toEntity_charge(BID_XRechnungExportableItemChargeDto in, BID_XRechnungExportableItemCharge parentEntity, MappingContext context){
		return in.getCharge();
	}
		
	/**
	 * Resolves the DTO's exportable item to an entity in three steps, stopping at the first hit:
	 * the context registry, then the entity manager by the item DTO's id, then a fresh entity
	 * filled by the item mapper. Returns null when the DTO has no item.
	 */
	protected BID_XRechnungExportableItem toEntity_exportableItem(BID_XRechnungExportableItemChargeDto in, BID_XRechnungExportableItemCharge parentEntity, MappingContext context){
		if(in.getExportableItem() != null){
			// The mapper is chosen by the runtime class of the item DTO, so a DTO subclass gets
			// its own mapper; the cast only satisfies the generic signature.
			IMapper<BID_XRechnungExportableItemDto, BID_XRechnungExportableItem> mapper = getToEntityMapper((Class<BID_XRechnungExportableItemDto>) in.getExportableItem().getClass(), BID_XRechnungExportableItem.class);
			if(mapper == null){
				// A missing mapper aborts the whole mapping instead of leaving the reference
				// unset.
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			BID_XRechnungExportableItem entity = null;
			
			// try to get already mapped instance
			entity = (BID_XRechnungExportableItem) context.get(mapper.createEntityHash(in.getExportableItem()));
			// A hit means the item was already mapped in this context, for example through another
			// charge, so both end up sharing one entity.
			if(entity != null){
				return entity;
			}
			
			// try to get instance by find method 
			entity = (BID_XRechnungExportableItem) context.findEntityByEntityManager(BID_XRechnungExportableItem.class, in.getExportableItem().getId());
			if(entity != null){
				// Caching the loaded entity lets a second reference to the same item in this
				// context skip the entity-manager lookup.
				context.register(mapper.createEntityHash(in.getExportableItem()), entity);
				return entity;
			}
		
			// create new instance within context
			entity = (BID_XRechnungExportableItem) mapper.createEntity();
			mapper.mapToEntity(in.getExportableItem(), entity, context);
			return entity;
		} else {
			return null;
		}
	}
	

	/**
	 * Creates a unique hash for the given DTO's Id's.
	 */
	public String createDtoHash(Object in) {
		// The key type is the DTO class no matter what object is passed; mapToDTO passes the
		// entity here.
		return HashUtil.createObjectWithIdHash(BID_XRechnungExportableItemChargeDto.class, in);
	}

	/**
	 * Creates a unique hash for the given entity's Id's.
	 */
	@Override
	public String createEntityHash(Object in) {
		// The key type is the entity class; mapToEntity passes the DTO here, so the entity's key
		// is computed from DTO data.
		return HashUtil.createObjectWithIdHash(BID_XRechnungExportableItemCharge.class, in);
	}
	
}
