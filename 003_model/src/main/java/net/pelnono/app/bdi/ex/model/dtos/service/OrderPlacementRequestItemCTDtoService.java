/*
 * Serves OrderPlacementRequestItemCTDto against the OrderPlacementRequestItemCT entity through
 * AbstractDTOService; the constructor fixes the persistence id and the overrides give the base
 * class its DTO class, entity class and key.
 */
package net.pelnono.app.bdi.ex.model.dtos.service;

import net.pelnono.app.bdi.ex.model.dtos.OrderPlacementRequestItemCTDto;
import net.pelnono.app.bdi.ex.model.entities.OrderPlacementRequestItemCT;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * This Service is responsible for OrderPlacementRequestItemCTDto.
 */
public class OrderPlacementRequestItemCTDtoService
		extends AbstractDTOService<OrderPlacementRequestItemCTDto, OrderPlacementRequestItemCT> {
			
	public OrderPlacementRequestItemCTDtoService() {
		super();
		// Called after super(), so the id set here is in place once construction completes.
		setPersistenceId("BID");
		
	}

	@Override
	public Class<OrderPlacementRequestItemCTDto> getDtoClass() {
		return OrderPlacementRequestItemCTDto.class;
	}

	@Override
	public Class<OrderPlacementRequestItemCT> getEntityClass() {
		// Must name the entity type given as the second type argument of AbstractDTOService, which
		// the generic return type enforces at compile time.
		return OrderPlacementRequestItemCT.class;
	}

	@Override
	public Object getId(OrderPlacementRequestItemCTDto dto) {
		return dto.getId();
	}

}
