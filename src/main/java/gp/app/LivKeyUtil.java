/*
 * Loads a native device library through JNA and reads either the device serial number or its first
 * data block. getLivInstance must run first, because both readers call the static lib, which is
 * null until it is loaded. After a successful open, each reader closes the handle on every path,
 * and any nonzero native code becomes an exception whose English and Chinese messages are looked
 * up by that code. The public toggle field and the counter in LIV_hardware_info are shared with
 * CryptoUtil's encrypt and decrypt.
 */
package gp.app;

import java.net.URL;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Structure;

/**
 * 加密狗 sdk 调用工具类
 */

public class LivKeyUtil {

    /**
     * 加密狗动态库接口
     */
    public interface LivLib extends Library {

        /*错误码对应的信息，按错误码索引*/
        String[] LIV_ERRMSGS = {
            "Success",
            "Open device failed",
            "No matching device found",
            "Invalid parameter",
            "Invalid block number",
            "Hardware communication error",
            "Invalid password",
            "Access denied",
            "Device already opened",
            "Memory allocation failed",
            "Invalid update package",
            "Thread synchronization error",
            "Other error",
            "Operation not supported",
            "Device blocked",
            "Flash write failed"
        };

        /**
         * Indexed in parallel with LIV_ERRMSGS; both arrays have 16 entries, so a code outside 0
         * to 15 throws ArrayIndexOutOfBoundsException while the message is being built.
         */
        String[] LIV_ERRMSGS_CHN = {
            "成功",
            "打开设备失败",
            "未找到匹配的设备",
            "参数无效",
            "块号无效",
            "硬件通信错误",
            "密码无效",
            "拒绝访问",
            "设备已打开",
            "内存分配失败",
            "升级包无效",
            "线程同步错误",
            "其他错误",
            "不支持该操作",
            "设备已锁定",
            "写入闪存失败"
        };

        /**
         * The opened handle comes back in element 0 of the one-element array.
         */
        int LIV_open(int vendor, int index, int[] handle);

        int LIV_close(int handle);

        int LIV_get_hardware_info(int handle, LIV_hardware_info info);

        int LIV_passwd(int handle, int type, byte[] passwd);

        int LIV_read(int handle, int block, byte[] buffer);

        /*设备信息结构体*/
        @Structure.FieldOrder({"developerNumber", "serialNumber", "setDate", "reservation"})
        class LIV_hardware_info extends Structure {
            public int developerNumber;
            // FieldOrder fixes the native layout, and serialNumber takes exactly 8 bytes of it.
            public byte[] serialNumber = new byte[8];
            public int setDate;
            public int reservation;
            // Static, so JNA leaves it out of the native layout; it is process-wide state that
            // CryptoUtil reads and increments.
            public static int counter;

            public static class ByReference extends LIV_hardware_info
            implements Structure.ByReference {
            }
        }

        /*软件信息结构体*/
        class LIV_software_info extends Structure {
            public int version;
            public int reservation;

            public static class ByReference extends LIV_software_info
            implements Structure.ByReference {
            }
        }
    }

    private static LivLib lib = null;
    /**
     * Number of bytes readLivData allocates and returns for block 0.
     */
    private static int bufferSize = 512;
    public static boolean toggle;

    public static void getLivInstance() {
        if(lib == null) {
            // The URL of the classpath root; its path loses its first and last characters, so
            // "/C:/app/classes/" becomes "C:/app/classes".
            URL url = Thread.currentThread().getContextClassLoader().getResource("");
            String rootPath = url.getPath();
            rootPath = rootPath.substring(1,rootPath.length()-1);
            // The new property value is another property's value followed directly by rootPath,
            // with no separator between them.
            System.setProperty(decryptString("澂徨罓婥昺"), System.getProperty(decryptString("涮緶裧綧")) + "" + rootPath);
            String libName = System.getProperty(decryptString("泾嗂翶"));
            // Chooses one of two library names depending on whether the decoded property equals
            // the decoded value.
            String libStr = libName.equals(decryptString("渷挐蘉")) ? decryptString("渞ᒁ襱쪄씇꽰ǭ⽴٥⧇") : decryptString("渞ᒁ襱쪄씇뼰ƚع⫳");
            System.out.println(String.format(decryptString("渷挐蘉楍橺罓婥昺楍絺狘灠幥䲋沟뙴魫ʵ鈍灠마턬"), libName, libStr));
            // If the library cannot be found, JNA throws UnsatisfiedLinkError and lib stays null,
            // so the next call tries to load it again.
            lib = Native.loadLibrary(libStr, LivLib.class);
        }
    }


