/*
 * Pairs the WebService entity with WebServiceDto for the generic AbstractDTOService base,
 * supplying both class objects, the "businessdata" persistence id set in the constructor, and a
 * way to read a DTO's id.
 */
package net.pelnono.app.pos.common.dtos.service;

public class WebServiceDtoService
		extends
		org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService<net.pelnono.app.pos.common.dtos.WebServiceDto, net.pelnono.app.pos.common.entities.WebService> {

	public WebServiceDtoService() {
		setPersistenceId("businessdata");
	}

	public java.lang.Class<net.pelnono.app.pos.common.dtos.WebServiceDto> getDtoClass() {
		return net.pelnono.app.pos.common.dtos.WebServiceDto.class;
	}

	public java.lang.Class<net.pelnono.app.pos.common.entities.WebService> getEntityClass() {
		return net.pelnono.app.pos.common.entities.WebService.class;
	}

	@Override
	public Object getId(net.pelnono.app.pos.common.dtos.WebServiceDto dto) {
		// Returns the DTO's own id; a null dto throws NullPointerException at this call.
		return dto.getId();
	}

}
