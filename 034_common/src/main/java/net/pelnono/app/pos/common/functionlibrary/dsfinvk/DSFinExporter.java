package net.pelnono.app.pos.common.functionlibrary.dsfinvk;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;
import net.pelnono.app.pos.common.dtos.DSFin_AddressDto;
import net.pelnono.app.pos.common.dtos.DSFin_AgencyDto;
import net.pelnono.app.pos.common.dtos.DSFin_BusinessCase;
import net.pelnono.app.pos.common.dtos.DSFin_CashRegisterDto;
import net.pelnono.app.pos.common.dtos.DSFin_CashRegisterVersionDto;
import net.pelnono.app.pos.common.dtos.DSFin_CashTerminalDto;
import net.pelnono.app.pos.common.dtos.DSFin_CloseDto;
import net.pelnono.app.pos.common.dtos.DSFin_ClosingMasterdataDto;
import net.pelnono.app.pos.common.dtos.DSFin_PositionDto;
import net.pelnono.app.pos.common.dtos.DSFin_SlipDto;
import net.pelnono.app.pos.common.dtos.DSFin_StoreDto;
import net.pelnono.app.pos.common.dtos.DSFin_TSEDto;
import net.pelnono.app.pos.common.dtos.DSFin_TSEProtocolDataDto;
import net.pelnono.app.pos.common.dtos.DSFin_TaxRatesDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.RegisterGroupDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceTseDto;
import net.pelnono.pos.tse.client.TSEClient;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.io.IOUtils;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.web.vaadin.common.progress.ProgressMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class DSFinExporter performs a DSFinV-K export.
 */
public class DSFinExporter {
	
	/**	Number of certificate fields. */
	private static final int NUMBER_OF_CERTIFICATE_FIELDS = 5;
	
	 /** The logger. */
    protected static final Logger LOGGER = LoggerFactory.getLogger(DSFinExporter.class);
    
    /** Map of the different DSFinV-K CSV string printers for different file types. */
    private HashMap<DSFinVKFiles, CSVPrinterDecorator> filePrinters = new HashMap<>();
    
    /** Dictionary for sums per business case. Closings are used to group positions. */
    private HashMap<SumPerBusinessCaseKey, SlipSum> sumsByBusinessCase = new HashMap<>();
    
    /** Dictionary for sums per payment type. Closings are used to group payments. */
    private HashMap<SumPerPaymentTypeKey, SlipSum> sumsByPaymentType = new HashMap<>();
    
    /** Dictionary for sums per currency. Closings are used to group payments. */
    private HashMap<SumPerCurrencyKey, SlipSum> sumsByCurrency = new HashMap<>();
    
    /** Dictionary for the lowest and highest exported TSE transaction number per TSE serial number. */
    private HashMap<String, long[]> tseTransactionsBySerialNumber = new HashMap<>();
    
    /** Dictionary for TSE serial numbers by TSE ID. */
    private HashMap<Integer, String> tseSerialNumberByNumber = new HashMap<>();
	
	/** Decimal format with 2 decimal places. */
	private static final DecimalFormat formatter2DecimalPlaces = getDecimalFormatter(2);
	
	/** Decimal format with 3 decimal places. */
	private static final DecimalFormat formatter3DecimalPlaces = getDecimalFormatter(3);
	
	/** Decimal format with 5 decimal places. */
	private static final DecimalFormat formatter5DecimalPlaces = getDecimalFormatter(5);
    
    /** Progress message reference for asynchronous export actions. */
    private ProgressMessage progressMessage;
    
    /**
     * Returns decimal format for number of decimal places.
     *
     * @param decimalPlaces the number of decimal places
     * @return the decimal formatter
     */
    private static DecimalFormat getDecimalFormatter(int decimalPlaces) {
    	DecimalFormatSymbols decimalSymbols = new DecimalFormatSymbols();
    	decimalSymbols.setDecimalSeparator('.');
    	// The pattern is "0." followed by one zero per place, so 3 gives "0.000". The separator is
    	// fixed to '.' whatever the default locale is.
    	String formatString = "0.";
    	for(int i = 0; i < decimalPlaces; i++) formatString += "0";
    	return new DecimalFormat(formatString, decimalSymbols);
    }
 
    /**
     * Main DSFinV-K export run method.
     *
     * @param directory the directory to write to or an empty string if the resulting content should be returned as bytes
     * @param registerGroup the register group to export
     * @param closingNumberStart the closing number to start exporting with
     * @param closingNumberEnd the closing number to end exporting with
     * @return the byte[] of the complete zipped DSFinV-K; null, if the export failed
     */
	public byte[] runDSFinVKExport(Path directory, RegisterGroupDto registerGroup, int closingNumberStart, int closingNumberEnd) {
		createFiles(directory);
		Collection<DSFin_CloseDto> closings = DSFinManager.getClosings(registerGroup, closingNumberStart, closingNumberEnd);
		List<DSFin_SlipDto> sortedSlipList = new ArrayList<DSFin_SlipDto>();
		MstoreDto store = null;
		for(DSFin_CloseDto closing : closings) {
			// Closings without a closing time are finalized and reloaded first. Every row uses
			// formatTime on the closing time, which needs a non-null date.
			if(closing.getClosingTime() == null) {
				DSFinManager.finalizeClosing(closing, new HashMap<>());
				closing = DSFinManager.reloadClosing(closing);
			}
			exportLocations(closing);
			exportCashRegisters(closing);
			exportTerminals(closing);
			exportAgencies(closing);
			exportTaxes(closing);
			exportTSE(closing);
			// Slips are ordered by end time. List.sort is stable, so slips ending in the same
			// second keep their stored order.
			Comparator<DSFin_SlipDto> slipSorter = (o1, o2) -> {
				if(o1.getTimestampEndUnixTime() < o2.getTimestampEndUnixTime()) {
					return -1;
				} else if(o1.getTimestampEndUnixTime() > o2.getTimestampEndUnixTime()){
					return 1;
				} else {
					return 0;
				}
			};
			sortedSlipList.clear();
			sortedSlipList.addAll(closing.getSlips());
			sortedSlipList.sort(slipSorter);
			for(DSFin_SlipDto slip : sortedSlipList) {
				CashSlipDto originalSlip = DSFinManager.getOriginalSlip(slip.getOriginalSlipId());
				// Slips whose original slip cannot be found are skipped together with all of their
				// positions.
				if(originalSlip == null) {
					continue;
				}
				// The store of the first exportable slip is used for slip IDs in every closing of
				// the run.
				if(store == null) {
					store = originalSlip.getRegister().getStore();
				}
				exportSlipHead(slip, store, originalSlip);
				exportSlipTaxes(slip, store, originalSlip);
				exportSlipGroup(slip);
				exportSlipPaymentTypes(slip, store, originalSlip);
				exportSlipReferences(slip);
				exportTSETransactions(slip, store, originalSlip);
				
				for(DSFin_PositionDto position : slip.getPositions()) {
					CashPositionDto originalPosition = DSFinManager.getOriginalPosition(position.getOriginalPositionId());
					// Positions without an original, or with a number of 0 or below, are left out
					// of all position tables and business-case sums.
					if(originalPosition == null || originalPosition.getNum() <= 0) continue;
					exportSlipPosition(position, originalPosition, store, originalSlip);
					exportSlipPositionTaxes(position, originalPosition, store, originalSlip);
					exportSlipPositionPrices(position, originalPosition, store, originalSlip);
					exportSlipPositionAdditional(position);
				}
			}
			// The closing row must be written before exportSumsByPaymentType runs. It totals this
			// closing's entries in sumsByPaymentType, and that method clears the map afterwards.
			exportClosing(closing);
			exportSumsByBusinessCase();
			exportSumsByPaymentType();
			exportSumsByCurrency();
			if(progressMessage != null) {
				// Progress covers only 0 to 50 across the closing range. For start 1, end 4 and
				// closing 2: (2 - 1 + 1) / (4 - 1 + 1) * 100 / 2 = 25. Math.max keeps the divisor
				// at least 1 when end is below start.
				long progress = Math.round((((double)closing.getClosingNumber() - closingNumberStart) + 1) / ((double)Math.max(closingNumberEnd - closingNumberStart, 0) + 1) * 100 / 2);
				progressMessage.setProgress((int)progress);
				LOGGER.debug("Progress: {}%, closing {}", progress, closing.getClosingNumber());
			}
		}
		// Printers are closed before zipping so buffered rows are flushed. In memory,
		// getOutputStream takes its byte snapshot on first call, so it must not be called before
		// this.
		closeFiles();
		List<CSVPrinterDecorator> fileDecoratorList = new ArrayList<CSVPrinterDecorator>();
		fileDecoratorList.addAll(filePrinters.values());
		CSVPrinterDecorator indexDecorator = exportIndexXML(directory);
		if(indexDecorator != null) {
			fileDecoratorList.add(indexDecorator);
		}
		fileDecoratorList.addAll(exportTSEData(registerGroup.getClientID(), directory));
		byte[] zipFile = zipFiles(fileDecoratorList, directory);
		return zipFile;
	}
	
