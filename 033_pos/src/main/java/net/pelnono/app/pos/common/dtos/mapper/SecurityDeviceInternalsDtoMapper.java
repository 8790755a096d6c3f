/*
 * Copies six string fields (serialNumber, sigAlgo, timeFormat, pdEncoding, publicKey and
 * certificate) between SecurityDeviceInternals and its DTO in both directions, through a shared
 * MappingContext. Each direction checks the context, initializes the DTO from the entity and
 * registers the target under its hash. It then maps inherited fields through the superclass and
 * copies the six fields in the same order. No references or collections are mapped, so no other
 * mapper is looked up.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.SecurityDeviceInternalsDto;
import net.pelnono.app.pos.common.entities.SecurityDeviceInternals;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters bind DTO and entity to the SecurityDeviceInternals pair, while createEntity
 * and createDto return those base types.
 */
public class SecurityDeviceInternalsDtoMapper<DTO extends SecurityDeviceInternalsDto, ENTITY extends SecurityDeviceInternals>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public SecurityDeviceInternals createEntity() {
		return new SecurityDeviceInternals();
	}

	@Override
	public SecurityDeviceInternalsDto createDto() {
		return new SecurityDeviceInternalsDto();
	}

	@Override
	public void mapToDTO(final SecurityDeviceInternalsDto dto, final SecurityDeviceInternals in, final MappingContext context) {
	
		// A null context throws before initialize or register run.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Add entity->dto mapping for current in->dto mapping to context
		dto.initialize(in);
		// The entity-derived DTO hash is registered before super.mapToDTO, so the DTO is already
		// in the context while inherited fields are mapped.
		context.register(createDtoHash(in), dto);
	
		// map the super type
		super.mapToDTO(dto, in, context);
		
		// Each string is passed through as is, so a null in the entity becomes null in the DTO.
		dto.setSerialNumber(toDto_serialNumber(in, context));
		dto.setSigAlgo(toDto_sigAlgo(in, context));
		dto.setTimeFormat(toDto_timeFormat(in, context));
		dto.setPdEncoding(toDto_pdEncoding(in, context));
		dto.setPublicKey(toDto_publicKey(in, context));
		dto.setCertificate(toDto_certificate(in, context));

	}
	
	@Override
	public void mapToEntity(final SecurityDeviceInternalsDto dto, final SecurityDeviceInternals in, final MappingContext context) {
	
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Add entity->dto mapping for current in->dto mapping to context
		dto.initialize(in);
		// The entity hash is computed from the DTO under SecurityDeviceInternals.class. That is
		// the form other mappers use when they resolve a reference by its DTO, so such a lookup
		// during this mapping finds this entity.
		context.register(createEntityHash(dto), in);
		
		// every method uses the eventually registered entity for the dto
		context.registerMappingRoot(createEntityHash(dto), dto);

		// map the super type
		super.mapToEntity(dto, in, context);
		
		// Each field is assigned straight from the DTO, so a null on the DTO overwrites the
		// entity's value with null.
		in.setSerialNumber(toEntity_serialNumber(dto, in, context));
		in.setSigAlgo(toEntity_sigAlgo(dto, in, context));
		in.setTimeFormat(toEntity_timeFormat(dto, in, context));
		in.setPdEncoding(toEntity_pdEncoding(dto, in, context));
		in.setPublicKey(toEntity_publicKey(dto, in, context));
		in.setCertificate(toEntity_certificate(dto, in, context));

	}
	

	/**
	 * The hooks are protected pass-throughs, so a subclass can override any single toDto_ or
	 * toEntity_ step without touching mapToDTO or mapToEntity.
	 */
	protected String toDto_serialNumber(SecurityDeviceInternals in, MappingContext context){
		return in.getSerialNumber();
	}
		
	protected String toEntity_serialNumber(SecurityDeviceInternalsDto in, SecurityDeviceInternals parentEntity, MappingContext context){
		return in.getSerialNumber();
	}
	protected String toDto_sigAlgo(SecurityDeviceInternals in, MappingContext context){
		return in.getSigAlgo();
	}
		
	protected String toEntity_sigAlgo(SecurityDeviceInternalsDto in, SecurityDeviceInternals parentEntity, MappingContext context){
		return in.getSigAlgo();
	}
	protected String toDto_timeFormat(SecurityDeviceInternals in, MappingContext context){
		return in.getTimeFormat();
	}
		
	protected String toEntity_timeFormat(SecurityDeviceInternalsDto in, SecurityDeviceInternals parentEntity, MappingContext context){
		return in.getTimeFormat();
	}
	protected String toDto_pdEncoding(SecurityDeviceInternals in, MappingContext context){
		return in.getPdEncoding();
	}
		
	protected String toEntity_pdEncoding(SecurityDeviceInternalsDto in, SecurityDeviceInternals parentEntity, MappingContext context){
		return in.getPdEncoding();
	}
	protected String toDto_publicKey(SecurityDeviceInternals in, MappingContext context){
		return in.getPublicKey();
	}
		
	protected String toEntity_publicKey(SecurityDeviceInternalsDto in, SecurityDeviceInternals parentEntity, MappingContext context){
		return in.getPublicKey();
	}
	protected String toDto_certificate(SecurityDeviceInternals in, MappingContext context){
		return in.getCertificate();
	}
		
	protected String toEntity_certificate(SecurityDeviceInternalsDto in, SecurityDeviceInternals parentEntity, MappingContext context){
		return in.getCertificate();
	}

	@Override
	public String createDtoHash(Object in) {
	
		// The DTO hash is keyed with the DTO class, while createEntityHash uses
		// SecurityDeviceInternals.class for the same argument.
		return HashUtil.createObjectWithIdHash(SecurityDeviceInternalsDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
	
		return HashUtil.createObjectWithIdHash(SecurityDeviceInternals.class, in);
	}

}
