/*
 * Copies a Firm's id, version and firm name between the entity and FirmDto within a
 * MappingContext. Each direction throws IllegalArgumentException on a null context and registers
 * its target under a hash key. It then copies the fields through protected per-field methods,
 * which subclasses can override one at a time. createEntity and createDto supply the blank objects
 * that these methods fill.
 */
package net.pelnono.app.it.model.dtos.mapper;

import net.pelnono.app.it.model.dtos.FirmDto;
import net.pelnono.app.it.model.entities.Firm;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps Firm between DTO and entity; references and children need a bound IMapperAccess.
 */
public class FirmDtoMapper<DTO extends FirmDto, ENTITY extends Firm> implements IMapper<DTO, ENTITY> {

	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	public Firm createEntity() {
		return new Firm();
	}

	public FirmDto createDto() {
		return new FirmDto();
	}

	/**
	 * Fills an existing DTO in place; a null dto fails with NullPointerException at initialize,
	 * once the context check has passed.
	 */
	public void mapToDTO(FirmDto dto, Firm entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before the fields are copied, so a cycle back to this entity finds this DTO.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setFirmName(toDto_firmName(entity, context));
	}

	public void mapToEntity(FirmDto dto, Firm entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered under the DTO-derived key before any field is copied. A resolver that meets
		// the same FirmDto later in this context gets this instance back from context.get.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		// The version is taken from the DTO as is, so the entity ends up with whatever version the
		// DTO carried.
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setFirmName(toEntity_firmName(dto, entity, context));
	}

	protected String toDto_id(Firm in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(FirmDto in, Firm parentEntity, MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(Firm in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(FirmDto in, Firm parentEntity, MappingContext context) {
		return in.getVersion();
	}

	protected String toDto_firmName(Firm in, MappingContext context) {
		return in.getFirmName();
	}

	protected String toEntity_firmName(FirmDto in, Firm parentEntity, MappingContext context) {
		return in.getFirmName();
	}

	public String createDtoHash(Object in) {
		// The key is built from FirmDto.class and the passed object; mapToDTO passes the entity.
		return HashUtil.createObjectWithIdHash(FirmDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Firm.class, in);
	}
}
