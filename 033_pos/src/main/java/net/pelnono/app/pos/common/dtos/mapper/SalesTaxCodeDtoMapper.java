/*
 * Copies tax-code data between the SalesTaxCode entity and SalesTaxCodeDto in both directions,
 * through a shared MappingContext that keys each mapped object by a hash. mapToDTO and mapToEntity
 * each reject a null context, initialize the DTO from the entity and register the target under its
 * hash. Each then lets the superclass map inherited fields and copies name, acronym, extern and
 * the two tax-id enums through the toDto_/toEntity_ helpers. Only mapToEntity also walks the
 * rates, products and locals collections, handing each element to the child type's mapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.SalesTaxCodeDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.TaxIdRKSV;
import net.pelnono.app.pos.common.dtos.TaxIdTSE;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.SalesTax;
import net.pelnono.app.pos.common.entities.SalesTaxCode;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters bind DTO and entity to the SalesTaxCode pair, yet createEntity and createDto
 * still return those base types.
 */
public class SalesTaxCodeDtoMapper<DTO extends SalesTaxCodeDto, ENTITY extends SalesTaxCode>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public SalesTaxCode createEntity() {
		return new SalesTaxCode();
	}

	@Override
	public SalesTaxCodeDto createDto() {
		return new SalesTaxCodeDto();
	}

	@Override
	public void mapToDTO(final SalesTaxCodeDto dto, final SalesTaxCode in, final MappingContext context) {
	
		// A null context fails here, before the DTO is initialized or anything is registered.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Add entity->dto mapping for current in->dto mapping to context
		dto.initialize(in);
		// The key is createDtoHash of the entity, so any later lookup for this entity's DTO must
		// build its key the same way.
		context.register(createDtoHash(in), dto);
	
		// map the super type
		super.mapToDTO(dto, in, context);
		
		dto.setName(toDto_name(in, context));
		dto.setAcronym(toDto_acronym(in, context));
		dto.setExtern(toDto_extern(in, context));
		dto.setIdRKSV(toDto_idRKSV(in, context));
		dto.setIdTSE(toDto_idTSE(in, context));

	}
	
	@Override
	public void mapToEntity(final SalesTaxCodeDto dto, final SalesTaxCode in, final MappingContext context) {
	
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Add entity->dto mapping for current in->dto mapping to context
		dto.initialize(in);
		// The key is built from the DTO but under the entity class, the same form toEntity_code
		// and toEntity_local in SalesTaxDtoMapper use when they pass a code DTO to
		// createEntityHash. Registering first lets such a lookup return this entity while its
		// fields are still being mapped.
		context.register(createEntityHash(dto), in);
		
		// every method uses the eventually registered entity for the dto
		context.registerMappingRoot(createEntityHash(dto), dto);

		// map the super type
		super.mapToEntity(dto, in, context);
		
		in.setName(toEntity_name(dto, in, context));
		in.setAcronym(toEntity_acronym(dto, in, context));
		in.setExtern(toEntity_extern(dto, in, context));
		in.setIdRKSV(toEntity_idRKSV(dto, in, context));
		in.setIdTSE(toEntity_idTSE(dto, in, context));
		// The collection helpers return null and change the entity through callbacks, so their
		// results are not assigned. They run only after the scalar fields are set.
		toEntity_rates(dto, in, context);
		toEntity_products(dto, in, context);
		toEntity_locals(dto, in, context);

	}
	

	protected String toDto_name(SalesTaxCode in, MappingContext context){
			return in.getName();
	}
		
	protected String toEntity_name(SalesTaxCodeDto in, SalesTaxCode parentEntity, MappingContext context){
			return in.getName();
	}
	protected String toDto_acronym(SalesTaxCode in, MappingContext context){
			return in.getAcronym();
	}
		
	protected String toEntity_acronym(SalesTaxCodeDto in, SalesTaxCode parentEntity, MappingContext context){
			return in.getAcronym();
	}
	protected String toDto_extern(SalesTaxCode in, MappingContext context){
			return in.getExtern();
	}
		
	protected String toEntity_extern(SalesTaxCodeDto in, SalesTaxCode parentEntity, MappingContext context){
			return in.getExtern();
	}
	/**
	 * Converts by constant name: null stays null, and a name missing from the DTO enum makes
	 * valueOf throw IllegalArgumentException.
	 */
	protected TaxIdRKSV toDto_idRKSV(SalesTaxCode in, MappingContext context){
		if(in.getIdRKSV() != null){
			return TaxIdRKSV.valueOf(in.getIdRKSV().name());
		}
		return null;
	}
		
	/**
	 * Does the same name-based conversion toward the entity enum, fully qualified because the DTO
	 * enum with the same simple name is imported.
	 */
	protected net.pelnono.app.pos.common.entities.TaxIdRKSV toEntity_idRKSV(SalesTaxCodeDto in, SalesTaxCode parentEntity, MappingContext context){
		if(in.getIdRKSV() != null){
			return net.pelnono.app.pos.common.entities.TaxIdRKSV.valueOf(in.getIdRKSV().name());
		}
		return null;
	}
	protected TaxIdTSE toDto_idTSE(SalesTaxCode in, MappingContext context){
		if(in.getIdTSE() != null){
			return TaxIdTSE.valueOf(in.getIdTSE().name());
		}
		return null;
	}
		
	protected net.pelnono.app.pos.common.entities.TaxIdTSE toEntity_idTSE(SalesTaxCodeDto in, SalesTaxCode parentEntity, MappingContext context){
		if(in.getIdTSE() != null){
			return net.pelnono.app.pos.common.entities.TaxIdTSE.valueOf(in.getIdTSE().name());
		}
		return null;
	}
	protected List<SalesTaxDto> toDto_rates(SalesTaxCode in, MappingContext context){
		return null;
	}
		
	/**
	 * Throws IllegalStateException when no SalesTaxDto-to-SalesTax mapper exists, even if the DTO
	 * has no rates list. A null list leaves the entity's rates untouched. Otherwise the list's
	 * mapToEntity gets the child mapper plus callbacks that add through addToRates and remove
	 * through internalRemoveFromRates on the parent entity. The method always returns null.
	 */
	protected List<SalesTax> toEntity_rates(SalesTaxCodeDto in, SalesTaxCode parentEntity, MappingContext context){
		IMapper<SalesTaxDto, SalesTax> mapper = getToEntityMapper(SalesTaxDto.class, SalesTax.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// This is an unchecked cast, so a rates list of another List type fails here with
		// ClassCastException.
		IEntityMappingList<SalesTaxDto> childsList = (IEntityMappingList<SalesTaxDto>) in.internalGetRates();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> parentEntity.addToRates((SalesTax)item), item -> parentEntity.internalRemoveFromRates((SalesTax)item));
		}
		return null;

	}

	protected List<MproductDto> toDto_products(SalesTaxCode in, MappingContext context){
		return null;
	}
		
	/**
	 * Follows the same pattern as toEntity_rates for products, using the Mproduct mapper and the
	 * addToProducts and internalRemoveFromProducts callbacks.
	 */
	protected List<Mproduct> toEntity_products(SalesTaxCodeDto in, SalesTaxCode parentEntity, MappingContext context){
		IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(MproductDto.class, Mproduct.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<MproductDto> childsList = (IEntityMappingList<MproductDto>) in.internalGetProducts();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> parentEntity.addToProducts((Mproduct)item), item -> parentEntity.internalRemoveFromProducts((Mproduct)item));
		}
		return null;

	}

	protected List<SalesTaxDto> toDto_locals(SalesTaxCode in, MappingContext context){
		return null;
	}
		
	/**
	 * Locals reuse the SalesTaxDto-to-SalesTax mapper type from toEntity_rates but feed the
	 * separate addToLocals and internalRemoveFromLocals callbacks.
	 */
	protected List<SalesTax> toEntity_locals(SalesTaxCodeDto in, SalesTaxCode parentEntity, MappingContext context){
		IMapper<SalesTaxDto, SalesTax> mapper = getToEntityMapper(SalesTaxDto.class, SalesTax.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<SalesTaxDto> childsList = (IEntityMappingList<SalesTaxDto>) in.internalGetLocals();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> parentEntity.addToLocals((SalesTax)item), item -> parentEntity.internalRemoveFromLocals((SalesTax)item));
		}
		return null;

	}

	@Override
	public String createDtoHash(Object in) {
	
		// Keys DTO lookups under SalesTaxCodeDto.class, while createEntityHash keys entity lookups
		// under SalesTaxCode.class for the same argument.
		return HashUtil.createObjectWithIdHash(SalesTaxCodeDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
	
		return HashUtil.createObjectWithIdHash(SalesTaxCode.class, in);
	}

}
