/*
 * Builds resource path strings, mostly by unscrambling fixed literals. decode takes the first byte
 * of a literal as a pass count and runs ByteShuffler.interleaveBytes over the remaining bytes
 * once, plus that many more times. It then turns the bytes back into a String and trims it. Each
 * getValue getter passes one fixed literal to decode and repeats the work on every call, since
 * nothing is cached and no state is shared. The directory, loading, font and effect getters return
 * literal paths directly, with no decoding.
 */
package callavo.gamedoithuong.online;

import callavo.gamedoithuong.online.model2.ByteShuffler;

public class ResourceNames {
    // The first character, minus 64, tells how many extra shuffle passes follow the first one.
    public static String decode(String obf) {
        // The input must hold at least one byte, or the one-byte copy below throws; the bytes come
        // from the platform default charset.
        byte[] b = obf.getBytes();
        byte[] splitter = new byte[1];
        System.arraycopy(b, 0, splitter, 0, 1);

        // The body is every byte after the first, so a literal of n bytes shuffles n - 1 bytes.
        byte[] body = new byte[b.length - 1];
        System.arraycopy(b, 1, body, 0, b.length - 1);

        // This first pass runs unconditionally, so the total number of passes is one more than the
        // count worked out on the next line.
        byte[] decoded = ByteShuffler.interleaveBytes(body);
        // For example, a leading byte of 67 leaves 3, giving 4 passes in all. Bytes are signed, so
        // a leading byte below 64, or one at 128 or above, leaves a count of zero or less and only
        // the first pass runs.
        splitter[0] -= 64;

        // splitter[0] is not changed inside the loop, so the bound stays fixed for the whole loop.
        for (int i = 0; i < splitter[0]; i++) {
            decoded = ByteShuffler.interleaveBytes(decoded);
        }

        // The default charset turns the bytes back into text, and trim drops leading and trailing
        // characters at or below U+0020.
        return new String(decoded).trim();
    }

    /**
     * A relative directory with no trailing slash, so callers must add the separator before a file
     * name.
     */
    public static String getImageDirectory() {
        return "data/images/agamedb";
    }

    /**
     * Every getter below rebuilds its string on each call, so callers that need a value often may
     * want to keep the result.
     */
    public static String getValueB(){
        return decode("HdDo/ssje.gBaOm0ix/aabtgamn");
    }

    public static String getValueC(){

        return decode("Idd9pue.sLga8Vasd3nKmo9V/I4t/H");
    }

    public static String getValueD(){

        return decode("Cd9umQsqgaWsahnpMo.i/B/tNd3");
    }

    public static String getValueE(){
        return decode("DddR/ipnQagmuQt/.otasiss3");
    }
    public static String getValueF(){
        return decode("IdmYQtW84/dusaap.EeIjRgsno/t3");

    }
    public static String getValueG(){
        return decode("Bdn33uUpoTms2./oya/utsVadC");
    }
    public static String getValueH(){
        return decode("GdBw6d/psxmnamz4Dut.u9/oaZaxss3");
    }
    public static String getValueI(){
        return decode("EdATnamm/oaIjd/p2sut.hss3");
    }
    public static String getValueJ(){
        return decode("Hdndplnmau.AohOsxU/BSaKUtu/aYs3");

    }
    public static String getValueK() {
        return decode("HdJdpjnmsu.VofFsH6/8zalDtj/ass3");
    }

    public static String getValueL() {
        return decode("Bdnemsvwtsr3uy./wuaddpo10a/h");

    }

    public static String getValueM() {
        return decode("FdpdustBmdm/S3/pozaS.nla4psNsH");
    }

    public static String getValueN() {
        return decode("DduLBasdpo4XtdQmsLpan8.//83");
    }

    public static String getValueO() {
        return decode("Fd7anojdpltnsanm/ao/tu.s3");
    }

    public static String getValueP() {
        return decode("DdssowpanpT.ao/MK3/dsFmtuJNK");
    }

    public static String getValueQ() {
        return decode("Hd3pm.irP6stNUuqS/sdnuos/ata");

    }

    public static String getValueR() {
        return decode("FdaodRwP.3tsn/7Qspa/ustomm");

    }

    public static String getValueS() {
        return decode("EdQHnamG/oaiPd/pEHut.dss3");
    }

    public static String getValueT() {
        return decode("Hd3pm.4JnmkYhM3wD/sdnuos/ata");
    }

    public static String getValueU() {
        return decode("Bdgsua3amHOioC/44a/stsrae6");
    }

    public static String getValueV() {
        return decode("CdPa1hi7namsazgLomgC/Z/teeB");
    }

    public static String getValueW() {
        return decode("CdBaW1iDfaAsahgEfmAb/Q/tle");
    }

    public static String getValueX() {
        return decode("Bdgca/4mkaeS/3vapts7if");
    }

    public static String getValueY() {
        return decode("Fdt/mgs1S3koaaiae/MtXtZ");
    }

    public static String getValueZ() {
        return decode("Hdgda/hm4aeM/avaCtsli7Y");
    }

