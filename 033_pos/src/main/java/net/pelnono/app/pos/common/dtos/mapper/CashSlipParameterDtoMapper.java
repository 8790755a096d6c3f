/*
 * Copies a cash-slip parameter set between its entity and DTO forms inside a shared
 * MappingContext. mapToDTO and mapToEntity both reject a null context, register the target object
 * under a hash built from the source, run the superclass mapping, and then fill each attribute
 * through its own protected toDto_ or toEntity_ hook, so a subclass can change one attribute by
 * overriding one hook. Most hooks return the source value unchanged. The code type is converted
 * between two enums by constant name. The register reference is taken from the context, from the
 * entity manager or from a fresh mapping. Entrance children are merged into the entity's own
 * collection through callbacks.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.dtos.EntranceDto;
import net.pelnono.app.pos.common.dtos.RKSVCodeType;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.CashSlipParameter;
import net.pelnono.app.pos.common.entities.Entrance;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * <p>Generated DTO mapper class for the entity {@link CashSlipParameterDto}.</p>
 * 
 */
@SuppressWarnings("all")
public class CashSlipParameterDtoMapper<DTO extends CashSlipParameterDto, ENTITY extends CashSlipParameter> extends BaseUUIDDtoMapper<DTO, ENTITY>  {
	
	/**
	 * Creates and returns a new entity instance.
	 * 
	 */
	public CashSlipParameter createEntity() {
		return new CashSlipParameter();
	}
	
	/**
	 * Creates and returns a new dto instance.
	 * 
	 */
	public CashSlipParameterDto createDto() {
		return new CashSlipParameterDto();
	}
	
	/**
	 * Maps the entity {@link CashSlipParameter} to the dto {@link CashSlipParameterDto}.
	 * 
	 */
	public void mapToDTO(CashSlipParameterDto dto, CashSlipParameter entity, MappingContext context) {
		// The context is checked first, so a null context fails with IllegalArgumentException
		// before the DTO is initialized or anything is registered.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		
		// The DTO is registered under a hash computed from the entity, before the superclass and
		// the attribute hooks run, so a later lookup for this entity in the same context finds
		// this DTO.
		context.register(createDtoHash(entity), dto);
		// Inherited attributes are mapped before this class's own attributes.
		super.mapToDTO(dto, entity, context);
		// Every attribute here but the code type is returned as read, so a null string stays null
		// on the DTO.
		dto.setBarcodePosition(toDto_barcodePosition(entity, context));
		dto.setName(toDto_name(entity, context));
		dto.setReceiptPrefix(toDto_receiptPrefix(entity, context));
		dto.setLogo(toDto_logo(entity, context));
		dto.setHead1(toDto_head1(entity, context));
		dto.setHead2(toDto_head2(entity, context));
		dto.setHead3(toDto_head3(entity, context));
		dto.setHead4(toDto_head4(entity, context));
		dto.setHead5(toDto_head5(entity, context));
		dto.setFooter1(toDto_footer1(entity, context));
		dto.setFooter2(toDto_footer2(entity, context));
		dto.setFooter3(toDto_footer3(entity, context));
		dto.setFooter4(toDto_footer4(entity, context));
		dto.setFooter5(toDto_footer5(entity, context));
		dto.setProductarea1(toDto_productarea1(entity, context));
		dto.setProductpre(toDto_productpre(entity, context));
		dto.setProductarea2(toDto_productarea2(entity, context));
		dto.setProductpost(toDto_productpost(entity, context));
		dto.setProducttrailer(toDto_producttrailer(entity, context));
		dto.setPps(toDto_pps(entity, context));
		dto.setTaxheader(toDto_taxheader(entity, context));
		dto.setTaxes(toDto_taxes(entity, context));
		dto.setPayments(toDto_payments(entity, context));
		dto.setRemaining(toDto_remaining(entity, context));
		dto.setTotal(toDto_total(entity, context));
		dto.setSliprebate(toDto_sliprebate(entity, context));
		dto.setSubtotal(toDto_subtotal(entity, context));
		dto.setBarcode1Trailer(toDto_barcode1Trailer(entity, context));
		dto.setBarcode2Trailer(toDto_barcode2Trailer(entity, context));
		// Converted by constant name from the entity enum to the DTO enum; a null stays null.
		dto.setRksvCodeType(toDto_rksvCodeType(entity, context));
	}
	
