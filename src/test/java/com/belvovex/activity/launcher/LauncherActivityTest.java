package com.belvovex.activity.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.belvovex.AppTest;
import com.belvovex.MineApplication;
import com.belvovex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LauncherActivityTest extends AppTest {

    @Test
    public void startsFromManifestWithConsentDialog() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(LauncherActivity.class.getName(), launcher);
        assertTrue(RuntimeEnvironment.getApplication() instanceof MineApplication);

        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, main).setup().get();
        DialogFragment dialog = shownDialog(activity);
        assertNotNull(dialog);
        assertEquals("隐私政策及使用条款", texts(dialog.requireView().findViewById(R.id.tv_title)).get(0));
    }
}
