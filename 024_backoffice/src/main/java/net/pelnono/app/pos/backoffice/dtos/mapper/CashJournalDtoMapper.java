/*
 * Copies a cash journal record between its persistent entity and its transfer object in both
 * directions, using a shared MappingContext as an identity cache. mapToDTO and mapToEntity first
 * register the target under this mapper's hash, then call the base mapper, then fill each field
 * through a protected toDto_ or toEntity_ method. The timestamp, reference, authorization, event
 * code and text are copied by reference. The register drawer and the slip are resolved through
 * mappers looked up by class, reusing any object already in the context so that shared or cyclic
 * references map to one instance.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.backoffice.dtos.CashJournalDto;
import net.pelnono.app.pos.backoffice.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipDto;
import net.pelnono.app.pos.backoffice.entities.CashJournal;
import net.pelnono.app.pos.backoffice.entities.CashRegisterDrawers;
import net.pelnono.app.pos.backoffice.entities.CashSlip;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public  class CashJournalDtoMapper<DTO extends CashJournalDto, ENTITY extends CashJournal> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashJournal createEntity() {
		return new CashJournal();
	}

	@Override
	public CashJournalDto createDto() {
		return new CashJournalDto();
	}

	@Override
	public void mapToDTO(CashJournalDto dto, CashJournal entity, MappingContext context) {
		// Every nested lookup and registration goes through the context, so a null context is
		// rejected before anything is touched.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The DTO is registered before its fields are mapped. A nested mapper that reaches this
		// same entity again then finds this DTO in the context instead of building a second one,
		// which stops endless recursion on back references.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setNow(toDto_now(entity, context));
		dto.setRegdrawer(toDto_regdrawer(entity, context));
		dto.setSlip(toDto_slip(entity, context));
		dto.setRef_id(toDto_ref_id(entity, context));
		dto.setAuthorization(toDto_authorization(entity, context));
		dto.setEvent(toDto_event(entity, context));
		dto.setText(toDto_text(entity, context));
	}

	@Override
	public void mapToEntity(CashJournalDto dto, CashJournal entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is registered before any child is mapped, for the same reason as in mapToDTO,
		// and the DTO is recorded as the mapping root under that same key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setNow(toEntity_now(dto, entity, context));
		entity.setRegdrawer(toEntity_regdrawer(dto, entity, context));
		entity.setSlip(toEntity_slip(dto, entity, context));
		entity.setRef_id(toEntity_ref_id(dto, entity, context));
		entity.setAuthorization(toEntity_authorization(dto, entity, context));
		entity.setEvent(toEntity_event(dto, entity, context));
		entity.setText(toEntity_text(dto, entity, context));
	}

	protected Date toDto_now(CashJournal in, MappingContext context){
		return in.getNow();
	}
	
	
	protected Date toEntity_now(CashJournalDto in, CashJournal parentEntity, MappingContext context) {
		return in.getNow();
	}
	
	
	/**
	 * Returns null when no drawer is linked. Otherwise it returns a DTO already built under the
	 * drawer mapper's hash, remapping it in place first when the context is in refresh mode, so
	 * one drawer referenced from several journals yields one DTO.
	 */
	protected CashRegisterDrawersDto toDto_regdrawer(CashJournal in, MappingContext context){
		if(in.getRegdrawer() != null) {
			// The mapper is chosen by the runtime class of the referenced entity, not its declared
			// type, and finding no mapper fails at once.
			IMapper<CashRegisterDrawersDto, CashRegisterDrawers> mapper = getToDtoMapper(CashRegisterDrawersDto.class, in.getRegdrawer().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashRegisterDrawersDto dto = null;
			
				dto = (CashRegisterDrawersDto) context.get(mapper.createDtoHash(in.getRegdrawer()));
				if(dto != null) {
					if(context.isRefresh()) {
						mapper.mapToDTO(dto, in.getRegdrawer(), context);
					}
					return dto;
				}
				// The level is raised only around building a new DTO and lowered before returning;
				// a cached DTO skips both calls.
				context.increaseLevel();
				dto = (CashRegisterDrawersDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getRegdrawer(), context);
				
			context.decreaseLevel();
			return dto;
		} else {
			return null;
		}
	}
	
	
	/**
	 * Resolves the drawer first from the context, then through the entity manager by the DTO's id,
	 * and only then as a new entity filled from the DTO. For example, a drawer with an id that is
	 * already stored is returned as loaded without the DTO's fields being copied onto it.
	 */
	protected CashRegisterDrawers toEntity_regdrawer(CashJournalDto in, CashJournal parentEntity, MappingContext context) {
		if(in.getRegdrawer() != null) {
			IMapper<CashRegisterDrawersDto, CashRegisterDrawers> mapper = getToEntityMapper(in.getRegdrawer().getClass(), CashRegisterDrawers.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashRegisterDrawers entity = null;
			
			entity = (CashRegisterDrawers) context.get(mapper.createEntityHash(in.getRegdrawer()));
			if(entity != null) {
				return entity;
			}
			entity =  (CashRegisterDrawers) context.findEntityByEntityManager(CashRegisterDrawers.class, in.getRegdrawer().getId());
			if(entity == null){
				entity = (CashRegisterDrawers) mapper.createEntity();
				mapper.mapToEntity(in.getRegdrawer(), entity, context);
				return entity;
			}
			
			// Registering the loaded entity lets later references to the same drawer in this
			// mapping return this instance without another entity manager lookup.
			context.register(mapper.createEntityHash(in.getRegdrawer()), entity);
			return entity;
		} else {
			return null;
		}
	}
	
	
	/**
	 * Uses the same cache-or-build steps as toDto_regdrawer, applied through the CashSlip mapper.
	 */
	protected CashSlipDto toDto_slip(CashJournal in, MappingContext context){
		if(in.getSlip() != null) {
			IMapper<CashSlipDto, CashSlip> mapper = getToDtoMapper(CashSlipDto.class, in.getSlip().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashSlipDto dto = null;
			
				dto = (CashSlipDto) context.get(mapper.createDtoHash(in.getSlip()));
				if(dto != null) {
					if(context.isRefresh()) {
						mapper.mapToDTO(dto, in.getSlip(), context);
					}
					return dto;
				}
				context.increaseLevel();
				dto = (CashSlipDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getSlip(), context);
				
			context.decreaseLevel();
			return dto;
		} else {
			return null;
		}
	}
	
	
	/**
	 * Uses the same lookup order as toEntity_regdrawer: the context, then the entity manager by
	 * id, then a new CashSlip filled from the DTO.
	 */
	protected CashSlip toEntity_slip(CashJournalDto in, CashJournal parentEntity, MappingContext context) {
		if(in.getSlip() != null) {
			IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(in.getSlip().getClass(), CashSlip.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashSlip entity = null;
			
			entity = (CashSlip) context.get(mapper.createEntityHash(in.getSlip()));
			if(entity != null) {
				return entity;
			}
			entity =  (CashSlip) context.findEntityByEntityManager(CashSlip.class, in.getSlip().getId());
			if(entity == null){
				entity = (CashSlip) mapper.createEntity();
				mapper.mapToEntity(in.getSlip(), entity, context);
				return entity;
			}
			
			context.register(mapper.createEntityHash(in.getSlip()), entity);
			return entity;
		} else {
			return null;
		}
	}
	
	
	protected String toDto_ref_id(CashJournal in, MappingContext context){
		return in.getRef_id();
	}
	
	
	protected String toEntity_ref_id(CashJournalDto in, CashJournal parentEntity, MappingContext context) {
		return in.getRef_id();
	}
	
	
	protected String toDto_authorization(CashJournal in, MappingContext context){
		return in.getAuthorization();
	}
	
	
	protected String toEntity_authorization(CashJournalDto in, CashJournal parentEntity, MappingContext context) {
		return in.getAuthorization();
	}
	
	
	/**
	 * The event code is a primitive int, so unlike the other fields it can never be null.
	 */
	protected int toDto_event(CashJournal in, MappingContext context){
		return in.getEvent();
	}
	
	
	protected int toEntity_event(CashJournalDto in, CashJournal parentEntity, MappingContext context) {
		return in.getEvent();
	}
	
	
	protected String toDto_text(CashJournal in, MappingContext context){
		return in.getText();
	}
	
	
	protected String toEntity_text(CashJournalDto in, CashJournal parentEntity, MappingContext context) {
		return in.getText();
	}
	
	
	/**
	 * The key is built by HashUtil from the CashJournalDto class and the passed entity, so another
	 * mapper that hashes a referenced journal entity reaches the DTO registered in mapToDTO.
	 */
	@Override
	public String createDtoHash(Object in) {		
		return HashUtil.createObjectWithIdHash(CashJournalDto.class, in);
	}
	
	/**
	 * Entity keys pair the CashJournal class with the DTO passed in, which is the key mapToEntity
	 * registers under.
	 */
	@Override
	public String createEntityHash(Object in) {		
		return HashUtil.createObjectWithIdHash(CashJournal.class, in);
	}		
}
