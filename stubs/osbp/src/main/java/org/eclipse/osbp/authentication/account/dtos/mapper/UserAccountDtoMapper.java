// Stand-in for the host platform's mapper between user account DTOs and entities.
package org.eclipse.osbp.authentication.account.dtos.mapper;

import org.eclipse.osbp.authentication.account.dtos.UserAccountDto;
import org.eclipse.osbp.authentication.account.entities.UserAccount;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class UserAccountDtoMapper implements IMapper<UserAccountDto, UserAccount> {
	private IMapperAccess mapperAccess;

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	@Override
	public UserAccountDto createDto() {
		return new UserAccountDto();
	}

	@Override
	public UserAccount createEntity() {
		return new UserAccount();
	}

	@Override
	public void mapToDTO(UserAccountDto dto, UserAccount entity, MappingContext context) {
		context.register(createDtoHash(entity), dto);
		dto.setId(entity.getId());
		dto.setEmail(entity.getEmail());
		dto.setUserName(entity.getUserName());
		dto.setPosition(entity.getPosition());
		dto.setEnabled(entity.getEnabled());
		dto.setNotRegistered(entity.getNotRegistered());
		dto.setLocked(entity.getLocked());
		dto.setSuperuser(entity.getSuperuser());
		dto.setTheme(entity.getTheme());
		dto.setPrintService(entity.getPrintService());
		dto.setPassword(entity.getPassword());
		dto.setLocaleTag(entity.getLocaleTag());
	}

	/** Copies only the fields that the DTO carries; the entity keeps the others. */
	@Override
	public void mapToEntity(UserAccountDto dto, UserAccount entity, MappingContext context) {
		context.register(createEntityHash(dto), entity);
		entity.setId(dto.getId());
		entity.setEmail(dto.getEmail());
		entity.setUserName(dto.getUserName());
		entity.setPosition(dto.getPosition());
		entity.setEnabled(dto.getEnabled());
		entity.setNotRegistered(dto.getNotRegistered());
		entity.setLocked(dto.getLocked());
		entity.setSuperuser(dto.getSuperuser());
		entity.setTheme(dto.getTheme());
		entity.setPrintService(dto.getPrintService());
		entity.setPassword(dto.getPassword());
		entity.setLocaleTag(dto.getLocaleTag());
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(UserAccountDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(UserAccount.class, in);
	}
}
