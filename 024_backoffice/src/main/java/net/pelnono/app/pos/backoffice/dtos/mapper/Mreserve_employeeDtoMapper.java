/*
 * Maps an employee record between its entity and DTO in both directions without a base class: it
 * implements IMapper directly and keeps its own IMapperAccess to find mappers for related types.
 * Thirteen scalar properties are copied through one protected helper per direction: ids, names,
 * dates, salary and text attributes. The store reference is resolved through the store mapper.
 * Both mapping methods register their target in the MappingContext before copying anything. The
 * store helpers check that context first, so a store already there is reused rather than mapped
 * again. bindMapperAccess has to be called before a non-null store is mapped.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.Mreserve_employeeDto;
import net.pelnono.app.pos.backoffice.dtos.MstoreDto;
import net.pelnono.app.pos.backoffice.entities.Mreserve_employee;
import net.pelnono.app.pos.backoffice.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class Mreserve_employeeDtoMapper<DTO extends Mreserve_employeeDto, ENTITY extends Mreserve_employee> implements IMapper<DTO, ENTITY> {
	
	
	/**
	 * The mapper starts without an IMapperAccess; until bindMapperAccess supplies one, both mapper
	 * lookups below throw NullPointerException.
	 */
	public Mreserve_employeeDtoMapper() {
	}
	
	/**
	 * Source of mappers for other DTO/entity pairs, set and cleared only by the bind and unbind
	 * methods.
	 */
	private org.eclipse.osbp.dsl.dto.lib.IMapperAccess mapperAccess;
	
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	protected void bindMapperAccess(org.eclipse.osbp.dsl.dto.lib.IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	/**
	 * The argument is ignored: the field is cleared whatever instance is passed.
	 */
	protected void unbindMapperAccess(org.eclipse.osbp.dsl.dto.lib.IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	/**
	 * Blank instances for callers that reach this class only through IMapper; the store helpers
	 * below follow the same create-then-map pattern on the store mapper.
	 */
	@Override
	public Mreserve_employee createEntity() {
		return new net.pelnono.app.pos.backoffice.entities.Mreserve_employee();
	}
	
	@Override
	public Mreserve_employeeDto createDto() {
		return new net.pelnono.app.pos.backoffice.dtos.Mreserve_employeeDto();
	}
	
	
	@Override
	public void mapToDTO(Mreserve_employeeDto dto, Mreserve_employee entity, MappingContext context) {
		if(context == null) {
			throw new java.lang.IllegalArgumentException("Please pass a context!");
		}
		// Registered before any property is copied, so a nested mapping that meets this employee
		// again can find this DTO in the context.
		context.register(createDtoHash(entity), dto);
		// begin property mapping
		
		dto.setEmployee_id(toDto_employee_id(entity, context));
		// Scalar properties pass straight through their toDto_ helpers, each protected so a
		// subclass can change one conversion without touching mapToDTO.
		dto.setFull_name(toDto_full_name(entity, context));
		dto.setFirst_name(toDto_first_name(entity, context));
		dto.setLast_name(toDto_last_name(entity, context));
		dto.setPosition_title(toDto_position_title(entity, context));
		dto.setBirth_date(toDto_birth_date(entity, context));
		dto.setHire_date(toDto_hire_date(entity, context));
		dto.setEnd_date(toDto_end_date(entity, context));
		dto.setSalary(toDto_salary(entity, context));
		dto.setSupervisor_id(toDto_supervisor_id(entity, context));
		dto.setEducation_level(toDto_education_level(entity, context));
		dto.setMarital_status(toDto_marital_status(entity, context));
		dto.setGender(toDto_gender(entity, context));
		// The store is the one property that needs another mapper; it yields null when the entity
		// has no store.
		dto.setStore(toDto_store(entity, context));
		
		
		
		
		
		
		// end property mapping
		
	}
	
	@Override
	public void mapToEntity(Mreserve_employeeDto dto, Mreserve_employee entity, MappingContext context) {
		if(context == null) {
			throw new java.lang.IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), entity);
		// The entity and the source DTO are registered under the same DTO-derived key, the DTO as
		// mapping root, before the store lookup below can run.
		context.registerMappingRoot(createEntityHash(dto), dto);
		// begin property mapping
		
		entity.setEmployee_id(toEntity_employee_id(dto, entity, context));
		entity.setFull_name(toEntity_full_name(dto, entity, context));
		entity.setFirst_name(toEntity_first_name(dto, entity, context));
		entity.setLast_name(toEntity_last_name(dto, entity, context));
		entity.setPosition_title(toEntity_position_title(dto, entity, context));
		entity.setBirth_date(toEntity_birth_date(dto, entity, context));
		entity.setHire_date(toEntity_hire_date(dto, entity, context));
		entity.setEnd_date(toEntity_end_date(dto, entity, context));
		entity.setSalary(toEntity_salary(dto, entity, context));
		entity.setSupervisor_id(toEntity_supervisor_id(dto, entity, context));
		entity.setEducation_level(toEntity_education_level(dto, entity, context));
		entity.setMarital_status(toEntity_marital_status(dto, entity, context));
		entity.setGender(toEntity_gender(dto, entity, context));
		// Set last, so if no store mapper is available the exception comes after all scalar
		// properties have already been written to the entity.
		entity.setStore(toEntity_store(dto, entity, context));
		
		// end property mapping
		
	}
	
	
	
	
	
	
	
	
	protected int toDto_employee_id(Mreserve_employee in, MappingContext context){
		return in.getEmployee_id();
	}
	
	protected int toEntity_employee_id(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getEmployee_id();
	}
	
	
	
	protected String toDto_full_name(Mreserve_employee in, MappingContext context){
		return in.getFull_name();
	}
	
	protected String toEntity_full_name(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getFull_name();
	}
	
	
	
	protected String toDto_first_name(Mreserve_employee in, MappingContext context){
		return in.getFirst_name();
	}
	
	protected String toEntity_first_name(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getFirst_name();
	}
	
	
	
	protected String toDto_last_name(Mreserve_employee in, MappingContext context){
		return in.getLast_name();
	}
	
	protected String toEntity_last_name(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getLast_name();
	}
	
	
	
	protected String toDto_position_title(Mreserve_employee in, MappingContext context){
		return in.getPosition_title();
	}
	
	protected String toEntity_position_title(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getPosition_title();
	}
	
	
	
	protected java.util.Date toDto_birth_date(Mreserve_employee in, MappingContext context){
		return in.getBirth_date();
	}
	
	protected java.util.Date toEntity_birth_date(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getBirth_date();
	}
	
	
	
	protected java.util.Date toDto_hire_date(Mreserve_employee in, MappingContext context){
		return in.getHire_date();
	}
	
	protected java.util.Date toEntity_hire_date(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getHire_date();
	}
	
	
	
	protected java.util.Date toDto_end_date(Mreserve_employee in, MappingContext context){
		return in.getEnd_date();
	}
	
	protected java.util.Date toEntity_end_date(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getEnd_date();
	}
	
	
	
	/**
	 * Salary is carried as a double in both directions with no rounding or conversion here.
	 */
	protected double toDto_salary(Mreserve_employee in, MappingContext context){
		return in.getSalary();
	}
	
	protected double toEntity_salary(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getSalary();
	}
	
	
	
	protected int toDto_supervisor_id(Mreserve_employee in, MappingContext context){
		return in.getSupervisor_id();
	}
	
	protected int toEntity_supervisor_id(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getSupervisor_id();
	}
	
	
	
	protected String toDto_education_level(Mreserve_employee in, MappingContext context){
		return in.getEducation_level();
	}
	
	protected String toEntity_education_level(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getEducation_level();
	}
	
	
	
	protected String toDto_marital_status(Mreserve_employee in, MappingContext context){
		return in.getMarital_status();
	}
	
	protected String toEntity_marital_status(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getMarital_status();
	}
	
	
	
	protected String toDto_gender(Mreserve_employee in, MappingContext context){
		return in.getGender();
	}
	
	protected String toEntity_gender(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getGender();
	}
	
	
	
	/**
	 * An entity without a store maps to a null DTO store and no mapper is looked up, so this path
	 * needs no bound IMapperAccess.
	 */
	protected MstoreDto toDto_store(Mreserve_employee in, MappingContext context){
		if (in.getStore() != null) {
			// The mapper is looked up with the store's runtime class rather than with Mstore
			// itself.
			final IMapper<MstoreDto, Mstore> mapper = getToDtoMapper(MstoreDto.class, (Class) in.getStore().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			MstoreDto dto = null;
			// check if the instance is already mapped
			dto = (MstoreDto) context.get(mapper.createDtoHash(in.getStore()));
			// A store already in the context is returned as is, and is mapped again onto the same
			// DTO only when the context is in refresh mode.
			if (dto != null) {
				// yes, we already did this one
				if (context.isRefresh()) {
					// remap this one
					mapper.mapToDTO(dto, in.getStore(), context);
				}
			} else {
				// The nesting level is raised only around the creation and mapping of a new store
				// DTO, not for reuse or refresh.
				context.increaseLevel();
				dto = mapper.createDto();
				mapper.mapToDTO(dto, in.getStore(), context);
				context.decreaseLevel();
			}
			
			return dto;
		}
		return null;
	}
	
	/**
	 * Resolves the store in three steps, returning at the first hit: first an object already in
	 * this MappingContext, then a stored entity found by the DTO's id, and only then a new entity
	 * mapped from the DTO.
	 */
	protected net.pelnono.app.pos.backoffice.entities.Mstore toEntity_store(Mreserve_employeeDto in, Mreserve_employee parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		if (in.getStore() != null) {
			// As in toDto_store, the mapper is looked up by the runtime class, here of the store
			// DTO.
			IMapper<MstoreDto, Mstore> mapper = getToEntityMapper((Class) in.getStore().getClass(), Mstore.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mstore entity = null;
			// check if the instance is already mapped
			entity = (Mstore) context.get(mapper.createEntityHash(in.getStore()));
			if (entity != null) {
				return entity;
			}
			// look the entity up through the entity manager
			entity = (Mstore) context.findEntityByEntityManager(Mstore.class, in.getStore().getId());
			if (entity != null) {
				// Registering the loaded entity makes later lookups in this run hit the context
				// check; the store DTO's own fields are not copied onto it here.
				context.register(mapper.createEntityHash(in.getStore()), entity);
				return entity;
			}
			// Neither cached nor stored: a new entity is created and filled by the store mapper,
			// and this method does not register it, unlike the loaded case.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);
			return entity;
		}
		return null;
		
	}
	
	
	
	
	
	
	@Override
	public String createDtoHash(Object in) {
		// mapToDTO registers the DTO under this key, built from the fixed Mreserve_employeeDto
		// class and the entity passed in.
		return HashUtil.createObjectWithIdHash(Mreserve_employeeDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		// Used for both registrations in mapToEntity, with the DTO as input.
		return HashUtil.createObjectWithIdHash(Mreserve_employee.class, in);
	}
}
