package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFin_ExportsDto;
import net.pelnono.app.pos.common.dtos.RegisterGroupDto;
import net.pelnono.app.pos.common.entities.DSFin_Exports;
import net.pelnono.app.pos.common.entities.RegisterGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("restriction")
public class DSFin_ExportsDtoMapper<DTO extends DSFin_ExportsDto, ENTITY extends DSFin_Exports> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public DSFin_Exports createEntity() {
		DSFin_Exports dsfin_Exports = new DSFin_Exports();
		return dsfin_Exports;
	}

	@Override
	public DSFin_ExportsDto createDto() {
		DSFin_ExportsDto dsfin_ExportsDto = new DSFin_ExportsDto();
		return dsfin_ExportsDto;
	}

	/**
	 * mapping: 
	 * Id(String) ==> id(String) 
	 * 
	 */
	@Override
	public void mapToDTO(DSFin_ExportsDto dsfin_ExportsDto, DSFin_Exports dsfin_Exports, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dsfin_ExportsDto.initialize(dsfin_Exports);
		context.register(createDtoHash(dsfin_Exports), dsfin_ExportsDto);

		super.mapToDTO(dsfin_ExportsDto, dsfin_Exports, context);
		dsfin_ExportsDto.setClosingNumberStart(toDto_closingNumberStart(dsfin_Exports, context));
		dsfin_ExportsDto.setClosingNumberEnd(toDto_closingNumberEnd(dsfin_Exports, context));
		dsfin_ExportsDto.setExportTime(toDto_exportTime(dsfin_Exports, context));
		dsfin_ExportsDto.setExportFile(toDto_exportFile(dsfin_Exports, context));
	}

	/**
	 * mapping: 
	 * id(String) <==> id(String) 
	 * registerGroupDto.exportList(RegisterGroupDto) --> exportList(RegisterGroup)
	 * closingNumberStart(int) ==> closingNumberStart(int) 
	 * closingNumberEnd(int) ==> closingNumberEnd(int) 
	 * exportTime(Date) ==> exportTime(Date) 
	 * exportFile(String) ==> exportFile(String) 
	 * 
	 */
	@Override
	public void mapToEntity(DSFin_ExportsDto dsfin_ExportsDto, DSFin_Exports dsfin_Exports, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dsfin_ExportsDto.initialize(dsfin_Exports);
		context.register(createEntityHash(dsfin_ExportsDto), dsfin_Exports);
		context.registerMappingRoot(createEntityHash(dsfin_ExportsDto), dsfin_ExportsDto);

		super.mapToEntity(dsfin_ExportsDto, dsfin_Exports, context);
		if (dsfin_ExportsDto.is$$registerGroupResolved()) {
			dsfin_Exports.setRegisterGroup(toEntity_registerGroup(dsfin_ExportsDto, dsfin_Exports, context));
		}
		dsfin_Exports.setClosingNumberStart(toEntity_closingNumberStart(dsfin_ExportsDto, dsfin_Exports, context));
		dsfin_Exports.setClosingNumberEnd(toEntity_closingNumberEnd(dsfin_ExportsDto, dsfin_Exports, context));
		dsfin_Exports.setExportTime(toEntity_exportTime(dsfin_ExportsDto, dsfin_Exports, context));
		dsfin_Exports.setExportFile(toEntity_exportFile(dsfin_ExportsDto, dsfin_Exports, context));
	}

	/**
	 * 1-1 reference resolver for: registerGroup
	 *  
	 * {@link RegisterGroupDto RegisterGroupDto} (SUBTYPE)
	 * <--> {@link RegisterGroup registerGroup} (ENTITY)
	 * (registerGroup)
	 * 
	 * @generated
	 */
	protected RegisterGroup toEntity_registerGroup(final DSFin_ExportsDto in, final DSFin_Exports parentEntity,
			final MappingContext context) {
		if (in.getRegisterGroup() != null) {
			IMapper<RegisterGroupDto, RegisterGroup> mapper = getToEntityMapper(in.getRegisterGroup().getClass(),
					RegisterGroup.class);
			if (mapper == null)
				throw new IllegalStateException("Mapper must not be null!");
			RegisterGroup entity = null;
			// lookup in context
			entity = context.get(mapper.createEntityHash(in.getRegisterGroup()));
			if (entity != null) {
				// return the entity that was created already
				return entity;
			}
			// get entity from entity manager
			entity = (RegisterGroup) context.findEntityByEntityManager(RegisterGroup.class, in.getRegisterGroup().getId());
			if (entity != null) {
				// register found entity
				context.register(mapper.createEntityHash(in.getRegisterGroup()), entity);
				return entity;
			}
			// create new
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getRegisterGroup(), entity, context);
			return entity;
		}
		return null;
	}

	/* closingNumberStart:  */
	protected int toDto_closingNumberStart(final DSFin_Exports in, final MappingContext context) {
		int result = in.getClosingNumberStart();
		return result;
	}

	protected int toEntity_closingNumberStart(final DSFin_ExportsDto in, final DSFin_Exports parentEntity,
			final MappingContext context) {
		int result = in.getClosingNumberStart();
		return result;
	}

	/* closingNumberEnd:  */
	protected int toDto_closingNumberEnd(final DSFin_Exports in, final MappingContext context) {
		int result = in.getClosingNumberEnd();
		return result;
	}

	protected int toEntity_closingNumberEnd(final DSFin_ExportsDto in, final DSFin_Exports parentEntity,
			final MappingContext context) {
		int result = in.getClosingNumberEnd();
		return result;
	}

	/* exportTime:  */
	protected java.util.Date toDto_exportTime(final DSFin_Exports in, final MappingContext context) {
		java.util.Date result = in.getExportTime();
		return result;
	}

	protected java.util.Date toEntity_exportTime(final DSFin_ExportsDto in, final DSFin_Exports parentEntity,
			final MappingContext context) {
		java.util.Date result = in.getExportTime();
		return result;
	}

	/* exportFile:  */
	protected String toDto_exportFile(final DSFin_Exports in, final MappingContext context) {
		String result = in.getExportFile();
		return result;
	}

	protected String toEntity_exportFile(final DSFin_ExportsDto in, final DSFin_Exports parentEntity,
			final MappingContext context) {
		String result = in.getExportFile();
		return result;
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_ExportsDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_Exports.class, in);
	}
}
