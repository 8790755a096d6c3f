/*
 * Drives electronic payment card work at a cash register through an EpayClient: activating and
 * deactivating gift cards, redeeming them as payment, printing prepaid PINs, checking balances and
 * cancelling earlier operations. Each operation is recorded as an EpayTransactionDto persisted
 * through the DTO service and keyed by positionId, which holds either a slip position id or a
 * payment id. The usual path is prepareEpayTransactions building NEW records from a slip's
 * positions and payments, then activateEpayCards sending each one and saving the response and
 * status, and cancelEpayTransaction undoing operations when a later step fails. The client, the
 * "epay used" flag and the last scanned gift card product are cached in the state machine's "epay"
 * storage, so all calls made with the same state machine share them.
 */
package net.pelnono.app.pos.epay.functionlibraries;

import com.google.common.base.Objects;
import com.vaadin.ui.Notification;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentExtDataDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.EpayTransactionDto;
import net.pelnono.app.pos.common.dtos.EpayTransactionState;
import net.pelnono.app.pos.common.dtos.EpayType;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.slip.functionlibraries.Slip;
import net.pelnono.app.pos.suppl.functionlibraries.Suppl;
import net.pelnono.pos.epay.EpayClient;
import net.pelnono.pos.epay.EpayResponse;
import net.pelnono.sample.pos.functionlibraries.CashRegister;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless group of static functions called with an IStateMachine; the only state is in the state
 * machine storage and in the persisted transaction records.
 */
@SuppressWarnings("all")
public final class Epay implements IFunctionLibraryGroup {
  /**
   * Logger name is prefixed with "functiongroup.", so its output is configured apart from loggers
   * named after the plain class.
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup." + Epay.class.getName());
  
  /**
   * Sends every prepared epay request for a slip and returns false if any step fails; when epay is
   * not in use it returns true without doing anything.
   */
  public static final boolean activateEpayCards(final IStateMachine sm, final CashSlipDto slip) {
    boolean result = true;
    
    boolean epayUsed = Epay.isEpayUsed(sm);
    if (epayUsed) {
      // Collects position numbers reported by markPositionForFailure, each preceded by a space,
      // e.g. positions 3 and 5 give " 3 5".
      String notMarked = "";
      
      List<EpayTransactionDto> transactionsToDo = new ArrayList<EpayTransactionDto>();
      // On failure prepareEpayTransactions empties the list, so the loop below then has nothing to
      // send and only the false result remains.
      boolean prepared = Epay.prepareEpayTransactions(sm, slip, transactionsToDo);
      boolean _not = (!prepared);
      if (_not) {
        result = false;
      }
      
      List<EpayTransactionDto> completedTransactions = new ArrayList<EpayTransactionDto>();
      for (final EpayTransactionDto transactionToDo : transactionsToDo) {
        {
          EpayTransactionState _status = transactionToDo.getStatus();
          // Transactions already COMPLETED come from findCompletedTransactionForPos and are not
          // sent again, so running this twice on the same slip does not repeat an activation.
          boolean _notEquals = (!Objects.equal(_status, EpayTransactionState.COMPLETED));
          if (_notEquals) {
            // The NEW record is persisted before the request goes out, and the stored copy
            // returned here is used from now on, so a record exists even if the request gets no
            // answer.
            EpayTransactionDto transaction = Epay.saveEpayTransaction(transactionToDo);
            
            EpayResponse epayResponse = null;
            String _type = transaction.getType();
            // Dispatch is by the stored type string; an empty EAN marks an internal gift card,
            // because checkAndPrepareEpayTransaction only fills the GTIN for external gift cards
            // and prepaid cards.
            boolean _equals = _type.equals(EpayClient.EpayRequestType.ACTIVATION.getCommandString());
            if (_equals) {
              boolean _isEmpty = transaction.getEan().isEmpty();
              if (_isEmpty) {
                epayResponse = Epay.getEpayClient(sm).sendInternalGiftcardActivationRequest(transaction.getId(), transaction.getTerminalId(), transaction.getPan(), transaction.getAmount());
              } else {
                epayResponse = Epay.getEpayClient(sm).sendExternalGiftcardActivationRequest(transaction.getId(), transaction.getTerminalId(), transaction.getEan(), transaction.getPan());
              }
            } else {
              String _type_1 = transaction.getType();
              boolean _equals_1 = _type_1.equals(EpayClient.EpayRequestType.DEACTIVATION.getCommandString());
              if (_equals_1) {
                boolean _isEmpty_1 = transaction.getEan().isEmpty();
                if (_isEmpty_1) {
                  epayResponse = Epay.getEpayClient(sm).sendInternalGiftcardDeactivationRequest(transaction.getId(), transaction.getTerminalId(), transaction.getPan());
                } else {
                  epayResponse = Epay.getEpayClient(sm).sendExternalGiftcardDeactivationRequest(transaction.getId(), transaction.getTerminalId(), transaction.getEan(), transaction.getPan());
                }
              } else {
                String _type_2 = transaction.getType();
                boolean _equals_2 = _type_2.equals(EpayClient.EpayRequestType.PIN_PRINTING.getCommandString());
                if (_equals_2) {
                  epayResponse = Epay.getEpayClient(sm).sendPINRequest(transaction.getId(), transaction.getTerminalId(), transaction.getEan(), transaction.getAmount());
                } else {
                  String _type_3 = transaction.getType();
                  boolean _equals_3 = _type_3.equals(EpayClient.EpayRequestType.REDEEM.getCommandString());
                  // A type matching none of the four commands leaves epayResponse null and is
                  // handled below as a failed request.
                  if (_equals_3) {
                    epayResponse = Epay.getEpayClient(sm).sendInternalGiftcardRedeemRequest(transaction.getId(), transaction.getTerminalId(), transaction.getPan(), transaction.getAmount());
                  }
                }
              }
            }
            // A null response counts as failure; the transaction goes into the list later passed
            // to cancelEpayTransactions, which gets entries only here.
            if ((epayResponse == null)) {
              result = false;
              completedTransactions.add(transaction);
              boolean _equals_4 = transaction.getType().equals(EpayClient.EpayRequestType.ACTIVATION.getCommandString());
              boolean _or = false;
              if (_equals_4) {
                _or = true;
              } else {
                boolean _equals_5 = transaction.getType().equals(EpayClient.EpayRequestType.DEACTIVATION.getCommandString());
                _or = (_equals_4 || _equals_5);
              }
              // Only activations and deactivations have a serial-number supplement on a position
              // that can be marked; PIN and redeem failures mark nothing.
              if (_or) {
                CashPositionDto pos = Epay.markPositionForFailure(sm, transaction);
                if ((pos != null)) {
                  int _num = pos.getNum();
                  String _plus = (" " + Integer.valueOf(_num));
                  String _plus_1 = (notMarked + _plus);
                  notMarked = _plus_1;
                }
              }
            } else {
              // Response data overwrites the request values, including terminal id and transaction
              // id, so the saved record shows what the server reported.
              transaction.setAid(epayResponse.getAuthorizationId());
              transaction.setPin(epayResponse.getPin());
              transaction.setResultCode(epayResponse.getResultCode());
              transaction.setResultText(epayResponse.getResultDescription());
              transaction.setTerminalId(epayResponse.getTerminalId());
              transaction.setTransactionId(epayResponse.getClientTransactionId());
              transaction.setTransactionTime(Date.from(epayResponse.getClientTime()));
              // Print lines are joined with newlines and Base64 encoded for storage;
              // getEpayReceiptLines decodes them again with the same default charset.
              transaction.setReceiptLines(Base64.getEncoder().encode(Epay.getReceiptLinesAsString(epayResponse).getBytes()));
              int _resultCode = epayResponse.getResultCode();
              // Only result code 0 counts as success; any other code stores ERROR, marks the whole
              // run as failed and shows the server's message.
              boolean _equals_6 = (_resultCode == 0);
              if (_equals_6) {
                transaction.setStatus(EpayTransactionState.COMPLETED);
              } else {
                transaction.setStatus(EpayTransactionState.ERROR);
                result = false;
                Epay.showEpayError(sm, transaction.getResultCode(), transaction.getResultText());
              }
              transaction = Epay.saveEpayTransaction(transaction);
            }
            // Once result is false this block runs at the end of the iteration that failed and of
            // each later iteration that sends a request.
            if ((!result)) {
              Epay.cancelEpayTransactions(sm, completedTransactions);
              boolean _isEmpty_2 = notMarked.isEmpty();
              boolean _not_1 = (!_isEmpty_2);
              if (_not_1) {
                // The translated text is followed by the collected position numbers, e.g. "...
                // position(s) 3 5".
                String _translation = sm.getTranslation("Failure in activation epay card not marked in position(s)");
                String _plus_2 = (_translation + notMarked);
                sm.notificationShow(_plus_2);
              }
            }
          }
        }
      }
    }
    return result;
  }
  
