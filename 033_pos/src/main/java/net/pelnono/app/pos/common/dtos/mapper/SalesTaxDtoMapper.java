package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.AccountDto;
import net.pelnono.app.pos.common.entities.Account;
import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.SalesTaxCodeDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.entities.Country;
import net.pelnono.app.pos.common.entities.SalesTax;
import net.pelnono.app.pos.common.entities.SalesTaxCode;
import net.pelnono.app.pos.common.entities.Systemproduct;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps SalesTax entities to SalesTaxDto and back. In the entity direction it resolves the country,
 * code and local references and applies the systemproducts list.
 */
public class SalesTaxDtoMapper<DTO extends SalesTaxDto, ENTITY extends SalesTax>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public SalesTax createEntity() {
		return new SalesTax();
	}

	@Override
	public SalesTaxDto createDto() {
		return new SalesTaxDto();
	}

	@Override
	public void mapToDTO(final SalesTaxDto dto, final SalesTax in, final MappingContext context) {
	
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Add entity->dto mapping for current in->dto mapping to context
		dto.initialize(in);
		context.register(createDtoHash(in), dto);
	
		// map the super type
		super.mapToDTO(dto, in, context);
		dto.setIdIn(toDto_idIn(in, context));
		dto.setIdOut(toDto_idOut(in, context));
		dto.setIdRateIn(toDto_idRateIn(in, context));
		dto.setIdRateOut(toDto_idRateOut(in, context));
		
		dto.setValid_from(toDto_valid_from(in, context));
		dto.setRate(toDto_rate(in, context));
		dto.setIdDSFinvK(toDto_idDSFinvK(in, context));
		dto.setIdRate(toDto_idRate(in, context));
		dto.setDescriptn(toDto_descriptn(in, context));

	}
	
	@Override
	public void mapToEntity(final SalesTaxDto dto, final SalesTax in, final MappingContext context) {
	
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Add entity->dto mapping for current in->dto mapping to context
		dto.initialize(in);
		// The entity is registered under the dto's hash before references are resolved. A path
		// that leads back to this dto in the same context therefore gets this instance.
		context.register(createEntityHash(dto), in);
		
		// every method uses the eventually registered entity for the dto
		context.registerMappingRoot(createEntityHash(dto), dto);

		// map the super type
		super.mapToEntity(dto, in, context);
		if (dto.is$$discountAccountResolved()) {
			in.setDiscountAccount(toEntity_discountAccount(dto, in, context));
		}
		in.setIdIn(toEntity_idIn(dto, in, context));
		in.setIdOut(toEntity_idOut(dto, in, context));
		in.setIdRateIn(toEntity_idRateIn(dto, in, context));
		in.setIdRateOut(toEntity_idRateOut(dto, in, context));
		
// Each reference is written only when its resolved flag is set; otherwise the entity keeps its
// current country, code or local.
if (dto.is$$countryResolved()){
	in.setCountry(toEntity_country(dto, in, context));
}
if (dto.is$$codeResolved()){
	in.setCode(toEntity_code(dto, in, context));
}
		in.setValid_from(toEntity_valid_from(dto, in, context));
		// rate and idDSFinvK are primitives, so they are always copied and can never be null.
		in.setRate(toEntity_rate(dto, in, context));
		in.setIdDSFinvK(toEntity_idDSFinvK(dto, in, context));
		in.setIdRate(toEntity_idRate(dto, in, context));
if (dto.is$$localResolved()){
	in.setLocal(toEntity_local(dto, in, context));
}
		toEntity_systemproducts(dto, in, context);

	}
	

	/**
	 * Resolves the country in a fixed order: context, then the entity manager by id, then a new
	 * entity mapped from the dto. A null dto country returns null, which clears the entity's
	 * country when the flag is set.
	 */
	protected Country toEntity_country(SalesTaxDto in, SalesTax parentEntity, MappingContext context) {
	
		if(in.getCountry() != null) {
				
			// The mapper is chosen by the dto's runtime class, so a dto subclass can select its
			// own mapper.
			IMapper<CountryDto, Country> mapper = getToEntityMapper(in.getCountry().getClass(), Country.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			Country entity = null;
							
			// get the entity for dto from context by searching the context with the entity hash
			entity = (Country) context.get(mapper.createEntityHash(in.getCountry()));
			if (entity != null) {
				return entity;
			}
	
			// get the entity from the entitymanager or create a new one
			entity = (Country)context.findEntityByEntityManager(Country.class, in.getCountry().getId());
			if(entity != null) {
				// there is an entity in the database. register it at context for later mappings
				context.register(mapper.createEntityHash(in.getCountry()), entity);
				return entity;
			}

			// if we reach this point then we could not resolve the entity hash in the entitymanager
			// there is no such entity in the database. create a new and register it.
			entity = mapper.createEntity();
			
			// the new and empty entity is registered at context by "mapToEntity" immediately
			mapper.mapToEntity(in.getCountry(), entity, context);
			
			return entity;
		}
							
		return null;
	}
	

	/**
	 * Resolves the code in the same order as toEntity_country: context, entity manager by id, then
	 * a new mapped entity. Null when the dto has no code.
	 */
	protected SalesTaxCode toEntity_code(SalesTaxDto in, SalesTax parentEntity, MappingContext context) {
	
		if(in.getCode() != null) {
				
			IMapper<SalesTaxCodeDto, SalesTaxCode> mapper = getToEntityMapper(in.getCode().getClass(), SalesTaxCode.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			SalesTaxCode entity = null;
							
			// get the entity for dto from context by searching the context with the entity hash
			entity = (SalesTaxCode) context.get(mapper.createEntityHash(in.getCode()));
			if (entity != null) {
				return entity;
			}
	
			// get the entity from the entitymanager or create a new one
			entity = (SalesTaxCode)context.findEntityByEntityManager(SalesTaxCode.class, in.getCode().getId());
			if(entity != null) {
				// there is an entity in the database. register it at context for later mappings
				context.register(mapper.createEntityHash(in.getCode()), entity);
				return entity;
			}

			// if we reach this point then we could not resolve the entity hash in the entitymanager
			// there is no such entity in the database. create a new and register it.
			entity = mapper.createEntity();
			
			// the new and empty entity is registered at context by "mapToEntity" immediately
			mapper.mapToEntity(in.getCode(), entity, context);
			
			return entity;
		}
							
		return null;
	}
	protected Date toDto_valid_from(SalesTax in, MappingContext context){
		return in.getValid_from();
	}
		
	protected Date toEntity_valid_from(SalesTaxDto in, SalesTax parentEntity, MappingContext context){
		return in.getValid_from();
	}
	protected double toDto_rate(SalesTax in, MappingContext context){
		return in.getRate();
	}
		
	protected double toEntity_rate(SalesTaxDto in, SalesTax parentEntity, MappingContext context){
		return in.getRate();
	}
	protected int toDto_idDSFinvK(SalesTax in, MappingContext context){
		return in.getIdDSFinvK();
	}
		
	protected int toEntity_idDSFinvK(SalesTaxDto in, SalesTax parentEntity, MappingContext context){
		return in.getIdDSFinvK();
	}
	protected String toDto_idRate(SalesTax in, MappingContext context){
			return in.getIdRate();
	}
		
	protected String toEntity_idRate(SalesTaxDto in, SalesTax parentEntity, MappingContext context){
			return in.getIdRate();
	}

	/**
	 * Resolves local in the same order as code. Both are SalesTaxCode and share the context, so a
	 * dto used for both yields one entity.
	 */
	protected SalesTaxCode toEntity_local(SalesTaxDto in, SalesTax parentEntity, MappingContext context) {
	
		if(in.getLocal() != null) {
				
			IMapper<SalesTaxCodeDto, SalesTaxCode> mapper = getToEntityMapper(in.getLocal().getClass(), SalesTaxCode.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			SalesTaxCode entity = null;
							
			// get the entity for dto from context by searching the context with the entity hash
			entity = (SalesTaxCode) context.get(mapper.createEntityHash(in.getLocal()));
			if (entity != null) {
				return entity;
			}
	
			// get the entity from the entitymanager or create a new one
			entity = (SalesTaxCode)context.findEntityByEntityManager(SalesTaxCode.class, in.getLocal().getId());
			if(entity != null) {
				// there is an entity in the database. register it at context for later mappings
				context.register(mapper.createEntityHash(in.getLocal()), entity);
				return entity;
			}

			// if we reach this point then we could not resolve the entity hash in the entitymanager
			// there is no such entity in the database. create a new and register it.
			entity = mapper.createEntity();
			
			// the new and empty entity is registered at context by "mapToEntity" immediately
			mapper.mapToEntity(in.getLocal(), entity, context);
			
			return entity;
		}
							
		return null;
	}
	

	protected List<SystemproductDto> toDto_systemproducts(SalesTax in, MappingContext context){
		return null;
	}
		
	protected List<Systemproduct> toEntity_systemproducts(SalesTaxDto in, SalesTax parentEntity, MappingContext context){
		// A missing SystemproductDto mapper fails with IllegalStateException even when the list is
		// null.
		IMapper<SystemproductDto, Systemproduct> mapper = getToEntityMapper(SystemproductDto.class, Systemproduct.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<SystemproductDto> childsList = (IEntityMappingList<SystemproductDto>) in.internalGetSystemproducts();
		// A null list leaves systemproducts untouched. Otherwise changes go through
		// addToSystemproducts and internalRemoveFromSystemproducts.
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> parentEntity.addToSystemproducts((Systemproduct)item), item -> parentEntity.internalRemoveFromSystemproducts((Systemproduct)item));
		}
		return null;

	}
	protected String toDto_descriptn(SalesTax in, MappingContext context){
			return in.getDescriptn();
	}
		
	protected String toEntity_descriptn(SalesTaxDto in, SalesTax parentEntity, MappingContext context){
			return in.getDescriptn();
	}

	protected Account toEntity_discountAccount(SalesTaxDto in, SalesTax parentEntity, MappingContext context) {
		if (in.getDiscountAccount() != null) {
			IMapper<AccountDto, Account> mapper = getToEntityMapper(in.getDiscountAccount().getClass(), Account.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Account entity = (Account) context.get(mapper.createEntityHash(in.getDiscountAccount()));
			if (entity != null) {
				return entity;
			}
			entity = (Account) context.findEntityByEntityManager(Account.class, in.getDiscountAccount().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getDiscountAccount()), entity);
				return entity;
			}
			entity = (Account) mapper.createEntity();
			mapper.mapToEntity(in.getDiscountAccount(), entity, context);
			return entity;
		}
		return null;
	}

	protected String toDto_idIn(SalesTax in, MappingContext context) {
		return in.getIdIn();
	}

	protected String toEntity_idIn(SalesTaxDto in, SalesTax parentEntity, MappingContext context) {
		return in.getIdIn();
	}

	protected String toDto_idOut(SalesTax in, MappingContext context) {
		return in.getIdOut();
	}

	protected String toEntity_idOut(SalesTaxDto in, SalesTax parentEntity, MappingContext context) {
		return in.getIdOut();
	}

	protected String toDto_idRateIn(SalesTax in, MappingContext context) {
		return in.getIdRateIn();
	}

	protected String toEntity_idRateIn(SalesTaxDto in, SalesTax parentEntity, MappingContext context) {
		return in.getIdRateIn();
	}

	protected String toDto_idRateOut(SalesTax in, MappingContext context) {
		return in.getIdRateOut();
	}

	protected String toEntity_idRateOut(SalesTaxDto in, SalesTax parentEntity, MappingContext context) {
		return in.getIdRateOut();
	}

	@Override
	public String createDtoHash(Object in) {
	
		return HashUtil.createObjectWithIdHash(SalesTaxDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
	
		// Keyed by SalesTax.class, so it never matches the dto-side key made with
		// SalesTaxDto.class.
		return HashUtil.createObjectWithIdHash(SalesTax.class, in);
	}

}
