/*
 * Holds a list of SDKProjectInfo entries as an SDKParsable response.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKProjectInfo;

import java.util.List;

public class RespProjectIdList implements SDKParsable {
    private List<SDKProjectInfo> mList;

    private RespProjectIdList() {

    }

    /**
     * Assigns the list without calling this(); the private constructor is empty, so the resulting
     * object is the same as in the sibling classes.
     */
    public RespProjectIdList(List<SDKProjectInfo> list) {
        mList = list;
    }

    public List<SDKProjectInfo> getList() {
        return mList;
    }

    public void setList(List<SDKProjectInfo> list) {
        mList = list;
    }
}
