/*
 * Maps OrderPlacementRequestCTDto onto the OrderPlacementRequestCT entity for AbstractDTOService,
 * supplying the class pair, the key lookup and the persistence id "BID" fixed at construction.
 */
package net.pelnono.app.bdi.ex.model.dtos.service;

import net.pelnono.app.bdi.ex.model.dtos.OrderPlacementRequestCTDto;
import net.pelnono.app.bdi.ex.model.entities.OrderPlacementRequestCT;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * This Service is responsible for OrderPlacementRequestCTDto.
 */
public class OrderPlacementRequestCTDtoService
		extends AbstractDTOService<OrderPlacementRequestCTDto, OrderPlacementRequestCT> {
			
	public OrderPlacementRequestCTDtoService() {
		super();
		setPersistenceId("BID");
		
	}

	@Override
	public Class<OrderPlacementRequestCTDto> getDtoClass() {
		// Returned as a class literal, so the value is constant and identical on every call.
		return OrderPlacementRequestCTDto.class;
	}

	@Override
	public Class<OrderPlacementRequestCT> getEntityClass() {
		return OrderPlacementRequestCT.class;
	}

	@Override
	public Object getId(OrderPlacementRequestCTDto dto) {
		// Passes the DTO's own id straight through; a null dto fails with NullPointerException.
		return dto.getId();
	}

}
