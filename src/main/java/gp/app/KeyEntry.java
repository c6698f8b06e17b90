/*
 * A mutable record of twelve string fields and one int, each with a plain getter and setter that
 * stores whatever it is given without checks. The fields start as null or 0, and nothing in the
 * class links ip or mac to the lists CryptoUtil returns, so callers decide which values to store.
 */
package gp.app;

public class KeyEntry {

    private  String ver,prod,ptp,psn,ktp,ksn;
    /**
     * ip and mac each hold a single string, while CryptoUtil returns lists of them.
     */
    private  String ip,mac;
    private  String cname,ivdt,def,mods;
    /**
     * mxn is the only numeric field and stays 0 until setMxn is called.
     */
    private  int mxn;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getProd() {
        return prod;
    }

    public void setProd(String prod) {
        this.prod = prod;
    }

    public String getPtp() {
        return ptp;
    }

    public void setPtp(String ptp) {
        this.ptp = ptp;
    }

    public String getPsn() {
        return psn;
    }

    public void setPsn(String psn) {
        this.psn = psn;
    }

    public String getKtp() {
        return ktp;
    }

    public void setKtp(String ktp) {
        this.ktp = ktp;
    }

    public String getKsn() {
        return ksn;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getMxn() {
        return mxn;
    }

    public void setMxn(int mxn) {
        this.mxn = mxn;
    }

    public String getMods() {
        return mods;
    }

    public void setMods(String mods) {
        this.mods = mods;
    }

    public String getDef() {
        return def;
    }

    public void setDef(String def) {
        this.def = def;
    }


    public void setIvdt(String ivdt) {
        this.ivdt = ivdt;
    }

    public String getIvdt() {
        return ivdt;
    }
}
