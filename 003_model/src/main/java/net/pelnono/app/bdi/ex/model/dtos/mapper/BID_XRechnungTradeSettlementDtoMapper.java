/*
 * Maps trade-settlement records between the BID_XRechnungTradeSettlement entity and its DTO in
 * both directions, sharing state through a MappingContext. Each direction first registers its
 * target object under a hash and then copies fields through protected per-field hooks, including
 * two XML payloads held as byte arrays. In the entity direction, the parent xRechnung reference is
 * resolved only when the DTO marks it as resolved. That resolution asks the bound IMapperAccess
 * for the matching mapper, then reuses an entity from the context or the entity manager before
 * creating a new one.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic parameters serve only the IMapper contract; the methods themselves are typed to the
 * concrete settlement classes.
 */
public class BID_XRechnungTradeSettlementDtoMapper<DTO extends BID_XRechnungTradeSettlementDto, ENTITY extends BID_XRechnungTradeSettlement>
		implements IMapper<DTO, ENTITY> {

	// helper method to allow generic access to the referenced mappers
	@SuppressWarnings("unchecked")
	protected <D,E> IMapper<D,E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		// Uses mapperAccess directly, so calls made while no access is bound fail with
		// NullPointerException.
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	@SuppressWarnings("unchecked")
	protected <D,E> IMapper<D,E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	/**
	 * Null until bindMapperAccess is called; toEntity_xRechnung depends on it whenever a non-null
	 * xRechnung must be resolved.
	 */
	private IMapperAccess mapperAccess;
	
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		// Clears the field without comparing the argument to the bound instance.
		this.mapperAccess = null;
	}

	public BID_XRechnungTradeSettlementDtoMapper() {
		// default constructor
	}

	
	@Override
	public BID_XRechnungTradeSettlement createEntity() {
		return new BID_XRechnungTradeSettlement();
	}
	
	@Override
	public BID_XRechnungTradeSettlementDto createDto() {
		return new BID_XRechnungTradeSettlementDto();
	}

	@Override
	public void mapToDTO(BID_XRechnungTradeSettlementDto dto, BID_XRechnungTradeSettlement in, MappingContext context) {
		// Rejected before anything else because both registration and reference resolution need
		// the context.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
			
		dto.initialize(in);
		
		// make sure that mapping results are cached and put into the context
		context.register(createDtoHash(in), dto);

		// Scalar fields and both byte-array payloads are copied; the xRechnung reference has no
		// DTO-side mapping in this method.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setSettlementXml(toDto_settlementXml(in, context));
		dto.setPaymentXml(toDto_paymentXml(in, context));
	}

	@Override
	public void mapToEntity(BID_XRechnungTradeSettlementDto in, BID_XRechnungTradeSettlement parentEntity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
			
		in.initialize(parentEntity);
		
		// make sure that mapping results are cached and put into the context
		context.register(createEntityHash(in), parentEntity);
		// Both calls use the same key, built from the DTO with the entity class, so the entity and
		// the root DTO share one hash in the context.
		context.registerMappingRoot(createEntityHash(in), in);

		parentEntity.setId(toEntity_id(in, parentEntity, context));
		parentEntity.setVersion(toEntity_version(in, parentEntity, context));
		parentEntity.setCreationDate(toEntity_creationDate(in, parentEntity, context));
		parentEntity.setCreationTime(toEntity_creationTime(in, parentEntity, context));
		parentEntity.setSeq(toEntity_seq(in, parentEntity, context));
		parentEntity.setCcid(toEntity_ccid(in, parentEntity, context));
		parentEntity.setProcessed(toEntity_processed(in, parentEntity, context));
		parentEntity.setSettlementXml(toEntity_settlementXml(in, parentEntity, context));
		parentEntity.setPaymentXml(toEntity_paymentXml(in, parentEntity, context));
		// Without the resolved flag the entity keeps its current xRechnung, because the setter is
		// not called at all.
		if(in.is$$xRechnungResolved()) {
			parentEntity.setXRechnung(toEntity_xRechnung(in, parentEntity, context));
		}
	}
	
	/**
	 * These hooks return the getter result as is; for the byte-array fields this means whatever
	 * array the getter hands back is set on the target.
	 */
	protected java.lang.String toDto_id(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement in, MappingContext context) {
		
		java.lang.String result = null;
		
		
		result = in.getId();
		
		
		
		return result;
	}
	
	protected java.lang.String toEntity_id(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement parentEntity, MappingContext context) {
		
		java.lang.String result = null;
		
		
		result = in.getId();
		
		
		
		return result;
	}
	
	protected int toDto_version(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement in, MappingContext context) {
		
		int result = 0;
		
		
		result = in.getVersion();
		
		
		
		return result;
	}
	
	protected int toEntity_version(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement parentEntity, MappingContext context) {
		
		int result = 0;
		
		
		result = in.getVersion();
		
		
		
		return result;
	}
	
	protected java.util.Date toDto_creationDate(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement in, MappingContext context) {
		
		java.util.Date result = null;
		
		
		result = in.getCreationDate();
		
		
		
		return result;
	}
	
	protected java.util.Date toEntity_creationDate(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement parentEntity, MappingContext context) {
		
		java.util.Date result = null;
		
		
		result = in.getCreationDate();
		
		
		
		return result;
	}
	
	protected int toDto_creationTime(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement in, MappingContext context) {
		
		int result = 0;
		
		
		result = in.getCreationTime();
		
		
		
		return result;
	}
	
	protected int toEntity_creationTime(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement parentEntity, MappingContext context) {
		
		int result = 0;
		
		
		result = in.getCreationTime();
		
		
		
		return result;
	}
	
	protected int toDto_seq(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement in, MappingContext context) {
		
		int result = 0;
		
		
		result = in.getSeq();
		
		
		
		return result;
	}
	
	protected int toEntity_seq(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement parentEntity, MappingContext context) {
		
		int result = 0;
		
		
		result = in.getSeq();
		
		
		
		return result;
	}
	
	protected long toDto_ccid(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement in, MappingContext context) {
		
		long result = 0;
		
		
		result = in.getCcid();
		
		
		
		return result;
	}
	
	protected long toEntity_ccid(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement parentEntity, MappingContext context) {
		
		long result = 0;
		
		
		result = in.getCcid();
		
		
		
		return result;
	}
	
	protected boolean toDto_processed(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement in, MappingContext context) {
		
		boolean result = false;
		
		
		result = in.getProcessed();
		
		
		
		return result;
	}
	
	protected boolean toEntity_processed(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement parentEntity, MappingContext context) {
		
		boolean result = false;
		
		
		result = in.getProcessed();
		
		
		
		return result;
	}
	
	/**
	 * No null or length check is made, so a null or empty settlement payload passes through
	 * unchanged.
	 */
	protected byte[] toDto_settlementXml(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement in, MappingContext context) {
		
		byte[] result = null;
		
		
		result = in.getSettlementXml();
		
		
		
		return result;
	}
	
	protected byte[] toEntity_settlementXml(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement parentEntity, MappingContext context) {
		
		byte[] result = null;
		
		
		result = in.getSettlementXml();
		
		
		
		return result;
	}
	
	protected byte[] toDto_paymentXml(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement in, MappingContext context) {
		
		byte[] result = null;
		
		
		result = in.getPaymentXml();
		
		
		
		return result;
	}
	
	protected byte[] toEntity_paymentXml(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement parentEntity, MappingContext context) {
		
		byte[] result = null;
		
		
		result = in.getPaymentXml();
		
		
		
		return result;
	}
	
	/**
	 * Returns null when the DTO has no xRechnung, which then removes the link on the settlement
	 * entity. Otherwise it tries the context, then the entity manager by id, then builds a new
	 * entity.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.BID_XRechnung toEntity_xRechnung(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement parentEntity, MappingContext context) {
		
		BID_XRechnung result = null;
		
				// resolve mapper for creation
				if(in.getXRechnung() != null) {
					@SuppressWarnings("rawtypes")
					IMapper<BID_XRechnungDto, BID_XRechnung> mapper = getToEntityMapper((Class) in.getXRechnung().getClass(), BID_XRechnung.class);
					if (mapper == null) {
						throw new IllegalStateException("Mapper must not be null!");
					}
					
					// try to get entity from context
					result = (BID_XRechnung) context.get(mapper.createEntityHash(in.getXRechnung()));
					if(result != null) {
						return result;
					}
					
					// try to get entity from entity manager
					result = (BID_XRechnung) context.findEntityByEntityManager(BID_XRechnung.class, in.getXRechnung().getId());
					if(result != null) {
						
						context.register(mapper.createEntityHash(in.getXRechnung()), result);
						return result;
					}
					
					// create new entity and register it within the context
					result = (BID_XRechnung) mapper.createEntity();
					mapper.mapToEntity(in.getXRechnung(), result, context);
					return result;
					
				}
		return result;
	}
	
	/**
	 * Combines the DTO class with the passed object; mapToDTO calls it with the entity.
	 */
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_XRechnungTradeSettlementDto.class, in);
	}

	@Override
	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_XRechnungTradeSettlement.class, in);
	}

}
