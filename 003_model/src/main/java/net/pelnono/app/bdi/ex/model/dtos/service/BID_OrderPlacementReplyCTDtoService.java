/*
 * Binds BID_OrderPlacementReplyCTDto to BID_OrderPlacementReplyCT for AbstractDTOService; the base
 * gets both classes and the way to read a key only through the overrides, and its persistence id
 * from the constructor.
 */
package net.pelnono.app.bdi.ex.model.dtos.service;

import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyCTDto;
import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * This Service is responsible for BID_OrderPlacementReplyCTDto.
 */
public class BID_OrderPlacementReplyCTDtoService
		extends AbstractDTOService<BID_OrderPlacementReplyCTDto, BID_OrderPlacementReplyCT> {
			
	public BID_OrderPlacementReplyCTDtoService() {
		super();
		// The same "BID" id as the other services shown here, so all of these DTO types share one
		// persistence id.
		setPersistenceId("BID");
		
	}

	@Override
	public Class<BID_OrderPlacementReplyCTDto> getDtoClass() {
		return BID_OrderPlacementReplyCTDto.class;
	}

	@Override
	public Class<BID_OrderPlacementReplyCT> getEntityClass() {
		return BID_OrderPlacementReplyCT.class;
	}

	@Override
	public Object getId(BID_OrderPlacementReplyCTDto dto) {
		// The key is whatever getId on the DTO returns, passed through unchanged; its concrete
		// type is hidden behind Object.
		return dto.getId();
	}

}
