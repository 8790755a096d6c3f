/*
 * Pairs the Tare entity with its TareDto for the generic AbstractDTOService base, giving it both
 * class objects, the persistence id "businessdata" set at construction, and a way to read a DTO's
 * id.
 */
package net.pelnono.app.pos.common.dtos.service;

public class TareDtoService
		extends
		org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService<net.pelnono.app.pos.common.dtos.TareDto, net.pelnono.app.pos.common.entities.Tare> {

	public TareDtoService() {
		setPersistenceId("businessdata");
	}

	public java.lang.Class<net.pelnono.app.pos.common.dtos.TareDto> getDtoClass() {
		return net.pelnono.app.pos.common.dtos.TareDto.class;
	}

	public java.lang.Class<net.pelnono.app.pos.common.entities.Tare> getEntityClass() {
		return net.pelnono.app.pos.common.entities.Tare.class;
	}

	@Override
	public Object getId(net.pelnono.app.pos.common.dtos.TareDto dto) {
		// The id comes straight from the DTO's getter, so a null dto throws NullPointerException
		// here.
		return dto.getId();
	}

}
