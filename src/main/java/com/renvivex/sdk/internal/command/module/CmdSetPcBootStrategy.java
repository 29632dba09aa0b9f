/*
 * Carries one PC boot strategy as a parsable command. Callers set it at construction and can read
 * or replace it later.
 */
package com.renvivex.sdk.internal.command.module;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPcBootStrategy;

public class CmdSetPcBootStrategy implements SDKParsable {

    private SDKPcBootStrategy mPcBootStrategy;

    /**
     * Private, so outside callers always go through the constructor that takes a strategy.
     */
    private CmdSetPcBootStrategy() {

    }

    public CmdSetPcBootStrategy(SDKPcBootStrategy strategy) {
        this();
        mPcBootStrategy = strategy;
    }

    public SDKPcBootStrategy getPcBootStrategy() {
        return mPcBootStrategy;
    }

    public void setPcBootStrategy(SDKPcBootStrategy strategy) {
        mPcBootStrategy = strategy;
    }
}
