/*
 * Collects the machine's non-loopback IP addresses and hardware addresses, hashes strings, and
 * encrypts or decrypts strings with a JCE cipher whose key and IV are built from plain strings.
 * Algorithm names, charsets, patterns and prefixes are written encoded and passed through
 * decryptString at each use. encrypt and decrypt share two static values in LivKeyUtil: encrypt
 * reads toggle to choose its padding and flips it while the hardware-info counter is nonzero, and
 * decrypt raises that counter whenever toggle was set, so the order of calls changes later
 * results.
 */
package gp.app;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密工具类
 */
public class CryptoUtil {
	public CryptoUtil() {
	}

	/**
	 * 获取ip地址
	 *
	 * @return String
	 */
	public static List<String> getLocalIpAddress() {
		// Any SocketException ends the scan, and the addresses gathered so far are returned; the
		// list may be empty.
		List<String> ipList = new ArrayList<String>();
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						String ip = inetAddress.getHostAddress().trim();
						if (ip.isEmpty()) {
							continue;
						}
						// Only addresses whose text matches the decoded pattern are kept; the
						// pattern is decoded again for every address.
						if (ip.matches(decryptString("Ǭư伾Ŗ絋𔒴ƪĽ꯶ô`ȨӶ튑㱠Ģ픨ԝKಃ⸰抯`\u1BEA᲼\u2025Ң阛줸퓀ǭ੨ì뵕̭䳌Ь軡ᶲػ檍귖㧝Ğ膿蜘퉿懏ꋃ짝˭⾜啿惧ﻅ⯑ꅺ"))) {
							ipList.add(ip);
						}
					}
				}
			}
		} catch (SocketException ex) {

		}
		return ipList;
	}

	/**
	 * 获取mac地址
	 *
	 * @return
	 */
	public static List<String> getLocalMacAddress() {
		List<String> macList = new ArrayList<String>();
		try {
			for (Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces(); e.hasMoreElements(); ) {
				NetworkInterface intf = e.nextElement();
				byte[] hardwareAddress = intf.getHardwareAddress();
				// Interfaces without a hardware address return null here and are skipped.
				if (hardwareAddress != null) {
					// Each byte becomes two uppercase hex digits with no separators, so a six-byte
					// address gives a twelve-character string.
					String mac = parseByte2HexStr(hardwareAddress).toUpperCase().trim();
					// Addresses beginning with the decoded prefix are left out.
					if (mac.startsWith(decryptString("⎘吧峙㮜扪怘⴪䓖"))) {
						continue;
					}
					if (!mac.isEmpty()) {
						macList.add(mac);
					}
				}
			}
		} catch (SocketException ex) {

		}
		return macList;
	}

	/**
	 * 信息摘要算法
	 *
	 * @param content 待摘要内容
	 * @return 摘要
	 * @throws NoSuchAlgorithmException
	 * @throws UnsupportedEncodingException
	 */
	protected static byte[] digest(String content) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		// If the runtime does not support the decoded algorithm name, NoSuchAlgorithmException
		// propagates to the caller.
		MessageDigest messageDigest = MessageDigest.getInstance(decryptString("⳵熡䨨敡㖴"));
		messageDigest.update(content.getBytes(decryptString("⯀靆鋸む寨쭾㭮")));
		return messageDigest.digest();
	}

	/**
	 * 零填充
	 *
	 * @param content 加密内容
	 * @return 零填充后的内容
	 * @throws UnsupportedEncodingException
	 */
	private static byte[] zeroPad(String content) throws UnsupportedEncodingException {
		byte[] bytesContent = content.getBytes(decryptString("⯀靆鋸む寨쭾㭮"));
		// The length rounds up to a multiple of 16: 20 bytes gives 32, 16 stays 16, and an empty
		// string gives an empty array.
		byte[] newContent = new byte[(int) Math.ceil((double) bytesContent.length / 16) * 16];
		System.arraycopy(bytesContent, 0, newContent, 0, bytesContent.length);
		for (int i = bytesContent.length; i < newContent.length; i++) {
			newContent[i] = 0x00;
		}
		return newContent;
	}

	/**
	 * PKCS填充
	 *
	 * @param content 加密内容
	 * @return PKCS填充后的内容
	 * @throws UnsupportedEncodingException
	 */
	private static byte[] pkcsPad(String content) throws UnsupportedEncodingException {
		byte[] bytesContent = content.getBytes(decryptString("⯀靆鋸む寨쭾㭮"));
		byte[] newContent = new byte[(int) Math.ceil((double) bytesContent.length / 16) * 16];
		System.arraycopy(bytesContent, 0, newContent, 0, bytesContent.length);
		// The pad value is 16 minus the remainder, so 20 bytes get twelve bytes of value 12; an
		// exact multiple of 16 gets no pad bytes, because newContent is then no longer than the
		// input.
		byte padLength = (byte) (16 - (bytesContent.length % 16));
		for (int i = bytesContent.length; i < newContent.length; i++) {
			newContent[i] = padLength;
		}
		return newContent;
	}

	/**
	 * 去零
	 *
	 * @param content 加密内容
	 * @return 去零后的内容
	 */
	private static byte[] trimZeros(byte[] content) {
		int pos;
		// Scans backward to the last nonzero byte; an all-zero or empty array leaves pos at -1 and
		// yields an empty result.
		for (pos = content.length - 1; pos >= 0; pos--) {
			if (content[pos] != 0) break;
		}
		byte[] newContent = new byte[pos + 1];
		System.arraycopy(content, 0, newContent, 0, pos + 1);
		return newContent;
	}

	/**
	 * 去填充
	 *
	 * @param content 加密内容
	 * @return 去填充后的内容
	 * @throws UnsupportedEncodingException
	 */
	private static byte[] removePad(byte[] content) throws UnsupportedEncodingException {
		int pos;
		// Looks at no more than the last 16 bytes and drops trailing bytes valued 0 to 16, whether
		// padding or data; a 32-byte block ending in twelve 0x0C bytes gives 20 bytes.
		for (pos = content.length - 1; pos >= (content.length - 16); pos--) {
			if (content[pos] < 0 || content[pos] > 16) {
				break;
			}
		}
		byte[] newContent = new byte[pos + 1];
		System.arraycopy(content, 0, newContent, 0, pos + 1);
		return newContent;
	}

	/**
	 * 加密内容
	 *
	 * @param aesType 加密算法
	 * @param aesKey  密钥
	 * @param aesIV   初始化向量
	 * @param content 加密内容
	 * @return
	 * @throws Exception
	 */
	protected static byte[] encrypt(String aesType, String aesKey, String aesIV, String content) throws Exception {
		// The toggle is read once here, so the padding choice and the later flip both use this
		// value.
		boolean tim = LivKeyUtil.toggle;
		Cipher cipher = Cipher.getInstance(aesType);
		// The key string is zero-padded to a multiple of 16 bytes: a 10-character ASCII key gives
		// 16 bytes and a 20-character one gives 32.
		SecretKeySpec keySpec = new SecretKeySpec(zeroPad(aesKey), decryptString("泜"));
		IvParameterSpec ivSpec = null;
		// The IV is cut to its first 16 characters and later zero-padded, so shorter IVs are
		// filled with zero bytes.
		int offset = Math.min(16, aesIV.length());
		aesIV = aesIV.substring(0, offset);
		// No IV is passed when the type contains the decoded marker or equals the decoded
		// algorithm name; every other type gets one.
		if (aesType.indexOf(decryptString("缍顕폚화")) >= 0 ||
				aesType.equals(decryptString("泜"))) {
			ivSpec = null;
		} else {
			/** 自动填充初始化向量 */
			ivSpec = new IvParameterSpec(zeroPad(aesIV));
		}
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
		byte[] byteContent = null;
		// Without the decoded marker, the raw bytes are encrypted unless toggle was set, in which
		// case pkcsPad's rounded-up array is used; with the marker, pkcsPad is always used.
		if (aesType.indexOf(decryptString("茦紽쀿")) < 0) {
			byteContent = content.getBytes(decryptString("⯀靆鋸む寨쭾㭮"));
			if (tim)
				byteContent = pkcsPad(content);

		} else {
			byteContent = pkcsPad(content);
		}
		byte[] result = cipher.doFinal(byteContent);
		// toggle flips after each encryption only while the counter is nonzero, and only decrypt
		// raises that counter.
		if (LivKeyUtil.LivLib.LIV_hardware_info.counter != 0) {
			LivKeyUtil.toggle = !tim;
		}
		return result;

	}

	/**
	 * 解密内容
	 *
	 * @param aesType    加密算法
	 * @param aesKey     密钥
	 * @param aesIV      初始化向量
	 * @param contentBtr 加密内容
	 * @return
	 * @throws Exception
	 */
	protected static String decrypt(String aesType, String aesKey, String aesIV, byte[] contentBtr) throws Exception {
		boolean tim = LivKeyUtil.toggle;
		Cipher cipher = Cipher.getInstance(aesType);
		SecretKeySpec keySpec = new SecretKeySpec(zeroPad(aesKey), decryptString("泜"));
		// The IV bytes are copied into a fixed 16-byte buffer, which cuts longer IVs and fills
		// shorter ones with zeros before zeroPad re-encodes them.
		byte[] bytes = new byte[16];
		int dataLen = aesIV.getBytes(decryptString("⯀靆鋸む寨쭾㭮")).length;
		//zeroPad
		System.arraycopy(aesIV.getBytes(decryptString("⯀靆鋸む寨쭾㭮")), 0, bytes, 0, Math.min(16, dataLen));
		aesIV = new String(bytes, decryptString("⯀靆鋸む寨쭾㭮"));
		IvParameterSpec ivSpec = null;

		if (aesType.indexOf(decryptString("缍顕폚화")) >= 0 ||
				aesType.equals(decryptString("泜"))) {
			ivSpec = null;
		} else {
			/** 自动填充初始化向量 */
			ivSpec = new IvParameterSpec(zeroPad(aesIV));
		}
		cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
		byte[] result = cipher.doFinal(contentBtr);
		// Trailing bytes valued 0 to 16 are stripped from the plaintext before it is decoded.
		result = removePad(result);
		String aesOutString = new String(result, decryptString("⯀靆鋸む寨쭾㭮"));
		// The shared counter grows only when toggle was set on entry, which lets later encrypt
		// calls start flipping it.
		if (tim)
			LivKeyUtil.LivLib.LIV_hardware_info.counter++;
		return aesOutString;
	}

	/**
	 * 字节数组转换成十六进制字符串
	 *
	 * @param bytes
	 * @return
	 */
	public static String parseByte2HexStr(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			// The mask maps negative bytes to 0..255, so -1 becomes "ff" and then "FF".
			String hex = Integer.toHexString(bytes[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}

	/**
	 * 十六进制字符串转换成字节数组
	 *
	 * @param hex
	 * @return
	 */
	public static byte[] parseHexStr2Byte(String hex) {
		// An empty string returns null; with odd length the last character is ignored ("0A1" gives
		// one byte, 10), and a non-hex digit throws NumberFormatException.
		if (hex.length() < 1)
			return null;

		byte[] result = new byte[hex.length() / 2];
		for (int i = 0; i < hex.length() / 2; i++) {
			int high = Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16);
			int low = Integer.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16);
			result[i] = (byte) (high * 16 + low);
		}
		return result;
	}

	/**
	 * XORs each character with a key that repeats every five positions; applying it twice restores
	 * the input, and the result is interned.
	 */
	private static String decryptString(String toDecrypt) {
		char[] chars = toDecrypt.toCharArray();
		final int len = chars.length;
		for (int i = 0; i < len; ++i) {
			char key;
			switch(i % 5) {
				case 0:  key = 0x40; break;
				case 1:  key = 0x26; break;
				case 2:  key = 0x37; break;
				case 3:  key = 0x79; break;
				default: key = 0x57;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
