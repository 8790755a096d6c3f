/*
 * Plugs FirmDto and Firm into the generic DTO service, naming the two classes, the businessdata
 * unit and the DTO field used as id.
 */
package net.pelnono.app.it.model.dtos.service;

import net.pelnono.app.it.model.dtos.FirmDto;
import net.pelnono.app.it.model.entities.Firm;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * Service class for entity {@link Firm} on the "businessdata" persistence unit.
 */
public class FirmDtoService extends AbstractDTOService<FirmDto, Firm> {

	public FirmDtoService() {
		setPersistenceId("businessdata");
	}

	@Override
	public Class<FirmDto> getDtoClass() {
		return FirmDto.class;
	}

	@Override
	public Class<Firm> getEntityClass() {
		return Firm.class;
	}

	@Override
	public Object getId(FirmDto dto) {
		// The DTO's id is returned unchanged as the key.
		return dto.getId();
	}
}
