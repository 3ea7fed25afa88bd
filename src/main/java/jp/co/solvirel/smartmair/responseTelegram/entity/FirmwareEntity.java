/*
 * Carries a firmware lookup result. It holds a result code, a firm type, and two groups of the
 * same shape, prefixed c and m, each with a version string, a URL list and a checksum list.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import java.util.ArrayList;

public class FirmwareEntity {
    private Integer result; // 結果
    private String firmType;
    private String cFirmVer;  // FW version
    private String mFirmVer;
    /**
     * All four lists start empty, so each getter returns a non-null list until a setter replaces
     * it; passing null to a setter makes that getter return null.
     */
    private ArrayList<String> cFirmUrlList = new ArrayList<>();
    private ArrayList<String> cChkSumList = new ArrayList<>();
    private ArrayList<String> mFirmUrlList = new ArrayList<>();
    private ArrayList<String> mChkSumList = new ArrayList<>();

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public String getFirmType() {
        return firmType;
    }

    public void setFirmType(String firmType) {
        this.firmType = firmType;
    }

    public String getCFirmVer() {
        return cFirmVer;
    }

    /**
     * The parameter is named firmVer, but this setter writes only the c group's version, just as
     * setMFirmVer writes only the m group's.
     */
    public void setCFirmVer(String firmVer) {
        this.cFirmVer = firmVer;
    }

    public ArrayList<String> getCFirmUrlList() {
        return cFirmUrlList;
    }

    /**
     * The list setters keep the caller's list itself, so later changes the caller makes to it show
     * through the matching getter.
     */
    public void setCFirmUrlList(ArrayList<String> firmUrlList) {
        this.cFirmUrlList = firmUrlList;
    }

    public ArrayList<String> getCChkSumList() {
        return cChkSumList;
    }

    public void setCChkSumList(ArrayList<String> chkSumList) {
        this.cChkSumList = chkSumList;
    }

    public String getMFirmVer() {
        return mFirmVer;
    }

    public void setMFirmVer(String firmVer) {
        this.mFirmVer = firmVer;
    }

    public ArrayList<String> getMFirmUrlList() {
        return mFirmUrlList;
    }

    public void setMFirmUrlList(ArrayList<String> firmUrlList) {
        this.mFirmUrlList = firmUrlList;
    }

    public ArrayList<String> getMChkSumList() {
        return mChkSumList;
    }

    public void setMChkSumList(ArrayList<String> chkSumList) {
        this.mChkSumList = chkSumList;
    }
}
