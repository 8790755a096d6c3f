/*
 * Copies the technical fields of a TSE record between the entity and its DTO through a shared
 * MappingContext. Unlike the sum mappers it extends DSFin_BaseDtoMapper and has no references to
 * resolve, so both directions copy fields without resolved checks: an int id plus serial number,
 * signature algorithm, time format, encoding, public key and certificate strings. mapToDTO and
 * mapToEntity each register their target in the context before calling super and copying fields.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFin_TSEDto;
import net.pelnono.app.pos.common.entities.DSFin_TSE;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DSFin_TSEDtoMapper<DTO extends DSFin_TSEDto, ENTITY extends DSFin_TSE> extends DSFin_BaseDtoMapper<DTO, ENTITY> {

	@Override
	public DSFin_TSE createEntity() {
		return new DSFin_TSE();
	}

	@Override
	public DSFin_TSEDto createDto() {
		return new DSFin_TSEDto();
	}


	@Override
	public void mapToDTO(DSFin_TSEDto dto, DSFin_TSE entity, MappingContext context) {
		// The null check comes first because registration below writes into the context.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering before super.mapToDTO lets any lookup under this key during the rest of the
		// mapping return this DTO.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
	
		dto.setTseId(toDto_tseId(entity, context));
		dto.setSerialNumber(toDto_serialNumber(entity, context));
		dto.setSignatureAlgorithm(toDto_signatureAlgorithm(entity, context));
		dto.setTimeFormat(toDto_timeFormat(entity, context));
		dto.setEncoding(toDto_encoding(entity, context));
		dto.setPublicKey(toDto_publicKey(entity, context));
		dto.setCertificate(toDto_certificate(entity, context));
	}
	
	@Override
	public void mapToEntity(DSFin_TSEDto dto, DSFin_TSE entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity key is built from the DTO, so a mapping that reaches this DTO again in the
		// same context finds this entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// Every field is set unconditionally, so null strings in the DTO overwrite the entity's
		// values.
		entity.setTseId(toEntity_tseId(dto, entity, context));
		entity.setSerialNumber(toEntity_serialNumber(dto, entity, context));
		entity.setSignatureAlgorithm(toEntity_signatureAlgorithm(dto, entity, context));
		entity.setTimeFormat(toEntity_timeFormat(dto, entity, context));
		entity.setEncoding(toEntity_encoding(dto, entity, context));
		entity.setPublicKey(toEntity_publicKey(dto, entity, context));
		entity.setCertificate(toEntity_certificate(dto, entity, context));
	}
	 
	/**
	 * tseId is a primitive int, so an unset value arrives as 0 rather than null.
	 */
	protected int toDto_tseId(DSFin_TSE in, MappingContext context){
		return in.getTseId();
	}
	
	protected int toEntity_tseId(DSFin_TSEDto in, DSFin_TSE parentEntity, MappingContext context){
		return in.getTseId();
	}
	
	protected String toDto_serialNumber(DSFin_TSE in, MappingContext context){
		return in.getSerialNumber();
	}
	
	protected String toEntity_serialNumber(DSFin_TSEDto in, DSFin_TSE parentEntity, MappingContext context){
		return in.getSerialNumber();
	}
	
	protected String toDto_signatureAlgorithm(DSFin_TSE in, MappingContext context){
		return in.getSignatureAlgorithm();
	}
	
	protected String toEntity_signatureAlgorithm(DSFin_TSEDto in, DSFin_TSE parentEntity, MappingContext context){
		return in.getSignatureAlgorithm();
	}
	
	protected String toDto_timeFormat(DSFin_TSE in, MappingContext context){
		return in.getTimeFormat();
	}
	
	protected String toEntity_timeFormat(DSFin_TSEDto in, DSFin_TSE parentEntity, MappingContext context){
		return in.getTimeFormat();
	}
	
	protected String toDto_encoding(DSFin_TSE in, MappingContext context){
		return in.getEncoding();
	}
	
	protected String toEntity_encoding(DSFin_TSEDto in, DSFin_TSE parentEntity, MappingContext context){
		return in.getEncoding();
	}
	
	/**
	 * The key and certificate strings are copied verbatim with no parsing, decoding or validation.
	 */
	protected String toDto_publicKey(DSFin_TSE in, MappingContext context){
		return in.getPublicKey();
	}
	
	protected String toEntity_publicKey(DSFin_TSEDto in, DSFin_TSE parentEntity, MappingContext context){
		return in.getPublicKey();
	}
	
	protected String toDto_certificate(DSFin_TSE in, MappingContext context){
		return in.getCertificate();
	}
	
	protected String toEntity_certificate(DSFin_TSEDto in, DSFin_TSE parentEntity, MappingContext context){
		return in.getCertificate();
	}

	/**
	 * DTO keys pass the DTO class with the entity, and entity keys pass the entity class with the
	 * DTO.
	 */
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(DSFin_TSEDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(DSFin_TSE.class, in);
	}
}
