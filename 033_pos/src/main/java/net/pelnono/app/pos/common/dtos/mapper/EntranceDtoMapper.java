/*
 * Copies an Entrance record between its entity form and its DTO form inside a shared
 * MappingContext. mapToDTO and mapToEntity both reject a null context, register the target object
 * under a hash, and let the base mapper handle inherited fields. They then set each field through
 * its own toDto_ or toEntity_ method. Scalar fields are passed straight through. The store and
 * orderPrint references are handled only toward the entity, where each is resolved by a lookup in
 * three steps: the context, then the entity manager, then a new entity filled by that type's own
 * mapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.dtos.EntranceDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.entities.CashSlipParameter;
import net.pelnono.app.pos.common.entities.Entrance;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters bound the DTO and entity types, but createEntity, createDto and both map
 * methods work directly on Entrance and EntranceDto.
 */
@SuppressWarnings("all")
public class EntranceDtoMapper<DTO extends EntranceDto, ENTITY extends Entrance> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Entrance createEntity() {
		return new Entrance();
	}

	@Override
	public EntranceDto createDto() {
		return new EntranceDto();
	}

	/**
	 * Fills dto from entity. The DTO is registered under createDtoHash(entity) before the base
	 * mapper and the field copies run, so any lookup with that key during the rest of this mapping
	 * returns this same DTO. This method sets no store or orderPrint value on the DTO.
	 */
	@Override
	public void mapToDTO(EntranceDto dto, Entrance entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);

		dto.setNum(toDto_num(entity, context));
		dto.setLocation(toDto_location(entity, context));
		dto.setIp(toDto_ip(entity, context));
		dto.setCompanylogo(toDto_companylogo(entity, context));
		dto.setWelcomeImage(toDto_welcomeImage(entity, context));
		dto.setPelnonoImage(toDto_pelnonoImage(entity, context));
		dto.setProtocol(toDto_protocol(entity, context));
		dto.setOpenDrawer(toDto_openDrawer(entity, context));
		dto.setWaitForClosing(toDto_waitForClosing(entity, context));
		dto.setConfiguration(toDto_configuration(entity, context));
	}

	/**
	 * Fills entity from dto. The entity is registered, and dto is recorded as the mapping root,
	 * before any nested reference is resolved. A reference chain that leads back to this DTO
	 * therefore finds this entity through context.get instead of building a second one.
	 */
	@Override
	public void mapToEntity(EntranceDto dto, Entrance entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
	
		entity.setNum(toEntity_num(dto, entity, context));
		entity.setLocation(toEntity_location(dto, entity, context));
		entity.setIp(toEntity_ip(dto, entity, context));
		// The store is touched only when the DTO reports it as resolved. Otherwise the entity
		// keeps whatever store it already had, rather than having it cleared to null.
		if (dto.is$$storeResolved()) {
			entity.setStore(toEntity_store(dto, entity, context));
		}
		entity.setCompanylogo(toEntity_companylogo(dto, entity, context));
		entity.setWelcomeImage(toEntity_welcomeImage(dto, entity, context));
		entity.setPelnonoImage(toEntity_pelnonoImage(dto, entity, context));
		entity.setProtocol(toEntity_protocol(dto, entity, context));
		entity.setOpenDrawer(toEntity_openDrawer(dto, entity, context));
		entity.setWaitForClosing(toEntity_waitForClosing(dto, entity, context));
		entity.setConfiguration(toEntity_configuration(dto, entity, context));
		// The same rule applies to orderPrint: an unresolved reference leaves the entity's current
		// value in place.
		if (dto.is$$orderPrintResolved()) {
			entity.setOrderPrint(toEntity_orderPrint(dto, entity, context));
		}
	}

	/**
	 * Each toDto_/toEntity_ pair is a pass-through hook. A subclass can override a single one to
	 * convert one field without rewriting mapToDTO or mapToEntity.
	 */
	protected String toDto_num(Entrance in, MappingContext context){
		
		return in.getNum();
	}

	protected String toEntity_num(EntranceDto in, Entrance parentEntity, MappingContext context){
		
		return in.getNum();
	}

	protected String toDto_location(Entrance in, MappingContext context){
		
		return in.getLocation();
	}

	protected String toEntity_location(EntranceDto in, Entrance parentEntity, MappingContext context){
		
		return in.getLocation();
	}

	protected String toDto_ip(Entrance in, MappingContext context){
		
		return in.getIp();
	}

	protected String toEntity_ip(EntranceDto in, Entrance parentEntity, MappingContext context){
		
		return in.getIp();
	}

	/**
	 * Turns the DTO's store into an Mstore entity, or returns null when the DTO has none. The
	 * mapper is chosen by the runtime class of the store DTO, so a DTO subclass gets its own
	 * mapper. A missing mapper raises an error instead of silently yielding null.
	 */
	protected net.pelnono.app.pos.common.entities.Mstore toEntity_store(EntranceDto in, Entrance parentEntity, MappingContext context){
		
	
		if (in.getStore() != null) {
			IMapper<MstoreDto, net.pelnono.app.pos.common.entities.Mstore> mapper = getToEntityMapper(in.getStore().getClass(), net.pelnono.app.pos.common.entities.Mstore.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mstore entity = null;

			// try to find entity in context
			entity = (Mstore)context.get(mapper.createEntityHash(in.getStore()));

			// The same store was already mapped in this context, so it is reused and every parent
			// that refers to it shares one instance.
			if(entity != null) {
				return entity;
			}

			// try to find entity in entityManager
			entity = (Mstore)context.findEntityByEntityManager(Mstore.class, in.getStore().getId());
			// The store was found in persistence by the DTO's id. Registering it here means a
			// later reference to the same store in this context stops at the context lookup above.
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getStore()), entity);
				return entity;
			}

			// create a new entity
			entity = (Mstore)mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);
			return entity;
		}
		return null;
	}

	protected String toDto_companylogo(Entrance in, MappingContext context){
		
		return in.getCompanylogo();
	}

	protected String toEntity_companylogo(EntranceDto in, Entrance parentEntity, MappingContext context){
		
		return in.getCompanylogo();
	}

	protected String toDto_welcomeImage(Entrance in, MappingContext context){
		
		return in.getWelcomeImage();
	}

	protected String toEntity_welcomeImage(EntranceDto in, Entrance parentEntity, MappingContext context){
		
		return in.getWelcomeImage();
	}

	protected String toDto_pelnonoImage(Entrance in, MappingContext context){
		
		return in.getPelnonoImage();
	}

	protected String toEntity_pelnonoImage(EntranceDto in, Entrance parentEntity, MappingContext context){
		
		return in.getPelnonoImage();
	}

	protected boolean toDto_protocol(Entrance in, MappingContext context){
		
		return in.getProtocol();
	}

	protected boolean toEntity_protocol(EntranceDto in, Entrance parentEntity, MappingContext context){
		
		return in.getProtocol();
	}

	protected boolean toDto_openDrawer(Entrance in, MappingContext context){
		
		return in.getOpenDrawer();
	}

	protected boolean toEntity_openDrawer(EntranceDto in, Entrance parentEntity, MappingContext context){
		
		return in.getOpenDrawer();
	}

	protected boolean toDto_waitForClosing(Entrance in, MappingContext context){
		
		return in.getWaitForClosing();
	}

	protected boolean toEntity_waitForClosing(EntranceDto in, Entrance parentEntity, MappingContext context){
		
		return in.getWaitForClosing();
	}

	protected String toDto_configuration(Entrance in, MappingContext context){
		
		return in.getConfiguration();
	}

	protected String toEntity_configuration(EntranceDto in, Entrance parentEntity, MappingContext context){
		
		return in.getConfiguration();
	}

	/**
	 * Uses the same three-step lookup as toEntity_store (context, then entity manager by id, then
	 * a new entity), here for the CashSlipParameter held in orderPrint.
	 */
	protected net.pelnono.app.pos.common.entities.CashSlipParameter toEntity_orderPrint(EntranceDto in, Entrance parentEntity, MappingContext context){
		
	
		if (in.getOrderPrint() != null) {
			IMapper<CashSlipParameterDto, net.pelnono.app.pos.common.entities.CashSlipParameter> mapper = getToEntityMapper(in.getOrderPrint().getClass(), net.pelnono.app.pos.common.entities.CashSlipParameter.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashSlipParameter entity = null;

			// try to find entity in context
			entity = (CashSlipParameter)context.get(mapper.createEntityHash(in.getOrderPrint()));

			if(entity != null) {
				return entity;
			}

			// try to find entity in entityManager
			entity = (CashSlipParameter)context.findEntityByEntityManager(CashSlipParameter.class, in.getOrderPrint().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getOrderPrint()), entity);
				return entity;
			}

			// create a new entity
			entity = (CashSlipParameter)mapper.createEntity();
			mapper.mapToEntity(in.getOrderPrint(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Builds the context key for the DTO side from EntranceDto.class and the passed object.
	 * mapToDTO passes the entity here.
	 */
	@Override
	public String createDtoHash(Object dto) {
		return HashUtil.createObjectWithIdHash(EntranceDto.class, dto);
	}

	/**
	 * Builds the context key for the entity side from Entrance.class and the passed object.
	 * mapToEntity passes the DTO, and the to-entity lookups call their own mapper's
	 * createEntityHash with the referenced DTO in the same way.
	 */
	@Override
	public String createEntityHash(Object entity) {
		return HashUtil.createObjectWithIdHash(Entrance.class, entity);
	}
}
