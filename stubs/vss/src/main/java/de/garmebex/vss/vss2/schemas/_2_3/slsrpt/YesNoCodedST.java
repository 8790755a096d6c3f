// Stand-in for the partner's schema type YesNoCodedST (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.slsrpt;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum YesNoCodedST {
	Y, N;
}
