/*
 * JAXB registry that lets a context for this package create the DesktopColumns root.
 */
package com.lc.ibps.common.desktop.entity;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
	public DesktopColumns createDesktopColumns() {
		return new DesktopColumns();
	}
}
