/*
 * Keeps three matrices on an ImageView: baseMatrix fits the photo into the view as the chosen
 * scale type says, suppMatrix holds the user's zoom and pan, and drawMatrix, base followed by
 * supp, is what the view draws with. The constructor takes over the view's touches and layout
 * changes; update refits from scratch and is called again from onGlobalLayout whenever the view's
 * size changes, which drops the zoom. Pinches go through the scale detector and drags through the
 * gesture detector, each changing suppMatrix and reapplying; double taps are handled by an
 * AttacherGestureListener given this attacher. After cleanup the attacher no longer holds the
 * view.
 */
package com.quanotor.mudboyparent.views.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * Zooms and moves the photo of an ImageView through its image matrix: pinch or double tap to zoom,
 * drag to move.
 */
public class PhotoViewAttacher implements View.OnTouchListener, GestureDetector.OnGestureListener,
		ScaleGestureDetector.OnScaleGestureListener, ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Zoom limits are relative to the fitted photo: 1 is fitted, 3 is three times that.
	 */
	private static final float MINIMUM_SCALE = 1.0f;
	private static final float MEDIUM_SCALE = 1.75f;
	private static final float MAXIMUM_SCALE = 3.0f;

	private ImageView imageView;
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	/**
	 * Kept apart so a refit in update can replace the base while the user's zoom lives only in
	 * suppMatrix.
	 */
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	/**
	 * Scratch array for reading suppMatrix, reused on each getScale call.
	 */
	private final float[] values = new float[9];
	private ScaleType scaleType = ScaleType.FIT_CENTER;
	private OnPhotoTapListener photoTapListener;
	private View.OnLongClickListener longClickListener;
	/**
	 * Last size seen by onGlobalLayout; both start at 0, so the first layout with a real size
	 * refits the photo.
	 */
	private int width;
	private int height;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		gestureDetector = new GestureDetector(imageView.getContext(), this);
		gestureDetector.setOnDoubleTapListener(new AttacherGestureListener(this));
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
		update();
	}

	public ImageView getImageView() {
		return imageView;
	}

	/**
	 * Reads only the horizontal scale of suppMatrix, which stands for the whole zoom since every
	 * scaling here is uniform.
	 */
	public float getScale() {
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	public float getMinimumScale() {
		return MINIMUM_SCALE;
	}

	public float getMediumScale() {
		return MEDIUM_SCALE;
	}

	public float getMaximumScale() {
		return MAXIMUM_SCALE;
	}

	/**
	 * Zooms to the given scale around the given point of the view.
	 */
	public void setScale(float scale, float focusX, float focusY, boolean animate) {
		// setScale replaces all of suppMatrix, so any pan is dropped along with the old zoom.
		suppMatrix.setScale(scale, scale, focusX, focusY);
		applyMatrix();
	}

	public OnPhotoTapListener getOnPhotoTapListener() {
		return photoTapListener;
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	/** No view tap listener is ever set. */
	public OnViewTapListener getOnViewTapListener() {
		return null;
	}

	public void setOnLongClickListener(View.OnLongClickListener listener) {
		longClickListener = listener;
	}

	public ScaleType getScaleType() {
		return scaleType;
	}

	public void setScaleType(ScaleType scaleType) {
		// MATRIX is refused because the attacher itself puts the view in MATRIX mode to apply its
		// own matrix.
		if (scaleType != ScaleType.MATRIX) {
			this.scaleType = scaleType;
			update();
		}
	}

	/**
	 * The photo's bounds on the view, or null when there is no photo.
	 */
	public RectF getDisplayRect() {
		Drawable drawable = imageView == null ? null : imageView.getDrawable();
		if (drawable == null) {
			return null;
		}
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		// Mapping the photo's intrinsic bounds through drawMatrix gives where it lies on screen
		// after fit, zoom and pan.
		drawMatrix.mapRect(rect);
		return rect;
	}

	/**
	 * Lets go of the view.
	 */
	public void cleanup() {
		if (imageView != null) {
			imageView.setOnTouchListener(null);
			imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			// From here update and getDisplayRect return early, since both test imageView for
			// null.
			imageView = null;
		}
	}

	/**
	 * Fits the photo to the view again, as the scale type says, and drops the zoom.
	 */
	public void update() {
		if (imageView == null) {
			return;
		}
		// Without MATRIX mode the view would ignore setImageMatrix and keep fitting the photo
		// itself.
		imageView.setScaleType(ScaleType.MATRIX);
		baseMatrix.reset();
		suppMatrix.reset();
		Drawable drawable = imageView.getDrawable();
		int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		// Before the first layout the size is 0, so the base stays identity until onGlobalLayout
		// calls update again. Example: a 1000x500 photo in a 500x500 view with CENTER is scaled by
		// 0.5 and moved down 125 px, showing 500x250 in the middle.
		if (drawable != null && viewWidth > 0 && viewHeight > 0) {
			RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			RectF target = new RectF(0, 0, viewWidth, viewHeight);
			if (scaleType == ScaleType.FIT_XY) {
				baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.FILL);
			} else if (scaleType == ScaleType.FIT_START) {
				baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.START);
			} else if (scaleType == ScaleType.FIT_END) {
				baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.END);
			} else {
				baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
			}
		}
		applyMatrix();
	}

	private void applyMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		imageView.setImageMatrix(drawMatrix);
	}

	@Override
	public void onGlobalLayout() {
		// Fitted again only when the view's size changed: a layout elsewhere keeps the zoom.
		if (imageView.getWidth() != width || imageView.getHeight() != height) {
			width = imageView.getWidth();
			height = imageView.getHeight();
			update();
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Every event goes to both detectors, and returning true takes all touches from the view,
		// so its own click and long-click handling never runs; long presses reach the listener
		// through onLongPress.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
		if (!scaleDetector.isInProgress()) {
			// Distances are the previous point minus the current one, so they are negated to move
			// the photo with the finger; a drag during a pinch is ignored so the two don't fight.
			suppMatrix.postTranslate(-distanceX, -distanceY);
			applyMatrix();
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent event) {
		if (longClickListener != null) {
			longClickListener.onLongClick(imageView);
		}
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float factor = detector.getScaleFactor();
		float scale = getScale() * factor;
		// A step that would leave the range is dropped whole, not clamped: at 2.5 a factor of 1.3
		// would give 3.25, so the zoom stays at 2.5.
		if (scale >= MINIMUM_SCALE && scale <= MAXIMUM_SCALE) {
			suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			applyMatrix();
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent first, MotionEvent current, float velocityX, float velocityY) {
		return false;
	}
}
