/*
 * Turns double taps and confirmed single taps into actions on a PhotoViewAttacher. A double tap
 * cycles the zoom from below medium to medium, from medium up to maximum, and from maximum back to
 * minimum, animating around the tap point. A confirmed single tap inside the displayed image
 * reports its position to the photo tap listener as fractions of the image rectangle. Otherwise
 * the view tap listener, if set, receives the raw view coordinates.
 */
package com.quanotor.mudboyparent.views.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Handles double taps and confirmed single taps for a
 * {@link PhotoViewAttacher}.
 * 
 * 
 */
public final class AttacherGestureListener implements GestureDetector.OnDoubleTapListener {
    private PhotoViewAttacher attacher = null;

    /**
     * Instantiates a new attacher gesture listener.
     * 
     * @param attacher
     *            the attacher
     */
    public AttacherGestureListener(PhotoViewAttacher attacher) {
	this.attacher = attacher;
    }

    /**
     * @see android.view.GestureDetector.OnDoubleTapListener#onDoubleTap(android.view.MotionEvent)
     */
    @Override
    public final boolean onDoubleTap(MotionEvent event) {
	boolean res = true;
	if (this.attacher == null)
	    res = false;
	else {
	    // An ArrayIndexOutOfBoundsException from the gesture is swallowed, and the method still
	    // returns true.
	    try {
		float scale = this.attacher.getScale();
		float x = event.getX();
		float y = event.getY();
		// For example, with minimum 1, medium 1.75 and maximum 3, a scale of 1.2 goes to 1.75, a
		// scale of 1.75 goes to 3, and a scale of 3 goes back to 1.
		if (scale < this.attacher.getMediumScale())
		    this.attacher.setScale(this.attacher.getMediumScale(), x, y, true);
		else if (scale >= this.attacher.getMediumScale() && scale < this.attacher.getMaximumScale())
		    this.attacher.setScale(this.attacher.getMaximumScale(), x, y, true);
		else
		    this.attacher.setScale(this.attacher.getMinimumScale(), x, y, true);
	    } catch (ArrayIndexOutOfBoundsException e) {
		// Ignored
	    }
	}
	return res;
    }

    /**
     * @see android.view.GestureDetector.OnDoubleTapListener#onDoubleTapEvent(android.view.MotionEvent)
     */
    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
	return false;
    }

    /**
     * @see android.view.GestureDetector.OnDoubleTapListener#onSingleTapConfirmed(android.view.MotionEvent)
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
	boolean res = false;
	if (this.attacher != null) {
	    ImageView imageView = this.attacher.getImageView();
	    if (null != this.attacher.getOnPhotoTapListener()) {
		RectF displayRect = this.attacher.getDisplayRect();
		if (null != displayRect) {
		    float x = event.getX(), y = event.getY();

		    // Check to see if the user tapped on the photo
		    if (displayRect.contains(x, y)) {

			float left = displayRect.left;
			// The tap is reported as a fraction of the image rectangle. For example, with left 100
			// and width 400, a tap at x 300 gives (300-100)/400 = 0.5.
			float xResult = (x - left) / displayRect.width();
			float top = displayRect.top;
			float yResult = (y - top) / displayRect.height();

			this.attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
			// Only a tap on the photo returns true; every other path returns the initial false.
			return true;
		    }
		}
	    }

	    // Reached when no photo tap listener is set, when there is no display rectangle, or when
	    // the tap falls outside the image.
	    if (null != this.attacher.getOnViewTapListener())
		this.attacher.getOnViewTapListener().onViewTap(imageView, event.getX(), event.getY());

	}
	return res;
    }

}
