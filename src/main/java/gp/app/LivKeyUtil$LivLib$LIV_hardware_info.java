package gp.app;

import com.sun.jna.Structure;

/*设备信息结构体*/
@Structure.FieldOrder({"developerNumber", "serialNumber", "setDate", "reservation"})
public class LivKeyUtil$LivLib$LIV_hardware_info extends Structure {
	public int developerNumber;
	public byte[] serialNumber = new byte[8];
	public int setDate;
	public int reservation;
	public static int counter;
}
