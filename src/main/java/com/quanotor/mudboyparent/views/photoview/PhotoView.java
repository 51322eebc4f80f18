/*
 * An ImageView that forces MATRIX scaling on itself and hands scale type, tap and long-click
 * handling to a PhotoViewAttacher built around it. Each of the three image setters tells the
 * attacher to update once it exists. The attacher is created in the constructor, re-created on
 * attach if it no longer holds an image view, and cleaned up on detach. A scale type requested
 * before any attacher exists is held in pendingScaleType and applied by setupAttacher.
 */
package com.quanotor.mudboyparent.views.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView whose scaling and gestures are handled by a {@link PhotoViewAttacher}
 * 
 */
public class PhotoView extends ImageView implements AttacherHost
{

	private PhotoViewAttacher attacher;
	private ScaleType pendingScaleType;

	@Override
	public ScaleType getScaleType()
	{
		// Reports the attacher's scale type rather than the MATRIX type the underlying ImageView
		// actually uses.
		return this.attacher.getScaleType();
	}

	public PhotoView( Context context )
	{
		this( context, null );
	}

	public PhotoView( Context context, AttributeSet attr )
	{
		this( context, attr, 0 );
	}

	public PhotoView( Context context, AttributeSet attr, int defStyle )
	{
		super( context, attr, defStyle );
		// Calling super.setScaleType bypasses the override below, so the view itself draws with
		// MATRIX while the attacher keeps the type callers request.
		super.setScaleType( ImageView.ScaleType.MATRIX );
		this.setupAttacher();
	}

	/**
	 * @see android.widget.ImageView#onAttachedToWindow()
	 */
	@Override
	protected void onAttachedToWindow()
	{
		// After a detach has run cleanup, the attacher may no longer hold an image view, so
		// setupAttacher rebuilds it before the superclass attach runs.
		this.setupAttacher();
		super.onAttachedToWindow();
	}

	/**
	 * @see android.widget.ImageView#onDetachedFromWindow()
	 */
	@Override
	protected void onDetachedFromWindow()
	{
		this.attacher.cleanup();
		super.onDetachedFromWindow();
	}

	/**
	 * @see android.widget.ImageView#setImageDrawable(android.graphics.drawable.Drawable)
	 */
	@Override
	public void setImageDrawable( Drawable drawable )
	{
		super.setImageDrawable( drawable );
		// Image setters can run before the attacher exists; in that case the update is skipped.
		if( this.attacher != null )
			this.attacher.update();
	}

	/**
	 * @see android.widget.ImageView#setImageResource(int)
	 */
	@Override
	public void setImageResource( int resId )
	{
		super.setImageResource( resId );
		if( this.attacher != null )
			this.attacher.update();
	}

	/**
	 * @see android.widget.ImageView#setImageURI(android.net.Uri)
	 */
	@Override
	public void setImageURI( Uri uri )
	{
		super.setImageURI( uri );
		if( this.attacher != null )
			this.attacher.update();
	}
	
	@Override
	public void setOnLongClickListener(View.OnLongClickListener listener)
	{
		// The long-click listener is handed to the attacher instead of being set on the view
		// through super.
		this.attacher.setOnLongClickListener(listener);
	}

	/**
	 * Register a callback to be invoked when the Photo is tapped with a single
	 * tap
	 * 
	 * @param listener - Listener to be registered.
	 */
	public final void setOnPhotoTapListener( OnPhotoTapListener listener )
	{
		this.attacher.setOnPhotoTapListener( listener );
	}

	
	@Override
	public void setScaleType( ScaleType scaleType )
	{
		if( this.attacher != null )
		{
			this.attacher.setScaleType( scaleType );
		}
		else
		{
			this.pendingScaleType = scaleType;
		}
	}

	private void setupAttacher()
	{
		// A new attacher is built on first setup, or when the existing one has no image view left
		// after cleanup.
		if( this.attacher == null || this.attacher.getImageView() == null )
		{
			this.attacher = new PhotoViewAttacher( this );
		}
		if( this.pendingScaleType != null )
		{
			// The attacher now exists, so this call reaches attacher.setScaleType rather than
			// storing the pending type again.
			this.setScaleType( this.pendingScaleType );
			this.pendingScaleType = null;
		}
	}
}
