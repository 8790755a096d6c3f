/*
 * Builds an XML document from an XSD and a JSON mapping definition, filling a tree of dynamic JAXB
 * entities from caller-supplied Java objects. doMapping loads the schema into a dynamic JAXB
 * context and creates the root entity. It then reads the JSON file, binds the passed sources by
 * class, collects constant strings and modifiers into a MappingContext, and fills the tree
 * recursively. marshallToXmlFile or marshallToStream then serialize the root entity, so doMapping
 * must run first on the same instance: both read rootEntity and mappingContext, which only
 * doMapping sets.
 */
package net.pelnono.app.bdi.ex.webservice.zugferd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.eclipse.persistence.dynamic.DynamicEntity;
import org.eclipse.persistence.dynamic.DynamicType;
import org.eclipse.persistence.jaxb.JAXBMarshaller;
import org.eclipse.persistence.jaxb.dynamic.DynamicJAXBContext;
import org.eclipse.persistence.jaxb.dynamic.DynamicJAXBContextFactory;
import org.eclipse.persistence.mappings.DatabaseMapping;
import org.json.JSONArray;
import org.json.JSONObject;
import org.mustangproject.ZUGFeRD.ZUGFeRDDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XSDToXMLMapper {
	private static final Logger LOGGER = LoggerFactory.getLogger(XSDToXMLMapper.class);

	private String schemaLocation;
	private String rootElementName;
		private String rootElementType;
		private boolean isAbsoluteSchema;
		/**
		 * Set by doMappingFor and read afterwards by the populate methods and both marshal
		 * methods.
		 */
		MappingContext mappingContext;
		
		/**
		 * Created by doMapping from rootElementType and filled in place by the mapping pass.
		 */
		DynamicEntity rootEntity;

		/**
		 * Only stores the settings; nothing is loaded until doMapping. isAbsoluteSchema picks a
		 * file-system path over a classpath resource for schemaLocation.
		 */
		public XSDToXMLMapper(String schemaLocation,boolean isAbsoluteSchema, String rootElementName, String rootElementType) {
			this.schemaLocation = schemaLocation;
			this.rootElementName = rootElementName;
			this.rootElementType = rootElementType;
			this.isAbsoluteSchema = isAbsoluteSchema;
			
		}
		
		@SuppressWarnings("unchecked")
		public void marshallToXmlFile(String outputFile) {
			
			// The root element's namespace URI and prefix come from the schema's declaration of
			// rootElementType, while its local name is rootElementName.
			XSDNamespaceExtractor extractor = XSDNamespaceExtractor.forTypeAndFile(rootElementType, schemaLocation,
							isAbsoluteSchema);
			QName qName = new QName(extractor.getNamespaceUri(), rootElementName, extractor.getPrefix());
			// Wrapping the entity in a JAXBElement lets it be marshalled under the chosen
			// qualified root name.
			JAXBElement<?> rootElement = new JAXBElement<>(qName, (Class<DynamicEntity>) rootEntity.getClass(), rootEntity);

			try {
				JAXBMarshaller marshaller = (JAXBMarshaller) mappingContext.getContext().createMarshaller();
				// The prefix mapper is built from the same schema, so namespace prefixes in the
				// output follow that schema.
				marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper",
								new DefaultNamespacePrefixMapper(schemaLocation, isAbsoluteSchema));
				marshaller.setProperty(JAXBMarshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				// The entity is marshalled twice: first to standard output, then to the file.
				marshaller.marshal(rootElement, System.out);
				marshaller.marshal(rootElement, new File(outputFile));
			} catch (Exception e) {
				// Any marshalling or setup failure is logged and rethrown unchecked, so callers
				// get no partial success signal.
				LOGGER.error("Error while rendering output file: ", e);
				throw new IllegalStateException("Error while rendering output file", e);
			}
		}
		/**
		 * Same steps as marshallToXmlFile, but writes only to the given stream, which is left open
		 * for the caller.
		 */
		@SuppressWarnings("unchecked")
		public void marshallToStream(OutputStream stream) {
			
						XSDNamespaceExtractor extractor = XSDNamespaceExtractor.forTypeAndFile(rootElementType, schemaLocation,
										isAbsoluteSchema);
						QName qName = new QName(extractor.getNamespaceUri(), rootElementName, extractor.getPrefix());
						JAXBElement<?> rootElement = new JAXBElement<>(qName, (Class<DynamicEntity>) rootEntity.getClass(), rootEntity);

						try {
							JAXBMarshaller marshaller = (JAXBMarshaller) mappingContext.getContext().createMarshaller();
							marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper",
											new DefaultNamespacePrefixMapper(schemaLocation, isAbsoluteSchema));
							marshaller.setProperty(JAXBMarshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
							
							marshaller.marshal(rootElement, stream);
						} catch (Exception e) {
							LOGGER.error("Error while rendering output file: ", e);
							throw new IllegalStateException("Error while rendering output file", e);
						}
					}
					

		/**
		 * The sources are the objects the mapping reads values from; helpers are passed unchanged
		 * into the MappingContext.
		 */
		@SuppressWarnings("resource")
		public void doMapping(String mappingDefinitionJsonFile, boolean isAbsoluteJson, Object[] sources,
				Map<String, Object> helpers) {
			try {
				InputStream xsdInputStream;
				if(isAbsoluteSchema) {
					File schemaFile = new File(schemaLocation);
					xsdInputStream = new FileInputStream(schemaFile);
				}
				else
				{
					// getResourceAsStream returns null for a missing resource, so a wrong path
					// only fails inside context creation below.
					xsdInputStream = getClass().getClassLoader().getResourceAsStream(schemaLocation);	
				}

				// The XsdEntityResolver resolves further schemas that the XSD refers to; types are
				// generated with this class's class loader.
				DynamicJAXBContext jaxbContext = DynamicJAXBContextFactory.createContextFromXSD(xsdInputStream,
						new XsdEntityResolver(), getClass().getClassLoader(), null);
				rootEntity = jaxbContext.newDynamicEntity(rootElementType);
				doMappingFor(mappingDefinitionJsonFile, isAbsoluteJson, sources, helpers, rootEntity, jaxbContext);
			} catch (Exception e) {
				LOGGER.error("Error while processing the mapping: ", e);
				throw new IllegalStateException("Error while processing the mapping", e);
			}
		}

		/**
		 * Expects a JSON object with a "sources" array, a "mapping" object, a "destination" object
		 * and an optional "strings" object; a missing required key throws and is rethrown as
		 * IllegalStateException.
		 */
		private void doMappingFor(String mappingDefinitionJsonFile, boolean isAbsoluteJson, Object[] sources,
				Map<String, Object> helpers, DynamicEntity rootEntity, DynamicJAXBContext context) {
			try {

				InputStream is;
				if(isAbsoluteJson) {
					File mappingFile = new File(mappingDefinitionJsonFile);
					is = new FileInputStream(mappingFile);
				}
				else
				{
					is = getClass().getClassLoader().getResourceAsStream(mappingDefinitionJsonFile);
				}

				// The whole mapping file is read as UTF-8, with its lines joined by newlines.
				String json = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8)).lines()
								.collect(Collectors.joining("\n"));
				
				
				
				JSONObject mappingsConfig = new JSONObject(json);

				Map<String, Object> sourcesMap = new HashMap<>();
				JSONArray sourcesDefinition = mappingsConfig.getJSONArray("sources");
				// Only definitions of type "javaClassInstance" are used: each binds its "name" to
				// a passed source whose class is assignable to "class". If several sources match,
				// the last one wins. Other types are ignored.
				sourcesDefinition.forEach(sourceItem -> {
					JSONObject sourceDefinition = (JSONObject) sourceItem;
					if (sourceDefinition.get("type").equals("javaClassInstance")) {
						try {
							Class<?> clazz = Class.forName((String) sourceDefinition.get("class"));
							for (int i = 0; i < sources.length; i++) {
								if (clazz.isAssignableFrom(sources[i].getClass())) {
									sourcesMap.put((String) sourceDefinition.get("name"), sources[i]);
								}
							}

						} catch (ClassNotFoundException e) {
							// An unknown class is only logged, so that source name stays unbound
							// and mappings using it find nothing.
							LOGGER.error("Input source parameter does does not match the source definition: {}",
											e.getMessage());
						}
					}
				});
				Map<String, String> constantStrings = new HashMap<>();
				Optional<JSONObject> stringsMap = JsonHelper.getJSONObjectFromJson(mappingsConfig, "strings");
				// Each "strings" entry must be a string value, or the cast throws.
				stringsMap.ifPresent(strings -> strings.keys()
								.forEachRemaining(key -> constantStrings.put(key, (String) strings.get(key))));

				// Fixed modifiers are registered by key so the mapping can refer to them by name.
				Map<String, Object> modifiers = new HashMap<>();
				modifiers.put("DATE", ZUGFeRDDateFormat.DATE);
				modifiers.put("TYPECODEMODIFIER", new TypecodeModifier());

				JSONObject mappings = mappingsConfig.getJSONObject("mapping");
				mappingContext = new MappingContext(rootEntity, rootElementName, context, mappings, sourcesMap,
								constantStrings, modifiers, helpers);

				JSONObject destinationDefinition = mappingsConfig.getJSONObject("destination");

				// Only an "xml" destination fills the tree; any other type leaves rootEntity
				// empty.
				if (destinationDefinition.get("type").equals("xml")) {
					// The root path is rootElementName, so a property "header" under a root
					// "Invoice" is looked up as "Invoice.Header".
					populateData(rootEntity, rootElementName);
				}

			} catch (Exception e) {
				LOGGER.error("Unexpected error while mapping data: {}", e);
				throw new IllegalStateException("Unexpected error while mapping data", e);
			}

		}

		/**
		 * Fills the properties of the entity from the mapping definition.
		 *
		 * @param entity
		 * @param parentProperty
		 * @return true if any data was set on the entity
		 */
		@SuppressWarnings("unchecked")
		private boolean populateData(DynamicEntity entity, String parentProperty) {
			boolean hasData = false;
			String entityTypeName = entity.getClass().getName();

			// The dynamic type is found by the generated class name of the entity.
			DynamicType type = mappingContext.getContext().getDynamicType(entityTypeName);
			if (type == null) {
				throw new IllegalStateException("Cannot find DynamicType for entity: " + entityTypeName);
			}
			for (String propertyName : type.getPropertiesNames()) {
				// Capitalizes the first letter, so "sellerName" becomes the path segment
				// "SellerName"; mapping keys must use this form.
				String updatedPropertyName = propertyName.substring(0, 1).toUpperCase() + propertyName.substring(1);

				// A non-null property type is treated as a direct value. A null type means the
				// property refers to another descriptor and is handled as a collection or a nested
				// entity.
				Class<?> propertyType = type.getPropertyType(propertyName);
				if (propertyType != null) {
					
					hasData = populateSimpleType(entity, parentProperty, hasData, propertyName, updatedPropertyName,
									propertyType);

					continue;
				} else {
					// The mapping is fetched by the property's index in the descriptor.
					DatabaseMapping mapping = type.getDescriptor().getMappings()
									.get(type.getPropertyIndex(propertyName));
					// The mapping kind is matched by simple class name. A filled collection is
					// folded into hasData, so it alone marks this entity as having data.
					if (mapping.getClass().getSimpleName().equals("XMLCompositeCollectionMapping")) {
						populateCollection(entity, parentProperty, type, propertyName, updatedPropertyName);
						List<?> items = entity.get(propertyName);
						if (items != null && !items.isEmpty()) {
							hasData = true;
						}

						continue;
					}

					// Any other reference mapping is treated as a single nested entity.
					hasData = populateComplexType(entity, parentProperty, hasData, type, propertyName,
									updatedPropertyName);

				}

			}
			
			return hasData;
		}

		/**
		 * Builds the nested entity and attaches it only if populateData set something in it, so
		 * empty branches are left out of the XML. Otherwise the incoming hasData is returned
		 * unchanged.
		 */
		private boolean populateComplexType(DynamicEntity entity, String parentProperty, boolean hasData,
						DynamicType type, String propertyName, String updatedPropertyName) {
			DynamicEntity nestedEntity = createDynamicEntityForProperty(type, propertyName);
			if (populateData(nestedEntity, parentProperty + "." + updatedPropertyName)) {
				entity.set(propertyName, nestedEntity);
				hasData = true;
			}
			return hasData;
		}

		/**
		 * Reads a collection from the mapping at this path and creates one list entry per item.
		 * Each entry is filled from the same path, with the current item exposed through the
		 * shared sources map.
		 */
		@SuppressWarnings("unchecked")
		private void populateCollection(DynamicEntity entity, String parentProperty, DynamicType type,
						String propertyName, String updatedPropertyName) {
			List<DynamicEntity> list = (List<DynamicEntity>) entity.get(propertyName);

			String elementPath = parentProperty + "." + updatedPropertyName;
			Optional<JSONObject> mappingJson = JsonHelper.getJSONObjectFromJson(mappingContext.getMappings(),
							elementPath);
			if (mappingJson.isPresent()) {
				LOGGER.info("Try to get value {}", mappingJson.get().toString());
				Object value = ReflectionHelper.getValueFromSource(mappingContext, mappingJson.get());
				if (value != null) {
					// Arrays become lists so they share the collection path; a value that is
					// neither is ignored.
					if (value.getClass().isArray()) {
						value = Arrays.asList((Object[]) value);
					}
					if (Collection.class.isAssignableFrom(value.getClass())) {
						Collection<?> collection = (Collection<?>) value;

						Iterator<?> iter = collection.iterator();
						int itemIndex = 0;
						while (iter.hasNext()) {
							Object item = iter.next();
							itemIndex++;
							Optional<String> source = JsonHelper.getObjectFromJson(mappingJson.get(), "source")
											.map(sourceValue -> (String) sourceValue);
							Optional<String> field = JsonHelper.getObjectFromJson(mappingJson.get(), "field")
											.map(fieldValue -> (String) fieldValue);
							// The mapping must contain both "source" and "field", or Optional.get
							// throws. The current item is stored under "source.field" and its
							// 1-based position under "source.field.index" (1, 2, 3 for three
							// items), so child mappings can read them. These entries stay in the
							// map after the loop.
							mappingContext.getSources().put(source.get() + '.' + field.get(), item);
							mappingContext.getSources().put(source.get() + '.' + field.get() + ".index",
											new Integer(itemIndex));

							DynamicEntity listItem = createDynamicEntityForProperty(type, propertyName);
							if (populateData(listItem, parentProperty + "." + updatedPropertyName)) {
								// The list is created only when the first filled item arrives, so
								// a collection with no filled items is never set.
								if (list == null) {
									list = new ArrayList<>();
									entity.set(propertyName, list);
								}
								list.add(listItem);
							}

						}

					}
				}
			}
		}

		/**
		 * Sets the property only if a mapping exists at the path and yields a non-null value of
		 * exactly the property's class. For example, an Integer for a BigDecimal property is
		 * logged and skipped. Empty strings are skipped without counting as data.
		 */
		private boolean populateSimpleType(DynamicEntity entity, String parentProperty, boolean hasData,
						String propertyName, String updatedPropertyName, Class<?> propertyType) {
	
			String elementPath = parentProperty + "." + updatedPropertyName;
			LOGGER.debug("Looking for mapping of {} of type {}", elementPath, propertyType.getCanonicalName());
			Optional<JSONObject> mappingJson = JsonHelper.getJSONObjectFromJson(mappingContext.getMappings(),
							elementPath);
			if (mappingJson.isPresent()) {
				JSONObject object = mappingJson.get();
				LOGGER.debug("Found: {}", object.toString());
				Object value = ReflectionHelper.getValueFromSource(mappingContext, object);
				if (value != null) {
					if (value.getClass().equals(propertyType)) {
						if (value.getClass().equals(String.class)) {
							if (!((String) value).isEmpty()) {
								entity.set(propertyName, value);
								hasData = true;
							}
						} else {
							entity.set(propertyName, value);
							hasData = true;
						}
					} else {
						LOGGER.error(
										"Type mismatch: " + value.getClass().getSimpleName() + " is not assignable to "
														+ propertyType.getSimpleName());
					}

				}
			}
			return hasData;
		}

		/**
		 * The element type name is the referenced descriptor's alias with its first letter
		 * capitalized. For example, "tradePartyType" becomes "TradePartyType", which is then
		 * instantiated from the context.
		 */
		private DynamicEntity createDynamicEntityForProperty(DynamicType type, String propertyName) {
			String typeName = ((DatabaseMapping) type.getDescriptor().getMappings()
							.get(type.getPropertyIndex(propertyName))).getReferenceDescriptor().getAlias();
			
			String updatedTypeName = typeName.substring(0,1).toUpperCase()+typeName.substring(1);
			DynamicEntity listItem = mappingContext.getContext().newDynamicEntity(updatedTypeName);
			return listItem;
		}

	}
