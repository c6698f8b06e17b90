package gp.app;

import java.net.URL;

import com.sun.jna.Native;

/**
 * 加密狗 sdk 调用工具类
 */

public class LivKeyUtil {

    private static LivKeyUtil$LivLib lib = null;
    private static int bufferSize = 512;
    public static boolean toggle;

    public static void getLivInstance() {
        if(lib == null) {
            URL url = Thread.currentThread().getContextClassLoader().getResource("");
            String rootPath = url.getPath();
            rootPath = rootPath.substring(1,rootPath.length()-1);
            System.setProperty(decryptString("澂徨罓婥昺"), System.getProperty(decryptString("涮緶裧綧")) + "" + rootPath);
            String libName = System.getProperty(decryptString("泾嗂翶"));
            String libStr = libName.equals(decryptString("渷挐蘉")) ? decryptString("渞ᒁ襱쪄씇꽰ǭ⽴٥⧇") : decryptString("渞ᒁ襱쪄씇뼰ƚع⫳");
            System.out.println(String.format(decryptString("渷挐蘉楍橺罓婥昺楍絺狘灠幥䲋沟뙴魫ʵ鈍灠마턬"), libName, libStr));
            lib = (LivKeyUtil$LivLib) Native.loadLibrary(libStr, LivKeyUtil$LivLib.class);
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
        LivKeyUtil$LivLib$LIV_hardware_info$ByReference serialNumber = new LivKeyUtil$LivLib$LIV_hardware_info$ByReference();
        int errorCode = 0;

        errorCode = lib.LIV_open(devIndex, 0, deviceHandle);
        if (errorCode != 0) {
            throw new Exception(String.format(decryptString("藱甦㜡Ⳙ콿ꓴ撀$%s群ỀＣ%s"), LivKeyUtil$LivLib.LIV_ERRMSGS[errorCode], LivKeyUtil$LivLib.LIV_ERRMSGS_CHN[errorCode]));
        }

        errorCode = lib.LIV_get_hardware_info(deviceHandle[0], serialNumber);
        if (errorCode != 0) {
            lib.LIV_close(deviceHandle[0]);
            throw new Exception(String.format(decryptString("藱甦㜡Ⳙ콿ꓴ撀$%s群ỀＣ%s"), LivKeyUtil$LivLib.LIV_ERRMSGS[errorCode], LivKeyUtil$LivLib.LIV_ERRMSGS_CHN[errorCode]));
        }

        lib.LIV_close(deviceHandle[0]);
        return new String(serialNumber.serialNumber);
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
            throw new Exception(String.format(decryptString("藱甦㜡Ⳙ콿ꓴ撀$%s群ỀＣ%s"), LivKeyUtil$LivLib.LIV_ERRMSGS[errorCode], LivKeyUtil$LivLib.LIV_ERRMSGS_CHN[errorCode]));
        }

        errorCode = lib.LIV_passwd(deviceHandle[0], 1, access.getBytes(decryptString("⯀靆鋸む寨쭾㭮")));
        if (errorCode != 0) {
            lib.LIV_close(deviceHandle[0]);
            throw new Exception(String.format(decryptString("藱甦㜲⳹콸ꓴ撀ȡ%s群ỀＣ%s"), LivKeyUtil$LivLib.LIV_ERRMSGS[errorCode], LivKeyUtil$LivLib.LIV_ERRMSGS_CHN[errorCode]));
        }


        byte[] data = new byte[bufferSize];
        errorCode = lib.LIV_read(deviceHandle[0], 0, data);
        if (errorCode != 0) {
            lib.LIV_close(deviceHandle[0]);
            throw new Exception(String.format(decryptString("藱甦㜵⳸콷ꓴ撀Ƞ%s群ỀＣ%s"), LivKeyUtil$LivLib.LIV_ERRMSGS[errorCode], LivKeyUtil$LivLib.LIV_ERRMSGS_CHN[errorCode]));
        }

        lib.LIV_close(deviceHandle[0]);
        return data;
    }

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
