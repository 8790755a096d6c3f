package net.pelnono.app.bdi.ex.model.dtos.service;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementPaymentDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlementPayment;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * BID_XRechnungTradeSettlementPaymentDtoService is a concrete implementation of an dto service class for base type {@link BID_XRechnungTradeSettlementPaymentDto}.
 * It provice access methods for the entity type {@link BID_XRechnungTradeSettlementPayment} in order to obtain instances of the type {@link BID_XRechnungTradeSettlementPaymentDto}.
 */
public class BID_XRechnungTradeSettlementPaymentDtoService extends AbstractDTOService<BID_XRechnungTradeSettlementPaymentDto, BID_XRechnungTradeSettlementPayment> {
	
	/**
	 * Shares the "BID" persistence id with the settlement and interchange services. A different id
	 * here would make this type the only one outside it.
	 */
	public BID_XRechnungTradeSettlementPaymentDtoService() {
		super();
		setPersistenceId("BID");
	}
	
	@Override
	public Class<BID_XRechnungTradeSettlementPaymentDto> getDtoClass() {
		return BID_XRechnungTradeSettlementPaymentDto.class;
	}

	/**
	 * The entity class must pair with the dto class above, as fixed by the two type parameters of
	 * the superclass.
	 */
	@Override
	public Class<BID_XRechnungTradeSettlementPayment> getEntityClass() {
		return BID_XRechnungTradeSettlementPayment.class;	
	}
		
	/**
	 * Throws NullPointerException when the dto is null.
	 */
	@Override
	public Object getId(BID_XRechnungTradeSettlementPaymentDto dto) {
        return dto.getId();
    }

}
