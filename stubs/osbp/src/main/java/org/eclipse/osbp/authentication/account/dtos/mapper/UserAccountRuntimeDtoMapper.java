// Stand-in for the host platform's mapper between login state DTOs and entities.
package org.eclipse.osbp.authentication.account.dtos.mapper;

import org.eclipse.osbp.authentication.account.dtos.UserAccountDto;
import org.eclipse.osbp.authentication.account.dtos.UserAccountRuntimeDto;
import org.eclipse.osbp.authentication.account.entities.UserAccount;
import org.eclipse.osbp.authentication.account.entities.UserAccountRuntime;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class UserAccountRuntimeDtoMapper implements IMapper<UserAccountRuntimeDto, UserAccountRuntime> {
	private IMapperAccess mapperAccess;

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	@Override
	public UserAccountRuntimeDto createDto() {
		return new UserAccountRuntimeDto();
	}

	@Override
	public UserAccountRuntime createEntity() {
		return new UserAccountRuntime();
	}

	@Override
	public void mapToDTO(UserAccountRuntimeDto dto, UserAccountRuntime entity, MappingContext context) {
		context.register(createDtoHash(entity), dto);
		dto.setId(entity.getId());
		dto.setLocked(entity.getLocked());
		dto.setFailedAttempt(entity.getFailedAttempt());
		if (entity.getUserAccount() != null) {
			IMapper<UserAccountDto, UserAccount> mapper = mapperAccess.getToDtoMapper(UserAccountDto.class, UserAccount.class);
			UserAccountDto ref = context.get(mapper.createDtoHash(entity.getUserAccount()));
			if (ref == null) {
				ref = mapper.createDto();
				mapper.mapToDTO(ref, entity.getUserAccount(), context);
			}
			dto.setUserAccount(ref);
		}
	}

	/** Copies only the fields that the DTO carries; the entity keeps the others. */
	@Override
	public void mapToEntity(UserAccountRuntimeDto dto, UserAccountRuntime entity, MappingContext context) {
		context.register(createEntityHash(dto), entity);
		entity.setId(dto.getId());
		entity.setLocked(dto.getLocked());
		entity.setFailedAttempt(dto.getFailedAttempt());
		UserAccount ref = null;
		if (dto.getUserAccount() != null) {
			IMapper<UserAccountDto, UserAccount> mapper = mapperAccess.getToEntityMapper(UserAccountDto.class, UserAccount.class);
			ref = context.get(mapper.createEntityHash(dto.getUserAccount()));
			if (ref == null) {
				ref = context.findEntityByEntityManager(UserAccount.class, dto.getUserAccount().getId());
			}
			if (ref == null) {
				ref = mapper.createEntity();
			}
			mapper.mapToEntity(dto.getUserAccount(), ref, context);
		}
		entity.setUserAccount(ref);
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(UserAccountRuntimeDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(UserAccountRuntime.class, in);
	}
}
