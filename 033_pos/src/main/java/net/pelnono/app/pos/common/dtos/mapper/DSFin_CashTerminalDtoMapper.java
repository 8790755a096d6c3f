/*
 * Maps DSFin_CashTerminal entities and DTOs on top of the DSFin_Base mapping, adding the terminal
 * ID and a master data link to a DSFin_CashRegisterVersion. Both directions register the target in
 * the context and delegate to the base mapper before handling the terminal fields.
 * toEntity_masterData follows the same lookup order as the cash register mapper: the context
 * first, then the entity manager, then a fresh entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFin_CashRegisterVersionDto;
import net.pelnono.app.pos.common.dtos.DSFin_CashTerminalDto;
import net.pelnono.app.pos.common.entities.DSFin_CashRegisterVersion;
import net.pelnono.app.pos.common.entities.DSFin_CashTerminal;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DSFin_CashTerminalDtoMapper<DTO extends DSFin_CashTerminalDto, ENTITY extends DSFin_CashTerminal>
		extends
			DSFin_BaseDtoMapper<DTO, ENTITY> {
	
	
	@Override
	public DSFin_CashTerminal createEntity() {
		return new DSFin_CashTerminal();
	}

	@Override	
	public DSFin_CashTerminalDto createDto() {
		return new DSFin_CashTerminalDto();
	}
	
	
	
	public void mapToDTO(DSFin_CashTerminalDto dto, DSFin_CashTerminal entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		
			
		// Only the terminal ID goes to the DTO here; the master data link is handled only in
		// mapToEntity.
		dto.setTerminalID(toDto_terminalID(entity, context));
	}


	public void mapToEntity(DSFin_CashTerminalDto dto, DSFin_CashTerminal entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		
		super.mapToEntity(dto, entity, context);
		
			
		entity.setTerminalID(toEntity_terminalID(dto, entity, context));
			
		// Skipped unless the DTO marks master data resolved, which leaves the entity's link
		// untouched in that case.
		if(dto.is$$masterDataResolved()) {
			entity.setMasterData(toEntity_masterData(dto, entity, context));
		}
	}
	
		
	protected String toDto_terminalID(DSFin_CashTerminal in, MappingContext context) {
		return in.getTerminalID();
	}
	
	protected String toEntity_terminalID(DSFin_CashTerminalDto in, DSFin_CashTerminal parentEntity, MappingContext context) {
		return in.getTerminalID();
	}
		
	protected DSFin_CashRegisterVersion toEntity_masterData(DSFin_CashTerminalDto in, DSFin_CashTerminal parentEntity, MappingContext context) {
		if(in.getMasterData() != null) {
			IMapper<DSFin_CashRegisterVersionDto, DSFin_CashRegisterVersion> mapper = getToEntityMapper(in.getMasterData().getClass(), DSFin_CashRegisterVersion.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			DSFin_CashRegisterVersion entity = null;
			// Returning the registered instance keeps one entity per version within a context, so
			// two terminals pointing at the same version share it.
			entity = (DSFin_CashRegisterVersion) context.get(mapper.createEntityHash(in.getMasterData()));
			if(entity != null) {
				return entity;
			}
			
			// The entity manager lookup uses the DTO's id; a hit is registered so later references
			// in the same context take the first branch.
			entity = (DSFin_CashRegisterVersion) context.findEntityByEntityManager(DSFin_CashRegisterVersion.class, in.getMasterData().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getMasterData()), entity);
				return entity;
			}
		
			// A new version is created and filled from the DTO by the version mapper only when
			// neither the context nor the entity manager returned one.
			entity = (DSFin_CashRegisterVersion) mapper.createEntity();
			
			mapper.mapToEntity(in.getMasterData(), entity, context);
			return entity;
		}
		return null;
	}

	public String createDtoHash(Object dto) {
		return HashUtil.createObjectWithIdHash(DSFin_CashTerminalDto.class, dto);
	}

	public String createEntityHash(Object entity) {
		return HashUtil.createObjectWithIdHash(DSFin_CashTerminal.class, entity);
	}
	
}
