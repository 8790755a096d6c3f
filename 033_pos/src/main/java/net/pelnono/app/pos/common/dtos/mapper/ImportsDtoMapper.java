/*
 * Copies an import record between its Imports entity and ImportsDto form: import time, file name,
 * record count, file size, adid, process, success flag and error text. Both directions reject a
 * null context, call dto.initialize, register the target in the MappingContext under this mapper's
 * hash, let BaseUUIDDtoMapper map the inherited fields and then run one toDto_ or toEntity_ hook
 * per field. No references or collections are involved, so each hook passes its value through
 * unchanged.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.ImportsDto;
import net.pelnono.app.pos.common.entities.Imports;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DtoMapper for ImportsDto
 * 
 */
public class ImportsDtoMapper<DTO extends ImportsDto, ENTITY extends Imports> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Imports createEntity() {
		return new Imports();
	}

	@Override
	public ImportsDto createDto() {
		return new ImportsDto();
	}

	@Override
	public void mapToDTO(ImportsDto dto, Imports entity, MappingContext context) {

		// Without a context there is nowhere to register the DTO, so the call fails with
		// IllegalArgumentException before anything is copied.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// The DTO is registered under the entity's DTO hash before the fields are set, making it
		// findable by other mappers working in the same context.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);

		dto.setImporttime(toDto_importtime(entity, context));
		dto.setImportfile(toDto_importfile(entity, context));
		dto.setImportedrecords(toDto_importedrecords(entity, context));
		dto.setFilesize(toDto_filesize(entity, context));
		dto.setAdid(toDto_adid(entity, context));
		dto.setImportprocess(toDto_importprocess(entity, context));
		dto.setSuccess(toDto_success(entity, context));
		dto.setErrors(toDto_errors(entity, context));
	}

	@Override
	public void mapToEntity(ImportsDto dto, Imports entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// The entity is registered and the DTO recorded as mapping root under one key,
		// createEntityHash of the DTO, before super.mapToEntity runs.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);

		entity.setImporttime(toEntity_importtime(dto, entity, context));
		entity.setImportfile(toEntity_importfile(dto, entity, context));
		entity.setImportedrecords(toEntity_importedrecords(dto, entity, context));
		entity.setFilesize(toEntity_filesize(dto, entity, context));
		entity.setAdid(toEntity_adid(dto, entity, context));
		entity.setImportprocess(toEntity_importprocess(dto, entity, context));
		entity.setSuccess(toEntity_success(dto, entity, context));
		entity.setErrors(toEntity_errors(dto, entity, context));
	}

	/**
	 * importtime is a String in both forms, so no date conversion happens here.
	 */
	protected String toDto_importtime(Imports in, MappingContext context) {
		return in.getImporttime();
	}

	protected String toEntity_importtime(final ImportsDto in, final Imports 	parentEntity, MappingContext context) {
		return in.getImporttime();
	}
	protected String toDto_importfile(Imports in, MappingContext context) {
		return in.getImportfile();
	}

	protected String toEntity_importfile(final ImportsDto in, final Imports 	parentEntity, MappingContext context) {
		return in.getImportfile();
	}
	/**
	 * Widths are kept as declared: importedrecords stays an int, and filesize and adid stay longs
	 * in both directions.
	 */
	protected int toDto_importedrecords(Imports in, MappingContext context) {
		return in.getImportedrecords();
	}

	protected int toEntity_importedrecords(final ImportsDto in, final Imports 	parentEntity, MappingContext context) {
		return in.getImportedrecords();
	}
	protected long toDto_filesize(Imports in, MappingContext context) {
		return in.getFilesize();
	}

	protected long toEntity_filesize(final ImportsDto in, final Imports 	parentEntity, MappingContext context) {
		return in.getFilesize();
	}
	protected long toDto_adid(Imports in, MappingContext context) {
		return in.getAdid();
	}

	protected long toEntity_adid(final ImportsDto in, final Imports 	parentEntity, MappingContext context) {
		return in.getAdid();
	}
	protected String toDto_importprocess(Imports in, MappingContext context) {
		return in.getImportprocess();
	}

	protected String toEntity_importprocess(final ImportsDto in, final Imports 	parentEntity, MappingContext context) {
		return in.getImportprocess();
	}
	protected boolean toDto_success(Imports in, MappingContext context) {
		return in.getSuccess();
	}

	protected boolean toEntity_success(final ImportsDto in, final Imports 	parentEntity, MappingContext context) {
		return in.getSuccess();
	}
	protected String toDto_errors(Imports in, MappingContext context) {
		return in.getErrors();
	}

	protected String toEntity_errors(final ImportsDto in, final Imports 	parentEntity, MappingContext context) {
		return in.getErrors();
	}




	/**
	 * DTO and entity keys use ImportsDto.class and Imports.class respectively, matching the class
	 * of the object each register call stores.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(ImportsDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Imports.class, in);
	}

}
