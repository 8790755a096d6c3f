/*
 * Converts a weighing line between the WeighingPosition entity and WeighingPositionDto. mapToDTO
 * copies only the scalar values: counter, best-before date, batch, animal id, quantity, tare and
 * gross. mapToEntity also rebuilds the links to the cash position, the starting and proceeding
 * processors, the weight input and the cashier, and it syncs the tare contribution list. Each
 * single link is set only when the dto reports it as resolved. It is then found in three steps:
 * first in the shared MappingContext, then through the entity manager by id, and otherwise by
 * creating a new entity and mapping the dto into it. Because this entity is registered in the
 * context before any link is resolved, a child that points back to it is served from the context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashWeightInputDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ProcessorDto;
import net.pelnono.app.pos.common.dtos.TareContributionDto;
import net.pelnono.app.pos.common.dtos.WeighingPositionDto;
import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CashWeightInput;
import net.pelnono.app.pos.common.entities.Cashier;
import net.pelnono.app.pos.common.entities.Processor;
import net.pelnono.app.pos.common.entities.TareContribution;
import net.pelnono.app.pos.common.entities.WeighingPosition;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Concrete mapper for the weighing position pair; the resolve helpers use getToEntityMapper from
 * the base class to find the mapper for each linked type.
 */
@SuppressWarnings("all")
     public class WeighingPositionDtoMapper <DTO extends WeighingPositionDto, ENTITY extends WeighingPosition> extends BaseUUIDDtoMapper <DTO, ENTITY> {
	
    @Override
    public WeighingPosition createEntity() {
    	return new WeighingPosition();
    }

    @Override
    public WeighingPositionDto createDto() {
    	return new WeighingPositionDto();
    }

    @Override
    public void mapToDTO(final WeighingPositionDto dto, final WeighingPosition in, final MappingContext context) {
        if(context == null){
            throw new IllegalArgumentException("Please pass a context!");
        }
    	// The dto is initialized from the entity before registration, and registration happens
    	// before super, so the base mapping already sees this dto in the context.
    	dto.initialize(in);
    	context.register(createDtoHash(in), dto);
        super.mapToDTO(dto, in, context);
        // begin DTO mapping
    	dto.setCounter(toDto_counter(in, context));
    	dto.setBbd(toDto_bbd(in, context));
    	dto.setBatch(toDto_batch(in, context));
    	dto.setAnimalId(toDto_animalId(in, context));
    	dto.setQuantity(toDto_quantity(in, context));
    	dto.setTare(toDto_tare(in, context));
    	dto.setGross(toDto_gross(in, context));

        // end DTO mapping
    }

    @Override
    public void mapToEntity(final WeighingPositionDto dto, final WeighingPosition in, final MappingContext context) {
        if(context == null){
            throw new IllegalArgumentException("Please pass a context!");
        }
    	dto.initialize(in);
    	// The entity is registered before any reference is resolved; otherwise a linked object
    	// whose mapping leads back to this position would not find it in the context.
    	context.register(createEntityHash(dto), in);
    	context.registerMappingRoot(createEntityHash(dto), dto);
        super.mapToEntity(dto, in, context);
        // begin Entity mapping
        	if(dto.is$$positionResolved()){
    		in.setPosition(toEntity_position(dto, in, context));
    	}
    	in.setCounter(toEntity_counter(dto, in, context));
    	in.setBbd(toEntity_bbd(dto, in, context));
    	in.setBatch(toEntity_batch(dto, in, context));
    	in.setAnimalId(toEntity_animalId(dto, in, context));
        	if(dto.is$$startingResolved()){
    		in.setStarting(toEntity_starting(dto, in, context));
    	}
        	if(dto.is$$proceedingResolved()){
    		in.setProceeding(toEntity_proceeding(dto, in, context));
    	}
    	in.setQuantity(toEntity_quantity(dto, in, context));
    	in.setTare(toEntity_tare(dto, in, context));
    	in.setGross(toEntity_gross(dto, in, context));
        	if(dto.is$$inputResolved()){
    		in.setInput(toEntity_input(dto, in, context));
    	}
        	if(dto.is$$cashierResolved()){
    		in.setCashier(toEntity_cashier(dto, in, context));
    	}
    	// The tare list is synced on every call, with no resolved flag; the helper changes the
    	// parent entity through callbacks, so its return value is not used.
    	toEntity_tares(dto, in, context);

        // end Entity mapping
    }

    	/**
    	 * Turns the dto's position into an entity: null when the dto has none, otherwise the
    	 * context entry, else the stored entity with that id, else a new one. For example, a
    	 * position dto with id X that has not been seen yet and is not in the database gets a
    	 * fresh CashPosition, which the child mapper fills from the dto.
    	 */
    	protected CashPosition toEntity_position(final WeighingPositionDto in, final WeighingPosition parentEntity, final MappingContext context){
	
					if (in.getPosition() != null) {
				// The mapper is chosen by the dto's runtime class, so a subclass of
				// CashPositionDto gets its own registered mapper; having none is an error, not a
				// skipped field.
				IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(in.getPosition().getClass(), CashPosition.class);
				if(mapper == null){
					throw new IllegalStateException("Mapper must not be null!");
				}
				
				CashPosition entity = null;
				
				// try to get from context first
				entity = context.get(mapper.createEntityHash(in.getPosition()));
				if(entity != null){
					return entity;
				}
				
				// not in context yet - look it up by id and register in context
				entity = context.findEntityByEntityManager(CashPosition.class, in.getPosition().getId());
				if(entity != null){
					// The loaded entity is registered so that later references to the same id in
					// this mapping pass reuse this instance.
					context.register(mapper.createEntityHash(in.getPosition()), entity);
					return entity; 
				}
	
				// no entity found for id - so create new one and map the dto into it
				entity = mapper.createEntity();
				// The child mapper gets the same context, so any links it resolves share the
				// entities already found in this pass.
				mapper.mapToEntity(in.getPosition(), entity, context);
				
				return entity;
			}
			return null;
			
    } 
    
    	protected int toDto_counter(final WeighingPosition in, final MappingContext context){
    	return in.getCounter();
    } 
    
    		protected int toEntity_counter(final WeighingPositionDto in, final WeighingPosition parentEntity, final MappingContext context){
    	return in.getCounter();
    } 
    
    	protected Date toDto_bbd(final WeighingPosition in, final MappingContext context){
    	return in.getBbd();
    } 
    
    		protected Date toEntity_bbd(final WeighingPositionDto in, final WeighingPosition parentEntity, final MappingContext context){
    	return in.getBbd();
    } 
    
    	protected String toDto_batch(final WeighingPosition in, final MappingContext context){
    	return in.getBatch();
    } 
    
    		protected String toEntity_batch(final WeighingPositionDto in, final WeighingPosition parentEntity, final MappingContext context){
    	return in.getBatch();
    } 
    
    	protected String toDto_animalId(final WeighingPosition in, final MappingContext context){
    	return in.getAnimalId();
    } 
    
    		protected String toEntity_animalId(final WeighingPositionDto in, final WeighingPosition parentEntity, final MappingContext context){
    	return in.getAnimalId();
    } 
    
    		/**
    		 * starting and proceeding both resolve to Processor through separate helpers; when
    		 * both name a processor loaded by id, the first lookup registers it and the second is
    		 * then answered from the context.
    		 */
    		protected Processor toEntity_starting(final WeighingPositionDto in, final WeighingPosition parentEntity, final MappingContext context){
	
					if (in.getStarting() != null) {
				IMapper<ProcessorDto, Processor> mapper = getToEntityMapper(in.getStarting().getClass(), Processor.class);
				if(mapper == null){
					throw new IllegalStateException("Mapper must not be null!");
				}
				
				Processor entity = null;
				
				// try to get from context first
				entity = context.get(mapper.createEntityHash(in.getStarting()));
				if(entity != null){
					return entity;
				}
				
				// not in context yet - look it up by id and register in context
				entity = context.findEntityByEntityManager(Processor.class, in.getStarting().getId());
				if(entity != null){
					context.register(mapper.createEntityHash(in.getStarting()), entity);
					return entity; 
				}
	
				// no entity found for id - so create new one and map the dto into it
				entity = mapper.createEntity();
				mapper.mapToEntity(in.getStarting(), entity, context);
				
				return entity;
			}
			return null;
			
    } 
    
    		protected Processor toEntity_proceeding(final WeighingPositionDto in, final WeighingPosition parentEntity, final MappingContext context){
	
					if (in.getProceeding() != null) {
				IMapper<ProcessorDto, Processor> mapper = getToEntityMapper(in.getProceeding().getClass(), Processor.class);
				if(mapper == null){
					throw new IllegalStateException("Mapper must not be null!");
				}
				
				Processor entity = null;
				
				// try to get from context first
				entity = context.get(mapper.createEntityHash(in.getProceeding()));
				if(entity != null){
					return entity;
				}
				
				// not in context yet - look it up by id and register in context
				entity = context.findEntityByEntityManager(Processor.class, in.getProceeding().getId());
				if(entity != null){
					context.register(mapper.createEntityHash(in.getProceeding()), entity);
					return entity; 
				}
	
				// no entity found for id - so create new one and map the dto into it
				entity = mapper.createEntity();
				mapper.mapToEntity(in.getProceeding(), entity, context);
				
				return entity;
			}
			return null;
			
    } 
    
    	protected int toDto_quantity(final WeighingPosition in, final MappingContext context){
    	return in.getQuantity();
    } 
    
    		protected int toEntity_quantity(final WeighingPositionDto in, final WeighingPosition parentEntity, final MappingContext context){
    	return in.getQuantity();
    } 
    
    	/**
    	 * Tare and gross are boxed Double values, so a null passes through unchanged in both
    	 * directions.
    	 */
    	protected Double toDto_tare(final WeighingPosition in, final MappingContext context){
    	return in.getTare();
    } 
    
    		protected Double toEntity_tare(final WeighingPositionDto in, final WeighingPosition parentEntity, final MappingContext context){
    	return in.getTare();
    } 
    
    	protected Double toDto_gross(final WeighingPosition in, final MappingContext context){
    	return in.getGross();
    } 
    
    		protected Double toEntity_gross(final WeighingPositionDto in, final WeighingPosition parentEntity, final MappingContext context){
    	return in.getGross();
    } 
    
    		/**
    		 * Same three-step lookup as for the position, applied to the weight input dto.
    		 */
    		protected CashWeightInput toEntity_input(final WeighingPositionDto in, final WeighingPosition parentEntity, final MappingContext context){
	
					if (in.getInput() != null) {
				IMapper<CashWeightInputDto, CashWeightInput> mapper = getToEntityMapper(in.getInput().getClass(), CashWeightInput.class);
				if(mapper == null){
					throw new IllegalStateException("Mapper must not be null!");
				}
				
				CashWeightInput entity = null;
				
				// try to get from context first
				entity = context.get(mapper.createEntityHash(in.getInput()));
				if(entity != null){
					return entity;
				}
				
				// not in context yet - look it up by id and register in context
				entity = context.findEntityByEntityManager(CashWeightInput.class, in.getInput().getId());
				if(entity != null){
					context.register(mapper.createEntityHash(in.getInput()), entity);
					return entity; 
				}
	
				// no entity found for id - so create new one and map the dto into it
				entity = mapper.createEntity();
				mapper.mapToEntity(in.getInput(), entity, context);
				
				return entity;
			}
			return null;
			
    } 
    
    		/**
    		 * Same three-step lookup, applied to the cashier dto.
    		 */
    		protected Cashier toEntity_cashier(final WeighingPositionDto in, final WeighingPosition parentEntity, final MappingContext context){
	
					if (in.getCashier() != null) {
				IMapper<CashierDto, Cashier> mapper = getToEntityMapper(in.getCashier().getClass(), Cashier.class);
				if(mapper == null){
					throw new IllegalStateException("Mapper must not be null!");
				}
				
				Cashier entity = null;
				
				// try to get from context first
				entity = context.get(mapper.createEntityHash(in.getCashier()));
				if(entity != null){
					return entity;
				}
				
				// not in context yet - look it up by id and register in context
				entity = context.findEntityByEntityManager(Cashier.class, in.getCashier().getId());
				if(entity != null){
					context.register(mapper.createEntityHash(in.getCashier()), entity);
					return entity; 
				}
	
				// no entity found for id - so create new one and map the dto into it
				entity = mapper.createEntity();
				mapper.mapToEntity(in.getCashier(), entity, context);
				
				return entity;
			}
			return null;
			
    } 
    
    		protected List <TareContributionDto> toDto_tares(final WeighingPosition in, final MappingContext context){
    	return null;
    } 
    
    		protected List <TareContribution> toEntity_tares(final WeighingPositionDto in, final WeighingPosition parentEntity, final MappingContext context){
    	
	      	// Here the mapper is looked up by the fixed TareContributionDto class, not by the
	      	// runtime class of each element.
	      	IMapper<TareContributionDto, TareContribution> mapper = getToEntityMapper(TareContributionDto.class, TareContribution.class);
				if(mapper == null){
					throw new IllegalStateException("Mapper must not be null!");
				}
		      	// The dto's raw tare list is cast to an IEntityMappingList; when it is null, the
		      	// parent's tares are left as they are.
		      	IEntityMappingList<TareContributionDto> childsList = (IEntityMappingList)in.internalGetTares();
				if(childsList != null) {
					// add or remove entities to parent if list changes
					childsList.mapToEntity(mapper, e -> parentEntity.addToTares((TareContribution)e), e -> parentEntity.internalRemoveFromTares((TareContribution)e));
				}
		// Always returns null; the work is done through the callbacks above.
		return null;
    } 
    
   	@Override
	public String createDtoHash(final Object in){
		return HashUtil.createObjectWithIdHash(WeighingPositionDto.class, in);
	}
	
	@Override
	public String createEntityHash(final Object in){
		return HashUtil.createObjectWithIdHash(WeighingPosition.class, in);
	}
}
