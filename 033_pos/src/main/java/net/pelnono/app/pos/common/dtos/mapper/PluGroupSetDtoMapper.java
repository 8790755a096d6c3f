/*
 * Copies a PLU group set between PluGroupSet and PluGroupSetDto through a required MappingContext.
 * Toward the DTO, this class copies only c_name after registering the DTO. Toward the entity, it
 * first registers and runs the base mapping, then sets c_name. It then syncs the groups and
 * registers collections from the DTO's internal mapping lists, passing add and remove callbacks on
 * the parent entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.PluGroupDto;
import net.pelnono.app.pos.common.dtos.PluGroupSetDto;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.PluGroup;
import net.pelnono.app.pos.common.entities.PluGroupSet;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class PluGroupSetDtoMapper<DTO extends PluGroupSetDto, ENTITY extends PluGroupSet> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public PluGroupSet createEntity() {
		return new PluGroupSet();
	}

	public PluGroupSetDto createDto() {
		return new PluGroupSetDto();
	}

	public void mapToDTO(PluGroupSetDto dto, PluGroupSet entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);

		dto.setC_name(toDto_c_name(entity, context));
	}

	public void mapToEntity(PluGroupSetDto dto, PluGroupSet entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setC_name(toEntity_c_name(dto, entity, context));
		// Collections are synced after the entity is registered, so children mapped here can reach
		// this set in the context by its hash.
		toEntity_groups(dto, entity, context);
		toEntity_registers(dto, entity, context);
	}

	protected String toDto_c_name(PluGroupSet in, MappingContext context) {
		return in.getC_name();
	}
	protected String toEntity_c_name(PluGroupSetDto in, PluGroupSet parentEntity, MappingContext context) {
		return in.getC_name();
	}

	protected List<PluGroupDto> toDto_groups(PluGroupSet in, MappingContext context) {
		return null;
	} 

	protected List<PluGroup> toEntity_groups(PluGroupSetDto in, PluGroupSet parentEntity, MappingContext context) {
		// The mapper is fetched and checked before the list is read, so a missing PluGroup mapper
		// throws even when the DTO has no group list.
		IMapper<PluGroupDto, PluGroup> mapper = getToEntityMapper(PluGroupDto.class, PluGroup.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<PluGroupDto> childsList = (IEntityMappingList<PluGroupDto>) in.internalGetGroups();
		// A null internal list means nothing is synced and the entity's groups stay as they are.
		// Otherwise the list gets addToGroups as the add callback and internalRemoveFromGroups as
		// the remove callback.
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToGroups((PluGroup) child),
					child -> parentEntity.internalRemoveFromGroups((PluGroup) child));
		}
		// The result is always null. mapToEntity ignores it, because the changes reach
		// parentEntity through the callbacks.
		return null;
	}

	protected List<CashRegisterDto> toDto_registers(PluGroupSet in, MappingContext context) {
		return null;
	} 

	protected List<CashRegister> toEntity_registers(PluGroupSetDto in, PluGroupSet parentEntity, MappingContext context) {
		IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(CashRegisterDto.class, CashRegister.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashRegisterDto> childsList = (IEntityMappingList<CashRegisterDto>) in.internalGetRegisters();
		// Same sync for cash registers: a null list leaves the entity's registers untouched.
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToRegisters((CashRegister) child),
					child -> parentEntity.internalRemoveFromRegisters((CashRegister) child));
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(PluGroupSetDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(PluGroupSet.class, in);
	}

}