  /**
   * Asks the epay server for a gift card's balance and returns it divided by 100, or null when the
   * terminal id or serial is missing, the server does not answer or it reports an error.
   */
  public static final Double getBalance(final IStateMachine sm, final String serialNumber) {
    Double result = null;
    
    // Assumes the state machine holds a CashRegisterDto under "cashregister"; the terminal id must
    // be neither null nor empty.
    Object _get = sm.get("cashregister");
    CashRegisterDto register = ((CashRegisterDto) _get);
    boolean _and = false;
    String _epayTerminalId = register.getEpayTerminalId();
    boolean _notEquals = (!Objects.equal(_epayTerminalId, null));
    if (!_notEquals) {
      _and = false;
    } else {
      String _epayTerminalId_1 = register.getEpayTerminalId();
      boolean _equals = _epayTerminalId_1.equals("");
      boolean _not = (!_equals);
      _and = (_notEquals && _not);
    }
    if (_and) {
      boolean _and_1 = false;
      boolean _notEquals_1 = (!Objects.equal(serialNumber, null));
      if (!_notEquals_1) {
        _and_1 = false;
      } else {
        boolean _isEmpty = serialNumber.isEmpty();
        boolean _not_1 = (!_isEmpty);
        _and_1 = (_notEquals_1 && _not_1);
      }
      if (_and_1) {
        // A random UUID serves as the request's transaction number, since a balance query has no
        // stored transaction record.
        String transactionNumber = UUID.randomUUID().toString();
        EpayResponse epayResponse = Epay.getEpayClient(sm).sendInternalGiftcardStatusRequest(transactionNumber, register.getEpayTerminalId(), serialNumber);
        if ((epayResponse == null)) {
          // -1 is passed as the result code because no response exists to supply one.
          Epay.showEpayError(sm, (-1), "The epay server seems not to be available!");
        } else {
          int _resultCode = epayResponse.getResultCode();
          boolean _equals = (_resultCode == 0);
          if (_equals) {
            int _oldBalance = epayResponse.getOldBalance();
            // The integer balance is scaled down by 100, e.g. 2550 becomes 25.5.
            double _doubleValue = Double.valueOf(_oldBalance);
            double _divide = (_doubleValue / 100);
            result = Double.valueOf(_divide);
          } else {
            Epay.showEpayError(sm, epayResponse.getResultCode(), epayResponse.getResultDescription());
          }
        }
      } else {
        CashRegister.refuseWithBeep(sm, 6, "EpaySerialNumberMissing");
      }
    } else {
      CashRegister.refuseWithBeep(sm, 6, "EpayTerminalIdMissing");
    }
    return result;
  }
  
