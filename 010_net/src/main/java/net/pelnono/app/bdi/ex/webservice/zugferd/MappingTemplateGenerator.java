package net.pelnono.app.bdi.ex.webservice.zugferd;

import java.io.FileWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.persistence.dynamic.DynamicType;
import org.eclipse.persistence.jaxb.dynamic.DynamicJAXBContext;
import org.eclipse.persistence.mappings.DatabaseMapping;

/**
 * Writes a skeleton JSON mapping file. It has one placeholder entry for each leaf path and each
 * collection path below the root type.
 */
public class MappingTemplateGenerator {

	/**
	 * Generates a mapping template for each property in the JAXBContext, including nested paths.
	 *
	 * @param context   The DynamicJAXBContext representing the XML structure.
	 * @param rootElementName The root element name (e.g., "Invoice").
	 * @param rootElementType        The root element type name as defined in the schema (e.g., "InvoiceType").
	 * @param outputPath The path to save the generated JSON mapping file.
	 * @throws Exception If an error occurs during the generation process.
	 */
	public static void generateTemplate(DynamicJAXBContext context, String rootElementName, String rootElementType, String outputPath)
			throws Exception {
		// Retrieve the root dynamic type
		DynamicType rootType = context.getDynamicType(rootElementType);
		// The root is looked up by its type name, not by the element name.
		if (rootType == null) {
			throw new IllegalArgumentException("Root element not found in schema: " + rootElementType);
		}

		// Prepare the mapping template
		Map<String, Map<String, String>> mappingTemplate = new LinkedHashMap<>();
		// A LinkedHashMap keeps paths in traversal order, so the file lists them in schema order.
		createMappingForType(rootType, rootElementName, mappingTemplate, context);

		// Write the mapping template to a JSON file
		try (FileWriter writer = new FileWriter(outputPath)) {
			// The destination, strings and sources sections are fixed text. They are written the
			// same regardless of the arguments; only the mapping section depends on the context.
			writer.write("{\n");
			//header
			writer.write("  \"destination\": {\n" + "    \"type\": \"xml\",\n" + "    \"schemaLocation\": \"resources/schemas/Factur-X_1.07.2_EN16931.xsd\",\n" + "    \"rootNodeType\" : \"CrossIndustryInvoiceType\",\n" + "    \"rootNodeName\" : \"CrossIndustryInvoice\"\n" + "  },\n");
			// strings
			writer.write("  \"strings\": {\n" + "    \"typecode\": \"380\",\n" + "    \"xrechnungprofile\": \"urn:fdc:peppol.eu:2017:poacc:billing:01:1.0\",\n" + "   \"DateTimeTypeConstants.DATE\": \"102\"\n" + "  },\n");
			// sources
			writer.write("  \"sources\": [\n" + "  \t{\"name\": \"invoice\", \"type\": \"javaClassInstance\", \"class\": \"org.mustangproject.Invoice\"},\n" + "  \t{\"name\": \"profile\", \"type\": \"javaClassInstance\", \"class\": \"org.mustangproject.ZUGFeRD.Profile\"}\n" + "  ],\n");
			// mappings
			boolean first = true;
			writer.write("  \"mapping\": {\n");
			for (Map.Entry<String, Map<String, String>> entry : mappingTemplate.entrySet()) {
				// Writes the separator before every entry except the first, so the object ends
				// without a trailing comma.
				if (!first) {
					writer.write(",\n");
				}
				first = false;

				String xmlPath = entry.getKey();

				// Paths are written without JSON escaping, so property names must not contain
				// quotes or backslashes.
				writer.write("    \"" + xmlPath + "\": {\n");
				// ReflectionHelper returns null for the "<POJO_CLASS>" source, so an entry left
				// unedited produces no value.
				writer.write("      \"source\": \"" + "<POJO_CLASS>" + "\",\n");
				writer.write("      \"field\": \"" + "<POJO_FIELD>" + "\",\n");
				// An empty condition counts as true, and an empty default object is skipped.
				writer.write("      \"condition\": \"" + "" + "\",\n");
				writer.write("      \"default\": " + "{}" + "\n");
				writer.write("    }");
			}
			
			writer.write("\n  }\n");
			writer.write("}\n");
		}
		

		System.out.println("Mapping template generated successfully at: " + outputPath);
	}

	/**
	 * Recursively generates mappings for nested properties.
	 *
	 * @param type       The current DynamicType.
	 * @param currentPath The current XML path.
	 * @param mappingTemplate The map to hold the mapping template.
	 * @param context    The DynamicJAXBContext.
	 */
	private static void createMappingForType(DynamicType type, String currentPath,
			Map<String, Map<String, String>> mappingTemplate, DynamicJAXBContext context) {
		for (String propertyName : type.getPropertiesNames()) {
			// Retrieve the property type
			String updatedTypeName = (type.getPropertyType(propertyName) !=null) ? type.getPropertyType(propertyName).getCanonicalName() : null;
			// When no Java type is reported, the type name comes from the reference descriptor's
			// alias with its first letter upper-cased. For example, "tradeParty" becomes
			// "TradeParty".
			if(updatedTypeName==null) {
				String typeName = ((DatabaseMapping)type.getDescriptor().getMappings().get(type.getPropertyIndex(propertyName))).getReferenceDescriptor().getAlias();
				updatedTypeName = typeName.substring(0, 1).toUpperCase() + typeName.substring(1);
			}
			DynamicType propertyType = context.getDynamicType(updatedTypeName);

			// Build the full XML path
			String updatedPropertyName = propertyName.substring(0, 1).toUpperCase() + propertyName.substring(1);
			// Each segment is capitalised and joined with dots. For example, "name" under
			// "Invoice" gives "Invoice.Name".
			String xmlPath = currentPath.isEmpty() ? updatedPropertyName : currentPath + "." + updatedPropertyName;


			if (propertyType != null) {
				DatabaseMapping mapping = (DatabaseMapping)type.getDescriptor().getMappings().get(type.getPropertyIndex(propertyName)); 
				// Handle nested complex types
				if (mapping.getClass().getSimpleName().equals("XMLCompositeCollectionMapping")) {
					System.out.println("put path " + xmlPath);
					mappingTemplate.put(xmlPath, new LinkedHashMap<>());
				}
				createMappingForType(propertyType, xmlPath, mappingTemplate, context);
			} else {
				// Leaf property
				System.out.println("put path " + xmlPath);
				mappingTemplate.put(xmlPath, new LinkedHashMap<>());
			}
		}
	}
}