	/**
	 * Maps the dto {@link CashSlipParameterDto} to the entity {@link CashSlipParameter}.
	 * 
	 */
	public void mapToEntity(CashSlipParameterDto dto, CashSlipParameter entity, MappingContext context) {
		
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered before any reference is resolved. A nested mapping in this run
		// that computes the same entity hash then gets this instance back through context.get and
		// does not build a second one.
		context.register(createEntityHash(dto), entity);
		// The DTO is also recorded as the mapping root under the same key.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setBarcodePosition(toEntity_barcodePosition(dto, entity, context));
		entity.setName(toEntity_name(dto, entity, context));
		entity.setReceiptPrefix(toEntity_receiptPrefix(dto, entity, context));
		// The register is only written when the DTO marks it resolved; otherwise the entity keeps
		// the register it already had, while a resolved null clears it.
		if(dto.is$$registerResolved()) {
			entity.setRegister(toEntity_register(dto, entity, context));
		}
		// The return value is not used: the entrance children reach the entity through the add and
		// remove callbacks inside toEntity_entrance.
		toEntity_entrance(dto, entity, context);
		entity.setLogo(toEntity_logo(dto, entity, context));
		entity.setHead1(toEntity_head1(dto, entity, context));
		entity.setHead2(toEntity_head2(dto, entity, context));
		entity.setHead3(toEntity_head3(dto, entity, context));
		entity.setHead4(toEntity_head4(dto, entity, context));
		entity.setHead5(toEntity_head5(dto, entity, context));
		entity.setFooter1(toEntity_footer1(dto, entity, context));
		entity.setFooter2(toEntity_footer2(dto, entity, context));
		entity.setFooter3(toEntity_footer3(dto, entity, context));
		entity.setFooter4(toEntity_footer4(dto, entity, context));
		entity.setFooter5(toEntity_footer5(dto, entity, context));
		entity.setProductarea1(toEntity_productarea1(dto, entity, context));
		entity.setProductpre(toEntity_productpre(dto, entity, context));
		entity.setProductarea2(toEntity_productarea2(dto, entity, context));
		entity.setProductpost(toEntity_productpost(dto, entity, context));
		entity.setProducttrailer(toEntity_producttrailer(dto, entity, context));
		entity.setPps(toEntity_pps(dto, entity, context));
		entity.setTaxheader(toEntity_taxheader(dto, entity, context));
		entity.setTaxes(toEntity_taxes(dto, entity, context));
		entity.setPayments(toEntity_payments(dto, entity, context));
		entity.setRemaining(toEntity_remaining(dto, entity, context));
		entity.setTotal(toEntity_total(dto, entity, context));
		entity.setSliprebate(toEntity_sliprebate(dto, entity, context));
		entity.setSubtotal(toEntity_subtotal(dto, entity, context));
		entity.setBarcode1Trailer(toEntity_barcode1Trailer(dto, entity, context));
		entity.setBarcode2Trailer(toEntity_barcode2Trailer(dto, entity, context));
		entity.setRksvCodeType(toEntity_rksvCodeType(dto, entity, context));
	}
	
