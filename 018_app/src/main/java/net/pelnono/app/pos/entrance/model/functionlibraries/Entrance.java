/*
 * Drives a store entrance terminal through a state machine. hasGate finds the gate record for the
 * calling host and builds the web-service endpoint. checkCustomer then judges the card id held
 * under cardId, either against the remote customer status service or, when that gives no usable
 * answer, against local customer id records. printSlip prints the pending pickup orders. The
 * methods share state only through the state machine: gateDto, storage entrance/ws, cardId,
 * openDocDto, CustomerDataDto and the info, eventInfo and welcomeLabel keys. hasGate must run
 * first, and printSlip only prints after checkCustomer has filled openDocDto and CustomerDataDto.
 */
package net.pelnono.app.pos.entrance.model.functionlibraries;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Objects;
import com.vaadin.ui.Notification;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.EntranceDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.commonman.dtos.WSCustomerStatusDto;
import net.pelnono.app.pos.entrance.model.dtos.WSCustomerDataDto;
import net.pelnono.app.pos.entrance.model.dtos.WSOrdersDto;
import net.pelnono.app.pos.entrance.model.dtos.WSopenDocumentsDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.xtext.functionlibrary.common.http.HttpClient;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless static function group; its only field is the logger, and every method works from the
 * state machine or from values read out of it.
 */
