/*
 * Maps an ExcludedLicence between entity and DTO. Going to the DTO, only registration and the base
 * mapper run, and this class copies no fields of its own. Going to the entity, the licence and
 * customer references are each rebuilt, but only when the DTO marks them as resolved. Each is
 * rebuilt by a lookup in three steps: the context, then the entity manager by id, then a new
 * entity filled by that type's mapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.ExcludedLicenceDto;
import net.pelnono.app.pos.common.dtos.LicenceTypeDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.entities.ExcludedLicence;
import net.pelnono.app.pos.common.entities.LicenceType;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class ExcludedLicenceDtoMapper<DTO extends ExcludedLicenceDto, ENTITY extends ExcludedLicence> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public ExcludedLicence createEntity() {
		return new ExcludedLicence();
	}

	@Override
	public ExcludedLicenceDto createDto() {
		return new ExcludedLicenceDto();
	}

	/**
	 * Registration comes before super.mapToDTO so that nested mapping can find this DTO by its
	 * hash.
	 */
	@Override
	public void mapToDTO(ExcludedLicenceDto dto, ExcludedLicence entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
	}

	/**
	 * The entity is registered, and dto is recorded as the mapping root, before licence or
	 * customer is resolved. A reference that leads back to this DTO then reuses this entity.
	 */
	@Override
	public void mapToEntity(ExcludedLicenceDto dto, ExcludedLicence entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
	
		// Each reference is set only when its resolved flag is true. An unresolved reference
		// leaves the entity's current value untouched instead of setting it to null.
		if (dto.is$$licenceResolved()) {
			entity.setLicence(toEntity_licence(dto, entity, context));
		}
		if (dto.is$$customerResolved()) {
			entity.setCustomer(toEntity_customer(dto, entity, context));
		}
	}

	/**
	 * Returns the LicenceType entity for the DTO's licence, or null if it has none. It first uses
	 * an instance already registered in the context, then one loaded by id (which it registers),
	 * and otherwise creates a new one filled by the LicenceType mapper.
	 */
	protected net.pelnono.app.pos.common.entities.LicenceType toEntity_licence(ExcludedLicenceDto in, ExcludedLicence parentEntity, MappingContext context){
		
	
		if (in.getLicence() != null) {
			IMapper<LicenceTypeDto, net.pelnono.app.pos.common.entities.LicenceType> mapper = getToEntityMapper(in.getLicence().getClass(), net.pelnono.app.pos.common.entities.LicenceType.class);
			// The mapper is looked up by the DTO's runtime class. Having no mapper for that class
			// is treated as a setup error.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			LicenceType entity = null;

			// try to find entity in context
			entity = (LicenceType)context.get(mapper.createEntityHash(in.getLicence()));

			if(entity != null) {
				return entity;
			}

			// try to find entity in entityManager
			entity = (LicenceType)context.findEntityByEntityManager(LicenceType.class, in.getLicence().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getLicence()), entity);
				return entity;
			}

			// create a new entity
			entity = (LicenceType)mapper.createEntity();
			mapper.mapToEntity(in.getLicence(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Follows the same steps as toEntity_licence for the Mcustomer behind the DTO's customer. The
	 * context hit, the entity-manager hit and the new entity are tried in that order.
	 */
	protected net.pelnono.app.pos.common.entities.Mcustomer toEntity_customer(ExcludedLicenceDto in, ExcludedLicence parentEntity, MappingContext context){
		
	
		if (in.getCustomer() != null) {
			IMapper<McustomerDto, net.pelnono.app.pos.common.entities.Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(), net.pelnono.app.pos.common.entities.Mcustomer.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mcustomer entity = null;

			// try to find entity in context
			entity = (Mcustomer)context.get(mapper.createEntityHash(in.getCustomer()));

			if(entity != null) {
				return entity;
			}

			// try to find entity in entityManager
			entity = (Mcustomer)context.findEntityByEntityManager(Mcustomer.class, in.getCustomer().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getCustomer()), entity);
				return entity;
			}

			// create a new entity
			entity = (Mcustomer)mapper.createEntity();
			mapper.mapToEntity(in.getCustomer(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Builds the context key from ExcludedLicenceDto.class and the passed object. mapToDTO passes
	 * the entity here, and mapToEntity uses createEntityHash instead.
	 */
	@Override
	public String createDtoHash(Object dto) {
		return HashUtil.createObjectWithIdHash(ExcludedLicenceDto.class, dto);
	}

	@Override
	public String createEntityHash(Object entity) {
		return HashUtil.createObjectWithIdHash(ExcludedLicence.class, entity);
	}
}
