package net.pelnono.app.bdi.ex.model.dtos.service;

import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeRequestPayloadDto;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * OSInterchangeRequestPayloadDtoService is a concrete implementation of an dto service class for base type {@link OSInterchangeRequestPayloadDto}.
 * It provice access methods for the entity type {@link OSInterchangeRequestPayload} in order to obtain instances of the type {@link OSInterchangeRequestPayloadDto}.
 */
public class OSInterchangeRequestPayloadDtoService extends AbstractDTOService<OSInterchangeRequestPayloadDto, OSInterchangeRequestPayload> {
	
	/**
	 * Like the interchange head service, this uses "BID" despite the OS prefix. The id is fixed
	 * per package, not per entity name.
	 */
	public OSInterchangeRequestPayloadDtoService() {
		super();
		setPersistenceId("BID");
	}
	
	/**
	 * The bound Class return type lets the compiler reject any class but the dto type.
	 */
	@Override
	public Class<OSInterchangeRequestPayloadDto> getDtoClass() {
		return OSInterchangeRequestPayloadDto.class;
	}

	@Override
	public Class<OSInterchangeRequestPayload> getEntityClass() {
		return OSInterchangeRequestPayload.class;	
	}
		
	/**
	 * A null dto fails here with NullPointerException.
	 */
	@Override
	public Object getId(OSInterchangeRequestPayloadDto dto) {
        return dto.getId();
    }

}
