package com.bralenor.hypelibrary.android;

import static org.junit.Assert.assertThrows;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Test
    public void aFileNameThatLeavesDownloadsIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new DownloadTask(
                RuntimeEnvironment.getApplication(), "/../secret.txt", "http://localhost/secret.txt", 1));
    }
}
