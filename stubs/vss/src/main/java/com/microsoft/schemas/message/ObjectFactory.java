// Stand-in for the message-framework object factory the partner's order placement WSDL refers to (xjc-style JAXB registry, no types of its own).
package com.microsoft.schemas.message;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
}
