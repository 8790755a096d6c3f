/*
 * Copies a cash journal record between its entity and DTO forms, field by field, with a shared
 * MappingContext tying nested mappings together. Both directions first register the target object
 * under an id-based hash. They then let BaseUUIDDtoMapper map the inherited fields before the
 * journal's own values pass through one small protected toDto_ or toEntity_ method per field. Only
 * the entity direction handles the drawer reference, which it looks for in the context, then in
 * the entity manager, and only then builds as a new entity. A subclass can change how a single
 * field maps by overriding that field's method.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.CashJournalDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.entities.CashJournal;
import net.pelnono.app.pos.common.entities.CashRegisterDrawers;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CashJournalDtoMapper<DTO extends CashJournalDto, ENTITY extends CashJournal> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public CashJournal createEntity() {
		return new CashJournal();
	}

	public CashJournalDto createDto() {
		return new CashJournalDto();
	}

	/**
	 * A null context is rejected before the dto is touched. The dto is registered under the DTO
	 * hash before the inherited mapping runs, so it is already in the context while the rest of
	 * the mapping proceeds.
	 */
	public void mapToDTO(CashJournalDto dto, CashJournal entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
	
		// Each value passes straight through its toDto_ method with no conversion, so a null date
		// or text on the entity stays null on the dto.
		dto.setNow(toDto_now(entity, context));
		dto.setSlip_id(toDto_slip_id(entity, context));
		dto.setRef_id(toDto_ref_id(entity, context));
		dto.setAuthorisation(toDto_authorisation(entity, context));
		dto.setEvent(toDto_event(entity, context));
		dto.setText(toDto_text(entity, context));
		dto.setOrdering(toDto_ordering(entity, context));
	}

	public void mapToEntity(CashJournalDto dto, CashJournal entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The entity is registered under the dto's entity hash, and the dto is recorded as mapping
		// root under the same key, before any reference is resolved. A nested lookup for that hash
		// then gets this entity instead of a second instance.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);		
		
		entity.setNow(toEntity_now(dto, entity, context));
		// The drawer is assigned only when the dto reports it resolved; otherwise the entity keeps
		// its current drawer, while a resolved null reference clears it.
		if(dto.is$$regdrawerResolved()) {
			entity.setRegdrawer(toEntity_regdrawer(dto, entity, context));
		}
		
		entity.setSlip_id(toEntity_slip_id(dto, entity, context));
		entity.setRef_id(toEntity_ref_id(dto, entity, context));
		entity.setAuthorisation(toEntity_authorisation(dto, entity, context));
		entity.setEvent(toEntity_event(dto, entity, context));
		entity.setText(toEntity_text(dto, entity, context));
		entity.setOrdering(toEntity_ordering(dto, entity, context));
	
	}

	protected Date toDto_now(CashJournal in, MappingContext context){
		return in.getNow();
	}
	
	protected Date toEntity_now(CashJournalDto in, CashJournal parentEntity, MappingContext context){
		return in.getNow();
	}
	
	/**
	 * Resolves the dto's drawer cheapest first: the context cache, then the entity manager by the
	 * dto's id, then a fresh entity filled by the drawer's own mapper with the same context. An
	 * entity found in the database is registered but not updated from the dto; only a newly
	 * created one receives the dto's values.
	 */
	protected CashRegisterDrawers toEntity_regdrawer(CashJournalDto in, CashJournal parentEntity, MappingContext context){
	
		if(in.getRegdrawer() != null){
			// The mapper is chosen by the runtime class of the drawer dto, so a dto subclass can
			// select its own mapper; finding no mapper is a hard error.
			IMapper<CashRegisterDrawersDto, CashRegisterDrawers> mapper = getToEntityMapper(in.getRegdrawer().getClass(), CashRegisterDrawers.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashRegisterDrawers entity = null;
			// try to find entity in context
			entity = (CashRegisterDrawers) context.get(mapper.createEntityHash(in.getRegdrawer()));
			if(entity != null) {
				return entity;
			}
		
			// try to find entity in database
			entity = (CashRegisterDrawers) context.findEntityByEntityManager(CashRegisterDrawers.class, in.getRegdrawer().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getRegdrawer()), entity);
				return entity;
			}
		
			// create new instance
			entity = mapper.createEntity();		
			mapper.mapToEntity(in.getRegdrawer(), entity, context);
			return entity;
		}
		// A null drawer dto yields null, which mapToEntity then stores on the entity.
		return null;
	}
	
	protected String toDto_slip_id(CashJournal in, MappingContext context){
		return in.getSlip_id();
	}
	
	protected String toEntity_slip_id(CashJournalDto in, CashJournal parentEntity, MappingContext context){
		return in.getSlip_id();
	}
	
	protected String toDto_ref_id(CashJournal in, MappingContext context){
		return in.getRef_id();
	}
	
	protected String toEntity_ref_id(CashJournalDto in, CashJournal parentEntity, MappingContext context){
		return in.getRef_id();
	}
	
	protected String toDto_authorisation(CashJournal in, MappingContext context){
		return in.getAuthorisation();
	}
	
	protected String toEntity_authorisation(CashJournalDto in, CashJournal parentEntity, MappingContext context){
		return in.getAuthorisation();
	}
	
	/**
	 * event and ordering are primitive ints on both sides, so neither can be null here.
	 */
	protected int toDto_event(CashJournal in, MappingContext context){
		return in.getEvent();
	}
	
	protected int toEntity_event(CashJournalDto in, CashJournal parentEntity, MappingContext context){
		return in.getEvent();
	}
	
	protected String toDto_text(CashJournal in, MappingContext context){
		return in.getText();
	}
	
	protected String toEntity_text(CashJournalDto in, CashJournal parentEntity, MappingContext context){
		return in.getText();
	}
	
	protected int toDto_ordering(CashJournal in, MappingContext context){
		return in.getOrdering();
	}
	
	protected int toEntity_ordering(CashJournalDto in, CashJournal parentEntity, MappingContext context){
		return in.getOrdering();
	}
	
	/**
	 * The class passed is fixed rather than taken from the argument, which is why mapToDTO can
	 * hash the entity and still get the DTO-side key, and mapToEntity can hash the dto to get the
	 * entity-side key.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashJournalDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashJournal.class, in);
	}

}
