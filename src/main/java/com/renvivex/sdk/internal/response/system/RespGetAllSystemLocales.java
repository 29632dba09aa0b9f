/*
 * Carries a list of SDKLocaleInfo entries as an SDKParsable response; the list is kept by
 * reference, and a null list is returned as null by the getter.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKLocaleInfo;

import java.util.List;

public class RespGetAllSystemLocales implements SDKParsable {
    private List<SDKLocaleInfo> mList;

    private RespGetAllSystemLocales() {

    }

    public RespGetAllSystemLocales(List<SDKLocaleInfo> list) {
        this();

        mList = list;
    }

    public List<SDKLocaleInfo> getList() {
        return mList;
    }

    public void setList(List<SDKLocaleInfo> list) {
        mList = list;
    }
}
