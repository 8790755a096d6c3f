/*
 * Optional-returning lookups on an org.json object. Null or empty arguments throw
 * IllegalArgumentException, while an absent key yields an empty Optional.
 */
package net.pelnono.app.bdi.ex.webservice.zugferd;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
	public static Optional<JSONObject> getJSONObjectFromJson(JSONObject jsonObject, String key) {
		if (jsonObject == null || key == null || key.isEmpty()) {
	            throw new IllegalArgumentException("JSONObject and key must not be null or empty.");
	    }
        try {
             if (jsonObject.has(key)) {
                 // getJSONObject throws JSONException when the value is not a JSON object; that
                 // exception is caught below and turned into an empty Optional instead of being
                 // propagated.
                 return Optional.ofNullable(jsonObject.getJSONObject(key));
             } else {
            	 return Optional.empty();
             }
         } catch (JSONException e) {
         }
		return Optional.empty();
	}
	
	public static Optional<Object> getObjectFromJson(JSONObject jsonObject, String key) {
		if (jsonObject == null || key == null || key.isEmpty()) {
	            throw new IllegalArgumentException("JSONObject and key must not be null or empty.");
	    }
         try {
             if (jsonObject.has(key)) {
                 // Returns the raw value of any type, so callers cast it themselves.
                 return Optional.ofNullable(jsonObject.get(key));
             } else {
            	 return Optional.empty();
             }
         } catch (JSONException e) {
         }
        return Optional.empty();
	}
}
