/*
 * Prints the local IP and MAC addresses, then the serial and hex data of key 0, read using
 * args[0].
 */
package gp.app;

public class Test {

    public static void main(String[] args) throws Exception {
        System.out.println(CryptoUtil.getLocalIpAddress());
        System.out.println(CryptoUtil.getLocalMacAddress());
        LivKeyUtil.getLivInstance();
        System.out.println(LivKeyUtil.getLivKeySN(0));
        System.out.println(StrUtil.byte2hex(LivKeyUtil.readLivData(0, args[0])));
    }
}
