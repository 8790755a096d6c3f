/*
 * Converts cash weight input records between the stored entity and its transfer object. Entity to
 * DTO copies the scales response, the calibration id and the now timestamp after the inherited
 * fields. DTO to entity also resolves the scales reference when the DTO marks it resolved. It then
 * handles two child collections, weighing positions and tare contributions, by giving each DTO
 * list the matching child mapper and add and remove callbacks on the entity. All lookups and
 * registrations go through one MappingContext, keyed by type-specific hashes.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashScalesDto;
import net.pelnono.app.pos.common.dtos.CashWeightInputDto;
import net.pelnono.app.pos.common.dtos.TareContributionDto;
import net.pelnono.app.pos.common.dtos.WeighingPositionDto;
import net.pelnono.app.pos.common.entities.CashScales;
import net.pelnono.app.pos.common.entities.CashWeightInput;
import net.pelnono.app.pos.common.entities.TareContribution;
import net.pelnono.app.pos.common.entities.WeighingPosition;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CashWeightInputDtoMapper<DTO extends CashWeightInputDto, ENTITY extends CashWeightInput> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	
	@Override
	public CashWeightInput createEntity() {
		return new CashWeightInput();
	}
		
	@Override
	public CashWeightInputDto createDto() {
		return new CashWeightInputDto();
	}
	
	@Override
	public void mapToDTO(CashWeightInputDto dto, CashWeightInput entity, MappingContext context) {
		
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		dto.setScalesResponse( toDto_scalesResponse(entity, context) );
		dto.setCalibrationId( toDto_calibrationId(entity, context) );
		dto.setNow( toDto_now(entity, context) );
	}
	
	@Override
	public void mapToEntity(CashWeightInputDto dto, CashWeightInput entity, MappingContext context) {
			
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// The entity is registered before the scales reference and the children are mapped. A
		// child mapping in the same context that asks for this hash then reuses this instance.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// When the flag is false, the entity keeps its current scales. When the flag is true and
		// the DTO's scales is null, the entity's scales is cleared.
		if(dto.is$$scalesResolved()){
			entity.setScales(toEntity_scales(dto, entity, context));
		}
		entity.setScalesResponse( toEntity_scalesResponse(dto, entity, context) );
		entity.setCalibrationId( toEntity_calibrationId(dto, entity, context) );
		entity.setNow( toEntity_now(dto, entity, context) );
		toEntity_weighings(dto, entity, context);
		toEntity_tares(dto, entity, context);
	}
	
	@SuppressWarnings("all")
	protected CashScales toEntity_scales(final CashWeightInputDto in, final CashWeightInput parentEntity, final MappingContext context) {
		if (in.getScales() != null) {
		    @SuppressWarnings("unchecked")
			IMapper<CashScalesDto, CashScales> mapper = (IMapper<CashScalesDto, CashScales>) getToEntityMapper(in.getScales().getClass(), CashScales.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		    CashScales entity = null;
		    // try to get an existing entity from context
			entity = (CashScales)context.get(mapper.createEntityHash(in.getScales()));
			if(entity != null) {
				return entity;
			}
			// try to find the entity using entity manager
			entity = (CashScales)context.findEntityByEntityManager(CashScales.class, in.getScales().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getScales()), entity);
				return entity;
			}
			entity = (CashScales)mapper.createEntity();
		    mapper.mapToEntity(in.getScales(), entity, context);
	    	return entity;
		}
		return null;
	}
	
	
	protected String toDto_scalesResponse(final CashWeightInput in, final MappingContext context){
		return in.getScalesResponse();
	} 
	
	
	protected String toEntity_scalesResponse(final CashWeightInputDto in, final CashWeightInput parentEntity, final MappingContext context){
		return in.getScalesResponse();
	} 
		
	
	protected String toDto_calibrationId(final CashWeightInput in, final MappingContext context){
		return in.getCalibrationId();
	} 
	
	
	protected String toEntity_calibrationId(final CashWeightInputDto in, final CashWeightInput parentEntity, final MappingContext context){
		return in.getCalibrationId();
	} 
		
	
	protected Date toDto_now(final CashWeightInput in, final MappingContext context){
		return in.getNow();
	} 
	
	
	protected Date toEntity_now(final CashWeightInputDto in, final CashWeightInput parentEntity, final MappingContext context){
		return in.getNow();
	} 
		
	

	protected List<WeighingPositionDto> toDto_weighings(final CashWeightInput in,
			final MappingContext context) {
		return null;
	}

	
	@SuppressWarnings("all")
	protected List<WeighingPosition> toEntity_weighings(final CashWeightInputDto in,
		final CashWeightInput parentEntity,
		final MappingContext context) {
			@SuppressWarnings("unchecked")
			IMapper<WeighingPositionDto, WeighingPosition> mapper = (IMapper<WeighingPositionDto, WeighingPosition>) getToEntityMapper(WeighingPositionDto.class, WeighingPosition.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			@SuppressWarnings("unchecked")
			IEntityMappingList<WeighingPositionDto> childsList = (IEntityMappingList<WeighingPositionDto>) in.internalGetWeighings();
			if(childsList != null) {
				// this parent entity (parentEntity) does have the add/remove methods 
				// pass the callbacks to the list
				childsList.mapToEntity(
					mapper,
					item -> {parentEntity.addToWeighings((WeighingPosition) item);},
					item -> {parentEntity.internalRemoveFromWeighings((WeighingPosition) item);}
				);
			}
		
		// The returned value is always null. mapToEntity calls this method only for its effect on
		// the entity.
		return null;
	}
		

	protected List<TareContributionDto> toDto_tares(final CashWeightInput in,
			final MappingContext context) {
		return null;
	}

	
	@SuppressWarnings("all")
	protected List<TareContribution> toEntity_tares(final CashWeightInputDto in,
		final CashWeightInput parentEntity,
		final MappingContext context) {
			@SuppressWarnings("unchecked")
			IMapper<TareContributionDto, TareContribution> mapper = (IMapper<TareContributionDto, TareContribution>) getToEntityMapper(TareContributionDto.class, TareContribution.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			@SuppressWarnings("unchecked")
			IEntityMappingList<TareContributionDto> childsList = (IEntityMappingList<TareContributionDto>) in.internalGetTares();
			if(childsList != null) {
				// this parent entity (parentEntity) does have the add/remove methods 
				// pass the callbacks to the list
				childsList.mapToEntity(
					mapper,
					item -> {parentEntity.addToTares((TareContribution) item);},
					item -> {parentEntity.internalRemoveFromTares((TareContribution) item);}
				);
			}
		
		return null;
	}
		
	@Override
	public String createDtoHash(final Object in) {
		return HashUtil.createObjectWithIdHash(CashWeightInputDto.class, in);
	}
	
	@Override
	public String createEntityHash(final Object in) {
		return HashUtil.createObjectWithIdHash(CashWeightInput.class, in);
	}

}
