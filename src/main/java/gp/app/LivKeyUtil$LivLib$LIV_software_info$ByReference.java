package gp.app;

import com.sun.jna.Structure;

public class LivKeyUtil$LivLib$LIV_software_info$ByReference extends LivKeyUtil$LivLib$LIV_software_info
implements Structure.ByReference {
}
