/*
 * Copies the two int fields supervisor_id and distance between a Memployee_closure entity and its
 * DTO in both directions, after the BaseUUIDDtoMapper superclass maps the inherited fields. Each
 * direction first rejects a null MappingContext. It then registers the target object under a hash
 * built from a class and the source object, and only then copies fields, so lookups made during
 * the mapping find the object already in progress.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.Memployee_closureDto;
import net.pelnono.app.pos.backoffice.entities.Memployee_closure;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class Memployee_closureDtoMapper<DTO extends Memployee_closureDto, ENTITY extends Memployee_closure>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Memployee_closure createEntity() {
		return new Memployee_closure();
	}

	@Override
	public Memployee_closureDto createDto() {
		return new Memployee_closureDto();
	}

	@Override
	public void mapToDTO(Memployee_closureDto dto, Memployee_closure entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Registering before super.mapToDTO lets any nested lookup under this entity's hash get
		// back this same dto instead of building another one.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);

		dto.setSupervisor_id(toDto_supervisor_id(entity, context));
		dto.setDistance(toDto_distance(entity, context));
		
	}

	@Override
	public void mapToEntity(Memployee_closureDto dto, Memployee_closure entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), entity);
		// Besides the entity, the dto is recorded as the mapping root under the same hash, which
		// is computed again from dto.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);

		entity.setSupervisor_id(toEntity_supervisor_id(dto, entity, context));
		entity.setDistance(toEntity_distance(dto, entity, context));
		
	}

	/**
	 * 
	 * targetToDTO-Target-Property supervisor_id
	 * supervisor_id -> this as object as that
	 */
	protected int toDto_supervisor_id(
			Memployee_closure in, MappingContext context) {

		return in.getSupervisor_id();
	}

	protected int toEntity_supervisor_id(
			final Memployee_closureDto in, final Memployee_closure parentEntity, MappingContext context) {

		return in.getSupervisor_id();
	}

	
	
	/**
	 * 
	 * targetToDTO-Target-Property distance
	 * distance -> this as object as that
	 */
	protected int toDto_distance(
			Memployee_closure in, MappingContext context) {

		return in.getDistance();
	}

	protected int toEntity_distance(
			final Memployee_closureDto in, final Memployee_closure parentEntity, MappingContext context) {

		return in.getDistance();
	}

	
	

	@Override
	public String createDtoHash(Object in) {
		// The hash uses the DTO class as its class argument, while createEntityHash uses the
		// entity class. mapToDTO passes the entity here, and mapToEntity passes the dto to
		// createEntityHash.
		return HashUtil.createObjectWithIdHash(Memployee_closureDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Memployee_closure.class, in);
	}

}
