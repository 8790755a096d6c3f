package net.pelnono.app.bdi.ex.webservice.zugferd;

import java.io.InputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Finds the schemas that a schema imports among the bundled ones in resources/schemas, by their
 * file name; anything else is left to the parser.
 */
public class XsdEntityResolver implements EntityResolver {
	private static final String SCHEMAS = "resources/schemas/";

	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		if (systemId == null) {
			return null;
		}
		String name = systemId.substring(systemId.lastIndexOf('/') + 1);
		InputStream in = getClass().getClassLoader().getResourceAsStream(SCHEMAS + name);
		if (in == null) {
			return null;
		}
		InputSource source = new InputSource(in);
		source.setSystemId(systemId);
		return source;
	}
}
