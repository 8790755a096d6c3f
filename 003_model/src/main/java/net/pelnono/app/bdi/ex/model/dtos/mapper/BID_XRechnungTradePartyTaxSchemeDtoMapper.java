/*
 * Maps tax-scheme records for a trade party between the BID_XRechnungTradePartyTaxScheme entity
 * and its DTO, in both directions, using a shared MappingContext. mapToDTO and mapToEntity each
 * register their target in the context first and then copy scalar fields one by one through small
 * protected toDto_/toEntity_ hooks. Only the entity direction handles the tradeParty reference,
 * and only when the DTO reports it as resolved. Resolving that reference goes through another
 * mapper obtained from the bound IMapperAccess, so bindMapperAccess must have run before any
 * resolved DTO is mapped to an entity.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeParty;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DTO and ENTITY type parameters only bind the IMapper interface; every method here takes and
 * builds the concrete tax-scheme classes directly.
 */
public class BID_XRechnungTradePartyTaxSchemeDtoMapper<DTO extends BID_XRechnungTradePartyTaxSchemeDto, ENTITY extends BID_XRechnungTradePartyTaxScheme>
		implements IMapper<DTO, ENTITY> {

	// helper method to allow generic access to the referenced mappers
	@SuppressWarnings("unchecked")
	protected <D,E> IMapper<D,E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		// Delegates to the bound mapperAccess, so it throws NullPointerException if called before
		// bindMapperAccess or after unbindMapperAccess.
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	@SuppressWarnings("unchecked")
	protected <D,E> IMapper<D,E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	/**
	 * Holds the lookup for other mappers; it is null until bindMapperAccess runs and is set back
	 * to null by unbindMapperAccess.
	 */
	private IMapperAccess mapperAccess;
	
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		// The argument is ignored, so any unbind call clears the current access, whichever
		// instance is passed.
		this.mapperAccess = null;
	}

	public BID_XRechnungTradePartyTaxSchemeDtoMapper() {
		// default constructor
	}

	
	@Override
	public BID_XRechnungTradePartyTaxScheme createEntity() {
		return new BID_XRechnungTradePartyTaxScheme();
	}
	
	@Override
	public BID_XRechnungTradePartyTaxSchemeDto createDto() {
		return new BID_XRechnungTradePartyTaxSchemeDto();
	}

	@Override
	public void mapToDTO(BID_XRechnungTradePartyTaxSchemeDto dto, BID_XRechnungTradePartyTaxScheme in, MappingContext context) {
		// Checked first because the context is needed for the register call below, before any
		// field is touched.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
			
		dto.initialize(in);
		
		// make sure that mapping results are cached and put into the context
		context.register(createDtoHash(in), dto);

		// Only scalar fields are copied in this direction; the tradeParty reference is never set
		// on the DTO here.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setCompanyId(toDto_companyId(in, context));
		dto.setTaxSchemeId(toDto_taxSchemeId(in, context));
	}

	@Override
	public void mapToEntity(BID_XRechnungTradePartyTaxSchemeDto in, BID_XRechnungTradePartyTaxScheme parentEntity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
			
		in.initialize(parentEntity);
		
		// make sure that mapping results are cached and put into the context
		context.register(createEntityHash(in), parentEntity);
		context.registerMappingRoot(createEntityHash(in), in);

		parentEntity.setId(toEntity_id(in, parentEntity, context));
		parentEntity.setVersion(toEntity_version(in, parentEntity, context));
		parentEntity.setCreationDate(toEntity_creationDate(in, parentEntity, context));
		parentEntity.setCreationTime(toEntity_creationTime(in, parentEntity, context));
		parentEntity.setSeq(toEntity_seq(in, parentEntity, context));
		parentEntity.setCcid(toEntity_ccid(in, parentEntity, context));
		parentEntity.setProcessed(toEntity_processed(in, parentEntity, context));
		parentEntity.setCompanyId(toEntity_companyId(in, parentEntity, context));
		parentEntity.setTaxSchemeId(toEntity_taxSchemeId(in, parentEntity, context));
		// When the DTO does not report its trade party as resolved, the setter is skipped and
		// whatever tradeParty the entity already holds stays unchanged.
		if(in.is$$tradePartyResolved()) {
			parentEntity.setTradeParty(toEntity_tradeParty(in, parentEntity, context));
		}
	}
	
	/**
	 * Each toDto_ and toEntity_ hook returns the getter's value unchanged, with no conversion or
	 * null handling; the initial null, 0 or false is always overwritten before return.
	 */
	protected java.lang.String toDto_id(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme in, MappingContext context) {
		
		java.lang.String result = null;
		
		
		result = in.getId();
		
		
		
		return result;
	}
	
	protected java.lang.String toEntity_id(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme parentEntity, MappingContext context) {
		
		java.lang.String result = null;
		
		
		result = in.getId();
		
		
		
		return result;
	}
	
	protected int toDto_version(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme in, MappingContext context) {
		
		int result = 0;
		
		
		result = in.getVersion();
		
		
		
		return result;
	}
	
	protected int toEntity_version(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme parentEntity, MappingContext context) {
		
		int result = 0;
		
		
		result = in.getVersion();
		
		
		
		return result;
	}
	
	protected java.util.Date toDto_creationDate(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme in, MappingContext context) {
		
		java.util.Date result = null;
		
		
		result = in.getCreationDate();
		
		
		
		return result;
	}
	
	protected java.util.Date toEntity_creationDate(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme parentEntity, MappingContext context) {
		
		java.util.Date result = null;
		
		
		result = in.getCreationDate();
		
		
		
		return result;
	}
	
	protected int toDto_creationTime(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme in, MappingContext context) {
		
		int result = 0;
		
		
		result = in.getCreationTime();
		
		
		
		return result;
	}
	
	protected int toEntity_creationTime(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme parentEntity, MappingContext context) {
		
		int result = 0;
		
		
		result = in.getCreationTime();
		
		
		
		return result;
	}
	
	protected int toDto_seq(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme in, MappingContext context) {
		
		int result = 0;
		
		
		result = in.getSeq();
		
		
		
		return result;
	}
	
	protected int toEntity_seq(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme parentEntity, MappingContext context) {
		
		int result = 0;
		
		
		result = in.getSeq();
		
		
		
		return result;
	}
	
	protected long toDto_ccid(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme in, MappingContext context) {
		
		long result = 0;
		
		
		result = in.getCcid();
		
		
		
		return result;
	}
	
	protected long toEntity_ccid(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme parentEntity, MappingContext context) {
		
		long result = 0;
		
		
		result = in.getCcid();
		
		
		
		return result;
	}
	
	protected boolean toDto_processed(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme in, MappingContext context) {
		
		boolean result = false;
		
		
		result = in.getProcessed();
		
		
		
		return result;
	}
	
	protected boolean toEntity_processed(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme parentEntity, MappingContext context) {
		
		boolean result = false;
		
		
		result = in.getProcessed();
		
		
		
		return result;
	}
	
	protected java.lang.String toDto_companyId(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme in, MappingContext context) {
		
		java.lang.String result = null;
		
		
		result = in.getCompanyId();
		
		
		
		return result;
	}
	
	protected java.lang.String toEntity_companyId(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme parentEntity, MappingContext context) {
		
		java.lang.String result = null;
		
		
		result = in.getCompanyId();
		
		
		
		return result;
	}
	
	protected java.lang.String toDto_taxSchemeId(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme in, MappingContext context) {
		
		java.lang.String result = null;
		
		
		result = in.getTaxSchemeId();
		
		
		
		return result;
	}
	
	protected java.lang.String toEntity_taxSchemeId(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme parentEntity, MappingContext context) {
		
		java.lang.String result = null;
		
		
		result = in.getTaxSchemeId();
		
		
		
		return result;
	}
	
	/**
	 * Resolves the DTO's trade party to an entity in three steps: an entity already in the
	 * context, then one loaded by id, then a new one mapped from the DTO. Returns null when the
	 * DTO has no trade party, and that null then clears the reference on the parent entity.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeParty toEntity_tradeParty(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto in, net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme parentEntity, MappingContext context) {
		
		BID_XRechnungTradeParty result = null;
		
				// resolve mapper for creation
				if(in.getTradeParty() != null) {
					@SuppressWarnings("rawtypes")
					IMapper<BID_XRechnungTradePartyDto, BID_XRechnungTradeParty> mapper = getToEntityMapper((Class) in.getTradeParty().getClass(), BID_XRechnungTradeParty.class);
					if (mapper == null) {
						throw new IllegalStateException("Mapper must not be null!");
					}
					
					// try to get entity from context
					result = (BID_XRechnungTradeParty) context.get(mapper.createEntityHash(in.getTradeParty()));
					if(result != null) {
						return result;
					}
					
					// try to get entity from entity manager
					result = (BID_XRechnungTradeParty) context.findEntityByEntityManager(BID_XRechnungTradeParty.class, in.getTradeParty().getId());
					if(result != null) {
						
						context.register(mapper.createEntityHash(in.getTradeParty()), result);
						return result;
					}
					
					// create new entity and register it within the context
					result = (BID_XRechnungTradeParty) mapper.createEntity();
					mapper.mapToEntity(in.getTradeParty(), result, context);
					return result;
					
				}
		return result;
	}
	
	/**
	 * Keys are built from the DTO class plus the given object; mapToDTO passes the entity, not the
	 * DTO, as the object.
	 */
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_XRechnungTradePartyTaxSchemeDto.class, in);
	}

	@Override
	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_XRechnungTradePartyTaxScheme.class, in);
	}

}
