/*
 * Converts a product unit record, with its dimensions, weight, unit codes and a
 * numerator/denominator pair, between entity and DTO form within a shared MappingContext. mapToDTO
 * and mapToEntity each require a non-null context, register their target first, and then set every
 * field from a protected per-field helper. Nearly all helpers return the getter's value as is. The
 * change type is translated between the two enum types by constant name. The head entry is
 * resolved only toward the entity, through a nested mapper from the bound IMapperAccess.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductUnitDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_ProductUnitDtoMapper<DTO extends BID_ProductUnitDto, ENTITY extends BID_ProductUnit> implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and nulled by unbindMapperAccess. While it is null, any call that
	 * needs a nested mapper throws NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(java.lang.Class<D> dtoClass, java.lang.Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * toEntity_headEntry passes the nested DTO's runtime class here, so the mapper chosen depends
	 * on that object's actual class.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(java.lang.Class<D> dtoClass, java.lang.Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Clears the field regardless of which access object is passed in.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_ProductUnitDtoMapper() {
	}

	@Override
	public BID_ProductUnit createEntity() {
		return new BID_ProductUnit();
	}
	
	@Override
	public BID_ProductUnitDto createDto() {
		return new BID_ProductUnitDto();
	}

	/**
	 * A null context is rejected before dto.initialize or any setter runs.
	 */
	@Override
	public void mapToDTO(BID_ProductUnitDto dto, BID_ProductUnit entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The registration key comes from the entity, so a later lookup in this context with that
		// entity's hash returns this dto.
		context.register(createDtoHash(entity), dto);

		// No head-entry mapping happens toward the DTO. Only the fields listed here are set.
		dto.setId(toDto_id(entity, context));

		dto.setVersion(toDto_version(entity, context));

		dto.setCreationDate(toDto_creationDate(entity, context));

		dto.setCreationTime(toDto_creationTime(entity, context));

		dto.setSeq(toDto_seq(entity, context));

		dto.setCcid(toDto_ccid(entity, context));

		dto.setProcessed(toDto_processed(entity, context));

		dto.setChangeType(toDto_changeType(entity, context));

		dto.setCpc(toDto_cpc(entity, context));

		dto.setUnitCode(toDto_unitCode(entity, context));

		dto.setLength(toDto_length(entity, context));

		dto.setWidth(toDto_width(entity, context));

		dto.setHeight(toDto_height(entity, context));

		dto.setWeight(toDto_weight(entity, context));

		dto.setNumerator(toDto_numerator(entity, context));

		dto.setDenominator(toDto_denominator(entity, context));

		dto.setDimensionUnitCode(toDto_dimensionUnitCode(entity, context));

		dto.setWeightUnitCode(toDto_weightUnitCode(entity, context));
	}

	/**
	 * Reverse of mapToDTO, plus the conditional head-entry step.
	 */
	@Override
	public void mapToEntity(BID_ProductUnitDto dto, BID_ProductUnit entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// Registration happens before the fields are set. A nested lookup in this context for the
		// dto's hash, as done in toEntity_headEntry, therefore finds this entity rather than
		// creating a duplicate. The dto is also recorded as mapping root under that key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		entity.setId(toEntity_id(dto, entity, context));

		entity.setVersion(toEntity_version(dto, entity, context));

		entity.setCreationDate(toEntity_creationDate(dto, entity, context));

		entity.setCreationTime(toEntity_creationTime(dto, entity, context));

		entity.setSeq(toEntity_seq(dto, entity, context));

		entity.setCcid(toEntity_ccid(dto, entity, context));

		entity.setProcessed(toEntity_processed(dto, entity, context));

		entity.setChangeType(toEntity_changeType(dto, entity, context));

		// Skipped unless the dto marks its head entry as resolved. An unresolved head entry leaves
		// the entity's current value in place, including a non-null one.
		if (dto.is$$headEntryResolved()) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}

		entity.setCpc(toEntity_cpc(dto, entity, context));

		entity.setUnitCode(toEntity_unitCode(dto, entity, context));

		entity.setLength(toEntity_length(dto, entity, context));

		entity.setWidth(toEntity_width(dto, entity, context));

		entity.setHeight(toEntity_height(dto, entity, context));

		entity.setWeight(toEntity_weight(dto, entity, context));

		entity.setNumerator(toEntity_numerator(dto, entity, context));

		entity.setDenominator(toEntity_denominator(dto, entity, context));

		entity.setDimensionUnitCode(toEntity_dimensionUnitCode(dto, entity, context));

		entity.setWeightUnitCode(toEntity_weightUnitCode(dto, entity, context));
	}

	/**
	 * Plain fields copy the source getter's value unchanged. The context and parentEntity
	 * parameters go unused, and each protected helper can be overridden alone.
	 */
	protected String toDto_id(
		BID_ProductUnit in, MappingContext context) {

		String result = in.getId();
		return result;

	}

	protected String toEntity_id(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		String result = in.getId();
		return result;

	}

	protected int toDto_version(
		BID_ProductUnit in, MappingContext context) {

		int result = in.getVersion();
		return result;

	}

	protected int toEntity_version(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		int result = in.getVersion();
		return result;

	}

	protected Date toDto_creationDate(
		BID_ProductUnit in, MappingContext context) {

		Date result = in.getCreationDate();
		return result;

	}

	protected Date toEntity_creationDate(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		Date result = in.getCreationDate();
		return result;

	}

	protected int toDto_creationTime(
		BID_ProductUnit in, MappingContext context) {

		int result = in.getCreationTime();
		return result;

	}

	protected int toEntity_creationTime(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		int result = in.getCreationTime();
		return result;

	}

	protected int toDto_seq(
		BID_ProductUnit in, MappingContext context) {

		int result = in.getSeq();
		return result;

	}

	protected int toEntity_seq(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		int result = in.getSeq();
		return result;

	}

	protected long toDto_ccid(
		BID_ProductUnit in, MappingContext context) {

		long result = in.getCcid();
		return result;

	}

	protected long toEntity_ccid(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		long result = in.getCcid();
		return result;

	}

	protected boolean toDto_processed(
		BID_ProductUnit in, MappingContext context) {

		boolean result = in.getProcessed();
		return result;

	}

	protected boolean toEntity_processed(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		boolean result = in.getProcessed();
		return result;

	}

	/**
	 * An entity constant named X maps to the DTO constant named X. null maps to null, and a name
	 * absent from the DTO enum throws IllegalArgumentException from valueOf.
	 */
	protected EChangeType toDto_changeType(
		BID_ProductUnit in, MappingContext context) {

		EChangeType result = null;
		if(in.getChangeType() != null){
			result = EChangeType.valueOf(in.getChangeType().name());
		}
		return result;

	}

	/**
	 * The same name-based mapping toward the entity enum, written fully qualified because the
	 * imported EChangeType is the DTO type.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		net.pelnono.app.bdi.ex.model.entities.EChangeType result = null;
		if(in.getChangeType() != null){
			result = net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return result;

	}

	/**
	 * Returns null for a missing head entry. Otherwise it returns the first of a context-cached
	 * entity, an entity found by id through the entity manager, or a newly created entity filled
	 * by the nested mapper.
	 */
	protected OSInterchangeHead toEntity_headEntry(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		if (in.getHeadEntry() != null) {

			
				
					// avoid cast errors from generated code
					@SuppressWarnings({"unchecked"})
					IMapper<OSInterchangeHeadDto,OSInterchangeHead> mapper = (IMapper<OSInterchangeHeadDto,OSInterchangeHead>) getToEntityMapper(
							  in.getHeadEntry().getClass(), OSInterchangeHead.class);
								
					// Fails with IllegalStateException when no mapper is registered for the head
					// entry's class.
					if (mapper == null) {
						throw new IllegalStateException("Mapper must not be null!");
					}
					
					OSInterchangeHead entity = null;
					
					// The cache key comes from the nested mapper's createEntityHash, matching the
					// key that mapper registers under in its own mapToEntity.
					entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
					if(entity != null) {
						return entity;
					}	
					

					// Found by the head entry dto's id. Registering it under the hash makes later
					// references in the same context hit the cache check above.
					entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
					if(entity != null) {
						context.register(mapper.createEntityHash(in.getHeadEntry()), entity);	
						return entity;
					}
					
					// Built from scratch; the nested mapToEntity receives the same context and
					// does the registration itself.
					entity = (OSInterchangeHead) mapper.createEntity();
					mapper.mapToEntity(in.getHeadEntry(), entity, context);
					return entity;
				
			}
		return null;

	}

	protected String toDto_cpc(
		BID_ProductUnit in, MappingContext context) {

		String result = in.getCpc();
		return result;

	}

	protected String toEntity_cpc(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		String result = in.getCpc();
		return result;

	}

	protected String toDto_unitCode(
		BID_ProductUnit in, MappingContext context) {

		String result = in.getUnitCode();
		return result;

	}

	protected String toEntity_unitCode(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		String result = in.getUnitCode();
		return result;

	}

	/**
	 * Length, width, height and weight are floats copied unchanged, independently of the unit-code
	 * fields mapped after them.
	 */
	protected float toDto_length(
		BID_ProductUnit in, MappingContext context) {

		float result = in.getLength();
		return result;

	}

	protected float toEntity_length(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		float result = in.getLength();
		return result;

	}

	protected float toDto_width(
		BID_ProductUnit in, MappingContext context) {

		float result = in.getWidth();
		return result;

	}

	protected float toEntity_width(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		float result = in.getWidth();
		return result;

	}

	protected float toDto_height(
		BID_ProductUnit in, MappingContext context) {

		float result = in.getHeight();
		return result;

	}

	protected float toEntity_height(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		float result = in.getHeight();
		return result;

	}

	protected float toDto_weight(
		BID_ProductUnit in, MappingContext context) {

		float result = in.getWeight();
		return result;

	}

	protected float toEntity_weight(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		float result = in.getWeight();
		return result;

	}

	/**
	 * Numerator and denominator are plain ints copied as they are. No division happens here, so a
	 * zero denominator passes through unchanged.
	 */
	protected int toDto_numerator(
		BID_ProductUnit in, MappingContext context) {

		int result = in.getNumerator();
		return result;

	}

	protected int toEntity_numerator(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		int result = in.getNumerator();
		return result;

	}

	protected int toDto_denominator(
		BID_ProductUnit in, MappingContext context) {

		int result = in.getDenominator();
		return result;

	}

	protected int toEntity_denominator(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		int result = in.getDenominator();
		return result;

	}

	protected String toDto_dimensionUnitCode(
		BID_ProductUnit in, MappingContext context) {

		String result = in.getDimensionUnitCode();
		return result;

	}

	protected String toEntity_dimensionUnitCode(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		String result = in.getDimensionUnitCode();
		return result;

	}

	protected String toDto_weightUnitCode(
		BID_ProductUnit in, MappingContext context) {

		String result = in.getWeightUnitCode();
		return result;

	}

	protected String toEntity_weightUnitCode(
		BID_ProductUnitDto in, 
		BID_ProductUnit parentEntity, MappingContext context) {
		
		String result = in.getWeightUnitCode();
		return result;

	}

	/**
	 * Key for DTO registrations, from BID_ProductUnitDto.class plus the passed object; mapToDTO
	 * passes the entity.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductUnitDto.class, in);
	}

	/**
	 * Key for entity registrations, from BID_ProductUnit.class plus the passed object; mapToEntity
	 * passes the dto.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductUnit.class, in);
	}
}
