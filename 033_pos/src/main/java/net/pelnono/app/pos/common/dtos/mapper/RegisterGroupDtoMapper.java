/*
 * Copies a RegisterGroup between entity and DTO inside a shared MappingContext. Both directions
 * register their target by hash first and let the base mapper handle inherited fields. They then
 * copy plain String fields through overridable hooks. The entity direction does more: it syncs the
 * registers child list through the CashRegister mapper. When the DTO marks its store as resolved,
 * it also turns the store DTO into an Mstore entity, trying the context, then the entity manager,
 * then a fresh mapping. The DTO direction copies no registers and no store.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.RegisterGroupDto;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.RegisterGroup;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class RegisterGroupDtoMapper<DTO extends net.pelnono.app.pos.common.dtos.RegisterGroupDto, ENTITY extends net.pelnono.app.pos.common.entities.RegisterGroup> extends BaseUUIDDtoMapper<DTO, ENTITY>
		 {

	public  net.pelnono.app.pos.common.entities.RegisterGroup createEntity() {
		return new net.pelnono.app.pos.common.entities.RegisterGroup();
	}

	public  net.pelnono.app.pos.common.dtos.RegisterGroupDto createDto() {
		return new net.pelnono.app.pos.common.dtos.RegisterGroupDto();
	}

	public void mapToDTO(net.pelnono.app.pos.common.dtos.RegisterGroupDto dto, net.pelnono.app.pos.common.entities.RegisterGroup entity, final MappingContext context) {
		// A null context is refused up front since the store and register lookups below read and
		// write it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering before the fields are copied means a cycle back to this group through
		// context.get returns this DTO.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setGroupName(toDto_groupName(entity, context));
		dto.setCustomerNumber(toDto_customerNumber(entity, context));
		dto.setComputerNames(toDto_computerNames(entity, context));
		dto.setCheckCode(toDto_checkCode(entity, context));
		dto.setClientID(toDto_clientID(entity, context));
	}

	public void mapToEntity(net.pelnono.app.pos.common.dtos.RegisterGroupDto dto, net.pelnono.app.pos.common.entities.RegisterGroup entity, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Entity and DTO are registered under the same RegisterGroup hash of the DTO, so nested
		// mappings can find this pair.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		entity.setGroupName(toEntity_groupName(dto, entity, context));
		// Registers are synced in place on entity; the returned null is not used.
		toEntity_registers(dto, entity, context);
		entity.setCustomerNumber(toEntity_customerNumber(dto, entity, context));
		// Only a resolved store is written; an unresolved reference leaves the entity's current
		// store as it is instead of overwriting it with null.
		if(dto.is$$storeResolved()) {
		entity.setStore(toEntity_store(dto, entity, context));
		}
		entity.setComputerNames(toEntity_computerNames(dto, entity, context));
		entity.setCheckCode(toEntity_checkCode(dto, entity, context));
	}

	protected String toDto_groupName(net.pelnono.app.pos.common.entities.RegisterGroup in, MappingContext context) {

		String result = in.getGroupName();
		return result;
	}

	protected String toEntity_groupName(net.pelnono.app.pos.common.dtos.RegisterGroupDto in, net.pelnono.app.pos.common.entities.RegisterGroup parentEntity, MappingContext context) {

		String result = in.getGroupName();
		return result;
	}

	protected List<net.pelnono.app.pos.common.dtos.CashRegisterDto> toDto_registers(net.pelnono.app.pos.common.entities.RegisterGroup in, MappingContext context) {
		return null;
	}

	protected List<net.pelnono.app.pos.common.entities.CashRegister> toEntity_registers(net.pelnono.app.pos.common.dtos.RegisterGroupDto in, net.pelnono.app.pos.common.entities.RegisterGroup parentEntity,
			MappingContext context) {
		// A missing CashRegister mapper raises IllegalStateException before any register changes.
		IMapper<CashRegisterDto, net.pelnono.app.pos.common.entities.CashRegister> mapper = (IMapper<CashRegisterDto, net.pelnono.app.pos.common.entities.CashRegister>) getToEntityMapper(CashRegisterDto.class,
				net.pelnono.app.pos.common.entities.CashRegister.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashRegisterDto> childsList = (IEntityMappingList<CashRegisterDto>) in.internalGetRegisters();
		// Null list means no register changes; otherwise additions go through addToRegisters and
		// removals through internalRemoveFromRegisters.
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToRegisters((CashRegister) child), child -> parentEntity.internalRemoveFromRegisters((CashRegister) child));
		}

		return null;
	}

	protected String toDto_customerNumber(net.pelnono.app.pos.common.entities.RegisterGroup in, MappingContext context) {

		String result = in.getCustomerNumber();
		return result;
	}

	protected String toEntity_customerNumber(net.pelnono.app.pos.common.dtos.RegisterGroupDto in, net.pelnono.app.pos.common.entities.RegisterGroup parentEntity, MappingContext context) {

		String result = in.getCustomerNumber();
		return result;
	}

	protected net.pelnono.app.pos.common.entities.Mstore toEntity_store(net.pelnono.app.pos.common.dtos.RegisterGroupDto in, net.pelnono.app.pos.common.entities.RegisterGroup parentEntity, MappingContext context) {
		// A resolved but null store returns null below, so mapToEntity clears the entity's store.
		if(in.getStore() != null) {
		// The mapper is looked up by the store DTO's runtime class, so a DTO subclass gets
		// whatever mapper is registered for it.
		IMapper<MstoreDto, net.pelnono.app.pos.common.entities.Mstore> mapper = (IMapper<MstoreDto, net.pelnono.app.pos.common.entities.Mstore>) getToEntityMapper(in.getStore().getClass(),
				net.pelnono.app.pos.common.entities.Mstore.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		net.pelnono.app.pos.common.entities.Mstore entity = null;
		
		// First choice: an Mstore already mapped in this context, e.g. when two groups in one
		// mapping share store X, the second gets the same instance.
		entity = (Mstore) context.get(mapper.createEntityHash(in.getStore()));
		if (entity != null) {
			return entity;
		}

		// Second choice: the persisted Mstore with the DTO's id, found through the context's
		// entity manager.
		entity = (net.pelnono.app.pos.common.entities.Mstore) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Mstore.class, in.getStore().getId());
		if (entity != null) {
			// Registered so later references to the same store in this context hit the first
			// lookup instead of the entity manager.
			context.register(mapper.createEntityHash(in.getStore()), entity);
			return entity;
		}

		// Last choice: a new Mstore filled from the DTO by the store mapper.
		entity = mapper.createEntity();
		mapper.mapToEntity(in.getStore(), entity, context);
		return entity;
		}
		return null;
	}

	protected String toDto_computerNames(net.pelnono.app.pos.common.entities.RegisterGroup in, MappingContext context) {

		String result = in.getComputerNames();
		return result;
	}

	protected String toEntity_computerNames(net.pelnono.app.pos.common.dtos.RegisterGroupDto in, net.pelnono.app.pos.common.entities.RegisterGroup parentEntity, MappingContext context) {

		String result = in.getComputerNames();
		return result;
	}

	protected String toDto_checkCode(net.pelnono.app.pos.common.entities.RegisterGroup in, MappingContext context) {

		String result = in.getCheckCode();
		return result;
	}

	protected String toEntity_checkCode(net.pelnono.app.pos.common.dtos.RegisterGroupDto in, net.pelnono.app.pos.common.entities.RegisterGroup parentEntity, MappingContext context) {

		String result = in.getCheckCode();
		return result;
	}

	protected String toDto_clientID(net.pelnono.app.pos.common.entities.RegisterGroup in, MappingContext context) {

		String result = in.getClientID();
		return result;
	}

	protected String toEntity_clientID(net.pelnono.app.pos.common.dtos.RegisterGroupDto in, net.pelnono.app.pos.common.entities.RegisterGroup parentEntity, MappingContext context) {

		String result = in.getClientID();
		return result;
	}

	public String createDtoHash(Object in) {
		// Key built from RegisterGroupDto.class and the given object; mapToDTO passes the entity.
		String hash = HashUtil.createObjectWithIdHash(RegisterGroupDto.class, in);
		return hash;
	}

	public String createEntityHash(Object in) {
		// Key built from RegisterGroup.class and the given object; mapToEntity passes the DTO.
		String hash = HashUtil.createObjectWithIdHash(RegisterGroup.class, in);
		return hash;
	}
}
