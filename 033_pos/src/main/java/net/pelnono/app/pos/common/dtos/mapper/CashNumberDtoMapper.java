/*
 * Maps a cash number record, a long serial plus a link to a cash register, between entity and DTO
 * through a MappingContext. Both directions register the target first and run the
 * BaseUUIDDtoMapper mapping before copying the serial. Only mapToEntity touches the register
 * reference, which it takes from the context cache or the entity manager, or else creates and maps
 * as a new entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashNumberDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.entities.CashNumber;
import net.pelnono.app.pos.common.entities.CashRegister;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CashNumberDtoMapper<DTO extends CashNumberDto, ENTITY extends CashNumber> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public CashNumber createEntity() {
		return new CashNumber();
	}

	public CashNumberDto createDto() {
		return new CashNumberDto();
	}

	/**
	 * Throws IllegalArgumentException on a null context; the DTO side copies only the serial, and
	 * the register link is not set here.
	 */
	public void mapToDTO(CashNumberDto dto, CashNumber entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
	
		dto.setSerial(toDto_serial(entity, context));
	}

	public void mapToEntity(CashNumberDto dto, CashNumber entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// The entity and the mapping root are registered before the register is resolved, so a
		// nested mapping that looks this number up by its hash gets this instance back.
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);		
		
		// When the register is unresolved the call is skipped and the entity's current register is
		// kept; a resolved null sets it to null.
		if(dto.is$$registerResolved()) {
			entity.setRegister(toEntity_register(dto, entity, context));
		}
		
		entity.setSerial(toEntity_serial(dto, entity, context));
	
	}

	/**
	 * Lookup order is context, then the database by the register dto's id, then a new CashRegister
	 * mapped from the dto. A database hit is cached in the context under the mapper's entity hash,
	 * so a second reference to the same register in this mapping skips the query.
	 */
	protected CashRegister toEntity_register(CashNumberDto in, CashNumber parentEntity, MappingContext context){
	
		if(in.getRegister() != null){
			// The mapper is picked by the dto's runtime class; a missing mapper aborts the whole
			// mapping with IllegalStateException.
			IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(in.getRegister().getClass(), CashRegister.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashRegister entity = null;
			// try to find entity in context
			entity = (CashRegister) context.get(mapper.createEntityHash(in.getRegister()));
			if(entity != null) {
				return entity;
			}
		
			// try to find entity in database
			entity = (CashRegister) context.findEntityByEntityManager(CashRegister.class, in.getRegister().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getRegister()), entity);
				return entity;
			}
		
			// create new instance
			entity = mapper.createEntity();		
			mapper.mapToEntity(in.getRegister(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * The long serial passes through unchanged in both directions and, being primitive, can never
	 * be null.
	 */
	protected long toDto_serial(CashNumber in, MappingContext context){
		return in.getSerial();
	}
	
	protected long toEntity_serial(CashNumberDto in, CashNumber parentEntity, MappingContext context){
		return in.getSerial();
	}
	
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashNumberDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashNumber.class, in);
	}

}
