/*
 * Holds a user name and a second string, passed in as psw and read back through getPs, as a
 * mutable parsable value.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKPCUser implements SDKParsable {
    private String mUserName;

    private String mPs;

    /**
     * Leaves both strings null until the setters run.
     */
    public SDKPCUser() { }

    public SDKPCUser(String userName, String psw) {
        this.mUserName = userName;
        this.mPs = psw;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public String getPs() {
        return mPs;
    }

    public void setPs(String ps) {
        this.mPs = ps;
    }

}