  /**
   * Returns the one EpayClient cached in the state machine's storage, creating and storing it on
   * the first call so later calls share it.
   */
  public static final EpayClient getEpayClient(final IStateMachine sm) {
    Object _storage = sm.getStorage("epay", "client");
    EpayClient client = ((EpayClient) _storage);
    if ((client == null)) {
      EpayClient _epayClient = new EpayClient();
      client = _epayClient;
      sm.putStorage("epay", "client", client);
    }
    return client;
  }
  
  /**
   * The configuration check runs once per state machine; the answer is cached as a Boolean, so a
   * later change in configuration is not seen until that storage entry is cleared.
   */
  public static final boolean isEpayUsed(final IStateMachine sm) {
    Object _storage = sm.getStorage("epay", "used");
    Boolean isEpayUsed = ((Boolean) _storage);
    if ((isEpayUsed == null)) {
      boolean _isEpayConfigured = EpayClient.isEpayConfigured();
      isEpayUsed = Boolean.valueOf(_isEpayConfigured);
      sm.putStorage("epay", "used", isEpayUsed);
    }
    return (isEpayUsed).booleanValue();
  }
  
  /**
   * Fills the caller's list with one transaction for each epay position and gift card payment of
   * the slip; returns true only if every one could be found or built, and on false the list is
   * left empty.
   */
  public static final boolean prepareEpayTransactions(final IStateMachine sm, final CashSlipDto slip, final List<EpayTransactionDto> transactions) {
    boolean result = true;
    EpayTransactionDto ta = null;
    List<CashPositionDto> positions = slip.getPositions();
    for (final CashPositionDto pos : positions) {
      // The result guard stops preparing further positions after the first failure; positions
      // whose product has no epay type are skipped.
      if ((result && (pos.getProduct().getEpayType() != null))) {
        ta = Epay.checkAndPrepareEpayTransaction(sm, slip.getRegister(), pos);
        if ((ta == null)) {
          String _translation = sm.getTranslation("An epay transaction is necessary, but was not prepared for position");
          String _plus = (_translation + " ");
          int _num = pos.getNum();
          String _plus_1 = (_plus + Integer.valueOf(_num));
          sm.notificationShow(_plus_1);
          result = false;
        } else {
          transactions.add(ta);
        }
      }
    }
    List<CashPaymentDto> payments = slip.getPayments();
    for (final CashPaymentDto payment : payments) {
      // For gift card payments the payment id is used as the transaction's positionId, so lookups
      // below search by payment id.
      if ((result && payment.getMethodOfPayment().getEpayGiftcards())) {
        Collection<EpayTransactionDto> prepard = Epay.findEpayTransactionsByPositionId(payment.getId(), EpayTransactionState.NEW);
        // With no NEW record, an earlier COMPLETED one is reused; otherwise a REDEEM record is
        // built from the card serial in the payment's extended data.
        if (((prepard == null) || (prepard.size() == 0))) {
          ta = Epay.findCompletedTransactionForPos(payment.getId());
          String serial = null;
          if ((ta != null)) {
            transactions.add(ta);
          } else {
            List<CashPaymentExtDataDto> extData = payment.getExtData();
            for (final CashPaymentExtDataDto extdata : extData) {
              // The loop keeps overwriting serial, so with several extended data entries the last
              // reference wins.
              serial = extdata.getReference();
            }
            if (((serial != null) && (!serial.isEmpty()))) {
              ta = Epay.prepareEpayPaymentTransaction(payment, serial);
            }
            if ((ta == null)) {
              String _translation_1 = sm.getTranslation("An epay transaction is expected, but none was found for payment");
              String _plus_2 = (_translation_1 + " ");
              String _id = payment.getId();
              String _plus_3 = (_plus_2 + _id);
              sm.notificationShow(_plus_3);
              result = false;
            } else {
              transactions.add(ta);
            }
          }
        } else {
          // More than one NEW record for a payment is only logged; processing continues with the
          // selection below.
          int _size = prepard.size();
          int _minus = (_size - 1);
          boolean _notEquals = (_minus != 0);
          if (_notEquals) {
            String _id_1 = payment.getId();
            String _plus_4 = ("prepareEpayTransactions: for payment " + _id_1);
            String _plus_5 = (_plus_4 + " exactly one epay transaction was expected, but ");
            int _size_1 = prepard.size();
            String _plus_6 = (_plus_5 + Integer.valueOf(_size_1));
            String _plus_7 = (_plus_6 + " were found.");
            Epay.log.error(_plus_7);
          }
          ta = null;
          // Picks the first NEW record whose amount equals the payment amount exactly, e.g.
          // records of 10.0 and 25.0 with a payment of 25.0 select the second; no match fails the
          // whole preparation.
          for (final EpayTransactionDto t : prepard) {
            boolean _and = false;
            if (!(ta == null)) {
              _and = false;
            } else {
              double _amount = t.getAmount();
              Double _amount_1 = payment.getAmount();
              boolean _equals = (_amount == (_amount_1).doubleValue());
              _and = _equals;
            }
            if (_and) {
              ta = t;
            }
          }
          if ((ta == null)) {
            String _translation_2 = sm.getTranslation("An epay transaction is expected, but none suitable was found for payment");
            String _plus_8 = (_translation_2 + " ");
            String _id_2 = payment.getId();
            String _plus_9 = (_plus_8 + _id_2);
            sm.notificationShow(_plus_9);
            result = false;
          } else {
            transactions.add(ta);
          }
        }
      }
    }
    // Clearing on failure means the caller never sees a partly filled list.
    if (result) {
      return true;
    } else {
      transactions.clear();
      return false;
    }
  }
  
