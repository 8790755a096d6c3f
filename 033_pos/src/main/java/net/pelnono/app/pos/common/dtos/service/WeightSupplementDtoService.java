/*
 * Pairs the WeightSupplement entity with WeightSupplementDto for the generic AbstractDTOService
 * base, supplying both class objects, the "businessdata" persistence id set in the constructor,
 * and an id accessor for DTOs.
 */
package net.pelnono.app.pos.common.dtos.service;

public class WeightSupplementDtoService
		extends
		org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService<net.pelnono.app.pos.common.dtos.WeightSupplementDto, net.pelnono.app.pos.common.entities.WeightSupplement> {

	public WeightSupplementDtoService() {
		setPersistenceId("businessdata");
	}

	public java.lang.Class<net.pelnono.app.pos.common.dtos.WeightSupplementDto> getDtoClass() {
		return net.pelnono.app.pos.common.dtos.WeightSupplementDto.class;
	}

	public java.lang.Class<net.pelnono.app.pos.common.entities.WeightSupplement> getEntityClass() {
		return net.pelnono.app.pos.common.entities.WeightSupplement.class;
	}

	@Override
	public Object getId(net.pelnono.app.pos.common.dtos.WeightSupplementDto dto) {
		// The id is read from the DTO itself; null input throws NullPointerException here.
		return dto.getId();
	}

}
