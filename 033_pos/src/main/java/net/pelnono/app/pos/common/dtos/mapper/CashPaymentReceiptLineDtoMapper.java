/*
 * Copies a receipt line's number, text and linType between a CashPaymentReceiptLine entity and its
 * DTO. When mapping to the entity, it also resolves the owning receipt, which is typed as
 * CashPaymentTermData. Both directions register their target in the MappingContext under a hash
 * before the superclass maps inherited fields. The receipt is resolved in this order: the context
 * cache, then the entity manager by id, then a new entity built by the mapper for the DTO's
 * runtime class.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.entities.CashPaymentReceiptLine;
import net.pelnono.app.pos.common.entities.CashPaymentTermData;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CashPaymentReceiptLineDtoMapper<DTO extends CashPaymentReceiptLineDto, ENTITY extends CashPaymentReceiptLine> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashPaymentReceiptLine createEntity() {
		return new CashPaymentReceiptLine();
	}
			
	@Override
	public CashPaymentReceiptLineDto createDto() {
		return new CashPaymentReceiptLineDto();
	}
	
	@Override
	public void mapToDTO(CashPaymentReceiptLineDto dto, CashPaymentReceiptLine in, MappingContext context) {
	    // A null context is rejected first, because registration and every later lookup depend on
	    // it.
	    if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// Registering the DTO before any fields are copied makes it findable under the entity's
		// hash throughout the rest of the mapping.
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);
				dto.setLineNumber(toDto_lineNumber(in, context));
				dto.setLine(toDto_line(in, context));
				dto.setLinType(toDto_linType(in, context));
			}
	
	@Override
	public void mapToEntity(CashPaymentReceiptLineDto dto, CashPaymentReceiptLine in, MappingContext context) {
	
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		context.register(createEntityHash(dto), in);
		// The entity hash is used both for the entity itself and, as the mapping root, for the
		// DTO.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
		// The receipt is resolved before the scalar fields, and only when the DTO marks it as
		// resolved; otherwise the entity's existing receipt is left unchanged.
		if (dto.is$$receiptResolved()){
			in.setReceipt(toEntity_receipt(dto, in, context));
		}
					in.setLineNumber(toEntity_lineNumber(dto, in, context));
				in.setLine(toEntity_line(dto, in, context));
				in.setLinType(toEntity_linType(dto, in, context));
	}
	
	/**
	 * Produces the CashPaymentTermData for the DTO's receipt, preferring an instance already known
	 * to this context or stored in the database.
	 */
	protected CashPaymentTermData toEntity_receipt(CashPaymentReceiptLineDto in, CashPaymentReceiptLine parentEntity, MappingContext context) {
		if (in.getReceipt() != null) {
			IMapper<CashPaymentTermDataDto, CashPaymentTermData> mapper = getToEntityMapper(
					in.getReceipt().getClass(), CashPaymentTermData.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashPaymentTermData entity = null;
			// A hit in the context returns the instance already mapped in this run, so repeated
			// references to one receipt share a single entity.
			entity = (CashPaymentTermData) context
	                   .get(mapper.createEntityHash(in.getReceipt()));
			if (entity != null) {
				return entity;
			}
			// A miss falls back to loading by the receipt DTO's id, and the loaded entity is
			// registered so that the next lookup hits the context.
			entity = (CashPaymentTermData) context.findEntityByEntityManager(CashPaymentTermData.class,
					in.getReceipt().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getReceipt()), entity);
				return entity;
			}
			
			// Only when both lookups fail is a fresh entity created and filled by the receipt
			// DTO's mapper.
			entity = (CashPaymentTermData) mapper.createEntity();
			mapper.mapToEntity(in.getReceipt(), entity, context);
			return entity;
		} else {
			// A null receipt in a resolved DTO sets the entity's receipt to null.
			return null;
		}
	}
	
	protected int toDto_lineNumber(CashPaymentReceiptLine in, MappingContext context){
		return in.getLineNumber();
	}
	
	protected int toEntity_lineNumber(CashPaymentReceiptLineDto in, CashPaymentReceiptLine parentEntity, MappingContext context){
		return in.getLineNumber();
	}
	
	protected String toDto_line(CashPaymentReceiptLine in, MappingContext context){
		return in.getLine();
	}
	
	protected String toEntity_line(CashPaymentReceiptLineDto in, CashPaymentReceiptLine parentEntity, MappingContext context){
		return in.getLine();
	}
	
	protected int toDto_linType(CashPaymentReceiptLine in, MappingContext context){
		return in.getLinType();
	}
	
	protected int toEntity_linType(CashPaymentReceiptLineDto in, CashPaymentReceiptLine parentEntity, MappingContext context){
		return in.getLinType();
	}
	

	@Override
	public String createDtoHash(Object in) {
		// Keyed on the DTO class, whereas createEntityHash is keyed on the entity class, keeping
		// DTO and entity registrations distinct.
		return HashUtil.createObjectWithIdHash(CashPaymentReceiptLineDto.class, in);
	}

	@Override
	public String createEntityHash(Object dto) {
		return HashUtil.createObjectWithIdHash(CashPaymentReceiptLine.class, dto);
	}
}
