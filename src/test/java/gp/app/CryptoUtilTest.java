/*
 * Tests CryptoUtil's hex encoding round trip and its list of local MAC addresses, which is checked
 * against a list rebuilt here straight from NetworkInterface.
 */
package gp.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CryptoUtilTest {

    @Test
    public void hexRoundTrip() {
        // Covers zero, a single-digit value, bytes that are negative in Java (0xAB, 0xFF) and the
        // largest positive byte.
        byte[] bytes = {0x00, 0x0A, (byte) 0xAB, 0x7F, (byte) 0xFF};
        String hex = CryptoUtil.parseByte2HexStr(bytes);
        // Expects uppercase with two digits per byte, so 0x0A gives "0A", not "A".
        assertEquals("000AAB7FFF", hex);
        assertArrayEquals(bytes, CryptoUtil.parseHexStr2Byte(hex));
        // An empty string decodes to null, not an empty array.
        assertNull(CryptoUtil.parseHexStr2Byte(""));
    }

    @Test
    public void macAddressesOfThisMachine() throws Exception {
        List<String> expected = new ArrayList<String>();
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] hardwareAddress = intf.getHardwareAddress();
            // Only interfaces with a non-empty hardware address count.
            if (hardwareAddress != null && hardwareAddress.length > 0) {
                StringBuilder mac = new StringBuilder();
                for (byte b : hardwareAddress) {
                    mac.append(String.format("%02X", b));
                }
                expected.add(mac.toString());
            }
        }
        // List equality depends on order, so CryptoUtil must match both this order and this
        // format.
        assertEquals(expected, CryptoUtil.getLocalMacAddress());
    }
}
