/*
 * Maps SalesTax entities to and from DTOs through a shared MappingContext that caches objects
 * already converted. Plain fields (valid_from, rate) are copied as they are. The single references
 * country and code are resolved through the mapper that the base class returns for the referenced
 * object's class. For the entity direction, the mapper also syncs the cashsliptaxes and
 * cashpositions children through the DTO's mapping lists. Each mapping method registers its result
 * in the context before descending, so cycles such as tax to code and back end at the cached
 * object.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashPositionDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.backoffice.dtos.CountryDto;
import net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto;
import net.pelnono.app.pos.backoffice.dtos.SalesTaxDto;
import net.pelnono.app.pos.backoffice.entities.CashPosition;
import net.pelnono.app.pos.backoffice.entities.CashSlipTax;
import net.pelnono.app.pos.backoffice.entities.Country;
import net.pelnono.app.pos.backoffice.entities.SalesTax;
import net.pelnono.app.pos.backoffice.entities.SalesTaxCode;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class SalesTaxDtoMapper<DTO extends SalesTaxDto, ENTITY extends SalesTax> extends BaseUUIDDtoMapper<DTO, ENTITY> {


	public SalesTax createEntity() {
		return new SalesTax();
	}

	public SalesTaxDto createDto() {
		return new SalesTaxDto();
	}

	@Override
	public void mapToDTO(SalesTaxDto dto, SalesTax entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Must come before toDto_code: a SalesTaxCode reaching back to this tax finds this DTO by
		// the entity's hash.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);			
		dto.setCountry(toDto_country(entity, context));
		dto.setCode(toDto_code(entity, context));
		dto.setValid_from(toDto_valid_from(entity, context));
		dto.setRate(toDto_rate(entity, context));
		
	}

	@Override
	public void mapToEntity(SalesTaxDto dto, SalesTax entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering under the DTO's hash before resolving country and code lets any nested
		// reference back to this DTO return this entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// Country and code are resolved before the child collections are synced, so children
		// mapped afterwards see a parent whose references are already set.
		entity.setCountry(toEntity_country(dto, entity, context));
		entity.setCode(toEntity_code(dto, entity, context));
		entity.setValid_from(toEntity_valid_from(dto, entity, context));
		entity.setRate(toEntity_rate(dto, entity, context));
		toEntity_cashsliptaxes(dto, entity, context); 
				toEntity_cashpositions(dto, entity, context); 
	}

	protected CountryDto toDto_country(SalesTax in, MappingContext context){
		if(in.getCountry() != null) {
			// The mapper is chosen by the referenced entity's runtime class, not the declared
			// Country type, so a subclass or proxy gets whatever mapper the base class registers
			// for that class.
			IMapper<CountryDto, Country> mapper = getToDtoMapper(CountryDto.class, in.getCountry().getClass());
			CountryDto dto = null;
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// check if the dto was already mapped
			dto = context.get(mapper.createDtoHash(in.getCountry()));
			// A hit means this country was already mapped in this context. It is re-copied only
			// when the context is in refresh mode; otherwise the cached DTO is returned unchanged,
			// which also stops cycles.
			if(dto != null){
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCountry(), context);
				}
				return dto;
			}

			// The level is raised only around a fresh mapping, bracketing the nested call; cached
			// returns leave it untouched.
			context.increaseLevel();
			dto = mapper.createDto();
			
			mapper.mapToDTO(dto, in.getCountry(), context);
			context.decreaseLevel();
			return dto;
		}
		
		return null;
		
	}
	
	protected Country toEntity_country(SalesTaxDto in, SalesTax parentEntity, MappingContext context){
		if(in.getCountry() != null) {
			// The mapper lookup is keyed by the DTO's runtime class, mirroring toDto_country.
			IMapper<CountryDto, Country> mapper = getToEntityMapper(in.getCountry().getClass(), Country.class);
			Country entity = null;
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// Resolution order: the context cache first, then the entity manager by the DTO's id,
			// and only then a new entity. For example, a country already mapped earlier in this
			// pass is reused without a database lookup.
			entity = context.get(mapper.createEntityHash(in.getCountry()));
			if(entity != null){
				return entity;
			}
			
			// A persisted entity found by id is registered so later references in the same pass
			// reuse it. It is returned as loaded; the DTO's country fields are not copied onto it
			// here.
			entity = (Country) context.findEntityByEntityManager(Country.class, in.getCountry().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getCountry()), entity);
				return entity;
			}
			
			// Neither cache nor database has it, so a new entity is built from the DTO. Its
			// mapper's mapToEntity registers it in the context itself.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCountry(), entity, context);
			return entity;
		}
		return null;
		
	}
	protected SalesTaxCodeDto toDto_code(SalesTax in, MappingContext context){
		if(in.getCode() != null) {
			// Same resolve-or-map pattern as toDto_country, applied to the tax code; the code's
			// mapper registers the DTO under this same hash.
			IMapper<SalesTaxCodeDto, SalesTaxCode> mapper = getToDtoMapper(SalesTaxCodeDto.class, in.getCode().getClass());
			SalesTaxCodeDto dto = null;
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// check if the dto was already mapped
			dto = context.get(mapper.createDtoHash(in.getCode()));
			if(dto != null){
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCode(), context);
				}
				return dto;
			}

			context.increaseLevel();
			dto = mapper.createDto();
			
			mapper.mapToDTO(dto, in.getCode(), context);
			context.decreaseLevel();
			return dto;
		}
		
		return null;
		
	}
	
	protected SalesTaxCode toEntity_code(SalesTaxDto in, SalesTax parentEntity, MappingContext context){
		if(in.getCode() != null) {
			// Same order as toEntity_country: context, then entity manager by id, then a new
			// SalesTaxCode mapped from the DTO.
			IMapper<SalesTaxCodeDto, SalesTaxCode> mapper = getToEntityMapper(in.getCode().getClass(), SalesTaxCode.class);
			SalesTaxCode entity = null;
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			entity = context.get(mapper.createEntityHash(in.getCode()));
			if(entity != null){
				return entity;
			}
			
			entity = (SalesTaxCode) context.findEntityByEntityManager(SalesTaxCode.class, in.getCode().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getCode()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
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
	protected List<CashSlipTaxDto> toDto_cashsliptaxes(SalesTax in, MappingContext context){
		return null;
		
	}
	
	protected List<CashSlipTax> toEntity_cashsliptaxes(SalesTaxDto in, SalesTax parentEntity, MappingContext context){
		IMapper<CashSlipTaxDto, CashSlipTax> mapper = getToEntityMapper(CashSlipTaxDto.class, CashSlipTax.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		

		// add and update 
 		IEntityMappingList<CashSlipTaxDto> childsList = (IEntityMappingList<CashSlipTaxDto>)in.internalGetCashsliptaxes();
		// The DTO's cashsliptaxes list maps each child with the CashSlipTax mapper and uses these
		// callbacks to add or remove it on the parent tax.
		childsList.mapToEntity(mapper, child -> parentEntity.addToCashsliptaxes(child), child -> parentEntity.internalRemoveFromCashsliptaxes(child));
		


		return null;

	}
	protected List<CashPositionDto> toDto_cashpositions(SalesTax in, MappingContext context){
		return null;
		
	}
	
	protected List<CashPosition> toEntity_cashpositions(SalesTaxDto in, SalesTax parentEntity, MappingContext context){
		IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(CashPositionDto.class, CashPosition.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		

		// add and update 
 		IEntityMappingList<CashPositionDto> childsList = (IEntityMappingList<CashPositionDto>)in.internalGetCashpositions();
		// Same pattern for cash positions, attaching through addToCashpositions and detaching
		// through internalRemoveFromCashpositions.
		childsList.mapToEntity(mapper, child -> parentEntity.addToCashpositions(child), child -> parentEntity.internalRemoveFromCashpositions(child));
		


		return null;

	}
	
	/**
	 * The entity is passed here by mapToDTO, and by other mappers when they check whether this tax
	 * already has a DTO in the context.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(SalesTaxDto.class, in);
	}
	
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(SalesTax.class, in);
	}
}
