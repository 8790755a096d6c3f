// Stand-in for the host platform's mapper between the blob DTO and the blob and blob mapping entities.
package org.eclipse.osbp.blob.dtos.mapper;

import org.eclipse.osbp.blob.dtos.BlobDto;
import org.eclipse.osbp.blob.entities.Blob;
import org.eclipse.osbp.blob.entities.BlobMapping;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BlobDtoMapper implements IMapper<BlobDto, Blob> {

	/**
	 * This stub ignores the mapper access. The platform's generated mappers keep it to reach the
	 * mappers of referenced types, while here the blob mapping is looked up or built directly.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
	}

	@Override
	public BlobDto createDto() {
		return new BlobDto();
	}

	@Override
	public Blob createEntity() {
		return new Blob();
	}

	@Override
	public void mapToDTO(BlobDto dto, Blob entity, MappingContext context) {
		context.register(createDtoHash(entity), dto);
		dto.setId(entity.getId());
		dto.setResolutionId(entity.getResolutionId());
		dto.setData(entity.getData());
		if (entity.getBlobMapping() != null) {
			dto.setMappingId(entity.getBlobMapping().getId());
			dto.setFileName(entity.getBlobMapping().getFileName());
			dto.setMimeType(entity.getBlobMapping().getMimeType());
		}
	}

	/** The mapping of the DTO's mapping id is found, or made, and takes its name and MIME type. */
	@Override
	public void mapToEntity(BlobDto dto, Blob entity, MappingContext context) {
		context.register(createEntityHash(dto), entity);
		entity.setId(dto.getId());
		entity.setResolutionId(dto.getResolutionId());
		entity.setData(dto.getData());
		BlobMapping mapping = null;
		if (dto.getMappingId() != null) {
			mapping = context.findEntityByEntityManager(BlobMapping.class, dto.getMappingId());
			if (mapping == null) {
				mapping = new BlobMapping();
				mapping.setId(dto.getMappingId());
				context.register(HashUtil.createObjectWithIdHash(BlobMapping.class, mapping), mapping);
			}
			mapping.setFileName(dto.getFileName());
			mapping.setMimeType(dto.getMimeType());
		}
		entity.setBlobMapping(mapping);
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BlobDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Blob.class, in);
	}
}
