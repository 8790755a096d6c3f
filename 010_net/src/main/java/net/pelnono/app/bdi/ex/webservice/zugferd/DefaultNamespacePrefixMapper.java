/*
 * Supplies a JAXB marshaller with namespace prefixes taken from an XSD. The constructor streams
 * the schema through a SAX handler that records each prefix declaration, then inverts the result
 * into a namespace-URI-to-prefix map. The marshaller asks getPreferredPrefix for each namespace
 * and getPreDeclaredNamespaceUris for the namespaces to declare up front, and both answer from
 * that one map. Any parse error is only logged, which leaves the map empty so every prefix falls
 * back to the marshaller's suggestion.
 */
package net.pelnono.app.bdi.ex.webservice.zugferd;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DefaultNamespacePrefixMapper extends NamespacePrefixMapper {

	final Logger logger = LoggerFactory.getLogger(DefaultNamespacePrefixMapper.class);
	private Map<String, String> namespaceMap = new HashMap<>();

	/**
	 * Constructor to automatically parse namespaces and prefixes from the given XSD file.
	 *
	 * @param xsdPath The path to the XSD file (relative to classpath or absolute file system path).
	 */
	public DefaultNamespacePrefixMapper(String xsdPath, boolean isAbsoluteSchema) {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Without namespace awareness the parser reports no prefix mappings, so
			// startPrefixMapping would never fire and the map would stay empty.
			factory.setNamespaceAware(true);
			// do not resolve external entities while reading the schema
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			NamespaceHandler handler = new NamespaceHandler();

			InputStream xsdFile;
			if (isAbsoluteSchema) {
				File file = new File(xsdPath);
				xsdFile = new FileInputStream(file);
			} else {
				xsdFile = getClass().getClassLoader().getResourceAsStream(xsdPath);
			}
			saxParser.parse(xsdFile, handler);
			for (Map.Entry<String, String> entry : handler.getNamespaces().entrySet()) {
				// The map is inverted to URI -> prefix here. If two prefixes are bound to one URI,
				// whichever comes later in hash-map order wins.
				namespaceMap.put(entry.getValue(), entry.getKey());

				String prefix = entry.getKey();
				String namespaceURI = entry.getValue();

				logger.info("Prefix: " + (prefix.isEmpty() ? "[Default]" : prefix) + " => Namespace: " + namespaceURI);

			}
		} catch (Exception e) {
			logger.error("Unable to parse namespaces and prefixes from xsd "+xsdPath, e);
		}
	}

	@Override
	public String getPreferredPrefix(String namespaceUri, String suggestion, boolean requirePrefix) {
		return namespaceMap.getOrDefault(namespaceUri, suggestion);
	}

	@Override
	public String[] getPreDeclaredNamespaceUris() {
		return namespaceMap.keySet().toArray(new String[0]);
	}

	/**
	 * Handler to parse namespaces and prefixes from the XSD.
	 */
	class NamespaceHandler extends DefaultHandler {
		private final Map<String, String> namespaceMap = new HashMap<>();

		@Override
		public void startPrefixMapping(String prefix, String uri) throws SAXException {
			// A prefix declared again with another URI overwrites the earlier entry, and the empty
			// prefix stands for the default namespace.
			namespaceMap.put(prefix, uri);
		}

		public Map<String, String> getNamespaces() {
			return namespaceMap;
		}
	}
}
