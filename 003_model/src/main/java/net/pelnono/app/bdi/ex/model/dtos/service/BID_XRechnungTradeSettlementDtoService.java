package net.pelnono.app.bdi.ex.model.dtos.service;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * BID_XRechnungTradeSettlementDtoService is a concrete implementation of an dto service class for base type {@link BID_XRechnungTradeSettlementDto}.
 * It provice access methods for the entity type {@link BID_XRechnungTradeSettlement} in order to obtain instances of the type {@link BID_XRechnungTradeSettlementDto}.
 */
public class BID_XRechnungTradeSettlementDtoService extends AbstractDTOService<BID_XRechnungTradeSettlementDto, BID_XRechnungTradeSettlement> {
	
	/**
	 * super() runs before the id is set, so the id is in place only once this constructor returns.
	 * "BID" matches the sibling services.
	 */
	public BID_XRechnungTradeSettlementDtoService() {
		super();
		setPersistenceId("BID");
	}
	
	@Override
	public Class<BID_XRechnungTradeSettlementDto> getDtoClass() {
		return BID_XRechnungTradeSettlementDto.class;
	}

	@Override
	public Class<BID_XRechnungTradeSettlement> getEntityClass() {
		return BID_XRechnungTradeSettlement.class;	
	}
		
	/**
	 * Returns the dto's own id with no lookup. A null dto fails with NullPointerException.
	 */
	@Override
	public Object getId(BID_XRechnungTradeSettlementDto dto) {
        return dto.getId();
    }

}
