/*
 * Carries the settings for one screenshot request: the bitmap compression format, a flag named
 * willGenerateDirector and the path to save to. The public constructor sets all three, and setters
 * can change them later; nothing here checks or combines them.
 */
package com.renvivex.sdk.internal.command.screenshot;

import android.graphics.Bitmap;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdScreenShot implements SDKParsable {
    private CmdScreenShot() {
    }

    /**
     * Stores the arguments as given, with no null or path checks, so a null format or path passes
     * through unchanged.
     */
    public CmdScreenShot(Bitmap.CompressFormat compressFormat, boolean willGenerateDirector,
            String savePath) {
        this.compressFormat = compressFormat;
        this.willGenerateDirector = willGenerateDirector;
        this.savePath = savePath;
    }

    private Bitmap.CompressFormat compressFormat;
    private boolean willGenerateDirector;

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public void setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
    }

    public boolean isWillGenerateDirector() {
        return willGenerateDirector;
    }

    public void setWillGenerateDirector(boolean willGenerateDirector) {
        this.willGenerateDirector = willGenerateDirector;
    }

    private String savePath;

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
