/*
 * Copies a product class record between entity and DTO: four classification strings, the ordering
 * and plu ints, a plu label, a department abbreviation and sname. Toward the entity, it also
 * applies the DTO's products list to the entity's collection through add and remove callbacks,
 * using the product mapper; toward the DTO, products are left untouched. Both directions reject a
 * null context, register the target instance, let the base mapper run, and then set fields one at
 * a time. Only the products step can recurse into other mappers sharing the same context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.Mproduct_classDto;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.Mproduct_class;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps Mproduct_class to and from its DTO. Scalar fields are copied unchanged; the products
 * collection is mapped only toward the entity.
 */
@SuppressWarnings("all")
public class Mproduct_classDtoMapper<DTO extends Mproduct_classDto, ENTITY extends Mproduct_class> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	
	/**
	 * Always builds the base Mproduct_class, even when ENTITY is bound to a subtype.
	 */
	@Override
	public Mproduct_class createEntity() {
		return new net.pelnono.app.pos.common.entities.Mproduct_class();
	}
	
	@Override
	public Mproduct_classDto createDto() {
		return new net.pelnono.app.pos.common.dtos.Mproduct_classDto();
	}
	
	
	@Override
	public void mapToDTO(Mproduct_classDto dto, Mproduct_class entity, MappingContext context) {
		if(context == null) {
			throw new java.lang.IllegalArgumentException("Please pass a context!");
		}
		// Registering the DTO before its properties are mapped lets a nested mapping that looks up
		// this hash reuse this instance instead of creating another.
		context.register(createDtoHash(entity), dto);
		// begin property mapping
		
		super.mapToDTO(dto, entity, context);
		// The four classification strings are copied as they stand, so a null on the entity
		// becomes a null on the DTO.
		dto.setProduct_subcategory(toDto_product_subcategory(entity, context));
		dto.setProduct_category(toDto_product_category(entity, context));
		dto.setProduct_department(toDto_product_department(entity, context));
		dto.setProduct_family(toDto_product_family(entity, context));
		
		
		
		
		// ordering and plu go through their int helpers, and the label, abbreviation and sname
		// follow as plain strings.
		dto.setOrdering(toDto_ordering(entity, context));
		dto.setPlu(toDto_plu(entity, context));
		dto.setPluLabel(toDto_pluLabel(entity, context));
		dto.setAbreviation_department(toDto_abreviation_department(entity, context));
		dto.setSname(toDto_sname(entity, context));
		
		// end property mapping
		
	}
	
	@Override
	public void mapToEntity(Mproduct_classDto dto, Mproduct_class entity, MappingContext context) {
		if(context == null) {
			throw new java.lang.IllegalArgumentException("Please pass a context!");
		}
		// Registered before the property mapping so that nested mappings that refer back to this
		// entity resolve to this same instance.
		context.register(createEntityHash(dto), entity);
		// The DTO is recorded as mapping root under the same key as the entity. That key is built
		// from Mproduct_class.class and the DTO's id.
		context.registerMappingRoot(createEntityHash(dto), dto);
		// begin property mapping
		
		super.mapToEntity(dto, entity, context);
		// The classification strings are set before products are mapped, so a product mapping that
		// reaches this registered entity already sees them.
		entity.setProduct_subcategory(toEntity_product_subcategory(dto, entity, context));
		entity.setProduct_category(toEntity_product_category(dto, entity, context));
		entity.setProduct_department(toEntity_product_department(dto, entity, context));
		entity.setProduct_family(toEntity_product_family(dto, entity, context));
		// The return value is ignored because toEntity_products changes the entity's products
		// collection directly through the add and remove callbacks.
		toEntity_products(dto, entity, context);
		// These scalar fields are set only after the products step has finished any child mapping
		// it triggers.
		entity.setOrdering(toEntity_ordering(dto, entity, context));
		entity.setPlu(toEntity_plu(dto, entity, context));
		entity.setPluLabel(toEntity_pluLabel(dto, entity, context));
		entity.setAbreviation_department(toEntity_abreviation_department(dto, entity, context));
		entity.setSname(toEntity_sname(dto, entity, context));
		
		// end property mapping
		
	}
	
	
	
	
	
	
	
	
	/**
	 * Each toDto_/toEntity_ pair below copies one value unchanged and ignores the context and,
	 * toward the entity, the parent.
	 */
	protected String toDto_pluLabel(Mproduct_class in, MappingContext context){
		return in.getPluLabel();
	}
	
	protected String toEntity_pluLabel(Mproduct_classDto in, Mproduct_class parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getPluLabel();
	}
	
	protected String toDto_abreviation_department(Mproduct_class in, MappingContext context){
		return in.getAbreviation_department();
	}
	
	protected String toEntity_abreviation_department(Mproduct_classDto in, Mproduct_class parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getAbreviation_department();
	}
	
	protected String toDto_sname(Mproduct_class in, MappingContext context){
		return in.getSname();
	}
	
	protected String toEntity_sname(Mproduct_classDto in, Mproduct_class parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getSname();
	}
	
	/**
	 * A null subcategory passes through as null in either direction; no default is applied.
	 */
	protected String toDto_product_subcategory(Mproduct_class in, MappingContext context){
		return in.getProduct_subcategory();
	}
	
	protected String toEntity_product_subcategory(Mproduct_classDto in, Mproduct_class parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getProduct_subcategory();
	}
	
	
	
	protected String toDto_product_category(Mproduct_class in, MappingContext context){
		return in.getProduct_category();
	}
	
	protected String toEntity_product_category(Mproduct_classDto in, Mproduct_class parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getProduct_category();
	}
	
	
	
	protected String toDto_product_department(Mproduct_class in, MappingContext context){
		return in.getProduct_department();
	}
	
	protected String toEntity_product_department(Mproduct_classDto in, Mproduct_class parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getProduct_department();
	}
	
	
	
	protected String toDto_product_family(Mproduct_class in, MappingContext context){
		return in.getProduct_family();
	}
	
	protected String toEntity_product_family(Mproduct_classDto in, Mproduct_class parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getProduct_family();
	}
	
	
	
	/**
	 * Always returns null, and mapToDTO never calls it, so a DTO's products are not filled from
	 * the entity here.
	 */
	protected java.util.List<MproductDto> toDto_products(Mproduct_class in, MappingContext context){
		return null;
	}
	
	/**
	 * Always returns null. The mapper is looked up by the fixed base classes, so every child goes
	 * through the same product mapper.
	 */
	protected java.util.List<Mproduct> toEntity_products(Mproduct_classDto in, Mproduct_class parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		// Fails fast if no MproductDto-to-Mproduct mapper is available, before any child is
		// touched.
		IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(MproductDto.class, Mproduct.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The raw cast assumes internalGetProducts returns an IEntityMappingList; any other list
		// type throws ClassCastException.
		org.eclipse.osbp.dsl.dto.lib.IEntityMappingList<MproductDto> childsList = (org.eclipse.osbp.dsl.dto.lib.IEntityMappingList)in.internalGetProducts();
		// Added children go through addToProducts and removed ones through
		// internalRemoveFromProducts, so the entity side keeps its own bookkeeping for the
		// collection.
		childsList.mapToEntity(mapper, child -> parentEntity.addToProducts((Mproduct) child),
				child -> parentEntity.internalRemoveFromProducts((Mproduct) child));
		
		return null;
		
	}
	
	
	
	/**
	 * ordering is copied as an int in both directions.
	 */
	protected int toDto_ordering(Mproduct_class in, MappingContext context){
		return in.getOrdering();
	}
	
	protected int toEntity_ordering(Mproduct_classDto in, Mproduct_class parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getOrdering();
	}
	
	
	
	/**
	 * plu is copied as an int in both directions.
	 */
	protected int toDto_plu(Mproduct_class in, MappingContext context){
		return in.getPlu();
	}
	
	protected int toEntity_plu(Mproduct_classDto in, Mproduct_class parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context){
		return in.getPlu();
	}
	
	
	
	
	
	@Override
	public String createDtoHash(Object in) {
		// The DTO class is part of the hash, so a DTO and an entity with the same id get different
		// context keys.
		return HashUtil.createObjectWithIdHash(Mproduct_classDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		// Entity keys use Mproduct_class.class. mapToEntity passes the DTO, so the DTO's id goes
		// into the entity key.
		return HashUtil.createObjectWithIdHash(Mproduct_class.class, in);
	}
}
