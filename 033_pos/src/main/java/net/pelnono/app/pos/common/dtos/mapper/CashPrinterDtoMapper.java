/*
 * Converts a CashPrinter entity and its CashPrinterDto into each other inside a required
 * MappingContext. Each direction initializes the DTO from the entity, registers the target under a
 * hash, runs the BaseUUIDDtoMapper part, then copies name, num and ordering. Only the entity
 * direction handles the register reference. It is resolved from the context, then through the
 * entity manager, then by creating a new CashRegister.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashPrinterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.entities.CashPrinter;
import net.pelnono.app.pos.common.entities.CashRegister;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("restriction")
public class CashPrinterDtoMapper<DTO extends CashPrinterDto, ENTITY extends CashPrinter>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	/**
	 * Creates a new instance of {@link CashPrinter}
	 */
	public CashPrinter createEntity() {
		return new CashPrinter();
	}
	
	/**
	 * Creates a new instance of {@link CashPrinterDto}
	 */
	public CashPrinterDto createDto() {
		return new CashPrinterDto();
	}
	
	/**
	 * Maps the entity {@link CashPrinter} to the dto {@link CashPrinterDto}.
	 */
	public void mapToDTO(CashPrinterDto dto, CashPrinter entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering the DTO before copying fields lets any lookup under this hash during the
		// rest of the mapping find it.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
		dto.setNum(toDto_num(entity, context));
		dto.setOrdering(toDto_ordering(entity, context));
	}
	
	/**
	 * Maps the dto {@link CashPrinterDto} to the entity {@link CashPrinter}.
	 */
	public void mapToEntity(CashPrinterDto dto, CashPrinter entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// The entity goes into the context before the register is resolved. A CashRegister mapping
		// that leads back to this printer with the same hash then reuses this instance.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		entity.setNum(toEntity_num(dto, entity, context));
		// The reference is set only when the DTO marks it resolved. Otherwise the entity's current
		// register is kept untouched.
		if(dto.is$$registerResolved()){
			entity.setRegister(toEntity_register(dto, entity, context));
		}
		entity.setOrdering(toEntity_ordering(dto, entity, context));
	}
	
	protected String toDto_name(CashPrinter in, MappingContext context){
		return in.getName();
	}
	
	protected String toEntity_name(CashPrinterDto in, CashPrinter parentEntity, MappingContext context){
		return in.getName();
	}
	
	protected int toDto_num(CashPrinter in, MappingContext context){
		return in.getNum();
	}
	
	protected int toEntity_num(CashPrinterDto in, CashPrinter parentEntity, MappingContext context){
		return in.getNum();
	}
	
	protected CashRegister toEntity_register(CashPrinterDto in, CashPrinter parentEntity, MappingContext context){
		if(in.getRegister() != null) {
			// A null mapper for the register DTO's runtime class ends the mapping with
			// IllegalStateException.
			IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(in.getRegister().getClass() , CashRegister.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashRegister entity = null;
			// A register already produced in this context is returned directly, which also stops
			// recursion through cycles.
			entity = (CashRegister)context.get(mapper.createEntityHash(in.getRegister()));
			if(entity != null) {
				return entity;
			}
			// A register found by id is registered in the context and returned as loaded, without
			// copying the DTO's field values onto it.
			entity = (CashRegister)context.findEntityByEntityManager(CashRegister.class, in.getRegister().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getRegister()), entity);
				return entity;
			}
			// Only when neither the context nor the entity manager has it is a new CashRegister
			// created and filled from the DTO.
			entity = (CashRegister)mapper.createEntity();
			mapper.mapToEntity(in.getRegister(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected int toDto_ordering(CashPrinter in, MappingContext context){
		return in.getOrdering();
	}
	
	protected int toEntity_ordering(CashPrinterDto in, CashPrinter parentEntity, MappingContext context){
		return in.getOrdering();
	}
	
	@Override
	public String createDtoHash(Object in) {
		// The DTO hash uses CashPrinterDto.class as key type; the entity hash below uses
		// CashPrinter.class, the form that reference lookups use.
		return HashUtil.createObjectWithIdHash(CashPrinterDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashPrinter.class, in);
	}
}