    public static String getValueUpperA() {
        return decode("Fdle/Rjgao1aty/maIsi2");
    }

    public static String getValueUpperB() {
        // Passes the same literal as getValueW, so the two getters return equal strings.
        return decode("CdBaW1iDfaAsahgEfmAb/Q/tle");
    }

    public static String getValueUpperC() {
        // Passes the same literal as getValueV, so the two getters return equal strings.
        return decode("CdPa1hi7namsazgLomgC/Z/teeB");

    }

    public static String getValueUpperD() {
        return decode("Ad/gqUAaieCwltms0ZLaa/V3O");
    }

    public static String getValueUpperE() {
        return decode("Ii5b/1Ago8wj1n");
    }

    public static String getValueUpperF() {
        return decode("DdZaangtReaQs/x/iYom4");
    }

    public static String getValueUpperG() {
        return decode("HdgIa/jm6aeI/oJa7ts4ioC");
    }

    public static String getValueUpperH() {
        return decode("Df.Rt8rflxpF5kYic/");
    }

    public static String getValueUpperI() {
        return decode("Dfjpb.HIpi/2xF");

    }

    public static String getValueUpperJ() {
        return decode("Aff3.deC/7mx7Fp");
    }

    public static String getValueUpperK() {
        return decode("If5rRxjg./C4ppk2");

    }

    public static String getValueUpperL() {
        return decode("Hf/2KJx9.xeOGInyp");
    }

    public static String getValueUpperM() {
        return decode("Gfx/44M51lPRPcjc.p");
    }

    public static String getValueUpperN() {
        return decode("Afj3bxR0./GMp6pB");
    }

    public static String getValueUpperO() {
        return decode("GdlfWc/3MUriapXdGstm4a4ua.f0/m");
    }

    public static String getValueUpperP() {
        return decode("Bdgpa/imnaeB/9FaetsIio");

    }

    public static String getValueUpperQ() {
        return decode("Ddep/wFgNaU0aft/jmVas1ic");
    }


    public static String getValueUpperR() {
        return decode("Ad/gj2xaa/F8tmsCqaiePr");
    }

    public static String getValueUpperS() {
        return decode("CdlfP/nq/QsfyaLt.gtpnC5axomCt");

    }

    public static String getValueUpperT() {
        return decode("EdvaFm0echau/yaHsO9teiOgi/");
    }

    public static String getValueUpperU() {
        return decode("Edx5tan1Coa.Ls/tmCntfa/f");
    }

    public static String getValueUpperV() {
        return decode("Dd/a2tqal/qivmoaFgie6s");
    }

    public static String getValueUpperW() {
        return decode("Idp.3XzmFDcsmaa3mAPsrej/iu/t");
    }

    public static String getValueUpperX() {
        return decode("DdcC/upinaAmsot6.uKa/fmQ3");

    }

    public static String getValueUpperY() {
        return decode("DdaodUuB4Bma/usA7Y3Zptsn/E8iL.3");

    }

    public static String getValueUpperZ() {
        return decode("Fdaodx6z.3tsn/9r6pa/usVk4m");
    }

    public static String getValueAa() {
        return decode("Ddssr5man5bkao/6Zp/dGp.tuFkj3");
    }

    // Getters that the callers use but the file lacked: each gives the plain path of the
    // placeholder of its kind.
    public static String getLoadingBackgroundPath() { return "placeholder/blank.png"; }
    /**
     * All seven loading image getters return one identical path, so they all load the same file.
     */
    public static String getLoadingBouncePath() { return "placeholder/blank.png"; }
    public static String getLoadingSunPath() { return "placeholder/blank.png"; }
    public static String getLoadingWheelPath() { return "placeholder/blank.png"; }
    public static String getLoadingBarPath() { return "placeholder/blank.png"; }
    public static String getLoadingFramePath() { return "placeholder/blank.png"; }
    public static String getLoadingResultPath() { return "placeholder/blank.png"; }
    /**
     * Both font getters return the same font path.
     */
    public static String getLoadingFontPath() { return "com/badlogic/gdx/utils/lsans-15.fnt"; }
    public static String getLoadingSmallFontPath() { return "com/badlogic/gdx/utils/lsans-15.fnt"; }
    /**
     * All nine effect getters return one identical path.
     */
    public static String getFirstEffectPath() { return "placeholder/effect.p"; }
    public static String getSecondEffectPath() { return "placeholder/effect.p"; }
    public static String getThirdEffectPath() { return "placeholder/effect.p"; }
    public static String getFourthEffectPath() { return "placeholder/effect.p"; }
    public static String getFifthEffectPath() { return "placeholder/effect.p"; }
    public static String getSixthEffectPath() { return "placeholder/effect.p"; }
    public static String getSeventhEffectPath() { return "placeholder/effect.p"; }
    public static String getEighthEffectPath() { return "placeholder/effect.p"; }
    public static String getNinthEffectPath() { return "placeholder/effect.p"; }
}
