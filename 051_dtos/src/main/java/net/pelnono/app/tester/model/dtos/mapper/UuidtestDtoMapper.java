/*
 * Maps Uuidtest entities to UuidtestDto and back by copying id, stringkurz and stringlang, after
 * registering each target in the MappingContext. It implements IMapper directly rather than
 * extending a base mapper. It keeps its own IMapperAccess, set by bindMapperAccess and cleared by
 * unbindMapperAccess, through which the two lookup methods reach other mappers.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import net.pelnono.app.tester.model.dtos.UuidtestDto;
import net.pelnono.app.tester.model.entities.Uuidtest;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class UuidtestDtoMapper<DTO extends UuidtestDto, ENTITY extends Uuidtest> implements IMapper<DTO, ENTITY> {

	/**
	 * This is null until bindMapperAccess runs and again after unbindMapperAccess. getToDtoMapper
	 * and getToEntityMapper dereference it, so they throw NullPointerException in that state.
	 */
	private IMapperAccess mapperAccess;

	@SuppressWarnings("unchecked")
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	@SuppressWarnings("unchecked")
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Clears the field whatever instance is passed in.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public Uuidtest createEntity() {
		return new Uuidtest();
	}

	@Override
	public UuidtestDto createDto() {
		return new UuidtestDto();
	}

	@Override
	public void mapToDTO(UuidtestDto dto, Uuidtest in, MappingContext context) {
		// context extern registrieren
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registration precedes the field copies, so the dto is in the context under this entity's
		// dto hash before any value is set.
		context.register(createDtoHash(in), dto);

		// With no superclass mapping step, the id is copied here alongside the two strings.
		dto.setId(toDto_id(in, context));
			dto.setStringkurz(toDto_stringkurz(in, context));
			dto.setStringlang(toDto_stringlang(in, context));
	}

	@Override
	public void mapToEntity(UuidtestDto dto, Uuidtest in, MappingContext context) {
		// context extern registrieren
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), in);
		// The dto is recorded as mapping root under the same dto-derived key used for the entity.
		context.registerMappingRoot(createEntityHash(dto), dto);

		in.setId(toEntity_id(dto, in, context));
			in.setStringkurz(toEntity_stringkurz(dto, in, context));
			in.setStringlang(toEntity_stringlang(dto, in, context));
	}

	
	protected String toDto_id(Uuidtest in, MappingContext context) {
		String id = in.getId();
		return id;
	}
	
	
	protected String toEntity_id(UuidtestDto in, Uuidtest parentEntity, MappingContext context) {
		String id = in.getId();
		return id;
	}
	
	protected String toDto_stringkurz(Uuidtest in, MappingContext context) {
		String stringkurz = in.getStringkurz();
		return stringkurz;
	}
	
	
	protected String toEntity_stringkurz(UuidtestDto in, Uuidtest parentEntity, MappingContext context) {
		String stringkurz = in.getStringkurz();
		return stringkurz;
	}
	
	protected String toDto_stringlang(Uuidtest in, MappingContext context) {
		String stringlang = in.getStringlang();
		return stringlang;
	}
	
	
	protected String toEntity_stringlang(UuidtestDto in, Uuidtest parentEntity, MappingContext context) {
		String stringlang = in.getStringlang();
		return stringlang;
	}
	
	
	/**
	 * Both hashes pass a fixed class with o, so dto and entity keys are tied to their own class.
	 */
	@Override
	public String createDtoHash(Object o) {
		return HashUtil.createObjectWithIdHash(UuidtestDto.class, o);
	}

	@Override
	public String createEntityHash(Object o) {
		return HashUtil.createObjectWithIdHash(Uuidtest.class, o);
	}
}
