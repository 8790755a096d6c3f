/*
 * Static functions that a state machine calls with itself as the only argument, working through
 * its named values. make reads the stored registration settings and registration id, sends them to
 * a web service by HTTP GET, turns the JSON reply into a status text and stores its translation
 * back under the id key. setlogo copies the company logo into event info, and hasIP asks the state
 * machine to match this host's name against the registration's ip.
 */
package net.pelnono.app.pos.entrance.model.functionlibraries;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Objects;

import java.util.LinkedHashMap;

import net.pelnono.app.pos.common.dtos.RegistrationDto;
import net.pelnono.app.pos.entrance.model.dtos.WSRegistrationDto;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.xtext.functionlibrary.common.http.HttpClient;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Registration implements IFunctionLibraryGroup {
  /**
   * the logger.
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup."+
  		Registration.class.getName());
  
  /**
   * Needs a RegistrationDto under "registration" and a String under "registrationId", or the casts
   * or host lookup fail. Any failure, including a JSON parse error, is rethrown unchecked by the
   * catch below.
   */
  public static final boolean make(final IStateMachine sm) {
    try {
      Object _get = sm.get("registration");
      final RegistrationDto reg = ((RegistrationDto) _get);
      LinkedHashMap<String, String> _newLinkedHashMap = CollectionLiterals.<String, String>newLinkedHashMap();
      final LinkedHashMap<String, String> paras = _newLinkedHashMap;
      paras.put("ws_registration", null);
      Object _get_1 = sm.get("registrationId");
      paras.put("RegistrationID", ((String) _get_1));
      WSRegistrationDto _wSRegistrationDto = null;
      WSRegistrationDto regDto = _wSRegistrationDto;
      String _wSHost = reg.getWsHost();
      int _wSPort = reg.getWsPort();
      // A LinkedHashMap keeps the parameters in the order they were put in.
      String response = HttpClient.httpGet(_wSHost, _wSPort, "/cgi-pelnono/cxsblht", paras, '/');
      boolean _notEquals = (!Objects.equal(response, null));
      // an HTML answer means the service reported an error instead of JSON
      boolean _and = (_notEquals && !response.startsWith("Content-type: text/html"));
      if (_and) {
        final ObjectMapper mapper = new ObjectMapper();
        final WSRegistrationDto valueRegDto = mapper.<WSRegistrationDto>readValue(response, WSRegistrationDto.class);
        regDto = valueRegDto;
      } else {
        // A null or HTML reply becomes a fresh DTO with response 1, so the checks below report a
        // failed registration instead of reading a missing reply.
        WSRegistrationDto _wSRegistrationDto_1 = new WSRegistrationDto();
        final WSRegistrationDto nullRegDto = _wSRegistrationDto_1;
        regDto = nullRegDto;
        nullRegDto.setResponse(1);
      }
      String result = "";
      // A nonzero response means failure; otherwise result 0 picks the end text and any other
      // result the start text, e.g. response 0 with result 2 gives "Registrierung Anfang".
      int _response = regDto.getResponse();
      boolean _tripleNotEquals = (_response != 0);
      if (_tripleNotEquals) {
        result = "Registrierung nicht erfolreich";
      } else {
        int _result = regDto.getResult();
        boolean _tripleEquals = (_result == 0);
        if (_tripleEquals) {
          result = "Registrierung Ende";
        } else {
          result = "Registrierung Anfang";
        }
      }
      // The translated status replaces the id under the key it was read from.
      sm.set("registrationId", sm.getTranslation(result));
      return true;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Leaves event info unchanged when no logo is set, and always returns true.
   */
  public static final boolean setlogo(final IStateMachine sm) {
    Object _get = sm.get("registration");
    final RegistrationDto reg = ((RegistrationDto) _get);
    String _companylogo = reg.getCompanylogo();
    boolean _tripleNotEquals = (_companylogo != null);
    if (_tripleNotEquals) {
      String _companylogo_1 = reg.getCompanylogo();
      sm.set("eventInfo", _companylogo_1);
    }
    return true;
  }
  
  public static final boolean hasIP(final IStateMachine sm) {
    return sm.find("registration", "ip", sm.getHostName());
  }
}
