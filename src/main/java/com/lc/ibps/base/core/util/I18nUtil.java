/*
 * Loads message texts once, at class load, from a UTF-8 properties resource, and looks them up by
 * key.
 */
package com.lc.ibps.base.core.util;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 国际化消息，取自 i18n/messages.properties（UTF-8）
 */
public class I18nUtil {
	private static final Properties MESSAGES = new Properties();

	static {
		// A UTF-8 reader keeps non-Latin text intact, unlike loading from the raw stream, which
		// assumes ISO-8859-1.
		try (Reader reader = new InputStreamReader(I18nUtil.class.getResourceAsStream("/i18n/messages.properties"), StandardCharsets.UTF_8)) {
			MESSAGES.load(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * 没有该键时为键本身
	 */
	public static String getMessage(String key) {
		return MESSAGES.getProperty(key, key);
	}
}