    /**
     * 获取加密狗 sn 号信息
     * @param devIndex 设备序列号
     * @return
     * @throws Exception
     */
    public static String getLivKeySN(int devIndex) throws Exception {

        int[] deviceHandle = new int[1];
        LivLib.LIV_hardware_info.ByReference hardwareInfo = new LivLib.LIV_hardware_info.ByReference();
        int errorCode = 0;

        // devIndex is passed as the vendor argument and 0 as the index.
        errorCode = lib.LIV_open(devIndex, 0, deviceHandle);
        if (errorCode != 0) {
            throw new Exception(String.format(decryptString("藱甦㜡Ⳙ콿ꓴ撀$%s群ỀＣ%s"), LivLib.LIV_ERRMSGS[errorCode], LivLib.LIV_ERRMSGS_CHN[errorCode]));
        }

        errorCode = lib.LIV_get_hardware_info(deviceHandle[0], hardwareInfo);
        if (errorCode != 0) {
            lib.LIV_close(deviceHandle[0]);
            throw new Exception(String.format(decryptString("藱甦㜡Ⳙ콿ꓴ撀$%s群ỀＣ%s"), LivLib.LIV_ERRMSGS[errorCode], LivLib.LIV_ERRMSGS_CHN[errorCode]));
        }

        lib.LIV_close(deviceHandle[0]);
        // All 8 serial bytes are decoded with the platform default charset, including any zero
        // bytes.
        return new String(hardwareInfo.serialNumber);
    }




    /**
     * 读取加密狗数据存储区内容
     * @param devIndex 加密狗序列号
     * @param access 存储区读取权限password
     * @return
     * @throws Exception
     */
    public static byte[] readLivData(int devIndex, String access) throws Exception {

        int[] deviceHandle = new int[1];
        int errorCode = 0;

        errorCode = lib.LIV_open(devIndex, 0, deviceHandle);
        if (errorCode != 0) {
            throw new Exception(String.format(decryptString("藱甦㜡Ⳙ콿ꓴ撀$%s群ỀＣ%s"), LivLib.LIV_ERRMSGS[errorCode], LivLib.LIV_ERRMSGS_CHN[errorCode]));
        }

        // The password is sent as bytes in the decoded charset with type 1; a rejection closes the
        // device before throwing.
        errorCode = lib.LIV_passwd(deviceHandle[0], 1, access.getBytes(decryptString("⯀靆鋸む寨쭾㭮")));
        if (errorCode != 0) {
            lib.LIV_close(deviceHandle[0]);
            throw new Exception(String.format(decryptString("藱甦㜲⳹콸ꓴ撀ȡ%s群ỀＣ%s"), LivLib.LIV_ERRMSGS[errorCode], LivLib.LIV_ERRMSGS_CHN[errorCode]));
        }


        byte[] data = new byte[bufferSize];
        // Reads block 0 into the 512-byte buffer, and the whole buffer is returned whatever the
        // device filled.
        errorCode = lib.LIV_read(deviceHandle[0], 0, data);
        if (errorCode != 0) {
            lib.LIV_close(deviceHandle[0]);
            throw new Exception(String.format(decryptString("藱甦㜵⳸콷ꓴ撀Ƞ%s群ỀＣ%s"), LivLib.LIV_ERRMSGS[errorCode], LivLib.LIV_ERRMSGS_CHN[errorCode]));
        }

        lib.LIV_close(deviceHandle[0]);
        return data;
    }

    /**
     * Uses the same five-position XOR scheme as CryptoUtil but with different key values, so
     * encoded literals cannot be moved between the two classes.
     */
    private static String decryptString(String toDecrypt) {
        char[] chars = toDecrypt.toCharArray();
        final int len = chars.length;
        for (int i = 0; i < len; ++i) {
            char key;
            switch (i % 5) {
                case 0:  key = 0x30; break;
                case 1:  key = 0x38; break;
                case 2:  key = 0x49; break;
                case 3:  key = 0x33; break;
                default: key = 0x1A;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
