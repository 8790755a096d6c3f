package net.pelnono.app.bdi.ex.model.dtos.service;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * BID_XRechnungTradePartyTaxSchemeDtoService is a concrete implementation of an dto service class for base type {@link BID_XRechnungTradePartyTaxSchemeDto}.
 * It provice access methods for the entity type {@link BID_XRechnungTradePartyTaxScheme} in order to obtain instances of the type {@link BID_XRechnungTradePartyTaxSchemeDto}.
 */
public class BID_XRechnungTradePartyTaxSchemeDtoService extends AbstractDTOService<BID_XRechnungTradePartyTaxSchemeDto, BID_XRechnungTradePartyTaxScheme> {
	
	/**
	 * Uses the same "BID" persistence id as the trade party service and the other services in this
	 * package.
	 */
	public BID_XRechnungTradePartyTaxSchemeDtoService() {
		super();
		setPersistenceId("BID");
	}
	
	/**
	 * The Class return type, bound to the dto type parameter, makes the compiler reject any other
	 * class here.
	 */
	@Override
	public Class<BID_XRechnungTradePartyTaxSchemeDto> getDtoClass() {
		return BID_XRechnungTradePartyTaxSchemeDto.class;
	}

	@Override
	public Class<BID_XRechnungTradePartyTaxScheme> getEntityClass() {
		return BID_XRechnungTradePartyTaxScheme.class;	
	}
		
	/**
	 * A null dto throws NullPointerException here. The id is returned exactly as the dto holds it,
	 * with no conversion.
	 */
	@Override
	public Object getId(BID_XRechnungTradePartyTaxSchemeDto dto) {
        return dto.getId();
    }

}
