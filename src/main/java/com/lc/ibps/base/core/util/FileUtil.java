/*
 * Reads a whole stream into a string in the given charset.
 */
package com.lc.ibps.base.core.util;

import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
	/**
	 * 读出流的全部内容
	 * @param close 读完后是否关闭流
	 */
	public static String readFile(InputStream is, String charset, boolean close) throws IOException {
		try {
			return new String(is.readAllBytes(), charset);
		} finally {
			// Closes the stream even when reading throws.
			if (close) {
				is.close();
			}
		}
	}
}
