package com.dallafen.highlevel.ui.course.download;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.download.view.CourseDownloadActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseDownloadActivityTest extends AppTest {

    /** J21b: a section's courseware is listed; nothing chosen is refused; the chosen file arrives with the bytes the stand-in served. */
    @Test
    public void downloadsTheChosenCourseware() throws Exception {
        // The host's part: Android creates the download service the manifest declares and hands
        // its binder to FileDownloader when it binds.
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // A null here means the manifest declares no download service, and the bind below would
        // have nothing to reach.
        assertNotNull(app.getPackageManager().resolveService(service, 0));
        // The binder comes from a service Robolectric creates in this process, so FileDownloader's
        // bindService gets a live binder instead of none.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service));

        // The first section of the first chapter of course k1, fetched through the app's own API
        // so the activity gets the bean it normally receives.
        Intent intent = new Intent().putExtra("bean", NetClient.getInstance().getNetApi()
                .getCourseSchedule("k1").blockingFirst().getData().get(0).getListSection().get(0));
        CourseDownloadActivity activity = Robolectric.buildActivity(CourseDownloadActivity.class, intent).setup().get();
        assertTrue(texts(activity).contains(server.baseUrl() + "courseware/se111/jiangyi.pdf"));
        assertTrue(texts(activity).contains(server.baseUrl() + "courseware/se111/kehouxiti.pdf"));

        activity.findViewById(R.id.tv_download).performClick();
        // With no row chosen the tap only toasts and starts nothing.
        assertEquals("请选择要下载的课件", ShadowToast.getTextOfLatestToast());

        RecyclerView rows = activity.findViewById(R.id.m_recycler);
        rows.getChildAt(0).performClick();
        // a moment passes before the next tap, which the button's repeat guard needs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView check = rows.getChildAt(0).findViewById(R.id.iv_check);
        // The check icon switches to radio_check_oval only on the tapped row.
        assertEquals(R.mipmap.radio_check_oval, shadowOf(check.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.tv_download).performClick();
        assertEquals("开始下载1个课件", ShadowToast.getTextOfLatestToast());
        // FileDownloader hands its callbacks to the main thread in timed batches, so the clock runs
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return "jiangyi.pdf下载完成".equals(ShadowToast.getTextOfLatestToast());
        });
        // The file is stored under filesDir/courseware by its name alone, without the se111 folder
        // that appears in the URL.
        File file = new File(activity.getFilesDir(), "courseware/jiangyi.pdf");
        assertArrayEquals(server.courseware("courseware/se111/jiangyi.pdf"), Files.readAllBytes(file.toPath()));
        // Exactly one file proves the unchosen kehouxiti.pdf was not fetched.
        assertEquals(1, new File(activity.getFilesDir(), "courseware").list().length);
    }
}
