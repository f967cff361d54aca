/*
 * JAXB root element desktopColumns, holding the repeated desktopColumn elements. The list starts
 * empty rather than null, so callers can iterate it at once.
 */
package com.lc.ibps.common.desktop.entity;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "desktopColumns")
@XmlAccessorType(XmlAccessType.FIELD)
public class DesktopColumns {
	@XmlElement(name = "desktopColumn")
	private List<DesktopColumn> desktopColumn = new ArrayList<>();

	public List<DesktopColumn> getDesktopColumn() { return desktopColumn; }
}
