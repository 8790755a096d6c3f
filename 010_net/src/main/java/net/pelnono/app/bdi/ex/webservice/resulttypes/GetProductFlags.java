/*
 * Fetches the product flag list for the configured customer GLN through getDataForResultType and
 * stores each received flag, with its products and their attributes and assortments, as
 * unprocessed interchange rows tied to the journal head. The callback handed to
 * getDataForResultType does all of the persisting itself. It stores the flag row, then walks the
 * flag's products in blocks, one transaction per block, and links every product row to the
 * reloaded flag row and every attribute and assortment row to its product row. Progress is logged
 * and written to the monitor whenever the completed percentage rises, and getProductFlags reports
 * true only when the run ends with dataPersisted.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import java.util.Date;

import javax.persistence.LockModeType;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductAssortmentDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductAttributeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.EResultType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.SystemService;
import net.pelnono.app.bdi.ex.webservice.entities.productflag.ProductFlag;
import net.pelnono.app.bdi.ex.webservice.entities.productflag.ProductFlagProductAssortment;
import net.pelnono.app.bdi.ex.webservice.entities.productflag.ProductFlagProductAttribute;
import net.pelnono.app.bdi.ex.webservice.entities.productflag.ProductFlagProductEntry;
import net.pelnono.app.bdi.ex.webservice.entities.productflag.ProductFlags;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetProductFlags {

	private static Logger log = LoggerFactory.getLogger(GetProductFlags.class.getName());

	/**
	 * Persists the flag row in its own committed transaction and reloads it before any product is
	 * written, so each product row references the stored flag. An exception inside a product block
	 * rolls back only that block and is rethrown, while blocks committed earlier stay committed.
	 */
	private static <A> void doPersistProductFlagEntry(ProductFlag entry, EChangeType changeType,
			OSInterchangeHeadDto headDto, IDTOService<BID_ProductFlagDto> dtoService, Object uuid) throws Exception {

		IDTOService<OSInterchangeHeadDto> headDtoService = DtoServiceAccess
				.getService(OSInterchangeHeadDto.class);

		BID_ProductFlagDto newDto = new BID_ProductFlagDto();
		newDto.setHeadEntry(headDto);
		newDto.setCcid(headDto.getCcid());
		newDto.setChangeType(changeType);
		newDto.setProcessed(Boolean.valueOf(false));
		newDto.setCreationDate_field(entry.CreationDate);
		newDto.setCustomerId(entry.CustomerId);
		newDto.setCustomerGLN(entry.CustomerGLN);

		{
			dtoService.setSendEventNotifications(false);
			dtoService.transactionBegin(uuid);
			dtoService.persist(newDto, uuid, LockModeType.NONE);
			dtoService.transactionCommit(uuid);
			// reload the newDto
			newDto = dtoService.reload(newDto);
		}

		int productCount = 0;
		int lastPercentage = 0;

		// Products are split into blocks of this size; for example 250 products with a size of 100
		// give the index ranges 0 to 99, 100 to 199 and 200 to 249, each committed separately.
		int persistBlockSize = SystemService.getPersistBlockSize();

		// persist the products block-wise, one transaction per block
		for (int blockStart = 0; blockStart < entry.Products.length; blockStart += persistBlockSize) {

			dtoService.setSendEventNotifications(false);
			dtoService.transactionBegin(uuid);
			try {
			for (int blockIndex = blockStart; (blockIndex < blockStart + persistBlockSize)
					&& (blockIndex < entry.Products.length); blockIndex++) {
				// Counted before the product is written, so productCount holds the number of
				// products handled across all blocks so far, which feeds the progress figure.
				productCount++;
				doPersistProductFlagProductEntry(entry.Products[blockIndex], EChangeType.INSERTORUPDATE, uuid, newDto,
						headDto, entry.CustomerGLN);
			}
			} catch (Exception ex) {
				dtoService.transactionRollback(uuid);
				throw ex;
			}
			dtoService.transactionCommit(uuid);

			// Notifications are off while a block is written and on again after its commit; the
			// next block turns them off again before it begins.
			dtoService.setSendEventNotifications(true);

			// Re-reads the journal head after each commit, so the products of the next block are
			// linked to its current stored state.
			headDto = headDtoService.get(headDto.getId());

			// The float cast avoids integer division: with 250 products and blocks of 100 this
			// gives 40, 80 and 100, so one message follows each block, while a block that does not
			// raise the whole percentage (5 of 1000 gives 0) writes no message.
			int currentPercentage = (int) ((float) productCount / entry.Products.length * 100);
			if (currentPercentage > lastPercentage) {
				String message = new StringBuilder().append(productCount).append(" of ").append(entry.Products.length)
						.append(" entries persisted, result type is ").append(EResultType.PRODUCTFLAG).append(", ")
						.append(currentPercentage).append("% complete").toString();
				log.info(message);

				SystemService.writeMonitorEntry("PRODUCTFLAG", ERequestType.COMPLETE, EInterchangeStatus.dataPersisting, message);

				lastPercentage = currentPercentage;
			}
		}
	}

	/**
	 * Writes one product row through update under the uuid of the block transaction the caller
	 * opened, then one attribute row per attribute and one assortment row per assortment, each
	 * pointing back to that product row. Any exception propagates to the caller, which rolls the
	 * block back.
	 */
	private static void doPersistProductFlagProductEntry(ProductFlagProductEntry entry, EChangeType changeType,
			Object uuid, BID_ProductFlagDto productFlagDto, OSInterchangeHeadDto headDto,
			String customerGLN) throws DtoServiceException {

		BID_ProductFlagProductDto newDto = new BID_ProductFlagProductDto();
		newDto.setHeadEntry(headDto);
		newDto.setCcid(headDto.getCcid());
		newDto.setChangeType(changeType);
		newDto.setProcessed(Boolean.valueOf(false));
		newDto.setCpc(entry.CPC);
		newDto.setCustomerGLN(customerGLN);
		newDto.setProductFlag(productFlagDto);

		IDTOService<BID_ProductFlagProductDto> dtoService = DtoServiceAccess
				.getService(BID_ProductFlagProductDto.class);
		dtoService.update(newDto, uuid, LockModeType.NONE);

		IDTOService<BID_ProductFlagProductAttributeDto> attributeDtoService = DtoServiceAccess
				.getService(BID_ProductFlagProductAttributeDto.class);

		for (ProductFlagProductAttribute attribute : entry.Attributes) {
			BID_ProductFlagProductAttributeDto attributeNewDto = new BID_ProductFlagProductAttributeDto();
			attributeNewDto.setHeadEntry(headDto);
			attributeNewDto.setCcid(headDto.getCcid());
			attributeNewDto.setChangeType(changeType);
			// Attribute rows are stamped with the current time, whereas the flag row takes its
			// creation date from the received data.
			attributeNewDto.setCreationDate(new Date());
			attributeNewDto.setProcessed(Boolean.valueOf(false));
			attributeNewDto.setCpc(entry.CPC);
			attributeNewDto.setCustomerGLN(customerGLN);
			attributeNewDto.setProduct(newDto);
			attributeNewDto.setCode(attribute.Code);
			attributeNewDto.setName(attribute.Name);
			attributeNewDto.setDataType(attribute.DataType);
			attributeNewDto.setValue_field(attribute.Value);
			attributeDtoService.update(attributeNewDto, uuid, LockModeType.NONE);
		}

		IDTOService<BID_ProductFlagProductAssortmentDto> assortmentsDtoService = DtoServiceAccess
				.getService(BID_ProductFlagProductAssortmentDto.class);

		for (ProductFlagProductAssortment assortment : entry.Assortments) {
			BID_ProductFlagProductAssortmentDto assortmentNewDto = new BID_ProductFlagProductAssortmentDto();
			assortmentNewDto.setHeadEntry(headDto);
			assortmentNewDto.setCcid(headDto.getCcid());
			assortmentNewDto.setChangeType(changeType);
			assortmentNewDto.setProcessed(Boolean.valueOf(false));
			assortmentNewDto.setCpc(entry.CPC);
			assortmentNewDto.setCustomerGLN(customerGLN);
			assortmentNewDto.setProduct(newDto);
			assortmentNewDto.setSupplierId(assortment.SupplierId);
			assortmentNewDto.setType(assortment.Type);
			assortmentNewDto.setCode(assortment.Code);
			assortmentsDtoService.update(assortmentNewDto, uuid, LockModeType.NONE);
		}
	}

	/**
	 * The access data is loaded first because the request path is built from the customer GLN it
	 * supplies. Any exception that reaches this method is logged as a stack trace and reported as
	 * unhandledException.
	 */
	public static EInterchangeStatus doGetProductFlags(IBusinessDataInterchange bdi) {
		try {
			log.info("doGetProductFlags begin");

			bdi.loadGarmebexAccessData();

			String requestURL = "/api/v1.0/ProductFlag/" + bdi.getGarmebexCustomerGLN();

			IDTOService<BID_ProductFlagDto> dtoService = DtoServiceAccess.getService(BID_ProductFlagDto.class);

			EInterchangeStatus result = bdi.getDataForResultType(requestURL, ERequestType.COMPLETE,
					EOriginFormat.GZIP, "PRODUCTFLAG", ProductFlags.class, dtoService, (entry, headDto, uuid) -> {
						ProductFlag e = (ProductFlag) entry;
						try {
							GetProductFlags.doPersistProductFlagEntry(e, EChangeType.INSERTORUPDATE, headDto,
									dtoService, uuid);
						} catch (Exception ex) {
							// A failure while persisting one flag goes on to getDataForResultType,
							// which journals it and ends the run with an error.
							throw new RuntimeException(ex);
						}
						// The flag and its children were already stored by the call above, so no
						// dto is handed back.
						return null;
					});

			log.info("doGetProductFlags end");

			return result;
		} catch (Exception e) {
			bdi.logStacktrace(e);
		}
		return EInterchangeStatus.unhandledException;
	}

	/**
	 * Returns true only for dataPersisted; every other status, including unhandledException, gives
	 * false.
	 */
	public static boolean getProductFlags(IBusinessDataInterchange bdi) {
		{
			EInterchangeStatus result = doGetProductFlags(bdi);

			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			}
		}
		return false;
	}

}
