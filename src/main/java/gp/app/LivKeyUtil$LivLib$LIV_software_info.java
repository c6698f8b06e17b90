package gp.app;

import com.sun.jna.Structure;

/*软件信息结构体*/
public class LivKeyUtil$LivLib$LIV_software_info extends Structure {
	public int version;
	public int reservation;
}
