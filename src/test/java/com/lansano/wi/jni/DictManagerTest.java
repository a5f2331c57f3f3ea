package com.lansano.wi.jni;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class DictManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ImeNativeTest.start(context);
    }

    @Test
    public void batchDeleteUsesTheIndicesShownBeforeIt() {
        DictManager.InsertContactList("张三");
        DictManager.InsertContactList("李四");
        DictManager.InsertContactList("王五");
        assertEquals(3, DictManager.GetUserWordNum());
        DictManager.DeleteUserWord(0);
        DictManager.DeleteUserWord(2);
        assertEquals(1, DictManager.GetUserWordNum());
        assertEquals("李四", DictManager.GetUserWordByIndex(0));
        ImeNativeTest.type("lisi");
        assertEquals("李四", ImeNative.getCandidateWord(0));
    }

    @Test
    public void backupRestoresAndTheStoreOutlivesARestart() throws Exception {
        DictManager.AddUserDefWord("wx", "微信");
        DictManager.InsertContactList("王五");
        ImeNativeTest.type("wang");
        ImeNative.getCandidate(ImeNativeTest.indexOf("王"));
        String path = new File(context.getFilesDir(), "wiim_sync.dat").getPath();
        assertEquals(0, DictManager.BackupData(path));

        DictManager.DeleteUserdefWord("wx", "微信");
        DictManager.DeleteUserWord(0);
        assertEquals(0, DictManager.GetUserWordNum());
        assertEquals(1, DictManager.RestoreData(path));
        WIInputMethod.LoadDict();
        assertEquals("王五", DictManager.GetUserWordByIndex(0));
        assertEquals("微信", DictManager.GetUserdefWordValueByIndex(0));

        FileWriter damaged = new FileWriter(path, true);
        damaged.write("not a word line\n");
        damaged.close();
        assertEquals(-1, DictManager.RestoreData(path));
        assertEquals(-1, DictManager.BackupData(context.getFilesDir().getPath()));
    }
}
