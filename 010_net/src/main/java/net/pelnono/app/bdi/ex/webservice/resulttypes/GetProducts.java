/*
 * Downloads product master records through the interchange object and maps each received entry
 * onto a BID_ProductDto. getProducts decides between a complete and a delta download, and
 * doGetProducts performs one download of the chosen kind. doGetProducts selects the endpoint and
 * result class, obtains the DTO service, and passes them with a per-entry mapping lambda to
 * getDataForResultType. A complete download happens when forced, when no successful PRODUCT
 * journal entry is found, or when a delta answers needsCompleteDownload. The boolean result is
 * true only when the last download made reports dataPersisted.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.product.ProductEntry;
import net.pelnono.app.bdi.ex.webservice.entities.product.Products;
import net.pelnono.app.bdi.ex.webservice.entities.product.ProductsDelta;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class GetProducts {
    // create a logger
    private static Logger log = LoggerFactory.getLogger(GetProducts.class.getName());

    private static EInterchangeStatus doGetProducts(ERequestType requestType,
            IBusinessDataInterchange bdi) {
        try {
            log.info("doGetProducts begin with request type " + requestType);

            String requestURL;
            Class<?> clazz;
            // Any request type except COMPLETE goes to the delta URL with ProductsDelta, keeping
            // the endpoint and the expected result class paired.
            if (requestType == ERequestType.COMPLETE) {
                requestURL = "/api/v1.0/Products";
                clazz = Products.class;
            } else {
                requestURL = "/api/v1.0/ProductsDelta";
                clazz = ProductsDelta.class;
            }

            // The raw cast yields a service typed for BID_ProductDto; the same instance goes to
            // getDataForResultType and is captured by the lambda.
            @SuppressWarnings("rawtypes")
            IDTOService<BID_ProductDto> dtoService = (IDTOService) DtoServiceAccess
                    .getService(BID_ProductDto.class);

            // "PRODUCT" is the result type name shared with the journal lookup in getProducts; the
            // lambda receives an entry and its head record and must return the DTO to store.
            EInterchangeStatus result = bdi.getDataForResultType(requestURL, requestType,
                    EOriginFormat.GZIP, "PRODUCT", clazz, dtoService, (entry, headDto, uuid) -> {
                        // Entries for this result type must be ProductEntry instances, otherwise
                        // the cast throws ClassCastException.
                        ProductEntry productEntry = (ProductEntry) entry;
                        BID_ProductDto newDto = new BID_ProductDto();

                        // Notifications are disabled on the shared service on each mapping call,
                        // before the DTO is returned.
                        dtoService.setSendEventNotifications(false);

                        // set the head entry
                        newDto.setHeadEntry(headDto);
                        // Each DTO takes its ccid from the head record, so every DTO from one
                        // download shares the head's ccid.
                        newDto.setCcid(headDto.getCcid());

                        // set change type
                        if (productEntry.ChangeType != null) {
                            // "I/U" gives INSERTORUPDATE, "D" gives DELETE, and null defaults to
                            // INSERTORUPDATE; any other value, e.g. "U", throws so the entry is
                            // rejected.
                            if ("I/U".equals(productEntry.ChangeType)) {
                                newDto.setChangeType(EChangeType.INSERTORUPDATE);
                            } else if ("D".equals(productEntry.ChangeType)) {
                                newDto.setChangeType(EChangeType.DELETE);
                            } else {
                                throw new RuntimeException("Invalid change type given: "
                                        + productEntry.ChangeType);
                            }
                        } else {
                            // default
                            newDto.setChangeType(EChangeType.INSERTORUPDATE);
                        }

                        // set initial processed value
                        newDto.setProcessed(false);

                        // write the data to the data transfer objects
                        newDto.setCpc(productEntry.CPC);
                        // Entry fields are copied one to one, with no conversion or null checks,
                        // so a null or empty field in the entry stays null or empty in the DTO.
                        newDto.setProducerProductId(productEntry.ProducerProductId);
                        newDto.setProductDescription1(productEntry.ProductDescription1);
                        newDto.setProductDescription2(productEntry.ProductDescription2);
                        newDto.setLength(productEntry.Length);
                        newDto.setWidth(productEntry.Width);
                        newDto.setHeight(productEntry.Height);
                        newDto.setColor(productEntry.Color);
                        newDto.setWeight(productEntry.Weight);
                        newDto.setDimensionUnitCode(productEntry.DimensionUnitCode);
                        newDto.setWeightUnitCode(productEntry.WeightUnitCode);
                        newDto.setProductShortName(productEntry.ProductShortName);
                        newDto.setPublishingDate(productEntry.PublishingDate);
                        newDto.setBrandCode(productEntry.BrandCode);
                        newDto.setProductGroupCode(productEntry.ProductGroupCode);
                        newDto.setExpirationDate(productEntry.ExpirationDate);
                        newDto.setProdanetEAN(productEntry.ProdanetEAN);
                        // Some setter names differ from the entry fields: VATID goes to setVatid
                        // and ManufacturerProductCode to setManuProductCode.
                        newDto.setVatid(productEntry.VATID);
                        newDto.setProductStatus(productEntry.ProductStatus);
                        newDto.setBaseUnitCode(productEntry.BaseUnitCode);
                        newDto.setCommodityCode(productEntry.CommodityCode);
                        newDto.setCountryOfOrigin(productEntry.CountryOfOrigin);
                        newDto.setRegionOfOrigin(productEntry.RegionOfOrigin);
                        newDto.setManuProductCode(productEntry.ManufacturerProductCode);
                        newDto.setGoodsSector(productEntry.GoodsSector);
                        newDto.setContentStatus(productEntry.ContentStatus);
                        newDto.setSalesProgram(productEntry.SalesProgram);
                        newDto.setForwardingAgencyFlag(productEntry.ForwardingAgencyFlag);
                        newDto.setProductTypeCode(productEntry.ProductTypeCode);
                        // The four BasicPrice fields of the entry are stored through the setBap
                        // setters of the DTO.
                        newDto.setBapContentUnitISO(productEntry.BasicPriceContentUnitISO);
                        newDto.setBapNetContent(productEntry.BasicPriceNetContent);
                        newDto.setBapGrossContent(productEntry.BasicPriceGrossContent);
                        newDto.setBapCompPriceUnit(productEntry.BasicPriceComparativePriceUnit);

                        return newDto;
                    });
            log.info("doGetProducts end");
            return result;
        } catch (Exception e) {
            // Exceptions reaching this frame are logged through the interchange object and mapped
            // to unhandledException instead of being rethrown.
            bdi.logStacktrace(e);
            // something went wrong, seems this is a real error so just return
            // not handled
            return EInterchangeStatus.unhandledException;
        }
    }

    /*
     * get products
     */
    public static boolean getProducts(boolean alwaysComplete, IBusinessDataInterchange bdi) {
        // Forcing a complete download skips the journal lookup entirely.
        if (alwaysComplete == true) {
            // get complete data for this result type
            if (doGetProducts(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
                return true;
            } else {
                return false;
            }
        } else {
            OSInterchangeHeadDto lastrequestDto = bdi.getLastSuccessfulJournalEntry("PRODUCT",
                    null);
            // With no successful PRODUCT journal entry a delta is never tried; the complete
            // download runs at once.
            if (lastrequestDto == null) {
                // get complete data for this result type
                if (doGetProducts(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
                    return true;
                } else {
                    return false;
                }
            } else {
                // get the data delta
                EInterchangeStatus result = doGetProducts(ERequestType.DELTA, bdi);
                // Example: the delta returns needsCompleteDownload, so doGetProducts runs again
                // with COMPLETE, and only that second status is checked for dataPersisted.
                if (result == EInterchangeStatus.needsCompleteDownload) {
                    // we need to download the complete data
                    if (doGetProducts(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (result == EInterchangeStatus.dataPersisted) {
                    return true;
                } else {
                    // Every other status, including unhandledException, yields false and does not
                    // fall back to a complete download.
                    return false;
                }
            }
        }
    }

}
