/*
 * Holds a list of SDKSourceModel entries as an SDKParsable response; the list reference is stored
 * as given, so the caller and this object share the same list.
 */
package com.renvivex.sdk.internal.response.source;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKSourceModel;

import java.util.List;

public class RespGetAllSources implements SDKParsable {
    private List<SDKSourceModel> mList;

    private RespGetAllSources() {

    }

    public RespGetAllSources(List<SDKSourceModel> list) {
        this();

        mList = list;
    }

    public List<SDKSourceModel> getList() {
        return mList;
    }

    public void setList(List<SDKSourceModel> list) {
        mList = list;
    }
}