  /**
   * Marks the serial-number supplement of a failed transaction's position as an error by changing
   * its value to the serial, a space and the translated word "error".
   */
  public static final CashPositionDto markPositionForFailure(final IStateMachine sm, final EpayTransactionDto ta) {
    String posid = ta.getPositionId();
    String serial = ta.getPan();
    // Looks up the position's supplement of type "21" carrying the transaction's PAN; without one
    // nothing is changed and null is returned.
    CashPositionSupplDto suppl = Suppl.ofType(sm, posid, "21", serial);
    if ((suppl == null)) {
      return null;
    }
    String _translation = sm.getTranslation("error");
    String _plus = (serial + " ");
    String valueText = (_plus + _translation);
    // A true result from changeValue returns null; the position is loaded and returned only when
    // changeValue returns false, and the caller lists the numbers of returned positions in its
    // message.
    boolean _changeValue = Suppl.changeValue(sm, suppl, valueText, true);
    if (_changeValue) {
      return null;
    }
    IDto _findOne = sm.findOne(CashPositionDto.class, "id", posid);
    CashPositionDto pos = ((CashPositionDto) _findOne);
    if ((pos == null)) {
      return null;
    }
    return pos;
  }
  
  /**
   * Validates a sold epay position and returns its transaction: the completed one if it exists,
   * else a new unsaved NEW record; any failed check shows a message and returns null.
   */
  public static final EpayTransactionDto checkAndPrepareEpayTransaction(final IStateMachine sm, final CashRegisterDto register, final CashPositionDto pos) {
    String serial = "";
    String productGTIN = "";
    boolean ok = true;
    double _doubleValue = pos.getQuantity().doubleValue();
    double _abs = Math.abs(_doubleValue);
    // Only quantities of magnitude up to 1 pass, e.g. 1 and -1 are accepted while 2 or -2 are
    // refused, so each position holds exactly one card.
    boolean _greaterThan = (_abs > 1.001);
    if (_greaterThan) {
      String _translation = sm.getTranslation("QuantityChangeForbidden");
      sm.notificationShow(_translation);
      ok = false;
    } else {
      boolean _and = false;
      String _epayTerminalId = register.getEpayTerminalId();
      boolean _notEquals = (!Objects.equal(_epayTerminalId, null));
      if (!_notEquals) {
        _and = false;
      } else {
        String _epayTerminalId_1 = register.getEpayTerminalId();
        boolean _isEmpty = _epayTerminalId_1.isEmpty();
        boolean _not = (!_isEmpty);
        _and = (_notEquals && _not);
      }
      if (_and) {
        boolean _or = false;
        EpayType _epayType = pos.getProduct().getEpayType();
        boolean _equals = Objects.equal(_epayType, EpayType.internalGiftcard);
        if (_equals) {
          _or = true;
        } else {
          EpayType _epayType_1 = pos.getProduct().getEpayType();
          boolean _equals_1 = Objects.equal(_epayType_1, EpayType.externalGiftcard);
          _or = (_equals || _equals_1);
        }
        // Only gift cards need a serial number; prepaid cards skip this block and keep an empty
        // PAN.
        if (_or) {
          Boolean _hasPosSupplementOfEAN128Type = Suppl.hasPosSupplementOfEAN128Type(sm, pos, "21");
          boolean _not_1 = (!(_hasPosSupplementOfEAN128Type).booleanValue());
          if (_not_1) {
            String _translation_1 = sm.getTranslation("EpaySerialNumberMissing");
            sm.notificationShow(_translation_1, Notification.Type.ERROR_MESSAGE);
            ok = false;
          } else {
            // The serial is read through getValueFound only after hasPosSupplementOfEAN128Type
            // reported a match for type "21".
            serial = Suppl.getValueFound(sm);
            boolean _or_1 = false;
            if ((serial == null)) {
              _or_1 = true;
            } else {
              boolean _isEmpty_1 = serial.isEmpty();
              _or_1 = ((serial == null) || _isEmpty_1);
            }
            if (_or_1) {
              String _translation_2 = sm.getTranslation("EpaySerialNumberMissing");
              sm.notificationShow(_translation_2, Notification.Type.ERROR_MESSAGE);
              ok = false;
            }
          }
        }
      } else {
        String _translation_3 = sm.getTranslation("EpayTerminalIdMissing");
        sm.notificationShow(_translation_3);
        ok = false;
      }
    }
    // External gift cards and prepaid cards need the product's first GTIN as EAN; internal gift
    // cards keep the empty EAN that later selects the internal request variants.
    if ((ok && 
      (Objects.equal(pos.getProduct().getEpayType(), EpayType.externalGiftcard) || 
        Objects.equal(pos.getProduct().getEpayType(), EpayType.prepaidCard)))) {
      List<MgtinDto> gtins = pos.getProduct().getGtins();
      boolean _and_1 = false;
      // Each condition guards the next one: the list must be non-null and non-empty, and its first
      // entry and that entry's GTIN must be non-null before isEmpty is called.
      if (!((((gtins != null) && (gtins.size() >= 1)) && (gtins.get(0) != null)) && (gtins.get(0).getGtin() != null))) {
        _and_1 = false;
      } else {
        MgtinDto _get = gtins.get(0);
        String _gtin = _get.getGtin();
        boolean _isEmpty_2 = _gtin.isEmpty();
        boolean _not_2 = (!_isEmpty_2);
        _and_1 = _not_2;
      }
      if (_and_1) {
        MgtinDto _get_1 = gtins.get(0);
        productGTIN = _get_1.getGtin();
      } else {
        String _translation_4 = sm.getTranslation("EpayGtinMissing");
        sm.notificationShow(_translation_4, Notification.Type.ERROR_MESSAGE);
        ok = false;
      }
    }
    if (ok) {
      // Reusing a completed transaction keeps activateEpayCards from activating the same card
      // twice for one position.
      EpayTransactionDto previouslyCompletedTransaction = Epay.findCompletedTransactionForPos(pos.getId());
      if ((previouslyCompletedTransaction != null)) {
        return previouslyCompletedTransaction;
      } else {
        double price = pos.getPrice();
        double _amount = pos.getAmount();
        double sign = Math.signum(_amount);
        // The sign of the position amount gives the direction, e.g. price 20 with amount -20 gives
        // -20 and thus DEACTIVATION; an amount of 0 gives 0, which maps to ACTIVATION.
        double valueToActivate = (price * sign);
        return Epay.prepareEpayTransaction(pos.getId(), 
          Epay.epayProductTypeToTransactionType(pos.getProduct().getEpayType(), valueToActivate), 
          register.getEpayTerminalId(), productGTIN, serial, valueToActivate);
      }
    }
    return null;
  }
  
