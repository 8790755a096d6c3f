/*
 * Each direction runs in a fixed order. It checks the context, calls dto.initialize(entity),
 * registers the target under a hash, runs the base mapper for inherited fields, then copies each
 * field through its own protected hook. A subclass can override any single hook to convert one
 * field without rewriting mapToDTO or mapToEntity. The context is the only shared state. Hashes
 * from createDtoHash and createEntityHash are the keys under which the DTO and entity become
 * findable during a larger mapping.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.RegistrationDto;
import net.pelnono.app.pos.common.entities.Registration;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps Registration entities to RegistrationDto and back. All seven fields (location, ip, wsHost,
 * wsPort, companylogo, welcomeImage and pelnonoImage) are copied in both directions without
 * conversion. There are no child lists or references to resolve.
 */
public class RegistrationDtoMapper<DTO extends net.pelnono.app.pos.common.dtos.RegistrationDto, ENTITY extends net.pelnono.app.pos.common.entities.Registration> extends BaseUUIDDtoMapper<DTO, ENTITY>
		 {

	public  net.pelnono.app.pos.common.entities.Registration createEntity() {
		return new net.pelnono.app.pos.common.entities.Registration();
	}

	public  net.pelnono.app.pos.common.dtos.RegistrationDto createDto() {
		return new net.pelnono.app.pos.common.dtos.RegistrationDto();
	}

	public void mapToDTO(net.pelnono.app.pos.common.dtos.RegistrationDto dto, net.pelnono.app.pos.common.entities.Registration entity, final MappingContext context) {
		// A missing context is rejected before dto is touched, since the registration below writes
		// into it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered under a hash of the entity before fields are copied, so a nested
		// lookup with that key finds this DTO.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setLocation(toDto_location(entity, context));
		dto.setIp(toDto_ip(entity, context));
		dto.setWsHost(toDto_wsHost(entity, context));
		dto.setWsPort(toDto_wsPort(entity, context));
		dto.setCompanylogo(toDto_companylogo(entity, context));
		dto.setWelcomeImage(toDto_welcomeImage(entity, context));
		dto.setPelnonoImage(toDto_pelnonoImage(entity, context));
	}

	public void mapToEntity(net.pelnono.app.pos.common.dtos.RegistrationDto dto, net.pelnono.app.pos.common.entities.Registration entity, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity goes in under a Registration hash of the DTO, and the DTO is recorded as
		// mapping root under the same key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		// Base mapper first so inherited fields are set before the seven hooks run.
		super.mapToEntity(dto, entity, context);
		entity.setLocation(toEntity_location(dto, entity, context));
		entity.setIp(toEntity_ip(dto, entity, context));
		entity.setWsHost(toEntity_wsHost(dto, entity, context));
		entity.setWsPort(toEntity_wsPort(dto, entity, context));
		entity.setCompanylogo(toEntity_companylogo(dto, entity, context));
		entity.setWelcomeImage(toEntity_welcomeImage(dto, entity, context));
		entity.setPelnonoImage(toEntity_pelnonoImage(dto, entity, context));
	}

	/**
	 * Hook for location toward the DTO; returns the entity value unchanged, including null.
	 */
	protected String toDto_location(net.pelnono.app.pos.common.entities.Registration in, MappingContext context) {

		String result = in.getLocation();
		return result;
	}

	protected String toEntity_location(net.pelnono.app.pos.common.dtos.RegistrationDto in, net.pelnono.app.pos.common.entities.Registration parentEntity, MappingContext context) {

		String result = in.getLocation();
		return result;
	}

	protected String toDto_ip(net.pelnono.app.pos.common.entities.Registration in, MappingContext context) {

		String result = in.getIp();
		return result;
	}

	protected String toEntity_ip(net.pelnono.app.pos.common.dtos.RegistrationDto in, net.pelnono.app.pos.common.entities.Registration parentEntity, MappingContext context) {

		String result = in.getIp();
		return result;
	}

	protected String toDto_wsHost(net.pelnono.app.pos.common.entities.Registration in, MappingContext context) {

		String result = in.getWsHost();
		return result;
	}

	protected String toEntity_wsHost(net.pelnono.app.pos.common.dtos.RegistrationDto in, net.pelnono.app.pos.common.entities.Registration parentEntity, MappingContext context) {

		String result = in.getWsHost();
		return result;
	}

	/**
	 * wsPort is a primitive int, so a port value such as 8080 or 0 passes through as is and never
	 * arrives as null.
	 */
	protected int toDto_wsPort(net.pelnono.app.pos.common.entities.Registration in, MappingContext context) {

		int result = in.getWsPort();
		return result;
	}

	/**
	 * Same int copy toward the entity; no range check is applied to the port here.
	 */
	protected int toEntity_wsPort(net.pelnono.app.pos.common.dtos.RegistrationDto in, net.pelnono.app.pos.common.entities.Registration parentEntity, MappingContext context) {

		int result = in.getWsPort();
		return result;
	}

	/**
	 * Image and logo fields are passed as Strings with no conversion in either direction.
	 */
	protected String toDto_companylogo(net.pelnono.app.pos.common.entities.Registration in, MappingContext context) {

		String result = in.getCompanylogo();
		return result;
	}

	protected String toEntity_companylogo(net.pelnono.app.pos.common.dtos.RegistrationDto in, net.pelnono.app.pos.common.entities.Registration parentEntity, MappingContext context) {

		String result = in.getCompanylogo();
		return result;
	}

	protected String toDto_welcomeImage(net.pelnono.app.pos.common.entities.Registration in, MappingContext context) {

		String result = in.getWelcomeImage();
		return result;
	}

	protected String toEntity_welcomeImage(net.pelnono.app.pos.common.dtos.RegistrationDto in, net.pelnono.app.pos.common.entities.Registration parentEntity, MappingContext context) {

		String result = in.getWelcomeImage();
		return result;
	}

	protected String toDto_pelnonoImage(net.pelnono.app.pos.common.entities.Registration in, MappingContext context) {

		String result = in.getPelnonoImage();
		return result;
	}

	protected String toEntity_pelnonoImage(net.pelnono.app.pos.common.dtos.RegistrationDto in, net.pelnono.app.pos.common.entities.Registration parentEntity, MappingContext context) {

		String result = in.getPelnonoImage();
		return result;
	}

	public String createDtoHash(Object in) {
		// Key from RegistrationDto.class and the given object; mapToDTO passes the entity.
		String hash = HashUtil.createObjectWithIdHash(RegistrationDto.class, in);
		return hash;
	}

	public String createEntityHash(Object in) {
		// Key from Registration.class and the given object; mapToEntity passes the DTO for both
		// register calls.
		String hash = HashUtil.createObjectWithIdHash(Registration.class, in);
		return hash;
	}
}
