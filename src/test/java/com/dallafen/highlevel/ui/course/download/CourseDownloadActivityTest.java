package com.dallafen.highlevel.ui.course.download;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.download.view.CourseDownloadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseDownloadActivityTest extends AppTest {

    /** J21b: a section's courseware is listed; nothing chosen is refused; a tap checks a row (no download: the host is outside). */
    @Test
    public void listsCoursewareAndChecksARow() {
        Intent intent = new Intent().putExtra("bean", NetClient.getInstance().getNetApi()
                .getCourseSchedule("k1").blockingFirst().getData().get(0).getListSection().get(0));
        CourseDownloadActivity activity = Robolectric.buildActivity(CourseDownloadActivity.class, intent).setup().get();
        assertTrue(texts(activity).contains("courseware/se111/讲义.pdf"));
        assertTrue(texts(activity).contains("courseware/se111/课后习题.pdf"));

        activity.findViewById(R.id.tv_download).performClick();
        assertEquals("请选择要下载的课件", ShadowToast.getTextOfLatestToast());

        RecyclerView rows = activity.findViewById(R.id.m_recycler);
        rows.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ImageView check = rows.getChildAt(0).findViewById(R.id.iv_check);
        assertEquals(R.mipmap.radio_check_oval, shadowOf(check.getDrawable()).getCreatedFromResId());
    }
}
