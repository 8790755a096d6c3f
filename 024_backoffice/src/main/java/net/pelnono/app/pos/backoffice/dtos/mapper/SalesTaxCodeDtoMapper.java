/*
 * Converts SalesTaxCode entities to and from DTOs within a shared MappingContext, which must not
 * be null. Toward the DTO only the base-class fields and the name are copied. Toward the entity
 * the name is copied, then two child collections, rates and products, are synced in that order.
 * Each sync fetches the child mapper from the base class and passes it to the DTO's mapping list
 * together with callbacks that add or remove children on this parent.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.MproductDto;
import net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto;
import net.pelnono.app.pos.backoffice.dtos.SalesTaxDto;
import net.pelnono.app.pos.backoffice.entities.Mproduct;
import net.pelnono.app.pos.backoffice.entities.SalesTax;
import net.pelnono.app.pos.backoffice.entities.SalesTaxCode;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class SalesTaxCodeDtoMapper<DTO extends SalesTaxCodeDto, ENTITY extends SalesTaxCode> extends BaseUUIDDtoMapper<DTO, ENTITY> {


	public SalesTaxCode createEntity() {
		return new SalesTaxCode();
	}

	public SalesTaxCodeDto createDto() {
		return new SalesTaxCodeDto();
	}

	@Override
	public void mapToDTO(SalesTaxCodeDto dto, SalesTaxCode entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering first, keyed by the entity, lets a SalesTax that refers back to this code
		// during nested mapping get this DTO from the context rather than recursing.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);			
		dto.setName(toDto_name(entity, context));
		
	}

	@Override
	public void mapToEntity(SalesTaxCodeDto dto, SalesTaxCode entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is entered under the DTO's hash, and the DTO is made mapping root, before
		// children are synced. Rates or products pointing back at this code then resolve to this
		// same entity instance.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		// Rates are synced before products; both get the same parent entity, already holding the
		// copied name and base fields.
		toEntity_rates(dto, entity, context); 
				toEntity_products(dto, entity, context); 
	}

	protected String toDto_name(SalesTaxCode in, MappingContext context){
		
		return in.getName();
	}
	
	protected String toEntity_name(SalesTaxCodeDto in, SalesTaxCode parentEntity, MappingContext context){
		return in.getName();
		
	}
	protected List<SalesTaxDto> toDto_rates(SalesTaxCode in, MappingContext context){
		return null;
		
	}
	
	protected List<SalesTax> toEntity_rates(SalesTaxCodeDto in, SalesTaxCode parentEntity, MappingContext context){
		IMapper<SalesTaxDto, SalesTax> mapper = getToEntityMapper(SalesTaxDto.class, SalesTax.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		

		// add and update 
 		IEntityMappingList<SalesTaxDto> childsList = (IEntityMappingList<SalesTaxDto>)in.internalGetRates();
		// The DTO's rates list does the mapping, using the SalesTax mapper for each child and
		// these callbacks to attach it to or detach it from the parent.
		childsList.mapToEntity(mapper, child -> parentEntity.addToRates(child), child -> parentEntity.internalRemoveFromRates(child));
		


		return null;

	}
	protected List<MproductDto> toDto_products(SalesTaxCode in, MappingContext context){
		return null;
		
	}
	
	protected List<Mproduct> toEntity_products(SalesTaxCodeDto in, SalesTaxCode parentEntity, MappingContext context){
		IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(MproductDto.class, Mproduct.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		

		// add and update 
 		IEntityMappingList<MproductDto> childsList = (IEntityMappingList<MproductDto>)in.internalGetProducts();
		// Same pattern for products: addToProducts attaches a mapped child,
		// internalRemoveFromProducts detaches one.
		childsList.mapToEntity(mapper, child -> parentEntity.addToProducts(child), child -> parentEntity.internalRemoveFromProducts(child));
		


		return null;

	}
	
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(SalesTaxCodeDto.class, in);
	}
	
	/**
	 * Callers pass the DTO here, matching the key registered in mapToEntity and the key
	 * SalesTaxDtoMapper uses when it resolves a code.
	 */
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(SalesTaxCode.class, in);
	}
}