  /**
   * Returns the first COMPLETED, non-cancellation transaction stored for the id, in the order the
   * DTO service returns them, or null if there is none.
   */
  public static final EpayTransactionDto findCompletedTransactionForPos(final String positionId) {
    IDTOService<EpayTransactionDto> dtoService = DtoServiceAccess.<EpayTransactionDto>getService(EpayTransactionDto.class);
    LCompare.Equal _lCompare_Equal = new LCompare.Equal("positionId", positionId);
    Query _query = new Query(_lCompare_Equal);
    Collection<EpayTransactionDto> existingTransactions = dtoService.find(_query);
    for (final EpayTransactionDto transaction : existingTransactions) {
      // Cancellation records are also stored COMPLETED under the same positionId, so they are
      // excluded to find the operation itself.
      if ((Objects.equal(transaction.getStatus(), EpayTransactionState.COMPLETED) && 
        (!transaction.getType().equals(EpayClient.EpayRequestType.CANCELLATION.getCommandString())))) {
        return transaction;
      }
    }
    return null;
  }
  
  public static final boolean isPrepaidCard(final EpayType productType) {
    return Objects.equal(productType, EpayType.prepaidCard);
  }
  
  /**
   * Gift cards map to ACTIVATION for amounts of zero or more and to DEACTIVATION for negative
   * ones, prepaid cards to PIN_PRINTING, and every other type, null included, to null.
   */
  public static final EpayClient.EpayRequestType epayProductTypeToTransactionType(final EpayType productType, final double amount) {
    boolean _or = false;
    boolean _equals = Objects.equal(productType, EpayType.externalGiftcard);
    if (_equals) {
      _or = true;
    } else {
      boolean _equals_1 = Objects.equal(productType, EpayType.internalGiftcard);
      _or = (_equals || _equals_1);
    }
    if (_or) {
      if ((amount >= 0)) {
        return EpayClient.EpayRequestType.ACTIVATION;
      } else {
        return EpayClient.EpayRequestType.DEACTIVATION;
      }
    } else {
      boolean _isPrepaidCard = Epay.isPrepaidCard(productType);
      if (_isPrepaidCard) {
        return EpayClient.EpayRequestType.PIN_PRINTING;
      } else {
        return null;
      }
    }
  }
  
  /**
   * Builds an unsaved NEW transaction stamped with the current time; callers persist it with
   * saveEpayTransaction when needed.
   */
  public static final EpayTransactionDto prepareEpayTransaction(final String positionId, final EpayClient.EpayRequestType type, final String terminalId, final String ean, final String pan, final double amount) {
    EpayTransactionDto transaction = new EpayTransactionDto();
    // The record's own id doubles as its client transaction id until a server response replaces
    // it.
    transaction.setTransactionId(transaction.getId());
    transaction.setPositionId(positionId);
    transaction.setType(type.getCommandString());
    transaction.setEan(ean);
    transaction.setPan(pan);
    transaction.setAmount(amount);
    transaction.setTransactionTime(Date.from(Instant.now()));
    transaction.setTerminalId(terminalId);
    transaction.setStatus(EpayTransactionState.NEW);
    return transaction;
  }
  
  /**
   * Builds an unsaved REDEEM record for a gift card payment, with an empty EAN and the terminal id
   * of the register the payment's slip belongs to.
   */
  public static final EpayTransactionDto prepareEpayPaymentTransaction(final CashPaymentDto payment, final String pan) {
    String _id = payment.getId();
    EpayClient.EpayRequestType _epayRequestType = EpayClient.EpayRequestType.REDEEM;
    String _epayTerminalId = payment.getSlip().getRegister().getEpayTerminalId();
    Double _amount = payment.getAmount();
    return Epay.prepareEpayTransaction(_id, _epayRequestType, _epayTerminalId, "", pan, (_amount).doubleValue());
  }
  
  /**
   * Like prepareEpayPaymentTransaction but takes the register explicitly and persists the record,
   * returning the stored copy.
   */
  public static final EpayTransactionDto prepareEpaymentTransaction(final CashRegisterDto host, final CashPaymentDto payment, final String pan) {
    String _id = payment.getId();
    EpayClient.EpayRequestType _epayRequestType = EpayClient.EpayRequestType.REDEEM;
    String _epayTerminalId = host.getEpayTerminalId();
    Double _amount = payment.getAmount();
    EpayTransactionDto ta = Epay.prepareEpayTransaction(_id, _epayRequestType, _epayTerminalId, "", pan, (_amount).doubleValue());
    return Epay.saveEpayTransaction(ta);
  }
  
