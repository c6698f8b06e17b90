package gp.app;

import com.sun.jna.Library;

/**
 * 加密狗动态库接口
 */
public interface LivKeyUtil$LivLib extends Library {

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

    int LIV_open(int vendor, int index, int[] handle);

    int LIV_close(int handle);

    int LIV_get_hardware_info(int handle, LivKeyUtil$LivLib$LIV_hardware_info info);

    int LIV_passwd(int handle, int type, byte[] passwd);

    int LIV_read(int handle, int block, byte[] buffer);
}
