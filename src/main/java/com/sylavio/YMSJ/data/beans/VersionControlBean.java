/*
 * Holds a version check result: a version name and value, a description, a link and three flags.
 * Nothing here compares versions; version and versionName are both strings stored as given.
 */
package com.sylavio.YMSJ.data.beans;

public class VersionControlBean {

    private String versionName;
    private String version;
    private String versionDesc;
    private String outLink;
    /**
     * popout, success and forceUpdate are independent booleans that default to false, so an unset
     * forceUpdate reads as no forced update.
     */
    private boolean popout;
    private boolean success;
    private boolean forceUpdate;

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public boolean isPopout() {
        return popout;
    }

    public void setPopout(boolean popout) {
        this.popout = popout;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getOutLink() {
        return outLink;
    }

    public void setOutLink(String outLink) {
        this.outLink = outLink;
    }


    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists every field in a different order from their declaration, with string fields wrapped in
     * single quotes. A null string prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "VersionControlBean{" +
                "versionDesc='" + versionDesc + '\'' +
                ", popout=" + popout +
                ", success=" + success +
                ", outLink='" + outLink + '\'' +
                ", forceUpdate=" + forceUpdate +
                ", versionName='" + versionName + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
