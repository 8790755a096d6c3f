/*
 * Copies a Supplier's id, version and supplier string between SupplierDto and the Supplier entity
 * in either direction, each field through its own overridable toDto_ or toEntity_ method. No
 * method here calls getToEntityMapper, because there are no references to resolve. The
 * MappingContext is still required and receives the target before any field is copied.
 */
package net.pelnono.app.it.model.dtos.mapper;

import net.pelnono.app.it.model.dtos.SupplierDto;
import net.pelnono.app.it.model.entities.Supplier;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps Supplier between DTO and entity; references and children need a bound IMapperAccess.
 */
public class SupplierDtoMapper<DTO extends SupplierDto, ENTITY extends Supplier> implements IMapper<DTO, ENTITY> {

	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	public Supplier createEntity() {
		return new Supplier();
	}

	public SupplierDto createDto() {
		return new SupplierDto();
	}

	public void mapToDTO(SupplierDto dto, Supplier entity, MappingContext context) {
		// A null context fails before the DTO is touched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before the fields are copied, so a cycle back to this entity finds this DTO.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setSupplier(toDto_supplier(entity, context));
	}

	public void mapToEntity(SupplierDto dto, Supplier entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is keyed by the entity-class hash of the DTO, so a mapper that reaches this
		// DTO again in the same run finds this entity rather than building another.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		// Id and version come from the DTO, so the entity takes on the DTO's identity.
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setSupplier(toEntity_supplier(dto, entity, context));
	}

	protected String toDto_id(Supplier in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(SupplierDto in, Supplier parentEntity, MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(Supplier in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(SupplierDto in, Supplier parentEntity, MappingContext context) {
		return in.getVersion();
	}

	protected String toDto_supplier(Supplier in, MappingContext context) {
		return in.getSupplier();
	}

	protected String toEntity_supplier(SupplierDto in, Supplier parentEntity, MappingContext context) {
		return in.getSupplier();
	}

	/**
	 * mapToDTO passes the entity here, so the key pairs SupplierDto.class with an entity object.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(SupplierDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Supplier.class, in);
	}
}
