package net.pelnono.app.bdi.ex.model.dtos.service;

import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * OSInterchangeHeadDtoService is a concrete implementation of an dto service class for base type {@link OSInterchangeHeadDto}.
 * It provice access methods for the entity type {@link OSInterchangeHead} in order to obtain instances of the type {@link OSInterchangeHeadDto}.
 */
public class OSInterchangeHeadDtoService extends AbstractDTOService<OSInterchangeHeadDto, OSInterchangeHead> {
	
	/**
	 * "BID" is set even though the entity name has no BID_ prefix. The id is shared by all
	 * services in this package, not taken from the type name.
	 */
	public OSInterchangeHeadDtoService() {
		super();
		setPersistenceId("BID");
	}
	
	@Override
	public Class<OSInterchangeHeadDto> getDtoClass() {
		return OSInterchangeHeadDto.class;
	}

	@Override
	public Class<OSInterchangeHead> getEntityClass() {
		return OSInterchangeHead.class;	
	}
		
	/**
	 * The dto must be non-null, because its getter is called directly.
	 */
	@Override
	public Object getId(OSInterchangeHeadDto dto) {
        return dto.getId();
    }

}
