/*
 * Converts between strings or byte arrays and a two-characters-per-byte hexadecimal form, in both
 * directions. A static initializer XOR-decodes a small table of constants once at class load.
 * bin2hex and hex2bin use entry 1 of that table as the digit alphabet, and hex2byte uses entry 0
 * as its error message.
 */
package gp.app;

public class StrUtil {
  private final static String strings[];

  static {
    String[] encoded = { "", "" };
    String[] decoded = new String[encoded.length];
    for (int i = 0; i < encoded.length; i++) {
      decoded[i] = decode(encoded[i]);
    }
    strings = decoded;
  }

  // XOR-decodes a string with the repeating key 48, 25, 1, 31, 56
  private static String decode(String str) {
    char[] chars = str.toCharArray();
    for (int m = 0; m < chars.length; m++) {
      chars[m] = (char)(chars[m] ^ (m % 5 == 0 ? '0' : m % 5 == 1 ? '\031' : m % 5 == 2 ? '\001' : m % 5 == 3 ? '\037' : '8'));
    }
    return new String(chars).intern();
  }

  public static String bin2hex(String input) {
    // Each byte becomes two alphabet entries, first the high nibble and then the low one, so the
    // alphabet needs at least 16 characters; for example, byte 0x4A picks entries 4 and 10.
    char[] chars = strings[1].toCharArray();
    StringBuffer buffer = new StringBuffer("");
    byte[] bytes = input.getBytes();
    int i = 0;
    while(true) {
      if (i >= bytes.length)
        break;
      buffer.append(chars[((bytes[i] & 0xF0) >> 4)]);
      buffer.append(chars[(bytes[i] & 0xF)]);
      i++;
    }
    return buffer.toString();
  }

  public static String hex2bin(String input) {
    String digits = strings[1];
    char[] chars = input.toCharArray();
    byte[] bytes = new byte[input.length() / 2];
    int i = 0;
    while(true) {
      if (i >= bytes.length)
        break;
      // indexOf returns -1 for a character outside the alphabet, and length/2 drops an odd
      // trailing character.
      bytes[i] = (byte)(digits.indexOf(chars[(i * 2)]) * 16 + digits.indexOf(chars[(1 + i * 2)]) & 0xFF);
      i++;
    }

    return new String(bytes);
  }

  public static String byte2hex(byte[] bytes) {
    String result = "";
    int i = 0;

    while(true) {
      if ((i >= bytes.length))
        break;
      // Masking gives 0..255, so -1 becomes ff; single digits get a leading 0.
      String hex = Integer.toHexString(0xFF & bytes[i]);
      if (hex.length() == 1) {
        result = result + "0" + hex;
      } else {
        result = result + hex;
      }
      i++;
    }

    return result.toUpperCase();
  }

  public static byte[] hex2byte(byte[] hexBytes) {
    byte[] out = null;
    // Each output byte takes two input bytes.
    if (hexBytes.length % 2 != 0) {
      throw new IllegalArgumentException(strings[0]);
    }
    out = new byte[hexBytes.length / 2];
    for (int i = 0; i < hexBytes.length;) {
      String str = new String(hexBytes, i, 2);
      // For example, the pair FF parses to 255, and the cast makes it -1.
      out[(i / 2)] = (byte)Integer.parseInt(str, 16);
      i += 2;
    }

    return out;
  }
}
