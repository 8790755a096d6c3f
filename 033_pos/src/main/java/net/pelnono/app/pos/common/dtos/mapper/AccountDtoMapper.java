package net.pelnono.app.pos.common.dtos.mapper;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import net.pelnono.app.pos.common.dtos.CostCenterDto;
import net.pelnono.app.pos.common.entities.CostCenter;
import net.pelnono.app.pos.common.dtos.AccountDto;
import net.pelnono.app.pos.common.entities.Account;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps between Account and AccountDto in both directions; only name and num are handled here,
 * everything else is left to BaseUUIDDtoMapper.
 */
public class AccountDtoMapper<DTO extends AccountDto, ENTITY extends Account>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public Account createEntity() {
		return new Account();
	}

	public AccountDto createDto() {
		return new AccountDto();
	}

	/**
	 * Maps the entity containing {@link Account} to the dto containing
	 * {@link AccountDto}
	 * 
	 * @param dto
	 *            mapped data object
	 * @param entity
	 *            source entity
	 * @param context
	 *            the mapping context for the current mapping
	 */
	public void mapToDTO(AccountDto dto, Account entity, MappingContext context) {
		// A missing context fails fast, before the dto is initialized or anything is registered.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// Object mapping
		dto.initialize(entity);

		// register mapped <code>dto</code> along with its <code>entity</code>
		// in the context.
		context.register(createDtoHash(entity), dto);
		// Registering before the base mapping means any lookup by this hash during the rest of the
		// mapping returns this same dto instead of a second copy.
		super.mapToDTO(dto, entity, context);
		dto.setCostTypeFunction(toDto_costTypeFunction(entity, context));

		dto.setName(toDto_name(entity, context));
		dto.setNum(toDto_num(entity, context));

	}

	/**
	 * Maps the dto containing {@link AccountDto} to the entity containing {@link Account}
	 * 
	 * @param dto
	 *            source dto
	 * @param entity
	 *            mapped entity
	 * @param context
	 *            the mapping context for the current mapping
	 */
	public void mapToEntity(AccountDto dto, Account entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// Object mapping
		dto.initialize(entity);

		// register mapped <code>entity</code> along with its <code>dto</code>
		// in the context.
		context.register(createEntityHash(dto), entity);
		// Both entries share one key, built from Account.class and the dto's id, so the new entity
		// and the dto it came from are found by the same hash.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setCostTypeFunction(toEntity_costTypeFunction(dto, entity, context));
		if (dto.is$$costcenterResolved()) {
			entity.setCostcenter(toEntity_costcenter(dto, entity, context));
		}

		entity.setName(toEntity_name(dto, entity, context));
		entity.setNum(toEntity_num(dto, entity, context));

	}

	protected String toDto_name(Account in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(AccountDto in, Account parentEntity, MappingContext context) {
		return in.getName();
	}

	protected long toDto_num(Account in, MappingContext context) {
		return in.getNum();
	}

	/**
	 * num is a primitive long, so no null can reach the entity and the value is always
	 * overwritten.
	 */
	protected long toEntity_num(AccountDto in, Account parentEntity, MappingContext context) {
		return in.getNum();
	}

	protected boolean toDto_costTypeFunction(Account in, MappingContext context) {
		return in.getCostTypeFunction();
	}

	protected boolean toEntity_costTypeFunction(AccountDto in, Account parentEntity, MappingContext context) {
		return in.getCostTypeFunction();
	}

	protected CostCenter toEntity_costcenter(AccountDto in, Account parentEntity, MappingContext context) {
		if (in.getCostcenter() != null) {
			IMapper<CostCenterDto, CostCenter> mapper = getToEntityMapper(in.getCostcenter().getClass(), CostCenter.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CostCenter entity = (CostCenter) context.get(mapper.createEntityHash(in.getCostcenter()));
			if (entity != null) {
				return entity;
			}
			entity = (CostCenter) context.findEntityByEntityManager(CostCenter.class, in.getCostcenter().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCostcenter()), entity);
				return entity;
			}
			entity = (CostCenter) mapper.createEntity();
			mapper.mapToEntity(in.getCostcenter(), entity, context);
			return entity;
		}
		return null;
	}

	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(AccountDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Account.class, in);
	}
}
