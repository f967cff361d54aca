/*
 * Supplies the fixed classpath directory for desktop files, with its trailing separator.
 */
package com.lc.ibps.common.desktop.util;

public class DesktopUtil {
	/**
	 * 类路径下存放 desktop.xml 与 templates/ 的目录，以分隔符结尾
	 */
	public static String getDesktopTemplatePath() {
		return "desktop/";
	}
}
