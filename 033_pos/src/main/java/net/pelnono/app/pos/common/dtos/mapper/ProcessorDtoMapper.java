/*
 * Converts Processor entities to ProcessorDto objects and back, sharing one MappingContext across
 * the whole mapping pass. Each direction first registers its target under a class-and-id hash,
 * then lets the base mapper run, then copies the name and licence fields. Only the DTO-to-entity
 * direction deals with the processing type reference. It sets that reference only when the DTO
 * marks it resolved, and resolves it from the context, then the entity manager, and creates a new
 * entity only as a last resort.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.ProcessingTypeDto;
import net.pelnono.app.pos.common.dtos.ProcessorDto;
import net.pelnono.app.pos.common.entities.ProcessingType;
import net.pelnono.app.pos.common.entities.Processor;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ProcessorDtoMapper<DTO extends ProcessorDto, ENTITY extends Processor> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Processor createEntity() {
		return new Processor();
	}

	@Override
	public ProcessorDto createDto() {
		return new ProcessorDto();
	}

	@Override
	public void mapToDTO(ProcessorDto dto, Processor entity, MappingContext context) {
		// A null context is rejected first because every later step registers or looks up objects
		// through it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered under a hash of the entity before the base mapper or any field
		// copy runs, so it is already in the context while the rest of the mapping proceeds.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);

		dto.setName(toDto_name(entity, context));
		dto.setLicence(toDto_licence(entity, context));

	}

	@Override
	public void mapToEntity(ProcessorDto dto, Processor entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The target entity and the source DTO are both recorded under the same entity hash, with
		// the DTO as the mapping root.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);

		entity.setName(toEntity_name(dto, entity, context));
		entity.setLicence(toEntity_licence(dto, entity, context));
		// When the DTO does not mark the reference as resolved, the setter is skipped and the
		// entity keeps whatever processing type it already had instead of being cleared.
		if (dto.is$$processingTypeResolved()) {
			entity.setProcessingType(toEntity_processingType(dto, entity, context));
		}

	}

	protected String toDto_name(Processor in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(ProcessorDto in, Processor parentEntity, MappingContext context) {
		return in.getName();
	}

	protected String toDto_licence(Processor in, MappingContext context) {
		return in.getLicence();
	}

	protected String toEntity_licence(ProcessorDto in, Processor parentEntity, MappingContext context) {
		return in.getLicence();
	}

	protected ProcessingType toEntity_processingType(ProcessorDto in, Processor parentEntity, MappingContext context) {
		// The reference is resolved in a fixed order. A processing type already mapped in this
		// pass is reused from the context. One that is persisted but not yet seen is loaded by id
		// and registered. Any other is created and mapped recursively.
		if (in.getProcessingType() != null) {

			// The mapper is chosen by the nested DTO's runtime class, and a missing mapper aborts
			// the whole mapping.
			IMapper<ProcessingTypeDto, ProcessingType> mapper = getToEntityMapper(in.getProcessingType().getClass(),
					ProcessingType.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			ProcessingType entity = null;
			entity = (ProcessingType) context.get(mapper.createEntityHash(in.getProcessingType()));
			if (entity != null) {
				return entity;
			}
			entity = (ProcessingType) context.findEntityByEntityManager(ProcessingType.class,
					in.getProcessingType().getId());

			if (entity != null) {
				context.register(mapper.createEntityHash(in.getProcessingType()), entity);
				return entity;
			}

			entity = mapper.createEntity();

			mapper.mapToEntity(in.getProcessingType(), entity, context);
			return entity;
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// Both hashes combine a fixed class with the given object, so DTO-side and entity-side
		// registrations for the same id stay separate keys.
		return HashUtil.createObjectWithIdHash(ProcessorDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Processor.class, in);
	}

}
