/*
 * Maps SystemproductReason between entity and DTO using the same MappingContext steps as the other
 * mappers: check the context, initialize, register under a hash tagged with a class, delegate to
 * BaseUUIDDtoMapper, then copy the own fields. Toward the DTO only descriptn is copied. Toward the
 * entity, the systemproduct, reason and account references are each set only when the DTO marks
 * them resolved. Each one is resolved from the context cache, then from the entity manager by id,
 * and otherwise as a new entity built by the child mapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.AccountDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductReasonDto;
import net.pelnono.app.pos.common.entities.Account;
import net.pelnono.app.pos.common.entities.ChangeReason;
import net.pelnono.app.pos.common.entities.Systemproduct;
import net.pelnono.app.pos.common.entities.SystemproductReason;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Dto mapper for DTO for {@link SystemproductReason}.
 */
@SuppressWarnings("all")
public class SystemproductReasonDtoMapper<DTO extends SystemproductReasonDto, ENTITY extends SystemproductReason> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public SystemproductReason createEntity() {
		return new SystemproductReason();
	}

	@Override
	public SystemproductReasonDto createDto() {
		return new SystemproductReasonDto();
	}
	
	@Override
	public void mapToDTO(SystemproductReasonDto dto, SystemproductReason in, MappingContext context) {
		
		// A null context is rejected before the DTO is initialized or registered.
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		
		context.register(createDtoHash(in), dto);

		super.mapToDTO(dto, in, context);
		
		// bean: descriptn
		dto.setDescriptn(toDto_descriptn(in, context));

	}

	@Override
	public void mapToEntity(SystemproductReasonDto dto, SystemproductReason in, MappingContext context) {
		
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		
		// The reason is registered before its references are resolved. Any later context.get under
		// this hash then returns this instance rather than a new one.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, in, context);
		
		// check resolved flags
		if (dto.is$$systemproductResolved()){
			// bean: systemproduct
			in.setSystemproduct(toEntity_systemproduct(dto, in, context));
		}
		// Like systemproduct, this reference is written only when its resolved flag is true;
		// otherwise the entity keeps its current reason.
		if (dto.is$$reasonResolved()){
			// bean: reason
			in.setReason(toEntity_reason(dto, in, context));
		}
		if (dto.is$$accountResolved()){
			// bean: account
			in.setAccount(toEntity_account(dto, in, context));
		}
		

	}

	
	/**
	 * Resolves the owning Systemproduct. When this reason is mapped from
	 * SystemproductDtoMapper.mapToEntity, that mapper has already registered the parent under its
	 * entity hash. If the DTO here hashes the same, the cache step returns that parent instead of
	 * loading or creating another.
	 */
	protected Systemproduct toEntity_systemproduct(
			final SystemproductReasonDto in, 
			final SystemproductReason parentEntity, 
			final MappingContext context) {
		
		if(in.getSystemproduct() != null) {
			// The mapper is chosen by the runtime class of the nested DTO. If none is found, an
			// IllegalStateException is thrown.
			IMapper<SystemproductDto, Systemproduct> mapper = getToEntityMapper((Class<SystemproductDto>)in.getSystemproduct().getClass(),Systemproduct.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Systemproduct entity = null;
			
			// try to get cached entity
			entity = context.get(mapper.createEntityHash(in.getSystemproduct()));
			if(entity != null) {
				return entity;
			}
			
			// try to get entity from db by id
			entity = context.findEntityByEntityManager(Systemproduct.class, in.getSystemproduct().getId());
			// An entity loaded from the database is cached under the DTO's hash, so later
			// references to the same DTO skip the query.
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getSystemproduct()), entity);
				return entity;
			}
			
			// create new entity
			entity = mapper.createEntity();
			// For an id that is not in the database, the new entity is filled by the child mapper.
			// When that is SystemproductDtoMapper, it registers the entity and walks its own
			// references and reasons list too.
			mapper.mapToEntity(in.getSystemproduct(), entity, context);
			return entity;
			
		} else {
			return null;
		}

	}
	
	/**
	 * Resolves the reason reference with the same cache, then database, then create sequence as
	 * toEntity_systemproduct.
	 */
	protected ChangeReason toEntity_reason(
			final SystemproductReasonDto in, 
			final SystemproductReason parentEntity, 
			final MappingContext context) {
		
		if(in.getReason() != null) {
			IMapper<ChangeReasonDto, ChangeReason> mapper = getToEntityMapper((Class<ChangeReasonDto>)in.getReason().getClass(),ChangeReason.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			ChangeReason entity = null;
			
			// try to get cached entity
			entity = context.get(mapper.createEntityHash(in.getReason()));
			if(entity != null) {
				return entity;
			}
			
			// try to get entity from db by id
			entity = context.findEntityByEntityManager(ChangeReason.class, in.getReason().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getReason()), entity);
				return entity;
			}
			
			// create new entity
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getReason(), entity, context);
			return entity;
			
		} else {
			return null;
		}

	}
	
	/**
	 * Resolves the account reference with the same cache, then database, then create sequence as
	 * toEntity_systemproduct.
	 */
	protected Account toEntity_account(
			final SystemproductReasonDto in, 
			final SystemproductReason parentEntity, 
			final MappingContext context) {
		
		if(in.getAccount() != null) {
			IMapper<AccountDto, Account> mapper = getToEntityMapper((Class<AccountDto>)in.getAccount().getClass(),Account.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Account entity = null;
			
			// try to get cached entity
			entity = context.get(mapper.createEntityHash(in.getAccount()));
			if(entity != null) {
				return entity;
			}
			
			// try to get entity from db by id
			entity = context.findEntityByEntityManager(Account.class, in.getAccount().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getAccount()), entity);
				return entity;
			}
			
			// create new entity
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getAccount(), entity, context);
			return entity;
			
		} else {
			return null;
		}

	}
	
	
	
	protected String toDto_descriptn(final SystemproductReason in, final MappingContext context){
		return in.getDescriptn();
	}
	
	protected String toEntity_descriptn(final SystemproductReasonDto in, final SystemproductReason parentEntity, final MappingContext context){
		return in.getDescriptn();
	}
	
	@Override
	public String createDtoHash(Object e) {
		return HashUtil.createObjectWithIdHash(SystemproductReasonDto.class, e);
	}

	/**
	 * The entity key is tagged with SystemproductReason and built from the DTO, which matches the
	 * key used in mapToEntity's register call.
	 */
	@Override
	public String createEntityHash(Object e) {
		return HashUtil.createObjectWithIdHash(SystemproductReason.class, e);
	}



}
