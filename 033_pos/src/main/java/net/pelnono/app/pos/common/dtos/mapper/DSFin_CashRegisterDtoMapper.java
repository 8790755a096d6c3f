/*
 * Maps DSFin_CashRegister entities and DTOs, extending the DSFin_Base mapping with the master data
 * reference and the unknown-tax slip flag. Each direction checks the context and registers the
 * target under the cash register hash. It then delegates to the DSFin_Base mapper, which registers
 * the target again under the base hash and copies the shared fields, before this class adds its
 * own.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFin_CashRegisterDto;
import net.pelnono.app.pos.common.dtos.DSFin_CashRegisterVersionDto;
import net.pelnono.app.pos.common.entities.DSFin_CashRegister;
import net.pelnono.app.pos.common.entities.DSFin_CashRegisterVersion;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DSFin_CashRegisterDtoMapper<DTO extends DSFin_CashRegisterDto, ENTITY extends DSFin_CashRegister>
		extends
			DSFin_BaseDtoMapper<DTO, ENTITY> {
	
	
	@Override
	public DSFin_CashRegister createEntity() {
		return new DSFin_CashRegister();
	}

	@Override	
	public DSFin_CashRegisterDto createDto() {
		return new DSFin_CashRegisterDto();
	}
	
	
	
	public void mapToDTO(DSFin_CashRegisterDto dto, DSFin_CashRegister entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		
			
		dto.setHasSlipsWithUnknownTax(toDto_hasSlipsWithUnknownTax(entity, context));
	}


	public void mapToEntity(DSFin_CashRegisterDto dto, DSFin_CashRegister entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		
		super.mapToEntity(dto, entity, context);
		
		// The master data version is written to the entity only when the DTO marks it resolved;
		// otherwise the existing link stays.
		if(dto.is$$masterDataResolved()) {
			entity.setMasterData(toEntity_masterData(dto, entity, context));
		}
			
		entity.setHasSlipsWithUnknownTax(toEntity_hasSlipsWithUnknownTax(dto, entity, context));
	}
	
	/**
	 * Looks the version up first in the context, then through the entity manager by the DTO's id,
	 * registering a hit, and otherwise creates a new one. If the selected mapper is
	 * DSFin_CashRegisterVersionDtoMapper, its mapToEntity registers that new instance itself, so a
	 * second reference to the same version in this context reuses it.
	 */
	protected DSFin_CashRegisterVersion toEntity_masterData(DSFin_CashRegisterDto in, DSFin_CashRegister parentEntity, MappingContext context) {
		if(in.getMasterData() != null) {
			IMapper<DSFin_CashRegisterVersionDto, DSFin_CashRegisterVersion> mapper = getToEntityMapper(in.getMasterData().getClass(), DSFin_CashRegisterVersion.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			DSFin_CashRegisterVersion entity = null;
			entity = (DSFin_CashRegisterVersion) context.get(mapper.createEntityHash(in.getMasterData()));
			if(entity != null) {
				return entity;
			}
			
			entity = (DSFin_CashRegisterVersion) context.findEntityByEntityManager(DSFin_CashRegisterVersion.class, in.getMasterData().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getMasterData()), entity);
				return entity;
			}
		
			entity = (DSFin_CashRegisterVersion) mapper.createEntity();
			
			mapper.mapToEntity(in.getMasterData(), entity, context);
			return entity;
		}
		// A null master data yields null, which clears the link when the resolved flag was set.
		return null;
	}
		
	/**
	 * Both flag hooks copy the boolean unchanged; overriding one lets a subclass derive the value
	 * instead.
	 */
	protected boolean toDto_hasSlipsWithUnknownTax(DSFin_CashRegister in, MappingContext context) {
		return in.getHasSlipsWithUnknownTax();
	}
	
	protected boolean toEntity_hasSlipsWithUnknownTax(DSFin_CashRegisterDto in, DSFin_CashRegister parentEntity, MappingContext context) {
		return in.getHasSlipsWithUnknownTax();
	}

	public String createDtoHash(Object dto) {
		return HashUtil.createObjectWithIdHash(DSFin_CashRegisterDto.class, dto);
	}

	public String createEntityHash(Object entity) {
		return HashUtil.createObjectWithIdHash(DSFin_CashRegister.class, entity);
	}
	
}
