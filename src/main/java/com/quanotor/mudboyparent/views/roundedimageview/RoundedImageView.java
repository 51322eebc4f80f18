/*
 * Clips the image to an oval or a rounded rectangle the size of the view, then strokes the same
 * outline on top when a border width is set. The constructor with attributes reads one corner
 * radius, the oval flag, and the border width and colour from XML. setCornerRadius can then set
 * each corner on its own. onDraw rebuilds the path from the current size on every draw, so the
 * shape follows any resize.
 */
package com.quanotor.mudboyparent.views.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quanotor.mudboyparent.R;

/**
 * An ImageView drawn with rounded corners, or as an oval, with an optional border.
 */
public class RoundedImageView extends ImageView {
	/**
	 * Four x/y radius pairs in the order Path.addRoundRect reads them: top-left, top-right,
	 * bottom-right, bottom-left.
	 */
	private final float[] radii = new float[8];
	private boolean oval;
	private float borderWidth;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private final RectF rect = new RectF();

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageViewAttrs);
		float radius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
		setCornerRadius(radius, radius, radius, radius);
		oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
		borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0);
		borderPaint.setColor(a.getColor(R.styleable.RoundedImageView_riv_border_color, 0xFF000000));
		a.recycle();
		// The stroke is centred on the outline, which runs along the view's edges, so half of its
		// width lies outside the rect.
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
	}

	/**
	 * Sets the radius of each corner, in pixels.
	 */
	public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
		radii[0] = radii[1] = topLeft;
		radii[2] = radii[3] = topRight;
		// In the array, bottom-right comes before bottom-left, so the slots are not filled in
		// argument order.
		radii[4] = radii[5] = bottomRight;
		radii[6] = radii[7] = bottomLeft;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		rect.set(0, 0, getWidth(), getHeight());
		path.reset();
		if (oval) {
			path.addOval(rect, Path.Direction.CW);
		} else {
			path.addRoundRect(rect, radii, Path.Direction.CW);
		}
		// save and restore limit the clip to the image, so the border drawn afterwards is not cut
		// by the path.
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
		// A view built without attributes keeps a width of 0 and draws no border.
		if (borderWidth > 0) {
			canvas.drawPath(path, borderPaint);
		}
	}
}
