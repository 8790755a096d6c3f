/*
 * Pairs the WeighingPosition entity with WeighingPositionDto for the generic AbstractDTOService
 * base, supplying both class objects, the "businessdata" persistence id set at construction, and
 * an id accessor used on DTOs.
 */
package net.pelnono.app.pos.common.dtos.service;

public class WeighingPositionDtoService
		extends
		org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService<net.pelnono.app.pos.common.dtos.WeighingPositionDto, net.pelnono.app.pos.common.entities.WeighingPosition> {

	public WeighingPositionDtoService() {
		setPersistenceId("businessdata");
	}

	public java.lang.Class<net.pelnono.app.pos.common.dtos.WeighingPositionDto> getDtoClass() {
		return net.pelnono.app.pos.common.dtos.WeighingPositionDto.class;
	}

	public java.lang.Class<net.pelnono.app.pos.common.entities.WeighingPosition> getEntityClass() {
		return net.pelnono.app.pos.common.entities.WeighingPosition.class;
	}

	@Override
	public Object getId(net.pelnono.app.pos.common.dtos.WeighingPositionDto dto) {
		// Delegates to the DTO's getter, so a null argument fails with NullPointerException.
		return dto.getId();
	}

}
