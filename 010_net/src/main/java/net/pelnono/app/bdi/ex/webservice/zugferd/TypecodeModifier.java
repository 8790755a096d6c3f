/*
 * Maps the value "VAT" to "VA" and returns any other value unchanged.
 */
package net.pelnono.app.bdi.ex.webservice.zugferd;

public class TypecodeModifier {
	public static String getTypecode(String value) {
		if(value.equals("VAT"))
			return "VA";
		return value;
	}
}
