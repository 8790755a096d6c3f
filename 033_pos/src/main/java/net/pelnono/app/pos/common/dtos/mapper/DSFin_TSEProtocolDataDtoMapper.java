/*
 * Copies a TSE protocol record between its persistent entity and its DTO through a shared
 * MappingContext. Each direction first registers the target object in the context under a
 * class-plus-object hash and lets the base UUID mapper copy the inherited fields. It then sets
 * each own field through a small protected toDto_ or toEntity_ hook that a subclass can override.
 * On the entity side the slip reference is rewritten only when the DTO reports it as resolved, and
 * toEntity_slip prefers an already mapped or persisted slip over building a new one.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFin_SlipDto;
import net.pelnono.app.pos.common.dtos.DSFin_TSEProtocolDataDto;
import net.pelnono.app.pos.common.dtos.TSEProcessType;
import net.pelnono.app.pos.common.entities.DSFin_Slip;
import net.pelnono.app.pos.common.entities.DSFin_TSEProtocolData;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DSFin_TSEProtocolDataDtoMapper<DTO extends DSFin_TSEProtocolDataDto, ENTITY extends DSFin_TSEProtocolData> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public DSFin_TSEProtocolData createEntity() {
		return new DSFin_TSEProtocolData();
	}

	@Override
	public DSFin_TSEProtocolDataDto createDto() {
		return new DSFin_TSEProtocolDataDto();
	}

	/**
	 * The DTO is registered before super.mapToDTO and the field hooks run, so any nested mapping
	 * in the same context can find it by hash instead of producing a second copy.
	 */
	@Override
	public void mapToDTO(DSFin_TSEProtocolDataDto dto, DSFin_TSEProtocolData in, MappingContext context) {
		// Every later step registers in or reads from the context, so a missing context is
		// rejected before anything is touched.
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);
		dto.setTseNumber(toDto_tseNumber(in, context));
		dto.setTseSerialNumber(toDto_tseSerialNumber(in, context));
		dto.setProcessTypeFinish(toDto_processTypeFinish(in, context));
		dto.setSignatureCounterFinish(toDto_signatureCounterFinish(in, context));
		dto.setErrors(toDto_errors(in, context));
	}

	/**
	 * The entity is registered under the DTO-derived entity hash, and the DTO is recorded as
	 * mapping root, before the slip is resolved. A slip mapping that leads back to this record
	 * then finds this entity in the context instead of recursing into a new one.
	 */
	@Override
	public void mapToEntity(DSFin_TSEProtocolDataDto in, DSFin_TSEProtocolData entity, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		in.initialize(entity);
		context.register(createEntityHash(in), entity);
		context.registerMappingRoot(createEntityHash(in), in);
		super.mapToEntity(in, entity, context);
		// Without the resolved flag the entity keeps whatever slip it already has. With the flag
		// set, a DTO slip of null clears the entity's slip, because toEntity_slip returns null.
		if(in.is$$slipResolved()) { 
			entity.setSlip(toEntity_slip(in, entity, context));
		}
		entity.setTseNumber(toEntity_tseNumber(in, entity, context));
		entity.setTseSerialNumber(toEntity_tseSerialNumber(in, entity, context));
		entity.setProcessTypeFinish(toEntity_processTypeFinish(in, entity, context));
		entity.setSignatureCounterFinish(toEntity_signatureCounterFinish(in, entity, context));
		entity.setErrors(toEntity_errors(in, entity, context));
	}

	/**
	 * Resolves the slip in three steps: an entity already registered under the slip DTO's hash,
	 * else one the entity manager finds by the DTO's id (registered for later referrers), else a
	 * fresh entity filled by the slip mapper. The mapper is chosen by the slip DTO's runtime
	 * class, so a DTO subclass gets its own mapper.
	 */
	protected DSFin_Slip toEntity_slip(DSFin_TSEProtocolDataDto in, DSFin_TSEProtocolData parentEntity, MappingContext context) {
		if(in.getSlip() != null) {
			// get the mapper for mapping DSFin_SlipDto to DSFin_Slip
			IMapper<DSFin_SlipDto, DSFin_Slip> mapper = getToEntityMapper(
				in.getSlip().getClass(), 
				DSFin_Slip.class
			);

			// A missing mapper is treated as a configuration error and raised, rather than
			// silently leaving the slip unset.
			if(mapper == null) throw new IllegalStateException("Mapper must not be null!");

			DSFin_Slip entity = null;

			// get the entity from the context, if handled there...
			entity = context.get(mapper.createEntityHash(in.getSlip()));
					
			if (entity != null) { return entity; } 

			// or find it in the entity manager...
			entity = context.findEntityByEntityManager(DSFin_Slip.class, in.getSlip().getId());

			if (entity != null) { 
			
				// remember that for the next referer
				context.register(mapper.createEntityHash(in.getSlip()), entity);
				return entity; 
			} 
		
			// or create (and register) it from scratch
			
			entity = mapper.createEntity();
			// The new slip is filled with the same context, so references it reaches share all the
			// lookups registered so far.
			mapper.mapToEntity(in.getSlip(), entity, context);
			return entity;
		}
		return null;
	}

	protected int toDto_tseNumber(DSFin_TSEProtocolData in, MappingContext context){
		return in.getTseNumber();
	}
	protected int toEntity_tseNumber(DSFin_TSEProtocolDataDto in, DSFin_TSEProtocolData parentEntity, MappingContext context){
		return in.getTseNumber();
	}
	protected String toDto_tseSerialNumber(DSFin_TSEProtocolData in, MappingContext context){
		return in.getTseSerialNumber();
	}
	protected String toEntity_tseSerialNumber(DSFin_TSEProtocolDataDto in, DSFin_TSEProtocolData parentEntity, MappingContext context){
		return in.getTseSerialNumber();
	}
	/**
	 * Converts between two separate enum types by constant name. valueOf throws
	 * IllegalArgumentException if the DTO enum lacks a constant with the entity constant's name().
	 * A null stays null.
	 */
	protected TSEProcessType toDto_processTypeFinish(DSFin_TSEProtocolData in, MappingContext context){
		if (in.getProcessTypeFinish() != null) {
			return TSEProcessType.valueOf(in.getProcessTypeFinish().name());
		}
		return null;
	}
	/**
	 * Mirror of toDto_processTypeFinish: converts the DTO constant to the entity enum constant
	 * with the same name().
	 */
	protected net.pelnono.app.pos.common.entities.TSEProcessType toEntity_processTypeFinish(DSFin_TSEProtocolDataDto in, DSFin_TSEProtocolData parentEntity, MappingContext context){
		if (in.getProcessTypeFinish() != null) {
			return net.pelnono.app.pos.common.entities.TSEProcessType.valueOf(in.getProcessTypeFinish().name());
		}
		return null;
	}
	protected long toDto_signatureCounterFinish(DSFin_TSEProtocolData in, MappingContext context){
		return in.getSignatureCounterFinish();
	}
	protected long toEntity_signatureCounterFinish(DSFin_TSEProtocolDataDto in, DSFin_TSEProtocolData parentEntity, MappingContext context){
		return in.getSignatureCounterFinish();
	}
	protected String toDto_errors(DSFin_TSEProtocolData in, MappingContext context){
		return in.getErrors();
	}
	protected String toEntity_errors(DSFin_TSEProtocolDataDto in, DSFin_TSEProtocolData parentEntity, MappingContext context){
		return in.getErrors();
	}

	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_TSEProtocolDataDto.class, in);
	}

	/**
	 * mapToEntity passes the DTO here, so an entity's key is built from the entity class plus the
	 * DTO object. toEntity_slip relies on the same scheme when it calls the slip mapper's
	 * createEntityHash with the slip DTO.
	 */
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_TSEProtocolData.class, in);
	}
}
