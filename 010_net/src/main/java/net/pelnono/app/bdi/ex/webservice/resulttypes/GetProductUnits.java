/*
 * Downloads product unit records through the interchange object and turns each received entry into
 * a BID_ProductUnitDto for persistence. getProductUnits chooses between a complete and a delta
 * download, and doGetProductUnits performs one download of the chosen kind. doGetProductUnits
 * picks the endpoint and result class, looks up the DTO service, and hands both, together with a
 * mapping lambda, to getDataForResultType. A complete download is used when the caller forces it,
 * when no successful PRODUCTUNIT journal entry exists, or when a delta attempt answers
 * needsCompleteDownload. Only a final status of dataPersisted counts as success.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductUnitDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.productunit.ProductUnitEntry;
import net.pelnono.app.bdi.ex.webservice.entities.productunit.ProductUnits;
import net.pelnono.app.bdi.ex.webservice.entities.productunit.ProductUnitsDelta;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class GetProductUnits {
    // create a logger
    private static Logger log = LoggerFactory.getLogger(GetProductUnits.class.getName());

    private static EInterchangeStatus doGetProductUnits(ERequestType requestType,
            IBusinessDataInterchange bdi) {
        try {
            log.info("doGetProductUnits begin with request type " + requestType);

            String requestURL;
            Class<?> clazz;
            // Every request type other than COMPLETE takes the delta endpoint, and the result
            // class is always chosen together with the URL so the two match.
            if (requestType == ERequestType.COMPLETE) {
                requestURL = "/api/v1.0/ProductUnits";
                clazz = ProductUnits.class;
            } else {
                requestURL = "/api/v1.0/ProductUnitsDelta";
                clazz = ProductUnitsDelta.class;
            }

            // The raw cast turns the service looked up by class into the typed BID_ProductUnitDto
            // service; this one instance is both passed to getDataForResultType and used inside
            // the lambda.
            @SuppressWarnings("rawtypes")
            IDTOService<BID_ProductUnitDto> dtoService = (IDTOService) DtoServiceAccess
                    .getService(BID_ProductUnitDto.class);

            // The lambda is the mapper called with an entry and its head record and returning a
            // new DTO; "PRODUCTUNIT" is the same result type name that getProductUnits uses for
            // its journal lookup.
            EInterchangeStatus result = bdi.getDataForResultType(requestURL, requestType,
                    EOriginFormat.GZIP, "PRODUCTUNIT", clazz, dtoService, (entry, headDto, uuid) -> {
                        // The cast expects each entry delivered for this result type to be a
                        // ProductUnitEntry; any other type throws ClassCastException.
                        ProductUnitEntry productUnitEntry = (ProductUnitEntry) entry;
                        BID_ProductUnitDto newDto = new BID_ProductUnitDto();

                        // Event notifications on the shared service are switched off on every
                        // mapping call, before the DTO is handed back for persisting.
                        dtoService.setSendEventNotifications(false);

                        // set the head entry
                        newDto.setHeadEntry(headDto);
                        // The ccid is copied from the head record, so all DTOs of one download
                        // carry the same ccid as their head entry.
                        newDto.setCcid(headDto.getCcid());

                        // set change type
                        if (productUnitEntry.ChangeType != null) {
                            // "I/U" maps to INSERTORUPDATE and "D" to DELETE, while null falls
                            // back to INSERTORUPDATE; any other value, e.g. "X", throws and the
                            // entry is not mapped.
                            if ("I/U".equals(productUnitEntry.ChangeType)) {
                                newDto.setChangeType(EChangeType.INSERTORUPDATE);
                            } else if ("D".equals(productUnitEntry.ChangeType)) {
                                newDto.setChangeType(EChangeType.DELETE);
                            } else {
                                throw new RuntimeException("Invalid change type given: "
                                        + productUnitEntry.ChangeType);
                            }
                        } else {
                            // default
                            newDto.setChangeType(EChangeType.INSERTORUPDATE);
                        }

                        // set initial processed value
                        newDto.setProcessed(false);

                        // write the data to the data transfer objects
                        newDto.setCpc(productUnitEntry.CPC);
                        newDto.setUnitCode(productUnitEntry.UnitCode);
                        newDto.setLength(productUnitEntry.Length);
                        newDto.setWidth(productUnitEntry.Width);
                        newDto.setHeight(productUnitEntry.Height);
                        newDto.setWeight(productUnitEntry.Weight);
                        newDto.setNumerator(productUnitEntry.Numerator);
                        newDto.setDenominator(productUnitEntry.Denominator);
                        newDto.setDimensionUnitCode(productUnitEntry.DimensionUnitCode);
                        newDto.setWeightUnitCode(productUnitEntry.WeightUnitCode);

                        return newDto;
                    });
            log.info("doGetProductUnits end");
            return result;
        } catch (Exception e) {
            // Any exception reaching this frame is logged and reported as unhandledException, so
            // callers always get a status rather than an exception.
            bdi.logStacktrace(e);
            // something went wrong, seems this is a real error so just return
            // not handled
            return EInterchangeStatus.unhandledException;
        }
    }

    /*
     * get productUnits
     */
    public static boolean getProductUnits(boolean alwaysComplete, IBusinessDataInterchange bdi) {
        // With alwaysComplete true no journal lookup is made; the complete download's status alone
        // decides the result.
        if (alwaysComplete == true) {
            // get complete data for this result type
            if (doGetProductUnits(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
                return true;
            } else {
                return false;
            }
        } else {
            OSInterchangeHeadDto lastrequestDto = bdi
                    .getLastSuccessfulJournalEntry("PRODUCTUNIT", null);
            // A null journal entry sends the method straight to a complete download instead of a
            // delta.
            if (lastrequestDto == null) {
                // get complete data for this result type
                if (doGetProductUnits(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
                    return true;
                } else {
                    return false;
                }
            } else {
                // get the data delta
                EInterchangeStatus result = doGetProductUnits(ERequestType.DELTA, bdi);
                // Worked case: a delta returns needsCompleteDownload, so a second call with
                // COMPLETE is made and its status alone decides the boolean.
                if (result == EInterchangeStatus.needsCompleteDownload) {
                    // we need to download the complete data
                    if (doGetProductUnits(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (result == EInterchangeStatus.dataPersisted) {
                    return true;
                } else {
                    // Statuses other than dataPersisted, such as unhandledException, return false
                    // without a retry as a complete download.
                    return false;
                }
            }
        }
    }

}