	/**
	 * Resolves the referenced register in up to three steps, so that one register gives one entity
	 * instance per mapping run. It tries the context cache first, then a lookup by id through the
	 * entity manager, and only if both miss does it fill a new entity through the register's own
	 * mapper. It returns null when the DTO has no register.
	 */
	protected CashRegister toEntity_register(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		if (in.getRegister() != null) {
			// The mapper is chosen by the runtime class of the referenced DTO, so a DTO subclass
			// can get its own mapper; if no mapper is found, IllegalStateException is thrown.
			IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(in.getRegister().getClass(), CashRegister.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			CashRegister entity = null;
			entity = context.get(mapper.createEntityHash(in.getRegister()));
			if (entity != null) {
				return entity;
			}
			
			entity = (CashRegister) context.findEntityByEntityManager(CashRegister.class, in.getRegister().getId());
			if(entity != null){
				// An entity loaded by id is cached under the mapper's hash, so later references to
				// it in the same run are answered by the first step.
				context.register(mapper.createEntityHash(in.getRegister()), entity);
				return entity;
			}
			
			
			
			// The new entity is not registered here; it is handed to the register mapper's
			// mapToEntity to be filled.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getRegister(), entity, context);
			
			return entity;
		}
		return null;
	}
	
	protected List<EntranceDto> toDto_entrance(CashSlipParameter in, MappingContext context){
		
		return null;
	}
	
	protected List<Entrance> toEntity_entrance(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		// The mapper is looked up by the fixed EntranceDto class, not by a child's runtime class,
		// and it must exist even when the DTO holds no entrance list.
		IMapper<EntranceDto, Entrance> mapper = getToEntityMapper(EntranceDto.class, Entrance.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// The list is cast to IEntityMappingList, which carries the child mapping; a null list
		// leaves the entity's entrances as they were.
		IEntityMappingList<EntranceDto> childsList = (IEntityMappingList<EntranceDto>) in.internalGetEntrance();
		if(childsList != null) {
			// Mapped children are attached through addToEntrance and detached through
			// internalRemoveFromEntrance, so the entity's collection is changed in place and is
			// not replaced.
			childsList.mapToEntity(mapper, child->parentEntity.addToEntrance((Entrance) child), child->parentEntity.internalRemoveFromEntrance((Entrance) child));
		}
		
		// Always returns null; the work is done through the callbacks.
		return null;
	}
	
	protected String toDto_logo(CashSlipParameter in, MappingContext context){
		// The string hooks pass the value straight across with no trimming or defaulting, and each
		// one can be overridden alone.
		return in.getLogo();
	}
	
	protected String toEntity_logo(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getLogo();
	}
	
	protected String toDto_head1(CashSlipParameter in, MappingContext context){
		return in.getHead1();
	}
	
	protected String toEntity_head1(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getHead1();
	}
	
	protected String toDto_head2(CashSlipParameter in, MappingContext context){
		return in.getHead2();
	}
	
	protected String toEntity_head2(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getHead2();
	}
	
	protected String toDto_head3(CashSlipParameter in, MappingContext context){
		return in.getHead3();
	}
	
	protected String toEntity_head3(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getHead3();
	}
	
	protected String toDto_head4(CashSlipParameter in, MappingContext context){
		return in.getHead4();
	}
	
	protected String toEntity_head4(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getHead4();
	}
	
	protected String toDto_head5(CashSlipParameter in, MappingContext context){
		return in.getHead5();
	}
	
	protected String toEntity_head5(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getHead5();
	}
	
	protected String toDto_footer1(CashSlipParameter in, MappingContext context){
		return in.getFooter1();
	}
	
	protected String toEntity_footer1(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getFooter1();
	}
	
	protected String toDto_footer2(CashSlipParameter in, MappingContext context){
		return in.getFooter2();
	}
	
	protected String toEntity_footer2(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getFooter2();
	}
	
	protected String toDto_footer3(CashSlipParameter in, MappingContext context){
		return in.getFooter3();
	}
	
	protected String toEntity_footer3(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getFooter3();
	}
	
	protected String toDto_footer4(CashSlipParameter in, MappingContext context){
		return in.getFooter4();
	}
	
	protected String toEntity_footer4(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getFooter4();
	}
	
	protected String toDto_footer5(CashSlipParameter in, MappingContext context){
		return in.getFooter5();
	}
	
	protected String toEntity_footer5(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getFooter5();
	}
	
	protected String toDto_productarea1(CashSlipParameter in, MappingContext context){
		return in.getProductarea1();
	}
	
	protected String toEntity_productarea1(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getProductarea1();
	}
	
	protected String toDto_productpre(CashSlipParameter in, MappingContext context){
		return in.getProductpre();
	}
	
	protected String toEntity_productpre(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getProductpre();
	}
	
	protected String toDto_productarea2(CashSlipParameter in, MappingContext context){
		return in.getProductarea2();
	}
	
	protected String toEntity_productarea2(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getProductarea2();
	}
	
	protected String toDto_productpost(CashSlipParameter in, MappingContext context){
		return in.getProductpost();
	}
	
	protected String toEntity_productpost(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getProductpost();
	}
	
	protected String toDto_producttrailer(CashSlipParameter in, MappingContext context){
		return in.getProducttrailer();
	}
	
	protected String toEntity_producttrailer(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getProducttrailer();
	}
	
	protected String toDto_pps(CashSlipParameter in, MappingContext context){
		return in.getPps();
	}
	
	protected String toEntity_pps(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getPps();
	}
	
	protected String toDto_taxheader(CashSlipParameter in, MappingContext context){
		return in.getTaxheader();
	}
	
	protected String toEntity_taxheader(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getTaxheader();
	}
	
	protected String toDto_taxes(CashSlipParameter in, MappingContext context){
		return in.getTaxes();
	}
	
	protected String toEntity_taxes(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getTaxes();
	}
	
	protected String toDto_payments(CashSlipParameter in, MappingContext context){
		return in.getPayments();
	}
	
	protected String toEntity_payments(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getPayments();
	}
	
	protected String toDto_remaining(CashSlipParameter in, MappingContext context){
		return in.getRemaining();
	}
	
	protected String toEntity_remaining(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getRemaining();
	}
	
	protected String toDto_total(CashSlipParameter in, MappingContext context){
		return in.getTotal();
	}
	
	protected String toEntity_total(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getTotal();
	}
	
	protected String toDto_sliprebate(CashSlipParameter in, MappingContext context){
		return in.getSliprebate();
	}
	
	protected String toEntity_sliprebate(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getSliprebate();
	}
	
	protected String toDto_subtotal(CashSlipParameter in, MappingContext context){
		return in.getSubtotal();
	}
	
	protected String toEntity_subtotal(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getSubtotal();
	}
	
	protected String toDto_barcode1Trailer(CashSlipParameter in, MappingContext context){
		return in.getBarcode1Trailer();
	}
	
	protected String toEntity_barcode1Trailer(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getBarcode1Trailer();
	}
	
	protected String toDto_barcode2Trailer(CashSlipParameter in, MappingContext context){
		return in.getBarcode2Trailer();
	}
	
	protected String toEntity_barcode2Trailer(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		return in.getBarcode2Trailer();
	}
	
	protected RKSVCodeType toDto_rksvCodeType(CashSlipParameter in, MappingContext context){
		// The constant is matched by its exact name: the entity constant named X becomes the DTO
		// constant named X. Both enums must therefore hold the same names, and a name missing on
		// the DTO side makes valueOf throw IllegalArgumentException.
		if (in.getRksvCodeType() != null) {
			return RKSVCodeType.valueOf(in.getRksvCodeType().name());
		}
		return null;
	}
	
	protected net.pelnono.app.pos.common.entities.RKSVCodeType toEntity_rksvCodeType(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context){
		// The same name matching in reverse, into the entity enum, written with its full name
		// because the DTO enum has the same simple name and is the one imported.
		if (in.getRksvCodeType() != null) {
			return net.pelnono.app.pos.common.entities.RKSVCodeType.valueOf(in.getRksvCodeType().name());
		}
		return null;
	}
	
	protected int toDto_barcodePosition(CashSlipParameter in, MappingContext context) {
		// barcodePosition is a primitive int and is copied as is in both directions.
		return in.getBarcodePosition();
	}

	protected int toEntity_barcodePosition(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getBarcodePosition();
	}

	protected String toDto_name(CashSlipParameter in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getName();
	}

	protected String toDto_receiptPrefix(CashSlipParameter in, MappingContext context) {
		return in.getReceiptPrefix();
	}

	protected String toEntity_receiptPrefix(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getReceiptPrefix();
	}

	/**
	 * Creates a unique DTO-hash for the given entity considering its properties.
	 * 
	 */
	public String createDtoHash(Object in) {
		// Uses the DTO class as the type, so the key that mapToDTO derives from an entity differs
		// from the key createEntityHash gives for the same object.
		return HashUtil.createObjectWithIdHash(CashSlipParameterDto.class, in);
	}
	
	/**
	 * Creates a unique entity-hash for the given dto considering its datasource properties.
	 * 
	 */
	public String createEntityHash(Object in) {
		// Uses the entity class as the type; mapToEntity and the reference hooks compute this key
		// from a DTO to find the entity already mapped from that DTO.
		return HashUtil.createObjectWithIdHash(CashSlipParameter.class, in);
	}
}
