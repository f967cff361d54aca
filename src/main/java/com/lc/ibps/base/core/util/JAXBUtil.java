/*
 * Converts XML to objects and back with JAXB, building a new JAXBContext for the given class on
 * every call.
 */
package com.lc.ibps.base.core.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class JAXBUtil {
	public static Object unmarshall(String xml, Class<?> cls) throws UnsupportedEncodingException, JAXBException {
		return unmarshall(new ByteArrayInputStream(xml.getBytes("UTF-8")), cls);
	}

	public static Object unmarshall(InputStream is, Class<?> cls) throws JAXBException {
		Object o = JAXBContext.newInstance(cls).createUnmarshaller().unmarshal(is);
		// Unwraps a JAXBElement, which is returned when the root is bound by declared type rather
		// than @XmlRootElement, so callers always get the bound object.
		return o instanceof JAXBElement ? ((JAXBElement<?>) o).getValue() : o;
	}

	public static String marshall(Object o, Class<?> cls) throws JAXBException {
		Marshaller marshaller = JAXBContext.newInstance(cls).createMarshaller();
		// Output is indented across lines.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		StringWriter writer = new StringWriter();
		marshaller.marshal(o, writer);
		return writer.toString();
	}
}