  /**
   * Persists the transaction with update, then reloads it by id and returns the stored copy, which
   * callers use from then on.
   */
  public static final EpayTransactionDto saveEpayTransaction(final EpayTransactionDto transaction) {
    IDTOService<EpayTransactionDto> dtoService = DtoServiceAccess.<EpayTransactionDto>getService(EpayTransactionDto.class);
    try {
      dtoService.update(transaction);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        // sneakyThrow rethrows the caught throwable unchanged without declaring it, so persistence
        // errors reach the caller as they are.
        throw Exceptions.sneakyThrow(e);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    String _id = transaction.getId();
    LCompare.Equal _lCompare_Equal = new LCompare.Equal("id", _id);
    Query _query = new Query(_lCompare_Equal);
    return ((EpayTransactionDto[])Conversions.unwrapArray(dtoService.find(_query), EpayTransactionDto.class))[0];
  }
  
  /**
   * Returns all records whose positionId and status both match; positionId holds a position id or
   * a payment id, depending on what created the record.
   */
  public static final Collection<EpayTransactionDto> findEpayTransactionsByPositionId(final String positionId, final EpayTransactionState transactionState) {
    IDTOService<EpayTransactionDto> dtoService = DtoServiceAccess.<EpayTransactionDto>getService(EpayTransactionDto.class);
    LCompare.Equal _lCompare_Equal = new LCompare.Equal("positionId", positionId);
    LCompare.Equal _lCompare_Equal_1 = new LCompare.Equal("status", transactionState);
    LAnd _lAnd = new LAnd(new ILFilter[] { _lCompare_Equal, _lCompare_Equal_1 });
    Query _query = new Query(_lAnd);
    Collection<EpayTransactionDto> results = dtoService.find(_query);
    return results;
  }
  
  /**
   * Cancels each given transaction with the shared client, one request each; the returned
   * cancellation records are not used here.
   */
  public static final void cancelEpayTransactions(final IStateMachine sm, final List<EpayTransactionDto> transactions) {
    for (final EpayTransactionDto transaction : transactions) {
      Epay.cancelEpayTransaction(Epay.getEpayClient(sm), transaction);
    }
  }
  
  /**
   * Records and sends a cancellation for an earlier transaction and returns the cancellation
   * record; the original is set to CANCELLED and saved only when the server accepts the
   * cancellation.
   */
  public static final EpayTransactionDto cancelEpayTransaction(final EpayClient epayClient, final EpayTransactionDto ta) {
    EpayResponse epayResponse = null;
    EpayTransactionDto canceling = Epay.prepareEpayTransaction(ta.getPositionId(), 
      EpayClient.EpayRequestType.CANCELLATION, ta.getTerminalId(), ta.getEan(), ta.getPan(), ta.getAmount());
    // The cancellation record is saved first so its transaction id exists and can be sent as the
    // request id.
    canceling = Epay.saveEpayTransaction(canceling);
    boolean _equals = ta.getType().equals(EpayClient.EpayRequestType.ACTIVATION.getCommandString());
    // Activations with an empty PAN are not sent, and only activations and PIN printings have
    // cancellation requests; for other types epayResponse stays null and the saved NEW record is
    // returned unchanged.
    if (_equals) {
      boolean _isEmpty = ta.getPan().isEmpty();
      boolean _not = (!_isEmpty);
      if (_not) {
        boolean _isEmpty_1 = ta.getEan().isEmpty();
        if (_isEmpty_1) {
          epayResponse = epayClient.sendInternalGiftcardCancellationRequest(canceling.getTransactionId(), 
            ta.getTerminalId(), ta.getTransactionId(), ta.getPan(), ta.getAmount());
        } else {
          epayResponse = epayClient.sendExternalGiftcardCancellationRequest(canceling.getTransactionId(), 
            ta.getTerminalId(), ta.getTransactionId(), ta.getEan(), ta.getPan());
        }
      }
    } else {
      String _type = ta.getType();
      boolean _equals_1 = _type.equals(EpayClient.EpayRequestType.PIN_PRINTING.getCommandString());
      if (_equals_1) {
        epayResponse = epayClient.sendPINCancellationRequest(canceling.getTransactionId(), canceling.getTerminalId(), ta.getTransactionId(), ta.getEan(), ta.getAmount());
      } else {
        ta.getType().equals(EpayClient.EpayRequestType.REDEEM.getCommandString());
      }
    }
    // With no response neither record changes status; callers that read ta's status afterwards see
    // it not CANCELLED.
    if ((epayResponse != null)) {
      canceling.setResultCode(epayResponse.getResultCode());
      canceling.setResultText(epayResponse.getResultDescription());
      canceling.setTerminalId(epayResponse.getTerminalId());
      canceling.setTransactionId(epayResponse.getClientTransactionId());
      canceling.setTransactionTime(Date.from(epayResponse.getClientTime()));
      canceling.setReceiptLines(Base64.getEncoder().encode(Epay.getReceiptLinesAsString(epayResponse).getBytes()));
      // Result codes 0 and 8 are both handled as an accepted cancellation; any other code leaves
      // the original untouched and stores the cancellation as ERROR.
      int _resultCode = epayResponse.getResultCode();
      boolean _equals_2 = (_resultCode == 0);
      if (_equals_2) {
        canceling.setStatus(EpayTransactionState.COMPLETED);
        ta.setStatus(EpayTransactionState.CANCELLED);
        Epay.saveEpayTransaction(ta);
      } else {
        int _resultCode_1 = epayResponse.getResultCode();
        boolean _equals_3 = (_resultCode_1 == 8);
        if (_equals_3) {
          canceling.setStatus(EpayTransactionState.COMPLETED);
          ta.setStatus(EpayTransactionState.CANCELLED);
          Epay.saveEpayTransaction(ta);
        } else {
          canceling.setStatus(EpayTransactionState.ERROR);
        }
      }
      // The return value of this save is not kept, so the caller gets the local object with the
      // same field values.
      Epay.saveEpayTransaction(canceling);
    }
    return canceling;
  }
  
  /**
   * Returns false if any completed transaction for the payment is a REDEEM, or has no type while
   * the payment amount is negative; otherwise true, also when none exist.
   */
  public static final boolean canCancelTransaction(final IStateMachine sm, final CashPaymentDto pay) {
    Collection<EpayTransactionDto> completd = Epay.findEpayTransactionsByPositionId(pay.getId(), EpayTransactionState.COMPLETED);
    for (final EpayTransactionDto ta : completd) {
      {
        String _type = ta.getType();
        boolean _tripleEquals = (_type == null);
        if (_tripleEquals) {
          Double _amount = pay.getAmount();
          boolean _lessThan = ((_amount).doubleValue() < 0);
          if (_lessThan) {
            return false;
          }
        } else {
          boolean _equals = ta.getType().equals(EpayClient.EpayRequestType.REDEEM.getCommandString());
          if (_equals) {
            return false;
          }
        }
      }
    }
    return true;
  }
  
  /**
   * The wording of the message comes from the client's getErrorMessage for the code and
   * description, shown as an error notification.
   */
  public static final void showEpayError(final IStateMachine sm, final int resultCode, final String resultDescription) {
    String _errorMessage = Epay.getEpayClient(sm).getErrorMessage(sm, resultCode, resultDescription);
    sm.notificationShow(_errorMessage, Notification.Type.ERROR_MESSAGE);
  }
  
  /**
   * Tries to cancel every completed, non-cancellation transaction of the payment and returns true
   * as soon as one is not CANCELLED afterwards or an Exception occurs; false means all were
   * cancelled or none existed.
   */
  public static final boolean activationExistsForPayment(final IStateMachine sm, final CashPaymentDto pay) {
    Collection<EpayTransactionDto> completd = Epay.findEpayTransactionsByPositionId(pay.getId(), EpayTransactionState.COMPLETED);
    for (final EpayTransactionDto ta : completd) {
      try {
        boolean _equals = ta.getType().equals(EpayClient.EpayRequestType.CANCELLATION.getCommandString());
        boolean _not = (!_equals);
        if (_not) {
          // The cancellation changes ta's status in place, so it can be read right after the call.
          Epay.cancelEpayTransaction(Epay.getEpayClient(sm), ta);
          EpayTransactionState _status = ta.getStatus();
          boolean _equals_1 = Objects.equal(_status, EpayTransactionState.CANCELLED);
          boolean _not_1 = (!_equals_1);
          if (_not_1) {
            return true;
          }
        }
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          // Any Exception during the cancellation is taken as a sign that the activation still
          // exists; other throwables are rethrown.
          return true;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    return false;
  }
  
  /**
   * Resolves scanned input to an internal gift card product and stores it under "epay"/"product";
   * a product already stored makes this return true without looking at the input.
   */
  public static final boolean epayGiftcardFound(final IStateMachine sm, final String input) {
    boolean result = false;
    
    MproductDto product = Epay.getStoredEpayProduct(sm);
    if ((product != null)) {
      result = true;
    } else {
      boolean _or = false;
      if ((input == null)) {
        _or = true;
      } else {
        boolean _isEmpty = input.isEmpty();
        _or = ((input == null) || _isEmpty);
      }
      if (_or) {
        // With no input the stored product stays null and the result is whatever refuseWithBeep
        // returns.
        result = CashRegister.refuseWithBeep(sm, 6, "EpayGiftcardNotFound");
      } else {
        // Lookup order: SKU first, then GTIN of a product, then the product of a bundle the GTIN
        // belongs to.
        IDto _findOne = sm.findOne(MproductDto.class, "sku", input);
        product = ((MproductDto) _findOne);
        if ((product == null)) {
          IDto _findOne_1 = sm.findOne(MgtinDto.class, "gtin", input);
          MgtinDto gtin = ((MgtinDto) _findOne_1);
          if ((((gtin != null) && (gtin.getProduct() != null)))) {
            product = gtin.getProduct();
          } else {
            if ((((gtin != null) && (gtin.getBundle() != null)) && (gtin.getBundle().getProduct() != null))) {
              product = gtin.getBundle().getProduct();
            }
          }
        }
        // Anything that is not an internal gift card is refused and the stored product is cleared,
        // so a later call searches the input again.
        if ((((product == null) || (product.getEpayType() == null)) || 
          (product.getEpayType().equals(EpayType.internalGiftcard) == false))) {
          CashRegister.refuseWithBeep(sm, 6, "EpayGiftcardNotFound");
          product = null;
        }
        result = (product != null);
      }
    }
    // Stores the product even when it is null, which resets any earlier entry.
    sm.putStorage("epay", "product", product);
    
    return result;
  }
  
  /**
   * Returns the product stored by epayGiftcardFound, or null after a refusal or
   * resetStoredEpayProduct.
   */
  public static final MproductDto getStoredEpayProduct(final IStateMachine sm) {
    Object _storage = sm.getStorage("epay", "product");
    return ((MproductDto) _storage);
  }
  
  /**
   * Collects the decoded receipt text of every completed transaction for the slip's epay positions
   * and gift card payments; each transaction gives one string that may span several lines.
   */
  public static final List<String> getEpayReceiptLines(final IStateMachine sm, final CashSlipDto slip) {
    List<String> lines = new ArrayList<String>();
    
    boolean epayUsed = Epay.isEpayUsed(sm);
    if (epayUsed) {
      List<CashPositionDto> positions = slip.getPositions();
      for (final CashPositionDto position : positions) {
        EpayType _epayType = position.getProduct().getEpayType();
        boolean _tripleNotEquals = (_epayType != null);
        if (_tripleNotEquals) {
          // The COMPLETED filter also matches accepted cancellation records, whose receipt text is
          // therefore printed as well.
          Collection<EpayTransactionDto> transactions = Epay.findEpayTransactionsByPositionId(position.getId(), EpayTransactionState.COMPLETED);
          for (final EpayTransactionDto transaction : transactions) {
            {
              byte[] decoded = Base64.getDecoder().decode(transaction.getReceiptLines());
              String receiptLines = new String(decoded);
              lines.add(receiptLines);
            }
          }
        }
      }
      List<CashPaymentDto> payments = slip.getPayments();
      for (final CashPaymentDto payment : payments) {
        boolean _epayGiftcards = payment.getMethodOfPayment().getEpayGiftcards();
        if (_epayGiftcards) {
          Collection<EpayTransactionDto> paymentTransactions = Epay.findEpayTransactionsByPositionId(payment.getId(), EpayTransactionState.COMPLETED);
          for (final EpayTransactionDto epayTransaction : paymentTransactions) {
            byte[] decoded = Base64.getDecoder().decode(epayTransaction.getReceiptLines());
            String receiptLines = new String(decoded);
            lines.add(receiptLines);
          }
        }
      }
      // When epay is not in use the list is returned empty.
      return lines;
    }
    return lines;
  }
  
  /**
   * Ends every print line with a newline, e.g. ["A", "B"] gives "A\nB\n"; an empty list gives "".
   */
  public static final String getReceiptLinesAsString(final EpayResponse epayResponse) {
    String result = "";
    
    List<String> printLines = epayResponse.getPrintLines();
    for (final String line : printLines) {
      String _result = result;
      String _plus = (line + "\n");
      String _plus_1 = (_result + _plus);
      result = _plus_1;
    }
    return result;
  }
  
  /**
   * Clears the stored gift card product so the next epayGiftcardFound looks up its input again;
   * always returns true.
   */
  public static final boolean resetStoredEpayProduct(final IStateMachine sm) {
    sm.putStorage("epay", "product", null);
    return true;
  }
  
  /**
   * Checks the position in the buffer with the epay server before sale; true means the check
   * failed or the card is already completed, false means the server accepted it or epay does not
   * apply.
   */
  public static final boolean epayCardActivationCheckFailure(final IStateMachine sm) {
    boolean result = false;
    
    boolean epayUsed = Epay.isEpayUsed(sm);
    if (epayUsed) {
      CashPositionDto pos = CashRegister.getPosBuf(sm);
      EpayType _epayType = pos.getProduct().getEpayType();
      boolean _tripleEquals = (_epayType == null);
      if (_tripleEquals) {
        return false;
      } else {
        Object _get = sm.get("cashregister");
        // The transaction built here is not saved; its id is sent only as the check request's id.
        EpayTransactionDto transaction = Epay.checkAndPrepareEpayTransaction(sm, ((CashRegisterDto) _get), pos);
        if ((transaction == null)) {
          result = true;
        } else {
          // An already completed transaction for the position counts as a failure, so the same
          // card is not sold again.
          EpayTransactionState _status = transaction.getStatus();
          boolean _equals = (_status == EpayTransactionState.COMPLETED);
          if (_equals) {
            result = true;
          } else {
            EpayResponse epayResponse = null;
            String _type = transaction.getType();
            boolean _equals_1 = _type.equals(EpayClient.EpayRequestType.ACTIVATION.getCommandString());
            // Only activations send a check request, internal or external by whether the EAN is
            // empty; other types leave the response null, which counts as failure below.
            if (_equals_1) {
              boolean _equals_2 = transaction.getEan().equals("");
              if (_equals_2) {
                epayResponse = Epay.getEpayClient(sm).sendInternalGiftcardCheckRequest(transaction.getId(), transaction.getTerminalId(), transaction.getPan());
              } else {
                epayResponse = Epay.getEpayClient(sm).sendExternalGiftcardCheckRequest(transaction.getId(), transaction.getTerminalId(), transaction.getEan(), transaction.getPan());
              }
            } else {
              String _type_1 = transaction.getType();
              _type_1.equals(EpayClient.EpayRequestType.PIN_PRINTING.getCommandString());
            }
            if ((epayResponse == null)) {
              result = true;
            } else {
              int _resultCode = epayResponse.getResultCode();
              boolean _equals_3 = (_resultCode == 0);
              if (_equals_3) {
                result = false;
              } else {
                Epay.showEpayError(sm, epayResponse.getResultCode(), epayResponse.getResultDescription());
                result = true;
              }
            }
          }
        }
      }
    }
    return result;
  }
  
  /**
   * For the current slip position, tries to cancel each completed, non-cancellation epay
   * transaction and returns true if one could not be cancelled or an Exception occurred.
   */
  public static final boolean epayActivationExistsForPos(final IStateMachine sm) {
    boolean epayUsed = Epay.isEpayUsed(sm);
    if (epayUsed) {
      CashSlipDto slip = CashRegister.get_actslip(sm);
      CashPositionDto pos = CashRegister.get_actposition(sm);
      // The current position is resolved against the slip's own list, so the position as held in
      // the slip is checked.
      pos = Slip.getPositionFromList(slip, pos);
      if (((pos != null) && (pos.getProduct() != null))) {
        if (pos.getProduct().getEpayType() != null) {
          boolean _canceld = false;
          Collection<EpayTransactionDto> completd = Epay.findEpayTransactionsByPositionId(pos.getId(), EpayTransactionState.COMPLETED);
          for (final EpayTransactionDto ta : completd) {
            try {
              boolean _equals = ta.getType().equals(EpayClient.EpayRequestType.CANCELLATION.getCommandString());
              if (_equals) {
                _canceld = true;
              } else {
                // Cancellation happens as a side effect of this check; returning false means every
                // such transaction ended CANCELLED or none existed.
                Epay.cancelEpayTransaction(Epay.getEpayClient(sm), ta);
                EpayTransactionState _status = ta.getStatus();
                boolean _equals_1 = Objects.equal(_status, EpayTransactionState.CANCELLED);
                boolean _not = (!_equals_1);
                if (_not) {
                  return true;
                }
              }
            } catch (final Throwable _t) {
              if (_t instanceof Exception) {
                final Exception e = (Exception)_t;
                // An Exception during cancellation is reported as an existing activation; other
                // throwables are rethrown.
                return true;
              } else {
                throw Exceptions.sneakyThrow(_t);
              }
            }
          }
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return false;
    }
    return false;
  }
}
