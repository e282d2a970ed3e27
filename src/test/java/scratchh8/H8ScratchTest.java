package scratchh8;

import static org.junit.Assert.*;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class H8ScratchTest {
    @Test
    public void firebase() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp fa = FirebaseApp.initializeApp(app);
        assertNotNull(fa);
        Task<Void> t = FirebaseMessaging.getInstance().subscribeToTopic("prod");
        for (int i = 0; i < 400 && !t.isComplete(); i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
        System.out.println("H8 complete=" + t.isComplete() + " ok=" + (t.isComplete() && t.isSuccessful()) + " ex=" + (t.isComplete() ? t.getException() : null));
    }
}
