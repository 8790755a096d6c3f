/*
 * Finds, in one SAX pass over an XSD, the target namespace of a schema that declares a given
 * complex type and the prefix the schema binds to that namespace. forTypeAndFile does the reading
 * and returns an immutable result, since the constructor is private.
 */
package net.pelnono.app.bdi.ex.webservice.zugferd;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The namespace that a schema declares a type in, and the prefix the schema binds to it.
 */
public class XSDNamespaceExtractor {
	private final String namespaceUri;
	private final String prefix;

	private XSDNamespaceExtractor(String namespaceUri, String prefix) {
		this.namespaceUri = namespaceUri;
		this.prefix = prefix;
	}

	/** Reads the schema, from the file or the class path, that declares the complex type. */
	public static XSDNamespaceExtractor forTypeAndFile(String typeName, String schemaLocation, boolean isAbsoluteSchema) {
		Map<String, String> prefixes = new HashMap<>();
		// One-element arrays let the anonymous handler store results, because captured locals have
		// to be effectively final.
		String[] target = new String[1];
		boolean[] declared = new boolean[1];
		try (InputStream in = isAbsoluteSchema ? new FileInputStream(new File(schemaLocation))
				: XSDNamespaceExtractor.class.getClassLoader().getResourceAsStream(schemaLocation)) {
			// getResourceAsStream returns null for a missing resource; this IOException is wrapped
			// below like every other read failure.
			if (in == null) {
				throw new IOException("Schema " + schemaLocation + " not found");
			}
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startPrefixMapping(String prefix, String uri) {
					// Keyed by URI, so a later binding of the same URI replaces an earlier one;
					// the default namespace arrives with the prefix "".
					prefixes.put(uri, prefix);
				}

				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) {
					if ("schema".equals(localName)) {
						target[0] = attributes.getValue("targetNamespace");
					} else if ("complexType".equals(localName) && typeName.equals(attributes.getValue("name"))) {
						declared[0] = true;
					}
				}
			});
		} catch (Exception e) {
			throw new IllegalStateException("Can't read the schema " + schemaLocation, e);
		}
		if (!declared[0]) {
			throw new IllegalArgumentException("The schema " + schemaLocation + " declares no type " + typeName);
		}
		// The prefix is null when no prefix is bound to the target namespace, and the URI is null
		// when the schema has no targetNamespace.
		return new XSDNamespaceExtractor(target[0], prefixes.get(target[0]));
	}

	public String getNamespaceUri() {
		return namespaceUri;
	}

	public String getPrefix() {
		return prefix;
	}
}
