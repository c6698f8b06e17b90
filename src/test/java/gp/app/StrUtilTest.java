/*
 * Checks that StrUtil's hex encoding survives a round trip and that odd-length hex input is
 * rejected.
 */
package gp.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StrUtilTest {

    @Test
    public void hexRoundTrip() {
        byte[] bytes = {0x00, 0x0A, (byte) 0xAB, 0x7F, (byte) 0xFF};
        String hex = StrUtil.byte2hex(bytes);
        assertEquals("000AAB7FFF", hex);
        // hex2byte takes the string's ASCII bytes rather than the string.
        assertArrayEquals(bytes, StrUtil.hex2byte(hex.getBytes()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void oddLengthHexIsRejected() {
        StrUtil.hex2byte("ABC".getBytes());
    }
}
