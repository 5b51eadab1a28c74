// Stand-in for AndroidAutoSize's UnitsManager (not served by any registry): which units (dp, sp) the
// adaptation may rewrite. Both are on until the app turns them off.
package me.jessyan.autosize.unit;

public final class UnitsManager {
    private boolean supportDP = true;
    private boolean supportSP = true;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }
}
