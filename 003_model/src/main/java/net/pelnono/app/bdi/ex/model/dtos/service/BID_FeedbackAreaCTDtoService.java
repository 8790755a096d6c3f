/*
 * Pairs the DTO type with its entity type for the generic AbstractDTOService base, which receives
 * the two classes, the persistence id and each DTO's key only through the constructor and the
 * three overrides below.
 */
package net.pelnono.app.bdi.ex.model.dtos.service;

import net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto;
import net.pelnono.app.bdi.ex.model.entities.BID_FeedbackAreaCT;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * This Service is responsible for BID_FeedbackAreaCTDto.
 */
public class BID_FeedbackAreaCTDtoService
		extends AbstractDTOService<BID_FeedbackAreaCTDto, BID_FeedbackAreaCT> {
			
	public BID_FeedbackAreaCTDtoService() {
		super();
		// Set right after the base constructor, so every instance is bound to "BID" before any
		// other call reaches it.
		setPersistenceId("BID");
		
	}

	@Override
	public Class<BID_FeedbackAreaCTDto> getDtoClass() {
		return BID_FeedbackAreaCTDto.class;
	}

	@Override
	public Class<BID_FeedbackAreaCT> getEntityClass() {
		return BID_FeedbackAreaCT.class;
	}

	@Override
	public Object getId(BID_FeedbackAreaCTDto dto) {
		// A null dto throws NullPointerException here rather than yielding a null key.
		return dto.getId();
	}

}
