package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.DSFin_CloseDto;
import net.pelnono.app.pos.common.dtos.DSFin_SlipDto;
import net.pelnono.app.pos.common.dtos.DSFin_SumPerBCDto;
import net.pelnono.app.pos.common.dtos.DSFin_SumPerCurrencyDto;
import net.pelnono.app.pos.common.dtos.DSFin_SumPerPaymentDto;
import net.pelnono.app.pos.common.dtos.RegisterGroupDto;
import net.pelnono.app.pos.common.entities.DSFin_Close;
import net.pelnono.app.pos.common.entities.DSFin_Slip;
import net.pelnono.app.pos.common.entities.DSFin_SumPerBC;
import net.pelnono.app.pos.common.entities.DSFin_SumPerCurrency;
import net.pelnono.app.pos.common.entities.DSFin_SumPerPayment;
import net.pelnono.app.pos.common.entities.RegisterGroup;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("restriction")
public class DSFin_CloseDtoMapper<DTO extends DSFin_CloseDto, ENTITY extends DSFin_Close> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public DSFin_Close createEntity() {
		DSFin_Close dsfin_Close = new DSFin_Close();
		return dsfin_Close;
	}

	@Override
	public DSFin_CloseDto createDto() {
		DSFin_CloseDto dsfin_CloseDto = new DSFin_CloseDto();
		return dsfin_CloseDto;
	}

	/**
	 * mapping: 
	 * Id(String) ==> id(String) 
	 * 
	 */
	@Override
	public void mapToDTO(DSFin_CloseDto dsfin_CloseDto, DSFin_Close dsfin_Close, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dsfin_CloseDto.initialize(dsfin_Close);
		context.register(createDtoHash(dsfin_Close), dsfin_CloseDto);

		super.mapToDTO(dsfin_CloseDto, dsfin_Close, context);
		dsfin_CloseDto.setClosingNumber(toDto_closingNumber(dsfin_Close, context));
		dsfin_CloseDto.setStartingTime(toDto_startingTime(dsfin_Close, context));
		dsfin_CloseDto.setClosingTime(toDto_closingTime(dsfin_Close, context));
		dsfin_CloseDto.setBookingDate(toDto_bookingDate(dsfin_Close, context));
		dsfin_CloseDto.setFirstSlipId(toDto_firstSlipId(dsfin_Close, context));
		dsfin_CloseDto.setLastSlipId(toDto_lastSlipId(dsfin_Close, context));
	}

	/**
	 * mapping: 
	 * id(String) <==> id(String) 
	 * registerGroupDto.closeList(RegisterGroupDto) --> closeList(RegisterGroup) []
	 * closingNumber(int) ==> closingNumber(int) 
	 * startingTime(Date) ==> startingTime(Date) 
	 * closingTime(Date) ==> closingTime(Date) 
	 * bookingDate(Date) ==> bookingDate(Date) 
	 * firstSlipId(String) ==> firstSlipId(String) 
	 * lastSlipId(String) ==> lastSlipId(String) 
	 * slips--X(DSFin_SlipDto.closeDto)
	 * sumsPerBC--X(DSFin_SumPerBCDto.closeDto)
	 * sumsPerPayment--X(DSFin_SumPerPaymentDto.closeDto)
	 * sumsPerCurrency--X(DSFin_SumPerCurrencyDto.closeDto)
	 * 
	 */
	@Override
	public void mapToEntity(DSFin_CloseDto dsfin_CloseDto, DSFin_Close dsfin_Close, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dsfin_CloseDto.initialize(dsfin_Close);
		context.register(createEntityHash(dsfin_CloseDto), dsfin_Close);
		context.registerMappingRoot(createEntityHash(dsfin_CloseDto), dsfin_CloseDto);

		super.mapToEntity(dsfin_CloseDto, dsfin_Close, context);
		if (dsfin_CloseDto.is$$registerGroupResolved()) {
			dsfin_Close.setRegisterGroup(toEntity_registerGroup(dsfin_CloseDto, dsfin_Close, context));
		}
		dsfin_Close.setClosingNumber(toEntity_closingNumber(dsfin_CloseDto, dsfin_Close, context));
		dsfin_Close.setStartingTime(toEntity_startingTime(dsfin_CloseDto, dsfin_Close, context));
		dsfin_Close.setClosingTime(toEntity_closingTime(dsfin_CloseDto, dsfin_Close, context));
		dsfin_Close.setBookingDate(toEntity_bookingDate(dsfin_CloseDto, dsfin_Close, context));
		dsfin_Close.setFirstSlipId(toEntity_firstSlipId(dsfin_CloseDto, dsfin_Close, context));
		dsfin_Close.setLastSlipId(toEntity_lastSlipId(dsfin_CloseDto, dsfin_Close, context));
		toEntity_slips(dsfin_CloseDto, dsfin_Close, context);
		toEntity_sumsPerBC(dsfin_CloseDto, dsfin_Close, context);
		toEntity_sumsPerPayment(dsfin_CloseDto, dsfin_Close, context);
		toEntity_sumsPerCurrency(dsfin_CloseDto, dsfin_Close, context);
	}

	/**
	 * 1-1 reference resolver for: registerGroup
	 *  
	 * {@link RegisterGroupDto RegisterGroupDto} (SUBTYPE)
	 * <--> {@link RegisterGroup registerGroup} (ENTITY)
	 * (registerGroup)
	 * 
	 * @generated
	 */
	protected RegisterGroup toEntity_registerGroup(final DSFin_CloseDto in, final DSFin_Close parentEntity,
			final MappingContext context) {
		if (in.getRegisterGroup() != null) {
			IMapper<RegisterGroupDto, RegisterGroup> mapper = getToEntityMapper(in.getRegisterGroup().getClass(),
					RegisterGroup.class);
			if (mapper == null)
				throw new IllegalStateException("Mapper must not be null!");
			RegisterGroup entity = null;
			// lookup in context
			entity = context.get(mapper.createEntityHash(in.getRegisterGroup()));
			if (entity != null) {
				// return the entity that was created already
				return entity;
			}
			// get entity from entity manager
			entity = (RegisterGroup) context.findEntityByEntityManager(RegisterGroup.class, in.getRegisterGroup().getId());
			if (entity != null) {
				// register found entity
				context.register(mapper.createEntityHash(in.getRegisterGroup()), entity);
				return entity;
			}
			// create new
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getRegisterGroup(), entity, context);
			return entity;
		}
		return null;
	}

	/* closingNumber:  */
	protected int toDto_closingNumber(final DSFin_Close in, final MappingContext context) {
		int result = in.getClosingNumber();
		return result;
	}

	protected int toEntity_closingNumber(final DSFin_CloseDto in, final DSFin_Close parentEntity,
			final MappingContext context) {
		int result = in.getClosingNumber();
		return result;
	}

	/* startingTime:  */
	protected java.util.Date toDto_startingTime(final DSFin_Close in, final MappingContext context) {
		java.util.Date result = in.getStartingTime();
		return result;
	}

	protected java.util.Date toEntity_startingTime(final DSFin_CloseDto in, final DSFin_Close parentEntity,
			final MappingContext context) {
		java.util.Date result = in.getStartingTime();
		return result;
	}

	/* closingTime:  */
	protected java.util.Date toDto_closingTime(final DSFin_Close in, final MappingContext context) {
		java.util.Date result = in.getClosingTime();
		return result;
	}

	protected java.util.Date toEntity_closingTime(final DSFin_CloseDto in, final DSFin_Close parentEntity,
			final MappingContext context) {
		java.util.Date result = in.getClosingTime();
		return result;
	}

	/* bookingDate:  */
	protected java.util.Date toDto_bookingDate(final DSFin_Close in, final MappingContext context) {
		java.util.Date result = in.getBookingDate();
		return result;
	}

	protected java.util.Date toEntity_bookingDate(final DSFin_CloseDto in, final DSFin_Close parentEntity,
			final MappingContext context) {
		java.util.Date result = in.getBookingDate();
		return result;
	}

	/* firstSlipId:  */
	protected String toDto_firstSlipId(final DSFin_Close in, final MappingContext context) {
		String result = in.getFirstSlipId();
		return result;
	}

	protected String toEntity_firstSlipId(final DSFin_CloseDto in, final DSFin_Close parentEntity,
			final MappingContext context) {
		String result = in.getFirstSlipId();
		return result;
	}

	/* lastSlipId:  */
	protected String toDto_lastSlipId(final DSFin_Close in, final MappingContext context) {
		String result = in.getLastSlipId();
		return result;
	}

	protected String toEntity_lastSlipId(final DSFin_CloseDto in, final DSFin_Close parentEntity,
			final MappingContext context) {
		String result = in.getLastSlipId();
		return result;
	}

	/**
	 * unmapped feature:
	 * slips
	 * cause: the opposite feature lost
	 *  
	 * {@link List<DSFin_SlipDto> DSFin_SlipDto} (SUBTYPE)
	 * --&gt; {@link List<DSFin_Slip> DSFin_Slip} (ENTITY)
	 * (closeDto)
	 * 
	 * @generated
	 */
	protected List<DSFin_SlipDto> toDto_slips(final DSFin_Close in, final MappingContext context) {
	    List<DSFin_SlipDto> result = null;
		return result;
	}

	/**
	 * 1-n non containment reference resolver for: slips
	 *  
	 * {@link DSFin_SlipDto DSFin_SlipDto} (SUBTYPE)
	 * --&gt; {@link DSFin_Slip DSFin_Slip} (ENTITY)
	 * (close)
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	protected List<DSFin_Slip> toEntity_slips(final DSFin_CloseDto in, final DSFin_Close parentEntity,
			final MappingContext context) {
		// source feature: slips
		// target feature: close[class DSFin_Slip]
		IMapper<DSFin_SlipDto, DSFin_Slip> mapper = getToEntityMapper(DSFin_SlipDto.class, DSFin_Slip.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<DSFin_SlipDto> childsList = (IEntityMappingList<DSFin_SlipDto>) in.internalGetSlips();
		if (childsList != null) {
			// apply changes now and sync afterwards
			childsList.mapToEntity(mapper, entry -> parentEntity.addToSlips((DSFin_Slip) entry), entry -> parentEntity.internalRemoveFromSlips((DSFin_Slip) entry));
		}
		return null;
	}

	/**
	 * unmapped feature:
	 * sumsPerBC
	 * cause: the opposite feature lost
	 *  
	 * {@link List<DSFin_SumPerBCDto> DSFin_SumPerBCDto} (SUBTYPE)
	 * --&gt; {@link List<DSFin_SumPerBC> DSFin_SumPerBC} (ENTITY)
	 * (closeDto)
	 * 
	 * @generated
	 */
	protected List<DSFin_SumPerBCDto> toDto_sumsPerBC(final DSFin_Close in, final MappingContext context) {
	    List<DSFin_SumPerBCDto> result = null;
		return result;
	}

	/**
	 * 1-n non containment reference resolver for: sumsPerBC
	 *  
	 * {@link DSFin_SumPerBCDto DSFin_SumPerBCDto} (SUBTYPE)
	 * --&gt; {@link DSFin_SumPerBC DSFin_SumPerBC} (ENTITY)
	 * (close)
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	protected List<DSFin_SumPerBC> toEntity_sumsPerBC(final DSFin_CloseDto in, final DSFin_Close parentEntity,
			final MappingContext context) {
		// source feature: sumsPerBC
		// target feature: close[class DSFin_SumPerBC]
		IMapper<DSFin_SumPerBCDto, DSFin_SumPerBC> mapper = getToEntityMapper(DSFin_SumPerBCDto.class, DSFin_SumPerBC.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<DSFin_SumPerBCDto> childsList = (IEntityMappingList<DSFin_SumPerBCDto>) in.internalGetSumsPerBC();
		if (childsList != null) {
			// apply changes now and sync afterwards
			childsList.mapToEntity(mapper, entry -> parentEntity.addToSumsPerBC((DSFin_SumPerBC) entry), entry -> parentEntity.internalRemoveFromSumsPerBC((DSFin_SumPerBC) entry));
		}
		return null;
	}

	/**
	 * unmapped feature:
	 * sumsPerPayment
	 * cause: the opposite feature lost
	 *  
	 * {@link List<DSFin_SumPerPaymentDto> DSFin_SumPerPaymentDto} (SUBTYPE)
	 * --&gt; {@link List<DSFin_SumPerPayment> DSFin_SumPerPayment} (ENTITY)
	 * (closeDto)
	 * 
	 * @generated
	 */
	protected List<DSFin_SumPerPaymentDto> toDto_sumsPerPayment(final DSFin_Close in, final MappingContext context) {
	    List<DSFin_SumPerPaymentDto> result = null;
		return result;
	}

	/**
	 * 1-n non containment reference resolver for: sumsPerPayment
	 *  
	 * {@link DSFin_SumPerPaymentDto DSFin_SumPerPaymentDto} (SUBTYPE)
	 * --&gt; {@link DSFin_SumPerPayment DSFin_SumPerPayment} (ENTITY)
	 * (close)
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	protected List<DSFin_SumPerPayment> toEntity_sumsPerPayment(final DSFin_CloseDto in, final DSFin_Close parentEntity,
			final MappingContext context) {
		// source feature: sumsPerPayment
		// target feature: close[class DSFin_SumPerPayment]
		IMapper<DSFin_SumPerPaymentDto, DSFin_SumPerPayment> mapper = getToEntityMapper(DSFin_SumPerPaymentDto.class, DSFin_SumPerPayment.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<DSFin_SumPerPaymentDto> childsList = (IEntityMappingList<DSFin_SumPerPaymentDto>) in.internalGetSumsPerPayment();
		if (childsList != null) {
			// apply changes now and sync afterwards
			childsList.mapToEntity(mapper, entry -> parentEntity.addToSumsPerPayment((DSFin_SumPerPayment) entry), entry -> parentEntity.internalRemoveFromSumsPerPayment((DSFin_SumPerPayment) entry));
		}
		return null;
	}

	/**
	 * unmapped feature:
	 * sumsPerCurrency
	 * cause: the opposite feature lost
	 *  
	 * {@link List<DSFin_SumPerCurrencyDto> DSFin_SumPerCurrencyDto} (SUBTYPE)
	 * --&gt; {@link List<DSFin_SumPerCurrency> DSFin_SumPerCurrency} (ENTITY)
	 * (closeDto)
	 * 
	 * @generated
	 */
	protected List<DSFin_SumPerCurrencyDto> toDto_sumsPerCurrency(final DSFin_Close in, final MappingContext context) {
	    List<DSFin_SumPerCurrencyDto> result = null;
		return result;
	}

	/**
	 * 1-n non containment reference resolver for: sumsPerCurrency
	 *  
	 * {@link DSFin_SumPerCurrencyDto DSFin_SumPerCurrencyDto} (SUBTYPE)
	 * --&gt; {@link DSFin_SumPerCurrency DSFin_SumPerCurrency} (ENTITY)
	 * (closeDto)
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	protected List<DSFin_SumPerCurrency> toEntity_sumsPerCurrency(final DSFin_CloseDto in, final DSFin_Close parentEntity,
			final MappingContext context) {
		// source feature: sumsPerCurrency
		// target feature: closeDto[class DSFin_SumPerCurrency]
		IMapper<DSFin_SumPerCurrencyDto, DSFin_SumPerCurrency> mapper = getToEntityMapper(DSFin_SumPerCurrencyDto.class, DSFin_SumPerCurrency.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<DSFin_SumPerCurrencyDto> childsList = (IEntityMappingList<DSFin_SumPerCurrencyDto>) in.internalGetSumsPerCurrency();
		if (childsList != null) {
			// apply changes now and sync afterwards
			childsList.mapToEntity(mapper, entry -> parentEntity.addToSumsPerCurrency((DSFin_SumPerCurrency) entry), entry -> parentEntity.internalRemoveFromSumsPerCurrency((DSFin_SumPerCurrency) entry));
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_CloseDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DSFin_Close.class, in);
	}
}
