package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFin_AddressDto;
import net.pelnono.app.pos.common.dtos.DSFin_ClosingMasterdataDto;
import net.pelnono.app.pos.common.entities.DSFin_Address;
import net.pelnono.app.pos.common.entities.DSFin_ClosingMasterdata;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("restriction")
public class DSFin_ClosingMasterdataDtoMapper<DTO extends DSFin_ClosingMasterdataDto, ENTITY extends DSFin_ClosingMasterdata> extends DSFin_BaseDtoMapper<DTO, ENTITY> {

	@Override
	public DSFin_ClosingMasterdata createEntity() {
		DSFin_ClosingMasterdata dsfin_ClosingMasterdata = new DSFin_ClosingMasterdata();
		return dsfin_ClosingMasterdata;
	}

	@Override
	public DSFin_ClosingMasterdataDto createDto() {
		DSFin_ClosingMasterdataDto dsfin_ClosingMasterdataDto = new DSFin_ClosingMasterdataDto();
		return dsfin_ClosingMasterdataDto;
	}

	@Override
	public void mapToDTO(DSFin_ClosingMasterdataDto dsfin_ClosingMasterdataDto, DSFin_ClosingMasterdata dsfin_ClosingMasterdata, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dsfin_ClosingMasterdataDto.initialize(dsfin_ClosingMasterdata);
		context.register(createDtoHash(dsfin_ClosingMasterdata), dsfin_ClosingMasterdataDto);

		super.mapToDTO(dsfin_ClosingMasterdataDto, dsfin_ClosingMasterdata, context);
		dsfin_ClosingMasterdataDto.setVersionDSFinVK(toDto_versionDSFinVK(dsfin_ClosingMasterdata, context));
	}

	/**
	 * mapping: 
	 * address(Address) --> address(Address) 
	 * id(String) <==> id(String) 
	 * versionDSFinVK(String) ==> versionDSFinVK(String) 
	 * 
	 */
	@Override
	public void mapToEntity(DSFin_ClosingMasterdataDto dsfin_ClosingMasterdataDto, DSFin_ClosingMasterdata dsfin_ClosingMasterdata, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dsfin_ClosingMasterdataDto.initialize(dsfin_ClosingMasterdata);
		context.register(createEntityHash(dsfin_ClosingMasterdataDto), dsfin_ClosingMasterdata);
		context.registerMappingRoot(createEntityHash(dsfin_ClosingMasterdataDto), dsfin_ClosingMasterdataDto);

		super.mapToEntity(dsfin_ClosingMasterdataDto, dsfin_ClosingMasterdata, context);
		if (dsfin_ClosingMasterdataDto.is$$addressResolved()) {
			dsfin_ClosingMasterdata.setAddress(toEntity_address(dsfin_ClosingMasterdataDto, dsfin_ClosingMasterdata, context));
		}
		dsfin_ClosingMasterdata.setVersionDSFinVK(toEntity_versionDSFinVK(dsfin_ClosingMasterdataDto, dsfin_ClosingMasterdata, context));
	}

	/**
	 * 1-1 reference resolver for: address
	 *  
	 * {@link DSFin_AddressDto DSFin_AddressDto} (SUBTYPE)
	 * <--> {@link DSFin_Address DSFin_Address} (ENTITY)
	 * (address)
	 * 
	 * @generated
	 */
	protected DSFin_Address toEntity_address(final DSFin_ClosingMasterdataDto in, final DSFin_ClosingMasterdata parentEntity,
			final MappingContext context) {
		if (in.getAddress() != null) {
			IMapper<DSFin_AddressDto, DSFin_Address> mapper = getToEntityMapper(in.getAddress().getClass(),
					DSFin_Address.class);
			if (mapper == null)
				throw new IllegalStateException("Mapper must not be null!");
			DSFin_Address entity = null;
			// lookup in context
			entity = context.get(mapper.createEntityHash(in.getAddress()));
			if (entity != null) {
				// return the entity that was created already
				return entity;
			}
			// get entity from entity manager
			entity = (DSFin_Address) context.findEntityByEntityManager(DSFin_Address.class, in.getAddress().getId());
			if (entity != null) {
				// register found entity
				context.register(mapper.createEntityHash(in.getAddress()), entity);
				return entity;
			}
			// create new
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getAddress(), entity, context);
			return entity;
		}
		return null;
	}

	/* versionDSFinVK:  */
	protected String toDto_versionDSFinVK(final DSFin_ClosingMasterdata in, final MappingContext context) {
		String result = in.getVersionDSFinVK();
		return result;
	}

	protected String toEntity_versionDSFinVK(final DSFin_ClosingMasterdataDto in, final DSFin_ClosingMasterdata parentEntity,
			final MappingContext context) {
		String result = in.getVersionDSFinVK();
		return result;
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_ClosingMasterdataDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_ClosingMasterdata.class, in);
	}
}