	/**
	 * Zips all files.
	 *
	 * @param fileDecoratorList the list of CSVPrinterDecorator objects representing DSFinV-K export files
	 * @param directory the directory to write to or to null, for returning bytes
	 * @return the byte[] of the zipped DSFinV-K, null, if it failed
	 */
	private byte[] zipFiles(List<CSVPrinterDecorator> fileDecoratorList, Path directory) {
		try {
			OutputStream outputStream = null;
			// A non-empty directory writes DSFinV-K.zip there and then reads it back. Otherwise
			// the whole archive is built in memory.
			if(directory != null && !directory.toString().equals("")) {
				outputStream = new FileOutputStream(Paths.get(directory.toString(), "DSFinV-K.zip").toFile());
			} else {
				outputStream = new ByteArrayOutputStream();
			}
			ZipOutputStream zipOut = new ZipOutputStream(outputStream);
			for(CSVPrinterDecorator decorator : fileDecoratorList) {
				addEntryToZipfile(decorator, zipOut, directory != null && !directory.toString().equals(""));
			}
			// Closing the ZipOutputStream writes the ZIP directory. Only after that is the file on
			// disk complete and the byte array final.
			zipOut.close();
			outputStream.close();
			if(directory != null && !directory.toString().equals("")) {
				return fileToBytes(Paths.get(directory.toString(), "DSFinV-K.zip").toFile());
			} else {
				return ((ByteArrayOutputStream)outputStream).toByteArray();
			}
		} catch (IOException e) {
			LOGGER.error("ZIP File for DSFinV-K export could not be generated!", e);
		}
		return null;
	}
	
	/**
	 * Adds a CSVPrinterDecorator object to the ZIP file.
	 *
	 * @param decorator the CSVPrinterDecorator
	 * @param zipOut the ZipOutputStream to use
	 * @param fromDirectory is the file written to disk (not bytes)
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void addEntryToZipfile(CSVPrinterDecorator decorator, ZipOutputStream zipOut, boolean fromDirectory) throws IOException{
		InputStream inputStream = null;
		if(fromDirectory) {
			File fileToZip = new File(decorator.getFullFilename());
			inputStream = new FileInputStream(fileToZip);
		} else {
			byte[] fileBytes = decorator.getOutputStream();
			if(fileBytes != null)
				inputStream = new ByteArrayInputStream(fileBytes);
		}
		// Decorators without content add no entry to the ZIP.
		if(inputStream != null) {
			ZipEntry zipEntry = new ZipEntry(decorator.getFilename());
			zipOut.putNextEntry(zipEntry);
			byte[] bytes = new byte[1024];
			int length;
			while ((length = inputStream.read(bytes)) >= 0) {
				zipOut.write(bytes, 0, length);
			}
			inputStream.close();
		}
	}
	
	/**
	 * Converts file to byte array.
	 *
	 * @param file the file to convert
	 * @return the byte[] of the file
	 */
	private byte[] fileToBytes(File file) {
		try {
			FileInputStream zipFileStream = new FileInputStream(file);
			try {
			    ByteArrayOutputStream bos = new ByteArrayOutputStream();
			    byte[] buf = new byte[1024];
			    for (int readNum; (readNum = zipFileStream.read(buf)) != -1;) {
			        bos.write(buf, 0, readNum);
			    }
			    byte[] bytes = bos.toByteArray();
			    return bytes;
			} finally {
				zipFileStream.close();
			}
		} catch (IOException e) {
			LOGGER.error("Converting file {} to bytes failed", file.getAbsolutePath(), e);
			// A read failure returns null, which becomes the result of the whole export.
			return null;
		}
	}