@SuppressWarnings("all")
public final class Entrance implements IFunctionLibraryGroup {
  /**
   * The logger category is the class name prefixed with "functiongroup."; most debug lines carry
   * an "sd:" marker.
   */
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Entrance.class.getName()));
  
  /**
   * Reports a check-in to the visitor entry protocol operation with the store number, customer and
   * card ids, both blocked codes and the credit settings. The reply is only written to the debug
   * log and nothing is returned.
   */
  public static final void writeProtocoll(final WebServiceDto ws, final int storenumber, final WSCustomerStatusDto customerStatusDto, final String n_cardid) {
    LinkedHashMap<String,String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
    // LinkedHashMap keeps insertion order, so the null-valued operation entry is always the first
    // parameter handed to HttpClient.
    paras.put("ws_visitorEntryProtocol", null);
    paras.put("action", "checkin");
    paras.put("shop", Integer.valueOf(storenumber).toString());
    paras.put("customer_id", Integer.valueOf(customerStatusDto.getCustomer().getCustomer_id()).toString());
    paras.put("card_id", customerStatusDto.getCard().getCard_id().toString());
    paras.put("customer_blocked", Integer.valueOf(customerStatusDto.getCustomer().getBlocked()).toString());
    paras.put("card_blocked", Integer.valueOf(customerStatusDto.getCard().getBlocked()).toString());
    paras.put("control_credit", Integer.valueOf(customerStatusDto.getCredit().getControl_credit()).toString());
    paras.put("credit_limit", Double.valueOf(customerStatusDto.getCredit().getAmount()).toString());
    // checkresult depends only on the two blocked codes, never on credit. Example: customer
    // blocked 0 and card blocked 1 gives checkresult "1".
    if (((customerStatusDto.getCustomer().getBlocked() == 0) && (customerStatusDto.getCard().getBlocked() == 0))) {
      paras.put("checkresult", "0");
    } else {
      paras.put("checkresult", "1");
    }
    // Logging happens after the call, so if the HTTP call throws, the parameters are never logged.
    String response = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
    Entrance.log.debug(("sd: Webservice: " + paras));
    Entrance.log.debug(("sd: WS Response" + response));
  }
  
  /**
   * Asks the service for the open orders of a customer in a store and stores the parsed reply
   * under openDocDto for printSlip. It returns the total number of documents across all orders.
   * card_id is only sent when cardId is non-null. Checked exceptions from the call or from JSON
   * parsing leave through sneakyThrow, so callers see them without a throws clause.
   */
  public static final int getOpenDocuments(final IStateMachine stateMachine, final WebServiceDto ws, final int storenumber, final int customer_id, final String cardId) {
    try {
      LinkedHashMap<String,String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
      paras.put("ws_getOpenOrders", null);
      paras.put("shop", Integer.valueOf(storenumber).toString());
      paras.put("customer_id", Integer.valueOf(customer_id).toString());
      if ((cardId != null)) {
        paras.put("card_id", cardId);
      }
      String response = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
      Entrance.log.debug(("sd: Webservice: " + paras));
      Entrance.log.debug(("sd: WS Response" + response));
      ObjectMapper mapper = new ObjectMapper();
      WSopenDocumentsDto openDocumentsDto = mapper.<WSopenDocumentsDto>readValue(response, WSopenDocumentsDto.class);
      // The reply is stored before counting, so printSlip sees it even when it holds no documents.
      stateMachine.<WSopenDocumentsDto>set("openDocDto", openDocumentsDto);
      int quan_documents = 0;
      List<WSOrdersDto> _orders = openDocumentsDto.getOrders();
      // Example: two orders with 3 and 1 documents return 4. An order with an empty document list
      // adds 0 but still appears on the slip.
      for (final WSOrdersDto order : _orders) {
        {
          Entrance.log.debug(order.getOrdertyp());
          int _quan_documents = quan_documents;
          int _size = order.getDocuments().size();
          quan_documents = (_quan_documents + _size);
        }
      }
      return quan_documents;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Fetches contact data for the customer and card and stores it under CustomerDataDto, where
   * printSlip reads name, postcode and location. Nothing is returned, and transport or parse
   * errors propagate unchecked.
   */
  public static final void getcustomerdata(final IStateMachine stateMachine, final WebServiceDto ws, final String card_id, final int customer_id) {
    try {
      LinkedHashMap<String,String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
      paras.put("ws_customercontact", null);
      paras.put("customer_id", Integer.valueOf(customer_id).toString());
      paras.put("card_id", card_id);
      String response = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
      Entrance.log.debug(("sd: Webservice: " + paras));
      Entrance.log.debug(("sd: WS Response" + response));
      ObjectMapper mapper = new ObjectMapper();
      WSCustomerDataDto CustomercontactDto = mapper.<WSCustomerDataDto>readValue(response, WSCustomerDataDto.class);
      stateMachine.<WSCustomerDataDto>set("CustomerDataDto", CustomercontactDto);
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Shows a Vaadin notification with msg as its description. Type 0 gives an error-style notice
   * captioned "confirm"; any other value gives a warning captioned "prohibited".
   */
  public static final void message(final String msg, final int type) {
    if ((type == 0)) {
      Notification.show("confirm", msg, Notification.Type.ERROR_MESSAGE);
    } else {
      Notification.show("prohibited", msg, Notification.Type.WARNING_MESSAGE);
    }
  }
  
  /**
   * Always returns true and only logs when the gate record says it was waiting for the gate to
   * close. It requires gateDto, which hasGate sets.
   */
  public static final boolean notifyTimeout(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("gateDto");
    EntranceDto entranceDto = ((EntranceDto) _get);
    boolean waitForClosing = entranceDto.getWaitForClosing();
    if (waitForClosing) {
      Entrance.log.info("time out during wait for gate close");
    }
    return true;
  }
  
  /**
   * Copies the gate's company logo into eventInfo when one is configured, otherwise leaves
   * eventInfo untouched; always returns true.
   */
  public static final boolean setlogo(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("gateDto");
    EntranceDto entranceDto = ((EntranceDto) _get);
    String _companylogo = entranceDto.getCompanylogo();
    boolean _tripleNotEquals = (_companylogo != null);
    if (_tripleNotEquals) {
      stateMachine.<String>set("eventInfo", entranceDto.getCompanylogo());
    }
    return true;
  }
  
  /**
   * Prints the pickup slip for the orders gathered by checkCustomer, reading openDocDto, gateDto
   * and CustomerDataDto. When openDocDto is missing or has no orders, nothing is printed. Both
   * paths return true, so the result never tells whether a slip went out.
   */
  public static final boolean printSlip(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("openDocDto");
    WSopenDocumentsDto openDocumentsDto = ((WSopenDocumentsDto) _get);
    if (((openDocumentsDto != null) && (openDocumentsDto.getOrders().size() > 0))) {
      Object _get_1 = stateMachine.get("gateDto");
      EntranceDto entranceDto = ((EntranceDto) _get_1);
      Object _get_2 = stateMachine.get("CustomerDataDto");
      WSCustomerDataDto customerdata = ((WSCustomerDataDto) _get_2);
      // content builds the printer text block by block from the orderPrint settings that hasGate
      // prepares. productarea1 serves as the separator line, productarea2 as the per-document
      // prefix and subtotal as the per-order label.
      String content = "";
      String mail_sub = "Aufträge zur Abholung bereit";
      String mail_content = "";
      String customer_name = customerdata.getName();
      String _content = content;
      String _productarea1 = entranceDto.getOrderPrint().getProductarea1();
      String _plus = (_productarea1 + "\n");
      content = (_content + _plus);
      String _content_1 = content;
      String _store_name = entranceDto.getStore().getStore_name();
      String _plus_1 = ("   " + _store_name);
      String _plus_2 = (_plus_1 + "\n");
      content = (_content_1 + _plus_2);
      String _content_2 = content;
      String _store_city = entranceDto.getStore().getStore_city();
      String _plus_3 = ("   " + _store_city);
      String _plus_4 = (_plus_3 + "\n");
      content = (_content_2 + _plus_4);
      String _content_3 = content;
      String _productarea1_1 = entranceDto.getOrderPrint().getProductarea1();
      String _plus_5 = (_productarea1_1 + "\n");
      content = (_content_3 + _plus_5);
      String _content_4 = content;
      // The id line mixes two replies: the id comes from openDocDto, while the name and the
      // following postcode and location line come from CustomerDataDto.
      String _format = String.format("%s", openDocumentsDto.getCustomer_id());
      content = (_content_4 + _format);
      String _content_5 = content;
      String _name = customerdata.getName();
      String _plus_6 = (" " + _name);
      String _plus_7 = (_plus_6 + "\n");
      content = (_content_5 + _plus_7);
      String _content_6 = content;
      String _postcode = customerdata.getPostcode();
      String _plus_8 = (_postcode + " ");
      String _location = customerdata.getLocation();
      String _plus_9 = (_plus_8 + _location);
      String _plus_10 = (_plus_9 + " \n");
      content = (_content_6 + _plus_10);
      String _content_7 = content;
      String _productarea1_2 = entranceDto.getOrderPrint().getProductarea1();
      String _plus_11 = (_productarea1_2 + "\n\n");
      content = (_content_7 + _plus_11);
      String _mail_content = mail_content;
      mail_content = (_mail_content + (customer_name + "<br>\n"));
      String _mail_content_1 = mail_content;
      String _head4 = entranceDto.getOrderPrint().getHead4();
      String _plus_12 = (_head4 + " ");
      String _head5 = entranceDto.getOrderPrint().getHead5();
      String _plus_13 = (_plus_12 + _head5);
      String _plus_14 = (_plus_13 + "<br>\n<br>\n");
      mail_content = (_mail_content_1 + _plus_14);
      String _content_8 = content;
      // head4 and head5 go on separate lines in the printed text, followed by a blank line.
      String _head4_1 = entranceDto.getOrderPrint().getHead4();
      String _plus_15 = (_head4_1 + "\n");
      String _head5_1 = entranceDto.getOrderPrint().getHead5();
      String _plus_16 = (_plus_15 + _head5_1);
      String _plus_17 = (_plus_16 + "\n\n");
      content = (_content_8 + _plus_17);
      List<WSOrdersDto> _orders = openDocumentsDto.getOrders();
      // Each order prints subtotal, a space and its ordertyp, then one line per document id
      // prefixed by productarea2 and a space, then a blank line. With the untranslated defaults,
      // order type A with document 17 prints "Shop:  A" and then "     Auftrag 17".
      for (final WSOrdersDto order : _orders) {
        {
          String _content_9 = content;
          String _subtotal = entranceDto.getOrderPrint().getSubtotal();
          String _plus_18 = (_subtotal + " ");
          String _ordertyp = order.getOrdertyp();
          String _plus_19 = (_plus_18 + _ordertyp);
          String _plus_20 = (_plus_19 + "\n");
          content = (_content_9 + _plus_20);
          String _mail_content_2 = mail_content;
          String _ordertyp_1 = order.getOrdertyp();
          String _plus_21 = (_ordertyp_1 + "<br>\n");
          mail_content = (_mail_content_2 + _plus_21);
          List<String> _documents = order.getDocuments();
          for (final String doc_id : _documents) {
            {
              String _content_10 = content;
              String _productarea2 = entranceDto.getOrderPrint().getProductarea2();
              String _plus_22 = (_productarea2 + " ");
              String _plus_23 = (_plus_22 + doc_id);
              String _plus_24 = (_plus_23 + "\n");
              content = (_content_10 + _plus_24);
              String _mail_content_3 = mail_content;
              mail_content = (_mail_content_3 + (doc_id + "<br>\n"));
            }
          }
          String _content_11 = content;
          content = (_content_11 + "\n");
          String _mail_content_4 = mail_content;
          mail_content = (_mail_content_4 + "<br>\n");
        }
      }
      String _content_12 = content;
      String _productarea1_3 = entranceDto.getOrderPrint().getProductarea1();
      String _plus_25 = (_productarea1_3 + "\n\n");
      content = (_content_12 + _plus_25);
      String _content_13 = content;
      // The closing timestamp uses MEDIUM date and time style in the state machine's locale, so
      // its layout follows the session locale rather than the JVM default.
      DateFormat _dateTimeInstance = SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, stateMachine.getLocale());
      DateTime _now = DateTime.now();
      String _format_1 = _dateTimeInstance.format(_now.toDate());
      content = (_content_13 + _format_1);
      Entrance.log.debug(("sd:" + content));
      String _mail_content_5 = mail_content;
      mail_content = (_mail_content_5 + "Mit freundlichen Grüßen <br>\n");
      String _mail_content_6 = mail_content;
      String _store_name_1 = entranceDto.getStore().getStore_name();
      String _plus_26 = (_store_name_1 + "<br>\n");
      mail_content = (_mail_content_6 + _plus_26);
      String _mail_content_7 = mail_content;
      String _store_city_1 = entranceDto.getStore().getStore_city();
      String _plus_27 = (_store_city_1 + "<br>\n");
      mail_content = (_mail_content_7 + _plus_27);
      // The body goes out through printNormal and then the footer through printCut, both on
      // POSPrinter. footer5 is padded with two blank lines on each side.
      stateMachine.<String>set("printNormal", "POSPrinter", content);
      String _footer5 = entranceDto.getOrderPrint().getFooter5();
      String _plus_28 = ("\n\n" + _footer5);
      String _plus_29 = (_plus_28 + "\n\n");
      stateMachine.<String>set("printCut", "POSPrinter", _plus_29);
      String mail = customerdata.getEmailContactperson();
      if (((mail == null) || mail.equals(""))) {
        mail = entranceDto.getStore().getStore_mail();
      }
      return true;
    }
    return true;
  }
  
  /**
   * Checks the card id under cardId. Ids shorter than 3 characters open a message and give false;
   * all others give true. It also shows two notifications, one naming the function and one with
   * the id and its length, and copies the id into welcomeLabel. Example: "12" has length 2, so the
   * message opens and false is returned, but welcomeLabel still becomes "12".
   */
  public static final boolean isvalid(final IStateMachine stateMachine) {
    Entrance.message("Funktion isvald", 0);
    Object _get = stateMachine.get("cardId");
    String cardId = ((String) _get);
    // n_fehler counts failed checks; any nonzero count makes the method return false.
    int n_fehler = 0;
    String text = "";
    int _length = cardId.length();
    int zahl = _length;
    String s_zahl = Integer.valueOf(zahl).toString();
    text = ((cardId + " length ") + s_zahl);
    Entrance.message(text, 1);
    int _length_1 = cardId.length();
    boolean _lessThan = (_length_1 < 3);
    if (_lessThan) {
      stateMachine.openMessage("Die Länge ist kleiner 3, bitte ernsthafte Kartennummer", true);
      n_fehler++;
    }
    if ((cardId != null)) {
      stateMachine.<String>set("welcomeLabel", cardId);
    }
    if ((n_fehler == 0)) {
      return true;
    }
    return false;
  }
  
  /**
   * Finds the gate for the calling host and prepares what the other methods need: gateDto, the
   * endpoint in storage entrance/ws, and the orderPrint texts. The first call looks the gate up by
   * host name; later calls reuse gateDto and the stored endpoint. It returns false only when no
   * gate matches, after showing a notification and storing nothing. On success it prints head1 and
   * the current date as a greeting.
   */
  public static final boolean hasGate(final IStateMachine stateMachine) {
    String _hostName = stateMachine.getHostName();
    // The IPv6 loopback host name only triggers a warning; processing continues with that name.
    boolean _equals = Objects.equal(_hostName, "0:0:0:0:0:0:0:1");
    if (_equals) {
      Entrance.message("Do not call the application with localhost, take the real hostname! (Example: http://host123:8999/entrance/", 0);
    }
    Object _get = stateMachine.get("gateDto");
    EntranceDto entranceDto = ((EntranceDto) _get);
    WebServiceDto ws = null;
    if ((entranceDto != null)) {
      // This branch reads the endpoint from storage, which is written only in the lookup branch
      // below, so an earlier lookup on this state machine must have stored it.
      Object _storage = stateMachine.getStorage("entrance", "ws");
      ws = ((WebServiceDto) _storage);
    } else {
      String nam = stateMachine.getHostName();
      // The ip field is matched first against the host name as given, then against its upper-case
      // form, so a record stored in upper case still matches a lower-case host name.
      IDto _findOne = stateMachine.findOne(EntranceDto.class, "ip", nam);
      entranceDto = ((EntranceDto) _findOne);
      if ((entranceDto == null)) {
        IDto _findOne_1 = stateMachine.findOne(EntranceDto.class, "ip", nam.toUpperCase());
        entranceDto = ((EntranceDto) _findOne_1);
        if ((entranceDto == null)) {
          String _hostName_1 = stateMachine.getHostName();
          String _plus = ("no gate with " + _hostName_1);
          Entrance.message(_plus, 0);
          return false;
        }
      }
      stateMachine.<EntranceDto>set("gateDto", entranceDto);
      MstoreDto store = entranceDto.getStore();
      WebServiceDto _webServiceDto = new WebServiceDto();
      ws = _webServiceDto;
      ws.setHost(store.getWs_Host());
      ws.setPort(store.getWs_Port());
      ws.setService(store.getWs_Service());
      // Only the first character of the trimmed separator is used, so the configured separator
      // must contain at least one non-whitespace character, or charAt(0) throws.
      char _charAt = store.getWs_Separator().trim().charAt(0);
      ws.setSeparater(_charAt);
      stateMachine.<WebServiceDto>putStorage("entrance", "ws", ws);
      CashSlipParameterDto _orderPrint = entranceDto.getOrderPrint();
      boolean _tripleEquals = (_orderPrint == null);
      // Without stored print settings, a default set is built from translated texts, and
      // productarea1 becomes a fixed dashed separator line.
      if (_tripleEquals) {
        CashSlipParameterDto _cashSlipParameterDto = new CashSlipParameterDto();
        entranceDto.setOrderPrint(_cashSlipParameterDto);
        CashSlipParameterDto _orderPrint_1 = entranceDto.getOrderPrint();
        String _translation = stateMachine.getTranslation("Willkommen");
        String _plus_1 = (_translation + "!");
        _orderPrint_1.setHead1(_plus_1);
        CashSlipParameterDto _orderPrint_2 = entranceDto.getOrderPrint();
        String _translation_1 = stateMachine.getTranslation("Es liegen Aufträge zur");
        _orderPrint_2.setHead4(_translation_1);
        CashSlipParameterDto _orderPrint_3 = entranceDto.getOrderPrint();
        String _translation_2 = stateMachine.getTranslation("Abholung für Sie vor");
        String _plus_2 = (_translation_2 + ":");
        _orderPrint_3.setHead5(_plus_2);
        CashSlipParameterDto _orderPrint_4 = entranceDto.getOrderPrint();
        String _translation_3 = stateMachine.getTranslation("Shop");
        String _plus_3 = (_translation_3 + ": ");
        _orderPrint_4.setSubtotal(_plus_3);
        CashSlipParameterDto _orderPrint_5 = entranceDto.getOrderPrint();
        _orderPrint_5.setProductarea1("-----------------------------------------");
        CashSlipParameterDto _orderPrint_6 = entranceDto.getOrderPrint();
        String _translation_4 = stateMachine.getTranslation("Auftrag");
        String _plus_4 = ("     " + _translation_4);
        _orderPrint_6.setProductarea2(_plus_4);
        CashSlipParameterDto _orderPrint_7 = entranceDto.getOrderPrint();
        String _translation_5 = stateMachine.getTranslation("Danke für Ihren Besuch");
        _orderPrint_7.setFooter5(_translation_5);
      } else {
        // expands a repeat marker of the form c(n) in the separator line
        String dshs = entranceDto.getOrderPrint().getProductarea1();
        // brkt must be above 0 so that a character precedes the bracket, and the text between the
        // brackets must be all digits; otherwise productarea1 stays unchanged. Only the first
        // bracket pair is looked at.
        int brkt = dshs.indexOf("(");
        if ((brkt > 0)) {
          int i = dshs.indexOf(")", brkt);
          if ((i > 0)) {
            String sln = dshs.substring((brkt + 1), i);
            boolean _matches = sln.matches("[0-9][0-9]*");
            if (_matches) {
              // The marker character and the bracket group are replaced by n-1 copies of that
              // character. Example: "ab=(5)cd" gives brkt 3, i 5, _plus_5 6 and four '='
              // characters, so the result is "ab====cd".
              char chr = dshs.charAt((brkt - 1));
              int _plus_5 = (i + 1);
              // A digit run too large for int makes parseInt throw NumberFormatException. "(1)" or
              // "(0)" yields no copies and simply removes the marker.
              int _parseInt = Integer.parseInt(sln);
              int _minus = (_parseInt - 1);
              i = _minus;
              sln = "";
              while ((i > 0)) {
                String _sln = sln;
                sln = (_sln + Character.valueOf(chr));
                i--;
              }
              CashSlipParameterDto _orderPrint_8 = entranceDto.getOrderPrint();
              String _substring = dshs.substring(0, (brkt - 1));
              String _plus_6 = (_substring + sln);
              String _substring_1 = dshs.substring(_plus_5, dshs.length());
              String _plus_7 = (_plus_6 + _substring_1);
              _orderPrint_8.setProductarea1(_plus_7);
            }
          }
        }
      }
    }
    // Both branches join here with entranceDto and ws set, so the logging and the greeting work
    // whether the gate came from state or from the lookup.
    String _ip = entranceDto.getIp();
    String _plus_8 = ("sd: Application launched at " + _ip);
    Entrance.log.debug(_plus_8);
    int _store_number = entranceDto.getStore().getStore_number();
    String _plus_9 = ("sd: Application running in shop " + Integer.valueOf(_store_number));
    Entrance.log.debug(_plus_9);
    String _host = ws.getHost();
    String _plus_10 = ("sd: Web service located at " + _host);
    Entrance.log.debug(_plus_10);
    int _port = ws.getPort();
    String _plus_11 = ("sd: Web service is listening at port " + Integer.valueOf(_port));
    Entrance.log.debug(_plus_11);
    String _head1 = entranceDto.getOrderPrint().getHead1();
    String _plus_12 = ("\n" + _head1);
    String _plus_13 = (_plus_12 + "\n");
    // The greeting is head1 between newlines via printNormal, then the date via printCut.
    // Date.toString uses its fixed default format, not the state machine locale.
    stateMachine.<String>set("printNormal", "POSPrinter", _plus_13);
    Date _date = new Date();
    String _string = _date.toString();
    String _plus_14 = (_string + "\n\n");
    stateMachine.<String>set("printCut", "POSPrinter", _plus_14);
    return true;
  }
  
  /**
   * Returns the inverse of the gate's openDrawer flag, so it is true exactly when openDrawer is
   * false.
   */
  public static final boolean noRealGate(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("gateDto");
    EntranceDto entranceDto = ((EntranceDto) _get);
    boolean _openDrawer = entranceDto.getOpenDrawer();
    return (!_openDrawer);
  }
  
  /**
   * Decides whether the card under cardId may enter. A remote answer rejects unknown or blocked
   * cards and customers, then logs a check-in, counts open documents, loads contact data and
   * finally applies the credit rule. Every rejection prints its reason on the printer only when
   * debug logging is enabled.
   */
  public static final boolean checkCustomer(final IStateMachine stateMachine) {
    try {
      Object _get = stateMachine.get("gateDto");
      EntranceDto entranceDto = ((EntranceDto) _get);
      Object _storage = stateMachine.getStorage("entrance", "ws");
      WebServiceDto ws = ((WebServiceDto) _storage);
      MstoreDto s = entranceDto.getStore();
      int storenumber = s.getStore_number();
      Object _get_1 = stateMachine.get("cardId");
      String cardId = ((String) _get_1);
      LinkedHashMap<String,String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
      paras.put("ws_getCustomerStatus", null);
      paras.put("card_id", cardId);
      String response = null;
      try {
        // Exceptions from the call are logged and leave response null, which sends the flow to the
        // local fallback below. Other throwables are rethrown.
        response = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          Entrance.log.error("unable to call {} on {}:{} ", new Object[] { s.getWs_Service(), ws.getHost(), Integer.valueOf(ws.getPort()) });
          Entrance.log.debug("", e);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      // The fallback runs when there is no response or when it starts with "Content-type:
      // text/html" or "<". The length checks guarantee the characters that substring reads. An
      // empty string matches none of these and goes on to the JSON parser.
      if (((((response == null) || 
        ((response.length() > 22) && 
          response.substring(0, 23).equals("Content-type: text/html"))) || 
        ((response.length() > 0) && 
          response.substring(0, 1).equals("<"))))) {
        // Looks for a customerid record whose charseq equals the card id; the code then reads the
        // match from customerid.
        Boolean _find = stateMachine.find(
          "customerid", "charseq", cardId);
        boolean _not = (!(_find).booleanValue());
        if (_not) {
          boolean _isDebugEnabled = Entrance.log.isDebugEnabled();
          if (_isDebugEnabled) {
            stateMachine.set("printCut", "POSPrinter", "\ncard unknown\n");
          }
          Entrance.log.info("sd: customer check: unknown card \'{}\'", cardId);
          return false;
        }
        Object _get_2 = stateMachine.get("customerid");
        CustomerIDDto custid = ((CustomerIDDto) _get_2);
        // A card is expired when now is at least 86400000 ms (one day) after valid_through.
        // Example: valid_through at 00:00 and now at 00:00 the next day gives exactly 86400000, so
        // the card is rejected; one millisecond earlier it is accepted. A null valid_through never
        // expires.
        if (((custid.getValid_through() != null) && 
          (((stateMachine.getNow().toDate().getTime() - custid.getValid_through().getTime()) >= 86400000)))) {
          boolean _isDebugEnabled_1 = Entrance.log.isDebugEnabled();
          if (_isDebugEnabled_1) {
            stateMachine.set("printCut", "POSPrinter", "\ncard expired\n");
          }
          Entrance.log.info("customer check: card {} expired", cardId);
          return false;
        }
        // Local acceptance carries no order data, so info says none is available and no
        // open-document or customer-data lookup is made.
        stateMachine.<String>set("info", "Keine Info zu Aufträgen verfügbar");
        boolean _isDebugEnabled_2 = Entrance.log.isDebugEnabled();
        if (_isDebugEnabled_2) {
          stateMachine.set("printCut", "POSPrinter", "\nKeine Info zu Aufträgen verfügbar\n");
        }
        Entrance.log.debug("sd: customer check: on local data accepted");
        return true;
      }
      ObjectMapper mapper = new ObjectMapper();
      WSCustomerStatusDto customerStatusDto = mapper.<WSCustomerStatusDto>readValue(response, WSCustomerStatusDto.class);
      // Blocked codes are checked in this order: card 2 (unknown), customer 2 (unknown), card 1
      // (expired), customer 1 (blocked). The first match rejects, so a card with code 2 is
      // reported unknown even when its customer is blocked.
      int _blocked = customerStatusDto.getCard().getBlocked();
      boolean _equals = (_blocked == 2);
      if (_equals) {
        boolean _isDebugEnabled_3 = Entrance.log.isDebugEnabled();
        if (_isDebugEnabled_3) {
          stateMachine.set("printCut", "POSPrinter", "\ncard unknown (2)\n");
        }
        Entrance.log.info("sd: customer check: unknown card");
        return false;
      }
      int _blocked_1 = customerStatusDto.getCustomer().getBlocked();
      boolean _equals_1 = (_blocked_1 == 2);
      if (_equals_1) {
        boolean _isDebugEnabled_4 = Entrance.log.isDebugEnabled();
        if (_isDebugEnabled_4) {
          stateMachine.set("printCut", "POSPrinter", "\ncustomer unknown\n");
        }
        Entrance.log.info("sd: customer check: unknown customer");
        return false;
      }
      int _blocked_2 = customerStatusDto.getCard().getBlocked();
      boolean _equals_2 = (_blocked_2 == 1);
      if (_equals_2) {
        boolean _isDebugEnabled_5 = Entrance.log.isDebugEnabled();
        if (_isDebugEnabled_5) {
          stateMachine.set("printCut", "POSPrinter", "\ncard expired\n");
        }
        Entrance.log.info("sd: customer check: card expired");
        return false;
      }
      int _blocked_3 = customerStatusDto.getCustomer().getBlocked();
      boolean _equals_3 = (_blocked_3 == 1);
      if (_equals_3) {
        boolean _isDebugEnabled_6 = Entrance.log.isDebugEnabled();
        if (_isDebugEnabled_6) {
          stateMachine.set("printCut", "POSPrinter", "\ncustomer blocked\n");
        }
        Entrance.log.info("sd: customer check: customer blocked");
        return false;
      }
      // Reached only when neither code is 1 or 2. The check-in is recorded before the credit rule,
      // so a customer later rejected for credit is still logged as checked in.
      Entrance.writeProtocoll(ws, storenumber, customerStatusDto, cardId);
      String _xifexpression = null;
      // card_id goes to the open-orders query only for customers with diverse equal to 1. For all
      // others cid stays null and the parameter is left out.
      int _diverse = customerStatusDto.getCustomer().getDiverse();
      boolean _equals_4 = (_diverse == 1);
      if (_equals_4) {
        _xifexpression = cardId;
      }
      String cid = _xifexpression;
      int _customer_id = customerStatusDto.getCustomer().getCustomer_id();
      int openCount = Entrance.getOpenDocuments(stateMachine, ws, storenumber, _customer_id, cid);
      // info gets one of two texts depending on whether any open document exists. The printer note
      // appears only in the no-orders case and only with debug logging.
      if ((openCount > 0)) {
        Entrance.log.debug("sd: customer {} -> Aufträge abholbereit", 
          Integer.valueOf(customerStatusDto.getCustomer().getCustomer_id()));
        stateMachine.<String>set("info", "Aufträge abholbereit");
      } else {
        boolean _isDebugEnabled_7 = Entrance.log.isDebugEnabled();
        if (_isDebugEnabled_7) {
          stateMachine.set("printCut", "POSPrinter", "\ncome in\n");
        }
        Entrance.log.debug("sd: customer {} -> Treten Sie ein", 
          Integer.valueOf(customerStatusDto.getCustomer().getCustomer_id()));
        stateMachine.<String>set("info", "Treten Sie ein");
      }
      // Once this call returns, both openDocDto and CustomerDataDto are set, which printSlip
      // depends on.
      Entrance.getcustomerdata(stateMachine, ws, cardId, customerStatusDto.getCustomer().getCustomer_id());
      // Final rule: both blocked codes must be 0, and credit must either be uncontrolled
      // (control_credit 0) or controlled (1) with a positive amount. Example: control_credit 1
      // with amount 0.0 gives false, and any other control_credit value always gives false.
      if ((((customerStatusDto.getCustomer().getBlocked() == 0) && 
        (customerStatusDto.getCard().getBlocked() == 0)) && 
        ((customerStatusDto.getCredit().getControl_credit() == 0) || ((customerStatusDto.getCredit().getControl_credit() == 1) && (customerStatusDto.getCredit().getAmount() > 0))))) {
        Entrance.log.debug("sd: customer {} check: true", Integer.valueOf(customerStatusDto.getCustomer().getCustomer_id()));
        return true;
      }
      Entrance.log.info("sd: customer check: false");
      return false;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
