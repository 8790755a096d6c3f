/*
 * Maps Idtest entities to and from their DTOs by implementing IMapper directly, without a base
 * mapper, and copies an int id and two strings. Mapper lookups go through an IMapperAccess
 * reference that bindMapperAccess sets and unbindMapperAccess clears, so getToDtoMapper and
 * getToEntityMapper only work between those two calls. Both mapping directions reject a null
 * context and register the target under a class-keyed hash before copying fields.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import net.pelnono.app.tester.model.dtos.IdtestDto;
import net.pelnono.app.tester.model.entities.Idtest;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class IdtestDtoMapper<DTO extends IdtestDto, ENTITY extends Idtest> implements IMapper<DTO, ENTITY> {

	/*
	 * Reference to the IMapperAccess service. Is used to retrieve mapper
	 * instances.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Delegates to the bound IMapperAccess and casts the result without a check; with no access
	 * bound, the call throws NullPointerException.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return (IMapper<D, E>) this.mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return (IMapper<D, E>) this.mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	/**
	 * Replaces any access bound earlier, with no check for null.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is ignored, and the field is cleared whichever access is passed.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public Idtest createEntity() {
		return new Idtest();
	}

	@Override
	public IdtestDto createDto() {
		return new IdtestDto();
	}

	@Override
	public void mapToDTO(IdtestDto dto, Idtest entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Unlike the subclass-based mappers, this class has no superclass step, so the id is
		// copied here by its own hook.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setStringkurz(toDto_stringkurz(entity, context));
		dto.setStringlang(toDto_stringlang(entity, context));
	}

	@Override
	public void mapToEntity(IdtestDto dto, Idtest entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), entity);
		// The entity and the DTO are stored under one key, which is derived from the DTO.
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setStringkurz(toEntity_stringkurz(dto, entity, context));
		entity.setStringlang(toEntity_stringlang(dto, entity, context));
	}

	/**
	 * The id is handled as a primitive int in both directions, so the hook returns a plain number
	 * rather than an object that could be null.
	 */
	protected int toDto_id(Idtest in, MappingContext context) {

		int result = in.getId();
		return result;
	}

	protected int toEntity_id(IdtestDto in, Idtest parentEntity, MappingContext context) {

		int result = in.getId();
		return result;
	}

	protected java.lang.String toDto_stringkurz(Idtest in, MappingContext context) {

		java.lang.String result = in.getStringkurz();
		return result;
	}

	protected java.lang.String toEntity_stringkurz(IdtestDto in, Idtest parentEntity, MappingContext context) {

		java.lang.String result = in.getStringkurz();
		return result;
	}

	protected java.lang.String toDto_stringlang(Idtest in, MappingContext context) {

		java.lang.String result = in.getStringlang();
		return result;
	}

	protected java.lang.String toEntity_stringlang(IdtestDto in, Idtest parentEntity, MappingContext context) {

		java.lang.String result = in.getStringlang();
		return result;
	}

	/**
	 * Hashes are keyed on IdtestDto and Idtest, so a DTO and an entity built from the same object
	 * get different entries.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(IdtestDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Idtest.class, in);
	}

}
