package net.pelnono.app.bdi.ex.model.dtos.service;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeParty;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * BID_XRechnungTradePartyDtoService is a concrete implementation of an dto service class for base type {@link BID_XRechnungTradePartyDto}.
 * It provice access methods for the entity type {@link BID_XRechnungTradeParty} in order to obtain instances of the type {@link BID_XRechnungTradePartyDto}.
 */
public class BID_XRechnungTradePartyDtoService extends AbstractDTOService<BID_XRechnungTradePartyDto, BID_XRechnungTradeParty> {
	
	/**
	 * The id "BID" is the same one every sibling service in this package sets. Changing it for
	 * this type alone would set it apart from the others.
	 */
	public BID_XRechnungTradePartyDtoService() {
		super();
		setPersistenceId("BID");
	}
	
	@Override
	public Class<BID_XRechnungTradePartyDto> getDtoClass() {
		return BID_XRechnungTradePartyDto.class;
	}

	@Override
	public Class<BID_XRechnungTradeParty> getEntityClass() {
		return BID_XRechnungTradeParty.class;	
	}
		
	/**
	 * The dto must not be null, since its getter is called on it directly.
	 */
	@Override
	public Object getId(BID_XRechnungTradePartyDto dto) {
        return dto.getId();
    }

}
