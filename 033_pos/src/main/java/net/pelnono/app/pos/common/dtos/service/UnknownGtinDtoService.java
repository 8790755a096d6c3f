/*
 * Pairs the UnknownGtin entity with UnknownGtinDto for the generic AbstractDTOService base,
 * supplying both class objects, the "businessdata" persistence id set in the constructor, and an
 * id accessor for DTOs.
 */
package net.pelnono.app.pos.common.dtos.service;

public class UnknownGtinDtoService
		extends
		org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService<net.pelnono.app.pos.common.dtos.UnknownGtinDto, net.pelnono.app.pos.common.entities.UnknownGtin> {

	public UnknownGtinDtoService() {
		setPersistenceId("businessdata");
	}

	public java.lang.Class<net.pelnono.app.pos.common.dtos.UnknownGtinDto> getDtoClass() {
		return net.pelnono.app.pos.common.dtos.UnknownGtinDto.class;
	}

	public java.lang.Class<net.pelnono.app.pos.common.entities.UnknownGtin> getEntityClass() {
		return net.pelnono.app.pos.common.entities.UnknownGtin.class;
	}

	@Override
	public Object getId(net.pelnono.app.pos.common.dtos.UnknownGtinDto dto) {
		// Reads the id from the DTO itself; passing null fails here with NullPointerException.
		return dto.getId();
	}

}
