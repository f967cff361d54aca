/*
 * String helpers: a SHA-256 hex digest of UTF-8 text and a Base64 decode of passwords sent by
 * clients.
 */
package com.lc.ibps.base.core.encrypt;

import com.lc.ibps.base.core.exception.BaseException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HexFormat;

public class EncryptUtil {
	/**
	 * UTF-8 字节的 SHA-256，小写十六进制
	 */
	public static String encryptSha256(String s) {
		try {
			// The digest is 32 bytes, so the result is always 64 hex characters.
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new BaseException(e);
		}
	}

	/**
	 * 还原客户端传输的密码：Base64 解码为 UTF-8 文本
	 */
	public static String decryptPassword(String s) {
		// Input that is not valid Base64 makes the decoder throw IllegalArgumentException.
		return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
	}
}
