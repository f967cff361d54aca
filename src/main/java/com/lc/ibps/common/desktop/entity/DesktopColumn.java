/*
 * JAXB element for one desktop column, read from the name and alias XML attributes into its
 * fields; it has no setters.
 */
package com.lc.ibps.common.desktop.entity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class DesktopColumn {
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String alias;

	public String getName() { return name; }
	public String getAlias() { return alias; }
}
