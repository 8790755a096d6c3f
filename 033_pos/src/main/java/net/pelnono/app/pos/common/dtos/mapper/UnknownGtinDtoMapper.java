/*
 * Maps a record of an unknown GTIN between its DTO and entity forms, copying the gtin string, the
 * occurred date and the exported flag in both directions. There are no references or child lists
 * to resolve. Each direction first checks for a context and registers the target under its hash
 * key. It then lets BaseUUIDDtoMapper map the inherited fields and copies the three values.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.UnknownGtinDto;
import net.pelnono.app.pos.common.entities.UnknownGtin;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class UnknownGtinDtoMapper<DTO extends UnknownGtinDto, ENTITY extends UnknownGtin> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	@Override
	public UnknownGtin createEntity() {
		return new UnknownGtin();
	}
	
	@Override
	public UnknownGtinDto createDto() {
		return new UnknownGtinDto();
	}
	
	@Override
	public void mapToDTO(UnknownGtinDto dto, UnknownGtin in, MappingContext context) {
		// A null context fails with IllegalArgumentException before the DTO is initialized or
		// registered.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);
		// register mapped <-> dto instance
		context.register(createDtoHash(in), dto);
		
		// Registration above happens before this call, so the superclass mapping already sees this
		// DTO in the context.
		super.mapToDTO(dto, in, context);
		dto.setGtin(toDto_gtin(in, context));
		dto.setOccurred(toDto_occurred(in, context));
		dto.setExported(toDto_exported(in, context));
	}
	
	@Override
	public void mapToEntity(UnknownGtinDto in, UnknownGtin entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		in.initialize(entity);
		// register mapped <-> dto instance
		context.register(createEntityHash(in), entity);
		// The entity key is built from the DTO but typed with UnknownGtin, and the DTO is also
		// recorded as mapping root under that key.
		context.registerMappingRoot(createEntityHash(in), in);
		
		super.mapToEntity(in, entity, context);
		// All three values are copied unconditionally; there are no resolved flags to check on
		// this type.
		entity.setGtin(toEntity_gtin(in, entity, context));
		entity.setOccurred(toEntity_occurred(in, entity, context));
		entity.setExported(toEntity_exported(in, entity, context));
	}
	
	protected String toDto_gtin(UnknownGtin in, MappingContext context) {
		return in.getGtin();
	}
	
	protected String toEntity_gtin(UnknownGtinDto in, UnknownGtin parentEntity, MappingContext context) {
		return in.getGtin();
	}
	protected Date toDto_occurred(UnknownGtin in, MappingContext context) {
		return in.getOccurred();
	}
	
	protected Date toEntity_occurred(UnknownGtinDto in, UnknownGtin parentEntity, MappingContext context) {
		return in.getOccurred();
	}
	protected boolean toDto_exported(UnknownGtin in, MappingContext context) {
		return in.getExported();
	}
	
	protected boolean toEntity_exported(UnknownGtinDto in, UnknownGtin parentEntity, MappingContext context) {
		return in.getExported();
	}
	
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(UnknownGtinDto.class, in);
	}
	
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(UnknownGtin.class, in);
	}
	
	
}