    /**
     * Exports closing.
     *
     * @param closing the closing
     */
    private void exportClosing(DSFin_CloseDto closing) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.Closings);
    	double payments = 0;
    	double cashPayments = 0;
    	for(Entry<SumPerPaymentTypeKey, SlipSum> entry : sumsByPaymentType.entrySet()) {
			SumPerPaymentTypeKey key = entry.getKey();
			SlipSum sum = entry.getValue();
			if(!key.registerGroupId.equals(closing.getRegisterGroup().getClientID())
			|| key.closingNumber != closing.getClosingNumber()) {
				continue;
			}
			// The payment total covers every payment type of this closing; the cash total only
			// DSFIN_CASH.
			payments += sum.grossAmount;
			if(key.paymentType.equals(DSFinV_PaymentTypes.DSFIN_CASH)) {
				cashPayments += sum.grossAmount;
			}
    	}
    	Collection<DSFin_ClosingMasterdataDto> masterdataList = DSFinManager.getMasterData(closing.getRegisterGroup(), closing.getClosingNumber(), DSFin_ClosingMasterdataDto.class);
    	// Only the first master data entry is used. Without any, no closing row is written.
    	if(masterdataList.size() > 0) {
    		DSFin_ClosingMasterdataDto masterData = masterdataList.iterator().next();
    		printRecordToFile(filePrinter
    				, closing.getRegisterGroup().getClientID()
    				, formatTime(closing.getClosingTime())
    				, closing.getClosingNumber()
    				, formatDate(closing.getBookingDate())
    				, masterData.getVersionDSFinVK()
					, closing.getFirstSlipId()
					, closing.getLastSlipId()
					, masterData.getAddress().getCompany()
					, masterData.getAddress().getStreet()
					, masterData.getAddress().getPostalCode()
					, masterData.getAddress().getCity()
					, formatCountry(masterData.getAddress().getCountry())
					, masterData.getAddress().getTaxNumber()
					, masterData.getAddress().getUstid()
					, formatFloat(payments, 2)
					, formatFloat(cashPayments, 2)
	    			);
    	}
    }
    
    /**
     * Exports locations table.
     *
     * @param closing the closing
     */
    private void exportLocations(DSFin_CloseDto closing) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.Locations);
    	Collection<DSFin_StoreDto> locations = DSFinManager.getMasterData(closing.getRegisterGroup(), closing.getClosingNumber(), DSFin_StoreDto.class);
    	for(DSFin_StoreDto location : locations) {
    		DSFin_AddressDto address = location.getAddress();
    		printRecordToFile(filePrinter
	    			, closing.getRegisterGroup().getClientID()
	    			, formatTime(closing.getClosingTime())
	    			, closing.getClosingNumber()
	    			, address.getCompany()
	    			, address.getStreet()
	    			, address.getPostalCode()
	    			, address.getCity()
	    			, formatCountry(address.getCountry())
	    			, address.getUstid()
	    			);
    	}
    }
    
    /**
     * Exports cash registers table.
     *
     * @param closing the closing
     */
    private void exportCashRegisters(DSFin_CloseDto closing) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.CashRegisters);
    	Collection<DSFin_CashRegisterDto> registers = DSFinManager.getMasterData(closing.getRegisterGroup(), closing.getClosingNumber(), DSFin_CashRegisterDto.class);
    	for(DSFin_CashRegisterDto register : registers) {
    		DSFin_CashRegisterVersionDto masterData = register.getMasterData();
    		printRecordToFile(filePrinter
	    			, closing.getRegisterGroup().getClientID()
	    			, formatTime(closing.getClosingTime())
	    			, closing.getClosingNumber()
	    			, masterData.getBrand()
	    			, masterData.getModel()
	    			, masterData.getSerialNumber()
	    			, masterData.getSoftwareBrand()
	    			, masterData.getSoftwareVersion()
	    			, masterData.getCurrency()
	    			, formatBoolean(register.getHasSlipsWithUnknownTax())
	    			);
    	}
    }
    
    /**
     * Exports cash terminals table.
     *
     * @param closing the closing
     */
    private void exportTerminals(DSFin_CloseDto closing) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.Terminals);
    	Collection<DSFin_CashTerminalDto> terminals = DSFinManager.getMasterData(closing.getRegisterGroup(), closing.getClosingNumber(), DSFin_CashTerminalDto.class);
    	for(DSFin_CashTerminalDto terminal : terminals) {
    		DSFin_CashRegisterVersionDto masterData = terminal.getMasterData();
    		printRecordToFile(filePrinter
	    			, closing.getRegisterGroup().getClientID()
	    			, formatTime(closing.getClosingTime())
	    			, closing.getClosingNumber()
	    			, terminal.getTerminalID()
	    			, masterData.getBrand()
	    			, masterData.getModel()
	    			, masterData.getSerialNumber()
	    			, masterData.getSoftwareBrand()
	    			, masterData.getSoftwareVersion()
	    			);
    	}
    }
    
    /**
     * Exports agencies table.
     *
     * @param closing the closing
     */
    private void exportAgencies(DSFin_CloseDto closing) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.Agencies);
    	Collection<DSFin_AgencyDto> agencies = DSFinManager.getMasterData(closing.getRegisterGroup(), closing.getClosingNumber(), DSFin_AgencyDto.class);
    	for(DSFin_AgencyDto agency : agencies) {
    		DSFin_AddressDto address = agency.getAddress();
    		printRecordToFile(filePrinter
	    			, closing.getRegisterGroup().getClientID()
	    			, formatTime(closing.getClosingTime())
	    			, closing.getClosingNumber()
	    			, agency.getAgencyID()
	    			, address.getCompany()
	    			, address.getStreet()
	    			, address.getPostalCode()
	    			, address.getCity()
	    			, formatCountry(address.getCountry())
	    			, address.getTaxNumber()
	    			, address.getUstid()
	    			);
    	}
    }
    
    /**
     * Exports taxes table.
     *
     * @param closing the closing
     */
    private void exportTaxes(DSFin_CloseDto closing) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.Taxes);
    	Collection<DSFin_TaxRatesDto> taxes = DSFinManager.getMasterData(closing.getRegisterGroup(), closing.getClosingNumber(), DSFin_TaxRatesDto.class);
    	for(DSFin_TaxRatesDto tax : taxes) {
    		printRecordToFile(filePrinter
	    			, closing.getRegisterGroup().getClientID()
	    			, formatTime(closing.getClosingTime())
	    			, closing.getClosingNumber()
	    			, tax.getTaxID()
	    			, formatFloat(tax.getTaxRate(), 2)
	    			, tax.getTaxDescription()
	    			);
    	}
    }
    
    /**
     * Exports TSE table.
     *
     * @param closing the closing
     */
    private void exportTSE(DSFin_CloseDto closing) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.TSE);
    	Collection<DSFin_TSEDto> tses = DSFinManager.getMasterData(closing.getRegisterGroup(), closing.getClosingNumber(), DSFin_TSEDto.class);
    	// Cleared for each closing, so exportTSETransactions maps TSE IDs only through this
    	// closing's TSE master data. That is why exportTSE has to run before the slip loop of the
    	// same closing.
    	tseSerialNumberByNumber.clear();
    	for(DSFin_TSEDto tse : tses) {
    		// The certificate is split over two fields of 1000 characters each. A 1500-character
    		// certificate fills the first field completely and puts 500 characters in the second;
    		// anything beyond 2000 characters is not written.
    		printRecordToFile(filePrinter
	    			, closing.getRegisterGroup().getClientID()
	    			, formatTime(closing.getClosingTime())
	    			, closing.getClosingNumber()
	    			, tse.getTseId()
	    			, tse.getSerialNumber()
	    			, tse.getSignatureAlgorithm()
	    			, tse.getTimeFormat()
	    			, tse.getEncoding()
	    			, tse.getPublicKey()
	    			, getSubstringSafe(tse.getCertificate(), 0, 1000)
	    			, getSubstringSafe(tse.getCertificate(), 1000, 2000)
	    			);
    		tseSerialNumberByNumber.put(tse.getTseId(), tse.getSerialNumber());
    	}
    }
    
    /**
     * Gets a substring safely.
     *
     * @param string the string
     * @param beginIndex the begin index
     * @param endIndex the end index
     * @return the substring safely, an empty string if the indices are too big or small
     */
    private String getSubstringSafe(String string, int beginIndex, int endIndex) {
    	// An empty result covers negative, reversed or too large start indices. The end index is
    	// clipped to the length. The string itself must not be null.
    	if(beginIndex < 0 || beginIndex >= string.length() || beginIndex > endIndex) return "";
    	endIndex = Math.min(endIndex, string.length());
    	return string.substring(beginIndex, endIndex);
    }

    /**
     * Exports slip head for a slip DTO.
     *
     * @param slip the slip DTO
     * @param store the store DTO
     * @param originalSlip the original slip DTO
     */
    private void exportSlipHead(DSFin_SlipDto slip, MstoreDto store, CashSlipDto originalSlip) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.SlipHead);
    	printRecordToFile(filePrinter
    			, slip.getClosing().getRegisterGroup().getClientID()
    			, formatTime(slip.getClosing().getClosingTime())
    			, slip.getClosing().getClosingNumber()
    			, formatSlipID(store, originalSlip)
				, originalSlip.getSerial()
				, slip.getTransactionType().name()
				, slip.getTransactionSubtype()
				, originalSlip.getRegister().getNum()
				, formatBoolean(false)
				, formatTime(Timestamp.from(Instant.ofEpochSecond(originalSlip.getTimestampStartUnixTime())))
				, formatTime(Timestamp.from(Instant.ofEpochSecond(originalSlip.getTimestampEndUnixTime())))
				, slip.getCashierID()
				, originalSlip.getCashier()
				, formatFloat(originalSlip.getTotal(), 2)
				, slip.getCustomerName()
				, slip.getCustomerID()
				, slip.getCustomerType()
				, slip.getCustomerStreet()
				, slip.getCustomerZipCode()
				, slip.getCustomerCity()
				, formatCountry(slip.getCustomerCountry())
				, slip.getCustomerUst()
				, slip.getRemarks()
    			);
    }
    
    /**
     * Exports slip head taxes table for a slip DTO.
     *
     * @param slip the slip DTO
     * @param store the store DTO
     * @param originalSlip the original slip DTO
     */
    private void exportSlipTaxes(DSFin_SlipDto slip, MstoreDto store, CashSlipDto originalSlip) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.SlipHeadTax);
    	for(CashSlipTaxDto taxPosition : originalSlip.getTaxes()) {
    		// A missing sales tax is written as ID 7, the same as in formatSalestax. Gross is
    		// amount plus tax, with missing parts as 0: 10.00 and 1.90 give 11.90.
    		printRecordToFile(filePrinter
    				, slip.getClosing().getRegisterGroup().getClientID()
    				, formatTime(slip.getClosing().getClosingTime())
    				, slip.getClosing().getClosingNumber()
    				, formatSlipID(store, originalSlip)
    				, taxPosition.getSalestax() == null ? 7 : taxPosition.getSalestax().getIdDSFinvK()
    				, formatFloat((taxPosition.getAmount() == null ? 0.0 : taxPosition.getAmount().doubleValue()) + (taxPosition.getTax() == null ? 0.0 : taxPosition.getTax().doubleValue()), 2)
    				, formatFloat(taxPosition.getAmount(), 2)
    				, formatFloat(taxPosition.getTax(), 2)
    				);
    	}	
    }
    
    /**
     * Slip groups are not exported.
     *
     * @param slip the slip DTO
     */
    private void exportSlipGroup(DSFin_SlipDto slip) {
    }
    
    /**
     * Exports slip payment type table.
     *
     * @param slip the slip DTO
     * @param store the store DTO
     * @param originalSlip the original slip DTO
     */
    private void exportSlipPaymentTypes(DSFin_SlipDto slip, MstoreDto store, CashSlipDto originalSlip) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.SlipHeadPaymentTypes);
    	String cashRegisterID = slip.getClosing().getRegisterGroup().getClientID();
    	String time = formatTime(slip.getClosing().getClosingTime());
    	int closingNumber = slip.getClosing().getClosingNumber();
    	/*Additional aggregation per slip */
    	Map<SumPerPaymentTypeKey, Double> aggregationDictPerSlip = new HashMap<>();
    	for(CashPaymentDto payment : originalSlip.getPayments()) {
    		/* Additional aggregation per slip */
			SumPerPaymentTypeKey keyForAggregationPerSlip = new SumPerPaymentTypeKey( "", ""																	, 0, payment.getMethodOfPayment().getDsfinvPaymentType(), payment.getMethodOfPayment().getName(), payment.getCurency() == null ? "EUR" : payment.getCurency().getSymbol() );
			Double sumPerSlip = aggregationDictPerSlip.getOrDefault(keyForAggregationPerSlip, 0.0);
			aggregationDictPerSlip.put(keyForAggregationPerSlip, sumPerSlip + payment.getAmount() );
			
			/* Aggregation for closing items */
    		SumPerPaymentTypeKey keyForAggregation = new SumPerPaymentTypeKey(
    				cashRegisterID
    				, time
    				, closingNumber
    				, payment.getMethodOfPayment().getDsfinvPaymentType()
    				, payment.getMethodOfPayment().getName()
    				, ""
    				);
    		// getOrDefault does not insert the new SlipSum, so the put below is needed for the
    		// first payment of a key. The maps only merge entries if the key classes compare by
    		// value.
    		SlipSum sum = sumsByPaymentType.getOrDefault(keyForAggregation, new SlipSum( 0.0, 0.0, 0.0 ));
    		sum.grossAmount += payment.getAmount();
    		sumsByPaymentType.put(keyForAggregation, sum);
    		SumPerCurrencyKey keyForAggregationByCurrency = new SumPerCurrencyKey(
    				cashRegisterID
    				, time
    				, closingNumber
    				, payment.getCurency() == null ? "EUR" : payment.getCurency().getSymbol()
    				);
    		sum = sumsByCurrency.getOrDefault(keyForAggregationByCurrency, new SlipSum( 0.0, 0.0, 0.0 ));
    		sum.grossAmount += payment.getAmount();
    		sumsByCurrency.put(keyForAggregationByCurrency, sum);
    	}
    	/* Put additionaly aggregated sums per slip into CSV file */
		for(Entry<SumPerPaymentTypeKey, Double> entry : aggregationDictPerSlip.entrySet()) {
			printRecordToFile(filePrinter
	    			, cashRegisterID
	    			, time
	    			, closingNumber
	    			, formatSlipID(store, originalSlip)
	    			, formatPaymentType(entry.getKey().paymentType)
	    			, entry.getKey().paymentTypeName
					, entry.getKey().currency
					, formatFloat(entry.getValue(), 2)
					, formatFloat(0.0, 2)
	    			);
		}
    }
    
    /**
     * Slip references are not exported.
     *
     * @param slip the slip DTO
     */
    private void exportSlipReferences(DSFin_SlipDto slip) {
    }
    
    /**
     * Exports TSE transaction table.
     *
     * @param slip the slip DTO
     * @param store the store DTO
     * @param originalSlip the original slip DTO
     */
    private void exportTSETransactions(DSFin_SlipDto slip, MstoreDto store, CashSlipDto originalSlip) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.TSETransactions);
    	/* The TSE transaction number is stored in the SdId field of the original slip. */
    	for(DSFin_TSEProtocolDataDto tseProtocol : slip.getTseData()) {
    		int tseTransactionNumber = 0;
    		// SdId must be null, empty or a decimal integer; any other text throws
    		// NumberFormatException out of the export. Empty or null gives transaction number 0.
    		if(originalSlip.getSdId() != null && !originalSlip.getSdId().equals("")) {
    			tseTransactionNumber = Integer.parseInt(originalSlip.getSdId());
    		}
    		// The start time is written only when an SdId exists, and the finish time only when an
    		// SdCode exists. Otherwise these fields stay empty.
    		printRecordToFile(filePrinter
	    			, slip.getClosing().getRegisterGroup().getClientID()
	    			, formatTime(slip.getClosing().getClosingTime())
	    			, slip.getClosing().getClosingNumber()
	    			, formatSlipID(store, originalSlip)
	    			, tseProtocol.getTseNumber()
	    			, tseTransactionNumber
	    			, originalSlip.getSdId() != null && !originalSlip.getSdId().equals("") ? formatTSETime(Timestamp.from(Instant.ofEpochSecond(originalSlip.getTimestampStartUnixTime()))) : ""
	    			, originalSlip.getSdCode() == null ? "" : formatTSETime(Timestamp.from(Instant.ofEpochSecond(originalSlip.getTimestampEndUnixTime())))
	    			, tseProtocol.getProcessTypeFinish().name()
	    			, tseProtocol.getSignatureCounterFinish()
	    			, originalSlip.getSdCode() == null ? "" : originalSlip.getSdCode()
	    			, tseProtocol.getErrors()
	    			, ""
	    			);
    		// Only positive transaction numbers are tracked. The lowest and highest number per TSE
    		// serial number build up across all closings of the run and decide what exportTSEData
    		// requests. An unknown TSE ID is filed under the empty serial number, which no device
    		// lookup matches.
    		if(tseTransactionNumber > 0) {
	    		String serialNumber = tseSerialNumberByNumber.getOrDefault(tseProtocol.getTseNumber(), "");
	    		long[] bounds = tseTransactionsBySerialNumber.get(serialNumber);
	    		if(bounds != null) {
	    			if(bounds[0] > tseTransactionNumber) {
	    				bounds[0] = tseTransactionNumber;
	    			}
	    			if(bounds[1] < tseTransactionNumber) {
	    				bounds[1] = tseTransactionNumber;
	    			}
	    		} else {
	    			bounds = new long[2];
	    			bounds[0] = tseTransactionNumber;
	    			bounds[1] = tseTransactionNumber;
	    		}
	    		tseTransactionsBySerialNumber.put(serialNumber, bounds);
    		}
    	}
    }
    
    /**
     * Exports slip position table.
     *
     * @param pos the position DTO
     * @param originalPosition the original position DTO
     * @param store the store DTO
     * @param originalSlip the original slip DTO
     */
    private void exportSlipPosition(DSFin_PositionDto pos, CashPositionDto originalPosition, MstoreDto store, CashSlipDto originalSlip) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.SlipPosition);
    	double price = originalPosition.getPrice();
    	/* the original position price is a net amount */
    	if(originalPosition.getSalestax() != null && originalPosition.getSalestax().getRate() > 0.0 ) {
    		// The stored price is net and is turned into gross by the rate in percent: 10.00 at
    		// rate 19 gives 11.90. A missing tax or a rate of 0 keeps the net price.
    		price = (1.0 + (originalPosition.getSalestax().getRate() / 100.0)) * price;
    	}
    	printRecordToFile(filePrinter
    			, pos.getHead().getClosing().getRegisterGroup().getClientID()
    			, formatTime(pos.getHead().getClosing().getClosingTime())
    			, pos.getHead().getClosing().getClosingNumber()
    			, formatSlipID(store, originalSlip)
    			, originalPosition.getNum()
    			, originalPosition.getVoucher()
    			, pos.getProductName()
    			, originalSlip.getRegister().getNum()
    			, formatBusinessCase(pos.getBusinessCase())
    			, pos.getBusinessCaseAddition()
    			, 0
    			, 0
    			, pos.getAgencyID()
    			, pos.getProductNumber()
    			, pos.getGtin()
    			, pos.getProductClassID()
    			, pos.getProductClassName()
    			, formatFloat(originalPosition.getQuantity(), 3)
    			, formatFloat(pos.getBundleContent(), 3)
    			, pos.getBundleUnit()
    			, formatFloat(price, 5)
    			);
    }
    
    /**
     * Exports slip position taxes table.
     *
     * @param pos the position DTO
     * @param originalPosition the original position DTO
     * @param store the store DTO
     * @param originalSlip the original slip DTO
     */
    private void exportSlipPositionTaxes(DSFin_PositionDto pos, CashPositionDto originalPosition, MstoreDto store, CashSlipDto originalSlip) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.SlipPositionTax);
    	String cashRegisterID = pos.getHead().getClosing().getRegisterGroup().getClientID();
    	String time = formatTime(pos.getHead().getClosing().getClosingTime());
    	int closingNumber = pos.getHead().getClosing().getClosingNumber(); 
    	
    	// Missing amounts count as 0. They are written per position and added to the business-case
    	// sums of this closing.
    	double grossAmount = originalPosition.getGesamtbetrag() == null ? 0.0 :  originalPosition.getGesamtbetrag().doubleValue();
    	double tax = originalPosition.getTax() == null ? 0.0 : originalPosition.getTax().doubleValue();
    	double netAmount = originalPosition.getNetAmount() == null ? 0.0 : originalPosition.getNetAmount().doubleValue();
    	
    	printRecordToFile(filePrinter
    			, cashRegisterID
    			, time
    			, closingNumber
    			, formatSlipID(store, originalSlip)
    			, originalPosition.getNum()
    			, formatSalestax(originalPosition.getSalestax())
    			, formatFloat(grossAmount, 5)
				, formatFloat(netAmount, 5)
				, formatFloat(tax, 5)
    			);
    	
    	// Positions sharing business case, addition, agency and tax ID in one closing are summed
    	// into one row.
    	SumPerBusinessCaseKey keyForAggregation = new SumPerBusinessCaseKey(
    			cashRegisterID
    			, time
				, closingNumber
				, pos.getBusinessCase()
				, pos.getBusinessCaseAddition()
				, pos.getAgencyID()
				, formatSalestax(originalPosition.getSalestax())
				);
    	SlipSum sum = sumsByBusinessCase.getOrDefault(keyForAggregation, new SlipSum( 0.0, 0.0, 0.0 ));
    	sum.grossAmount += grossAmount;
    	sum.tax += tax;
    	sum.netAmount += netAmount;
    	sumsByBusinessCase.put(keyForAggregation, sum);
    }
    
    /**
     * Exports slip position prices table.
     *
     * @param pos the position DTO
     * @param originalPosition the original position DTO
     * @param store the store DTO
     * @param originalSlip the original slip DTO
     */
    private void exportSlipPositionPrices(DSFin_PositionDto pos, CashPositionDto originalPosition, MstoreDto store, CashSlipDto originalSlip) {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.SlipPositionPrices);
    	// A bundle content of 0 is treated as 1 to avoid dividing by zero.
    	double bundleContent = pos.getBundleContent() == 0.0 ? 1.0 : pos.getBundleContent();
    	double tax = originalPosition.getTax() == null ? 0.0 : originalPosition.getTax().doubleValue();
    	// The rate is derived from the position amounts instead of the tax master data: tax 1.90
    	// on net 10.00 gives 0.19. A missing or zero net amount gives a rate of 0.
    	double taxRate = (originalPosition.getNetAmount() == null
    			|| originalPosition.getNetAmount().doubleValue() == 0.0) ? 0.0
    					: tax / originalPosition.getNetAmount().doubleValue();
    	// Base net price = price * quantity / bundle content. For price 2.00, quantity 3 and
    	// bundle content 1 this is 6.00, written as gross 7.14, net 6.00 and tax 1.14.
    	double basePositionPrice = (originalPosition.getPrice() == null
    			|| originalPosition.getQuantity() == null) ? 0.0
    					: (originalPosition.getPrice().doubleValue() * originalPosition.getQuantity().doubleValue() / bundleContent);
    	printRecordToFile(filePrinter
    			, pos.getHead().getClosing().getRegisterGroup().getClientID()
		    	, formatTime(pos.getHead().getClosing().getClosingTime())
		    	, pos.getHead().getClosing().getClosingNumber()
		    	, formatSlipID(store, originalSlip)
		    	, originalPosition.getNum()
		    	, DSFinVKPriceType.BaseAmount.name
		    	, formatSalestax(originalPosition.getSalestax())
		    	, formatFloat(basePositionPrice * (1.0 + taxRate), 5)
		    	, formatFloat(basePositionPrice, 5)
		    	, formatFloat(basePositionPrice * taxRate, 5)
    			);
    	if(originalPosition.getRebate() > 0.0) {
    		// Rebate is a percentage of the base net price. 10 on 6.00 gives a discount row of net
    		// 0.60, gross 0.714 and tax 0.114.
    		double rebate = (originalPosition.getRebate() / 100.0) * basePositionPrice;
    		printRecordToFile(filePrinter
        			, pos.getHead().getClosing().getRegisterGroup().getClientID()
			    	, formatTime(pos.getHead().getClosing().getClosingTime())
			    	, pos.getHead().getClosing().getClosingNumber()
			    	, formatSlipID(store, originalSlip)
			    	, originalPosition.getNum()
			    	, DSFinVKPriceType.Discount.name
			    	, formatSalestax(originalPosition.getSalestax())
			    	, formatFloat(rebate * (1.0 + taxRate), 5)
			    	, formatFloat(rebate, 5)
			    	, formatFloat(rebate * taxRate, 5)
	    			);
    		
    	}
    	// Licence fees are taken as net amounts and written only when positive, with the same
    	// derived tax rate.
    	if(originalPosition.getLicenceFee() > 0.0) {
    		double fee = originalPosition.getLicenceFee();
    		printRecordToFile(filePrinter
        			, pos.getHead().getClosing().getRegisterGroup().getClientID()
			    	, formatTime(pos.getHead().getClosing().getClosingTime())
			    	, pos.getHead().getClosing().getClosingNumber()
			    	, formatSlipID(store, originalSlip)
			    	, originalPosition.getNum()
			    	, DSFinVKPriceType.ExtraAmount.name
			    	, formatSalestax(originalPosition.getSalestax())
			    	, formatFloat(fee * (1.0 + taxRate), 5)
			    	, formatFloat(fee, 5)
			    	, formatFloat(fee * taxRate, 5)
	    			);
    	}
    }
    
    /**
     * Additional slip position data is not exported.
     *
     * @param pos the position DTO
     */
    private void exportSlipPositionAdditional(DSFin_PositionDto pos) {
    }
    
    /**
     * Exports table of sums per business case.
     */
    private void exportSumsByBusinessCase() {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.SumByBusinessCase);
    	for(Entry<SumPerBusinessCaseKey, SlipSum> entry : sumsByBusinessCase.entrySet()) {
    		SumPerBusinessCaseKey key = entry.getKey();
    		SlipSum sum = entry.getValue();
    		printRecordToFile(filePrinter
        			, key.cashRegisterID
        			, key.closingTime
        			, key.closingNumber
        			, formatBusinessCase(key.businessCaseType)
        			, key.businessCaseName
        			, key.agency
        			, key.taxNumber
        			, formatFloat(sum.grossAmount, 5)
        			, formatFloat(sum.netAmount, 5)
        			, formatFloat(sum.tax, 5)
        			);
    	}
    	// Clearing after each closing keeps sums from carrying into the next closing.
    	sumsByBusinessCase.clear();
    }
    
    /**
     * Exports table of sums per payment type.
     */
    private void exportSumsByPaymentType() {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.SumByPaymentType);
    	for(Entry<SumPerPaymentTypeKey, SlipSum> entry : sumsByPaymentType.entrySet()) {
    		SumPerPaymentTypeKey key = entry.getKey();
    		SlipSum sum = entry.getValue();
    		printRecordToFile(filePrinter
        			, key.registerGroupId
        			, key.closingTime
        			, key.closingNumber
        			, formatPaymentType(key.paymentType)
        			, key.paymentTypeName
        			, formatFloat(sum.grossAmount, 2)
        			);
    	}
    	sumsByPaymentType.clear();
    }
    
    /**
     * Exports table of sums per currency.
     */
    private void exportSumsByCurrency() {
    	CSVPrinterDecorator filePrinter = filePrinters.get(DSFinVKFiles.SumByCurrency);
    	for(Entry<SumPerCurrencyKey, SlipSum> entry : sumsByCurrency.entrySet()) {
    		SumPerCurrencyKey key = entry.getKey();
    		SlipSum sum = entry.getValue();
    		printRecordToFile(filePrinter
        			, key.cashRegisterID
        			, key.closingTime
        			, key.closingNumber
        			, key.currency
        			, formatFloat(sum.grossAmount, 2)
        			);
    	}
    	sumsByCurrency.clear();
    }
   
    /**
     * Exports TSE data.
     *
     * @param clientId the used TSE client ID
     * @param directory the directory to write to or to null, for returning bytes
     * @return list of the TSE data exports
     */
    private List<CSVPrinterDecorator> exportTSEData(String clientId, Path directory) {
    	List<CSVPrinterDecorator> tseExportsDecoratorList = new ArrayList<CSVPrinterDecorator>();
    	IDTOService<SecurityDeviceTseDto> securityDeviceService = DtoServiceAccess.getService(SecurityDeviceTseDto.class);
    	if(securityDeviceService != null) {
	    	Collection<SecurityDeviceTseDto> tseDevices = securityDeviceService.find(new Query());
	    	for(SecurityDeviceTseDto tse : tseDevices) {
	    		if(tse.getSdInternals() == null
	    				|| tse.getSdInternals().getSerialNumber() == null) continue;
	    		// Devices with no tracked transaction in this run are skipped. Each remaining TSE
	    		// is asked for its lowest to highest transaction number. Serial "ABC" with bounds
	    		// 5 and 12 gives "TSE_Export_ABC_T5-12.tar".
	    		long[] bounds = tseTransactionsBySerialNumber.get(tse.getSdInternals().getSerialNumber());
	    		if(bounds == null) continue;
	    		TSEClient tseClient = new TSEClient(tse.getWebserviceHost(), tse.getWebservicePort());
	    		try {
					// A failing TSE is logged and left out, so the ZIP is still built without its
					// archive.
					byte[] tseExport = tseClient.exportData(clientId, 0L, bounds[0], bounds[1], null, null, Long.MAX_VALUE);
					String filename = new StringBuilder("TSE_Export_").append(tse.getSdInternals().getSerialNumber())
							.append("_T").append(bounds[0]).append("-").append(bounds[1]).append(".tar").toString();
					tseExportsDecoratorList.add(new CSVPrinterDecorator(directory, filename, tseExport));
				} catch (Exception e) {
					LOGGER.error("Data of TSE {} (IP {}, Port {}) for transactions {} to {} could not be exported!", tse.getName(), tse.getWebserviceHost(), tse.getWebservicePort(), bounds[0], bounds[1], e);
				}
	    		
	    	}
	    	return tseExportsDecoratorList;
    	}
    	return tseExportsDecoratorList;
    }
    
    /**
     * Prints a record to a CSV file representation.
     *
     * @param filePrinter the file printer string object
     * @param values the entries in the row to be written
     */
    private void printRecordToFile(CSVPrinterDecorator filePrinter, Object ... values) {
    	try {
			filePrinter.print(values);
		} catch (IOException e) {
			LOGGER.error("Error during writing of file {}!", filePrinter.getFullFilename(), e);
		}
    }
    
    /**
     * Exports index XML file.
     *
     * @param directory the directory to write to or to null, for returning bytes
     * @return the CSV printer decorator string object for index XML, null if it is not available
     */
    private CSVPrinterDecorator exportIndexXML(Path directory) {
    	// index.xml is loaded from the classpath next to this class. If it is absent, the ZIP is
    	// built without it.
    	InputStream resource = getClass().getResourceAsStream("index.xml");
    	if(resource != null) {
    		try {
    			return new CSVPrinterDecorator(directory, "index.xml", IOUtils.toByteArray(resource));
			} catch (IOException e) {
				LOGGER.error("Index.xml could not be written.");
			}
    	}
    	return null;
    }

	/**
	 * Sets the progress message.
	 *
	 * @param progressMessage
	 *            the progress message
	 */
	public void setProgressMessage(ProgressMessage progressMessage) {
		this.progressMessage = progressMessage;
	}
    
    /**
     * Creates the DSFinV-K CSV files inside a specific folder.
     *
     * @param directory the directory to write to or an empty string if the resulting content should be returned as bytes
     */
    private void createFiles(Path directory) {
    	// One printer per file type is opened before any closing is read. Each table is appended
    	// to across all closings of the run.
    	for(DSFinVKFiles fileType : DSFinVKFiles.values()) {
    		try {
				CSVPrinterDecorator exportFilePrinter = new CSVPrinterDecorator(directory, fileType);
				filePrinters.put(fileType, exportFilePrinter);
			} catch (IOException e) {
				LOGGER.error("Error during creation of file {}.", fileType.filename, e);
			}
    	}
    }
    
    /**
     * Closes all CSV files.
     */
    private void closeFiles() {
    	for(CSVPrinterDecorator csvPrinter : filePrinters.values()) {
    		try {
				csvPrinter.close();
			} catch (IOException e) {
				LOGGER.error("File {} could not be written!", csvPrinter.fullFilename);
			}
    	}
    }
    
    /**
     * Formats the date and time fields.
     *
     * @param time the time to be formatted
     * @return the string representation of the formatted time
     */
    private String formatTime(Date time) {
    	// Closing and slip times have second precision and no zone, e.g. "2000-01-02T03:04:05".
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    	return format.format(time);
    }
    
    /**
     * Formats the TSE time fields in ISO 8601 format with milliseconds.
     *
     * @param time the time to be formatted
     * @return the string representation of the formatted time
     */
    private String formatTSETime(Date time) {
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    	return format.format(time);
    }
    
    /**
     * Formats date fields.
     *
     * @param date the date to be formatted
     * @return the string representation of the formatted date
     */
    private String formatDate(Date date) {
    	// A missing booking date gives an empty field.
    	if(date == null) return "";
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    	return format.format(date);
    }
    
    /**
     * Formats numerical values.
     *
     * @param value the value to format
     * @param numberOfDecimalPlaces the number of decimal places to round to
     * @return the formatted numerical string
     */
    private String formatFloat(Double value, int numberOfDecimalPlaces) {
    	// Only 2, 3 and 5 decimal places are supported; any other count leaves no formatter. Null
    	// values are written as zero, e.g. null with 2 places gives "0.00".
    	DecimalFormat formatter = null;
    	switch(numberOfDecimalPlaces) {
    		case 2: formatter = formatter2DecimalPlaces; break;
    		case 3: formatter = formatter3DecimalPlaces; break;
    		case 5: formatter = formatter5DecimalPlaces; break;
    	}
    	return formatter.format(value == null ? 0.0 : value);
    }
    
    /**
     * Formats a boolean value to be integer 0 or 1.
     *
     * @param value the value to be formatted
     * @return the string representation of 1 is the boolean value is true, 0 otherwise
     */
    private String formatBoolean(boolean value) {
    	return value ? "1" : "0";
    }
    
    /**
     * Formats the slip ID for a slip DTO.
     *
     * @param store the store DTO
     * @param slip the original slip DTO
     * @return the string representation of the formatted slip ID
     */
    private String formatSlipID(MstoreDto store, CashSlipDto slip) {
    	return DSFinManager.formatSlipID(store, slip);
    }
    
    /**
     * Converts a German country name to its ISO 3166-1 alpha-3 code.
     * Other values are returned in upper case.
     *
     * @param country the country string
     * @return the formatted country string
     */
    private String formatCountry(String country) {
    	if(country == null) return "";
	    // Matching is done on the upper-cased name, so both umlaut and transliterated spellings
	    // are listed. Null gives an empty field.
	    switch (country.toUpperCase())
	    { 
	    	case "TÜRKEI": return "TUR"; 
	        case "BELGIEN": return "BEL"; 
	
	        case "RUSSLAND": return "RUS"; 
	
	        case "CHINA": 
	        case "VR CHINA": 
	        case "VOLKSREPUBLIK CHINA": return "CHN"; 
	
	        case "GRIECHENLAND": return "GRC"; 
	        case "SCHWEDEN": return "SWE"; 
	
	        case "DÄNEMARK": return "DNK"; 
	        case "IRLAND": return "IRL"; 
	        case "SCHWEIZ": return "CHE"; 
	        case "NIEDERLANDE": return "NLD"; 
	        case "NORWEGEN": return "NOR"; 
	        case "LUXEMBURG": return "LUX"; 
	        case "LIECHTENSTEIN": return "LIE"; 
	        case "UNGARN": return "HUN"; 
	
	        case "TSCHECHIEN": return "CZE"; 
	        case "ITALIEN": return "ITA"; 
	        case "ISRAEL": return "ISR"; 
	        case "KANADA": return "CAN"; 
	        case "OESTERREICH": 
	        case "ÖSTERREICH": return "AUT"; 
	        case "POLEN": return "POL"; 
	
	        case "SPANIEN": return "ESP"; 
	        case "FRANKREICH": return "FRA"; 
	        case "DEUTSCHLAND": return "DEU"; 
	        case "SLOWENIEN": return "SVN"; 
	        case "USA": return "USA"; 
	        case "GROSSBRITANNIEN": 
	        case "GROßBRITANNIEN": return "GBR";
	    } 
	    // Names not listed pass through upper-cased, e.g. "Japan" becomes "JAPAN".
	    return country.toUpperCase(); 
    }

    /**
     * Formats the business case for DSFinV-K.
     *
     * @param businessCase the business case
     * @return the formatted string for DSFinV-K export
     */
    private String formatBusinessCase(DSFin_BusinessCase businessCase) {
    	switch(businessCase) {
	    	case turnover: return "Umsatz";
	    	case deposit: return "Pfand";
	    	case depositReturn: return "PfandRueckzahlung";
	    	case discount: return "Rabatt";
	    	case premium: return "Aufschlag";
	    	case benefitGenuine: return "ZuschussEcht";
	    	case benefitNotGenuine: return "ZuschussUnecht";
	    	case tipEmployer: return "TrinkgeldAG";
	    	case tipWorker: return "TrinkgeldAN";
	    	case onePurposeCouponPurchase: return "EinzweckgutscheinKauf";
	    	case onePurposeCouponPaying: return "EinzweckgutscheinEinloesung";
	    	case multiPurposeCouponPurchase: return "MehrzweckgutscheinKauf";
	    	case multiPurposeCouponPaying: return "MehrzweckgutscheinEinloesung";
	    	case demandAccrual: return "Forderungsentstehung";
	    	case demandDissolution: return "Forderungsaufloesung";
	    	case partialPaymentAccrual: return "Anzahlungseinstellung";
	    	case partialPaymentDissolution: return "Anzahlungsaufloesung";
	    	case openingBalance: return "Anfangsbestand";
	    	case privateDraw: return "Privatentnahme";
	    	case privateContribution: return "Privateeinlage";
	    	case moneyTransition: return "Geldtransit";
	    	case wagePayment: return "Lohnzahlung";
	    	case otherPaymentIn: return "Einzahlung";
	    	case otherPaymentOut: return "Auszahlung";
	    	case differenceExpectedToActual: return "DifferenzSollIst";
	    	// Business cases not listed give an empty field.
	    	default: return "";
    	}
    }
    
    /**
     * Formats the payment type for DSFinV-K.
     *
     * @param paymentType the payment type
     * @return the formatted payment type
     */
    private String formatPaymentType(DSFinV_PaymentTypes paymentType) {
    	// A missing payment type is written as "Keine", like DSFIN_NO_PAYMENT. Types not listed
    	// give an empty field.
    	if(paymentType == null) return "Keine";
    	switch(paymentType) {
    		case DSFIN_CASH: return "Bar";
    		case DSFIN_NONCASH: return "Unbar";
    		case DSFIN_NO_PAYMENT: return "Keine";
    		case DSFIN_DEBIT: return "Kreditkarte";
    		case DSFIN_CREDIT: return "ECKarte";
    		case DSFIN_PAYMENT_SERVICE: return "ElZahlungsdienstleister";
    		case DSFIN_PREPAID: return "Guthabenkarte";
    		default: return "";
    	}
    }

    /**
     * Formats sales tax ID for DSFinV-K.
     *
     * @param tax the sales tax
     * @return the formatted sales tax ID
     */
    private int formatSalestax(SalesTaxDto tax) {
    	// Positions without sales tax are written with tax ID 7.
    	if (tax == null) return 7;
    	return tax.getIdDSFinvK();
    }

    /**
     * Wraps a CSV printer for one DSFinV-K export file, written either to disk or to memory,
     * or holds the bytes of an already generated export file.
     */
    public class CSVPrinterDecorator {
    	
    	/** The CSV printer. */
    	private CSVPrinter printer;
    	
    	/** The DSFinV-K file type. */
    	private DSFinVKFiles fileType;
    	
    	/** The full path of the file on disk. */
    	private Path fullFilename;
    	
    	/** The file name inside the export. */
    	private String filename;
    	
    	/** The in-memory output, if no directory is given. */
    	private ByteArrayOutputStream outputStream;
    	
    	/** The content as bytes. */
    	private byte[] outputBytes;
    	
    	/**
    	 * Creates a CSV printer for a DSFinV-K file type.
    	 *
    	 * @param directory the directory to write to or an empty string or null for writing to memory
    	 * @param fileType the DSFinV-K file type
    	 * @throws IOException Signals that an I/O exception has occurred.
    	 */
    	public CSVPrinterDecorator(Path directory, DSFinVKFiles fileType) throws IOException {
    		this.fileType = fileType;
    		filename = fileType.filename;
    		BufferedWriter bufferedWriter = null;
    		// A null or empty directory keeps the CSV in memory instead of on disk.
    		if(directory != null && !directory.toString().equals("")) {
    			fullFilename = Paths.get(directory.toString(), fileType.filename);
    			Files.createDirectories(fullFilename.getParent());
    			// An existing file of the same name is truncated, so a new export replaces the
    			// previous one. On disk the CSV is UTF-8.
    			bufferedWriter = Files.newBufferedWriter(fullFilename, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
    		} else {
    			outputStream = new ByteArrayOutputStream();
    			bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
    		}
    		printer = new CSVPrinter(bufferedWriter, CSVFormat.DEFAULT);
    	}
    	
    	/**
    	 * Creates a decorator for already generated content.
    	 *
    	 * @param directory the directory
    	 * @param filename the file name inside the export
    	 * @param outputBytes the content
    	 */
    	public CSVPrinterDecorator(Path directory, String filename, byte[] outputBytes) {
    		this.filename = filename;
    		if(directory != null && directory.equals("")) {
    			fullFilename = Paths.get(directory.toString(), filename);
    		}
    		this.outputBytes = outputBytes;
    		if(directory != null) {
    			directory.equals("");
    		}
    	}
    	
    	/**
    	 * Prints a record.
    	 *
    	 * @param values the entries in the row to be written
    	 * @throws IOException Signals that an I/O exception has occurred.
    	 */
    	public void print(Object... values) throws IOException {
    		printer.printRecord(values);
    	}
    	
    	/**
    	 * Closes the printer.
    	 *
    	 * @throws IOException Signals that an I/O exception has occurred.
    	 */
    	public void close() throws IOException {
    		printer.close();
    	}
    	
    	public String getFullFilename() {
    		return fullFilename.toString();
    	}
    	
    	public String getFilename() {
    		return filename;
    	}
    	
    	/**
    	 * Returns the content as bytes, taken from the in-memory output if not set yet.
    	 *
    	 * @return the content
    	 */
    	public byte[] getOutputStream() {
    		// The first call fixes the returned bytes; rows printed after it are not included.
    		if(outputBytes == null) {
    			outputBytes = outputStream.toByteArray();
    		}
    		return outputBytes;
    	}
    	
    	public DSFinVKFiles getFileType() {
    		return fileType;
    	}
    }
}
