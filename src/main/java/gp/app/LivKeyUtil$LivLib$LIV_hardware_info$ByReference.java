package gp.app;

import com.sun.jna.Structure;

public class LivKeyUtil$LivLib$LIV_hardware_info$ByReference extends LivKeyUtil$LivLib$LIV_hardware_info
implements Structure.ByReference {
}
