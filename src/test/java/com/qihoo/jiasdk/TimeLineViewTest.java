/*
 * Checks that dragging the time line reports a chosen time only once baseTime is set. drag() sends
 * a down, a move and an up at the same y, then idles the main looper so that posted work reaches
 * chooseListener.
 */
package com.qihoo.jiasdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimeLineViewTest {
	@Test
	public void draggingChoosesAnEarlierTimeOnceTheBaseTimeIsKnown() {
		TimeLineView line = new TimeLineView(RuntimeEnvironment.getApplication(), null);
		List<Long> chosen = new ArrayList<>();
		line.chooseListener = chosen::add;
		line.currentTime = 1000000000L;
		drag(line, 100, 130);
		// With baseTime unset, the same drag reports nothing.
		assertEquals(Arrays.asList(), chosen);

		line.baseTime = 900000000L;
		drag(line, 100, 130);
		// Moving from x 100 to 130 is 30 pixels to the right, and the expected time is currentTime
		// minus 2 × 30 × MS_PER_PIXEL.
		assertEquals(Arrays.asList(1000000000L - 2 * 30 * TimeLineView.MS_PER_PIXEL), chosen);
	}

	private static void drag(TimeLineView line, float fromX, float toX) {
		line.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
		line.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, 10, 0));
		line.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
